@file:JvmName("o0_2")

package o1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** SolidColor(color), a brush of one colour (a text field's cursor): `new o1.o0_2(color)`. */
@JvmName("a")
fun a(color: Color): SolidColor = SolidColor(color)
