package app.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.Unit;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.List;

/**
 * pickerMode 0 picks a date and then a time, 2 picks a time, and 1 and the default pick a date.
 * Unparsable text falls back to today or 12:00.
 */
public final class DateTimeDialogShower implements Function0 {
    public final int pickerMode;
    public final String dateText;
    public final Context context;
    public final Function1 onPicked;

    public DateTimeDialogShower(String dateText, Context context, Function1 onPicked, int i) {
        this.pickerMode = i;
        this.dateText = dateText;
        this.context = context;
        this.onPicked = onPicked;
    }

    @Override
    public final Object invoke() {
        switch (this.pickerMode) {
            case 0:
                // Only the first ten characters are read as a yyyy-MM-dd date. Anything that does
                // not parse means today.
                String strPrefix = StringsKt.take(this.dateText, 10);
                LocalDate localDateParse = null;
                try {
                    localDateParse = LocalDate.parse(strPrefix);
                } catch (DateTimeParseException unused) {
                }
                if (localDateParse == null) {
                    localDateParse = LocalDate.now();
                }
                // Time part after 'T' (defaults to 12:00), split into hour and minute
                List timeParts = StringsKt.split(StringsKt.substringAfter(this.dateText, 'T', "12:00"), new String[]{":"}, false, 0);
                // DatePickerDialog counts months from zero, hence getMonthValue() - 1.
                new DatePickerDialog(this.context, new DatePickerListener(this.context, timeParts, this.onPicked), localDateParse.getYear(), localDateParse.getMonthValue() - 1, localDateParse.getDayOfMonth()).show();
                break;
            case 1:
                String strPrefix2 = StringsKt.take(this.dateText, 10);
                LocalDate localDateParse2 = null;
                try {
                    localDateParse2 = LocalDate.parse(strPrefix2);
                } catch (DateTimeParseException unused2) {
                }
                if (localDateParse2 == null) {
                    localDateParse2 = LocalDate.now();
                }
                new DatePickerDialog(this.context, new DatePickListener(this.onPicked, 0), localDateParse2.getYear(), localDateParse2.getMonthValue() - 1, localDateParse2.getDayOfMonth()).show();
                break;
            case 2:
                // A missing or non-numeric hour becomes 12 and a missing or non-numeric minute
                // becomes 0, so "9" opens at 9:00. The dialog uses the 24-hour format.
                List timeParts2 = StringsKt.split(this.dateText, new String[]{":"}, false, 0);
                String str = (String) CollectionsKt.getOrNull(timeParts2, 0);
                Integer numParseIntOrNull = str != null ? StringsKt.toIntOrNull(str) : null;
                int iIntValue = numParseIntOrNull != null ? numParseIntOrNull.intValue() : 12;
                String str2 = (String) CollectionsKt.getOrNull(timeParts2, 1);
                Integer numParseIntOrNull2 = str2 != null ? StringsKt.toIntOrNull(str2) : null;
                new TimePickerDialog(this.context, new TimePickListener(this.onPicked), iIntValue, numParseIntOrNull2 != null ? numParseIntOrNull2.intValue() : 0, true).show();
                break;
            default:
                // Unlike modes 0 and 1, this parses the whole text, so a trailing time part makes
                // it fall back to today.
                String str3 = this.dateText;
                LocalDate localDateParse3 = null;
                try {
                    localDateParse3 = LocalDate.parse(str3);
                } catch (DateTimeParseException unused3) {
                }
                if (localDateParse3 == null) {
                    localDateParse3 = LocalDate.now();
                }
                new DatePickerDialog(this.context, new DatePickListener(this.onPicked, 1), localDateParse3.getYear(), localDateParse3.getMonthValue() - 1, localDateParse3.getDayOfMonth()).show();
                break;
        }
        return Unit.INSTANCE;
    }
}
