package com.syrivan.skitudelibrary.apputils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.syrivan.skitudelibrary.Globalvariables;
import com.syrivan.skitudelibrary.R;
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData;
import com.syrivan.skitudelibrary.webviews.WebviewGeneralActivity;

import com.vdurmont.semver4j.Semver;

import org.json.JSONObject;

import java.util.Locale;

/**
 * Static helpers shared by the screens: language, resources, network, distances.
 */
public class Utils {

    // REST client: the language and locale the API answers in
    public static String getLang(Context context) {
        // Language only, from the device's default locale: "en" for en_GB.
        return Locale.getDefault().getLanguage();
    }

    public static String getLangLocale(Context context) {
        // Same value as getLang, with no region part.
        return getLang(context);
    }

    // databases
    public interface FinishListener {
        void onFinish();
    }

    // Dynamic resources
    public static boolean isInternetActive(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No manager or no active network counts as offline.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    // tracker
    /** True under instrumented (Espresso) tests, which hand the tracker its fixes themselves. */
    public static boolean isRunningTest() {
        try {
            // Looked up by name, so builds without Espresso need no reference to it.
            Class.forName("androidx.test.espresso.Espresso");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    public static boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From Android 8 this lists only the caller's own services, which is enough to check one
        // of the app's own.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matched by class name only.
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** The app's main screen (by name: it lives in the app shell). */
    public static Intent goToMainActivity(Context context) {
        // Named rather than referenced as a class. A missing activity shows only when the intent
        // is started.
        return new Intent().setClassName(context, "com.syrivan.skitudelibrary.MainActivity");
    }

    public static void sendScreenNameToAnalytics(String screenName, Activity activity, String screenClass) {
        Log.d("analytics", "screen " + screenName);
    }

    /** A dialog with the buttons whose text is not empty; a null listener just closes it. */
    public static void showSimpleAlertDialog(Activity activity, String title, String message, String positive, String negative,
                                             String neutral, boolean cancelable, DialogInterface.OnClickListener positiveListener,
                                             DialogInterface.OnClickListener negativeListener, DialogInterface.OnClickListener neutralListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable);
        // An empty text leaves that button out. A null text throws here.
        if (!positive.isEmpty()) builder.setPositiveButton(positive, positiveListener);
        if (!negative.isEmpty()) builder.setNegativeButton(negative, negativeListener);
        if (!neutral.isEmpty()) builder.setNeutralButton(neutral, neutralListener);
        builder.show();
    }

    /** Tells the user that [message] (or, when empty, what they tried) needs them to log in. */
    public static void loginDialog(String message, Activity activity) {
        // A null message throws. An empty one takes the default text. Only an OK button is shown.
        showSimpleAlertDialog(activity, activity.getString(R.string.ALERT_LOGIN_REQUIRED_TITLE),
                message.isEmpty() ? activity.getString(R.string.ALERT_LOGIN_REQUIRED_MESSAGE) : message,
                activity.getString(R.string.LAB_OK), "", "", true, null, null, null);
    }

    // resort content screens: resources by name, distances, links and location requests
    public static final int LOCATION_PERMISSION_REQUEST = 1001;

    /** The string resource of that name, or "" when there is none. */
    public static String getStringResourceByName(String name, Context context) {
        int id = getStringIdByName(name, context);
        // getIdentifier returns 0 for an unknown name.
        return id == 0 ? "" : context.getString(id);
    }

    /** The drawable resource of that name, or 0 when there is none. */
    public static int getDrawableIdByName(String name, Context context) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** A distance in metres as text, in the user's unit system: "350 m", "1.2 km", "900 ft", "1.5 mi". */
    public static String distanceWork(Context context, double metres) {
        if ("imperial".equals(CorePreferences.getUnitSystem(context))) {
            // 3.28084 ft per metre, and miles from 5280 ft. 200 m gives "656 ft"; 2000 m (6561.7
            // ft) gives "1.2 mi".
            double feet = metres * 3.28084;
            return feet < 5280 ? String.format(Locale.US, "%d ft", Math.round(feet)) : String.format(Locale.US, "%.1f mi", feet / 5280);
        }
        // Locale.US keeps the dot: 1500 m gives "1.5 km". The threshold is tested before rounding,
        // so 999.6 m gives "1000 m".
        return metres < 1000 ? String.format(Locale.US, "%d m", Math.round(metres)) : String.format(Locale.US, "%.1f km", metres / 1000);
    }

    /** Opens a navigation app towards "latitude,longitude". */
    public static void openGoogleNavigator(Context context, String destination) {
        // Throws ActivityNotFoundException when no installed app handles the google.navigation
        // scheme.
        new IntentUtils(context).startImplicitIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + destination)));
    }

    public static void requestLocation(Activity activity) {
        // Asks for both so the user may grant precise or approximate location. The answer comes
        // back with code 1001.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
    }

    /** Asked once: the tracker checks the "BackgroundLocationAsked" key before calling. */
    public static void requestBackgroundLocation(Activity activity) {
        // Stored before asking, so a dismissed or denied prompt still counts as asked.
        CorePreferences.setGenericKey(activity, "BackgroundLocationAsked", true);
        // Request code 2 keeps this answer apart from LOCATION_PERMISSION_REQUEST.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 2);
    }

    /** The drawable "icon_tracktype_<type>", or 0 when there is none. */
    public static int getTrackTypeIcon(String type, Resources resources, String packageName) {
        // The type goes into the name as it stands, so only a valid resource name can match.
        return resources.getIdentifier("icon_tracktype_" + type, "drawable", packageName);
    }

    /** The string "tracktype_<type>", or the type itself when there is none. */
    public static String getTrackTypeTranslated(String type, Resources resources, String packageName) {
        int id = resources.getIdentifier("tracktype_" + type, "string", packageName);
        return id == 0 ? type : resources.getString(id);
    }

    public static void setFontToViewUbuntuRegular(Context context, View view) {
        // Each call reads the font from the assets again.
        setTypefaceToTextViews(view, Typeface.createFromAsset(context.getAssets(), "fonts/Ubuntu-Regular.ttf"));
    }

    private static void setTypefaceToTextViews(View view, Typeface typeface) {
        // TextView subclasses such as Button and EditText match here. Groups are walked depth
        // first, and other views are left alone.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setTypefaceToTextViews(((ViewGroup) view).getChildAt(i), typeface);
            }
        }
    }
    // app DB and menu items
    public static void ilog(String tag, String message) {
        Log.i(tag, message);
    }

    /** Metres between two points. */
    public static double distanceBetween(double lat1, double lon1, double lat2, double lon2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        // The first result is the distance in metres, held as a float.
        return results[0];
    }

    /** The string resource of that name, 0 when there is none. */
    public static int getStringIdByName(String name, Context context) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    /** The address a menu item's configuration names ("url", else "value"); "" when none. */
    public static String getUrlWebView(String configuration, Context context) {
        try {
            JSONObject json = new JSONObject(configuration);
            // "url" wins over "value". A configuration that cannot be parsed gives "".
            return json.has("url") ? json.getString("url") : json.optString("value", "");
        } catch (Exception e) {
            return "";
        }
    }

    public static void openWebWiewInApp(String url, String title, String screenName, Activity activity) {
        // A null activity opens nothing.
        if (activity == null) return;
        Intent intent = new Intent(activity, WebviewGeneralActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("screenName", screenName);
        intent.putExtra("openInAppFirstTime", true);
        new IntentUtils(activity).startExplicitIntent(intent);
    }

    // home menu: the locale suffix of the home's images and an app link opened in the main
    // screen
    /** The suffix of the home images drawn for the app's language, e.g. "en". */
    public static String getHomeImagesLocaleSuffix(Context context) {
        return getLang(context);
    }

    /** Hands a link of the app's own scheme to the main screen, which opens what it names. */
    public static void openMainActivityDeepLink(String url, Activity activity) {
        Intent intent = goToMainActivity(activity).setData(Uri.parse(url));
        new IntentUtils(activity).startExplicitIntent(intent);
    }

    // start: the splash asks whether this app version needs a logged-in user
    /** True when the app DB names a login_required_min_version and/or _max_version and this version is within them. */
    public static boolean isRequiredLogin(Context context) {
        Semver min = Globalvariables.getLoginRequiredMinVersion();
        Semver max = Globalvariables.getLoginRequiredMaxVersion();
        // With no bounds in the app DB, no login is required.
        if (min == null && max == null) return false;
        try {
            Semver current = new Semver(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            // Both bounds are inclusive and a null bound leaves that side open. Min 2.0.0 and max
            // 2.3.0 cover 2.0.0 through 2.3.0.
            return (min == null || current.isGreaterThanOrEqualTo(min)) && (max == null || current.isLowerThanOrEqualTo(max));
        } catch (Exception e) {
            // A version name Semver cannot parse, or a failed package lookup, means no login is
            // required.
            return false;
        }
    }

    // gymkhana
    /** The uuid of the app DB's challenge [challengeId], as the REST API names it. */
    public static String getChallengeUuid(Context context, int challengeId) {
        return DBManagerAppData.getUuidChallenge(context, challengeId);
    }

    // permission dialogs: the font from the assets' path on every text of the view
    public static void setFontToView(Context context, View view, String fontPath) {
        setTypefaceToTextViews(view, Typeface.createFromAsset(context.getAssets(), fontPath));
    }

    // about-data screen: the login screen, opened from a screen that needs a user
    public static void goToLoginWindow(androidx.appcompat.app.AppCompatActivity activity) {
        com.syrivan.skitudelibrary.loginregister.loginregister.LoginRegisterActivity.open(activity, false, false, false, false, false, null);
    }
}
