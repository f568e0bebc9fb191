package app.ui

import androidx.compose.ui.graphics.Color

/**
 * The app's colours: AppTheme builds one light and one dark set and hands one of them down
 * through AppTheme.colorProvider. Kotlin reads each colour as a Color, Java through its getter
 * (getPrimary(), ...) as a packed long.
 */
class AppColors(
    @JvmField val isDark: Boolean,
    background: Long,
    surface: Long,
    text: Long,
    textMuted: Long,
    border: Long,
    surfaceAlt: Long,
    chip: Long,
    accent: Long,
    onAccent: Long,
    primary: Long,
    gradientStart: Long,
    gradientEnd: Long,
    tintStart: Long,
    tintEnd: Long,
    // Eight boxed colours each, one per category tile.
    @JvmField val tileBackgrounds: List<Color>,
    @JvmField val tileColors: List<Color>,
) {
    @get:JvmName("getBackground")
    val background = Color(background.toULong())
    @get:JvmName("getSurface")
    val surface = Color(surface.toULong())
    @get:JvmName("getText")
    val text = Color(text.toULong())
    @get:JvmName("getTextMuted")
    val textMuted = Color(textMuted.toULong())
    @get:JvmName("getBorder")
    val border = Color(border.toULong())
    @get:JvmName("getSurfaceAlt")
    val surfaceAlt = Color(surfaceAlt.toULong())
    @get:JvmName("getChip")
    val chip = Color(chip.toULong())
    @get:JvmName("getAccent")
    val accent = Color(accent.toULong())
    @get:JvmName("getOnAccent")
    val onAccent = Color(onAccent.toULong())
    @get:JvmName("getPrimary")
    val primary = Color(primary.toULong())
    @get:JvmName("getGradientStart")
    val gradientStart = Color(gradientStart.toULong())
    @get:JvmName("getGradientEnd")
    val gradientEnd = Color(gradientEnd.toULong())
    @get:JvmName("getTintStart")
    val tintStart = Color(tintStart.toULong())
    @get:JvmName("getTintEnd")
    val tintEnd = Color(tintEnd.toULong())

    companion object {
        /** A packed colour as a Color object, for the tile lists (Java cannot box a Color). */
        @JvmStatic
        fun boxed(value: Long): Any = Color(value.toULong())
    }
}
