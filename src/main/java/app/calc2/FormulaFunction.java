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

public final class FormulaFunction implements Function1 {
    public final Ref.ObjectRef context;
    public final int op;

    public FormulaFunction(Ref.ObjectRef context, int i) {
        this.op = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.op;
        String str = "";
        Undefined undefined = Undefined.INSTANCE;
        double powResult = Double.NaN;
        Ref.ObjectRef mutableRef = this.context;
        boolean z = false;
        switch (i) {
            case 0: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "a");
                Object elementAt = JsOperations.elementAt(0, list);
                // The remainder is normalized as in cases 5 and 6, so a negative sum still lands
                // in 0..11.
                return JsOperations.getProperty(CalculatorCatalog.noteNames, (JsOperations.toNumber(JsOperations.addValues(mutableRef.element, elementAt)) % 12.0d + 12.0d) % 12.0d);
            }
            case 1: {
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "a");
                return Boolean.valueOf(JsOperations.compareRelational(3, JsOperations.elementAt(0, list2), mutableRef.element));
            }
            case 2: {
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(list3, "a");
                Object elementAt = JsOperations.elementAt(0, list3);
                Double valueOf = Double.valueOf(0.0d);
                Object obj2 = valueOf;
                // Discounts each entry of the list in context.op by (1 + rate)^index and sums the
                // results. The index starts at 0, so the first entry is not discounted. Example:
                // entries [-100, 60, 60] at rate 0.1 give -100 + 54.55 + 49.59 = 4.13.
                while (JsOperations.compareRelational(0, valueOf, JsOperations.getProperty(mutableRef.element, "length"))) {
                    double amount = JsOperations.toNumber(JsOperations.getProperty(mutableRef.element, valueOf));
                    // A rate of -1 makes the base 0, so every term after the first divides by zero
                    // and turns infinite.
                    double base = JsOperations.toNumber(JsOperations.addValues(Double.valueOf(1.0d), elementAt));
                    double exponent = JsOperations.toNumber(valueOf);
                    double power;
                    // Math.pow with JavaScript semantics
                    if (!Double.isNaN(exponent)) {
                        // The zero-exponent and (±1, infinite exponent) cases are settled before
                        // StrictMath.pow, giving 1 and NaN as JavaScript defines them. A NaN base
                        // with exponent 0 still gives 1.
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
                    obj2 = JsOperations.addValues(obj2, amount / power);
                    valueOf = MiscUtils.addBoxed(valueOf, 1.0d);
                }
                // The sum starts at boxed 0, so an empty list in context.op returns 0.
                return obj2;
            }
            case 3: {
                List list4 = (List) obj;
                Intrinsics.checkNotNullParameter(list4, "a");
                // Compares against context.op lowered by 0.05, which gives the comparison that
                // much slack.
                return Boolean.valueOf(JsOperations.compareRelational(3, JsOperations.elementAt(0, list4), JsOperations.toNumber(mutableRef.element) - 0.05d));
            }
            case 4: {
                List list5 = (List) obj;
                Intrinsics.checkNotNullParameter(list5, "a");
                // ((1 − v/255 − k) / (1 − k)) × 100, with k taken from context.op. Example: v = 0
                // and k = 0 give 100, and v = 255 gives 0. A k of 1 makes the divisor zero and the
                // result is not finite.
                return (1.0d - JsOperations.toNumber(JsOperations.elementAt(0, list5)) / 255.0d - JsOperations.toNumber(mutableRef.element)) / (1.0d - JsOperations.toNumber(mutableRef.element)) * 100.0d;
            }
            case 5: {
                List list6 = (List) obj;
                Intrinsics.checkNotNullParameter(list6, "a");
                Object elementAt2 = JsOperations.elementAt(0, list6);
                Object obj3 = CalculatorCatalog.baseDate;
                Object sum = JsOperations.addValues(mutableRef.element, JsOperations.getProperty(JsOperations.getProperty(CalculatorCatalog.scaleDegrees, elementAt2), Double.valueOf(0.0d)));
                Object suffix = JsOperations.getProperty(JsOperations.getProperty(CalculatorCatalog.scaleDegrees, elementAt2), Double.valueOf(1.0d));
                // Adding 12 before the second remainder keeps the index in 0..11 for negative
                // sums: -1 becomes ((-1 % 12) + 12) % 12 = 11. Entry [0] of the ageOptions pair is
                // the offset, and [1] is the suffix appended to the name.
                return JsOperations.addValues(JsOperations.getProperty(CalculatorCatalog.noteNames, (JsOperations.toNumber(sum) % 12.0d + 12.0d) % 12.0d), suffix);
            }
            case 6: {
                List list7 = (List) obj;
                Intrinsics.checkNotNullParameter(list7, "a");
                Object elementAt3 = JsOperations.elementAt(0, list7);
                Object obj4 = CalculatorCatalog.baseDate;
                Object sum = JsOperations.addValues(mutableRef.element, JsOperations.getProperty(elementAt3, Double.valueOf(0.0d)));
                Object suffix = JsOperations.getProperty(elementAt3, Double.valueOf(1.0d));
                // Same as case 5, but the argument is itself the [offset, suffix] pair instead of
                // a key into ageOptions.
                return JsOperations.addValues(JsOperations.getProperty(CalculatorCatalog.noteNames, (JsOperations.toNumber(sum) % 12.0d + 12.0d) % 12.0d), suffix);
            }
            case 7: {
                List list8 = (List) obj;
                Intrinsics.checkNotNullParameter(list8, "a");
                return Boolean.valueOf(JsOperations.compareRelational(3, JsOperations.elementAt(0, list8), mutableRef.element));
            }
            case 8: {
                List list9 = (List) obj;
                Intrinsics.checkNotNullParameter(list9, "a");
                Object elementAt4 = JsOperations.elementAt(0, list9);
                Double valueOf = Double.valueOf(0.0d);
                Object obj2 = valueOf;
                // Same discounted sum as case 2: entry / (1 + rate)^index, with the index counted
                // from 0.
                while (JsOperations.compareRelational(0, valueOf, JsOperations.getProperty(mutableRef.element, "length"))) {
                    double amount = JsOperations.toNumber(JsOperations.getProperty(mutableRef.element, valueOf));
                    double base = JsOperations.toNumber(JsOperations.addValues(Double.valueOf(1.0d), elementAt4));
                    double exponent = JsOperations.toNumber(valueOf);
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
                    obj2 = JsOperations.addValues(obj2, amount / power);
                    valueOf = MiscUtils.addBoxed(valueOf, 1.0d);
                }
                return obj2;
            }
            case 9: {
                List list10 = (List) obj;
                Intrinsics.checkNotNullParameter(list10, "a");
                Object elementAt5 = JsOperations.elementAt(0, list10);
                double rate = JsOperations.toNumber(mutableRef.element);
                // Rounds half toward positive infinity, matching JavaScript Math.round, so -2.5
                // becomes -2 rather than -3.
                double seconds = JsOperations.toNumber(JsOperations.toNumber(elementAt5) * rate);
                // Math.round with JavaScript semantics
                if (!Double.isNaN(seconds) && !Double.isInfinite(seconds)) {
                    double floor = Math.floor(seconds);
                    if (seconds - floor >= 0.5d) {
                        seconds = 1 + floor;
                    } else {
                        seconds = floor;
                    }
                }
                Double valueOf3 = seconds;
                // Splits whole seconds into h:mm:ss. Example: 3725 gives "1:02:05". With zero
                // hours the hour field is dropped and minutes are padded only to 1 digit, so 125
                // gives "2:05".
                Double valueOf4 = Math.floor(JsOperations.toNumber(JsOperations.toNumber(valueOf3) / 3600.0d));
                Double valueOf5 = Math.floor(JsOperations.toNumber(JsOperations.toNumber(valueOf3) % 3600.0d / 60.0d));
                Double valueOf6 = JsOperations.toNumber(valueOf3) % 60.0d;
                return MiscUtils.concat(
                        MiscUtils.concat(
                                MiscUtils.concat(
                                        JsOperations.toJsString(JsOperations.toBoolean(valueOf4) ? MiscUtils.concat(JsOperations.toJsString(valueOf4), JsOperations.toJsString(":")) : str),
                                        JsOperations.toJsString(JsOperations.invokeMethod(JsOperations.toJsString(valueOf5), "padStart", JsOperations.toBoolean(valueOf4) ? 2.0d : 1.0d, "0"))),
                                JsOperations.toJsString(":")),
                        JsOperations.toJsString(JsOperations.invokeMethod(JsOperations.toJsString(valueOf6), "padStart", 2.0d, "0")));
            }
            case 10: {
                List list11 = (List) obj;
                Intrinsics.checkNotNullParameter(list11, "a");
                Object elementAt6 = JsOperations.elementAt(0, list11);
                Object elementAt7 = JsOperations.elementAt(1, list11);
                Double valueOf7 = Double.valueOf(1.0d);
                // Keeps whichever pair has element [1] nearer to context.op. On a tie the first
                // argument is kept.
                if (Math.abs(JsOperations.toNumber(Double.valueOf(JsOperations.toNumber(JsOperations.getProperty(elementAt7, valueOf7)) - JsOperations.toNumber(mutableRef.element)))) < Math.abs(JsOperations.toNumber(Double.valueOf(JsOperations.toNumber(JsOperations.getProperty(elementAt6, valueOf7)) - JsOperations.toNumber(mutableRef.element))))) {
                    return elementAt7;
                }
                return elementAt6;
            }
            case 11: {
                List list12 = (List) obj;
                Intrinsics.checkNotNullParameter(list12, "a");
                Object elementAt8 = JsOperations.elementAt(0, list12);
                Object elementAt9 = JsOperations.elementAt(1, list12);
                double factor = JsOperations.toNumber(elementAt8);
                return JsOperations.addValues(JsOperations.toNumber(mutableRef.element) * factor, elementAt9);
            }
            case 12: {
                List list13 = (List) obj;
                Intrinsics.checkNotNullParameter(list13, "a");
                return Boolean.valueOf(JsOperations.compareRelational(3, JsOperations.elementAt(0, list13), mutableRef.element));
            }
            case 13: {
                List list14 = (List) obj;
                Intrinsics.checkNotNullParameter(list14, "a");
                double factor = JsOperations.toNumber(JsOperations.elementAt(0, list14));
                return StrictMath.sin(JsOperations.toNumber(JsOperations.toNumber(mutableRef.element) * factor));
            }
            case 14: {
                List list15 = (List) obj;
                Intrinsics.checkNotNullParameter(list15, "a");
                Object elementAt10 = JsOperations.elementAt(0, list15);
                Object obj5 = CalculatorCatalog.baseDate;
                // Folds each element's "s" into context.op, so repeated calls build up one
                // combined value.
                mutableRef.element = CalculatorCatalog.addFractions(mutableRef.element, JsOperations.getProperty(elementAt10, "s"));
                return undefined;
            }
            case 15: {
                List list16 = (List) obj;
                Intrinsics.checkNotNullParameter(list16, "a");
                Object elementAt11 = JsOperations.elementAt(0, list16);
                Object obj6 = CalculatorCatalog.baseDate;
                // Scales the element's "s" in place by the fraction held in context.op.
                JsOperations.setProperty(elementAt11, "s", CalculatorCatalog.multiplyFractions(JsOperations.getProperty(elementAt11, "s"), mutableRef.element));
                return undefined;
            }
            case 16: {
                List list17 = (List) obj;
                Intrinsics.checkNotNullParameter(list17, "a");
                Object elementAt12 = JsOperations.elementAt(0, list17);
                // Only entries whose "k" is exactly the string "Ayah" get context.op appended to
                // their "s". All other entries are left untouched.
                if (JsOperations.strictEquals(JsOperations.getProperty(elementAt12, "k"), "Ayah")) {
                    Object obj7 = CalculatorCatalog.baseDate;
                    JsOperations.setProperty(elementAt12, "s", CalculatorCatalog.addFractions(JsOperations.getProperty(elementAt12, "s"), mutableRef.element));
                }
                return undefined;
            }
            case 17: {
                List list18 = (List) obj;
                Intrinsics.checkNotNullParameter(list18, "a");
                Object elementAt13 = JsOperations.elementAt(0, list18);
                Object obj8 = CalculatorCatalog.baseDate;
                mutableRef.element = CalculatorCatalog.addFractions(mutableRef.element, JsOperations.getProperty(elementAt13, "s"));
                return undefined;
            }
            case 18: {
                List list19 = (List) obj;
                Intrinsics.checkNotNullParameter(list19, "a");
                Object elementAt14 = JsOperations.elementAt(0, list19);
                double total = JsOperations.toNumber(mutableRef.element);
                Object obj9 = CalculatorCatalog.baseDate;
                // Share = fraction value of "s" × the total held in context.op. Example: 1/4 of
                // 1000 gives 250.
                Double valueOf10 = JsOperations.toNumber(CalculatorCatalog.ratio(JsOperations.getProperty(elementAt14, "s"))) * total;
                String label = JsOperations.toJsString(JsOperations.getProperty(elementAt14, "k"));
                Object count = JsOperations.getProperty(elementAt14, "n");
                Double one = Double.valueOf(1.0d);
                // Builds a two-cell row: the label (with " (n orang)" when n passes the check
                // against 1), then "fraction = amount". The same check adds the per-person amount,
                // which is the share divided by n, so 250 split across 2 gives 125.
                return JsOperations.createArray(
                        MiscUtils.concat(label,
                                JsOperations.toJsString(JsOperations.compareRelational(2, count, one)
                                        ? MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(" ("), JsOperations.toJsString(JsOperations.getProperty(elementAt14, "n"))), JsOperations.toJsString(" orang)"))
                                        : "")),
                        MiscUtils.concat(
                                MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(CalculatorCatalog.formatFraction(JsOperations.getProperty(elementAt14, "s"))), JsOperations.toJsString(" = ")),
                                        JsOperations.toJsString(JsOperations.callFunction(CalculatorCatalog.currency, valueOf10))),
                                JsOperations.toJsString(JsOperations.compareRelational(2, JsOperations.getProperty(elementAt14, "n"), one)
                                        ? MiscUtils.concat(JsOperations.toJsString(", per orang "),
                                        JsOperations.toJsString(JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.divideField(elementAt14, "n", JsOperations.toNumber(valueOf10)))))
                                        : str)));
            }
            case 19: {
                List list20 = (List) obj;
                Intrinsics.checkNotNullParameter(list20, "a");
                return Boolean.valueOf(JsOperations.compareRelational(3, JsOperations.elementAt(0, list20), mutableRef.element));
            }
            case 20: {
                List list21 = (List) obj;
                Intrinsics.checkNotNullParameter(list21, "a");
                Object elementAt15 = JsOperations.elementAt(0, list21);
                Object elementAt16 = JsOperations.elementAt(1, list21);
                double difference = JsOperations.toNumber(elementAt16) - JsOperations.toNumber(mutableRef.element);
                // Adds the squared deviation from context.op to the running total. Example: with a
                // mean of 2, the values 1 and 3 add 1 each.
                return JsOperations.addValues(elementAt15, (JsOperations.toNumber(elementAt16) - JsOperations.toNumber(mutableRef.element)) * difference);
            }
            case 21: {
                List list22 = (List) obj;
                Intrinsics.checkNotNullParameter(list22, "a");
                Object elementAt17 = JsOperations.elementAt(0, list22);
                Object elementAt18 = JsOperations.elementAt(1, list22);
                // A NaN hour shows a dash instead of being formatted.
                if (JsOperations.isNaN(elementAt17)) {
                    return "—";
                }
                Object obj10 = CalculatorCatalog.baseDate;
                // Minutes of day = (hour + offset in context.op) × 60 + minutes. Example: hour 9,
                // offset -2 and minute 30 give 450.
                return CalculatorCatalog.formatMinutesOfDay(JsOperations.addValues(JsOperations.toNumber(JsOperations.addValues(elementAt17, mutableRef.element)) * 60.0d, elementAt18));
            }
            case 22: {
                List list23 = (List) obj;
                Intrinsics.checkNotNullParameter(list23, "a");
                // Trims, splits on ':' only, and maps each part through case 31.
                Object parts = JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.elementAt(0, list23), "trim"), "split", ":");
                Object[] objArr = new Object[1];
                FormulaFunction lookup = new FormulaFunction(mutableRef, 31);
                objArr[0] = new JsFunction(lookup);
                return JsOperations.invokeMethod(parts, "map", objArr);
            }
            case 23: {
                List list24 = (List) obj;
                Double valueOf11 = Double.valueOf(1.0d);
                Intrinsics.checkNotNullParameter(list24, "a");
                Object elementAt19 = JsOperations.elementAt(0, list24);
                Double half = Double.valueOf(0.5d);
                Double result;
                if (JsOperations.compareRelational(0, elementAt19, half)) {
                    // Reflection formula for arguments below 0.5
                    double sin = StrictMath.sin(JsOperations.toNumber(JsOperations.toNumber(elementAt19) * 3.141592653589793d));
                    result = 3.141592653589793d / (JsOperations.toNumber(JsOperations.callFunction(mutableRef.element, MiscUtils.subtractFromObject(elementAt19, 1.0d))) * sin);
                } else {
                    // Lanczos approximation
                    JsArray coefficients = JsOperations.createArray(0.9999999999998099d, 676.5203681218851d, -1259.1392167224028d,
                            771.3234287776531d, -176.6150291621406d, 12.507343278686905d, -0.13857109526572012d,
                            9.984369578019572e-06d, 1.5056327351493116e-07d);
                    Double subtractBoxed = MiscUtils.subtractBoxed(valueOf11, JsOperations.toNumber(elementAt19));
                    Object element = JsOperations.getProperty(coefficients, Double.valueOf(0.0d));
                    // Adds coefficient[i] / (shifted argument + i) for i = 1 through 8;
                    // coefficient 0 seeds the series.
                    while (JsOperations.compareRelational(0, valueOf11, Double.valueOf(9.0d))) {
                        element = JsOperations.addValues(element, JsOperations.toNumber(JsOperations.getProperty(coefficients, valueOf11)) / JsOperations.toNumber(JsOperations.addValues(subtractBoxed, valueOf11)));
                        valueOf11 = MiscUtils.addBoxed(valueOf11, 1.0d);
                    }
                    Object addValues = JsOperations.addValues(subtractBoxed, Double.valueOf(7.5d));
                    double sqrt = Math.sqrt(JsOperations.toNumber(6.283185307179586d));
                    Object exponentValue = JsOperations.addValues(subtractBoxed, half);
                    double base = JsOperations.toNumber(addValues);
                    double exponent = JsOperations.toNumber(exponentValue);
                    // Math.pow with JavaScript semantics
                    if (!Double.isNaN(exponent)) {
                        if (exponent == 0.0d) {
                            powResult = 1.0d;
                        } else if (base != 1.0d && base != -1.0d || !Double.isInfinite(exponent)) {
                            powResult = StrictMath.pow(base, exponent);
                        }
                    }
                    // powResult keeps its NaN start when the exponent is NaN, and the whole result
                    // then becomes NaN.
                    double scale = sqrt * powResult;
                    result = MiscUtils.multiplyObject(element, StrictMath.exp(JsOperations.toNumber(JsOperations.negate(addValues))) * scale);
                }
                return result;
            }
            case 24: {
                List list25 = (List) obj;
                Object obj2 = Double.NaN;
                Double valueOf17 = Double.valueOf(170.0d);
                Double valueOf18 = Double.valueOf(1.0d);
                Intrinsics.checkNotNullParameter(list25, "a");
                Object elementAt20 = JsOperations.elementAt(0, list25);
                double value = JsOperations.toNumber(elementAt20);
                double rounded = JsOperations.toNumber(elementAt20);
                // Math.round with JavaScript semantics
                if (!Double.isNaN(rounded) && !Double.isInfinite(rounded)) {
                    double floor = Math.floor(rounded);
                    if (rounded - floor >= 0.5d) {
                        rounded = 1 + floor;
                    } else {
                        rounded = floor;
                    }
                }
                // A value within 1e-9 of an integer is treated as exact, so 5.0000000001 takes the
                // exact-product path.
                if (JsOperations.toBoolean(Math.abs(JsOperations.toNumber(Double.valueOf(value - rounded))) < 1e-09d)) {
                    double integer = JsOperations.toNumber(elementAt20);
                    if (!Double.isNaN(integer) && !Double.isInfinite(integer)) {
                        double floor = Math.floor(integer);
                        if (integer - floor >= 0.5d) {
                            integer = 1 + floor;
                        } else {
                            integer = floor;
                        }
                    }
                    Double valueOf21 = integer;
                    // Only integers within the 0 and 170 bounds are multiplied out. 171! is larger
                    // than the largest double, so 170 is the last value that stays finite.
                    // Anything else is left as NaN.
                    if (!JsOperations.compareRelational(0, valueOf21, Double.valueOf(0.0d)) && !JsOperations.compareRelational(2, valueOf21, valueOf17)) {
                        // Multiplies 2 up to n, so 0 and 1 skip the loop and give 1. Example: 5
                        // gives 2·3·4·5 = 120.
                        for (Double valueOf23 = Double.valueOf(2.0d); JsOperations.compareRelational(1, valueOf23, valueOf21); valueOf23 = MiscUtils.addBoxed(valueOf23, 1.0d)) {
                            valueOf18 = MiscUtils.multiplyBoxed(valueOf23, JsOperations.toNumber(valueOf18));
                        }
                        obj2 = valueOf18;
                    }
                } else if (!JsOperations.compareRelational(2, elementAt20, valueOf17) && !JsOperations.compareRelational(0, elementAt20, Double.valueOf(-170.0d))) {
                    obj2 = JsOperations.callFunction(mutableRef.element, JsOperations.addValues(elementAt20, valueOf18));
                }
                return obj2;
            }
            case 25: {
                Object[] objArr = new Object[1];
                List list26 = (List) obj;
                Double valueOf24 = Double.valueOf(1.0d);
                Double index = Double.valueOf(0.0d);
                Intrinsics.checkNotNullParameter(list26, "a");
                Object total = JsOperations.elementAt(0, list26);
                objArr[0] = total;
                Object chosen = JsOperations.elementAt(1, list26);
                Double result;
                // Both arguments must pass the check in context.op and the range checks against 0
                // and n. Otherwise the result is NaN.
                if (JsOperations.toBoolean(JsOperations.callFunction(mutableRef.element, objArr)) && JsOperations.toBoolean(JsOperations.callFunction(mutableRef.element, chosen)) && !JsOperations.compareRelational(0, total, index)
                        && !JsOperations.compareRelational(0, chosen, index) && !JsOperations.compareRelational(2, chosen, total)) {
                    Object[] minArgs = new Object[2];
                    Double roundedTotal = CalcFunctions.round(total);
                    Double roundedChosen = CalcFunctions.round(chosen);
                    minArgs[0] = roundedChosen;
                    // Loops over the smaller of k and its complement, since C(n, k) = C(n, n − k)
                    // and fewer steps mean less rounding drift.
                    minArgs[1] = MiscUtils.subtractBoxed(roundedChosen, JsOperations.toNumber(roundedTotal));
                    Double smaller = CalcFunctions.min(minArgs);
                    Double product = valueOf24;
                    for (; JsOperations.compareRelational(0, index, smaller); index = MiscUtils.addBoxed(index, 1.0d)) {
                        double previous = JsOperations.toNumber(product);
                        // The multiply-then-divide order keeps every intermediate an exact count:
                        // C(5, 2) steps 1·5/1 = 5, then 5·4/2 = 10.
                        product = (JsOperations.toNumber(roundedTotal) - JsOperations.toNumber(index)) * previous / JsOperations.toNumber(JsOperations.addValues(index, valueOf24));
                    }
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
            case 26: {
                Object[] objArr = new Object[1];
                List list27 = (List) obj;
                Double index = Double.valueOf(0.0d);
                Intrinsics.checkNotNullParameter(list27, "a");
                Object total = JsOperations.elementAt(0, list27);
                objArr[0] = total;
                Object chosen = JsOperations.elementAt(1, list27);
                Double result;
                // Guarded the same way as case 25; a failing check gives NaN.
                if (JsOperations.toBoolean(JsOperations.callFunction(mutableRef.element, objArr)) && JsOperations.toBoolean(JsOperations.callFunction(mutableRef.element, chosen)) && !JsOperations.compareRelational(0, total, index)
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
                    // Falling product n·(n−1)·…·(n−k+1), with n and k rounded first. Example: P(5,
                    // 2) = 5·4 = 20. For k = 0 the loop does not run and the result is 1.
                    for (; JsOperations.compareRelational(0, index, roundedChosen); index = MiscUtils.addBoxed(index, 1.0d)) {
                        double previous = JsOperations.toNumber(result);
                        result = JsOperations.toNumber(JsOperations.toNumber(roundedTotal) - JsOperations.toNumber(index)) * previous;
                    }
                } else {
                    result = Double.NaN;
                }
                return result;
            }
            case 27: {
                List list28 = (List) obj;
                Intrinsics.checkNotNullParameter(list28, "a");
                Object elementAt21 = JsOperations.elementAt(0, list28);
                Object elementAt22 = JsOperations.elementAt(1, list28);
                Double zero = Double.valueOf(0.0d);
                Double result;
                // A degree of zero has no root, so it returns NaN at once.
                if (JsOperations.strictEquals(elementAt22, zero)) {
                    result = Double.NaN;
                } else if (JsOperations.compareRelational(0, elementAt21, zero)) {
                    // A negative radicand has a real root only for odd degrees. The check in
                    // context.op must pass first, and then the rounded degree must be odd.
                    Object oddDegree = JsOperations.callFunction(mutableRef.element, elementAt22);
                    if (JsOperations.toBoolean(oddDegree)) {
                        double degree = JsOperations.toNumber(elementAt22);
                        // Math.round with JavaScript semantics
                        if (!Double.isNaN(degree) && !Double.isInfinite(degree)) {
                            double floor = Math.floor(degree);
                            if (degree - floor >= 0.5d) {
                                degree = 1 + floor;
                            } else {
                                degree = floor;
                            }
                        }
                        oddDegree = !(degree % 2.0d == 0.0d ? true : z);
                    }
                    if (JsOperations.toBoolean(oddDegree)) {
                        Number negated = JsOperations.negate(elementAt21);
                        double magnitude = 1.0d;
                        Double exponentValue = MiscUtils.divideByObject(elementAt22, 1.0d);
                        double base = JsOperations.toNumber(negated);
                        double exponent = JsOperations.toNumber(exponentValue);
                        // Math.pow with JavaScript semantics
                        if (!Double.isNaN(exponent)) {
                            if (exponent != 0.0d) {
                                if (base != 1.0d && base != -1.0d || !Double.isInfinite(exponent)) {
                                    powResult = StrictMath.pow(base, exponent);
                                }
                                magnitude = powResult;
                            }
                        } else {
                            magnitude = powResult;
                        }
                        // For odd degrees the root of the absolute value is negated. Example:
                        // degree 3 of -8 gives -(8^(1/3)) = -2. Even degrees leave powResult at
                        // NaN.
                        powResult = -magnitude;
                    }
                    result = powResult;
                } else {
                    // Non-negative radicands go straight to pow with the degree's exponent.
                    // Example: degree 2 of 9 gives 3.
                    Double exponentValue = MiscUtils.divideByObject(elementAt22, 1.0d);
                    double base = JsOperations.toNumber(elementAt21);
                    double exponent = JsOperations.toNumber(exponentValue);
                    // Math.pow with JavaScript semantics
                    if (!Double.isNaN(exponent)) {
                        if (exponent == 0.0d) {
                            powResult = 1.0d;
                        } else if (base != 1.0d && base != -1.0d || !Double.isInfinite(exponent)) {
                            powResult = StrictMath.pow(base, exponent);
                        }
                    }
                    result = powResult;
                }
                return result;
            }
            case 28: {
                List list29 = (List) obj;
                Double valueOf25 = Double.valueOf(0.0d);
                Intrinsics.checkNotNullParameter(list29, "a");
                // Splits on either ':' or '@', then maps each part through case 30 before
                // the parts are counted.
                Object invokeMethod = JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.elementAt(0, list29), "trim"), "split", new JsRegExp("[:@]", str));
                Object[] objArr = new Object[1];
                FormulaFunction lookup = new FormulaFunction(mutableRef, 31);
                objArr[0] = new JsFunction(lookup);
                Object invokeMethod2 = JsOperations.invokeMethod(invokeMethod, "map", objArr);
                Object length = JsOperations.getProperty(invokeMethod2, "length");
                Double two = Double.valueOf(2.0d);
                // Returns [name, first number, second number], or null when the split parts fail
                // the length check against 2 or the first part is empty. A missing third part
                // becomes NaN rather than undefined.
                return JsOperations.compareRelational(3, length, two) && JsOperations.strictNotEquals(JsOperations.getProperty(invokeMethod2, valueOf25), "")
                        ? JsOperations.createArray(JsOperations.getProperty(invokeMethod2, valueOf25), JsOperations.parseFloat(JsOperations.getProperty(invokeMethod2, Double.valueOf(1.0d))),
                        JsOperations.strictNotEquals(JsOperations.getProperty(invokeMethod2, two), undefined) ? JsOperations.parseFloat(JsOperations.getProperty(invokeMethod2, two)) : Double.valueOf(Double.NaN))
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
                List parts = (List) obj;
                Intrinsics.checkNotNullParameter(parts, "a");
                Object part = JsOperations.invokeMethod(JsOperations.toJsString(JsOperations.elementAt(0, parts)), "trim");
                if (!JsOperations.toBoolean(JsOperations.elementAt(1, parts))) {
                    return part;
                }
                if (JsOperations.toBoolean(mutableRef.element)) {
                    part = JsOperations.invokeMethod(part, "replace", ",", ".");
                }
                double number = JsOperations.parseFloat(part);
                return i == 30 || Double.isNaN(number) ? part : Double.valueOf(number);
            }
            default: {
                List list30 = (List) obj;
                Intrinsics.checkNotNullParameter(list30, "a");
                Object elementAt23 = JsOperations.elementAt(0, list30);
                Object elementAt24 = JsOperations.elementAt(1, list30);
                double difference = JsOperations.toNumber(elementAt24) - JsOperations.toNumber(mutableRef.element);
                // Same squared-deviation accumulation as case 20.
                return JsOperations.addValues(elementAt23, (JsOperations.toNumber(elementAt24) - JsOperations.toNumber(mutableRef.element)) * difference);
            }
        }
    }
}
