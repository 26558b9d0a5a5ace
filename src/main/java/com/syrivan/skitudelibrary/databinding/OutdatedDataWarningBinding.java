/*
 * Typed access to the outdated_data_warning layout, exposing no child views beyond the root stored
 * by ViewDataBinding. Static methods inflate the layout or bind a view that already exists, both
 * through the default binding component, which selects the concrete subclass.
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
 * Base binding for outdated_data_warning: no views of its own beyond the root.
 */
public abstract class OutdatedDataWarningBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because this layout maps no ids of its own.
   */
  protected OutdatedDataWarningBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OutdatedDataWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates outdated_data_warning and returns the concrete binding around its root.
    return ViewDataBinding.<OutdatedDataWarningBinding>inflateInternal(inflater, R.layout.outdated_data_warning, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OutdatedDataWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must place the returned root in a container.
    return inflate(inflater, null, false);
  }

  public static OutdatedDataWarningBinding bind(@NonNull View view) {
    // The cast relies on view having been inflated from outdated_data_warning.
    return (OutdatedDataWarningBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.outdated_data_warning);
  }
}
