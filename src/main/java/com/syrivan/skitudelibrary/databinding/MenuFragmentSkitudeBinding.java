/*
 * Holds typed references to the progress bar, RecyclerView and SwipeRefreshLayout of the
 * menu_fragment_skitude layout. Static factories inflate that layout or bind a view that already
 * exists. Construction runs through ViewDataBinding with the default binding component, and the
 * concrete subclass sets the three final fields once.
 */
package com.syrivan.skitudelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrivan.skitudelibrary.R;

/**
 * Base binding for menu_fragment_skitude: progressBar, recyclerView, swipeRefreshLayout.
 */
public abstract class MenuFragmentSkitudeBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Views arrive in the order progressBar, recyclerView, swipeRefreshLayout. This differs from the
   * slot order the concrete class assigns them, so both must be kept in step.
   */
  protected MenuFragmentSkitudeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static MenuFragmentSkitudeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The library inflates menu_fragment_skitude and wraps its root in the matching concrete
    // binding.
    return ViewDataBinding.<MenuFragmentSkitudeBinding>inflateInternal(inflater, R.layout.menu_fragment_skitude, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuFragmentSkitudeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no layout params from a container until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  public static MenuFragmentSkitudeBinding bind(@NonNull View view) {
    // The cast assumes that the binding resolved for view was built for menu_fragment_skitude.
    return (MenuFragmentSkitudeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.menu_fragment_skitude);
  }
}
