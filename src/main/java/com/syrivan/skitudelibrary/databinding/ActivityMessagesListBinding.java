/*
 * Binds the activity_messages_list layout. inflate creates its views and returns the binding, and
 * bind attaches a binding to a view already inflated from that layout; both use the default
 * DataBindingComponent.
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
 * Base binding for activity_messages_list: no views of its own beyond the root.
 */
public abstract class ActivityMessagesListBinding extends ViewDataBinding {
  protected ActivityMessagesListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMessagesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityMessagesListBinding>inflateInternal(inflater, R.layout.activity_messages_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessagesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, leaving the caller to attach the returned root.
    return inflate(inflater, null, false);
  }

  public static ActivityMessagesListBinding bind(@NonNull View view) {
    // ViewDataBinding.bind returns the general type, so the result is cast here.
    return (ActivityMessagesListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_messages_list);
  }
}
