/*
 * Checks that `SkitudeAuth.getAccountAndSavePreferences` stores the account's uuid and user name
 * in `CorePreferences` only when the API accepts the token. `getAccount` logs in with a token,
 * maps `onComplete` to "ok" and `onError` to "error", and waits with `await` until one of them
 * fires. Each test then logs in again with the same token and reads the stored values.
 */
package com.syrivan.skitudelibrary.auth

import android.app.Application
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport
import com.syrivan.skitudelibrary.apputils.CorePreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkitudeAuthTest {

    /** Reads the account with [userToken] logged in; "ok" or "error". */
    private fun getAccount(userToken: String): String {
        val context = RestApiTestSupport.logIn(userToken)
        var result: String? = null
        SkitudeAuth(context).getAccountAndSavePreferences(object : SkitudeAuth.AccountListener {
            override fun onComplete() {
                result = "ok"
            }

            override fun onError(error: String) {
                result = "error"
            }
        })
        // `result` stays null until a listener method runs, so `await` waits for either outcome.
        return RestApiTestSupport.await { result }
    }

    @Test
    fun theLoggedInUsersAccountIsKeptInThePreferences() {
        assertEquals("ok", getAccount("token-ana"))
        val context = RestApiTestSupport.logIn("token-ana")
        assertEquals("u-ana", CorePreferences.getUserUuid(context, ""))
        assertEquals("ana", CorePreferences.getUsername(context))
    }

    @Test
    fun aTokenTheApiRefusesKeepsNothing() {
        assertEquals("error", getAccount("token-expired"))
        val context = RestApiTestSupport.logIn("token-expired")
        // Both reads return the empty default, so a refused token stores neither the uuid nor the
        // user name.
        assertEquals("", CorePreferences.getUserUuid(context, ""))
        assertEquals("", CorePreferences.getUsername(context))
    }
}
