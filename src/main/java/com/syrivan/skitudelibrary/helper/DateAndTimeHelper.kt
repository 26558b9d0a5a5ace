package com.syrivan.skitudelibrary.helper

import java.util.TimeZone

/**
 * Date and time helpers for the API calls and the screens.
 */
object DateAndTimeHelper {

    /** The device's time zone id, e.g. "Europe/Paris", as the API takes it. */
    @JvmStatic
    fun getTimeZone(): String = TimeZone.getDefault().id
}
