/*
 * Turns each Retrofit result of the account, usage-conditions and challenge requests into calls on
 * the listener it was built with, or into log lines where it has no listener. The callbacks keep
 * no state beyond that listener. A nullable listener that is null is skipped silently, so a caller
 * may fire a request and ignore its outcome.
 */
package com.syrivan.skitudelibrary.apiskitude

import android.util.Log
import com.melmenex.v4.models.DefaultReponse
import com.melmenex.v4.models.GVConditionsResponse
import com.melmenex.v4.models.GVCouponResponse
import com.melmenex.v4.models.UserChallengesResponseObjectInner
import com.syrivan.skitudelibrary.databaseroom.DBManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Retrofit callbacks of the API wrappers: each turns a response into its listener's calls.
 */
object CallbackMethods {

    /**
     * Tag of the logout and usage-conditions log lines; the other callbacks report to their
     * listeners instead of logging.
     */
    private const val TAG = "CallbackMethods"

    /**
     * Logout's result is only logged: a refused status logs the server's status message and a
     * network or parsing failure logs the exception's message, with nothing told to the caller.
     */
    class LogoutCallback : Callback<DefaultReponse> {
        override fun onResponse(call: Call<DefaultReponse>, response: Response<DefaultReponse>) {
            if (!response.isSuccessful) Log.e(TAG, "logout: ${response.message()}")
        }

        override fun onFailure(call: Call<DefaultReponse>, t: Throwable) {
            Log.e(TAG, "logout: ${t.message}")
        }
    }

    /**
     * Same shape as LogoutCallback: a successful status is silent, and anything else only reaches
     * the log.
     */
    class SetUsageConditionsCallback : Callback<DefaultReponse> {
        override fun onResponse(call: Call<DefaultReponse>, response: Response<DefaultReponse>) {
            if (!response.isSuccessful) Log.e(TAG, "setUsageConditions: ${response.message()}")
        }

        override fun onFailure(call: Call<DefaultReponse>, t: Throwable) {
            Log.e(TAG, "setUsageConditions: ${t.message}")
        }
    }

    /**
     * The listener gets true only when the server says the conditions are accepted.
     */
    class AreUsageConditionsAcceptedCallback(private val listener: DBManager.BooleanListener?) : Callback<GVConditionsResponse> {
        override fun onResponse(call: Call<GVConditionsResponse>, response: Response<GVConditionsResponse>) {
            listener?.onFinish(response.isSuccessful && response.body()?.accepted == true)
        }

        override fun onFailure(call: Call<GVConditionsResponse>, t: Throwable) {
            // A network failure gives the listener false, so the caller cannot tell it from a
            // refusal.
            listener?.onFinish(false)
        }
    }

    class GetAccountCuponCallback(private val listener: ApiGrandSki.GetAccountCuponListener?) : Callback<GVCouponResponse> {
        override fun onResponse(call: Call<GVCouponResponse>, response: Response<GVCouponResponse>) {
            // An error status stops here with the status message wrapped in an Exception, while
            // onFailure passes its Throwable itself, so onError receives both kinds.
            if (!response.isSuccessful) {
                listener?.onError(Exception(response.message()))
                return
            }
            // Exact, case-sensitive match on the coupon type: "plus" calls isPlus, while "Plus",
            // any other value, a missing type or a null body all call noFan.
            when (response.body()?.type) {
                "fanatics" -> listener?.isFanatics()
                "plus" -> listener?.isPlus()
                else -> listener?.noFan()
            }
        }

        override fun onFailure(call: Call<GVCouponResponse>, t: Throwable) {
            listener?.onError(t)
        }
    }

    /**
     * Behaves exactly as ChallengeGenericCallback; the same holds for the join and leave callbacks
     * below.
     */
    class ChallengeResultPostCallback(listener: ApiChallenges.ChallengeGenericListener) : ChallengeGenericCallback(listener)

    class ChallengeJoinPostCallback(listener: ApiChallenges.ChallengeGenericListener) : ChallengeGenericCallback(listener)

    class ChallengeLeaveDeleteCallback(listener: ApiChallenges.ChallengeGenericListener) : ChallengeGenericCallback(listener)

    /**
     * A successful status reports the server's message (empty when it sends none); any other
     * status or a failure reports the error.
     */
    open class ChallengeGenericCallback(private val listener: ApiChallenges.ChallengeGenericListener) : Callback<DefaultReponse> {
        override fun onResponse(call: Call<DefaultReponse>, response: Response<DefaultReponse>) {
            if (response.isSuccessful) listener.onComplete(response.body()?.message ?: "")
            else listener.onError(response.message())
        }

        override fun onFailure(call: Call<DefaultReponse>, t: Throwable) {
            // A Throwable without a message reports an empty string, so onError gets no null from
            // this path.
            listener.onError(t.message ?: "")
        }
    }

    class ChallengeGetCallback(private val listener: ApiChallenges.ChallengeGetListener) : Callback<List<UserChallengesResponseObjectInner>> {
        override fun onResponse(call: Call<List<UserChallengesResponseObjectInner>>, response: Response<List<UserChallengesResponseObjectInner>>) {
            val body = response.body()
            // A successful status with no body counts as an error, reported with the HTTP status
            // message (for example "OK"), so onComplete always receives a non-null list.
            if (response.isSuccessful && body != null) listener.onComplete(body)
            else listener.onError(response.message())
        }

        override fun onFailure(call: Call<List<UserChallengesResponseObjectInner>>, t: Throwable) {
            listener.onError(t.message ?: "")
        }
    }
}
