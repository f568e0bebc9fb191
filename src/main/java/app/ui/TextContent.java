package app.ui;

/**
 * Replays a styledText call with the arguments captured earlier. The stored changed flags get bit
 * 0 forced on with | 1 before they are passed again. The defaults flags are passed unchanged.
 */
public final class TextContent implements h8.e {
    public final int $$changed;
    public final int $$default;
    public final String $text;
    public final h1.r_2 $modifier;
    public final long $fontSize;
    public final w2.t_2 $fontWeight;
    public final long $color;
    public final w2.i_2 $fontFamily;
    public final long $lineHeight;
    public final int $maxLines;
    public final d3.k_2 $textAlign;

    public TextContent(String str, h1.r_2 modifier, long fontSize, w2.t_2 fontWeight, long color, w2.i_2 fontFamily, long lineHeight, int maxLines, d3.k_2 textAlign, int i, int i2) {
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
    public final Object f(Object obj, Object obj2) {
        r0.e0_2 composer = (r0.e0_2) obj;
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        AppComponents.styledText(this.$text, this.$modifier, this.$fontSize, this.$fontWeight, this.$color, this.$fontFamily, this.$lineHeight, this.$maxLines, this.$textAlign, composer, r0.p_2.z(i | 1), this.$$default);
        return u7.l_2.a;
    }
}
