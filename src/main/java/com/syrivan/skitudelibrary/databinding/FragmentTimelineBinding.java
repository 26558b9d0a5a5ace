/*
 * Declares the typed binding for fragment_timeline, which exposes no child views, plus factories
 * to inflate the layout or wrap a view already built from it.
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
 * Base binding for fragment_timeline: no views of its own beyond the root.
 */
public abstract class FragmentTimelineBinding extends ViewDataBinding {
  protected FragmentTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the layout id and default component so the returned object is the binding class
    // registered for that layout.
    return ViewDataBinding.<FragmentTimelineBinding>inflateInternal(inflater, R.layout.fragment_timeline, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTimelineBinding bind(@NonNull View view) {
    // Binds an existing root of this layout rather than inflating a new one.
    return (FragmentTimelineBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_timeline);
  }
}
