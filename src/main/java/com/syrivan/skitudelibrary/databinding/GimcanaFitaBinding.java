/*
 * Defines the binding type for gimcana_fita, which exposes no child views, with static methods to
 * inflate the layout or attach to an existing root of it.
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
 * Base binding for gimcana_fita: no views of its own beyond the root.
 */
public abstract class GimcanaFitaBinding extends ViewDataBinding {
  protected GimcanaFitaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GimcanaFitaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflation goes through the default binding component and returns the subclass for this
    // layout.
    return ViewDataBinding.<GimcanaFitaBinding>inflateInternal(inflater, R.layout.gimcana_fita, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GimcanaFitaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GimcanaFitaBinding bind(@NonNull View view) {
    // Wraps an already inflated root of this layout instead of inflating a new one.
    return (GimcanaFitaBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.gimcana_fita);
  }
}
