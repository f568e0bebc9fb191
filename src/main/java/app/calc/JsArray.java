package app.calc;

import java.util.ArrayList;

/**
 * A JS array. As a RegExp exec result, index 0 holds the whole match and unmatched groups hold
 * Undefined.INSTANCE.
 */
public final class JsArray {
  public final ArrayList elements;

  public JsArray(ArrayList elements) { this.elements = elements; }
}
