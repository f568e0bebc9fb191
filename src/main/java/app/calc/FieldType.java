/*
 * Six input-field kinds; TypeSwitchMap depends on their ordinal order.
 */
package app.calc;

public enum FieldType {
  NUMBER, TEXT, SELECT, DATE, TIME, DATETIME;

  FieldType() {
  }
}
