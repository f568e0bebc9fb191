/*
 * Turns the hour and minute chosen in an Android time picker into a string joined to a stored
 * prefix and passes it to a callback.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import app.num.MiscUtils;

import java.util.Arrays;

public final class PrefixedTimePickListener implements TimePickerDialog.OnTimeSetListener {

	public final Function1 callback;
	public final String prefix;

	public PrefixedTimePickListener(Function1 callback, String prefix) {
		this.callback = callback;
		this.prefix = prefix;
	}

	@Override // android.app.TimePickerDialog.OnTimeSetListener
	public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
		// The pattern itself is built from the prefix, so any % in the prefix is read by
		// String.format as a format specifier; if concat joins in order, prefix "P" with 9 and 5
		// gives "PT09:05".
		String time = String.format(MiscUtils.concat(this.prefix, "T%02d:%02d"),
				Arrays.copyOf(new Object[]{Integer.valueOf(hourOfDay), Integer.valueOf(minute)}, 2));
		this.callback.invoke(time);
	}
}
