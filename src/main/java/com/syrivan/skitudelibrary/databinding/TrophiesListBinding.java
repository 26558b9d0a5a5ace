/*
 * Provides inflate and bind factories for the trophies_list layout. The binding exposes no views
 * other than its root, so it holds nothing beyond what the superclass stores.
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
 * Base binding for trophies_list: no views of its own beyond the root.
 */
public abstract class TrophiesListBinding extends ViewDataBinding {
  protected TrophiesListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TrophiesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TrophiesListBinding>inflateInternal(inflater, R.layout.trophies_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrophiesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout parameters, for the caller to attach later.
    return inflate(inflater, null, false);
  }

  /**
   * The view must come from R.layout.trophies_list, because the result is cast to this type.
   */
  public static TrophiesListBinding bind(@NonNull View view) {
    return (TrophiesListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.trophies_list);
  }
}
