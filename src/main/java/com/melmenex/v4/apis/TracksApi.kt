package com.melmenex.v4.apis

import com.melmenex.v4.models.DefaultReponse
import com.melmenex.v4.models.EditTrackRequest
import com.melmenex.v4.models.GetLikesTrackResponse
import com.melmenex.v4.models.TrackResponse
import com.melmenex.v4.models.TrackVideoAlreadyGeneratedResponse
import com.melmenex.v4.models.TracksOkResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for the tracks endpoints. The parameter order differs between methods: some put
 * the track UUID first and others the application token first. Both are Strings, so passing them
 * positionally in the wrong order still compiles and sends the wrong values, which makes named
 * arguments the safer choice. Deleting a track, removing a like, deleting a video and editing all
 * need a non-null user token. Liking, generating a video and the reads accept a null user token
 * and then omit the header.
 */
interface TracksApi {
    /**
     * Generate a track video
     *
     * @param applicationToken
     * @param trackUuid Unique identifier of a track
     * @param userToken  (optional)
     * @return [Call]<[TrackVideoAlreadyGeneratedResponse]>
     */
    @POST("tracks/{trackUuid}/video")
    fun createTrackVideo(@Header("application-token") applicationToken: kotlin.String, @Path("trackUuid") trackUuid: kotlin.String, @Header("user-token") userToken: kotlin.String? = null): Call<TrackVideoAlreadyGeneratedResponse>

    /**
     * Delete a track
     *
     * @param trackUuid Unique identifier of a track
     * @param userToken
     * @param applicationToken
     * @return [Call]<[DefaultReponse]>
     */
    @DELETE("tracks/{trackUuid}")
    fun deleteTrack(@Path("trackUuid") trackUuid: kotlin.String, @Header("user-token") userToken: kotlin.String, @Header("application-token") applicationToken: kotlin.String): Call<DefaultReponse>

    /**
     * Remove like from a track
     *
     * @param trackUuid Unique identifier of a track
     * @param applicationToken
     * @param userToken
     * @return [Call]<[TracksOkResponse]>
     */
    @DELETE("tracks/{trackUuid}/like")
    fun deleteTrackLike(@Path("trackUuid") trackUuid: kotlin.String, @Header("application-token") applicationToken: kotlin.String, @Header("user-token") userToken: kotlin.String): Call<TracksOkResponse>

    /**
     * Delete a track video
     *
     * @param trackUuid Unique identifier of a track
     * @param applicationToken
     * @param userToken
     * @return [Call]<[TracksOkResponse]>
     */
    @DELETE("tracks/{trackUuid}/video")
    fun deleteTrackVideo(@Path("trackUuid") trackUuid: kotlin.String, @Header("application-token") applicationToken: kotlin.String, @Header("user-token") userToken: kotlin.String): Call<TracksOkResponse>

    /**
     * Edits the information of a track
     *
     * @param trackUuid Unique identifier of a track
     * @param userToken
     * @param applicationToken
     * @param editTrackRequest
     * @return [Call]<[DefaultReponse]>
     */
    @PATCH("tracks/{trackUuid}")
    fun editUserTrack(@Path("trackUuid") trackUuid: kotlin.String, @Header("user-token") userToken: kotlin.String, @Header("application-token") applicationToken: kotlin.String, @Body editTrackRequest: EditTrackRequest): Call<DefaultReponse>

    /**
     * Obtain detailed information about a track
     *
     * @param trackUuid Unique identifier of a track
     * @param applicationToken
     * @param userToken  (optional)
     * @param language  (optional)
     * @param locale  (optional)
     * @param timezone  (optional)
     * @param referenceSystem  (optional)
     * @return [Call]<[TrackResponse]>
     */
    @GET("tracks/{trackUuid}")
    fun getUserTrackDetail(@Path("trackUuid") trackUuid: kotlin.String, @Header("application-token") applicationToken: kotlin.String, @Header("user-token") userToken: kotlin.String? = null, @Query("language") language: kotlin.String? = null, @Query("locale") locale: kotlin.String? = null, @Query("timezone") timezone: kotlin.String? = null, @Query("referenceSystem") referenceSystem: kotlin.String? = null): Call<TrackResponse>

    /**
     * Get the likes of a track
     *
     * @param trackUuid Unique identifier of a track
     * @param applicationToken
     * @param userToken  (optional)
     * @param page  (optional)
     * @param perPage  (optional)
     * @return [Call]<[GetLikesTrackResponse]>
     */
    @GET("tracks/{trackUuid}/likes")
    fun getUserTrackLikes(@Path("trackUuid") trackUuid: kotlin.String, @Header("application-token") applicationToken: kotlin.String, @Header("user-token") userToken: kotlin.String? = null, @Query("page") page: kotlin.String? = null, @Query("perPage") perPage: kotlin.String? = null): Call<GetLikesTrackResponse>

    /**
     * Like a track
     *
     * @param applicationToken
     * @param trackUuid Unique identifier of a track
     * @param userToken  (optional)
     * @return [Call]<[DefaultReponse]>
     */
    @POST("tracks/{trackUuid}/like")
    fun postTrackLike(@Header("application-token") applicationToken: kotlin.String, @Path("trackUuid") trackUuid: kotlin.String, @Header("user-token") userToken: kotlin.String? = null): Call<DefaultReponse>

}
