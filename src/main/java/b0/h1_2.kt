@file:JvmName("h1_2")

package b0

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * KeyboardOptions(keyboardType, imeAction): `new b0.h1_2(keyboardType, imeAction, defaults)`. Both travel as their
 * values (keyboardType 1 Text, 9 Decimal; imeAction 3 Search, 7 Done); bit 4 of [defaults] leaves the keyboard type
 * at its default and bit 8 the ime action.
 */
fun a(keyboardType: Int, imeAction: Int, defaults: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = if (defaults and 4 != 0) KeyboardType.Unspecified else keyboardTypes[keyboardType],
    imeAction = if (defaults and 8 != 0) ImeAction.Unspecified else imeActions[imeAction],
)

private val keyboardTypes = listOf(
    KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
    KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
)

private val imeActions = listOf(
    ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous,
    ImeAction.Next, ImeAction.Done,
)
