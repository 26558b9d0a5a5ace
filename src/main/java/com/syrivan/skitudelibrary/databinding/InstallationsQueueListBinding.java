/*
 * Entry points for the installations_queue_list layout through the default binding component.
 * Inflating goes through inflateInternal with the given parent and attach flag, and the shorter
 * overload supplies null and false. bind wraps an existing view instead of inflating.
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
 * Base binding for installations_queue_list: no views of its own beyond the root.
 */
public abstract class InstallationsQueueListBinding extends ViewDataBinding {
  /**
   * The field count is forwarded as given; the concrete subclass passes 0.
   */
  protected InstallationsQueueListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InstallationsQueueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<InstallationsQueueListBinding>inflateInternal(inflater, R.layout.installations_queue_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InstallationsQueueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout id selects which concrete binding the library builds for this view.
   */
  public static InstallationsQueueListBinding bind(@NonNull View view) {
    return (InstallationsQueueListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.installations_queue_list);
  }
}
