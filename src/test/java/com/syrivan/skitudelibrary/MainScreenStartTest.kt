/*
 * Drives the full launch, from application creation through the splash to MainActivity, then
 * checks what the main screen does. It covers the tab bar and the screen each tab opens, deep
 * links and banner links, and a season switch asked for by the app database. It also covers the
 * one-time notification prompt and the profile settings screens. Each test goes through start(),
 * which requests an app database refresh and creates the application. start() then waits for the
 * database chain and only then launches the splash and follows the activities it opens. tearDown
 * stops what startStandIns started.
 */
package com.syrivan.skitudelibrary

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.Preference
import com.syrivan.core.ui.xml.informationpage.InformationPageActivity
import com.syrivan.core.ui.xml.menu.views.fragment.ConfigurableUserProfileFragment
import com.syrivan.core.ui.xml.menu.views.fragment.MenuFragment
import com.syrivan.core.ui.xml.menu.views.fragment.SelectorFragment
import com.syrivan.core.ui.xml.resort.views.fragments.global.MenuFragmentSkitude
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport
import com.syrivan.skitudelibrary.appsettings.AppInfo
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.helper.DateAndTimeHelper
import com.syrivan.skitudelibrary.tracker.Tracker
import com.syrivan.skitudelibrary.userprofile.ProfileSettingsFilter
import com.zentaro.montgenevre.CoorpSplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.host.ScreenPrinter
import stubs.host.StartRunner
import java.util.Date

/** The main screen as the start reaches it (see SkitudeApplicationStartTest): tabs, deep links, season check, prompts. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainScreenStartTest {

    @After
    fun tearDown() = StartRunner.stopStandIns()

    /**
     * extraAppDataSql alters the seeded app database, and settleMillis is handed to
     * launchAndFollow. beforeSplash runs after the database chain and before the splash. The list
     * holds the started activities in order, so last() is the screen the start ended on.
     */
    private fun start(
        extraAppDataSql: String = "",
        launch: Intent = Intent(Intent.ACTION_MAIN),
        settleMillis: Long = 2_000,
        beforeSplash: () -> Unit = {}
    ): List<Activity> {
        StartRunner.startStandIns(extraAppDataSql)
        // Set before createApplication so the database chain swaps in the app database served for
        // this start.
        Globalvariables.isRefreshAppdb = true
        StartRunner.createApplication()
        // A chain that never finishes fails here with this message rather than in a later,
        // unrelated assertion.
        assertTrue("the database chain did not finish", StartRunner.awaitDatabaseChain())
        beforeSplash()
        return StartRunner.launchAndFollow(CoorpSplashActivity::class.java, print = false, settleMillis = settleMillis, launch = launch)
    }

    private fun tabs(main: MainActivity): List<TextView> {
        val bar = main.findViewById<ViewGroup>(R.id.main_tabs)
        return (0 until bar.childCount).map { bar.getChildAt(it) as TextView }
    }

    /** Taps the tab [title], then waits for [shown] in the main screen's container. */
    private fun openTab(main: MainActivity, title: String, shown: String): Any? {
        tabs(main).first { it.text == title }.performClick()
        // The wait ends once the container's texts include shown; a text that never appears makes
        // await fail after 60 s.
        RestApiTestSupport.await { ScreenPrinter.texts(main.findViewById<View>(R.id.main_container)).takeIf { shown in it } }
        return main.supportFragmentManager.findFragmentById(R.id.main_container)
    }

    @Test
    fun theTabBarListsTheConfiguredTabsAndEachOpensItsScreen() {
        val main = start().last() as MainActivity
        assertEquals(listOf("Home", "Resorts", "Resort", "Tracker", "Profile"), tabs(main).map { it.text.toString() })

        // the resort profile is the app's own resort until another is picked
        assertTrue(openTab(main, "Resort", "Montgenèvre") is MenuFragmentSkitude)
        assertTrue(openTab(main, "Profile", "SETTINGS") is ConfigurableUserProfileFragment)
        assertTrue(openTab(main, "Home", "LIFT PASSES") is MenuFragment)
        // Tracker opens as an activity rather than a fragment, so it is read from the next started
        // activity.
        tabs(main).first { it.text == "Tracker" }.performClick()
        assertEquals(Tracker::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(openTab(main, "Resorts", "MONTGENEVRE") is SelectorFragment)
    }

    @Test
    fun aDeepLinkOrABannerLinkOpensItsSection() {
        val screens = start(launch = Intent(Intent.ACTION_VIEW, Uri.parse("montgenevre://tracker")))
        assertEquals(listOf(CoorpSplashActivity::class.java, MainActivity::class.java, Tracker::class.java), screens.map { it.javaClass })

        // a banner's link: its host the section, a menu item configured with its id
        val banner = Intent().setData(Uri.parse("montgenevre://information_page?id=about"))
        // Built directly with the banner intent, skipping the splash; the link's id parameter
        // reaches the information page as pageKey.
        val main = Robolectric.buildActivity(MainActivity::class.java, banner).setup().get()
        val page = shadowOf(main).nextStartedActivity
        assertEquals(InformationPageActivity::class.java.name, page.component!!.className)
        assertEquals("about", page.getStringExtra("pageKey"))
    }

    @Test
    fun theAppDbsSeasonCheckSwitchesToSummerThroughTheChangeModeScreen() {
        // the change-mode screen comes back after its 4 s to a summer home, which stays
        val screens = start(SUMMER_CHECK, settleMillis = 5_000)
        assertEquals(listOf(CoorpSplashActivity::class.java, MainActivity::class.java, ChangeModeActivity::class.java, MainActivity::class.java),
            screens.map { it.javaClass })
        assertEquals("summer", CorePreferences.getSeasonMode(RuntimeEnvironment.getApplication(), "winter"))
        val main = screens.last()
        RestApiTestSupport.await { ScreenPrinter.texts(main).takeIf { texts -> texts.any { it.equals("Hiking", true) } } }
        assertFalse(main.isFinishing)
    }

    @Test
    fun aFirstStartOffersTheNotificationPromptOnce() {
        val main = start().last() as MainActivity
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("dialogNotificationPermission") is DialogNotificationPermission)

        // A second main screen in the same process shows no notification prompt, so it is offered
        // once.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(next.supportFragmentManager.findFragmentByTag("dialogNotificationPermission"))
    }

    @Test
    fun theProfileSettingsOpenTheAboutDataScreenAndTheSeasonSwitch() {
        // The username is stored before the splash runs, so the whole start sees a user.
        val main = start { CorePreferences.setGenericKey(RuntimeEnvironment.getApplication(), "username", "ana") }.last() as MainActivity
        val application = RuntimeEnvironment.getApplication()
        openTab(main, "Profile", "SETTINGS")
        // Settings are reached through the app menu's user_config item; that screen hides the tab
        // bar.
        main.appMenu!!.performIdentifierAction(R.id.user_config, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_container) is ProfileSettingsFilter)
        assertEquals(View.GONE, main.findViewById<View>(R.id.main_tabs).visibility)

        // the about-data screen, and back to the settings
        main.findViewById<View>(R.id.settings_about_data).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val info = main.supportFragmentManager.findFragmentById(R.id.main_container) as AppInfo
        assertEquals("About the data", main.title)
        // its dates: the seeded app and resort DBs' versions, the snow report and forecast loaded today
        fun row(key: String) = info.findPreference<Preference>(key)!!.summary?.toString()
        // The seeded versions are in seconds and are multiplied into milliseconds for Date.
        // Today's dates below use format 0 and are matched as a prefix plus a space, so the time
        // after it may vary.
        fun date(seconds: Long) = DateAndTimeHelper.getFormattedDate(Date(seconds * 1000), 4, main)
        // The app DB row fills in asynchronously, so it is awaited until non-empty; the other rows
        // are read right after.
        assertEquals(date(1733011200), RestApiTestSupport.await { row("pref_key_appdb_updated")?.takeIf { it.isNotEmpty() } })
        assertEquals(date(1733385600), row("pref_key_rtdata_updated"))
        val today = DateAndTimeHelper.getFormattedDate(Date(), 0, main)
        assertTrue(row("pref_key_snow_conditions_updated"), row("pref_key_snow_conditions_updated")!!.startsWith("$today "))
        assertTrue(row("pref_key_weather_updated"), row("pref_key_weather_updated")!!.startsWith("$today "))
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_container) is ProfileSettingsFilter)

        // the season switch: summer, through the change-mode screen
        main.findViewById<View>(R.id.settings_season).performClick()
        // Tapping the season switch stores summer at once, then starts ChangeModeActivity and
        // finishes main.
        assertEquals("summer", CorePreferences.getSeasonMode(application, "winter"))
        assertEquals(ChangeModeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    companion object {
        /** The app DB proposes summer and asks for the season check (this version, 130, is past 100). */
        const val SUMMER_CHECK = "UPDATE Metadata SET value = 'summer' WHERE key = 'season_mode';\n" +
            "INSERT INTO Metadata VALUES ('check_season_version', '100');"
    }
}
