package com.melmenex.v4.apis

import com.melmenex.v4.models.TimelineResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Only the application token is required. The user token, page and perPage are optional, and
 * Retrofit drops each of them from the request when it is null.
 */
interface TimelineApi {
    /**
     * A resort's timeline: the public tracks made there, newest first
     *
     * @param resortUuid Unique identifier of a resort
     * @param applicationToken
     * @param userToken  (optional)
     * @param page  (optional)
     * @param perPage  (optional)
     * @return [Call]<[TimelineResponse]>
     */
    @GET("timeline/resorts/{resortUuid}")
    fun getResortTimeline(@Path("resortUuid") resortUuid: kotlin.String, @Header("application-token") applicationToken: kotlin.String, @Header("user-token") userToken: kotlin.String? = null, @Query("page") page: kotlin.String? = null, @Query("perPage") perPage: kotlin.String? = null): Call<TimelineResponse>
}
