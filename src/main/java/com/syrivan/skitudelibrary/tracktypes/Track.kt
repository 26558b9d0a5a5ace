package com.syrivan.skitudelibrary.tracktypes

import com.syrivan.core.app.database.model.TrackEntity

/**
 * The tracker screen's view of a stored track: zeros and no id when there is no track.
 */
class Track(entity: TrackEntity?) {
    /**
     * Only trackId can be null. A missing entity, or a null field, reads as zero.
     */
    val trackId: Int? = entity?.id
    val distance: Float = entity?.distance ?: 0f
    val duration: Long = entity?.duration ?: 0
    val mean_speed: Double = entity?.meanSpeed?.toDouble() ?: 0.0
}
