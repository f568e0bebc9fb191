/*
 * Sets a pair of date-range text states to a span that ends on a fixed "today", choosing the span
 * length from an int selector. invoke turns the dates into ISO strings of the form yyyy-MM-dd with
 * LocalDate.toString, writes the start into $from and the end into $to, and returns Unit so it can
 * be passed wherever a Kotlin no-argument callback is expected.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import java.time.LocalDate;

public final class DateRangeAction implements Function0 {
    // 0: today only, 1: the last 7 days, otherwise the last 30 days
    public final int kind;
    /**
     * Captured at construction, so calling invoke later still counts back from this date, not from
     * the current day.
     */
    public final LocalDate $today;
    public final MutableState $from;
    public final MutableState $to;

    public DateRangeAction(LocalDate localDate, MutableState from, MutableState to, int i) {
        this.kind = i;
        this.$today = localDate;
        this.$from = from;
        this.$to = to;
    }

    @Override
    public final Object invoke() {
        String string;
        switch (this.kind) {
            case 0:
                LocalDate localDate = this.$today;
                string = localDate.toString();
                // Kotlin's runtime null check on the platform call's result; it throws if toString
                // gave null.
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                this.$from.setValue(string);
                string = localDate.toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                this.$to.setValue(string);
                break;
            case 1:
                LocalDate localDate2 = this.$today;
                // Going back 6 days gives seven days counting both ends, for example day 10 back
                // to day 4.
                string = localDate2.minusDays(6L).toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                this.$from.setValue(string);
                string = localDate2.toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                this.$to.setValue(string);
                break;
            default:
                LocalDate localDate3 = this.$today;
                // Going back 29 days gives thirty days counting both ends, for example day 30 back
                // to day 1.
                string = localDate3.minusDays(29L).toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                this.$from.setValue(string);
                string = localDate3.toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                this.$to.setValue(string);
                break;
        }
        // Unit.INSTANCE is the value Function0 callers expect from a Kotlin Unit-returning lambda.
        return Unit.INSTANCE;
    }
}
