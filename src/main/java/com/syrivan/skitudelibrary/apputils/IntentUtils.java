package com.syrivan.skitudelibrary.apputils;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the app's screens from a context.
 */
public class IntentUtils {
    private final Context context;

    public IntentUtils(Context context) {
        this.context = context;
    }

    /** Starts the screen the intent names by class. */
    public void startExplicitIntent(Intent intent) {
        context.startActivity(intent);
    }
}
