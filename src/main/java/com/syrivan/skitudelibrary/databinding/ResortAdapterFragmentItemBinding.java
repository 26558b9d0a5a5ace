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
  protected ResortAdapterFragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ResortAdapterFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResortAdapterFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResortAdapterFragmentItemBinding>inflateInternal(inflater, R.layout.resort_adapter_fragment_item, root, attachToRoot, component);
  }

  @NonNull
  public static ResortAdapterFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResortAdapterFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ResortAdapterFragmentItemBinding>inflateInternal(inflater, R.layout.resort_adapter_fragment_item, null, false, component);
  }

  public static ResortAdapterFragmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResortAdapterFragmentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ResortAdapterFragmentItemBinding)bind(component, view, R.layout.resort_adapter_fragment_item);
  }
}
