package com.syrivan.skitudelibrary.apputils;

/**
 * Static helpers shared by the screens: language, resources, network, distances.
 */
public class Utils {

    // databases (issue 4)
    public interface FinishListener {
        void onFinish();
    }

    /** The device language, e.g. "fr". */
    public static String getLang(android.content.Context context) {
        return java.util.Locale.getDefault().getLanguage();
    }
}
