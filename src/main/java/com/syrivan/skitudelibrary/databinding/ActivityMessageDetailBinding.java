/*
 * Types the activity_message_detail layout for callers, who either inflate a new tree, optionally
 * under a parent, or bind an existing view. All three paths resolve against the same layout id and
 * the default DataBindingComponent.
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
 * Base binding for activity_message_detail: no views of its own beyond the root.
 */
public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
  protected ActivityMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates the layout and returns its generated binding. With attachToRoot
    // true, the view is added to root immediately.
    return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMessageDetailBinding bind(@NonNull View view) {
    // The binding found for this layout id is cast to the base type.
    return (ActivityMessageDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_message_detail);
  }
}
