package com.syrivan.skitudelibrary;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import com.syrivan.core.domain.model.resort.Resort;

/**
 * The app's process-wide state, read and set from Java (fields and static methods) and Kotlin.
 */
public class Globalvariables {

    // REST client (issue 9): the app's key, sent as the application-token header
    public static String getApi_key(Context context) {
        return context.getString(R.string.api_key);
    }

    public static String getApplicationToken(Context context) {
        return getApi_key(context);
    }

    // databases and Firestore configurator (issues 4, 5): the resort and app version reads are keyed on
    private static int idResort;
    private static String uuidResort;
    private static int appVersion;
    private static Resort selectedResort;

    /** The selected resort's id; 0 when none is selected. */
    public static int getIdResort(Context context) {
        return idResort;
    }

    public static void setIdResort(int idResort) {
        Globalvariables.idResort = idResort;
    }

    public static String getUuidResort(Context context) {
        return uuidResort;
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

    // tracker (issue 10): power-saving alerts, the running track and the positions drawn on its map
    private static boolean isInPowerSavingMode;
    private static boolean powerSavingModeAlertShowed;
    private static boolean trackStarted;
    private static int currentTrackId;
    private static Location mLastLocation;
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

    public static void setArrayLocationsTracker(ArrayList<ArrayList<LatLng>> arrayLocationsTracker) {
        Globalvariables.arrayLocationsTracker = arrayLocationsTracker;
    }

    /** Starts a new stretch; the next positions are added to it. */
    public static void addNewLocationsArray() {
        if (arrayLocationsTracker == null) arrayLocationsTracker = new ArrayList<>();
        arrayLocationsTracker.add(new ArrayList<>());
    }

    public static void addLocationTracker(LatLng location) {
        if (arrayLocationsTracker == null || arrayLocationsTracker.isEmpty()) addNewLocationsArray();
        arrayLocationsTracker.get(arrayLocationsTracker.size() - 1).add(location);
    }
}
