/*
 * Implements a set of small calculators and field helpers behind one Kotlin `Function1`, with the
 * integer `kind` chosen at construction selecting the handler that `invoke` runs. Every handler
 * receives a `List` and reads its input from the first element: the calculators pull named
 * properties from it through `JsOperations`, and return either an object with `main`, `rows` and
 * `note` entries or whatever `CalculatorCatalog.optionType` returns for a message. The one-line
 * handlers return a boolean that tests a property `b` or `m` of that element. `addCollectionItem`
 * wraps the element under an `error` key, and `buildFields` turns a five-element list into a field
 * description. Numbers and strings go through `JsOperations` helpers that follow JavaScript value
 * rules. State is never kept between calls: the `Ref.ObjectRef` holders live only for one call and
 * are shared with the callback objects created during that call.
 */
package app.calc2;

import app.calc.CalcDate;
import app.calc.CalcFunctions;
import app.calc.JsRegExp;
import app.calc.JsArray;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.calc.JsOperations;
import app.calc.JsFunction;
import app.calc.Undefined;
import app.num.MiscUtils;
import java.util.List;

// JsOperations.compareRelational op codes: 0 is <, 1 is <=, 2 is >, 3 is >=
public final class CalculatorHandler implements Function1 {
    /**
     * Chosen once per instance. Values 0 to 28 each pick one handler, and every other value,
     * including negatives and numbers above 28, falls to the `default` branch and `isModeUth`.
     */
    public final int kind;

    /**
     * Stores `kind` unchecked, so an out-of-range value is not an error and simply selects the
     * `default` handler.
     */
    public CalculatorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a) {
        // Each case forwards the untouched argument; every handler then casts it to `List` itself,
        // so a non-list argument fails with `ClassCastException` inside the handler.
        switch (kind) {
            case 0:
                Object divisionPembagian = divisionPembagian(a);
                return divisionPembagian;
            case 1:
                Object fractionSederhana = fractionSederhana(a);
                return fractionSederhana;
            case 2:
                Object chordTransposer = chordTransposer(a);
                return chordTransposer;
            case 3:
                Object cicilan = cicilan(a);
                return cicilan;
            case 4:
                Object indonesianSteelWeight = indonesianSteelWeight(a);
                return indonesianSteelWeight;
            case 5:
                Object propertyBuyCost = propertyBuyCost(a);
                return propertyBuyCost;
            case 6:
                Object isTypeNotK = isTypeNotK(a);
                return isTypeNotK;
            case 7:
                Object dayOfDate = dayOfDate(a);
                return dayOfDate;
            case 8:
                Object isTypeV = isTypeV(a);
                return isTypeV;
            case 9:
                Object timerStopwatch = timerStopwatch(a);
                return timerStopwatch;
            case 10:
                Object isTypeKForKind10 = isTypeKForKind10(a);
                return isTypeKForKind10;
            case 11:
                Object isTypeKForKind11 = isTypeKForKind11(a);
                return isTypeKForKind11;
            case 12:
                Object cylinderTankVolume = cylinderTankVolume(a);
                return cylinderTankVolume;
            case 13:
                Object addCollectionItem = addCollectionItem(a);
                return addCollectionItem;
            case 14:
                Object zakatFitrah = zakatFitrah(a);
                return zakatFitrah;
            case 15:
                Object pipeSlopeSlope = pipeSlopeSlope(a);
                return pipeSlopeSlope;
            case 16:
                Object mapBloodPressure = mapBloodPressure(a);
                return mapBloodPressure;
            case 17:
                Object isModeJmForKind17 = isModeJmForKind17(a);
                return isModeJmForKind17;
            case 18:
                Object isModeCooper = isModeCooper(a);
                return isModeCooper;
            case 19:
                Object isModeJmForKind19 = isModeJmForKind19(a);
                return isModeJmForKind19;
            case 20:
                Object isModeMn = isModeMn(a);
                return isModeMn;
            case 21:
                Object isModeDj = isModeDj(a);
                return isModeDj;
            case 22:
                Object convertHoursMinutes = convertHoursMinutes(a);
                return convertHoursMinutes;
            case 23:
                Object spellNumber = spellNumber(a);
                return spellNumber;
            case 24:
                Object fertilizerMix = fertilizerMix(a);
                return fertilizerMix;
            case 25:
                Object goatCount = goatCount(a);
                return goatCount;
            case 26:
                Object buildFields = buildFields(a);
                return buildFields;
            case 27:
                Object isModeN2k = isModeN2k(a);
                return isModeN2k;
            case 28:
                Object isModeK2n = isModeK2n(a);
                return isModeK2n;
            default:
                Object isModeUth = isModeUth(a);
                return isModeUth;
        }
    }

    /**
     * Multiplies two whole numbers read from properties `a` and `b` and builds one output row per
     * digit of `b`. Both inputs are rounded half-up first, so 12.5 becomes 13, 3.4 becomes 3 and
     * -2.5 becomes -2, matching JavaScript `Math.round`.
     */
    private Object divisionPembagian(Object a) {
        List p = (List) a;
        Double zero = 0.0;
        Intrinsics.checkNotNullParameter(p, "a");

        Object v = JsOperations.elementAt(0, p);
        // These values live in `Ref.ObjectRef` holders because the per-digit callback created
        // below is handed the same holders and reads or extends them while `forEach` runs.
        Ref.ObjectRef dividend = new Ref.ObjectRef();
        Undefined undefined = Undefined.INSTANCE;
        dividend.element = undefined;
        Ref.ObjectRef digits = new Ref.ObjectRef();
        digits.element = undefined;
        Ref.ObjectRef rows = new Ref.ObjectRef();
        rows.element = undefined;

        // rounds like JavaScript Math.round
        double first = JsOperations.toNumber(JsOperations.getProperty(v, "a"));
        // NaN and infinities skip rounding and keep their value. For a finite value, floor then
        // compare: 7.5 has floor 7 and a remainder of 0.5, so it becomes 8.
        if (!Double.isNaN(first) && !Double.isInfinite(first)) {
            double floor = Math.floor(first);
            if (first - floor >= 0.5) {
                first = floor + 1;
            } else {
                first = floor;
            }
        }
        // Stored in the shared holder rather than a local so the digit callback sees the rounded
        // first number.
        dividend.element = first;

        double second = JsOperations.toNumber(JsOperations.getProperty(v, "b"));
        if (!Double.isNaN(second) && !Double.isInfinite(second)) {
            double floor = Math.floor(second);
            if (second - floor >= 0.5) {
                second = 1 + floor;
            } else {
                second = floor;
            }
        }
        Double divisor = second;

        Object result;
        // Compare codes 3 and 2 mean >= and >. A negative or non-numeric first number, a negative
        // or non-numeric second number, or a second number above 999,999,999 goes to the error branch.
        if (JsOperations.compareRelational(3, dividend.element, zero) && JsOperations.compareRelational(3, divisor, zero)
                && !JsOperations.compareRelational(2, divisor, 9.99999999E08)) {
            // Turns the second number into its JavaScript string, splits it into single characters
            // and reverses them, so index 0 is the ones digit: 305 becomes "305", then
            // ["3","0","5"], then ["5","0","3"]. The 999,999,999 cap above keeps this to at most
            // nine plain digits.
            digits.element = JsOperations.invokeMethod(
                    JsOperations.invokeMethod(JsOperations.toJsString(divisor), "split", ""), "reverse");
            rows.element = JsOperations.createArray();
            // one row per digit of the second number, lowest place first
            Object digitList = digits.element;
            // `CalcFunction` variant 9 is built around the digits, rows and dividend holders, so
            // each call can use the first number and append to the same `rows` array that is
            // returned below.
            JsOperations.invokeMethod(digitList, "forEach", new JsFunction(new CalcFunction(digits, rows, dividend, 9)));
            // The headline is the full product, formatted with `CalculatorCatalog.integerFormat`:
            // for a = 12 and b = 305 it shows 3660.
            JsArray main = JsOperations.createArray("Hasil", JsOperations.invokeMethod(CalculatorCatalog.integerFormat,
                    "format", MiscUtils.multiplyObject(divisor, JsOperations.toNumber(dividend.element))));
            result = JsOperations.newObject(new Pair("main", main), new Pair("rows", rows.element),
                    new Pair("note", "Hasil kali sebagian per angka satuan, puluhan, dan seterusnya, lalu dijumlahkan."));
        } else {
            // For invalid input, the message goes to `CalculatorCatalog.optionType`, and its
            // result is returned in place of the `main`/`rows`/`note` object.
            result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi bilangan bulat non-negatif.");
        }

        return result;
    }

    /**
     * Reduces the fraction n/d and lists equivalent fractions for multipliers 2 through 8.
     * Numerator and denominator are both rounded half-up like JavaScript `Math.round` before any
     * use.
     */
    private Object fractionSederhana(Object a) {
        List p = (List) a;
        Intrinsics.checkNotNullParameter(p, "a");

        Object v = JsOperations.elementAt(0, p);

        double numRounded = JsOperations.toNumber(JsOperations.getProperty(v, "n"));
        if (!Double.isNaN(numRounded) && !Double.isInfinite(numRounded)) {
            double floor = Math.floor(numRounded);
            if (numRounded - floor >= 0.5) {
                numRounded = 1 + floor;
            } else {
                numRounded = floor;
            }
        }
        Double num = numRounded;

        double denRounded = JsOperations.toNumber(JsOperations.getProperty(v, "d"));
        if (!Double.isNaN(denRounded) && !Double.isInfinite(denRounded)) {
            double floor = Math.floor(denRounded);
            if (denRounded - floor >= 0.5) {
                denRounded = 1 + floor;
            } else {
                denRounded = floor;
            }
        }
        Double den = denRounded;

        Object result;
        // Only a rounded denominator that is strictly equal to 0 is rejected here. Inputs such as
        // 0.3 round to 0 and are caught as well.
        if (JsOperations.strictEquals(den, 0.0)) {
            result = JsOperations.callFunction(CalculatorCatalog.optionType, "Penyebut tidak boleh nol.");
        } else {
            Object format = CalculatorCatalog.numberFormat;
            // The common divisor comes from `CalculatorCatalog.gcd` on the rounded values and is
            // used only for the `main` line; the equivalent-fraction rows use the unreduced n and
            // d.
            Double g = CalculatorCatalog.gcd(num, den);
            // A falsy divisor, 0 or NaN under JavaScript truthiness, is replaced by 1, so the
            // reduced form then shows n and d unchanged instead of dividing by zero.
            if (!JsOperations.toBoolean(g)) {
                g = 1.0;
            }
            JsArray rows = JsOperations.createArray();
            // Compare code 1 is <=, so i takes 2, 3 … 8 and exactly seven rows are produced. For n
            // = 6 and d = 8, the first row is "× 2" with "12/16" and the last is "× 8" with
            // "48/64".
            for (Double i = 2.0; JsOperations.compareRelational(1, i, 8.0); i = JsOperations.toNumber(i) + 1.0) {
                Object label = MiscUtils.concat(JsOperations.toJsString("× "), JsOperations.toJsString(i));
                double numValue = JsOperations.toNumber(num);
                String top = MiscUtils.concat(JsOperations.toJsString(JsOperations.toNumber(i) * numValue),
                        JsOperations.toJsString("/"));
                double denValue = JsOperations.toNumber(den);
                Object fraction = MiscUtils.concat(top, JsOperations.toJsString(JsOperations.toNumber(i) * denValue));
                JsOperations.invokeMethod(rows, "push", JsOperations.createArray(label, fraction));
            }
            // Divides both parts by the common divisor, so 6/8 with a divisor of 2 is shown as
            // "3/4".
            JsArray main = JsOperations.createArray("Bentuk paling sederhana",
                    MiscUtils.concat(MiscUtils.concat(
                            JsOperations.toJsString(JsOperations.toNumber(num) / JsOperations.toNumber(g)),
                            JsOperations.toJsString("/")),
                            JsOperations.toJsString(JsOperations.toNumber(den) / JsOperations.toNumber(g))));
            result = JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                    new Pair("note", "Kalikan pembilang dan penyebut dengan bilangan yang sama."));
        }

        return result;
    }

    /**
     * Shifts each chord in the whitespace-separated text `c` by `n` semitones, with `n` rounded
     * half-up. Property `t` picks flat or sharp spelling. Unknown chords are reported instead of a
     * result.
     */
    private Object chordTransposer(Object a) {
        List p = (List) a;
        Intrinsics.checkNotNullParameter(p, "a");

        Object v = JsOperations.elementAt(0, p);
        // Holders let the chained callbacks created below share the note tables, the shift amount,
        // the source table and the list of bad chords.
        Ref.ObjectRef flats = new Ref.ObjectRef();
        Undefined undefined = Undefined.INSTANCE;
        flats.element = undefined;
        Ref.ObjectRef sharps = new Ref.ObjectRef();
        sharps.element = undefined;
        Ref.ObjectRef semi = new Ref.ObjectRef();
        semi.element = undefined;
        Ref.ObjectRef src = new Ref.ObjectRef();
        src.element = undefined;
        Ref.ObjectRef shiftNote = new Ref.ObjectRef();
        shiftNote.element = undefined;
        Ref.ObjectRef shiftOne = new Ref.ObjectRef();
        shiftOne.element = undefined;
        Ref.ObjectRef bad = new Ref.ObjectRef();
        bad.element = undefined;

        // Twelve pitch names from C upward in flat spelling; position in this array is the
        // semitone index used for shifting.
        flats.element = JsOperations.createArray("C", "Db", "D", "Eb", "E", "F", "Gb", "G", "Ab", "A", "Bb", "B");

        sharps.element = CalculatorCatalog.noteNames;

        double semiRounded = JsOperations.toNumber(JsOperations.getProperty(v, "n"));
        if (!Double.isNaN(semiRounded) && !Double.isInfinite(semiRounded)) {
            double floor = Math.floor(semiRounded);
            if (semiRounded - floor >= 0.5) {
                semiRounded = floor + 1;
            } else {
                semiRounded = floor;
            }
        }
        semi.element = semiRounded;

        // Only `t` strictly equal to "b" selects the flat table; any other value, including a
        // missing one, uses `CalculatorCatalog.noteNames`.
        src.element = JsOperations.strictEquals(JsOperations.getProperty(v, "t"), "b") ? flats.element : sharps.element;

        // `Lambda` variant 1 is given both note tables, and `CalcFunction` variant 1 is then built
        // on it together with the chosen source table and the shift. This order matters, because
        // the holder must point to the first callback before the second is created.
        shiftNote.element = new JsFunction(new Lambda(sharps, flats, 1));

        shiftOne.element = new JsFunction(new CalcFunction(shiftNote, src, semi, 1));

        String chords = JsOperations.toJsString(JsOperations.getProperty(v, "c"));
        String empty = "";
        // Splits on runs of whitespace. Leading or trailing spaces give empty strings at the ends,
        // which reach the `filter` step with `CalcRouter2` variant 15 next.
        Object parts = JsOperations.invokeMethod(chords, "split", new JsRegExp("\\s+", ""));
        Object col = JsOperations.invokeMethod(parts, "filter", new JsFunction(new CalcRouter2(15)));

        bad.element = JsOperations.createArray();

        // unrecognised chords are collected in bad while mapping
        Object shifted = JsOperations.invokeMethod(col, "map", new JsFunction(new Lambda(shiftOne, bad, 2)));

        Object result;
        // An empty chord list has length 0, which is falsy, so blank input gives the "Isi chord."
        // message before unknown chords are considered.
        if (!JsOperations.toBoolean(JsOperations.getProperty(col, "length"))) {
            result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi chord.");
        } else if (JsOperations.toBoolean(JsOperations.getProperty(bad.element, "length"))) {
            result = JsOperations.callFunction(CalculatorCatalog.optionType,
                    MiscUtils.concat(JsOperations.toJsString("Chord tidak dikenali: "),
                            JsOperations.toJsString(JsOperations.invokeMethod(bad.element, "join", ", "))));
        } else {
            JsArray main = JsOperations.createArray("Hasil", JsOperations.invokeMethod(shifted, "join", "  "));
            JsArray original = JsOperations.createArray("Asli", JsOperations.invokeMethod(col, "join", "  "));
            // A plus sign is added only for a positive shift. A negative shift already prints its
            // own minus sign, so -2 shows "-2 semitone", 3 shows "+3 semitone", and 0 shows "0
            // semitone".
            String sign = JsOperations.compareRelational(2, semi.element, Double.valueOf(0.0)) ? "+" : empty;
            JsArray rows = JsOperations.createArray(original, JsOperations.createArray("Geser",
                    MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(sign), JsOperations.toJsString(semi.element)),
                            JsOperations.toJsString(" semitone"))));
            result = JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                    new Pair("note", "Akar dan nada bass (setelah garis miring) ikut digeser."));
        }

        return result;
    }

    /**
     * Works out the monthly deposit needed to reach `target` in `t` years, given an initial
     * balance `awal` that grows with monthly compounding at annual rate `r`. The month count is
     * `t` × 12, rounded.
     */
    private Object cicilan(Object a) {
        List p = (List) a;
        Double one = 1.0;
        Intrinsics.checkNotNullParameter(p, "a");

        Object v = JsOperations.elementAt(0, p);
        Double bulan = CalcFunctions.round(JsOperations.toNumber(JsOperations.getProperty(v, "t")) * 12.0);
        Object target = JsOperations.getProperty(v, "target");
        Double zero = 0.0;

        Object result;
        // Both the target and the rounded month count must be greater than 0. A period under half
        // a month rounds to 0 months and is refused.
        if (JsOperations.compareRelational(2, target, zero) && JsOperations.compareRelational(2, bulan, zero)) {
            // The annual figure `r` is scaled by 1200 through `MathOps.divideField` to get the
            // rate per month.
            Double rate = MathOps.divideField(v, "r", 1200.0);
            double targetValue = JsOperations.toNumber(JsOperations.getProperty(v, "target"));
            double awal = JsOperations.toNumber(JsOperations.getProperty(v, "awal"));
            // The gap is what the deposits must still supply once the initial balance has grown
            // for all the months: target − awal × (1 + rate)^months.
            Double gap = targetValue - CalcFunctions.power(JsOperations.addValues(one, rate), bulan) * awal;
            Double setoran;
            // A gap of zero or less means the balance alone reaches the target, so the deposit is
            // 0. The note below is chosen by the same test.
            if (JsOperations.compareRelational(1, gap, zero)) {
                setoran = zero;
            } else if (JsOperations.strictEquals(rate, zero)) {
                setoran = MiscUtils.divideIntoBoxed(bulan, JsOperations.toNumber(gap));
            } else {
                // Uses the end-of-month annuity formula, rate × gap / ((1 + rate)^months − 1).
                // With target 12,000,000, no initial balance, 12 months and a near-zero rate, the
                // deposit comes out close to 1,000,000.
                double gapValue = JsOperations.toNumber(gap);
                setoran = JsOperations.toNumber(rate) * gapValue
                        / (CalcFunctions.power(JsOperations.addValues(one, rate), bulan) - 1.0);
            }
            JsArray main = JsOperations.createArray("Setoran per bulan",
                    JsOperations.callFunction(CalculatorCatalog.currency, setoran));
            JsArray total = JsOperations.createArray("Total setoran", JsOperations.callFunction(CalculatorCatalog.currency,
                    MiscUtils.multiplyObject(bulan, JsOperations.toNumber(setoran))));
            // The interest estimate is the growth needed (target − awal) minus all deposits. With
            // a zero rate and 12 deposits of 1,000,000 toward 12,000,000, it is 0.
            double saved = JsOperations.toNumber(JsOperations.getProperty(v, "target"))
                    - JsOperations.toNumber(JsOperations.getProperty(v, "awal"));
            double setoranValue = JsOperations.toNumber(setoran);
            Object bunga = saved - JsOperations.toNumber(bulan) * setoranValue;
            JsArray interest = JsOperations.createArray("Perkiraan bunga",
                    JsOperations.callFunction(CalculatorCatalog.currency, bunga));
            String note = JsOperations.compareRelational(1, gap, zero) ? "Tabungan awal sudah cukup mencapai target."
                    : "Setoran di akhir tiap bulan dengan bunga majemuk bulanan.";
            result = JsOperations.newObject(new Pair("main", main),
                    new Pair("rows", JsOperations.createArray(total, interest)), new Pair("note", note));
        } else {
            result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi target dan jangka waktu.");
        }

        return result;
    }

    /**
     * Estimates the weight of reinforcing bars from diameter `d` in mm, length per bar `l`, bar
     * count `n`, and an optional price per kg `h`.
     */
    private Object indonesianSteelWeight(Object a) {
        List p = (List) a;
        Intrinsics.checkNotNullParameter(p, "a");

        Object v = JsOperations.elementAt(0, p);
        Object count = JsOperations.getProperty(v, "n");
        Double zero = 0.0;

        Object result;
        // Only the count and the length are required to be greater than 0; the diameter is not
        // checked, so a missing or zero `d` produces zero weights rather than a message.
        if (JsOperations.compareRelational(2, count, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(v, "l"), zero)) {
            Double diameter = JsOperations.toNumber(JsOperations.getProperty(v, "d"));
            double diameterValue = JsOperations.toNumber(diameter);
            // Weight per metre is d² / 162: a 10 mm bar gives 100 / 162 ≈ 0.617 kg/m. A 12 m bar
            // of that kind is then about 7.41 kg, and 10 such bars weigh about 74.1 kg.
            Double perMeter = JsOperations.toNumber(diameter) * diameterValue / 162.0;
            Double perBatang = MiscUtils.multiplyField(v, "l", JsOperations.toNumber(perMeter));
            Double total = MiscUtils.multiplyField(v, "n", JsOperations.toNumber(perBatang));
            JsArray main = JsOperations.createArray("Berat total", MiscUtils.concat(
                    JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", total)),
                    JsOperations.toJsString(" kg")));
            JsArray meterRow = JsOperations.createArray("Berat per meter", MiscUtils.concat(
                    JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", perMeter)),
                    JsOperations.toJsString(" kg")));
            JsArray batangRow = JsOperations.createArray("Berat per batang", MiscUtils.concat(
                    JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", perBatang)),
                    JsOperations.toJsString(" kg")));
            JsArray lengthRow = JsOperations.createArray("Total panjang",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat,
                            "format", MiscUtils.multiplyField(v, "l", JsOperations.toNumber(JsOperations.getProperty(v, "n"))))),
                            JsOperations.toJsString(" m")));
            // A cost row is priced only when `h` is greater than 0; otherwise the row shows a dash
            // instead of a currency value.
            Object cost = JsOperations.compareRelational(2, JsOperations.getProperty(v, "h"), zero)
                    ? JsOperations.callFunction(CalculatorCatalog.currency,
                            MiscUtils.multiplyField(v, "h", JsOperations.toNumber(total)))
                    : "—";
            JsArray rows = JsOperations.createArray(meterRow, batangRow, lengthRow, JsOperations.createArray("Perkiraan biaya", cost));
            result = JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                    new Pair("note", "Berat teoritis = d² ÷ 162 kg/m (d dalam mm). Berat nyata besi non-SNI bisa lebih ringan, jadi periksa bila membeli."));
        } else {
            result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah dan panjang batang.");
        }

        return result;
    }

    /**
     * Adds up the cash needed when buying a house at price `h`: down payment, BPHTB transfer tax,
     * notary, bank provisi and insurance. It also reports yearly costs (`pbb` plus a maintenance
     * percentage `rw` of the price) and that figure divided by 12.
     */
    private Object propertyBuyCost(Object a) {
        List p = (List) a;
        Intrinsics.checkNotNullParameter(p, "a");

        Object v = JsOperations.elementAt(0, p);
        Object price = JsOperations.getProperty(v, "h");
        Double zero = 0.0;

        if (JsOperations.compareRelational(2, price, zero)) {
            // The down payment is the `dp` percentage of the price, and the loan is the price
            // minus that down payment. The provisi and insurance percentages below apply to the
            // loan, not to the price.
            Double dp = MiscUtils.multiplyDivideField(v, "dp", JsOperations.toNumber(JsOperations.getProperty(v, "h")), 100.0);
            Double pinjaman = MiscUtils.subtractBoxedFrom(dp, JsOperations.toNumber(JsOperations.getProperty(v, "h")));
            // Math.max(0, price - tkp), NaN if any argument is NaN
            Object[] candidates = {zero, MathOps.subtractFieldFrom(v, "tkp", JsOperations.toNumber(JsOperations.getProperty(v, "h")))};
            // The maximum search starts at negative infinity so the first real value always
            // replaces it. For a price of 500,000,000 and `tkp` of 80,000,000, the taxable base is
            // 420,000,000 and BPHTB is 21,000,000. If `tkp` is above the price, the base is 0.
            double taxable = Double.NEGATIVE_INFINITY;
            for (int i = 0; i < 2; i++) {
                double value = JsOperations.toNumber(candidates[i]);
                if (Double.isNaN(value)) {
                    taxable = Double.NaN;
                    break;
                }
                if (value > taxable) {
                    taxable = value;
                }
            }
            Double bphtb = taxable * 0.05;
            Double notaris = MiscUtils.multiplyDivideField(v, "not", JsOperations.toNumber(JsOperations.getProperty(v, "h")), 100.0);
            Double provisi = MiscUtils.multiplyDivideField(v, "prov", JsOperations.toNumber(pinjaman), 100.0);
            Double asuransi = MiscUtils.multiplyDivideField(v, "asu", JsOperations.toNumber(pinjaman), 100.0);
            // The up-front total is down payment + BPHTB + notary + provisi + insurance.
            // JsOperations.addValues follows JavaScript + rules.
            Object uang = JsOperations.addValues(JsOperations.addValues(JsOperations.addValues(JsOperations.addValues(dp, bphtb), notaris), provisi),
                    asuransi);
            Object tahun = JsOperations.addValues(JsOperations.getProperty(v, "pbb"),
                    MiscUtils.multiplyDivideField(v, "rw", JsOperations.toNumber(JsOperations.getProperty(v, "h")), 100.0));
            JsArray main = JsOperations.createArray("Dana awal yang disiapkan",
                    JsOperations.callFunction(CalculatorCatalog.currency, uang));
            JsArray rows = JsOperations.createArray(
                    JsOperations.createArray("Uang muka", JsOperations.callFunction(CalculatorCatalog.currency, dp)),
                    JsOperations.createArray("BPHTB (5%)", JsOperations.callFunction(CalculatorCatalog.currency, bphtb)),
                    JsOperations.createArray("Notaris dan akta", JsOperations.callFunction(CalculatorCatalog.currency, notaris)),
                    JsOperations.createArray("Provisi bank", JsOperations.callFunction(CalculatorCatalog.currency, provisi)),
                    JsOperations.createArray("Asuransi", JsOperations.callFunction(CalculatorCatalog.currency, asuransi)),
                    JsOperations.createArray("Biaya tahunan (PBB + perawatan)",
                            JsOperations.callFunction(CalculatorCatalog.currency, tahun)),
                    JsOperations.createArray("Per bulan",
                            JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.toNumber(tahun) / 12.0)));
            return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                    new Pair("note", "Tarif BPHTB 5% dari (harga − NPOPTKP); NPOPTKP dan biaya lain berbeda tiap daerah dan bank."));
        }

        // Reached whenever the price is not greater than 0, including when it is missing.
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi harga rumah.");
    }

    /**
     * Predicate for the first list element: true unless its `b` property, read through
     * `MiscUtils.getFieldOfListItem`, is strictly "k".
     */
    private Object isTypeNotK(Object a) {
        List p = (List) a;
        boolean m = JsOperations.strictNotEquals(MiscUtils.getFieldOfListItem(p, "a", p, 0, "b"), "k");
        return m;
    }

    /**
     * Parses property `d` as a date and reports the weekday name, the formatted date, the day
     * number within the year against 365 or 366, and the ISO week number.
     */
    private Object dayOfDate(Object a) {
        List p = (List) a;
        Intrinsics.checkNotNullParameter(p, "a");

        Object v = JsOperations.elementAt(0, p);
        Object format = CalculatorCatalog.numberFormat;
        CalcDate d1 = CalculatorCatalog.parseDate(JsOperations.getProperty(v, "d"));

        Object result;
        // A falsy parse result means the date could not be read, and the "Isi tanggal." message is
        // returned.
        if (!JsOperations.toBoolean(d1)) {
            result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal.");
        } else {
            JsArray main = JsOperations.createArray("Hari",
                    JsOperations.getProperty(CalculatorCatalog.dayNames, JsOperations.invokeMethod(d1, "getDay")));
            JsArray dateRow = JsOperations.createArray("Tanggal", CalculatorCatalog.formatDateIndonesian(d1));
            JsArray dayRow = JsOperations.createArray("Hari ke-",
                    MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(CalculatorCatalog.dayOfYear(d1)),
                            JsOperations.toJsString(" dari ")),
                            JsOperations.toJsString(JsOperations.toBoolean(
                                    CalculatorCatalog.isLeapYear(JsOperations.invokeMethod(d1, "getFullYear")))
                                    ? 366.0 : 365.0)));
            // ISO week: move to the Thursday of the same week, then count weeks from 1 January of that year
            CalcDate t = CalcFunctions.dateFromList(Arrays.asList(CalcFunctions.dateFromArgs(
                    JsOperations.invokeMethod(d1, "getFullYear"), JsOperations.invokeMethod(d1, "getMonth"),
                    JsOperations.invokeMethod(d1, "getDate"))));
            // From here on the rebuilt date is handled only with UTC getters and setters, so the
            // local time zone cannot shift the weekday or the day count.
            Object x = JsOperations.invokeMethod(t, "getUTCDay");
            // A weekday of 0 is treated as 7, and the date moves by 4 − weekday days to reach the
            // Thursday of the same Monday-based week. A Monday (1) moves forward 3 days, and a
            // Sunday (7) moves back 3 days.
            JsOperations.invokeMethod(t, "setUTCDate",
                    MiscUtils.subtractObjectFrom(!JsOperations.toBoolean(x) ? Double.valueOf(7.0) : x,
                            JsOperations.toNumber(JsOperations.addValues(JsOperations.invokeMethod(t, "getUTCDate"), 4.0))));
            // The year is taken from the Thursday, not from the input date, so dates near New Year
            // are counted in the neighbouring year's week numbering.
            CalcDate th1 = CalcFunctions.dateFromList(Arrays.asList(
                    CalcFunctions.dateFromArgs(JsOperations.invokeMethod(t, "getUTCFullYear"), 0.0, 1.0)));
            // Counts days from 1 January (86,400,000 ms per day), adds 1 and divides by 7,
            // rounding up. A Thursday on 1 January gives ceil(1/7) = 1, and a Thursday on 8
            // January gives ceil(8/7) = 2.
            JsArray weekRow = JsOperations.createArray("Minggu ke- (ISO)", JsOperations.toJsString(Math.ceil(JsOperations.toNumber(
                    ((JsOperations.toNumber(t) - JsOperations.toNumber(th1)) / 8.64E07 + 1.0) / 7.0))));
            result = JsOperations.newObject(new Pair("main", main),
                    new Pair("rows", JsOperations.createArray(dateRow, dayRow, weekRow)),
                    new Pair("note", "Kalender Gregorian."));
        }

        return result;
    }

    /**
     * Predicate: true only when the first element's `b` property is strictly "v".
     */
    private Object isTypeV(Object a) {
        List p = (List) a;
        boolean m = JsOperations.strictEquals(MiscUtils.getFieldOfListItem(p, "a", p, 0, "b"), "v");
        return m;
    }

    /**
     * True when property `b` of the first element is strictly "h" or strictly "k"; any other
     * value, including a missing one, gives false.
     */
    private Object timerStopwatch(Object a) {
        List p = (List) a;
        Intrinsics.checkNotNullParameter(p, "a");

        Object v = JsOperations.elementAt(0, p);

        boolean result = JsOperations.strictEquals(JsOperations.getProperty(v, "b"), "h")
                || JsOperations.strictEquals(JsOperations.getProperty(v, "b"), "k");

        return result;
    }

    /**
     * Predicate: true only when the first element's `b` property is strictly "k".
     */
    private Object isTypeKForKind10(Object a) {
        List p = (List) a;
        boolean m = JsOperations.strictEquals(MiscUtils.getFieldOfListItem(p, "a", p, 0, "b"), "k");
        return m;
    }

    /**
     * Predicate with the same test as the `kind` 10 handler: true only when `b` is strictly "k".
     */
    private Object isTypeKForKind11(Object a) {
        List p = (List) a;
        boolean m = JsOperations.strictEquals(MiscUtils.getFieldOfListItem(p, "a", p, 0, "b"), "k");
        return m;
    }

    /**
     * Computes filled and full volume of a tank measured in cm. `b` = "v" is an upright cylinder,
     * `b` = "h" is a lying cylinder, and any other value is a rectangular box with length `L`,
     * width `w` and height `tk`. The fill depth is `isi`.
     */
    private Object cylinderTankVolume(Object a) {
        List p = (List) a;
        Double zero = 0.0;
        Intrinsics.checkNotNullParameter(p, "a");

        Object v = JsOperations.elementAt(0, p);
        Double pi = Math.PI;
        boolean vertical = JsOperations.strictEquals(JsOperations.getProperty(v, "b"), "v");
        // Start value for the minimum searches below. Positive infinity loses to any real height,
        // and only one branch ever runs, so sharing this variable is harmless.
        double level = Double.POSITIVE_INFINITY;
        Double kap;
        Double isi;
        if (vertical) {
            // Upright cylinder: the radius is `d` / 2, capacity is π r² × `t`, and the fill uses
            // the smaller of `isi` and `t`, so overfilling is capped at full. With d = 100, t =
            // 100 and isi = 50, capacity is about 785,398 cm³ and the fill is half of that.
            Double radius = MathOps.divideField(v, "d", 2.0);
            double piValue = JsOperations.toNumber(pi);
            double radiusPi = JsOperations.toNumber(radius) * piValue;
            kap = MiscUtils.multiplyField(v, "t", JsOperations.toNumber(radius) * radiusPi);
            double piValue2 = JsOperations.toNumber(pi);
            double radiusPi2 = JsOperations.toNumber(radius) * piValue2;
            double baseArea = JsOperations.toNumber(radius) * radiusPi2;
            // Math.min(fill height, tank height)
            Object[] heights = {JsOperations.getProperty(v, "isi"), JsOperations.getProperty(v, "t")};
            for (int i = 0; i < 2; i++) {
                double height = JsOperations.toNumber(heights[i]);
                if (Double.isNaN(height)) {
                    level = Double.NaN;
                    break;
                }
                if (height < level) {
                    level = height;
                }
            }
            isi = baseArea * level;
        } else if (!JsOperations.strictEquals(JsOperations.getProperty(v, "b"), "h")) {
            // Box: capacity is L × w × tk and the filled volume is L × w × min(isi, tk). Any `b`
            // other than "v" or "h" lands here.
            Double boxCapacity = MiscUtils.multiplyField(v, "tk",
                    MathOps.multiplyField(v, "w", JsOperations.toNumber(JsOperations.getProperty(v, "L"))));
            double baseArea = MathOps.multiplyField(v, "w", JsOperations.toNumber(JsOperations.getProperty(v, "L")));
            // Math.min(fill height, tank height)
            Object[] heights = {JsOperations.getProperty(v, "isi"), JsOperations.getProperty(v, "tk")};
            for (int i = 0; i < 2; i++) {
                double height = JsOperations.toNumber(heights[i]);
                if (Double.isNaN(height)) {
                    level = Double.NaN;
                    break;
                }
                if (height < level) {
                    level = height;
                }
            }
            isi = baseArea * level;
            kap = boxCapacity;
        } else {
            // horizontal cylinder: circular segment area times length
            Object[] underRoot = new Object[2];
            // The depth is clamped to the range 0 to `d` before use, so the acos argument (r − h)
            // / r stays between −1 and 1.
            Double radius = MathOps.divideField(v, "d", 2.0);
            Object[] clamp = {CalcFunctions.max(JsOperations.getProperty(v, "isi"), zero), JsOperations.getProperty(v, "d")};
            underRoot[0] = zero;
            Double height = CalcFunctions.min(clamp);
            double piValue = JsOperations.toNumber(pi);
            double radiusPi = JsOperations.toNumber(radius) * piValue;
            Double fullCapacity = MiscUtils.multiplyField(v, "L", JsOperations.toNumber(radius) * radiusPi);
            double radiusValue = JsOperations.toNumber(radius);
            double radiusSquared = JsOperations.toNumber(radius) * radiusValue;
            // Uses circular segment area r² acos((r − h)/r) − (r − h) √(2rh − h²). At h = r this
            // is π r² / 2, exactly half full, and at h = d it is π r², completely full.
            double sector = StrictMath.acos(JsOperations.toNumber(
                    (JsOperations.toNumber(radius) - JsOperations.toNumber(height)) / JsOperations.toNumber(radius)))
                    * radiusSquared;
            double centerDistance = JsOperations.toNumber(radius) - JsOperations.toNumber(height);
            double diameter = JsOperations.toNumber(radius) * 2.0;
            double heightTimesDiameter = JsOperations.toNumber(height) * diameter;
            double heightValue = JsOperations.toNumber(height);
            underRoot[1] = heightTimesDiameter - JsOperations.toNumber(height) * heightValue;
            // The segment area times `L` gives the filled volume. `underRoot` pairs 0 with 2rh −
            // h², so its maximum keeps the square root argument from going below zero.
            isi = MiscUtils.multiplyField(v, "L",
                    sector - Math.sqrt(JsOperations.toNumber(CalcFunctions.max(underRoot))) * centerDistance);
            kap = fullCapacity;
        }

        Object result;
        // Any shape whose capacity is not above 0 gets the "Isi ukuran tangki." message. This also
        // avoids dividing by a zero capacity in the percentage row.
        if (!JsOperations.compareRelational(2, kap, zero)) {
            result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi ukuran tangki.");
        } else {
            // Values are in cm³, and dividing by 1000 gives litres. The percentage row is filled /
            // capacity × 100, so the earlier example shows 50%.
            JsArray main = JsOperations.createArray("Volume terisi", MiscUtils.concat(JsOperations.toJsString(
                    JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", MiscUtils.divideBoxed(isi, 1000.0))),
                    JsOperations.toJsString(" liter")));
            JsArray rows = JsOperations.createArray(
                    JsOperations.createArray("Kapasitas penuh", MiscUtils.concat(JsOperations.toJsString(
                            JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", MiscUtils.divideBoxed(kap, 1000.0))),
                            JsOperations.toJsString(" liter"))),
                    JsOperations.createArray("Terisi", MiscUtils.concat(JsOperations.toJsString(
                            JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format",
                                    JsOperations.toNumber(isi) / JsOperations.toNumber(kap) * 100.0)),
                            JsOperations.toJsString("%"))));
            result = JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                    new Pair("note", "Dalam ukuran cm; 1.000 cm³ = 1 liter."));
        }

        return result;
    }

    /**
     * Returns a new object whose only `error` property holds the first list element as it is.
     */
    private Object addCollectionItem(Object a) {
        List p = (List) a;
        Intrinsics.checkNotNullParameter(p, "a");

        Object v = JsOperations.elementAt(0, p);

        Object result = JsOperations.newObject(new Pair("error", v));

        return result;
    }

    /**
     * Computes zakat fitrah for `n` people at `t` kg of rice each, priced at `h` per kg. For
     * example, 4 people × 2.5 kg = 10 kg, and at 15,000 per kg that totals 150,000, or 37,500 per
     * person.
     */
    private Object zakatFitrah(Object a) {
        List p = (List) a;
        Intrinsics.checkNotNullParameter(p, "a");

        Object v = JsOperations.elementAt(0, p);
        Object jiwa = JsOperations.getProperty(v, "n");
        Double zero = 0.0;

        Object result;
        // Both the number of people and the per-person amount must be greater than 0; the price
        // `h` is not checked.
        if (JsOperations.compareRelational(2, jiwa, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(v, "t"), zero)) {
            Double beras = MiscUtils.multiplyField(v, "t", JsOperations.toNumber(JsOperations.getProperty(v, "n")));
            Object uang = JsOperations.callFunction(CalculatorCatalog.currency,
                    MiscUtils.multiplyField(v, "h", JsOperations.toNumber(beras)));
            JsArray main = JsOperations.createArray("Total zakat fitrah", uang);
            JsArray rows = JsOperations.createArray(
                    JsOperations.createArray("Dalam beras", MiscUtils.concat(JsOperations.toJsString(
                            JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", beras)),
                            JsOperations.toJsString(" kg"))),
                    JsOperations.createArray("Per jiwa", JsOperations.callFunction(CalculatorCatalog.currency,
                            MiscUtils.multiplyField(v, "h", JsOperations.toNumber(JsOperations.getProperty(v, "t"))))));
            result = JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                    new Pair("note", "Takaran 2,5 kg beras per jiwa dipakai luas oleh BAZNAS. Nilai uang yang ditetapkan lembaga zakat setempat bisa berbeda, jadi ikuti ketetapan di daerahmu."));
        } else {
            result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah jiwa dan takaran.");
        }

        return result;
    }

    /**
     * Reports the height difference between points `a` and `b` over horizontal distance `d`, with
     * slope as a percentage, angle in degrees, and the sloped length.
     */
    private Object pipeSlopeSlope(Object a) {
        List p = (List) a;
        Intrinsics.checkNotNullParameter(p, "a");

        Object v = JsOperations.elementAt(0, p);
        Object horizontal = JsOperations.getProperty(v, "d");
        Double zero = 0.0;

        Object result;
        if (!JsOperations.compareRelational(2, horizontal, zero)) {
            result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jarak horizontal.");
        } else {
            Double naik2 = MathOps.subtractFieldFrom(v, "a", JsOperations.toNumber(JsOperations.getProperty(v, "b")));
            // A difference of zero or more is labelled "Naik" and a negative one "Turun". The
            // value itself is printed with `Math.abs`, so the direction appears only in the label.
            JsArray main = JsOperations.createArray(JsOperations.compareRelational(3, naik2, zero) ? "Naik" : "Turun",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat,
                            "format", Math.abs(JsOperations.toNumber(naik2)))), JsOperations.toJsString(" m")));
            // The slope percentage is the difference over `d` times 100: a 1 m difference over 50
            // m gives 2%.
            JsArray slopeRow = JsOperations.createArray("Kemiringan", MiscUtils.concat(JsOperations.toJsString(
                    JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format",
                            MathOps.divideByFieldScaled(v, "d", JsOperations.toNumber(naik2), 100.0))),
                    JsOperations.toJsString("%")));
            // The angle is atan(difference / d) converted with
            // `CalculatorCatalog.degreesPerRadian`. For 1 over 50, atan(0.02) is about 0.02 rad,
            // or about 1.15°.
            double atan = StrictMath.atan(JsOperations.toNumber(
                    JsOperations.toNumber(naik2) / JsOperations.toNumber(JsOperations.getProperty(v, "d"))));
            JsArray angleRow = JsOperations.createArray("Sudut", MiscUtils.concat(JsOperations.toJsString(
                    JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                            MiscUtils.multiplyObject(CalculatorCatalog.degreesPerRadian, atan))),
                    JsOperations.toJsString("°")));
            Object lengthFormat = CalculatorCatalog.decimalFormat;
            // Math.hypot(rise, horizontal distance)
            double sumSquares = 0.0;
            Object[] sides = {naik2, JsOperations.getProperty(v, "d")};
            // Adds the squares of both sides, and the square root below gives the sloped length:
            // √(1 + 2500) ≈ 50.01 m for the example above.
            for (int i = 0; i < 2; i++) {
                double side = JsOperations.toNumber(sides[i]);
                sumSquares = side * side + sumSquares;
            }
            JsArray rows = JsOperations.createArray(slopeRow, angleRow, JsOperations.createArray("Jarak miring",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(lengthFormat, "format",
                            StrictMath.sqrt(sumSquares))), JsOperations.toJsString(" m"))));
            result = JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                    new Pair("note", "Kemiringan (%) = beda tinggi ÷ jarak horizontal × 100."));
        }

        return result;
    }

    /**
     * Computes mean arterial pressure and pulse pressure from systolic `s` and diastolic `d`.
     */
    private Object mapBloodPressure(Object a) {
        List p = (List) a;
        Intrinsics.checkNotNullParameter(p, "a");

        Object v = JsOperations.elementAt(0, p);
        Object systolic = JsOperations.getProperty(v, "s");
        Double zero = 0.0;

        Object result;
        // Both values must be greater than 0, and the diastolic must be strictly lower than the
        // systolic; equal values go to the message branch.
        if (JsOperations.compareRelational(2, systolic, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(v, "d"), zero)
                && !JsOperations.compareRelational(3, JsOperations.getProperty(v, "d"), JsOperations.getProperty(v, "s"))) {
            // MAP is (s + 2d) / 3: for 120/80 that is (120 + 160) / 3 ≈ 93.3 mmHg. The pulse
            // pressure row is s − d, which is 40 here.
            double meanPressure = JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(v, "s"),
                    JsOperations.toNumber(JsOperations.getProperty(v, "d")) * 2.0)) / 3.0;
            JsArray main = JsOperations.createArray("MAP", MiscUtils.concat(JsOperations.toJsString(
                    JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", meanPressure)),
                    JsOperations.toJsString(" mmHg")));
            JsArray rows = JsOperations.createArray(JsOperations.createArray("Tekanan nadi", MiscUtils.concat(
                    JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format",
                            MathOps.subtractFieldFrom(v, "d", JsOperations.toNumber(JsOperations.getProperty(v, "s"))))),
                    JsOperations.toJsString(" mmHg"))));
            result = JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                    new Pair("note", "MAP = (sistolik + 2 × diastolik) ÷ 3. Nilai sekitar 70 sampai 100 mmHg umumnya dianggap cukup untuk perfusi organ. Bukan pengganti penilaian dokter."));
        } else {
            result = JsOperations.callFunction(CalculatorCatalog.optionType, "Sistolik harus lebih besar dari diastolik.");
        }

        return result;
    }

    /**
     * Predicate: true when the first element's `m` property is strictly "jm".
     */
    private Object isModeJmForKind17(Object a) {
        List p = (List) a;
        boolean m = JsOperations.strictEquals(MiscUtils.getFieldOfListItem(p, "a", p, 0, "m"), "jm");
        return m;
    }

    /**
     * Predicate: true when the first element's `m` property is strictly "cooper".
     */
    private Object isModeCooper(Object a) {
        List p = (List) a;
        boolean m = JsOperations.strictEquals(MiscUtils.getFieldOfListItem(p, "a", p, 0, "m"), "cooper");
        return m;
    }

    /**
     * Predicate with the same test as the `kind` 17 handler: `m` strictly "jm".
     */
    private Object isModeJmForKind19(Object a) {
        List p = (List) a;
        boolean m = JsOperations.strictEquals(MiscUtils.getFieldOfListItem(p, "a", p, 0, "m"), "jm");
        return m;
    }

    /**
     * Predicate: true when the first element's `m` property is strictly "mn".
     */
    private Object isModeMn(Object a) {
        List p = (List) a;
        boolean m = JsOperations.strictEquals(MiscUtils.getFieldOfListItem(p, "a", p, 0, "m"), "mn");
        return m;
    }

    /**
     * Predicate: true when the first element's `m` property is strictly "dj".
     */
    private Object isModeDj(Object a) {
        List p = (List) a;
        boolean m = JsOperations.strictEquals(MiscUtils.getFieldOfListItem(p, "a", p, 0, "m"), "dj");
        return m;
    }

    /**
     * Predicate reached by the `default` branch of `invoke`: true when `m` is strictly "uth".
     */
    private Object isModeUth(Object a) {
        List p = (List) a;
        boolean m = JsOperations.strictEquals(MiscUtils.getFieldOfListItem(p, "a", p, 0, "m"), "uth");
        return m;
    }

    /**
     * Converts between time forms according to `m`. "jm" takes hours `j` and minutes `mm`, "mn"
     * takes total minutes `mt`, and any other value takes decimal hours `d`. Each mode returns as
     * soon as it is handled.
     */
    private Object convertHoursMinutes(Object a) {
        List p = (List) a;
        Object format = CalculatorCatalog.numberFormat;
        Double zero = 0.0;
        Intrinsics.checkNotNullParameter(p, "a");

        Object v = JsOperations.elementAt(0, p);

        // Decimal hours are j + mm/60 and total minutes are j × 60 + mm: 2 h 30 min gives 2.5 and
        // 150. This mode accepts its inputs without a range check.
        if (JsOperations.strictEquals(JsOperations.getProperty(v, "m"), "jm")) {
            Object decimalHours = JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                    JsOperations.addValues(JsOperations.getProperty(v, "j"),
                            JsOperations.toNumber(JsOperations.getProperty(v, "mm")) / 60.0));
            JsArray main = JsOperations.createArray("Jam desimal", decimalHours);
            JsArray rows = JsOperations.createArray(JsOperations.createArray("Total menit",
                    JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format",
                            JsOperations.addValues(MiscUtils.multiplyField(v, "j", 60.0), JsOperations.getProperty(v, "mm")))));
            return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                    new Pair("note", "Berguna untuk mengisi timesheet atau menghitung upah per jam."));
        }

        if (JsOperations.strictEquals(JsOperations.getProperty(v, "m"), "mn")) {
            // Negative minutes, and values that fail the comparison with 0, get the "Isi menit."
            // message. For example, 90 minutes gives 1.5 hours.
            if (!JsOperations.compareRelational(3, JsOperations.getProperty(v, "mt"), zero)) {
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi menit.");
            }
            JsArray main = JsOperations.createArray("Jam desimal", JsOperations.invokeMethod(CalculatorCatalog.decimalFormat,
                    "format", MathOps.divideField(v, "mt", 60.0)));
            JsArray rows = JsOperations.createArray(JsOperations.createArray("Jam dan menit",
                    CalculatorCatalog.formatHoursMinutes(JsOperations.getProperty(v, "mt"))));
            return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                    new Pair("note", "Jam desimal = menit ÷ 60."));
        }

        // This branch also serves a missing or unknown `m`; only a decimal-hours value of at least
        // 0 is converted.
        if (!JsOperations.compareRelational(3, JsOperations.getProperty(v, "d"), zero)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jam desimal.");
        }
        JsArray main = JsOperations.createArray("Jam dan menit",
                CalculatorCatalog.formatHoursMinutes(JsOperations.toNumber(JsOperations.getProperty(v, "d")) * 60.0));
        Object minutesFormat = CalculatorCatalog.integerFormat;
        // rounds like JavaScript Math.round
        double minutes = JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(v, "d")) * 60.0);
        if (!Double.isNaN(minutes) && !Double.isInfinite(minutes)) {
            double floor = Math.floor(minutes);
            if (minutes - floor >= 0.5) {
                minutes = 1 + floor;
            } else {
                minutes = floor;
            }
        }
        JsArray rows = JsOperations.createArray(JsOperations.createArray("Total menit",
                JsOperations.invokeMethod(minutesFormat, "format", minutes)));
        return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                new Pair("note", "Menit = bagian desimal × 60."));
    }

    /**
     * Spells out the number `x` in Indonesian words. In "angka" mode, digits after the decimal
     * point are read one by one; in every other mode, " rupiah" is appended. A "minus " prefix
     * marks negative input.
     */
    private Object spellNumber(Object a) {
        List p = (List) a;
        Double zero = 0.0;
        Intrinsics.checkNotNullParameter(p, "a");

        Object v = JsOperations.elementAt(0, p);
        // The absolute value and its floor are computed before the validity check below, so they
        // are only used after input that fails `JsOperations.isValidNumber` has returned its
        // message.
        Double abs = Math.abs(JsOperations.toNumber(JsOperations.getProperty(v, "x")));
        Double whole = Math.floor(JsOperations.toNumber(abs));

        if (!JsOperations.isValidNumber(JsOperations.getProperty(v, "x"))) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi angka yang valid.");
        }
        // Whole parts above 999,999,999,999,999 are refused; for negative input the limit applies
        // to the absolute value.
        if (JsOperations.compareRelational(2, whole, 9.99999999999999E14)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Angka terlalu besar (maksimal 999 triliun).");
        }

        Object word;
        // Zero is spelled "nol" directly rather than through `numberToWords`. So -0.5 in "angka"
        // mode reads as "minus nol koma" followed by the spoken 5.
        if (JsOperations.strictEquals(whole, zero)) {
            word = "nol";
        } else {
            Object format = CalculatorCatalog.numberFormat;
            word = CalculatorCatalog.numberToWords(whole);
        }
        // The sign is taken from the raw `x`, not from the absolute value used for the words.
        String neg = JsOperations.compareRelational(0, JsOperations.getProperty(v, "x"), zero) ? "minus " : "";

        if (JsOperations.strictEquals(JsOperations.getProperty(v, "m"), "angka")) {
            String absText = JsOperations.toJsString(abs);
            // digits after the decimal point are read one by one, unless the number is in exponent form
            if (JsOperations.compareRelational(2, JsOperations.invokeMethod(absText, "indexOf", "."), -1.0)
                    && JsOperations.compareRelational(0, JsOperations.invokeMethod(absText, "indexOf", "e"), zero)) {
                String koma = JsOperations.toJsString(" koma ");
                Object fractionDigits = JsOperations.invokeMethod(
                        JsOperations.getProperty(JsOperations.invokeMethod(absText, "split", "."), 1.0), "split", "");
                Object spokenDigits = JsOperations.invokeMethod(fractionDigits, "map", new JsFunction(new FarmCalculator(0)));
                word = JsOperations.addValues(word,
                        koma + JsOperations.toJsString(JsOperations.invokeMethod(spokenDigits, "join", " ")));
            }
        } else {
            // Every mode other than "angka" lands here, and the decimal part is dropped because
            // only the floored whole number was spelled.
            word = JsOperations.addValues(word, " rupiah");
        }

        Object spelled = JsOperations.addValues(neg, word);
        JsArray main = JsOperations.createArray("Terbilang", spelled);
        // Matches a lowercase letter at the start or after whitespace, globally, and
        // `FarmCalculator` variant 2 builds each replacement, giving a capitalised-word row.
        Object titleCase = JsOperations.invokeMethod(spelled, "replace", new JsRegExp("(^|\\s)([a-z])", "g"),
                new JsFunction(new FarmCalculator(2)));
        JsArray rows = JsOperations.createArray(
                JsOperations.createArray("Huruf awal besar", titleCase),
                JsOperations.createArray("Huruf kapital", JsOperations.invokeMethod(spelled, "toUpperCase")),
                JsOperations.createArray("Angka", JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format",
                        JsOperations.getProperty(v, "x"))));
        // Only `m` = "rp" gets the rupiah rounding note; every other mode gets the digit-by-digit
        // note.
        String note = JsOperations.strictEquals(JsOperations.getProperty(v, "m"), "rp")
                ? "Bagian desimal dibulatkan ke bawah pada mode rupiah. Periksa kembali sebelum dipakai di dokumen resmi."
                : "Angka di belakang koma dibaca satu per satu.";

        return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows), new Pair("note", note));
    }

    /**
     * Works out nutrient solution figures from EC `ec`, scale factor `f`, tank volume `vol` and
     * dose `d` per litre.
     */
    private Object fertilizerMix(Object a) {
        List p = (List) a;
        Intrinsics.checkNotNullParameter(p, "a");

        Object v = JsOperations.elementAt(0, p);
        Object ec = JsOperations.getProperty(v, "ec");
        Double zero = 0.0;

        // The EC, the volume and the dose must all be greater than 0; `f` is not checked.
        if (JsOperations.compareRelational(2, ec, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(v, "vol"), zero)
                && JsOperations.compareRelational(2, JsOperations.getProperty(v, "d"), zero)) {
            double ecValue = JsOperations.toNumber(JsOperations.getProperty(v, "ec"));
            // `f` goes through `parseFloat`, so a string such as "700" is accepted. With EC 1.5,
            // this gives 1050 ppm.
            double ppm = JsOperations.toNumber(JsOperations.parseFloat(JsOperations.getProperty(v, "f"))) * ecValue;
            JsArray main = JsOperations.createArray("Setara ppm", MiscUtils.concat(JsOperations.toJsString(
                    JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", ppm)),
                    JsOperations.toJsString(" ppm")));
            // Parts A and B get the same amount, `vol` × `d` ml: 10 × 5 gives 50 ml each. The last
            // row shows EC × 1000 in µS/cm, so 1.5 becomes 1500.
            JsArray rows = JsOperations.createArray(
                    JsOperations.createArray("Pupuk A", MiscUtils.concat(JsOperations.toJsString(
                            JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format",
                                    MiscUtils.multiplyField(v, "vol", JsOperations.toNumber(JsOperations.getProperty(v, "d"))))),
                            JsOperations.toJsString(" ml"))),
                    JsOperations.createArray("Pupuk B", MiscUtils.concat(JsOperations.toJsString(
                            JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format",
                                    MiscUtils.multiplyField(v, "vol", JsOperations.toNumber(JsOperations.getProperty(v, "d"))))),
                            JsOperations.toJsString(" ml"))),
                    JsOperations.createArray("EC dalam µS/cm", JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format",
                            MiscUtils.multiplyField(v, "ec", 1000.0))));
            return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                    new Pair("note", "ppm = EC × faktor skala alat. Dosis dan target EC tiap tanaman berbeda; ikuti label pupuk dan rekomendasi untuk tanamanmu."));
        }

        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi EC, volume, dan dosis.");
    }

    /**
     * Plans aqiqah goats: the goat count, their cost at price `h`, clean meat from live weight `b`
     * and percentage `kr`, how many people that serves at `g` grams each, and the raw meat needed
     * for `t` guests.
     */
    private Object goatCount(Object a) {
        List p = (List) a;
        Double zero = 0.0;
        Intrinsics.checkNotNullParameter(p, "a");

        Object v = JsOperations.elementAt(0, p);
        Object children = JsOperations.getProperty(v, "a");
        double akikah = 1.0;

        // At least one child is required, and both the price and the weight must be greater than
        // 0. Since the child count is rounded only after this check, 1.4 passes and then rounds to
        // 1.
        if (JsOperations.compareRelational(3, children, 1.0) && JsOperations.compareRelational(2, JsOperations.getProperty(v, "h"), zero)
                && JsOperations.compareRelational(2, JsOperations.getProperty(v, "b"), zero)) {
            // Only `jk` strictly "l" doubles the goats per child; every other value counts one.
            if (JsOperations.strictEquals(JsOperations.getProperty(v, "jk"), "l")) {
                akikah = 2.0;
            }
            // rounds like JavaScript Math.round
            double childCount = JsOperations.toNumber(JsOperations.getProperty(v, "a"));
            if (!Double.isNaN(childCount) && !Double.isInfinite(childCount)) {
                double floor = Math.floor(childCount);
                if (childCount - floor >= 0.5) {
                    childCount = 1 + floor;
                } else {
                    childCount = floor;
                }
            }
            // Goats are goats-per-child × rounded child count: one "l" child gives 2. With `b` =
            // 30 kg and `kr` = 40, the clean meat is 30 × 2 × 40 / 100 = 24 kg.
            Double jumlah = akikah * childCount;
            Double meat = MiscUtils.multiplyDivideField(v, "kr", MathOps.multiplyField(v, "b", JsOperations.toNumber(jumlah)), 100.0);
            JsArray main = JsOperations.createArray("Jumlah kambing",
                    MiscUtils.concat(JsOperations.toJsString(jumlah), JsOperations.toJsString(" ekor")));
            JsArray costRow = JsOperations.createArray("Biaya kambing", JsOperations.callFunction(CalculatorCatalog.currency,
                    MiscUtils.multiplyField(v, "h", JsOperations.toNumber(jumlah))));
            JsArray meatRow = JsOperations.createArray("Perkiraan daging bersih", MiscUtils.concat(JsOperations.toJsString(
                    JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", meat)),
                    JsOperations.toJsString(" kg")));
            // Servings multiply the meat by 1000 g and by 0.7 for the 30% cooking loss, then
            // divide by `g`: 24 kg at 100 g per person serves 168.
            JsArray servesRow = JsOperations.createArray("Cukup untuk", MiscUtils.concat(JsOperations.toJsString(
                    JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format",
                            MiscUtils.divideByField(v, "g", JsOperations.toNumber(meat) * 1000.0 * 0.7))),
                    JsOperations.toJsString(" orang (daging matang, susut 30%)")));
            Object needLabel = MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("Kebutuhan bila "),
                    JsOperations.toJsString(JsOperations.getProperty(v, "t"))), JsOperations.toJsString(" orang"));
            double guests = JsOperations.toNumber(JsOperations.getProperty(v, "t"));
            // This reverses that conversion for `t` guests: 100 g × 200 guests / 1000 / 0.7 ≈
            // 28.57 kg of raw meat.
            double rawMeat = JsOperations.toNumber(JsOperations.getProperty(v, "g")) * guests / 1000.0 / 0.7;
            JsArray needRow = JsOperations.createArray(needLabel, MiscUtils.concat(JsOperations.toJsString(
                    JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", rawMeat)),
                    JsOperations.toJsString(" kg daging mentah")));
            JsArray rows = JsOperations.createArray(costRow, meatRow, servesRow, needRow);
            return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                    new Pair("note", "Umumnya dua kambing untuk anak laki-laki dan satu untuk perempuan (sebagian ulama membolehkan satu kambing untuk anak laki-laki). Persentase daging hanya perkiraan; timbang dagingnya."));
        }

        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah anak, harga, dan bobot.");
    }

    /**
     * Builds a field description from positional items: id, label, value, suffix and show. A falsy
     * suffix (undefined, null, "" or 0) is stored as "".
     */
    private Object buildFields(Object a) {
        List list = (List) a;
        Intrinsics.checkNotNullParameter(list, "a");

        Object id = JsOperations.elementAt(0, list);
        Object label = JsOperations.elementAt(1, list);
        Object value = JsOperations.elementAt(2, list);
        Object suffix = JsOperations.elementAt(3, list);
        Object show = JsOperations.elementAt(4, list);

        Object result = JsOperations.newObject(new Pair("id", id), new Pair("label", label),
                new Pair("value", value), new Pair("suffix", (!JsOperations.toBoolean(suffix) ? "" : suffix)),
                new Pair("show", show));

        return result;
    }

    /**
     * Predicate: true when the first element's `m` property is strictly "n2k".
     */
    private Object isModeN2k(Object a) {
        List p = (List) a;
        boolean m = JsOperations.strictEquals(MiscUtils.getFieldOfListItem(p, "a", p, 0, "m"), "n2k");
        return m;
    }

    /**
     * Predicate: true when the first element's `m` property is strictly "k2n".
     */
    private Object isModeK2n(Object a) {
        List p = (List) a;
        boolean m = JsOperations.strictEquals(MiscUtils.getFieldOfListItem(p, "a", p, 0, "m"), "k2n");
        return m;
    }
}
