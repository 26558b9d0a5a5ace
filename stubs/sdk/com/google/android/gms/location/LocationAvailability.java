// Stand-in for Play services location's LocationAvailability (only the type is used).
package com.google.android.gms.location;

/**
 * Empty here; the real class offers isLocationAvailable().
 */
public final class LocationAvailability {
}
