/*
 * Builds an "about data" settings screen showing when app data, snow conditions, weather and
 * runtime data were last updated, along with the strings bundle id, the app version, the POI and
 * resource eTags, a shortened device token, a licenses entry and a closing background row.
 * onCreatePreferences inflates the XML preferences and adds these rows with fixed orders from 0 to
 * 10. onCreateView then fills the update-time summaries from Globalvariables, depending on whether
 * a resort id is set. Hidden ten-tap gestures open a QR scanner, requesting camera permission over
 * EventBus when needed, or start a database export. The fragment stays registered on EventBus only
 * while it waits for the permission reply.
 */
package com.syrivan.skitudelibrary.appsettings;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.syrivan.skitudelibrary.EventBusEvents;
import com.syrivan.skitudelibrary.Globalvariables;
import com.syrivan.skitudelibrary.R;
import com.syrivan.skitudelibrary.apputils.CorePreferences;
import com.syrivan.skitudelibrary.apputils.DynamicResources;
import com.syrivan.skitudelibrary.apputils.IntentUtils;
import com.syrivan.skitudelibrary.apputils.Utils;
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData;
import com.syrivan.skitudelibrary.helper.DateAndTimeHelper;
import com.syrivan.skitudelibrary.helper.PermissionsHelper;
import com.syrivan.skitudelibrary.userdbexport.ExportDatabaseUtils;
import com.syrivan.skitudelibrary.webviews.WebviewGeneralActivity;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AppInfo extends PreferenceFragmentCompat {

    //============================================================================================
    // a t t r i b u t e s
    //============================================================================================

    private long lastBackPressTime = 0;
    /**
     * Counts taps on the version row and returns to 0 each time it reaches
     * APP_VERSION_MAX_CLICK_COUNT.
     */
    private int appVersionClickCount = 0;
    /**
     * Both the app-database row and the POI version row add to this one counter, so mixed taps on
     * the two rows together reach 10.
     */
    private int lastAppDbUpdateClickCount = 0;
    private final int APP_VERSION_MAX_CLICK_COUNT = 10;
    /**
     * Stays null if no activity is attached when onCreatePreferences runs.
     */
    private Resources res;

    //============================================================================================
    // F r a g m e n t
    //============================================================================================

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        // The rows added below set explicit orders 0 to 10, which fixes their sequence even when
        // one is skipped, e.g. order 1 is added only for ski apps.
        addPreferencesFromResource(R.xml.preferences);
        PreferenceScreen root = getPreferenceScreen();

        if (getActivity() != null) {
            res = getActivity().getResources();
        }

        Utils.sendScreenNameToAnalytics("about_data", getActivity(), null);

        // ------------ LAST APP DATABASE UPDATED ------------

        Preference appDbPreference = new Preference(getActivity());
        appDbPreference.setKey("pref_key_appdb_updated");
        appDbPreference.setTitle(getString(R.string.LAB_INFO_APPDB_UPDATE));
        appDbPreference.setOrder(0);
        appDbPreference.setLayoutResource(R.layout.about_data_item);
        // Each tap adds one. On the tenth tap the counter resets, and then either the scanner
        // opens at once or a permission request is posted, whose reply arrives in
        // CameraPermissionResponse. Returning false leaves the click unhandled, so the default
        // preference handling still runs.
        appDbPreference.setOnPreferenceClickListener((preference -> {
            ++lastAppDbUpdateClickCount;
            if (lastAppDbUpdateClickCount == 10) {
                lastAppDbUpdateClickCount = 0;
                if (PermissionsHelper.checkPermission(Manifest.permission.CAMERA, getActivity())) {
                    //have permission, do the thing!
                    Log.i("Permissions", "Camera Permission OK");
                    openQRscan();
                } else {
                    // Registration has to happen before the post so the reply event can reach this
                    // fragment; the check stops a repeat tenth tap from registering a second time.
                    if (!EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().register(this);
                    }
                    EventBus.getDefault().post(new EventBusEvents.GetCameraPermission(5));
                }
            }
            return false;
        }));

        root.addPreference(appDbPreference);

        // last app database updated
        DBManagerAppData.getDBVersionUi(getActivity().getApplicationContext(), (lastUpdateUTC) -> {
                    // The callback delivers seconds since the epoch, and Date expects
                    // milliseconds, so 1,700,000,000 s becomes 1,700,000,000,000 ms.
                    Date date = new Date(lastUpdateUTC * 1000L);
                    String lastUpdteFormatted = DateAndTimeHelper.getFormattedDate(date, 4, getActivity());
                    if (appDbPreference != null) {
                        appDbPreference.setSummary(lastUpdteFormatted);
                    }
                }


        );

        // This row exists only for ski apps, so onCreateView's lookup by its key can return null,
        // and that method checks for it.
        Preference snowConditions = null;

        if (DBManagerAppData.isSkiApp(getContext())) {
            snowConditions = new Preference(getActivity());
            snowConditions.setKey("pref_key_snow_conditions_updated");
            snowConditions.setTitle(getString(R.string.LAB_INFO_SNOW_CONDITIONS_UPDATE));
            snowConditions.setOrder(1);
            snowConditions.setLayoutResource(R.layout.about_data_item);
            root.addPreference(snowConditions);
        }
        // ------------ WEATHER DATA ------------

        Preference weather = new Preference(getActivity());
        weather.setKey("pref_key_weather_updated");
        weather.setTitle(getString(R.string.LAB_INFO_WEATHER_UPDATE));
        weather.setOrder(2);
        weather.setLayoutResource(R.layout.about_data_item);
        root.addPreference(weather);


        // ------------ RUNTIME DATA ------------

        Preference runtimeData = new Preference(getActivity());
        runtimeData.setKey("pref_key_rtdata_updated");
        runtimeData.setTitle(getString(R.string.LAB_INFO_RTDATA_UPDATE));
        runtimeData.setOrder(3);
        runtimeData.setLayoutResource(R.layout.about_data_item);
        root.addPreference(runtimeData);

        // ------------ STRINGS BUNDLE ------------

        Preference stringsBundle = new Preference(getActivity());
        stringsBundle.setKey("pref_key_strings_updated");
        stringsBundle.setTitle(getString(R.string.LAB_INFO_STRINGS_UPDATE));

        // Shows the stored bundle id as text, with no formatting.
        stringsBundle.setSummary(CorePreferences.getLokaliseBundleId(getActivity()).toString());
        stringsBundle.setOrder(4);
        stringsBundle.setLayoutResource(R.layout.about_data_item);
        root.addPreference(stringsBundle);


        // ------------ APP VERSION ------------

        // Get app version
        String appVersion = null;
        // If the package lookup throws, the code stays 0 and appVersion stays null, so the summary
        // reads "null (0)"; when there is no package manager the name is "-".
        long appVersionCode = 0;
        PackageManager packageManager = getActivity().getPackageManager();

        if (packageManager != null) {
            try {
                PackageInfo appPackageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
                appVersion = appPackageInfo.versionName;

                // From API 28 getLongVersionCode returns the full 64-bit code; older releases
                // expose only the int versionCode field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    appVersionCode = appPackageInfo.getLongVersionCode();
                else
                    appVersionCode = appPackageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else appVersion = "-";

        Preference appVersionPref = new Preference(getActivity());
        appVersionPref.setKey("pref_key_app_version");
        appVersionPref.setTitle(getString(R.string.LAB_INFO_APP_VERSION));
        appVersionPref.setOrder(5);
        appVersionPref.setLayoutResource(R.layout.about_data_item);
        // Formats as "name (code)" using the device locale for the number.
        appVersionPref.setSummary(String.format(Locale.getDefault(), "%s (%d)", appVersion, appVersionCode));

        // On the tenth tap the counter resets and connectivity is checked. With internet and a
        // non-empty stored username, a toast appears and the database export starts. With internet
        // and no username, the login dialog opens. Without internet, only a toast is shown.
        appVersionPref.setOnPreferenceClickListener((preference -> {
            ++appVersionClickCount;
            if (appVersionClickCount == APP_VERSION_MAX_CLICK_COUNT) {
                appVersionClickCount = 0;

                // check internet
                boolean mIsInternetActive = Utils.isInternetActive(getActivity().getApplicationContext());

                if (mIsInternetActive) {
                    if (!CorePreferences.getUsername(getActivity().getApplicationContext()).isEmpty()) {
                        Toast.makeText(getActivity(), R.string.LAB_PREPARE_EXPORT_DATA, Toast.LENGTH_SHORT).show();
                        new ExportDatabaseUtils(getActivity()).getDatabases();
                    } else {
                        loginDialog();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.GUA_INTERNET_NOT_AVAILABLE), Toast.LENGTH_SHORT).show();
                }
            }

            return false;
        }));
        root.addPreference(appVersionPref);

        //POIS VERSION
        if (!TextUtils.isEmpty(CorePreferences.getEtagResort(getActivity()))) {
            // This row is added only when a resort eTag is stored, and its summary is that eTag.
            Preference apiVersionPref = new Preference(getActivity());
            apiVersionPref.setKey("pref_key_pois_version");
            apiVersionPref.setTitle(getString(R.string.LAB_INFO_POIS_DB_VERSION));
            apiVersionPref.setOrder(6);
            apiVersionPref.setLayoutResource(R.layout.about_data_item);
            // Uses the same ten-tap QR flow as the app-database row and the same shared counter.
            apiVersionPref.setOnPreferenceClickListener((preference -> {
                ++lastAppDbUpdateClickCount;
                if (lastAppDbUpdateClickCount == 10) {
                    lastAppDbUpdateClickCount = 0;
                    if (PermissionsHelper.checkPermission(Manifest.permission.CAMERA, getActivity())) {
                        //have permission, do the thing!
                        Log.i("Permissions", "Camera Permission OK");
                        openQRscan();
                    } else {
                        if (!EventBus.getDefault().isRegistered(this)) {
                            EventBus.getDefault().register(this);
                        }
                        EventBus.getDefault().post(new EventBusEvents.GetCameraPermission(5));

                    }
                }
                return false;
            }));
            apiVersionPref.setSummary(CorePreferences.getEtagResort(getActivity()));
            root.addPreference(apiVersionPref);
        }

        //RESOURCES/INFOUSER VERSION
        String resourcesUrl = DynamicResources.getUrl(getContext());

        // An empty resource URL means no resources row is added.
        if (!resourcesUrl.isEmpty()) {
            // The preference key is "eTag_" followed by everything after the first ".com/", so a
            // URL ending in ".com/res/info.json" gives "eTag_res/info.json". If ".com/" is absent,
            // indexOf returns -1 and the substring starts at index 4, which drops the first four
            // characters.
            int index = resourcesUrl.indexOf(".com/");
            resourcesUrl = "eTag_" + resourcesUrl.substring(index + ".com/".length());

            // The read uses "" as its default, so a missing eTag shows as an empty summary rather
            // than failing on toString.
            Object etagResources = CorePreferences.getGenericKey(getContext(), resourcesUrl, "");

            Preference apiVersionResources = new Preference(getActivity());
            apiVersionResources.setKey("pref_key_resources_version");
            apiVersionResources.setTitle(getString(R.string.LAB_RESOURCES_VERSION));
            apiVersionResources.setOrder(7);
            apiVersionResources.setLayoutResource(R.layout.about_data_item);
            apiVersionResources.setSummary(etagResources.toString());
            root.addPreference(apiVersionResources);
        }
        // ------------ DEVICE TOKEN ------------

        String token = CorePreferences.getRegistrationId(getContext());
        // Tokens longer than 20 characters are cut to their first 20 plus "...", so a
        // 150-character token displays as 23 characters. Empty or null tokens pass through
        // unchanged.
        if (!TextUtils.isEmpty(token)) {
            if (token.length() > 20) token = token.subSequence(0, 20) + "...";
        }

        Preference preference_token = new Preference(getActivity());
        preference_token.setKey("pref_key_devicetoken");
        preference_token.setTitle(getString(R.string.LAB_DEVICE_TOKEN));
        preference_token.setOrder(8);
        preference_token.setLayoutResource(R.layout.about_data_item);
        preference_token.setSummary(token);
        root.addPreference(preference_token);

        // ------------ LIBRARIES USED ------------

        Preference libraryUsed = new Preference(getActivity());
        libraryUsed.setKey("pref_key_libraries");
        libraryUsed.setTitle(getString(R.string.LAB_ABOUT_DATA_LIBRARIES_USED));
        libraryUsed.setOrder(9);
        libraryUsed.setSummary(null);
        libraryUsed.setLayoutResource(R.layout.profile_settings_item_double_without_separator);
        // Opens the licenses list activity and passes this row's title as the "title" extra.
        libraryUsed.setOnPreferenceClickListener((preference) -> {
            Intent oss = new Intent(getActivity(), OssLicensesMenuActivity.class);
            oss.putExtra("title", getString(R.string.LAB_ABOUT_DATA_LIBRARIES_USED));
            (new IntentUtils(getActivity())).startExplicitIntent(oss);
            return false;
        });
        root.addPreference(libraryUsed);

        // ------------ APP BACKGROUND ------------

        Preference appVersionBackgroundPref = new Preference(getActivity());
        // The title and summary are empty, so this row shows only its final-item layout.
        appVersionBackgroundPref.setKey("pref_key_background");
        appVersionBackgroundPref.setTitle("");
        appVersionBackgroundPref.setOrder(10);
        appVersionBackgroundPref.setLayoutResource(R.layout.about_data_final_item);
        appVersionBackgroundPref.setSummary("");
        root.addPreference(appVersionBackgroundPref);
    }

    /**
     * This runs after onCreatePreferences, so the rows already exist for findPreference; each
     * lookup is still null-checked because some rows are added only conditionally.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            getActivity().setTitle(R.string.LAB_INFO_APP);
        }
        // With no resort selected (id 0), every resort-dependent row shows "-" instead of a time.
        if (Globalvariables.getIdResort(getActivity()) == 0) {
            Preference rtDataPreference = findPreference("pref_key_rtdata_updated");
            if (rtDataPreference != null) {
                rtDataPreference.setSummary("-");
            }
            Preference snowConditionsPreference = findPreference("pref_key_snow_conditions_updated");
            if (snowConditionsPreference != null) {
                snowConditionsPreference.setSummary("-");
            }
            Preference weatherPreference = findPreference("pref_key_weather_updated");
            if (weatherPreference != null) {
                weatherPreference.setSummary("-");
            }
            Preference pistesPreference = findPreference("pref_key_pois_version");
            if (pistesPreference != null) {
                pistesPreference.setSummary("-");
            }
        } else {
            Preference rtDataPreference = findPreference("pref_key_rtdata_updated");
            // The runtime update time is stored in seconds and multiplied by 1000 before it
            // becomes a Date.
            Date date = new Date(Globalvariables.getLastRtdataUpdate() * 1000L);
            String lastUpdate = DateAndTimeHelper.getFormattedDate(date, 4, getActivity());
            if (rtDataPreference != null) {
                rtDataPreference.setSummary(lastUpdate);
            }
            Preference snowConditionsPreference = findPreference("pref_key_snow_conditions_updated");
            if (snowConditionsPreference != null) {
                String lastUpdateSnowConditions = "";
                // The summer setting picks which stored value feeds this single row.
                if (CorePreferences.isSummer(getActivity())) {
                    lastUpdateSnowConditions = String.valueOf(Globalvariables.getSummerConditionsUpdated());
                } else {
                    lastUpdateSnowConditions = String.valueOf(Globalvariables.getSnowConditionsUpdated());
                }
                // An empty string falls back to the "not available" label.
                snowConditionsPreference.setSummary((lastUpdateSnowConditions.isEmpty()) ? getString(R.string.LAB_INFO_NOT_AVAILABLE) : lastUpdateSnowConditions);
            }
            Preference weatherPreference = findPreference("pref_key_weather_updated");
            if (weatherPreference != null) {
                String lastUpateWeather = String.valueOf(Globalvariables.getWeatherDateUpdated());
                weatherPreference.setSummary((lastUpateWeather.isEmpty()) ? getString(R.string.LAB_INFO_NOT_AVAILABLE) : lastUpateWeather);
            }

        }
        // The superclass still builds the list view; this override only adjusts the title and
        // summaries beforehand.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    //============================================================================================
    // m e t h o d s
    //============================================================================================

    private void loginDialog() {
        // The dialog is shown only while a context is attached. Its OK button stores this class's
        // qualified name through setRedirectAfterLogin and then opens the login window.
        if (getContext() != null) {
            Utils.showSimpleAlertDialog(getActivity(), getActivity().getString(R.string.ALERT_LOGIN_REQUIRED_TITLE), getActivity().getString(R.string.ALERT_LOGIN_REQUIRED_MESSAGE), getActivity().getString(R.string.LAB_OK),
                    "", "", true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Globalvariables.setRedirectAfterLogin("com.syrivan.skitudelibrary.appsettings.AppInfo");
                            if (getActivity() != null) {
                                Utils.goToLoginWindow((AppCompatActivity) getActivity());
                            }
                        }
                    }, null, null);
        }
    }

    /**
     * Returns true when it consumed the back press. A first press with an empty back stack shows
     * the exit toast, records the time and returns true. A press with back-stack entries pops one
     * entry and returns true. A second press within 4000 ms cancels the toast and returns false,
     * leaving the press to the caller. With no activity attached, a first press also returns
     * false.
     */
    public boolean customOnBackPressed() {
        // exit the app if the fragment has been pressed twice within 4 seconds
        Toast toast = Toast.makeText(getActivity(), R.string.toastExit, Toast.LENGTH_SHORT);
        // For example, a first press at time t sets lastBackPressTime to t; a second press at
        // t+3000 finds t is not below t−1000, so the else branch runs.
        if (lastBackPressTime < System.currentTimeMillis() - 4000) {
            if (getActivity() != null) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                if (fm.getBackStackEntryCount() == 0) {
                    toast.show();
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    if (toast != null) toast.cancel();
                    fm.popBackStack();
                }
                return true;
            }

        } else {
            if (toast != null) toast.cancel();
        }
        return false;
    }

    /**
     * Opens the web view activity in QR mode with an empty title and URL. Without a connection,
     * only a toast appears.
     */
    private void openQRscan() {
        // check internet
        boolean mIsInternetActive = Utils.isInternetActive(getActivity().getApplicationContext());

        if (mIsInternetActive) {
            Intent openwebURL = new Intent(getActivity(), WebviewGeneralActivity.class);
            openwebURL.putExtra("title", "");
            openwebURL.putExtra("url", "");
            openwebURL.putExtra("openQr", true);
            openwebURL.putExtra("openInAppFirstTime", true);
            (new IntentUtils(getActivity())).startExplicitIntent(openwebURL);
        } else {
            Toast.makeText(getActivity(), getString(R.string.GUA_INTERNET_NOT_AVAILABLE), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * EventBus's default mode delivers on the posting thread, so the UI work moves to the main
     * thread. The fragment unregisters after any reply, whether permission was granted or not, so
     * the next tenth tap registers again.
     */
    @Subscribe
    public void CameraPermissionResponse(EventBusEvents.CameraPermissionViewed event) {
        //Response from the settings user to grant permission to the camera

        getActivity().runOnUiThread(() -> {
            if (event.isCameraPermisionGranted()) {
                openQRscan();
            }

            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);

            }

        });
    }

    /**
     * Unregisters here so a fragment that stopped while waiting for the permission reply receives
     * no event after it is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);

        }
    }
}
