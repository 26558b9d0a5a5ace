/*
 * Exposes the placeholderBackground container and the placeholderText view of the placeholder
 * layout as typed final fields. Static factories inflate the layout or bind a view that is already
 * inflated, through ViewDataBinding and the default binding component. The concrete subclass the
 * library creates passes the two views into the constructor, which sets them once.
 */
package com.syrivan.skitudelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivan.skitudelibrary.R;

/**
 * Base binding for placeholder: placeholderBackground, placeholderText.
 */
public abstract class PlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout placeholderBackground;

  @NonNull
  public final TextView placeholderText;

  /**
   * Subclasses pass the two views they found. The fields are final and are set only here.
   */
  protected PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout placeholderBackground,
      TextView placeholderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderBackground = placeholderBackground;
    this.placeholderText = placeholderText;
  }

  @NonNull
  public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates placeholder and returns the concrete binding built around its root view.
    return ViewDataBinding.<PlaceholderBinding>inflateInternal(inflater, R.layout.placeholder, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  public static PlaceholderBinding bind(@NonNull View view) {
    // The cast assumes that the binding resolved for view was made for the placeholder layout.
    return (PlaceholderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.placeholder);
  }
}
