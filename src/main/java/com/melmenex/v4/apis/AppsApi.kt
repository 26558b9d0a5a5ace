/*
 * Retrofit call that fetches the app configuration, authenticated by the application-token header
 * alone.
 */
package com.melmenex.v4.apis

import com.melmenex.v4.models.AppConfigurationResponse
import retrofit2.Call
import retrofit2.http.*

interface AppsApi {
    @GET("apps/configuration")
    fun getAppsConfiguration(@Header("application-token") applicationToken: kotlin.String): Call<AppConfigurationResponse>
}
