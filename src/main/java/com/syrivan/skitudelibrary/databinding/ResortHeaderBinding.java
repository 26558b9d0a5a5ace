/*
 * Exposes typed ways to obtain the resort_header binding. inflate builds the view tree and binding
 * together, optionally into a parent, while bind wraps a view inflated before. Every path uses the
 * default binding component.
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
 * Base binding for resort_header: no views of its own beyond the root.
 */
public abstract class ResortHeaderBinding extends ViewDataBinding {
  /**
   * The int is the number of observable fields the subclass tracks.
   */
  protected ResortHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ResortHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ResortHeaderBinding>inflateInternal(inflater, R.layout.resort_header, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResortHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attachment, so the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  public static ResortHeaderBinding bind(@NonNull View view) {
    return (ResortHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.resort_header);
  }
}
