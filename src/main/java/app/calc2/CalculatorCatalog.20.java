package app.calc2;

import app.calculator.CalculatorTools;
import app.calc.CalcDate;
import app.calc.CalcPattern;
import app.calc.JsOperations;
import app.calc.NumberFormatter;
import app.calc.Rule;
import kotlin.Pair;

/**
 * Registers calculator definitions on host under short keys. Each definition holds a title, a
 * field list and a compute rule. The type and option fields are read when a build method runs, so
 * they must be assigned before it. A second call with the same key replaces the earlier
 * definition.
 */
public final class CalculatorCatalog {
    public static Object host;
    public static Object fractionKind;
    public static Object sharedOptions;
    public static Object yesNoOptions;
    public static Object rangeType;
    public static Object currencyType;
    public static Object numberType;
    public static Object choiceType;
    public static Object optionType;
    public static Object dateType;
    public static Object entryKind;
    public static Object textType;
    public static Object textKind;
    public static Object calcList;
    public static Object confidenceOptions;
    public static Object immunizationSchedule;

    public static Object formatLongDate(CalcDate date) {
        // Uses the Indonesian locale, so weekday and month names come out in Indonesian with the
        // numeric day and year.
        return JsOperations.invokeMethod(date, "toLocaleDateString", "id-ID", JsOperations.newObject(new Pair("weekday", "long"), new Pair("day", "numeric"), new Pair("month", "long"), new Pair("year", "numeric")));
    }

    public static void buildKpkCalculator() {
        // All numbers arrive in one text field, separated by commas.
        JsOperations.setProperty(CalculatorCatalog.host, "kpk", JsOperations.newObject(new Pair("title", "Kalkulator KPK dan FPB"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.textKind, "a", "Bilangan, pisahkan koma", "12, 18, 30"))), new Pair("compute", new Rule(new CalcHandler(19)))));
    }

    public static void buildOneRmCalculator() {
        JsOperations.setProperty(CalculatorCatalog.host, "satrm", JsOperations.newObject(new Pair("title", "Kalkulator 1RM"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.numberType, "w", "Beban", 80.0, "kg"), JsOperations.callFunction(CalculatorCatalog.numberType, "r", "Repetisi", 5.0))), new Pair("compute", new Rule(new CalculatorTools(9)))));
    }

    public static void buildBoiledEggCalculator() {
        JsOperations.setProperty(CalculatorCatalog.host, "waktutelur", JsOperations.newObject(new Pair("title", "Kalkulator waktu rebus telur"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.choiceType, "k", "Kematangan", "soft", JsOperations.createArray(JsOperations.createArray("soft", "Setengah matang (kuning cair)"), JsOperations.createArray("med", "Kuning lembut"), JsOperations.createArray("hard", "Matang penuh"))), JsOperations.callFunction(CalculatorCatalog.choiceType, "s", "Suhu telur", "ruang", JsOperations.createArray(JsOperations.createArray("ruang", "Suhu ruang"), JsOperations.createArray("kulkas", "Dari kulkas"))))), new Pair("compute", new Rule(new CalculatorFunction(19)))));
    }

    public static void buildRecipeCostCalculator() {
        // Each comma-separated entry needs four colon-separated parts in the order the label
        // gives. The default text shows the expected shape.
        JsOperations.setProperty(CalculatorCatalog.host, "hppresep", JsOperations.newObject(new Pair("title", "Kalkulator HPP resep"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.textKind, "b", "bahan:harga beli:isi kemasan:jumlah dipakai, pisahkan koma", "tepung:15000:1000:250, telur:28000:12:2, gula:16000:1000:150, mentega:24000:200:100"), JsOperations.callFunction(CalculatorCatalog.numberType, "n", "Jumlah hasil", 12.0, "porsi"), JsOperations.callFunction(CalculatorCatalog.currencyType, "l", "Biaya lain (gas, kemasan, listrik)", 15000.0), JsOperations.callFunction(CalculatorCatalog.numberType, "m", "Margin", 40.0, "%"))), new Pair("compute", new Rule(new ChickenFormula(19)))));
    }

    public static void buildCompoundInterestCalculator() {
        // Compounding frequencies are passed as strings ("1", "4", "12", "365"). The default "12"
        // must equal one of these values exactly.
        JsOperations.setProperty(CalculatorCatalog.host, "bungamajemuk", JsOperations.newObject(new Pair("title", "Kalkulator bunga majemuk"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.currencyType, "p", "Investasi awal", 1.0E7), JsOperations.callFunction(CalculatorCatalog.currencyType, "s", "Setoran per bulan", 1000000.0), JsOperations.callFunction(CalculatorCatalog.numberType, "r", "Bunga per tahun", 6.0, "%"), JsOperations.callFunction(CalculatorCatalog.numberType, "t", "Lama", 10.0, "tahun"), JsOperations.callFunction(CalculatorCatalog.choiceType, "m", "Frekuensi majemuk", "12", JsOperations.createArray(JsOperations.createArray("1", "Tahunan"), JsOperations.createArray("4", "Per kuartal"), JsOperations.createArray("12", "Bulanan"), JsOperations.createArray("365", "Harian"))))), new Pair("compute", new Rule(new CalcHandler2(5)))));
    }

    public static void initConfidenceLevels() {
        // Levels are string values ("90", "95", "99"), with the percent sign only in the labels.
        confidenceOptions = JsOperations.createArray(JsOperations.createArray("90", "90%"), JsOperations.createArray("95", "95%"), JsOperations.createArray("99", "99%"));
    }

    public static void buildPasswordStrengthCalculator() {
        // The defaults "1" and "0" are strings and must match values inside yesNoOptions. That
        // array must also be set before this runs, or every choice gets whatever it holds at the
        // time.
        JsOperations.setProperty(CalculatorCatalog.host, "katasandi", JsOperations.newObject(new Pair("title", "Kalkulator kekuatan kata sandi"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.numberType, "l", "Panjang kata sandi", 12.0, "karakter"), JsOperations.callFunction(CalculatorCatalog.choiceType, "a", "Huruf kecil", "1", CalculatorCatalog.yesNoOptions), JsOperations.callFunction(CalculatorCatalog.choiceType, "b", "Huruf besar", "1", CalculatorCatalog.yesNoOptions), JsOperations.callFunction(CalculatorCatalog.choiceType, "c", "Angka", "1", CalculatorCatalog.yesNoOptions), JsOperations.callFunction(CalculatorCatalog.choiceType, "d", "Simbol", "0", CalculatorCatalog.yesNoOptions))), new Pair("compute", new Rule(new ChickenFormula(16)))));
    }

    public static void listDayNames() {
        var days = JsOperations.createArray("Senin", "Selasa", "Rabu", "Kamis", "Jumat");
        // The rule runs once per name, in order, over the five working days from Monday to Friday.
        JsOperations.invokeMethod(days, "forEach", new Rule(new CalcTask(9)));
    }

    // Rounds to 12 significant digits; very large or very small magnitudes are shown in exponent form.
    public static Object formatSignificant(Object value) {
        // Anything that is not a number, including a numeric string, yields null rather than a
        // formatted value.
        if (!JsOperations.isNumber(value)) { return null; }
        // Round-tripping through toPrecision(12) removes float noise. For example, 0.1 + 0.2
        // becomes "0.300000000000", which converts back to the number 0.3.
        var rounded = JsOperations.toNumber(JsOperations.invokeMethod(value, "toPrecision", 12.0));
        var magnitude = Math.abs(JsOperations.toNumber(rounded));
        // Zero is excluded so it prints as "0" rather than in exponent form. Only magnitudes at or
        // beyond the 1e12 and 1e-7 bounds take the exponent branch.
        if (JsOperations.strictNotEquals(magnitude, 0.0) && (JsOperations.compareRelational(3, magnitude, 1.0E12) || JsOperations.compareRelational(0, magnitude, 1.0E-7))) {
            // The "e+" replacement must run before the plain "e" one, or a positive exponent would
            // keep its plus sign. Worked example: 1e12 gives "1.000000000e+12", then the pattern
            // strips ".000000000" to give "1e+12", and the result is "1E12". Likewise 1.5e-8 gives
            // "1.500000000e-8", then "1.5e-8", then "1.5E-8".
            return JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.invokeMethod(rounded, "toExponential", 9.0), "replace", new CalcPattern("\\.?0+e", ""), "e"), "replace", "e+", "E"), "replace", "e", "E");
        }
        // Inside the range, the rounded number is shown as a plain string, so trailing zeros from
        // toPrecision are already gone.
        return JsOperations.toJsString(rounded);
    }

    public static void buildEquivalentFractionCalculator() {
        JsOperations.setProperty(CalculatorCatalog.host, "pecahansetara", JsOperations.newObject(new Pair("title", "Kalkulator pecahan setara"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.numberType, "n", "Pembilang", 3.0), JsOperations.callFunction(CalculatorCatalog.numberType, "d", "Penyebut", 4.0))), new Pair("compute", new Rule(new CalculatorHandler(1)))));
    }

    public static void buildCaloriesBurnedCalculator() {
        // "3.5" is the value for both "Jalan santai" and "Angkat beban ringan". The submitted
        // value alone cannot tell these two activities apart.
        JsOperations.setProperty(CalculatorCatalog.host, "kaloriterbakar", JsOperations.newObject(new Pair("title", "Kalkulator kalori terbakar"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.numberType, "kg", "Berat badan", 68.0, "kg"), JsOperations.callFunction(CalculatorCatalog.numberType, "mnt", "Durasi", 30.0, "menit"), JsOperations.callFunction(CalculatorCatalog.choiceType, "a", "Aktivitas", "3.5", JsOperations.createArray(JsOperations.createArray("2.5", "Yoga"), JsOperations.createArray("3.5", "Jalan santai (sekitar 4 km/jam)"), JsOperations.createArray("4.3", "Jalan cepat (sekitar 5,5 km/jam)"), JsOperations.createArray("5.5", "Bulutangkis"), JsOperations.createArray("7", "Futsal atau sepak bola"), JsOperations.createArray("7.3", "Senam aerobik"), JsOperations.createArray("8.3", "Lari 8 km/jam"), JsOperations.createArray("9.8", "Lari 10 km/jam"), JsOperations.createArray("6", "Renang santai"), JsOperations.createArray("8", "Bersepeda sedang"), JsOperations.createArray("3.5", "Angkat beban ringan"))))), new Pair("compute", new Rule(new CalcTask(18)))));
    }

    public static void buildSmoothieNutritionCalculator() {
        JsOperations.setProperty(CalculatorCatalog.host, "nutrisismoothie", JsOperations.newObject(new Pair("title", "Kalkulator nutrisi smoothie"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.textKind, "b", "nama:gram:kkal per 100 g, pisahkan koma", "pisang:100:89, susu:200:61, madu:10:304"))), new Pair("compute", new Rule(new ChickenFormula(21)))));
    }

    public static void buildVolumetricShippingCalculator() {
        // Divisor and COD values default so that an order without COD adds nothing. Divisors
        // arrive as strings such as "6000", not numbers.
        JsOperations.setProperty(CalculatorCatalog.host, "ongkirvol", JsOperations.newObject(new Pair("title", "Kalkulator ongkir volumetrik"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.numberType, "p", "Panjang", 40.0, "cm"), JsOperations.callFunction(CalculatorCatalog.numberType, "l", "Lebar", 30.0, "cm"), JsOperations.callFunction(CalculatorCatalog.numberType, "t", "Tinggi", 20.0, "cm"), JsOperations.callFunction(CalculatorCatalog.numberType, "b", "Berat aktual", 2.5, "kg"), JsOperations.callFunction(CalculatorCatalog.choiceType, "d", "Pembagi volumetrik", "6000", JsOperations.createArray(JsOperations.createArray("6000", "6.000 (udara dan banyak kurir)"), JsOperations.createArray("5000", "5.000 (sebagian kurir)"), JsOperations.createArray("4000", "4.000 (darat)"), JsOperations.createArray("3000", "3.000 (laut)"))), JsOperations.callFunction(CalculatorCatalog.currencyType, "tf", "Tarif per kg", 9000.0), JsOperations.callFunction(CalculatorCatalog.currencyType, "nb", "Nilai barang COD (opsional)", 0.0), JsOperations.callFunction(CalculatorCatalog.numberType, "cod", "Biaya COD", 0.0, "% nilai barang"))), new Pair("compute", new Rule(new CalculatorDispatcher2(10)))));
    }

    public static void buildLilaCalculator() {
        JsOperations.setProperty(CalculatorCatalog.host, "lila", JsOperations.newObject(new Pair("title", "Kalkulator LiLA ibu hamil (risiko KEK)"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.numberType, "l", "Lingkar lengan atas (LiLA)", 24.5, "cm"))), new Pair("compute", new Rule(new Calculator(5)))));
    }

    public static void initImmunizationSchedule() {
        // Each row is [age in months, timing label, vaccines]. Rows are in non-decreasing month
        // order, and two rows share month 0.
        immunizationSchedule = JsOperations.createArray(JsOperations.createArray(0.0, "Segera setelah lahir (maksimal 24 jam)", "Hepatitis B (HB-0)"), JsOperations.createArray(0.0, "Sampai usia 1 bulan", "BCG dan Polio tetes 1 (OPV1)"), JsOperations.createArray(2.0, "Usia 2 bulan", "DPT-HB-Hib 1, Polio tetes 2, PCV 1, Rotavirus 1"), JsOperations.createArray(3.0, "Usia 3 bulan", "DPT-HB-Hib 2, Polio tetes 3, PCV 2, Rotavirus 2"), JsOperations.createArray(4.0, "Usia 4 bulan", "DPT-HB-Hib 3, Polio tetes 4, Polio suntik 1 (IPV1), Rotavirus 3"), JsOperations.createArray(9.0, "Usia 9 bulan", "Campak-Rubella, Polio suntik 2 (IPV2)"), JsOperations.createArray(10.0, "Usia 10 bulan", "JE (hanya di daerah endemis)"), JsOperations.createArray(12.0, "Usia 12 bulan", "PCV 3"), JsOperations.createArray(18.0, "Usia 18 bulan", "Campak-Rubella 2, DPT-HB-Hib 4"));
    }

    public static void buildRomanNumeralConverter() {
        // The defaults 2026 and "MMXXVI" are the same number, so both modes show matching values
        // before any input. Each input field carries its own rule in addition to the shared
        // compute rule.
        JsOperations.setProperty(CalculatorCatalog.host, "romawi", JsOperations.newObject(new Pair("title", "Konverter angka romawi"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.choiceType, "m", "Konversi", "d2r", JsOperations.createArray(JsOperations.createArray("d2r", "Desimal ke romawi"), JsOperations.createArray("r2d", "Romawi ke desimal"))), JsOperations.callFunction(CalculatorCatalog.numberType, "d", "Angka (1 sampai 3999)", 2026.0, "", new Rule(new CalcHandler2(22))), JsOperations.callFunction(CalculatorCatalog.textKind, "r", "Angka romawi", "MMXXVI", new Rule(new CalcHandler2(23))))), new Pair("compute", new Rule(new CalcHandler2(24)))));
    }

    public static void addRestEntry() {
        // Each call appends another entry, so calling this twice leaves a duplicate "ist" field in
        // calcList.
        JsOperations.invokeMethod(CalculatorCatalog.calcList, "push", JsOperations.callFunction(CalculatorCatalog.numberType, "ist", "Istirahat per hari", 60.0, "menit"));
    }

    public static Object formatTwoDecimals(Double value) {
        // A new formatter is built on every call. It only caps the fraction digits at two and sets
        // no minimum, so whole numbers print without decimals.
        var f = new NumberFormatter(JsOperations.newObject(new Pair("maximumFractionDigits", 2.0)));
        return JsOperations.invokeMethod(f, "format", value);
    }

    public static void buildLongMultiplicationCalculator() {
        JsOperations.setProperty(CalculatorCatalog.host, "perkalianpanjang", JsOperations.newObject(new Pair("title", "Kalkulator perkalian panjang"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.numberType, "a", "Bilangan pertama", 1234.0), JsOperations.callFunction(CalculatorCatalog.numberType, "b", "Bilangan kedua", 56.0))), new Pair("compute", new Rule(new CalculatorHandler(0)))));
    }

    public static void buildWaterNeedCalculator() {
        // Activity values are strings of a per-kilogram factor, and the default "35" must match
        // one of them.
        JsOperations.setProperty(CalculatorCatalog.host, "kebutuhanair", JsOperations.newObject(new Pair("title", "Kalkulator kebutuhan air minum"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.numberType, "kg", "Berat badan", 68.0, "kg"), JsOperations.callFunction(CalculatorCatalog.choiceType, "a", "Aktivitas", "35", JsOperations.createArray(JsOperations.createArray("30", "Ringan"), JsOperations.createArray("35", "Sedang"), JsOperations.createArray("40", "Aktif atau cuaca panas"))))), new Pair("compute", new Rule(new CalculatorDispatcher(24)))));
    }

    public static void buildSaladCalorieCalculator() {
        JsOperations.setProperty(CalculatorCatalog.host, "kalorisalad", JsOperations.newObject(new Pair("title", "Kalkulator kalori salad"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.textKind, "b", "nama:gram:kkal per 100 g, pisahkan koma", "selada:100:15, tomat:80:18, ayam panggang:100:165, minyak zaitun:10:884"))), new Pair("compute", new Rule(new CalculatorFunction2(5)))));
    }

    public static void buildMarkupCalculator() {
        // The mode decides whether the percentage is read as markup on cost or margin on selling
        // price.
        JsOperations.setProperty(CalculatorCatalog.host, "markup", JsOperations.newObject(new Pair("title", "Kalkulator markup dan margin"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.choiceType, "m", "Diketahui", "markup", JsOperations.createArray(JsOperations.createArray("markup", "Markup dari biaya"), JsOperations.createArray("margin", "Margin dari harga jual"))), JsOperations.callFunction(CalculatorCatalog.currencyType, "c", "Biaya (modal)", 50000.0), JsOperations.callFunction(CalculatorCatalog.numberType, "x", "Persentase", 40.0, "%"))), new Pair("compute", new Rule(new CalculatorRunner(22)))));
    }
}
