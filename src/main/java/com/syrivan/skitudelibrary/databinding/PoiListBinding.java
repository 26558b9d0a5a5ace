/*
 * Abstract base for the poi_list binding. It offers two inflate paths and a bind path, and all of
 * them go through the default binding component and return this type.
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
 * Base binding for poi_list: no views of its own beyond the root.
 */
public abstract class PoiListBinding extends ViewDataBinding {
  /**
   * Hands the component, root and observable-slot count to ViewDataBinding as given.
   */
  protected PoiListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PoiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates poi_list under an optional parent and attaches it only if attachToRoot is true.
    return ViewDataBinding.<PoiListBinding>inflateInternal(inflater, R.layout.poi_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PoiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static PoiListBinding bind(@NonNull View view) {
    // Wraps an existing poi_list view; the cast relies on the view coming from that layout.
    return (PoiListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.poi_list);
  }
}
