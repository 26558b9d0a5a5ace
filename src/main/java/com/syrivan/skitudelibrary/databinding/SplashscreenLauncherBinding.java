/*
 * Holds typed references to the splashscreen_launcher layout: its root RelativeLayout, a branding
 * image, an icon, a progress bar and a top image. inflate inflates the layout without attaching
 * it, optionally adds it to the parent, and then hands it to bind, which looks up each child by id
 * and throws if any of them is missing.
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

public final class SplashscreenLauncherBinding implements ViewBinding {

  /**
   * The same object as rootView, because bind passes the root view for both arguments.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final ImageView brandingImage;

  @NonNull
  public final ImageView icon;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView splashTop;

  private SplashscreenLauncherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull ImageView brandingImage,
      @NonNull ImageView icon, @NonNull ProgressBar progressBar, @NonNull ImageView splashTop) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.brandingImage = brandingImage;
    this.icon = icon;
    this.progressBar = progressBar;
    this.splashTop = splashTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashscreenLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashscreenLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself; addView then attaches it
    // only on request, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.splashscreen_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashscreenLauncherBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order (brandingImage, icon, progress_bar, splash_top). The first
    // one that returns null breaks out with id set to it, so the exception names only the first
    // missing view.
    missingId: {
      // Throws ClassCastException if the view given is not a RelativeLayout.
      RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

      id = R.id.brandingImage;
      ImageView brandingImage = ViewBindings.findChildViewById(rootView, id);
      if (brandingImage == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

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

      // Reached only when all four children were found, so every @NonNull field gets a real view.
      return new SplashscreenLauncherBinding((RelativeLayout) rootView, RelativeLayout1,
          brandingImage, icon, progressBar, splashTop);
    }
    // Turns the saved numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
