/*
 * A resort's latitude and longitude, each 0.0 when not given.
 */
package com.syrivan.core.domain.model.resort

data class ResortLocation(
    val lat: Double = 0.0,
    val lng: Double = 0.0
)
