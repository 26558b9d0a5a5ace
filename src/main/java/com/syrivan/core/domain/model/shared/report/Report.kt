package com.syrivan.core.domain.model.shared.report

import android.content.Context
import com.syrivan.skitudelibrary.apputils.CorePreferences

/**
 * One reported value (snow depth, temperature...): its icon, key and the value as given, in Celsius
 * and in Fahrenheit.
 */
data class Report(
    val icon: String?,
    val key: String,
    val value: String?,
    val valueCelsius: String? = null,
    val valueFahrenheit: String? = null,
) {
    /** The value in the user's unit system, or the plain value when it has no converted form. */
    fun getValue(context: Context): String? =
        if (CorePreferences.getUnitSystem(context) == "imperial") valueFahrenheit ?: value
        else valueCelsius ?: value
}
