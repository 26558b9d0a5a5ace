/*
 * Declares the abstract binding for the track_detail layout, exposing each mapped view and each
 * included layout as a public final field. A subclass builds the view tree, casts each mapped view
 * and passes them by position to the protected constructor, which only stores them. No field is
 * reassigned afterwards. Callers get an instance through the static inflate and bind methods,
 * which use the default component. Views inside included layouts are reached through those
 * bindings' own objects, not through fields here.
 */
package com.syrivan.skitudelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.syrivan.skitudelibrary.charting.charts.PieChart;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import com.syrivan.skitudelibrary.R;

/**
 * Base binding for track_detail: the six included bindings (bar, likes, two graph cards, two
 * summaries) and the views the Impl maps, in the argument order its casts follow.
 */
public abstract class TrackDetailBinding extends ViewDataBinding {
  /**
   * Both this field and ConstraintDadesSlopesDetail have the SummaryTrackDetailBinding type, which
   * declares no view fields. Through either one, only getRoot() reaches a view.
   */
  @NonNull
  public final SummaryTrackDetailBinding ConstraintDadesDesglose;

  @NonNull
  public final SummaryTrackDetailBinding ConstraintDadesSlopesDetail;

  @NonNull
  public final ImageView avatarImage;

  /**
   * This is a binding object, not a View, so its views are reached through the BarSkitudeBinding
   * instance.
   */
  @NonNull
  public final BarSkitudeBinding barSkitude;

  /**
   * This Barrier and the Guideline in guideline are ConstraintLayout helpers. They only position
   * sibling views and draw nothing.
   */
  @NonNull
  public final Barrier barrierHoritzontal;

  /**
   * btnLoadMore2 and btnLoadMore3 are MaterialButton, while testButtonOpenTrackDetailMap is a
   * plain Button. All three accept listeners through the View API.
   */
  @NonNull
  public final MaterialButton btnLoadMore2;

  @NonNull
  public final MaterialButton btnLoadMore3;

  @NonNull
  public final CardView cardViewBaixades;

  /**
   * cardViewElevation and cardViewVelocity share one binding type. Only their positions in the
   * constructor call keep them apart.
   */
  @NonNull
  public final CardGraphTrackDetailBinding cardViewElevation;

  @NonNull
  public final CardView cardViewOtrosDatos;

  @NonNull
  public final CardView cardViewPhotos;

  @NonNull
  public final CardView cardViewSlopesDetail;

  @NonNull
  public final CardView cardViewTram;

  @NonNull
  public final CardGraphTrackDetailBinding cardViewVelocity;

  @NonNull
  public final ConstraintLayout constLikes;

  @NonNull
  public final LinearLayout containerMap;

  @NonNull
  public final RelativeLayout contentFrame;

  /**
   * dada1 to dada4 and labeldada1 to labeldada4 are eight TextViews of the same type. Their
   * position in the constructor call alone decides which view lands in which field.
   */
  @NonNull
  public final TextView dada1;

  @NonNull
  public final TextView dada2;

  @NonNull
  public final TextView dada3;

  @NonNull
  public final TextView dada4;

  @NonNull
  public final ConstraintLayout dadesTrack;

  @NonNull
  public final RelativeLayout dadesTram;

  @NonNull
  public final RelativeLayout dayTrack;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final TextView labeldada1;

  @NonNull
  public final TextView labeldada2;

  @NonNull
  public final TextView labeldada3;

  @NonNull
  public final TextView labeldada4;

  /**
   * Like barSkitude, this is an included layout's binding rather than a view.
   */
  @NonNull
  public final LikesBarBinding likes;

  @NonNull
  public final RelativeLayout mapTrack;

  @NonNull
  public final ImageView padlock;

  /**
   * PieChart comes from this library's own charting package, not from the platform widgets.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final ProgressBar progressbarMap;

  /**
   * The five RecyclerView fields share one type, so the same positional rule as for dada1 to dada4
   * applies to them.
   */
  @NonNull
  public final RecyclerView recyclerDesglose;

  @NonNull
  public final RecyclerView recyclerOtrosDatos;

  @NonNull
  public final RecyclerView recyclerPhotos;

  @NonNull
  public final RecyclerView recyclerPistaMasEsquiada;

  @NonNull
  public final RecyclerView recyclerTrams;

  @NonNull
  public final RelativeLayout relativeDesglose;

  @NonNull
  public final RelativeLayout relativeOtrosDatos;

  @NonNull
  public final RelativeLayout relativeSlopesDetail;

  @NonNull
  public final TextView resortTrack;

  @NonNull
  public final ScrollView scrollTrackDetail;

  /**
   * separator, separator2, separatorLikes and viewToGetUuid are typed as plain View, so callers
   * get only the base View API from them.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separatorLikes;

  @NonNull
  public final TextView summaryloadMore2;

  @NonNull
  public final TextView summaryloadMoreTram;

  @NonNull
  public final Button testButtonOpenTrackDetailMap;

  @NonNull
  public final TextView textDayOfYearTrack;

  @NonNull
  public final TextView textPercentTime;

  @NonNull
  public final TextView titleDesglose;

  @NonNull
  public final TextView titleDesgloseDistance;

  @NonNull
  public final TextView titleOtrosDatos;

  @NonNull
  public final TextView titlePistasMasEsquiada;

  @NonNull
  public final TextView titleSlopesDetail;

  @NonNull
  public final TextView titleTram;

  @NonNull
  public final RelativeLayout trackDetailData;

  @NonNull
  public final CoordinatorLayout trackDetailLayout;

  @NonNull
  public final TextView username;

  @NonNull
  public final View viewToGetUuid;

  /**
   * Takes every view and included binding in the same order as the field declarations. A subclass
   * must pass them in exactly this order. Many parameters share a type, so swapping two of them
   * compiles but wires the wrong view into a field.
   */
  protected TrackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SummaryTrackDetailBinding ConstraintDadesDesglose,
      SummaryTrackDetailBinding ConstraintDadesSlopesDetail,
      ImageView avatarImage,
      BarSkitudeBinding barSkitude,
      Barrier barrierHoritzontal,
      MaterialButton btnLoadMore2,
      MaterialButton btnLoadMore3,
      CardView cardViewBaixades,
      CardGraphTrackDetailBinding cardViewElevation,
      CardView cardViewOtrosDatos,
      CardView cardViewPhotos,
      CardView cardViewSlopesDetail,
      CardView cardViewTram,
      CardGraphTrackDetailBinding cardViewVelocity,
      ConstraintLayout constLikes,
      LinearLayout containerMap,
      RelativeLayout contentFrame,
      TextView dada1,
      TextView dada2,
      TextView dada3,
      TextView dada4,
      ConstraintLayout dadesTrack,
      RelativeLayout dadesTram,
      RelativeLayout dayTrack,
      Guideline guideline,
      ImageView imageType,
      ScrollingPagerIndicator indicator,
      TextView labeldada1,
      TextView labeldada2,
      TextView labeldada3,
      TextView labeldada4,
      LikesBarBinding likes,
      RelativeLayout mapTrack,
      ImageView padlock,
      PieChart pieChart,
      ProgressBar progressbarMap,
      RecyclerView recyclerDesglose,
      RecyclerView recyclerOtrosDatos,
      RecyclerView recyclerPhotos,
      RecyclerView recyclerPistaMasEsquiada,
      RecyclerView recyclerTrams,
      RelativeLayout relativeDesglose,
      RelativeLayout relativeOtrosDatos,
      RelativeLayout relativeSlopesDetail,
      TextView resortTrack,
      ScrollView scrollTrackDetail,
      View separator,
      View separator2,
      View separatorLikes,
      TextView summaryloadMore2,
      TextView summaryloadMoreTram,
      Button testButtonOpenTrackDetailMap,
      TextView textDayOfYearTrack,
      TextView textPercentTime,
      TextView titleDesglose,
      TextView titleDesgloseDistance,
      TextView titleOtrosDatos,
      TextView titlePistasMasEsquiada,
      TextView titleSlopesDetail,
      TextView titleTram,
      RelativeLayout trackDetailData,
      CoordinatorLayout trackDetailLayout,
      TextView username,
      View viewToGetUuid) {
    // ViewDataBinding keeps the component, root and local field count. Java requires this call to
    // run before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final and assigned exactly once here. Adding a view therefore needs a field,
    // a parameter and an assignment together.
    this.ConstraintDadesDesglose = ConstraintDadesDesglose;
    this.ConstraintDadesSlopesDetail = ConstraintDadesSlopesDetail;
    this.avatarImage = avatarImage;
    this.barSkitude = barSkitude;
    this.barrierHoritzontal = barrierHoritzontal;
    this.btnLoadMore2 = btnLoadMore2;
    this.btnLoadMore3 = btnLoadMore3;
    this.cardViewBaixades = cardViewBaixades;
    this.cardViewElevation = cardViewElevation;
    this.cardViewOtrosDatos = cardViewOtrosDatos;
    this.cardViewPhotos = cardViewPhotos;
    this.cardViewSlopesDetail = cardViewSlopesDetail;
    this.cardViewTram = cardViewTram;
    this.cardViewVelocity = cardViewVelocity;
    this.constLikes = constLikes;
    this.containerMap = containerMap;
    this.contentFrame = contentFrame;
    this.dada1 = dada1;
    this.dada2 = dada2;
    this.dada3 = dada3;
    this.dada4 = dada4;
    this.dadesTrack = dadesTrack;
    this.dadesTram = dadesTram;
    this.dayTrack = dayTrack;
    this.guideline = guideline;
    this.imageType = imageType;
    this.indicator = indicator;
    this.labeldada1 = labeldada1;
    this.labeldada2 = labeldada2;
    this.labeldada3 = labeldada3;
    this.labeldada4 = labeldada4;
    this.likes = likes;
    this.mapTrack = mapTrack;
    this.padlock = padlock;
    this.pieChart = pieChart;
    this.progressbarMap = progressbarMap;
    this.recyclerDesglose = recyclerDesglose;
    this.recyclerOtrosDatos = recyclerOtrosDatos;
    this.recyclerPhotos = recyclerPhotos;
    this.recyclerPistaMasEsquiada = recyclerPistaMasEsquiada;
    this.recyclerTrams = recyclerTrams;
    this.relativeDesglose = relativeDesglose;
    this.relativeOtrosDatos = relativeOtrosDatos;
    this.relativeSlopesDetail = relativeSlopesDetail;
    this.resortTrack = resortTrack;
    this.scrollTrackDetail = scrollTrackDetail;
    this.separator = separator;
    this.separator2 = separator2;
    this.separatorLikes = separatorLikes;
    this.summaryloadMore2 = summaryloadMore2;
    this.summaryloadMoreTram = summaryloadMoreTram;
    this.testButtonOpenTrackDetailMap = testButtonOpenTrackDetailMap;
    this.textDayOfYearTrack = textDayOfYearTrack;
    this.textPercentTime = textPercentTime;
    this.titleDesglose = titleDesglose;
    this.titleDesgloseDistance = titleDesgloseDistance;
    this.titleOtrosDatos = titleOtrosDatos;
    this.titlePistasMasEsquiada = titlePistasMasEsquiada;
    this.titleSlopesDetail = titleSlopesDetail;
    this.titleTram = titleTram;
    this.trackDetailData = trackDetailData;
    this.trackDetailLayout = trackDetailLayout;
    this.username = username;
    this.viewToGetUuid = viewToGetUuid;
  }

  /**
   * Inflates track_detail through inflateInternal with the default component. If attachToRoot is
   * true the tree is added to root. Otherwise root only supplies layout parameters for the
   * returned root view.
   */
  @NonNull
  public static TrackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TrackDetailBinding>inflateInternal(inflater, R.layout.track_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes have no parent to be resolved against, and
    // the caller attaches the view.
    return inflate(inflater, null, false);
  }

  public static TrackDetailBinding bind(@NonNull View view) {
    // The cast holds only if the binding produced for R.layout.track_detail is a
    // TrackDetailBinding subclass, so view should be the root of a track_detail tree.
    return (TrackDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.track_detail);
  }
}
