/*
 * Provides inflate and bind factories for the usage_conditions layout. The binding exposes no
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
 * Base binding for usage_conditions: no views of its own beyond the root.
 */
public abstract class UsageConditionsBinding extends ViewDataBinding {
  protected UsageConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UsageConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<UsageConditionsBinding>inflateInternal(inflater, R.layout.usage_conditions, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UsageConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout parameters, for the caller to attach later.
    return inflate(inflater, null, false);
  }

  /**
   * The view must come from R.layout.usage_conditions, because the result is cast to this type.
   */
  public static UsageConditionsBinding bind(@NonNull View view) {
    return (UsageConditionsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.usage_conditions);
  }
}
