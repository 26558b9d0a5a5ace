/*
 * Typed binding for the activity_registration_confirmed layout. Callers inflate the layout through
 * one of two overloads or bind a view they already hold, and each path goes through the default
 * DataBindingComponent.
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
 * Base binding for activity_registration_confirmed: no views of its own beyond the root.
 */
public abstract class ActivityRegistrationConfirmedBinding extends ViewDataBinding {
  protected ActivityRegistrationConfirmedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRegistrationConfirmedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The generic argument fixes the return type, and inflateInternal builds the view tree and
    // returns the concrete binding.
    return ViewDataBinding.<ActivityRegistrationConfirmedBinding>inflateInternal(inflater, R.layout.activity_registration_confirmed, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegistrationConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attachment, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  public static ActivityRegistrationConfirmedBinding bind(@NonNull View view) {
    return (ActivityRegistrationConfirmedBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_registration_confirmed);
  }
}
