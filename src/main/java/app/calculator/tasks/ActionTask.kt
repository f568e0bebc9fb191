package app.calculator.tasks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.widget.Toast
import androidx.core.content.pm.ShortcutInfoCompat
import app.calc.CalcFunctions
import app.calc.CalcResult
import app.calc.ChoiceOption
import app.calc.HistEntry
import app.calc.MenuEntry
import com.kalkulator_lengkap.app.MainActivity
import java.time.ZoneId
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

class ActionTask(
    val receiver: Any?,
    val value: Any?,
    val extra: Any?,
    val kind: Int
) : () -> Any? {

    constructor(composer: r0.e0_2, changes: v0.a_2, group: u0.g_2, block: r0.q0_2?) : this(composer, changes, group, 2)

    /**
     * Each kind reads receiver, value and extra as different types, so the argument order must
     * match the kind chosen at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val owner = receiver as b1.c_2
                val holder = value as b1.d_2
                val slot = extra as i8.q_2
                owner.a()
                val counter: AtomicInteger = holder.l as b1.a_2
                val expected = slot.j
                var current: Int
                // Retries until the swap succeeds, so a change by another thread is never lost. It
                // decrements only while bits 27 to 30 hold the slot's value. For example, expected
                // 2 and current (2 shl 27) or 5 gives current minus 1.
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == expected) current - 1 else current))
                return Unit
            }

            1 -> {
                val node = receiver as q.i_2
                val animation = value as q.u2_2
                val scrollState = extra as q.d_2
                val requests = node.C
                // Pops requests from the end and resumes each while its bounds are null or already
                // visible. It stops at the first one still out of view and leaves it queued.
                while (true) {
                    val vector = requests.a
                    var size = vector.l
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val bounds = (vector.j[size] as q.g_2).a.invoke() as n1.c_2?
                    if (bounds != null && !q.i_2.K0(node, bounds, 0L, 0L, 3)) {
                        break
                    }
                    val queue = requests.a
                    (queue.k(queue.l - 1) as q.g_2).b.g(Unit)
                }
                // The pending focus flag is cleared only once the focused bounds are visible.
                if (node.D) {
                    val focused = node.B.invoke() as n1.c_2?
                    if (focused != null && q.i_2.K0(node, focused, 0L, 0L, 3)) {
                        node.D = false
                    }
                }
                animation.e_2 = q.i_2.I0(node, scrollState, 0L)
                return Unit
            }

            2 -> {
                val composer = receiver as r0.e0_2
                val changes = value as v0.a_2
                val group = extra as u0.g_2
                val writer = composer.M
                val previousChanges = writer.b
                try {
                    writer.b = changes
                    val previousGroup = composer.G
                    val previousOffsets = composer.o
                    val previousStack = composer.v
                    composer.o = null
                    composer.v = null
                    // The saved writer and composer fields are restored in reverse order in
                    // finally blocks, so they come back even though the body throws.
                    try {
                        composer.G = group
                        val previousFlag = writer.e
                        try {
                            writer.e = false
                            // No block is kept for this kind, so running it throws.
                            throw NullPointerException()
                        } finally {
                            writer.e = previousFlag
                        }
                    } finally {
                        composer.G = previousGroup
                        composer.o = previousOffsets
                        composer.v = previousStack
                    }
                } finally {
                    writer.b = previousChanges
                }
            }

            3 -> {
                val context = receiver as Context
                val entry = value as MenuEntry
                val result = extra as CalcResult
                val text = "${entry.title} - ${result.mainLabel}: ${result.mainValue}"
                // Any clipboard failure shows the failure toast instead of propagating. A duration
                // of 0 is Toast.LENGTH_SHORT.
                try {
                    (context.getSystemService("clipboard") as ClipboardManager).setPrimaryClip(ClipData.newPlainText("Kalkulator Lengkap Plus", text))
                    Toast.makeText(context, "Tersalin", 0).show()
                } catch (e: Exception) {
                    Toast.makeText(context, "Tidak bisa menyalin", 0).show()
                }
                return Unit
            }

            4 -> {
                val onChange = receiver as (Any?) -> Any?
                val input: r0.j2 = value as r0.v0_2
                val fallback = extra as String
                val trimmed = (input.value as String).trim()
                // A blank or whitespace-only entry falls back to the default. Otherwise the
                // trimmed text is passed, not the raw input.
                onChange(if (trimmed.length != 0) trimmed else fallback)
            }

            5 -> {
                val context = receiver as Context
                val calculatorId = value as String
                var title: String = (extra as MenuEntry).title
                val requestPinShortcut: Boolean
                // The shortcut is offered only for IDs matching the pattern and launchers that
                // support pinning. Any other case shows the unsupported message.
                if (MainActivity.ID_PATTERN.matches(calculatorId) && context.getSystemService(ShortcutManager::class.java).isRequestPinShortcutSupported) {
                    if (title.isBlank()) {
                        title = calculatorId
                    }
                    // The shortcut ID is derived from the calculator ID, so pinning the same
                    // calculator twice reuses one ID.
                    val shortcutId = "pin_" + calculatorId
                    // Drops the leading word and caps the label at 24 characters. For example,
                    // "Kalkulator BMI" becomes "BMI". If nothing is left, the full title is used.
                    val shortLabel = title.removePrefix("Kalkulator ").take(24)
                    val shortcut = ShortcutInfoCompat.Builder(context, shortcutId)
                        .setShortLabel(if (shortLabel.isBlank()) title else shortLabel)
                        .setLongLabel(title)
                        .setIcon(a.a_2.K(context))
                        .setIntent(m3.c_2.H(context, calculatorId))
                        .build()
                    requestPinShortcut = context.getSystemService(ShortcutManager::class.java).requestPinShortcut(shortcut.toShortcutInfo(), null)
                } else {
                    requestPinShortcut = false
                }
                Toast.makeText(context, if (requestPinShortcut) "Ikuti dialog untuk menambahkan" else "Peluncur tidak mendukung pintasan", 0).show()
            }

            6 -> {
                val onSelect = receiver as (Any?) -> Any?
                val option = value as ChoiceOption
                val expanded = extra as r0.v0_2
                // The choice is reported before the menu collapses.
                onSelect(option.value)
                expanded.value = false
            }

            7 -> {
                val board = receiver as f1.u_2
                val finished = value as r0.v0_2
                val status = extra as r0.v0_2
                // Clears all 9 cells of the 3x3 board before resetting the status.
                for (cell in 0 until 9) {
                    board.set(cell, "")
                }
                finished.value = false
                status.value = "Giliranmu (X)"
            }

            8 -> {
                val letters = receiver as r0.v0_2
                val timer = value as r0.c1_2
                val round = extra as r0.c1_2
                val list = ArrayList<Char>(16)
                // Draws 16 letters with replacement from the 44-character pool. Repeated letters
                // in the pool come up more often.
                for (index in 0 until 16) {
                    list.add("AAAAAAAIIIIIUUUEEEOOOBCDGHKLMNNNNPRRRSSTTTYW"[Random.nextInt(44)])
                }
                letters.value = list
                // A new round restarts the timer at 180 and advances the round counter by one.
                timer.i(180)
                round.i(round.h() + 1)
            }

            9 -> {
                val context = receiver as Context
                val entry = value as HistEntry
                val zone = extra as ZoneId
                val subject = entry.title
                val inputs = entry.inputs
                val lines = ArrayList<String>()
                val heading = entry.title
                lines.add(heading)
                val details = ArrayList<String>()
                val calcName = entry.calcName
                // The calculator name is added only when present and different from the heading,
                // so it is never printed twice.
                if (calcName != null && calcName.length != 0 && calcName != heading) {
                    details.add(calcName)
                }
                val timestamp = entry.timestamp
                if (timestamp != null) {
                    details.add(CalcFunctions.formatDateTime(timestamp.toLong(), zone, false))
                }
                if (!details.isEmpty()) {
                    lines.add(details.joinToString(", "))
                }
                lines.add("")
                // The label prefers the current field, then the older one, then "Hasil".
                val label = entry.mainLabel ?: entry.legacyLabel ?: "Hasil"
                lines.add("$label: ${entry.result}")
                if (!inputs.isEmpty()) {
                    lines.add("")
                    lines.add("Input:")
                    for (input in inputs) {
                        lines.add("- ${input.first}: ${input.second}")
                    }
                }
                lines.add("")
                lines.add("Dihitung dengan Kalkulator Lengkap Plus")
                val text = lines.joinToString("\n")
                val intent = Intent("android.intent.action.SEND")
                intent.setType("text/plain")
                intent.putExtra("android.intent.extra.SUBJECT", subject)
                intent.putExtra("android.intent.extra.TEXT", text)
                // A device with no app that can handle the chooser shows a toast instead of
                // crashing.
                try {
                    context.startActivity(Intent.createChooser(intent, "Bagikan lewat"))
                } catch (e: Exception) {
                    Toast.makeText(context, "Tidak ada aplikasi untuk berbagi", 0).show()
                }
                return Unit
            }

            10 -> {
                val first = receiver as r0.v0_2
                val second = value as r0.v0_2
                val third = extra as r0.v0_2
                first.value = ""
                second.value = ""
                third.value = ""
            }

            11 -> {
                val start = receiver as u0.b_2?
                val source = value as u0.k_2
                val tracker = extra as v0.k0_2
                // With a start anchor, the source first moves by that anchor's distance from the
                // current position.
                if (start != null) {
                    source.a(source.c(start) - source.t)
                }
                val offset = source.t
                var lastIndex: Int? = null
                val groups = k8.a_2.k(source, null, offset, null)
                val last = v7.l_2.s0(groups) as g1.b_2?
                if (last != null) {
                    lastIndex = last.c
                }
                var following = tracker.c(lastIndex)
                // The first following group is rebuilt to start at the last collected index, so
                // the two lists join without a gap.
                if (lastIndex != null && !following.isEmpty()) {
                    val first = v7.l_2.l0(following) as g1.b_2
                    val rest = v7.l_2.k0(following)
                    following = v7.l_2.u0(k8.a_2.z(g1.b_2(first.a, first.b, lastIndex)), rest)
                }
                return g1.a_2(v7.l_2.u0(groups, following), tracker.f())
            }

            12 -> {
                val state = receiver as r0.v_2
                val scope = value as w.t_2
                val config = extra as w.c_2
                val current = state.value as w.h_2
                val bridge = f1.b0_2((scope.e_2.e as x.h0_2).value as n8.d_2, current)
                return w.i_2(scope, current, config, bridge)
            }

            13 -> {
                val first: r0.j2 = receiver as r0.v0_2
                val second: r0.j2 = value as r0.v0_2
                val count = extra as () -> Any?
                return y.o_2(first.value as h8.g_2, second.value as (Any?) -> Any?, (count() as Number).toInt())
            }

            else -> {
                val node = receiver as z.h_2
                val bounds = z.h_2.I0(node, value as h2.g1_2, extra as b2.d_2)
                val result: n1.c_2?
                if (bounds != null) {
                    val container = node.x
                    // Reports an error when bring-into-view is requested before the container is
                    // placed.
                    if (e3.l_2.a(container.E, q.j_2.a)) {
                        t.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Negates both packed coordinates of the offset.
                    result = bounds.i(container.M0(bounds, container.J0(), 0L) xor -0x7fffffff80000000L)
                } else {
                    result = null
                }
                return result
            }
        }
        return Unit
    }
}
