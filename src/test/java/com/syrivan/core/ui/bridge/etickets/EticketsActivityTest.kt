/*
 * Robolectric tests of EticketsActivity over the SkiWalletSdk singleton and the REST layer. Each
 * test adds the wallet permissions it needs by link code and logs a user in before opening the
 * screen. Helpers walk the Compose semantics tree of the window to read texts and click nodes.
 * `await` pumps the main looper until a condition yields a value, so every asynchronous step
 * (download, server fetch, toast, dialog) is waited on before asserting. The tests cover the cards
 * shown, tickets left on the server after a failed download, the mapper's expiry rule, activation
 * at the gates, lock and link errors, downloads by a second SDK instance, and the transfer QR.
 */
package com.syrivan.core.ui.bridge.etickets

import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import com.axess.android.sdk.PermissionInfo
import com.axess.android.sdk.SkiWalletSdk
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.melmenex.v4.models.UserEticket
import com.melmenex.v4.models.UserEticketsListResponseAllOfObject
import com.syrivan.core.data.etickets.mappers.AxessMapper
import com.syrivan.core.domain.model.etickets.axess.AxessBLESDK
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.apiskitude.Etickets
import com.syrivan.skitudelibrary.RegisteredApplication
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport
import com.syrivan.skitudelibrary.apputils.CorePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.host.SkiWalletSeed
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The e-tickets screen over the Axess SDK (the app's etickets_sdk): tickets waiting on the REST
 * stand-in are downloaded by their links from the ski-wallet stand-in, shown as cards, activated
 * and deactivated for the gates, and transferred by QR.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the list composes every card.
@Config(application = RegisteredApplication::class, qualifiers = "w400dp-h2000dp")
class EticketsActivityTest {
    /**
     * One SDK instance for the whole process; tests add permissions to it rather than building
     * their own.
     */
    private val sdk = SkiWalletSdk.getInstance()

    /**
     * The outer link carries a percent-encoded permission URL whose ee parameter is the code, so
     * each test addresses a permission by the code it added.
     */
    private fun link(code: String) =
        "https://skiwallet.invalid/open?link=https%3A%2F%2Fskiwallet.invalid%2Fpermission%3Fee%3D$code"

    /**
     * Every permission has the same owner; from and to are ISO local date-times that the mapper
     * compares with now.
     */
    private fun permission(id: String, name: String, from: String, to: String) =
        PermissionInfo(id, name, "Ana", "Sample", from, to)

    /**
     * Logs in first so the activity's first server fetch, started during setup's
     * create-start-resume, runs with that user's token.
     */
    private fun open(userToken: String): EticketsActivity {
        RestApiTestSupport.logIn(userToken)
        return Robolectric.buildActivity(EticketsActivity::class.java).setup().get()
    }

    /** Runs the main looper (frames included) until the condition holds. */
    private fun <T> await(result: () -> T?): T {
        // Asynchronous work gets up to 60 s of wall-clock time.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            // Advances the main looper's clock by 20 ms, running due messages and frame callbacks,
            // before checking the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // A non-null result ends the wait and is returned. Null keeps it polling, including
            // false turned into null by takeIf.
            result()?.let { return it }
            // A short real sleep between polls lets background threads make progress.
            Thread.sleep(5)
        }
        fail("not reached within 60 s")
        // fail always throws; this line only gives the function a return type of T.
        throw IllegalStateException()
    }

    private fun semanticsRoot(view: View): SemanticsNode? {
        // A Compose host implements ViewRootForTest, and its unmerged root exposes every node,
        // including those merged into their parents.
        if (view is ViewRootForTest) return view.semanticsOwner.unmergedRootSemanticsNode
        // Depth-first over the children in order; the first Compose root found is used.
        if (view is ViewGroup) for (i in 0 until view.childCount) semanticsRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun nodes(activity: EticketsActivity): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        // Pre-order walk: each node comes before its children, which fixes the order of the texts
        // the tests compare.
        fun walk(node: SemanticsNode) { out.add(node); node.children.forEach { walk(it) } }
        // The `!!` throws if the window has no Compose content yet.
        walk(semanticsRoot(activity.window.decorView)!!)
        return out
    }

    /**
     * Each node's Text property is a list of annotated strings; nodes without text add nothing.
     */
    private fun texts(activity: EticketsActivity) =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(node: SemanticsNode) {
        // Invokes the click action directly, without a touch event; indexing the config fails if
        // the node has no OnClick.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * The first node with a toggleable state is taken as the status switch, so tests using it show
     * a single card.
     */
    private fun statusSwitch(activity: EticketsActivity) =
        nodes(activity).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

    @Test
    fun listShowsTheServersTicketsWithValidityAndStatus() {
        // The wallet is seeded before the screen opens, so the first fetch has links to download.
        SkiWalletSeed.load()
        val activity = open("token-ana")

        // Waits for both titles, then compares every text in tree order against the expected
        // cards.
        val shown = await { texts(activity).takeIf { it.contains("Day Pass") && it.contains("Season Pass") } }
        // The season pass, still valid, comes first with a status row. The day pass has ended, so
        // it shows Expired and no status row. Permission names appear in title case.
        assertEquals(listOf("Season Pass", "OWNER", "Ana Sample", "VALID FROM", "2020-01-01 08:00:00",
            "VALID UNTIL", "2099-12-31 17:00:00", "STATUS", "NOT ACTIVATED", "P-100",
            "Expired", "Day Pass", "OWNER", "Ana Sample", "VALID FROM", "2020-02-01 08:00:00",
            "VALID UNTIL", "2020-02-01 17:00:00", "P-101"), shown)

        // Downloaded tickets are removed from the server, so a later fetch finds none.
        await { serverTickets(activity)?.takeIf { it.isEmpty() } }
    }

    /** The user's tickets waiting on the server, as one fetch finds them. */
    private fun serverTickets(activity: EticketsActivity): List<UserEticket>? {
        // Set from the listener and polled by await until the fetch ends.
        var done = false
        var received: UserEticketsListResponseAllOfObject? = null
        Etickets.getETickets(activity, "0", object : Etickets.GetEticketsListener {
            override fun onComplete(response: UserEticketsListResponseAllOfObject?) { received = response; done = true }
            // A REST error fails the test at once rather than returning null.
            override fun onError(error: String) = fail(error)
        })
        // takeIf turns false into null, so await polls until the listener has run.
        await { done.takeIf { it } }
        // Null when the response itself is null, an empty list when the server has no tickets.
        return received?.data
    }

    @Test
    fun aServerTicketThatFailsToDownloadStaysOnTheServer() {
        // Locked on another device, so this phone's download of the permission fails.
        sdk.addPermission("AX-E-200", permission("P-200", "week pass", "2020-01-01T08:00:00", "2099-12-31T17:00:00"), "another-phone")
        val activity = open("token-bob")
        // The failure toast marks the end of the download attempt.
        await { ShadowToast.getTextOfLatestToast() }
        // The failed download stores nothing locally.
        assertTrue(activity.ticketManager.getTickets().isEmpty())

        // a delete would have been sent with the download; the server has had time for it
        Thread.sleep(500)
        // The server still lists the ticket, under code E-200.
        assertEquals(listOf("E-200"), serverTickets(activity)!!.map { it.code })
    }

    @Test
    fun ticketsExpireWhenTheirEndIsPastOrEqualsTheirStart() {
        // soon is an hour ahead and past a minute back, both formatted as ISO local date-times.
        val soon = LocalDateTime.now().plusHours(1).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        val past = LocalDateTime.now().minusMinutes(1).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        val mapper = AxessMapper()
        // Started a minute ago and ends in an hour: not expired.
        assertFalse(mapper.toTicketInfo(permission("1", "a", past, soon), "url").expired)
        // Start equals end: expired even though the end is still an hour ahead.
        assertTrue(mapper.toTicketInfo(permission("2", "a", soon, soon), "url").expired)
        // Ended a minute ago: expired.
        assertTrue(mapper.toTicketInfo(permission("3", "a", "2020-01-01T00:00:00", past), "url").expired)
    }

    @Test
    fun statusSwitchActivatesAndDeactivatesTheTicketAtTheGates() {
        sdk.addPermission("AX-S1", permission("P-S1", "week pass", "2020-01-01T08:00:00", "2099-12-31T17:00:00"))
        val activity = open("token-carla")
        // Downloads directly through the screen's ticket manager rather than from a server fetch.
        activity.ticketManager.downloadTicket(link("AX-S1"))
        await { texts(activity).takeIf { it.contains("Week Pass") } }
        // Not yet activated, so the gate check fails.
        assertFalse(sdk.gateOpens())

        click(statusSwitch(activity))
        await { texts(activity).takeIf { it.contains("ACTIVATED") && it.contains("Activated") } }
        // Activation makes this permission active and locks it on this device's id.
        assertEquals("P-S1", sdk.activePermission?.permissionId)
        assertEquals(sdk.deviceId, sdk.lockedOnDevice("P-S1"))
        // The gate check passes once the permission is active and locked here.
        assertTrue(sdk.gateOpens())
        val notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // Activation posts exactly one notification, which deactivation removes.
        assertEquals(1, shadowOf(notifications).allNotifications.size)
        // The stored tickets JSON in preferences records the ticket as active.
        assertTrue(CorePreferences.getEtickets(activity)!!.contains("\"active\":true"))

        click(statusSwitch(activity))
        await { texts(activity).takeIf { it.contains("NOT ACTIVATED") } }
        // Deactivation clears the active permission, closes the gate, removes the notification and
        // the stored active flag.
        assertNull(sdk.activePermission)
        assertFalse(sdk.gateOpens())
        assertEquals(0, shadowOf(notifications).allNotifications.size)
        assertFalse(CorePreferences.getEtickets(activity)!!.contains("\"active\":true"))
    }

    @Test
    fun linkDownloadsMapsAndStoresTheTicketAndLockErrorsAreReported() {
        sdk.addPermission("AX-D1", permission("P-D1", "family pass", "2020-01-01T08:00:00", "2099-12-31T17:00:00"))
        sdk.addPermission("AX-D2", permission("P-D2", "other pass", "2020-01-01T08:00:00", "2099-12-31T17:00:00"), "another-phone")
        val activity = open("token-carla")

        activity.ticketManager.downloadTicket(link("AX-D1"))
        // Asserted right after the call, so this download has stored the ticket by the time
        // downloadTicket returns.
        val stored = activity.ticketManager.getTickets().single()
        // Both id and card number are the permission id; title and owner come from the permission,
        // and url keeps the link used.
        assertEquals(listOf("P-D1", "family pass", "Ana Sample", "P-D1", link("AX-D1")),
            listOf(stored.id, stored.title, stored.owner, stored.cardNumber, stored.url))

        activity.ticketManager.downloadTicket(link("AX-D2"))
        await { ShadowToast.getTextOfLatestToast() }
        // A lock error appends the SDK's message in parentheses to the could-not-download text.
        assertEquals(activity.getString(R.string.LAB_ETICKETS_TICKET_COULD_NOT_DOWNLOADED) +
            " (Permission P-D2 is already locked on another device)", ShadowToast.getTextOfLatestToast())
        // The failed download leaves the one stored ticket in place.
        assertEquals(1, activity.ticketManager.getTickets().size)

        // A link with no permission parameter is reported with the generic alert text and the
        // SDK's message.
        activity.ticketManager.downloadTicket("https://skiwallet.invalid/open")
        // The lock-error toast is still the latest one, so the wait filters for the generic-alert
        // prefix.
        assertEquals(activity.getString(R.string.MSG_ALERT_UNEXPECTED) + " (Unknown permission link)",
            await { ShadowToast.getTextOfLatestToast().takeIf { it.startsWith(activity.getString(R.string.MSG_ALERT_UNEXPECTED)) } })

        // Locked elsewhere after the download: the activation fails and leaves no ticket active.
        sdk.addPermission("AX-D1", permission("P-D1", "family pass", "2020-01-01T08:00:00", "2099-12-31T17:00:00"), "another-phone")
        // The same code has been relocked on another device after download, so the next activation
        // fails.
        await { texts(activity).takeIf { it.contains("Family Pass") } }
        click(statusSwitch(activity))
        // The error toast names the permission whose lock failed.
        await { ShadowToast.getTextOfLatestToast().takeIf { it.contains("P-D1") } }
        assertNull(sdk.activePermission)
        // The stored ticket stays inactive after the failed activation.
        assertFalse(activity.ticketManager.getTickets().single().active)
    }

    @Test
    fun aFreshSdksFirstDownloadKeepsTheStoredTickets() {
        sdk.addPermission("AX-F1", permission("P-F1", "first pass", "2020-01-01T08:00:00", "2099-12-31T17:00:00"))
        sdk.addPermission("AX-F2", permission("P-F2", "second pass", "2020-01-01T08:00:00", "2099-12-31T17:00:00"))
        val activity = open("token-carla")
        activity.ticketManager.downloadTicket(link("AX-F1"))
        await { texts(activity).takeIf { it.contains("First Pass") } }

        // a new SDK whose getTickets was never called downloads on top of the stored list
        val fresh = AxessBLESDK(activity).apply { initialize(); setTicketListener(activity); setOnErrorListener(activity) }
        // The second instance shares the activity's listeners, so the screen updates from its
        // download.
        fresh.downloadTicket(link("AX-F2"))
        await { texts(activity).takeIf { it.contains("Second Pass") } }
        // The earlier ticket is kept and comes first, followed by the new one.
        assertEquals(listOf("P-F1", "P-F2"), activity.ticketManager.getTickets().map { it.id })
    }

    @Test
    fun transferDialogShowsTheLinksQrAndCompletionRemovesTheTicket() {
        sdk.addPermission("AX-T1", permission("P-T1", "gift pass", "2020-01-01T08:00:00", "2099-12-31T17:00:00"))
        val activity = open("token-carla")
        activity.ticketManager.downloadTicket(link("AX-T1"))
        await { texts(activity).takeIf { it.contains("Gift Pass") } }

        // The options button is the clickable node with a child described as Options.
        click(nodes(activity).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Options") }
        })
        // Null until the fragment manager has added the dialog under its tag.
        val dialog = await { activity.supportFragmentManager.findFragmentByTag("DialogTransferTicket") as DialogFragment? }
        // Waits until the dialog's view exists and has the image.
        val root = await { dialog.dialog?.findViewById<ImageView>(R.id.image) }
        val qr = (root.drawable as BitmapDrawable).bitmap
        // The QR image decodes back to the ticket's own link.
        assertEquals(link("AX-T1"), decode(qr))

        // Confirming the transfer removes the ticket from the screen, the manager and preferences,
        // and closes the dialog.
        dialog.dialog!!.findViewById<View>(R.id.btnOK)!!.performClick()
        await { texts(activity).takeIf { !it.contains("Gift Pass") } }
        assertTrue(activity.ticketManager.getTickets().isEmpty())
        // Preferences keep an empty JSON array, not null, once the last ticket is gone.
        assertEquals("[]", CorePreferences.getEtickets(activity))
        assertFalse(dialog.isAdded)
    }

    /**
     * ZXing's QRCodeReader throws NotFoundException when no code can be located in the bitmap.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        // Copies the ARGB pixels row by row, with the stride equal to the width.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // The hybrid binarizer converts luminance to black and white before the reader locates and
        // decodes the code.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }
}
