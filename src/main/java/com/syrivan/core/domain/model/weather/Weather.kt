package com.syrivan.core.domain.model.weather

import com.syrivan.core.domain.model.shared.report.Report

/** The forecast by zone. */
data class Weather(val zones: List<WeatherZone>?)

/** One zone (height) of the resort and its days. */
data class WeatherZone(val zone: String, val days: List<WeatherDay>)

/** One day of a zone: timestamp (seconds) and the reports of the morning, afternoon and night. */
data class WeatherDay(
    val timestamp: Long,
    val morning: List<Report>,
    val afternoon: List<Report>,
    val night: List<Report>,
)

/** A day at a glance: its maximum and minimum temperatures and weather symbol, from the first time of day that has them. */
data class DaySummary(
    val timestamp: Long,
    val maximumTemperature: Report?,
    val minimumTemperature: Report?,
    val weatherSymbol: Report?,
)
