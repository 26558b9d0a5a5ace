/*
 * Typed entry point for the message_item layout. It exposes no child views, only the root held by
 * ViewDataBinding. Static methods inflate the layout or bind an existing view through the default
 * binding component, and the library supplies the concrete subclass.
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
 * Base binding for message_item: no views of its own beyond the root.
 */
public abstract class MessageItemBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout maps no ids of its own.
   */
  protected MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates message_item and returns the concrete binding built around its root.
    return ViewDataBinding.<MessageItemBinding>inflateInternal(inflater, R.layout.message_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static MessageItemBinding bind(@NonNull View view) {
    // The cast assumes that the binding found for view was made for message_item.
    return (MessageItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.message_item);
  }
}
