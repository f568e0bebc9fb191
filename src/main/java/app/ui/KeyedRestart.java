/*
 * Repeats a GameRoute call with the captured game id when its scope recomposes, using the captured
 * changed mask rather than the one it is given.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of GameRoute (kind 1): redraws the route with the same game id. */
public final class KeyedRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final String id;

    public KeyedRestart(int changed, int kind, String id) {
        this.changed = changed;
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on before updateChangedFlags normalizes the mask; kind plays no part in
        // the call.
        GameScreens.GameRoute(id, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
