/*
 * Shows a full-screen loading spinner in the accent colour while the Home configuration is
 * requested again, then opens the main activity after a fixed four-second delay. A resetResort
 * extra clears the remembered resort first. The Home configuration request runs alongside the
 * timer, so navigation does not wait for it to finish.
 */
package com.syrivan.skitudelibrary;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.syrivan.skitudelibrary.appcolors.AppColors;
import com.syrivan.skitudelibrary.apputils.CorePreferences;
import com.syrivan.skitudelibrary.apputils.IntentUtils;
import com.syrivan.skitudelibrary.apputils.Utils;
import com.syrivan.skitudelibrary.database.FirestoreDb;

/**
 * Full-screen transition screen shown while the Home configuration is reloaded,
 * before going back to the main activity.
 */
public class ChangeModeActivity extends SkitudeActivity {

    /**
     * Holds the delayed jump to the main activity so that onDestroy can cancel it.
     */
    private final Handler changeModeHandler = new Handler();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The no-title feature and the fullscreen flag are set before super.onCreate and
        // setContentView, because requestWindowFeature must be called before any content is added
        // to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // The layout is looked up by the name "change_mode" at runtime through res, instead of by
        // a compiled R.layout reference.
        int resourceID = res.getIdentifier("change_mode", "layout", getPackageName());
        setContentView(resourceID);
        ProgressBar progress_loading_geojson =  findViewById(R.id.progressbar_changemode);

        Drawable spinnerDrawable = progress_loading_geojson.getIndeterminateDrawable();
        // The indeterminate drawable can be null. SRC_IN paints only the spinner's own pixels with
        // the accent colour.
        if (spinnerDrawable != null) {
            spinnerDrawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(AppColors.getInstance(ChangeModeActivity.this).getAccent_color(),
                    BlendModeCompat.SRC_IN));
        }


        Bundle extras = getIntent().getExtras();
        // When the caller passes resetResort=true, the resort stack, the stored resort name and
        // the launcher id (set to 0) are cleared before the configuration is reloaded.
        if (extras != null && extras.getBoolean("resetResort")) {
            Globalvariables.emptyResortStack();
            CorePreferences.setResortName(ChangeModeActivity.this, "");
            CorePreferences.setIdLauncher(ChangeModeActivity.this, 0);
        }

        FirestoreDb.Companion.getInstance().getHomeConfiguration(ChangeModeActivity.this);
        this.getWindow().setStatusBarColor(AppColors.getInstance(ChangeModeActivity.this).getDark_primary_color());

        // The activity moves on after 4000 ms whether or not the Home configuration has arrived.
        // It starts the main activity, finishes itself, and then overrides the transition with a
        // fade.
        changeModeHandler.postDelayed(() -> {
            Intent i = Utils.goToMainActivity(this);

            new IntentUtils(this).startExplicitIntent(i);

            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }, 4000);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable, so an activity destroyed before the four
        // seconds pass never launches the main activity.
        changeModeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
