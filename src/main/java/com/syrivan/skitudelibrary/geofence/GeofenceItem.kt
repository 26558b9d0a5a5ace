package com.syrivan.skitudelibrary.geofence

/** A circular area around an activation point of the app DB; radious in metres. */
class GeofenceItem {
    var id: String? = null
    var resortId: String? = null
    var message: String? = null
    var messageGroup: String? = null
    var type: String? = null
    /**
     * Both coordinates default to 0.0, so an item whose position is never set sits at latitude 0,
     * longitude 0 with radious 0.
     */
    var geofenceLat: Double = 0.0
    var geofenceLon: Double = 0.0
    var radious: Int = 0
    var timestamp: String? = null
    var freq: String? = null
    var weekDays: String? = null
    var publishStart: String? = null
    var publishEnd: String? = null
    var url: String? = null
    var timezone: String? = null
}
