/*
 * Typed entry point for the picker_estacions layout, which exposes no child views beyond the root
 * kept by ViewDataBinding. Static methods inflate the layout or bind an existing view through the
 * default binding component, which creates the concrete subclass.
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
 * Base binding for picker_estacions: no views of its own beyond the root.
 */
public abstract class PickerEstacionsBinding extends ViewDataBinding {
  /**
   * Has no view arguments because no ids in the layout are mapped.
   */
  protected PickerEstacionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PickerEstacionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates picker_estacions and returns the concrete binding around its root.
    return ViewDataBinding.<PickerEstacionsBinding>inflateInternal(inflater, R.layout.picker_estacions, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PickerEstacionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent yet; the caller must attach it.
    return inflate(inflater, null, false);
  }

  public static PickerEstacionsBinding bind(@NonNull View view) {
    // The cast assumes that the binding found for view was built for picker_estacions.
    return (PickerEstacionsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.picker_estacions);
  }
}
