/*
 * Maps a kind number, fixed when the object is built, to one of a set of small calculators. Each
 * calculator takes a List whose first element carries the form fields, and returns either a result
 * object or an input prompt. Most calculators read their fields through JsOperations and validate
 * them first. On bad input they return CalculatorCatalog.optionType called with an Indonesian
 * message. A successful result is an object with a main [label, value] pair, a rows array of such
 * pairs and a note string, formatted through the formatters and currency function in
 * CalculatorCatalog. A few kinds instead return a boolean test of a mode field, or a key and value
 * pair.
 */
package app.calc2;

import app.calc.CalcDate;
import app.calc.CalcFunctions;
import app.calc.JsRegExp;
import app.calc.JsOperations;
import app.calc.JsArray;
import app.calc.JsFunction;
import app.calc.Undefined;
import app.num.MiscUtils;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import java.util.List;

/**
 * Implements Kotlin's one-argument function type, so an instance can be passed wherever a
 * Function1 is expected. The kind field is its only state, and each call works only on its
 * argument and on static CalculatorCatalog values.
 */
public final class CalcRouter implements Function1 {
   /**
    * Read on every invoke to choose the calculator. Values 0 to 28 each have a case, and any other
    * value, negatives included, falls through to mapScale.
    */
   public final int kind;

   public CalcRouter(int kind) {
      this.kind = kind;
   }

   /**
    * Dispatches on kind, and several kinds share one method. Kind 5 goes to permTanggal, kinds 8,
    * 12 to 15 and 17 go to permPersen, and kinds 9, 10 and 18 to 21 go to permBerat. These
    * predicate kinds return a Boolean rather than a result object. Every target casts its argument
    * to List first, so a non-List argument throws ClassCastException before any field is read.
    */
   @Override
   public final Object invoke(Object a) {
      switch(this.kind) {
      case 0:
         return solarTax(a);
      case 1:
         return pairedCompare(a);
      case 2:
         return fertilizerDose(a);
      case 3:
         return remainingMonths(a);
      case 4:
         return storageSize(a);
      case 5:
         return permTanggal(a);
      case 6:
         return gematriaHuruf(a);
      case 7:
         return underOcc(a);
      case 8:
         return permPersen(a);
      case 9:
         return permBerat(a);
      case 10:
         return permBerat(a);
      case 11:
         return breadBaker(a);
      case 12:
         return permPersen(a);
      case 13:
         return permPersen(a);
      case 14:
         return permPersen(a);
      case 15:
         return permPersen(a);
      case 16:
         return ageDiff(a);
      case 17:
         return permPersen(a);
      case 18:
         return permBerat(a);
      case 19:
         return permBerat(a);
      case 20:
         return permBerat(a);
      case 21:
         return permBerat(a);
      case 22:
         return pregnancyWeightGain(a);
      case 23:
         return lunarNodes(a);
      case 24:
         return descriptiveStats(a);
      case 25:
         return purchaseAveragePrice(a);
      case 26:
         return oppositeMonth(a);
      case 27:
         return pythagoreanName(a);
      case 28:
         return foodShelfLife(a);
      default:
         return mapScale(a);
      }
   }

   /**
    * Builds a numerology result from birth date "tgl" and optional name "nama" in the first list
    * element. The life path number reduces the day, the month and the year separately with
    * reduceDigits, adds the three results, then reduces the sum once more. A name number row is
    * added only when the name still has letters after cleaning.
    */
   private final Object pythagoreanName(Object a) {
      List list = (List) a;
      Double i = 0.0;
      // Kotlin's Intrinsics throws NullPointerException here when the list is null; the other
      // calculators that call it fail the same way.
      Intrinsics.checkNotNullParameter(list, "a");
      Object q = JsOperations.elementAt(0, list);
      Object bDate = CalculatorCatalog.baseDate;
      CalcDate d = CalculatorCatalog.parseDate(JsOperations.getProperty(q, "tgl"));
      // A falsy parseDate result means the date is absent or unparsable. The method returns the
      // optionType prompt in place of a result, the same early-return shape every calculator here
      // uses for bad input.
      if (!JsOperations.toBoolean(d)) {
         return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal lahir.");
      } else {
         // The month is raised by 1 before reducing, treating getMonth as a zero-based index as
         // JavaScript's Date does, so March contributes 3 rather than 2.
         Object lp = CalculatorCatalog.reduceDigits(JsOperations.addValues(JsOperations.addValues(CalculatorCatalog.reduceDigits(JsOperations.invokeMethod(d, "getDate")), CalculatorCatalog.reduceDigits(JsOperations.addValues(JsOperations.invokeMethod(d, "getMonth"), 1.0))), CalculatorCatalog.reduceDigits(JsOperations.invokeMethod(d, "getFullYear"))));
         // rows starts with the birth-day number, and the name row is pushed after it, so the day
         // row always comes first.
         JsArray rows = JsOperations.createArray(JsOperations.createArray("Angka hari lahir", JsOperations.toJsString(CalculatorCatalog.reduceDigits(JsOperations.invokeMethod(d, "getDate")))));
         Object nm = JsOperations.getProperty(q, "nama");
         // The name is uppercased, then a global regex strips everything outside A to Z, so
         // spaces, digits and accented letters drop out. A falsy name becomes "", which skips the
         // name row.
         Object s = JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.toJsString(!JsOperations.toBoolean(nm) ? "" : nm), "toUpperCase"), "replace", new JsRegExp("[^A-Z]", "g"), "");
         if (JsOperations.toBoolean(s)) {
            // total starts from the same zero as the loop index i. Because i is rebound to a new
            // Double on each pass rather than changed in place, total does not follow the counter.
            Object total = i;
            // each letter A..Z counts as 1..9, repeating
            for(; JsOperations.compareRelational(0, i, JsOperations.getProperty(s, "length")); i = MiscUtils.addBoxed(i, 1.0)) {
               total = JsOperations.addValues(total, (JsOperations.toNumber(JsOperations.invokeMethod(s, "charCodeAt", i)) - 65.0) % 9.0 + 1.0);
            }

            JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Angka nama (Pythagoras)", JsOperations.toJsString(CalculatorCatalog.reduceDigits(total))));
         }

         // The life path value is stringified for main, and the note text travels with the result
         // unchanged.
         return JsOperations.newObject(new Pair("main", JsOperations.createArray("Angka jalur hidup", JsOperations.toJsString(lp))), new Pair("rows", rows), new Pair("note", "Metode Pythagoras; angka 11, 22, dan 33 tidak direduksi. Hanya untuk hiburan, bukan ilmiah."));
      }
   }

   /**
    * Estimates recommended pregnancy weight gain from pre-pregnancy weight "bb", height "tb" and
    * week "mg". A BMI category chooses a total range and a weekly rate pair. Those then give the
    * expected gain range at the entered week.
    */
   private final Object pregnancyWeightGain(Object a) {
      List list = (List) a;
      Intrinsics.checkNotNullParameter(list, "a");
      Object q = JsOperations.elementAt(0, list);
      // All four tests must pass: bb and tb above zero, and mg between 0 and 42 as the prompt text
      // states. Otherwise the method returns the prompt, and no category is chosen.
      if (JsOperations.compareRelational(2, JsOperations.getProperty(q, "bb"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(q, "tb"), 0.0) && JsOperations.compareRelational(3, JsOperations.getProperty(q, "mg"), 0.0) && JsOperations.compareRelational(1, JsOperations.getProperty(q, "mg"), 42.0)) {
         // m is tb divided by 100, and imt = bb / m², the value shown as "IMT sebelum hamil". For
         // bb 60 and tb 160, m = 1.6 and imt = 60 / 2.56 ≈ 23.44.
         Double m = MathOps.divideField(q, "tb", 100.0);
         double w = JsOperations.toNumber(JsOperations.getProperty(q, "bb"));
         double w1 = JsOperations.toNumber(m);
         Double imt = w / (JsOperations.toNumber(m) * w1);
         JsArray rng;
         JsArray rate;
         String cat;
         // The thresholds 18.5, 25 and 30 are tested in order, so the first one the value falls
         // under wins. An imt of 23.44 lands in "Normal", with 11.5 to 16 kg in total and 0.35 to
         // 0.5 kg per week.
         if (JsOperations.compareRelational(0, imt, 18.5)) {
            rng = JsOperations.createArray(12.5, 18.0);
            rate = JsOperations.createArray(0.44, 0.58);
            cat = "Berat kurang";
         } else if (JsOperations.compareRelational(0, imt, 25.0)) {
            rng = JsOperations.createArray(11.5, 16.0);
            rate = JsOperations.createArray(0.35, 0.5);
            cat = "Normal";
         } else if (JsOperations.compareRelational(0, imt, 30.0)) {
            rng = JsOperations.createArray(7.0, 11.5);
            rate = JsOperations.createArray(0.23, 0.33);
            cat = "Berat lebih";
         } else {
            rng = JsOperations.createArray(5.0, 9.0);
            rate = JsOperations.createArray(0.17, 0.27);
            cat = "Obesitas";
         }

         double lo;
         // Up to week 13 the low bound comes from a MiscUtils helper fed mg, 0.5 and 13. Later
         // weeks start from 0.5 kg at week 13 and add the low weekly rate, so week 20 in the
         // Normal band gives 0.35 × 7 + 0.5 = 2.95 kg.
         if (JsOperations.compareRelational(1, JsOperations.getProperty(q, "mg"), 13.0)) {
            lo = MiscUtils.multiplyDivideField(q, "mg", 0.5, 13.0);
         } else {
            lo = JsOperations.toNumber(JsOperations.getProperty(rate, 0.0)) * (JsOperations.toNumber(JsOperations.getProperty(q, "mg")) - 13.0) + 0.5;
         }

         Double low = lo;
         Double high;
         // The high bound mirrors the low one with the upper rate and a 2.0 kg start: week 20
         // Normal gives 0.5 × 7 + 2.0 = 5.5 kg.
         if (JsOperations.compareRelational(1, JsOperations.getProperty(q, "mg"), 13.0)) {
            high = MiscUtils.multiplyDivideField(q, "mg", 2.0, 13.0);
         } else {
            high = JsOperations.toNumber(JsOperations.getProperty(rate, 1.0)) * (JsOperations.toNumber(JsOperations.getProperty(q, "mg")) - 13.0) + 2.0;
         }

         // Each end of the total range is formatted on its own with numberFormatter, then joined
         // with " sampai " and " kg".
         JsArray mainRow = JsOperations.createArray("Kenaikan total yang dianjurkan", MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.getProperty(rng, 0.0))), JsOperations.toJsString(" sampai ")), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.getProperty(rng, 1.0)))), JsOperations.toJsString(" kg")));
         JsArray imtRow = JsOperations.createArray("IMT sebelum hamil", MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", imt)), JsOperations.toJsString(" (")), JsOperations.toJsString(cat)), JsOperations.toJsString(")")));
         String weekLabel = JsOperations.toJsString("Perkiraan kenaikan hingga minggu ");
         // Only the week label is rounded here. low and high were already computed from the raw
         // mg, so an mg of 20.6 shows week 21 with bounds worked out for 20.6.
         double week = JsOperations.toNumber(JsOperations.getProperty(q, "mg"));
         // rounds halves up, like JavaScript's Math.round
         if (!Double.isNaN(week) && !Double.isInfinite(week)) {
            double floor = Math.floor(week);
            if (week - floor >= 0.5) {
               week = 1 + floor;
            } else {
               week = floor;
            }
         }

         // rows holds three rows in fixed order: the BMI with its category, the range at the
         // rounded week, and the weekly rate pair after the first trimester.
         return JsOperations.newObject(new Pair("main", mainRow), new Pair("rows", JsOperations.createArray(imtRow, JsOperations.createArray(MiscUtils.concat(weekLabel, JsOperations.toJsString(week)), MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", low)), JsOperations.toJsString(" sampai ")), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", high))), JsOperations.toJsString(" kg"))), JsOperations.createArray("Laju setelah trimester 1", MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.getProperty(rate, 0.0))), JsOperations.toJsString(" sampai ")), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.getProperty(rate, 1.0)))), JsOperations.toJsString(" kg per minggu"))))), new Pair("note", "Berdasarkan anjuran IOM 2009 untuk kehamilan tunggal. Untuk kembar, kondisi khusus, atau kenaikan yang tidak sesuai, konsultasikan dengan bidan atau dokter kandungan."));
      } else {
         return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi berat, tinggi, dan usia kehamilan (0 sampai 42 minggu).");
      }
   }

   /**
    * Computes the mean lunar node positions for a birth moment. The inputs "d", "t" and "z" go to
    * CalculatorCatalog.computeAstroPoint, and the result feeds a polynomial in time. Only the date
    * field is checked before computing.
    */
   private final Object lunarNodes(Object a) {
      List list = (List) a;
      Intrinsics.checkNotNullParameter(list, "a");
      Object q = JsOperations.elementAt(0, list);
      Object bDate = CalculatorCatalog.baseDate;
      // Only "d" is validated; "t" is passed on as given, and "z" is converted with toNumber, so a
      // non-numeric z reaches computeAstroPoint as NaN.
      if (!JsOperations.toBoolean(CalculatorCatalog.parseDate(JsOperations.getProperty(q, "d")))) {
         return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal lahir.");
      } else {
         // Julian centuries since J2000.0
         Double T = (JsOperations.toNumber(CalculatorCatalog.computeAstroPoint(JsOperations.getProperty(q, "d"), JsOperations.getProperty(q, "t"), JsOperations.toNumber(JsOperations.getProperty(q, "z")))) - 2451545.0) / 36525.0;
         // Constant and linear terms of the node longitude in degrees; the longitude falls as T
         // grows.
         double linear = 125.0445479 - JsOperations.toNumber(T) * 1934.1362891;
         double quadratic = JsOperations.toNumber(T) * 0.0020754;
         // quadratic already holds T × 0.0020754, so multiplying by T again adds the T² term. At T
         // = 0 the raw value is 125.0445479 before normalizeAngle.
         Object omega = CalculatorCatalog.normalizeAngle(JsOperations.toNumber(T) * quadratic + linear);
         // The south node is the point 180 degrees away, and the sum goes back through
         // normalizeAngle like the north node. At T = 0 this gives 305.0445479.
         Object omega2 = CalculatorCatalog.normalizeAngle(JsOperations.addValues(omega, 180.0));
         // Each node prints as the toMonths text and the formatDegrees text of the same angle,
         // joined by one space.
         return JsOperations.newObject(new Pair("main", JsOperations.createArray("Node utara (rata-rata)", MiscUtils.concat(MathOps.concatNormalized(JsOperations.toJsString(CalculatorCatalog.toMonths(omega)), JsOperations.toJsString(" ")), JsOperations.toJsString(CalculatorCatalog.formatDegrees(omega))))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Node selatan", MiscUtils.concat(MathOps.concatNormalized(JsOperations.toJsString(CalculatorCatalog.toMonths(omega2)), JsOperations.toJsString(" ")), JsOperations.toJsString(CalculatorCatalog.formatDegrees(omega2)))))), new Pair("note", "Node rata-rata (mean node), zodiak tropis. Hanya untuk hiburan."));
      }
   }

   /**
    * Computes summary statistics for a list parsed from field "d". These are count, sum, mean,
    * median, mode, minimum, maximum, range and standard deviations. Lambdas passed to forEach and
    * reduce share the mean and the frequency data through Ref boxes.
    */
   private final Object descriptiveStats(Object a) {
      List list = (List) a;
      Intrinsics.checkNotNullParameter(list, "a");
      Object q = JsOperations.elementAt(0, list);
      // Ref.ObjectRef boxes let the JsFunction lambdas built below read and update m, freq and
      // best. Starting them at Undefined matches a JavaScript variable declared before it is
      // assigned.
      Ref.ObjectRef m = new Ref.ObjectRef();
      m.element = Undefined.INSTANCE;
      Ref.ObjectRef freq = new Ref.ObjectRef();
      freq.element = Undefined.INSTANCE;
      Ref.ObjectRef best = new Ref.ObjectRef();
      best.element = Undefined.INSTANCE;
      Object bDate = CalculatorCatalog.baseDate;
      // parseList turns the raw field into an array. Fewer than one number returns the prompt, so
      // every later step can assume n ≥ 1.
      Object values = CalculatorCatalog.parseList(JsOperations.getProperty(q, "d"));
      if (JsOperations.compareRelational(0, JsOperations.getProperty(values, "length"), 1.0)) {
         return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi minimal satu angka.");
      } else {
         Object n = JsOperations.getProperty(values, "length");
         // sort is applied to a slice copy. values keeps its input order for the later forEach and
         // reduce passes, and sorted serves the median, minimum and maximum.
         Object copy = JsOperations.invokeMethod(values, "slice");
         Object sorted = JsOperations.invokeMethod(copy, "sort", new Object[]{new JsFunction(new FarmCalculator(5))});
         // The reduce starts from 0.0, so a single-element list still adds to a number rather than
         // starting from its first element.
         Object sum = JsOperations.invokeMethod(values, "reduce", new Object[]{new JsFunction(new FarmCalculator(6)), 0.0});
         // m.element becomes the value shown as "Rata-rata", built from n and sum by
         // MiscUtils.divideByObject. The FormulaFunction lambda reads the same box when it sums
         // squared deviations.
         m.element = MiscUtils.divideByObject(n, JsOperations.toNumber(sum));
         // An odd n takes the middle index (n − 1) / 2: [1, 4, 7] gives 4. An even n averages
         // indexes n/2 − 1 and n/2: [1, 2, 3, 8] gives (2 + 3) / 2 = 2.5. Both rely on sorted
         // being ascending.
         Object med = JsOperations.toBoolean(Double.valueOf(JsOperations.toNumber(n) % 2.0)) ? JsOperations.getProperty(sorted, Double.valueOf((JsOperations.toNumber(n) - 1.0) / 2.0)) : Double.valueOf(JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(sorted, Double.valueOf(JsOperations.toNumber(n) / 2.0 - 1.0)), JsOperations.getProperty(sorted, Double.valueOf(JsOperations.toNumber(n) / 2.0)))) / 2.0);
         freq.element = JsOperations.newObject();
         // freq and best are reset right before the counting forEach, which fills freq per value
         // and raises best to the highest count seen.
         best.element = 0.0;
         JsOperations.invokeMethod(values, "forEach", new Object[]{new JsFunction(new Lambda(freq, best, 11))});
         Object modes;
         // A top count of 1 means no value repeats, so the row says "tidak ada" instead of listing
         // every value as a mode.
         if (JsOperations.strictEquals(best.element, 1.0)) {
            modes = "tidak ada";
         } else {
            JsArray ks = JsOperations.ownKeys(freq.element);
            // The filter lambda sees both freq and best, so tied keys can survive together. They
            // are mapped back and joined with ", ", which lets several modes share the row.
            Object top = JsOperations.invokeMethod(ks, "filter", new Object[]{new JsFunction(new Lambda(freq, best, 12))});
            modes = JsOperations.invokeMethod(JsOperations.invokeMethod(top, "map", new Object[]{new JsFunction(new FarmCalculator(8))}), "join", ", ");
         }

         // sum of squared deviations from the mean
         Object squares = JsOperations.invokeMethod(values, "reduce", new Object[]{new JsFunction(new FormulaFunction(m, 20)), 0.0});
         // The minimum is sorted[0] and the maximum sorted[n − 1], and the range is their
         // difference. The population deviation is the square root of squares / n. For 2, 4, 4, 4,
         // 5, 5, 7, 9 the mean is 5 and squares is 32, so this row shows 2.
         JsArray rows = JsOperations.createArray(new Object[]{JsOperations.createArray("Jumlah data", JsOperations.toJsString(n)), JsOperations.createArray("Jumlah", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", sum)), JsOperations.createArray("Median", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", med)), JsOperations.createArray("Modus", modes), JsOperations.createArray("Minimum", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.getProperty(sorted, 0.0))), JsOperations.createArray("Maksimum", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.getProperty(sorted, JsOperations.toNumber(n) - 1.0))), JsOperations.createArray("Jangkauan", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.toNumber(JsOperations.getProperty(sorted, JsOperations.toNumber(n) - 1.0)) - JsOperations.toNumber(JsOperations.getProperty(sorted, 0.0)))), JsOperations.createArray("Simpangan baku populasi", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", Math.sqrt(JsOperations.toNumber(JsOperations.toNumber(squares) / JsOperations.toNumber(n)))))});
         // The sample rows need n > 1 because their divisor n − 1 is zero for one value. In the
         // example, the sample variance is 32 / 7 ≈ 4.571 and its root is ≈ 2.138.
         if (JsOperations.compareRelational(2, n, 1.0)) {
            JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Simpangan baku sampel", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", Math.sqrt(JsOperations.toNumber(JsOperations.toNumber(squares) / (JsOperations.toNumber(n) - 1.0))))), JsOperations.createArray("Varians sampel", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.toNumber(squares) / (JsOperations.toNumber(n) - 1.0))));
         }

         return JsOperations.newObject(new Pair("main", JsOperations.createArray("Rata-rata", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", m.element))), new Pair("rows", rows), new Pair("note", "Simpangan baku sampel memakai pembagi n \u2212 1."));
      }
   }

   /**
    * Computes an average purchase price over several buys parsed from field "b", with a lot size
    * "lb" and a current price "now". It then reports total lots, capital, present value and profit
    * or loss. Lot and cost totals are gathered through Ref boxes updated by a forEach lambda.
    */
   private final Object purchaseAveragePrice(Object a) {
      List list = (List) a;
      Intrinsics.checkNotNullParameter(list, "a");
      Object q = JsOperations.elementAt(0, list);
      Ref.ObjectRef lot = new Ref.ObjectRef();
      lot.element = Undefined.INSTANCE;
      Ref.ObjectRef h = new Ref.ObjectRef();
      h.element = Undefined.INSTANCE;
      Ref.ObjectRef cost = new Ref.ObjectRef();
      cost.element = Undefined.INSTANCE;
      Object bDate = CalculatorCatalog.baseDate;
      // Parsed entries are mapped and then filtered by two FarmCalculator lambdas. Entries the
      // filter rejects are dropped, and if none remain the prompt shows the "10@5000" input form.
      Object bl = CalculatorCatalog.parseValues(JsOperations.getProperty(q, "b"));
      Object buys = JsOperations.invokeMethod(JsOperations.invokeMethod(bl, "map", new Object[]{new JsFunction(new FarmCalculator(3))}), "filter", new Object[]{new JsFunction(new FarmCalculator(4))});
      if (!JsOperations.toBoolean(JsOperations.getProperty(buys, "length"))) {
         return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi pembelian seperti 10@5000.");
      } else {
         // The lot size falls back to 100 whenever lb is absent or not above zero.
         lot.element = JsOperations.compareRelational(2, JsOperations.getProperty(q, "lb"), 0.0) ? JsOperations.getProperty(q, "lb") : Double.valueOf(100.0);
         h.element = 0.0;
         cost.element = 0.0;
         // The CalcFunction lambda receives the h, cost and lot boxes and accumulates into h and
         // cost for every buy. That is why they are ObjectRefs rather than locals.
         JsOperations.invokeMethod(buys, "forEach", new Object[]{new JsFunction(new CalcFunction(h, cost, lot, 10))});
         double spent = JsOperations.toNumber(cost.element);
         double lots = JsOperations.toNumber(h.element);
         // avg divides the total cost by the total shares, lot × h. A cost of 11,000,000 over 20
         // lots of 100 gives 11,000,000 / 2,000 = 5,500.
         Double avg = spent / (JsOperations.toNumber(lot.element) * lots);
         double lots2 = JsOperations.toNumber(h.element);
         // now is the "now" price applied to the same lot × h share count. At a price of 6,000 the
         // example is worth 12,000,000.
         Double now = MiscUtils.multiplyField(q, "now", JsOperations.toNumber(lot.element) * lots2);
         JsArray mainRow = JsOperations.createArray("Harga rata-rata", JsOperations.callFunction(CalculatorCatalog.currency, avg));
         double nowValue = JsOperations.toNumber(now);
         // The profit row shows the currency difference followed by (now − cost) / cost × 100 in
         // parentheses, about 9.09 % in the example. A cost of 0 gives a non-finite percentage
         // from the double division rather than an exception.
         return JsOperations.newObject(new Pair("main", mainRow), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Total lot", JsOperations.toJsString(h.element)), JsOperations.createArray("Modal", JsOperations.callFunction(CalculatorCatalog.currency, cost.element)), JsOperations.createArray("Nilai sekarang", JsOperations.callFunction(CalculatorCatalog.currency, now)), JsOperations.createArray("Untung atau rugi", MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(JsOperations.toJsString(JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.subtractObjectFrom(cost.element, nowValue))), JsOperations.toJsString(" (")), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", (JsOperations.toNumber(now) - JsOperations.toNumber(cost.element)) / JsOperations.toNumber(cost.element) * 100.0))), JsOperations.toJsString("%)"))))), new Pair("note", "Belum termasuk fee broker dan pajak jual."));
      }
   }

   /**
    * Gives storage deadlines for a food chosen by key "j", counted from date "d". The "t" field
    * switches between freezer months and a fridge range in days. The food entry comes from
    * CalculatorCatalog.bisectType: index 1 holds the [min, max] fridge days and index 2 the
    * freezer months.
    */
   private final Object foodShelfLife(Object a) {
      List list = (List) a;
      Intrinsics.checkNotNullParameter(list, "a");
      Object q = JsOperations.elementAt(0, list);
      // stg is looked up before the date is checked, and both branches below read it through those
      // fixed indexes.
      Object stg = JsOperations.getProperty(CalculatorCatalog.bisectType, JsOperations.getProperty(q, "j"));
      Object bDate = CalculatorCatalog.baseDate;
      CalcDate d = CalculatorCatalog.parseDate(JsOperations.getProperty(q, "d"));
      if (!JsOperations.toBoolean(d)) {
         return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal.");
      } else if (JsOperations.strictEquals(JsOperations.getProperty(q, "t"), "freezer")) {
         // A falsy stg[2], zero or absent, means the food is not meant for freezing, so a prompt
         // is returned. Otherwise the deadline comes from endOfMonth applied to the date and that
         // month count.
         return !JsOperations.toBoolean(JsOperations.getProperty(stg, 2.0)) ? JsOperations.callFunction(CalculatorCatalog.optionType, "Makanan ini tidak dianjurkan dibekukan dalam bentuk ini (telur mentah dibekukan setelah dipecahkan; telur rebus tidak cocok).") : JsOperations.newObject(new Pair("main", JsOperations.createArray("Sebaiknya dipakai sebelum", CalculatorCatalog.formatDateIndonesian(CalculatorCatalog.endOfMonth(d, JsOperations.getProperty(stg, 2.0))))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Lama di freezer", MiscUtils.concat(JsOperations.toJsString(JsOperations.getProperty(stg, 2.0)), JsOperations.toJsString(" bulan (kualitas terbaik)"))), JsOperations.createArray("Setelah dicairkan", "Masak dan habiskan dalam 1 hari, jangan dibekukan ulang"))), new Pair("note", "Pembekuan menjaga keamanan tak terbatas, tetapi kualitas turun setelah waktu tersebut. Cairkan di kulkas."));
      } else {
         // Adds the minimum fridge days to the day of the month. The sum can pass the month's
         // length, so this relies on dateFromList rolling it over as JavaScript Date does: day 28
         // + 5 in a 30-day month becomes the 3rd of the next month.
         CalcDate bestBefore = CalcFunctions.dateFromList(Arrays.asList(JsOperations.invokeMethod(d, "getFullYear"), JsOperations.invokeMethod(d, "getMonth"), JsOperations.addValues(JsOperations.invokeMethod(d, "getDate"), JsOperations.getProperty(JsOperations.getProperty(stg, 1.0), 0.0))));
         // The hard limit repeats the same rollover with the maximum day count.
         CalcDate hard = CalcFunctions.dateFromList(Arrays.asList(JsOperations.invokeMethod(d, "getFullYear"), JsOperations.invokeMethod(d, "getMonth"), JsOperations.addValues(JsOperations.invokeMethod(d, "getDate"), JsOperations.getProperty(JsOperations.getProperty(stg, 1.0), 1.0))));
         // Equal bounds print one number, as in "3 hari", and unequal bounds print "3 sampai 5
         // hari".
         String fr = MiscUtils.concat(JsOperations.strictEquals(JsOperations.getProperty(JsOperations.getProperty(stg, 1.0), 0.0), JsOperations.getProperty(JsOperations.getProperty(stg, 1.0), 1.0)) ? JsOperations.toJsString(JsOperations.getProperty(JsOperations.getProperty(stg, 1.0), 0.0)) : MathOps.concatNormalized(MathOps.concatNormalized(JsOperations.toJsString(JsOperations.getProperty(JsOperations.getProperty(stg, 1.0), 0.0)), JsOperations.toJsString(" sampai ")), JsOperations.toJsString(JsOperations.getProperty(JsOperations.getProperty(stg, 1.0), 1.0))), JsOperations.toJsString(" hari"));
         return JsOperations.newObject(new Pair("main", JsOperations.createArray("Habiskan sebelum", CalculatorCatalog.formatDateIndonesian(bestBefore))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Batas maksimal", CalculatorCatalog.formatDateIndonesian(hard)), JsOperations.createArray("Lama di kulkas", fr))), new Pair("note", "Patokan umum keamanan pangan (USDA, NHS). Bau dan tampilan bukan penentu aman; bila ragu, buang. Kulkas harus 4 °C atau lebih dingin."));
      }
   }

   /**
    * True only when the first item's "mode" is strictly "tambah". Strict equality applies no
    * coercion, so any other string or an absent field yields false.
    */
   private final Object permTanggal(Object a) {
      List list = (List) a;
      return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "mode"), "tambah");
   }

   /**
    * Scores a word from field "k" under three letter-value schemes chosen by the mode strings
    * "ord", "rev" and "red" passed to CalculatorCatalog.gematriaValue. It also reports the letter
    * count.
    */
   private final Object gematriaHuruf(Object a) {
      List list = (List) a;
      Intrinsics.checkNotNullParameter(list, "a");
      // Strips every character outside ASCII A to Z and a to z with a global regex; an empty
      // result returns the prompt.
      Object s = JsOperations.invokeMethod(JsOperations.toJsString(JsOperations.getProperty(JsOperations.elementAt(0, list), "k")), "replace", new JsRegExp("[^A-Za-z]", "g"), "");
      if (!JsOperations.toBoolean(s)) {
         return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi kata dengan huruf A sampai Z.");
      } else {
         Object bDate = CalculatorCatalog.baseDate;
         // The count row measures the cleaned string, so "Ab-c 1" counts as 3.
         return JsOperations.newObject(new Pair("main", JsOperations.createArray("Nilai ordinal (A=1 ... Z=26)", JsOperations.toJsString(CalculatorCatalog.gematriaValue(s, "ord")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Ordinal terbalik (A=26 ... Z=1)", JsOperations.toJsString(CalculatorCatalog.gematriaValue(s, "rev"))), JsOperations.createArray("Reduksi Pythagoras (1 sampai 9)", JsOperations.toJsString(CalculatorCatalog.gematriaValue(s, "red"))), JsOperations.createArray("Jumlah huruf", JsOperations.toJsString(JsOperations.getProperty(s, "length"))))), new Pair("note", "Sistem sederhana berbahasa Latin, hanya untuk hiburan."));
      }
   }

   /**
    * True only when "m" is strictly "pct", the same value breadBaker tests for its percentage
    * mode.
    */
   private final Object permPersen(Object a) {
      List list = (List) a;
      return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "pct");
   }

   /**
    * True only when "m" is strictly "berat".
    */
   private final Object permBerat(Object a) {
      List list = (List) a;
      return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "berat");
   }

   /**
    * Works out the cost of a short-term loan from principal "p", term "t" in days, an upfront fee
    * percentage "a" and a per-day rate "b". It compares the total repaid with the cash actually
    * received and annualises that ratio as simple interest.
    */
   private final Object underOcc(Object a) {
      List list = (List) a;
      Intrinsics.checkNotNullParameter(list, "a");
      Object q = JsOperations.elementAt(0, list);
      // Only p and t must be above zero. a and b are used as given, and t must be non-zero for the
      // per-year division further down.
      if (JsOperations.compareRelational(2, JsOperations.getProperty(q, "p"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(q, "t"), 0.0)) {
         double principal = JsOperations.toNumber(JsOperations.getProperty(q, "p"));
         // The fee is the a percentage of the principal, from q's "a", p and a divisor of 100.
         Double fee = MiscUtils.multiplyDivideField(q, "a", principal, 100.0);
         // Interest is t times the b percentage of the principal, so it grows linearly with the
         // days.
         Double interest = MiscUtils.multiplyField(q, "t", MiscUtils.multiplyDivideField(q, "b", JsOperations.toNumber(JsOperations.getProperty(q, "p")), 100.0));
         // The fee is taken from the principal rather than added to the debt, so received falls
         // while total counts only principal and interest.
         Double received = MiscUtils.subtractBoxedFrom(fee, JsOperations.toNumber(JsOperations.getProperty(q, "p")));
         Object total = JsOperations.addValues(JsOperations.getProperty(q, "p"), interest);
         // costRatio is total over received, minus one. A total of 1,090,000 against 950,000
         // received gives ≈ 0.1474, shown as 14.74 % for the term.
         Double costRatio = JsOperations.toNumber(total) / JsOperations.toNumber(received) - 1.0;
         // Per year = costRatio / t × 365 × 100; the example over t = 30 gives ≈ 179.3 %.
         return JsOperations.newObject(new Pair("main", JsOperations.createArray("Total yang harus dibayar", JsOperations.callFunction(CalculatorCatalog.currency, total))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Uang yang diterima", JsOperations.callFunction(CalculatorCatalog.currency, received)), JsOperations.createArray("Bunga", JsOperations.callFunction(CalculatorCatalog.currency, interest)), JsOperations.createArray("Biaya admin", JsOperations.callFunction(CalculatorCatalog.currency, fee)), JsOperations.createArray("Biaya total dari uang diterima", MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", MiscUtils.multiplyBoxed(costRatio, 100.0))), JsOperations.toJsString("% dalam ")), JsOperations.toJsString(JsOperations.getProperty(q, "t"))), JsOperations.toJsString(" hari"))), JsOperations.createArray("Setara per tahun (sederhana)", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", JsOperations.toNumber(costRatio) / JsOperations.toNumber(JsOperations.getProperty(q, "t")) * 365.0 * 100.0)), JsOperations.toJsString("%"))))), new Pair("note", "Pastikan aplikasi terdaftar dan berizin OJK; batas biaya pinjaman ditetapkan OJK dan bisa berubah. Pinjam sesuai kemampuan bayar."));
      } else {
         return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi pokok dan tenor.");
      }
   }

   /**
    * Returns a two-element array of the first list element itself, used as a key, and element 0 of
    * the bisectType entry under that key.
    */
   private final Object oppositeMonth(Object a) {
      List list = (List) a;
      Intrinsics.checkNotNullParameter(list, "a");
      Object key = JsOperations.elementAt(0, list);
      return JsOperations.createArray(key, JsOperations.getProperty(JsOperations.getProperty(CalculatorCatalog.bisectType, key), 0.0));
   }

   /**
    * Computes Indonesian VAT on price "x" with a rate chosen by "j" and a direction chosen by "m".
    * "tambah" adds tax on top of a net price, and any other mode extracts the tax already inside a
    * gross price.
    */
   private final Object solarTax(Object a) {
      List list = (List) a;
      Intrinsics.checkNotNullParameter(list, "a");
      Object q = JsOperations.elementAt(0, list);
      // x must be at least zero, so zero is accepted and produces zero amounts, while a negative
      // or non-numeric price returns the prompt.
      if (!JsOperations.compareRelational(3, JsOperations.getProperty(q, "x"), 0.0)) {
         return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi harga.");
      } else {
         // Only the exact string "umum" selects 0.11; every other j value, including none, uses
         // 0.12.
         Double p = JsOperations.strictEquals(JsOperations.getProperty(q, "j"), "umum") ? 0.11 : 0.12;
         Object base;
         Double vat;
         // In "tambah" mode x is the net price and vat = p × x. With 100,000 at 0.11 that is
         // 11,000 tax and 111,000 in total.
         if (JsOperations.strictEquals(JsOperations.getProperty(q, "m"), "tambah")) {
            base = JsOperations.getProperty(q, "x");
            vat = MiscUtils.multiplyBoxed(p, JsOperations.toNumber(base));
         } else {
            // Otherwise x already includes tax: net = x / (1 + p) and vat = x − net. 111,000 at
            // 0.11 splits into 100,000 and 11,000; 112,000 at 0.12 gives the same net.
            Double net = JsOperations.toNumber(JsOperations.getProperty(q, "x")) / JsOperations.toNumber(JsOperations.addValues(1.0, p));
            base = net;
            vat = MiscUtils.subtractBoxedFrom(net, JsOperations.toNumber(JsOperations.getProperty(q, "x")));
         }

         // The main pair shows the gross total in "tambah" mode and the tax portion otherwise. The
         // rows always list net, tax and gross, with the rate text following j.
         return JsOperations.newObject(new Pair("main", JsOperations.createArray(JsOperations.strictEquals(JsOperations.getProperty(q, "m"), "tambah") ? "Harga plus PPN" : "PPN di dalam harga", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.strictEquals(JsOperations.getProperty(q, "m"), "tambah") ? JsOperations.addValues(base, vat) : vat))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Harga sebelum PPN", JsOperations.callFunction(CalculatorCatalog.currency, base)), JsOperations.createArray("PPN", JsOperations.callFunction(CalculatorCatalog.currency, vat)), JsOperations.createArray("Harga termasuk PPN", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.addValues(base, vat))), JsOperations.createArray("Tarif efektif", JsOperations.strictEquals(JsOperations.getProperty(q, "j"), "umum") ? "11% (12% × DPP nilai lain 11/12)" : "12%"))), new Pair("note", "Berdasarkan PMK 131/2024: barang non-mewah 12% atas DPP nilai lain 11/12 sehingga efektif 11%; barang mewah 12% penuh. Belum termasuk PPnBM."));
      }
   }

   /**
    * Handles two bread-dough modes selected by "m". In "pct" mode it turns ingredient weights into
    * baker's percentages of the flour weight. Otherwise it derives ingredient weights from a loaf
    * count "nb", a loaf weight "bb" and percentages "h", "g", "r" and "mn".
    */
   private final Object breadBaker(Object a) {
      List list = (List) a;
      Intrinsics.checkNotNullParameter(list, "a");
      Object q = JsOperations.elementAt(0, list);
      if (JsOperations.strictEquals(JsOperations.getProperty(q, "m"), "pct")) {
         // Only tepung is checked in this mode; the other weights are taken as given.
         if (!JsOperations.compareRelational(2, JsOperations.getProperty(q, "tepung"), 0.0)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi berat tepung.");
         } else {
            // pct is a callable built by ModeFunction with q, applied below to each ingredient
            // weight. The hydration in main is its value for the water weight.
            JsFunction pct = new JsFunction(new ModeFunction(6, q));
            // The dough total adds the six weights through addValues, so it follows JsOperations
            // addition for every operand.
            Object total = JsOperations.addValues(JsOperations.addValues(JsOperations.addValues(JsOperations.addValues(JsOperations.addValues(JsOperations.getProperty(q, "tepung"), JsOperations.getProperty(q, "air")), JsOperations.getProperty(q, "garam")), JsOperations.getProperty(q, "ragi")), JsOperations.getProperty(q, "gula")), JsOperations.getProperty(q, "lemak"));
            // Flour is fixed at "100%" since every other row is relative to it. The total weight
            // uses the boundHost formatter.
            return JsOperations.newObject(new Pair("main", JsOperations.createArray("Hidrasi adonan", JsOperations.callFunction(pct, JsOperations.getProperty(q, "air")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Tepung", "100%"), JsOperations.createArray("Air", JsOperations.callFunction(pct, JsOperations.getProperty(q, "air"))), JsOperations.createArray("Garam", JsOperations.callFunction(pct, JsOperations.getProperty(q, "garam"))), JsOperations.createArray("Ragi", JsOperations.callFunction(pct, JsOperations.getProperty(q, "ragi"))), JsOperations.createArray("Gula", JsOperations.callFunction(pct, JsOperations.getProperty(q, "gula"))), JsOperations.createArray("Lemak", JsOperations.callFunction(pct, JsOperations.getProperty(q, "lemak"))), JsOperations.createArray("Berat total adonan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", total)), JsOperations.toJsString(" gram"))))), new Pair("note", "Semua bahan dibandingkan terhadap berat tepung (100%)."));
         }
      } else if (JsOperations.compareRelational(2, JsOperations.getProperty(q, "nb"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(q, "bb"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(q, "h"), 0.0)) {
         // Total dough is the loaf count times the loaf weight: 4 × 250 gives 1,000 g.
         Double dough = MiscUtils.multiplyField(q, "bb", JsOperations.toNumber(JsOperations.getProperty(q, "nb")));
         double doughWeight = JsOperations.toNumber(dough);
         Object pctSum = JsOperations.addValues(JsOperations.addValues(JsOperations.getProperty(q, "h"), JsOperations.getProperty(q, "g")), JsOperations.getProperty(q, "r"));
         // flour weight from total dough weight and baker's percentages
         Double flour = doughWeight / (JsOperations.toNumber(JsOperations.addValues(pctSum, JsOperations.getProperty(q, "mn"))) / 100.0 + 1.0);
         JsArray mainRow = JsOperations.createArray("Tepung", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", flour)), JsOperations.toJsString(" gram")));
         // Each ingredient is its percentage times flour / 100, so water at 65 % is ≈ 386.9 g and
         // salt at 2 % is ≈ 11.9 g. Water and the totals use boundHost, while salt, yeast and oil
         // use numberFormatter.
         return JsOperations.newObject(new Pair("main", mainRow), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Air", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", MiscUtils.multiplyDivideField(q, "h", JsOperations.toNumber(flour), 100.0))), JsOperations.toJsString(" gram"))), JsOperations.createArray("Garam", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyDivideField(q, "g", JsOperations.toNumber(flour), 100.0))), JsOperations.toJsString(" gram"))), JsOperations.createArray("Ragi instan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyDivideField(q, "r", JsOperations.toNumber(flour), 100.0))), JsOperations.toJsString(" gram"))), JsOperations.createArray("Minyak", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyDivideField(q, "mn", JsOperations.toNumber(flour), 100.0))), JsOperations.toJsString(" gram"))), JsOperations.createArray("Total adonan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", dough)), JsOperations.toJsString(" gram"))))), new Pair("note", "Persentase baker terhadap berat tepung. Semakin sedikit ragi, semakin lama fermentasi (misalnya 0,3% cocok untuk 8 sampai 24 jam)."));
      } else {
         return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah, berat, dan hidrasi.");
      }
   }

   /**
    * Compares monthly loan payments at the current rate "b1" and a new rate "b2" over the same
    * remaining principal "sisa" and term "n". It reports the monthly saving, the months needed to
    * recover the switching cost "biaya", and the net saving to the end of the term.
    */
   private final Object remainingMonths(Object a) {
      List list = (List) a;
      Intrinsics.checkNotNullParameter(list, "a");
      Object q = JsOperations.elementAt(0, list);
      double w = JsOperations.toNumber(JsOperations.getProperty(q, "n"));
      // rounds halves up, like JavaScript's Math.round
      if (!Double.isNaN(w) && !Double.isInfinite(w)) {
         double floor = Math.floor(w);
         if (w - floor >= 0.5) {
            w = 1 + floor;
         } else {
            w = floor;
         }
      }

      // Validation runs on the rounded term, so an n of 0.4 becomes 0 and is rejected.
      Double n = w;
      if (JsOperations.compareRelational(2, JsOperations.getProperty(q, "sisa"), 0.0) && JsOperations.compareRelational(2, n, 0.0)) {
         Object bDate = CalculatorCatalog.baseDate;
         // Both payments use the same principal and term through CalculatorCatalog.monthlyPayment,
         // so only the rate differs, which is the fixed-term assumption stated in the note.
         Double current = CalculatorCatalog.monthlyPayment(JsOperations.getProperty(q, "sisa"), JsOperations.getProperty(q, "b1"), n);
         Double next = CalculatorCatalog.monthlyPayment(JsOperations.getProperty(q, "sisa"), JsOperations.getProperty(q, "b2"), n);
         // saving is built from next and current so that it is positive when the new payment is
         // lower.
         Double saving = MiscUtils.subtractBoxedFrom(next, JsOperations.toNumber(current));
         JsArray mainRow = JsOperations.createArray("Hemat per bulan", JsOperations.callFunction(CalculatorCatalog.currency, saving));
         JsArray currentRow = JsOperations.createArray("Cicilan sekarang", JsOperations.callFunction(CalculatorCatalog.currency, current));
         JsArray nextRow = JsOperations.createArray("Cicilan baru", JsOperations.callFunction(CalculatorCatalog.currency, next));
         // Break-even is ceil(biaya / saving): 5,000,000 / 400,000 = 12.5 becomes 13 months. A
         // zero or negative saving skips the division and reports "Tidak balik modal".
         String breakEven = JsOperations.compareRelational(2, saving, 0.0) ? MiscUtils.concat(JsOperations.toJsString(Math.ceil(JsOperations.toNumber(JsOperations.getProperty(q, "biaya")) / JsOperations.toNumber(saving))), JsOperations.toJsString(" bulan")) : "Tidak balik modal";
         // The total saving is n × saving with biaya taken off via subtractFieldFrom. Over 120
         // months that is 48,000,000 − 5,000,000 = 43,000,000.
         return JsOperations.newObject(new Pair("main", mainRow), new Pair("rows", JsOperations.createArray(currentRow, nextRow, JsOperations.createArray("Balik modal", breakEven), JsOperations.createArray("Hemat total sampai lunas", JsOperations.callFunction(CalculatorCatalog.currency, MathOps.subtractFieldFrom(q, "biaya", JsOperations.toNumber(n) * JsOperations.toNumber(saving)))))), new Pair("note", "Asumsi sisa tenor tetap. Bunga baru bisa berubah setelah masa fixed."));
      } else {
         return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi sisa pokok dan tenor.");
      }
   }

   /**
    * Works with dates in two modes. "tambah" adds a day count to a start date "a". Any other mode
    * measures the distance between "a" and "b" in days, in years, months and days, and in weeks.
    * Both modes format their dates with formatDateIndonesian.
    */
   private final Object ageDiff(Object a) {
      List list = (List) a;
      Intrinsics.checkNotNullParameter(list, "a");
      Object q = JsOperations.elementAt(0, list);
      Object bDate = CalculatorCatalog.baseDate;
      CalcDate b1 = CalculatorCatalog.parseDate(JsOperations.getProperty(q, "a"));
      if (!JsOperations.toBoolean(b1)) {
         return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal awal.");
      } else if (JsOperations.strictEquals(JsOperations.getProperty(q, "mode"), "tambah")) {
         double w = JsOperations.toNumber(JsOperations.getProperty(q, "hari"));
         // rounds halves up, like JavaScript's Math.round
         if (!Double.isNaN(w) && !Double.isInfinite(w)) {
            double floor = Math.floor(w);
            if (w - floor >= 0.5) {
               w = 1 + floor;
            } else {
               w = floor;
            }
         }

         // dy is the rounded day count, which the rollover below treats as a whole number of days.
         Double dy = w;
         // The days are added to the day of the month, and dateFromList must roll the excess over.
         // In a non-leap year, 31 January plus 30 days is day 61 of January, which lands on 2
         // March. A negative count moves backwards.
         CalcDate b2 = CalcFunctions.dateFromList(Arrays.asList(JsOperations.invokeMethod(b1, "getFullYear"), JsOperations.invokeMethod(b1, "getMonth"), JsOperations.addValues(JsOperations.invokeMethod(b1, "getDate"), dy)));
         return JsOperations.newObject(new Pair("main", JsOperations.createArray("Hasil", CalculatorCatalog.formatDateIndonesian(b2))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Tanggal awal", CalculatorCatalog.formatDateIndonesian(b1)), JsOperations.createArray("Jumlah hari", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", dy)), JsOperations.toJsString(" hari"))))), new Pair("note", "Dihitung berdasarkan kalender."));
      } else {
         CalcDate b2 = CalculatorCatalog.parseDate(JsOperations.getProperty(q, "b"));
         if (!JsOperations.toBoolean(b2)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal akhir.");
         } else {
            // Ordering the pair lets the dates be entered either way round, so from is never later
            // than to.
            CalcDate from = JsOperations.compareRelational(1, b1, b2) ? b1 : b2;
            CalcDate to = JsOperations.compareRelational(1, b1, b2) ? b2 : b1;
            // The parts array holds years, months and days at indexes 0, 1 and 2, as shown in the
            // "Tahun, bulan, hari" row.
            JsArray parts = CalculatorCatalog.monthDifference(from, to);
            // Both dates become millisecond numbers, and 8.64E7 is the number of milliseconds in a
            // day, 24 × 60 × 60 × 1000. The rounding below keeps the day count whole even when the
            // gap is not an exact multiple of a day.
            double w = JsOperations.toNumber((JsOperations.toNumber(to) - JsOperations.toNumber(from)) / 8.64E7);
            // rounds halves up, like JavaScript's Math.round
            if (!Double.isNaN(w) && !Double.isInfinite(w)) {
               double floor = Math.floor(w);
               if (w - floor >= 0.5) {
                  w = 1 + floor;
               } else {
                  w = floor;
               }
            }

            Double dy = w;
            // The week figure is dy / 7 passed through baseDate's format, so 10 days shows about
            // 1.43 weeks.
            return JsOperations.newObject(new Pair("main", JsOperations.createArray("Selisih", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", dy)), JsOperations.toJsString(" hari")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Tahun, bulan, hari", MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(MathOps.concatNormalized(MathOps.concatNormalized(JsOperations.toJsString(JsOperations.getProperty(parts, 0.0)), JsOperations.toJsString(" tahun ")), JsOperations.toJsString(JsOperations.getProperty(parts, 1.0))), JsOperations.toJsString(" bulan ")), JsOperations.toJsString(JsOperations.getProperty(parts, 2.0))), JsOperations.toJsString(" hari"))), JsOperations.createArray("Dalam minggu", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", MiscUtils.divideBoxed(dy, 7.0))), JsOperations.toJsString(" minggu"))))), new Pair("note", "Tanggal awal dan akhir tidak harus berurutan."));
         }
      }
   }

   /**
    * Converts an amount "x" in unit "d" to bytes using the base "bs" raised to the unit's position
    * in the B to TB list. It then lists the same size in KB, MB, GB and TB through a lambda that
    * shares the byte count and the base.
    */
   private final Object storageSize(Object a) {
      List list = (List) a;
      Intrinsics.checkNotNullParameter(list, "a");
      Object q = JsOperations.elementAt(0, list);
      Ref.ObjectRef b = new Ref.ObjectRef();
      Ref.ObjectRef factor = new Ref.ObjectRef();
      // Both boxes start as Undefined. They are filled before the map lambda, which receives them,
      // ever runs.
      b.element = factor.element = Undefined.INSTANCE;
      // b is the chosen base, which the note contrasts as 1,000 on packaging against 1,024 in
      // operating systems.
      b.element = JsOperations.toNumber(JsOperations.getProperty(q, "bs"));
      // The position of "d" in the list is the exponent: B is 0, KB 1 and so on up to TB at 4. An
      // unlisted unit gives -1 from indexOf.
      Object index = JsOperations.invokeMethod(JsOperations.createArray("B", "KB", "MB", "GB", "TB"), "indexOf", new Object[]{JsOperations.getProperty(q, "d")});
      double x = JsOperations.toNumber(JsOperations.getProperty(q, "x"));
      double base = JsOperations.toNumber(b.element);
      double exp = JsOperations.toNumber(index);
      // JavaScript exponentiation: NaN exponent gives NaN, zero exponent gives 1, +-1 to an infinite power gives NaN
      double pow = Double.NaN;
      if (!Double.isNaN(exp)) {
         if (exp == 0.0) {
            pow = 1.0;
         } else if (base != 1.0 && base != -1.0 || !Double.isInfinite(exp)) {
            pow = StrictMath.pow(base, exp);
         }
      }

      // bytes = x × base^index. 2 GB at base 1,000 gives 2 × 10^9, and at base 1,024 it gives
      // 2,147,483,648. For unit B the exponent 0 makes the power 1 even when bs is not a number.
      factor.element = x * pow;
      // main shows the byte count from boundHost, and rows are built by mapping the four unit
      // names through the lambda that reads factor and b.
      return JsOperations.newObject(new Pair("main", JsOperations.createArray("Dalam byte", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", new Object[]{factor.element}), "replace", new JsRegExp("\\.", "g"), ".")), JsOperations.toJsString(" B")))), new Pair("rows", JsOperations.invokeMethod(JsOperations.createArray("KB", "MB", "GB", "TB"), "map", new Object[]{new JsFunction(new Lambda(factor, b, 5))})), new Pair("note", "Kapasitas penyimpanan pada kemasan memakai basis 1.000, sistem operasi sering memakai 1.024."));
   }

   /**
    * Scales three fertiliser doses per unit of area, "u", "s" and "k", by the area "l". It prices
    * each with "hu", "hs" and "hk" and returns the total cost plus a formatted dose row per
    * fertiliser.
    */
   private final Object fertilizerDose(Object a) {
      List list = (List) a;
      Intrinsics.checkNotNullParameter(list, "a");
      Object q = JsOperations.elementAt(0, list);
      // Only the area must be above zero; doses and prices are used as given.
      if (!JsOperations.compareRelational(2, JsOperations.getProperty(q, "l"), 0.0)) {
         return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi luas lahan.");
      } else {
         // Each amount is the per-area dose times the area, so l 2 and u 200 give 400 urea.
         Double urea = MiscUtils.multiplyField(q, "u", JsOperations.toNumber(JsOperations.getProperty(q, "l")));
         Double sp36 = MiscUtils.multiplyField(q, "s", JsOperations.toNumber(JsOperations.getProperty(q, "l")));
         Double kcl = MiscUtils.multiplyField(q, "k", JsOperations.toNumber(JsOperations.getProperty(q, "l")));
         // The cost is a running total: the urea price term starts it, and each multiplyAddField
         // call adds the next product onto the previous sum.
         double cost = MathOps.multiplyField(q, "hu", JsOperations.toNumber(urea));
         double cost2 = MiscUtils.multiplyAddField(q, "hs", JsOperations.toNumber(sp36), cost);
         double total = MiscUtils.multiplyAddField(q, "hk", JsOperations.toNumber(kcl), cost2);
         // One formatter callable is built and applied to all three amounts.
         JsFunction dose = new JsFunction(new CalculatorFunction2(29));
         return JsOperations.newObject(new Pair("main", JsOperations.createArray("Total biaya pupuk", JsOperations.callFunction(CalculatorCatalog.currency, total))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Urea", JsOperations.callFunction(dose, urea)), JsOperations.createArray("SP-36", JsOperations.callFunction(dose, sp36)), JsOperations.createArray("KCl", JsOperations.callFunction(dose, kcl)))), new Pair("note", "Dosis dan harga di atas hanya contoh. Dosis yang tepat bergantung tanaman, kesuburan tanah, dan rekomendasi penyuluh pertanian."));
      }
   }

   /**
    * Runs a two-sided Welch t-test comparing two lists parsed from fields "a" and "b". It reports
    * the p value, group means, t statistic, degrees of freedom and a verdict at 0.05.
    */
   private final Object pairedCompare(Object a) {
      List list = (List) a;
      // p keeps this 0.0 when x is not above zero. That happens when t is infinite, where the p
      // value truly is 0, and it then prints as "< 0,0001".
      Double p = 0.0;
      Intrinsics.checkNotNullParameter(list, "a");
      Object q = JsOperations.elementAt(0, list);
      Object bDate = CalculatorCatalog.baseDate;
      Object fa = CalculatorCatalog.parseList(JsOperations.getProperty(q, "a"));
      Object fb = CalculatorCatalog.parseList(JsOperations.getProperty(q, "b"));
      // One boxed 2.0 serves as the minimum group size, the squaring exponent and the +2 in the
      // branch test below.
      Double two = 2.0;
      // Each group needs at least two values, since the sample variance divides by n − 1.
      if (!JsOperations.compareRelational(0, JsOperations.getProperty(fa, "length"), two) && !JsOperations.compareRelational(0, JsOperations.getProperty(fb, "length"), two)) {
         // ra and rb are the group values printed as "Rata-rata A / B" and used as the means in
         // the t statistic.
         Double ra = CalculatorCatalog.sumLength(fa);
         Double rb = CalculatorCatalog.sumLength(fb);
         // squared standard error of each group's mean
         Double vaVal = MiscUtils.divideByField(fa, "length", JsOperations.toNumber(CalculatorCatalog.sampleVariance(fa)));
         Double vbVal = MiscUtils.divideByField(fb, "length", JsOperations.toNumber(CalculatorCatalog.sampleVariance(fb)));
         Double se = Math.sqrt(JsOperations.toNumber(JsOperations.addValues(vaVal, vbVal)));
         // se is zero when both groups are constant. Then t would divide by zero, so the method
         // returns a prompt instead.
         if (!JsOperations.compareRelational(2, se, 0.0)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Variasi data nol; uji tidak dapat dihitung.");
         } else {
            double meanA = JsOperations.toNumber(ra);
            double meanB = JsOperations.toNumber(rb);
            // The statistic comes from se and meanA − meanB, so its sign follows A minus B. The
            // two-sided p value below depends only on t².
            Double tv = MiscUtils.divideIntoBoxed(se, meanA - meanB);
            double sumV = JsOperations.toNumber(JsOperations.addValues(vaVal, vbVal));
            // With the exponent fixed at 2, the guarded power is simply (va + vb)²; none of the
            // special cases can trigger.
            double exponent = JsOperations.toNumber(two);
            // JavaScript exponentiation: NaN exponent gives NaN, zero exponent gives 1, +-1 to an infinite power gives NaN
            double numerator = Double.NaN;
            if (!Double.isNaN(exponent)) {
               if (exponent == 0.0) {
                  numerator = 1.0;
               } else if (sumV != 1.0 && sumV != -1.0 || !Double.isInfinite(exponent)) {
                  numerator = StrictMath.pow(sumV, exponent);
               }
            }

            double va = JsOperations.toNumber(vaVal);
            double termA = JsOperations.toNumber(vaVal) * va / (JsOperations.toNumber(JsOperations.getProperty(fa, "length")) - 1.0);
            double vb = JsOperations.toNumber(vbVal);
            // Welch-Satterthwaite degrees of freedom
            Double dfv = numerator / (JsOperations.toNumber(vbVal) * vb / (JsOperations.toNumber(JsOperations.getProperty(fb, "length")) - 1.0) + termA);
            // halfDf and half are the two beta shape parameters, df / 2 and 1 / 2.
            Double halfDf = MiscUtils.divideBoxed(dfv, 2.0);
            Double half = 0.5;
            double df = JsOperations.toNumber(dfv);
            double t = JsOperations.toNumber(tv);
            // x = df / (df + t²). t = 0 gives x = 1, and a large t pushes x toward 0; for df 18
            // and t 2.1, x ≈ 18 / 22.41 ≈ 0.803.
            Double x = df / JsOperations.toNumber(JsOperations.addValues(dfv, JsOperations.toNumber(tv) * t));
            Double one = 1.0;
            // two-sided p value as the regularized incomplete beta I_x(df / 2, 1 / 2)
            if (!JsOperations.compareRelational(1, x, 0.0)) {
               // x of 1 or more means t = 0, so p is set to exactly 1 without taking the log of 1
               // − x = 0.
               if (JsOperations.compareRelational(3, x, one)) {
                  p = one;
               } else {
                  // lgAb is the log of 1 / B(a, b), built from three lanczosLogGamma values as
                  // lnΓ(a + b) − lnΓ(a) − lnΓ(b).
                  double lgAb = JsOperations.toNumber(CalculatorCatalog.lanczosLogGamma(JsOperations.addValues(halfDf, half))) - JsOperations.toNumber(CalculatorCatalog.lanczosLogGamma(halfDf)) - JsOperations.toNumber(CalculatorCatalog.lanczosLogGamma(half));
                  double wa = JsOperations.toNumber(halfDf);
                  double logFront = StrictMath.log(JsOperations.toNumber(x)) * wa + lgAb;
                  double wb = JsOperations.toNumber(half);
                  // front = x^a (1 − x)^b / B(a, b), computed in logs so that large gamma values
                  // for big df never overflow.
                  Double front = StrictMath.exp(JsOperations.toNumber(StrictMath.log(JsOperations.toNumber(1.0 - JsOperations.toNumber(x))) * wb + logFront));
                  // direct chooses between evaluating at x, when x < (a + 1) / (a + b + 2), and
                  // evaluating 1 − I(1 − x) with the shape parameters swapped. In each case
                  // solveRoot supplies the factor that multiplies front, divided by the first
                  // shape parameter.
                  boolean direct = JsOperations.compareRelational(0, x, JsOperations.toNumber(JsOperations.addValues(halfDf, one)) / JsOperations.toNumber(JsOperations.addValues(JsOperations.addValues(halfDf, half), two)));
                  double f = JsOperations.toNumber(front);
                  p = direct ? JsOperations.toNumber(CalculatorCatalog.solveRoot(halfDf, half, x)) * f / JsOperations.toNumber(halfDf) : 1.0 - JsOperations.toNumber(CalculatorCatalog.solveRoot(half, halfDf, Double.valueOf(1.0 - JsOperations.toNumber(x)))) * f / JsOperations.toNumber(half);
               }
            }

            // A p below 0.0001 prints as "< 0,0001". The verdict says significant only when p is
            // below 0.05.
            return JsOperations.newObject(new Pair("main", JsOperations.createArray("Nilai p (dua arah)", JsOperations.compareRelational(0, p, Double.valueOf(1.0E-4)) ? "< 0,0001" : JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", p))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Rata-rata A / B", MiscUtils.concat(MathOps.concatNormalized(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", ra)), JsOperations.toJsString(" / ")), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", rb)))), JsOperations.createArray("Statistik t", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", tv)), JsOperations.createArray("Derajat bebas (Welch)", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", dfv)), JsOperations.createArray("Kesimpulan pada α = 0,05", JsOperations.compareRelational(0, p, Double.valueOf(0.05)) ? "Perbedaan signifikan" : "Belum ada bukti perbedaan signifikan"))), new Pair("note", "Uji-t Welch tidak mengasumsikan varians sama. Asumsi data mendekati normal dan independen; pada sampel kecil, hasil sensitif terhadap pencilan."));
         }
      } else {
         return JsOperations.callFunction(CalculatorCatalog.optionType, "Setiap kelompok minimal 2 data.");
      }
   }

   /**
    * Converts between map distance and real distance with a scale "s". "asli" turns map
    * centimetres "x" into real kilometres and metres; any other value of "arah" turns real
    * kilometres into map centimetres.
    */
   private final Object mapScale(Object a) {
      List list = (List) a;
      Intrinsics.checkNotNullParameter(list, "a");
      Object q = JsOperations.elementAt(0, list);
      // The scale must be above zero, while a distance of zero is allowed.
      if (JsOperations.compareRelational(2, JsOperations.getProperty(q, "s"), 0.0) && JsOperations.compareRelational(3, JsOperations.getProperty(q, "x"), 0.0)) {
         if (JsOperations.strictEquals(JsOperations.getProperty(q, "arah"), "asli")) {
            // Real centimetres = scale × map centimetres. At a scale of 50,000, 4 cm gives 200,000
            // cm, shown as 2 km and 2,000 m through the divisors 100,000 and 100.
            Double cm = MiscUtils.multiplyField(q, "s", JsOperations.toNumber(JsOperations.getProperty(q, "x")));
            return JsOperations.newObject(new Pair("main", JsOperations.createArray("Jarak asli", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.divideBoxed(cm, 100000.0))), JsOperations.toJsString(" km")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Dalam meter", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", MiscUtils.divideBoxed(cm, 100.0))), JsOperations.toJsString(" m"))))), new Pair("note", "Jarak di peta (cm) × skala."));
         } else {
            // The reverse converts kilometres to centimetres by multiplying by 100,000, then
            // divides by the scale. 2 km at a scale of 50,000 gives 4 cm, and rows stays empty.
            return JsOperations.newObject(new Pair("main", JsOperations.createArray("Jarak di peta", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.divideByField(q, "s", MathOps.multiplyField(q, "x", 100000.0)))), JsOperations.toJsString(" cm")))), new Pair("rows", JsOperations.createArray()), new Pair("note", "Jarak asli (km) dalam cm ÷ skala."));
         }
      } else {
         return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi skala dan jarak.");
      }
   }
}
