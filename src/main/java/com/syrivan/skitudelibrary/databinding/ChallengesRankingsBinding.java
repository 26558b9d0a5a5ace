/*
 * Abstract binding type for challenges_rankings plus its static factories. Two inflate overloads
 * build the layout from a LayoutInflater, and bind attaches a binding to a view already inflated
 * from it, all through the default binding component.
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
 * Base binding for challenges_rankings: no views of its own beyond the root.
 */
public abstract class ChallengesRankingsBinding extends ViewDataBinding {
  protected ChallengesRankingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChallengesRankingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ChallengesRankingsBinding>inflateInternal(inflater, R.layout.challenges_rankings, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChallengesRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so no parent's layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  public static ChallengesRankingsBinding bind(@NonNull View view) {
    return (ChallengesRankingsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.challenges_rankings);
  }
}
