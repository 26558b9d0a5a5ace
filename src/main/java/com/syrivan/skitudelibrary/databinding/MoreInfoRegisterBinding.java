/*
 * Typed access to the more_info_register layout, which exposes no child views beyond the root kept
 * by ViewDataBinding. Static methods either inflate the layout or bind an existing view, both
 * through the default binding component, which yields the concrete subclass.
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
 * Base binding for more_info_register: no views of its own beyond the root.
 */
public abstract class MoreInfoRegisterBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because no ids in this layout are mapped.
   */
  protected MoreInfoRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MoreInfoRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates more_info_register and returns the matching concrete binding.
    return ViewDataBinding.<MoreInfoRegisterBinding>inflateInternal(inflater, R.layout.more_info_register, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoreInfoRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The caller attaches the root and gives it layout params.
    return inflate(inflater, null, false);
  }

  public static MoreInfoRegisterBinding bind(@NonNull View view) {
    // The cast relies on view having been inflated with more_info_register.
    return (MoreInfoRegisterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.more_info_register);
  }
}
