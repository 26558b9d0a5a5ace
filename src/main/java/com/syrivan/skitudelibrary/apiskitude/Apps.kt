/*
 * Fetches the app's configuration with the application token and decides whether the app DB must
 * be downloaded. It reports one of three outcomes to the listener: an error, a download with the
 * URL, or no download.
 */
package com.syrivan.skitudelibrary.apiskitude

import android.content.Context
import com.melmenex.v4.models.AppConfigurationResponse
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apiskitude.customcallback.CustomCallback
import com.syrivan.skitudelibrary.apputils.CorePreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object Apps {

    /**
     * Asks the API which app DB this app should hold. The DB is to be downloaded when none was
     * ever filled or when the configured version differs from the last one stored.
     */
    @JvmStatic
    fun configuration(context: Context, listener: ConfigurationListener) {
        try {
            ApiClient.appsApi.getAppsConfiguration(Globalvariables.getApplicationToken(context))
                .enqueue(CustomCallback(context, object : Callback<AppConfigurationResponse> {
                    override fun onResponse(call: Call<AppConfigurationResponse>, response: Response<AppConfigurationResponse>) {
                        val url = response.body()?.appdbUrl
                        // A failed reply, or one with no or an empty URL, goes to onError before
                        // any version is checked.
                        if (!response.isSuccessful || url.isNullOrEmpty()) {
                            listener.onError(response.message())
                        } else if (!CorePreferences.isAppDbFilled(context)
                            || response.body()?.appdbVersion != CorePreferences.getLastAppDbVersion(context)) {
                            // Example: with a filled DB, stored version 3 and configured 4 give
                            // mustDownload(url), while 4 and 4 give dontDownload.
                            listener.mustDownload(url)
                        } else {
                            listener.dontDownload()
                        }
                    }

                    override fun onFailure(call: Call<AppConfigurationResponse>, t: Throwable) {
                        listener.onError(t.message ?: "")
                    }
                }))
        } catch (ex: Exception) {
            // Only exceptions thrown on the caller's thread while building or enqueueing land
            // here; network failures come through onFailure.
            listener.onError(ex.message ?: "")
        }
    }

    interface ConfigurationListener {
        fun mustDownload(url: String)
        fun dontDownload()
        fun onError(error: String)
    }
}
