package com.syrivan.skitudelibrary;

import android.content.Context;
import android.location.Location;

import com.syrivan.core.domain.model.resort.Resort;
import com.syrivan.core.domain.model.touristicobject.TouristicObjectFilter;

import java.util.ArrayList;
import java.util.List;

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

    // resort content screens (issue 8): the touristic object filters shared by the list and filter
    // screens, and the device's last known location
    private static List<TouristicObjectFilter> touristicObjectFilters = new ArrayList<>();
    private static Location mLastLocation;

    public static List<TouristicObjectFilter> getTouristicObjectFilters() {
        return touristicObjectFilters;
    }

    public static void setTouristicObjectFilters(List<TouristicObjectFilter> touristicObjectFilters) {
        Globalvariables.touristicObjectFilters = touristicObjectFilters;
    }

    public static Location getmLastLocation() {
        return mLastLocation;
    }

    public static void setmLastLocation(Location mLastLocation) {
        Globalvariables.mLastLocation = mLastLocation;
    }
}
