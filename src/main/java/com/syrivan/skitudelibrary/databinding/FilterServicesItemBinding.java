/*
 * Abstract binding type for filter_services_item, with static factories that inflate
 * R.layout.filter_services_item or bind an already inflated view of it. All of them go through the
 * default binding component.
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
 * Base binding for filter_services_item: no views of its own beyond the root.
 */
public abstract class FilterServicesItemBinding extends ViewDataBinding {
  protected FilterServicesItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FilterServicesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal builds both the view tree and its binding; attachToRoot false keeps the tree
    // out of root.
    return ViewDataBinding.<FilterServicesItemBinding>inflateInternal(inflater, R.layout.filter_services_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterServicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FilterServicesItemBinding bind(@NonNull View view) {
    // Binding succeeds for views inflated from filter_services_item, since the lookup is keyed on
    // that layout id.
    return (FilterServicesItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.filter_services_item);
  }
}
