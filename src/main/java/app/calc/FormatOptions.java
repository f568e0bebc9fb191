package app.calc;

import java.util.LinkedHashMap;

/**
 * CalcDate.format reads only the weekday, day, month and year keys.
 */
public final class FormatOptions {
  public final LinkedHashMap options;
  public FormatOptions(LinkedHashMap options) { this.options = options; }
}
