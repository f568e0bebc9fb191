@file:JvmName("e")

package a0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape(size): all four corners rounded by [size] dp. */
fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
