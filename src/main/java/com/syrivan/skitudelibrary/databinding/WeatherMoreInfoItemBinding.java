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
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherMoreInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeatherMoreInfoItemBinding>inflateInternal(inflater, R.layout.weather_more_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static WeatherMoreInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherMoreInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WeatherMoreInfoItemBinding>inflateInternal(inflater, R.layout.weather_more_info_item, null, false, component);
  }

  public static WeatherMoreInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherMoreInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeatherMoreInfoItemBinding)bind(component, view, R.layout.weather_more_info_item);
  }
}
