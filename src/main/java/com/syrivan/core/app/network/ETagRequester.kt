package com.syrivan.core.app.network

import android.content.Context

import com.syrivan.skitudelibrary.apputils.CorePreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Checks whether the resource at baseUrl + endpointUrl has changed since the last check, by
 * comparing the server's ETag header with the one stored per endpoint. The result goes to
 * callback: true means changed.
 */
class ETagRequester(
    val baseUrl: String,
    val endpointUrl: String,
    val context: Context,
    val callback: (Boolean) -> Unit
) {
    companion object {
        private const val ETAG_KEY = "etag"
    }

    /**
     * The preference key includes the endpoint path, so each endpoint keeps its own stored ETag.
     */
    private val eTagReference = "eTag_$endpointUrl"

    /**
     * Executes a HEAD call to the specified endpoint URL and checks for changes
     * based on the ETag returned by the server.
     */
    fun makeHeadCall() {
        // Without both URL parts there is nothing to request, so report "unchanged".
        if (baseUrl.isEmpty() || endpointUrl.isEmpty()) {
            callback(false)
            return
        }

        // Create service using Retrofit
        val service = RetrofitApiBuilder(baseUrl).buildService(ETagApi::class.java)

        // Make a headers call to the service
        val call = service.headETag(endpointUrl)
        call.enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                // Read the ETag from the response headers to compare with the preference storage
                val newETag = response.headers()[ETAG_KEY]?.replace("\"", "")
                // Read the stored value before overwriting it. A first call finds "" and reports a
                // change only if the server sends an ETag.
                val eTag = CorePreferences.getGenericKey(
                    context,
                    eTagReference,
                    ""
                ).toString() // Reference to store the value is based on the path
                // Also runs for non-2xx responses. A missing header stores "", but newETag stays
                // null, so the comparison below reports a change.
                CorePreferences.setGenericKey(context, eTagReference, newETag ?: "")

                // Call the callback function with the result
                callback(eTag != newETag)
            }

            // Network failure is reported as "unchanged", and the stored ETag is left as it was.
            override fun onFailure(call: Call<Void>, t: Throwable) {
                callback(false)
            }
        })
    }

}
