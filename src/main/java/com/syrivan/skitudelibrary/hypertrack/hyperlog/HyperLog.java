package com.syrivan.skitudelibrary.hypertrack.hyperlog;

import android.util.Log;

/**
 * The app's logger.
 */
public class HyperLog {

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    // e-tickets (issue 12)
    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
