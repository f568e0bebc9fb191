package app.calc2;

import app.calc.CalcException;
import app.calc.CalcPattern;
import app.calc.JsOperations;
import app.calc.MatchGroups;
import app.calc.Rule;
import app.calc.Undefined;
import app.data.DataSource;
import app.expr.ExpressionStep;
import app.ref.MutableRef;
import app.text.StringOps;
import app.util.KeyValue;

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
    return StringOps.concat(Operators.plus(Operators.plus(JsOperations.toStr(Math.floor(JsOperations.toNumber(JsOperations.toNumber(rounded) / 60.0))), JsOperations.toStr(" jam ")), JsOperations.toStr(JsOperations.toNumber(rounded) % 60.0)), JsOperations.toStr(" menit"));
  }

  public static void showGradeCalculator() {
    Object target = host;
    KeyValue[] literals = new KeyValue[3];
    literals[0] = new KeyValue("title", "Kalkulator nilai");
    // The first field is free text of value:weight pairs separated by commas, so its default must
    // keep that shape.
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(textType, "n", "Nilai:bobot(%) yang sudah ada, pisahkan koma", "85:20, 78:20, 90:20"), JsOperations.callFunction(numberType, "t", "Target nilai akhir", 80.0));
    literals[1] = new KeyValue("fields", entries);
    CalcHandler2 handler = new CalcHandler2(4);
    Rule compute = new Rule(handler);
    literals[2] = new KeyValue("compute", compute);
    JsOperations.setProperty(target, "nilai", JsOperations.newObject(literals));
  }

  public static void showHeartRateZoneCalculator() {
    Object target = host;
    KeyValue[] literals = new KeyValue[3];
    literals[0] = new KeyValue("title", "Kalkulator zona detak jantung");
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(numberType, "u", "Usia", 30.0, "tahun"), JsOperations.callFunction(numberType, "r", "Detak jantung istirahat", 65.0, "bpm"));
    literals[1] = new KeyValue("fields", entries);
    Calculator compute = new Calculator(4);
    Rule function = new Rule(compute);
    literals[2] = new KeyValue("compute", function);
    JsOperations.setProperty(target, "zonajantung", JsOperations.newObject(literals));
  }

  public static void showSourdoughCalculator() {
    Object target = host;
    KeyValue[] literals = new KeyValue[3];
    literals[0] = new KeyValue("title", "Kalkulator feeding sourdough");
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(numberType, "s", "Starter yang dipertahankan", 20.0, "gram"), JsOperations.callFunction(numberType, "r", "Rasio starter : tepung : air = 1 :", 5.0), JsOperations.callFunction(numberType, "h", "Hidrasi", 100.0, "%"));
    literals[1] = new KeyValue("fields", entries);
    FarmCalculator compute = new FarmCalculator(19);
    Rule function = new Rule(compute);
    literals[2] = new KeyValue("compute", function);
    JsOperations.setProperty(target, "sourdough", JsOperations.newObject(literals));
  }

  public static void showPrayerTimeCalculator() {
    Object target = host;
    KeyValue[] literals = new KeyValue[3];
    literals[0] = new KeyValue("title", "Kalkulator waktu sholat");
    // todayDate() is called when this method runs, so the default date is fixed at registration,
    // not when the form is used. Zone option values are the strings "7", "8" and "9", matching the
    // UTC offsets in their labels.
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(dateType, "tgl", "Tanggal", todayDate()), JsOperations.callFunction(numberType, "lat", "Lintang (negatif = selatan)", -6.2088, "°"), JsOperations.callFunction(numberType, "lng", "Bujur (timur = positif)", 106.8456, "°"), JsOperations.callFunction(choiceType, "tz", "Zona waktu", "7", JsOperations.createArray(JsOperations.createArray("7", "WIB (UTC+7)"), JsOperations.createArray("8", "WITA (UTC+8)"), JsOperations.createArray("9", "WIT (UTC+9)"))));
    literals[1] = new KeyValue("fields", entries);
    DateRunner compute = new DateRunner(27);
    Rule function = new Rule(compute);
    literals[2] = new KeyValue("compute", function);
    JsOperations.setProperty(target, "sholat", JsOperations.newObject(literals));
  }

  public static void showVo2maxCalculator() {
    Object target = host;
    KeyValue[] literals = new KeyValue[3];
    literals[0] = new KeyValue("title", "Kalkulator VO2max");
    Object[] entries = new Object[5];
    entries[0] = JsOperations.callFunction(choiceType, "m", "Metode", "cooper", JsOperations.createArray(JsOperations.createArray("cooper", "Tes lari Cooper 12 menit"), JsOperations.createArray("uth", "Rasio detak jantung (Uth)")));
    // From here on each field passes a fifth argument, a rule object that goes with that field.
    // The method choice above is what the rules can depend on.
    Object fitness = JsOperations.callFunction(numberType, new Object[] { "d", "Jarak tempuh dalam 12 menit", 2_400.0, "meter", new Rule(new FieldVisibility(18)) });
    entries[1] = fitness;
    Object fitness1 = JsOperations.callFunction(numberType, new Object[] { "u", "Usia", 30.0, "tahun", new Rule(new FieldVisibility(29)) });
    entries[2] = fitness1;
    Object fitness2 = JsOperations.callFunction(numberType, new Object[] { "hr", "Detak jantung istirahat", 65.0, "bpm", new Rule(new FieldDependency(10)) });
    entries[3] = fitness2;
    Object fitness3 = JsOperations.callFunction(numberType, new Object[] { "hm", "Detak jantung maksimal (0 = perkiraan dari usia)", 0.0, "bpm", new Rule(new FieldDependency(21)) });
    entries[4] = fitness3;
    MatchGroups entries1 = JsOperations.createArray(entries);
    literals[1] = new KeyValue("fields", entries1);
    DateRunner compute = new DateRunner(2);
    Rule function = new Rule(compute);
    literals[2] = new KeyValue("compute", function);
    JsOperations.setProperty(target, "vo2max", JsOperations.newObject(literals));
  }

  public static void showBrickCalculator() {
    Object target = host;
    KeyValue[] literals = new KeyValue[3];
    literals[0] = new KeyValue("title", "Kalkulator kebutuhan bata");
    // Option values are comma-separated number strings, not numbers, and the first two numbers
    // match the sizes in each label. The default "22,5,1" must equal one of the option values.
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(numberType, "a", "Luas dinding", 30.0, "m²"), JsOperations.callFunction(choiceType, "j", "Jenis bata", "22,5,1", JsOperations.createArray(JsOperations.createArray("22,5,1", "Bata merah (22×5 cm)"), JsOperations.createArray("40,20,1", "Batako (40×20 cm)"), JsOperations.createArray("60,20,0.3", "Bata ringan (60×20 cm, perekat tipis)"))), JsOperations.callFunction(numberType, "w", "Cadangan", 5.0, "%"));
    literals[1] = new KeyValue("fields", entries);
    CalculatorRunner compute = new CalculatorRunner(6);
    Rule function = new Rule(compute);
    literals[2] = new KeyValue("compute", function);
    JsOperations.setProperty(target, "bata", JsOperations.newObject(literals));
  }

  public static void showScreenPpiCalculator() {
    Object target = host;
    KeyValue[] literals = new KeyValue[3];
    literals[0] = new KeyValue("title", "Kalkulator rasio layar dan kerapatan piksel (PPI)");
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(numberType, "w", "Resolusi lebar", 2_400.0, "piksel"), JsOperations.callFunction(numberType, "h", "Resolusi tinggi", 1_080.0, "piksel"), JsOperations.callFunction(numberType, "d", "Diagonal layar", 6.7, "inci"));
    literals[1] = new KeyValue("fields", entries);
    CalcRouter2 compute = new CalcRouter2(1);
    Rule function = new Rule(compute);
    literals[2] = new KeyValue("compute", function);
    JsOperations.setProperty(target, "rasiolayar", JsOperations.newObject(literals));
  }

  public static void showFoodCalorieCalculator() {
    Object target = host;
    KeyValue[] literals = new KeyValue[3];
    literals[0] = new KeyValue("title", "Kalkulator kalori makanan");
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(numberType, "g", "Berat porsi", 150.0, "gram"), JsOperations.callFunction(numberType, "p", "Protein per 100 g (dari label gizi)", 8.0, "g"), JsOperations.callFunction(numberType, "k", "Karbohidrat per 100 g", 25.0, "g"), JsOperations.callFunction(numberType, "l", "Lemak per 100 g", 5.0, "g"));
    literals[1] = new KeyValue("fields", entries);
    CalculatorFunction2 compute = new CalculatorFunction2(16);
    Rule function = new Rule(compute);
    literals[2] = new KeyValue("compute", function);
    JsOperations.setProperty(target, "kalorimakan", JsOperations.newObject(literals));
  }

  // Tokenizes the expression and evaluates it with a recursive-descent parser built from closures.
  public static Object evaluateExpression(Object expression, Object angleMode, Double answer) {
    // Every parser piece gets its own ref first, so the closures built below can point at each
    // other before all the refs are filled. parseUnary refers to itself, and parsePostfix refers
    // back to parseUnary.
    MutableRef tokens = new MutableRef();
    Undefined undefined = Undefined.INSTANCE;
    tokens.value = undefined;
    MutableRef position = new MutableRef();
    position.value = undefined;
    MutableRef peek = new MutableRef();
    peek.value = undefined;
    MutableRef next = new MutableRef();
    next.value = undefined;
    MutableRef toRadians = new MutableRef();
    toRadians.value = undefined;
    MutableRef fromRadians = new MutableRef();
    fromRadians.value = undefined;
    MutableRef cleanResult = new MutableRef();
    cleanResult.value = undefined;
    MutableRef implicitStart = new MutableRef();
    implicitStart.value = undefined;
    MutableRef functionNames = new MutableRef();
    functionNames.value = undefined;
    MutableRef gamma = new MutableRef();
    gamma.value = undefined;
    MutableRef factorial = new MutableRef();
    factorial.value = undefined;
    MutableRef logFactorial = new MutableRef();
    logFactorial.value = undefined;
    MutableRef combinations = new MutableRef();
    combinations.value = undefined;
    MutableRef permutations = new MutableRef();
    permutations.value = undefined;
    MutableRef modulo = new MutableRef();
    modulo.value = undefined;
    MutableRef applyFunction = new MutableRef();
    applyFunction.value = undefined;
    MutableRef parseExpression = new MutableRef();
    parseExpression.value = undefined;
    MutableRef parseTerm = new MutableRef();
    parseTerm.value = undefined;
    MutableRef parseUnary = new MutableRef();
    parseUnary.value = undefined;
    MutableRef parsePower = new MutableRef();
    parsePower.value = undefined;
    MutableRef parsePostfix = new MutableRef();
    parsePostfix.value = undefined;
    MutableRef parsePrimary = new MutableRef();
    parsePrimary.value = undefined;
    MathClosure gammaFunction = new MathClosure(gamma, 23);
    DataSource source = JsOperations.dataSource;
    gamma.value = new Rule(gammaFunction);
    factorial.value = new Rule(new MathClosure(gamma, 24));
    logFactorial.value = new Rule(new FarmCalculator(18));
    combinations.value = new Rule(new MathClosure(logFactorial, 25));
    permutations.value = new Rule(new MathClosure(logFactorial, 26));
    modulo.value = new Rule(new MathClosure(logFactorial, 27));
    // The closures capture the refs, not their contents. So peek, next, toRadians, fromRadians,
    // cleanResult, implicitStart and functionNames can be filled further down, as long as all are
    // set before parseExpression is called.
    applyFunction.value = new Rule(new ParserClosure(cleanResult, toRadians, fromRadians, 12));
    parseExpression.value = new Rule(new ParserClosure(parseTerm, peek, next, 13));
    parseTerm.value = new Rule(new OperatorParser(parseUnary, peek, next, implicitStart, 5));
    parseUnary.value = new Rule(new OperatorParser(peek, next, parseUnary, parsePower, 6));
    parsePower.value = new Rule(new OperatorParser(parsePostfix, peek, next, parseUnary, 4));
    parsePostfix.value = new Rule(new ExpressionStep(parsePrimary, peek, next, factorial, parsePostfix, combinations, permutations, modulo, parseUnary));
    parsePrimary.value = new Rule(new PrimaryParser(next, answer, parseExpression, peek, parsePostfix, functionNames, applyFunction));
    // Every comma becomes a dot, so a decimal comma such as "3,5" reads as 3.5. A comma therefore
    // never reaches the tokenizer as a separator.
    Object normalized = JsOperations.invokeMethod(JsOperations.toStr(expression), "replace", new CalcPattern(",", "g"), ".");
    // The "y" (sticky) flag makes each exec match exactly at lastIndex, so any character no
    // alternative accepts stops tokenizing. Alternatives are tried in order, so a longer name must
    // stay ahead of its prefix: with sin before sinh, "sinh" would split into "sin" and "h" and
    // fail. The exponent takes only a capital E, followed by +, - or U+2212, because a lowercase e
    // is a token of its own.
    CalcPattern tokenPattern = new CalcPattern("\\s*(\\d+\\.?\\d*(?:E[+\\-\u2212]?\\d+)?|\\.\\d+(?:E[+\\-\u2212]?\\d+)?|asinh|acosh|atanh|sinh|cosh|tanh|asin|acos|atan|sin|cos|tan|cbrt|abs|floor|ceil|round|log2|ln|log|mod|Ans|Rand|\u02b8\u221a|\u03c0|e|\u221a|[-\u2212+\u00d7\u00f7^()!%CP])", "y");
    tokens.value = JsOperations.createArray();
    // Trimming matters because the leading \s* only skips whitespace that comes before a token.
    // Trailing spaces would otherwise be left with nothing to match.
    Object input = JsOperations.invokeMethod(normalized, "trim");
    Double zero = 0.0;
    // Sticky matching starts at lastIndex, so it has to begin at 0.
    JsOperations.setProperty(tokenPattern, "lastIndex", zero);
    while (JsOperations.compare(0, JsOperations.getProperty(tokenPattern, "lastIndex"), JsOperations.getProperty(input, "length"))) {
      Object match = JsOperations.invokeMethod(tokenPattern, "exec", input);
      // No match at the current index means the input holds text that is not a token.
      if (!JsOperations.isTruthy(match)) {
        throw new CalcException(JsOperations.newObject(new KeyValue("message", "token")));
      }
      // Group 1 leaves out the leading whitespace, so " 2 × 3" yields ["2", "×", "3"].
      JsOperations.invokeMethod(tokens.value, "push", JsOperations.getIndex(match, 1.0));
    }
    // position indexes into tokens, not characters of the input.
    position.value = zero;
    peek.value = new Rule(new TokenReader(tokens, position, 13));
    next.value = new Rule(new TokenReader(tokens, position, 14));
    toRadians.value = new Rule(new AngleConverter(8, angleMode));
    fromRadians.value = new Rule(new AngleConverter(9, angleMode));
    cleanResult.value = new Rule(new FarmCalculator(17));
    // Anchored with ^ and checked against the start of a token. Its names should stay in step with
    // tokenPattern, or a name listed here can never arrive as one token.
    implicitStart.value = new CalcPattern("^(\\d|\\.|asin|acos|atan|sinh|cosh|tanh|sin|cos|tan|cbrt|abs|floor|ceil|round|log2|ln|log|Ans|Rand|\u03c0|e|\u221a|\\()", "");
    // Every name here must also be an alternative in tokenPattern, or it never reaches the parser
    // as a single token. mod, C, P, Ans and Rand are tokens but are not in this list.
    functionNames.value = JsOperations.createArray("asinh", "acosh", "atanh", "sinh", "cosh", "tanh", "asin", "acos", "atan", "sin", "cos", "tan", "cbrt", "abs", "floor", "ceil", "round", "log2", "ln", "log");
    Object result = JsOperations.callFunction(parseExpression.value);
    // Parsing can stop before the last token, for example at an unmatched closing parenthesis.
    // Leftover tokens are reported as "extra" rather than silently ignored.
    if (JsOperations.compare(0, position.value, JsOperations.getProperty(tokens.value, "length"))) {
      throw new CalcException(JsOperations.newObject(new KeyValue("message", "extra")));
    }
    return result;
  }

  public static void showGpaCalculator() {
    Object target = host;
    KeyValue[] literals = new KeyValue[3];
    literals[0] = new KeyValue("title", "Kalkulator IPK");
    // Entries are letter grade and credits joined by a colon, e.g. "B+:2", and separated by
    // commas.
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(textType, "m", "Nilai huruf:SKS, pisahkan koma (mis. A:3, B+:2)", "A:3, A-:3, B+:2, B:3, AB:2"));
    literals[1] = new KeyValue("fields", entries);
    CalcHandler3 handler = new CalcHandler3(20);
    Rule compute = new Rule(handler);
    literals[2] = new KeyValue("compute", compute);
    JsOperations.setProperty(target, "ipk", JsOperations.newObject(literals));
  }

  public static void showRunningPaceCalculator() {
    Object target = host;
    KeyValue[] literals = new KeyValue[3];
    literals[0] = new KeyValue("title", "Kalkulator pace lari");
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(numberType, "km", "Jarak", 5.0, "km"), JsOperations.callFunction(numberType, "j", "Waktu (jam)", 0.0, "jam"), JsOperations.callFunction(numberType, "m", "Waktu (menit)", 28.0, "menit"), JsOperations.callFunction(numberType, "s", "Waktu (detik)", 30.0, "detik"));
    literals[1] = new KeyValue("fields", entries);
    CalcHandler3 handler = new CalcHandler3(4);
    Rule compute = new Rule(handler);
    literals[2] = new KeyValue("compute", compute);
    JsOperations.setProperty(target, "pace", JsOperations.newObject(literals));
  }

  public static void showBrineCalculator() {
    Object target = host;
    KeyValue[] literals = new KeyValue[3];
    literals[0] = new KeyValue("title", "Kalkulator brine (rendaman garam)");
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(numberType, "a", "Air", 2.0, "liter"), JsOperations.callFunction(numberType, "k", "Kadar garam", 5.0, "%"));
    literals[1] = new KeyValue("fields", entries);
    Calculator compute = new Calculator(8);
    Rule function = new Rule(compute);
    literals[2] = new KeyValue("compute", function);
    JsOperations.setProperty(target, "brine", JsOperations.newObject(literals));
  }

  public static void showBreakEvenCalculator() {
    Object target = host;
    KeyValue[] literals = new KeyValue[3];
    literals[0] = new KeyValue("title", "Kalkulator titik impas (BEP)");
    // The profit target defaults to 0, matching its "opsional" label.
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(currencyType, "f", "Biaya tetap per bulan", 10_000_000.0), JsOperations.callFunction(currencyType, "p", "Harga jual per unit", 25_000.0), JsOperations.callFunction(currencyType, "c", "Biaya variabel per unit", 15_000.0), JsOperations.callFunction(currencyType, "t", "Target laba per bulan (opsional)", 0.0));
    literals[1] = new KeyValue("fields", entries);
    CalcHandler2 handler = new CalcHandler2(3);
    Rule compute = new Rule(handler);
    literals[2] = new KeyValue("compute", compute);
    JsOperations.setProperty(target, "bep", JsOperations.newObject(literals));
  }

  public static void showPackYearsCalculator() {
    Object target = host;
    KeyValue[] literals = new KeyValue[3];
    literals[0] = new KeyValue("title", "Kalkulator pack-years dan biaya rokok");
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(numberType, "b", "Batang rokok per hari", 12.0, "batang"), JsOperations.callFunction(numberType, "t", "Lama merokok", 10.0, "tahun"), JsOperations.callFunction(numberType, "i", "Isi satu bungkus", 16.0, "batang"), JsOperations.callFunction(currencyType, "h", "Harga satu bungkus", 35_000.0));
    literals[1] = new KeyValue("fields", entries);
    CalculatorFunction2 compute = new CalculatorFunction2(17);
    Rule function = new Rule(compute);
    literals[2] = new KeyValue("compute", function);
    JsOperations.setProperty(target, "packyears", JsOperations.newObject(literals));
  }

  // z-values for the 90%, 95% and 99% confidence levels
  public static void initZScores() {
    KeyValue[] literals = new KeyValue[3];
    // The keys are strings, so lookups must use "90", "95" or "99", not numbers.
    Double millis = 1.6449;
    literals[0] = new KeyValue("90", millis);
    Double number = 1.96;
    literals[1] = new KeyValue("95", number);
    Double x = 2.5758;
    literals[2] = new KeyValue("99", x);
    zScores = JsOperations.newObject(literals);
  }

  public static void showColorConverter() {
    Object target = host;
    KeyValue[] literals = new KeyValue[3];
    literals[0] = new KeyValue("title", "Konverter warna (HEX, RGB, HSL, CMYK)");
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(textType, "c", "Kode warna HEX", "#1f7a6c"));
    literals[1] = new KeyValue("fields", entries);
    ArithmeticCompute compute = new ArithmeticCompute(26);
    Rule function = new Rule(compute);
    literals[2] = new KeyValue("compute", function);
    JsOperations.setProperty(target, "konversiwarna", JsOperations.newObject(literals));
  }

  public static void showKetoCalculator() {
    Object target = host;
    KeyValue[] literals = new KeyValue[3];
    literals[0] = new KeyValue("title", "Kalkulator keto");
    MatchGroups entries = JsOperations.createArray(JsOperations.callFunction(numberType, "kal", "Target kalori harian", 1_800.0, "kkal"));
    literals[1] = new KeyValue("fields", entries);
    DateRunner compute = new DateRunner(14);
    Rule function = new Rule(compute);
    literals[2] = new KeyValue("compute", function);
    JsOperations.setProperty(target, "keto", JsOperations.newObject(literals));
  }
}
