@file:JvmName("m0_2")

package s2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * TextStyle(color, fontSize, fontWeight, fontFamily): `new s2.m0_2(color, fontSize, fontWeight, fontFamily, 0L, 0, 0L,
 * 16777176)`. The default mask 16777176 leaves every other slot at its default; the Java passes them as 0.
 */
@JvmName("a")
fun a(
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textAlign: Int,
    lineHeight: Long,
    defaults: Int,
): TextStyle = TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily)
