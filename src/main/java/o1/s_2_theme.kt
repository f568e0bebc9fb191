@file:JvmName("s_2")
@file:JvmMultifileClass

package o1

import androidx.compose.ui.graphics.Color

// Adapter for the field read `o1.s_2.b`: Color.Black, packed.
fun b(): Long = Color.Black.value.toLong()
