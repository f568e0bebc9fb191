/*
 * Unchecked exception wrapping any value; its message is JsOperations.toJsString(value).
 */
package app.calc;

public final class CalcException extends RuntimeException {
  public final Object value;

  public CalcException(Object value) {
    super(JsOperations.toJsString(value));
    this.value = value;
  }
}
