package app.calc2;

import arith.Arith;
import app.calculator.CalculatorTools;
import app.calc.CalcDate;
import app.calc.CalcFunctions;
import app.calc.CalcPattern;
import app.calc.JsOperations;
import app.calc.MatchGroups;
import app.calc.Rule;
import app.num.MiscUtils;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import app.calc.Undefined;

public final class CalculatorCatalog {
    public static Object state;
    public static Object registry;
    public static Object numberFormat;
    public static Object config;
    public static Object yesNoOptions;
    public static Object cache;
    public static Object moneyField;
    public static Object numberField;
    public static Object selectField;
    public static Object dateField;
    public static Object options;
    public static Object templates;
    public static Object labels;
    public static Object messages;
    public static Object names;
    public static Object rows;
    public static Object defaults;

    public static void registerTradeZakat() {
        // Each register method reads registry and the field-builder statics when it runs. These
        // statics must be assigned before any register method is called.
        Object registry = CalculatorCatalog.registry;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator zakat perdagangan");
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(moneyField, "m", "Modal dan barang dagangan yang beredar", 2E08),
                JsOperations.callFunction(moneyField, "p", "Piutang lancar yang bisa ditagih", 2E07), JsOperations.callFunction(moneyField, "u", "Utang jatuh tempo", 3E07),
                JsOperations.callFunction(moneyField, "h", "Harga emas per gram (isi hari ini)", 2E06),
                JsOperations.callFunction(selectField, "hl", "Usaha sudah berjalan 1 tahun", "1", yesNoOptions));
        properties[1] = new Pair("fields", fields);
        CalcHandler callbacks = new CalcHandler(10);
        Rule compute = new Rule(callbacks);
        properties[2] = new Pair("compute", compute);
        // The key "zakatdagang" is the one the entry is stored under in the registry. Every
        // calculator uses its own key.
        JsOperations.setProperty(registry, "zakatdagang", JsOperations.newObject(properties));
    }

    public static void registerSimpleInterest() {
        Object registry = CalculatorCatalog.registry;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator bunga sederhana");
        // The time field has an empty unit because the unit comes from the "u" select below. The
        // select values are strings giving periods per year: "1", "12" or "365". The defaults mean
        // 18 with "12", that is, 18 months.
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(moneyField, "p", "Pokok", 1E07), JsOperations.callFunction(numberField, "r", "Bunga per tahun", 6.0, "%"),
                JsOperations.callFunction(numberField, "t", "Waktu", 18.0, ""),
                JsOperations.callFunction(selectField, "u", "Satuan waktu", "12",
                JsOperations.createArray(JsOperations.createArray("1", "Tahun"), JsOperations.createArray("12", "Bulan"), JsOperations.createArray("365", "Hari"))));
        properties[1] = new Pair("fields", fields);
        CalcHandler2 callbacks = new CalcHandler2(27);
        Rule compute = new Rule(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "bungasederhana", JsOperations.newObject(properties));
    }

    public static void registerPlantPopulation() {
        Object registry = CalculatorCatalog.registry;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator populasi tanaman dan benih");
        // With the default spacing, one planting spot takes 0.75 m × 0.25 m = 0.1875 m².
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberField, "l", "Luas lahan", 1.0, "hektare"),
                JsOperations.callFunction(numberField, "a", "Jarak antar baris", 75.0, "cm"), JsOperations.callFunction(numberField, "b", "Jarak dalam baris", 25.0, "cm"),
                JsOperations.callFunction(numberField, "e", "Efisiensi lahan (pematang dan jalan)", 90.0, "%"),
                JsOperations.callFunction(numberField, "s", "Benih per lubang", 2.0));
        properties[1] = new Pair("fields", fields);
        DateRunner callbacks = new DateRunner(29);
        Rule compute = new Rule(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "populasitanam", JsOperations.newObject(properties));
    }

    public static void registerBodyType() {
        Object registry = CalculatorCatalog.registry;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator tipe tubuh");
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(selectField, "jk", "Jenis kelamin", "l",
                JsOperations.createArray(JsOperations.createArray("l", "Laki-laki"), JsOperations.createArray("p", "Perempuan"))),
                JsOperations.callFunction(numberField, "pg", "Lingkar pinggang", 82.0, "cm"), JsOperations.callFunction(numberField, "pl", "Lingkar pinggul", 94.0, "cm"),
                JsOperations.callFunction(numberField, "tb", "Tinggi badan", 168.0, "cm"));
        properties[1] = new Pair("fields", fields);
        CalcHandler3 callbacks = new CalcHandler3(15);
        Rule compute = new Rule(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "tipetubuh", JsOperations.newObject(properties));
    }

    /** Formats a resistance in ohms, scaled to kilo- or megaohms for large values. */
    public static String formatResistance(Double ohms) {
        String number;
        String unit;
        // The megaohm test must come before the kilohm test. In the reverse order, every value in
        // the millions would also pass the kilohm test and be shown in kΩ.
        if (JsOperations.compareRelational(3, ohms, 1E06)) {
            number = JsOperations.toJsString(JsOperations.invokeMethod(numberFormat, "format", Arith.divide(ohms, 1E06)));
            unit = JsOperations.toJsString(" M\u03a9");
        } else if (JsOperations.compareRelational(3, ohms, 1000.0)) {
            // For example, 4700 ohms is formatted as 4.7 with the " kΩ" unit.
            number = JsOperations.toJsString(JsOperations.invokeMethod(numberFormat, "format", Arith.divide(ohms, 1000.0)));
            unit = JsOperations.toJsString(" k\u03a9");
        } else {
            number = JsOperations.toJsString(JsOperations.invokeMethod(numberFormat, "format", ohms));
            unit = JsOperations.toJsString(" \u03a9");
        }
        return MiscUtils.concat(number, unit);
    }

    public static void registerRentalProperty() {
        Object registry = CalculatorCatalog.registry;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator properti sewaan");
        // The occupancy field is a percentage. With the defaults, yearly rent before occupancy is
        // 5,000,000 × 12 = 60,000,000.
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(moneyField, "h", "Harga beli", 6E08),
                JsOperations.callFunction(moneyField, "reno", "Biaya renovasi dan perabot", 5E07), JsOperations.callFunction(moneyField, "sewa", "Sewa per bulan", 5E06),
                JsOperations.callFunction(numberField, "occ", "Tingkat hunian", 90.0, "%"),
                JsOperations.callFunction(moneyField, "ops", "Biaya operasional per tahun (PBB, perawatan, pengelola)", 9E06));
        properties[1] = new Pair("fields", fields);
        CalculatorRunner callbacks = new CalculatorRunner(16);
        Rule compute = new Rule(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "propertisewaan", JsOperations.newObject(properties));
    }

    public static void registerElevationDifference() {
        Object registry = CalculatorCatalog.registry;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator perbedaan tinggi dan kemiringan");
        // The defaults describe a 35 m rise over a 500 m horizontal distance.
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberField, "a", "Ketinggian titik awal", 100.0, "m"),
                JsOperations.callFunction(numberField, "b", "Ketinggian titik akhir", 135.0, "m"),
                JsOperations.callFunction(numberField, "d", "Jarak horizontal", 500.0, "m"));
        properties[1] = new Pair("fields", fields);
        CalculatorHandler callbacks = new CalculatorHandler(15);
        Rule compute = new Rule(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "perbedaantinggi", JsOperations.newObject(properties));
    }

    public static void registerBoggle() {
        Object registry = CalculatorCatalog.registry;
        Pair[] properties = new Pair[2];
        properties[0] = new Pair("title", "Boggle");
        // Boggle gets only a title and the custom flag. It has no fields or compute function.
        Boolean custom = Boolean.TRUE;
        properties[1] = new Pair("custom", custom);
        JsOperations.setProperty(registry, "boggle", JsOperations.newObject(properties));
    }

    public static void registerFidyah() {
        Object registry = CalculatorCatalog.registry;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator fidyah");
        // The defaults are 10 days at 30,000 per meal.
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberField, "n", "Jumlah hari puasa yang diganti fidyah", 10.0, "hari"),
                JsOperations.callFunction(moneyField, "m", "Biaya satu kali makan wajar", 30000.0));
        properties[1] = new Pair("fields", fields);
        ChickenFormula callbacks = new ChickenFormula(6);
        Rule compute = new Rule(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "fidyah", JsOperations.newObject(properties));
    }

    public static void registerAge() {
        Object registry = CalculatorCatalog.registry;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator usia dan ulang tahun");
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(dateField, "lahir", "Tanggal lahir", "1995-08-17"),
                JsOperations.callFunction(dateField, "acuan", "Hitung sampai tanggal", todayIso()));
        properties[1] = new Pair("fields", fields);
        CalcTask callbacks = new CalcTask(16);
        Rule compute = new Rule(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "usia", JsOperations.newObject(properties));
    }

    public static void registerGrainToRice() {
        Object registry = CalculatorCatalog.registry;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator gabah ke beras");
        Object[] fieldList = new Object[5];
        fieldList[0] = JsOperations.callFunction(selectField, "j", "Jenis gabah", "gkp",
                JsOperations.createArray(JsOperations.createArray("gkp", "Gabah kering panen (GKP)"), JsOperations.createArray("gkg", "Gabah kering giling (GKG)")));
        fieldList[1] = JsOperations.callFunction(CalculatorCatalog.numberField, "k", "Berat gabah", 1000.0, "kg");
        Object numberField = CalculatorCatalog.numberField;
        Object[] moistureArgs = new Object[5];
        moistureArgs[0] = "ka";
        moistureArgs[1] = "Kadar air gabah GKP";
        moistureArgs[2] = 25.0;
        moistureArgs[3] = "%";
        CalculatorDispatcher2 condition = new CalculatorDispatcher2(1);
        // Of the five fields, only moisture gets a fifth argument: a function built from
        // CalculatorDispatcher2 case 1. The other fields are built with four.
        moistureArgs[4] = new Rule(condition);
        fieldList[2] = JsOperations.callFunction(numberField, moistureArgs);
        fieldList[3] = JsOperations.callFunction(CalculatorCatalog.numberField, "r", "Rendemen giling (contoh)", 62.0, "%");
        // A price of 0 is the default for this optional field.
        fieldList[4] = JsOperations.callFunction(moneyField, "h", "Harga beras per kg (opsional)", 0.0);
        MatchGroups fields = JsOperations.createArray(fieldList);
        properties[1] = new Pair("fields", fields);
        CalculatorDispatcher2 callbacks = new CalculatorDispatcher2(2);
        Rule compute = new Rule(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "gabahberas", JsOperations.newObject(properties));
    }

    public static void registerDueDate() {
        Object registry = CalculatorCatalog.registry;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator HPL dan usia kehamilan");
        // The default last period is 84 days, or 12 weeks, before today. The form therefore opens
        // on a pregnancy of 12 weeks.
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(dateField, "hpht", "Hari pertama haid terakhir (HPHT)", addDays(todayIso(), -84.0)),
                JsOperations.callFunction(dateField, "acuan", "Hitung usia kehamilan pada", todayIso()));
        properties[1] = new Pair("fields", fields);
        FormulaDispatcher callbacks = new FormulaDispatcher(20);
        Rule compute = new Rule(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "hpl", JsOperations.newObject(properties));
    }

    /** Splits the input by semicolons and line breaks, or else by commas, then maps and filters the pieces. */
    public static Object parseValues(Object input) {
        Ref.ObjectRef detected = new Ref.ObjectRef();
        detected.element = Undefined.INSTANCE;
        String text = JsOperations.toJsString(input);
        // detectRows runs inside the condition and its result is stored in the shared box before
        // any piece is mapped. The mapper holds the same box and reads it, so the assignment has
        // to stay in this expression and happen before map is called.
        Object pieces = JsOperations.toBoolean(detected.element = detectRows(text)) ? JsOperations.invokeMethod(text, "split", new CalcPattern("[;\\n]+", ""))
                : JsOperations.invokeMethod(text, "split", new CalcPattern(",+", ""));
        Object[] mapArgs = new Object[1];
        FormulaFunction mapper = new FormulaFunction(detected, 28);
        mapArgs[0] = new Rule(mapper);
        Object mapped = JsOperations.invokeMethod(pieces, "map", mapArgs);
        Object[] filterArgs = new Object[1];
        FarmCalculator filter = new FarmCalculator(20);
        filterArgs[0] = new Rule(filter);
        return JsOperations.invokeMethod(mapped, "filter", filterArgs);
    }

    public static void registerHomeImprovementLoan() {
        Object registry = CalculatorCatalog.registry;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator pinjaman perbaikan rumah");
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(moneyField, "p", "Jumlah pinjaman", 1E08), JsOperations.callFunction(numberField, "b", "Bunga per tahun", 12.0, "%"),
                JsOperations.callFunction(numberField, "t", "Tenor", 5.0, "tahun"),
                JsOperations.callFunction(selectField, "j", "Jenis bunga", "flat",
                JsOperations.createArray(JsOperations.createArray("flat", "Flat"), JsOperations.createArray("efektif", "Efektif (anuitas)"))));
        properties[1] = new Pair("fields", fields);
        CalcHandler callbacks = new CalcHandler(13);
        Rule compute = new Rule(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "perbaikanrumah", JsOperations.newObject(properties));
    }

    public static void registerTiles() {
        Object registry = CalculatorCatalog.registry;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator keramik");
        Object[] fieldList = new Object[6];
        // The default room is 4 × 3 = 12 m². Each default tile is 0.4 × 0.4 = 0.16 m².
        fieldList[0] = JsOperations.callFunction(CalculatorCatalog.numberField, "p", "Panjang ruangan", 4.0, "m");
        fieldList[1] = JsOperations.callFunction(CalculatorCatalog.numberField, "l", "Lebar ruangan", 3.0, "m");
        Object lengthType = CalculatorCatalog.numberField;
        Object[] tileWidthArgs = new Object[4];
        tileWidthArgs[0] = "kl";
        tileWidthArgs[1] = "Lebar keramik";
        Object[] tileLengthArgs = new Object[4];
        tileLengthArgs[0] = "kp";
        tileLengthArgs[1] = "Panjang keramik";
        // Both tile dimensions take the one 40 cm value stored here, so the default tile is
        // square. Changing this literal changes both defaults.
        Double tileSize = (Double) (tileLengthArgs[2] = 40.0);
        tileLengthArgs[3] = "cm";
        tileWidthArgs[2] = tileSize;
        tileWidthArgs[3] = "cm";
        Object tileLength = JsOperations.callFunction(lengthType, tileLengthArgs);
        Object widthType = CalculatorCatalog.numberField;
        // The length field goes into the list before the width field, even though the width
        // arguments were started first. The list order, not the build order, decides the field
        // order.
        fieldList[2] = tileLength;
        fieldList[3] = JsOperations.callFunction(widthType, tileWidthArgs);
        fieldList[4] = JsOperations.callFunction(CalculatorCatalog.numberField, "dus", "Isi per dus", 6.0, "keping");
        fieldList[5] = JsOperations.callFunction(CalculatorCatalog.numberField, "w", "Cadangan pecah dan potong", 10.0, "%");
        MatchGroups fields = JsOperations.createArray(fieldList);
        properties[1] = new Pair("fields", fields);
        DateRunner callbacks = new DateRunner(25);
        Rule compute = new Rule(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "keramik", JsOperations.newObject(properties));
    }

    public static void registerNeverHaveIEver() {
        Object registry = CalculatorCatalog.registry;
        Pair[] properties = new Pair[2];
        properties[0] = new Pair("title", "Belum pernah aku");
        // Like Boggle, this entry has only a title and the custom flag.
        Boolean custom = Boolean.TRUE;
        properties[1] = new Pair("custom", custom);
        JsOperations.setProperty(registry, "belumpernahaku", JsOperations.newObject(properties));
    }

    public static void registerQibla() {
        Object registry = CalculatorCatalog.registry;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator arah kiblat");
        // Coordinates are decimal degrees. Latitude is negative to the south, and longitude is
        // positive to the east.
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberField, "lat", "Lintang lokasi (negatif = selatan)", -6.2088, "\u00b0"),
                JsOperations.callFunction(numberField, "lng", "Bujur lokasi (timur = positif)", 106.8456, "\u00b0"));
        properties[1] = new Pair("fields", fields);
        CalculatorTools callbacks = new CalculatorTools(15);
        Rule compute = new Rule(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "kiblat", JsOperations.newObject(properties));
    }

    public static void registerDecimalTime() {
        Object registry = CalculatorCatalog.registry;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Konverter waktu desimal");
        Object[] fieldList = new Object[5];
        fieldList[0] = JsOperations.callFunction(selectField, "m", "Konversi", "jm",
                JsOperations.createArray(JsOperations.createArray("jm", "Jam dan menit ke jam desimal"), JsOperations.createArray("mn", "Menit ke jam desimal"),
                JsOperations.createArray("dj", "Jam desimal ke jam dan menit")));
        Object hoursType = CalculatorCatalog.numberField;
        Object[] hoursArgs = new Object[5];
        hoursArgs[0] = "j";
        hoursArgs[1] = "Jam";
        hoursArgs[2] = 7.0;
        hoursArgs[3] = "jam";
        CalculatorHandler hoursCondition = new CalculatorHandler(17);
        // Each of the four number fields gets its own CalculatorHandler case, 17, 19, 20 and 21, as
        // a fifth argument.
        hoursArgs[4] = new Rule(hoursCondition);
        fieldList[1] = JsOperations.callFunction(hoursType, hoursArgs);
        Object minutesType = CalculatorCatalog.numberField;
        Object[] minutesArgs = new Object[5];
        minutesArgs[0] = "mm";
        minutesArgs[1] = "Menit";
        // The defaults agree with each other: 7 hours 45 minutes is 7.75 decimal hours.
        minutesArgs[2] = 45.0;
        minutesArgs[3] = "menit";
        CalculatorHandler minutesCondition = new CalculatorHandler(19);
        minutesArgs[4] = new Rule(minutesCondition);
        fieldList[2] = JsOperations.callFunction(minutesType, minutesArgs);
        Object totalMinutesType = CalculatorCatalog.numberField;
        Object[] totalMinutesArgs = new Object[5];
        totalMinutesArgs[0] = "mt";
        totalMinutesArgs[1] = "Menit";
        // The "mm" and "mt" fields share the label "Menit" but have different keys. The value 95
        // minutes equals about 1.583 decimal hours.
        totalMinutesArgs[2] = 95.0;
        totalMinutesArgs[3] = "menit";
        CalculatorHandler totalMinutesCondition = new CalculatorHandler(20);
        totalMinutesArgs[4] = new Rule(totalMinutesCondition);
        fieldList[3] = JsOperations.callFunction(totalMinutesType, totalMinutesArgs);
        Object decimalType = CalculatorCatalog.numberField;
        Object[] decimalArgs = new Object[5];
        decimalArgs[0] = "d";
        decimalArgs[1] = "Jam desimal";
        decimalArgs[2] = 7.75;
        decimalArgs[3] = "jam";
        CalculatorHandler decimalCondition = new CalculatorHandler(21);
        decimalArgs[4] = new Rule(decimalCondition);
        fieldList[4] = JsOperations.callFunction(decimalType, decimalArgs);
        MatchGroups fields = JsOperations.createArray(fieldList);
        properties[1] = new Pair("fields", fields);
        CalculatorHandler callbacks = new CalculatorHandler(22);
        Rule compute = new Rule(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "waktudesimal", JsOperations.newObject(properties));
    }

    public static void registerHydroponics() {
        Object registry = CalculatorCatalog.registry;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator nutrisi hidroponik (EC dan ppm)");
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberField, "ec", "EC target", 1.8, "mS/cm"),
                JsOperations.callFunction(selectField, "f", "Skala pembacaan TDS meter", "500",
                JsOperations.createArray(JsOperations.createArray("500", "0,5 (500)"), JsOperations.createArray("640", "0,64 (640)"), JsOperations.createArray("700", "0,7 (700)"))),
                JsOperations.callFunction(numberField, "vol", "Volume larutan", 20.0, "liter"),
                JsOperations.callFunction(numberField, "d", "Dosis pupuk A dan B (dari label)", 5.0, "ml per liter"));
        properties[1] = new Pair("fields", fields);
        CalculatorHandler callbacks = new CalculatorHandler(24);
        Rule compute = new Rule(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "hidroponik", JsOperations.newObject(properties));
    }

    public static void registerRoot() {
        Object registry = CalculatorCatalog.registry;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator akar");
        // The defaults ask for the square root of 144.
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberField, "x", "Bilangan", 144.0), JsOperations.callFunction(numberField, "n", "Pangkat akar (n)", 2.0));
        properties[1] = new Pair("fields", fields);
        CalculatorDispatcher2 callbacks = new CalculatorDispatcher2(27);
        Rule compute = new Rule(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "akar", JsOperations.newObject(properties));
    }

    /** Parses a year-month-day string into a date; returns null when it has no three parts or is not a valid date. */
    public static CalcDate parseDate(Object value) {
        Object parts = JsOperations.invokeMethod(JsOperations.toJsString(value), "split", "-");
        // Only input with exactly three dash-separated parts is parsed. Anything else falls
        // through to the null return.
        if (!JsOperations.strictNotEquals(JsOperations.getProperty(parts, "length"), 3.0)) {
            // the month is passed zero-based
            CalcDate date = CalcFunctions.dateFromList(Arrays.asList(new Double[]{JsOperations.toNumber(JsOperations.getProperty(parts, 0.0)), JsOperations.toNumber(JsOperations.getProperty(parts, 1.0)) - 1.0,
                    JsOperations.toNumber(JsOperations.getProperty(parts, 2.0))}));
            // A date that fails to parse is NaN. Such input gets the same null result as input
            // with the wrong number of parts.
            if (!JsOperations.isNaN(date)) {
                return date;
            }
        }
        return null;
    }

    public static void registerRent() {
        Object registry = CalculatorCatalog.registry;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator sewa");
        // The deposit is counted in months of rent, so the defaults give 2 × 3,000,000 =
        // 6,000,000.
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(moneyField, "s", "Sewa per bulan", 3E06), JsOperations.callFunction(numberField, "n", "Lama sewa", 24.0, "bulan"),
                JsOperations.callFunction(numberField, "k", "Kenaikan sewa per tahun", 5.0, "%"),
                JsOperations.callFunction(numberField, "dep", "Uang jaminan", 2.0, "bulan sewa"),
                JsOperations.callFunction(moneyField, "inc", "Penghasilan bulanan (opsional)", 0.0));
        properties[1] = new Pair("fields", fields);
        CalcHandler callbacks = new CalcHandler(7);
        Rule compute = new Rule(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "sewa", JsOperations.newObject(properties));
    }
}
