/*
 * Abstract binding type for check_register. It offers inflate overloads that build the layout
 * through the default binding component and a bind method that wraps a view already inflated from
 * R.layout.check_register.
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
 * Base binding for check_register: no views of its own beyond the root.
 */
public abstract class CheckRegisterBinding extends ViewDataBinding {
  protected CheckRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CheckRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CheckRegisterBinding>inflateInternal(inflater, R.layout.check_register, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the caller receives a detached root
    // view.
    return inflate(inflater, null, false);
  }

  public static CheckRegisterBinding bind(@NonNull View view) {
    // The cast depends on the lookup for R.layout.check_register yielding a CheckRegisterBinding
    // subtype.
    return (CheckRegisterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.check_register);
  }
}
