/*
 * Fetches one leaderboard page through Retrofit.
 */
package com.melmenex.v4.apis

import com.melmenex.v4.models.LeaderboardResponse
import retrofit2.Call
import retrofit2.http.*

interface LeaderboardApi {
    // Only applicationToken and units are required, and every other filter defaults to null.
    // Retrofit omits null query parameters and headers, so a call without userToken sends no
    // user-token header. Filters such as resortUuid and page are plain strings.
    @GET("leaderboards")
    fun getLeaderboard(@Header("application-token") applicationToken: kotlin.String, @Query("units") units: kotlin.String, @Query("language") language: kotlin.String? = null, @Header("user-token") userToken: kotlin.String? = null, @Query("seasonMode") seasonMode: kotlin.String? = null, @Query("type") type: kotlin.String? = null, @Query("resortUuid") resortUuid: kotlin.String? = null, @Query("liftDifficultyLevel") liftDifficultyLevel: kotlin.String? = null, @Query("assets") assets: kotlin.String? = null, @Query("season") season: kotlin.String? = null, @Query("myContacts") myContacts: kotlin.String? = null, @Query("page") page: kotlin.String? = null): Call<LeaderboardResponse>
}
