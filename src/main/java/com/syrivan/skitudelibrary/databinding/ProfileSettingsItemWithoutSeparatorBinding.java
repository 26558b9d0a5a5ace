/*
 * Abstract base for the profile_settings_item_without_separator binding. It exposes two inflate
 * factories and a bind factory, all resolved through the default binding component and returning
 * this type. Callers get back the root FrameLayout wrapped by the concrete subclass.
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
 * Base binding for profile_settings_item_without_separator: no views of its own beyond the root.
 */
public abstract class ProfileSettingsItemWithoutSeparatorBinding extends ViewDataBinding {
  /**
   * Forwards the component, root and the subclass's observable-slot count to ViewDataBinding as
   * given.
   */
  protected ProfileSettingsItemWithoutSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProfileSettingsItemWithoutSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates profile_settings_item_without_separator under an optional parent and attaches it
    // only if attachToRoot is true.
    return ViewDataBinding.<ProfileSettingsItemWithoutSeparatorBinding>inflateInternal(inflater, R.layout.profile_settings_item_without_separator, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileSettingsItemWithoutSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static ProfileSettingsItemWithoutSeparatorBinding bind(@NonNull View view) {
    // Binds an existing view through the default component; the cast assumes it was inflated from
    // profile_settings_item_without_separator.
    return (ProfileSettingsItemWithoutSeparatorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.profile_settings_item_without_separator);
  }
}
