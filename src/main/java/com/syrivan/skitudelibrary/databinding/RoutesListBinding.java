/*
 * Offers typed creation of the routes_list binding. inflate builds the view tree and binding,
 * optionally under a parent, and bind wraps a view already inflated from this layout, each via the
 * default component.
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
 * Base binding for routes_list: no views of its own beyond the root.
 */
public abstract class RoutesListBinding extends ViewDataBinding {
  /**
   * Subclasses report how many observable fields they watch.
   */
  protected RoutesListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RoutesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<RoutesListBinding>inflateInternal(inflater, R.layout.routes_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoutesListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds the returned root where needed.
    return inflate(inflater, null, false);
  }

  public static RoutesListBinding bind(@NonNull View view) {
    return (RoutesListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.routes_list);
  }
}
