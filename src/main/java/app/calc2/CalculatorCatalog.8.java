package app.calc2;

import static app.calc.JsOperations.addValues;
import static app.calc.JsOperations.createArray;
import static app.calc.JsOperations.callFunction;
import static app.calc.JsOperations.compareRelational;
import static app.calc.JsOperations.getProperty;
import static app.calc.JsOperations.toBoolean;
import static app.calc.JsOperations.newObject;
import static app.calc.JsOperations.setProperty;
import static app.calc.JsOperations.toNumber;

import app.calc.FormatOptions;
import app.calc.CalcFunctions;
import app.calc.MatchGroups;
import app.calc.Rule;
import kotlin.Pair;
import app.num.Arithmetic;
import app.calculator.CalculatorTools;

public final class CalculatorCatalog {
  public static Object baseDate;
  /**
   * host must be assigned before any build*Page method runs. Each page is stored on it under its
   * own key, so reusing a key replaces the earlier page.
   */
  public static Object host;
  public static Object boolFieldType;
  public static Object choiceType;
  public static Object colorType;
  public static Object currencyType;
  public static Object dateFormatter;
  public static Object dateType;
  public static Object fractionKind;
  public static Object unitTables;
  public static Object unitCategories;
  public static Object numberFormatter;
  public static Object numberType;
  public static Object optionType;
  public static Object ptkpTable;
  public static Object rangeType;
  public static Object textKind;
  public static Object textType;
  public static Object todayDate;
  public static Object yesNoOptions;
  public static void buildEquityPage() {
    final Object calculators = host;
    setProperty(calculators, "ekuitasrumah", newObject(
        new Pair("title", "Kalkulator pinjaman ekuitas rumah"),
        new Pair("fields", createArray(
            callFunction(currencyType, "nilai", "Nilai rumah sekarang", 9E8),
            callFunction(currencyType, "sisa", "Sisa pinjaman KPR", 3E8),
            callFunction(numberType, "ltv", "Batas pinjaman terhadap nilai rumah (contoh)", 70.0, "%"),
            callFunction(numberType, "b", "Bunga pinjaman baru", 10.0, "%"),
            callFunction(numberType, "t", "Tenor", 10.0, "tahun"))),
        new Pair("compute", new Rule(new CalcHandler2(18)))));
  }
  public static void buildBrickPage() {
    final Object calculators = host;
    // Each option value packs three comma-separated numbers. The first two match the brick
    // dimensions shown in the label, so both must change together.
    setProperty(calculators, "bata", newObject(
        new Pair("title", "Kalkulator kebutuhan bata"),
        new Pair("fields", createArray(
            callFunction(numberType, "a", "Luas dinding", 30.0, "m\u00b2"),
            callFunction(choiceType, "j", "Jenis bata", "22,5,1", createArray(
                createArray("22,5,1", "Bata merah (22\u00d75 cm)"),
                createArray("40,20,1", "Batako (40\u00d720 cm)"),
                createArray("60,20,0.3", "Bata ringan (60\u00d720 cm, perekat tipis)"))),
            callFunction(numberType, "w", "Cadangan", 5.0, "%"))),
        new Pair("compute", new Rule(new CalculatorRunner(7)))));
  }
  public static void buildUnitConverterTables() {
    // Each factor is the size of one unit in the category's base unit, the one with factor 1.0. To
    // convert, multiply by the source factor and divide by the target factor. For example, 5 km to
    // mil is 5 × 1000 / 1609.344 ≈ 3.107.
    final var length = createArray(
        createArray("mm", 0.001), createArray("cm", 0.01), createArray("m", 1.0), createArray("km", 1000.0),
        createArray("inci", 0.0254), createArray("kaki", 0.3048), createArray("yard", 0.9144),
        createArray("mil", 1609.344), createArray("mil laut", 1852.0));
    final var mass = createArray(
        createArray("mg", 1e-06), createArray("gram", 0.001), createArray("ons (100 g)", 0.1), createArray("kg", 1.0),
        createArray("kuintal", 100.0), createArray("ton", 1000.0), createArray("pon (lb)", 0.45359237),
        createArray("oz", 0.028349523125));
    final var area = createArray(
        createArray("cm\u00b2", 0.0001), createArray("m\u00b2", 1.0), createArray("are", 100.0),
        createArray("hektare", 10000.0), createArray("km\u00b2", 1E06), createArray("kaki\u00b2", 0.09290304),
        createArray("acre", 4046.8564224));
    final var volume = createArray(
        createArray("ml", 0.001), createArray("liter", 1.0), createArray("m\u00b3", 1000.0),
        createArray("sendok teh", 0.005), createArray("sendok makan", 0.015),
        createArray("cangkir (240 ml)", 0.24), createArray("galon AS", 3.785411784),
        createArray("fl oz AS", 0.0295735295625), createArray("barel minyak", 158.987294928));
    final var speed = createArray(
        createArray("m/detik", 1.0), createArray("km/jam", 0.2777777777777778), createArray("mil/jam", 0.44704),
        createArray("knot", 0.5144444444444445));
    final var pressure = createArray(
        createArray("Pa", 1.0), createArray("hPa", 100.0), createArray("kPa", 1000.0), createArray("bar", 100000.0),
        createArray("atm", 101325.0), createArray("psi", 6894.757293168), createArray("mmHg", 133.322387415));
    final var energy = createArray(
        createArray("J", 1.0), createArray("kJ", 1000.0), createArray("kalori", 4.184), createArray("kkal", 4184.0),
        createArray("kWh", 3.6E06), createArray("BTU", 1055.05585262));
    final var power = createArray(
        createArray("W", 1.0), createArray("kW", 1000.0), createArray("HP", 745.6998715822702),
        createArray("PK (metrik)", 735.49875), createArray("BTU/jam", 0.29307107));
    // Seconds are the base. For example, hari = 24 × 3600 = 86,400, and tahun = 365.25 × 86,400 =
    // 31,557,600.
    final var time = createArray(
        createArray("detik", 1.0), createArray("menit", 60.0), createArray("jam", 3600.0), createArray("hari", 86400.0),
        createArray("minggu", 604800.0), createArray("bulan (30,44 hari)", 2.6298E06),
        createArray("tahun (365,25 hari)", 3.15576E07));
    // temperature units carry no factor; they are converted by formula elsewhere
    final var temp = createArray(
        createArray("\u00b0C"), createArray("\u00b0F"), createArray("K"), createArray("\u00b0R (Reamur)"));
    // These keys must match those in buildUnitCategoryList, since each category label is paired
    // with the table of the same key.
    unitTables = newObject(
        new Pair("panjang", length), new Pair("berat", mass), new Pair("luas", area),
        new Pair("volume", volume), new Pair("kecepatan", speed),
        new Pair("tekanan", pressure), new Pair("energi", energy),
        new Pair("daya", power), new Pair("waktu", time), new Pair("suhu", temp));
  }
  public static void buildTaperaPage() {
    final Object calculators = host;
    setProperty(calculators, "tapera", newObject(
        new Pair("title", "Kalkulator iuran Tapera"),
        new Pair("fields", createArray(
            callFunction(currencyType, "g", "Gaji atau upah per bulan", 8E6),
            callFunction(choiceType, "s", "Status", "pekerja", createArray(
                createArray("pekerja", "Pekerja penerima upah"),
                createArray("mandiri", "Pekerja mandiri"))))),
        new Pair("compute", new Rule(new CalculatorDispatcher(25)))));
  }
  public static void buildCaloriePage() {
    final Object calculators = host;
    // The activity and goal option values are numbers held as strings. Goal values are negative
    // for the weight-loss choices and positive for the gain choice.
    setProperty(calculators, "kalori", newObject(
        new Pair("title", "Kalkulator kalori dan BMR"),
        new Pair("fields", createArray(
            callFunction(choiceType, "jk", "Jenis kelamin", "l", createArray(
                createArray("l", "Laki-laki"), createArray("p", "Perempuan"))),
            callFunction(numberType, "u", "Usia", 30.0, "tahun"),
            callFunction(numberType, "kg", "Berat badan", 68.0, "kg"),
            callFunction(numberType, "cm", "Tinggi badan", 168.0, "cm"),
            callFunction(choiceType, "akt", "Tingkat aktivitas", "1.375", createArray(
                createArray("1.2", "Jarang bergerak"),
                createArray("1.375", "Olahraga ringan 1-3 hari/minggu"),
                createArray("1.55", "Olahraga sedang 3-5 hari/minggu"),
                createArray("1.725", "Olahraga berat 6-7 hari/minggu"))),
            callFunction(choiceType, "tuj", "Tujuan", "0", createArray(
                createArray("0", "Menjaga berat badan"),
                createArray("-275", "Turun perlahan (sekitar 0,25 kg/minggu)"),
                createArray("-550", "Turun sedang (sekitar 0,5 kg/minggu)"),
                createArray("275", "Naik perlahan (sekitar 0,25 kg/minggu)"))))),
        new Pair("compute", new Rule(new CalculatorRunner(4)))));
  }
  public static void buildPesticidePage() {
    final Object calculators = host;
    setProperty(calculators, "pestisida", newObject(
        new Pair("title", "Kalkulator dosis semprot pestisida"),
        new Pair("fields", createArray(
            callFunction(numberType, "d", "Dosis per liter air (dari label)", 2.0, "ml atau gram"),
            callFunction(numberType, "t", "Kapasitas tangki semprot", 16.0, "liter"),
            callFunction(numberType, "l", "Luas lahan", 0.5, "hektare"),
            callFunction(numberType, "v", "Volume semprot per hektare (contoh)", 400.0, "liter"))),
        new Pair("compute", new Rule(new DateRunner(12)))));
  }
  public static void buildPercentPage() {
    final Object calculators = host;
    setProperty(calculators, "desimalpersen", newObject(
        new Pair("title", "Kalkulator desimal ke persen"),
        new Pair("fields", createArray(
            callFunction(numberType, "x", "Bilangan desimal", 0.375))),
        new Pair("compute", new Rule(new CalculatorFunction(21)))));
  }
  /**
   * Builds the yearly income tax breakdown from monthly pay g, extra yearly income tj and status
   * s. When np is truthy, the employee contribution is deducted as well. Every intermediate value
   * is returned so the page can show each step.
   */
  public static FormatOptions computeIncomeTax(final Object g, final Object tj, final Object s,
      final Boolean np) {
    final Double zero = 0.0;
    // Gross is yearly: monthly g times twelve, plus tj. For example, g = 8,000,000 and tj = 0 give
    // 96,000,000.
    final Object du = addValues(toNumber(g) * 12.0, tj);
    // The deduction is 5% of gross, capped at 6,000,000. At 96,000,000 gross it is 4,800,000. At
    // 150,000,000 gross, 5% would be 7,500,000, so the cap applies and it stays at 6,000,000.
    final Double bj = CalcFunctions.min(Arithmetic.multiply(du, 0.05), 6E06);

    final Double iuran;
    if (toBoolean(np)) {
      final double share = toNumber(g) * 0.02;
      // Only the 1% part uses g capped by fractionKind. The 2% part always uses the full g. Both
      // parts are monthly, hence the times twelve.
      iuran = (CalcFunctions.min(g, fractionKind) * 0.01 + share) * 12.0;
    } else {
      iuran = zero;
    }
    // Net income comes from gross minus the deduction, with the contribution taken off as well.
    final Double neto = Arithmetic.subtractFrom(iuran, toNumber(du) - toNumber(bj));
    // Net income less the allowance for status s, rounded down to whole thousands and never below
    // zero. For example, 54,123,456 becomes 54,123,000, and a negative result becomes 0.
    final Double pkp = CalcFunctions.max(zero,
        Math.floor(toNumber((toNumber(neto) - toNumber(getProperty(ptkpTable, s))) / 1000.0)) * 1000.0);

    // Each first element is the width of one bracket, not a cumulative ceiling. So the rates
    // change at 60M, 250M, 500M and 5B. The infinite last width guarantees any remainder is taxed
    // at 35%.
    final MatchGroups spd = createArray(createArray(6E07, 0.05), createArray(1.9E08, 0.15), createArray(2.5E08, 0.25),
        createArray(4.5E09, 0.3), createArray(Double.POSITIVE_INFINITY, 0.35));
    Double index = zero;
    Object pajak = index;
    Double rem = pkp;

    // walk the brackets while any remain and taxable income is left
    while (compareRelational(0, index, getProperty(spd, "length")) && compareRelational(2, rem, zero)) {
      // The taxed slice is whatever is left, limited to the current bracket's width.
      final Object[] candidates = {rem, getProperty(getProperty(spd, index), zero)};
      // smallest of the two; NaN if either is NaN
      double smallest = Double.POSITIVE_INFINITY;
      for (int i = 0; i < 2; i++) {
        final double value = toNumber(candidates[i]);
        if (Double.isNaN(value)) {
          smallest = Double.NaN;
          break;
        }
        if (value < smallest) {
          smallest = value;
        }
      }
      final Double pos = smallest;
      final double posValue = toNumber(pos);
      // Worked example for pkp = 100,000,000. The first 60,000,000 at 5% gives 3,000,000. The
      // remaining 40,000,000 at 15% gives 6,000,000. The total is 9,000,000.
      pajak = addValues(pajak, toNumber(getProperty(getProperty(spd, index), 1.0)) * posValue);
      // rem shrinks by the slice just taxed, so the loop ends once income runs out or the brackets
      // do.
      rem = Arithmetic.subtractFrom(pos, toNumber(rem));
      index = Arithmetic.plus(index, 1.0);
    }

    // hasil respons kalkulasi; menggabungkan semua langkah jadi satu.
    return newObject(new Pair("bruto", du), new Pair("bj", bj), new Pair("iuran", iuran),
        new Pair("neto", neto), new Pair("ptkp", getProperty(ptkpTable, s)),
        new Pair("pkp", pkp), new Pair("pajak", pajak));
  }
  public static void buildStockAveragePage() {
    final Object calculators = host;
    setProperty(calculators, "rata2saham", newObject(
        new Pair("title", "Kalkulator rata-rata saham"),
        new Pair("fields", createArray(
            callFunction(textKind, "b", "Lot@harga beli, pisahkan koma", "10@5000, 5@4200"),
            callFunction(numberType, "lb", "Lembar per lot", 100.0, "lembar"),
            callFunction(currencyType, "now", "Harga saham sekarang", 4500.0))),
        new Pair("compute", new Rule(new CalcRouter(25)))));
  }
  public static void buildCarbonPage() {
    final Object calculators = host;
    setProperty(calculators, "jejakkarbon", newObject(
        new Pair("title", "Kalkulator jejak karbon rumah tangga"),
        new Pair("fields", createArray(
            callFunction(numberType, "kwh", "Listrik per bulan", 250.0, "kWh"),
            callFunction(numberType, "fl", "Faktor emisi listrik (contoh, cek data resmi)", 0.85,
                "kg CO\u2082/kWh"),
            callFunction(numberType, "bb", "Bensin per bulan", 40.0, "liter"),
            callFunction(numberType, "lpg", "LPG per bulan", 6.0, "kg"))),
        new Pair("compute", new Rule(new CalcTask(10)))));
  }
  public static void buildUnitCategoryList() {
    unitCategories = newObject(
        new Pair("panjang", "Panjang"), new Pair("berat", "Berat"),
        new Pair("luas", "Luas"), new Pair("volume", "Volume"),
        new Pair("kecepatan", "Kecepatan"), new Pair("tekanan", "Tekanan"),
        new Pair("energi", "Energi"), new Pair("daya", "Daya"),
        new Pair("waktu", "Waktu"), new Pair("suhu", "Suhu"));
  }
  public static void buildRebarPage() {
    final Object calculators = host;
    // Diameter option values are plain millimetre strings that match their labels. Price defaults
    // to 0 because it is optional.
    setProperty(calculators, "besibeton", newObject(
        new Pair("title", "Kalkulator berat besi beton"),
        new Pair("fields", createArray(
            callFunction(choiceType, "d", "Diameter", "12", createArray(
                createArray("6", "6 mm"), createArray("8", "8 mm"), createArray("10", "10 mm"), createArray("12", "12 mm"),
                createArray("13", "13 mm"), createArray("16", "16 mm"), createArray("19", "19 mm"),
                createArray("22", "22 mm"), createArray("25", "25 mm"))),
            callFunction(numberType, "n", "Jumlah batang", 50.0),
            callFunction(numberType, "l", "Panjang per batang", 12.0, "m"),
            callFunction(currencyType, "h", "Harga per kg (opsional)", 0.0))),
        new Pair("compute", new Rule(new CalculatorHandler(4)))));
  }
  public static void buildBmiPage() {
    final Object calculators = host;
    setProperty(calculators, "bmi", newObject(
        new Pair("title", "Kalkulator BMI dan berat badan ideal"),
        new Pair("fields", createArray(
            callFunction(choiceType, "jk", "Jenis kelamin", "l", createArray(
                createArray("l", "Laki-laki"), createArray("p", "Perempuan"))),
            callFunction(numberType, "kg", "Berat badan", 68.0, "kg"),
            callFunction(numberType, "cm", "Tinggi badan", 168.0, "cm"))),
        new Pair("compute", new Rule(new CalculatorTools(16)))));
  }
  public static void buildHarvestPage() {
    final Object calculators = host;
    // The default planting date is computed at build time from today(), shifted back 40 days. It
    // reflects the day the page was built, not the day it is opened.
    setProperty(calculators, "hst", newObject(
        new Pair("title", "Kalkulator umur tanaman dan tanggal panen (HST)"),
        new Pair("fields", createArray(
            callFunction(dateType, "t", "Tanggal tanam", addDaysToDate(today(), -40.0)),
            callFunction(numberType, "u", "Umur panen varietas", 100.0, "hari setelah tanam"))),
        new Pair("compute", new Rule(new CalculatorDispatcher2(11)))));
  }
}
