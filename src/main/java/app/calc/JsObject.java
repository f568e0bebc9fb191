package app.calc;

import java.util.LinkedHashMap;

/**
 * A JS object: its properties by key, in insertion order.
 */
public final class JsObject {
  public final LinkedHashMap properties;
  public JsObject(LinkedHashMap properties) { this.properties = properties; }
}
