/*
 * Fetches a user's track statistics through Retrofit.
 */
package com.melmenex.v4.apis

import com.melmenex.v4.models.UserStatisticResponseObject
import retrofit2.Call
import retrofit2.http.*

interface TrackStatisticApi {
    // The Kotlin parameter names differ from the names sent: token goes as application-token,
    // authorization as user-token, and lang as the language query. Every parameter except userUuid
    // and token may be null, and Retrofit then omits it.
    @GET("track-statistics/users/{userUuid}")
    fun getTrackStatisticsUsersUser(@Path("userUuid") userUuid: kotlin.String, @Header("application-token") token: kotlin.String, @Header("user-token") authorization: kotlin.String? = null, @Query("language") lang: kotlin.String? = null, @Query("locale") locale: kotlin.String? = null, @Query("timezone") timezone: kotlin.String? = null, @Query("units") units: kotlin.String? = null, @Query("statistic") statistic: kotlin.String? = null): Call<UserStatisticResponseObject>
}
