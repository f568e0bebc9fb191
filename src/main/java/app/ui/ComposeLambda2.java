package app.ui;

import app.calculator.tasks.ComposableLambda;

import core.UnitValue;

import function.Func2;

import modifier.InputBoxModifier;

import runtime.ComposerUtils;
import runtime.UiComposer;

/**
 * Restart lambda that calls AppComponents.contentBox again with the captured modifier, size,
 * content and defaults.
 */
public final class ComposeLambda2 implements Func2 {
    public final InputBoxModifier modifier;
    public final float size;
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;

    public ComposeLambda2(InputBoxModifier modifier, float size, ComposableLambda content, int changed, int defaults) {
        this.modifier = modifier;
        this.size = size;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the captured changed mask before it is normalized and passed on.
        int flags = ComposerUtils.updateChangedFlags(changed | 1);
        AppComponents.contentBox(modifier, size, content, composer, flags, defaults);
        return UnitValue.INSTANCE;
    }
}
