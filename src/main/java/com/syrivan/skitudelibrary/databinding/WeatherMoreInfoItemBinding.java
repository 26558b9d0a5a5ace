/*
 * Entry points for the weather_more_info_item layout. Both inflate overloads build the view tree
 * and its binding through the default DataBindingComponent, and bind wraps a view that has already
 * been inflated. The class holds no views or variables of its own.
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
 * Base binding for weather_more_info_item: no views of its own beyond the root.
 */
public abstract class WeatherMoreInfoItemBinding extends ViewDataBinding {
  protected WeatherMoreInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WeatherMoreInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout is attached to root only when attachToRoot is true, and root may be null.
    return ViewDataBinding.<WeatherMoreInfoItemBinding>inflateInternal(inflater, R.layout.weather_more_info_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherMoreInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the tree is returned detached, so the caller must add the root
    // view itself.
    return inflate(inflater, null, false);
  }

  public static WeatherMoreInfoItemBinding bind(@NonNull View view) {
    // The layout id tells the default component which binding to build, and the cast assumes the
    // view came from that layout.
    return (WeatherMoreInfoItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.weather_more_info_item);
  }
}
