/*
 * Wraps the track endpoints (delete, edit, fetch, like, list likes, remove like) in
 * fire-and-forget calls that report back through listener interfaces or a Boolean callback. Each
 * public method starts a new thread and obtains a user token through
 * CorePreferences.getUserTokenForApiRefreshing, then builds and enqueues a Retrofit call wrapped
 * in CustomCallback inside that callback. The two Testing variants skip the token step and use the
 * token passed in. Nothing is returned or stored in the object, so results reach the caller only
 * through the listener or callback. Errors reported from a catch block are delivered on the worker
 * thread started here, not on the caller's thread.
 */
package com.syrivan.skitudelibrary.apiskitude

import android.content.Context
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apiskitude.customcallback.CustomCallback
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.Utils
import com.melmenex.v4.models.DefaultReponse
import com.melmenex.v4.models.EditTrackRequest
import com.melmenex.v4.models.GetLikesTrackResponse
import com.melmenex.v4.models.TrackResponse
import com.melmenex.v4.models.TracksOkResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.TimeZone
import kotlin.concurrent.thread

object Tracks {



    /**
     * token!! throws NullPointerException when the token handed to the callback is null. The catch
     * below sees that exception only if the callback runs before getUserTokenForApiRefreshing
     * returns. DeleteTrackListener.onError takes no argument, so the caller cannot tell an HTTP
     * error from a network failure or a setup exception.
     */
    @JvmStatic
    fun delete(context: Context, trackUuId: String, listener: DeleteTrackListener){
        thread{
            try {
                CorePreferences.getUserTokenForApiRefreshing(context){ token ->
                    ApiClient.trackApi.deleteTrack(trackUuId, token!!, applicationToken = Globalvariables.getApplicationToken(context))
                        .enqueue(CustomCallback(context, object : Callback<DefaultReponse> {
                            override fun onResponse(call: Call<DefaultReponse>, response: Response<DefaultReponse>) {
                                // Only the status code decides success here. The response body is
                                // never read, so a 2xx with an empty body still counts as
                                // complete.
                                if (response.isSuccessful) listener.onComplete() else listener.onError()
                            }

                            override fun onFailure(call: Call<DefaultReponse>, t: Throwable) {
                                listener.onError()
                            }
                        }))
                }
            }catch (e: Exception){
                listener.onError()
                e.printStackTrace()
            }
        }
    }

    /**
     * privacity must be a decimal integer string because it is converted with toInt(). For
     * example, "2" becomes 2 in the EditTrackRequest, while "private" throws
     * NumberFormatException. That exception reaches the catch below, and onError with its message,
     * only if the token callback runs synchronously.
     */
    @JvmStatic
    fun editTrack(context: Context,
                  trackUuId: String,
                  annotation: String,
                  typeTrack: String,
                  privacity: String,
                  listener: EditTrackListener){
        thread{
            try {
                CorePreferences.getUserTokenForApiRefreshing(context){ token ->
                    ApiClient.trackApi.editUserTrack(trackUuId, token!!, applicationToken = Globalvariables.getApplicationToken(context), EditTrackRequest(
                        annotation, typeTrack, privacity.toInt()
                    )).enqueue(CustomCallback(context, object : Callback<DefaultReponse> {
                        override fun onResponse(call: Call<DefaultReponse>, response: Response<DefaultReponse>) {
                            val body = response.body()
                            // Both conditions are needed. A 2xx response with no body goes to
                            // onError with response.message(), which may be an empty string.
                            if (response.isSuccessful && body != null) listener.onComplete(body)
                            else listener.onError(response.message())
                        }

                        override fun onFailure(call: Call<DefaultReponse>, t: Throwable) {
                            listener.onError(t.message ?: "")
                        }
                    }))
                }
            }catch (e: Exception){
                // e.message can be null, so the empty string is the fallback passed to the
                // listener.
                listener.onError(e.message?:"")
                e.printStackTrace()
            }
        }
    }

    /**
     * Unlike delete and editTrack, the token is passed without !!, so a null token goes into the
     * request as null instead of throwing. The unit system from CorePreferences is sent as
     * referenceSystem, and the time zone is the device default's ID.
     */
    @JvmStatic
    fun getTrack(context: Context, trackUuId: String, listener: GetTrackListener){
        thread{
            try {
                CorePreferences.getUserTokenForApiRefreshing(context){ token ->
                    ApiClient.trackApi.getUserTrackDetail(trackUuId, applicationToken = Globalvariables.getApplicationToken(context), userToken = token, locale = Utils.getLangLocale(context), language = Utils.getLang(context), timezone = TimeZone.getDefault().id, referenceSystem = CorePreferences.getUnitSystem(context))
                        .enqueue(CustomCallback(context, object : Callback<TrackResponse> {
                            override fun onResponse(call: Call<TrackResponse>, response: Response<TrackResponse>) {
                                val body = response.body()
                                // A missing body on a 2xx response is treated as an error, the
                                // same as in editTrack.
                                if (response.isSuccessful && body != null) listener.onComplete(body)
                                else listener.onError(response.message())
                            }

                            override fun onFailure(call: Call<TrackResponse>, t: Throwable) {
                                listener.onError(t.message ?: "")
                            }
                        }))
                }
            }catch (e: Exception){
                listener.onError(e.message?:"")
                e.printStackTrace()
            }
        }
    }

    /**
     * The user token is obtained through the refresh callback and passed without !!. Success is
     * judged by status alone, as in delete, but onError receives response.message() or the
     * throwable's message, falling back to an empty string.
     */
    @JvmStatic
    fun like(context: Context, trackUuId: String, listener: LikeTrackListener){
        thread{
            try {
                CorePreferences.getUserTokenForApiRefreshing(context){ token ->
                    ApiClient.trackApi.postTrackLike(applicationToken = Globalvariables.getApplicationToken(context), userToken = token, trackUuid = trackUuId)
                        .enqueue(CustomCallback(context, object : Callback<DefaultReponse> {
                            override fun onResponse(call: Call<DefaultReponse>, response: Response<DefaultReponse>) {
                                if (response.isSuccessful) listener.onComplete()
                                else listener.onError(response.message())
                            }

                            override fun onFailure(call: Call<DefaultReponse>, t: Throwable) {
                                listener.onError(t.message ?: "")
                            }
                        }))
                }
            }catch (e: Exception){
                listener.onError(e.message?:"")
                e.printStackTrace()
            }
        }
    }

    /**
     * page is sent as a string, and the page size is fixed at "30" for every request, so callers
     * choose only which page to fetch.
     */
    @JvmStatic
    fun getLikes(context: Context, trackUuId: String, page: String, listener: GetLikesListener){
        thread{
            try {
                CorePreferences.getUserTokenForApiRefreshing(context){ token ->
                    ApiClient.trackApi.getUserTrackLikes(trackUuId, applicationToken = Globalvariables.getApplicationToken(context), userToken = token, page=page, perPage = "30")
                        .enqueue(CustomCallback(context, object : Callback<GetLikesTrackResponse> {
                            override fun onResponse(call: Call<GetLikesTrackResponse>, response: Response<GetLikesTrackResponse>) {
                                val body = response.body()
                                // onComplete fires only when there is a parsed body. Otherwise the
                                // reason phrase, which may be empty, goes to onError.
                                if (response.isSuccessful && body != null) listener.onComplete(body)
                                else listener.onError(response.message())
                            }

                            override fun onFailure(call: Call<GetLikesTrackResponse>, t: Throwable) {
                                listener.onError(t.message ?: "")
                            }
                        }))
                }
            }catch (e: Exception){
                listener.onError(e.message?:"")
                e.printStackTrace()
            }
        }
    }

    /**
     * Reports only a Boolean: true for any 2xx status, and false for a non-2xx status, a network
     * failure or a setup exception. The response body is never read. token!! behaves as in delete,
     * so a null token throws inside the callback.
     */
    @JvmStatic
    fun deleteLikeFromTrack(context: Context, trackUuId: String, onResponse: (Boolean) -> Unit) {
        thread{
            try {
                CorePreferences.getUserTokenForApiRefreshing(context){ token ->
                    ApiClient.trackApi.deleteTrackLike(trackUuId, applicationToken = Globalvariables.getApplicationToken(context), userToken = token!!)
                        .enqueue(CustomCallback(context, object : Callback<TracksOkResponse> {
                            override fun onResponse(call: Call<TracksOkResponse>, response: Response<TracksOkResponse>) {
                                // isSuccessful is true for codes 200 through 299. For example, 204
                                // gives true and 404 gives false.
                                onResponse(response.isSuccessful)
                            }

                            override fun onFailure(call: Call<TracksOkResponse>, t: Throwable) {
                                onResponse(false)
                            }
                        }))
                }
            }catch (e: Exception){
                // When an exception is thrown during setup, false is reported because no
                // request was sent.
                onResponse(false)
                e.printStackTrace()
            }
        }
    }

    // Uses the given user token instead of refreshing it
    @JvmStatic
    fun deleteLikeFromTrackTesting(context: Context, trackUuId: String,
                                     userToken : String,
                                     onResponse: (Boolean) -> Unit) {
        // With no token callback in between, the try block surrounds the whole request setup,
        // including getApplicationToken and enqueue, on the worker thread.
        thread{
            try {
                ApiClient.trackApi.deleteTrackLike(trackUuId, applicationToken = Globalvariables.getApplicationToken(context), userToken = userToken)
                    .enqueue(CustomCallback(context, object : Callback<TracksOkResponse> {
                        override fun onResponse(call: Call<TracksOkResponse>, response: Response<TracksOkResponse>) {
                            onResponse(response.isSuccessful)
                        }

                        override fun onFailure(call: Call<TracksOkResponse>, t: Throwable) {
                            onResponse(false)
                        }
                    }))
            }catch (e: Exception){
                // Set-up exceptions report false here, the same as in deleteLikeFromTrack.
                onResponse(false)
                e.printStackTrace()
            }
        }
    }





    // Uses the given user token instead of refreshing it
    @JvmStatic
    fun likeTesting(context: Context, trackUuId: String,
                              userToken : String,listener: LikeTrackListener){
        // Same response handling as like, but the request is built directly with the supplied
        // token, so every setup exception thrown here reaches the catch.
        thread{
            try {
                ApiClient.trackApi.postTrackLike(applicationToken = Globalvariables.getApplicationToken(context), userToken = userToken, trackUuid = trackUuId)
                    .enqueue(CustomCallback(context, object : Callback<DefaultReponse> {
                        override fun onResponse(call: Call<DefaultReponse>, response: Response<DefaultReponse>) {
                            if (response.isSuccessful) listener.onComplete()
                            else listener.onError(response.message())
                        }

                        override fun onFailure(call: Call<DefaultReponse>, t: Throwable) {
                            listener.onError(t.message ?: "")
                        }
                    }))
            }catch (e: Exception){
                // A setup exception with no message is reported as an empty string.
                listener.onError(e.message?:"")
                e.printStackTrace()
            }
        }
    }



    /**
     * Used only by delete. Neither method carries data, so callers learn only whether the request
     * succeeded.
     */
    interface DeleteTrackListener{
        fun onComplete()
        fun onError()
    }

    /**
     * onComplete receives the parsed DefaultReponse only when the status is 2xx and the body is
     * non-null.
     */
    interface EditTrackListener{
        fun onComplete(items: DefaultReponse)
        fun onError(error: String)
    }

    interface GetTrackListener{
        fun onComplete(response: TrackResponse)
        fun onError(error: String)
    }

    /**
     * Shared by like and likeTesting. onComplete carries no data because both ignore the response
     * body.
     */
    interface LikeTrackListener{
        fun onComplete()
        fun onError(error: String)
    }

    /**
     * onError receives one of three things: the HTTP reason phrase, the throwable's message, or an
     * empty string when either is missing.
     */
    interface GetLikesListener{
        fun onComplete(response: GetLikesTrackResponse)
        fun onError(message: String)
    }

}
