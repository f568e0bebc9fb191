@file:JvmName("b_2")

package u

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Layout modifiers that take Dp (mangled JVM names), under the names that the Java calls. Dp travels as float.
// A trailing int is the Kotlin default mask of the real call: its bits mark the sides left at their default, 0.dp,
// and those slots carry 0 from the Java, so the values are passed on as they stand.

/** PaddingValues(horizontal, vertical): bit 2 of [defaults] leaves vertical at 0. */
fun a(horizontal: Float, defaults: Int): PaddingValues = PaddingValues(horizontal = horizontal.dp)

/** Modifier.height. */
fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/** Modifier.heightIn(min). */
fun g(modifier: Modifier, min: Float): Modifier = modifier.heightIn(min = min.dp)

/** Modifier.padding(all). */
fun k(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/** Modifier.padding(horizontal, vertical). */
fun l(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

/** Modifier.padding(horizontal, vertical) with a default mask (1 horizontal, 2 vertical). */
fun m(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
    modifier.padding(horizontal.dp, vertical.dp)

/** Modifier.padding(start, top, end, bottom). */
fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/** Modifier.padding(start, top, end, bottom) with a default mask (1 start, 2 top, 4 end, 8 bottom). */
fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/** Modifier.size. */
fun q(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** Modifier.width. */
fun v(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
