/*
 * Answers a set of Indonesian-language calculators and a few form visibility tests. invoke
 * switches on the kind fixed at construction. Most branches read the first element of the argument
 * list as an object of named input fields, check them, and return an object with a main
 * label/value pair, a rows array and a note. Bad input yields either an object with an error key
 * or whatever CalculatorCatalog.optionType returns for a message. Arithmetic and comparisons go
 * through JsOperations, MiscUtils and MathOps so values follow JavaScript-style rules, and text
 * goes through CalculatorCatalog's formatters; only kind persists between calls.
 */
package app.calc2;

import app.calc.CalcFunctions;
import app.calc.JsOperations;
import app.calc.JsFunction;
import app.calc.Undefined;
import app.num.MiscUtils;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import java.util.List;

/**
 * Implements Kotlin's one-argument Function1 so an instance can be passed around as a callback;
 * the kind chosen at construction decides which calculator or visibility test invoke runs.
 */
public final class CalcHandler3 implements Function1 {
  /**
   * Values 0 to 28 select a specific branch of invoke; any other value falls to the daily sugar,
   * sodium and fat check in the default branch.
   */
  public final int kind;

  public CalcHandler3(int kind) {
    this.kind = kind;
  }

  /**
   * Prices a print job by area. The sheet size p × l is divided by 10000, turning square
   * centimetres into square metres, raised to the value m when m is larger, then multiplied by the
   * count n and by h, the price per square metre.
   */
  private Object calcPrintArea(Object a) {
    Object v = JsOperations.elementAt(0, (List) a);
    // p, l and n must all be greater than zero; h and m are not checked here, so a missing m
    // reaches the max loop below as NaN.
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(v, "p"), 0.0)
        || !JsOperations.compareRelational(2, JsOperations.getProperty(v, "l"), 0.0)
        || !JsOperations.compareRelational(2, JsOperations.getProperty(v, "n"), 0.0)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi ukuran dan jumlah.");
    }
    // Sheet area in m²: a 100 × 50 sheet gives 5000 / 10000 = 0.5.
    Object lembarM2 = MiscUtils.multiplyDivideField(v, "l", JsOperations.toNumber(JsOperations.getProperty(v, "p")), 10000.0);
    // The second candidate m works as a floor on the area charged per sheet, so with m = 1 a 0.5
    // m² sheet is charged as 1 m².
    Object[] candidates = {lembarM2, JsOperations.getProperty(v, "m")};
    // Math.max as in JS: a NaN operand gives NaN
    double luasPerLembar = Double.NEGATIVE_INFINITY;
    for (int i = 0; i < 2; i++) {
      double x = JsOperations.toNumber(candidates[i]);
      if (Double.isNaN(x)) {
        luasPerLembar = Double.NaN;
        break;
      }
      if (x > luasPerLembar) {
        luasPerLembar = x;
      }
    }
    // Total charged area is n times the charged area per sheet, e.g. 10 sheets × 1 m² = 10 m².
    Object totalLuas = MiscUtils.multiplyField(v, "n", luasPerLembar);
    // Total cost is h per m² times the total charged area; with h = 25000 and 10 m² that is
    // 250000.
    Object totalBiaya = MiscUtils.multiplyField(v, "h", JsOperations.toNumber(totalLuas));
    // The main line shows h × the charged area per sheet. The first row recomputes the raw sheet
    // area, so the two area rows differ exactly when the value m raised the charge.
    return JsOperations.newObject(
        new Pair("main", JsOperations.createArray(
            "Harga per lembar", JsOperations.callFunction(CalculatorCatalog.currency,
                MiscUtils.multiplyField(v, "h", luasPerLembar)))),
        new Pair("rows", JsOperations.createArray(
            JsOperations.createArray("Luas per lembar",
                JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                        MiscUtils.multiplyDivideField(v, "l", JsOperations.toNumber(JsOperations.getProperty(v, "p")), 10000.0)))
                    + JsOperations.toJsString(" m²")),
            JsOperations.createArray("Luas yang dikenai harga",
                JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", luasPerLembar)) + JsOperations.toJsString(" m²")),
            JsOperations.createArray("Total luas",
                JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", totalLuas)) + JsOperations.toJsString(" m²")),
            JsOperations.createArray("Total biaya cetak",
                JsOperations.callFunction(CalculatorCatalog.currency, totalBiaya)))),
        new Pair("note", "Belum termasuk desain, finishing (mata ayam, lipatan), dan ongkos kirim. Tanyakan apakah percetakan menerapkan luas minimum."));
  }

  /**
   * Looks up a minimum core temperature in °C by the food type j and reports it with a Fahrenheit
   * conversion, a resting rule and a measuring tip.
   */
  private Object calcMeatDoneness(Object a) {
    Object v = JsOperations.elementAt(0, (List) a);
    // The inline object maps each food key to its temperature; j is used directly as the property
    // name, so only these six keys have entries.
    Object ti = JsOperations.getProperty(JsOperations.newObject(
        new Pair("unggas", 74.0),
        new Pair("giling", 71.0),
        new Pair("potong", 63.0),
        new Pair("ikan", 63.0),
        new Pair("telur", 71.0),
        new Pair("sisa", 74.0)), JsOperations.getProperty(v, "j"));
    // Fahrenheit is ti × 9 / 5 + 32, e.g. 74 °C gives 165.2 °F and 63 °C gives 145.4 °F. Only the
    // potong and ikan types get the three-minute rest advice; every other type is ready at once.
    return JsOperations.newObject(
        new Pair("main", JsOperations.createArray("Suhu inti minimal",
            JsOperations.toJsString(ti) + JsOperations.toJsString(" °C"))),
        new Pair("rows", JsOperations.createArray(
            JsOperations.createArray("Dalam Fahrenheit",
                JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                        JsOperations.toNumber(ti) * 9.0 / 5.0 + 32.0)) + JsOperations.toJsString(" °F")),
            JsOperations.createArray("Setelah mencapai suhu",
                !JsOperations.strictEquals(JsOperations.getProperty(v, "j"), "potong") && !JsOperations.strictEquals(JsOperations.getProperty(v, "j"), "ikan")
                    ? "Langsung siap disajikan" : "Diamkan sekitar 3 menit sebelum dipotong"),
            JsOperations.createArray("Cara mengukur", "Tusukkan termometer ke bagian paling tebal, jauhi tulang"))),
        new Pair("note", "Patokan keamanan pangan (USDA). Daging yang disajikan setengah matang berisiko lebih tinggi; ibu hamil, anak kecil, dan lansia sebaiknya memilih matang penuh. Warna daging bukan penentu kematangan."));
  }

  /**
   * Sums the nutrition of a recipe from a list of entries in the form
   * name:grams:kkal:protein:carbs:fat (the last four per 100 g) and reports totals and amounts per
   * portion.
   */
  private Object calcNutrition(Object a) {
    Object v = JsOperations.elementAt(0, (List) a);
    // Each element of items is indexed positionally below: index 0 is the name, index 1 the weight
    // in grams and indexes 2 to 5 the four per-100 g values.
    Object items = CalculatorCatalog.splitInputList(JsOperations.getProperty(v, "b"));
    // An empty list is reported before the portion count is checked, so the ingredient message
    // wins when both are missing.
    if (!JsOperations.toBoolean(JsOperations.getProperty(items, "length"))) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi bahan dengan format nama:gram:kkal:protein:karbo:lemak.");
    }
    // n must be greater than zero because every per-portion figure below divides by it.
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(v, "n"), 0.0)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah porsi.");
    }
    // Totals: gram, kkal, protein, karbohidrat, lemak
    Object sum = JsOperations.createArray(0.0, 0.0, 0.0, 0.0, 0.0);
    Object rows = JsOperations.createArray();
    // j is a boxed Double because it serves as a JavaScript-style array index; each pass either
    // returns an error for the current entry or adds it to sum and rows.
    for (Double j = 0.0; JsOperations.compareRelational(0, j, JsOperations.getProperty(items, "length")); j = JsOperations.toNumber(j) + 1.0) {
      // Weight is the second field of the entry converted to a number; text that is not numeric
      // makes g NaN, which fails the g >= 0 test below.
      Double g = JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(items, j), 1.0));
      // slice(2, 6) takes at most the four nutrient fields and the map callback converts each one;
      // fewer than four fields leaves n shorter than 4.
      Object n = JsOperations.invokeMethod(
          JsOperations.invokeMethod(JsOperations.getProperty(items, j), "slice", 2.0, 6.0),
          "map", new JsFunction(new FormulaDispatcher(2)));
      // An entry is rejected when g is not at least zero or n has fewer than four values; thanks
      // to ||, the length test is skipped when g already failed.
      Object invalid = !JsOperations.compareRelational(3, g, 0.0) || JsOperations.compareRelational(0, JsOperations.getProperty(n, "length"), 4.0);
      // The some() check runs only when both earlier tests passed, so it always sees four
      // converted values.
      if (!JsOperations.toBoolean(invalid)) {
        // The callback's result replaces the Boolean in invalid, which is why invalid is typed
        // Object and tested through toBoolean.
        invalid = JsOperations.invokeMethod(n, "some", new JsFunction(new FormulaDispatcher(3)));
      }
      // The first bad entry ends the calculation and its name is quoted in the message; later
      // entries are not examined.
      if (JsOperations.toBoolean(invalid)) {
        return JsOperations.callFunction(CalculatorCatalog.optionType,
            "Format salah pada bahan \"" + JsOperations.toJsString(JsOperations.getProperty(JsOperations.getProperty(items, j), 0.0))
                + JsOperations.toJsString("\". Contoh: telur ayam:60:143:12,6:0,7:9,9"));
      }
      // k scales per-100 g values to the entry's weight: 60 g of an item listed at 143 kkal gives
      // k = 0.6 and adds 0.6 × 143 = 85.8 kkal to sum[1].
      Double k = MiscUtils.divideBoxed(g, 100.0);
      // Index 0 adds the raw weight g, while indexes 1 to 4 add k times n[0] to n[3]; the order of
      // the four input fields therefore decides which total each one feeds.
      JsOperations.setProperty(sum, 0.0, JsOperations.addValues(JsOperations.getProperty(sum, 0.0), g));
      JsOperations.setProperty(sum, 1.0, JsOperations.addValues(JsOperations.getProperty(sum, 1.0), JsOperations.toNumber(k) * JsOperations.toNumber(JsOperations.getProperty(n, 0.0))));
      JsOperations.setProperty(sum, 2.0, JsOperations.addValues(JsOperations.getProperty(sum, 2.0), JsOperations.toNumber(k) * JsOperations.toNumber(JsOperations.getProperty(n, 1.0))));
      JsOperations.setProperty(sum, 3.0, JsOperations.addValues(JsOperations.getProperty(sum, 3.0), JsOperations.toNumber(k) * JsOperations.toNumber(JsOperations.getProperty(n, 2.0))));
      JsOperations.setProperty(sum, 4.0, JsOperations.addValues(JsOperations.getProperty(sum, 4.0), JsOperations.toNumber(k) * JsOperations.toNumber(JsOperations.getProperty(n, 3.0))));
      // Each ingredient row shows its name with its weight and its own energy k × n[0], both
      // passed through integerFormat.
      JsOperations.invokeMethod(rows, "push", JsOperations.createArray(
          JsOperations.toJsString(JsOperations.getProperty(JsOperations.getProperty(items, j), 0.0)) + JsOperations.toJsString(" (")
              + JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", g)) + JsOperations.toJsString(" g)"),
          JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format",
              MiscUtils.multiplyBoxed(k, JsOperations.toNumber(JsOperations.getProperty(n, 0.0))))) + JsOperations.toJsString(" kkal")));
    }
    // Per-portion figures divide a total by n, e.g. 30 g of protein over 3 portions shows 30 g /
    // 10 g; carbohydrate and fat follow the same pattern.
    JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Protein total / porsi",
        JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", JsOperations.getProperty(sum, 2.0))) + JsOperations.toJsString(" g / ")
            + JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", MiscUtils.divideByField(v, "n", JsOperations.toNumber(JsOperations.getProperty(sum, 2.0))))) + JsOperations.toJsString(" g")));
    JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Karbohidrat total / porsi",
        JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", JsOperations.getProperty(sum, 3.0))) + JsOperations.toJsString(" g / ")
            + JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", MiscUtils.divideByField(v, "n", JsOperations.toNumber(JsOperations.getProperty(sum, 3.0))))) + JsOperations.toJsString(" g")));
    JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Lemak total / porsi",
        JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", JsOperations.getProperty(sum, 4.0))) + JsOperations.toJsString(" g / ")
            + JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", MiscUtils.divideByField(v, "n", JsOperations.toNumber(JsOperations.getProperty(sum, 4.0))))) + JsOperations.toJsString(" g")));
    // Total weight is the sum of raw ingredient weights before cooking, formatted as an integer.
    JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Berat total",
        JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", JsOperations.getProperty(sum, 0.0))) + JsOperations.toJsString(" g")));
    // The headline is total energy divided by n, so 1200 kkal over 4 portions shows 300 kkal.
    return JsOperations.newObject(
        new Pair("main", JsOperations.createArray("Kalori per porsi",
            JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format",
                MiscUtils.divideByField(v, "n", JsOperations.toNumber(JsOperations.getProperty(sum, 1.0))))) + JsOperations.toJsString(" kkal"))),
        new Pair("rows", rows),
        new Pair("note", "Nilai gizi per 100 g diambil dari label kemasan atau Tabel Komposisi Pangan Indonesia; contoh di atas hanya perkiraan. Berat masakan berubah saat dimasak, jadi pakai berat bahan mentah."));
  }

  /**
   * Classifies body shape from waist (pg), hip (pl) and height (tb) measurements using the
   * waist-hip and waist-height ratios.
   */
  private Object calcBodyShape(Object a) {
    Object v = JsOperations.elementAt(0, (List) a);
    // All three measurements must be greater than zero because two of them are used as divisors
    // below.
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(v, "pg"), 0.0)
        || !JsOperations.compareRelational(2, JsOperations.getProperty(v, "pl"), 0.0)
        || !JsOperations.compareRelational(2, JsOperations.getProperty(v, "tb"), 0.0)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi semua ukuran.");
    }
    // Waist-to-hip ratio, e.g. 90 / 100 = 0.90.
    Double wh = MiscUtils.divideByField(v, "pl", JsOperations.toNumber(JsOperations.getProperty(v, "pg")));
    // Waist-to-height ratio, e.g. 80 / 170 ≈ 0.47, shown against the fixed advice of below 0.50.
    Double wt = MiscUtils.divideByField(v, "tb", JsOperations.toNumber(JsOperations.getProperty(v, "pg")));
    // The threshold is 0.9 when jk is exactly "l" and 0.85 for any other value, including a
    // missing one.
    Double batas = JsOperations.strictEquals(JsOperations.getProperty(v, "jk"), "l") ? 0.9 : 0.85;
    // A ratio equal to or above the threshold counts as apple: 0.90 gives apple for both
    // thresholds, while 0.80 gives pear for both.
    String bentuk = JsOperations.compareRelational(3, wh, batas) ? "Apel (lemak dominan di perut)" : "Pir (lemak dominan di pinggul)";
    // Ratios and the threshold are all shown with two decimals through formatFixed.
    return JsOperations.newObject(
        new Pair("main", JsOperations.createArray("Bentuk tubuh", bentuk)),
        new Pair("rows", JsOperations.createArray(
            JsOperations.createArray("Rasio pinggang-pinggul", CalculatorCatalog.formatFixed(2.0, wh)),
            JsOperations.createArray("Batas WHO", CalculatorCatalog.formatFixed(2.0, batas)),
            JsOperations.createArray("Rasio pinggang-tinggi", CalculatorCatalog.formatFixed(2.0, wt)),
            JsOperations.createArray("Saran rasio pinggang-tinggi", "di bawah 0,50"))),
        new Pair("note", "Skrining sederhana dari ukuran tubuh, bukan diagnosis. Lingkar pinggang diukur tepat di atas pusar."));
  }

  /**
   * Builds a baby immunization schedule from the birth date l and today's date, listing rows and
   * picking the next upcoming dose.
   */
  private Object calcImmunization(Object a) {
    Object v = JsOperations.elementAt(0, (List) a);
    // Values the forEach callback must read or write live in Ref.ObjectRef boxes so the callback
    // and this method see the same variables; all four start as Undefined.
    Ref.ObjectRef lahir = new Ref.ObjectRef();
    lahir.element = Undefined.INSTANCE;
    Ref.ObjectRef kini = new Ref.ObjectRef();
    kini.element = Undefined.INSTANCE;
    Ref.ObjectRef rows = new Ref.ObjectRef();
    rows.element = Undefined.INSTANCE;
    Ref.ObjectRef berikut = new Ref.ObjectRef();
    berikut.element = Undefined.INSTANCE;
    // parseDate's result is stored in lahir and tested in one step; a falsy result, such as an
    // empty or unparsable date, stops with the message.
    if (!JsOperations.toBoolean(lahir.element = CalculatorCatalog.parseDate(JsOperations.getProperty(v, "l")))) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal lahir.");
    }
    // Today comes from currentDateString passed through the same parser, so both dates are built
    // the same way before comparison.
    kini.element = CalculatorCatalog.parseDate(CalculatorCatalog.currentDateString());
    rows.element = JsOperations.createArray();
    // berikut starts as null so that, if the callback never sets it, the test below falls to the
    // all-arrived message.
    berikut.element = null;
    // The callback receives the shared boxes for each schedule entry; rows and berikut are only
    // read after forEach has finished.
    JsOperations.invokeMethod(CalculatorCatalog.immunizationSchedule, "forEach",
        new JsFunction(new ExprFunction(lahir, kini, rows, berikut, 2)));
    // When berikut is set it is read as an entry whose index 1 is a date and index 2 a count of
    // days, giving text such as a date followed by "(12 hari lagi)".
    return JsOperations.newObject(
        new Pair("main", JsOperations.toBoolean(berikut.element)
            ? JsOperations.createArray("Imunisasi berikutnya",
                JsOperations.toJsString(CalculatorCatalog.formatDate(JsOperations.getProperty(berikut.element, 1.0))) + JsOperations.toJsString(" (")
                    + JsOperations.toJsString(JsOperations.getProperty(berikut.element, 2.0)) + JsOperations.toJsString(" hari lagi)"))
            : JsOperations.createArray("Jadwal bayi", "Semua jadwal sampai usia 18 bulan sudah tiba")),
        new Pair("rows", rows.element),
        new Pair("note", "Mengikuti jadwal imunisasi rutin Kemenkes 2025 sampai usia 18 bulan. Imunisasi lanjutan usia sekolah dan vaksin tambahan (influenza, varisela, dan lain-lain) ada di jadwal IDAI. Cek buku KIA dan tanyakan bidan atau dokter anak untuk imunisasi yang tertinggal."));
  }

  /**
   * Computes a survey sample size with either Slovin's formula or Cochran's formula with a finite
   * population correction, chosen by the field m.
   */
  private Object calcSampleSize(Object a) {
    Object v = JsOperations.elementAt(0, (List) a);
    // Population must be greater than zero and the margin e strictly between 0 and 100 percent;
    // the proportion is only checked on the Cochran path.
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(v, "pop"), 0.0)
        || !JsOperations.compareRelational(2, JsOperations.getProperty(v, "e"), 0.0)
        || !JsOperations.compareRelational(0, JsOperations.getProperty(v, "e"), 100.0)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi populasi dan margin kesalahan (0 sampai 100%).");
    }
    // The margin becomes a fraction, e.g. 5 becomes 0.05.
    Double e = MathOps.divideField(v, "e", 100.0);
    // Only the exact string "slovin" takes this branch; any other m value continues to Cochran.
    if (JsOperations.strictEquals(JsOperations.getProperty(v, "m"), "slovin")) {
      double pop = JsOperations.toNumber(JsOperations.getProperty(v, "pop"));
      double ePop = JsOperations.toNumber(e) * JsOperations.toNumber(JsOperations.getProperty(v, "pop"));
      // Slovin: ePop = e × N, so the divisor is 1 + N·e². With N = 1000 and e = 0.05, ePop = 50,
      // the divisor is 3.5 and 1000 / 3.5 = 285.7 rounds up to 286.
      double n = Math.ceil(JsOperations.toNumber(pop / (JsOperations.toNumber(e) * ePop + 1.0)));
      return JsOperations.newObject(
          new Pair("main", JsOperations.createArray("Ukuran sampel",
              JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", n)) + JsOperations.toJsString(" orang"))),
          new Pair("rows", JsOperations.createArray(JsOperations.createArray("Rumus", "n = N ÷ (1 + N·e²)"))),
          new Pair("note", "Slovin cocok untuk populasi terbatas dan sering dipakai pada skripsi. Asumsi populasi homogen; jelaskan pilihan margin kesalahanmu."));
    }
    // The proportion p must be strictly between 0 and 1; p(1 − p) is largest at 0.5, which gives
    // the largest sample.
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(v, "p"), 0.0)
        || !JsOperations.compareRelational(0, JsOperations.getProperty(v, "p"), 1.0)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Proporsi antara 0 dan 1 (pakai 0,5 bila tidak tahu).");
    }
    // z is looked up by the confidence key c in the zScores table; it is used squared below.
    Object z = JsOperations.getProperty(CalculatorCatalog.zScores, JsOperations.getProperty(v, "c"));
    // pz2 is p × z², built before the (1 − p) factor is applied.
    double pz2 = MathOps.multiplyField(v, "p", JsOperations.toNumber(z) * JsOperations.toNumber(z));
    double numerator = (1.0 - JsOperations.toNumber(JsOperations.getProperty(v, "p"))) * pz2;
    // n0 is the infinite-population size: with p = 0.5, z = 1.96 and e = 0.05, 0.25 × 3.8416 /
    // 0.0025 = 384.16.
    Double n0 = numerator / (JsOperations.toNumber(e) * JsOperations.toNumber(e));
    // Finite population correction n0 / ((n0 − 1) / N + 1): with N = 1000, 384.16 / 1.38316 ≈
    // 277.7, shown rounded up as 278.
    Double n = JsOperations.toNumber(n0) / ((JsOperations.toNumber(n0) - 1.0) / JsOperations.toNumber(JsOperations.getProperty(v, "pop")) + 1.0);
    // Both sizes are rounded up with Math.ceil only for display; n and n0 stay unrounded.
    return JsOperations.newObject(
        new Pair("main", JsOperations.createArray("Ukuran sampel",
            JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", Math.ceil(JsOperations.toNumber(n)))) + JsOperations.toJsString(" orang"))),
        new Pair("rows", JsOperations.createArray(
            JsOperations.createArray("Sampel populasi tak terbatas (n₀)",
                JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", Math.ceil(JsOperations.toNumber(n0)))) + JsOperations.toJsString(" orang")),
            JsOperations.createArray("Nilai z", JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", z)))),
        new Pair("note", "Cochran dengan koreksi populasi terbatas. Proporsi 0,5 memberi sampel terbesar (paling aman)."));
  }

  /**
   * Computes a grade point average from a list of course entries, collecting any grade letters the
   * scale does not recognise.
   */
  private Object calcGpa(Object a) {
    Object v = JsOperations.elementAt(0, (List) a);
    // sks, bobot and asing are boxed so the forEach callback can update them; each starts
    // Undefined and is reset just before the callback runs.
    Ref.ObjectRef sks = new Ref.ObjectRef();
    sks.element = Undefined.INSTANCE;
    Ref.ObjectRef bobot = new Ref.ObjectRef();
    bobot.element = Undefined.INSTANCE;
    Ref.ObjectRef asing = new Ref.ObjectRef();
    asing.element = Undefined.INSTANCE;
    // The list text in m is split into entries, one per course, before any grade is read.
    Object daftar = CalculatorCatalog.splitInputList(JsOperations.getProperty(v, "m"));
    // Both running totals start at zero, so an empty list leaves sks at 0.
    bobot.element = sks.element = 0.0;
    asing.element = JsOperations.createArray();
    // For each course the callback either records an unrecognised grade in asing or adds to the
    // credit total sks and the weighted total bobot.
    JsOperations.invokeMethod(daftar, "forEach", new JsFunction(new CalcFunction(asing, sks, bobot, 2)));
    // Unrecognised grades are reported together, joined with commas, before any total is used.
    if (JsOperations.toBoolean(JsOperations.getProperty(asing.element, "length"))) {
      return JsOperations.callFunction(CalculatorCatalog.optionType,
          "Nilai tidak dikenali: " + JsOperations.toJsString(JsOperations.invokeMethod(asing.element, "join", ", "))
              + JsOperations.toJsString(". Gunakan A, A-, AB, B+, B, B-, BC, C+, C, D, E."));
    }
    // A credit total of zero, the result of an empty list or all-zero credits, stops here, so the
    // division below never uses zero credits.
    if (!JsOperations.toBoolean(sks.element)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi minimal satu mata kuliah.");
    }
    // The average is shown with two decimals, total credits as plain text and the weighted total
    // with one decimal.
    return JsOperations.newObject(
        new Pair("main", JsOperations.createArray("IPK / IP",
            CalculatorCatalog.formatFixed(2.0, MiscUtils.divideByObject(sks.element, JsOperations.toNumber(bobot.element))))),
        new Pair("rows", JsOperations.createArray(
            JsOperations.createArray("Total SKS", JsOperations.toJsString(sks.element)),
            JsOperations.createArray("Total bobot nilai", CalculatorCatalog.formatFixed(1.0, bobot.element)))),
        new Pair("note", "Skala 4,0: A=4, A-=3,7, AB=3,5, B+=3,3, B=3, B-=2,7, BC=2,5, C+=2,3, C=2, D=1, E=0. Kampusmu bisa memakai skala berbeda."));
  }

  /**
   * Prices a boxed product: per-box cost is the sum of component costs, then a margin percentage
   * is added and the price is rounded up to a multiple of 500.
   */
  private Object calcBoxPrice(Object a) {
    Object v = JsOperations.elementAt(0, (List) a);
    // Entries are read positionally: index 0 is the component name and index 1 its cost.
    Object items = CalculatorCatalog.splitInputList(JsOperations.getProperty(v, "k"));
    Object rincian = JsOperations.createArray();
    // rincian is created first so the component rows and the summary rows end up in one array in
    // insertion order.
    if (!JsOperations.toBoolean(JsOperations.getProperty(items, "length"))) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi komponen dengan format nama:biaya.");
    }
    // j and the running cost k both start from the same boxed zero; k then grows through addValues
    // while j counts entries.
    Double j = 0.0;
    Object k = j;
    for (; JsOperations.compareRelational(0, j, JsOperations.getProperty(items, "length")); j = JsOperations.toNumber(j) + 1.0) {
      // A cost that is not a number becomes NaN and fails the test below, just like a negative
      // cost.
      Double bi = JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(items, j), 1.0));
      // Each cost must be zero or more; the first bad one stops the calculation and names its
      // component.
      if (!JsOperations.compareRelational(3, bi, 0.0)) {
        return JsOperations.callFunction(CalculatorCatalog.optionType,
            "Biaya pada \"" + JsOperations.toJsString(JsOperations.getProperty(JsOperations.getProperty(items, j), 0.0))
                + JsOperations.toJsString("\" tidak valid."));
      }
      // k accumulates the per-box cost, e.g. 8000 + 3500 + 800 = 12300.
      k = JsOperations.addValues(k, bi);
      JsOperations.invokeMethod(rincian, "push", JsOperations.createArray(
          JsOperations.getProperty(JsOperations.getProperty(items, j), 0.0), JsOperations.callFunction(CalculatorCatalog.currency, bi)));
    }
    // The box count is checked only after all components, so component errors are reported first.
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(v, "n"), 0.0)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah kotak.");
    }
    // Rounded up to a multiple of 500
    Double m = Math.ceil(JsOperations.toNumber((JsOperations.toNumber(JsOperations.getProperty(v, "m")) / 100.0 + 1.0) * JsOperations.toNumber(k) / 500.0)) * 500.0;
    // m comes from the line above: with k = 12300 and m = 30, 1.3 × 12300 = 15990, 15990 / 500 =
    // 31.98, rounded up to 32, giving 16000.
    JsOperations.invokeMethod(rincian, "push", JsOperations.createArray("HPP per kotak", JsOperations.callFunction(CalculatorCatalog.currency, k)));
    // Total outlay is n × the per-box cost, e.g. 20 boxes × 12300 = 246000.
    JsOperations.invokeMethod(rincian, "push", JsOperations.createArray(
        "Total modal " + JsOperations.toJsString(JsOperations.getProperty(v, "n")) + JsOperations.toJsString(" kotak"),
        JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(v, "n", JsOperations.toNumber(k)))));
    // Total profit is n × (price − cost), e.g. 20 × (16000 − 12300) = 74000, so the rounding up to
    // 500 adds to profit.
    JsOperations.invokeMethod(rincian, "push", JsOperations.createArray(
        "Laba total",
        JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(v, "n", JsOperations.toNumber(m) - JsOperations.toNumber(k)))));
    Object ha = JsOperations.createArray("Harga jual per kotak", JsOperations.callFunction(CalculatorCatalog.currency, m));
    return JsOperations.newObject(
        new Pair("main", ha),
        new Pair("rows", rincian),
        new Pair("note", "Dibulatkan ke atas kelipatan Rp500. Tambahkan biaya tenaga, gas, dan ongkos kirim bila belum termasuk."));
  }

  /**
   * Finds the growth rate between a start value a and an end value b over t years, as a nominal
   * rate compounded m times a year, an effective annual rate, total percent change and absolute
   * change.
   */
  private Object calcGrowthRate(Object a) {
    Object v = JsOperations.elementAt(0, (List) a);
    // a, b and t must all be greater than zero because a is a divisor, t sits in an exponent's
    // denominator and a zero ratio has no meaningful root.
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(v, "a"), 0.0)
        || !JsOperations.compareRelational(2, JsOperations.getProperty(v, "b"), 0.0)
        || !JsOperations.compareRelational(2, JsOperations.getProperty(v, "t"), 0.0)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi semua nilai lebih dari nol.");
    }
    // m is not validated, so a compounding count of zero makes the exponent infinite.
    Double m = JsOperations.toNumber(JsOperations.getProperty(v, "m"));
    // The ratio follows the note's formula, with b as FV and a as PV; for a = 100 and b = 200 it
    // is 2.
    Double ratio = MiscUtils.divideByField(v, "a", JsOperations.toNumber(JsOperations.getProperty(v, "b")));
    // Nominal rate: with ratio 2, t = 5 and m = 12, 2^(1/60) ≈ 1.01162, so (0.01162) × 12 × 100 ≈
    // 13.94% per year.
    double r = (CalcFunctions.power(ratio, 1.0 / (JsOperations.toNumber(JsOperations.getProperty(v, "t")) * JsOperations.toNumber(m))) - 1.0)
        * JsOperations.toNumber(m) * 100.0;
    // The CAGR row uses exponent 1 / t alone: 2^(1/5) ≈ 1.1487 gives about 14.87%, while total
    // change is (200 / 100 − 1) × 100 = 100%.
    return JsOperations.newObject(
        new Pair("main", JsOperations.createArray("Suku bunga nominal",
            JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", r)) + JsOperations.toJsString("% per tahun"))),
        new Pair("rows", JsOperations.createArray(
            JsOperations.createArray("Efektif tahunan (CAGR)",
                JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format",
                        (CalcFunctions.power(MiscUtils.divideByField(v, "a", JsOperations.toNumber(JsOperations.getProperty(v, "b"))),
                            1.0 / JsOperations.toNumber(JsOperations.getProperty(v, "t"))) - 1.0) * 100.0))
                    + JsOperations.toJsString("%")),
            JsOperations.createArray("Kenaikan total",
                JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format",
                        (JsOperations.toNumber(JsOperations.getProperty(v, "b")) / JsOperations.toNumber(JsOperations.getProperty(v, "a")) - 1.0) * 100.0))
                    + JsOperations.toJsString("%")),
            JsOperations.createArray("Kenaikan nilai", JsOperations.callFunction(CalculatorCatalog.currency,
                MathOps.subtractFieldFrom(v, "a", JsOperations.toNumber(JsOperations.getProperty(v, "b"))))))),
        new Pair("note", "r = m × ((FV ÷ PV)^(1 ÷ (m × t)) − 1). Bisa dipakai untuk apresiasi properti atau emas."));
  }

  /**
   * Works out the Javanese weton of a date: its weekday plus a five-day pasaran cycle counted from
   * a fixed reference day, with neptu values for each and their sum.
   */
  private Object calcWeton(Object a) {
    Object v = JsOperations.elementAt(0, (List) a);
    // A falsy parsed date stops with the message before any calendar method is called.
    Object kini = CalculatorCatalog.parseDate(JsOperations.getProperty(v, "tgl"));
    if (!JsOperations.toBoolean(kini)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal.");
    }
    // Weekday names start on Sunday so they can be indexed directly by getDay, which returns 0 for
    // Sunday.
    Object hari = JsOperations.createArray("Minggu", "Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu");
    // neptuHari is parallel to hari: index i of each array belongs to the same weekday.
    Object neptuHari = JsOperations.createArray(5.0, 4.0, 3.0, 7.0, 8.0, 6.0, 9.0);
    // Pasaran index 0 is the reference day's pasaran, so a count of zero days lands on Legi.
    Object pasaran = JsOperations.createArray("Legi", "Pahing", "Pon", "Wage", "Kliwon");
    // neptuPasaran is parallel to pasaran by index.
    Object neptuPasaran = JsOperations.createArray(5.0, 9.0, 7.0, 4.0, 8.0);
    // Days since 17 August 1945 (month index 7), rounded as JS Math.round
    double w = JsOperations.toNumber((CalcFunctions.dateFromArgs(
        JsOperations.invokeMethod(kini, "getFullYear"),
        JsOperations.invokeMethod(kini, "getMonth"),
        JsOperations.invokeMethod(kini, "getDate")) - CalcFunctions.dateFromArgs(1945.0, 7.0, 17.0)) / 8.64E7);
    // The date is rebuilt from year, month and day, which drops any time of day; rounding then
    // absorbs any remainder that is not a whole number of days.
    if (!Double.isNaN(w) && !Double.isInfinite(w)) {
      double floor = Math.floor(w);
      if (w - floor >= 0.5) {
        w = 1 + floor;
      } else {
        w = floor;
      }
    }
    // Adding 5 before the second modulo keeps the index in 0 to 4 for dates before the reference:
    // one day before gives ((−1 % 5) + 5) % 5 = 4, which is Kliwon.
    Double hs = (JsOperations.toNumber(w) % 5.0 + 5.0) % 5.0;
    // The weekday comes from the parsed date itself, not from the day count, so only the pasaran
    // depends on the reference day.
    Object day = JsOperations.invokeMethod(kini, "getDay");
    // Total neptu adds the two parallel values: a Friday (6) on Legi (5) gives 11.
    return JsOperations.newObject(
        new Pair("main", JsOperations.createArray("Weton",
            JsOperations.toJsString(JsOperations.getProperty(hari, day)) + JsOperations.toJsString(" ")
                + JsOperations.toJsString(JsOperations.getProperty(pasaran, hs)))),
        new Pair("rows", JsOperations.createArray(
            JsOperations.createArray("Neptu hari " + JsOperations.toJsString(JsOperations.getProperty(hari, day)),
                JsOperations.toJsString(JsOperations.getProperty(neptuHari, day))),
            JsOperations.createArray("Neptu pasaran " + JsOperations.toJsString(JsOperations.getProperty(pasaran, hs)),
                JsOperations.toJsString(JsOperations.getProperty(neptuPasaran, hs))),
            JsOperations.createArray("Total neptu",
                JsOperations.toJsString(JsOperations.addValues(JsOperations.getProperty(neptuHari, day), JsOperations.getProperty(neptuPasaran, hs)))))),
        new Pair("note", "Perhitungan tradisi Jawa dengan acuan 17 Agustus 1945 = Jumat Legi. Untuk hiburan dan budaya."));
  }

  /**
   * Finds the most expensive house a buyer can afford: the monthly budget is a share dsr of income
   * inc minus other instalments lain, turned into a loan amount by the annuity formula and then
   * increased by the down payment.
   */
  private Object calcMortgage(Object a) {
    Object v = JsOperations.elementAt(0, (List) a);
    // Tenor in months is t × 12 rounded, so 15 years gives 180.
    Double bl = CalcFunctions.round(JsOperations.toNumber(JsOperations.getProperty(v, "t")) * 12.0);
    // Monthly budget, e.g. 30% of 10,000,000 is 3,000,000; minus 1,000,000 of other instalments
    // leaves 2,000,000.
    Double mb = MathOps.subtractFieldFrom(v, "lain",
        MiscUtils.multiplyDivideField(v, "dsr", JsOperations.toNumber(JsOperations.getProperty(v, "inc")), 100.0));
    // The budget is computed before this check, but it has no side effects, so the order changes
    // nothing.
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(v, "inc"), 0.0) || !JsOperations.compareRelational(2, bl, 0.0)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi penghasilan dan tenor.");
    }
    // A budget of zero or less means existing instalments already use up the allowed share of
    // income.
    if (JsOperations.compareRelational(1, mb, 0.0)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Cicilan lain sudah melampaui batas rasio.");
    }
    // Annual percent b becomes a monthly rate, e.g. 12 becomes 0.01.
    Double i = MathOps.divideField(v, "b", 1200.0);
    // At a zero rate the loan is simply months × budget, so 180 × 2,000,000 = 360,000,000.
    // Otherwise it is budget × (1 − (1 + i)^−months) / i, the present value of the payments.
    Double hrg = JsOperations.strictEquals(i, 0.0)
        ? MiscUtils.multiplyBoxed(bl, JsOperations.toNumber(mb))
        : MiscUtils.divideIntoBoxed(i, (1.0 - CalcFunctions.power(JsOperations.addValues(1.0, i), JsOperations.negate(bl))) * JsOperations.toNumber(mb));
    // House price adds the down payment dp through addValues, so a missing dp does not get the
    // numeric fallback of a zero.
    Object hargaRumah = JsOperations.addValues(hrg, JsOperations.getProperty(v, "dp"));
    // The down payment share is dp / price × 100, e.g. 40,000,000 of 400,000,000 shows 10%.
    return JsOperations.newObject(
        new Pair("main", JsOperations.createArray("Harga rumah maksimal",
            JsOperations.callFunction(CalculatorCatalog.currency, hargaRumah))),
        new Pair("rows", JsOperations.createArray(
            JsOperations.createArray("Plafon KPR", JsOperations.callFunction(CalculatorCatalog.currency, hrg)),
            JsOperations.createArray("Uang muka", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(v, "dp"))),
            JsOperations.createArray("Cicilan per bulan", JsOperations.callFunction(CalculatorCatalog.currency, mb)),
            JsOperations.createArray("Uang muka sebagai persen harga",
                JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format",
                        JsOperations.toNumber(JsOperations.getProperty(v, "dp")) / JsOperations.toNumber(hargaRumah) * 100.0)) + JsOperations.toJsString("%")))),
        new Pair("note", "Belum termasuk biaya BPHTB, notaris, provisi, dan asuransi (sekitar 5 sampai 8% dari harga, tergantung daerah)."));
  }

  /**
   * Estimates severance pay from monthly wage upah, years of service masa, a multiplier kali and
   * unused leave days cuti, following the severance table cited in the note.
   */
  private Object calcSeverance(Object a) {
    Object v = JsOperations.elementAt(0, (List) a);
    // The wage must be positive and service zero or more; a fractional service is allowed and
    // floored below.
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(v, "upah"), 0.0)
        || !JsOperations.compareRelational(3, JsOperations.getProperty(v, "masa"), 0.0)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi upah dan masa kerja.");
    }
    // Only whole years count, so 5.7 years becomes 5.
    Double y = Math.floor(JsOperations.toNumber(JsOperations.getProperty(v, "masa")));
    // Severance months: below 1 year gives 1, 8 years or more gives 9, otherwise years + 1, so 5
    // years gives 6.
    Object pi = JsOperations.compareRelational(0, y, 1.0) ? 1.0 : JsOperations.compareRelational(3, y, 8.0) ? 9.0 : JsOperations.addValues(y, 1.0);
    // Service-award months: 24 years or more gives 10, under 3 gives 0, otherwise floor((y − 3) /
    // 3) + 2, so 5 gives 2, 6 gives 3 and 21 gives 8.
    Double up = JsOperations.compareRelational(3, y, 24.0) ? 10.0 : JsOperations.compareRelational(0, y, 3.0) ? 0.0 : Math.floor(JsOperations.toNumber((JsOperations.toNumber(y) - 3.0) / 3.0)) + 2.0;
    // The multiplier is not validated and can be fractional; it scales only the severance part,
    // not the service award.
    Double ps = JsOperations.toNumber(JsOperations.getProperty(v, "kali"));
    // Severance pay is upah × months × multiplier, e.g. 5,000,000 × 6 × 1 = 30,000,000.
    Double uk = MiscUtils.multiplyField(v, "upah", JsOperations.toNumber(pi) * JsOperations.toNumber(ps));
    Double ha = MiscUtils.multiplyField(v, "upah", JsOperations.toNumber(up));
    // Pairing the leave days with 0 in the max loop below turns a negative count into 0, while a
    // NaN still passes through.
    Object[] cutiCandidates = {0.0, JsOperations.getProperty(v, "cuti")};
    // Math.max as in JS: a NaN operand gives NaN
    double cuti = Double.NEGATIVE_INFINITY;
    for (int i = 0; i < 2; i++) {
      double x = JsOperations.toNumber(cutiCandidates[i]);
      if (Double.isNaN(x)) {
        cuti = Double.NaN;
        break;
      }
      if (x > cuti) {
        cuti = x;
      }
    }
    // Leave compensation is one day's wage, taken as upah / 25, per unused day: 5 days of
    // 5,000,000 gives 1,000,000.
    Double cl = MiscUtils.multiplyDivideField(v, "upah", cuti, 25.0);
    // The total adds the three parts, e.g. 30,000,000 + 10,000,000 + 1,000,000 = 41,000,000; the
    // severance label shows the multiplier and month count.
    return JsOperations.newObject(
        new Pair("main", JsOperations.createArray("Total estimasi",
            JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.addValues(JsOperations.addValues(uk, ha), cl)))),
        new Pair("rows", JsOperations.createArray(
            JsOperations.createArray("Uang pesangon (" + JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", ps))
                + JsOperations.toJsString(" × ") + JsOperations.toJsString(pi) + JsOperations.toJsString(" bulan upah)"),
                JsOperations.callFunction(CalculatorCatalog.currency, uk)),
            JsOperations.createArray("Uang penghargaan masa kerja (" + JsOperations.toJsString(up) + JsOperations.toJsString(" bulan upah)"),
                JsOperations.callFunction(CalculatorCatalog.currency, ha)),
            JsOperations.createArray("Penggantian hak (sisa cuti)", JsOperations.callFunction(CalculatorCatalog.currency, cl)))),
        new Pair("note", "Mengacu pada tabel PP No. 35 Tahun 2021. Pengali bergantung alasan PHK dan bisa berbeda menurut perjanjian kerja atau putusan; sisa cuti dihitung upah ÷ 25 per hari. Konfirmasikan dengan bagian SDM atau Disnaker."));
  }

  /**
   * Estimates body surface area from weight kg and height cm with three formulas, using Mosteller
   * as the headline.
   */
  private Object calcBodySurfaceArea(Object a) {
    Object v = JsOperations.elementAt(0, (List) a);
    // Weight and height must both be greater than zero; the power formulas below would otherwise
    // give zero or NaN.
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(v, "kg"), 0.0)
        || !JsOperations.compareRelational(2, JsOperations.getProperty(v, "cm"), 0.0)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi berat dan tinggi badan.");
    }
    // Mosteller is sqrt(kg × cm / 3600): 70 kg and 170 cm give sqrt(11900 / 3600) = sqrt(3.306) ≈
    // 1.82 m².
    Object mosteller = JsOperations.createArray("BSA (Mosteller)",
        JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                Math.sqrt(JsOperations.toNumber(MiscUtils.multiplyDivideField(v, "kg", JsOperations.toNumber(JsOperations.getProperty(v, "cm")), 3600.0)))))
            + JsOperations.toJsString(" m²"));
    // DuBois and Haycock take weight and height to fixed exponents and use the raw field values,
    // so they never pass through the helper that the Mosteller line uses.
    Object dubois = 0.007184 * CalcFunctions.power(JsOperations.getProperty(v, "kg"), 0.425) * CalcFunctions.power(JsOperations.getProperty(v, "cm"), 0.725);
    Object haycock = 0.024265 * CalcFunctions.power(JsOperations.getProperty(v, "kg"), 0.5378) * CalcFunctions.power(JsOperations.getProperty(v, "cm"), 0.3964);
    return JsOperations.newObject(
        new Pair("main", mosteller),
        new Pair("rows", JsOperations.createArray(
            JsOperations.createArray("DuBois", JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", dubois)) + JsOperations.toJsString(" m²")),
            JsOperations.createArray("Haycock", JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", haycock)) + JsOperations.toJsString(" m²")))),
        new Pair("note", "Dipakai tenaga kesehatan untuk beberapa penyesuaian dosis. Jangan dipakai untuk menentukan dosis obat sendiri."));
  }

  /**
   * Compares a loan repaid on its normal schedule with the same loan when an extra amount x is
   * paid toward principal every month, reporting interest saved and how much sooner it ends.
   */
  private Object calcLoanPrepayment(Object a) {
    // nol is the shared boxed zero used for the checks, the starting month count and the lower
    // bound on the extra payment.
    Double nol = 0.0;
    Object v = JsOperations.elementAt(0, (List) a);
    double tenor = JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(v, "t")) * 12.0);
    // Math.round as in JS
    if (!Double.isNaN(tenor) && !Double.isInfinite(tenor)) {
      double floor = Math.floor(tenor);
      if (tenor - floor >= 0.5) {
        tenor = 1 + floor;
      } else {
        tenor = floor;
      }
    }
    // bl is the scheduled number of months after rounding, e.g. 10 years gives 120.
    Double bl = tenor;
    // The principal p and the rounded tenor must both be greater than zero.
    if (!JsOperations.compareRelational(2, JsOperations.getProperty(v, "p"), nol) || !JsOperations.compareRelational(2, bl, nol)) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi pokok dan tenor.");
    }
    // The regular instalment comes from monthlyPayment with principal, annual rate b and months;
    // the loop below uses it as the fixed base payment.
    Double ang = CalculatorCatalog.monthlyPayment(JsOperations.getProperty(v, "p"), JsOperations.getProperty(v, "b"), bl);
    // Monthly rate used for each month's interest, e.g. 12 becomes 0.01.
    Double bungaBulanan = MathOps.divideField(v, "b", 1200.0);
    // sisa is the outstanding principal, starting at the full loan; it shrinks by pokok in the
    // loop's update step.
    Object sisa = JsOperations.getProperty(v, "p");
    Double bulan = nol;
    // totalBunga starts from the same zero as the month counter and adds each month's interest.
    Object totalBunga = bulan;
    Double pokok;
    // Monthly payment plus the extra amount goes to the principal until it is paid off
    for (; JsOperations.compareRelational(2, sisa, 0.5) && JsOperations.compareRelational(0, bulan, 1200.0);
        sisa = MiscUtils.subtractBoxedFrom(pokok, JsOperations.toNumber(sisa)), bulan = MiscUtils.addBoxed(bulan, 1.0)) {
      // pair holds the two candidates for this month's principal reduction; the smaller of them is
      // applied.
      Object[] pair = new Object[2];
      // Interest for the month is the rate × the outstanding principal.
      Double bunga = MiscUtils.multiplyBoxed(bungaBulanan, JsOperations.toNumber(sisa));
      // The first candidate is payment plus extra minus interest; a negative extra is clamped to 0
      // by max.
      pair[0] = MiscUtils.subtractBoxedFrom(bunga,
          JsOperations.toNumber(JsOperations.addValues(ang, CalcFunctions.max(nol, JsOperations.getProperty(v, "x")))));
      pair[1] = sisa;
      // The final month pays no more than what is left: with 1,500,000 available against 1,000,000
      // remaining, pokok is 1,000,000 and the loop ends. The 0.5 threshold stops on rounding
      // residue, and the 1200-month cap ends the loop when the payment does not cover the
      // interest.
      pokok = CalcFunctions.min(pair);
      totalBunga = JsOperations.addValues(totalBunga, bunga);
    }
    // Interest without the extra is the whole payment stream minus the principal: 120 payments of
    // 1,100,000 on 100,000,000 give 32,000,000.
    Double bungaTanpa = MathOps.subtractFieldFrom(v, "p", JsOperations.toNumber(bl) * JsOperations.toNumber(ang));
    // Months saved is the scheduled length minus the months actually used, floored at 0 by the max
    // loop below, so 120 − 96 gives 24.
    Object[] lebihCepat = {nol, MiscUtils.subtractBoxedFrom(bulan, JsOperations.toNumber(bl))};
    // Math.max as in JS: a NaN operand gives NaN
    double selisih = Double.NEGATIVE_INFINITY;
    for (int i = 0; i < 2; i++) {
      double x = JsOperations.toNumber(lebihCepat[i]);
      if (Double.isNaN(x)) {
        selisih = Double.NaN;
        break;
      }
      if (x > selisih) {
        selisih = x;
      }
    }
    // Payoff time splits the month count into years and months: 96 gives 8 tahun 0 bulan and 100
    // gives 8 tahun 4 bulan. Interest saved is interest without the extra minus interest with it.
    return JsOperations.newObject(
        new Pair("main", JsOperations.createArray("Cicilan per bulan", JsOperations.callFunction(CalculatorCatalog.currency, ang))),
        new Pair("rows", JsOperations.createArray(
            JsOperations.createArray("Total bunga tanpa tambahan", JsOperations.callFunction(CalculatorCatalog.currency, bungaTanpa)),
            JsOperations.createArray("Total bunga dengan tambahan", JsOperations.callFunction(CalculatorCatalog.currency, totalBunga)),
            JsOperations.createArray("Bunga dihemat",
                JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.subtractObjectFrom(totalBunga, JsOperations.toNumber(bungaTanpa)))),
            JsOperations.createArray("Lunas dalam waktu",
                JsOperations.toJsString(Math.floor(JsOperations.toNumber(JsOperations.toNumber(bulan) / 12.0))) + JsOperations.toJsString(" tahun ")
                    + JsOperations.toJsString(JsOperations.toNumber(bulan) % 12.0) + JsOperations.toJsString(" bulan")),
            JsOperations.createArray("Lebih cepat", JsOperations.toJsString(selisih) + JsOperations.toJsString(" bulan")))),
        new Pair("note", "Tambahan dibayarkan tiap bulan langsung ke pokok. Cek apakah bank mengenakan penalti pelunasan sebagian."));
  }

  /**
   * Dispatches on kind; cases 13 to 28 hand over to the private calculators, the other numbered
   * cases are handled here, and unknown kinds reach the default branch.
   */
  @Override
  public final Object invoke(Object o) {
    int kind = this.kind;
    // zero is used only by the zakat branch as the amount due when income is below the threshold.
    double zero = 0.0;
    switch (kind) {
      // Cases 0 to 2 are the same test: they return true when the bentuk value read from the
      // argument list is anything other than "bulat", the round shape that case 3 treats
      // separately.
      case 0: {
        List list = (List) o;
        return JsOperations.strictNotEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "bentuk"), "bulat");
      }
      case 1: {
        List list = (List) o;
        return JsOperations.strictNotEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "bentuk"), "bulat");
      }
      case 2: {
        List list = (List) o;
        return JsOperations.strictNotEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "bentuk"), "bulat");
      }
      // Scales a recipe between two baking pans by the ratio of their base areas, with round pans
      // measured by diameter and other pans by length and width.
      case 3: {
        Object v = JsOperations.elementAt(0, (List) o);
        Double luasLama;
        Double luasBaru;
        // For round pans only the squared diameters are compared; the π / 4 factor of a circle's
        // area cancels in the ratio.
        if (JsOperations.strictEquals(JsOperations.getProperty(v, "bentuk"), "bulat")) {
          luasLama = MiscUtils.multiplyField(v, "d1", JsOperations.toNumber(JsOperations.getProperty(v, "d1")));
          luasBaru = MiscUtils.multiplyField(v, "d2", JsOperations.toNumber(JsOperations.getProperty(v, "d2")));
        } else {
          luasLama = MiscUtils.multiplyField(v, "l1", JsOperations.toNumber(JsOperations.getProperty(v, "p1")));
          luasBaru = MiscUtils.multiplyField(v, "l2", JsOperations.toNumber(JsOperations.getProperty(v, "p2")));
        }
        Object result;
        // Both areas must be greater than zero, so a missing dimension gives the fill-in message
        // rather than an infinite or NaN factor.
        if (JsOperations.compareRelational(2, luasLama, 0.0) && JsOperations.compareRelational(2, luasBaru, 0.0)) {
          // The factor is new area over old: a 20 cm round pan moved to 24 cm gives 576 / 400 =
          // 1.44, shown as a 44% size change.
          Double faktor = MiscUtils.divideIntoBoxed(luasLama, JsOperations.toNumber(luasBaru));
          result = JsOperations.newObject(
              new Pair("main", JsOperations.createArray("Kalikan semua bahan dengan",
                  JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", faktor))),
              new Pair("rows", JsOperations.createArray(JsOperations.createArray("Perubahan ukuran",
                  JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", (JsOperations.toNumber(faktor) - 1.0) * 100.0))
                      + JsOperations.toJsString("%")))),
              new Pair("note", "Berdasarkan luas alas, dengan asumsi tinggi adonan sama. Waktu panggang mungkin perlu disesuaikan."));
        } else {
          result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi ukuran loyang.");
        }
        return result;
      }
      // Turns a distance km and a finishing time in hours j, minutes m and seconds s into a pace
      // per km, a speed and finish-time predictions at that pace.
      case 4: {
        Object v = JsOperations.elementAt(0, (List) o);
        // The pace lives in a Ref box so the prediction callback built below reads the value
        // computed here.
        Ref.ObjectRef paceRef = new Ref.ObjectRef();
        paceRef.element = Undefined.INSTANCE;
        // Total time in seconds is j × 3600 + m × 60 + s, e.g. 0:52:30 gives 3150.
        Object totalDetik = JsOperations.addValues(
            MiscUtils.multiplyAddField(v, "m", 60.0, MathOps.multiplyField(v, "j", 3600.0)), JsOperations.getProperty(v, "s"));
        // detik begins as 0.0 and serves as the zero in the check below; it is replaced by the
        // rounded seconds only when those are not 60.
        Double detik = 0.0;
        Object result;
        if (JsOperations.compareRelational(2, JsOperations.getProperty(v, "km"), detik) && JsOperations.compareRelational(2, totalDetik, detik)) {
          // Pace is seconds per km, e.g. 3150 s over 10 km is 315 s, which shows as 5:15.
          paceRef.element = MiscUtils.divideByField(v, "km", JsOperations.toNumber(totalDetik));
          Double menit = Math.floor(JsOperations.toNumber(JsOperations.toNumber(paceRef.element) / 60.0));
          // The leftover seconds are rounded, so a value such as 59.6 can round up to a full
          // minute.
          double secondsPart = JsOperations.toNumber(JsOperations.toNumber(paceRef.element) % 60.0);
          // Math.round as in JS
          if (!Double.isNaN(secondsPart) && !Double.isInfinite(secondsPart)) {
            double floor = Math.floor(secondsPart);
            if (secondsPart - floor >= 0.5) {
              secondsPart = floor + 1;
            } else {
              secondsPart = floor;
            }
          }
          Double sisaDetik = secondsPart;
          // When the seconds round to 60, the minute is bumped and detik stays 0: a pace of 299.6
          // s shows 5:00 rather than 4:60.
          if (JsOperations.strictEquals(sisaDetik, 60.0)) {
            menit = MiscUtils.addBoxed(menit, 1.0);
          } else {
            detik = sisaDetik;
          }
          // The prediction callback is created after paceRef is set, and the prediction rows call
          // it with 5, 10 and 21.0975 km.
          Object prediksi = new JsFunction(new FormulaFunction(paceRef, 9));
          // Seconds are padded to two digits with padStart, so 5 seconds appears as 05; speed is
          // km / total seconds × 3600, e.g. 10 / 3150 × 3600 ≈ 11.4 km/h.
          result = JsOperations.newObject(
              new Pair("main", JsOperations.createArray("Pace",
                  JsOperations.toJsString(menit) + JsOperations.toJsString(":")
                      + JsOperations.toJsString(JsOperations.invokeMethod(JsOperations.toJsString(detik), "padStart", 2.0, "0"))
                      + JsOperations.toJsString(" menit/km"))),
              new Pair("rows", JsOperations.createArray(
                  JsOperations.createArray("Kecepatan",
                      JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                              JsOperations.toNumber(JsOperations.getProperty(v, "km")) / JsOperations.toNumber(totalDetik) * 3600.0))
                          + JsOperations.toJsString(" km/jam")),
                  JsOperations.createArray("Prediksi 5 km", JsOperations.callFunction(prediksi, 5.0)),
                  JsOperations.createArray("Prediksi 10 km", JsOperations.callFunction(prediksi, 10.0)),
                  JsOperations.createArray("Prediksi half marathon (21,1 km)", JsOperations.callFunction(prediksi, 21.0975)))),
              new Pair("note", "Prediksi memakai pace konstan; performa jarak jauh biasanya sedikit melambat."));
        } else {
          result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jarak dan waktu.");
        }
        return result;
      }
      // Prices a marketplace listing: percentage fees f1 and f2 are charged on the price, the
      // fixed per-order fee f3 and the costs hpp and lain are added up, and the mode either
      // derives a price from a target margin mg or evaluates a given price hj.
      case 5: {
        Object v = JsOperations.elementAt(0, (List) o);
        // Fees are summed and turned into a fraction, e.g. 6 + 4 gives 0.10.
        Double komisiPersen = JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(v, "f1"), JsOperations.getProperty(v, "f2"))) / 100.0;
        // biaya is all fixed money per order: goods, packing or other costs, and the per-order
        // fee.
        Object biaya = JsOperations.addValues(
            JsOperations.addValues(JsOperations.getProperty(v, "hpp"), JsOperations.getProperty(v, "lain")), JsOperations.getProperty(v, "f3"));
        Double nol = 0.0;
        Object result;
        // hpp may be zero but the total fixed cost must be greater than zero.
        if (JsOperations.compareRelational(3, JsOperations.getProperty(v, "hpp"), nol) && JsOperations.compareRelational(2, biaya, nol)) {
          Object harga;
          if (JsOperations.strictEquals(JsOperations.getProperty(v, "m"), "harga")) {
            // sisa is the share of the price left after fees and margin, e.g. 1 − 0.10 − 0.20 =
            // 0.70.
            Double sisa = 1.0 - JsOperations.toNumber(komisiPersen) - JsOperations.toNumber(JsOperations.getProperty(v, "mg")) / 100.0;
            // At 100% or more for fees plus margin no price can cover costs, so the branch stops
            // before dividing by zero or a negative number.
            if (JsOperations.compareRelational(1, sisa, nol)) {
              return JsOperations.callFunction(CalculatorCatalog.optionType,
                  "Komisi ditambah margin sudah 100% atau lebih; turunkan target margin.");
            }
            // The price is cost / sisa rounded up to a multiple of 100: 50,000 / 0.7 = 71,428.57
            // becomes 71,500.
            harga = Math.ceil(JsOperations.toNumber(JsOperations.toNumber(biaya) / JsOperations.toNumber(sisa) / 100.0)) * 100.0;
          } else {
            // In the other mode the user's price hj is used as given and must be greater than
            // zero.
            harga = JsOperations.getProperty(v, "hj");
            if (!JsOperations.compareRelational(2, harga, nol)) {
              return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi harga jual.");
            }
          }
          // Fees are the fee fraction × price, e.g. 0.10 × 71,500 = 7,150.
          Double komisi = MiscUtils.multiplyBoxed(komisiPersen, JsOperations.toNumber(harga));
          // Net profit is price − fees − fixed costs: 71,500 − 7,150 − 50,000 = 14,350, which is
          // about 20.07% of the price.
          Double laba = MiscUtils.subtractObjectFrom(biaya, JsOperations.toNumber(harga) - JsOperations.toNumber(komisi));
          Object rows = JsOperations.createArray(
              JsOperations.createArray("Komisi dan program", JsOperations.callFunction(CalculatorCatalog.currency, komisi)),
              JsOperations.createArray("Biaya per pesanan", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(v, "f3"))),
              JsOperations.createArray("Modal dan packing", JsOperations.callFunction(CalculatorCatalog.currency,
                  JsOperations.addValues(JsOperations.getProperty(v, "hpp"), JsOperations.getProperty(v, "lain")))),
              JsOperations.createArray("Laba bersih per pesanan", JsOperations.callFunction(CalculatorCatalog.currency, laba)),
              JsOperations.createArray("Margin bersih",
                  JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format",
                          JsOperations.toNumber(laba) / JsOperations.toNumber(harga) * 100.0)) + JsOperations.toJsString("%")),
              JsOperations.createArray("Harga impas (laba nol)", JsOperations.callFunction(CalculatorCatalog.currency,
                  JsOperations.toNumber(biaya) / (1.0 - JsOperations.toNumber(komisiPersen)))));
          // With a discount dc strictly between 0 and 100, a list price of price / (1 − dc / 100)
          // is put first in the rows by unshift; 71,500 at 20% gives 89,375.
          if (JsOperations.compareRelational(2, JsOperations.getProperty(v, "dc"), nol)
              && JsOperations.compareRelational(0, JsOperations.getProperty(v, "dc"), 100.0)) {
            JsOperations.invokeMethod(rows, "unshift", JsOperations.createArray("Harga coret sebelum diskon",
                JsOperations.callFunction(CalculatorCatalog.currency,
                    JsOperations.toNumber(harga) / (1.0 - JsOperations.toNumber(JsOperations.getProperty(v, "dc")) / 100.0))));
          }
          // The break-even row above is fixed cost / (1 − fees), e.g. 50,000 / 0.9 ≈ 55,556,
          // whichever mode was used.
          String label = JsOperations.strictEquals(JsOperations.getProperty(v, "m"), "harga") ? "Harga jual disarankan" : "Harga jual";
          result = JsOperations.newObject(
              new Pair("main", JsOperations.createArray(label, JsOperations.callFunction(CalculatorCatalog.currency, harga))),
              new Pair("rows", rows),
              new Pair("note", "Persentase biaya berbeda menurut marketplace, kategori, dan jenis penjual, serta berubah sewaktu-waktu. Ambil angkanya dari halaman biaya resmi. Pajak (misalnya PPh final UMKM) belum dihitung."));
        } else {
          result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi modal barang.");
        }
        return result;
      }
      // Builds a money input field descriptor from four positional arguments (id, label, value,
      // show) with the Rp prefix fixed.
      case 6: {
        List list = (List) o;
        Object id = JsOperations.elementAt(0, list);
        Object label = JsOperations.elementAt(1, list);
        Object value = JsOperations.elementAt(2, list);
        Object show = JsOperations.elementAt(3, list);
        return JsOperations.newObject(
            new Pair("id", id),
            new Pair("label", label),
            new Pair("prefix", "Rp"),
            new Pair("value", value),
            new Pair("show", show));
      }
      // Percentage calculator with three modes: "dari" gives x percent of y, "berapa" gives x as a
      // percent of y, and any other mode gives the change from x to y.
      case 7: {
        Object v = JsOperations.elementAt(0, (List) o);
        Object result;
        // x percent of y: 15% of 200 is 200 × 15 / 100 = 30.
        if (JsOperations.strictEquals(JsOperations.getProperty(v, "mode"), "dari")) {
          Double hasil = MiscUtils.multiplyField(v, "y", JsOperations.toNumber(JsOperations.getProperty(v, "x")) / 100.0);
          result = JsOperations.newObject(
              new Pair("main", JsOperations.createArray("Hasil", JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", hasil))),
              new Pair("rows", JsOperations.createArray(JsOperations.createArray(
                  JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.getProperty(v, "x")))
                      + JsOperations.toJsString("% dari ")
                      + JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.getProperty(v, "y"))),
                  JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", hasil)))),
              new Pair("note", "Rumus: X ÷ 100 × Y"));
        } else if (JsOperations.strictEquals(JsOperations.getProperty(v, "mode"), "berapa")) {
          // A y that tests falsy, such as 0, stops before dividing; the error comes back as an
          // object rather than through optionType.
          if (!JsOperations.toBoolean(JsOperations.getProperty(v, "y"))) {
            result = JsOperations.newObject(new Pair("error", "Nilai Y tidak boleh nol."));
          } else {
            Double persen = MathOps.divideByFieldScaled(v, "y", JsOperations.toNumber(JsOperations.getProperty(v, "x")), 100.0);
            result = JsOperations.newObject(
                new Pair("main", JsOperations.createArray("Persentase",
                    JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", persen)) + JsOperations.toJsString("%"))),
                new Pair("rows", JsOperations.createArray(JsOperations.createArray(
                    JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.getProperty(v, "x")))
                        + JsOperations.toJsString(" dari ")
                        + JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.getProperty(v, "y"))),
                    JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", persen)) + JsOperations.toJsString("%")))),
                new Pair("note", "Rumus: X ÷ Y × 100"));
          }
        } else if (!JsOperations.toBoolean(JsOperations.getProperty(v, "x"))) {
          // In change mode x is the divisor, so a falsy x gives the error instead.
          result = JsOperations.newObject(new Pair("error", "Nilai X tidak boleh nol."));
        } else {
          // Change is (y − x) / x × 100: 80 to 100 gives 25 and 80 to 60 gives −25.
          Double perubahan = MathOps.divideByFieldScaled(v, "x",
              JsOperations.toNumber(JsOperations.getProperty(v, "y")) - JsOperations.toNumber(JsOperations.getProperty(v, "x")), 100.0);
          // The sign picks the label and Math.abs drops it from the figure, so −25 shows as
          // Penurunan 25%; no change counts as Kenaikan 0%.
          String label = JsOperations.compareRelational(3, perubahan, 0.0) ? "Kenaikan" : "Penurunan";
          result = JsOperations.newObject(
              new Pair("main", JsOperations.createArray(label,
                  JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", Math.abs(JsOperations.toNumber(perubahan))))
                      + JsOperations.toJsString("%"))),
              new Pair("rows", JsOperations.createArray(
                  JsOperations.createArray("Selisih", JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format",
                      MathOps.subtractFieldFrom(v, "x", JsOperations.toNumber(JsOperations.getProperty(v, "y"))))),
                  JsOperations.createArray("Dari ke",
                      JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.getProperty(v, "x")))
                          + JsOperations.toJsString(" ke ")
                          + JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.getProperty(v, "y")))))),
              new Pair("note", "Rumus: (Y − X) ÷ X × 100"));
        }
        return result;
      }
      // Computes an age between a birth date and a reference date as years, months and days on the
      // calendar, plus total days and the next birthday.
      case 8: {
        Double nol = 0.0;
        Object v = JsOperations.elementAt(0, (List) o);
        Object lahir = CalculatorCatalog.parseDate(JsOperations.getProperty(v, "lahir"));
        Object acuan = CalculatorCatalog.parseDate(JsOperations.getProperty(v, "acuan"));
        Object result;
        // Both dates must parse; otherwise an error object is returned without any date
        // arithmetic.
        if (JsOperations.toBoolean(lahir) && JsOperations.toBoolean(acuan)) {
          // The reference date may equal the birth date, which gives an age of 0; only an earlier
          // reference date is rejected.
          if (JsOperations.compareRelational(0, acuan, lahir)) {
            result = JsOperations.newObject(new Pair("error", "Tanggal acuan harus sesudah tanggal lahir."));
          } else {
            // Raw differences of year, month and day are corrected below by borrowing from the
            // next larger unit.
            Double tahun = JsOperations.toNumber(JsOperations.invokeMethod(acuan, "getFullYear")) - JsOperations.toNumber(JsOperations.invokeMethod(lahir, "getFullYear"));
            Double selisihBulan = JsOperations.toNumber(JsOperations.invokeMethod(acuan, "getMonth")) - JsOperations.toNumber(JsOperations.invokeMethod(lahir, "getMonth"));
            Object bulan = selisihBulan;
            Object hari = JsOperations.toNumber(JsOperations.invokeMethod(acuan, "getDate")) - JsOperations.toNumber(JsOperations.invokeMethod(lahir, "getDate"));
            // A negative day difference borrows one month: born on day 20 with a reference day of
            // 5 and a previous month of 30 days gives −15 + 30 = 15 days and one month fewer.
            if (JsOperations.compareRelational(0, hari, nol)) {
              bulan = MiscUtils.addBoxed(selisihBulan, -1.0);
              // Day 0 of the reference month is the last day of the previous month
              hari = JsOperations.addValues(hari,
                  JsOperations.invokeMethod(CalcFunctions.dateFromList(Arrays.asList(JsOperations.invokeMethod(acuan, "getFullYear"),
                      JsOperations.invokeMethod(acuan, "getMonth"), nol)), "getDate"));
            }
            // A negative month difference borrows a year, e.g. −8 months becomes 4 months with one
            // year fewer.
            if (JsOperations.compareRelational(0, bulan, nol)) {
              tahun = MiscUtils.addBoxed(tahun, -1.0);
              bulan = JsOperations.addValues(bulan, 12.0);
            }
            // Total days comes from the millisecond gap divided by 86,400,000 and then rounded, so
            // a gap that is not an exact multiple of a day still gives a whole number.
            double dayCount = JsOperations.toNumber((JsOperations.toNumber(acuan) - JsOperations.toNumber(lahir)) / 8.64E7);
            // Math.round as in JS
            if (!Double.isNaN(dayCount) && !Double.isInfinite(dayCount)) {
              double floor = Math.floor(dayCount);
              if (dayCount - floor >= 0.5) {
                dayCount = floor + 1;
              } else {
                dayCount = floor;
              }
            }
            Double totalHari = dayCount;
            // The next birthday first uses the reference year; if that date is already past, the
            // following year is used.
            Object ulangTahun = CalcFunctions.dateFromList(Arrays.asList(JsOperations.invokeMethod(acuan, "getFullYear"),
                JsOperations.invokeMethod(lahir, "getMonth"), JsOperations.invokeMethod(lahir, "getDate")));
            if (JsOperations.compareRelational(0, ulangTahun, acuan)) {
              ulangTahun = CalcFunctions.dateFromList(Arrays.asList(JsOperations.addValues(JsOperations.invokeMethod(acuan, "getFullYear"), 1.0),
                  JsOperations.invokeMethod(lahir, "getMonth"), JsOperations.invokeMethod(lahir, "getDate")));
            }
            // Days to the birthday are rounded the same way as the total, and exactly 0 is shown
            // as "Hari ini".
            double daysToBirthday = JsOperations.toNumber((JsOperations.toNumber(ulangTahun) - JsOperations.toNumber(acuan)) / 8.64E7);
            if (!Double.isNaN(daysToBirthday) && !Double.isInfinite(daysToBirthday)) {
              double floor = Math.floor(daysToBirthday);
              if (daysToBirthday - floor >= 0.5) {
                daysToBirthday = 1 + floor;
              } else {
                daysToBirthday = floor;
              }
            }
            Double sisaHari = daysToBirthday;
            Object jatuhPada = JsOperations.invokeMethod(ulangTahun, "toLocaleDateString", "id-ID",
                JsOperations.newObject(new Pair("weekday", "long"), new Pair("day", "numeric"),
                    new Pair("month", "long"), new Pair("year", "numeric")));
            // sisaHari is compared with the boxed zero, so the birthday counts as today only when
            // rounding produced exactly 0.
            String berikut = JsOperations.strictEquals(sisaHari, nol)
                ? "Hari ini" : JsOperations.toJsString(sisaHari) + JsOperations.toJsString(" hari lagi");
            result = JsOperations.newObject(
                new Pair("main", JsOperations.createArray("Usia",
                    JsOperations.toJsString(tahun) + JsOperations.toJsString(" tahun ") + JsOperations.toJsString(bulan)
                        + JsOperations.toJsString(" bulan ") + JsOperations.toJsString(hari) + JsOperations.toJsString(" hari"))),
                new Pair("rows", JsOperations.createArray(
                    JsOperations.createArray("Total hari",
                        JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", totalHari)) + JsOperations.toJsString(" hari")),
                    JsOperations.createArray("Ulang tahun berikutnya", berikut),
                    JsOperations.createArray("Jatuh pada", jatuhPada))),
                new Pair("note", "Selisih dihitung berdasarkan kalender, bukan rata-rata 30 hari per bulan."));
          }
        } else {
          result = JsOperations.newObject(new Pair("error", "Isi kedua tanggal terlebih dahulu."));
        }
        return result;
      }
      // Computes a fixed-rate annuity for a property loan: price harga less the down payment dp
      // percent, annual rate bunga and tenor years.
      case 9: {
        Object v = JsOperations.elementAt(0, (List) o);
        // Tenor months are rounded from tenor × 12 before the check, so 0.02 years rounds to 0
        // months and is rejected.
        Double bl = CalcFunctions.round(JsOperations.toNumber(JsOperations.getProperty(v, "tenor")) * 12.0);
        Double nol = 0.0;
        Object result;
        if (JsOperations.compareRelational(2, JsOperations.getProperty(v, "harga"), nol) && JsOperations.compareRelational(2, bl, nol)) {
          // The down payment must be from 0 up to, but not including, 100 percent, which keeps the
          // principal above zero.
          if (!JsOperations.compareRelational(0, JsOperations.getProperty(v, "dp"), nol)
              && !JsOperations.compareRelational(3, JsOperations.getProperty(v, "dp"), 100.0)) {
            double harga = JsOperations.toNumber(JsOperations.getProperty(v, "harga"));
            // Principal is price × (1 − dp / 100), e.g. 20% down on 125,000,000 leaves
            // 100,000,000.
            Double pokok = (1.0 - JsOperations.toNumber(JsOperations.getProperty(v, "dp")) / 100.0) * harga;
            // Annual percent becomes a monthly rate, so 12 becomes 0.01.
            Double i = MathOps.divideField(v, "bunga", 1200.0);
            Double cicilan;
            // At a zero rate the annuity formula would divide zero by zero, so the principal is
            // simply spread evenly over the months.
            if (JsOperations.strictEquals(i, nol)) {
              cicilan = MiscUtils.divideIntoBoxed(bl, JsOperations.toNumber(pokok));
            } else {
              // Annuity payment i × P / (1 − (1 + i)^−n): 100,000,000 at 0.01 over 12 months gives
              // about 8,884,879.
              cicilan = JsOperations.toNumber(i) * JsOperations.toNumber(pokok)
                  / (1.0 - CalcFunctions.power(JsOperations.addValues(1.0, i), JsOperations.negate(bl)));
            }
            // Total paid is months × payment, e.g. 12 × 8,884,879 ≈ 106,618,548, so total interest
            // is about 6,618,548.
            Double total = MiscUtils.multiplyBoxed(bl, JsOperations.toNumber(cicilan));
            result = JsOperations.newObject(
                new Pair("main", JsOperations.createArray("Cicilan per bulan", JsOperations.callFunction(CalculatorCatalog.currency, cicilan))),
                new Pair("rows", JsOperations.createArray(
                    JsOperations.createArray("Uang muka", JsOperations.callFunction(CalculatorCatalog.currency,
                        MiscUtils.multiplyDivideField(v, "dp", JsOperations.toNumber(JsOperations.getProperty(v, "harga")), 100.0))),
                    JsOperations.createArray("Pokok pinjaman", JsOperations.callFunction(CalculatorCatalog.currency, pokok)),
                    JsOperations.createArray("Total pembayaran", JsOperations.callFunction(CalculatorCatalog.currency, total)),
                    JsOperations.createArray("Total bunga", JsOperations.callFunction(CalculatorCatalog.currency,
                        MiscUtils.subtractBoxedFrom(pokok, JsOperations.toNumber(total)))))),
                new Pair("note", "Estimasi cicilan anuitas dengan bunga tetap. Bunga bank bisa berubah setelah masa fixed, dan belum termasuk provisi, asuransi, serta biaya administrasi."));
          } else {
            result = JsOperations.newObject(new Pair("error", "Uang muka harus antara 0% dan kurang dari 100%."));
          }
        } else {
          result = JsOperations.newObject(new Pair("error", "Isi harga properti dan tenor lebih dari nol."));
        }
        return result;
      }
      // Computes the religious holiday allowance from months of service masa and wage upah:
      // nothing below one month, a full wage from 12 months and a prorated share in between.
      case 10: {
        Double setahun = 12.0;
        Object v = JsOperations.elementAt(0, (List) o);
        // Months are floored, so 11.9 counts as 11 and stays prorated.
        Double masa = Math.floor(JsOperations.toNumber(JsOperations.getProperty(v, "masa")));
        Double satu = 1.0;
        Object result;
        // Fewer than one whole month returns a zero allowance with a status row instead of an
        // error.
        if (JsOperations.compareRelational(0, masa, satu)) {
          result = JsOperations.newObject(
              new Pair("main", JsOperations.createArray("THR", JsOperations.callFunction(CalculatorCatalog.currency, 0.0))),
              new Pair("rows", JsOperations.createArray(JsOperations.createArray("Status", "Belum berhak (masa kerja kurang dari 1 bulan)"))),
              new Pair("note", "Pekerja berhak THR setelah bekerja minimal 1 bulan."));
        } else {
          // The factor is masa / 12 below 12 months and 1 from 12 on, e.g. 7 months on 6,000,000
          // gives 7/12 × 6,000,000 = 3,500,000.
          Double faktor = !JsOperations.compareRelational(3, masa, setahun) ? MiscUtils.divideBoxed(masa, 12.0) : satu;
          Object main = JsOperations.createArray("THR", JsOperations.callFunction(CalculatorCatalog.currency,
              MiscUtils.multiplyBoxed(faktor, JsOperations.toNumber(JsOperations.getProperty(v, "upah")))));
          // The label repeats the same test, showing "7/12 × upah" for 7 months and "1 × upah" for
          // 12 or more.
          String keterangan = JsOperations.compareRelational(3, masa, setahun) ? "1 × upah"
              : JsOperations.toJsString(masa) + JsOperations.toJsString("/12 × upah");
          result = JsOperations.newObject(
              new Pair("main", main),
              new Pair("rows", JsOperations.createArray(
                  JsOperations.createArray("Faktor", keterangan),
                  JsOperations.createArray("Upah dasar", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(v, "upah"))))),
              new Pair("note", "Mengacu pada Permenaker No. 6 Tahun 2016: masa kerja 12 bulan atau lebih mendapat 1 × upah, 1 sampai 11 bulan dihitung proporsional. Periksa aturan terbaru dan perjanjian kerja."));
        }
        return result;
      }
      // Computes monthly income zakat: the yearly threshold is 85 grams of gold at price emas, the
      // monthly threshold is a twelfth of that, and 2.5% is due when gaji plus lain reach it.
      case 11: {
        Object v = JsOperations.elementAt(0, (List) o);
        Object result;
        // The gold price must be greater than zero; income fields are not checked.
        if (!JsOperations.compareRelational(2, JsOperations.getProperty(v, "emas"), 0.0)) {
          result = JsOperations.newObject(new Pair("error", "Isi harga emas per gram."));
        } else {
          // With gold at 1,000,000 per gram the yearly threshold is 85,000,000 and the monthly one
          // about 7,083,333.
          Double nisabTahun = MiscUtils.multiplyField(v, "emas", 85.0);
          Double nisabBulan = MiscUtils.divideBoxed(nisabTahun, 12.0);
          Object penghasilan = JsOperations.addValues(JsOperations.getProperty(v, "gaji"), JsOperations.getProperty(v, "lain"));
          // Reaching the threshold exactly counts; an income of 8,000,000 against about 7,083,333
          // owes 8,000,000 × 0.025 = 200,000.
          Boolean wajib = JsOperations.compareRelational(3, penghasilan, nisabBulan);
          // Below the threshold the amount shown is zero rather than an error.
          Object main = JsOperations.createArray("Zakat per bulan", JsOperations.callFunction(CalculatorCatalog.currency,
              JsOperations.toBoolean(wajib) ? JsOperations.toNumber(penghasilan) * 0.025 : zero));
          String status = JsOperations.toBoolean(wajib) ? "Sudah mencapai nisab" : "Belum mencapai nisab";
          result = JsOperations.newObject(
              new Pair("main", main),
              new Pair("rows", JsOperations.createArray(
                  JsOperations.createArray("Status", status),
                  JsOperations.createArray("Nisab per tahun (85 gram emas)", JsOperations.callFunction(CalculatorCatalog.currency, nisabTahun)),
                  JsOperations.createArray("Nisab per bulan", JsOperations.callFunction(CalculatorCatalog.currency, nisabBulan)),
                  JsOperations.createArray("Total penghasilan", JsOperations.callFunction(CalculatorCatalog.currency, penghasilan)))),
              new Pair("note", "Zakat 2,5% dari penghasilan bila penghasilan sebulan mencapai nisab tahunan ÷ 12. Konfirmasikan ke lembaga zakat resmi."));
        }
        return result;
      }
      // Computes body mass index from weight kg and height cm, classifies it and shows the weight
      // range that would be normal at that height.
      case 12: {
        Double satuDesimal = 1.0;
        Object v = JsOperations.elementAt(0, (List) o);
        Double nol = 0.0;
        Object result;
        if (JsOperations.compareRelational(2, JsOperations.getProperty(v, "kg"), nol) && JsOperations.compareRelational(2, JsOperations.getProperty(v, "cm"), nol)) {
          // Height in metres, e.g. 170 cm becomes 1.7.
          Double meter = MathOps.divideField(v, "cm", 100.0);
          double kg = JsOperations.toNumber(JsOperations.getProperty(v, "kg"));
          Double bmi = kg / (JsOperations.toNumber(meter) * JsOperations.toNumber(meter));
          // Bands: under 17, under 18.5, up to and including 25 normal, up to and including 27,
          // then above. 65 kg at 1.7 m gives 65 / 2.89 ≈ 22.5, which is normal.
          String kategori = JsOperations.compareRelational(0, bmi, 17.0)
              ? "Kurus (kekurangan berat badan tingkat berat)"
              : JsOperations.compareRelational(0, bmi, 18.5) ? "Kurus"
              : JsOperations.compareRelational(1, bmi, 25.0) ? "Normal"
              : JsOperations.compareRelational(1, bmi, 27.0) ? "Gemuk" : "Obesitas";
          // Each bound is multiplied by height once here and again in the row, giving 18.5·h² to
          // 25·h², roughly 53.5 to 72.25 kg at 1.7 m before formatting.
          double batasBawah = JsOperations.toNumber(meter) * 18.5;
          double batasAtas = JsOperations.toNumber(meter) * 25.0;
          result = JsOperations.newObject(
              new Pair("main", JsOperations.createArray("BMI", CalculatorCatalog.formatFixed(satuDesimal, bmi))),
              new Pair("rows", JsOperations.createArray(
                  JsOperations.createArray("Kategori", kategori),
                  JsOperations.createArray("Rentang berat normal",
                      JsOperations.toJsString(CalculatorCatalog.formatFixed(satuDesimal, JsOperations.toNumber(meter) * batasBawah))
                          + JsOperations.toJsString(" sampai ")
                          + JsOperations.toJsString(CalculatorCatalog.formatFixed(satuDesimal, JsOperations.toNumber(meter) * batasAtas))
                          + JsOperations.toJsString(" kg")))),
              new Pair("note", "Kategori mengikuti klasifikasi Kemenkes untuk dewasa. BMI hanya skrining awal, bukan diagnosis. Konsultasikan ke tenaga kesehatan."));
        } else {
          result = JsOperations.newObject(new Pair("error", "Isi berat dan tinggi badan."));
        }
        return result;
      }
      // Cases 13 to 28 except 17 and 18 pass the whole argument list to a private calculator, each
      // of which reads the first element itself.
      case 13:
        return calcMeatDoneness(o);
      case 14:
        return calcNutrition(o);
      case 15:
        return calcBodyShape(o);
      case 16:
        return calcPrintArea(o);
      // Cases 17 and 18 are the same test: true only when m is exactly "cochran", the method that
      // needs the proportion and confidence inputs.
      case 17: {
        List list = (List) o;
        return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "cochran");
      }
      case 18: {
        List list = (List) o;
        return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "cochran");
      }
      case 19:
        return calcSampleSize(o);
      case 20:
        return calcGpa(o);
      case 21:
        return calcBoxPrice(o);
      case 22:
        return calcGrowthRate(o);
      case 23:
        return calcWeton(o);
      case 24:
        return calcMortgage(o);
      case 25:
        return calcSeverance(o);
      case 26:
        return calcImmunization(o);
      case 27:
        return calcBodySurfaceArea(o);
      case 28:
        return calcLoanPrepayment(o);
      // Compares a day's sugar g, sodium na and fat l against daily limits of 50 g, 2000 mg and 67
      // g, plus conversions to tablespoons of sugar and grams of salt.
      default: {
        Object v = JsOperations.elementAt(0, (List) o);
        Double nol = 0.0;
        // All three amounts must be zero or more; failing any of them gives the fill-in message at
        // the end.
        if (JsOperations.compareRelational(3, JsOperations.getProperty(v, "g"), nol)
            && JsOperations.compareRelational(3, JsOperations.getProperty(v, "na"), nol)
            && JsOperations.compareRelational(3, JsOperations.getProperty(v, "l"), nol)) {
          // The helper made from CalcRouter2 is called with an amount and its limit, and its
          // result becomes the value cell of the Gula, Natrium and Lemak lines.
          Object batas = new JsFunction(new CalcRouter2(22));
          Object main = JsOperations.createArray("Gula", JsOperations.callFunction(batas, JsOperations.getProperty(v, "g"), 50.0));
          Object natrium = JsOperations.createArray("Natrium", JsOperations.callFunction(batas, JsOperations.getProperty(v, "na"), 2000.0));
          Object lemak = JsOperations.createArray("Lemak", JsOperations.callFunction(batas, JsOperations.getProperty(v, "l"), 67.0));
          // Tablespoons of sugar are g / 12.5, matching 50 g = 4 tablespoons in the label.
          Object sendok = JsOperations.createArray("Gula dalam sendok makan",
              JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", MathOps.divideField(v, "g", 12.5)))
                  + JsOperations.toJsString(" sdm (batas 4 sdm)"));
          // Salt is sodium × 2.5 / 1000 in grams, so 2000 mg gives 5 g.
          Object garam = JsOperations.createArray("Setara garam",
              JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", MiscUtils.multiplyDivideField(v, "na", 2.5, 1000.0)))
                  + JsOperations.toJsString(" gram (batas 5 gram atau 1 sdt)"));
          // The sugar left is 50 − g, floored at 0 by the max loop below: 30 g leaves 20 and 60 g
          // leaves 0.
          Object[] sisaCandidates = {nol, MathOps.subtractFieldFrom(v, "g", 50.0)};
          // Math.max as in JS: a NaN operand gives NaN
          double sisaGula = Double.NEGATIVE_INFINITY;
          for (int i = 0; i < 2; i++) {
            double x = JsOperations.toNumber(sisaCandidates[i]);
            if (Double.isNaN(x)) {
              sisaGula = Double.NaN;
              break;
            }
            if (x > sisaGula) {
              sisaGula = x;
            }
          }
          return JsOperations.newObject(
              new Pair("main", main),
              new Pair("rows", JsOperations.createArray(natrium, lemak, sendok, garam,
                  JsOperations.createArray("Sisa jatah gula",
                      JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", sisaGula)) + JsOperations.toJsString(" gram")))),
              new Pair("note", "Batas anjuran Kemenkes/WHO: gula 50 gram (4 sdm), garam 5 gram (natrium 2.000 mg), lemak 67 gram (5 sdm) per hari untuk dewasa. Natrium ada di label gizi kemasan."));
        }
        // Reached only when a check above failed; the successful path returns inside the if block.
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi angka nol atau lebih.");
      }
    }
  }
}
