/*
 * Runs the snow report screen and the weather view model of resort 48 against a seeded Firestore.
 * setUp resets the Firestore singleton, loads the seed, picks the resort and sets the season mode.
 * The weather tests write their own resort document and wait until the view model's UI state
 * reports data. They then check how days and heights turn into zones, per-zone days and day
 * summaries.
 */
package com.syrivan.core.ui.snowreport

import android.content.Context
import com.syrivan.core.app.viewmodels.weather.WeatherViewModel
import com.syrivan.core.ui.ContentScreensTestSupport.loadFirestoreSeed
import com.syrivan.core.ui.ContentScreensTestSupport.waitForText
import com.syrivan.core.ui.ContentScreensTestSupport.waitUntil
import com.syrivan.core.ui.bridge.snowreport.SnowReportActivity
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.host.ScreenPrinter

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResortConditionsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Reset before seeding, so each test starts from the seed plus only what it writes itself.
        FirestoreDb.resetInstance()
        loadFirestoreSeed()
        Globalvariables.setIdResort(48)
        // Clears any resort object left by another test, leaving only the id 48 set.
        Globalvariables.setSelectedResort(null)
        CorePreferences.setGenericKey(context, "season_mode", "winter")
    }

    @Test
    fun theSnowReportShowsTheSeasonsReportOnly() {
        val winter = Robolectric.buildActivity(SnowReportActivity::class.java).setup().get()
        waitForText(winter, "Snow report")
        assertTrue(ScreenPrinter.texts(winter).contains("120"))

        // the seeded report is for winter only
        CorePreferences.setGenericKey(context, "season_mode", "summer")
        // A second activity is built after the switch to summer. It shows the empty message and no
        // report heading.
        val summer = Robolectric.buildActivity(SnowReportActivity::class.java).setup().get()
        waitForText(summer, "No data available")
        assertFalse(ScreenPrinter.texts(summer).contains("Snow report"))
    }

    /**
     * One report entry. The Fahrenheit value carries an F prefix, so the asserted values show that
     * getValue returned the Celsius field.
     */
    private fun report(key: String, celsius: String) =
        mapOf("key" to key, "value" to celsius, "value_celsius" to celsius, "value_fahrenheit" to "F$celsius")

    /**
     * One height: a zone with an afternoon report holding its maximum temperature and a sunny
     * weather symbol.
     */
    private fun height(zone: String, maximum: String) =
        mapOf("zone" to zone, "tod" to mapOf("after" to mapOf("report" to listOf(report("maximum_temperature", maximum), report("weather_symbol", "sunny")))))

    @Test
    fun theForecastIsMappedByZoneAndDayAndSummarisesTheSelectedZone() {
        FirebaseFirestore.getInstance().collection("resorts").document("48").set(
            mapOf(
                "weather" to mapOf(
                    "days" to listOf(
                        mapOf("timestamp" to 1735689600L, "heights" to listOf(height("base", "2"), height("top", "-5"))),
                        mapOf("timestamp" to 1735776000L, "heights" to listOf(height("base", "4"), height("top", "-3"))),
                    )
                )
            )
        )
        val model = WeatherViewModel()
        model.getData(context)
        // getData loads asynchronously, so the looper is run until containsData holds rather than
        // reading a half-filled state.
        waitUntil("forecast") { model.uiState.value.containsData }

        val weather = model.uiState.value.weather!!
        // Zones keep the order of the heights, and each zone gets one day per timestamp. Here
        // there are two, 86 400 s apart, and the first afternoon of the top zone reads -5.
        assertEquals(listOf("base", "top"), weather.zones!!.map { it.zone })
        assertEquals(listOf(1735689600L, 1735776000L), weather.zones!![1].days.map { it.timestamp })
        assertEquals("-5", weather.zones!![1].days[0].afternoon.first().getValue(context))
        // The first zone, base, is selected, and the day summaries follow it: maxima 2 and 4, not
        // top's -5 and -3.
        assertEquals("base", model.selectedZone.value)
        assertEquals(listOf("2", "4"), model.uiState.value.daySummaries.map { it.maximumTemperature!!.getValue(context) })
        assertEquals("sunny", model.uiState.value.daySummaries[0].weatherSymbol!!.value)
    }

    @Test
    fun aForecastWithoutZonesIsStillPublishedWithAnEmptySelectedZone() {
        FirebaseFirestore.getInstance().collection("resorts").document("48").set(
            mapOf("weather" to mapOf("days" to listOf(mapOf("timestamp" to 1735689600L, "heights" to emptyList<Any>()))))
        )
        val model = WeatherViewModel()
        model.getData(context)
        waitUntil("forecast") { model.uiState.value.containsData }
        // A day whose heights list is empty gives an empty zone list. The state is still
        // published, with an empty string as the selected zone.
        assertEquals(emptyList<Any>(), model.uiState.value.weather!!.zones)
        assertEquals("", model.selectedZone.value)
    }
}
