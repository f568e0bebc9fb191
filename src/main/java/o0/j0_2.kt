@file:JvmName("j0_2")

package o0

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * material3 Text with the parameters that the Java passes, in its order (autoSize, fontStyle, textDecoration and
 * style stay at Text's defaults). Color and TextUnit travel as packed longs, TextOverflow as its int. The Java's
 * changed masks follow this parameter list; its default mask may leave letterSpacing, softWrap, minLines and
 * onTextLayout at Text's own defaults.
 */
@Composable
@NonRestartableComposable
@JvmName("b")
fun b(
    text: String,
    modifier: Modifier,
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign?,
    lineHeight: TextUnit,
    overflow: TextOverflow,
    softWrap: Boolean = true,
    maxLines: Int,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = Text(
    text, modifier, color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily,
    letterSpacing = letterSpacing, textAlign = textAlign, lineHeight = lineHeight, overflow = overflow,
    softWrap = softWrap, maxLines = maxLines, minLines = minLines, onTextLayout = onTextLayout,
)
