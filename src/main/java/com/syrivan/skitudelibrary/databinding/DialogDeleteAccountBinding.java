/*
 * Abstract binding type for dialog_delete_account, exposing static inflate factories and a bind
 * factory. Each one goes through the default binding component with
 * R.layout.dialog_delete_account, so callers get a binding without naming the concrete class.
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
 * Base binding for dialog_delete_account: no views of its own beyond the root.
 */
public abstract class DialogDeleteAccountBinding extends ViewDataBinding {
  protected DialogDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates the layout id and returns the binding built for it; attachToRoot
    // decides whether the tree is added to root.
    return ViewDataBinding.<DialogDeleteAccountBinding>inflateInternal(inflater, R.layout.dialog_delete_account, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attaching, leaving placement of the root view
    // to the caller.
    return inflate(inflater, null, false);
  }

  public static DialogDeleteAccountBinding bind(@NonNull View view) {
    // Binding an existing view relies on it having been inflated from dialog_delete_account.
    return (DialogDeleteAccountBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_delete_account);
  }
}
