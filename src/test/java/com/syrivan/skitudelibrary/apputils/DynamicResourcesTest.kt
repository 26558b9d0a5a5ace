/*
 * Checks the download of the density-specific resource zip that the Firestore configuration points
 * at, and the ETag check that decides whether to fetch it again. `setUp` builds a zip from
 * `stubs/host/resources` on a temporary data host and seeds Firestore with that host's URL. It
 * also sets the app version and resort, and registers the test on EventBus so each
 * `dynamicResourcesUpdated` event increments `updates`. `configure` runs the Firestore
 * configurator and waits for exactly one update. The tests then look up images and fonts, rebuild
 * the zip to change its ETag, write a zip by hand, or call `ETagRequester` against a host that
 * does not answer.
 */
package com.syrivan.skitudelibrary.apputils

import android.content.Context
import android.os.Looper
import com.syrivan.core.app.network.ETagRequester
import com.syrivan.skitudelibrary.EventBusEvents
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.database.FirestoreDb
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.host.DataHost
import stubs.host.FirestoreSeed
import stubs.host.ResourcesZip
import java.io.File
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DynamicResourcesTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var host: DataHost
    /**
     * An `AtomicInteger` because the event handler and the polling loop may run on different
     * threads.
     */
    private val updates = AtomicInteger()

    /**
     * EventBus calls this for every `dynamicResourcesUpdated` event posted while the test is
     * registered.
     */
    @Subscribe
    fun onUpdated(event: EventBusEvents.dynamicResourcesUpdated) {
        updates.incrementAndGet()
    }

    @Before
    fun setUp() {
        host = DataHost(Files.createTempDirectory("datahost").toFile())
        buildZip(File("stubs/host/resources"))
        // Drops the Firestore instance before seeding, so no instance from an earlier test is
        // reused.
        FirestoreDb.resetInstance()
        // Replaces the `{datahost}` placeholder in the seeded documents with this run's host URL.
        FirestoreSeed.load(File("stubs/host/firestore"), mapOf("{datahost}" to host.url()))
        Globalvariables.setAppVersion(130)
        Globalvariables.setIdResort(48)
        // Registration lasts until `tearDown` unregisters, so events from later tests do not reach
        // this instance.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        host.stop()
    }

    private fun buildZip(folder: File) {
        // The zip is written under the screen density's name, the file the download asks for on
        // this device.
        val density = DensityUtils.getDensityName(context.resources)
        ResourcesZip.build(folder, File(host.root, "resources.com/$density.zip"))
    }

    /**
     * Polls for up to 60 seconds, idling the main looper every 10 ms so posted callbacks run. It
     * returns silently on timeout and leaves the failure to the caller's assert.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun configure() {
        var done = false
        FirestoreDb.getInstance().downloadConfigurator(context) { done = true }
        // Waits for both the configurator's callback and the first update event.
        waitUntil { done && updates.get() == 1 }
        // Turns a timed-out wait into a failure.
        assertEquals(1, updates.get())
    }

    @Test
    fun theConfiguratorDownloadsTheResourcesAndTheLookupsFindThem() {
        configure()
        val resources = DynamicResources(context)
        assertNotNull(resources.getImage("background_home"))
        assertNotNull(resources.getImageDrawable("background_home"))
        assertTrue(resources.getFontPath("Ubuntu-Light")!!.endsWith("fonts/Ubuntu-Light.ttf"))
        CorePreferences.setGenericKey(context, "season_mode", "summer")
        // With `season_mode` set to `summer`, the lookup for `background_home` returns the file
        // with the `_summer` suffix.
        assertTrue(resources.getImageAccordingToSeason("background_home")!!.name == "background_home_summer.png")
        // Puts `season_mode` back to `winter` after the check.
        CorePreferences.setGenericKey(context, "season_mode", "winter")
    }

    @Test
    fun anUnchangedETagSkipsTheDownloadAndAChangedOneReplacesTheFiles() {
        configure()
        val folder = File(context.filesDir, DynamicResources.DYNAMIC_RESOURCES_FOLDER_NAME)
        // A file added by the test; it survives only if nothing is extracted again.
        val marker = File(folder, "marker.png").apply { writeText("kept") }

        DynamicResources(context).download()
        // Nothing is expected to happen here, so the test waits a fixed 1.5 seconds instead of for
        // a condition.
        val end = System.currentTimeMillis() + 1_500
        waitUntil { System.currentTimeMillis() > end }
        assertEquals("unchanged: nothing downloaded", 1, updates.get())
        assertTrue(marker.exists())

        val changed = Files.createTempDirectory("resources").toFile()
        // The new zip holds only `icon_navigationbar_return.png` (the same bytes under another
        // name), so its ETag differs from the first zip.
        File("stubs/host/resources/background_home.png").copyTo(File(changed, "icon_navigationbar_return.png"))
        buildZip(changed)
        DynamicResources(context).download()
        // A changed ETag triggers a second download and a second update event.
        waitUntil { updates.get() == 2 }
        assertEquals(2, updates.get())
        // The folder is replaced, not merged: the marker and `background_home` are gone, and only
        // the new file is found.
        assertFalse("the old files are replaced", marker.exists())
        assertNull(DynamicResources(context).getImage("background_home"))
        assertNotNull(DynamicResources(context).getImage("icon_navigationbar_return"))
    }

    @Test
    fun aDirectoryEntryAheadOfItsFilesStillLetsThoseFilesExtract() {
        val density = DensityUtils.getDensityName(context.resources)
        // Writes the zip by hand so that the directory entry `fonts/` comes before the file inside
        // it.
        ZipOutputStream(File(host.root, "resources.com/$density.zip").outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("fonts/"))
            zip.closeEntry()
            zip.putNextEntry(ZipEntry("fonts/Ubuntu-Light.ttf"))
            File("stubs/host/resources/fonts/Ubuntu-Light.ttf").inputStream().use { it.copyTo(zip) }
            zip.closeEntry()
        }
        configure()
        assertNotNull("fonts/Ubuntu-Light.ttf is extracted", DynamicResources(context).getFontPath("Ubuntu-Light"))
    }

    @Test
    fun anUnreachableHostReportsNoChangeAndKeepsTheStoredETag() {
        // The stored ETag is kept under `eTag_` followed by the resource path.
        CorePreferences.setGenericKey(context, "eTag_resources.com/x.zip", "abc")
        var changed: Boolean? = null
        // The callback receives whether the resource changed; `makeHeadCall` starts the request.
        ETagRequester("http://127.0.0.1:9/", "resources.com/x.zip", context) { changed = it }.makeHeadCall()
        waitUntil { changed != null }
        // A failed request counts as unchanged and leaves the stored ETag as it was.
        assertEquals(false, changed)
        assertEquals("abc", CorePreferences.getGenericKey(context, "eTag_resources.com/x.zip", ""))
    }
}
