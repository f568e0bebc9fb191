package app.calc2;

import app.calc.MatchGroups;
import app.calc.Rule;
import kotlin.Pair;
import app.calc.JsOperations;
import app.calc.Undefined;
import numeric.NumberOps;
import app.calculator.CalculatorTools;

/**
 * Katalog kalkulator. Setiap kalkulator didaftarkan pada objek "host"
 * dengan kunci title, fields, dan compute.
 */
public final class CalculatorCatalog {

    /**
     * These shared descriptors and tables are read at call time by the register and init methods.
     * Each must be assigned before the method that uses it runs.
     */
    public static Object percentType;
    public static Object host;
    public static Object rangeType;
    public static Object toggleType;
    public static Object integerType;
    public static Object yearType;
    public static Object moneyType;
    public static Object numberType;
    public static Object choiceType;
    public static Object dateType;
    public static Object calculatorOrder;
    public static Object formatter;
    public static Object timeType;
    public static Object textType;
    public static Object unitCategories;
    public static Object defaultUnitPairs;
    public static Object unitConverterFields;
    public static Object unitConverterCompute;
    public static Object todayText;

    public static void registerScientificNotation() {
        // Each register method writes title, fields and compute under a fixed key on host. Calling
        // it again replaces the earlier entry under that key.
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator notasi ilmiah");
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberType, "x", "Bilangan", 123456.789));
        entries[1] = new Pair("fields", fields);
        CalcHandler2 functions = new CalcHandler2(20);
        Rule compute = new Rule(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "notasiilmiah", JsOperations.newObject(entries));
    }

    /** Jumlah dua pecahan [pembilang, penyebut], hasilnya disederhanakan. */
    public static MatchGroups addFractions(Object first, Object second) {
        Double numeratorIndex = 0.0;
        double firstNumerator = JsOperations.toNumber(JsOperations.getProperty(first, numeratorIndex));
        Double denominatorIndex = 1.0;
        double crossFirst = JsOperations.toNumber(JsOperations.getProperty(second, denominatorIndex)) * firstNumerator;
        double secondNumerator = JsOperations.toNumber(JsOperations.getProperty(second, numeratorIndex));
        Double numerator = JsOperations.toNumber(JsOperations.getProperty(first, denominatorIndex)) * secondNumerator + crossFirst;
        double firstDenominator = JsOperations.toNumber(JsOperations.getProperty(first, denominatorIndex));
        return makeFraction(numerator, JsOperations.toNumber(JsOperations.getProperty(second, denominatorIndex)) * firstDenominator);
    }

    public static void registerRoas() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator ROAS");
        // With the defaults, revenue to ad cost is 3E07 / 6E06 = 5.
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(moneyType, "rev", "Pendapatan dari iklan", 3E07),
                JsOperations.callFunction(moneyType, "ad", "Biaya iklan", 6E06),
                JsOperations.callFunction(numberType, "mg", "Margin kotor produk", 40.0, "%"));
        entries[1] = new Pair("fields", fields);
        CalcTask functions = new CalcTask(4);
        Rule compute = new Rule(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "roas", JsOperations.newObject(entries));
    }

    public static void registerDownloadTime() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator waktu unduh");
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberType, "u", "Ukuran file", 2.5, "", null),
                JsOperations.callFunction(choiceType, "s", "Satuan", "1024",
                        JsOperations.createArray(JsOperations.createArray("1", "MB"), JsOperations.createArray("1024", "GB"))),
                JsOperations.callFunction(numberType, "k", "Kecepatan internet", 50.0, "Mbps"),
                JsOperations.callFunction(numberType, "e", "Efisiensi", 85.0, "%"));
        entries[1] = new Pair("fields", fields);
        CalculatorHandler2 functions = new CalculatorHandler2(15);
        Rule compute = new Rule(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "unduh", JsOperations.newObject(entries));
    }

    /** Pasangan indeks satuan bawaan per jenis satuan. */
    public static void initDefaultUnitPairs() {
        // The array size must equal the number of entries written below. Adding a category means
        // raising it, or the extra write fails with ArrayIndexOutOfBoundsException.
        Pair[] entries = new Pair[10];
        // Each pair holds two unit indices for one category, per the class doc. Every index must
        // lie within that category's unit list.
        entries[0] = new Pair("panjang", JsOperations.createArray(3.0, 7.0));
        entries[1] = new Pair("berat", JsOperations.createArray(3.0, 6.0));
        entries[2] = new Pair("luas", JsOperations.createArray(3.0, 6.0));
        entries[3] = new Pair("volume", JsOperations.createArray(1.0, 6.0));
        entries[4] = new Pair("kecepatan", JsOperations.createArray(1.0, 2.0));
        entries[5] = new Pair("tekanan", JsOperations.createArray(3.0, 5.0));
        entries[6] = new Pair("energi", JsOperations.createArray(4.0, 3.0));
        entries[7] = new Pair("daya", JsOperations.createArray(1.0, 2.0));
        entries[8] = new Pair("waktu", JsOperations.createArray(3.0, 2.0));
        entries[9] = new Pair("suhu", JsOperations.createArray(0.0, 1.0));
        defaultUnitPairs = JsOperations.newObject(entries);
    }

    public static void registerSteelRoofFrame() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator kebutuhan rangka atap baja ringan");
        MatchGroups fields = JsOperations.createArray(
                JsOperations.callFunction(numberType, "a", "Luas atap dilihat dari atas", 80.0, "m\u00b2"),
                JsOperations.callFunction(numberType, "s", "Kemiringan atap", 30.0, "\u00b0"),
                JsOperations.callFunction(numberType, "jr", "Jarak reng", 0.35, "m"),
                JsOperations.callFunction(numberType, "jk", "Jarak kaso", 0.6, "m"),
                JsOperations.callFunction(numberType, "gt", "Kebutuhan penutup atap per m\u00b2", 10.0, "lembar (contoh)"));
        entries[1] = new Pair("fields", fields);
        CalculatorRunner functions = new CalculatorRunner(18);
        Rule compute = new Rule(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "atapbajaring", JsOperations.newObject(entries));
    }

    public static void registerTargetSavings() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator tabungan target");
        MatchGroups fields = JsOperations.createArray(
                JsOperations.callFunction(moneyType, "target", "Target dana (dengan harga sekarang)", 1E08),
                JsOperations.callFunction(moneyType, "awal", "Tabungan awal", 5E06),
                JsOperations.callFunction(numberType, "r", "Bunga per tahun", 4.0, "%"),
                JsOperations.callFunction(numberType, "t", "Jangka waktu", 5.0, "tahun"),
                JsOperations.callFunction(numberType, "i", "Kenaikan biaya per tahun (0 bila target pasti)", 0.0, "%"));
        entries[1] = new Pair("fields", fields);
        CalculatorFunction2 functions = new CalculatorFunction2(14);
        Rule compute = new Rule(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "tabungan", JsOperations.newObject(entries));
    }

    public static void registerImmunization() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Jadwal imunisasi bayi dari tanggal lahir");
        // tanggal lahir bawaan: 100 hari sebelum hari ini
        MatchGroups fields = JsOperations.createArray(
                JsOperations.callFunction(dateType, "l", "Tanggal lahir bayi", addDays(today(), -100.0)));
        entries[1] = new Pair("fields", fields);
        CalcHandler3 functions = new CalcHandler3(26);
        Rule compute = new Rule(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "imunisasi", JsOperations.newObject(entries));
    }

    public static void registerLogarithm() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator logaritma");
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberType, "x", "Bilangan (x)", 1000.0),
                JsOperations.callFunction(numberType, "b", "Basis (b)", 10.0));
        entries[1] = new Pair("fields", fields);
        CalculatorFunction2 functions = new CalculatorFunction2(3);
        Rule compute = new Rule(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "logaritma", JsOperations.newObject(entries));
    }

    /** Bentuk pecahan [pembilang, penyebut] yang disederhanakan dengan FPB. */
    public static MatchGroups makeFraction(Object numerator, Object denominator) {
        Double divisor = 1.0;
        // A missing denominator counts as 1, so makeFraction(5) yields the whole number 5 as [5,
        // 1].
        if (JsOperations.strictEquals(denominator, Undefined.INSTANCE)) {
            denominator = divisor;
        }
        // normalisasi tanda pecahan
        if (JsOperations.compareRelational(0, denominator, 0.0)) {
            numerator = JsOperations.negate(numerator);
            denominator = JsOperations.negate(denominator);
        }
        // The gcd is taken from the absolute value of the numerator and the denominator after sign
        // normalisation.
        Double gcd = gcd(Math.abs(JsOperations.toNumber(numerator)), denominator);
        // A falsy result (0 or NaN) leaves the divisor at 1, so neither part is ever divided by
        // zero here. For example, [6, 4] with a divisor of 2 becomes [3, 2].
        if (JsOperations.toBoolean(gcd)) {
            divisor = gcd;
        }
        return JsOperations.createArray(NumberOps.divideBy(divisor, JsOperations.toNumber(numerator)),
                NumberOps.divideBy(divisor, JsOperations.toNumber(denominator)));
    }

    public static void registerAverageReturn() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator pengembalian rata-rata");
        MatchGroups fields = JsOperations.createArray(
                JsOperations.callFunction(textType, "r", "Imbal hasil per periode dalam %, pisahkan koma", "10, -5, 20, 8"));
        entries[1] = new Pair("fields", fields);
        CalculatorRunner functions = new CalculatorRunner(10);
        Rule compute = new Rule(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "returnratarata", JsOperations.newObject(entries));
    }

    public static void registerDataUnits() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Konverter satuan data");
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberType, "x", "Nilai", 1.0),
                JsOperations.callFunction(choiceType, "d", "Dari", "GB",
                        JsOperations.createArray(JsOperations.createArray("B", "B"), JsOperations.createArray("KB", "KB"),
                                JsOperations.createArray("MB", "MB"), JsOperations.createArray("GB", "GB"),
                                JsOperations.createArray("TB", "TB"))),
                JsOperations.callFunction(choiceType, "bs", "Basis", "1024",
                        JsOperations.createArray(JsOperations.createArray("1024", "1.024 (biner)"),
                                JsOperations.createArray("1000", "1.000 (desimal)"))));
        entries[1] = new Pair("fields", fields);
        CalcRouter functions = new CalcRouter(4);
        Rule compute = new Rule(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "satuandata", JsOperations.newObject(entries));
    }

    /**
     * Options are built from the keys of unitCategories as they exist when this runs.
     * unitCategories must therefore be filled first. The "panjang" default only matches an option
     * if unitCategories has that key.
     */
    public static void initUnitConverterFields() {
        Object[] fields = new Object[2];
        CalculatorTools categoryOption = new CalculatorTools(18);
        Object categoryOptions = JsOperations.invokeMethod(JsOperations.ownKeys(unitCategories), "map",
                new Object[] { new Rule(categoryOption) });
        fields[0] = JsOperations.callFunction(choiceType, "kat", "Jenis satuan", "panjang", categoryOptions);
        fields[1] = JsOperations.callFunction(numberType, "x", "Nilai", 1.0);
        unitConverterFields = JsOperations.createArray(fields);
    }

    public static void registerRentVsBuy() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator sewa vs beli");
        // There are exactly eight slots for eight fields. A new field needs a larger array as well
        // as a new assignment.
        Object[] fieldList = new Object[8];
        fieldList[0] = JsOperations.callFunction(moneyType, "h", "Harga rumah", 8E08);
        fieldList[1] = JsOperations.callFunction(numberType, "dp", "Uang muka", 20.0, "%");
        fieldList[2] = JsOperations.callFunction(numberType, "b", "Bunga KPR per tahun", 8.5, "%");
        fieldList[3] = JsOperations.callFunction(numberType, "t", "Tenor KPR", 20.0, "tahun");
        fieldList[4] = JsOperations.callFunction(numberType, "g", "Kenaikan harga rumah per tahun (asumsi)", 3.0, "%");
        fieldList[5] = JsOperations.callFunction(moneyType, "s", "Sewa per bulan", 4E06);
        fieldList[6] = JsOperations.callFunction(numberType, "gs", "Kenaikan sewa per tahun (asumsi)", 5.0, "%");
        fieldList[7] = JsOperations.callFunction(numberType, "hz", "Lama tinggal", 10.0, "tahun");
        MatchGroups fields = JsOperations.createArray(fieldList);
        entries[1] = new Pair("fields", fields);
        CalculatorRunner functions = new CalculatorRunner(11);
        Rule compute = new Rule(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "sewabeli", JsOperations.newObject(entries));
    }

    public static void registerSimpleInterest() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator bunga sederhana");
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(moneyType, "p", "Pokok", 1E07),
                JsOperations.callFunction(numberType, "r", "Suku bunga", 6.0, "%"),
                JsOperations.callFunction(choiceType, "ur", "Bunga dihitung per", "1",
                        JsOperations.createArray(JsOperations.createArray("1", "Tahun"), JsOperations.createArray("12", "Bulan"))),
                JsOperations.callFunction(numberType, "t", "Waktu", 18.0, ""),
                JsOperations.callFunction(choiceType, "u", "Satuan waktu", "12",
                        JsOperations.createArray(JsOperations.createArray("1", "Tahun"), JsOperations.createArray("12", "Bulan"),
                                JsOperations.createArray("365", "Hari"))));
        entries[1] = new Pair("fields", fields);
        CalculatorFunction functions = new CalculatorFunction(22);
        Rule compute = new Rule(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "bungasederhana", JsOperations.newObject(entries));
    }

    public static void registerMpasi() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Panduan porsi MPASI menurut usia");
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberType, "u", "Usia bayi", 8.0, "bulan"));
        entries[1] = new Pair("fields", fields);
        CalculatorDispatcher2 functions = new CalculatorDispatcher2(25);
        Rule compute = new Rule(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "mpasi", JsOperations.newObject(entries));
    }

    public static void registerMatrix() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator matriks 2\u00d72");
        // Slot 0 is the operation choice, slots 1 to 4 are matrix A, and slots 5 to 8 are matrix
        // B. The defaults give A = [[1, 2], [3, 4]] and B = [[0, 1], [1, 0]], with multiplication
        // preselected.
        Object[] fieldList = new Object[9];
        fieldList[0] = JsOperations.callFunction(choiceType, "op", "Operasi", "mul",
                JsOperations.createArray(JsOperations.createArray("add", "A + B"), JsOperations.createArray("sub", "A \u2212 B"),
                        JsOperations.createArray("mul", "A \u00d7 B"), JsOperations.createArray("det", "Determinan A"),
                        JsOperations.createArray("inv", "Invers A"), JsOperations.createArray("tr", "Transpos A")));
        fieldList[1] = JsOperations.callFunction(numberType, "a11", "A baris 1 kolom 1", 1.0);
        fieldList[2] = JsOperations.callFunction(numberType, "a12", "A baris 1 kolom 2", 2.0);
        fieldList[3] = JsOperations.callFunction(numberType, "a21", "A baris 2 kolom 1", 3.0);
        fieldList[4] = JsOperations.callFunction(numberType, "a22", "A baris 2 kolom 2", 4.0);
        // field matriks B membawa fungsi tambahan masing-masing
        fieldList[5] = JsOperations.callFunction(numberType, "b11", "B baris 1 kolom 1", 0.0, "",
                new Rule(new CalcHandler(22)));
        fieldList[6] = JsOperations.callFunction(numberType, "b12", "B baris 1 kolom 2", 1.0, "",
                new Rule(new CalcHandler(24)));
        fieldList[7] = JsOperations.callFunction(numberType, "b21", "B baris 2 kolom 1", 1.0, "",
                new Rule(new CalcHandler(25)));
        fieldList[8] = JsOperations.callFunction(numberType, "b22", "B baris 2 kolom 2", 0.0, "",
                new Rule(new CalcHandler(26)));
        MatchGroups fields = JsOperations.createArray(fieldList);
        entries[1] = new Pair("fields", fields);
        CalcHandler functions = new CalcHandler(27);
        Rule compute = new Rule(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "matriks", JsOperations.newObject(entries));
    }

    /** Hasil kali dua pecahan [pembilang, penyebut], hasilnya disederhanakan. */
    public static MatchGroups multiplyFractions(Object first, Object second) {
        Double numeratorIndex = 0.0;
        double firstNumerator = JsOperations.toNumber(JsOperations.getProperty(first, numeratorIndex));
        // Applies (a*c) / (b*d). For example, 2/3 × 3/4 = 6/12, which makeFraction reduces when
        // the gcd it gets is 6.
        Double numerator = JsOperations.toNumber(JsOperations.getProperty(second, numeratorIndex)) * firstNumerator;
        Double denominatorIndex = 1.0;
        double firstDenominator = JsOperations.toNumber(JsOperations.getProperty(first, denominatorIndex));
        return makeFraction(numerator, JsOperations.toNumber(JsOperations.getProperty(second, denominatorIndex)) * firstDenominator);
    }

    public static void registerMirr() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator MIRR");
        // The cash flows are entered as one comma-separated text. The default starts with a
        // negative outflow followed by four inflows, which sum to 150000000 against 100000000
        // invested.
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(textType, "cf", "Arus kas per periode (negatif = keluar)",
                "-100000000, 30000000, 40000000, 50000000, 30000000"),
                JsOperations.callFunction(numberType, "fin", "Bunga pembiayaan", 8.0, "% per periode"),
                JsOperations.callFunction(numberType, "rei", "Bunga investasi ulang", 6.0, "% per periode"));
        entries[1] = new Pair("fields", fields);
        CalculatorFunction functions = new CalculatorFunction(15);
        Rule compute = new Rule(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "mirr", JsOperations.newObject(entries));
    }

    public static void registerAiTokenCost() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator biaya token AI");
        // Per their labels, prices apply per one million tokens. With the defaults, 2000 × 1000 =
        // 2,000,000 input tokens and 500 × 1000 = 500,000 output tokens are described.
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberType, "ti", "Token input per permintaan", 2000.0),
                JsOperations.callFunction(numberType, "to", "Token output per permintaan", 500.0),
                JsOperations.callFunction(numberType, "n", "Jumlah permintaan", 1000.0),
                JsOperations.callFunction(numberType, "pi", "Harga per 1 juta token input (isi dari daftar harga)", 3.0, "USD"),
                JsOperations.callFunction(numberType, "po", "Harga per 1 juta token output (isi dari daftar harga)", 15.0, "USD"),
                JsOperations.callFunction(moneyType, "kurs", "Kurs USD ke rupiah (contoh)", 16000.0));
        entries[1] = new Pair("fields", fields);
        CalculatorDispatcher functions = new CalculatorDispatcher(10);
        Rule compute = new Rule(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "biayaai", JsOperations.newObject(entries));
    }
}
