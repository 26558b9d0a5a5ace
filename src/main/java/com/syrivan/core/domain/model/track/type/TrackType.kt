package com.syrivan.core.domain.model.track.type

/**
 * A kind of activity a track is recorded as (ski, hiking, ...), from the app DB's track_types;
 * type is its category. A separator row of a sorted list has only name and translatedTrackTypeName.
 */
data class TrackType(
    val id: String? = null,
    val name: String? = null,
    val type: String? = null,
    val layout: String? = null,
    val icon: Int = 0,
    val translatedTrackTypeName: String? = null
)
