/*
 * Gives the station_menu layout an abstract binding type. Its static inflate methods create a new
 * tree, and bind attaches to an inflated one, each through the default component. A concrete
 * subclass does the view mapping.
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
 * Base binding for station_menu: no views of its own beyond the root.
 */
public abstract class StationMenuBinding extends ViewDataBinding {
  protected StationMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StationMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<StationMenuBinding>inflateInternal(inflater, R.layout.station_menu, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form means no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static StationMenuBinding bind(@NonNull View view) {
    return (StationMenuBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.station_menu);
  }
}
