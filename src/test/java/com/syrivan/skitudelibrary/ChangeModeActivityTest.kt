/*
 * Checks that ChangeModeActivity opened with resetResort clears the saved resort, reloads the
 * configurator tabs for the new season and starts MainActivity only after a delay. The test first
 * downloads the winter configurator and confirms its five tabs. The empty summer list later
 * therefore shows that a reload took place. The main looper is advanced by hand, which makes the
 * timing exact: nothing has started at 3900 ms, and MainActivity has started by 4100 ms.
 */
package com.syrivan.skitudelibrary

import android.content.Intent
import android.os.Looper
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.database.FirestoreDb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.host.FirestoreSeed
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = RegisteredApplication::class)
class ChangeModeActivityTest {

    @Test
    fun switchingToSummerReloadsTheHomeConfigurationAndLandsOnTheMainScreen() {
        val context = RuntimeEnvironment.getApplication()
        // Resetting the singleton before seeding makes getInstance below build a fresh instance
        // over this test's seed.
        FirestoreDb.resetInstance()
        FirestoreSeed.load(File("stubs/host/firestore"), mapOf("{datahost}" to "http://127.0.0.1:9/"))
        Globalvariables.setAppVersion(130)
        CorePreferences.setGenericKey(context, "season_mode", "winter")
        var configured: Boolean? = null
        FirestoreDb.getInstance().downloadConfigurator(context) { configured = it }
        // await returns on any non-null value, so a false from the download also ends the wait;
        // only null keeps it looping.
        RestApiTestSupport.await { configured }
        assertEquals(listOf("home", "selector", "resort_profile", "tracker", "profile"), FirestoreDb.getInstance().tabs!!.map { it.section })

        // the user switches to summer, leaving the resort he was in
        CorePreferences.setGenericKey(context, "season_mode", "summer")
        CorePreferences.setResortName(context, "Summit")
        CorePreferences.setIdLauncher(context, 48)
        val intent = Intent(context, ChangeModeActivity::class.java).putExtra("resetResort", true)
        // setup() drives the activity through create, start and resume, so its reset of the resort
        // keys has run before the next assertions.
        val activity = Robolectric.buildActivity(ChangeModeActivity::class.java, intent).setup().get()

        assertEquals("", CorePreferences.getGenericKey(context, "resort_name", "none"))
        assertEquals(0, CorePreferences.getGenericKey(context, "id_launcher", -1))
        // the summer tabs (none) replace the winter ones
        RestApiTestSupport.await { FirestoreDb.getInstance().tabs?.takeIf { it.isEmpty() } }

        // the main screen opens after the delay, not before
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900))
        // At 3900 ms of looper time nothing has been started; the further 200 ms crosses the
        // delay.
        assertNull(shadowOf(activity).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("com.syrivan.skitudelibrary.MainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
