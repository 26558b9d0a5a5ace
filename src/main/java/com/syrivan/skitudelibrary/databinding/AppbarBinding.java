/*
 * Declares the typed binding for the appbar layout and exposes its toolbar as a final field set by
 * the subclass constructor. The inflate overloads build through inflateInternal with the default
 * component, while bind wraps an already inflated view.
 */
package com.syrivan.skitudelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivan.skitudelibrary.R;

/**
 * Base binding for appbar: appBar.
 */
public abstract class AppbarBinding extends ViewDataBinding {
  /**
   * Toolbar taken from R.id.appBar and assigned exactly once in the constructor.
   */
  @NonNull
  public final Toolbar appBar;

  protected AppbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id lets the library build the concrete binding that supplies appBar.
    return ViewDataBinding.<AppbarBinding>inflateInternal(inflater, R.layout.appbar, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the root's layout_ attributes are ignored and the caller attaches
    // the view.
    return inflate(inflater, null, false);
  }

  public static AppbarBinding bind(@NonNull View view) {
    // Relies on the same default component as inflate, so appBar is filled identically.
    return (AppbarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.appbar);
  }
}
