/*
 * Holds every argument of one searchField call so the composition can repeat it when its scope
 * recomposes. The value, placeholder, change handler and modifier are forwarded unchanged.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda of HistoryScreenKt.searchField. */
public final class SearchFieldRefresher implements Function2 {
    public final String value;
    public final String placeholder;
    public final Function1 onChange;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public SearchFieldRefresher(String value, String placeholder, Function1 onChange, Modifier modifier, int changed,
            int defaults) {
        this.value = value;
        this.placeholder = placeholder;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The flags argument is not read. Bit 0 is forced on the captured mask before
        // normalization, and defaults keeps defaulted parameters defaulted.
        HistoryScreenKt.searchField(value, placeholder, onChange, modifier, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
