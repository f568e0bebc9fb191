package app.calc2;

import app.calculator.CalculatorTools;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import app.num.MiscUtils;
import app.calc.JsRegExp;
import app.calc.JsOperations;
import app.calc.JsArray;
import app.calc.JsFunction;
import app.calc.Undefined;
import app.calc.CalcDefaults;
import app.calc.JsObject;
import app.calc.CalcDate;
import app.calc.CalcFunctions;
import java.util.Arrays;
import static app.calc.JsOperations.addValues;
import static app.calc.JsOperations.createArray;
import static app.calc.JsOperations.callFunction;
import static app.calc.JsOperations.compareRelational;
import static app.calc.JsOperations.getProperty;
import static app.calc.JsOperations.toBoolean;
import static app.calc.JsOperations.newObject;
import static app.calc.JsOperations.setProperty;
import static app.calc.JsOperations.toNumber;
import java.util.ArrayList;
import java.util.Collections;
import app.calc.CalcException;
import app.expr.ExpressionStep;
import app.calc.NumberFormatter;

/**
 * Holds the module's shared slots and the register functions. Each register function builds one
 * calculator definition from a title, a fields list and a compute rule. It stores that definition
 * on host under a fixed key, and calling it again replaces the entry. host and the field builders
 * (numberType, choiceType, currencyType, dateType, textKind, yesNoOptions, bisectType) are read
 * when a register function runs. They must be assigned before then, or the calls receive
 * Undefined.
 */
public final class CalculatorCatalog {
  public static Object base;
  public static Object calc_cache;
  public static Object config;
  public static Object host;
  public static Object catalog;
  public static Object formatter;
  public static Object yesNoOptions;
  public static Object helpers;
  public static Object inputs;
  public static Object currencyType;
  public static Object numberType;
  public static Object choiceType;
  public static Object dateType;
  public static Object notes;
  public static Object outputs;
  public static Object presets;
  public static Object queue;
  public static Object results;
  public static Object settings;
  public static Object templates;
  public static Object textKind;
  public static Object values;
  public static Object weights;
  public static Object extras;
  public static Object yearTable;
  public static Object zones;
  public static Object aliases;
  public static Object buckets;
  public static Object categories;
  public static Object defaults;
  public static Object entries;
  public static Object factors;
  public static Object groups;
  public static Object history;
  public static Object index;
  public static Object journal;
  public static Object kinds;
  public static Object labels;
  public static Object metadata;
  public static Object names;
  public static Object options;
  public static Object parsers;
  public static Object quantities;
  public static Object rates;
  public static Object sources;
  public static Object tables;
  public static Object units;
  public static Object variants;
  public static Object widgets;
  public static Object examples;
  public static Object yields;
  public static Object ranges;
  public static Object adjustments;
  public static Object bisectType;
  public static Object constants;
  public static Object descriptions;
  public static Object extensions;
  public static Object filters;
  public static Object guides;
  public static Object hints;
  public static Object icons;
  public static Object jobs;
  public static Object keywords;
    public static Object numberFormatter;

    public static Object readNumberFunction;
    public static Object readNumberInRangeFunction;
    public static Object clampFunction;
    public static Object argumentsReader;
    public static Object splitInputListFunction;
    public static Object testLineFunction;
    public static Object currentDateStringFunction;
    /**
     * These statics are read when each show method runs, so a definition picks up whatever builder
     * or option list the field holds at that moment.
     */
    public static Object baseDate;
    public static Object fractionKind;
    public static Object rangeType;
    public static Object timeType;
    public static Object optionType;
    public static Object noteNames;
    public static Object ageOptions;
    public static Object progressions;
    public static Object zoneOptions;
    public static Object todayDate;
    /**
     * These shared handles are read each time a builder runs, not when the class loads, so they
     * must be assigned before any build method is called.
     */
    public static Object boundHost;
  public static Object dateFormatter;
  public static Object computeMoonLongitude;
  public static Object degreesToRadians;
    /**
     * buildToolCategories replaces this value on every call. It holds the list of all tool pages.
     */
    public static Object state;
    public static Object numberFormat;
    public static Object cache;
    public static Object messages;
    public static Object rows;
  /**
   * These tables are shared state. host, numberType, choiceType, currencyType, dateType and
   * hijriMonthNames are read when each registration method runs, so they must be assigned before
   * those methods are called.
   */
  public static Object sharedValue;
  public static Object entryTable;
  public static Object fieldTable;
  public static Object handlerTable;
  public static Object itemTable;
  public static Object optionTable;
  public static Object templateTable;
  public static Object wordTable;
  public static Object numberWords;
  public static Object digitWords;
  public static Object patternTable;
  public static Object hijriMonthNames;
  public static Object globalTable;
  /**
   * host must be assigned before any build*Page method runs. Each page is stored on it under its
   * own key, so reusing a key replaces the earlier page.
   */
  public static Object currency;
  public static Object colorType;
  public static Object unitTables;
  public static Object unitCategories;
  public static Object ptkpTable;

    /**
     * These shared descriptors and tables are read at call time by the register and init methods.
     * Each must be assigned before the method that uses it runs.
     */
    public static Object percentType;
    public static Object toggleType;
    public static Object integerType;
    public static Object yearType;
    public static Object calculatorOrder;
    public static Object defaultUnitPairs;
    public static Object unitConverterFields;
    public static Object unitConverterCompute;
    public static Object todayText;
  public static Object globalScope;
  public static Object currencyFormat;
  public static Object percentFormat;
  public static Object dateFormat;
  public static Object textareaField;
  public static Object colorField;
  public static Object checkboxField;
  public static Object unitTable;
  public static Object taxTable;
  public static Object monthNames;
  public static Object pendingRegistrations;
  public static Object chordNames;
  public static Object flatNames;
  public static Object romanNumerals;
  public static Object breakerSizes;
  /**
   * Every build method reads host and the field factories when it runs, so they must be assigned
   * first. Otherwise the page is set on a null host or built from null factories.
   */
  public static Object nominalRates;
  public static Object savingsAmounts;
  public static Object savingsRates;
  public static Object savingsPeriods;
  public static Object inNotes;
  public static Object noteOptions;
  public static Object outNotes;
  public static Object semitoneTable;
  public static Object chords;
  public static Object gensetSizes;
  public static Object paperSizes;
    public static Object context;
    public static Object zodiacNames;
    public static Object current;
    public static Object terA;
    public static Object ptkpOptions;
    public static Object pending;
    public static Object extra;
  public static Object percentOptions;
  public static Object terB;
  public static Object terC;
    public static Object sharedAlpha;
    public static Object sharedCharlie;
    public static Object sharedFoxtrot;
    public static Object sharedHotel;
    public static Object sharedIndia;
    public static Object sharedOscar;
    public static Object sharedPapa;
    public static Object chordTypes;
    public static Object sharedTango;
    public static Object sharedWhiskey;
    public static Object sharedJuliet;
    public static Object aspectList;
    public static Object hijriEpoch;
    public static Object sharedKilo;
    public static Object sharedLima;
    public static Object sharedMike;
    public static Object colorHexCodes;
    public static Object multiplierColorOptions;
    public static Object elementIndexBySign;
    public static Object compassPoints;
    public static Object confidenceOptions;
    public static Object immunizationSchedule;
  public static Object genderOptions;
  public static Object astroPlanets;
  public static Object intervalNames;
  public static Object scaleDegrees;
  public static Object elementNames;
  public static Object nakshatraNames;
  public static Object loveColors;
  public static Object extraKind;
    /**
     * Every create method copies this reference when it starts and stores its definition on it.
     * Set it before calling any of them.
     */

    /**
     * These field types and option lists are read each time a create method builds its fields, so
     * whatever values are set at that moment are the ones used.
     */
  public static Object numberLocale;
  public static Object zScores;
  public static Object area;
    public static Object sharedOptions;
    public static Object entryKind;
    public static Object timeCardFields;

    public static Object SHARED_STATE;

    // Registry object that every calculator definition is stored on

    public static Object SHARED_CONFIG;
    public static Object SHARED_CACHE;
    public static Object SHARED_TABLE;

    // Field types used when building calculator inputs

    public static Object SHARED_OPTIONS;
    public static Object SHARED_RESULTS;
    public static Object SHARED_SETTINGS;
    public static Object SHARED_TEMPLATES;

    // Field list that receives the optional hourly wage input

    // Letter grade to grade point mapping
    public static Object gradeScale;

    // Pairs of step number and value
    public static Object gasMarkTable;

    public static Object SHARED_DEFAULTS;

  // object on which each calculator definition is registered under its key
  public static Object kindV;

    /**
     * Every add* method reads these shared fields when it runs, so host and the field-type and
     * option objects must be assigned before any registration call. Otherwise the calculator is
     * built from whatever value the field holds at that moment.
     */
    public static Object extraType;
    public static Object extraOptions;

    /**
     * This field is read by addPaperNeedCalculator, and that read happens when the method is
     * called, so the position of the declaration does not matter. What matters is that the field
     * is assigned before the call.
     */
    /**
     * Every show method writes into calculators and calls the shared field builders. Those fields
     * must be assigned before any show method runs, or setProperty and callFunction receive null.
     */
    public static Object sharedState;
    public static Object sharedConfig;
    public static Object sharedCache;
    public static Object sharedContext;
    public static Object sharedTable;
    public static Object sharedHandle;
    public static Object sharedStore;
    public static Object sharedResource;
  // Read by the compute classes and filled by ensureInitialized: formatters, constants and tables.
  public static Object decimalFormat;
  public static Object integerFormat;
  public static Object preciseFormat;
  public static Object number;
  public static Object wholeNumber;
  public static Object shortNumber;
  public static Object countFormat;
  public static Object rateFormat;
  public static Object wholeFormat;
  public static Object integerFormatter;
  public static Object wholeNumberFormatter;
  public static Object YDT;
  public static Object fmt;
  public static Object fmtDecimal;
  public static Object fmtPrecise;
  public static Object degreesPerRadian;
  public static Object plnPowerClasses;
  public static Object lookupTable;
  public static Object dayNames;

  // Every module-level slot starts out undefined.
  static {
    // Undefined rather than null keeps an unset slot distinct from one deliberately set to null.
    Undefined undefined = Undefined.INSTANCE;
    CalculatorCatalog.base = undefined;
    calc_cache = undefined;
    config = undefined;
    host = undefined;
    catalog = undefined;
    formatter = undefined;
    yesNoOptions = undefined;
    helpers = undefined;
    inputs = undefined;
    currencyType = undefined;
    numberType = undefined;
    choiceType = undefined;
    dateType = undefined;
    notes = undefined;
    outputs = undefined;
    presets = undefined;
    queue = undefined;
    results = undefined;
    settings = undefined;
    templates = undefined;
    textKind = undefined;
    values = undefined;
    weights = undefined;
    extras = undefined;
    yearTable = undefined;
    zones = undefined;
    aliases = undefined;
    buckets = undefined;
    categories = undefined;
    defaults = undefined;
    entries = undefined;
    factors = undefined;
    groups = undefined;
    history = undefined;
    index = undefined;
    journal = undefined;
    kinds = undefined;
    labels = undefined;
    metadata = undefined;
    names = undefined;
    options = undefined;
    parsers = undefined;
    quantities = undefined;
    rates = undefined;
    sources = undefined;
    tables = undefined;
    units = undefined;
    variants = undefined;
    widgets = undefined;
    examples = undefined;
    yields = undefined;
    ranges = undefined;
    adjustments = undefined;
    bisectType = undefined;
    constants = undefined;
    descriptions = undefined;
    extensions = undefined;
    filters = undefined;
    guides = undefined;
    hints = undefined;
    icons = undefined;
    jobs = undefined;
    keywords = undefined;
    numberFormatter = undefined;
    readNumberFunction = undefined;
    readNumberInRangeFunction = undefined;
    clampFunction = undefined;
    argumentsReader = undefined;
    splitInputListFunction = undefined;
    testLineFunction = undefined;
    currentDateStringFunction = undefined;
    baseDate = undefined;
    fractionKind = undefined;
    rangeType = undefined;
    timeType = undefined;
    optionType = undefined;
    noteNames = undefined;
    ageOptions = undefined;
    progressions = undefined;
    zoneOptions = undefined;
    todayDate = undefined;
    boundHost = undefined;
    dateFormatter = undefined;
    computeMoonLongitude = undefined;
    degreesToRadians = undefined;
    state = undefined;
    numberFormat = undefined;
    cache = undefined;
    messages = undefined;
    rows = undefined;
    sharedValue = undefined;
    entryTable = undefined;
    fieldTable = undefined;
    handlerTable = undefined;
    itemTable = undefined;
    optionTable = undefined;
    templateTable = undefined;
    wordTable = undefined;
    numberWords = undefined;
    digitWords = undefined;
    patternTable = undefined;
    hijriMonthNames = undefined;
    globalTable = undefined;
    currency = undefined;
    colorType = undefined;
    unitTables = undefined;
    unitCategories = undefined;
    ptkpTable = undefined;
    percentType = undefined;
    toggleType = undefined;
    integerType = undefined;
    yearType = undefined;
    calculatorOrder = undefined;
    defaultUnitPairs = undefined;
    unitConverterFields = undefined;
    unitConverterCompute = undefined;
    todayText = undefined;
    globalScope = undefined;
    currencyFormat = undefined;
    percentFormat = undefined;
    dateFormat = undefined;
    textareaField = undefined;
    colorField = undefined;
    checkboxField = undefined;
    unitTable = undefined;
    taxTable = undefined;
    monthNames = undefined;
    pendingRegistrations = undefined;
    chordNames = undefined;
    flatNames = undefined;
    romanNumerals = undefined;
    breakerSizes = undefined;
    nominalRates = undefined;
    savingsAmounts = undefined;
    savingsRates = undefined;
    savingsPeriods = undefined;
    inNotes = undefined;
    noteOptions = undefined;
    outNotes = undefined;
    semitoneTable = undefined;
    chords = undefined;
    gensetSizes = undefined;
    paperSizes = undefined;
    context = undefined;
    zodiacNames = undefined;
    current = undefined;
    terA = undefined;
    ptkpOptions = undefined;
    pending = undefined;
    extra = undefined;
    percentOptions = undefined;
    terB = undefined;
    terC = undefined;
    sharedAlpha = undefined;
    sharedCharlie = undefined;
    sharedFoxtrot = undefined;
    sharedHotel = undefined;
    sharedIndia = undefined;
    sharedOscar = undefined;
    sharedPapa = undefined;
    chordTypes = undefined;
    sharedTango = undefined;
    sharedWhiskey = undefined;
    sharedJuliet = undefined;
    aspectList = undefined;
    hijriEpoch = undefined;
    sharedKilo = undefined;
    sharedLima = undefined;
    sharedMike = undefined;
    colorHexCodes = undefined;
    multiplierColorOptions = undefined;
    elementIndexBySign = undefined;
    compassPoints = undefined;
    confidenceOptions = undefined;
    immunizationSchedule = undefined;
    genderOptions = undefined;
    astroPlanets = undefined;
    intervalNames = undefined;
    scaleDegrees = undefined;
    elementNames = undefined;
    nakshatraNames = undefined;
    loveColors = undefined;
    extraKind = undefined;
    numberLocale = undefined;
    zScores = undefined;
    area = undefined;
    sharedOptions = undefined;
    entryKind = undefined;
    timeCardFields = undefined;
    SHARED_STATE = undefined;
    SHARED_CONFIG = undefined;
    SHARED_CACHE = undefined;
    SHARED_TABLE = undefined;
    SHARED_OPTIONS = undefined;
    SHARED_RESULTS = undefined;
    SHARED_SETTINGS = undefined;
    SHARED_TEMPLATES = undefined;
    gradeScale = undefined;
    gasMarkTable = undefined;
    SHARED_DEFAULTS = undefined;
    kindV = undefined;
    extraType = undefined;
    extraOptions = undefined;
    sharedState = undefined;
    sharedConfig = undefined;
    sharedCache = undefined;
    sharedContext = undefined;
    sharedTable = undefined;
    sharedHandle = undefined;
    sharedStore = undefined;
    sharedResource = undefined;
    decimalFormat = undefined;
    integerFormat = undefined;
    preciseFormat = undefined;
    number = undefined;
    wholeNumber = undefined;
    shortNumber = undefined;
    countFormat = undefined;
    rateFormat = undefined;
    wholeFormat = undefined;
    integerFormatter = undefined;
    wholeNumberFormatter = undefined;
    YDT = undefined;
    fmt = undefined;
    fmtDecimal = undefined;
    fmtPrecise = undefined;
    degreesPerRadian = undefined;
    plnPowerClasses = undefined;
    lookupTable = undefined;
    dayNames = undefined;
  }

  /**
   * Julian Day Number for a Gregorian date, with the hour of day added as a fraction. The century
   * correction b is always applied, so dates before the Gregorian reform come out in the proleptic
   * Gregorian calendar. Worked example: 2000-01-01 at hour 12 gives 2451545.0.
   */
  public static Double julianDay(Object y, Object m, Object d, Double hour) {
    Double one = 1.0;
    // January and February are counted as months 13 and 14 of the year before. The leap day then
    // falls at the end of the counted year, so the month term below needs no leap-year test. In
    // the example, 2000 and month 1 become 1999 and month 13.
    if (JsOperations.compareRelational(1, m, 2.0)) {
      y = MiscUtils.subtractObjectFrom(one, JsOperations.toNumber(y));
      m = JsOperations.addValues(m, 12.0);
    }
    // Gregorian century correction: century years drop their leap day unless divisible by 400. For
    // 1999, a = 19 and b = 2 - 19 + 4 = -13.
    Double a = Math.floor(JsOperations.toNumber(JsOperations.toNumber(y) / 100.0));
    double twoMinusA = 2.0 - JsOperations.toNumber(a);
    Double b = Math.floor(JsOperations.toNumber(JsOperations.toNumber(a) / 4.0)) + twoMinusA;
    // Days from the epoch to the start of the shifted year. The floor discards the quarter days
    // left over from 365.25. For 1999, floor(6715 * 365.25) = 2452653.
    double yearDays = Math.floor(JsOperations.toNumber(JsOperations.toNumber(JsOperations.addValues(y, 4716.0)) * 365.25));
    // Days before the shifted month. 30.6001 rather than 30.6 keeps the floor from losing a day
    // when a product that is exact in decimal lands just below it in binary. For month 13,
    // floor(14 * 30.6001) = 428.
    double monthDays = Math.floor(JsOperations.toNumber(JsOperations.toNumber(JsOperations.addValues(m, one)) * 30.6001));
    // hour / 24 adds the day fraction, so hour 12 adds 0.5. The 1524.5 offset moves the count onto
    // the Julian Day epoch, which starts at noon. Example: 428 + 2452653 + 1 + 0.5 - 13 - 1524.5 =
    // 2451545.0.
    return JsOperations.toNumber(JsOperations.addValues(JsOperations.addValues(JsOperations.addValues(monthDays + yearDays, d), JsOperations.toNumber(hour) / 24.0), b)) - 1524.5;
  }

  public static void registerPythagoras() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator Pythagoras");
    Object[] args = new Object[4];
    args[0] = JsOperations.callFunction(choiceType, "cari", "Yang dicari", "c", JsOperations.createArray(JsOperations.createArray("c", "Sisi miring (c)"), JsOperations.createArray("a", "Sisi tegak (a)")));
    Object numberType = CalculatorCatalog.numberType;
    Object[] sideAArgs = new Object[5];
    sideAArgs[0] = "a";
    sideAArgs[1] = "Sisi a";
    sideAArgs[2] = 3.0;
    sideAArgs[3] = "";
    // The empty fourth argument keeps the unit position, so the JsFunction lands in the fifth place.
    // Field b takes no such rule.
    Calculator calc = new Calculator(12);
    sideAArgs[4] = new JsFunction(calc);
    args[1] = JsOperations.callFunction(numberType, sideAArgs);
    args[2] = JsOperations.callFunction(CalculatorCatalog.numberType, "b", "Sisi b", 4.0);
    Object hypotenuseType = CalculatorCatalog.numberType;
    Object[] hypotenuseArgs = new Object[5];
    hypotenuseArgs[0] = "c";
    hypotenuseArgs[1] = "Sisi miring c";
    hypotenuseArgs[2] = 5.0;
    hypotenuseArgs[3] = "";
    Calculator hypotenuseCalc = new Calculator(14);
    hypotenuseArgs[4] = new JsFunction(hypotenuseCalc);
    args[3] = JsOperations.callFunction(hypotenuseType, hypotenuseArgs);
    JsArray fieldList = JsOperations.createArray(args);
    fields[1] = new Pair("fields", fieldList);
    Calculator computeCalc = new Calculator(15);
    JsFunction rule = new JsFunction(computeCalc);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "pythagoras", JsOperations.newObject(fields));
  }

  public static void registerCentrifugalForce() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator gaya sentrifugal");
    Object[] args = new Object[5];
    args[0] = JsOperations.callFunction(CalculatorCatalog.numberType, "m", "Massa", 2.0, "kg");
    args[1] = JsOperations.callFunction(CalculatorCatalog.numberType, "r", "Jari-jari", 0.5, "m");
    args[2] = JsOperations.callFunction(choiceType, "mode", "Diketahui", "v", JsOperations.createArray(JsOperations.createArray("v", "Kecepatan linear"), JsOperations.createArray("rpm", "Putaran per menit")));
    Object numberType = CalculatorCatalog.numberType;
    Object[] speedArgs = new Object[5];
    speedArgs[0] = "v";
    speedArgs[1] = "Kecepatan";
    speedArgs[2] = 5.0;
    speedArgs[3] = "m/s";
    // Both v and rpm carry their own rule; the mode choice above names which of the two is known.
    CalculatorDispatcher2 step = new CalculatorDispatcher2(16);
    speedArgs[4] = new JsFunction(step);
    args[3] = JsOperations.callFunction(numberType, speedArgs);
    Object rpmType = CalculatorCatalog.numberType;
    Object[] rpmArgs = new Object[5];
    rpmArgs[0] = "rpm";
    rpmArgs[1] = "Putaran";
    rpmArgs[2] = 300.0;
    rpmArgs[3] = "rpm";
    CalculatorDispatcher2 rpmStep = new CalculatorDispatcher2(17);
    rpmArgs[4] = new JsFunction(rpmStep);
    args[4] = JsOperations.callFunction(rpmType, rpmArgs);
    JsArray fieldList = JsOperations.createArray(args);
    fields[1] = new Pair("fields", fieldList);
    CalculatorDispatcher2 computeStep = new CalculatorDispatcher2(18);
    JsFunction rule = new JsFunction(computeStep);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "sentrifugal", JsOperations.newObject(fields));
  }

  public static void registerTarot() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[2];
    fields[0] = new Pair("title","Kombinasi tarot");
    // This entry has only a title and the custom flag: it has no fields list and no compute rule.
    Boolean customFlag = Boolean.TRUE;
    fields[1] = new Pair("custom",customFlag);
    JsOperations.setProperty(host, "tarot", JsOperations.newObject(fields));
  }

  public static void registerLoanCost() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator biaya pinjaman online");
    // The interest is a percentage per day over a tenor counted in days. The admin fee is a
    // percentage of the principal.
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(currencyType, "p", "Pokok pinjaman", 2000000.0), JsOperations.callFunction(numberType, "t", "Tenor", 30.0, "hari"), JsOperations.callFunction(numberType, "b", "Bunga harian (isi sesuai penawaran)", 0.3, "%"), JsOperations.callFunction(numberType, "a", "Biaya admin dipotong di muka", 3.0, "% pokok"));
    fields[1] = new Pair("fields", fieldList);
    CalcRouter router = new CalcRouter(7);
    JsFunction rule = new JsFunction(router);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "pinjol", JsOperations.newObject(fields));
  }

  public static void registerYeastConverter() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Konverter jenis ragi");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(numberType, "x", "Jumlah ragi", 7.0, "gram"), JsOperations.callFunction(choiceType, "d", "Jenis ragi yang tertulis di resep", "i", JsOperations.createArray(JsOperations.createArray("i", "Ragi instan"), JsOperations.createArray("k", "Ragi kering aktif"), JsOperations.createArray("s", "Ragi segar"))));
    fields[1] = new Pair("fields", fieldList);
    DateRunner runner = new DateRunner(17);
    JsFunction rule = new JsFunction(runner);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "ragi", JsOperations.newObject(fields));
  }

  public static void registerWelchTTest() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator uji-t dua sampel (Welch)");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(textKind, "a", "Data kelompok A, pisahkan koma", "5, 6, 7, 8, 9"), JsOperations.callFunction(textKind, "b", "Data kelompok B, pisahkan koma", "6, 7, 8, 9, 10"));
    fields[1] = new Pair("fields", fieldList);
    CalcRouter router = new CalcRouter(1);
    JsFunction rule = new JsFunction(router);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "ujit", JsOperations.newObject(fields));
  }

  public static void registerAqiqah() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator aqiqah");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(choiceType, "jk", "Jenis kelamin anak", "l", JsOperations.createArray(JsOperations.createArray("l", "Laki-laki"), JsOperations.createArray("p", "Perempuan"))), JsOperations.callFunction(numberType, "a", "Jumlah anak", 1.0), JsOperations.callFunction(currencyType, "h", "Harga satu kambing", 2500000.0), JsOperations.callFunction(numberType, "b", "Bobot hidup kambing (perkiraan)", 25.0, "kg"), JsOperations.callFunction(numberType, "kr", "Persentase daging bersih dari bobot hidup (perkiraan)", 35.0, "%"), JsOperations.callFunction(numberType, "t", "Jumlah tamu atau penerima", 60.0), JsOperations.callFunction(numberType, "g", "Daging matang per orang", 100.0, "gram"));
    fields[1] = new Pair("fields", fieldList);
    CalculatorHandler handler = new CalculatorHandler(25);
    JsFunction rule = new JsFunction(handler);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "aqiqah", JsOperations.newObject(fields));
  }

  public static void registerBirthdayCalc() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator ulang tahun");
    // currentDateString() is evaluated when the calculator is registered. The default reference
    // date stays at that day until registration runs again.
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(dateType, "lahir", "Tanggal lahir", "1995-08-17"), JsOperations.callFunction(dateType, "acuan", "Hitung dari tanggal", currentDateString()));
    fields[1] = new Pair("fields", fieldList);
    CalculatorFunction glycemic = new CalculatorFunction(13);
    JsFunction rule = new JsFunction(glycemic);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "ulangtahun", JsOperations.newObject(fields));
  }

  /**
   * Sums per-letter values of word under the given scheme. The word is upper-cased and everything
   * outside A-Z is removed, so digits, spaces and accented letters add nothing. A word with none
   * of these letters returns 0.0.
   */
  public static Object gematriaValue(Object word, String scheme) {
    Object[] args = new Object[1];
    // The running total lives in a MutableRef because the forEach callback has to add to it, and a
    // plain local cannot be reassigned from inside the callback.
    Ref.ObjectRef total = new Ref.ObjectRef();
    total.element = Undefined.INSTANCE;
    total.element = 0.0;
    Object letters = JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.toJsString(word), "toUpperCase"), "replace", new JsRegExp("[^A-Z]", "g"), ""), "split", "");
    Lambda2 lambda = new Lambda2(scheme, total, 4);
    args[0] = new JsFunction(lambda);
    JsOperations.invokeMethod(letters, "forEach", args);
    return total.element;
  }

  public static void registerStatistics() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator statistik");
    // Values may be separated by commas or spaces; the default has six numbers.
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(textKind, "d", "Data, pisahkan koma atau spasi", "70, 80, 80, 90, 85, 75"));
    fields[1] = new Pair("fields", fieldList);
    CalcRouter router = new CalcRouter(24);
    JsFunction rule = new JsFunction(router);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "statistik", JsOperations.newObject(fields));
  }

  public static void registerVoltageDivider() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator pembagi tegangan");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(numberType, "vin", "Tegangan masuk", 12.0, "V"), JsOperations.callFunction(numberType, "r1", "R1", 10000.0, "Ω"), JsOperations.callFunction(numberType, "r2", "R2", 4700.0, "Ω"));
    fields[1] = new Pair("fields", fieldList);
    CalculatorTools tools = new CalculatorTools(10);
    JsFunction rule = new JsFunction(tools);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "pembagitegangan", JsOperations.newObject(fields));
  }

  public static void registerGematria() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator gematria");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(textKind, "k", "Kata atau nama", "Nusantara"));
    fields[1] = new Pair("fields", fieldList);
    CalcRouter router = new CalcRouter(6);
    JsFunction rule = new JsFunction(router);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "gematria", JsOperations.newObject(fields));
  }

  public static void registerDeposit() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator deposito");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(currencyType, "n", "Nominal", 100000000.0), JsOperations.callFunction(numberType, "b", "Bunga per tahun", 4.5, "%"), JsOperations.callFunction(numberType, "t", "Jangka waktu", 12.0, "bulan"), JsOperations.callFunction(choiceType, "p", "Kena pajak final 20%", "1", yesNoOptions));
    fields[1] = new Pair("fields", fieldList);
    CalculatorDispatcher dispatcher = new CalculatorDispatcher(12);
    JsFunction rule = new JsFunction(dispatcher);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "deposito", JsOperations.newObject(fields));
  }

  public static void registerFoodShelfLife() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator umur simpan makanan");
    Object[] args = new Object[3];
    Object choice = CalculatorCatalog.choiceType;
    Object[] foodArgs = new Object[4];
    foodArgs[0] = "j";
    foodArgs[1] = "Jenis makanan";
    foodArgs[2] = "ayam";
    // The food options come from bisectType's own keys, each mapped through the rule. The keys are
    // read at registration, so keys added to bisectType later are not offered until this runs
    // again.
    JsArray keys = JsOperations.ownKeys(bisectType);
    Object[] mapArgs = new Object[1];
    CalcRouter optionRouter = new CalcRouter(26);
    mapArgs[0] = new JsFunction(optionRouter);
    foodArgs[3] = JsOperations.invokeMethod(keys, "map", mapArgs);
    args[0] = JsOperations.callFunction(choice, foodArgs);
    args[1] = JsOperations.callFunction(CalculatorCatalog.choiceType, "t", "Disimpan di", "kulkas", JsOperations.createArray(JsOperations.createArray("kulkas", "Kulkas (4 °C atau lebih dingin)"), JsOperations.createArray("freezer", "Freezer (−18 °C)")));
    // The default storage date is fixed at registration time, as in the birthday calculators.
    args[2] = JsOperations.callFunction(dateType, "d", "Tanggal disimpan", currentDateString());
    JsArray fieldList = JsOperations.createArray(args);
    fields[1] = new Pair("fields", fieldList);
    CalcRouter computeRouter = new CalcRouter(28);
    JsFunction rule = new JsFunction(computeRouter);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "umursimpan", JsOperations.newObject(fields));
  }

  public static void registerBinomial() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator peluang binomial");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(numberType, "n", "Jumlah percobaan (n)", 10.0), JsOperations.callFunction(numberType, "k", "Jumlah sukses (k)", 3.0), JsOperations.callFunction(numberType, "p", "Peluang sukses tiap percobaan (0 sampai 1)", 0.5));
    fields[1] = new Pair("fields", fieldList);
    ChickenFormula compute = new ChickenFormula(23);
    JsFunction rule = new JsFunction(compute);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "binomial", JsOperations.newObject(fields));
  }

  public static void registerHppBox() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator HPP dan harga nasi kotak atau paket");
    // Each component is written as name:cost per box, with entries separated by commas, as in the
    // default.
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(textKind, "k", "komponen:biaya per kotak, pisahkan koma","nasi:3000, ayam goreng:8000, sambal dan lalapan:1000, kerupuk:700, kotak dan sendok:2000"), JsOperations.callFunction(numberType, "n", "Jumlah kotak", 100.0), JsOperations.callFunction(numberType, "m", "Margin keuntungan", 30.0, "%"));
    fields[1] = new Pair("fields", fieldList);
    CalcHandler3 bodyType = new CalcHandler3(21);
    JsFunction rule = new JsFunction(bodyType);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "hppbox", JsOperations.newObject(fields));
  }

  public static void registerHalfBirthdayCalc() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator ulang tahun setengah");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(dateType, "lahir", "Tanggal lahir", "1995-08-17"), JsOperations.callFunction(dateType, "acuan", "Hitung dari tanggal", currentDateString()));
    fields[1] = new Pair("fields", fieldList);
    CalculatorFunction2 function = new CalculatorFunction2(12);
    JsFunction rule = new JsFunction(function);
    fields[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "ulangtahunsetengah", JsOperations.newObject(fields));
  }

  /**
   * Natural log of the gamma function from a six-term Lanczos series, meant for positive z. For z
   * = 1 the result is close to 0, and for z = 5 it is close to ln 24 ≈ 3.178. Working in logs
   * keeps large arguments finite: Γ(200) overflows a double, but its log is about 857.9. At z = 0
   * the final division by z gives an infinite value.
   */
  public static Object lanczosLogGamma(Object z) {
    JsArray coefficients = JsOperations.createArray(76.18009172947146, -86.50532032941678, 24.01409824083091, -1.231739572450155, 0.001208650973866179, -5.395239384953e-6);
    Object shifted = JsOperations.addValues(z, 5.5);
    double shiftedValue = JsOperations.toNumber(shifted);
    double zPlusHalf = JsOperations.toNumber(JsOperations.addValues(z, 0.5));
    // StrictMath gives bit-identical logarithms on every platform, so results do not vary between
    // JVMs.
    Double tmp = shiftedValue - JsOperations.toNumber(StrictMath.log(JsOperations.toNumber(shifted)) * zPlusHalf);
    // The series starts from its constant term. Each pass adds coefficient j divided by z + j + 1,
    // so y runs from z+1 to z+6. The loop bound 6 must match the length of coefficients.
    Object x = 1.000000000190015;
    Double j = 0.0;
    Object y = z;
    while ((JsOperations.compareRelational(0, j, 6.0))) {
      y = JsOperations.addValues(y, 1.0);
      x = JsOperations.addValues(x, JsOperations.toNumber(JsOperations.getProperty(coefficients, j)) / JsOperations.toNumber(y));
      j = MiscUtils.addBoxed(j, 1.0);
    }
    // 2.5066282746310007 is sqrt(2π). Dividing by z turns the series value for Γ(z+1) into Γ(z).
    return JsOperations.addValues(JsOperations.negate(tmp), StrictMath.log(JsOperations.toNumber(JsOperations.toNumber(x) * 2.5066282746310007 / JsOperations.toNumber(z))));
  }

/**
 * Registers each calculator on the shared host as an object with title, fields and compute, under
 * a fixed key. The type and host fields are static and are read when a builder runs, so they must
 * be assigned before any builder is called. Each builder writes its own key, so running one twice
 * replaces the earlier entry instead of adding a second one.
 */

    /**
     * The choice default must be one of the option values ("persegi" here). Each option is a
     * [value, label] pair, and the value is what the field holds. Every dimension field passes a
     * JsFunction of its own as an extra argument after the unit. The shape choice has no such rule.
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
            new JsFunction(new DateRunner(0))
        );
        Object p = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "p",
            "Panjang",
            12.0,
            "cm",
            new JsFunction(new DateRunner(3))
        );
        Object l = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "l",
            "Lebar",
            8.0,
            "cm",
            new JsFunction(new DateRunner(4))
        );
        Object al = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "al",
            "Alas",
            10.0,
            "cm",
            new JsFunction(new DateRunner(5))
        );
        Object t = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "t",
            "Tinggi",
            6.0,
            "cm",
            new JsFunction(new DateRunner(6))
        );
        Object r = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "r",
            "Jari-jari",
            7.0,
            "cm",
            new JsFunction(new DateRunner(7))
        );
        Object sa = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "sa",
            "Sisi sejajar a",
            8.0,
            "cm",
            new JsFunction(new DateRunner(8))
        );
        Object sb = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "sb",
            "Sisi sejajar b",
            12.0,
            "cm",
            new JsFunction(new DateRunner(9))
        );
        Object d1 = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "d1",
            "Diagonal 1",
            10.0,
            "cm",
            new JsFunction(new DateRunner(10))
        );
        Object d2 = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "d2",
            "Diagonal 2",
            8.0,
            "cm",
            new JsFunction(new DateRunner(11))
        );
        // Field order here is the order the fields are passed to the host. The compute rule gets
        // its own DateRunner instance, separate from the per-field rules.
        JsArray fields = JsOperations.createArray(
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
            new Pair("compute", new JsFunction(new DateRunner(1)))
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
        JsArray fields = JsOperations.createArray(m, v, h, gaya, d, t);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator energi, usaha, dan daya"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalculatorHandler2(5)))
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
        JsArray fields = JsOperations.createArray(d);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator angka jalur hidup"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalcTask(24)))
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
        JsArray fields = JsOperations.createArray(n, k, t);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator SBN ritel"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalcHandler2(17)))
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
        JsArray fields = JsOperations.createArray(g, Na, l);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator batas gula, garam, dan lemak harian"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalcHandler3(29)))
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
        JsArray fields = JsOperations.createArray(mode, x, r, t, m);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator nilai waktu uang"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalcHandler(8)))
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
        JsArray fields = JsOperations.createArray(u, h, b, m, lt);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator tenda dan kursi hajatan"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalculatorDispatcher2(13)))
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
        JsArray fields = JsOperations.createArray(lahir, acuan);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator usia kronologis"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new DateRunner(15)))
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
            ? JsOperations.invokeMethod(str, "split", new JsRegExp("[;\\n]+", ""))
            : JsOperations.invokeMethod(str, "split", new JsRegExp(",+", ""));
        Object trimmed = JsOperations.invokeMethod(
            parts,
            "map",
            new JsFunction(new FormulaFunction(hasSemicolon, 22))
        );
        // Filtering runs after map, so it sees the mapped values rather than the raw split parts.
        return JsOperations.invokeMethod(trimmed, "filter", new JsFunction(new FarmCalculator(15)));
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
            new JsFunction(new CalculatorHandler2(20))
        );
        Object p = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "p",
            "Panjang",
            10.0,
            "cm",
            new JsFunction(new CalculatorHandler2(22))
        );
        Object l = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "l",
            "Lebar",
            6.0,
            "cm",
            new JsFunction(new CalculatorHandler2(23))
        );
        Object t = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "t",
            "Tinggi",
            8.0,
            "cm",
            new JsFunction(new CalculatorHandler2(24))
        );
        Object r = JsOperations.callFunction(
            CalculatorCatalog.numberType,
            "r",
            "Jari-jari",
            7.0,
            "cm",
            new JsFunction(new CalculatorHandler2(25))
        );
        JsArray fields = JsOperations.createArray(b, s, p, l, t, r);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator volume bangun ruang"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalculatorHandler2(26)))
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
        JsArray fields = JsOperations.createArray(b, m, x);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator momen inersia"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalculatorRunner(5)))
        );
        JsOperations.setProperty(host, "momeninersia", calc);
    }

    public static void buildNameNumerologyCalculator() {
        var host = CalculatorCatalog.host;
        // This is a free-text field. The default is a plain example name.
        Object n = JsOperations.callFunction(
            CalculatorCatalog.textKind,
            "n",
            "Nama lengkap",
            "Budi Santoso"
        );
        JsArray fields = JsOperations.createArray(n);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator numerologi nama"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new ChickenFormula(25)))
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
        JsArray fields = JsOperations.createArray(n, c, k, adm);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator arisan"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalculatorDispatcher2(0)))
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
        JsArray fields = JsOperations.createArray(b, n, kk, p, c, l, gl, Na);
        var calc = JsOperations.newObject(
            new Pair("title", "Konverter label gizi"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new DateRunner(23)))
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
        JsArray fields = JsOperations.createArray(h, dp, m, t, b);
        var calc = JsOperations.newObject(
            new Pair("title", "Kalkulator pembiayaan murabahah"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalcTask(26)))
        );
        JsOperations.setProperty(host, "murabahah", calc);
    }

/**
 * Each show method builds one calculator definition and sets it on host under a short key, such as
 * "fcr". The definition holds a title, a "fields" array made with the static field builders, and a
 * "compute" rule.
 */

    /**
     * FCR is feed divided by weight gain. The defaults agree with each other: 600 kg of feed over
     * 500 kg of gain gives the 1.2 preset in f. That is also why f has an empty unit.
     */
    public static void showFcrCalculator() {
      // The currency field h carries no rule, unlike the number fields before it.
      JsOperations.setProperty(
        host,
        "fcr",
        JsOperations.newObject(
          new Pair("title", "Kalkulator FCR dan kebutuhan pakan"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(
                choiceType,
                "m",
                "Hitungan",
                "fcr",
                JsOperations.createArray(
                  JsOperations.createArray("fcr", "Hitung FCR dari hasil panen"),
                  JsOperations.createArray("pakan", "Perkiraan pakan dari target panen"),
                  JsOperations.createArray("harian", "Pakan harian dari populasi")
                )
              ),
              JsOperations.callFunction(
                numberType,
                "p",
                "Total pakan diberikan",
                600.0,
                "kg",
                new JsFunction(new CalculatorFunction(1))
              ),
              JsOperations.callFunction(
                numberType,
                "b",
                "Pertambahan bobot ternak atau ikan",
                500.0,
                "kg",
                new JsFunction(new CalculatorFunction(2))
              ),
              JsOperations.callFunction(
                numberType,
                "t",
                "Target hasil panen",
                500.0,
                "kg",
                new JsFunction(new CalculatorFunction(3))
              ),
              JsOperations.callFunction(
                numberType,
                "f",
                "FCR yang diharapkan",
                1.2,
                "",
                new JsFunction(new CalculatorFunction(5))
              ),
              JsOperations.callFunction(
                numberType,
                "pop",
                "Jumlah ekor",
                1000.0,
                "ekor",
                new JsFunction(new CalculatorFunction(6))
              ),
              JsOperations.callFunction(
                numberType,
                "bw",
                "Bobot rata-rata",
                200.0,
                "gram",
                new JsFunction(new CalculatorFunction(7))
              ),
              JsOperations.callFunction(
                numberType,
                "pc",
                "Pakan harian dari bobot badan (dari petunjuk pakan)",
                4.0,
                "%",
                new JsFunction(new CalculatorFunction(8))
              ),
              JsOperations.callFunction(currencyType, "h", "Harga pakan per kg", 12000.0)
            )
          ),
          new Pair("compute", new JsFunction(new CalculatorFunction(9)))
        )
      );
    }

    /**
     * Both date defaults call currentDateString() on each call, so they move with the day the
     * method runs. The birth date defaults to 120 days before today.
     */
    public static void showCorrectedAgeCalculator() {
      JsOperations.setProperty(
        host,
        "usiaterkoreksi",
        JsOperations.newObject(
          new Pair("title", "Kalkulator usia terkoreksi bayi"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(dateType, "lahir", "Tanggal lahir bayi", addDays(currentDateString(), -120.0)),
              JsOperations.callFunction(numberType, "mg", "Usia kehamilan saat lahir", 32.0, "minggu"),
              JsOperations.callFunction(dateType, "acuan", "Hitung pada tanggal", currentDateString())
            )
          ),
          new Pair(
            "compute",
            new JsFunction(new ChickenFormula(22))
          )
        )
      );
    }

    // Mean of the array's elements: their sum divided by the array's length.
    public static Double sumLength(Object input) {
      // The seed 0 is the starting sum, and it keeps reduce from throwing on an empty array. The
      // division then uses a length of 0.
      return MiscUtils.divideByField(
        input,
        "length",
        JsOperations.toNumber(
          JsOperations.invokeMethod(
            input,
            "reduce",
            new JsFunction(new FarmCalculator(22)),
            0.0
          )
        )
      );
    }

    /**
     * Field b is a difference or a ratio, depending on j. With the defaults, the arithmetic series
     * 3, 5, … has a 10th term of 21 and a sum of 120. The geometric series 3, 6, … has a 10th term
     * of 1536 and a sum of 3069.
     */
    public static void showSeriesCalculator() {
      JsOperations.setProperty(
        host,
        "deret",
        JsOperations.newObject(
          new Pair("title", "Kalkulator deret aritmetika dan geometri"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(
                choiceType,
                "j",
                "Jenis",
                "a",
                JsOperations.createArray(
                  JsOperations.createArray("a", "Aritmetika"),
                  JsOperations.createArray("g", "Geometri")
                )
              ),
              JsOperations.callFunction(numberType, "a1", "Suku pertama (a)", 3.0),
              JsOperations.callFunction(numberType, "b", "Beda atau rasio", 2.0),
              JsOperations.callFunction(numberType, "n", "Banyak suku (n)", 10.0)
            )
          ),
          new Pair("compute", new JsFunction(new CalculatorDispatcher(8)))
        )
      );
    }

    /**
     * Work is force times distance times the cosine of the angle, and the angle is entered in
     * degrees. With the defaults, 100 N × 5 m × cos 30° ≈ 433 J.
     */
    public static void showWorkCalculator() {
      JsOperations.setProperty(
        host,
        "kerja",
        JsOperations.newObject(
          new Pair("title", "Kalkulator usaha (kerja)"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(numberType, "F", "Gaya", 100.0, "N"),
              JsOperations.callFunction(numberType, "d", "Perpindahan", 5.0, "m"),
              JsOperations.callFunction(numberType, "a", "Sudut gaya terhadap arah gerak", 30.0, "\u00b0")
            )
          ),
          new Pair("compute", new JsFunction(new CalculatorFunction2(15)))
        )
      );
    }

    /**
     * These inputs match showNakshatraCalculator, including the zone default, which is the string
     * "7" and not a number.
     */
    public static void showMoonSignCalculator() {
      JsOperations.setProperty(
        host,
        "tandabulan",
        JsOperations.newObject(
          new Pair("title", "Kalkulator tanda bulan"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(dateType, "d", "Tanggal lahir", "1995-08-17"),
              JsOperations.callFunction(timeType, "t", "Jam lahir", "12:00"),
              JsOperations.callFunction(choiceType, "z", "Zona waktu", "7", zoneOptions)
            )
          ),
          new Pair("compute", new JsFunction(new CalcTask(6)))
        )
      );
    }

    /**
     * The default "22" has to be one of the listed keys. The price is asked for 24-karat gold, so
     * a lower karat stands for k/24 of it. For example, 22/24 ≈ 91.7 %.
     */
    public static void showGoldKaratCalculator() {
      JsOperations.setProperty(
        host,
        "emaskarat",
        JsOperations.newObject(
          new Pair("title", "Kalkulator emas dan karat"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(numberType, "g", "Berat emas", 10.0, "gram"),
              JsOperations.callFunction(
                choiceType,
                "k",
                "Kadar",
                "22",
                JsOperations.createArray(
                  JsOperations.createArray("24", "24 karat"),
                  JsOperations.createArray("23", "23 karat"),
                  JsOperations.createArray("22", "22 karat"),
                  JsOperations.createArray("21", "21 karat"),
                  JsOperations.createArray("20", "20 karat"),
                  JsOperations.createArray("18", "18 karat"),
                  JsOperations.createArray("17", "17 karat"),
                  JsOperations.createArray("16", "16 karat"),
                  JsOperations.createArray("14", "14 karat"),
                  JsOperations.createArray("10", "10 karat"),
                  JsOperations.createArray("9", "9 karat"),
                  JsOperations.createArray("8", "8 karat")
                )
              ),
              JsOperations.callFunction(currencyType, "h", "Harga emas 24 karat per gram (isi hari ini)", 2000000.0),
              JsOperations.callFunction(numberType, "d", "Potongan saat dijual", 5.0, "%")
            )
          ),
          new Pair("compute", new JsFunction(new CalculatorTools(19)))
        )
      );
    }

    /**
     * The leaf amount is given per 200 ml, so 300 ml at 2 g per 200 ml comes to 3 g.
     */
    public static void showTeaCalculator() {
      JsOperations.setProperty(
        host,
        "seduhteh",
        JsOperations.newObject(
          new Pair("title", "Kalkulator seduh teh"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(
                choiceType,
                "j",
                "Jenis teh",
                "hitam",
                JsOperations.createArray(
                  JsOperations.createArray("hitam", "Teh hitam"),
                  JsOperations.createArray("hijau", "Teh hijau"),
                  JsOperations.createArray("oolong", "Teh oolong"),
                  JsOperations.createArray("putih", "Teh putih"),
                  JsOperations.createArray("herbal", "Seduhan herbal (jahe, kembang telang, dan sejenisnya)")
                )
              ),
              JsOperations.callFunction(numberType, "a", "Jumlah air", 300.0, "ml"),
              JsOperations.callFunction(numberType, "r", "Daun teh per 200 ml", 2.0, "gram")
            )
          ),
          new Pair("compute", new JsFunction(new CalculatorHandler2(27)))
        )
      );
    }

    /**
     * The default nisbah values add up to 100 % (60 + 40), and the default capital adds up to
     * 100,000,000. The profit l may be negative. Only m2 carries its own rule.
     */
    public static void showProfitSharingCalculator() {
      JsOperations.setProperty(
        host,
        "bagihasil",
        JsOperations.newObject(
          new Pair("title", "Kalkulator bagi hasil (mudharabah dan musyarakah)"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(
                choiceType,
                "j",
                "Akad",
                "mudharabah",
                JsOperations.createArray(
                  JsOperations.createArray("mudharabah", "Mudharabah (satu pihak modal, satu pihak pengelola)"),
                  JsOperations.createArray("musyarakah", "Musyarakah (modal patungan)")
                )
              ),
              JsOperations.callFunction(currencyType, "m1", "Modal pihak 1 (pemilik dana)", 80000000.0),
              JsOperations.callFunction(currencyType, "m2", "Modal pihak 2", 20000000.0, new JsFunction(new CalculatorDispatcher(26))),
              JsOperations.callFunction(numberType, "n1", "Nisbah pihak 1", 60.0, "%"),
              JsOperations.callFunction(numberType, "n2", "Nisbah pihak 2", 40.0, "%"),
              JsOperations.callFunction(currencyType, "l", "Laba usaha (negatif bila rugi)", 25000000.0)
            )
          ),
          new Pair("compute", new JsFunction(new CalculatorTools(2)))
        )
      );
    }

    /**
     * forEach calls the rule once per key, in array order. It passes the key, its index and the
     * array, as standard forEach does. The keys "kerja", "rentangtanggal" and "adonan" also have
     * show methods in this class.
     */
    public static void registerAllCalculators() {
      JsOperations.invokeMethod(
        JsOperations.createArray(
          "usiakronologis",
          "ulangtahun",
          "durasiwaktu",
          "menitdesimal",
          "harihitung",
          "rentangtanggal",
          "harikalender",
          "tanggalsidang",
          "bmr",
          "beratideal",
          "map",
          "tabpendidikan",
          "tabhaji",
          "bungabulanan",
          "pertumbuhanmajemuk",
          "apresiasi",
          "hasilobligasi",
          "hipotek",
          "kelayakanrumah",
          "cicilanmobil",
          "perbaikanrumah",
          "paylater",
          "pph21ter",
          "kerja",
          "kmlangkah",
          "gramml",
          "konversimasak",
          "pembagiansintetis",
          "mirr",
          "jalurhidup",
          "numerologinama",
          "bagankecocokan",
          "delayreverb",
          "nutrisismoothie",
          "kalorisalad",
          "kalorimakan",
          "keto",
          "pestapizza",
          "adonan",
          "hargakue"
        ),
        "forEach",
        new JsFunction(new ChickenFormula(20))
      );
    }

    /**
     * A negative n steps backward from the start date. The unit key must be one of hari, minggu,
     * bulan or tahun, and the default is bulan.
     */
    public static void showDateRangeCalculator() {
      JsOperations.setProperty(
        host,
        "rentangtanggal",
        JsOperations.newObject(
          new Pair("title", "Kalkulator rentang tanggal"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(dateType, "a", "Tanggal awal", currentDateString()),
              JsOperations.callFunction(numberType, "n", "Jumlah (negatif untuk mundur)", 3.0),
              JsOperations.callFunction(
                choiceType,
                "u",
                "Satuan",
                "bulan",
                JsOperations.createArray(
                  JsOperations.createArray("hari", "Hari"),
                  JsOperations.createArray("minggu", "Minggu"),
                  JsOperations.createArray("bulan", "Bulan"),
                  JsOperations.createArray("tahun", "Tahun")
                )
              )
            )
          ),
          new Pair("compute", new JsFunction(new CalculatorTools(11)))
        )
      );
    }

    // Note name for the number, followed by its octave.
    public static Object noteName(Double noteNumber) {
      // The index is n % 12 and the octave is floor(n / 12) − 1. For example, 60 gives index 0 and
      // octave 4, and 69 gives index 9 and octave 4. Java's % keeps the sign of the dividend, so
      // the index stays in 0–11 only for a whole number that is not negative.
      return JsOperations.addValues(
        JsOperations.getProperty(
          noteNames,
          JsOperations.toNumber(noteNumber) % 12
        ),
        Math.floor(
          JsOperations.toNumber(
            JsOperations.toNumber(noteNumber) / 12
          )
        ) - 1
      );
    }

    /**
     * Coefficients run from the highest power down, so "3, 2, 0, -5" is 3x³ + 2x² − 5. Its
     * derivative is 9x² + 4x, which is 44 at the default x = 2.
     */
    public static void showPolynomialCalculator() {
      JsOperations.setProperty(
        host,
        "turunan",
        JsOperations.newObject(
          new Pair("title", "Kalkulator turunan dan integral polinomial"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(textKind, "k", "Koefisien polinomial (pangkat tertinggi dulu)", "3, 2, 0, -5"),
              JsOperations.callFunction(numberType, "x", "Nilai x untuk turunan", 2.0)
            )
          ),
          new Pair("compute", new JsFunction(new CalculatorFunction(4)))
        )
      );
    }

    /**
     * The temperature is in °C and the humidity is a percent.
     */
    public static void showDewPointCalculator() {
      JsOperations.setProperty(
        host,
        "titikembun",
        JsOperations.newObject(
          new Pair("title", "Kalkulator titik embun"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(numberType, "t", "Suhu udara", 30.0, "\u00b0C"),
              JsOperations.callFunction(numberType, "rh", "Kelembapan relatif", 70.0, "%")
            )
          ),
          new Pair("compute", new JsFunction(new CalculatorHandler2(29)))
        )
      );
    }

    /**
     * These inputs match showMoonSignCalculator, so changes to one should be made to the other.
     */
    public static void showNakshatraCalculator() {
      JsOperations.setProperty(
        host,
        "nakshatra",
        JsOperations.newObject(
          new Pair("title", "Kalkulator nakshatra"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(dateType, "d", "Tanggal lahir", "1995-08-17"),
              JsOperations.callFunction(timeType, "t", "Jam lahir", "12:00"),
              JsOperations.callFunction(choiceType, "z", "Zona waktu", "7", zoneOptions)
            )
          ),
          new Pair("compute", new JsFunction(new CalcHandler(12)))
        )
      );
    }

    /**
     * e is monthly while t is in years, so the two meet through a factor of 12. With the defaults,
     * 8,000,000 × 12 × 10 = 960,000,000 of living costs. The income i is only a point of
     * comparison.
     */
    public static void showLifeInsuranceCalculator() {
      JsOperations.setProperty(
        host,
        "uangpertanggungan",
        JsOperations.newObject(
          new Pair("title", "Kalkulator uang pertanggungan asuransi jiwa"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(currencyType, "e", "Pengeluaran keluarga per bulan", 8000000.0),
              JsOperations.callFunction(numberType, "t", "Lama keluarga perlu didukung", 10.0, "tahun"),
              JsOperations.callFunction(currencyType, "u", "Utang yang harus dilunasi (KPR, kendaraan, dan lain-lain)", 300000000.0),
              JsOperations.callFunction(currencyType, "p", "Dana pendidikan anak", 200000000.0),
              JsOperations.callFunction(currencyType, "a", "Tabungan dan aset yang mudah dicairkan", 150000000.0),
              JsOperations.callFunction(currencyType, "i", "Penghasilan tahunan (untuk pembanding)", 180000000.0)
            )
          ),
          new Pair("compute", new JsFunction(new CalcTask(11)))
        )
      );
    }

    /**
     * Every percent is of flour weight, so the total dough is flour × (1 + sum of percents). With
     * the defaults, 4 × 250 g = 1000 g over 1.698 gives about 589 g of flour and 383 g of water.
     */
    public static void showDoughCalculator() {
      JsOperations.setProperty(
        host,
        "adonan",
        JsOperations.newObject(
          new Pair("title", "Kalkulator adonan roti dan pizza"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(numberType, "n", "Jumlah adonan", 4.0, "bola"),
              JsOperations.callFunction(numberType, "b", "Berat per bola", 250.0, "gram"),
              JsOperations.callFunction(numberType, "h", "Hidrasi (air)", 65.0, "% dari tepung"),
              JsOperations.callFunction(numberType, "g", "Garam", 2.5, "% dari tepung"),
              JsOperations.callFunction(numberType, "r", "Ragi instan", 0.3, "% dari tepung"),
              JsOperations.callFunction(numberType, "m", "Minyak", 2.0, "% dari tepung")
            )
          ),
          new Pair("compute", new JsFunction(new CalculatorTools(17)))
        )
      );
    }

    /**
     * With the defaults, 72 m² × 4,500,000 = 324,000,000 before the reserve and planning percents.
     * The PPN percent is 0 unless the user enters one.
     */
    public static void showHouseCostCalculator() {
      JsOperations.setProperty(
        host,
        "rab",
        JsOperations.newObject(
          new Pair("title", "Kalkulator RAB kasar rumah"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(numberType, "l", "Luas bangunan", 72.0, "m\u00b2"),
              JsOperations.callFunction(currencyType, "c", "Biaya konstruksi per m\u00b2 (isi sesuai kualitas dan daerah)", 4500000.0),
              JsOperations.callFunction(numberType, "k", "Cadangan tak terduga", 10.0, "%"),
              JsOperations.callFunction(numberType, "f", "Biaya perencanaan dan pengawasan", 5.0, "%"),
              JsOperations.callFunction(numberType, "p", "PPN jasa konstruksi (isi bila dikenakan)", 0.0, "%"),
              JsOperations.callFunction(numberType, "w", "Lama pembangunan", 8.0, "bulan")
            )
          ),
          new Pair("compute", new JsFunction(new CalcTask(21)))
        )
      );
    }

// Builds the definitions of several calculators (date, astronomy, finance, health and recipe tools)
// and holds some of their helper math.

    public static void buildStrideCalculator() {
      Object host = CalculatorCatalog.host;
      // Every builder fills the same three entries (title, fields, compute) and stores the object
      // on host under one fixed key. A later builder using the same key replaces the earlier
      // entry.
      Pair[] entries = new Pair[3];
      entries[0] = new Pair("title", "Kalkulator km ke langkah");
      JsArray fields = JsOperations.createArray(
            JsOperations.callFunction(numberType, "km", "Jarak", 5.0, "km"),
            JsOperations.callFunction(numberType, "p", "Panjang langkah", 70.0, "cm"));
      entries[1] = new Pair("fields", fields);
      CalculatorDispatcher2 computeStep = new CalculatorDispatcher2(28);
      JsFunction rule = new JsFunction(computeStep);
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
        JsOperations.toNumber(((Number) CalcDefaults.defaultSupplier.invoke()).longValue() / 1000.0));
    unixArgs[3] = "detik";
    // Each field carries its own rule, separate from the compute rule built below.
    CalculatorTools unixTools = new CalculatorTools(21);
    unixArgs[4] = new JsFunction(unixTools);
    fieldArgs[1] = JsOperations.callFunction(numberType, unixArgs);
    Object dateType = CalculatorCatalog.dateType;
    Object[] dateArgs = new Object[4];
    dateArgs[0] = "d";
    dateArgs[1] = "Tanggal";
    dateArgs[2] = currentDateString();
    CalculatorTools dateTools = new CalculatorTools(22);
    dateArgs[3] = new JsFunction(dateTools);
    fieldArgs[2] = JsOperations.callFunction(dateType, dateArgs);
    Object textType = CalculatorCatalog.textKind;
    Object[] timeArgs = new Object[4];
    timeArgs[0] = "t";
    timeArgs[1] = "Waktu (UTC)";
    timeArgs[2] = "00:00";
    CalculatorTools timeTools = new CalculatorTools(23);
    timeArgs[3] = new JsFunction(timeTools);
    fieldArgs[3] = JsOperations.callFunction(textType, timeArgs);
    JsArray fields = JsOperations.createArray(fieldArgs);
    entries[1] = new Pair("fields", fields);
    CalculatorTools computeTools = new CalculatorTools(24);
    JsFunction rule = new JsFunction(computeTools);
    entries[2] = new Pair("compute", rule);
    JsOperations.setProperty(host, "waktuunix", JsOperations.newObject(entries));
  }

  // Ecliptic longitude of the Moon for a Julian day, from the main periodic terms.
  public static Object moonLongitude(Double julianDay) {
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
    Double centuries = (JsOperations.toNumber(julianDay) - 2.451545E6) / 36525.0;
    // This is the degrees-to-radians factor (pi / 180). All the angles below are in degrees.
    ref.element = 0.017453292519943295;
    // One rule is shared by every term. Each call gets a fresh one-element array holding a single
    // angle combination.
    FormulaFunction sineDegrees = new FormulaFunction(ref, 13);
    JsFunction rule = new JsFunction(sineDegrees);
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
    args14[0] = MiscUtils.subtractBoxedFrom(moonAnomaly, JsOperations.toNumber(elongation) * 2.0);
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
    args8[0] = MiscUtils.subtractBoxedFrom(moonAnomaly,
        JsOperations.toNumber(elongation) * 2.0 - JsOperations.toNumber(sunAnomaly));
    double sum4 = JsOperations.toNumber(JsOperations.callFunction(rule, args8)) * 0.057066
        + sum3;
    args7[0] = JsOperations.addValues(JsOperations.toNumber(elongation) * 2.0, moonAnomaly);
    double sum5 = JsOperations.toNumber(JsOperations.callFunction(rule, args7)) * 0.053322
        + sum4;
    args6[0] = MiscUtils.subtractBoxedFrom(sunAnomaly, JsOperations.toNumber(elongation) * 2.0);
    double sum6 = JsOperations.toNumber(JsOperations.callFunction(rule, args6)) * 0.045758
        + sum5;
    args5[0] = MiscUtils.subtractBoxedFrom(moonAnomaly, JsOperations.toNumber(sunAnomaly));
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
      JsArray fields = JsOperations.createArray(
            JsOperations.callFunction(currencyType, "inc", "Penghasilan bersih per bulan", 1.5E7),
            JsOperations.callFunction(currencyType, "lain", "Cicilan lain per bulan", 1.5E6),
            JsOperations.callFunction(numberType, "dsr",
                "Batas rasio cicilan terhadap penghasilan (contoh)", 35.0, "%"),
            JsOperations.callFunction(numberType, "b", "Bunga per tahun", 9.0, "%"),
            JsOperations.callFunction(numberType, "t", "Tenor", 20.0, "tahun"));
      entries[1] = new Pair("fields", fields);
      CalcHandler bpjsRule = new CalcHandler(23);
      JsFunction rule = new JsFunction(bpjsRule);
      entries[2] = new Pair("compute", rule);
      JsOperations.setProperty(host, "dayapinjam", JsOperations.newObject(entries));
    }

    public static void buildCrosswindCalculator() {
      Object host = CalculatorCatalog.host;
      Pair[] entries = new Pair[3];
      entries[0] = new Pair("title", "Kalkulator angin samping");
      JsArray fields = JsOperations.createArray(
            JsOperations.callFunction(numberType, "v", "Kecepatan angin", 20.0, "knot"),
            JsOperations.callFunction(numberType, "a", "Sudut angin terhadap arah landasan", 40.0,
                "°"));
      entries[1] = new Pair("fields", fields);
      CalcHandler2 chordRule = new CalcHandler2(14);
      JsFunction rule = new JsFunction(chordRule);
      entries[2] = new Pair("compute", rule);
      JsOperations.setProperty(host, "anginsamping", JsOperations.newObject(entries));
    }

    public static void buildNorthNodeCalculator() {
      Object host = CalculatorCatalog.host;
      Pair[] entries = new Pair[3];
      entries[0] = new Pair("title", "Kalkulator node utara");
      JsArray fields = JsOperations.createArray(
            JsOperations.callFunction(dateType, "d", "Tanggal lahir", "1995-08-17"),
            JsOperations.callFunction(timeType, "t", "Jam lahir", "12:00"),
            JsOperations.callFunction(choiceType, "z", "Zona waktu", "7", zoneOptions));
      entries[1] = new Pair("fields", fields);
      CalcRouter jsDate = new CalcRouter(23);
      JsFunction rule = new JsFunction(jsDate);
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
      wifeArgs[4] = new JsFunction(filter);
      sonArgs[2] = one;
      sonArgs[3] = "orang";
      Object wifeCount = JsOperations.callFunction(numberType, wifeArgs);
      Object fatherAlive = JsOperations.callFunction(choiceType, "ay", "Ayah masih ada", "1",
          yesNoOptions);
      Object motherAlive = JsOperations.callFunction(choiceType, "ib", "Ibu masih ada", "1",
          yesNoOptions);
      Object sonType = CalculatorCatalog.numberType;
      // daughterArgs and sonArgs must be completely filled before numberType is called with them.
      // Both share the default of 1 and the unit "orang".
      daughterArgs[2] = one;
      daughterArgs[3] = "orang";
      Object sonField = JsOperations.callFunction(sonType, sonArgs);
      Object daughterType = CalculatorCatalog.numberType;
      // Display order is set by the fieldArgs indices, not by the order the field calls run: h, b,
      // p, ni, ay, ib, al, ap.
      fieldArgs[3] = wifeCount;
      fieldArgs[4] = fatherAlive;
      fieldArgs[5] = motherAlive;
      Object daughterField = JsOperations.callFunction(daughterType, daughterArgs);
      fieldArgs[6] = sonField;
      fieldArgs[7] = daughterField;
      JsArray fields = JsOperations.createArray(fieldArgs);
      entries[1] = new Pair("fields", fields);
      FarmCalculator computeCalc = new FarmCalculator(27);
      JsFunction rule = new JsFunction(computeCalc);
      entries[2] = new Pair("compute", rule);
      JsOperations.setProperty(host, "waris", JsOperations.newObject(entries));
    }

    public static void buildRecipeNutritionCalculator() {
      Object host = CalculatorCatalog.host;
      Pair[] entries = new Pair[3];
      entries[0] = new Pair("title", "Kalkulator nutrisi resep");
      JsArray fields = JsOperations.createArray(
            JsOperations.callFunction(textKind, "b",
                "bahan:gram:kkal:protein:karbo:lemak (nilai per 100 g), pisahkan titik koma",
                "nasi putih:200:130:2,7:28:0,3; telur ayam:60:143:12,6:0,7:9,9; minyak goreng:5:884:0:0:100"),
            JsOperations.callFunction(numberType, "n", "Jumlah porsi resep", 1.0));
      entries[1] = new Pair("fields", fields);
      CalcHandler3 bodyTypeCalc = new CalcHandler3(14);
      JsFunction rule = new JsFunction(bodyTypeCalc);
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
      Object heightType = CalculatorCatalog.numberType;
      fieldArgs[2] = baseField;
      fieldArgs[3] = JsOperations.callFunction(heightType, heightArgs);
      fieldArgs[4] =
          JsOperations.callFunction(CalculatorCatalog.numberType, "g", "Lebar galian", 0.9, "m");
      fieldArgs[5] = JsOperations.callFunction(CalculatorCatalog.numberType, "ps",
          "Tebal pasir urug", 10.0, "cm");
      JsArray fields = JsOperations.createArray(fieldArgs);
      entries[1] = new Pair("fields", fields);
      CalculatorFunction glycemicCalc = new CalculatorFunction(24);
      JsFunction rule = new JsFunction(glycemicCalc);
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
      JsArray fields = JsOperations.createArray(
            JsOperations.callFunction(dateType, "a", "Tanggal mulai", currentDateString()),
            JsOperations.callFunction(numberType, "n", "Jumlah hari kerja", 14.0, "hari kerja"));
      entries[1] = new Pair("fields", fields);
      DateRunner areaCalc = new DateRunner(22);
      JsFunction rule = new JsFunction(areaCalc);
      entries[2] = new Pair("compute", rule);
      JsOperations.setProperty(host, "tanggalsidang", JsOperations.newObject(entries));
    }

  // Standard normal CDF, using the Abramowitz-Stegun approximation of erf.
  public static Double normalCdf(Double x) {
    Double one = 1.0;
    // Phi(x) = 0.5 * (1 + erf(x / sqrt 2)). Here scaled is x / sqrt 2, for example 1.0 becomes
    // about 0.70711.
    Double scaled = MiscUtils.divideBoxed(x, 1.4142135623730951);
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
      JsArray fields = JsOperations.createArray(
            JsOperations.callFunction(currencyType, "inc", "Penghasilan bersih per bulan", 1.5E7),
            JsOperations.callFunction(currencyType, "lain", "Cicilan lain per bulan", 0.0),
            JsOperations.callFunction(currencyType, "dp", "Dana untuk uang muka", 1.5E8),
            JsOperations.callFunction(numberType, "b", "Bunga KPR per tahun", 8.5, "%"),
            JsOperations.callFunction(numberType, "t", "Tenor", 20.0, "tahun"),
            JsOperations.callFunction(numberType, "dsr", "Batas rasio cicilan (contoh)", 35.0, "%"));
      entries[1] = new Pair("fields", fields);
      CalcHandler3 bodyTypeCalc = new CalcHandler3(24);
      JsFunction rule = new JsFunction(bodyTypeCalc);
      entries[2] = new Pair("compute", rule);
      JsOperations.setProperty(host, "kelayakanrumah", JsOperations.newObject(entries));
    }

    public static void buildApiGravityCalculator() {
      Object host = CalculatorCatalog.host;
      Pair[] entries = new Pair[3];
      entries[0] = new Pair("title", "Kalkulator API gravity");
      JsArray fields = JsOperations.createArray(
            JsOperations.callFunction(numberType, "sg", "Specific gravity (60/60 °F)", 0.85));
      entries[1] = new Pair("fields", fields);
      CalculatorDispatcher2 computeStep = new CalculatorDispatcher2(24);
      JsFunction rule = new JsFunction(computeStep);
      entries[2] = new Pair("compute", rule);
      JsOperations.setProperty(host, "apigravity", JsOperations.newObject(entries));
    }

    public static void buildBirthChartMatchCalculator() {
      Object host = CalculatorCatalog.host;
      Pair[] entries = new Pair[3];
      entries[0] = new Pair("title", "Kecocokan bagan kelahiran");
      JsArray fields = JsOperations.createArray(
            JsOperations.callFunction(dateType, "a", "Tanggal lahir orang 1", "1995-08-17"),
            JsOperations.callFunction(dateType, "b", "Tanggal lahir orang 2", "1996-03-04"),
            JsOperations.callFunction(timeType, "ta", "Jam lahir orang 1", "12:00"),
            JsOperations.callFunction(timeType, "tb", "Jam lahir orang 2", "12:00"),
            JsOperations.callFunction(choiceType, "z", "Zona waktu", "7", zoneOptions));
      entries[1] = new Pair("fields", fields);
      CalculatorTools birthTools = new CalculatorTools(12);
      JsFunction rule = new JsFunction(birthTools);
      entries[2] = new Pair("compute", rule);
      JsOperations.setProperty(host, "bagankecocokan", JsOperations.newObject(entries));
    }

    public static void buildEarlyRepaymentCalculator() {
      Object host = CalculatorCatalog.host;
      Pair[] entries = new Pair[3];
      entries[0] = new Pair("title", "Kalkulator pelunasan dini");
      JsArray fields = JsOperations.createArray(
            JsOperations.callFunction(currencyType, "p", "Pokok pinjaman awal", 5.0E8),
            JsOperations.callFunction(numberType, "b", "Bunga per tahun", 9.0, "%"),
            JsOperations.callFunction(numberType, "n", "Tenor", 180.0, "bulan"),
            JsOperations.callFunction(numberType, "k", "Sudah dibayar", 36.0, "bulan"),
            JsOperations.callFunction(numberType, "pen", "Penalti pelunasan", 1.0, "% dari sisa pokok"));
      entries[1] = new Pair("fields", fields);
      CalcHandler bpjsRule = new CalcHandler(29);
      JsFunction rule = new JsFunction(bpjsRule);
      entries[2] = new Pair("compute", rule);
      JsOperations.setProperty(host, "pelunasan", JsOperations.newObject(entries));
    }

    public static void buildIngredientYieldCalculator() {
      Object host = CalculatorCatalog.host;
      Pair[] entries = new Pair[3];
      entries[0] = new Pair("title", "Kalkulator biaya bahan per porsi (yield)");
      JsArray fields = JsOperations.createArray(
            JsOperations.callFunction(currencyType, "h", "Harga beli bahan per kg", 4.0E4),
            JsOperations.callFunction(numberType, "y",
                "Bagian yang bisa dipakai (setelah dibersihkan)", 75.0, "%"),
            JsOperations.callFunction(numberType, "s", "Susut saat dimasak", 25.0, "%"),
            JsOperations.callFunction(numberType, "p", "Berat matang per porsi", 120.0, "gram"));
      entries[1] = new Pair("fields", fields);
      CalculatorHandler2 rateRule = new CalculatorHandler2(1);
      JsFunction rule = new JsFunction(rateRule);
      entries[2] = new Pair("compute", rule);
      JsOperations.setProperty(host, "yieldmasak", JsOperations.newObject(entries));
    }

/**
 * The builders read and write the static fields below rather than taking arguments.
 * buildPlasterCalculator uses host and numberType, so both must be assigned before it runs.
 * buildToolCategories depends on no field and only writes catalog.
 */

    // Registers the wall plastering calculator under "plester".
    public static void buildPlasterCalculator() {
        // The field is read once into a local, and the registration below goes onto that object.
        Object host = CalculatorCatalog.host;
        // There are exactly three entries: title, fields and compute. Adding a property means
        // raising this length as well.
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator plesteran dinding");
        // Each field comes from numberType called with a key, a label, a default value and a unit,
        // in that order. The three fields keep the order given here. Their defaults are 80 m² of
        // wall, 15 mm of thickness and a 5 % reserve. The units differ per field: square metres,
        // millimetres and percent.
        JsArray groups = JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.numberType, "a", "Luas dinding", 80.0, "m²"), JsOperations.callFunction(CalculatorCatalog.numberType, "t", "Tebal plesteran", 15.0, "mm"), JsOperations.callFunction(CalculatorCatalog.numberType, "w", "Cadangan", 5.0, "%"));
        entries[1] = new Pair("fields", groups);
        // The calculation for this page is the Calculator instance. JsFunction wraps it, and the wrapper
        // is stored under "compute". The argument 20 is passed through unchanged.
        Calculator calc = new Calculator(20);
        JsFunction rule = new JsFunction(calc);
        entries[2] = new Pair("compute", rule);
        // The key "plester" has the same text as the "#plester" link in the material list of the
        // "properti" page. Renaming one without the other leaves that link pointing at a key this
        // method never sets.
        JsOperations.setProperty(host, "plester", JsOperations.newObject(entries));
    }

    // Builds the list of tool pages, each with its categories of calculator links.
    public static void buildToolCategories() {
        // The length 22 must equal the number of pages assigned at the end of this method. A page
        // added without raising it throws ArrayIndexOutOfBoundsException. A lower page count
        // leaves a null slot that is still passed into the catalog.
        Object[] pages = new Object[22];
        // Every page object has exactly four entries, always in the order id, name, icon, cats.
        // Each page below repeats this layout with its own four-slot array.
        Pair[] indonesiaEntries = new Pair[4];
        indonesiaEntries[0] = new Pair("id", "indonesia");
        indonesiaEntries[1] = new Pair("name", "Khusus Indonesia");
        indonesiaEntries[2] = new Pair("icon", "flag");
        // "cats" is a list of categories. Each category is a two-element list: a display title,
        // then a list of "#"-prefixed link targets. Titles only need to be distinct within one
        // page; "Perencanaan" appears on both the "keuangan" and the "acara" pages.
        JsArray indonesiaGroups = JsOperations.createArray(JsOperations.createArray("Pajak", JsOperations.createArray("#pph21", "#ppn", "#pphumkm", "#pph23", "#pphsewa", "#meterai", "#bphtb", "#pbb", "#pkb")), JsOperations.createArray("Kebutuhan sehari-hari", JsOperations.createArray("#terbilang", "#splitbill", "#konverter")), JsOperations.createArray("Budaya", JsOperations.createArray("#weton")));
        indonesiaEntries[3] = new Pair("cats", indonesiaGroups);
        JsObject indonesiaPage = JsOperations.newObject(indonesiaEntries);
        Pair[] workEntries = new Pair[4];
        workEntries[0] = new Pair("id", "kerja");
        workEntries[1] = new Pair("name", "Ketenagakerjaan");
        workEntries[2] = new Pair("icon", "briefcase");
        JsArray workGroups = JsOperations.createArray(JsOperations.createArray("Gaji dan tunjangan", JsOperations.createArray("#gajibersih", "#thr", "#pajakbonus", "#gajiprorata", "#upahjam", "#lembur")), JsOperations.createArray("Iuran dan jaminan", JsOperations.createArray("#bpjs", "#tapera")), JsOperations.createArray("Kontrak, cuti, dan PHK", JsOperations.createArray("#pkwt", "#cuti", "#pesangon")), JsOperations.createArray("Jam kerja", JsOperations.createArray("#jamkerja", "#kartuwaktu")));
        workEntries[3] = new Pair("cats", workGroups);
        JsObject workPage = JsOperations.newObject(workEntries);
        Pair[] financeEntries = new Pair[4];
        financeEntries[0] = new Pair("id", "keuangan");
        financeEntries[1] = new Pair("name", "Keuangan pribadi");
        financeEntries[2] = new Pair("icon", "wallet");
        JsArray financeGroups = JsOperations.createArray(JsOperations.createArray("Perencanaan", JsOperations.createArray("#tabungan", "#danadarurat", "#anggaran503020", "#pensiun", "#uangpertanggungan", "#inflasi", "#nvu")), JsOperations.createArray("Investasi", JsOperations.createArray("#bungamajemuk", "#bungasederhana", "#sukubungamajemuk", "#irr", "#obligasi", "#rata2saham", "#returnratarata", "#rasiobiaya", "#deposito", "#sbnritel", "#emaskarat", "#kripto")), JsOperations.createArray("Utang dan cicilan", JsOperations.createArray("#cicilankredit", "#kartukredit", "#pinjol", "#arisan", "#pelunasan")));
        financeEntries[3] = new Pair("cats", financeGroups);
        JsObject financePage = JsOperations.newObject(financeEntries);
        Pair[] businessEntries = new Pair[4];
        businessEntries[0] = new Pair("id", "usaha");
        businessEntries[1] = new Pair("name", "Usaha dan bisnis");
        businessEntries[2] = new Pair("icon", "store");
        JsArray businessGroups = JsOperations.createArray(JsOperations.createArray("Harga dan laba", JsOperations.createArray("#hargajual", "#markup", "#diskonbertingkat", "#bep", "#ongkirvol")), JsOperations.createArray("Pemasaran", JsOperations.createArray("#roas", "#keterlibatan")), JsOperations.createArray("Stok", JsOperations.createArray("#reorder", "#eoq")), JsOperations.createArray("Kuliner", JsOperations.createArray("#hppresep", "#yieldmasak", "#hppbox")));
        businessEntries[3] = new Pair("cats", businessGroups);
        JsObject businessPage = JsOperations.newObject(businessEntries);
        Pair[] propertyEntries = new Pair[4];
        propertyEntries[0] = new Pair("id", "properti");
        propertyEntries[1] = new Pair("name", "Properti dan bangunan");
        propertyEntries[2] = new Pair("icon", "home");
        JsArray propertyGroups = JsOperations.createArray(JsOperations.createArray("Pembiayaan rumah", JsOperations.createArray("#kpr", "#flpp", "#dayapinjam", "#prakualifikasi", "#biayakepemilikan", "#refinansial", "#konstruksi", "#ekuitasrumah")), JsOperations.createArray("Sewa dan investasi", JsOperations.createArray("#sewabeli", "#sewa", "#propertisewaan")), JsOperations.createArray("Bahan dan biaya bangunan", JsOperations.createArray("#rab", "#galianpondasi", "#urugan", "#plester", "#bata", "#beton", "#besibeton", "#keramik", "#cat", "#atapbajaring")), JsOperations.createArray("Air rumah", JsOperations.createArray("#kebutuhanairrumah")));
        propertyEntries[3] = new Pair("cats", propertyGroups);
        JsObject propertyPage = JsOperations.newObject(propertyEntries);
        Pair[] automotiveEntries = new Pair[4];
        automotiveEntries[0] = new Pair("id", "otomotif");
        automotiveEntries[1] = new Pair("name", "Otomotif dan perjalanan");
        automotiveEntries[2] = new Pair("icon", "car");
        JsArray automotiveGroups = JsOperations.createArray(JsOperations.createArray("Biaya kendaraan", JsOperations.createArray("#biayakm", "#motorlistrik", "#bbm", "#jadwalservis", "#ukuranban")), JsOperations.createArray("Perjalanan", JsOperations.createArray("#biayaperjalanan", "#waktuperjalanan")));
        automotiveEntries[3] = new Pair("cats", automotiveGroups);
        JsObject automotivePage = JsOperations.newObject(automotiveEntries);
        Pair[] electricityEntries = new Pair[4];
        electricityEntries[0] = new Pair("id", "listrik");
        electricityEntries[1] = new Pair("name", "Listrik dan energi");
        electricityEntries[2] = new Pair("icon", "bolt");
        JsArray electricityGroups = JsOperations.createArray(JsOperations.createArray("Tagihan dan hemat", JsOperations.createArray("#kwh", "#tokenlistrik", "#hematlistrik")), JsOperations.createArray("Instalasi", JsOperations.createArray("#watt", "#mcb", "#penurunantegangan", "#genset", "#dayaac")), JsOperations.createArray("Elektronika", JsOperations.createArray("#ohm", "#pembagitegangan", "#resistor")), JsOperations.createArray("Tenaga surya dan baterai", JsOperations.createArray("#plts", "#lamaaki")));
        electricityEntries[3] = new Pair("cats", electricityGroups);
        JsObject electricityPage = JsOperations.newObject(electricityEntries);
        Pair[] healthEntries = new Pair[4];
        healthEntries[0] = new Pair("id", "kesehatan");
        healthEntries[1] = new Pair("name", "Kesehatan");
        healthEntries[2] = new Pair("icon", "heart");
        JsArray healthGroups = JsOperations.createArray(JsOperations.createArray("Kesehatan umum", JsOperations.createArray("#bmi", "#bsa", "#tekanandarah", "#dosis")), JsOperations.createArray("Komposisi tubuh", JsOperations.createArray("#lemakbadan", "#lbm", "#tipetubuh", "#proyeksiberat")), JsOperations.createArray("Kalori dan gizi", JsOperations.createArray("#kalori", "#makro", "#kebutuhanair", "#proteinharian", "#glycemicload")), JsOperations.createArray("Diabetes", JsOperations.createArray("#hba1c", "#glukosa", "#findrisc")), JsOperations.createArray("Hasil laboratorium", JsOperations.createArray("#egfr", "#kolesterol")), JsOperations.createArray("Kebugaran dan olahraga", JsOperations.createArray("#langkahkm", "#zonajantung", "#pace", "#satrm", "#kaloriterbakar", "#vo2max")), JsOperations.createArray("Gaya hidup", JsOperations.createArray("#packyears")));
        healthEntries[3] = new Pair("cats", healthGroups);
        JsObject healthPage = JsOperations.newObject(healthEntries);
        Pair[] motherChildEntries = new Pair[4];
        motherChildEntries[0] = new Pair("id", "ibuanak");
        motherChildEntries[1] = new Pair("name", "Ibu dan anak");
        motherChildEntries[2] = new Pair("icon", "smile");
        JsArray motherChildGroups = JsOperations.createArray(JsOperations.createArray("Kehamilan", JsOperations.createArray("#hpl", "#ovulasi", "#kenaikanhamil", "#kaloriibu", "#lila")), JsOperations.createArray("Bayi dan anak", JsOperations.createArray("#usiaterkoreksi", "#imunisasi", "#mpasi", "#kebutuhanasi", "#tinggianak")));
        motherChildEntries[3] = new Pair("cats", motherChildGroups);
        JsObject motherChildPage = JsOperations.newObject(motherChildEntries);
        Pair[] shariaEntries = new Pair[4];
        shariaEntries[0] = new Pair("id", "syariah");
        shariaEntries[1] = new Pair("name", "Syariah dan ibadah");
        shariaEntries[2] = new Pair("icon", "dome");
        JsArray shariaGroups = JsOperations.createArray(JsOperations.createArray("Zakat", JsOperations.createArray("#zakat", "#zakatfitrah", "#zakatemas", "#zakatdagang")), JsOperations.createArray("Keuangan syariah", JsOperations.createArray("#murabahah", "#bagihasil")), JsOperations.createArray("Ibadah dan hukum waris", JsOperations.createArray("#fidyah", "#waris", "#dagingkurban", "#aqiqah")), JsOperations.createArray("Waktu ibadah", JsOperations.createArray("#sholat", "#kiblat", "#hijriah")));
        shariaEntries[3] = new Pair("cats", shariaGroups);
        JsObject shariaPage = JsOperations.newObject(shariaEntries);
        Pair[] mathEntries = new Pair[4];
        mathEntries[0] = new Pair("id", "matematika");
        mathEntries[1] = new Pair("name", "Matematika");
        mathEntries[2] = new Pair("icon", "sigma");
        JsArray mathGroups = JsOperations.createArray(JsOperations.createArray("Aljabar dan umum", JsOperations.createArray("#persentase", "#akar", "#pembulatan", "#pecahan", "#pecahansetara", "#desimalpersen", "#notasiilmiah", "#logaritma", "#kpk", "#perkalianpanjang", "#kesalahanpersen", "#skala", "#bilanganbulat", "#garisparalel", "#pembagianpolinomial", "#variasilangsung", "#substitusi", "#kuadrat", "#pythagoras", "#romawi")), JsOperations.createArray("Aljabar linear", JsOperations.createArray("#matriks")), JsOperations.createArray("Geometri", JsOperations.createArray("#luasgeometri", "#volumegeometri")), JsOperations.createArray("Deret dan kalkulus", JsOperations.createArray("#deret", "#turunan")));
        mathEntries[3] = new Pair("cats", mathGroups);
        JsObject mathPage = JsOperations.newObject(mathEntries);
        Pair[] statisticsEntries = new Pair[4];
        statisticsEntries[0] = new Pair("id", "statistik");
        statisticsEntries[1] = new Pair("name", "Statistik dan pendidikan");
        statisticsEntries[2] = new Pair("icon", "chart");
        JsArray statisticsGroups = JsOperations.createArray(JsOperations.createArray("Statistik dan penelitian", JsOperations.createArray("#statistik", "#ukuransampel", "#zscore", "#intervalkepercayaan", "#regresi", "#ujit", "#binomial")), JsOperations.createArray("Nilai sekolah dan kuliah", JsOperations.createArray("#nilai", "#ipk")));
        statisticsEntries[3] = new Pair("cats", statisticsGroups);
        JsObject statisticsPage = JsOperations.newObject(statisticsEntries);
        Pair[] scienceEntries = new Pair[4];
        scienceEntries[0] = new Pair("id", "ilmu");
        scienceEntries[1] = new Pair("name", "Ilmu pengetahuan");
        scienceEntries[2] = new Pair("icon", "flask");
        // The science categories are gathered in an Object[] rather than written inline. The array
        // is handed straight to createArray's argument list, so the result has the same shape as
        // the inline pages: one element per category. Every slot must be filled before the call,
        // or a null goes in as a category.
        Object[] sciences = new Object[4];
        sciences[0] = JsOperations.createArray("Fisika", JsOperations.createArray("#jatuhbebas", "#gaya", "#mekanis", "#momeninersia", "#sentrifugal", "#perpindahan", "#kepadatanudara", "#titikembun", "#anginsamping", "#apigravity", "#volumetangki", "#perbedaantinggi"));
        sciences[1] = JsOperations.createArray("Kimia", JsOperations.createArray("#molaritas", "#pengenceran", "#ph"));
        sciences[2] = JsOperations.createArray("Biologi", JsOperations.createArray("#punnett", "#hardy"));
        sciences[3] = JsOperations.createArray("Lingkungan", JsOperations.createArray("#jejakkarbon"));
        JsArray scienceGroups = JsOperations.createArray(sciences);
        scienceEntries[3] = new Pair("cats", scienceGroups);
        JsObject sciencePage = JsOperations.newObject(scienceEntries);
        Pair[] foodEntries = new Pair[4];
        foodEntries[0] = new Pair("id", "makanan");
        foodEntries[1] = new Pair("name", "Makanan");
        foodEntries[2] = new Pair("icon", "bowl");
        JsArray foodGroups = JsOperations.createArray(JsOperations.createArray("Memasak", JsOperations.createArray("#mlgram", "#skalaresep", "#waktutelur", "#suhuinti", "#suhuoven", "#panggangayam", "#nasi", "#brine", "#umursimpan")), JsOperations.createArray("Kue dan roti", JsOperations.createArray("#baker", "#porsikue", "#ragi", "#cokelat", "#sourdough")), JsOperations.createArray("Teh dan kopi", JsOperations.createArray("#rasiokopi", "#seduhteh")), JsOperations.createArray("Nutrisi", JsOperations.createArray("#nutrisiresep", "#labelgizi", "#ggl")));
        foodEntries[3] = new Pair("cats", foodGroups);
        JsObject foodPage = JsOperations.newObject(foodEntries);
        Pair[] eventEntries = new Pair[4];
        eventEntries[0] = new Pair("id", "acara");
        eventEntries[1] = new Pair("name", "Acara dan hajatan");
        eventEntries[2] = new Pair("icon", "gift");
        JsArray eventGroups = JsOperations.createArray(JsOperations.createArray("Perencanaan", JsOperations.createArray("#anggaranpernikahan", "#sewatenda")), JsOperations.createArray("Konsumsi", JsOperations.createArray("#prasmanan", "#dagingorang", "#minumanpesta", "#popcorn", "#pizza", "#ukuranpizza")));
        eventEntries[3] = new Pair("cats", eventGroups);
        JsObject eventPage = JsOperations.newObject(eventEntries);
        Pair[] technologyEntries = new Pair[4];
        technologyEntries[0] = new Pair("id", "teknologi");
        technologyEntries[1] = new Pair("name", "Teknologi");
        technologyEntries[2] = new Pair("icon", "chip");
        JsArray technologyGroups = JsOperations.createArray(JsOperations.createArray("Jaringan dan data", JsOperations.createArray("#cidr", "#basis", "#satuandata", "#unduh", "#ukuranvideo", "#uptime", "#waktuunix")), JsOperations.createArray("Tampilan dan warna", JsOperations.createArray("#rasiolayar", "#warna", "#konversiwarna")), JsOperations.createArray("Keamanan dan AI", JsOperations.createArray("#katasandi", "#biayaai")));
        technologyEntries[3] = new Pair("cats", technologyGroups);
        JsObject technologyPage = JsOperations.newObject(technologyEntries);
        Pair[] fashionEntries = new Pair[4];
        fashionEntries[0] = new Pair("id", "fesyen");
        fashionEntries[1] = new Pair("name", "Fesyen dan percetakan");
        fashionEntries[2] = new Pair("icon", "scissors");
        JsArray fashionGroups = JsOperations.createArray(JsOperations.createArray("Fesyen", JsOperations.createArray("#kain", "#ukuransepatu", "#ukurancincin")), JsOperations.createArray("Percetakan", JsOperations.createArray("#cetak", "#resolusicetak", "#kebutuhankertas")));
        fashionEntries[3] = new Pair("cats", fashionGroups);
        JsObject fashionPage = JsOperations.newObject(fashionEntries);
        Pair[] farmEntries = new Pair[4];
        farmEntries[0] = new Pair("id", "pertanian");
        farmEntries[1] = new Pair("name", "Pertanian dan peternakan");
        farmEntries[2] = new Pair("icon", "leaf");
        // As with the science page, the length 3 must match the number of farming categories
        // filled in below. Any slot left unset is passed on as null.
        Object[] farming = new Object[3];
        farming[0] = JsOperations.createArray("Tanaman", JsOperations.createArray("#populasitanam", "#hst", "#pupuk", "#pestisida", "#hidroponik", "#gabahberas"));
        farming[1] = JsOperations.createArray("Peternakan", JsOperations.createArray("#fcr"));
        farming[2] = JsOperations.createArray("Usaha tani", JsOperations.createArray("#hpppanen"));
        JsArray farmGroups = JsOperations.createArray(farming);
        farmEntries[3] = new Pair("cats", farmGroups);
        JsObject farmPage = JsOperations.newObject(farmEntries);
        Pair[] petEntries = new Pair[4];
        petEntries[0] = new Pair("id", "hewan");
        petEntries[1] = new Pair("name", "Hewan peliharaan");
        petEntries[2] = new Pair("icon", "paw");
        JsArray petGroups = JsOperations.createArray(JsOperations.createArray("Perawatan", JsOperations.createArray("#kalorihewan", "#umurhewan", "#biayahewan")));
        petEntries[3] = new Pair("cats", petGroups);
        JsObject petPage = JsOperations.newObject(petEntries);
        Pair[] timeEntries = new Pair[4];
        timeEntries[0] = new Pair("id", "waktu");
        timeEntries[1] = new Pair("name", "Waktu dan tanggal");
        timeEntries[2] = new Pair("icon", "calendar");
        JsArray timeGroups = JsOperations.createArray(JsOperations.createArray("Tanggal dan usia", JsOperations.createArray("#usia", "#tanggal", "#harisemingguan", "#ulangtahunsetengah", "#harikerja")), JsOperations.createArray("Jam dan durasi", JsOperations.createArray("#jam", "#waktuberlalu", "#waktudesimal", "#tidur")));
        timeEntries[3] = new Pair("cats", timeGroups);
        JsObject timePage = JsOperations.newObject(timeEntries);
        Pair[] musicEntries = new Pair[4];
        musicEntries[0] = new Pair("id", "musik");
        musicEntries[1] = new Pair("name", "Musik");
        musicEntries[2] = new Pair("icon", "music");
        JsArray musicGroups = JsOperations.createArray(JsOperations.createArray("Alat bantu musisi", JsOperations.createArray("#bpm", "#tuner", "#chord", "#transposer", "#progresi", "#semitone", "#interval", "#fret", "#jangkauansuara")), JsOperations.createArray("Peralatan audio", JsOperations.createArray("#tensisenar", "#kotakspeaker", "#panjangport")));
        musicEntries[3] = new Pair("cats", musicGroups);
        JsObject musicPage = JsOperations.newObject(musicEntries);
        Pair[] entertainmentEntries = new Pair[4];
        entertainmentEntries[0] = new Pair("id", "hiburan");
        entertainmentEntries[1] = new Pair("name", "Hiburan");
        entertainmentEntries[2] = new Pair("icon", "sparkle");
        JsArray entertainmentGroups = JsOperations.createArray(JsOperations.createArray("Astrologi dan numerologi", JsOperations.createArray("#numerologi", "#gematria", "#tandabulan", "#nakshatra", "#nodeutara", "#sinastri")), JsOperations.createArray("Ramalan dan permainan", JsOperations.createArray("#tarot", "#cinta", "#tictactoe", "#boggle", "#belumpernahaku")));
        entertainmentEntries[3] = new Pair("cats", entertainmentGroups);
        JsObject entertainmentPage = JsOperations.newObject(entertainmentEntries);
        // The order of these assignments is the order of the pages in the catalog: index 0 holds
        // the first page built above, index 21 the last. Reordering pages means changing only
        // these lines.
        pages[0] = indonesiaPage;
        pages[1] = workPage;
        pages[2] = financePage;
        pages[3] = businessPage;
        pages[4] = propertyPage;
        pages[5] = automotivePage;
        pages[6] = electricityPage;
        pages[7] = healthPage;
        pages[8] = motherChildPage;
        pages[9] = shariaPage;
        pages[10] = mathPage;
        pages[11] = statisticsPage;
        pages[12] = sciencePage;
        pages[13] = foodPage;
        pages[14] = eventPage;
        pages[15] = technologyPage;
        pages[16] = fashionPage;
        pages[17] = farmPage;
        pages[18] = petPage;
        pages[19] = timePage;
        pages[20] = musicPage;
        pages[21] = entertainmentPage;
        // The catalog field is written only here, after every page is built. An exception anywhere
        // above therefore leaves the previous catalog value untouched instead of a partial list.
        catalog = JsOperations.createArray(pages);
    }

    public static void registerTradeZakat() {
        // Each register method reads host and the field-builder statics when it runs. These
        // statics must be assigned before any register method is called.
        Object registry = CalculatorCatalog.host;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator zakat perdagangan");
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(currencyType, "m", "Modal dan barang dagangan yang beredar", 2E08),
                JsOperations.callFunction(currencyType, "p", "Piutang lancar yang bisa ditagih", 2E07), JsOperations.callFunction(currencyType, "u", "Utang jatuh tempo", 3E07),
                JsOperations.callFunction(currencyType, "h", "Harga emas per gram (isi hari ini)", 2E06),
                JsOperations.callFunction(choiceType, "hl", "Usaha sudah berjalan 1 tahun", "1", yesNoOptions));
        properties[1] = new Pair("fields", fields);
        CalcHandler callbacks = new CalcHandler(10);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new Pair("compute", compute);
        // The key "zakatdagang" is the one the entry is stored under in the registry. Every
        // calculator uses its own key.
        JsOperations.setProperty(registry, "zakatdagang", JsOperations.newObject(properties));
    }

    public static void registerSimpleInterest() {
        Object registry = CalculatorCatalog.host;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator bunga sederhana");
        // The time field has an empty unit because the unit comes from the "u" select below. The
        // select values are strings giving periods per year: "1", "12" or "365". The defaults mean
        // 18 with "12", that is, 18 months.
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(currencyType, "p", "Pokok", 1E07), JsOperations.callFunction(numberType, "r", "Bunga per tahun", 6.0, "%"),
                JsOperations.callFunction(numberType, "t", "Waktu", 18.0, ""),
                JsOperations.callFunction(choiceType, "u", "Satuan waktu", "12",
                JsOperations.createArray(JsOperations.createArray("1", "Tahun"), JsOperations.createArray("12", "Bulan"), JsOperations.createArray("365", "Hari"))));
        properties[1] = new Pair("fields", fields);
        CalcHandler2 callbacks = new CalcHandler2(27);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "bungasederhana", JsOperations.newObject(properties));
    }

    public static void registerPlantPopulation() {
        Object registry = CalculatorCatalog.host;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator populasi tanaman dan benih");
        // With the default spacing, one planting spot takes 0.75 m × 0.25 m = 0.1875 m².
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberType, "l", "Luas lahan", 1.0, "hektare"),
                JsOperations.callFunction(numberType, "a", "Jarak antar baris", 75.0, "cm"), JsOperations.callFunction(numberType, "b", "Jarak dalam baris", 25.0, "cm"),
                JsOperations.callFunction(numberType, "e", "Efisiensi lahan (pematang dan jalan)", 90.0, "%"),
                JsOperations.callFunction(numberType, "s", "Benih per lubang", 2.0));
        properties[1] = new Pair("fields", fields);
        DateRunner callbacks = new DateRunner(29);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "populasitanam", JsOperations.newObject(properties));
    }

    public static void registerBodyType() {
        Object registry = CalculatorCatalog.host;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator tipe tubuh");
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(choiceType, "jk", "Jenis kelamin", "l",
                JsOperations.createArray(JsOperations.createArray("l", "Laki-laki"), JsOperations.createArray("p", "Perempuan"))),
                JsOperations.callFunction(numberType, "pg", "Lingkar pinggang", 82.0, "cm"), JsOperations.callFunction(numberType, "pl", "Lingkar pinggul", 94.0, "cm"),
                JsOperations.callFunction(numberType, "tb", "Tinggi badan", 168.0, "cm"));
        properties[1] = new Pair("fields", fields);
        CalcHandler3 callbacks = new CalcHandler3(15);
        JsFunction compute = new JsFunction(callbacks);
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
            number = JsOperations.toJsString(JsOperations.invokeMethod(numberFormat, "format", MiscUtils.divideBoxed(ohms, 1E06)));
            unit = JsOperations.toJsString(" M\u03a9");
        } else if (JsOperations.compareRelational(3, ohms, 1000.0)) {
            // For example, 4700 ohms is formatted as 4.7 with the " kΩ" unit.
            number = JsOperations.toJsString(JsOperations.invokeMethod(numberFormat, "format", MiscUtils.divideBoxed(ohms, 1000.0)));
            unit = JsOperations.toJsString(" k\u03a9");
        } else {
            number = JsOperations.toJsString(JsOperations.invokeMethod(numberFormat, "format", ohms));
            unit = JsOperations.toJsString(" \u03a9");
        }
        return MiscUtils.concat(number, unit);
    }

    public static void registerRentalProperty() {
        Object registry = CalculatorCatalog.host;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator properti sewaan");
        // The occupancy field is a percentage. With the defaults, yearly rent before occupancy is
        // 5,000,000 × 12 = 60,000,000.
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(currencyType, "h", "Harga beli", 6E08),
                JsOperations.callFunction(currencyType, "reno", "Biaya renovasi dan perabot", 5E07), JsOperations.callFunction(currencyType, "sewa", "Sewa per bulan", 5E06),
                JsOperations.callFunction(numberType, "occ", "Tingkat hunian", 90.0, "%"),
                JsOperations.callFunction(currencyType, "ops", "Biaya operasional per tahun (PBB, perawatan, pengelola)", 9E06));
        properties[1] = new Pair("fields", fields);
        CalculatorRunner callbacks = new CalculatorRunner(16);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "propertisewaan", JsOperations.newObject(properties));
    }

    public static void registerElevationDifference() {
        Object registry = CalculatorCatalog.host;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator perbedaan tinggi dan kemiringan");
        // The defaults describe a 35 m rise over a 500 m horizontal distance.
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberType, "a", "Ketinggian titik awal", 100.0, "m"),
                JsOperations.callFunction(numberType, "b", "Ketinggian titik akhir", 135.0, "m"),
                JsOperations.callFunction(numberType, "d", "Jarak horizontal", 500.0, "m"));
        properties[1] = new Pair("fields", fields);
        CalculatorHandler callbacks = new CalculatorHandler(15);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "perbedaantinggi", JsOperations.newObject(properties));
    }

    public static void registerBoggle() {
        Object registry = CalculatorCatalog.host;
        Pair[] properties = new Pair[2];
        properties[0] = new Pair("title", "Boggle");
        // Boggle gets only a title and the custom flag. It has no fields or compute function.
        Boolean custom = Boolean.TRUE;
        properties[1] = new Pair("custom", custom);
        JsOperations.setProperty(registry, "boggle", JsOperations.newObject(properties));
    }

    public static void registerFidyah() {
        Object registry = CalculatorCatalog.host;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator fidyah");
        // The defaults are 10 days at 30,000 per meal.
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberType, "n", "Jumlah hari puasa yang diganti fidyah", 10.0, "hari"),
                JsOperations.callFunction(currencyType, "m", "Biaya satu kali makan wajar", 30000.0));
        properties[1] = new Pair("fields", fields);
        ChickenFormula callbacks = new ChickenFormula(6);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "fidyah", JsOperations.newObject(properties));
    }

    public static void registerAge() {
        Object registry = CalculatorCatalog.host;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator usia dan ulang tahun");
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(dateType, "lahir", "Tanggal lahir", "1995-08-17"),
                JsOperations.callFunction(dateType, "acuan", "Hitung sampai tanggal", currentDateString()));
        properties[1] = new Pair("fields", fields);
        CalcTask callbacks = new CalcTask(16);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "usia", JsOperations.newObject(properties));
    }

    public static void registerGrainToRice() {
        Object registry = CalculatorCatalog.host;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator gabah ke beras");
        Object[] fieldList = new Object[5];
        fieldList[0] = JsOperations.callFunction(choiceType, "j", "Jenis gabah", "gkp",
                JsOperations.createArray(JsOperations.createArray("gkp", "Gabah kering panen (GKP)"), JsOperations.createArray("gkg", "Gabah kering giling (GKG)")));
        fieldList[1] = JsOperations.callFunction(CalculatorCatalog.numberType, "k", "Berat gabah", 1000.0, "kg");
        Object numberField = CalculatorCatalog.numberType;
        Object[] moistureArgs = new Object[5];
        moistureArgs[0] = "ka";
        moistureArgs[1] = "Kadar air gabah GKP";
        moistureArgs[2] = 25.0;
        moistureArgs[3] = "%";
        CalculatorDispatcher2 condition = new CalculatorDispatcher2(1);
        // Of the five fields, only moisture gets a fifth argument: a function built from
        // CalculatorDispatcher2 case 1. The other fields are built with four.
        moistureArgs[4] = new JsFunction(condition);
        fieldList[2] = JsOperations.callFunction(numberField, moistureArgs);
        fieldList[3] = JsOperations.callFunction(CalculatorCatalog.numberType, "r", "Rendemen giling (contoh)", 62.0, "%");
        // A price of 0 is the default for this optional field.
        fieldList[4] = JsOperations.callFunction(currencyType, "h", "Harga beras per kg (opsional)", 0.0);
        JsArray fields = JsOperations.createArray(fieldList);
        properties[1] = new Pair("fields", fields);
        CalculatorDispatcher2 callbacks = new CalculatorDispatcher2(2);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "gabahberas", JsOperations.newObject(properties));
    }

    public static void registerDueDate() {
        Object registry = CalculatorCatalog.host;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator HPL dan usia kehamilan");
        // The default last period is 84 days, or 12 weeks, before today. The form therefore opens
        // on a pregnancy of 12 weeks.
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(dateType, "hpht", "Hari pertama haid terakhir (HPHT)", addDays(currentDateString(), -84.0)),
                JsOperations.callFunction(dateType, "acuan", "Hitung usia kehamilan pada", currentDateString()));
        properties[1] = new Pair("fields", fields);
        FormulaDispatcher callbacks = new FormulaDispatcher(20);
        JsFunction compute = new JsFunction(callbacks);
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
        Object pieces = JsOperations.toBoolean(detected.element = testLine(text)) ? JsOperations.invokeMethod(text, "split", new JsRegExp("[;\\n]+", ""))
                : JsOperations.invokeMethod(text, "split", new JsRegExp(",+", ""));
        Object[] mapArgs = new Object[1];
        FormulaFunction mapper = new FormulaFunction(detected, 28);
        mapArgs[0] = new JsFunction(mapper);
        Object mapped = JsOperations.invokeMethod(pieces, "map", mapArgs);
        Object[] filterArgs = new Object[1];
        FarmCalculator filter = new FarmCalculator(20);
        filterArgs[0] = new JsFunction(filter);
        return JsOperations.invokeMethod(mapped, "filter", filterArgs);
    }

    public static void registerHomeImprovementLoan() {
        Object registry = CalculatorCatalog.host;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator pinjaman perbaikan rumah");
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(currencyType, "p", "Jumlah pinjaman", 1E08), JsOperations.callFunction(numberType, "b", "Bunga per tahun", 12.0, "%"),
                JsOperations.callFunction(numberType, "t", "Tenor", 5.0, "tahun"),
                JsOperations.callFunction(choiceType, "j", "Jenis bunga", "flat",
                JsOperations.createArray(JsOperations.createArray("flat", "Flat"), JsOperations.createArray("efektif", "Efektif (anuitas)"))));
        properties[1] = new Pair("fields", fields);
        CalcHandler callbacks = new CalcHandler(13);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "perbaikanrumah", JsOperations.newObject(properties));
    }

    public static void registerTiles() {
        Object registry = CalculatorCatalog.host;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator keramik");
        Object[] fieldList = new Object[6];
        // The default room is 4 × 3 = 12 m². Each default tile is 0.4 × 0.4 = 0.16 m².
        fieldList[0] = JsOperations.callFunction(CalculatorCatalog.numberType, "p", "Panjang ruangan", 4.0, "m");
        fieldList[1] = JsOperations.callFunction(CalculatorCatalog.numberType, "l", "Lebar ruangan", 3.0, "m");
        Object lengthType = CalculatorCatalog.numberType;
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
        Object widthType = CalculatorCatalog.numberType;
        // The length field goes into the list before the width field, even though the width
        // arguments were started first. The list order, not the build order, decides the field
        // order.
        fieldList[2] = tileLength;
        fieldList[3] = JsOperations.callFunction(widthType, tileWidthArgs);
        fieldList[4] = JsOperations.callFunction(CalculatorCatalog.numberType, "dus", "Isi per dus", 6.0, "keping");
        fieldList[5] = JsOperations.callFunction(CalculatorCatalog.numberType, "w", "Cadangan pecah dan potong", 10.0, "%");
        JsArray fields = JsOperations.createArray(fieldList);
        properties[1] = new Pair("fields", fields);
        DateRunner callbacks = new DateRunner(25);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "keramik", JsOperations.newObject(properties));
    }

    public static void registerNeverHaveIEver() {
        Object registry = CalculatorCatalog.host;
        Pair[] properties = new Pair[2];
        properties[0] = new Pair("title", "Belum pernah aku");
        // Like Boggle, this entry has only a title and the custom flag.
        Boolean custom = Boolean.TRUE;
        properties[1] = new Pair("custom", custom);
        JsOperations.setProperty(registry, "belumpernahaku", JsOperations.newObject(properties));
    }

    public static void registerQibla() {
        Object registry = CalculatorCatalog.host;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator arah kiblat");
        // Coordinates are decimal degrees. Latitude is negative to the south, and longitude is
        // positive to the east.
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberType, "lat", "Lintang lokasi (negatif = selatan)", -6.2088, "\u00b0"),
                JsOperations.callFunction(numberType, "lng", "Bujur lokasi (timur = positif)", 106.8456, "\u00b0"));
        properties[1] = new Pair("fields", fields);
        CalculatorTools callbacks = new CalculatorTools(15);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "kiblat", JsOperations.newObject(properties));
    }

    public static void registerDecimalTime() {
        Object registry = CalculatorCatalog.host;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Konverter waktu desimal");
        Object[] fieldList = new Object[5];
        fieldList[0] = JsOperations.callFunction(choiceType, "m", "Konversi", "jm",
                JsOperations.createArray(JsOperations.createArray("jm", "Jam dan menit ke jam desimal"), JsOperations.createArray("mn", "Menit ke jam desimal"),
                JsOperations.createArray("dj", "Jam desimal ke jam dan menit")));
        Object hoursType = CalculatorCatalog.numberType;
        Object[] hoursArgs = new Object[5];
        hoursArgs[0] = "j";
        hoursArgs[1] = "Jam";
        hoursArgs[2] = 7.0;
        hoursArgs[3] = "jam";
        CalculatorHandler hoursCondition = new CalculatorHandler(17);
        // Each of the four number fields gets its own CalculatorHandler case, 17, 19, 20 and 21, as
        // a fifth argument.
        hoursArgs[4] = new JsFunction(hoursCondition);
        fieldList[1] = JsOperations.callFunction(hoursType, hoursArgs);
        Object minutesType = CalculatorCatalog.numberType;
        Object[] minutesArgs = new Object[5];
        minutesArgs[0] = "mm";
        minutesArgs[1] = "Menit";
        // The defaults agree with each other: 7 hours 45 minutes is 7.75 decimal hours.
        minutesArgs[2] = 45.0;
        minutesArgs[3] = "menit";
        CalculatorHandler minutesCondition = new CalculatorHandler(19);
        minutesArgs[4] = new JsFunction(minutesCondition);
        fieldList[2] = JsOperations.callFunction(minutesType, minutesArgs);
        Object totalMinutesType = CalculatorCatalog.numberType;
        Object[] totalMinutesArgs = new Object[5];
        totalMinutesArgs[0] = "mt";
        totalMinutesArgs[1] = "Menit";
        // The "mm" and "mt" fields share the label "Menit" but have different keys. The value 95
        // minutes equals about 1.583 decimal hours.
        totalMinutesArgs[2] = 95.0;
        totalMinutesArgs[3] = "menit";
        CalculatorHandler totalMinutesCondition = new CalculatorHandler(20);
        totalMinutesArgs[4] = new JsFunction(totalMinutesCondition);
        fieldList[3] = JsOperations.callFunction(totalMinutesType, totalMinutesArgs);
        Object decimalType = CalculatorCatalog.numberType;
        Object[] decimalArgs = new Object[5];
        decimalArgs[0] = "d";
        decimalArgs[1] = "Jam desimal";
        decimalArgs[2] = 7.75;
        decimalArgs[3] = "jam";
        CalculatorHandler decimalCondition = new CalculatorHandler(21);
        decimalArgs[4] = new JsFunction(decimalCondition);
        fieldList[4] = JsOperations.callFunction(decimalType, decimalArgs);
        JsArray fields = JsOperations.createArray(fieldList);
        properties[1] = new Pair("fields", fields);
        CalculatorHandler callbacks = new CalculatorHandler(22);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "waktudesimal", JsOperations.newObject(properties));
    }

    public static void registerHydroponics() {
        Object registry = CalculatorCatalog.host;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator nutrisi hidroponik (EC dan ppm)");
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberType, "ec", "EC target", 1.8, "mS/cm"),
                JsOperations.callFunction(choiceType, "f", "Skala pembacaan TDS meter", "500",
                JsOperations.createArray(JsOperations.createArray("500", "0,5 (500)"), JsOperations.createArray("640", "0,64 (640)"), JsOperations.createArray("700", "0,7 (700)"))),
                JsOperations.callFunction(numberType, "vol", "Volume larutan", 20.0, "liter"),
                JsOperations.callFunction(numberType, "d", "Dosis pupuk A dan B (dari label)", 5.0, "ml per liter"));
        properties[1] = new Pair("fields", fields);
        CalculatorHandler callbacks = new CalculatorHandler(24);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "hidroponik", JsOperations.newObject(properties));
    }

    public static void registerRoot() {
        Object registry = CalculatorCatalog.host;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator akar");
        // The defaults ask for the square root of 144.
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberType, "x", "Bilangan", 144.0), JsOperations.callFunction(numberType, "n", "Pangkat akar (n)", 2.0));
        properties[1] = new Pair("fields", fields);
        CalculatorDispatcher2 callbacks = new CalculatorDispatcher2(27);
        JsFunction compute = new JsFunction(callbacks);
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
        Object registry = CalculatorCatalog.host;
        Pair[] properties = new Pair[3];
        properties[0] = new Pair("title", "Kalkulator sewa");
        // The deposit is counted in months of rent, so the defaults give 2 × 3,000,000 =
        // 6,000,000.
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(currencyType, "s", "Sewa per bulan", 3E06), JsOperations.callFunction(numberType, "n", "Lama sewa", 24.0, "bulan"),
                JsOperations.callFunction(numberType, "k", "Kenaikan sewa per tahun", 5.0, "%"),
                JsOperations.callFunction(numberType, "dep", "Uang jaminan", 2.0, "bulan sewa"),
                JsOperations.callFunction(currencyType, "inc", "Penghasilan bulanan (opsional)", 0.0));
        properties[1] = new Pair("fields", fields);
        CalcHandler callbacks = new CalcHandler(7);
        JsFunction compute = new JsFunction(callbacks);
        properties[2] = new Pair("compute", compute);
        JsOperations.setProperty(registry, "sewa", JsOperations.newObject(properties));
    }

// Registers the calculator definitions (title, input fields, compute function) on the shared host object.

  public static void wallPaintCalculator()
  {
    // The door and window area is in m² and the spread rate in m² per liter, so all areas share
    // one unit with the wall perimeter and height in metres.
    JsOperations.setProperty(host, "cat", JsOperations.newObject(new Pair("title", "Kalkulator cat tembok"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(numberType, "k", "Keliling ruangan", 14.0, "m"), JsOperations.callFunction(numberType, "t", "Tinggi dinding", 3.0, "m"), JsOperations.callFunction(numberType, "bk", "Luas pintu dan jendela", 6.0, "m²"), JsOperations.callFunction(numberType, "lp", "Jumlah lapis", 2.0), JsOperations.callFunction(numberType, "ds", "Daya sebar cat", 10.0, "m² per liter"))), new Pair("compute", new JsFunction(new CalculatorRunner(13)))));
  }

  public static void mixedFractionCalculator()
  {
    JsOperations.setProperty(host, "pecahan", JsOperations.newObject(new Pair("title", "Kalkulator pecahan campuran"), new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(numberType, "w1", "Bilangan bulat 1", 1.0),
      JsOperations.callFunction(numberType, "n1", "Pembilang 1", 1.0),
      JsOperations.callFunction(numberType, "d1", "Penyebut 1", 2.0),
      JsOperations.callFunction(choiceType, "op", "Operasi", "+", JsOperations.createArray(JsOperations.createArray("+", "Tambah"), JsOperations.createArray("-", "Kurang"), JsOperations.createArray("*", "Kali"), JsOperations.createArray("/", "Bagi"))),
      JsOperations.callFunction(numberType, "w2", "Bilangan bulat 2", 2.0),
      JsOperations.callFunction(numberType, "n2", "Pembilang 2", 1.0),
      JsOperations.callFunction(numberType, "d2", "Penyebut 2", 3.0)
    )), new Pair("compute", new JsFunction(new CalculatorDispatcher2(20)))));
  }

  // Polynomial long division on coefficient arrays (highest degree first); returns quotient q and remainder r.
  public static JsObject divideWithRemainder(Object a, Object b)
  {
    Object r;
    JsArray q;
    Object t;
    Double i;
    // slice copies a, so the working remainder can be reduced in place without touching the
    // caller's coefficients.
    r = JsOperations.invokeMethod(a, "slice");
    q = JsOperations.createArray();
    // Each pass shifts one coefficient off r, so r shrinks by one per pass and the loop always
    // ends. Example: a=[1,0,-1], b=[1,-1] gives q=[1,1] and r=[0], that is (x²−1)/(x−1) = x+1 with
    // remainder 0.
    while (JsOperations.compareRelational(3, JsOperations.getProperty(r, "length"), JsOperations.getProperty(b, "length")))
    {
      // The next quotient coefficient is the ratio of the leading coefficients, so b[0] must be
      // nonzero for t to stay finite.
      JsOperations.invokeMethod(q, "push", (t = JsOperations.toNumber(JsOperations.getProperty(r, 0.0)) / JsOperations.toNumber(JsOperations.getProperty(b, 0.0))));
      // Subtracts t times the divisor from the leading part of r, which makes r[0] zero.
      for (i = 0.0; JsOperations.compareRelational(0, i, JsOperations.getProperty(b, "length")); i = JsOperations.toNumber(i) + 1.0)
        JsOperations.setProperty(r, i, JsOperations.toNumber(JsOperations.getProperty(r, i)) - JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(b, i)) * JsOperations.toNumber(t)));
      // Drops the leading coefficient that was just zeroed, which lowers the remainder's degree by
      // one.
      JsOperations.invokeMethod(r, "shift");
    }
    // An empty quotient (a shorter than b) or an empty remainder becomes [0], so callers always
    // get at least one coefficient in each array.
    return JsOperations.newObject(new Pair("q", !JsOperations.toBoolean(JsOperations.getProperty(q, "length")) ? JsOperations.createArray(0.0) : q), new Pair("r", !JsOperations.toBoolean(JsOperations.getProperty(r, "length")) ? JsOperations.createArray(0.0) : r));
  }

  public static void constructionLoanCalculator()
  {
    JsOperations.setProperty(host, "konstruksi", JsOperations.newObject(new Pair("title", "Kalkulator pinjaman konstruksi"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(currencyType, "p", "Total pinjaman", 500000000.0), JsOperations.callFunction(numberType, "b", "Bunga per tahun", 10.0, "%"), JsOperations.callFunction(numberType, "n", "Masa pembangunan", 10.0, "bulan"))), new Pair("compute", new JsFunction(new CalculatorDispatcher(16)))));
  }

  public static void initNumberWords()
  {
    // The index equals the number named, from 1 to 11, so a count n maps to numberWords[n]. Slot 0
    // only keeps that alignment.
    numberWords = JsOperations.createArray("", "satu", "dua", "tiga", "empat", "lima", "enam", "tujuh", "delapan", "sembilan", "sepuluh", "sebelas");
  }

  public static void hijriDateCalculator()
  {
    // The Hijri month default "9" must match a value produced by mapping hijriMonthNames. The
    // Gregorian date field defaults to the current date.
    JsOperations.setProperty(host, "hijriah", JsOperations.newObject(new Pair("title", "Konverter tanggal Hijriah"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(choiceType, "m", "Konversi", "m2h", JsOperations.createArray(JsOperations.createArray("m2h", "Masehi ke Hijriah"), JsOperations.createArray("h2m", "Hijriah ke Masehi"))), JsOperations.callFunction(dateType, "d", "Tanggal Masehi", currentDateString(), new JsFunction(new CalculatorDispatcher(2))), JsOperations.callFunction(numberType, "y", "Tahun Hijriah", 1448.0, "", new JsFunction(new CalculatorDispatcher(3))), JsOperations.callFunction(choiceType, "bl", "Bulan Hijriah", "9", JsOperations.invokeMethod(hijriMonthNames, "map", new JsFunction(new CalculatorDispatcher(4))), new JsFunction(new CalculatorDispatcher(5))), JsOperations.callFunction(numberType, "hd", "Tanggal Hijriah", 1.0, "", new JsFunction(new CalculatorDispatcher(6))))), new Pair("compute", new JsFunction(new CalculatorDispatcher(7)))));
  }

  public static void dateDifferenceCalculator()
  {
    // The end date defaults to 100 days after today, so the difference mode starts with a nonzero
    // span.
    JsOperations.setProperty(host, "tanggal", JsOperations.newObject(new Pair("title", "Kalkulator tanggal (selisih dan penambahan)"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(choiceType, "mode", "Jenis hitungan", "selisih", JsOperations.createArray(JsOperations.createArray("selisih", "Selisih dua tanggal"), JsOperations.createArray("tambah", "Tambah atau kurangi waktu"))), JsOperations.callFunction(dateType, "a", "Tanggal awal", currentDateString()), JsOperations.callFunction(dateType, "b", "Tanggal akhir", addDays(currentDateString(), 100.0), new JsFunction(new CalculatorFunction(29))), JsOperations.callFunction(numberType, "n", "Jumlah (negatif untuk mengurangi)", 3.0, "", new JsFunction(new CalcHandler2(0))), JsOperations.callFunction(choiceType, "u", "Satuan", "bulan", JsOperations.createArray(JsOperations.createArray("hari", "Hari"), JsOperations.createArray("minggu", "Minggu"), JsOperations.createArray("bulan", "Bulan"), JsOperations.createArray("tahun", "Tahun")), new JsFunction(new CalcHandler2(1))))), new Pair("compute", new JsFunction(new CalcHandler2(2)))));
  }

  public static void calorieCalculator()
  {
    // Activity and goal option values are numeric strings, and each default ("1.375", "0") must
    // equal one of the listed values to be selectable. The goal options are signed, with negative
    // values for the two weight-loss choices.
    JsOperations.setProperty(host, "kalori", JsOperations.newObject(new Pair("title", "Kalkulator kalori"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(choiceType, "jk", "Jenis kelamin", "l", JsOperations.createArray(JsOperations.createArray("l", "Laki-laki"), JsOperations.createArray("p", "Perempuan"))), JsOperations.callFunction(numberType, "u", "Usia", 30.0, "tahun"), JsOperations.callFunction(numberType, "kg", "Berat badan", 68.0, "kg"), JsOperations.callFunction(numberType, "cm", "Tinggi badan", 168.0, "cm"), JsOperations.callFunction(choiceType, "akt", "Tingkat aktivitas", "1.375", JsOperations.createArray(JsOperations.createArray("1.2", "Jarang bergerak"), JsOperations.createArray("1.375", "Olahraga ringan 1-3 hari/minggu"), JsOperations.createArray("1.55", "Olahraga sedang 3-5 hari/minggu"), JsOperations.createArray("1.725", "Olahraga berat 6-7 hari/minggu"))), JsOperations.callFunction(choiceType, "tuj", "Tujuan", "0", JsOperations.createArray(JsOperations.createArray("0", "Menjaga berat badan"), JsOperations.createArray("-275", "Turun perlahan (sekitar 0,25 kg/minggu)"), JsOperations.createArray("-550", "Turun sedang (sekitar 0,5 kg/minggu)"), JsOperations.createArray("275", "Naik perlahan (sekitar 0,25 kg/minggu)"))))), new Pair("compute", new JsFunction(new CalculatorFunction2(27)))));
  }

  public static void roundingCalculator()
  {
    // A negative dp is allowed and counts places left of the decimal point (tens, hundreds). The
    // mode codes n, u, d and t are the values the compute function receives.
    JsOperations.setProperty(host, "pembulatan", JsOperations.newObject(new Pair("title", "Kalkulator pembulatan"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(numberType, "x", "Bilangan", 1234.5678), JsOperations.callFunction(numberType, "dp", "Tempat desimal (negatif untuk puluhan, ratusan)", 2.0), JsOperations.callFunction(choiceType, "mode", "Metode", "n", JsOperations.createArray(JsOperations.createArray("n", "Terdekat"), JsOperations.createArray("u", "Ke atas"), JsOperations.createArray("d", "Ke bawah"), JsOperations.createArray("t", "Potong (buang desimal)"))))), new Pair("compute", new JsFunction(new CalculatorHandler2(4)))));
  }

  // Collects the terms into a list, joins them with spaces and tidies a leading sign.
  public static Object joinSignedTerms(Object terms)
  {
    // The index and the parts list are held in refs so the forEach callback can read and update
    // them across calls.
    Ref.ObjectRef indexRef = new Ref.ObjectRef(), partsRef = new Ref.ObjectRef();
    Undefined undefined;
    undefined = Undefined.INSTANCE;
    indexRef.element = undefined;
    partsRef.element = undefined;
    // Starts at the last index of terms, so the callback begins from the end of the list.
    indexRef.element = JsOperations.toNumber(JsOperations.getProperty(terms, "length")) - 1.0;
    partsRef.element = JsOperations.createArray();
    JsOperations.invokeMethod(terms, "forEach", new JsFunction(new Lambda(indexRef, partsRef, 6)));
    // An empty parts list gives "0". A leading "+ " is dropped and a leading "− " (U+2212) becomes
    // a bare "−". For example, "+ 3x − 2" becomes "3x − 2" and "− x + 1" becomes "−x + 1".
    return (!JsOperations.toBoolean(JsOperations.getProperty(partsRef.element, "length")) ? "0" : JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.invokeMethod(partsRef.element, "join", " "), "replace", new JsRegExp("^\\+ ", ""), ""), "replace", new JsRegExp("^\u2212 ", ""), "\u2212"));
  }

  public static void concreteCalculator()
  {
    // The default "371" must match one of the listed option values. Here it is the entry labelled
    // K-225.
    JsOperations.setProperty(host, "beton", JsOperations.newObject(new Pair("title", "Kalkulator kebutuhan beton"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(numberType, "p", "Panjang", 4.0, "m"), JsOperations.callFunction(numberType, "l", "Lebar", 3.0, "m"), JsOperations.callFunction(numberType, "t", "Tebal", 12.0, "cm"), JsOperations.callFunction(choiceType, "k", "Mutu beton", "371", JsOperations.createArray(JsOperations.createArray("326", "K-175"), JsOperations.createArray("371", "K-225"), JsOperations.createArray("384", "K-250"), JsOperations.createArray("413", "K-300"))))), new Pair("compute", new JsFunction(new CalcHandler(20)))));
  }

  public static void initDigitWords()
  {
    // Indexed by digit 0 to 9, with "nol" at 0 so every single digit has a word.
    digitWords = JsOperations.createArray("nol", "satu", "dua", "tiga", "empat", "lima", "enam", "tujuh", "delapan", "sembilan");
  }

  public static void fppSimulator()
  {
    // Rates are in percent and the tenor is in years. The commercial rate field provides a
    // comparison figure alongside the subsidised rate.
    JsOperations.setProperty(host, "flpp", JsOperations.newObject(new Pair("title", "Simulasi KPR subsidi (FLPP)"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(currencyType, "h", "Harga rumah (batas harga beda tiap wilayah, contoh)", 166000000.0), JsOperations.callFunction(numberType, "dp", "Uang muka", 1.0, "%"), JsOperations.callFunction(numberType, "b", "Bunga tetap", 5.0, "%"), JsOperations.callFunction(numberType, "t", "Tenor", 20.0, "tahun"), JsOperations.callFunction(numberType, "kb", "Bunga KPR komersial pembanding", 10.5, "%"))), new Pair("compute", new JsFunction(new CalcRouter2(29)))));
  }

  public static void workingDaysCalculator()
  {
    // The end date defaults to 30 days after today. The "mg" option values "5" and "6" are strings
    // that must match the default.
    JsOperations.setProperty(host, "harikerja", JsOperations.newObject(new Pair("title", "Kalkulator hari kerja dan tenggat"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(choiceType, "m", "Jenis hitungan", "hitung", JsOperations.createArray(JsOperations.createArray("hitung", "Hitung hari kerja di antara dua tanggal"), JsOperations.createArray("tambah", "Tambah hari kerja ke suatu tanggal (tenggat)"))), JsOperations.callFunction(dateType, "a", "Tanggal mulai", currentDateString()), JsOperations.callFunction(dateType, "b", "Tanggal selesai", addDays(currentDateString(), 30.0), new JsFunction(new CalcHandler2(9))), JsOperations.callFunction(numberType, "lib", "Libur nasional dalam rentang", 0.0, "hari", new JsFunction(new CalcHandler2(10))), JsOperations.callFunction(numberType, "n", "Jumlah hari kerja", 14.0, "hari kerja", new JsFunction(new CalcHandler2(11))), JsOperations.callFunction(choiceType, "mg", "Hari kerja per minggu", "5", JsOperations.createArray(JsOperations.createArray("5", "5 hari (Senin sampai Jumat)"), JsOperations.createArray("6", "6 hari (Senin sampai Sabtu)"))))), new Pair("compute", new JsFunction(new CalcHandler2(12)))));
  }

  public static void farmProfitCalculator()
  {
    JsOperations.setProperty(host, "hpppanen", JsOperations.newObject(new Pair("title", "Kalkulator HPP dan laba usaha tani"), new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(currencyType, "b", "Biaya benih atau bibit", 2000000.0),
      JsOperations.callFunction(currencyType, "pu", "Biaya pupuk", 3500000.0),
      JsOperations.callFunction(currencyType, "ps", "Biaya pestisida", 1000000.0),
      JsOperations.callFunction(currencyType, "tk", "Biaya tenaga kerja", 5000000.0),
      JsOperations.callFunction(currencyType, "sw", "Sewa lahan dan air", 2500000.0),
      JsOperations.callFunction(currencyType, "ln", "Biaya lain", 1000000.0),
      JsOperations.callFunction(numberType, "h", "Hasil panen", 5000.0, "kg"),
      JsOperations.callFunction(currencyType, "hj", "Harga jual per kg", 5500.0)
    )), new Pair("compute", new JsFunction(new CalculatorRunner(20)))));
  }
  public static void buildEquityPage() {
    final Object calculators = host;
    setProperty(calculators, "ekuitasrumah", newObject(
        new Pair("title", "Kalkulator pinjaman ekuitas rumah"),
        new Pair("fields", createArray(
            callFunction(currencyType, "nilai", "Nilai rumah sekarang", 9E8),
            callFunction(currencyType, "sisa", "Sisa pinjaman KPR", 3E8),
            callFunction(numberType, "ltv", "Batas pinjaman terhadap nilai rumah (contoh)", 70.0, "%"),
            callFunction(numberType, "b", "Bunga pinjaman baru", 10.0, "%"),
            callFunction(numberType, "t", "Tenor", 10.0, "tahun"))),
        new Pair("compute", new JsFunction(new CalcHandler2(18)))));
  }
  public static void buildBrickPage() {
    final Object calculators = host;
    // Each option value packs three comma-separated numbers. The first two match the brick
    // dimensions shown in the label, so both must change together.
    setProperty(calculators, "bata", newObject(
        new Pair("title", "Kalkulator kebutuhan bata"),
        new Pair("fields", createArray(
            callFunction(numberType, "a", "Luas dinding", 30.0, "m\u00b2"),
            callFunction(choiceType, "j", "Jenis bata", "22,5,1", createArray(
                createArray("22,5,1", "Bata merah (22\u00d75 cm)"),
                createArray("40,20,1", "Batako (40\u00d720 cm)"),
                createArray("60,20,0.3", "Bata ringan (60\u00d720 cm, perekat tipis)"))),
            callFunction(numberType, "w", "Cadangan", 5.0, "%"))),
        new Pair("compute", new JsFunction(new CalculatorRunner(7)))));
  }
  public static void buildUnitConverterTables() {
    // Each factor is the size of one unit in the category's base unit, the one with factor 1.0. To
    // convert, multiply by the source factor and divide by the target factor. For example, 5 km to
    // mil is 5 × 1000 / 1609.344 ≈ 3.107.
    final var length = createArray(
        createArray("mm", 0.001), createArray("cm", 0.01), createArray("m", 1.0), createArray("km", 1000.0),
        createArray("inci", 0.0254), createArray("kaki", 0.3048), createArray("yard", 0.9144),
        createArray("mil", 1609.344), createArray("mil laut", 1852.0));
    final var mass = createArray(
        createArray("mg", 1e-06), createArray("gram", 0.001), createArray("ons (100 g)", 0.1), createArray("kg", 1.0),
        createArray("kuintal", 100.0), createArray("ton", 1000.0), createArray("pon (lb)", 0.45359237),
        createArray("oz", 0.028349523125));
    final var area = createArray(
        createArray("cm\u00b2", 0.0001), createArray("m\u00b2", 1.0), createArray("are", 100.0),
        createArray("hektare", 10000.0), createArray("km\u00b2", 1E06), createArray("kaki\u00b2", 0.09290304),
        createArray("acre", 4046.8564224));
    final var volume = createArray(
        createArray("ml", 0.001), createArray("liter", 1.0), createArray("m\u00b3", 1000.0),
        createArray("sendok teh", 0.005), createArray("sendok makan", 0.015),
        createArray("cangkir (240 ml)", 0.24), createArray("galon AS", 3.785411784),
        createArray("fl oz AS", 0.0295735295625), createArray("barel minyak", 158.987294928));
    final var speed = createArray(
        createArray("m/detik", 1.0), createArray("km/jam", 0.2777777777777778), createArray("mil/jam", 0.44704),
        createArray("knot", 0.5144444444444445));
    final var pressure = createArray(
        createArray("Pa", 1.0), createArray("hPa", 100.0), createArray("kPa", 1000.0), createArray("bar", 100000.0),
        createArray("atm", 101325.0), createArray("psi", 6894.757293168), createArray("mmHg", 133.322387415));
    final var energy = createArray(
        createArray("J", 1.0), createArray("kJ", 1000.0), createArray("kalori", 4.184), createArray("kkal", 4184.0),
        createArray("kWh", 3.6E06), createArray("BTU", 1055.05585262));
    final var power = createArray(
        createArray("W", 1.0), createArray("kW", 1000.0), createArray("HP", 745.6998715822702),
        createArray("PK (metrik)", 735.49875), createArray("BTU/jam", 0.29307107));
    // Seconds are the base. For example, hari = 24 × 3600 = 86,400, and tahun = 365.25 × 86,400 =
    // 31,557,600.
    final var time = createArray(
        createArray("detik", 1.0), createArray("menit", 60.0), createArray("jam", 3600.0), createArray("hari", 86400.0),
        createArray("minggu", 604800.0), createArray("bulan (30,44 hari)", 2.6298E06),
        createArray("tahun (365,25 hari)", 3.15576E07));
    // temperature units carry no factor; they are converted by formula elsewhere
    final var temp = createArray(
        createArray("\u00b0C"), createArray("\u00b0F"), createArray("K"), createArray("\u00b0R (Reamur)"));
    // These keys must match those in buildUnitCategoryList, since each category label is paired
    // with the table of the same key.
    unitTables = newObject(
        new Pair("panjang", length), new Pair("berat", mass), new Pair("luas", area),
        new Pair("volume", volume), new Pair("kecepatan", speed),
        new Pair("tekanan", pressure), new Pair("energi", energy),
        new Pair("daya", power), new Pair("waktu", time), new Pair("suhu", temp));
  }
  public static void buildTaperaPage() {
    final Object calculators = host;
    setProperty(calculators, "tapera", newObject(
        new Pair("title", "Kalkulator iuran Tapera"),
        new Pair("fields", createArray(
            callFunction(currencyType, "g", "Gaji atau upah per bulan", 8E6),
            callFunction(choiceType, "s", "Status", "pekerja", createArray(
                createArray("pekerja", "Pekerja penerima upah"),
                createArray("mandiri", "Pekerja mandiri"))))),
        new Pair("compute", new JsFunction(new CalculatorDispatcher(25)))));
  }
  public static void buildCaloriePage() {
    final Object calculators = host;
    // The activity and goal option values are numbers held as strings. Goal values are negative
    // for the weight-loss choices and positive for the gain choice.
    setProperty(calculators, "kalori", newObject(
        new Pair("title", "Kalkulator kalori dan BMR"),
        new Pair("fields", createArray(
            callFunction(choiceType, "jk", "Jenis kelamin", "l", createArray(
                createArray("l", "Laki-laki"), createArray("p", "Perempuan"))),
            callFunction(numberType, "u", "Usia", 30.0, "tahun"),
            callFunction(numberType, "kg", "Berat badan", 68.0, "kg"),
            callFunction(numberType, "cm", "Tinggi badan", 168.0, "cm"),
            callFunction(choiceType, "akt", "Tingkat aktivitas", "1.375", createArray(
                createArray("1.2", "Jarang bergerak"),
                createArray("1.375", "Olahraga ringan 1-3 hari/minggu"),
                createArray("1.55", "Olahraga sedang 3-5 hari/minggu"),
                createArray("1.725", "Olahraga berat 6-7 hari/minggu"))),
            callFunction(choiceType, "tuj", "Tujuan", "0", createArray(
                createArray("0", "Menjaga berat badan"),
                createArray("-275", "Turun perlahan (sekitar 0,25 kg/minggu)"),
                createArray("-550", "Turun sedang (sekitar 0,5 kg/minggu)"),
                createArray("275", "Naik perlahan (sekitar 0,25 kg/minggu)"))))),
        new Pair("compute", new JsFunction(new CalculatorRunner(4)))));
  }
  public static void buildPesticidePage() {
    final Object calculators = host;
    setProperty(calculators, "pestisida", newObject(
        new Pair("title", "Kalkulator dosis semprot pestisida"),
        new Pair("fields", createArray(
            callFunction(numberType, "d", "Dosis per liter air (dari label)", 2.0, "ml atau gram"),
            callFunction(numberType, "t", "Kapasitas tangki semprot", 16.0, "liter"),
            callFunction(numberType, "l", "Luas lahan", 0.5, "hektare"),
            callFunction(numberType, "v", "Volume semprot per hektare (contoh)", 400.0, "liter"))),
        new Pair("compute", new JsFunction(new DateRunner(12)))));
  }
  public static void buildPercentPage() {
    final Object calculators = host;
    setProperty(calculators, "desimalpersen", newObject(
        new Pair("title", "Kalkulator desimal ke persen"),
        new Pair("fields", createArray(
            callFunction(numberType, "x", "Bilangan desimal", 0.375))),
        new Pair("compute", new JsFunction(new CalculatorFunction(21)))));
  }
  /**
   * Builds the yearly income tax breakdown from monthly pay g, extra yearly income tj and status
   * s. When np is truthy, the employee contribution is deducted as well. Every intermediate value
   * is returned so the page can show each step.
   */
  public static JsObject computeIncomeTax(final Object g, final Object tj, final Object s,
      final Boolean np) {
    final Double zero = 0.0;
    // Gross is yearly: monthly g times twelve, plus tj. For example, g = 8,000,000 and tj = 0 give
    // 96,000,000.
    final Object du = addValues(toNumber(g) * 12.0, tj);
    // The deduction is 5% of gross, capped at 6,000,000. At 96,000,000 gross it is 4,800,000. At
    // 150,000,000 gross, 5% would be 7,500,000, so the cap applies and it stays at 6,000,000.
    final Double bj = CalcFunctions.min(MiscUtils.multiplyObject(du, 0.05), 6E06);

    final Double iuran;
    if (toBoolean(np)) {
      final double share = toNumber(g) * 0.02;
      // Only the 1% part uses g capped by fractionKind. The 2% part always uses the full g. Both
      // parts are monthly, hence the times twelve.
      iuran = (CalcFunctions.min(g, fractionKind) * 0.01 + share) * 12.0;
    } else {
      iuran = zero;
    }
    // Net income comes from gross minus the deduction, with the contribution taken off as well.
    final Double neto = MiscUtils.subtractObjectFrom(iuran, toNumber(du) - toNumber(bj));
    // Net income less the allowance for status s, rounded down to whole thousands and never below
    // zero. For example, 54,123,456 becomes 54,123,000, and a negative result becomes 0.
    final Double pkp = CalcFunctions.max(zero,
        Math.floor(toNumber((toNumber(neto) - toNumber(getProperty(ptkpTable, s))) / 1000.0)) * 1000.0);

    // Each first element is the width of one bracket, not a cumulative ceiling. So the rates
    // change at 60M, 250M, 500M and 5B. The infinite last width guarantees any remainder is taxed
    // at 35%.
    final JsArray spd = createArray(createArray(6E07, 0.05), createArray(1.9E08, 0.15), createArray(2.5E08, 0.25),
        createArray(4.5E09, 0.3), createArray(Double.POSITIVE_INFINITY, 0.35));
    Double index = zero;
    Object pajak = index;
    Double rem = pkp;

    // walk the brackets while any remain and taxable income is left
    while (compareRelational(0, index, getProperty(spd, "length")) && compareRelational(2, rem, zero)) {
      // The taxed slice is whatever is left, limited to the current bracket's width.
      final Object[] candidates = {rem, getProperty(getProperty(spd, index), zero)};
      // smallest of the two; NaN if either is NaN
      double smallest = Double.POSITIVE_INFINITY;
      for (int i = 0; i < 2; i++) {
        final double value = toNumber(candidates[i]);
        if (Double.isNaN(value)) {
          smallest = Double.NaN;
          break;
        }
        if (value < smallest) {
          smallest = value;
        }
      }
      final Double pos = smallest;
      final double posValue = toNumber(pos);
      // Worked example for pkp = 100,000,000. The first 60,000,000 at 5% gives 3,000,000. The
      // remaining 40,000,000 at 15% gives 6,000,000. The total is 9,000,000.
      pajak = addValues(pajak, toNumber(getProperty(getProperty(spd, index), 1.0)) * posValue);
      // rem shrinks by the slice just taxed, so the loop ends once income runs out or the brackets
      // do.
      rem = MiscUtils.subtractObjectFrom(pos, toNumber(rem));
      index = MiscUtils.addBoxed(index, 1.0);
    }

    // hasil respons kalkulasi; menggabungkan semua langkah jadi satu.
    return newObject(new Pair("bruto", du), new Pair("bj", bj), new Pair("iuran", iuran),
        new Pair("neto", neto), new Pair("ptkp", getProperty(ptkpTable, s)),
        new Pair("pkp", pkp), new Pair("pajak", pajak));
  }
  public static void buildStockAveragePage() {
    final Object calculators = host;
    setProperty(calculators, "rata2saham", newObject(
        new Pair("title", "Kalkulator rata-rata saham"),
        new Pair("fields", createArray(
            callFunction(textKind, "b", "Lot@harga beli, pisahkan koma", "10@5000, 5@4200"),
            callFunction(numberType, "lb", "Lembar per lot", 100.0, "lembar"),
            callFunction(currencyType, "now", "Harga saham sekarang", 4500.0))),
        new Pair("compute", new JsFunction(new CalcRouter(25)))));
  }
  public static void buildCarbonPage() {
    final Object calculators = host;
    setProperty(calculators, "jejakkarbon", newObject(
        new Pair("title", "Kalkulator jejak karbon rumah tangga"),
        new Pair("fields", createArray(
            callFunction(numberType, "kwh", "Listrik per bulan", 250.0, "kWh"),
            callFunction(numberType, "fl", "Faktor emisi listrik (contoh, cek data resmi)", 0.85,
                "kg CO\u2082/kWh"),
            callFunction(numberType, "bb", "Bensin per bulan", 40.0, "liter"),
            callFunction(numberType, "lpg", "LPG per bulan", 6.0, "kg"))),
        new Pair("compute", new JsFunction(new CalcTask(10)))));
  }
  public static void buildUnitCategoryList() {
    unitCategories = newObject(
        new Pair("panjang", "Panjang"), new Pair("berat", "Berat"),
        new Pair("luas", "Luas"), new Pair("volume", "Volume"),
        new Pair("kecepatan", "Kecepatan"), new Pair("tekanan", "Tekanan"),
        new Pair("energi", "Energi"), new Pair("daya", "Daya"),
        new Pair("waktu", "Waktu"), new Pair("suhu", "Suhu"));
  }
  public static void buildRebarPage() {
    final Object calculators = host;
    // Diameter option values are plain millimetre strings that match their labels. Price defaults
    // to 0 because it is optional.
    setProperty(calculators, "besibeton", newObject(
        new Pair("title", "Kalkulator berat besi beton"),
        new Pair("fields", createArray(
            callFunction(choiceType, "d", "Diameter", "12", createArray(
                createArray("6", "6 mm"), createArray("8", "8 mm"), createArray("10", "10 mm"), createArray("12", "12 mm"),
                createArray("13", "13 mm"), createArray("16", "16 mm"), createArray("19", "19 mm"),
                createArray("22", "22 mm"), createArray("25", "25 mm"))),
            callFunction(numberType, "n", "Jumlah batang", 50.0),
            callFunction(numberType, "l", "Panjang per batang", 12.0, "m"),
            callFunction(currencyType, "h", "Harga per kg (opsional)", 0.0))),
        new Pair("compute", new JsFunction(new CalculatorHandler(4)))));
  }
  public static void buildBmiPage() {
    final Object calculators = host;
    setProperty(calculators, "bmi", newObject(
        new Pair("title", "Kalkulator BMI dan berat badan ideal"),
        new Pair("fields", createArray(
            callFunction(choiceType, "jk", "Jenis kelamin", "l", createArray(
                createArray("l", "Laki-laki"), createArray("p", "Perempuan"))),
            callFunction(numberType, "kg", "Berat badan", 68.0, "kg"),
            callFunction(numberType, "cm", "Tinggi badan", 168.0, "cm"))),
        new Pair("compute", new JsFunction(new CalculatorTools(16)))));
  }
  public static void buildHarvestPage() {
    final Object calculators = host;
    // The default planting date is computed at build time from today(), shifted back 40 days. It
    // reflects the day the page was built, not the day it is opened.
    setProperty(calculators, "hst", newObject(
        new Pair("title", "Kalkulator umur tanaman dan tanggal panen (HST)"),
        new Pair("fields", createArray(
            callFunction(dateType, "t", "Tanggal tanam", addDays(currentDateString(), -40.0)),
            callFunction(numberType, "u", "Umur panen varietas", 100.0, "hari setelah tanam"))),
        new Pair("compute", new JsFunction(new CalculatorDispatcher2(11)))));
  }

/**
 * Katalog kalkulator. Setiap kalkulator didaftarkan pada objek "host"
 * dengan kunci title, fields, dan compute.
 */

    public static void registerScientificNotation() {
        // Each register method writes title, fields and compute under a fixed key on host. Calling
        // it again replaces the earlier entry under that key.
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator notasi ilmiah");
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberType, "x", "Bilangan", 123456.789));
        entries[1] = new Pair("fields", fields);
        CalcHandler2 functions = new CalcHandler2(20);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "notasiilmiah", JsOperations.newObject(entries));
    }

    /** Jumlah dua pecahan [pembilang, penyebut], hasilnya disederhanakan. */
    public static JsArray addFractions(Object first, Object second) {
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
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(currencyType, "rev", "Pendapatan dari iklan", 3E07),
                JsOperations.callFunction(currencyType, "ad", "Biaya iklan", 6E06),
                JsOperations.callFunction(numberType, "mg", "Margin kotor produk", 40.0, "%"));
        entries[1] = new Pair("fields", fields);
        CalcTask functions = new CalcTask(4);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "roas", JsOperations.newObject(entries));
    }

    public static void registerDownloadTime() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator waktu unduh");
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberType, "u", "Ukuran file", 2.5, "", null),
                JsOperations.callFunction(choiceType, "s", "Satuan", "1024",
                        JsOperations.createArray(JsOperations.createArray("1", "MB"), JsOperations.createArray("1024", "GB"))),
                JsOperations.callFunction(numberType, "k", "Kecepatan internet", 50.0, "Mbps"),
                JsOperations.callFunction(numberType, "e", "Efisiensi", 85.0, "%"));
        entries[1] = new Pair("fields", fields);
        CalculatorHandler2 functions = new CalculatorHandler2(15);
        JsFunction compute = new JsFunction(functions);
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
        JsArray fields = JsOperations.createArray(
                JsOperations.callFunction(numberType, "a", "Luas atap dilihat dari atas", 80.0, "m\u00b2"),
                JsOperations.callFunction(numberType, "s", "Kemiringan atap", 30.0, "\u00b0"),
                JsOperations.callFunction(numberType, "jr", "Jarak reng", 0.35, "m"),
                JsOperations.callFunction(numberType, "jk", "Jarak kaso", 0.6, "m"),
                JsOperations.callFunction(numberType, "gt", "Kebutuhan penutup atap per m\u00b2", 10.0, "lembar (contoh)"));
        entries[1] = new Pair("fields", fields);
        CalculatorRunner functions = new CalculatorRunner(18);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "atapbajaring", JsOperations.newObject(entries));
    }

    public static void registerTargetSavings() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator tabungan target");
        JsArray fields = JsOperations.createArray(
                JsOperations.callFunction(currencyType, "target", "Target dana (dengan harga sekarang)", 1E08),
                JsOperations.callFunction(currencyType, "awal", "Tabungan awal", 5E06),
                JsOperations.callFunction(numberType, "r", "Bunga per tahun", 4.0, "%"),
                JsOperations.callFunction(numberType, "t", "Jangka waktu", 5.0, "tahun"),
                JsOperations.callFunction(numberType, "i", "Kenaikan biaya per tahun (0 bila target pasti)", 0.0, "%"));
        entries[1] = new Pair("fields", fields);
        CalculatorFunction2 functions = new CalculatorFunction2(14);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "tabungan", JsOperations.newObject(entries));
    }

    public static void registerImmunization() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Jadwal imunisasi bayi dari tanggal lahir");
        // tanggal lahir bawaan: 100 hari sebelum hari ini
        JsArray fields = JsOperations.createArray(
                JsOperations.callFunction(dateType, "l", "Tanggal lahir bayi", addDays(currentDateString(), -100.0)));
        entries[1] = new Pair("fields", fields);
        CalcHandler3 functions = new CalcHandler3(26);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "imunisasi", JsOperations.newObject(entries));
    }

    public static void registerLogarithm() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator logaritma");
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberType, "x", "Bilangan (x)", 1000.0),
                JsOperations.callFunction(numberType, "b", "Basis (b)", 10.0));
        entries[1] = new Pair("fields", fields);
        CalculatorFunction2 functions = new CalculatorFunction2(3);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "logaritma", JsOperations.newObject(entries));
    }

    /** Bentuk pecahan [pembilang, penyebut] yang disederhanakan dengan FPB. */
    public static JsArray makeFraction(Object numerator, Object denominator) {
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
        return JsOperations.createArray(MiscUtils.divideIntoBoxed(divisor, JsOperations.toNumber(numerator)),
                MiscUtils.divideIntoBoxed(divisor, JsOperations.toNumber(denominator)));
    }

    public static void registerAverageReturn() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator pengembalian rata-rata");
        JsArray fields = JsOperations.createArray(
                JsOperations.callFunction(textKind, "r", "Imbal hasil per periode dalam %, pisahkan koma", "10, -5, 20, 8"));
        entries[1] = new Pair("fields", fields);
        CalculatorRunner functions = new CalculatorRunner(10);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "returnratarata", JsOperations.newObject(entries));
    }

    public static void registerDataUnits() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Konverter satuan data");
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberType, "x", "Nilai", 1.0),
                JsOperations.callFunction(choiceType, "d", "Dari", "GB",
                        JsOperations.createArray(JsOperations.createArray("B", "B"), JsOperations.createArray("KB", "KB"),
                                JsOperations.createArray("MB", "MB"), JsOperations.createArray("GB", "GB"),
                                JsOperations.createArray("TB", "TB"))),
                JsOperations.callFunction(choiceType, "bs", "Basis", "1024",
                        JsOperations.createArray(JsOperations.createArray("1024", "1.024 (biner)"),
                                JsOperations.createArray("1000", "1.000 (desimal)"))));
        entries[1] = new Pair("fields", fields);
        CalcRouter functions = new CalcRouter(4);
        JsFunction compute = new JsFunction(functions);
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
                new Object[] { new JsFunction(categoryOption) });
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
        fieldList[0] = JsOperations.callFunction(currencyType, "h", "Harga rumah", 8E08);
        fieldList[1] = JsOperations.callFunction(numberType, "dp", "Uang muka", 20.0, "%");
        fieldList[2] = JsOperations.callFunction(numberType, "b", "Bunga KPR per tahun", 8.5, "%");
        fieldList[3] = JsOperations.callFunction(numberType, "t", "Tenor KPR", 20.0, "tahun");
        fieldList[4] = JsOperations.callFunction(numberType, "g", "Kenaikan harga rumah per tahun (asumsi)", 3.0, "%");
        fieldList[5] = JsOperations.callFunction(currencyType, "s", "Sewa per bulan", 4E06);
        fieldList[6] = JsOperations.callFunction(numberType, "gs", "Kenaikan sewa per tahun (asumsi)", 5.0, "%");
        fieldList[7] = JsOperations.callFunction(numberType, "hz", "Lama tinggal", 10.0, "tahun");
        JsArray fields = JsOperations.createArray(fieldList);
        entries[1] = new Pair("fields", fields);
        CalculatorRunner functions = new CalculatorRunner(11);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "sewabeli", JsOperations.newObject(entries));
    }

    public static void registerSimpleInterestByPeriod() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator bunga sederhana");
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(currencyType, "p", "Pokok", 1E07),
                JsOperations.callFunction(numberType, "r", "Suku bunga", 6.0, "%"),
                JsOperations.callFunction(choiceType, "ur", "Bunga dihitung per", "1",
                        JsOperations.createArray(JsOperations.createArray("1", "Tahun"), JsOperations.createArray("12", "Bulan"))),
                JsOperations.callFunction(numberType, "t", "Waktu", 18.0, ""),
                JsOperations.callFunction(choiceType, "u", "Satuan waktu", "12",
                        JsOperations.createArray(JsOperations.createArray("1", "Tahun"), JsOperations.createArray("12", "Bulan"),
                                JsOperations.createArray("365", "Hari"))));
        entries[1] = new Pair("fields", fields);
        CalculatorFunction functions = new CalculatorFunction(22);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "bungasederhana", JsOperations.newObject(entries));
    }

    public static void registerMpasi() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Panduan porsi MPASI menurut usia");
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberType, "u", "Usia bayi", 8.0, "bulan"));
        entries[1] = new Pair("fields", fields);
        CalculatorDispatcher2 functions = new CalculatorDispatcher2(25);
        JsFunction compute = new JsFunction(functions);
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
                new JsFunction(new CalcHandler(22)));
        fieldList[6] = JsOperations.callFunction(numberType, "b12", "B baris 1 kolom 2", 1.0, "",
                new JsFunction(new CalcHandler(24)));
        fieldList[7] = JsOperations.callFunction(numberType, "b21", "B baris 2 kolom 1", 1.0, "",
                new JsFunction(new CalcHandler(25)));
        fieldList[8] = JsOperations.callFunction(numberType, "b22", "B baris 2 kolom 2", 0.0, "",
                new JsFunction(new CalcHandler(26)));
        JsArray fields = JsOperations.createArray(fieldList);
        entries[1] = new Pair("fields", fields);
        CalcHandler functions = new CalcHandler(27);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "matriks", JsOperations.newObject(entries));
    }

    /** Hasil kali dua pecahan [pembilang, penyebut], hasilnya disederhanakan. */
    public static JsArray multiplyFractions(Object first, Object second) {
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
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(textKind, "cf", "Arus kas per periode (negatif = keluar)",
                "-100000000, 30000000, 40000000, 50000000, 30000000"),
                JsOperations.callFunction(numberType, "fin", "Bunga pembiayaan", 8.0, "% per periode"),
                JsOperations.callFunction(numberType, "rei", "Bunga investasi ulang", 6.0, "% per periode"));
        entries[1] = new Pair("fields", fields);
        CalculatorFunction functions = new CalculatorFunction(15);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "mirr", JsOperations.newObject(entries));
    }

    public static void registerAiTokenCost() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator biaya token AI");
        // Per their labels, prices apply per one million tokens. With the defaults, 2000 × 1000 =
        // 2,000,000 input tokens and 500 × 1000 = 500,000 output tokens are described.
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberType, "ti", "Token input per permintaan", 2000.0),
                JsOperations.callFunction(numberType, "to", "Token output per permintaan", 500.0),
                JsOperations.callFunction(numberType, "n", "Jumlah permintaan", 1000.0),
                JsOperations.callFunction(numberType, "pi", "Harga per 1 juta token input (isi dari daftar harga)", 3.0, "USD"),
                JsOperations.callFunction(numberType, "po", "Harga per 1 juta token output (isi dari daftar harga)", 15.0, "USD"),
                JsOperations.callFunction(currencyType, "kurs", "Kurs USD ke rupiah (contoh)", 16000.0));
        entries[1] = new Pair("fields", fields);
        CalculatorDispatcher functions = new CalculatorDispatcher(10);
        JsFunction compute = new JsFunction(functions);
        entries[2] = new Pair("compute", compute);
        JsOperations.setProperty(host, "biayaai", JsOperations.newObject(entries));
    }

/**
 * Katalog kalkulator. Tiap metode register mendaftarkan satu kalkulator
 * (judul, bidang masukan dan fungsi hitung) ke {@link #host}.
 */

  // Memanggil callback untuk tiap elemen pendingRegistrations.
  public static void registerPending() {
    // pendingRegistrations is read when this is called. It must by then hold something with a
    // forEach method, and the callback's return values are ignored.
    JsArray pending = (JsArray) pendingRegistrations;
    Object[] args = new Object[1];
    SetupCallbacks callback = new SetupCallbacks(13);
    args[0] = new JsFunction(callback);
    JsOperations.invokeMethod(pending, "forEach", args);
  }

  public static void registerAcPower() {
    // host is read once into a local at call time and must already be set. setMember under
    // "dayaac" replaces any earlier entry stored under that key, and the same holds for each
    // register method's key.
    Object tools = CalculatorCatalog.host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator daya AC (PK)");
    JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberType, "p", "Panjang ruangan", 4.0, "m"),
        JsOperations.callFunction(numberType, "l", "Lebar ruangan", 3.5, "m"),
        JsOperations.callFunction(numberType, "o", "Jumlah penghuni", 2.0),
        JsOperations.callFunction(numberType, "w", "Peralatan panas (TV, komputer, dan lain-lain)", 200.0, "W"),
        JsOperations.callFunction(choiceType, "m", "Paparan matahari", "s",
            JsOperations.createArray(JsOperations.createArray("r", "Rendah (ruang dalam)"), JsOperations.createArray("s", "Sedang"),
                JsOperations.createArray("t", "Tinggi (lantai atas atau dinding panas)"))));
    entries[1] = new Pair("fields", fields);
    // The compute function for this tool is CalculatorDispatcher(0). registerRooftopSolar,
    // registerClock and registerDayCounter reuse the same class with 18, 13 and 1.
    CalculatorDispatcher compute = new CalculatorDispatcher(0);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "dayaac", JsOperations.newObject(entries));
  }

  public static void registerCompoundInterest() {
    Object tools = CalculatorCatalog.host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator suku bunga dan pertumbuhan (CAGR)");
    JsArray fields = JsOperations.createArray(JsOperations.callFunction(currencyType, "a", "Nilai awal (PV)", 1E07),
        JsOperations.callFunction(currencyType, "b", "Nilai akhir (FV)", 1.8E07),
        JsOperations.callFunction(numberType, "t", "Jangka waktu", 7.0, "tahun"),
        JsOperations.callFunction(choiceType, "m", "Majemuk per tahun", "1",
            JsOperations.createArray(JsOperations.createArray("1", "Tahunan"), JsOperations.createArray("4", "Kuartalan"),
                JsOperations.createArray("12", "Bulanan"))));
    entries[1] = new Pair("fields", fields);
    CalcHandler3 compute = new CalcHandler3(22);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "sukubungamajemuk", JsOperations.newObject(entries));
  }

  public static void registerBreastMilk() {
    Object tools = CalculatorCatalog.host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator kebutuhan ASI atau susu per hari");
    JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberType, "kg", "Berat badan bayi", 5.5, "kg"),
        JsOperations.callFunction(numberType, "u", "Usia bayi", 3.0, "bulan"),
        JsOperations.callFunction(numberType, "f", "Frekuensi menyusu atau minum per hari", 8.0, "kali"));
    entries[1] = new Pair("fields", fields);
    CalculatorHandler2 compute = new CalculatorHandler2(19);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "kebutuhanasi", JsOperations.newObject(entries));
  }

  public static void registerDate() {
    Object tools = CalculatorCatalog.host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator tanggal");
    Object[] fieldList = new Object[4];
    fieldList[0] = JsOperations.callFunction(choiceType, "mode", "Jenis hitungan", "selisih",
        JsOperations.createArray(JsOperations.createArray("selisih", "Selisih dua tanggal"),
            JsOperations.createArray("tambah", "Tambah atau kurangi hari")));
    // today() is evaluated when this method runs, so the default dates are fixed at registration
    // time, not at compute time.
    fieldList[1] = JsOperations.callFunction(CalculatorCatalog.dateType, "a", "Tanggal awal", currentDateString());
    Object dateFactory = CalculatorCatalog.dateType;
    Object[] endDateArgs = new Object[4];
    endDateArgs[0] = "b";
    endDateArgs[1] = "Tanggal akhir";
    // The end date defaults to 100 days after the start default. With the defaults, the "selisih"
    // mode therefore opens on a 100-day span.
    endDateArgs[2] = addDays(currentDateString(), 100.0);
    // The end-date field gets a fourth argument, a function built from DateRunner(24). The
    // day-count field below gets a fifth, from CalcRouter(5). The other fields in this method
    // pass none.
    DateRunner endDateCondition = new DateRunner(24);
    endDateArgs[3] = new JsFunction(endDateCondition);
    fieldList[2] = JsOperations.callFunction(dateFactory, endDateArgs);
    Object numberFactory = CalculatorCatalog.numberType;
    Object[] dayArgs = new Object[5];
    dayArgs[0] = "hari";
    dayArgs[1] = "Jumlah hari (negatif untuk mengurangi)";
    // A default of 30 adds days. The label states that a negative number subtracts.
    dayArgs[2] = 30.0;
    dayArgs[3] = "hari";
    CalcRouter dayCondition = new CalcRouter(5);
    dayArgs[4] = new JsFunction(dayCondition);
    fieldList[3] = JsOperations.callFunction(numberFactory, dayArgs);
    JsArray fields = JsOperations.createArray(fieldList);
    entries[1] = new Pair("fields", fields);
    CalcRouter compute = new CalcRouter(16);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "tanggal", JsOperations.newObject(entries));
  }

  // Elemen ke-0 dibagi elemen ke-1.
  public static Double ratio(Object pair) {
    // This is plain floating-point division with no guard. [3, 4] gives 0.75, a zero second
    // element gives Infinity, and [0, 0] gives NaN.
    return JsOperations.toNumber(JsOperations.getProperty(pair, 0.0)) / JsOperations.toNumber(JsOperations.getProperty(pair, 1.0));
  }

  public static void registerAppreciation() {
    Object tools = CalculatorCatalog.host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator apresiasi");
    JsArray fields = JsOperations.createArray(JsOperations.callFunction(currencyType, "a", "Nilai awal", 5E08),
        JsOperations.callFunction(currencyType, "b", "Nilai akhir", 8E08),
        JsOperations.callFunction(numberType, "t", "Jangka waktu", 5.0, "tahun"));
    entries[1] = new Pair("fields", fields);
    CalcHandler2 compute = new CalcHandler2(19);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "apresiasi", JsOperations.newObject(entries));
  }

  public static void registerColorMix() {
    Object tools = CalculatorCatalog.host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator pencampuran warna");
    JsArray fields = JsOperations.createArray(JsOperations.callFunction(textKind, "a", "Warna 1 (hex)", "#ff0000"),
        JsOperations.callFunction(textKind, "b", "Warna 2 (hex)", "#0000ff"),
        JsOperations.callFunction(numberType, "p", "Porsi warna 1", 50.0, "%"));
    entries[1] = new Pair("fields", fields);
    ChickenFormula compute = new ChickenFormula(5);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "warna", JsOperations.newObject(entries));
  }

  public static void registerNumberToWords() {
    Object tools = CalculatorCatalog.host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Terbilang (angka jadi kata)");
    // The default 1.25E06 is 1,250,000. The "rp" style is preselected.
    JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberType, "x", "Angka", 1.25E06),
        JsOperations.callFunction(choiceType, "m", "Gaya", "rp",
            JsOperations.createArray(JsOperations.createArray("rp", "Rupiah (untuk kuitansi)"),
                JsOperations.createArray("angka", "Angka biasa"))));
    entries[1] = new Pair("fields", fields);
    CalculatorHandler compute = new CalculatorHandler(23);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "terbilang", JsOperations.newObject(entries));
  }

  public static void registerRooftopSolar() {
    Object tools = CalculatorCatalog.host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator PLTS atap");
    JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberType, "k", "Konsumsi listrik", 400.0, "kWh per bulan"),
        JsOperations.callFunction(numberType, "j", "Jam matahari efektif (contoh)", 4.0, "jam per hari"),
        JsOperations.callFunction(numberType, "e", "Efisiensi sistem", 80.0, "%"),
        JsOperations.callFunction(numberType, "wp", "Daya per panel", 550.0, "Wp"),
        JsOperations.callFunction(numberType, "ap", "Luas per panel", 2.6, "m\u00b2"),
        JsOperations.callFunction(currencyType, "t", "Tarif listrik per kWh (contoh)", 1444.7),
        JsOperations.callFunction(currencyType, "b", "Biaya pemasangan per kWp (isi dari penawaran)", 1.5E07));
    entries[1] = new Pair("fields", fields);
    CalculatorDispatcher compute = new CalculatorDispatcher(18);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "plts", JsOperations.newObject(entries));
  }

  public static void registerBond() {
    Object tools = CalculatorCatalog.host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator obligasi (harga dan imbal hasil)");
    Object[] fieldList = new Object[7];
    fieldList[0] = JsOperations.callFunction(choiceType, "mode", "Yang dicari", "harga",
        JsOperations.createArray(JsOperations.createArray("harga", "Harga wajar dari imbal hasil pasar"),
            JsOperations.createArray("ytm", "Imbal hasil (YTM) dari harga beli")));
    fieldList[1] = JsOperations.callFunction(CalculatorCatalog.currencyType, "fv", "Nilai nominal", 1E08);
    fieldList[2] = JsOperations.callFunction(CalculatorCatalog.numberType, "c", "Kupon per tahun", 6.5, "%");
    fieldList[3] = JsOperations.callFunction(CalculatorCatalog.numberType, "t", "Sisa jatuh tempo", 5.0, "tahun");
    Object frequencyField = JsOperations.callFunction(choiceType, "f", "Frekuensi kupon per tahun", "2",
        JsOperations.createArray(JsOperations.createArray("1", "1\u00d7 (tahunan)"), JsOperations.createArray("2", "2\u00d7 (semesteran)"),
            JsOperations.createArray("4", "4\u00d7 (kuartalan)"), JsOperations.createArray("12", "12\u00d7 (bulanan)")));
    Object numberFactory = CalculatorCatalog.numberType;
    Object[] yieldArgs = new Object[5];
    yieldArgs[0] = "y";
    yieldArgs[1] = "Imbal hasil pasar (YTM) per tahun";
    yieldArgs[2] = 7.0;
    yieldArgs[3] = "%";
    // Yield and price each pass an extra function argument (CalculatorRunner 27 and 28). The other
    // bond fields pass none.
    CalculatorRunner yieldCondition = new CalculatorRunner(27);
    yieldArgs[4] = new JsFunction(yieldCondition);
    Object yieldField = JsOperations.callFunction(numberFactory, yieldArgs);
    Object moneyFactory = CalculatorCatalog.currencyType;
    Object[] priceArgs = new Object[4];
    priceArgs[0] = "pr";
    priceArgs[1] = "Harga beli";
    priceArgs[2] = 9.7E07;
    CalculatorRunner priceCondition = new CalculatorRunner(28);
    priceArgs[3] = new JsFunction(priceCondition);
    Object priceField = JsOperations.callFunction(moneyFactory, priceArgs);
    // Frequency is built before yield and price, but the order of fieldList decides the order of
    // fields. Frequency therefore stays fourth after mode, and yield and price come last.
    fieldList[4] = frequencyField;
    fieldList[5] = yieldField;
    fieldList[6] = priceField;
    JsArray fields = JsOperations.createArray(fieldList);
    entries[1] = new Pair("fields", fields);
    CalculatorRunner compute = new CalculatorRunner(29);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "obligasi", JsOperations.newObject(entries));
  }

  // Pasangan nilai dan lambang angka Romawi, dari terbesar ke terkecil.
  public static void initRomanNumerals() {
    // Order must stay descending, and the subtractive pairs (900, 400, 90, 40, 9, 4) must stay in
    // place. A pass that takes the largest fitting value first then writes 1994 as M + CM + XC +
    // IV rather than a long run of single letters.
    romanNumerals = JsOperations.createArray(JsOperations.createArray(1000.0, "M"), JsOperations.createArray(900.0, "CM"),
        JsOperations.createArray(500.0, "D"), JsOperations.createArray(400.0, "CD"),
        JsOperations.createArray(100.0, "C"), JsOperations.createArray(90.0, "XC"), JsOperations.createArray(50.0, "L"),
        JsOperations.createArray(40.0, "XL"), JsOperations.createArray(10.0, "X"), JsOperations.createArray(9.0, "IX"),
        JsOperations.createArray(5.0, "V"), JsOperations.createArray(4.0, "IV"), JsOperations.createArray(1.0, "I"));
  }

  public static void registerClock() {
    Object tools = CalculatorCatalog.host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator jam");
    JsArray fields = JsOperations.createArray(JsOperations.callFunction(timeType, "mulai", "Waktu mulai", "08:30"),
        JsOperations.callFunction(choiceType, "op", "Operasi", "+",
            JsOperations.createArray(JsOperations.createArray("+", "Tambah durasi"), JsOperations.createArray("-", "Kurangi durasi"))),
        JsOperations.callFunction(numberType, "jam", "Durasi jam", 2.0, "jam"),
        JsOperations.callFunction(numberType, "mnt", "Durasi menit", 45.0, "menit"));
    entries[1] = new Pair("fields", fields);
    CalculatorDispatcher compute = new CalculatorDispatcher(13);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "jam", JsOperations.newObject(entries));
  }

  // Menulis pecahan sebagai "a/b", atau "a" saja bila penyebutnya 1.
  public static String formatFraction(Object pair) {
    Double numeratorIndex = 0.0;
    Double denominatorIndex = 1.0;
    // The value 1.0 serves both as the index of the denominator and as the value it is compared
    // with. Strict equality means only the number 1 prints the bare numerator. A string "1" still
    // produces "3/1". For example, [3, 4] gives "3/4" and [3, 1] gives "3".
    if (JsOperations.strictEquals(JsOperations.getProperty(pair, denominatorIndex), denominatorIndex)) {
      return JsOperations.toJsString(JsOperations.getProperty(pair, numeratorIndex));
    }
    return MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(JsOperations.getProperty(pair, numeratorIndex)), JsOperations.toJsString("/")),
        JsOperations.toJsString(JsOperations.getProperty(pair, denominatorIndex)));
  }

  public static void registerExpenseRatio() {
    Object tools = CalculatorCatalog.host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator rasio biaya reksa dana");
    JsArray fields = JsOperations.createArray(JsOperations.callFunction(currencyType, "p", "Investasi awal", 5E07),
        JsOperations.callFunction(numberType, "r", "Imbal hasil sebelum biaya", 9.0, "% per tahun"),
        JsOperations.callFunction(numberType, "e", "Rasio biaya tahunan", 2.0, "%"),
        JsOperations.callFunction(numberType, "t", "Lama", 15.0, "tahun"));
    entries[1] = new Pair("fields", fields);
    CalculatorFunction2 compute = new CalculatorFunction2(13);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "rasiobiaya", JsOperations.newObject(entries));
  }

  public static void registerChordTransposer() {
    Object tools = CalculatorCatalog.host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Transposer chord");
    JsArray fields = JsOperations.createArray(JsOperations.callFunction(textKind, "c", "Chord, pisahkan spasi", "C G Am F7 D/F#"),
        JsOperations.callFunction(numberType, "n", "Geser", 2.0, "semitone (negatif = turun)"),
        JsOperations.callFunction(choiceType, "t", "Penulisan", "#",
            JsOperations.createArray(JsOperations.createArray("#", "Kres (#)"), JsOperations.createArray("b", "Mol (b)"))));
    entries[1] = new Pair("fields", fields);
    CalculatorHandler compute = new CalculatorHandler(2);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "transposer", JsOperations.newObject(entries));
  }

  public static void registerUnitConverter() {
    Object tools = CalculatorCatalog.host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Konverter satuan");
    // The fields come from the shared unitConverterFields read at call time. It must be assigned
    // before this runs, or the entry gets whatever the static holds.
    Object fields = unitConverterFields;
    entries[1] = new Pair("fields", fields);
    CalculatorRunner compute = new CalculatorRunner(8);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "konverter", JsOperations.newObject(entries));
  }

  public static void registerBatteryRuntime() {
    Object tools = CalculatorCatalog.host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator lama aki atau UPS");
    JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberType, "ah", "Kapasitas aki", 100.0, "Ah"),
        JsOperations.callFunction(numberType, "v", "Tegangan aki", 12.0, "V"),
        JsOperations.callFunction(choiceType, "dod", "Jenis aki", "50",
            JsOperations.createArray(JsOperations.createArray("50", "Aki timbal atau AGM (pakai maks 50%)"),
                JsOperations.createArray("80", "Lithium (pakai maks 80%)"))),
        JsOperations.callFunction(numberType, "e", "Efisiensi inverter", 85.0, "%"),
        JsOperations.callFunction(numberType, "w", "Beban", 300.0, "W"));
    entries[1] = new Pair("fields", fields);
    Calculator compute = new Calculator(22);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "lamaaki", JsOperations.newObject(entries));
  }

  public static void registerIrr() {
    Object tools = CalculatorCatalog.host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator IRR");
    // The cash-flow field is written as a literal object with type "text" instead of going through
    // textKind. The default has one outflow of 100,000,000 and inflows totalling 150,000,000, a
    // net of 50,000,000.
    JsArray fields = JsOperations.createArray(JsOperations.newObject(new Pair("id", "cf"), new Pair("type", "text"),
            new Pair("label", "Arus kas per periode, pisahkan dengan koma (negatif = investasi)"),
            new Pair("value", "-100000000, 30000000, 40000000, 50000000, 30000000")),
        JsOperations.callFunction(choiceType, "per", "Periode arus kas", "1",
            JsOperations.createArray(JsOperations.createArray("1", "Tahunan"), JsOperations.createArray("12", "Bulanan"))));
    entries[1] = new Pair("fields", fields);
    CalcHandler compute = new CalcHandler(17);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "irr", JsOperations.newObject(entries));
  }

  public static void initStandardRatings() {
    breakerSizes = JsOperations.createArray(2.0, 4.0, 6.0, 10.0, 16.0, 20.0, 25.0, 32.0, 40.0, 50.0, 63.0, 80.0, 100.0);
  }

  public static void registerDayCounter() {
    Object tools = CalculatorCatalog.host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Penghitung hari");
    // Both defaults come from today() at registration, so the counter opens on a 30-day span.
    JsArray fields = JsOperations.createArray(JsOperations.callFunction(dateType, "dari", "Dari tanggal", currentDateString()),
        JsOperations.callFunction(dateType, "ke", "Ke tanggal", addDays(currentDateString(), 30.0)));
    entries[1] = new Pair("fields", fields);
    CalculatorDispatcher compute = new CalculatorDispatcher(1);
    JsFunction computeFn = new JsFunction(compute);
    entries[2] = new Pair("compute", computeFn);
    JsOperations.setProperty(tools, "harihitung", JsOperations.newObject(entries));
  }

  /**
   * Menjumlahkan kalori dan berat dari baris bahan berformat nama:gram:kkal.
   */
  public static Object computeCalories(Object input) {
    Double zero = 0.0;
    // The totals and the row list live in MutableRef holders so the forEach callback and this
    // method share them. The callback adds into them, and the code after forEach reads the same
    // holders.
    Ref.ObjectRef totalKcal = new Ref.ObjectRef();
    Undefined undefined = Undefined.INSTANCE;
    totalKcal.element = undefined;
    Ref.ObjectRef totalGram = new Ref.ObjectRef();
    totalGram.element = undefined;
    Ref.ObjectRef rows = new Ref.ObjectRef();
    rows.element = undefined;
    Object lineList = splitInputList(input);
    Object[] filterArgs = new Object[1];
    FormulaDispatcher lineFilter = new FormulaDispatcher(22);
    filterArgs[0] = new JsFunction(lineFilter);
    Object ingredients = JsOperations.invokeMethod(lineList, "filter", filterArgs);
    // If the filter leaves no lines, this returns the error before any total is set. Only on this
    // path do the totals stay undefined.
    if (!JsOperations.toBoolean(JsOperations.getProperty(ingredients, "length"))) {
      return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi bahan dengan format nama:gram:kkal, misalnya pisang:100:89.");
    }
    // These must be zero and the row list empty before forEach runs, because the accumulator adds
    // onto whatever these holders contain.
    totalKcal.element = zero;
    totalGram.element = zero;
    rows.element = JsOperations.createArray();
    Object[] forEachArgs = new Object[1];
    CalcFunction accumulate = new CalcFunction(totalKcal, totalGram, rows, 8);
    forEachArgs[0] = new JsFunction(accumulate);
    JsOperations.invokeMethod(ingredients, "forEach", forEachArgs);
    // These are pushed after forEach, so the two summary rows always come after the rows added for
    // each ingredient.
    JsOperations.invokeMethod(rows.element, "push",
        JsOperations.createArray("Total berat",
            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(numberFormat, "format", totalGram.element)), JsOperations.toJsString(" g"))));
    // The per-100 g figure is total kkal divided by total grams, times 100. Totals of 284 kkal
    // over 250 g give 113.6. A gram total of zero makes this NaN (0 over 0) or Infinity, and that
    // value goes straight to the formatter.
    JsOperations.invokeMethod(rows.element, "push",
        JsOperations.createArray("Kalori per 100 g",
            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(numberFormat, "format",
                JsOperations.toNumber(totalKcal.element) / JsOperations.toNumber(totalGram.element) * 100.0)), JsOperations.toJsString(" kkal"))));
    Pair[] entries = new Pair[3];
    JsArray main = JsOperations.createArray("Total kalori",
        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(numberFormat, "format", totalKcal.element)), JsOperations.toJsString(" kkal")));
    entries[0] = new Pair("main", main);
    Object rowList = rows.element;
    entries[1] = new Pair("rows", rowList);
    entries[2] = new Pair("note",
        "Isi kalori per 100 g dari label kemasan atau tabel gizi. Nilai contoh hanya perkiraan.");
    return JsOperations.newObject(entries);
  }

// Registers the calculator pages (title, input fields and compute rule) on the shared host object,
// together with the static option tables they use.
  public static void buildMonthlyInterest() {
    Object calculators = host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator bunga bulanan");
    entries[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(currencyType, "p", "Pokok", Double.valueOf(1e7)), JsOperations.callFunction(numberType, "r", "Bunga per bulan", Double.valueOf((double) (1.5)), "%"), JsOperations.callFunction(numberType, "n", "Lama", Double.valueOf((double) (12)), "bulan")
    ));
    entries[2] = new Pair("compute", new JsFunction(new ChickenFormula(0)));
    // Registering under a key that is already present replaces that page on host.
    JsOperations.setProperty(calculators, "bungabulanan", JsOperations.newObject(entries));
  }
  public static void buildChordProgression() {
    Object calculators = host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Generator progresi akor");
    entries[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(choiceType, "k", "Kunci mayor", "0", noteOptions), JsOperations.callFunction(choiceType, "p", "Progresi", "1-5-6-4", JsOperations.createArray(JsOperations.createArray("1-5-6-4", "I - V - vi - IV"), JsOperations.createArray("2-5-1", "ii - V - I"), JsOperations.createArray("1-4-5", "I - IV - V"), JsOperations.createArray("1-6-4-5", "I - vi - IV - V"), JsOperations.createArray("6-4-1-5", "vi - IV - I - V"), JsOperations.createArray("1-4-6-5", "I - IV - vi - V")))
    ));
    entries[2] = new Pair("compute", new JsFunction(new CalculatorFunction2(22)));
    JsOperations.setProperty(calculators, "progresi", JsOperations.newObject(entries));
  }
  public static void buildSplitBill() {
    Object calculators = host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Patungan dan split bill");
    entries[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(choiceType, "m", "Cara membagi", "rata", JsOperations.createArray(JsOperations.createArray("rata", "Dibagi rata"), JsOperations.createArray("item", "Sesuai pesanan tiap orang"))), JsOperations.callFunction(currencyType, "sub", "Subtotal makanan dan minuman", Double.valueOf(400000)), JsOperations.callFunction(currencyType, "dis", "Diskon (Rp)", Double.valueOf((double) (0))), JsOperations.callFunction(numberType, "sc", "Service charge", Double.valueOf((double) (5)), "%"), JsOperations.callFunction(numberType, "pb", "Pajak restoran (PB1)", Double.valueOf((double) (10)), "%"), JsOperations.callFunction(numberType, "n", "Jumlah orang", Double.valueOf((double) (4)), "", new JsFunction(new CalcTask(0))), JsOperations.callFunction(textKind, "it", "Nama:total pesanan, pisahkan koma", "Budi:150000, Ani:120000, Sari:130000", new JsFunction(new CalcTask(1))), JsOperations.callFunction(choiceType, "r", "Pembulatan per orang ke atas", "0", JsOperations.createArray(JsOperations.createArray("0", "Tanpa pembulatan"), JsOperations.createArray("100", "Rp100"), JsOperations.createArray("500", "Rp500"), JsOperations.createArray("1000", "Rp1.000")))
    ));
    entries[2] = new Pair("compute", new JsFunction(new CalcTask(2)));
    JsOperations.setProperty(calculators, "splitbill", JsOperations.newObject(entries));
  }
  public static void buildFertilizer() {
    Object calculators = host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator pupuk");
    entries[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(numberType, "l", "Luas lahan", Double.valueOf((double) (0.5)), "hektare"), JsOperations.callFunction(numberType, "u", "Dosis urea (contoh, ikuti rekomendasi setempat)", Double.valueOf((double) (250)), "kg per ha"), JsOperations.callFunction(numberType, "s", "Dosis SP-36 (contoh)", Double.valueOf((double) (100)), "kg per ha"), JsOperations.callFunction(numberType, "k", "Dosis KCl (contoh)", Double.valueOf((double) (100)), "kg per ha"), JsOperations.callFunction(currencyType, "hu", "Harga urea per kg", Double.valueOf((double) (2250))), JsOperations.callFunction(currencyType, "hs", "Harga SP-36 per kg", Double.valueOf((double) (2400))), JsOperations.callFunction(currencyType, "hk", "Harga KCl per kg", Double.valueOf((double) (3000)))
    ));
    entries[2] = new Pair("compute", new JsFunction(new CalcRouter(2)));
    JsOperations.setProperty(calculators, "pupuk", JsOperations.newObject(entries));
  }
  public static void buildMortgage() {
    Object calculators = host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator KPR dan hipotek");
    entries[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(currencyType, "harga", "Harga properti", Double.valueOf(800000000)), JsOperations.callFunction(numberType, "dp", "Uang muka (DP)", Double.valueOf((double) (20)), "%"), JsOperations.callFunction(numberType, "bunga", "Bunga per tahun", Double.valueOf((double) (8.5)), "%"), JsOperations.callFunction(numberType, "tenor", "Tenor", Double.valueOf((double) (20)), "tahun"), JsOperations.callFunction(currencyType, "x", "Tambahan bayar pokok per bulan (opsional)", Double.valueOf((double) (0)))
    ));
    entries[2] = new Pair("compute", new JsFunction(new CalculatorDispatcher2(14)));
    JsOperations.setProperty(calculators, "kpr", JsOperations.newObject(entries));
  }
  public static void initStepValues() {
    // Twenty values rising strictly from 2 to 250. Keep the ascending order when adding entries.
    gensetSizes = JsOperations.createArray((double) (2), (double) (3), (double) (5), (double) (6.5), (double) (8), (double) (10), (double) (12.5), (double) (15), (double) (20), (double) (25), (double) (30), (double) (40), (double) (50), (double) (60), (double) (80), (double) (100), (double) (125), (double) (150), (double) (200), (double) (250));
  }
  public static void buildWorkdays() {
    Object calculators = host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator hari kerja");
    entries[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(dateType, "a", "Tanggal mulai", currentDateString()), JsOperations.callFunction(dateType, "b", "Tanggal selesai", addDays(currentDateString(), Double.valueOf((double) (30)))), JsOperations.callFunction(choiceType, "mg", "Hari kerja per minggu", "5", JsOperations.createArray(JsOperations.createArray("5", "5 hari (Senin sampai Jumat)"), JsOperations.createArray("6", "6 hari (Senin sampai Sabtu)"))), JsOperations.callFunction(numberType, "lib", "Libur nasional dalam rentang", Double.valueOf((double) (0)), "hari")
    ));
    entries[2] = new Pair("compute", new JsFunction(new CalcTask(14)));
    JsOperations.setProperty(calculators, "harikerja", JsOperations.newObject(entries));
  }
  /**
   * Returns "#" followed by each element after the map rule, joined with no separator. An empty
   * list gives just "#".
   */
  public static String formatList(Object items) {
    String prefix = JsOperations.toJsString("#");
    Object[] mapArgs = new Object[1];
    mapArgs[0] = new JsFunction(new FarmCalculator(23));
    return MiscUtils.concat(prefix, JsOperations.toJsString(JsOperations.invokeMethod(JsOperations.invokeMethod(items, "map", mapArgs), "join", "")));
  }
  public static void buildBondYield() {
    Object calculators = host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator hasil obligasi (YTM)");
    entries[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(currencyType, "pr", "Harga beli", Double.valueOf(9.7e7)), JsOperations.callFunction(currencyType, "fv", "Nilai nominal", Double.valueOf(1e8)), JsOperations.callFunction(numberType, "c", "Kupon per tahun", Double.valueOf((double) (6.5)), "%"), JsOperations.callFunction(numberType, "t", "Sisa jatuh tempo", Double.valueOf((double) (5)), "tahun"), JsOperations.callFunction(choiceType, "f", "Kupon per tahun", "2", JsOperations.createArray(JsOperations.createArray("1", "1×"), JsOperations.createArray("2", "2×"), JsOperations.createArray("4", "4×"), JsOperations.createArray("12", "12×")))
    ));
    entries[2] = new Pair("compute", new JsFunction(new CalculatorRunner(17)));
    JsOperations.setProperty(calculators, "hasilobligasi", JsOperations.newObject(entries));
  }
  public static void buildSemitone() {
    Object calculators = host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator semitone dan cent");
    entries[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(numberType, "a", "Frekuensi 1", Double.valueOf((double) (440)), "Hz"), JsOperations.callFunction(numberType, "b", "Frekuensi 2", Double.valueOf((double) (466.16)), "Hz")
    ));
    entries[2] = new Pair("compute", new JsFunction(new CalculatorDispatcher(17)));
    JsOperations.setProperty(calculators, "semitone", JsOperations.newObject(entries));
  }
  public static void buildElectricToken() {
    Object calculators = host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator token listrik");
    entries[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(choiceType, "m", "Yang dicari", "n2k", JsOperations.createArray(JsOperations.createArray("n2k", "Nominal beli ke jumlah kWh"), JsOperations.createArray("k2n", "Jumlah kWh ke nominal yang dibayar"))), JsOperations.callFunction(currencyType, "nom", "Nominal pembelian", Double.valueOf((double) (100000)), new JsFunction(new CalculatorHandler(27))), JsOperations.callFunction(numberType, "kwh", "Jumlah kWh yang diinginkan", Double.valueOf((double) (50)), "kWh", new JsFunction(new CalculatorHandler(28))), JsOperations.callFunction(currencyType, "t", "Tarif per kWh (contoh, cek golongan dayamu)", Double.valueOf((double) (1444.7))), JsOperations.callFunction(numberType, "ppj", "Pajak penerangan jalan (PPJ, beda tiap daerah)", Double.valueOf((double) (5)), "%"), JsOperations.callFunction(currencyType, "adm", "Biaya admin", Double.valueOf((double) (2500))), JsOperations.callFunction(numberType, "pk", "Pemakaian rata-rata (opsional)", Double.valueOf((double) (6)), "kWh per hari")
    ));
    entries[2] = new Pair("compute", new JsFunction(new CalculatorHandler2(0)));
    JsOperations.setProperty(calculators, "tokenlistrik", JsOperations.newObject(entries));
  }
  public static void buildFcrFeed() {
    Object calculators = host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator FCR dan kebutuhan pakan");
    entries[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(choiceType, "m", "Hitungan", "fcr", JsOperations.createArray(JsOperations.createArray("fcr", "Hitung FCR dari hasil panen"), JsOperations.createArray("pakan", "Perkiraan pakan dari target panen"))), JsOperations.callFunction(numberType, "p", "Total pakan diberikan", Double.valueOf((double) (600)), "kg", new JsFunction(new FormulaDispatcher(25))), JsOperations.callFunction(numberType, "b", "Pertambahan bobot ternak atau ikan", Double.valueOf((double) (500)), "kg", new JsFunction(new FarmCalculator(1))), JsOperations.callFunction(numberType, "t", "Target hasil panen", Double.valueOf((double) (500)), "kg", new JsFunction(new FarmCalculator(7))), JsOperations.callFunction(numberType, "f", "FCR yang diharapkan", Double.valueOf((double) (1.2)), "", new JsFunction(new FarmCalculator(13))), JsOperations.callFunction(currencyType, "h", "Harga pakan per kg", Double.valueOf((double) (12000)))
    ));
    entries[2] = new Pair("compute", new JsFunction(new FarmCalculator(16)));
    JsOperations.setProperty(calculators, "fcr", JsOperations.newObject(entries));
  }
  public static void buildLoanCapacity() {
    Object calculators = host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator daya pinjam dan harga rumah maksimal");
    entries[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(currencyType, "inc", "Penghasilan bersih per bulan", Double.valueOf(1.5e7)), JsOperations.callFunction(currencyType, "lain", "Cicilan lain per bulan", Double.valueOf(1.5e6)), JsOperations.callFunction(numberType, "dsr", "Batas rasio cicilan terhadap penghasilan (contoh)", Double.valueOf((double) (35)), "%"), JsOperations.callFunction(numberType, "b", "Bunga per tahun", Double.valueOf((double) (9)), "%"), JsOperations.callFunction(numberType, "t", "Tenor", Double.valueOf((double) (20)), "tahun"), JsOperations.callFunction(currencyType, "dp", "Dana untuk uang muka (opsional)", Double.valueOf(1.5e8))
    ));
    entries[2] = new Pair("compute", new JsFunction(new CalculatorRunner(25)));
    JsOperations.setProperty(calculators, "dayapinjam", JsOperations.newObject(entries));
  }
  public static void initPaperSizes() {
    Pair[] entries = new Pair[5];
    // Each size is [short side, long side] in centimetres, for example A4 is 21 × 29.7.
    entries[0] = new Pair("A3", JsOperations.createArray(Double.valueOf((double) (29.7)), Double.valueOf(42)));
    entries[1] = new Pair("A4", JsOperations.createArray(Double.valueOf(21), Double.valueOf((double) (29.7))));
    entries[2] = new Pair("A5", JsOperations.createArray(Double.valueOf((double) (14.8)), Double.valueOf(21)));
    entries[3] = new Pair("F4", JsOperations.createArray(Double.valueOf((double) (21.5)), Double.valueOf((double) (33))));
    entries[4] = new Pair("B5", JsOperations.createArray(Double.valueOf((double) (17.6)), Double.valueOf((double) (25))));
    paperSizes = JsOperations.newObject(entries);
  }
  public static void buildElapsedTime() {
    Object calculators = host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator waktu berlalu");
    Pair[] startField = new Pair[4];
    startField[0] = new Pair("id", "a");
    startField[1] = new Pair("type", "datetime-local");
    startField[2] = new Pair("label", "Waktu mulai");
    // The value joins the date string and a "T" time, the layout an HTML datetime-local input
    // reads. currentDateString must therefore give a yyyy-mm-dd date. The default span is 08:00 to
    // 17:30, 9.5 hours.
    startField[3] = new Pair("value", MiscUtils.concat(JsOperations.toJsString(currentDateString()), JsOperations.toJsString("T08:00")));
    Pair[] endField = new Pair[4];
    endField[0] = new Pair("id", "b");
    endField[1] = new Pair("type", "datetime-local");
    endField[2] = new Pair("label", "Waktu selesai");
    endField[3] = new Pair("value", MiscUtils.concat(JsOperations.toJsString(currentDateString()), JsOperations.toJsString("T17:30")));
    entries[1] = new Pair("fields", JsOperations.createArray(JsOperations.newObject(startField), JsOperations.newObject(endField)));
    entries[2] = new Pair("compute", new JsFunction(new FormulaDispatcher(23)));
    JsOperations.setProperty(calculators, "waktuberlalu", JsOperations.newObject(entries));
  }
  /**
   * True when the line contains a semicolon or a newline. The pattern has no flags, so repeated
   * test calls keep no match state between them.
   */
  public static Object testLine(String line) {
    return JsOperations.invokeMethod(new JsRegExp("[;\\n]", ""), "test", JsOperations.toJsString(line));
  }
  public static void buildCompoundGrowth() {
    Object calculators = host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator pertumbuhan majemuk");
    entries[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(numberType, "a", "Nilai awal", Double.valueOf((double) (1000))), JsOperations.callFunction(numberType, "g", "Pertumbuhan per periode", Double.valueOf((double) (8)), "%"), JsOperations.callFunction(numberType, "n", "Jumlah periode", Double.valueOf((double) (10)))
    ));
    entries[2] = new Pair("compute", new JsFunction(new CalculatorDispatcher2(5)));
    JsOperations.setProperty(calculators, "pertumbuhanmajemuk", JsOperations.newObject(entries));
  }
  public static void buildMusicInterval() {
    Object calculators = host;
    Pair[] entries = new Pair[3];
    entries[0] = new Pair("title", "Kalkulator interval musik");
    entries[1] = new Pair("fields", JsOperations.createArray(
      JsOperations.callFunction(choiceType, "a", "Nada bawah", "0", noteOptions), JsOperations.callFunction(choiceType, "b", "Nada atas", "7", noteOptions)
    ));
    entries[2] = new Pair("compute", new JsFunction(new ChickenFormula(24)));
    JsOperations.setProperty(calculators, "interval", JsOperations.newObject(entries));
  }

// Builders for several calculator pages, an income bracket table and date helpers.
// normalizeAngle(Object) and parseDate(Object) are declared elsewhere in this class.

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
                    new JsFunction(new Calculator(13))),
                JsOperations.callFunction(currencyType, "hj", "Harga jual", 100000.0, new JsFunction(new Calculator(24))),
                JsOperations.callFunction(numberType, "dc", "Diskon yang ingin ditampilkan", 0.0, "%")
            )),
            new Pair("compute", new JsFunction(new CalcHandler3(5)))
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
            new Pair("compute", new JsFunction(new CalculatorDispatcher2(3)))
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
                    new JsFunction(new CalcHandler(2))),
                JsOperations.callFunction(choiceType, "status", "Status PTKP awal tahun", "TK0", ptkpOptions),
                JsOperations.callFunction(choiceType, "bpjs", "Ikut BPJS Ketenagakerjaan (JHT dan JP)", "1", yesNoOptions,
                    new JsFunction(new CalcHandler(3))),
                JsOperations.callFunction(choiceType, "n", "Pegawai punya NPWP", "1", yesNoOptions,
                    new JsFunction(new CalcHandler(4)))
            )),
            new Pair("compute", new JsFunction(new CalcHandler(5)))
        ));
    }

    public static void mapCalc() {
        JsOperations.setProperty(host, "map", JsOperations.newObject(
            new Pair("title", "Kalkulator MAP"),
            new Pair("fields", JsOperations.createArray(
                JsOperations.callFunction(numberType, "s", "Tekanan sistolik", 120.0, "mmHg"),
                JsOperations.callFunction(numberType, "d", "Tekanan diastolik", 80.0, "mmHg")
            )),
            new Pair("compute", new JsFunction(new CalculatorHandler(16)))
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
            new Pair("compute", new JsFunction(new Calculator(17)))
        ));
    }

    /** Formats a date object in the id-ID locale with a short month name. */
    public static Object formatDate(Object date) {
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
            new Pair("compute", new JsFunction(new Calculator(25)))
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
            new Pair("compute", new JsFunction(new CalculatorDispatcher2(26)))
        ));
    }

    /** Pairs of income threshold and rate in percent. */
    public static void initTerBrackets() {
        // Each pair is an income threshold and a rate in whole percent, not a fraction, so 0.25
        // means a quarter of one percent. An income of 1.0E7 taxed at the 2.0 entry gives 200,000.
        // Thresholds rise strictly from 5.4E06 to 1.4E09 and rates never fall, from 0 to 33, so
        // keep that order when adding or editing rows.
        terA = JsOperations.createArray(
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
            new Pair("compute", new JsFunction(new CalcRouter(22)))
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
            new Pair("compute", new JsFunction(new CalculatorRunner(15)))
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
            new Pair("compute", new JsFunction(new CalculatorHandler2(9)))
        ));
    }

    public static void bpmCalc() {
        JsOperations.setProperty(host, "bpm", JsOperations.newObject(
            new Pair("title", "Kalkulator BPM"),
            new Pair("fields", JsOperations.createArray(
                JsOperations.callFunction(numberType, "bpm", "Tempo", 120.0, "BPM")
            )),
            new Pair("compute", new JsFunction(new CalculatorFunction(14)))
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
    public static Object toMonths(Object angle) {
        // floor turns angle / 30 into a whole sector index, so 95 gives 3.1667 and then 3.
        // zodiacNames needs an entry for every index the range of normalizeAngle can produce.
        return JsOperations.getProperty(zodiacNames,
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
            new Pair("compute", new JsFunction(new CalculatorHandler2(6)))
        ));
    }
  /**
   * Like every builder here, this reads the static host and the field types when it is called.
   * They must be assigned before any build method runs.
   */
  public static void buildVoiceRangeScreen() {
    var host = CalculatorCatalog.host;
    var fields = JsOperations.createArray(JsOperations.callFunction(choiceType, "n1", "Nada terendah", "9", noteOptions), JsOperations.callFunction(numberType, "o1", "Oktaf nada terendah", 2.0), JsOperations.callFunction(choiceType, "n2", "Nada tertinggi", "9", noteOptions), JsOperations.callFunction(numberType, "o2", "Oktaf nada tertinggi", 4.0));
    var compute = new CalculatorDispatcher2(8);
    // The screen is registered under this key on host. Building it again sets the same property
    // again.
    JsOperations.setProperty(host, "jangkauansuara", JsOperations.newObject(new Pair[] {new Pair("title", "Kalkulator jangkauan suara"), new Pair("fields", fields), new Pair("compute", new JsFunction(compute))}));
  }
  // Pairs of threshold and percentage.
  public static void buildFrequencyTable() {
    // Both columns rise strictly from row to row, from 6,200,000 at 0% to 1,405,000,000 at 33%.
    // Keep that order when adding rows.
    terB = JsOperations.createArray(JsOperations.createArray(6200000.0, 0.0), JsOperations.createArray(6500000.0, 0.25), JsOperations.createArray(6850000.0, 0.5), JsOperations.createArray(7300000.0, 0.75), JsOperations.createArray(9200000.0, 1.0), JsOperations.createArray(10750000.0, 1.5), JsOperations.createArray(11250000.0, 2.0), JsOperations.createArray(11600000.0, 2.5), JsOperations.createArray(12600000.0, 3.0), JsOperations.createArray(13600000.0, 4.0), JsOperations.createArray(14950000.0, 5.0), JsOperations.createArray(16400000.0, 6.0), JsOperations.createArray(18450000.0, 7.0), JsOperations.createArray(21850000.0, 8.0), JsOperations.createArray(26000000.0, 9.0), JsOperations.createArray(27700000.0, 10.0), JsOperations.createArray(29350000.0, 11.0), JsOperations.createArray(31450000.0, 12.0), JsOperations.createArray(33950000.0, 13.0), JsOperations.createArray(37100000.0, 14.0), JsOperations.createArray(41100000.0, 15.0), JsOperations.createArray(45800000.0, 16.0), JsOperations.createArray(49500000.0, 17.0), JsOperations.createArray(53800000.0, 18.0), JsOperations.createArray(58500000.0, 19.0), JsOperations.createArray(64000000.0, 20.0), JsOperations.createArray(71000000.0, 21.0), JsOperations.createArray(80000000.0, 22.0), JsOperations.createArray(93000000.0, 23.0), JsOperations.createArray(109000000.0, 24.0), JsOperations.createArray(129000000.0, 25.0), JsOperations.createArray(163000000.0, 26.0), JsOperations.createArray(211000000.0, 27.0), JsOperations.createArray(374000000.0, 28.0), JsOperations.createArray(459000000.0, 29.0), JsOperations.createArray(555000000.0, 30.0), JsOperations.createArray(704000000.0, 31.0), JsOperations.createArray(957000000.0, 32.0), JsOperations.createArray(1405000000.0, 33.0));
  }
  public static void buildBodyFatScreen() {
    var host = CalculatorCatalog.host;
    // The default "l" matches the first option code. A choice default should be one of its option
    // codes.
    var fields = JsOperations.createArray(JsOperations.callFunction(choiceType, "jk", "Jenis kelamin", "l", JsOperations.createArray(JsOperations.createArray("l", "Laki-laki"), JsOperations.createArray("p", "Perempuan"))), JsOperations.callFunction(numberType, "tb", "Tinggi badan", 170.0, "cm"), JsOperations.callFunction(numberType, "lh", "Lingkar leher", 38.0, "cm"), JsOperations.callFunction(numberType, "pg", "Lingkar pinggang (setinggi pusar)", 85.0, "cm"), JsOperations.callFunction(numberType, "pl", "Lingkar pinggul (bagian terlebar)", 95.0, "cm", new JsFunction(new CalculatorHandler2(11))), JsOperations.callFunction(numberType, "kg", "Berat badan (opsional)", 70.0, "kg"));
    var compute = new CalculatorHandler2(12);
    JsOperations.setProperty(host, "lemakbadan", JsOperations.newObject(new Pair[] {new Pair("title", "Kalkulator lemak tubuh (rumus Navy)"), new Pair("fields", fields), new Pair("compute", new JsFunction(compute))}));
  }
  public static void buildStepDistanceScreen() {
    var host = CalculatorCatalog.host;
    // Only the step and distance fields carry their own rule, while the mode choice and stride
    // length have none.
    var fields = JsOperations.createArray(JsOperations.callFunction(choiceType, "m", "Konversi", "kl", JsOperations.createArray(JsOperations.createArray("kl", "Langkah ke kilometer"), JsOperations.createArray("lk", "Kilometer ke langkah"))), JsOperations.callFunction(numberType, "n", "Jumlah langkah", 10000.0, "langkah", new JsFunction(new ChickenFormula(27))), JsOperations.callFunction(numberType, "km", "Jarak", 5.0, "km", new JsFunction(new ChickenFormula(28))), JsOperations.callFunction(numberType, "p", "Panjang langkah", 70.0, "cm"));
    var compute = new ChickenFormula(29);
    JsOperations.setProperty(host, "langkahkm", JsOperations.newObject(new Pair[] {new Pair("title", "Kalkulator langkah dan jarak"), new Pair("fields", fields), new Pair("compute", new JsFunction(compute))}));
  }
  public static void buildVehicleCostScreen() {
    var host = CalculatorCatalog.host;
    var fields = JsOperations.createArray(JsOperations.callFunction(numberType, "kml", "Konsumsi BBM", 12.0, "km per liter"), JsOperations.callFunction(currencyType, "h", "Harga BBM per liter", 12000.0), JsOperations.callFunction(numberType, "km", "Jarak tempuh per tahun", 12000.0, "km"), JsOperations.callFunction(currencyType, "rw", "Perawatan dan ban per tahun", 2000000.0), JsOperations.callFunction(currencyType, "sp", "Penyusutan nilai per tahun", 5000000.0), JsOperations.callFunction(currencyType, "pj", "Pajak dan asuransi per tahun", 2500000.0));
    var compute = new CalculatorDispatcher(20);
    JsOperations.setProperty(host, "biayakm", JsOperations.newObject(new Pair[] {new Pair("title", "Kalkulator biaya per kilometer kendaraan"), new Pair("fields", fields), new Pair("compute", new JsFunction(compute))}));
  }
  public static void buildTunerScreen() {
    var host = CalculatorCatalog.host;
    // Each default and option code is a string, and "40" selects the first entry, Senar 6.
    var fields = JsOperations.createArray(JsOperations.callFunction(choiceType, "n", "Senar gitar standar", "40", JsOperations.createArray(JsOperations.createArray("40", "Senar 6 (E2)"), JsOperations.createArray("45", "Senar 5 (A2)"), JsOperations.createArray("50", "Senar 4 (D3)"), JsOperations.createArray("55", "Senar 3 (G3)"), JsOperations.createArray("59", "Senar 2 (B3)"), JsOperations.createArray("64", "Senar 1 (E4)"))), JsOperations.callFunction(numberType, "ref", "Frekuensi A4", 440.0, "Hz"));
    var compute = new CalcHandler(14);
    JsOperations.setProperty(host, "tuner", JsOperations.newObject(new Pair[] {new Pair("title", "Tuner (nada referensi)"), new Pair("fields", fields), new Pair("compute", new JsFunction(compute))}));
  }
  // Moves the date by the given number of months, keeping the day within the target month.
  public static CalcDate endOfMonth(Object value, Object offset) {
    // Holds year, month + 1 and day 0 for the date that gives the length of the target month.
    var parts = new Object[3];
    var year = parts[0] = JsOperations.invokeMethod(value, "getFullYear");
    var month = JsOperations.addValues(JsOperations.invokeMethod(value, "getMonth"), offset);
    parts[1] = JsOperations.addValues(month, 1.0);
    parts[2] = 0.0;
    // Day 0 of the following month is the last day of the target month.
    var daysInMonth = JsOperations.invokeMethod(CalcFunctions.dateFromList(Arrays.asList(parts)), "getDate");
    // The day is clamped to the month length. For example, 31 January with offset 1 gives month 1,
    // then 28 days in a non-leap year, then min(31, 28) = 28, so the result is 28 February.
    var candidates = new Object[] {JsOperations.invokeMethod(value, "getDate"), daysInMonth};
    // This works like Math.min. It starts from +Infinity, and any candidate that is not a number
    // makes the day NaN and ends the scan.
    double day = Double.POSITIVE_INFINITY;
    for (var i = 0; i < 2; i++) {
      double current = JsOperations.toNumber(candidates[i]);
      if (Double.isNaN(current)) {
        day = Double.NaN;
        break;
      }
      if (current < day) {
        day = current;
      }
    }
    // Uses the unwrapped month again, so it rolls over the year the same way the length lookup
    // did.
    return CalcFunctions.dateFromList(Arrays.asList(year, month, day));
  }
  // Narrows the interval around a sign change of fn by 200 halving steps.
  public static Double bisect(JsFunction fn, Double low, Double high) {
    // The step count is fixed, with no tolerance test. For a root away from zero, the bounds
    // become adjacent doubles within about 60 halvings, and later steps leave them unchanged.
    for (Double step = 0.0; JsOperations.compareRelational(0, step, 200.0); step = MiscUtils.addBoxed(step, 1.0)) {
      var args = new Object[1];
      Double mid = JsOperations.toNumber(JsOperations.addValues(low, high)) / 2.0;
      args[0] = mid;
      // fn is evaluated at low again in every step, so each step costs two calls to fn.
      double atLow = JsOperations.toNumber(JsOperations.callFunction(fn, low));
      // A product of exactly zero keeps the bracket on the low side, so a root at mid stays
      // between the bounds.
      if (JsOperations.toNumber(JsOperations.callFunction(fn, args)) * atLow <= 0.0) {
        high = mid;
      } else {
        low = mid;
      }
    }
    // Returns the midpoint of the final bounds rather than either bound.
    return JsOperations.toNumber(JsOperations.addValues(low, high)) / 2.0;
  }
  public static void buildFuelConsumptionScreen() {
    var host = CalculatorCatalog.host;
    var fields = JsOperations.createArray(JsOperations.callFunction(numberType, "km", "Jarak tempuh", 300.0, "km"), JsOperations.callFunction(numberType, "l", "BBM terpakai", 20.0, "liter"), JsOperations.callFunction(currencyType, "hg", "Harga BBM per liter", 12000.0));
    var compute = new CalculatorFunction(12);
    JsOperations.setProperty(host, "bbm", JsOperations.newObject(new Pair[] {new Pair("title", "Kalkulator konsumsi BBM"), new Pair("fields", fields), new Pair("compute", new JsFunction(compute))}));
  }
  public static void buildDelayReverbScreen() {
    var host = CalculatorCatalog.host;
    var fields = JsOperations.createArray(JsOperations.callFunction(numberType, "bpm", "Tempo", 120.0, "BPM"));
    var compute = new Calculator(23);
    JsOperations.setProperty(host, "delayreverb", JsOperations.newObject(new Pair[] {new Pair("title", "Kalkulator delay dan reverb"), new Pair("fields", fields), new Pair("compute", new JsFunction(compute))}));
  }
  // Pairs of threshold and percentage.
  public static void buildSpeedTable() {
    // Same layout as the frequency table, but with its own thresholds and finer quarter steps up
    // to 2%. This table runs from 6,600,000 at 0% to 1,419,000,000 at 33%.
    terC = JsOperations.createArray(JsOperations.createArray(6600000.0, 0.0), JsOperations.createArray(6950000.0, 0.25), JsOperations.createArray(7350000.0, 0.5), JsOperations.createArray(7800000.0, 0.75), JsOperations.createArray(8850000.0, 1.0), JsOperations.createArray(9800000.0, 1.25), JsOperations.createArray(10950000.0, 1.5), JsOperations.createArray(11200000.0, 1.75), JsOperations.createArray(12050000.0, 2.0), JsOperations.createArray(12950000.0, 3.0), JsOperations.createArray(14150000.0, 4.0), JsOperations.createArray(15550000.0, 5.0), JsOperations.createArray(17050000.0, 6.0), JsOperations.createArray(19500000.0, 7.0), JsOperations.createArray(22700000.0, 8.0), JsOperations.createArray(26600000.0, 9.0), JsOperations.createArray(28100000.0, 10.0), JsOperations.createArray(30100000.0, 11.0), JsOperations.createArray(32600000.0, 12.0), JsOperations.createArray(35400000.0, 13.0), JsOperations.createArray(38900000.0, 14.0), JsOperations.createArray(43000000.0, 15.0), JsOperations.createArray(47400000.0, 16.0), JsOperations.createArray(51200000.0, 17.0), JsOperations.createArray(55800000.0, 18.0), JsOperations.createArray(60400000.0, 19.0), JsOperations.createArray(66700000.0, 20.0), JsOperations.createArray(74500000.0, 21.0), JsOperations.createArray(83200000.0, 22.0), JsOperations.createArray(95600000.0, 23.0), JsOperations.createArray(110000000.0, 24.0), JsOperations.createArray(134000000.0, 25.0), JsOperations.createArray(169000000.0, 26.0), JsOperations.createArray(221000000.0, 27.0), JsOperations.createArray(390000000.0, 28.0), JsOperations.createArray(463000000.0, 29.0), JsOperations.createArray(561000000.0, 30.0), JsOperations.createArray(709000000.0, 31.0), JsOperations.createArray(965000000.0, 32.0), JsOperations.createArray(1419000000.0, 33.0));
  }
  public static void buildBmrScreen() {
    var host = CalculatorCatalog.host;
    var fields = JsOperations.createArray(JsOperations.callFunction(choiceType, "jk", "Jenis kelamin", "l", JsOperations.createArray(JsOperations.createArray("l", "Laki-laki"), JsOperations.createArray("p", "Perempuan"))), JsOperations.callFunction(numberType, "u", "Usia", 30.0, "tahun"), JsOperations.callFunction(numberType, "kg", "Berat badan", 68.0, "kg"), JsOperations.callFunction(numberType, "cm", "Tinggi badan", 168.0, "cm"), JsOperations.callFunction(numberType, "bf", "Persentase lemak tubuh (opsional)", 0.0, "%"));
    var compute = new CalculatorFunction2(4);
    JsOperations.setProperty(host, "bmr", JsOperations.newObject(new Pair[] {new Pair("title", "Kalkulator BMR"), new Pair("fields", fields), new Pair("compute", new JsFunction(compute))}));
  }
  public static void buildUnitConverterScreen() {
    var host = CalculatorCatalog.host;
    // The default "1.00" is taken from percentOptions, so it must stay one of the codes listed
    // there.
    var fields = JsOperations.createArray(JsOperations.callFunction(choiceType, "m", "Konversi", "ml", JsOperations.createArray(JsOperations.createArray("ml", "Mililiter ke gram"), JsOperations.createArray("g", "Gram ke mililiter"))), JsOperations.callFunction(numberType, "x", "Jumlah", 250.0), JsOperations.callFunction(choiceType, "bahan", "Bahan", "1.00", percentOptions));
    var compute = new ChickenFormula(2);
    JsOperations.setProperty(host, "mlgram", JsOperations.newObject(new Pair[] {new Pair("title", "Konverter mililiter dan gram bahan"), new Pair("fields", fields), new Pair("compute", new JsFunction(compute))}));
  }

/**
 * Shared state for the calculator pages, held in static fields that start as null. The type
 * helpers, host, noteNames, chordTypes and aspects must be assigned before any builder or helper
 * that reads them runs.
 */

    public static void initIslamicEpoch(){
        // Julian day of the Hijri calendar epoch
        hijriEpoch = 1_948_439.5;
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
        JsOperations.setProperty(host, "kripto", JsOperations.newObject(new Pair("title", "Kalkulator untung rugi kripto"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(currencyType, "b", "Harga beli per koin", 500_000_000.0), JsOperations.callFunction(currencyType, "j", "Harga jual per koin", 600_000_000.0), JsOperations.callFunction(numberType, "q", "Jumlah koin", 0.05), JsOperations.callFunction(numberType, "fb", "Fee beli", 0.15, "%"), JsOperations.callFunction(numberType, "fj", "Fee jual", 0.15, "%"), JsOperations.callFunction(numberType, "pj", "Pajak transaksi (isi sesuai aturan terbaru)", 0.0, "%"))), new Pair("compute", new JsFunction(new CalculatorHandler2(14)))));
    }
    public static void buildStringTensionPage(){
        JsOperations.setProperty(host, "tensisenar", JsOperations.newObject(new Pair("title", "Kalkulator tensi senar gitar"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(numberType, "d", "Diameter senar (baja polos)", 0.254, "mm"), JsOperations.callFunction(numberType, "L", "Panjang skala", 648.0, "mm"), JsOperations.callFunction(numberType, "f", "Frekuensi nada", 329.63, "Hz"), JsOperations.callFunction(numberType, "mu", "Berat per meter (opsional, 0 = hitung dari baja)", 0.0, "g/m"))), new Pair("compute", new JsFunction(new CalcHandler2(25)))));
    }
    public static void buildIrrPage(){
        // The cash-flow field is free text. The default starts with a negative amount, the
        // investment, followed by the returns. The period choice is stored as the strings "1" or
        // "12".
        JsOperations.setProperty(host, "irr", JsOperations.newObject(new Pair("title", "Kalkulator IRR dan MIRR"), new Pair("fields", JsOperations.createArray(JsOperations.newObject(new Pair("id", "cf"), new Pair("type", "text"), new Pair("label", "Arus kas per periode, pisahkan dengan koma (negatif = investasi)"), new Pair("value", "-100000000, 30000000, 40000000, 50000000, 30000000")), JsOperations.callFunction(choiceType, "per", "Periode arus kas", "1", JsOperations.createArray(JsOperations.createArray("1", "Tahunan"), JsOperations.createArray("12", "Bulanan"))), JsOperations.callFunction(numberType, "fin", "Bunga pembiayaan untuk MIRR (opsional)", 0.0, "% per periode"), JsOperations.callFunction(numberType, "rei", "Bunga investasi ulang untuk MIRR (opsional)", 0.0, "% per periode"))), new Pair("compute", new JsFunction(new CalculatorDispatcher(9)))));
    }
    public static void buildTireSizePage(){
        JsOperations.setProperty(host, "ukuranban", JsOperations.newObject(new Pair("title", "Kalkulator ukuran ban dan selisih speedometer"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(numberType, "w1", "Ban lama: lebar", 205.0, "mm"), JsOperations.callFunction(numberType, "a1", "Ban lama: rasio tinggi", 55.0, "%"), JsOperations.callFunction(numberType, "r1", "Ban lama: diameter velg", 16.0, "inci"), JsOperations.callFunction(numberType, "w2", "Ban baru: lebar", 215.0, "mm"), JsOperations.callFunction(numberType, "a2", "Ban baru: rasio tinggi", 50.0, "%"), JsOperations.callFunction(numberType, "r2", "Ban baru: diameter velg", 17.0, "inci"))), new Pair("compute", new JsFunction(new CalculatorFunction(20)))));
    }
    public static void buildWattAmpierePage(){
        JsOperations.setProperty(host, "watt", JsOperations.newObject(new Pair("title", "Kalkulator watt ke ampere"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(numberType, "p", "Daya", 1000.0, "W"), JsOperations.callFunction(numberType, "u", "Tegangan", 220.0, "V"), JsOperations.callFunction(choiceType, "fase", "Jenis listrik", "1", JsOperations.createArray(JsOperations.createArray("0", "Arus searah (DC)"), JsOperations.createArray("1", "AC 1 fase"), JsOperations.createArray("3", "AC 3 fase"))), JsOperations.callFunction(numberType, "pf", "Faktor daya (cos φ)", 0.85, "", new JsFunction(new CalculatorFunction(25))))), new Pair("compute", new JsFunction(new CalculatorFunction(27)))));
    }

    public static void buildBodySurfaceAreaPage(){
        JsOperations.setProperty(host, "bsa", JsOperations.newObject(new Pair("title", "Kalkulator luas permukaan tubuh (BSA)"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(numberType, "kg", "Berat badan", 68.0, "kg"), JsOperations.callFunction(numberType, "cm", "Tinggi badan", 168.0, "cm"))), new Pair("compute", new JsFunction(new CalcHandler3(27)))));
    }
    public static void buildElectricVsPetrolPage(){
        JsOperations.setProperty(host, "motorlistrik", JsOperations.newObject(new Pair("title", "Kalkulator motor listrik vs motor bensin"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(currencyType, "hb", "Harga motor bensin", 25_000_000.0), JsOperations.callFunction(currencyType, "hl", "Harga motor listrik", 30_000_000.0), JsOperations.callFunction(numberType, "kml", "Konsumsi bensin", 40.0, "km per liter"), JsOperations.callFunction(currencyType, "bb", "Harga bensin per liter", 12_000.0), JsOperations.callFunction(numberType, "kw", "Konsumsi listrik", 3.5, "kWh per 100 km"), JsOperations.callFunction(currencyType, "tl", "Tarif listrik per kWh (contoh)", 1_444.7), JsOperations.callFunction(numberType, "kh", "Jarak per hari", 30.0, "km"), JsOperations.callFunction(currencyType, "rb", "Perawatan motor bensin per tahun", 1_000_000.0), JsOperations.callFunction(currencyType, "rl", "Perawatan motor listrik per tahun", 400_000.0))), new Pair("compute", new JsFunction(new CalculatorDispatcher(15)))));
    }

    public static void buildChordFinderPage(){
        // The choice options are built from noteNames and from the keys of chordTypes at call
        // time, so both must be filled before this runs.
        JsOperations.setProperty(host, "chord", JsOperations.newObject(new Pair("title", "Pencari chord"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(choiceType, "r", "Nada dasar", "0", JsOperations.invokeMethod(noteNames, "map", new JsFunction(new CalculatorFunction2(8)))), JsOperations.callFunction(choiceType, "t", "Jenis chord", "", JsOperations.invokeMethod(JsOperations.ownKeys(chordTypes), "map", new JsFunction(new CalculatorFunction2(9)))))), new Pair("compute", new JsFunction(new CalculatorFunction2(10)))));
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
        return normalizeAngle(trueLongitude - StrictMath.sin(JsOperations.toNumber(JsOperations.toNumber(degToRad) * node)) * 0.00478);
    }

    public static void buildMortgagePage(){
        JsOperations.setProperty(host, "hipotek", JsOperations.newObject(new Pair("title", "Kalkulator hipotek"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(currencyType, "p", "Pokok pinjaman", 500_000_000.0), JsOperations.callFunction(numberType, "b", "Bunga per tahun", 9.0, "%"), JsOperations.callFunction(numberType, "t", "Tenor", 20.0, "tahun"), JsOperations.callFunction(currencyType, "x", "Tambahan bayar pokok per bulan", 1_000_000.0))), new Pair("compute", new JsFunction(new CalcHandler3(28)))));
    }
    public static void buildSpeakerBoxPage(){
        JsOperations.setProperty(host, "kotakspeaker", JsOperations.newObject(new Pair("title", "Kalkulator kotak speaker"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(choiceType, "j", "Jenis kotak", "s", JsOperations.createArray(JsOperations.createArray("s", "Tertutup (sealed)"), JsOperations.createArray("p", "Bass reflex"))), JsOperations.callFunction(numberType, "vas", "Vas", 60.0, "liter"), JsOperations.callFunction(numberType, "qts", "Qts", 0.4), JsOperations.callFunction(numberType, "fs", "Fs", 35.0, "Hz"))), new Pair("compute", new JsFunction(new ChickenFormula(15)))));
    }
    public static void buildPolynomialDivisionPage(){
        // The divisor is entered highest power first, so the default "1, -2" stands for x − 2.
        JsOperations.setProperty(host, "pembagianpolinomial", JsOperations.newObject(new Pair("title", "Kalkulator pembagian polinomial (termasuk sintetis)"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(textKind, "a", "Yang dibagi (koefisien, pangkat tertinggi dulu)", "2, 3, -5, 4"), JsOperations.callFunction(textKind, "b", "Pembagi (koefisien; untuk (x − c) tulis 1, -c)", "1, -2"))), new Pair("compute", new JsFunction(new CalcHandler2(8)))));
    }

    public static void buildNumerologyPage(){
        JsOperations.setProperty(host, "numerologi", JsOperations.newObject(new Pair("title", "Kalkulator numerologi"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(dateType, "tgl", "Tanggal lahir", "1995-08-17"), JsOperations.newObject(new Pair("id", "nama"), new Pair("type", "text"), new Pair("label", "Nama lengkap (opsional)"), new Pair("value", "Budi Santoso")))), new Pair("compute", new JsFunction(new CalcRouter(27)))));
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
        separation.element = Math.abs(JsOperations.toNumber(normalizeAngle(firstLongitude)) - JsOperations.toNumber(normalizeAngle(secondLongitude)));
        if (JsOperations.compareRelational(2, separation.element, 180.0)) {
            separation.element = MiscUtils.subtractObjectFrom(separation.element, 360.0);
        }
        // Reset to null so that the truthiness check below means that no aspect matched.
        closest.element = null;
        JsOperations.invokeMethod(aspectList, "forEach", new JsFunction(new Lambda(separation, closest, 4)));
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
        JsOperations.setProperty(host, "jadwalservis", JsOperations.newObject(new Pair("title", "Kalkulator jadwal servis atau ganti oli"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(numberType, "now", "Odometer sekarang", 25_000.0, "km"), JsOperations.callFunction(numberType, "last", "Odometer saat servis terakhir", 22_500.0, "km"), JsOperations.callFunction(numberType, "iv", "Interval servis", 2_500.0, "km"), JsOperations.callFunction(numberType, "bl", "Atau setiap", 6.0, "bulan"), JsOperations.callFunction(dateType, "d", "Tanggal servis terakhir", addDays(currentDateString(), -60.0)), JsOperations.callFunction(numberType, "kh", "Jarak rata-rata per hari", 30.0, "km"))), new Pair("compute", new JsFunction(new CalculatorHandler2(3)))));
    }

    public static void buildPensionPage(){
        JsOperations.setProperty(host, "pensiun", JsOperations.newObject(new Pair("title", "Kalkulator dana pensiun"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(numberType, "u", "Usia sekarang", 30.0, "tahun"), JsOperations.callFunction(numberType, "up", "Usia pensiun", 58.0, "tahun"), JsOperations.callFunction(currencyType, "e", "Pengeluaran bulanan sekarang", 8_000_000.0), JsOperations.callFunction(numberType, "i", "Inflasi (asumsi)", 4.0, "% per tahun"), JsOperations.callFunction(numberType, "l", "Lama masa pensiun", 25.0, "tahun"), JsOperations.callFunction(numberType, "r", "Imbal hasil investasi (asumsi)", 8.0, "% per tahun"), JsOperations.callFunction(currencyType, "s", "Tabungan pensiun saat ini", 20_000_000.0))), new Pair("compute", new JsFunction(new CalcRouter2(7)))));
    }

// Catalog of calculators: field type handles, option lists and calculator registrations,
// plus number-to-words and date helpers.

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
        Double utcHours = MiscUtils.subtractBoxedFrom(zoneHours, totalHours);
        return julianDay(year, month, day, utcHours);
    }

    /**
     * Walks the [key, value] rows in order and returns the value of the first row that matches
     * value under comparison code 1. The rows must be sorted by key for the first match to be the
     * right one.
     */
    public static Object terRate(Object options, Object value) {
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
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator panjang port bass reflex");
        Object numberTypeVar = numberType;
        // Each number field is built from id, label, default value and an optional unit. The
        // compute function reads the ids, so renaming an id here breaks the matching formula.
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberTypeVar, "vb", "Volume kotak", Double.valueOf(40.0d), "liter"), JsOperations.callFunction(numberTypeVar, "fb", "Frekuensi tuning", Double.valueOf(38.0d), "Hz"), JsOperations.callFunction(numberTypeVar, "d", "Diameter port", Double.valueOf(7.5d), "cm"), JsOperations.callFunction(numberTypeVar, "np", "Jumlah port", Double.valueOf(1.0d)));
        entries[1] = new Pair("fields", fields);
        entries[2] = new Pair("compute", new JsFunction(new FarmCalculator(29)));
        JsOperations.setProperty(calculators, "panjangport", JsOperations.newObject(entries));
    }

    public static void initToleranceOptions() {
        // The keys drop the slash from the labels, so "TK/0" is keyed as "TK0".
        Object toleranceOptions = JsOperations.createArray(JsOperations.createArray("TK0", "TK/0 (kategori A)"), JsOperations.createArray("TK1", "TK/1 (kategori A)"), JsOperations.createArray("K0", "K/0 (kategori A)"), JsOperations.createArray("TK2", "TK/2 (kategori B)"), JsOperations.createArray("TK3", "TK/3 (kategori B)"), JsOperations.createArray("K1", "K/1 (kategori B)"), JsOperations.createArray("K2", "K/2 (kategori B)"), JsOperations.createArray("K3", "K/3 (kategori C)"));
        ptkpOptions = toleranceOptions;
    }

    public static void registerLbmCalculator() {
        Object calculators = host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator massa tubuh tanpa lemak (LBM)");
        Object choiceTypeVar = choiceType;
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(choiceTypeVar, "jk", "Jenis kelamin", "l", JsOperations.createArray(JsOperations.createArray("l", "Laki-laki"), JsOperations.createArray("p", "Perempuan"))), JsOperations.callFunction(numberType, "kg", "Berat badan", Double.valueOf(68.0d), "kg"), JsOperations.callFunction(numberType, "cm", "Tinggi badan", Double.valueOf(168.0d), "cm"));
        entries[1] = new Pair("fields", fields);
        entries[2] = new Pair("compute", new JsFunction(new CalcRouter2(18)));
        JsOperations.setProperty(calculators, "lbm", JsOperations.newObject(entries));
    }

    public static void registerNumerologyCalculator() {
        Object calculators = host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator numerologi (tanggal lahir dan nama)");
        Object dateTypeVar = dateType;
        Pair[] nameField = new Pair[4];
        nameField[0] = new Pair("id", "nama");
        nameField[1] = new Pair("type", "text");
        nameField[2] = new Pair("label", "Nama lengkap (opsional)");
        nameField[3] = new Pair("value", "Budi Santoso");
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(dateTypeVar, "tgl", "Tanggal lahir", "1995-08-17"), JsOperations.newObject(nameField));
        entries[1] = new Pair("fields", fields);
        entries[2] = new Pair("compute", new JsFunction(new Calculator(1)));
        JsOperations.setProperty(calculators, "numerologi", JsOperations.newObject(entries));
    }

    public static void registerTripCostCalculator() {
        Object calculators = host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator biaya perjalanan dan mudik");
        Object currencyTypeVar = currencyType;
        Object numberTypeVar = numberType;
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberTypeVar, "km", "Jarak sekali jalan", Double.valueOf(300.0d), "km"), JsOperations.callFunction(choiceType, "pp", "Perjalanan", "2", JsOperations.createArray(JsOperations.createArray("1", "Sekali jalan"), JsOperations.createArray("2", "Pulang pergi"))), JsOperations.callFunction(numberTypeVar, "kml", "Konsumsi BBM", Double.valueOf(12.0d), "km per liter"), JsOperations.callFunction(currencyTypeVar, "h", "Harga BBM per liter", Double.valueOf(12000.0d)), JsOperations.callFunction(currencyTypeVar, "tol", "Total tarif tol", Double.valueOf(400000.0d)), JsOperations.callFunction(currencyTypeVar, "mk", "Makan, penginapan, dan lain-lain", Double.valueOf(600000.0d)), JsOperations.callFunction(numberTypeVar, "o", "Jumlah penumpang", Double.valueOf(4.0d), "orang"));
        entries[1] = new Pair("fields", fields);
        entries[2] = new Pair("compute", new JsFunction(new CalculatorTools(14)));
        JsOperations.setProperty(calculators, "biayaperjalanan", JsOperations.newObject(entries));
    }

    public static void registerKwhCalculator() {
        Object calculators = host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator kWh");
        // The tariff default is only an example figure, as its label says.
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberType, "p", "Daya alat", Double.valueOf(350.0d), "W"), JsOperations.callFunction(numberType, "j", "Pemakaian per hari", Double.valueOf(6.0d), "jam"), JsOperations.callFunction(numberType, "h", "Hari per bulan", Double.valueOf(30.0d), "hari"), JsOperations.callFunction(currencyType, "tarif", "Tarif listrik per kWh (contoh, cek tagihan)", Double.valueOf(1444.7d)));
        entries[1] = new Pair("fields", fields);
        entries[2] = new Pair("compute", new JsFunction(new CalculatorTools(28)));
        JsOperations.setProperty(calculators, "kwh", JsOperations.newObject(entries));
    }

    // Remaining balance of an amortized loan after paidMonths of termMonths monthly payments.
    public static Double computeAnnuity(Object loan, Object annualRate, Double termMonths, Double paidMonths) {
        // The rate arrives as an annual percentage, so dividing by 1200 gives the monthly
        // fraction: 12 becomes 0.01.
        Double monthlyRate = JsOperations.toNumber(annualRate) / 1200.0d;
        // Once the payment count reaches or passes the term, nothing is left to pay, so 0 comes
        // back before any power is taken.
        if (JsOperations.compareRelational(3, paidMonths, termMonths)) {
            return 0.0d;
        }
        // At a zero rate the general formula would divide by (1+0)^n − 1 = 0, so the balance falls
        // in a straight line instead: loan 12000, term 12, after 3 payments leaves 12000 − 3 ×
        // 12000 / 12 = 9000.
        if (JsOperations.strictEquals(monthlyRate, Double.valueOf(0.0d))) {
            double principal = JsOperations.toNumber(loan);
            double loanValue = JsOperations.toNumber(loan);
            return principal - JsOperations.toNumber(paidMonths) * loanValue / JsOperations.toNumber(termMonths);
        }
        double principal = JsOperations.toNumber(loan);
        return (CalcFunctions.power(JsOperations.addValues(Double.valueOf(1.0d), monthlyRate), termMonths) - CalcFunctions.power(JsOperations.addValues(Double.valueOf(1.0d), monthlyRate), paidMonths)) * principal
                / (CalcFunctions.power(JsOperations.addValues(Double.valueOf(1.0d), monthlyRate), termMonths) - 1.0d);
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
            String hundredSuffix = JsOperations.toJsString(JsOperations.compareRelational(2, number, Double.valueOf(100.0d)) ? MiscUtils.concat(JsOperations.toJsString(" "), JsOperations.toJsString(numberToWords(Double.valueOf(JsOperations.toNumber(number) - 100.0d)))) : "");
            return MiscUtils.concat(JsOperations.toJsString("seratus"), hundredSuffix);
        }
        // Two hundred to 999 are hundreds word + " ratus" with the remainder spelled recursively,
        // so 250 recurses once for 50.
        if (JsOperations.compareRelational(0, number, Double.valueOf(1000.0d))) {
            String hundreds = MiscUtils.concat(JsOperations.toJsString(JsOperations.getProperty(numberWords, Math.floor(JsOperations.toNumber(JsOperations.toNumber(number) / 100.0d)))), JsOperations.toJsString(" ratus"));
            String hundredsSuffix = JsOperations.toJsString(JsOperations.toBoolean(Double.valueOf(JsOperations.toNumber(number) % 100.0d)) ? MiscUtils.concat(JsOperations.toJsString(" "), JsOperations.toJsString(numberToWords(Double.valueOf(JsOperations.toNumber(number) % 100.0d)))) : "");
            return MiscUtils.concat(hundreds, hundredsSuffix);
        }
        // One thousand to 1999 use "seribu" in the same way, which is why the scale loop below
        // only sees "ribu" from 2000 up.
        if (JsOperations.compareRelational(0, number, Double.valueOf(2000.0d))) {
            String thousandSuffix = JsOperations.toJsString(JsOperations.compareRelational(2, number, Double.valueOf(1000.0d)) ? MiscUtils.concat(JsOperations.toJsString(" "), JsOperations.toJsString(numberToWords(Double.valueOf(JsOperations.toNumber(number) - 1000.0d)))) : "");
            return MiscUtils.concat(JsOperations.toJsString("seribu"), thousandSuffix);
        }
        // Scales must stay in descending order, because the first scale at or below the number
        // wins.
        JsArray scales = JsOperations.createArray(JsOperations.createArray(Double.valueOf(1000000000000.0d), "triliun"), JsOperations.createArray(Double.valueOf(1000000000.0d), "miliar"), JsOperations.createArray(Double.valueOf(1000000.0d), "juta"), JsOperations.createArray(Double.valueOf(1000.0d), "ribu"));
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
        compassPoints = JsOperations.createArray("Utara", "Timur Laut", "Timur", "Tenggara", "Selatan", "Barat Daya", "Barat", "Barat Laut");
    }

    public static void registerBloodPressureCalculator() {
        Object calculators = host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kategori tekanan darah");
        Object numberTypeVar = numberType;
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberTypeVar, "s", "Tekanan sistolik", Double.valueOf(128.0d), "mmHg"), JsOperations.callFunction(numberTypeVar, "d", "Tekanan diastolik", Double.valueOf(82.0d), "mmHg"));
        entries[1] = new Pair("fields", fields);
        entries[2] = new Pair("compute", new JsFunction(new CalcHandler(6)));
        JsOperations.setProperty(calculators, "tekanandarah", JsOperations.newObject(entries));
    }

    public static void registerSinastriCalculator() {
        Object calculators = host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kecocokan dan sinastri (Matahari dan Bulan)");
        Object dateTypeVar = dateType;
        Object timeTypeVar = timeType;
        // zoneOptions is read here at registration time, so initTimezones has to run first or the
        // zone field gets whatever zoneOptions holds then.
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(dateTypeVar, "a", "Tanggal lahir orang 1", "1995-08-17"), JsOperations.callFunction(dateTypeVar, "b", "Tanggal lahir orang 2", "1996-03-04"), JsOperations.callFunction(timeTypeVar, "ta", "Jam lahir orang 1", "12:00"), JsOperations.callFunction(timeTypeVar, "tb", "Jam lahir orang 2", "12:00"), JsOperations.callFunction(choiceType, "z", "Zona waktu", "7", zoneOptions));
        entries[1] = new Pair("fields", fields);
        entries[2] = new Pair("compute", new JsFunction(new CalculatorFunction(18)));
        JsOperations.setProperty(calculators, "sinastri", JsOperations.newObject(entries));
    }

    public static void registerGensetCalculator() {
        Object calculators = host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator kapasitas genset");
        Object numberTypeVar = numberType;
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberTypeVar, "a", "Beban tetap (lampu, TV, alat elektronik)", Double.valueOf(1500.0d), "W"), JsOperations.callFunction(numberTypeVar, "b", "Beban bermotor (AC, kulkas, pompa)", Double.valueOf(2000.0d), "W"), JsOperations.callFunction(numberTypeVar, "pf", "Faktor daya (cos φ)", Double.valueOf(0.8d)), JsOperations.callFunction(numberTypeVar, "st", "Pengali arus start motor", Double.valueOf(3.0d)), JsOperations.callFunction(numberTypeVar, "c", "Cadangan kapasitas", Double.valueOf(25.0d), "%"));
        entries[1] = new Pair("fields", fields);
        entries[2] = new Pair("compute", new JsFunction(new CalculatorDispatcher(11)));
        JsOperations.setProperty(calculators, "genset", JsOperations.newObject(entries));
    }

    public static void registerFreeFallCalculator() {
        Object calculators = host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator jatuh bebas");
        Object choiceTypeVar = choiceType;
        Object[] fieldArgs = new Object[4];
        // The mode value "h" or "t" matches the ids of the two number fields that follow.
        fieldArgs[0] = JsOperations.callFunction(choiceTypeVar, "mode", "Diketahui", "h", JsOperations.createArray(JsOperations.createArray("h", "Tinggi jatuh"), JsOperations.createArray("t", "Waktu jatuh")));
        Object numberTypeVar = numberType;
        // Unlike other number fields, h and t get a fifth argument, a function, in addition to the
        // unit.
        Object[] heightArgs = new Object[5];
        heightArgs[0] = "h";
        heightArgs[1] = "Tinggi";
        heightArgs[2] = Double.valueOf(20.0d);
        heightArgs[3] = "m";
        heightArgs[4] = new JsFunction(new DateRunner(19));
        fieldArgs[1] = JsOperations.callFunction(numberTypeVar, heightArgs);
        Object timeNumberType = numberType;
        Object[] timeArgs = new Object[5];
        timeArgs[0] = "t";
        timeArgs[1] = "Waktu";
        timeArgs[2] = Double.valueOf(2.0d);
        timeArgs[3] = "detik";
        timeArgs[4] = new JsFunction(new DateRunner(20));
        fieldArgs[2] = JsOperations.callFunction(timeNumberType, timeArgs);
        fieldArgs[3] = JsOperations.callFunction(numberType, "g", "Percepatan gravitasi", Double.valueOf(9.81d), "m/s²");
        JsArray fields = JsOperations.createArray(fieldArgs);
        entries[1] = new Pair("fields", fields);
        entries[2] = new Pair("compute", new JsFunction(new DateRunner(21)));
        JsOperations.setProperty(calculators, "jatuhbebas", JsOperations.newObject(entries));
    }

    /**
     * Same row walk as indexOfValue but with comparison code 0, so each key acts as an upper
     * threshold. Rows must be sorted ascending by key.
     */
    public static Object findOptionValue(Object value, JsArray options) {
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
     * Builds a YYYY-MM-DD string for today (a date built from no arguments). Month and day are
     * padded to two digits, so month index 0 becomes "01".
     */
    public static String currentDateString() {
        CalcDate date = CalcFunctions.dateFromList(Collections.emptyList());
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
        Pair[] entries = new Pair[12];
        entries[0] = new Pair("Aries", Double.valueOf(0.0d));
        entries[1] = new Pair("Leo", Double.valueOf(0.0d));
        entries[2] = new Pair("Sagitarius", Double.valueOf(0.0d));
        entries[3] = new Pair("Taurus", Double.valueOf(1.0d));
        entries[4] = new Pair("Virgo", Double.valueOf(1.0d));
        entries[5] = new Pair("Capricorn", Double.valueOf(1.0d));
        entries[6] = new Pair("Gemini", Double.valueOf(2.0d));
        entries[7] = new Pair("Libra", Double.valueOf(2.0d));
        entries[8] = new Pair("Aquarius", Double.valueOf(2.0d));
        entries[9] = new Pair("Cancer", Double.valueOf(3.0d));
        entries[10] = new Pair("Scorpio", Double.valueOf(3.0d));
        entries[11] = new Pair("Pisces", Double.valueOf(3.0d));
        elementIndexBySign = JsOperations.newObject(entries);
    }

    public static void registerVatCalculator() {
        Object calculators = host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator PPN");
        Object choiceTypeVar = choiceType;
        // The choice ids "tambah"/"pecah" and "umum"/"mewah" are the values the compute function
        // receives in fields m and j.
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(choiceTypeVar, "m", "Hitungan", "tambah", JsOperations.createArray(JsOperations.createArray("tambah", "Harga belum termasuk PPN, tambahkan PPN"), JsOperations.createArray("pecah", "Harga sudah termasuk PPN, pisahkan"))), JsOperations.callFunction(choiceTypeVar, "j", "Jenis barang atau jasa", "umum", JsOperations.createArray(JsOperations.createArray("umum", "Umum (non-mewah)"), JsOperations.createArray("mewah", "Barang mewah (kena PPnBM)"))), JsOperations.callFunction(currencyType, "x", "Harga", Double.valueOf(1000000.0d)));
        entries[1] = new Pair("fields", fields);
        entries[2] = new Pair("compute", new JsFunction(new CalcRouter(0)));
        JsOperations.setProperty(calculators, "ppn", JsOperations.newObject(entries));
    }

  public static void showCholesterolCalculator() {
    {
      Object host = CalculatorCatalog.host;
      Pair[] opts = new Pair[3];
      opts[0] = new Pair("title", "Kalkulator kolesterol (LDL Friedewald)");
      opts[1] = new Pair("fields", JsOperations.createArray(
        JsOperations.callFunction(numberType, "tc", "Kolesterol total", 210.0, "mg/dL"),
        JsOperations.callFunction(numberType, "hdl", "HDL", 50.0, "mg/dL"),
        JsOperations.callFunction(numberType, "tg", "Trigliserida", 140.0, "mg/dL")));
      opts[2] = new Pair("compute", new JsFunction(new ChickenFormula(17)));
      // setProperty stores the calculator under "kolesterol" on host. Calling this method again
      // replaces the entry stored there, and the key string is the name it is found by.
      JsOperations.setProperty(host, "kolesterol", JsOperations.newObject(opts));
    }
  }

  public static void showBondCalculator() {
    {
      Object host = CalculatorCatalog.host;
      Pair[] opts = new Pair[3];
      opts[0] = new Pair("title", "Kalkulator obligasi");
      // Choice values are strings ("1", "2", "4", "12"), not numbers. The default "2" has to be
      // one of these keys.
      opts[1] = new Pair("fields", JsOperations.createArray(
        JsOperations.callFunction(currencyType, "fv", "Nilai nominal", 100000000.0),
        JsOperations.callFunction(numberType, "c", "Kupon per tahun", 6.5, "%"),
        JsOperations.callFunction(numberType, "y", "Imbal hasil pasar (YTM) per tahun", 7.0, "%"),
        JsOperations.callFunction(numberType, "t", "Sisa jatuh tempo", 5.0, "tahun"),
        JsOperations.callFunction(choiceType, "f", "Frekuensi kupon per tahun", "2",
          JsOperations.createArray(
            JsOperations.createArray("1", "1× (tahunan)"),
            JsOperations.createArray("2", "2× (semesteran)"),
            JsOperations.createArray("4", "4× (kuartalan)"),
            JsOperations.createArray("12", "12× (bulanan)")))));
      opts[2] = new Pair("compute", new JsFunction(new CalculatorHandler2(28)));
      JsOperations.setProperty(host, "obligasi", JsOperations.newObject(opts));
    }
  }

  public static void showMcbCalculator() {
    {
      Object host = CalculatorCatalog.host;
      Pair[] opts = new Pair[3];
      opts[0] = new Pair("title", "Kalkulator pilihan MCB");
      opts[1] = new Pair("fields", JsOperations.createArray(
        JsOperations.callFunction(numberType, "p", "Daya beban", 3000.0, "W"),
        JsOperations.callFunction(numberType, "v", "Tegangan", 220.0, "V"),
        JsOperations.callFunction(numberType, "pf", "Faktor daya (cos φ)", 0.85),
        JsOperations.callFunction(choiceType, "f", "Sistem", "1",
          JsOperations.createArray(
            JsOperations.createArray("1", "1 fase"),
            JsOperations.createArray("3", "3 fase")))));
      opts[2] = new Pair("compute", new JsFunction(new ChickenFormula(7)));
      JsOperations.setProperty(host, "mcb", JsOperations.newObject(opts));
    }
  }

  public static void showForceCalculator() {
    {
      Object host = CalculatorCatalog.host;
      Pair[] opts = new Pair[3];
      opts[0] = new Pair("title", "Kalkulator gaya");
      Object choice = CalculatorCatalog.choiceType;
      Object[] fieldArgs = new Object[4];
      // The option keys F, m and a are the same strings as the ids of the three number fields
      // below. This keeps the chosen unknown tied to its field, so renaming one side without the
      // other breaks that link.
      fieldArgs[0] = JsOperations.callFunction(choice, "cari", "Yang dicari", "F",
        JsOperations.createArray(
          JsOperations.createArray("F", "Gaya (F)"),
          JsOperations.createArray("m", "Massa (m)"),
          JsOperations.createArray("a", "Percepatan (a)")));
      // Each number field carries its own JsFunction in addition to the shared compute rule registered
      // under "compute".
      fieldArgs[1] = JsOperations.callFunction(CalculatorCatalog.numberType, "F", "Gaya", 100.0, "N", new JsFunction(new CalculatorFunction2(18)));
      fieldArgs[2] = JsOperations.callFunction(CalculatorCatalog.numberType, "m", "Massa", 20.0, "kg", new JsFunction(new CalculatorFunction2(19)));
      fieldArgs[3] = JsOperations.callFunction(CalculatorCatalog.numberType, "a", "Percepatan", 5.0, "m/s²", new JsFunction(new CalculatorFunction2(20)));
      opts[1] = new Pair("fields", JsOperations.createArray(fieldArgs));
      opts[2] = new Pair("compute", new JsFunction(new CalculatorFunction2(21)));
      JsOperations.setProperty(host, "gaya", JsOperations.newObject(opts));
    }
  }

  // Continued fraction evaluated with the modified Lentz method; tiny
  // denominators are clamped to eps, and iteration stops once a step no
  // longer changes the result.
  public static Double solveRoot(Double a, Double b, Double x) {
    Double eps = 1.0e-30;
    Object xiP1 = JsOperations.addValues(a, b);
    Double i = 1.0;
    Object xi = JsOperations.addValues(a, i);
    Double t = JsOperations.toNumber(a) - 1.0;
    Double f = 1.0 - JsOperations.toNumber(x) * JsOperations.toNumber(xiP1) / JsOperations.toNumber(xi);
    // p holds the reciprocal of the first denominator, clamped to eps when it is nearly zero.
    // Without the clamp, 1/f would overflow to Infinity.
    Double p = MiscUtils.divideIntoBoxed(JsOperations.compareRelational(0, Double.valueOf(Math.abs(JsOperations.toNumber(f))), eps) ? eps : f, 1.0);
    Double result = p;
    // q is the running numerator ratio of the Lentz recurrence and starts at 1. The first odd step
    // divides by evenC, not by this value, so the order of updates inside the loop matters.
    Double q = i;
    // The number of rounds is capped near 200 so that a series that never converges still returns.
    for (; JsOperations.compareRelational(1, i, 200.0); i = MiscUtils.addBoxed(i, 1.0)) {
      Double fp = MiscUtils.multiplyBoxed(i, 2.0);
      // even step
      Double fq = JsOperations.toNumber(x) * ((JsOperations.toNumber(b) - JsOperations.toNumber(i)) * JsOperations.toNumber(i))
        / (JsOperations.toNumber(JsOperations.addValues(a, fp)) * JsOperations.toNumber(JsOperations.addValues(t, fp)));
      Double evenD = JsOperations.toNumber(p) * JsOperations.toNumber(fq) + 1.0;
      if (JsOperations.compareRelational(0, Math.abs(JsOperations.toNumber(evenD)), eps)) {
        evenD = eps;
      }
      Double evenC = JsOperations.toNumber(fq) / JsOperations.toNumber(q) + 1.0;
      if (JsOperations.compareRelational(0, Math.abs(JsOperations.toNumber(evenC)), eps)) {
        evenC = eps;
      }
      Double evenDInv = MiscUtils.divideIntoBoxed(evenD, 1.0);
      Double evenResult = JsOperations.toNumber(JsOperations.toNumber(evenC) * JsOperations.toNumber(evenDInv)) * JsOperations.toNumber(result);
      // odd step
      Double oddFq = JsOperations.toNumber(x) * (JsOperations.toNumber(JsOperations.addValues(xiP1, i)) * JsOperations.toNumber(JsOperations.negate(JsOperations.addValues(a, i))))
        / (JsOperations.toNumber(JsOperations.addValues(xi, fp)) * JsOperations.toNumber(JsOperations.addValues(a, fp)));
      Double oddD = JsOperations.toNumber(evenDInv) * JsOperations.toNumber(oddFq) + 1.0;
      if (JsOperations.compareRelational(0, Math.abs(JsOperations.toNumber(oddD)), eps)) {
        oddD = eps;
      }
      // q and p are overwritten here only after evenResult has used the previous values. Moving
      // these updates earlier would mix terms from different rounds.
      q = JsOperations.toNumber(oddFq) / JsOperations.toNumber(evenC) + 1.0;
      if (JsOperations.compareRelational(0, Math.abs(JsOperations.toNumber(q)), eps)) {
        q = eps;
      }
      p = MiscUtils.divideIntoBoxed(oddD, 1.0);
      Double step = MiscUtils.multiplyBoxed(q, JsOperations.toNumber(p));
      result = MiscUtils.multiplyBoxed(step, JsOperations.toNumber(evenResult));
      // Convergence check: when the factor applied in this round is within 3e-12 of 1, later
      // rounds cannot change the result in any meaningful way.
      if (Math.abs(JsOperations.toNumber(Double.valueOf(JsOperations.toNumber(step) - 1.0))) < 3.0e-12) {
        return result;
      }
    }
    // When the cap is reached, the last approximation is returned as is, with no signal that it
    // did not converge.
    return result;
  }

  public static Double sampleVariance(Object xs) {
    {
      Ref.ObjectRef mean = new Ref.ObjectRef();
      mean.element = Undefined.INSTANCE;
      mean.element = sumLength(xs);
      // The sum of squared deviations is divided by length - 1 (sample variance). A one-element
      // list makes the denominator zero, and an empty list makes it -1. The reduce starts from
      // 0.0, and each step reads the mean through the shared MutableRef.
      return JsOperations.toNumber(JsOperations.invokeMethod(xs, "reduce", new JsFunction(new FormulaFunction(mean, 29)), 0.0))
        / (JsOperations.toNumber(JsOperations.getProperty(xs, "length")) - 1.0);
    }
  }

  public static void setIntervalNames() {
    {
      // Twelve names, so a semitone distance from 0 to 11 indexes its interval directly. Index 6
      // is the tritone.
      intervalNames = JsOperations.createArray("Unison", "Sekon minor", "Sekon mayor", "Terts minor", "Terts mayor", "Kuart perfect", "Tritone", "Kuint perfect", "Sekt minor", "Sekt mayor", "Septim minor", "Septim mayor");
    }
  }

  public static void setElementNames() {
    {
      // The order fire, earth, air, water is the repeating element cycle along the zodiac.
      // Reordering it shifts any lookup done by position.
      elementNames = JsOperations.createArray("Api", "Tanah", "Udara", "Air");
    }
  }

  public static void showPphUmkmCalculator() {
    {
      Object host = CalculatorCatalog.host;
      Pair[] opts = new Pair[3];
      opts[0] = new Pair("title", "Kalkulator PPh final UMKM 0,5%");
      // With the default figures, the cumulative total 470,000,000 plus this month's 60,000,000
      // comes to 530,000,000. That is above the 500 juta figure named in the first option's label.
      opts[1] = new Pair("fields", JsOperations.createArray(
        JsOperations.callFunction(choiceType, "j", "Jenis wajib pajak", "op",
          JsOperations.createArray(
            JsOperations.createArray("op", "Orang pribadi (ada omzet bebas pajak Rp500 juta)"),
            JsOperations.createArray("lain", "Perseroan perorangan atau koperasi (tanpa pembebasan)"))),
        JsOperations.callFunction(currencyType, "bln", "Omzet bulan ini", 60000000.0),
        JsOperations.callFunction(currencyType, "lalu", "Omzet kumulatif Januari sampai bulan lalu", 470000000.0)));
      opts[2] = new Pair("compute", new JsFunction(new CalcHandler2(21)));
      JsOperations.setProperty(host, "pphumkm", JsOperations.newObject(opts));
    }
  }

  public static void showEgfrCalculator() {
    {
      Object host = CalculatorCatalog.host;
      Pair[] opts = new Pair[3];
      opts[0] = new Pair("title", "Kalkulator eGFR (fungsi ginjal)");
      // The creatinine field has an empty unit because the separate "sat" choice decides whether
      // its value is read as mg/dL or µmol/L.
      opts[1] = new Pair("fields", JsOperations.createArray(
        JsOperations.callFunction(choiceType, "jk", "Jenis kelamin", "l",
          JsOperations.createArray(
            JsOperations.createArray("l", "Laki-laki"),
            JsOperations.createArray("p", "Perempuan"))),
        JsOperations.callFunction(numberType, "u", "Usia", 45.0, "tahun"),
        JsOperations.callFunction(numberType, "cr", "Kreatinin serum", 1.0, ""),
        JsOperations.callFunction(choiceType, "sat", "Satuan kreatinin", "mg",
          JsOperations.createArray(
            JsOperations.createArray("mg", "mg/dL"),
            JsOperations.createArray("um", "\u00b5mol/L")))));
      opts[2] = new Pair("compute", new JsFunction(new CalcHandler(21)));
      JsOperations.setProperty(host, "egfr", JsOperations.newObject(opts));
    }
  }

  public static void showBpmCalculator() {
    {
      Object host = CalculatorCatalog.host;
      Pair[] opts = new Pair[3];
      opts[0] = new Pair("title", "Kalkulator BPM, delay, dan reverb");
      opts[1] = new Pair("fields", JsOperations.createArray(
        JsOperations.callFunction(numberType, "bpm", "Tempo", 120.0, "BPM")));
      opts[2] = new Pair("compute", new JsFunction(new CalculatorDispatcher2(4)));
      JsOperations.setProperty(host, "bpm", JsOperations.newObject(opts));
    }
  }

  public static void showElectricitySavingsCalculator() {
    {
      Object host = CalculatorCatalog.host;
      Pair[] opts = new Pair[3];
      opts[0] = new Pair("title", "Kalkulator penghematan listrik (ganti alat)");
      opts[1] = new Pair("fields", JsOperations.createArray(
        JsOperations.callFunction(numberType, "w1", "Daya alat lama", 60.0, "W"),
        JsOperations.callFunction(numberType, "w2", "Daya alat baru", 9.0, "W"),
        JsOperations.callFunction(numberType, "j", "Pemakaian per hari", 8.0, "jam"),
        JsOperations.callFunction(numberType, "n", "Jumlah alat", 10.0),
        JsOperations.callFunction(currencyType, "t", "Tarif listrik per kWh (contoh)", 1444.70),
        JsOperations.callFunction(currencyType, "h", "Harga alat baru per unit", 25000.0)));
      opts[2] = new Pair("compute", new JsFunction(new CalculatorTools(4)));
      JsOperations.setProperty(host, "hematlistrik", JsOperations.newObject(opts));
    }
  }

  public static void showOhmCalculator() {
    {
      Object host = CalculatorCatalog.host;
      Pair[] opts = new Pair[3];
      opts[0] = new Pair("title", "Kalkulator tegangan (hukum Ohm)");
      Object choice = CalculatorCatalog.choiceType;
      Object[] fieldArgs = new Object[4];
      fieldArgs[0] = JsOperations.callFunction(choice, "cari", "Yang dicari", "V",
        JsOperations.createArray(
          JsOperations.createArray("V", "Tegangan (V)"),
          JsOperations.createArray("I", "Arus (I)"),
          JsOperations.createArray("R", "Hambatan (R)")));
      fieldArgs[1] = JsOperations.callFunction(CalculatorCatalog.numberType, "V", "Tegangan", 12.0, "V", new JsFunction(new CalcTask(28)));
      fieldArgs[2] = JsOperations.callFunction(CalculatorCatalog.numberType, "I", "Arus", 2.0, "A", new JsFunction(new CalcTask(29)));
      fieldArgs[3] = JsOperations.callFunction(CalculatorCatalog.numberType, "R", "Hambatan", 6.0, "Ω", new JsFunction(new CalcHandler(0)));
      opts[1] = new Pair("fields", JsOperations.createArray(fieldArgs));
      opts[2] = new Pair("compute", new JsFunction(new CalcHandler(1)));
      JsOperations.setProperty(host, "ohm", JsOperations.newObject(opts));
    }
  }

  // Rounds value up to the next multiple of a positive divisor; the small
  // epsilon keeps exact multiples from moving up a step through
  // floating-point error. A non-positive divisor returns value unchanged.
  public static Object ceilDivide(Double value, Object divisor) {
    {
      // Example: value 250 and divisor 100 give ceil(2.5 - 1e-9) = 3, so 300. Value 200 gives
      // ceil(1.999999999) = 2, so it stays 200 instead of jumping to 300.
      return JsOperations.compareRelational(2, divisor, Double.valueOf(0.0))
        ? MiscUtils.multiplyObject(divisor, Math.ceil(JsOperations.toNumber(Double.valueOf(JsOperations.toNumber(value) / JsOperations.toNumber(divisor) - 1.0e-9))))
        : value;
    }
  }

  /**
   * Returns [years, months, days] between a and b, borrowing days from months and months from
   * years the way a calendar count does. It expects b on or after a; an earlier b gives negative
   * years.
   */
  public static JsArray monthDifference(CalcDate a, CalcDate b) {
    Double years = JsOperations.toNumber(JsOperations.invokeMethod(b, "getFullYear")) - JsOperations.toNumber(JsOperations.invokeMethod(a, "getFullYear"));
    Double monthDelta = JsOperations.toNumber(JsOperations.invokeMethod(b, "getMonth")) - JsOperations.toNumber(JsOperations.invokeMethod(a, "getMonth"));
    Object months = monthDelta;
    Object days = JsOperations.toNumber(JsOperations.invokeMethod(b, "getDate")) - JsOperations.toNumber(JsOperations.invokeMethod(a, "getDate"));
    // If b's day of month is before a's, one month is not complete yet. Example: a = 15 Jan 2023,
    // b = 10 Mar 2023 gives monthDelta 2 and days -5. That becomes 1 month, and days -5 + 28
    // (February) = 23.
    if (JsOperations.compareRelational(0, days, 0.0)) {
      months = MiscUtils.addBoxed(monthDelta, -1.0);
      // borrow the length of the month before b's month
      days = JsOperations.addValues(days, JsOperations.invokeMethod(CalcFunctions.dateFromList(Arrays.asList(JsOperations.invokeMethod(b, "getFullYear"), JsOperations.invokeMethod(b, "getMonth"), 0.0)), "getDate"));
    }
    // This runs after the day borrow because that borrow can push months below zero. Example: a =
    // Nov 2022, b = Feb 2023 gives years 1 and months -9, which becomes 0 years and 3 months.
    if (JsOperations.compareRelational(0, months, 0.0)) {
      years = MiscUtils.addBoxed(years, -1.0);
      months = JsOperations.addValues(months, 12.0);
    }
    return JsOperations.createArray(years, months, days);
  }

  public static void setPitchSteps() {
    {
      // Seven scale degrees given as semitone offsets from the root: 0, 2, 4, 5, 7, 9, 11 is the
      // major scale. The suffix is the chord quality on each degree: major (""), minor ("m") or
      // diminished ("dim").
      scaleDegrees = JsOperations.createArray(
        JsOperations.createArray(0.0, ""),
        JsOperations.createArray(2.0, "m"),
        JsOperations.createArray(4.0, "m"),
        JsOperations.createArray(5.0, ""),
        JsOperations.createArray(7.0, ""),
        JsOperations.createArray(9.0, "m"),
        JsOperations.createArray(11.0, "dim"));
    }
  }

  // The 27 nakshatras.
  public static void setNakshatraNames() {
    {
      nakshatraNames = JsOperations.createArray(
        "Ashwini", "Bharani", "Krittika", "Rohini", "Mrigashira",
        "Ardra", "Punarvasu", "Pushya", "Ashlesha", "Magha",
        "Purva Phalguni", "Uttara Phalguni", "Hasta", "Chitra", "Swati",
        "Vishakha", "Anuradha", "Jyeshtha", "Mula", "Purva Ashadha",
        "Uttara Ashadha", "Shravana", "Dhanishta", "Shatabhisha",
        "Purva Bhadrapada", "Uttara Bhadrapada", "Revati");
    }
  }

  // ---- PPh 23 ----

  public static void showPph23Calculator() {
    {
      Object host = CalculatorCatalog.host;
      Pair[] opts = new Pair[3];
      opts[0] = new Pair("title", "Kalkulator PPh 23");
      opts[1] = new Pair("fields", JsOperations.createArray(
        JsOperations.callFunction(choiceType, "j", "Jenis penghasilan", "2",
          JsOperations.createArray(
            JsOperations.createArray("2", "Jasa (konsultan, manajemen, teknik, dan sejenisnya), tarif 2%"),
            JsOperations.createArray("2s", "Sewa harta selain tanah dan bangunan, tarif 2%"),
            JsOperations.createArray("15", "Royalti, hadiah, bunga, atau penghargaan, tarif 15%"))),
        JsOperations.callFunction(choiceType, "n", "Penerima punya NPWP", "1", yesNoOptions),
        JsOperations.callFunction(currencyType, "x", "Penghasilan bruto (tanpa PPN)", 10000000.0)));
      opts[2] = new Pair("compute", new JsFunction(new CalcHandler2(13)));
      JsOperations.setProperty(host, "pph23", JsOperations.newObject(opts));
    }
  }

  // ---- FINDRISC diabetes risk score ----

  public static void showFindriscCalculator() {
    {
      Object host = CalculatorCatalog.host;
      Pair[] opts = new Pair[3];
      opts[0] = new Pair("title", "Skor risiko diabetes tipe 2 (FINDRISC)");
      // FINDRISC choice keys are numeric strings such as "0", "2" and "5", not the Ya/Tidak
      // labels. The compute rule receives the key strings.
      opts[1] = new Pair("fields", JsOperations.createArray(
        JsOperations.callFunction(numberType, "u", "Usia", 45.0, "tahun"),
        JsOperations.callFunction(choiceType, "jk", "Jenis kelamin", "l",
          JsOperations.createArray(
            JsOperations.createArray("l", "Laki-laki"),
            JsOperations.createArray("p", "Perempuan"))),
        JsOperations.callFunction(numberType, "kg", "Berat badan", 75.0, "kg"),
        JsOperations.callFunction(numberType, "cm", "Tinggi badan", 168.0, "cm"),
        JsOperations.callFunction(numberType, "pg", "Lingkar pinggang", 92.0, "cm"),
        JsOperations.callFunction(choiceType, "ak", "Aktif fisik 30 menit atau lebih setiap hari", "0",
          JsOperations.createArray(
            JsOperations.createArray("0", "Ya"),
            JsOperations.createArray("2", "Tidak"))),
        JsOperations.callFunction(choiceType, "sy", "Makan sayur atau buah setiap hari", "0",
          JsOperations.createArray(
            JsOperations.createArray("0", "Ya"),
            JsOperations.createArray("1", "Tidak"))),
        JsOperations.callFunction(choiceType, "ob", "Pernah minum obat tekanan darah tinggi", "0",
          JsOperations.createArray(
            JsOperations.createArray("0", "Tidak"),
            JsOperations.createArray("2", "Ya"))),
        JsOperations.callFunction(choiceType, "gl", "Pernah gula darah tinggi (pemeriksaan, sakit, atau hamil)", "0",
          JsOperations.createArray(
            JsOperations.createArray("0", "Tidak"),
            JsOperations.createArray("5", "Ya"))),
        JsOperations.callFunction(choiceType, "kl", "Keluarga dengan diabetes", "0",
          JsOperations.createArray(
            JsOperations.createArray("0", "Tidak ada"),
            JsOperations.createArray("3", "Kakek atau nenek, paman, bibi, sepupu"),
            JsOperations.createArray("5", "Orang tua, saudara kandung, atau anak")))));
      opts[2] = new Pair("compute", new JsFunction(new CalculatorRunner(14)));
      JsOperations.setProperty(host, "findrisc", JsOperations.newObject(opts));
    }
  }

  public static void registerMacroCalculator() {
    final Object calculators = host;
    // Number fields take a key, a label, a default and an optional unit, in that order.
    final Object calorieField = JsOperations.callFunction(numberType, "k", "Target kalori harian", 2000.0, "kkal");
    // The default "b" must stay one of the option keys. The three shares in each label add up to
    // 100.
    final Object patternField =
        JsOperations.callFunction(
            choiceType,
            "p",
            "Pola",
            "b",
            JsOperations.createArray(
                JsOperations.createArray("b", "Seimbang (karbo 50, protein 20, lemak 30)"),
                JsOperations.createArray("p", "Tinggi protein (karbo 40, protein 30, lemak 30)"),
                JsOperations.createArray("r", "Rendah karbo (karbo 25, protein 35, lemak 40)"),
                JsOperations.createArray("l", "Rendah lemak (karbo 60, protein 20, lemak 20)"),
                JsOperations.createArray("k", "Keto (karbo 5, protein 25, lemak 70)")));
    final Pair[] entries =
        new Pair[] {
            new Pair("title", "Kalkulator pembagian makronutrien"),
            new Pair("fields", JsOperations.createArray(calorieField, patternField)),
            new Pair("compute", new JsFunction(new CalculatorTools(20)))};
    JsOperations.setProperty(calculators, "makro", JsOperations.newObject(entries));
  }

  public static void registerSubnetCalculator() {
    final Object calculators = host;
    final Object fields =
        JsOperations.createArray(
            JsOperations.callFunction(textKind, "ip", "Alamat IP", "192.168.10.37"),
            JsOperations.callFunction(numberType, "p", "Panjang prefix", 24.0, "/"));
    final Pair[] entries =
        new Pair[] {
            new Pair("title", "Kalkulator subnet (CIDR)"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new ChickenFormula(1)))};
    JsOperations.setProperty(calculators, "cidr", JsOperations.newObject(entries));
  }

  public static void registerCookingConverter() {
    final Object calculators = host;
    final Object amountField = JsOperations.callFunction(numberType, "x", "Jumlah", 2.0);
    // Each option key is the unit's size in millilitres, written as a string to match its label,
    // such as "240" for a cup. The "Dari" and "Ke" lists must stay identical so that any pair of
    // units can be chosen.
    final Object fromField =
        JsOperations.callFunction(
            choiceType,
            "dari",
            "Dari",
            "15",
            JsOperations.createArray(
                JsOperations.createArray("1", "ml"),
                JsOperations.createArray("5", "sendok teh"),
                JsOperations.createArray("15", "sendok makan"),
                JsOperations.createArray("240", "cangkir (240 ml)"),
                JsOperations.createArray("1000", "liter")));
    final Pair[] entries =
        new Pair[] {
            new Pair("title", "Kalkulator konversi memasak"),
            new Pair(
                "fields",
                JsOperations.createArray(
                    amountField,
                    fromField,
                    JsOperations.callFunction(
                        choiceType,
                        "ke",
                        "Ke",
                        "1",
                        JsOperations.createArray(
                            JsOperations.createArray("1", "ml"),
                            JsOperations.createArray("5", "sendok teh"),
                            JsOperations.createArray("15", "sendok makan"),
                            JsOperations.createArray("240", "cangkir (240 ml)"),
                            JsOperations.createArray("1000", "liter")))
                )),
            new Pair("compute", new JsFunction(new DateRunner(16)))};
    JsOperations.setProperty(calculators, "konversimasak", JsOperations.newObject(entries));
  }

  /**
   * Returns the 1-based day of the year for the date's year, month and day, so 1 January gives 1
   * and 1 February gives 32. An invalid date gives NaN, which skips the rounding and stays NaN.
   */
  public static Double dayOfYear(CalcDate date) {
    // Both times are built from year, month and day only, so the time of day in date never
    // counts. The quotient is a whole number of days unless the two midnights lie a fraction of a
    // day apart.
    double days =
        JsOperations.toNumber(
            (CalcFunctions.dateFromArgs(
                    JsOperations.invokeMethod(date, "getFullYear"),
                    JsOperations.invokeMethod(date, "getMonth"),
                    JsOperations.invokeMethod(date, "getDate"))
                - CalcFunctions.dateFromArgs(JsOperations.invokeMethod(date, "getFullYear"), 0.0, 1.0))
            / (1000.0 * 60.0 * 60.0 * 24.0));
    // round half up, as JavaScript's Math.round does
    if (!Double.isNaN(days) && !Double.isInfinite(days)) {
      double floor = Math.floor(days);
      // Rounding absorbs such a fraction: 30.96 and 31.04 both become 31.
      if (days - floor >= 0.5) {
        days = 1 + floor;
      } else {
        days = floor;
      }
    }
    // Adding one makes 1 January day 1 instead of day 0.
    return days + 1.0;
  }

  public static Object findZodiacSign(Object t, Object ecliptic) {
    // Each row holds the month, the first day of the sign in that month, and the sign's name, in
    // calendar order from January.
    final JsArray signTable =
        JsOperations.createArray(
            JsOperations.createArray(1.0, 20.0, "Aquarius"),
            JsOperations.createArray(2.0, 19.0, "Pisces"),
            JsOperations.createArray(3.0, 21.0, "Aries"),
            JsOperations.createArray(4.0, 20.0, "Taurus"),
            JsOperations.createArray(5.0, 21.0, "Gemini"),
            JsOperations.createArray(6.0, 21.0, "Cancer"),
            JsOperations.createArray(7.0, 23.0, "Leo"),
            JsOperations.createArray(8.0, 23.0, "Virgo"),
            JsOperations.createArray(9.0, 23.0, "Libra"),
            JsOperations.createArray(10.0, 23.0, "Scorpio"),
            JsOperations.createArray(11.0, 22.0, "Sagitarius"),
            JsOperations.createArray(12.0, 22.0, "Capricorn"));
    final Ref.ObjectRef currentSign = new Ref.ObjectRef();
    currentSign.element = Undefined.INSTANCE;
    // fallback sign before the matcher runs over the list
    currentSign.element = "Capricorn";
    JsOperations.invokeMethod(
        signTable,
        "forEach",
        new JsFunction(new ZodiacMatcher(t, ecliptic, currentSign, 11)));
    return currentSign.element;
  }

  public static void registerChordPatterns() {
    // Keys name scale degrees counted from 1, while the arrays hold the same degrees counted from
    // 0, so "1-5-6-4" becomes 0, 4, 5, 3. Each array must keep its key's order and length.
    progressions =
        JsOperations.newObject(
            new Pair[] {
                new Pair(
                    "1-5-6-4",
                    JsOperations.createArray(
                        0.0,
                        4.0,
                        5.0,
                        3.0)),
                new Pair(
                    "2-5-1",
                    JsOperations.createArray(
                        1.0,
                        4.0,
                        0.0)),
                new Pair(
                    "1-4-5",
                    JsOperations.createArray(
                        0.0,
                        3.0,
                        4.0)),
                new Pair(
                    "1-6-4-5",
                    JsOperations.createArray(
                        0.0,
                        5.0,
                        3.0,
                        4.0)),
                new Pair(
                    "6-4-1-5",
                    JsOperations.createArray(
                        5.0,
                        3.0,
                        0.0,
                        4.0)),
                new Pair(
                    "1-4-6-5",
                    JsOperations.createArray(
                        0.0,
                        3.0,
                        5.0,
                        4.0))});
  }

  public static void initAspects() {
    // Rows hold an angle in degrees, its label and a third value, kept in ascending angle order.
    aspectList =
        JsOperations.createArray(
            JsOperations.createArray(0.0, "Konjungsi", 8.0),
            JsOperations.createArray(60.0, "Sextile", 6.0),
            JsOperations.createArray(90.0, "Kuadrat", 7.0),
            JsOperations.createArray(120.0, "Trine", 8.0),
            JsOperations.createArray(180.0, "Oposisi", 8.0));
  }

  public static void registerStampDutyCalculator() {
    final Object calculators = host;
    // The default "nilai" must stay one of the two option keys.
    final Object typeField =
        JsOperations.callFunction(
            choiceType,
            "j",
            "Jenis dokumen",
            "nilai",
            JsOperations.createArray(
                JsOperations.createArray(
                    "nilai",
                    "Dokumen yang menyebut nilai uang (kuitansi, perjanjian, dan sejenisnya)"),
                JsOperations.createArray(
                    "khusus", "Dokumen tertentu (akta notaris atau PPAT, surat pernyataan, dan sejenisnya)")));
    final Pair[] entries =
        new Pair[] {
            new Pair("title", "Kalkulator bea meterai"),
            new Pair("fields", JsOperations.createArray(typeField, JsOperations.callFunction(currencyType, "x", "Nilai uang dalam dokumen", 7500000.0))),
            new Pair("compute", new JsFunction(new CalcTask(27)))};
    JsOperations.setProperty(calculators, "meterai", JsOperations.newObject(entries));
  }

  public static void registerGlycemicLoadCalculator() {
    final Object calculators = host;
    final Object fields =
        JsOperations.createArray(
            JsOperations.callFunction(numberType, "gi", "Indeks glikemik makanan (GI)", 60.0),
            JsOperations.callFunction(numberType, "c", "Karbohidrat per porsi", 30.0, "gram"));
    final Pair[] entries =
        new Pair[] {
            new Pair("title", "Kalkulator beban glikemik (glycemic load)"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalculatorFunction(17)))};
    JsOperations.setProperty(calculators, "glycemicload", JsOperations.newObject(entries));
  }

  public static void registerPizzaCalculator() {
    final Object calculators = host;
    // The "c" field is a reserve given in percent, not a number of slices.
    final Object fields =
        JsOperations.createArray(
            JsOperations.callFunction(numberType, "d", "Tamu dewasa", 20.0),
            JsOperations.callFunction(numberType, "a", "Tamu anak-anak", 10.0),
            JsOperations.callFunction(numberType, "pd", "Potong per dewasa", 3.0),
            JsOperations.callFunction(numberType, "pa", "Potong per anak", 2.0),
            JsOperations.callFunction(numberType, "s", "Potong per pizza", 8.0),
            JsOperations.callFunction(numberType, "c", "Cadangan", 10.0, "%"));
    final Pair[] entries =
        new Pair[] {
            new Pair("title", "Kalkulator pizza untuk acara"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalcHandler(9)))};
    JsOperations.setProperty(calculators, "pizza", JsOperations.newObject(entries));
  }

  public static void registerDosageCalculator() {
    final Object calculators = host;
    // A value of 0 in mx means no daily cap is checked, as its label states. Both the dose and the
    // cap are given per kg of body weight.
    final Object fields =
        JsOperations.createArray(
            JsOperations.callFunction(numberType, "kg", "Berat badan", 15.0, "kg"),
            JsOperations.callFunction(numberType, "dpk", "Dosis per pemberian (dari resep atau label)", 10.0, "mg per kg"),
            JsOperations.callFunction(numberType, "kons", "Kandungan sediaan", 24.0, "mg per ml"),
            JsOperations.callFunction(numberType, "f", "Frekuensi", 3.0, "kali per hari"),
            JsOperations.callFunction(numberType, "mx", "Batas maksimal per hari (dari label, 0 = tidak dicek)", 0.0, "mg per kg"));
    final Pair[] entries =
        new Pair[] {
            new Pair("title", "Kalkulator dosis berdasarkan berat"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalcTask(23)))};
    JsOperations.setProperty(calculators, "dosis", JsOperations.newObject(entries));
  }

  public static void registerCakePriceCalculator() {
    final Object calculators = host;
    final Object fields =
        JsOperations.createArray(
            JsOperations.callFunction(currencyType, "bahan", "Biaya bahan sekali produksi", 150000.0),
            JsOperations.callFunction(currencyType, "lain", "Kemasan, tenaga, listrik, dan lain-lain", 50000.0),
            JsOperations.callFunction(numberType, "n", "Jumlah kue yang dihasilkan", 20.0, "buah"),
            JsOperations.callFunction(numberType, "m", "Margin keuntungan", 40.0, "%"));
    final Pair[] entries =
        new Pair[] {
            new Pair("title", "Kalkulator harga kue"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new Calculator(19)))};
    JsOperations.setProperty(calculators, "hargakue", JsOperations.newObject(entries));
  }

  /**
   * Formats an angle as degrees and minutes within its 30-degree sign. A normalized angle of 75.5
   * gives 15.5, printed as "15° 30'".
   */
  public static String formatDegrees(Object degrees) {
    final Double degreesInSign = JsOperations.toNumber(normalizeAngle(degrees)) % 30.0;
    final String deg =
        MathOps.concatNormalized(
            JsOperations.toJsString(Math.floor(JsOperations.toNumber(degreesInSign))), JsOperations.toJsString("\u00b0 "));
    // Only the fractional degree becomes minutes: 0.25 of a degree gives 15 minutes.
    double minutes = JsOperations.toNumber(JsOperations.toNumber(degreesInSign) % 1.0 * 60.0);
    // round half up, as JavaScript's Math.round does
    if (!Double.isNaN(minutes) && !Double.isInfinite(minutes)) {
      double floor = Math.floor(minutes);
      if (minutes - floor >= 0.5) {
        minutes = 1 + floor;
      } else {
        minutes = floor;
      }
    }
    // padStart keeps the minutes two digits wide, so 5 prints as "05".
    return MiscUtils.concat(
        MathOps.concatNormalized(
            deg, JsOperations.toJsString(JsOperations.invokeMethod(JsOperations.toJsString(minutes), "padStart", 2.0, "0"))),
        JsOperations.toJsString("'"));
  }

/**
 * Registry of calculator definitions. Each definition is an object with a title, a list of
 * input fields and a compute rule, stored on {@link #host} under its key.
 */

    public static void createHba1cCalculator() {
        Object host = CalculatorCatalog.host;
        // Every definition follows the same layout: a three-entry object of title, fields and
        // compute, in that order.
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator HbA1c");
        JsArray fields = JsOperations.createArray(JsOperations.callFunction(numberType, "a", "HbA1c", 6.5, "%"));
        entries[1] = new Pair("fields", fields);
        ChickenFormula computeRule = new ChickenFormula(4);
        entries[2] = new Pair("compute", new JsFunction(computeRule));
        JsOperations.setProperty(host, "hba1c", JsOperations.newObject(entries));
    }

    public static void createCoffeeRatioCalculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator rasio kopi dan air");
        // With the defaults, 250 ml of water at a ratio of 1:15 corresponds to about 16.7 g of
        // coffee.
        JsArray fields = JsOperations.createArray(
                JsOperations.callFunction(numberType, "air", "Air", 250.0, "ml"),
                JsOperations.callFunction(numberType, "r", "Rasio 1 :", 15.0));
        entries[1] = new Pair("fields", fields);
        CalculatorDispatcher2 computeRule = new CalculatorDispatcher2(12);
        entries[2] = new Pair("compute", new JsFunction(computeRule));
        JsOperations.setProperty(host, "rasiokopi", JsOperations.newObject(entries));
    }

    public static void createPph21Calculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator PPh 21 bulanan (TER)");
        // 1.55E7 is a default of 15,500,000. The status and NPWP defaults ("TK0", "1") have to
        // exist as keys in ptkpOptions and yesNoOptions.
        JsArray fields = JsOperations.createArray(
                JsOperations.callFunction(currencyType, "x", "Penghasilan bruto bulan ini", 1.55E7),
                JsOperations.callFunction(choiceType, "s", "Status PTKP awal tahun", "TK0", ptkpOptions),
                JsOperations.callFunction(choiceType, "n", "Pegawai punya NPWP", "1", yesNoOptions));
        entries[1] = new Pair("fields", fields);
        CalculatorTools computeRule = new CalculatorTools(5);
        entries[2] = new Pair("compute", new JsFunction(computeRule));
        JsOperations.setProperty(host, "pph21ter", JsOperations.newObject(entries));
    }

    public static void createMacroCalculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator pembagian makronutrien");
        // The default pattern "b" is the first option key. Each option's three shares add up to
        // 100.
        JsArray fields = JsOperations.createArray(
                JsOperations.callFunction(numberType, "k", "Target kalori harian", 2000.0, "kkal"),
                JsOperations.callFunction(choiceType, "p", "Pola", "b",
                        JsOperations.createArray(
                                JsOperations.createArray("b", "Seimbang (karbo 50, protein 20, lemak 30)"),
                                JsOperations.createArray("p", "Tinggi protein (karbo 40, protein 30, lemak 30)"),
                                JsOperations.createArray("r", "Rendah karbo (karbo 25, protein 35, lemak 40)"),
                                JsOperations.createArray("l", "Rendah lemak (karbo 60, protein 20, lemak 20)"))));
        entries[1] = new Pair("fields", fields);
        ChickenFormula computeRule = new ChickenFormula(3);
        entries[2] = new Pair("compute", new JsFunction(computeRule));
        JsOperations.setProperty(host, "makro", JsOperations.newObject(entries));
    }

    public static void createDoughCalculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator adonan dan persentase baker");
        // Mode "pct" is the default. Unlike the other calculators, each field below carries its
        // own JsFunction in addition to the compute rule. Each field gets its own CalcRouter
        // index, so those numbers must stay paired with the right field.
        Object modeField = JsOperations.callFunction(choiceType, "m", "Hitungan", "pct",
                JsOperations.createArray(
                        JsOperations.createArray("pct", "Persentase dari berat bahan"),
                        JsOperations.createArray("berat", "Berat bahan dari persentase")));
        Object flourField = JsOperations.callFunction(numberType, "tepung", "Tepung", 500.0, "gram",
                new JsFunction(new CalcRouter(8)));
        Object waterField = JsOperations.callFunction(numberType, "air", "Air", 350.0, "gram",
                new JsFunction(new CalcRouter(12)));
        Object saltField = JsOperations.callFunction(numberType, "garam", "Garam", 10.0, "gram",
                new JsFunction(new CalcRouter(13)));
        Object yeastField = JsOperations.callFunction(numberType, "ragi", "Ragi", 5.0, "gram",
                new JsFunction(new CalcRouter(14)));
        Object sugarField = JsOperations.callFunction(numberType, "gula", "Gula", 0.0, "gram",
                new JsFunction(new CalcRouter(15)));
        Object fatField = JsOperations.callFunction(numberType, "lemak", "Lemak", 0.0, "gram",
                new JsFunction(new CalcRouter(17)));
        Object ballCountField = JsOperations.callFunction(numberType, "nb", "Jumlah adonan", 4.0, "bola",
                new JsFunction(new CalcRouter(18)));
        Object ballWeightField = JsOperations.callFunction(numberType, "bb", "Berat per bola", 250.0, "gram",
                new JsFunction(new CalcRouter(19)));
        Object hydrationField = JsOperations.callFunction(numberType, "h", "Hidrasi (air)", 65.0, "% dari tepung",
                new JsFunction(new CalcRouter(20)));
        Object saltPercentField = JsOperations.callFunction(numberType, "g", "Garam", 2.5, "% dari tepung",
                new JsFunction(new CalcRouter(21)));
        Object yeastPercentField = JsOperations.callFunction(numberType, "r", "Ragi instan", 0.3, "% dari tepung",
                new JsFunction(new CalcRouter(9)));
        Object oilPercentField = JsOperations.callFunction(numberType, "mn", "Minyak", 2.0, "% dari tepung",
                new JsFunction(new CalcRouter(10)));
        JsArray fields = JsOperations.createArray(modeField, flourField, waterField, saltField, yeastField,
                sugarField, fatField, ballCountField, ballWeightField, hydrationField, saltPercentField,
                yeastPercentField, oilPercentField);
        entries[1] = new Pair("fields", fields);
        CalcRouter computeRule = new CalcRouter(11);
        entries[2] = new Pair("compute", new JsFunction(computeRule));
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
        JsArray fields = JsOperations.createArray(
                JsOperations.callFunction(textKind, "v", "Bilangan", "255"),
                JsOperations.callFunction(choiceType, "b", "Basis bilangan yang diketik", "10",
                        JsOperations.createArray(
                                JsOperations.createArray("2", "Biner (2)"),
                                JsOperations.createArray("8", "Oktal (8)"),
                                JsOperations.createArray("10", "Desimal (10)"),
                                JsOperations.createArray("16", "Heksadesimal (16)"))));
        entries[1] = new Pair("fields", fields);
        CalcHandler2 computeRule = new CalcHandler2(15);
        entries[2] = new Pair("compute", new JsFunction(computeRule));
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
                new JsFunction(new Calculator(27)));
        Object newDiameterField = JsOperations.callFunction(numberType, "d2", "Diameter loyang baru", newSize, "cm",
                new JsFunction(new Calculator(28)));
        Object recipeLengthField = JsOperations.callFunction(numberType, "p1", "Panjang loyang resep", recipeSize, "cm",
                new JsFunction(new Calculator(29)));
        // The width and length fields use CalcHandler3 rules, while the diameter and p1
        // fields use Calculator rules. Each index belongs to its field.
        Object recipeWidthField = JsOperations.callFunction(numberType, "l1", "Lebar loyang resep", recipeSize, "cm",
                new JsFunction(new CalcHandler3(0)));
        Object newLengthField = JsOperations.callFunction(numberType, "p2", "Panjang loyang baru", newSize, "cm",
                new JsFunction(new CalcHandler3(1)));
        Object newWidthField = JsOperations.callFunction(numberType, "l2", "Lebar loyang baru", newSize, "cm",
                new JsFunction(new CalcHandler3(2)));
        JsArray fields = JsOperations.createArray(shapeField, recipeDiameterField, newDiameterField,
                recipeLengthField, recipeWidthField, newLengthField, newWidthField);
        entries[1] = new Pair("fields", fields);
        CalcHandler3 computeRule = new CalcHandler3(3);
        entries[2] = new Pair("compute", new JsFunction(computeRule));
        JsOperations.setProperty(host, "porsikue", JsOperations.newObject(entries));
    }

    /**
     * This builds the definition and returns it without registering it on host, so the caller
     * chooses the key. When base is true it reads grams and converts to millilitres. When false it
     * reads millilitres and converts to grams.
     */
    public static JsObject createGramMlConverter(Boolean base) {
        String displayTitle = JsOperations.toBoolean(base) ? "Kalkulator gram ke mililiter" : "Kalkulator mililiter ke gram";
        Pair titleEntry = new Pair("title", displayTitle);
        String sourceLabel = JsOperations.toBoolean(base) ? "Berat" : "Volume";
        Double defaultAmount = 250.0;
        String sourceUnit = JsOperations.toBoolean(base) ? "gram" : "ml";
        Pair[] entries = new Pair[3];
        entries[0] = titleEntry;
        JsArray converterFields = JsOperations.createArray(
                JsOperations.callFunction(numberType, "x", sourceLabel, defaultAmount, sourceUnit),
                JsOperations.callFunction(choiceType, "bahan", "Bahan", "1.00", percentOptions));
        entries[1] = new Pair("fields", converterFields);
        // The same base flag goes to the compute rule, so the rule's direction always matches the
        // title, label and unit chosen above.
        ModeFunction converterRule = new ModeFunction(23, base);
        entries[2] = new Pair("compute", new JsFunction(converterRule));
        return JsOperations.newObject(entries);
    }

    public static void createTravelTimeCalculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator waktu perjalanan");
        // With the defaults, 120 km at 60 km/h is 2 hours. Adding 20 minutes of stops to a 07:00
        // departure gives 09:20.
        JsArray fields = JsOperations.createArray(
                JsOperations.callFunction(numberType, "km", "Jarak", 120.0, "km"),
                JsOperations.callFunction(numberType, "kec", "Kecepatan rata-rata", 60.0, "km/jam"),
                JsOperations.callFunction(numberType, "ist", "Waktu berhenti", 20.0, "menit"),
                JsOperations.callFunction(timeType, "b", "Jam berangkat", "07:00"));
        entries[1] = new Pair("fields", fields);
        Calculator computeRule = new Calculator(6);
        entries[2] = new Pair("compute", new JsFunction(computeRule));
        JsOperations.setProperty(host, "waktuperjalanan", JsOperations.newObject(entries));
    }

    public static void createBloodSugarConverter() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Konverter gula darah");
        // The mode default "mg" is one of the two option keys listed just below. The value 126 is
        // read in whichever unit that mode starts from.
        JsArray fields = JsOperations.createArray(
                JsOperations.callFunction(choiceType, "m", "Konversi", "mg",
                        JsOperations.createArray(
                                JsOperations.createArray("mg", "mg/dL ke mmol/L"),
                                JsOperations.createArray("mmol", "mmol/L ke mg/dL"))),
                JsOperations.callFunction(numberType, "x", "Nilai", 126.0));
        entries[1] = new Pair("fields", fields);
        CalcTask computeRule = new CalcTask(25);
        entries[2] = new Pair("compute", new JsFunction(computeRule));
        JsOperations.setProperty(host, "glukosa", JsOperations.newObject(entries));
    }

    public static void createChocolateBlendCalculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator campuran cokelat");
        // With the defaults, 200 g at 70% and 100 g at 40% hold 140 g + 40 g = 180 g of cocoa in
        // 300 g, which is 60%.
        JsArray fields = JsOperations.createArray(
                JsOperations.callFunction(numberType, "a", "Berat cokelat 1", 200.0, "gram"),
                JsOperations.callFunction(numberType, "pa", "Kakao cokelat 1", 70.0, "%"),
                JsOperations.callFunction(numberType, "b", "Berat cokelat 2", 100.0, "gram"),
                JsOperations.callFunction(numberType, "pb", "Kakao cokelat 2", 40.0, "%"));
        entries[1] = new Pair("fields", fields);
        CalcHandler2 computeRule = new CalcHandler2(16);
        entries[2] = new Pair("compute", new JsFunction(computeRule));
        JsOperations.setProperty(host, "cokelat", JsOperations.newObject(entries));
    }

    public static void createPphSewaCalculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator PPh final sewa tanah atau bangunan");
        // 6.0E7 is a default rent of 60,000,000.
        JsArray rentFields = JsOperations.createArray(
                JsOperations.callFunction(currencyType, "x", "Nilai sewa bruto", 6.0E7));
        entries[1] = new Pair("fields", rentFields);
        Calculator computeRule = new Calculator(0);
        entries[2] = new Pair("compute", new JsFunction(computeRule));
        JsOperations.setProperty(host, "pphsewa", JsOperations.newObject(entries));
    }

    public static void createWeightGoalCalculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator waktu mencapai berat target");
        // The start date default comes from todayDateString() when this method runs. It is fixed
        // at registration, not recomputed each time the form is shown. With the defaults, 80 to 72
        // kg at 0.5 kg a week is 16 weeks.
        JsArray fields = JsOperations.createArray(
                JsOperations.callFunction(numberType, "kg", "Berat badan sekarang", 80.0, "kg"),
                JsOperations.callFunction(numberType, "t", "Berat badan target", 72.0, "kg"),
                JsOperations.callFunction(numberType, "cm", "Tinggi badan", 168.0, "cm"),
                JsOperations.callFunction(choiceType, "l", "Laju perubahan", "0.5",
                        JsOperations.createArray(
                                JsOperations.createArray("0.25", "0,25 kg per minggu"),
                                JsOperations.createArray("0.5", "0,5 kg per minggu"),
                                JsOperations.createArray("0.75", "0,75 kg per minggu"),
                                JsOperations.createArray("1", "1 kg per minggu"))),
                JsOperations.callFunction(dateType, "m", "Mulai tanggal", currentDateString()));
        entries[1] = new Pair("fields", fields);
        Calculator computeRule = new Calculator(16);
        entries[2] = new Pair("compute", new JsFunction(computeRule));
        JsOperations.setProperty(host, "proyeksiberat", JsOperations.newObject(entries));
    }

    public static void createHouseholdPowerCalculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator daya dan tagihan listrik rumah");
        // Following the label, each comma-separated entry reads name:watts:hours per day:count.
        // For example, "lampu LED:9:6:8" is eight 9 W lamps lit 6 hours a day, which is 432 Wh a
        // day. The text field lets one input hold any number of appliances.
        JsArray fields = JsOperations.createArray(
                JsOperations.callFunction(textKind, "a", "nama alat:daya (W):jam pakai per hari:jumlah, pisahkan koma",
                        "kulkas:120:24:1, AC 1 PK:800:8:1, lampu LED:9:6:8, TV:80:5:1, kipas angin:45:8:2"),
                JsOperations.callFunction(currencyType, "t", "Tarif listrik per kWh (contoh)", 1444.7),
                JsOperations.callFunction(numberType, "h", "Hari per bulan", 30.0, "hari"),
                JsOperations.callFunction(numberType, "f", "Perkiraan alat menyala bersamaan", 70.0, "%"));
        entries[1] = new Pair("fields", fields);
        CalculatorDispatcher computeRule = new CalculatorDispatcher(23);
        entries[2] = new Pair("compute", new JsFunction(computeRule));
        JsOperations.setProperty(host, "kwh", JsOperations.newObject(entries));
    }

    public static void createVideoSizeCalculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator ukuran file video");
        // The video bitrate is in Mbps and the audio bitrate in kbps, so the two differ by a
        // factor of 1000 before they can be added.
        JsArray fields = JsOperations.createArray(
                JsOperations.callFunction(numberType, "vb", "Bitrate video", 8.0, "Mbps"),
                JsOperations.callFunction(numberType, "ab", "Bitrate audio", 128.0, "kbps"),
                JsOperations.callFunction(numberType, "m", "Durasi", 90.0, "menit"));
        entries[1] = new Pair("fields", fields);
        CalculatorDispatcher2 computeRule = new CalculatorDispatcher2(9);
        entries[2] = new Pair("compute", new JsFunction(computeRule));
        JsOperations.setProperty(host, "ukuranvideo", JsOperations.newObject(entries));
    }

    public static void createBakerPercentageCalculator() {
        Object host = CalculatorCatalog.host;
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator persentase baker");
        JsArray fields = JsOperations.createArray(
                JsOperations.callFunction(numberType, "tepung", "Tepung", 500.0, "gram"),
                JsOperations.callFunction(numberType, "air", "Air", 350.0, "gram"),
                JsOperations.callFunction(numberType, "garam", "Garam", 10.0, "gram"),
                JsOperations.callFunction(numberType, "ragi", "Ragi", 5.0, "gram"),
                JsOperations.callFunction(numberType, "gula", "Gula", 0.0, "gram"),
                JsOperations.callFunction(numberType, "lemak", "Lemak (mentega atau minyak)", 0.0, "gram"));
        entries[1] = new Pair("fields", fields);
        CalculatorHandler2 computeRule = new CalculatorHandler2(7);
        entries[2] = new Pair("compute", new JsFunction(computeRule));
        // This definition is stored under "baker", the same key that createDoughCalculator uses.
        // Both write to one property of host, so keep that in mind if both are called.
        JsOperations.setProperty(host, "baker", JsOperations.newObject(entries));
    }

/**
 * Each show method builds one object with title, fields and compute and stores it on host under a
 * fixed key, so calling it again replaces the earlier one. host and the type fields must be
 * assigned before any show method runs, because each one reads them.
 */

  /**
   * Formats a minute count as hours and minutes: 125.5 rounds to 126, which gives "2 jam 6 menit".
   */
  public static String formatHoursMinutes(Object minutes) {
    double value = JsOperations.toNumber(minutes);
    // Round half up to whole minutes, leaving NaN and infinities as they are
    if (!Double.isNaN(value) && !Double.isInfinite(value)) {
      double floor = Math.floor(value);
      if (value - floor >= 0.5) {
        value = 1 + floor;
      } else {
        value = floor;
      }
    }
    Double rounded = value;
    // Hours are the floor of the rounded value over 60, and minutes are its remainder mod 60 (126
    // gives 2 and 6).
    return MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(Math.floor(JsOperations.toNumber(JsOperations.toNumber(rounded) / 60.0))), JsOperations.toJsString(" jam ")), JsOperations.toJsString(JsOperations.toNumber(rounded) % 60.0)), JsOperations.toJsString(" menit"));
  }

  public static void showGradeCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator nilai");
    // The first field is free text of value:weight pairs separated by commas, so its default must
    // keep that shape.
    JsArray entries = JsOperations.createArray(JsOperations.callFunction(textKind, "n", "Nilai:bobot(%) yang sudah ada, pisahkan koma", "85:20, 78:20, 90:20"), JsOperations.callFunction(numberType, "t", "Target nilai akhir", 80.0));
    literals[1] = new Pair("fields", entries);
    CalcHandler2 handler = new CalcHandler2(4);
    JsFunction compute = new JsFunction(handler);
    literals[2] = new Pair("compute", compute);
    JsOperations.setProperty(target, "nilai", JsOperations.newObject(literals));
  }

  public static void showHeartRateZoneCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator zona detak jantung");
    JsArray entries = JsOperations.createArray(JsOperations.callFunction(numberType, "u", "Usia", 30.0, "tahun"), JsOperations.callFunction(numberType, "r", "Detak jantung istirahat", 65.0, "bpm"));
    literals[1] = new Pair("fields", entries);
    Calculator compute = new Calculator(4);
    JsFunction function = new JsFunction(compute);
    literals[2] = new Pair("compute", function);
    JsOperations.setProperty(target, "zonajantung", JsOperations.newObject(literals));
  }

  public static void showSourdoughCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator feeding sourdough");
    JsArray entries = JsOperations.createArray(JsOperations.callFunction(numberType, "s", "Starter yang dipertahankan", 20.0, "gram"), JsOperations.callFunction(numberType, "r", "Rasio starter : tepung : air = 1 :", 5.0), JsOperations.callFunction(numberType, "h", "Hidrasi", 100.0, "%"));
    literals[1] = new Pair("fields", entries);
    FarmCalculator compute = new FarmCalculator(19);
    JsFunction function = new JsFunction(compute);
    literals[2] = new Pair("compute", function);
    JsOperations.setProperty(target, "sourdough", JsOperations.newObject(literals));
  }

  public static void showPrayerTimeCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator waktu sholat");
    // todayDate() is called when this method runs, so the default date is fixed at registration,
    // not when the form is used. Zone option values are the strings "7", "8" and "9", matching the
    // UTC offsets in their labels.
    JsArray entries = JsOperations.createArray(JsOperations.callFunction(dateType, "tgl", "Tanggal", currentDateString()), JsOperations.callFunction(numberType, "lat", "Lintang (negatif = selatan)", -6.2088, "°"), JsOperations.callFunction(numberType, "lng", "Bujur (timur = positif)", 106.8456, "°"), JsOperations.callFunction(choiceType, "tz", "Zona waktu", "7", JsOperations.createArray(JsOperations.createArray("7", "WIB (UTC+7)"), JsOperations.createArray("8", "WITA (UTC+8)"), JsOperations.createArray("9", "WIT (UTC+9)"))));
    literals[1] = new Pair("fields", entries);
    DateRunner compute = new DateRunner(27);
    JsFunction function = new JsFunction(compute);
    literals[2] = new Pair("compute", function);
    JsOperations.setProperty(target, "sholat", JsOperations.newObject(literals));
  }

  public static void showVo2maxCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator VO2max");
    Object[] entries = new Object[5];
    entries[0] = JsOperations.callFunction(choiceType, "m", "Metode", "cooper", JsOperations.createArray(JsOperations.createArray("cooper", "Tes lari Cooper 12 menit"), JsOperations.createArray("uth", "Rasio detak jantung (Uth)")));
    // From here on each field passes a fifth argument, a rule object that goes with that field.
    // The method choice above is what the rules can depend on.
    Object distanceField = JsOperations.callFunction(numberType, new Object[] { "d", "Jarak tempuh dalam 12 menit", 2_400.0, "meter", new JsFunction(new CalculatorHandler(18)) });
    entries[1] = distanceField;
    Object ageField = JsOperations.callFunction(numberType, new Object[] { "u", "Usia", 30.0, "tahun", new JsFunction(new CalculatorHandler(29)) });
    entries[2] = ageField;
    Object restingRateField = JsOperations.callFunction(numberType, new Object[] { "hr", "Detak jantung istirahat", 65.0, "bpm", new JsFunction(new CalculatorHandler2(10)) });
    entries[3] = restingRateField;
    Object maxRateField = JsOperations.callFunction(numberType, new Object[] { "hm", "Detak jantung maksimal (0 = perkiraan dari usia)", 0.0, "bpm", new JsFunction(new CalculatorHandler2(21)) });
    entries[4] = maxRateField;
    JsArray fieldList = JsOperations.createArray(entries);
    literals[1] = new Pair("fields", fieldList);
    DateRunner compute = new DateRunner(2);
    JsFunction function = new JsFunction(compute);
    literals[2] = new Pair("compute", function);
    JsOperations.setProperty(target, "vo2max", JsOperations.newObject(literals));
  }

  public static void showBrickCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator kebutuhan bata");
    // Option values are comma-separated number strings, not numbers, and the first two numbers
    // match the sizes in each label. The default "22,5,1" must equal one of the option values.
    JsArray entries = JsOperations.createArray(JsOperations.callFunction(numberType, "a", "Luas dinding", 30.0, "m²"), JsOperations.callFunction(choiceType, "j", "Jenis bata", "22,5,1", JsOperations.createArray(JsOperations.createArray("22,5,1", "Bata merah (22×5 cm)"), JsOperations.createArray("40,20,1", "Batako (40×20 cm)"), JsOperations.createArray("60,20,0.3", "Bata ringan (60×20 cm, perekat tipis)"))), JsOperations.callFunction(numberType, "w", "Cadangan", 5.0, "%"));
    literals[1] = new Pair("fields", entries);
    CalculatorRunner compute = new CalculatorRunner(6);
    JsFunction function = new JsFunction(compute);
    literals[2] = new Pair("compute", function);
    JsOperations.setProperty(target, "bata", JsOperations.newObject(literals));
  }

  public static void showScreenPpiCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator rasio layar dan kerapatan piksel (PPI)");
    JsArray entries = JsOperations.createArray(JsOperations.callFunction(numberType, "w", "Resolusi lebar", 2_400.0, "piksel"), JsOperations.callFunction(numberType, "h", "Resolusi tinggi", 1_080.0, "piksel"), JsOperations.callFunction(numberType, "d", "Diagonal layar", 6.7, "inci"));
    literals[1] = new Pair("fields", entries);
    CalcRouter2 compute = new CalcRouter2(1);
    JsFunction function = new JsFunction(compute);
    literals[2] = new Pair("compute", function);
    JsOperations.setProperty(target, "rasiolayar", JsOperations.newObject(literals));
  }

  public static void showFoodCalorieCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator kalori makanan");
    JsArray entries = JsOperations.createArray(JsOperations.callFunction(numberType, "g", "Berat porsi", 150.0, "gram"), JsOperations.callFunction(numberType, "p", "Protein per 100 g (dari label gizi)", 8.0, "g"), JsOperations.callFunction(numberType, "k", "Karbohidrat per 100 g", 25.0, "g"), JsOperations.callFunction(numberType, "l", "Lemak per 100 g", 5.0, "g"));
    literals[1] = new Pair("fields", entries);
    CalculatorFunction2 compute = new CalculatorFunction2(16);
    JsFunction function = new JsFunction(compute);
    literals[2] = new Pair("compute", function);
    JsOperations.setProperty(target, "kalorimakan", JsOperations.newObject(literals));
  }

  // Tokenizes the expression and evaluates it with a recursive-descent parser built from closures.
  public static Object evaluateExpression(Object expression, Object angleMode, Double answer) {
    // Every parser piece gets its own ref first, so the closures built below can point at each
    // other before all the refs are filled. parseUnary refers to itself, and parsePostfix refers
    // back to parseUnary.
    Ref.ObjectRef tokens = new Ref.ObjectRef();
    Undefined undefined = Undefined.INSTANCE;
    tokens.element = undefined;
    Ref.ObjectRef position = new Ref.ObjectRef();
    position.element = undefined;
    Ref.ObjectRef peek = new Ref.ObjectRef();
    peek.element = undefined;
    Ref.ObjectRef next = new Ref.ObjectRef();
    next.element = undefined;
    Ref.ObjectRef toRadians = new Ref.ObjectRef();
    toRadians.element = undefined;
    Ref.ObjectRef fromRadians = new Ref.ObjectRef();
    fromRadians.element = undefined;
    Ref.ObjectRef cleanResult = new Ref.ObjectRef();
    cleanResult.element = undefined;
    Ref.ObjectRef implicitStart = new Ref.ObjectRef();
    implicitStart.element = undefined;
    Ref.ObjectRef functionNames = new Ref.ObjectRef();
    functionNames.element = undefined;
    Ref.ObjectRef gamma = new Ref.ObjectRef();
    gamma.element = undefined;
    Ref.ObjectRef factorial = new Ref.ObjectRef();
    factorial.element = undefined;
    Ref.ObjectRef logFactorial = new Ref.ObjectRef();
    logFactorial.element = undefined;
    Ref.ObjectRef combinations = new Ref.ObjectRef();
    combinations.element = undefined;
    Ref.ObjectRef permutations = new Ref.ObjectRef();
    permutations.element = undefined;
    Ref.ObjectRef modulo = new Ref.ObjectRef();
    modulo.element = undefined;
    Ref.ObjectRef applyFunction = new Ref.ObjectRef();
    applyFunction.element = undefined;
    Ref.ObjectRef parseExpression = new Ref.ObjectRef();
    parseExpression.element = undefined;
    Ref.ObjectRef parseTerm = new Ref.ObjectRef();
    parseTerm.element = undefined;
    Ref.ObjectRef parseUnary = new Ref.ObjectRef();
    parseUnary.element = undefined;
    Ref.ObjectRef parsePower = new Ref.ObjectRef();
    parsePower.element = undefined;
    Ref.ObjectRef parsePostfix = new Ref.ObjectRef();
    parsePostfix.element = undefined;
    Ref.ObjectRef parsePrimary = new Ref.ObjectRef();
    parsePrimary.element = undefined;
    FormulaFunction gammaFunction = new FormulaFunction(gamma, 23);
    gamma.element = new JsFunction(gammaFunction);
    factorial.element = new JsFunction(new FormulaFunction(gamma, 24));
    logFactorial.element = new JsFunction(new FarmCalculator(18));
    combinations.element = new JsFunction(new FormulaFunction(logFactorial, 25));
    permutations.element = new JsFunction(new FormulaFunction(logFactorial, 26));
    modulo.element = new JsFunction(new FormulaFunction(logFactorial, 27));
    // The closures capture the refs, not their contents. So peek, next, toRadians, fromRadians,
    // cleanResult, implicitStart and functionNames can be filled further down, as long as all are
    // set before parseExpression is called.
    applyFunction.element = new JsFunction(new CalcFunction(cleanResult, toRadians, fromRadians, 12));
    parseExpression.element = new JsFunction(new CalcFunction(parseTerm, peek, next, 13));
    parseTerm.element = new JsFunction(new ExprFunction(parseUnary, peek, next, implicitStart, 5));
    parseUnary.element = new JsFunction(new ExprFunction(peek, next, parseUnary, parsePower, 6));
    parsePower.element = new JsFunction(new ExprFunction(parsePostfix, peek, next, parseUnary, 4));
    parsePostfix.element = new JsFunction(new ExpressionStep(parsePrimary, peek, next, factorial, parsePostfix, combinations, permutations, modulo, parseUnary));
    parsePrimary.element = new JsFunction(new TokenEvaluator(next, answer, parseExpression, peek, parsePostfix, functionNames, applyFunction));
    // Every comma becomes a dot, so a decimal comma such as "3,5" reads as 3.5. A comma therefore
    // never reaches the tokenizer as a separator.
    Object normalized = JsOperations.invokeMethod(JsOperations.toJsString(expression), "replace", new JsRegExp(",", "g"), ".");
    // The "y" (sticky) flag makes each exec match exactly at lastIndex, so any character no
    // alternative accepts stops tokenizing. Alternatives are tried in order, so a longer name must
    // stay ahead of its prefix: with sin before sinh, "sinh" would split into "sin" and "h" and
    // fail. The exponent takes only a capital E, followed by +, - or U+2212, because a lowercase e
    // is a token of its own.
    JsRegExp tokenPattern = new JsRegExp("\\s*(\\d+\\.?\\d*(?:E[+\\-\u2212]?\\d+)?|\\.\\d+(?:E[+\\-\u2212]?\\d+)?|asinh|acosh|atanh|sinh|cosh|tanh|asin|acos|atan|sin|cos|tan|cbrt|abs|floor|ceil|round|log2|ln|log|mod|Ans|Rand|\u02b8\u221a|\u03c0|e|\u221a|[-\u2212+\u00d7\u00f7^()!%CP])", "y");
    tokens.element = JsOperations.createArray();
    // Trimming matters because the leading \s* only skips whitespace that comes before a token.
    // Trailing spaces would otherwise be left with nothing to match.
    Object input = JsOperations.invokeMethod(normalized, "trim");
    Double zero = 0.0;
    // Sticky matching starts at lastIndex, so it has to begin at 0.
    JsOperations.setProperty(tokenPattern, "lastIndex", zero);
    while (JsOperations.compareRelational(0, JsOperations.getProperty(tokenPattern, "lastIndex"), JsOperations.getProperty(input, "length"))) {
      Object match = JsOperations.invokeMethod(tokenPattern, "exec", input);
      // No match at the current index means the input holds text that is not a token.
      if (!JsOperations.toBoolean(match)) {
        throw new CalcException(JsOperations.newObject(new Pair("message", "token")));
      }
      // Group 1 leaves out the leading whitespace, so " 2 × 3" yields ["2", "×", "3"].
      JsOperations.invokeMethod(tokens.element, "push", JsOperations.getProperty(match, 1.0));
    }
    // position indexes into tokens, not characters of the input.
    position.element = zero;
    peek.element = new JsFunction(new Lambda(tokens, position, 13));
    next.element = new JsFunction(new Lambda(tokens, position, 14));
    toRadians.element = new JsFunction(new ModeFunction(8, angleMode));
    fromRadians.element = new JsFunction(new ModeFunction(9, angleMode));
    cleanResult.element = new JsFunction(new FarmCalculator(17));
    // Anchored with ^ and checked against the start of a token. Its names should stay in step with
    // tokenPattern, or a name listed here can never arrive as one token.
    implicitStart.element = new JsRegExp("^(\\d|\\.|asin|acos|atan|sinh|cosh|tanh|sin|cos|tan|cbrt|abs|floor|ceil|round|log2|ln|log|Ans|Rand|\u03c0|e|\u221a|\\()", "");
    // Every name here must also be an alternative in tokenPattern, or it never reaches the parser
    // as a single token. mod, C, P, Ans and Rand are tokens but are not in this list.
    functionNames.element = JsOperations.createArray("asinh", "acosh", "atanh", "sinh", "cosh", "tanh", "asin", "acos", "atan", "sin", "cos", "tan", "cbrt", "abs", "floor", "ceil", "round", "log2", "ln", "log");
    Object result = JsOperations.callFunction(parseExpression.element);
    // Parsing can stop before the last token, for example at an unmatched closing parenthesis.
    // Leftover tokens are reported as "extra" rather than silently ignored.
    if (JsOperations.compareRelational(0, position.element, JsOperations.getProperty(tokens.element, "length"))) {
      throw new CalcException(JsOperations.newObject(new Pair("message", "extra")));
    }
    return result;
  }

  public static void showGpaCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator IPK");
    // Entries are letter grade and credits joined by a colon, e.g. "B+:2", and separated by
    // commas.
    JsArray entries = JsOperations.createArray(JsOperations.callFunction(textKind, "m", "Nilai huruf:SKS, pisahkan koma (mis. A:3, B+:2)", "A:3, A-:3, B+:2, B:3, AB:2"));
    literals[1] = new Pair("fields", entries);
    CalcHandler3 handler = new CalcHandler3(20);
    JsFunction compute = new JsFunction(handler);
    literals[2] = new Pair("compute", compute);
    JsOperations.setProperty(target, "ipk", JsOperations.newObject(literals));
  }

  public static void showRunningPaceCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator pace lari");
    JsArray entries = JsOperations.createArray(JsOperations.callFunction(numberType, "km", "Jarak", 5.0, "km"), JsOperations.callFunction(numberType, "j", "Waktu (jam)", 0.0, "jam"), JsOperations.callFunction(numberType, "m", "Waktu (menit)", 28.0, "menit"), JsOperations.callFunction(numberType, "s", "Waktu (detik)", 30.0, "detik"));
    literals[1] = new Pair("fields", entries);
    CalcHandler3 handler = new CalcHandler3(4);
    JsFunction compute = new JsFunction(handler);
    literals[2] = new Pair("compute", compute);
    JsOperations.setProperty(target, "pace", JsOperations.newObject(literals));
  }

  public static void showBrineCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator brine (rendaman garam)");
    JsArray entries = JsOperations.createArray(JsOperations.callFunction(numberType, "a", "Air", 2.0, "liter"), JsOperations.callFunction(numberType, "k", "Kadar garam", 5.0, "%"));
    literals[1] = new Pair("fields", entries);
    Calculator compute = new Calculator(8);
    JsFunction function = new JsFunction(compute);
    literals[2] = new Pair("compute", function);
    JsOperations.setProperty(target, "brine", JsOperations.newObject(literals));
  }

  public static void showBreakEvenCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator titik impas (BEP)");
    // The profit target defaults to 0, matching its "opsional" label.
    JsArray entries = JsOperations.createArray(JsOperations.callFunction(currencyType, "f", "Biaya tetap per bulan", 10_000_000.0), JsOperations.callFunction(currencyType, "p", "Harga jual per unit", 25_000.0), JsOperations.callFunction(currencyType, "c", "Biaya variabel per unit", 15_000.0), JsOperations.callFunction(currencyType, "t", "Target laba per bulan (opsional)", 0.0));
    literals[1] = new Pair("fields", entries);
    CalcHandler2 handler = new CalcHandler2(3);
    JsFunction compute = new JsFunction(handler);
    literals[2] = new Pair("compute", compute);
    JsOperations.setProperty(target, "bep", JsOperations.newObject(literals));
  }

  public static void showPackYearsCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator pack-years dan biaya rokok");
    JsArray entries = JsOperations.createArray(JsOperations.callFunction(numberType, "b", "Batang rokok per hari", 12.0, "batang"), JsOperations.callFunction(numberType, "t", "Lama merokok", 10.0, "tahun"), JsOperations.callFunction(numberType, "i", "Isi satu bungkus", 16.0, "batang"), JsOperations.callFunction(currencyType, "h", "Harga satu bungkus", 35_000.0));
    literals[1] = new Pair("fields", entries);
    CalculatorFunction2 compute = new CalculatorFunction2(17);
    JsFunction function = new JsFunction(compute);
    literals[2] = new Pair("compute", function);
    JsOperations.setProperty(target, "packyears", JsOperations.newObject(literals));
  }

  // z-values for the 90%, 95% and 99% confidence levels
  public static void initZScores() {
    Pair[] literals = new Pair[3];
    // The keys are strings, so lookups must use "90", "95" or "99", not numbers.
    Double z90 = 1.6449;
    literals[0] = new Pair("90", z90);
    Double z95 = 1.96;
    literals[1] = new Pair("95", z95);
    Double z99 = 2.5758;
    literals[2] = new Pair("99", z99);
    zScores = JsOperations.newObject(literals);
  }

  public static void showColorConverter() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Konverter warna (HEX, RGB, HSL, CMYK)");
    JsArray entries = JsOperations.createArray(JsOperations.callFunction(textKind, "c", "Kode warna HEX", "#1f7a6c"));
    literals[1] = new Pair("fields", entries);
    ChickenFormula compute = new ChickenFormula(26);
    JsFunction function = new JsFunction(compute);
    literals[2] = new Pair("compute", function);
    JsOperations.setProperty(target, "konversiwarna", JsOperations.newObject(literals));
  }

  public static void showKetoCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator keto");
    JsArray entries = JsOperations.createArray(JsOperations.callFunction(numberType, "kal", "Target kalori harian", 1_800.0, "kkal"));
    literals[1] = new Pair("fields", entries);
    DateRunner compute = new DateRunner(14);
    JsFunction function = new JsFunction(compute);
    literals[2] = new Pair("compute", function);
    JsOperations.setProperty(target, "keto", JsOperations.newObject(literals));
  }

/**
 * Registers calculator definitions on host under short keys. Each definition holds a title, a
 * field list and a compute rule. The type and option fields are read when a build method runs, so
 * they must be assigned before it. A second call with the same key replaces the earlier
 * definition.
 */

    public static Object formatDateIndonesian(CalcDate date) {
        // Uses the Indonesian locale, so weekday and month names come out in Indonesian with the
        // numeric day and year.
        return JsOperations.invokeMethod(date, "toLocaleDateString", "id-ID", JsOperations.newObject(new Pair("weekday", "long"), new Pair("day", "numeric"), new Pair("month", "long"), new Pair("year", "numeric")));
    }

    public static void buildKpkCalculator() {
        // All numbers arrive in one text field, separated by commas.
        JsOperations.setProperty(CalculatorCatalog.host, "kpk", JsOperations.newObject(new Pair("title", "Kalkulator KPK dan FPB"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.textKind, "a", "Bilangan, pisahkan koma", "12, 18, 30"))), new Pair("compute", new JsFunction(new CalcHandler(19)))));
    }

    public static void buildOneRmCalculator() {
        JsOperations.setProperty(CalculatorCatalog.host, "satrm", JsOperations.newObject(new Pair("title", "Kalkulator 1RM"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.numberType, "w", "Beban", 80.0, "kg"), JsOperations.callFunction(CalculatorCatalog.numberType, "r", "Repetisi", 5.0))), new Pair("compute", new JsFunction(new CalculatorTools(9)))));
    }

    public static void buildBoiledEggCalculator() {
        JsOperations.setProperty(CalculatorCatalog.host, "waktutelur", JsOperations.newObject(new Pair("title", "Kalkulator waktu rebus telur"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.choiceType, "k", "Kematangan", "soft", JsOperations.createArray(JsOperations.createArray("soft", "Setengah matang (kuning cair)"), JsOperations.createArray("med", "Kuning lembut"), JsOperations.createArray("hard", "Matang penuh"))), JsOperations.callFunction(CalculatorCatalog.choiceType, "s", "Suhu telur", "ruang", JsOperations.createArray(JsOperations.createArray("ruang", "Suhu ruang"), JsOperations.createArray("kulkas", "Dari kulkas"))))), new Pair("compute", new JsFunction(new CalculatorFunction(19)))));
    }

    public static void buildRecipeCostCalculator() {
        // Each comma-separated entry needs four colon-separated parts in the order the label
        // gives. The default text shows the expected shape.
        JsOperations.setProperty(CalculatorCatalog.host, "hppresep", JsOperations.newObject(new Pair("title", "Kalkulator HPP resep"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.textKind, "b", "bahan:harga beli:isi kemasan:jumlah dipakai, pisahkan koma", "tepung:15000:1000:250, telur:28000:12:2, gula:16000:1000:150, mentega:24000:200:100"), JsOperations.callFunction(CalculatorCatalog.numberType, "n", "Jumlah hasil", 12.0, "porsi"), JsOperations.callFunction(CalculatorCatalog.currencyType, "l", "Biaya lain (gas, kemasan, listrik)", 15000.0), JsOperations.callFunction(CalculatorCatalog.numberType, "m", "Margin", 40.0, "%"))), new Pair("compute", new JsFunction(new ChickenFormula(19)))));
    }

    public static void buildCompoundInterestCalculator() {
        // Compounding frequencies are passed as strings ("1", "4", "12", "365"). The default "12"
        // must equal one of these values exactly.
        JsOperations.setProperty(CalculatorCatalog.host, "bungamajemuk", JsOperations.newObject(new Pair("title", "Kalkulator bunga majemuk"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.currencyType, "p", "Investasi awal", 1.0E7), JsOperations.callFunction(CalculatorCatalog.currencyType, "s", "Setoran per bulan", 1000000.0), JsOperations.callFunction(CalculatorCatalog.numberType, "r", "Bunga per tahun", 6.0, "%"), JsOperations.callFunction(CalculatorCatalog.numberType, "t", "Lama", 10.0, "tahun"), JsOperations.callFunction(CalculatorCatalog.choiceType, "m", "Frekuensi majemuk", "12", JsOperations.createArray(JsOperations.createArray("1", "Tahunan"), JsOperations.createArray("4", "Per kuartal"), JsOperations.createArray("12", "Bulanan"), JsOperations.createArray("365", "Harian"))))), new Pair("compute", new JsFunction(new CalcHandler2(5)))));
    }

    public static void initConfidenceLevels() {
        // Levels are string values ("90", "95", "99"), with the percent sign only in the labels.
        confidenceOptions = JsOperations.createArray(JsOperations.createArray("90", "90%"), JsOperations.createArray("95", "95%"), JsOperations.createArray("99", "99%"));
    }

    public static void buildPasswordStrengthCalculator() {
        // The defaults "1" and "0" are strings and must match values inside yesNoOptions. That
        // array must also be set before this runs, or every choice gets whatever it holds at the
        // time.
        JsOperations.setProperty(CalculatorCatalog.host, "katasandi", JsOperations.newObject(new Pair("title", "Kalkulator kekuatan kata sandi"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.numberType, "l", "Panjang kata sandi", 12.0, "karakter"), JsOperations.callFunction(CalculatorCatalog.choiceType, "a", "Huruf kecil", "1", CalculatorCatalog.yesNoOptions), JsOperations.callFunction(CalculatorCatalog.choiceType, "b", "Huruf besar", "1", CalculatorCatalog.yesNoOptions), JsOperations.callFunction(CalculatorCatalog.choiceType, "c", "Angka", "1", CalculatorCatalog.yesNoOptions), JsOperations.callFunction(CalculatorCatalog.choiceType, "d", "Simbol", "0", CalculatorCatalog.yesNoOptions))), new Pair("compute", new JsFunction(new ChickenFormula(16)))));
    }

    public static void listDayNames() {
        var days = JsOperations.createArray("Senin", "Selasa", "Rabu", "Kamis", "Jumat");
        // The rule runs once per name, in order, over the five working days from Monday to Friday.
        JsOperations.invokeMethod(days, "forEach", new JsFunction(new CalcTask(9)));
    }

    // Rounds to 12 significant digits; very large or very small magnitudes are shown in exponent form.
    public static Object formatSignificant(Object value) {
        // Anything that is not a number, including a numeric string, yields null rather than a
        // formatted value.
        if (!JsOperations.isNumber(value)) { return null; }
        // Round-tripping through toPrecision(12) removes float noise. For example, 0.1 + 0.2
        // becomes "0.300000000000", which converts back to the number 0.3.
        var rounded = JsOperations.toNumber(JsOperations.invokeMethod(value, "toPrecision", 12.0));
        var magnitude = Math.abs(JsOperations.toNumber(rounded));
        // Zero is excluded so it prints as "0" rather than in exponent form. Only magnitudes at or
        // beyond the 1e12 and 1e-7 bounds take the exponent branch.
        if (JsOperations.strictNotEquals(magnitude, 0.0) && (JsOperations.compareRelational(3, magnitude, 1.0E12) || JsOperations.compareRelational(0, magnitude, 1.0E-7))) {
            // The "e+" replacement must run before the plain "e" one, or a positive exponent would
            // keep its plus sign. Worked example: 1e12 gives "1.000000000e+12", then the pattern
            // strips ".000000000" to give "1e+12", and the result is "1E12". Likewise 1.5e-8 gives
            // "1.500000000e-8", then "1.5e-8", then "1.5E-8".
            return JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.invokeMethod(rounded, "toExponential", 9.0), "replace", new JsRegExp("\\.?0+e", ""), "e"), "replace", "e+", "E"), "replace", "e", "E");
        }
        // Inside the range, the rounded number is shown as a plain string, so trailing zeros from
        // toPrecision are already gone.
        return JsOperations.toJsString(rounded);
    }

    public static void buildEquivalentFractionCalculator() {
        JsOperations.setProperty(CalculatorCatalog.host, "pecahansetara", JsOperations.newObject(new Pair("title", "Kalkulator pecahan setara"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.numberType, "n", "Pembilang", 3.0), JsOperations.callFunction(CalculatorCatalog.numberType, "d", "Penyebut", 4.0))), new Pair("compute", new JsFunction(new CalculatorHandler(1)))));
    }

    public static void buildCaloriesBurnedCalculator() {
        // "3.5" is the value for both "Jalan santai" and "Angkat beban ringan". The submitted
        // value alone cannot tell these two activities apart.
        JsOperations.setProperty(CalculatorCatalog.host, "kaloriterbakar", JsOperations.newObject(new Pair("title", "Kalkulator kalori terbakar"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.numberType, "kg", "Berat badan", 68.0, "kg"), JsOperations.callFunction(CalculatorCatalog.numberType, "mnt", "Durasi", 30.0, "menit"), JsOperations.callFunction(CalculatorCatalog.choiceType, "a", "Aktivitas", "3.5", JsOperations.createArray(JsOperations.createArray("2.5", "Yoga"), JsOperations.createArray("3.5", "Jalan santai (sekitar 4 km/jam)"), JsOperations.createArray("4.3", "Jalan cepat (sekitar 5,5 km/jam)"), JsOperations.createArray("5.5", "Bulutangkis"), JsOperations.createArray("7", "Futsal atau sepak bola"), JsOperations.createArray("7.3", "Senam aerobik"), JsOperations.createArray("8.3", "Lari 8 km/jam"), JsOperations.createArray("9.8", "Lari 10 km/jam"), JsOperations.createArray("6", "Renang santai"), JsOperations.createArray("8", "Bersepeda sedang"), JsOperations.createArray("3.5", "Angkat beban ringan"))))), new Pair("compute", new JsFunction(new CalcTask(18)))));
    }

    public static void buildSmoothieNutritionCalculator() {
        JsOperations.setProperty(CalculatorCatalog.host, "nutrisismoothie", JsOperations.newObject(new Pair("title", "Kalkulator nutrisi smoothie"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.textKind, "b", "nama:gram:kkal per 100 g, pisahkan koma", "pisang:100:89, susu:200:61, madu:10:304"))), new Pair("compute", new JsFunction(new ChickenFormula(21)))));
    }

    public static void buildVolumetricShippingCalculator() {
        // Divisor and COD values default so that an order without COD adds nothing. Divisors
        // arrive as strings such as "6000", not numbers.
        JsOperations.setProperty(CalculatorCatalog.host, "ongkirvol", JsOperations.newObject(new Pair("title", "Kalkulator ongkir volumetrik"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.numberType, "p", "Panjang", 40.0, "cm"), JsOperations.callFunction(CalculatorCatalog.numberType, "l", "Lebar", 30.0, "cm"), JsOperations.callFunction(CalculatorCatalog.numberType, "t", "Tinggi", 20.0, "cm"), JsOperations.callFunction(CalculatorCatalog.numberType, "b", "Berat aktual", 2.5, "kg"), JsOperations.callFunction(CalculatorCatalog.choiceType, "d", "Pembagi volumetrik", "6000", JsOperations.createArray(JsOperations.createArray("6000", "6.000 (udara dan banyak kurir)"), JsOperations.createArray("5000", "5.000 (sebagian kurir)"), JsOperations.createArray("4000", "4.000 (darat)"), JsOperations.createArray("3000", "3.000 (laut)"))), JsOperations.callFunction(CalculatorCatalog.currencyType, "tf", "Tarif per kg", 9000.0), JsOperations.callFunction(CalculatorCatalog.currencyType, "nb", "Nilai barang COD (opsional)", 0.0), JsOperations.callFunction(CalculatorCatalog.numberType, "cod", "Biaya COD", 0.0, "% nilai barang"))), new Pair("compute", new JsFunction(new CalculatorDispatcher2(10)))));
    }

    public static void buildLilaCalculator() {
        JsOperations.setProperty(CalculatorCatalog.host, "lila", JsOperations.newObject(new Pair("title", "Kalkulator LiLA ibu hamil (risiko KEK)"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.numberType, "l", "Lingkar lengan atas (LiLA)", 24.5, "cm"))), new Pair("compute", new JsFunction(new Calculator(5)))));
    }

    public static void initImmunizationSchedule() {
        // Each row is [age in months, timing label, vaccines]. Rows are in non-decreasing month
        // order, and two rows share month 0.
        immunizationSchedule = JsOperations.createArray(JsOperations.createArray(0.0, "Segera setelah lahir (maksimal 24 jam)", "Hepatitis B (HB-0)"), JsOperations.createArray(0.0, "Sampai usia 1 bulan", "BCG dan Polio tetes 1 (OPV1)"), JsOperations.createArray(2.0, "Usia 2 bulan", "DPT-HB-Hib 1, Polio tetes 2, PCV 1, Rotavirus 1"), JsOperations.createArray(3.0, "Usia 3 bulan", "DPT-HB-Hib 2, Polio tetes 3, PCV 2, Rotavirus 2"), JsOperations.createArray(4.0, "Usia 4 bulan", "DPT-HB-Hib 3, Polio tetes 4, Polio suntik 1 (IPV1), Rotavirus 3"), JsOperations.createArray(9.0, "Usia 9 bulan", "Campak-Rubella, Polio suntik 2 (IPV2)"), JsOperations.createArray(10.0, "Usia 10 bulan", "JE (hanya di daerah endemis)"), JsOperations.createArray(12.0, "Usia 12 bulan", "PCV 3"), JsOperations.createArray(18.0, "Usia 18 bulan", "Campak-Rubella 2, DPT-HB-Hib 4"));
    }

    public static void buildRomanNumeralConverter() {
        // The defaults 2026 and "MMXXVI" are the same number, so both modes show matching values
        // before any input. Each input field carries its own rule in addition to the shared
        // compute rule.
        JsOperations.setProperty(CalculatorCatalog.host, "romawi", JsOperations.newObject(new Pair("title", "Konverter angka romawi"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.choiceType, "m", "Konversi", "d2r", JsOperations.createArray(JsOperations.createArray("d2r", "Desimal ke romawi"), JsOperations.createArray("r2d", "Romawi ke desimal"))), JsOperations.callFunction(CalculatorCatalog.numberType, "d", "Angka (1 sampai 3999)", 2026.0, "", new JsFunction(new CalcHandler2(22))), JsOperations.callFunction(CalculatorCatalog.textKind, "r", "Angka romawi", "MMXXVI", new JsFunction(new CalcHandler2(23))))), new Pair("compute", new JsFunction(new CalcHandler2(24)))));
    }

    public static void addRestEntry() {
        // Each call appends another entry, so calling this twice leaves a duplicate "ist" field in
        // timeCardFields.
        JsOperations.invokeMethod(CalculatorCatalog.timeCardFields, "push", JsOperations.callFunction(CalculatorCatalog.numberType, "ist", "Istirahat per hari", 60.0, "menit"));
    }

    public static Object formatTwoDecimals(Double value) {
        // A new formatter is built on every call. It only caps the fraction digits at two and sets
        // no minimum, so whole numbers print without decimals.
        var formatter = new NumberFormatter(JsOperations.newObject(new Pair("maximumFractionDigits", 2.0)));
        return JsOperations.invokeMethod(formatter, "format", value);
    }

    public static void buildLongMultiplicationCalculator() {
        JsOperations.setProperty(CalculatorCatalog.host, "perkalianpanjang", JsOperations.newObject(new Pair("title", "Kalkulator perkalian panjang"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.numberType, "a", "Bilangan pertama", 1234.0), JsOperations.callFunction(CalculatorCatalog.numberType, "b", "Bilangan kedua", 56.0))), new Pair("compute", new JsFunction(new CalculatorHandler(0)))));
    }

    public static void buildWaterNeedCalculator() {
        // Activity values are strings of a per-kilogram factor, and the default "35" must match
        // one of them.
        JsOperations.setProperty(CalculatorCatalog.host, "kebutuhanair", JsOperations.newObject(new Pair("title", "Kalkulator kebutuhan air minum"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.numberType, "kg", "Berat badan", 68.0, "kg"), JsOperations.callFunction(CalculatorCatalog.choiceType, "a", "Aktivitas", "35", JsOperations.createArray(JsOperations.createArray("30", "Ringan"), JsOperations.createArray("35", "Sedang"), JsOperations.createArray("40", "Aktif atau cuaca panas"))))), new Pair("compute", new JsFunction(new CalculatorDispatcher(24)))));
    }

    public static void buildSaladCalorieCalculator() {
        JsOperations.setProperty(CalculatorCatalog.host, "kalorisalad", JsOperations.newObject(new Pair("title", "Kalkulator kalori salad"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.textKind, "b", "nama:gram:kkal per 100 g, pisahkan koma", "selada:100:15, tomat:80:18, ayam panggang:100:165, minyak zaitun:10:884"))), new Pair("compute", new JsFunction(new CalculatorFunction2(5)))));
    }

    public static void buildMarkupCalculator() {
        // The mode decides whether the percentage is read as markup on cost or margin on selling
        // price.
        JsOperations.setProperty(CalculatorCatalog.host, "markup", JsOperations.newObject(new Pair("title", "Kalkulator markup dan margin"), new Pair("fields", JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.choiceType, "m", "Diketahui", "markup", JsOperations.createArray(JsOperations.createArray("markup", "Markup dari biaya"), JsOperations.createArray("margin", "Margin dari harga jual"))), JsOperations.callFunction(CalculatorCatalog.currencyType, "c", "Biaya (modal)", 50000.0), JsOperations.callFunction(CalculatorCatalog.numberType, "x", "Persentase", 40.0, "%"))), new Pair("compute", new JsFunction(new CalculatorRunner(22)))));
    }

    public static void registerKaloriIbu() {
        Object calculators = host;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(numberType, "u", "Usia", 28.0, "tahun"),
            JsOperations.callFunction(numberType, "kg", "Berat badan", 58.0, "kg"),
            JsOperations.callFunction(numberType, "cm", "Tinggi badan", 158.0, "cm"),
            JsOperations.callFunction(choiceType, "a", "Tingkat aktivitas", "1.375", JsOperations.createArray(
                JsOperations.createArray("1.2", "Jarang bergerak"),
                JsOperations.createArray("1.375", "Aktivitas ringan"),
                JsOperations.createArray("1.55", "Aktivitas sedang")
            )),
            JsOperations.callFunction(choiceType, "k", "Kondisi", "t2", JsOperations.createArray(
                JsOperations.createArray("t1", "Hamil trimester 1 (tambah 180 kkal)"),
                JsOperations.createArray("t2", "Hamil trimester 2 (tambah 300 kkal)"),
                JsOperations.createArray("t3", "Hamil trimester 3 (tambah 300 kkal)"),
                JsOperations.createArray("s1", "Menyusui 6 bulan pertama (tambah 330 kkal)"),
                JsOperations.createArray("s2", "Menyusui 6 bulan kedua (tambah 400 kkal)")
            ))
        );
        // Each register method reads host at call time, so it must be set before any of them
        // runs. Calculator keys must stay distinct across the catalog, because setting the same
        // key again replaces the earlier entry. The "a" choice values are strings holding the
        // multipliers. The defaults "1.375" and "t2" must stay among their listed values.
        JsOperations.setProperty(calculators, "kaloriibu", JsOperations.newObject(
            new Pair("title", "Kalkulator tambahan kalori ibu hamil dan menyusui"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalculatorTools(6)))
        ));
    }

    public static void registerPkwt() {
        Object calculators = host;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(currencyType, "u", "Upah per bulan (pokok + tunjangan tetap)", 5E6),
            JsOperations.callFunction(numberType, "m", "Masa kerja", 18.0, "bulan")
        );
        JsOperations.setProperty(calculators, "pkwt", JsOperations.newObject(
            new Pair("title", "Kalkulator kompensasi PKWT (kontrak)"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalcHandler2(29)))
        ));
    }

    public static void registerKain() {
        Object calculators = host;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(numberType, "p", "Kebutuhan kain per potong", 1.5, "m"),
            JsOperations.callFunction(numberType, "l1", "Lebar kain yang dipakai pola", 110.0, "cm"),
            JsOperations.callFunction(numberType, "l2", "Lebar kain yang dibeli", 150.0, "cm"),
            JsOperations.callFunction(numberType, "n", "Jumlah potong", 10.0),
            JsOperations.callFunction(numberType, "c", "Cadangan", 10.0, "%"),
            JsOperations.callFunction(currencyType, "h", "Harga kain per meter", 35000.0)
        );
        JsOperations.setProperty(calculators, "kain", JsOperations.newObject(
            new Pair("title", "Kalkulator kebutuhan kain"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalculatorFunction(11)))
        ));
    }

    public static void addHourlyWageField() {
        // push appends on every call, so calling this twice lists the hourly wage field twice.
        // timeCardFields must already hold an array before this runs. The default of 0 leaves the
        // optional field empty of value.
        JsOperations.invokeMethod(timeCardFields, "push",
            JsOperations.callFunction(currencyType, "tarif", "Upah per jam (opsional)", 0.0));
    }

    // Formats with up to 8 significant digits; very large or very small magnitudes use exponent notation
    public static Object formatNumber(Object value) {
        // Exactly zero is answered before the magnitude test. Zero is the smallest magnitude there
        // is, so without this check it would come out in exponent form.
        if (JsOperations.strictEquals(value, 0.0)) {
            return "0";
        }
        Double magnitude = Math.abs(JsOperations.toNumber(value));
        if (!JsOperations.compareRelational(3, magnitude, 1E10) && !JsOperations.compareRelational(0, magnitude, 0.0001)) {
            // Eight significant digits means 123456789.4 is rounded to 123456790 before the
            // formatter applies its grouping and separators.
            Double digits = 8.0;
            return JsOperations.invokeMethod(
                new NumberFormatter(JsOperations.newObject(new Pair("maximumSignificantDigits", digits))),
                "format", value);
        }
        // Exponent form keeps four digits after the mark, turns the first "." into a comma and
        // drops the plus sign of the exponent. 12345678901 gives "1.2346e+10", then "1,2346e10".
        // Negative exponents keep their minus, so 0.00001234 gives "1,2340e-5". toExponential is
        // called on the value as passed, not on the number from toNumber, so callers must pass a
        // number here.
        return JsOperations.invokeMethod(
            JsOperations.invokeMethod(JsOperations.invokeMethod(value, "toExponential", 4.0), "replace", ".", ","),
            "replace", "e+", "e");
    }

    public static void registerKesalahanPersen() {
        Object calculators = host;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(numberType, "t", "Nilai sebenarnya (teori)", 9.8),
            JsOperations.callFunction(numberType, "o", "Nilai hasil pengukuran", 9.5)
        );
        JsOperations.setProperty(calculators, "kesalahanpersen", JsOperations.newObject(
            new Pair("title", "Kalkulator kesalahan persentase"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new Calculator(10)))
        ));
    }

    public static void registerProteinHarian() {
        Object calculators = host;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(numberType, "kg", "Berat badan", 68.0, "kg"),
            JsOperations.callFunction(choiceType, "t", "Kebiasaan", "0.8", JsOperations.createArray(
                JsOperations.createArray("0.8", "Aktivitas biasa (0,8 g/kg)"),
                JsOperations.createArray("1.2", "Aktif berolahraga (1,2 g/kg)"),
                JsOperations.createArray("1.6", "Latihan beban rutin (1,6 g/kg)")
            ))
        );
        JsOperations.setProperty(calculators, "proteinharian", JsOperations.newObject(
            new Pair("title", "Kalkulator kebutuhan protein"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalculatorDispatcher2(29)))
        ));
    }

    public static void registerPizza() {
        Object calculators = host;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(numberType, "o", "Jumlah orang", 8.0),
            JsOperations.callFunction(numberType, "p", "Potong per orang", 3.0),
            JsOperations.callFunction(numberType, "s", "Potong per pizza", 8.0)
        );
        JsOperations.setProperty(calculators, "pizza", JsOperations.newObject(
            new Pair("title", "Kalkulator pizza"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new FormulaDispatcher(11)))
        ));
    }

    public static void registerDiskonBertingkat() {
        Object calculators = host;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(currencyType, "h", "Harga awal", 500000.0),
            JsOperations.callFunction(numberType, "d1", "Diskon pertama", 20.0, "%"),
            JsOperations.callFunction(numberType, "d2", "Diskon kedua", 10.0, "%"),
            JsOperations.callFunction(numberType, "d3", "Diskon ketiga", 5.0, "%"),
            JsOperations.callFunction(currencyType, "v", "Potongan voucher (Rp)", 0.0)
        );
        JsOperations.setProperty(calculators, "diskonbertingkat", JsOperations.newObject(
            new Pair("title", "Kalkulator diskon bertingkat"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new Calculator(21)))
        ));
    }

    public static void registerTinggiAnak() {
        Object calculators = host;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(numberType, "a", "Tinggi badan ayah", 170.0, "cm"),
            JsOperations.callFunction(numberType, "i", "Tinggi badan ibu", 158.0, "cm"),
            JsOperations.callFunction(choiceType, "jk", "Jenis kelamin anak", "l", JsOperations.createArray(
                JsOperations.createArray("l", "Laki-laki"),
                JsOperations.createArray("p", "Perempuan")
            ))
        );
        JsOperations.setProperty(calculators, "tinggianak", JsOperations.newObject(
            new Pair("title", "Kalkulator perkiraan tinggi badan dewasa anak"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalculatorDispatcher(22)))
        ));
    }

    public static void registerInflasi() {
        Object calculators = host;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(currencyType, "a", "Jumlah uang sekarang", 1E7),
            JsOperations.callFunction(numberType, "i", "Inflasi per tahun (asumsi)", 3.0, "%"),
            JsOperations.callFunction(numberType, "t", "Jangka waktu", 10.0, "tahun")
        );
        JsOperations.setProperty(calculators, "inflasi", JsOperations.newObject(
            new Pair("title", "Kalkulator inflasi"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalculatorFunction(26)))
        ));
    }

    public static void registerUkuranSepatu() {
        Object calculators = host;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(numberType, "cm", "Panjang telapak kaki", 26.0, "cm"),
            JsOperations.callFunction(choiceType, "jk", "Jenis kelamin", "l", JsOperations.createArray(
                JsOperations.createArray("l", "Laki-laki"),
                JsOperations.createArray("p", "Perempuan")
            ))
        );
        JsOperations.setProperty(calculators, "ukuransepatu", JsOperations.newObject(
            new Pair("title", "Kalkulator ukuran sepatu dari panjang kaki"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalculatorFunction2(6)))
        ));
    }

    public static void initGradePoints() {
        // "E" maps to 0, so a lookup result of 0 is a real grade and must not be read as a missing
        // entry. Grades not listed here, such as "D+" or lower-case letters, have no entry at all.
        gradeScale = JsOperations.newObject(
            new Pair("A", 4.0),
            new Pair("A-", 3.7),
            new Pair("AB", 3.5),
            new Pair("B+", 3.3),
            new Pair("B", 3.0),
            new Pair("B-", 2.7),
            new Pair("BC", 2.5),
            new Pair("C+", 2.3),
            new Pair("C", 2.0),
            new Pair("D", 1.0),
            new Pair("E", 0.0)
        );
    }

    // Converts a Celsius value: 0 = Celsius, 1 = Fahrenheit, 2 = Kelvin, otherwise Reaumur
    public static Object convertTemperature(Object celsius, Object targetUnit) {
        // Only the unit codes 0, 1 and 2 are matched; every other code falls through to Reaumur.
        // For 100 degrees Celsius the results are 212, 373.15 and 80.
        if (JsOperations.strictEquals(targetUnit, 0.0)) {
            // The Celsius branch returns the argument as given, with no numeric conversion, unlike
            // the other branches.
            return celsius;
        }
        if (JsOperations.strictEquals(targetUnit, 1.0)) {
            return JsOperations.toNumber(celsius) * 9.0 / 5.0 + 32.0;
        }
        if (JsOperations.strictEquals(targetUnit, 2.0)) {
            return JsOperations.addValues(celsius, 273.15);
        }
        return JsOperations.toNumber(celsius) * 4.0 / 5.0;
    }

    public static void registerSkala() {
        Object calculators = host;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(numberType, "s", "Skala 1 :", 50000.0),
            JsOperations.callFunction(choiceType, "arah", "Arah", "asli", JsOperations.createArray(
                JsOperations.createArray("asli", "Jarak di peta ke jarak asli"),
                JsOperations.createArray("peta", "Jarak asli ke jarak di peta")
            )),
            JsOperations.callFunction(numberType, "x", "Jarak", 4.0, "cm di peta atau km asli", null)
        );
        JsOperations.setProperty(calculators, "skala", JsOperations.newObject(
            new Pair("title", "Kalkulator skala"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalcRouter(29)))
        ));
    }

    public static void registerOvulasi() {
        Object calculators = host;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(dateType, "h", "Hari pertama haid terakhir", addDays(currentDateString(), -10.0)),
            JsOperations.callFunction(numberType, "s", "Panjang siklus", 28.0, "hari")
        );
        JsOperations.setProperty(calculators, "ovulasi", JsOperations.newObject(
            new Pair("title", "Kalkulator masa subur"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new DateRunner(26)))
        ));
    }

    public static void registerUkuranPizza() {
        Object calculators = host;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(numberType, "d1", "Diameter pizza 1", 25.0, "cm"),
            JsOperations.callFunction(currencyType, "h1", "Harga pizza 1", 75000.0),
            JsOperations.callFunction(numberType, "d2", "Diameter pizza 2", 30.0, "cm"),
            JsOperations.callFunction(currencyType, "h2", "Harga pizza 2", 95000.0)
        );
        JsOperations.setProperty(calculators, "ukuranpizza", JsOperations.newObject(
            new Pair("title", "Kalkulator ukuran pizza (harga per luas)"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalcTask(17)))
        ));
    }

    public static void registerReorder() {
        Object calculators = host;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(numberType, "d", "Penjualan rata-rata", 20.0, "unit per hari"),
            JsOperations.callFunction(numberType, "l", "Waktu tunggu pesanan", 7.0, "hari"),
            JsOperations.callFunction(numberType, "s", "Stok pengaman", 3.0, "hari penjualan"),
            JsOperations.callFunction(numberType, "now", "Stok saat ini", 120.0, "unit")
        );
        JsOperations.setProperty(calculators, "reorder", JsOperations.newObject(
            new Pair("title", "Kalkulator titik pesan ulang stok"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new ChickenFormula(18)))
        ));
    }

    public static void initStepTable() {
        // Steps run from 1 to 9 and their values never fall. Calling this again replaces the whole
        // table rather than adding to it.
        gasMarkTable = JsOperations.createArray(
            JsOperations.createArray(1.0, 140.0),
            JsOperations.createArray(2.0, 150.0),
            JsOperations.createArray(3.0, 170.0),
            JsOperations.createArray(4.0, 180.0),
            JsOperations.createArray(5.0, 190.0),
            JsOperations.createArray(6.0, 200.0),
            JsOperations.createArray(7.0, 220.0),
            JsOperations.createArray(8.0, 230.0),
            JsOperations.createArray(9.0, 240.0)
        );
    }

    public static void registerCuti() {
        Object calculators = host;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(dateType, "m", "Tanggal mulai bekerja", addDays(currentDateString(), -500.0)),
            JsOperations.callFunction(dateType, "a", "Hitung per tanggal", currentDateString()),
            JsOperations.callFunction(numberType, "ambil", "Cuti tahunan yang sudah diambil tahun ini", 3.0, "hari kerja"),
            JsOperations.callFunction(currencyType, "u", "Upah per bulan (untuk uang pengganti cuti)", 6E6),
            JsOperations.callFunction(choiceType, "mg", "Hari kerja per minggu", "5", JsOperations.createArray(
                JsOperations.createArray("5", "5 hari (dibagi 21)"),
                JsOperations.createArray("6", "6 hari (dibagi 25)")
            ))
        );
        JsOperations.setProperty(calculators, "cuti", JsOperations.newObject(
            new Pair("title", "Kalkulator masa kerja dan cuti tahunan"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalculatorRunner(23)))
        ));
    }

    public static void registerUkuranCincin() {
        Object calculators = host;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(choiceType, "m", "Yang diukur", "lingkar", JsOperations.createArray(
                JsOperations.createArray("lingkar", "Lingkar jari"),
                JsOperations.createArray("diameter", "Diameter dalam cincin")
            )),
            JsOperations.callFunction(numberType, "x", "Ukuran", 52.0, "mm")
        );
        JsOperations.setProperty(calculators, "ukurancincin", JsOperations.newObject(
            new Pair("title", "Kalkulator ukuran cincin"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalcTask(15)))
        ));
    }

    public static void registerJamKerja() {
        Object calculators = host;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(timeType, "masuk", "Jam masuk", "08:00"),
            JsOperations.callFunction(timeType, "pulang", "Jam pulang", "17:00"),
            JsOperations.callFunction(numberType, "ist", "Istirahat", 60.0, "menit"),
            JsOperations.callFunction(numberType, "hr", "Hari kerja per minggu", 5.0, "hari")
        );
        JsOperations.setProperty(calculators, "jamkerja", JsOperations.newObject(
            new Pair("title", "Kalkulator jam kerja"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new ChickenFormula(9)))
        ));
    }

    // Formats with exactly the given number of fraction digits
    public static Object formatFixed(Double digits, Object value) {
        return JsOperations.invokeMethod(
            new NumberFormatter(JsOperations.newObject(
                new Pair("minimumFractionDigits", digits),
                new Pair("maximumFractionDigits", digits))),
            "format", value);
    }

    public static void registerBilanganBulat() {
        Object calculators = host;
        Object fields = JsOperations.createArray(
            JsOperations.callFunction(numberType, "n", "Bilangan bulat positif", 360.0)
        );
        JsOperations.setProperty(calculators, "bilanganbulat", JsOperations.newObject(
            new Pair("title", "Kalkulator bilangan bulat"),
            new Pair("fields", fields),
            new Pair("compute", new JsFunction(new CalculatorHandler2(8)))
        ));
    }

/**
 * Every static field starts null. Each show method reads host and the type fields when it runs, so
 * they must be assigned before any calculator is registered. Each method stores a {title, fields,
 * compute} object on host under a fixed key, so calling it again replaces that entry.
 */

  /**
   * Overwrites bisectType each time it is called. Each value is [label, [low, high], third number
   * or null]. In every row low is at most high, and only the two egg rows carry null as the third
   * element.
   */
  public static void buildFoodTempTable() {
    bisectType = JsOperations.newObject(new Pair[] {
      new Pair("ayam", JsOperations.createArray("Ayam atau unggas mentah", JsOperations.createArray(1.0, 2.0), 9.0)),
      new Pair("giling", JsOperations.createArray("Daging giling mentah", JsOperations.createArray(1.0, 2.0), 3.0)),
      new Pair("potong", JsOperations.createArray("Daging sapi atau kambing mentah (potongan)", JsOperations.createArray(3.0, 5.0), 6.0)),
      new Pair("ikan", JsOperations.createArray("Ikan mentah", JsOperations.createArray(1.0, 2.0), 3.0)),
      new Pair("sisa", JsOperations.createArray("Sisa masakan matang (lauk)", JsOperations.createArray(3.0, 4.0), 3.0)),
      new Pair("nasi", JsOperations.createArray("Nasi matang", JsOperations.createArray(1.0, 1.0), 1.0)),
      new Pair("telur", JsOperations.createArray("Telur mentah utuh (dalam kulit)", JsOperations.createArray(21.0, 35.0), null)),
      new Pair("telurrebus", JsOperations.createArray("Telur rebus", JsOperations.createArray(7.0, 7.0), null)),
      new Pair("susu", JsOperations.createArray("Susu cair yang sudah dibuka", JsOperations.createArray(5.0, 7.0), 3.0))});
  }

  /**
   * With the defaults, 5.85 g at 58.44 g/mol is about 0.1 mol in 500 mL.
   */
  public static void showMolarityCalculator() {
    Object calculators = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(numberType, "g", "Massa zat terlarut", 5.85, "gram"), 
                  JsOperations.callFunction(numberType, "mm", "Massa molar", 58.44, "g/mol"), 
                  JsOperations.callFunction(numberType, "v", "Volume larutan", 500.0, "mL"));
    JsFunction compute = new JsFunction(new CalculatorTools(8));
    Object calculator = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator molaritas"), 
                  new Pair("fields", array), 
                  new Pair("compute", compute)});
    JsOperations.setProperty(calculators, "molaritas", calculator);
  }

  /**
   * The default point (3, 4) does not lie on y = 2x + 1, because that line gives 7 at x = 3.
   */
  public static void showParallelLineCalculator() {
    Object calculators = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(numberType, "m", "Gradien garis (m)", 2.0), 
                  JsOperations.callFunction(numberType, "c", "Konstanta garis (c)", 1.0), 
                  JsOperations.callFunction(numberType, "x", "Titik x", 3.0), 
                  JsOperations.callFunction(numberType, "y", "Titik y", 4.0));
    JsFunction compute = new JsFunction(new CalculatorFunction2(11));
    Object calculator = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator garis paralel dan tegak lurus"), 
                  new Pair("fields", array), 
                  new Pair("compute", compute)});
    JsOperations.setProperty(calculators, "garisparalel", calculator);
  }

  /**
   * The divisor is a string choice and its default "30" is the first option. The defaults give
   * 6000000 × 14 / 30 = 2800000.
   */
  public static void showProrataSalaryCalculator() {
    Object calculators = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(currencyType, "g", "Gaji per bulan", 6000000.0), 
                  JsOperations.callFunction(numberType, "h", "Hari bekerja", 14.0, "hari"), 
                  JsOperations.callFunction(
                  choiceType, "p", "Pembagi", "30", JsOperations.createArray(
                  JsOperations.createArray("30", "30 hari kalender"), 
                  JsOperations.createArray("26", "26 hari"), 
                  JsOperations.createArray("25", "25 hari (6 hari kerja)"), 
                  JsOperations.createArray("22", "22 hari"), 
                  JsOperations.createArray("21", "21 hari (5 hari kerja)")
                )));
    JsFunction compute = new JsFunction(new CalcTask(19));
    Object calculator = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator gaji prorata"), 
                  new Pair("fields", array), 
                  new Pair("compute", compute)});
    JsOperations.setProperty(calculators, "gajiprorata", calculator);
  }

  /**
   * Lengths are in centimetres and the price is per square metre. The defaults give 3 m × 1 m × 2
   * = 6 m². The minimum area defaults to 0, and its label marks it as optional.
   */
  public static void showPrintCostCalculator() {
    Object calculators = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(numberType, "p", "Panjang", 300.0, "cm"), 
                  JsOperations.callFunction(numberType, "l", "Lebar", 100.0, "cm"), 
                  JsOperations.callFunction(numberType, "n", "Jumlah", 2.0), 
                  JsOperations.callFunction(currencyType, "h", "Harga per m² (dari percetakan)", 30000.0), 
                  JsOperations.callFunction(
                  numberType, "m", "Luas minimum per file (opsional)", 0.0, "m²"));
    JsFunction compute = new JsFunction(new CalcHandler3(16));
    Object calculator = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator harga cetak (banner, stiker, spanduk)"), 
                  new Pair("fields", array), 
                  new Pair("compute", compute)});
    JsOperations.setProperty(calculators, "cetak", calculator);
  }

  /**
   * The default percentages add up to 45 + 15 + 10 + 10 + 8 + 5 + 7 = 100.
   */
  public static void showWeddingBudgetCalculator() {
    Object calculators = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(currencyType, "t", "Total anggaran", 150000000.0), 
                  JsOperations.callFunction(numberType, "k", "Katering", 45.0, "%"), 
                  JsOperations.callFunction(numberType, "v", "Gedung atau venue", 15.0, "%"), 
                  JsOperations.callFunction(numberType, "d", "Dekorasi", 10.0, "%"), 
                  JsOperations.callFunction(numberType, "b", "Busana dan rias", 10.0, "%"), 
                  JsOperations.callFunction(numberType, "f", "Dokumentasi", 8.0, "%"), 
                  JsOperations.callFunction(numberType, "h", "Hiburan", 5.0, "%"), 
                  JsOperations.callFunction(numberType, "l", "Lain-lain dan cadangan", 7.0, "%"));
    JsFunction compute = new JsFunction(new CalculatorFunction(28));
    Object calculator = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator anggaran pernikahan"), 
                  new Pair("fields", array), 
                  new Pair("compute", compute)});
    JsOperations.setProperty(calculators, "anggaranpernikahan", calculator);
  }

  public static void showEoqCalculator() {
    Object calculators = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(numberType, "d", "Kebutuhan per tahun", 12000.0, "unit"), 
                  JsOperations.callFunction(currencyType, "s", "Biaya sekali pesan", 150000.0), 
                  JsOperations.callFunction(currencyType, "h", "Biaya simpan per unit per tahun", 2000.0));
    JsFunction compute = new JsFunction(new CalcRouter2(14));
    Object calculator = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator jumlah pesanan ekonomis (EOQ)"), 
                  new Pair("fields", array), 
                  new Pair("compute", compute)});
    JsOperations.setProperty(calculators, "eoq", calculator);
  }

  /**
   * Euclid's algorithm on absolute values, so signs never matter. A zero in b skips the loop and
   * returns |a|; gcd(0, 0) is 0. Example gcd(12, 18): (18, 12), then (12, 6), then (6, 0), which
   * returns 6.
   */
  public static Double gcd(Object a, Object b) {
    Double x = Math.abs(JsOperations.toNumber(a));
    Double y = Math.abs(JsOperations.toNumber(b));
    Double t = null;
    while (JsOperations.toBoolean(y)) {
      t = x;
      x = y;
      // The remainder is computed on doubles, so fractional inputs also terminate, e.g. gcd(1.5,
      // 0.5) is 0.5.
      y = JsOperations.toNumber(t) % JsOperations.toNumber(y);
    }
    return x;
  }

  /**
   * Choice keys "kerja", "libur6" and "libur5" are the stored values, and the default "kerja" is
   * the first option.
   */
  public static void showOvertimeCalculator() {
    Object calculators = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(currencyType, "gaji", "Upah sebulan (pokok + tunjangan tetap)", 6000000.0), 
                  JsOperations.callFunction(numberType, "jam", "Jam lembur", 3.0, "jam"), 
                  JsOperations.callFunction(
                  choiceType, "hari", "Jenis hari", "kerja", JsOperations.createArray(
                  JsOperations.createArray("kerja", "Hari kerja biasa"), 
                  JsOperations.createArray("libur6", "Hari libur, 6 hari kerja per minggu"), 
                  JsOperations.createArray("libur5", "Hari libur, 5 hari kerja per minggu")
                )));
    JsFunction compute = new JsFunction(new DateRunner(18));
    Object calculator = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator lembur"), 
                  new Pair("fields", array), 
                  new Pair("compute", compute)});
    JsOperations.setProperty(calculators, "lembur", calculator);
  }

  /**
   * The default condition "6" means six months of 6000000, which is 36000000. With 10000000
   * already saved, the gap is 26000000 to be reached over 18 months.
   */
  public static void showEmergencyFundCalculator() {
    Object calculators = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(currencyType, "e", "Pengeluaran bulanan wajib", 6000000.0), 
                  JsOperations.callFunction(
                  choiceType, "k", "Kondisi", "6", JsOperations.createArray(
                  JsOperations.createArray("3", "Lajang, penghasilan tetap (3 bulan)"), 
                  JsOperations.createArray("6", "Menikah, penghasilan tetap (6 bulan)"), 
                  JsOperations.createArray("9", "Punya tanggungan anak (9 bulan)"), 
                  JsOperations.createArray("12", "Pekerja lepas atau pemilik usaha (12 bulan)")
                )), 
                  JsOperations.callFunction(currencyType, "s", "Dana darurat saat ini", 10000000.0), 
                  JsOperations.callFunction(numberType, "w", "Target tercapai dalam", 18.0, "bulan"));
    JsFunction compute = new JsFunction(new CalculatorRunner(19));
    Object calculator = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator dana darurat"), 
                  new Pair("fields", array), 
                  new Pair("compute", compute)});
    JsOperations.setProperty(calculators, "danadarurat", calculator);
  }

  /**
   * With mode "h", the default concentration 0.001 mol/L corresponds to pH 3. The default mode
   * must match one of the option values.
   */
  public static void showPhCalculator() {
    Object calculators = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(
                  choiceType, "m", "Diketahui", "h", JsOperations.createArray(
                  JsOperations.createArray("h", "Konsentrasi H⁺ (mol/L)"), 
                  JsOperations.createArray("ph", "Nilai pH")
                )), 
                  JsOperations.callFunction(numberType, "x", "Nilai", 0.001));
    JsFunction compute = new JsFunction(new FarmCalculator(25));
    Object calculator = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator pH"), 
                  new Pair("fields", array), 
                  new Pair("compute", compute)});
    JsOperations.setProperty(calculators, "ph", calculator);
  }

  /**
   * Only the u and j fields take a JsFunction as a fifth argument. Choice "m" selects which of the two
   * wages is the known one.
   */
  public static void showHourlyWageCalculator() {
    Object calculators = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(
                  choiceType, "m", "Diketahui", "bulan", JsOperations.createArray(
                  JsOperations.createArray("bulan", "Upah bulanan"), 
                  JsOperations.createArray("jam", "Upah per jam")
                )), 
                  JsOperations.callFunction(
                  currencyType, "u", "Upah bulanan", 6000000.0, new JsFunction(new CalculatorHandler2(16))), 
                  JsOperations.callFunction(
                  currencyType, "j", "Upah per jam", 34682.0, new JsFunction(new CalculatorHandler2(17))), 
                  JsOperations.callFunction(
                  choiceType, "mg", "Hari kerja per minggu", "5", JsOperations.createArray(
                  JsOperations.createArray("5", "5 hari (dibagi 21)"), 
                  JsOperations.createArray("6", "6 hari (dibagi 25)")
                )));
    JsFunction compute = new JsFunction(new CalculatorHandler2(18));
    Object calculator = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator upah per jam dan harian"), 
                  new Pair("fields", array), 
                  new Pair("compute", compute)});
    JsOperations.setProperty(calculators, "upahjam", calculator);
  }

  /**
   * The defaults satisfy 10 × 50 = 2 × 250, so the final volume works out to 250 mL.
   */
  public static void showDilutionCalculator() {
    Object calculators = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(numberType, "m1", "Konsentrasi awal (M₁)", 10.0), 
                  JsOperations.callFunction(numberType, "v1", "Volume awal (V₁)", 50.0, "mL"), 
                  JsOperations.callFunction(numberType, "m2", "Konsentrasi akhir (M₂)", 2.0));
    JsFunction compute = new JsFunction(new CalcHandler2(7));
    Object calculator = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator pengenceran"), 
                  new Pair("fields", array), 
                  new Pair("compute", compute)});
    JsOperations.setProperty(calculators, "pengenceran", calculator);
  }

  /**
   * Step length is in centimetres. 10000 steps × 70 cm is 700000 cm, which is 7 km.
   */
  public static void showStepsToKmCalculator() {
    Object calculators = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(numberType, "n", "Jumlah langkah", 10000.0, "langkah"), 
                  JsOperations.callFunction(numberType, "p", "Panjang langkah", 70.0, "cm"));
    JsFunction compute = new JsFunction(new CalculatorFunction(0));
    Object calculator = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator langkah ke km"), 
                  new Pair("fields", array), 
                  new Pair("compute", compute)});
    JsOperations.setProperty(calculators, "langkahkm", calculator);
  }

  /**
   * The defaults need 20 × 3 + 10 × 2 = 80 slices. Adding 10% gives 88, which at 8 slices per
   * pizza is 11 pizzas.
   */
  public static void showPizzaCalculator() {
    Object calculators = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(numberType, "d", "Tamu dewasa", 20.0), 
                  JsOperations.callFunction(numberType, "a", "Tamu anak-anak", 10.0), 
                  JsOperations.callFunction(numberType, "pd", "Potong per dewasa", 3.0), 
                  JsOperations.callFunction(numberType, "pa", "Potong per anak", 2.0), 
                  JsOperations.callFunction(numberType, "s", "Potong per pizza", 8.0), 
                  JsOperations.callFunction(
                  numberType, "c", "Cadangan", 10.0, "%"));
    JsFunction compute = new JsFunction(new CalculatorDispatcher(19));
    Object calculator = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator pizza untuk pesta"), 
                  new Pair("fields", array), 
                  new Pair("compute", compute)});
    JsOperations.setProperty(calculators, "pestapizza", calculator);
  }

  /**
   * The coefficients arrive as one comma-separated text value. The defaults describe x³ − 6x² +
   * 11x − 6 = (x − 1)(x − 2)(x − 3), so dividing by x − 1 leaves remainder 0.
   */
  public static void showSyntheticDivisionCalculator() {
    Object calculators = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(textKind, "k", "Koefisien polinomial (pangkat tertinggi dulu)", "1, -6, 11, -6"), 
                  JsOperations.callFunction(numberType, "c", "Pembagi (x − c), nilai c", 1.0));
    JsFunction compute = new JsFunction(new CalcTask(5));
    Object calculator = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator pembagian sintetis"), 
                  new Pair("fields", array), 
                  new Pair("compute", compute)});
    JsOperations.setProperty(calculators, "pembagiansintetis", calculator);
  }

  /**
   * The defaults 7 hours and 45 minutes correspond to 7.75 hours.
   */
  public static void showTimeDecimalCalculator() {
    Object calculators = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(numberType, "j", "Jam", 7.0, "jam"), 
                  JsOperations.callFunction(numberType, "m", "Menit", 45.0, "menit"));
    JsFunction compute = new JsFunction(new DateRunner(28));
    Object calculator = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator waktu ke desimal"), 
                  new Pair("fields", array), 
                  new Pair("compute", compute)});
    JsOperations.setProperty(calculators, "waktudesimal", calculator);
  }

  /**
   * Returns a three-element array of channel values from 0 to 255, or null for any input that is
   * not six hex digits after trimming, removing the hash and expanding shorthand. Example
   * "#1e90ff" gives [30, 144, 255].
   */
  public static JsArray parseHexColor(Object input) {
    Object clean = JsOperations.invokeMethod(
      JsOperations.invokeMethod(JsOperations.toJsString(input), "trim"), "replace", "#", "");
    // three-digit shorthand: rebuild the string character by character
    if (JsOperations.strictEquals(JsOperations.getProperty(clean, "length"), 3.0)) {
      clean = JsOperations.invokeMethod(JsOperations.invokeMethod(
      JsOperations.invokeMethod(clean, "split", ""), "map", new JsFunction(new FarmCalculator(21))), "join", "");
    }
    // The pattern is anchored at both ends, so extra characters, a leftover "#" or a length other
    // than six after expansion all give null.
    Object match = JsOperations.invokeMethod(
      new JsRegExp("^[0-9a-fA-F]{6}$", ""), "test", clean);
    if (!JsOperations.toBoolean(match)) {
      return null;
    }
    // substr takes a start and a length, so each call reads one two-digit pair. parseInt here is
    // given radix 16.
    return JsOperations.createArray(
      JsOperations.parseInt(16.0, JsOperations.invokeMethod(clean, "substr", 0.0, 2.0)), 
      JsOperations.parseInt(16.0, JsOperations.invokeMethod(clean, "substr", 2.0, 2.0)), 
      JsOperations.parseInt(16.0, JsOperations.invokeMethod(clean, "substr", 4.0, 2.0)));
  }

  /**
   * These choice keys are their own set. The default "unggas" must match one of them.
   */
  public static void showSafeCoreTempCalculator() {
    Object calculators = host;
    Object array = JsOperations.createArray(
                  JsOperations.callFunction(
                  choiceType, "j", "Jenis makanan", "unggas", JsOperations.createArray(
                  JsOperations.createArray("unggas", "Ayam, bebek, dan unggas lain"), 
                  JsOperations.createArray("giling", "Daging giling dan olahan dari daging giling"), 
                  JsOperations.createArray("potong", "Daging sapi atau kambing potongan utuh (steak, panggang)"), 
                  JsOperations.createArray("ikan", "Ikan dan seafood"), 
                  JsOperations.createArray("telur", "Hidangan berbahan telur"), 
                  JsOperations.createArray("sisa", "Sisa makanan yang dipanaskan ulang")
                )));
    JsFunction compute = new JsFunction(new CalcHandler3(13));
    Object calculator = JsOperations.newObject(new Pair[] {
                  new Pair("title", "Kalkulator suhu inti aman"), 
                  new Pair("fields", array), 
                  new Pair("compute", compute)});
    JsOperations.setProperty(calculators, "suhuinti", calculator);
  }

/**
 * Registers calculator definitions (title, input fields and compute rule) on the shared host object.
 */

    public static void addWholeChickenCalculator() {
        app.calc2.ChickenFormula compute = new app.calc2.ChickenFormula(8);
        app.calc.JsFunction rule = new app.calc.JsFunction(compute);
        // The property name is the key under which host holds this calculator. A second
        // registration under the same key replaces the first. The field keys ("kg", "t") are
        // separate from it and only need to be unique within this calculator.
        JsOperations.setProperty(host, "panggangayam", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator waktu panggang ayam utuh"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(numberType, "kg", "Berat ayam", 1.5, "kg"),
                        JsOperations.callFunction(numberType, "t", "Suhu oven", 180d, "°C"))),
                new Pair("compute", rule)}));
    }

    public static void addOvenTempCalculator() {
        app.calc2.CalculatorFunction2 compute = new app.calc2.CalculatorFunction2(2);
        app.calc.JsFunction rule = new app.calc.JsFunction(compute);
        // The choice field "d" sets the scale of the number in "x". Its default "c" pairs with 180
        // so that the defaults describe a Celsius reading.
        JsOperations.setProperty(host, "suhuoven", JsOperations.newObject(new Pair[]{
                new Pair("title", "Konverter suhu oven"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(choiceType, "d", "Diketahui", "c",
                                JsOperations.createArray(
                                        JsOperations.createArray("c", "Celsius (°C)"),
                                        JsOperations.createArray("f", "Fahrenheit (°F)"),
                                        JsOperations.createArray("g", "Gas mark (1 sampai 9)"))),
                        JsOperations.callFunction(numberType, "x", "Suhu", 180d))),
                new Pair("compute", rule)}));
    }

    public static void addBudget503020Calculator() {
        app.calc2.Calculator compute = new app.calc2.Calculator(11);
        app.calc.JsFunction rule = new app.calc.JsFunction(compute);
        // The three percentage defaults add up to 100 (50 + 30 + 20). Any new default split should
        // keep that total so the first result covers the whole income.
        JsOperations.setProperty(host, "anggaran503020", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator anggaran 50/30/20"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(currencyType, "p", "Penghasilan bersih per bulan", 8000000d),
                        JsOperations.callFunction(numberType, "a", "Kebutuhan", 50d, "%"),
                        JsOperations.callFunction(numberType, "b", "Keinginan", 30d, "%"),
                        JsOperations.callFunction(numberType, "c", "Tabungan dan pelunasan utang", 20d, "%"))),
                new Pair("compute", rule)}));
    }

    public static void addPartyDrinkCalculator() {
        app.calc2.CalculatorFunction2 compute = new app.calc2.CalculatorFunction2(1);
        app.calc.JsFunction rule = new app.calc.JsFunction(compute);
        JsOperations.setProperty(host, "minumanpesta", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator minuman pesta"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(numberType, "o", "Jumlah tamu", 50d),
                        JsOperations.callFunction(numberType, "j", "Durasi acara", 4d, "jam"),
                        JsOperations.callFunction(numberType, "g", "Ukuran gelas", 250d, "ml"))),
                new Pair("compute", rule)}));
    }

    public static void addBonusTaxCalculator() {
        CalculatorTools compute = new CalculatorTools(27);
        app.calc.JsFunction rule = new app.calc.JsFunction(compute);
        // The choice defaults are plain strings ("TK0", "1"), in the same form as the option
        // values written inline elsewhere in this class.
        JsOperations.setProperty(host, "pajakbonus", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator PPh 21 atas bonus atau THR"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(currencyType, "g", "Gaji bruto per bulan", 10000000d),
                        JsOperations.callFunction(currencyType, "b", "Bonus atau THR yang dibayar bulan ini", 10000000d),
                        JsOperations.callFunction(choiceType, "s", "Status PTKP awal tahun", "TK0", ptkpOptions),
                        JsOperations.callFunction(choiceType, "n", "Pegawai punya NPWP", "1", yesNoOptions))),
                new Pair("compute", rule)}));
    }

    public static void addPhotoResolutionCalculator() {
        app.calc2.CalcHandler compute = new app.calc2.CalcHandler(18);
        app.calc.JsFunction rule = new app.calc.JsFunction(compute);
        // Under the usual meaning of DPI, the defaults give a print size of 6000 / 300 = 20 by
        // 4000 / 300 ≈ 13.3 inches.
        JsOperations.setProperty(host, "resolusicetak", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator resolusi foto untuk cetak"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(numberType, "w", "Lebar foto", 6000d, "piksel"),
                        JsOperations.callFunction(numberType, "h", "Tinggi foto", 4000d, "piksel"),
                        JsOperations.callFunction(numberType, "dpi", "Kerapatan cetak", 300d, "DPI"))),
                new Pair("compute", rule)}));
    }

    public static void addMeatPerPersonCalculator() {
        app.calc2.CalculatorFunction2 compute = new app.calc2.CalculatorFunction2(0);
        app.calc.JsFunction rule = new app.calc.JsFunction(compute);
        JsOperations.setProperty(host, "dagingorang", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator daging per orang"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(numberType, "o", "Jumlah tamu", 30d),
                        JsOperations.callFunction(numberType, "g", "Daging matang per orang", 120d, "gram"),
                        JsOperations.callFunction(numberType, "s", "Penyusutan saat dimasak", 25d, "%"))),
                new Pair("compute", rule)}));
    }

    public static void addPopcornCalculator() {
        app.calc2.CalcTask compute = new app.calc2.CalcTask(20);
        app.calc.JsFunction rule = new app.calc.JsFunction(compute);
        JsOperations.setProperty(host, "popcorn", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator popcorn"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(numberType, "o", "Jumlah orang", 10d),
                        JsOperations.callFunction(numberType, "p", "Porsi per orang", 4d, "cangkir"))),
                new Pair("compute", rule)}));
    }

    public static void addRiceAndWaterCalculator() {
        app.calc2.CalculatorDispatcher compute = new app.calc2.CalculatorDispatcher(21);
        app.calc.JsFunction rule = new app.calc.JsFunction(compute);
        JsOperations.setProperty(host, "nasi", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator beras dan air"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(numberType, "o", "Jumlah orang", 6d),
                        JsOperations.callFunction(numberType, "p", "Nasi matang per orang", 150d, "gram"),
                        JsOperations.callFunction(numberType, "r", "Rasio air terhadap beras (volume)", 1.25),
                        JsOperations.callFunction(numberType, "y", "Perbandingan nasi matang dengan beras mentah", 2.5, "kali berat"))),
                new Pair("compute", rule)}));
    }

    public static void addSampleSizeCalculator() {
        app.calc2.CalcHandler3 compute = new app.calc2.CalcHandler3(19);
        app.calc.JsFunction rule = new app.calc.JsFunction(compute);
        // Fields "c" and "p" each carry their own JsFunction as the last argument, in addition to the
        // calculator-wide compute rule.
        JsOperations.setProperty(host, "ukuransampel", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator ukuran sampel (Slovin dan Cochran)"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(choiceType, "m", "Rumus", "slovin",
                                JsOperations.createArray(
                                        JsOperations.createArray("slovin", "Slovin"),
                                        JsOperations.createArray("cochran", "Cochran"))),
                        JsOperations.callFunction(numberType, "pop", "Ukuran populasi", 5000d, "orang"),
                        JsOperations.callFunction(numberType, "e", "Margin kesalahan", 5d, "%"),
                        JsOperations.callFunction(choiceType, "c", "Tingkat kepercayaan", "95", confidenceOptions,
                                new app.calc.JsFunction(new app.calc2.CalcHandler3(17))),
                        JsOperations.callFunction(numberType, "p", "Proporsi perkiraan (0 sampai 1)", 0.5, "",
                                new app.calc.JsFunction(new app.calc2.CalcHandler3(18))))),
                new Pair("compute", rule)}));
    }

    public static void addPaperNeedCalculator() {
        app.calc2.CalculatorDispatcher2 compute = new app.calc2.CalculatorDispatcher2(23);
        app.calc.JsFunction rule = new app.calc.JsFunction(compute);
        // The paper-size options are built from the keys of paperSizes here, at registration time.
        // paperSizes must therefore be assigned before this method runs, and keys added afterwards
        // do not show up in the list.
        JsOperations.setProperty(host, "kebutuhankertas", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator kebutuhan kertas"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(numberType, "hal", "Jumlah halaman per salinan", 120d),
                        JsOperations.callFunction(numberType, "n", "Jumlah salinan", 50d),
                        JsOperations.callFunction(choiceType, "s", "Cetak", "2",
                                JsOperations.createArray(
                                        JsOperations.createArray("1", "Satu sisi"),
                                        JsOperations.createArray("2", "Bolak-balik"))),
                        JsOperations.callFunction(choiceType, "u", "Ukuran kertas", "A4",
                                JsOperations.invokeMethod(JsOperations.ownKeys(paperSizes), "map",
                                        new app.calc.JsFunction(new app.calc2.CalculatorDispatcher2(22)))),
                        JsOperations.callFunction(numberType, "g", "Gramatur", 80d, "gsm"),
                        JsOperations.callFunction(numberType, "c", "Cadangan", 5d, "%"))),
                new Pair("compute", rule)}));
    }

    public static void addHajjSavingsCalculator() {
        app.calc2.CalcTask compute = new app.calc2.CalcTask(3);
        app.calc.JsFunction rule = new app.calc.JsFunction(compute);
        JsOperations.setProperty(host, "tabhaji", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator tabungan haji atau umrah"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(currencyType, "c", "Biaya sekarang (isi sesuai paket atau ketetapan)", 60000000d),
                        JsOperations.callFunction(numberType, "i", "Kenaikan biaya (asumsi)", 3d, "% per tahun"),
                        JsOperations.callFunction(numberType, "t", "Waktu sampai berangkat", 5d, "tahun"),
                        JsOperations.callFunction(numberType, "r", "Imbal hasil tabungan (asumsi)", 5d, "% per tahun"),
                        JsOperations.callFunction(currencyType, "s", "Tabungan yang sudah ada", 5000000d))),
                new Pair("compute", rule)}));
    }

    public static void addDurationCalculator() {
        app.calc2.CalculatorRunner compute = new app.calc2.CalculatorRunner(26);
        app.calc.JsFunction rule = new app.calc.JsFunction(compute);
        // The default times cross midnight (21:30 to 06:15), so out of the box the form shows the
        // overnight case.
        JsOperations.setProperty(host, "durasiwaktu", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator durasi waktu"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(timeType, "a", "Waktu mulai", "21:30"),
                        JsOperations.callFunction(timeType, "b", "Waktu selesai", "06:15"))),
                new Pair("compute", rule)}));
    }

    public static void addMinutesToDecimalCalculator() {
        app.calc2.CalcHandler compute = new app.calc2.CalcHandler(11);
        app.calc.JsFunction rule = new app.calc.JsFunction(compute);
        JsOperations.setProperty(host, "menitdesimal", JsOperations.newObject(new Pair[]{
                new Pair("title", "Konverter menit ke desimal"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(numberType, "m", "Menit", 95d, "menit"))),
                new Pair("compute", rule)}));
    }

    /** Formats a minute count as a zero-padded "HH:mm" time of day, wrapping around midnight. */
    public static String formatMinutesOfDay(Object minutesOfDay) {
        // Both the hour part and the minute part are left-padded to this width with "0", so 5
        // hours and 7 minutes become "05:07".
        Double width = 2.0;
        double total = JsOperations.toNumber(minutesOfDay);
        // Only finite values are rounded. NaN and infinities skip this step and go straight to the
        // modulo.
        if (!Double.isNaN(total) && !Double.isInfinite(total)) {
            double rounded = Math.floor(total);
            // Rounding goes half up toward positive infinity: 89.5 becomes 90, and -0.5 becomes 0.
            // Because the value is whole after this step, the minute part below has no fractional
            // digits.
            total = total - rounded >= 0.5d ? rounded + 1 : rounded;
        }
        // Java's % keeps the sign of the dividend. Adding 1440 and taking the remainder again maps
        // negative counts into 0..1439. For example, -30 gives (-30 + 1440) % 1440 = 1410, which
        // formats as "23:30", and 1530 gives 90, which formats as "01:30".
        Double normalized = ((total % 1440.0) + 1440.0) % 1440.0;
        // The hour part is the floor of normalized / 60, which is always 0..23 for a finite input.
        // The minute part is the remainder after dividing by 60.
        return MiscUtils.concat(
                MiscUtils.concat(
                        JsOperations.toJsString(JsOperations.invokeMethod(
                                JsOperations.toJsString(Math.floor(JsOperations.toNumber(JsOperations.toNumber(normalized) / 60.0))),
                                "padStart", width, "0")),
                        JsOperations.toJsString(":")),
                JsOperations.toJsString(JsOperations.invokeMethod(
                        JsOperations.toJsString(JsOperations.toNumber(normalized) % 60.0), "padStart", width, "0")));
    }

    /** Formats a 32-bit number as a dotted quad ("a.b.c.d"). */
    public static Object formatDottedQuad(Object value) {
        Double mask = 255d;
        return JsOperations.invokeMethod(JsOperations.createArray(new Object[]{
                        JsOperations.bitwiseAnd(mask, JsOperations.unsignedShiftRight(24d, value)),
                        JsOperations.bitwiseAnd(mask, JsOperations.unsignedShiftRight(16d, value)),
                        JsOperations.bitwiseAnd(mask, JsOperations.unsignedShiftRight(8d, value)),
                        JsOperations.bitwiseAnd(mask, value)}),
                "join", ".");
    }

    public static void addPolynomialDivisionCalculator() {
        app.calc2.Calculator compute = new app.calc2.Calculator(2);
        app.calc.JsFunction rule = new app.calc.JsFunction(compute);
        JsOperations.setProperty(host, "pembagianpolinomial", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator pembagian panjang polinomial"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(textKind, "a", "Yang dibagi (koefisien, pangkat tertinggi dulu)", "2, 3, -5, 4"),
                        JsOperations.callFunction(textKind, "b", "Pembagi (koefisien)", "1, -2"))),
                new Pair("compute", rule)}));
    }

    public static void addPunnettSquareCalculator() {
        CalculatorTools compute = new CalculatorTools(26);
        app.calc.JsFunction rule = new app.calc.JsFunction(compute);
        JsOperations.setProperty(host, "punnett", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator persilangan Punnett (monohibrid)"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(choiceType, "a", "Genotipe induk 1", "Aa",
                                JsOperations.createArray(
                                        JsOperations.createArray("AA", "AA"),
                                        JsOperations.createArray("Aa", "Aa"),
                                        JsOperations.createArray("aa", "aa"))),
                        JsOperations.callFunction(choiceType, "b", "Genotipe induk 2", "Aa",
                                JsOperations.createArray(
                                        JsOperations.createArray("AA", "AA"),
                                        JsOperations.createArray("Aa", "Aa"),
                                        JsOperations.createArray("aa", "aa"))))),
                new Pair("compute", rule)}));
    }

    public static void addEducationSavingsCalculator() {
        app.calc2.CalcTask compute = new app.calc2.CalcTask(22);
        app.calc.JsFunction rule = new app.calc.JsFunction(compute);
        JsOperations.setProperty(host, "tabpendidikan", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator tabungan pendidikan anak"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(currencyType, "c", "Biaya pendidikan sekarang", 150000000d),
                        JsOperations.callFunction(numberType, "i", "Kenaikan biaya (asumsi)", 8d, "% per tahun"),
                        JsOperations.callFunction(numberType, "t", "Waktu sampai masuk", 10d, "tahun"),
                        JsOperations.callFunction(numberType, "r", "Imbal hasil tabungan (asumsi)", 6d, "% per tahun"),
                        JsOperations.callFunction(currencyType, "s", "Tabungan yang sudah ada", 10000000d))),
                new Pair("compute", rule)}));
    }

    public static void addDirectVariationCalculator() {
        app.calc2.CalculatorDispatcher2 compute = new app.calc2.CalculatorDispatcher2(6);
        app.calc.JsFunction rule = new app.calc.JsFunction(compute);
        JsOperations.setProperty(host, "variasilangsung", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator variasi langsung"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(numberType, "x1", "x diketahui", 4d),
                        JsOperations.callFunction(numberType, "y1", "y untuk x tersebut", 20d),
                        JsOperations.callFunction(numberType, "x2", "x yang ditanyakan", 7d))),
                new Pair("compute", rule)}));
    }

    public static void addHardyWeinbergCalculator() {
        app.calc2.CalculatorDispatcher2 compute = new app.calc2.CalculatorDispatcher2(15);
        app.calc.JsFunction rule = new app.calc.JsFunction(compute);
        JsOperations.setProperty(host, "hardy", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator Hardy-Weinberg"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(numberType, "q2", "Frekuensi genotipe resesif (aa)", 0.04))),
                new Pair("compute", rule)}));
    }

    public static void addRegressionCalculator() {
        app.calc2.CalculatorRunner compute = new app.calc2.CalculatorRunner(12);
        app.calc.JsFunction rule = new app.calc.JsFunction(compute);
        JsOperations.setProperty(host, "regresi", JsOperations.newObject(new Pair[]{
                new Pair("title", "Kalkulator korelasi dan regresi linear"),
                new Pair("fields", JsOperations.createArray(
                        JsOperations.callFunction(textKind, "x", "Data X, pisahkan koma", "2, 4, 5, 7, 9, 10"),
                        JsOperations.callFunction(textKind, "y", "Data Y, pisahkan koma", "3, 5, 6, 8, 10, 13"),
                        JsOperations.callFunction(numberType, "x0", "Prediksi Y untuk X =", 8d))),
                new Pair("compute", rule)}));
    }

// Builder methods that register calculator screens as {title, fields, compute} objects,
// plus a few date helpers.

    // ---- Built-in calculators (recipe format) ----

    /**
     * Time-card calculator; its fields come from a shared field list.
     */
    public static void showTimeCardCalculator() {
        // The fields come from the shared timeCardFields object rather than a fresh array, so
        // anything that changes that object changes this screen too.
        JsOperations.setProperty(host, "kartuwaktu", newObject(new Pair[] {
                new Pair("title", "Kalkulator kartu waktu"),
                new Pair("fields", timeCardFields),
                new Pair("compute", new JsFunction(new CalcTask(7)))}));
    }

    /**
     * Pet calorie and food calculator. The condition selects carry an extra function
     * argument each.
     */
    public static void showCalorieCalculator() {
        // Select values are strings, and each default ("anjing", "1.6", "1.2") equals one option's
        // value string exactly. Changing an option's text, for example "1.6" to "1.60", requires
        // changing the default too. Only the two condition selects take the extra function
        // argument.
        JsOperations.setProperty(host, "kalorihewan", newObject(new Pair[] {
                new Pair("title", "Kalkulator kebutuhan kalori dan pakan hewan"),
                new Pair("fields", createArray(
                        callFunction(choiceType, "sp", "Hewan", "anjing",
                                createArray(createArray("anjing", "Anjing"),
                                        createArray("kucing", "Kucing"))),
                        callFunction(numberType, "kg", "Berat badan", 10.0, "kg"),
                        callFunction(choiceType, "fa", "Kondisi anjing", "1.6",
                                createArray(createArray("1.6", "Dewasa, steril"),
                                        createArray("1.8", "Dewasa, belum steril"),
                                        createArray("1.0", "Perlu menurunkan berat"),
                                        createArray("3.0", "Anak anjing (di bawah 4 bulan)"),
                                        createArray("2.0", "Anak anjing (4 sampai 12 bulan)")),
                                new JsFunction(new CalculatorFunction2(23))),
                        callFunction(choiceType, "fk", "Kondisi kucing", "1.2",
                                createArray(createArray("1.2", "Dewasa, steril"),
                                        createArray("1.4", "Dewasa, belum steril"),
                                        createArray("0.8", "Perlu menurunkan berat"),
                                        createArray("2.5", "Anak kucing")),
                                new JsFunction(new CalculatorFunction2(24))),
                        callFunction(numberType, "e", "Energi pakan", 380.0, "kkal per 100 g"))),
                new Pair("compute", new JsFunction(new CalculatorFunction2(25)))}));
    }

    /** Gregorian leap-year rule: divisible by 4 but not by 100, or divisible by 400. */
    public static Boolean isLeapYear(Object year) {
        // The && pair binds before ||, so this reads (divisible by 4 and not by 100) or divisible
        // by 400. For example, 1900 gives false, 2000 gives true and 2024 gives true. A fractional
        // year such as 2024.5 leaves a remainder and gives false.
        return toNumber(year) % 4.0 == 0.0 && toNumber(year) % 100.0 != 0.0 || toNumber(year) % 400.0 == 0.0;
    }

    /**
     * Linear system solved by substitution: a1*x + b1*y = c1, a2*x + b2*y = c2.
     */
    public static void showSubstitutionCalculator() {
        // The defaults describe 2x + 3y = 13 and x - y = 1. Their determinant is 2 * -1 - 1 * 3 =
        // -5, so they have the single solution x = 3.2, y = 2.2.
        JsOperations.setProperty(host, "substitusi", newObject(new Pair[] {
                new Pair("title", "Kalkulator sistem persamaan (substitusi)"),
                new Pair("fields", createArray(
                        callFunction(numberType, "a1", "a\u2081 (x pada persamaan 1)", 2.0),
                        callFunction(numberType, "b1", "b\u2081 (y pada persamaan 1)", 3.0),
                        callFunction(numberType, "c1", "c\u2081 (hasil persamaan 1)", 13.0),
                        callFunction(numberType, "a2", "a\u2082 (x pada persamaan 2)", 1.0),
                        callFunction(numberType, "b2", "b\u2082 (y pada persamaan 2)", -1.0),
                        callFunction(numberType, "c2", "c\u2082 (hasil persamaan 2)", 1.0))),
                new Pair("compute", new JsFunction(new CalculatorDispatcher(14)))}));
    }

    /**
     * Cable voltage drop.
     */
    public static void showVoltageDropCalculator() {
        // The material values 0.0172 and 0.0282 are the resistivities of copper and aluminium in
        // ohm mm² per metre. They fit length in metres and cross-section in mm². The system values
        // "1" and "3" stay strings like every other select value.
        JsOperations.setProperty(host, "penurunantegangan", newObject(new Pair[] {
                new Pair("title", "Kalkulator penurunan tegangan kabel"),
                new Pair("fields", createArray(
                        callFunction(numberType, "i", "Arus", 16.0, "A"),
                        callFunction(numberType, "l", "Panjang kabel (satu arah)", 30.0, "m"),
                        callFunction(numberType, "a", "Luas penampang", 2.5, "mm\u00b2"),
                        callFunction(choiceType, "b", "Bahan", "0.0172",
                                createArray(
                                        createArray("0.0172", "Tembaga"),
                                        createArray("0.0282", "Aluminium"))),
                        callFunction(choiceType, "f", "Sistem", "1",
                                createArray(
                                        createArray("1", "1 fase / DC"),
                                        createArray("3", "3 fase"))),
                        callFunction(numberType, "u", "Tegangan sumber", 220.0, "V"))),
                new Pair("compute", new JsFunction(new CalculatorTools(25)))}));
    }

    /**
     * Air density from pressure, temperature and relative humidity.
     */
    public static void showAirDensityCalculator() {
        // 1013.25 hPa is the standard sea-level atmospheric pressure. Relative humidity is entered
        // in percent, 0 to 100.
        JsOperations.setProperty(host, "kepadatanudara", newObject(new Pair[] {
                new Pair("title", "Kalkulator kepadatan udara"),
                new Pair("fields", createArray(
                        callFunction(numberType, "p", "Tekanan", 1013.25, "hPa"),
                        callFunction(numberType, "t", "Suhu", 30.0, "\u00b0C"),
                        callFunction(numberType, "rh", "Kelembapan relatif", 70.0, "%"))),
                new Pair("compute", new JsFunction(new CalculatorTools(3)))}));
    }

    /**
     * Buffet portion planner.
     */
    public static void showBuffetCalculator() {
        // The reserve is a percentage on top of the per-person amounts. For example, 100 guests at
        // 150 g of rice need 15,000 g before the 10% reserve.
        JsOperations.setProperty(host, "prasmanan", newObject(new Pair[] {
                new Pair("title", "Kalkulator porsi prasmanan"),
                new Pair("fields", createArray(
                        callFunction(numberType, "o", "Jumlah tamu", 100.0),
                        callFunction(numberType, "n", "Nasi per orang", 150.0, "gram matang"),
                        callFunction(numberType, "l", "Lauk per orang (total semua jenis)", 200.0, "gram"),
                        callFunction(numberType, "s", "Sayur per orang", 80.0, "gram"),
                        callFunction(numberType, "c", "Cadangan", 10.0, "%"))),
                new Pair("compute", new JsFunction(new CalculatorDispatcher2(7)))}));
    }

    /**
     * Credit-card payoff.
     */
    public static void showCreditPayoffCalculator() {
        // With the defaults the first month's interest is 15,000,000 * 1.75% = 262,500. That is
        // below the 1,500,000 payment, so the balance falls.
        JsOperations.setProperty(host, "kartukredit", newObject(new Pair[] {
                new Pair("title", "Kalkulator pelunasan kartu kredit"),
                new Pair("fields", createArray(
                        callFunction(currencyType, "s", "Saldo tagihan", 15000000.0),
                        callFunction(numberType, "b", "Bunga per bulan", 1.75, "%"),
                        callFunction(currencyType, "p", "Pembayaran per bulan", 1500000.0))),
                new Pair("compute", new JsFunction(new CalculatorFunction(23)))}));
    }

    /**
     * Recipe portion rescaling.
     */
    public static void showRecipeScaleCalculator() {
        // The text default is comma-separated entries, each shaped name:amount:unit with exactly
        // two colons. With the defaults the portion ratio is 10 / 4 = 2.5, so 250 g corresponds to
        // 625 g. A recipe portion of 0 would make that ratio undefined.
        JsOperations.setProperty(host, "skalaresep", newObject(new Pair[] {
                new Pair("title", "Kalkulator penyesuaian porsi resep"),
                new Pair("fields", createArray(
                        callFunction(numberType, "a", "Porsi di resep", 4.0),
                        callFunction(numberType, "b", "Porsi yang diinginkan", 10.0),
                        callFunction(textKind, "r", "bahan:jumlah:satuan, pisahkan koma",
                                "tepung terigu:250:g, telur:2:butir, susu cair:200:ml, gula:75:g, garam:1:sdt"))),
                new Pair("compute", new JsFunction(new CalculatorRunner(9)))}));
    }

    /**
     * Z-score from value, mean, and standard deviation.
     */
    public static void showZScoreCalculator() {
        // With the defaults, z = (85 - 70) / 10 = 1.5. A standard deviation of 0 would divide by
        // zero.
        JsOperations.setProperty(host, "zscore", newObject(new Pair[] {
                new Pair("title", "Kalkulator z-score dan persentil"),
                new Pair("fields", createArray(
                        callFunction(numberType, "x", "Nilai", 85.0),
                        callFunction(numberType, "m", "Rata-rata", 70.0),
                        callFunction(numberType, "s", "Simpangan baku", 10.0))),
                new Pair("compute", new JsFunction(new Calculator(3)))}));
    }

    /**
     * Pet age conversion.
     */
    public static void showPetAgeCalculator() {
        JsOperations.setProperty(host, "umurhewan", newObject(new Pair[] {
                new Pair("title", "Kalkulator umur anjing dan kucing (setara manusia)"),
                new Pair("fields", createArray(
                        callFunction(choiceType, "sp", "Hewan", "anjing",
                                createArray(createArray("anjing", "Anjing"),
                                        createArray("kucing", "Kucing"))),
                        callFunction(numberType, "u", "Umur hewan", 5.0, "tahun"))),
                new Pair("compute", new JsFunction(new CalcHandler2(28)))}));
    }

    /**
     * Weekday lookup.
     */
    public static void showWeekdayCalculator() {
        // currentDateString() runs when this method is called, so the default date is fixed at
        // registration time, not when the screen is opened.
        JsOperations.setProperty(host, "harisemingguan", newObject(new Pair[] {
                new Pair("title", "Kalkulator hari dalam seminggu"),
                new Pair("fields", createArray(
                        callFunction(dateType, "d", "Tanggal", currentDateString()))),
                new Pair("compute", new JsFunction(new CalculatorHandler(7)))}));
    }

    /** Hijri date to a continuous day number, using the tabular 30-year leap cycle. */
    public static Double islamicToDayNumber(Double year, Double month, Double day) {
        // Months alternate 30 and 29 days through ceil((month - 1) * 29.5). Month 2 starts after
        // 30 days and month 3 after 59. Each year adds 354 days, and floor((11 * year + 3) / 30)
        // adds 11 leap days per 30 years. Year 1 adds none and year 3 adds its first. With year 1,
        // month 1, day 1 every term is 0, so the trailing - 1 makes that date equal hijriEpoch
        // itself.
        return toNumber(addValues(addValues(addValues(addValues(day, Math.ceil(toNumber((toNumber(month) - 1.0) * 29.5))),
                (toNumber(year) - 1.0) * 354.0), Math.floor(toNumber((toNumber(year) * 11.0 + 3.0) / 30.0))),
                hijriEpoch)) - 1.0;
    }

    /**
     * Quadratic equation roots.
     */
    public static void showQuadraticCalculator() {
        // The defaults give x² - 3x + 2, which has discriminant 9 - 8 = 1 and roots 1 and 2.
        JsOperations.setProperty(host, "kuadrat", newObject(new Pair[] {
                new Pair("title", "Kalkulator persamaan kuadrat"),
                new Pair("fields", createArray(
                        callFunction(numberType, "a", "a", 1.0),
                        callFunction(numberType, "b", "b", -3.0),
                        callFunction(numberType, "c", "c", 2.0))),
                new Pair("compute", new JsFunction(new CalcHandler(16)))}));
    }

    /**
     * Love calculator from two names.
     */
    public static void showLoveCalculator() {
        JsOperations.setProperty(host, "cinta", newObject(new Pair[] {
                new Pair("title", "Kalkulator cinta"),
                new Pair("fields", createArray(
                        callFunction(textKind, "a", "Nama 1", "Budi"),
                        callFunction(textKind, "b", "Nama 2", "Ani"))),
                new Pair("compute", new JsFunction(new CalculatorDispatcher2(19)))}));
    }

    /**
     * Paylater / installment.
     */
    public static void showPaylaterCalculator() {
        JsOperations.setProperty(host, "paylater", newObject(new Pair[] {
                new Pair("title", "Kalkulator paylater dan cicilan"),
                new Pair("fields", createArray(
                        callFunction(currencyType, "p", "Nilai belanja", 3000000.0),
                        callFunction(numberType, "n", "Tenor", 6.0, "bulan"),
                        callFunction(numberType, "b", "Bunga flat per bulan (contoh)", 2.5, "%"),
                        callFunction(currencyType, "a", "Biaya admin sekali bayar", 25000.0))),
                new Pair("compute", new JsFunction(new CalculatorFunction2(26)))}));
    }

    /**
     * Savings target.
     */
    public static void showSavingsCalculator() {
        // The rate is yearly in percent and the term is in years, so both use the same time unit.
        JsOperations.setProperty(host, "tabungan", newObject(new Pair[] {
                new Pair("title", "Kalkulator tabungan"),
                new Pair("fields", createArray(
                        callFunction(currencyType, "target", "Target dana", 100000000.0),
                        callFunction(currencyType, "awal", "Tabungan awal", 5000000.0),
                        callFunction(numberType, "r", "Bunga per tahun", 4.0, "%"),
                        callFunction(numberType, "t", "Jangka waktu", 5.0, "tahun"))),
                new Pair("compute", new JsFunction(new CalculatorHandler(3)))}));
    }

    /**
     * Confidence interval for a mean or a proportion. The sample fields carry an extra
     * function argument each.
     */
    public static void showConfidenceIntervalCalculator() {
        // The unit "" is passed explicitly on the sample fields so that the function lands in the
        // same argument position as on the calorie selects. Dropping it would shift the function
        // into the unit slot. The default "95" must match a value string among the shared
        // confidenceOptions options.
        JsOperations.setProperty(host, "intervalkepercayaan", newObject(new Pair[] {
                new Pair("title", "Kalkulator interval kepercayaan"),
                new Pair("fields", createArray(
                        callFunction(choiceType, "m", "Untuk", "rata",
                                createArray(createArray("rata", "Rata-rata"),
                                        createArray("prop", "Proporsi (persen)"))),
                        callFunction(numberType, "mean", "Rata-rata sampel", 72.0, "",
                                new JsFunction(new ChickenFormula(11))),
                        callFunction(numberType, "sd", "Simpangan baku sampel", 12.0, "",
                                new JsFunction(new ChickenFormula(12))),
                        callFunction(numberType, "ph", "Proporsi sampel", 60.0, "%",
                                new JsFunction(new ChickenFormula(13))),
                        callFunction(numberType, "n", "Ukuran sampel", 100.0),
                        callFunction(choiceType, "c", "Tingkat kepercayaan", "95", confidenceOptions))),
                new Pair("compute", new JsFunction(new ChickenFormula(14)))}));
    }

    /**
     * Pet ownership cost.
     */
    public static void showPetCostCalculator() {
        JsOperations.setProperty(host, "biayahewan", newObject(new Pair[] {
                new Pair("title", "Kalkulator biaya memelihara hewan"),
                new Pair("fields", createArray(
                        callFunction(currencyType, "a", "Pakan per bulan", 300000.0),
                        callFunction(currencyType, "b", "Pasir, perlengkapan, dan mainan per bulan", 100000.0),
                        callFunction(currencyType, "c", "Grooming per bulan", 150000.0),
                        callFunction(currencyType, "d", "Vaksin dan obat cacing per tahun", 600000.0),
                        callFunction(currencyType, "e", "Cadangan dokter hewan per tahun", 1500000.0))),
                new Pair("compute", new JsFunction(new CalcHandler(15)))}));
    }

    /**
     * Calendar day details for a date.
     */
    public static void showCalendarDayCalculator() {
        // As with the weekday screen, the default date is captured once, when this registration
        // runs.
        JsOperations.setProperty(host, "harikalender", newObject(new Pair[] {
                new Pair("title", "Kalkulator hari kalender"),
                new Pair("fields", createArray(
                        callFunction(dateType, "d", "Tanggal", currentDateString()))),
                new Pair("compute", new JsFunction(new Calculator(18)))}));
    }

  public static void registerPercentage() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator persentase");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(choiceType, "mode", "Jenis hitungan", "dari", JsOperations.createArray(JsOperations.createArray("dari", "X% dari Y"), JsOperations.createArray("berapa", "X adalah berapa persen dari Y"), JsOperations.createArray("ubah", "Perubahan persen dari X ke Y"))), JsOperations.callFunction(numberType, "x", "Nilai X", 15.0), JsOperations.callFunction(numberType, "y", "Nilai Y", 200.0));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new CalcHandler3(7)));
    JsOperations.setProperty(host, "persentase", JsOperations.newObject(fields));
  }

  public static void registerThr() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator THR");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(currencyType, "upah", "Upah sebulan (gaji pokok dan tunjangan tetap)", 5000000.0), JsOperations.callFunction(numberType, "masa", "Masa kerja", 12.0, "bulan"));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new CalcHandler3(10)));
    JsOperations.setProperty(host, "thr", JsOperations.newObject(fields));
  }

  public static void registerIncomeZakat() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator zakat penghasilan (profesi)");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(currencyType, "gaji", "Gaji per bulan", 15000000.0), JsOperations.callFunction(currencyType, "lain", "Penghasilan lain per bulan", 0.0), JsOperations.callFunction(currencyType, "emas", "Harga emas per gram (isi hari ini)", 2000000.0));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new CalcHandler3(11)));
    JsOperations.setProperty(host, "zakat", JsOperations.newObject(fields));
  }

  public static void registerWeton() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator weton Jawa");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(dateType, "tgl", "Tanggal lahir", "1995-08-17"));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new CalcHandler3(23)));
    JsOperations.setProperty(host, "weton", JsOperations.newObject(fields));
  }

  public static void registerSeverance() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator pesangon PHK");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(currencyType, "upah", "Upah sebulan (gaji pokok dan tunjangan tetap)", 6000000.0), JsOperations.callFunction(numberType, "masa", "Masa kerja", 5.0, "tahun"), JsOperations.callFunction(numberType, "kali", "Pengali uang pesangon (menurut alasan PHK)", 1.0), JsOperations.callFunction(numberType, "cuti", "Sisa cuti yang belum diambil", 0.0, "hari"));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new CalcHandler3(25)));
    JsOperations.setProperty(host, "pesangon", JsOperations.newObject(fields));
  }

  public static void registerRefinance() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator refinancing KPR");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(currencyType, "sisa", "Sisa pokok pinjaman", 300000000.0), JsOperations.callFunction(numberType, "n", "Sisa tenor", 120.0, "bulan"), JsOperations.callFunction(numberType, "b1", "Bunga sekarang per tahun", 11.0, "%"), JsOperations.callFunction(numberType, "b2", "Bunga baru per tahun", 8.0, "%"), JsOperations.callFunction(currencyType, "biaya", "Biaya pindah bank (penalti, provisi, notaris)", 10000000.0));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new CalcRouter(3)));
    JsOperations.setProperty(host, "refinansial", JsOperations.newObject(fields));
  }

  public static void registerMortgagePrequalification() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator prakualifikasi KPR");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(currencyType, "h", "Harga rumah", 600000000.0), JsOperations.callFunction(numberType, "dp", "Uang muka (DP)", 20.0, "%"), JsOperations.callFunction(numberType, "b", "Bunga per tahun", 8.0, "%"), JsOperations.callFunction(numberType, "t", "Tenor", 20.0, "tahun"), JsOperations.callFunction(currencyType, "inc", "Penghasilan bersih per bulan", 15000000.0), JsOperations.callFunction(currencyType, "lain", "Cicilan lain per bulan", 1000000.0));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new CalcRouter2(21)));
    JsOperations.setProperty(host, "prakualifikasi", JsOperations.newObject(fields));
  }

  public static void registerBpjs() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator iuran BPJS Ketenagakerjaan");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(currencyType, "upah", "Upah sebulan", 8000000.0), JsOperations.callFunction(currencyType, "cap", "Batas upah Jaminan Pensiun", fractionKind), JsOperations.callFunction(numberType, "jkk", "Iuran JKK (menurut tingkat risiko kerja)", 0.24, "%"));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new CalcHandler(28)));
    JsOperations.setProperty(host, "bpjs", JsOperations.newObject(fields));
  }

  public static void registerNetSalary() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator gaji bersih (take home pay)");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(currencyType, "gaji", "Gaji bruto per bulan", 10000000.0), JsOperations.callFunction(choiceType, "status", "Status PTKP", "TK0", ptkpOptions), JsOperations.callFunction(choiceType, "tk", "Ikut BPJS Ketenagakerjaan (JHT dan JP)", "1", yesNoOptions), JsOperations.callFunction(choiceType, "kes", "Ikut BPJS Kesehatan", "1", yesNoOptions));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new CalcTask(12)));
    JsOperations.setProperty(host, "gajibersih", JsOperations.newObject(fields));
  }

  public static void registerGoldZakat() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator zakat emas");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(numberType, "g", "Berat emas simpanan", 100.0, "gram"), JsOperations.callFunction(currencyType, "h", "Harga emas per gram (isi hari ini)", 2000000.0), JsOperations.callFunction(choiceType, "hl", "Sudah dimiliki 1 tahun", "1", yesNoOptions));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new CalcTask(13)));
    JsOperations.setProperty(host, "zakatemas", JsOperations.newObject(fields));
  }

  public static void registerResistorColor() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator kode warna resistor");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(choiceType, "a", "Pita 1", "4", colorType), JsOperations.callFunction(choiceType, "b", "Pita 2", "7", colorType), JsOperations.callFunction(choiceType, "c", "Pita 3 (pengali)", "2", multiplierColorOptions), JsOperations.callFunction(choiceType, "d", "Pita 4 (toleransi)", "5", JsOperations.createArray(JsOperations.createArray("1", "Coklat (±1%)"), JsOperations.createArray("2", "Merah (±2%)"), JsOperations.createArray("5", "Emas (±5%)"), JsOperations.createArray("10", "Perak (±10%)"))));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new Calculator(7)));
    JsOperations.setProperty(host, "resistor", JsOperations.newObject(fields));
  }

  public static void registerDisplacement() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator perpindahan (GLBB)");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(numberType, "v0", "Kecepatan awal", 2.0, "m/s"), JsOperations.callFunction(numberType, "a", "Percepatan", 3.0, "m/s²"), JsOperations.callFunction(numberType, "t", "Waktu", 4.0, "detik"));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new Calculator(9)));
    JsOperations.setProperty(host, "perpindahan", JsOperations.newObject(fields));
  }

  public static void registerVehicleTax() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator pajak kendaraan bermotor (PKB)");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(currencyType, "njkb", "NJKB (lihat STNK atau tabel Samsat)", 200000000.0), JsOperations.callFunction(numberType, "bobot", "Koefisien bobot", 1.05), JsOperations.callFunction(numberType, "tarif", "Tarif PKB", 1.5, "%"), JsOperations.callFunction(currencyType, "sw", "SWDKLLJ", 143000.0));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new CalculatorFunction(10)));
    JsOperations.setProperty(host, "pkb", JsOperations.newObject(fields));
  }

  public static void registerLandBuildingTax() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator PBB (pajak bumi dan bangunan)");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(numberType, "lt", "Luas tanah", 120.0, "m²"), JsOperations.callFunction(currencyType, "nt", "NJOP tanah per m²", 3000000.0), JsOperations.callFunction(numberType, "lb", "Luas bangunan", 90.0, "m²"), JsOperations.callFunction(currencyType, "nb", "NJOP bangunan per m²", 2500000.0), JsOperations.callFunction(currencyType, "tkp", "NJOPTKP", 10000000.0), JsOperations.callFunction(numberType, "tarif", "Tarif PBB", 0.5, "%"));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new CalculatorFunction(16)));
    JsOperations.setProperty(host, "pbb", JsOperations.newObject(fields));
  }

  public static void registerHomeOwnershipCost() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator biaya kepemilikan rumah");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(currencyType, "h", "Harga rumah", 800000000.0), JsOperations.callFunction(numberType, "dp", "Uang muka (DP)", 20.0, "%"), JsOperations.callFunction(currencyType, "tkp", "NPOPTKP (BPHTB)", 80000000.0), JsOperations.callFunction(numberType, "not", "Notaris dan akta", 1.0, "% harga"), JsOperations.callFunction(numberType, "prov", "Provisi bank", 1.0, "% pinjaman"), JsOperations.callFunction(numberType, "asu", "Asuransi", 1.5, "% pinjaman"), JsOperations.callFunction(currencyType, "pbb", "PBB per tahun", 1000000.0), JsOperations.callFunction(numberType, "rw", "Perawatan per tahun", 1.0, "% harga"));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new CalculatorHandler(5)));
    JsOperations.setProperty(host, "biayakepemilikan", JsOperations.newObject(fields));
  }

  public static void registerTankVolume() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator volume tangki");
    // b picks the shape: a standing cylinder ("v") has d and t, a lying one ("h") d and L, a box
    // ("k") L, w and tk.
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(choiceType, "b", "Bentuk tangki", "v", JsOperations.createArray(JsOperations.createArray("v", "Tabung tegak"), JsOperations.createArray("h", "Tabung rebah"), JsOperations.createArray("k", "Kotak"))), JsOperations.callFunction(numberType, "d", "Diameter", 100.0, "cm", new JsFunction(new CalculatorHandler(6))), JsOperations.callFunction(numberType, "t", "Tinggi tangki", 150.0, "cm", new JsFunction(new CalculatorHandler(8))), JsOperations.callFunction(numberType, "L", "Panjang", 200.0, "cm", new JsFunction(new CalculatorHandler(9))), JsOperations.callFunction(numberType, "w", "Lebar", 100.0, "cm", new JsFunction(new CalculatorHandler(10))), JsOperations.callFunction(numberType, "tk", "Tinggi tangki", 100.0, "cm", new JsFunction(new CalculatorHandler(11))), JsOperations.callFunction(numberType, "isi", "Tinggi permukaan air", 75.0, "cm"));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new CalculatorHandler(12)));
    JsOperations.setProperty(host, "volumetangki", JsOperations.newObject(fields));
  }

  public static void registerZakatFitrah() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator zakat fitrah");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(numberType, "n", "Jumlah jiwa", 4.0, "orang"), JsOperations.callFunction(numberType, "t", "Takaran per jiwa", 2.5, "kg beras"), JsOperations.callFunction(currencyType, "h", "Harga beras per kg", 15000.0));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new CalculatorHandler(14)));
    JsOperations.setProperty(host, "zakatfitrah", JsOperations.newObject(fields));
  }

  public static void registerQurbanMeat() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator pembagian daging kurban");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(choiceType, "m", "Hitung dari", "bobot", JsOperations.createArray(JsOperations.createArray("bobot", "Bobot hidup hewan"), JsOperations.createArray("daging", "Berat daging yang sudah ditimbang"))), JsOperations.callFunction(numberType, "bh", "Bobot hidup hewan", 300.0, "kg", new JsFunction(new CalculatorRunner(0))), JsOperations.callFunction(numberType, "kr", "Persentase karkas dari bobot hidup", 50.0, "%", new JsFunction(new CalculatorRunner(1))), JsOperations.callFunction(numberType, "dg", "Persentase daging dari karkas", 70.0, "%", new JsFunction(new CalculatorTools(29))), JsOperations.callFunction(numberType, "bd", "Berat daging bersih", 100.0, "kg", new JsFunction(new CalculatorRunner(2))), JsOperations.callFunction(numberType, "pk", "Isi per paket", 1.0, "kg"));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new CalculatorRunner(3)));
    JsOperations.setProperty(host, "dagingkurban", JsOperations.newObject(fields));
  }

  public static void registerBphtb() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator BPHTB");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(currencyType, "npop", "NPOP (harga transaksi atau NJOP, yang lebih tinggi)", 500000000.0), JsOperations.callFunction(currencyType, "tkp", "NPOPTKP", 80000000.0), JsOperations.callFunction(numberType, "tarif", "Tarif BPHTB", 5.0, "%"));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new CalculatorRunner(24)));
    JsOperations.setProperty(host, "bphtb", JsOperations.newObject(fields));
  }

  public static void registerBackfill() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator urugan tanah");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(numberType, "p", "Panjang area", 10.0, "m"), JsOperations.callFunction(numberType, "l", "Lebar area", 5.0, "m"), JsOperations.callFunction(numberType, "t", "Tebal urugan", 20.0, "cm"), JsOperations.callFunction(numberType, "f", "Faktor pengembangan (lepas ÷ padat)", 1.2), JsOperations.callFunction(numberType, "k", "Kapasitas truk", 7.0, "m³"));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new DateRunner(13)));
    JsOperations.setProperty(host, "urugan", JsOperations.newObject(fields));
  }

  public static void registerUptime() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator uptime dan downtime");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(numberType, "p", "Target uptime", 99.9, "%"));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new FarmCalculator(24)));
    JsOperations.setProperty(host, "uptime", JsOperations.newObject(fields));
  }

  public static void registerHouseholdWater() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator kebutuhan air rumah dan tandon");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(numberType, "o", "Jumlah penghuni", 4.0, "orang"), JsOperations.callFunction(numberType, "l", "Pemakaian per orang per hari", 120.0, "liter"), JsOperations.callFunction(numberType, "h", "Cadangan tandon", 2.0, "hari"));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new FarmCalculator(28)));
    JsOperations.setProperty(host, "kebutuhanairrumah", JsOperations.newObject(fields));
  }

  public static void registerEngagementRate() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[3];
    fields[0] = new Pair("title","Kalkulator tingkat keterlibatan (engagement rate)");
    JsArray fieldList = JsOperations.createArray(JsOperations.callFunction(numberType, "f", "Jumlah pengikut", 10000.0), JsOperations.callFunction(numberType, "l", "Suka", 400.0), JsOperations.callFunction(numberType, "k", "Komentar", 50.0), JsOperations.callFunction(numberType, "s", "Dibagikan", 50.0));
    fields[1] = new Pair("fields", fieldList);
    fields[2] = new Pair("compute", new JsFunction(new FormulaDispatcher(5)));
    JsOperations.setProperty(host, "keterlibatan", JsOperations.newObject(fields));
  }

  public static void registerTicTacToe() {
    Object host = CalculatorCatalog.host;
    Pair[] fields = new Pair[2];
    fields[0] = new Pair("title","Tic-tac-toe");
    // Like tarot, the game has only a title and the custom flag.
    Boolean customFlag = Boolean.TRUE;
    fields[1] = new Pair("custom",customFlag);
    JsOperations.setProperty(host, "tictactoe", JsOperations.newObject(fields));
  }

  /** True once ensureInitialized has filled the slots and host. */
  private static boolean initialized;

  /**
   * Assigns the service slots (host, the field builders, the error and money functions, the
   * formatters), fills the data tables, registers every calculator on host in file order (a key
   * registered twice keeps the later definition) and builds the categories. The registry calls it
   * before it reads host or catalog; calls after the first do nothing.
   */
  public static synchronized void ensureInitialized() {
    if (initialized) {
      return;
    }
    initialized = true;
    host = JsOperations.newObject();
    // Field builders, called as (id, label, value[, unit][, show rule]); the choice builder takes the
    // options list in the fourth place, the currency, date and text builders the rule.
    numberType = new JsFunction(new CalculatorHandler(26));
    currencyType = new JsFunction(new CalcHandler3(6));
    choiceType = new JsFunction(new CalculatorHandler2(13));
    dateType = new JsFunction(new CalcHandler2(6));
    timeType = new JsFunction(new CalculatorRunner(21));
    textKind = new JsFunction(new CalcHandler2(26));
    // message -> {error: message}, and x -> "Rp 1.234" rounded to whole rupiah.
    optionType = new JsFunction(new CalculatorHandler(13));
    currency = new JsFunction(new CalcTask(8));
    // Intl.NumberFormat("id-ID") objects, chosen by name: whole numbers, two fraction digits, or the
    // default of at most three.
    Object whole = new NumberFormatter(JsOperations.newObject(new Pair("maximumFractionDigits", 0.0)));
    Object twoDigits = new NumberFormatter(JsOperations.newObject(new Pair("maximumFractionDigits", 2.0)));
    Object plain = new NumberFormatter(JsOperations.newObject());
    integerFormat = wholeNumber = wholeFormat = integerFormatter = wholeNumberFormatter = countFormat = whole;
    boundHost = whole;
    percentFormat = preciseFormat = rateFormat = shortNumber = fmtPrecise = baseDate = twoDigits;
    numberFormatter = numberFormat = decimalFormat = number = fmt = fmtDecimal = YDT = plain;
    degreesToRadians = Math.PI / 180.0;
    degreesPerRadian = 180.0 / Math.PI;
    // Jaminan Pensiun wage cap (BPJS Ketenagakerjaan, 2025): JP is 1 % of the wage up to this.
    fractionKind = 10547400.0;
    initTables();
    registerPythagoras();
    registerCentrifugalForce();
    registerTarot();
    registerLoanCost();
    registerYeastConverter();
    registerWelchTTest();
    registerAqiqah();
    registerBirthdayCalc();
    registerStatistics();
    registerVoltageDivider();
    registerGematria();
    registerDeposit();
    registerFoodShelfLife();
    registerBinomial();
    registerHppBox();
    registerHalfBirthdayCalc();
    buildAreaCalculator();
    buildEnergyCalculator();
    buildLifePathCalculator();
    buildSbnCalculator();
    buildSugarSaltFatCalculator();
    buildTimeValueCalculator();
    buildTentCalculator();
    buildChronologicalAgeCalculator();
    buildVolumeCalculator();
    buildMomentOfInertiaCalculator();
    buildNameNumerologyCalculator();
    buildRaffleCalculator();
    buildNutritionLabelConverter();
    buildMurabahahCalculator();
    showFcrCalculator();
    showCorrectedAgeCalculator();
    showSeriesCalculator();
    showWorkCalculator();
    showMoonSignCalculator();
    showGoldKaratCalculator();
    showTeaCalculator();
    showProfitSharingCalculator();
    showDateRangeCalculator();
    showPolynomialCalculator();
    showDewPointCalculator();
    showNakshatraCalculator();
    showLifeInsuranceCalculator();
    showDoughCalculator();
    showHouseCostCalculator();
    buildStrideCalculator();
    buildUnixTimeCalculator();
    buildLoanCapacityCalculator();
    buildCrosswindCalculator();
    buildNorthNodeCalculator();
    buildInheritanceCalculator();
    buildRecipeNutritionCalculator();
    buildFoundationExcavationCalculator();
    buildHearingDateCalculator();
    buildHomeAffordabilityCalculator();
    buildApiGravityCalculator();
    buildBirthChartMatchCalculator();
    buildEarlyRepaymentCalculator();
    buildIngredientYieldCalculator();
    buildPlasterCalculator();
    registerTradeZakat();
    registerSimpleInterest();
    registerPlantPopulation();
    registerBodyType();
    registerRentalProperty();
    registerElevationDifference();
    registerBoggle();
    registerFidyah();
    registerAge();
    registerGrainToRice();
    registerDueDate();
    registerHomeImprovementLoan();
    registerTiles();
    registerNeverHaveIEver();
    registerQibla();
    registerDecimalTime();
    registerHydroponics();
    registerRoot();
    registerRent();
    wallPaintCalculator();
    mixedFractionCalculator();
    constructionLoanCalculator();
    hijriDateCalculator();
    dateDifferenceCalculator();
    calorieCalculator();
    roundingCalculator();
    concreteCalculator();
    fppSimulator();
    workingDaysCalculator();
    farmProfitCalculator();
    buildEquityPage();
    buildBrickPage();
    buildTaperaPage();
    buildCaloriePage();
    buildPesticidePage();
    buildPercentPage();
    buildStockAveragePage();
    buildCarbonPage();
    buildRebarPage();
    buildBmiPage();
    buildHarvestPage();
    registerScientificNotation();
    registerRoas();
    registerDownloadTime();
    registerSteelRoofFrame();
    registerTargetSavings();
    registerImmunization();
    registerLogarithm();
    registerAverageReturn();
    registerDataUnits();
    registerRentVsBuy();
    registerSimpleInterestByPeriod();
    registerMpasi();
    registerMatrix();
    registerMirr();
    registerAiTokenCost();
    registerAcPower();
    registerCompoundInterest();
    registerBreastMilk();
    registerDate();
    registerAppreciation();
    registerColorMix();
    registerNumberToWords();
    registerRooftopSolar();
    registerBond();
    registerClock();
    registerExpenseRatio();
    registerChordTransposer();
    registerUnitConverter();
    registerBatteryRuntime();
    registerIrr();
    registerDayCounter();
    buildMonthlyInterest();
    buildChordProgression();
    buildSplitBill();
    buildFertilizer();
    buildMortgage();
    buildWorkdays();
    buildBondYield();
    buildSemitone();
    buildElectricToken();
    buildFcrFeed();
    buildLoanCapacity();
    buildElapsedTime();
    buildCompoundGrowth();
    buildMusicInterval();
    priceMarkupCalc();
    idealWeightCalc();
    pph21Calc();
    mapCalc();
    sleepCalc();
    compoundInterestCalc();
    fretPositionCalc();
    pregnancyWeightCalc();
    mechanicsCalc();
    loanCalc();
    bpmCalc();
    carLoanCalc();
    buildVoiceRangeScreen();
    buildBodyFatScreen();
    buildStepDistanceScreen();
    buildVehicleCostScreen();
    buildTunerScreen();
    buildFuelConsumptionScreen();
    buildDelayReverbScreen();
    buildBmrScreen();
    buildUnitConverterScreen();
    buildCryptoProfitPage();
    buildStringTensionPage();
    buildIrrPage();
    buildTireSizePage();
    buildWattAmpierePage();
    buildBodySurfaceAreaPage();
    buildElectricVsPetrolPage();
    buildChordFinderPage();
    buildMortgagePage();
    buildSpeakerBoxPage();
    buildPolynomialDivisionPage();
    buildNumerologyPage();
    buildServiceSchedulePage();
    buildPensionPage();
    registerPortCalculator();
    registerLbmCalculator();
    registerNumerologyCalculator();
    registerTripCostCalculator();
    registerKwhCalculator();
    registerBloodPressureCalculator();
    registerSinastriCalculator();
    registerGensetCalculator();
    registerFreeFallCalculator();
    registerVatCalculator();
    showCholesterolCalculator();
    showBondCalculator();
    showMcbCalculator();
    showForceCalculator();
    showPphUmkmCalculator();
    showEgfrCalculator();
    showBpmCalculator();
    showElectricitySavingsCalculator();
    showOhmCalculator();
    showPph23Calculator();
    showFindriscCalculator();
    registerMacroCalculator();
    registerSubnetCalculator();
    registerCookingConverter();
    registerStampDutyCalculator();
    registerGlycemicLoadCalculator();
    registerPizzaCalculator();
    registerDosageCalculator();
    registerCakePriceCalculator();
    createHba1cCalculator();
    createCoffeeRatioCalculator();
    createPph21Calculator();
    createMacroCalculator();
    createDoughCalculator();
    createBaseConverter();
    createCakePortionCalculator();
    createTravelTimeCalculator();
    createBloodSugarConverter();
    createChocolateBlendCalculator();
    createPphSewaCalculator();
    createWeightGoalCalculator();
    createHouseholdPowerCalculator();
    createVideoSizeCalculator();
    createBakerPercentageCalculator();
    showGradeCalculator();
    showHeartRateZoneCalculator();
    showSourdoughCalculator();
    showPrayerTimeCalculator();
    showVo2maxCalculator();
    showBrickCalculator();
    showScreenPpiCalculator();
    showFoodCalorieCalculator();
    showGpaCalculator();
    showRunningPaceCalculator();
    showBrineCalculator();
    showBreakEvenCalculator();
    showPackYearsCalculator();
    showColorConverter();
    showKetoCalculator();
    buildKpkCalculator();
    buildOneRmCalculator();
    buildBoiledEggCalculator();
    buildRecipeCostCalculator();
    buildCompoundInterestCalculator();
    buildPasswordStrengthCalculator();
    buildEquivalentFractionCalculator();
    buildCaloriesBurnedCalculator();
    buildSmoothieNutritionCalculator();
    buildVolumetricShippingCalculator();
    buildLilaCalculator();
    buildRomanNumeralConverter();
    buildLongMultiplicationCalculator();
    buildWaterNeedCalculator();
    buildSaladCalorieCalculator();
    buildMarkupCalculator();
    registerKaloriIbu();
    registerPkwt();
    registerKain();
    registerKesalahanPersen();
    registerProteinHarian();
    registerPizza();
    registerDiskonBertingkat();
    registerTinggiAnak();
    registerInflasi();
    registerUkuranSepatu();
    registerSkala();
    registerOvulasi();
    registerUkuranPizza();
    registerReorder();
    registerCuti();
    registerUkuranCincin();
    registerJamKerja();
    registerBilanganBulat();
    showMolarityCalculator();
    showParallelLineCalculator();
    showProrataSalaryCalculator();
    showPrintCostCalculator();
    showWeddingBudgetCalculator();
    showEoqCalculator();
    showOvertimeCalculator();
    showEmergencyFundCalculator();
    showPhCalculator();
    showHourlyWageCalculator();
    showDilutionCalculator();
    showStepsToKmCalculator();
    showPizzaCalculator();
    showSyntheticDivisionCalculator();
    showTimeDecimalCalculator();
    showSafeCoreTempCalculator();
    addWholeChickenCalculator();
    addOvenTempCalculator();
    addBudget503020Calculator();
    addPartyDrinkCalculator();
    addBonusTaxCalculator();
    addPhotoResolutionCalculator();
    addMeatPerPersonCalculator();
    addPopcornCalculator();
    addRiceAndWaterCalculator();
    addSampleSizeCalculator();
    addPaperNeedCalculator();
    addHajjSavingsCalculator();
    addDurationCalculator();
    addMinutesToDecimalCalculator();
    addPolynomialDivisionCalculator();
    addPunnettSquareCalculator();
    addEducationSavingsCalculator();
    addDirectVariationCalculator();
    addHardyWeinbergCalculator();
    addRegressionCalculator();
    showTimeCardCalculator();
    showCalorieCalculator();
    showSubstitutionCalculator();
    showVoltageDropCalculator();
    showAirDensityCalculator();
    showBuffetCalculator();
    showCreditPayoffCalculator();
    showRecipeScaleCalculator();
    showZScoreCalculator();
    showPetAgeCalculator();
    showWeekdayCalculator();
    showQuadraticCalculator();
    showLoveCalculator();
    showPaylaterCalculator();
    showSavingsCalculator();
    showConfidenceIntervalCalculator();
    showPetCostCalculator();
    showCalendarDayCalculator();
    setBloodPressureTitle();
    registerPercentage();
    registerThr();
    registerIncomeZakat();
    registerWeton();
    registerSeverance();
    registerRefinance();
    registerMortgagePrequalification();
    registerBpjs();
    registerNetSalary();
    registerGoldZakat();
    registerResistorColor();
    registerDisplacement();
    registerVehicleTax();
    registerLandBuildingTax();
    registerHomeOwnershipCost();
    registerTankVolume();
    registerZakatFitrah();
    registerQurbanMeat();
    registerBphtb();
    registerBackfill();
    registerUptime();
    registerHouseholdWater();
    registerEngagementRate();
    registerTicTacToe();
    registerAllCalculators();
    buildToolCategories();
  }

  /** The data tables that the register functions and the compute classes read. */
  private static void initTables() {
    yesNoOptions = JsOperations.createArray(JsOperations.createArray("1", "Ya"), JsOperations.createArray("0", "Tidak"));
    noteNames = JsOperations.createArray("C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B");
    noteOptions = JsOperations.invokeMethod(noteNames, "map", new JsFunction(new CalculatorHandler2(2)));
    zodiacNames = JsOperations.createArray("Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio",
        "Sagitarius", "Capricorn", "Aquarius", "Pisces");
    dayNames = JsOperations.createArray((Object[]) CalcFunctions.dayNames);
    // Roman numerals of the seven triads of a major key, by scale degree.
    lookupTable = JsOperations.createArray("I", "ii", "iii", "IV", "V", "vi", "vii\u00b0");
    // Chord suffix -> [semitones above the root, name].
    chordTypes = JsOperations.newObject(
        new Pair("", JsOperations.createArray(JsOperations.createArray(0.0, 4.0, 7.0), "Mayor")),
        new Pair("m", JsOperations.createArray(JsOperations.createArray(0.0, 3.0, 7.0), "Minor")),
        new Pair("7", JsOperations.createArray(JsOperations.createArray(0.0, 4.0, 7.0, 10.0), "Dominan 7")),
        new Pair("maj7", JsOperations.createArray(JsOperations.createArray(0.0, 4.0, 7.0, 11.0), "Mayor 7")),
        new Pair("m7", JsOperations.createArray(JsOperations.createArray(0.0, 3.0, 7.0, 10.0), "Minor 7")),
        new Pair("dim", JsOperations.createArray(JsOperations.createArray(0.0, 3.0, 6.0), "Diminished")),
        new Pair("aug", JsOperations.createArray(JsOperations.createArray(0.0, 4.0, 8.0), "Augmented")),
        new Pair("sus2", JsOperations.createArray(JsOperations.createArray(0.0, 2.0, 7.0), "Sus2")),
        new Pair("sus4", JsOperations.createArray(JsOperations.createArray(0.0, 5.0, 7.0), "Sus4")));
    // PTKP per year by status (PMK 101/2016).
    ptkpTable = JsOperations.newObject(new Pair("TK0", 5.4E7), new Pair("TK1", 5.85E7), new Pair("TK2", 6.3E7),
        new Pair("TK3", 6.75E7), new Pair("K0", 5.85E7), new Pair("K1", 6.3E7), new Pair("K2", 6.75E7),
        new Pair("K3", 7.2E7));
    // PLN household connection classes in VA, smallest first.
    plnPowerClasses = JsOperations.createArray(450.0, 900.0, 1300.0, 2200.0, 3500.0, 4400.0, 5500.0, 6600.0,
        7700.0, 11000.0, 13200.0, 16500.0, 23000.0);
    // Density in g/ml, the option value read by the gram and millilitre converters.
    percentOptions = JsOperations.createArray(JsOperations.createArray("1.00", "Air"),
        JsOperations.createArray("1.03", "Susu"), JsOperations.createArray("0.92", "Minyak goreng"),
        JsOperations.createArray("1.42", "Madu"), JsOperations.createArray("0.85", "Gula pasir"),
        JsOperations.createArray("0.53", "Tepung terigu"), JsOperations.createArray("0.91", "Mentega leleh"));
    initNumberWords();
    initDigitWords();
    buildUnitConverterTables();
    buildUnitCategoryList();
    initDefaultUnitPairs();
    initUnitConverterFields();
    initRomanNumerals();
    initStandardRatings();
    initStepValues();
    initPaperSizes();
    initTerBrackets();
    buildFrequencyTable();
    buildSpeedTable();
    initIslamicEpoch();
    initHijriMonthNames();
    initDigitColors();
    initToleranceOptions();
    initMultiplierColors();
    initTimezones();
    initWindDirections();
    initColorHexCodes();
    initZodiacOptions();
    setIntervalNames();
    setElementNames();
    setPitchSteps();
    setNakshatraNames();
    registerChordPatterns();
    initAspects();
    initZScores();
    initConfidenceLevels();
    initImmunizationSchedule();
    initGradePoints();
    initStepTable();
    buildFoodTempTable();
    // Per unit category, a "from" and a "to" select shown while that category is chosen.
    JsOperations.invokeMethod(JsOperations.ownKeys(unitCategories), "forEach", new JsFunction(new CalculatorTools(13)));
    timeCardFields = JsOperations.createArray();
    listDayNames();
    addRestEntry();
    addHourlyWageField();
  }

  /** An angle in degrees brought into [0, 360): -30 gives 330 and 725 gives 5. */
  public static Double normalizeAngle(Object degrees) {
    return (JsOperations.toNumber(degrees) % 360.0 + 360.0) % 360.0;
  }

  /**
   * Numerology: sums the digits until one digit is left, except that 11, 22 and 33 stay. 1995
   * gives 24 and then 6; 29 gives 11.
   */
  public static Double reduceDigits(Object value) {
    long n = Math.abs((long) JsOperations.toNumber(value));
    while (n > 9 && n != 11 && n != 22 && n != 33) {
      long sum = 0;
      for (; n > 0; n /= 10) {
        sum += n % 10;
      }
      n = sum;
    }
    return (double) n;
  }

  /** "#rrggbb" of an [r, g, b] list, each channel rounded and kept within 0 to 255. */
  public static String hexString(Object rgb) {
    StringBuilder hex = new StringBuilder("#");
    for (int i = 0; i < 3; i++) {
      long channel = Math.round(JsOperations.toNumber(JsOperations.getProperty(rgb, (double) i)));
      hex.append(String.format("%02x", Math.max(0, Math.min(255, channel))));
    }
    return hex.toString();
  }

  /** The numbers in a text list separated by commas, semicolons or spaces: "2, 3 -5" gives [2, 3, -5]. */
  public static JsArray parseList(Object text) {
    ArrayList values = new ArrayList();
    for (String part : JsOperations.toJsString(text).split("[,;\\s]+")) {
      double value = JsOperations.parseFloat(part);
      if (!Double.isNaN(value)) {
        values.add(value);
      }
    }
    return new JsArray(values);
  }
}
