package stubs.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * Part of the start runner: tells what a screen shows, as a person would read it: the activity's
 * title, then the text of each shown view in tree order, Compose text included.
 */
object ScreenPrinter {

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The text of [view] and of the views it holds. */
    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        collect(view, out)
        return out
    }

    fun print(activity: Activity): String {
        val screen = "== ${activity.javaClass.simpleName}: ${activity.title}\n" +
            texts(activity).joinToString("") { "  $it\n" }
        println(screen)
        return screen
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) out.add(it.text) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.isNotBlank()) out.add(it.text) }
        node.children.forEach { collect(it, out) }
    }
}
