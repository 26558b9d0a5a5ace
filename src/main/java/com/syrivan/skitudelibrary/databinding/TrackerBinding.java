/*
 * Exposes typed handles to the tracker layout's views and to the nested binding of its included
 * app bar, together with static factories that inflate that layout or attach to an existing view.
 * The abstract class only stores references. A concrete subclass finds each view in the inflated
 * tree and passes them all to the protected constructor in one call. Callers obtain an instance
 * through inflate or bind rather than by construction, and every field is final, so the set of
 * views is fixed once the binding exists.
 */
package com.syrivan.skitudelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivan.skitudelibrary.R;

/**
 * Base binding for tracker: appBarLayout, btnCamerBackground, btnCamera, btnFinish, btnPause, btnReStart, btnStart, btnTypeTrack, coundownLayout, countdownLabel, distanceUnit, distanceValue, gpsIcon, imageTrackType, meanSpeed, meanSpeedUnit, relativeTrackPuased, scrollArrow, textViewCrono, trackingValues, txtBtnPause, txtBtnRestart, txtBtnStop.
 */
public abstract class TrackerBinding extends ViewDataBinding {
  /**
   * Unlike the other fields, this holds a child binding rather than a view, so the app bar's own
   * views are reached through it and its pending updates run along with this binding's.
   */
  @NonNull
  public final AppbarBinding appBarLayout;

  @NonNull
  public final ImageView btnCamerBackground;

  @NonNull
  public final RelativeLayout btnCamera;

  @NonNull
  public final RelativeLayout btnFinish;

  @NonNull
  public final RelativeLayout btnPause;

  @NonNull
  public final RelativeLayout btnReStart;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final RelativeLayout btnTypeTrack;

  @NonNull
  public final RelativeLayout coundownLayout;

  @NonNull
  public final TextView countdownLabel;

  @NonNull
  public final TextView distanceUnit;

  @NonNull
  public final TextView distanceValue;

  @NonNull
  public final ImageView gpsIcon;

  @NonNull
  public final ImageView imageTrackType;

  @NonNull
  public final TextView meanSpeed;

  @NonNull
  public final TextView meanSpeedUnit;

  @NonNull
  public final RelativeLayout relativeTrackPuased;

  @NonNull
  public final ImageView scrollArrow;

  @NonNull
  public final TextView textViewCrono;

  @NonNull
  public final LinearLayout trackingValues;

  @NonNull
  public final TextView txtBtnPause;

  @NonNull
  public final TextView txtBtnRestart;

  @NonNull
  public final TextView txtBtnStop;

  /**
   * Receives every view already resolved, while _localFieldCount tells the superclass how many
   * observable slots to reserve. The argument order must match the field assignments below,
   * because parameters of the same type can be swapped without any compile error.
   */
  protected TrackerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppbarBinding appBarLayout,
      ImageView btnCamerBackground,
      RelativeLayout btnCamera,
      RelativeLayout btnFinish,
      RelativeLayout btnPause,
      RelativeLayout btnReStart,
      Button btnStart,
      RelativeLayout btnTypeTrack,
      RelativeLayout coundownLayout,
      TextView countdownLabel,
      TextView distanceUnit,
      TextView distanceValue,
      ImageView gpsIcon,
      ImageView imageTrackType,
      TextView meanSpeed,
      TextView meanSpeedUnit,
      RelativeLayout relativeTrackPuased,
      ImageView scrollArrow,
      TextView textViewCrono,
      LinearLayout trackingValues,
      TextView txtBtnPause,
      TextView txtBtnRestart,
      TextView txtBtnStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnCamerBackground = btnCamerBackground;
    this.btnCamera = btnCamera;
    this.btnFinish = btnFinish;
    this.btnPause = btnPause;
    this.btnReStart = btnReStart;
    this.btnStart = btnStart;
    this.btnTypeTrack = btnTypeTrack;
    this.coundownLayout = coundownLayout;
    this.countdownLabel = countdownLabel;
    this.distanceUnit = distanceUnit;
    this.distanceValue = distanceValue;
    this.gpsIcon = gpsIcon;
    this.imageTrackType = imageTrackType;
    this.meanSpeed = meanSpeed;
    this.meanSpeedUnit = meanSpeedUnit;
    this.relativeTrackPuased = relativeTrackPuased;
    this.scrollArrow = scrollArrow;
    this.textViewCrono = textViewCrono;
    this.trackingValues = trackingValues;
    this.txtBtnPause = txtBtnPause;
    this.txtBtnRestart = txtBtnRestart;
    this.txtBtnStop = txtBtnStop;
  }

  /**
   * Inflates R.layout.tracker with the default binding component. With attachToRoot true the new
   * tree is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static TrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TrackerBinding>inflateInternal(inflater, R.layout.tracker, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and false give a detached tree with no parent layout parameters, which the
   * caller adds to a hierarchy later.
   */
  @NonNull
  public static TrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from R.layout.tracker, and the cast assumes that layout.
   */
  public static TrackerBinding bind(@NonNull View view) {
    return (TrackerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tracker);
  }
}
