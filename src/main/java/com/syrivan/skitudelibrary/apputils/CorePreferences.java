package com.syrivan.skitudelibrary.apputils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored preferences (SharedPreferences), as static getters and setters.
 */
public class CorePreferences {
    private static final String PREFERENCES_NAME = "CorePreferences";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    // REST client (issue 9): the user token, the installation uuid and the unit system for the API
    public interface UserTokenListener {
        void onComplete(String userToken);
    }

    /** Hands the logged-in user's token to the listener ("" when nobody is logged in). */
    public static void getUserTokenForApi(Context context, UserTokenListener listener) {
        listener.onComplete(getPreferences(context).getString("user_token", ""));
    }

    /** Hands the user's current token to the listener, or null when nobody is logged in. */
    public static void getUserTokenForApiRefreshing(Context context, UserTokenListener listener) {
        String userToken = getPreferences(context).getString("user_token", "");
        listener.onComplete(userToken.isEmpty() ? null : userToken);
    }

    public static String getInstallationUuid(Context context) {
        return getPreferences(context).getString("installation_uuid", "");
    }

    public static String getUnitSystem(Context context) {
        return getPreferences(context).getString("unit_system", "metric");
    }

    // databases (issue 4)
    public static boolean isDbDownloadedOneTime(Context context) {
        return getPreferences(context).getBoolean("db_downloaded_one_time", false);
    }

    public static void setDbDownloadedOneTime(Context context, boolean value) {
        getPreferences(context).edit().putBoolean("db_downloaded_one_time", value).apply();
    }

    // Firestore configurator and dynamic resources (issue 5)
    private static final String SEASON_MODE = "season_mode";

    /** A stored value of the default's type (String, Boolean, Integer, Long or Float). */
    public static Object getGenericKey(Context context, String key, Object defaultValue) {
        SharedPreferences preferences = getPreferences(context);
        if (defaultValue instanceof Boolean) return preferences.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Integer) return preferences.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Long) return preferences.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return preferences.getFloat(key, (Float) defaultValue);
        return preferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void setGenericKey(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
        editor.apply();
    }

    /** "winter" or "summer": the season the user runs the app in. */
    public static String getSeasonMode(Context context, String defaultValue) {
        return getPreferences(context).getString(SEASON_MODE, defaultValue);
    }

    public static boolean isSummer(Context context) {
        return "summer".equals(getSeasonMode(context, "winter"));
    }

    // e-tickets (issue 12): the downloaded tickets, as a JSON list
    public static void setEtickets(Context context, java.util.List<?> etickets) {
        getPreferences(context).edit().putString("etickets", new com.google.gson.Gson().toJson(etickets)).apply();
    }

    /** The stored tickets' JSON list, or null when none were stored. */
    public static String getEtickets(Context context) {
        return getPreferences(context).getString("etickets", null);
    }
}
