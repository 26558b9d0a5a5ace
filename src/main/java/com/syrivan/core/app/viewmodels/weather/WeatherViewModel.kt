/*
 * Holds the weather screen's state and its selected zone, and hands loading to
 * WeatherForecastLoader. It also turns a forecast into per-day summaries for the zone named in
 * selectedZone.
 */
package com.syrivan.core.app.viewmodels.weather

import android.content.Context
import androidx.lifecycle.ViewModel
import com.syrivan.core.domain.model.weather.DaySummary
import com.syrivan.core.domain.model.weather.Weather
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WeatherViewModel : ViewModel() {
    var weather: Weather? = null
    var daySummaries: List<DaySummary> = emptyList()

    /**
     * Starts empty. An empty value matches no named zone, so loadDaySummaries falls back to the
     * first zone.
     */
    internal val _selectedZone = MutableStateFlow("")
    val selectedZone: StateFlow<String> = _selectedZone.asStateFlow()

    internal val _uiState = MutableStateFlow(WeatherUiState())
    val uiState: StateFlow<WeatherUiState> = _uiState.asStateFlow()

    fun getData(context: Context) {
        WeatherForecastLoader(context, this)()
    }

    /** One summary per day of the selected zone (the first zone when none matches). */
    fun loadDaySummaries(weather: Weather?): List<DaySummary> {
        val zone = weather?.zones?.firstOrNull { it.zone == _selectedZone.value } ?: weather?.zones?.firstOrNull()
        // No forecast, no zones, or a zone without days gives an empty list.
        return zone?.days.orEmpty().map { day ->
            val times = listOf(day.morning, day.afternoon, day.night)
            // Looks through morning, then afternoon, then night. For example, a maximum
            // temperature missing in the morning but present in the afternoon is taken from the
            // afternoon. A key found in no period gives null.
            fun first(key: String) = times.firstNotNullOfOrNull { reports -> reports.firstOrNull { it.key == key } }
            DaySummary(day.timestamp, first("maximum_temperature"), first("minimum_temperature"), first("weather_symbol"))
        }
    }
}

data class WeatherUiState(
    val containsData: Boolean = false,
    val weather: Weather? = null,
    val daySummaries: List<DaySummary> = emptyList(),
)
