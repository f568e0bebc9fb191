package app.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.kalkulator_lengkap.app.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The start command (README): starts MainActivity under Robolectric, performs the steps of -Dsteps, separated by
 * ';' ("tap:TEXT", "type:LABEL=VALUE", "back", "restart") and prints the screen after each.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class Launcher {
    @Test
    fun run() {
        val app = App()
        println("=== start ===\n" + app.screen())
        for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            app.step(step)
            println("=== $step ===\n" + app.screen())
        }
    }
}

/** The running program, driven through its semantics tree as a user would. */
class App(intent: Intent? = null) {
    private var controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val activity: MainActivity get() = controller.get()

    init {
        // Frames come only as settle() moves the clock, so a popup's endless frame loop (a dropdown menu) cannot stall it.
        ShadowChoreographer.setPaused(true)
        settle()
    }

    fun step(step: String) {
        val (verb, argument) = if (':' in step) step.substringBefore(':') to step.substringAfter(':') else step to ""
        when (verb) {
            "tap" -> tap(argument)
            "type" -> type(argument.substringBefore('='), argument.substringAfter('='))
            "back" -> back()
            "restart" -> restart()
            else -> error("unknown step $step (tap:TEXT, type:LABEL=VALUE, back, restart)")
        }
    }

    /** The Compose roots shown: the activity's and the windows opened over it since (a dialog, a dropdown menu). */
    private fun roots(): List<ViewRootForTest> =
        WindowManagerGlobal.getInstance().windowViews.let { it.drop(it.indexOf(activity.window.decorView)) }.filter { it.isShown }.mapNotNull { find(it) }

    private fun find(v: View): ViewRootForTest? =
        v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    fun nodes(merged: Boolean = true): List<SemanticsNode> =
        roots().reversed().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }

    fun texts(): List<String> = nodes().flatMap { n ->
        words(n) + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** The screen as text: one line per element, with its texts, field value, description and state; then an open dialog. */
    fun screen(): String = roots().joinToString("--- dialog ---\n") { tree(it.semanticsOwner.rootSemanticsNode, 0) }

    private fun tree(n: SemanticsNode, depth: Int): String {
        val c = n.config
        val state = listOfNotNull(
            c.getOrNull(SemanticsProperties.ContentDescription)?.let { "desc=\"${it.joinToString(" ")}\"" },
            c.getOrNull(SemanticsProperties.Selected)?.let { if (it) "selected" else null },
            c.getOrNull(SemanticsProperties.ToggleableState)?.let { "$it" },
        ).joinToString(" ")
        return "  ".repeat(depth) + ScreenDump.label(n) + (if (state.isEmpty()) "" else " $state") + "\n" +
            n.children.joinToString("") { tree(it, depth + 1) }
    }

    /** Clicks the clickable element whose text or description is [text] (or, failing that, contains it). */
    fun tap(text: String) {
        val node = scrollingTo {
            val clickable = nodes().filter { SemanticsActions.OnClick in it.config }
            clickable.firstOrNull { text in words(it) } ?: clickable.firstOrNull { n -> words(n).any { text in it } }
        } ?: error("nothing to tap named \"$text\" on\n" + screen())
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Looks for a node with [find], scrolling the screen's lists down while it is not there yet. */
    private fun scrollingTo(find: () -> SemanticsNode?): SemanticsNode? {
        repeat(40) {
            find()?.let { return it }
            val before = texts()
            nodes().filter { SemanticsActions.ScrollBy in it.config }
                .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, it.size.height * 0.7f) }
            settle()
            if (texts() == before) return null
        }
        return null
    }

    /** Types [value] into the field under the text [label]: the first field after it, else the nearest around it (its placeholder). */
    fun type(label: String, value: String) {
        var scope = scrollingTo { nodes(merged = false).firstOrNull { label in words(it) } }
            ?: error("no field labelled \"$label\" on\n" + screen())
        var field: SemanticsNode? = scope.parent?.let { p -> within(p).dropWhile { it.id != scope.id }.firstOrNull { SemanticsActions.SetText in it.config } }
        while (field == null) {
            field = within(scope).firstOrNull { SemanticsActions.SetText in it.config }
            scope = scope.parent ?: break
        }
        field!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    private fun within(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { within(it) }

    /** Lets a second of the app's time pass, long enough for the pager's and the saved flag's animations. */
    fun settle() = repeat(10) {
        ScreenDump.settle()
        // Without a drawing surface a relayout that no view size change asks for waits for a draw: do it here.
        roots().forEach { it.measureAndLayoutForTest() }
    }

    /** Hands the running activity a new intent, as a pinned shortcut does while the app is open. */
    fun newIntent(intent: Intent) {
        controller.newIntent(intent)
        settle()
    }

    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /** Ends the activity and starts it again, as after the app is closed; the app's stored data stays. */
    fun restart() {
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
    }

    private fun words(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
}
