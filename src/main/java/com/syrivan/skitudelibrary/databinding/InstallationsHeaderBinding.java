/*
 * Typed entry points for the installations_header layout, all routed through the default binding
 * component. Both inflate overloads end in inflateInternal. The one-argument form passes a null
 * parent and false, so the view is left unattached and the root's layout parameters are not
 * resolved against a parent.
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
 * Base binding for installations_header: no views of its own beyond the root.
 */
public abstract class InstallationsHeaderBinding extends ViewDataBinding {
  protected InstallationsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InstallationsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<InstallationsHeaderBinding>inflateInternal(inflater, R.layout.installations_header, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InstallationsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout id lets the library check the view and build the matching concrete binding, which
   * the cast then narrows.
   */
  public static InstallationsHeaderBinding bind(@NonNull View view) {
    return (InstallationsHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.installations_header);
  }
}
