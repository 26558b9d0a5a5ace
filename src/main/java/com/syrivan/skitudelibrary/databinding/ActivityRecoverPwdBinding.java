/*
 * Entry points for the activity_recover_pwd layout: create it through either inflate overload, or
 * wrap an existing view with bind. Each is resolved against the default DataBindingComponent.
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
 * Base binding for activity_recover_pwd: no views of its own beyond the root.
 */
public abstract class ActivityRecoverPwdBinding extends ViewDataBinding {
  protected ActivityRecoverPwdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRecoverPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to inflateInternal with this layout's id. A non-null root with attachToRoot false
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityRecoverPwdBinding>inflateInternal(inflater, R.layout.activity_recover_pwd, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecoverPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRecoverPwdBinding bind(@NonNull View view) {
    // Returns the binding for this view and layout, cast to the base type.
    return (ActivityRecoverPwdBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_recover_pwd);
  }
}
