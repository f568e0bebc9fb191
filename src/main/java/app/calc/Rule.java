package app.calc;

import kotlin.jvm.functions.Function1;

/**
 * Holds one validator; MenuEntry and InputSpec store a Rule as given.
 */
public final class Rule {
  public final Function1 validator;

  public Rule(Function1 validator) { this.validator = validator; }
}
