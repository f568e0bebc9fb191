package app.calc2;

import app.calc.CalcPattern;
import app.calc.Jvm;
import app.calc.Rule;
import app.num.MiscUtils;
import data.DataSource;
import util.KeyValue;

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
    KeyValue[] keyValueArr = new KeyValue[3];
    keyValueArr[0] = new KeyValue("title", "Kalkulator bunga bulanan");
    keyValueArr[1] = new KeyValue("fields", Jvm.createArray(
      Jvm.callFunction(currencyType, "p", "Pokok", Double.valueOf(1e7)), Jvm.callFunction(numberType, "r", "Bunga per bulan", Double.valueOf((double) (1.5)), "%"), Jvm.callFunction(numberType, "n", "Lama", Double.valueOf((double) (12)), "bulan")
    ));
    keyValueArr[2] = new KeyValue("compute", new Rule(new ArithmeticCompute(0)));
    // Registering under a key that is already present replaces that page on host.
    Jvm.setProperty(obj, "bungabulanan", Jvm.newObject(keyValueArr));
  }
  public static void buildChordProgression() {
    Object obj = host;
    KeyValue[] keyValueArr = new KeyValue[3];
    keyValueArr[0] = new KeyValue("title", "Generator progresi akor");
    keyValueArr[1] = new KeyValue("fields", Jvm.createArray(
      Jvm.callFunction(choiceType, "k", "Kunci mayor", "0", noteOptions), Jvm.callFunction(choiceType, "p", "Progresi", "1-5-6-4", Jvm.createArray(Jvm.createArray("1-5-6-4", "I - V - vi - IV"), Jvm.createArray("2-5-1", "ii - V - I"), Jvm.createArray("1-4-5", "I - IV - V"), Jvm.createArray("1-6-4-5", "I - vi - IV - V"), Jvm.createArray("6-4-1-5", "vi - IV - I - V"), Jvm.createArray("1-4-6-5", "I - IV - vi - V")))
    ));
    keyValueArr[2] = new KeyValue("compute", new Rule(new NonEmptyFilter(22)));
    Jvm.setProperty(obj, "progresi", Jvm.newObject(keyValueArr));
  }
  public static void buildSplitBill() {
    Object obj = host;
    KeyValue[] keyValueArr = new KeyValue[3];
    keyValueArr[0] = new KeyValue("title", "Patungan dan split bill");
    keyValueArr[1] = new KeyValue("fields", Jvm.createArray(
      Jvm.callFunction(choiceType, "m", "Cara membagi", "rata", Jvm.createArray(Jvm.createArray("rata", "Dibagi rata"), Jvm.createArray("item", "Sesuai pesanan tiap orang"))), Jvm.callFunction(currencyType, "sub", "Subtotal makanan dan minuman", Double.valueOf(400000)), Jvm.callFunction(currencyType, "dis", "Diskon (Rp)", Double.valueOf((double) (0))), Jvm.callFunction(numberType, "sc", "Service charge", Double.valueOf((double) (5)), "%"), Jvm.callFunction(numberType, "pb", "Pajak restoran (PB1)", Double.valueOf((double) (10)), "%"), Jvm.callFunction(numberType, "n", "Jumlah orang", Double.valueOf((double) (4)), "", new Rule(new CalcTask(0))), Jvm.callFunction(textKind, "it", "Nama:total pesanan, pisahkan koma", "Budi:150000, Ani:120000, Sari:130000", new Rule(new CalcTask(1))), Jvm.callFunction(choiceType, "r", "Pembulatan per orang ke atas", "0", Jvm.createArray(Jvm.createArray("0", "Tanpa pembulatan"), Jvm.createArray("100", "Rp100"), Jvm.createArray("500", "Rp500"), Jvm.createArray("1000", "Rp1.000")))
    ));
    keyValueArr[2] = new KeyValue("compute", new Rule(new CalcTask(2)));
    Jvm.setProperty(obj, "splitbill", Jvm.newObject(keyValueArr));
  }
  public static void buildFertilizer() {
    Object obj = host;
    KeyValue[] keyValueArr = new KeyValue[3];
    keyValueArr[0] = new KeyValue("title", "Kalkulator pupuk");
    keyValueArr[1] = new KeyValue("fields", Jvm.createArray(
      Jvm.callFunction(numberType, "l", "Luas lahan", Double.valueOf((double) (0.5)), "hektare"), Jvm.callFunction(numberType, "u", "Dosis urea (contoh, ikuti rekomendasi setempat)", Double.valueOf((double) (250)), "kg per ha"), Jvm.callFunction(numberType, "s", "Dosis SP-36 (contoh)", Double.valueOf((double) (100)), "kg per ha"), Jvm.callFunction(numberType, "k", "Dosis KCl (contoh)", Double.valueOf((double) (100)), "kg per ha"), Jvm.callFunction(currencyType, "hu", "Harga urea per kg", Double.valueOf((double) (2250))), Jvm.callFunction(currencyType, "hs", "Harga SP-36 per kg", Double.valueOf((double) (2400))), Jvm.callFunction(currencyType, "hk", "Harga KCl per kg", Double.valueOf((double) (3000)))
    ));
    keyValueArr[2] = new KeyValue("compute", new Rule(new CalcRouter(2)));
    Jvm.setProperty(obj, "pupuk", Jvm.newObject(keyValueArr));
  }
  public static void buildMortgage() {
    Object obj = host;
    KeyValue[] keyValueArr = new KeyValue[3];
    keyValueArr[0] = new KeyValue("title", "Kalkulator KPR dan hipotek");
    keyValueArr[1] = new KeyValue("fields", Jvm.createArray(
      Jvm.callFunction(currencyType, "harga", "Harga properti", Double.valueOf(800000000)), Jvm.callFunction(numberType, "dp", "Uang muka (DP)", Double.valueOf((double) (20)), "%"), Jvm.callFunction(numberType, "bunga", "Bunga per tahun", Double.valueOf((double) (8.5)), "%"), Jvm.callFunction(numberType, "tenor", "Tenor", Double.valueOf((double) (20)), "tahun"), Jvm.callFunction(currencyType, "x", "Tambahan bayar pokok per bulan (opsional)", Double.valueOf((double) (0)))
    ));
    keyValueArr[2] = new KeyValue("compute", new Rule(new ComputeStep(14)));
    Jvm.setProperty(obj, "kpr", Jvm.newObject(keyValueArr));
  }
  public static void initStepValues() {
    // Twenty values rising strictly from 2 to 250. Keep the ascending order when adding entries.
    stepValues = Jvm.createArray((double) (2), (double) (3), (double) (5), (double) (6.5), (double) (8), (double) (10), (double) (12.5), (double) (15), (double) (20), (double) (25), (double) (30), (double) (40), (double) (50), (double) (60), (double) (80), (double) (100), (double) (125), (double) (150), (double) (200), (double) (250));
  }
  public static void buildWorkdays() {
    Object obj = host;
    KeyValue[] keyValueArr = new KeyValue[3];
    keyValueArr[0] = new KeyValue("title", "Kalkulator hari kerja");
    keyValueArr[1] = new KeyValue("fields", Jvm.createArray(
      Jvm.callFunction(dateType, "a", "Tanggal mulai", currentDateString()), Jvm.callFunction(dateType, "b", "Tanggal selesai", addDaysToDate(currentDateString(), Double.valueOf((double) (30)))), Jvm.callFunction(choiceType, "mg", "Hari kerja per minggu", "5", Jvm.createArray(Jvm.createArray("5", "5 hari (Senin sampai Jumat)"), Jvm.createArray("6", "6 hari (Senin sampai Sabtu)"))), Jvm.callFunction(numberType, "lib", "Libur nasional dalam rentang", Double.valueOf((double) (0)), "hari")
    ));
    keyValueArr[2] = new KeyValue("compute", new Rule(new CalcTask(14)));
    Jvm.setProperty(obj, "harikerja", Jvm.newObject(keyValueArr));
  }
  /**
   * Returns "#" followed by each element after the map rule, joined with no separator. An empty
   * list gives just "#".
   */
  public static String formatList(Object obj) {
    String prefix = Jvm.jsToString("#");
    Object[] mapArgs = new Object[1];
    mapArgs[0] = new Rule(new FarmCalculator(23));
    return MiscUtils.concat(prefix, Jvm.jsToString(Jvm.invokeMethod(Jvm.invokeMethod(obj, "map", mapArgs), "join", "")));
  }
  public static void buildBondYield() {
    Object obj = host;
    KeyValue[] keyValueArr = new KeyValue[3];
    keyValueArr[0] = new KeyValue("title", "Kalkulator hasil obligasi (YTM)");
    keyValueArr[1] = new KeyValue("fields", Jvm.createArray(
      Jvm.callFunction(currencyType, "pr", "Harga beli", Double.valueOf(9.7e7)), Jvm.callFunction(currencyType, "fv", "Nilai nominal", Double.valueOf(1e8)), Jvm.callFunction(numberType, "c", "Kupon per tahun", Double.valueOf((double) (6.5)), "%"), Jvm.callFunction(numberType, "t", "Sisa jatuh tempo", Double.valueOf((double) (5)), "tahun"), Jvm.callFunction(choiceType, "f", "Kupon per tahun", "2", Jvm.createArray(Jvm.createArray("1", "1×"), Jvm.createArray("2", "2×"), Jvm.createArray("4", "4×"), Jvm.createArray("12", "12×")))
    ));
    keyValueArr[2] = new KeyValue("compute", new Rule(new CalculatorRunner(17)));
    Jvm.setProperty(obj, "hasilobligasi", Jvm.newObject(keyValueArr));
  }
  public static void buildSemitone() {
    Object obj = host;
    KeyValue[] keyValueArr = new KeyValue[3];
    keyValueArr[0] = new KeyValue("title", "Kalkulator semitone dan cent");
    keyValueArr[1] = new KeyValue("fields", Jvm.createArray(
      Jvm.callFunction(numberType, "a", "Frekuensi 1", Double.valueOf((double) (440)), "Hz"), Jvm.callFunction(numberType, "b", "Frekuensi 2", Double.valueOf((double) (466.16)), "Hz")
    ));
    keyValueArr[2] = new KeyValue("compute", new Rule(new CalculatorDispatcher(17)));
    Jvm.setProperty(obj, "semitone", Jvm.newObject(keyValueArr));
  }
  public static void buildElectricToken() {
    Object obj = host;
    KeyValue[] keyValueArr = new KeyValue[3];
    keyValueArr[0] = new KeyValue("title", "Kalkulator token listrik");
    keyValueArr[1] = new KeyValue("fields", Jvm.createArray(
      Jvm.callFunction(choiceType, "m", "Yang dicari", "n2k", Jvm.createArray(Jvm.createArray("n2k", "Nominal beli ke jumlah kWh"), Jvm.createArray("k2n", "Jumlah kWh ke nominal yang dibayar"))), Jvm.callFunction(currencyType, "nom", "Nominal pembelian", Double.valueOf((double) (100000)), new Rule(new CalculatorHandler(27))), Jvm.callFunction(numberType, "kwh", "Jumlah kWh yang diinginkan", Double.valueOf((double) (50)), "kWh", new Rule(new CalculatorHandler(28))), Jvm.callFunction(currencyType, "t", "Tarif per kWh (contoh, cek golongan dayamu)", Double.valueOf((double) (1444.7))), Jvm.callFunction(numberType, "ppj", "Pajak penerangan jalan (PPJ, beda tiap daerah)", Double.valueOf((double) (5)), "%"), Jvm.callFunction(currencyType, "adm", "Biaya admin", Double.valueOf((double) (2500))), Jvm.callFunction(numberType, "pk", "Pemakaian rata-rata (opsional)", Double.valueOf((double) (6)), "kWh per hari")
    ));
    keyValueArr[2] = new KeyValue("compute", new Rule(new CalculatorHandler2(0)));
    Jvm.setProperty(obj, "tokenlistrik", Jvm.newObject(keyValueArr));
  }
  public static void buildFcrFeed() {
    Object obj = host;
    KeyValue[] keyValueArr = new KeyValue[3];
    keyValueArr[0] = new KeyValue("title", "Kalkulator FCR dan kebutuhan pakan");
    keyValueArr[1] = new KeyValue("fields", Jvm.createArray(
      Jvm.callFunction(choiceType, "m", "Hitungan", "fcr", Jvm.createArray(Jvm.createArray("fcr", "Hitung FCR dari hasil panen"), Jvm.createArray("pakan", "Perkiraan pakan dari target panen"))), Jvm.callFunction(numberType, "p", "Total pakan diberikan", Double.valueOf((double) (600)), "kg", new Rule(new FormulaDispatcher(25))), Jvm.callFunction(numberType, "b", "Pertambahan bobot ternak atau ikan", Double.valueOf((double) (500)), "kg", new Rule(new FarmCalculator(1))), Jvm.callFunction(numberType, "t", "Target hasil panen", Double.valueOf((double) (500)), "kg", new Rule(new FarmCalculator(7))), Jvm.callFunction(numberType, "f", "FCR yang diharapkan", Double.valueOf((double) (1.2)), "", new Rule(new FarmCalculator(13))), Jvm.callFunction(currencyType, "h", "Harga pakan per kg", Double.valueOf((double) (12000)))
    ));
    keyValueArr[2] = new KeyValue("compute", new Rule(new FarmCalculator(16)));
    Jvm.setProperty(obj, "fcr", Jvm.newObject(keyValueArr));
  }
  public static void buildLoanCapacity() {
    Object obj = host;
    KeyValue[] keyValueArr = new KeyValue[3];
    keyValueArr[0] = new KeyValue("title", "Kalkulator daya pinjam dan harga rumah maksimal");
    keyValueArr[1] = new KeyValue("fields", Jvm.createArray(
      Jvm.callFunction(currencyType, "inc", "Penghasilan bersih per bulan", Double.valueOf(1.5e7)), Jvm.callFunction(currencyType, "lain", "Cicilan lain per bulan", Double.valueOf(1.5e6)), Jvm.callFunction(numberType, "dsr", "Batas rasio cicilan terhadap penghasilan (contoh)", Double.valueOf((double) (35)), "%"), Jvm.callFunction(numberType, "b", "Bunga per tahun", Double.valueOf((double) (9)), "%"), Jvm.callFunction(numberType, "t", "Tenor", Double.valueOf((double) (20)), "tahun"), Jvm.callFunction(currencyType, "dp", "Dana untuk uang muka (opsional)", Double.valueOf(1.5e8))
    ));
    keyValueArr[2] = new KeyValue("compute", new Rule(new CalculatorRunner(25)));
    Jvm.setProperty(obj, "dayapinjam", Jvm.newObject(keyValueArr));
  }
  public static void initPaperSizes() {
    KeyValue[] keyValueArr = new KeyValue[5];
    // Each size is [short side, long side] in centimetres, for example A4 is 21 × 29.7.
    keyValueArr[0] = new KeyValue("A3", Jvm.createArray(Double.valueOf((double) (29.7)), Double.valueOf(42)));
    keyValueArr[1] = new KeyValue("A4", Jvm.createArray(Double.valueOf(21), Double.valueOf((double) (29.7))));
    keyValueArr[2] = new KeyValue("A5", Jvm.createArray(Double.valueOf((double) (14.8)), Double.valueOf(21)));
    keyValueArr[3] = new KeyValue("F4", Jvm.createArray(Double.valueOf((double) (21.5)), Double.valueOf((double) (33))));
    keyValueArr[4] = new KeyValue("B5", Jvm.createArray(Double.valueOf((double) (17.6)), Double.valueOf((double) (25))));
    paperSizes = Jvm.newObject(keyValueArr);
  }
  public static void buildElapsedTime() {
    Object obj = host;
    KeyValue[] keyValueArr = new KeyValue[3];
    keyValueArr[0] = new KeyValue("title", "Kalkulator waktu berlalu");
    KeyValue[] keyValueArr2 = new KeyValue[4];
    keyValueArr2[0] = new KeyValue("id", "a");
    keyValueArr2[1] = new KeyValue("type", "datetime-local");
    keyValueArr2[2] = new KeyValue("label", "Waktu mulai");
    // The value joins the date string and a "T" time, the layout an HTML datetime-local input
    // reads. currentDateString must therefore give a yyyy-mm-dd date. The default span is 08:00 to
    // 17:30, 9.5 hours.
    keyValueArr2[3] = new KeyValue("value", MiscUtils.concat(Jvm.jsToString(currentDateString()), Jvm.jsToString("T08:00")));
    KeyValue[] keyValueArr3 = new KeyValue[4];
    keyValueArr3[0] = new KeyValue("id", "b");
    keyValueArr3[1] = new KeyValue("type", "datetime-local");
    keyValueArr3[2] = new KeyValue("label", "Waktu selesai");
    keyValueArr3[3] = new KeyValue("value", MiscUtils.concat(Jvm.jsToString(currentDateString()), Jvm.jsToString("T17:30")));
    keyValueArr[1] = new KeyValue("fields", Jvm.createArray(Jvm.newObject(keyValueArr2), Jvm.newObject(keyValueArr3)));
    keyValueArr[2] = new KeyValue("compute", new Rule(new FormulaDispatcher(23)));
    Jvm.setProperty(obj, "waktuberlalu", Jvm.newObject(keyValueArr));
  }
  /**
   * True when the line contains a semicolon or a newline. The pattern has no flags, so repeated
   * test calls keep no match state between them.
   */
  public static Object testLine(String line) {
    DataSource dataSource = Jvm.dataSource;
    return Jvm.invokeMethod(new CalcPattern("[;\\n]", ""), "test", Jvm.jsToString(line));
  }
  public static void buildCompoundGrowth() {
    Object obj = host;
    KeyValue[] keyValueArr = new KeyValue[3];
    keyValueArr[0] = new KeyValue("title", "Kalkulator pertumbuhan majemuk");
    keyValueArr[1] = new KeyValue("fields", Jvm.createArray(
      Jvm.callFunction(numberType, "a", "Nilai awal", Double.valueOf((double) (1000))), Jvm.callFunction(numberType, "g", "Pertumbuhan per periode", Double.valueOf((double) (8)), "%"), Jvm.callFunction(numberType, "n", "Jumlah periode", Double.valueOf((double) (10)))
    ));
    keyValueArr[2] = new KeyValue("compute", new Rule(new ComputeStep(5)));
    Jvm.setProperty(obj, "pertumbuhanmajemuk", Jvm.newObject(keyValueArr));
  }
  public static void buildMusicInterval() {
    Object obj = host;
    KeyValue[] keyValueArr = new KeyValue[3];
    keyValueArr[0] = new KeyValue("title", "Kalkulator interval musik");
    keyValueArr[1] = new KeyValue("fields", Jvm.createArray(
      Jvm.callFunction(choiceType, "a", "Nada bawah", "0", noteOptions), Jvm.callFunction(choiceType, "b", "Nada atas", "7", noteOptions)
    ));
    keyValueArr[2] = new KeyValue("compute", new Rule(new ArithmeticCompute(24)));
    Jvm.setProperty(obj, "interval", Jvm.newObject(keyValueArr));
  }
}
