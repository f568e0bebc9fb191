/*
 * Builds, once at class load, a light and a dark AppColors set, a static CompositionLocal for
 * AppColors and two bundled font families. ProvideTheme reads the night-mode bits from the current
 * Configuration and picks one of the two sets. It turns that set into a Material ColorScheme
 * through ColorSchemes. It then provides the chosen set through colorProvider while running
 * content inside a lambda built from that ColorScheme. opaqueColor is behind most of the colours:
 * it forces full alpha, so the constants can be written as plain RGB numbers.
 */
package app.ui;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.kalkulator_lengkap.app.R;

import app.compose.ThemeExtensions;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.compose.ColorSchemes;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the two fixed AppColors palettes, the CompositionLocal that hands one of them down, and two
 * font families, all built once in the static initializer.
 */
public abstract class AppTheme {
    /** Color.White as a packed colour. */
    private static final long WHITE = ColorKt.Color(-1);
    /**
     * Built with isDark false; ProvideTheme picks it whenever the night bits are not 0x20, which
     * includes an undefined night mode.
     */
    public static final AppColors lightColors;
    /**
     * Built with isDark true, which sends ProvideTheme to ColorSchemes.darkPalette instead of
     * lightPalette.
     */
    public static final AppColors darkColors;
    /**
     * Static CompositionLocal whose default factory is ThemeListSupplier kind 3, so a reader with
     * no ProvideTheme above it gets lightColors.
     */
    public static final ProvidableCompositionLocal<AppColors> colorProvider;
    /**
     * Five weights, normal through extra-bold, each mapped to its own font resource.
     */
    public static final FontListFontFamily plusJakartaFonts;
    /**
     * Lists only medium, bold and extra-bold faces; no normal-weight resource is given for this
     * family.
     */
    public static final FontListFontFamily bricolageFonts;

    static {
        // Each of the four tile lists holds eight boxed colours, so the light and dark sets have
        // the same length and an index valid in one is valid in the other.
        List lightTileBackgrounds = CollectionsKt.listOf(new Object[]{AppColors.boxed(opaqueColor(14546408L)), AppColors.boxed(opaqueColor(14478335L)), AppColors.boxed(opaqueColor(16770770L)), AppColors.boxed(opaqueColor(16768488L)), AppColors.boxed(opaqueColor(15327743L)), AppColors.boxed(opaqueColor(16773570L)), AppColors.boxed(opaqueColor(14021617L)), AppColors.boxed(opaqueColor(16769244L))});
        List lightTileColors = CollectionsKt.listOf(new Object[]{AppColors.boxed(opaqueColor(752203L)), AppColors.boxed(opaqueColor(2056127L)), AppColors.boxed(opaqueColor(11554314L)), AppColors.boxed(opaqueColor(11740250L)), AppColors.boxed(opaqueColor(5979076L)), AppColors.boxed(opaqueColor(8214528L)), AppColors.boxed(opaqueColor(685170L)), AppColors.boxed(opaqueColor(11743775L))});
        // The constructor takes the isDark flag, fourteen colours, then the tile background list
        // and the tile colour list, which is why both lists are built first.
        lightColors = new AppColors(false, opaqueColor(15989495L), WHITE, opaqueColor(995114L), opaqueColor(4744799L), opaqueColor(14018785L), opaqueColor(15135983L), opaqueColor(13625824L), opaqueColor(13582368L), WHITE, opaqueColor(555625L), opaqueColor(13037793L), opaqueColor(16773058L), opaqueColor(13890536L), opaqueColor(15268054L), lightTileBackgrounds, lightTileColors);
        List darkTileBackgrounds = CollectionsKt.listOf(new Object[]{AppColors.boxed(opaqueColor(1325611L)), AppColors.boxed(opaqueColor(1388623L)), AppColors.boxed(opaqueColor(4467220L)), AppColors.boxed(opaqueColor(4856366L)), AppColors.boxed(opaqueColor(3023958L)), AppColors.boxed(opaqueColor(4405263L)), AppColors.boxed(opaqueColor(1195581L)), AppColors.boxed(opaqueColor(4857881L))});
        List darkTileColors = CollectionsKt.listOf(new Object[]{AppColors.boxed(opaqueColor(7332006L)), AppColors.boxed(opaqueColor(9222399L)), AppColors.boxed(opaqueColor(16754538L)), AppColors.boxed(opaqueColor(16748469L)), AppColors.boxed(opaqueColor(12166399L)), AppColors.boxed(opaqueColor(16766822L)), AppColors.boxed(opaqueColor(7332831L)), AppColors.boxed(opaqueColor(16751240L))});
        // Two values go through ColorKt.Color(int), so their alpha comes from the int itself
        // instead of being forced opaque.
        darkColors = new AppColors(true, opaqueColor(661525L), opaqueColor(1123359L), opaqueColor(15004655L), opaqueColor(10205360L), opaqueColor(2441787L), opaqueColor(1585449L), opaqueColor(2114106L), opaqueColor(16742997L), opaqueColor(2755845L), opaqueColor(6281152L), ColorKt.Color(1629386852), ColorKt.Color(864182036), opaqueColor(1193261L), opaqueColor(1717028L), darkTileBackgrounds, darkTileColors);
        colorProvider = CompositionLocalKt.staticCompositionLocalOf(new ThemeListSupplier(3));
        List plusJakartaList = Arrays.asList(ThemeExtensions.font(R.font.plus_jakarta_sans_regular, FontWeight.Companion.getNormal()), ThemeExtensions.font(R.font.plus_jakarta_sans_medium, FontWeight.Companion.getMedium()), ThemeExtensions.font(R.font.plus_jakarta_sans_semibold, FontWeight.Companion.getSemiBold()), ThemeExtensions.font(R.font.plus_jakarta_sans_bold, FontWeight.Companion.getBold()), ThemeExtensions.font(R.font.plus_jakarta_sans_extrabold, FontWeight.Companion.getExtraBold()));
        Intrinsics.checkNotNullExpressionValue(plusJakartaList, "asList(...)");
        plusJakartaFonts = new FontListFontFamily(plusJakartaList);
        List bricolageList = Arrays.asList(ThemeExtensions.font(R.font.bricolage_grotesque_medium, FontWeight.Companion.getMedium()), ThemeExtensions.font(R.font.bricolage_grotesque_bold, FontWeight.Companion.getBold()), ThemeExtensions.font(R.font.bricolage_grotesque_extrabold, FontWeight.Companion.getExtraBold()));
        Intrinsics.checkNotNullExpressionValue(bricolageList, "asList(...)");
        bricolageFonts = new FontListFontFamily(bricolageList);
    }

    /**
     * Chooses the light or dark AppColors from the current Configuration, builds a ColorScheme
     * from it, and provides both to content. Bit 0 of i is passed to shouldExecute.
     */
    public static final void ProvideTheme(ComposableLambda content, Composer composer, int i) {
        // Opens a restart group so the runtime can re-enter ProvideTheme on its own; both branches
        // below fall through to endRestartGroup, keeping the group stack balanced.
        composer.startRestartGroup(1929915078);
        // The first argument is false only when the low two bits of i equal 2: for i = 2 the
        // composer may skip the body, while 0, 1 or 3 make it run. The value of i & 1 goes along
        // as the second argument.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            AppColors themeColor;
            // uiMode night bits: 0x20 means dark mode
            if ((((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 48) == 32) {
                themeColor = darkColors;
            } else {
                themeColor = lightColors;
            }
            ColorScheme palette;
            // The dark palette is built in full: accent, background, text and surface come from
            // themeColor, and every other slot is darkColorScheme's default (the dark tokens).
            if (themeColor.isDark) {
                // darkPalette takes seven colours and lightPalette six. Where the light call
                // passes WHITE second, the dark call repeats the background, and only the dark
                // call passes the accent again at the end.
                palette = ColorSchemes.darkPalette(themeColor.getAccent(), themeColor.getBackground(), themeColor.getBackground(), themeColor.getText(), themeColor.getSurface(), themeColor.getText(), themeColor.getAccent());
            } else {
                palette = ColorSchemes.lightPalette(themeColor.getAccent(), WHITE, themeColor.getBackground(), themeColor.getText(), themeColor.getSurface(), themeColor.getText());
            }
            // The chosen AppColors is provided through colorProvider, and content runs inside a
            // remembered composable lambda built from palette and content, so both come from the
            // same themeColor.
            CompositionLocalKt.CompositionLocalProvider(colorProvider.provides(themeColor), (Function2) ComposableLambdaKt.rememberComposableLambda(2044608006, true, new DropdownItemContent(13, palette, content), composer, 54), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null, in which case no restart lambda is set. Otherwise a
        // ThemeSwitchContent holding content and i becomes the lambda the runtime uses to
        // recompose this group.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ThemeSwitchContent(content, i, 0));
        }
    }

    /**
     * ORs in a mask that sets the top byte, the alpha channel of the packed ARGB value, and keeps
     * the low 24 bits. For example, 0x336699 becomes 0xFF336699 before ColorKt.Color packs it.
     */
    public static final long opaqueColor(long j) {
        return ColorKt.Color(j | 4278190080L);
    }
}
