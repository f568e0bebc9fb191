package app.calc;

import kotlin.jvm.functions.Function1;

/**
 * A JS function value: the body gets the call's arguments as one List. MenuEntry and InputSpec
 * store a JsFunction as given.
 */
public final class JsFunction {
  public final Function1 body;

  public JsFunction(Function1 body) { this.body = body; }
}
