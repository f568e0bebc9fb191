package app.ui;

import app.compose.ComposeValues;
import app.compose.ComposeWidgets;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import app.calc.ChoiceOption;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Composable content lambdas: kind 10 is the text of one item in a choice field's dropdown
 * (MenuContent), the option's label in the field's text colour; kind 13 draws its content inside
 * MaterialTheme with the colour scheme that AppTheme.ProvideTheme built.
 */
public final class DropdownItemContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DropdownItemContent(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 10:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Clip overflow (1) and no line limit; letterSpacing, softWrap, minLines and
                    // onTextLayout keep Text's defaults (mask 13376).
                    ComposeWidgets.text(((ChoiceOption) this.first).label, Modifier.Companion, ((AppColors) this.second).getText(), TextUnitKt.getSp(15), null, null, 0L, null, ComposeValues.unspecifiedTextUnit(), 1, true, Integer.MAX_VALUE, 1, null, composer, 0, 0, 13376);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 13:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Shapes and typography keep MaterialTheme's defaults (mask 6).
                    MaterialThemeKt.MaterialTheme((ColorScheme) this.first, null, null, (Function2) this.second, composer, 0, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
