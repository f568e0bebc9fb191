/*
 * Recomposition restart lambda: it keeps the state, theme id and changed flags captured at the
 * first draw, and each restart calls HistoryScreenKt.themeSection again with them.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.kalkulator_lengkap.app.AppState;

/** Restart lambda of HistoryScreenKt.themeSection (kind 0: the theme was not found, 1: it was drawn). */
public final class ThemeSectionRefresher implements Function2 {
    public final AppState state;
    public final String themeId;
    public final int changed;
    public final int kind;

    public ThemeSectionRefresher(AppState state, String themeId, int changed, int kind) {
        this.state = state;
        this.themeId = themeId;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The composer is the one Compose passes in, and changed | 1 sets the lowest changed bit
        // before it goes through updateChangedFlags.
        HistoryScreenKt.themeSection(state, themeId, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
