/*
 * Holds typed references for the composable_activity layout: a ComposeView, a ProgressBar, and
 * nested bindings for the included appbar and placeholder layouts, all set once by the protected
 * constructor. The static inflate and bind factories all lead into ViewDataBinding library calls
 * keyed on R.layout.composable_activity, which build the concrete subclass.
 */
package com.syrivan.skitudelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivan.skitudelibrary.R;

public abstract class ComposableActivityBinding extends ViewDataBinding {
  /**
   * Nested binding of the included appbar layout; its views are reached through it, not through
   * this class.
   */
  @NonNull
  public final AppbarBinding appBarLayout;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final PlaceholderBinding placeholder;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The parameter order must match the slot-by-slot casts in the subclass constructor.
   */
  protected ComposableActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppbarBinding appBarLayout, ComposeView composeView, PlaceholderBinding placeholder,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.composeView = composeView;
    this.placeholder = placeholder;
    this.progressBar = progressBar;
  }

  /**
   * Uses the default binding component set through DataBindingUtil.
   */
  @NonNull
  public static ComposableActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComposableActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComposableActivityBinding>inflateInternal(inflater, R.layout.composable_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller adds the root view to a
   * container itself.
   */
  @NonNull
  public static ComposableActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComposableActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComposableActivityBinding>inflateInternal(inflater, R.layout.composable_activity, null, false, component);
  }

  public static ComposableActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the binding for an existing view of this layout and casts it to this type.
   */
  @Deprecated
  public static ComposableActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComposableActivityBinding)bind(component, view, R.layout.composable_activity);
  }
}
