/*
 * Robolectric tests of MenuNavigator over a MainActivity. Before each test, setUp starts the app
 * DB support, fills a local data host from the datahost folder and points the data host URL
 * property at it, sets the resort id and an English locale; tearDown undoes each of these.
 * `openMenuItem` is checked by the intent it starts, and for some items by building the started
 * screen and reading its rows. `checkIfMenuCanBeShown` is checked by which configs show or hide an
 * item, and `MenuValidation` by when an entry is added to the list.
 */
package com.syrivan.skitudelibrary.menu.domain.navigation

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.domain.model.menu.MenuValidation
import com.syrivan.core.ui.bridge.etickets.EticketsActivity
import com.syrivan.core.ui.bridge.snowreport.SnowReportActivity
import com.syrivan.core.ui.bridge.touristicobject.list.TouristicObjectListActivity
import com.syrivan.core.ui.xml.informationpage.InformationPageActivity
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.MainActivity
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.challenge.ChallengeDetailActivity
import com.syrivan.skitudelibrary.database.AppDbTestSupport
import com.syrivan.skitudelibrary.database.DataBaseHelperSkitudeRTDATA
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.syrivan.skitudelibrary.databaseroom.rtdata.DBRtData
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_ResortSlopes
import com.syrivan.skitudelibrary.gallery.StaticMapOnline
import com.syrivan.skitudelibrary.installations.Instalations
import com.syrivan.skitudelibrary.installations.ResortInstallationsActivity
import com.syrivan.skitudelibrary.installations.ResortInstallationsQueueActivity
import com.syrivan.skitudelibrary.route.RoutesList
import com.syrivan.skitudelibrary.webviews.WebviewGeneralActivity
import java.io.File
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import stubs.host.FirestoreSeed
import stubs.host.ScreenPrinter
import stubs.host.SeedDatabases

/**
 * Runs under a plain Application rather than the app's own application class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuNavigatorTest {
    /**
     * A fresh temporary folder per test holds the app DB support's files and the host root.
     */
    @get:Rule val folder = TemporaryFolder()
    private lateinit var appDb: AppDbTestSupport
    private lateinit var activity: MainActivity
    private lateinit var navigator: MenuNavigator
    /**
     * Captured at construction so tearDown can restore the locale the tests change.
     */
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() {
        // English, so titles pick their en entry and pages load in English.
        Locale.setDefault(Locale.ENGLISH)
        appDb = AppDbTestSupport(folder.root, RuntimeEnvironment.getApplication())
        // The app DB is ready before any activity opens.
        appDb.startAndDownload()
        // The host serves these copied files from its root.
        File("stubs/host/datahost").copyRecursively(appDb.host.root)
        // A system property carries the host URL; tearDown clears it so a later test never reaches
        // a stopped host.
        System.setProperty("skitude.datahost.url", appDb.host.url())
        // The seeded resort's id, reset to 0 in tearDown.
        Globalvariables.setIdResort(SeedDatabases.RESORT_ID)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        navigator = MenuNavigator(activity, HomeLayout(), activity)
    }

    @After
    fun tearDown() {
        System.clearProperty("skitude.datahost.url")
        // One test turns screenshot mode on, and the flag is global, so it is reset here.
        Globalvariables.screenShotMode = false
        Globalvariables.setIdResort(0)
        appDb.stop()
        Locale.setDefault(defaultLocale)
    }

    /**
     * Each entry gets uuid m-<section>, the section as internal name, an English-only title "Title
     * <section>", an icon by default and no subitems.
     */
    private fun entry(section: String, config: String? = null, icon: String? = "icon", submenu: List<MenuEntity> = listOf()) =
        MenuEntity(uuid = "m-$section", section = section, internalName = section, title = """{"en":"Title $section"}""",
            configJson = config, icon = icon, submenuList = submenu)

    /**
     * Polls until MainActivity has started another activity and returns its intent; each call
     * consumes one started intent.
     */
    private fun nextStarted(): Intent = RestApiTestSupport.await { shadowOf(activity).nextStartedActivity }

    @Test
    fun tappingAnItemOpensItsScreen() {
        // The page key comes from the config's value field.
        navigator.openMenuItem(entry("information_page", """{"value":"about"}"""))
        val page = nextStarted()
        assertEquals(InformationPageActivity::class.java.name, page.component!!.className)
        assertEquals("about", page.getStringExtra("pageKey"))
        // the screen shows the app DB's page in the app's language under the item's title
        val screen = Robolectric.buildActivity(InformationPageActivity::class.java, page).setup().get()
        // The screen's title is the item's English title.
        assertEquals("Title information_page", screen.title)
        assertEquals("Montgenèvre, in the heart of the Milky Way.",
            shadowOf(screen.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL.data)

        navigator.openMenuItem(entry("challenge", """{"challenge_uuid":"ch-77"}"""))
        // The challenge uuid is passed on from the config as an extra.
        assertEquals("ch-77", nextStarted().getStringExtra("challengeUuid"))

        navigator.openMenuItem(entry("webview", """{"url":"https://www.example.org/montgenevre"}"""))
        val web = nextStarted()
        assertEquals(WebviewGeneralActivity::class.java.name, web.component!!.className)
        // The url from the config becomes the url extra.
        assertEquals("https://www.example.org/montgenevre", web.getStringExtra("url"))

        // routes open once the resort's GeoJSON download ends, listing its routes of the item's types
        navigator.openMenuItem(entry("routes", """{"types":"hiking"}"""))
        val routes = nextStarted()
        assertEquals(RoutesList::class.java.name, routes.component!!.className)
        // The hiking type lists the two hiking routes by name.
        assertEquals(listOf("Sentier du Chenaillet", "Tour du Lac Noir"), rows(Robolectric.buildActivity(RoutesList::class.java, routes).setup().get()))
        // allTypes minus the excluded hiking type leaves the single other route.
        navigator.openMenuItem(entry("routes", """{"types":"allTypes","excluded_types":"hiking"}"""))
        assertEquals(listOf("Descente des Gondrans"), rows(Robolectric.buildActivity(RoutesList::class.java, nextStarted()).setup().get()))

        navigator.openMenuItem(entry("snow_report"))
        assertEquals(SnowReportActivity::class.java.name, nextStarted().component!!.className)
        navigator.openMenuItem(entry("touristic_objects", "restaurants"))
        assertEquals(TouristicObjectListActivity::class.java.name, nextStarted().component!!.className)
        // A user name is set before the etickets item is opened.
        CorePreferences.setGenericKey(activity, "username", "ana")
        navigator.openMenuItem(entry("etickets"))
        assertEquals(EticketsActivity::class.java.name, nextStarted().component!!.className)
    }

    /** The texts of [screen]'s rows, below its title. */
    private fun rows(screen: Activity): List<String> = ScreenPrinter.texts(screen).filter { it != screen.title }

    /**
     * Downloads the resort's RTDATA into the Room DB; await returns once the callback has set the
     * flag, true or false.
     */
    private fun downloadResortDb() {
        var downloaded: Boolean? = null
        DataBaseHelperSkitudeRTDATA.getInstance(activity).downloadRTDataForUnitTest(activity) { _, ok -> downloaded = ok }
        RestApiTestSupport.await { downloaded }
    }

    @Test
    fun anInstallationsItemListsTheResortDbsInstallationsOfItsTypes() {
        downloadResortDb()
        // several types: a heading per type, then its installations and their state
        navigator.openMenuItem(entry("installations", """{"filter_types":"lift,slope"}"""))
        // Two filter types open the screen with a heading per type.
        val all = Robolectric.buildActivity(Instalations::class.java, nextStarted()).setup().get()
        // Name and state are separated by two spaces; types and, within each type, names are
        // listed in alphabetical order.
        assertEquals(listOf("lift", "Le Chalvet  open", "Le Serre du Vent  closed", "slope", "La Crête  closed", "Les Anges  open"), rows(all))
        navigator.openMenuItem(entry("installations", """{"filter_types":"lift"}"""))
        // A single type opens a different screen, without headings.
        val lifts = Robolectric.buildActivity(ResortInstallationsActivity::class.java, nextStarted()).setup().get()
        assertEquals(listOf("Le Chalvet  open", "Le Serre du Vent  closed"), rows(lifts))
        // show set to queue opens the queue screen for the given type.
        navigator.openMenuItem(entry("installations", """{"show":"queue","filter_types":"slope"}"""))
        val queue = Robolectric.buildActivity(ResortInstallationsQueueActivity::class.java, nextStarted()).setup().get()
        assertEquals(listOf("La Crête  closed", "Les Anges  open"), rows(queue))

        // no filter: a submenu of the reports that have a string; a report without one is left out
        DBRtData.get(activity).resortDao().insertResortSlopes(listOf("LAB_AAA_NONE", "LAB_LIFTS", "LAB_OPENING_STATE").mapIndexed { i, kind ->
            RtData_ResortSlopes().apply { id = 200 + i; name = kind; type = kind } })
        // Without filter_types, the item opens a dialog of kinds instead of starting a screen.
        navigator.openMenuItem(entry("installations"))
        // The last AlertDialog shown is the submenu just opened.
        val submenu = RestApiTestSupport.await { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull() }
        // Kinds come sorted with uppercase before lowercase. LAB_AAA_NONE sorts first but has no
        // string, so it is dropped and row 0 is LAB_LIFTS.
        submenu.listView.performItemClick(submenu.listView, 0, 0)
        // The chosen kind is passed as the filter extra.
        assertEquals("LAB_LIFTS", nextStarted().getStringExtra("filter"))
    }

    @Test
    fun anInformationPageOfTheResortDbIsShownInTheAppsLanguage() {
        downloadResortDb()
        // The locale is changed after the download, so only the page lookup sees French.
        Locale.setDefault(Locale.FRENCH)
        navigator.openMenuItem(entry("information_page", """{"value":"info_station"}"""))
        val screen = Robolectric.buildActivity(InformationPageActivity::class.java, nextStarted()).setup().get()
        assertEquals("Station franco-italienne de la Voie Lactée.",
            shadowOf(screen.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun aStaticMapItemShowsTheResortsMapFromTheConfigurator() {
        // the configurator's piste map, served by the data host
        FirestoreDb.resetInstance()
        // The {datahost} placeholder in the configurator documents is replaced by this test's host
        // URL, so the map image is fetched from it.
        FirestoreSeed.load(File("stubs/host/firestore"), mapOf("{datahost}" to appDb.host.url()))
        // The config's key selects the configurator map.
        navigator.openMenuItem(entry("static_map", """{"key":"piste_map"}"""))
        val map = Robolectric.buildActivity(StaticMapOnline::class.java, nextStarted()).setup().get()
        // The map screen's title is the item's title.
        assertEquals("Title static_map", map.title)
        // Waits until the image view has a drawable, that is, the map image has loaded.
        RestApiTestSupport.await { map.findViewById<ImageView>(R.id.staticMap).drawable }
    }

    @Test
    fun itemsAreShownOnlyWithWhatTheyNeed() {
        // a page of the app DB; a challenge naming its uuid; banners of a reference that has some
        assertTrue(navigator.checkIfMenuCanBeShown(entry("information_page", """{"value":"about"}""")))
        // A config naming no page the app DB has hides the item.
        assertFalse(navigator.checkIfMenuCanBeShown(entry("information_page", """{"page_key":"nowhere"}""")))
        assertTrue(navigator.checkIfMenuCanBeShown(entry("challenge", """{"challenge_uuid":"ch-77"}""")))
        // A challenge config without a uuid hides the item.
        assertFalse(navigator.checkIfMenuCanBeShown(entry("challenge", "{}")))
        assertTrue(navigator.checkIfMenuCanBeShown(entry("banners", """{"reference":"home","key":"k","value":""}""")))
        // Banners show only when their reference has some banner.
        assertFalse(navigator.checkIfMenuCanBeShown(entry("banners", """{"reference":"nowhere","key":"k","value":""}""")))
        // a submenu needs subitems and an icon; a section with no item of its own is shown
        val child = entry("webview")
        assertTrue(navigator.checkIfMenuCanBeShown(entry("submenu", submenu = listOf(child))))
        // A submenu without an icon is hidden even when it has subitems.
        assertFalse(navigator.checkIfMenuCanBeShown(entry("submenu", icon = null, submenu = listOf(child))))
        // A section with no config and no item of its own is shown.
        assertTrue(navigator.checkIfMenuCanBeShown(entry("tracker")))
    }

    @Test
    fun itemsWithAMalformedConfigAreHiddenRatherThanThrowing() {
        // a static map whose config is not JSON or names no key; a challenge whose config is not JSON
        assertFalse(navigator.checkIfMenuCanBeShown(entry("static_map", "piste_map")))
        // Valid JSON without a key field also hides the static map.
        assertFalse(navigator.checkIfMenuCanBeShown(entry("static_map", """{"value":"piste_map"}""")))
        // A challenge config that is not JSON hides the item.
        assertFalse(navigator.checkIfMenuCanBeShown(entry("challenge", "ch-77")))
    }

    @Test
    fun validationAddsAnEntryByFlagAndItemOrByTheOverrides() {
        val plain = entry("webview")
        val submenu = entry("submenu", submenu = listOf(plain))
        // With no override, an entry is added only when the flag says it should be shown and its
        // item can be shown.
        assertTrue(MenuValidation(plain, showAllItems = false, menuShouldBeShown = true, menuCanBeShown = true).hasToBeAddedToList())
        assertFalse(MenuValidation(plain, showAllItems = false, menuShouldBeShown = false, menuCanBeShown = true).hasToBeAddedToList())
        assertFalse(MenuValidation(plain, showAllItems = false, menuShouldBeShown = true, menuCanBeShown = false).hasToBeAddedToList())
        // showing all items overrides flags and items, except for a submenu
        assertTrue(MenuValidation(plain, showAllItems = true, menuShouldBeShown = false, menuCanBeShown = false).hasToBeAddedToList())
        // showAllItems does not add a submenu whose flag is false.
        assertFalse(MenuValidation(submenu, showAllItems = true, menuShouldBeShown = false, menuCanBeShown = true).hasToBeAddedToList())
        // the resort widget is always added; screenshot mode adds anything
        assertTrue(MenuValidation(entry("widget_resort_state"), false, false, false).hasToBeAddedToList())
        // Screenshot mode is global; tearDown turns it off again.
        Globalvariables.screenShotMode = true
        // In screenshot mode, even a submenu with every flag false is added.
        assertTrue(MenuValidation(submenu, false, false, false).hasToBeAddedToList())
    }
}
