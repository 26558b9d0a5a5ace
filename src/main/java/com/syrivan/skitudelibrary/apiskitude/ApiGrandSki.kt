/*
 * Calls the Grandvalira account endpoints to read and set acceptance of the usage conditions and
 * to fetch the account coupon. Each call gets the user token from CorePreferences, forces it
 * non-null, and enqueues a grandvaliraApi request whose response goes to a CallbackMethods handler
 * through CustomCallback. The two conditions methods run on a new thread and only print
 * exceptions, while getAccountCupon runs on the caller's thread and lets exceptions propagate.
 */
package com.syrivan.skitudelibrary.apiskitude

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apiskitude.customcallback.CustomCallback
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.databaseroom.DBManager
import com.melmenex.v4.models.GVAcceptConditionsRequest
import kotlin.concurrent.thread

object ApiGrandSki {

    /**
     * Posts the runnable to the main thread's message queue, so it runs later on the UI thread
     * rather than inline.
     */
    fun ui(run: Runnable){
        Handler(Looper.getMainLooper()).post(run)
    }

    @JvmStatic
    fun setUsageConditions(context: Context, areAccepted: Boolean){
        thread(start = true) {
            try {
                CorePreferences.getUserTokenForApi(context) { userToken ->
                    ApiClient.grandvaliraApi
                        .postGVAccountConditions(
                            userToken!!,
                            Globalvariables.getApplicationToken(context),
                            GVAcceptConditionsRequest(
                                areAccepted
                            )
                        ).enqueue(CustomCallback(context, CallbackMethods.SetUsageConditionsCallback()))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * The listener may be null and is handed to the callback unchanged.
     */
    @JvmStatic
    fun areUsageConditionsAccepted(context: Context, listener: DBManager.BooleanListener?){
        thread(start = true) {
            try {
                CorePreferences.getUserTokenForApi(context) { userToken ->
                    ApiClient.grandvaliraApi
                        .getGVAccountConditions(
                            userToken!!,
                            Globalvariables.getApplicationToken(context)
                        ).enqueue(CustomCallback(context, CallbackMethods.AreUsageConditionsAcceptedCallback(listener)))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Unlike the two methods above, this one has no thread or try block, so the token lookup and
     * any NullPointerException from a null token happen on the calling thread.
     */
    @JvmStatic
    fun getAccountCupon(context: Context, listener: GetAccountCuponListener?){
        CorePreferences.getUserTokenForApi(context) { userToken ->
            ApiClient.grandvaliraApi
                .getGVAccountCoupon(
                    userToken!!,
                    Globalvariables.getApplicationToken(context)
                ).enqueue(CustomCallback(context, CallbackMethods.GetAccountCuponCallback(listener)))
        }
    }

    interface GetAccountCuponListener {
        fun isFanatics()
        fun isPlus()
        fun noFan()
        fun onError(e: Throwable)
    }
}
