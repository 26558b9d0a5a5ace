package com.syrivan.skitudelibrary.apputils;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

/**
 * The device's connections the screens check before they start.
 */
public class Connections {

    /** Whether location (GPS) is turned on in the device settings. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With no location service this gives false rather than failing; the compat call also
        // works on API levels that lack isLocationEnabled.
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }
}
