/*
 * Typed handle for the picker_services_activity layout, which exposes no child views beyond the
 * root stored by ViewDataBinding. Its static methods inflate the layout or attach to an existing
 * view through the default binding component, and the library supplies the concrete subclass for
 * that layout.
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
 * Base binding for picker_services_activity: no views of its own beyond the root.
 */
public abstract class PickerServicesActivityBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout maps no ids.
   */
  protected PickerServicesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PickerServicesActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates picker_services_activity and returns the concrete binding wrapping its root.
    return ViewDataBinding.<PickerServicesActivityBinding>inflateInternal(inflater, R.layout.picker_services_activity, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PickerServicesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static PickerServicesActivityBinding bind(@NonNull View view) {
    // The cast relies on view having been inflated with picker_services_activity.
    return (PickerServicesActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.picker_services_activity);
  }
}
