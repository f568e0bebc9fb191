package app.calc2;

import static app.calc.JsOperations.getProperty;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.calc.JsObject;
import app.calc.JsOperations;
import app.calc.JsArray;
import app.calc.JsFunction;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

/** The catalog as the registry starts it: ensureInitialized, then each calculator's compute. */
public class CalculatorCatalogTest {
  @BeforeClass
  public static void start() {
    CalculatorCatalog.ensureInitialized();
  }

  private static Object definition(String key) {
    return getProperty(CalculatorCatalog.host, key);
  }

  private static List fields(String key) {
    return ((JsArray) getProperty(definition(key), "fields")).elements;
  }

  /** The input object a form sends: every field id with its default value. */
  private static JsObject defaults(String key) {
    JsObject input = JsOperations.newObject();
    for (Object field : fields(key)) {
      JsOperations.setProperty(input, getProperty(field, "id"), getProperty(field, "value"));
    }
    return input;
  }

  private static Object compute(String key, Object input) {
    return JsOperations.callFunction(getProperty(definition(key), "compute"), input);
  }

  /** Index i of the result's main pair: 0 the label, 1 the value. */
  private static Object main(Object output, int i) {
    return getProperty(getProperty(output, "main"), (double) i);
  }

  /** The value of the result row with the given label. */
  private static Object row(Object output, String label) {
    for (Object row : ((JsArray) getProperty(output, "rows")).elements) {
      if (label.equals(getProperty(row, 0.0))) {
        return getProperty(row, 1.0);
      }
    }
    return null;
  }

  @Test
  public void everyCalculatorComputesItsDefaults() {
    List<String> failures = new ArrayList<>();
    int results = 0, messages = 0, custom = 0;
    for (Object key : JsOperations.ownKeys(CalculatorCatalog.host).elements) {
      String id = (String) key;
      if (JsOperations.toBoolean(getProperty(definition(id), "custom"))) {
        custom++;
        continue;
      }
      try {
        Object output = compute(id, defaults(id));
        if (getProperty(output, "main") instanceof JsArray) {
          results++;
        } else if (getProperty(output, "error") instanceof String) {
          messages++;
        } else {
          failures.add(id + " -> " + JsOperations.toJsString(output));
        }
      } catch (RuntimeException e) {
        failures.add(id + " -> " + e);
      }
    }
    System.out.println("calculators: " + results + " results, " + messages + " messages, " + custom
        + " custom screens, " + failures.size() + " failing");
    assertTrue(failures.size() + " failing:\n" + String.join("\n", failures), failures.isEmpty());
  }

  @Test
  public void aFieldRuleShowsTheFieldForItsChoiceOnly() {
    // Pythagoras: leg a is asked while the hypotenuse c is sought, not while a itself is; leg b
    // has no rule.
    Object sideA = fields("pythagoras").get(1);
    assertEquals("a", getProperty(sideA, "id"));
    JsObject input = defaults("pythagoras");
    assertTrue(JsOperations.toBoolean(JsOperations.callFunction(getProperty(sideA, "show"), input)));
    JsOperations.setProperty(input, "cari", "a");
    assertFalse(JsOperations.toBoolean(JsOperations.callFunction(getProperty(sideA, "show"), input)));
    assertFalse(getProperty(fields("pythagoras").get(2), "show") instanceof JsFunction);
  }

  @Test
  public void badInputGivesTheErrorMessage() {
    JsObject input = defaults("cicilankredit");
    JsOperations.setProperty(input, "h", 0.0);
    Object output = compute("cicilankredit", input);
    assertEquals("Isi harga, uang muka, dan tenor.", getProperty(output, "error"));
  }

  @Test
  public void formulasWorkedByHand() {
    // Finance, flat loan: 250 million less 25 % leaves 187.5 million; 6 % a year for 4 years adds
    // 45 million; 232.5 million over 48 months.
    assertEquals("Rp\u00a04.843.750", main(compute("cicilankredit", defaults("cicilankredit")), 1));
    // Geometry: legs 3 and 4 give the hypotenuse 5 and the area 6.
    Object triangle = compute("pythagoras", defaults("pythagoras"));
    assertEquals("5", JsOperations.toJsString(main(triangle, 1)));
    assertEquals("6", JsOperations.toJsString(row(triangle, "Luas segitiga")));
    // Health: mean arterial pressure (128 + 2 × 82) / 3 = 97.333.
    assertEquals("97,333 mmHg", row(compute("tekanandarah", defaults("tekanandarah")), "MAP"));
    // Dates: 17 August 2024 was a Saturday.
    JsObject date = JsOperations.newObject();
    JsOperations.setProperty(date, "d", "2024-08-17");
    assertEquals("Sabtu", main(compute("harisemingguan", date), 1));
    // Work: THR after 6 whole months is 6/12 of the wage, so 4 million gives 2 million.
    JsObject thr = defaults("thr");
    JsOperations.setProperty(thr, "upah", 4000000.0);
    JsOperations.setProperty(thr, "masa", 6.0);
    assertEquals("Rp\u00a02.000.000", main(compute("thr", thr), 1));
    // Zakat on income: 15 million a month reaches the monthly nisab 85 g × 2 million ÷ 12 =
    // 14,166,667, so 2.5 % of it is due: 375,000.
    Object zakat = compute("zakat", defaults("zakat"));
    assertEquals("Rp\u00a0375.000", main(zakat, 1));
    assertEquals("Rp\u00a014.166.667", row(zakat, "Nisab per bulan"));
    // Ring size from an inner diameter of 17 mm: the circumference 17π = 53.4 mm is ISO size 53.
    JsObject ring = defaults("ukurancincin");
    JsOperations.setProperty(ring, "m", "diameter");
    JsOperations.setProperty(ring, "x", 17.0);
    assertEquals("53", main(compute("ukurancincin", ring), 1));
  }

  @Test
  public void edgesOfRangesAndRoundingCarry() {
    // A ring of exactly 30 mm lies in the range "lingkar 30 sampai 100 mm".
    JsObject ring = defaults("ukurancincin");
    JsOperations.setProperty(ring, "x", 30.0);
    assertEquals("30", main(compute("ukurancincin", ring), 1));
    // 119.7 MB at 8 Mbps takes 119.7 s: the seconds round up to a whole minute, not "1 menit 60".
    JsObject download = defaults("unduh");
    JsOperations.setProperty(download, "u", 119.7);
    JsOperations.setProperty(download, "s", "1");
    JsOperations.setProperty(download, "k", 8.0);
    JsOperations.setProperty(download, "e", 100.0);
    assertEquals("2 menit 0 detik", main(compute("unduh", download), 1));
    // From Jakarta the qibla bearing is about 295°, nearest to north-west of the eight points.
    assertEquals("Barat Laut", row(compute("kiblat", defaults("kiblat")), "Arah mata angin"));
  }
}
