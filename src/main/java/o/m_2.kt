@file:JvmName("m_2")

package o

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

// Foundation modifiers that take Dp or Color (mangled JVM names), under the names that the Java calls.
// Dp travels as float, Color as its packed long.

/** BorderStroke(width, color). */
fun a(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

/** Modifier.background(color, shape). */
fun e(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

/** Modifier.border(width, brush, shape). */
fun f(modifier: Modifier, width: Float, brush: Brush, shape: Shape): Modifier = modifier.border(width.dp, brush, shape)

/**
 * Modifier.clickable(enabled, onClickLabel, role, onClick). Bits of [defaults]: 1 leaves enabled at true, 2 the label
 * and 4 the role at null.
 */
@JvmName("i")
fun i(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, defaults: Int): Modifier =
    modifier.clickable(
        enabled = defaults and 1 != 0 || enabled,
        onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
        role = if (defaults and 4 != 0) null else role,
        onClick = onClick,
    )

/** Modifier.verticalScroll(state). */
fun p(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
