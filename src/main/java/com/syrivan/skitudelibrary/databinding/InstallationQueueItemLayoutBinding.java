/*
 * Provides the installation_queue_item_layout binding type, which has no view fields, and static
 * factories that inflate the layout or bind an existing root of it.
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
 * Base binding for installation_queue_item_layout: no views of its own beyond the root.
 */
public abstract class InstallationQueueItemLayoutBinding extends ViewDataBinding {
  protected InstallationQueueItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InstallationQueueItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Goes through the default binding component, so the returned object is the concrete binding
    // registered for this layout.
    return ViewDataBinding.<InstallationQueueItemLayoutBinding>inflateInternal(inflater, R.layout.installation_queue_item_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InstallationQueueItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  public static InstallationQueueItemLayoutBinding bind(@NonNull View view) {
    // Creates the binding for a view already inflated from this layout.
    return (InstallationQueueItemLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.installation_queue_item_layout);
  }
}
