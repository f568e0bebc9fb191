@file:JvmName("h_2")

package u

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement.spacedBy(space): the gap between a Row's or Column's children. */
fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
