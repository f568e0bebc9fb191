package app.ui;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.calculator.tasks.ComposableLambda;
import app.calculator.tasks.CompositionUtils;

import checks.Checks;

import collections.CollectionUtils;

import com.kalkulator_lengkap.app.R;

import components.DropdownItemContent;

import fonts.ThemeExtensions;

import graphics.ColorUtils;
import graphics.Formatter;

import material.ColorPalette;
import material.ColorSchemes;

import runtime.ComposerUtils;
import runtime.RestartScope;
import runtime.StaticLocal;
import runtime.UiComposer;

import text.FontSet;
import text.TextWeight;

import tokens.DarkColorTokens;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the two fixed ThemeColor palettes, the StaticLocal that hands one of them down, and two
 * font families, all built once in the static initializer.
 */
public abstract class AppTheme {
    public static final ThemeColor lightColors;
    public static final ThemeColor darkColors;
    public static final StaticLocal colorProvider;
    public static final FontSet plusJakartaFonts;
    public static final FontSet bricolageFonts;

    static {
        // Every tile list, light or dark, has eight entries, so an index valid for one list is
        // valid for all four.
        List lightTileBackgrounds = CollectionUtils.listOf(new Formatter[]{new Formatter(opaqueColor(14546408L)), new Formatter(opaqueColor(14478335L)), new Formatter(opaqueColor(16770770L)), new Formatter(opaqueColor(16768488L)), new Formatter(opaqueColor(15327743L)), new Formatter(opaqueColor(16773570L)), new Formatter(opaqueColor(14021617L)), new Formatter(opaqueColor(16769244L))});
        List lightTileColors = CollectionUtils.listOf(new Formatter[]{new Formatter(opaqueColor(752203L)), new Formatter(opaqueColor(2056127L)), new Formatter(opaqueColor(11554314L)), new Formatter(opaqueColor(11740250L)), new Formatter(opaqueColor(5979076L)), new Formatter(opaqueColor(8214528L)), new Formatter(opaqueColor(685170L)), new Formatter(opaqueColor(11743775L))});
        // The first argument is isDark, which selects the palette branch in ProvideTheme.
        lightColors = new ThemeColor(false, opaqueColor(15989495L), Formatter.LIGHT_BASE, opaqueColor(995114L), opaqueColor(4744799L), opaqueColor(14018785L), opaqueColor(15135983L), opaqueColor(13625824L), opaqueColor(13582368L), Formatter.LIGHT_BASE, opaqueColor(555625L), opaqueColor(13037793L), opaqueColor(16773058L), opaqueColor(13890536L), opaqueColor(15268054L), lightTileBackgrounds, lightTileColors);
        List darkTileBackgrounds = CollectionUtils.listOf(new Formatter[]{new Formatter(opaqueColor(1325611L)), new Formatter(opaqueColor(1388623L)), new Formatter(opaqueColor(4467220L)), new Formatter(opaqueColor(4856366L)), new Formatter(opaqueColor(3023958L)), new Formatter(opaqueColor(4405263L)), new Formatter(opaqueColor(1195581L)), new Formatter(opaqueColor(4857881L))});
        List darkTileColors = CollectionUtils.listOf(new Formatter[]{new Formatter(opaqueColor(7332006L)), new Formatter(opaqueColor(9222399L)), new Formatter(opaqueColor(16754538L)), new Formatter(opaqueColor(16748469L)), new Formatter(opaqueColor(12166399L)), new Formatter(opaqueColor(16766822L)), new Formatter(opaqueColor(7332831L)), new Formatter(opaqueColor(16751240L))});
        // Two values go through ColorUtils.fromInt, so their alpha comes from the int itself
        // instead of being forced opaque.
        darkColors = new ThemeColor(true, opaqueColor(661525L), opaqueColor(1123359L), opaqueColor(15004655L), opaqueColor(10205360L), opaqueColor(2441787L), opaqueColor(1585449L), opaqueColor(2114106L), opaqueColor(16742997L), opaqueColor(2755845L), opaqueColor(6281152L), ColorUtils.fromInt(1629386852), ColorUtils.fromInt(864182036), opaqueColor(1193261L), opaqueColor(1717028L), darkTileBackgrounds, darkTileColors);
        // When no provider is above a reader, it gets lightColors, supplied by ThemeListSupplier
        // kind 3.
        colorProvider = new StaticLocal(new ThemeListSupplier(3));
        List plusJakartaList = Arrays.asList(ThemeExtensions.font(R.font.plus_jakarta_sans_regular, TextWeight.Regular), ThemeExtensions.font(R.font.plus_jakarta_sans_medium, TextWeight.Medium), ThemeExtensions.font(R.font.plus_jakarta_sans_semibold, TextWeight.SemiBold), ThemeExtensions.font(R.font.plus_jakarta_sans_bold, TextWeight.Bold), ThemeExtensions.font(R.font.plus_jakarta_sans_extrabold, TextWeight.ExtraBold));
        Checks.checkNotNullExpressionValue(plusJakartaList, "asList(...)");
        plusJakartaFonts = new FontSet(plusJakartaList);
        // This family declares only Medium, Bold and ExtraBold.
        List bricolageList = Arrays.asList(ThemeExtensions.font(R.font.bricolage_grotesque_medium, TextWeight.Medium), ThemeExtensions.font(R.font.bricolage_grotesque_bold, TextWeight.Bold), ThemeExtensions.font(R.font.bricolage_grotesque_extrabold, TextWeight.ExtraBold));
        Checks.checkNotNullExpressionValue(bricolageList, "asList(...)");
        bricolageFonts = new FontSet(bricolageList);
    }

    /**
     * Chooses the light or dark ThemeColor from the current Configuration, builds a ColorPalette
     * from it, and provides both to content. Bit 0 of i is passed to shouldExecute.
     */
    public static final void ProvideTheme(ComposableLambda content, UiComposer composer, int i) {
        composer.startRestartGroup(1929915078);
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            ThemeColor themeColor;
            // uiMode night bits: 0x20 means dark mode
            if ((((Configuration) composer.consume(AndroidCompositionLocals_androidKt.a)).uiMode & 48) == 32) {
                themeColor = darkColors;
            } else {
                // Any other night state, including undefined, gets the light colors.
                themeColor = lightColors;
            }
            ColorPalette palette;
            // The dark palette is built in full: accent, background, text and surface come from
            // themeColor, and every other slot comes from DarkColorTokens.
            if (themeColor.isDark) {
                StaticLocal localColors = ColorSchemes.localColors;
                palette = new ColorPalette(themeColor.accent, themeColor.background, DarkColorTokens.primaryContainer, DarkColorTokens.onPrimaryContainer, DarkColorTokens.inversePrimary, DarkColorTokens.secondary, DarkColorTokens.onSecondary, DarkColorTokens.secondaryContainer, DarkColorTokens.onSecondaryContainer, DarkColorTokens.tertiary, DarkColorTokens.onTertiary, DarkColorTokens.tertiaryContainer, DarkColorTokens.onTertiaryContainer, themeColor.background, themeColor.text, themeColor.surface, themeColor.text, DarkColorTokens.surfaceVariant, DarkColorTokens.onSurfaceVariant, themeColor.accent, DarkColorTokens.inverseSurface, DarkColorTokens.inverseOnSurface, DarkColorTokens.error, DarkColorTokens.onError, DarkColorTokens.errorContainer, DarkColorTokens.onErrorContainer, DarkColorTokens.outline, DarkColorTokens.outlineVariant, DarkColorTokens.scrim, DarkColorTokens.surfaceBright, DarkColorTokens.surfaceContainer, DarkColorTokens.surfaceContainerHigh, DarkColorTokens.surfaceContainerHighest, DarkColorTokens.surfaceContainerLow, DarkColorTokens.surfaceContainerLowest, DarkColorTokens.surfaceDim, DarkColorTokens.primaryFixed, DarkColorTokens.primaryFixedDim, DarkColorTokens.onPrimaryFixed, DarkColorTokens.onPrimaryFixedVariant, DarkColorTokens.secondaryFixed, DarkColorTokens.secondaryFixedDim, DarkColorTokens.onSecondaryFixed, DarkColorTokens.onSecondaryFixedVariant, DarkColorTokens.tertiaryFixed, DarkColorTokens.tertiaryFixedDim, DarkColorTokens.onTertiaryFixed, DarkColorTokens.onTertiaryFixedVariant);
            } else {
                // The light path passes only the theme-specific colors and lets lightPalette fill
                // the rest.
                palette = ColorSchemes.lightPalette(themeColor.accent, Formatter.LIGHT_BASE, themeColor.background, themeColor.text, themeColor.surface, themeColor.text, -122884);
            }
            // themeColor goes down through colorProvider, while palette travels with content
            // inside DropdownItemContent.
            ComposerUtils.CompositionLocalProvider(colorProvider.provides(themeColor), CompositionUtils.rememberKeyed(2044608006, new DropdownItemContent(13, palette, content), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        // A null scope records no restart; otherwise a recomposition reruns ProvideTheme through
        // ThemeSwitchContent with the same content and flags.
        if (scope != null) {
            scope.block = new ThemeSwitchContent(content, i, 0);
        }
    }

    /**
     * ORs in 0xFF000000 so the alpha byte is always full; for example, 0x123456 becomes
     * 0xFF123456. Any bits already in the top byte are overwritten.
     */
    public static final long opaqueColor(long j) {
        return ColorUtils.fromLong(j | 4278190080L);
    }
}
