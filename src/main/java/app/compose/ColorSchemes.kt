/*
 * Builds Material3 light and dark colour schemes under the file-level JVM name ColorSchemes. Each
 * long is reinterpreted as a ULong with the same bits and wrapped in a Color. Only the named slots
 * are set; every other slot keeps the library's default for that scheme.
 */
@file:JvmName("ColorSchemes")

package app.compose

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

// Adapters: Java cannot call lightColorScheme/darkColorScheme (value-class parameters). Colours are packed longs.

fun lightPalette(primary: Long, onPrimary: Long, background: Long, onBackground: Long, surface: Long, onSurface: Long): ColorScheme =
    lightColorScheme(
        primary = Color(primary.toULong()),
        onPrimary = Color(onPrimary.toULong()),
        background = Color(background.toULong()),
        onBackground = Color(onBackground.toULong()),
        surface = Color(surface.toULong()),
        onSurface = Color(onSurface.toULong()),
    )

/**
 * Same as lightPalette, but also sets surfaceTint. A negative long, meaning one with its high bit
 * set, keeps its exact bits through toULong.
 */
fun darkPalette(primary: Long, onPrimary: Long, background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceTint: Long): ColorScheme =
    darkColorScheme(
        primary = Color(primary.toULong()),
        onPrimary = Color(onPrimary.toULong()),
        background = Color(background.toULong()),
        onBackground = Color(onBackground.toULong()),
        surface = Color(surface.toULong()),
        onSurface = Color(onSurface.toULong()),
        surfaceTint = Color(surfaceTint.toULong()),
    )
