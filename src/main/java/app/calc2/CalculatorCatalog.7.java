package app.calc2;

import app.calc.Rule;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import app.calc.CalcPattern;
import app.calc.FormatOptions;
import app.calc.JsOperations;
import app.calc.MatchGroups;
import app.calc.Undefined;

// Registers the calculator definitions (title, input fields, compute function) on the shared host object.
public final class CalculatorCatalog
{
  /**
   * These tables are shared state. host, numberType, choiceType, currencyType, dateType and
   * hijriMonthNames are read when each registration method runs, so they must be assigned before
   * those methods are called.
   */
  public static Object sharedValue;
  public static Object host;
  public static Object entryTable;
  public static Object fieldTable;
  public static Object handlerTable;
  public static Object itemTable;
  public static Object currencyType;
  public static Object numberType;
  public static Object choiceType;
  public static Object dateType;
  public static Object optionTable;
  public static Object templateTable;
  public static Object wordTable;
  public static Object numberWords;
  public static Object digitWords;
  public static Object patternTable;
  public static Object hijriMonthNames;
  public static Object globalTable;

  public static void wallPaintCalculator()
  {
    // The door and window area is in m² and the spread rate in m² per liter, so all areas share
    // one unit with the wall perimeter and height in metres.
    JsOperations.setProperty(host, "cat", JsOperations.newObject(new Pair("title", "Kalkulator cat tembok"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(numberType, "k", "Keliling ruangan", 14.0, "m"), JsOperations.callFunction(numberType, "t", "Tinggi dinding", 3.0, "m"), JsOperations.callFunction(numberType, "bk", "Luas pintu dan jendela", 6.0, "m²"), JsOperations.callFunction(numberType, "lp", "Jumlah lapis", 2.0), JsOperations.callFunction(numberType, "ds", "Daya sebar cat", 10.0, "m² per liter"))), new Pair("compute", new Rule(new CalculatorRunner(13)))));
  }

  public static void mixedFractionCalculator()
  {
    JsOperations.setProperty(host, "pecahan", JsOperations.newObject(new Pair("title", "Kalkulator pecahan campuran"), new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(numberType, "w1", "Bilangan bulat 1", 1.0),
      JsOperations.callFunction(numberType, "n1", "Pembilang 1", 1.0),
      JsOperations.callFunction(numberType, "d1", "Penyebut 1", 2.0),
      JsOperations.callFunction(choiceType, "op", "Operasi", "+", JsOperations.createArray(JsOperations.createArray("+", "Tambah"), JsOperations.createArray("-", "Kurang"), JsOperations.createArray("*", "Kali"), JsOperations.createArray("/", "Bagi"))),
      JsOperations.callFunction(numberType, "w2", "Bilangan bulat 2", 2.0),
      JsOperations.callFunction(numberType, "n2", "Pembilang 2", 1.0),
      JsOperations.callFunction(numberType, "d2", "Penyebut 2", 3.0)
    )), new Pair("compute", new Rule(new CalculatorDispatcher2(20)))));
  }

  // Polynomial long division on coefficient arrays (highest degree first); returns quotient q and remainder r.
  public static FormatOptions divideWithRemainder(Object a, Object b)
  {
    Object r;
    MatchGroups q;
    Object t;
    Double i;
    // slice copies a, so the working remainder can be reduced in place without touching the
    // caller's coefficients.
    r = JsOperations.invokeMethod(a, "slice");
    q = JsOperations.createArray();
    // Each pass shifts one coefficient off r, so r shrinks by one per pass and the loop always
    // ends. Example: a=[1,0,-1], b=[1,-1] gives q=[1,1] and r=[0], that is (x²−1)/(x−1) = x+1 with
    // remainder 0.
    while (JsOperations.compareRelational(3, JsOperations.getProperty(r, "length"), JsOperations.getProperty(b, "length")))
    {
      // The next quotient coefficient is the ratio of the leading coefficients, so b[0] must be
      // nonzero for t to stay finite.
      JsOperations.invokeMethod(q, "push", (t = JsOperations.toNumber(JsOperations.getProperty(r, 0.0)) / JsOperations.toNumber(JsOperations.getProperty(b, 0.0))));
      // Subtracts t times the divisor from the leading part of r, which makes r[0] zero.
      for (i = 0.0; JsOperations.compareRelational(0, i, JsOperations.getProperty(b, "length")); i = JsOperations.toNumber(i) + 1.0)
        JsOperations.setProperty(r, i, JsOperations.toNumber(JsOperations.getProperty(r, i)) - JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(b, i)) * JsOperations.toNumber(t)));
      // Drops the leading coefficient that was just zeroed, which lowers the remainder's degree by
      // one.
      JsOperations.invokeMethod(r, "shift");
    }
    // An empty quotient (a shorter than b) or an empty remainder becomes [0], so callers always
    // get at least one coefficient in each array.
    return JsOperations.newObject(new Pair("q", !JsOperations.toBoolean(JsOperations.getProperty(q, "length")) ? JsOperations.createArray(0.0) : q), new Pair("r", !JsOperations.toBoolean(JsOperations.getProperty(r, "length")) ? JsOperations.createArray(0.0) : r));
  }

  public static void constructionLoanCalculator()
  {
    JsOperations.setProperty(host, "konstruksi", JsOperations.newObject(new Pair("title", "Kalkulator pinjaman konstruksi"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(currencyType, "p", "Total pinjaman", 500000000.0), JsOperations.callFunction(numberType, "b", "Bunga per tahun", 10.0, "%"), JsOperations.callFunction(numberType, "n", "Masa pembangunan", 10.0, "bulan"))), new Pair("compute", new Rule(new CalculatorDispatcher(16)))));
  }

  public static void initNumberWords()
  {
    // The index equals the number named, from 1 to 11, so a count n maps to numberWords[n]. Slot 0
    // only keeps that alignment.
    numberWords = JsOperations.createArray("", "satu", "dua", "tiga", "empat", "lima", "enam", "tujuh", "delapan", "sembilan", "sepuluh", "sebelas");
  }

  public static void hijriDateCalculator()
  {
    // The Hijri month default "9" must match a value produced by mapping hijriMonthNames. The
    // Gregorian date field defaults to the current date.
    JsOperations.setProperty(host, "hijriah", JsOperations.newObject(new Pair("title", "Konverter tanggal Hijriah"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(choiceType, "m", "Konversi", "m2h", JsOperations.createArray(JsOperations.createArray("m2h", "Masehi ke Hijriah"), JsOperations.createArray("h2m", "Hijriah ke Masehi"))), JsOperations.callFunction(dateType, "d", "Tanggal Masehi", currentDateString(), new Rule(new CalculatorDispatcher(2))), JsOperations.callFunction(numberType, "y", "Tahun Hijriah", 1448.0, "", new Rule(new CalculatorDispatcher(3))), JsOperations.callFunction(choiceType, "bl", "Bulan Hijriah", "9", JsOperations.invokeMethod(hijriMonthNames, "map", new Rule(new CalculatorDispatcher(4))), new Rule(new CalculatorDispatcher(5))), JsOperations.callFunction(numberType, "hd", "Tanggal Hijriah", 1.0, "", new Rule(new CalculatorDispatcher(6))))), new Pair("compute", new Rule(new CalculatorDispatcher(7)))));
  }

  public static void dateDifferenceCalculator()
  {
    // The end date defaults to 100 days after today, so the difference mode starts with a nonzero
    // span.
    JsOperations.setProperty(host, "tanggal", JsOperations.newObject(new Pair("title", "Kalkulator tanggal (selisih dan penambahan)"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(choiceType, "mode", "Jenis hitungan", "selisih", JsOperations.createArray(JsOperations.createArray("selisih", "Selisih dua tanggal"), JsOperations.createArray("tambah", "Tambah atau kurangi waktu"))), JsOperations.callFunction(dateType, "a", "Tanggal awal", currentDateString()), JsOperations.callFunction(dateType, "b", "Tanggal akhir", addDaysToDate(currentDateString(), 100.0), new Rule(new CalculatorFunction(29))), JsOperations.callFunction(numberType, "n", "Jumlah (negatif untuk mengurangi)", 3.0, "", new Rule(new CalcHandler2(0))), JsOperations.callFunction(choiceType, "u", "Satuan", "bulan", JsOperations.createArray(JsOperations.createArray("hari", "Hari"), JsOperations.createArray("minggu", "Minggu"), JsOperations.createArray("bulan", "Bulan"), JsOperations.createArray("tahun", "Tahun")), new Rule(new CalcHandler2(1))))), new Pair("compute", new Rule(new CalcHandler2(2)))));
  }

  public static void calorieCalculator()
  {
    // Activity and goal option values are numeric strings, and each default ("1.375", "0") must
    // equal one of the listed values to be selectable. The goal options are signed, with negative
    // values for the two weight-loss choices.
    JsOperations.setProperty(host, "kalori", JsOperations.newObject(new Pair("title", "Kalkulator kalori"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(choiceType, "jk", "Jenis kelamin", "l", JsOperations.createArray(JsOperations.createArray("l", "Laki-laki"), JsOperations.createArray("p", "Perempuan"))), JsOperations.callFunction(numberType, "u", "Usia", 30.0, "tahun"), JsOperations.callFunction(numberType, "kg", "Berat badan", 68.0, "kg"), JsOperations.callFunction(numberType, "cm", "Tinggi badan", 168.0, "cm"), JsOperations.callFunction(choiceType, "akt", "Tingkat aktivitas", "1.375", JsOperations.createArray(JsOperations.createArray("1.2", "Jarang bergerak"), JsOperations.createArray("1.375", "Olahraga ringan 1-3 hari/minggu"), JsOperations.createArray("1.55", "Olahraga sedang 3-5 hari/minggu"), JsOperations.createArray("1.725", "Olahraga berat 6-7 hari/minggu"))), JsOperations.callFunction(choiceType, "tuj", "Tujuan", "0", JsOperations.createArray(JsOperations.createArray("0", "Menjaga berat badan"), JsOperations.createArray("-275", "Turun perlahan (sekitar 0,25 kg/minggu)"), JsOperations.createArray("-550", "Turun sedang (sekitar 0,5 kg/minggu)"), JsOperations.createArray("275", "Naik perlahan (sekitar 0,25 kg/minggu)"))))), new Pair("compute", new Rule(new CalculatorFunction2(27)))));
  }

  public static void roundingCalculator()
  {
    // A negative dp is allowed and counts places left of the decimal point (tens, hundreds). The
    // mode codes n, u, d and t are the values the compute function receives.
    JsOperations.setProperty(host, "pembulatan", JsOperations.newObject(new Pair("title", "Kalkulator pembulatan"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(numberType, "x", "Bilangan", 1234.5678), JsOperations.callFunction(numberType, "dp", "Tempat desimal (negatif untuk puluhan, ratusan)", 2.0), JsOperations.callFunction(choiceType, "mode", "Metode", "n", JsOperations.createArray(JsOperations.createArray("n", "Terdekat"), JsOperations.createArray("u", "Ke atas"), JsOperations.createArray("d", "Ke bawah"), JsOperations.createArray("t", "Potong (buang desimal)"))))), new Pair("compute", new Rule(new CalculatorHandler2(4)))));
  }

  // Collects the terms into a list, joins them with spaces and tidies a leading sign.
  public static Object joinSignedTerms(Object terms)
  {
    // The index and the parts list are held in refs so the forEach callback can read and update
    // them across calls.
    Ref.ObjectRef indexRef = new Ref.ObjectRef(), partsRef = new Ref.ObjectRef();
    Undefined undefined;
    undefined = Undefined.INSTANCE;
    indexRef.element = undefined;
    partsRef.element = undefined;
    // Starts at the last index of terms, so the callback begins from the end of the list.
    indexRef.element = JsOperations.toNumber(JsOperations.getProperty(terms, "length")) - 1.0;
    partsRef.element = JsOperations.createArray();
    JsOperations.invokeMethod(terms, "forEach", new Rule(new Lambda(indexRef, partsRef, 6)));
    // An empty parts list gives "0". A leading "+ " is dropped and a leading "− " (U+2212) becomes
    // a bare "−". For example, "+ 3x − 2" becomes "3x − 2" and "− x + 1" becomes "−x + 1".
    return (!JsOperations.toBoolean(JsOperations.getProperty(partsRef.element, "length")) ? "0" : JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.invokeMethod(partsRef.element, "join", " "), "replace", new CalcPattern("^\\+ ", ""), ""), "replace", new CalcPattern("^\u2212 ", ""), "\u2212"));
  }

  public static void concreteCalculator()
  {
    // The default "371" must match one of the listed option values. Here it is the entry labelled
    // K-225.
    JsOperations.setProperty(host, "beton", JsOperations.newObject(new Pair("title", "Kalkulator kebutuhan beton"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(numberType, "p", "Panjang", 4.0, "m"), JsOperations.callFunction(numberType, "l", "Lebar", 3.0, "m"), JsOperations.callFunction(numberType, "t", "Tebal", 12.0, "cm"), JsOperations.callFunction(choiceType, "k", "Mutu beton", "371", JsOperations.createArray(JsOperations.createArray("326", "K-175"), JsOperations.createArray("371", "K-225"), JsOperations.createArray("384", "K-250"), JsOperations.createArray("413", "K-300"))))), new Pair("compute", new Rule(new CalcHandler(20)))));
  }

  public static void initDigitWords()
  {
    // Indexed by digit 0 to 9, with "nol" at 0 so every single digit has a word.
    digitWords = JsOperations.createArray("nol", "satu", "dua", "tiga", "empat", "lima", "enam", "tujuh", "delapan", "sembilan");
  }

  public static void fppSimulator()
  {
    // Rates are in percent and the tenor is in years. The commercial rate field provides a
    // comparison figure alongside the subsidised rate.
    JsOperations.setProperty(host, "flpp", JsOperations.newObject(new Pair("title", "Simulasi KPR subsidi (FLPP)"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(currencyType, "h", "Harga rumah (batas harga beda tiap wilayah, contoh)", 166000000.0), JsOperations.callFunction(numberType, "dp", "Uang muka", 1.0, "%"), JsOperations.callFunction(numberType, "b", "Bunga tetap", 5.0, "%"), JsOperations.callFunction(numberType, "t", "Tenor", 20.0, "tahun"), JsOperations.callFunction(numberType, "kb", "Bunga KPR komersial pembanding", 10.5, "%"))), new Pair("compute", new Rule(new CalcRouter2(29)))));
  }

  public static void workingDaysCalculator()
  {
    // The end date defaults to 30 days after today. The "mg" option values "5" and "6" are strings
    // that must match the default.
    JsOperations.setProperty(host, "harikerja", JsOperations.newObject(new Pair("title", "Kalkulator hari kerja dan tenggat"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(choiceType, "m", "Jenis hitungan", "hitung", JsOperations.createArray(JsOperations.createArray("hitung", "Hitung hari kerja di antara dua tanggal"), JsOperations.createArray("tambah", "Tambah hari kerja ke suatu tanggal (tenggat)"))), JsOperations.callFunction(dateType, "a", "Tanggal mulai", currentDateString()), JsOperations.callFunction(dateType, "b", "Tanggal selesai", addDaysToDate(currentDateString(), 30.0), new Rule(new CalcHandler2(9))), JsOperations.callFunction(numberType, "lib", "Libur nasional dalam rentang", 0.0, "hari", new Rule(new CalcHandler2(10))), JsOperations.callFunction(numberType, "n", "Jumlah hari kerja", 14.0, "hari kerja", new Rule(new CalcHandler2(11))), JsOperations.callFunction(choiceType, "mg", "Hari kerja per minggu", "5", JsOperations.createArray(JsOperations.createArray("5", "5 hari (Senin sampai Jumat)"), JsOperations.createArray("6", "6 hari (Senin sampai Sabtu)"))))), new Pair("compute", new Rule(new CalcHandler2(12)))));
  }

  public static void farmProfitCalculator()
  {
    JsOperations.setProperty(host, "hpppanen", JsOperations.newObject(new Pair("title", "Kalkulator HPP dan laba usaha tani"), new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(currencyType, "b", "Biaya benih atau bibit", 2000000.0),
      JsOperations.callFunction(currencyType, "pu", "Biaya pupuk", 3500000.0),
      JsOperations.callFunction(currencyType, "ps", "Biaya pestisida", 1000000.0),
      JsOperations.callFunction(currencyType, "tk", "Biaya tenaga kerja", 5000000.0),
      JsOperations.callFunction(currencyType, "sw", "Sewa lahan dan air", 2500000.0),
      JsOperations.callFunction(currencyType, "ln", "Biaya lain", 1000000.0),
      JsOperations.callFunction(numberType, "h", "Hasil panen", 5000.0, "kg"),
      JsOperations.callFunction(currencyType, "hj", "Harga jual per kg", 5500.0)
    )), new Pair("compute", new Rule(new CalculatorRunner(20)))));
  }

}
