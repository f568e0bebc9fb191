package app.ui;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

import app.calc.CalcFunctions;

/**
 * Mode 0 shows a date-time label and any other mode shows a time label. Short or empty text shows
 * a prompt instead.
 */
public final class InputBoxLabel implements h8.f_2 {
    public final int labelMode;
    public final String labelText;

    public InputBoxLabel(String str, int i) {
        this.labelMode = i;
        this.labelText = str;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        switch (this.labelMode) {
            case 0:
                u.t0_2 inputBoxScope = (u.t0_2) obj;
                r0.e0_2 composer = (r0.e0_2) obj2;
                int i = (Integer) obj3;
                // When the caller gave no change bits for the scope, they are taken from
                // composer.f. If O() reports nothing to draw, R() skips the body.
                if ((i & 6) == 0) {
                    i |= composer.f(inputBoxScope) ? 4 : 2;
                }
                if (composer.O(i & 1, (i & 19) != 18)) {
                    String str = this.labelText;
                    String str2 = "Pilih tanggal dan jam";
                    // At least 16 characters are needed, because characters 11 to 15 hold the
                    // time. Shorter text keeps the prompt.
                    if (str.length() >= 16) {
                        String strPrefix = q8.f_2.z0(str, 10);
                        LocalDate localDateParse = null;
                        try {
                            localDateParse = LocalDate.parse(strPrefix);
                        } catch (DateTimeParseException unused) {
                        }
                        // monthAbbrs is indexed from zero. If the date does not parse, the raw
                        // first ten characters are shown instead.
                        String str3 = localDateParse != null ? localDateParse.getDayOfMonth() + " " + CalcFunctions.monthAbbrs[localDateParse.getMonthValue() - 1] + " " + localDateParse.getYear() : null;
                        if (str3 == null) {
                            str3 = q8.f_2.z0(str, 10);
                        }
                        String strSubstring = str.substring(11, 16);
                        // The colon becomes a dot, so "T09:30" is shown as ", 09.30" after the
                        // date.
                        str2 = str3 + ", " + q8.m_2.Y(strSubstring, ':', '.');
                    }
                    AppComponents.styledText(str2, u.t0_2.a(inputBoxScope), m3.c_2.v(16), null, 0L, null, 0L, 0, null, composer, 384, 504);
                } else {
                    composer.R();
                }
                break;
            default:
                u.t0_2 inputBoxScope2 = (u.t0_2) obj;
                r0.e0_2 composer2 = (r0.e0_2) obj2;
                int i2 = (Integer) obj3;
                if ((i2 & 6) == 0) {
                    i2 |= composer2.f(inputBoxScope2) ? 4 : 2;
                }
                if (composer2.O(i2 & 1, (i2 & 19) != 18)) {
                    String str4 = this.labelText;
                    AppComponents.styledText(str4.length() == 0 ? "Pilih jam" : str4, u.t0_2.a(inputBoxScope2), m3.c_2.v(16), null, 0L, null, 0L, 0, null, composer2, 384, 504);
                } else {
                    composer2.R();
                }
                break;
        }
        return u7.l_2.a;
    }
}
