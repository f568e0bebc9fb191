/*
 * Builds an int table at class load, sized to FieldType's constants, with ordinal 0 (NUMBER)
 * mapped to 1.
 */
package app.calc;

// Switch table over FieldType ordinals.
public abstract class TypeSwitchMap {
  public static final int[] $SwitchMap$app$calc$FieldType;

  static {
    int[] map = new int[FieldType.values().length];
    try {
      map[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app$calc$FieldType = map;
  }
}
