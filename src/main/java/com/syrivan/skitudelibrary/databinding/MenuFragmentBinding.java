/*
 * Exposes the three child views of the menu_fragment layout (an image, a Compose host and a
 * progress bar) as typed final fields. Static factories either inflate that layout or attach to a
 * view that is already inflated. Both paths go through ViewDataBinding with the default binding
 * component, which creates the concrete subclass, and that subclass fills the fields once in its
 * constructor.
 */
package com.syrivan.skitudelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivan.skitudelibrary.R;

/**
 * Base binding for menu_fragment: backgroundImage, composeView, progressBar.
 */
public abstract class MenuFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Subclasses pass in the views they have already looked up. _localFieldCount is the number of
   * observable fields they track; the concrete class passes zero.
   */
  protected MenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage,
      ComposeView composeView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.composeView = composeView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Hands the layout id to the library, which inflates it and builds the matching binding around
    // the root view.
    return ViewDataBinding.<MenuFragmentBinding>inflateInternal(inflater, R.layout.menu_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root is returned detached, so the caller must add
    // it to a container.
    return inflate(inflater, null, false);
  }

  public static MenuFragmentBinding bind(@NonNull View view) {
    // The cast assumes that the binding resolved for view belongs to menu_fragment.
    return (MenuFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.menu_fragment);
  }
}
