/*
 * Abstract base for the rankings binding. It offers inflate and bind factories that resolve
 * through the default binding component and return this type.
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
 * Base binding for rankings: no views of its own beyond the root.
 */
public abstract class RankingsBinding extends ViewDataBinding {
  /**
   * Passes the component, root and observable-slot count through to ViewDataBinding.
   */
  protected RankingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RankingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates rankings under an optional parent and attaches it only if attachToRoot is true.
    return ViewDataBinding.<RankingsBinding>inflateInternal(inflater, R.layout.rankings, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RankingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller places the returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  public static RankingsBinding bind(@NonNull View view) {
    // Binds an existing rankings view; the cast relies on the view coming from that layout.
    return (RankingsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rankings);
  }
}
