/*
 * Packs several small list-argument callbacks into one Function1, chosen by opcode, each reading
 * one captured mode value. That value is an object with fields, a category, an angle-unit name or
 * a boolean flag, depending on the case. None of the cases keeps state between calls; only case 7
 * writes, and it writes into a CalculatorCatalog.host entry. Every case but case 0 stores into
 * result and breaks, so the value is returned after the switch.
 */
package app.calc2;

import app.calc.CalcException;
import app.calc.JsOperations;
import app.calc.Undefined;
import app.num.MiscUtils;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ModeFunction implements Function1 {
    public final int opcode;
    public final Object mode;

    public ModeFunction(int opcode, Object mode) {
        this.opcode = opcode;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object $argument) {
        Object result;
        // The cast happens before the switch, so every opcode requires a List argument, including
        // case 2, which does no null check of its own.
        List list = (List) $argument;
        switch (this.opcode) {
            case 0: {
                Intrinsics.checkNotNullParameter(list, "a");
                Object b = JsOperations.elementAt(0, list);
                Object c = JsOperations.elementAt(1, list);
                double w = JsOperations.toNumber(b);
                // Returns mode.c × b + c; b 2, c 1 and mode.c 3 give 7. Case 4 does the same with
                // mode.x.
                return JsOperations.addValues(JsOperations.toNumber(JsOperations.getProperty(this.mode, "c")) * w, c);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(list, "a");
                Object b = JsOperations.elementAt(0, list);
                double w = JsOperations.toNumber(b);
                // The value from divideByFieldScaled with the mode's "tepung" field and scale 100
                // is formatted through baseDate and given a "%" suffix; case 6 is identical.
                result = MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", new Object[]{MathOps.divideByFieldScaled(this.mode, "tepung", w, 100.0)})), JsOperations.toJsString("%"));
                break;
            }
            case 2: {
                // Keeps items whose "kat" field strictly equals mode.
                result = JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "kat"), this.mode);
                break;
            }
            case 3: {
                Double zero = 0.0;
                Intrinsics.checkNotNullParameter(list, "a");
                boolean matches = false;
                Object v = JsOperations.elementAt(0, list);
                // When mode.mg is the string "5", both 0 and 6 match; otherwise only 0 does.
                // Strict equality means strings such as "0" never match.
                if (JsOperations.strictEquals(JsOperations.getProperty(this.mode, "mg"), "5")) {
                    if (JsOperations.strictEquals(v, zero) || JsOperations.strictEquals(v, 6.0)) {
                        matches = true;
                    }
                } else {
                    matches = JsOperations.strictEquals(v, zero);
                }
                result = matches;
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(list, "a");
                Object b = JsOperations.elementAt(0, list);
                Object c = JsOperations.elementAt(1, list);
                double w = JsOperations.toNumber(b);
                result = JsOperations.addValues(JsOperations.toNumber(JsOperations.getProperty(this.mode, "x")) * w, c);
                break;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(list, "a");
                Object b = JsOperations.getProperty(JsOperations.elementAt(0, list), 0.0);
                double x = JsOperations.toNumber(JsOperations.getProperty(this.mode, "x"));
                // Rounds half up before comparing.
                if (!Double.isNaN(x) && !Double.isInfinite(x)) {
                    double floor = Math.floor(x);
                    if (x - floor >= 0.5) {
                        x = 1 + floor;
                    } else {
                        x = floor;
                    }
                }
                // With mode.x 2.5 the comparison is against 3; strict equality needs a numeric
                // first element.
                result = JsOperations.strictEquals(b, x);
                break;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(list, "a");
                Object b = JsOperations.elementAt(0, list);
                double w = JsOperations.toNumber(b);
                result = MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", new Object[]{MathOps.divideByFieldScaled(this.mode, "tepung", w, 100.0)})), JsOperations.toJsString("%"));
                break;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(list, "a");
                // Drops the first character of the key, so "#bmi" looks up "bmi".
                Object name = JsOperations.invokeMethod(JsOperations.elementAt(0, list), "slice", 1.0);
                if (JsOperations.toBoolean(JsOperations.getProperty(CalculatorCatalog.host, name))) {
                    // The entry's cat is set from mode[0] only when it has none, so an existing
                    // category is never overwritten.
                    if (!JsOperations.toBoolean(JsOperations.getProperty(JsOperations.getProperty(CalculatorCatalog.host, name), "cat"))) {
                        Object entry = JsOperations.getProperty(CalculatorCatalog.host, name);
                        Double first = 0.0;
                        JsOperations.setProperty(entry, "cat", JsOperations.getProperty(this.mode, first));
                    }
                    result = Undefined.INSTANCE;
                    break;
                }
                Pair[] entries = new Pair[1];
                // An unknown name throws a CalcException carrying an object whose message names
                // the missing calculator.
                String message = MiscUtils.concat(JsOperations.toJsString("Kalkulator tidak ada: "), JsOperations.toJsString(name));
                entries[0] = new Pair("message", message);
                CalcException localCalcException = new CalcException(JsOperations.newObject(entries));
                throw localCalcException;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(list, "a");
                Object b = JsOperations.elementAt(0, list);
                Object c = this.mode;
                // Converts into radians: 90 DEG gives π/2 and 100 GRAD gives π/2; any other mode
                // returns the input untouched.
                if (JsOperations.strictEquals(c, "DEG")) {
                    result = JsOperations.toNumber(b) * Math.PI / 180.0;
                    break;
                }
                if (!JsOperations.strictEquals(c, "GRAD")) {
                    result = b;
                    break;
                }
                result = JsOperations.toNumber(b) * Math.PI / 200.0;
                break;
            }
            case 23: {
                // Compute of createGramMlConverter: mode is its base flag. True reads grams and
                // gives millilitres (x / density), false reads millilitres and gives grams
                // (x × density), as ChickenFormula case 2 does with its "m" field. Example: 250
                // gram of density 0.53 is about 471.7 ml.
                Intrinsics.checkNotNullParameter(list, "a");
                Object params = JsOperations.elementAt(0, list);
                double density = JsOperations.toNumber(JsOperations.getProperty(params, "bahan"));
                // x must pass comparison 3 with zero; otherwise optionType is called with the
                // validation message and its result is returned.
                if (!JsOperations.compareRelational(3, JsOperations.getProperty(params, "x"), 0.0)) {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi angka yang valid.");
                    break;
                }
                boolean toMl = JsOperations.toBoolean(this.mode);
                double x = JsOperations.toNumber(JsOperations.getProperty(params, "x"));
                double value = toMl ? x / density : x * density;
                Object format = CalculatorCatalog.numberFormatter;
                // The tablespoon row always uses millilitres: the computed volume when converting
                // to ml, the input itself otherwise. 471.7 ml gives about 31.4.
                result = JsOperations.newObject(
                        new Pair("main", JsOperations.createArray(toMl ? "Volume" : "Berat",
                                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(format, "format", value)), toMl ? " ml" : " gram"))),
                        new Pair("rows", JsOperations.createArray(
                                JsOperations.createArray("Kepadatan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(format, "format", density)), " g/ml")),
                                JsOperations.createArray("Setara sendok makan (15 ml)", JsOperations.invokeMethod(format, "format", (toMl ? value : x) / 15.0)))),
                        new Pair("note", "Perkiraan. Kepadatan berbeda menurut merek dan cara menakar (dipadatkan atau tidak), terutama tepung dan gula."));
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(list, "a");
                Object b = JsOperations.elementAt(0, list);
                Object c = this.mode;
                // Inverse of case 8, converting from radians: π/2 gives 90 in DEG and 100 in GRAD.
                if (JsOperations.strictEquals(c, "DEG")) {
                    result = JsOperations.toNumber(b) * 180.0 / Math.PI;
                    break;
                }
                if (!JsOperations.strictEquals(c, "GRAD")) {
                    result = b;
                    break;
                }
                result = JsOperations.toNumber(b) * 200.0 / Math.PI;
                break;
            }
        }
        return result;
    }
}
