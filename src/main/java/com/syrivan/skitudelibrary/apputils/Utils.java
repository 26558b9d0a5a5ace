package com.syrivan.skitudelibrary.apputils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.app.ActivityCompat;

import com.syrivan.skitudelibrary.hypertrack.hyperlog.HyperLog;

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

    // resort content screens (issue 8): resources by name, distances, links and location requests
    public static final int LOCATION_PERMISSION_REQUEST = 1001;

    /** The string resource of that name, or "" when there is none. */
    public static String getStringResourceByName(String name, Context context) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    /** The drawable resource of that name, or 0 when there is none. */
    public static int getDrawableIdByName(String name, Context context) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** Metres between two points. */
    public static double distanceBetween(double latitude1, double longitude1, double latitude2, double longitude2) {
        float[] results = new float[1];
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, results);
        return results[0];
    }

    /** A distance in metres as text, in the user's unit system: "350 m", "1.2 km", "900 ft", "1.5 mi". */
    public static String distanceWork(Context context, double metres) {
        if ("imperial".equals(CorePreferences.getUnitSystem(context))) {
            double feet = metres * 3.28084;
            return feet < 5280 ? String.format(Locale.US, "%d ft", Math.round(feet)) : String.format(Locale.US, "%.1f mi", feet / 5280);
        }
        return metres < 1000 ? String.format(Locale.US, "%d m", Math.round(metres)) : String.format(Locale.US, "%.1f km", metres / 1000);
    }

    public static void openWebWiewInApp(String url, String title, String screen, Activity activity) {
        sendScreenNameToAnalytics(screen, activity, null);
        new IntentUtils(activity).startImplicitIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens a navigation app towards "latitude,longitude". */
    public static void openGoogleNavigator(Context context, String destination) {
        new IntentUtils(context).startImplicitIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + destination)));
    }

    public static void requestLocation(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
    }

    /** Records the screen shown; analytics has no service here, so it goes to the log. */
    public static void sendScreenNameToAnalytics(String screenName, Activity activity, String extra) {
        HyperLog.i("Analytics", "screen " + screenName);
    }
}
