package app.calc2;

import app.calc.CalcPattern;
import app.calc.JsOperations;
import app.calc.MatchGroups;
import app.calc.Rule;
import app.calc.Undefined;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;

/**
 * Registers each calculator on the shared host as an object with title, fields and compute, under
 * a fixed key. The type and host fields are static and are read when a builder runs, so they must
 * be assigned before any builder is called. Each builder writes its own key, so running one twice
 * replaces the earlier entry instead of adding a second one.
 */
public final class CalculatorCatalog {

    public static Object host;
    public static Object numberFormatter;

    public static Object numberType;
    public static Object currencyType;
    public static Object textType;

    /**
     * The choice default must be one of the option values ("persegi" here). Each option is a
     * [value, label] pair, and the value is what the field holds. Every dimension field passes a
     * Rule of its own as an extra argument after the unit. The shape choice has no such rule.
     */
    public static void buildAreaCalculator() {
        var host = CalculatorCatalog.host;
        Object b = JsOperations.callFunction(
            CalculatorCatalog.choiceType,
            "b",
            "Bangun datar",
            "persegi",
            JsOperations.createArray(
                JsOperations.createArray("persegi", "Persegi"),
                JsOperations.createArray("pp", "Persegi panjang"),
                JsOperations.createArray("segitiga", "Segitiga"),
                JsOperations.createArray("lingkaran", "Lingkaran"),
                JsOperations.createArray("trapesium", "Trapesium"),
                JsOperations.createArray("jajar", "Jajargenjang"),
                JsOperations.createArray("belah", "Belah ketupat")
            )
        );
        Object s = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "s",
            "Sisi",
            10.0,
            "cm",
            new Rule(new DateRunner(0))
        );
        Object p = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "p",
            "Panjang",
            12.0,
            "cm",
            new Rule(new DateRunner(3))
        );
        Object l = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "l",
            "Lebar",
            8.0,
            "cm",
            new Rule(new DateRunner(4))
        );
        Object al = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "al",
            "Alas",
            10.0,
            "cm",
            new Rule(new DateRunner(5))
        );
        Object t = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "t",
            "Tinggi",
            6.0,
            "cm",
            new Rule(new DateRunner(6))
        );
        Object r = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "r",
            "Jari-jari",
            7.0,
            "cm",
            new Rule(new DateRunner(7))
        );
        Object sa = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "sa",
            "Sisi sejajar a",
            8.0,
            "cm",
            new Rule(new DateRunner(8))
        );
        Object sb = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "sb",
            "Sisi sejajar b",
            12.0,
            "cm",
            new Rule(new DateRunner(9))
        );
        Object d1 = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "d1",
            "Diagonal 1",
            10.0,
            "cm",
            new Rule(new DateRunner(10))
        );
        Object d2 = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "d2",
            "Diagonal 2",
            8.0,
            "cm",
            new Rule(new DateRunner(11))
        );
        // Field order here is the order the fields are passed to the host. The compute rule gets
        // its own DateRunner instance, separate from the per-field rules.
        MatchGroups fields = JsOperations.createArray(
            b,
            s,
            p,
            l,
            al,
            t,
            r,
            sa,
            sb,
            d1,
            d2
        );
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator luas dan keliling"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new DateRunner(1)))
        );
        // The key "luasgeometri" is the identifier the calculator is stored under. Renaming it
        // drops the old entry and leaves no alias.
        JsOperations.setProperty(host, "luasgeometri", calc);
    }

    public static void buildEnergyCalculator() {
        var host = CalculatorCatalog.host;
        // None of these fields carry a per-field rule. Only the compute rule is attached.
        Object m = JsOperations.callFunction(CalculatorCatalog.numberType, "m", "Massa", 10.0, "kg");
        Object v = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "v",
            "Kecepatan",
            5.0,
            "m/s"
        );
        Object h = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "h",
            "Ketinggian",
            2.0,
            "m"
        );
        // The key is uppercase "F", unlike the other lowercase keys, and object keys are
        // case-sensitive.
        Object gaya = JsOperations.callFunction(CalculatorCatalog.numberType, "F", "Gaya", 50.0, "N");
        Object d = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "d",
            "Perpindahan",
            4.0,
            "m"
        );
        Object t = JsOperations.callFunction(CalculatorCatalog.numberType, "t", "Waktu", 2.0, "detik");
        MatchGroups fields = JsOperations.createArray(m, v, h, gaya, d, t);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator energi, usaha, dan daya"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new CalculatorHandler2(5)))
        );
        JsOperations.setProperty(host, "mekanis", calc);
    }

    public static void buildLifePathCalculator() {
        var host = CalculatorCatalog.host;
        // The default is written as yyyy-MM-dd.
        Object d = JsOperations.callFunction(
            CalculatorCatalog.dateType,
            "d",
            "Tanggal lahir",
            "1995-08-17"
        );
        MatchGroups fields = JsOperations.createArray(d);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator angka jalur hidup"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new CalcTask(24)))
        );
        JsOperations.setProperty(host, "jalurhidup", calc);
    }

    /**
     * The currency fields take no unit argument, so they pass one argument fewer than the number
     * fields.
     */
    public static void buildSbnCalculator() {
        var host = CalculatorCatalog.host;
        Object n = JsOperations.callFunction(
            CalculatorCatalog.currencyType,
            "n",
            "Nominal investasi",
            50000000.0
        );
        Object k = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "k",
            "Kupon atau imbalan per tahun",
            6.5,
            "%"
        );
        Object t = JsOperations.callFunction(CalculatorCatalog.numberType, "t", "Tenor", 3.0, "tahun");
        MatchGroups fields = JsOperations.createArray(n, k, t);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator SBN ritel"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new CalcHandler2(17)))
        );
        JsOperations.setProperty(host, "sbnritel", calc);
    }

    public static void buildSugarSaltFatCalculator() {
        var host = CalculatorCatalog.host;
        Object g = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "g",
            "Gula yang sudah dikonsumsi hari ini",
            35.0,
            "gram"
        );
        // The variable is named Na, but the key the field is stored under is lowercase "na".
        Object Na = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "na",
            "Natrium yang sudah dikonsumsi hari ini",
            1500.0,
            "mg"
        );
        Object l = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "l",
            "Lemak yang sudah dikonsumsi hari ini",
            50.0,
            "gram"
        );
        MatchGroups fields = JsOperations.createArray(g, Na, l);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator batas gula, garam, dan lemak harian"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new CalcHandler3(29)))
        );
        JsOperations.setProperty(host, "ggl", calc);
    }

    public static void buildTimeValueCalculator() {
        var host = CalculatorCatalog.host;
        // The default "fv" must match one of the two option values.
        Object mode = JsOperations.callFunction(
            CalculatorCatalog.choiceType,
            "mode",
            "Yang dicari",
            "fv",
            JsOperations.createArray(
                JsOperations.createArray("fv", "Nilai masa depan (FV)"),
                JsOperations.createArray("pv", "Nilai sekarang (PV)")
            )
        );
        // This single field is read as the starting value or the target value depending on mode,
        // so its meaning changes with the choice above.
        Object x = JsOperations.callFunction(
            CalculatorCatalog.currencyType,
            "x",
            "Nilai awal (PV) atau nilai akhir (FV) sesuai pilihan",
            10000000.0
        );
        Object r = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "r",
            "Bunga per tahun",
            6.0,
            "%"
        );
        Object t = JsOperations.callFunction(CalculatorCatalog.numberType, "t", "Jangka waktu", 5.0, "tahun");
        // The option values are strings ("1", "4", "12"), not numbers. The default "1" must match
        // one of them as a string.
        Object m = JsOperations.callFunction(
            CalculatorCatalog.choiceType,
            "m",
            "Majemuk per tahun",
            "1",
            JsOperations.createArray(
                JsOperations.createArray("1", "Tahunan"),
                JsOperations.createArray("4", "Kuartalan"),
                JsOperations.createArray("12", "Bulanan")
            )
        );
        MatchGroups fields = JsOperations.createArray(mode, x, r, t, m);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator nilai waktu uang"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new CalcHandler(8)))
        );
        JsOperations.setProperty(host, "nvu", calc);
    }

    public static void buildTentCalculator() {
        var host = CalculatorCatalog.host;
        // Jumlah undangan has no unit, while the two percentage fields below carry "%" and "% dari
        // yang hadir" as units.
        Object u = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "u",
            "Jumlah undangan",
            300.0
        );
        Object h = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "h",
            "Perkiraan yang hadir",
            75.0,
            "%"
        );
        Object b = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "b",
            "Tamu hadir bersamaan",
            60.0,
            "% dari yang hadir"
        );
        Object m = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "m",
            "Ruang per tamu (kursi dan meja)",
            1.2,
            "m²"
        );
        Object lt = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "lt",
            "Luas satu tenda",
            9.0,
            "m²"
        );
        MatchGroups fields = JsOperations.createArray(u, h, b, m, lt);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator tenda dan kursi hajatan"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new CalculatorDispatcher2(13)))
        );
        JsOperations.setProperty(host, "sewatenda", calc);
    }

    public static void buildChronologicalAgeCalculator() {
        var host = CalculatorCatalog.host;
        Object lahir = JsOperations.callFunction(
            CalculatorCatalog.dateType,
            "lahir",
            "Tanggal lahir",
            "1995-08-17"
        );
        // The default is computed once, when this builder runs, not each time the calculator is
        // shown. If the host lives past midnight, the default keeps the earlier day. It should use
        // the same yyyy-MM-dd form as the lahir default.
        Object acuan = JsOperations.callFunction(
            CalculatorCatalog.dateType,
            "acuan",
            "Hitung sampai",
            CalculatorCatalog.currentDateString()
        );
        MatchGroups fields = JsOperations.createArray(lahir, acuan);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator usia kronologis"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new DateRunner(15)))
        );
        JsOperations.setProperty(host, "usiakronologis", calc);
    }

    // Splits on semicolons or newlines when the line test passes, otherwise on commas,
    // then maps and filters the parts.
    public static Object splitInputList(Object raw) {
        // The flag lives in a MutableRef because the map callback below receives the same ref and
        // reads the choice made here. It therefore has to be filled in before map runs.
        Ref.ObjectRef hasSemicolon = new Ref.ObjectRef();
        hasSemicolon.element = Undefined.INSTANCE;
        String str = JsOperations.toJsString(raw);
        // The result is only checked for truthiness, so any truthy value selects the
        // semicolon/newline split.
        hasSemicolon.element = CalculatorCatalog.testLine(str);
        // The + in each pattern collapses runs of separators, so "1;;2" splits to ["1", "2"] and
        // "1,,2" to ["1", "2"]. A leading or trailing separator still yields an empty first or
        // last part. In comma mode, newlines stay inside the parts.
        Object parts = JsOperations.toBoolean(hasSemicolon.element)
            ? JsOperations.invokeMethod(str, "split", new CalcPattern("[;\\n]+", ""))
            : JsOperations.invokeMethod(str, "split", new CalcPattern(",+", ""));
        Object trimmed = JsOperations.invokeMethod(
            parts,
            "map",
            new Rule(new FormulaFunction(hasSemicolon, 22))
        );
        // Filtering runs after map, so it sees the mapped values rather than the raw split parts.
        return JsOperations.invokeMethod(trimmed, "filter", new Rule(new FarmCalculator(15)));
    }

    public static void buildVolumeCalculator() {
        var host = CalculatorCatalog.host;
        // The default "kubus" must be one of the option values below.
        Object b = JsOperations.callFunction(
            CalculatorCatalog.choiceType,
            "b",
            "Bangun ruang",
            "kubus",
            JsOperations.createArray(
                JsOperations.createArray("kubus", "Kubus"),
                JsOperations.createArray("balok", "Balok"),
                JsOperations.createArray("tabung", "Tabung"),
                JsOperations.createArray("kerucut", "Kerucut"),
                JsOperations.createArray("bola", "Bola"),
                JsOperations.createArray("limas", "Limas persegi")
            )
        );
        // As in the area calculator, each dimension field carries its own rule instance and the
        // shape choice carries none.
        Object s = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "s",
            "Sisi",
            5.0,
            "cm",
            new Rule(new CalculatorHandler2(20))
        );
        Object p = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "p",
            "Panjang",
            10.0,
            "cm",
            new Rule(new CalculatorHandler2(22))
        );
        Object l = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "l",
            "Lebar",
            6.0,
            "cm",
            new Rule(new CalculatorHandler2(23))
        );
        Object t = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "t",
            "Tinggi",
            8.0,
            "cm",
            new Rule(new CalculatorHandler2(24))
        );
        Object r = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "r",
            "Jari-jari",
            7.0,
            "cm",
            new Rule(new CalculatorHandler2(25))
        );
        MatchGroups fields = JsOperations.createArray(b, s, p, l, t, r);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator volume bangun ruang"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new CalculatorHandler2(26)))
        );
        JsOperations.setProperty(host, "volumegeometri", calc);
    }

    public static void buildMomentOfInertiaCalculator() {
        var host = CalculatorCatalog.host;
        // The default "sp" must match one of the option values.
        Object b = JsOperations.callFunction(
            CalculatorCatalog.choiceType,
            "b",
            "Bentuk",
            "sp",
            JsOperations.createArray(
                JsOperations.createArray("sp", "Silinder pejal (poros pusat)"),
                JsOperations.createArray("sc", "Silinder tipis berongga"),
                JsOperations.createArray("bp", "Bola pejal"),
                JsOperations.createArray("bb", "Bola berongga"),
                JsOperations.createArray("bt", "Batang tipis (poros di tengah)"),
                JsOperations.createArray("bu", "Batang tipis (poros di ujung)")
            )
        );
        Object m = JsOperations.callFunction(CalculatorCatalog.numberType, "m", "Massa", 2.0, "kg");
        // One field serves as radius or rod length, depending on the chosen shape.
        Object x = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "x",
            "Jari-jari (atau panjang batang)",
            0.3,
            "m"
        );
        MatchGroups fields = JsOperations.createArray(b, m, x);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator momen inersia"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new CalculatorRunner(5)))
        );
        JsOperations.setProperty(host, "momeninersia", calc);
    }

    public static void buildNameNumerologyCalculator() {
        var host = CalculatorCatalog.host;
        // This is a free-text field. The default is a plain example name.
        Object n = JsOperations.callFunction(
            CalculatorCatalog.textType,
            "n",
            "Nama lengkap",
            "Budi Santoso"
        );
        MatchGroups fields = JsOperations.createArray(n);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator numerologi nama"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new ChickenFormula(25)))
        );
        JsOperations.setProperty(host, "numerologinama", calc);
    }

    public static void buildRaffleCalculator() {
        var host = CalculatorCatalog.host;
        // Participant count and turn number are plain number fields with no unit. Nothing here
        // ties the turn number to the participant count.
        Object n = JsOperations.callFunction(CalculatorCatalog.numberType, "n", "Jumlah peserta", 12.0);
        Object c = JsOperations.callFunction(
            CalculatorCatalog.currencyType,
            "c",
            "Iuran per periode",
            500000.0
        );
        Object k = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "k",
            "Kamu mendapat giliran ke-",
            3.0
        );
        // The default 0 means no admin fee unless the user enters one.
        Object adm = JsOperations.callFunction(
            CalculatorCatalog.currencyType,
            "adm",
            "Biaya admin per peserta per periode",
            0.0
        );
        MatchGroups fields = JsOperations.createArray(n, c, k, adm);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator arisan"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new CalculatorDispatcher2(0)))
        );
        JsOperations.setProperty(host, "arisan", calc);
    }

    public static void buildNutritionLabelConverter() {
        var host = CalculatorCatalog.host;
        Object b = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "b",
            "Berat per sajian",
            30.0,
            "gram"
        );
        Object n = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "n",
            "Jumlah sajian per kemasan",
            4.0
        );
        Object kk = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "kk",
            "Energi per sajian",
            150.0,
            "kkal"
        );
        Object p = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "p",
            "Protein per sajian",
            3.0,
            "g"
        );
        Object c = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "c",
            "Karbohidrat per sajian",
            20.0,
            "g"
        );
        Object l = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "l",
            "Lemak per sajian",
            6.0,
            "g"
        );
        Object gl = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "gl",
            "Gula per sajian",
            8.0,
            "g"
        );
        // The variable is named Na, but the stored key is lowercase "na".
        Object Na = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "na",
            "Natrium per sajian",
            180.0,
            "mg"
        );
        MatchGroups fields = JsOperations.createArray(b, n, kk, p, c, l, gl, Na);
        var calc = JsOperations.newObject(
            new Pair("title", "Konverter label gizi"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new DateRunner(23)))
        );
        JsOperations.setProperty(host, "labelgizi", calc);
    }

    public static void buildMurabahahCalculator() {
        var host = CalculatorCatalog.host;
        Object h = JsOperations.callFunction(
            CalculatorCatalog.currencyType,
            "h",
            "Harga beli barang (harga pokok)",
            300000000.0
        );
        // The percentage fields here hold whole-number percents (20 means 20%), as the "%" unit
        // shows.
        Object dp = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "dp",
            "Uang muka",
            20.0,
            "%"
        );
        Object m = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "m",
            "Margin per tahun (flat, sesuai akad)",
            8.0,
            "%"
        );
        // Tenor here is counted in months ("bulan"), unlike the SBN tenor, which is in years.
        Object t = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "t",
            "Tenor",
            60.0,
            "bulan"
        );
        // The default 0 stands for the optional comparison rate being left empty.
        Object b = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "b",
            "Bunga efektif KPR atau kredit pembanding (opsional)",
            0.0,
            "%"
        );
        MatchGroups fields = JsOperations.createArray(h, dp, m, t, b);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator pembiayaan murabahah"),
            new Pair("fields", fields),
            new Pair("compute", new Rule(new CalcTask(26)))
        );
        JsOperations.setProperty(host, "murabahah", calc);
    }

    public static Object choiceType;
    public static Object dateType;

    public static Object readNumberFunction;
    public static Object readNumberInRangeFunction;
    public static Object clampFunction;
    public static Object argumentsReader;
    public static Object splitInputListFunction;
    public static Object testLineFunction;
    public static Object currentDateStringFunction;
}
