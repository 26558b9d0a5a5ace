/*
 * Robolectric tests of EvberelBLESDK on top of the gate plugin's test support, whose shared state
 * is reset before each test. Plugin results are queued, so tests call `deliverMessages` before
 * asserting on listeners. The tests check how a refused download is reported, how deleting a
 * ticket by position moves or clears the active one, and that `deleteSettings` unregisters the
 * proximity listener. They also check that the mapper marks the ticket at the active position and
 * every expired ticket.
 */
package com.syrivan.core.domain.model.etickets.evberel

import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import com.evberel.mibefen_plugin.PluginTestSupport
import com.evberel.mibefen_plugin.`object`.MibeFenTicket
import com.syrivan.core.data.etickets.evberel.service.impl.PocketDetectionServiceImpl
import com.syrivan.core.data.etickets.evberel.service.impl.TicketServiceImpl
import com.syrivan.core.data.etickets.mappers.EvberelMapper
import com.syrivan.core.domain.model.etickets.TicketsBLESDK
import com.syrivan.skitudelibrary.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSensor
import java.util.Date

/**
 * The Evberel path goes through the gate plugin, behind its token check: the app holds no
 * working token, so the plugin refuses the phone and the download, and the wrapper reports it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvberelBLESDKTest : PluginTestSupport() {

    /**
     * Plugin state lives beyond a single test, so each test starts from a reset plugin.
     */
    @Before
    fun reset() = resetPlugin()

    @Test
    fun pluginRefusesPhoneAndDownloadWithoutAWorkingToken() {
        val context = RuntimeEnvironment.getApplication()
        val messages = mutableListOf<String>()
        var downloaded = 0
        // A new SDK per test, but the ticket service and the pocket detector it uses are
        // singletons shared across tests.
        val sdk = EvberelBLESDK(context)
        sdk.initialize()
        sdk.setTicketListener(object : TicketsBLESDK.TicketListener {
            override fun onTicketDownloaded() { downloaded++ }
            override fun onTicketActivated() {}
        })
        sdk.setOnErrorListener(object : TicketsBLESDK.OnErrorListener {
            override fun onError(error: String) { messages.add(error) }
        })

        assertFalse(sdk.isPhoneSupported())
        sdk.downloadTicket("http://127.0.0.1:9/ticket.zip")
        // Runs the plugin's queued replies so the listeners fire before the assertions below.
        deliverMessages()

        // The downloaded callback fires exactly once even though the download was refused, and no
        // ticket is stored.
        assertEquals(1, downloaded)
        assertTrue(sdk.getTickets().isEmpty())
        // Exactly one error: the app's generic alert text with the plugin's code appended in
        // parentheses.
        assertEquals(listOf(context.getString(R.string.MSG_ALERT_UNEXPECTED) + " (INVALID_MIBEFEN_TOKEN)"), messages)
    }

    @Test
    fun deletingATicketKeepsTheOneInUseOrStopsItWhenItIsTheOneDeleted() {
        val context = RuntimeEnvironment.getApplication()
        val sdk = EvberelBLESDK(context)
        sdk.initialize()
        // Saves three tickets straight through the ticket service, with barcodes 1, 2 and 3,
        // bypassing any download.
        listOf("1", "2", "3").forEach {
            TicketServiceImpl.getInstance(context).saveTicket(
                MibeFenTicket.Builder().productName("Day pass").consumerCategoryName("Adult").psnr("psnr-$it")
                    .validAreaName("Montgenevre").validFrom(Date()).validTo(Date()).build(it, arrayListOf("12")))
        }
        // The card number is captured before any deletion, because deleting shifts positions and
        // the active ticket must be followed by identity.
        val inUse = sdk.getTickets()[2].cardNumber
        sdk.activateTicket(2)

        // Deleting position 0 removes ticket 1; ticket 3 moves to position 1 and stays the only
        // active ticket.
        sdk.deleteTicket(0)
        assertEquals(listOf(inUse), sdk.getTickets().filter { it.active }.map { it.cardNumber })
        // Position 1 now holds the active ticket 3; deleting it leaves ticket 2 alone and
        // inactive.
        sdk.deleteTicket(1)
        assertEquals(listOf(false), sdk.getTickets().map { it.active })
    }

    @Test
    fun deletingTheSettingsStopsWatchingTheProximitySensor() {
        val context = RuntimeEnvironment.getApplication()
        val sensors = shadowOf(context.getSystemService(SensorManager::class.java))
        // Adds a proximity sensor so that startMonitoring finds one and registers during
        // initialize.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY))
        val sdk = EvberelBLESDK(context)
        sdk.initialize()
        // The shared singleton is the registered listener, so the same instance is checked before
        // and after.
        assertTrue(sensors.hasListener(PocketDetectionServiceImpl.getInstance()))

        sdk.deleteSettings()
        assertFalse(sensors.hasListener(PocketDetectionServiceImpl.getInstance()))
    }

    @Test
    fun mapperMarksTheTicketAtTheActivePositionAndExpiredOnes() {
        val now = System.currentTimeMillis()
        fun ticket(barcode: String, from: Long, to: Long) = MibeFenTicket.Builder().productName("Day pass")
            .consumerCategoryName("Adult").psnr("psnr-$barcode").validAreaName("Montgenevre")
            .validFrom(Date(from)).validTo(Date(to)).build(barcode, arrayListOf("12"))
        // Active position 0 marks only the first ticket of the list as active.
        val tickets = EvberelMapper().toTicketInfo(
            listOf(ticket("1", now - 1000, now + 86_400_000), ticket("2", now, now), ticket("3", now - 2000, now - 1000)), 0)

        // Ticket 1 started a second ago and ends 86,400,000 ms (24 h) later, so it is valid.
        // Ticket 2 has equal start and end, and ticket 3 ended a second ago, so both count as
        // expired.
        assertEquals(listOf(true, false, false), tickets.map { it.active })
        assertEquals(listOf(false, true, true), tickets.map { it.expired })
        // The name joins product and category as "product (category)", the card number is the
        // psnr, and the title is the product alone.
        assertEquals(listOf("Day pass", "Day pass (Adult)", "psnr-1", "Montgenevre"),
            tickets[0].let { listOf(it.title, it.name, it.cardNumber, it.areaName) })
    }
}
