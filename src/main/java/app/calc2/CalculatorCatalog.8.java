package app.calc2;

import static app.calc.JsOperations.add;
import static app.calc.JsOperations.array;
import static app.calc.JsOperations.call;
import static app.calc.JsOperations.compare;
import static app.calc.JsOperations.get;
import static app.calc.JsOperations.getProperty;
import static app.calc.JsOperations.isTruthy;
import static app.calc.JsOperations.object;
import static app.calc.JsOperations.setProperty;
import static app.calc.JsOperations.toNumber;

import app.calc.FormatOptions;
import app.calc.JsArray;
import app.calc.JsFunction;
import app.calc.JsMath;
import app.num.Arithmetic;
import app.calculator.CalculatorTools;
import util.KeyValue;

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
    setProperty(calculators, "ekuitasrumah", object(
        new KeyValue("title", "Kalkulator pinjaman ekuitas rumah"),
        new KeyValue("fields", array(
            call(currencyType, "nilai", "Nilai rumah sekarang", 9E8),
            call(currencyType, "sisa", "Sisa pinjaman KPR", 3E8),
            call(numberType, "ltv", "Batas pinjaman terhadap nilai rumah (contoh)", 70.0, "%"),
            call(numberType, "b", "Bunga pinjaman baru", 10.0, "%"),
            call(numberType, "t", "Tenor", 10.0, "tahun"))),
        new KeyValue("compute", new JsFunction(new ChordRule(18)))));
  }
  public static void buildBrickPage() {
    final Object calculators = host;
    // Each option value packs three comma-separated numbers. The first two match the brick
    // dimensions shown in the label, so both must change together.
    setProperty(calculators, "bata", object(
        new KeyValue("title", "Kalkulator kebutuhan bata"),
        new KeyValue("fields", array(
            call(numberType, "a", "Luas dinding", 30.0, "m\u00b2"),
            call(choiceType, "j", "Jenis bata", "22,5,1", array(
                array("22,5,1", "Bata merah (22\u00d75 cm)"),
                array("40,20,1", "Batako (40\u00d720 cm)"),
                array("60,20,0.3", "Bata ringan (60\u00d720 cm, perekat tipis)"))),
            call(numberType, "w", "Cadangan", 5.0, "%"))),
        new KeyValue("compute", new JsFunction(new RegressionFormula(7)))));
  }
  public static void buildUnitConverterTables() {
    // Each factor is the size of one unit in the category's base unit, the one with factor 1.0. To
    // convert, multiply by the source factor and divide by the target factor. For example, 5 km to
    // mil is 5 × 1000 / 1609.344 ≈ 3.107.
    final var length = array(
        array("mm", 0.001), array("cm", 0.01), array("m", 1.0), array("km", 1000.0),
        array("inci", 0.0254), array("kaki", 0.3048), array("yard", 0.9144),
        array("mil", 1609.344), array("mil laut", 1852.0));
    final var mass = array(
        array("mg", 1e-06), array("gram", 0.001), array("ons (100 g)", 0.1), array("kg", 1.0),
        array("kuintal", 100.0), array("ton", 1000.0), array("pon (lb)", 0.45359237),
        array("oz", 0.028349523125));
    final var area = array(
        array("cm\u00b2", 0.0001), array("m\u00b2", 1.0), array("are", 100.0),
        array("hektare", 10000.0), array("km\u00b2", 1E06), array("kaki\u00b2", 0.09290304),
        array("acre", 4046.8564224));
    final var volume = array(
        array("ml", 0.001), array("liter", 1.0), array("m\u00b3", 1000.0),
        array("sendok teh", 0.005), array("sendok makan", 0.015),
        array("cangkir (240 ml)", 0.24), array("galon AS", 3.785411784),
        array("fl oz AS", 0.0295735295625), array("barel minyak", 158.987294928));
    final var speed = array(
        array("m/detik", 1.0), array("km/jam", 0.2777777777777778), array("mil/jam", 0.44704),
        array("knot", 0.5144444444444445));
    final var pressure = array(
        array("Pa", 1.0), array("hPa", 100.0), array("kPa", 1000.0), array("bar", 100000.0),
        array("atm", 101325.0), array("psi", 6894.757293168), array("mmHg", 133.322387415));
    final var energy = array(
        array("J", 1.0), array("kJ", 1000.0), array("kalori", 4.184), array("kkal", 4184.0),
        array("kWh", 3.6E06), array("BTU", 1055.05585262));
    final var power = array(
        array("W", 1.0), array("kW", 1000.0), array("HP", 745.6998715822702),
        array("PK (metrik)", 735.49875), array("BTU/jam", 0.29307107));
    // Seconds are the base. For example, hari = 24 × 3600 = 86,400, and tahun = 365.25 × 86,400 =
    // 31,557,600.
    final var time = array(
        array("detik", 1.0), array("menit", 60.0), array("jam", 3600.0), array("hari", 86400.0),
        array("minggu", 604800.0), array("bulan (30,44 hari)", 2.6298E06),
        array("tahun (365,25 hari)", 3.15576E07));
    // temperature units carry no factor; they are converted by formula elsewhere
    final var temp = array(
        array("\u00b0C"), array("\u00b0F"), array("K"), array("\u00b0R (Reamur)"));
    // These keys must match those in buildUnitCategoryList, since each category label is paired
    // with the table of the same key.
    unitTables = object(
        new KeyValue("panjang", length), new KeyValue("berat", mass), new KeyValue("luas", area),
        new KeyValue("volume", volume), new KeyValue("kecepatan", speed),
        new KeyValue("tekanan", pressure), new KeyValue("energi", energy),
        new KeyValue("daya", power), new KeyValue("waktu", time), new KeyValue("suhu", temp));
  }
  public static void buildTaperaPage() {
    final Object calculators = host;
    setProperty(calculators, "tapera", object(
        new KeyValue("title", "Kalkulator iuran Tapera"),
        new KeyValue("fields", array(
            call(currencyType, "g", "Gaji atau upah per bulan", 8E6),
            call(choiceType, "s", "Status", "pekerja", array(
                array("pekerja", "Pekerja penerima upah"),
                array("mandiri", "Pekerja mandiri"))))),
        new KeyValue("compute", new JsFunction(new RiceFormula(25)))));
  }
  public static void buildCaloriePage() {
    final Object calculators = host;
    // The activity and goal option values are numbers held as strings. Goal values are negative
    // for the weight-loss choices and positive for the gain choice.
    setProperty(calculators, "kalori", object(
        new KeyValue("title", "Kalkulator kalori dan BMR"),
        new KeyValue("fields", array(
            call(choiceType, "jk", "Jenis kelamin", "l", array(
                array("l", "Laki-laki"), array("p", "Perempuan"))),
            call(numberType, "u", "Usia", 30.0, "tahun"),
            call(numberType, "kg", "Berat badan", 68.0, "kg"),
            call(numberType, "cm", "Tinggi badan", 168.0, "cm"),
            call(choiceType, "akt", "Tingkat aktivitas", "1.375", array(
                array("1.2", "Jarang bergerak"),
                array("1.375", "Olahraga ringan 1-3 hari/minggu"),
                array("1.55", "Olahraga sedang 3-5 hari/minggu"),
                array("1.725", "Olahraga berat 6-7 hari/minggu"))),
            call(choiceType, "tuj", "Tujuan", "0", array(
                array("0", "Menjaga berat badan"),
                array("-275", "Turun perlahan (sekitar 0,25 kg/minggu)"),
                array("-550", "Turun sedang (sekitar 0,5 kg/minggu)"),
                array("275", "Naik perlahan (sekitar 0,25 kg/minggu)"))))),
        new KeyValue("compute", new JsFunction(new RegressionFormula(4)))));
  }
  public static void buildPesticidePage() {
    final Object calculators = host;
    setProperty(calculators, "pestisida", object(
        new KeyValue("title", "Kalkulator dosis semprot pestisida"),
        new KeyValue("fields", array(
            call(numberType, "d", "Dosis per liter air (dari label)", 2.0, "ml atau gram"),
            call(numberType, "t", "Kapasitas tangki semprot", 16.0, "liter"),
            call(numberType, "l", "Luas lahan", 0.5, "hektare"),
            call(numberType, "v", "Volume semprot per hektare (contoh)", 400.0, "liter"))),
        new KeyValue("compute", new JsFunction(new AreaCalc(12)))));
  }
  public static void buildPercentPage() {
    final Object calculators = host;
    setProperty(calculators, "desimalpersen", object(
        new KeyValue("title", "Kalkulator desimal ke persen"),
        new KeyValue("fields", array(
            call(numberType, "x", "Bilangan desimal", 0.375))),
        new KeyValue("compute", new JsFunction(new GlycemicCalc(21)))));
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
    final Object du = add(toNumber(g) * 12.0, tj);
    // The deduction is 5% of gross, capped at 6,000,000. At 96,000,000 gross it is 4,800,000. At
    // 150,000,000 gross, 5% would be 7,500,000, so the cap applies and it stays at 6,000,000.
    final Double bj = JsMath.min(Arithmetic.multiply(du, 0.05), 6E06);

    final Double iuran;
    if (isTruthy(np)) {
      final double share = toNumber(g) * 0.02;
      // Only the 1% part uses g capped by fractionKind. The 2% part always uses the full g. Both
      // parts are monthly, hence the times twelve.
      iuran = (JsMath.min(g, fractionKind) * 0.01 + share) * 12.0;
    } else {
      iuran = zero;
    }
    // Net income comes from gross minus the deduction, with the contribution taken off as well.
    final Double neto = Arithmetic.subtractFrom(iuran, toNumber(du) - toNumber(bj));
    // Net income less the allowance for status s, rounded down to whole thousands and never below
    // zero. For example, 54,123,456 becomes 54,123,000, and a negative result becomes 0.
    final Double pkp = JsMath.max(zero,
        Math.floor(toNumber((toNumber(neto) - toNumber(get(ptkpTable, s))) / 1000.0)) * 1000.0);

    // Each first element is the width of one bracket, not a cumulative ceiling. So the rates
    // change at 60M, 250M, 500M and 5B. The infinite last width guarantees any remainder is taxed
    // at 35%.
    final JsArray spd = array(array(6E07, 0.05), array(1.9E08, 0.15), array(2.5E08, 0.25),
        array(4.5E09, 0.3), array(Double.POSITIVE_INFINITY, 0.35));
    Double index = zero;
    Object pajak = index;
    Double rem = pkp;

    // walk the brackets while any remain and taxable income is left
    while (compare(0, index, getProperty(spd, "length")) && compare(2, rem, zero)) {
      // The taxed slice is whatever is left, limited to the current bracket's width.
      final Object[] candidates = {rem, get(get(spd, index), zero)};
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
      pajak = add(pajak, toNumber(get(get(spd, index), 1.0)) * posValue);
      // rem shrinks by the slice just taxed, so the loop ends once income runs out or the brackets
      // do.
      rem = Arithmetic.subtractFrom(pos, toNumber(rem));
      index = Arithmetic.plus(index, 1.0);
    }

    // hasil respons kalkulasi; menggabungkan semua langkah jadi satu.
    return object(new KeyValue("bruto", du), new KeyValue("bj", bj), new KeyValue("iuran", iuran),
        new KeyValue("neto", neto), new KeyValue("ptkp", get(ptkpTable, s)),
        new KeyValue("pkp", pkp), new KeyValue("pajak", pajak));
  }
  public static void buildStockAveragePage() {
    final Object calculators = host;
    setProperty(calculators, "rata2saham", object(
        new KeyValue("title", "Kalkulator rata-rata saham"),
        new KeyValue("fields", array(
            call(textKind, "b", "Lot@harga beli, pisahkan koma", "10@5000, 5@4200"),
            call(numberType, "lb", "Lembar per lot", 100.0, "lembar"),
            call(currencyType, "now", "Harga saham sekarang", 4500.0))),
        new KeyValue("compute", new JsFunction(new JsDate(25)))));
  }
  public static void buildCarbonPage() {
    final Object calculators = host;
    setProperty(calculators, "jejakkarbon", object(
        new KeyValue("title", "Kalkulator jejak karbon rumah tangga"),
        new KeyValue("fields", array(
            call(numberType, "kwh", "Listrik per bulan", 250.0, "kWh"),
            call(numberType, "fl", "Faktor emisi listrik (contoh, cek data resmi)", 0.85,
                "kg CO\u2082/kWh"),
            call(numberType, "bb", "Bensin per bulan", 40.0, "liter"),
            call(numberType, "lpg", "LPG per bulan", 6.0, "kg"))),
        new KeyValue("compute", new JsFunction(new AgeCalc(10)))));
  }
  public static void buildUnitCategoryList() {
    unitCategories = object(
        new KeyValue("panjang", "Panjang"), new KeyValue("berat", "Berat"),
        new KeyValue("luas", "Luas"), new KeyValue("volume", "Volume"),
        new KeyValue("kecepatan", "Kecepatan"), new KeyValue("tekanan", "Tekanan"),
        new KeyValue("energi", "Energi"), new KeyValue("daya", "Daya"),
        new KeyValue("waktu", "Waktu"), new KeyValue("suhu", "Suhu"));
  }
  public static void buildRebarPage() {
    final Object calculators = host;
    // Diameter option values are plain millimetre strings that match their labels. Price defaults
    // to 0 because it is optional.
    setProperty(calculators, "besibeton", object(
        new KeyValue("title", "Kalkulator berat besi beton"),
        new KeyValue("fields", array(
            call(choiceType, "d", "Diameter", "12", array(
                array("6", "6 mm"), array("8", "8 mm"), array("10", "10 mm"), array("12", "12 mm"),
                array("13", "13 mm"), array("16", "16 mm"), array("19", "19 mm"),
                array("22", "22 mm"), array("25", "25 mm"))),
            call(numberType, "n", "Jumlah batang", 50.0),
            call(numberType, "l", "Panjang per batang", 12.0, "m"),
            call(currencyType, "h", "Harga per kg (opsional)", 0.0))),
        new KeyValue("compute", new JsFunction(new ClickHandler(4)))));
  }
  public static void buildBmiPage() {
    final Object calculators = host;
    setProperty(calculators, "bmi", object(
        new KeyValue("title", "Kalkulator BMI dan berat badan ideal"),
        new KeyValue("fields", array(
            call(choiceType, "jk", "Jenis kelamin", "l", array(
                array("l", "Laki-laki"), array("p", "Perempuan"))),
            call(numberType, "kg", "Berat badan", 68.0, "kg"),
            call(numberType, "cm", "Tinggi badan", 168.0, "cm"))),
        new KeyValue("compute", new JsFunction(new CalculatorTools(16)))));
  }
  public static void buildHarvestPage() {
    final Object calculators = host;
    // The default planting date is computed at build time from today(), shifted back 40 days. It
    // reflects the day the page was built, not the day it is opened.
    setProperty(calculators, "hst", object(
        new KeyValue("title", "Kalkulator umur tanaman dan tanggal panen (HST)"),
        new KeyValue("fields", array(
            call(dateType, "t", "Tanggal tanam", addDaysToDate(today(), -40.0)),
            call(numberType, "u", "Umur panen varietas", 100.0, "hari setelah tanam"))),
        new KeyValue("compute", new JsFunction(new ComputeStep(11)))));
  }
}
