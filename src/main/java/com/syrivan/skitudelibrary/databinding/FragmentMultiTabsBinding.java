/*
 * Abstract binding type for fragment_multi_tabs. Its static factories either inflate
 * R.layout.fragment_multi_tabs through the default binding component or attach a binding to a view
 * already inflated from that layout.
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
 * Base binding for fragment_multi_tabs: no views of its own beyond the root.
 */
public abstract class FragmentMultiTabsBinding extends ViewDataBinding {
  protected FragmentMultiTabsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMultiTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Returns the binding for fragment_multi_tabs, adding the new tree to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentMultiTabsBinding>inflateInternal(inflater, R.layout.fragment_multi_tabs, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMultiTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent's layout params apply to the detached
    // root.
    return inflate(inflater, null, false);
  }

  public static FragmentMultiTabsBinding bind(@NonNull View view) {
    // The layout id selects which binding to create for this existing view.
    return (FragmentMultiTabsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_multi_tabs);
  }
}
