/*
 * Restart lambda that redraws one piece of text, through AppComponents.label or
 * GameScreens.DescriptionText depending on kind.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class LabelLambda implements Function2 {
    public final int kind;
    public final String text;

    public LabelLambda(String text, int flags, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Integer the composer supplies is only null-checked by the getClass call below and
        // does not reach either callee.
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Kind 0 draws through AppComponents.label and any other kind through
        // GameScreens.DescriptionText; both take their changed mask from 7.
        switch (kind) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                AppComponents.label(text, composer, flags);
                break;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                GameScreens.DescriptionText(text, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
