package app.calc2;

import static app.calc.JsOperations.addValues;
import static app.calc.JsOperations.callFunction;
import static app.calc.JsOperations.createArray;
import static app.calc.JsOperations.newObject;
import static app.calc.JsOperations.toNumber;

import app.calc.Rule;
import kotlin.Pair;
import app.calc.JsOperations;
import app.calculator.CalculatorTools;

// Builder methods that register calculator screens as {title, fields, compute} objects,
// plus a few date helpers.
public final class CalculatorCatalog {
    /**
     * Every show method writes into calculators and calls the shared field builders. Those fields
     * must be assigned before any show method runs, or setProperty and callFunction receive null.
     */
    public static Object calculators;
    public static Object sharedState;
    public static Object sharedConfig;
    public static Object sharedCache;
    public static Object moneyField;
    public static Object numberField;
    public static Object selectField;
    public static Object dateField;
    public static Object sharedContext;
    public static Object sharedTable;
    public static Object textField;
    public static Object timeCardFields;
    public static Object sharedHandle;
    public static Object sharedStore;
    public static Object hijriEpoch;
    public static Object confidenceLevels;
    public static Object sharedResource;

    // ---- Built-in calculators (recipe format) ----

    /**
     * Time-card calculator; its fields come from a shared field list.
     */
    public static void showTimeCardCalculator() {
        // The fields come from the shared timeCardFields object rather than a fresh array, so
        // anything that changes that object changes this screen too.
        JsOperations.setProperty(calculators, "kartuwaktu", newObject(new Pair[] {
                new Pair("title", "Kalkulator kartu waktu"),
                new Pair("fields", timeCardFields),
                new Pair("compute", new Rule(new CalcTask(7)))}));
    }

    /**
     * Pet calorie and food calculator. The condition selects carry an extra function
     * argument each.
     */
    public static void showCalorieCalculator() {
        // Select values are strings, and each default ("anjing", "1.6", "1.2") equals one option's
        // value string exactly. Changing an option's text, for example "1.6" to "1.60", requires
        // changing the default too. Only the two condition selects take the extra function
        // argument.
        JsOperations.setProperty(calculators, "kalorihewan", newObject(new Pair[] {
                new Pair("title", "Kalkulator kebutuhan kalori dan pakan hewan"),
                new Pair("fields", createArray(
                        callFunction(selectField, "sp", "Hewan", "anjing",
                                createArray(createArray("anjing", "Anjing"),
                                        createArray("kucing", "Kucing"))),
                        callFunction(numberField, "kg", "Berat badan", 10.0, "kg"),
                        callFunction(selectField, "fa", "Kondisi anjing", "1.6",
                                createArray(createArray("1.6", "Dewasa, steril"),
                                        createArray("1.8", "Dewasa, belum steril"),
                                        createArray("1.0", "Perlu menurunkan berat"),
                                        createArray("3.0", "Anak anjing (di bawah 4 bulan)"),
                                        createArray("2.0", "Anak anjing (4 sampai 12 bulan)")),
                                new Rule(new CalculatorFunction2(23))),
                        callFunction(selectField, "fk", "Kondisi kucing", "1.2",
                                createArray(createArray("1.2", "Dewasa, steril"),
                                        createArray("1.4", "Dewasa, belum steril"),
                                        createArray("0.8", "Perlu menurunkan berat"),
                                        createArray("2.5", "Anak kucing")),
                                new Rule(new CalculatorFunction2(24))),
                        callFunction(numberField, "e", "Energi pakan", 380.0, "kkal per 100 g"))),
                new Pair("compute", new Rule(new CalculatorFunction2(25)))}));
    }

    /** Gregorian leap-year rule: divisible by 4 but not by 100, or divisible by 400. */
    public static Boolean isLeapYear(Object year) {
        // The && pair binds before ||, so this reads (divisible by 4 and not by 100) or divisible
        // by 400. For example, 1900 gives false, 2000 gives true and 2024 gives true. A fractional
        // year such as 2024.5 leaves a remainder and gives false.
        return toNumber(year) % 4.0 == 0.0 && toNumber(year) % 100.0 != 0.0 || toNumber(year) % 400.0 == 0.0;
    }

    /**
     * Linear system solved by substitution: a1*x + b1*y = c1, a2*x + b2*y = c2.
     */
    public static void showSubstitutionCalculator() {
        // The defaults describe 2x + 3y = 13 and x - y = 1. Their determinant is 2 * -1 - 1 * 3 =
        // -5, so they have the single solution x = 3.2, y = 2.2.
        JsOperations.setProperty(calculators, "substitusi", newObject(new Pair[] {
                new Pair("title", "Kalkulator sistem persamaan (substitusi)"),
                new Pair("fields", createArray(
                        callFunction(numberField, "a1", "a\u2081 (x pada persamaan 1)", 2.0),
                        callFunction(numberField, "b1", "b\u2081 (y pada persamaan 1)", 3.0),
                        callFunction(numberField, "c1", "c\u2081 (hasil persamaan 1)", 13.0),
                        callFunction(numberField, "a2", "a\u2082 (x pada persamaan 2)", 1.0),
                        callFunction(numberField, "b2", "b\u2082 (y pada persamaan 2)", -1.0),
                        callFunction(numberField, "c2", "c\u2082 (hasil persamaan 2)", 1.0))),
                new Pair("compute", new Rule(new CalculatorDispatcher(14)))}));
    }

    /**
     * Cable voltage drop.
     */
    public static void showVoltageDropCalculator() {
        // The material values 0.0172 and 0.0282 are the resistivities of copper and aluminium in
        // ohm mm² per metre. They fit length in metres and cross-section in mm². The system values
        // "1" and "3" stay strings like every other select value.
        JsOperations.setProperty(calculators, "penurunantegangan", newObject(new Pair[] {
                new Pair("title", "Kalkulator penurunan tegangan kabel"),
                new Pair("fields", createArray(
                        callFunction(numberField, "i", "Arus", 16.0, "A"),
                        callFunction(numberField, "l", "Panjang kabel (satu arah)", 30.0, "m"),
                        callFunction(numberField, "a", "Luas penampang", 2.5, "mm\u00b2"),
                        callFunction(selectField, "b", "Bahan", "0.0172",
                                createArray(
                                        createArray("0.0172", "Tembaga"),
                                        createArray("0.0282", "Aluminium"))),
                        callFunction(selectField, "f", "Sistem", "1",
                                createArray(
                                        createArray("1", "1 fase / DC"),
                                        createArray("3", "3 fase"))),
                        callFunction(numberField, "u", "Tegangan sumber", 220.0, "V"))),
                new Pair("compute", new Rule(new CalculatorTools(25)))}));
    }

    /**
     * Air density from pressure, temperature and relative humidity.
     */
    public static void showAirDensityCalculator() {
        // 1013.25 hPa is the standard sea-level atmospheric pressure. Relative humidity is entered
        // in percent, 0 to 100.
        JsOperations.setProperty(calculators, "kepadatanudara", newObject(new Pair[] {
                new Pair("title", "Kalkulator kepadatan udara"),
                new Pair("fields", createArray(
                        callFunction(numberField, "p", "Tekanan", 1013.25, "hPa"),
                        callFunction(numberField, "t", "Suhu", 30.0, "\u00b0C"),
                        callFunction(numberField, "rh", "Kelembapan relatif", 70.0, "%"))),
                new Pair("compute", new Rule(new CalculatorTools(3)))}));
    }

    /**
     * Buffet portion planner.
     */
    public static void showBuffetCalculator() {
        // The reserve is a percentage on top of the per-person amounts. For example, 100 guests at
        // 150 g of rice need 15,000 g before the 10% reserve.
        JsOperations.setProperty(calculators, "prasmanan", newObject(new Pair[] {
                new Pair("title", "Kalkulator porsi prasmanan"),
                new Pair("fields", createArray(
                        callFunction(numberField, "o", "Jumlah tamu", 100.0),
                        callFunction(numberField, "n", "Nasi per orang", 150.0, "gram matang"),
                        callFunction(numberField, "l", "Lauk per orang (total semua jenis)", 200.0, "gram"),
                        callFunction(numberField, "s", "Sayur per orang", 80.0, "gram"),
                        callFunction(numberField, "c", "Cadangan", 10.0, "%"))),
                new Pair("compute", new Rule(new CalculatorDispatcher2(7)))}));
    }

    /**
     * Credit-card payoff.
     */
    public static void showCreditPayoffCalculator() {
        // With the defaults the first month's interest is 15,000,000 * 1.75% = 262,500. That is
        // below the 1,500,000 payment, so the balance falls.
        JsOperations.setProperty(calculators, "kartukredit", newObject(new Pair[] {
                new Pair("title", "Kalkulator pelunasan kartu kredit"),
                new Pair("fields", createArray(
                        callFunction(moneyField, "s", "Saldo tagihan", 15000000.0),
                        callFunction(numberField, "b", "Bunga per bulan", 1.75, "%"),
                        callFunction(moneyField, "p", "Pembayaran per bulan", 1500000.0))),
                new Pair("compute", new Rule(new CalculatorFunction(23)))}));
    }

    /**
     * Recipe portion rescaling.
     */
    public static void showRecipeScaleCalculator() {
        // The text default is comma-separated entries, each shaped name:amount:unit with exactly
        // two colons. With the defaults the portion ratio is 10 / 4 = 2.5, so 250 g corresponds to
        // 625 g. A recipe portion of 0 would make that ratio undefined.
        JsOperations.setProperty(calculators, "skalaresep", newObject(new Pair[] {
                new Pair("title", "Kalkulator penyesuaian porsi resep"),
                new Pair("fields", createArray(
                        callFunction(numberField, "a", "Porsi di resep", 4.0),
                        callFunction(numberField, "b", "Porsi yang diinginkan", 10.0),
                        callFunction(textField, "r", "bahan:jumlah:satuan, pisahkan koma",
                                "tepung terigu:250:g, telur:2:butir, susu cair:200:ml, gula:75:g, garam:1:sdt"))),
                new Pair("compute", new Rule(new CalculatorRunner(9)))}));
    }

    /**
     * Z-score from value, mean, and standard deviation.
     */
    public static void showZScoreCalculator() {
        // With the defaults, z = (85 - 70) / 10 = 1.5. A standard deviation of 0 would divide by
        // zero.
        JsOperations.setProperty(calculators, "zscore", newObject(new Pair[] {
                new Pair("title", "Kalkulator z-score dan persentil"),
                new Pair("fields", createArray(
                        callFunction(numberField, "x", "Nilai", 85.0),
                        callFunction(numberField, "m", "Rata-rata", 70.0),
                        callFunction(numberField, "s", "Simpangan baku", 10.0))),
                new Pair("compute", new Rule(new Calculator(3)))}));
    }

    /**
     * Pet age conversion.
     */
    public static void showPetAgeCalculator() {
        JsOperations.setProperty(calculators, "umurhewan", newObject(new Pair[] {
                new Pair("title", "Kalkulator umur anjing dan kucing (setara manusia)"),
                new Pair("fields", createArray(
                        callFunction(selectField, "sp", "Hewan", "anjing",
                                createArray(createArray("anjing", "Anjing"),
                                        createArray("kucing", "Kucing"))),
                        callFunction(numberField, "u", "Umur hewan", 5.0, "tahun"))),
                new Pair("compute", new Rule(new CalcHandler2(28)))}));
    }

    /**
     * Weekday lookup.
     */
    public static void showWeekdayCalculator() {
        // currentDateString() runs when this method is called, so the default date is fixed at
        // registration time, not when the screen is opened.
        JsOperations.setProperty(calculators, "harisemingguan", newObject(new Pair[] {
                new Pair("title", "Kalkulator hari dalam seminggu"),
                new Pair("fields", createArray(
                        callFunction(dateField, "d", "Tanggal", currentDateString()))),
                new Pair("compute", new Rule(new CalculatorHandler(7)))}));
    }

    /** Hijri date to a continuous day number, using the tabular 30-year leap cycle. */
    public static Double islamicToDayNumber(Double year, Double month, Double day) {
        // Months alternate 30 and 29 days through ceil((month - 1) * 29.5). Month 2 starts after
        // 30 days and month 3 after 59. Each year adds 354 days, and floor((11 * year + 3) / 30)
        // adds 11 leap days per 30 years. Year 1 adds none and year 3 adds its first. With year 1,
        // month 1, day 1 every term is 0, so the trailing - 1 makes that date equal hijriEpoch
        // itself.
        return toNumber(addValues(addValues(addValues(addValues(day, Math.ceil(toNumber((toNumber(month) - 1.0) * 29.5))),
                (toNumber(year) - 1.0) * 354.0), Math.floor(toNumber((toNumber(year) * 11.0 + 3.0) / 30.0))),
                hijriEpoch)) - 1.0;
    }

    /**
     * Quadratic equation roots.
     */
    public static void showQuadraticCalculator() {
        // The defaults give x² - 3x + 2, which has discriminant 9 - 8 = 1 and roots 1 and 2.
        JsOperations.setProperty(calculators, "kuadrat", newObject(new Pair[] {
                new Pair("title", "Kalkulator persamaan kuadrat"),
                new Pair("fields", createArray(
                        callFunction(numberField, "a", "a", 1.0),
                        callFunction(numberField, "b", "b", -3.0),
                        callFunction(numberField, "c", "c", 2.0))),
                new Pair("compute", new Rule(new CalcHandler(16)))}));
    }

    /**
     * Love calculator from two names.
     */
    public static void showLoveCalculator() {
        JsOperations.setProperty(calculators, "cinta", newObject(new Pair[] {
                new Pair("title", "Kalkulator cinta"),
                new Pair("fields", createArray(
                        callFunction(textField, "a", "Nama 1", "Budi"),
                        callFunction(textField, "b", "Nama 2", "Ani"))),
                new Pair("compute", new Rule(new CalculatorDispatcher2(19)))}));
    }

    /**
     * Paylater / installment.
     */
    public static void showPaylaterCalculator() {
        JsOperations.setProperty(calculators, "paylater", newObject(new Pair[] {
                new Pair("title", "Kalkulator paylater dan cicilan"),
                new Pair("fields", createArray(
                        callFunction(moneyField, "p", "Nilai belanja", 3000000.0),
                        callFunction(numberField, "n", "Tenor", 6.0, "bulan"),
                        callFunction(numberField, "b", "Bunga flat per bulan (contoh)", 2.5, "%"),
                        callFunction(moneyField, "a", "Biaya admin sekali bayar", 25000.0))),
                new Pair("compute", new Rule(new CalculatorFunction2(26)))}));
    }

    /**
     * Savings target.
     */
    public static void showSavingsCalculator() {
        // The rate is yearly in percent and the term is in years, so both use the same time unit.
        JsOperations.setProperty(calculators, "tabungan", newObject(new Pair[] {
                new Pair("title", "Kalkulator tabungan"),
                new Pair("fields", createArray(
                        callFunction(moneyField, "target", "Target dana", 100000000.0),
                        callFunction(moneyField, "awal", "Tabungan awal", 5000000.0),
                        callFunction(numberField, "r", "Bunga per tahun", 4.0, "%"),
                        callFunction(numberField, "t", "Jangka waktu", 5.0, "tahun"))),
                new Pair("compute", new Rule(new CalculatorHandler(3)))}));
    }

    /**
     * Confidence interval for a mean or a proportion. The sample fields carry an extra
     * function argument each.
     */
    public static void showConfidenceIntervalCalculator() {
        // The unit "" is passed explicitly on the sample fields so that the function lands in the
        // same argument position as on the calorie selects. Dropping it would shift the function
        // into the unit slot. The default "95" must match a value string among the shared
        // confidenceLevels options.
        JsOperations.setProperty(calculators, "intervalkepercayaan", newObject(new Pair[] {
                new Pair("title", "Kalkulator interval kepercayaan"),
                new Pair("fields", createArray(
                        callFunction(selectField, "m", "Untuk", "rata",
                                createArray(createArray("rata", "Rata-rata"),
                                        createArray("prop", "Proporsi (persen)"))),
                        callFunction(numberField, "mean", "Rata-rata sampel", 72.0, "",
                                new Rule(new ChickenFormula(11))),
                        callFunction(numberField, "sd", "Simpangan baku sampel", 12.0, "",
                                new Rule(new ChickenFormula(12))),
                        callFunction(numberField, "ph", "Proporsi sampel", 60.0, "%",
                                new Rule(new ChickenFormula(13))),
                        callFunction(numberField, "n", "Ukuran sampel", 100.0),
                        callFunction(selectField, "c", "Tingkat kepercayaan", "95", confidenceLevels))),
                new Pair("compute", new Rule(new ChickenFormula(14)))}));
    }

    /**
     * Pet ownership cost.
     */
    public static void showPetCostCalculator() {
        JsOperations.setProperty(calculators, "biayahewan", newObject(new Pair[] {
                new Pair("title", "Kalkulator biaya memelihara hewan"),
                new Pair("fields", createArray(
                        callFunction(moneyField, "a", "Pakan per bulan", 300000.0),
                        callFunction(moneyField, "b", "Pasir, perlengkapan, dan mainan per bulan", 100000.0),
                        callFunction(moneyField, "c", "Grooming per bulan", 150000.0),
                        callFunction(moneyField, "d", "Vaksin dan obat cacing per tahun", 600000.0),
                        callFunction(moneyField, "e", "Cadangan dokter hewan per tahun", 1500000.0))),
                new Pair("compute", new Rule(new CalcHandler(15)))}));
    }

    /**
     * Calendar day details for a date.
     */
    public static void showCalendarDayCalculator() {
        // As with the weekday screen, the default date is captured once, when this registration
        // runs.
        JsOperations.setProperty(calculators, "harikalender", newObject(new Pair[] {
                new Pair("title", "Kalkulator hari kalender"),
                new Pair("fields", createArray(
                        callFunction(dateField, "d", "Tanggal", currentDateString()))),
                new Pair("compute", new Rule(new Calculator(18)))}));
    }

}
