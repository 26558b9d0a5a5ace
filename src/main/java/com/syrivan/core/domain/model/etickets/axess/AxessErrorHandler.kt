/*
 * Turns an exception into a localized message for an OnErrorListener. Lock conflicts on this
 * device or another device get the could-not-download text, and anything else gets the
 * unexpected-error text. Both messages end with the exception message in parentheses.
 */
package com.syrivan.core.domain.model.etickets.axess

import android.content.Context

import com.axess.android.sdk.PermissionAlreadyLockedOnAnotherDeviceException
import com.axess.android.sdk.PermissionAlreadyLockedOnThisDeviceException
import com.syrivan.core.domain.model.etickets.TicketsBLESDK
import com.syrivan.skitudelibrary.R

class AxessErrorHandler {
    companion object{
        fun onError(error: Exception?,listener: TicketsBLESDK.OnErrorListener,context: Context){
            listener.onError(
                if ((error is PermissionAlreadyLockedOnAnotherDeviceException)||
                    (error is PermissionAlreadyLockedOnThisDeviceException)) {
                    context.getString(R.string.LAB_ETICKETS_TICKET_COULD_NOT_DOWNLOADED)+" (${error.message})"

                } else {
                    // A null error still reaches this branch, and the suffix then reads (null).
                    context.getString(R.string.MSG_ALERT_UNEXPECTED)+" (${error?.message})"
                }
            )
        }
    }
}
