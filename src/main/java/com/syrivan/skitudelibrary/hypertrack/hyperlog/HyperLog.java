package com.syrivan.skitudelibrary.hypertrack.hyperlog;

/**
 * The app's logger.
 */
public class HyperLog {

    // databases (issue 4)
    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, String.valueOf(message));
    }
}
