/*
 * Robolectric test of the webcams list screen, reading its data from a seeded Firestore for resort
 * 48. It builds the WebcamsList activity and waits until the seeded names are shown. It then taps
 * the second row and checks that a dialog shows that webcam as "2/2". Closing the dialog must
 * leave the list's two items in place. texts walks the dialog's view tree to read what the overlay
 * shows, and findViewWithText locates the dialog's Close button by its text.
 */
package com.syrivan.core.ui.webcams

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrivan.core.ui.ContentScreensTestSupport.loadFirestoreSeed
import com.syrivan.core.ui.ContentScreensTestSupport.waitForText
import com.syrivan.core.ui.ContentScreensTestSupport.waitUntil
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.syrivan.skitudelibrary.webcams.WebcamsList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.host.ScreenPrinter

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebcamsListTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The reset runs before the seed is loaded, so the seed is written after any earlier
        // test's Firestore state is dropped.
        FirestoreDb.resetInstance()
        loadFirestoreSeed()
        // Only the resort id is set and the selected resort object is cleared, so the screen has
        // just the id 48 to go on.
        Globalvariables.setIdResort(48)
        Globalvariables.setSelectedResort(null)
    }

    /**
     * Walks the tree depth first in child order: each TextView (buttons included, as subclasses)
     * adds its text, each ViewGroup adds its children's texts, any other view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theListShowsTheSeededWebcamsAndATapOpensOneFullScreen() {
        // setup() takes the activity through create, start and resume before the waits below.
        val activity = Robolectric.buildActivity(WebcamsList::class.java).setup().get()
        // "Village" is the second seeded webcam, so seeing it means the whole list has loaded
        // before the rows are read or tapped.
        waitForText(activity, "Village")
        assertTrue(ScreenPrinter.texts(activity).containsAll(listOf("Webcams", "Summit", "Village")))

        val recycler = activity.findViewById<RecyclerView>(R.id.recyclerWebcams)
        // The index counts laid-out rows, so this taps the second row, the one the viewer then
        // labels 2/2.
        recycler.getChildAt(1).performClick()
        waitUntil("viewer") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val overlay = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        // The overlay's texts serve as the failure message, so a failed check prints what the
        // dialog actually showed.
        assertTrue(overlay.toString(), overlay.containsAll(listOf("Village", "2/2")))

        ShadowDialog.getLatestDialog().window!!.decorView.findViewWithText("Close").performClick()
        // The latest dialog is still the viewer, so isShowing turns false once Close has dismissed
        // it.
        waitUntil("closed") { ShadowDialog.getLatestDialog()?.isShowing == false }
        assertEquals("the list stays", 2, recycler.adapter!!.itemCount)
    }

    /**
     * findViewsWithText fills the list with matching views in tree order, and first() throws
     * NoSuchElementException when no view matches.
     */
    private fun View.findViewWithText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()
}
