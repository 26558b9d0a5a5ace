/*
 * Declares the gimcana_list binding with typed fields for its toolbar, button and recycler view,
 * filled once through the constructor. Static factories either inflate the layout or bind an
 * already built root.
 */
package com.syrivan.skitudelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivan.skitudelibrary.R;

/**
 * Base binding for gimcana_list: appBar, btnAbandonar, gimcanaRecycler.
 */
public abstract class GimcanaListBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final Button btnAbandonar;

  @NonNull
  public final RecyclerView gimcanaRecycler;

  /**
   * Views arrive in field order appBar, btnAbandonar, gimcanaRecycler, which is not the slot order
   * the concrete binding maps them in.
   */
  protected GimcanaListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar appBar,
      Button btnAbandonar,
      RecyclerView gimcanaRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnAbandonar = btnAbandonar;
    this.gimcanaRecycler = gimcanaRecycler;
  }

  @NonNull
  public static GimcanaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with the default component so the returned object is the concrete binding for this
    // layout with its view fields filled.
    return ViewDataBinding.<GimcanaListBinding>inflateInternal(inflater, R.layout.gimcana_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GimcanaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  public static GimcanaListBinding bind(@NonNull View view) {
    return (GimcanaListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.gimcana_list);
  }
}
