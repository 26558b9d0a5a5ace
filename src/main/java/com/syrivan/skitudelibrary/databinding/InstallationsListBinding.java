/*
 * Static factories for the installations_list layout. The three-argument inflate hands the layout
 * id, parent and attach choice to inflateInternal with the default component. The one-argument
 * inflate delegates with no parent and no attachment, leaving the caller to add the returned root
 * view somewhere.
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
 * Base binding for installations_list: no views of its own beyond the root.
 */
public abstract class InstallationsListBinding extends ViewDataBinding {
  protected InstallationsListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InstallationsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<InstallationsListBinding>inflateInternal(inflater, R.layout.installations_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InstallationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view inflated elsewhere; the result is cast because the shared bind helper returns the
   * general binding type.
   */
  public static InstallationsListBinding bind(@NonNull View view) {
    return (InstallationsListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.installations_list);
  }
}
