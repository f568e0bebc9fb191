/*
 * A restart lambda that recomposes its content inside AppTheme.ProvideTheme when kind is 0; invoke
 * ignores the changed value it is given.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeSwitchContent implements Function2 {
    // 0 wraps the content in the app theme; the other wrapper is in ThemeSwitchContentLibrary
    public final int kind;
    /**
     * The composable content passed through to the theme provider on each rerun.
     */
    public final ComposableLambda $content;

    public ThemeSwitchContent(ComposableLambda content, int changed, int kind) {
        this.kind = kind;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Any kind other than 0 returns Unit without composing anything.
        switch (this.kind) {
            case 0:
                // The flags are derived from the constant 7 rather than from the changed value
                // passed to the constructor, which is not stored.
                AppTheme.ProvideTheme(this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
        }
        return Unit.INSTANCE;
    }
}
