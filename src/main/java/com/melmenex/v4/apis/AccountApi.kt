/*
 * Retrofit calls for the account endpoints. Each call returns a Call that does nothing until it is
 * executed or enqueued.
 */
package com.melmenex.v4.apis

import com.melmenex.v4.models.AccountResponse
import com.melmenex.v4.models.InstallationRequest
import com.melmenex.v4.models.InstallationResponse
import retrofit2.Call
import retrofit2.http.*

interface AccountApi {
    // Needs only the application token, and sends the installation request as the body.
    @POST("account/installation")
    fun postAccountInstallation(@Header("application-token") applicationToken: kotlin.String, @Body installationRequest: InstallationRequest): Call<InstallationResponse>

    // Sends both the application token and the user token as headers.
    @GET("account")
    fun getAccount(@Header("application-token") applicationToken: kotlin.String, @Header("user-token") userToken: kotlin.String): Call<AccountResponse>
}
