/*
 * Plays the seeded gymkhana, challenge 77, through GimcanaListActivity and
 * GimcanaFitaDetailActivity under Robolectric, with an AppDbTestSupport database and the server
 * behind RestApiTestSupport. setUp switches to the French locale, starts the app database, grants
 * fine location, enables location and empties LocalDatabase. tearDown stops the database and
 * restores the locale. Helpers open the list through its open() intent, open a fita by clicking
 * its row and hand a QR to the fita screen as the scanner's result. The tests then check row
 * states, buttons, dialogs, toasts and what the server recorded.
 */
package com.syrivan.skitudelibrary.gimcanes

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.client.android.Intents
import com.syrivan.core.app.database.LocalDatabase
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport.await
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport.logIn
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport.server
import com.syrivan.skitudelibrary.database.AppDbTestSupport
import com.syrivan.skitudelibrary.gimcanes.fita.DialogQR
import com.syrivan.skitudelibrary.gimcanes.fita.GimcanaFitaDetailActivity
import com.syrivan.skitudelibrary.gimcanes.gimcaneslist.GimcanaListActivity
import java.util.Locale
import kotlin.concurrent.thread
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The seeded gymkhana (app DB challenge 77, "ch-77" on the REST stand-in, two ordered fites with
 * QR-701 and QR-702) played through its list, its fites' QR screen and the REST stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GimcanaListActivityTest {
    /**
     * Gives AppDbTestSupport a new empty folder for each test.
     */
    @get:Rule val folder = TemporaryFolder()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val context: Context = application
    private lateinit var appDb: AppDbTestSupport
    /**
     * Captured when the test instance is built, so tearDown can restore it after setUp switches to
     * French.
     */
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() {
        // the seed's fita and final texts are in French
        Locale.setDefault(Locale.FRENCH)
        appDb = AppDbTestSupport(folder.root, context)
        // Runs before any activity is built; openList then waits for the seeded challenge's two
        // fites to appear.
        appDb.startAndDownload()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Location permission and an enabled location provider are both set, so code that checks
        // either finds them on.
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        // the local database outlives a test in this process: each test starts with no run
        thread { LocalDatabase.get(context).clearAllTables() }.join()
    }

    @After
    fun tearDown() {
        // Stops the app database support; the locale is restored after it.
        appDb.stop()
        Locale.setDefault(defaultLocale)
    }

    private fun openList(): ActivityController<GimcanaListActivity> {
        // Robolectric records the started intent instead of launching it, so the test builds the
        // activity from that intent and runs it to resumed.
        GimcanaListActivity.open(context, 77, "Chasse aux trésors")
        val list = Robolectric.buildActivity(GimcanaListActivity::class.java, shadowOf(application).nextStartedActivity).setup()
        // The rows are filled after a load, so the test waits until the recycler shows both fites.
        await { if (rows(list).childCount == 2) true else null }
        return list
    }

    private fun rows(list: ActivityController<GimcanaListActivity>) =
        list.get().findViewById<RecyclerView>(R.id.gimcanaRecycler)

    private fun row(list: ActivityController<GimcanaListActivity>, position: Int) = rows(list).getChildAt(position)

    private fun openFita(list: ActivityController<GimcanaListActivity>, position: Int): ActivityController<GimcanaFitaDetailActivity> {
        // Clears earlier recorded starts, so the intent read below is the one this click produced.
        shadowOf(application).clearNextStartedActivities()
        row(list, position).performClick()
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(GimcanaFitaDetailActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(GimcanaFitaDetailActivity::class.java, intent).setup()
    }

    /** Taps the scan button and hands the screen the scanner's answer. */
    private fun scan(fita: ActivityController<GimcanaFitaDetailActivity>, qr: String) {
        fita.get().findViewById<Button>(R.id.btnOK).performClick()
        // btnOK starts the scanner for a result. The test takes that request and answers it with
        // RESULT_OK and the QR in Intents.Scan.RESULT.
        val scanner = shadowOf(fita.get()).nextStartedActivityForResult
        shadowOf(fita.get()).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, qr))
    }

    /** Scans the fita's right QR and goes back to the list. */
    private fun reach(list: ActivityController<GimcanaListActivity>, position: Int, qr: String) {
        val fita = openFita(list, position)
        scan(fita, qr)
        // A matching QR finishes the fita screen; waiting for that separates a valid scan from a
        // rejected one.
        await { if (fita.get().isFinishing) true else null }
        // Cycles the list through pause and resume and runs the posted main-thread work. The tests
        // only check its rows and dialogs after this.
        list.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun theListMarksTheNextFitaAndItsValidQrCompletesIt() {
        val list = openList()
        assertEquals(listOf("Balise des Anges", "2"), (0..1).map { text(row(list, it), R.id.title) })
        // Only the next fita to reach is enabled; the later one is not.
        assertEquals(listOf(true, false), (0..1).map { row(list, it).isEnabled })
        assertEquals(context.getString(R.string.LAB_CHALLENGE_ABANDON), list.get().findViewById<Button>(R.id.btnAbandonar).text)

        // a fita after the next one opens nothing
        row(list, 1).performClick()
        // Clicking the disabled row starts no activity.
        assertNull(shadowOf(application).nextStartedActivity)

        // another fita's QR leaves the fita to scan again
        val fita = openFita(list, 0)
        scan(fita, "QR-702")
        // A QR that belongs to the other fita keeps the screen open and shows the invalid-QR
        // toast.
        assertFalse(fita.get().isFinishing)
        assertEquals(context.getString(R.string.LAB_GIMCANA_INVALID_QR), ShadowToast.getTextOfLatestToast())

        scan(fita, "QR-701")
        await { if (fita.get().isFinishing) true else null }
        list.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // The fita-reached dialog is found by its fragment tag once the list has resumed.
        val dialog = list.get().supportFragmentManager.findFragmentByTag("dialogFitaAcabada") as DialogQR
        assertEquals(context.getString(R.string.LAB_VALID_QR), text(dialog.dialog!!.window!!.decorView, R.id.title))
        assertEquals(View.VISIBLE, row(list, 0).findViewById<View>(R.id.image).visibility)
        // After the first fita is reached, its row shows the image and is disabled, and the second
        // row becomes the enabled one.
        assertEquals(listOf(false, true), (0..1).map { row(list, it).isEnabled })
    }

    @Test
    fun theLastFitaStoresTheRunUploadsItAndShowsTheFinishedDialog() {
        // The login token decides the user, so the uploaded run is expected under u-carla.
        logIn("token-carla")
        val list = openList()
        reach(list, 0, "QR-701")
        reach(list, 1, "QR-702")

        // Polls the server until challenge ch-77 has a result; the last entry is this run's.
        val result = await { server().challenge("ch-77").getAsJsonArray("results").lastOrNull()?.asJsonObject }
        assertEquals("u-carla", result.get("user_uuid").asString)
        assertEquals("android", result.get("device").asString)
        assertEquals("130.0.1604", result.get("version").asString)
        // The fites field holds a JSON array as a string, so it is parsed again; 701 then 702
        // follows the order the fites were reached.
        val milestones = JSONArray(result.get("fites").asString)
        assertEquals(listOf(701, 702), (0 until milestones.length()).map { milestones.getJSONObject(it).getInt("id_fita") })

        // Waits until the finished dialog fragment is attached to the list.
        val finished = await { list.get().supportFragmentManager.findFragmentByTag("DialogGimcanaAcabada") as DialogGimcanaAcabada? }
        assertEquals("Félicitations, gymkhana terminée !", text(finished.dialog!!.window!!.decorView, R.id.message))
        assertEquals(context.getString(R.string.LAB_REPEAT), list.get().findViewById<Button>(R.id.btnAbandonar).text)
        // the run is kept as finished: the list opens on it again with every fita reached
        val again = openList()
        // A newly opened list shows both fites reached, with no row enabled.
        assertEquals(listOf(false, false), (0..1).map { row(again, it).isEnabled })
        assertEquals(context.getString(R.string.LAB_REPEAT), again.get().findViewById<Button>(R.id.btnAbandonar).text)
    }

    @Test
    fun abandoningLeavesTheChallengeAndClosesTheList() {
        logIn("token-bob")
        val list = openList()
        list.get().findViewById<Button>(R.id.btnAbandonar).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Confirming the abandon dialog finishes the list.
        await { if (list.get().isFinishing) true else null }
        // After the abandon, the server's participants for ch-77 no longer include u-bob.
        assertFalse("u-bob" in server().challenge("ch-77").getAsJsonArray("participants").map { it.asString })
    }
}
