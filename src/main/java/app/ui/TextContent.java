package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.text.style.TextAlign;

/**
 * Replays a styledText call with the arguments captured earlier. The stored changed flags get bit
 * 0 forced on with | 1 before they are passed again. The defaults flags are passed unchanged.
 */
public final class TextContent implements Function2 {
    public final int $$changed;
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

    public TextContent(String str, Modifier modifier, long fontSize, FontWeight fontWeight, long color, FontFamily fontFamily, long lineHeight, int maxLines, TextAlign textAlign, int i, int i2) {
        this.$text = str;
        this.$modifier = modifier;
        this.$fontSize = fontSize;
        this.$fontWeight = fontWeight;
        this.$color = color;
        this.$fontFamily = fontFamily;
        this.$lineHeight = lineHeight;
        this.$maxLines = maxLines;
        this.$textAlign = textAlign;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        AppComponents.styledText(this.$text, this.$modifier, this.$fontSize, this.$fontWeight, this.$color, this.$fontFamily, this.$lineHeight, this.$maxLines, this.$textAlign, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
