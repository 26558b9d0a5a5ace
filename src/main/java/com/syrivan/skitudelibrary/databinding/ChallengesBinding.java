/*
 * Abstract binding type for the challenges layout, with static factories that either inflate
 * R.layout.challenges or wrap an already inflated view, both through the default binding
 * component.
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
 * Base binding for challenges: no views of its own beyond the root.
 */
public abstract class ChallengesBinding extends ViewDataBinding {
  protected ChallengesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChallengesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null parent with attachToRoot false returns the new tree unattached, leaving the caller to
    // add it to a parent.
    return ViewDataBinding.<ChallengesBinding>inflateInternal(inflater, R.layout.challenges, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChallengesBinding bind(@NonNull View view) {
    // The layout id tells the binding lookup which concrete class to build for this view.
    return (ChallengesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.challenges);
  }
}
