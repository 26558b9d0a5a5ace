package com.syrivan.skitudelibrary.apiskitude

import android.content.Context
import com.syrivan.skitudelibrary.apputils.CorePreferences
import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.host.RestApi

/**
 * The REST stand-in shared by the API tests (the client reads its address once), a logged-in
 * user's preferences, and a wait that runs the main looper until a result arrives.
 */
object RestApiTestSupport {

    fun server(): RestApi = RestApi.shared()

    fun logIn(userToken: String?): Context {
        server()
        val context: Context = RuntimeEnvironment.getApplication()
        // A null token is stored as an empty string, which the client treats as nobody being
        // logged in.
        CorePreferences.setGenericKey(context, "user_token", userToken ?: "")
        CorePreferences.setGenericKey(context, "installation_uuid", "1495600")
        return context
    }

    fun <T> await(result: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            // Listeners deliver their results on the main looper, so it must run for a result to
            // appear.
            shadowOf(Looper.getMainLooper()).idle()
            result()?.let { return it }
            Thread.sleep(10)
        }
        fail("no result within 60 s")
        // fail() always throws; this line only gives the function a return type of T.
        throw IllegalStateException()
    }
}
