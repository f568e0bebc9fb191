/*
 * Pins down the JavaScript behaviour that JsOperations and its companions reproduce: conversions,
 * operators, property access and calls, Indonesian number formatting, string and array built-ins,
 * and dates. Arrays come from createArray and objects from newObject with key/value Pairs.
 * Functions are JsFunction lambdas that read their argument list with elementAt, and invokeMethod
 * dispatches a method name on strings, numbers, BigIntegers, arrays and CalcDate.
 */
package app.calc;

import static app.calc.JsOperations.createArray;
import static app.calc.JsOperations.invokeMethod;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;

/** JavaScript semantics that the compiled calculators rely on. */
public class JsOperationsTest {
  private static final Object U = Undefined.INSTANCE;

  @Test
  public void conversionsFollowJs() {
    // Whitespace is trimmed and the empty string counts as 0, while trailing non-numeric text such
    // as "12px" gives NaN.
    assertEquals(0.0, JsOperations.toNumber(""), 0);
    assertEquals(12.0, JsOperations.toNumber(" 12 "), 0);
    assertEquals(255.0, JsOperations.toNumber("0xff"), 0);
    assertTrue(Double.isNaN(JsOperations.toNumber("abc")));
    assertTrue(Double.isNaN(JsOperations.toNumber("12px")));
    // null converts to 0 but undefined to NaN, as in JavaScript.
    assertEquals(0.0, JsOperations.toNumber(null), 0);
    assertTrue(Double.isNaN(JsOperations.toNumber(U)));
    assertEquals(1.0, JsOperations.toNumber(true), 0);
    assertEquals(7.0, JsOperations.toNumber(createArray("7")), 0);
    assertEquals(86400000.0, JsOperations.toNumber(new CalcDate(86400000.0)), 0);

    assertEquals("3", JsOperations.toJsString(3.0));
    assertEquals("0.30000000000000004", JsOperations.toJsString(0.1 + 0.2));
    // Plain notation holds from 1e-6 up to just below 1e21; outside that range the exponent form
    // is used, as the next three lines show.
    assertEquals("123456789012345680000", JsOperations.toJsString(1.2345678901234568e20));
    assertEquals("1e+21", JsOperations.toJsString(1e21));
    assertEquals("1.5e-7", JsOperations.toJsString(1.5e-7));
    assertEquals("0.000001", JsOperations.toJsString(1e-6));
    assertEquals("0", JsOperations.toJsString(-0.0));
    assertEquals("NaN", JsOperations.toJsString(Double.NaN));
    assertEquals("-Infinity", JsOperations.toJsString(Double.NEGATIVE_INFINITY));
    // Joining turns undefined and null elements into empty strings, hence the two trailing commas.
    assertEquals("a,1,,", JsOperations.toJsString(createArray("a", 1.0, U, null)));
    assertEquals("[object Object]", JsOperations.toJsString(JsOperations.newObject()));
    assertEquals("undefined", JsOperations.toJsString(U));
    assertEquals("null", JsOperations.toJsString(null));

    assertFalse(JsOperations.toBoolean(""));
    assertFalse(JsOperations.toBoolean(Double.NaN));
    assertTrue(JsOperations.toBoolean("0"));
    // Every object, even an empty array, is truthy; among strings only the empty one is falsy, so
    // "0" is true.
    assertTrue(JsOperations.toBoolean(createArray()));
    assertEquals(3.5, JsOperations.parseFloat(" 3.5kg"), 0);
    // The radix comes first here: parseInt(16, "ff") reads "ff" in base 16.
    assertEquals(255.0, JsOperations.parseInt(16.0, "ff"), 0);
    // The shift count is likewise first: -16777216 is -2^24, which as an unsigned 32-bit value is
    // 2^32 - 2^24, and shifting that right by 24 leaves 2^8 - 1 = 255.
    assertEquals(255.0, JsOperations.unsignedShiftRight(24.0, -16777216.0), 0);
  }

  @Test
  public void operatorsFollowJs() {
    // Ops 0 to 3 cover the four relational operators; a NaN operand, including a string that
    // converts to NaN, makes each of them false.
    for (int op = 0; op < 4; op++) {
      assertFalse(JsOperations.compareRelational(op, Double.NaN, 1.0));
      assertFalse(JsOperations.compareRelational(op, "abc", 1.0));
    }
    // Two strings compare by characters, so "10" < "9"; with one number, both become numbers and
    // 10 < 9 fails. These lines show that op 0 is less-than and op 2 greater-than, while 1 and 3
    // include equality.
    assertTrue(JsOperations.compareRelational(0, "10", "9"));
    assertFalse(JsOperations.compareRelational(0, "10", 9.0));
    assertTrue(JsOperations.compareRelational(1, 2.0, 2.0));
    assertTrue(JsOperations.compareRelational(3, 2.0, 2.0));
    assertFalse(JsOperations.compareRelational(2, 2.0, 2.0));

    // A string on either side makes + concatenate, and an array first becomes its joined string.
    assertEquals("12", JsOperations.addValues("1", 2.0));
    assertEquals(3.0, JsOperations.addValues(1.0, 2.0));
    assertEquals("a,b!", JsOperations.addValues(createArray("a", "b"), "!"));

    assertTrue(JsOperations.strictEquals(1, 1.0));
    assertTrue(JsOperations.strictEquals(new String("ab"), "ab"));
    assertFalse(JsOperations.strictEquals(Double.NaN, Double.NaN));
    assertFalse(JsOperations.strictEquals("1", 1.0));
    assertTrue(JsOperations.strictNotEquals(U, null));
    assertTrue(JsOperations.looseEquals("1", 1.0));
    assertTrue(JsOperations.looseEquals(null, U));
    assertFalse(JsOperations.looseEquals(null, 0.0));
  }

  @Test
  public void propertiesAndCalls() {
    JsArray a = createArray("x", "y");
    assertEquals(2.0, JsOperations.getProperty(a, "length"));
    assertEquals("y", JsOperations.getProperty(a, 1.0));
    assertSame(U, JsOperations.getProperty(a, 5.0));
    // Writing past the end grows the array and fills the gap at index 2 with undefined.
    JsOperations.setProperty(a, 3.0, "z");
    assertEquals(Arrays.asList("x", "y", U, "z"), a.elements);

    JsObject o = JsOperations.newObject(new Pair("k", 1.0));
    assertSame(U, JsOperations.getProperty(o, "missing"));
    JsOperations.setProperty(o, 2.0, "two");
    // The numeric key 2.0 is stored as "2", and ownKeys lists that integer-like key before "k"
    // even though "k" was added first.
    assertEquals(createArray("2", "k").elements, JsOperations.ownKeys(o).elements);
    assertEquals("b", JsOperations.getProperty("abc", 1.0));
    assertEquals(3.0, JsOperations.getProperty("abc", "length"));

    JsFunction sum = new JsFunction(args -> JsOperations.toNumber(JsOperations.elementAt(0, (List) args))
        + JsOperations.toNumber(JsOperations.elementAt(1, (List) args)));
    assertEquals(5.0, JsOperations.callFunction(sum, 2.0, 3.0));
    assertSame(U, JsOperations.elementAt(2, Arrays.asList(1.0)));
    assertThrows(CalcException.class, () -> JsOperations.callFunction(U, 1.0));
    assertThrows(CalcException.class, () -> JsOperations.getProperty(U, "x"));
  }

  @Test
  public void indonesianNumberFormat() {
    NumberFormatter plain = new NumberFormatter(null);
    // "." groups thousands and "," marks decimals; with no options at most three fraction digits
    // remain, so 1234.56789 rounds to 1.234,568 and 0.0001 to 0.
    assertEquals("1.234.567", invokeMethod(plain, "format", 1234567.0));
    assertEquals("1.234,5", invokeMethod(plain, "format", 1234.5));
    assertEquals("-1.234,568", invokeMethod(plain, "format", -1234.56789));
    assertEquals("0", plain.format(0.0001));
    JsObject two = JsOperations.newObject(new Pair("minimumFractionDigits", 2.0),
        new Pair("maximumFractionDigits", 2.0));
    assertEquals("5,00", new NumberFormatter(two).format(5));
    // The double nearest 1.005 lies just below it, yet the expected result with two fraction
    // digits is 1,01.
    assertEquals("1,01", new NumberFormatter(two).format(1.005));
    JsObject sig = JsOperations.newObject(new Pair("maximumSignificantDigits", 8.0));
    assertEquals("123.456.790", new NumberFormatter(sig).format(123456789.4));
  }

  @Test
  public void stringAndArrayBuiltIns() {
    // Consecutive separators keep an empty piece between them, and a capture group in the
    // separator is spliced into the result.
    assertEquals(Arrays.asList("a", "b", "", "c"), ((JsArray) invokeMethod("a,b,,c", "split", ",")).elements);
    assertEquals(Arrays.asList("1", ":", "2"),
        ((JsArray) invokeMethod("1:2", "split", new JsRegExp("(:)", ""))).elements);
    // The "g" flag replaces every match; in the next line $1 and $2 insert the captured groups,
    // swapping the two letters.
    assertEquals("x-y-z", invokeMethod("x.y.z", "replace", new JsRegExp("\\.", "g"), "-"));
    assertEquals("b=a", invokeMethod("a=b", "replace", new JsRegExp("(\\w)=(\\w)", ""), "$2=$1"));
    assertEquals("05", invokeMethod("5", "padStart", 2.0, "0"));
    assertEquals("bc", invokeMethod("abcd", "slice", 1.0, -1.0));

    JsFunction indexed = new JsFunction(args -> JsOperations.addValues(JsOperations.elementAt(0, (List) args),
        JsOperations.elementAt(1, (List) args)));
    Object mapped = invokeMethod(createArray("a", "b"), "map", indexed);
    // map passes each element and its index, and string plus number concatenates, giving "a0" and
    // "b1".
    assertEquals("a0|b1", invokeMethod(mapped, "join", "|"));
    JsFunction big = new JsFunction(args -> JsOperations.compareRelational(2, JsOperations.elementAt(0, (List) args), 1.0));
    assertEquals("2,3", JsOperations.toJsString(invokeMethod(createArray(1.0, 2.0, 3.0), "filter", big)));
    JsFunction add = new JsFunction(args -> JsOperations.addValues(JsOperations.elementAt(0, (List) args),
        JsOperations.elementAt(1, (List) args)));
    assertEquals(6.0, invokeMethod(createArray(1.0, 2.0, 3.0), "reduce", add, 0.0));
    JsFunction descending = new JsFunction(args -> JsOperations.toNumber(JsOperations.elementAt(1, (List) args))
        - JsOperations.toNumber(JsOperations.elementAt(0, (List) args)));
    // A comparator returning b - a sorts descending; without one the elements sort as strings, so
    // "10" lands before "9".
    assertEquals("10,9,1", JsOperations.toJsString(invokeMethod(createArray(9.0, 10.0, 1.0), "sort", descending)));
    assertEquals("1,10,9", JsOperations.toJsString(invokeMethod(createArray(9.0, 10.0, 1.0), "sort")));
    JsArray list = createArray();
    assertEquals(1.0, invokeMethod(list, "push", createArray("r", 1.0)));

    assertEquals("ff", invokeMethod(255.0, "toString", 16.0));
    // A BigInt keeps every digit: the base converter's big numbers.
    assertEquals("ab54a98ceb1f0ad2", invokeMethod(new java.math.BigInteger("12345678901234567890"), "toString", 16.0));
    assertEquals("0.300000000000", invokeMethod(0.1 + 0.2, "toPrecision", 12.0));
    assertEquals("1.2346e+10", invokeMethod(12345678901.0, "toExponential", 4.0));
  }

  @Test
  public void datePartsAndSetters() {
    // Months are zero-based, so [2024, 1, 29] is 29 February 2024, a leap day and a Thursday (day
    // 4, "Kamis").
    CalcDate d = CalcFunctions.dateFromList(Arrays.asList(2024.0, 1.0, 29.0));
    assertEquals(2024.0, invokeMethod(d, "getFullYear"));
    assertEquals(1.0, invokeMethod(d, "getMonth"));
    assertEquals(29.0, invokeMethod(d, "getDate"));
    assertEquals(4.0, invokeMethod(d, "getDay"));
    JsObject longDate = JsOperations.newObject(new Pair("weekday", "long"), new Pair("day", "numeric"),
        new Pair("month", "long"), new Pair("year", "numeric"));
    assertEquals("Kamis, 29 Februari 2024", invokeMethod(d, "toLocaleDateString", "id-ID", longDate));
    // February 2024 has 29 days, so day 31 rolls two days into March: month 2, date 2.
    invokeMethod(d, "setDate", 31.0);
    assertEquals(2.0, invokeMethod(d, "getMonth"));
    assertEquals(2.0, invokeMethod(d, "getDate"));

    // toISOString shows midnight UTC for these arguments; setUTCDate(0) then steps back to the
    // last day of the previous month, 31 December 2023.
    CalcDate utc = new CalcDate(CalcFunctions.dateFromArgs(2024.0, 0.0, 31.0));
    assertEquals("2024-01-31T00:00:00.000Z", invokeMethod(utc, "toISOString"));
    invokeMethod(utc, "setUTCDate", 0.0);
    assertEquals(31.0, invokeMethod(utc, "getUTCDate"));
    assertEquals(2023.0, invokeMethod(utc, "getUTCFullYear"));
    assertTrue(Double.isNaN((Double) invokeMethod(new CalcDate(Double.NaN), "getFullYear")));
  }
}
