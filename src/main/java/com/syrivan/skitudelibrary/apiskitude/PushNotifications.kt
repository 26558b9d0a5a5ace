/*
 * Registers the device's push token with the server, tied to the installation uuid and, when
 * someone is logged in, to the user. It runs synchronously on the caller's thread up to the
 * enqueue, and its outcome is only logged, never reported to the caller.
 */
package com.syrivan.skitudelibrary.apiskitude

import android.content.Context
import android.util.Log
import com.melmenex.v4.models.DefaultReponse
import com.melmenex.v4.models.DeviceTokenRequest
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apiskitude.customcallback.CustomCallback
import com.syrivan.skitudelibrary.apputils.CorePreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object PushNotifications {

    /**
     * Sends the push registration id of this installation (and of the user, when logged in).
     */
    @JvmStatic
    fun setDeviceToken(context: Context, deviceToken: String) {
        try {
            // A null token, meaning nobody is logged in, is passed on rather than rejected, so a
            // registration can be sent before login.
            CorePreferences.getUserTokenForApiRefreshing(context) { userToken ->
                ApiClient.pushApi.postPushDeviceToken(
                    Globalvariables.getApplicationToken(context),
                    DeviceTokenRequest(deviceToken, CorePreferences.getInstallationUuid(context)),
                    userToken
                ).enqueue(CustomCallback(context, object : Callback<DefaultReponse> {
                    override fun onResponse(call: Call<DefaultReponse>, response: Response<DefaultReponse>) {
                        // CustomCallback has already logged the URL and status; this line names
                        // the call.
                        if (!response.isSuccessful) Log.e("PushNotifications", "setDeviceToken: ${response.message()}")
                    }

                    override fun onFailure(call: Call<DefaultReponse>, t: Throwable) {
                        Log.e("PushNotifications", "setDeviceToken: ${t.message}")
                    }
                }))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
