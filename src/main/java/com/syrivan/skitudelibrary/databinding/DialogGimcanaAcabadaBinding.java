/*
 * Abstract binding type for dialog_gimcana_acabada, with static factories that inflate
 * R.layout.dialog_gimcana_acabada or attach a binding to an already inflated view. All of them use
 * the default binding component.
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
 * Base binding for dialog_gimcana_acabada: no views of its own beyond the root.
 */
public abstract class DialogGimcanaAcabadaBinding extends ViewDataBinding {
  protected DialogGimcanaAcabadaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogGimcanaAcabadaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the new view is not added to root, though root may still be used for
    // layout params.
    return ViewDataBinding.<DialogGimcanaAcabadaBinding>inflateInternal(inflater, R.layout.dialog_gimcana_acabada, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGimcanaAcabadaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the inflated root stays detached until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  public static DialogGimcanaAcabadaBinding bind(@NonNull View view) {
    return (DialogGimcanaAcabadaBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_gimcana_acabada);
  }
}
