/*
 * Exercises CalcRegistry end to end. result looks up a calculator, builds the value map the screen
 * would hold, runs its rule through JsOperations and flattens the returned object into strings.
 * The tests check one computed output, a visibility rule and an error path, and that the themes'
 * groups cover the registry exactly.
 */
package app.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** Runs calculators through CalcRegistry the way the calculator screen (CalculatorContent) does. */
public class CalcRegistryTest {
  /** The screen's values: every input's default, then what the user typed or picked. */
  private static Map<String, Object> values(MenuEntry calculator, Object... typed) {
    Map<String, Object> values = new LinkedHashMap<>();
    for (InputSpec input : calculator.items) values.put(input.id, input.defaultValue);
    // typed holds id/value pairs, so its length must be even; a pair overrides the default for the
    // same id.
    for (int i = 0; i < typed.length; i += 2) values.put((String) typed[i], typed[i + 1]);
    return values;
  }

  /** The output as the screen reads it: the error text, or the main label and value and the rows. */
  private static List<String> result(String id, Object... typed) {
    MenuEntry calculator = CalcRegistry.byId().get(id);
    Object output = JsOperations.callFunction(calculator.rule,
        CalcRegistry.toScriptValues(values(calculator, typed)));
    Object error = JsOperations.getProperty(output, "error");
    // An error string takes precedence, so main and rows are not read when it is set.
    if (error instanceof String) return List.of("error", (String) error);
    List main = ((JsArray) JsOperations.getProperty(output, "main")).elements;
    ArrayList<String> shown = new ArrayList<>(
        List.of(JsOperations.toJsString(main.get(0)), JsOperations.toJsString(main.get(1))));
    for (Object row : ((JsArray) JsOperations.getProperty(output, "rows")).elements) {
      List cells = ((JsArray) row).elements;
      shown.add(JsOperations.toJsString(cells.get(0)) + ": " + JsOperations.toJsString(cells.get(1)));
    }
    return shown;
  }

  private static String ids(List<InputSpec> inputs) {
    ArrayList<String> ids = new ArrayList<>();
    for (InputSpec input : inputs) ids.add(input.id);
    return ids.toString();
  }

  @Test
  public void bmiGivesItsMainValueAndRows() {
    MenuEntry bmi = CalcRegistry.byId().get("bmi");
    assertEquals(FieldType.SELECT, bmi.items.get(0).type);
    assertEquals("Perempuan", bmi.items.get(0).options.get(1).label);
    assertEquals("kg", bmi.items.get(1).suffix);
    List<String> shown = result("bmi", "kg", 80.0, "cm", 180.0);
    // 80 / 1.8² = 24.69
    assertEquals(List.of("BMI", "24,7", "Kategori: Normal"), shown.subList(0, 3));
    // Two main strings plus four rows; only the category row and the start of the normal-weight
    // row are checked by content.
    assertEquals(6, shown.size());
    assertTrue(shown.get(3).startsWith("Rentang berat normal: "));
  }

  @Test
  public void aVisibilityRuleHidesAFieldForOneChoiceAndShowsItForAnother() {
    MenuEntry bodyFat = CalcRegistry.byId().get("lemakbadan");
    // Choosing "p" adds the pl field after pg; with "l" it is hidden, and the other inputs keep
    // their order.
    assertEquals("[jk, tb, lh, pg, kg]", ids(CalcRegistry.visibleInputs(bodyFat, values(bodyFat, "jk", "l"))));
    assertEquals("[jk, tb, lh, pg, pl, kg]", ids(CalcRegistry.visibleInputs(bodyFat, values(bodyFat, "jk", "p"))));
  }

  @Test
  public void aRejectedInputGivesTheComputesMessageAsTheError() {
    // Only kg is set to 0, so cm keeps its default and the rule still rejects the input with its
    // message.
    assertEquals(List.of("error", "Isi berat dan tinggi badan."), result("bmi", "kg", 0.0));
  }

  @Test
  public void theGroupsListEveryRegisteredCalculatorExactlyOnce() {
    ArrayList<String> listed = new ArrayList<>();
    for (Calc theme : CalcRegistry.themes) {
      for (NamedRows group : theme.groups) listed.addAll(group.rows);
    }
    Collections.sort(listed);
    ArrayList<String> registered = new ArrayList<>(CalcRegistry.byId().keySet());
    Collections.sort(registered);
    // Sorting both lists makes the comparison order-free, but a duplicate in any group, or an id
    // not in the registry, would still make the sorted lists differ.
    assertEquals(registered, listed);
    assertTrue(CalcRegistry.byId().get("tarot").hasCustomScreen);
    assertFalse(CalcRegistry.byId().get("bmi").hasCustomScreen);
  }
}
