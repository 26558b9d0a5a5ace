package com.syrivan.skitudelibrary.apputils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored preferences (SharedPreferences), as static getters and setters.
 */
public class CorePreferences {
    /**
     * Every key below shares this one file; renaming it loses all stored values.
     */
    private static final String PREFERENCES_NAME = "CorePreferences";

    private static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE: only this app can read and write the file.
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    // REST client: the user token, the installation uuid and the unit system for the API
    public interface UserTokenListener {
        void onComplete(String userToken);
    }

    /** Hands the logged-in user's token to the listener ("" when nobody is logged in). */
    public static void getUserTokenForApi(Context context, UserTokenListener listener) {
        // The stored token goes to the listener unchanged and at once, on the caller's thread.
        listener.onComplete(getPreferences(context).getString("user_token", ""));
    }

    /** Hands the user's current token to the listener, or null when nobody is logged in. */
    public static void getUserTokenForApiRefreshing(Context context, UserTokenListener listener) {
        // The listener runs at once on the caller's thread, so anything it throws reaches the
        // caller's try/catch.
        String userToken = getPreferences(context).getString("user_token", "");
        // An empty stored token becomes null, so callers can pass it on as an absent token.
        listener.onComplete(userToken.isEmpty() ? null : userToken);
    }

    public static String getInstallationUuid(Context context) {
        // Empty until setInstallationUuid stores one; nothing in this class creates it.
        return getPreferences(context).getString("installation_uuid", "");
    }

    public static String getUnitSystem(Context context) {
        // "metric" is used when no unit system is stored.
        return getUnitSystem(context, "metric");
    }

    // databases
    public static boolean isDbDownloadedOneTime(Context context) {
        return getPreferences(context).getBoolean("db_downloaded_one_time", false);
    }

    public static void setDbDownloadedOneTime(Context context, boolean value) {
        getPreferences(context).edit().putBoolean("db_downloaded_one_time", value).apply();
    }

    // Firestore configurator and dynamic resources
    private static final String SEASON_MODE = "season_mode";

    /** A stored value of the default's type (String, Boolean, Integer, Long or Float). */
    public static Object getGenericKey(Context context, String key, Object defaultValue) {
        // The default's type picks the getter; a key stored as another type makes that getter
        // throw ClassCastException.
        SharedPreferences preferences = getPreferences(context);
        if (defaultValue instanceof Boolean) return preferences.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Integer) return preferences.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Long) return preferences.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return preferences.getFloat(key, (Float) defaultValue);
        // Any other default, such as a Double, reads the key as a String via toString(), and a
        // null default reads it as a String too.
        return preferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void setGenericKey(Context context, String key, Object value) {
        // Mirrors getGenericKey's types: a Double is stored as its text, so reading it back gives
        // a String, for example "1.5".
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
        // apply writes to disk in the background; reads see the new value at once.
        editor.apply();
    }

    /** "winter" or "summer": the season the user runs the app in. */
    public static String getSeasonMode(Context context, String defaultValue) {
        // SEASON_MODE holds the user's choice; the app DB's proposal is kept under
        // "db_season_mode", a separate key.
        return getPreferences(context).getString(SEASON_MODE, defaultValue);
    }

    public static void setSeasonMode(Context context, String value) {
        getPreferences(context).edit().putString(SEASON_MODE, value).apply();
    }

    public static boolean isSummer(Context context) {
        // Anything other than exactly "summer", including no stored value, means winter.
        return "summer".equals(getSeasonMode(context, "winter"));
    }

    // app DB: the app DB's state and the values DBManagerAppData reads from its metadata
    public static boolean isAppDbFilled(Context context) {
        return getPreferences(context).getBoolean("app_db_filled", false);
    }

    public static void setAppDbFilled(Context context) {
        // Only ever set to true; nothing in this class clears it.
        getPreferences(context).edit().putBoolean("app_db_filled", true).apply();
    }

    public static boolean isAppDbDownloadedOneTime(Context context) {
        return getPreferences(context).getBoolean("app_db_downloaded_one_time", false);
    }

    public static void setAppDbDownloadedOneTime(Context context, boolean value) {
        getPreferences(context).edit().putBoolean("app_db_downloaded_one_time", value).apply();
    }

    public static String getLastAppDbVersion(Context context) {
        return getPreferences(context).getString("last_app_db_version", "");
    }

    public static void setLastAppDbVersion(Context context, String value) {
        getPreferences(context).edit().putString("last_app_db_version", value).apply();
    }

    public static int getOpenCount(Context context, int defaultValue) {
        return getPreferences(context).getInt("open_count", defaultValue);
    }

    public static boolean isWinter(Context context) {
        // The exact complement of isSummer, so an unknown stored season counts as winter.
        return !isSummer(context);
    }

    // tracker: the user, the state of the running track and the last activity type
    public static String getUsername(Context context) {
        return getPreferences(context).getString("username", "");
    }

    /** Whether the last track was finished; [defaultValue] when no track was ever started. */
    public static boolean isTrackFinished(Context context, boolean defaultValue) {
        return getPreferences(context).getBoolean("track_finished", defaultValue);
    }

    public static void setTrackFinished(Context context, boolean finished) {
        getPreferences(context).edit().putBoolean("track_finished", finished).apply();
    }

    public static boolean isTrackerPaused(Context context) {
        return getPreferences(context).getBoolean("tracker_paused", false);
    }

    public static void setTrackerPaused(Context context, boolean paused) {
        getPreferences(context).edit().putBoolean("tracker_paused", paused).apply();
    }

    /** The type of the user's last track ("" when none). */
    public static String getUserLastActivity(Context context) {
        return getPreferences(context).getString("user_last_activity", "");
    }

    // app DB: values DBManagerAppData stores from the app DB's metadata
    public static void setCheckSeason(Context context, boolean value) {
        getPreferences(context).edit().putBoolean("check_season", value).apply();
    }

    public static boolean getCheckSeason(Context context) {
        return getPreferences(context).getBoolean("check_season", false);
    }

    /** The season the app DB proposes ("season_mode" in its metadata); the user's choice is SEASON_MODE. */
    public static void setDbSeasonMode(Context context, String value) {
        getPreferences(context).edit().putString("db_season_mode", value).apply();
    }

    public static String getDbSeasonMode(Context context, String defaultValue) {
        return getPreferences(context).getString("db_season_mode", defaultValue);
    }

    public static void setUnitSystem(Context context, String value) {
        getPreferences(context).edit().putString("unit_system", value).apply();
    }

    public static boolean isReferenceChangedByUser(Context context, boolean defaultValue) {
        return getPreferences(context).getBoolean("reference_changed_by_user", defaultValue);
    }

    public static String getTemperatureUnitSystem(Context context, String defaultValue) {
        return getPreferences(context).getString("temperature_unit_system", defaultValue);
    }

    public static void setTemperatureUnitSystem(Context context, String value) {
        getPreferences(context).edit().putString("temperature_unit_system", value).apply();
    }

    public static boolean isTemperatureChangedByUser(Context context, boolean defaultValue) {
        return getPreferences(context).getBoolean("temperature_changed_by_user", defaultValue);
    }

    public static String getUsageConditionsAppId(Context context, String defaultValue) {
        return getPreferences(context).getString("usage_conditions_app_id", defaultValue);
    }

    public static void setUsageConditionsAppId(Context context, String value) {
        getPreferences(context).edit().putString("usage_conditions_app_id", value).apply();
    }

    public static String getUsageConditionsSkitudeId(Context context) {
        return getPreferences(context).getString("usage_conditions_skitude_id", "");
    }

    public static void setUsageConditionsSkitudeUrl(Context context, String value) {
        getPreferences(context).edit().putString("usage_conditions_skitude_url", value).apply();
    }

    public static void setUsageConditionsAppUrl(Context context, String value) {
        getPreferences(context).edit().putString("usage_conditions_app_url", value).apply();
    }

    public static void setDefaultSlopesDifficulty(Context context, String value) {
        getPreferences(context).edit().putString("default_slopes_difficulty", value).apply();
    }

    public static void setCurrentVersionAndroid(Context context, String value) {
        getPreferences(context).edit().putString("current_version_android", value).apply();
    }

    public static void setMinVersionAndroid(Context context, String value) {
        getPreferences(context).edit().putString("min_version_android", value).apply();
    }

    public static void setUrlScheme(Context context, String value) {
        getPreferences(context).edit().putString("url_scheme", value).apply();
    }

    public static void setUuidCertificados(Context context, String value) {
        getPreferences(context).edit().putString("uuid_certificados", value).apply();
    }

    public static void setIdCertificados(Context context, String value) {
        getPreferences(context).edit().putString("id_certificados", value).apply();
    }

    public static void setLinkGooglePlay(Context context, String value) {
        getPreferences(context).edit().putString("link_google_play", value).apply();
    }

    public static void setResortName(Context context, String value) {
        getPreferences(context).edit().putString("resort_name", value).apply();
    }

    public static void setRememberSelectedResort(Context context, int value) {
        // Kept as an int so that mustRememberSelectedResort can compare it with 1.
        getPreferences(context).edit().putInt("remember_selected_resort", value).apply();
    }

    public static void setIdLauncher(Context context, int idResort) {
        getPreferences(context).edit().putInt("id_launcher", idResort).apply();
    }

    // e-tickets: the downloaded tickets, as a JSON list
    public static void setEtickets(Context context, java.util.List<?> etickets) {
        // Gson writes the list as JSON without the element types, so reading it back needs the
        // element type.
        getPreferences(context).edit().putString("etickets", new com.google.gson.Gson().toJson(etickets)).apply();
    }

    /** The stored tickets' JSON list, or null when none were stored. */
    public static String getEtickets(Context context) {
        return getPreferences(context).getString("etickets", null);
    }

    // home menu: the unit system with the caller's default
    public static String getUnitSystem(Context context, String defaultValue) {
        return getPreferences(context).getString("unit_system", defaultValue);
    }

    // start: what the application and the splash read and keep
    public interface BooleanListener {
        void onComplete(boolean value);
    }

    /** Whether a user is logged in (a user token is kept). */
    public static void islogged(Context context, BooleanListener listener) {
        // The same test as getUserTokenForApiRefreshing: an empty token means logged out. The
        // answer comes at once, on the caller's thread.
        listener.onComplete(!getPreferences(context).getString("user_token", "").isEmpty());
    }

    /** Set when the app wants its welcome screen shown at the next start; no start sets it. */
    public static boolean getFirstTimeRun(Context context) {
        return getPreferences(context).getBoolean("first_time_run", false);
    }

    /** The app DB's remember_selected_resort: 1 keeps the last resort from one start to the next. */
    public static boolean mustRememberSelectedResort(Context context) {
        // Any other stored value, or none at all, means the resort is not remembered.
        return getPreferences(context).getInt("remember_selected_resort", 0) == 1;
    }

    public static void setLokaliseBundleId(Context context, long bundleId) {
        getPreferences(context).edit().putLong("lokalise_bundle_id", bundleId).apply();
    }

    public static void setOpenCount(Context context, int openCount) {
        getPreferences(context).edit().putInt("open_count", openCount).apply();
    }

    public static void setInstallationUuid(Context context, String uuid) {
        getPreferences(context).edit().putString("installation_uuid", uuid).apply();
    }

    public static String getUserUuid(Context context, String defaultValue) {
        return getPreferences(context).getString("user_uuid", defaultValue);
    }

    public static void setUserUuid(Context context, String uuid) {
        getPreferences(context).edit().putString("user_uuid", uuid).apply();
    }

    public static void setUsername(Context context, String username) {
        getPreferences(context).edit().putString("username", username).apply();
    }

    /** The push registration id of this device ("" until push gives one). */
    public static String getRegistrationId(Context context) {
        return getPreferences(context).getString("registration_id", "");
    }

    public static boolean getAllowGeofences(Context context) {
        // Geofences stay off until something stores true.
        return getPreferences(context).getBoolean("allow_geofences", false);
    }

    // permission dialogs: the notification prompt is offered until it has been built once
    public static boolean getAskPushPermission(Context context) {
        // True by default, so a fresh install asks; storing false stops the prompt.
        return getPreferences(context).getBoolean("ask_push_permission", true);
    }

    public static void setAskPushPermission(Context context, boolean value) {
        getPreferences(context).edit().putBoolean("ask_push_permission", value).apply();
    }

    // about-data screen: the texts bundle the start stored, and the resort DB's ETag
    public static Long getLokaliseBundleId(Context context) {
        // 0 when no bundle id is stored; the primitive is boxed, so this is never null.
        return getPreferences(context).getLong("lokalise_bundle_id", 0);
    }

    public static String getEtagResort(Context context) {
        // Empty when no ETag is stored.
        return getPreferences(context).getString("etag_resort", "");
    }
}
