/*
 * Declares the typed binding for the card_graph_track_detail layout and the static methods that
 * create it. Both inflate overloads go through inflateInternal with the default binding component.
 * bind wraps a view that was inflated elsewhere, and the concrete subclass does the view mapping.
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
 * Base binding for card_graph_track_detail: no views of its own beyond the root.
 */
public abstract class CardGraphTrackDetailBinding extends ViewDataBinding {
  protected CardGraphTrackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CardGraphTrackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id tells inflateInternal which concrete binding to construct for the inflated
    // tree.
    return ViewDataBinding.<CardGraphTrackDetailBinding>inflateInternal(inflater, R.layout.card_graph_track_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardGraphTrackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root's layout_ attributes are not applied, and
    // the caller must attach the returned view.
    return inflate(inflater, null, false);
  }

  public static CardGraphTrackDetailBinding bind(@NonNull View view) {
    // Uses the same default component as inflate, so bindings created by either route are built
    // alike.
    return (CardGraphTrackDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.card_graph_track_detail);
  }
}
