/*
 * Shared ticket helpers that format dates as "yyyy-MM-dd HH:mm:ss" and decide whether a validity
 * window has expired.
 */
package com.syrivan.core.data.etickets.mappers

import java.text.SimpleDateFormat
import java.util.Date

open class EticketsMapper {
    /**
     * A null date gives an empty string rather than an error.
     */
    protected fun convertDateToString(date: Date?): String = if (date == null) "" else {
        val format = "yyyy-MM-dd HH:mm:ss"
        val formatter = SimpleDateFormat(format)
        formatter.format(date)
    }

    protected fun isExpired(dateFrom: Date, dateTo: Date): Boolean =
        dateFrom.compareTo(dateTo) == 0 || dateTo.before(Date())
}
