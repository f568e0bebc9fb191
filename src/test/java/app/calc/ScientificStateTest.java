/*
 * Drives ScientificState key by key and reads its displayed result. The history callback records
 * each evaluation as "expr = result" in a local list, so tests can check what was recorded. JUnit
 * builds a new instance for each test method, so every test starts with an empty state and
 * history.
 */
package app.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.compose.runtime.SnapshotIntStateKt;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Drives ScientificState.press with the keys the screen builds. */
public class ScientificStateTest {
  private final List<String> history = new ArrayList<>();
  private final ScientificState state = new ScientificState((expr, result) -> history.add(expr + " = " + result), SnapshotIntStateKt.mutableIntStateOf(0));

  private String press(CalcKey... keys) {
    for (CalcKey key : keys) state.press(key);
    return state.result();
  }

  private static final CalcKey EQUALS = new CalcKey("=", "=", KeyType.EQUALS, false, null);

  private static CalcKey d(String digit) {
    return ScientificState.digitKey(digit);
  }

  @Test
  public void powerIsEvaluatedAndRecorded() {
    // The XY key shows as ^ in the recorded expression, and the value 1024 is also stored as ans.
    assertEquals("1024", press(d("2"), ScientificState.fnKey("XY", "x\u02b8"), d("1"), d("0"), EQUALS));
    assertEquals(1024.0, state.ans, 0.0);
    assertEquals("[2^10 = 1024]", history.toString());
  }

  @Test
  public void sineFollowsTheAngleMode() {
    CalcKey sin = ScientificState.trigKey("sin", false, false);
    assertEquals("0,5", press(sin, d("3"), d("0"), EQUALS));
    assertEquals("0,57735026919", press(ScientificState.trigKey("tan", false, false), d("3"), d("0"), EQUALS));
    // The toggle switches from degrees to radians, and AC then clears the expression while the
    // mode stays RAD.
    press(new CalcKey("MODE", "DEG", KeyType.TOGGLE, false, null), new CalcKey("AC", "AC", KeyType.CLEAR, false, null));
    assertEquals("RAD", state.angleMode);
    assertNotEquals("0,5", press(sin, d("3"), d("0"), EQUALS));
  }

  @Test
  public void subtractionTakesTheRightOperandFromTheLeft() {
    assertEquals("5", press(d("9"), ScientificState.opKey("\u2212"), d("4"), EQUALS));
  }

  @Test
  public void factorial() {
    assertEquals("120", press(d("5"), ScientificState.fnKey("FACT", "n!"), EQUALS));
  }

  @Test
  public void afterEqualsAnOperatorAndASecondEqualsUseAns() {
    press(d("3"), EQUALS);
    // After =, an operator key continues from the previous result, written as Ans; a second =
    // re-evaluates Ans×2 with Ans now 6, giving 12.
    assertEquals("6", press(ScientificState.opKey("\u00d7"), d("2"), EQUALS));
    assertEquals("Ans\u00d72", state.expression);
    assertEquals("12", press(EQUALS));
  }

  @Test
  public void unbalancedOrEmptyExpressionShowsTheEvaluatorsError() {
    assertEquals("extra", press(d("2"), ScientificState.fnKey(")", ")"), EQUALS));
    // An unmatched ) reports "extra" and an empty expression "eof", and neither failed evaluation
    // adds anything to history.
    assertEquals("eof", press(new CalcKey("AC", "AC", KeyType.CLEAR, false, null), EQUALS));
    assertEquals(0, history.size());
  }
}
