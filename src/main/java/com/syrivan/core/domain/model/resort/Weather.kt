package com.syrivan.core.domain.model.resort

/** A resort's current weather as the app DB summarises it. */
data class Weather(
    val description: String? = null,
    val symbol: String? = null,
    val temperature: String? = null
)
