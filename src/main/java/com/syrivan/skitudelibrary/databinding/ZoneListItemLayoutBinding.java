/*
 * Entry points for the zone_list_item_layout layout. Both inflate overloads create the views and
 * their binding through the default DataBindingComponent, and bind wraps a view that has already
 * been inflated. The class declares no views or variables of its own.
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
 * Base binding for zone_list_item_layout: no views of its own beyond the root.
 */
public abstract class ZoneListItemLayoutBinding extends ViewDataBinding {
  protected ZoneListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ZoneListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The tree is attached to root only when attachToRoot is true, and root may be null.
    return ViewDataBinding.<ZoneListItemLayoutBinding>inflateInternal(inflater, R.layout.zone_list_item_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZoneListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached tree, so the caller must add the root view.
    return inflate(inflater, null, false);
  }

  public static ZoneListItemLayoutBinding bind(@NonNull View view) {
    // The layout id picks the binding, and the cast assumes the view came from
    // zone_list_item_layout.
    return (ZoneListItemLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.zone_list_item_layout);
  }
}
