package app.calc2;

import arith.Arith;
import direction.QiblaCallbacks;
import entries.KeyValue;
import holders.Box;
import lists.Lists;
import runtime.JsArray;
import runtime.JsDate;
import runtime.JsDates;
import runtime.JsFunction;
import runtime.JsRegExp;
import runtime.JsRuntime;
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
        KeyValue[] properties = new KeyValue[3];
        properties[0] = new KeyValue("title", "Kalkulator zakat perdagangan");
        JsArray fields = JsRuntime.array(JsRuntime.call(moneyField, "m", "Modal dan barang dagangan yang beredar", 2E08),
                JsRuntime.call(moneyField, "p", "Piutang lancar yang bisa ditagih", 2E07), JsRuntime.call(moneyField, "u", "Utang jatuh tempo", 3E07),
                JsRuntime.call(moneyField, "h", "Harga emas per gram (isi hari ini)", 2E06),
                JsRuntime.call(selectField, "hl", "Usaha sudah berjalan 1 tahun", "1", yesNoOptions));
        properties[1] = new KeyValue("fields", fields);
        MoneyCallbacks callbacks = new MoneyCallbacks(10);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new KeyValue("compute", compute);
        // The key "zakatdagang" is the one the entry is stored under in the registry. Every
        // calculator uses its own key.
        JsRuntime.set(registry, "zakatdagang", JsRuntime.object(properties));
    }

    public static void registerSimpleInterest() {
        Object registry = CalculatorCatalog.registry;
        KeyValue[] properties = new KeyValue[3];
        properties[0] = new KeyValue("title", "Kalkulator bunga sederhana");
        // The time field has an empty unit because the unit comes from the "u" select below. The
        // select values are strings giving periods per year: "1", "12" or "365". The defaults mean
        // 18 with "12", that is, 18 months.
        JsArray fields = JsRuntime.array(JsRuntime.call(moneyField, "p", "Pokok", 1E07), JsRuntime.call(numberField, "r", "Bunga per tahun", 6.0, "%"),
                JsRuntime.call(numberField, "t", "Waktu", 18.0, ""),
                JsRuntime.call(selectField, "u", "Satuan waktu", "12",
                JsRuntime.array(JsRuntime.array("1", "Tahun"), JsRuntime.array("12", "Bulan"), JsRuntime.array("365", "Hari"))));
        properties[1] = new KeyValue("fields", fields);
        InterestCallbacks callbacks = new InterestCallbacks(27);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new KeyValue("compute", compute);
        JsRuntime.set(registry, "bungasederhana", JsRuntime.object(properties));
    }

    public static void registerPlantPopulation() {
        Object registry = CalculatorCatalog.registry;
        KeyValue[] properties = new KeyValue[3];
        properties[0] = new KeyValue("title", "Kalkulator populasi tanaman dan benih");
        // With the default spacing, one planting spot takes 0.75 m × 0.25 m = 0.1875 m².
        JsArray fields = JsRuntime.array(JsRuntime.call(numberField, "l", "Luas lahan", 1.0, "hektare"),
                JsRuntime.call(numberField, "a", "Jarak antar baris", 75.0, "cm"), JsRuntime.call(numberField, "b", "Jarak dalam baris", 25.0, "cm"),
                JsRuntime.call(numberField, "e", "Efisiensi lahan (pematang dan jalan)", 90.0, "%"),
                JsRuntime.call(numberField, "s", "Benih per lubang", 2.0));
        properties[1] = new KeyValue("fields", fields);
        AreaCallbacks callbacks = new AreaCallbacks(29);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new KeyValue("compute", compute);
        JsRuntime.set(registry, "populasitanam", JsRuntime.object(properties));
    }

    public static void registerBodyType() {
        Object registry = CalculatorCatalog.registry;
        KeyValue[] properties = new KeyValue[3];
        properties[0] = new KeyValue("title", "Kalkulator tipe tubuh");
        JsArray fields = JsRuntime.array(JsRuntime.call(selectField, "jk", "Jenis kelamin", "l",
                JsRuntime.array(JsRuntime.array("l", "Laki-laki"), JsRuntime.array("p", "Perempuan"))),
                JsRuntime.call(numberField, "pg", "Lingkar pinggang", 82.0, "cm"), JsRuntime.call(numberField, "pl", "Lingkar pinggul", 94.0, "cm"),
                JsRuntime.call(numberField, "tb", "Tinggi badan", 168.0, "cm"));
        properties[1] = new KeyValue("fields", fields);
        BodyCallbacks callbacks = new BodyCallbacks(15);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new KeyValue("compute", compute);
        JsRuntime.set(registry, "tipetubuh", JsRuntime.object(properties));
    }

    /** Formats a resistance in ohms, scaled to kilo- or megaohms for large values. */
    public static String formatResistance(Double ohms) {
        String number;
        String unit;
        // The megaohm test must come before the kilohm test. In the reverse order, every value in
        // the millions would also pass the kilohm test and be shown in kΩ.
        if (JsRuntime.compare(3, ohms, 1E06)) {
            number = JsRuntime.stringOf(JsRuntime.invoke(numberFormat, "format", Arith.divide(ohms, 1E06)));
            unit = JsRuntime.stringOf(" M\u03a9");
        } else if (JsRuntime.compare(3, ohms, 1000.0)) {
            // For example, 4700 ohms is formatted as 4.7 with the " kΩ" unit.
            number = JsRuntime.stringOf(JsRuntime.invoke(numberFormat, "format", Arith.divide(ohms, 1000.0)));
            unit = JsRuntime.stringOf(" k\u03a9");
        } else {
            number = JsRuntime.stringOf(JsRuntime.invoke(numberFormat, "format", ohms));
            unit = JsRuntime.stringOf(" \u03a9");
        }
        return Arith.concat(number, unit);
    }

    public static void registerRentalProperty() {
        Object registry = CalculatorCatalog.registry;
        KeyValue[] properties = new KeyValue[3];
        properties[0] = new KeyValue("title", "Kalkulator properti sewaan");
        // The occupancy field is a percentage. With the defaults, yearly rent before occupancy is
        // 5,000,000 × 12 = 60,000,000.
        JsArray fields = JsRuntime.array(JsRuntime.call(moneyField, "h", "Harga beli", 6E08),
                JsRuntime.call(moneyField, "reno", "Biaya renovasi dan perabot", 5E07), JsRuntime.call(moneyField, "sewa", "Sewa per bulan", 5E06),
                JsRuntime.call(numberField, "occ", "Tingkat hunian", 90.0, "%"),
                JsRuntime.call(moneyField, "ops", "Biaya operasional per tahun (PBB, perawatan, pengelola)", 9E06));
        properties[1] = new KeyValue("fields", fields);
        PropertyCallbacks callbacks = new PropertyCallbacks(16);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new KeyValue("compute", compute);
        JsRuntime.set(registry, "propertisewaan", JsRuntime.object(properties));
    }

    public static void registerElevationDifference() {
        Object registry = CalculatorCatalog.registry;
        KeyValue[] properties = new KeyValue[3];
        properties[0] = new KeyValue("title", "Kalkulator perbedaan tinggi dan kemiringan");
        // The defaults describe a 35 m rise over a 500 m horizontal distance.
        JsArray fields = JsRuntime.array(JsRuntime.call(numberField, "a", "Ketinggian titik awal", 100.0, "m"),
                JsRuntime.call(numberField, "b", "Ketinggian titik akhir", 135.0, "m"),
                JsRuntime.call(numberField, "d", "Jarak horizontal", 500.0, "m"));
        properties[1] = new KeyValue("fields", fields);
        MeasureCallbacks callbacks = new MeasureCallbacks(15);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new KeyValue("compute", compute);
        JsRuntime.set(registry, "perbedaantinggi", JsRuntime.object(properties));
    }

    public static void registerBoggle() {
        Object registry = CalculatorCatalog.registry;
        KeyValue[] properties = new KeyValue[2];
        properties[0] = new KeyValue("title", "Boggle");
        // Boggle gets only a title and the custom flag. It has no fields or compute function.
        Boolean custom = Boolean.TRUE;
        properties[1] = new KeyValue("custom", custom);
        JsRuntime.set(registry, "boggle", JsRuntime.object(properties));
    }

    public static void registerFidyah() {
        Object registry = CalculatorCatalog.registry;
        KeyValue[] properties = new KeyValue[3];
        properties[0] = new KeyValue("title", "Kalkulator fidyah");
        // The defaults are 10 days at 30,000 per meal.
        JsArray fields = JsRuntime.array(JsRuntime.call(numberField, "n", "Jumlah hari puasa yang diganti fidyah", 10.0, "hari"),
                JsRuntime.call(moneyField, "m", "Biaya satu kali makan wajar", 30000.0));
        properties[1] = new KeyValue("fields", fields);
        FidyahCallbacks callbacks = new FidyahCallbacks(6);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new KeyValue("compute", compute);
        JsRuntime.set(registry, "fidyah", JsRuntime.object(properties));
    }

    public static void registerAge() {
        Object registry = CalculatorCatalog.registry;
        KeyValue[] properties = new KeyValue[3];
        properties[0] = new KeyValue("title", "Kalkulator usia dan ulang tahun");
        JsArray fields = JsRuntime.array(JsRuntime.call(dateField, "lahir", "Tanggal lahir", "1995-08-17"),
                JsRuntime.call(dateField, "acuan", "Hitung sampai tanggal", todayIso()));
        properties[1] = new KeyValue("fields", fields);
        AgeCallbacks callbacks = new AgeCallbacks(16);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new KeyValue("compute", compute);
        JsRuntime.set(registry, "usia", JsRuntime.object(properties));
    }

    public static void registerGrainToRice() {
        Object registry = CalculatorCatalog.registry;
        KeyValue[] properties = new KeyValue[3];
        properties[0] = new KeyValue("title", "Kalkulator gabah ke beras");
        Object[] fieldList = new Object[5];
        fieldList[0] = JsRuntime.call(selectField, "j", "Jenis gabah", "gkp",
                JsRuntime.array(JsRuntime.array("gkp", "Gabah kering panen (GKP)"), JsRuntime.array("gkg", "Gabah kering giling (GKG)")));
        fieldList[1] = JsRuntime.call(CalculatorCatalog.numberField, "k", "Berat gabah", 1000.0, "kg");
        Object numberField = CalculatorCatalog.numberField;
        Object[] moistureArgs = new Object[5];
        moistureArgs[0] = "ka";
        moistureArgs[1] = "Kadar air gabah GKP";
        moistureArgs[2] = 25.0;
        moistureArgs[3] = "%";
        GrainCallbacks condition = new GrainCallbacks(1);
        // Of the five fields, only moisture gets a fifth argument: a function built from
        // GrainCallbacks case 1. The other fields are built with four.
        moistureArgs[4] = new JsFunction(condition);
        fieldList[2] = JsRuntime.call(numberField, moistureArgs);
        fieldList[3] = JsRuntime.call(CalculatorCatalog.numberField, "r", "Rendemen giling (contoh)", 62.0, "%");
        // A price of 0 is the default for this optional field.
        fieldList[4] = JsRuntime.call(moneyField, "h", "Harga beras per kg (opsional)", 0.0);
        JsArray fields = JsRuntime.array(fieldList);
        properties[1] = new KeyValue("fields", fields);
        GrainCallbacks callbacks = new GrainCallbacks(2);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new KeyValue("compute", compute);
        JsRuntime.set(registry, "gabahberas", JsRuntime.object(properties));
    }

    public static void registerDueDate() {
        Object registry = CalculatorCatalog.registry;
        KeyValue[] properties = new KeyValue[3];
        properties[0] = new KeyValue("title", "Kalkulator HPL dan usia kehamilan");
        // The default last period is 84 days, or 12 weeks, before today. The form therefore opens
        // on a pregnancy of 12 weeks.
        JsArray fields = JsRuntime.array(JsRuntime.call(dateField, "hpht", "Hari pertama haid terakhir (HPHT)", addDays(todayIso(), -84.0)),
                JsRuntime.call(dateField, "acuan", "Hitung usia kehamilan pada", todayIso()));
        properties[1] = new KeyValue("fields", fields);
        PregnancyCallbacks callbacks = new PregnancyCallbacks(20);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new KeyValue("compute", compute);
        JsRuntime.set(registry, "hpl", JsRuntime.object(properties));
    }

    /** Splits the input by semicolons and line breaks, or else by commas, then maps and filters the pieces. */
    public static Object parseValues(Object input) {
        Box detected = new Box();
        detected.value = Undefined.INSTANCE;
        String text = JsRuntime.stringOf(input);
        // detectRows runs inside the condition and its result is stored in the shared box before
        // any piece is mapped. The mapper holds the same box and reads it, so the assignment has
        // to stay in this expression and happen before map is called.
        Object pieces = JsRuntime.isTruthy(detected.value = detectRows(text)) ? JsRuntime.invoke(text, "split", new JsRegExp("[;\\n]+", ""))
                : JsRuntime.invoke(text, "split", new JsRegExp(",+", ""));
        Object[] mapArgs = new Object[1];
        ParseCallbacks mapper = new ParseCallbacks(detected, 28);
        mapArgs[0] = new JsFunction(mapper);
        Object mapped = JsRuntime.invoke(pieces, "map", mapArgs);
        Object[] filterArgs = new Object[1];
        FilterCallbacks filter = new FilterCallbacks(20);
        filterArgs[0] = new JsFunction(filter);
        return JsRuntime.invoke(mapped, "filter", filterArgs);
    }

    public static void registerHomeImprovementLoan() {
        Object registry = CalculatorCatalog.registry;
        KeyValue[] properties = new KeyValue[3];
        properties[0] = new KeyValue("title", "Kalkulator pinjaman perbaikan rumah");
        JsArray fields = JsRuntime.array(JsRuntime.call(moneyField, "p", "Jumlah pinjaman", 1E08), JsRuntime.call(numberField, "b", "Bunga per tahun", 12.0, "%"),
                JsRuntime.call(numberField, "t", "Tenor", 5.0, "tahun"),
                JsRuntime.call(selectField, "j", "Jenis bunga", "flat",
                JsRuntime.array(JsRuntime.array("flat", "Flat"), JsRuntime.array("efektif", "Efektif (anuitas)"))));
        properties[1] = new KeyValue("fields", fields);
        MoneyCallbacks callbacks = new MoneyCallbacks(13);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new KeyValue("compute", compute);
        JsRuntime.set(registry, "perbaikanrumah", JsRuntime.object(properties));
    }

    public static void registerTiles() {
        Object registry = CalculatorCatalog.registry;
        KeyValue[] properties = new KeyValue[3];
        properties[0] = new KeyValue("title", "Kalkulator keramik");
        Object[] fieldList = new Object[6];
        // The default room is 4 × 3 = 12 m². Each default tile is 0.4 × 0.4 = 0.16 m².
        fieldList[0] = JsRuntime.call(CalculatorCatalog.numberField, "p", "Panjang ruangan", 4.0, "m");
        fieldList[1] = JsRuntime.call(CalculatorCatalog.numberField, "l", "Lebar ruangan", 3.0, "m");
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
        Object tileLength = JsRuntime.call(lengthType, tileLengthArgs);
        Object widthType = CalculatorCatalog.numberField;
        // The length field goes into the list before the width field, even though the width
        // arguments were started first. The list order, not the build order, decides the field
        // order.
        fieldList[2] = tileLength;
        fieldList[3] = JsRuntime.call(widthType, tileWidthArgs);
        fieldList[4] = JsRuntime.call(CalculatorCatalog.numberField, "dus", "Isi per dus", 6.0, "keping");
        fieldList[5] = JsRuntime.call(CalculatorCatalog.numberField, "w", "Cadangan pecah dan potong", 10.0, "%");
        JsArray fields = JsRuntime.array(fieldList);
        properties[1] = new KeyValue("fields", fields);
        AreaCallbacks callbacks = new AreaCallbacks(25);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new KeyValue("compute", compute);
        JsRuntime.set(registry, "keramik", JsRuntime.object(properties));
    }

    public static void registerNeverHaveIEver() {
        Object registry = CalculatorCatalog.registry;
        KeyValue[] properties = new KeyValue[2];
        properties[0] = new KeyValue("title", "Belum pernah aku");
        // Like Boggle, this entry has only a title and the custom flag.
        Boolean custom = Boolean.TRUE;
        properties[1] = new KeyValue("custom", custom);
        JsRuntime.set(registry, "belumpernahaku", JsRuntime.object(properties));
    }

    public static void registerQibla() {
        Object registry = CalculatorCatalog.registry;
        KeyValue[] properties = new KeyValue[3];
        properties[0] = new KeyValue("title", "Kalkulator arah kiblat");
        // Coordinates are decimal degrees. Latitude is negative to the south, and longitude is
        // positive to the east.
        JsArray fields = JsRuntime.array(JsRuntime.call(numberField, "lat", "Lintang lokasi (negatif = selatan)", -6.2088, "\u00b0"),
                JsRuntime.call(numberField, "lng", "Bujur lokasi (timur = positif)", 106.8456, "\u00b0"));
        properties[1] = new KeyValue("fields", fields);
        QiblaCallbacks callbacks = new QiblaCallbacks(15);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new KeyValue("compute", compute);
        JsRuntime.set(registry, "kiblat", JsRuntime.object(properties));
    }

    public static void registerDecimalTime() {
        Object registry = CalculatorCatalog.registry;
        KeyValue[] properties = new KeyValue[3];
        properties[0] = new KeyValue("title", "Konverter waktu desimal");
        Object[] fieldList = new Object[5];
        fieldList[0] = JsRuntime.call(selectField, "m", "Konversi", "jm",
                JsRuntime.array(JsRuntime.array("jm", "Jam dan menit ke jam desimal"), JsRuntime.array("mn", "Menit ke jam desimal"),
                JsRuntime.array("dj", "Jam desimal ke jam dan menit")));
        Object hoursType = CalculatorCatalog.numberField;
        Object[] hoursArgs = new Object[5];
        hoursArgs[0] = "j";
        hoursArgs[1] = "Jam";
        hoursArgs[2] = 7.0;
        hoursArgs[3] = "jam";
        MeasureCallbacks hoursCondition = new MeasureCallbacks(17);
        // Each of the four number fields gets its own MeasureCallbacks case, 17, 19, 20 and 21, as
        // a fifth argument.
        hoursArgs[4] = new JsFunction(hoursCondition);
        fieldList[1] = JsRuntime.call(hoursType, hoursArgs);
        Object minutesType = CalculatorCatalog.numberField;
        Object[] minutesArgs = new Object[5];
        minutesArgs[0] = "mm";
        minutesArgs[1] = "Menit";
        // The defaults agree with each other: 7 hours 45 minutes is 7.75 decimal hours.
        minutesArgs[2] = 45.0;
        minutesArgs[3] = "menit";
        MeasureCallbacks minutesCondition = new MeasureCallbacks(19);
        minutesArgs[4] = new JsFunction(minutesCondition);
        fieldList[2] = JsRuntime.call(minutesType, minutesArgs);
        Object totalMinutesType = CalculatorCatalog.numberField;
        Object[] totalMinutesArgs = new Object[5];
        totalMinutesArgs[0] = "mt";
        totalMinutesArgs[1] = "Menit";
        // The "mm" and "mt" fields share the label "Menit" but have different keys. The value 95
        // minutes equals about 1.583 decimal hours.
        totalMinutesArgs[2] = 95.0;
        totalMinutesArgs[3] = "menit";
        MeasureCallbacks totalMinutesCondition = new MeasureCallbacks(20);
        totalMinutesArgs[4] = new JsFunction(totalMinutesCondition);
        fieldList[3] = JsRuntime.call(totalMinutesType, totalMinutesArgs);
        Object decimalType = CalculatorCatalog.numberField;
        Object[] decimalArgs = new Object[5];
        decimalArgs[0] = "d";
        decimalArgs[1] = "Jam desimal";
        decimalArgs[2] = 7.75;
        decimalArgs[3] = "jam";
        MeasureCallbacks decimalCondition = new MeasureCallbacks(21);
        decimalArgs[4] = new JsFunction(decimalCondition);
        fieldList[4] = JsRuntime.call(decimalType, decimalArgs);
        JsArray fields = JsRuntime.array(fieldList);
        properties[1] = new KeyValue("fields", fields);
        MeasureCallbacks callbacks = new MeasureCallbacks(22);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new KeyValue("compute", compute);
        JsRuntime.set(registry, "waktudesimal", JsRuntime.object(properties));
    }

    public static void registerHydroponics() {
        Object registry = CalculatorCatalog.registry;
        KeyValue[] properties = new KeyValue[3];
        properties[0] = new KeyValue("title", "Kalkulator nutrisi hidroponik (EC dan ppm)");
        JsArray fields = JsRuntime.array(JsRuntime.call(numberField, "ec", "EC target", 1.8, "mS/cm"),
                JsRuntime.call(selectField, "f", "Skala pembacaan TDS meter", "500",
                JsRuntime.array(JsRuntime.array("500", "0,5 (500)"), JsRuntime.array("640", "0,64 (640)"), JsRuntime.array("700", "0,7 (700)"))),
                JsRuntime.call(numberField, "vol", "Volume larutan", 20.0, "liter"),
                JsRuntime.call(numberField, "d", "Dosis pupuk A dan B (dari label)", 5.0, "ml per liter"));
        properties[1] = new KeyValue("fields", fields);
        MeasureCallbacks callbacks = new MeasureCallbacks(24);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new KeyValue("compute", compute);
        JsRuntime.set(registry, "hidroponik", JsRuntime.object(properties));
    }

    public static void registerRoot() {
        Object registry = CalculatorCatalog.registry;
        KeyValue[] properties = new KeyValue[3];
        properties[0] = new KeyValue("title", "Kalkulator akar");
        // The defaults ask for the square root of 144.
        JsArray fields = JsRuntime.array(JsRuntime.call(numberField, "x", "Bilangan", 144.0), JsRuntime.call(numberField, "n", "Pangkat akar (n)", 2.0));
        properties[1] = new KeyValue("fields", fields);
        GrainCallbacks callbacks = new GrainCallbacks(27);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new KeyValue("compute", compute);
        JsRuntime.set(registry, "akar", JsRuntime.object(properties));
    }

    /** Parses a year-month-day string into a date; returns null when it has no three parts or is not a valid date. */
    public static JsDate parseDate(Object value) {
        Object parts = JsRuntime.invoke(JsRuntime.stringOf(value), "split", "-");
        // Only input with exactly three dash-separated parts is parsed. Anything else falls
        // through to the null return.
        if (!JsRuntime.notStrictEquals(JsRuntime.get(parts, "length"), 3.0)) {
            // the month is passed zero-based
            JsDate date = JsDates.fromParts(Lists.fromArray(new Double[]{JsRuntime.toNumber(JsRuntime.getIndex(parts, 0.0)), JsRuntime.toNumber(JsRuntime.getIndex(parts, 1.0)) - 1.0,
                    JsRuntime.toNumber(JsRuntime.getIndex(parts, 2.0))}));
            // A date that fails to parse is NaN. Such input gets the same null result as input
            // with the wrong number of parts.
            if (!JsRuntime.isNaN(date)) {
                return date;
            }
        }
        return null;
    }

    public static void registerRent() {
        Object registry = CalculatorCatalog.registry;
        KeyValue[] properties = new KeyValue[3];
        properties[0] = new KeyValue("title", "Kalkulator sewa");
        // The deposit is counted in months of rent, so the defaults give 2 × 3,000,000 =
        // 6,000,000.
        JsArray fields = JsRuntime.array(JsRuntime.call(moneyField, "s", "Sewa per bulan", 3E06), JsRuntime.call(numberField, "n", "Lama sewa", 24.0, "bulan"),
                JsRuntime.call(numberField, "k", "Kenaikan sewa per tahun", 5.0, "%"),
                JsRuntime.call(numberField, "dep", "Uang jaminan", 2.0, "bulan sewa"),
                JsRuntime.call(moneyField, "inc", "Penghasilan bulanan (opsional)", 0.0));
        properties[1] = new KeyValue("fields", fields);
        MoneyCallbacks callbacks = new MoneyCallbacks(7);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new KeyValue("compute", compute);
        JsRuntime.set(registry, "sewa", JsRuntime.object(properties));
    }
}
