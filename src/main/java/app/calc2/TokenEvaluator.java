package app.calc2;

import app.calc.CalcException;
import app.calc.CalcPattern;
import app.calc.JsOperations;
import app.calc.Undefined;
import app.handler.Handler2;
import app.model.KeyValue;
import app.util.Checks;
import app.util.MutableRef;
import java.util.List;

/** Evaluates one primary term: a number, a constant, Ans, Rand, a bracketed group, a square root or a function call. */
public final class TokenEvaluator implements Handler2 {
    public final MutableRef firstToken;
    public final Double ansValue;
    public final MutableRef leftToken;
    public final MutableRef rightToken;
    public final MutableRef sqrtToken;
    public final MutableRef constantsList;
    public final MutableRef functionApplier;

    public TokenEvaluator(MutableRef firstToken, Double ansValue, MutableRef leftToken, MutableRef rightToken, MutableRef sqrtToken, MutableRef constantsList, MutableRef functionApplier) {
        this.firstToken = firstToken; this.ansValue = ansValue; this.leftToken = leftToken; this.rightToken = rightToken; this.sqrtToken = sqrtToken; this.constantsList = constantsList; this.functionApplier = functionApplier;
    }

    @Override
    public final Object evaluate(Object argsArg) {
        Checks.checkArgs((List) argsArg, "a");
        Object t = JsOperations.callFunction(firstToken.value);
        // An undefined token means the input ran out, which is reported as "eof".
        if (JsOperations.strictEquals(t, Undefined.VALUE)) { throw new CalcException(JsOperations.newObject(new KeyValue[] { new KeyValue("message", "eof") })); }
        // A token starting with a digit or dot is a number; the Unicode minus sign is turned into
        // "-" so parseFloat reads it.
        if (JsOperations.toBoolean(JsOperations.invokeMethod(new CalcPattern("^[\\d.]", ""), "test", new Object[] { t }))) { return JsOperations.parseFloat(JsOperations.invokeMethod(t, "replace", new Object[] { "\u2212", "-" })); }
        if (JsOperations.strictEquals(t, "\u03c0")) { return Math.PI; }
        if (JsOperations.strictEquals(t, "e")) { return Math.E; }
        if (JsOperations.strictEquals(t, "Ans")) { return ansValue; }
        if (JsOperations.strictEquals(t, "Rand")) { return Math.random(); }
        // A closing ")" is stepped past with one more firstToken call; without it, the group's
        // value is still returned.
        if (JsOperations.strictEquals(t, "(")) { Object a = JsOperations.callFunction(leftToken.value); Object close = JsOperations.callFunction(rightToken.value); if (JsOperations.strictEquals(close, ")")) { JsOperations.callFunction(firstToken.value); } return a; }
        // The operand is coerced to a number, so a negative one gives NaN rather than an error.
        if (JsOperations.strictEquals(t, "\u221a")) { return Math.sqrt(JsOperations.toNumber(JsOperations.callFunction(sqrtToken.value))); }
        // Any other token must appear in constantsList; otherwise the error is "syntax".
        if (!JsOperations.compareRelational(2, JsOperations.invokeMethod(constantsList.value, "indexOf", new Object[] { t }), -1.0)) { throw new CalcException(JsOperations.newObject(new KeyValue[] { new KeyValue("message", "syntax") })); }
        Object next = JsOperations.callFunction(firstToken.value);
        // A listed name must be followed directly by "(", else the error is "fn".
        if (JsOperations.strictNotEquals(next, "(")) { throw new CalcException(JsOperations.newObject(new KeyValue[] { new KeyValue("message", "fn") })); }
        Object arg = JsOperations.callFunction(leftToken.value);
        Object close2 = JsOperations.callFunction(rightToken.value);
        if (JsOperations.strictEquals(close2, ")")) { JsOperations.callFunction(firstToken.value); }
        // functionApplier receives the name and the evaluated argument.
        return JsOperations.callFunction(functionApplier.value, new Object[] { t, arg });
    }
}
