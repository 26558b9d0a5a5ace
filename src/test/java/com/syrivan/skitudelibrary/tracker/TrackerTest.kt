/*
 * Robolectric tests that run the tracker screen and its tracking service together and check what
 * each shows, stores and starts. setUp grants fine location, enables location, builds the screen
 * and registers a local receiver that keeps the latitude of the service's last broadcast.
 * startTracking taps start, moves the clock past the countdown, builds the service from the intent
 * the screen started and waits for a new track row. feed then moves the clock 2 s, delivers a fix
 * from nextFix and polls the database and the broadcast latitude through waitFor. command and
 * confirmStop send later orders, so each needs startTracking to have built the service first.
 */
package com.syrivan.skitudelibrary.tracker

import android.Manifest
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.syrivan.core.app.database.LocalDatabase
import com.syrivan.core.app.database.model.TrackEntity
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.database.AppDbTestSupport
import com.syrivan.skitudelibrary.trackingservice.TrackingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.host.ScreenPrinter
import java.time.Duration
import kotlin.concurrent.thread

/**
 * The tracker screen and its service joined as the app joins them: the screen's start and stop
 * commands are handed to the service, fixes come through Android's LocationManager (Robolectric's
 * shadow) and the service's broadcasts reach the screen. The service is instrumented so that its
 * chronometer runs on Robolectric's clock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.syrivan.skitudelibrary.trackingservice"])
class TrackerTest {
    /**
     * Root folder handed to AppDbTestSupport; the rule deletes it after each test.
     */
    @get:Rule val folder = TemporaryFolder()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val application = RuntimeEnvironment.getApplication()
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private lateinit var screen: ActivityController<Tracker>
    /**
     * Stays null until startTracking builds the service; command and the stop test dereference it
     * with !!, so they only work after startTracking.
     */
    private var service: ServiceController<TrackingService>? = null
    /**
     * Counts the fixes nextFix has made in this test; latitude, altitude and elapsed time all
     * derive from it, and JUnit's new instance per test restarts it at 0.
     */
    private var fixes = 0
    /**
     * Updated from the "lat" extra of each broadcast; a broadcast without that extra leaves it
     * unchanged because the current value is the default.
     */
    private var lastBroadcastLatitude = 0.0

    @Before
    fun setUp() {
        // These preferences, the permission and the shadowed location and power settings are all
        // in place before the screen is built, so it sees them from its first lifecycle call.
        CorePreferences.setGenericKey(context, "username", "anna")
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .setIgnoringBatteryOptimizations(context.packageName, true)
        screen = Robolectric.buildActivity(Tracker::class.java).setup()
        // Drops any activity launched during setup, so later nextStartedActivity checks see only
        // launches caused by the test itself.
        shadowOf(application).clearNextStartedActivities()
        LocalBroadcastManager.getInstance(context).registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    lastBroadcastLatitude = intent.getDoubleExtra("lat", lastBroadcastLatitude)
                }
            },
            IntentFilter(TrackingService.BROADCAST_ACTION),
        )
    }

    /**
     * A getter rather than a stored value, so after screen.recreate() it returns the rebuilt
     * activity.
     */
    private val tracker get() = screen.get()

    /**
     * Runs the block on a new thread and joins it, keeping database queries off the test thread;
     * join makes the result visible here, and a null result comes back as null despite the cast.
     */
    private fun <T> offMain(block: () -> T): T {
        var result: T? = null
        thread { result = block() }.join()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * Advances the main looper's clock by the given seconds and runs every task due by then; with
     * 0 it runs only tasks already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Waits for the service's worker threads, running what they post to the main thread. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // Real wall-clock deadline, because the service's worker threads run in real time and not
        // on Robolectric's clock.
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            // Runs anything the workers have posted to the main thread since the last check, which
            // the condition may depend on.
            idle()
        }
    }

    private fun newestTrack(): TrackEntity? = offMain { LocalDatabase.get(context).trackDao().getLastUnsynchronised() }

    private fun pointsOf(track: TrackEntity) = offMain { LocalDatabase.get(context).trackPointDao().getByTrack(track.id) }

    private fun tap(view: View) {
        view.performClick()
        idle()
    }

    /** Start on the screen, countdown, then the service started with the screen's command. */
    private fun startTracking(): TrackEntity {
        // An absent track counts as id 0, so on an empty database any new track with a positive id
        // ends the wait below.
        val before = newestTrack()?.id ?: 0
        tap(tracker.mBinding.btnStart)
        // Covers the countdown; the start test sees the service only after 1 s plus 5 s.
        idle(6)
        // The screen's start is only recorded, so its intent is taken here and used to build and
        // start the service by hand.
        val start = shadowOf(application).nextStartedService
        service = Robolectric.buildService(TrackingService::class.java, start).create().startCommand(0, 1)
        waitFor("the track") { (newestTrack()?.id ?: 0) > before }
        return newestTrack()!!
    }

    /** A fix 2 s after the previous one, 0.001° further north (about 111 m) and 10 m lower. */
    private fun nextFix(accuracy: Float): Location {
        fixes++
        val location = Location(LocationManager.GPS_PROVIDER)
        // For example the first fix is at latitude 44.931 and altitude 1790 m, the third at 44.933
        // and 1770 m.
        location.latitude = 44.93 + fixes * 0.001
        location.longitude = 6.72
        location.altitude = 1800.0 - fixes * 10
        location.accuracy = accuracy
        location.time = System.currentTimeMillis()
        // Fix n is n × 2 s after boot, matching the 2 s of clock that feed advances before each
        // fix.
        location.elapsedRealtimeNanos = fixes * 2_000_000_000L
        return location
    }

    /**
     * Hands the service the next fix, 2 s on, and waits until it is stored (unless uncertain) and,
     * from the third point on, until the service has broadcast it.
     */
    private fun feed(
        track: TrackEntity,
        accuracy: Float = 5f,
    ) {
        val stored = pointsOf(track).size
        val location = nextFix(accuracy)
        // Lets the service's chronometer run 2 s before the fix arrives, so six feeds give 12 s on
        // the screen.
        idle(2)
        shadowOf(locationManager).simulateLocation(location)
        // Fixes less accurate than 50 m are not waited for, since the tests expect them to be
        // dropped.
        if (accuracy <= 50) waitFor("point $fixes") { pointsOf(track).size > stored }
        // Only once more than two points are stored is the broadcast awaited; with default
        // accuracy the third feed waits for latitude 44.933.
        if (pointsOf(track).size > 2) waitFor("the broadcast of fix $fixes") { lastBroadcastLatitude == location.latitude }
    }

    private fun command(order: String) {
        // Delivers the order to the service already built by startTracking, as a second start
        // command.
        service!!.withIntent(Intent(context, TrackingService::class.java).putExtra("order", order)).startCommand(0, 2)
        idle()
    }

    private fun confirmStop() {
        // The finish button asks for confirmation; clicking the dialog's positive button stands in
        // for the user's answer.
        tap(tracker.mBinding.btnFinish)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun theTypePickerListsTheAppDbTypesUnderTheirCategory() {
        val appDb = AppDbTestSupport(folder.root, context)
        // Stopped in finally, so it also ends when an assertion fails.
        appDb.startAndDownload()
        try {
            // Winter mode is what puts the Snow category first in the list checked below.
            CorePreferences.setGenericKey(context, "season_mode", "winter")
            tap(tracker.mBinding.imageTrackType)
            val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            // the season's category first, each heading unpickable
            assertEquals(listOf("Snow", "Ski", "Mountain", "Hiking"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
            assertEquals(listOf(false, true, false, true), (0 until list.adapter.count).map { list.adapter.isEnabled(it) })
            // Index 3 is "Hiking", the second pickable row.
            list.performItemClick(list, 3, 3)
            assertEquals(R.drawable.icon_tracktype_hiking, shadowOf(tracker.mBinding.imageTrackType.drawable).createdFromResId)
        } finally {
            appDb.stop()
        }
    }

    @Test
    fun theTypePickerClosesWhenTheScreenIsRebuilt() {
        tap(tracker.mBinding.imageTrackType)
        // Rebuilding with the picker open must not leave its fragment attached to the new
        // activity.
        screen.recreate()
        idle()
        assertNull(tracker.supportFragmentManager.findFragmentByTag("trackTypesDialogFragment"))
    }

    @Test
    fun startCountsDownThenRunsTheForegroundServiceWithItsNotification() {
        tap(tracker.mBinding.btnStart)
        assertEquals(View.VISIBLE, tracker.mBinding.coundownLayout.visibility)
        idle(1)
        assertEquals("4", tracker.mBinding.countdownLabel.text.toString())
        assertNull("no service during the countdown", shadowOf(application).peekNextStartedService())

        // With the 1 s above, six seconds in all, past the end of the countdown.
        idle(5)
        assertEquals(View.GONE, tracker.mBinding.coundownLayout.visibility)
        assertEquals(View.VISIBLE, tracker.mBinding.btnPause.visibility)
        val start = shadowOf(application).nextStartedService
        assertEquals(TrackingService::class.java.name, start.component!!.className)
        assertEquals("tracker", start.getStringExtra("notificationType"))
        assertEquals("ski", start.getStringExtra("trackTypeSelected"))

        // Built by hand from the recorded intent, as startTracking does, so that its foreground
        // notification can be checked.
        val running = Robolectric.buildService(TrackingService::class.java, start).create().startCommand(0, 1).get()
        val notification = shadowOf(running).lastForegroundNotification
        assertNotNull(notification)
        assertEquals(context.getString(R.string.LAB_TRACKER_NOTIFICATION), shadowOf(notification).contentText)
        assertFalse(shadowOf(running).isForegroundStopped)
    }

    @Test
    fun aRunOfLocationsIsStoredAndItsTotalsShownOnTheScreen() {
        val track = startTracking()
        assertEquals("ski", track.trackType)
        repeat(5) { feed(track) }
        // The sixth fix has 120 m accuracy and is expected to be discarded.
        feed(track, accuracy = 120f)

        val stored = newestTrack()!!
        val points = pointsOf(stored)
        assertEquals("the uncertain fix is not stored", 5, points.size)
        assertTrue(points.none { it.paused })
        // Five points 0.001° apart make four gaps of about 111.2 m, so 444.8 m, shown below as
        // 0.44 km.
        assertEquals(444.8f, stored.distance, 1f)
        assertTrue("a descent", stored.negativeHeightDiff > 0)
        assertTrue(offMain { LocalDatabase.get(context).subTrackDao().getByTrack(stored.id) }.isNotEmpty())
        assertEquals(0.44, tracker.mBinding.distanceValue.text.toString().replace(',', '.').toDouble(), 0.01)
        assertEquals("km", tracker.mBinding.distanceUnit.text.toString())
        assertTrue(stored.meanSpeed > 0)
        // meanSpeed is stored in m/s and shown in km/h, hence the factor 3.6.
        assertEquals(stored.meanSpeed * 3.6, tracker.mBinding.meanSpeed.text.toString().replace(',', '.').toDouble(), 0.01)
        assertEquals("km/h", tracker.mBinding.meanSpeedUnit.text.toString())
        // Six feeds advance the clock 2 s each, so 12 s.
        assertEquals("00:00:12", tracker.mBinding.textViewCrono.text.toString())
    }

    @Test
    fun pauseStopsAccumulatingAndResumeContinues() {
        val track = startTracking()
        repeat(3) { feed(track) }
        tap(tracker.mBinding.btnPause)
        // The pause tap only records a start with an order; it is forwarded to the running service
        // here.
        command(shadowOf(application).nextStartedService.getStringExtra("order")!!)
        waitFor("the paused point") { pointsOf(track).any { it.paused } }
        idle()
        assertTrue(CorePreferences.isTrackerPaused(context))
        assertEquals(View.VISIBLE, tracker.mBinding.relativeTrackPuased.visibility)
        val pausedTime = tracker.mBinding.textViewCrono.text.toString()

        val pointsWhilePaused = pointsOf(track).size
        idle(10)
        shadowOf(locationManager).simulateLocation(nextFix(5f))
        // Real time for the service's workers to act on the fix if they were going to; neither the
        // point count nor the chronometer may change.
        Thread.sleep(300)
        idle()
        assertEquals("no point while paused", pointsWhilePaused, pointsOf(track).size)
        assertEquals(pausedTime, tracker.mBinding.textViewCrono.text.toString())

        tap(tracker.mBinding.btnReStart)
        command(shadowOf(application).nextStartedService.getStringExtra("order")!!)
        assertFalse(CorePreferences.isTrackerPaused(context))
        repeat(2) { feed(track) }
        // The fix sent while paused adds no point, so exactly the two new feeds are counted.
        assertEquals(pointsWhilePaused + 2, pointsOf(track).size)
        assertEquals(View.GONE, tracker.mBinding.relativeTrackPuased.visibility)
        // The three fixes before the pause span 6 s of clock; the two after add 4 s more.
        assertTrue(newestTrack()!!.duration > 6_000)
    }

    @Test
    fun stopWithNoPointsShowsTheEmptyTrackAlert() {
        startTracking()
        confirmStop()

        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(R.string.EmptyTrack), alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Even an empty track sends the stop order to the service.
        assertEquals("stop", shadowOf(application).nextStartedService.getStringExtra("order"))
        assertNull("no save screen", shadowOf(application).nextStartedActivity)
        assertEquals(View.VISIBLE, tracker.mBinding.btnStart.visibility)
    }

    @Test
    fun stopWithPointsFinishesTheTrackAndOpensTheSaveScreen() {
        val track = startTracking()
        repeat(5) { feed(track) }
        confirmStop()

        val save = shadowOf(application).nextStartedActivity
        assertEquals(SaveOrEditTrackActivity::class.java.name, save.component!!.className)
        assertEquals("ski", save.getStringExtra("trackTypeSelected"))
        val stop = shadowOf(application).nextStartedService
        assertEquals("stop", stop.getStringExtra("order"))
        // The stop intent is only recorded, so it is handed to the service here before the track
        // can become finished.
        service!!.withIntent(stop).startCommand(0, 2)
        waitFor("the finished track") { offMain { LocalDatabase.get(context).trackDao().getById(track.id) }.finished }
        assertTrue(shadowOf(service!!.get()).isStoppedBySelf)
        assertEquals("00:00:00", tracker.mBinding.textViewCrono.text.toString())

        val saveScreen = Robolectric.buildActivity(SaveOrEditTrackActivity::class.java, save).setup().get()
        // The save screen fills its rows after background work, so they are polled for.
        waitFor("the save screen's rows") { ScreenPrinter.texts(saveScreen).size > 1 }
        // The duration is the 10 s that five feeds advance; the screen title is removed before
        // comparing.
        assertEquals(listOf("Ski", "0.44 km", "00 : 10"), ScreenPrinter.texts(saveScreen).filter { it != saveScreen.title })
    }
}
