@file:JvmName("o_2")

package e3

import androidx.compose.ui.unit.TextUnit

/** TextUnit.Unspecified, packed (a field read in the Java, a call here). */
@JvmName("c")
fun c(): TextUnit = TextUnit.Unspecified
