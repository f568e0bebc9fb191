package app.calc;

/**
 * Holds one validator; MenuEntry and InputSpec store a Rule as given.
 */
public final class Rule {
  public final h8.c_2 validator;

  public Rule(h8.c_2 validator) { this.validator = validator; }
}
