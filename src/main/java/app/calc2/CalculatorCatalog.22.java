package app.calc2;

import app.calc.CalcPattern;
import app.calc.JsOperations;
import app.calc.MatchGroups;
import app.calc.Rule;
import app.calculator.CalculatorTools;
import kotlin.Pair;

/**
 * Every static field starts null. Each show method reads host and the type fields when it runs, so
 * they must be assigned before any calculator is registered. Each method stores a {title, fields,
 * compute} object on host under a fixed key, so calling it again replaces that entry.
 */
public final class CalculatorCatalog {

  // object on which each calculator definition is registered under its key
  public static Object host = null;
  public static Object numberType = null;
  public static Object currencyType = null;
  public static Object choiceType = null;
  public static Object textKind = null;
  public static Object optionType = null;
  public static Object textType = null;
  public static Object kindV = null;
  public static Object bisectType = null;
  public static Object numberFormatter = null;
  public static Object fractionKind = null;
  public static Object rangeType = null;

  /**
   * Overwrites bisectType each time it is called. Each value is [label, [low, high], third number
   * or null]. In every row low is at most high, and only the two egg rows carry null as the third
   * element.
   */
  public static void buildFoodTempTable() {
    bisectType = JsOperations.newObject(new Pair[] {
      new Pair("ayam", JsOperations.createArray("Ayam atau unggas mentah", JsOperations.createArray(1.0, 2.0), 9.0)),
      new Pair("giling", JsOperations.createArray("Daging giling mentah", JsOperations.createArray(1.0, 2.0), 3.0)),
      new Pair("potong", JsOperations.createArray("Daging sapi atau kambing mentah (potongan)", JsOperations.createArray(3.0, 5.0), 6.0)),
      new Pair("ikan", JsOperations.createArray("Ikan mentah", JsOperations.createArray(1.0, 2.0), 3.0)),
      new Pair("sisa", JsOperations.createArray("Sisa masakan matang (lauk)", JsOperations.createArray(3.0, 4.0), 3.0)),
      new Pair("nasi", JsOperations.createArray("Nasi matang", JsOperations.createArray(1.0, 1.0), 1.0)),
      new Pair("telur", JsOperations.createArray("Telur mentah utuh (dalam kulit)", JsOperations.createArray(21.0, 35.0), null)),
      new Pair("telurrebus", JsOperations.createArray("Telur rebus", JsOperations.createArray(7.0, 7.0), null)),
      new Pair("susu", JsOperations.createArray("Susu cair yang sudah dibuka", JsOperations.createArray(5.0, 7.0), 3.0))});
  }

  /**
   * With the defaults, 5.85 g at 58.44 g/mol is about 0.1 mol in 500 mL.
   */
  public static void showMolarityCalculator() {
    Object _o = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(numberType, "g", "Massa zat terlarut", 5.85, "gram"), 
                  JsOperations.callFunction(numberType, "mm", "Massa molar", 58.44, "g/mol"), 
                  JsOperations.callFunction(numberType, "v", "Volume larutan", 500.0, "mL"));
    Rule _fn = new Rule(new CalculatorTools(8));
    Object _co = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator molaritas"), 
                  new Pair("fields", array), 
                  new Pair("compute", _fn)});
    JsOperations.setProperty(_o, "molaritas", _co);
  }

  /**
   * The default point (3, 4) does not lie on y = 2x + 1, because that line gives 7 at x = 3.
   */
  public static void showParallelLineCalculator() {
    Object _o = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(numberType, "m", "Gradien garis (m)", 2.0), 
                  JsOperations.callFunction(numberType, "c", "Konstanta garis (c)", 1.0), 
                  JsOperations.callFunction(numberType, "x", "Titik x", 3.0), 
                  JsOperations.callFunction(numberType, "y", "Titik y", 4.0));
    Rule _fn = new Rule(new CalculatorFunction2(11));
    Object _co = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator garis paralel dan tegak lurus"), 
                  new Pair("fields", array), 
                  new Pair("compute", _fn)});
    JsOperations.setProperty(_o, "garisparalel", _co);
  }

  /**
   * The divisor is a string choice and its default "30" is the first option. The defaults give
   * 6000000 × 14 / 30 = 2800000.
   */
  public static void showProrataSalaryCalculator() {
    Object _o = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(currencyType, "g", "Gaji per bulan", 6000000.0), 
                  JsOperations.callFunction(numberType, "h", "Hari bekerja", 14.0, "hari"), 
                  JsOperations.callFunction(
                  choiceType, "p", "Pembagi", "30", JsOperations.createArray(
                  JsOperations.createArray("30", "30 hari kalender"), 
                  JsOperations.createArray("26", "26 hari"), 
                  JsOperations.createArray("25", "25 hari (6 hari kerja)"), 
                  JsOperations.createArray("22", "22 hari"), 
                  JsOperations.createArray("21", "21 hari (5 hari kerja)")
                )));
    Rule _fn = new Rule(new CalcTask(19));
    Object _co = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator gaji prorata"), 
                  new Pair("fields", array), 
                  new Pair("compute", _fn)});
    JsOperations.setProperty(_o, "gajiprorata", _co);
  }

  /**
   * Lengths are in centimetres and the price is per square metre. The defaults give 3 m × 1 m × 2
   * = 6 m². The minimum area defaults to 0, and its label marks it as optional.
   */
  public static void showPrintCostCalculator() {
    Object _o = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(numberType, "p", "Panjang", 300.0, "cm"), 
                  JsOperations.callFunction(numberType, "l", "Lebar", 100.0, "cm"), 
                  JsOperations.callFunction(numberType, "n", "Jumlah", 2.0), 
                  JsOperations.callFunction(currencyType, "h", "Harga per m² (dari percetakan)", 30000.0), 
                  JsOperations.callFunction(
                  numberType, "m", "Luas minimum per file (opsional)", 0.0, "m²"));
    Rule _fn = new Rule(new CalcHandler3(16));
    Object _co = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator harga cetak (banner, stiker, spanduk)"), 
                  new Pair("fields", array), 
                  new Pair("compute", _fn)});
    JsOperations.setProperty(_o, "cetak", _co);
  }

  /**
   * The default percentages add up to 45 + 15 + 10 + 10 + 8 + 5 + 7 = 100.
   */
  public static void showWeddingBudgetCalculator() {
    Object _o = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(currencyType, "t", "Total anggaran", 150000000.0), 
                  JsOperations.callFunction(numberType, "k", "Katering", 45.0, "%"), 
                  JsOperations.callFunction(numberType, "v", "Gedung atau venue", 15.0, "%"), 
                  JsOperations.callFunction(numberType, "d", "Dekorasi", 10.0, "%"), 
                  JsOperations.callFunction(numberType, "b", "Busana dan rias", 10.0, "%"), 
                  JsOperations.callFunction(numberType, "f", "Dokumentasi", 8.0, "%"), 
                  JsOperations.callFunction(numberType, "h", "Hiburan", 5.0, "%"), 
                  JsOperations.callFunction(numberType, "l", "Lain-lain dan cadangan", 7.0, "%"));
    Rule _fn = new Rule(new CalculatorFunction(28));
    Object _co = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator anggaran pernikahan"), 
                  new Pair("fields", array), 
                  new Pair("compute", _fn)});
    JsOperations.setProperty(_o, "anggaranpernikahan", _co);
  }

  public static void showEoqCalculator() {
    Object _o = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(numberType, "d", "Kebutuhan per tahun", 12000.0, "unit"), 
                  JsOperations.callFunction(currencyType, "s", "Biaya sekali pesan", 150000.0), 
                  JsOperations.callFunction(currencyType, "h", "Biaya simpan per unit per tahun", 2000.0));
    Rule _fn = new Rule(new CalcRouter2(14));
    Object _co = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator jumlah pesanan ekonomis (EOQ)"), 
                  new Pair("fields", array), 
                  new Pair("compute", _fn)});
    JsOperations.setProperty(_o, "eoq", _co);
  }

  /**
   * Euclid's algorithm on absolute values, so signs never matter. A zero in b skips the loop and
   * returns |a|; gcd(0, 0) is 0. Example gcd(12, 18): (18, 12), then (12, 6), then (6, 0), which
   * returns 6.
   */
  public static Double gcd(Object a, Object b) {
    Double x = Math.abs(JsOperations.toNumber(a));
    Double y = Math.abs(JsOperations.toNumber(b));
    Double t = null;
    while (JsOperations.toBoolean(y)) {
      t = x;
      x = y;
      // The remainder is computed on doubles, so fractional inputs also terminate, e.g. gcd(1.5,
      // 0.5) is 0.5.
      y = JsOperations.toNumber(t) % JsOperations.toNumber(y);
    }
    return x;
  }

  /**
   * Choice keys "kerja", "libur6" and "libur5" are the stored values, and the default "kerja" is
   * the first option.
   */
  public static void showOvertimeCalculator() {
    Object _o = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(currencyType, "gaji", "Upah sebulan (pokok + tunjangan tetap)", 6000000.0), 
                  JsOperations.callFunction(numberType, "jam", "Jam lembur", 3.0, "jam"), 
                  JsOperations.callFunction(
                  choiceType, "hari", "Jenis hari", "kerja", JsOperations.createArray(
                  JsOperations.createArray("kerja", "Hari kerja biasa"), 
                  JsOperations.createArray("libur6", "Hari libur, 6 hari kerja per minggu"), 
                  JsOperations.createArray("libur5", "Hari libur, 5 hari kerja per minggu")
                )));
    Rule _fn = new Rule(new DateRunner(18));
    Object _co = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator lembur"), 
                  new Pair("fields", array), 
                  new Pair("compute", _fn)});
    JsOperations.setProperty(_o, "lembur", _co);
  }

  /**
   * The default condition "6" means six months of 6000000, which is 36000000. With 10000000
   * already saved, the gap is 26000000 to be reached over 18 months.
   */
  public static void showEmergencyFundCalculator() {
    Object _o = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(currencyType, "e", "Pengeluaran bulanan wajib", 6000000.0), 
                  JsOperations.callFunction(
                  choiceType, "k", "Kondisi", "6", JsOperations.createArray(
                  JsOperations.createArray("3", "Lajang, penghasilan tetap (3 bulan)"), 
                  JsOperations.createArray("6", "Menikah, penghasilan tetap (6 bulan)"), 
                  JsOperations.createArray("9", "Punya tanggungan anak (9 bulan)"), 
                  JsOperations.createArray("12", "Pekerja lepas atau pemilik usaha (12 bulan)")
                )), 
                  JsOperations.callFunction(currencyType, "s", "Dana darurat saat ini", 10000000.0), 
                  JsOperations.callFunction(numberType, "w", "Target tercapai dalam", 18.0, "bulan"));
    Rule _fn = new Rule(new CalculatorRunner(19));
    Object _co = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator dana darurat"), 
                  new Pair("fields", array), 
                  new Pair("compute", _fn)});
    JsOperations.setProperty(_o, "danadarurat", _co);
  }

  /**
   * With mode "h", the default concentration 0.001 mol/L corresponds to pH 3. The default mode
   * must match one of the option values.
   */
  public static void showPhCalculator() {
    Object _o = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(
                  choiceType, "m", "Diketahui", "h", JsOperations.createArray(
                  JsOperations.createArray("h", "Konsentrasi H⁺ (mol/L)"), 
                  JsOperations.createArray("ph", "Nilai pH")
                )), 
                  JsOperations.callFunction(numberType, "x", "Nilai", 0.001));
    Rule _fn = new Rule(new FarmCalculator(25));
    Object _co = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator pH"), 
                  new Pair("fields", array), 
                  new Pair("compute", _fn)});
    JsOperations.setProperty(_o, "ph", _co);
  }

  /**
   * Only the u and j fields take a Rule as a fifth argument. Choice "m" selects which of the two
   * wages is the known one.
   */
  public static void showHourlyWageCalculator() {
    Object _o = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(
                  choiceType, "m", "Diketahui", "bulan", JsOperations.createArray(
                  JsOperations.createArray("bulan", "Upah bulanan"), 
                  JsOperations.createArray("jam", "Upah per jam")
                )), 
                  JsOperations.callFunction(
                  currencyType, "u", "Upah bulanan", 6000000.0, new Rule(new CalculatorHandler2(16))), 
                  JsOperations.callFunction(
                  currencyType, "j", "Upah per jam", 34682.0, new Rule(new CalculatorHandler2(17))), 
                  JsOperations.callFunction(
                  choiceType, "mg", "Hari kerja per minggu", "5", JsOperations.createArray(
                  JsOperations.createArray("5", "5 hari (dibagi 21)"), 
                  JsOperations.createArray("6", "6 hari (dibagi 25)")
                )));
    Rule _fn = new Rule(new CalculatorHandler2(18));
    Object _co = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator upah per jam dan harian"), 
                  new Pair("fields", array), 
                  new Pair("compute", _fn)});
    JsOperations.setProperty(_o, "upahjam", _co);
  }

  /**
   * The defaults satisfy 10 × 50 = 2 × 250, so the final volume works out to 250 mL.
   */
  public static void showDilutionCalculator() {
    Object _o = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(numberType, "m1", "Konsentrasi awal (M₁)", 10.0), 
                  JsOperations.callFunction(numberType, "v1", "Volume awal (V₁)", 50.0, "mL"), 
                  JsOperations.callFunction(numberType, "m2", "Konsentrasi akhir (M₂)", 2.0));
    Rule _fn = new Rule(new CalcHandler2(7));
    Object _co = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator pengenceran"), 
                  new Pair("fields", array), 
                  new Pair("compute", _fn)});
    JsOperations.setProperty(_o, "pengenceran", _co);
  }

  /**
   * Step length is in centimetres. 10000 steps × 70 cm is 700000 cm, which is 7 km.
   */
  public static void showStepsToKmCalculator() {
    Object _o = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(numberType, "n", "Jumlah langkah", 10000.0, "langkah"), 
                  JsOperations.callFunction(numberType, "p", "Panjang langkah", 70.0, "cm"));
    Rule _fn = new Rule(new CalculatorFunction(0));
    Object _co = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator langkah ke km"), 
                  new Pair("fields", array), 
                  new Pair("compute", _fn)});
    JsOperations.setProperty(_o, "langkahkm", _co);
  }

  /**
   * The defaults need 20 × 3 + 10 × 2 = 80 slices. Adding 10% gives 88, which at 8 slices per
   * pizza is 11 pizzas.
   */
  public static void showPizzaCalculator() {
    Object _o = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(numberType, "d", "Tamu dewasa", 20.0), 
                  JsOperations.callFunction(numberType, "a", "Tamu anak-anak", 10.0), 
                  JsOperations.callFunction(numberType, "pd", "Potong per dewasa", 3.0), 
                  JsOperations.callFunction(numberType, "pa", "Potong per anak", 2.0), 
                  JsOperations.callFunction(numberType, "s", "Potong per pizza", 8.0), 
                  JsOperations.callFunction(
                  numberType, "c", "Cadangan", 10.0, "%"));
    Rule _fn = new Rule(new CalculatorDispatcher(19));
    Object _co = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator pizza untuk pesta"), 
                  new Pair("fields", array), 
                  new Pair("compute", _fn)});
    JsOperations.setProperty(_o, "pestapizza", _co);
  }

  /**
   * The coefficients arrive as one comma-separated text value. The defaults describe x³ − 6x² +
   * 11x − 6 = (x − 1)(x − 2)(x − 3), so dividing by x − 1 leaves remainder 0.
   */
  public static void showSyntheticDivisionCalculator() {
    Object _o = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(textKind, "k", "Koefisien polinomial (pangkat tertinggi dulu)", "1, -6, 11, -6"), 
                  JsOperations.callFunction(numberType, "c", "Pembagi (x − c), nilai c", 1.0));
    Rule _fn = new Rule(new CalcTask(5));
    Object _co = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator pembagian sintetis"), 
                  new Pair("fields", array), 
                  new Pair("compute", _fn)});
    JsOperations.setProperty(_o, "pembagiansintetis", _co);
  }

  /**
   * The defaults 7 hours and 45 minutes correspond to 7.75 hours.
   */
  public static void showTimeDecimalCalculator() {
    Object _o = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(numberType, "j", "Jam", 7.0, "jam"), 
                  JsOperations.callFunction(numberType, "m", "Menit", 45.0, "menit"));
    Rule _fn = new Rule(new DateRunner(28));
    Object _co = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator waktu ke desimal"), 
                  new Pair("fields", array), 
                  new Pair("compute", _fn)});
    JsOperations.setProperty(_o, "waktudesimal", _co);
  }

  /**
   * Returns a three-element array of channel values from 0 to 255, or null for any input that is
   * not six hex digits after trimming, removing the hash and expanding shorthand. Example
   * "#1e90ff" gives [30, 144, 255].
   */
  public static MatchGroups parseHexColor(Object input) {
    Object clean = JsOperations.invokeMethod(
      JsOperations.invokeMethod(JsOperations.toJsString(input), "trim"), "replace", "#", "");
    // three-digit shorthand: rebuild the string character by character
    if (JsOperations.strictEquals(JsOperations.getProperty(clean, "length"), 3.0)) {
      clean = JsOperations.invokeMethod(JsOperations.invokeMethod(
      JsOperations.invokeMethod(clean, "split", ""), "map", new Rule(new FarmCalculator(21))), "join", "");
    }
    // The pattern is anchored at both ends, so extra characters, a leftover "#" or a length other
    // than six after expansion all give null.
    Object match = JsOperations.invokeMethod(
      new CalcPattern("^[0-9a-fA-F]{6}$", ""), "test", clean);
    if (!JsOperations.toBoolean(match)) {
      return null;
    }
    // substr takes a start and a length, so each call reads one two-digit pair. parseInt here is
    // given radix 16.
    return JsOperations.createArray(
      JsOperations.parseInt(16.0, JsOperations.invokeMethod(clean, "substr", 0.0, 2.0)), 
      JsOperations.parseInt(16.0, JsOperations.invokeMethod(clean, "substr", 2.0, 2.0)), 
      JsOperations.parseInt(16.0, JsOperations.invokeMethod(clean, "substr", 4.0, 2.0)));
  }

  /**
   * These choice keys are their own set. The default "unggas" must match one of them.
   */
  public static void showSafeCoreTempCalculator() {
    Object _o = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(
                  choiceType, "j", "Jenis makanan", "unggas", JsOperations.createArray(
                  JsOperations.createArray("unggas", "Ayam, bebek, dan unggas lain"), 
                  JsOperations.createArray("giling", "Daging giling dan olahan dari daging giling"), 
                  JsOperations.createArray("potong", "Daging sapi atau kambing potongan utuh (steak, panggang)"), 
                  JsOperations.createArray("ikan", "Ikan dan seafood"), 
                  JsOperations.createArray("telur", "Hidangan berbahan telur"), 
                  JsOperations.createArray("sisa", "Sisa makanan yang dipanaskan ulang")
                )));
    Rule _fn = new Rule(new CalcHandler3(13));
    Object _co = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator suhu inti aman"), 
                  new Pair("fields", array), 
                  new Pair("compute", _fn)});
    JsOperations.setProperty(_o, "suhuinti", _co);
  }
}
