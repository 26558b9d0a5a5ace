package com.syrivan.skitudelibrary;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens.
 */
public class SkitudeActivity extends AppCompatActivity {

    /** The activity's resources, set in onCreate. */
    protected Resources res;

    /** Set by a screen when its orientation changes, before the change is handled. */
    protected boolean orientationChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        res = getResources();
    }
}
