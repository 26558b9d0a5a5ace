/*
 * Prepares and clears the data the menu screens read, and gives tests ways to tap Compose content.
 * start runs in a fixed order: it resumes the Compose dispatcher and serves and downloads the app
 * DB. It then points the data host property at that server, selects the seeded resort, and waits
 * for the resort DB. After that it resets and reseeds Firestore, sets the app's globals and winter
 * mode, and waits for the configurator. stop undoes the resort DB instance, the property, the
 * resort id and the app DB server. The companion helpers first collect every Compose semantics
 * root in the activity's window. tap then clicks the node showing a given text, or its nearest
 * clickable ancestor. tapImage clicks the first clickable with no text inside it.
 */
package com.syrivan.core.ui.xml.menu

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.database.AppDbTestSupport
import com.syrivan.skitudelibrary.database.DataBaseHelperSkitudeRTDATA
import com.syrivan.skitudelibrary.database.FirestoreDb
import java.io.File
import stubs.host.FirestoreSeed
import stubs.host.SeedDatabases
import stubs.host.StartRunner

/**
 * The menu's inputs as the app has them after its start: the app DB (banners), the resort DB
 * (the resort widget's slides) and the configurator (layouts, menus, forecast, snow report,
 * webcams) of resort 1 in winter.
 */
class MenuTestSupport(root: File, private val context: Context) {
    val appDb = AppDbTestSupport(root, context)

    fun start() {
        StartRunner.resumeComposeDispatcher()
        appDb.startAndDownload()
        // The property takes the host's URL only after startAndDownload has brought that host up.
        System.setProperty("skitude.datahost.url", appDb.host.url())
        Globalvariables.setIdResort(SeedDatabases.RESORT_ID)
        var unzipped: Boolean? = null
        DataBaseHelperSkitudeRTDATA.getInstance(context).downloadRTDataForUnitTest(context) { _, ok -> unzipped = ok }
        // The callback's flag starts as null, so await waits for the unzip to report; a false
        // result ends the wait as well as true.
        RestApiTestSupport.await { unzipped }

        FirestoreDb.resetInstance()
        // Files under stubs/host/firestore are loaded with every {datahost} placeholder replaced
        // by the given address.
        FirestoreSeed.load(File("stubs/host/firestore"), mapOf("{datahost}" to "http://127.0.0.1:9/"))
        Globalvariables.setAppVersion(130)
        Globalvariables.setUuidResort("resort-uuid-1")
        Globalvariables.setSelectedResort(null)
        // false leaves the widget's timer running, which the home's slide test relies on; tests
        // needing a still widget pass true after start.
        Globalvariables.stopWidgetTimer(false)
        CorePreferences.setGenericKey(context, "season_mode", "winter")
        var configured: Boolean? = null
        FirestoreDb.getInstance().downloadConfigurator(context) { configured = it }
        // Same pattern as the resort DB: null until the configurator download reports, then its
        // result ends the wait.
        RestApiTestSupport.await { configured }
    }

    fun stop() {
        DataBaseHelperSkitudeRTDATA.clearInstance(context)
        System.clearProperty("skitude.datahost.url")
        Globalvariables.setIdResort(0)
        appDb.stop()
    }

    companion object {
        /** Taps the Compose text [text] shown by [activity]: the click of it or of its nearest clickable parent. */
        fun tap(activity: Activity, text: String) {
            // Roots are searched in view order and the first match wins; no match in any root
            // fails with the missing text named.
            val node = roots(activity).firstNotNullOfOrNull { find(it, text) } ?: throw AssertionError("no \"$text\" shown")
            var clickable: SemanticsNode? = node
            // Climbs parents until a node has an OnClick action; if no ancestor has one, clickable
            // ends null and the !! below throws.
            while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
            clickable!!.config[SemanticsActions.OnClick].action!!.invoke()
        }

        /** Taps the first clickable that shows no text and holds no other clickable, an image, and hands it back. */
        fun tapImage(activity: Activity): SemanticsNode {
            val images = ArrayList<SemanticsNode>()
            // Post-order walk returning whether the subtree shows text or already holds a chosen
            // clickable; only a clickable whose subtree has neither is taken, so a labelled item
            // such as "LIFT PASSES" is skipped.
            fun collect(node: SemanticsNode): Boolean {
                var inside = node.config.getOrNull(SemanticsProperties.Text) != null
                // collect(it) comes before || so every child is still visited after an earlier one
                // returned true.
                node.children.forEach { inside = collect(it) || inside }
                if (!inside && node.config.getOrNull(SemanticsActions.OnClick) != null) images.add(node).also { inside = true }
                return inside
            }
            roots(activity).forEach { collect(it) }
            // The first collected node, the deepest text-free clickable met earliest in traversal.
            val image = images.firstOrNull() ?: throw AssertionError("no image shown")
            image.config[SemanticsActions.OnClick].action!!.invoke()
            return image
        }

        /** The Compose semantics roots in [activity]'s window, in the views' order. */
        private fun roots(activity: Activity): List<SemanticsNode> {
            val roots = ArrayList<SemanticsNode>()
            fun collect(view: View) {
                // Each Compose host view contributes its unmerged root, so texts stay on separate
                // nodes instead of being merged into their clickable parents.
                if (view is ViewRootForTest) roots.add(view.semanticsOwner.unmergedRootSemanticsNode)
                // Recursion goes on past a Compose host, so roots from nested Compose views are
                // collected too.
                if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
            }
            collect(activity.window.decorView)
            return roots
        }

        private fun find(node: SemanticsNode, text: String): SemanticsNode? {
            // Text is a list of strings per node; a node matches when any entry equals text
            // exactly.
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return node
            // Pre-order: the node is checked before its children, and the first match returns at
            // once from find.
            node.children.forEach { child -> find(child, text)?.let { return it } }
            return null
        }
    }
}
