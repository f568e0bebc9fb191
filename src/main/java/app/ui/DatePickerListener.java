/*
 * Chains a date pick into a time pick: when a date is set, it formats the date as year-month-day
 * text, then opens a 24-hour TimePickerDialog whose PrefixedTimePickListener receives both the
 * callback and that text. The time the dialog starts at comes from args.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final Context context;

    public final List args;

    public final Function1 callback;

    public DatePickerListener(Context context, List list, Function1 callback) {
        super();
        this.context = context;
        this.args = list;
        this.callback = callback;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        // DatePicker reports months from 0, so 1 is added; a picked month index of 0 becomes 1 and
        // prints as 01.
        Object[] dateParts = new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth)};
        // Year is zero-padded to four digits and month and day to two, so a day of 5 prints as 05.
        String date = String.format("%04d-%02d-%02d", Arrays.copyOf(dateParts, dateParts.length));
        Function1 callback = this.callback;
        PrefixedTimePickListener listener = new PrefixedTimePickListener(callback, date);

        // Initial hour and minute come from the first two arguments, defaulting to 12:00.
        String hourText = (String) CollectionsKt.getOrNull(this.args, 0);
        Integer parsedHour;
        int hour;
        // A missing or non-numeric first argument, such as "ab", gives 12; a numeric one is used
        // as it stands.
        if (hourText != null && (parsedHour = StringsKt.toIntOrNull(hourText)) != null) {
            hour = parsedHour;
        } else {
            hour = 12;
        }

        // The minute follows the same rule with 0 as the fallback; for example args of ["9"] open
        // the dialog at 9:00.
        String minuteText = (String) CollectionsKt.getOrNull(this.args, 1);
        int minute = 0;
        if (minuteText != null) {
            Integer parsedMinute = StringsKt.toIntOrNull(minuteText);
            if (parsedMinute != null) {
                minute = parsedMinute;
            }
        }

        Context ctx = this.context;
        // The final true selects 24-hour display, so an hour such as 15 is shown as is.
        TimePickerDialog timePicker = new TimePickerDialog(ctx, listener, hour, minute, true);
        timePicker.show();

    }
}
