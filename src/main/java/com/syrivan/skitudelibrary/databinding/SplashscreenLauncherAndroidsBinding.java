/*
 * Holds typed references to the splashscreen_launcher_androids layout: its root RelativeLayout, a
 * progress bar and a top image, which bind finds by id and checks before building the binding.
 */
package com.syrivan.skitudelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrivan.skitudelibrary.R;

public final class SplashscreenLauncherAndroidsBinding implements ViewBinding {

  /**
   * Points to the same object as rootView, because bind passes the root view for both arguments.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView splashTop;

  private SplashscreenLauncherAndroidsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull ProgressBar progressBar,
      @NonNull ImageView splashTop) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.progressBar = progressBar;
    this.splashTop = splashTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashscreenLauncherAndroidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashscreenLauncherAndroidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the layout root (not parent) comes back while parent
    // still supplies layout params; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.splashscreen_launcher_androids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashscreenLauncherAndroidsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. For example, if progress_bar is missing, splash_top is never searched for and the
    // error names progress_bar.
    missingId: {
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.splash_top;
      ImageView splashTop = ViewBindings.findChildViewById(rootView, id);
      if (splashTop == null) {
        break missingId;
      }

      return new SplashscreenLauncherAndroidsBinding((RelativeLayout) rootView, RelativeLayout1,
          progressBar, splashTop);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
