/*
 * Exercises FirestoreDb against Firestore documents that setUp seeds from the stubs/host/firestore
 * folder, with app version 130, resort id 48 and the winter season put in globals and preferences.
 * Each test takes a fresh singleton, starts a download or a read, and compares what comes back
 * with expected layouts, colors, fonts and home items, or with the raw fields of resorts.json.
 * Reads answer through callbacks delivered on Robolectric's paused main looper. Tests therefore
 * wait with awaitMain, or with a polling loop that idles that looper, before asserting.
 */
package com.syrivan.skitudelibrary.database

import android.content.Context
import android.graphics.Color
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.syrivan.core.data.webcamslist.mappers.WebcamsListMapper
import com.syrivan.core.domain.json.staticmap.StaticMapJsonModel
import com.syrivan.core.domain.json.touristicobject.TouristicObjectJsonModel
import com.syrivan.core.domain.model.resort.Resort
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.appfonts.AppFonts
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.host.FirestoreSeed
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirestoreDbTest {

    /**
     * The Robolectric application, shared by the preference writes and every FirestoreDb call.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before seeding, so each test's getInstance starts from a reset FirestoreDb rather
        // than one left behind by an earlier test.
        FirestoreDb.resetInstance()
        // No data host here: the resources download finds nothing listening and stops.
        FirestoreSeed.load(File("stubs/host/firestore"), mapOf("{datahost}" to "http://127.0.0.1:9/"))
        // Acts as the ceiling for the configurator version: the first test expects versions/130 to
        // be applied, not 140 above it or the older 120.
        Globalvariables.setAppVersion(130)
        // Selects the resorts/48 document whose fields the resort reads are compared against while
        // no resort is selected.
        Globalvariables.setIdResort(48)
        Globalvariables.setUuidResort("resort-uuid-1")
        // With no selected resort the reads follow id 48; the last test sets Resort(2) and gets
        // that resort's data instead.
        Globalvariables.setSelectedResort(null)
        // Winter is the baseline; the summer test overwrites this key before it takes the
        // instance.
        CorePreferences.setGenericKey(context, "season_mode", "winter")
    }

    @After
    fun tearDown() {
        // Clears a Resort a test may have selected, so it does not stay in the process-wide
        // globals for the next test.
        Globalvariables.setSelectedResort(null)
    }

    /**
     * Starts an asynchronous read whose callback stores its answer, then idles the main looper
     * every 10 ms for up to 60 s until the answer arrives. The NONE sentinel tells "no answer yet"
     * apart from a real answer, so an empty string from a missing field still counts as answered.
     */
    private fun <T> awaitMain(read: ((T) -> Unit) -> Unit): T {
        var result: Any? = NONE
        // If the callback fires synchronously, result is already set and the wait loop is skipped.
        read { result = it }
        val end = System.currentTimeMillis() + 60_000
        while (result === NONE && System.currentTimeMillis() < end) {
            // Callbacks posted to the main looper only run when the test idles it; the sleep
            // leaves background work time to post them.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Only fails once the 60 s deadline passes with no callback.
        assertTrue("no answer", result !== NONE)
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * Rereads resorts.json with no placeholders and returns one field of one document, e.g.
     * ("resorts/48", "weather"). The tests compare parsed JSON elements, so formatting and key
     * order don't matter.
     */
    private fun seedField(path: String, field: String) =
        JsonParser.parseString(FirestoreSeed.read(File("stubs/host/firestore/resorts.json"), emptyMap())).asJsonObject[path].asJsonObject[field]

    @Test
    fun downloadConfiguratorTakesTheNewestVersionNotAboveTheAppAndAppliesIt() {
        val db = FirestoreDb.getInstance()
        // The callback answers true when a version was found and applied; the third test shows
        // false when none qualifies.
        assertTrue(awaitMain<Boolean> { db.downloadConfigurator(context, it) })

        val home = db.getHomeLayout(context)
        assertEquals("versions/130, not 140 (above the app) nor 120", 3, home.homeColumnsNumber)
        assertEquals(0.9, home.homeCellHeightAspectRatio, 0.0)
        assertEquals(0.06, home.homeWidgetPaddingVerticalAspectRatio, 0.0)
        assertEquals(1, db.getSelectorLayout(context).homeColumnsNumber)

        val colors = AppColors.getInstance(context)
        assertEquals(Color.parseColor("#0A3D62"), colors.primary_color)
        assertEquals(Color.parseColor("#DFE4EA"), colors.backgroundResortSelector)
        assertEquals("left", colors.home_cell_text_align)
        val fonts = AppFonts.getInstance(context)
        assertEquals("Ubuntu-Light.ttf", fonts.home_font)
        assertEquals(13, fonts.home_font_size)
        assertTrue(fonts.isHome_cell_text_uppercase)

        assertTrue(db.resources!!.androidMdpi!!.endsWith("resources.com/mdpi.zip"))
        assertEquals(listOf("home", "selector", "resort_profile", "tracker", "profile"), db.tabs!!.map { it.section })
        assertEquals("resort", db.selector!!.single().internalName)

        // The home whose resorts hold this resort's uuid, mapped with its submenus
        val items = db.getHomeItems(context)
        // The expected uuids are not in sorted order, so this pins the exact order that
        // getHomeItems returns.
        assertEquals(listOf("home-1", "home-3", "home-4", "home-6", "home-2", "home-5"), items.map { it.uuid })
        assertEquals("weather, lifts, snow_report", org.json.JSONObject(items[0].configJson!!).getString("identifiers"))
        // items[4] is home-2, the one item with a title map, a flag key and a webcams submenu.
        assertEquals("Plus", items[4].getTitleFromLocale("fr"))
        assertEquals("show_more", items[4].flagKey)
        assertTrue(items[4].hasAnySubmenu)
        assertEquals("webcams", items[4].submenuList.single().internalName)
        assertFalse(items[0].hasAnySubmenu)
    }

    @Test
    fun summerModeReadsTheSummerConfiguration() {
        // Set before getInstance and the download, so the summer colors, font size and single home
        // item are the ones read.
        CorePreferences.setGenericKey(context, "season_mode", "summer")
        val db = FirestoreDb.getInstance()
        assertTrue(awaitMain<Boolean> { db.downloadConfigurator(context, it) })

        assertEquals(Color.parseColor("#2D6A4F"), AppColors.getInstance(context).primary_color)
        assertEquals(15, AppFonts.getInstance(context).home_font_size)
        assertEquals(listOf("summer-1"), db.getHomeItems(context).map { it.uuid })
    }

    @Test
    fun noVersionAtOrBelowTheAppLeavesTheDefaultLayout() {
        // At 100 the app sits below the 120, 130 and 140 versions of the first test, so nothing is
        // applied. The home layout keeps 2 columns and a 0.0 cell ratio.
        Globalvariables.setAppVersion(100)
        val db = FirestoreDb.getInstance()
        assertFalse(awaitMain<Boolean> { db.downloadConfigurator(context, it) })
        assertEquals(2, db.getHomeLayout(context).homeColumnsNumber)
        assertEquals(0.0, db.getHomeLayout(context).homeCellHeightAspectRatio, 0.0)
    }

    @Test
    fun getHomeConfigurationDownloadsTheLayouts() {
        val db = FirestoreDb.getInstance()
        // This call has no callback, so the loop below polls until the selector layout shows the
        // seeded 1 column.
        db.getHomeConfiguration(context)
        val end = System.currentTimeMillis() + 60_000
        // Stops as soon as the value appears; the assertion after it catches a timeout.
        while (db.getSelectorLayout(context).homeColumnsNumber != 1 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(1, db.getSelectorLayout(context).homeColumnsNumber)
        assertEquals(3, db.getHomeLayout(context).homeColumnsNumber)
    }

    @Test
    fun resortReadsReturnTheResortDocumentFields() {
        val db = FirestoreDb.getInstance()
        // Each reader returns JSON text; parsing it makes the comparison with the seed field
        // independent of formatting.
        assertEquals(seedField("resorts/48", "weather"), JsonParser.parseString(awaitMain<String> { db.getResortForecast(context, it) }))
        assertEquals(seedField("resorts/48", "conditions"), JsonParser.parseString(awaitMain<String> { db.getSnowReport(context, it) }))
        assertEquals(seedField("resorts/48", "single_data_widget"), JsonParser.parseString(awaitMain<String> { db.getSingleDataWidget(context, it) }))

        // The Sync readers are called inside runBlocking and return their value directly, with no
        // callback.
        val webcams = WebcamsListMapper(context).toModel(runBlocking { db.getWebcamsSync(context) })
        assertEquals(listOf("Summit", "Village"), webcams.map { it.name })
        // The thumbnail URL carries the {datahost} value from setUp, which shows the placeholder
        // was replaced before seeding.
        assertEquals("http://127.0.0.1:9/webcams/summit_thumb.png", webcams[0].thumbnailUrl)

        val staticMaps = JSONArray(runBlocking { db.getStaticMapSync(context) })
        val staticMap = Gson().fromJson(staticMaps[0].toString(), StaticMapJsonModel::class.java)
        assertEquals("piste_map_winter.png", staticMap.filename)

        val touristicObjects = runBlocking { db.getTouristicObjectsSync(context) }
        // The map's keys are the touristic object document ids under the resort.
        assertEquals(setOf("restaurant-1", "shop-1"), touristicObjects.keys)
        val restaurant = Gson().fromJson(touristicObjects["restaurant-1"], TouristicObjectJsonModel::class.java)
        assertEquals("The Refuge", restaurant.languages["en"]!!.name)
        assertEquals(44.9336, restaurant.coordinates!!.latitude, 0.0)
        assertEquals(5, restaurant.priority)
    }

    @Test
    fun theSelectedResortIsReadAndAMissingFieldGivesEmpty() {
        // Selecting Resort(2) switches the reads to another resort; its missing weather and
        // conditions fields come back as empty strings.
        Globalvariables.setSelectedResort(Resort(2))
        val db = FirestoreDb.getInstance()
        val webcams = WebcamsListMapper(context).toModel(runBlocking { db.getWebcamsSync(context) })
        assertEquals(listOf("Other resort"), webcams.map { it.name })
        assertEquals("", awaitMain<String> { db.getResortForecast(context, it) })
        assertEquals("", runBlocking { db.getSnowReportSync(context) })
    }

    private companion object {
        /**
         * A private instance compared by identity, so no value a reader returns can equal it.
         */
        val NONE = Any()
    }
}
