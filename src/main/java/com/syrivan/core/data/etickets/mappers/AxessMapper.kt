/*
 * Converts a single PermissionInfo ticket into a TicketInfo. It parses the ticket's start and end
 * text into dates, checks expiry with the shared helper, and formats both dates back into the
 * common display pattern.
 */
package com.syrivan.core.data.etickets.mappers

import com.axess.android.sdk.PermissionInfo
import com.syrivan.core.domain.model.etickets.TicketInfo

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

class AxessMapper : EticketsMapper() {

    /**
     * The permission id fills both id and cardNumber, and the owner is first and last name joined
     * by a space. These tickets are never selectable or active.
     */
    fun toTicketInfo(axessTicket: PermissionInfo, url: String) = run {

        val validFrom = stringToDate(axessTicket.dateFrom)
        val validTo = stringToDate(axessTicket.dateTo)
        // A ticket counts as expired when its start equals its end or when its end is already in
        // the past.
        val isExpired = isExpired(validFrom, validTo)
        TicketInfo(
            id = axessTicket.permissionId,
            name = axessTicket.ticketName,
            title = axessTicket.ticketName,
            cardNumber = axessTicket.permissionId,
            validFrom = convertDateToString(validFrom),
            validTo =  convertDateToString(validTo),
            owner = "${axessTicket.firstName} ${axessTicket.lastName}",
            url = url,
            isSelectable = false,
            active = false,
            expired = isExpired
        )
    }

    /**
     * Expects ISO local date-time text with no offset, such as "yyyy-MM-ddTHH:mm:ss", and reads it
     * in the device's default time zone. Text in any other form throws a parse exception.
     */
    private fun stringToDate(dateString: String): Date {
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        return Date.from((LocalDateTime.parse(dateString, formatter)).atZone(ZoneId.systemDefault()).toInstant())
    }
}
