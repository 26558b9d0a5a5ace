/*
 * Gives the summary_track_detail layout its abstract binding. Static inflate creates a new tree
 * from R.layout.summary_track_detail, and bind attaches to one that already exists. Both use the
 * default component, and the concrete subclass does the mapping.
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
 * Base binding for summary_track_detail: no views of its own beyond the root.
 */
public abstract class SummaryTrackDetailBinding extends ViewDataBinding {
  protected SummaryTrackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SummaryTrackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SummaryTrackDetailBinding>inflateInternal(inflater, R.layout.summary_track_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SummaryTrackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SummaryTrackDetailBinding bind(@NonNull View view) {
    // The view passed in should be the root of a summary_track_detail tree. Otherwise the returned
    // binding will not match this type.
    return (SummaryTrackDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.summary_track_detail);
  }
}
