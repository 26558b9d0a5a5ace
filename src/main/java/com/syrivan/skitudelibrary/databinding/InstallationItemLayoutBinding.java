/*
 * Gives installation_item_layout a typed binding with no view fields, created by inflating the
 * layout through the default component or by binding an existing root of it.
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
 * Base binding for installation_item_layout: no views of its own beyond the root.
 */
public abstract class InstallationItemLayoutBinding extends ViewDataBinding {
  protected InstallationItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InstallationItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates into root when one is given, attaching the result only if attachToRoot is true.
    return ViewDataBinding.<InstallationItemLayoutBinding>inflateInternal(inflater, R.layout.installation_item_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InstallationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static InstallationItemLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than creating a new one.
    return (InstallationItemLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.installation_item_layout);
  }
}
