/*
 * Declares the challenge endpoints as Retrofit calls: upload a gimcana result, list a user's
 * challenges, join, leave and read standings. Each method only builds a Call, and nothing is sent
 * until the caller executes or enqueues it. The paths have no leading slash, so Retrofit resolves
 * them under the base URL given to ApiClient.
 */
package com.melmenex.v4.apis

import com.melmenex.v4.models.ChallengeStandingsResponseObject
import com.melmenex.v4.models.DefaultReponse
import com.melmenex.v4.models.JoinChallengeRequest
import com.melmenex.v4.models.UploadGimcanaResultRequest
import com.melmenex.v4.models.UserChallengesResponseObjectInner
import retrofit2.Call
import retrofit2.http.*

interface ChallengesApi {
    // Both tokens go as headers and the challenge UUID fills the path segment. Gson writes the
    // request object as the JSON body.
    @POST("challenges/gimcana/{challengeUuid}/result")
    fun postChallengesGimcanaChallengeResult(@Header("user-token") userToken: kotlin.String, @Header("application-token") applicationToken: kotlin.String, @Path("challengeUuid") challengeUuid: kotlin.String, @Body uploadGimcanaResultRequest: UploadGimcanaResultRequest): Call<DefaultReponse>

    // The response body is a bare JSON array, decoded into a list of
    // UserChallengesResponseObjectInner.
    @GET("users/{userUuid}/challenges")
    fun getUserChallenges(@Header("user-token") userToken: kotlin.String, @Header("application-token") applicationToken: kotlin.String, @Path("userUuid") userUuid: kotlin.String): Call<kotlin.collections.List<UserChallengesResponseObjectInner>>

    // This uses the same header pair as the result upload, with a JoinChallengeRequest as the
    // body.
    @POST("challenges/{challengeUuid}/join")
    fun postChallengesChallengeJoin(@Header("user-token") userToken: kotlin.String, @Header("application-token") applicationToken: kotlin.String, @Path("challengeUuid") challengeUuid: kotlin.String, @Body joinChallengeRequest: JoinChallengeRequest): Call<DefaultReponse>

    // A DELETE with no body, carrying only the two header tokens and the path UUID.
    @DELETE("challenges/{challengeUuid}/leave")
    fun deleteChallengesChallengeLeave(@Header("user-token") userToken: kotlin.String, @Header("application-token") applicationToken: kotlin.String, @Path("challengeUuid") challengeUuid: kotlin.String): Call<DefaultReponse>

    // Only challengeUuid and applicationToken are required. Retrofit omits a null query parameter
    // or header, so a call without userToken sends no user-token header. applicationToken comes
    // last and has no default, so Kotlin callers that skip the optional parameters must pass it by
    // name.
    @GET("challenges/{challengeUuid}/standings")
    fun getChallengesChallengeStandings(@Path("challengeUuid") challengeUuid: kotlin.String, @Query("units") units: kotlin.String? = null, @Query("language") language: kotlin.String? = null, @Query("timezone") timezone: kotlin.String? = null, @Query("locale") locale: kotlin.String? = null, @Query("onlyFollowings") onlyFollowings: kotlin.Boolean? = null, @Header("user-token") userToken: kotlin.String? = null, @Header("application-token") applicationToken: kotlin.String): Call<ChallengeStandingsResponseObject>
}
