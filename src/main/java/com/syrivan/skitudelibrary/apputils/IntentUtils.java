package com.syrivan.skitudelibrary.apputils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.syrivan.skitudelibrary.hypertrack.hyperlog.HyperLog;

/**
 * Starts the screens: the app's own (explicit) and other apps' (implicit, skipped when no app
 * answers it).
 */
public class IntentUtils {
    private final Context context;

    public IntentUtils(Context context) {
        this.context = context;
    }

    public void startExplicitIntent(Intent intent) {
        context.startActivity(intent);
    }

    public void startImplicitIntent(Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            HyperLog.e("IntentUtils", e.getMessage());
        }
    }
}
