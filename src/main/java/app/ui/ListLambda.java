/*
 * Instances are created with the arguments of one list call and replay that call on restart,
 * passing the current composer; the integer given to invoke is only unboxed and not used, so the
 * flags always come from the captured changed value.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of the item lists: kind 0 redraws AppComponents.separatedList and kind 1
 * AppComponents.itemGrid, with the captured items and item content.
 */
public final class ListLambda implements Function2 {
    public final List items;
    public final ComposableLambda itemContent;
    public final int changed;
    public final int kind;

    public ListLambda(List items, ComposableLambda itemContent, int changed, int kind) {
        this.items = items;
        this.itemContent = itemContent;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Only kind 0 draws the separated list; every other kind value, not just 1, draws the
        // grid.
        if (kind == 0) {
            AppComponents.separatedList(items, itemContent, composer, flags);
        } else {
            AppComponents.itemGrid(items, itemContent, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
