/*
 * Declares the typed binding for the bar_skitude layout and its static factories. inflate builds
 * the tree and binding together through inflateInternal with the default component, and bind
 * attaches to an existing view.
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
 * Base binding for bar_skitude: no views of its own beyond the root.
 */
public abstract class BarSkitudeBinding extends ViewDataBinding {
  protected BarSkitudeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BarSkitudeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id determines which concrete binding is created for the root.
    return ViewDataBinding.<BarSkitudeBinding>inflateInternal(inflater, R.layout.bar_skitude, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BarSkitudeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false drops the root's layout_ attributes and leaves the view detached.
    return inflate(inflater, null, false);
  }

  public static BarSkitudeBinding bind(@NonNull View view) {
    // Uses the default component that the inflate overloads also pass.
    return (BarSkitudeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bar_skitude);
  }
}
