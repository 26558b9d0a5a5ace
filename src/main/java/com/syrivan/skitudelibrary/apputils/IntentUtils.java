package com.syrivan.skitudelibrary.apputils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the app's screens (explicit intents) and other apps' (implicit intents) from any context.
 */
public class IntentUtils {
    private final Context context;

    public IntentUtils(Context context) {
        this.context = context;
    }

    public void startExplicitIntent(Intent intent) {
        // Starting an activity from an application, service or receiver context needs a new task,
        // or startActivity throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Throws ActivityNotFoundException when no app handles the intent. */
    public void startImplicitIntent(Intent intent) {
        startExplicitIntent(intent);
    }
}
