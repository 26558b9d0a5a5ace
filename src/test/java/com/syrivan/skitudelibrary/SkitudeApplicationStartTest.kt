package com.syrivan.skitudelibrary

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.syrivan.core.ui.xml.welcome.WelcomeActivity
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData
import com.syrivan.skitudelibrary.databaseroom.rtdata.DBManagerRtData
import com.syrivan.skitudelibrary.webcams.WebcamsList
import com.zentaro.montgenevre.CoorpSplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.host.SeedDatabases
import stubs.host.StartRunner

/**
 * The start as the app runs it: SkitudeApplication.onCreate (database chain), then the launcher
 * splash (configurator), then the screen it opens. Each start has the app DB refresh requested (as
 * the home menu asks for it), so the app DB the data host serves is swapped in during the chain.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SkitudeApplicationStartTest {

    @After
    fun tearDown() = StartRunner.stopStandIns()

    /**
     * Keeps only the screens' classes, so a test can compare the order of the opened screens with
     * one list.
     */
    private fun start(extraAppDataSql: String = "", beforeSplash: () -> Unit = {}): List<Class<*>> =
        startScreens(extraAppDataSql, beforeSplash = beforeSplash).map { it.javaClass }

    private fun startScreens(
        extraAppDataSql: String = "",
        launch: Intent = Intent(Intent.ACTION_MAIN),
        beforeSplash: () -> Unit = {}
    ): List<Activity> {
        StartRunner.startStandIns(extraAppDataSql)
        // Set before the application is created, because the chain that onCreate starts reads it
        // and swaps in the data host's app DB.
        Globalvariables.isRefreshAppdb = true
        val application = StartRunner.createApplication()
        assertTrue(application is SkitudeApplication)
        // The splash reads what the chain stored, so it must not launch until the chain has
        // finished.
        assertTrue("the database chain did not finish", StartRunner.awaitDatabaseChain())
        // Runs after the chain and before the splash, so preferences set here are what the
        // splash's checks see.
        beforeSplash()
        return StartRunner.launchAndFollow(CoorpSplashActivity::class.java, print = false, launch = launch)
    }

    @Test
    fun startRunsTheDatabaseChainAndTheConfiguratorThenOpensMain() {
        val screens = start()

        val application = SkitudeApplication.getInstance()
        // the app DB downloaded from the data host, in Room
        assertEquals("1733011200", DBManagerAppData.getMetadata(application, "version"))
        // the resort DB of the app's resort (R.string.resort_id)
        assertEquals(SeedDatabases.RESORT_ID, Globalvariables.getIdResort(application))
        assertTrue(DBManagerRtData.getResortMetadata(application) != null)
        // the session opened with the installation uuid the REST API handed out
        assertEquals(StartRunner.restApi.appSessions.last().get("installation_uuid").asString,
            CorePreferences.getInstallationUuid(application))
        // the seeded configurator applied (versions/130's home layout)
        assertEquals(3, FirestoreDb.getInstance().getHomeLayout(application).homeColumnsNumber)
        assertEquals(listOf(CoorpSplashActivity::class.java, MainActivity::class.java), screens)
        // the splash brought the app to the foreground: its first open counted
        assertEquals(1, CorePreferences.getOpenCount(application, 0))
    }

    @Test
    fun aDeepLinkOpensMainWithItsScreenAndParameter() {
        // Only the id parameter is asserted; the extra x parameter is not expected in main's
        // extras.
        val screens = startScreens(launch = Intent(Intent.ACTION_VIEW, Uri.parse("montgenevre://webcams?id=5&x=1")))
        // the splash hands main the screen and its parameter, and main opens it
        val main = screens[1]
        assertTrue(main is MainActivity)
        // Main then opens the linked screen itself, so the last screen is the webcams list.
        assertTrue(screens.last() is WebcamsList)
        assertEquals("webcams", main.intent.getStringExtra("startFragment"))
        assertEquals("5", main.intent.getStringExtra("urlParam"))
    }

    @Test
    fun loginRequiredByTheAppDbAndNobodyLoggedInOpensTheWelcomeScreen() {
        // The app is 130.0.1604, which is at or above the required 130.0, so login applies to it.
        val screens = start(LOGIN_REQUIRED)
        assertEquals(listOf(CoorpSplashActivity::class.java, WelcomeActivity::class.java), screens)
    }

    @Test
    fun loginRequiredByTheAppDbAndAUserLoggedInOpensMain() {
        val screens = start(LOGIN_REQUIRED) {
            // A stored user token counts as a logged-in user for the splash's check.
            CorePreferences.setGenericKey(SkitudeApplication.getInstance(), "user_token", "token-ana")
        }
        assertEquals(listOf(CoorpSplashActivity::class.java, MainActivity::class.java), screens)
    }

    companion object {
        /** This version (130.0.1604) and later need a logged-in user. */
        const val LOGIN_REQUIRED = "INSERT INTO Metadata VALUES ('login_required_min_version', '130.0');"
    }
}
