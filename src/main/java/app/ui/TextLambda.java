package app.ui;

import core.UnitValue;

import function.Func0;
import function.Func2;

import modifier.InputBoxModifier;

import runtime.ComposerUtils;
import runtime.UiComposer;

import style.ButtonStyle;

/**
 * Restart lambda that redraws AppComponents.actionButton with every captured argument, including
 * style and defaults.
 */
public final class TextLambda implements Func2 {
    public final String label;
    public final Func0 onClick;
    public final InputBoxModifier modifier;
    public final boolean firstOption;
    public final boolean secondOption;
    public final ButtonStyle style;
    public final int changed;
    public final int defaults;

    public TextLambda(String label, Func0 onClick, InputBoxModifier modifier, boolean firstOption, boolean secondOption, ButtonStyle style, int changed, int defaults) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.style = style;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the captured changed mask before normalization, as in ComposeLambda2.
        int flags = ComposerUtils.updateChangedFlags(changed | 1);
        AppComponents.actionButton(label, onClick, modifier, firstOption, secondOption, this.style, composer, flags, defaults);
        return UnitValue.INSTANCE;
    }
}
