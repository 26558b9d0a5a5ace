/*
 * Exposes the views of the sos layout as typed final fields, and offers static factories that
 * either inflate that layout or wrap a view that is already inflated. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.sos, so the data binding runtime picks
 * the concrete subclass that fills these fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the overloads that take one are deprecated.
 */
package com.syrivan.skitudelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivan.skitudelibrary.R;

public abstract class SosBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout rather than a View, so it has its own invalidation and
   * lifecycle, which the subclass has to forward.
   */
  @NonNull
  public final AppbarBinding appBarLayout;

  @NonNull
  public final RelativeLayout areaCentreSos;

  @NonNull
  public final RelativeLayout buttonCallSos;

  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final ImageView iconPhoneButton;

  @NonNull
  public final ConstraintLayout layoutClientSupport;

  @NonNull
  public final LinearLayout layoutIconHolder;

  @NonNull
  public final LinearLayout layoutLat;

  @NonNull
  public final LinearLayout layoutLong;

  @NonNull
  public final LinearLayout layoutOtherPhones;

  @NonNull
  public final LinearLayout linearlayoutBack;

  @NonNull
  public final ImageView telephoneImage;

  @NonNull
  public final TextView textButtonSOS;

  @NonNull
  public final TextView textClientSupport;

  @NonNull
  public final TextView textCordinates;

  @NonNull
  public final TextView textOtherPhones;

  @NonNull
  public final TextView textTelephone;

  @NonNull
  public final TextView textViewCoordsLat;

  @NonNull
  public final TextView textViewCoordsLong;

  @NonNull
  public final TextView textViewLat;

  @NonNull
  public final TextView textViewLong;

  /**
   * Each field is assigned exactly once here from arguments the subclass has already looked up, so
   * the fields are fixed for the binding's lifetime. _localFieldCount tells ViewDataBinding how
   * many observed fields to track; SosBindingImpl passes 1, for the app bar binding.
   */
  protected SosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppbarBinding appBarLayout, RelativeLayout areaCentreSos, RelativeLayout buttonCallSos,
      RelativeLayout contentFrame, ImageView iconPhoneButton,
      ConstraintLayout layoutClientSupport, LinearLayout layoutIconHolder, LinearLayout layoutLat,
      LinearLayout layoutLong, LinearLayout layoutOtherPhones, LinearLayout linearlayoutBack,
      ImageView telephoneImage, TextView textButtonSOS, TextView textClientSupport,
      TextView textCordinates, TextView textOtherPhones, TextView textTelephone,
      TextView textViewCoordsLat, TextView textViewCoordsLong, TextView textViewLat,
      TextView textViewLong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.areaCentreSos = areaCentreSos;
    this.buttonCallSos = buttonCallSos;
    this.contentFrame = contentFrame;
    this.iconPhoneButton = iconPhoneButton;
    this.layoutClientSupport = layoutClientSupport;
    this.layoutIconHolder = layoutIconHolder;
    this.layoutLat = layoutLat;
    this.layoutLong = layoutLong;
    this.layoutOtherPhones = layoutOtherPhones;
    this.linearlayoutBack = linearlayoutBack;
    this.telephoneImage = telephoneImage;
    this.textButtonSOS = textButtonSOS;
    this.textClientSupport = textClientSupport;
    this.textCordinates = textCordinates;
    this.textOtherPhones = textOtherPhones;
    this.textTelephone = textTelephone;
    this.textViewCoordsLat = textViewCoordsLat;
    this.textViewCoordsLong = textViewCoordsLong;
    this.textViewLat = textViewLat;
    this.textViewLong = textViewLong;
  }

  /**
   * root supplies layout params for the inflated view, and attachToRoot decides whether the view
   * is also added to root; with root null, attachToRoot has no parent to add to.
   */
  @NonNull
  public static SosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes the runtime's result come back as SosBinding without a cast
    // at the call site.
    return ViewDataBinding.<SosBinding>inflateInternal(inflater, R.layout.sos, root, attachToRoot, component);
  }

  @NonNull
  public static SosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view gets no parent layout params and stays detached;
    // the caller must add getRoot() to a container itself.
    return ViewDataBinding.<SosBinding>inflateInternal(inflater, R.layout.sos, null, false, component);
  }

  /**
   * For a view that already exists, which must be the root of an inflated sos layout.
   */
  public static SosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SosBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime bind looks up the binding class registered for R.layout.sos; the cast only
    // succeeds if that class extends SosBinding.
    return (SosBinding)bind(component, view, R.layout.sos);
  }
}
