/*
 * Fetches one user's track statistics from the remote API and reports the outcome through a
 * StatisticsListener. A user token is obtained first through
 * CorePreferences.getUserTokenForApiRefreshing. Only inside that callback is the request built,
 * with the application token, language, locale, device time zone and unit system, and then
 * enqueued through a CustomCallback wrapper.
 */
package com.syrivan.skitudelibrary.apiskitude

import android.app.Activity
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apiskitude.customcallback.CustomCallback
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.Utils
import com.melmenex.v4.models.UserStatisticResponseObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.TimeZone

object TrackStatistics {
    /**
     * Unlike the Tracks methods, this one starts no thread of its own. The try block catches only
     * exceptions thrown while this call is still on the stack, and reports them as onError with an
     * empty string.
     */
    @JvmStatic
    fun getUserStatistics(activity: Activity, user_uuid: String, listener: StatisticsListener){
        try {
            CorePreferences.getUserTokenForApiRefreshing(activity){ auth ->
                ApiClient.trackStatisticsApi.getTrackStatisticsUsersUser(
                    user_uuid,
                    token=Globalvariables.getApplicationToken(activity),
                    authorization=auth,
                    lang= Utils.getLang(activity),
                    locale=Utils.getLangLocale(activity),
                    timezone=TimeZone.getDefault().id,
                    units=CorePreferences.getUnitSystem(activity),
                    statistic="1"
                ).enqueue(CustomCallback(activity, object : Callback<UserStatisticResponseObject> {
                    override fun onResponse(call: Call<UserStatisticResponseObject>, response: Response<UserStatisticResponseObject>) {
                        val body = response.body()
                        // A successful status with a null body still goes to onError, carrying
                        // response.message().
                        if (response.isSuccessful && body != null) listener.onComplete(body)
                        else listener.onError(response.message())
                    }

                    override fun onFailure(call: Call<UserStatisticResponseObject>, t: Throwable) {
                        // A failure whose exception has no message is reported as an empty string.
                        listener.onError(t.message ?: "")
                    }
                }))
            }

        } catch (e: Exception){
            listener.onError("")
            e.printStackTrace()
        }
    }

    interface StatisticsListener{
        fun onComplete(item: UserStatisticResponseObject)
        fun onError(error:String)
    }

}
