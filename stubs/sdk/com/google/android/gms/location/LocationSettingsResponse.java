// Stand-in for Play services location's LocationSettingsResponse (the result of a passed check).
package com.google.android.gms.location;

/**
 * Empty here; the real response offers getLocationSettingsStates().
 */
public class LocationSettingsResponse {
}
