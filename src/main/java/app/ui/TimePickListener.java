/*
 * Formats the hour and minute chosen in an Android time picker as zero-padded "HH:MM" text and
 * hands it to a callback.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Arrays;

public final class TimePickListener implements TimePickerDialog.OnTimeSetListener {

	public final Function1 callback;

	public TimePickListener(Function1 callback) {
		this.callback = callback;
	}

	@Override // android.app.TimePickerDialog.OnTimeSetListener
	public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
		// Both fields are padded to two digits, so 7 and 3 give "07:03" and 14 and 30 give
		// "14:30"; the 24-hour value from the picker is used unchanged.
		String time = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hourOfDay), Integer.valueOf(minute)}, 2));
		this.callback.invoke(time);
	}
}
