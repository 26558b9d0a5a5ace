/*
 * Static access to the layout_loading_dialog layout via the default binding component. inflate
 * with a parent and attach flag calls inflateInternal. The one-argument overload passes null and
 * false, so the root is returned detached and its layout parameters are not generated from a
 * parent. bind covers views inflated some other way.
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
 * Base binding for layout_loading_dialog: no views of its own beyond the root.
 */
public abstract class LayoutLoadingDialogBinding extends ViewDataBinding {
  protected LayoutLoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutLoadingDialogBinding>inflateInternal(inflater, R.layout.layout_loading_dialog, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout id tells the library which concrete binding to create.
   */
  public static LayoutLoadingDialogBinding bind(@NonNull View view) {
    return (LayoutLoadingDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_loading_dialog);
  }
}
