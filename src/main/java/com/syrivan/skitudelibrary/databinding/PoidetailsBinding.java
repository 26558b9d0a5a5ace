/*
 * Abstract base for the poidetails binding. Its static methods either inflate poidetails or bind a
 * view already built from it, using the default binding component each time and returning this
 * type.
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
 * Base binding for poidetails: no views of its own beyond the root.
 */
public abstract class PoidetailsBinding extends ViewDataBinding {
  /**
   * Passes the component, root and local observable-slot count straight through to
   * ViewDataBinding.
   */
  protected PoidetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PoidetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates poidetails, attaching to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<PoidetailsBinding>inflateInternal(inflater, R.layout.poidetails, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PoidetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so XML layout params on the root are not applied.
    return inflate(inflater, null, false);
  }

  public static PoidetailsBinding bind(@NonNull View view) {
    // Binds an existing view with the default component; the cast assumes it was inflated from
    // poidetails.
    return (PoidetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.poidetails);
  }
}
