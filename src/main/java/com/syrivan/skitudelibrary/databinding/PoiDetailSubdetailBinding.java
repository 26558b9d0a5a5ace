/*
 * Abstract base for the poi_detail_subdetail binding. Its static factories either inflate the
 * layout or bind an existing view of it, always through the default binding component. Each
 * returns the result typed as this class.
 */
package com.syrivan.skitudelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivan.skitudelibrary.R;

/**
 * Base binding for poi_detail_subdetail: no views of its own beyond the root.
 */
public abstract class PoiDetailSubdetailBinding extends ViewDataBinding {
  /**
   * Forwards the component, root and the subclass's count of observable slots unchanged to
   * ViewDataBinding.
   */
  protected PoiDetailSubdetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PoiDetailSubdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates poi_detail_subdetail under root, which may be null, and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<PoiDetailSubdetailBinding>inflateInternal(inflater, R.layout.poi_detail_subdetail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PoiDetailSubdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout params from the XML are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static PoiDetailSubdetailBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component; the cast assumes the view came
    // from poi_detail_subdetail.
    return (PoiDetailSubdetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.poi_detail_subdetail);
  }
}
