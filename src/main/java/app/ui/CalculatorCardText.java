/*
 * Compose content lambda that shows one Indonesian sentence with count inserted, e.g. count 5
 * reads '... dan 5 permainan ...'.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

public final class CalculatorCardText implements Function3 {
    public final int count;

    public CalculatorCardText(int count) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The Composer may skip to the group end only when bits 0 and 4 of changed form exactly
        // 16. Any other value renders the text again.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            AppComponents.styledText("Ditambah kalkulator ilmiah lengkap dan " + this.count + " permainan ringan untuk selingan.", null, TextUnitKt.getSp(14), null, 0L, null, TextUnitKt.getSp(21), 0, null, composer, 1573248, 442);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
