package app.calc2;

import app.calc.CalcDate;
import app.calc.CalcFunctions;
import app.calc.Rule;
import kotlin.Pair;
import app.calc.JsOperations;
import app.calc.MatchGroups;
import app.num.MiscUtils;
import app.calculator.CalculatorTools;
import app.runtime.Defaults;

// Catalog of calculators: field type handles, option lists and calculator registrations,
// plus number-to-words and date helpers.
public final class CalculatorCatalog {

    public static Object yesNoOptions;
    public static Object rangeType;
    public static Object currencyType;
    public static Object numberType;
    public static Object choiceType;
    public static Object dateType;
    public static Object timeType;
    public static Object optionType;
    public static Object textType;
    public static Object dateFormatter;
    public static Object colorType;
    public static Object numberFormatter;
    public static Object colorHexCodes;
    public static Object multiplierColorOptions;
    public static Object zoneOptions;
    public static Object zodiacElements;
    public static Object numberWords;
    public static Object ptkpOptions;
    public static Object bracketOptions;
    public static Object confidenceOptions;
    public static Object immunizationSchedule;
    public static Object fractionKind;
    public static Object todayDate;
    public static Object host;

    /**
     * Splits a birth time "HH:MM" into fractional hours, combines it with the zone offset and
     * passes year, 1-based month, day and that hour value to julianDay.
     */
    public static Double computeAstroPoint(Object date, Object time, Double zoneHours) {
        Double minutes;
        CalcDate localDate = parseDate(date);
        // A missing or empty time counts as midday, so a date alone still yields a point.
        if (!JsOperations.toBoolean(time)) {
            time = "12:00";
        }
        Object parts = JsOperations.invokeMethod(JsOperations.toJsString(time), "split", ":");
        Object year = JsOperations.invokeMethod(localDate, "getFullYear");
        // getMonth counts from 0, so 1 is added before the month goes to julianDay.
        Object month = JsOperations.addValues(JsOperations.invokeMethod(localDate, "getMonth"), Double.valueOf(1.0d));
        Object day = JsOperations.invokeMethod(localDate, "getDate");
        Double hourPart = JsOperations.toNumber(JsOperations.getProperty(parts, Double.valueOf(0.0d)));
        // An hour or minute part that is absent or not a number becomes 0, so "9" reads as 9:00.
        if (!JsOperations.toBoolean(hourPart)) {
            hourPart = Double.valueOf(0.0d);
        }
        Double minutePartRaw = JsOperations.toNumber(JsOperations.getProperty(parts, Double.valueOf(1.0d)));
        if (JsOperations.toBoolean(minutePartRaw)) {
            minutes = minutePartRaw;
        } else {
            minutes = Double.valueOf(0.0d);
        }
        // Minutes become a fraction of an hour: "14:30" gives 14.5.
        Double totalHours = JsOperations.toNumber(JsOperations.addValues(hourPart, JsOperations.toNumber(minutes) / 60.0d));
        Double utcHours = MiscUtils.subtractBoxed(zoneHours, totalHours);
        return julianDay(year, month, day, utcHours);
    }

    /**
     * Walks the [key, value] rows in order and returns the value of the first row that matches
     * value under comparison code 1. The rows must be sorted by key for the first match to be the
     * right one.
     */
    public static Object indexOfValue(Object options, Object value) {
        Double index = Double.valueOf(0.0d);
        while (JsOperations.compareRelational(0, index, JsOperations.getProperty(options, "length"))) {
            Double itemIndex = index;
            if (JsOperations.compareRelational(1, value, JsOperations.getProperty(JsOperations.getProperty(options, index), Double.valueOf(0.0d)))) {
                return JsOperations.getProperty(JsOperations.getProperty(options, itemIndex), Double.valueOf(1.0d));
            }
            index = MiscUtils.addBoxed(index, Double.valueOf(1.0d));
        }
        // When no row matches, the fixed number 34 comes back instead of a row value.
        return Double.valueOf(34.0d);
    }

    public static void initDigitColors() {
        // Keys are the digit as text, "0" to "9", each with its colour name.
        Object digitColors = JsOperations.createArray(JsOperations.createArray("0", "Hitam (0)"), JsOperations.createArray("1", "Coklat (1)"), JsOperations.createArray("2", "Merah (2)"), JsOperations.createArray("3", "Jingga (3)"), JsOperations.createArray("4", "Kuning (4)"), JsOperations.createArray("5", "Hijau (5)"), JsOperations.createArray("6", "Biru (6)"), JsOperations.createArray("7", "Ungu (7)"), JsOperations.createArray("8", "Abu-abu (8)"), JsOperations.createArray("9", "Putih (9)"));
        colorType = digitColors;
    }

    public static void registerPortCalculator() {
        // Every register method writes host[key] = {title, fields, compute}. host and the field
        // type handles are read when the method runs, so they must be assigned before any
        // registration.
        Object calculators = host;
        Pair[] keyValueArr = new Pair[3];
        keyValueArr[0] = new Pair("title", "Kalkulator panjang port bass reflex");
        Object numberTypeVar = numberType;
        // Each number field is built from id, label, default value and an optional unit. The
        // compute function reads the ids, so renaming an id here breaks the matching formula.
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberTypeVar, "vb", "Volume kotak", Double.valueOf(40.0d), "liter"), JsOperations.callFunction(numberTypeVar, "fb", "Frekuensi tuning", Double.valueOf(38.0d), "Hz"), JsOperations.callFunction(numberTypeVar, "d", "Diameter port", Double.valueOf(7.5d), "cm"), JsOperations.callFunction(numberTypeVar, "np", "Jumlah port", Double.valueOf(1.0d)));
        keyValueArr[1] = new Pair("fields", fields);
        keyValueArr[2] = new Pair("compute", new Rule(new FarmCalculator(29)));
        JsOperations.setProperty(calculators, "panjangport", JsOperations.newObject(keyValueArr));
    }

    public static void initToleranceOptions() {
        // The keys drop the slash from the labels, so "TK/0" is keyed as "TK0".
        Object toleranceOptions = JsOperations.createArray(JsOperations.createArray("TK0", "TK/0 (kategori A)"), JsOperations.createArray("TK1", "TK/1 (kategori A)"), JsOperations.createArray("K0", "K/0 (kategori A)"), JsOperations.createArray("TK2", "TK/2 (kategori B)"), JsOperations.createArray("TK3", "TK/3 (kategori B)"), JsOperations.createArray("K1", "K/1 (kategori B)"), JsOperations.createArray("K2", "K/2 (kategori B)"), JsOperations.createArray("K3", "K/3 (kategori C)"));
        ptkpOptions = toleranceOptions;
    }

    public static void registerLbmCalculator() {
        Object calculators = host;
        Pair[] keyValueArr = new Pair[3];
        keyValueArr[0] = new Pair("title", "Kalkulator massa tubuh tanpa lemak (LBM)");
        Object choiceTypeVar = choiceType;
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(choiceTypeVar, "jk", "Jenis kelamin", "l", JsOperations.createArray(JsOperations.createArray("l", "Laki-laki"), JsOperations.createArray("p", "Perempuan"))), JsOperations.callFunction(numberType, "kg", "Berat badan", Double.valueOf(68.0d), "kg"), JsOperations.callFunction(numberType, "cm", "Tinggi badan", Double.valueOf(168.0d), "cm"));
        keyValueArr[1] = new Pair("fields", fields);
        keyValueArr[2] = new Pair("compute", new Rule(new CalcRouter2(18)));
        JsOperations.setProperty(calculators, "lbm", JsOperations.newObject(keyValueArr));
    }

    public static void registerNumerologyCalculator() {
        Object calculators = host;
        Pair[] keyValueArr = new Pair[3];
        keyValueArr[0] = new Pair("title", "Kalkulator numerologi (tanggal lahir dan nama)");
        Object dateTypeVar = dateType;
        Pair[] keyValueArr2 = new Pair[4];
        keyValueArr2[0] = new Pair("id", "nama");
        keyValueArr2[1] = new Pair("type", "text");
        keyValueArr2[2] = new Pair("label", "Nama lengkap (opsional)");
        keyValueArr2[3] = new Pair("value", "Budi Santoso");
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(dateTypeVar, "tgl", "Tanggal lahir", "1995-08-17"), JsOperations.newObject(keyValueArr2));
        keyValueArr[1] = new Pair("fields", fields);
        keyValueArr[2] = new Pair("compute", new Rule(new Calculator(1)));
        JsOperations.setProperty(calculators, "numerologi", JsOperations.newObject(keyValueArr));
    }

    public static void registerTripCostCalculator() {
        Object calculators = host;
        Pair[] keyValueArr = new Pair[3];
        keyValueArr[0] = new Pair("title", "Kalkulator biaya perjalanan dan mudik");
        Object currencyTypeVar = currencyType;
        Object numberTypeVar = numberType;
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberTypeVar, "km", "Jarak sekali jalan", Double.valueOf(300.0d), "km"), JsOperations.callFunction(choiceType, "pp", "Perjalanan", "2", JsOperations.createArray(JsOperations.createArray("1", "Sekali jalan"), JsOperations.createArray("2", "Pulang pergi"))), JsOperations.callFunction(numberTypeVar, "kml", "Konsumsi BBM", Double.valueOf(12.0d), "km per liter"), JsOperations.callFunction(currencyTypeVar, "h", "Harga BBM per liter", Double.valueOf(12000.0d)), JsOperations.callFunction(currencyTypeVar, "tol", "Total tarif tol", Double.valueOf(400000.0d)), JsOperations.callFunction(currencyTypeVar, "mk", "Makan, penginapan, dan lain-lain", Double.valueOf(600000.0d)), JsOperations.callFunction(numberTypeVar, "o", "Jumlah penumpang", Double.valueOf(4.0d), "orang"));
        keyValueArr[1] = new Pair("fields", fields);
        keyValueArr[2] = new Pair("compute", new Rule(new CalculatorTools(14)));
        JsOperations.setProperty(calculators, "biayaperjalanan", JsOperations.newObject(keyValueArr));
    }

    public static void registerKwhCalculator() {
        Object calculators = host;
        Pair[] keyValueArr = new Pair[3];
        keyValueArr[0] = new Pair("title", "Kalkulator kWh");
        // The tariff default is only an example figure, as its label says.
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberType, "p", "Daya alat", Double.valueOf(350.0d), "W"), JsOperations.callFunction(numberType, "j", "Pemakaian per hari", Double.valueOf(6.0d), "jam"), JsOperations.callFunction(numberType, "h", "Hari per bulan", Double.valueOf(30.0d), "hari"), JsOperations.callFunction(currencyType, "tarif", "Tarif listrik per kWh (contoh, cek tagihan)", Double.valueOf(1444.7d)));
        keyValueArr[1] = new Pair("fields", fields);
        keyValueArr[2] = new Pair("compute", new Rule(new CalculatorTools(28)));
        JsOperations.setProperty(calculators, "kwh", JsOperations.newObject(keyValueArr));
    }

    // Remaining balance of an amortized loan after months2 of yearsFixed monthly payments.
    public static Double computeAnnuity(Object loan, Object months, Double yearsFixed, Double months2) {
        // The rate arrives as an annual percentage, so dividing by 1200 gives the monthly
        // fraction: 12 becomes 0.01.
        Double monthlyRate = JsOperations.toNumber(months) / 1200.0d;
        // Once the payment count reaches or passes the term, nothing is left to pay, so 0 comes
        // back before any power is taken.
        if (JsOperations.compareRelational(3, months2, yearsFixed)) {
            return 0.0d;
        }
        // At a zero rate the general formula would divide by (1+0)^n − 1 = 0, so the balance falls
        // in a straight line instead: loan 12000, term 12, after 3 payments leaves 12000 − 3 ×
        // 12000 / 12 = 9000.
        if (JsOperations.strictEquals(monthlyRate, Double.valueOf(0.0d))) {
            double principal = JsOperations.toNumber(loan);
            double principal2 = JsOperations.toNumber(loan);
            return principal - JsOperations.toNumber(months2) * principal2 / JsOperations.toNumber(yearsFixed);
        }
        double principal = JsOperations.toNumber(loan);
        return (CalcFunctions.power(JsOperations.addValues(Double.valueOf(1.0d), monthlyRate), yearsFixed) - CalcFunctions.power(JsOperations.addValues(Double.valueOf(1.0d), monthlyRate), months2)) * principal
                / (CalcFunctions.power(JsOperations.addValues(Double.valueOf(1.0d), monthlyRate), yearsFixed) - 1.0d);
    }

    /**
     * Spells a whole number in Indonesian words. numberWords must cover indices 0 to 11, because
     * every branch ends in a direct lookup there.
     */
    public static Object numberToWords(Double number) {
        if (JsOperations.compareRelational(0, number, Double.valueOf(12.0d))) {
            return JsOperations.getProperty(numberWords, number);
        }
        // Twelve to nineteen are the unit word plus " belas": 15 looks up numberWords[5].
        if (JsOperations.compareRelational(0, number, Double.valueOf(20.0d))) {
            return MiscUtils.concat(JsOperations.toJsString(JsOperations.getProperty(numberWords, JsOperations.toNumber(number) - 10.0d)), JsOperations.toJsString(" belas"));
        }
        // Twenty to ninety-nine are tens word + " puluh", plus the unit word only when the unit is
        // not zero, so 40 gets no trailing space.
        if (JsOperations.compareRelational(0, number, Double.valueOf(100.0d))) {
            String tens = MiscUtils.concat(JsOperations.toJsString(JsOperations.getProperty(numberWords, Math.floor(JsOperations.toNumber(JsOperations.toNumber(number) / 10.0d)))), JsOperations.toJsString(" puluh"));
            String suffix = JsOperations.toJsString(JsOperations.toBoolean(Double.valueOf(JsOperations.toNumber(number) % 10.0d)) ? MiscUtils.concat(JsOperations.toJsString(" "), JsOperations.toJsString(JsOperations.getProperty(numberWords, Double.valueOf(JsOperations.toNumber(number) % 10.0d)))) : "");
            return MiscUtils.concat(tens, suffix);
        }
        // One hundred to 199 use the single word "seratus" rather than a numberWords lookup;
        // exactly 100 gets no suffix.
        if (JsOperations.compareRelational(0, number, Double.valueOf(200.0d))) {
            String suffix2 = JsOperations.toJsString(JsOperations.compareRelational(2, number, Double.valueOf(100.0d)) ? MiscUtils.concat(JsOperations.toJsString(" "), JsOperations.toJsString(numberToWords(Double.valueOf(JsOperations.toNumber(number) - 100.0d)))) : "");
            return MiscUtils.concat(JsOperations.toJsString("seratus"), suffix2);
        }
        // Two hundred to 999 are hundreds word + " ratus" with the remainder spelled recursively,
        // so 250 recurses once for 50.
        if (JsOperations.compareRelational(0, number, Double.valueOf(1000.0d))) {
            String hundreds = MiscUtils.concat(JsOperations.toJsString(JsOperations.getProperty(numberWords, Math.floor(JsOperations.toNumber(JsOperations.toNumber(number) / 100.0d)))), JsOperations.toJsString(" ratus"));
            String suffix3 = JsOperations.toJsString(JsOperations.toBoolean(Double.valueOf(JsOperations.toNumber(number) % 100.0d)) ? MiscUtils.concat(JsOperations.toJsString(" "), JsOperations.toJsString(numberToWords(Double.valueOf(JsOperations.toNumber(number) % 100.0d)))) : "");
            return MiscUtils.concat(hundreds, suffix3);
        }
        // One thousand to 1999 use "seribu" in the same way, which is why the scale loop below
        // only sees "ribu" from 2000 up.
        if (JsOperations.compareRelational(0, number, Double.valueOf(2000.0d))) {
            String suffix4 = JsOperations.toJsString(JsOperations.compareRelational(2, number, Double.valueOf(1000.0d)) ? MiscUtils.concat(JsOperations.toJsString(" "), JsOperations.toJsString(numberToWords(Double.valueOf(JsOperations.toNumber(number) - 1000.0d)))) : "");
            return MiscUtils.concat(JsOperations.toJsString("seribu"), suffix4);
        }
        // Scales must stay in descending order, because the first scale at or below the number
        // wins.
        MatchGroups scales = JsOperations.createArray(JsOperations.createArray(Double.valueOf(1000000000000.0d), "triliun"), JsOperations.createArray(Double.valueOf(1000000000.0d), "miliar"), JsOperations.createArray(Double.valueOf(1000000.0d), "juta"), JsOperations.createArray(Double.valueOf(1000.0d), "ribu"));
        Double index = Double.valueOf(0.0d);
        while (JsOperations.compareRelational(0, index, JsOperations.getProperty(scales, "length"))) {
            if (JsOperations.compareRelational(3, number, JsOperations.getProperty(JsOperations.getProperty(scales, index), Double.valueOf(0.0d)))) {
                // The count and the remainder are both spelled recursively: 2500 gives count 2
                // with "ribu" and remainder 500, and 1000000 gives count 1 with "juta", spelled
                // through numberWords[1].
                Double count = Math.floor(JsOperations.toNumber(JsOperations.toNumber(number) / JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(scales, index), Double.valueOf(0.0d)))));
                Double remainder = JsOperations.toNumber(number) % JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(scales, index), Double.valueOf(0.0d)));
                String largePart = MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(numberToWords(count)), JsOperations.toJsString(" ")), JsOperations.toJsString(JsOperations.getProperty(JsOperations.getProperty(scales, index), Double.valueOf(1.0d))));
                // A zero remainder adds nothing, so round amounts end on the scale word.
                String remainderText = JsOperations.toJsString(JsOperations.toBoolean(remainder) ? MiscUtils.concat(JsOperations.toJsString(" "), JsOperations.toJsString(numberToWords(remainder))) : "");
                return MiscUtils.concat(largePart, remainderText);
            }
            index = MiscUtils.addBoxed(index, Double.valueOf(1.0d));
        }
        return "";
    }

    public static void initMultiplierColors() {
        // Each key is a power-of-ten exponent, as the labels show: "3" is ×1 k, and "-1" and "-2"
        // are the fractional gold and silver bands.
        multiplierColorOptions = JsOperations.createArray(JsOperations.createArray("0", "Hitam (×1)"), JsOperations.createArray("1", "Coklat (×10)"), JsOperations.createArray("2", "Merah (×100)"), JsOperations.createArray("3", "Jingga (×1 k)"), JsOperations.createArray("4", "Kuning (×10 k)"), JsOperations.createArray("5", "Hijau (×100 k)"), JsOperations.createArray("6", "Biru (×1 M)"), JsOperations.createArray("7", "Ungu (×10 M)"), JsOperations.createArray("-1", "Emas (×0,1)"), JsOperations.createArray("-2", "Perak (×0,01)"));
    }

    public static void initTimezones() {
        // Keys are the UTC offset in whole hours as text. The sinastri calculator defaults to "7".
        zoneOptions = JsOperations.createArray(JsOperations.createArray("7", "WIB (UTC+7)"), JsOperations.createArray("8", "WITA (UTC+8)"), JsOperations.createArray("9", "WIT (UTC+9)"));
    }

    public static void initWindDirections() {
        // Eight names in clockwise order, starting from north.
        bracketOptions = JsOperations.createArray("Utara", "Timur Laut", "Timur", "Tenggara", "Selatan", "Barat Daya", "Barat", "Barat Laut");
    }

    public static void registerBloodPressureCalculator() {
        Object calculators = host;
        Pair[] keyValueArr = new Pair[3];
        keyValueArr[0] = new Pair("title", "Kategori tekanan darah");
        Object numberTypeVar = numberType;
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberTypeVar, "s", "Tekanan sistolik", Double.valueOf(128.0d), "mmHg"), JsOperations.callFunction(numberTypeVar, "d", "Tekanan diastolik", Double.valueOf(82.0d), "mmHg"));
        keyValueArr[1] = new Pair("fields", fields);
        keyValueArr[2] = new Pair("compute", new Rule(new CalcHandler(6)));
        JsOperations.setProperty(calculators, "tekanandarah", JsOperations.newObject(keyValueArr));
    }

    public static void registerSinastriCalculator() {
        Object calculators = host;
        Pair[] keyValueArr = new Pair[3];
        keyValueArr[0] = new Pair("title", "Kecocokan dan sinastri (Matahari dan Bulan)");
        Object dateTypeVar = dateType;
        Object timeTypeVar = timeType;
        // zoneOptions is read here at registration time, so initTimezones has to run first or the
        // zone field gets whatever zoneOptions holds then.
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(dateTypeVar, "a", "Tanggal lahir orang 1", "1995-08-17"), JsOperations.callFunction(dateTypeVar, "b", "Tanggal lahir orang 2", "1996-03-04"), JsOperations.callFunction(timeTypeVar, "ta", "Jam lahir orang 1", "12:00"), JsOperations.callFunction(timeTypeVar, "tb", "Jam lahir orang 2", "12:00"), JsOperations.callFunction(choiceType, "z", "Zona waktu", "7", zoneOptions));
        keyValueArr[1] = new Pair("fields", fields);
        keyValueArr[2] = new Pair("compute", new Rule(new CalculatorFunction(18)));
        JsOperations.setProperty(calculators, "sinastri", JsOperations.newObject(keyValueArr));
    }

    public static void registerGensetCalculator() {
        Object calculators = host;
        Pair[] keyValueArr = new Pair[3];
        keyValueArr[0] = new Pair("title", "Kalkulator kapasitas genset");
        Object numberTypeVar = numberType;
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberTypeVar, "a", "Beban tetap (lampu, TV, alat elektronik)", Double.valueOf(1500.0d), "W"), JsOperations.callFunction(numberTypeVar, "b", "Beban bermotor (AC, kulkas, pompa)", Double.valueOf(2000.0d), "W"), JsOperations.callFunction(numberTypeVar, "pf", "Faktor daya (cos φ)", Double.valueOf(0.8d)), JsOperations.callFunction(numberTypeVar, "st", "Pengali arus start motor", Double.valueOf(3.0d)), JsOperations.callFunction(numberTypeVar, "c", "Cadangan kapasitas", Double.valueOf(25.0d), "%"));
        keyValueArr[1] = new Pair("fields", fields);
        keyValueArr[2] = new Pair("compute", new Rule(new CalculatorDispatcher(11)));
        JsOperations.setProperty(calculators, "genset", JsOperations.newObject(keyValueArr));
    }

    public static void registerFreeFallCalculator() {
        Object calculators = host;
        Pair[] keyValueArr = new Pair[3];
        keyValueArr[0] = new Pair("title", "Kalkulator jatuh bebas");
        Object choiceTypeVar = choiceType;
        Object[] objArr = new Object[4];
        // The mode value "h" or "t" matches the ids of the two number fields that follow.
        objArr[0] = JsOperations.callFunction(choiceTypeVar, "mode", "Diketahui", "h", JsOperations.createArray(JsOperations.createArray("h", "Tinggi jatuh"), JsOperations.createArray("t", "Waktu jatuh")));
        Object numberTypeVar = numberType;
        // Unlike other number fields, h and t get a fifth argument, a function, in addition to the
        // unit.
        Object[] objArr2 = new Object[5];
        objArr2[0] = "h";
        objArr2[1] = "Tinggi";
        objArr2[2] = Double.valueOf(20.0d);
        objArr2[3] = "m";
        objArr2[4] = new Rule(new DateRunner(19));
        objArr[1] = JsOperations.callFunction(numberTypeVar, objArr2);
        Object numberTypeVar2 = numberType;
        Object[] objArr3 = new Object[5];
        objArr3[0] = "t";
        objArr3[1] = "Waktu";
        objArr3[2] = Double.valueOf(2.0d);
        objArr3[3] = "detik";
        objArr3[4] = new Rule(new DateRunner(20));
        objArr[2] = JsOperations.callFunction(numberTypeVar2, objArr3);
        objArr[3] = JsOperations.callFunction(numberType, "g", "Percepatan gravitasi", Double.valueOf(9.81d), "m/s²");
        MatchGroups fields = JsOperations.createArray(objArr);
        keyValueArr[1] = new Pair("fields", fields);
        keyValueArr[2] = new Pair("compute", new Rule(new DateRunner(21)));
        JsOperations.setProperty(calculators, "jatuhbebas", JsOperations.newObject(keyValueArr));
    }

    /**
     * Same row walk as indexOfValue but with comparison code 0, so each key acts as an upper
     * threshold. Rows must be sorted ascending by key.
     */
    public static Object findOptionValue(Object value, MatchGroups options) {
        Double index = Double.valueOf(0.0d);
        while (JsOperations.compareRelational(0, index, JsOperations.getProperty(options, "length"))) {
            Double itemIndex = index;
            if (JsOperations.compareRelational(0, value, JsOperations.getProperty(JsOperations.getProperty(options, index), Double.valueOf(0.0d)))) {
                return JsOperations.getProperty(JsOperations.getProperty(options, itemIndex), Double.valueOf(1.0d));
            }
            index = MiscUtils.addBoxed(index, Double.valueOf(1.0d));
        }
        // Past the last threshold: fall back to the last entry
        return JsOperations.getProperty(JsOperations.getProperty(options, JsOperations.toNumber(JsOperations.getProperty(options, "length")) - 1.0d), Double.valueOf(1.0d));
    }

    /**
     * Builds a YYYY-MM-DD string from Defaults.dateArgs. Month and day are padded to two digits,
     * so month index 0 becomes "01".
     */
    public static String currentDateString() {
        CalcDate date = CalcFunctions.dateFromList(Defaults.dateArgs);
        String left = MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(date, "getFullYear")), JsOperations.toJsString("-"));
        String monthText = JsOperations.toJsString(JsOperations.addValues(JsOperations.invokeMethod(date, "getMonth"), Double.valueOf(1.0d)));
        // padStart is applied to the string form, because padding needs text rather than a number.
        return MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(left, JsOperations.toJsString(JsOperations.invokeMethod(monthText, "padStart", Double.valueOf(2.0d), "0"))), JsOperations.toJsString("-")),
                JsOperations.toJsString(JsOperations.invokeMethod(JsOperations.toJsString(JsOperations.invokeMethod(date, "getDate")), "padStart", Double.valueOf(2.0d), "0")));
    }

    public static void initColorHexCodes() {
        // Ten entries, one for each position of the digit colour list.
        colorHexCodes = JsOperations.createArray("#111111", "#7b3f00", "#d62828", "#f77f00", "#fcbf49", "#2a9d3f", "#1d4ed8", "#7c3aed", "#6b7280", "#f8f8f8");
    }

    public static void initZodiacOptions() {
        // Each sign maps to one of four groups, 0 to 3, with three signs per group.
        Pair[] keyValueArr = new Pair[12];
        keyValueArr[0] = new Pair("Aries", Double.valueOf(0.0d));
        keyValueArr[1] = new Pair("Leo", Double.valueOf(0.0d));
        keyValueArr[2] = new Pair("Sagitarius", Double.valueOf(0.0d));
        keyValueArr[3] = new Pair("Taurus", Double.valueOf(1.0d));
        keyValueArr[4] = new Pair("Virgo", Double.valueOf(1.0d));
        keyValueArr[5] = new Pair("Capricorn", Double.valueOf(1.0d));
        keyValueArr[6] = new Pair("Gemini", Double.valueOf(2.0d));
        keyValueArr[7] = new Pair("Libra", Double.valueOf(2.0d));
        keyValueArr[8] = new Pair("Aquarius", Double.valueOf(2.0d));
        keyValueArr[9] = new Pair("Cancer", Double.valueOf(3.0d));
        keyValueArr[10] = new Pair("Scorpio", Double.valueOf(3.0d));
        keyValueArr[11] = new Pair("Pisces", Double.valueOf(3.0d));
        zodiacElements = JsOperations.newObject(keyValueArr);
    }

    public static void registerVatCalculator() {
        Object calculators = host;
        Pair[] keyValueArr = new Pair[3];
        keyValueArr[0] = new Pair("title", "Kalkulator PPN");
        Object choiceTypeVar = choiceType;
        // The choice ids "tambah"/"pecah" and "umum"/"mewah" are the values the compute function
        // receives in fields m and j.
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(choiceTypeVar, "m", "Hitungan", "tambah", JsOperations.createArray(JsOperations.createArray("tambah", "Harga belum termasuk PPN, tambahkan PPN"), JsOperations.createArray("pecah", "Harga sudah termasuk PPN, pisahkan"))), JsOperations.callFunction(choiceTypeVar, "j", "Jenis barang atau jasa", "umum", JsOperations.createArray(JsOperations.createArray("umum", "Umum (non-mewah)"), JsOperations.createArray("mewah", "Barang mewah (kena PPnBM)"))), JsOperations.callFunction(currencyType, "x", "Harga", Double.valueOf(1000000.0d)));
        keyValueArr[1] = new Pair("fields", fields);
        keyValueArr[2] = new Pair("compute", new Rule(new CalcRouter(0)));
        JsOperations.setProperty(calculators, "ppn", JsOperations.newObject(keyValueArr));
    }
}
