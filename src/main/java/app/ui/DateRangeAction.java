package app.ui;

import java.time.LocalDate;

public final class DateRangeAction implements h8.a_2 {
    // 0: today only, 1: the last 7 days, otherwise the last 30 days
    public final int kind;
    public final LocalDate $today;
    public final r0.v0_2 $from;
    public final r0.v0_2 $to;

    public DateRangeAction(LocalDate localDate, r0.v0_2 from, r0.v0_2 to, int i) {
        this.kind = i;
        this.$today = localDate;
        this.$from = from;
        this.$to = to;
    }

    @Override
    public final Object a() {
        String string;
        switch (this.kind) {
            case 0:
                LocalDate localDate = this.$today;
                string = localDate.toString();
                i8.j_2.d(string, "toString(...)");
                // Both ends are stored as ISO yyyy-MM-dd strings from LocalDate.toString. Within
                // four-digit years, these sort by text in date order.
                this.$from.setValue(string);
                string = localDate.toString();
                i8.j_2.d(string, "toString(...)");
                this.$to.setValue(string);
                break;
            case 1:
                LocalDate localDate2 = this.$today;
                string = localDate2.minusDays(6L).toString();
                i8.j_2.d(string, "toString(...)");
                this.$from.setValue(string);
                string = localDate2.toString();
                i8.j_2.d(string, "toString(...)");
                this.$to.setValue(string);
                break;
            default:
                LocalDate localDate3 = this.$today;
                string = localDate3.minusDays(29L).toString();
                i8.j_2.d(string, "toString(...)");
                this.$from.setValue(string);
                string = localDate3.toString();
                i8.j_2.d(string, "toString(...)");
                this.$to.setValue(string);
                break;
        }
        return u7.l_2.a;
    }
}
