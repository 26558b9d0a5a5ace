package com.syrivan.skitudelibrary.apputils

import java.util.Locale

/**
 * Converts the tracker's metres and metres per second into the user's unit system ("metric" or
 * "imperial"). Each result is the value with [decimals] decimals and its unit with a leading space.
 */
object UnitConverter {
    private const val METRES_PER_KILOMETRE = 1000.0
    private const val METRES_PER_MILE = 1609.344
    private const val KMH_PER_MS = 3.6
    /**
     * 3600 / 1609.344 ≈ 2.2369363. At 2 decimals, 10 m/s gives "22.37" mph.
     */
    private const val MPH_PER_MS = 2.2369363

    /** [metres] in kilometres or miles. */
    @JvmStatic
    fun getDistanceWithKmOrMiles(metres: Double, units: String, decimals: Int): Pair<String, String> =
        if (units == "metric") {
            // Any units but "metric", null included, fall to miles. With 1 decimal, 2500 m gives
            // ("2.5", " km").
            Pair(format(metres / METRES_PER_KILOMETRE, decimals), " km")
        } else {
            Pair(format(metres / METRES_PER_MILE, decimals), " mi")
        }

    /** [speed] (m/s) in km/h or mph. */
    @JvmStatic
    fun getSpeedWithCurrentUnitSystem(speed: Double, units: String, decimals: Int): Pair<String, String> =
        if (units == "metric") {
            Pair(format(speed * KMH_PER_MS, decimals), " km/h")
        } else {
            Pair(format(speed * MPH_PER_MS, decimals), " mph")
        }

    /**
     * Uses the default locale, so the separator may be a comma ("2,5"). The text is for display,
     * not for parsing back.
     */
    private fun format(value: Double, decimals: Int) = String.format(Locale.getDefault(), "%.${decimals}f", value)

    /** [centimetres] in whole inches (imperial snow depths). */
    @JvmStatic
    fun cmToInches(centimetres: Int): Int = Math.round(centimetres / 2.54).toInt()
}
