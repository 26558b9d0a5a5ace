package com.syrivan.core.ui.xml.resort

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.resort.Resort
import com.syrivan.core.ui.xml.leaderboard.LeaderboardsActivity
import com.syrivan.core.ui.xml.menu.MenuTestSupport
import com.syrivan.core.ui.xml.resort.views.fragments.global.MenuFragmentSkitude
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.MainActivity
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.userprofile.TimelineRemoteProfileActivity
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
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

/** A screen tall enough to show every row of the profile at once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h3000dp")
class ResortProfileTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var menu: MenuTestSupport
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() {
        Locale.setDefault(Locale.ENGLISH)
        menu = MenuTestSupport(folder.root, RuntimeEnvironment.getApplication())
        menu.start()
    }

    @After
    fun tearDown() {
        Globalvariables.setSelectedResort(null)
        menu.stop()
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun resortProfileListsItsHeaderMenuInfoAndTimelineRows() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the resort the configurator is seeded for, under the REST seed's uuid (its tracks' resort)
        Globalvariables.setSelectedResort(Resort(1, name = "Montgenèvre"))
        Globalvariables.setUuidResort("r-montgenevre")
        // The resort, its uuid and the widget timer are set before the profile opens.
        Globalvariables.stopWidgetTimer(true)
        MenuFragmentSkitude.open(activity, homeLayout = HomeLayout())
        // The menu and the tracks load separately, so both are waited for.
        RestApiTestSupport.await { ScreenPrinter.texts(activity).takeIf { "LIFT PASSES" in it && "Première trace" in it } }

        // header (the resort DB's name), the home menu, the leader rows, then the resort's public
        // tracks newest first (the REST seed's last two; the tracks tests edit and delete the newest)
        // (the resort widget's first slide depends on the day's forecast: only the item is matched)
        val texts = ScreenPrinter.texts(activity.findViewById<View>(R.id.main_container))
        // "Distance leader" anchors the checks; if it is missing, indexOf gives -1 and subList
        // throws.
        val info = texts.indexOf("Distance leader")
        assertEquals("Montgenèvre", texts.first())
        // The five texts before the leader rows are the menu's three items and the widget slide's
        // two.
        assertEquals(listOf("LIFT PASSES", "DISCOVER", "MORE", "Summit", "1/1/25 12:00 AM"), texts.subList(info - 5, info))
        assertEquals(listOf("Distance leader", "bob", "Last photos"), texts.subList(info, info + 3))
        // Two tracks, three texts each: user, track name, distance.
        assertEquals(listOf("bob", "Hors-piste", "20.0 km", "ana", "Première trace", "12.5 km"), texts.takeLast(6))

        // the leader's name opens the leaderboard of the resort
        findText(activity.findViewById(R.id.recyclerView), "bob")!!.performClick()
        // nextStartedActivity takes the intent off the queue; a second read would not return it.
        val leaderboard = shadowOf(activity).nextStartedActivity
        assertEquals(LeaderboardsActivity::class.java.name, leaderboard.component!!.className)
        assertEquals("48", leaderboard.getStringExtra(LeaderboardsActivity.RESORT_ID_KEY))
        // which lists the REST seed's leaders by distance on the resort's tracks
        val board = Robolectric.buildActivity(LeaderboardsActivity::class.java, leaderboard).setup().get()
        // The title is dropped and the wait lasts until the leaders are shown.
        assertEquals(listOf("1. bob  20.0", "2. ana  16.0"),
            RestApiTestSupport.await { ScreenPrinter.texts(board).filter { it != board.title }.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun leadersAvatarOpensTheLeadersStatisticsAndTrophies() {
        // a logged-in user (ana)
        val context = RestApiTestSupport.logIn("token-ana")
        CorePreferences.setGenericKey(context, "username", "ana")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Globalvariables.setSelectedResort(Resort(1, name = "Montgenèvre"))
        Globalvariables.setUuidResort("r-montgenevre")
        Globalvariables.stopWidgetTimer(true)
        MenuFragmentSkitude.open(activity, homeLayout = HomeLayout())
        // Waits until the leader row is shown, since the rows load after the fragment opens.
        val leader = RestApiTestSupport.await { findText(activity.findViewById(R.id.recyclerView), "bob") }

        // the leader's avatar opens bob's profile: his statistics and the trophies he achieved
        (leader.parent as View).findViewById<View>(R.id.image).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TimelineRemoteProfileActivity::class.java.name, started.component!!.className)
        val profile = Robolectric.buildActivity(TimelineRemoteProfileActivity::class.java, started).setup().get()
        assertEquals("bob", profile.title)
        // Waits for all five: two statistics, the trophies header and two trophies.
        assertEquals(listOf("Tracks: 1", "Distance: 20.0 km", "Trophies", "Première trace", "100 km"),
            RestApiTestSupport.await { ScreenPrinter.texts(profile).filter { it != profile.title }.takeIf { it.size == 5 } })
    }

    /** The first view showing [text], in tree order. */
    private fun findText(view: View, text: String): TextView? {
        // The match is exact and depth first; the first match wins.
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
