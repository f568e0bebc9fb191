@file:JvmName("k_2")

package d3

import androidx.compose.ui.text.style.TextAlign

/** TextAlign by its value (3 Center, 5 Start, 6 End, ...): `new d3.k_2(6)`. */
fun a(value: Int): TextAlign? = TextAlign.valueOf(value)
