package app.calc;

import androidx.compose.runtime.MutableIntState;
import app.calc2.CalculatorCatalog;
import kotlin.jvm.functions.Function2;

/**
 * State of the scientific calculator. Each key press edits expression, which is written in the
 * tokens that CalculatorCatalog.evaluateExpression reads: × ÷ − +, a comma as the decimal point
 * and a function name followed by "(". "=" evaluates it with angleMode and Ans, shows the result
 * or the evaluator's error text, and hands expression and result to the recorder. Every press
 * bumps tick, which the screen reads so that it recomposes.
 */
public final class ScientificState {
  private final Function2 recorder;
  private final MutableIntState tick;
  public boolean second, hyperbolic;
  /** DEG, RAD or GRAD, as the evaluator's angle converters read it. */
  public String angleMode = "DEG";
  public String expression = "";
  public double memory, ans;
  /** Right after "=": the display shows the evaluated expression, and the next key starts anew. */
  public boolean hasPending;
  private String result = "0";

  public ScientificState(Function2 recorder, MutableIntState tick) {
    this.recorder = recorder; this.tick = tick;
  }

  public static CalcKey fnKey(String id, String label) {
    return new CalcKey(id, label, KeyType.FUNC, false, null);
  }

  public static CalcKey digitKey(String digit) {
    return new CalcKey(digit, digit, KeyType.DIGIT, false, null);
  }

  public static CalcKey opKey(String op) {
    return new CalcKey(op, op, KeyType.OP, false, null);
  }

  /** The id is the evaluator's function name: 2nd gives the inverse, hyp the hyperbolic one. */
  public static CalcKey trigKey(String name, boolean hyperbolic, boolean second) {
    String h = hyperbolic ? "h" : "";
    return fnKey((second ? "a" : "") + name + h, name + h + (second ? "\u207b\u00b9" : ""));
  }

  public String getModeLabel() {
    return angleMode + (second ? "   2nd" : "") + (hyperbolic ? "   HYP" : "");
  }

  public String getPendingText() {
    return expression + " =";
  }

  public String result() {
    return result;
  }

  public void press(CalcKey key) {
    String id = key.id;
    if (key.type == KeyType.TOGGLE) {
      if (id.equals("2nd")) second = !second;
      else if (id.equals("HYP")) hyperbolic = !hyperbolic;
      else angleMode = angleMode.equals("DEG") ? "RAD" : angleMode.equals("RAD") ? "GRAD" : "DEG";
    } else if (key.type == KeyType.EQUALS) {
      // A second "=" evaluates the same expression again, now with the new Ans.
      evaluate();
    } else if (id.equals("AC")) {
      expression = ""; hasPending = false; result = "0";
    } else if (id.equals("DEL")) {
      hasPending = false;
      if (!expression.isEmpty()) expression = expression.substring(0, expression.length() - 1);
    } else if (id.equals("MC")) {
      memory = 0;
    } else if (id.equals("MPM")) {
      // M+ (M− with 2nd) evaluates a typed expression first and then adds its value, or Ans.
      if (hasPending || expression.isEmpty() || evaluate()) memory += second ? -ans : ans;
    } else if (id.equals("PM")) {
      // ± puts "(−" before the number being typed, or takes it away again.
      begin(false);
      int start = expression.length();
      while (start > 0 && (Character.isDigit(expression.charAt(start - 1)) || expression.charAt(start - 1) == ',')) start--;
      expression = expression.startsWith("(\u2212", start - 2)
          ? expression.substring(0, start - 2) + expression.substring(start)
          : expression.substring(0, start) + "(\u2212" + expression.substring(start);
    } else {
      String token = token(key);
      // An operator, a power, a root degree, !, %, mod, nCr or nPr after "=" works on Ans.
      begin(key.type == KeyType.OP || "^\u02b8!%CP ".indexOf(token.charAt(0)) >= 0);
      expression += token;
    }
    tick.setIntValue(tick.getIntValue() + 1);
  }

  private void begin(boolean onAns) {
    if (hasPending) {
      hasPending = false;
      expression = onAns ? "Ans" : "";
    }
  }

  /** The text a key adds to the expression; the labels that 2nd switches pick their token here. */
  private String token(CalcKey key) {
    switch (key.id) {
      case ".": return ",";
      case "LN": return second ? "e^(" : "ln(";
      case "LOG": return second ? "10^(" : "log(";
      case "SQ": return second ? "cbrt(" : "\u221a";
      case "X2": return second ? "^3" : "^2";
      case "XY": return second ? "\u02b8\u221a" : "^";
      case "INV": return second ? "abs(" : "^(\u22121)";
      case "FACT": return second ? "C" : "!";
      case "PCT": return second ? " mod " : "%";
      case "EXP": return second ? "P" : "E";
      case "LG2": return "log2(";
      case "P2": return "2^(";
      case "FL": return "floor(";
      case "CE": return "ceil(";
      case "RN": return "round(";
      case "RD": return "Rand";
      case "MR": return memory < 0 ? "(" + format(memory) + ")" : format(memory);
      default:
        // Digits, operators, π, e, parentheses and Ans are tokens as they stand.
        return key.id.matches("a?(sin|cos|tan)h?") ? key.id + "(" : key.id;
    }
  }

  /** Returns false when the evaluator threw; its message (token, eof, syntax, fn, extra) is shown. */
  private boolean evaluate() {
    try {
      ans = JsOperations.toNumber(CalculatorCatalog.evaluateExpression(expression, angleMode, ans));
    } catch (CalcException e) {
      result = JsOperations.toJsString(JsOperations.getProperty(e.value, "message"));
      hasPending = false;
      return false;
    }
    result = format(ans);
    hasPending = true;
    recorder.invoke(expression, result);
    return true;
  }

  /** 12 significant digits and a decimal comma, in a form the evaluator reads back: 0,5 or 1,5E20. */
  static String format(double x) {
    if (Double.isNaN(x) || Double.isInfinite(x)) return String.valueOf(x);
    return JsOperations.toJsString(CalculatorCatalog.formatSignificant(x)).replace('.', ',');
  }
}
