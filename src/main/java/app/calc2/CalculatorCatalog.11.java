package app.calc2;

import app.calc.CalcPattern;
import app.calc.JsOperations;
import kotlin.Pair;
import app.calc.Rule;
import app.num.MiscUtils;

// Registers the calculator pages (title, input fields and compute rule) on the shared host object,
// together with the static option tables they use.
public final class CalculatorCatalog {
  /**
   * Every build method reads host and the field factories when it runs, so they must be assigned
   * first. Otherwise the page is set on a null host or built from null factories.
   */
  public static Object nominalRates;
  public static Object host;
  public static Object savingsAmounts;
  public static Object savingsRates;
  public static Object currencyType;
  public static Object numberType;
  public static Object choiceType;
  public static Object dateType;
  public static Object savingsPeriods;
  public static Object notes;
  public static Object textKind;
  public static Object inNotes;
  public static Object noteOptions;
  public static Object outNotes;
  public static Object semitoneTable;
  public static Object chords;
  public static Object stepValues;
  public static Object paperSizes;
  public static void buildMonthlyInterest() {
    Object obj = host;
    Pair[] keyValueArr = new Pair[3];
    keyValueArr[0] = new Pair("title", "Kalkulator bunga bulanan");
    keyValueArr[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(currencyType, "p", "Pokok", Double.valueOf(1e7)), JsOperations.callFunction(numberType, "r", "Bunga per bulan", Double.valueOf((double) (1.5)), "%"), JsOperations.callFunction(numberType, "n", "Lama", Double.valueOf((double) (12)), "bulan")
    ));
    keyValueArr[2] = new Pair("compute", new Rule(new ChickenFormula(0)));
    // Registering under a key that is already present replaces that page on host.
    JsOperations.setProperty(obj, "bungabulanan", JsOperations.newObject(keyValueArr));
  }
  public static void buildChordProgression() {
    Object obj = host;
    Pair[] keyValueArr = new Pair[3];
    keyValueArr[0] = new Pair("title", "Generator progresi akor");
    keyValueArr[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(choiceType, "k", "Kunci mayor", "0", noteOptions), JsOperations.callFunction(choiceType, "p", "Progresi", "1-5-6-4", JsOperations.createArray(JsOperations.createArray("1-5-6-4", "I - V - vi - IV"), JsOperations.createArray("2-5-1", "ii - V - I"), JsOperations.createArray("1-4-5", "I - IV - V"), JsOperations.createArray("1-6-4-5", "I - vi - IV - V"), JsOperations.createArray("6-4-1-5", "vi - IV - I - V"), JsOperations.createArray("1-4-6-5", "I - IV - vi - V")))
    ));
    keyValueArr[2] = new Pair("compute", new Rule(new CalculatorFunction2(22)));
    JsOperations.setProperty(obj, "progresi", JsOperations.newObject(keyValueArr));
  }
  public static void buildSplitBill() {
    Object obj = host;
    Pair[] keyValueArr = new Pair[3];
    keyValueArr[0] = new Pair("title", "Patungan dan split bill");
    keyValueArr[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(choiceType, "m", "Cara membagi", "rata", JsOperations.createArray(JsOperations.createArray("rata", "Dibagi rata"), JsOperations.createArray("item", "Sesuai pesanan tiap orang"))), JsOperations.callFunction(currencyType, "sub", "Subtotal makanan dan minuman", Double.valueOf(400000)), JsOperations.callFunction(currencyType, "dis", "Diskon (Rp)", Double.valueOf((double) (0))), JsOperations.callFunction(numberType, "sc", "Service charge", Double.valueOf((double) (5)), "%"), JsOperations.callFunction(numberType, "pb", "Pajak restoran (PB1)", Double.valueOf((double) (10)), "%"), JsOperations.callFunction(numberType, "n", "Jumlah orang", Double.valueOf((double) (4)), "", new Rule(new CalcTask(0))), JsOperations.callFunction(textKind, "it", "Nama:total pesanan, pisahkan koma", "Budi:150000, Ani:120000, Sari:130000", new Rule(new CalcTask(1))), JsOperations.callFunction(choiceType, "r", "Pembulatan per orang ke atas", "0", JsOperations.createArray(JsOperations.createArray("0", "Tanpa pembulatan"), JsOperations.createArray("100", "Rp100"), JsOperations.createArray("500", "Rp500"), JsOperations.createArray("1000", "Rp1.000")))
    ));
    keyValueArr[2] = new Pair("compute", new Rule(new CalcTask(2)));
    JsOperations.setProperty(obj, "splitbill", JsOperations.newObject(keyValueArr));
  }
  public static void buildFertilizer() {
    Object obj = host;
    Pair[] keyValueArr = new Pair[3];
    keyValueArr[0] = new Pair("title", "Kalkulator pupuk");
    keyValueArr[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(numberType, "l", "Luas lahan", Double.valueOf((double) (0.5)), "hektare"), JsOperations.callFunction(numberType, "u", "Dosis urea (contoh, ikuti rekomendasi setempat)", Double.valueOf((double) (250)), "kg per ha"), JsOperations.callFunction(numberType, "s", "Dosis SP-36 (contoh)", Double.valueOf((double) (100)), "kg per ha"), JsOperations.callFunction(numberType, "k", "Dosis KCl (contoh)", Double.valueOf((double) (100)), "kg per ha"), JsOperations.callFunction(currencyType, "hu", "Harga urea per kg", Double.valueOf((double) (2250))), JsOperations.callFunction(currencyType, "hs", "Harga SP-36 per kg", Double.valueOf((double) (2400))), JsOperations.callFunction(currencyType, "hk", "Harga KCl per kg", Double.valueOf((double) (3000)))
    ));
    keyValueArr[2] = new Pair("compute", new Rule(new CalcRouter(2)));
    JsOperations.setProperty(obj, "pupuk", JsOperations.newObject(keyValueArr));
  }
  public static void buildMortgage() {
    Object obj = host;
    Pair[] keyValueArr = new Pair[3];
    keyValueArr[0] = new Pair("title", "Kalkulator KPR dan hipotek");
    keyValueArr[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(currencyType, "harga", "Harga properti", Double.valueOf(800000000)), JsOperations.callFunction(numberType, "dp", "Uang muka (DP)", Double.valueOf((double) (20)), "%"), JsOperations.callFunction(numberType, "bunga", "Bunga per tahun", Double.valueOf((double) (8.5)), "%"), JsOperations.callFunction(numberType, "tenor", "Tenor", Double.valueOf((double) (20)), "tahun"), JsOperations.callFunction(currencyType, "x", "Tambahan bayar pokok per bulan (opsional)", Double.valueOf((double) (0)))
    ));
    keyValueArr[2] = new Pair("compute", new Rule(new CalculatorDispatcher2(14)));
    JsOperations.setProperty(obj, "kpr", JsOperations.newObject(keyValueArr));
  }
  public static void initStepValues() {
    // Twenty values rising strictly from 2 to 250. Keep the ascending order when adding entries.
    stepValues = JsOperations.createArray((double) (2), (double) (3), (double) (5), (double) (6.5), (double) (8), (double) (10), (double) (12.5), (double) (15), (double) (20), (double) (25), (double) (30), (double) (40), (double) (50), (double) (60), (double) (80), (double) (100), (double) (125), (double) (150), (double) (200), (double) (250));
  }
  public static void buildWorkdays() {
    Object obj = host;
    Pair[] keyValueArr = new Pair[3];
    keyValueArr[0] = new Pair("title", "Kalkulator hari kerja");
    keyValueArr[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(dateType, "a", "Tanggal mulai", currentDateString()), JsOperations.callFunction(dateType, "b", "Tanggal selesai", addDaysToDate(currentDateString(), Double.valueOf((double) (30)))), JsOperations.callFunction(choiceType, "mg", "Hari kerja per minggu", "5", JsOperations.createArray(JsOperations.createArray("5", "5 hari (Senin sampai Jumat)"), JsOperations.createArray("6", "6 hari (Senin sampai Sabtu)"))), JsOperations.callFunction(numberType, "lib", "Libur nasional dalam rentang", Double.valueOf((double) (0)), "hari")
    ));
    keyValueArr[2] = new Pair("compute", new Rule(new CalcTask(14)));
    JsOperations.setProperty(obj, "harikerja", JsOperations.newObject(keyValueArr));
  }
  /**
   * Returns "#" followed by each element after the map rule, joined with no separator. An empty
   * list gives just "#".
   */
  public static String formatList(Object obj) {
    String prefix = JsOperations.toJsString("#");
    Object[] mapArgs = new Object[1];
    mapArgs[0] = new Rule(new FarmCalculator(23));
    return MiscUtils.concat(prefix, JsOperations.toJsString(JsOperations.invokeMethod(JsOperations.invokeMethod(obj, "map", mapArgs), "join", "")));
  }
  public static void buildBondYield() {
    Object obj = host;
    Pair[] keyValueArr = new Pair[3];
    keyValueArr[0] = new Pair("title", "Kalkulator hasil obligasi (YTM)");
    keyValueArr[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(currencyType, "pr", "Harga beli", Double.valueOf(9.7e7)), JsOperations.callFunction(currencyType, "fv", "Nilai nominal", Double.valueOf(1e8)), JsOperations.callFunction(numberType, "c", "Kupon per tahun", Double.valueOf((double) (6.5)), "%"), JsOperations.callFunction(numberType, "t", "Sisa jatuh tempo", Double.valueOf((double) (5)), "tahun"), JsOperations.callFunction(choiceType, "f", "Kupon per tahun", "2", JsOperations.createArray(JsOperations.createArray("1", "1×"), JsOperations.createArray("2", "2×"), JsOperations.createArray("4", "4×"), JsOperations.createArray("12", "12×")))
    ));
    keyValueArr[2] = new Pair("compute", new Rule(new CalculatorRunner(17)));
    JsOperations.setProperty(obj, "hasilobligasi", JsOperations.newObject(keyValueArr));
  }
  public static void buildSemitone() {
    Object obj = host;
    Pair[] keyValueArr = new Pair[3];
    keyValueArr[0] = new Pair("title", "Kalkulator semitone dan cent");
    keyValueArr[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(numberType, "a", "Frekuensi 1", Double.valueOf((double) (440)), "Hz"), JsOperations.callFunction(numberType, "b", "Frekuensi 2", Double.valueOf((double) (466.16)), "Hz")
    ));
    keyValueArr[2] = new Pair("compute", new Rule(new CalculatorDispatcher(17)));
    JsOperations.setProperty(obj, "semitone", JsOperations.newObject(keyValueArr));
  }
  public static void buildElectricToken() {
    Object obj = host;
    Pair[] keyValueArr = new Pair[3];
    keyValueArr[0] = new Pair("title", "Kalkulator token listrik");
    keyValueArr[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(choiceType, "m", "Yang dicari", "n2k", JsOperations.createArray(JsOperations.createArray("n2k", "Nominal beli ke jumlah kWh"), JsOperations.createArray("k2n", "Jumlah kWh ke nominal yang dibayar"))), JsOperations.callFunction(currencyType, "nom", "Nominal pembelian", Double.valueOf((double) (100000)), new Rule(new CalculatorHandler(27))), JsOperations.callFunction(numberType, "kwh", "Jumlah kWh yang diinginkan", Double.valueOf((double) (50)), "kWh", new Rule(new CalculatorHandler(28))), JsOperations.callFunction(currencyType, "t", "Tarif per kWh (contoh, cek golongan dayamu)", Double.valueOf((double) (1444.7))), JsOperations.callFunction(numberType, "ppj", "Pajak penerangan jalan (PPJ, beda tiap daerah)", Double.valueOf((double) (5)), "%"), JsOperations.callFunction(currencyType, "adm", "Biaya admin", Double.valueOf((double) (2500))), JsOperations.callFunction(numberType, "pk", "Pemakaian rata-rata (opsional)", Double.valueOf((double) (6)), "kWh per hari")
    ));
    keyValueArr[2] = new Pair("compute", new Rule(new CalculatorHandler2(0)));
    JsOperations.setProperty(obj, "tokenlistrik", JsOperations.newObject(keyValueArr));
  }
  public static void buildFcrFeed() {
    Object obj = host;
    Pair[] keyValueArr = new Pair[3];
    keyValueArr[0] = new Pair("title", "Kalkulator FCR dan kebutuhan pakan");
    keyValueArr[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(choiceType, "m", "Hitungan", "fcr", JsOperations.createArray(JsOperations.createArray("fcr", "Hitung FCR dari hasil panen"), JsOperations.createArray("pakan", "Perkiraan pakan dari target panen"))), JsOperations.callFunction(numberType, "p", "Total pakan diberikan", Double.valueOf((double) (600)), "kg", new Rule(new FormulaDispatcher(25))), JsOperations.callFunction(numberType, "b", "Pertambahan bobot ternak atau ikan", Double.valueOf((double) (500)), "kg", new Rule(new FarmCalculator(1))), JsOperations.callFunction(numberType, "t", "Target hasil panen", Double.valueOf((double) (500)), "kg", new Rule(new FarmCalculator(7))), JsOperations.callFunction(numberType, "f", "FCR yang diharapkan", Double.valueOf((double) (1.2)), "", new Rule(new FarmCalculator(13))), JsOperations.callFunction(currencyType, "h", "Harga pakan per kg", Double.valueOf((double) (12000)))
    ));
    keyValueArr[2] = new Pair("compute", new Rule(new FarmCalculator(16)));
    JsOperations.setProperty(obj, "fcr", JsOperations.newObject(keyValueArr));
  }
  public static void buildLoanCapacity() {
    Object obj = host;
    Pair[] keyValueArr = new Pair[3];
    keyValueArr[0] = new Pair("title", "Kalkulator daya pinjam dan harga rumah maksimal");
    keyValueArr[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(currencyType, "inc", "Penghasilan bersih per bulan", Double.valueOf(1.5e7)), JsOperations.callFunction(currencyType, "lain", "Cicilan lain per bulan", Double.valueOf(1.5e6)), JsOperations.callFunction(numberType, "dsr", "Batas rasio cicilan terhadap penghasilan (contoh)", Double.valueOf((double) (35)), "%"), JsOperations.callFunction(numberType, "b", "Bunga per tahun", Double.valueOf((double) (9)), "%"), JsOperations.callFunction(numberType, "t", "Tenor", Double.valueOf((double) (20)), "tahun"), JsOperations.callFunction(currencyType, "dp", "Dana untuk uang muka (opsional)", Double.valueOf(1.5e8))
    ));
    keyValueArr[2] = new Pair("compute", new Rule(new CalculatorRunner(25)));
    JsOperations.setProperty(obj, "dayapinjam", JsOperations.newObject(keyValueArr));
  }
  public static void initPaperSizes() {
    Pair[] keyValueArr = new Pair[5];
    // Each size is [short side, long side] in centimetres, for example A4 is 21 × 29.7.
    keyValueArr[0] = new Pair("A3", JsOperations.createArray(Double.valueOf((double) (29.7)), Double.valueOf(42)));
    keyValueArr[1] = new Pair("A4", JsOperations.createArray(Double.valueOf(21), Double.valueOf((double) (29.7))));
    keyValueArr[2] = new Pair("A5", JsOperations.createArray(Double.valueOf((double) (14.8)), Double.valueOf(21)));
    keyValueArr[3] = new Pair("F4", JsOperations.createArray(Double.valueOf((double) (21.5)), Double.valueOf((double) (33))));
    keyValueArr[4] = new Pair("B5", JsOperations.createArray(Double.valueOf((double) (17.6)), Double.valueOf((double) (25))));
    paperSizes = JsOperations.newObject(keyValueArr);
  }
  public static void buildElapsedTime() {
    Object obj = host;
    Pair[] keyValueArr = new Pair[3];
    keyValueArr[0] = new Pair("title", "Kalkulator waktu berlalu");
    Pair[] keyValueArr2 = new Pair[4];
    keyValueArr2[0] = new Pair("id", "a");
    keyValueArr2[1] = new Pair("type", "datetime-local");
    keyValueArr2[2] = new Pair("label", "Waktu mulai");
    // The value joins the date string and a "T" time, the layout an HTML datetime-local input
    // reads. currentDateString must therefore give a yyyy-mm-dd date. The default span is 08:00 to
    // 17:30, 9.5 hours.
    keyValueArr2[3] = new Pair("value", MiscUtils.concat(JsOperations.toJsString(currentDateString()), JsOperations.toJsString("T08:00")));
    Pair[] keyValueArr3 = new Pair[4];
    keyValueArr3[0] = new Pair("id", "b");
    keyValueArr3[1] = new Pair("type", "datetime-local");
    keyValueArr3[2] = new Pair("label", "Waktu selesai");
    keyValueArr3[3] = new Pair("value", MiscUtils.concat(JsOperations.toJsString(currentDateString()), JsOperations.toJsString("T17:30")));
    keyValueArr[1] = new Pair("fields", JsOperations.createArray(JsOperations.newObject(keyValueArr2), JsOperations.newObject(keyValueArr3)));
    keyValueArr[2] = new Pair("compute", new Rule(new FormulaDispatcher(23)));
    JsOperations.setProperty(obj, "waktuberlalu", JsOperations.newObject(keyValueArr));
  }
  /**
   * True when the line contains a semicolon or a newline. The pattern has no flags, so repeated
   * test calls keep no match state between them.
   */
  public static Object testLine(String line) {
    return JsOperations.invokeMethod(new CalcPattern("[;\\n]", ""), "test", JsOperations.toJsString(line));
  }
  public static void buildCompoundGrowth() {
    Object obj = host;
    Pair[] keyValueArr = new Pair[3];
    keyValueArr[0] = new Pair("title", "Kalkulator pertumbuhan majemuk");
    keyValueArr[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(numberType, "a", "Nilai awal", Double.valueOf((double) (1000))), JsOperations.callFunction(numberType, "g", "Pertumbuhan per periode", Double.valueOf((double) (8)), "%"), JsOperations.callFunction(numberType, "n", "Jumlah periode", Double.valueOf((double) (10)))
    ));
    keyValueArr[2] = new Pair("compute", new Rule(new CalculatorDispatcher2(5)));
    JsOperations.setProperty(obj, "pertumbuhanmajemuk", JsOperations.newObject(keyValueArr));
  }
  public static void buildMusicInterval() {
    Object obj = host;
    Pair[] keyValueArr = new Pair[3];
    keyValueArr[0] = new Pair("title", "Kalkulator interval musik");
    keyValueArr[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(choiceType, "a", "Nada bawah", "0", noteOptions), JsOperations.callFunction(choiceType, "b", "Nada atas", "7", noteOptions)
    ));
    keyValueArr[2] = new Pair("compute", new Rule(new ChickenFormula(24)));
    JsOperations.setProperty(obj, "interval", JsOperations.newObject(keyValueArr));
  }
}
