package com.syrivan.skitudelibrary.apputils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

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

    // Dynamic resources (issue 5)
    public static boolean isInternetActive(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
