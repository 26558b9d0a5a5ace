package com.syrivan.skitudelibrary.apputils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.syrivan.skitudelibrary.webviews.WebviewGeneralActivity;

import org.json.JSONObject;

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
    // app DB and menu items (issues 4, 7)
    public static void ilog(String tag, String message) {
        Log.i(tag, message);
    }

    /** Metres between two points. */
    public static float distanceBetween(double lat1, double lon1, double lat2, double lon2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        return results[0];
    }

    /** The string resource of that name, 0 when there is none. */
    public static int getStringIdByName(String name, Context context) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    /** A track type's icon: the drawable named after the type, 0 when there is none. */
    public static int getTrackTypeIcon(String type, Resources resources, String packageName) {
        return resources.getIdentifier(type, "drawable", packageName);
    }

    /** A track type's name in the app's language: the string named after the type, else the type. */
    public static String getTrackTypeTranslated(String type, Resources resources, String packageName) {
        int id = resources.getIdentifier(type, "string", packageName);
        return id == 0 ? type : resources.getString(id);
    }

    /** The address a menu item's configuration names ("url", else "value"); "" when none. */
    public static String getUrlWebView(String configuration, Context context) {
        try {
            JSONObject json = new JSONObject(configuration);
            return json.has("url") ? json.getString("url") : json.optString("value", "");
        } catch (Exception e) {
            return "";
        }
    }

    public static void openWebWiewInApp(String url, String title, String screenName, Activity activity) {
        if (activity == null) return;
        Intent intent = new Intent(activity, WebviewGeneralActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("screenName", screenName);
        intent.putExtra("openInAppFirstTime", true);
        new IntentUtils(activity).startExplicitIntent(intent);
    }
}
