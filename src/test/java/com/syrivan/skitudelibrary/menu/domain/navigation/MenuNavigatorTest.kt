package com.syrivan.skitudelibrary.menu.domain.navigation

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import android.widget.ImageView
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
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.syrivan.skitudelibrary.gallery.StaticMapOnline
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
import stubs.host.FirestoreSeed
import stubs.host.SeedDatabases

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuNavigatorTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var appDb: AppDbTestSupport
    private lateinit var activity: MainActivity
    private lateinit var navigator: MenuNavigator
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() {
        Locale.setDefault(Locale.ENGLISH)
        appDb = AppDbTestSupport(folder.root, RuntimeEnvironment.getApplication())
        appDb.startAndDownload()
        System.setProperty("skitude.datahost.url", appDb.host.url())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        navigator = MenuNavigator(activity, HomeLayout(), activity)
    }

    @After
    fun tearDown() {
        System.clearProperty("skitude.datahost.url")
        Globalvariables.screenShotMode = false
        Globalvariables.setIdResort(0)
        appDb.stop()
        Locale.setDefault(defaultLocale)
    }

    private fun entry(section: String, config: String? = null, icon: String? = "icon", submenu: List<MenuEntity> = listOf()) =
        MenuEntity(uuid = "m-$section", section = section, internalName = section, title = """{"en":"Title $section"}""",
            configJson = config, icon = icon, submenuList = submenu)

    private fun nextStarted(): Intent = RestApiTestSupport.await { shadowOf(activity).nextStartedActivity }

    @Test
    fun tappingAnItemOpensItsScreen() {
        navigator.openMenuItem(entry("information_page", """{"value":"about"}"""))
        val page = nextStarted()
        assertEquals(InformationPageActivity::class.java.name, page.component!!.className)
        assertEquals("about", page.getStringExtra("pageKey"))
        // the screen shows the app DB's page in the app's language under the item's title
        val screen = Robolectric.buildActivity(InformationPageActivity::class.java, page).setup().get()
        assertEquals("Title information_page", screen.title)
        assertEquals("Montgenèvre, in the heart of the Milky Way.",
            shadowOf(screen.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL.data)

        navigator.openMenuItem(entry("challenge", """{"challenge_uuid":"ch-77"}"""))
        assertEquals("ch-77", nextStarted().getStringExtra("challengeUuid"))

        navigator.openMenuItem(entry("webview", """{"url":"https://www.example.org/montgenevre"}"""))
        val web = nextStarted()
        assertEquals(WebviewGeneralActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.example.org/montgenevre", web.getStringExtra("url"))

        // routes open once the resort's GeoJSON download ends (here: the host has none)
        navigator.openMenuItem(entry("routes", """{"types":"hiking"}"""))
        val routes = nextStarted()
        assertEquals(RoutesList::class.java.name, routes.component!!.className)
        assertEquals("hiking", routes.getStringExtra("types"))

        navigator.openMenuItem(entry("snow_report"))
        assertEquals(SnowReportActivity::class.java.name, nextStarted().component!!.className)
        navigator.openMenuItem(entry("touristic_objects", "restaurants"))
        assertEquals(TouristicObjectListActivity::class.java.name, nextStarted().component!!.className)
        CorePreferences.setGenericKey(activity, "username", "ana")
        navigator.openMenuItem(entry("etickets"))
        assertEquals(EticketsActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aStaticMapItemShowsTheResortsMapFromTheConfigurator() {
        // the configurator's piste map, served by the data host
        File("src/main/res/drawable/icon_greenbox_ok.png").copyTo(File(appDb.host.root, "piste_map_winter.jpg"))
        FirestoreDb.resetInstance()
        FirestoreSeed.load(File("stubs/host/firestore"), mapOf("https://maps.example.org/" to appDb.host.url()))
        Globalvariables.setIdResort(SeedDatabases.RESORT_ID)
        navigator.openMenuItem(entry("static_map", """{"key":"piste_map"}"""))
        val map = Robolectric.buildActivity(StaticMapOnline::class.java, nextStarted()).setup().get()
        assertEquals("Title static_map", map.title)
        RestApiTestSupport.await { map.findViewById<ImageView>(R.id.staticMap).drawable }
    }

    @Test
    fun itemsAreShownOnlyWithWhatTheyNeed() {
        // a page of the app DB; a challenge naming its uuid; banners of a reference that has some
        assertTrue(navigator.checkIfMenuCanBeShown(entry("information_page", """{"value":"about"}""")))
        assertFalse(navigator.checkIfMenuCanBeShown(entry("information_page", """{"page_key":"nowhere"}""")))
        assertTrue(navigator.checkIfMenuCanBeShown(entry("challenge", """{"challenge_uuid":"ch-77"}""")))
        assertFalse(navigator.checkIfMenuCanBeShown(entry("challenge", "{}")))
        assertTrue(navigator.checkIfMenuCanBeShown(entry("banners", """{"reference":"home","key":"k","value":""}""")))
        assertFalse(navigator.checkIfMenuCanBeShown(entry("banners", """{"reference":"nowhere","key":"k","value":""}""")))
        // a submenu needs subitems and an icon; a section with no item of its own is shown
        val child = entry("webview")
        assertTrue(navigator.checkIfMenuCanBeShown(entry("submenu", submenu = listOf(child))))
        assertFalse(navigator.checkIfMenuCanBeShown(entry("submenu", icon = null, submenu = listOf(child))))
        assertTrue(navigator.checkIfMenuCanBeShown(entry("tracker")))
    }

    @Test
    fun validationAddsAnEntryByFlagAndItemOrByTheOverrides() {
        val plain = entry("webview")
        val submenu = entry("submenu", submenu = listOf(plain))
        assertTrue(MenuValidation(plain, showAllItems = false, menuShouldBeShown = true, menuCanBeShown = true).hasToBeAddedToList())
        assertFalse(MenuValidation(plain, showAllItems = false, menuShouldBeShown = false, menuCanBeShown = true).hasToBeAddedToList())
        assertFalse(MenuValidation(plain, showAllItems = false, menuShouldBeShown = true, menuCanBeShown = false).hasToBeAddedToList())
        // showing all items overrides flags and items, except for a submenu
        assertTrue(MenuValidation(plain, showAllItems = true, menuShouldBeShown = false, menuCanBeShown = false).hasToBeAddedToList())
        assertFalse(MenuValidation(submenu, showAllItems = true, menuShouldBeShown = false, menuCanBeShown = true).hasToBeAddedToList())
        // the resort widget is always added; screenshot mode adds anything
        assertTrue(MenuValidation(entry("widget_resort_state"), false, false, false).hasToBeAddedToList())
        Globalvariables.screenShotMode = true
        assertTrue(MenuValidation(submenu, false, false, false).hasToBeAddedToList())
    }
}
