package com.syrivan.skitudelibrary.apputils;

import android.content.Context;

import java.util.Locale;

/**
 * Static helpers shared by the screens: language, resources, network, distances.
 */
public class Utils {

    // REST client (issue 9): the language and locale the API answers in
    public static String getLang(Context context) {
        return Locale.getDefault().getLanguage();
    }

    public static String getLangLocale(Context context) {
        return Locale.getDefault().toString();
    }

    // databases (issue 4)
    public interface FinishListener {
        void onFinish();
    }
}
