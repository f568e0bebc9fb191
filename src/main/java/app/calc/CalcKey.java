package app.calc;

/**
 * One key of the scientific keypad. id tells ScientificState.press what the key does, label is
 * what the button shows, active highlights a toggle that is on, and description, when set,
 * replaces the label for accessibility.
 */
public final class CalcKey {
  public final String id, label;
  public final KeyType type;
  public final boolean active;
  public final String description;

  public CalcKey(String id, String label, KeyType type, boolean active, String description) {
    this.id = id; this.label = label; this.type = type;
    this.active = active; this.description = description;
  }
}
