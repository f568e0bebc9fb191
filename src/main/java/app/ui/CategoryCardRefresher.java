/*
 * Holds every argument of one categoryCard call so the composition can repeat that call when its
 * scope recomposes. invoke forwards the captured card, colour offset, collapsed flag, click
 * handler and modifier unchanged, and supplies only the composer it receives and a rebuilt changed
 * mask.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.calc.Calc;

/** Restart lambda of HistoryScreenKt.categoryCard. */
public final class CategoryCardRefresher implements Function2 {
    public final Calc calculator;
    public final int colorOffset;
    public final boolean collapsed;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public CategoryCardRefresher(Calc calculator, int colorOffset, boolean collapsed, Function0 onClick, Modifier modifier,
            int changed, int defaults) {
        this.calculator = calculator;
        this.colorOffset = colorOffset;
        this.collapsed = collapsed;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Bit 0 is forced on before updateChangedFlags normalizes the mask. The flags argument
        // from the caller is not read, and defaults is passed as captured, so parameters left at
        // their defaults in the first call stay defaulted.
        HistoryScreenKt.categoryCard(calculator, colorOffset, collapsed, onClick, modifier, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
