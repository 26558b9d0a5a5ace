/*
 * Defines the typed binding for the activity_sceneform layout and the static factories that
 * produce it. Both inflate overloads go through inflateInternal with the default binding
 * component, while bind wraps a view that is already inflated. The concrete subclass supplies the
 * view mapping.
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
 * Base binding for activity_sceneform: no views of its own beyond the root.
 */
public abstract class ActivitySceneformBinding extends ViewDataBinding {
  protected ActivitySceneformBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySceneformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the layout id lets the library pick the matching concrete binding after inflating.
    return ViewDataBinding.<ActivitySceneformBinding>inflateInternal(inflater, R.layout.activity_sceneform, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySceneformBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root's layout_ attributes are not applied and the view
    // stays detached. The caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  public static ActivitySceneformBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so all three paths yield bindings
    // built the same way.
    return (ActivitySceneformBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sceneform);
  }
}
