/*
 * Restart lambda that calls AppComponents.actionButton again with the label, click handler,
 * modifier, two boolean options, ImageVector and masks captured at construction.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class TextLambda implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean firstOption;
    public final boolean secondOption;
    public final ImageVector style;
    public final int changed;
    public final int defaults;

    public TextLambda(String label, Function0 onClick, Modifier modifier, boolean firstOption, boolean secondOption, ImageVector style, int changed, int defaults) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.style = style;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the captured changed value is used as the mask, with bit 0 set and run through
        // updateChangedFlags; the Integer from the composer is just null-checked, and defaults
        // reaches actionButton as given.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        AppComponents.actionButton(label, onClick, modifier, firstOption, secondOption, this.style, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
