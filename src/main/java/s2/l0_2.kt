@file:JvmName("l0_2")

package s2

import androidx.compose.ui.text.TextRange

/** range.collapsed: the selection is a bare cursor. The range travels as its packed long. */
@JvmName("a")
fun a(range: TextRange): Boolean = range.collapsed
