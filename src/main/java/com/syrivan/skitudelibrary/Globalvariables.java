package com.syrivan.skitudelibrary;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.syrivan.core.domain.model.resort.Resort;
import com.syrivan.core.domain.model.touristicobject.TouristicObjectFilter;
import com.syrivan.skitudelibrary.appmenu.ResortItem;
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData;
import com.vdurmont.semver4j.Semver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The app's process-wide state, read and set from Java (fields and static methods) and Kotlin.
 */
public class Globalvariables {

    // REST client: the app's key, sent as the application-token header
    public static String getApi_key(Context context) {
        // The key lives in a string resource, so each build flavour or resource set can carry its
        // own.
        return context.getString(R.string.api_key);
    }

    /**
     * Same value as getApi_key; the API calls send it as the application token.
     */
    public static String getApplicationToken(Context context) {
        return getApi_key(context);
    }

    // databases and Firestore configurator: the resort and app version reads are keyed on
    private static int idResort;
    private static String uuidResort;
    private static int appVersion;
    private static Resort selectedResort;

    /** The selected resort's id; 0 when none is selected. */
    public static int getIdResort(Context context) {
        // The context is not read. The value is 0 until setIdResort or setActualResort with saveId
        // runs.
        return idResort;
    }

    public static void setIdResort(int idResort) {
        Globalvariables.idResort = idResort;
    }

    /** The selected resort's uuid: the one set, else the app DB's for the selected resort id. */
    public static String getUuidResort(Context context) {
        // A uuid once set wins even after idResort changes, since setting the id never clears it.
        // With none set, the app DB is queried on every call, and with no resort the id looked up
        // is "0".
        return uuidResort != null ? uuidResort : DBManagerAppData.getResortUUID(context, String.valueOf(idResort));
    }

    public static void setUuidResort(String uuidResort) {
        Globalvariables.uuidResort = uuidResort;
    }

    public static int getAppVersion() {
        return appVersion;
    }

    public static void setAppVersion(int appVersion) {
        Globalvariables.appVersion = appVersion;
    }

    public static Resort getSelectedResort() {
        return selectedResort;
    }

    public static void setSelectedResort(Resort selectedResort) {
        Globalvariables.selectedResort = selectedResort;
    }

    // tracker: power-saving alerts, the running track and the positions drawn on its map
    private static boolean isInPowerSavingMode;
    private static boolean powerSavingModeAlertShowed;
    private static boolean trackStarted;
    private static int currentTrackId;
    /** The track's positions, one list per stretch between pauses. */
    private static ArrayList<ArrayList<LatLng>> arrayLocationsTracker;

    public static boolean isIsInPowerSavingMode() {
        return isInPowerSavingMode;
    }

    public static void setIsInPowerSavingMode(boolean isInPowerSavingMode) {
        Globalvariables.isInPowerSavingMode = isInPowerSavingMode;
    }

    public static boolean isPowerSavingModeAlertShowed() {
        return powerSavingModeAlertShowed;
    }

    public static void setPowerSavingModeAlertShowed(boolean powerSavingModeAlertShowed) {
        Globalvariables.powerSavingModeAlertShowed = powerSavingModeAlertShowed;
    }

    public static void setTrackStarted(boolean trackStarted) {
        Globalvariables.trackStarted = trackStarted;
    }

    public static void setCurrentTrackId(int currentTrackId) {
        Globalvariables.currentTrackId = currentTrackId;
    }

    public static void setmLastLocation(Location mLastLocation) {
        Globalvariables.mLastLocation = mLastLocation;
    }

    /**
     * The given list itself is kept, not copied, so later additions change the caller's list too.
     */
    public static void setArrayLocationsTracker(ArrayList<ArrayList<LatLng>> arrayLocationsTracker) {
        Globalvariables.arrayLocationsTracker = arrayLocationsTracker;
    }

    /** Starts a new stretch; the next positions are added to it. */
    public static void addNewLocationsArray() {
        // Creates the outer list on first use, so no start-up call is needed before tracking.
        if (arrayLocationsTracker == null) arrayLocationsTracker = new ArrayList<>();
        arrayLocationsTracker.add(new ArrayList<>());
    }

    public static void addLocationTracker(LatLng location) {
        // Adds to the last stretch. With [[a, b], []] the point goes into the empty one. With no
        // stretch at all, one is opened first.
        if (arrayLocationsTracker == null || arrayLocationsTracker.isEmpty()) addNewLocationsArray();
        arrayLocationsTracker.get(arrayLocationsTracker.size() - 1).add(location);
    }
    // app DB and menu navigation: the values DBManagerAppData loads from the app DB's
    // metadata and flags, the resort picked in the menu, and the menu's screenshot mode
    public static boolean screenShotMode;
    /**
     * Public, so it can be written directly as well as through setRefreshAppdb.
     */
    public static boolean isRefreshAppdb;
    private static Location mLastLocation;
    private static ResortItem actualResort;
    /**
     * Final and shared. setScreenNames merges into it, so replacing the names takes
     * removeAllScreenNames first.
     */
    private static final LinkedHashMap<String, String> screenNames = new LinkedHashMap<>();
    private static String showCancelledApp;
    private static String linkSkitudeGooglePlay;
    private static String skitudeUsageConditionsId;
    private static String appUsageConditionsId;
    private static String shareHashtag;
    private static Semver loginRequiredMaxVersion;
    private static Semver loginRequiredMinVersion;
    private static String aramonPromos;
    private static String bookingLink;
    private static String bookingLinkSummer;
    private static String shopUrlSummer;
    private static String faqsUrl;
    private static String spotifyPlaylist;
    private static String reportEmail;

    public static boolean getScreenShotMode() {
        return screenShotMode;
    }

    public static Location getmLastLocation() {
        return mLastLocation;
    }

    /** The resort the app shows; with saveId its id becomes the selected resort id too. */
    public static void setActualResort(ResortItem resort, boolean saveId) {
        actualResort = resort;
        // With saveId false, or a null resort, idResort keeps its value. uuidResort is never
        // touched here.
        if (saveId && resort != null) idResort = resort.getId();
    }

    public static void removeAllScreenNames() {
        screenNames.clear();
    }

    public static void setScreenNames(HashMap<String, String> names) {
        // Existing keys are overwritten and others kept. Entry order follows the HashMap's
        // iteration, not the order the names were put in.
        screenNames.putAll(names);
    }

    public static void setShowCancelledApp(String value) { showCancelledApp = value; }
    public static void setLinkSkitudeGooglePlay(String value) { linkSkitudeGooglePlay = value; }
    public static void setSkitudeUsageConditionsId(String value) { skitudeUsageConditionsId = value; }
    public static void setAppUsageConditionsId(String value) { appUsageConditionsId = value; }
    public static void setMustShowSkitudeUsageConditions(boolean value) { isMustShowSkitudeUsageConditions = value; }
    public static void setMustShowAppUsageConditions(boolean value) { isMustShowAppUsageConditions = value; }
    public static void setShareHashtag(String value) { shareHashtag = value; }
    public static void setLoginRequiredMaxVersion(Semver value) { loginRequiredMaxVersion = value; }
    public static void setLoginRequiredMinVersion(Semver value) { loginRequiredMinVersion = value; }
    public static void setAramonPromos(String value) { aramonPromos = value; }
    public static void setBookingLink(String value) { bookingLink = value; }
    public static void setBookingLinkSummer(String value) { bookingLinkSummer = value; }
    public static void setShopUrlSummer(String value) { shopUrlSummer = value; }
    public static void setFaqsUrl(String value) { faqsUrl = value; }
    public static void setSpotifyPlaylist(String value) { spotifyPlaylist = value; }
    public static void setReportEmail(String value) { reportEmail = value; }

    // resort content screens: the touristic object filters shared by the list and filter
    // screens
    private static List<TouristicObjectFilter> touristicObjectFilters = new ArrayList<>();

    /**
     * Returns the live list. A change made by one screen is seen by every other screen that holds
     * it.
     */
    public static List<TouristicObjectFilter> getTouristicObjectFilters() {
        return touristicObjectFilters;
    }

    public static void setTouristicObjectFilters(List<TouristicObjectFilter> touristicObjectFilters) {
        Globalvariables.touristicObjectFilters = touristicObjectFilters;
    }

    // home menu: the widgets' auto-advance, stopped for good once a slide is dragged; the
    // main tabs' visibility; the app DB refresh asked for by a pull on the menu
    private static boolean widgetTimerStopped;
    /**
     * Starts true, so the tab bar shows until a screen hides it.
     */
    private static boolean showTabs = true;

    /**
     * The no-argument overload reads the flag and the boolean one sets it. Nothing here clears it
     * except stopWidgetTimer(false).
     */
    public static boolean stopWidgetTimer() {
        return widgetTimerStopped;
    }

    public static void stopWidgetTimer(boolean stop) {
        widgetTimerStopped = stop;
    }

    public static boolean isShowTabs() {
        return showTabs;
    }

    public static void setShowTabs(boolean show) {
        showTabs = show;
    }

    public static void setRefreshAppdb(boolean refresh) {
        isRefreshAppdb = refresh;
    }

    /** The selected resort's name, for the titles of the screens opened from the menu. */
    public static String getResortName() {
        // Null while no resort is selected.
        return selectedResort != null ? selectedResort.getName() : null;
    }

    // start: what the application sets at its start, and what the splash reads
    public static boolean isMustShowSkitudeUsageConditions;
    /**
     * Public fields, written by the setters above or directly.
     */
    public static boolean isMustShowAppUsageConditions;
    private static String packageName;
    private static String appVersionString;
    private static String idResortsArray;
    private static int estatNavegacio;

    public static boolean isRefreshAppdb() {
        return isRefreshAppdb;
    }

    /** Forgets the resort the user went into, as if none had been chosen yet. */
    public static void emptyResortStack() {
        // idResort, uuidResort and stackedResorts are left as they are.
        actualResort = null;
        selectedResort = null;
    }

    public static void setPackageName(String packageName) {
        Globalvariables.packageName = packageName;
    }

    public static void setAppVersionString(String appVersionString) {
        Globalvariables.appVersionString = appVersionString;
    }

    public static void setIdResortsArray(String idResortsArray) {
        Globalvariables.idResortsArray = idResortsArray;
    }

    public static void setEstatNavegacio(int estatNavegacio) {
        Globalvariables.estatNavegacio = estatNavegacio;
    }

    public static Semver getLoginRequiredMaxVersion() {
        return loginRequiredMaxVersion;
    }

    public static Semver getLoginRequiredMinVersion() {
        return loginRequiredMinVersion;
    }

    // gymkhana: set by the checkpoint screen when its QR was valid, read by the list on return
    private static boolean qrGimcanaOK;

    public static boolean isQRgimcanaOK() {
        return qrGimcanaOK;
    }

    public static void setQRgimcanaOK(boolean qrGimcanaOK) {
        Globalvariables.qrGimcanaOK = qrGimcanaOK;
    }

    // resort profile: the resorts whose profiles are stacked, the last one removed on back
    private static final ArrayList<Resort> stackedResorts = new ArrayList<>();

    public static int getNumberOfStackedResorts() {
        return stackedResorts.size();
    }

    public static void removeResort(Resort resort) {
        // Removes the first resort equal to the given one and does nothing if none is.
        stackedResorts.remove(resort);
    }

    // about-data screen: when the resort data, conditions and weather were last updated
    private static long lastRtdataUpdate;
    private static String snowConditionsUpdated;
    private static String summerConditionsUpdated;
    private static String weatherDateUpdated;
    private static String redirectAfterLogin;

    /**
     * Holds 0 until set.
     */
    public static long getLastRtdataUpdate() {
        return lastRtdataUpdate;
    }

    public static String getSnowConditionsUpdated() {
        return snowConditionsUpdated;
    }

    public static String getSummerConditionsUpdated() {
        return summerConditionsUpdated;
    }

    public static String getWeatherDateUpdated() {
        return weatherDateUpdated;
    }

    public static void setLastRtdataUpdate(long lastRtdataUpdate) {
        Globalvariables.lastRtdataUpdate = lastRtdataUpdate;
    }

    public static void setSnowConditionsUpdated(String snowConditionsUpdated) {
        Globalvariables.snowConditionsUpdated = snowConditionsUpdated;
    }

    public static void setSummerConditionsUpdated(String summerConditionsUpdated) {
        Globalvariables.summerConditionsUpdated = summerConditionsUpdated;
    }

    public static void setWeatherDateUpdated(String weatherDateUpdated) {
        Globalvariables.weatherDateUpdated = weatherDateUpdated;
    }

    public static void setRedirectAfterLogin(String redirectAfterLogin) {
        Globalvariables.redirectAfterLogin = redirectAfterLogin;
    }
}
