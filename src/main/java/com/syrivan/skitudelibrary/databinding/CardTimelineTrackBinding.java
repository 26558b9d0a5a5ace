/*
 * Holds typed references to the views captured from the card_timeline_track layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory ends in a ViewDataBinding library call that builds the concrete subclass, which
 * passes the views through the protected constructor into the final fields. Most fields come in
 * pairs, one named with a Shimmer suffix, so that a view and its Shimmer-named counterpart can be
 * reached separately. Two fields are nested LikesBarBinding objects rather than views.
 */
package com.syrivan.skitudelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivan.skitudelibrary.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Abstract so that callers hold this type, while the factories return the concrete subclass that
 * carries the binding logic.
 */
public abstract class CardTimelineTrackBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityInfo;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final LinearLayout cardtimelineData;

  @NonNull
  public final LinearLayout cardtimelineDataShimmer;

  @NonNull
  public final ConstraintLayout constLikes;

  @NonNull
  public final ConstraintLayout constLikesShimmer;

  @NonNull
  public final CardView container;

  @NonNull
  public final CardView containerShimmer;

  @NonNull
  public final View dividerLinearAscend;

  @NonNull
  public final View dividerLinearDescend;

  @NonNull
  public final View dividerLinearMeanSpeed;

  @NonNull
  public final View dividerLinearTime;

  @NonNull
  public final ImageView imageViewActivity;

  @NonNull
  public final ImageView imageViewActivityShimmer;

  /**
   * Nested binding for an included likes_bar layout, not a plain view; the views of that bar are
   * reached through this binding.
   */
  @NonNull
  public final LikesBarBinding likes;

  @NonNull
  public final LikesBarBinding likesShimmer;

  @NonNull
  public final LinearLayout linearAscend;

  @NonNull
  public final LinearLayout linearDescend;

  @NonNull
  public final LinearLayout linearDistance;

  @NonNull
  public final LinearLayout linearMeanSpeed;

  @NonNull
  public final RelativeLayout linearTime;

  @NonNull
  public final ImageView privateActivity;

  @NonNull
  public final ImageView privateActivityShimmer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarShimmer;

  @NonNull
  public final TextView resortDate;

  @NonNull
  public final TextView resortDateShimmer;

  @NonNull
  public final TextView resortName;

  @NonNull
  public final TextView resortNameShimmer;

  @NonNull
  public final View separatorLikes;

  @NonNull
  public final View separatorLikesShimmer;

  /**
   * A ShimmerFrameLayout held here as a plain view reference; nothing in this class starts or
   * stops its animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView thumbnailShimmer;

  @NonNull
  public final TextView trackClimb;

  @NonNull
  public final TextView trackDistance;

  @NonNull
  public final TextView trackDrop;

  @NonNull
  public final TextView trackMeanSpeed;

  @NonNull
  public final TextView trackTime;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final ConstraintLayout userInfoShimmer;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final ImageView userPhotoShimmer;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView usernameShimmer;

  /**
   * Every argument is stored unchanged. The order must match the casts in the subclass, which
   * passes the views by binding slot, so swapping two parameters of the same type would wire the
   * wrong view without any error.
   */
  protected CardTimelineTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityInfo, RelativeLayout cardView, LinearLayout cardtimelineData,
      LinearLayout cardtimelineDataShimmer, ConstraintLayout constLikes,
      ConstraintLayout constLikesShimmer, CardView container, CardView containerShimmer,
      View dividerLinearAscend, View dividerLinearDescend, View dividerLinearMeanSpeed,
      View dividerLinearTime, ImageView imageViewActivity, ImageView imageViewActivityShimmer,
      LikesBarBinding likes, LikesBarBinding likesShimmer, LinearLayout linearAscend,
      LinearLayout linearDescend, LinearLayout linearDistance, LinearLayout linearMeanSpeed,
      RelativeLayout linearTime, ImageView privateActivity, ImageView privateActivityShimmer,
      ProgressBar progressBar, ProgressBar progressBarShimmer, TextView resortDate,
      TextView resortDateShimmer, TextView resortName, TextView resortNameShimmer,
      View separatorLikes, View separatorLikesShimmer, ShimmerFrameLayout shimmerLayout,
      ImageView thumbnail, ImageView thumbnailShimmer, TextView trackClimb, TextView trackDistance,
      TextView trackDrop, TextView trackMeanSpeed, TextView trackTime, ConstraintLayout userInfo,
      ConstraintLayout userInfoShimmer, ImageView userPhoto, ImageView userPhotoShimmer,
      TextView username, TextView usernameShimmer) {
    // The local field count tells the base class how many observed fields the subclass tracks; the
    // subclass passes 2, one for each nested likes binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityInfo = activityInfo;
    this.cardView = cardView;
    this.cardtimelineData = cardtimelineData;
    this.cardtimelineDataShimmer = cardtimelineDataShimmer;
    this.constLikes = constLikes;
    this.constLikesShimmer = constLikesShimmer;
    this.container = container;
    this.containerShimmer = containerShimmer;
    this.dividerLinearAscend = dividerLinearAscend;
    this.dividerLinearDescend = dividerLinearDescend;
    this.dividerLinearMeanSpeed = dividerLinearMeanSpeed;
    this.dividerLinearTime = dividerLinearTime;
    this.imageViewActivity = imageViewActivity;
    this.imageViewActivityShimmer = imageViewActivityShimmer;
    this.likes = likes;
    this.likesShimmer = likesShimmer;
    this.linearAscend = linearAscend;
    this.linearDescend = linearDescend;
    this.linearDistance = linearDistance;
    this.linearMeanSpeed = linearMeanSpeed;
    this.linearTime = linearTime;
    this.privateActivity = privateActivity;
    this.privateActivityShimmer = privateActivityShimmer;
    this.progressBar = progressBar;
    this.progressBarShimmer = progressBarShimmer;
    this.resortDate = resortDate;
    this.resortDateShimmer = resortDateShimmer;
    this.resortName = resortName;
    this.resortNameShimmer = resortNameShimmer;
    this.separatorLikes = separatorLikes;
    this.separatorLikesShimmer = separatorLikesShimmer;
    this.shimmerLayout = shimmerLayout;
    this.thumbnail = thumbnail;
    this.thumbnailShimmer = thumbnailShimmer;
    this.trackClimb = trackClimb;
    this.trackDistance = trackDistance;
    this.trackDrop = trackDrop;
    this.trackMeanSpeed = trackMeanSpeed;
    this.trackTime = trackTime;
    this.userInfo = userInfo;
    this.userInfoShimmer = userInfoShimmer;
    this.userPhoto = userPhoto;
    this.userPhotoShimmer = userPhotoShimmer;
    this.username = username;
    this.usernameShimmer = usernameShimmer;
  }

  /**
   * Uses the default binding component set through DataBindingUtil.
   */
  @NonNull
  public static CardTimelineTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.card_timeline_track against root; with attachToRoot false, root only
   * supplies layout parameters, as with LayoutInflater.inflate.
   */
  @Deprecated
  @NonNull
  public static CardTimelineTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardTimelineTrackBinding>inflateInternal(inflater, R.layout.card_timeline_track, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static CardTimelineTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardTimelineTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardTimelineTrackBinding>inflateInternal(inflater, R.layout.card_timeline_track, null, false, component);
  }

  /**
   * Wraps an existing view inflated from card_timeline_track instead of inflating a new one.
   */
  public static CardTimelineTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardTimelineTrackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for view, and the result is cast back to
    // this type.
    return (CardTimelineTrackBinding)bind(component, view, R.layout.card_timeline_track);
  }
}
