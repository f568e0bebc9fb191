package app.calc;

import app.calc2.CalculatorCatalog;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The calculators as the screens see them, built once, on first use, from the catalog after its
 * init. Each host entry {title, fields, compute, custom} becomes a MenuEntry whose items are the
 * fields as InputSpecs; each catalog page {id, name, icon, cats} becomes a Calc whose groups are
 * NamedRows (category title, calculator ids without the leading "#").
 */
public final class CalcRegistry {
  private static final LinkedHashMap<String, MenuEntry> calculators = new LinkedHashMap<>();
  public static final ArrayList<Calc> themes = new ArrayList<>();

  static {
    CalculatorCatalog.ensureInitialized();
    // A calculator's category is the title of the first group that lists it.
    LinkedHashMap<String, String> categories = new LinkedHashMap<>();
    for (Object page : ((JsArray) CalculatorCatalog.catalog).elements) {
      ArrayList<NamedRows> groups = new ArrayList<>();
      for (Object cat : ((JsArray) JsOperations.getProperty(page, "cats")).elements) {
        List pair = ((JsArray) cat).elements;
        String title = JsOperations.toJsString(pair.get(0));
        ArrayList ids = new ArrayList<>();
        for (Object target : ((JsArray) pair.get(1)).elements) {
          String id = JsOperations.toJsString(target).substring(1);
          ids.add(id);
          categories.putIfAbsent(id, title);
        }
        groups.add(new NamedRows(title, ids));
      }
      themes.add(new Calc(JsOperations.toJsString(JsOperations.getProperty(page, "id")),
          JsOperations.toJsString(JsOperations.getProperty(page, "name")), groups));
    }
    for (Object e : ((JsObject) CalculatorCatalog.host).properties.entrySet()) {
      String id = (String) ((Map.Entry) e).getKey();
      Object entry = ((Map.Entry) e).getValue();
      ArrayList<InputSpec> inputs = new ArrayList<>();
      // A tool with its own screen ({title, custom: true}) has no fields.
      Object fields = JsOperations.getProperty(entry, "fields");
      if (fields instanceof JsArray) {
        for (Object field : ((JsArray) fields).elements) inputs.add(inputSpec(field));
      }
      Object compute = JsOperations.getProperty(entry, "compute");
      calculators.put(id, new MenuEntry(id, JsOperations.toJsString(JsOperations.getProperty(entry, "title")),
          categories.getOrDefault(id, ""), inputs, JsOperations.toBoolean(JsOperations.getProperty(entry, "custom")),
          compute instanceof JsFunction ? (JsFunction) compute : null));
    }
  }

  /**
   * A field object from the builders: {id, type?, label, value, suffix?, prefix?, options?, show?}.
   * No type means a number (the currency builder gives none, only the "Rp" prefix); options are
   * [value, label] pairs; show is the visibility rule.
   */
  private static InputSpec inputSpec(Object field) {
    Object type = JsOperations.getProperty(field, "type");
    FieldType fieldType = type == Undefined.INSTANCE ? FieldType.NUMBER
        : FieldType.valueOf(JsOperations.toJsString(type).toUpperCase(Locale.ROOT).replace("-LOCAL", ""));
    ArrayList<ChoiceOption> options = new ArrayList<>();
    Object given = JsOperations.getProperty(field, "options");
    if (given instanceof JsArray) {
      for (Object option : ((JsArray) given).elements) {
        List pair = ((JsArray) option).elements;
        options.add(new ChoiceOption(JsOperations.toJsString(pair.get(0)), JsOperations.toJsString(pair.get(1))));
      }
    }
    Object show = JsOperations.getProperty(field, "show");
    // required asks the input box for a text keyboard rather than the decimal one.
    return new InputSpec(JsOperations.toJsString(JsOperations.getProperty(field, "id")),
        JsOperations.toJsString(JsOperations.getProperty(field, "label")), fieldType,
        JsOperations.getProperty(field, "value"), text(JsOperations.getProperty(field, "prefix")),
        text(JsOperations.getProperty(field, "suffix")), options, fieldType == FieldType.TEXT,
        show instanceof JsFunction ? (JsFunction) show : null);
  }

  private static String text(Object v) {
    return v == Undefined.INSTANCE ? "" : JsOperations.toJsString(v);
  }

  /** The calculators by id, in registration order. */
  public static Map<String, MenuEntry> byId() {
    return calculators;
  }

  /** The inputs whose visibility rule, given the current values, is true, or that have none. */
  public static List<InputSpec> visibleInputs(MenuEntry calculator, Map values) {
    JsObject script = toScriptValues(values);
    ArrayList<InputSpec> shown = new ArrayList<>();
    for (InputSpec input : calculator.items) {
      if (input.rule == null || JsOperations.toBoolean(JsOperations.callFunction(input.rule, script))) {
        shown.add(input);
      }
    }
    return shown;
  }

  /** The input values as the object that a compute or visibility rule reads: {fieldId: value}. */
  public static JsObject toScriptValues(Map values) {
    return new JsObject(new LinkedHashMap(values));
  }

  // The number field's text: formatPlain(trimZeros(normalize(roundSignificant(x, 12)))).

  /** x.toPrecision(digits) read back, which drops float noise: 0.1 + 0.2 gives 0.3. */
  public static double roundSignificant(double x, int digits) {
    return JsOperations.toNumber(JsOperations.invokeMethod(x, "toPrecision", (double) digits));
  }

  /** Negative zero becomes 0. */
  public static double normalize(double x) {
    return x + 0.0;
  }

  /** The number as JS writes it, with no trailing zeros: 2.50 gives "2.5", 3.0 gives "3". */
  public static String trimZeros(double x) {
    return JsOperations.toJsString(x);
  }

  /** Text below 1e-6 comes in exponent form; it is written out: "1.5e-7" gives "0.00000015". */
  public static String formatPlain(String s) {
    return s.contains("e-") ? new BigDecimal(s).toPlainString() : s;
  }
}
