/*
 * Declares the typed handle for the webcams_recycler layout. Five public final fields, set once by
 * the constructor, expose its app bar and placeholder includes, the content container, a progress
 * bar and the webcams list. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.webcams_recycler. When no component is
 * given, DataBindingUtil.getDefaultComponent() is supplied.
 */
package com.syrivan.skitudelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivan.skitudelibrary.R;

public abstract class WebcamsRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final AppbarBinding appBarLayout;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final PlaceholderBinding placeholder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerWebcams;

  /**
   * _localFieldCount is the number of fields that the concrete subclass observes for changes; it
   * is passed straight to ViewDataBinding.
   */
  protected WebcamsRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppbarBinding appBarLayout, RelativeLayout content, PlaceholderBinding placeholder,
      ProgressBar progressBar, RecyclerView recyclerWebcams) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.placeholder = placeholder;
    this.progressBar = progressBar;
    this.recyclerWebcams = recyclerWebcams;
  }

  @NonNull
  public static WebcamsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static WebcamsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.webcams_recycler, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout is inflated detached (root null, attachToRoot false), so
   * LayoutInflater does not resolve its root layout params against any container.
   */
  @NonNull
  public static WebcamsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static WebcamsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebcamsRecyclerBinding>inflateInternal(inflater, R.layout.webcams_recycler, null, false, component);
  }

  /**
   * Binds to a view that is already inflated instead of inflating a new one. The cast assumes the
   * view came from webcams_recycler.
   */
  public static WebcamsRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static WebcamsRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebcamsRecyclerBinding)bind(component, view, R.layout.webcams_recycler);
  }
}
