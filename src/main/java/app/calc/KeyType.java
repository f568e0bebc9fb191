/*
 * Six calculator key kinds, with ordinals following declaration order.
 */
package app.calc;

public enum KeyType {
  DIGIT, FUNC, OP, EQUALS, CLEAR, TOGGLE;

  KeyType() {
  }
}
