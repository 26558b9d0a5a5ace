package com.syrivan.core.data.track.type.util

import com.syrivan.core.domain.model.track.type.TrackType

/**
 * Orders the track-type categories of the tracker's list: the categories of the season the app
 * runs in come first (snow in winter, the others in summer), then by name.
 */
class TrackTypeSorter {

    fun sortTrackTypeCategories(
        trackTypes: HashMap<String, ArrayList<TrackType>?>?,
        isWinter: Boolean
    ): LinkedHashMap<String, ArrayList<TrackType>?> {
        // A LinkedHashMap keeps the sorted order for the caller; null input gives an empty map.
        val sorted = LinkedHashMap<String, ArrayList<TrackType>?>()
        // false sorts before true, so "snow" leads in winter and trails in summer. {bike, snow,
        // hike} gives snow, bike, hike in winter and bike, hike, snow in summer.
        trackTypes?.keys
            ?.sortedWith(compareBy<String> { (it == SNOW_CATEGORY) != isWinter }.thenBy { it })
            ?.forEach { sorted[it] = trackTypes[it] }
        return sorted
    }

    companion object {
        const val SNOW_CATEGORY = "snow"
    }
}
