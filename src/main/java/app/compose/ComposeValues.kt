@file:JvmName("ComposeValues")

package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
// Compose values whose constructors or members take value classes (mangled JVM names), under names that the Java
// can call. Dp travels as float; Color, TextUnit and TextRange as their packed long; the enum-like classes as their
// int value.

/** RoundedCornerShape(size): all four corners rounded by [size] dp. */
fun roundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

/** BorderStroke(width, color). */
fun borderStroke(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

/** PaddingValues(horizontal, vertical): bit 2 of [defaults] leaves vertical at 0. */
fun paddingValues(horizontal: Float, defaults: Int): PaddingValues = PaddingValues(horizontal = horizontal.dp)

/** PaddingValues(start, top, end, bottom). */
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Arrangement.spacedBy(space): the gap between a Row's or Column's children. */
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/**
 * KeyboardOptions(keyboardType, imeAction). Both travel as their
 * values (keyboardType 1 Text, 9 Decimal; imeAction 3 Search, 7 Done); bit 4 of [defaults] leaves the keyboard type
 * at its default and bit 8 the ime action.
 */
fun keyboardOptions(keyboardType: Int, imeAction: Int, defaults: Int): KeyboardOptions = KeyboardOptions(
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

/** TextAlign by its value (3 Center, 5 Start, 6 End, ...). */
fun textAlign(value: Int): TextAlign? = TextAlign.valueOf(value)

/** TextUnit.Unspecified, packed (a field read in the Java, a call here). */
@JvmName("unspecifiedTextUnit")
fun unspecifiedTextUnit(): TextUnit = TextUnit.Unspecified

/**
 * TextStyle(color, fontSize, fontWeight, fontFamily). The default mask 16777176 leaves every other slot at its
 * default; the Java passes them as 0.
 */
@JvmName("textStyle")
fun textStyle(
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textAlign: Int,
    lineHeight: Long,
    defaults: Int,
): TextStyle = TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily)

/** Role by its value (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList, ...). */
fun role(value: Int): Role? =
    listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList,
        Role.ValuePicker, Role.Carousel)[value]

/** SolidColor(color), a brush of one colour (a text field's cursor). */
@JvmName("solidColor")
fun solidColor(color: Color): SolidColor = SolidColor(color)

/** color.copy(alpha = alpha). */
@JvmName("withAlpha")
fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

/** Color.Transparent (a field read in the Java, a call here). */
@JvmName("transparent")
fun transparent(): Color = Color.Transparent

/** The packed value of a boxed Color (an entry of AppColors.tileBackgrounds / tileColors). */
fun unboxColor(color: Any): Color = color as Color

/** Color.Black, packed (a field read in the Java, a call here). */
fun black(): Long = Color.Black.value.toLong()

/** TextFieldValue(text, selection), composition left empty. */
@JvmName("textFieldValue")
fun textFieldValue(text: String, selection: TextRange): TextFieldValue = TextFieldValue(text, selection)

/** value.selection. */
@JvmName("selection")
fun selection(value: TextFieldValue): TextRange = value.selection

/** range.collapsed: the selection is a bare cursor. The range travels as its packed long. */
@JvmName("isCollapsed")
fun isCollapsed(range: TextRange): Boolean = range.collapsed
