package stubs.host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.syrivan.skitudelibrary.EventBusEvents
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.database.DataBaseHelperAppData
import com.syrivan.skitudelibrary.database.DataBaseHelperSkitudeRTDATA
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.syrivan.skitudelibrary.databaseroom.appdata.DBAppData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The start runner (README's start command, and the start tests): starts the stand-in servers on
 * loopback and points the app's settings at them, then runs the start as a user does: creates the
 * Application (the test class has @LazyApplication(ON), so that Robolectric creates it only then),
 * waits for its database chain, launches the launcher activity, lets the configurator finish and
 * follows each activity the app starts, printing each screen.
 */
object StartRunner {
    lateinit var dataHost: DataHost
    lateinit var restApi: RestApi
    private val chainWatcher = ChainWatcher()

    /** Data host (seeded app and resort DBs, dynamic resources), REST API and Firestore seed. */
    fun startStandIns(extraAppDataSql: String = "") {
        resumeComposeDispatcher()
        // a Room handle that a late thread of an earlier start opened went with that start's databases
        DBAppData.clearAppDb()
        dataHost = DataHost(Files.createTempDirectory("datahost").toFile())
        // Opening a database reads the WAL settings through the Application, which would create it
        // now; with them set first (to none), the seed databases are built before the app exists.
        Class.forName("android.database.sqlite.SQLiteCompatibilityWalFlags")
            .getDeclaredMethod("init", String::class.java).apply { isAccessible = true }.invoke(null, null)
        SeedDatabases.build(dataHost, extraAppDataSql)
        // the files it serves as they are: the resort's GeoJSON and the static map's image
        File("stubs/host/datahost").copyRecursively(dataHost.root)
        for (density in listOf("mdpi", "hdpi", "xhdpi", "xxhdpi", "xxxhdpi")) {
            ResourcesZip.build(File("stubs/host/resources"), File(dataHost.root, "resources.com/$density.zip"))
        }
        System.setProperty("skitude.datahost.url", dataHost.url())
        restApi = RestApi.shared()
        restApi.setAppDb(dataHost.url() + SeedDatabases.APP_DB_ZIP, "1733011200")
        FirestoreSeed.load(File("stubs/host/firestore"), mapOf("{datahost}" to dataHost.url()))
        // listening before the Application exists: its chain may end before anyone waits for it
        chainWatcher.rtdataUnzipped = false
        EventBus.getDefault().register(chainWatcher)
    }

    /**
     * Compose's main dispatcher lives as long as the JVM. A dispatch that it posted and Robolectric
     * dropped with an earlier test's looper leaves it waiting for good, so that no Compose screen
     * fills again; its flags are cleared and its queue is dispatched anew.
     */
    fun resumeComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(dispatcher)!!) {
            for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) field(name).setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /** Stops the data host and drops what the start left in the process (databases, configurator, login rule). */
    fun stopStandIns() {
        val application = RuntimeEnvironment.getApplication()
        // the app's own background work (plain threads) ends first: it may still open a database
        idleUntil { Thread.getAllStackTraces().keys.none { it.isAlive && it.name.startsWith("Thread-") } }
        DataBaseHelperAppData.clearInstance(application)
        DataBaseHelperSkitudeRTDATA.clearInstance(application)
        FirestoreDb.resetInstance()
        Globalvariables.setLoginRequiredMinVersion(null)
        Globalvariables.setLoginRequiredMaxVersion(null)
        dataHost.stop()
        System.clearProperty("skitude.datahost.url")
    }

    /**
     * Creates the manifest's Application, which runs its onCreate. The app DB helper's lock is held
     * meanwhile, so the refresh asked for before the start resets the app DB once onCreate has read it.
     */
    fun createApplication(): Application = synchronized(DataBaseHelperAppData) { RuntimeEnvironment.getApplication() }

    /** Runs the main looper, its clock keeping up with real time, until [done] holds (10 s at most); false if it never did. */
    fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    class ChainWatcher {
        @Volatile var rtdataUnzipped = false

        @Subscribe
        fun onFinishUnzipRtdata(event: EventBusEvents.onFinishUnzipRtdata) {
            rtdataUnzipped = true
        }
    }

    /**
     * Waits for the Application's database chain: app DB, resort DB, then the installation uuid and
     * the session it opens with the REST API.
     */
    fun awaitDatabaseChain(): Boolean {
        val application = RuntimeEnvironment.getApplication()
        try {
            return idleUntil(30_000) {
                val installation = CorePreferences.getInstallationUuid(application)
                chainWatcher.rtdataUnzipped && installation.isNotEmpty() &&
                    synchronized(restApi) { restApi.appSessions.any { it.get("installation_uuid")?.asString == installation } }
            }
        } finally {
            EventBus.getDefault().unregister(chainWatcher)
        }
    }

    /**
     * Launches [launcher] as the home screen does, then follows every activity started, each built
     * from its intent; prints each screen once it has settled and hands back the activities in the order shown. A
     * screen is watched until it finishes, or for [settleMillis] when it stays open.
     */
    fun launchAndFollow(
        launcher: Class<out Activity>,
        print: Boolean = true,
        settleMillis: Long = 2_000,
        launch: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ): List<Activity> {
        val application = RuntimeEnvironment.getApplication()
        val shown = ArrayList<Activity>()
        val toShow = ArrayDeque<Intent>()
        toShow.add(Intent(launch).setClass(application, launcher))
        while (toShow.isNotEmpty()) {
            val intent = toShow.removeFirst()
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            shown.add(activity)
            idleUntil(if (screen == launcher) 30_000 else settleMillis) { activity.isFinishing }
            if (print) ScreenPrinter.print(activity)
            while (true) toShow.add(shadowOf(application).nextStartedActivity ?: break)
        }
        return shown
    }
}
