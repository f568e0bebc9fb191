package app.calc2;

import app.calc.JsRegExp;
import app.calc.JsOperations;
import app.calc.Undefined;
import app.num.MiscUtils;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Behaviour is picked by opcode, and each case gives the three fields its own role. Several cases
 * assign back into the fields, so the results of later calls depend on earlier ones on the same
 * instance.
 */
public final class CalcFunction implements Function1 {
    public final Ref.ObjectRef operands;
    public final Ref.ObjectRef position;
    public final Ref.ObjectRef accumulator;
    public final int opcode;

    public CalcFunction(Ref.ObjectRef operands, Ref.ObjectRef position, Ref.ObjectRef accumulator, int opcode) {
        this.opcode = opcode;
        this.operands = operands;
        this.position = position;
        this.accumulator = accumulator;
    }

    /**
     * The argument must be a List; each opcode reads element 0 and some also read element 1.
     */
    @Override
    public final Object invoke(Object $argument) {
        switch (this.opcode) {
            case 0: {
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object b = JsOperations.elementAt(0, list);
                // Same computation as case 5, so the two opcodes must be changed together.
                return MiscUtils.subtractFromObject(this.accumulator.element, JsOperations.toNumber(CalculatorCatalog.monthlyPayment(this.operands.element, b, this.position.element)));
            }
            case 1: {
                // Transposes a chord: root note, suffix and optional bass note.
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object b = JsOperations.elementAt(0, list);
                // Group 1 is the root (A to G with an optional # or b), group 2 is everything up
                // to a slash, and group 3 is an optional bass note. The anchors make any other
                // text fail to match.
                JsRegExp g = new JsRegExp("^([A-G][#b]?)([^/]*)(?:\\/([A-G][#b]?))?$", "");
                Object invokeMethod = JsOperations.invokeMethod(g, "exec", new Object[]{b});
                if (JsOperations.toBoolean(invokeMethod) && !JsOperations.compareRelational(0, JsOperations.callFunction(this.operands.element, JsOperations.getProperty(invokeMethod, 1.0)), 0.0)) {
                    // Adding 12 before the second modulo keeps the index in 0..11 for negative
                    // shifts, because Java's % keeps the sign of the dividend. For example, a sum
                    // of -1 gives (-1 + 12) % 12 = 11.
                    Object addValues2 = JsOperations.addValues(JsOperations.getProperty(this.position.element,
                            (JsOperations.toNumber(JsOperations.addValues(JsOperations.callFunction(this.operands.element, JsOperations.getProperty(invokeMethod, 1.0)), this.accumulator.element)) % 12.0 + 12.0) % 12.0),
                            JsOperations.getProperty(invokeMethod, 2.0));
                    // Without a bass note, the result is the transposed root followed by the
                    // unchanged suffix.
                    if (!JsOperations.toBoolean(JsOperations.getProperty(invokeMethod, 3.0))) {
                        return addValues2;
                    }
                    // If the bass note fails the same check as the root, the whole call returns
                    // null rather than dropping the bass.
                    if (!JsOperations.compareRelational(0, JsOperations.callFunction(this.operands.element, JsOperations.getProperty(invokeMethod, 3.0)), 0.0)) {
                        return JsOperations.addValues(addValues2,
                                JsOperations.toJsString("/") + JsOperations.toJsString(JsOperations.getProperty(this.position.element,
                                (JsOperations.toNumber(JsOperations.addValues(JsOperations.callFunction(this.operands.element, JsOperations.getProperty(invokeMethod, 3.0)), this.accumulator.element)) % 12.0 + 12.0) % 12.0)));
                    }
                }
                // Reached when the text does not match the pattern or the root fails the check.
                return null;
            }
            case 2: {
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object b = JsOperations.elementAt(0, list);
                // Upper-casing lets lower-case letters find the same scale entries. A letter the
                // scale lacks yields undefined and goes to the else branch.
                Object grade = JsOperations.getProperty(CalculatorCatalog.gradeScale, JsOperations.invokeMethod(JsOperations.getProperty(b, 0.0), "toUpperCase"));
                if (!JsOperations.strictEquals(grade, Undefined.INSTANCE) && JsOperations.compareRelational(2, JsOperations.getProperty(b, 1.0), 0.0)) {
                    // Worked numbers: a weight of 4 with element 1 of 3 adds 3 to position and 12
                    // to accumulator.
                    this.position.element = JsOperations.addValues(this.position.element, JsOperations.getProperty(b, 1.0));
                    Object previous = this.accumulator.element;
                    double weight = JsOperations.toNumber(grade);
                    this.accumulator.element = JsOperations.addValues(previous, JsOperations.toNumber(JsOperations.getProperty(b, 1.0)) * weight);
                } else {
                    // Letters that are unknown, or that fail the check on element 1, are collected
                    // in operands instead of being counted.
                    JsOperations.invokeMethod(this.operands.element, "push", JsOperations.getProperty(b, 0.0));
                }
                return Undefined.INSTANCE;
            }
            case 3: {
                // Consumes repeated occurrences of a symbol, adding its value each time.
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object b = JsOperations.elementAt(0, list);
                // Each match advances position by the symbol's length. A symbol repeated three
                // times therefore adds its value three times and leaves position just after the
                // last copy.
                while (JsOperations.strictEquals(JsOperations.invokeMethod(this.operands.element, "substr", this.position.element, JsOperations.getProperty(JsOperations.getProperty(b, 1.0), "length")),
                        JsOperations.getProperty(b, 1.0))) {
                    this.accumulator.element = JsOperations.addValues(this.accumulator.element, JsOperations.getProperty(b, 0.0));
                    this.position.element = JsOperations.addValues(this.position.element, JsOperations.getProperty(JsOperations.getProperty(b, 1.0), "length"));
                }
                return Undefined.INSTANCE;
            }
            case 4: {
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object b = JsOperations.elementAt(0, list);
                Double obj2 = MiscUtils.subtractFromObject(JsOperations.elementAt(1, list), JsOperations.toNumber(this.operands.element));
                if (JsOperations.compareRelational(2, obj2, 0.0)) {
                    JsOperations.invokeMethod(this.position.element, "push", MiscUtils.multiplyBoxed(obj2, JsOperations.toNumber(b)));
                }
                // This push happens on every call, while position grows only when the check
                // passes, so the two lists can end up with different lengths.
                JsOperations.invokeMethod(this.accumulator.element, "push", JsOperations.toNumber(b) / JsOperations.toNumber(JsOperations.addValues(obj2, 1.0)));
                return Undefined.INSTANCE;
            }
            case 5: {
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object b = JsOperations.elementAt(0, list);
                return MiscUtils.subtractFromObject(this.accumulator.element, JsOperations.toNumber(CalculatorCatalog.monthlyPayment(this.operands.element, b, this.position.element)));
            }
            case 6: {
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object b = JsOperations.elementAt(0, list);
                Object attribute = JsOperations.elementAt(1, list);
                // The item whose key equals operands is left out of the rows.
                if (JsOperations.strictNotEquals(attribute, this.operands.element)) {
                    JsOperations.invokeMethod(this.position.element, "push", new Object[]{JsOperations.createArray(new Object[]{JsOperations.getProperty(b, 0.0), CalculatorCatalog.formatNumber(CalculatorCatalog.convertTemperature(this.accumulator.element, attribute))})});
                }
                return Undefined.INSTANCE;
            }
            case 7: {
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object b = JsOperations.elementAt(0, list);
                Object attribute = JsOperations.elementAt(1, list);
                if (JsOperations.strictNotEquals(attribute, this.operands.element)) {
                    // Worked numbers: an accumulator of 1000 and a factor of 1000 give 1.
                    JsOperations.invokeMethod(this.position.element, "push", new Object[]{JsOperations.createArray(new Object[]{JsOperations.getProperty(b, 0.0), CalculatorCatalog.formatNumber(JsOperations.toNumber(this.accumulator.element) / JsOperations.toNumber(JsOperations.getProperty(b, 1.0)))})});
                }
                return Undefined.INSTANCE;
            }
            case 8: {
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object b = JsOperations.elementAt(0, list);
                double grams = JsOperations.toNumber(JsOperations.getProperty(b, 1.0));
                // Energy is the per-100 value times grams over 100. For example, 52 per 100 at 150
                // g gives 78.
                Double obj3 = JsOperations.toNumber(JsOperations.getProperty(b, 2.0)) * grams / 100.0;
                // operands sums energy and position sums grams over all calls. The row pushed to
                // accumulator holds a "name (grams g)" label and an "energy kkal" label.
                this.operands.element = JsOperations.addValues(this.operands.element, obj3);
                this.position.element = JsOperations.addValues(this.position.element, JsOperations.getProperty(b, 1.0));
                Object target = this.accumulator.element;
                String label = MiscUtils.concat(JsOperations.toJsString(JsOperations.getProperty(b, 0.0)), JsOperations.toJsString(" ("));
                String withGrams = MiscUtils.concat(MiscUtils.concat(label, JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", new Object[]{JsOperations.getProperty(b, 1.0)}))), JsOperations.toJsString(" g)"));
                String energy = MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", new Object[]{obj3})), JsOperations.toJsString(" kkal"));
                JsOperations.invokeMethod(target, "push", new Object[]{JsOperations.createArray(new Object[]{withGrams, energy})});
                return Undefined.INSTANCE;
            }
            case 9: {
                List list = (List) $argument;
                Double ten = 10.0;
                Intrinsics.checkNotNullParameter(list, "a");
                Object b = JsOperations.elementAt(0, list);
                Object attribute = JsOperations.elementAt(1, list);
                // Items whose first element is zero or negative are skipped, unless operands holds
                // exactly one item; a single entry is always shown.
                if (JsOperations.toNumber(b) > 0.0 || JsOperations.strictEquals(JsOperations.getProperty(this.operands.element, "length"), 1.0)) {
                    Object obj4 = this.position.element;
                    String obj5 = MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", this.accumulator.element)), JsOperations.toJsString(" \u00D7 ")),
                            JsOperations.toJsString(b));
                    String exponentText = "";
                    // A falsy exponent leaves the power off the text, but the value below still
                    // multiplies by 10 to that exponent, which is 1 for an exponent of 0.
                    if (JsOperations.toBoolean(attribute)) {
                        String separator = JsOperations.toJsString(" \u00D7 ");
                        double base = JsOperations.toNumber(ten);
                        double exponent = JsOperations.toNumber(attribute);
                        double power;
                        // Power with JavaScript semantics for NaN, zero and infinite exponents.
                        if (!Double.isNaN(exponent)) {
                            if (exponent == 0.0) {
                                power = 1.0;
                            } else if (base != 1.0 && base != -1.0 || !Double.isInfinite(exponent)) {
                                power = StrictMath.pow(base, exponent);
                            } else {
                                power = Double.NaN;
                            }
                        } else {
                            power = Double.NaN;
                        }
                        exponentText = MiscUtils.concat(separator, JsOperations.toJsString(power));
                    }
                    String line = MiscUtils.concat(obj5, JsOperations.toJsString(exponentText));
                    double value = JsOperations.toNumber(this.accumulator.element);
                    // Worked numbers: an accumulator of 2, element 0 of 5 and an exponent of 3
                    // give 2 × 5 × 10^3 = 10000.
                    double product = JsOperations.toNumber(b) * value;
                    double scaleBase = JsOperations.toNumber(ten);
                    double scaleExponent = JsOperations.toNumber(attribute);
                    // Starting at NaN covers the NaN-exponent and ±1-to-infinity cases, which
                    // keeps this copy in step with the power written into the text.
                    double factor = Double.NaN;
                    if (!Double.isNaN(scaleExponent)) {
                        if (scaleExponent == 0.0) {
                            factor = 1.0;
                        } else if (scaleBase != 1.0 && scaleBase != -1.0 || !Double.isInfinite(scaleExponent)) {
                            factor = StrictMath.pow(scaleBase, scaleExponent);
                        }
                    }
                    JsOperations.invokeMethod(obj4, "push", JsOperations.createArray(line, JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", product * factor)));
                }
                return Undefined.INSTANCE;
            }
            case 10: {
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object b = JsOperations.elementAt(0, list);
                // Worked numbers: an accumulator of 2, a count of 3 and element 1 of 4 add 3 to
                // operands and 2 × 3 × 4 = 24 to position.
                this.operands.element = JsOperations.addValues(this.operands.element, JsOperations.getProperty(b, 0.0));
                Object previous = this.position.element;
                double count = JsOperations.toNumber(JsOperations.getProperty(b, 0.0));
                double scaled = JsOperations.toNumber(this.accumulator.element) * count;
                this.position.element = JsOperations.addValues(previous, JsOperations.toNumber(JsOperations.getProperty(b, 1.0)) * scaled);
                return Undefined.INSTANCE;
            }
            case 11: {
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object b = JsOperations.elementAt(0, list);
                Object target = this.operands.element;
                Object lookup = this.position.element;
                Object obj2 = 12.0 - JsOperations.toNumber(JsOperations.getProperty(JsOperations.callFunction(lookup, new Object[]{JsOperations.addValues(this.accumulator.element, b)}), "eq"));
                return JsOperations.callFunction(target, new Object[]{obj2});
            }
            case 12: {
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object callFunction = JsOperations.elementAt(0, list);
                Object b = JsOperations.elementAt(1, list);
                Object attribute;
                // sin, cos and tan pass the argument through position first and the result through
                // operands. The inverse functions pass only their result through accumulator, and
                // the remaining names use the raw number.
                if (JsOperations.strictEquals(callFunction, "sin")) {
                    attribute = JsOperations.callFunction(this.operands.element, StrictMath.sin(JsOperations.toNumber(JsOperations.callFunction(this.position.element, b))));
                } else if (JsOperations.strictEquals(callFunction, "cos")) {
                    attribute = JsOperations.callFunction(this.operands.element, StrictMath.cos(JsOperations.toNumber(JsOperations.callFunction(this.position.element, b))));
                } else if (JsOperations.strictEquals(callFunction, "tan")) {
                    Double cos = StrictMath.cos(JsOperations.toNumber(JsOperations.callFunction(this.position.element, b)));
                    // cos of π/2 comes out near 6e-17 rather than 0. The 1e-14 cutoff turns such
                    // angles into NaN instead of a huge finite quotient.
                    attribute = Math.abs(JsOperations.toNumber(cos)) < 1.0E-14d ? Double.valueOf(Double.NaN)
                            : JsOperations.callFunction(this.operands.element, MiscUtils.divideIntoBoxed(cos, StrictMath.sin(JsOperations.toNumber(JsOperations.callFunction(this.position.element, b)))));
                } else if (JsOperations.strictEquals(callFunction, "asin")) {
                    attribute = JsOperations.callFunction(this.accumulator.element, StrictMath.asin(JsOperations.toNumber(b)));
                } else if (JsOperations.strictEquals(callFunction, "acos")) {
                    attribute = JsOperations.callFunction(this.accumulator.element, StrictMath.acos(JsOperations.toNumber(b)));
                } else if (JsOperations.strictEquals(callFunction, "atan")) {
                    attribute = JsOperations.callFunction(this.accumulator.element, StrictMath.atan(JsOperations.toNumber(b)));
                } else if (JsOperations.strictEquals(callFunction, "sinh")) {
                    attribute = StrictMath.sinh(JsOperations.toNumber(b));
                } else if (JsOperations.strictEquals(callFunction, "cosh")) {
                    attribute = StrictMath.cosh(JsOperations.toNumber(b));
                } else if (JsOperations.strictEquals(callFunction, "tanh")) {
                    attribute = StrictMath.tanh(JsOperations.toNumber(b));
                } else if (JsOperations.strictEquals(callFunction, "asinh")) {
                    double v = JsOperations.toNumber(b);
                    if (!Double.isInfinite(v)) {
                        double original = v;
                        // Zero skips the formula so that -0 keeps its sign, and infinities pass
                        // through unchanged.
                        if (original != 0.0) {
                            double abs = Math.abs(v);
                            // Working on |v| and restoring the sign afterwards avoids cancellation
                            // for large negative v, where sqrt(v² + 1) + v falls toward 0.
                            v = StrictMath.log(StrictMath.sqrt(v * v + 1) + abs);
                            if (original < 0.0) {
                                v = -v;
                            }
                        }
                    }
                    attribute = v;
                } else if (JsOperations.strictEquals(callFunction, "acosh")) {
                    double v = JsOperations.toNumber(b);
                    // Below 1 there is no real result. A NaN input also ends as NaN through the
                    // log.
                    attribute = v < 1.0 ? Double.NaN : StrictMath.log(StrictMath.sqrt(v * v - 1) + v);
                } else if (JsOperations.strictEquals(callFunction, "atanh")) {
                    double v = JsOperations.toNumber(b);
                    double r;
                    // The inclusive bounds let ±1 through: 1 gives log(2 / 0) × 0.5 = Infinity,
                    // and -1 gives -Infinity.
                    if (!(v > 1.0) && !(v < -1.0)) {
                        double one = 1;
                        r = StrictMath.log((one + v) / (one - v)) * 0.5;
                    } else {
                        r = Double.NaN;
                    }
                    attribute = r;
                } else if (JsOperations.strictEquals(callFunction, "cbrt")) {
                    attribute = StrictMath.cbrt(JsOperations.toNumber(b));
                } else if (JsOperations.strictEquals(callFunction, "abs")) {
                    attribute = Math.abs(JsOperations.toNumber(b));
                } else if (JsOperations.strictEquals(callFunction, "floor")) {
                    attribute = Math.floor(JsOperations.toNumber(b));
                } else if (JsOperations.strictEquals(callFunction, "ceil")) {
                    attribute = Math.ceil(JsOperations.toNumber(b));
                } else if (JsOperations.strictEquals(callFunction, "round")) {
                    // Rounds half away from zero.
                    double sign = JsOperations.toNumber(b);
                    // NaN stays NaN and ±0 keeps its signed zero, so the product below preserves
                    // both.
                    if (!Double.isNaN(sign)) {
                        if (sign > 0.0) {
                            sign = 1.0;
                        } else if (sign < 0.0) {
                            sign = -1.0;
                        }
                    }
                    double av = JsOperations.toNumber(Math.abs(JsOperations.toNumber(b)));
                    if (!Double.isNaN(av) && !Double.isInfinite(av)) {
                        double floor = Math.floor(av);
                        // Worked numbers: -2.5 becomes sign -1 times 3, giving -3, whereas Java's
                        // Math.round would give -2.
                        if (av - floor >= 0.5) {
                            av = 1 + floor;
                        } else {
                            av = floor;
                        }
                    }
                    attribute = sign * av;
                } else if (JsOperations.strictEquals(callFunction, "log2")) {
                    double v = JsOperations.toNumber(b);
                    double log = StrictMath.log(v) / StrictMath.log(2.0);
                    double rint = StrictMath.rint(log);
                    // A quotient of two logs can miss an exact power by a few ulps. Snapping to
                    // the nearest integer only when 2 raised to it equals the input exactly keeps
                    // powers of two exact without rounding any other input.
                    attribute = Math.abs(log - rint) < 1.0E-12d && StrictMath.pow(2.0, rint) == v ? rint : log;
                } else {
                    // Only "ln" takes the natural log; every other unmatched name falls through to
                    // base 10.
                    attribute = JsOperations.strictEquals(callFunction, "ln") ? Double.valueOf(StrictMath.log(JsOperations.toNumber(b)))
                            : Double.valueOf(StrictMath.log10(JsOperations.toNumber(b)));
                }
                return attribute;
            }
            default: {
                Intrinsics.checkNotNullParameter((List) $argument, "a");
                Object a2 = JsOperations.callFunction(this.operands.element);
                // Accepts ASCII plus, ASCII hyphen-minus and the Unicode minus sign U+2212 as
                // operators.
                while (JsOperations.strictEquals(JsOperations.callFunction(this.position.element), "+") || JsOperations.strictEquals(JsOperations.callFunction(this.position.element), "-")
                        || JsOperations.strictEquals(JsOperations.callFunction(this.position.element), "\u2212")) {
                    // Operators are folded into the running result a2 in the order they are read.
                    Object obj2 = JsOperations.callFunction(this.accumulator.element);
                    Object obj3 = JsOperations.callFunction(this.operands.element);
                    if (JsOperations.strictEquals(obj2, "+")) {
                        a2 = JsOperations.addValues(a2, obj3);
                        continue;
                    }
                    a2 = MiscUtils.subtractFromObject(obj3, JsOperations.toNumber(a2));
                }
                return a2;
            }
        }
    }
}
