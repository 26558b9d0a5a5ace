/*
 * Abstract binding type for filter_services. Its static inflate and bind factories create the
 * binding for R.layout.filter_services through the default binding component, either from a
 * LayoutInflater or from an already inflated view.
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
 * Base binding for filter_services: no views of its own beyond the root.
 */
public abstract class FilterServicesBinding extends ViewDataBinding {
  protected FilterServicesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FilterServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is passed so the binding is built without a custom binding component.
    return ViewDataBinding.<FilterServicesBinding>inflateInternal(inflater, R.layout.filter_services, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach mean the caller gets a standalone root view to add itself.
    return inflate(inflater, null, false);
  }

  public static FilterServicesBinding bind(@NonNull View view) {
    return (FilterServicesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.filter_services);
  }
}
