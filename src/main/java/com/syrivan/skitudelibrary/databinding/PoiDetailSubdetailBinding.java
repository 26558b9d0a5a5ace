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
  protected PoiDetailSubdetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PoiDetailSubdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PoiDetailSubdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PoiDetailSubdetailBinding>inflateInternal(inflater, R.layout.poi_detail_subdetail, root, attachToRoot, component);
  }

  @NonNull
  public static PoiDetailSubdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PoiDetailSubdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PoiDetailSubdetailBinding>inflateInternal(inflater, R.layout.poi_detail_subdetail, null, false, component);
  }

  public static PoiDetailSubdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PoiDetailSubdetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (PoiDetailSubdetailBinding)bind(component, view, R.layout.poi_detail_subdetail);
  }
}
