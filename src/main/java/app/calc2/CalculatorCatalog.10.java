package app.calc2;

import app.calc.MatchGroups;
import app.calc.Rule;
import app.num.MiscUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import app.calc.JsOperations;
import app.calc.Undefined;

/**
 * Katalog kalkulator. Tiap metode register mendaftarkan satu kalkulator
 * (judul, bidang masukan dan fungsi hitung) ke {@link #tools}.
 */
public final class CalculatorCatalog {
  public static Object globalScope;
  public static Object numberFormat;
  public static Object tools;
  public static Object currencyFormat;
  public static Object percentFormat;
  public static Object dateFormat;
  public static Object textareaField;
  public static Object moneyField;
  public static Object numberField;
  public static Object choiceField;
  public static Object dateField;
  public static Object timeField;
  public static Object errorResult;
  public static Object colorField;
  public static Object textField;
  public static Object checkboxField;
  public static Object unitTable;
  public static Object taxTable;
  public static Object monthNames;
  public static Object pendingRegistrations;
  public static Object converterFields;
  public static Object chordNames;
  public static Object flatNames;
  public static Object numberWords;
  public static Object romanNumerals;
  public static Object standardRatings;

  // Memanggil callback untuk tiap elemen pendingRegistrations.
  public static void registerPending() {
    // pendingRegistrations is read when this is called. It must by then hold something with a
    // forEach method, and the callback's return values are ignored.
    MatchGroups pending = (MatchGroups) pendingRegistrations;
    Object[] args = new Object[1];
    SetupCallbacks callback = new SetupCallbacks(13);
    args[0] = new Rule(callback);
    JsOperations.invokeMethod(pending, "forEach", args);
  }

  public static void registerAcPower() {
    // tools is read once into a local at call time and must already be set. setMember under
    // "dayaac" replaces any earlier entry stored under that key, and the same holds for each
    // register method's key.
    Object tools = CalculatorCatalog.tools;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator daya AC (PK)");
    MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberField, "p", "Panjang ruangan", 4.0, "m"),
        JsOperations.callFunction(numberField, "l", "Lebar ruangan", 3.5, "m"),
        JsOperations.callFunction(numberField, "o", "Jumlah penghuni", 2.0),
        JsOperations.callFunction(numberField, "w", "Peralatan panas (TV, komputer, dan lain-lain)", 200.0, "W"),
        JsOperations.callFunction(choiceField, "m", "Paparan matahari", "s",
            JsOperations.createArray(JsOperations.createArray("r", "Rendah (ruang dalam)"), JsOperations.createArray("s", "Sedang"),
                JsOperations.createArray("t", "Tinggi (lantai atas atau dinding panas)"))));
    entries[1] = new Pair("fields", fields);
    // The compute function for this tool is CalculatorDispatcher(0). registerRooftopSolar,
    // registerClock and registerDayCounter reuse the same class with 18, 13 and 1.
    CalculatorDispatcher compute = new CalculatorDispatcher(0);
    Rule computeFn = new Rule(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "dayaac", JsOperations.newObject(entries));
  }

  public static void registerCompoundInterest() {
    Object tools = CalculatorCatalog.tools;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator suku bunga dan pertumbuhan (CAGR)");
    MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(moneyField, "a", "Nilai awal (PV)", 1E07),
        JsOperations.callFunction(moneyField, "b", "Nilai akhir (FV)", 1.8E07),
        JsOperations.callFunction(numberField, "t", "Jangka waktu", 7.0, "tahun"),
        JsOperations.callFunction(choiceField, "m", "Majemuk per tahun", "1",
            JsOperations.createArray(JsOperations.createArray("1", "Tahunan"), JsOperations.createArray("4", "Kuartalan"),
                JsOperations.createArray("12", "Bulanan"))));
    entries[1] = new Pair("fields", fields);
    CalcHandler3 compute = new CalcHandler3(22);
    Rule computeFn = new Rule(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "sukubungamajemuk", JsOperations.newObject(entries));
  }

  public static void registerBreastMilk() {
    Object tools = CalculatorCatalog.tools;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator kebutuhan ASI atau susu per hari");
    MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberField, "kg", "Berat badan bayi", 5.5, "kg"),
        JsOperations.callFunction(numberField, "u", "Usia bayi", 3.0, "bulan"),
        JsOperations.callFunction(numberField, "f", "Frekuensi menyusu atau minum per hari", 8.0, "kali"));
    entries[1] = new Pair("fields", fields);
    CalculatorHandler2 compute = new CalculatorHandler2(19);
    Rule computeFn = new Rule(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "kebutuhanasi", JsOperations.newObject(entries));
  }

  public static void registerDate() {
    Object tools = CalculatorCatalog.tools;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator tanggal");
    Object[] fieldList = new Object[4];
    fieldList[0] = JsOperations.callFunction(choiceField, "mode", "Jenis hitungan", "selisih",
        JsOperations.createArray(JsOperations.createArray("selisih", "Selisih dua tanggal"),
            JsOperations.createArray("tambah", "Tambah atau kurangi hari")));
    // today() is evaluated when this method runs, so the default dates are fixed at registration
    // time, not at compute time.
    fieldList[1] = JsOperations.callFunction(CalculatorCatalog.dateField, "a", "Tanggal awal", today());
    Object dateFactory = CalculatorCatalog.dateField;
    Object[] endDateArgs = new Object[4];
    endDateArgs[0] = "b";
    endDateArgs[1] = "Tanggal akhir";
    // The end date defaults to 100 days after the start default. With the defaults, the "selisih"
    // mode therefore opens on a 100-day span.
    endDateArgs[2] = addDays(today(), 100.0);
    // The end-date field gets a fourth argument, a function built from DateRunner(24). The
    // day-count field below gets a fifth, from CalcRouter(5). The other fields in this method
    // pass none.
    DateRunner endDateCondition = new DateRunner(24);
    endDateArgs[3] = new Rule(endDateCondition);
    fieldList[2] = JsOperations.callFunction(dateFactory, endDateArgs);
    Object numberFactory = CalculatorCatalog.numberField;
    Object[] dayArgs = new Object[5];
    dayArgs[0] = "hari";
    dayArgs[1] = "Jumlah hari (negatif untuk mengurangi)";
    // A default of 30 adds days. The label states that a negative number subtracts.
    dayArgs[2] = 30.0;
    dayArgs[3] = "hari";
    CalcRouter dayCondition = new CalcRouter(5);
    dayArgs[4] = new Rule(dayCondition);
    fieldList[3] = JsOperations.callFunction(numberFactory, dayArgs);
    MatchGroups fields = JsOperations.createArray(fieldList);
    entries[1] = new Pair("fields", fields);
    CalcRouter compute = new CalcRouter(16);
    Rule computeFn = new Rule(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "tanggal", JsOperations.newObject(entries));
  }

  // Elemen ke-0 dibagi elemen ke-1.
  public static Double ratio(Object pair) {
    // This is plain floating-point division with no guard. [3, 4] gives 0.75, a zero second
    // element gives Infinity, and [0, 0] gives NaN.
    return JsOperations.toNumber(JsOperations.getProperty(pair, 0.0)) / JsOperations.toNumber(JsOperations.getProperty(pair, 1.0));
  }

  public static void registerAppreciation() {
    Object tools = CalculatorCatalog.tools;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator apresiasi");
    MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(moneyField, "a", "Nilai awal", 5E08),
        JsOperations.callFunction(moneyField, "b", "Nilai akhir", 8E08),
        JsOperations.callFunction(numberField, "t", "Jangka waktu", 5.0, "tahun"));
    entries[1] = new Pair("fields", fields);
    CalcHandler2 compute = new CalcHandler2(19);
    Rule computeFn = new Rule(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "apresiasi", JsOperations.newObject(entries));
  }

  public static void registerColorMix() {
    Object tools = CalculatorCatalog.tools;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator pencampuran warna");
    MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(textField, "a", "Warna 1 (hex)", "#ff0000"),
        JsOperations.callFunction(textField, "b", "Warna 2 (hex)", "#0000ff"),
        JsOperations.callFunction(numberField, "p", "Porsi warna 1", 50.0, "%"));
    entries[1] = new Pair("fields", fields);
    ChickenFormula compute = new ChickenFormula(5);
    Rule computeFn = new Rule(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "warna", JsOperations.newObject(entries));
  }

  public static void registerNumberToWords() {
    Object tools = CalculatorCatalog.tools;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Terbilang (angka jadi kata)");
    // The default 1.25E06 is 1,250,000. The "rp" style is preselected.
    MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberField, "x", "Angka", 1.25E06),
        JsOperations.callFunction(choiceField, "m", "Gaya", "rp",
            JsOperations.createArray(JsOperations.createArray("rp", "Rupiah (untuk kuitansi)"),
                JsOperations.createArray("angka", "Angka biasa"))));
    entries[1] = new Pair("fields", fields);
    CalculatorHandler compute = new CalculatorHandler(23);
    Rule computeFn = new Rule(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "terbilang", JsOperations.newObject(entries));
  }

  public static void registerRooftopSolar() {
    Object tools = CalculatorCatalog.tools;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator PLTS atap");
    MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberField, "k", "Konsumsi listrik", 400.0, "kWh per bulan"),
        JsOperations.callFunction(numberField, "j", "Jam matahari efektif (contoh)", 4.0, "jam per hari"),
        JsOperations.callFunction(numberField, "e", "Efisiensi sistem", 80.0, "%"),
        JsOperations.callFunction(numberField, "wp", "Daya per panel", 550.0, "Wp"),
        JsOperations.callFunction(numberField, "ap", "Luas per panel", 2.6, "m\u00b2"),
        JsOperations.callFunction(moneyField, "t", "Tarif listrik per kWh (contoh)", 1444.7),
        JsOperations.callFunction(moneyField, "b", "Biaya pemasangan per kWp (isi dari penawaran)", 1.5E07));
    entries[1] = new Pair("fields", fields);
    CalculatorDispatcher compute = new CalculatorDispatcher(18);
    Rule computeFn = new Rule(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "plts", JsOperations.newObject(entries));
  }

  public static void registerBond() {
    Object tools = CalculatorCatalog.tools;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator obligasi (harga dan imbal hasil)");
    Object[] fieldList = new Object[7];
    fieldList[0] = JsOperations.callFunction(choiceField, "mode", "Yang dicari", "harga",
        JsOperations.createArray(JsOperations.createArray("harga", "Harga wajar dari imbal hasil pasar"),
            JsOperations.createArray("ytm", "Imbal hasil (YTM) dari harga beli")));
    fieldList[1] = JsOperations.callFunction(CalculatorCatalog.moneyField, "fv", "Nilai nominal", 1E08);
    fieldList[2] = JsOperations.callFunction(CalculatorCatalog.numberField, "c", "Kupon per tahun", 6.5, "%");
    fieldList[3] = JsOperations.callFunction(CalculatorCatalog.numberField, "t", "Sisa jatuh tempo", 5.0, "tahun");
    Object frequencyField = JsOperations.callFunction(choiceField, "f", "Frekuensi kupon per tahun", "2",
        JsOperations.createArray(JsOperations.createArray("1", "1\u00d7 (tahunan)"), JsOperations.createArray("2", "2\u00d7 (semesteran)"),
            JsOperations.createArray("4", "4\u00d7 (kuartalan)"), JsOperations.createArray("12", "12\u00d7 (bulanan)")));
    Object numberFactory = CalculatorCatalog.numberField;
    Object[] yieldArgs = new Object[5];
    yieldArgs[0] = "y";
    yieldArgs[1] = "Imbal hasil pasar (YTM) per tahun";
    yieldArgs[2] = 7.0;
    yieldArgs[3] = "%";
    // Yield and price each pass an extra function argument (CalculatorRunner 27 and 28). The other
    // bond fields pass none.
    CalculatorRunner yieldCondition = new CalculatorRunner(27);
    yieldArgs[4] = new Rule(yieldCondition);
    Object yieldField = JsOperations.callFunction(numberFactory, yieldArgs);
    Object moneyFactory = CalculatorCatalog.moneyField;
    Object[] priceArgs = new Object[4];
    priceArgs[0] = "pr";
    priceArgs[1] = "Harga beli";
    priceArgs[2] = 9.7E07;
    CalculatorRunner priceCondition = new CalculatorRunner(28);
    priceArgs[3] = new Rule(priceCondition);
    Object priceField = JsOperations.callFunction(moneyFactory, priceArgs);
    // Frequency is built before yield and price, but the order of fieldList decides the order of
    // fields. Frequency therefore stays fourth after mode, and yield and price come last.
    fieldList[4] = frequencyField;
    fieldList[5] = yieldField;
    fieldList[6] = priceField;
    MatchGroups fields = JsOperations.createArray(fieldList);
    entries[1] = new Pair("fields", fields);
    CalculatorRunner compute = new CalculatorRunner(29);
    Rule computeFn = new Rule(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "obligasi", JsOperations.newObject(entries));
  }

  // Pasangan nilai dan lambang angka Romawi, dari terbesar ke terkecil.
  public static void initRomanNumerals() {
    // Order must stay descending, and the subtractive pairs (900, 400, 90, 40, 9, 4) must stay in
    // place. A pass that takes the largest fitting value first then writes 1994 as M + CM + XC +
    // IV rather than a long run of single letters.
    romanNumerals = JsOperations.createArray(JsOperations.createArray(1000.0, "M"), JsOperations.createArray(900.0, "CM"),
        JsOperations.createArray(500.0, "D"), JsOperations.createArray(400.0, "CD"),
        JsOperations.createArray(100.0, "C"), JsOperations.createArray(90.0, "XC"), JsOperations.createArray(50.0, "L"),
        JsOperations.createArray(40.0, "XL"), JsOperations.createArray(10.0, "X"), JsOperations.createArray(9.0, "IX"),
        JsOperations.createArray(5.0, "V"), JsOperations.createArray(4.0, "IV"), JsOperations.createArray(1.0, "I"));
  }

  public static void registerClock() {
    Object tools = CalculatorCatalog.tools;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator jam");
    MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(timeField, "mulai", "Waktu mulai", "08:30"),
        JsOperations.callFunction(choiceField, "op", "Operasi", "+",
            JsOperations.createArray(JsOperations.createArray("+", "Tambah durasi"), JsOperations.createArray("-", "Kurangi durasi"))),
        JsOperations.callFunction(numberField, "jam", "Durasi jam", 2.0, "jam"),
        JsOperations.callFunction(numberField, "mnt", "Durasi menit", 45.0, "menit"));
    entries[1] = new Pair("fields", fields);
    CalculatorDispatcher compute = new CalculatorDispatcher(13);
    Rule computeFn = new Rule(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "jam", JsOperations.newObject(entries));
  }

  // Menulis pecahan sebagai "a/b", atau "a" saja bila penyebutnya 1.
  public static String formatFraction(Object pair) {
    Double numeratorIndex = 0.0;
    Double denominatorIndex = 1.0;
    // The value 1.0 serves both as the index of the denominator and as the value it is compared
    // with. Strict equality means only the number 1 prints the bare numerator. A string "1" still
    // produces "3/1". For example, [3, 4] gives "3/4" and [3, 1] gives "3".
    if (JsOperations.strictEquals(JsOperations.getProperty(pair, denominatorIndex), denominatorIndex)) {
      return JsOperations.toJsString(JsOperations.getProperty(pair, numeratorIndex));
    }
    return MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(JsOperations.getProperty(pair, numeratorIndex)), JsOperations.toJsString("/")),
        JsOperations.toJsString(JsOperations.getProperty(pair, denominatorIndex)));
  }

  public static void registerExpenseRatio() {
    Object tools = CalculatorCatalog.tools;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator rasio biaya reksa dana");
    MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(moneyField, "p", "Investasi awal", 5E07),
        JsOperations.callFunction(numberField, "r", "Imbal hasil sebelum biaya", 9.0, "% per tahun"),
        JsOperations.callFunction(numberField, "e", "Rasio biaya tahunan", 2.0, "%"),
        JsOperations.callFunction(numberField, "t", "Lama", 15.0, "tahun"));
    entries[1] = new Pair("fields", fields);
    CalculatorFunction2 compute = new CalculatorFunction2(13);
    Rule computeFn = new Rule(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "rasiobiaya", JsOperations.newObject(entries));
  }

  public static void registerChordTransposer() {
    Object tools = CalculatorCatalog.tools;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Transposer chord");
    MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(textField, "c", "Chord, pisahkan spasi", "C G Am F7 D/F#"),
        JsOperations.callFunction(numberField, "n", "Geser", 2.0, "semitone (negatif = turun)"),
        JsOperations.callFunction(choiceField, "t", "Penulisan", "#",
            JsOperations.createArray(JsOperations.createArray("#", "Kres (#)"), JsOperations.createArray("b", "Mol (b)"))));
    entries[1] = new Pair("fields", fields);
    CalculatorHandler compute = new CalculatorHandler(2);
    Rule computeFn = new Rule(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "transposer", JsOperations.newObject(entries));
  }

  public static void registerUnitConverter() {
    Object tools = CalculatorCatalog.tools;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Konverter satuan");
    // The fields come from the shared converterFields value read at call time. It must be assigned
    // before this runs, or the entry gets whatever the static holds.
    Object fields = converterFields;
    entries[1] = new Pair("fields", fields);
    CalculatorRunner compute = new CalculatorRunner(8);
    Rule computeFn = new Rule(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "konverter", JsOperations.newObject(entries));
  }

  public static void registerBatteryRuntime() {
    Object tools = CalculatorCatalog.tools;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator lama aki atau UPS");
    MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberField, "ah", "Kapasitas aki", 100.0, "Ah"),
        JsOperations.callFunction(numberField, "v", "Tegangan aki", 12.0, "V"),
        JsOperations.callFunction(choiceField, "dod", "Jenis aki", "50",
            JsOperations.createArray(JsOperations.createArray("50", "Aki timbal atau AGM (pakai maks 50%)"),
                JsOperations.createArray("80", "Lithium (pakai maks 80%)"))),
        JsOperations.callFunction(numberField, "e", "Efisiensi inverter", 85.0, "%"),
        JsOperations.callFunction(numberField, "w", "Beban", 300.0, "W"));
    entries[1] = new Pair("fields", fields);
    Calculator compute = new Calculator(22);
    Rule computeFn = new Rule(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "lamaaki", JsOperations.newObject(entries));
  }

  public static void registerIrr() {
    Object tools = CalculatorCatalog.tools;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator IRR");
    // The cash-flow field is written as a literal object with type "text" instead of going through
    // textField. The default has one outflow of 100,000,000 and inflows totalling 150,000,000, a
    // net of 50,000,000.
    MatchGroups fields = JsOperations.createArray(JsOperations.newObject(new Pair("id", "cf"), new Pair("type", "text"),
            new Pair("label", "Arus kas per periode, pisahkan dengan koma (negatif = investasi)"),
            new Pair("value", "-100000000, 30000000, 40000000, 50000000, 30000000")),
        JsOperations.callFunction(choiceField, "per", "Periode arus kas", "1",
            JsOperations.createArray(JsOperations.createArray("1", "Tahunan"), JsOperations.createArray("12", "Bulanan"))));
    entries[1] = new Pair("fields", fields);
    CalcHandler compute = new CalcHandler(17);
    Rule computeFn = new Rule(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "irr", JsOperations.newObject(entries));
  }

  public static void initStandardRatings() {
    standardRatings = JsOperations.createArray(2.0, 4.0, 6.0, 10.0, 16.0, 20.0, 25.0, 32.0, 40.0, 50.0, 63.0, 80.0, 100.0);
  }

  public static void registerDayCounter() {
    Object tools = CalculatorCatalog.tools;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Penghitung hari");
    // Both defaults come from today() at registration, so the counter opens on a 30-day span.
    MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(dateField, "dari", "Dari tanggal", today()),
        JsOperations.callFunction(dateField, "ke", "Ke tanggal", addDays(today(), 30.0)));
    entries[1] = new Pair("fields", fields);
    CalculatorDispatcher compute = new CalculatorDispatcher(1);
    Rule computeFn = new Rule(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "harihitung", JsOperations.newObject(entries));
  }

  /**
   * Menjumlahkan kalori dan berat dari baris bahan berformat nama:gram:kkal.
   */
  public static Object computeCalories(Object input) {
    Double zero = 0.0;
    // The totals and the row list live in MutableRef holders so the forEach callback and this
    // method share them. The callback adds into them, and the code after forEach reads the same
    // holders.
    Ref.ObjectRef totalKcal = new Ref.ObjectRef();
    Undefined undefined = Undefined.INSTANCE;
    totalKcal.element = undefined;
    Ref.ObjectRef totalGram = new Ref.ObjectRef();
    totalGram.element = undefined;
    Ref.ObjectRef rows = new Ref.ObjectRef();
    rows.element = undefined;
    Object lineList = lines(input);
    Object[] filterArgs = new Object[1];
    FormulaDispatcher lineFilter = new FormulaDispatcher(22);
    filterArgs[0] = new Rule(lineFilter);
    Object ingredients = JsOperations.invokeMethod(lineList, "filter", filterArgs);
    // If the filter leaves no lines, this returns the error before any total is set. Only on this
    // path do the totals stay undefined.
    if (!JsOperations.toBoolean(JsOperations.getProperty(ingredients, "length"))) {
      return JsOperations.callFunction(CalculatorCatalog.errorResult, "Isi bahan dengan format nama:gram:kkal, misalnya pisang:100:89.");
    }
    // These must be zero and the row list empty before forEach runs, because the accumulator adds
    // onto whatever these holders contain.
    totalKcal.element = zero;
    totalGram.element = zero;
    rows.element = JsOperations.createArray();
    Object[] forEachArgs = new Object[1];
    CalcFunction accumulate = new CalcFunction(totalKcal, totalGram, rows, 8);
    forEachArgs[0] = new Rule(accumulate);
    JsOperations.invokeMethod(ingredients, "forEach", forEachArgs);
    // These are pushed after forEach, so the two summary rows always come after the rows added for
    // each ingredient.
    JsOperations.invokeMethod(rows.element, "push",
        JsOperations.createArray("Total berat",
            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(numberFormat, "format", totalGram.element)), JsOperations.toJsString(" g"))));
    // The per-100 g figure is total kkal divided by total grams, times 100. Totals of 284 kkal
    // over 250 g give 113.6. A gram total of zero makes this NaN (0 over 0) or Infinity, and that
    // value goes straight to the formatter.
    JsOperations.invokeMethod(rows.element, "push",
        JsOperations.createArray("Kalori per 100 g",
            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(numberFormat, "format",
                JsOperations.toNumber(totalKcal.element) / JsOperations.toNumber(totalGram.element) * 100.0)), JsOperations.toJsString(" kkal"))));
    Pair[] entries = new Pair[3];
    MatchGroups main = JsOperations.createArray("Total kalori",
        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(numberFormat, "format", totalKcal.element)), JsOperations.toJsString(" kkal")));
    entries[0] = new Pair("main", main);
    Object rowList = rows.element;
    entries[1] = new Pair("rows", rowList);
    entries[2] = new Pair("note",
        "Isi kalori per 100 g dari label kemasan atau tabel gizi. Nilai contoh hanya perkiraan.");
    return JsOperations.newObject(entries);
  }
}
