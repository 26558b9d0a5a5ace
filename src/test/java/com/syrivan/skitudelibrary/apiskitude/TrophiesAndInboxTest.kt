/*
 * Checks the trophy and inbox calls against the REST server that `logIn` points the context at.
 * Each callback writes its result into an `AtomicReference`, and `await` polls that reference
 * until it is non-null, so the asserts run only after the callback has fired. Every `onError` that
 * expects success throws an `AssertionError` carrying the server's message. The inbox test also
 * calls `ApiClient.messageApi` directly with `execute()`, which sends the user and application
 * tokens to patch a notification preference and read the list back.
 */
package com.syrivan.skitudelibrary.apiskitude

import com.melmenex.v4.models.GetAllUserMessagePreferences
import com.melmenex.v4.models.Message
import com.melmenex.v4.models.PatchMessagePreferenceRequest
import com.melmenex.v4.models.TrophyDetailResponse
import com.melmenex.v4.models.TrophyFollowingAchievedResponse
import com.melmenex.v4.models.TrophyListResponse
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport.await
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport.logIn
import com.syrivan.skitudelibrary.apiskitude.customcallback.ApiInbox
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
class TrophiesAndInboxTest {

    @Test
    fun listTrophiesAndReadOne() {
        val context = logIn("token-ana")
        // The listener stores the response here, and `await` reads it until it is set.
        val list = AtomicReference<TrophyListResponse>()
        Trophies.getUserTrophies(context, "u-ana", "1", "2", object : Trophies.OnGetUserTrophies {
            override fun onComplete(res: TrophyListResponse) = list.set(res)
            override fun onError(error: String?) = throw AssertionError(error)
        })
        val trophies = await { list.get() }
        // `total` is 3 while `data` holds only two entries, so the count is checked apart from the
        // returned list.
        assertEquals(3, trophies.total)
        // The uuid and achieved flag are paired and compared as an ordered list, so a reordered
        // response also fails.
        assertEquals(listOf("tr-first" to true, "tr-100km" to false), trophies.data!!.map { it.uuid to it.achieved })

        val detail = AtomicReference<TrophyDetailResponse>()
        Trophies.getTrophieDetail(context, "u-ana", "tr-night", object : Trophies.OnGetTrophyDetail {
            override fun onComplete(res: TrophyDetailResponse) = detail.set(res)
            override fun onError(error: String?) = throw AssertionError(error)
        })
        // `tr-night` is not one of the two listed entries, so this lookup does not depend on the
        // list call.
        assertEquals("Nocturne" to true, await { detail.get() }.data!!.let { it.name to it.achieved })

        val followings = AtomicReference<TrophyFollowingAchievedResponse>()
        // Asks which followed users achieved `tr-100km`, the trophy `ana` has not achieved in the
        // list above.
        Trophies.getTrophieDetailFollowing(context, "u-ana", "tr-100km", "1", object : Trophies.OnGetTrophyDetailFollowing {
            override fun onComplete(res: TrophyFollowingAchievedResponse) = followings.set(res)
            override fun onError(error: String?) = throw AssertionError(error)
        })
        assertEquals(listOf("bob"), await { followings.get() }.data!!.map { it.username })
    }

    /**
     * Logs in afresh and fetches one message on each call, so repeated calls see the server's
     * current read state.
     */
    private fun message(uuid: String): Message {
        val result = AtomicReference<Message>()
        ApiInbox.getMessage(logIn("token-ana"), uuid, object : ApiInbox.GetMessageListener {
            override fun onSuccess(message: Message) = result.set(message)
            override fun onError(serverWorked: Boolean, message: String) = throw AssertionError(message)
        })
        return await { result.get() }
    }

    @Test
    fun listMessagesReadOneAndChangePreferences() {
        val context = logIn("token-ana")
        val inbox = AtomicReference<List<Message>>()
        ApiInbox.getMessages(context, 30, 1, "0", object : ApiInbox.GetMessagesListener {
            override fun onSuccess(messages: List<Message>) = inbox.set(messages)
            override fun onError(message: String) = throw AssertionError(message)
        })
        // Only the uuids are compared, in the order the inbox returns them.
        assertEquals(listOf("m-1", "m-2"), await { inbox.get() }.map { it.uuid })

        // Reading the message before marking it gives the baseline that markAsReaded must change.
        assertFalse(message("m-1").readed!!)
        // markAsReaded takes no listener, so nothing here tells when the change has reached the
        // server.
        ApiInbox.markAsReaded(context, "m-1")
        // `takeIf` turns a false flag into null, so `await` keeps refetching the message until it
        // reads as true.
        assertTrue(await { message("m-1").readed!!.takeIf { it } })

        // Another user's message is not handed out.
        val foreign = AtomicReference<String>()
        ApiInbox.getMessage(context, "m-3", object : ApiInbox.GetMessageListener {
            override fun onSuccess(message: Message) = foreign.set("ok")
            // Unlike the other listeners, this one records the error as `serverWorked:message`
            // instead of throwing.
            override fun onError(serverWorked: Boolean, message: String) = foreign.set("$serverWorked:$message")
        })
        // `true:Not Found` shows that the server answered and refused the message, rather than the
        // request failing.
        assertEquals("true:Not Found", await { foreign.get() })

        val api = ApiClient.messageApi
        // The application token goes with the user token on each direct message-API call.
        val appToken = Globalvariables.getApplicationToken(context)
        // Turns the `social` type off. `body()!!` makes an empty response fail here.
        val patched = api.patchMessagePreferences("token-ana", appToken, PatchMessagePreferenceRequest("social", false)).execute().body()!!
        val read: GetAllUserMessagePreferences = api.getMessagePreferences("token-ana", appToken, "fr_FR").execute().body()!!
        // The patch response equals a fresh read, so the patch returns the whole preference list
        // and not only the changed entry.
        assertEquals(patched, read)
        // Only `social` is false afterwards; `news` and `challenges` stay enabled and keep this
        // order.
        assertEquals(listOf("news" to true, "challenges" to true, "social" to false), read.data!!.map { it.type to it.enabled })
    }
}
