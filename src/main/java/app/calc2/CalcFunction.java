/*
 * Bundles many small list-argument callbacks into one Function1, choosing the behaviour from the
 * opcode fixed at construction. Three Ref.ObjectRef cells are captured by reference, so values
 * written during one invoke are visible to the caller and to later invokes. What each cell holds
 * depends on the opcode: a running total, a cursor, a result list, a lookup table or a callback.
 * Cases 2, 3, 4, 6, 7, 8, 9 and 10 work by side effect and return Undefined. The others return a
 * value computed through JsOperations (JavaScript-style arithmetic, comparison and property
 * access) and CalculatorCatalog helpers.
 */
package app.calc2;

import app.calc.JsRegExp;
import app.calc.JsOperations;
import app.calc.Undefined;
import app.num.MiscUtils;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CalcFunction implements Function1 {
    /**
     * Shared cells whose meaning changes per opcode, for example a note-index function in case 1,
     * a running kcal total in case 8 and a term parser in the default case.
     */
    public final Ref.ObjectRef operands;
    public final Ref.ObjectRef position;
    public final Ref.ObjectRef accumulator;
    /**
     * Selects the case in invoke; any value not listed there falls to the default
     * expression-folding case.
     */
    public final int opcode;

    /**
     * Keeps the Ref objects themselves rather than their current elements, so cases that reassign
     * element update state the caller still holds.
     */
    public CalcFunction(Ref.ObjectRef operands, Ref.ObjectRef position, Ref.ObjectRef accumulator, int opcode) {
        this.opcode = opcode;
        this.operands = operands;
        this.position = position;
        this.accumulator = accumulator;
    }

    @Override
    public final Object invoke(Object $argument) {
        switch (this.opcode) {
            case 0: {
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                // The candidate rate is the list's first element. The payment at that rate comes
                // from monthlyPayment with the operands and position cells, and subtractObjectFrom
                // combines it with the accumulator into a signed residual for the caller.
                Object rate = JsOperations.elementAt(0, list);
                return MiscUtils.subtractObjectFrom(this.accumulator.element, JsOperations.toNumber(CalculatorCatalog.monthlyPayment(this.operands.element, rate, this.position.element)));
            }
            case 1: {
                // Transposes a chord: root note, suffix and optional bass note.
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object chord = JsOperations.elementAt(0, list);
                // Group 1 is the root note (a letter A–G with optional # or b), group 2 is the
                // suffix up to any slash (such as "m7"), and group 3 is the optional bass note.
                // The anchors make the whole chord text match or nothing.
                JsRegExp pattern = new JsRegExp("^([A-G][#b]?)([^/]*)(?:\\/([A-G][#b]?))?$", "");
                Object match = JsOperations.invokeMethod(pattern, "exec", new Object[]{chord});
                // operands maps a note name to a number; both the match and the comparison of the
                // root's number with zero must succeed, otherwise control falls through to the
                // null return.
                if (JsOperations.toBoolean(match) && !JsOperations.compareRelational(0, JsOperations.callFunction(this.operands.element, JsOperations.getProperty(match, 1.0)), 0.0)) {
                    // The new index is ((noteIndex + shift) % 12 + 12) % 12, so negative shifts
                    // wrap into 0..11: index 1 with shift −3 gives −2, then 10, then 10. position
                    // is indexed with it and the suffix is appended unchanged.
                    Object transposed = JsOperations.addValues(JsOperations.getProperty(this.position.element,
                            (JsOperations.toNumber(JsOperations.addValues(JsOperations.callFunction(this.operands.element, JsOperations.getProperty(match, 1.0)), this.accumulator.element)) % 12.0 + 12.0) % 12.0),
                            JsOperations.getProperty(match, 2.0));
                    // exec leaves an unmatched optional group empty, so a chord without a bass
                    // part returns here.
                    if (!JsOperations.toBoolean(JsOperations.getProperty(match, 3.0))) {
                        return transposed;
                    }
                    // The bass note is shifted by the same formula and appended after "/"; a bass
                    // note that fails the zero comparison makes the whole chord return null.
                    if (!JsOperations.compareRelational(0, JsOperations.callFunction(this.operands.element, JsOperations.getProperty(match, 3.0)), 0.0)) {
                        return JsOperations.addValues(transposed,
                                JsOperations.toJsString("/") + JsOperations.toJsString(JsOperations.getProperty(this.position.element,
                                (JsOperations.toNumber(JsOperations.addValues(JsOperations.callFunction(this.operands.element, JsOperations.getProperty(match, 3.0)), this.accumulator.element)) % 12.0 + 12.0) % 12.0)));
                    }
                }
                return null;
            }
            case 2: {
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object course = JsOperations.elementAt(0, list);
                // The course's first element, upper-cased, is looked up in gradeScale to get a
                // numeric weight.
                Object grade = JsOperations.getProperty(CalculatorCatalog.gradeScale, JsOperations.invokeMethod(JsOperations.getProperty(course, 0.0), "toUpperCase"));
                // A course counts only if its grade is known and its credits (element 1) pass the
                // comparison with zero. position then sums credits and accumulator sums credits ×
                // weight, so their ratio is the credit-weighted mean; weight 4 with 3 credits adds
                // 3 and 12.
                if (!JsOperations.strictEquals(grade, Undefined.INSTANCE) && JsOperations.compareRelational(2, JsOperations.getProperty(course, 1.0), 0.0)) {
                    this.position.element = JsOperations.addValues(this.position.element, JsOperations.getProperty(course, 1.0));
                    Object previous = this.accumulator.element;
                    double weight = JsOperations.toNumber(grade);
                    this.accumulator.element = JsOperations.addValues(previous, JsOperations.toNumber(JsOperations.getProperty(course, 1.0)) * weight);
                } else {
                    // Rejected courses are collected by name in the operands list.
                    JsOperations.invokeMethod(this.operands.element, "push", JsOperations.getProperty(course, 0.0));
                }
                return Undefined.INSTANCE;
            }
            case 3: {
                // Consumes repeated occurrences of a symbol, adding its value each time.
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object numeral = JsOperations.elementAt(0, list);
                // numeral is [value, symbol]. The loop compares the text in operands at the
                // cursor, over the symbol's length, with the symbol. Example: "XXIV" at 0 with
                // [10, "X"] matches twice, adding 20 and leaving the cursor at 2.
                while (JsOperations.strictEquals(JsOperations.invokeMethod(this.operands.element, "substr", this.position.element, JsOperations.getProperty(JsOperations.getProperty(numeral, 1.0), "length")),
                        JsOperations.getProperty(numeral, 1.0))) {
                    this.accumulator.element = JsOperations.addValues(this.accumulator.element, JsOperations.getProperty(numeral, 0.0));
                    this.position.element = JsOperations.addValues(this.position.element, JsOperations.getProperty(JsOperations.getProperty(numeral, 1.0), "length"));
                }
                return Undefined.INSTANCE;
            }
            case 4: {
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object coefficient = JsOperations.elementAt(0, list);
                // The term is [coefficient, exponent]; subtractObjectFrom combines the exponent
                // with the numeric operands value to get the working power.
                Double power = MiscUtils.subtractObjectFrom(JsOperations.elementAt(1, list), JsOperations.toNumber(this.operands.element));
                // Only powers passing the comparison with zero produce a derivative term power ×
                // coefficient. Every term produces coefficient / (power + 1): coefficient 6 at
                // power 2 pushes 12 and 2.
                if (JsOperations.compareRelational(2, power, 0.0)) {
                    JsOperations.invokeMethod(this.position.element, "push", MiscUtils.multiplyBoxed(power, JsOperations.toNumber(coefficient)));
                }
                JsOperations.invokeMethod(this.accumulator.element, "push", JsOperations.toNumber(coefficient) / JsOperations.toNumber(JsOperations.addValues(power, 1.0)));
                return Undefined.INSTANCE;
            }
            case 5: {
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object rate = JsOperations.elementAt(0, list);
                // Same computation as opcode 0.
                return MiscUtils.subtractObjectFrom(this.accumulator.element, JsOperations.toNumber(CalculatorCatalog.monthlyPayment(this.operands.element, rate, this.position.element)));
            }
            case 6: {
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object unit = JsOperations.elementAt(0, list);
                Object key = JsOperations.elementAt(1, list);
                // Entries are [unit, key]; the source unit (operands) is skipped and every other
                // unit gets a [name, formatted value] row, here through convertTemperature.
                if (JsOperations.strictNotEquals(key, this.operands.element)) {
                    JsOperations.invokeMethod(this.position.element, "push", new Object[]{JsOperations.createArray(new Object[]{JsOperations.getProperty(unit, 0.0), CalculatorCatalog.formatNumber(CalculatorCatalog.convertTemperature(this.accumulator.element, key))})});
                }
                return Undefined.INSTANCE;
            }
            case 7: {
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object unit = JsOperations.elementAt(0, list);
                Object key = JsOperations.elementAt(1, list);
                // Same row building as opcode 6, but the value is accumulator divided by the
                // unit's factor in element 1: 1000 with factor 1000 gives 1.
                if (JsOperations.strictNotEquals(key, this.operands.element)) {
                    JsOperations.invokeMethod(this.position.element, "push", new Object[]{JsOperations.createArray(new Object[]{JsOperations.getProperty(unit, 0.0), CalculatorCatalog.formatNumber(JsOperations.toNumber(this.accumulator.element) / JsOperations.toNumber(JsOperations.getProperty(unit, 1.0)))})});
                }
                return Undefined.INSTANCE;
            }
            case 8: {
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object food = JsOperations.elementAt(0, list);
                double grams = JsOperations.toNumber(JsOperations.getProperty(food, 1.0));
                // Element 2 is energy per 100 g, so 150 g at 200 gives 300. operands sums energy,
                // position sums grams, and accumulator receives rows like ["name (150 g)", "300
                // kkal"].
                Double kcal = JsOperations.toNumber(JsOperations.getProperty(food, 2.0)) * grams / 100.0;
                this.operands.element = JsOperations.addValues(this.operands.element, kcal);
                this.position.element = JsOperations.addValues(this.position.element, JsOperations.getProperty(food, 1.0));
                Object target = this.accumulator.element;
                String label = MiscUtils.concat(JsOperations.toJsString(JsOperations.getProperty(food, 0.0)), JsOperations.toJsString(" ("));
                String withGrams = MiscUtils.concat(MiscUtils.concat(label, JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", new Object[]{JsOperations.getProperty(food, 1.0)}))), JsOperations.toJsString(" g)"));
                String energy = MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", new Object[]{kcal})), JsOperations.toJsString(" kkal"));
                JsOperations.invokeMethod(target, "push", new Object[]{JsOperations.createArray(new Object[]{withGrams, energy})});
                return Undefined.INSTANCE;
            }
            case 9: {
                List list = (List) $argument;
                Double ten = 10.0;
                Intrinsics.checkNotNullParameter(list, "a");
                Object digit = JsOperations.elementAt(0, list);
                Object place = JsOperations.elementAt(1, list);
                // Zero digits are skipped unless operands has length 1, so a one-digit number
                // still produces its row.
                if (JsOperations.toNumber(digit) > 0.0 || JsOperations.strictEquals(JsOperations.getProperty(this.operands.element, "length"), 1.0)) {
                    Object rows = this.position.element;
                    String productText = MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", this.accumulator.element)), JsOperations.toJsString(" \u00D7 ")),
                            JsOperations.toJsString(digit));
                    String exponentText = "";
                    // A falsy place (0) omits the power part from the text; the numeric factor is
                    // still computed below and is 1 for place 0.
                    if (JsOperations.toBoolean(place)) {
                        String separator = JsOperations.toJsString(" \u00D7 ");
                        double base = JsOperations.toNumber(ten);
                        double exponent = JsOperations.toNumber(place);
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
                    // Example: accumulator 37, digit 4, place 2 gives the text "37 × 4 × 100" and
                    // the value 14800.
                    String line = MiscUtils.concat(productText, JsOperations.toJsString(exponentText));
                    double value = JsOperations.toNumber(this.accumulator.element);
                    double product = JsOperations.toNumber(digit) * value;
                    double scaleBase = JsOperations.toNumber(ten);
                    double scaleExponent = JsOperations.toNumber(place);
                    // Stays NaN when the exponent is NaN or when ±1 is raised to an infinite
                    // exponent, matching the text computation above.
                    double factor = Double.NaN;
                    if (!Double.isNaN(scaleExponent)) {
                        if (scaleExponent == 0.0) {
                            factor = 1.0;
                        } else if (scaleBase != 1.0 && scaleBase != -1.0 || !Double.isInfinite(scaleExponent)) {
                            factor = StrictMath.pow(scaleBase, scaleExponent);
                        }
                    }
                    JsOperations.invokeMethod(rows, "push", JsOperations.createArray(line, JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", product * factor)));
                }
                return Undefined.INSTANCE;
            }
            case 10: {
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object buy = JsOperations.elementAt(0, list);
                // A purchase is [count, price]; operands sums counts and position adds price ×
                // accumulator × count, so count 3, price 2 and accumulator 5 add 30.
                this.operands.element = JsOperations.addValues(this.operands.element, JsOperations.getProperty(buy, 0.0));
                Object previous = this.position.element;
                double count = JsOperations.toNumber(JsOperations.getProperty(buy, 0.0));
                double scaled = JsOperations.toNumber(this.accumulator.element) * count;
                this.position.element = JsOperations.addValues(previous, JsOperations.toNumber(JsOperations.getProperty(buy, 1.0)) * scaled);
                return Undefined.INSTANCE;
            }
            case 11: {
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object dayOffset = JsOperations.elementAt(0, list);
                Object target = this.operands.element;
                Object lookup = this.position.element;
                // The lookup function gets accumulator plus the day offset; 12 minus the "eq"
                // property of its result is passed to the target function, so eq −5 gives 17.
                Object midDay = 12.0 - JsOperations.toNumber(JsOperations.getProperty(JsOperations.callFunction(lookup, new Object[]{JsOperations.addValues(this.accumulator.element, dayOffset)}), "eq"));
                return JsOperations.callFunction(target, new Object[]{midDay});
            }
            case 12: {
                List list = (List) $argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object name = JsOperations.elementAt(0, list);
                Object input = JsOperations.elementAt(1, list);
                Object result;
                // The input is [name, value]. sin, cos and tan pass the value through the position
                // function first and their result through operands; asin, acos and atan pass their
                // result through accumulator; the remaining functions use the raw value.
                if (JsOperations.strictEquals(name, "sin")) {
                    result = JsOperations.callFunction(this.operands.element, StrictMath.sin(JsOperations.toNumber(JsOperations.callFunction(this.position.element, input))));
                } else if (JsOperations.strictEquals(name, "cos")) {
                    result = JsOperations.callFunction(this.operands.element, StrictMath.cos(JsOperations.toNumber(JsOperations.callFunction(this.position.element, input))));
                } else if (JsOperations.strictEquals(name, "tan")) {
                    Double cos = StrictMath.cos(JsOperations.toNumber(JsOperations.callFunction(this.position.element, input)));
                    // When cos is within 1e-14 of zero the result is NaN instead of a huge finite
                    // quotient.
                    result = Math.abs(JsOperations.toNumber(cos)) < 1.0E-14d ? Double.valueOf(Double.NaN)
                            : JsOperations.callFunction(this.operands.element, MiscUtils.divideIntoBoxed(cos, StrictMath.sin(JsOperations.toNumber(JsOperations.callFunction(this.position.element, input)))));
                } else if (JsOperations.strictEquals(name, "asin")) {
                    result = JsOperations.callFunction(this.accumulator.element, StrictMath.asin(JsOperations.toNumber(input)));
                } else if (JsOperations.strictEquals(name, "acos")) {
                    result = JsOperations.callFunction(this.accumulator.element, StrictMath.acos(JsOperations.toNumber(input)));
                } else if (JsOperations.strictEquals(name, "atan")) {
                    result = JsOperations.callFunction(this.accumulator.element, StrictMath.atan(JsOperations.toNumber(input)));
                } else if (JsOperations.strictEquals(name, "sinh")) {
                    result = StrictMath.sinh(JsOperations.toNumber(input));
                } else if (JsOperations.strictEquals(name, "cosh")) {
                    result = StrictMath.cosh(JsOperations.toNumber(input));
                } else if (JsOperations.strictEquals(name, "tanh")) {
                    result = StrictMath.tanh(JsOperations.toNumber(input));
                } else if (JsOperations.strictEquals(name, "asinh")) {
                    double v = JsOperations.toNumber(input);
                    // Computes ln(|v| + √(v² + 1)) and restores the sign; infinities and zero
                    // (including −0) pass through unchanged.
                    if (!Double.isInfinite(v)) {
                        double original = v;
                        if (original != 0.0) {
                            double abs = Math.abs(v);
                            v = StrictMath.log(StrictMath.sqrt(v * v + 1) + abs);
                            if (original < 0.0) {
                                v = -v;
                            }
                        }
                    }
                    result = v;
                } else if (JsOperations.strictEquals(name, "acosh")) {
                    double v = JsOperations.toNumber(input);
                    // Below 1 the result is NaN; NaN input also yields NaN through the log.
                    result = v < 1.0 ? Double.NaN : StrictMath.log(StrictMath.sqrt(v * v - 1) + v);
                } else if (JsOperations.strictEquals(name, "atanh")) {
                    double v = JsOperations.toNumber(input);
                    double atanh;
                    // NaN fails both comparisons and reaches the log, giving NaN; ±1 gives
                    // ±Infinity.
                    if (!(v > 1.0) && !(v < -1.0)) {
                        double one = 1;
                        atanh = StrictMath.log((one + v) / (one - v)) * 0.5;
                    } else {
                        atanh = Double.NaN;
                    }
                    result = atanh;
                } else if (JsOperations.strictEquals(name, "cbrt")) {
                    result = StrictMath.cbrt(JsOperations.toNumber(input));
                } else if (JsOperations.strictEquals(name, "abs")) {
                    result = Math.abs(JsOperations.toNumber(input));
                } else if (JsOperations.strictEquals(name, "floor")) {
                    result = Math.floor(JsOperations.toNumber(input));
                } else if (JsOperations.strictEquals(name, "ceil")) {
                    result = Math.ceil(JsOperations.toNumber(input));
                } else if (JsOperations.strictEquals(name, "round")) {
                    // Rounds half away from zero.
                    double sign = JsOperations.toNumber(input);
                    // Zero and NaN keep their own value as the sign, so 0 stays 0 and NaN stays
                    // NaN.
                    if (!Double.isNaN(sign)) {
                        if (sign > 0.0) {
                            sign = 1.0;
                        } else if (sign < 0.0) {
                            sign = -1.0;
                        }
                    }
                    double av = JsOperations.toNumber(Math.abs(JsOperations.toNumber(input)));
                    // Infinities skip rounding; −2.5 becomes −3 via sign −1 times 3.
                    if (!Double.isNaN(av) && !Double.isInfinite(av)) {
                        double floor = Math.floor(av);
                        if (av - floor >= 0.5) {
                            av = 1 + floor;
                        } else {
                            av = floor;
                        }
                    }
                    result = sign * av;
                } else if (JsOperations.strictEquals(name, "log2")) {
                    double v = JsOperations.toNumber(input);
                    double log = StrictMath.log(v) / StrictMath.log(2.0);
                    double rint = StrictMath.rint(log);
                    // Snaps to the integer when the quotient is within 1e-12 of it and 2 to that
                    // power reproduces the input exactly, so 8 gives exactly 3.
                    result = Math.abs(log - rint) < 1.0E-12d && StrictMath.pow(2.0, rint) == v ? rint : log;
                } else {
                    // "ln" is the natural log; any other unmatched name falls back to base-10 log.
                    result = JsOperations.strictEquals(name, "ln") ? Double.valueOf(StrictMath.log(JsOperations.toNumber(input)))
                            : Double.valueOf(StrictMath.log10(JsOperations.toNumber(input)));
                }
                return result;
            }
            default: {
                Intrinsics.checkNotNullParameter((List) $argument, "a");
                // operands parses one term, position peeks at the next token and accumulator
                // consumes it. The condition calls position up to three times per check, so the
                // peek must not advance the input.
                Object result = JsOperations.callFunction(this.operands.element);
                while (JsOperations.strictEquals(JsOperations.callFunction(this.position.element), "+") || JsOperations.strictEquals(JsOperations.callFunction(this.position.element), "-")
                        || JsOperations.strictEquals(JsOperations.callFunction(this.position.element), "\u2212")) {
                    // Operators are folded into the running result in the order they are read.
                    Object operator = JsOperations.callFunction(this.accumulator.element);
                    Object term = JsOperations.callFunction(this.operands.element);
                    if (JsOperations.strictEquals(operator, "+")) {
                        result = JsOperations.addValues(result, term);
                        // Only "+" adds; both ASCII "-" and U+2212 reach subtractObjectFrom below.
                        continue;
                    }
                    result = MiscUtils.subtractObjectFrom(term, JsOperations.toNumber(result));
                }
                return result;
            }
        }
    }
}
