/*
 * Robolectric tests of the home screen, run in MainActivity on an 800dp-high screen. Before each
 * test, MenuTestSupport seeds the app DB, the resort DB and the configurator, and it clears them
 * afterwards. openHome waits until "LIFT PASSES" is drawn, and most tests start from there. They
 * check the order of the home's texts and the widget's timed slides. Other tests check the intents
 * started by tapping an item, the banner, a touristic-objects entry and the submenu's webcams
 * entry. Two tests edit the seeded resort document first to check that missing data still yields a
 * home. The last drags the menu down and expects the data to be refreshed and the activity to be
 * replaced.
 */
package com.syrivan.core.ui.xml.menu

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

import com.google.firebase.firestore.FirebaseFirestore
import com.syrivan.core.ui.bridge.touristicobject.list.TouristicObjectListActivity
import com.syrivan.core.ui.xml.menu.views.activity.SubmenuActivity
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.MainActivity
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.RegisteredApplication
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport
import com.syrivan.skitudelibrary.webcams.WebcamsList
import com.syrivan.skitudelibrary.webviews.WebviewGeneralActivity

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

import java.time.Duration

import stubs.host.ScreenPrinter

@RunWith(RobolectricTestRunner::class)
@Config(application = RegisteredApplication::class, qualifiers = "h800dp")
class MenuFragmentTest {
    /**
     * The temporary folder gives MenuTestSupport a fresh root for each test, and JUnit deletes it
     * afterwards.
     */
    @get:Rule val folder = TemporaryFolder()
    private lateinit var menu: MenuTestSupport

    @Before
    fun setUp() {
        menu = MenuTestSupport(folder.root, RuntimeEnvironment.getApplication())
        // start runs before any activity is built, since the home reads the seeded databases as it
        // opens.
        menu.start()
    }

    @After
    fun tearDown() {
        menu.stop()
    }

    private fun openHome(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // await keeps calling its lambda until it yields non-null; takeIf gives null until "LIFT
        // PASSES" is among the texts, so the home has its menu when returned.
        RestApiTestSupport.await { ScreenPrinter.texts(activity).takeIf { "LIFT PASSES" in it } }
        return activity
    }

    @Test
    fun homeMenuShowsTheConfiguredEntriesInOrderAndItsTimerAdvancesTheWidget() {
        // the widget's timer starts as the home shows, so its time is counted from before that
        val start = System.currentTimeMillis()
        val activity = openHome()
        // on a screen that holds them all: resort widget (today's weather slide first, with the
        // seeded day's max and min), banner (an image), the items, the submenu, the webcams
        assertEquals(listOf("WEATHER TODAY", "Max.", "2", "°C", "Min.", "-6", "°C", "LIFT PASSES", "DISCOVER", "MORE", "Summit", "1/1/25 12:00 AM"),
            ScreenPrinter.texts(activity.findViewById<View>(R.id.main_container)))

        // every 4 s the resort widget shows its next slide: the lifts, then the snow report
        assertEquals("LIFTS", firstTextAfterAPage(activity))
        assertEquals("SNOW REPORT", firstTextAfterAPage(activity))
        // Two slide changes at 4 s each add up to 8000 ms; because start was taken before
        // openHome, the elapsed time can only exceed the timer's own count.
        assertTrue(System.currentTimeMillis() - start >= 8000)
    }

    /** The widget's first text once it changes (the timer's delay runs in real time, the page's scroll in frames). */
    private fun firstTextAfterAPage(activity: MainActivity): String {
        // The activity's first text is the widget's current slide title, such as "WEATHER TODAY"
        // on the first slide.
        val before = ScreenPrinter.texts(activity).first()
        return RestApiTestSupport.await {
            // Each poll moves the main looper's clock 100 ms, so frame-driven scrolling progresses
            // while await waits on real time for the timer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // null while the title is unchanged keeps await polling; a new title ends the wait.
            ScreenPrinter.texts(activity).first().takeIf { it != before }
        }
    }

    @Test
    fun tappingAnItemOpensItsTarget() {
        val activity = openHome()
        MenuTestSupport.tap(activity, "LIFT PASSES")
        // nextStartedActivity stays null until the tap has started something, which is what await
        // waits for.
        val web = RestApiTestSupport.await { shadowOf(activity).nextStartedActivity }
        assertEquals(WebviewGeneralActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.example.org/montgenevre/en/lift-passes", web.getStringExtra("url"))
        // which loads it in its web view under the item's title
        val page = Robolectric.buildActivity(WebviewGeneralActivity::class.java, web).setup().get()
        assertEquals("Lift passes", page.title)
        assertEquals("https://www.example.org/montgenevre/en/lift-passes", shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun theBannerShowsTheAppDbsBannerAndATapOpensItsUrl() {
        val activity = openHome()
        // the home's one image: the banner's page, as high as the layout's banner ratio makes it
        val banner = MenuTestSupport.tapImage(activity)
        assertTrue(banner.size.height > 0)
        val web = RestApiTestSupport.await { shadowOf(activity).nextStartedActivity }
        assertEquals(WebviewGeneralActivity::class.java.name, web.component!!.className)
        // The screenName extra tells a banner's page apart from a menu item's, even though both
        // open the same URL.
        assertEquals("external_banner", web.getStringExtra("screenName"))
        assertEquals("https://www.example.org/montgenevre/en/lift-passes", web.getStringExtra("url"))
    }

    @Test
    fun aTouristicObjectsItemWithoutConfigurationListsEveryObject() {
        val activity = openHome()
        MenuTestSupport.tap(activity, "DISCOVER")
        val intent = RestApiTestSupport.await { shadowOf(activity).nextStartedActivity }
        val list = Robolectric.buildActivity(TouristicObjectListActivity::class.java, intent).setup().get()
        // the resort DB's objects of winter, then the configurator's, in the app's language
        RestApiTestSupport.await { ScreenPrinter.texts(list).takeIf { "The Refuge" in it } }
        assertTrue(ScreenPrinter.texts(list).containsAll(listOf("École de ski", "Le Refuge des Anges", "Sport Boutique", "The Refuge", "Ski Shop")))
    }

    @Test
    fun theSubmenusWebcamsItemOpensTheWebcamsList() {
        val activity = openHome()
        MenuTestSupport.tap(activity, "MORE")
        // Read without await, so the submenu's intent has to be recorded by the time tap returns.
        val submenu = Robolectric.buildActivity(SubmenuActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        RestApiTestSupport.await { ScreenPrinter.texts(submenu).takeIf { "WEBCAMS" in it } }
        MenuTestSupport.tap(submenu, "WEBCAMS")
        val webcams = RestApiTestSupport.await { shadowOf(submenu).nextStartedActivity }
        assertEquals(WebcamsList::class.java.name, webcams.component!!.className)
        assertEquals("Webcams", webcams.getStringExtra("title"))
    }

    @Test
    fun aResortWithNoSnowReportStillShowsItsHomeMenu() {
        val resort = FirebaseFirestore.getInstance().collection("resorts").document("48")
        // The resort document is rewritten without its "conditions" key before the home opens;
        // get().result is read at once, so the seeded document must already be there.
        resort.set(resort.get().result.data!! - "conditions")
        val activity = openHome()
        assertTrue("WEATHER TODAY" in ScreenPrinter.texts(activity))
    }

    @Test
    fun aTodayWithoutHeightsStillShowsTheHomeMenu() {
        // Seconds since the epoch, so this one forecast day falls on today while its heights list
        // is empty.
        val today = System.currentTimeMillis() / 1000
        val resort = FirebaseFirestore.getInstance().collection("resorts").document("48")
        // Adding the pair replaces the document's whole "weather" map with this single day.
        resort.set(resort.get().result.data!! + ("weather" to mapOf("days" to listOf(mapOf("timestamp" to today, "heights" to emptyList<Any>())))))
        val activity = openHome()
        assertTrue("WEATHER TODAY" in ScreenPrinter.texts(activity))
    }

    @Test
    fun pullingTheMenuDownReloadsItsDataAndTheScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        RestApiTestSupport.await { ScreenPrinter.texts(activity).takeIf { "LIFT PASSES" in it } }

        // The flag is cleared first, so the assertion after the gesture shows that the refresh set
        // it.
        Globalvariables.isRefreshAppdb = false
        val menuView = activity.findViewById<View>(R.id.composeView)
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) {
            // Every event shares start as its down time, with event times 20 ms apart; y grows 60
            // px a step, from 200 to 1400 at step 20, a 1200 px drag down at x 300.
            val event = MotionEvent.obtain(start, start + step * 20L, action, 300f, 200f + step * 60f, 0)
            menuView.dispatchTouchEvent(event)
            event.recycle()
            // Idling 20 ms after each event keeps the looper clock in step with the events' times.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..20) touch(MotionEvent.ACTION_MOVE, step)
        touch(MotionEvent.ACTION_UP, 20)

        // the databases are downloaded again (the app DB as a refresh), then the screen is rebuilt
        assertTrue(Globalvariables.isRefreshAppdb)
        // A new instance from the controller means the activity was recreated after the refresh.
        RestApiTestSupport.await { controller.get().takeIf { it !== activity } }
    }
}

