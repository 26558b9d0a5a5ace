// Stand-in for Play services location's Geofence (no Play services under Robolectric; see README):
// only the type is used (EventBusEvents.showGeofenceNotification carries a list of them).
package com.google.android.gms.location;

/**
 * Empty here; the real Geofence declares getRequestId and more.
 */
public interface Geofence {
}
