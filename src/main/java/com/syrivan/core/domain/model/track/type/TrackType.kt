package com.syrivan.core.domain.model.track.type

/**
 * An activity a track can be recorded as: [name] (e.g. "ski") in the category [type] (e.g.
 * "snow"), with its icon and translated name.
 */
data class TrackType(
    val id: String,
    val name: String?,
    val type: String?,
    val layout: String?,
    val icon: Int,
    val translatedTrackTypeName: String,
)
