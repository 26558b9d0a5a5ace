/*
 * Supplies typed entry points for the route_detail binding. Both inflate overloads create views
 * and binding together, and bind builds one over an existing view from the same layout.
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
 * Base binding for route_detail: no views of its own beyond the root.
 */
public abstract class RouteDetailBinding extends ViewDataBinding {
  protected RouteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RouteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root receives the view only when attachToRoot is true.
    return ViewDataBinding.<RouteDetailBinding>inflateInternal(inflater, R.layout.route_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RouteDetailBinding bind(@NonNull View view) {
    // Passing R.layout.route_detail lets the library create the binding for this layout; the cast
    // narrows the result.
    return (RouteDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.route_detail);
  }
}
