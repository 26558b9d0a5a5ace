package com.syrivan.skitudelibrary.hypertrack.hyperlog;

import android.content.Context;
import android.util.Log;

/**
 * The app's logger.
 */
public class HyperLog {

    public static void e(String tag, String message) {
        // Only messages at or above logLevel reach the system log. A null message is written as
        // "null".
        if (logLevel <= Log.ERROR) Log.e(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        if (logLevel <= Log.INFO) Log.i(tag, String.valueOf(message));
    }

    // start: the application sets the logger up and its level (an android.util.Log priority)
    private static int logLevel = Log.VERBOSE;

    /** The logs go to the system log, which needs no setting up. */
    public static void initialize(Context context) {
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    // e-tickets
    public static void d(String tag, String message) {
        // Debug messages ignore logLevel and are always written.
        Log.d(tag, String.valueOf(message));
    }
}
