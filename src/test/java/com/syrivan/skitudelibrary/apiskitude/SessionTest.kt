/*
 * Checks that logout ends the server session, and that a refused token or an unreachable server
 * reaches the trophies error callback. trophiesOutcome logs in with the given token and asks for
 * u-dan's trophies. It then reduces the listener's answer to "ok" or to "error:" plus the message.
 */
package com.syrivan.skitudelibrary.apiskitude

import com.melmenex.v4.models.TrophyListResponse
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport.await
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport.logIn
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionTest {

    private fun trophiesOutcome(userToken: String): String {
        val outcome = AtomicReference<String>()
        Trophies.getUserTrophies(logIn(userToken), "u-dan", "1", "30", object : Trophies.OnGetUserTrophies {
            override fun onComplete(res: TrophyListResponse) = outcome.set("ok")
            override fun onError(error: String?) = outcome.set("error:$error")
        })
        return await { outcome.get() }
    }

    @Test
    fun logoutEndsTheUsersSession() {
        assertEquals("ok", trophiesOutcome("token-dan"))
        ApiAuth.logout(logIn("token-dan"))
        // Logout completes asynchronously, so the test polls until the server no longer knows the
        // token; takeIf turns false into null to keep await waiting.
        await { (!server().isLoggedIn("token-dan")).takeIf { it } }
        assertEquals("error:Unauthorized", trophiesOutcome("token-dan"))
    }

    @Test
    fun aRefusedTokenOrAnUnreachableServerReachTheErrorCallback() {
        assertEquals("error:Unauthorized", trophiesOutcome("token-nobody"))

        // Restarted in finally so the shared server is up for later tests even when the assertion
        // fails.
        server().stop()
        try {
            val outcome = trophiesOutcome("token-ana")
            assertTrue(outcome, outcome.startsWith("error:") && outcome.contains("Failed to connect"))
        } finally {
            server().start()
        }
    }
}
