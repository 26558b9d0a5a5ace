/*
 * Checks that the leaderboard request honours the resort filter. It uses a logged-in REST session
 * and an app database downloaded into a temporary folder. Without the filter three users come
 * back; with it, only two remain for resort 48, as set in Globalvariables, in the same relative
 * order.
 */
package com.syrivan.core.app.viewmodels.leaderboard

import android.app.Application
import com.melmenex.v4.models.LeaderboardResponse
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport
import com.syrivan.skitudelibrary.database.AppDbTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeaderboardsViewModelTest {
    @get:Rule val folder = TemporaryFolder()
    private var appDb: AppDbTestSupport? = null

    @After
    fun tearDown() {
        // Resets the global resort to 0 so later tests do not inherit 48, and stops the app
        // database only if the test created one.
        Globalvariables.setIdResort(0)
        appDb?.stop()
    }

    private fun leaderboard(filterWithResortId: Boolean): LeaderboardResponse {
        val viewModel = LeaderboardsViewModel()
        viewModel.getLeaderBoards(RestApiTestSupport.logIn("token-ana"), "distance", "", "2024", "", filterWithResortId)
        // Blocks until the view model's LiveData holds a response, because getLeaderBoards
        // publishes it asynchronously.
        return RestApiTestSupport.await { viewModel.leadersResponse.value }
    }

    @Test
    fun leaderboardIsFilteredByTheSelectedResortOfTheAppDb() {
        val context = RestApiTestSupport.logIn("token-ana")
        appDb = AppDbTestSupport(folder.root, context).apply { startAndDownload() }
        Globalvariables.setIdResort(48)

        assertEquals(listOf("u-bob", "u-ana", "u-carla"), leaderboard(false).data!!.map { it.userUuid })
        assertEquals(listOf("u-bob", "u-ana"), leaderboard(true).data!!.map { it.userUuid })
    }
}
