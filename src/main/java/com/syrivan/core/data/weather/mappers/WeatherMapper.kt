package com.syrivan.core.data.weather.mappers

import android.content.Context
import com.syrivan.core.domain.json.weather.ForecastJsonModel
import com.syrivan.core.domain.model.shared.report.Report
import com.syrivan.core.domain.model.weather.Weather
import com.syrivan.core.domain.model.weather.WeatherDay
import com.syrivan.core.domain.model.weather.WeatherZone

class WeatherMapper(val context: Context) {

    /**
     * Turns the forecast's days of heights into zones of days. A height without a zone name is named
     * by its place among the heights ("1", "2"...); zones keep the order they first appear in.
     */
    fun toModel(jsonModel: ForecastJsonModel): Weather {
        val zones = LinkedHashMap<String, MutableList<WeatherDay>>()
        // Heights are matched across days by zone name, or by position when unnamed, so the first
        // unnamed height of every day joins zone "1".
        jsonModel.days.forEach { day ->
            day.heights.orEmpty().forEachIndexed { index, height ->
                val zone = height.zone ?: (index + 1).toString()
                // A zone not yet seen is added at the end, keeping first-appearance order.
                zones.getOrPut(zone) { mutableListOf() }.add(
                    WeatherDay(
                        day.timestamp,
                        height.tod?.morn.toReports(),
                        height.tod?.after.toReports(),
                        height.tod?.night.toReports(),
                    )
                )
            }
        }
        return Weather(zones.map { (zone, days) -> WeatherZone(zone, days) })
    }

    /**
     * A missing part of the day, or one without reports, gives an empty list; a missing key
     * becomes "".
     */
    private fun ForecastJsonModel.TodReportJson?.toReports(): List<Report> =
        this?.report.orEmpty().map { Report(null, it.key.orEmpty(), it.value, it.value_celsius, it.value_fahrenheit) }
}
