package app.calc2;

import app.calc.JsOperations;
import app.calc.NumberFormatter;
import app.calc.Rule;
import app.calculator.CalculatorTools;
import kotlin.Pair;

public final class CalculatorCatalog {

    public static Object SHARED_STATE;

    // Registry object that every calculator definition is stored on
    public static Object APP_HOST;

    public static Object SHARED_CONFIG;
    public static Object SHARED_CACHE;
    public static Object SHARED_TABLE;

    // Field types used when building calculator inputs
    public static Object CURRENCY_TYPE;
    public static Object NUMBER_TYPE;
    public static Object CHOICE_TYPE;
    public static Object DATE_TYPE;
    public static Object TIME_TYPE;

    public static Object SHARED_OPTIONS;
    public static Object SHARED_RESULTS;
    public static Object SHARED_SETTINGS;
    public static Object SHARED_TEMPLATES;

    // Field list that receives the optional hourly wage input
    public static Object EXTRA_FIELDS;

    // Letter grade to grade point mapping
    public static Object GRADE_POINTS;

    // Pairs of step number and value
    public static Object STEP_TABLE;

    public static Object SHARED_DEFAULTS;

    public static void registerKaloriIbu() {
        Object calculators = APP_HOST;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(NUMBER_TYPE, "u", "Usia", 28.0, "tahun"),
            JsOperations.callFunction(NUMBER_TYPE, "kg", "Berat badan", 58.0, "kg"),
            JsOperations.callFunction(NUMBER_TYPE, "cm", "Tinggi badan", 158.0, "cm"),
            JsOperations.callFunction(CHOICE_TYPE, "a", "Tingkat aktivitas", "1.375", JsOperations.createArray(
                JsOperations.createArray("1.2", "Jarang bergerak"),
                JsOperations.createArray("1.375", "Aktivitas ringan"),
                JsOperations.createArray("1.55", "Aktivitas sedang")
            )),
            JsOperations.callFunction(CHOICE_TYPE, "k", "Kondisi", "t2", JsOperations.createArray(
                JsOperations.createArray("t1", "Hamil trimester 1 (tambah 180 kkal)"),
                JsOperations.createArray("t2", "Hamil trimester 2 (tambah 300 kkal)"),
                JsOperations.createArray("t3", "Hamil trimester 3 (tambah 300 kkal)"),
                JsOperations.createArray("s1", "Menyusui 6 bulan pertama (tambah 330 kkal)"),
                JsOperations.createArray("s2", "Menyusui 6 bulan kedua (tambah 400 kkal)")
            ))
        );
        // Each register method reads APP_HOST at call time, so it must be set before any of them
        // runs. Calculator keys must stay distinct across the catalog, because setting the same
        // key again replaces the earlier entry. The "a" choice values are strings holding the
        // multipliers. The defaults "1.375" and "t2" must stay among their listed values.
        JsOperations.setProperty(calculators, "kaloriibu", JsOperations.newObject(
            new Pair("title", "Kalkulator tambahan kalori ibu hamil dan menyusui"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new CalculatorTools(6)))
        ));
    }

    public static void registerPkwt() {
        Object calculators = APP_HOST;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(CURRENCY_TYPE, "u", "Upah per bulan (pokok + tunjangan tetap)", 5E6),
            JsOperations.callFunction(NUMBER_TYPE, "m", "Masa kerja", 18.0, "bulan")
        );
        JsOperations.setProperty(calculators, "pkwt", JsOperations.newObject(
            new Pair("title", "Kalkulator kompensasi PKWT (kontrak)"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new CalcHandler2(29)))
        ));
    }

    public static void registerKain() {
        Object calculators = APP_HOST;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(NUMBER_TYPE, "p", "Kebutuhan kain per potong", 1.5, "m"),
            JsOperations.callFunction(NUMBER_TYPE, "l1", "Lebar kain yang dipakai pola", 110.0, "cm"),
            JsOperations.callFunction(NUMBER_TYPE, "l2", "Lebar kain yang dibeli", 150.0, "cm"),
            JsOperations.callFunction(NUMBER_TYPE, "n", "Jumlah potong", 10.0),
            JsOperations.callFunction(NUMBER_TYPE, "c", "Cadangan", 10.0, "%"),
            JsOperations.callFunction(CURRENCY_TYPE, "h", "Harga kain per meter", 35000.0)
        );
        JsOperations.setProperty(calculators, "kain", JsOperations.newObject(
            new Pair("title", "Kalkulator kebutuhan kain"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new CalculatorFunction(11)))
        ));
    }

    public static void addHourlyWageField() {
        // push appends on every call, so calling this twice lists the hourly wage field twice.
        // EXTRA_FIELDS must already hold an array before this runs. The default of 0 leaves the
        // optional field empty of value.
        JsOperations.invokeMethod(EXTRA_FIELDS, "push",
            JsOperations.callFunction(CURRENCY_TYPE, "tarif", "Upah per jam (opsional)", 0.0));
    }

    // Formats with up to 8 significant digits; very large or very small magnitudes use exponent notation
    public static Object formatSignificant(Object value) {
        // Exactly zero is answered before the magnitude test. Zero is the smallest magnitude there
        // is, so without this check it would come out in exponent form.
        if (JsOperations.strictEquals(value, 0.0)) {
            return "0";
        }
        Double magnitude = Math.abs(JsOperations.toNumber(value));
        if (!JsOperations.compareRelational(3, magnitude, 1E10) && !JsOperations.compareRelational(0, magnitude, 0.0001)) {
            // Eight significant digits means 123456789.4 is rounded to 123456790 before the
            // formatter applies its grouping and separators.
            Double digits = 8.0;
            return JsOperations.invokeMethod(
                new NumberFormatter(JsOperations.newObject(new Pair("maximumSignificantDigits", digits))),
                "format", value);
        }
        // Exponent form keeps four digits after the mark, turns the first "." into a comma and
        // drops the plus sign of the exponent. 12345678901 gives "1.2346e+10", then "1,2346e10".
        // Negative exponents keep their minus, so 0.00001234 gives "1,2340e-5". toExponential is
        // called on the value as passed, not on the number from toNumber, so callers must pass a
        // number here.
        return JsOperations.invokeMethod(
            JsOperations.invokeMethod(JsOperations.invokeMethod(value, "toExponential", 4.0), "replace", ".", ","),
            "replace", "e+", "e");
    }

    public static void registerKesalahanPersen() {
        Object calculators = APP_HOST;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(NUMBER_TYPE, "t", "Nilai sebenarnya (teori)", 9.8),
            JsOperations.callFunction(NUMBER_TYPE, "o", "Nilai hasil pengukuran", 9.5)
        );
        JsOperations.setProperty(calculators, "kesalahanpersen", JsOperations.newObject(
            new Pair("title", "Kalkulator kesalahan persentase"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new Calculator(10)))
        ));
    }

    public static void registerProteinHarian() {
        Object calculators = APP_HOST;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(NUMBER_TYPE, "kg", "Berat badan", 68.0, "kg"),
            JsOperations.callFunction(CHOICE_TYPE, "t", "Kebiasaan", "0.8", JsOperations.createArray(
                JsOperations.createArray("0.8", "Aktivitas biasa (0,8 g/kg)"),
                JsOperations.createArray("1.2", "Aktif berolahraga (1,2 g/kg)"),
                JsOperations.createArray("1.6", "Latihan beban rutin (1,6 g/kg)")
            ))
        );
        JsOperations.setProperty(calculators, "proteinharian", JsOperations.newObject(
            new Pair("title", "Kalkulator kebutuhan protein"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new CalculatorDispatcher2(29)))
        ));
    }

    public static void registerPizza() {
        Object calculators = APP_HOST;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(NUMBER_TYPE, "o", "Jumlah orang", 8.0),
            JsOperations.callFunction(NUMBER_TYPE, "p", "Potong per orang", 3.0),
            JsOperations.callFunction(NUMBER_TYPE, "s", "Potong per pizza", 8.0)
        );
        JsOperations.setProperty(calculators, "pizza", JsOperations.newObject(
            new Pair("title", "Kalkulator pizza"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new FormulaDispatcher(11)))
        ));
    }

    public static void registerDiskonBertingkat() {
        Object calculators = APP_HOST;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(CURRENCY_TYPE, "h", "Harga awal", 500000.0),
            JsOperations.callFunction(NUMBER_TYPE, "d1", "Diskon pertama", 20.0, "%"),
            JsOperations.callFunction(NUMBER_TYPE, "d2", "Diskon kedua", 10.0, "%"),
            JsOperations.callFunction(NUMBER_TYPE, "d3", "Diskon ketiga", 5.0, "%"),
            JsOperations.callFunction(CURRENCY_TYPE, "v", "Potongan voucher (Rp)", 0.0)
        );
        JsOperations.setProperty(calculators, "diskonbertingkat", JsOperations.newObject(
            new Pair("title", "Kalkulator diskon bertingkat"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new Calculator(21)))
        ));
    }

    public static void registerTinggiAnak() {
        Object calculators = APP_HOST;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(NUMBER_TYPE, "a", "Tinggi badan ayah", 170.0, "cm"),
            JsOperations.callFunction(NUMBER_TYPE, "i", "Tinggi badan ibu", 158.0, "cm"),
            JsOperations.callFunction(CHOICE_TYPE, "jk", "Jenis kelamin anak", "l", JsOperations.createArray(
                JsOperations.createArray("l", "Laki-laki"),
                JsOperations.createArray("p", "Perempuan")
            ))
        );
        JsOperations.setProperty(calculators, "tinggianak", JsOperations.newObject(
            new Pair("title", "Kalkulator perkiraan tinggi badan dewasa anak"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new CalculatorDispatcher(22)))
        ));
    }

    public static void registerInflasi() {
        Object calculators = APP_HOST;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(CURRENCY_TYPE, "a", "Jumlah uang sekarang", 1E7),
            JsOperations.callFunction(NUMBER_TYPE, "i", "Inflasi per tahun (asumsi)", 3.0, "%"),
            JsOperations.callFunction(NUMBER_TYPE, "t", "Jangka waktu", 10.0, "tahun")
        );
        JsOperations.setProperty(calculators, "inflasi", JsOperations.newObject(
            new Pair("title", "Kalkulator inflasi"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new CalculatorFunction(26)))
        ));
    }

    public static void registerUkuranSepatu() {
        Object calculators = APP_HOST;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(NUMBER_TYPE, "cm", "Panjang telapak kaki", 26.0, "cm"),
            JsOperations.callFunction(CHOICE_TYPE, "jk", "Jenis kelamin", "l", JsOperations.createArray(
                JsOperations.createArray("l", "Laki-laki"),
                JsOperations.createArray("p", "Perempuan")
            ))
        );
        JsOperations.setProperty(calculators, "ukuransepatu", JsOperations.newObject(
            new Pair("title", "Kalkulator ukuran sepatu dari panjang kaki"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new CalculatorFunction2(6)))
        ));
    }

    public static void initGradePoints() {
        // "E" maps to 0, so a lookup result of 0 is a real grade and must not be read as a missing
        // entry. Grades not listed here, such as "D+" or lower-case letters, have no entry at all.
        GRADE_POINTS = JsOperations.newObject(
            new Pair("A", 4.0),
            new Pair("A-", 3.7),
            new Pair("AB", 3.5),
            new Pair("B+", 3.3),
            new Pair("B", 3.0),
            new Pair("B-", 2.7),
            new Pair("BC", 2.5),
            new Pair("C+", 2.3),
            new Pair("C", 2.0),
            new Pair("D", 1.0),
            new Pair("E", 0.0)
        );
    }

    // Converts a Celsius value: 0 = Celsius, 1 = Fahrenheit, 2 = Kelvin, otherwise Reaumur
    public static Object convertTemperature(Object celsius, Object targetUnit) {
        // Only the unit codes 0, 1 and 2 are matched; every other code falls through to Reaumur.
        // For 100 degrees Celsius the results are 212, 373.15 and 80.
        if (JsOperations.strictEquals(targetUnit, 0.0)) {
            // The Celsius branch returns the argument as given, with no numeric conversion, unlike
            // the other branches.
            return celsius;
        }
        if (JsOperations.strictEquals(targetUnit, 1.0)) {
            return JsOperations.toNumber(celsius) * 9.0 / 5.0 + 32.0;
        }
        if (JsOperations.strictEquals(targetUnit, 2.0)) {
            return JsOperations.addValues(celsius, 273.15);
        }
        return JsOperations.toNumber(celsius) * 4.0 / 5.0;
    }

    public static void registerSkala() {
        Object calculators = APP_HOST;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(NUMBER_TYPE, "s", "Skala 1 :", 50000.0),
            JsOperations.callFunction(CHOICE_TYPE, "arah", "Arah", "asli", JsOperations.createArray(
                JsOperations.createArray("asli", "Jarak di peta ke jarak asli"),
                JsOperations.createArray("peta", "Jarak asli ke jarak di peta")
            )),
            JsOperations.callFunction(NUMBER_TYPE, "x", "Jarak", 4.0, "cm di peta atau km asli", null)
        );
        JsOperations.setProperty(calculators, "skala", JsOperations.newObject(
            new Pair("title", "Kalkulator skala"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new CalcRouter(29)))
        ));
    }

    public static void registerOvulasi() {
        Object calculators = APP_HOST;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(DATE_TYPE, "h", "Hari pertama haid terakhir", addDaysToDate(currentDateString(), -10.0)),
            JsOperations.callFunction(NUMBER_TYPE, "s", "Panjang siklus", 28.0, "hari")
        );
        JsOperations.setProperty(calculators, "ovulasi", JsOperations.newObject(
            new Pair("title", "Kalkulator masa subur"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new DateRunner(26)))
        ));
    }

    public static void registerUkuranPizza() {
        Object calculators = APP_HOST;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(NUMBER_TYPE, "d1", "Diameter pizza 1", 25.0, "cm"),
            JsOperations.callFunction(CURRENCY_TYPE, "h1", "Harga pizza 1", 75000.0),
            JsOperations.callFunction(NUMBER_TYPE, "d2", "Diameter pizza 2", 30.0, "cm"),
            JsOperations.callFunction(CURRENCY_TYPE, "h2", "Harga pizza 2", 95000.0)
        );
        JsOperations.setProperty(calculators, "ukuranpizza", JsOperations.newObject(
            new Pair("title", "Kalkulator ukuran pizza (harga per luas)"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new CalcTask(17)))
        ));
    }

    public static void registerReorder() {
        Object calculators = APP_HOST;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(NUMBER_TYPE, "d", "Penjualan rata-rata", 20.0, "unit per hari"),
            JsOperations.callFunction(NUMBER_TYPE, "l", "Waktu tunggu pesanan", 7.0, "hari"),
            JsOperations.callFunction(NUMBER_TYPE, "s", "Stok pengaman", 3.0, "hari penjualan"),
            JsOperations.callFunction(NUMBER_TYPE, "now", "Stok saat ini", 120.0, "unit")
        );
        JsOperations.setProperty(calculators, "reorder", JsOperations.newObject(
            new Pair("title", "Kalkulator titik pesan ulang stok"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new ChickenFormula(18)))
        ));
    }

    public static void initStepTable() {
        // Steps run from 1 to 9 and their values never fall. Calling this again replaces the whole
        // table rather than adding to it.
        STEP_TABLE = JsOperations.createArray(
            JsOperations.createArray(1.0, 140.0),
            JsOperations.createArray(2.0, 150.0),
            JsOperations.createArray(3.0, 170.0),
            JsOperations.createArray(4.0, 180.0),
            JsOperations.createArray(5.0, 190.0),
            JsOperations.createArray(6.0, 200.0),
            JsOperations.createArray(7.0, 220.0),
            JsOperations.createArray(8.0, 230.0),
            JsOperations.createArray(9.0, 240.0)
        );
    }

    public static void registerCuti() {
        Object calculators = APP_HOST;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(DATE_TYPE, "m", "Tanggal mulai bekerja", addDaysToDate(currentDateString(), -500.0)),
            JsOperations.callFunction(DATE_TYPE, "a", "Hitung per tanggal", currentDateString()),
            JsOperations.callFunction(NUMBER_TYPE, "ambil", "Cuti tahunan yang sudah diambil tahun ini", 3.0, "hari kerja"),
            JsOperations.callFunction(CURRENCY_TYPE, "u", "Upah per bulan (untuk uang pengganti cuti)", 6E6),
            JsOperations.callFunction(CHOICE_TYPE, "mg", "Hari kerja per minggu", "5", JsOperations.createArray(
                JsOperations.createArray("5", "5 hari (dibagi 21)"),
                JsOperations.createArray("6", "6 hari (dibagi 25)")
            ))
        );
        JsOperations.setProperty(calculators, "cuti", JsOperations.newObject(
            new Pair("title", "Kalkulator masa kerja dan cuti tahunan"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new CalculatorRunner(23)))
        ));
    }

    public static void registerUkuranCincin() {
        Object calculators = APP_HOST;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(CHOICE_TYPE, "m", "Yang diukur", "lingkar", JsOperations.createArray(
                JsOperations.createArray("lingkar", "Lingkar jari"),
                JsOperations.createArray("diameter", "Diameter dalam cincin")
            )),
            JsOperations.callFunction(NUMBER_TYPE, "x", "Ukuran", 52.0, "mm")
        );
        JsOperations.setProperty(calculators, "ukurancincin", JsOperations.newObject(
            new Pair("title", "Kalkulator ukuran cincin"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new CalcTask(15)))
        ));
    }

    public static void registerJamKerja() {
        Object calculators = APP_HOST;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(TIME_TYPE, "masuk", "Jam masuk", "08:00"),
            JsOperations.callFunction(TIME_TYPE, "pulang", "Jam pulang", "17:00"),
            JsOperations.callFunction(NUMBER_TYPE, "ist", "Istirahat", 60.0, "menit"),
            JsOperations.callFunction(NUMBER_TYPE, "hr", "Hari kerja per minggu", 5.0, "hari")
        );
        JsOperations.setProperty(calculators, "jamkerja", JsOperations.newObject(
            new Pair("title", "Kalkulator jam kerja"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new ChickenFormula(9)))
        ));
    }

    // Formats with exactly the given number of fraction digits
    public static Object formatFixed(Double digits, Object value) {
        return JsOperations.invokeMethod(
            new NumberFormatter(JsOperations.newObject(
                new Pair("minimumFractionDigits", digits),
                new Pair("maximumFractionDigits", digits))),
            "format", value);
    }

    public static void registerBilanganBulat() {
        Object calculators = APP_HOST;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(NUMBER_TYPE, "n", "Bilangan bulat positif", 360.0)
        );
        JsOperations.setProperty(calculators, "bilanganbulat", JsOperations.newObject(
            new Pair("title", "Kalkulator bilangan bulat"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new CalculatorHandler2(8)))
        ));
    }
}
