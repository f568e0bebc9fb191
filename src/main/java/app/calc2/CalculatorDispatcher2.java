/*
 * Routes an integer kind code to one of thirty calculator routines and returns whatever that
 * routine builds. Most routines read a form-input object from the first list element and check its
 * fields. On bad input they return the value of CalculatorCatalog.optionType called with an
 * Indonesian message; otherwise they return an object with main (a label and a formatted value),
 * rows (label/value pairs) and note (a caption). Three routines return only a boolean from a
 * strict comparison of one field, and paperSizeOption returns a value/label pair. Arithmetic,
 * coercion and property access go through JsOperations and MiscUtils, so values follow JavaScript
 * rules such as NaN propagation and truthiness. Routines are static and keep nothing between
 * calls; the only field is the final kind.
 */
package app.calc2;

import app.calc.CalcDate;
import app.calc.CalcFunctions;
import app.calc.JsObject;
import app.calc.JsArray;
import app.calc.JsFunction;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.calc.JsOperations;
import app.calc.Undefined;
import app.num.MiscUtils;
import java.util.List;

/**
 * Each instance is bound to a single routine by its kind code. Its Function1 invoke receives the
 * caller's argument list and returns that routine's result unchanged.
 */
public final class CalculatorDispatcher2 implements Function1 {

  /**
   * Fixed at construction and read on every invoke. Codes 0 to 28 select a named case. Every other
   * value, negative ones included, falls through to proteinGram.
   */
  public final int kind;

  public CalculatorDispatcher2(int kind) {
    this.kind = kind;
  }

  /**
   * The argument is cast to List before any routine runs, so a non-list argument fails with
   * ClassCastException. The return type depends on kind: a result object, an optionType message
   * value, a Boolean from the three field checks, or an array from paperSizeOption.
   */
  @Override public final Object invoke(Object args) {
    switch (kind) {
      case 0:
        return arisanFair((List) args);
      case 1:
        return riceTypeIsGkp((List) args);
      case 2:
        return riceYield((List) args);
      case 3:
        return bmiCalc((List) args);
      case 4:
        return deltaTime((List) args);
      case 5:
        return compoundInterest((List) args);
      case 6:
        return directProportion((List) args);
      case 7:
        return eventFood((List) args);
      case 8:
        return pianoRange((List) args);
      case 9:
        return streamSize((List) args);
      case 10:
        return shippingCost((List) args);
      case 11:
        return harvestDate((List) args);
      case 12:
        return brewRatio((List) args);
      case 13:
        return tentPlan((List) args);
      case 14:
        return mortgage((List) args);
      case 15:
        return hardyWeinberg((List) args);
      case 16:
        return gravCheckMode((List) args);
      case 17:
        return gravCheckRpm((List) args);
      case 18:
        return centrifugalForce((List) args);
      case 19:
        return matchNames((List) args);
      case 20:
        return fractionCalc((List) args);
      case 21:
        return incomeTax((List) args);
      case 22:
        return paperSizeOption((List) args);
      case 23:
        return paperWeight((List) args);
      case 24:
        return apiGravity((List) args);
      case 25:
        return complementaryFood((List) args);
      case 26:
        return fretSpacing((List) args);
      case 27:
        return nthRoot((List) args);
      case 28:
        return stepLength((List) args);
      // Code 29 and any code outside 0 to 28 land here.
      default:
        return proteinGram((List) args);
    }
  }

  // Same rounding as JavaScript's Math.round: halves round up, NaN and infinities pass through.
  private static double roundHalfUp(double value) {
    if (Double.isNaN(value) || Double.isInfinite(value)) {
      return value;
    }
    double floor = Math.floor(value);
    return value - floor >= 0.5 ? floor + 1 : floor;
  }

  // Same as JavaScript's Math.pow for NaN, zero and (+/-1)^Infinity.
  private static double jsPow(double base, double exponent) {
    if (Double.isNaN(exponent)) {
      return Double.NaN;
    }
    // The exponent is tested before the base, so NaN raised to 0 still returns 1.
    if (exponent == 0.0) {
      return 1.0;
    }
    if ((base == 1.0 || base == -1.0) && Double.isInfinite(exponent)) {
      return Double.NaN;
    }
    return StrictMath.pow(base, exponent);
  }

  // Same as JavaScript's Math.max: any NaN makes the result NaN.
  private static double jsMax(Object[] values) {
    // Starting from negative infinity means an empty array returns negative infinity. Every
    // element is coerced with toNumber first, so numeric strings take part in the comparison.
    double max = Double.NEGATIVE_INFINITY;
    for (int i = 0; i < values.length; i++) {
      double value = JsOperations.toNumber(values[i]);
      // Returns at the first NaN without looking at the remaining elements.
      if (Double.isNaN(value)) {
        return Double.NaN;
      }
      if (value > max) {
        max = value;
      }
    }
    return max;
  }

  /**
   * Gives a repeatable pseudo-score for a pair of names. It builds a text key from both names,
   * hashes it character by character, and maps the hash into a percentage between 40 and 100. The
   * same pair always yields the same score whatever order the names are entered in.
   */
  private static Object matchNames(List<Object> p) {
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    // Both names are trimmed and lower-cased before hashing, so case and surrounding spaces do not
    // change the score.
    final Object x = JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.toJsString(JsOperations.getProperty(in, "a")), "trim"), "toLowerCase");
    final Object y = JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.toJsString(JsOperations.getProperty(in, "b")), "trim"), "toLowerCase");
    // A name that is empty after trimming is falsy, and the routine stops with the message asking
    // for both names.
    if (!JsOperations.toBoolean(x) || !JsOperations.toBoolean(y)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi kedua nama.");
    }
    // Sorting the two-element array before joining with "|" makes the key independent of input
    // order: names b and a both become "a|b".
    final Object key = JsOperations.invokeMethod(
        JsOperations.invokeMethod(JsOperations.createArray(x, y), "sort"), "join", "|");
    // The hash starts at 5381 and is updated once per UTF-16 code unit of the key.
    Double hash = 5381.0;
    final Double zero = 0.0;
    // The loop runs i from 0 while it stays below the key's length, so each character is read
    // exactly once through charCodeAt.
    for (Double i = zero; JsOperations.compareRelational(0, i,
        JsOperations.getProperty(key, "length")); i = MiscUtils.addBoxed(i, 1.0)) {
      // Shifting left by 5 multiplies the 32-bit hash by 32, and adding the hash makes it times 33
      // before the character code is added. The unsigned shift by zero wraps the sum into 0 to
      // 4294967295, so the hash never grows unbounded.
      final Double shift = 5.0;
      // ((hash << 5) + hash + charCode) >>> 0
      hash = JsOperations.unsignedShiftRight(zero, JsOperations.addValues(JsOperations.addValues(
          (double) (JsOperations.toInt32(JsOperations.toNumber(hash))
              << (JsOperations.toInt32(JsOperations.toNumber(shift)) & 0x1f)), hash),
          JsOperations.invokeMethod(key, "charCodeAt", i)));
    }
    // The hash is a non-negative integer, so hash % 61 lies in 0 to 60 and adding 40 gives 40 to
    // 100. For example, a hash of 1000 gives 1000 % 61 = 24, shown as "64%". The row shows the
    // trimmed names in entry order and original case.
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("Kecocokan",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.toNumber(hash) % 61.0 + 40.0), JsOperations.toJsString("%")))),
        new Pair("rows",
            JsOperations.createArray(
                JsOperations.createArray(MiscUtils.concat(MathOps.concatNormalized(JsOperations.toJsString(JsOperations.invokeMethod(JsOperations.toJsString(JsOperations.getProperty(in, "a")), "trim")), JsOperations.toJsString(" dan ")), JsOperations.toJsString(JsOperations.invokeMethod(JsOperations.toJsString(JsOperations.getProperty(in, "b")), "trim"))), "urutan nama tidak berpengaruh"))),
        new Pair("note", "Hanya untuk hiburan. Angka ini dari perhitungan acak yang konsisten, bukan ilmu pengetahuan."));
    return o;
  }

  /**
   * Estimates how many tents an event needs. Invitations are scaled by an attendance percentage h,
   * then by a share b of guests present at once. The seat count is multiplied by area per seat m,
   * and that area is divided by the area of one tent.
   */
  private static Object tentPlan(List<Object> p) {
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    final Double zero = 0.0;
    // Invitations u, tent area lt and area per seat m must all be positive. Otherwise the routine
    // returns the message before any arithmetic.
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(in, "u"), zero)
        || !JsOperations.compareRelational(2, JsOperations.getProperty(in, "lt"), zero)
        || !JsOperations.compareRelational(2, JsOperations.getProperty(in, "m"), zero)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi undangan, ruang, dan luas tenda.");
    }
    // Expected guests = u × h / 100. For example, 300 invitations at 80% gives 240.
    final Double tamu = MiscUtils.multiplyDivideField(in, "h", JsOperations.toNumber(JsOperations.getProperty(in, "u")), 100.0);
    // Seats = guests × b / 100. For example, 240 guests with 50% present at once gives 120 seats.
    final Double kursi = MiscUtils.multiplyDivideField(in, "b", JsOperations.toNumber(tamu), 100.0);
    // Area = seats × m. For example, 120 seats × 1.2 m² gives 144 m².
    final Double area = MiscUtils.multiplyField(in, "m", JsOperations.toNumber(kursi));
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("Tenda dibutuhkan",
                MiscUtils.concat(JsOperations.toJsString(Math.ceil(JsOperations.toNumber(JsOperations.toNumber(area) / JsOperations.toNumber(JsOperations.getProperty(in, "lt"))))), JsOperations.toJsString(" tenda")))),
        new Pair("rows",
            JsOperations.createArray(
                JsOperations.createArray("Perkiraan tamu hadir", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", Math.ceil(JsOperations.toNumber(tamu)))), JsOperations.toJsString(" orang"))),
                JsOperations.createArray("Kursi (tamu bersamaan)", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", Math.ceil(JsOperations.toNumber(kursi)))), JsOperations.toJsString(" kursi"))),
                JsOperations.createArray("Luas area", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", area)), JsOperations.toJsString(" m\u00b2"))),
                JsOperations.createArray("Porsi konsumsi (dengan cadangan 10%)", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", Math.ceil(JsOperations.toNumber(JsOperations.toNumber(tamu) * 1.1)))), JsOperations.toJsString(" porsi"))))),
        new Pair("note", "Persentase kehadiran dan tamu bersamaan hanya contoh; sesuaikan dengan jenis acara. Tambah ruang untuk pelaminan, jalur, dan meja prasmanan."));
    return o;
  }

  /**
   * Computes a fixed-rate annuity loan from property price, down-payment percent, annual rate and
   * tenor in years. When an extra monthly payment x is given, it also simulates early payoff month
   * by month and reports time and interest saved.
   */
  private static Object mortgage(List<Object> p) {
    final Double zero = 0.0;
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    // The tenor in years becomes whole months, with halves rounding up: 2.5 years gives 30 months
    // and 1.04 years gives 12.
    final Double n = roundHalfUp(JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(in, "tenor")) * 12.0));
    // Price and the rounded month count must both be positive. A tenor under half a month rounds
    // to 0 and is rejected here.
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(in, "harga"), zero)
        || !JsOperations.compareRelational(2, n, zero)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi harga properti dan tenor.");
    }
    // The down payment must lie in 0 ≤ dp < 100. A full 100% would leave nothing to borrow.
    if (JsOperations.compareRelational(0, JsOperations.getProperty(in, "dp"), zero)
        || JsOperations.compareRelational(3, JsOperations.getProperty(in, "dp"), 100.0)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Uang muka harus antara 0% dan kurang dari 100%.");
    }
    final double harga = JsOperations.toNumber(JsOperations.getProperty(in, "harga"));
    // Principal is the price left after the down payment. For example, 500,000,000 with dp 20
    // gives 400,000,000.
    final Double pokok = (1.0 - JsOperations.toNumber(JsOperations.getProperty(in, "dp")) / 100.0) * harga;
    // The principal, the annual rate as entered and the month count go to
    // CalculatorCatalog.monthlyPayment. Its result is the headline figure and the basis of every
    // total below.
    final Double pmt = CalculatorCatalog.monthlyPayment(pokok, JsOperations.getProperty(in, "bunga"), n);
    // Total paid is the monthly payment times the month count. The interest row subtracts the
    // principal from this total.
    final Double totalBayar = MiscUtils.multiplyBoxed(n, JsOperations.toNumber(pmt));
    final JsArray rows = JsOperations.createArray(
        JsOperations.createArray("Uang muka",
            JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyDivideField(in, "dp", JsOperations.toNumber(JsOperations.getProperty(in, "harga")), 100.0))),
        JsOperations.createArray("Pokok pinjaman",
            JsOperations.callFunction(CalculatorCatalog.currency, pokok)),
        JsOperations.createArray("Total pembayaran",
            JsOperations.callFunction(CalculatorCatalog.currency, totalBayar)),
        JsOperations.createArray("Total bunga",
            JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.subtractBoxedFrom(pokok, JsOperations.toNumber(totalBayar)))));
    // The payoff rows are appended only when the extra payment x is positive. Otherwise rows keep
    // their four entries.
    if (JsOperations.compareRelational(2, JsOperations.getProperty(in, "x"), zero)) {
      final Object bunga = JsOperations.getProperty(in, "bunga");
      final Object x = JsOperations.getProperty(in, "x");
      // The annual percent becomes a monthly fraction: 12 becomes 0.01.
      final Double r = JsOperations.toNumber(bunga) / 1200.0;
      // Called with the same arguments as pmt, so base equals the scheduled monthly payment.
      final Double base = CalculatorCatalog.monthlyPayment(pokok, bunga, n);
      Double bulan = zero;
      Object bungaT = bulan;
      Double angsuranPokok;
      // The loop stops once the balance falls to 0.5 or below, which counts as paid off. It also
      // stops at 1200 months, which bounds the loop when the payment never covers the monthly
      // interest.
      for (Double sisa = pokok; JsOperations.compareRelational(2, sisa, 0.5) && JsOperations.compareRelational(0, bulan, 1200.0);
          sisa = MiscUtils.subtractBoxedFrom(angsuranPokok, JsOperations.toNumber(sisa)), bulan = MiscUtils.addBoxed(bulan, 1.0)) {
        // Each month's interest is charged on the balance still owed at the start of that month.
        final Double bung = MiscUtils.multiplyBoxed(r, JsOperations.toNumber(sisa));
        // Principal repaid is base plus max(0, x) minus that month's interest, capped at the
        // balance so the last month never overpays. For example, a balance of 100,000,000 at 0.01
        // has interest 1,000,000. With base 1,200,000 and x 500,000, that repays 700,000.
        angsuranPokok = CalcFunctions.min(new Object[] {
            MiscUtils.subtractBoxedFrom(bung, JsOperations.toNumber(JsOperations.addValues(base, CalcFunctions.max(zero, x)))), sisa });
        // bungaT collects the interest actually paid under the faster schedule. It starts from the
        // same zero as the month counter.
        bungaT = JsOperations.addValues(bungaT, bung);
      }
      // Bundles the simulation results so the rows below read months and interest from one place.
      final JsObject opts = JsOperations.newObject(new Pair("pmt", base), new Pair("bulan", bulan), new Pair("bunga", bungaT));
      // Months split into whole years and leftover months: 125 months shows as "10 tahun 5 bulan".
      JsOperations.invokeMethod(rows, "push", new Object[] { JsOperations.createArray("Lunas dengan tambahan",
          MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(JsOperations.toJsString(Math.floor(JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(opts, "bulan")) / 12.0))), JsOperations.toJsString(" tahun ")), JsOperations.toJsString(JsOperations.toNumber(JsOperations.getProperty(opts, "bulan")) % 12.0)), JsOperations.toJsString(" bulan"))) });
      // Months saved never go below zero: max(0, scheduled months − simulated months).
      final double lebihCepat = jsMax(new Object[] { zero, JsOperations.toNumber(n) - JsOperations.toNumber(JsOperations.getProperty(opts, "bulan")) });
      JsOperations.invokeMethod(rows, "push", new Object[] { JsOperations.createArray("Lebih cepat",
          MiscUtils.concat(JsOperations.toJsString(lebihCepat), JsOperations.toJsString(" bulan"))) });
      // Interest saved = (total paid − principal), the scheduled interest, minus the simulated
      // interest bungaT.
      JsOperations.invokeMethod(rows, "push", new Object[] { JsOperations.createArray("Bunga dihemat",
          JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.toNumber(totalBayar) - JsOperations.toNumber(pokok) - JsOperations.toNumber(JsOperations.getProperty(opts, "bunga")))) });
    }
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("Cicilan per bulan",
                JsOperations.callFunction(CalculatorCatalog.currency, pmt))),
        new Pair("rows", rows),
        new Pair("note", "Estimasi cicilan anuitas dengan bunga tetap. Bunga bank bisa berubah setelah masa fixed, dan belum termasuk provisi, asuransi, serta biaya administrasi. Cek apakah bank mengenakan penalti pelunasan sebagian."));
    return o;
  }

  /**
   * Derives allele and genotype frequencies from the observed recessive-phenotype share q². It
   * takes q as its square root and p as 1 − q.
   */
  private static Object hardyWeinberg(List<Object> p) {
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    // Only a share in the closed range 0 to 1 passes; anything outside it returns the message.
    if (!JsOperations.compareRelational(3, JsOperations.getProperty(in, "q2"), 0.0)
        || !JsOperations.compareRelational(1, JsOperations.getProperty(in, "q2"), 1.0)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi angka antara 0 dan 1.");
    }
    // For example, q² = 0.09 gives q = 0.3 and p = 0.7. The rows then show AA 0.49, Aa 0.42 and aa
    // 0.09.
    final Double q = Math.sqrt(JsOperations.toNumber(JsOperations.getProperty(in, "q2")));
    final Double dominant = MiscUtils.subtractBoxedFrom(q, 1.0);
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("Frekuensi alel resesif (q)",
                JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", q))),
        new Pair("rows",
            JsOperations.createArray(
                JsOperations.createArray("Frekuensi alel dominan (p)", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", dominant)),
                JsOperations.createArray("Genotipe AA (p\u00b2)", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyBoxed(dominant, JsOperations.toNumber(dominant)))),
                JsOperations.createArray("Genotipe Aa (2pq)", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyBoxed(q, JsOperations.toNumber(dominant) * 2.0))),
                JsOperations.createArray("Genotipe aa (q\u00b2)", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyBoxed(q, JsOperations.toNumber(q)))))),
        new Pair("note", "Populasi diasumsikan dalam kesetimbangan Hardy-Weinberg: p\u00b2 + 2pq + q\u00b2 = 1."));
    return o;
  }

  /**
   * True only when the first item's mode field is strictly the string "v". No type coercion takes
   * place.
   */
  private static Object gravCheckMode(List<Object> p) {
    return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(p, "a", p, 0, "mode"), "v");
  }

  /**
   * True only when mode is strictly "rpm". centrifugalForce treats every mode other than "v" as
   * rpm, so the two checks can both be false while a result is still computed.
   */
  private static Object gravCheckRpm(List<Object> p) {
    return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(p, "a", p, 0, "mode"), "rpm");
  }

  /**
   * Computes centripetal force, speed and acceleration from mass, radius, and either linear speed
   * or revolutions per minute.
   */
  private static Object centrifugalForce(List<Object> p) {
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    final Double zero = 0.0;
    // Mass and radius must both be positive; the radius is also a divisor in the "v" branch.
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(in, "m"), zero)
        || !JsOperations.compareRelational(2, JsOperations.getProperty(in, "r"), zero)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi massa dan jari-jari.");
    }
    final Double omega;
    // In mode "v", angular speed is v / r. Any other mode converts rpm × 2π / 60. For example, 60
    // rpm gives about 6.283 rad/s.
    if (JsOperations.strictEquals(JsOperations.getProperty(in, "mode"), "v")) {
      omega = MiscUtils.divideByField(in, "r", JsOperations.toNumber(JsOperations.getProperty(in, "v")));
    } else {
      omega = JsOperations.toNumber(JsOperations.getProperty(in, "rpm")) * 2.0 * Math.PI / 60.0;
    }
    final double massa = JsOperations.toNumber(JsOperations.getProperty(in, "m"));
    // The force is built as r × ω × (ω × m) = m ω² r. For example, m = 2, r = 0.5 and ω = 6.283
    // give about 39.48 N.
    final double momentum = JsOperations.toNumber(omega) * massa;
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("Gaya sentrifugal",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyField(in, "r", JsOperations.toNumber(omega) * momentum))), JsOperations.toJsString(" N")))),
        new Pair("rows",
            JsOperations.createArray(
                JsOperations.createArray("Kecepatan sudut", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", omega)), JsOperations.toJsString(" rad/s"))),
                JsOperations.createArray("Kecepatan linear", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyField(in, "r", JsOperations.toNumber(omega)))), JsOperations.toJsString(" m/s"))),
                JsOperations.createArray("Percepatan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyDivideField(in, "r", JsOperations.toNumber(omega) * JsOperations.toNumber(omega), 9.81))), JsOperations.toJsString(" g"))))),
        new Pair("note", "F = m \u03c9\u00b2 r"));
    return o;
  }

  /**
   * Adds, subtracts, multiplies or divides two mixed numbers (whole w, numerator n, denominator
   * d). It reduces the result by the greatest common divisor and shows it as a mixed number, a
   * simple fraction and a decimal.
   */
  private static Object fractionCalc(List<Object> p) {
    final Double one = 1.0;
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    // Denominators are rounded first, then anything at or below zero is rejected. A positive
    // denominator keeps the later sign handling to the division case.
    final Double d1 = CalcFunctions.round(JsOperations.getProperty(in, "d1"));
    final Double d2 = CalcFunctions.round(JsOperations.getProperty(in, "d2"));
    final Double zero = 0.0;
    if (JsOperations.compareRelational(1, d1, zero) || JsOperations.compareRelational(1, d2, zero)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Penyebut harus lebih dari nol.");
    }
    // A mixed number becomes an improper numerator over the same denominator: 1 1/2 becomes 3 over
    // 2.
    final Double a = CalcFunctions.round(JsOperations.getProperty(in, "n1")) + JsOperations.toNumber(d1) * CalcFunctions.round(JsOperations.getProperty(in, "w1"));
    final Double b = CalcFunctions.round(JsOperations.getProperty(in, "n2")) + JsOperations.toNumber(d2) * CalcFunctions.round(JsOperations.getProperty(in, "w2"));
    Number pn;
    Number pd;
    // Only "+", "-" and "*" are matched explicitly. Any other op value takes the division branch.
    if (JsOperations.strictEquals(JsOperations.getProperty(in, "op"), "+")) {
      pn = JsOperations.toNumber(d1) * JsOperations.toNumber(b) + JsOperations.toNumber(d2) * JsOperations.toNumber(a);
      pd = MiscUtils.multiplyBoxed(d2, JsOperations.toNumber(d1));
    } else if (JsOperations.strictEquals(JsOperations.getProperty(in, "op"), "-")) {
      // Cross-multiplies to the common denominator d1 × d2: a/d1 − b/d2 = (a × d2 − b × d1) / (d1
      // × d2).
      pn = JsOperations.toNumber(d2) * JsOperations.toNumber(a) - JsOperations.toNumber(d1) * JsOperations.toNumber(b);
      pd = MiscUtils.multiplyBoxed(d2, JsOperations.toNumber(d1));
    } else if (JsOperations.strictEquals(JsOperations.getProperty(in, "op"), "*")) {
      pn = MiscUtils.multiplyBoxed(b, JsOperations.toNumber(a));
      pd = MiscUtils.multiplyBoxed(d2, JsOperations.toNumber(d1));
    } else {
      // Division by a fraction whose improper numerator is zero is refused before the reciprocal
      // is formed.
      if (JsOperations.strictEquals(b, zero)) {
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Tidak bisa dibagi dengan nol.");
      }
      // Dividing multiplies by the reciprocal: (a/d1) ÷ (b/d2) = (a × d2) / (d1 × b).
      pn = MiscUtils.multiplyBoxed(d2, JsOperations.toNumber(a));
      pd = MiscUtils.multiplyBoxed(b, JsOperations.toNumber(d1));
    }
    // Only the division branch can produce a negative denominator, when b is negative. Flipping
    // both signs moves the sign onto the numerator, which the mixed-number formatting below
    // expects.
    if (JsOperations.compareRelational(0, pd, zero)) {
      pn = JsOperations.negate(pn);
      pd = JsOperations.negate(pd);
    }
    // A falsy gcd, 0 or NaN, is replaced by 1 so the reduction below never divides by it.
    Double g = CalculatorCatalog.gcd(pn, pd);
    if (!JsOperations.toBoolean(g)) {
      g = one;
    }
    final Double sn = MiscUtils.divideIntoBoxed(g, JsOperations.toNumber(pn));
    final Double sd = MiscUtils.divideIntoBoxed(g, JsOperations.toNumber(pd));
    // The whole part truncates toward zero: floor for positive quotients, ceil for negative ones.
    // For example, −7/2 = −3.5 gives −3.
    final double hasilBagi = JsOperations.toNumber(JsOperations.toNumber(sn) / JsOperations.toNumber(sd));
    final Double bulat = hasilBagi < 0.0 ? Math.ceil(hasilBagi) : Math.floor(hasilBagi);
    final double absSn = CalcFunctions.abs(sn);
    final double absBulat = CalcFunctions.abs(bulat);
    // The remainder uses absolute values so it stays non-negative. For −7/2 it is 7 − 2 × 3 = 1,
    // shown as "-3 1/2".
    final Double sisa = absSn - JsOperations.toNumber(sd) * absBulat;
    String ket;
    // A denominator of 1 after reduction shows just the integer.
    if (JsOperations.strictEquals(sd, one)) {
      ket = JsOperations.toJsString(sn);
    } else {
      // With no whole part, only a minus sign is kept for negative values, so −1/2 shows as "-1/2"
      // rather than "0 1/2".
      final String depan = JsOperations.strictEquals(bulat, zero)
          ? JsOperations.toJsString(JsOperations.compareRelational(0, sn, zero) ? "-" : "")
          : MathOps.concatNormalized(JsOperations.toJsString(bulat), JsOperations.toJsString(" "));
      // For example, 1 1/2 + 2/3 gives 13/6, whole part 2 and remainder 1, shown as "2 1/6".
      ket = MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(depan, JsOperations.toJsString(sisa)), JsOperations.toJsString("/")), JsOperations.toJsString(sd));
    }
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("Hasil", ket)),
        new Pair("rows",
            JsOperations.createArray(
                JsOperations.createArray("Pecahan biasa", MiscUtils.concat(MathOps.concatNormalized(JsOperations.toJsString(sn), JsOperations.toJsString("/")), JsOperations.toJsString(sd))),
                JsOperations.createArray("Desimal", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.divideIntoBoxed(sd, JsOperations.toNumber(sn)))))),
        new Pair("note", "Hasil sudah disederhanakan. Masukkan bilangan bulat dan pembilang non-negatif."));
    return o;
  }

  /**
   * Shows the yearly wage tax that CalculatorCatalog.computeIncomeTax works out, plus its monthly
   * average and the components that function returns.
   */
  private static Object incomeTax(List<Object> p) {
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(in, "gaji"), 0.0)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi penghasilan bruto per bulan.");
    }
    // The contribution flag is true only when the bpjs field is strictly the string "1". Any other
    // value, including a number, passes false.
    final JsObject hit = CalculatorCatalog.computeIncomeTax(
        JsOperations.getProperty(in, "gaji"), JsOperations.getProperty(in, "bonus"),
        JsOperations.getProperty(in, "status"), JsOperations.strictEquals(JsOperations.getProperty(in, "bpjs"), "1"));
    // Every figure is read from fields of the returned object: pajak, bruto, bj, iuran, ptkp and
    // pkp. Only the monthly average (pajak / 12) is computed here.
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("PPh 21 setahun",
                JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(hit, "pajak")))),
        new Pair("rows",
            JsOperations.createArray(
                JsOperations.createArray("Rata-rata per bulan", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.toNumber(JsOperations.getProperty(hit, "pajak")) / 12.0)),
                JsOperations.createArray("Penghasilan bruto setahun", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(hit, "bruto"))),
                JsOperations.createArray("Biaya jabatan (5%, maks Rp6 juta)", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(hit, "bj"))),
                JsOperations.createArray("Iuran JHT dan JP", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(hit, "iuran"))),
                JsOperations.createArray("PTKP", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(hit, "ptkp"))),
                JsOperations.createArray("Penghasilan kena pajak", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(hit, "pkp"))))),
        new Pair("note", "Estimasi metode tahunan (tarif progresif Pasal 17: 5%, 15%, 25%, 30%, 35%). Pemotongan bulanan oleh pemberi kerja memakai tarif efektif rata-rata (TER), jadi angka per bulan bisa berbeda. Belum memperhitungkan NPWP dan penghasilan lain."));
    return o;
  }

  /**
   * Estimates sheets, reams and paper weight for a print job. It uses page count, pages per sheet
   * s, copies n, a spare percentage c, a size key u and grammage g.
   */
  private static Object paperWeight(List<Object> p) {
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    final Double zero = 0.0;
    // Pages, copies and grammage must be positive; the spare percent and size key are not checked
    // here.
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(in, "hal"), zero)
        || !JsOperations.compareRelational(2, JsOperations.getProperty(in, "n"), zero)
        || !JsOperations.compareRelational(2, JsOperations.getProperty(in, "g"), zero)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi halaman, salinan, dan gramatur.");
    }
    // Sheets per copy are rounded up before multiplying by copies. For example, 10 pages at s =
    // "2" make 5 sheets, and 20 copies make 100.
    final double semuaSalinan = MathOps.multiplyField(in, "n",
        Math.ceil(JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(in, "hal")) / JsOperations.toNumber(JsOperations.parseFloat(JsOperations.getProperty(in, "s"))))));
    // The spare percentage inflates the total: 100 sheets with c = 5 gives 105.
    final Double sttl = (JsOperations.toNumber(JsOperations.getProperty(in, "c")) / 100.0 + 1.0) * semuaSalinan;
    // The size key picks a two-element entry whose items 0 and 1 are the sheet dimensions in
    // centimetres, the same entry paperSizeOption labels.
    final Object ukuran = JsOperations.getProperty(CalculatorCatalog.paperSizes, JsOperations.getProperty(in, "u"));
    final double lembar = Math.ceil(JsOperations.toNumber(sttl));
    // Width × sheets, then × height / 10000 gives square metres. Hypothetical 20 × 30 cm sheets,
    // 105 of them, make 6.3 m².
    final double luas = JsOperations.toNumber(JsOperations.getProperty(ukuran, zero)) * lembar;
    // Weight in kilograms = m² × g / 1000. For example, 6.3 m² at 80 g/m² gives 0.504 kg.
    final Double berat = MiscUtils.multiplyDivideField(in, "g", JsOperations.toNumber(JsOperations.getProperty(ukuran, 1.0)) * luas / 10000.0, 1000.0);
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("Lembar kertas",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", Math.ceil(JsOperations.toNumber(sttl)))), JsOperations.toJsString(" lembar")))),
        new Pair("rows",
            JsOperations.createArray(
                JsOperations.createArray("Rim (500 lembar)", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.divideBoxed(sttl, 500.0))), JsOperations.toJsString(" rim"))),
                JsOperations.createArray("Total halaman tercetak", JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", MiscUtils.multiplyField(in, "n", JsOperations.toNumber(JsOperations.getProperty(in, "hal"))))),
                JsOperations.createArray("Perkiraan berat kertas", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", berat)), JsOperations.toJsString(" kg"))))),
        new Pair("note", "Lembar dihitung per salinan dibulatkan ke atas, lalu dikalikan jumlah salinan."));
    return o;
  }

  /**
   * Converts specific gravity to API degrees and assigns a light, medium or heavy class from fixed
   * thresholds.
   */
  private static Object apiGravity(List<Object> p) {
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(in, "sg"), 0.0)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi specific gravity.");
    }
    // For example, sg = 0.85 gives 141.5 / 0.85 − 131.5 ≈ 34.97.
    final Double api = 141.5 / JsOperations.toNumber(JsOperations.getProperty(in, "sg")) - 131.5;
    String klas;
    // Above 31.1 is light. From 22.3 up to 31.1 is medium, and below 22.3 is heavy. The 34.97
    // example is light.
    if (JsOperations.compareRelational(2, api, Double.valueOf(31.1))) {
      klas = "Minyak ringan";
    } else {
      klas = JsOperations.compareRelational(3, api, Double.valueOf(22.3)) ? "Minyak sedang" : "Minyak berat";
    }
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("API gravity",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", api)), JsOperations.toJsString("\u00b0")))),
        new Pair("rows",
            JsOperations.createArray(
                JsOperations.createArray("Klasifikasi", klas))),
        new Pair("note", "API = 141,5 \u00f7 SG \u2212 131,5"));
    return o;
  }

  /**
   * Picks one of three fixed feeding guides from the baby's age in months.
   */
  private static Object complementaryFood(List<Object> p) {
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    // Age is floored to whole months, so 8.9 counts as 8.
    final Double bulan = Math.floor(JsOperations.toNumber(JsOperations.getProperty(in, "u")));
    // Ages below 6 and from 24 up each return their own message, so only 6 to 23 reach the guides.
    if (!JsOperations.compareRelational(3, bulan, 6.0)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "MPASI baru dimulai pada usia 6 bulan; sebelum itu cukup ASI saja.");
    }
    if (JsOperations.compareRelational(3, bulan, 24.0)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Usia 24 bulan ke atas sudah makan makanan keluarga dengan gizi seimbang.");
    }
    // Bands are 6 to 8, 9 to 11, and 12 to 23 months. Each band is an object whose e, fr, po and
    // tx texts fill the rows.
    final JsObject cat = JsOperations.compareRelational(0, bulan, 9.0)
        ? JsOperations.newObject(new Pair("e", "200 kkal"), new Pair("fr", "2 sampai 3 kali makan utama"), new Pair("po", "Mulai 2 sampai 3 sendok makan, naik bertahap hingga sekitar setengah mangkuk (125 ml)"), new Pair("tx", "Lumat atau saring halus")) :
        (JsOperations.compareRelational(0, bulan, 12.0)
            ? JsOperations.newObject(new Pair("e", "300 kkal"), new Pair("fr", "3 sampai 4 kali makan utama, plus 1 sampai 2 selingan"), new Pair("po", "Sekitar setengah mangkuk (125 ml) tiap makan"), new Pair("tx", "Cincang halus dan makanan genggam")) :
            JsOperations.newObject(new Pair("e", "550 kkal"), new Pair("fr", "3 sampai 4 kali makan utama, plus 1 sampai 2 selingan"), new Pair("po", "Sekitar tiga perempat sampai satu mangkuk (175 sampai 250 ml) tiap makan"), new Pair("tx", "Makanan keluarga yang dicincang atau dipotong kecil")));
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("Energi tambahan dari MPASI",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.getProperty(cat, "e")), JsOperations.toJsString(" per hari")))),
        new Pair("rows",
            JsOperations.createArray(
                JsOperations.createArray("Frekuensi", JsOperations.getProperty(cat, "fr")),
                JsOperations.createArray("Porsi", JsOperations.getProperty(cat, "po")),
                JsOperations.createArray("Tekstur", JsOperations.getProperty(cat, "tx")),
                JsOperations.createArray("ASI", "Teruskan ASI sesuai keinginan bayi"))),
        new Pair("note", "Patokan WHO untuk bayi sehat yang menyusu. Pastikan tiap makan mengandung protein hewani, lemak, dan zat besi. Tanyakan tenaga kesehatan bila bayi alergi, prematur, atau berat badannya kurang."));
    return o;
  }

  /**
   * Lists each fret's distance from the nut for scale length L with equal temperament. The twelfth
   * fret, at half the scale, is the headline.
   */
  private static Object fretSpacing(List<Object> p) {
    // i starts at 1 and serves both as the lower bound in the fret-count check and as the loop's
    // first fret.
    Double i = 1.0;
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    // The fret count is rounded with halves up and must lie in 1 to 36, and L must be positive.
    final Double n = roundHalfUp(JsOperations.toNumber(JsOperations.getProperty(in, "n")));
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(in, "L"), 0.0)
        || !JsOperations.compareRelational(3, n, i)
        || JsOperations.compareRelational(2, n, 36.0)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi panjang skala dan jumlah fret (1 sampai 36).");
    }
    final JsArray rows = JsOperations.createArray();
    // Runs for every fret from 1 to n inclusive and pushes one row each.
    for (; JsOperations.compareRelational(1, i, n); i = JsOperations.toNumber(i) + 1.0) {
      final String label = MiscUtils.concat(JsOperations.toJsString("Fret "), JsOperations.toJsString(i));
      final double skala = JsOperations.toNumber(JsOperations.getProperty(in, "L"));
      final double skalaBagi = JsOperations.toNumber(JsOperations.getProperty(in, "L"));
      final Double pangkat = MiscUtils.divideBoxed(i, 12.0);
      // Distance = L − L / 2^(i/12). For L = 648, fret 1 gives 648 − 611.63 ≈ 36.37 mm, and fret
      // 12 gives 324 mm.
      final double pembagi = jsPow(JsOperations.toNumber(2.0), JsOperations.toNumber(pangkat));
      JsOperations.invokeMethod(rows, "push", new Object[] { JsOperations.createArray(label,
          MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", skala - skalaBagi / pembagi)), JsOperations.toJsString(" mm"))) });
    }
    // The headline is L / 2, which equals the fret-12 distance from the loop.
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("Fret ke-12 (oktaf)",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MathOps.divideField(in, "L", 2.0))), JsOperations.toJsString(" mm")))),
        new Pair("rows", rows),
        new Pair("note", "Jarak diukur dari nut. Skala 648 mm setara Stratocaster; 628 mm setara Les Paul."));
    return o;
  }

  /**
   * Computes the n-th root of x and also shows its square and cube roots.
   */
  private static Object nthRoot(List<Object> p) {
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    final Object n = JsOperations.getProperty(in, "n");
    final Double zero = 0.0;
    // n must be positive and equal to its own rounding, so 2.5 and 0 are rejected.
    if (!JsOperations.compareRelational(2, n, zero) || JsOperations.strictNotEquals(CalcFunctions.round(n), n)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Pangkat akar harus bilangan bulat positif.");
    }
    Double hasil;
    // For negative x, an even n is refused. An odd n is computed as −((−x)^(1/n)), because a
    // negative base with a fractional exponent gives NaN. For example, x = −8 with n = 3 gives −2.
    if (JsOperations.compareRelational(0, JsOperations.getProperty(in, "x"), zero)) {
      if (JsOperations.toNumber(n) % 2.0 == 0.0) {
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Akar genap dari bilangan negatif tidak bernilai real.");
      }
      hasil = -CalcFunctions.power(JsOperations.negate(JsOperations.getProperty(in, "x")), 1.0 / JsOperations.toNumber(n));
    } else {
      hasil = CalcFunctions.power(JsOperations.getProperty(in, "x"), 1.0 / JsOperations.toNumber(n));
    }
    // The square-root row is filled only for x ≥ 0; otherwise it shows "tidak real". The cube-root
    // row uses cbrt, which accepts negatives: −8 gives −2.
    final Object kuadrat = JsOperations.compareRelational(3, JsOperations.getProperty(in, "x"), zero)
        ? JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", Double.valueOf(Math.sqrt(JsOperations.toNumber(JsOperations.getProperty(in, "x"))))) : "tidak real";
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray(MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(JsOperations.toJsString("Akar "), JsOperations.toJsString(n)), JsOperations.toJsString(" dari ")), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.getProperty(in, "x")))),
                JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", hasil))),
        new Pair("rows",
            JsOperations.createArray(
                JsOperations.createArray("Akar kuadrat", kuadrat),
                JsOperations.createArray("Akar kubik", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", StrictMath.cbrt(JsOperations.toNumber(JsOperations.getProperty(in, "x"))))))),
        new Pair("note", "Akar ke-n dihitung sebagai x^(1/n)."));
    return o;
  }

  /**
   * Converts a distance in kilometres into a step count for a given step length.
   */
  private static Object stepLength(List<Object> p) {
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    final Double zero = 0.0;
    // Zero kilometres is accepted, but the step length must be positive because it is the divisor.
    if (!JsOperations.compareRelational(3, JsOperations.getProperty(in, "km"), zero)
        || !JsOperations.compareRelational(2, JsOperations.getProperty(in, "p"), zero)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jarak dan panjang langkah.");
    }
    // Kilometres × 100000 gives centimetres, which are divided by the step length. For example, 5
    // km at 70 gives 500000 / 70 ≈ 7142.86 steps.
    final Double langkah = MiscUtils.divideByField(in, "p", MathOps.multiplyField(in, "km", 100000.0));
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("Jumlah langkah", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", langkah)), JsOperations.toJsString(" langkah")))),
        new Pair("rows",
            JsOperations.createArray(
                JsOperations.createArray("Jarak", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.getProperty(in, "km"))), JsOperations.toJsString(" km"))))),
        new Pair("note", "Panjang langkah berjalan biasanya sekitar 40% dari tinggi badan."));
    return o;
  }

  /**
   * Daily protein = grams per kilogram × body weight, also split over three meals.
   */
  private static Object proteinGram(List<Object> p) {
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(in, "kg"), 0.0)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi berat badan.");
    }
    final double berat = JsOperations.toNumber(JsOperations.getProperty(in, "kg"));
    // The factor t goes through parseFloat, so a text option such as "1.2" becomes 1.2. For
    // example, 70 kg × 1.2 gives 84 g, or 28 g per meal.
    final Double protein = JsOperations.toNumber(JsOperations.parseFloat(JsOperations.getProperty(in, "t"))) * berat;
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("Protein per hari", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", protein)), JsOperations.toJsString(" gram")))),
        new Pair("rows",
            JsOperations.createArray(
                JsOperations.createArray("Dibagi 3 kali makan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", MiscUtils.divideBoxed(protein, 3.0))), JsOperations.toJsString(" gram per makan"))))),
        new Pair("note", "Angka umum untuk dewasa sehat. Penyakit ginjal atau kondisi khusus perlu arahan dokter atau ahli gizi."));
    return o;
  }

  /**
   * True only when the first item's j field is strictly "gkp".
   */
  private static Object riceTypeIsGkp(List<Object> p) {
    return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(p, "a", p, 0, "j"), "gkp");
  }

  /**
   * Estimates milled rice from grain weight k and milling yield r percent. For type "gkp", k is
   * first corrected for moisture ka; a price h adds a value row.
   */
  private static Object riceYield(List<Object> p) {
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    final Double zero = 0.0;
    // Weight and yield must be positive. The moisture and price fields are not checked here.
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(in, "k"), zero)
        || !JsOperations.compareRelational(2, JsOperations.getProperty(in, "r"), zero)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi berat dan rendemen.");
    }
    final boolean gkp = JsOperations.strictEquals(JsOperations.getProperty(in, "j"), "gkp");
    Object berat = JsOperations.getProperty(in, "k");
    // Only gkp input is moisture-corrected; other types use k as given. 86 is the dry share left
    // at 14% moisture. For example, 1000 kg at ka = 25 gives 75 × 1000 / 86 ≈ 872.09 kg.
    if (gkp) {
      final double beratPanen = JsOperations.toNumber(berat);
      // converted to the 14% moisture standard
      berat = (100.0 - JsOperations.toNumber(JsOperations.getProperty(in, "ka"))) * beratPanen / 86.0;
    }
    // Rice = grain × r / 100. For example, 872.09 kg at 60% gives about 523.26 kg.
    final Double beras = MiscUtils.multiplyDivideField(in, "r", JsOperations.toNumber(berat), 100.0);
    final JsArray rows = JsOperations.createArray(
        JsOperations.createArray("Gabah kering giling (kadar air 14%)",
            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", berat)), JsOperations.toJsString(" kg"))),
        JsOperations.createArray("Menir, sekam, dan susut",
            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.subtractBoxedFrom(beras, JsOperations.toNumber(berat)))), JsOperations.toJsString(" kg"))));
    // The value row appears only when the price h is positive, as rice × h.
    if (JsOperations.compareRelational(2, JsOperations.getProperty(in, "h"), zero)) {
      JsOperations.invokeMethod(rows, "push", new Object[] { JsOperations.createArray("Nilai beras", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(in, "h", JsOperations.toNumber(beras)))) });
    }
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("Beras",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", beras)), JsOperations.toJsString(" kg")))),
        new Pair("rows", rows),
        new Pair("note", "Susut kadar air dihitung ke standar GKG 14%. Rendemen giling bergantung varietas, mesin, dan mutu gabah (umumnya sekitar 55 sampai 65%)."));
    return o;
  }

  /**
   * Breaks down a rotating-savings round of n members, where you receive the pot on turn k. Each
   * round you pay contribution c plus fee adm, and the pot you receive is n × c.
   */
  private static Object arisanFair(List<Object> p) {
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    // Counts are rounded with halves up. There must be at least 2 members, and the turn must lie
    // in 1 to n.
    final Double n = roundHalfUp(JsOperations.toNumber(JsOperations.getProperty(in, "n")));
    final Double k = roundHalfUp(JsOperations.toNumber(JsOperations.getProperty(in, "k")));
    if (!JsOperations.compareRelational(3, n, 2.0)
        || !JsOperations.compareRelational(3, k, 1.0)
        || JsOperations.compareRelational(2, k, n)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah peserta dan giliran (1 sampai jumlah peserta).");
    }
    // Total paid over the round = n × (c + adm). For example, n = 10, c = 100,000 and adm = 5,000
    // give 1,050,000.
    final Double totalBayar = MiscUtils.multiplyBoxed(n, JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(in, "c"), JsOperations.getProperty(in, "adm"))));
    // The pot excludes fees: 10 × 100,000 = 1,000,000.
    final Double diterima = MiscUtils.multiplyBoxed(n, JsOperations.toNumber(JsOperations.getProperty(in, "c")));
    // The net difference equals n × adm, here 50,000, so with no fee it is zero.
    final Double selisih = MiscUtils.subtractBoxedFrom(totalBayar, JsOperations.toNumber(diterima));
    // Payments before your turn = (c + adm) × (k − 1); k = 3 gives 210,000.
    final double sebelum = JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(in, "c"), JsOperations.getProperty(in, "adm"))) * (JsOperations.toNumber(k) - 1.0);
    // Payments after it = (c + adm) × (n − k), here 735,000. The two together cover n − 1 rounds,
    // leaving out the payment made on your own turn.
    final double sesudah = JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(in, "c"), JsOperations.getProperty(in, "adm"))) * (JsOperations.toNumber(n) - JsOperations.toNumber(k));
    // A turn at or before half of n, such as k = 5 of 10, counts as receiving early.
    final String posisi = JsOperations.compareRelational(1, k, Double.valueOf(JsOperations.toNumber(n) / 2.0))
        ? "Menerima lebih awal: seolah pinjaman tanpa bunga dari peserta lain"
        : "Menerima belakangan: seolah menabung tanpa bunga";
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("Dana yang kamu terima", JsOperations.callFunction(CalculatorCatalog.currency, diterima))),
        new Pair("rows",
            JsOperations.createArray(
                JsOperations.createArray("Total setoran sampai selesai", JsOperations.callFunction(CalculatorCatalog.currency, totalBayar)),
                JsOperations.createArray("Selisih akhir", JsOperations.callFunction(CalculatorCatalog.currency, selisih)),
                JsOperations.createArray("Setoran sebelum menerima", JsOperations.callFunction(CalculatorCatalog.currency, sebelum)),
                JsOperations.createArray("Setoran sesudah menerima", JsOperations.callFunction(CalculatorCatalog.currency, sesudah)),
                JsOperations.createArray("Posisi", posisi))),
        new Pair("note", "Tanpa biaya admin, untung rugi akhir nol; yang berbeda hanya waktu. Pastikan penyelenggara dan sesama peserta dapat dipercaya."));
    return o;
  }

  /**
   * Gives a healthy weight range and two ideal-weight estimates from height tb in centimetres and
   * sex jk.
   */
  private static Object bmiCalc(List<Object> p) {
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    // Only heights from 120 to 230 cm inclusive get a result; anything else reaches the message at
    // the end.
    if (JsOperations.compareRelational(3, JsOperations.getProperty(in, "tb"), 120.0) && JsOperations.compareRelational(1, JsOperations.getProperty(in, "tb"), 230.0)) {
      // For tb = 170, tbM = 1.7 m and 66.93 inches.
      final Double tbM = MathOps.divideField(in, "tb", 100.0);
      final Double inci = MathOps.divideField(in, "tb", 2.54);
      final double lebih = JsOperations.toNumber(JsOperations.getProperty(in, "tb")) - 100.0;
      JsOperations.strictEquals(JsOperations.getProperty(in, "jk"), "l");
      // Broca's estimate is (tb − 100) × 0.9; 170 gives 63 kg.
      final Double broca = lebih * 0.9;
      // The base is 50 only when jk is strictly "l"; every other value uses 45.5.
      final double devineDasar = JsOperations.strictEquals(JsOperations.getProperty(in, "jk"), "l") ? 50.0 : 45.5;
      // Adds 2.3 kg per inch above 60 to the base. For 170 cm with jk "l", that is 50 + 2.3 × 6.93
      // ≈ 65.94 kg.
      final double devine = (JsOperations.toNumber(inci) - 60.0) * 2.3 + devineDasar;
      final JsObject o = JsOperations.newObject(
          new Pair("main",
              JsOperations.createArray("Rentang IMT normal",
                  MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyBoxed(tbM, JsOperations.toNumber(tbM) * 18.5))), JsOperations.toJsString(" sampai ")), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyBoxed(tbM, JsOperations.toNumber(tbM) * 25.0)))), JsOperations.toJsString(" kg")))),
          new Pair("rows",
              JsOperations.createArray(
                  JsOperations.createArray("Rumus Broca (tinggi \u2212 100, dikurangi 10%)", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", broca)), JsOperations.toJsString(" kg"))),
                  JsOperations.createArray("Rumus Devine", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", devine)), JsOperations.toJsString(" kg"))))),
          new Pair("note", "Angka ideal hanya perkiraan; komposisi otot, usia, dan kondisi kesehatan memengaruhi. Rentang IMT normal mengikuti batas 18,5 sampai 25."));
      return o;
    }
    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tinggi badan antara 120 dan 230 cm.");
  }

  /**
   * Turns a tempo in beats per minute into delay and reverb times for common note lengths.
   */
  private static Object deltaTime(List<Object> p) {
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    // Tempo must be positive, since it is the divisor.
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(in, "bpm"), 0.0)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tempo lebih dari nol.");
    }
    // One quarter-note beat in milliseconds = 60000 / bpm; 120 bpm gives 500 ms.
    final Double beat = MiscUtils.divideByField(in, "bpm", 60000.0);
    // Every time below goes through this function built from FormulaDispatcher(14) before display.
    final JsFunction formatMs = new JsFunction(new FormulaDispatcher(14));
    final JsObject opts = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("Satu ketukan (1/4)",
                JsOperations.callFunction(formatMs, beat))),
        new Pair("rows",
            JsOperations.createArray(
                JsOperations.createArray("1/1 (ketukan penuh)", JsOperations.callFunction(formatMs, MiscUtils.multiplyBoxed(beat, 4.0))),
                JsOperations.createArray("1/2", JsOperations.callFunction(formatMs, MiscUtils.multiplyBoxed(beat, 2.0))),
                JsOperations.createArray("1/8", JsOperations.callFunction(formatMs, MiscUtils.divideBoxed(beat, 2.0))),
                JsOperations.createArray("1/16", JsOperations.callFunction(formatMs, MiscUtils.divideBoxed(beat, 4.0))),
                JsOperations.createArray("1/4 triplet", JsOperations.callFunction(formatMs, JsOperations.toNumber(beat) * 2.0 / 3.0)),
                JsOperations.createArray("1/8 triplet", JsOperations.callFunction(formatMs, MiscUtils.divideBoxed(beat, 3.0))),
                JsOperations.createArray("1/4 bertitik", JsOperations.callFunction(formatMs, MiscUtils.multiplyBoxed(beat, 1.5))),
                JsOperations.createArray("1/8 bertitik", JsOperations.callFunction(formatMs, MiscUtils.multiplyBoxed(beat, 0.75))),
                JsOperations.createArray("Pra-delay reverb (1/64)", JsOperations.callFunction(formatMs, MiscUtils.divideBoxed(beat, 16.0))),
                JsOperations.createArray("Pra-delay reverb (1/32)", JsOperations.callFunction(formatMs, MiscUtils.divideBoxed(beat, 8.0))),
                JsOperations.createArray("Peluruhan reverb (1/2 nada)", JsOperations.callFunction(formatMs, MiscUtils.multiplyBoxed(beat, 2.0))),
                JsOperations.createArray("Peluruhan reverb (1 birama 4/4)", JsOperations.callFunction(formatMs, MiscUtils.multiplyBoxed(beat, 4.0))))),
        new Pair("note", "Menyelaraskan delay dan reverb dengan tempo membuat mixing terasa rapat."));
    return opts;
  }

  /**
   * Grows a starting amount a by g percent per period over n periods. There is no input check, so
   * invalid fields flow through as NaN.
   */
  private static Object compoundInterest(List<Object> p) {
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    // The per-period factor is g / 100 + 1; 10% gives 1.1.
    final Double r = MathOps.divideFieldThenAdd(in, "g", 100.0, 1.0);
    final Object n = JsOperations.getProperty(in, "n");
    // jsPow keeps JavaScript semantics, so n = 0 gives a factor of 1 even if r is NaN. For
    // example, 1.1 over 2 periods gives 1.21.
    final Double pn = jsPow(JsOperations.toNumber(r), JsOperations.toNumber(n));
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("Nilai akhir",
                JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyBoxed(pn, JsOperations.toNumber(JsOperations.getProperty(in, "a")))))),
        new Pair("rows",
            JsOperations.createArray(
                JsOperations.createArray("Faktor pertumbuhan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", pn)), JsOperations.toJsString("\u00d7"))),
                JsOperations.createArray("Pertambahan", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MathOps.subtractFieldFrom(in, "a", JsOperations.toNumber(pn) * JsOperations.toNumber(JsOperations.getProperty(in, "a"))))))),
        new Pair("note", "Nilai akhir = nilai awal \u00d7 (1 + g)\u207f"));
    return o;
  }

  /**
   * Finds y for a new x in a direct proportion, given one known pair (x1, y1).
   */
  private static Object directProportion(List<Object> p) {
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    // Any falsy x1 is refused, meaning 0, NaN, empty or missing, because it is the divisor.
    if (!JsOperations.toBoolean(JsOperations.getProperty(in, "x1"))) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "x diketahui tidak boleh nol.");
    }
    // k = y1 / x1. For example, x1 = 4 and y1 = 10 give k = 2.5, so x2 = 6 yields 15.
    final Double k = MiscUtils.divideByField(in, "x1", JsOperations.toNumber(JsOperations.getProperty(in, "y1")));
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray(MiscUtils.concat(JsOperations.toJsString("y untuk x = "), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.getProperty(in, "x2")))),
                JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyField(in, "x2", JsOperations.toNumber(k))))),
        new Pair("rows",
            JsOperations.createArray(
                JsOperations.createArray("Konstanta k", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", k)),
                JsOperations.createArray("Persamaan", MiscUtils.concat(MathOps.concatNormalized(JsOperations.toJsString("y = "), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", k))), JsOperations.toJsString("x"))))),
        new Pair("note", "Variasi langsung: y = kx."));
    return o;
  }

  /**
   * Estimates food quantities for o guests from per-guest portions of rice n, side dish l and
   * vegetables s, with a reserve percentage c.
   */
  private static Object eventFood(List<Object> p) {
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    // The factor lives in a Ref so the function built below receives the reference itself rather
    // than a copied number. It starts as Undefined.
    final Ref.ObjectRef faktor = new Ref.ObjectRef();
    faktor.element = Undefined.INSTANCE;
    // The guest count must be positive before the factor is set.
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(in, "o"), 0.0)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah tamu.");
    }
    // The reserve factor is c / 100 + 1, so 10% gives 1.1. It is set before porsi is created and
    // called.
    faktor.element = MathOps.divideFieldThenAdd(in, "c", 100.0, 1.0);
    // portion per guest, scaled by the reserve factor
    final JsFunction porsi = new JsFunction(new Lambda2(in, faktor, 1));
    // Total cooked rice in grams = n × o. For example, 150 g for 100 guests gives 15000.
    final double porsiNasi = MathOps.multiplyField(in, "n", JsOperations.toNumber(JsOperations.getProperty(in, "o")));
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("Nasi matang", JsOperations.callFunction(porsi, JsOperations.getProperty(in, "n")))),
        new Pair("rows",
            JsOperations.createArray(
                JsOperations.createArray("Beras (kira-kira 1 : 2,5 setelah dimasak)", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.toNumber(faktor.element) * porsiNasi / 2500.0)), JsOperations.toJsString(" kg"))),
                JsOperations.createArray("Lauk", JsOperations.callFunction(porsi, JsOperations.getProperty(in, "l"))),
                JsOperations.createArray("Sayur", JsOperations.callFunction(porsi, JsOperations.getProperty(in, "s"))))),
        new Pair("note", "Perkiraan awal; sesuaikan dengan jenis acara dan jumlah menu."));
    return o;
  }

  /**
   * Measures the range between two notes, each given as a semitone n and an octave o. It shows the
   * span in octaves and semitones, plus each note's name and frequency.
   */
  private static Object pianoRange(List<Object> p) {
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    // The octave is rounded, then the note number is n + (octave + 1) × 12. For example, n1 = 0
    // with o1 = 4 gives 60, and n1 = 9 with o1 = 4 gives 69.
    final double rentang = roundHalfUp(JsOperations.toNumber(JsOperations.getProperty(in, "o1")));
    final Double m1 = JsOperations.toNumber(JsOperations.getProperty(in, "n1")) + (rentang + 1.0) * 12.0;
    final double rentang1 = roundHalfUp(JsOperations.toNumber(JsOperations.getProperty(in, "o2")));
    final Double m2 = JsOperations.toNumber(JsOperations.getProperty(in, "n2")) + (rentang1 + 1.0) * 12.0;
    // The upper note must be strictly above the lower one; an equal or lower note returns the
    // message.
    if (JsOperations.compareRelational(1, m2, m1)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Nada tertinggi harus lebih tinggi dari nada terendah.");
    }
    // Both note numbers go through this function built from FormulaDispatcher(16) for the Hz
    // figures.
    final JsFunction frekuensi = new JsFunction(new FormulaDispatcher(16));
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("Jangkauan",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", (JsOperations.toNumber(m2) - JsOperations.toNumber(m1)) / 12.0)), JsOperations.toJsString(" oktaf")))),
        new Pair("rows",
            JsOperations.createArray(
                JsOperations.createArray("Nada terendah",
                    MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(JsOperations.toJsString(CalculatorCatalog.noteName(m1)), JsOperations.toJsString(" (")), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.callFunction(frekuensi, m1)))), JsOperations.toJsString(" Hz)"))),
                JsOperations.createArray("Nada tertinggi",
                    MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(JsOperations.toJsString(CalculatorCatalog.noteName(m2)), JsOperations.toJsString(" (")), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.callFunction(frekuensi, m2)))), JsOperations.toJsString(" Hz)"))),
                JsOperations.createArray("Selisih", MiscUtils.concat(JsOperations.toJsString(JsOperations.toNumber(m2) - JsOperations.toNumber(m1)), JsOperations.toJsString(" semitone"))))),
        new Pair("note", "C4 adalah nada C tengah. Isi oktaf 0 sampai 8."));
    return o;
  }

  /**
   * Estimates the file size of a recording from video bitrate vb (Mbps), audio bitrate ab (kbps)
   * and duration m in minutes, in decimal units.
   */
  private static Object streamSize(List<Object> p) {
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    final Double zero = 0.0;
    // Both bitrates may be zero, but the duration must be positive because it is a divisor in the
    // per-minute row.
    if (!JsOperations.compareRelational(3, JsOperations.getProperty(in, "vb"), zero)
        || !JsOperations.compareRelational(3, JsOperations.getProperty(in, "ab"), zero)
        || !JsOperations.compareRelational(2, JsOperations.getProperty(in, "m"), zero)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi bitrate dan durasi.");
    }
    // total bitrate in kbps
    final Object kbps = JsOperations.addValues(MiscUtils.multiplyField(in, "vb", 1000.0), JsOperations.getProperty(in, "ab"));
    // Combined rate = vb × 1000 + ab. For example, 5 Mbps and 128 kbps give 5128 kbps.
    final double bitrate = JsOperations.toNumber(kbps);
    // Minutes × kbps × 60 gives kilobits; dividing by 8 and then 1000 gives megabytes. For
    // example, 60 minutes at 5128 kbps is 2307.6 MB.
    final Double mb = JsOperations.toNumber(JsOperations.getProperty(in, "m")) * bitrate * 60.0 / 8.0 / 1000.0;
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("Ukuran file",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.divideBoxed(mb, 1000.0))), JsOperations.toJsString(" GB")))),
        new Pair("rows",
            JsOperations.createArray(
                JsOperations.createArray("Dalam megabyte", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", mb)), JsOperations.toJsString(" MB"))),
                JsOperations.createArray("Per menit", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.divideByField(in, "m", JsOperations.toNumber(mb)))), JsOperations.toJsString(" MB"))),
                JsOperations.createArray("Bitrate total", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.toNumber(kbps) / 1000.0)), JsOperations.toJsString(" Mbps"))))),
        new Pair("note", "Ukuran desimal (1 GB = 1.000 MB). Ukuran nyata bisa berbeda karena bitrate variabel dan wadah file."));
    return o;
  }

  /**
   * Works out the charged shipping weight as the larger of actual and volumetric weight, rounded
   * up per kilogram. It then applies the per-kilogram tariff and a cash-on-delivery percentage.
   */
  private static Object shippingCost(List<Object> p) {
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    final Double zero = 0.0;
    // Length, width and height must be positive, and the actual weight may be zero.
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(in, "p"), zero)
        || !JsOperations.compareRelational(2, JsOperations.getProperty(in, "l"), zero)
        || !JsOperations.compareRelational(2, JsOperations.getProperty(in, "t"), zero)
        || !JsOperations.compareRelational(3, JsOperations.getProperty(in, "b"), zero)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi ukuran dan berat.");
    }
    // Volumetric weight = length × width × height / divisor, where the divisor is parsed from d.
    // For example, 30 × 20 × 10 / 6000 = 1 kg.
    final Double vol = MathOps.multiplyField(in, "t", MathOps.multiplyField(in, "l", JsOperations.toNumber(JsOperations.getProperty(in, "p"))))
        / JsOperations.toNumber(JsOperations.parseFloat(JsOperations.getProperty(in, "d")));
    // Either weight being NaN makes the result NaN, through jsMax.
    final double terberat = jsMax(new Object[] { JsOperations.getProperty(in, "b"), vol });
    // Subtracting 1e-9 before ceil stops a value a rounding error above a whole kilogram from
    // being charged an extra kilogram. A real fraction still rounds up: 1.4 gives 2.
    final Double dikenakan = Math.ceil(JsOperations.toNumber(JsOperations.toNumber(terberat) - 1e-09));
    // Shipping = tariff tf × charged kilograms.
    final Double ongkir = MiscUtils.multiplyField(in, "tf", JsOperations.toNumber(dikenakan));
    // The COD fee is cod percent of the goods value nb.
    final Double cod = MiscUtils.multiplyDivideField(in, "cod", JsOperations.toNumber(JsOperations.getProperty(in, "nb")), 100.0);
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("Berat dikenakan",
                MiscUtils.concat(JsOperations.toJsString(dikenakan), JsOperations.toJsString(" kg")))),
        new Pair("rows",
            JsOperations.createArray(
                JsOperations.createArray("Berat volumetrik", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", vol)), JsOperations.toJsString(" kg"))),
                JsOperations.createArray("Berat aktual", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.getProperty(in, "b"))), JsOperations.toJsString(" kg"))),
                JsOperations.createArray("Ongkos kirim", JsOperations.callFunction(CalculatorCatalog.currency, ongkir)),
                JsOperations.createArray("Biaya COD", JsOperations.callFunction(CalculatorCatalog.currency, cod)),
                JsOperations.createArray("Total", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.addValues(ongkir, cod))))),
        new Pair("note", "Berat yang dipakai adalah yang lebih besar antara aktual dan volumetrik, dibulatkan ke atas per kg. Aturan pembulatan dan pembagi tiap ekspedisi berbeda."));
    return o;
  }

  /**
   * Projects a harvest date from planting date t plus crop age u in days, and reports the plant's
   * age today and the days left.
   */
  private static Object harvestDate(List<Object> p) {
    final Double zero = 0.0;
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    final CalcDate t = CalculatorCatalog.parseDate(JsOperations.getProperty(in, "t"));
    // Stops when the planting date parses to a falsy value or the age u is not positive.
    if (!JsOperations.toBoolean(t) || !JsOperations.compareRelational(2, JsOperations.getProperty(in, "u"), zero)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal tanam dan umur panen.");
    }
    // The rounded age is added to the day-of-month field and passed as is. The sum may run past
    // the month's length, for example day 20 plus 100.
    final CalcDate panen = CalcFunctions.dateFromList(Arrays.asList(JsOperations.invokeMethod(t, "getFullYear"), JsOperations.invokeMethod(t, "getMonth"),
        JsOperations.addValues(JsOperations.invokeMethod(t, "getDate"), CalcFunctions.round(JsOperations.getProperty(in, "u")))));
    // whole days since planting
    final Double hst = CalcFunctions.round((JsOperations.toNumber(CalculatorCatalog.parseDate(CalculatorCatalog.currentDateString())) - JsOperations.toNumber(t)) / 8.64E07);
    // hst is today minus the planting date in milliseconds, divided by 86,400,000 ms per day and
    // rounded. Once it reaches u, harvest is due; otherwise the remaining days are u − hst,
    // rounded.
    final String sisa = JsOperations.compareRelational(3, hst, JsOperations.getProperty(in, "u"))
        ? "Sudah waktunya panen"
        : MiscUtils.concat(JsOperations.toJsString(Double.valueOf(CalcFunctions.round(Double.valueOf(JsOperations.toNumber(JsOperations.getProperty(in, "u")) - JsOperations.toNumber(hst))))), JsOperations.toJsString(" hari lagi"));
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("Perkiraan tanggal panen",
                CalculatorCatalog.formatDateIndonesian(panen))),
        new Pair("rows",
            JsOperations.createArray(
                JsOperations.createArray("Umur tanaman hari ini", JsOperations.compareRelational(0, hst, zero) ? "Belum tanam" : MiscUtils.concat(JsOperations.toJsString(hst), JsOperations.toJsString(" HST"))),
                JsOperations.createArray("Sisa waktu", sisa))),
        new Pair("note", "Umur panen tiap varietas tercantum di label benih; cuaca dan ketinggian tempat bisa menggeser beberapa hari."));
    return o;
  }

  /**
   * Gives the coffee dose for a water amount at ratio 1:r, plus doses two steps stronger and two
   * steps lighter.
   */
  private static Object brewRatio(List<Object> p) {
    final Double two = 2.0;
    Intrinsics.checkNotNullParameter(p, "a");
    final Object in = JsOperations.elementAt(0, p);
    final Double zero = 0.0;
    // Water and ratio must be positive.
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(in, "air"), zero)
        || !JsOperations.compareRelational(2, JsOperations.getProperty(in, "r"), zero)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi air dan rasio.");
    }
    // Coffee = water / r. For example, 300 g at r = 15 gives 20 g, or 4 tablespoons at 5 g each.
    final Double kopi = MiscUtils.divideByField(in, "r", JsOperations.toNumber(JsOperations.getProperty(in, "air")));
    final JsObject o = JsOperations.newObject(
        new Pair("main",
            JsOperations.createArray("Kopi yang dibutuhkan",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", kopi)), JsOperations.toJsString(" gram")))),
        new Pair("rows",
            JsOperations.createArray(
                JsOperations.createArray("Sendok makan (sekitar 5 g)", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.divideBoxed(kopi, 5.0))),
                JsOperations.createArray(MiscUtils.concat(JsOperations.toJsString("Rasio lebih kuat 1:"), JsOperations.toJsString(JsOperations.toNumber(JsOperations.getProperty(in, "r")) - 2.0)),
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.toNumber(JsOperations.getProperty(in, "air")) / (JsOperations.toNumber(JsOperations.getProperty(in, "r")) - 2.0))), JsOperations.toJsString(" gram"))),
                JsOperations.createArray(MiscUtils.concat(JsOperations.toJsString("Rasio lebih ringan 1:"), JsOperations.toJsString(JsOperations.addValues(JsOperations.getProperty(in, "r"), two))),
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.toNumber(JsOperations.getProperty(in, "air")) / JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(in, "r"), two)))), JsOperations.toJsString(" gram"))))),
        new Pair("note", "Rasio populer 1:15 sampai 1:17 untuk seduh manual. Sesuaikan dengan selera dan biji kopi."));
    return o;
  }

  /**
   * Turns a size key into a pair of the key and a label "key (width × height cm)" taken from
   * CalculatorCatalog.paperSizes.
   */
  private static Object paperSizeOption(List<Object> p) {
    Intrinsics.checkNotNullParameter(p, "a");
    final Object size = JsOperations.elementAt(0, p);
    // Each dimension is converted to text and its first "." becomes ",", so 21.5 shows as "21,5".
    // A key missing from the table yields labels from whatever getProperty returns for it.
    return JsOperations.createArray(size, MiscUtils.concat(
        MathOps.concatNormalized(
            MathOps.concatNormalized(
                MathOps.concatNormalized(
                    MathOps.concatNormalized(
                        JsOperations.toJsString(size),
                        JsOperations.toJsString(" (")),
                    JsOperations.toJsString(JsOperations.invokeMethod(JsOperations.toJsString(JsOperations.getProperty(JsOperations.getProperty(CalculatorCatalog.paperSizes, size), 0.0)), "replace", ".", ","))),
                JsOperations.toJsString(" \u00d7 ")),
            JsOperations.toJsString(JsOperations.invokeMethod(JsOperations.toJsString(JsOperations.getProperty(JsOperations.getProperty(CalculatorCatalog.paperSizes, size), 1.0)), "replace", ".", ","))),
        JsOperations.toJsString(" cm)")));
  }

}
