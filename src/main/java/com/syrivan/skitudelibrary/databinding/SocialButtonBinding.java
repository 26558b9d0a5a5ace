/*
 * Provides the abstract binding for the social_button layout. Static inflate creates the tree from
 * R.layout.social_button, while bind adopts an existing one. The default component is used in both
 * cases, and the concrete class does the mapping.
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
 * Base binding for social_button: no views of its own beyond the root.
 */
public abstract class SocialButtonBinding extends ViewDataBinding {
  protected SocialButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SocialButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SocialButtonBinding>inflateInternal(inflater, R.layout.social_button, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SocialButtonBinding bind(@NonNull View view) {
    // The view should be the root of a social_button tree, since the result is cast to this type.
    return (SocialButtonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.social_button);
  }
}
