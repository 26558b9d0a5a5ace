/*
 * Sends a logout request for this installation: on a new background thread it obtains the user
 * token, builds a LogoutRequest from the stored installation UUID, and enqueues the auth call with
 * the application token, leaving the response to LogoutCallback.
 */
package com.syrivan.skitudelibrary.apiskitude

import android.content.Context
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apiskitude.customcallback.CustomCallback
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.melmenex.v4.models.LogoutRequest
import kotlin.concurrent.thread

object ApiAuth {

    @JvmStatic
    fun logout(context: Context) {
        thread(start = true) {
            try {
                CorePreferences.getUserTokenForApi(context) { userToken: String ->
                    val uuidInstallation = CorePreferences.getInstallationUuid(context)
                    val body = LogoutRequest(uuidInstallation)
                    ApiClient.authApi.postAuthLogout(
                        userToken,
                        Globalvariables.getApplicationToken(context),
                        body
                    ).enqueue(
                        CustomCallback(
                            context,
                            CallbackMethods.LogoutCallback()
                        )
                    )
                }
            } catch (ex: Exception) {
                // Exceptions that reach this block are only printed, so the caller gets no signal
                // that logout failed.
                ex.printStackTrace()
            }
        }
    }
}
