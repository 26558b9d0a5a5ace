package com.syrivan.core.domain.model.resort

/** Alerts are 1 when raised, 0 otherwise. */
data class Conditions(
    val windAlert: Int = 0,
    val windSpeed: String? = null,
    val recentSnowfallAlert: Int = 0,
    val futureSnowfallAlert: Int = 0
)
