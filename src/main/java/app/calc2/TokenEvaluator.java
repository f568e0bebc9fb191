/*
 * Reads tokens by calling the function held in firstToken and evaluates a single term from them.
 * Every Ref.ObjectRef holder is read when invoke runs, so the functions it calls are whatever the
 * holders contain at that moment. Bracketed groups and function arguments take their value from
 * leftToken, then check rightToken's result for ")". Only when that check matches is one more
 * token consumed through firstToken. Failures are thrown as CalcException carrying a message of
 * "eof", "syntax" or "fn".
 */
package app.calc2;

import app.calc.CalcException;
import app.calc.JsRegExp;
import app.calc.JsOperations;
import app.calc.Undefined;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import java.util.List;

/** Evaluates one primary term: a number, a constant, Ans, Rand, a bracketed group, a square root or a function call. */
public final class TokenEvaluator implements Function1 {
    public final Ref.ObjectRef firstToken;
    public final Double ansValue;
    public final Ref.ObjectRef leftToken;
    public final Ref.ObjectRef rightToken;
    public final Ref.ObjectRef sqrtToken;
    public final Ref.ObjectRef constantsList;
    public final Ref.ObjectRef functionApplier;

    public TokenEvaluator(Ref.ObjectRef firstToken, Double ansValue, Ref.ObjectRef leftToken, Ref.ObjectRef rightToken, Ref.ObjectRef sqrtToken, Ref.ObjectRef constantsList, Ref.ObjectRef functionApplier) {
        this.firstToken = firstToken; this.ansValue = ansValue; this.leftToken = leftToken; this.rightToken = rightToken; this.sqrtToken = sqrtToken; this.constantsList = constantsList; this.functionApplier = functionApplier;
    }

    @Override
    public final Object invoke(Object argsArg) {
        // The argument list must be non-null but is otherwise unused.
        Intrinsics.checkNotNullParameter((List) argsArg, "a");
        Object t = JsOperations.callFunction(firstToken.element);
        // An undefined token means the input has run out, which is reported as "eof".
        if (JsOperations.strictEquals(t, Undefined.INSTANCE)) { throw new CalcException(JsOperations.newObject(new Pair[] { new Pair("message", "eof") })); }
        // A token starting with a digit or a dot is numeric; the Unicode minus sign is replaced by
        // an ASCII hyphen before parseFloat, so "3.5" gives 3.5.
        if (JsOperations.toBoolean(JsOperations.invokeMethod(new JsRegExp("^[\\d.]", ""), "test", new Object[] { t }))) { return JsOperations.parseFloat(JsOperations.invokeMethod(t, "replace", new Object[] { "\u2212", "-" })); }
        if (JsOperations.strictEquals(t, "\u03c0")) { return Math.PI; }
        if (JsOperations.strictEquals(t, "e")) { return Math.E; }
        // Returns the stored Double as is, which may be null.
        if (JsOperations.strictEquals(t, "Ans")) { return ansValue; }
        if (JsOperations.strictEquals(t, "Rand")) { return Math.random(); }
        // When the closing token is not ")", no error is raised and the inner value is still
        // returned.
        if (JsOperations.strictEquals(t, "(")) { Object a = JsOperations.callFunction(leftToken.element); Object close = JsOperations.callFunction(rightToken.element); if (JsOperations.strictEquals(close, ")")) { JsOperations.callFunction(firstToken.element); } return a; }
        if (JsOperations.strictEquals(t, "\u221a")) { return Math.sqrt(JsOperations.toNumber(JsOperations.callFunction(sqrtToken.element))); }
        // Any other token must pass the indexOf check against constantsList; otherwise it is a
        // syntax error.
        if (!JsOperations.compareRelational(2, JsOperations.invokeMethod(constantsList.element, "indexOf", new Object[] { t }), -1.0)) { throw new CalcException(JsOperations.newObject(new Pair[] { new Pair("message", "syntax") })); }
        Object next = JsOperations.callFunction(firstToken.element);
        // A function name has to be followed directly by "(".
        if (JsOperations.strictNotEquals(next, "(")) { throw new CalcException(JsOperations.newObject(new Pair[] { new Pair("message", "fn") })); }
        Object arg = JsOperations.callFunction(leftToken.element);
        Object close2 = JsOperations.callFunction(rightToken.element);
        if (JsOperations.strictEquals(close2, ")")) { JsOperations.callFunction(firstToken.element); }
        // The applier receives the function name token and the evaluated argument, and its result
        // becomes the term's value.
        return JsOperations.callFunction(functionApplier.element, new Object[] { t, arg });
    }
}
