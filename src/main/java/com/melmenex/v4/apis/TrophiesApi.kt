/*
 * Reads trophies for a user: the paged list, the detail of one trophy, and the followings who
 * achieved it. Every call sends both tokens as headers.
 */
package com.melmenex.v4.apis

import com.melmenex.v4.models.TrophyDetailResponse
import com.melmenex.v4.models.TrophyFollowingAchievedResponse
import com.melmenex.v4.models.TrophyListResponse
import retrofit2.Call
import retrofit2.http.*

interface TrophiesApi {
    // page and perPage are strings and are left off the URL when null.
    @GET("trophies/users/{userUuid}")
    fun getUserTrophies(@Header("user-token") userToken: kotlin.String, @Header("application-token") applicationToken: kotlin.String, @Path("userUuid") userUuid: kotlin.String, @Query("page") page: kotlin.String? = null, @Query("perPage") perPage: kotlin.String? = null): Call<TrophyListResponse>

    // The URL has two path placeholders, and each @Path name must match its braces in the
    // template.
    @GET("trophies/{trophyUuid}/users/{userUuid}")
    fun getUserTrophyDetail(@Header("user-token") userToken: kotlin.String, @Header("application-token") applicationToken: kotlin.String, @Path("trophyUuid") trophyUuid: kotlin.String, @Path("userUuid") userUuid: kotlin.String): Call<TrophyDetailResponse>

    // Paged like getUserTrophies, and the response lists the users as TrackLike items.
    @GET("trophies/{trophyUuid}/users/{userUuid}/followings")
    fun getUserFollowingsTrophy(@Header("user-token") userToken: kotlin.String, @Header("application-token") applicationToken: kotlin.String, @Path("trophyUuid") trophyUuid: kotlin.String, @Path("userUuid") userUuid: kotlin.String, @Query("page") page: kotlin.String? = null, @Query("perPage") perPage: kotlin.String? = null): Call<TrophyFollowingAchievedResponse>
}
