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
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GimcanaFitaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GimcanaFitaBinding>inflateInternal(inflater, R.layout.gimcana_fita, root, attachToRoot, component);
  }

  @NonNull
  public static GimcanaFitaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GimcanaFitaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GimcanaFitaBinding>inflateInternal(inflater, R.layout.gimcana_fita, null, false, component);
  }

  public static GimcanaFitaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GimcanaFitaBinding bind(@NonNull View view, @Nullable Object component) {
    return (GimcanaFitaBinding)bind(component, view, R.layout.gimcana_fita);
  }
}
