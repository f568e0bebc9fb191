package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

/**
 * Date picker callback for a plain date field: hands the picked date to the callback as ISO
 * "yyyy-MM-dd". Kind 0 serves DateTimeDialogShower mode 1 and kind 1 its default mode; both give
 * the same text.
 */
public final class DatePickListener implements DatePickerDialog.OnDateSetListener {

    public final Function1 callback;

    public final int kind;

    public DatePickListener(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, hence month + 1.
        Object[] dateParts = new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth)};
        this.callback.invoke(String.format("%04d-%02d-%02d", Arrays.copyOf(dateParts, dateParts.length)));
    }
}
