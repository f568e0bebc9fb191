/*
 * Holds a moment as a double of epoch milliseconds, with NaN standing for an invalid date, and
 * renders it in CalcDefaults.zone using the Indonesian name tables in CalcFunctions. format builds
 * text from the weekday, day, month and year keys of an options JsObject and falls back to
 * day/month/year; toString uses a fixed weekday, short month, day and year layout.
 */
package app.calc;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Map;
import kotlin.collections.MapsKt;

/**
 * Date-time representation (epoch millis-based). Mutable.
 */
public final class CalcDate {
  public double millis;

  public CalcDate(double millis) { this.millis = millis; }

  public String format(Object options) {
    if (Double.isNaN(millis)) return "Invalid Date";
    ZonedDateTime dt = toLocalDateTime();
    // Tanpa JsObject: pakai map kosong.
    JsObject fo = options instanceof JsObject ? (JsObject) options : null;
    // Options that are null or not a JsObject give no keys, so every lookup below returns null and
    // the numeric fallback at the end applies.
    Map map_ = fo != null ? fo.properties : MapsKt.emptyMap();
    ArrayList dayOfWeekName = new ArrayList();
    Object weekday = map_.get("weekday");
    Object day_ = map_.get("day");
    Object month_ = map_.get("month");
    Object year_ = map_.get("year");
    ArrayList parts = new ArrayList();
    // Order: day, month, year then weekday prefix
    if (day_ != null)
      parts.add(day_.equals("2-digit")
          ? String.format("%02d", dt.getDayOfMonth())
          : String.valueOf(dt.getDayOfMonth()));
    // "long" and "short" index the name tables with month minus 1; any other non-null value gives
    // the bare number.
    if (month_ != null)
      parts.add(month_.equals("long") ? CalcFunctions.monthNames[dt.getMonthValue() - 1]
          : month_.equals("short") ? CalcFunctions.monthAbbrs[dt.getMonthValue() - 1]
              : month_.equals("2-digit")
                  ? String.format("%02d", dt.getMonthValue())
                  : String.valueOf(dt.getMonthValue()));
    // Whatever the year option holds, the full numeric year is printed.
    if (year_ != null) parts.add(String.valueOf(dt.getYear()));
    if (weekday != null) {
      // getValue runs from 1 for Monday to 7 for Sunday, so % 7 turns Sunday into 0, which is
      // Minggu at the start of dayNames.
      dayOfWeekName.add(CalcFunctions.dayNames[dt.getDayOfWeek().getValue() % 7]);
    }
    String base = String.join(" ", parts);
    // With weekday, day "2-digit" and month "short", a Monday the 7th of August yields "Senin, 07
    // Agu".
    if (weekday != null && base.length() > 0) base = dayOfWeekName.get(0) + ", " + base;
    else if (weekday != null) base = (String) dayOfWeekName.get(0);
    // With no recognised key, the 7th of August prints unpadded as 7/8/ followed by the year.
    return base.length() == 0
        ? "" + dt.getDayOfMonth() + "/" + dt.getMonthValue() + "/" + dt.getYear()
        : base;
  }

  /**
   * The long cast drops any fractional millisecond; format and toString test for NaN before
   * converting.
   */
  public ZonedDateTime toUtcDateTime() {
    Instant instant = Instant.ofEpochMilli((long) millis);
    ZonedDateTime _r = instant.atZone(ZoneOffset.UTC);
    return _r;
  }

  public ZonedDateTime toLocalDateTime() {
    Instant instant = Instant.ofEpochMilli((long) millis);
    ZonedDateTime _r = instant.atZone(CalcDefaults.zone);
    return _r;
  }

  @Override public String toString() {
    if (Double.isNaN(millis)) return "Invalid Date";
    ZonedDateTime dt = toLocalDateTime();
    String day = CalcFunctions.dayNames[dt.getDayOfWeek().getValue() % 7];
    String mon = CalcFunctions.monthAbbrs[dt.getMonthValue() - 1];
    return "" + day + " " + mon + " " + dt.getDayOfMonth() + " " + dt.getYear();
  }
}
