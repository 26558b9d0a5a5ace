/*
 * Typed handle for the offline_screen layout, which exposes no child views beyond the root held by
 * ViewDataBinding. Its static methods inflate the layout or attach to an existing view through the
 * default binding component, and the library supplies the concrete subclass.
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
 * Base binding for offline_screen: no views of its own beyond the root.
 */
public abstract class OfflineScreenBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout maps no ids.
   */
  protected OfflineScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OfflineScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates offline_screen and returns the concrete binding created around its root.
    return ViewDataBinding.<OfflineScreenBinding>inflateInternal(inflater, R.layout.offline_screen, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfflineScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  public static OfflineScreenBinding bind(@NonNull View view) {
    // The cast assumes that the binding resolved for view is for offline_screen.
    return (OfflineScreenBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.offline_screen);
  }
}
