package app.calc2;

import app.calc.JsOperations;
import app.calculator.CalculatorTools;
import kotlin.Pair;
import app.num.MiscUtils;

/**
 * Registers calculator definitions (title, input fields and compute rule) on the shared host object.
 */
public final class CalculatorCatalog {

    /**
     * Every add* method reads these shared fields when it runs, so host and the field-type and
     * option objects must be assigned before any registration call. Otherwise the calculator is
     * built from whatever value the field holds at that moment.
     */
    public static Object host;
    public static Object textKind;
    public static Object yesNoOptions;
    public static Object optionType;
    public static Object percentOptions;
    public static Object currencyType;
    public static Object numberType;
    public static Object choiceType;
    public static Object timeType;
    public static Object fractionKind;
    public static Object rangeType;
    public static Object extraKind;
    public static Object textType;
    public static Object extraType;
    public static Object extraOptions;
    public static Object ptkpOptions;
    public static Object confidenceOptions;

    public static void addWholeChickenCalculator() {
        app.calc2.ChickenFormula compute = new app.calc2.ChickenFormula(8);
        app.calc.Rule rule = new app.calc.Rule(compute);
        // The property name is the key under which host holds this calculator. A second
        // registration under the same key replaces the first. The field keys ("kg", "t") are
        // separate from it and only need to be unique within this calculator.
        JsOperations.setProperty(host, "panggangayam", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator waktu panggang ayam utuh"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(numberType, "kg", "Berat ayam", 1.5, "kg"),
                        JsOperations.callFunction(numberType, "t", "Suhu oven", 180d, "°C"))),
                new Pair("compute", rule)}));
    }

    public static void addOvenTempCalculator() {
        app.calc2.CalculatorFunction2 compute = new app.calc2.CalculatorFunction2(2);
        app.calc.Rule rule = new app.calc.Rule(compute);
        // The choice field "d" sets the scale of the number in "x". Its default "c" pairs with 180
        // so that the defaults describe a Celsius reading.
        JsOperations.setProperty(host, "suhuoven", JsOperations.newObject(new Pair[]{
                new Pair("title", "Konverter suhu oven"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(choiceType, "d", "Diketahui", "c",
                                JsOperations.createArray(
                                        JsOperations.createArray("c", "Celsius (°C)"),
                                        JsOperations.createArray("f", "Fahrenheit (°F)"),
                                        JsOperations.createArray("g", "Gas mark (1 sampai 9)"))),
                        JsOperations.callFunction(numberType, "x", "Suhu", 180d))),
                new Pair("compute", rule)}));
    }

    public static void addBudget503020Calculator() {
        app.calc2.Calculator compute = new app.calc2.Calculator(11);
        app.calc.Rule rule = new app.calc.Rule(compute);
        // The three percentage defaults add up to 100 (50 + 30 + 20). Any new default split should
        // keep that total so the first result covers the whole income.
        JsOperations.setProperty(host, "anggaran503020", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator anggaran 50/30/20"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(currencyType, "p", "Penghasilan bersih per bulan", 8000000d),
                        JsOperations.callFunction(numberType, "a", "Kebutuhan", 50d, "%"),
                        JsOperations.callFunction(numberType, "b", "Keinginan", 30d, "%"),
                        JsOperations.callFunction(numberType, "c", "Tabungan dan pelunasan utang", 20d, "%"))),
                new Pair("compute", rule)}));
    }

    public static void addPartyDrinkCalculator() {
        app.calc2.CalculatorFunction2 compute = new app.calc2.CalculatorFunction2(1);
        app.calc.Rule rule = new app.calc.Rule(compute);
        JsOperations.setProperty(host, "minumanpesta", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator minuman pesta"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(numberType, "o", "Jumlah tamu", 50d),
                        JsOperations.callFunction(numberType, "j", "Durasi acara", 4d, "jam"),
                        JsOperations.callFunction(numberType, "g", "Ukuran gelas", 250d, "ml"))),
                new Pair("compute", rule)}));
    }

    public static void addBonusTaxCalculator() {
        CalculatorTools compute = new CalculatorTools(27);
        app.calc.Rule rule = new app.calc.Rule(compute);
        // The choice defaults are plain strings ("TK0", "1"), in the same form as the option
        // values written inline elsewhere in this class.
        JsOperations.setProperty(host, "pajakbonus", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator PPh 21 atas bonus atau THR"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(currencyType, "g", "Gaji bruto per bulan", 10000000d),
                        JsOperations.callFunction(currencyType, "b", "Bonus atau THR yang dibayar bulan ini", 10000000d),
                        JsOperations.callFunction(choiceType, "s", "Status PTKP awal tahun", "TK0", ptkpOptions),
                        JsOperations.callFunction(choiceType, "n", "Pegawai punya NPWP", "1", yesNoOptions))),
                new Pair("compute", rule)}));
    }

    public static void addPhotoResolutionCalculator() {
        app.calc2.CalcHandler compute = new app.calc2.CalcHandler(18);
        app.calc.Rule rule = new app.calc.Rule(compute);
        // Under the usual meaning of DPI, the defaults give a print size of 6000 / 300 = 20 by
        // 4000 / 300 ≈ 13.3 inches.
        JsOperations.setProperty(host, "resolusicetak", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator resolusi foto untuk cetak"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(numberType, "w", "Lebar foto", 6000d, "piksel"),
                        JsOperations.callFunction(numberType, "h", "Tinggi foto", 4000d, "piksel"),
                        JsOperations.callFunction(numberType, "dpi", "Kerapatan cetak", 300d, "DPI"))),
                new Pair("compute", rule)}));
    }

    public static void addMeatPerPersonCalculator() {
        app.calc2.CalculatorFunction2 compute = new app.calc2.CalculatorFunction2(0);
        app.calc.Rule rule = new app.calc.Rule(compute);
        JsOperations.setProperty(host, "dagingorang", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator daging per orang"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(numberType, "o", "Jumlah tamu", 30d),
                        JsOperations.callFunction(numberType, "g", "Daging matang per orang", 120d, "gram"),
                        JsOperations.callFunction(numberType, "s", "Penyusutan saat dimasak", 25d, "%"))),
                new Pair("compute", rule)}));
    }

    public static void addPopcornCalculator() {
        app.calc2.CalcTask compute = new app.calc2.CalcTask(20);
        app.calc.Rule rule = new app.calc.Rule(compute);
        JsOperations.setProperty(host, "popcorn", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator popcorn"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(numberType, "o", "Jumlah orang", 10d),
                        JsOperations.callFunction(numberType, "p", "Porsi per orang", 4d, "cangkir"))),
                new Pair("compute", rule)}));
    }

    public static void addRiceAndWaterCalculator() {
        app.calc2.CalculatorDispatcher compute = new app.calc2.CalculatorDispatcher(21);
        app.calc.Rule rule = new app.calc.Rule(compute);
        JsOperations.setProperty(host, "nasi", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator beras dan air"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(numberType, "o", "Jumlah orang", 6d),
                        JsOperations.callFunction(numberType, "p", "Nasi matang per orang", 150d, "gram"),
                        JsOperations.callFunction(numberType, "r", "Rasio air terhadap beras (volume)", 1.25),
                        JsOperations.callFunction(numberType, "y", "Perbandingan nasi matang dengan beras mentah", 2.5, "kali berat"))),
                new Pair("compute", rule)}));
    }

    public static void addSampleSizeCalculator() {
        app.calc2.CalcHandler3 compute = new app.calc2.CalcHandler3(19);
        app.calc.Rule rule = new app.calc.Rule(compute);
        // Fields "c" and "p" each carry their own Rule as the last argument, in addition to the
        // calculator-wide compute rule.
        JsOperations.setProperty(host, "ukuransampel", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator ukuran sampel (Slovin dan Cochran)"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(choiceType, "m", "Rumus", "slovin",
                                JsOperations.createArray(
                                        JsOperations.createArray("slovin", "Slovin"),
                                        JsOperations.createArray("cochran", "Cochran"))),
                        JsOperations.callFunction(numberType, "pop", "Ukuran populasi", 5000d, "orang"),
                        JsOperations.callFunction(numberType, "e", "Margin kesalahan", 5d, "%"),
                        JsOperations.callFunction(choiceType, "c", "Tingkat kepercayaan", "95", confidenceOptions,
                                new app.calc.Rule(new app.calc2.CalcHandler3(17))),
                        JsOperations.callFunction(numberType, "p", "Proporsi perkiraan (0 sampai 1)", 0.5, "",
                                new app.calc.Rule(new app.calc2.CalcHandler3(18))))),
                new Pair("compute", rule)}));
    }

    public static void addPaperNeedCalculator() {
        app.calc2.CalculatorDispatcher2 compute = new app.calc2.CalculatorDispatcher2(23);
        app.calc.Rule rule = new app.calc.Rule(compute);
        // The paper-size options are built from the keys of paperSizes here, at registration time.
        // paperSizes must therefore be assigned before this method runs, and keys added afterwards
        // do not show up in the list.
        JsOperations.setProperty(host, "kebutuhankertas", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator kebutuhan kertas"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(numberType, "hal", "Jumlah halaman per salinan", 120d),
                        JsOperations.callFunction(numberType, "n", "Jumlah salinan", 50d),
                        JsOperations.callFunction(choiceType, "s", "Cetak", "2",
                                JsOperations.createArray(
                                        JsOperations.createArray("1", "Satu sisi"),
                                        JsOperations.createArray("2", "Bolak-balik"))),
                        JsOperations.callFunction(choiceType, "u", "Ukuran kertas", "A4",
                                JsOperations.invokeMethod(JsOperations.ownKeys(paperSizes), "map",
                                        new app.calc.Rule(new app.calc2.CalculatorDispatcher2(22)))),
                        JsOperations.callFunction(numberType, "g", "Gramatur", 80d, "gsm"),
                        JsOperations.callFunction(numberType, "c", "Cadangan", 5d, "%"))),
                new Pair("compute", rule)}));
    }

    public static void addHajjSavingsCalculator() {
        app.calc2.CalcTask compute = new app.calc2.CalcTask(3);
        app.calc.Rule rule = new app.calc.Rule(compute);
        JsOperations.setProperty(host, "tabhaji", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator tabungan haji atau umrah"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(currencyType, "c", "Biaya sekarang (isi sesuai paket atau ketetapan)", 60000000d),
                        JsOperations.callFunction(numberType, "i", "Kenaikan biaya (asumsi)", 3d, "% per tahun"),
                        JsOperations.callFunction(numberType, "t", "Waktu sampai berangkat", 5d, "tahun"),
                        JsOperations.callFunction(numberType, "r", "Imbal hasil tabungan (asumsi)", 5d, "% per tahun"),
                        JsOperations.callFunction(currencyType, "s", "Tabungan yang sudah ada", 5000000d))),
                new Pair("compute", rule)}));
    }

    public static void addDurationCalculator() {
        app.calc2.CalculatorRunner compute = new app.calc2.CalculatorRunner(26);
        app.calc.Rule rule = new app.calc.Rule(compute);
        // The default times cross midnight (21:30 to 06:15), so out of the box the form shows the
        // overnight case.
        JsOperations.setProperty(host, "durasiwaktu", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator durasi waktu"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(timeType, "a", "Waktu mulai", "21:30"),
                        JsOperations.callFunction(timeType, "b", "Waktu selesai", "06:15"))),
                new Pair("compute", rule)}));
    }

    public static void addMinutesToDecimalCalculator() {
        app.calc2.CalcHandler compute = new app.calc2.CalcHandler(11);
        app.calc.Rule rule = new app.calc.Rule(compute);
        JsOperations.setProperty(host, "menitdesimal", JsOperations.newObject(new Pair[]{
                new Pair("title", "Konverter menit ke desimal"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(numberType, "m", "Menit", 95d, "menit"))),
                new Pair("compute", rule)}));
    }

    /** Formats a minute count as a zero-padded "HH:mm" time of day, wrapping around midnight. */
    public static String formatMinutesOfDay(Object minutesOfDay) {
        // Both the hour part and the minute part are left-padded to this width with "0", so 5
        // hours and 7 minutes become "05:07".
        Double width = 2.0;
        double total = JsOperations.toNumber(minutesOfDay);
        // Only finite values are rounded. NaN and infinities skip this step and go straight to the
        // modulo.
        if (!Double.isNaN(total) && !Double.isInfinite(total)) {
            double rounded = Math.floor(total);
            // Rounding goes half up toward positive infinity: 89.5 becomes 90, and -0.5 becomes 0.
            // Because the value is whole after this step, the minute part below has no fractional
            // digits.
            total = total - rounded >= 0.5d ? rounded + 1 : rounded;
        }
        // Java's % keeps the sign of the dividend. Adding 1440 and taking the remainder again maps
        // negative counts into 0..1439. For example, -30 gives (-30 + 1440) % 1440 = 1410, which
        // formats as "23:30", and 1530 gives 90, which formats as "01:30".
        Double normalized = ((total % 1440.0) + 1440.0) % 1440.0;
        // The hour part is the floor of normalized / 60, which is always 0..23 for a finite input.
        // The minute part is the remainder after dividing by 60.
        return MiscUtils.plus(
                MiscUtils.concat(
                        JsOperations.toJsString(JsOperations.invokeMethod(
                                JsOperations.toJsString(Math.floor(JsOperations.toNumber(JsOperations.toNumber(normalized) / 60.0))),
                                "padStart", width, "0")),
                        JsOperations.toJsString(":")),
                JsOperations.toJsString(JsOperations.invokeMethod(
                        JsOperations.toJsString(JsOperations.toNumber(normalized) % 60.0), "padStart", width, "0")));
    }

    /**
     * This field is read by addPaperNeedCalculator, and that read happens when the method is
     * called, so the position of the declaration does not matter. What matters is that the field
     * is assigned before the call.
     */
    public static Object paperSizes;

    /** Formats a 32-bit number as a dotted quad ("a.b.c.d"). */
    public static Object formatDottedQuad(Object value) {
        Double mask = 255d;
        return JsOperations.invokeMethod(JsOperations.createArray(new Object[]{
                        JsOperations.bitwiseAnd(mask, JsOperations.unsignedShiftRight(24d, value)),
                        JsOperations.bitwiseAnd(mask, JsOperations.unsignedShiftRight(16d, value)),
                        JsOperations.bitwiseAnd(mask, JsOperations.unsignedShiftRight(8d, value)),
                        JsOperations.bitwiseAnd(mask, value)}),
                "join", ".");
    }

    public static void addPolynomialDivisionCalculator() {
        app.calc2.Calculator compute = new app.calc2.Calculator(2);
        app.calc.Rule rule = new app.calc.Rule(compute);
        JsOperations.setProperty(host, "pembagianpolinomial", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator pembagian panjang polinomial"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(textType, "a", "Yang dibagi (koefisien, pangkat tertinggi dulu)", "2, 3, -5, 4"),
                        JsOperations.callFunction(textType, "b", "Pembagi (koefisien)", "1, -2"))),
                new Pair("compute", rule)}));
    }

    public static void addPunnettSquareCalculator() {
        CalculatorTools compute = new CalculatorTools(26);
        app.calc.Rule rule = new app.calc.Rule(compute);
        JsOperations.setProperty(host, "punnett", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator persilangan Punnett (monohibrid)"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(choiceType, "a", "Genotipe induk 1", "Aa",
                                JsOperations.createArray(
                                        JsOperations.createArray("AA", "AA"),
                                        JsOperations.createArray("Aa", "Aa"),
                                        JsOperations.createArray("aa", "aa"))),
                        JsOperations.callFunction(choiceType, "b", "Genotipe induk 2", "Aa",
                                JsOperations.createArray(
                                        JsOperations.createArray("AA", "AA"),
                                        JsOperations.createArray("Aa", "Aa"),
                                        JsOperations.createArray("aa", "aa"))))),
                new Pair("compute", rule)}));
    }

    public static void addEducationSavingsCalculator() {
        app.calc2.CalcTask compute = new app.calc2.CalcTask(22);
        app.calc.Rule rule = new app.calc.Rule(compute);
        JsOperations.setProperty(host, "tabpendidikan", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator tabungan pendidikan anak"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(currencyType, "c", "Biaya pendidikan sekarang", 150000000d),
                        JsOperations.callFunction(numberType, "i", "Kenaikan biaya (asumsi)", 8d, "% per tahun"),
                        JsOperations.callFunction(numberType, "t", "Waktu sampai masuk", 10d, "tahun"),
                        JsOperations.callFunction(numberType, "r", "Imbal hasil tabungan (asumsi)", 6d, "% per tahun"),
                        JsOperations.callFunction(currencyType, "s", "Tabungan yang sudah ada", 10000000d))),
                new Pair("compute", rule)}));
    }

    public static void addDirectVariationCalculator() {
        app.calc2.CalculatorDispatcher2 compute = new app.calc2.CalculatorDispatcher2(6);
        app.calc.Rule rule = new app.calc.Rule(compute);
        JsOperations.setProperty(host, "variasilangsung", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator variasi langsung"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(numberType, "x1", "x diketahui", 4d),
                        JsOperations.callFunction(numberType, "y1", "y untuk x tersebut", 20d),
                        JsOperations.callFunction(numberType, "x2", "x yang ditanyakan", 7d))),
                new Pair("compute", rule)}));
    }

    public static void addHardyWeinbergCalculator() {
        app.calc2.CalculatorDispatcher2 compute = new app.calc2.CalculatorDispatcher2(15);
        app.calc.Rule rule = new app.calc.Rule(compute);
        JsOperations.setProperty(host, "hardy", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator Hardy-Weinberg"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(numberType, "q2", "Frekuensi genotipe resesif (aa)", 0.04))),
                new Pair("compute", rule)}));
    }

    public static void addRegressionCalculator() {
        app.calc2.CalculatorRunner compute = new app.calc2.CalculatorRunner(12);
        app.calc.Rule rule = new app.calc.Rule(compute);
        JsOperations.setProperty(host, "regresi", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator korelasi dan regresi linear"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(textType, "x", "Data X, pisahkan koma", "2, 4, 5, 7, 9, 10"),
                        JsOperations.callFunction(textType, "y", "Data Y, pisahkan koma", "3, 5, 6, 8, 10, 13"),
                        JsOperations.callFunction(numberType, "x0", "Prediksi Y untuk X =", 8d))),
                new Pair("compute", rule)}));
    }

}
