/*
 * Reports a new app session. The application token is required, the session request becomes the
 * JSON body, and the user token is sent only when it is non-null.
 */
package com.melmenex.v4.apis

import com.melmenex.v4.models.DefaultReponse
import com.melmenex.v4.models.NewSessionRequest
import retrofit2.Call
import retrofit2.http.*

interface MetricsApi {
    @POST("metrics/sessions")
    fun postMetricsSession(@Header("application-token") applicationToken: kotlin.String, @Body newSessionRequest: NewSessionRequest, @Header("user-token") userToken: kotlin.String? = null): Call<DefaultReponse>
}
