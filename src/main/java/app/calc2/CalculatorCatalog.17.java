package app.calc2;

import app.calc.CalcDate;
import app.calc.CalcFunctions;
import app.calc.JsOperations;
import app.calc.MatchGroups;
import app.calc.Rule;
import app.num.MiscUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import app.calc.Undefined;
import app.calculator.CalculatorTools;

public final class CalculatorCatalog {

  public static Object host;
  public static Object fractionKind;
  public static Object rangeType;
  public static Object currencyType;
  public static Object numberType;
  public static Object choiceType;
  public static Object optionType;
  public static Object textType;
  public static Object textKind;
  public static Object dayOptions;
  public static Object zoneOptions;
  public static Object aspectList;
  public static Object bisectType;
  public static Object extraKind;

  public static void registerMacroCalculator() {
    final Object __reg = host;
    // Number fields take a key, a label, a default and an optional unit, in that order.
    final Object arg_1 = JsOperations.callFunction(numberType, "k", "Target kalori harian", 2000.0, "kkal");
    // The default "b" must stay one of the option keys. The three shares in each label add up to
    // 100.
    final Object arg_2 =
        JsOperations.callFunction(
            choiceType,
            "p",
            "Pola",
            "b",
            JsOperations.createArray(
                JsOperations.createArray("b", "Seimbang (karbo 50, protein 20, lemak 30)"),
                JsOperations.createArray("p", "Tinggi protein (karbo 40, protein 30, lemak 30)"),
                JsOperations.createArray("r", "Rendah karbo (karbo 25, protein 35, lemak 40)"),
                JsOperations.createArray("l", "Rendah lemak (karbo 60, protein 20, lemak 20)"),
                JsOperations.createArray("k", "Keto (karbo 5, protein 25, lemak 70)")));
    final Pair[] arg_3 =
        new Pair[] {
            new Pair("title", "Kalkulator pembagian makronutrien"),
            new Pair("fields", JsOperations.createArray(arg_1, arg_2)),
            new Pair("compute", new Rule(new CalculatorTools(20)))};
    JsOperations.setProperty(__reg, "makro", JsOperations.newObject(arg_3));
  }

  public static void registerSubnetCalculator() {
    final Object __reg = host;
    final Object arg_1 =
        JsOperations.createArray(
            JsOperations.callFunction(textKind, "ip", "Alamat IP", "192.168.10.37"),
            JsOperations.callFunction(numberType, "p", "Panjang prefix", 24.0, "/"));
    final Pair[] arg_2 =
        new Pair[] {
            new Pair("title", "Kalkulator subnet (CIDR)"),
            new Pair("fields", arg_1),
            new Pair("compute", new Rule(new ChickenFormula(1)))};
    JsOperations.setProperty(__reg, "cidr", JsOperations.newObject(arg_2));
  }

  public static void registerCookingConverter() {
    final Object __reg = host;
    final Object fld_x = JsOperations.callFunction(numberType, "x", "Jumlah", 2.0);
    // Each option key is the unit's size in millilitres, written as a string to match its label,
    // such as "240" for a cup. The "Dari" and "Ke" lists must stay identical so that any pair of
    // units can be chosen.
    final Object fld_dari =
        JsOperations.callFunction(
            choiceType,
            "dari",
            "Dari",
            "15",
            JsOperations.createArray(
                JsOperations.createArray("1", "ml"),
                JsOperations.createArray("5", "sendok teh"),
                JsOperations.createArray("15", "sendok makan"),
                JsOperations.createArray("240", "cangkir (240 ml)"),
                JsOperations.createArray("1000", "liter")));
    final Pair[] arg_2 =
        new Pair[] {
            new Pair("title", "Kalkulator konversi memasak"),
            new Pair(
                "fields",
                JsOperations.createArray(
                    fld_x,
                    fld_dari,
                    JsOperations.callFunction(
                        choiceType,
                        "ke",
                        "Ke",
                        "1",
                        JsOperations.createArray(
                            JsOperations.createArray("1", "ml"),
                            JsOperations.createArray("5", "sendok teh"),
                            JsOperations.createArray("15", "sendok makan"),
                            JsOperations.createArray("240", "cangkir (240 ml)"),
                            JsOperations.createArray("1000", "liter")))
                )),
            new Pair("compute", new Rule(new DateRunner(16)))};
    JsOperations.setProperty(__reg, "konversimasak", JsOperations.newObject(arg_2));
  }

  /**
   * Returns the 1-based day of the year for the date's year, month and day, so 1 January gives 1
   * and 1 February gives 32. An invalid date gives NaN, which skips the rounding and stays NaN.
   */
  public static Double dayOfYear(CalcDate p_date) {
    // Both times are built from year, month and day only, so the time of day in p_date never
    // counts. The quotient is a whole number of days unless the two midnights lie a fraction of a
    // day apart.
    double days =
        JsOperations.toNumber(
            (CalcFunctions.dateFromArgs(
                    JsOperations.invokeMethod(p_date, "getFullYear"),
                    JsOperations.invokeMethod(p_date, "getMonth"),
                    JsOperations.invokeMethod(p_date, "getDate"))
                - CalcFunctions.dateFromArgs(JsOperations.invokeMethod(p_date, "getFullYear"), 0.0, 1.0))
            / (1000.0 * 60.0 * 60.0 * 24.0));
    // round half up, as JavaScript's Math.round does
    if (!Double.isNaN(days) && !Double.isInfinite(days)) {
      double floor = Math.floor(days);
      // Rounding absorbs such a fraction: 30.96 and 31.04 both become 31.
      if (days - floor >= 0.5) {
        days = 1 + floor;
      } else {
        days = floor;
      }
    }
    // Adding one makes 1 January day 1 instead of day 0.
    return days + 1.0;
  }

  public static Object findZodiacSign(Object t, Object ecliptic) {
    // Each row holds the month, the first day of the sign in that month, and the sign's name, in
    // calendar order from January.
    final MatchGroups c_signs =
        JsOperations.createArray(
            JsOperations.createArray(1.0, 20.0, "Aquarius"),
            JsOperations.createArray(2.0, 19.0, "Pisces"),
            JsOperations.createArray(3.0, 21.0, "Aries"),
            JsOperations.createArray(4.0, 20.0, "Taurus"),
            JsOperations.createArray(5.0, 21.0, "Gemini"),
            JsOperations.createArray(6.0, 21.0, "Cancer"),
            JsOperations.createArray(7.0, 23.0, "Leo"),
            JsOperations.createArray(8.0, 23.0, "Virgo"),
            JsOperations.createArray(9.0, 23.0, "Libra"),
            JsOperations.createArray(10.0, 23.0, "Scorpio"),
            JsOperations.createArray(11.0, 22.0, "Sagitarius"),
            JsOperations.createArray(12.0, 22.0, "Capricorn"));
    final Ref.ObjectRef current_sign = new Ref.ObjectRef();
    current_sign.element = Undefined.INSTANCE;
    // fallback sign before the matcher runs over the list
    current_sign.element = "Capricorn";
    JsOperations.invokeMethod(
        c_signs,
        "forEach",
        new Rule(new ZodiacMatcher(t, ecliptic, current_sign, 11)));
    return current_sign.element;
  }

  public static void registerChordPatterns() {
    // Keys name scale degrees counted from 1, while the arrays hold the same degrees counted from
    // 0, so "1-5-6-4" becomes 0, 4, 5, 3. Each array must keep its key's order and length.
    dayOptions =
        JsOperations.newObject(
            new Pair[] {
                new Pair(
                    "1-5-6-4",
                    JsOperations.createArray(
                        0.0,
                        4.0,
                        5.0,
                        3.0)),
                new Pair(
                    "2-5-1",
                    JsOperations.createArray(
                        1.0,
                        4.0,
                        0.0)),
                new Pair(
                    "1-4-5",
                    JsOperations.createArray(
                        0.0,
                        3.0,
                        4.0)),
                new Pair(
                    "1-6-4-5",
                    JsOperations.createArray(
                        0.0,
                        5.0,
                        3.0,
                        4.0)),
                new Pair(
                    "6-4-1-5",
                    JsOperations.createArray(
                        5.0,
                        3.0,
                        0.0,
                        4.0)),
                new Pair(
                    "1-4-6-5",
                    JsOperations.createArray(
                        0.0,
                        3.0,
                        5.0,
                        4.0))});
  }

  public static void initAspects() {
    // Rows hold an angle in degrees, its label and a third value, kept in ascending angle order.
    aspectList =
        JsOperations.createArray(
            JsOperations.createArray(0.0, "Konjungsi", 8.0),
            JsOperations.createArray(60.0, "Sextile", 6.0),
            JsOperations.createArray(90.0, "Kuadrat", 7.0),
            JsOperations.createArray(120.0, "Trine", 8.0),
            JsOperations.createArray(180.0, "Oposisi", 8.0));
  }

  public static void registerStampDutyCalculator() {
    final Object __reg = host;
    // The default "nilai" must stay one of the two option keys.
    final Object fld_jenis =
        JsOperations.callFunction(
            choiceType,
            "j",
            "Jenis dokumen",
            "nilai",
            JsOperations.createArray(
                JsOperations.createArray(
                    "nilai",
                    "Dokumen yang menyebut nilai uang (kuitansi, perjanjian, dan sejenisnya)"),
                JsOperations.createArray(
                    "khusus", "Dokumen tertentu (akta notaris atau PPAT, surat pernyataan, dan sejenisnya)")));
    final Pair[] arg_2 =
        new Pair[] {
            new Pair("title", "Kalkulator bea meterai"),
            new Pair("fields", JsOperations.createArray(fld_jenis, JsOperations.callFunction(currencyType, "x", "Nilai uang dalam dokumen", 7500000.0))),
            new Pair("compute", new Rule(new CalcTask(27)))};
    JsOperations.setProperty(__reg, "meterai", JsOperations.newObject(arg_2));
  }

  public static void registerGlycemicLoadCalculator() {
    final Object __reg = host;
    final Object arg_1 =
        JsOperations.createArray(
            JsOperations.callFunction(numberType, "gi", "Indeks glikemik makanan (GI)", 60.0),
            JsOperations.callFunction(numberType, "c", "Karbohidrat per porsi", 30.0, "gram"));
    final Pair[] arg_2 =
        new Pair[] {
            new Pair("title", "Kalkulator beban glikemik (glycemic load)"),
            new Pair("fields", arg_1),
            new Pair("compute", new Rule(new CalculatorFunction(17)))};
    JsOperations.setProperty(__reg, "glycemicload", JsOperations.newObject(arg_2));
  }

  public static void registerPizzaCalculator() {
    final Object __reg = host;
    // The "c" field is a reserve given in percent, not a number of slices.
    final Object arg_1 =
        JsOperations.createArray(
            JsOperations.callFunction(numberType, "d", "Tamu dewasa", 20.0),
            JsOperations.callFunction(numberType, "a", "Tamu anak-anak", 10.0),
            JsOperations.callFunction(numberType, "pd", "Potong per dewasa", 3.0),
            JsOperations.callFunction(numberType, "pa", "Potong per anak", 2.0),
            JsOperations.callFunction(numberType, "s", "Potong per pizza", 8.0),
            JsOperations.callFunction(numberType, "c", "Cadangan", 10.0, "%"));
    final Pair[] arg_2 =
        new Pair[] {
            new Pair("title", "Kalkulator pizza untuk acara"),
            new Pair("fields", arg_1),
            new Pair("compute", new Rule(new CalcHandler(9)))};
    JsOperations.setProperty(__reg, "pizza", JsOperations.newObject(arg_2));
  }

  public static void registerDosageCalculator() {
    final Object __reg = host;
    // A value of 0 in mx means no daily cap is checked, as its label states. Both the dose and the
    // cap are given per kg of body weight.
    final Object arg_1 =
        JsOperations.createArray(
            JsOperations.callFunction(numberType, "kg", "Berat badan", 15.0, "kg"),
            JsOperations.callFunction(numberType, "dpk", "Dosis per pemberian (dari resep atau label)", 10.0, "mg per kg"),
            JsOperations.callFunction(numberType, "kons", "Kandungan sediaan", 24.0, "mg per ml"),
            JsOperations.callFunction(numberType, "f", "Frekuensi", 3.0, "kali per hari"),
            JsOperations.callFunction(numberType, "mx", "Batas maksimal per hari (dari label, 0 = tidak dicek)", 0.0, "mg per kg"));
    final Pair[] arg_2 =
        new Pair[] {
            new Pair("title", "Kalkulator dosis berdasarkan berat"),
            new Pair("fields", arg_1),
            new Pair("compute", new Rule(new CalcTask(23)))};
    JsOperations.setProperty(__reg, "dosis", JsOperations.newObject(arg_2));
  }

  public static void registerCakePriceCalculator() {
    final Object __reg = host;
    final Object arg_1 =
        JsOperations.createArray(
            JsOperations.callFunction(currencyType, "bahan", "Biaya bahan sekali produksi", 150000.0),
            JsOperations.callFunction(currencyType, "lain", "Kemasan, tenaga, listrik, dan lain-lain", 50000.0),
            JsOperations.callFunction(numberType, "n", "Jumlah kue yang dihasilkan", 20.0, "buah"),
            JsOperations.callFunction(numberType, "m", "Margin keuntungan", 40.0, "%"));
    final Pair[] arg_2 =
        new Pair[] {
            new Pair("title", "Kalkulator harga kue"),
            new Pair("fields", arg_1),
            new Pair("compute", new Rule(new Calculator(19)))};
    JsOperations.setProperty(__reg, "hargakue", JsOperations.newObject(arg_2));
  }

  /**
   * Formats an angle as degrees and minutes within its 30-degree sign. A normalized angle of 75.5
   * gives 15.5, printed as "15° 30'".
   */
  public static String formatDegrees(Object degrees) {
    final Double sign_pos = JsOperations.toNumber(normalizeAngle(degrees)) % 30.0;
    final String deg =
        MathOps.concatNormalized(
            JsOperations.toJsString(Math.floor(JsOperations.toNumber(sign_pos))), JsOperations.toJsString("\u00b0 "));
    // Only the fractional degree becomes minutes: 0.25 of a degree gives 15 minutes.
    double minutes = JsOperations.toNumber(JsOperations.toNumber(sign_pos) % 1.0 * 60.0);
    // round half up, as JavaScript's Math.round does
    if (!Double.isNaN(minutes) && !Double.isInfinite(minutes)) {
      double floor = Math.floor(minutes);
      if (minutes - floor >= 0.5) {
        minutes = 1 + floor;
      } else {
        minutes = floor;
      }
    }
    // padStart keeps the minutes two digits wide, so 5 prints as "05".
    return MiscUtils.concat(
        MathOps.concatNormalized(
            deg, JsOperations.toJsString(JsOperations.invokeMethod(JsOperations.toJsString(minutes), "padStart", 2.0, "0"))),
        JsOperations.toJsString("'"));
  }

}
