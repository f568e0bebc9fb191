/*
 * Runs one of several UI actions chosen by an integer kind, casting the three untyped constructor
 * values to the types that kind expects. Each instance is a zero-argument function, so a caller
 * can build one and pass it as a click or event callback. Invoking it performs the action and
 * returns Unit. A branch either writes to the Compose state holders passed in, calls a passed-in
 * callback, or uses the Context for the clipboard, launcher shortcuts or a share chooser. A kind
 * outside 3 to 10 does nothing, and a value of the wrong class fails at its cast.
 */
package app.calculator.tasks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import app.calc.CalcFunctions
import app.calc.CalcResult
import app.calc.ChoiceOption
import app.calc.HistEntry
import app.calc.MenuEntry
import com.kalkulator_lengkap.app.MainActivity
import java.time.ZoneId
import kotlin.random.Random

/**
 * What receiver, value and extra mean depends entirely on kind, so each branch below defines the
 * types it expects.
 */
class ActionTask(
    val receiver: Any?,
    val value: Any?,
    val extra: Any?,
    val kind: Int
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            3 -> {
                val context = receiver as Context
                val entry = value as MenuEntry
                val result = extra as CalcResult
                // The copied text joins the menu title with the main result. For example, title
                // "Area", label "Result" and value "12" give "Area - Result: 12".
                val text = "${entry.title} - ${result.mainLabel}: ${result.mainValue}"
                // Any exception while getting the clipboard or setting the clip is caught and
                // reported with a short toast; the 0 is Toast.LENGTH_SHORT.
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
                val input: State<*> = value as MutableState<*>
                val fallback = extra as String
                // Blank input is replaced by fallback, so "  " sends fallback while " 5 " sends
                // "5". The callback's return value is discarded.
                val trimmed = (input.value as String).trim()
                onChange(if (trimmed.length != 0) trimmed else fallback)
            }

            5 -> {
                val context = receiver as Context
                val calculatorId = value as String
                var title: String = (extra as MenuEntry).title
                val requestPinShortcut: Boolean
                // A shortcut is requested only when the id matches MainActivity.ID_PATTERN and the
                // launcher supports pinning. The !! assumes the ShortcutManager service exists.
                if (MainActivity.ID_PATTERN.matches(calculatorId) && context.getSystemService(ShortcutManager::class.java)!!.isRequestPinShortcutSupported) {
                    if (title.isBlank()) {
                        title = calculatorId
                    }
                    val shortcutId = "pin_" + calculatorId
                    // A title of "Kalkulator BMI" becomes "BMI", and labels are cut to 24
                    // characters. If stripping the prefix leaves a blank label, the full title is
                    // used instead.
                    val shortLabel = title.removePrefix("Kalkulator ").take(24)
                    val shortcut = ShortcutInfoCompat.Builder(context, shortcutId)
                        .setShortLabel(if (shortLabel.isBlank()) title else shortLabel)
                        .setLongLabel(title)
                        .setIcon(shortcutIcon(context))
                        .setIntent(MainActivity.shortcutIntent(context, calculatorId))
                        .build()
                    // The returned flag only tells whether the request was sent. The user still
                    // confirms it in the launcher's dialog, which is why the success toast asks
                    // them to follow it.
                    requestPinShortcut = context.getSystemService(ShortcutManager::class.java)!!.requestPinShortcut(shortcut.toShortcutInfo(), null)
                } else {
                    requestPinShortcut = false
                }
                Toast.makeText(context, if (requestPinShortcut) "Ikuti dialog untuk menambahkan" else "Peluncur tidak mendukung pintasan", 0).show()
            }

            6 -> {
                val onSelect = receiver as (Any?) -> Any?
                val option = value as ChoiceOption
                val expanded = extra as MutableState<Boolean>
                // The selection is reported before the menu is closed through expanded.
                onSelect(option.id)
                expanded.value = false
            }

            7 -> {
                val board = receiver as SnapshotStateList<String>
                val finished = value as MutableState<Boolean>
                val status = extra as MutableState<String>
                // Only cells 0 to 8 are reset, so board must hold at least nine entries or set
                // throws IndexOutOfBoundsException.
                for (cell in 0 until 9) {
                    board.set(cell, "")
                }
                finished.value = false
                status.value = "Giliranmu (X)"
            }

            8 -> {
                val letters = receiver as MutableState<List<Char>>
                val timer = value as MutableIntState
                val round = extra as MutableIntState
                val list = ArrayList<Char>(16)
                for (index in 0 until 16) {
                    // Each of the 44 pool positions is equally likely, so letters repeated in the
                    // pool, such as A seven times, come up more often. Draws are independent, so
                    // duplicates can occur.
                    list.add("AAAAAAAIIIIIUUUEEEOOOBCDGHKLMNNNNPRRRSSTTTYW"[Random.nextInt(44)])
                }
                letters.value = list
                // The timer restarts at 180 and a new round is counted.
                timer.intValue = 180
                round.intValue = round.intValue + 1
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
                // calcName is shown only when it is non-null, non-empty and different from the
                // heading, so it never repeats the first line.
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
                // Take an entry with title T, no calcName, no timestamp and one input (x, 2). Its
                // text is T, a blank line, "Hasil: r", a blank line, "Input:", "- x: 2", a blank
                // line and the footer.
                lines.add("")
                // The label falls back from mainLabel to legacyLabel, then to the literal "Hasil".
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
                try {
                    // The chooser lets the user pick a target app. Any exception from starting it
                    // is caught and shown as a toast.
                    context.startActivity(Intent.createChooser(intent, "Bagikan lewat"))
                } catch (e: Exception) {
                    Toast.makeText(context, "Tidak ada aplikasi untuk berbagi", 0).show()
                }
                return Unit
            }

            10 -> {
                val first = receiver as MutableState<String>
                val second = value as MutableState<String>
                val third = extra as MutableState<String>
                first.value = ""
                second.value = ""
                third.value = ""
            }
        }
        // Kinds 4 to 8, kind 10 and any unmatched kind all end here with Unit.
        return Unit
    }
}

/** A pinned shortcut's icon: the app's launcher icon from the manifest. */
fun shortcutIcon(context: Context): IconCompat = IconCompat.createWithResource(context, context.applicationInfo.icon)
