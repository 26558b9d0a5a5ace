/*
 * Holds the typed binding for global_resort_selector, which has no view fields, plus static
 * methods that inflate the layout or bind a view already inflated from it.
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
 * Base binding for global_resort_selector: no views of its own beyond the root.
 */
public abstract class GlobalResortSelectorBinding extends ViewDataBinding {
  protected GlobalResortSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GlobalResortSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes this layout's id and the default component, returning the binding class registered
    // for the layout.
    return ViewDataBinding.<GlobalResortSelectorBinding>inflateInternal(inflater, R.layout.global_resort_selector, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GlobalResortSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree with no parent and without attaching it.
    return inflate(inflater, null, false);
  }

  public static GlobalResortSelectorBinding bind(@NonNull View view) {
    // Builds the binding for an existing root view of this layout.
    return (GlobalResortSelectorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.global_resort_selector);
  }
}
