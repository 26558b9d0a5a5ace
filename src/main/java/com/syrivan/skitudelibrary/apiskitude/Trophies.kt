/*
 * Fetches a user's trophy list, the detail of one trophy, and which followed users achieved a
 * trophy, and hands each result to a caller-supplied listener. Each public method starts a new
 * thread, gets a user token from CorePreferences through a callback, and then enqueues a request
 * built from that token and the application token, wrapped in CustomCallback. A successful
 * response that has a body goes to onComplete. A non-successful response, a response with no body,
 * a transport failure, or an exception thrown while setting up the request goes to onError, and
 * its message may be null.
 */
package com.syrivan.skitudelibrary.apiskitude

import android.content.Context

import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apiskitude.customcallback.CustomCallback
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.melmenex.v4.models.TrophyDetailResponse
import com.melmenex.v4.models.TrophyFollowingAchievedResponse
import com.melmenex.v4.models.TrophyListResponse

import kotlin.concurrent.thread

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object Trophies {
    /**
     * Exactly one of the two methods is called for each request that gets enqueued; onError can
     * receive null when the underlying throwable carries no message.
     */
    interface OnGetUserTrophies {
        fun onComplete(res: TrophyListResponse)
        fun onError(error: String?)
    }

    @JvmStatic
    fun getUserTrophies(context: Context, userUuid: String, page: String, perPage: String, listener: OnGetUserTrophies?) {
        // The token lookup and request setup run on a fresh thread instead of the caller's thread.
        // The listener is optional, so passing null still sends the request but discards its
        // outcome.
        thread(start = true) {
            try {
                // token!! throws when the lookup yields a null token. That exception reaches the
                // catch below only if the lookup invokes this lambda before returning.
                CorePreferences.getUserTokenForApi(
                    context
                ) { token ->
                    ApiClient.trophiesApi.getUserTrophies(
                        token!!,
                        Globalvariables.getApplicationToken(context),
                        userUuid,
                        page,
                        perPage
                    )
                        .enqueue(CustomCallback(context, object : Callback<TrophyListResponse> {
                            override fun onResponse(call: Call<TrophyListResponse>, response: Response<TrophyListResponse>) {
                                val body = response.body()
                                // Both checks are required. A 2xx response with an empty body,
                                // such as a 204, has a null body() and is therefore reported
                                // through onError and not onComplete.
                                if (response.isSuccessful && body != null) {
                                    listener?.onComplete(body)
                                } else {
                                    // This is the HTTP reason phrase, which may be empty, so
                                    // callers should not rely on it as the only error detail.
                                    listener?.onError(response.message())
                                }
                            }

                            // Called for failures where no HTTP response was obtained, for example
                            // a network error or a body that could not be converted.
                            override fun onFailure(call: Call<TrophyListResponse>, t: Throwable) {
                                listener?.onError(t.message)
                            }
                        }))
                }
            } catch (e: Exception) {
                // Only synchronous setup failures arrive here. Errors from the enqueued call are
                // delivered through onFailure instead.
                listener?.onError(e.message)
            }
        }
    }

    interface OnGetTrophyDetail {
        fun onComplete(res: TrophyDetailResponse)
        fun onError(error: String?)
    }

    @JvmStatic
    fun getTrophieDetail(context: Context, userUuid: String, trophyUuid: String, listener: OnGetTrophyDetail?) {
        thread(start = true) {
            try {
                // The request takes trophyUuid before userUuid, which is the reverse of this
                // method's own parameter order.
                CorePreferences.getUserTokenForApi(context) { token ->
                    ApiClient.trophiesApi.getUserTrophyDetail(
                            token!!,
                            Globalvariables.getApplicationToken(context),
                            trophyUuid, userUuid)
                            .enqueue(CustomCallback(context, object : Callback<TrophyDetailResponse> {
                                override fun onResponse(call: Call<TrophyDetailResponse>, response: Response<TrophyDetailResponse>) {
                                    val body = response.body()
                                    if (response.isSuccessful && body != null) {
                                        listener?.onComplete(body)
                                    } else {
                                        listener?.onError(response.message())
                                    }
                                }

                                override fun onFailure(call: Call<TrophyDetailResponse>, t: Throwable) {
                                    listener?.onError(t.message)
                                }
                            }))
                }
            } catch (e: Exception) {
                listener?.onError(e.message)
            }
        }
    }

    interface OnGetTrophyDetailFollowing {
        fun onComplete(res: TrophyFollowingAchievedResponse)
        fun onError(error: String?)
    }

    @JvmStatic
    fun getTrophieDetailFollowing(context: Context, userUuid: String, trophyUuid: String, page: String, listener: OnGetTrophyDetailFollowing?) {
        thread(start = true) {
            try {
                // The caller chooses only the page. The per-page value is fixed in the call below,
                // unlike getUserTrophies, which takes it as a parameter.
                CorePreferences.getUserTokenForApi(context) { token ->
                    // Followings are requested in pages of 30
                    ApiClient.trophiesApi.getUserFollowingsTrophy(
                            token!!,
                            Globalvariables.getApplicationToken(context),
                            trophyUuid, userUuid, page, "30")
                            .enqueue(CustomCallback(context, object : Callback<TrophyFollowingAchievedResponse> {
                                override fun onResponse(call: Call<TrophyFollowingAchievedResponse>, response: Response<TrophyFollowingAchievedResponse>) {
                                    val body = response.body()
                                    if (response.isSuccessful && body != null) {
                                        listener?.onComplete(body)
                                    } else {
                                        listener?.onError(response.message())
                                    }
                                }

                                override fun onFailure(call: Call<TrophyFollowingAchievedResponse>, t: Throwable) {
                                    listener?.onError(t.message)
                                }
                            }))
                }
            } catch (e: Exception) {
                // The listener receives the same error path here as in the other two methods.
                listener?.onError(e.message)
            }
        }
    }
}
