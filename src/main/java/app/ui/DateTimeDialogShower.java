package app.ui;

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
public final class DateTimeDialogShower implements h8.a_2 {
    public final int pickerMode;
    public final String dateText;
    public final Context context;
    public final h8.c_2 onPicked;

    public DateTimeDialogShower(String dateText, Context context, h8.c_2 onPicked, int i) {
        this.pickerMode = i;
        this.dateText = dateText;
        this.context = context;
        this.onPicked = onPicked;
    }

    @Override
    public final Object a() {
        switch (this.pickerMode) {
            case 0:
                // Only the first ten characters are read as a yyyy-MM-dd date. Anything that does
                // not parse means today.
                String strPrefix = q8.f_2.z0(this.dateText, 10);
                LocalDate localDateParse = null;
                try {
                    localDateParse = LocalDate.parse(strPrefix);
                } catch (DateTimeParseException unused) {
                }
                if (localDateParse == null) {
                    localDateParse = LocalDate.now();
                }
                // Time part after 'T' (defaults to 12:00), split into hour and minute
                List timeParts = q8.f_2.u0(q8.f_2.w0(this.dateText, 'T', "12:00"), new String[]{":"});
                // DatePickerDialog counts months from zero, hence getMonthValue() - 1.
                new DatePickerDialog(this.context, new DatePickerListener(this.context, timeParts, this.onPicked), localDateParse.getYear(), localDateParse.getMonthValue() - 1, localDateParse.getDayOfMonth()).show();
                break;
            case 1:
                String strPrefix2 = q8.f_2.z0(this.dateText, 10);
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
                List timeParts2 = q8.f_2.u0(this.dateText, new String[]{":"});
                String str = (String) v7.l_2.n0(0, timeParts2);
                Integer numParseIntOrNull = str != null ? q8.m_2.b0(str) : null;
                int iIntValue = numParseIntOrNull != null ? numParseIntOrNull.intValue() : 12;
                String str2 = (String) v7.l_2.n0(1, timeParts2);
                Integer numParseIntOrNull2 = str2 != null ? q8.m_2.b0(str2) : null;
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
        return u7.l_2.a;
    }
}
