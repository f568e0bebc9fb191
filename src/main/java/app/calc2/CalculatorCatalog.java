package app.calc2;

import app.calculator.CalculatorTools;
import app.lambda.ContinuationLambda;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import app.num.MiscUtils;
import app.calc.CalcPattern;
import app.calc.JsOperations;
import app.calc.MatchGroups;
import app.calc.Rule;
import app.calc.Undefined;

/**
 * Holds the module's shared slots and the register functions. Each register function builds one
 * calculator definition from a title, a fields list and a compute rule. It stores that definition
 * on host under a fixed key, and calling it again replaces the entry. host and the field builders
 * (numberType, choiceType, currencyType, dateType, textKind, yesNoOptions, bisectType) are read
 * when a register function runs. They must be assigned before then, or the calls receive
 * Undefined.
 */
public final class CalculatorCatalog {
  public static Object base;
  public static Object calc_cache;
  public static Object config;
  public static Object host;
  public static Object catalog;
  public static Object formatter;
  public static Object yesNoOptions;
  public static Object helpers;
  public static Object inputs;
  public static Object currencyType;
  public static Object numberType;
  public static Object choiceType;
  public static Object dateType;
  public static Object notes;
  public static Object outputs;
  public static Object presets;
  public static Object queue;
  public static Object results;
  public static Object settings;
  public static Object templates;
  public static Object textKind;
  public static Object values;
  public static Object weights;
  public static Object extras;
  public static Object yearTable;
  public static Object zones;
  public static Object aliases;
  public static Object buckets;
  public static Object categories;
  public static Object defaults;
  public static Object entries;
  public static Object factors;
  public static Object groups;
  public static Object history;
  public static Object index;
  public static Object journal;
  public static Object kinds;
  public static Object labels;
  public static Object metadata;
  public static Object names;
  public static Object options;
  public static Object parsers;
  public static Object quantities;
  public static Object rates;
  public static Object sources;
  public static Object tables;
  public static Object units;
  public static Object variants;
  public static Object widgets;
  public static Object examples;
  public static Object yields;
  public static Object ranges;
  public static Object adjustments;
  public static Object bisectType;
  public static Object constants;
  public static Object descriptions;
  public static Object extensions;
  public static Object filters;
  public static Object guides;
  public static Object hints;
  public static Object icons;
  public static Object jobs;
  public static Object keywords;

  // Every module-level slot starts out undefined.
  static {
    // Undefined rather than null keeps an unset slot distinct from one deliberately set to null.
    Undefined undefined = Undefined.INSTANCE;
    CalculatorCatalog.base = undefined;
    calc_cache = undefined;
    config = undefined;
    host = undefined;
    catalog = undefined;
    formatter = undefined;
    yesNoOptions = undefined;
    helpers = undefined;
    inputs = undefined;
    currencyType = undefined;
    numberType = undefined;
    choiceType = undefined;
    dateType = undefined;
    notes = undefined;
    outputs = undefined;
    presets = undefined;
    queue = undefined;
    results = undefined;
    settings = undefined;
    templates = undefined;
    textKind = undefined;
    values = undefined;
    weights = undefined;
    extras = undefined;
    yearTable = undefined;
    zones = undefined;
    aliases = undefined;
    buckets = undefined;
    categories = undefined;
    defaults = undefined;
    entries = undefined;
    factors = undefined;
    groups = undefined;
    history = undefined;
    index = undefined;
    journal = undefined;
    kinds = undefined;
    labels = undefined;
    metadata = undefined;
    names = undefined;
    options = undefined;
    parsers = undefined;
    quantities = undefined;
    rates = undefined;
    sources = undefined;
    tables = undefined;
    units = undefined;
    variants = undefined;
    widgets = undefined;
    examples = undefined;
    yields = undefined;
    ranges = undefined;
    adjustments = undefined;
    bisectType = undefined;
    constants = undefined;
    descriptions = undefined;
    extensions = undefined;
    filters = undefined;
    guides = undefined;
    hints = undefined;
    icons = undefined;
    jobs = undefined;
    keywords = undefined;
  }

  /**
   * Julian Day Number for a Gregorian date, with the hour of day added as a fraction. The century
   * correction b is always applied, so dates before the Gregorian reform come out in the proleptic
   * Gregorian calendar. Worked example: 2000-01-01 at hour 12 gives 2451545.0.
   */
  public static Double julianDay(Object y, Object m, Object d, Double hour) {
    Double one = 1.0;
    // January and February are counted as months 13 and 14 of the year before. The leap day then
    // falls at the end of the counted year, so the month term below needs no leap-year test. In
    // the example, 2000 and month 1 become 1999 and month 13.
    if (JsOperations.compareRelational(1, m, 2.0)) {
      y = MiscUtils.subtractFrom(one, JsOperations.toNumber(y));
      m = JsOperations.addValues(m, 12.0);
    }
    // Gregorian century correction: century years drop their leap day unless divisible by 400. For
    // 1999, a = 19 and b = 2 - 19 + 4 = -13.
    Double a = Math.floor(JsOperations.toNumber(JsOperations.toNumber(y) / 100.0));
    double twoMinusA = 2.0 - JsOperations.toNumber(a);
    Double b = Math.floor(JsOperations.toNumber(JsOperations.toNumber(a) / 4.0)) + twoMinusA;
    // Days from the epoch to the start of the shifted year. The floor discards the quarter days
    // left over from 365.25. For 1999, floor(6715 * 365.25) = 2452653.
    double yearDays = Math.floor(JsOperations.toNumber(JsOperations.toNumber(JsOperations.addValues(y, 4716.0)) * 365.25));
    // Days before the shifted month. 30.6001 rather than 30.6 keeps the floor from losing a day
    // when a product that is exact in decimal lands just below it in binary. For month 13,
    // floor(14 * 30.6001) = 428.
    double monthDays = Math.floor(JsOperations.toNumber(JsOperations.toNumber(JsOperations.addValues(m, one)) * 30.6001));
    // hour / 24 adds the day fraction, so hour 12 adds 0.5. The 1524.5 offset moves the count onto
    // the Julian Day epoch, which starts at noon. Example: 428 + 2452653 + 1 + 0.5 - 13 - 1524.5 =
    // 2451545.0.
    return JsOperations.toNumber(JsOperations.addValues(JsOperations.addValues(JsOperations.addValues(monthDays + yearDays, d), JsOperations.toNumber(hour) / 24.0), b)) - 1524.5;
  }

  public static void registerPythagoras() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator Pythagoras");
    Object[] args = new Object[4];
    args[0] = JsOperations.callFunction(choiceType, "cari", "Yang dicari", "c", JsOperations.createArray(JsOperations.createArray("c", "Sisi miring (c)"), JsOperations.createArray("a", "Sisi tegak (a)")));
    Object numberType = CalculatorCatalog.numberType;
    Object[] args1 = new Object[5];
    args1[0] = "a";
    args1[1] = "Sisi a";
    args1[2] = 3.0;
    args1[3] = "";
    // The empty fourth argument keeps the unit position, so the Rule lands in the fifth place.
    // Field b takes no such rule.
    Calculator calc = new Calculator(12);
    args1[4] = new Rule(calc);
    args[1] = JsOperations.callFunction(numberType, args1);
    args[2] = JsOperations.callFunction(CalculatorCatalog.numberType, "b", "Sisi b", 4.0);
    Object numberType1 = CalculatorCatalog.numberType;
    Object[] args2 = new Object[5];
    args2[0] = "c";
    args2[1] = "Sisi miring c";
    args2[2] = 5.0;
    args2[3] = "";
    Calculator calc1 = new Calculator(14);
    args2[4] = new Rule(calc1);
    args[3] = JsOperations.callFunction(numberType1, args2);
    MatchGroups fieldList = JsOperations.createArray(args);
    fields[1] = new Pair("fields", fieldList);
    Calculator calc3 = new Calculator(15);
    Rule rule = new Rule(calc3);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "pythagoras", JsOperations.newObject(fields));
  }

  public static void registerCentrifugalForce() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator gaya sentrifugal");
    Object[] args = new Object[5];
    args[0] = JsOperations.callFunction(CalculatorCatalog.numberType, "m", "Massa", 2.0, "kg");
    args[1] = JsOperations.callFunction(CalculatorCatalog.numberType, "r", "Jari-jari", 0.5, "m");
    args[2] = JsOperations.callFunction(choiceType, "mode", "Diketahui", "v", JsOperations.createArray(JsOperations.createArray("v", "Kecepatan linear"), JsOperations.createArray("rpm", "Putaran per menit")));
    Object numberType = CalculatorCatalog.numberType;
    Object[] args1 = new Object[5];
    args1[0] = "v";
    args1[1] = "Kecepatan";
    args1[2] = 5.0;
    args1[3] = "m/s";
    // Both v and rpm carry their own rule; the mode choice above names which of the two is known.
    CalculatorDispatcher2 step = new CalculatorDispatcher2(16);
    args1[4] = new Rule(step);
    args[3] = JsOperations.callFunction(numberType, args1);
    Object numberType1 = CalculatorCatalog.numberType;
    Object[] args2 = new Object[5];
    args2[0] = "rpm";
    args2[1] = "Putaran";
    args2[2] = 300.0;
    args2[3] = "rpm";
    CalculatorDispatcher2 step1 = new CalculatorDispatcher2(17);
    args2[4] = new Rule(step1);
    args[4] = JsOperations.callFunction(numberType1, args2);
    MatchGroups fieldList = JsOperations.createArray(args);
    fields[1] = new Pair("fields", fieldList);
    CalculatorDispatcher2 step3 = new CalculatorDispatcher2(18);
    Rule rule = new Rule(step3);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "sentrifugal", JsOperations.newObject(fields));
  }

  public static void registerTarot() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[2];
    fields[0] = new Pair("title","Kombinasi tarot");
    // This entry has only a title and the custom flag: it has no fields list and no compute rule.
    Boolean customFlag = Boolean.TRUE;
    fields[1] = new Pair("custom",customFlag);
    JsOperations.setProperty(host, "tarot", JsOperations.newObject(fields));
  }

  public static void registerLoanCost() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator biaya pinjaman online");
    // The interest is a percentage per day over a tenor counted in days. The admin fee is a
    // percentage of the principal.
    MatchGroups fieldList = JsOperations.createArray(JsOperations.callFunction(currencyType, "p", "Pokok pinjaman", 2000000.0), JsOperations.callFunction(numberType, "t", "Tenor", 30.0, "hari"), JsOperations.callFunction(numberType, "b", "Bunga harian (isi sesuai penawaran)", 0.3, "%"), JsOperations.callFunction(numberType, "a", "Biaya admin dipotong di muka", 3.0, "% pokok"));
    fields[1] = new Pair("fields", fieldList);
    CalcRouter date = new CalcRouter(7);
    Rule rule = new Rule(date);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "pinjol", JsOperations.newObject(fields));
  }

  public static void registerYeastConverter() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Konverter jenis ragi");
    MatchGroups fieldList = JsOperations.createArray(JsOperations.callFunction(numberType, "x", "Jumlah ragi", 7.0, "gram"), JsOperations.callFunction(choiceType, "d", "Jenis ragi yang tertulis di resep", "i", JsOperations.createArray(JsOperations.createArray("i", "Ragi instan"), JsOperations.createArray("k", "Ragi kering aktif"), JsOperations.createArray("s", "Ragi segar"))));
    fields[1] = new Pair("fields", fieldList);
    DateRunner runner = new DateRunner(17);
    Rule rule = new Rule(runner);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "ragi", JsOperations.newObject(fields));
  }

  public static void registerWelchTTest() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator uji-t dua sampel (Welch)");
    MatchGroups fieldList = JsOperations.createArray(JsOperations.callFunction(textKind, "a", "Data kelompok A, pisahkan koma", "5, 6, 7, 8, 9"), JsOperations.callFunction(textKind, "b", "Data kelompok B, pisahkan koma", "6, 7, 8, 9, 10"));
    fields[1] = new Pair("fields", fieldList);
    CalcRouter date = new CalcRouter(1);
    Rule rule = new Rule(date);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "ujit", JsOperations.newObject(fields));
  }

  public static void registerAqiqah() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator aqiqah");
    MatchGroups fieldList = JsOperations.createArray(JsOperations.callFunction(choiceType, "jk", "Jenis kelamin anak", "l", JsOperations.createArray(JsOperations.createArray("l", "Laki-laki"), JsOperations.createArray("p", "Perempuan"))), JsOperations.callFunction(numberType, "a", "Jumlah anak", 1.0), JsOperations.callFunction(currencyType, "h", "Harga satu kambing", 2500000.0), JsOperations.callFunction(numberType, "b", "Bobot hidup kambing (perkiraan)", 25.0, "kg"), JsOperations.callFunction(numberType, "kr", "Persentase daging bersih dari bobot hidup (perkiraan)", 35.0, "%"), JsOperations.callFunction(numberType, "t", "Jumlah tamu atau penerima", 60.0), JsOperations.callFunction(numberType, "g", "Daging matang per orang", 100.0, "gram"));
    fields[1] = new Pair("fields", fieldList);
    CalculatorHandler handler = new CalculatorHandler(25);
    Rule rule = new Rule(handler);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "aqiqah", JsOperations.newObject(fields));
  }

  public static void registerBirthdayCalc() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator ulang tahun");
    // currentDateString() is evaluated when the calculator is registered. The default reference
    // date stays at that day until registration runs again.
    MatchGroups fieldList = JsOperations.createArray(JsOperations.callFunction(dateType, "lahir", "Tanggal lahir", "1995-08-17"), JsOperations.callFunction(dateType, "acuan", "Hitung dari tanggal", currentDateString()));
    fields[1] = new Pair("fields", fieldList);
    CalculatorFunction glycemic = new CalculatorFunction(13);
    Rule rule = new Rule(glycemic);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "ulangtahun", JsOperations.newObject(fields));
  }

  /**
   * Sums per-letter values of word under the given scheme. The word is upper-cased and everything
   * outside A-Z is removed, so digits, spaces and accented letters add nothing. A word with none
   * of these letters returns 0.0.
   */
  public static Object gematriaValue(Object word, String scheme) {
    Object[] args = new Object[1];
    // The running total lives in a MutableRef because the forEach callback has to add to it, and a
    // plain local cannot be reassigned from inside the callback.
    Ref.ObjectRef total = new Ref.ObjectRef();
    total.element = Undefined.INSTANCE;
    total.element = 0.0;
    Object letters = JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.toJsString(word), "toUpperCase"), "replace", new CalcPattern("[^A-Z]", "g"), ""), "split", "");
    ContinuationLambda lambda = new ContinuationLambda(18, total, scheme);
    args[0] = new Rule(lambda);
    JsOperations.invokeMethod(letters, "forEach", args);
    return total.element;
  }

  public static void registerStatistics() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator statistik");
    // Values may be separated by commas or spaces; the default has six numbers.
    MatchGroups fieldList = JsOperations.createArray(JsOperations.callFunction(textKind, "d", "Data, pisahkan koma atau spasi", "70, 80, 80, 90, 85, 75"));
    fields[1] = new Pair("fields", fieldList);
    CalcRouter date = new CalcRouter(24);
    Rule rule = new Rule(date);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "statistik", JsOperations.newObject(fields));
  }

  public static void registerVoltageDivider() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator pembagi tegangan");
    MatchGroups fieldList = JsOperations.createArray(JsOperations.callFunction(numberType, "vin", "Tegangan masuk", 12.0, "V"), JsOperations.callFunction(numberType, "r1", "R1", 10000.0, "Ω"), JsOperations.callFunction(numberType, "r2", "R2", 4700.0, "Ω"));
    fields[1] = new Pair("fields", fieldList);
    CalculatorTools tools = new CalculatorTools(10);
    Rule rule = new Rule(tools);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "pembagitegangan", JsOperations.newObject(fields));
  }

  public static void registerGematria() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator gematria");
    MatchGroups fieldList = JsOperations.createArray(JsOperations.callFunction(textKind, "k", "Kata atau nama", "Nusantara"));
    fields[1] = new Pair("fields", fieldList);
    CalcRouter date = new CalcRouter(6);
    Rule rule = new Rule(date);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "gematria", JsOperations.newObject(fields));
  }

  public static void registerDeposit() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator deposito");
    MatchGroups fieldList = JsOperations.createArray(JsOperations.callFunction(currencyType, "n", "Nominal", 100000000.0), JsOperations.callFunction(numberType, "b", "Bunga per tahun", 4.5, "%"), JsOperations.callFunction(numberType, "t", "Jangka waktu", 12.0, "bulan"), JsOperations.callFunction(choiceType, "p", "Kena pajak final 20%", "1", yesNoOptions));
    fields[1] = new Pair("fields", fieldList);
    CalculatorDispatcher dispatcher = new CalculatorDispatcher(12);
    Rule rule = new Rule(dispatcher);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "deposito", JsOperations.newObject(fields));
  }

  public static void registerFoodShelfLife() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator umur simpan makanan");
    Object[] args = new Object[3];
    Object choice = CalculatorCatalog.choiceType;
    Object[] args1 = new Object[4];
    args1[0] = "j";
    args1[1] = "Jenis makanan";
    args1[2] = "ayam";
    // The food options come from bisectType's own keys, each mapped through the rule. The keys are
    // read at registration, so keys added to bisectType later are not offered until this runs
    // again.
    MatchGroups keys = JsOperations.ownKeys(bisectType);
    Object[] args2 = new Object[1];
    CalcRouter date = new CalcRouter(26);
    args2[0] = new Rule(date);
    args1[3] = JsOperations.invokeMethod(keys, "map", args2);
    args[0] = JsOperations.callFunction(choice, args1);
    args[1] = JsOperations.callFunction(CalculatorCatalog.choiceType, "t", "Disimpan di", "kulkas", JsOperations.createArray(JsOperations.createArray("kulkas", "Kulkas (4 °C atau lebih dingin)"), JsOperations.createArray("freezer", "Freezer (−18 °C)")));
    // The default storage date is fixed at registration time, as in the birthday calculators.
    args[2] = JsOperations.callFunction(dateType, "d", "Tanggal disimpan", currentDateString());
    MatchGroups fieldList = JsOperations.createArray(args);
    fields[1] = new Pair("fields", fieldList);
    CalcRouter date1 = new CalcRouter(28);
    Rule rule = new Rule(date1);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "umursimpan", JsOperations.newObject(fields));
  }

  public static void registerBinomial() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator peluang binomial");
    MatchGroups fieldList = JsOperations.createArray(JsOperations.callFunction(numberType, "n", "Jumlah percobaan (n)", 10.0), JsOperations.callFunction(numberType, "k", "Jumlah sukses (k)", 3.0), JsOperations.callFunction(numberType, "p", "Peluang sukses tiap percobaan (0 sampai 1)", 0.5));
    fields[1] = new Pair("fields", fieldList);
    ChickenFormula compute = new ChickenFormula(23);
    Rule rule = new Rule(compute);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "binomial", JsOperations.newObject(fields));
  }

  public static void registerHppBox() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator HPP dan harga nasi kotak atau paket");
    // Each component is written as name:cost per box, with entries separated by commas, as in the
    // default.
    MatchGroups fieldList = JsOperations.createArray(JsOperations.callFunction(textKind, "k", "komponen:biaya per kotak, pisahkan koma","nasi:3000, ayam goreng:8000, sambal dan lalapan:1000, kerupuk:700, kotak dan sendok:2000"), JsOperations.callFunction(numberType, "n", "Jumlah kotak", 100.0), JsOperations.callFunction(numberType, "m", "Margin keuntungan", 30.0, "%"));
    fields[1] = new Pair("fields", fieldList);
    CalcHandler3 bodyType = new CalcHandler3(21);
    Rule rule = new Rule(bodyType);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "hppbox", JsOperations.newObject(fields));
  }

  public static void registerHalfBirthdayCalc() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator ulang tahun setengah");
    MatchGroups fieldList = JsOperations.createArray(JsOperations.callFunction(dateType, "lahir", "Tanggal lahir", "1995-08-17"), JsOperations.callFunction(dateType, "acuan", "Hitung dari tanggal", currentDateString()));
    fields[1] = new Pair("fields", fieldList);
    CalculatorFunction2 object = new CalculatorFunction2(12);
    Rule rule = new Rule(object);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "ulangtahunsetengah", JsOperations.newObject(fields));
  }

  /**
   * Natural log of the gamma function from a six-term Lanczos series, meant for positive z. For z
   * = 1 the result is close to 0, and for z = 5 it is close to ln 24 ≈ 3.178. Working in logs
   * keeps large arguments finite: Γ(200) overflows a double, but its log is about 857.9. At z = 0
   * the final division by z gives an infinite value.
   */
  public static Object lanczosLogGamma(Object z) {
    MatchGroups coefficients = JsOperations.createArray(76.18009172947146, -86.50532032941678, 24.01409824083091, -1.231739572450155, 0.001208650973866179, -5.395239384953e-6);
    Object shifted = JsOperations.addValues(z, 5.5);
    double shiftedValue = JsOperations.toNumber(shifted);
    double zPlusHalf = JsOperations.toNumber(JsOperations.addValues(z, 0.5));
    // StrictMath gives bit-identical logarithms on every platform, so results do not vary between
    // JVMs.
    Double tmp = shiftedValue - JsOperations.toNumber(StrictMath.log(JsOperations.toNumber(shifted)) * zPlusHalf);
    // The series starts from its constant term. Each pass adds coefficient j divided by z + j + 1,
    // so y runs from z+1 to z+6. The loop bound 6 must match the length of coefficients.
    Object x = 1.000000000190015;
    Double j = 0.0;
    Object y = z;
    while ((JsOperations.compareRelational(0, j, 6.0))) {
      y = JsOperations.addValues(y, 1.0);
      x = JsOperations.addValues(x, JsOperations.toNumber(JsOperations.getProperty(coefficients, j)) / JsOperations.toNumber(y));
      j = MiscUtils.add(j, 1.0);
    }
    // 2.5066282746310007 is sqrt(2π). Dividing by z turns the series value for Γ(z+1) into Γ(z).
    return JsOperations.addValues(JsOperations.negate(tmp), StrictMath.log(JsOperations.toNumber(JsOperations.toNumber(x) * 2.5066282746310007 / JsOperations.toNumber(z))));
  }
}
