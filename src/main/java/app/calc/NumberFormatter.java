package app.calc;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Map;

/**
 * Intl.NumberFormat for the id-ID locale, used through JsOperations.invokeMethod(f, "format", x):
 * "." groups thousands and "," marks decimals, so 1234567 gives "1.234.567" and 1234.5 gives
 * "1.234,5". Reads maximumFractionDigits (default 3), minimumFractionDigits (default 0) and
 * maximumSignificantDigits, which wins over the fraction digits. Halves round away from zero.
 */
public final class NumberFormatter {
  public final int minimumFractionDigits, maximumFractionDigits;
  /** 0 when the option is not given. */
  public final int maximumSignificantDigits;

  public NumberFormatter(JsObject options) {
    Map map = options != null ? options.properties : Collections.emptyMap();
    Object min = map.get("minimumFractionDigits"), max = map.get("maximumFractionDigits");
    Object significant = map.get("maximumSignificantDigits");
    minimumFractionDigits = given(min) ? (int) JsOperations.toNumber(min)
        : given(max) ? Math.min(0, (int) JsOperations.toNumber(max)) : 0;
    maximumFractionDigits = given(max) ? (int) JsOperations.toNumber(max)
        : Math.max(minimumFractionDigits, 3);
    maximumSignificantDigits = given(significant) ? (int) JsOperations.toNumber(significant) : 0;
  }

  private static boolean given(Object option) {
    return option != null && option != Undefined.INSTANCE;
  }

  public String format(double x) {
    if (Double.isNaN(x)) return "NaN";
    String sign = x < 0 || x == 0 && 1 / x < 0 ? "-" : "";
    if (Double.isInfinite(x)) return sign + "∞";
    // The shortest decimal that reads back as x is rounded, as ICU does, so 1.005 gives "1,01"
    // with two fraction digits.
    BigDecimal v = JsOperations.shortest(Math.abs(x));
    int minFraction = minimumFractionDigits;
    if (maximumSignificantDigits > 0) {
      v = v.round(new MathContext(maximumSignificantDigits, RoundingMode.HALF_UP));
      minFraction = 0;
    } else {
      v = v.setScale(maximumFractionDigits, RoundingMode.HALF_UP);
    }
    v = v.stripTrailingZeros();
    if (v.scale() < minFraction) v = v.setScale(minFraction);
    String plain = v.toPlainString();
    int point = plain.indexOf('.');
    String whole = point < 0 ? plain : plain.substring(0, point);
    StringBuilder out = new StringBuilder(sign);
    for (int i = 0; i < whole.length(); i++) {
      if (i > 0 && (whole.length() - i) % 3 == 0) out.append('.');
      out.append(whole.charAt(i));
    }
    return point < 0 ? out.toString() : out.append(',').append(plain.substring(point + 1)).toString();
  }
}
