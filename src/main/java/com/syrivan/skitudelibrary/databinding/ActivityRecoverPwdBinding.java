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
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecoverPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecoverPwdBinding>inflateInternal(inflater, R.layout.activity_recover_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecoverPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecoverPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecoverPwdBinding>inflateInternal(inflater, R.layout.activity_recover_pwd, null, false, component);
  }

  public static ActivityRecoverPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecoverPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecoverPwdBinding)bind(component, view, R.layout.activity_recover_pwd);
  }
}
