package com.syrivan.core.ui.xml.track.type

import com.syrivan.core.domain.model.track.type.TrackType

/** Told which track type the user picked in the TrackTypeDialog. */
interface TrackTypeCallback {
    /**
     * Called once per pick, just before the dialog dismisses itself.
     */
    fun onSelected(trackType: TrackType)
}
