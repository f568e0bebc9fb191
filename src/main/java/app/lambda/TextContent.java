/*
 * Keeps every argument of one TextSupport.styledText call and replays that call against the
 * composer it is invoked with.
 */
package app.lambda;

import app.calculator.Key;
import functions.TwoArgFunction;
import modifier.InputBoxModifier;
import results.UnitValue;
import runtime.ComposerUtils;
import runtime.UiComposer;

public final class TextContent implements TwoArgFunction {
    public final String text;
    public final InputBoxModifier modifier;
    public final Key style;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final int minLines;
    public final int changedFlags;
    public final int flags;

    public TextContent(String text, InputBoxModifier modifier, Key style, int maxLines, boolean softWrap, int overflow, int minLines, int changedFlags, int flags) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Number) obj2).intValue();
        // The 1 bit is ORed into the saved changed flags before updateChangedFlags, so a stored 16
        // becomes 17; flags is passed on unchanged.
        int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        TextSupport.styledText(this.text, this.modifier, this.style, this.maxLines, this.softWrap, this.overflow, this.minLines, composer, updatedFlags, this.flags);
        return UnitValue.INSTANCE;
    }
}
