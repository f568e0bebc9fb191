package app.calc2;

import app.calc.CalcFunctions;
import java.util.Arrays;
import kotlin.Pair;
import app.num.MiscUtils;
import app.calc.CalcDate;
import app.calc.JsOperations;
import app.calc.Rule;

public final class CalculatorCatalog {
  public static Object rangeType;
  public static Object host;
  public static Object boundHost;
  public static Object bisectType;
  public static Object currencyType;
  public static Object numberType;
  public static Object choiceType;
  public static Object optionType;
  public static Object percentOptions;
  public static Object fractionKind;
  public static Object dateFormatter;
  public static Object noteOptions;
  public static Object frequencyTable;
  public static Object speedTable;
  public static Object textType;
  /**
   * Like every builder here, this reads the static host and the field types when it is called.
   * They must be assigned before any build method runs.
   */
  public static void buildVoiceRangeScreen() {
    var host = CalculatorCatalog.host;
    var fields = JsOperations.createArray(JsOperations.callFunction(choiceType, "n1", "Nada terendah", "9", noteOptions), JsOperations.callFunction(numberType, "o1", "Oktaf nada terendah", 2.0), JsOperations.callFunction(choiceType, "n2", "Nada tertinggi", "9", noteOptions), JsOperations.callFunction(numberType, "o2", "Oktaf nada tertinggi", 4.0));
    var compute = new CalculatorDispatcher2(8);
    // The screen is registered under this key on host. Building it again sets the same property
    // again.
    JsOperations.setProperty(host, "jangkauansuara", JsOperations.newObject(new Pair[] {new Pair("title", "Kalkulator jangkauan suara"), new Pair("fields", fields), new Pair("compute", new Rule(compute))}));
  }
  // Pairs of threshold and percentage.
  public static void buildFrequencyTable() {
    // Both columns rise strictly from row to row, from 6,200,000 at 0% to 1,405,000,000 at 33%.
    // Keep that order when adding rows.
    frequencyTable = JsOperations.createArray(JsOperations.createArray(6200000.0, 0.0), JsOperations.createArray(6500000.0, 0.25), JsOperations.createArray(6850000.0, 0.5), JsOperations.createArray(7300000.0, 0.75), JsOperations.createArray(9200000.0, 1.0), JsOperations.createArray(10750000.0, 1.5), JsOperations.createArray(11250000.0, 2.0), JsOperations.createArray(11600000.0, 2.5), JsOperations.createArray(12600000.0, 3.0), JsOperations.createArray(13600000.0, 4.0), JsOperations.createArray(14950000.0, 5.0), JsOperations.createArray(16400000.0, 6.0), JsOperations.createArray(18450000.0, 7.0), JsOperations.createArray(21850000.0, 8.0), JsOperations.createArray(26000000.0, 9.0), JsOperations.createArray(27700000.0, 10.0), JsOperations.createArray(29350000.0, 11.0), JsOperations.createArray(31450000.0, 12.0), JsOperations.createArray(33950000.0, 13.0), JsOperations.createArray(37100000.0, 14.0), JsOperations.createArray(41100000.0, 15.0), JsOperations.createArray(45800000.0, 16.0), JsOperations.createArray(49500000.0, 17.0), JsOperations.createArray(53800000.0, 18.0), JsOperations.createArray(58500000.0, 19.0), JsOperations.createArray(64000000.0, 20.0), JsOperations.createArray(71000000.0, 21.0), JsOperations.createArray(80000000.0, 22.0), JsOperations.createArray(93000000.0, 23.0), JsOperations.createArray(109000000.0, 24.0), JsOperations.createArray(129000000.0, 25.0), JsOperations.createArray(163000000.0, 26.0), JsOperations.createArray(211000000.0, 27.0), JsOperations.createArray(374000000.0, 28.0), JsOperations.createArray(459000000.0, 29.0), JsOperations.createArray(555000000.0, 30.0), JsOperations.createArray(704000000.0, 31.0), JsOperations.createArray(957000000.0, 32.0), JsOperations.createArray(1405000000.0, 33.0));
  }
  public static void buildBodyFatScreen() {
    var host = CalculatorCatalog.host;
    // The default "l" matches the first option code. A choice default should be one of its option
    // codes.
    var fields = JsOperations.createArray(JsOperations.callFunction(choiceType, "jk", "Jenis kelamin", "l", JsOperations.createArray(JsOperations.createArray("l", "Laki-laki"), JsOperations.createArray("p", "Perempuan"))), JsOperations.callFunction(numberType, "tb", "Tinggi badan", 170.0, "cm"), JsOperations.callFunction(numberType, "lh", "Lingkar leher", 38.0, "cm"), JsOperations.callFunction(numberType, "pg", "Lingkar pinggang (setinggi pusar)", 85.0, "cm"), JsOperations.callFunction(numberType, "pl", "Lingkar pinggul (bagian terlebar)", 95.0, "cm", new Rule(new CalculatorHandler2(11))), JsOperations.callFunction(numberType, "kg", "Berat badan (opsional)", 70.0, "kg"));
    var compute = new CalculatorHandler2(12);
    JsOperations.setProperty(host, "lemakbadan", JsOperations.newObject(new Pair[] {new Pair("title", "Kalkulator lemak tubuh (rumus Navy)"), new Pair("fields", fields), new Pair("compute", new Rule(compute))}));
  }
  public static void buildStepDistanceScreen() {
    var host = CalculatorCatalog.host;
    // Only the step and distance fields carry their own rule, while the mode choice and stride
    // length have none.
    var fields = JsOperations.createArray(JsOperations.callFunction(choiceType, "m", "Konversi", "kl", JsOperations.createArray(JsOperations.createArray("kl", "Langkah ke kilometer"), JsOperations.createArray("lk", "Kilometer ke langkah"))), JsOperations.callFunction(numberType, "n", "Jumlah langkah", 10000.0, "langkah", new Rule(new ChickenFormula(27))), JsOperations.callFunction(numberType, "km", "Jarak", 5.0, "km", new Rule(new ChickenFormula(28))), JsOperations.callFunction(numberType, "p", "Panjang langkah", 70.0, "cm"));
    var compute = new ChickenFormula(29);
    JsOperations.setProperty(host, "langkahkm", JsOperations.newObject(new Pair[] {new Pair("title", "Kalkulator langkah dan jarak"), new Pair("fields", fields), new Pair("compute", new Rule(compute))}));
  }
  public static void buildVehicleCostScreen() {
    var host = CalculatorCatalog.host;
    var fields = JsOperations.createArray(JsOperations.callFunction(numberType, "kml", "Konsumsi BBM", 12.0, "km per liter"), JsOperations.callFunction(currencyType, "h", "Harga BBM per liter", 12000.0), JsOperations.callFunction(numberType, "km", "Jarak tempuh per tahun", 12000.0, "km"), JsOperations.callFunction(currencyType, "rw", "Perawatan dan ban per tahun", 2000000.0), JsOperations.callFunction(currencyType, "sp", "Penyusutan nilai per tahun", 5000000.0), JsOperations.callFunction(currencyType, "pj", "Pajak dan asuransi per tahun", 2500000.0));
    var compute = new CalculatorDispatcher(20);
    JsOperations.setProperty(host, "biayakm", JsOperations.newObject(new Pair[] {new Pair("title", "Kalkulator biaya per kilometer kendaraan"), new Pair("fields", fields), new Pair("compute", new Rule(compute))}));
  }
  public static void buildTunerScreen() {
    var host = CalculatorCatalog.host;
    // Each default and option code is a string, and "40" selects the first entry, Senar 6.
    var fields = JsOperations.createArray(JsOperations.callFunction(choiceType, "n", "Senar gitar standar", "40", JsOperations.createArray(JsOperations.createArray("40", "Senar 6 (E2)"), JsOperations.createArray("45", "Senar 5 (A2)"), JsOperations.createArray("50", "Senar 4 (D3)"), JsOperations.createArray("55", "Senar 3 (G3)"), JsOperations.createArray("59", "Senar 2 (B3)"), JsOperations.createArray("64", "Senar 1 (E4)"))), JsOperations.callFunction(numberType, "ref", "Frekuensi A4", 440.0, "Hz"));
    var compute = new CalcHandler(14);
    JsOperations.setProperty(host, "tuner", JsOperations.newObject(new Pair[] {new Pair("title", "Tuner (nada referensi)"), new Pair("fields", fields), new Pair("compute", new Rule(compute))}));
  }
  // Moves the date by the given number of months, keeping the day within the target month.
  public static CalcDate endOfMonth(Object value, Object offset) {
    // Holds year, month + 1 and day 0 for the date that gives the length of the target month.
    var parts = new Object[3];
    var year = parts[0] = JsOperations.invokeMethod(value, "getFullYear");
    var month = JsOperations.addValues(JsOperations.invokeMethod(value, "getMonth"), offset);
    parts[1] = JsOperations.addValues(month, 1.0);
    parts[2] = 0.0;
    // Day 0 of the following month is the last day of the target month.
    var daysInMonth = JsOperations.invokeMethod(CalcFunctions.dateFromList(Arrays.asList(parts)), "getDate");
    // The day is clamped to the month length. For example, 31 January with offset 1 gives month 1,
    // then 28 days in a non-leap year, then min(31, 28) = 28, so the result is 28 February.
    var candidates = new Object[] {JsOperations.invokeMethod(value, "getDate"), daysInMonth};
    // This works like Math.min. It starts from +Infinity, and any candidate that is not a number
    // makes the day NaN and ends the scan.
    double day = Double.POSITIVE_INFINITY;
    for (var i = 0; i < 2; i++) {
      double current = JsOperations.toNumber(candidates[i]);
      if (Double.isNaN(current)) {
        day = Double.NaN;
        break;
      }
      if (current < day) {
        day = current;
      }
    }
    // Uses the unwrapped month again, so it rolls over the year the same way the length lookup
    // did.
    return CalcFunctions.dateFromList(Arrays.asList(year, month, day));
  }
  // Narrows the interval around a sign change of fn by 200 halving steps.
  public static Double bisect(Rule fn, Double low, Double high) {
    // The step count is fixed, with no tolerance test. For a root away from zero, the bounds
    // become adjacent doubles within about 60 halvings, and later steps leave them unchanged.
    for (Double step = 0.0; JsOperations.compareRelational(0, step, 200.0); step = MiscUtils.add(step, 1.0)) {
      var args = new Object[1];
      Double mid = JsOperations.toNumber(JsOperations.addValues(low, high)) / 2.0;
      args[0] = mid;
      // fn is evaluated at low again in every step, so each step costs two calls to fn.
      double atLow = JsOperations.toNumber(JsOperations.callFunction(fn, low));
      // A product of exactly zero keeps the bracket on the low side, so a root at mid stays
      // between the bounds.
      if (JsOperations.toNumber(JsOperations.callFunction(fn, args)) * atLow <= 0.0) {
        high = mid;
      } else {
        low = mid;
      }
    }
    // Returns the midpoint of the final bounds rather than either bound.
    return JsOperations.toNumber(JsOperations.addValues(low, high)) / 2.0;
  }
  public static void buildFuelConsumptionScreen() {
    var host = CalculatorCatalog.host;
    var fields = JsOperations.createArray(JsOperations.callFunction(numberType, "km", "Jarak tempuh", 300.0, "km"), JsOperations.callFunction(numberType, "l", "BBM terpakai", 20.0, "liter"), JsOperations.callFunction(currencyType, "hg", "Harga BBM per liter", 12000.0));
    var compute = new CalculatorFunction(12);
    JsOperations.setProperty(host, "bbm", JsOperations.newObject(new Pair[] {new Pair("title", "Kalkulator konsumsi BBM"), new Pair("fields", fields), new Pair("compute", new Rule(compute))}));
  }
  public static void buildDelayReverbScreen() {
    var host = CalculatorCatalog.host;
    var fields = JsOperations.createArray(JsOperations.callFunction(numberType, "bpm", "Tempo", 120.0, "BPM"));
    var compute = new Calculator(23);
    JsOperations.setProperty(host, "delayreverb", JsOperations.newObject(new Pair[] {new Pair("title", "Kalkulator delay dan reverb"), new Pair("fields", fields), new Pair("compute", new Rule(compute))}));
  }
  // Pairs of threshold and percentage.
  public static void buildSpeedTable() {
    // Same layout as the frequency table, but with its own thresholds and finer quarter steps up
    // to 2%. This table runs from 6,600,000 at 0% to 1,419,000,000 at 33%.
    speedTable = JsOperations.createArray(JsOperations.createArray(6600000.0, 0.0), JsOperations.createArray(6950000.0, 0.25), JsOperations.createArray(7350000.0, 0.5), JsOperations.createArray(7800000.0, 0.75), JsOperations.createArray(8850000.0, 1.0), JsOperations.createArray(9800000.0, 1.25), JsOperations.createArray(10950000.0, 1.5), JsOperations.createArray(11200000.0, 1.75), JsOperations.createArray(12050000.0, 2.0), JsOperations.createArray(12950000.0, 3.0), JsOperations.createArray(14150000.0, 4.0), JsOperations.createArray(15550000.0, 5.0), JsOperations.createArray(17050000.0, 6.0), JsOperations.createArray(19500000.0, 7.0), JsOperations.createArray(22700000.0, 8.0), JsOperations.createArray(26600000.0, 9.0), JsOperations.createArray(28100000.0, 10.0), JsOperations.createArray(30100000.0, 11.0), JsOperations.createArray(32600000.0, 12.0), JsOperations.createArray(35400000.0, 13.0), JsOperations.createArray(38900000.0, 14.0), JsOperations.createArray(43000000.0, 15.0), JsOperations.createArray(47400000.0, 16.0), JsOperations.createArray(51200000.0, 17.0), JsOperations.createArray(55800000.0, 18.0), JsOperations.createArray(60400000.0, 19.0), JsOperations.createArray(66700000.0, 20.0), JsOperations.createArray(74500000.0, 21.0), JsOperations.createArray(83200000.0, 22.0), JsOperations.createArray(95600000.0, 23.0), JsOperations.createArray(110000000.0, 24.0), JsOperations.createArray(134000000.0, 25.0), JsOperations.createArray(169000000.0, 26.0), JsOperations.createArray(221000000.0, 27.0), JsOperations.createArray(390000000.0, 28.0), JsOperations.createArray(463000000.0, 29.0), JsOperations.createArray(561000000.0, 30.0), JsOperations.createArray(709000000.0, 31.0), JsOperations.createArray(965000000.0, 32.0), JsOperations.createArray(1419000000.0, 33.0));
  }
  public static void buildBmrScreen() {
    var host = CalculatorCatalog.host;
    var fields = JsOperations.createArray(JsOperations.callFunction(choiceType, "jk", "Jenis kelamin", "l", JsOperations.createArray(JsOperations.createArray("l", "Laki-laki"), JsOperations.createArray("p", "Perempuan"))), JsOperations.callFunction(numberType, "u", "Usia", 30.0, "tahun"), JsOperations.callFunction(numberType, "kg", "Berat badan", 68.0, "kg"), JsOperations.callFunction(numberType, "cm", "Tinggi badan", 168.0, "cm"), JsOperations.callFunction(numberType, "bf", "Persentase lemak tubuh (opsional)", 0.0, "%"));
    var compute = new CalculatorFunction2(4);
    JsOperations.setProperty(host, "bmr", JsOperations.newObject(new Pair[] {new Pair("title", "Kalkulator BMR"), new Pair("fields", fields), new Pair("compute", new Rule(compute))}));
  }
  public static void buildUnitConverterScreen() {
    var host = CalculatorCatalog.host;
    // The default "1.00" is taken from percentOptions, so it must stay one of the codes listed
    // there.
    var fields = JsOperations.createArray(JsOperations.callFunction(choiceType, "m", "Konversi", "ml", JsOperations.createArray(JsOperations.createArray("ml", "Mililiter ke gram"), JsOperations.createArray("g", "Gram ke mililiter"))), JsOperations.callFunction(numberType, "x", "Jumlah", 250.0), JsOperations.callFunction(choiceType, "bahan", "Bahan", "1.00", percentOptions));
    var compute = new ChickenFormula(2);
    JsOperations.setProperty(host, "mlgram", JsOperations.newObject(new Pair[] {new Pair("title", "Konverter mililiter dan gram bahan"), new Pair("fields", fields), new Pair("compute", new Rule(compute))}));
  }
}
