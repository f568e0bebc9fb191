@file:JvmName("ThemeExtensions")

package app.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

// Adapter: Java cannot call Font(resId, weight) (value-class parameter style).
fun font(resId: Int, weight: FontWeight): Font = Font(resId, weight)
