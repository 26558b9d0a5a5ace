package com.syrivan.core.domain.model.resort

/**
 * A resort; the selected one (Globalvariables.getSelectedResort) names the resort the Firestore
 * reads are for.
 */
data class Resort(
    var id: Int = 0
)
