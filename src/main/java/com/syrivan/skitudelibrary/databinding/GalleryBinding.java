/*
 * Supplies the typed binding for the gallery layout, with no view fields, and factories that
 * inflate the layout or bind a view already inflated from it.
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
 * Base binding for gallery: no views of its own beyond the root.
 */
public abstract class GalleryBinding extends ViewDataBinding {
  protected GalleryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so the object returned is the subclass tied to the
    // gallery layout.
    return ViewDataBinding.<GalleryBinding>inflateInternal(inflater, R.layout.gallery, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached; the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  public static GalleryBinding bind(@NonNull View view) {
    return (GalleryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.gallery);
  }
}
