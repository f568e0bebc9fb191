/*
 * Restart lambda that calls AppComponents.contentBox again with the modifier, size, content and
 * default mask captured at construction.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ComposeLambda2 implements Function2 {
    public final Modifier modifier;
    public final float size;
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;

    public ComposeLambda2(Modifier modifier, float size, ComposableLambda content, int changed, int defaults) {
        this.modifier = modifier;
        this.size = size;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The Integer from the composer is only null-checked by the getClass call above. The mask
        // passed on is the captured changed value with bit 0 set, run through updateChangedFlags,
        // and defaults goes through unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        AppComponents.contentBox(modifier, size, content, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
