/*
 * Abstract base for the profile_settings_filter binding. It provides two inflate entry points and
 * one bind entry point, each resolved through the default binding component and returning this
 * type. The concrete subclass expects a LinearLayout root.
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
 * Base binding for profile_settings_filter: no views of its own beyond the root.
 */
public abstract class ProfileSettingsFilterBinding extends ViewDataBinding {
  /**
   * Hands the component, root and observable-slot count to ViewDataBinding as received.
   */
  protected ProfileSettingsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProfileSettingsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates profile_settings_filter, attaching to root only if attachToRoot is true; root may
    // be null.
    return ViewDataBinding.<ProfileSettingsFilterBinding>inflateInternal(inflater, R.layout.profile_settings_filter, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileSettingsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  public static ProfileSettingsFilterBinding bind(@NonNull View view) {
    // Binds an existing view with the default component; the cast assumes it was inflated from
    // profile_settings_filter.
    return (ProfileSettingsFilterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.profile_settings_filter);
  }
}
