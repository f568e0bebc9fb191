/*
 * Reads a Compose screen through its semantics tree. composeRoot finds the first ViewRootForTest
 * under the activity's decor view, nodes lists the semantics nodes under it, and label, texts and
 * dump turn them into strings. settle is called after each action so that recomposition has
 * happened before the next read. Only the first Compose root in the activity's own window is
 * searched, so windows opened over it are not reached here; App.roots covers those.
 */
package app.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reads a Compose screen without the compose ui-test libraries, through the semantics tree. */
object ScreenDump {
    fun composeRoot(activity: Activity): ViewRootForTest =
        find(activity.window.decorView) ?: error("no Compose root (AndroidComposeView) in the window")

    /**
     * Depth-first search that returns the first ViewRootForTest found, or null if no view in the
     * tree is one.
     */
    private fun find(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }

    /** Lets the main looper run posted work and Choreographer frames so recomposition happens. */
    fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        // Five 20 ms steps move the clock by 100 ms, running frames and delays that fall due
        // within it; idle() then runs whatever is due now without moving the clock.
        repeat(5) { looper.idleFor(Duration.ofMillis(20)) }
        looper.idle()
    }

    fun nodes(activity: Activity, merged: Boolean = true): List<SemanticsNode> =
        composeRoot(activity).semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)

    /**
     * Builds one line per node, for example <Button> text="OK" clickable @(0.0, 0.0, 100.0, 48.0),
     * with only the parts the node has.
     */
    fun label(n: SemanticsNode): String {
        val c = n.config
        val text = c.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
        val edit = c.getOrNull(SemanticsProperties.EditableText)?.text
        return buildString {
            c.getOrNull(SemanticsProperties.TestTag)?.let { append("#$it ") }
            c.getOrNull(SemanticsProperties.Role)?.let { append("<$it> ") }
            if (text != null) append("text=\"$text\" ")
            if (edit != null) append("edit=\"$edit\" ")
            if (c.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick)) append("clickable ")
            // Bounds are in the root's pixels; the "Rect.fromLTRB" prefix is removed so only the
            // four numbers remain.
            append("@").append(n.boundsInRoot.toString().removePrefix("Rect.fromLTRB"))
        }
    }

    /** All visible texts (merged tree), e.g. ["Hello", "Count: 0", ...]. */
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { n ->
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** A tree-shaped text picture of what the screen holds. */
    fun dump(activity: Activity): String {
        // Each node is indented two spaces per level of depth under the root, matching App.tree,
        // which also adds state and the other windows.
        val sb = StringBuilder()
        fun walk(n: SemanticsNode, depth: Int) {
            sb.append("  ".repeat(depth)).append(label(n)).append('\n')
            n.children.forEach { walk(it, depth + 1) }
        }
        walk(composeRoot(activity).semanticsOwner.rootSemanticsNode, 0)
        return sb.toString()
    }
}
