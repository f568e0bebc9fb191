/*
 * Record of one saved calculation: title, calculator id and name, main label, result text, input
 * label/value pairs, a raw values map, an expression, a timestamp and legacyLabel. The constructor
 * is the only place that checks for null. equals, hashCode and toString all walk the same ten
 * fields, and hashCode must keep its field order in step with equals so that equal entries produce
 * equal hashes.
 */
package app.calc;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

/**
 * One history record. Only title and result pass through checkNotNullParameter. The other fields may be null,
 * except inputs, which hashCode dereferences directly.
 */
public final class HistEntry {
  public final String title, result;
  public final String calcId;
  public final String calcName;
  public final String mainLabel;
  public final List<Pair<String, String>> inputs;
  public final Map values;
  public final String expr;
  public final Long timestamp;
  public final String legacyLabel;

  public HistEntry(String title, String calcId, String calcName, String mainLabel, String result,
      List<Pair<String, String>> inputs, Map values, String expr, Long timestamp, String legacyLabel) {
    Intrinsics.checkNotNullParameter(title, "title"); Intrinsics.checkNotNullParameter(result, "result");
    this.title = title; this.calcId = calcId; this.calcName = calcName;
    this.mainLabel = mainLabel; this.result = result;
    this.inputs = inputs; this.values = values; this.expr = expr;
    this.timestamp = timestamp; this.legacyLabel = legacyLabel;
  }

  /**
   * Every one of the ten fields takes part, each compared through Intrinsics.areEqual, so two entries that
   * differ only in timestamp are unequal.
   */
  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof HistEntry)) return false;
    HistEntry q = (HistEntry) other;
    if (!Intrinsics.areEqual(title, q.title)) return false;
    if (!Intrinsics.areEqual(calcId, q.calcId)) return false;
    if (!Intrinsics.areEqual(calcName, q.calcName)) return false;
    if (!Intrinsics.areEqual(mainLabel, q.mainLabel)) return false;
    if (!Intrinsics.areEqual(result, q.result)) return false;
    // List equality is element by element, so the same pairs in a different order make the entries
    // unequal.
    if (!Intrinsics.areEqual(inputs, q.inputs)) return false;
    // Map equality compares entries, so insertion order in values does not matter.
    if (!Intrinsics.areEqual(values, q.values)) return false;
    if (!Intrinsics.areEqual(expr, q.expr)) return false;
    // areEqual calls equals, so distinct Long objects holding the same value match; == would
    // compare object identity.
    if (!Intrinsics.areEqual(timestamp, q.timestamp)) return false;
    return Intrinsics.areEqual(legacyLabel, q.legacyLabel);
  }

  /**
   * The fold is seeded by title; each nullable field adds 0 when absent, while title, result and
   * inputs are hashed directly.
   */
  @Override public int hashCode() {
    int r = title.hashCode() * 31 + (calcId == null ? 0 : calcId.hashCode());
    r = r * 31 + (calcName == null ? 0 : calcName.hashCode());
    r = r * 31 + (mainLabel == null ? 0 : mainLabel.hashCode());
    r = r * 31 + result.hashCode();
    r = r * 31 + inputs.hashCode();
    r = r * 31 + (values == null ? 0 : values.hashCode());
    r = r * 31 + (expr == null ? 0 : expr.hashCode());
    r = r * 31 + (timestamp == null ? 0 : timestamp.hashCode());
    return r * 31 + (legacyLabel == null ? 0 : legacyLabel.hashCode());
  }

  /**
   * Null fields print as "null" through string concatenation.
   */
  @Override public String toString() {
    return "HistEntry(title=" + title + ", calcId=" + calcId + ", calcName=" + calcName
        + ", mainLabel=" + mainLabel + ", result=" + result + ", inputs=" + inputs
        + ", values=" + values + ", expr=" + expr + ", timestamp=" + timestamp
        + ", legacyLabel=" + legacyLabel + ")";
  }
}
