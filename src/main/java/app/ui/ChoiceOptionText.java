package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

import app.calc.ChoiceOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The text of one item in a choice field's dropdown (MenuContent): the option's label in the
 * field's text colour.
 */
public final class ChoiceOptionText implements Function2 {

    public final ChoiceOption option;

    public final AppColors style;

    public ChoiceOptionText(ChoiceOption option, AppColors style) {
        this.option = option;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changed;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // Clip overflow (1) and no line limit; letterSpacing, softWrap, minLines and
            // onTextLayout keep Text's defaults (mask 13376).
            o0.j0_2.b(this.option.label, Modifier.Companion, this.style.getText(), TextUnitKt.getSp(15), null, null, 0L, null, e3.o_2.c(), 1, true, Integer.MAX_VALUE, 1, null, composer, 0, 0, 13376);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
