/*
 * Routes a single Kotlin Function1 call to one of many calculator bodies, picked by an index fixed
 * at construction, with each body reading its inputs by position from a List argument. The bodies
 * use JsOperations to follow JavaScript value rules: fields are read by name, coerced with
 * toNumber, joined into text with toJsString and concat, and returned as arrays or objects. The
 * larger calculators check their input fields first and return early with
 * CalculatorCatalog.optionType applied to a message. Otherwise they return an object with main,
 * rows and note, with values formatted through the catalog's formatters or its currency function.
 * The smaller bodies serve as parse, filter, map and reduce callbacks, and the router itself holds
 * no state apart from its final index.
 */
package app.calc2;

import app.calc.CalcFunctions;
import app.calc.JsFunction;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import app.calc.JsOperations;
import app.calc.Undefined;
import app.num.MiscUtils;
import java.util.List;

/**
 * Each instance always runs the same body, because invoke switches on the final index alone;
 * callers build one instance per behaviour they need.
 */
public final class CalcRouter2 implements Function1 {

    /**
     * Selects the body invoke runs: the values 0 through 28 pick their own case, and every other
     * value, including negatives, falls to the default housing-loan calculator.
     */
    public final int index;

    public CalcRouter2(int index) { this.index = index; }

    /**
     * The argument must be a List of positional arguments; each branch casts it, so a non-List
     * argument throws ClassCastException before any work is done.
     */
    @Override public Object invoke(Object c) {
        return switch (this.index) { case 0 -> {

                                  List args = (List) c;
                                  final var notes1 = JsOperations.elementAt(0, args);
                                  // The first argument is used as a property key into
                                  // CalculatorCatalog.intervalNames, so the result is whatever
                                  // that table holds under the key.
                                  yield JsOperations.getProperty(CalculatorCatalog.intervalNames, notes1);
                              } case 1 -> {

                                  List args = (List) c;
                                  final var res = JsOperations.elementAt(0, args);
                                  // Validation: if the compareRelational test against zero fails
                                  // for any of w, h or d, the calculation stops and the optionType
                                  // result carrying the message is returned instead.
                                  if (!JsOperations.compareRelational(2, JsOperations.getProperty(res, "w"), 0.0) || !JsOperations.compareRelational(2, JsOperations.getProperty(res, "h"), 0.0) || !JsOperations.compareRelational(2, JsOperations.getProperty(res, "d"), 0.0)) {
                                      yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi resolusi dan diagonal.");
                                  }
                                  // Width and height are rounded before the gcd and the pixel
                                  // diagonal are computed, so fractional input such as 1919.6 is
                                  // treated as 1920.
                                  final Double pw = CalcFunctions.round(JsOperations.getProperty(res, "w"));
                                  final Double ph = CalcFunctions.round(JsOperations.getProperty(res, "h"));
                                  // For 1920 by 1080 the gcd is 120, which later reduces the
                                  // aspect ratio to 16:9.
                                  final Double g1 = CalculatorCatalog.gcd(pw, ph);
                                  // Sums the squares of the two rounded pixel counts; for 1920 by
                                  // 1080 this is 3686400 + 1166400 = 4852800.
                                  double _jsSum = 0.0;
                                  for (Object _jsVal : new Object[]{pw, ph}) {
                                      final var _a = JsOperations.toNumber(_jsVal);
                                      _jsSum = _a * _a + _jsSum;
                                  }
                                  // The diagonal in pixels; for 1920 by 1080 it is about 2202.9.
                                  final Double diag = Math.sqrt(_jsSum);
                                  // The main line combines the pixel diagonal with field d, as the
                                  // note text states, and formats the result through
                                  // integerFormatter with a PPI suffix.
                                  final var summary = new Pair("main", JsOperations.createArray("Kerapatan piksel", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormatter, "format", MiscUtils.divideByField(res, "d", JsOperations.toNumber(diag)))), JsOperations.toJsString(" PPI"))));
                                  // Both pixel counts are divided by the gcd to give the reduced
                                  // ratio, and a formatted decimal ratio of the two counts is
                                  // appended in parentheses.
                                  final var aspectRatio = JsOperations.createArray("Rasio aspek", MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(JsOperations.toNumber(pw) / JsOperations.toNumber(g1)), JsOperations.toJsString(":")), JsOperations.toJsString(JsOperations.toNumber(ph) / JsOperations.toNumber(g1))), JsOperations.toJsString(" (")), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.divideIntoBoxed(ph, JsOperations.toNumber(pw))))), JsOperations.toJsString(":1)")));
                                  // pw / diag is the width's share of the diagonal, so pw * d /
                                  // diag gives the width in the units of d, and multiplying by
                                  // 2.54 turns inches into centimetres. For 1920 by 1080 at d = 24
                                  // this is about 20.92 × 2.54 ≈ 53.1 cm.
                                  final var width = JsOperations.createArray("Lebar layar", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.toNumber(pw) * JsOperations.toNumber(JsOperations.getProperty(res, "d")) / JsOperations.toNumber(diag) * 2.54)), JsOperations.toJsString(" cm")));
                                  final var height = JsOperations.createArray("Tinggi layar", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.toNumber(ph) * JsOperations.toNumber(JsOperations.getProperty(res, "d")) / JsOperations.toNumber(diag) * 2.54)), JsOperations.toJsString(" cm")));
                                  // The pixel count in millions; 1920 × 1080 = 2073600 gives
                                  // 2.0736.
                                  final var totalPixels = JsOperations.createArray("Total piksel", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.toNumber(ph) * JsOperations.toNumber(pw) / 1E06)), JsOperations.toJsString(" megapiksel")));
                                  // The rows appear in the order aspect ratio, width, height,
                                  // total pixels.
                                  yield JsOperations.newObject(new Pair[]{summary, new Pair("rows", JsOperations.createArray(aspectRatio, width, height, totalPixels)), new Pair("note", "PPI = √(lebar² + tinggi²) ÷ diagonal. Rasio aspek disederhanakan dari resolusi.")});
                              } case 2 -> {

                                  List args = (List) c;
                                  final var textExpr = JsOperations.elementAt(0, args);
                                  // Trims the input before parseFloat, so surrounding whitespace
                                  // does not affect the parsed number.
                                  yield JsOperations.parseFloat(JsOperations.invokeMethod(textExpr, "trim"));
                              } case 3 -> {

                                  List args = (List) c;
                                  final var x = JsOperations.elementAt(0, args);
                                  // Used as a predicate that keeps values that are not NaN under
                                  // JavaScript's isNaN coercion.
                                  yield !JsOperations.isNaN(x);
                              } case 4 -> {

                                  List args = (List) c;
                                  final var x = JsOperations.elementAt(0, args);
                                  // A predicate that compares its single argument with zero using
                                  // compareRelational operator code 2, the same test case 10
                                  // applies.
                                  yield JsOperations.compareRelational(2, x, 0.0);
                              } case 5 -> {

                                  List args = (List) c;
                                  final var x = JsOperations.elementAt(0, args);
                                  // The same test as case 4 but with operator code 0.
                                  yield JsOperations.compareRelational(0, x, 0.0);
                              } case 6 -> {

                                  List args = (List) c;
                                  final var a = JsOperations.elementAt(0, args);
                                  final var b = JsOperations.elementAt(1, args);
                                  // A two-argument reducer that combines the accumulator and the
                                  // element with JavaScript addition semantics.
                                  yield JsOperations.addValues(a, b);
                              } case 7 -> {

                                  List args = (List) c;
                                  final var k = JsOperations.elementAt(0, args);
                                  // ur holds the remaining years, computed from fields u and up,
                                  // and every later step is scaled by it.
                                  final Double ur = MathOps.subtractFieldFrom(k, "u", JsOperations.toNumber(JsOperations.getProperty(k, "up")));
                                  // Rejects the input unless both ur and the l field pass the
                                  // comparison with zero; the message returned says the retirement
                                  // age must exceed the current age.
                                  if (!JsOperations.compareRelational(2, ur, 0.0) || !JsOperations.compareRelational(2, JsOperations.getProperty(k, "l"), 0.0)) {
                                      yield JsOperations.callFunction(CalculatorCatalog.optionType, "Usia pensiun harus lebih besar dari usia sekarang.");
                                  }
                                  final var expense = JsOperations.toNumber(JsOperations.getProperty(k, "e"));
                                  // Grows the monthly expense e by the inflation factor built from
                                  // field i over ur years, then multiplies by 12, so L is the
                                  // annual spending at the start of retirement.
                                  final Double L = CalcFunctions.power(MathOps.divideFieldThenAdd(k, "i", 100.0, 1.0), ur) * expense * 12.0;
                                  // The real rate: the return factor from field r is divided by
                                  // the inflation factor, minus one. Equal r and i give r = 0.
                                  final Double r = MathOps.divideFieldThenAdd(k, "r", 100.0, 1.0) / (JsOperations.toNumber(JsOperations.getProperty(k, "i")) / 100.0 + 1.0) - 1.0;
                                  final var absR = CalcFunctions.abs(r);
                                  final var annual = JsOperations.toNumber(L);
                                  // When |r| is below 1e-9, the annual amount is simply multiplied
                                  // by l, which avoids the 0/0 that the discounted annuity form (1
                                  // - (1+r)^-l) reaches when r is zero. Otherwise that annuity
                                  // form is used.
                                  final Double pay = absR < 1.0E-9 ? MiscUtils.multiplyField(k, "l", annual) : MiscUtils.divideIntoBoxed(r, (1.0 - CalcFunctions.power(JsOperations.addValues(1.0, r), JsOperations.negate(JsOperations.getProperty(k, "l")))) * annual);
                                  // Existing savings s are grown at the nominal return from field
                                  // r over ur years and subtracted from the fund needed; a
                                  // negative need means the savings already cover it.
                                  final Double need = JsOperations.toNumber(pay) - CalcFunctions.power(MathOps.divideFieldThenAdd(k, "r", 100.0, 1.0), ur) * JsOperations.toNumber(JsOperations.getProperty(k, "s"));
                                  // Months left are rounded; 12.5 years gives 150 months.
                                  final Double months = CalcFunctions.round(JsOperations.toNumber(ur) * 12.0);
                                  // The monthly rate derived from the annual percentage in field
                                  // r.
                                  final Double monthlyRate = MathOps.divideField(k, "r", 1200.0);
                                  Double contribution = 0.0;
                                  // Monthly deposit covering the shortfall; stays zero when savings already suffice
                                  if (!JsOperations.compareRelational(1, need, 0.0)) {
                                      // The zero-rate branch spreads the need evenly over the
                                      // months, because the annuity formula below would divide by
                                      // zero when (1 + 0)^months - 1 = 0.
                                      if (JsOperations.strictEquals(monthlyRate, 0.0)) {
                                          contribution = MiscUtils.divideIntoBoxed(months, JsOperations.toNumber(need));
                                      } else {
                                          // A sinking-fund deposit. At a rate of 0.005 over 12
                                          // months, (1.005)^12 - 1 ≈ 0.061678, so a need of
                                          // 1,200,000 gives 6000 / 0.061678 ≈ 97,281 per month.
                                          contribution = JsOperations.toNumber(monthlyRate) * JsOperations.toNumber(need) / (CalcFunctions.power(JsOperations.addValues(1.0, monthlyRate), months) - 1.0);
                                      }
                                  }
                                  // The rows show the inflated monthly expense (L divided by 12),
                                  // the monthly deposit, and the remaining years as text.
                                  yield JsOperations.newObject(new Pair[]{new Pair("main", JsOperations.createArray("Dana pensiun dibutuhkan", JsOperations.callFunction(CalculatorCatalog.currency, pay))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Pengeluaran bulanan saat pensiun", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.divideBoxed(L, 12.0))), JsOperations.createArray("Setoran per bulan", JsOperations.callFunction(CalculatorCatalog.currency, contribution)), JsOperations.createArray("Sisa waktu menabung", MiscUtils.concat(JsOperations.toJsString(ur), JsOperations.toJsString(" tahun"))))), new Pair("note", "Asumsi pengeluaran naik mengikuti inflasi dan dana terus berinvestasi. Hasil proyeksi, bukan jaminan.")});
                              } case 8 -> {

                                  List args = (List) c;
                                  final var t = JsOperations.elementAt(0, args);
                                  // Mutates the argument in place: an element whose type field is
                                  // falsy is flagged with neg = true. Nothing is returned, so the
                                  // callback is used only for this side effect.
                                  if (!JsOperations.toBoolean(JsOperations.getProperty(t, "type"))) {
                                      JsOperations.setProperty(t, "neg", Boolean.TRUE);
                                  }
                                  yield Undefined.INSTANCE;
                              } case 9 -> {

                                  List args = (List) c;
                                  double x = JsOperations.toNumber(JsOperations.elementAt(0, args));
                                  // Round half up, leaving NaN and infinities unchanged
                                  if (!Double.isNaN(x) && !Double.isInfinite(x)) {
                                      final var floor = Math.floor(x);
                                      // The comparison with floor makes halves round toward
                                      // positive infinity: 2.5 gives 3, and -2.5 gives floor -3
                                      // with a difference of 0.5, so the result is -2.
                                      x = x - floor >= 0.5 ? 1 + floor : floor;
                                  }
                                  yield x;
                              } case 10 -> {

                                  List args = (List) c;
                                  final var a = JsOperations.elementAt(0, args);
                                  yield JsOperations.compareRelational(2, a, 0.0);
                              } case 11 -> {

                                  List args = (List) c;
                                  final var textExpr = JsOperations.elementAt(0, args);
                                  // Unlike case 2, this parses the text without trimming it first;
                                  // case 12 is identical.
                                  yield JsOperations.parseFloat(textExpr);
                              } case 12 -> {

                                  List args = (List) c;
                                  final var textExpr = JsOperations.elementAt(0, args);
                                  yield JsOperations.parseFloat(textExpr);
                              } case 13 -> {

                                  List args = (List) c;
                                  final var baseDate = JsOperations.elementAt(0, args);
                                  final var days = JsOperations.elementAt(1, args);
                                  // Builds a year, month, day list in which the day is the base
                                  // day plus the offset; the day may exceed the month's length and
                                  // is passed unchanged to dateFromList.
                                  final var target = Arrays.asList(new Object[]{JsOperations.invokeMethod(baseDate, "getFullYear"), JsOperations.invokeMethod(baseDate, "getMonth"),
                                          JsOperations.addValues(JsOperations.invokeMethod(baseDate, "getDate"), days)});
                                  // The resulting date is returned only as the
                                  // Indonesian-formatted text from CalculatorCatalog.
                                  yield CalculatorCatalog.formatDateIndonesian(CalcFunctions.dateFromList(target));
                              } case 14 -> {

                                  List args = (List) c;
                                  final var k = JsOperations.elementAt(0, args);
                                  // Requires each of the d, s and h fields to pass the comparison
                                  // with zero, so a zero holding cost h never reaches the division
                                  // below.
                                  if (!JsOperations.compareRelational(2, JsOperations.getProperty(k, "d"), 0.0) || !JsOperations.compareRelational(2, JsOperations.getProperty(k, "s"), 0.0) || !JsOperations.compareRelational(2, JsOperations.getProperty(k, "h"), 0.0)) {
                                      yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi semua angka lebih dari nol.");
                                  }
                                  // q is the order quantity from the formula in the note, √(2 × d
                                  // × s ÷ h). With d = 1000, s = 50 and h = 2 this is √50000 ≈
                                  // 223.6.
                                  final Double q = Math.sqrt(JsOperations.toNumber(MathOps.multiplyField(k, "s", MathOps.multiplyField(k, "d", 2.0)) / JsOperations.toNumber(JsOperations.getProperty(k, "h"))));
                                  // The order frequency is derived from the unrounded q and field
                                  // d, so it does not depend on the rounding applied to units.
                                  final Double orders = MiscUtils.divideIntoBoxed(q, JsOperations.toNumber(JsOperations.getProperty(k, "d")));
                                  double units = JsOperations.toNumber(q);
                                  // Round half up, leaving NaN and infinities unchanged
                                  if (!Double.isNaN(units) && !Double.isInfinite(units)) {
                                      final var floor = Math.floor(units);
                                      // Only the displayed quantity is rounded; 223.6 becomes 224
                                      // units, while frequency, interval and cost keep the exact
                                      // q.
                                      units = units - floor >= 0.5 ? 1 + floor : floor;
                                  }
                                  // Total cost combines the holding cost h on the average stock
                                  // q/2 with the ordering cost s times the number of orders; the
                                  // interval in days is derived from 365 and the frequency.
                                  yield JsOperations.newObject(new Pair[]{new Pair("main", JsOperations.createArray("Jumlah per pesanan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormatter, "format", units)), JsOperations.toJsString(" unit")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Frekuensi pesan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", orders)), JsOperations.toJsString(" kali per tahun"))), JsOperations.createArray("Jarak antar pesanan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.divideIntoBoxed(orders, 365.0))), JsOperations.toJsString(" hari"))), JsOperations.createArray("Total biaya pesan dan simpan", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyAddField(k, "h", JsOperations.toNumber(q) / 2.0, MathOps.multiplyField(k, "s", JsOperations.toNumber(orders))))))), new Pair("note", "EOQ = √(2 × kebutuhan × biaya pesan ÷ biaya simpan). Asumsi permintaan stabil.")});
                              } case 15 -> {

                                  List args = (List) c;
                                  final var x = JsOperations.elementAt(0, args);
                                  yield JsOperations.toBoolean(x);
                              } case 16 -> {

                                  List args = (List) c;
                                  final var series = JsOperations.elementAt(0, args);
                                  final var name = JsOperations.elementAt(1, args);
                                  // Maps a series and its name to a pair of the name as a string
                                  // and the series' first element.
                                  yield JsOperations.createArray(JsOperations.toJsString(name), JsOperations.getProperty(series, 0.0));
                              } case 17 -> {

                                  List args = (List) c;
                                  final var a = JsOperations.elementAt(0, args);
                                  final var b = JsOperations.elementAt(1, args);
                                  yield JsOperations.addValues(a, b);
                              } case 18 -> {

                                  List args = (List) c;
                                  final Double exponent = 2.0;
                                  final var p = JsOperations.elementAt(0, args);
                                  // Weight kg and height cm must both pass the comparison with
                                  // zero before any formula runs.
                                  if (!JsOperations.compareRelational(2, JsOperations.getProperty(p, "kg"), 0.0) || !JsOperations.compareRelational(2, JsOperations.getProperty(p, "cm"), 0.0)) {
                                      yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi berat dan tinggi badan.");
                                  }
                                  // Only the exact string "l" counts as male; any other jk value,
                                  // including a missing one, takes the female coefficients.
                                  final Boolean male = JsOperations.strictEquals(JsOperations.getProperty(p, "jk"), "l");
                                  double boerBase;
                                  double boerOffset;
                                  // Boer's coefficients by sex. For a male of 70 kg and 175 cm:
                                  // 0.407 × 70 + 0.267 × 175 - 19.2 = 28.49 + 46.725 - 19.2 =
                                  // 56.015.
                                  if (JsOperations.toBoolean(male)) {
                                      final var weightPart = MathOps.multiplyField(p, "kg", 0.407);
                                      boerBase = JsOperations.toNumber(JsOperations.getProperty(p, "cm")) * 0.267 + weightPart;
                                      boerOffset = 19.2;
                                  } else {
                                      final var weightPart = MathOps.multiplyField(p, "kg", 0.252);
                                      boerBase = JsOperations.toNumber(JsOperations.getProperty(p, "cm")) * 0.473 + weightPart;
                                      boerOffset = 48.3;
                                  }
                                  // The Boer estimate is the weighted sum less the offset, so very
                                  // small inputs can make it negative; the second check below
                                  // catches that.
                                  final Double lbm1 = boerBase - boerOffset;
                                  // Squared weight-to-height ratio, with JavaScript exponentiation rules
                                  double squared = Double.NaN;
                                  final Double lbm2;
                                  if (JsOperations.toBoolean(male)) {
                                      final var weightPart = MathOps.multiplyField(p, "kg", 1.1);
                                      // Weight divided by height in centimetres is then squared;
                                      // for 70 kg and 175 cm the ratio is 0.4, and squared it is
                                      // 0.16.
                                      final var ratio = JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(p, "kg")) / JsOperations.toNumber(JsOperations.getProperty(p, "cm")));
                                      final var power = JsOperations.toNumber(exponent);
                                      if (!Double.isNaN(power)) {
                                          // Follows JavaScript exponent rules: a zero exponent
                                          // gives 1, and ±1 raised to an infinite exponent leaves
                                          // the NaN in place.
                                          if (power == 0.0) {
                                              squared = 1.0;
                                          } else if (ratio != 1.0 && ratio != -1.0 || !Double.isInfinite(power)) {
                                              squared = StrictMath.pow(ratio, power);
                                          }
                                      }
                                      // James formula for males: 1.1 × 70 - 128 × 0.16 = 77 -
                                      // 20.48 = 56.52.
                                      lbm2 = weightPart - squared * 128.0;
                                  } else {
                                      final var weightPart = MathOps.multiplyField(p, "kg", 1.07);
                                      final var ratio = JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(p, "kg")) / JsOperations.toNumber(JsOperations.getProperty(p, "cm")));
                                      final var power = JsOperations.toNumber(exponent);
                                      if (!Double.isNaN(power)) {
                                          if (power == 0.0) {
                                              squared = 1.0;
                                          } else if (ratio != 1.0 && ratio != -1.0 || !Double.isInfinite(power)) {
                                              squared = StrictMath.pow(ratio, power);
                                          }
                                      }
                                      // The female James variant uses 1.07 and 148 instead of 1.1
                                      // and 128.
                                      lbm2 = weightPart - squared * 148.0;
                                  }
                                  // Both estimates must pass the comparison with zero; a large
                                  // weight-to-height ratio can push the James term below zero and
                                  // triggers this message.
                                  if (!JsOperations.compareRelational(2, lbm1, 0.0) || !JsOperations.compareRelational(2, lbm2, 0.0)) {
                                      yield JsOperations.callFunction(CalculatorCatalog.optionType, "Hasil tidak wajar; periksa ukuran.");
                                  }
                                  // The mean of the two estimates; for the 70 kg, 175 cm example,
                                  // (56.015 + 56.52) / 2 ≈ 56.27.
                                  final Double average = JsOperations.toNumber(JsOperations.addValues(lbm1, lbm2)) / 2.0;
                                  final var summary = new Pair("main", JsOperations.createArray("LBM rata-rata", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", average)), JsOperations.toJsString(" kg"))));
                                  final var boer = JsOperations.createArray("Rumus Boer", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", lbm1)), JsOperations.toJsString(" kg")));
                                  final var james = JsOperations.createArray("Rumus James", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", lbm2)), JsOperations.toJsString(" kg")));
                                  // The fat percentage is what the lean mass leaves of body
                                  // weight: (1 - 56.27 / 70) × 100 ≈ 19.6.
                                  final var fat = (1.0 - JsOperations.toNumber(average) / JsOperations.toNumber(JsOperations.getProperty(p, "kg"))) * 100.0;
                                  // This row is formatted through CalculatorCatalog.baseDate's
                                  // format rather than numberFormatter, followed by a percent
                                  // sign.
                                  final var fatRow = JsOperations.createArray("Perkiraan persentase lemak", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", fat)), JsOperations.toJsString("%")));
                                  yield JsOperations.newObject(new Pair[]{summary, new Pair("rows", JsOperations.createArray(boer, james, fatRow)), new Pair("note", "Perkiraan dari rumus, bukan pengukuran komposisi tubuh.")});
                              } case 19 -> {

                                  List args = (List) c;
                                  final var a = JsOperations.elementAt(0, args);
                                  final var p = JsOperations.elementAt(1, args);
                                  final var amount = JsOperations.toNumber(a);
                                  // Increases the amount by p percent; an amount of 200 with p =
                                  // 10 gives 220.
                                  yield (JsOperations.toNumber(p) / 100.0 + 1.0) * amount;
                              } case 20 -> {

                                  List args = (List) c;
                                  final var parsed = JsOperations.elementAt(0, args);
                                  // The element at index 1 of parsed is taken as the collection
                                  // that forEach walks.
                                  final var dates = JsOperations.getProperty(parsed, 1.0);
                                  // Each element is passed to a ModeFunction built with 7 and the
                                  // same parsed value, so the callback can read or update parsed
                                  // while iterating; this body itself returns undefined.
                                  JsOperations.invokeMethod(dates, "forEach", new JsFunction(new ModeFunction(7, parsed)));
                                  yield Undefined.INSTANCE;
                              } case 21 -> {

                                  List args = (List) c;
                                  final var k = JsOperations.elementAt(0, args);
                                  // The tenor in years becomes whole months; 2.55 years is 30.6
                                  // months, which rounds to 31.
                                  double months = JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(k, "t")) * 12.0);
                                  // Round half up, leaving NaN and infinities unchanged
                                  if (!Double.isNaN(months) && !Double.isInfinite(months)) {
                                      final var floor = Math.floor(months);
                                      months = months - floor >= 0.5 ? floor + 1 : floor;
                                  }
                                  final Double n = months;
                                  // The check uses the rounded months, so a tenor of 0.04 years
                                  // (0.48 months, rounded to 0) is rejected.
                                  if (!JsOperations.compareRelational(2, JsOperations.getProperty(k, "h"), 0.0) || !JsOperations.compareRelational(2, JsOperations.getProperty(k, "inc"), 0.0) || !JsOperations.compareRelational(2, n, 0.0)) {
                                      yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi harga, penghasilan, dan tenor.");
                                  }
                                  final var price = JsOperations.toNumber(JsOperations.getProperty(k, "h"));
                                  // Financed amount is the price less dp percent; b and n go to
                                  // monthlyPayment unchanged
                                  final Double cicilan = CalculatorCatalog.monthlyPayment((1.0 - JsOperations.toNumber(JsOperations.getProperty(k, "dp")) / 100.0) * price, JsOperations.getProperty(k, "b"), n);
                                  // rasio combines the loan payment plus the other instalments in
                                  // field lain with the income in field inc, scaled by 100 into a
                                  // percentage.
                                  final Double rasio = MathOps.divideByFieldScaled(k, "inc", JsOperations.toNumber(JsOperations.addValues(cicilan, JsOperations.getProperty(k, "lain"))), 100.0);
                                  // The two thresholds are tested in order, 30 and then 40, each
                                  // with operator code 1; a value that meets neither gets the last
                                  // label.
                                  final var status = JsOperations.compareRelational(1, rasio, Double.valueOf(30.0)) ? "Peluang baik" : JsOperations.compareRelational(1, rasio, Double.valueOf(40.0)) ? "Perlu perhatian, kemungkinan bergantung kebijakan bank" : "Berisiko ditolak";
                                  // The main figure is formatted through baseDate's format with a
                                  // percent sign, and the rows list the status, the loan payment,
                                  // and the payment plus other instalments.
                                  yield JsOperations.newObject(new Pair[]{new Pair("main", JsOperations.createArray("Rasio cicilan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", rasio)), JsOperations.toJsString("%")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Status perkiraan", status), JsOperations.createArray("Cicilan KPR", JsOperations.callFunction(CalculatorCatalog.currency, cicilan)), JsOperations.createArray("Total cicilan", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.addValues(cicilan, JsOperations.getProperty(k, "lain")))))), new Pair("note", "Perkiraan kasar. Persetujuan sebenarnya juga bergantung riwayat kredit (SLIK), status pekerjaan, dan agunan.")});
                              } case 22 -> {

                                  List args = (List) c;
                                  final var current = JsOperations.elementAt(0, args);
                                  final var limit = JsOperations.elementAt(1, args);
                                  // Uses Java double division, so a limit of zero gives an
                                  // infinite or NaN percentage instead of throwing; 150 of 200
                                  // gives 75.
                                  final Double pct = JsOperations.toNumber(current) / JsOperations.toNumber(limit) * 100.0;
                                  // The suffix is added only when the percentage passes the
                                  // operator-2 comparison against 100; otherwise an empty string
                                  // is appended.
                                  yield MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", pct)), JsOperations.toJsString("% dari batas")),
                                          JsOperations.toJsString(JsOperations.compareRelational(2, pct, Double.valueOf(100.0)) ? " (melebihi)" : ""));
                              } case 23 -> {

                                  List args = (List) c;
                                  double x = JsOperations.toNumber(JsOperations.elementAt(0, args));
                                  // Round half up, leaving NaN and infinities unchanged
                                  if (!Double.isNaN(x) && !Double.isInfinite(x)) {
                                      final var floor = Math.floor(x);
                                      x = x - floor >= 0.5 ? 1 + floor : floor;
                                  }
                                  yield x;
                              } case 24 -> {

                                  List args = (List) c;
                                  final var textExpr = JsOperations.elementAt(0, args);
                                  // Turns a two-element row into the pair (parseFloat of the first
                                  // element, the second element unchanged).
                                  yield JsOperations.createArray(JsOperations.parseFloat(JsOperations.getProperty(textExpr, 0.0)), JsOperations.getProperty(textExpr, 1.0));
                              } case 25 -> {

                                  List args = (List) c;
                                  final var textExpr = JsOperations.elementAt(0, args);
                                  // A filter that keeps a row only when neither of its first two
                                  // elements is NaN under isNaN coercion.
                                  yield !JsOperations.isNaN(JsOperations.getProperty(textExpr, 0.0)) && !JsOperations.isNaN(JsOperations.getProperty(textExpr, 1.0));
                              } case 26 -> {

                                  List args = (List) c;
                                  final var acc = JsOperations.elementAt(0, args);
                                  final var row = JsOperations.elementAt(1, args);
                                  // A reducer that sums the second element of each row into the
                                  // accumulator.
                                  yield JsOperations.addValues(acc, JsOperations.getProperty(row, 1.0));
                              } case 27 -> {

                                  List args = (List) c;
                                  final var acc = JsOperations.elementAt(0, args);
                                  final var row = JsOperations.elementAt(1, args);
                                  final var first = JsOperations.toNumber(JsOperations.getProperty(row, 0.0));
                                  // Adds the product of each row's two elements to the
                                  // accumulator, giving a weighted sum: the rows [2, 3] and [4, 5]
                                  // from 0 give 6 + 20 = 26.
                                  yield JsOperations.addValues(acc, JsOperations.toNumber(JsOperations.getProperty(row, 1.0)) * first);
                              } case 28 -> {

                                  List args = (List) c;
                                  final var matrix = JsOperations.elementAt(0, args);
                                  final Double zero = 0.0;
                                  final Double one = 1.0;
                                  // The row index zero and the column index zero select the
                                  // top-left cell; each cell is formatted with numberFormatter and
                                  // placed inside "[ a ,  b ]".
                                  final var row1Start = MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("[ "), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.getProperty(JsOperations.getProperty(matrix, zero), zero)))), JsOperations.toJsString(" ,  "));
                                  final var row1 = JsOperations.createArray("Baris 1", MiscUtils.concat(MiscUtils.concat(row1Start, JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.getProperty(JsOperations.getProperty(matrix, zero), one)))), JsOperations.toJsString(" ]")));
                                  final var row2Start = MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("[ "), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.getProperty(JsOperations.getProperty(matrix, one), zero)))), JsOperations.toJsString(" ,  "));
                                  final var row2 = JsOperations.createArray("Baris 2", MiscUtils.concat(MiscUtils.concat(row2Start, JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.getProperty(JsOperations.getProperty(matrix, one), one)))), JsOperations.toJsString(" ]")));
                                  // Returns the two labelled rows of a 2×2 matrix; larger matrices
                                  // are shown only through their first two rows and columns.
                                  yield JsOperations.createArray(row1, row2);
                              } default -> {
                                  // Runs for every index outside 0 to 28, and compares the same
                                  // loan at two rates, field b and field kb.
                                  List args = (List) c;
                                  final var k = JsOperations.elementAt(0, args);
                                  double months = JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(k, "t")) * 12.0);
                                  // Round half up, leaving NaN and infinities unchanged
                                  if (!Double.isNaN(months) && !Double.isInfinite(months)) {
                                      final var floor = Math.floor(months);
                                      months = months - floor >= 0.5 ? 1 + floor : floor;
                                  }
                                  final Double n = months;
                                  // Unlike case 21, income is not checked; only the price and the
                                  // rounded month count must pass the comparison with zero.
                                  if (!JsOperations.compareRelational(2, JsOperations.getProperty(k, "h"), 0.0) || !JsOperations.compareRelational(2, n, 0.0)) {
                                      yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi harga dan tenor.");
                                  }
                                  final var price = JsOperations.toNumber(JsOperations.getProperty(k, "h"));
                                  // A price of 150,000,000 with dp = 5 gives 0.95 × 150,000,000 =
                                  // 142,500,000 financed.
                                  final Double financed = (1.0 - JsOperations.toNumber(JsOperations.getProperty(k, "dp")) / 100.0) * price;
                                  // Both payments use the same principal and month count, so they
                                  // differ only by the rate field passed to monthlyPayment.
                                  final Double cicilanFlpp = CalculatorCatalog.monthlyPayment(financed, JsOperations.getProperty(k, "b"), n);
                                  final Double cicilanKomersial = CalculatorCatalog.monthlyPayment(financed, JsOperations.getProperty(k, "kb"), n);
                                  final var summary = new Pair("main", JsOperations.createArray("Cicilan per bulan", JsOperations.callFunction(CalculatorCatalog.currency, cicilanFlpp)));
                                  // Total paid is the month count times the b-rate payment, and
                                  // the total difference is the month count times (kb payment
                                  // minus b payment).
                                  final var rows = new Pair("rows", JsOperations.createArray(JsOperations.createArray("Uang muka", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyDivideField(k, "dp", JsOperations.toNumber(JsOperations.getProperty(k, "h")), 100.0))), JsOperations.createArray("Plafon kredit", JsOperations.callFunction(CalculatorCatalog.currency, financed)), JsOperations.createArray("Total bayar", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyBoxed(n, JsOperations.toNumber(cicilanFlpp)))), JsOperations.createArray("Cicilan bila bunga komersial", JsOperations.callFunction(CalculatorCatalog.currency, cicilanKomersial)), JsOperations.createArray("Selisih per bulan", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.subtractBoxedFrom(cicilanFlpp, JsOperations.toNumber(cicilanKomersial)))), JsOperations.createArray("Selisih total", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyBoxed(n, JsOperations.toNumber(cicilanKomersial) - JsOperations.toNumber(cicilanFlpp))))));
                                  // The tenor warning tests the raw t field in years, not the
                                  // rounded month count, against 20 with operator code 2.
                                  final var tenorNote = JsOperations.compareRelational(2, JsOperations.getProperty(k, "t"), Double.valueOf(20.0)) ? "Tenor FLPP maksimal 20 tahun. " : "";
                                  yield JsOperations.newObject(new Pair[]{summary, rows, new Pair("note", MiscUtils.concat(JsOperations.toJsString(tenorNote),
                                          JsOperations.toJsString("Bunga 5% tetap, DP mulai 1%, tenor hingga 20 tahun. "
                                          + "Batas harga rumah dan batas penghasilan berbeda antar sumber dan wilayah; "
                                          + "cek Kementerian PKP, BP Tapera, atau aplikasi SiKasep. Belum termasuk asuransi dan biaya bank.")))});
                              }
        };
    }

}
