/*
 * Opens challenges the way the home menu does and checks the screen each one leads to. `setUp`
 * sets the default locale to English, downloads the app DB and then builds `MainActivity`. `open`
 * gives `MenuNavigator` a challenge menu entry whose `configJson` names the challenge uuid, waits
 * for the intent `MainActivity` starts and builds `ChallengeDetailActivity` from it. `rows` waits
 * until the screen shows text other than its title.
 */
package com.syrivan.skitudelibrary.challenge

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.skitudelibrary.MainActivity
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport.await
import com.syrivan.skitudelibrary.database.AppDbTestSupport
import com.syrivan.skitudelibrary.gimcanes.gimcaneslist.GimcanaListActivity
import com.syrivan.skitudelibrary.menu.domain.navigation.MenuNavigator
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.host.ScreenPrinter

/** A home menu challenge item opens its challenge: the app DB's challenges in the app's language (English), the REST stand-in's standings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChallengeDetailActivityTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var appDb: AppDbTestSupport
    private lateinit var main: MainActivity
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() {
        Locale.setDefault(Locale.ENGLISH)
        appDb = AppDbTestSupport(folder.root, RuntimeEnvironment.getApplication())
        appDb.startAndDownload()
        // Built after the download, so the menu navigation can read challenges from the app DB.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        appDb.stop()
        Locale.setDefault(defaultLocale)
    }

    private fun open(challengeUuid: String): ChallengeDetailActivity {
        MenuNavigator(main, HomeLayout(), main).openMenuItem(
            MenuEntity(uuid = "m-challenge", section = "challenge", configJson = """{"challenge_uuid":"$challengeUuid"}"""))
        // Navigation starts the activity asynchronously, so this polls until an intent is queued.
        val intent = await { shadowOf(main).nextStartedActivity }
        return Robolectric.buildActivity(ChallengeDetailActivity::class.java, intent).setup().get()
    }

    private fun rows(screen: ChallengeDetailActivity): List<String> =
        await { ScreenPrinter.texts(screen).filter { it != screen.title }.takeIf { it.isNotEmpty() } }

    @Test
    fun aGymkhanaOpensItsFitesInItsPlaceAndAnotherChallengeListsItsStandings() {
        val gymkhana = open("ch-77")
        val list = await { shadowOf(gymkhana).nextStartedActivity }
        // The gymkhana challenge finishes its own screen after starting the list, so it takes that
        // screen's place.
        assertTrue(gymkhana.isFinishing)
        assertEquals(GimcanaListActivity::class.java.name, list.component!!.className)
        val fites = Robolectric.buildActivity(GimcanaListActivity::class.java, list).setup().get()
        assertEquals("Treasure hunt", fites.title)
        // Waits until the recycler has bound both fites before reading the screen's texts.
        await { fites.findViewById<RecyclerView>(R.id.gimcanaRecycler).takeIf { it.childCount == 2 } }
        assertTrue(ScreenPrinter.texts(fites).contains("Balise des Anges"))

        // its participants by distance, under its title
        val standings = open("ch-distance")
        // Each row is rank, user name and distance, highest distance first: bob 20.0, then ana
        // 16.0, then carla 8.0.
        assertEquals(listOf("1. bob  20.0", "2. ana  16.0", "3. carla  8.0"), rows(standings))
        assertEquals("A thousand kilometres", standings.title)
        // The progress bar is hidden once the standings are shown.
        assertEquals(View.GONE, standings.findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun aFailedStandingsRequestShowsItsError() {
        // a challenge neither the app DB nor the REST API knows
        assertEquals(listOf("Not Found"), rows(open("ch-unknown")))
    }
}
