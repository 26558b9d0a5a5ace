/*
 * Typed factories for the mapbox_fragment layout through the default binding component. inflate
 * passes the parent and attach flag to inflateInternal. The single-argument overload uses null and
 * false, so the returned root has no parent until the caller adds it. bind wraps an already
 * inflated view.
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
 * Base binding for mapbox_fragment: no views of its own beyond the root.
 */
public abstract class MapboxFragmentBinding extends ViewDataBinding {
  protected MapboxFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MapboxFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MapboxFragmentBinding>inflateInternal(inflater, R.layout.mapbox_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapboxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Cast because the shared bind helper returns the general binding type.
   */
  public static MapboxFragmentBinding bind(@NonNull View view) {
    return (MapboxFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mapbox_fragment);
  }
}
