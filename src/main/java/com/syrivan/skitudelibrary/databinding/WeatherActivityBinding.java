/*
 * Provides inflate and bind factories for the weather_activity layout. The binding exposes no
 * views other than its root, so it holds nothing beyond what the superclass stores.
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
 * Base binding for weather_activity: no views of its own beyond the root.
 */
public abstract class WeatherActivityBinding extends ViewDataBinding {
  protected WeatherActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WeatherActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<WeatherActivityBinding>inflateInternal(inflater, R.layout.weather_activity, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout parameters, for the caller to attach later.
    return inflate(inflater, null, false);
  }

  /**
   * The view must come from R.layout.weather_activity, because the result is cast to this type.
   */
  public static WeatherActivityBinding bind(@NonNull View view) {
    return (WeatherActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.weather_activity);
  }
}
