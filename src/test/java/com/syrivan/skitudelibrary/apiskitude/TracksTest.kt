/*
 * Covers the like, unlike, edit and delete calls of Tracks against the shared REST server. Each
 * result is confirmed both through the client and through the server's stored tracks. likesOf and
 * getTrack use the application context without logging in, so they carry whatever token the last
 * logIn stored. getTrack flattens a track into annotation|type|privacy|liked, or "error:" plus the
 * status text, so one comparison checks all four fields.
 */
package com.syrivan.skitudelibrary.apiskitude

import com.melmenex.v4.models.DefaultReponse
import com.melmenex.v4.models.GetLikesTrackResponse
import com.melmenex.v4.models.TrackResponse
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport.await
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport.logIn
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TracksTest {

    private fun likesOf(track: String): GetLikesTrackResponse {
        val likes = AtomicReference<GetLikesTrackResponse>()
        Tracks.getLikes(RuntimeEnvironment.getApplication(), track, "1", object : Tracks.GetLikesListener {
            override fun onComplete(response: GetLikesTrackResponse) = likes.set(response)
            override fun onError(message: String) = throw AssertionError(message)
        })
        return await { likes.get() }
    }

    private fun getTrack(track: String): String {
        val result = AtomicReference<String>()
        Tracks.getTrack(RuntimeEnvironment.getApplication(), track, object : Tracks.GetTrackListener {
            override fun onComplete(response: TrackResponse) = result.set("${response.annotation}|${response.type}|${response.privacy}|${response.liked}")
            override fun onError(error: String) = result.set("error:$error")
        })
        return await { result.get() }
    }

    @Test
    fun likeThenUnlikeATrackAndReadItsLikes() {
        val context = logIn("token-carla")
        val liked = AtomicReference<String>()
        Tracks.like(context, "t-2", object : Tracks.LikeTrackListener {
            override fun onComplete() = liked.set("ok")
            override fun onError(error: String) = liked.set("error:$error")
        })
        assertEquals("ok", await { liked.get() })
        assertEquals(listOf("carla"), likesOf("t-2").data!!.map { it.username })
        // The last field is liked, true now that carla's like is stored.
        assertTrue(getTrack("t-2").endsWith("|true"))

        val unliked = AtomicReference<Boolean>()
        Tracks.deleteLikeFromTrack(context, "t-2") { unliked.set(it) }
        // deleteLikeFromTrack reports its outcome as a Boolean callback instead of a listener.
        assertTrue(await { unliked.get() })
        // A total of 0 confirms the server removed carla's like, not only that the call returned
        // true.
        assertEquals(0, likesOf("t-2").total)

        // Nothing left to unlike: the server refuses and the caller gets false.
        val again = AtomicReference<Boolean>()
        Tracks.deleteLikeFromTrack(context, "t-2") { again.set(it) }
        assertEquals(false, await { again.get() })
    }

    @Test
    fun unlikingWithoutLoginReportsFalse() {
        // nobody logged in: no request is sent, so the like was not removed
        val unliked = AtomicReference<Boolean>()
        // logIn(null) stores an empty token; the callback still fires with false, which is what
        // await waits for.
        Tracks.deleteLikeFromTrack(logIn(null), "t-2") { unliked.set(it) }
        assertEquals(false, await { unliked.get() })
    }

    @Test
    fun editThenDeleteATrack() {
        val context = logIn("token-ana")
        val edited = AtomicReference<DefaultReponse>()
        Tracks.editTrack(context, "t-4", "Nocturne aux Gondrans", "freeride", "1", object : Tracks.EditTrackListener {
            override fun onComplete(items: DefaultReponse) = edited.set(items)
            override fun onError(error: String) = throw AssertionError(error)
        })
        assertEquals("ok", await { edited.get() }.message)
        // The privacy "1" given to editTrack comes back as 1, and liked is false for this user.
        assertEquals("Nocturne aux Gondrans|freeride|1|false", getTrack("t-4"))

        val deleted = AtomicReference<String>()
        Tracks.delete(context, "t-4", object : Tracks.DeleteTrackListener {
            override fun onComplete() = deleted.set("ok")
            override fun onError() = deleted.set("error")
        })
        assertEquals("ok", await { deleted.get() })
        // server().track gives null once the server has dropped the track, and reading it through
        // the client then yields Not Found.
        assertNull(server().track("t-4"))
        assertEquals("error:Not Found", getTrack("t-4"))
    }

    @Test
    fun editingSomeoneElsesTrackOrWithoutLoginReachesTheErrorCallback() {
        val refused = AtomicReference<String>()
        // bob edits t-1, which belongs to u-ana as checked at the end, so the server answers
        // Forbidden.
        Tracks.editTrack(logIn("token-bob"), "t-1", "mine now", "ski", "0", object : Tracks.EditTrackListener {
            override fun onComplete(items: DefaultReponse) = refused.set("ok")
            override fun onError(error: String) = refused.set(error)
        })
        assertEquals("Forbidden", await { refused.get() })

        val loggedOut = AtomicReference<String>()
        Tracks.delete(logIn(null), "t-1", object : Tracks.DeleteTrackListener {
            override fun onComplete() = loggedOut.set("ok")
            override fun onError() = loggedOut.set("error")
        })
        // Without a token, delete reaches onError, which carries no message, and the track keeps
        // its owner.
        assertEquals("error", await { loggedOut.get() })
        assertEquals("u-ana", server().track("t-1").get("user_uuid").asString)
    }
}
