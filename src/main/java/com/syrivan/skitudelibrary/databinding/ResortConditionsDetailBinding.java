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
 * Base binding for resort_conditions_detail: no views of its own beyond the root.
 */
public abstract class ResortConditionsDetailBinding extends ViewDataBinding {
  protected ResortConditionsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ResortConditionsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResortConditionsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResortConditionsDetailBinding>inflateInternal(inflater, R.layout.resort_conditions_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ResortConditionsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResortConditionsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ResortConditionsDetailBinding>inflateInternal(inflater, R.layout.resort_conditions_detail, null, false, component);
  }

  public static ResortConditionsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResortConditionsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ResortConditionsDetailBinding)bind(component, view, R.layout.resort_conditions_detail);
  }
}
