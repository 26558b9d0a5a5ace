package com.syrivan.core.data.weather

/**
 * The forecast JSON as ForecastJsonModel reads it. Its keys are already the model's (snake_case, as
 * the menu's weather widget reads them), so it is handed on as it is.
 */
fun correctWeatherJsonValue(json: String): String = json
