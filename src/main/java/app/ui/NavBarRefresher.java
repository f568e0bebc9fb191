/*
 * Holds the state and selected tab of one bottomNavBar call so the composition can repeat that
 * call when its scope recomposes.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.kalkulator_lengkap.app.AppState;

/** Restart lambda of HistoryScreenKt.bottomNavBar. */
public final class NavBarRefresher implements Function2 {
    public final AppState state;
    public final Screen tab;
    public final int changed;

    public NavBarRefresher(AppState state, Screen tab, int changed) {
        this.state = state;
        this.tab = tab;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The flags argument is not read; the captured mask with bit 0 set is normalized and
        // passed instead.
        HistoryScreenKt.bottomNavBar(state, tab, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
