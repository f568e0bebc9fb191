package app.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Arrays;
import java.util.List;

import h8.Handler2;
import q8.JsStrings;
import v7.CollectionUtils;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final Context context;

    public final List args;

    public final Handler2 callback;

    /**
     * list supplies the time picker's starting hour and minute as strings at indexes 0 and 1.
     */
    public DatePickerListener(Context context, List list, Handler2 callback) {
        super();
        this.context = context;
        this.args = list;
        this.callback = callback;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, hence month + 1. The year is zero-padded to four
        // digits, and month 2, day 9 gives "-03-09".
        Object[] dateParts = new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth)};
        String date = String.format("%04d-%02d-%02d", Arrays.copyOf(dateParts, dateParts.length));
        Handler2 callback = this.callback;
        // The formatted date goes to the time listener along with the callback; the callback is
        // not called here.
        PrefixedTimePickListener listener = new PrefixedTimePickListener(callback, date);

        // Initial hour and minute come from the first two arguments, defaulting to 12:00.
        String hourText = (String) CollectionUtils.getOrNull(0, this.args);
        Integer parsedHour;
        int hour;
        if (hourText != null && (parsedHour = JsStrings.toIntOrNull(hourText)) != null) {
            hour = parsedHour;
        } else {
            hour = 12;
        }

        String minuteText = (String) CollectionUtils.getOrNull(1, this.args);
        int minute = 0;
        if (minuteText != null) {
            Integer parsedMinute = JsStrings.toIntOrNull(minuteText);
            if (parsedMinute != null) {
                minute = parsedMinute;
            }
        }

        Context ctx = this.context;
        // true selects the 24-hour view.
        TimePickerDialog timePicker = new TimePickerDialog(ctx, listener, hour, minute, true);
        timePicker.show();

    }
}
