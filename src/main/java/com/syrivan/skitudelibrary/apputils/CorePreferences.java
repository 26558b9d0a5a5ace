package com.syrivan.skitudelibrary.apputils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app's stored preferences (SharedPreferences), as static getters and setters.
 */
public class CorePreferences {

    // REST client (issue 9): the user token, the installation uuid and the unit system for the API
    public interface UserTokenListener {
        void onComplete(String userToken);
    }

    /** Hands the logged-in user's token to the listener ("" when nobody is logged in). */
    public static void getUserTokenForApi(Context context, UserTokenListener listener) {
        listener.onComplete(PreferenceManager.getDefaultSharedPreferences(context).getString("user_token", ""));
    }

    /** Hands the user's current token to the listener, or null when nobody is logged in. */
    public static void getUserTokenForApiRefreshing(Context context, UserTokenListener listener) {
        String userToken = PreferenceManager.getDefaultSharedPreferences(context).getString("user_token", "");
        listener.onComplete(userToken.isEmpty() ? null : userToken);
    }

    public static String getInstallationUuid(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("installation_uuid", "");
    }

    public static String getUnitSystem(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("unit_system", "metric");
    }

    // databases (issue 4)
    public static boolean isDbDownloadedOneTime(android.content.Context context) {
        return androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean("db_downloaded_one_time", false);
    }

    public static void setDbDownloadedOneTime(android.content.Context context, boolean value) {
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("db_downloaded_one_time", value).apply();
    }
}
