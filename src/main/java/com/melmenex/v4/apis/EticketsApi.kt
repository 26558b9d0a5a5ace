/*
 * Lists and deletes the user's e-tickets through Retrofit, and both calls carry the user and
 * application tokens as headers.
 */
package com.melmenex.v4.apis

import com.melmenex.v4.models.DefaultReponse
import com.melmenex.v4.models.UserEticketsListResponseAllOfObject
import retrofit2.Call
import retrofit2.http.*

interface EticketsApi {
    // page and perPage are strings sent as query parameters, and Retrofit drops them from the URL
    // when they are null.
    @GET("etickets")
    fun getEtickets(@Header("user-token") userToken: kotlin.String, @Header("application-token") applicationToken: kotlin.String, @Query("page") page: kotlin.String? = null, @Query("perPage") perPage: kotlin.String? = null): Call<UserEticketsListResponseAllOfObject>

    @DELETE("etickets/{code}")
    fun deleteEticket(@Header("user-token") userToken: kotlin.String, @Header("application-token") applicationToken: kotlin.String, @Path("code") code: kotlin.String): Call<DefaultReponse>
}
