/*
 * Names the display's density bucket by comparing its dpi with the platform's bucket thresholds.
 */
package com.syrivan.skitudelibrary.apputils

import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * Names the screen density bucket ("mdpi", "hdpi", ...) of the given resources.
 */
object DensityUtils {

    @JvmStatic
    fun getDensityName(resources: Resources): String {
        val densityDpi = resources.displayMetrics.densityDpi
        // The first bound not exceeded wins, so an in-between value rounds up: 200 dpi passes 160
        // and lands in "hdpi", and anything above 480 is "xxxhdpi".
        return when {
            densityDpi <= DisplayMetrics.DENSITY_LOW -> "ldpi"
            densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
            densityDpi <= DisplayMetrics.DENSITY_HIGH -> "hdpi"
            densityDpi <= DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
            densityDpi <= DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
            else -> "xxxhdpi"
        }
    }
}
