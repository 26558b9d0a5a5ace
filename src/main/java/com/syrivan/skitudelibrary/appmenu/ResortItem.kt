package com.syrivan.skitudelibrary.appmenu

/**
 * A resort of the app DB (resort_conditions_summary) as the lists and the resort globals use it;
 * distance is in metres from the user, Integer.MAX_VALUE when unknown.
 */
data class ResortItem(
    var id: Int = 0,
    var id_stats: String? = null,
    var name: String? = null,
    var countryCode: String? = null,
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var avatar: String? = null,
    var avatar322x250: String? = null,
    var cover625x250: String? = null,
    var cover625x250Summer: String? = null,
    var distance: Int = Int.MAX_VALUE,
    var isOpen: Int = 0,
    var snowType: String? = null,
    var weather: String? = null,
    var weatherSymbol: String? = null,
    var weatherTemperature: String? = null,
    var windAlert: Int = 0,
    var windSpeed: String? = null,
    var recentSnowfallAlert: Int = 0,
    var futureSnowfallAlert: Int = 0,
    var percentSkiable: String? = null,
    var summary: String? = null,
    var snow_condition_symbol: String? = null
)
