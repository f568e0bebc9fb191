@file:JvmName("s_2")

package x2

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

// TextFieldValue members (mangled JVM names) for the numeric field; the selection travels as its packed long.

/** TextFieldValue(text, selection), composition left empty. */
@JvmName("a")
fun a(text: String, selection: TextRange): TextFieldValue = TextFieldValue(text, selection)

/** value.selection. */
@JvmName("b")
fun b(value: TextFieldValue): TextRange = value.selection
