/*
 * Gives the save_track layout its abstract binding type and two ways to get one: inflate builds a
 * new view tree from the layout, and bind attaches to a tree already inflated. Both use the
 * default data binding component, and a concrete subclass maps the views.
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
 * Base binding for save_track: no views of its own beyond the root.
 */
public abstract class SaveTrackBinding extends ViewDataBinding {
  protected SaveTrackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SaveTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SaveTrackBinding>inflateInternal(inflater, R.layout.save_track, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SaveTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static SaveTrackBinding bind(@NonNull View view) {
    return (SaveTrackBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.save_track);
  }
}
