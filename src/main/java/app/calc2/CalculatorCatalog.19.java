package app.calc2;

import app.calc.CalcException;
import app.calc.CalcPattern;
import app.calc.JsOperations;
import app.calc.MatchGroups;
import app.calc.Rule;
import app.calc.Undefined;
import app.num.MiscUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import app.expr.ExpressionStep;

/**
 * Each show method builds one object with title, fields and compute and stores it on host under a
 * fixed key, so calling it again replaces the earlier one. host and the type fields must be
 * assigned before any show method runs, because each one reads them.
 */
public final class CalculatorCatalog {
  public static Object host;
  public static Object timeType;
  public static Object optionType;
  public static Object rangeType;
  public static Object currencyType;
  public static Object numberType;
  public static Object choiceType;
  public static Object dateType;
  public static Object fractionKind;
  public static Object numberFormatter;
  public static Object numberLocale;
  public static Object textType;
  public static Object zScores;
  public static Object area;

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
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(textType, "n", "Nilai:bobot(%) yang sudah ada, pisahkan koma", "85:20, 78:20, 90:20"), JsOperations.callFunction(numberType, "t", "Target nilai akhir", 80.0));
    literals[1] = new Pair("fields", entries);
    CalcHandler2 handler = new CalcHandler2(4);
    Rule compute = new Rule(handler);
    literals[2] = new Pair("compute", compute);
    JsOperations.setProperty(target, "nilai", JsOperations.newObject(literals));
  }

  public static void showHeartRateZoneCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator zona detak jantung");
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(numberType, "u", "Usia", 30.0, "tahun"), JsOperations.callFunction(numberType, "r", "Detak jantung istirahat", 65.0, "bpm"));
    literals[1] = new Pair("fields", entries);
    Calculator compute = new Calculator(4);
    Rule function = new Rule(compute);
    literals[2] = new Pair("compute", function);
    JsOperations.setProperty(target, "zonajantung", JsOperations.newObject(literals));
  }

  public static void showSourdoughCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator feeding sourdough");
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(numberType, "s", "Starter yang dipertahankan", 20.0, "gram"), JsOperations.callFunction(numberType, "r", "Rasio starter : tepung : air = 1 :", 5.0), JsOperations.callFunction(numberType, "h", "Hidrasi", 100.0, "%"));
    literals[1] = new Pair("fields", entries);
    FarmCalculator compute = new FarmCalculator(19);
    Rule function = new Rule(compute);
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
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(dateType, "tgl", "Tanggal", todayDate()), JsOperations.callFunction(numberType, "lat", "Lintang (negatif = selatan)", -6.2088, "°"), JsOperations.callFunction(numberType, "lng", "Bujur (timur = positif)", 106.8456, "°"), JsOperations.callFunction(choiceType, "tz", "Zona waktu", "7", JsOperations.createArray(JsOperations.createArray("7", "WIB (UTC+7)"), JsOperations.createArray("8", "WITA (UTC+8)"), JsOperations.createArray("9", "WIT (UTC+9)"))));
    literals[1] = new Pair("fields", entries);
    DateRunner compute = new DateRunner(27);
    Rule function = new Rule(compute);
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
    Object fitness = JsOperations.callFunction(numberType, new Object[] { "d", "Jarak tempuh dalam 12 menit", 2_400.0, "meter", new Rule(new CalculatorHandler(18)) });
    entries[1] = fitness;
    Object fitness1 = JsOperations.callFunction(numberType, new Object[] { "u", "Usia", 30.0, "tahun", new Rule(new CalculatorHandler(29)) });
    entries[2] = fitness1;
    Object fitness2 = JsOperations.callFunction(numberType, new Object[] { "hr", "Detak jantung istirahat", 65.0, "bpm", new Rule(new CalculatorHandler2(10)) });
    entries[3] = fitness2;
    Object fitness3 = JsOperations.callFunction(numberType, new Object[] { "hm", "Detak jantung maksimal (0 = perkiraan dari usia)", 0.0, "bpm", new Rule(new CalculatorHandler2(21)) });
    entries[4] = fitness3;
    MatchGroups entries1 = JsOperations.createArray(entries);
    literals[1] = new Pair("fields", entries1);
    DateRunner compute = new DateRunner(2);
    Rule function = new Rule(compute);
    literals[2] = new Pair("compute", function);
    JsOperations.setProperty(target, "vo2max", JsOperations.newObject(literals));
  }

  public static void showBrickCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator kebutuhan bata");
    // Option values are comma-separated number strings, not numbers, and the first two numbers
    // match the sizes in each label. The default "22,5,1" must equal one of the option values.
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(numberType, "a", "Luas dinding", 30.0, "m²"), JsOperations.callFunction(choiceType, "j", "Jenis bata", "22,5,1", JsOperations.createArray(JsOperations.createArray("22,5,1", "Bata merah (22×5 cm)"), JsOperations.createArray("40,20,1", "Batako (40×20 cm)"), JsOperations.createArray("60,20,0.3", "Bata ringan (60×20 cm, perekat tipis)"))), JsOperations.callFunction(numberType, "w", "Cadangan", 5.0, "%"));
    literals[1] = new Pair("fields", entries);
    CalculatorRunner compute = new CalculatorRunner(6);
    Rule function = new Rule(compute);
    literals[2] = new Pair("compute", function);
    JsOperations.setProperty(target, "bata", JsOperations.newObject(literals));
  }

  public static void showScreenPpiCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator rasio layar dan kerapatan piksel (PPI)");
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(numberType, "w", "Resolusi lebar", 2_400.0, "piksel"), JsOperations.callFunction(numberType, "h", "Resolusi tinggi", 1_080.0, "piksel"), JsOperations.callFunction(numberType, "d", "Diagonal layar", 6.7, "inci"));
    literals[1] = new Pair("fields", entries);
    CalcRouter2 compute = new CalcRouter2(1);
    Rule function = new Rule(compute);
    literals[2] = new Pair("compute", function);
    JsOperations.setProperty(target, "rasiolayar", JsOperations.newObject(literals));
  }

  public static void showFoodCalorieCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator kalori makanan");
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(numberType, "g", "Berat porsi", 150.0, "gram"), JsOperations.callFunction(numberType, "p", "Protein per 100 g (dari label gizi)", 8.0, "g"), JsOperations.callFunction(numberType, "k", "Karbohidrat per 100 g", 25.0, "g"), JsOperations.callFunction(numberType, "l", "Lemak per 100 g", 5.0, "g"));
    literals[1] = new Pair("fields", entries);
    CalculatorFunction2 compute = new CalculatorFunction2(16);
    Rule function = new Rule(compute);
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
    gamma.element = new Rule(gammaFunction);
    factorial.element = new Rule(new FormulaFunction(gamma, 24));
    logFactorial.element = new Rule(new FarmCalculator(18));
    combinations.element = new Rule(new FormulaFunction(logFactorial, 25));
    permutations.element = new Rule(new FormulaFunction(logFactorial, 26));
    modulo.element = new Rule(new FormulaFunction(logFactorial, 27));
    // The closures capture the refs, not their contents. So peek, next, toRadians, fromRadians,
    // cleanResult, implicitStart and functionNames can be filled further down, as long as all are
    // set before parseExpression is called.
    applyFunction.element = new Rule(new CalcFunction(cleanResult, toRadians, fromRadians, 12));
    parseExpression.element = new Rule(new CalcFunction(parseTerm, peek, next, 13));
    parseTerm.element = new Rule(new ExprFunction(parseUnary, peek, next, implicitStart, 5));
    parseUnary.element = new Rule(new ExprFunction(peek, next, parseUnary, parsePower, 6));
    parsePower.element = new Rule(new ExprFunction(parsePostfix, peek, next, parseUnary, 4));
    parsePostfix.element = new Rule(new ExpressionStep(parsePrimary, peek, next, factorial, parsePostfix, combinations, permutations, modulo, parseUnary));
    parsePrimary.element = new Rule(new TokenEvaluator(next, answer, parseExpression, peek, parsePostfix, functionNames, applyFunction));
    // Every comma becomes a dot, so a decimal comma such as "3,5" reads as 3.5. A comma therefore
    // never reaches the tokenizer as a separator.
    Object normalized = JsOperations.invokeMethod(JsOperations.toJsString(expression), "replace", new CalcPattern(",", "g"), ".");
    // The "y" (sticky) flag makes each exec match exactly at lastIndex, so any character no
    // alternative accepts stops tokenizing. Alternatives are tried in order, so a longer name must
    // stay ahead of its prefix: with sin before sinh, "sinh" would split into "sin" and "h" and
    // fail. The exponent takes only a capital E, followed by +, - or U+2212, because a lowercase e
    // is a token of its own.
    CalcPattern tokenPattern = new CalcPattern("\\s*(\\d+\\.?\\d*(?:E[+\\-\u2212]?\\d+)?|\\.\\d+(?:E[+\\-\u2212]?\\d+)?|asinh|acosh|atanh|sinh|cosh|tanh|asin|acos|atan|sin|cos|tan|cbrt|abs|floor|ceil|round|log2|ln|log|mod|Ans|Rand|\u02b8\u221a|\u03c0|e|\u221a|[-\u2212+\u00d7\u00f7^()!%CP])", "y");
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
    peek.element = new Rule(new Lambda(tokens, position, 13));
    next.element = new Rule(new Lambda(tokens, position, 14));
    toRadians.element = new Rule(new ModeFunction(8, angleMode));
    fromRadians.element = new Rule(new ModeFunction(9, angleMode));
    cleanResult.element = new Rule(new FarmCalculator(17));
    // Anchored with ^ and checked against the start of a token. Its names should stay in step with
    // tokenPattern, or a name listed here can never arrive as one token.
    implicitStart.element = new CalcPattern("^(\\d|\\.|asin|acos|atan|sinh|cosh|tanh|sin|cos|tan|cbrt|abs|floor|ceil|round|log2|ln|log|Ans|Rand|\u03c0|e|\u221a|\\()", "");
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
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(textType, "m", "Nilai huruf:SKS, pisahkan koma (mis. A:3, B+:2)", "A:3, A-:3, B+:2, B:3, AB:2"));
    literals[1] = new Pair("fields", entries);
    CalcHandler3 handler = new CalcHandler3(20);
    Rule compute = new Rule(handler);
    literals[2] = new Pair("compute", compute);
    JsOperations.setProperty(target, "ipk", JsOperations.newObject(literals));
  }

  public static void showRunningPaceCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator pace lari");
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(numberType, "km", "Jarak", 5.0, "km"), JsOperations.callFunction(numberType, "j", "Waktu (jam)", 0.0, "jam"), JsOperations.callFunction(numberType, "m", "Waktu (menit)", 28.0, "menit"), JsOperations.callFunction(numberType, "s", "Waktu (detik)", 30.0, "detik"));
    literals[1] = new Pair("fields", entries);
    CalcHandler3 handler = new CalcHandler3(4);
    Rule compute = new Rule(handler);
    literals[2] = new Pair("compute", compute);
    JsOperations.setProperty(target, "pace", JsOperations.newObject(literals));
  }

  public static void showBrineCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator brine (rendaman garam)");
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(numberType, "a", "Air", 2.0, "liter"), JsOperations.callFunction(numberType, "k", "Kadar garam", 5.0, "%"));
    literals[1] = new Pair("fields", entries);
    Calculator compute = new Calculator(8);
    Rule function = new Rule(compute);
    literals[2] = new Pair("compute", function);
    JsOperations.setProperty(target, "brine", JsOperations.newObject(literals));
  }

  public static void showBreakEvenCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator titik impas (BEP)");
    // The profit target defaults to 0, matching its "opsional" label.
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(currencyType, "f", "Biaya tetap per bulan", 10_000_000.0), JsOperations.callFunction(currencyType, "p", "Harga jual per unit", 25_000.0), JsOperations.callFunction(currencyType, "c", "Biaya variabel per unit", 15_000.0), JsOperations.callFunction(currencyType, "t", "Target laba per bulan (opsional)", 0.0));
    literals[1] = new Pair("fields", entries);
    CalcHandler2 handler = new CalcHandler2(3);
    Rule compute = new Rule(handler);
    literals[2] = new Pair("compute", compute);
    JsOperations.setProperty(target, "bep", JsOperations.newObject(literals));
  }

  public static void showPackYearsCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator pack-years dan biaya rokok");
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(numberType, "b", "Batang rokok per hari", 12.0, "batang"), JsOperations.callFunction(numberType, "t", "Lama merokok", 10.0, "tahun"), JsOperations.callFunction(numberType, "i", "Isi satu bungkus", 16.0, "batang"), JsOperations.callFunction(currencyType, "h", "Harga satu bungkus", 35_000.0));
    literals[1] = new Pair("fields", entries);
    CalculatorFunction2 compute = new CalculatorFunction2(17);
    Rule function = new Rule(compute);
    literals[2] = new Pair("compute", function);
    JsOperations.setProperty(target, "packyears", JsOperations.newObject(literals));
  }

  // z-values for the 90%, 95% and 99% confidence levels
  public static void initZScores() {
    Pair[] literals = new Pair[3];
    // The keys are strings, so lookups must use "90", "95" or "99", not numbers.
    Double millis = 1.6449;
    literals[0] = new Pair("90", millis);
    Double number = 1.96;
    literals[1] = new Pair("95", number);
    Double x = 2.5758;
    literals[2] = new Pair("99", x);
    zScores = JsOperations.newObject(literals);
  }

  public static void showColorConverter() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Konverter warna (HEX, RGB, HSL, CMYK)");
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(textType, "c", "Kode warna HEX", "#1f7a6c"));
    literals[1] = new Pair("fields", entries);
    ChickenFormula compute = new ChickenFormula(26);
    Rule function = new Rule(compute);
    literals[2] = new Pair("compute", function);
    JsOperations.setProperty(target, "konversiwarna", JsOperations.newObject(literals));
  }

  public static void showKetoCalculator() {
    Object target = host;
    Pair[] literals = new Pair[3];
    literals[0] = new Pair("title", "Kalkulator keto");
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(numberType, "kal", "Target kalori harian", 1_800.0, "kkal"));
    literals[1] = new Pair("fields", entries);
    DateRunner compute = new DateRunner(14);
    Rule function = new Rule(compute);
    literals[2] = new Pair("compute", function);
    JsOperations.setProperty(target, "keto", JsOperations.newObject(literals));
  }
}
