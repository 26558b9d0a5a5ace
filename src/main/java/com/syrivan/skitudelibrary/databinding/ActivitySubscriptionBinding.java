/*
 * Declares the typed binding for the activity_subscription layout, along with its factory methods.
 * inflate creates the view tree and the binding together through inflateInternal using the default
 * component. bind attaches a binding to a view that was inflated elsewhere.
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
 * Base binding for activity_subscription: no views of its own beyond the root.
 */
public abstract class ActivitySubscriptionBinding extends ViewDataBinding {
  protected ActivitySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id selects which concrete binding class is instantiated for the inflated root.
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the root's layout_ attributes are ignored
    // and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  public static ActivitySubscriptionBinding bind(@NonNull View view) {
    // Relies on the default binding component, matching what both inflate overloads pass.
    return (ActivitySubscriptionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_subscription);
  }
}
