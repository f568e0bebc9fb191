package app.calc2;

import js.JsArray;
import js.JsFunction;
import app.calc.JsOperations;
import app.calc.Undefined;
import pairs.KeyValue;
import ref.MutableRef;
import setup.SetupCallbacks;
import text.Strings;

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
    JsArray pending = JsOperations.asArray(pendingRegistrations);
    Object[] args = new Object[1];
    SetupCallbacks callback = new SetupCallbacks(13);
    args[0] = new JsFunction(callback);
    JsOperations.invokeMethod(pending, "forEach", args);
  }

  public static void registerAcPower() {
    // tools is read once into a local at call time and must already be set. setMember under
    // "dayaac" replaces any earlier entry stored under that key, and the same holds for each
    // register method's key.
    Object tools = CalculatorCatalog.tools;
    KeyValue[] entries = new KeyValue[3];
    entries[0] = new KeyValue("title", "Kalkulator daya AC (PK)");
    JsArray fields = JsOperations.arrayOf(JsOperations.callFunction(numberField, "p", "Panjang ruangan", 4.0, "m"),
        JsOperations.callFunction(numberField, "l", "Lebar ruangan", 3.5, "m"),
        JsOperations.callFunction(numberField, "o", "Jumlah penghuni", 2.0),
        JsOperations.callFunction(numberField, "w", "Peralatan panas (TV, komputer, dan lain-lain)", 200.0, "W"),
        JsOperations.callFunction(choiceField, "m", "Paparan matahari", "s",
            JsOperations.arrayOf(JsOperations.arrayOf("r", "Rendah (ruang dalam)"), JsOperations.arrayOf("s", "Sedang"),
                JsOperations.arrayOf("t", "Tinggi (lantai atas atau dinding panas)"))));
    entries[1] = new KeyValue("fields", fields);
    // The compute function for this tool is CalculatorDispatcher(0). registerRooftopSolar,
    // registerClock and registerDayCounter reuse the same class with 18, 13 and 1.
    CalculatorDispatcher compute = new CalculatorDispatcher(0);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new KeyValue("compute", computeFn);
    JsOperations.setMember(tools, "dayaac", JsOperations.objectOf(entries));
  }

  public static void registerCompoundInterest() {
    Object tools = CalculatorCatalog.tools;
    KeyValue[] entries = new KeyValue[3];
    entries[0] = new KeyValue("title", "Kalkulator suku bunga dan pertumbuhan (CAGR)");
    JsArray fields = JsOperations.arrayOf(JsOperations.callFunction(moneyField, "a", "Nilai awal (PV)", 1E07),
        JsOperations.callFunction(moneyField, "b", "Nilai akhir (FV)", 1.8E07),
        JsOperations.callFunction(numberField, "t", "Jangka waktu", 7.0, "tahun"),
        JsOperations.callFunction(choiceField, "m", "Majemuk per tahun", "1",
            JsOperations.arrayOf(JsOperations.arrayOf("1", "Tahunan"), JsOperations.arrayOf("4", "Kuartalan"),
                JsOperations.arrayOf("12", "Bulanan"))));
    entries[1] = new KeyValue("fields", fields);
    RateCompute compute = new RateCompute(22);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new KeyValue("compute", computeFn);
    JsOperations.setMember(tools, "sukubungamajemuk", JsOperations.objectOf(entries));
  }

  public static void registerBreastMilk() {
    Object tools = CalculatorCatalog.tools;
    KeyValue[] entries = new KeyValue[3];
    entries[0] = new KeyValue("title", "Kalkulator kebutuhan ASI atau susu per hari");
    JsArray fields = JsOperations.arrayOf(JsOperations.callFunction(numberField, "kg", "Berat badan bayi", 5.5, "kg"),
        JsOperations.callFunction(numberField, "u", "Usia bayi", 3.0, "bulan"),
        JsOperations.callFunction(numberField, "f", "Frekuensi menyusu atau minum per hari", 8.0, "kali"));
    entries[1] = new KeyValue("fields", fields);
    IntakeCompute compute = new IntakeCompute(19);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new KeyValue("compute", computeFn);
    JsOperations.setMember(tools, "kebutuhanasi", JsOperations.objectOf(entries));
  }

  public static void registerDate() {
    Object tools = CalculatorCatalog.tools;
    KeyValue[] entries = new KeyValue[3];
    entries[0] = new KeyValue("title", "Kalkulator tanggal");
    Object[] fieldList = new Object[4];
    fieldList[0] = JsOperations.callFunction(choiceField, "mode", "Jenis hitungan", "selisih",
        JsOperations.arrayOf(JsOperations.arrayOf("selisih", "Selisih dua tanggal"),
            JsOperations.arrayOf("tambah", "Tambah atau kurangi hari")));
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
    // day-count field below gets a fifth, from DateCompute(5). The other fields in this method
    // pass none.
    DateRunner endDateCondition = new DateRunner(24);
    endDateArgs[3] = new JsFunction(endDateCondition);
    fieldList[2] = JsOperations.callFunction(dateFactory, endDateArgs);
    Object numberFactory = CalculatorCatalog.numberField;
    Object[] dayArgs = new Object[5];
    dayArgs[0] = "hari";
    dayArgs[1] = "Jumlah hari (negatif untuk mengurangi)";
    // A default of 30 adds days. The label states that a negative number subtracts.
    dayArgs[2] = 30.0;
    dayArgs[3] = "hari";
    DateCompute dayCondition = new DateCompute(5);
    dayArgs[4] = new JsFunction(dayCondition);
    fieldList[3] = JsOperations.callFunction(numberFactory, dayArgs);
    JsArray fields = JsOperations.arrayOf(fieldList);
    entries[1] = new KeyValue("fields", fields);
    DateCompute compute = new DateCompute(16);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new KeyValue("compute", computeFn);
    JsOperations.setMember(tools, "tanggal", JsOperations.objectOf(entries));
  }

  // Elemen ke-0 dibagi elemen ke-1.
  public static Double ratio(Object pair) {
    // This is plain floating-point division with no guard. [3, 4] gives 0.75, a zero second
    // element gives Infinity, and [0, 0] gives NaN.
    return JsOperations.toNumber(JsOperations.getMember(pair, 0.0)) / JsOperations.toNumber(JsOperations.getMember(pair, 1.0));
  }

  public static void registerAppreciation() {
    Object tools = CalculatorCatalog.tools;
    KeyValue[] entries = new KeyValue[3];
    entries[0] = new KeyValue("title", "Kalkulator apresiasi");
    JsArray fields = JsOperations.arrayOf(JsOperations.callFunction(moneyField, "a", "Nilai awal", 5E08),
        JsOperations.callFunction(moneyField, "b", "Nilai akhir", 8E08),
        JsOperations.callFunction(numberField, "t", "Jangka waktu", 5.0, "tahun"));
    entries[1] = new KeyValue("fields", fields);
    ArithmeticCompute compute = new ArithmeticCompute(19);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new KeyValue("compute", computeFn);
    JsOperations.setMember(tools, "apresiasi", JsOperations.objectOf(entries));
  }

  public static void registerColorMix() {
    Object tools = CalculatorCatalog.tools;
    KeyValue[] entries = new KeyValue[3];
    entries[0] = new KeyValue("title", "Kalkulator pencampuran warna");
    JsArray fields = JsOperations.arrayOf(JsOperations.callFunction(textField, "a", "Warna 1 (hex)", "#ff0000"),
        JsOperations.callFunction(textField, "b", "Warna 2 (hex)", "#0000ff"),
        JsOperations.callFunction(numberField, "p", "Porsi warna 1", 50.0, "%"));
    entries[1] = new KeyValue("fields", fields);
    MixCompute compute = new MixCompute(5);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new KeyValue("compute", computeFn);
    JsOperations.setMember(tools, "warna", JsOperations.objectOf(entries));
  }

  public static void registerNumberToWords() {
    Object tools = CalculatorCatalog.tools;
    KeyValue[] entries = new KeyValue[3];
    entries[0] = new KeyValue("title", "Terbilang (angka jadi kata)");
    // The default 1.25E06 is 1,250,000. The "rp" style is preselected.
    JsArray fields = JsOperations.arrayOf(JsOperations.callFunction(numberField, "x", "Angka", 1.25E06),
        JsOperations.callFunction(choiceField, "m", "Gaya", "rp",
            JsOperations.arrayOf(JsOperations.arrayOf("rp", "Rupiah (untuk kuitansi)"),
                JsOperations.arrayOf("angka", "Angka biasa"))));
    entries[1] = new KeyValue("fields", fields);
    CalculatorHandler compute = new CalculatorHandler(23);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new KeyValue("compute", computeFn);
    JsOperations.setMember(tools, "terbilang", JsOperations.objectOf(entries));
  }

  public static void registerRooftopSolar() {
    Object tools = CalculatorCatalog.tools;
    KeyValue[] entries = new KeyValue[3];
    entries[0] = new KeyValue("title", "Kalkulator PLTS atap");
    JsArray fields = JsOperations.arrayOf(JsOperations.callFunction(numberField, "k", "Konsumsi listrik", 400.0, "kWh per bulan"),
        JsOperations.callFunction(numberField, "j", "Jam matahari efektif (contoh)", 4.0, "jam per hari"),
        JsOperations.callFunction(numberField, "e", "Efisiensi sistem", 80.0, "%"),
        JsOperations.callFunction(numberField, "wp", "Daya per panel", 550.0, "Wp"),
        JsOperations.callFunction(numberField, "ap", "Luas per panel", 2.6, "m\u00b2"),
        JsOperations.callFunction(moneyField, "t", "Tarif listrik per kWh (contoh)", 1444.7),
        JsOperations.callFunction(moneyField, "b", "Biaya pemasangan per kWp (isi dari penawaran)", 1.5E07));
    entries[1] = new KeyValue("fields", fields);
    CalculatorDispatcher compute = new CalculatorDispatcher(18);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new KeyValue("compute", computeFn);
    JsOperations.setMember(tools, "plts", JsOperations.objectOf(entries));
  }

  public static void registerBond() {
    Object tools = CalculatorCatalog.tools;
    KeyValue[] entries = new KeyValue[3];
    entries[0] = new KeyValue("title", "Kalkulator obligasi (harga dan imbal hasil)");
    Object[] fieldList = new Object[7];
    fieldList[0] = JsOperations.callFunction(choiceField, "mode", "Yang dicari", "harga",
        JsOperations.arrayOf(JsOperations.arrayOf("harga", "Harga wajar dari imbal hasil pasar"),
            JsOperations.arrayOf("ytm", "Imbal hasil (YTM) dari harga beli")));
    fieldList[1] = JsOperations.callFunction(CalculatorCatalog.moneyField, "fv", "Nilai nominal", 1E08);
    fieldList[2] = JsOperations.callFunction(CalculatorCatalog.numberField, "c", "Kupon per tahun", 6.5, "%");
    fieldList[3] = JsOperations.callFunction(CalculatorCatalog.numberField, "t", "Sisa jatuh tempo", 5.0, "tahun");
    Object frequencyField = JsOperations.callFunction(choiceField, "f", "Frekuensi kupon per tahun", "2",
        JsOperations.arrayOf(JsOperations.arrayOf("1", "1\u00d7 (tahunan)"), JsOperations.arrayOf("2", "2\u00d7 (semesteran)"),
            JsOperations.arrayOf("4", "4\u00d7 (kuartalan)"), JsOperations.arrayOf("12", "12\u00d7 (bulanan)")));
    Object numberFactory = CalculatorCatalog.numberField;
    Object[] yieldArgs = new Object[5];
    yieldArgs[0] = "y";
    yieldArgs[1] = "Imbal hasil pasar (YTM) per tahun";
    yieldArgs[2] = 7.0;
    yieldArgs[3] = "%";
    // Yield and price each pass an extra function argument (MiscUtilsRule 27 and 28). The other
    // bond fields pass none.
    MiscUtilsRule yieldCondition = new MiscUtilsRule(27);
    yieldArgs[4] = new JsFunction(yieldCondition);
    Object yieldField = JsOperations.callFunction(numberFactory, yieldArgs);
    Object moneyFactory = CalculatorCatalog.moneyField;
    Object[] priceArgs = new Object[4];
    priceArgs[0] = "pr";
    priceArgs[1] = "Harga beli";
    priceArgs[2] = 9.7E07;
    MiscUtilsRule priceCondition = new MiscUtilsRule(28);
    priceArgs[3] = new JsFunction(priceCondition);
    Object priceField = JsOperations.callFunction(moneyFactory, priceArgs);
    // Frequency is built before yield and price, but the order of fieldList decides the order of
    // fields. Frequency therefore stays fourth after mode, and yield and price come last.
    fieldList[4] = frequencyField;
    fieldList[5] = yieldField;
    fieldList[6] = priceField;
    JsArray fields = JsOperations.arrayOf(fieldList);
    entries[1] = new KeyValue("fields", fields);
    MiscUtilsRule compute = new MiscUtilsRule(29);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new KeyValue("compute", computeFn);
    JsOperations.setMember(tools, "obligasi", JsOperations.objectOf(entries));
  }

  // Pasangan nilai dan lambang angka Romawi, dari terbesar ke terkecil.
  public static void initRomanNumerals() {
    // Order must stay descending, and the subtractive pairs (900, 400, 90, 40, 9, 4) must stay in
    // place. A pass that takes the largest fitting value first then writes 1994 as M + CM + XC +
    // IV rather than a long run of single letters.
    romanNumerals = JsOperations.arrayOf(JsOperations.arrayOf(1000.0, "M"), JsOperations.arrayOf(900.0, "CM"),
        JsOperations.arrayOf(500.0, "D"), JsOperations.arrayOf(400.0, "CD"),
        JsOperations.arrayOf(100.0, "C"), JsOperations.arrayOf(90.0, "XC"), JsOperations.arrayOf(50.0, "L"),
        JsOperations.arrayOf(40.0, "XL"), JsOperations.arrayOf(10.0, "X"), JsOperations.arrayOf(9.0, "IX"),
        JsOperations.arrayOf(5.0, "V"), JsOperations.arrayOf(4.0, "IV"), JsOperations.arrayOf(1.0, "I"));
  }

  public static void registerClock() {
    Object tools = CalculatorCatalog.tools;
    KeyValue[] entries = new KeyValue[3];
    entries[0] = new KeyValue("title", "Kalkulator jam");
    JsArray fields = JsOperations.arrayOf(JsOperations.callFunction(timeField, "mulai", "Waktu mulai", "08:30"),
        JsOperations.callFunction(choiceField, "op", "Operasi", "+",
            JsOperations.arrayOf(JsOperations.arrayOf("+", "Tambah durasi"), JsOperations.arrayOf("-", "Kurangi durasi"))),
        JsOperations.callFunction(numberField, "jam", "Durasi jam", 2.0, "jam"),
        JsOperations.callFunction(numberField, "mnt", "Durasi menit", 45.0, "menit"));
    entries[1] = new KeyValue("fields", fields);
    CalculatorDispatcher compute = new CalculatorDispatcher(13);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new KeyValue("compute", computeFn);
    JsOperations.setMember(tools, "jam", JsOperations.objectOf(entries));
  }

  // Menulis pecahan sebagai "a/b", atau "a" saja bila penyebutnya 1.
  public static String formatFraction(Object pair) {
    Double numeratorIndex = 0.0;
    Double denominatorIndex = 1.0;
    // The value 1.0 serves both as the index of the denominator and as the value it is compared
    // with. Strict equality means only the number 1 prints the bare numerator. A string "1" still
    // produces "3/1". For example, [3, 4] gives "3/4" and [3, 1] gives "3".
    if (JsOperations.strictEquals(JsOperations.getMember(pair, denominatorIndex), denominatorIndex)) {
      return JsOperations.toJsString(JsOperations.getMember(pair, numeratorIndex));
    }
    return Strings.concat(Texts.plus(JsOperations.toJsString(JsOperations.getMember(pair, numeratorIndex)), JsOperations.toJsString("/")),
        JsOperations.toJsString(JsOperations.getMember(pair, denominatorIndex)));
  }

  public static void registerExpenseRatio() {
    Object tools = CalculatorCatalog.tools;
    KeyValue[] entries = new KeyValue[3];
    entries[0] = new KeyValue("title", "Kalkulator rasio biaya reksa dana");
    JsArray fields = JsOperations.arrayOf(JsOperations.callFunction(moneyField, "p", "Investasi awal", 5E07),
        JsOperations.callFunction(numberField, "r", "Imbal hasil sebelum biaya", 9.0, "% per tahun"),
        JsOperations.callFunction(numberField, "e", "Rasio biaya tahunan", 2.0, "%"),
        JsOperations.callFunction(numberField, "t", "Lama", 15.0, "tahun"));
    entries[1] = new KeyValue("fields", fields);
    CalculatorFunction2 compute = new CalculatorFunction2(13);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new KeyValue("compute", computeFn);
    JsOperations.setMember(tools, "rasiobiaya", JsOperations.objectOf(entries));
  }

  public static void registerChordTransposer() {
    Object tools = CalculatorCatalog.tools;
    KeyValue[] entries = new KeyValue[3];
    entries[0] = new KeyValue("title", "Transposer chord");
    JsArray fields = JsOperations.arrayOf(JsOperations.callFunction(textField, "c", "Chord, pisahkan spasi", "C G Am F7 D/F#"),
        JsOperations.callFunction(numberField, "n", "Geser", 2.0, "semitone (negatif = turun)"),
        JsOperations.callFunction(choiceField, "t", "Penulisan", "#",
            JsOperations.arrayOf(JsOperations.arrayOf("#", "Kres (#)"), JsOperations.arrayOf("b", "Mol (b)"))));
    entries[1] = new KeyValue("fields", fields);
    CalculatorHandler compute = new CalculatorHandler(2);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new KeyValue("compute", computeFn);
    JsOperations.setMember(tools, "transposer", JsOperations.objectOf(entries));
  }

  public static void registerUnitConverter() {
    Object tools = CalculatorCatalog.tools;
    KeyValue[] entries = new KeyValue[3];
    entries[0] = new KeyValue("title", "Konverter satuan");
    // The fields come from the shared converterFields value read at call time. It must be assigned
    // before this runs, or the entry gets whatever the static holds.
    Object fields = converterFields;
    entries[1] = new KeyValue("fields", fields);
    MiscUtilsRule compute = new MiscUtilsRule(8);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new KeyValue("compute", computeFn);
    JsOperations.setMember(tools, "konverter", JsOperations.objectOf(entries));
  }

  public static void registerBatteryRuntime() {
    Object tools = CalculatorCatalog.tools;
    KeyValue[] entries = new KeyValue[3];
    entries[0] = new KeyValue("title", "Kalkulator lama aki atau UPS");
    JsArray fields = JsOperations.arrayOf(JsOperations.callFunction(numberField, "ah", "Kapasitas aki", 100.0, "Ah"),
        JsOperations.callFunction(numberField, "v", "Tegangan aki", 12.0, "V"),
        JsOperations.callFunction(choiceField, "dod", "Jenis aki", "50",
            JsOperations.arrayOf(JsOperations.arrayOf("50", "Aki timbal atau AGM (pakai maks 50%)"),
                JsOperations.arrayOf("80", "Lithium (pakai maks 80%)"))),
        JsOperations.callFunction(numberField, "e", "Efisiensi inverter", 85.0, "%"),
        JsOperations.callFunction(numberField, "w", "Beban", 300.0, "W"));
    entries[1] = new KeyValue("fields", fields);
    CalcHandler3 compute = new CalcHandler3(22);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new KeyValue("compute", computeFn);
    JsOperations.setMember(tools, "lamaaki", JsOperations.objectOf(entries));
  }

  public static void registerIrr() {
    Object tools = CalculatorCatalog.tools;
    KeyValue[] entries = new KeyValue[3];
    entries[0] = new KeyValue("title", "Kalkulator IRR");
    // The cash-flow field is written as a literal object with type "text" instead of going through
    // textField. The default has one outflow of 100,000,000 and inflows totalling 150,000,000, a
    // net of 50,000,000.
    JsArray fields = JsOperations.arrayOf(JsOperations.objectOf(new KeyValue("id", "cf"), new KeyValue("type", "text"),
            new KeyValue("label", "Arus kas per periode, pisahkan dengan koma (negatif = investasi)"),
            new KeyValue("value", "-100000000, 30000000, 40000000, 50000000, 30000000")),
        JsOperations.callFunction(choiceField, "per", "Periode arus kas", "1",
            JsOperations.arrayOf(JsOperations.arrayOf("1", "Tahunan"), JsOperations.arrayOf("12", "Bulanan"))));
    entries[1] = new KeyValue("fields", fields);
    ComputeDispatcher compute = new ComputeDispatcher(17);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new KeyValue("compute", computeFn);
    JsOperations.setMember(tools, "irr", JsOperations.objectOf(entries));
  }

  public static void initStandardRatings() {
    standardRatings = JsOperations.arrayOf(2.0, 4.0, 6.0, 10.0, 16.0, 20.0, 25.0, 32.0, 40.0, 50.0, 63.0, 80.0, 100.0);
  }

  public static void registerDayCounter() {
    Object tools = CalculatorCatalog.tools;
    KeyValue[] entries = new KeyValue[3];
    entries[0] = new KeyValue("title", "Penghitung hari");
    // Both defaults come from today() at registration, so the counter opens on a 30-day span.
    JsArray fields = JsOperations.arrayOf(JsOperations.callFunction(dateField, "dari", "Dari tanggal", today()),
        JsOperations.callFunction(dateField, "ke", "Ke tanggal", addDays(today(), 30.0)));
    entries[1] = new KeyValue("fields", fields);
    CalculatorDispatcher compute = new CalculatorDispatcher(1);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new KeyValue("compute", computeFn);
    JsOperations.setMember(tools, "harihitung", JsOperations.objectOf(entries));
  }

  /**
   * Menjumlahkan kalori dan berat dari baris bahan berformat nama:gram:kkal.
   */
  public static Object computeCalories(Object input) {
    Double zero = 0.0;
    // The totals and the row list live in MutableRef holders so the forEach callback and this
    // method share them. The callback adds into them, and the code after forEach reads the same
    // holders.
    MutableRef totalKcal = new MutableRef();
    Undefined undefined = Undefined.INSTANCE;
    totalKcal.value = undefined;
    MutableRef totalGram = new MutableRef();
    totalGram.value = undefined;
    MutableRef rows = new MutableRef();
    rows.value = undefined;
    Object lineList = lines(input);
    Object[] filterArgs = new Object[1];
    FormulaDispatcher lineFilter = new FormulaDispatcher(22);
    filterArgs[0] = new JsFunction(lineFilter);
    Object ingredients = JsOperations.invokeMethod(lineList, "filter", filterArgs);
    // If the filter leaves no lines, this returns the error before any total is set. Only on this
    // path do the totals stay undefined.
    if (!JsOperations.truthy(JsOperations.getMemberDot(ingredients, "length"))) {
      return JsOperations.callFunction(CalculatorCatalog.errorResult, "Isi bahan dengan format nama:gram:kkal, misalnya pisang:100:89.");
    }
    // These must be zero and the row list empty before forEach runs, because the accumulator adds
    // onto whatever these holders contain.
    totalKcal.value = zero;
    totalGram.value = zero;
    rows.value = JsOperations.arrayOf();
    Object[] forEachArgs = new Object[1];
    CalcFunction accumulate = new CalcFunction(totalKcal, totalGram, rows, 8);
    forEachArgs[0] = new JsFunction(accumulate);
    JsOperations.invokeMethod(ingredients, "forEach", forEachArgs);
    // These are pushed after forEach, so the two summary rows always come after the rows added for
    // each ingredient.
    JsOperations.invokeMethod(rows.value, "push",
        JsOperations.arrayOf("Total berat",
            Strings.concat(JsOperations.toJsString(JsOperations.invokeMethod(numberFormat, "format", totalGram.value)), JsOperations.toJsString(" g"))));
    // The per-100 g figure is total kkal divided by total grams, times 100. Totals of 284 kkal
    // over 250 g give 113.6. A gram total of zero makes this NaN (0 over 0) or Infinity, and that
    // value goes straight to the formatter.
    JsOperations.invokeMethod(rows.value, "push",
        JsOperations.arrayOf("Kalori per 100 g",
            Strings.concat(JsOperations.toJsString(JsOperations.invokeMethod(numberFormat, "format",
                JsOperations.toNumber(totalKcal.value) / JsOperations.toNumber(totalGram.value) * 100.0)), JsOperations.toJsString(" kkal"))));
    KeyValue[] entries = new KeyValue[3];
    JsArray main = JsOperations.arrayOf("Total kalori",
        Strings.concat(JsOperations.toJsString(JsOperations.invokeMethod(numberFormat, "format", totalKcal.value)), JsOperations.toJsString(" kkal")));
    entries[0] = new KeyValue("main", main);
    Object rowList = rows.value;
    entries[1] = new KeyValue("rows", rowList);
    entries[2] = new KeyValue("note",
        "Isi kalori per 100 g dari label kemasan atau tabel gizi. Nilai contoh hanya perkiraan.");
    return JsOperations.objectOf(entries);
  }
}
