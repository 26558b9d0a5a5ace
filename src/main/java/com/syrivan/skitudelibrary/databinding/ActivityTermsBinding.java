/*
 * Declares the typed binding for the activity_terms layout and its static creators. Both inflate
 * overloads route to inflateInternal with the default component. bind wraps an already inflated
 * view and casts the result to this type.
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
 * Base binding for activity_terms: no views of its own beyond the root.
 */
public abstract class ActivityTermsBinding extends ViewDataBinding {
  protected ActivityTermsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id tells the library which concrete binding to build for this tree.
    return ViewDataBinding.<ActivityTermsBinding>inflateInternal(inflater, R.layout.activity_terms, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root's layout_ attributes are not applied and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  public static ActivityTermsBinding bind(@NonNull View view) {
    // Uses the default component so bindings made here match those produced by inflate.
    return (ActivityTermsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_terms);
  }
}
