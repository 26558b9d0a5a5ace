package com.syrivan.skitudelibrary.apputils;

/**
 * The app's stored preferences (SharedPreferences), as static getters and setters.
 */
public class CorePreferences {

    // databases (issue 4)
    public static boolean isDbDownloadedOneTime(android.content.Context context) {
        return androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean("db_downloaded_one_time", false);
    }

    public static void setDbDownloadedOneTime(android.content.Context context, boolean value) {
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("db_downloaded_one_time", value).apply();
    }
}
