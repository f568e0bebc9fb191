/*
 * A restart lambda that redraws AppComponents.chevronRow with the title, subtitle and click
 * handler it captured. On each invoke it takes the composer and forwards the stored changed flags
 * with bit 0 set, through updateChangedFlags, so the row is drawn again with the same inputs.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that redraws AppComponents.chevronRow with the captured title, subtitle and click
 * handler.
 */
public final class ChevronRowLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final int changed;

    public ChevronRowLambda(String title, String subtitle, Function0 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        AppComponents.chevronRow(title, subtitle, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
