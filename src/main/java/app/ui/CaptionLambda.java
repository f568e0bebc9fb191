/*
 * A restart lambda that redraws AppComponents.caption with the text and modifier it captured. The
 * composer and changed flags passed to invoke are used on each redraw, and the stored changed
 * value is combined with bit 0 before it is passed on.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that redraws AppComponents.caption with the captured text and modifier.
 */
public final class CaptionLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int changed;

    public CaptionLambda(String text, Modifier modifier, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        AppComponents.caption(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
