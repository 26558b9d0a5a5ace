package com.syrivan.core.domain.json.menu

import com.google.gson.annotations.SerializedName

/**
 * The weather slide of the resort widget, built from today's forecast: title, the section it
 * opens, its values (maximum and minimum temperatures) and the weather symbol.
 */
data class ForecastWidgetJsonModel(
    val title: String,
    @SerializedName("open_section") val openSection: OpenSection,
    val data: ArrayList<Data?>,
    val subtitle: String,
    @SerializedName("weather_icon") val weatherIcon: String
) {
    /**
     * Only the section name, as the JSON nests it under open_section.
     */
    data class OpenSection(val section: String)

    /**
     * One value of the slide, given in both Celsius and Fahrenheit so the reader can pick the
     * user's unit.
     */
    data class Data(
        val key: String,
        @SerializedName("value_celsius") val valueCelsius: String,
        @SerializedName("value_fahrenheit") val valueFahrenheit: String,
        val conversion: String
    )
}
