package com.syrivan.core.domain.json.shared

/**
 * A point as the JSON payloads carry it.
 */
data class CoordinatesJson(
    val latitude: Double,
    val longitude: Double
)
