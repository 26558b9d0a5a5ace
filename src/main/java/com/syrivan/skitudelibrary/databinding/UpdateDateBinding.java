/*
 * Provides inflate and bind factories for the update_date layout. The binding exposes no views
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
 * Base binding for update_date: no views of its own beyond the root.
 */
public abstract class UpdateDateBinding extends ViewDataBinding {
  protected UpdateDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UpdateDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<UpdateDateBinding>inflateInternal(inflater, R.layout.update_date, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpdateDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout parameters, for the caller to attach later.
    return inflate(inflater, null, false);
  }

  /**
   * The view must come from R.layout.update_date, because the result is cast to this type.
   */
  public static UpdateDateBinding bind(@NonNull View view) {
    return (UpdateDateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.update_date);
  }
}
