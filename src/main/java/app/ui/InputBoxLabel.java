/*
 * Compose row content that draws the text of a picker input box. labelMode 0 turns a
 * yyyy-MM-ddTHH:mm style string into a readable date plus time, or shows 'Pilih tanggal dan jam'
 * when the text is too short. Any other mode shows the text as is, or 'Pilih jam' when it is
 * empty.
 */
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

public final class InputBoxLabel implements Function3 {
    public final int labelMode;
    public final String labelText;

    public InputBoxLabel(String labelText, int labelMode) {
        this.labelMode = labelMode;
        this.labelText = labelText;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.labelMode) {
            case 0:
                RowScope inputBoxScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                // When the caller supplies no change state for the scope (bits 1 and 2 clear), the
                // Composer is asked, and 4 is recorded for changed or 2 for unchanged.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(inputBoxScope) ? 4 : 2;
                }
                // Only the exact pattern 18 (scope unchanged, bit 4 set, bit 0 clear) lets the
                // Composer skip.
                if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                    String text = this.labelText;
                    String label = "Pilih tanggal dan jam";
                    // 16 characters are enough for yyyy-MM-dd, one separator and HH:mm, so
                    // substring(11, 16) stays in range.
                    if (text.length() >= 16) {
                        String rawDate = StringsKt.take(text, 10);
                        LocalDate date = null;
                        try {
                            date = LocalDate.parse(rawDate);
                        } catch (DateTimeParseException unused) {
                        }
                        // monthAbbrs is zero-based, so month 1 reads index 0. The result reads
                        // day, abbreviation, year.
                        String dateText = date != null ? date.getDayOfMonth() + " " + CalcFunctions.monthAbbrs[date.getMonthValue() - 1] + " " + date.getYear() : null;
                        if (dateText == null) {
                            dateText = StringsKt.take(text, 10);
                        }
                        String rawTime = text.substring(11, 16);
                        // Colons in the time become dots, so '14:05' shows as '14.05'.
                        label = dateText + ", " + StringsKt.replace(rawTime, ':', '.', false);
                    }
                    // Weight 1 with fill set to true makes the label take the row's remaining
                    // width.
                    AppComponents.styledText(label, inputBoxScope.weight(Modifier.Companion, 1.0F, true), TextUnitKt.getSp(16), null, 0L, null, 0L, 0, null, composer, 384, 504);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                RowScope inputBoxScope2 = (RowScope) scopeArg;
                Composer timeComposer = (Composer) composerArg;
                int timeFlags = (Integer) changedArg;
                if ((timeFlags & 6) == 0) {
                    timeFlags |= timeComposer.changed(inputBoxScope2) ? 4 : 2;
                }
                if (timeComposer.shouldExecute((timeFlags & 19) != 18, timeFlags & 1)) {
                    String text = this.labelText;
                    AppComponents.styledText(text.length() == 0 ? "Pilih jam" : text, inputBoxScope2.weight(Modifier.Companion, 1.0F, true), TextUnitKt.getSp(16), null, 0L, null, 0L, 0, null, timeComposer, 384, 504);
                } else {
                    timeComposer.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
