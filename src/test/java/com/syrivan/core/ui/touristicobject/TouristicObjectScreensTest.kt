/*
 * Drives the touristic object list, detail and legend screens with two data sources: a resort
 * database built by SeedDatabases and served by a local DataHost, and the Firestore seed. setUp
 * first downloads the resort database under SeedDatabases.RESORT_ID. Only then does it switch the
 * global resort to 48 for Firestore, with no location and winter season. Tests read the screen
 * through ScreenPrinter and wait for texts, because loading, filtering and searching finish
 * asynchronously. tearDown undoes the helper instance, the URL property, the resort id and the
 * host.
 */
package com.syrivan.core.ui.touristicobject

import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.appcompat.widget.SearchView
import com.syrivan.core.domain.model.touristicobject.Requirement
import com.syrivan.core.domain.model.touristicobject.TouristicObjectFilter
import com.syrivan.core.domain.model.touristicobject.TouristicObjectFilterType
import com.syrivan.core.ui.ContentScreensTestSupport.clickComposeText
import com.syrivan.core.ui.ContentScreensTestSupport.loadFirestoreSeed
import com.syrivan.core.ui.ContentScreensTestSupport.waitForText
import com.syrivan.core.ui.ContentScreensTestSupport.waitUntil
import com.syrivan.core.ui.bridge.touristicobject.detail.TouristicObjectDetailActivity
import com.syrivan.core.ui.bridge.touristicobject.legend.TouristicObjectLegendActivity
import com.syrivan.core.ui.bridge.touristicobject.list.TouristicObjectListActivity
import com.syrivan.skitudelibrary.EventBusEvents
import com.syrivan.skitudelibrary.GlobalVariablesTest
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.database.DataBaseHelperSkitudeRTDATA
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.google.firebase.firestore.FirebaseFirestore
import org.apache.commons.lang3.tuple.MutablePair
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.host.DataHost
import stubs.host.ScreenPrinter
import stubs.host.SeedDatabases

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TouristicObjectScreensTest {
    @get:Rule val folder = TemporaryFolder()
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var host: DataHost

    @Before
    fun setUp() {
        host = DataHost(folder.root)
        SeedDatabases.build(host)
        System.setProperty("skitude.datahost.url", host.url())
        GlobalVariablesTest.isUnitTestRunning = true
        Globalvariables.setIdResort(SeedDatabases.RESORT_ID)
        var downloaded = false
        // The callback's boolean reports whether the download succeeded, and setUp waits up to 60
        // s for true before failing.
        DataBaseHelperSkitudeRTDATA.getInstance(context).downloadRTDataForUnitTest(context) { _, ok -> downloaded = ok }
        waitUntil("resort database") { downloaded }

        FirestoreDb.resetInstance()
        loadFirestoreSeed()
        // Switched to 48 only after the download, so the resort database comes from RESORT_ID
        // while Firestore is read for resort 48.
        Globalvariables.setIdResort(48)
        // No location yet, so the list shows zones without distances until a test supplies one.
        Globalvariables.setmLastLocation(null)
        CorePreferences.setGenericKey(context, "season_mode", "winter")
    }

    @After
    fun tearDown() {
        DataBaseHelperSkitudeRTDATA.clearInstance(context)
        System.clearProperty("skitude.datahost.url")
        Globalvariables.setIdResort(0)
        host.stop()
    }

    /**
     * Opens the list with an empty filter and the title Discover, and takes it through setup to
     * the resumed state.
     */
    private fun openList(): ActivityController<TouristicObjectListActivity> {
        val intent = Intent(context, TouristicObjectListActivity::class.java)
            .putExtra(TouristicObjectListActivity.FILTER_BUNDLE, "")
            .putExtra(TouristicObjectListActivity.TITLE_BUNDLE, "Discover")
        return Robolectric.buildActivity(TouristicObjectListActivity::class.java, intent).setup()
    }

    private fun texts(controller: ActivityController<*>) = ScreenPrinter.texts(controller.get())

    @Test
    fun theListShowsTheSeasonsObjectsFromTheResortDatabaseAndFirestoreAndSearchNarrowsIt() {
        val list = openList()
        waitForText(list.get(), "Sport Boutique")
        // All six names: the search result is compared after keeping only these, so other texts on
        // screen do not matter.
        val names = listOf("École de ski", "Le Refuge des Anges", "Sport Boutique", "The Refuge", "Ski Shop", "Golf de Montgenèvre")
        val shown = texts(list)
        // resort database rows of winter (and of no season), then Firestore documents of winter or always
        listOf("École de ski", "Le Refuge des Anges", "Sport Boutique", "The Refuge", "Ski Shop").forEach {
            assertTrue("$it in $shown", shown.contains(it))
        }
        // The golf course is a summer object, and the season mode is winter.
        assertFalse("summer only", shown.contains("Golf de Montgenèvre"))

        // The search field is the action view of the options menu item. Setting the query without
        // submitting it is enough to narrow the list.
        val search = shadowOf(list.get()).optionsMenu.findItem(R.id.search).actionView as SearchView
        search.setQuery("ski", false)
        waitUntil("search") { !texts(list).contains("Sport Boutique") }
        // The query ski matches both École de ski and Ski Shop regardless of case, and drops the
        // other names.
        assertEquals(listOf("École de ski", "Ski Shop"), texts(list).filter { it in names })
    }

    @Test
    fun aFilterChipFiltersAndRemovingItRestoresTheList() {
        val list = openList()
        waitForText(list.get(), "Sport Boutique")
        assertFalse("no chip while every value is on", texts(list).contains("restaurant"))

        // as the filter screen leaves it: only restaurants
        Globalvariables.setTouristicObjectFilters(
            listOf(
                TouristicObjectFilter(
                    "type", R.string.LAB_TOURISTIC_OBJECT_FILTERS_TYPES,
                    listOf(MutablePair("restaurant", true), MutablePair("ski_school", false), MutablePair("shop", false)),
                    TouristicObjectFilterType.SWITCH,
                )
            )
        )
        // Pausing and resuming the activity makes it apply the global filters set just above.
        list.pause().resume()
        waitUntil("filtered") { !texts(list).contains("Sport Boutique") }
        // The chip shows the active value, restaurant, next to the two restaurants, and the shops
        // are gone.
        assertTrue(texts(list).containsAll(listOf("restaurant", "Le Refuge des Anges", "The Refuge")))
        assertFalse(texts(list).contains("Ski Shop"))

        // Tapping the chip removes that filter and brings back the full list.
        clickComposeText(list.get(), "restaurant")
        waitForText(list.get(), "Sport Boutique")
        assertTrue(texts(list).contains("Ski Shop"))
        assertFalse("the chip is gone", texts(list).contains("restaurant"))
    }

    @Test
    fun aServiceShowsItsDistanceOnceALocationArrives() {
        // A service document is written before the list opens, with a zone and coordinates from
        // which a distance can be computed.
        FirebaseFirestore.getInstance().collection("resorts").document("48").collection("touristic_objects").document("rental-1").set(
            mapOf(
                "uuid" to "rental-1", "name" to "Ski Rental", "category" to "service", "default_language" to "en",
                "type" to "ski_rental", "zone" to "Village", "priority" to 3L, "timeofyear" to "winter",
                "coordinates" to mapOf("latitude" to 44.9336, "longitude" to 6.7245),
                "languages" to mapOf("en" to mapOf("name" to "Ski Rental")),
            )
        )
        val list = openList()
        waitForText(list.get(), "Ski Rental")
        assertTrue("zone alone before any location", texts(list).contains("Village"))

        // This point is 0.009 degrees of latitude north of the object at the same longitude, about
        // 1.0 km away. The list prints that as the zone, then at, then the distance.
        val location = Location("test").apply { latitude = 44.9426; longitude = 6.7245 }
        Globalvariables.setmLastLocation(location)
        // Both the stored last location and the LocationChanged event are supplied before waiting
        // for the distance text.
        EventBus.getDefault().post(EventBusEvents.LocationChanged(location))
        waitUntil("distance") { texts(list).any { it.startsWith("Village at ") } }
        assertEquals("Village at 1.0 km", texts(list).first { it.startsWith("Village at ") })
    }

    @Test
    fun tappingAnObjectOpensItsDetailWithItsSections() {
        val list = openList()
        waitForText(list.get(), "Le Refuge des Anges")
        clickComposeText(list.get(), "Le Refuge des Anges")

        // The tap only requests an activity start. Robolectric records the intent, which is then
        // used to build the detail screen by hand.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TouristicObjectDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(TouristicObjectDetailActivity::class.java, intent).setup().get()
        waitForText(detail, "Cuisine savoyarde au pied des pistes.")
        val shown = ScreenPrinter.texts(detail)
        assertTrue(shown.toString(), shown.containsAll(listOf("Le Refuge des Anges", "restaurant", "Cuisine savoyarde au pied des pistes.")))
        // The address keeps its trailing comma and space, and the assertion matches it exactly.
        assertTrue(shown.toString(), shown.contains("Sommet, Piste des Anges, 05100 Montgenèvre, "))
        // its only contact is a phone, which is enough for the contact button
        assertTrue(shown.toString(), shown.contains("Contact"))
    }

    @Test
    fun theLegendListsItsSectionAndFoldsIt() {
        val requirements = listOf(
            Requirement("wheelchair", "Wheelchair", "accessibility_wheelchair", "accessibility", "Guests stay in their wheelchair."),
            Requirement("heart", "Heart problems", "accessibility_heart", "accessibility", "Not for heart conditions."),
        )
        // Two requirements from one section, accessibility, open the legend through its static
        // helper.
        TouristicObjectLegendActivity.open(requirements, context)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val legend = Robolectric.buildActivity(TouristicObjectLegendActivity::class.java, intent).setup().get()
        waitForText(legend, "Heart problems")
        val shown = ScreenPrinter.texts(legend)
        // The entry before Wheelchair is the arrow glyph of the unfolded section, and the one
        // before that is the section name. So the six-item sublist starts at the section name and
        // ends with the second description.
        val header = shown.indexOf("Wheelchair") - 1
        assertEquals(
            listOf("Accessibility", "\u25B2", "Wheelchair", "Guests stay in their wheelchair.", "Heart problems", "Not for heart conditions."),
            shown.subList(header - 1, header + 5),
        )

        // Tapping the section header folds it, and the wait ends once its entries are hidden.
        clickComposeText(legend, "Accessibility")
        waitUntil("folded") { !ScreenPrinter.texts(legend).contains("Wheelchair") }
    }
}
