/*
 * Gives typed ways to get a binding for the recycler_view_summary layout. Both inflate overloads
 * build the view tree and its binding in one step, and bind wraps a view that was already
 * inflated. Every path uses the default binding component.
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
 * Base binding for recycler_view_summary: no views of its own beyond the root.
 */
public abstract class RecyclerViewSummaryBinding extends ViewDataBinding {
  protected RecyclerViewSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecyclerViewSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates the layout and returns the binding the library creates for it,
    // typed by the generic argument; root is attached to only when attachToRoot is true.
    return ViewDataBinding.<RecyclerViewSummaryBinding>inflateInternal(inflater, R.layout.recycler_view_summary, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerViewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecyclerViewSummaryBinding bind(@NonNull View view) {
    return (RecyclerViewSummaryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_view_summary);
  }
}
