package com.syrivan.core.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubs.host.FirestoreSeed
import stubs.host.ScreenPrinter
import java.io.File

/** What the content screen tests share: the Firestore seed, waiting for a screen and tapping a Compose text. */
object ContentScreensTestSupport {

    /** The seed, with the webcam images on loopback (nothing answers there). */
    fun loadFirestoreSeed() {
        // The seed's "{datahost}" placeholders point at a loopback port where nothing listens, so
        // image loads fail locally instead of going out.
        FirestoreSeed.load(File("stubs/host/firestore"), mapOf("{datahost}" to "http://127.0.0.1:9/"))
    }

    /** Runs the main looper until the condition holds (60 s at most). */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        // The condition is checked again in the assertion, so a success on the last pass still
        // counts.
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out: $what", condition())
    }

    fun waitForText(activity: Activity, text: String) = waitUntil("\"$text\" in ${ScreenPrinter.texts(activity)}") {
        ScreenPrinter.texts(activity).contains(text)
    }

    /** Taps the innermost clickable Compose node whose texts hold [text]. */
    fun clickComposeText(activity: Activity, text: String) {
        val node = composeRoots(activity.window.decorView).firstNotNullOfOrNull { clickableWith(it, text) }
            ?: throw AssertionError("nothing clickable shows \"$text\"")
        // A click node whose action is null throws here.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling lets the click's effects run before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun composeRoots(view: View): List<SemanticsNode> = when {
        // The unmerged tree keeps every Text as its own node, which the innermost-match search
        // relies on.
        view is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Children are searched first, so the innermost clickable match wins over a clickable parent
     * whose texts hold the same text.
     */
    private fun clickableWith(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickableWith(it, text) }
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).contains(text) }

    /**
     * Collects the texts of the node and of all its descendants, so a clickable node matches on
     * the label of a child Text.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
