package app.calc2;

import app.calc.JsArray;
import app.calc.JsFunction;
import app.calc.JsOperations;
import app.calc.Undefined;
import app.util.KeyValue;
import numeric.NumberOps;
import units.UnitFunctions;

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
        KeyValue[] entries = new KeyValue[3];
        entries[0] = new KeyValue("title", "Kalkulator notasi ilmiah");
        JsArray fields = JsOperations.array(JsOperations.call(numberType, "x", "Bilangan", 123456.789));
        entries[1] = new KeyValue("fields", fields);
        NotationFunctions functions = new NotationFunctions(20);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new KeyValue("compute", compute);
        JsOperations.setProperty(host, "notasiilmiah", JsOperations.object(entries));
    }

    /** Jumlah dua pecahan [pembilang, penyebut], hasilnya disederhanakan. */
    public static JsArray addFractions(Object first, Object second) {
        Double numeratorIndex = 0.0;
        double firstNumerator = JsOperations.toNumber(JsOperations.get(first, numeratorIndex));
        Double denominatorIndex = 1.0;
        double crossFirst = JsOperations.toNumber(JsOperations.get(second, denominatorIndex)) * firstNumerator;
        double secondNumerator = JsOperations.toNumber(JsOperations.get(second, numeratorIndex));
        Double numerator = JsOperations.toNumber(JsOperations.get(first, denominatorIndex)) * secondNumerator + crossFirst;
        double firstDenominator = JsOperations.toNumber(JsOperations.get(first, denominatorIndex));
        return makeFraction(numerator, JsOperations.toNumber(JsOperations.get(second, denominatorIndex)) * firstDenominator);
    }

    public static void registerRoas() {
        Object host = CalculatorCatalog.host;
        KeyValue[] entries = new KeyValue[3];
        entries[0] = new KeyValue("title", "Kalkulator ROAS");
        // With the defaults, revenue to ad cost is 3E07 / 6E06 = 5.
        JsArray fields = JsOperations.array(JsOperations.call(moneyType, "rev", "Pendapatan dari iklan", 3E07),
                JsOperations.call(moneyType, "ad", "Biaya iklan", 6E06),
                JsOperations.call(numberType, "mg", "Margin kotor produk", 40.0, "%"));
        entries[1] = new KeyValue("fields", fields);
        MarketingFunctions functions = new MarketingFunctions(4);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new KeyValue("compute", compute);
        JsOperations.setProperty(host, "roas", JsOperations.object(entries));
    }

    public static void registerDownloadTime() {
        Object host = CalculatorCatalog.host;
        KeyValue[] entries = new KeyValue[3];
        entries[0] = new KeyValue("title", "Kalkulator waktu unduh");
        JsArray fields = JsOperations.array(JsOperations.call(numberType, "u", "Ukuran file", 2.5, "", null),
                JsOperations.call(choiceType, "s", "Satuan", "1024",
                        JsOperations.array(JsOperations.array("1", "MB"), JsOperations.array("1024", "GB"))),
                JsOperations.call(numberType, "k", "Kecepatan internet", 50.0, "Mbps"),
                JsOperations.call(numberType, "e", "Efisiensi", 85.0, "%"));
        entries[1] = new KeyValue("fields", fields);
        NetworkFunctions functions = new NetworkFunctions(15);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new KeyValue("compute", compute);
        JsOperations.setProperty(host, "unduh", JsOperations.object(entries));
    }

    /** Pasangan indeks satuan bawaan per jenis satuan. */
    public static void initDefaultUnitPairs() {
        // The array size must equal the number of entries written below. Adding a category means
        // raising it, or the extra write fails with ArrayIndexOutOfBoundsException.
        KeyValue[] entries = new KeyValue[10];
        // Each pair holds two unit indices for one category, per the class doc. Every index must
        // lie within that category's unit list.
        entries[0] = new KeyValue("panjang", JsOperations.array(3.0, 7.0));
        entries[1] = new KeyValue("berat", JsOperations.array(3.0, 6.0));
        entries[2] = new KeyValue("luas", JsOperations.array(3.0, 6.0));
        entries[3] = new KeyValue("volume", JsOperations.array(1.0, 6.0));
        entries[4] = new KeyValue("kecepatan", JsOperations.array(1.0, 2.0));
        entries[5] = new KeyValue("tekanan", JsOperations.array(3.0, 5.0));
        entries[6] = new KeyValue("energi", JsOperations.array(4.0, 3.0));
        entries[7] = new KeyValue("daya", JsOperations.array(1.0, 2.0));
        entries[8] = new KeyValue("waktu", JsOperations.array(3.0, 2.0));
        entries[9] = new KeyValue("suhu", JsOperations.array(0.0, 1.0));
        defaultUnitPairs = JsOperations.object(entries);
    }

    public static void registerSteelRoofFrame() {
        Object host = CalculatorCatalog.host;
        KeyValue[] entries = new KeyValue[3];
        entries[0] = new KeyValue("title", "Kalkulator kebutuhan rangka atap baja ringan");
        JsArray fields = JsOperations.array(
                JsOperations.call(numberType, "a", "Luas atap dilihat dari atas", 80.0, "m\u00b2"),
                JsOperations.call(numberType, "s", "Kemiringan atap", 30.0, "\u00b0"),
                JsOperations.call(numberType, "jr", "Jarak reng", 0.35, "m"),
                JsOperations.call(numberType, "jk", "Jarak kaso", 0.6, "m"),
                JsOperations.call(numberType, "gt", "Kebutuhan penutup atap per m\u00b2", 10.0, "lembar (contoh)"));
        entries[1] = new KeyValue("fields", fields);
        PropertyFunctions functions = new PropertyFunctions(18);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new KeyValue("compute", compute);
        JsOperations.setProperty(host, "atapbajaring", JsOperations.object(entries));
    }

    public static void registerTargetSavings() {
        Object host = CalculatorCatalog.host;
        KeyValue[] entries = new KeyValue[3];
        entries[0] = new KeyValue("title", "Kalkulator tabungan target");
        JsArray fields = JsOperations.array(
                JsOperations.call(moneyType, "target", "Target dana (dengan harga sekarang)", 1E08),
                JsOperations.call(moneyType, "awal", "Tabungan awal", 5E06),
                JsOperations.call(numberType, "r", "Bunga per tahun", 4.0, "%"),
                JsOperations.call(numberType, "t", "Jangka waktu", 5.0, "tahun"),
                JsOperations.call(numberType, "i", "Kenaikan biaya per tahun (0 bila target pasti)", 0.0, "%"));
        entries[1] = new KeyValue("fields", fields);
        SavingsFunctions functions = new SavingsFunctions(14);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new KeyValue("compute", compute);
        JsOperations.setProperty(host, "tabungan", JsOperations.object(entries));
    }

    public static void registerImmunization() {
        Object host = CalculatorCatalog.host;
        KeyValue[] entries = new KeyValue[3];
        entries[0] = new KeyValue("title", "Jadwal imunisasi bayi dari tanggal lahir");
        // tanggal lahir bawaan: 100 hari sebelum hari ini
        JsArray fields = JsOperations.array(
                JsOperations.call(dateType, "l", "Tanggal lahir bayi", addDays(today(), -100.0)));
        entries[1] = new KeyValue("fields", fields);
        HealthFunctions functions = new HealthFunctions(26);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new KeyValue("compute", compute);
        JsOperations.setProperty(host, "imunisasi", JsOperations.object(entries));
    }

    public static void registerLogarithm() {
        Object host = CalculatorCatalog.host;
        KeyValue[] entries = new KeyValue[3];
        entries[0] = new KeyValue("title", "Kalkulator logaritma");
        JsArray fields = JsOperations.array(JsOperations.call(numberType, "x", "Bilangan (x)", 1000.0),
                JsOperations.call(numberType, "b", "Basis (b)", 10.0));
        entries[1] = new KeyValue("fields", fields);
        SavingsFunctions functions = new SavingsFunctions(3);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new KeyValue("compute", compute);
        JsOperations.setProperty(host, "logaritma", JsOperations.object(entries));
    }

    /** Bentuk pecahan [pembilang, penyebut] yang disederhanakan dengan FPB. */
    public static JsArray makeFraction(Object numerator, Object denominator) {
        Double divisor = 1.0;
        // A missing denominator counts as 1, so makeFraction(5) yields the whole number 5 as [5,
        // 1].
        if (JsOperations.strictEquals(denominator, Undefined.VALUE)) {
            denominator = divisor;
        }
        // normalisasi tanda pecahan
        if (JsOperations.compare(0, denominator, 0.0)) {
            numerator = JsOperations.negate(numerator);
            denominator = JsOperations.negate(denominator);
        }
        // The gcd is taken from the absolute value of the numerator and the denominator after sign
        // normalisation.
        Double gcd = gcd(Math.abs(JsOperations.toNumber(numerator)), denominator);
        // A falsy result (0 or NaN) leaves the divisor at 1, so neither part is ever divided by
        // zero here. For example, [6, 4] with a divisor of 2 becomes [3, 2].
        if (JsOperations.isTruthy(gcd)) {
            divisor = gcd;
        }
        return JsOperations.array(NumberOps.divideBy(divisor, JsOperations.toNumber(numerator)),
                NumberOps.divideBy(divisor, JsOperations.toNumber(denominator)));
    }

    public static void registerAverageReturn() {
        Object host = CalculatorCatalog.host;
        KeyValue[] entries = new KeyValue[3];
        entries[0] = new KeyValue("title", "Kalkulator pengembalian rata-rata");
        JsArray fields = JsOperations.array(
                JsOperations.call(textType, "r", "Imbal hasil per periode dalam %, pisahkan koma", "10, -5, 20, 8"));
        entries[1] = new KeyValue("fields", fields);
        PropertyFunctions functions = new PropertyFunctions(10);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new KeyValue("compute", compute);
        JsOperations.setProperty(host, "returnratarata", JsOperations.object(entries));
    }

    public static void registerDataUnits() {
        Object host = CalculatorCatalog.host;
        KeyValue[] entries = new KeyValue[3];
        entries[0] = new KeyValue("title", "Konverter satuan data");
        JsArray fields = JsOperations.array(JsOperations.call(numberType, "x", "Nilai", 1.0),
                JsOperations.call(choiceType, "d", "Dari", "GB",
                        JsOperations.array(JsOperations.array("B", "B"), JsOperations.array("KB", "KB"),
                                JsOperations.array("MB", "MB"), JsOperations.array("GB", "GB"),
                                JsOperations.array("TB", "TB"))),
                JsOperations.call(choiceType, "bs", "Basis", "1024",
                        JsOperations.array(JsOperations.array("1024", "1.024 (biner)"),
                                JsOperations.array("1000", "1.000 (desimal)"))));
        entries[1] = new KeyValue("fields", fields);
        DataUnitFunctions functions = new DataUnitFunctions(4);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new KeyValue("compute", compute);
        JsOperations.setProperty(host, "satuandata", JsOperations.object(entries));
    }

    /**
     * Options are built from the keys of unitCategories as they exist when this runs.
     * unitCategories must therefore be filled first. The "panjang" default only matches an option
     * if unitCategories has that key.
     */
    public static void initUnitConverterFields() {
        Object[] fields = new Object[2];
        UnitFunctions categoryOption = new UnitFunctions(18);
        Object categoryOptions = JsOperations.callMethod(JsOperations.keys(unitCategories), "map",
                new Object[] { new JsFunction(categoryOption) });
        fields[0] = JsOperations.call(choiceType, "kat", "Jenis satuan", "panjang", categoryOptions);
        fields[1] = JsOperations.call(numberType, "x", "Nilai", 1.0);
        unitConverterFields = JsOperations.array(fields);
    }

    public static void registerRentVsBuy() {
        Object host = CalculatorCatalog.host;
        KeyValue[] entries = new KeyValue[3];
        entries[0] = new KeyValue("title", "Kalkulator sewa vs beli");
        // There are exactly eight slots for eight fields. A new field needs a larger array as well
        // as a new assignment.
        Object[] fieldList = new Object[8];
        fieldList[0] = JsOperations.call(moneyType, "h", "Harga rumah", 8E08);
        fieldList[1] = JsOperations.call(numberType, "dp", "Uang muka", 20.0, "%");
        fieldList[2] = JsOperations.call(numberType, "b", "Bunga KPR per tahun", 8.5, "%");
        fieldList[3] = JsOperations.call(numberType, "t", "Tenor KPR", 20.0, "tahun");
        fieldList[4] = JsOperations.call(numberType, "g", "Kenaikan harga rumah per tahun (asumsi)", 3.0, "%");
        fieldList[5] = JsOperations.call(moneyType, "s", "Sewa per bulan", 4E06);
        fieldList[6] = JsOperations.call(numberType, "gs", "Kenaikan sewa per tahun (asumsi)", 5.0, "%");
        fieldList[7] = JsOperations.call(numberType, "hz", "Lama tinggal", 10.0, "tahun");
        JsArray fields = JsOperations.array(fieldList);
        entries[1] = new KeyValue("fields", fields);
        PropertyFunctions functions = new PropertyFunctions(11);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new KeyValue("compute", compute);
        JsOperations.setProperty(host, "sewabeli", JsOperations.object(entries));
    }

    public static void registerSimpleInterest() {
        Object host = CalculatorCatalog.host;
        KeyValue[] entries = new KeyValue[3];
        entries[0] = new KeyValue("title", "Kalkulator bunga sederhana");
        JsArray fields = JsOperations.array(JsOperations.call(moneyType, "p", "Pokok", 1E07),
                JsOperations.call(numberType, "r", "Suku bunga", 6.0, "%"),
                JsOperations.call(choiceType, "ur", "Bunga dihitung per", "1",
                        JsOperations.array(JsOperations.array("1", "Tahun"), JsOperations.array("12", "Bulan"))),
                JsOperations.call(numberType, "t", "Waktu", 18.0, ""),
                JsOperations.call(choiceType, "u", "Satuan waktu", "12",
                        JsOperations.array(JsOperations.array("1", "Tahun"), JsOperations.array("12", "Bulan"),
                                JsOperations.array("365", "Hari"))));
        entries[1] = new KeyValue("fields", fields);
        InterestFunctions functions = new InterestFunctions(22);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new KeyValue("compute", compute);
        JsOperations.setProperty(host, "bungasederhana", JsOperations.object(entries));
    }

    public static void registerMpasi() {
        Object host = CalculatorCatalog.host;
        KeyValue[] entries = new KeyValue[3];
        entries[0] = new KeyValue("title", "Panduan porsi MPASI menurut usia");
        JsArray fields = JsOperations.array(JsOperations.call(numberType, "u", "Usia bayi", 8.0, "bulan"));
        entries[1] = new KeyValue("fields", fields);
        NutritionFunctions functions = new NutritionFunctions(25);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new KeyValue("compute", compute);
        JsOperations.setProperty(host, "mpasi", JsOperations.object(entries));
    }

    public static void registerMatrix() {
        Object host = CalculatorCatalog.host;
        KeyValue[] entries = new KeyValue[3];
        entries[0] = new KeyValue("title", "Kalkulator matriks 2\u00d72");
        // Slot 0 is the operation choice, slots 1 to 4 are matrix A, and slots 5 to 8 are matrix
        // B. The defaults give A = [[1, 2], [3, 4]] and B = [[0, 1], [1, 0]], with multiplication
        // preselected.
        Object[] fieldList = new Object[9];
        fieldList[0] = JsOperations.call(choiceType, "op", "Operasi", "mul",
                JsOperations.array(JsOperations.array("add", "A + B"), JsOperations.array("sub", "A \u2212 B"),
                        JsOperations.array("mul", "A \u00d7 B"), JsOperations.array("det", "Determinan A"),
                        JsOperations.array("inv", "Invers A"), JsOperations.array("tr", "Transpos A")));
        fieldList[1] = JsOperations.call(numberType, "a11", "A baris 1 kolom 1", 1.0);
        fieldList[2] = JsOperations.call(numberType, "a12", "A baris 1 kolom 2", 2.0);
        fieldList[3] = JsOperations.call(numberType, "a21", "A baris 2 kolom 1", 3.0);
        fieldList[4] = JsOperations.call(numberType, "a22", "A baris 2 kolom 2", 4.0);
        // field matriks B membawa fungsi tambahan masing-masing
        fieldList[5] = JsOperations.call(numberType, "b11", "B baris 1 kolom 1", 0.0, "",
                new JsFunction(new MatrixFunctions(22)));
        fieldList[6] = JsOperations.call(numberType, "b12", "B baris 1 kolom 2", 1.0, "",
                new JsFunction(new MatrixFunctions(24)));
        fieldList[7] = JsOperations.call(numberType, "b21", "B baris 2 kolom 1", 1.0, "",
                new JsFunction(new MatrixFunctions(25)));
        fieldList[8] = JsOperations.call(numberType, "b22", "B baris 2 kolom 2", 0.0, "",
                new JsFunction(new MatrixFunctions(26)));
        JsArray fields = JsOperations.array(fieldList);
        entries[1] = new KeyValue("fields", fields);
        MatrixFunctions functions = new MatrixFunctions(27);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new KeyValue("compute", compute);
        JsOperations.setProperty(host, "matriks", JsOperations.object(entries));
    }

    /** Hasil kali dua pecahan [pembilang, penyebut], hasilnya disederhanakan. */
    public static JsArray multiplyFractions(Object first, Object second) {
        Double numeratorIndex = 0.0;
        double firstNumerator = JsOperations.toNumber(JsOperations.get(first, numeratorIndex));
        // Applies (a*c) / (b*d). For example, 2/3 × 3/4 = 6/12, which makeFraction reduces when
        // the gcd it gets is 6.
        Double numerator = JsOperations.toNumber(JsOperations.get(second, numeratorIndex)) * firstNumerator;
        Double denominatorIndex = 1.0;
        double firstDenominator = JsOperations.toNumber(JsOperations.get(first, denominatorIndex));
        return makeFraction(numerator, JsOperations.toNumber(JsOperations.get(second, denominatorIndex)) * firstDenominator);
    }

    public static void registerMirr() {
        Object host = CalculatorCatalog.host;
        KeyValue[] entries = new KeyValue[3];
        entries[0] = new KeyValue("title", "Kalkulator MIRR");
        // The cash flows are entered as one comma-separated text. The default starts with a
        // negative outflow followed by four inflows, which sum to 150000000 against 100000000
        // invested.
        JsArray fields = JsOperations.array(JsOperations.call(textType, "cf", "Arus kas per periode (negatif = keluar)",
                "-100000000, 30000000, 40000000, 50000000, 30000000"),
                JsOperations.call(numberType, "fin", "Bunga pembiayaan", 8.0, "% per periode"),
                JsOperations.call(numberType, "rei", "Bunga investasi ulang", 6.0, "% per periode"));
        entries[1] = new KeyValue("fields", fields);
        InterestFunctions functions = new InterestFunctions(15);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new KeyValue("compute", compute);
        JsOperations.setProperty(host, "mirr", JsOperations.object(entries));
    }

    public static void registerAiTokenCost() {
        Object host = CalculatorCatalog.host;
        KeyValue[] entries = new KeyValue[3];
        entries[0] = new KeyValue("title", "Kalkulator biaya token AI");
        // Per their labels, prices apply per one million tokens. With the defaults, 2000 × 1000 =
        // 2,000,000 input tokens and 500 × 1000 = 500,000 output tokens are described.
        JsArray fields = JsOperations.array(JsOperations.call(numberType, "ti", "Token input per permintaan", 2000.0),
                JsOperations.call(numberType, "to", "Token output per permintaan", 500.0),
                JsOperations.call(numberType, "n", "Jumlah permintaan", 1000.0),
                JsOperations.call(numberType, "pi", "Harga per 1 juta token input (isi dari daftar harga)", 3.0, "USD"),
                JsOperations.call(numberType, "po", "Harga per 1 juta token output (isi dari daftar harga)", 15.0, "USD"),
                JsOperations.call(moneyType, "kurs", "Kurs USD ke rupiah (contoh)", 16000.0));
        entries[1] = new KeyValue("fields", fields);
        CostFunctions functions = new CostFunctions(10);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new KeyValue("compute", compute);
        JsOperations.setProperty(host, "biayaai", JsOperations.object(entries));
    }
}
