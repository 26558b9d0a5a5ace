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
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationsMenuCoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StationsMenuCoreBinding>inflateInternal(inflater, R.layout.stations_menu_core, root, attachToRoot, component);
  }

  @NonNull
  public static StationsMenuCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationsMenuCoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StationsMenuCoreBinding>inflateInternal(inflater, R.layout.stations_menu_core, null, false, component);
  }

  public static StationsMenuCoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationsMenuCoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (StationsMenuCoreBinding)bind(component, view, R.layout.stations_menu_core);
  }
}
