package app.calc2;

import app.calc.FormatOptions;
import app.calc.JsOperations;
import app.calc.MatchGroups;
import app.calc.Rule;
import kotlin.Pair;
import app.calculator.CalculatorTools;

/**
 * Registry of calculator definitions. Each definition is an object with a title, a list of
 * input fields and a compute rule, stored on {@link #host} under its key.
 */
public final class CalculatorCatalog {
    /**
     * Every create method copies this reference when it starts and stores its definition on it.
     * Set it before calling any of them.
     */
    public static Object host;

    /**
     * These field types and option lists are read each time a create method builds its fields, so
     * whatever values are set at that moment are the ones used.
     */
    public static Object fractionKind;

    public static Object optionType;

    public static Object yesNoOptions;

    public static Object rangeType;

    public static Object currencyType;

    public static Object numberType;

    public static Object choiceType;

    public static Object dateType;

    public static Object numberFormatter;

    public static Object percentOptions;

    public static Object timeType;

    public static Object textType;

    public static Object toggleType;

    public static Object ptkpOptions;

    public static Object todayDate;

    public static void createHba1cCalculator() {
        Object host = CalculatorCatalog.host;
        // Every definition follows the same layout: a three-entry object of title, fields and
        // compute, in that order.
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator HbA1c");
        MatchGroups fields = JsOperations.createArray(JsOperations.callFunction(numberType, "a", "HbA1c", 6.5, "%"));
        entries[1] = new Pair("fields", fields);
        ChickenFormula computeRule = new ChickenFormula(4);
        entries[2] = new Pair("compute", new Rule(computeRule));
        JsOperations.setProperty(host, "hba1c", JsOperations.newObject(entries));
    }

    public static void createCoffeeRatioCalculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator rasio kopi dan air");
        // With the defaults, 250 ml of water at a ratio of 1:15 corresponds to about 16.7 g of
        // coffee.
        MatchGroups fields = JsOperations.createArray(
                JsOperations.callFunction(numberType, "air", "Air", 250.0, "ml"),
                JsOperations.callFunction(numberType, "r", "Rasio 1 :", 15.0));
        entries[1] = new Pair("fields", fields);
        CalculatorDispatcher2 computeRule = new CalculatorDispatcher2(12);
        entries[2] = new Pair("compute", new Rule(computeRule));
        JsOperations.setProperty(host, "rasiokopi", JsOperations.newObject(entries));
    }

    public static void createPph21Calculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator PPh 21 bulanan (TER)");
        // 1.55E7 is a default of 15,500,000. The status and NPWP defaults ("TK0", "1") have to
        // exist as keys in ptkpOptions and yesNoOptions.
        MatchGroups fields = JsOperations.createArray(
                JsOperations.callFunction(currencyType, "x", "Penghasilan bruto bulan ini", 1.55E7),
                JsOperations.callFunction(choiceType, "s", "Status PTKP awal tahun", "TK0", ptkpOptions),
                JsOperations.callFunction(choiceType, "n", "Pegawai punya NPWP", "1", yesNoOptions));
        entries[1] = new Pair("fields", fields);
        CalculatorTools computeRule = new CalculatorTools(5);
        entries[2] = new Pair("compute", new Rule(computeRule));
        JsOperations.setProperty(host, "pph21ter", JsOperations.newObject(entries));
    }

    public static void createMacroCalculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator pembagian makronutrien");
        // The default pattern "b" is the first option key. Each option's three shares add up to
        // 100.
        MatchGroups fields = JsOperations.createArray(
                JsOperations.callFunction(numberType, "k", "Target kalori harian", 2000.0, "kkal"),
                JsOperations.callFunction(choiceType, "p", "Pola", "b",
                        JsOperations.createArray(
                                JsOperations.createArray("b", "Seimbang (karbo 50, protein 20, lemak 30)"),
                                JsOperations.createArray("p", "Tinggi protein (karbo 40, protein 30, lemak 30)"),
                                JsOperations.createArray("r", "Rendah karbo (karbo 25, protein 35, lemak 40)"),
                                JsOperations.createArray("l", "Rendah lemak (karbo 60, protein 20, lemak 20)"))));
        entries[1] = new Pair("fields", fields);
        ChickenFormula computeRule = new ChickenFormula(3);
        entries[2] = new Pair("compute", new Rule(computeRule));
        JsOperations.setProperty(host, "makro", JsOperations.newObject(entries));
    }

    public static void createDoughCalculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator adonan dan persentase baker");
        // Mode "pct" is the default. Unlike the other calculators, each field below carries its
        // own Rule in addition to the compute rule. Each field gets its own CalcRouter
        // index, so those numbers must stay paired with the right field.
        Object modeField = JsOperations.callFunction(choiceType, "m", "Hitungan", "pct",
                JsOperations.createArray(
                        JsOperations.createArray("pct", "Persentase dari berat bahan"),
                        JsOperations.createArray("berat", "Berat bahan dari persentase")));
        Object flourField = JsOperations.callFunction(numberType, "tepung", "Tepung", 500.0, "gram",
                new Rule(new CalcRouter(8)));
        Object waterField = JsOperations.callFunction(numberType, "air", "Air", 350.0, "gram",
                new Rule(new CalcRouter(12)));
        Object saltField = JsOperations.callFunction(numberType, "garam", "Garam", 10.0, "gram",
                new Rule(new CalcRouter(13)));
        Object yeastField = JsOperations.callFunction(numberType, "ragi", "Ragi", 5.0, "gram",
                new Rule(new CalcRouter(14)));
        Object sugarField = JsOperations.callFunction(numberType, "gula", "Gula", 0.0, "gram",
                new Rule(new CalcRouter(15)));
        Object fatField = JsOperations.callFunction(numberType, "lemak", "Lemak", 0.0, "gram",
                new Rule(new CalcRouter(17)));
        Object ballCountField = JsOperations.callFunction(numberType, "nb", "Jumlah adonan", 4.0, "bola",
                new Rule(new CalcRouter(18)));
        Object ballWeightField = JsOperations.callFunction(numberType, "bb", "Berat per bola", 250.0, "gram",
                new Rule(new CalcRouter(19)));
        Object hydrationField = JsOperations.callFunction(numberType, "h", "Hidrasi (air)", 65.0, "% dari tepung",
                new Rule(new CalcRouter(20)));
        Object saltPercentField = JsOperations.callFunction(numberType, "g", "Garam", 2.5, "% dari tepung",
                new Rule(new CalcRouter(21)));
        Object yeastPercentField = JsOperations.callFunction(numberType, "r", "Ragi instan", 0.3, "% dari tepung",
                new Rule(new CalcRouter(9)));
        Object oilPercentField = JsOperations.callFunction(numberType, "mn", "Minyak", 2.0, "% dari tepung",
                new Rule(new CalcRouter(10)));
        MatchGroups fields = JsOperations.createArray(modeField, flourField, waterField, saltField, yeastField,
                sugarField, fatField, ballCountField, ballWeightField, hydrationField, saltPercentField,
                yeastPercentField, oilPercentField);
        entries[1] = new Pair("fields", fields);
        CalcRouter computeRule = new CalcRouter(11);
        entries[2] = new Pair("compute", new Rule(computeRule));
        // "baker" is also the key written by createBakerPercentageCalculator. The two definitions
        // share one property of host.
        JsOperations.setProperty(host, "baker", JsOperations.newObject(entries));
    }

    public static void createBaseConverter() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Konverter basis bilangan");
        // The number is a text field, not a number field, so it can hold digits such as "ff" that
        // only make sense in base 16. The default is 255 read as base 10, which is 11111111 in
        // binary, 377 in octal and FF in hex.
        MatchGroups fields = JsOperations.createArray(
                JsOperations.callFunction(textType, "v", "Bilangan", "255"),
                JsOperations.callFunction(choiceType, "b", "Basis bilangan yang diketik", "10",
                        JsOperations.createArray(
                                JsOperations.createArray("2", "Biner (2)"),
                                JsOperations.createArray("8", "Oktal (8)"),
                                JsOperations.createArray("10", "Desimal (10)"),
                                JsOperations.createArray("16", "Heksadesimal (16)"))));
        entries[1] = new Pair("fields", fields);
        CalcHandler2 computeRule = new CalcHandler2(15);
        entries[2] = new Pair("compute", new Rule(computeRule));
        JsOperations.setProperty(host, "basis", JsOperations.newObject(entries));
    }

    public static void createCakePortionCalculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator porsi kue");
        Object shapeField = JsOperations.callFunction(choiceType, "bentuk", "Bentuk loyang", "bulat",
                JsOperations.createArray(
                        JsOperations.createArray("bulat", "Bulat"),
                        JsOperations.createArray("persegi", "Persegi atau persegi panjang")));
        // One default serves the round pan (diameters) and the rectangular pan (lengths and
        // widths). Changing these shifts all of them together: 20 cm in the recipe against 24 cm
        // for the new pan.
        Double recipeSize = 20.0;
        Double newSize = 24.0;
        Object recipeDiameterField = JsOperations.callFunction(numberType, "d1", "Diameter loyang resep", recipeSize, "cm",
                new Rule(new Calculator(27)));
        Object newDiameterField = JsOperations.callFunction(numberType, "d2", "Diameter loyang baru", newSize, "cm",
                new Rule(new Calculator(28)));
        Object recipeLengthField = JsOperations.callFunction(numberType, "p1", "Panjang loyang resep", recipeSize, "cm",
                new Rule(new Calculator(29)));
        // The width and length fields use CalcHandler3 rules, while the diameter and p1
        // fields use Calculator rules. Each index belongs to its field.
        Object recipeWidthField = JsOperations.callFunction(numberType, "l1", "Lebar loyang resep", recipeSize, "cm",
                new Rule(new CalcHandler3(0)));
        Object newLengthField = JsOperations.callFunction(numberType, "p2", "Panjang loyang baru", newSize, "cm",
                new Rule(new CalcHandler3(1)));
        Object newWidthField = JsOperations.callFunction(numberType, "l2", "Lebar loyang baru", newSize, "cm",
                new Rule(new CalcHandler3(2)));
        MatchGroups fields = JsOperations.createArray(shapeField, recipeDiameterField, newDiameterField,
                recipeLengthField, recipeWidthField, newLengthField, newWidthField);
        entries[1] = new Pair("fields", fields);
        CalcHandler3 computeRule = new CalcHandler3(3);
        entries[2] = new Pair("compute", new Rule(computeRule));
        JsOperations.setProperty(host, "porsikue", JsOperations.newObject(entries));
    }

    /**
     * This builds the definition and returns it without registering it on host, so the caller
     * chooses the key. When base is true it reads grams and converts to millilitres. When false it
     * reads millilitres and converts to grams.
     */
    public static FormatOptions createGramMlConverter(Boolean base) {
        String displayTitle = JsOperations.toBoolean(base) ? "Kalkulator gram ke mililiter" : "Kalkulator mililiter ke gram";
        Pair titleEntry = new Pair("title", displayTitle);
        String sourceLabel = JsOperations.toBoolean(base) ? "Berat" : "Volume";
        Double defaultAmount = 250.0;
        String sourceUnit = JsOperations.toBoolean(base) ? "gram" : "ml";
        Pair[] entries = new Pair[3];
        entries[0] = titleEntry;
        MatchGroups converterFields = JsOperations.createArray(
                JsOperations.callFunction(numberType, "x", sourceLabel, defaultAmount, sourceUnit),
                JsOperations.callFunction(choiceType, "bahan", "Bahan", "1.00", percentOptions));
        entries[1] = new Pair("fields", converterFields);
        // The same base flag goes to the compute rule, so the rule's direction always matches the
        // title, label and unit chosen above.
        ModeFunction converterRule = new ModeFunction(23, base);
        entries[2] = new Pair("compute", new Rule(converterRule));
        return JsOperations.newObject(entries);
    }

    public static void createTravelTimeCalculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator waktu perjalanan");
        // With the defaults, 120 km at 60 km/h is 2 hours. Adding 20 minutes of stops to a 07:00
        // departure gives 09:20.
        MatchGroups fields = JsOperations.createArray(
                JsOperations.callFunction(numberType, "km", "Jarak", 120.0, "km"),
                JsOperations.callFunction(numberType, "kec", "Kecepatan rata-rata", 60.0, "km/jam"),
                JsOperations.callFunction(numberType, "ist", "Waktu berhenti", 20.0, "menit"),
                JsOperations.callFunction(timeType, "b", "Jam berangkat", "07:00"));
        entries[1] = new Pair("fields", fields);
        Calculator computeRule = new Calculator(6);
        entries[2] = new Pair("compute", new Rule(computeRule));
        JsOperations.setProperty(host, "waktuperjalanan", JsOperations.newObject(entries));
    }

    public static void createBloodSugarConverter() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Konverter gula darah");
        // The mode default "mg" is one of the two option keys listed just below. The value 126 is
        // read in whichever unit that mode starts from.
        MatchGroups fields = JsOperations.createArray(
                JsOperations.callFunction(choiceType, "m", "Konversi", "mg",
                        JsOperations.createArray(
                                JsOperations.createArray("mg", "mg/dL ke mmol/L"),
                                JsOperations.createArray("mmol", "mmol/L ke mg/dL"))),
                JsOperations.callFunction(numberType, "x", "Nilai", 126.0));
        entries[1] = new Pair("fields", fields);
        CalcTask computeRule = new CalcTask(25);
        entries[2] = new Pair("compute", new Rule(computeRule));
        JsOperations.setProperty(host, "glukosa", JsOperations.newObject(entries));
    }

    public static void createChocolateBlendCalculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator campuran cokelat");
        // With the defaults, 200 g at 70% and 100 g at 40% hold 140 g + 40 g = 180 g of cocoa in
        // 300 g, which is 60%.
        MatchGroups fields = JsOperations.createArray(
                JsOperations.callFunction(numberType, "a", "Berat cokelat 1", 200.0, "gram"),
                JsOperations.callFunction(numberType, "pa", "Kakao cokelat 1", 70.0, "%"),
                JsOperations.callFunction(numberType, "b", "Berat cokelat 2", 100.0, "gram"),
                JsOperations.callFunction(numberType, "pb", "Kakao cokelat 2", 40.0, "%"));
        entries[1] = new Pair("fields", fields);
        CalcHandler2 computeRule = new CalcHandler2(16);
        entries[2] = new Pair("compute", new Rule(computeRule));
        JsOperations.setProperty(host, "cokelat", JsOperations.newObject(entries));
    }

    public static void createPphSewaCalculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator PPh final sewa tanah atau bangunan");
        // 6.0E7 is a default rent of 60,000,000.
        MatchGroups rentFields = JsOperations.createArray(
                JsOperations.callFunction(currencyType, "x", "Nilai sewa bruto", 6.0E7));
        entries[1] = new Pair("fields", rentFields);
        Calculator computeRule = new Calculator(0);
        entries[2] = new Pair("compute", new Rule(computeRule));
        JsOperations.setProperty(host, "pphsewa", JsOperations.newObject(entries));
    }

    public static void createWeightGoalCalculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator waktu mencapai berat target");
        // The start date default comes from todayDateString() when this method runs. It is fixed
        // at registration, not recomputed each time the form is shown. With the defaults, 80 to 72
        // kg at 0.5 kg a week is 16 weeks.
        MatchGroups fields = JsOperations.createArray(
                JsOperations.callFunction(numberType, "kg", "Berat badan sekarang", 80.0, "kg"),
                JsOperations.callFunction(numberType, "t", "Berat badan target", 72.0, "kg"),
                JsOperations.callFunction(numberType, "cm", "Tinggi badan", 168.0, "cm"),
                JsOperations.callFunction(choiceType, "l", "Laju perubahan", "0.5",
                        JsOperations.createArray(
                                JsOperations.createArray("0.25", "0,25 kg per minggu"),
                                JsOperations.createArray("0.5", "0,5 kg per minggu"),
                                JsOperations.createArray("0.75", "0,75 kg per minggu"),
                                JsOperations.createArray("1", "1 kg per minggu"))),
                JsOperations.callFunction(dateType, "m", "Mulai tanggal", todayDateString()));
        entries[1] = new Pair("fields", fields);
        Calculator computeRule = new Calculator(16);
        entries[2] = new Pair("compute", new Rule(computeRule));
        JsOperations.setProperty(host, "proyeksiberat", JsOperations.newObject(entries));
    }

    public static void createHouseholdPowerCalculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator daya dan tagihan listrik rumah");
        // Following the label, each comma-separated entry reads name:watts:hours per day:count.
        // For example, "lampu LED:9:6:8" is eight 9 W lamps lit 6 hours a day, which is 432 Wh a
        // day. The text field lets one input hold any number of appliances.
        MatchGroups fields = JsOperations.createArray(
                JsOperations.callFunction(textType, "a", "nama alat:daya (W):jam pakai per hari:jumlah, pisahkan koma",
                        "kulkas:120:24:1, AC 1 PK:800:8:1, lampu LED:9:6:8, TV:80:5:1, kipas angin:45:8:2"),
                JsOperations.callFunction(currencyType, "t", "Tarif listrik per kWh (contoh)", 1444.7),
                JsOperations.callFunction(numberType, "h", "Hari per bulan", 30.0, "hari"),
                JsOperations.callFunction(numberType, "f", "Perkiraan alat menyala bersamaan", 70.0, "%"));
        entries[1] = new Pair("fields", fields);
        CalculatorDispatcher computeRule = new CalculatorDispatcher(23);
        entries[2] = new Pair("compute", new Rule(computeRule));
        JsOperations.setProperty(host, "kwh", JsOperations.newObject(entries));
    }

    public static void createVideoSizeCalculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator ukuran file video");
        // The video bitrate is in Mbps and the audio bitrate in kbps, so the two differ by a
        // factor of 1000 before they can be added.
        MatchGroups fields = JsOperations.createArray(
                JsOperations.callFunction(numberType, "vb", "Bitrate video", 8.0, "Mbps"),
                JsOperations.callFunction(numberType, "ab", "Bitrate audio", 128.0, "kbps"),
                JsOperations.callFunction(numberType, "m", "Durasi", 90.0, "menit"));
        entries[1] = new Pair("fields", fields);
        CalculatorDispatcher2 computeRule = new CalculatorDispatcher2(9);
        entries[2] = new Pair("compute", new Rule(computeRule));
        JsOperations.setProperty(host, "ukuranvideo", JsOperations.newObject(entries));
    }

    public static void createBakerPercentageCalculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator persentase baker");
        MatchGroups fields = JsOperations.createArray(
                JsOperations.callFunction(numberType, "tepung", "Tepung", 500.0, "gram"),
                JsOperations.callFunction(numberType, "air", "Air", 350.0, "gram"),
                JsOperations.callFunction(numberType, "garam", "Garam", 10.0, "gram"),
                JsOperations.callFunction(numberType, "ragi", "Ragi", 5.0, "gram"),
                JsOperations.callFunction(numberType, "gula", "Gula", 0.0, "gram"),
                JsOperations.callFunction(numberType, "lemak", "Lemak (mentega atau minyak)", 0.0, "gram"));
        entries[1] = new Pair("fields", fields);
        CalculatorHandler2 computeRule = new CalculatorHandler2(7);
        entries[2] = new Pair("compute", new Rule(computeRule));
        // This definition is stored under "baker", the same key that createDoughCalculator uses.
        // Both write to one property of host, so keep that in mind if both are called.
        JsOperations.setProperty(host, "baker", JsOperations.newObject(entries));
    }
}
