/*
 * Retrofit logout call. It sends the user and application tokens as headers and a LogoutRequest as
 * the body.
 */
package com.melmenex.v4.apis

import com.melmenex.v4.models.DefaultReponse
import com.melmenex.v4.models.LogoutRequest
import retrofit2.Call
import retrofit2.http.*

interface AuthApi {
    @POST("auth/logout")
    fun postAuthLogout(@Header("user-token") userToken: kotlin.String, @Header("application-token") applicationToken: kotlin.String, @Body logoutRequest: LogoutRequest): Call<DefaultReponse>
}
