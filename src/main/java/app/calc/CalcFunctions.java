/*
 * Static helpers for the calculator: Indonesian month and day name tables, JavaScript-like numeric
 * functions that coerce every argument through JsOperations.toNumber, a date-time formatter, and
 * two builders that turn year, month, day, hour and minute arguments into epoch milliseconds.
 * Months are zero-based and are added to January rather than validated, so out-of-range parts
 * carry into larger units. dateFromArgs works in UTC and returns a bare number, while dateFromList
 * uses CalcDefaults.zone, also handles the empty, single-value and ISO-string cases, and wraps the
 * result in a CalcDate.
 */
package app.calc;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.List;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class CalcFunctions {
  // Nama bulan (bahasa Indonesia)
  public static final String[] monthNames = {
      "Januari","Februari","Maret","April","Mei","Juni",
      "Juli","Agustus","September","Oktober","November","Desember"
  };
  public static final String[] monthAbbrs = {
      "Jan","Feb","Mar","Apr","Mei","Jun","Jul","Agu","Sep","Okt","Nov","Des"
  };
  // Nama hari, Minggu dulu (indeks getDay)
  public static final String[] dayNames = {
      "Minggu","Senin","Selasa","Rabu","Kamis","Jumat","Sabtu"
  };


  public static double power(Object real0, Object other) {
    double lhs = JsOperations.toNumber(real0);
    double rhs = JsOperations.toNumber(other);
    // This runs before the zero test, so 1 ** NaN is NaN, while NaN ** 0 reaches the next line and
    // gives 1.
    if (Double.isNaN(rhs)) return Double.NaN;
    if (rhs == 0.0) return 1.0;  // IEEE 754 rule: x**0 = 1 (including NaN^0)
    if ((lhs == 1.0 || lhs == -1.0) && Double.isInfinite(rhs)) return Double.NaN;
    return StrictMath.pow(lhs, rhs);
  }
  /**
   * Rounds halves toward positive infinity: 2.5 has floor 2 and fraction .5, so it gives 3; -2.5
   * has floor -3 and fraction .5, so it gives -2.
   */
  public static double round(Object x) {
    double num = JsOperations.toNumber(x);
    // Math.rint uses banker's rounding — JS rounds .5 up
    if (Double.isNaN(num) || Double.isInfinite(num)) return num;
    double frac = Math.floor(num);
    return (num - frac >= 0.5) ? frac + 1 : frac;
  }
  public static double abs(Object y) { return Math.abs(JsOperations.toNumber(y)); }
  /**
   * Starts at positive infinity, so a call with no arguments returns Infinity; the first NaN ends
   * the loop and the remaining arguments are not coerced.
   */
  public static double min(Object... args) {
    double acc = Double.POSITIVE_INFINITY;
    for (Object o : args) {
      double d = JsOperations.toNumber(o);
      if (Double.isNaN(d)) return Double.NaN;
      if (d < acc) acc = d;
    }
    return acc;
  }
  /**
   * Mirror of min: no arguments give -Infinity, and any NaN returns NaN at once.
   */
  public static double max(Object... args) {
    double top = Double.NEGATIVE_INFINITY;
    for (Object o : args) {
      double d = JsOperations.toNumber(o);
      if (Double.isNaN(d)) return Double.NaN;
      if (d > top) top = d;
    }
    return top;
  }
  /** Math.trunc: drops the fraction toward zero; NaN and infinities stay as they are. */
  public static double trunc(Object x) {
    double num = JsOperations.toNumber(x);
    // Negatives go up through ceil (-2.7 gives -2) and positives down through floor (2.7 gives 2);
    // NaN fails the test, and floor leaves it NaN.
    return num < 0 ? Math.ceil(num) : Math.floor(num);
  }
  public static double sine(Double x) {
    // StrictMath keeps results bit-identical across platforms.
    return StrictMath.sin(JsOperations.toNumber(x));
  }

  /**
   * Uses the zone passed in rather than CalcDefaults.zone; hour and minute are zero-padded and
   * joined by a dot, so 9:05 becomes "09.05".
   */
  public static String formatDateTime(long millis, ZoneId z, boolean shortMonth) {
    LocalDateTime dt = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), z);
    String monthName = shortMonth
        ? monthAbbrs[dt.getMonthValue() - 1]
        : monthNames[dt.getMonthValue() - 1];
    // Format: "14 Mei 2026 pukul 16.50"
    int dayOfMonth = dt.getDayOfMonth();
    int year = dt.getYear();
    String _hour = String.format("%02d", dt.getHour());
    String _minute = String.format("%02d", dt.getMinute());
    return "" + dayOfMonth + " " + monthName + " " + year
        + " pukul " + _hour + "." + _minute;
  }

  /** Date from args, in UTC. */
  public static double dateFromArgs(Object... args) {
    int _year  = (int) JsOperations.toNumber(args.length > 0 ? args[0] : Double.NaN);
    // Missing parts default to month 0 (January), day 1, and hour and minute 0.
    long _month = (long) JsOperations.toNumber(1 < args.length ? args[1] : 0.0);
    long _day   = (long) JsOperations.toNumber(2 < args.length ? args[2] : 1.0);
    long _hour = (long) JsOperations.toNumber(3 < args.length ? args[3] : 0.0);
    long _min   = (long) JsOperations.toNumber(4 < args.length ? args[4] : 0.0);
    // Year 0-99 -> 1900-1999 (2-digit year compat)
    if (_year >= 0 && _year < 100) _year += 1900;
    // Offsets are added to 1 January, so overflow carries: month 1 with day 31 gives February 1
    // plus 30 days, which lands in March, and day 0 gives the last day of the previous month.
    LocalDateTime _ldt = LocalDateTime.of(_year, 1, 1, 0, 0)
        .plusMonths(_month)
        .plusDays(_day - 1)
        .plusHours(_hour)
        .plusMinutes(_min);
    return _ldt.toInstant(ZoneOffset.UTC).toEpochMilli();
  }

  public static CalcDate dateFromList(List argsList) {
    if (argsList.isEmpty()) {
      // The supplier returns a boxed current-time value; reading it through Number avoids
      // depending on the exact box type.
      return new CalcDate(((Number) CalcDefaults.defaultSupplier.invoke()).longValue());
    }
    if (argsList.size() == 1) {
      Object a = argsList.get(0);
      // A fresh CalcDate is returned, so changing the public millis of the result leaves the
      // argument untouched.
      if (a instanceof CalcDate) return new CalcDate(((CalcDate) a).millis);
      if (a instanceof String) {
        String normalized = StringsKt.trim((CharSequence) a).toString();
        // After trimming, this accepts only YYYY-MM-DD, optionally followed by T or a space and
        // hh:mm or hh:mm:ss; fractions and zone offsets do not match.
        MatchResult m = new Regex(
            "^(\\d{4})-(\\d{2})-(\\d{2})(?:[T ](\\d{2}):(\\d{2})(?::(\\d{2}))?)?$").find(normalized, 0);
        double millis;
        if (m != null) {
          List g = m.getGroupValues();
          int year   = Integer.parseInt((String) g.get(1));
          int month  = Integer.parseInt((String) g.get(2));
          int day    = Integer.parseInt((String) g.get(3));
          // getGroupValues gives an empty string for an optional group that did not take part, so
          // the length tells whether a time was given.
          boolean hasTime = ((CharSequence) g.get(4)).length() != 0;
          // LocalDateTime.of throws for fields such as month 13 or hour 25; the catch turns that
          // into NaN, an Invalid Date, rather than letting it propagate.
          try {
            if (hasTime) {
              int hour = Integer.parseInt((String) g.get(4));
              int minute = Integer.parseInt((String) g.get(5));
              int second = ((CharSequence) g.get(6)).length() != 0 ? Integer.parseInt((String) g.get(6)) : 0;
              millis = LocalDateTime.of(year, month, day, hour, minute, second)
                  .atZone(CalcDefaults.zone)
                  .toInstant().toEpochMilli();
            } else {
              // "YYYY-MM-DD" = tengah malam UTC; "YYYY-MM-DDThh:mm" = zona lokal.
              millis = LocalDateTime.of(year, month, day, 0, 0)
                  .toInstant(java.time.ZoneOffset.UTC).toEpochMilli();
            }
          } catch (Exception ex) { millis = Double.NaN; }
        } else {
          // Non-ISO strings give NaN.
          millis = Double.NaN;
        }
        return new CalcDate(millis);
      }
      // Any other single value is treated as epoch milliseconds.
      double ms = JsOperations.toNumber(a);
      return new CalcDate(ms);
    }
    // Two or more arguments use the same carrying arithmetic as dateFromArgs, but the wall time is
    // read in CalcDefaults.zone rather than UTC.
    int year   = (int) JsOperations.toNumber(argsList.get(0));
    long month = (long) JsOperations.toNumber(JsOperations.elementAt(1, argsList));
    long day   = argsList.size() > 2 ? (long) JsOperations.toNumber(argsList.get(2)) : 1L;
    long hour  = argsList.size() > 3 ? (long) JsOperations.toNumber(argsList.get(3)) : 0L;
    long min   = argsList.size() > 4 ? (long) JsOperations.toNumber(argsList.get(4)) : 0L;
    // Year 0-99 -> 1900-1999 (2-digit year compat)
    if (year >= 0 && year < 100) year += 1900;
    LocalDateTime ldt = LocalDateTime.of(year, 1, 1, 0, 0)
        .plusMonths(month).plusDays(day - 1).plusHours(hour).plusMinutes(min);
    return new CalcDate(ldt.atZone(CalcDefaults.zone).toInstant().toEpochMilli());
  }
}
