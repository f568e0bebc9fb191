/*
 * Evaluates a fixed family of calculator formulas: water demand with a tank size, feed and FCR,
 * sourdough feeding, uptime budgets, pH, an inheritance share split, bass-port length, and small
 * helpers for angles, rounding, hex and compatibility factors. One Function1 is built per formula,
 * and invoke switches on the index fixed at construction. Every branch casts the argument to a
 * List and reads its elements with JsOperations, which applies JavaScript-style conversion,
 * comparison and method calls. A branch returns either a plain value or an object with "main",
 * "rows" and "note" entries, and on bad input it returns CalculatorCatalog.optionType called with
 * a message. The larger formulas pass Ref.ObjectRef cells into JsFunction callbacks, so filter,
 * forEach and map callbacks can read and update running totals that the branch reads afterwards.
 */
package app.calc2;

import app.calc.CalcFunctions;
import app.calc.JsOperations;
import app.calc.JsArray;
import app.calc.JsFunction;
import app.calc.Undefined;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.num.MiscUtils;

import java.util.List;

// Calculator formulas, selected by index.
// Operator codes for compareRelational: 0 <, 1 <=, 2 >, 3 >=.
public final class FarmCalculator implements Function1 {
  /**
   * Chooses the branch of invoke and never changes after construction; 0 to 28 have their own
   * cases, and any other value, negative ones included, falls to the default port-length formula.
   */
  public final int index;
  
  /**
   * Nothing else is stored, so two instances with the same index compute the same formula.
   */
  public FarmCalculator(int index) {
    this.index = index;
  }
  
  /**
   * Reached through invoke with index 28. It computes a daily water figure and a tank volume from
   * fields o, l and h of element 0, then picks a standard tank size for the result object.
   */
  private final Object faraidShares(Object p1) {
    List list = (List) p1;
    Intrinsics.checkNotNullParameter(list, "a");
    final Object data = JsOperations.elementAt(0, list);
    // Kept in a Ref cell because the filter callback built below receives the same cell and reads
    // the computed volume from it.
    final Ref.ObjectRef liters = new Ref.ObjectRef();
    liters.element = Undefined.INSTANCE;
    final Object people = JsOperations.getProperty(data, "o");
    // All three fields must be above zero; a zero or negative value in any of them skips the whole
    // calculation and returns the message instead.
    if (JsOperations.compareRelational(2, people, 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(data, "l"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(data, "h"), 0.0)) {
      // The daily figure comes from fields l and o. The tank volume then scales it by field h, the
      // day count shown in the row label.
      final Double toLiter = MiscUtils.multiplyField(data, "l", JsOperations.toNumber(JsOperations.getProperty(data, "o")));
      liters.element = MiscUtils.multiplyField(data, "h", JsOperations.toNumber(toLiter));
      final JsArray coefficient = JsOperations.createArray(500.0, 650.0, 1000.0, 1100.0, 1200.0, 1500.0, 2000.0, 2500.0, 3000.0, 5000.0);
      // smallest standard tank that holds the volume, else the largest one
      final Object bucket = JsOperations.getProperty(JsOperations.invokeMethod(coefficient, "filter", new JsFunction(new FormulaFunction(liters, 7))), 0.0);
      // When the filter keeps no size, element 0 of the empty array is undefined and falsy, so the
      // last entry, at length minus 1 (index 9, the 5000 size), is used instead.
      final Object cap = !JsOperations.toBoolean(bucket) ? JsOperations.getProperty(coefficient, Double.valueOf(JsOperations.toNumber(JsOperations.getProperty(coefficient, "length")) - 1.0)) : bucket;
      // The monthly row turns the daily liters into cubic meters: 480 liters a day times 30 is
      // 14400 liters, divided by 1000 gives 14.4 m³.
      return JsOperations.newObject(new Pair("main", JsOperations.createArray("Kebutuhan air per hari", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.wholeNumberFormatter, "format", toLiter)), JsOperations.toJsString(" liter")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("Volume tandon untuk "), JsOperations.toJsString(JsOperations.getProperty(data, "h"))), JsOperations.toJsString(" hari")), MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.wholeNumberFormatter, "format", liters.element)), JsOperations.toJsString(" liter"))), JsOperations.createArray("Ukuran tandon terdekat", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.wholeNumberFormatter, "format", cap)), JsOperations.toJsString(" liter"))), JsOperations.createArray("Per bulan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.toNumber(toLiter) * 30.0 / 1000.0)), JsOperations.toJsString(" m\u00b3"))))), new Pair("note", "Kebutuhan air rumah tangga umum sekitar 100 sampai 150 liter per orang per hari, lebih tinggi bila ada kebun atau kolam."));
    }
    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi semua angka lebih dari nol.");
  }
  
  @Override
  public final Object invoke(Object p1) {
    // Every case unpacks its own arguments from the List, so the expected shape of p1 depends on
    // the index.
    switch (index) {
      case 0: {
        List row = (List) p1;
        Intrinsics.checkNotNullParameter(row, "a");
        final Object realLiters = JsOperations.elementAt(0, row);
        // Uses element 0, converted to a number, as the key into CalculatorCatalog.digitWords and
        // returns whatever that lookup gives.
        return JsOperations.getProperty(CalculatorCatalog.digitWords, JsOperations.toNumber(realLiters));
      }
      case 1: {
        List row = (List) p1;
        // Predicate that is true only when the m value read from element 0 is exactly the string
        // "fcr"; strict equality means no type conversion.
        return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(row, "a", row, 0, "m"), "fcr");
      }
      case 2: {
        List values = (List) p1;
        Intrinsics.checkNotNullParameter(values, "a");
        JsOperations.elementAt(0, values);
        final Object ton = JsOperations.elementAt(1, values);
        final Object unit = JsOperations.elementAt(2, values);
        // Joins element 1 with element 2 upper-cased, using JavaScript addition, so "12" and "kg"
        // give "12KG". Element 2 must support toUpperCase.
        return JsOperations.addValues(ton, JsOperations.invokeMethod(unit, "toUpperCase"));
      }
      case 3: {
        List row = (List) p1;
        Intrinsics.checkNotNullParameter(row, "a");
        final Object real = JsOperations.elementAt(0, row);
        // Element 0 is itself a pair; its first entry goes through parseFloat and the second is
        // passed on as is, so ["2.5", "x"] becomes [2.5, "x"].
        return JsOperations.createArray(JsOperations.parseFloat(JsOperations.getProperty(real, 0.0)), JsOperations.getProperty(real, 1.0));
      }
      case 4: {
        List row = (List) p1;
        Intrinsics.checkNotNullParameter(row, "a");
        final Object real = JsOperations.elementAt(0, row);
        // True only when both entries of the pair in element 0 are strictly above zero.
        return JsOperations.compareRelational(2, JsOperations.getProperty(real, 0.0), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(real, 1.0), 0.0);
      }
      case 5: {
        List row = (List) p1;
        Intrinsics.checkNotNullParameter(row, "a");
        final Object value = JsOperations.elementAt(0, row);
        final Object target = JsOperations.elementAt(1, row);
        return MiscUtils.subtractObjectFrom(target, JsOperations.toNumber(value));
      }
      case 6: {
        List row = (List) p1;
        Intrinsics.checkNotNullParameter(row, "a");
        // JavaScript addition of the first two elements: numbers sum, and a string on either side
        // concatenates.
        return JsOperations.addValues(JsOperations.elementAt(0, row), JsOperations.elementAt(1, row));
      }
      case 7: {
        List values = (List) p1;
        // Same test as index 1 but against "pakan"; index 13 repeats it.
        return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(values, "a", values, 0, "m"), "pakan");
      }
      case 8: {
        List row = (List) p1;
        Intrinsics.checkNotNullParameter(row, "a");
        final Object a = JsOperations.elementAt(0, row);
        // Formats element 0 as a number with the shared numberFormatter.
        return JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.toNumber(a));
      }
      case 9: {
        List row = (List) p1;
        Intrinsics.checkNotNullParameter(row, "a");
        // Degrees to radians: 180 gives π.
        return JsOperations.toNumber(JsOperations.elementAt(0, row)) * Math.PI / 180.0;
      }
      case 10: {
        List row = (List) p1;
        Intrinsics.checkNotNullParameter(row, "a");
        // Radians to degrees, the inverse of index 9: π gives 180.
        return JsOperations.toNumber(JsOperations.elementAt(0, row)) * 180.0 / Math.PI;
      }
      case 11: {
        List row = (List) p1;
        Intrinsics.checkNotNullParameter(row, "a");
        // Java's % keeps the sign of the dividend, so -30 % 360 is -30 and needs the shift below.
        final Object degrees = JsOperations.toNumber(JsOperations.elementAt(0, row)) % 360.0;
        // Negative remainders move up by a full turn: -30 becomes 330, and 725 becomes 5 without
        // the shift, so results lie in 0 up to 360.
        return JsOperations.compareRelational(0, degrees, 0.0) ? JsOperations.addValues(degrees, 360.0) : degrees;
      }
      case 12: {
        List row = (List) p1;
        Intrinsics.checkNotNullParameter(row, "a");
        final Object hours = JsOperations.toNumber(JsOperations.elementAt(0, row)) % 24.0;
        // Same wrap for a 24-hour clock: -1 becomes 23 and 26 becomes 2.
        return JsOperations.compareRelational(0, hours, 0.0) ? JsOperations.addValues(hours, 24.0) : hours;
      }
      case 13: {
        List values = (List) p1;
        return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(values, "a", values, 0, "m"), "pakan");
      }
      case 14: {
        List values = (List) p1;
        Intrinsics.checkNotNullParameter(values, "a");
        final Object givenA = JsOperations.elementAt(0, values);
        final Object givenB = JsOperations.elementAt(1, values);
        final Object kindList = CalculatorCatalog.elementIndexBySign;
        final Object baseDate = CalculatorCatalog.baseDate;
        // Both inputs are mapped through toMonths and then used as keys into elementIndexBySign,
        // which gives each side a group value.
        final Object kindA = JsOperations.getProperty(kindList, CalculatorCatalog.toMonths(givenA));
        final Object kindB = JsOperations.getProperty(CalculatorCatalog.elementIndexBySign, CalculatorCatalog.toMonths(givenB));
        double factor = 1.0;
        // Strict equality, so both lookups must give the same value and type for the top factor 3.
        if (JsOperations.strictEquals(kindA, kindB)) {
          factor = 3.0;
        } else if ((JsOperations.strictEquals(kindA, 0.0)) && (JsOperations.strictEquals(kindB, 2.0)) || (JsOperations.strictEquals(kindA, 2.0)) && (JsOperations.strictEquals(kindB, 0.0)) || (JsOperations.strictEquals(kindA, 1.0)) && (JsOperations.strictEquals(kindB, 3.0)) || (JsOperations.strictEquals(kindA, 3.0)) && (JsOperations.strictEquals(kindB, 1.0))) {
          factor = 2.5;
        }
        return factor;
      }
      case 15: {
        List row = (List) p1;
        Intrinsics.checkNotNullParameter(row, "a");
        // Returns the first entry of the array in element 0.
        return JsOperations.getProperty(JsOperations.elementAt(0, row), 0.0);
      }
      case 16: {
        List values = (List) p1;
        Intrinsics.checkNotNullParameter(values, "a");
        final Object input = JsOperations.elementAt(0, values);
        // Mode "fcr" computes a conversion ratio from feed and weight gain; any other m value
        // takes the feed-requirement path below.
        if (JsOperations.strictEquals(JsOperations.getProperty(input, "m"), "fcr")) {
          // Field b divides in the next step, so it is checked first; zero, negative or missing
          // values return the message.
          if (!JsOperations.compareRelational(2, JsOperations.getProperty(input, "b"), 0.0)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi pertambahan bobot.");
          }
          // The ratio comes from fields p and b. Field h then prices it per kg of gain, and also
          // prices p for the total feed cost.
          final Double feedPerKg = MiscUtils.divideByField(input, "b", JsOperations.toNumber(JsOperations.getProperty(input, "p")));
          return JsOperations.newObject(new Pair("main", JsOperations.createArray("FCR", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", feedPerKg))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Biaya pakan per kg hasil", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(input, "h", JsOperations.toNumber(feedPerKg)))), JsOperations.createArray("Total biaya pakan", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(input, "h", JsOperations.toNumber(JsOperations.getProperty(input, "p"))))))), new Pair("note", "FCR = pakan \u00f7 pertambahan bobot. Makin kecil makin efisien."));
        }
        // Both the target t and the ratio f must be above zero before feed and cost are derived.
        if ((!JsOperations.compareRelational(2, JsOperations.getProperty(input, "t"), 0.0)) || (!JsOperations.compareRelational(2, JsOperations.getProperty(input, "f"), 0.0))) {
          return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi target dan FCR.");
        }
        // The feed amount comes from fields f and t. The cost rows then multiply it, and f alone,
        // by the price field h.
        final Double fish = MiscUtils.multiplyField(input, "f", JsOperations.toNumber(JsOperations.getProperty(input, "t")));
        return JsOperations.newObject(new Pair("main", JsOperations.createArray("Pakan dibutuhkan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", fish)), JsOperations.toJsString(" kg")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Biaya pakan", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(input, "h", JsOperations.toNumber(fish)))), JsOperations.createArray("Biaya pakan per kg hasil", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(input, "h", JsOperations.toNumber(JsOperations.getProperty(input, "f"))))))), new Pair("note", "Pakan = target panen \u00d7 FCR."));
      }
      case 17: {
        List row = (List) p1;
        Intrinsics.checkNotNullParameter(row, "a");
        final Object value = JsOperations.elementAt(0, row);
        // Values within 1e-14 of zero become exactly 0.0; other inputs return the original object,
        // not its numeric conversion.
        return Math.abs(JsOperations.toNumber(value)) < 1.0E-14 ? Double.valueOf(0.0) : value;
      }
      case 18: {
        List row = (List) p1;
        Intrinsics.checkNotNullParameter(row, "a");
        final Object value = JsOperations.elementAt(0, row);
        final double number = JsOperations.toNumber(value);
        // Rounded copy of the same number. Halves go up, so -2.5 becomes -2, matching JavaScript.
        double rounded = JsOperations.toNumber(value);
        // JavaScript Math.round: halves round up
        if (!Double.isNaN(rounded) && !Double.isInfinite(rounded)) {
          double floor = Math.floor(rounded);
          if (rounded - floor >= 0.5) {
            rounded = 1 + floor;
          } else {
            rounded = floor;
          }
        }
        // Integer test with a 1e-9 tolerance: 2.0000000001 rounds to 2, the gap 1e-10 passes. NaN
        // and infinities stay unrounded, the difference is NaN, and the test is false.
        return Math.abs(JsOperations.toNumber(Double.valueOf(number - rounded))) < 1.0E-9;
      }
      case 19: {
        List values = (List) p1;
        Intrinsics.checkNotNullParameter(values, "a");
        final Object input = JsOperations.elementAt(0, values);
        // The starter weight s and the ratio r must both be above zero; the hydration field h is
        // not checked.
        if ((!JsOperations.compareRelational(2, JsOperations.getProperty(input, "s"), 0.0)) || (!JsOperations.compareRelational(2, JsOperations.getProperty(input, "r"), 0.0))) {
          return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi berat starter dan rasio.");
        }
        final Double flour = MiscUtils.multiplyField(input, "r", JsOperations.toNumber(JsOperations.getProperty(input, "s")));
        // Water is derived from the flour amount and field h, scaled by 1/100, so h acts as a
        // percentage.
        final Double water = MiscUtils.multiplyDivideField(input, "h", JsOperations.toNumber(flour), 100.0);
        // The total row adds the starter weight, flour and water with JavaScript addition, so s
        // must convert to a number for the sum to be numeric.
        return JsOperations.newObject(new Pair("main", JsOperations.createArray("Tepung ditambahkan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", flour)), JsOperations.toJsString(" gram")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Air ditambahkan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", water)), JsOperations.toJsString(" gram"))), JsOperations.createArray("Total starter setelah feeding", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.addValues(JsOperations.addValues(JsOperations.getProperty(input, "s"), flour), water))), JsOperations.toJsString(" gram"))))), new Pair("note", "Rasio feeding 1:5:5 dengan hidrasi 100% adalah titik awal yang umum."));
      }
      case 20: {
        List row = (List) p1;
        Intrinsics.checkNotNullParameter(row, "a");
        // JavaScript truthiness of element 0: 0, NaN, empty string, null and undefined give false.
        return JsOperations.toBoolean(JsOperations.elementAt(0, row));
      }
      case 21: {
        List row = (List) p1;
        Intrinsics.checkNotNullParameter(row, "a");
        final Object value = JsOperations.elementAt(0, row);
        // Adds element 0 to itself: 4 gives 8, while a string is repeated under JavaScript
        // addition.
        return JsOperations.addValues(value, value);
      }
      case 22: {
        List row = (List) p1;
        Intrinsics.checkNotNullParameter(row, "a");
        // Same as index 6: JavaScript addition of elements 0 and 1.
        return JsOperations.addValues(JsOperations.elementAt(0, row), JsOperations.elementAt(1, row));
      }
      case 23: {
        List row = (List) p1;
        Intrinsics.checkNotNullParameter(row, "a");
        final Object value = JsOperations.elementAt(0, row);
        final String zero = JsOperations.toJsString("0");
        // Rounds the channel value, writes it in base 16, pads it with a leading "0" and keeps the
        // last two characters. 10.4 becomes 10, "a", then "0a"; 255 gives "0ff", then "ff". Inputs
        // from 0 to 255 give two digits, while 256 gives "0100", then "00".
        double hex = JsOperations.toNumber(value);
        // JavaScript Math.round: halves round up
        if (!Double.isNaN(hex) && !Double.isInfinite(hex)) {
          double floor = Math.floor(hex);
          if (hex - floor >= 0.5) {
            hex = 1 + floor;
          } else {
            hex = floor;
          }
        }
        // two-digit hexadecimal
        return JsOperations.invokeMethod(MiscUtils.concat(zero, JsOperations.toJsString(JsOperations.invokeMethod(hex, "toString", 16.0))), "slice", -2.0);
      }
      case 24: {
        List values = (List) p1;
        Intrinsics.checkNotNullParameter(values, "a");
        final Object input = JsOperations.elementAt(0, values);
        // Uptime p must be above 0 and at most 100; 100 gives zero downtime everywhere.
        if ((!JsOperations.compareRelational(2, JsOperations.getProperty(input, "p"), 0.0)) || (!JsOperations.compareRelational(1, JsOperations.getProperty(input, "p"), 100.0))) {
          return JsOperations.callFunction(CalculatorCatalog.optionType, "Uptime antara 0 dan 100 persen.");
        }
        // The callback built from index 27 formats each duration, which is passed in seconds.
        final JsFunction formatDuration = new JsFunction(new FormulaDispatcher(27));
        // Fraction of time down: 99.9 percent gives 0.001, so a year has about 31536 seconds, a
        // day 86.4, a week 604.8 and a 30-day month 2592.
        final double down = 1.0 - JsOperations.toNumber(JsOperations.getProperty(input, "p")) / 100.0;
        return JsOperations.newObject(new Pair("main", JsOperations.createArray("Downtime per tahun", JsOperations.callFunction(formatDuration, down * 365 * 86400))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Per hari", JsOperations.callFunction(formatDuration, MiscUtils.multiplyBoxed(down, 86400.0))), JsOperations.createArray("Per minggu", JsOperations.callFunction(formatDuration, down * 7 * 86400)), JsOperations.createArray("Per bulan (30 hari)", JsOperations.callFunction(formatDuration, down * 30 * 86400)))), new Pair("note", "Batas waktu gangguan yang diizinkan agar target uptime tercapai."));
      }
      case 25: {
        List row = (List) p1;
        Intrinsics.checkNotNullParameter(row, "a");
        final Object input = JsOperations.elementAt(0, row);
        Object pH;
        // Mode "h" treats x as the hydrogen-ion concentration; any other mode treats x as the pH
        // itself.
        if (JsOperations.strictEquals(JsOperations.getProperty(input, "m"), "h")) {
          if (!JsOperations.compareRelational(2, JsOperations.getProperty(input, "x"), 0.0)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Konsentrasi harus lebih dari nol.");
          }
          // log10 needs a positive argument, hence the check above: x = 0.001 gives pH 3.
          pH = -StrictMath.log10(JsOperations.toNumber(JsOperations.getProperty(input, "x")));
        } else {
          pH = JsOperations.getProperty(input, "x");
        }
        // The neutral band is 6.95 to 7.05 inclusive, so 7.0 is Netral, 6.9 Asam and 7.1 Basa.
        final String kind = JsOperations.compareRelational(0, pH, 6.95) ? "Asam" : JsOperations.compareRelational(2, pH, 7.05) ? "Basa" : "Netral";
        final Pair main = new Pair("main", JsOperations.createArray("pH", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", pH)));
        // The pOH row is derived from pH and 14, following the note that the two sum to 14.
        final JsArray pOH = JsOperations.createArray("pOH", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.subtractObjectFrom(pH, 14.0)));
        Object concentration;
        // In concentration mode the entered x is shown as is, with no round trip through pH.
        if (JsOperations.strictEquals(JsOperations.getProperty(input, "m"), "h")) {
          concentration = JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.getProperty(input, "x"));
        } else {
          // 10 ^ -pH with JavaScript Math.pow semantics
          double power = 1.0;
          // 10 raised to minus pH: pH 7 gives 1e-7, shown with three decimals as 1.000e-7 M.
          final Number exponent = JsOperations.negate(pH);
          final double base = JsOperations.toNumber(10.0);
          final double exp = JsOperations.toNumber(exponent);
          // A NaN exponent, such as a pH that does not convert to a number, gives NaN.
          if (!Double.isNaN(exp)) {
            // An exponent of exactly 0 leaves power at 1.0 without calling pow, so pH 0 gives 1 M.
            if (exp != 0.0) {
              // Follows the JavaScript rule that ±1 raised to an infinite power is NaN; with base
              // 10 this branch only decides how infinite exponents are handled.
              if (base != 1.0 && base != -1.0 || !Double.isInfinite(exp)) {
                power = StrictMath.pow(base, exp);
              } else {
                power = Double.NaN;
              }
            }
          } else {
            power = Double.NaN;
          }
          concentration = JsOperations.invokeMethod(power, "toExponential", 3.0);
        }
        final String concentrationText = MiscUtils.concat(JsOperations.toJsString(concentration), JsOperations.toJsString(" M"));
        // Rows are pOH, the concentration and the acid, base or neutral label.
        return JsOperations.newObject(main, new Pair("rows", JsOperations.createArray(pOH, JsOperations.createArray("[H\u207a]", concentrationText), JsOperations.createArray("Sifat", kind))), new Pair("note", "Pada 25 \u00b0C, pH + pOH = 14."));
      }
      case 26: {
        List values = (List) p1;
        return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(values, "a", values, 0, "p"), "istri");
      }
      case 27: {
        List row = (List) p1;
        final Object baseDate = CalculatorCatalog.baseDate;
        Intrinsics.checkNotNullParameter(row, "a");
        final Object data = JsOperations.elementAt(0, row);
        // The counts, estate and running fractions live in Ref cells because the forEach, filter
        // and map callbacks below read and update them.
        final Ref.ObjectRef sons = new Ref.ObjectRef();
        sons.element = Undefined.INSTANCE;
        final Ref.ObjectRef daughters = new Ref.ObjectRef();
        daughters.element = Undefined.INSTANCE;
        final Ref.ObjectRef estate = new Ref.ObjectRef();
        estate.element = Undefined.INSTANCE;
        final Ref.ObjectRef shares = new Ref.ObjectRef();
        shares.element = Undefined.INSTANCE;
        final Ref.ObjectRef fractions = new Ref.ObjectRef();
        fractions.element = Undefined.INSTANCE;
        final Ref.ObjectRef sisa = new Ref.ObjectRef();
        sisa.element = Undefined.INSTANCE;
        final Ref.ObjectRef half = new Ref.ObjectRef();
        half.element = Undefined.INSTANCE;
        final Ref.ObjectRef ashabahAmount = new Ref.ObjectRef();
        ashabahAmount.element = Undefined.INSTANCE;
        // Counts of sons (al) and daughters (ap) are rounded before any check or share is derived.
        sons.element = CalcFunctions.round(JsOperations.getProperty(data, "al"));
        daughters.element = CalcFunctions.round(JsOperations.getProperty(data, "ap"));
        Double wives;
        // Field ni counts wives only when p is "istri"; otherwise it is ignored and the count is
        // 0.
        if (JsOperations.strictEquals(JsOperations.getProperty(data, "p"), "istri")) {
          wives = CalcFunctions.round(JsOperations.getProperty(data, "ni"));
        } else {
          wives = 0.0;
        }
        // true when p is "suami" and drives the Suami line. alive reads ay and adds the Ayah line;
        // ibuAlive reads ib and adds the Ibu line.
        final boolean father = JsOperations.strictEquals(JsOperations.getProperty(data, "p"), "suami");
        final boolean alive = JsOperations.strictEquals(JsOperations.getProperty(data, "ay"), "1");
        final boolean ibuAlive = JsOperations.strictEquals(JsOperations.getProperty(data, "ib"), "1");
        // Based on the rounded counts, so 0.4 sons and 0.4 daughters count as no children.
        final boolean hasChildren = JsOperations.compareRelational(2, JsOperations.addValues(sons.element, daughters.element), 0.0);
        final Object debts = JsOperations.getProperty(data, "h");
        // The assignment inside the condition stores the net estate from fields b and h before the
        // test, and the rows built later use that stored value; it must be above zero.
        if (!JsOperations.compareRelational(2, estate.element = MathOps.subtractFieldFrom(data, "b", JsOperations.toNumber(debts)), 0.0)) {
          return JsOperations.callFunction(CalculatorCatalog.optionType, "Harta bersih harus lebih dari nol.");
        }
        // Applies only when p is "istri", so a wife count of 0, or 5 or more, is rejected.
        if (JsOperations.strictEquals(JsOperations.getProperty(data, "p"), "istri") && (!JsOperations.compareRelational(3, wives, 1.0) || !JsOperations.compareRelational(1, wives, 4.0))) {
          return JsOperations.callFunction(CalculatorCatalog.optionType, "Jumlah istri antara 1 dan 4.");
        }
        // Negative counts are rejected here, after the spouse checks.
        if ((JsOperations.compareRelational(0, sons.element, 0.0)) || (JsOperations.compareRelational(0, daughters.element, 0.0))) {
          return JsOperations.callFunction(CalculatorCatalog.optionType, "Jumlah anak tidak boleh negatif.");
        }
        // Each entry holds k (label), n (head count) and s (fixed fraction). Some entries also
        // carry ash, cL or cP flags that the later callbacks use.
        final JsArray lines = JsOperations.createArray();
        // share of the husband or wives, null when there is no spouse
        JsArray quarter;
        // Only one spouse branch can apply, because p holds a single value; the wives branch below
        // replaces quarter when it runs.
        if (JsOperations.toBoolean(father)) {
          if (JsOperations.toBoolean(hasChildren)) {
            quarter = CalculatorCatalog.makeFraction(1.0, 4.0);
          } else {
            quarter = CalculatorCatalog.makeFraction(1.0, 2.0);
          }
          JsOperations.invokeMethod(lines, "push", JsOperations.newObject(new Pair("k", "Suami"), new Pair("n", 1.0), new Pair("s", quarter)));
        } else {
          quarter = null;
        }
        // Wives share one fraction together, 1/8 with children and 1/4 without, and n records how
        // many share it.
        if (JsOperations.compareRelational(2, wives, 0.0)) {
          quarter = JsOperations.toBoolean(hasChildren) ? CalculatorCatalog.makeFraction(1.0, 8.0) : CalculatorCatalog.makeFraction(1.0, 4.0);
          JsOperations.invokeMethod(lines, "push", JsOperations.newObject(new Pair("k", "Istri"), new Pair("n", wives), new Pair("s", quarter)));
        }
        // The mother gets 1/6 with children and 1/3 without, unless the adjustment below applies.
        if (JsOperations.toBoolean(ibuAlive)) {
          JsArray mother;
          if (JsOperations.toBoolean(hasChildren)) {
            mother = CalculatorCatalog.makeFraction(1.0, 6.0);
          } else {
            mother = CalculatorCatalog.makeFraction(1.0, 3.0);
          }
          // no children, father alive and a spouse: the mother takes a third of what the spouse leaves
          Object onlyParents = !JsOperations.toBoolean(hasChildren);
          // The test below passes only when there are no children, alive is true and quarter is
          // non-null.
          if (JsOperations.toBoolean(onlyParents)) {
            onlyParents = alive;
          }
          if (JsOperations.toBoolean(JsOperations.toBoolean(onlyParents) ? quarter : onlyParents)) {
            // The mother's share is computed as a third of one minus the spouse fraction. With a
            // husband at 1/2, that is 1/3 of 1/2, which is 1/6.
            mother = CalculatorCatalog.multiplyFractions(CalculatorCatalog.makeFraction(1.0, 3.0), CalculatorCatalog.addFractions(CalculatorCatalog.makeFraction(1.0, Undefined.INSTANCE), CalculatorCatalog.makeFraction(JsOperations.negate(JsOperations.getProperty(quarter, 0.0)), JsOperations.getProperty(quarter, 1.0))));
          }
          JsOperations.invokeMethod(lines, "push", JsOperations.newObject(new Pair("k", "Ibu"), new Pair("n", 1.0), new Pair("s", mother)));
        }
        // With children the Ayah line has a fixed 1/6. Without them it starts at zero, and ash is
        // true whenever there are no sons.
        if (JsOperations.toBoolean(alive)) {
          final JsArray shareY = JsOperations.toBoolean(hasChildren) ? CalculatorCatalog.makeFraction(1.0, 6.0) : CalculatorCatalog.makeFraction(0.0, Undefined.INSTANCE);
          JsOperations.invokeMethod(lines, "push", JsOperations.newObject(new Pair("k", "Ayah"), new Pair("n", 1.0), new Pair("s", shareY), new Pair("ash", JsOperations.strictEquals(sons.element, 0.0))));
        }
        if (JsOperations.compareRelational(2, sons.element, 0.0)) {
          // Sons and daughters here get no fixed fraction; cL and cP mark them for the residue
          // split below.
          JsOperations.invokeMethod(lines, "push", JsOperations.newObject(new Pair("k", "Anak laki-laki"), new Pair("n", sons.element), new Pair("s", CalculatorCatalog.makeFraction(0.0, Undefined.INSTANCE)), new Pair("cL", 1.0)));
          if (JsOperations.compareRelational(2, daughters.element, 0.0)) {
            JsOperations.invokeMethod(lines, "push", JsOperations.newObject(new Pair("k", "Anak perempuan"), new Pair("n", daughters.element), new Pair("s", CalculatorCatalog.makeFraction(0.0, Undefined.INSTANCE)), new Pair("cP", 1.0)));
          }
        } else if (JsOperations.strictEquals(daughters.element, 1.0)) {
          // A lone daughter with no sons gets a fixed 1/2.
          JsOperations.invokeMethod(lines, "push", JsOperations.newObject(new Pair("k", "Anak perempuan"), new Pair("n", 1.0), new Pair("s", CalculatorCatalog.makeFraction(1.0, 2.0))));
        } else if (JsOperations.compareRelational(3, daughters.element, 2.0)) {
          // Two or more daughters with no sons share 2/3; a rounded count of 0 adds no line.
          JsOperations.invokeMethod(lines, "push", JsOperations.newObject(new Pair("k", "Anak perempuan"), new Pair("n", daughters.element), new Pair("s", CalculatorCatalog.makeFraction(2.0, 3.0))));
        }
        // An empty array has length 0, which is falsy, so the call fails when no spouse, parent or
        // child was entered.
        if (!JsOperations.toBoolean(JsOperations.getProperty(lines, "length"))) {
          return JsOperations.callFunction(CalculatorCatalog.optionType, "Pilih minimal satu ahli waris.");
        }
        shares.element = CalculatorCatalog.makeFraction(0.0, Undefined.INSTANCE);
        // The callback adds each line's fraction into the shares cell, which starts at zero.
        JsOperations.invokeMethod(lines, "forEach", new JsFunction(new FormulaFunction(shares, 14)));
        Object state = CalculatorCatalog.makeFraction(0.0, Undefined.INSTANCE);
        String currentNotes;
        // A total above 1 triggers proportional reduction. Entries 0 and 1 act as numerator and
        // denominator, so swapping them gives the reciprocal: a total of 5/4 gives 4/5.
        if (JsOperations.compareRelational(2, CalculatorCatalog.ratio(shares.element), 1.0)) {
          fractions.element = CalculatorCatalog.makeFraction(JsOperations.getProperty(shares.element, 1.0), JsOperations.getProperty(shares.element, 0.0));
          JsOperations.invokeMethod(lines, "forEach", new JsFunction(new FormulaFunction(fractions, 15)));
          currentNotes = "Terjadi aul (jumlah bagian lebih dari 1), semua bagian dikurangi sebanding. ";
        } else {
          // The remainder is one minus the fixed total, e.g. a wife at 1/8 and one daughter at 1/2
          // leave 3/8.
          final JsArray pair = CalculatorCatalog.addFractions(CalculatorCatalog.makeFraction(1.0, Undefined.INSTANCE), CalculatorCatalog.makeFraction(JsOperations.negate(JsOperations.getProperty(shares.element, 0.0)), JsOperations.getProperty(shares.element, 1.0)));
          sisa.element = pair;
          if (JsOperations.compareRelational(2, CalculatorCatalog.ratio(pair), 0.0)) {
            if (JsOperations.compareRelational(2, sons.element, 0.0)) {
              // The remainder is split in units where each son counts twice and each daughter
              // once: 2 sons and 1 daughter make 5 units.
              half.element = JsOperations.addValues(MiscUtils.multiplyObject(sons.element, 2.0), daughters.element);
              JsOperations.invokeMethod(lines, "forEach", new JsFunction(new ExprFunction(sisa, sons, daughters, half, 1)));
              currentNotes = "";
            } else if (!JsOperations.toBoolean(alive)) {
              ashabahAmount.element = CalculatorCatalog.makeFraction(0.0, Undefined.INSTANCE);
              // With no sons and no living Ayah, the filtered lines are those eligible for the
              // return of the remainder; their fractions are summed into ashabahAmount.
              final Object denom = JsOperations.invokeMethod(lines, "filter", new JsFunction(new FormulaDispatcher(24)));
              JsOperations.invokeMethod(denom, "forEach", new JsFunction(new FormulaFunction(ashabahAmount, 17)));
              if (JsOperations.compareRelational(2, CalculatorCatalog.ratio(ashabahAmount.element), 0.0)) {
                // A positive sum lets the callback spread the remainder over the filtered lines
                // using sisa and that sum.
                JsOperations.invokeMethod(denom, "forEach", new JsFunction(new Lambda(sisa, ashabahAmount, 9)));
                currentNotes = "Terjadi radd (sisa dikembalikan ke ahli waris bukan pasangan sebanding bagiannya). ";
              } else {
                // Only this path sets state above zero, which later adds the undistributed
                // remainder row.
                state = sisa.element;
                currentNotes = "Tidak ada ashabah maupun penerima radd; sisa harta bergantung kebijakan (baitul mal atau radd ke pasangan menurut sebagian ulama). ";
              }
            } else {
              // With no sons but a living Ayah, the callback assigns the remainder using the sisa
              // cell.
              JsOperations.invokeMethod(lines, "forEach", new JsFunction(new FormulaFunction(sisa, 16)));
              currentNotes = "";
            }
          } else {
            currentNotes = "";
          }
        }
        // Rows are built only after any reduction or remainder step, and every row is computed
        // against the same net estate.
        final Object rows = JsOperations.invokeMethod(lines, "map", new JsFunction(new FormulaFunction(estate, 18)));
        if (JsOperations.compareRelational(2, CalculatorCatalog.ratio(state), 0.0)) {
          // The row shows the leftover fraction and its money value, the fraction times the net
          // estate.
          final String label = MiscUtils.concat(JsOperations.toJsString(CalculatorCatalog.formatFraction(state)), JsOperations.toJsString(" = "));
          final double estateValue = JsOperations.toNumber(estate.element);
          JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Sisa belum terbagi", MiscUtils.concat(label, JsOperations.toJsString(JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.toNumber(CalculatorCatalog.ratio(state)) * estateValue)))));
        }
        // The note begins with the message from whichever adjustment ran, or an empty string,
        // followed by the fixed scope text.
        return JsOperations.newObject(new Pair("main", JsOperations.createArray("Harta yang dibagi", JsOperations.callFunction(CalculatorCatalog.currency, estate.element))), new Pair("rows", rows), new Pair("note", MiscUtils.concat(JsOperations.toJsString(currentNotes), JsOperations.toJsString("Hanya menangani suami/istri, ayah, ibu, dan anak (tanpa saudara, kakek, nenek, cucu, atau ahli waris lain), dengan pandangan umum. Bukan fatwa atau putusan hukum; hitung akhir dengan ulama atau pengadilan agama."))));
      }
      case 28:
        // Index 28 uses the private water-tank formula.
        return faraidShares(p1);
      default: {
        List row = (List) p1;
        Intrinsics.checkNotNullParameter(row, "a");
        final Object input = JsOperations.elementAt(0, row);
        // The port count np is rounded with halves going up, so 1.5 becomes 2, and 0.4 becomes 0,
        // which fails the at-least-one check.
        double ports = JsOperations.toNumber(JsOperations.getProperty(input, "np"));
        // JavaScript Math.round: halves round up
        if (!Double.isNaN(ports) && !Double.isInfinite(ports)) {
          double floor = Math.floor(ports);
          if (ports - floor >= 0.5) {
            ports = 1 + floor;
          } else {
            ports = floor;
          }
        }
        final Double bar = ports;
        // Box volume vb, field fb and diameter d must be above zero, and the rounded port count
        // must be at least 1.
        if (!JsOperations.compareRelational(2, JsOperations.getProperty(input, "vb"), 0.0) || !JsOperations.compareRelational(2, JsOperations.getProperty(input, "fb"), 0.0) || !JsOperations.compareRelational(2, JsOperations.getProperty(input, "d"), 0.0) || !JsOperations.compareRelational(3, bar, 1.0)) {
          return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi semua angka lebih dari nol.");
        }
        // The numerator scales the constant by the port count and by d twice; the next line takes
        // fb twice.
        final double front = MathOps.multiplyField(input, "d", MathOps.multiplyField(input, "d", 23562.5 * JsOperations.toNumber(bar)));
        final double height = MathOps.multiplyField(input, "fb", JsOperations.toNumber(JsOperations.getProperty(input, "fb")));
        // Port length is the numerator divided by vb times the fb term, minus 0.732 times d.
        final Double length = front / (JsOperations.toNumber(JsOperations.getProperty(input, "vb")) * height) - JsOperations.toNumber(JsOperations.getProperty(input, "d")) * 0.732;
        // A length of zero or less returns the message. Otherwise the area row shows the total
        // port area, π times d squared over 4 times the port count.
        return JsOperations.compareRelational(1, length, 0.0) ? JsOperations.callFunction(CalculatorCatalog.optionType, "Hasil tidak valid; perbesar volume kotak atau kecilkan diameter port.") : JsOperations.newObject(new Pair("main", JsOperations.createArray("Panjang port", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", length)), JsOperations.toJsString(" cm")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Luas total port", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyDivideField(input, "d", MathOps.multiplyField(input, "d", JsOperations.toNumber(bar) * Math.PI), 4.0))), JsOperations.toJsString(" cm\u00b2"))))), new Pair("note", "Perkiraan awal; sesuaikan dengan pengukuran nyata."));
      }
    }
  }
}
