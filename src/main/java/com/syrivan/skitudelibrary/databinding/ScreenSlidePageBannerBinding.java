/*
 * Declares the abstract binding for screen_slide_page_banner and its static factories. inflate
 * creates a fresh tree from that layout, and bind wraps a tree that already exists. Both pass the
 * default component and leave view mapping to the concrete class.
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
 * Base binding for screen_slide_page_banner: no views of its own beyond the root.
 */
public abstract class ScreenSlidePageBannerBinding extends ViewDataBinding {
  protected ScreenSlidePageBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ScreenSlidePageBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout parameters and the caller attaches the
    // returned view.
    return ViewDataBinding.<ScreenSlidePageBannerBinding>inflateInternal(inflater, R.layout.screen_slide_page_banner, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScreenSlidePageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenSlidePageBannerBinding bind(@NonNull View view) {
    return (ScreenSlidePageBannerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.screen_slide_page_banner);
  }
}
