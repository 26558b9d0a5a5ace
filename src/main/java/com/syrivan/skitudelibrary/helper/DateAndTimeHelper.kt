package com.syrivan.skitudelibrary.helper

import android.content.Context
import android.text.format.DateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Date and time helpers for the API calls and the screens.
 */
object DateAndTimeHelper {

    /** The device's time zone id, e.g. "Europe/Paris", as the API takes it. */
    @JvmStatic
    fun getTimeZone(): String = TimeZone.getDefault().id

    // home menu: dates shown by the widgets and webcams
    /** The date as text in the device's locale: format 0 is the date, any other the date and time. */
    @JvmStatic
    fun getFormattedDate(date: Date, format: Int, context: Context): String =
        if (format == 0) DateFormat.getDateFormat(context).format(date)
        else DateFormat.getDateFormat(context).format(date) + " " + DateFormat.getTimeFormat(context).format(date)
}
