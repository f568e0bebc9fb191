package app.calc;

/**
 * One option of a select field: id is the value that the compute reads, label the text shown.
 */
public final class ChoiceOption {
  public final String id, label;

  public ChoiceOption(String id, String label) {
    this.id = id; this.label = label;
  }
}
