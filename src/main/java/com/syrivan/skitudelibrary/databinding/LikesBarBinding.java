/*
 * Factory methods for the likes_bar layout using the default binding component. The full inflate
 * passes the parent and attach flag to inflateInternal. The one-argument form calls it with null
 * and false, so the caller must add the returned root to a container. bind wraps an existing view.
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
 * Base binding for likes_bar: no views of its own beyond the root.
 */
public abstract class LikesBarBinding extends ViewDataBinding {
  protected LikesBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LikesBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LikesBarBinding>inflateInternal(inflater, R.layout.likes_bar, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LikesBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Narrowed by cast from the library's general binding type.
   */
  public static LikesBarBinding bind(@NonNull View view) {
    return (LikesBarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.likes_bar);
  }
}
