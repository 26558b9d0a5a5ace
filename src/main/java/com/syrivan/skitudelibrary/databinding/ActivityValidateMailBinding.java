/*
 * Declares the typed binding for the activity_validate_mail layout and the factories that produce
 * it. inflate builds the view tree and binding through inflateInternal with the default component,
 * while bind attaches to an existing view. The concrete subclass maps the views.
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
 * Base binding for activity_validate_mail: no views of its own beyond the root.
 */
public abstract class ActivityValidateMailBinding extends ViewDataBinding {
  protected ActivityValidateMailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityValidateMailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id picks the concrete binding class that inflateInternal instantiates.
    return ViewDataBinding.<ActivityValidateMailBinding>inflateInternal(inflater, R.layout.activity_validate_mail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityValidateMailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes are dropped and the caller
    // must attach the view.
    return inflate(inflater, null, false);
  }

  public static ActivityValidateMailBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate paths, keeping bindings consistent across
    // creation routes.
    return (ActivityValidateMailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_validate_mail);
  }
}
