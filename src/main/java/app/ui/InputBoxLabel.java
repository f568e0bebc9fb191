package app.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

import app.calc.CalcFunctions;

/**
 * Mode 0 shows a date-time label and any other mode shows a time label. Short or empty text shows
 * a prompt instead.
 */
public final class InputBoxLabel implements Function3 {
    public final int labelMode;
    public final String labelText;

    public InputBoxLabel(String str, int i) {
        this.labelMode = i;
        this.labelText = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.labelMode) {
            case 0:
                RowScope inputBoxScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;
                // When the caller gave no change bits for the scope, they are taken from
                // composer.f. If O() reports nothing to draw, R() skips the body.
                if ((i & 6) == 0) {
                    i |= composer.changed(inputBoxScope) ? 4 : 2;
                }
                if (composer.shouldExecute((i & 19) != 18, i & 1)) {
                    String str = this.labelText;
                    String str2 = "Pilih tanggal dan jam";
                    // At least 16 characters are needed, because characters 11 to 15 hold the
                    // time. Shorter text keeps the prompt.
                    if (str.length() >= 16) {
                        String strPrefix = StringsKt.take(str, 10);
                        LocalDate localDateParse = null;
                        try {
                            localDateParse = LocalDate.parse(strPrefix);
                        } catch (DateTimeParseException unused) {
                        }
                        // monthAbbrs is indexed from zero. If the date does not parse, the raw
                        // first ten characters are shown instead.
                        String str3 = localDateParse != null ? localDateParse.getDayOfMonth() + " " + CalcFunctions.monthAbbrs[localDateParse.getMonthValue() - 1] + " " + localDateParse.getYear() : null;
                        if (str3 == null) {
                            str3 = StringsKt.take(str, 10);
                        }
                        String strSubstring = str.substring(11, 16);
                        // The colon becomes a dot, so "T09:30" is shown as ", 09.30" after the
                        // date.
                        str2 = str3 + ", " + StringsKt.replace(strSubstring, ':', '.', false);
                    }
                    AppComponents.styledText(str2, inputBoxScope.weight(Modifier.Companion, 1.0F, true), TextUnitKt.getSp(16), null, 0L, null, 0L, 0, null, composer, 384, 504);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                RowScope inputBoxScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int i2 = (Integer) obj3;
                if ((i2 & 6) == 0) {
                    i2 |= composer2.changed(inputBoxScope2) ? 4 : 2;
                }
                if (composer2.shouldExecute((i2 & 19) != 18, i2 & 1)) {
                    String str4 = this.labelText;
                    AppComponents.styledText(str4.length() == 0 ? "Pilih jam" : str4, inputBoxScope2.weight(Modifier.Companion, 1.0F, true), TextUnitKt.getSp(16), null, 0L, null, 0L, 0, null, composer2, 384, 504);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
