/*
 * Abstract base for the profile_item binding. Its factories inflate profile_item or bind a view
 * made from it, going through the default binding component and returning this type.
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
 * Base binding for profile_item: no views of its own beyond the root.
 */
public abstract class ProfileItemBinding extends ViewDataBinding {
  /**
   * Forwards the component, root and local observable-slot count to ViewDataBinding unchanged.
   */
  protected ProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates profile_item under an optional parent and attaches it only if attachToRoot is true.
    return ViewDataBinding.<ProfileItemBinding>inflateInternal(inflater, R.layout.profile_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  public static ProfileItemBinding bind(@NonNull View view) {
    // Wraps an existing profile_item view; the cast depends on the view coming from that layout.
    return (ProfileItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.profile_item);
  }
}
