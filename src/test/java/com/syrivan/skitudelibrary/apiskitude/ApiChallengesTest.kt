/*
 * Exercises ApiChallenges and ChallengesStandingsViewModel against the shared REST server, with
 * logIn storing a user token before each call. Each listener answer is captured in an
 * AtomicReference, and await runs the main looper until that reference is set. After each success
 * the test reads the server's own challenge state to confirm the change. Refusals such as
 * Conflict, Forbidden and Not Found must reach the error path with their status text.
 */
package com.syrivan.skitudelibrary.apiskitude

import com.melmenex.v4.models.ChallengeStandingsResponseObject
import com.melmenex.v4.models.UserChallengesResponseObjectInner
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport.await
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport.logIn
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport.server
import com.syrivan.skitudelibrary.challenge.standings.viewmodel.ChallengesStandingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiChallengesTest {

    /**
     * The ok: and error: prefixes keep both callbacks apart in one string; the reference stays
     * null until either fires, which is what await polls for.
     */
    private class Outcome : ApiChallenges.ChallengeGenericListener {
        val result = AtomicReference<String>()
        override fun onError(error: String) = result.set("error:$error")
        override fun onComplete(message: String) = result.set("ok:$message")
    }

    /**
     * Reads participants from the server's challenge object, not through the client, so it shows
     * the server-side effect.
     */
    private fun participants(challenge: String) =
        server().challenge(challenge).getAsJsonArray("participants").map { it.asString }

    @Test
    fun joinAChallengeThenLeaveIt() {
        val context = logIn("token-ana")

        val join = Outcome()
        ApiChallenges.challengeJoinPost(context, "ch-gymkhana", join)
        assertEquals("ok:ok", await { join.result.get() })
        assertTrue("u-ana" in participants("ch-gymkhana"))

        val list = AtomicReference<List<UserChallengesResponseObjectInner>>()
        ApiChallenges.challengeGet(context, "u-ana", object : ApiChallenges.ChallengeGetListener {
            override fun onError(error: String) = throw AssertionError(error)
            override fun onComplete(items: List<UserChallengesResponseObjectInner>) = list.set(items)
        })
        // UUIDs are sorted because list order is not asserted; ch-distance appears beside the
        // joined one, so ana already belonged to it.
        assertEquals(listOf("ch-distance", "ch-gymkhana"), await { list.get() }.mapNotNull { it.uuid }.sorted())

        val leave = Outcome()
        ApiChallenges.challengeLeaveDelete(context, "ch-gymkhana", leave)
        assertEquals("ok:ok", await { leave.result.get() })
        assertFalse("u-ana" in participants("ch-gymkhana"))

        // Leaving again: the server refuses, and the listener hears it.
        val again = Outcome()
        ApiChallenges.challengeLeaveDelete(context, "ch-gymkhana", again)
        assertEquals("error:Conflict", await { again.result.get() })
    }

    @Test
    fun postAGymkhanaResultOnlyWhenJoined() {
        val context = logIn("token-carla")
        val posted = Outcome()
        ApiChallenges.challengeResultPost(context, "ch-gymkhana", "Pixel 8", "1,2", "130.0.1604", posted)
        assertEquals("ok:ok", await { posted.result.get() })
        val result = server().challenge("ch-gymkhana").getAsJsonArray("results").last().asJsonObject
        assertEquals("u-carla", result.get("user_uuid").asString)
        assertEquals("1,2", result.get("fites").asString)
        assertEquals("Pixel 8", result.get("device").asString)

        val notJoined = Outcome()
        // dan has not joined ch-gymkhana, so the server answers Forbidden.
        ApiChallenges.challengeResultPost(logIn("token-dan"), "ch-gymkhana", "Pixel 8", "1", "1", notJoined)
        assertEquals("error:Forbidden", await { notJoined.result.get() })
    }

    @Test
    fun standingsReachTheirLiveData() {
        val context = logIn("token-bob")
        val viewModel = ChallengesStandingsViewModel()
        val ranking = AtomicReference<ChallengeStandingsResponseObject>()
        viewModel.ranking.observeForever { ranking.set(it) }

        viewModel.getStandings(context, "ch-distance")
        // loading turns true as soon as the request starts, before the looper runs, and false
        // again once an answer or error arrives.
        assertTrue(viewModel.loading.value!!)
        val standings = await { ranking.get() }
        assertEquals(listOf("u-bob", "u-ana"), standings.data!!.take(2).map { it.userUuid })
        assertEquals(1, standings.data!![0].position)
        assertFalse(viewModel.loading.value!!)

        val error = AtomicReference<String>()
        viewModel.onError.observeForever { error.set(it) }
        // An unknown challenge takes the error path: onError carries Not Found and loading is
        // cleared as well.
        viewModel.getStandings(context, "ch-unknown")
        assertEquals("Not Found", await { error.get() })
        assertFalse(viewModel.loading.value!!)
    }
}
