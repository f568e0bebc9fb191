package app.ui;

import core.UnitValue;

import function.Func2;

import runtime.ComposerUtils;
import runtime.UiComposer;

/**
 * Restart lambda that redraws a single text label.
 */
public final class LabelLambda implements Func2 {
    public final int kind;
    public final String text;

    public LabelLambda(String text, int flags, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // Kind 0 draws through AppComponents.label and any other kind through
        // TicTacToeLogic.textLabel; both take their changed mask from 7.
        switch (kind) {
            case 0: {
                int flags = ComposerUtils.updateChangedFlags(7);
                AppComponents.label(text, composer, flags);
                break;
            }
            default: {
                int flags = ComposerUtils.updateChangedFlags(7);
                TicTacToeLogic.textLabel(text, composer, flags);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
