package app.calc2;

import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.num.MiscUtils;
import app.calc.JsOperations;
import app.calc.CalcFunctions;
import app.calc.CalcDate;
import java.util.List;

/**
 * Each instance runs one formula, chosen by the case index fixed at construction; every case reads
 * its inputs from the argument list passed to invoke.
 */
public final class FormulaDispatcher implements Function1 {
    public final int caseIndex;

    public FormulaDispatcher(int i) {
        this.caseIndex = i;
    }

    @Override // h8.Handler2
    public final Object invoke(Object obj) {
        double dPow;
        switch (this.caseIndex) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "a");
                return JsOperations.getProperty(CalculatorCatalog.lookupTable, JsOperations.elementAt(0, list));
            case 1:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "a");
                Object objA = JsOperations.elementAt(0, list2);
                // Splits a day count into whole weeks and leftover days. For example, 17 gives "2
                // minggu 3 hari". The remainder keeps the sign of the input, so negative counts
                // give a negative day part.
                return MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(Math.floor(JsOperations.toNumber(JsOperations.toNumber(objA) / 7.0))), JsOperations.toJsString(" minggu ")), JsOperations.toJsString(JsOperations.toNumber(objA) % 7.0)), JsOperations.toJsString(" hari"));
            case 2:
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(list3, "a");
                return JsOperations.toNumber(JsOperations.elementAt(0, list3));
            case 3:
                List list4 = (List) obj;
                Intrinsics.checkNotNullParameter(list4, "a");
                return JsOperations.isNaN(JsOperations.elementAt(0, list4));
            case 4:
                List list5 = (List) obj;
                Intrinsics.checkNotNullParameter(list5, "a");
                return JsOperations.compareRelational(3, JsOperations.getProperty(JsOperations.elementAt(0, list5), Double.valueOf(1.0d)), Double.valueOf(0.0d));
            case 5:
                List list6 = (List) obj;
                Intrinsics.checkNotNullParameter(list6, "a");
                Object objA2 = JsOperations.elementAt(0, list6);
                // A follower count that is zero, negative or not a number stops here with an error
                // result, before it can be used as a divisor.
                if (!JsOperations.compareRelational(2, JsOperations.getProperty(objA2, "f"), Double.valueOf(0.0d))) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah pengikut.");
                }
                // Interactions are l + k + s. Engagement is that total as a percentage of f. For
                // example, 40 + 5 + 5 = 50 interactions on 1000 followers gives 5%.
                Object objE = JsOperations.addValues(JsOperations.getProperty(objA2, "l"), JsOperations.getProperty(objA2, "k"));
                Object objE2 = JsOperations.addValues(objE, JsOperations.getProperty(objA2, "s"));
                Object obj2 = CalculatorCatalog.decimalFormat;
                Object[] objArr = new Object[1];
                objArr[0] = MathOps.divideFieldScaled(objA2, "f", JsOperations.toNumber(objE2), Double.valueOf(100.0d));
                return JsOperations.newObject(new Pair("main", JsOperations.createArray("Tingkat keterlibatan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(obj2, "format", objArr)), JsOperations.toJsString("%")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Total interaksi", JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", objE2)))), new Pair("note", "(suka + komentar + bagikan) ÷ pengikut × 100. Platform bisa memakai jangkauan sebagai pembagi."));
            case 6:
                List list7 = (List) obj;
                Intrinsics.checkNotNullParameter(list7, "a");
                return JsOperations.addValues(JsOperations.elementAt(0, list7), JsOperations.getProperty(JsOperations.elementAt(1, list7), Double.valueOf(1.0d)));
            case 7:
                List list8 = (List) obj;
                Intrinsics.checkNotNullParameter(list8, "a");
                return JsOperations.parseFloat(JsOperations.invokeMethod(JsOperations.elementAt(0, list8), "trim"));
            case 8:
                List list9 = (List) obj;
                Intrinsics.checkNotNullParameter(list9, "a");
                return !JsOperations.isNaN(JsOperations.elementAt(0, list9));
            case 9:
                List list10 = (List) obj;
                Intrinsics.checkNotNullParameter(list10, "a");
                return JsOperations.compareRelational(2, JsOperations.elementAt(0, list10), Double.valueOf(0.0d));
            case 10:
                List list11 = (List) obj;
                Intrinsics.checkNotNullParameter(list11, "a");
                return JsOperations.compareRelational(0, JsOperations.elementAt(0, list11), Double.valueOf(0.0d));
            case 11:
                List list12 = (List) obj;
                Intrinsics.checkNotNullParameter(list12, "a");
                Object objA3 = JsOperations.elementAt(0, list12);
                // All three of o, p and s must be above zero. Otherwise the error result is
                // returned instead of dividing by s. Pizzas needed is ceil(o × p ÷ s) and leftover
                // slices is s × pizzas − o × p. For example, o=5, p=3, s=8 gives 15 slices, 2
                // pizzas and 1 leftover slice.
                return (JsOperations.compareRelational(2, JsOperations.getProperty(objA3, "o"), Double.valueOf(0.0d)) && JsOperations.compareRelational(2, JsOperations.getProperty(objA3, "p"), Double.valueOf(0.0d)) && JsOperations.compareRelational(2, JsOperations.getProperty(objA3, "s"), Double.valueOf(0.0d))) ? JsOperations.newObject(new Pair("main", JsOperations.createArray("Pizza dibutuhkan", MiscUtils.concat(JsOperations.toJsString(Math.ceil(JsOperations.toNumber(JsOperations.toNumber(MiscUtils.multiplyField(objA3, "p", JsOperations.toNumber(JsOperations.getProperty(objA3, "o")))) / JsOperations.toNumber(JsOperations.getProperty(objA3, "s"))))), JsOperations.toJsString(" loyang")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Total potong", JsOperations.toJsString(CalcFunctions.round(MiscUtils.multiplyField(objA3, "p", JsOperations.toNumber(JsOperations.getProperty(objA3, "o")))))), JsOperations.createArray("Sisa potong", JsOperations.toJsString(MathOps.multiplyField(objA3, "s", Math.ceil(JsOperations.toNumber(JsOperations.toNumber(MiscUtils.multiplyField(objA3, "p", JsOperations.toNumber(JsOperations.getProperty(objA3, "o")))) / JsOperations.toNumber(JsOperations.getProperty(objA3, "s"))))) - CalcFunctions.round(MiscUtils.multiplyField(objA3, "p", JsOperations.toNumber(JsOperations.getProperty(objA3, "o")))))))), new Pair("note", "Sekitar 3 potong per orang dewasa untuk pizza 8 potong.")) : JsOperations.callFunction(CalculatorCatalog.optionType, "Isi semua angka.");
            case 12:
                List list13 = (List) obj;
                Intrinsics.checkNotNullParameter(list13, "a");
                return JsOperations.addValues(JsOperations.elementAt(0, list13), JsOperations.elementAt(1, list13));
            case 13:
                List list14 = (List) obj;
                Intrinsics.checkNotNullParameter(list14, "a");
                return MiscUtils.subtractFromObject(JsOperations.elementAt(1, list14), JsOperations.toNumber(JsOperations.elementAt(0, list14)));
            case 14:
                List list15 = (List) obj;
                Intrinsics.checkNotNullParameter(list15, "a");
                return MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.elementAt(0, list15))), JsOperations.toJsString(" ms"));
            case 15:
                List list16 = (List) obj;
                Intrinsics.checkNotNullParameter(list16, "a");
                // Doubling before rounding and halving afterwards gives steps of 0.5. For example,
                // 2.3 becomes 4.6, then 5, then 2.5. NaN and infinite inputs pass through
                // unrounded.
                double dW = JsOperations.toNumber(JsOperations.toNumber(JsOperations.elementAt(0, list16)) * 2.0d);
                // rounds half up to the nearest 0.5
                if (!Double.isNaN(dW) && !Double.isInfinite(dW)) {
                    double dFloor = Math.floor(dW);
                    dW = dW - dFloor >= 0.5d ? 1.0d + dFloor : dFloor;
                }
                return Double.valueOf(dW / 2.0d);
            case 16:
                List list17 = (List) obj;
                Intrinsics.checkNotNullParameter(list17, "a");
                // Every 12 units above 69 doubles the result. For example, 81 gives 440 × 2 = 880
                // and 57 gives 220. A NaN exponent yields NaN, and an exponent of exactly zero
                // yields 1.
                double dW2 = JsOperations.toNumber(Double.valueOf((JsOperations.toNumber(JsOperations.elementAt(0, list17)) - 69.0d) / 12.0d));
                double dW3 = JsOperations.toNumber(Double.valueOf(2.0d));
                if (!Double.isNaN(dW2)) {
                    if (dW2 == 0.0d) {
                        dPow = 1.0d;
                    } else if ((dW3 == 1.0d || dW3 == -1.0d) && Double.isInfinite(dW2)) {
                        dPow = Double.NaN;
                    } else {
                        dPow = StrictMath.pow(dW3, dW2);
                    }
                } else {
                    dPow = Double.NaN;
                }
                return Double.valueOf(440.0d * dPow);
            case 17:
                List list18 = (List) obj;
                Intrinsics.checkNotNullParameter(list18, "a");
                // Computes a ÷ b × 2.54. A zero second argument gives an infinite or NaN value,
                // which is passed to the formatter as is.
                return JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", Double.valueOf(JsOperations.toNumber(JsOperations.elementAt(0, list18)) / JsOperations.toNumber(JsOperations.elementAt(1, list18)) * 2.54d));
            case 18:
                List list19 = (List) obj;
                Intrinsics.checkNotNullParameter(list19, "a");
                return JsOperations.addValues(JsOperations.elementAt(0, list19), Double.valueOf(JsOperations.toNumber(JsOperations.elementAt(1, list19))));
            case 19:
                List list20 = (List) obj;
                Intrinsics.checkNotNullParameter(list20, "a");
                // The comma is replaced by a dot before parsing, so "1,5" reads as 1.5.
                return JsOperations.parseFloat(JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.elementAt(0, list20), "trim"), "replace", ",", "."));
            case 20:
                List list21 = (List) obj;
                Double dValueOf = Double.valueOf(0.0d);
                Intrinsics.checkNotNullParameter(list21, "a");
                Object objA4 = JsOperations.elementAt(0, list21);
                Object obj3 = CalculatorCatalog.decimalFormat;
                Object objN = CalculatorCatalog.parseDate(JsOperations.getProperty(objA4, "hpht"));
                Object objN2 = CalculatorCatalog.parseDate(JsOperations.getProperty(objA4, "acuan"));
                if (!JsOperations.toBoolean(objN) || !JsOperations.toBoolean(objN2)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi kedua tanggal.");
                }
                // The due date is built from the year, month and day + 280 of the first date.
                CalcDate objB = CalcFunctions.dateFromList(Arrays.asList(JsOperations.invokeMethod(objN, "getFullYear"), JsOperations.invokeMethod(objN, "getMonth"), JsOperations.addValues(JsOperations.invokeMethod(objN, "getDate"), Double.valueOf(280.0d))));
                // The millisecond gap is divided by 86,400,000 and rounded, so a gap that is not
                // an exact multiple of a day still counts as whole days.
                Double objF = CalcFunctions.round((JsOperations.toNumber(objN2) - JsOperations.toNumber(objN)) / 8.64E7d);
                // A negative day count returns an error. A zero count, meaning the same day, is
                // accepted.
                if (JsOperations.compareRelational(0, objF, dValueOf)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Tanggal acuan harus sesudah HPHT.");
                }
                Double dValueOf2 = Double.valueOf(Math.floor(JsOperations.toNumber(JsOperations.toNumber(objF) / 7.0d)));
                // Fewer than 13 whole weeks gives trimester 1, fewer than 27 gives trimester 2,
                // and 27 or more gives trimester 3.
                String str = JsOperations.compareRelational(0, dValueOf2, Double.valueOf(13.0d)) ? "Trimester 1" : JsOperations.compareRelational(0, dValueOf2, Double.valueOf(27.0d)) ? "Trimester 2" : "Trimester 3";
                Object objF2 = JsOperations.createArray("Perkiraan lahir (HPL)", CalculatorCatalog.formatDate(objB));
                Object objF3 = JsOperations.createArray("Usia kehamilan", MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(dValueOf2), JsOperations.toJsString(" minggu ")), JsOperations.toJsString(JsOperations.toNumber(objF) % 7.0d)), JsOperations.toJsString(" hari")));
                Object objF4 = JsOperations.createArray("Trimester", str);
                // Remaining days are clamped at zero, so a reference date past day 280 shows 0
                // rather than a negative count.
                Object objF5 = JsOperations.createArray("Sisa hari sampai HPL", MiscUtils.concat(JsOperations.toJsString(CalcFunctions.max(dValueOf, MiscUtils.subtractBoxed(objF, 280.0d))), JsOperations.toJsString(" hari")));
                return JsOperations.newObject(new Pair("main", objF2), new Pair("rows", JsOperations.createArray(objF3, objF4, objF5)), new Pair("note", "Rumus Naegele: HPHT + 280 hari, dengan siklus 28 hari. Perkiraan; usia kehamilan pasti ditentukan tenaga kesehatan (misalnya lewat USG)."));
            case 21:
                List list22 = (List) obj;
                Intrinsics.checkNotNullParameter(list22, "a");
                return !JsOperations.isNaN(JsOperations.elementAt(0, list22));
            case 22:
                List list23 = (List) obj;
                Intrinsics.checkNotNullParameter(list23, "a");
                Object objA5 = JsOperations.elementAt(0, list23);
                return JsOperations.compareRelational(2, JsOperations.getProperty(objA5, Double.valueOf(1.0d)), Double.valueOf(0.0d)) && JsOperations.compareRelational(3, JsOperations.getProperty(objA5, Double.valueOf(2.0d)), Double.valueOf(0.0d));
            case 23:
                List list24 = (List) obj;
                Intrinsics.checkNotNullParameter(list24, "a");
                Object objA6 = JsOperations.elementAt(0, list24);
                Object objF6 = CalcFunctions.dateFromList(Arrays.asList(JsOperations.getProperty(objA6, "a")));
                Object objF7 = CalcFunctions.dateFromList(Arrays.asList(JsOperations.getProperty(objA6, "b")));
                if (JsOperations.isNaN(objF6) || JsOperations.isNaN(objF7)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi kedua waktu.");
                }
                // An end time earlier than the start time gives the error below. Equal times are
                // accepted and give 0 minutes.
                if (!JsOperations.compareRelational(0, objF7, objF6)) {
                    // The millisecond gap is turned into minutes and rounded half up to a whole
                    // minute, so the day, hour and minute parts below are integers.
                    double dW4 = JsOperations.toNumber(JsOperations.toNumber(JsOperations.toNumber(objF7) - JsOperations.toNumber(objF6)) / 60000.0d);
                    if (!Double.isNaN(dW4) && !Double.isInfinite(dW4)) {
                        double dFloor2 = Math.floor(dW4);
                        dW4 = dW4 - dFloor2 >= 0.5d ? 1.0d + dFloor2 : dFloor2;
                    }
                    Double dValueOf3 = Double.valueOf(dW4);
                    // Minutes are split into days (1440 each), hours of the remainder, and minutes
                    // mod 60. For example, 1505 minutes gives "1 hari 1 jam 5 menit".
                    Double dValueOf4 = Double.valueOf(Math.floor(JsOperations.toNumber(JsOperations.toNumber(dValueOf3) / 1440.0d)));
                    Double dValueOf5 = Double.valueOf(Math.floor(JsOperations.toNumber(JsOperations.toNumber(dValueOf3) % 1440.0d / 60.0d)));
                    // A day count of zero is falsy, so the day part is left out entirely.
                    String strL = JsOperations.toBoolean(dValueOf4) ? MiscUtils.concat(JsOperations.toJsString(dValueOf4), JsOperations.toJsString(" hari ")) : "";
                    return JsOperations.newObject(new Pair("main", JsOperations.createArray("Waktu berlalu", MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(strL), JsOperations.toJsString(dValueOf5)), JsOperations.toJsString(" jam ")), JsOperations.toJsString(JsOperations.toNumber(dValueOf3) % 60.0d)), JsOperations.toJsString(" menit")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Total menit", JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", dValueOf3)), JsOperations.createArray("Total jam", JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", MiscUtils.divideBoxed(dValueOf3, 60.0d))))), new Pair("note", "Dihitung menurut zona waktu perangkat."));
                }
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Waktu selesai harus sesudah waktu mulai.");
            case 24:
                List list25 = (List) obj;
                Intrinsics.checkNotNullParameter(list25, "a");
                Object objA7 = JsOperations.elementAt(0, list25);
                return JsOperations.strictEquals(JsOperations.getProperty(objA7, "k"), "Ibu") || JsOperations.strictEquals(JsOperations.getProperty(objA7, "k"), "Anak perempuan");
            case 25:
                List list26 = (List) obj;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list26, "a", list26, 0, "m"), "fcr");
            case 26:
                List list27 = (List) obj;
                Intrinsics.checkNotNullParameter(list27, "a");
                return MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.elementAt(0, list27))), JsOperations.toJsString(" ms"));
            case 27:
                List list28 = (List) obj;
                Intrinsics.checkNotNullParameter(list28, "a");
                Object objA8 = JsOperations.elementAt(0, list28);
                // The input is in seconds. The unit is picked by magnitude: below 60 it shows
                // seconds, below 3600 minutes, below 86400 hours, otherwise days. For example, 90
                // shows as 1.5 minutes and 7200 as 2 hours.
                return JsOperations.compareRelational(0, objA8, Double.valueOf(60.0d)) ? MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", objA8)), JsOperations.toJsString(" detik")) : JsOperations.compareRelational(0, objA8, Double.valueOf(3600.0d)) ? MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", Double.valueOf(JsOperations.toNumber(objA8) / 60.0d))), JsOperations.toJsString(" menit")) : JsOperations.compareRelational(0, objA8, Double.valueOf(86400.0d)) ? MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", Double.valueOf(JsOperations.toNumber(objA8) / 3600.0d))), JsOperations.toJsString(" jam")) : MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", Double.valueOf(JsOperations.toNumber(objA8) / 86400.0d))), JsOperations.toJsString(" hari"));
            case 28:
                List list29 = (List) obj;
                Intrinsics.checkNotNullParameter(list29, "a");
                return MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.elementAt(0, list29))), JsOperations.toJsString(" ms"));
            default:
                List list30 = (List) obj;
                Intrinsics.checkNotNullParameter(list30, "a");
                double dW5 = JsOperations.toNumber(JsOperations.elementAt(0, list30));
                // rounds half up to a whole number
                if (!Double.isNaN(dW5) && !Double.isInfinite(dW5)) {
                    // Halves round toward positive infinity, so 2.5 gives 3 and −2.5 gives −2.
                    double dFloor3 = Math.floor(dW5);
                    dW5 = dW5 - dFloor3 >= 0.5d ? 1.0d + dFloor3 : dFloor3;
                }
                return Double.valueOf(dW5);
        }
    }
}
