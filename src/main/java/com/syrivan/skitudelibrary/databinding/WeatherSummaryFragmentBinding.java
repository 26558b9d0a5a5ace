/*
 * Entry points for the weather_summary_fragment layout. Both inflate overloads create the view
 * tree and its binding through the default DataBindingComponent, and bind wraps a view that has
 * already been inflated. The class adds no views or variables of its own.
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
 * Base binding for weather_summary_fragment: no views of its own beyond the root.
 */
public abstract class WeatherSummaryFragmentBinding extends ViewDataBinding {
  protected WeatherSummaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WeatherSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The result is attached to root only when attachToRoot is true, and root may be null.
    return ViewDataBinding.<WeatherSummaryFragmentBinding>inflateInternal(inflater, R.layout.weather_summary_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the tree is returned detached, so the caller must add the root
    // view.
    return inflate(inflater, null, false);
  }

  public static WeatherSummaryFragmentBinding bind(@NonNull View view) {
    // The layout id lets the default component choose the binding, and the cast assumes the view
    // was inflated from that layout.
    return (WeatherSummaryFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.weather_summary_fragment);
  }
}
