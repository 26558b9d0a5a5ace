/*
 * Declares the abstract binding type for stations_menu_core and its entry points. inflate builds a
 * tree from that layout, and bind wraps a tree that already exists. Both pass the default data
 * binding component, and the subclass maps the views.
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
 * Base binding for stations_menu_core: no views of its own beyond the root.
 */
public abstract class StationsMenuCoreBinding extends ViewDataBinding {
  protected StationsMenuCoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StationsMenuCoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<StationsMenuCoreBinding>inflateInternal(inflater, R.layout.stations_menu_core, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationsMenuCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StationsMenuCoreBinding bind(@NonNull View view) {
    // The cast holds only when the binding found for R.layout.stations_menu_core is a subclass of
    // this type.
    return (StationsMenuCoreBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stations_menu_core);
  }
}
