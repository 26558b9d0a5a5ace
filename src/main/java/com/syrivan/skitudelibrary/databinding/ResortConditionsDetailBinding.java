/*
 * Provides typed binding factories for the resort_conditions_detail layout. inflate creates the
 * views and returns their binding, with or without a parent, and bind attaches a binding to a view
 * already made from this layout.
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
 * Base binding for resort_conditions_detail: no views of its own beyond the root.
 */
public abstract class ResortConditionsDetailBinding extends ViewDataBinding {
  protected ResortConditionsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ResortConditionsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true; otherwise root, if given, just
    // supplies layout parameters.
    return ViewDataBinding.<ResortConditionsDetailBinding>inflateInternal(inflater, R.layout.resort_conditions_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResortConditionsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ResortConditionsDetailBinding bind(@NonNull View view) {
    // The cast is what gives callers this layout's binding type.
    return (ResortConditionsDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.resort_conditions_detail);
  }
}
