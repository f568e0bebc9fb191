@file:JvmName("s_2")

package o1

import androidx.compose.ui.graphics.Color

// Color members (mangled JVM names), under the names that the Java calls. Color travels as its packed long.

/** color.copy(alpha = alpha). */
@JvmName("b")
fun b(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

/** Color.Transparent (a field read in the Java, a call here). */
@JvmName("f")
fun f(): Color = Color.Transparent

/** The packed value of a boxed Color (an entry of AppColors.tileBackgrounds / tileColors). */
fun a(color: Any): Color = color as Color

// Adapter for the field read `o1.s_2.b`: Color.Black, packed.
fun b(): Long = Color.Black.value.toLong()
