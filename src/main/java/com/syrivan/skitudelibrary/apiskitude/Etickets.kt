/*
 * Fetches a page of the user's pending e-tickets and deletes single tickets on the server, each
 * call on a new background thread. Both read the user token from CorePreferences synchronously,
 * then enqueue a Retrofit call whose result CustomCallback moves to the main thread. Errors thrown
 * before the request is queued, such as a missing token, are caught on the worker thread:
 * getETickets reports them to its listener there, and deleteETicket only prints them.
 */
package com.syrivan.skitudelibrary.apiskitude

import android.content.Context
import android.util.Log
import com.melmenex.v4.models.DefaultReponse
import com.melmenex.v4.models.UserEticketsListResponseAllOfObject
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apiskitude.customcallback.CustomCallback
import com.syrivan.skitudelibrary.apputils.CorePreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.concurrent.thread

object Etickets {

    /**
     * Asks for one page (of 30) of the e-tickets waiting on the server for this user.
     */
    @JvmStatic
    fun getETickets(context: Context, page: String, listener: GetEticketsListener) {
        // The token lookup and the building of the request run off the caller's thread; only the
        // enqueued call's results come back on the main thread.
        thread(start = true) {
            try {
                // The token listener runs inside this try before the call returns, so when nobody
                // is logged in the null token makes userToken!! throw here and the catch below
                // reports it.
                CorePreferences.getUserTokenForApiRefreshing(context) { userToken ->
                    ApiClient.eTicketsApi.getEtickets(
                        userToken!!,
                        Globalvariables.getApplicationToken(context),
                        page,
                        "30"
                    ).enqueue(CustomCallback(context, object : Callback<UserEticketsListResponseAllOfObject> {
                        override fun onResponse(call: Call<UserEticketsListResponseAllOfObject>, response: Response<UserEticketsListResponseAllOfObject>) {
                            // A successful status with no body passes null to onComplete, so the
                            // listener must handle a null page.
                            if (response.isSuccessful) listener.onComplete(response.body())
                            else listener.onError(response.message())
                        }

                        override fun onFailure(call: Call<UserEticketsListResponseAllOfObject>, t: Throwable) {
                            listener.onError(t.message ?: "")
                        }
                    }))
                }
            } catch (ex: Exception) {
                // Unlike the response paths, this error reaches the listener on the worker thread,
                // not the main thread.
                listener.onError(ex.message ?: "")
                ex.printStackTrace()
            }
        }
    }

    /**
     * Removes a downloaded e-ticket from the server, so it is not handed out again.
     */
    @JvmStatic
    fun deleteETicket(context: Context, code: String) {
        thread(start = true) {
            try {
                // Same token handling as getETickets, but a missing token is only printed.
                CorePreferences.getUserTokenForApiRefreshing(context) { userToken ->
                    ApiClient.eTicketsApi.deleteEticket(
                        userToken!!,
                        Globalvariables.getApplicationToken(context),
                        code
                    ).enqueue(CustomCallback(context, object : Callback<DefaultReponse> {
                        override fun onResponse(call: Call<DefaultReponse>, response: Response<DefaultReponse>) {
                            // CustomCallback has already logged the URL and status; this line adds
                            // which request it was.
                            if (!response.isSuccessful) Log.e("Etickets", "deleteETicket: ${response.message()}")
                        }

                        override fun onFailure(call: Call<DefaultReponse>, t: Throwable) {
                            Log.e("Etickets", "deleteETicket: ${t.message}")
                        }
                    }))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Results of getETickets: onComplete may receive null, and onError receives a message that is
     * empty when the cause had none.
     */
    interface GetEticketsListener {
        fun onComplete(response: UserEticketsListResponseAllOfObject?)
        fun onError(error: String)
    }
}
