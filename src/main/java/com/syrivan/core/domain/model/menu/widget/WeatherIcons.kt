/*
 * Maps a weather condition keyword to a drawable resource id from the library's R class, for
 * display as a weather icon. Matching is an exact, case-sensitive string comparison, and any
 * keyword that matches no constant falls back to the half-sunny icon.
 */
package com.syrivan.core.domain.model.menu.widget

import com.syrivan.skitudelibrary.R

object WeatherIcons {

    /**
     * Keys are all lowercase with no separators, such as "halfsunny" and "nightpartcloud".
     */
    private const val WEATHER_ICON_CLOUD = "cloud"
    private const val WEATHER_ICON_CLOUDY = "cloudy"
    private const val WEATHER_ICON_FOGGY = "foggy"
    private const val WEATHER_ICON_HALF_SUNNY = "halfsunny"
    private const val WEATHER_ICON_NIGHT_CLEAR = "nightclear"
    private const val WEATHER_ICON_NIGHT_PART_CLOUD = "nightpartcloud"
    private const val WEATHER_ICON_RAIN = "rain"
    private const val WEATHER_ICON_SLEET = "sleet"
    private const val WEATHER_ICON_SNOWING = "snowing"
    private const val WEATHER_ICON_STORM = "storm"
    private const val WEATHER_ICON_SUNNY = "sunny"

    /**
     * For example, "rain" returns R.drawable.mto_ic_rain, while "Rain" matches no branch and
     * returns R.drawable.mto_ic_halfsunny.
     */
    fun getWeatherIcon(weatherIcon: String): Int {
        return when (weatherIcon) {
            WEATHER_ICON_CLOUD -> R.drawable.mto_ic_cloud
            WEATHER_ICON_CLOUDY -> R.drawable.mto_ic_cloudy
            WEATHER_ICON_FOGGY -> R.drawable.mto_ic_foggy
            WEATHER_ICON_HALF_SUNNY-> R.drawable.mto_ic_halfsunny
            WEATHER_ICON_NIGHT_CLEAR -> R.drawable.mto_ic_nightclear
            WEATHER_ICON_NIGHT_PART_CLOUD -> R.drawable.mto_ic_nightpartcloud
            WEATHER_ICON_RAIN -> R.drawable.mto_ic_rain
            WEATHER_ICON_SLEET -> R.drawable.mto_ic_sleet
            WEATHER_ICON_SNOWING -> R.drawable.mto_ic_snowing
            WEATHER_ICON_STORM -> R.drawable.mto_ic_storm
            WEATHER_ICON_SUNNY -> R.drawable.mto_ic_sunny
            else -> R.drawable.mto_ic_halfsunny
        }
    }
}
