/*
 * Abstract base for the queue_sort_layout binding. Its static methods inflate queue_sort_layout or
 * bind a view already made from it, going through the default binding component and returning this
 * type.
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
 * Base binding for queue_sort_layout: no views of its own beyond the root.
 */
public abstract class QueueSortLayoutBinding extends ViewDataBinding {
  /**
   * Hands the component, root and local observable-slot count to ViewDataBinding unchanged.
   */
  protected QueueSortLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static QueueSortLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates queue_sort_layout, attaching to root only when attachToRoot is true; root may be
    // null.
    return ViewDataBinding.<QueueSortLayoutBinding>inflateInternal(inflater, R.layout.queue_sort_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QueueSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the XML layout params of the root are not applied.
    return inflate(inflater, null, false);
  }

  public static QueueSortLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component; the cast expects a view inflated from
    // queue_sort_layout.
    return (QueueSortLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.queue_sort_layout);
  }
}
