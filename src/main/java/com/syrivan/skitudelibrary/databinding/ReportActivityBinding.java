/*
 * Supplies typed factory methods for the report_activity layout's binding. The inflate overloads
 * create the views and the binding together, the one-argument form using no parent and no
 * attachment. bind builds a binding over a view inflated earlier.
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
 * Base binding for report_activity: no views of its own beyond the root.
 */
public abstract class ReportActivityBinding extends ViewDataBinding {
  protected ReportActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ReportActivityBinding>inflateInternal(inflater, R.layout.report_activity, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReportActivityBinding bind(@NonNull View view) {
    // The layout id lets the library pick the matching binding for the view, and the cast then
    // narrows it to this type.
    return (ReportActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.report_activity);
  }
}
