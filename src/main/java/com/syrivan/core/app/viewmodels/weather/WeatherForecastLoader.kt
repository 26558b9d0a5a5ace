/*
 * Loads the resort forecast through FirestoreDb and writes the result into WeatherViewModel.
 * Non-blank JSON is corrected by correctWeatherJsonValue, parsed with Gson, mapped by
 * WeatherMapper and stored, with its first zone selected. Day summaries and _uiState are refreshed
 * for every response, blank or not.
 */
package com.syrivan.core.app.viewmodels.weather

import android.content.Context

import com.syrivan.core.data.weather.correctWeatherJsonValue
import com.syrivan.core.data.weather.mappers.WeatherMapper
import com.syrivan.core.domain.json.weather.ForecastJsonModel
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.google.gson.Gson

class WeatherForecastLoader(
    private val context: Context,
    private val model: WeatherViewModel,
) {
    operator fun invoke() {
        FirestoreDb.getInstance().getResortForecast(context) {
            if (it.isNotBlank()) {
                val jsonModel =
                    Gson().fromJson(correctWeatherJsonValue(it), ForecastJsonModel::class.java)
                val mapper = WeatherMapper(context)
                model.weather = mapper.toModel(jsonModel!!)
                // An empty or null zones list gives an empty zone.
                model._selectedZone.value = model.weather?.zones?.firstOrNull()?.zone.orEmpty()
            }
            // This also runs for a blank response, so the summaries are rebuilt from whatever
            // weather was stored before, which may be null.
            model.daySummaries = model.loadDaySummaries(model.weather)
            // containsData follows the raw response, not the mapped weather.
            model._uiState.value =
                WeatherUiState(
                    containsData = it.isNotBlank(),
                    weather = model.weather,
                    daySummaries = model.daySummaries,
                )
        }
    }
}
