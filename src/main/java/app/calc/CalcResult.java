/*
 * Result of one calculation: a main label and value, detail rows as label/value pairs, a note, an
 * optional error, swatch strings and an optional playHz. The constructor null-checks only
 * mainLabel, mainValue and note; equals, hashCode and toString cover all seven fields in the same
 * order.
 */
package app.calc;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CalcResult {
  public final String mainLabel, mainValue, note;
  public final String error;
  public final List<Pair<String, String>> rows;
  public final List<String> swatch;
  public final Double playHz;

  public CalcResult(String mainLabel, String mainValue, List<Pair<String, String>> rows, String note,
      String error, List<String> swatch, Double playHz) {
    Intrinsics.checkNotNullParameter(mainLabel, "mainLabel"); Intrinsics.checkNotNullParameter(mainValue, "mainValue");
    Intrinsics.checkNotNullParameter(note, "note");
    this.mainLabel = mainLabel; this.mainValue = mainValue;
    this.rows = rows; this.note = note;
    this.error = error; this.swatch = swatch; this.playHz = playHz;
  }

  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof CalcResult)) return false;
    CalcResult q = (CalcResult) other;
    if (!Intrinsics.areEqual(mainLabel, q.mainLabel)) return false;
    if (!Intrinsics.areEqual(mainValue, q.mainValue)) return false;
    // rows and swatch are dereferenced directly here and in hashCode, so both must be non-null for
    // comparison and hashing to work.
    if (!rows.equals(q.rows)) return false;
    if (!Intrinsics.areEqual(note, q.note)) return false;
    if (!Intrinsics.areEqual(error, q.error)) return false;
    if (!swatch.equals(q.swatch)) return false;
    // areEqual defers to Double.equals, so two NaN frequencies count as equal, while 0.0 and -0.0
    // do not.
    return Intrinsics.areEqual(playHz, q.playHz);
  }

  @Override public int hashCode() {
    // Standard 31-multiplier fold; the nullable error and playHz add 0 when absent, and the field
    // order must stay aligned with equals so equal results hash alike.
    int r = mainLabel.hashCode() * 31 + mainValue.hashCode();
    r = r * 31 + rows.hashCode();
    r = r * 31 + note.hashCode();
    r = r * 31 + (error == null ? 0 : error.hashCode());
    r = r * 31 + swatch.hashCode();
    return r * 31 + (playHz == null ? 0 : playHz.hashCode());
  }

  @Override public String toString() {
    return "CalcResult(mainLabel=" + mainLabel + ", mainValue=" + mainValue
        + ", rows=" + rows + ", note=" + note + ", error=" + error
        + ", swatch=" + swatch + ", playHz=" + playHz + ")";
  }
}
