/*
 * Abstract binding type for etickets_activity, offering inflate overloads that build the layout
 * and a bind method that wraps a view already inflated from it. All of them use the default
 * binding component and R.layout.etickets_activity.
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
 * Base binding for etickets_activity: no views of its own beyond the root.
 */
public abstract class EticketsActivityBinding extends ViewDataBinding {
  protected EticketsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EticketsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Returns the binding created for etickets_activity; the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<EticketsActivityBinding>inflateInternal(inflater, R.layout.etickets_activity, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EticketsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EticketsActivityBinding bind(@NonNull View view) {
    // The cast holds when the lookup for etickets_activity yields an EticketsActivityBinding
    // subtype.
    return (EticketsActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.etickets_activity);
  }
}
