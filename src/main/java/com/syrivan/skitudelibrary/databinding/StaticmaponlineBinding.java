/*
 * Declares the abstract binding for the staticmaponline layout. inflate builds a new tree from
 * R.layout.staticmaponline, and bind wraps a tree that is already inflated. Both use the default
 * data binding component and leave the view mapping to the concrete subclass.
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
 * Base binding for staticmaponline: no views of its own beyond the root.
 */
public abstract class StaticmaponlineBinding extends ViewDataBinding {
  /**
   * Protected, so only the concrete subclass creates instances.
   */
  protected StaticmaponlineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StaticmaponlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<StaticmaponlineBinding>inflateInternal(inflater, R.layout.staticmaponline, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StaticmaponlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StaticmaponlineBinding bind(@NonNull View view) {
    return (StaticmaponlineBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.staticmaponline);
  }
}
