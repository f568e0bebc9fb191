package app.calc2;

import app.calc.JsOperations;
import app.calc.Rule;
import app.calc.Undefined;
import app.num.MiscUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;

/**
 * Shared state for the calculator pages, held in static fields that start as null. The type
 * helpers, host, noteNames, chordTypes and aspects must be assigned before any builder or helper
 * that reads them runs.
 */
public final class CalculatorCatalog {
    public static Object sharedAlpha;
    public static Object sharedCharlie;
    public static Object host;
    public static Object numberFormat;
    public static Object sharedFoxtrot;
    public static Object sharedHotel;
    public static Object sharedIndia;
    public static Object currencyType;
    public static Object numberType;
    public static Object choiceType;
    public static Object dateType;
    public static Object sharedOscar;
    public static Object sharedPapa;
    public static Object noteNames;
    public static Object chordTypes;
    public static Object sharedTango;
    public static Object textKind;
    public static Object sharedWhiskey;
    public static Object sharedJuliet;
    public static Object aspects;
    public static Object hijriMonthNames;
    public static Object islamicEpochJulianDay;
    public static Object sharedKilo;
    public static Object sharedLima;
    public static Object sharedMike;

    public static void initIslamicEpoch(){
        // Julian day of the Hijri calendar epoch
        islamicEpochJulianDay = 1_948_439.5;
    }
    public static void initHijriMonthNames(){
        // Twelve names in calendar order, so an entry's position is the month's place in the year,
        // starting with Muharram at index 0.
        hijriMonthNames=JsOperations.createArray("Muharram", "Safar", "Rabiul Awal", "Rabiul Akhir", "Jumadil Awal", "Jumadil Akhir", "Rajab", "Syaban", "Ramadhan", "Syawal", "Dzulkaidah", "Dzulhijjah");
    }


    public static void buildCryptoProfitPage(){
        // Each builder registers one page on host under its key, replacing any page already stored
        // there. The tax field defaults to 0% so that it has no effect until the user enters a
        // rate.
        JsOperations.setProperty(host, "kripto", JsOperations.newObject(new Pair("title", "Kalkulator untung rugi kripto"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(currencyType, "b", "Harga beli per koin", 500_000_000.0), JsOperations.callFunction(currencyType, "j", "Harga jual per koin", 600_000_000.0), JsOperations.callFunction(numberType, "q", "Jumlah koin", 0.05), JsOperations.callFunction(numberType, "fb", "Fee beli", 0.15, "%"), JsOperations.callFunction(numberType, "fj", "Fee jual", 0.15, "%"), JsOperations.callFunction(numberType, "pj", "Pajak transaksi (isi sesuai aturan terbaru)", 0.0, "%"))), new Pair("compute", new Rule(new CalculatorHandler2(14)))));
    }
    public static void buildStringTensionPage(){
        JsOperations.setProperty(host, "tensisenar", JsOperations.newObject(new Pair("title", "Kalkulator tensi senar gitar"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(numberType, "d", "Diameter senar (baja polos)", 0.254, "mm"), JsOperations.callFunction(numberType, "L", "Panjang skala", 648.0, "mm"), JsOperations.callFunction(numberType, "f", "Frekuensi nada", 329.63, "Hz"), JsOperations.callFunction(numberType, "mu", "Berat per meter (opsional, 0 = hitung dari baja)", 0.0, "g/m"))), new Pair("compute", new Rule(new CalcHandler2(25)))));
    }
    public static void buildIrrPage(){
        // The cash-flow field is free text. The default starts with a negative amount, the
        // investment, followed by the returns. The period choice is stored as the strings "1" or
        // "12".
        JsOperations.setProperty(host, "irr", JsOperations.newObject(new Pair("title", "Kalkulator IRR dan MIRR"), new Pair("fields", JsOperations.createArray(JsOperations.newObject(new Pair("id", "cf"), new Pair("type", "text"), new Pair("label", "Arus kas per periode, pisahkan dengan koma (negatif = investasi)"), new Pair("value", "-100000000, 30000000, 40000000, 50000000, 30000000")), JsOperations.callFunction(choiceType, "per", "Periode arus kas", "1", JsOperations.createArray(JsOperations.createArray("1", "Tahunan"), JsOperations.createArray("12", "Bulanan"))), JsOperations.callFunction(numberType, "fin", "Bunga pembiayaan untuk MIRR (opsional)", 0.0, "% per periode"), JsOperations.callFunction(numberType, "rei", "Bunga investasi ulang untuk MIRR (opsional)", 0.0, "% per periode"))), new Pair("compute", new Rule(new CalculatorDispatcher(9)))));
    }
    public static void buildTireSizePage(){
        JsOperations.setProperty(host, "ukuranban", JsOperations.newObject(new Pair("title", "Kalkulator ukuran ban dan selisih speedometer"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(numberType, "w1", "Ban lama: lebar", 205.0, "mm"), JsOperations.callFunction(numberType, "a1", "Ban lama: rasio tinggi", 55.0, "%"), JsOperations.callFunction(numberType, "r1", "Ban lama: diameter velg", 16.0, "inci"), JsOperations.callFunction(numberType, "w2", "Ban baru: lebar", 215.0, "mm"), JsOperations.callFunction(numberType, "a2", "Ban baru: rasio tinggi", 50.0, "%"), JsOperations.callFunction(numberType, "r2", "Ban baru: diameter velg", 17.0, "inci"))), new Pair("compute", new Rule(new CalculatorFunction(20)))));
    }
    public static void buildWattAmpierePage(){
        JsOperations.setProperty(host, "watt", JsOperations.newObject(new Pair("title", "Kalkulator watt ke ampere"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(numberType, "p", "Daya", 1000.0, "W"), JsOperations.callFunction(numberType, "u", "Tegangan", 220.0, "V"), JsOperations.callFunction(choiceType, "fase", "Jenis listrik", "1", JsOperations.createArray(JsOperations.createArray("0", "Arus searah (DC)"), JsOperations.createArray("1", "AC 1 fase"), JsOperations.createArray("3", "AC 3 fase"))), JsOperations.callFunction(numberType, "pf", "Faktor daya (cos φ)", 0.85, "", new Rule(new CalculatorFunction(25))))), new Pair("compute", new Rule(new CalculatorFunction(27)))));
    }

    public static void buildBodySurfaceAreaPage(){
        JsOperations.setProperty(host, "bsa", JsOperations.newObject(new Pair("title", "Kalkulator luas permukaan tubuh (BSA)"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(numberType, "kg", "Berat badan", 68.0, "kg"), JsOperations.callFunction(numberType, "cm", "Tinggi badan", 168.0, "cm"))), new Pair("compute", new Rule(new CalcHandler3(27)))));
    }
    public static void buildElectricVsPetrolPage(){
        JsOperations.setProperty(host, "motorlistrik", JsOperations.newObject(new Pair("title", "Kalkulator motor listrik vs motor bensin"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(currencyType, "hb", "Harga motor bensin", 25_000_000.0), JsOperations.callFunction(currencyType, "hl", "Harga motor listrik", 30_000_000.0), JsOperations.callFunction(numberType, "kml", "Konsumsi bensin", 40.0, "km per liter"), JsOperations.callFunction(currencyType, "bb", "Harga bensin per liter", 12_000.0), JsOperations.callFunction(numberType, "kw", "Konsumsi listrik", 3.5, "kWh per 100 km"), JsOperations.callFunction(currencyType, "tl", "Tarif listrik per kWh (contoh)", 1_444.7), JsOperations.callFunction(numberType, "kh", "Jarak per hari", 30.0, "km"), JsOperations.callFunction(currencyType, "rb", "Perawatan motor bensin per tahun", 1_000_000.0), JsOperations.callFunction(currencyType, "rl", "Perawatan motor listrik per tahun", 400_000.0))), new Pair("compute", new Rule(new CalculatorDispatcher(15)))));
    }

    public static void buildChordFinderPage(){
        // The choice options are built from noteNames and from the keys of chordTypes at call
        // time, so both must be filled before this runs.
        JsOperations.setProperty(host, "chord", JsOperations.newObject(new Pair("title", "Pencari chord"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(choiceType, "r", "Nada dasar", "0", JsOperations.invokeMethod(noteNames, "map", new Rule(new CalculatorFunction2(8)))), JsOperations.callFunction(choiceType, "t", "Jenis chord", "", JsOperations.invokeMethod(JsOperations.ownKeys(chordTypes), "map", new Rule(new CalculatorFunction2(9)))))), new Pair("compute", new Rule(new CalculatorFunction2(10)))));
    }

    // Monthly instalment for a principal, an annual rate in percent and a number of months
    public static Double monthlyPayment(Object principal, Object annualRate, Object months){
        // Converts a yearly percent into a monthly fraction, for example 9% becomes 0.0075.
        Double rate = JsOperations.toNumber(annualRate) / 1200.0;
        double payment;
        // A zero rate would make the annuity formula divide by 1 - 1 = 0, so the principal is
        // split evenly instead. If months is also 0, the result is Infinity or NaN.
        if (JsOperations.strictEquals(rate, 0.0)) {
            payment = JsOperations.toNumber(principal) / JsOperations.toNumber(months);
        } else {
            double principalValue = JsOperations.toNumber(principal);
            double interest = JsOperations.toNumber(rate) * principalValue;
            Object onePlusRate = JsOperations.addValues(1.0, rate);
            Number negatedMonths = JsOperations.negate(months);
            double base = JsOperations.toNumber(onePlusRate);
            double exponent = JsOperations.toNumber(negatedMonths);
            // power with JavaScript's rules for NaN and infinite exponents
            double factor = Double.NaN;
            if (!Double.isNaN(exponent)) {
                if (exponent == 0.0) {
                    factor = 1.0;
                } else if (base != 1.0 && base != -1.0 || !Double.isInfinite(exponent)) {
                    factor = StrictMath.pow(base, exponent);
                }
            }
            // Annuity formula P·r / (1 − (1+r)^−n). For example, 500,000,000 at 9% over 240 months
            // gives about 4.5 million per month. With nonzero rate and 0 months, the factor is 1
            // and the result is Infinity.
            payment = interest / (1.0 - factor);
        }
        return payment;
    }

    // Apparent ecliptic longitude of the sun, in degrees, for a Julian day
    public static Object sunLongitude(Double julianDay){
        // Julian centuries since the J2000.0 epoch, which is Julian day 2,451,545.0.
        Double centuries = (JsOperations.toNumber(julianDay) - 2.451545E06) / 36525.0;
        // π / 180, which turns degrees into radians for the sine calls.
        Double degToRad = 0.017453292519943295;
        Double meanLongitude = JsOperations.toNumber(centuries) * 36000.76983 + 280.46646;
        Double meanAnomaly = JsOperations.toNumber(centuries) * 35999.05029 + 357.52911;
        // These three sine terms form the equation of centre, with coefficients that drift slowly
        // with centuries.
        double firstCoefficient = 1.914602 - JsOperations.toNumber(centuries) * 0.004817;
        double anomaly = JsOperations.toNumber(meanAnomaly);
        double firstTerm = StrictMath.sin(JsOperations.toNumber(JsOperations.toNumber(degToRad) * anomaly)) * firstCoefficient;
        double secondCoefficient = 0.019993 - JsOperations.toNumber(centuries) * 0.000101;
        double doubleAnomaly = JsOperations.toNumber(meanAnomaly) * 2.0;
        double firstTwoTerms = StrictMath.sin(JsOperations.toNumber(JsOperations.toNumber(degToRad) * doubleAnomaly)) * secondCoefficient + firstTerm;
        double tripleAnomaly = JsOperations.toNumber(meanAnomaly) * 3.0;
        Double equationOfCenter = StrictMath.sin(JsOperations.toNumber(JsOperations.toNumber(degToRad) * tripleAnomaly)) * 0.000289 + firstTwoTerms;
        Double ascendingNode = 125.04 - JsOperations.toNumber(centuries) * 1934.136;
        // The constant 0.00569 and the 0.00478·sin(node) term turn the true longitude into the
        // apparent one.
        double trueLongitude = JsOperations.toNumber(JsOperations.addValues(meanLongitude, equationOfCenter)) - 0.00569;
        double node = JsOperations.toNumber(ascendingNode);
        return normalizeDegrees(trueLongitude - StrictMath.sin(JsOperations.toNumber(JsOperations.toNumber(degToRad) * node)) * 0.00478);
    }

    public static void buildMortgagePage(){
        JsOperations.setProperty(host, "hipotek", JsOperations.newObject(new Pair("title", "Kalkulator hipotek"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(currencyType, "p", "Pokok pinjaman", 500_000_000.0), JsOperations.callFunction(numberType, "b", "Bunga per tahun", 9.0, "%"), JsOperations.callFunction(numberType, "t", "Tenor", 20.0, "tahun"), JsOperations.callFunction(currencyType, "x", "Tambahan bayar pokok per bulan", 1_000_000.0))), new Pair("compute", new Rule(new CalcHandler3(28)))));
    }
    public static void buildSpeakerBoxPage(){
        JsOperations.setProperty(host, "kotakspeaker", JsOperations.newObject(new Pair("title", "Kalkulator kotak speaker"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(choiceType, "j", "Jenis kotak", "s", JsOperations.createArray(JsOperations.createArray("s", "Tertutup (sealed)"), JsOperations.createArray("p", "Bass reflex"))), JsOperations.callFunction(numberType, "vas", "Vas", 60.0, "liter"), JsOperations.callFunction(numberType, "qts", "Qts", 0.4), JsOperations.callFunction(numberType, "fs", "Fs", 35.0, "Hz"))), new Pair("compute", new Rule(new ChickenFormula(15)))));
    }
    public static void buildPolynomialDivisionPage(){
        // The divisor is entered highest power first, so the default "1, -2" stands for x − 2.
        JsOperations.setProperty(host, "pembagianpolinomial", JsOperations.newObject(new Pair("title", "Kalkulator pembagian polinomial (termasuk sintetis)"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(textKind, "a", "Yang dibagi (koefisien, pangkat tertinggi dulu)", "2, 3, -5, 4"), JsOperations.callFunction(textKind, "b", "Pembagi (koefisien; untuk (x − c) tulis 1, -c)", "1, -2"))), new Pair("compute", new Rule(new CalcHandler2(8)))));
    }

    public static void buildNumerologyPage(){
        JsOperations.setProperty(host, "numerologi", JsOperations.newObject(new Pair("title", "Kalkulator numerologi"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(dateType, "tgl", "Tanggal lahir", "1995-08-17"), JsOperations.newObject(new Pair("id", "nama"), new Pair("type", "text"), new Pair("label", "Nama lengkap (opsional)"), new Pair("value", "Budi Santoso")))), new Pair("compute", new Rule(new CalcRouter(27)))));
    }

    // Name of the major aspect between two ecliptic longitudes, with the angular separation
    public static String aspectBetween(Object firstLongitude, Object secondLongitude){
        // The values are held in references so that the forEach callback can read the separation
        // and write the closest match.
        Ref.ObjectRef separation = new Ref.ObjectRef();
        separation.element = Undefined.INSTANCE;
        Ref.ObjectRef closest = new Ref.ObjectRef();
        closest.element = Undefined.INSTANCE;
        // Both longitudes are normalised before subtracting, so inputs outside one turn are
        // compared on the same footing.
        separation.element = Math.abs(JsOperations.toNumber(normalizeDegrees(firstLongitude)) - JsOperations.toNumber(normalizeDegrees(secondLongitude)));
        if (JsOperations.compareRelational(2, separation.element, 180.0)) {
            separation.element = MiscUtils.minus(separation.element, 360.0);
        }
        // Reset to null so that the truthiness check below means that no aspect matched.
        closest.element = null;
        JsOperations.invokeMethod(aspects, "forEach", new Rule(new Lambda(separation, closest, 4)));
        if (JsOperations.toBoolean(closest.element)) {
            // Builds text of the form "<name> (selisih <n>°)", using index 0 of the match as its
            // name and index 1 as the number passed to numberFormat.
            return MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(JsOperations.getProperty(closest.element, 0.0)), JsOperations.toJsString(" (selisih ")), JsOperations.toJsString(JsOperations.invokeMethod(numberFormat, "format", JsOperations.getProperty(closest.element, 1.0)))), JsOperations.toJsString("\u00b0)"));
        }
        return "Tidak ada aspek utama";
    }

    // Reads "a:b" as a * 60 + b; NaN when the text has no colon or the first part is empty
    public static Double parseColonDuration(Object text){
        Double first = 0.0;
        Object parts = JsOperations.invokeMethod(JsOperations.toJsString(text), "split", ":");
        // Only the first two parts are read, for example "1:30" gives 1 × 60 + 30 = 90.
        if (!JsOperations.compareRelational(0, JsOperations.getProperty(parts, "length"), 2.0) && !JsOperations.strictEquals(JsOperations.getProperty(parts, first), "")) {
            double major = JsOperations.toNumber(JsOperations.getProperty(parts, first)) * 60.0;
            return JsOperations.toNumber(JsOperations.getProperty(parts, 1.0)) + major;
        }
        return Double.NaN;
    }

    public static void buildServiceSchedulePage(){
        // The default last-service date is computed once, when the page is built, as 60 days
        // before that day. It does not move if the page stays loaded past midnight.
        JsOperations.setProperty(host, "jadwalservis", JsOperations.newObject(new Pair("title", "Kalkulator jadwal servis atau ganti oli"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(numberType, "now", "Odometer sekarang", 25_000.0, "km"), JsOperations.callFunction(numberType, "last", "Odometer saat servis terakhir", 22_500.0, "km"), JsOperations.callFunction(numberType, "iv", "Interval servis", 2_500.0, "km"), JsOperations.callFunction(numberType, "bl", "Atau setiap", 6.0, "bulan"), JsOperations.callFunction(dateType, "d", "Tanggal servis terakhir", addDaysToDate(currentDateString(), -60.0)), JsOperations.callFunction(numberType, "kh", "Jarak rata-rata per hari", 30.0, "km"))), new Pair("compute", new Rule(new CalculatorHandler2(3)))));
    }

    public static void buildPensionPage(){
        JsOperations.setProperty(host, "pensiun", JsOperations.newObject(new Pair("title", "Kalkulator dana pensiun"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(numberType, "u", "Usia sekarang", 30.0, "tahun"), JsOperations.callFunction(numberType, "up", "Usia pensiun", 58.0, "tahun"), JsOperations.callFunction(currencyType, "e", "Pengeluaran bulanan sekarang", 8_000_000.0), JsOperations.callFunction(numberType, "i", "Inflasi (asumsi)", 4.0, "% per tahun"), JsOperations.callFunction(numberType, "l", "Lama masa pensiun", 25.0, "tahun"), JsOperations.callFunction(numberType, "r", "Imbal hasil investasi (asumsi)", 8.0, "% per tahun"), JsOperations.callFunction(currencyType, "s", "Tabungan pensiun saat ini", 20_000_000.0))), new Pair("compute", new Rule(new CalcRouter2(7)))));
    }

}
