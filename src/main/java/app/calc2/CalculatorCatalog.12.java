package app.calc2;

import app.calc.CalcDate;
import app.num.MiscUtils;
import kotlin.Pair;
import app.calc.JsOperations;
import app.calc.Rule;

// Builders for several calculator pages, an income bracket table and date helpers.
// normalizeAngle(Object) and parseDate(Object) are declared elsewhere in this class.
public final class CalculatorCatalog {
    public static Object state;
    public static Object host;
    public static Object config;
    public static Object yesNoOptions;
    public static Object cache;
    public static Object currencyType;
    public static Object numberType;
    public static Object choiceType;
    public static Object timeType;
    public static Object context;
    public static Object options;
    public static Object sectorTable;
    public static Object defaults;
    public static Object current;
    public static Object terBrackets;
    public static Object ptkpOptions;
    public static Object pending;
    public static Object extra;

    public static void priceMarkupCalc() {
        // Percent fields take whole numbers, so 8.0 means 8%. Currency fields are per item or per
        // order as their labels say. Calling this again replaces the "hargajual" page on host.
        JsOperations.setProperty(host, "hargajual", JsOperations.newObject(
            new Pair("title", "Kalkulator harga jual marketplace"),
            new Pair("fields", JsOperations.createArray(
                JsOperations.callFunction(choiceType, "m", "Yang dicari", "harga", JsOperations.createArray(
                    JsOperations.createArray("harga", "Harga jual dari target margin"),
                    JsOperations.createArray("laba", "Laba dari harga jual saya"))),
                JsOperations.callFunction(currencyType, "hpp", "Modal (HPP) per barang", 50000.0),
                JsOperations.callFunction(currencyType, "lain", "Packing dan biaya lain per pesanan", 2000.0),
                JsOperations.callFunction(numberType, "f1", "Komisi atau biaya admin (isi sesuai kategori, contoh)", 8.0, "%"),
                JsOperations.callFunction(numberType, "f2", "Program gratis ongkir dan cashback (contoh)", 4.0, "%"),
                JsOperations.callFunction(currencyType, "f3", "Biaya proses per pesanan (contoh)", 1250.0),
                JsOperations.callFunction(numberType, "mg", "Target margin dari harga jual", 20.0, "%",
                    new Rule(new Calculator(13))),
                JsOperations.callFunction(currencyType, "hj", "Harga jual", 100000.0, new Rule(new Calculator(24))),
                JsOperations.callFunction(numberType, "dc", "Diskon yang ingin ditampilkan", 0.0, "%")
            )),
            new Pair("compute", new Rule(new CalcHandler3(5)))
        ));
    }

    public static void idealWeightCalc() {
        // jk takes "l" or "p", and "l" is the default.
        JsOperations.setProperty(host, "beratideal", JsOperations.newObject(
            new Pair("title", "Kalkulator berat badan ideal"),
            new Pair("fields", JsOperations.createArray(
                JsOperations.callFunction(choiceType, "jk", "Jenis kelamin", "l",
                JsOperations.createArray(JsOperations.createArray("l", "Laki-laki"), JsOperations.createArray("p", "Perempuan"))),
                JsOperations.callFunction(numberType, "tb", "Tinggi badan", 168.0, "cm")
            )),
            new Pair("compute", new Rule(new CalculatorDispatcher2(3)))
        ));
    }

    public static void pph21Calc() {
        // A choice default has to be one of its option values: "TK0" among ptkpOptions, and "1"
        // among yesNoOptions, which other pages share. Bonus is entered per year while gaji is per
        // month.
        JsOperations.setProperty(host, "pph21", JsOperations.newObject(
            new Pair("title", "Kalkulator PPh 21 (TER bulanan dan tahunan)"),
            new Pair("fields", JsOperations.createArray(
                JsOperations.callFunction(choiceType, "m", "Jenis hitungan", "ter", JsOperations.createArray(
                    JsOperations.createArray("ter", "Potongan bulanan (tarif efektif TER, Januari sampai November)"),
                    JsOperations.createArray("tahun", "Perkiraan pajak setahun (tarif Pasal 17)"))),
                JsOperations.callFunction(currencyType, "gaji", "Penghasilan bruto per bulan", 1.0E7),
                JsOperations.callFunction(currencyType, "bonus", "Bonus atau THR per tahun", 0.0,
                    new Rule(new CalcHandler(2))),
                JsOperations.callFunction(choiceType, "status", "Status PTKP awal tahun", "TK0", ptkpOptions),
                JsOperations.callFunction(choiceType, "bpjs", "Ikut BPJS Ketenagakerjaan (JHT dan JP)", "1", yesNoOptions,
                    new Rule(new CalcHandler(3))),
                JsOperations.callFunction(choiceType, "n", "Pegawai punya NPWP", "1", yesNoOptions,
                    new Rule(new CalcHandler(4)))
            )),
            new Pair("compute", new Rule(new CalcHandler(5)))
        ));
    }

    public static void mapCalc() {
        JsOperations.setProperty(host, "map", JsOperations.newObject(
            new Pair("title", "Kalkulator MAP"),
            new Pair("fields", JsOperations.createArray(
                JsOperations.callFunction(numberType, "s", "Tekanan sistolik", 120.0, "mmHg"),
                JsOperations.callFunction(numberType, "d", "Tekanan diastolik", 80.0, "mmHg")
            )),
            new Pair("compute", new Rule(new CalculatorHandler(16)))
        ));
    }

    public static void sleepCalc() {
        // waktu uses 24-hour HH:MM. By its label, mode "bangun" means the user enters the time
        // they must wake up.
        JsOperations.setProperty(host, "tidur", JsOperations.newObject(
            new Pair("title", "Kalkulator tidur"),
            new Pair("fields", JsOperations.createArray(
                JsOperations.callFunction(choiceType, "mode", "Saya ingin tahu", "bangun",
                    JsOperations.createArray(JsOperations.createArray("bangun", "Jam tidur (saya harus bangun pada...)"), JsOperations.createArray("tidur", "Jam bangun (saya akan tidur pada...)"))),
                JsOperations.callFunction(timeType, "waktu", "Waktu", "05:00")
            )),
            new Pair("compute", new Rule(new Calculator(17)))
        ));
    }

    /** Formats a date object in the id-ID locale with a short month name. */
    public static Object formatDateShort(Object date) {
        // The month name and separators come from the runtime's id-ID locale data, so this text is
        // for display only. addDays gives the fixed YYYY-MM-DD form instead.
        return JsOperations.invokeMethod(date, "toLocaleDateString", "id-ID",
                JsOperations.newObject(new Pair("day", "numeric"), new Pair("month", "short"), new Pair("year", "numeric")));
    }

    public static void compoundInterestCalc() {
        // The m values "1", "4" and "12" are compounding periods per year, kept as strings. The
        // defaults grow 1.0E7 to 1.8E7 over 7 years.
        JsOperations.setProperty(host, "sukubungamajemuk", JsOperations.newObject(
            new Pair("title", "Kalkulator suku bunga majemuk"),
            new Pair("fields", JsOperations.createArray(
                JsOperations.callFunction(currencyType, "a", "Nilai awal (PV)", 1.0E7),
                JsOperations.callFunction(currencyType, "b", "Nilai akhir (FV)", 1.8E7),
                JsOperations.callFunction(numberType, "t", "Jangka waktu", 7.0, "tahun"),
                JsOperations.callFunction(choiceType, "m", "Majemuk per tahun", "1",
                JsOperations.createArray(JsOperations.createArray("1", "Tahunan"), JsOperations.createArray("4", "Kuartalan"),
                    JsOperations.createArray("12", "Bulanan")))
            )),
            new Pair("compute", new Rule(new Calculator(25)))
        ));
    }

    public static void fretPositionCalc() {
        // L is the scale length in mm. n is the fret count, kept as a number field with default
        // 22.0.
        JsOperations.setProperty(host, "fret", JsOperations.newObject(
            new Pair("title", "Kalkulator posisi fret"),
            new Pair("fields", JsOperations.createArray(
                JsOperations.callFunction(numberType, "L", "Panjang skala", 648.0, "mm"),
                JsOperations.callFunction(numberType, "n", "Jumlah fret", 22.0)
            )),
            new Pair("compute", new Rule(new CalculatorDispatcher2(26)))
        ));
    }

    /** Pairs of income threshold and rate in percent. */
    public static void initTerBrackets() {
        // Each pair is an income threshold and a rate in whole percent, not a fraction, so 0.25
        // means a quarter of one percent. An income of 1.0E7 taxed at the 2.0 entry gives 200,000.
        // Thresholds rise strictly from 5.4E06 to 1.4E09 and rates never fall, from 0 to 33, so
        // keep that order when adding or editing rows.
        terBrackets = JsOperations.createArray(
            JsOperations.createArray(5.4E06, 0.0),
            JsOperations.createArray(5.65E06, 0.25),
            JsOperations.createArray(5.95E06, 0.5),
            JsOperations.createArray(6.3E06, 0.75),
            JsOperations.createArray(6.75E06, 1.0),
            JsOperations.createArray(7.5E06, 1.25),
            JsOperations.createArray(8.55E06, 1.5),
            JsOperations.createArray(9.65E06, 1.75),
            JsOperations.createArray(1.005E07, 2.0),
            JsOperations.createArray(1.035E07, 2.25),
            JsOperations.createArray(1.07E07, 2.5),
            JsOperations.createArray(1.105E07, 3.0),
            JsOperations.createArray(1.16E07, 3.5),
            JsOperations.createArray(1.25E07, 4.0),
            JsOperations.createArray(1.375E07, 5.0),
            JsOperations.createArray(1.51E07, 6.0),
            JsOperations.createArray(1.695E07, 7.0),
            JsOperations.createArray(1.975E07, 8.0),
            JsOperations.createArray(2.415E07, 9.0),
            JsOperations.createArray(2.645E07, 10.0),
            JsOperations.createArray(2.8E07, 11.0),
            JsOperations.createArray(3.005E07, 12.0),
            JsOperations.createArray(3.24E07, 13.0),
            JsOperations.createArray(3.54E07, 14.0),
            JsOperations.createArray(3.91E07, 15.0),
            JsOperations.createArray(4.385E07, 16.0),
            JsOperations.createArray(4.78E07, 17.0),
            JsOperations.createArray(5.14E07, 18.0),
            JsOperations.createArray(5.63E07, 19.0),
            JsOperations.createArray(6.22E07, 20.0),
            JsOperations.createArray(6.86E07, 21.0),
            JsOperations.createArray(7.75E07, 22.0),
            JsOperations.createArray(8.9E07, 23.0),
            JsOperations.createArray(1.03E08, 24.0),
            JsOperations.createArray(1.25E08, 25.0),
            JsOperations.createArray(1.57E08, 26.0),
            JsOperations.createArray(2.06E08, 27.0),
            JsOperations.createArray(3.37E08, 28.0),
            JsOperations.createArray(4.54E08, 29.0),
            JsOperations.createArray(5.5E08, 30.0),
            JsOperations.createArray(6.95E08, 31.0),
            JsOperations.createArray(9.1E08, 32.0),
            JsOperations.createArray(1.4E09, 33.0)
        );
    }

    public static void pregnancyWeightCalc() {
        JsOperations.setProperty(host, "kenaikanhamil", JsOperations.newObject(
            new Pair("title", "Kalkulator kenaikan berat badan saat hamil"),
            new Pair("fields", JsOperations.createArray(
                JsOperations.callFunction(numberType, "bb", "Berat badan sebelum hamil", 55.0, "kg"),
                JsOperations.callFunction(numberType, "tb", "Tinggi badan", 160.0, "cm"),
                JsOperations.callFunction(numberType, "mg", "Usia kehamilan sekarang", 20.0, "minggu")
            )),
            new Pair("compute", new Rule(new CalcRouter(22)))
        ));
    }

    public static void mechanicsCalc() {
        // The angle a is in degrees, and 0 means the force points along the direction of motion.
        JsOperations.setProperty(host, "mekanis", JsOperations.newObject(
            new Pair("title", "Kalkulator energi, usaha, dan daya"),
            new Pair("fields", JsOperations.createArray(
                JsOperations.callFunction(numberType, "m", "Massa", 10.0, "kg"),
                JsOperations.callFunction(numberType, "v", "Kecepatan", 5.0, "m/s"),
                JsOperations.callFunction(numberType, "h", "Ketinggian", 2.0, "m"),
                JsOperations.callFunction(numberType, "F", "Gaya", 50.0, "N"),
                JsOperations.callFunction(numberType, "d", "Perpindahan", 4.0, "m"),
                JsOperations.callFunction(numberType, "a", "Sudut gaya terhadap arah gerak", 0.0, "°"),
                JsOperations.callFunction(numberType, "t", "Waktu", 2.0, "detik")
            )),
            new Pair("compute", new Rule(new CalculatorRunner(15)))
        ));
    }

    public static void loanCalc() {
        // Choice values are strings even when numeric: "1" and "12" for interest per year or per
        // month. Tenor here is in months (48), while carLoanCalc asks for years (4), so the two
        // defaults describe the same term.
        JsOperations.setProperty(host, "cicilankredit", JsOperations.newObject(
            new Pair("title", "Kalkulator cicilan kendaraan dan pinjaman"),
            new Pair("fields", JsOperations.createArray(
                JsOperations.callFunction(currencyType, "h", "Harga barang atau plafon", 2.5E8),
                JsOperations.callFunction(numberType, "dp", "Uang muka", 25.0, "%"),
                JsOperations.callFunction(numberType, "b", "Suku bunga", 6.0, "%"),
                JsOperations.callFunction(choiceType, "ub", "Bunga dihitung per", "1", JsOperations.createArray(
                    JsOperations.createArray("1", "Tahun"), JsOperations.createArray("12", "Bulan"))),
                JsOperations.callFunction(choiceType, "j", "Jenis bunga", "flat", JsOperations.createArray(
                    JsOperations.createArray("flat", "Flat"), JsOperations.createArray("efektif", "Efektif (anuitas)"))),
                JsOperations.callFunction(numberType, "t", "Tenor", 48.0, "bulan"),
                JsOperations.callFunction(currencyType, "a", "Biaya admin sekali bayar", 0.0)
            )),
            new Pair("compute", new Rule(new CalculatorHandler2(9)))
        ));
    }

    public static void bpmCalc() {
        JsOperations.setProperty(host, "bpm", JsOperations.newObject(
            new Pair("title", "Kalkulator BPM"),
            new Pair("fields", JsOperations.createArray(
                JsOperations.callFunction(numberType, "bpm", "Tempo", 120.0, "BPM")
            )),
            new Pair("compute", new Rule(new CalculatorFunction(14)))
        ));
    }

    /** Adds a number of days to a date string and returns it as YYYY-MM-DD. */
    public static String addDays(String date, Double days) {
        CalcDate parsed = parseDate(date);
        // setDate rolls a day past the end of the month into the next month and year, and negative
        // days move backward. Day 28 plus 5 in a 30-day month becomes day 3 of the next month.
        // This changes the object parseDate returned.
        JsOperations.invokeMethod(parsed, "setDate",
                JsOperations.addValues(JsOperations.invokeMethod(parsed, "getDate"), days));
        String yearPart = MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(parsed, "getFullYear")),
                JsOperations.toJsString("-"));
        // getMonth counts from 0, so 1 is added before padding. Index 0 becomes "1" and then "01".
        String month = JsOperations.toJsString(JsOperations.addValues(JsOperations.invokeMethod(parsed, "getMonth"), 1.0));
        // Month and day are each padded to two digits with "0", so "year-3-5" comes out as
        // "year-03-05". That keeps the parts fixed width and lets the strings sort in date order.
        return MiscUtils.concat(
                MiscUtils.concat(MiscUtils.concat(yearPart,
                        JsOperations.toJsString(JsOperations.invokeMethod(month, "padStart", 2.0, "0"))),
                        JsOperations.toJsString("-")),
                JsOperations.toJsString(JsOperations.invokeMethod(
                        JsOperations.toJsString(JsOperations.invokeMethod(parsed, "getDate")), "padStart", 2.0, "0")));
    }

    /** Looks up the table entry for the 30-degree sector of the given angle. */
    public static Object sectorFor(Object angle) {
        // floor turns angle / 30 into a whole sector index, so 95 gives 3.1667 and then 3.
        // sectorTable needs an entry for every index the range of normalizeAngle can produce.
        return JsOperations.getProperty(sectorTable,
                Math.floor(JsOperations.toNumber(JsOperations.toNumber(normalizeAngle(angle)) / 30.0)));
    }

    public static void carLoanCalc() {
        // Tenor is in years here, unlike loanCalc, and the rate is always per year. There is no
        // admin fee field.
        JsOperations.setProperty(host, "cicilanmobil", JsOperations.newObject(
            new Pair("title", "Kalkulator cicilan mobil"),
            new Pair("fields", JsOperations.createArray(
                JsOperations.callFunction(currencyType, "h", "Harga mobil", 2.5E8),
                JsOperations.callFunction(numberType, "dp", "Uang muka", 25.0, "%"),
                JsOperations.callFunction(numberType, "b", "Bunga per tahun", 6.0, "%"),
                JsOperations.callFunction(numberType, "t", "Tenor", 4.0, "tahun"),
                JsOperations.callFunction(choiceType, "j", "Jenis bunga", "flat", JsOperations.createArray(
                    JsOperations.createArray("flat", "Flat"), JsOperations.createArray("efektif", "Efektif (anuitas)")))
            )),
            new Pair("compute", new Rule(new CalculatorHandler2(6)))
        ));
    }
}
