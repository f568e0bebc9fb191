/*
 * Implements many small numeric and formatting callbacks behind one Function1, where the op number
 * fixed at construction picks the branch that invoke runs on its argument list. Most branches read
 * the value held in the shared Ref.ObjectRef context, and two of them write to it. Several
 * instances built on one ref can therefore pass a running total, a lookup function or a flag
 * between each other. Arithmetic goes through JsOperations to keep JavaScript rules for addition,
 * comparison, truthiness and NaN, and Math.round and Math.pow are written out inline with the same
 * rules. Branches 22 and 28 build new instances with op 31 on the same ref and hand them to a
 * JavaScript map call.
 */
package app.calc2;

import app.calc.CalcFunctions;
import app.calc.JsRegExp;
import app.calc.JsArray;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.calc.JsOperations;
import app.calc.JsFunction;
import app.calc.Undefined;
import app.num.MiscUtils;
import java.util.List;

/**
 * An instance is a one-argument callback whose argument is cast to a List in every branch, so any
 * other argument type fails with a ClassCastException, and checkNotNullParameter rejects a null
 * list.
 */
public final class FormulaFunction implements Function1 {
    /**
     * Shared mutable cell whose meaning depends on op: branches 14 and 17 overwrite its element,
     * while others read it as a number, an array, a fraction, a flag or a callable.
     */
    public final Ref.ObjectRef context;
    /**
     * Selects the branch of invoke; 29 and any value outside 0..31 fall to the default branch,
     * which computes the same thing as branch 20.
     */
    public final int op;

    /**
     * Stores the ref itself rather than its current element, so later writes to context.element
     * are seen by every instance built on the same ref.
     */
    public FormulaFunction(Ref.ObjectRef context, int op) {
        this.op = op;
        this.context = context;
    }

    @Override
    public final Object invoke(Object argument) {
        int opcode = this.op;
        // Branches 14 to 17 return this value, so they act only through their side effects on
        // context or on the entry.
        Undefined undefined = Undefined.INSTANCE;
        // raised starts as NaN so that the inline pow code in branches 23 and 27 leaves NaN
        // whenever it skips StrictMath.pow, as JavaScript does for a NaN exponent or for ±1 raised
        // to an infinite power.
        double raised = Double.NaN;
        Ref.ObjectRef context = this.context;
        switch (opcode) {
            // Note name for a shift: context holds a base semitone and the first element the
            // shift, so base 10 with shift 5 gives index (15 % 12 + 12) % 12 = 3 into noteNames.
            case 0: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object shift = JsOperations.elementAt(0, list);
                // The remainder is normalized as in cases 5 and 6, so a negative sum still lands
                // in 0..11.
                return JsOperations.getProperty(CalculatorCatalog.noteNames, (JsOperations.toNumber(JsOperations.addValues(context.element, shift)) % 12.0d + 12.0d) % 12.0d);
            }
            // Returns a Boolean from comparison code 3 between the first element and the threshold
            // in context, so the instance can serve as a filter test.
            case 1: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                return Boolean.valueOf(JsOperations.compareRelational(3, JsOperations.elementAt(0, list), context.element));
            }
            // Present value of the cash flows in the array in context at the rate given as first
            // element: the amount at position i is divided by (1 + rate)^i and all are summed, so
            // flows [100, 110] at rate 0.1 give 100 + 110 / 1.1 = 200.
            case 2: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object rate = JsOperations.elementAt(0, list);
                Double index = Double.valueOf(0.0d);
                Object sum = index;
                // The length is read again on each pass and bounds the index through comparison
                // code 0; an empty array returns the starting 0.
                while (JsOperations.compareRelational(0, index, JsOperations.getProperty(context.element, "length"))) {
                    double amount = JsOperations.toNumber(JsOperations.getProperty(context.element, index));
                    // The base uses JavaScript addition, so rate must already be numeric for it to
                    // be 1 plus the rate.
                    double base = JsOperations.toNumber(JsOperations.addValues(Double.valueOf(1.0d), rate));
                    double exponent = JsOperations.toNumber(index);
                    double power;
                    // Math.pow with JavaScript semantics
                    if (!Double.isNaN(exponent)) {
                        if (exponent == 0.0d) {
                            power = 1.0d;
                        } else if (base != 1.0d && base != -1.0d || !Double.isInfinite(exponent)) {
                            power = StrictMath.pow(base, exponent);
                        } else {
                            power = Double.NaN;
                        }
                    } else {
                        power = Double.NaN;
                    }
                    // A rate of -1 makes the base 0, so the first term divides by 0^0 = 1 and the
                    // later ones by 0, giving an infinity or NaN.
                    sum = JsOperations.addValues(sum, amount / power);
                    index = MiscUtils.addBoxed(index, 1.0d);
                }
                return sum;
            }
            // Compares the first element by code 3 against context minus 0.05, so for a threshold
            // of 1.0 the element is compared against 0.95.
            case 3: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                return Boolean.valueOf(JsOperations.compareRelational(3, JsOperations.elementAt(0, list), JsOperations.toNumber(context.element) - 0.05d));
            }
            // Ink percentage from an 8-bit channel c and the key fraction k in context, as (1 -
            // c/255 - k) / (1 - k) * 100; channel 51 with k 0.2 gives (1 - 0.2 - 0.2) / 0.8 * 100
            // = 75, and k = 1 divides by zero, giving NaN or an infinity.
            case 4: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                return (1.0d - JsOperations.toNumber(JsOperations.elementAt(0, list)) / 255.0d - JsOperations.toNumber(context.element)) / (1.0d - JsOperations.toNumber(context.element)) * 100.0d;
            }
            // The first element is a key into scaleDegrees whose entry is an [offset, suffix]
            // pair; the offset is added to the root in context and wrapped into 0..11 as in branch
            // 0, then the suffix is appended to the note name.
            case 5: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object key = JsOperations.elementAt(0, list);
                Object baseDate = CalculatorCatalog.baseDate;
                Object sum = JsOperations.addValues(context.element, JsOperations.getProperty(JsOperations.getProperty(CalculatorCatalog.scaleDegrees, key), Double.valueOf(0.0d)));
                Object suffix = JsOperations.getProperty(JsOperations.getProperty(CalculatorCatalog.scaleDegrees, key), Double.valueOf(1.0d));
                return JsOperations.addValues(JsOperations.getProperty(CalculatorCatalog.noteNames, (JsOperations.toNumber(sum) % 12.0d + 12.0d) % 12.0d), suffix);
            }
            // Same as branch 5, except that the [offset, suffix] pair arrives directly as the
            // first element instead of through a scaleDegrees lookup.
            case 6: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object pair = JsOperations.elementAt(0, list);
                Object baseDate = CalculatorCatalog.baseDate;
                Object sum = JsOperations.addValues(context.element, JsOperations.getProperty(pair, Double.valueOf(0.0d)));
                Object suffix = JsOperations.getProperty(pair, Double.valueOf(1.0d));
                return JsOperations.addValues(JsOperations.getProperty(CalculatorCatalog.noteNames, (JsOperations.toNumber(sum) % 12.0d + 12.0d) % 12.0d), suffix);
            }
            // Same comparison as branch 1.
            case 7: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                return Boolean.valueOf(JsOperations.compareRelational(3, JsOperations.elementAt(0, list), context.element));
            }
            // Same present-value sum as branch 2 over the flows in context at the given rate.
            case 8: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object rate = JsOperations.elementAt(0, list);
                Double index = Double.valueOf(0.0d);
                Object sum = index;
                while (JsOperations.compareRelational(0, index, JsOperations.getProperty(context.element, "length"))) {
                    double amount = JsOperations.toNumber(JsOperations.getProperty(context.element, index));
                    double base = JsOperations.toNumber(JsOperations.addValues(Double.valueOf(1.0d), rate));
                    double exponent = JsOperations.toNumber(index);
                    double power;
                    // Math.pow with JavaScript semantics
                    if (!Double.isNaN(exponent)) {
                        if (exponent == 0.0d) {
                            power = 1.0d;
                        } else if (base != 1.0d && base != -1.0d || !Double.isInfinite(exponent)) {
                            power = StrictMath.pow(base, exponent);
                        } else {
                            power = Double.NaN;
                        }
                    } else {
                        power = Double.NaN;
                    }
                    sum = JsOperations.addValues(sum, amount / power);
                    index = MiscUtils.addBoxed(index, 1.0d);
                }
                return sum;
            }
            // Time for a distance multiplied by the rate in context, formatted as h:mm:ss or m:ss;
            // distance 10 at rate 372.5 gives 3725 seconds, split as 1 hour, 2 minutes and 5
            // seconds and shown as 1:02:05.
            case 9: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object distance = JsOperations.elementAt(0, list);
                double rate = JsOperations.toNumber(context.element);
                double seconds = JsOperations.toNumber(JsOperations.toNumber(distance) * rate);
                // Math.round with JavaScript semantics
                if (!Double.isNaN(seconds) && !Double.isInfinite(seconds)) {
                    double floor = Math.floor(seconds);
                    if (seconds - floor >= 0.5d) {
                        seconds = 1 + floor;
                    } else {
                        seconds = floor;
                    }
                }
                Double totalSeconds = seconds;
                // A zero hour count is falsy, so the hour field is dropped and the minutes are
                // padded only to width 1: 65 seconds give 1:05, not 0:01:05.
                Double hours = Math.floor(JsOperations.toNumber(JsOperations.toNumber(totalSeconds) / 3600.0d));
                Double minutes = Math.floor(JsOperations.toNumber(JsOperations.toNumber(totalSeconds) % 3600.0d / 60.0d));
                Double leftoverSeconds = JsOperations.toNumber(totalSeconds) % 60.0d;
                return MiscUtils.concat(
                        MiscUtils.concat(
                                MiscUtils.concat(
                                        JsOperations.toJsString(JsOperations.toBoolean(hours) ? MiscUtils.concat(JsOperations.toJsString(hours), JsOperations.toJsString(":")) : ""),
                                        JsOperations.toJsString(JsOperations.invokeMethod(JsOperations.toJsString(minutes), "padStart", JsOperations.toBoolean(hours) ? 2.0d : 1.0d, "0"))),
                                JsOperations.toJsString(":")),
                        JsOperations.toJsString(JsOperations.invokeMethod(JsOperations.toJsString(leftoverSeconds), "padStart", 2.0d, "0")));
            }
            // Reducer step that keeps whichever of two candidates has its element at index 1
            // nearer to the target in context; a tie keeps the first, so with target 5 candidates
            // at 3 and 7 keep the one at 3.
            case 10: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object first = JsOperations.elementAt(0, list);
                Object second = JsOperations.elementAt(1, list);
                Double one = Double.valueOf(1.0d);
                if (Math.abs(JsOperations.toNumber(Double.valueOf(JsOperations.toNumber(JsOperations.getProperty(second, one)) - JsOperations.toNumber(context.element)))) < Math.abs(JsOperations.toNumber(Double.valueOf(JsOperations.toNumber(JsOperations.getProperty(first, one)) - JsOperations.toNumber(context.element))))) {
                    return second;
                }
                return first;
            }
            // Linear map of the value in context, value * scale + offset, for example 20 * 1.8 +
            // 32 = 68.
            case 11: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object scale = JsOperations.elementAt(0, list);
                Object offset = JsOperations.elementAt(1, list);
                double factor = JsOperations.toNumber(scale);
                return JsOperations.addValues(JsOperations.toNumber(context.element) * factor, offset);
            }
            case 12: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                return Boolean.valueOf(JsOperations.compareRelational(3, JsOperations.elementAt(0, list), context.element));
            }
            // Sine, in radians, of the value in context times the first element.
            case 13: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                double factor = JsOperations.toNumber(JsOperations.elementAt(0, list));
                return StrictMath.sin(JsOperations.toNumber(JsOperations.toNumber(context.element) * factor));
            }
            // Running sum: adds each entry's share s to the fraction kept in context through
            // addFractions and replaces context.element, so the total is read afterwards from the
            // ref.
            case 14: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object entry = JsOperations.elementAt(0, list);
                Object baseDate = CalculatorCatalog.baseDate;
                context.element = CalculatorCatalog.addFractions(context.element, JsOperations.getProperty(entry, "s"));
                return undefined;
            }
            // Scales each entry's s in place by the fraction in context through multiplyFractions,
            // so the entry object passed in is changed.
            case 15: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object entry = JsOperations.elementAt(0, list);
                Object baseDate = CalculatorCatalog.baseDate;
                JsOperations.setProperty(entry, "s", CalculatorCatalog.multiplyFractions(JsOperations.getProperty(entry, "s"), context.element));
                return undefined;
            }
            // Adds the fraction in context to s only for entries whose k is strictly the string
            // Ayah; all other entries are left unchanged.
            case 16: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object entry = JsOperations.elementAt(0, list);
                if (JsOperations.strictEquals(JsOperations.getProperty(entry, "k"), "Ayah")) {
                    Object baseDate = CalculatorCatalog.baseDate;
                    JsOperations.setProperty(entry, "s", CalculatorCatalog.addFractions(JsOperations.getProperty(entry, "s"), context.element));
                }
                return undefined;
            }
            // Same running sum as branch 14 over each entry's s.
            case 17: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object entry = JsOperations.elementAt(0, list);
                Object baseDate = CalculatorCatalog.baseDate;
                context.element = CalculatorCatalog.addFractions(context.element, JsOperations.getProperty(entry, "s"));
                return undefined;
            }
            // Builds a two-item row for one entry: the label k, with the count and " orang" in
            // brackets when n compares as greater than 1, then the fraction of s with its currency
            // amount, plus the per-person amount when there is more than one person.
            case 18: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object entry = JsOperations.elementAt(0, list);
                double total = JsOperations.toNumber(context.element);
                Object baseDate = CalculatorCatalog.baseDate;
                // share is the number CalculatorCatalog.ratio gives for s, times the total in
                // context; if it returns 0.25, a total of 1000000 gives 250000.
                Double share = JsOperations.toNumber(CalculatorCatalog.ratio(JsOperations.getProperty(entry, "s"))) * total;
                String label = JsOperations.toJsString(JsOperations.getProperty(entry, "k"));
                Object count = JsOperations.getProperty(entry, "n");
                Double one = Double.valueOf(1.0d);
                return JsOperations.createArray(
                        MiscUtils.concat(label,
                                JsOperations.toJsString(JsOperations.compareRelational(2, count, one)
                                        ? MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(" ("), JsOperations.toJsString(JsOperations.getProperty(entry, "n"))), JsOperations.toJsString(" orang)"))
                                        : "")),
                        MiscUtils.concat(
                                MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(CalculatorCatalog.formatFraction(JsOperations.getProperty(entry, "s"))), JsOperations.toJsString(" = ")),
                                        JsOperations.toJsString(JsOperations.callFunction(CalculatorCatalog.currency, share))),
                                JsOperations.toJsString(JsOperations.compareRelational(2, JsOperations.getProperty(entry, "n"), one)
                                        ? MiscUtils.concat(JsOperations.toJsString(", per orang "),
                                        JsOperations.toJsString(JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.divideByField(entry, "n", JsOperations.toNumber(share)))))
                                        : "")));
            }
            // Same comparison as branch 1.
            case 19: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                return Boolean.valueOf(JsOperations.compareRelational(3, JsOperations.elementAt(0, list), context.element));
            }
            // Reducer step for a sum of squared deviations: adds (value - mean)^2 to the running
            // total, with the mean held in context, so mean 5 and value 8 add 9.
            case 20: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object total = JsOperations.elementAt(0, list);
                Object value = JsOperations.elementAt(1, list);
                double difference = JsOperations.toNumber(value) - JsOperations.toNumber(context.element);
                return JsOperations.addValues(total, (JsOperations.toNumber(value) - JsOperations.toNumber(context.element)) * difference);
            }
            // Shifts an hour by the offset in context and turns it into minutes of the day: hour
            // 9, offset -2 and minute 30 give (9 - 2) * 60 + 30 = 450 for formatMinutesOfDay.
            case 21: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object hour = JsOperations.elementAt(0, list);
                Object minute = JsOperations.elementAt(1, list);
                // A NaN hour returns a dash at once, so no offset or formatting is applied to a
                // missing time.
                if (JsOperations.isNaN(hour)) {
                    return "—";
                }
                Object baseDate = CalculatorCatalog.baseDate;
                return CalculatorCatalog.formatMinutesOfDay(JsOperations.addValues(JsOperations.toNumber(JsOperations.addValues(hour, context.element)) * 60.0d, minute));
            }
            case 22: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                // Trims, splits on ':' only, and maps each part through case 31.
                Object parts = JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.elementAt(0, list), "trim"), "split", ":");
                Object[] mapArgs = new Object[1];
                // The new instance shares this context, so the flag in context.element decides
                // whether decimal commas in the parts are turned into dots.
                FormulaFunction lookup = new FormulaFunction(context, 31);
                mapArgs[0] = new JsFunction(lookup);
                return JsOperations.invokeMethod(parts, "map", mapArgs);
            }
            // Gamma function; context.element must hold a callable for it, which the reflection
            // path calls.
            case 23: {
                List list = (List) argument;
                Double index = Double.valueOf(1.0d);
                Intrinsics.checkNotNullParameter(list, "a");
                Object input = JsOperations.elementAt(0, list);
                Double half = Double.valueOf(0.5d);
                Double result;
                // Inputs below 0.5 use the reflection formula with the function in context, so an
                // input of 0 gives sin 0 and the quotient becomes an infinity.
                if (JsOperations.compareRelational(0, input, half)) {
                    // Reflection formula for arguments below 0.5
                    double sin = StrictMath.sin(JsOperations.toNumber(JsOperations.toNumber(input) * Math.PI));
                    result = Math.PI / (JsOperations.toNumber(JsOperations.callFunction(context.element, MiscUtils.subtractObjectFrom(input, 1.0d))) * sin);
                } else {
                    // Lanczos approximation
                    JsArray coefficients = JsOperations.createArray(0.9999999999998099d, 676.5203681218851d, -1259.1392167224028d,
                            771.3234287776531d, -176.6150291621406d, 12.507343278686905d, -0.13857109526572012d,
                            9.984369578019572e-06d, 1.5056327351493116e-07d);
                    Double shifted = MiscUtils.subtractBoxedFrom(index, JsOperations.toNumber(input));
                    Object series = JsOperations.getProperty(coefficients, Double.valueOf(0.0d));
                    // index starts at 1 and the loop stops before 9, so it runs exactly eight
                    // times.
                    while (JsOperations.compareRelational(0, index, Double.valueOf(9.0d))) {
                        series = JsOperations.addValues(series, JsOperations.toNumber(JsOperations.getProperty(coefficients, index)) / JsOperations.toNumber(JsOperations.addValues(shifted, index)));
                        index = MiscUtils.addBoxed(index, 1.0d);
                    }
                    Object lanczosBase = JsOperations.addValues(shifted, Double.valueOf(7.5d));
                    // This is the square root of 2π.
                    double sqrt = Math.sqrt(JsOperations.toNumber(6.283185307179586d));
                    Object exponentValue = JsOperations.addValues(shifted, half);
                    double base = JsOperations.toNumber(lanczosBase);
                    double exponent = JsOperations.toNumber(exponentValue);
                    // Math.pow with JavaScript semantics
                    if (!Double.isNaN(exponent)) {
                        if (exponent == 0.0d) {
                            raised = 1.0d;
                        } else if (base != 1.0d && base != -1.0d || !Double.isInfinite(exponent)) {
                            raised = StrictMath.pow(base, exponent);
                        }
                    }
                    // raised keeps its NaN start when the exponent is NaN, and the whole result
                    // then becomes NaN.
                    double scale = sqrt * raised;
                    // The result is series * e^(-t) * sqrt(2π) * t^(shifted + 0.5), with t =
                    // shifted + 7.5.
                    result = MiscUtils.multiplyObject(series, StrictMath.exp(JsOperations.toNumber(JsOperations.negate(lanczosBase))) * scale);
                }
                return result;
            }
            // Factorial extended to non-integers; the result starts as NaN and stays so for
            // negative integers, for integers above 170 and for non-integers outside -170..170.
            case 24: {
                List list = (List) argument;
                Object result = Double.NaN;
                Double limit = Double.valueOf(170.0d);
                Double product = Double.valueOf(1.0d);
                Intrinsics.checkNotNullParameter(list, "a");
                Object input = JsOperations.elementAt(0, list);
                double value = JsOperations.toNumber(input);
                double rounded = JsOperations.toNumber(input);
                // Math.round with JavaScript semantics
                if (!Double.isNaN(rounded) && !Double.isInfinite(rounded)) {
                    double floor = Math.floor(rounded);
                    if (rounded - floor >= 0.5d) {
                        rounded = 1 + floor;
                    } else {
                        rounded = floor;
                    }
                }
                // Inputs within 1e-9 of an integer count as integers, so 4.9999999999 is computed
                // as 5! = 120.
                if (JsOperations.toBoolean(Math.abs(JsOperations.toNumber(Double.valueOf(value - rounded))) < 1e-09d)) {
                    double integer = JsOperations.toNumber(input);
                    if (!Double.isNaN(integer) && !Double.isInfinite(integer)) {
                        double floor = Math.floor(integer);
                        if (integer - floor >= 0.5d) {
                            integer = 1 + floor;
                        } else {
                            integer = floor;
                        }
                    }
                    Double n = integer;
                    // Only 0..170 are multiplied out, since 171! exceeds the largest finite
                    // double; 0 and 1 skip the loop and return 1.
                    if (!JsOperations.compareRelational(0, n, Double.valueOf(0.0d)) && !JsOperations.compareRelational(2, n, limit)) {
                        // Multiplies by 2, 3 and so on up to n under comparison code 1; for n = 5
                        // the product runs 2, 6, 24, 120.
                        for (Double factor = Double.valueOf(2.0d); JsOperations.compareRelational(1, factor, n); factor = MiscUtils.addBoxed(factor, 1.0d)) {
                            product = MiscUtils.multiplyBoxed(factor, JsOperations.toNumber(product));
                        }
                        result = product;
                    }
                } else if (!JsOperations.compareRelational(2, input, limit) && !JsOperations.compareRelational(0, input, Double.valueOf(-170.0d))) {
                    // Other inputs in range go to the function in context at input + 1, following
                    // x! = Γ(x + 1), so 0.5 is sent as 1.5.
                    result = JsOperations.callFunction(context.element, JsOperations.addValues(input, product));
                }
                return result;
            }
            // Binomial coefficient with n as first element and k as second; both must pass the
            // test held in context, be non-negative and have k not above n, otherwise the result
            // is NaN.
            case 25: {
                Object[] checkArgs = new Object[1];
                List list = (List) argument;
                Double one = Double.valueOf(1.0d);
                Double index = Double.valueOf(0.0d);
                Intrinsics.checkNotNullParameter(list, "a");
                Object total = JsOperations.elementAt(0, list);
                checkArgs[0] = total;
                Object chosen = JsOperations.elementAt(1, list);
                Double result;
                if (JsOperations.toBoolean(JsOperations.callFunction(context.element, checkArgs)) && JsOperations.toBoolean(JsOperations.callFunction(context.element, chosen)) && !JsOperations.compareRelational(0, total, index)
                        && !JsOperations.compareRelational(0, chosen, index) && !JsOperations.compareRelational(2, chosen, total)) {
                    Object[] minArgs = new Object[2];
                    Double roundedTotal = CalcFunctions.round(total);
                    Double roundedChosen = CalcFunctions.round(chosen);
                    minArgs[0] = roundedChosen;
                    minArgs[1] = MiscUtils.subtractBoxedFrom(roundedChosen, JsOperations.toNumber(roundedTotal));
                    Double smaller = CalcFunctions.min(minArgs);
                    Double product = one;
                    // Each step multiplies by (n - i) and divides by i + 1, so each partial
                    // product is itself a binomial coefficient; for n = 5 with two steps it goes
                    // 5, then 4 * 5 / 2 = 10.
                    for (; JsOperations.compareRelational(0, index, smaller); index = MiscUtils.addBoxed(index, 1.0d)) {
                        double previous = JsOperations.toNumber(product);
                        product = (JsOperations.toNumber(roundedTotal) - JsOperations.toNumber(index)) * previous / JsOperations.toNumber(JsOperations.addValues(index, one));
                    }
                    // The final rounding removes the error left by the repeated division.
                    double value = JsOperations.toNumber(product);
                    // Math.round with JavaScript semantics
                    if (!Double.isNaN(value) && !Double.isInfinite(value)) {
                        double floor = Math.floor(value);
                        if (value - floor >= 0.5d) {
                            value = 1 + floor;
                        } else {
                            value = floor;
                        }
                    }
                    result = value;
                } else {
                    result = Double.NaN;
                }
                return result;
            }
            // Permutations under the same checks as branch 25: n and k are rounded and the product
            // n (n - 1) ... (n - k + 1) is built, so n = 5, k = 2 gives 5 * 4 = 20 and k = 0 gives
            // 1.
            case 26: {
                Object[] checkArgs = new Object[1];
                List list = (List) argument;
                Double index = Double.valueOf(0.0d);
                Intrinsics.checkNotNullParameter(list, "a");
                Object total = JsOperations.elementAt(0, list);
                checkArgs[0] = total;
                Object chosen = JsOperations.elementAt(1, list);
                Double result;
                if (JsOperations.toBoolean(JsOperations.callFunction(context.element, checkArgs)) && JsOperations.toBoolean(JsOperations.callFunction(context.element, chosen)) && !JsOperations.compareRelational(0, total, index)
                        && !JsOperations.compareRelational(0, chosen, index) && !JsOperations.compareRelational(2, chosen, total)) {
                    double totalValue = JsOperations.toNumber(total);
                    // Math.round with JavaScript semantics
                    if (!Double.isNaN(totalValue) && !Double.isInfinite(totalValue)) {
                        double floor = Math.floor(totalValue);
                        if (totalValue - floor >= 0.5d) {
                            totalValue = 1 + floor;
                        } else {
                            totalValue = floor;
                        }
                    }
                    Double roundedTotal = totalValue;
                    double chosenValue = JsOperations.toNumber(chosen);
                    if (!Double.isNaN(chosenValue) && !Double.isInfinite(chosenValue)) {
                        double floor = Math.floor(chosenValue);
                        if (chosenValue - floor >= 0.5d) {
                            chosenValue = 1 + floor;
                        } else {
                            chosenValue = floor;
                        }
                    }
                    Double roundedChosen = chosenValue;
                    result = 1.0d;
                    for (; JsOperations.compareRelational(0, index, roundedChosen); index = MiscUtils.addBoxed(index, 1.0d)) {
                        double previous = JsOperations.toNumber(result);
                        result = JsOperations.toNumber(JsOperations.toNumber(roundedTotal) - JsOperations.toNumber(index)) * previous;
                    }
                } else {
                    result = Double.NaN;
                }
                return result;
            }
            // Root of the first element with the degree as second element; a degree strictly equal
            // to numeric zero gives NaN.
            case 27: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object radicand = JsOperations.elementAt(0, list);
                Object rootDegree = JsOperations.elementAt(1, list);
                Double zero = Double.valueOf(0.0d);
                Double result;
                if (JsOperations.strictEquals(rootDegree, zero)) {
                    result = Double.NaN;
                } else if (JsOperations.compareRelational(0, radicand, zero)) {
                    Object oddDegree = JsOperations.callFunction(context.element, rootDegree);
                    if (JsOperations.toBoolean(oddDegree)) {
                        double degree = JsOperations.toNumber(rootDegree);
                        // Math.round with JavaScript semantics
                        if (!Double.isNaN(degree) && !Double.isInfinite(degree)) {
                            double floor = Math.floor(degree);
                            if (degree - floor >= 0.5d) {
                                degree = 1 + floor;
                            } else {
                                degree = floor;
                            }
                        }
                        oddDegree = !(degree % 2.0d == 0.0d);
                    }
                    if (JsOperations.toBoolean(oddDegree)) {
                        Number negated = JsOperations.negate(radicand);
                        double magnitude = 1.0d;
                        Double exponentValue = MiscUtils.divideByObject(rootDegree, 1.0d);
                        double base = JsOperations.toNumber(negated);
                        double exponent = JsOperations.toNumber(exponentValue);
                        // Math.pow with JavaScript semantics
                        if (!Double.isNaN(exponent)) {
                            if (exponent != 0.0d) {
                                if (base != 1.0d && base != -1.0d || !Double.isInfinite(exponent)) {
                                    raised = StrictMath.pow(base, exponent);
                                }
                                magnitude = raised;
                            }
                        } else {
                            magnitude = raised;
                        }
                        // For odd degrees the root of the absolute value is negated. Example:
                        // degree 3 of -8 gives -(8^(1/3)) = -2. Even degrees leave raised at
                        // NaN.
                        raised = -magnitude;
                    }
                    result = raised;
                } else {
                    // Non-negative radicands, and a NaN radicand, which fails the comparison with
                    // zero, come here and go straight through the JavaScript pow rules.
                    Double exponentValue = MiscUtils.divideByObject(rootDegree, 1.0d);
                    double base = JsOperations.toNumber(radicand);
                    double exponent = JsOperations.toNumber(exponentValue);
                    // Math.pow with JavaScript semantics
                    if (!Double.isNaN(exponent)) {
                        if (exponent == 0.0d) {
                            raised = 1.0d;
                        } else if (base != 1.0d && base != -1.0d || !Double.isInfinite(exponent)) {
                            raised = StrictMath.pow(base, exponent);
                        }
                    }
                    result = raised;
                }
                return result;
            }
            case 28: {
                List list = (List) argument;
                Double zero = Double.valueOf(0.0d);
                Intrinsics.checkNotNullParameter(list, "a");
                // Splits on either ':' or '@', then maps each part through case 30 before
                // the parts are counted.
                Object rawParts = JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.elementAt(0, list), "trim"), "split", new JsRegExp("[:@]", ""));
                Object[] mapArgs = new Object[1];
                FormulaFunction lookup = new FormulaFunction(context, 31);
                mapArgs[0] = new JsFunction(lookup);
                // The parts come back from branch 31 already converted where they parse, so the
                // parseFloat calls below work on numbers or on text that did not parse.
                Object parts = JsOperations.invokeMethod(rawParts, "map", mapArgs);
                Object length = JsOperations.getProperty(parts, "length");
                Double two = Double.valueOf(2.0d);
                // A line yields [name, first number, second number or NaN] only with at least two
                // parts and a non-empty name, otherwise null; "beras:2@12000" gives ["beras", 2,
                // 12000], and a missing third part reads as undefined and becomes NaN.
                return JsOperations.compareRelational(3, length, two) && JsOperations.strictNotEquals(JsOperations.getProperty(parts, zero), "")
                        ? JsOperations.createArray(JsOperations.getProperty(parts, zero), JsOperations.parseFloat(JsOperations.getProperty(parts, Double.valueOf(1.0d))),
                        JsOperations.strictNotEquals(JsOperations.getProperty(parts, two), undefined) ? JsOperations.parseFloat(JsOperations.getProperty(parts, two)) : Double.valueOf(Double.NaN))
                        : null;
            }
            case 30:
            case 31: {
                // One part of a split line (element, index). The first part is the name and is
                // only trimmed. A decimal comma in the other parts becomes a dot when context
                // holds the semicolon/newline flag, because commas then separate nothing. Case 30
                // keeps the part as text for its caller's parseFloat; case 31 parses it, so
                // "beras:1,5" read in semicolon mode gives ["beras", 1.5], and keeps a part that is
                // no number as text, such as the unit in "gula:75:g".
                List parts = (List) argument;
                Intrinsics.checkNotNullParameter(parts, "a");
                Object part = JsOperations.invokeMethod(JsOperations.toJsString(JsOperations.elementAt(0, parts)), "trim");
                if (!JsOperations.toBoolean(JsOperations.elementAt(1, parts))) {
                    return part;
                }
                if (JsOperations.toBoolean(context.element)) {
                    // replace with a string pattern changes only the first comma, so "1,234,5"
                    // becomes "1.234,5" and parses as 1.234.
                    part = JsOperations.invokeMethod(part, "replace", ",", ".");
                }
                // parseFloat reads a leading number and ignores what follows, so in branch 31
                // "75g" becomes 75 while "g" alone stays text.
                double number = JsOperations.parseFloat(part);
                return opcode == 30 || Double.isNaN(number) ? part : Double.valueOf(number);
            }
            // Branch 29 and any op without a case land here; the body is the squared-deviation
            // step of branch 20.
            default: {
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object total = JsOperations.elementAt(0, list);
                Object value = JsOperations.elementAt(1, list);
                double difference = JsOperations.toNumber(value) - JsOperations.toNumber(context.element);
                return JsOperations.addValues(total, (JsOperations.toNumber(value) - JsOperations.toNumber(context.element)) * difference);
            }
        }
    }
}
