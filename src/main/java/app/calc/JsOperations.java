/*
 * Gives the compiled calculator code JavaScript behaviour on plain Java objects. The conversions
 * (ToNumber, ToString, ToBoolean, ToPrimitive) come first, and the property, operator and built-in
 * method helpers are built on them. invokeMethod picks a handler by the target's Java type:
 * string, array, BigInteger, number, date, RegExp or formatter, and otherwise a function stored as
 * a property. The only static state is the compiled patterns and the date field names. Arrays,
 * objects and dates passed in are changed in place by setProperty, push, sort, reverse and the
 * date setters, and a global RegExp's lastIndex by replace. Script errors are thrown as
 * CalcException carrying a {message} object.
 */
package app.calc;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * JavaScript semantics for the compiled calculator code. Values are Double (number), String,
 * Boolean, null, Undefined.INSTANCE, JsArray (array), JsObject (object), JsFunction (function,
 * called with a List of arguments), JsRegExp (RegExp), CalcDate (Date) and NumberFormatter
 * (Intl.NumberFormat). Any Number, java.util.List and java.util.Map are accepted as well.
 */
public abstract class JsOperations {

  /**
   * Whole-string test for the decimal form after trimming: an optional sign, then Infinity or
   * digits with an optional point and exponent. Double.parseDouble reads every string it accepts,
   * so "  -2.5e3 " gives -2500 and "1." gives 1.
   */
  private static final Pattern DECIMAL =
      Pattern.compile("[+-]?(Infinity|(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)");
  /**
   * The same grammar anchored only at the start, so parseFloat's find takes the longest leading
   * number: "3.14kg" gives "3.14", and "1e" gives "1" because the exponent group needs a digit.
   */
  private static final Pattern FLOAT_PREFIX =
      Pattern.compile("^[+-]?(Infinity|(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)");
  /**
   * Unsigned 0x, 0o and 0b literals. The digit class admits hex digits for every kind, and
   * stringToNumber turns digits that the radix rejects into NaN.
   */
  private static final Pattern RADIX_LITERAL = Pattern.compile("0([xXoObB])([0-9a-fA-F]+)");
  /**
   * The order matches the parts array in dateMethod, so a name's index picks its part; index 7,
   * Day, has a getter but no setter.
   */
  private static final List DATE_FIELDS =
      Arrays.asList("FullYear", "Month", "Date", "Hours", "Minutes", "Seconds", "Milliseconds", "Day");

  // ---- Conversions ----

  /** ToNumber: "" and null give 0, undefined and unparsable text NaN, a Date its millis. */
  public static double toNumber(Object v) {
    // Every boxed number, Integer and BigInteger included, goes straight to a double.
    if (v instanceof Number) return ((Number) v).doubleValue();
    if (v == null) return 0.0;
    if (v instanceof Boolean) return (Boolean) v ? 1.0 : 0.0;
    if (v instanceof CalcDate) return ((CalcDate) v).millis;
    if (v == Undefined.INSTANCE) return Double.NaN;
    // Arrays and objects reach here and become strings first: [5] gives "5" and then 5, [] gives
    // "" and then 0, and any JsObject gives "[object Object]" and then NaN.
    Object p = toPrimitive(v, true);
    return p instanceof String ? stringToNumber((String) p) : toNumber(p);
  }

  private static double stringToNumber(String s) {
    String t = jsTrim(s);
    // Blank text counts as zero, so "   " gives 0, not NaN.
    if (t.isEmpty()) return 0.0;
    if (DECIMAL.matcher(t).matches()) return Double.parseDouble(t);
    Matcher m = RADIX_LITERAL.matcher(t);
    // Text with trailing junk matches neither pattern, so "12px" gives NaN here, unlike
    // parseFloat.
    if (!m.matches()) return Double.NaN;
    char kind = Character.toLowerCase(m.group(1).charAt(0));
    try {
      // "0x1F" gives 31; "0b102" matches the pattern, but BigInteger rejects the 2 in radix 2 and
      // the catch turns that into NaN.
      return new BigInteger(m.group(2), kind == 'x' ? 16 : kind == 'o' ? 8 : 2).doubleValue();
    } catch (NumberFormatException e) {
      return Double.NaN;
    }
  }

  /** ToString: numbers as Number::toString, arrays joined with ",", objects "[object Object]". */
  public static String toJsString(Object v) {
    if (v instanceof String) return (String) v;
    if (v == null) return "null";
    // Any boxed number goes through the JS formatting, so Integer 3 and Double 3.0 both print "3".
    if (v instanceof Number) return numberToString(((Number) v).doubleValue());
    List list = asList(v);
    // Nested arrays join recursively, and null or undefined elements leave an empty slot: [1,
    // null, 2] gives "1,,2".
    if (list != null) return join(list, ",");
    if (v instanceof JsObject || v instanceof Map || v instanceof NumberFormatter) {
      return "[object Object]";
    }
    if (v instanceof JsRegExp) return "/" + ((JsRegExp) v).source + "/" + ((JsRegExp) v).flags;
    // Booleans, CalcDate, Undefined and any other value use their Java toString.
    return v.toString();
  }

  /** A list of messages as one text, a message per line; any other value as its JS string. */
  public static String joinMessages(Object v) {
    List list = asList(v);
    return list != null ? join(list, "\n") : toJsString(v);
  }

  public static boolean toBoolean(Object v) {
    if (v instanceof Boolean) return (Boolean) v;
    if (v == null || v == Undefined.INSTANCE) return false;
    if (v instanceof Number) {
      double d = ((Number) v).doubleValue();
      // Java compares -0.0 equal to 0.0, so both zeros are false, and so is NaN.
      return d != 0.0 && !Double.isNaN(d);
    }
    if (v instanceof String) return !((String) v).isEmpty();
    // Every other value is truthy, empty arrays and objects included.
    return true;
  }

  /** Objects become their string; a Date gives its millis for a number hint, else its text. */
  private static Object toPrimitive(Object v, boolean numberHint) {
    if (v == null || v == Undefined.INSTANCE || v instanceof String || v instanceof Number
        || v instanceof Boolean) {
      // Primitives pass through unchanged, which lets toNumber, addValues and the comparisons call
      // this on any value.
      return v;
    }
    // Only the number hint gives a Date its millis. With the default hint (addValues, looseEquals)
    // a Date becomes its text, so date + 1 concatenates.
    if (v instanceof CalcDate && numberHint) return ((CalcDate) v).millis;
    return toJsString(v);
  }

  /** Number::toString(10): shortest round-trip digits, exponent form past 1e21 and below 1e-6. */
  private static String numberToString(double d) {
    if (Double.isNaN(d)) return "NaN";
    if (d == 0.0) return "0";
    if (Double.isInfinite(d)) return d > 0 ? "Infinity" : "-Infinity";
    // Integral values below 1e15 are printed directly through long, skipping the digit search:
    // 1e14 gives "100000000000000".
    if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
    // b holds the shortest digits of the magnitude; the sign is put back at the end.
    BigDecimal b = shortest(Math.abs(d));
    String s = b.unscaledValue().toString();
    int k = s.length();
    // k is the digit count and n is where the decimal point falls, counted from the first digit.
    // For 123.45 the digits are "12345" with scale 2, so k = 5 and n = 3, and the second branch
    // gives "123.45".
    int n = k - b.scale();
    String r;
    // 1e20 has digits "1" and n = 21, so it is written in full with twenty zeros. 0.001234 has n =
    // -2 and gives "0." + "00" + "1234". 1e21 (n = 22) and 1.5e-7 (n = -6) fall through to
    // exponent form.
    if (k <= n && n <= 21) r = s + "0".repeat(n - k);
    else if (0 < n && n <= 21) r = s.substring(0, n) + "." + s.substring(n);
    else if (-6 < n && n <= 0) r = "0." + "0".repeat(-n) + s;
    else r = expForm(s, n - 1);
    return d < 0 ? "-" + r : r;
  }

  /** The fewest decimal digits that read back as x (x finite, not negative). */
  static BigDecimal shortest(double x) {
    BigDecimal exact = new BigDecimal(x);
    // Precisions 1 to 16 are tried in turn on the exact binary value, and the first that reads
    // back wins. 0.1 stops at one digit, while 0.1 + 0.2 (0.30000000000000004) fails every one,
    // since 0.3 reads back as a different double.
    for (int p = 1; p < 17; p++) {
      BigDecimal c = exact.round(new MathContext(p, RoundingMode.HALF_EVEN));
      if (c.doubleValue() == x) return c.stripTrailingZeros();
    }
    // Seventeen significant digits read back for any finite double, so this is the fallback.
    // stripTrailingZeros keeps the digit count k in numberToString free of padding zeros.
    return exact.round(new MathContext(17, RoundingMode.HALF_EVEN)).stripTrailingZeros();
  }

  /** Digits d with the first one before the point, then "e+n" or "e-n". */
  private static String expForm(String d, int e) {
    // ("15", -7) gives "1.5e-7" and ("1", 21) gives "1e+21"; a single digit gets no point.
    return d.charAt(0) + (d.length() > 1 ? "." + d.substring(1) : "") + "e" + (e < 0 ? "-" : "+")
        + Math.abs(e);
  }

  private static String jsTrim(String s) {
    int a = 0, b = s.length();
    while (a < b && isJsSpace(s.charAt(a))) a++;
    while (b > a && isJsSpace(s.charAt(b - 1))) b--;
    return s.substring(a, b);
  }

  private static boolean isJsSpace(char c) {
    // Covers tabs and line breaks through isWhitespace, Unicode space separators such as the
    // no-break space through isSpaceChar, and the byte order mark.
    return Character.isWhitespace(c) || Character.isSpaceChar(c) || c == '\uFEFF';
  }

  /** ToIntegerOrInfinity: NaN gives 0, other values are truncated toward zero. */
  private static double toInteger(Object v) {
    double d = toNumber(v);
    // Truncates toward zero: 2.7 gives 2 and -2.7 gives -2; infinities stay infinite.
    return Double.isNaN(d) ? 0.0 : d < 0 ? Math.ceil(d) : Math.floor(d);
  }

  // ---- Literals, properties and calls ----

  public static JsArray createArray(Object... items) {
    // Passing a single null makes Java hand over a null array, which is turned back into [null].
    // Copying into a new ArrayList gives a growable list, which push and setProperty need, since
    // Arrays.asList is fixed-size.
    return new JsArray(new ArrayList(Arrays.asList(items == null ? new Object[]{null} : items)));
  }

  public static JsObject newObject(Pair... entries) {
    LinkedHashMap map = new LinkedHashMap();
    // Keys become strings, so the number 1 is stored as "1" and is found by either form later. A
    // repeated key keeps its first position and takes the last value.
    for (Pair e : entries) map.put(propertyKey(e.getFirst()), e.getSecond());
    return new JsObject(map);
  }

  private static List asList(Object o) {
    // The backing list is returned, not a copy, so changes made through it change the array
    // itself.
    return o instanceof JsArray ? ((JsArray) o).elements : o instanceof List ? (List) o : null;
  }

  private static Map asMap(Object o) {
    return o instanceof JsObject ? ((JsObject) o).properties : o instanceof Map ? (Map) o : null;
  }

  private static String propertyKey(Object key) {
    // Numbers go through toJsString, so 2.0 becomes "2", not "2.0".
    return key instanceof String ? (String) key : toJsString(key);
  }

  /** The array index that key names, or -1. */
  private static int arrayIndex(Object key) {
    if (key instanceof Number) {
      double d = ((Number) key).doubleValue();
      // Only non-negative whole numbers in int range count: 1.5 and -1 give -1.
      return d >= 0 && d < Integer.MAX_VALUE && d == Math.floor(d) ? (int) d : -1;
    }
    // Only canonical decimal text of up to nine digits counts, which keeps Integer.parseInt in
    // range: "01", "1.0" and "+1" give -1.
    if (key instanceof String && ((String) key).matches("0|[1-9]\\d{0,8}")) {
      return Integer.parseInt((String) key);
    }
    return -1;
  }

  private static CalcException jsError(String message) {
    // The error carries a {message} object, so script code that catches it can read message.
    return new CalcException(newObject(new Pair("message", message)));
  }

  /** o[key] and o.key: arrays and strings answer an index and "length"; a missing key is undefined. */
  public static Object getProperty(Object obj, Object key) {
    if (obj == null || obj == Undefined.INSTANCE) {
      // Reading any property of null or undefined throws rather than giving undefined.
      throw jsError("Cannot read properties of " + obj + " (reading '" + propertyKey(key) + "')");
    }
    List list = asList(obj);
    if (list != null) {
      int i = arrayIndex(key);
      // An index past the end reads as undefined instead of throwing.
      if (i >= 0) return i < list.size() ? list.get(i) : Undefined.INSTANCE;
      // Only the exact string "length" is answered; any other non-index key on an array is
      // undefined.
      return "length".equals(key) ? (Object) (double) list.size() : Undefined.INSTANCE;
    }
    Map map = asMap(obj);
    if (map != null) {
      String k = propertyKey(key);
      // containsKey keeps a stored null apart from a missing key: the first reads as null, the
      // second as undefined.
      return map.containsKey(k) ? map.get(k) : Undefined.INSTANCE;
    }
    if (obj instanceof String) {
      String s = (String) obj;
      int i = arrayIndex(key);
      // A string index gives a one-character string: "abc"[1] is "b".
      if (i >= 0) return i < s.length() ? String.valueOf(s.charAt(i)) : Undefined.INSTANCE;
      return "length".equals(key) ? (Object) (double) s.length() : Undefined.INSTANCE;
    }
    if (obj instanceof JsRegExp) {
      JsRegExp p = (JsRegExp) obj;
      switch (propertyKey(key)) {
        // lastIndex is the only RegExp property readable here; other keys fall through to
        // undefined.
        case "lastIndex": return (double) p.lastIndex;
      }
    }
    return Undefined.INSTANCE;
  }

  /** Writing past the end of an array fills the gap with undefined; "length" truncates or grows. */
  public static void setProperty(Object obj, Object key, Object value) {
    if (obj == null || obj == Undefined.INSTANCE) {
      throw jsError("Cannot set properties of " + obj + " (setting '" + propertyKey(key) + "')");
    }
    List list = asList(obj);
    if (list != null) {
      int i = arrayIndex(key);
      if (i >= 0) {
        while (list.size() <= i) list.add(Undefined.INSTANCE);
        list.set(i, value);
      } else if ("length".equals(key)) {
        // Setting length to 1 on [a, b, c] leaves [a]; a larger length pads with undefined.
        int n = (int) toInteger(value);
        while (list.size() > n) list.remove(list.size() - 1);
        while (list.size() < n) list.add(Undefined.INSTANCE);
      }
      // Other keys on an array are dropped, as are writes to strings and other values below, apart
      // from lastIndex on a RegExp.
      return;
    }
    Map map = asMap(obj);
    if (map != null) map.put(propertyKey(key), value);
    else if (obj instanceof JsRegExp && "lastIndex".equals(key)) {
      ((JsRegExp) obj).lastIndex = (int) toInteger(value);
    }
  }

  /** f(args…): a JsFunction's body (or any Function1) gets the arguments as one List. */
  public static Object callFunction(Object fn, Object... args) {
    // As in createArray, a single null argument arrives as a null array and is restored to [null].
    // The callee gets a fresh ArrayList.
    ArrayList list = new ArrayList(Arrays.asList(args == null ? new Object[]{null} : args));
    if (fn instanceof JsFunction) return ((JsFunction) fn).body.invoke(list);
    if (fn instanceof Function1) return ((Function1) fn).invoke(list);
    // Anything else, undefined included, throws "… is not a function".
    throw jsError(toJsString(fn) + " is not a function");
  }

  /** arguments[i]; undefined past the end. */
  public static Object elementAt(int i, List args) {
    // A null list or a negative index reads as undefined too.
    return args != null && i >= 0 && i < args.size() ? args.get(i) : Undefined.INSTANCE;
  }

  public static JsArray ownKeys(Object o) {
    ArrayList keys = new ArrayList();
    Map map = asMap(o);
    if (map != null) {
      // Integer keys come first in ascending order, then the others in insertion order.
      ArrayList names = new ArrayList();
      // Index-like keys are split from the rest and sorted. Subtracting their indexes cannot
      // overflow, since they stay below one billion: keys b, "2", a, "0" give ["0", "2", "b",
      // "a"].
      for (Object k : map.keySet()) (arrayIndex(k) >= 0 ? keys : names).add(k);
      keys.sort((x, y) -> arrayIndex(x) - arrayIndex(y));
      keys.addAll(names);
    } else {
      List list = asList(o);
      int n = list != null ? list.size() : o instanceof String ? ((String) o).length() : 0;
      // Arrays and strings give the index strings "0" to n-1; any other value gives an empty
      // array.
      for (int i = 0; i < n; i++) keys.add(String.valueOf(i));
    }
    return new JsArray(keys);
  }

  // ---- Operators ----

  /** op: 0 &lt;, 1 &lt;=, 2 &gt;, 3 &gt;=. Two strings compare by code units; NaN gives false. */
  public static boolean compareRelational(int op, Object a, Object b) {
    // Both sides take the number hint, so Dates compare by millis.
    Object x = toPrimitive(a, true), y = toPrimitive(b, true);
    int c;
    if (x instanceof String && y instanceof String) {
      // Two strings compare by UTF-16 code unit, so "10" < "9" is true.
      c = ((String) x).compareTo((String) y);
    } else {
      double l = toNumber(x), r = toNumber(y);
      // With NaN on either side all four tests are false, so !(a < b) and a >= b can differ.
      if (Double.isNaN(l) || Double.isNaN(r)) return false;
      c = l < r ? -1 : l > r ? 1 : 0;
    }
    switch (op) {
      case 0: return c < 0;
      case 1: return c <= 0;
      case 2: return c > 0;
      default: return c >= 0;
    }
  }

  /** ===: numbers by value whatever their boxed type, strings by content, objects by identity. */
  public static boolean strictEquals(Object a, Object b) {
    if (a instanceof Number && b instanceof Number) {
      // The boxed type does not matter: Integer 1 equals Double 1.0. NaN equals nothing, itself
      // included, and 0 equals -0.
      return ((Number) a).doubleValue() == ((Number) b).doubleValue();
    }
    if (a instanceof String && b instanceof String || a instanceof Boolean && b instanceof Boolean) {
      return a.equals(b);
    }
    // Anything else compares by identity: two arrays with the same elements are unequal.
    return a == b;
  }

  public static boolean strictNotEquals(Object a, Object b) {
    return !strictEquals(a, b);
  }

  /** ==: null and undefined equal each other only; otherwise values are converted as JS does. */
  public static boolean looseEquals(Object a, Object b) {
    boolean an = isNullish(a), bn = isNullish(b);
    // null and undefined equal each other and nothing else, so null == 0 is false.
    if (an || bn) return an && bn;
    // A boolean becomes 1 or 0 first, so true == "1" holds.
    if (a instanceof Boolean) return looseEquals(toNumber(a), b);
    if (b instanceof Boolean) return looseEquals(a, toNumber(b));
    boolean ap = a instanceof Number || a instanceof String;
    boolean bp = b instanceof Number || b instanceof String;
    if (ap && bp) {
      // A number and a string compare as numbers, so "" == 0 holds, since "" gives 0.
      return a instanceof String && b instanceof String ? a.equals(b) : toNumber(a) == toNumber(b);
    }
    // An array or object against a primitive, on either side, is first turned into its string, so
    // [1, 2] == "1,2" holds.
    if (ap) return looseEquals(a, toPrimitive(b, false));
    if (bp) return looseEquals(toPrimitive(a, false), b);
    // Two non-primitive values are equal only when they are the same object.
    return a == b;
  }

  public static boolean looseNotEquals(Object a, Object b) {
    return !looseEquals(a, b);
  }

  /** Binary +: text when either side is a string after ToPrimitive, else a number. */
  public static Object addValues(Object a, Object b) {
    // The default hint makes a Date its text. If either side is then a string the result is text:
    // [1] + [2] is "12" and "a" + null is "anull". Otherwise the result is a number: true + 1 is 2
    // and 1 + null is 1.
    Object x = toPrimitive(a, false), y = toPrimitive(b, false);
    if (x instanceof String || y instanceof String) return toJsString(x) + toJsString(y);
    return toNumber(x) + toNumber(y);
  }

  public static double negate(Object v) {
    return -toNumber(v);
  }

  public static boolean isNaN(Object v) {
    return Double.isNaN(toNumber(v));
  }

  public static boolean isNullish(Object v) {
    return v == null || v == Undefined.INSTANCE;
  }

  /** typeof v === "number". */
  public static boolean isNumber(Object v) {
    // Strings never count, even "5".
    return v instanceof Number;
  }

  /** The global isFinite, which converts first. */
  public static boolean isFiniteNumber(Object v) {
    // Converts first: "12" and null are finite, "abc" and undefined are not.
    return Double.isFinite(toNumber(v));
  }

  public static boolean isValidNumber(Object v) {
    return isFiniteNumber(v);
  }

  /** The longest decimal prefix after leading blanks, or NaN. */
  public static double parseFloat(Object v) {
    // Leading blanks are dropped, then the longest decimal prefix is read: " 3.5kg" gives 3.5,
    // "-.5" gives -0.5, and "kg" gives NaN.
    Matcher m = FLOAT_PREFIX.matcher(jsTrim(toJsString(v)));
    return m.find() ? Double.parseDouble(m.group()) : Double.NaN;
  }

  /** parseInt(s, radix), written radix first. */
  public static double parseInt(Object radix, Object s) {
    String t = jsTrim(toJsString(s));
    // The sign is taken off before the prefix check, so "-0x10" with radix 0 gives -16.
    boolean negative = t.startsWith("-");
    if (negative || t.startsWith("+")) t = t.substring(1);
    // ToInt32 turns a missing radix into 0, which means decimal unless the text starts with 0x.
    int r = toInt32(radix);
    // The 0x prefix is stripped only for radix 0 or 16: parseInt(16, "0xff") gives 255, while
    // radix 10 reads "0x" as just 0.
    if ((r == 0 || r == 16) && (t.startsWith("0x") || t.startsWith("0X"))) {
      t = t.substring(2);
      r = 16;
    }
    if (r == 0) r = 10;
    // Radixes outside 2..36 give NaN.
    if (r < 2 || r > 36) return Double.NaN;
    double v = 0;
    int i = 0;
    // Digits are read until the first one the radix rejects. The ASCII check keeps out other
    // scripts' digits, which Character.digit would accept.
    for (; i < t.length() && t.charAt(i) < 128 && Character.digit(t.charAt(i), r) >= 0; i++) {
      v = v * r + Character.digit(t.charAt(i), r);
    }
    // No digit read gives NaN: "12px" gives 12 but "px12" NaN, and "-42.9" in radix 10 gives -42.
    return i == 0 ? Double.NaN : negative ? -v : v;
  }

  public static int toInt32(Object v) {
    double d = toNumber(v);
    if (Double.isNaN(d) || Double.isInfinite(d)) return 0;
    // Truncates, takes the remainder modulo 2^32 and narrows through long, which wraps into signed
    // range: 4294967297 gives 1, 3e9 gives -1294967296, and -1 stays -1.
    return (int) (long) ((d < 0 ? Math.ceil(d) : Math.floor(d)) % 4294967296.0);
  }

  /** value &gt;&gt;&gt; count, written count first. */
  public static double unsignedShiftRight(Object count, Object value) {
    // The value is read as unsigned 32-bit and the count is masked to 0..31: -1 >>> 0 gives
    // 4294967295, and a count of 32 shifts by 0.
    return (double) ((toInt32(value) & 0xFFFFFFFFL) >>> (toInt32(count) & 31));
  }

  public static double bitwiseAnd(Object mask, Object value) {
    // The result is signed: -1 & -1 gives -1.
    return toInt32(mask) & toInt32(value);
  }

  // ---- Built-in methods ----

  private static Object arg(Object[] args, int i) {
    // Missing arguments read as undefined.
    return i < args.length ? args[i] : Undefined.INSTANCE;
  }

  private static CalcException notAFunction(Object target, String name) {
    return jsError(toJsString(target) + "." + name + " is not a function");
  }

  /** Relative start or end as slice takes it: negative counts from the end, clamped to 0..len. */
  private static int relative(Object v, int len, int dflt) {
    // With length 5: undefined gives the default, -2 gives 3, -9 gives 0 and 9 gives 5.
    if (v == Undefined.INSTANCE) return dflt;
    double r = toInteger(v);
    return (int) (r < 0 ? Math.max(len + r, 0) : Math.min(r, len));
  }

  /** target.name(args…) for the built-in methods, or a function stored on an object. */
  public static Object invokeMethod(Object target, String name, Object... args) {
    // A single null argument is restored to [null], as in callFunction.
    if (args == null) args = new Object[]{null};
    if (target instanceof String) return stringMethod((String) target, name, args);
    List list = asList(target);
    if (list != null) return arrayMethod(target, list, name, args);
    // BigInteger is handled before the general Number case, which would convert to double and lose
    // digits. Java's BigInteger.toString uses radix 10 for a radix outside 2..36.
    if (target instanceof BigInteger && name.equals("toString")) {
      return ((BigInteger) target).toString(arg(args, 0) == Undefined.INSTANCE ? 10 : (int) toInteger(arg(args, 0)));
    }
    if (target instanceof Number) return numberMethod(((Number) target).doubleValue(), name, args);
    if (target instanceof CalcDate) return dateMethod((CalcDate) target, name, args);
    if (target instanceof JsRegExp && (name.equals("exec") || name.equals("test"))) {
      JsArray m = ((JsRegExp) target).exec(toJsString(arg(args, 0)));
      // test is true exactly when exec gives a non-null result.
      return name.equals("exec") ? m : (Object) (m != null);
    }
    if (target instanceof NumberFormatter && name.equals("format")) {
      return ((NumberFormatter) target).format(toNumber(arg(args, 0)));
    }
    // Other targets look the method up as a property, so a call on null or undefined throws
    // getProperty's "Cannot read properties" error.
    Object fn = getProperty(target, name);
    if (fn instanceof JsFunction || fn instanceof Function1) return callFunction(fn, args);
    // Booleans, objects and other values still answer toString without a stored function.
    if (name.equals("toString")) return toJsString(target);
    throw notAFunction(target, name);
  }

  private static String join(List list, String sep) {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < list.size(); i++) {
      if (i > 0) b.append(sep);
      // null and undefined elements add only the separator: [1, undefined, 2].join("-") is "1--2".
      if (!isNullish(list.get(i))) b.append(toJsString(list.get(i)));
    }
    return b.toString();
  }

  private static Object stringMethod(String s, String name, Object[] a) {
    int n = s.length();
    switch (name) {
      case "trim": return jsTrim(s);
      case "toUpperCase": return s.toUpperCase(java.util.Locale.ROOT);
      case "toLowerCase": return s.toLowerCase(java.util.Locale.ROOT);
      case "toString": return s;
      case "charAt": {
        double i = toInteger(arg(a, 0));
        // The position is truncated, so charAt(1.9) reads index 1; out of range gives "".
        return i >= 0 && i < n ? String.valueOf(s.charAt((int) i)) : "";
      }
      case "charCodeAt": {
        double i = toInteger(arg(a, 0));
        // Gives the UTF-16 code unit as a number, or NaN out of range.
        return i >= 0 && i < n ? (double) s.charAt((int) i) : Double.NaN;
      }
      case "indexOf":
        // The start is clamped to 0..length before Java's indexOf: "abc".indexOf("c", -5) searches
        // from 0 and gives 2.
        return (double) s.indexOf(toJsString(arg(a, 0)), (int) Math.min(Math.max(toInteger(arg(a, 1)), 0), n));
      case "slice": {
        // Negative positions count from the end: "hello".slice(-3) gives "llo"; an empty or
        // reversed range gives "".
        int from = relative(arg(a, 0), n, 0), to = relative(arg(a, 1), n, n);
        return from < to ? s.substring(from, to) : "";
      }
      case "substr": {
        int from = relative(arg(a, 0), n, 0);
        // The length is capped at what remains after the start: "hello".substr(1, 3) gives "ell",
        // and substr(-2) gives "lo".
        double len = arg(a, 1) == Undefined.INSTANCE ? n - from : Math.min(toInteger(arg(a, 1)), n - from);
        return len > 0 ? s.substring(from, from + (int) len) : "";
      }
      case "padStart": {
        int target = (int) Math.min(toInteger(arg(a, 0)), Integer.MAX_VALUE);
        String fill = arg(a, 1) == Undefined.INSTANCE ? " " : toJsString(arg(a, 1));
        // A target no longer than the text, or an empty fill, leaves the text unchanged.
        if (target <= n || fill.isEmpty()) return s;
        StringBuilder pad = new StringBuilder();
        while (pad.length() < target - n) pad.append(fill);
        // The fill repeats and is cut to the gap: "abc".padStart(6, "12") gives "121abc", and
        // "5".padStart(3, "0") gives "005".
        pad.setLength(target - n);
        return pad + s;
      }
      case "concat": {
        StringBuilder b = new StringBuilder(s);
        for (Object x : a) b.append(toJsString(x));
        return b.toString();
      }
      case "split": return split(s, arg(a, 0));
      case "replace": return replace(s, arg(a, 0), arg(a, 1));
    }
    // Other names throw "… is not a function".
    throw notAFunction(s, name);
  }

  /** String.prototype.split with a string or a RegExp separator; captured groups are kept. */
  private static JsArray split(String s, Object sep) {
    ArrayList out = new ArrayList();
    // Without a separator the whole text is the only element.
    if (sep == Undefined.INSTANCE) {
      out.add(s);
    } else if (sep instanceof JsRegExp) {
      Matcher m = ((JsRegExp) sep).compiled.matcher(s);
      // Transparent bounds let lookarounds see outside the region. Turning off anchoring bounds
      // keeps ^ and $ at the real ends of the text, not at the region's.
      m.useTransparentBounds(true);
      m.useAnchoringBounds(false);
      if (s.isEmpty()) {
        // An empty text gives [] when the separator matches the empty string, else [""].
        if (!m.lookingAt()) out.add(s);
        return new JsArray(out);
      }
      // p is where the current piece starts, and q is the position tried for the next match.
      int p = 0, q = 0;
      while (q < s.length()) {
        m.region(q, s.length());
        // No match at q, or a match ending where the piece starts, moves q on by one. This splits
        // "abc" by an empty-matching pattern into "a", "b", "c" rather than into empty pieces.
        if (!m.lookingAt() || m.end() == p) {
          q++;
          continue;
        }
        out.add(s.substring(p, q));
        for (int g = 1; g <= m.groupCount(); g++) {
          // Each capture follows its piece, undefined when unmatched: "a1b" split by /(\d)/ gives
          // ["a", "1", "b"].
          out.add(m.group(g) != null ? m.group(g) : Undefined.INSTANCE);
        }
        p = m.end();
        q = p;
      }
      // The rest after the last match is always added, so a match at the very end gives a trailing
      // "".
      out.add(s.substring(p));
    } else {
      String t = toJsString(sep);
      if (t.isEmpty()) {
        // An empty separator gives one element per UTF-16 code unit.
        for (int i = 0; i < s.length(); i++) out.add(String.valueOf(s.charAt(i)));
        return new JsArray(out);
      }
      int from = 0, at;
      // A text separator cuts at each occurrence, left to right: "a,,b" by "," gives ["a", "",
      // "b"].
      while ((at = s.indexOf(t, from)) >= 0) {
        out.add(s.substring(from, at));
        from = at + t.length();
      }
      out.add(s.substring(from));
    }
    return new JsArray(out);
  }

  /** String.prototype.replace: a string pattern replaces its first match, a /g RegExp every one. */
  private static String replace(String s, Object pattern, Object replacement) {
    StringBuilder out = new StringBuilder();
    int last = 0;
    if (pattern instanceof JsRegExp) {
      JsRegExp p = (JsRegExp) pattern;
      Matcher m = p.compiled.matcher(s);
      int from = 0;
      // find(from) restarts the search each time; the bound from <= length allows a last empty
      // match at the very end.
      while (from <= s.length() && m.find(from)) {
        ArrayList groups = new ArrayList();
        for (int g = 0; g <= m.groupCount(); g++) {
          groups.add(m.group(g) != null ? m.group(g) : Undefined.INSTANCE);
        }
        // The text between the previous match and this one is copied, then the match's replacement
        // is added.
        out.append(s, last, m.start()).append(substitute(groups, m.start(), s, replacement));
        last = m.end();
        // Without the g flag only the first match is replaced.
        if (!p.global) break;
        from = m.end() == m.start() ? m.end() + 1 : m.end();
      }
      // A global pattern's lastIndex is left at 0 afterwards.
      if (p.global) p.lastIndex = 0;
    } else {
      String find = toJsString(pattern);
      int at = s.indexOf(find);
      // A string pattern is taken literally, not as a regex, and only its first occurrence is
      // replaced; with no occurrence s comes back as it is.
      if (at < 0) return s;
      out.append(s, 0, at).append(substitute(new ArrayList(Collections.singletonList(find)), at, s, replacement));
      last = at + find.length();
    }
    return out.append(s.substring(last)).toString();
  }

  /** The replacement text: a function's result, or a template with $$, $&amp;, $`, $' and $n. */
  private static String substitute(List groups, int at, String s, Object replacement) {
    if (replacement instanceof JsFunction || replacement instanceof Function1) {
      // A function receives the match, each capture, the match offset and the whole text, and its
      // result is converted to a string.
      ArrayList args = new ArrayList(groups);
      args.add((double) at);
      args.add(s);
      return toJsString(callFunction(replacement, args.toArray()));
    }
    String t = toJsString(replacement), match = (String) groups.get(0);
    StringBuilder r = new StringBuilder();
    for (int i = 0; i < t.length(); i++) {
      char c = t.charAt(i), next = i + 1 < t.length() ? t.charAt(i + 1) : 0;
      // two is the number of a two-digit reference such as $10, or 0 when the two characters after
      // $ are not both digits.
      int two = i + 2 < t.length() && Character.isDigit(t.charAt(i + 2)) && next >= '0' && next <= '9'
          ? (next - '0') * 10 + (t.charAt(i + 2) - '0') : 0;
      // A $ at the end, or before a character with no meaning, stays as it is; a lone $0 is
      // literal too.
      if (c != '$' || next == 0) r.append(c);
      else if (next == '$') { r.append('$'); i++; }
      else if (next == '&') { r.append(match); i++; }
      else if (next == '`') { r.append(s, 0, at); i++; }
      else if (next == '\'') { r.append(s.substring(at + match.length())); i++; }
      else if (two >= 1 && two < groups.size()) { r.append(groupText(groups.get(two))); i += 2; }
      else if (next >= '1' && next <= '9' && next - '0' < groups.size()) {
        r.append(groupText(groups.get(next - '0')));
        i++;
      } else r.append(c);
    }
    return r.toString();
  }

  private static String groupText(Object g) {
    // Unmatched groups insert nothing.
    return g == Undefined.INSTANCE ? "" : toJsString(g);
  }

  private static Object arrayMethod(Object self, List list, String name, Object[] a) {
    int n = list.size();
    switch (name) {
      case "push":
        Collections.addAll(list, a);
        // push adds every argument at the end, changing the array in place, and returns the new
        // length.
        return (double) list.size();
      case "unshift":
        list.addAll(0, Arrays.asList(a));
        return (double) list.size();
      // shift and pop on an empty array give undefined.
      case "shift": return n == 0 ? Undefined.INSTANCE : list.remove(0);
      case "pop": return n == 0 ? Undefined.INSTANCE : list.remove(n - 1);
      case "join": return join(list, arg(a, 0) == Undefined.INSTANCE ? "," : toJsString(arg(a, 0)));
      case "toString": return join(list, ",");
      case "reverse":
        Collections.reverse(list);
        // reverse changes the array in place and returns the same object, as sort does.
        return self;
      case "slice": {
        int from = relative(arg(a, 0), n, 0), to = relative(arg(a, 1), n, n);
        // slice copies into a new array, so later changes to one do not show in the other.
        return new JsArray(new ArrayList(from < to ? list.subList(from, to) : Collections.emptyList()));
      }
      case "indexOf": {
        for (int i = relative(arg(a, 1), n, 0); i < n; i++) {
          // indexOf uses ===, so 1 finds 1.0 but NaN is never found; a negative start counts from
          // the end.
          if (strictEquals(list.get(i), arg(a, 0))) return (double) i;
        }
        return -1.0;
      }
      case "concat": {
        ArrayList out = new ArrayList(list);
        for (Object x : a) {
          // Array arguments are flattened one level; other values are appended as they are.
          if (asList(x) != null) out.addAll(asList(x));
          else out.add(x);
        }
        return new JsArray(out);
      }
      case "sort": {
        // Undefined goes last; without a comparator the elements compare as strings.
        Object cmp = arg(a, 0);
        list.sort((x, y) -> {
          if (x == Undefined.INSTANCE || y == Undefined.INSTANCE) {
            // Undefined sorts after everything else and is never passed to the comparator.
            return (x == Undefined.INSTANCE ? 1 : 0) - (y == Undefined.INSTANCE ? 1 : 0);
          }
          // Without a comparator numbers compare as text: [10, 9, 1] becomes [1, 10, 9].
          if (cmp == Undefined.INSTANCE) return toJsString(x).compareTo(toJsString(y));
          double d = toNumber(callFunction(cmp, x, y));
          // Only the sign of the comparator's result counts, and NaN counts as equal. List.sort is
          // stable, so equal elements keep their order.
          return d < 0 ? -1 : d > 0 ? 1 : 0;
        });
        return self;
      }
      case "reduce": {
        int i = 0;
        Object acc;
        // With an initial value the fold starts at index 0. Without one the first element is the
        // start and the fold begins at index 1, and an empty array throws.
        if (a.length > 1) acc = a[1];
        else if (n == 0) throw jsError("Reduce of empty array with no initial value");
        else acc = list.get(i++);
        // The callback gets (accumulator, element, index, array); the size check stops early if
        // the callback shrinks the array.
        for (; i < n && i < list.size(); i++) acc = callFunction(a[0], acc, list.get(i), (double) i, self);
        return acc;
      }
      case "map": case "filter": case "forEach": case "some":
        // These four share the loop below.
        break;
      default:
        throw notAFunction(self, name);
    }
    // The callback gets (element, index, array); the length is fixed before the first call.
    ArrayList out = new ArrayList();
    // Elements pushed during the loop are not visited, since n was read before it, and the loop
    // stops early if the array shrinks.
    for (int i = 0; i < n && i < list.size(); i++) {
      Object x = list.get(i);
      Object r = callFunction(arg(a, 0), x, (double) i, self);
      boolean hit = toBoolean(r);
      switch (name) {
        // map keeps each raw result; filter keeps the element when the result is truthy.
        case "map": out.add(r); break;
        case "filter": if (hit) out.add(x); break;
        // some stops at the first truthy result.
        case "some": if (hit) return true; break;
      }
    }
    switch (name) {
      case "map": case "filter": return new JsArray(out);
      case "some": return false;
      // forEach gives undefined.
      default: return Undefined.INSTANCE;
    }
  }

  private static Object numberMethod(double x, String name, Object[] a) {
    boolean finite = Double.isFinite(x);
    String sign = x < 0 ? "-" : "";
    switch (name) {
      case "toString": {
        // A missing radix means 10.
        int radix = arg(a, 0) == Undefined.INSTANCE ? 10 : (int) toInteger(arg(a, 0));
        // Non-finite values print the same in every radix: NaN or Infinity.
        return radix == 10 || !finite ? numberToString(x) : radixString(x, radix);
      }
      case "toLocaleString": {
        Object options = arg(a, 1);
        // The first argument is not read; only an options object passed second shapes the format.
        return new NumberFormatter(options instanceof JsObject ? (JsObject) options : null).format(x);
      }
      case "toPrecision": {
        // Without a precision, or for NaN and infinities, the result matches toString.
        if (!finite || arg(a, 0) == Undefined.INSTANCE) return numberToString(x);
        int p = (int) toInteger(arg(a, 0));
        // Rounds the exact binary value half up to p significant digits. round keeps fewer digits
        // when the value is shorter, and padDigits fills them.
        BigDecimal r = new BigDecimal(Math.abs(x)).round(new MathContext(p, RoundingMode.HALF_UP));
        String d = padDigits(r, p);
        // e is the decimal exponent of the first digit: 1.5 to 4 digits is "1500" with e = 0,
        // which prints "1.500".
        int e = r.precision() - r.scale() - 1;
        // Exponent form is used when e < -6 or e >= p: 123456 to 2 digits has digits "12" and e =
        // 5, giving "1.2e+5".
        if (e < -6 || e >= p) return sign + expForm(d, e);
        if (e >= 0) return sign + d.substring(0, e + 1) + (p > e + 1 ? "." + d.substring(e + 1) : "");
        // A value below 1 gets -e - 1 zeros after the point: 0.00123 to 2 digits has e = -3 and
        // gives "0.0012".
        return sign + "0." + "0".repeat(-e - 1) + d;
      }
      case "toExponential": {
        if (!finite) return numberToString(x);
        boolean free = arg(a, 0) == Undefined.INSTANCE;
        // p counts significant digits, one more than the fraction digits asked for. With no
        // argument the shortest digits are used as they are.
        int p = free ? 1 : (int) toInteger(arg(a, 0)) + 1;
        BigDecimal r = free ? shortest(Math.abs(x))
            : new BigDecimal(Math.abs(x)).round(new MathContext(p, RoundingMode.HALF_UP));
        // 1234.5 with 2 gives digits "123" and e = 3, so "1.23e+3"; with no argument it gives
        // "1.2345e+3".
        return sign + expForm(padDigits(r, p), r.precision() - r.scale() - 1);
      }
    }
    throw notAFunction(x, name);
  }

  /** The significant digits of r, padded with zeros to at least count. */
  private static String padDigits(BigDecimal r, int count) {
    String d = r.unscaledValue().toString();
    // A short value has fewer digits than asked: 1.5 to four digits has "15", which becomes
    // "1500".
    return d.length() < count ? d + "0".repeat(count - d.length()) : d;
  }

  private static String radixString(double x, int radix) {
    // The whole part is converted exactly through BigInteger. The fraction is expanded digit by
    // digit, multiplying by the radix, for at most 52 digits.
    double whole = Math.floor(Math.abs(x)), fraction = Math.abs(x) - whole;
    StringBuilder b = new StringBuilder(x < 0 ? "-" : "");
    b.append(new BigDecimal(whole).toBigInteger().toString(radix));
    // (0.5).toString(2) gives "0.1", and -255 in radix 16 gives "-ff".
    if (fraction > 0) b.append('.');
    for (int i = 0; i < 52 && fraction > 0; i++) {
      fraction *= radix;
      int digit = (int) fraction;
      b.append(Character.forDigit(digit, radix));
      fraction -= digit;
    }
    return b.toString();
  }

  private static Object dateMethod(CalcDate d, String name, Object[] a) {
    boolean invalid = Double.isNaN(d.millis);
    switch (name) {
      case "toString": return d.toString();
      case "toLocaleDateString": return d.format(arg(a, 1));
      case "toLocaleString":
        // Invalid dates give "Invalid Date"; otherwise the result is the date text from format,
        // then the local time as HH.mm.ss.
        return invalid ? "Invalid Date"
            : d.format(arg(a, 1)) + ", " + d.toLocalDateTime().format(DateTimeFormatter.ofPattern("HH.mm.ss"));
      case "toISOString":
        // An invalid date throws; otherwise the instant is written in UTC with milliseconds and a
        // Z.
        if (invalid) throw jsError("Invalid time value");
        return d.toUtcDateTime().format(DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ss.SSS'Z'"));
    }
    boolean get = name.startsWith("get");
    // In "getUTCHours" the UTC sits at index 3, so the field name starts at index 6: "Hours",
    // index 3 in DATE_FIELDS. "setMonth" reads "Month" from index 3.
    boolean utc = name.startsWith("UTC", 3);
    int field = name.length() > 3 && (get || name.startsWith("set"))
        ? DATE_FIELDS.indexOf(name.substring(utc ? 6 : 3)) : -1;
    // Unknown names throw, and so does setDay, since the day of the week can only be read.
    if (field < 0 || !get && field == 7) throw notAFunction(d, name);
    // Getters and setters on an invalid date give NaN and change nothing.
    if (invalid) return Double.NaN;
    ZonedDateTime t = utc ? d.toUtcDateTime() : d.toLocalDateTime();
    // Month is zero-based, and day of week 0 is Sunday (ISO's 7 taken modulo 7); milliseconds come
    // from the nanos.
    double[] parts = {t.getYear(), t.getMonthValue() - 1, t.getDayOfMonth(), t.getHour(), t.getMinute(),
        t.getSecond(), t.getNano() / 1000000, t.getDayOfWeek().getValue() % 7};
    if (get) return parts[field];
    // A setter replaces one field; the others overflow into the next as in new Date(y, m, d, …).
    parts[field] = toInteger(arg(a, 0));
    // A NaN argument makes the date invalid.
    if (Double.isNaN(toNumber(arg(a, 0)))) {
      d.millis = Double.NaN;
      return d.millis;
    }
    // Rebuilding from 1 January of the year and adding each part lets out-of-range values roll
    // over. setMonth(12) gives January of the next year, setDate(0) the last day of the previous
    // month, and day 31 in February runs into March.
    LocalDateTime l = LocalDateTime.of((int) parts[0], 1, 1, 0, 0).plusMonths((long) parts[1])
        .plusDays((long) parts[2] - 1).plusHours((long) parts[3]).plusMinutes((long) parts[4])
        .plusSeconds((long) parts[5]).plusNanos((long) parts[6] * 1000000L);
    // Local setters resolve the wall time in CalcDefaults.zone, and UTC setters at offset zero;
    // the date object itself is changed.
    d.millis = (utc ? l.toInstant(ZoneOffset.UTC) : l.atZone(CalcDefaults.zone).toInstant()).toEpochMilli();
    return d.millis;
  }
}
