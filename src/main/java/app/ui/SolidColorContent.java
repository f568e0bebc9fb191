/*
 * A restart lambda that redraws AppComponents.divider with a fixed color. The changed argument
 * passed to the constructor is not stored, and invoke always passes flags made from 1 by
 * updateChangedFlags.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class SolidColorContent implements Function2 {
    public final long $color;

    public SolidColorContent(int changed, long color) {
        this.$color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        AppComponents.divider(this.$color, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
