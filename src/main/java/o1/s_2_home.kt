@file:JvmName("s_2")
@file:JvmMultifileClass

package o1

import androidx.compose.ui.graphics.Color

/** The packed value of a boxed Color (an entry of AppColors.tileBackgrounds / tileColors). */
fun a(color: Any): Color = color as Color
