/*
 * Reports an app session to the metrics endpoint, tagged with this installation's uuid and whether
 * the app is in the background. Unlike the e-ticket calls it runs on the caller's thread: the
 * token read and the request building are synchronous, and only the response comes back later, on
 * the main thread, through CustomCallback.
 */
package com.syrivan.skitudelibrary.apiskitude

import android.content.Context
import com.melmenex.v4.models.DefaultReponse
import com.melmenex.v4.models.NewSessionRequest
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apiskitude.customcallback.CustomCallback
import com.syrivan.skitudelibrary.apputils.CorePreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object Metrics {

    /**
     * Counts a new session of this installation; the user token goes along when there is one.
     */
    @JvmStatic
    fun newAppSession(context: Context, background: Boolean, listener: NewSessionListener?) {
        try {
            // A logged-out user gives a null token, which is passed on as is, so sessions are
            // counted without a user too.
            CorePreferences.getUserTokenForApiRefreshing(context) { userToken ->
                ApiClient.metricsApi.postMetricsSession(
                    Globalvariables.getApplicationToken(context),
                    NewSessionRequest(CorePreferences.getInstallationUuid(context), background),
                    userToken
                ).enqueue(CustomCallback(context, object : Callback<DefaultReponse> {
                    override fun onResponse(call: Call<DefaultReponse>, response: Response<DefaultReponse>) {
                        if (response.isSuccessful) listener?.onComplete() else listener?.onError(response.message())
                    }

                    override fun onFailure(call: Call<DefaultReponse>, t: Throwable) {
                        listener?.onError(t.message ?: "")
                    }
                }))
            }
        } catch (ex: Exception) {
            // Only errors thrown before the request is queued land here, and they reach the
            // listener on the caller's thread.
            listener?.onError(ex.message ?: "")
            ex.printStackTrace()
        }
    }

    interface NewSessionListener {
        fun onComplete()
        fun onError(error: String)
    }
}
