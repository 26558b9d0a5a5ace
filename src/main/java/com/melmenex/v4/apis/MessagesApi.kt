package com.melmenex.v4.apis

import com.melmenex.v4.models.DefaultReponse
import com.melmenex.v4.models.GetAllUserMessagePreferences
import com.melmenex.v4.models.MessageListResponse
import com.melmenex.v4.models.MessageResponse
import com.melmenex.v4.models.PatchMessagePreferenceRequest
import com.melmenex.v4.models.ReadMessageRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for the messages endpoints. The tokens travel as the "user-token" and
 * "application-token" headers, never as query parameters. A null optional argument leaves its
 * header or query parameter out of the request. Every method returns an unexecuted Call, so
 * nothing goes over the network until the caller runs execute or enqueue. Page and perPage are
 * sent as strings, while readed and installation_uuid are integers.
 */
interface MessagesApi {
    /**
     * Obtain the notification preferences of a user
     *
     * @return [Call]<[GetAllUserMessagePreferences]>
     */
    @GET("messages/preferences")
    fun getMessagePreferences(@Header("user-token") userToken: kotlin.String, @Header("application-token") applicationToken: kotlin.String, @Query("locale") locale: kotlin.String): Call<GetAllUserMessagePreferences>

    /**
     * Obtain the list of messages of a user
     *
     * @param applicationToken
     * @param userToken  (optional)
     * @param page  (optional)
     * @param perPage  (optional)
     * @param readed  (optional)
     * @param installationUuid  (optional)
     * @return [Call]<[MessageListResponse]>
     */
    @GET("messages")
    fun getMessages(@Header("application-token") applicationToken: kotlin.String, @Header("user-token") userToken: kotlin.String? = null, @Query("page") page: kotlin.String? = null, @Query("perPage") perPage: kotlin.String? = null, @Query("readed") readed: kotlin.Int? = null, @Query("installation_uuid") installationUuid: kotlin.Int? = null): Call<MessageListResponse>

    /**
     * Obtain information about a message by its UUID
     *
     * @param applicationToken
     * @param messageUuid Unique ID of a message
     * @param userToken  (optional)
     * @param installationUuid  (optional)
     * @return [Call]<[MessageResponse]>
     */
    @GET("messages/{messageUuid}")
    fun getMessagesUuid(@Header("application-token") applicationToken: kotlin.String, @Path("messageUuid") messageUuid: kotlin.String, @Header("user-token") userToken: kotlin.String? = null, @Query("installation_uuid") installationUuid: kotlin.Int? = null): Call<MessageResponse>

    /**
     * Modify the notification preferences of a user
     *
     * @return [Call]<[GetAllUserMessagePreferences]>
     */
    @PATCH("messages/preferences")
    fun patchMessagePreferences(@Header("user-token") userToken: kotlin.String, @Header("application-token") applicationToken: kotlin.String, @Body patchMessagePreferenceRequest: PatchMessagePreferenceRequest): Call<GetAllUserMessagePreferences>

    /**
     * Mark a specific message as read or unread
     *
     * @param applicationToken
     * @param messageUuid Unique ID of a message
     * @param readMessageRequest
     * @param userToken  (optional)
     * @return [Call]<[DefaultReponse]>
     */
    @PATCH("messages/{messageUuid}")
    fun patchMessagesUuid(@Header("application-token") applicationToken: kotlin.String, @Path("messageUuid") messageUuid: kotlin.String, @Body readMessageRequest: ReadMessageRequest, @Header("user-token") userToken: kotlin.String? = null): Call<DefaultReponse>

}
