/*
 * Gives typed binding factories for the resort_conditions layout. The three-argument inflate
 * controls parent and attachment, the one-argument form calls it with no parent and attachment
 * off, and bind covers a view that is already inflated.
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
 * Base binding for resort_conditions: no views of its own beyond the root.
 */
public abstract class ResortConditionsBinding extends ViewDataBinding {
  protected ResortConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ResortConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the layout id and the default component lets inflateInternal build and return this
    // layout's binding.
    return ViewDataBinding.<ResortConditionsBinding>inflateInternal(inflater, R.layout.resort_conditions, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResortConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Unlike inflate, this creates no views; it wraps the given one.
   */
  public static ResortConditionsBinding bind(@NonNull View view) {
    return (ResortConditionsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.resort_conditions);
  }
}
