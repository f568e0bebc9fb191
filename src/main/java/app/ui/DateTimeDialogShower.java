/*
 * Opens an Android date or time picker seeded from dateText and hands onPicked to a listener
 * object that receives the user's choice. Mode 0 seeds a date picker from the first 10 characters
 * and also passes the time after 'T' to DatePickerListener. Mode 1 seeds a date picker the same
 * way, and mode 2 opens a 24-hour time picker from 'HH:mm'. Any other value parses the whole text
 * as a date. Unparsable input falls back to today or to 12:00.
 */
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

public final class DateTimeDialogShower implements Function0 {
    public final int pickerMode;
    public final String dateText;
    public final Context context;
    public final Function1 onPicked;

    public DateTimeDialogShower(String dateText, Context context, Function1 onPicked, int pickerMode) {
        this.pickerMode = pickerMode;
        this.dateText = dateText;
        this.context = context;
        this.onPicked = onPicked;
    }

    @Override
    public final Object invoke() {
        switch (this.pickerMode) {
            case 0:
                // The first 10 characters are the yyyy-MM-dd part. A parse failure leaves
                // initialDate null, and the dialog then opens on today.
                String strPrefix = StringsKt.take(this.dateText, 10);
                LocalDate initialDate = null;
                try {
                    initialDate = LocalDate.parse(strPrefix);
                } catch (DateTimeParseException unused) {
                }
                if (initialDate == null) {
                    initialDate = LocalDate.now();
                }
                // Time part after 'T' (defaults to 12:00), split into hour and minute
                List timeParts = StringsKt.split(StringsKt.substringAfter(this.dateText, 'T', "12:00"), new String[]{":"}, false, 0);
                // DatePickerDialog months are zero-based, so month 3 is passed as 2. timeParts are
                // handed over as unparsed strings.
                new DatePickerDialog(this.context, new DatePickerListener(this.context, timeParts, this.onPicked), initialDate.getYear(), initialDate.getMonthValue() - 1, initialDate.getDayOfMonth()).show();
                break;
            case 1:
                String strPrefix2 = StringsKt.take(this.dateText, 10);
                LocalDate initialDate2 = null;
                try {
                    initialDate2 = LocalDate.parse(strPrefix2);
                } catch (DateTimeParseException unused2) {
                }
                if (initialDate2 == null) {
                    initialDate2 = LocalDate.now();
                }
                // DatePickListener gets 0 here and 1 in the default mode.
                new DatePickerDialog(this.context, new DatePickListener(this.onPicked, 0), initialDate2.getYear(), initialDate2.getMonthValue() - 1, initialDate2.getDayOfMonth()).show();
                break;
            case 2:
                // Text such as '09:30' splits into ['09', '30']. A missing or non-numeric part
                // falls back, so 'abc' opens at 12:00.
                List timeParts2 = StringsKt.split(this.dateText, new String[]{":"}, false, 0);
                String hourText = (String) CollectionsKt.getOrNull(timeParts2, 0);
                Integer parsedHour = hourText != null ? StringsKt.toIntOrNull(hourText) : null;
                int hour = parsedHour != null ? parsedHour.intValue() : 12;
                String minuteText = (String) CollectionsKt.getOrNull(timeParts2, 1);
                Integer parsedMinute = minuteText != null ? StringsKt.toIntOrNull(minuteText) : null;
                new TimePickerDialog(this.context, new TimePickListener(this.onPicked), hour, parsedMinute != null ? parsedMinute.intValue() : 0, true).show();
                break;
            default:
                // The whole text must be a bare date. Any trailing time makes the parse fail, and
                // the dialog opens on today.
                String wholeText = this.dateText;
                LocalDate initialDate3 = null;
                try {
                    initialDate3 = LocalDate.parse(wholeText);
                } catch (DateTimeParseException unused3) {
                }
                if (initialDate3 == null) {
                    initialDate3 = LocalDate.now();
                }
                new DatePickerDialog(this.context, new DatePickListener(this.onPicked, 1), initialDate3.getYear(), initialDate3.getMonthValue() - 1, initialDate3.getDayOfMonth()).show();
                break;
        }
        return Unit.INSTANCE;
    }
}
