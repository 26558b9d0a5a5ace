/*
 * Fetches the logged-in user's account from the API, stores its uuid and username in the
 * preferences and reports to an optional listener; the request is sent only after a non-empty user
 * token comes back.
 */
package com.syrivan.skitudelibrary.auth

import android.content.Context
import com.melmenex.v4.models.AccountResponse
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apiskitude.ApiClient
import com.syrivan.skitudelibrary.apiskitude.customcallback.CustomCallback
import com.syrivan.skitudelibrary.apputils.CorePreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The logged-in user's account: read from the API and kept in the preferences (uuid, username).
 */
class SkitudeAuth(private val context: Context) {

    interface AccountListener {
        fun onComplete()
        fun onError(error: String)
    }

    fun getAccountAndSavePreferences(listener: AccountListener?) {
        CorePreferences.getUserTokenForApi(context) { userToken ->
            if (userToken.isEmpty()) {
                // An empty token means no user, so the listener gets "not logged in" and no
                // request is sent.
                listener?.onError("not logged in")
                return@getUserTokenForApi
            }
            ApiClient.accountApi.getAccount(Globalvariables.getApplicationToken(context), userToken)
                .enqueue(CustomCallback(context, object : Callback<AccountResponse> {
                    override fun onResponse(call: Call<AccountResponse>, response: Response<AccountResponse>) {
                        val account = response.body()
                        // A non-2xx status or empty body goes to onError with the HTTP status
                        // message. Each field is saved only when non-null, so a missing uuid or
                        // username keeps the stored value.
                        if (response.isSuccessful && account != null) {
                            account.uuid?.let { CorePreferences.setUserUuid(context, it) }
                            account.username?.let { CorePreferences.setUsername(context, it) }
                            listener?.onComplete()
                        } else {
                            listener?.onError(response.message())
                        }
                    }

                    override fun onFailure(call: Call<AccountResponse>, t: Throwable) {
                        // This is reached when no response arrives at all. A null message becomes
                        // an empty error string.
                        listener?.onError(t.message ?: "")
                    }
                }))
        }
    }
}
