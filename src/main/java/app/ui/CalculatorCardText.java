package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

/**
 * Card text built from count and two fixed phrases. R() skips it when O() reports nothing to draw.
 */
public final class CalculatorCardText implements Function3 {
    public final int count;

    public CalculatorCardText(int i) {
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int iIntValue = (Integer) obj3;
        if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
            AppComponents.styledText("Ditambah kalkulator ilmiah lengkap dan " + this.count + " permainan ringan untuk selingan.", null, TextUnitKt.getSp(14), null, 0L, null, TextUnitKt.getSp(21), 0, null, composer, 1573248, 442);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
