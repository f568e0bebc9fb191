package app.expr;

import app.calc.JsOperations;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * parsePostfix of CalculatorCatalog.evaluateExpression: a primary term, then any run of "!"
 * (factorial), "%" (divided by 100), "C" and "P" (nCr and nPr, with the next postfix term as k)
 * and "ʸ√" (the root whose degree stands before it, of the next unary term, so a negative
 * radicand such as 3ʸ√−8 reaches the odd-degree case).
 */
public final class ExpressionStep implements Function1 {
  public final Ref.ObjectRef parsePrimary, peek, next, factorial, parsePostfix, combinations, permutations, root, parseUnary;

  public ExpressionStep(Ref.ObjectRef parsePrimary, Ref.ObjectRef peek, Ref.ObjectRef next, Ref.ObjectRef factorial,
      Ref.ObjectRef parsePostfix, Ref.ObjectRef combinations, Ref.ObjectRef permutations, Ref.ObjectRef root, Ref.ObjectRef parseUnary) {
    this.parsePrimary = parsePrimary; this.peek = peek; this.next = next; this.factorial = factorial;
    this.parsePostfix = parsePostfix; this.combinations = combinations; this.permutations = permutations;
    this.root = root; this.parseUnary = parseUnary;
  }

  @Override
  public Object invoke(Object a) {
    Intrinsics.checkNotNullParameter((List) a, "a");
    Object x = JsOperations.callFunction(parsePrimary.element);
    while (true) {
      Object t = JsOperations.callFunction(peek.element);
      if (JsOperations.strictEquals(t, "!")) {
        JsOperations.callFunction(next.element);
        x = JsOperations.callFunction(factorial.element, x);
      } else if (JsOperations.strictEquals(t, "%")) {
        JsOperations.callFunction(next.element);
        x = JsOperations.toNumber(x) / 100.0;
      } else if (JsOperations.strictEquals(t, "C") || JsOperations.strictEquals(t, "P")) {
        JsOperations.callFunction(next.element);
        Object k = JsOperations.callFunction(parsePostfix.element);
        x = JsOperations.callFunction(JsOperations.strictEquals(t, "C") ? combinations.element : permutations.element, x, k);
      } else if (JsOperations.strictEquals(t, "\u02b8\u221a")) {
        JsOperations.callFunction(next.element);
        x = JsOperations.callFunction(root.element, JsOperations.callFunction(parseUnary.element), x);
      } else {
        return x;
      }
    }
  }
}
