/*
 * Turns form input into results for a family of calculators, and the index fixed at construction
 * picks which computation runs. Most branches read a record from the first list argument and check
 * a few of its fields. They then return an object with main (a label and value pair), rows (more
 * pairs) and note, or pass a message to CalculatorCatalog.optionType when the input is unusable. A
 * few indexes instead return a Boolean, a two-element array, a numeric score or a weight string.
 * Values go through JsOperations for JavaScript-style coercion, and output uses the shared
 * formatters and currency function in CalculatorCatalog.
 */
package app.calc2;

import app.calc.CalcDate;
import app.calc.CalcFunctions;
import app.calc.JsObject;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import app.calc.JsOperations;
import app.calc.JsArray;
import app.calc.JsFunction;
import app.calc.Undefined;
import app.num.MiscUtils;
import java.util.List;

/**
 * One callable object serves many calculators. The int given at construction decides, on every
 * invoke, which branch runs. Instances with different indexes share nothing except the static
 * tables and formatters in CalculatorCatalog.
 */
public final class CalculatorFunction2 implements Function1 {
    /**
     * Indexes 0 to 28 have their own branches. Any other value falls through to the default
     * branch, which formats a weight in kilograms and 50 kg sacks, so a wrong index yields a
     * string rather than an error.
     */
    public final int index;

    public CalculatorFunction2(int index) {
        this.index = index;
    }

    /**
     * The argument is cast to a List, which throws ClassCastException for anything else.
     * Positional arguments are read with elementAt. For the form calculators, element 0 is a
     * record whose short field names are read with getProperty.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0: {
                List list = (List) obj;
                Object input = JsOperations.elementAt(0, list);
                Object guests = JsOperations.getProperty(input, "o");
                Double zero = 0.0;
                Object result;
                // All three checks must pass before the division below. The divisor 1 − s/100
                // reaches zero at s = 100 and turns negative above it, so the check on s is what
                // keeps the raw weight finite and positive.
                if (JsOperations.compareRelational(2, guests, zero)
                        && JsOperations.compareRelational(2, JsOperations.getProperty(input, "g"), zero)
                        && !JsOperations.compareRelational(3, JsOperations.getProperty(input, "s"), 100.0)) {
                    // cooked weight divided by the share that remains after shrinkage
                    Double rawGrams = MathOps.multiplyField(input, "g", JsOperations.toNumber(JsOperations.getProperty(input, "o")))
                            / (1.0 - JsOperations.toNumber(JsOperations.getProperty(input, "s")) / 100.0);
                    // Grams are divided by 1000 only when formatting. rawGrams itself stays in
                    // grams so the reserve row can reuse it.
                    JsArray mainRow = JsOperations.createArray("Daging mentah",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                                    MiscUtils.divideBoxed(rawGrams, 1000.0))), JsOperations.toJsString(" kg")));
                    JsArray cookedRow = JsOperations.createArray("Daging matang",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                                    MiscUtils.multiplyDivideField(input, "g", JsOperations.toNumber(JsOperations.getProperty(input, "o")), 1000.0))),
                                    JsOperations.toJsString(" kg")));
                    // The 10% reserve is applied to the raw amount, not to the cooked amount shown
                    // in the row before it.
                    JsArray reserveRow = JsOperations.createArray("Dengan cadangan 10%",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                                    JsOperations.toNumber(rawGrams) * 1.1 / 1000.0)), JsOperations.toJsString(" kg")));
                    result = JsOperations.newObject(new Pair("main", mainRow),
                            new Pair("rows", JsOperations.createArray(cookedRow, reserveRow)),
                            new Pair("note", "Untuk daging bertulang, tambah sekitar 30 sampai 50% dari berat mentah."));
                } else {
                    // On failed validation the branch returns whatever optionType gives for the
                    // message instead of a result object, so callers must handle both shapes.
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi angka dengan benar.");
                }
                return result;
            }
            case 1: {
                List list = (List) obj;
                Object input = JsOperations.elementAt(0, list);
                Object guests = JsOperations.getProperty(input, "o");
                Double zero = 0.0;
                // Both the guest count o and the duration j must pass before any arithmetic. The
                // glass size g is not checked here.
                if (JsOperations.compareRelational(2, guests, zero)
                        && JsOperations.compareRelational(2, JsOperations.getProperty(input, "j"), zero)) {
                    // Subtracting 1 from j leaves the first hour to the fixed 1.5 term below. The
                    // 0 candidate stops durations under one hour from producing a negative extra.
                    // For j = 4 the extra is 3, giving 3 × 0.75 + 1.5 = 3.75 glasses per guest.
                    // For j = 0.5 the maximum of 0 and −0.5 is 0, giving 1.5.
                    Object[] candidates = {zero, JsOperations.toNumber(JsOperations.getProperty(input, "j")) - 1.0};
                    // maximum of the candidates; NaN wins as in Math.max
                    double extraHours = Double.NEGATIVE_INFINITY;
                    for (int i = 0; i < 2; i++) {
                        double value = JsOperations.toNumber(candidates[i]);
                        if (Double.isNaN(value)) {
                            extraHours = Double.NaN;
                            break;
                        }
                        if (value > extraHours) {
                            extraHours = value;
                        }
                    }
                    // The per-guest figure is combined with o. The liters value that follows is
                    // then derived from this glass count, field g and the factor 1000.
                    Double glasses = MiscUtils.multiplyBoxed(extraHours * 0.75 + 1.5,
                            JsOperations.toNumber(JsOperations.getProperty(input, "o")));
                    Double liters = MiscUtils.multiplyDivideField(input, "g", JsOperations.toNumber(glasses), 1000.0);
                    JsArray mainRow = JsOperations.createArray("Total minuman",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", liters)),
                                    JsOperations.toJsString(" liter")));
                    // Math.ceil rounds any fractional glass up, so 37.5 becomes 38 before
                    // integerFormat formats it.
                    JsArray glassesRow = JsOperations.createArray("Total gelas",
                            JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", Math.ceil(JsOperations.toNumber(glasses))));
                    // Bottles are liters divided by 1.5, rounded up: 10 liters gives 6.67, shown
                    // as 7. The count goes through toJsString, not a formatter.
                    JsArray bottlesRow = JsOperations.createArray("Botol 1,5 liter",
                            MiscUtils.concat(JsOperations.toJsString(Math.ceil(JsOperations.toNumber(JsOperations.toNumber(liters) / 1.5))),
                                    JsOperations.toJsString(" botol")));
                    // Ice is derived from o and 0.25 and then passed through integerFormat, so the
                    // shown kilograms follow that formatter's rounding.
                    JsArray iceRow = JsOperations.createArray("Es batu (sekitar 0,25 kg per tamu)",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format",
                                    MiscUtils.multiplyField(input, "o", 0.25))), JsOperations.toJsString(" kg")));
                    return JsOperations.newObject(new Pair("main", mainRow),
                            new Pair("rows", JsOperations.createArray(glassesRow, bottlesRow, iceRow)),
                            new Pair("note", "Aturan praktis: 1,5 gelas di jam pertama lalu sekitar 0,75 gelas per jam. Naikkan bila cuaca panas."));
                }
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tamu dan durasi.");
            }
            case 2: {
                List list = (List) obj;
                Double zero = 0.0;
                Object input = JsOperations.elementAt(0, list);
                // The temperature sits in a Ref.ObjectRef because the FormulaFunction handed to
                // reduce below receives the box itself. The box must hold the final Celsius value
                // before reduce runs. It starts as Undefined until one of the unit branches fills
                // it.
                Ref.ObjectRef celsius = new Ref.ObjectRef();
                celsius.element = Undefined.INSTANCE;
                // Field d picks the source. "c" takes x unchanged, "f" converts it, and any other
                // value treats x as a gas mark looked up in the table.
                if (JsOperations.strictEquals(JsOperations.getProperty(input, "d"), "c")) {
                    celsius.element = JsOperations.getProperty(input, "x");
                } else if (JsOperations.strictEquals(JsOperations.getProperty(input, "d"), "f")) {
                    // For example, 356 °F gives (356 − 32) × 5 / 9 = 180 °C.
                    celsius.element = (JsOperations.toNumber(JsOperations.getProperty(input, "x")) - 32.0) * 5.0 / 9.0;
                } else {
                    // Filtering gasMarkTable with ModeFunction(5, input) and taking element 0
                    // gives the first matching entry. When nothing matches, element 0 is absent,
                    // toBoolean is false, and the error is returned before any range check.
                    Object gasMark = JsOperations.getProperty(JsOperations.invokeMethod(CalculatorCatalog.gasMarkTable, "filter",
                            new JsFunction(new ModeFunction(5, input))), zero);
                    if (!JsOperations.toBoolean(gasMark)) {
                        return JsOperations.callFunction(CalculatorCatalog.optionType, "Gas mark antara 1 dan 9.");
                    }
                    // Element 1 of the matched table entry supplies the Celsius value used for
                    // every row.
                    celsius.element = JsOperations.getProperty(gasMark, 1.0);
                }
                Object result;
                // The same bounds of 0 and 400 apply whichever unit produced the value. For "c"
                // input, x goes into the comparison without prior numeric conversion.
                if (JsOperations.compareRelational(2, celsius.element, zero) && JsOperations.compareRelational(0, celsius.element, 400.0)) {
                    // reduce walks the whole table with FormulaFunction(celsius, 10) and leaves a
                    // single entry. That entry's element 0 is shown as the nearest gas mark.
                    Object nearest = JsOperations.invokeMethod(CalculatorCatalog.gasMarkTable, "reduce",
                            new JsFunction(new FormulaFunction(celsius, 10)));
                    JsArray mainRow = JsOperations.createArray("Celsius",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", celsius.element)),
                                    JsOperations.toJsString(" \u00b0C")));
                    // This converts back the other way, so 180 °C shows as 356 °F.
                    JsArray fahrenheitRow = JsOperations.createArray("Fahrenheit",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                                    JsOperations.toNumber(celsius.element) * 9.0 / 5.0 + 32.0)), JsOperations.toJsString(" \u00b0F")));
                    JsArray gasMarkRow = JsOperations.createArray("Gas mark terdekat",
                            JsOperations.toJsString(JsOperations.getProperty(nearest, zero)));
                    // The fan-oven row is a flat 20 degrees lower, so 180 °C shows as 160 °C.
                    JsArray fanRow = JsOperations.createArray("Oven dengan kipas (turun sekitar 20 \u00b0C)",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                                    JsOperations.toNumber(celsius.element) - 20.0)), JsOperations.toJsString(" \u00b0C")));
                    result = JsOperations.newObject(new Pair("main", mainRow),
                            new Pair("rows", JsOperations.createArray(fahrenheitRow, gasMarkRow, fanRow)),
                            new Pair("note", "Gas mark adalah patokan resep Inggris; oven tiap merek berbeda, jadi cek dengan termometer oven."));
                } else {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Suhu di luar rentang oven rumah.");
                }
                return result;
            }
            case 3: {
                List list = (List) obj;
                Object input = JsOperations.elementAt(0, list);
                Object number = JsOperations.getProperty(input, "x");
                Double zero = 0.0;
                Object result;
                // x is checked first, so a non-positive number gets its own message before the
                // base is looked at.
                if (!JsOperations.compareRelational(2, number, zero)) {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Bilangan harus lebih dari nol.");
                } else if (JsOperations.compareRelational(2, JsOperations.getProperty(input, "b"), zero)
                        && !JsOperations.strictEquals(JsOperations.getProperty(input, "b"), 1.0)) {
                    // The main value uses the change-of-base quotient ln(x) / ln(b). For b = 3 and
                    // x = 81 this is 4.3944 / 1.0986 = 4.
                    JsArray mainRow = JsOperations.createArray(
                            MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("log basis "),
                                    JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", JsOperations.getProperty(input, "b")))),
                                    JsOperations.toJsString(" dari ")),
                                    JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", JsOperations.getProperty(input, "x")))),
                            JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                                    StrictMath.log(JsOperations.toNumber(JsOperations.getProperty(input, "x")))
                                            / StrictMath.log(JsOperations.toNumber(JsOperations.getProperty(input, "b")))));
                    JsArray naturalRow = JsOperations.createArray("ln (basis e)",
                            JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                                    StrictMath.log(JsOperations.toNumber(JsOperations.getProperty(input, "x")))));
                    JsArray decimalRow = JsOperations.createArray("log basis 10",
                            JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                                    StrictMath.log10(JsOperations.toNumber(JsOperations.getProperty(input, "x")))));
                    // Base 2 is computed as a quotient of natural logs. For an exact power such as
                    // 8, the quotient can land a tiny distance from 3 rather than on it.
                    double value = JsOperations.toNumber(JsOperations.getProperty(input, "x"));
                    double log2 = StrictMath.log(value) / StrictMath.log(2.0);
                    double rounded = StrictMath.rint(log2);
                    // snap to the integer exponent for exact powers of two
                    double binaryLog = Math.abs(log2 - rounded) < 1e-12 && StrictMath.pow(2.0, rounded) == value ? rounded : log2;
                    JsArray rows = JsOperations.createArray(naturalRow, decimalRow, JsOperations.createArray("log basis 2",
                            JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", binaryLog)));
                    result = JsOperations.newObject(new Pair("main", mainRow), new Pair("rows", rows),
                            new Pair("note", "log_b(x) = ln(x) \u00f7 ln(b)."));
                } else {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Basis harus lebih dari nol dan bukan 1.");
                }
                return result;
            }
            case 4: {
                List list = (List) obj;
                Object input = JsOperations.elementAt(0, list);
                Object age = JsOperations.getProperty(input, "u");
                Double zero = 0.0;
                Object result;
                // Age u, weight kg and height cm must all pass. The body-fat field bf is optional
                // and only adds a row.
                if (JsOperations.compareRelational(2, age, zero)
                        && JsOperations.compareRelational(2, JsOperations.getProperty(input, "kg"), zero)
                        && JsOperations.compareRelational(2, JsOperations.getProperty(input, "cm"), zero)) {
                    // Any jk value other than "l" takes the second set of constants in all three
                    // formulas.
                    Boolean isMale = JsOperations.strictEquals(JsOperations.getProperty(input, "jk"), "l");
                    // The constants are 10 per kg, 6.25 per cm, 5 per year, plus 5 or −161. With
                    // kg 70, cm 175, u 30 and jk "l", this gives 700 + 1093.75 − 150 + 5 =
                    // 1648.75.
                    Double mifflin = MiscUtils.multiplyAddField(input, "cm", 6.25, MathOps.multiplyField(input, "kg", 10.0))
                            - JsOperations.toNumber(JsOperations.getProperty(input, "u")) * 5.0
                            + (!JsOperations.toBoolean(isMale) ? -161.0 : 5.0);
                    double base;
                    double ageFactor;
                    // Each sex has its own intercept, weight and height coefficients and age
                    // factor, and the age term is subtracted afterwards. For the same inputs:
                    // 88.362 + 13.397 × 70 + 4.799 × 175 = 1865.977, then minus 5.677 × 30 =
                    // 1695.667.
                    if (JsOperations.toBoolean(isMale)) {
                        base = MiscUtils.multiplyAddField(input, "cm", 4.799, MiscUtils.multiplyAddField(input, "kg", 13.397, 88.362));
                        ageFactor = 5.677;
                    } else {
                        base = MiscUtils.multiplyAddField(input, "cm", 3.098, MiscUtils.multiplyAddField(input, "kg", 9.247, 447.593));
                        ageFactor = 4.33;
                    }
                    double years = JsOperations.toNumber(JsOperations.getProperty(input, "u"));
                    Double harrisBenedict = base - years * ageFactor;
                    JsArray rows = JsOperations.createArray(JsOperations.createArray("Harris-Benedict (revisi)",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", harrisBenedict)),
                                    JsOperations.toJsString(" kkal"))));
                    // The Katch-McArdle row is pushed only when bf lies within the bounds 0 and
                    // 60, and always after the Harris-Benedict row. Leaving bf empty simply drops
                    // the row.
                    if (JsOperations.compareRelational(2, JsOperations.getProperty(input, "bf"), zero)
                            && JsOperations.compareRelational(0, JsOperations.getProperty(input, "bf"), 60.0)) {
                        double weightFactor = MathOps.multiplyField(input, "kg", 21.6);
                        // With weightFactor 1512 (70 kg at 21.6) and bf 20, this gives 0.8 × 1512
                        // + 370 = 1579.6.
                        double katchMcArdle = (1.0 - JsOperations.toNumber(JsOperations.getProperty(input, "bf")) / 100.0) * weightFactor + 370.0;
                        JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Katch-McArdle",
                                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", katchMcArdle)),
                                        JsOperations.toJsString(" kkal"))));
                    }
                    // The main row is built last but is returned under main, separate from the
                    // rows array.
                    JsArray mainRow = JsOperations.createArray("BMR (Mifflin-St Jeor)",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", mifflin)),
                                    JsOperations.toJsString(" kkal per hari")));
                    result = JsOperations.newObject(new Pair("main", mainRow), new Pair("rows", rows),
                            new Pair("note", "BMR adalah energi saat istirahat total. Kebutuhan harian lebih tinggi karena aktivitas; lihat Kalkulator kalori."));
                } else {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi usia, berat, dan tinggi badan.");
                }
                return result;
            }
            case 5: {
                List list = (List) obj;
                Object input = JsOperations.elementAt(0, list);
                // This branch does no validation of its own. Field b goes straight to
                // computeCalories, whose result is returned unchanged.
                return CalculatorCatalog.computeCalories(JsOperations.getProperty(input, "b"));
            }
            case 6: {
                List list = (List) obj;
                Object input = JsOperations.elementAt(0, list);
                Object result;
                // Foot length must lie within 15 and 38 cm before any size is computed.
                if (JsOperations.compareRelational(2, JsOperations.getProperty(input, "cm"), 15.0)
                        && JsOperations.compareRelational(0, JsOperations.getProperty(input, "cm"), 38.0)) {
                    // One rounding function from FormulaDispatcher(15) is shared by all three
                    // sizes, so they are rounded the same way.
                    JsFunction sizeRounding = new JsFunction(new FormulaDispatcher(15));
                    // For example, 26 cm gives (26 + 1.5) × 1.5 = 41.25 before rounding.
                    Double euSize = JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(input, "cm"), 1.5)) * 1.5;
                    // Centimetres are converted to inches, then multiplied by 3 with 25
                    // subtracted. For 26 cm: 10.236 × 3 − 25 ≈ 5.71.
                    Double ukSize = JsOperations.toNumber(JsOperations.getProperty(input, "cm")) / 2.54 * 3.0 - 25.0;
                    // The US size is the unrounded UK size plus 1 when jk is "l" and plus 2
                    // otherwise. Rounding happens after the offset, so 5.71 becomes 6.71 or 7.71
                    // before rounding.
                    double usOffset = JsOperations.strictEquals(JsOperations.getProperty(input, "jk"), "l") ? 1.0 : 2.0;
                    JsArray mainRow = JsOperations.createArray("Ukuran EU",
                            JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", JsOperations.callFunction(sizeRounding, euSize)));
                    JsArray ukRow = JsOperations.createArray("Ukuran UK",
                            JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", JsOperations.callFunction(sizeRounding, ukSize)));
                    JsArray usRow = JsOperations.createArray("Ukuran US",
                            JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                                    JsOperations.callFunction(sizeRounding, JsOperations.addValues(ukSize, usOffset))));
                    // The suggested inner shoe length is the foot length plus 1 cm.
                    JsArray insideRow = JsOperations.createArray("Panjang dalam sepatu yang dicari",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                                    JsOperations.addValues(JsOperations.getProperty(input, "cm"), 1.0))), JsOperations.toJsString(" cm")));
                    result = JsOperations.newObject(new Pair("main", mainRow),
                            new Pair("rows", JsOperations.createArray(ukRow, usRow, insideRow)),
                            new Pair("note", "Perkiraan dari rumus umum; ukuran tiap merek berbeda. Ukur kaki sore hari, berdiri, dan pilih yang longgar sekitar 1 cm di depan jari."));
                } else {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi panjang kaki 15 sampai 38 cm.");
                }
                return result;
            }
            case 7: {
                List list = (List) obj;
                Object input = JsOperations.elementAt(0, list);
                Object result;
                // parseDate here only tests that both dates are usable. The raw fields a and b are
                // passed on, so computeAstroPoint receives the unparsed values.
                if (JsOperations.toBoolean(CalculatorCatalog.parseDate(JsOperations.getProperty(input, "a")))
                        && JsOperations.toBoolean(CalculatorCatalog.parseDate(JsOperations.getProperty(input, "b")))) {
                    // Both people share the zone field z, while each date has its own time field
                    // (ta and tb).
                    Double first = CalculatorCatalog.computeAstroPoint(JsOperations.getProperty(input, "a"), JsOperations.getProperty(input, "ta"),
                            JsOperations.toNumber(JsOperations.getProperty(input, "z")));
                    Double second = CalculatorCatalog.computeAstroPoint(JsOperations.getProperty(input, "b"), JsOperations.getProperty(input, "tb"),
                            JsOperations.toNumber(JsOperations.getProperty(input, "z")));
                    // In each positions object, key M holds sunLongitude and key B holds
                    // moonLongitude for the same point. The four rows pair them sun–sun, sun–moon,
                    // moon–sun and moon–moon.
                    JsObject firstPositions = JsOperations.newObject(new Pair("M", CalculatorCatalog.sunLongitude(first)),
                            new Pair("B", CalculatorCatalog.moonLongitude(first)));
                    JsObject secondPositions = JsOperations.newObject(new Pair("M", CalculatorCatalog.sunLongitude(second)),
                            new Pair("B", CalculatorCatalog.moonLongitude(second)));
                    JsArray mainRow = JsOperations.createArray("Aspek Matahari - Matahari",
                            CalculatorCatalog.aspectBetween(JsOperations.getProperty(firstPositions, "M"), JsOperations.getProperty(secondPositions, "M")));
                    JsArray sunMoonRow = JsOperations.createArray("Matahari 1 - Bulan 2",
                            CalculatorCatalog.aspectBetween(JsOperations.getProperty(firstPositions, "M"), JsOperations.getProperty(secondPositions, "B")));
                    JsArray moonSunRow = JsOperations.createArray("Bulan 1 - Matahari 2",
                            CalculatorCatalog.aspectBetween(JsOperations.getProperty(firstPositions, "B"), JsOperations.getProperty(secondPositions, "M")));
                    JsArray moonMoonRow = JsOperations.createArray("Bulan 1 - Bulan 2",
                            CalculatorCatalog.aspectBetween(JsOperations.getProperty(firstPositions, "B"), JsOperations.getProperty(secondPositions, "B")));
                    result = JsOperations.newObject(new Pair("main", mainRow),
                            new Pair("rows", JsOperations.createArray(sunMoonRow, moonSunRow, moonMoonRow)),
                            new Pair("note", "Aspek antar-planet dengan orb sederhana. Hanya Matahari dan Bulan yang dihitung; hanya untuk hiburan."));
                } else {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi kedua tanggal lahir.");
                }
                return result;
            }
            case 8: {
                List list = (List) obj;
                Object first = JsOperations.elementAt(0, list);
                // The two arguments come back as a two-element array in swapped order, with the
                // second argument converted to a string and the first left as is.
                return JsOperations.createArray(JsOperations.toJsString(JsOperations.elementAt(1, list)), first);
            }
            case 9: {
                List list = (List) obj;
                Object key = JsOperations.elementAt(0, list);
                // The key is paired with element 1 of its chordTypes entry.
                return JsOperations.createArray(key, JsOperations.getProperty(JsOperations.getProperty(CalculatorCatalog.chordTypes, key), 1.0));
            }
            case 10: {
                List list = (List) obj;
                Object input = JsOperations.elementAt(0, list);
                Ref.ObjectRef root = new Ref.ObjectRef();
                root.element = Undefined.INSTANCE;
                Object rootValue = JsOperations.getProperty(input, "r");
                // The root index comes from parseInt of r with radix 10. It is boxed because
                // FormulaFunction(root, 0) reads it from the box while mapping the intervals, so
                // it must be set before that map runs.
                root.element = JsOperations.parseInt(10.0, rootValue);
                // The chordTypes entry is chosen by t. Element 0 of the entry is the interval list
                // used by both rows.
                Object chordType = JsOperations.getProperty(CalculatorCatalog.chordTypes, JsOperations.getProperty(input, "t"));
                // The chord name is the root's entry in noteNames joined with t through addValues.
                JsArray mainRow = JsOperations.createArray("Chord",
                        JsOperations.addValues(JsOperations.getProperty(CalculatorCatalog.noteNames, root.element), JsOperations.getProperty(input, "t")));
                Double zero = 0.0;
                Object intervals = JsOperations.getProperty(chordType, zero);
                // The notes row maps each interval with FormulaFunction(root, 0) and joins the
                // results with " - ".
                JsArray notesRow = JsOperations.createArray("Nada penyusun",
                        JsOperations.invokeMethod(JsOperations.invokeMethod(intervals, "map", new JsFunction(new FormulaFunction(root, 0))), "join", " - "));
                Object intervalsAgain = JsOperations.getProperty(chordType, zero);
                // The interval row maps the same list with CalcRouter2(0), which does not receive
                // the root, and joins with ", ".
                JsArray intervalRow = JsOperations.createArray("Interval",
                        JsOperations.invokeMethod(JsOperations.invokeMethod(intervalsAgain, "map", new JsFunction(new CalcRouter2(0))), "join", ", "));
                return JsOperations.newObject(new Pair("main", mainRow),
                        new Pair("rows", JsOperations.createArray(notesRow, intervalRow)),
                        new Pair("note", "Penulisan memakai tanda kres (#)."));
            }
            case 11: {
                List list = (List) obj;
                Object input = JsOperations.elementAt(0, list);
                double y = JsOperations.toNumber(JsOperations.getProperty(input, "y"));
                double slope = JsOperations.toNumber(JsOperations.getProperty(input, "m"));
                // The intercept is c = y − x·m. For the point (2, 3) and m = 2, c = −1, so the
                // line reads y = 2x − 1.
                Double intercept = y - JsOperations.toNumber(JsOperations.getProperty(input, "x")) * slope;
                String slopePrefix = MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("y = "),
                        JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", JsOperations.getProperty(input, "m")))),
                        JsOperations.toJsString("x "));
                Double zero = 0.0;
                // The sign is chosen separately and the magnitude goes through Math.abs. A
                // negative intercept therefore prints with the U+2212 minus sign instead of a plus
                // sign followed by a negative number.
                boolean negative = JsOperations.compareRelational(0, intercept, zero);
                JsArray rows = JsOperations.createArray(JsOperations.createArray("Garis paralel",
                        MiscUtils.concat(MiscUtils.concat(slopePrefix, JsOperations.toJsString(negative ? "\u2212 " : "+ ")),
                                JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                                        Math.abs(JsOperations.toNumber(intercept)))))));
                // A non-zero slope gives a perpendicular slope derived from −1 and m, and its
                // intercept comes from the same point. For m = 2 and the point (2, 3), the slope
                // is −0.5 and the intercept is 3 − 2 × (−0.5) = 4.
                if (JsOperations.strictNotEquals(JsOperations.getProperty(input, "m"), zero)) {
                    Double perpendicularSlope = MiscUtils.divideByField(input, "m", -1.0);
                    double pointY = JsOperations.toNumber(JsOperations.getProperty(input, "y"));
                    double perpendicularValue = JsOperations.toNumber(perpendicularSlope);
                    Double perpendicularIntercept = pointY - JsOperations.toNumber(JsOperations.getProperty(input, "x")) * perpendicularValue;
                    JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Garis tegak lurus",
                            MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("y = "),
                                    JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", perpendicularSlope))),
                                    JsOperations.toJsString("x ")),
                                    JsOperations.toJsString(JsOperations.compareRelational(0, perpendicularIntercept, zero) ? "\u2212 " : "+ ")),
                                    JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                                            Math.abs(JsOperations.toNumber(perpendicularIntercept)))))));
                } else {
                    // With zero slope, the perpendicular is the vertical line through the point,
                    // written as x equal to the point's x.
                    JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Garis tegak lurus",
                            MiscUtils.concat(JsOperations.toJsString("x = "),
                                    JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", JsOperations.getProperty(input, "x"))))));
                }
                // The main row rebuilds the same text as the first element of rows from the same
                // pieces. A change to one format has to be made in both places.
                String mainPrefix = MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("y = "),
                        JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", JsOperations.getProperty(input, "m")))),
                        JsOperations.toJsString("x "));
                String sign = JsOperations.compareRelational(0, intercept, zero) ? "\u2212 " : "+ ";
                JsArray mainRow = JsOperations.createArray("Garis paralel melalui titik",
                        MiscUtils.concat(MiscUtils.concat(mainPrefix, JsOperations.toJsString(sign)),
                                JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                                        Math.abs(JsOperations.toNumber(intercept))))));
                return JsOperations.newObject(new Pair("main", mainRow), new Pair("rows", rows),
                        new Pair("note", "Garis awal: y = mx + c. Garis paralel punya gradien sama; tegak lurus punya gradien \u22121/m."));
            }
            case 12: {
                List list = (List) obj;
                Double one = 1.0;
                Object input = JsOperations.elementAt(0, list);
                // Both dates go through parseDate, and the branch proceeds only if both results
                // are truthy.
                CalcDate birth = CalculatorCatalog.parseDate(JsOperations.getProperty(input, "lahir"));
                CalcDate reference = CalculatorCatalog.parseDate(JsOperations.getProperty(input, "acuan"));
                Object result;
                if (JsOperations.toBoolean(birth) && JsOperations.toBoolean(reference)) {
                    // The result of endOfMonth(birth, 6.0) supplies only the month and day. The
                    // year always comes from the reference date or the year after it.
                    CalcDate halfway = CalculatorCatalog.endOfMonth(birth, 6.0);
                    // The candidate date combines the reference year with the month and day of
                    // halfway, so it may fall before or after the reference date.
                    CalcDate halfBirthday = CalcFunctions.dateFromList(Arrays.asList(JsOperations.invokeMethod(reference, "getFullYear"),
                            JsOperations.invokeMethod(halfway, "getMonth"), JsOperations.invokeMethod(halfway, "getDate")));
                    // already passed this year: take the one in the next year
                    if (JsOperations.compareRelational(0, halfBirthday, reference)) {
                        halfBirthday = CalcFunctions.dateFromList(Arrays.asList(JsOperations.addValues(JsOperations.invokeMethod(reference, "getFullYear"), one),
                                JsOperations.invokeMethod(halfway, "getMonth"), JsOperations.invokeMethod(halfway, "getDate")));
                    }
                    // The age is an array read at indexes 0, 1 and 2, and printed as years, months
                    // and days.
                    JsArray age = CalculatorCatalog.monthDifference(birth, reference);
                    JsArray mainRow = JsOperations.createArray("Ulang tahun setengah", CalculatorCatalog.formatDate(halfBirthday));
                    // 8.64E07 is the number of milliseconds in a day. The difference of the two
                    // date values is converted to days and may not be a whole number.
                    double days = JsOperations.toNumber((JsOperations.toNumber(halfBirthday) - JsOperations.toNumber(reference)) / 8.64E07);
                    // round half up, leaving NaN and infinities as they are
                    if (!Double.isNaN(days) && !Double.isInfinite(days)) {
                        // Half-up rounding turns 10.5 into 11 and 10.4 into 10. NaN or an infinite
                        // value is printed unchanged.
                        double floor = Math.floor(days);
                        if (days - floor >= 0.5) {
                            days = 1 + floor;
                        } else {
                            days = floor;
                        }
                    }
                    JsArray rows = JsOperations.createArray(
                            JsOperations.createArray("Berapa hari lagi", MiscUtils.concat(JsOperations.toJsString(days), JsOperations.toJsString(" hari"))),
                            JsOperations.createArray("Usia saat ini",
                                    MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(
                                            JsOperations.toJsString(JsOperations.getProperty(age, 0.0)), JsOperations.toJsString(" tahun ")),
                                            JsOperations.toJsString(JsOperations.getProperty(age, one))), JsOperations.toJsString(" bulan ")),
                                            JsOperations.toJsString(JsOperations.getProperty(age, 2.0))), JsOperations.toJsString(" hari"))));
                    result = JsOperations.newObject(new Pair("main", mainRow), new Pair("rows", rows),
                            new Pair("note", "Enam bulan setelah hari lahir tiap tahun."));
                } else {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi kedua tanggal.");
                }
                return result;
            }
            case 13: {
                List list = (List) obj;
                Object input = JsOperations.elementAt(0, list);
                Object principal = JsOperations.getProperty(input, "p");
                Double zero = 0.0;
                Object result;
                // Only p and t are validated. The rate r and the fee e are used as toNumber makes
                // them.
                if (JsOperations.compareRelational(2, principal, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "t"), zero)) {
                    double principalValue = JsOperations.toNumber(JsOperations.getProperty(input, "p"));
                    // With p = 1000, r = 10 and t = 2, the value without fees is 1.1² × 1000 =
                    // 1210.
                    Double withoutFees = CalcFunctions.power(MathOps.divideFieldThenAdd(input, "r", 100.0, 1.0), JsOperations.getProperty(input, "t"))
                            * principalValue;
                    double principalAgain = JsOperations.toNumber(JsOperations.getProperty(input, "p"));
                    // The fee is subtracted from the rate before compounding. With e = 2, the rate
                    // becomes 8%, giving 1.08² × 1000 = 1166.4.
                    Double withFees = CalcFunctions.power((JsOperations.toNumber(JsOperations.getProperty(input, "r"))
                            - JsOperations.toNumber(JsOperations.getProperty(input, "e"))) / 100.0 + 1.0, JsOperations.getProperty(input, "t"))
                            * principalAgain;
                    // The lost-value row passes the gap between the two end values to currency.
                    JsArray mainRow = JsOperations.createArray("Nilai hilang karena biaya",
                            JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.subtractBoxedFrom(withFees, JsOperations.toNumber(withoutFees))));
                    JsArray withoutFeesRow = JsOperations.createArray("Nilai akhir tanpa biaya",
                            JsOperations.callFunction(CalculatorCatalog.currency, withoutFees));
                    JsArray withFeesRow = JsOperations.createArray("Nilai akhir setelah biaya",
                            JsOperations.callFunction(CalculatorCatalog.currency, withFees));
                    // The difference is taken relative to the value without fees: (1210 − 1166.4)
                    // / 1210 × 100 ≈ 3.60%.
                    JsArray differenceRow = JsOperations.createArray("Selisih",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat, "format",
                                    (JsOperations.toNumber(withoutFees) - JsOperations.toNumber(withFees)) / JsOperations.toNumber(withoutFees) * 100.0)),
                                    JsOperations.toJsString("%")));
                    result = JsOperations.newObject(new Pair("main", mainRow),
                            new Pair("rows", JsOperations.createArray(withoutFeesRow, withFeesRow, differenceRow)),
                            new Pair("note", "Dampak biaya tahunan yang konstan terhadap pertumbuhan majemuk."));
                } else {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi investasi dan lama.");
                }
                return result;
            }
            case 14: {
                List list = (List) obj;
                Double one = 1.0;
                Object input = JsOperations.elementAt(0, list);
                // Years t are turned into a rounded month count, so 2.5 years gives 30 months. The
                // unrounded t is still the exponent for the cost increase.
                Double months = CalcFunctions.round(JsOperations.toNumber(JsOperations.getProperty(input, "t")) * 12.0);
                Object target = JsOperations.getProperty(input, "target");
                Double zero = 0.0;
                Object result;
                // A t small enough that the rounded month count is 0 fails this check and returns
                // the message.
                if (JsOperations.compareRelational(2, target, zero) && JsOperations.compareRelational(2, months, zero)) {
                    double targetValue = JsOperations.toNumber(JsOperations.getProperty(input, "target"));
                    // With a target of 100,000,000, i = 5 and t = 2, the future target is 1.05² ×
                    // 100,000,000 = 110,250,000.
                    Double futureTarget = CalcFunctions.power(MathOps.divideFieldThenAdd(input, "i", 100.0, 1.0), JsOperations.getProperty(input, "t"))
                            * targetValue;
                    // The annual percentage r is spread over 12 months and divided by 100 in one
                    // step. r = 6 gives 0.005 per month.
                    Double monthlyRate = MathOps.divideField(input, "r", 1200.0);
                    double futureValue = JsOperations.toNumber(futureTarget);
                    double initial = JsOperations.toNumber(JsOperations.getProperty(input, "awal"));
                    // The shortfall is the future target minus the starting savings awal grown at
                    // the monthly rate for the month count.
                    Double shortfall = futureValue - CalcFunctions.power(JsOperations.addValues(one, monthlyRate), months) * initial;
                    Double deposit;
                    // When the starting savings already cover the target, the deposit is 0. The
                    // note below makes the same comparison and changes its wording.
                    if (JsOperations.compareRelational(1, shortfall, zero)) {
                        deposit = zero;
                    } else {
                        boolean noInterest = JsOperations.strictEquals(monthlyRate, zero);
                        double remaining = JsOperations.toNumber(shortfall);
                        if (noInterest) {
                            // With no interest, the shortfall is spread evenly, so 12,000 over 12
                            // months gives 1,000. The annuity formula below would divide by zero
                            // when the rate is 0.
                            deposit = MiscUtils.divideIntoBoxed(months, remaining);
                        } else {
                            // end-of-month annuity payment
                            deposit = JsOperations.toNumber(monthlyRate) * remaining
                                    / (CalcFunctions.power(JsOperations.addValues(one, monthlyRate), months) - 1.0);
                        }
                    }
                    JsArray totalRow = JsOperations.createArray("Total setoran",
                            JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyBoxed(months, JsOperations.toNumber(deposit))));
                    // The interest estimate is the growth from awal to the future target minus all
                    // deposits.
                    double growth = JsOperations.toNumber(futureTarget) - JsOperations.toNumber(JsOperations.getProperty(input, "awal"));
                    double depositValue = JsOperations.toNumber(deposit);
                    JsArray interestRow = JsOperations.createArray("Perkiraan bunga",
                            JsOperations.callFunction(CalculatorCatalog.currency, growth - JsOperations.toNumber(months) * depositValue));
                    JsArray rows = JsOperations.createArray(totalRow, interestRow);
                    // The inflated-target row is put in front with unshift only when i passes its
                    // check, so rows has two or three entries.
                    if (JsOperations.compareRelational(2, JsOperations.getProperty(input, "i"), zero)) {
                        JsOperations.invokeMethod(rows, "unshift", JsOperations.createArray("Target setelah kenaikan biaya",
                                JsOperations.callFunction(CalculatorCatalog.currency, futureTarget)));
                    }
                    JsArray mainRow = JsOperations.createArray("Setoran per bulan", JsOperations.callFunction(CalculatorCatalog.currency, deposit));
                    String note = JsOperations.compareRelational(1, shortfall, zero) ? "Tabungan awal sudah cukup mencapai target."
                            : "Cocok untuk dana pendidikan, haji atau umrah, DP rumah, dan tujuan lain. Isi kenaikan biaya bila targetnya naik tiap tahun. Setoran di akhir bulan dengan bunga majemuk bulanan.";
                    result = JsOperations.newObject(new Pair("main", mainRow), new Pair("rows", rows), new Pair("note", note));
                } else {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi target dan jangka waktu.");
                }
                return result;
            }
            // Indexes 15 to 28 each delegate to a private method, or to a one-line predicate
            // inline.
            case 15:
                return work(obj);
            case 16:
                return nutritionLabel(obj);
            case 17:
                return smokingCost(obj);
            case 18: {
                List list = (List) obj;
                // Each of the predicates for indexes 18, 19 and 20 returns false for exactly one
                // value of cari: "F", "m" and "a" respectively.
                return JsOperations.strictNotEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "cari"), "F");
            }
            case 19: {
                List list = (List) obj;
                return JsOperations.strictNotEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "cari"), "m");
            }
            case 20:
                return isNotSolvingForAcceleration(obj);
            case 21:
                return newtonSecondLaw(obj);
            case 22:
                return chordProgression(obj);
            case 23:
                return isDog(obj);
            case 24:
                return isCat(obj);
            case 25:
                return petFood(obj);
            case 26:
                return flatInterest(obj);
            case 27:
                return calorieTarget(obj);
            case 28:
                return compatibility(obj);
            default: {
                List list = (List) obj;
                // The single argument is a weight in kilograms. It is shown as is and divided by
                // 50 for the sack count, so 125 reads as 125 kg (2.5 sacks).
                Object weight = JsOperations.elementAt(0, list);
                String kilograms = MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", weight)),
                        JsOperations.toJsString(" kg ("));
                return MiscUtils.concat(MiscUtils.concat(kilograms, JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                        JsOperations.toNumber(weight) / 50.0))), JsOperations.toJsString(" sak 50 kg)"));
            }
        }
    }

    /**
     * Lists a progression's chords in the chosen key, the same progression as roman numerals, and
     * every chord of the scale.
     */
    private final Object chordProgression(Object obj) {
        List list = (List) obj;
        Object input = JsOperations.elementAt(0, list);
        Ref.ObjectRef key = new Ref.ObjectRef();
        key.element = Undefined.INSTANCE;
        Object keyValue = JsOperations.getProperty(input, "k");
        // The key index comes from parseInt of k with radix 10. It is boxed because
        // FormulaFunction(key, 5) and FormulaFunction(key, 6) read it during their map calls.
        key.element = JsOperations.parseInt(10.0, keyValue);
        // The progression is looked up in progressions by p. It is mapped twice: once with the key
        // for chord names, and once with FormulaDispatcher(0), which gets no key, for the
        // numerals.
        Object progression = JsOperations.getProperty(CalculatorCatalog.progressions, JsOperations.getProperty(input, "p"));
        String title = MiscUtils.concat(JsOperations.toJsString("Progresi di "),
                JsOperations.toJsString(JsOperations.getProperty(CalculatorCatalog.noteNames, key.element)));
        JsArray mainRow = JsOperations.createArray(title,
                JsOperations.invokeMethod(JsOperations.invokeMethod(progression, "map", new JsFunction(new FormulaFunction(key, 5))), "join", " - "));
        JsArray romanRow = JsOperations.createArray("Angka romawi",
                JsOperations.invokeMethod(JsOperations.invokeMethod(progression, "map", new JsFunction(new FormulaDispatcher(0))), "join", " - "));
        // The last row maps scaleDegrees rather than the chosen progression, so it does not depend
        // on p.
        JsArray allChordsRow = JsOperations.createArray("Semua chord tangga nada",
                JsOperations.invokeMethod(JsOperations.invokeMethod(CalculatorCatalog.scaleDegrees, "map", new JsFunction(new FormulaFunction(key, 6))), "join", ", "));
        return JsOperations.newObject(new Pair("main", mainRow),
                new Pair("rows", JsOperations.createArray(romanRow, allChordsRow)),
                new Pair("note", "Triad diatonis dalam tangga nada mayor."));
    }

    /**
     * Computes the work done by a force acting at an angle, with calorie and kilowatt-hour
     * conversions.
     */
    private final Object work(Object obj) {
        List list = (List) obj;
        Object input = JsOperations.elementAt(0, list);
        double forceTimesDistance = MathOps.multiplyField(input, "d", JsOperations.toNumber(JsOperations.getProperty(input, "F")));
        double angle = JsOperations.toNumber(JsOperations.getProperty(input, "a"));
        // The angle a is converted with degreesToRadians before the cosine. With a force–distance
        // product of 50 (F 10, d 5) and a = 60, this gives 25 J. An angle of 90 leaves a tiny
        // non-zero floating-point result rather than 0.
        Double work = StrictMath.cos(JsOperations.toNumber(JsOperations.toNumber(CalculatorCatalog.degreesToRadians) * angle)) * forceTimesDistance;
        JsArray mainRow = JsOperations.createArray("Usaha",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", work)),
                        JsOperations.toJsString(" J")));
        // Dividing by 4.184 turns 25 J into about 5.975 cal.
        JsArray caloriesRow = JsOperations.createArray("Dalam kalori",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                        MiscUtils.divideBoxed(work, 4.184))), JsOperations.toJsString(" kal")));
        // Dividing by 3.6E06 gives kWh. toExponential with 3 digits turns 25 J into a string such
        // as 6.944e-6.
        JsArray kilowattHoursRow = JsOperations.createArray("Dalam kWh",
                JsOperations.invokeMethod(MiscUtils.divideBoxed(work, 3.6E06), "toExponential", 3.0));
        return JsOperations.newObject(new Pair("main", mainRow),
                new Pair("rows", JsOperations.createArray(caloriesRow, kilowattHoursRow)),
                new Pair("note", "W = F \u00d7 d \u00d7 cos \u03b8"));
    }

    /**
     * Builds the calories and macronutrients of one portion from amounts given per 100 g.
     */
    private final Object nutritionLabel(Object obj) {
        List list = (List) obj;
        Object input = JsOperations.elementAt(0, list);
        // Only the portion weight g is checked, and the method returns early if it fails. Missing
        // macro fields go into the sums as toNumber makes them.
        if (!JsOperations.compareRelational(3, JsOperations.getProperty(input, "g"), 0.0)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi berat porsi.");
        }
        // The sum weighs fat l at 9 and carbohydrate k and protein p at 4. With p 10, k 20 and l 5
        // this gives 40 + 80 + 45 = 165 kcal per 100 g.
        Double per100Grams = MiscUtils.multiplyAddField(input, "l", 9.0,
                MiscUtils.multiplyAddField(input, "k", 4.0, MathOps.multiplyField(input, "p", 4.0)));
        // The portion factor comes from g and 100. A 50 g portion turns 165 kcal into 82.5 kcal,
        // and each macro is scaled by the same factor.
        Double portionFactor = MathOps.divideField(input, "g", 100.0);
        JsArray mainRow = JsOperations.createArray("Kalori porsi",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format",
                        MiscUtils.multiplyBoxed(portionFactor, JsOperations.toNumber(per100Grams)))), JsOperations.toJsString(" kkal")));
        JsArray per100Row = JsOperations.createArray("Kalori per 100 g",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", per100Grams)),
                        JsOperations.toJsString(" kkal")));
        JsArray proteinRow = JsOperations.createArray("Protein",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                        MiscUtils.multiplyBoxed(portionFactor, JsOperations.toNumber(JsOperations.getProperty(input, "p"))))), JsOperations.toJsString(" g")));
        JsArray carbohydrateRow = JsOperations.createArray("Karbohidrat",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                        MiscUtils.multiplyBoxed(portionFactor, JsOperations.toNumber(JsOperations.getProperty(input, "k"))))), JsOperations.toJsString(" g")));
        JsArray fatRow = JsOperations.createArray("Lemak",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                        MiscUtils.multiplyBoxed(portionFactor, JsOperations.toNumber(JsOperations.getProperty(input, "l"))))), JsOperations.toJsString(" g")));
        return JsOperations.newObject(new Pair("main", mainRow),
                new Pair("rows", JsOperations.createArray(per100Row, proteinRow, carbohydrateRow, fatRow)),
                new Pair("note", "Memakai faktor 4-4-9 kkal per gram; hasil bisa sedikit berbeda dari label karena serat dan pembulatan."));
    }

    /**
     * Computes pack-years and money spent on cigarettes from sticks per day, years smoked, pack
     * size and pack price.
     */
    private final Object smokingCost(Object obj) {
        List list = (List) obj;
        Object input = JsOperations.elementAt(0, list);
        Object sticksPerDay = JsOperations.getProperty(input, "b");
        Double zero = 0.0;
        // b and t share one comparison code, while i uses a different one. i feeds the divisor in
        // the yearly cost.
        if (JsOperations.compareRelational(3, sticksPerDay, zero)
                && JsOperations.compareRelational(3, JsOperations.getProperty(input, "t"), zero)
                && JsOperations.compareRelational(2, JsOperations.getProperty(input, "i"), zero)) {
            // Sticks per day are divided by 20 before being combined with t. Ten sticks a day for
            // 20 years gives 10 pack-years.
            Double packYears = MiscUtils.multiplyField(input, "t", JsOperations.toNumber(JsOperations.getProperty(input, "b")) / 20.0);
            // The yearly cost combines the price field h with b, i and the 365 days of a year.
            Double yearlyCost = MiscUtils.multiplyField(input, "h",
                    MathOps.divideByFieldScaled(input, "i", JsOperations.toNumber(JsOperations.getProperty(input, "b")), 365.0));
            JsArray mainRow = JsOperations.createArray("Pack-years",
                    JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", packYears));
            // Month, total-so-far and ten-year figures are all plain multiples of the yearly cost:
            // divided by 12, times t and times 10. No interest is added to the savings row.
            JsArray rows = JsOperations.createArray(
                    JsOperations.createArray("Biaya rokok per bulan",
                            JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.divideBoxed(yearlyCost, 12.0))),
                    JsOperations.createArray("Biaya per tahun", JsOperations.callFunction(CalculatorCatalog.currency, yearlyCost)),
                    JsOperations.createArray(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("Sudah dikeluarkan selama "),
                            JsOperations.toJsString(JsOperations.getProperty(input, "t"))), JsOperations.toJsString(" tahun")),
                            JsOperations.callFunction(CalculatorCatalog.currency,
                                    MiscUtils.multiplyField(input, "t", JsOperations.toNumber(yearlyCost)))),
                    JsOperations.createArray("Bila dialihkan menabung 10 tahun",
                            JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyBoxed(yearlyCost, 10.0))));
            return JsOperations.newObject(new Pair("main", mainRow), new Pair("rows", rows),
                    new Pair("note", "Pack-years = bungkus 20 batang per hari \u00d7 tahun; dipakai dokter untuk menilai riwayat merokok. Berhenti kapan pun membawa manfaat; tanyakan puskesmas atau dokter tentang bantuan berhenti merokok."));
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah batang, lama, dan isi bungkus.");
    }

    /**
     * Returns false only when cari is "a".
     */
    private final Object isNotSolvingForAcceleration(Object obj) {
        List list = (List) obj;
        return JsOperations.strictNotEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "cari"), "a");
    }

    /**
     * Solves F = m·a for whichever quantity cari names. Any cari value other than "F" or "m"
     * solves for acceleration.
     */
    private final Object newtonSecondLaw(Object obj) {
        List list = (List) obj;
        Object input = JsOperations.elementAt(0, list);
        if (JsOperations.strictEquals(JsOperations.getProperty(input, "cari"), "F")) {
            JsArray mainRow = JsOperations.createArray("Gaya",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                            MiscUtils.multiplyField(input, "a", JsOperations.toNumber(JsOperations.getProperty(input, "m"))))), JsOperations.toJsString(" N")));
            // rows is an empty array in all three successful branches, so the result keeps the
            // same shape as the other calculators.
            return JsOperations.newObject(new Pair("main", mainRow), new Pair("rows", JsOperations.createArray()),
                    new Pair("note", "F = m \u00d7 a"));
        }
        if (JsOperations.strictEquals(JsOperations.getProperty(input, "cari"), "m")) {
            // toBoolean is false for 0, NaN and empty values, so each of these returns the message
            // instead of dividing.
            if (!JsOperations.toBoolean(JsOperations.getProperty(input, "a"))) {
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Percepatan tidak boleh nol.");
            }
            JsArray mainRow = JsOperations.createArray("Massa",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                            MiscUtils.divideByField(input, "a", JsOperations.toNumber(JsOperations.getProperty(input, "F"))))), JsOperations.toJsString(" kg")));
            return JsOperations.newObject(new Pair("main", mainRow), new Pair("rows", JsOperations.createArray()),
                    new Pair("note", "m = F \u00f7 a"));
        }
        if (!JsOperations.toBoolean(JsOperations.getProperty(input, "m"))) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Massa tidak boleh nol.");
        }
        JsArray mainRow = JsOperations.createArray("Percepatan",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                        MiscUtils.divideByField(input, "m", JsOperations.toNumber(JsOperations.getProperty(input, "F"))))), JsOperations.toJsString(" m/s\u00b2")));
        return JsOperations.newObject(new Pair("main", mainRow), new Pair("rows", JsOperations.createArray()),
                new Pair("note", "a = F \u00f7 m"));
    }

    /**
     * True only when sp is exactly "anjing".
     */
    private final Object isDog(Object obj) {
        List list = (List) obj;
        return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "sp"), "anjing");
    }

    /**
     * True only when sp is exactly "kucing".
     */
    private final Object isCat(Object obj) {
        List list = (List) obj;
        return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "sp"), "kucing");
    }

    /**
     * Estimates a pet's daily energy need and food grams from body weight, a condition factor and
     * the food's energy content.
     */
    private final Object petFood(Object obj) {
        List list = (List) obj;
        Object input = JsOperations.elementAt(0, list);
        Object weight = JsOperations.getProperty(input, "kg");
        Double zero = 0.0;
        // Both weight kg and food energy e must pass. The condition factor is not checked.
        if (JsOperations.compareRelational(2, weight, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "e"), zero)) {
            Object kilograms = JsOperations.getProperty(input, "kg");
            Double exponent = 0.75;
            double base = JsOperations.toNumber(kilograms);
            double power = JsOperations.toNumber(exponent);
            boolean exponentIsNaN = Double.isNaN(power);
            // pow with the special cases of JavaScript's Math.pow
            double scaled = Double.NaN;
            if (!exponentIsNaN) {
                if (power == 0.0) {
                    scaled = 1.0;
                } else if (base != 1.0 && base != -1.0 || !Double.isInfinite(power)) {
                    scaled = StrictMath.pow(base, power);
                }
            }
            // With kg = 10, 10^0.75 ≈ 5.623, so the resting energy is about 393.6 kcal.
            Double restingEnergy = scaled * 70.0;
            // The factor field is fa when sp is "anjing" and fk for every other species value.
            // parseFloat lets a string factor such as "1.6" be used, giving about 629.8 kcal.
            Object conditionFactor = JsOperations.getProperty(input,
                    JsOperations.strictEquals(JsOperations.getProperty(input, "sp"), "anjing") ? "fa" : "fk");
            Double dailyEnergy = MiscUtils.multiplyBoxed(JsOperations.parseFloat(conditionFactor), JsOperations.toNumber(restingEnergy));
            JsArray mainRow = JsOperations.createArray("Kebutuhan energi",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", dailyEnergy)),
                            JsOperations.toJsString(" kkal per hari")));
            JsArray restingRow = JsOperations.createArray("Energi istirahat (RER)",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", restingEnergy)),
                            JsOperations.toJsString(" kkal")));
            // Daily food grams come from the daily energy and e with scale 100. The portion row
            // uses the same call with 50, which halves the amount for two meals a day.
            JsArray dailyFoodRow = JsOperations.createArray("Pakan per hari",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format",
                            MathOps.divideByFieldScaled(input, "e", JsOperations.toNumber(dailyEnergy), 100.0))), JsOperations.toJsString(" gram")));
            JsArray portionRow = JsOperations.createArray("Per porsi (2 kali sehari)",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format",
                            MathOps.divideByFieldScaled(input, "e", JsOperations.toNumber(dailyEnergy), 50.0))), JsOperations.toJsString(" gram")));
            return JsOperations.newObject(new Pair("main", mainRow),
                    new Pair("rows", JsOperations.createArray(restingRow, dailyFoodRow, portionRow)),
                    new Pair("note", "Rumus RER = 70 \u00d7 berat^0,75 dikalikan faktor kondisi. Perkiraan awal; sesuaikan dengan kondisi tubuh dan saran dokter hewan. Energi pakan tertera di kemasan."));
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi berat badan dan energi pakan.");
    }

    /**
     * Turns a flat-interest instalment plan into a monthly payment and finds the equivalent
     * effective rate.
     */
    private final Object flatInterest(Object obj) {
        List list = (List) obj;
        Object input = JsOperations.elementAt(0, list);
        // months and installment are boxes because CalcFunction2 receives them and reads them
        // during bisection. Both must hold their final values before bisect is called.
        Ref.ObjectRef months = new Ref.ObjectRef();
        Undefined undefined = (Undefined) (months.element = Undefined.INSTANCE);
        Ref.ObjectRef installment = new Ref.ObjectRef();
        installment.element = undefined;
        // n is rounded to a whole month count before it is validated and used everywhere.
        months.element = CalcFunctions.round(JsOperations.getProperty(input, "n"));
        Object price = JsOperations.getProperty(input, "p");
        Double zero = 0.0;
        if (JsOperations.compareRelational(2, price, zero) && JsOperations.compareRelational(2, months.element, zero)) {
            // The monthly interest is derived from price p, the percentage b and 100. For p
            // 1,200,000 and b 2, that is 24,000 a month.
            double monthlyInterest = MiscUtils.multiplyDivideField(input, "b", JsOperations.toNumber(JsOperations.getProperty(input, "p")), 100.0);
            // Flat interest charges the same amount every month. Over 12 months this gives
            // 288,000.
            Double totalInterest = MiscUtils.multiplyObject(months.element, monthlyInterest);
            double totalOwed = JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(input, "p"), totalInterest));
            // The instalment is price plus total interest spread over the months: 1,488,000 / 12 =
            // 124,000.
            installment.element = MiscUtils.divideByObject(months.element, totalOwed);
            // monthly effective rate found numerically
            Double monthlyRate = CalculatorCatalog.bisect(new JsFunction(new CalcFunction2(input, installment, months, 4)), 1e-07, 2.0);
            JsArray mainRow = JsOperations.createArray("Cicilan per bulan", JsOperations.callFunction(CalculatorCatalog.currency, installment.element));
            JsArray interestRow = JsOperations.createArray("Total bunga", JsOperations.callFunction(CalculatorCatalog.currency, totalInterest));
            double installmentValue = JsOperations.toNumber(installment.element);
            // The total paid adds the admin fee a once on top of all instalments.
            JsArray totalPaidRow = JsOperations.createArray("Total dibayar (dengan admin)",
                    JsOperations.callFunction(CalculatorCatalog.currency,
                            JsOperations.addValues(MiscUtils.multiplyObject(months.element, installmentValue), JsOperations.getProperty(input, "a"))));
            // The nominal annual rate is the monthly rate times 12. The compounded figure below
            // instead raises 1 plus the monthly rate to the 12th power.
            JsArray effectiveRow = JsOperations.createArray("Bunga efektif per tahun",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat, "format",
                            JsOperations.toNumber(monthlyRate) * 12.0 * 100.0)), JsOperations.toJsString("%")));
            JsArray compoundRow = JsOperations.createArray("Setara dengan majemuk",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat, "format",
                            (CalcFunctions.power(JsOperations.addValues(1.0, monthlyRate), 12.0) - 1.0) * 100.0)), JsOperations.toJsString("%")));
            return JsOperations.newObject(new Pair("main", mainRow),
                    new Pair("rows", JsOperations.createArray(interestRow, totalPaidRow, effectiveRow, compoundRow)),
                    new Pair("note", "Bunga flat dihitung dari pokok awal sepanjang tenor, jadi bunga efektifnya jauh lebih tinggi dari angka per bulannya."));
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi belanja dan tenor.");
    }

    /**
     * Computes a daily calorie target from BMR, an activity multiplier and a goal adjustment,
     * never going below a minimum that depends on sex.
     */
    private final Object calorieTarget(Object obj) {
        List list = (List) obj;
        Object input = JsOperations.elementAt(0, list);
        Object weight = JsOperations.getProperty(input, "kg");
        Double zero = 0.0;
        if (JsOperations.compareRelational(2, weight, zero)
                && JsOperations.compareRelational(2, JsOperations.getProperty(input, "cm"), zero)
                && JsOperations.compareRelational(2, JsOperations.getProperty(input, "u"), zero)) {
            // The constants match the BMR branch at index 4, including the −161 used for any jk
            // other than "l".
            Double bmr = MiscUtils.multiplyAddField(input, "cm", 6.25, MathOps.multiplyField(input, "kg", 10.0))
                    - JsOperations.toNumber(JsOperations.getProperty(input, "u")) * 5.0
                    + (!JsOperations.strictEquals(JsOperations.getProperty(input, "jk"), "l") ? -161.0 : 5.0);
            double bmrValue = JsOperations.toNumber(bmr);
            // Activity akt goes through parseFloat, so a string multiplier works. With a BMR of
            // 1500 and akt 1.2, the total is 1800.
            Double totalEnergy = JsOperations.toNumber(JsOperations.parseFloat(JsOperations.getProperty(input, "akt"))) * bmrValue;
            // The goal adjustment tuj is added, so a negative value lowers the target: 1800 − 500
            // = 1300.
            Object target = JsOperations.addValues(totalEnergy, JsOperations.parseFloat(JsOperations.getProperty(input, "tuj")));
            Double minimum = JsOperations.strictEquals(JsOperations.getProperty(input, "jk"), "l") ? 1500.0 : 1200.0;
            // The same comparison decides whether the note gets the raised-to-minimum prefix. In
            // the example, a male target of 1300 is shown as 1500 with that prefix.
            Boolean raised = JsOperations.compareRelational(0, target, minimum);
            Object[] candidates = {target, minimum};
            // maximum of the candidates; NaN wins as in Math.max
            double highest = Double.NEGATIVE_INFINITY;
            for (int i = 0; i < 2; i++) {
                double value = JsOperations.toNumber(candidates[i]);
                if (Double.isNaN(value)) {
                    highest = Double.NaN;
                    break;
                }
                if (value > highest) {
                    highest = value;
                }
            }
            JsArray mainRow = JsOperations.createArray("Target kalori harian",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", highest)),
                            JsOperations.toJsString(" kkal")));
            JsArray rows = JsOperations.createArray(
                    JsOperations.createArray("BMR (kebutuhan dasar)",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", bmr)),
                                    JsOperations.toJsString(" kkal"))),
                    JsOperations.createArray("Kebutuhan total (TDEE)",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", totalEnergy)),
                                    JsOperations.toJsString(" kkal"))));
            String prefix = JsOperations.toBoolean(raised)
                    ? MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("Target dinaikkan ke batas minimum umum ("), JsOperations.toJsString(minimum)),
                    JsOperations.toJsString(" kkal). ")) : "";
            String note = MiscUtils.concat(JsOperations.toJsString(prefix),
                    JsOperations.toJsString("Estimasi rumus Mifflin-St Jeor. Untuk program penurunan atau kenaikan berat badan, konsultasikan dengan ahli gizi atau dokter."));
            return JsOperations.newObject(new Pair("main", mainRow), new Pair("rows", rows), new Pair("note", note));
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi usia, berat, dan tinggi badan.");
    }

    /**
     * Returns a compatibility score from two values mapped to categories: 3, 2.5 or 1.
     */
    private final Object compatibility(Object obj) {
        List list = (List) obj;
        Double two = 2.0;
        Double zero = 0.0;
        Double one = 1.0;
        Double three = 3.0;
        Object first = JsOperations.elementAt(0, list);
        Object second = JsOperations.elementAt(1, list);
        // Each value goes through toMonths before it is used as a key into elementIndexBySign.
        Object firstCategory = JsOperations.getProperty(CalculatorCatalog.elementIndexBySign, CalculatorCatalog.toMonths(first));
        Object secondCategory = JsOperations.getProperty(CalculatorCatalog.elementIndexBySign, CalculatorCatalog.toMonths(second));
        // Equal categories score highest and end the method early.
        if (JsOperations.strictEquals(firstCategory, secondCategory)) {
            return three;
        }
        // pairs 0-2 and 1-3 score in between
        if (JsOperations.strictEquals(firstCategory, zero) && JsOperations.strictEquals(secondCategory, two)
                || JsOperations.strictEquals(firstCategory, two) && JsOperations.strictEquals(secondCategory, zero)
                || JsOperations.strictEquals(firstCategory, one) && JsOperations.strictEquals(secondCategory, three)
                || JsOperations.strictEquals(firstCategory, three) && JsOperations.strictEquals(secondCategory, one)) {
            return 2.5;
        }
        // Any other pair of categories, such as 0 with 1, scores 1.
        return one;
    }
}
