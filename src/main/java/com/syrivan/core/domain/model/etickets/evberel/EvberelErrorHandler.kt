/*
 * Turns a MibeFen plugin error into a localized message and hands it to the error listener. Errors
 * are grouped into Bluetooth, location, ticket download and offline cases, each with its own
 * string, and any other value, null included, gets the generic unexpected-error text. Every
 * message ends with the error name in parentheses, such as "(DEVICE_OFFLINE)", or "(null)" for a
 * null error.
 */
package com.syrivan.core.domain.model.etickets.evberel

import android.content.Context

import com.syrivan.core.domain.model.etickets.TicketsBLESDK
import com.syrivan.skitudelibrary.R
import com.evberel.mibefen_plugin.enums.MibeFenError

class EvberelErrorHandler {

    companion object {

        fun onError(error: MibeFenError?, listener: TicketsBLESDK.OnErrorListener, context: Context) {
            val msg = when (error) {
                //BLUETOOTH OFF
                MibeFenError.BLUETOOTH_PERMISSION_MISSING, MibeFenError.BLUETOOTH_NOT_ACTIVE -> {
                    context.getString(R.string.LAB_ETICKETS_ACTIVATE_BLUETOOTH) + " (" + error + ")"
                }
                //LOCATION OFF
                MibeFenError.LOCATION_PERMISSION_MISSING, MibeFenError.LOCATION_SERVICES_DISABLED -> {
                    context.getString(R.string.LAB_LOCATION_REQUEST) + " (" + error + ")"
                }
                //DOWNLOAD TICKET
                MibeFenError.TICKET_INVALID, MibeFenError.TICKET_PARSING_ERROR, MibeFenError.INVALID_TICKET_URL, MibeFenError.TICKET_CHECK_ERROR_EXPIRED, MibeFenError.TICKET_DOWNLOAD_LIMIT_EXCEEDED -> {
                    context.getString(R.string.LAB_ETICKETS_TICKET_COULD_NOT_DOWNLOADED) + " (" + error + ")"
                }
                //DEVICE OFFLINE
                MibeFenError.DEVICE_OFFLINE -> {
                    context.getString(R.string.LAB_ETICKETS_LOCATION_BLUETOOTH_MOBILE_DATA) + " (" + error + ")"
                }
                else -> {
                    context.getString(R.string.MSG_ALERT_UNEXPECTED) + " (" + error + ")"
                }
            }
            // Every branch yields a message, so the listener is called exactly once per error.
            listener.onError(msg)
        }
    }
}
