/*
 * Offers typed access to bindings for the resort_adapter_fragment_item layout. Callers either
 * inflate a fresh view tree, optionally under a parent, or bind a view that already exists; each
 * route uses the default binding component.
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
 * Base binding for resort_adapter_fragment_item: no views of its own beyond the root.
 */
public abstract class ResortAdapterFragmentItemBinding extends ViewDataBinding {
  /**
   * Concrete subclasses pass the count of observable fields they watch; the implementation of this
   * layout passes 0.
   */
  protected ResortAdapterFragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ResortAdapterFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ResortAdapterFragmentItemBinding>inflateInternal(inflater, R.layout.resort_adapter_fragment_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResortAdapterFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  public static ResortAdapterFragmentItemBinding bind(@NonNull View view) {
    return (ResortAdapterFragmentItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.resort_adapter_fragment_item);
  }
}
