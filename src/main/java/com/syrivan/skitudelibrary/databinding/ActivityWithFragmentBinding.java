/*
 * Declares the typed binding for the activity_with_fragment layout and exposes its toolbar and
 * progress bar as final fields. The concrete subclass passes both views to the constructor after
 * mapping them. inflate and bind create instances through the default binding component.
 */
package com.syrivan.skitudelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivan.skitudelibrary.R;

/**
 * Base binding for activity_with_fragment: appBar, progressBar.
 */
public abstract class ActivityWithFragmentBinding extends ViewDataBinding {
  /**
   * Toolbar resolved from R.id.appBar. It is assigned once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final Toolbar appBar;

  /**
   * Progress bar resolved from R.id.progressBar, fixed for the binding's lifetime.
   */
  @NonNull
  public final ProgressBar progressBar;

  protected ActivityWithFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar appBar,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityWithFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id selects the concrete binding, which fills appBar and progressBar from the
    // mapped views.
    return ViewDataBinding.<ActivityWithFragmentBinding>inflateInternal(inflater, R.layout.activity_with_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root's layout_ attributes unapplied and the view detached.
    return inflate(inflater, null, false);
  }

  public static ActivityWithFragmentBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do, so the view fields are filled the
    // same way.
    return (ActivityWithFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_with_fragment);
  }
}
