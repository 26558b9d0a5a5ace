/*
 * Gives typed access to the activity_login_register layout. The two inflate methods build a fresh
 * view tree together with its binding, and bind wraps a view that was already inflated; each goes
 * through the default DataBindingComponent.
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
 * Base binding for activity_login_register: no views of its own beyond the root.
 */
public abstract class ActivityLoginRegisterBinding extends ViewDataBinding {
  /**
   * Only subclasses construct it, and the count tells ViewDataBinding how many observables to
   * track.
   */
  protected ActivityLoginRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityLoginRegisterBinding>inflateInternal(inflater, R.layout.activity_login_register, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the view unattached and without layout
    // parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  public static ActivityLoginRegisterBinding bind(@NonNull View view) {
    return (ActivityLoginRegisterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login_register);
  }
}
