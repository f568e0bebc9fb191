package app.calc2;

import app.lambda.ZodiacMatcher;
import ref.MutableRef;
import script.DateOps;
import script.JsArray;
import script.JsFunction;
import script.JsObject;
import script.JsOps;
import app.calc.Undefined;
import text.TextConcat;
import app.calculator.CalculatorTools;
import tuple.KeyValue;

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
    final Object arg_1 = JsOps.call(numberType, "k", "Target kalori harian", 2000.0, "kkal");
    // The default "b" must stay one of the option keys. The three shares in each label add up to
    // 100.
    final Object arg_2 =
        JsOps.call(
            choiceType,
            "p",
            "Pola",
            "b",
            JsOps.arrayOf(
                JsOps.arrayOf("b", "Seimbang (karbo 50, protein 20, lemak 30)"),
                JsOps.arrayOf("p", "Tinggi protein (karbo 40, protein 30, lemak 30)"),
                JsOps.arrayOf("r", "Rendah karbo (karbo 25, protein 35, lemak 40)"),
                JsOps.arrayOf("l", "Rendah lemak (karbo 60, protein 20, lemak 20)"),
                JsOps.arrayOf("k", "Keto (karbo 5, protein 25, lemak 70)")));
    final KeyValue[] arg_3 =
        new KeyValue[] {
            new KeyValue("title", "Kalkulator pembagian makronutrien"),
            new KeyValue("fields", JsOps.arrayOf(arg_1, arg_2)),
            new KeyValue("compute", new JsFunction(new CalculatorTools(20)))};
    JsOps.setProperty(__reg, "makro", JsOps.objectOf(arg_3));
  }

  public static void registerSubnetCalculator() {
    final Object __reg = host;
    final Object arg_1 =
        JsOps.arrayOf(
            JsOps.call(textKind, "ip", "Alamat IP", "192.168.10.37"),
            JsOps.call(numberType, "p", "Panjang prefix", 24.0, "/"));
    final KeyValue[] arg_2 =
        new KeyValue[] {
            new KeyValue("title", "Kalkulator subnet (CIDR)"),
            new KeyValue("fields", arg_1),
            new KeyValue("compute", new JsFunction(new ChickenFormula(1)))};
    JsOps.setProperty(__reg, "cidr", JsOps.objectOf(arg_2));
  }

  public static void registerCookingConverter() {
    final Object __reg = host;
    final Object fld_x = JsOps.call(numberType, "x", "Jumlah", 2.0);
    // Each option key is the unit's size in millilitres, written as a string to match its label,
    // such as "240" for a cup. The "Dari" and "Ke" lists must stay identical so that any pair of
    // units can be chosen.
    final Object fld_dari =
        JsOps.call(
            choiceType,
            "dari",
            "Dari",
            "15",
            JsOps.arrayOf(
                JsOps.arrayOf("1", "ml"),
                JsOps.arrayOf("5", "sendok teh"),
                JsOps.arrayOf("15", "sendok makan"),
                JsOps.arrayOf("240", "cangkir (240 ml)"),
                JsOps.arrayOf("1000", "liter")));
    final KeyValue[] arg_2 =
        new KeyValue[] {
            new KeyValue("title", "Kalkulator konversi memasak"),
            new KeyValue(
                "fields",
                JsOps.arrayOf(
                    fld_x,
                    fld_dari,
                    JsOps.call(
                        choiceType,
                        "ke",
                        "Ke",
                        "1",
                        JsOps.arrayOf(
                            JsOps.arrayOf("1", "ml"),
                            JsOps.arrayOf("5", "sendok teh"),
                            JsOps.arrayOf("15", "sendok makan"),
                            JsOps.arrayOf("240", "cangkir (240 ml)"),
                            JsOps.arrayOf("1000", "liter")))
                )),
            new KeyValue("compute", new JsFunction(new AreaCalc(16)))};
    JsOps.setProperty(__reg, "konversimasak", JsOps.objectOf(arg_2));
  }

  /**
   * Returns the 1-based day of the year for the date's year, month and day, so 1 January gives 1
   * and 1 February gives 32. An invalid date gives NaN, which skips the rounding and stays NaN.
   */
  public static Double dayOfYear(JsObject p_date) {
    // Both times are built from year, month and day only, so the time of day in p_date never
    // counts. The quotient is a whole number of days unless the two midnights lie a fraction of a
    // day apart.
    double days =
        JsOps.toNumber(
            (DateOps.makeTime(
                    JsOps.invokeMethod(p_date, "getFullYear"),
                    JsOps.invokeMethod(p_date, "getMonth"),
                    JsOps.invokeMethod(p_date, "getDate"))
                - DateOps.makeTime(JsOps.invokeMethod(p_date, "getFullYear"), 0.0, 1.0))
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
    final JsArray c_signs =
        JsOps.arrayOf(
            JsOps.arrayOf(1.0, 20.0, "Aquarius"),
            JsOps.arrayOf(2.0, 19.0, "Pisces"),
            JsOps.arrayOf(3.0, 21.0, "Aries"),
            JsOps.arrayOf(4.0, 20.0, "Taurus"),
            JsOps.arrayOf(5.0, 21.0, "Gemini"),
            JsOps.arrayOf(6.0, 21.0, "Cancer"),
            JsOps.arrayOf(7.0, 23.0, "Leo"),
            JsOps.arrayOf(8.0, 23.0, "Virgo"),
            JsOps.arrayOf(9.0, 23.0, "Libra"),
            JsOps.arrayOf(10.0, 23.0, "Scorpio"),
            JsOps.arrayOf(11.0, 22.0, "Sagitarius"),
            JsOps.arrayOf(12.0, 22.0, "Capricorn"));
    final MutableRef current_sign = new MutableRef();
    current_sign.value = Undefined.VALUE;
    // fallback sign before the matcher runs over the list
    current_sign.value = "Capricorn";
    JsOps.invokeMethod(
        c_signs,
        "forEach",
        new JsFunction(new ZodiacMatcher(t, ecliptic, current_sign, 11)));
    return current_sign.value;
  }

  public static void registerChordPatterns() {
    // Keys name scale degrees counted from 1, while the arrays hold the same degrees counted from
    // 0, so "1-5-6-4" becomes 0, 4, 5, 3. Each array must keep its key's order and length.
    dayOptions =
        JsOps.objectOf(
            new KeyValue[] {
                new KeyValue(
                    "1-5-6-4",
                    JsOps.arrayOf(
                        0.0,
                        4.0,
                        5.0,
                        3.0)),
                new KeyValue(
                    "2-5-1",
                    JsOps.arrayOf(
                        1.0,
                        4.0,
                        0.0)),
                new KeyValue(
                    "1-4-5",
                    JsOps.arrayOf(
                        0.0,
                        3.0,
                        4.0)),
                new KeyValue(
                    "1-6-4-5",
                    JsOps.arrayOf(
                        0.0,
                        5.0,
                        3.0,
                        4.0)),
                new KeyValue(
                    "6-4-1-5",
                    JsOps.arrayOf(
                        5.0,
                        3.0,
                        0.0,
                        4.0)),
                new KeyValue(
                    "1-4-6-5",
                    JsOps.arrayOf(
                        0.0,
                        3.0,
                        5.0,
                        4.0))});
  }

  public static void initAspects() {
    // Rows hold an angle in degrees, its label and a third value, kept in ascending angle order.
    aspectList =
        JsOps.arrayOf(
            JsOps.arrayOf(0.0, "Konjungsi", 8.0),
            JsOps.arrayOf(60.0, "Sextile", 6.0),
            JsOps.arrayOf(90.0, "Kuadrat", 7.0),
            JsOps.arrayOf(120.0, "Trine", 8.0),
            JsOps.arrayOf(180.0, "Oposisi", 8.0));
  }

  public static void registerStampDutyCalculator() {
    final Object __reg = host;
    // The default "nilai" must stay one of the two option keys.
    final Object fld_jenis =
        JsOps.call(
            choiceType,
            "j",
            "Jenis dokumen",
            "nilai",
            JsOps.arrayOf(
                JsOps.arrayOf(
                    "nilai",
                    "Dokumen yang menyebut nilai uang (kuitansi, perjanjian, dan sejenisnya)"),
                JsOps.arrayOf(
                    "khusus", "Dokumen tertentu (akta notaris atau PPAT, surat pernyataan, dan sejenisnya)")));
    final KeyValue[] arg_2 =
        new KeyValue[] {
            new KeyValue("title", "Kalkulator bea meterai"),
            new KeyValue("fields", JsOps.arrayOf(fld_jenis, JsOps.call(currencyType, "x", "Nilai uang dalam dokumen", 7500000.0))),
            new KeyValue("compute", new JsFunction(new AgeCalc(27)))};
    JsOps.setProperty(__reg, "meterai", JsOps.objectOf(arg_2));
  }

  public static void registerGlycemicLoadCalculator() {
    final Object __reg = host;
    final Object arg_1 =
        JsOps.arrayOf(
            JsOps.call(numberType, "gi", "Indeks glikemik makanan (GI)", 60.0),
            JsOps.call(numberType, "c", "Karbohidrat per porsi", 30.0, "gram"));
    final KeyValue[] arg_2 =
        new KeyValue[] {
            new KeyValue("title", "Kalkulator beban glikemik (glycemic load)"),
            new KeyValue("fields", arg_1),
            new KeyValue("compute", new JsFunction(new GlycemicCalc(17)))};
    JsOps.setProperty(__reg, "glycemicload", JsOps.objectOf(arg_2));
  }

  public static void registerPizzaCalculator() {
    final Object __reg = host;
    // The "c" field is a reserve given in percent, not a number of slices.
    final Object arg_1 =
        JsOps.arrayOf(
            JsOps.call(numberType, "d", "Tamu dewasa", 20.0),
            JsOps.call(numberType, "a", "Tamu anak-anak", 10.0),
            JsOps.call(numberType, "pd", "Potong per dewasa", 3.0),
            JsOps.call(numberType, "pa", "Potong per anak", 2.0),
            JsOps.call(numberType, "s", "Potong per pizza", 8.0),
            JsOps.call(numberType, "c", "Cadangan", 10.0, "%"));
    final KeyValue[] arg_2 =
        new KeyValue[] {
            new KeyValue("title", "Kalkulator pizza untuk acara"),
            new KeyValue("fields", arg_1),
            new KeyValue("compute", new JsFunction(new BpjsRule(9)))};
    JsOps.setProperty(__reg, "pizza", JsOps.objectOf(arg_2));
  }

  public static void registerDosageCalculator() {
    final Object __reg = host;
    // A value of 0 in mx means no daily cap is checked, as its label states. Both the dose and the
    // cap are given per kg of body weight.
    final Object arg_1 =
        JsOps.arrayOf(
            JsOps.call(numberType, "kg", "Berat badan", 15.0, "kg"),
            JsOps.call(numberType, "dpk", "Dosis per pemberian (dari resep atau label)", 10.0, "mg per kg"),
            JsOps.call(numberType, "kons", "Kandungan sediaan", 24.0, "mg per ml"),
            JsOps.call(numberType, "f", "Frekuensi", 3.0, "kali per hari"),
            JsOps.call(numberType, "mx", "Batas maksimal per hari (dari label, 0 = tidak dicek)", 0.0, "mg per kg"));
    final KeyValue[] arg_2 =
        new KeyValue[] {
            new KeyValue("title", "Kalkulator dosis berdasarkan berat"),
            new KeyValue("fields", arg_1),
            new KeyValue("compute", new JsFunction(new AgeCalc(23)))};
    JsOps.setProperty(__reg, "dosis", JsOps.objectOf(arg_2));
  }

  public static void registerCakePriceCalculator() {
    final Object __reg = host;
    final Object arg_1 =
        JsOps.arrayOf(
            JsOps.call(currencyType, "bahan", "Biaya bahan sekali produksi", 150000.0),
            JsOps.call(currencyType, "lain", "Kemasan, tenaga, listrik, dan lain-lain", 50000.0),
            JsOps.call(numberType, "n", "Jumlah kue yang dihasilkan", 20.0, "buah"),
            JsOps.call(numberType, "m", "Margin keuntungan", 40.0, "%"));
    final KeyValue[] arg_2 =
        new KeyValue[] {
            new KeyValue("title", "Kalkulator harga kue"),
            new KeyValue("fields", arg_1),
            new KeyValue("compute", new JsFunction(new CakePriceCalc(19)))};
    JsOps.setProperty(__reg, "hargakue", JsOps.objectOf(arg_2));
  }

  /**
   * Formats an angle as degrees and minutes within its 30-degree sign. A normalized angle of 75.5
   * gives 15.5, printed as "15° 30'".
   */
  public static String formatDegrees(Object degrees) {
    final Double sign_pos = JsOps.toNumber(normalizeAngle(degrees)) % 30.0;
    final String deg =
        ArithmeticOps.concatNormalized(
            JsOps.toStr(Math.floor(JsOps.toNumber(sign_pos))), JsOps.toStr("\u00b0 "));
    // Only the fractional degree becomes minutes: 0.25 of a degree gives 15 minutes.
    double minutes = JsOps.toNumber(JsOps.toNumber(sign_pos) % 1.0 * 60.0);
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
    return TextConcat.join(
        ArithmeticOps.concatNormalized(
            deg, JsOps.toStr(JsOps.invokeMethod(JsOps.toStr(minutes), "padStart", 2.0, "0"))),
        JsOps.toStr("'"));
  }

}
