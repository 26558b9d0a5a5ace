/*
 * Typed entry points for the logout_button layout, all through the default binding component.
 * inflate forwards the parent and attach flag to inflateInternal, and the shorter overload uses
 * null and false, returning an unattached root. bind builds the binding for a view that was
 * already inflated.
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
 * Base binding for logout_button: no views of its own beyond the root.
 */
public abstract class LogoutButtonBinding extends ViewDataBinding {
  protected LogoutButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LogoutButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LogoutButtonBinding>inflateInternal(inflater, R.layout.logout_button, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LogoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout id lets the library choose the concrete binding, and the cast narrows its general
   * return type.
   */
  public static LogoutButtonBinding bind(@NonNull View view) {
    return (LogoutButtonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.logout_button);
  }
}
