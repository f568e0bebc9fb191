package app.calc2;

import app.calc.CalcDate;
import app.calc.CalcFunctions;
import app.calc.JsOperations;
import app.calc.MatchGroups;
import app.calc.Rule;
import app.calc.Undefined;
import app.calculator.CalculatorTools;
import app.num.MiscUtils;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;

public final class CalculatorCatalog {

  public static Object host;
  public static Object textType;
  public static Object dateType;
  public static Object yesNoOptions;
  public static Object genderOptions;
  public static Object unitOptions;
  public static Object currencyType;
  public static Object numberType;
  public static Object choiceType;
  public static Object zodiacNames;
  public static Object astroPlanets;
  public static Object intervalNames;
  public static Object pitchSteps;
  public static Object elementNames;
  public static Object nakshatraNames;
  public static Object loveColors;
  public static Object monthNames;

  public static void showCholesterolCalculator() {
    {
      Object host = CalculatorCatalog.host;
      Pair[] opts = new Pair[3];
      opts[0] = new Pair("title", "Kalkulator kolesterol (LDL Friedewald)");
      opts[1] = new Pair("fields", JsOperations.createArray(
        JsOperations.callFunction(numberType, "tc", "Kolesterol total", 210.0, "mg/dL"),
        JsOperations.callFunction(numberType, "hdl", "HDL", 50.0, "mg/dL"),
        JsOperations.callFunction(numberType, "tg", "Trigliserida", 140.0, "mg/dL")));
      opts[2] = new Pair("compute", new Rule(new ChickenFormula(17)));
      // setProperty stores the calculator under "kolesterol" on host. Calling this method again
      // replaces the entry stored there, and the key string is the name it is found by.
      JsOperations.setProperty(host, "kolesterol", JsOperations.newObject(opts));
    }
  }

  public static void showBondCalculator() {
    {
      Object host = CalculatorCatalog.host;
      Pair[] opts = new Pair[3];
      opts[0] = new Pair("title", "Kalkulator obligasi");
      // Choice values are strings ("1", "2", "4", "12"), not numbers. The default "2" has to be
      // one of these keys.
      opts[1] = new Pair("fields", JsOperations.createArray(
        JsOperations.callFunction(currencyType, "fv", "Nilai nominal", 100000000.0),
        JsOperations.callFunction(numberType, "c", "Kupon per tahun", 6.5, "%"),
        JsOperations.callFunction(numberType, "y", "Imbal hasil pasar (YTM) per tahun", 7.0, "%"),
        JsOperations.callFunction(numberType, "t", "Sisa jatuh tempo", 5.0, "tahun"),
        JsOperations.callFunction(choiceType, "f", "Frekuensi kupon per tahun", "2",
          JsOperations.createArray(
            JsOperations.createArray("1", "1× (tahunan)"),
            JsOperations.createArray("2", "2× (semesteran)"),
            JsOperations.createArray("4", "4× (kuartalan)"),
            JsOperations.createArray("12", "12× (bulanan)")))));
      opts[2] = new Pair("compute", new Rule(new CalculatorHandler2(28)));
      JsOperations.setProperty(host, "obligasi", JsOperations.newObject(opts));
    }
  }

  public static void showMcbCalculator() {
    {
      Object host = CalculatorCatalog.host;
      Pair[] opts = new Pair[3];
      opts[0] = new Pair("title", "Kalkulator pilihan MCB");
      opts[1] = new Pair("fields", JsOperations.createArray(
        JsOperations.callFunction(numberType, "p", "Daya beban", 3000.0, "W"),
        JsOperations.callFunction(numberType, "v", "Tegangan", 220.0, "V"),
        JsOperations.callFunction(numberType, "pf", "Faktor daya (cos φ)", 0.85),
        JsOperations.callFunction(choiceType, "f", "Sistem", "1",
          JsOperations.createArray(
            JsOperations.createArray("1", "1 fase"),
            JsOperations.createArray("3", "3 fase")))));
      opts[2] = new Pair("compute", new Rule(new ChickenFormula(7)));
      JsOperations.setProperty(host, "mcb", JsOperations.newObject(opts));
    }
  }

  public static void showForceCalculator() {
    {
      Object host = CalculatorCatalog.host;
      Pair[] opts = new Pair[3];
      opts[0] = new Pair("title", "Kalkulator gaya");
      Object this1 = CalculatorCatalog.choiceType;
      Object[] opts1 = new Object[4];
      // The option keys F, m and a are the same strings as the ids of the three number fields
      // below. This keeps the chosen unknown tied to its field, so renaming one side without the
      // other breaks that link.
      opts1[0] = JsOperations.callFunction(this1, "cari", "Yang dicari", "F",
        JsOperations.createArray(
          JsOperations.createArray("F", "Gaya (F)"),
          JsOperations.createArray("m", "Massa (m)"),
          JsOperations.createArray("a", "Percepatan (a)")));
      // Each number field carries its own Rule in addition to the shared compute rule registered
      // under "compute".
      opts1[1] = JsOperations.callFunction(CalculatorCatalog.numberType, "F", "Gaya", 100.0, "N", new Rule(new CalculatorFunction2(18)));
      opts1[2] = JsOperations.callFunction(CalculatorCatalog.numberType, "m", "Massa", 20.0, "kg", new Rule(new CalculatorFunction2(19)));
      opts1[3] = JsOperations.callFunction(CalculatorCatalog.numberType, "a", "Percepatan", 5.0, "m/s²", new Rule(new CalculatorFunction2(20)));
      opts[1] = new Pair("fields", JsOperations.createArray(opts1));
      opts[2] = new Pair("compute", new Rule(new CalculatorFunction2(21)));
      JsOperations.setProperty(host, "gaya", JsOperations.newObject(opts));
    }
  }

  // Continued fraction evaluated with the modified Lentz method; tiny
  // denominators are clamped to eps, and iteration stops once a step no
  // longer changes the result.
  public static Double solveRoot(Double a, Double b, Double x) {
    Double eps = 1.0e-30;
    Object xiP1 = JsOperations.addValues(a, b);
    Double i = 1.0;
    Object xi = JsOperations.addValues(a, i);
    Double t = JsOperations.toNumber(a) - 1.0;
    Double f = 1.0 - JsOperations.toNumber(x) * JsOperations.toNumber(xiP1) / JsOperations.toNumber(xi);
    // p holds the reciprocal of the first denominator, clamped to eps when it is nearly zero.
    // Without the clamp, 1/f would overflow to Infinity.
    Double p = MiscUtils.divideIntoBoxed(JsOperations.compareRelational(0, Double.valueOf(Math.abs(JsOperations.toNumber(f))), eps) ? eps : f, 1.0);
    Double result = p;
    // q is the running numerator ratio of the Lentz recurrence and starts at 1. The first odd step
    // divides by evenC, not by this value, so the order of updates inside the loop matters.
    Double q = i;
    // The number of rounds is capped near 200 so that a series that never converges still returns.
    for (; JsOperations.compareRelational(1, i, 200.0); i = MiscUtils.addBoxed(i, 1.0)) {
      Double fp = MiscUtils.multiplyBoxed(i, 2.0);
      // even step
      Double fq = JsOperations.toNumber(x) * ((JsOperations.toNumber(b) - JsOperations.toNumber(i)) * JsOperations.toNumber(i))
        / (JsOperations.toNumber(JsOperations.addValues(a, fp)) * JsOperations.toNumber(JsOperations.addValues(t, fp)));
      Double evenD = JsOperations.toNumber(p) * JsOperations.toNumber(fq) + 1.0;
      if (JsOperations.compareRelational(0, Math.abs(JsOperations.toNumber(evenD)), eps)) {
        evenD = eps;
      }
      Double evenC = JsOperations.toNumber(fq) / JsOperations.toNumber(q) + 1.0;
      if (JsOperations.compareRelational(0, Math.abs(JsOperations.toNumber(evenC)), eps)) {
        evenC = eps;
      }
      Double evenDInv = MiscUtils.divideIntoBoxed(evenD, 1.0);
      Double evenResult = JsOperations.toNumber(JsOperations.toNumber(evenC) * JsOperations.toNumber(evenDInv)) * JsOperations.toNumber(result);
      // odd step
      Double oddFq = JsOperations.toNumber(x) * (JsOperations.toNumber(JsOperations.addValues(xiP1, i)) * JsOperations.toNumber(JsOperations.negate(JsOperations.addValues(a, i))))
        / (JsOperations.toNumber(JsOperations.addValues(xi, fp)) * JsOperations.toNumber(JsOperations.addValues(a, fp)));
      Double oddD = JsOperations.toNumber(evenDInv) * JsOperations.toNumber(oddFq) + 1.0;
      if (JsOperations.compareRelational(0, Math.abs(JsOperations.toNumber(oddD)), eps)) {
        oddD = eps;
      }
      // q and p are overwritten here only after evenResult has used the previous values. Moving
      // these updates earlier would mix terms from different rounds.
      q = JsOperations.toNumber(oddFq) / JsOperations.toNumber(evenC) + 1.0;
      if (JsOperations.compareRelational(0, Math.abs(JsOperations.toNumber(q)), eps)) {
        q = eps;
      }
      p = MiscUtils.divideIntoBoxed(oddD, 1.0);
      Double step = MiscUtils.multiplyBoxed(q, JsOperations.toNumber(p));
      result = MiscUtils.multiplyBoxed(step, JsOperations.toNumber(evenResult));
      // Convergence check: when the factor applied in this round is within 3e-12 of 1, later
      // rounds cannot change the result in any meaningful way.
      if (Math.abs(JsOperations.toNumber(Double.valueOf(JsOperations.toNumber(step) - 1.0))) < 3.0e-12) {
        return result;
      }
    }
    // When the cap is reached, the last approximation is returned as is, with no signal that it
    // did not converge.
    return result;
  }

  public static Double sampleVariance(Object xs) {
    {
      Ref.ObjectRef mean = new Ref.ObjectRef();
      mean.element = Undefined.INSTANCE;
      mean.element = sumLength(xs);
      // The sum of squared deviations is divided by length - 1 (sample variance). A one-element
      // list makes the denominator zero, and an empty list makes it -1. The reduce starts from
      // 0.0, and each step reads the mean through the shared MutableRef.
      return JsOperations.toNumber(JsOperations.invokeMethod(xs, "reduce", new Rule(new FormulaFunction(mean, 29)), 0.0))
        / (JsOperations.toNumber(JsOperations.getProperty(xs, "length")) - 1.0);
    }
  }

  public static void setIntervalNames() {
    {
      // Twelve names, so a semitone distance from 0 to 11 indexes its interval directly. Index 6
      // is the tritone.
      intervalNames = JsOperations.createArray("Unison", "Sekon minor", "Sekon mayor", "Terts minor", "Terts mayor", "Kuart perfect", "Tritone", "Kuint perfect", "Sekt minor", "Sekt mayor", "Septim minor", "Septim mayor");
    }
  }

  public static void setElementNames() {
    {
      // The order fire, earth, air, water is the repeating element cycle along the zodiac.
      // Reordering it shifts any lookup done by position.
      elementNames = JsOperations.createArray("Api", "Tanah", "Udara", "Air");
    }
  }

  public static void showPphUmkmCalculator() {
    {
      Object host = CalculatorCatalog.host;
      Pair[] opts = new Pair[3];
      opts[0] = new Pair("title", "Kalkulator PPh final UMKM 0,5%");
      // With the default figures, the cumulative total 470,000,000 plus this month's 60,000,000
      // comes to 530,000,000. That is above the 500 juta figure named in the first option's label.
      opts[1] = new Pair("fields", JsOperations.createArray(
        JsOperations.callFunction(choiceType, "j", "Jenis wajib pajak", "op",
          JsOperations.createArray(
            JsOperations.createArray("op", "Orang pribadi (ada omzet bebas pajak Rp500 juta)"),
            JsOperations.createArray("lain", "Perseroan perorangan atau koperasi (tanpa pembebasan)"))),
        JsOperations.callFunction(currencyType, "bln", "Omzet bulan ini", 60000000.0),
        JsOperations.callFunction(currencyType, "lalu", "Omzet kumulatif Januari sampai bulan lalu", 470000000.0)));
      opts[2] = new Pair("compute", new Rule(new CalcHandler2(21)));
      JsOperations.setProperty(host, "pphumkm", JsOperations.newObject(opts));
    }
  }

  public static void showEgfrCalculator() {
    {
      Object host = CalculatorCatalog.host;
      Pair[] opts = new Pair[3];
      opts[0] = new Pair("title", "Kalkulator eGFR (fungsi ginjal)");
      // The creatinine field has an empty unit because the separate "sat" choice decides whether
      // its value is read as mg/dL or µmol/L.
      opts[1] = new Pair("fields", JsOperations.createArray(
        JsOperations.callFunction(choiceType, "jk", "Jenis kelamin", "l",
          JsOperations.createArray(
            JsOperations.createArray("l", "Laki-laki"),
            JsOperations.createArray("p", "Perempuan"))),
        JsOperations.callFunction(numberType, "u", "Usia", 45.0, "tahun"),
        JsOperations.callFunction(numberType, "cr", "Kreatinin serum", 1.0, ""),
        JsOperations.callFunction(choiceType, "sat", "Satuan kreatinin", "mg",
          JsOperations.createArray(
            JsOperations.createArray("mg", "mg/dL"),
            JsOperations.createArray("um", "\u00b5mol/L")))));
      opts[2] = new Pair("compute", new Rule(new CalcHandler(21)));
      JsOperations.setProperty(host, "egfr", JsOperations.newObject(opts));
    }
  }

  public static void showBpmCalculator() {
    {
      Object host = CalculatorCatalog.host;
      Pair[] opts = new Pair[3];
      opts[0] = new Pair("title", "Kalkulator BPM, delay, dan reverb");
      opts[1] = new Pair("fields", JsOperations.createArray(
        JsOperations.callFunction(numberType, "bpm", "Tempo", 120.0, "BPM")));
      opts[2] = new Pair("compute", new Rule(new CalculatorDispatcher2(4)));
      JsOperations.setProperty(host, "bpm", JsOperations.newObject(opts));
    }
  }

  public static void showElectricitySavingsCalculator() {
    {
      Object host = CalculatorCatalog.host;
      Pair[] opts = new Pair[3];
      opts[0] = new Pair("title", "Kalkulator penghematan listrik (ganti alat)");
      opts[1] = new Pair("fields", JsOperations.createArray(
        JsOperations.callFunction(numberType, "w1", "Daya alat lama", 60.0, "W"),
        JsOperations.callFunction(numberType, "w2", "Daya alat baru", 9.0, "W"),
        JsOperations.callFunction(numberType, "j", "Pemakaian per hari", 8.0, "jam"),
        JsOperations.callFunction(numberType, "n", "Jumlah alat", 10.0),
        JsOperations.callFunction(currencyType, "t", "Tarif listrik per kWh (contoh)", 1444.70),
        JsOperations.callFunction(currencyType, "h", "Harga alat baru per unit", 25000.0)));
      opts[2] = new Pair("compute", new Rule(new CalculatorTools(4)));
      JsOperations.setProperty(host, "hematlistrik", JsOperations.newObject(opts));
    }
  }

  public static void showOhmCalculator() {
    {
      Object host = CalculatorCatalog.host;
      Pair[] opts = new Pair[3];
      opts[0] = new Pair("title", "Kalkulator tegangan (hukum Ohm)");
      Object this1 = CalculatorCatalog.choiceType;
      Object[] opts1 = new Object[4];
      opts1[0] = JsOperations.callFunction(this1, "cari", "Yang dicari", "V",
        JsOperations.createArray(
          JsOperations.createArray("V", "Tegangan (V)"),
          JsOperations.createArray("I", "Arus (I)"),
          JsOperations.createArray("R", "Hambatan (R)")));
      opts1[1] = JsOperations.callFunction(CalculatorCatalog.numberType, "V", "Tegangan", 12.0, "V", new Rule(new CalcTask(28)));
      opts1[2] = JsOperations.callFunction(CalculatorCatalog.numberType, "I", "Arus", 2.0, "A", new Rule(new CalcTask(29)));
      opts1[3] = JsOperations.callFunction(CalculatorCatalog.numberType, "R", "Hambatan", 6.0, "Ω", new Rule(new CalcHandler(0)));
      opts[1] = new Pair("fields", JsOperations.createArray(opts1));
      opts[2] = new Pair("compute", new Rule(new CalcHandler(1)));
      JsOperations.setProperty(host, "ohm", JsOperations.newObject(opts));
    }
  }

  // Rounds value up to the next multiple of a positive divisor; the small
  // epsilon keeps exact multiples from moving up a step through
  // floating-point error. A non-positive divisor returns value unchanged.
  public static Object ceilDivide(Double value, Object divisor) {
    {
      // Example: value 250 and divisor 100 give ceil(2.5 - 1e-9) = 3, so 300. Value 200 gives
      // ceil(1.999999999) = 2, so it stays 200 instead of jumping to 300.
      return JsOperations.compareRelational(2, divisor, Double.valueOf(0.0))
        ? MiscUtils.multiplyObject(divisor, Math.ceil(JsOperations.toNumber(Double.valueOf(JsOperations.toNumber(value) / JsOperations.toNumber(divisor) - 1.0e-9))))
        : value;
    }
  }

  /**
   * Returns [years, months, days] between a and b, borrowing days from months and months from
   * years the way a calendar count does. It expects b on or after a; an earlier b gives negative
   * years.
   */
  public static MatchGroups monthDifference(CalcDate a, CalcDate b) {
    Double years = JsOperations.toNumber(JsOperations.invokeMethod(b, "getFullYear")) - JsOperations.toNumber(JsOperations.invokeMethod(a, "getFullYear"));
    Double monthDelta = JsOperations.toNumber(JsOperations.invokeMethod(b, "getMonth")) - JsOperations.toNumber(JsOperations.invokeMethod(a, "getMonth"));
    Object months = monthDelta;
    Object days = JsOperations.toNumber(JsOperations.invokeMethod(b, "getDate")) - JsOperations.toNumber(JsOperations.invokeMethod(a, "getDate"));
    // If b's day of month is before a's, one month is not complete yet. Example: a = 15 Jan 2023,
    // b = 10 Mar 2023 gives monthDelta 2 and days -5. That becomes 1 month, and days -5 + 28
    // (February) = 23.
    if (JsOperations.compareRelational(0, days, 0.0)) {
      months = MiscUtils.addBoxed(monthDelta, -1.0);
      // borrow the length of the month before b's month
      days = JsOperations.addValues(days, JsOperations.invokeMethod(CalcFunctions.dateFromList(Arrays.asList(JsOperations.invokeMethod(b, "getFullYear"), JsOperations.invokeMethod(b, "getMonth"), 0.0)), "getDate"));
    }
    // This runs after the day borrow because that borrow can push months below zero. Example: a =
    // Nov 2022, b = Feb 2023 gives years 1 and months -9, which becomes 0 years and 3 months.
    if (JsOperations.compareRelational(0, months, 0.0)) {
      years = MiscUtils.addBoxed(years, -1.0);
      months = JsOperations.addValues(months, 12.0);
    }
    return JsOperations.createArray(years, months, days);
  }

  public static void setPitchSteps() {
    {
      // Seven scale degrees given as semitone offsets from the root: 0, 2, 4, 5, 7, 9, 11 is the
      // major scale. The suffix is the chord quality on each degree: major (""), minor ("m") or
      // diminished ("dim").
      pitchSteps = JsOperations.createArray(
        JsOperations.createArray(0.0, ""),
        JsOperations.createArray(2.0, "m"),
        JsOperations.createArray(4.0, "m"),
        JsOperations.createArray(5.0, ""),
        JsOperations.createArray(7.0, ""),
        JsOperations.createArray(9.0, "m"),
        JsOperations.createArray(11.0, "dim"));
    }
  }

  // The 27 nakshatras.
  public static void setNakshatraNames() {
    {
      nakshatraNames = JsOperations.createArray(
        "Ashwini", "Bharani", "Krittika", "Rohini", "Mrigashira",
        "Ardra", "Punarvasu", "Pushya", "Ashlesha", "Magha",
        "Purva Phalguni", "Uttara Phalguni", "Hasta", "Chitra", "Swati",
        "Vishakha", "Anuradha", "Jyeshtha", "Mula", "Purva Ashadha",
        "Uttara Ashadha", "Shravana", "Dhanishta", "Shatabhisha",
        "Purva Bhadrapada", "Uttara Bhadrapada", "Revati");
    }
  }

  // ---- PPh 23 ----

  public static void showPph23Calculator() {
    {
      Object host = CalculatorCatalog.host;
      Pair[] opts = new Pair[3];
      opts[0] = new Pair("title", "Kalkulator PPh 23");
      opts[1] = new Pair("fields", JsOperations.createArray(
        JsOperations.callFunction(choiceType, "j", "Jenis penghasilan", "2",
          JsOperations.createArray(
            JsOperations.createArray("2", "Jasa (konsultan, manajemen, teknik, dan sejenisnya), tarif 2%"),
            JsOperations.createArray("2s", "Sewa harta selain tanah dan bangunan, tarif 2%"),
            JsOperations.createArray("15", "Royalti, hadiah, bunga, atau penghargaan, tarif 15%"))),
        JsOperations.callFunction(choiceType, "n", "Penerima punya NPWP", "1", yesNoOptions),
        JsOperations.callFunction(currencyType, "x", "Penghasilan bruto (tanpa PPN)", 10000000.0)));
      opts[2] = new Pair("compute", new Rule(new CalcHandler2(13)));
      JsOperations.setProperty(host, "pph23", JsOperations.newObject(opts));
    }
  }

  // ---- FINDRISC diabetes risk score ----

  public static void showFindriscCalculator() {
    {
      Object host = CalculatorCatalog.host;
      Pair[] opts = new Pair[3];
      opts[0] = new Pair("title", "Skor risiko diabetes tipe 2 (FINDRISC)");
      // FINDRISC choice keys are numeric strings such as "0", "2" and "5", not the Ya/Tidak
      // labels. The compute rule receives the key strings.
      opts[1] = new Pair("fields", JsOperations.createArray(
        JsOperations.callFunction(numberType, "u", "Usia", 45.0, "tahun"),
        JsOperations.callFunction(choiceType, "jk", "Jenis kelamin", "l",
          JsOperations.createArray(
            JsOperations.createArray("l", "Laki-laki"),
            JsOperations.createArray("p", "Perempuan"))),
        JsOperations.callFunction(numberType, "kg", "Berat badan", 75.0, "kg"),
        JsOperations.callFunction(numberType, "cm", "Tinggi badan", 168.0, "cm"),
        JsOperations.callFunction(numberType, "pg", "Lingkar pinggang", 92.0, "cm"),
        JsOperations.callFunction(choiceType, "ak", "Aktif fisik 30 menit atau lebih setiap hari", "0",
          JsOperations.createArray(
            JsOperations.createArray("0", "Ya"),
            JsOperations.createArray("2", "Tidak"))),
        JsOperations.callFunction(choiceType, "sy", "Makan sayur atau buah setiap hari", "0",
          JsOperations.createArray(
            JsOperations.createArray("0", "Ya"),
            JsOperations.createArray("1", "Tidak"))),
        JsOperations.callFunction(choiceType, "ob", "Pernah minum obat tekanan darah tinggi", "0",
          JsOperations.createArray(
            JsOperations.createArray("0", "Tidak"),
            JsOperations.createArray("2", "Ya"))),
        JsOperations.callFunction(choiceType, "gl", "Pernah gula darah tinggi (pemeriksaan, sakit, atau hamil)", "0",
          JsOperations.createArray(
            JsOperations.createArray("0", "Tidak"),
            JsOperations.createArray("5", "Ya"))),
        JsOperations.callFunction(choiceType, "kl", "Keluarga dengan diabetes", "0",
          JsOperations.createArray(
            JsOperations.createArray("0", "Tidak ada"),
            JsOperations.createArray("3", "Kakek atau nenek, paman, bibi, sepupu"),
            JsOperations.createArray("5", "Orang tua, saudara kandung, atau anak")))));
      opts[2] = new Pair("compute", new Rule(new CalculatorRunner(14)));
      JsOperations.setProperty(host, "findrisc", JsOperations.newObject(opts));
    }
  }

}
