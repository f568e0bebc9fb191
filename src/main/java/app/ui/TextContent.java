/*
 * A restart lambda that stores every argument of one AppComponents.styledText call, so the
 * composer can rerun that call alone. invoke ignores the changed value it is given. It passes the
 * stored flags with bit 0 set, through updateChangedFlags, and passes the stored default mask back
 * unchanged.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.text.style.TextAlign;

public final class TextContent implements Function2 {
    /**
     * These are the changed flags from the original call, reused for each rerun.
     */
    public final int $$changed;
    /**
     * This is passed back unchanged as the last argument, so a rerun treats the same parameters as
     * defaulted.
     */
    public final int $$default;
    public final String $text;
    public final Modifier $modifier;
    public final long $fontSize;
    public final FontWeight $fontWeight;
    public final long $color;
    public final FontFamily $fontFamily;
    public final long $lineHeight;
    public final int $maxLines;
    public final TextAlign $textAlign;

    public TextContent(String text, Modifier modifier, long fontSize, FontWeight fontWeight, long color, FontFamily fontFamily, long lineHeight, int maxLines, TextAlign textAlign, int changed, int defaults) {
        this.$text = text;
        this.$modifier = modifier;
        this.$fontSize = fontSize;
        this.$fontWeight = fontWeight;
        this.$color = color;
        this.$fontFamily = fontFamily;
        this.$lineHeight = lineHeight;
        this.$maxLines = maxLines;
        this.$textAlign = textAlign;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = this.$$changed;
        // changed | 1 sets the lowest bit; for example stored flags 6 become 7 before
        // updateChangedFlags.
        AppComponents.styledText(this.$text, this.$modifier, this.$fontSize, this.$fontWeight, this.$color, this.$fontFamily, this.$lineHeight, this.$maxLines, this.$textAlign, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
