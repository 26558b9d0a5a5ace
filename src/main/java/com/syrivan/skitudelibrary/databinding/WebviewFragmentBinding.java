/*
 * Entry points for the webview_fragment layout. Both inflate overloads build the views and their
 * binding through the default DataBindingComponent, and bind wraps a view that has already been
 * inflated. The class holds no views or variables of its own.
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
 * Base binding for webview_fragment: no views of its own beyond the root.
 */
public abstract class WebviewFragmentBinding extends ViewDataBinding {
  protected WebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The tree is attached to root only when attachToRoot is true, and root may be null.
    return ViewDataBinding.<WebviewFragmentBinding>inflateInternal(inflater, R.layout.webview_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached tree, so the caller must add the root view.
    return inflate(inflater, null, false);
  }

  public static WebviewFragmentBinding bind(@NonNull View view) {
    // The layout id selects the binding, and the cast assumes the view was inflated from
    // webview_fragment.
    return (WebviewFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.webview_fragment);
  }
}
