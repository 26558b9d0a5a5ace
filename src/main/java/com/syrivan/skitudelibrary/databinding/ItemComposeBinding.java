/*
 * Typed factories for item_compose. Both inflate overloads reach inflateInternal with the default
 * binding component. Passing null and false means the returned root has no parent and must be
 * attached by the caller. bind reuses a view that already exists.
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
 * Base binding for item_compose: no views of its own beyond the root.
 */
public abstract class ItemComposeBinding extends ViewDataBinding {
  /**
   * Subclasses choose the local field count; it is handed to ViewDataBinding unchanged.
   */
  protected ItemComposeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemComposeBinding>inflateInternal(inflater, R.layout.item_compose, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast narrows the library's general return type to this class.
   */
  public static ItemComposeBinding bind(@NonNull View view) {
    return (ItemComposeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_compose);
  }
}
