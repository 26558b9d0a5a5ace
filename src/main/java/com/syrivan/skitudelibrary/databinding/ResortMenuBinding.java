/*
 * Gives typed factories for the resort_menu binding. inflate produces new views with their
 * binding, the short form using no parent, and bind builds a binding for a view inflated from this
 * layout earlier; both use the default component.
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
 * Base binding for resort_menu: no views of its own beyond the root.
 */
public abstract class ResortMenuBinding extends ViewDataBinding {
  protected ResortMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ResortMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates the layout id and hands back the binding the library made for it,
    // typed by the generic argument.
    return ViewDataBinding.<ResortMenuBinding>inflateInternal(inflater, R.layout.resort_menu, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResortMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ResortMenuBinding bind(@NonNull View view) {
    return (ResortMenuBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.resort_menu);
  }
}
