package com.syrivan.skitudelibrary.hypertrack.hyperlog;

import android.util.Log;

/**
 * The app's logger.
 */
public class HyperLog {
    // Firestore configurator (issue 5)
    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
