/*
 * Entry points for the webview_3dmap layout. Both inflate overloads build the view tree and its
 * binding through the default DataBindingComponent, and bind wraps an existing view. The class
 * declares no views or variables beyond what ViewDataBinding holds.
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
 * Base binding for webview_3dmap: no views of its own beyond the root.
 */
public abstract class Webview3dmapBinding extends ViewDataBinding {
  protected Webview3dmapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static Webview3dmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The tree is attached to root only when attachToRoot is true, and root may be null.
    return ViewDataBinding.<Webview3dmapBinding>inflateInternal(inflater, R.layout.webview_3dmap, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Webview3dmapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached tree, so the caller must add the root view.
    return inflate(inflater, null, false);
  }

  public static Webview3dmapBinding bind(@NonNull View view) {
    // The layout id selects the binding, and the cast assumes the view was inflated from
    // webview_3dmap.
    return (Webview3dmapBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.webview_3dmap);
  }
}
