/*
 * Wraps the inbox endpoints of ApiClient.messageApi in static calls that Java can use: fetching a
 * page of messages, fetching one message, and marking one as read. Each call first gets the user
 * token through CorePreferences.getUserTokenForApi and sends the request only inside that
 * callback, together with the application token from Globalvariables. Retrofit's enqueue delivers
 * the responses asynchronously to the caller's listener. The read mark is the exception, and its
 * outcome is dropped.
 */
package com.syrivan.skitudelibrary.apiskitude.customcallback

import android.content.Context
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apiskitude.ApiClient
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.melmenex.v4.models.DefaultReponse
import com.melmenex.v4.models.Message
import com.melmenex.v4.models.MessageListResponse
import com.melmenex.v4.models.MessageResponse
import com.melmenex.v4.models.ReadMessageRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ApiInbox {

    /**
     * Receives the result of getMessages. onError gets the HTTP reason phrase when the status is
     * not 2xx or the body has no data, or the throwable's message (empty if null) when the request
     * itself failed.
     */
    interface GetMessagesListener {
        fun onSuccess(messages: List<Message>)
        fun onError(message: String)
    }

    /**
     * Works like GetMessagesListener, except that onError passes serverWorked as true when a
     * response arrived but was unusable, and false when the call got no response at all.
     */
    interface GetMessageListener {
        fun onSuccess(message: Message)
        fun onError(serverWorked: Boolean, message: String)
    }

    /**
     * Page and page size are sent as strings, but readed and the stored installation UUID are
     * parsed with toInt. Both must therefore hold decimal integers, or toInt throws before the
     * request is built.
     */
    @JvmStatic
    fun getMessages(context: Context, perPage: Int, page: Int, readed: String, listener: GetMessagesListener) {

        CorePreferences.getUserTokenForApi(context) { userToken: String ->
            ApiClient.messageApi.getMessages(
                Globalvariables.getApplicationToken(context),
                userToken,
                page.toString(),
                perPage.toString(),
                readed.toInt(),
                CorePreferences.getInstallationUuid(context).toInt()
            ).enqueue(object : Callback<MessageListResponse> {
                override fun onResponse(call: Call<MessageListResponse>, response: Response<MessageListResponse>) {
                    val messages = response.body()?.data
                    // Success needs both a 2xx status and a non-null data list, so a 2xx reply
                    // without data still goes to onError.
                    if (response.isSuccessful && messages != null) {
                        listener.onSuccess(messages)
                    } else {
                        listener.onError(response.message())
                    }
                }

                override fun onFailure(call: Call<MessageListResponse>, t: Throwable) {
                    listener.onError(t.message.orEmpty())
                }
            })
        }
    }

    @JvmStatic
    fun getMessage(context: Context, messageUuid: String, listener: GetMessageListener) {

        // The installation UUID is read before the token lookup but converted to Int only inside
        // the callback.
        val installationUuid = CorePreferences.getInstallationUuid(context)

        CorePreferences.getUserTokenForApi(context) { userToken: String ->
            ApiClient.messageApi.getMessagesUuid(
                Globalvariables.getApplicationToken(context),
                messageUuid,
                userToken,
                installationUuid.toInt()
            ).enqueue(object : Callback<MessageResponse> {
                override fun onResponse(call: Call<MessageResponse>, response: Response<MessageResponse>) {
                    val message = response.body()?.data
                    if (response.isSuccessful && message != null) {
                        listener.onSuccess(message)
                    } else {
                        listener.onError(true, response.message())
                    }
                }

                override fun onFailure(call: Call<MessageResponse>, t: Throwable) {
                    listener.onError(false, t.message.orEmpty())
                }
            })
        }
    }

    /**
     * Sends the installation UUID in the PATCH body rather than as a parameter, and reports
     * neither success nor failure back to the caller.
     */
    @JvmStatic
    fun markAsReaded(context: Context, messageUuid: String) {

        val installationUuid = CorePreferences.getInstallationUuid(context)
        val requestBody = ReadMessageRequest(installationUuid.toInt())

        CorePreferences.getUserTokenForApi(context) { userToken: String ->
            ApiClient.messageApi.patchMessagesUuid(
                Globalvariables.getApplicationToken(context),
                messageUuid,
                requestBody,
                userToken
            ).enqueue(object : Callback<DefaultReponse> {
                // The result of marking a message as read is not used
                override fun onResponse(call: Call<DefaultReponse>, response: Response<DefaultReponse>) {
                }

                override fun onFailure(call: Call<DefaultReponse>, t: Throwable) {
                }
            })
        }
    }
}
