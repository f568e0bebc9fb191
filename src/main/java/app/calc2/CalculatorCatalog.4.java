package app.calc2;

import app.calc.CalcDefaults;
import app.calc.JsOperations;
import app.calc.MatchGroups;
import app.calc.Rule;
import app.calc.Undefined;
import app.calculator.CalculatorTools;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import app.num.MiscUtils;

// Builds the definitions of several calculators (date, astronomy, finance, health and recipe tools)
// and holds some of their helper math.
public final class CalculatorCatalog {
    /**
     * These shared handles are read each time a builder runs, not when the class loads, so they
     * must be assigned before any build method is called.
     */
    public static Object baseDate;
    public static Object boundHost;
    public static Object host;
    public static Object numberFormatter;
    public static Object fractionKind;
    public static Object yesNoOptions;
  public static Object rangeType;
  public static Object currencyType;
  public static Object numberType;
  public static Object choiceType;
  public static Object dateType;
  public static Object timeType;
  public static Object optionType;
  public static Object textType;
  public static Object textKind;
  public static Object dateFormatter;
  public static Object computeMoonLongitude;
  public static Object degreesToRadians;
  public static Object zoneOptions;
  public static Object todayDate;

    public static void buildStrideCalculator() {
      Object host = CalculatorCatalog.host;
      // Every builder fills the same three entries (title, fields, compute) and stores the object
      // on host under one fixed key. A later builder using the same key replaces the earlier
      // entry.
      Pair[] entries = new Pair[3];
      entries[0] = new Pair("title", "Kalkulator km ke langkah");
      MatchGroups fields = JsOperations.createArray(
            JsOperations.callFunction(numberType, "km", "Jarak", 5.0, "km"),
            JsOperations.callFunction(numberType, "p", "Panjang langkah", 70.0, "cm"));
      entries[1] = new Pair("fields", fields);
      CalculatorDispatcher2 computeStep = new CalculatorDispatcher2(28);
      Rule rule = new Rule(computeStep);
      entries[2] = new Pair("compute", rule);
      JsOperations.setProperty(host, "kmlangkah", JsOperations.newObject(entries));
    }

  public static void buildUnixTimeCalculator() {
    Object host = CalculatorCatalog.host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator waktu Unix");
    Object[] fieldArgs = new Object[4];
    fieldArgs[0] = JsOperations.callFunction(choiceType, "mode", "Konversi", "tgl",
        JsOperations.createArray(JsOperations.createArray("tgl", "Unix ke tanggal"),
            JsOperations.createArray("unix", "Tanggal ke Unix")));
    Object numberType = CalculatorCatalog.numberType;
    Object[] unixArgs = new Object[5];
    unixArgs[0] = "u";
    unixArgs[1] = "Unix (detik)";
    // The default is the supplier's value, truncated to a long, divided by 1000 and floored to
    // whole seconds. A millisecond value of 1234567 gives 1234.
    unixArgs[2] = Math.floor(
        JsOperations.toNumber(((Number) CalcDefaults.defaultSupplier.get()).longValue() / 1000.0));
    unixArgs[3] = "detik";
    // Each field carries its own rule, separate from the compute rule built below.
    CalculatorTools unixTools = new CalculatorTools(21);
    unixArgs[4] = new Rule(unixTools);
    fieldArgs[1] = JsOperations.callFunction(numberType, unixArgs);
    Object dateType = CalculatorCatalog.dateType;
    Object[] dateArgs = new Object[4];
    dateArgs[0] = "d";
    dateArgs[1] = "Tanggal";
    dateArgs[2] = currentDateString();
    CalculatorTools dateTools = new CalculatorTools(22);
    dateArgs[3] = new Rule(dateTools);
    fieldArgs[2] = JsOperations.callFunction(dateType, dateArgs);
    Object textType = CalculatorCatalog.textType;
    Object[] timeArgs = new Object[4];
    timeArgs[0] = "t";
    timeArgs[1] = "Waktu (UTC)";
    timeArgs[2] = "00:00";
    CalculatorTools timeTools = new CalculatorTools(23);
    timeArgs[3] = new Rule(timeTools);
    fieldArgs[3] = JsOperations.callFunction(textType, timeArgs);
    MatchGroups fields = JsOperations.createArray(fieldArgs);
    entries[1] = new Pair("fields", fields);
    CalculatorTools computeTools = new CalculatorTools(24);
    Rule rule = new Rule(computeTools);
    entries[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "waktuunix", JsOperations.newObject(entries));
  }

  // Ecliptic longitude of the Moon for a Julian day, from the main periodic terms.
  public static Object moonLongitude(Double d) {
    // ref starts as Undefined and is given its value before the rule is built, so no term is ever
    // evaluated without it.
    Ref.ObjectRef ref = new Ref.ObjectRef();
    ref.element = Undefined.INSTANCE;
    Object[] args = new Object[1];
    Object[] args1 = new Object[1];
    Object[] args2 = new Object[1];
    Object[] args3 = new Object[1];
    Object[] args4 = new Object[1];
    Object[] args5 = new Object[1];
    Object[] args6 = new Object[1];
    Object[] args7 = new Object[1];
    Object[] args8 = new Object[1];
    Object[] args9 = new Object[1];
    Object[] args10 = new Object[1];
    Object[] args11 = new Object[1];
    Object[] args12 = new Object[1];
    Object[] args13 = new Object[1];
    Object[] args14 = new Object[1];
    Object[] args15 = new Object[1];
    // Julian centuries since Julian day 2451545.0 (J2000.0). For example, Julian day 2451545.0
    // gives 0 and Julian day 2488070.0 gives 1.0.
    Double centuries = (JsOperations.toNumber(d) - 2.451545E6) / 36525.0;
    // This is the degrees-to-radians factor (pi / 180). All the angles below are in degrees.
    ref.element = 0.017453292519943295;
    // One rule is shared by every term. Each call gets a fresh one-element array holding a single
    // angle combination.
    FormulaFunction regExp = new FormulaFunction(ref, 13);
    Rule rule = new Rule(regExp);
    // The mean arguments grow linearly in centuries and are left unreduced. At centuries = 0 they
    // are exactly the constant terms, for example 218.3164477 for the Moon's mean longitude.
    Double lMoon = JsOperations.toNumber(centuries) * 481267.88123421 + 218.3164477;
    Double elongation = JsOperations.toNumber(centuries) * 445267.1114034 + 297.8501921;
    Double sunAnomaly = JsOperations.toNumber(centuries) * 35999.0502909 + 357.5291092;
    Double moonAnomaly = JsOperations.toNumber(centuries) * 477198.8675055 + 134.9633964;
    args15[0] = moonAnomaly;
    Double latArg = JsOperations.toNumber(centuries) * 483202.0175233 + 93.272095;
    // Each periodic term is an amplitude in degrees times the rule's result for one combination of
    // elongation, the two anomalies and the latitude argument. The 6.288774 term on the Moon's own
    // anomaly is the largest.
    Object lon = JsOperations.addValues(lMoon,
        JsOperations.toNumber(JsOperations.callFunction(rule, args15)) * 6.288774);
    args14[0] = MiscUtils.subtractBoxed(moonAnomaly, JsOperations.toNumber(elongation) * 2.0);
    Object lon1 = JsOperations.addValues(lon,
        JsOperations.toNumber(JsOperations.callFunction(rule, args14)) * 1.274027);
    args13[0] = MiscUtils.multiplyBoxed(elongation, 2.0);
    Object lon2 = JsOperations.addValues(lon1,
        JsOperations.toNumber(JsOperations.callFunction(rule, args13)) * 0.658314);
    args12[0] = MiscUtils.multiplyBoxed(moonAnomaly, 2.0);
    args11[0] = sunAnomaly;
    // Terms with a negative amplitude are subtracted, not added. Flipping a sign here moves the
    // result by up to 0.19 degrees for this term.
    double sum1 = JsOperations.toNumber(JsOperations.addValues(lon2,
        JsOperations.toNumber(JsOperations.callFunction(rule, args12)) * 0.213618))
        - JsOperations.toNumber(JsOperations.callFunction(rule, args11)) * 0.185116;
    args10[0] = MiscUtils.multiplyBoxed(latArg, 2.0);
    double sum2 = sum1 - JsOperations.toNumber(JsOperations.callFunction(rule, args10)) * 0.114332;
    // The angle combinations use the elongation doubled, and sometimes the latitude argument
    // doubled. Keep the factor of 2 on exactly the argument each term names.
    args9[0] = JsOperations.toNumber(elongation) * 2.0 - JsOperations.toNumber(moonAnomaly) * 2.0;
    double sum3 = JsOperations.toNumber(JsOperations.callFunction(rule, args9)) * 0.058793
        + sum2;
    args8[0] = MiscUtils.subtractBoxed(moonAnomaly,
        JsOperations.toNumber(elongation) * 2.0 - JsOperations.toNumber(sunAnomaly));
    double sum4 = JsOperations.toNumber(JsOperations.callFunction(rule, args8)) * 0.057066
        + sum3;
    args7[0] = JsOperations.addValues(JsOperations.toNumber(elongation) * 2.0, moonAnomaly);
    double sum5 = JsOperations.toNumber(JsOperations.callFunction(rule, args7)) * 0.053322
        + sum4;
    args6[0] = MiscUtils.subtractBoxed(sunAnomaly, JsOperations.toNumber(elongation) * 2.0);
    double sum6 = JsOperations.toNumber(JsOperations.callFunction(rule, args6)) * 0.045758
        + sum5;
    args5[0] = MiscUtils.subtractBoxed(moonAnomaly, JsOperations.toNumber(sunAnomaly));
    args4[0] = elongation;
    double sum7 = sum6 - JsOperations.toNumber(JsOperations.callFunction(rule, args5)) * 0.040923
        - JsOperations.toNumber(JsOperations.callFunction(rule, args4)) * 0.03472;
    args3[0] = JsOperations.addValues(sunAnomaly, moonAnomaly);
    double sum8 = sum7
        - JsOperations.toNumber(JsOperations.callFunction(rule, args3)) * 0.030383;
    args2[0] = JsOperations.toNumber(elongation) * 2.0 - JsOperations.toNumber(latArg) * 2.0;
    double sum9 = JsOperations.toNumber(JsOperations.callFunction(rule, args2)) * 0.015327
        + sum8;
    args1[0] = JsOperations.addValues(moonAnomaly, JsOperations.toNumber(latArg) * 2.0);
    double sum10 = sum9 - JsOperations.toNumber(JsOperations.callFunction(rule, args1)) * 0.012528;
    args[0] = JsOperations.toNumber(moonAnomaly) - JsOperations.toNumber(latArg) * 2.0;
    // The smallest term (0.01098) is added last. The sum is then passed through normalizeAngle.
    return normalizeAngle(JsOperations.toNumber(JsOperations.callFunction(rule, args)) * 0.01098
        + sum10);
  }

  public static void buildLoanCapacityCalculator() {
      Object host = CalculatorCatalog.host;
      Pair[] entries = new Pair[3];
      entries[0] = new Pair("title", "Kalkulator daya pinjam");
      MatchGroups fields = JsOperations.createArray(
            JsOperations.callFunction(currencyType, "inc", "Penghasilan bersih per bulan", 1.5E7),
            JsOperations.callFunction(currencyType, "lain", "Cicilan lain per bulan", 1.5E6),
            JsOperations.callFunction(numberType, "dsr",
                "Batas rasio cicilan terhadap penghasilan (contoh)", 35.0, "%"),
            JsOperations.callFunction(numberType, "b", "Bunga per tahun", 9.0, "%"),
            JsOperations.callFunction(numberType, "t", "Tenor", 20.0, "tahun"));
      entries[1] = new Pair("fields", fields);
      CalcHandler bpjsRule = new CalcHandler(23);
      Rule rule = new Rule(bpjsRule);
      entries[2] = new Pair("compute", rule);
      JsOperations.setProperty(host, "dayapinjam", JsOperations.newObject(entries));
    }

    public static void buildCrosswindCalculator() {
      Object host = CalculatorCatalog.host;
      Pair[] entries = new Pair[3];
      entries[0] = new Pair("title", "Kalkulator angin samping");
      MatchGroups fields = JsOperations.createArray(
            JsOperations.callFunction(numberType, "v", "Kecepatan angin", 20.0, "knot"),
            JsOperations.callFunction(numberType, "a", "Sudut angin terhadap arah landasan", 40.0,
                "°"));
      entries[1] = new Pair("fields", fields);
      CalcHandler2 chordRule = new CalcHandler2(14);
      Rule rule = new Rule(chordRule);
      entries[2] = new Pair("compute", rule);
      JsOperations.setProperty(host, "anginsamping", JsOperations.newObject(entries));
    }

    public static void buildNorthNodeCalculator() {
      Object host = CalculatorCatalog.host;
      Pair[] entries = new Pair[3];
      entries[0] = new Pair("title", "Kalkulator node utara");
      MatchGroups fields = JsOperations.createArray(
            JsOperations.callFunction(dateType, "d", "Tanggal lahir", "1995-08-17"),
            JsOperations.callFunction(timeType, "t", "Jam lahir", "12:00"),
            JsOperations.callFunction(choiceType, "z", "Zona waktu", "7", zoneOptions));
      entries[1] = new Pair("fields", fields);
      CalcRouter jsDate = new CalcRouter(23);
      Rule rule = new Rule(jsDate);
      entries[2] = new Pair("compute", rule);
      JsOperations.setProperty(host, "nodeutara", JsOperations.newObject(entries));
    }

    public static void buildInheritanceCalculator() {
      Object host = CalculatorCatalog.host;
      Pair[] entries = new Pair[3];
      entries[0] = new Pair("title", "Kalkulator waris (faraidh, kasus dasar)");
      Object[] fieldArgs = new Object[8];
      fieldArgs[0] =
          JsOperations.callFunction(currencyType, "h", "Harta peninggalan", 9.0E8);
      fieldArgs[1] = JsOperations.callFunction(currencyType, "b",
          "Utang, biaya pemakaman, dan wasiat yang dikurangkan", 2.0E7);
      fieldArgs[2] = JsOperations.callFunction(choiceType, "p", "Pasangan", "istri",
          JsOperations.createArray(JsOperations.createArray("none", "Tidak ada"),
              JsOperations.createArray("suami", "Suami"),
              JsOperations.createArray("istri", "Istri")));
      Object numberType = CalculatorCatalog.numberType;
      Object[] daughterArgs = new Object[4];
      daughterArgs[0] = "ap";
      daughterArgs[1] = "Anak perempuan";
      Object[] sonArgs = new Object[4];
      sonArgs[0] = "al";
      sonArgs[1] = "Anak laki-laki";
      Object[] wifeArgs = new Object[5];
      wifeArgs[0] = "ni";
      wifeArgs[1] = "Jumlah istri";
      Double one = 1.0;
      wifeArgs[2] = one;
      wifeArgs[3] = "orang";
      // The wife-count field is the only inheritance field with its own rule attached.
      FarmCalculator filter = new FarmCalculator(26);
      wifeArgs[4] = new Rule(filter);
      sonArgs[2] = one;
      sonArgs[3] = "orang";
      Object wifeCount = JsOperations.callFunction(numberType, wifeArgs);
      Object fatherAlive = JsOperations.callFunction(choiceType, "ay", "Ayah masih ada", "1",
          yesNoOptions);
      Object motherAlive = JsOperations.callFunction(choiceType, "ib", "Ibu masih ada", "1",
          yesNoOptions);
      Object numberType1 = CalculatorCatalog.numberType;
      // daughterArgs and sonArgs must be completely filled before numberType is called with them.
      // Both share the default of 1 and the unit "orang".
      daughterArgs[2] = one;
      daughterArgs[3] = "orang";
      Object sonField = JsOperations.callFunction(numberType1, sonArgs);
      Object numberType2 = CalculatorCatalog.numberType;
      // Display order is set by the fieldArgs indices, not by the order the field calls run: h, b,
      // p, ni, ay, ib, al, ap.
      fieldArgs[3] = wifeCount;
      fieldArgs[4] = fatherAlive;
      fieldArgs[5] = motherAlive;
      Object daughterField = JsOperations.callFunction(numberType2, daughterArgs);
      fieldArgs[6] = sonField;
      fieldArgs[7] = daughterField;
      MatchGroups fields = JsOperations.createArray(fieldArgs);
      entries[1] = new Pair("fields", fields);
      FarmCalculator filter1 = new FarmCalculator(27);
      Rule rule = new Rule(filter1);
      entries[2] = new Pair("compute", rule);
      JsOperations.setProperty(host, "waris", JsOperations.newObject(entries));
    }

    public static void buildRecipeNutritionCalculator() {
      Object host = CalculatorCatalog.host;
      Pair[] entries = new Pair[3];
      entries[0] = new Pair("title", "Kalkulator nutrisi resep");
      MatchGroups fields = JsOperations.createArray(
            JsOperations.callFunction(textKind, "b",
                "bahan:gram:kkal:protein:karbo:lemak (nilai per 100 g), pisahkan titik koma",
                "nasi putih:200:130:2,7:28:0,3; telur ayam:60:143:12,6:0,7:9,9; minyak goreng:5:884:0:0:100"),
            JsOperations.callFunction(numberType, "n", "Jumlah porsi resep", 1.0));
      entries[1] = new Pair("fields", fields);
      CalcHandler3 bodyTypeCalc = new CalcHandler3(14);
      Rule rule = new Rule(bodyTypeCalc);
      entries[2] = new Pair("compute", rule);
      JsOperations.setProperty(host, "nutrisiresep", JsOperations.newObject(entries));
    }

    public static void buildFoundationExcavationCalculator() {
      Object host = CalculatorCatalog.host;
      Pair[] entries = new Pair[3];
      entries[0] = new Pair("title", "Kalkulator galian dan pondasi batu kali");
      Object[] fieldArgs = new Object[6];
      fieldArgs[0] =
          JsOperations.callFunction(CalculatorCatalog.numberType, "L", "Panjang total pondasi", 40.0,
              "m");
      fieldArgs[1] =
          JsOperations.callFunction(CalculatorCatalog.numberType, "a", "Lebar atas pondasi", 0.3, "m");
      Object numberType = CalculatorCatalog.numberType;
      Object[] heightArgs = new Object[4];
      heightArgs[0] = "h";
      heightArgs[1] = "Tinggi pondasi";
      Object[] baseArgs = new Object[4];
      baseArgs[0] = "b";
      baseArgs[1] = "Lebar bawah pondasi";
      // The 0.7 m default is reused for the height field, so the lower width and the height both
      // start at 0.7 m.
      Double baseWidth = (Double) (baseArgs[2] = 0.7);
      baseArgs[3] = "m";
      heightArgs[2] = baseWidth;
      heightArgs[3] = "m";
      // baseArgs is fully set before this call. heightArgs is completed above and only used after
      // it.
      Object baseField = JsOperations.callFunction(numberType, baseArgs);
      Object numberType1 = CalculatorCatalog.numberType;
      fieldArgs[2] = baseField;
      fieldArgs[3] = JsOperations.callFunction(numberType1, heightArgs);
      fieldArgs[4] =
          JsOperations.callFunction(CalculatorCatalog.numberType, "g", "Lebar galian", 0.9, "m");
      fieldArgs[5] = JsOperations.callFunction(CalculatorCatalog.numberType, "ps",
          "Tebal pasir urug", 10.0, "cm");
      MatchGroups fields = JsOperations.createArray(fieldArgs);
      entries[1] = new Pair("fields", fields);
      CalculatorFunction glycemicCalc = new CalculatorFunction(24);
      Rule rule = new Rule(glycemicCalc);
      entries[2] = new Pair("compute", rule);
      JsOperations.setProperty(host, "galianpondasi", JsOperations.newObject(entries));
    }

    public static void setBloodPressureTitle() {
      // This changes only the title of the entry already stored under "tekanandarah", so it has to
      // run after that entry has been built.
      JsOperations.setProperty(JsOperations.getProperty(host, "tekanandarah"), "title",
          "Kalkulator tekanan darah dan MAP");
    }

    public static void buildHearingDateCalculator() {
      Object host = CalculatorCatalog.host;
      Pair[] entries = new Pair[3];
      entries[0] = new Pair("title", "Kalkulator tanggal sidang");
      MatchGroups fields = JsOperations.createArray(
            JsOperations.callFunction(dateType, "a", "Tanggal mulai", currentDateString()),
            JsOperations.callFunction(numberType, "n", "Jumlah hari kerja", 14.0, "hari kerja"));
      entries[1] = new Pair("fields", fields);
      DateRunner areaCalc = new DateRunner(22);
      Rule rule = new Rule(areaCalc);
      entries[2] = new Pair("compute", rule);
      JsOperations.setProperty(host, "tanggalsidang", JsOperations.newObject(entries));
    }

  // Standard normal CDF, using the Abramowitz-Stegun approximation of erf.
  public static Double normalCdf(Double d) {
    Double one = 1.0;
    // Phi(x) = 0.5 * (1 + erf(x / sqrt 2)). Here scaled is x / sqrt 2, for example 1.0 becomes
    // about 0.70711.
    Double scaled = MiscUtils.divideBoxed(d, 1.4142135623730951);
    // The approximation is applied to |z| only. Because erf is odd, the sign is reapplied at the
    // end, so a negative x yields 1 - Phi(|x|).
    Double sign = JsOperations.compareRelational(0, scaled, Double.valueOf(0.0)) ? Double.valueOf(-1.0) : one;
    Double absScaled = Math.abs(JsOperations.toNumber(scaled));
    // t = 1 / (1 + 0.3275911 * |z|). t lies in (0, 1] and equals 1 only at z = 0.
    Double tFactor = 1.0 / (JsOperations.toNumber(absScaled) * 0.3275911 + 1.0);
    // The five-coefficient polynomial in t is evaluated from the innermost coefficient outward
    // (Horner form). p5 is t times the whole polynomial.
    double p1 = JsOperations.toNumber(tFactor) * 1.061405429 - 1.453152027;
    double p2 = JsOperations.toNumber(tFactor) * p1 + 1.421413741;
    double p3 = JsOperations.toNumber(tFactor) * p2 - 0.284496736;
    double p4 = JsOperations.toNumber(tFactor) * p3 + 0.254829592;
    double p5 = JsOperations.toNumber(tFactor) * p4;
    // Despite its name, square holds -|z|, so the exponent in the next line is -z squared.
    double square = JsOperations.toNumber(JsOperations.negate(absScaled));
    // erf(|z|) is approximately 1 - p5 * exp(-z squared). At z = 0 the coefficients sum to about
    // 0.999999999, which gives erf of about 1e-9, and the function returns about 0.5.
    Double erf = 1.0 - StrictMath.exp(JsOperations.toNumber(JsOperations.toNumber(absScaled) * square)) * p5;
    double signFactor = JsOperations.toNumber(sign);
    // The result is 0.5 * (1 + sign * erf), which always stays within [0, 1].
    return JsOperations.toNumber(JsOperations.addValues(one, JsOperations.toNumber(erf) * signFactor)) * 0.5;
  }

    public static void buildHomeAffordabilityCalculator() {
      Object host = CalculatorCatalog.host;
      Pair[] entries = new Pair[3];
      entries[0] = new Pair("title", "Kalkulator kelayakan rumah");
      MatchGroups fields = JsOperations.createArray(
            JsOperations.callFunction(currencyType, "inc", "Penghasilan bersih per bulan", 1.5E7),
            JsOperations.callFunction(currencyType, "lain", "Cicilan lain per bulan", 0.0),
            JsOperations.callFunction(currencyType, "dp", "Dana untuk uang muka", 1.5E8),
            JsOperations.callFunction(numberType, "b", "Bunga KPR per tahun", 8.5, "%"),
            JsOperations.callFunction(numberType, "t", "Tenor", 20.0, "tahun"),
            JsOperations.callFunction(numberType, "dsr", "Batas rasio cicilan (contoh)", 35.0, "%"));
      entries[1] = new Pair("fields", fields);
      CalcHandler3 bodyTypeCalc = new CalcHandler3(24);
      Rule rule = new Rule(bodyTypeCalc);
      entries[2] = new Pair("compute", rule);
      JsOperations.setProperty(host, "kelayakanrumah", JsOperations.newObject(entries));
    }

    public static void buildApiGravityCalculator() {
      Object host = CalculatorCatalog.host;
      Pair[] entries = new Pair[3];
      entries[0] = new Pair("title", "Kalkulator API gravity");
      MatchGroups fields = JsOperations.createArray(
            JsOperations.callFunction(numberType, "sg", "Specific gravity (60/60 °F)", 0.85));
      entries[1] = new Pair("fields", fields);
      CalculatorDispatcher2 computeStep = new CalculatorDispatcher2(24);
      Rule rule = new Rule(computeStep);
      entries[2] = new Pair("compute", rule);
      JsOperations.setProperty(host, "apigravity", JsOperations.newObject(entries));
    }

    public static void buildBirthChartMatchCalculator() {
      Object host = CalculatorCatalog.host;
      Pair[] entries = new Pair[3];
      entries[0] = new Pair("title", "Kecocokan bagan kelahiran");
      MatchGroups fields = JsOperations.createArray(
            JsOperations.callFunction(dateType, "a", "Tanggal lahir orang 1", "1995-08-17"),
            JsOperations.callFunction(dateType, "b", "Tanggal lahir orang 2", "1996-03-04"),
            JsOperations.callFunction(timeType, "ta", "Jam lahir orang 1", "12:00"),
            JsOperations.callFunction(timeType, "tb", "Jam lahir orang 2", "12:00"),
            JsOperations.callFunction(choiceType, "z", "Zona waktu", "7", zoneOptions));
      entries[1] = new Pair("fields", fields);
      CalculatorTools birthTools = new CalculatorTools(12);
      Rule rule = new Rule(birthTools);
      entries[2] = new Pair("compute", rule);
      JsOperations.setProperty(host, "bagankecocokan", JsOperations.newObject(entries));
    }

    public static void buildEarlyRepaymentCalculator() {
      Object host = CalculatorCatalog.host;
      Pair[] entries = new Pair[3];
      entries[0] = new Pair("title", "Kalkulator pelunasan dini");
      MatchGroups fields = JsOperations.createArray(
            JsOperations.callFunction(currencyType, "p", "Pokok pinjaman awal", 5.0E8),
            JsOperations.callFunction(numberType, "b", "Bunga per tahun", 9.0, "%"),
            JsOperations.callFunction(numberType, "n", "Tenor", 180.0, "bulan"),
            JsOperations.callFunction(numberType, "k", "Sudah dibayar", 36.0, "bulan"),
            JsOperations.callFunction(numberType, "pen", "Penalti pelunasan", 1.0, "% dari sisa pokok"));
      entries[1] = new Pair("fields", fields);
      CalcHandler bpjsRule = new CalcHandler(29);
      Rule rule = new Rule(bpjsRule);
      entries[2] = new Pair("compute", rule);
      JsOperations.setProperty(host, "pelunasan", JsOperations.newObject(entries));
    }

    public static void buildIngredientYieldCalculator() {
      Object host = CalculatorCatalog.host;
      Pair[] entries = new Pair[3];
      entries[0] = new Pair("title", "Kalkulator biaya bahan per porsi (yield)");
      MatchGroups fields = JsOperations.createArray(
            JsOperations.callFunction(currencyType, "h", "Harga beli bahan per kg", 4.0E4),
            JsOperations.callFunction(numberType, "y",
                "Bagian yang bisa dipakai (setelah dibersihkan)", 75.0, "%"),
            JsOperations.callFunction(numberType, "s", "Susut saat dimasak", 25.0, "%"),
            JsOperations.callFunction(numberType, "p", "Berat matang per porsi", 120.0, "gram"));
      entries[1] = new Pair("fields", fields);
      CalculatorHandler2 rateRule = new CalculatorHandler2(1);
      Rule rule = new Rule(rateRule);
      entries[2] = new Pair("compute", rule);
      JsOperations.setProperty(host, "yieldmasak", JsOperations.newObject(entries));
    }

}
