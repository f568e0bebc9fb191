/*
 * Implements many small calculator formulas behind one Function1, choosing the formula by the
 * integer fixed at construction. Each branch receives its inputs as a List and reads elements by
 * position through JsOperations. It returns either a plain value (number, boolean or string) or a
 * result object with "main", "rows" and "note" entries built by JsOperations.newObject.
 * Arithmetic, string joining and comparison go through JsOperations and MiscUtils helpers rather
 * than Java operators, so values follow the loose typing those helpers apply. Shared formatters
 * and lookups come from static members of CalculatorCatalog, and invalid input is reported by
 * calling CalculatorCatalog.optionType with a message instead of throwing.
 */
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
 * Each instance carries exactly one formula, so several instances with different case indexes
 * share this class.
 */
public final class FormulaDispatcher implements Function1 {
    /**
     * Selects the branch in invoke; any value not matched by cases 0 to 28 falls through to the
     * default half-up rounding branch.
     */
    public final int caseIndex;

    public FormulaDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * In every branch the cast to List runs before the null check, so a non-List argument fails
     * with ClassCastException rather than the null-parameter error.
     */
    @Override // h8.Handler2
    public final Object invoke(Object argument) {
        double power;
        switch (this.caseIndex) {
            // Uses the first list element as a key into CalculatorCatalog.lookupTable.
            case 0:
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                return JsOperations.getProperty(CalculatorCatalog.lookupTable, JsOperations.elementAt(0, list));
            // Splits a day count into whole weeks and leftover days; for 17 the weeks part is
            // floor(17 / 7) = 2 and the remainder is 17 % 7 = 3, joined with the Indonesian words
            // for weeks and days.
            case 1:
                List ageArgs = (List) argument;
                Intrinsics.checkNotNullParameter(ageArgs, "a");
                Object dayCount = JsOperations.elementAt(0, ageArgs);
                return MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(Math.floor(JsOperations.toNumber(JsOperations.toNumber(dayCount) / 7.0))), JsOperations.toJsString(" minggu ")), JsOperations.toJsString(JsOperations.toNumber(dayCount) % 7.0)), JsOperations.toJsString(" hari"));
            case 2:
                List toNumberArgs = (List) argument;
                Intrinsics.checkNotNullParameter(toNumberArgs, "a");
                return JsOperations.toNumber(JsOperations.elementAt(0, toNumberArgs));
            case 3:
                List isNaNArgs = (List) argument;
                Intrinsics.checkNotNullParameter(isNaNArgs, "a");
                return JsOperations.isNaN(JsOperations.elementAt(0, isNaNArgs));
            case 4:
                List itemArgs = (List) argument;
                Intrinsics.checkNotNullParameter(itemArgs, "a");
                return JsOperations.compareRelational(3, JsOperations.getProperty(JsOperations.elementAt(0, itemArgs), Double.valueOf(1.0d)), Double.valueOf(0.0d));
            // Engagement branch: f must pass the code-2 check against zero, or the follower-count
            // message is returned before any division takes place.
            case 5:
                List engagementArgs = (List) argument;
                Intrinsics.checkNotNullParameter(engagementArgs, "a");
                Object stats = JsOperations.elementAt(0, engagementArgs);
                if (!JsOperations.compareRelational(2, JsOperations.getProperty(stats, "f"), Double.valueOf(0.0d))) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah pengikut.");
                }
                // Interactions are l + k + s, added in that order by addValues, so l = 40, k = 8
                // and s = 2 give a total of 50.
                Object likesAndComments = JsOperations.addValues(JsOperations.getProperty(stats, "l"), JsOperations.getProperty(stats, "k"));
                Object interactions = JsOperations.addValues(likesAndComments, JsOperations.getProperty(stats, "s"));
                Object percentFormat = CalculatorCatalog.decimalFormat;
                Object[] formatArgs = new Object[1];
                // divideByFieldScaled receives the stats object, the field name f, the interaction
                // total and 100; its result is shown through decimalFormat with a percent sign,
                // while the row shows the raw total through integerFormat.
                formatArgs[0] = MathOps.divideByFieldScaled(stats, "f", JsOperations.toNumber(interactions), Double.valueOf(100.0d));
                return JsOperations.newObject(new Pair("main", JsOperations.createArray("Tingkat keterlibatan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(percentFormat, "format", formatArgs)), JsOperations.toJsString("%")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Total interaksi", JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", interactions)))), new Pair("note", "(suka + komentar + bagikan) ÷ pengikut × 100. Platform bisa memakai jangkauan sebagai pembagi."));
            // Reduce-style step: adds the accumulator to the element at index 1 of the second
            // argument.
            case 6:
                List sumArgs = (List) argument;
                Intrinsics.checkNotNullParameter(sumArgs, "a");
                return JsOperations.addValues(JsOperations.elementAt(0, sumArgs), JsOperations.getProperty(JsOperations.elementAt(1, sumArgs), Double.valueOf(1.0d)));
            // Calls the value's own trim method before parseFloat, so surrounding whitespace does
            // not affect parsing.
            case 7:
                List parseArgs = (List) argument;
                Intrinsics.checkNotNullParameter(parseArgs, "a");
                return JsOperations.parseFloat(JsOperations.invokeMethod(JsOperations.elementAt(0, parseArgs), "trim"));
            case 8:
                List notNaNArgs = (List) argument;
                Intrinsics.checkNotNullParameter(notNaNArgs, "a");
                return !JsOperations.isNaN(JsOperations.elementAt(0, notNaNArgs));
            // Cases 9 and 10 differ only in the relational code, 2 versus 0, used to compare the
            // first element with zero.
            case 9:
                List positiveArgs = (List) argument;
                Intrinsics.checkNotNullParameter(positiveArgs, "a");
                return JsOperations.compareRelational(2, JsOperations.elementAt(0, positiveArgs), Double.valueOf(0.0d));
            case 10:
                List negativeArgs = (List) argument;
                Intrinsics.checkNotNullParameter(negativeArgs, "a");
                return JsOperations.compareRelational(0, JsOperations.elementAt(0, negativeArgs), Double.valueOf(0.0d));
            // Pizza branch: o, p and s must all pass the code-2 check against zero, otherwise a
            // single "fill in all numbers" message comes back. The piece count from
            // MiscUtils.multiplyField(inputs, "p", o) is recomputed at each use rather than
            // stored. Pans are ceil(count / s), and the leftover is MathOps.multiplyField(inputs,
            // "s", pans) minus the rounded count. With a count of 15 and s = 8, pans are ceil(15 /
            // 8) = 2, and with s scaled by 2 the leftover is 16 − 15 = 1.
            case 11:
                List pizzaArgs = (List) argument;
                Intrinsics.checkNotNullParameter(pizzaArgs, "a");
                Object inputs = JsOperations.elementAt(0, pizzaArgs);
                return (JsOperations.compareRelational(2, JsOperations.getProperty(inputs, "o"), Double.valueOf(0.0d)) && JsOperations.compareRelational(2, JsOperations.getProperty(inputs, "p"), Double.valueOf(0.0d)) && JsOperations.compareRelational(2, JsOperations.getProperty(inputs, "s"), Double.valueOf(0.0d))) ? JsOperations.newObject(new Pair("main", JsOperations.createArray("Pizza dibutuhkan", MiscUtils.concat(JsOperations.toJsString(Math.ceil(JsOperations.toNumber(JsOperations.toNumber(MiscUtils.multiplyField(inputs, "p", JsOperations.toNumber(JsOperations.getProperty(inputs, "o")))) / JsOperations.toNumber(JsOperations.getProperty(inputs, "s"))))), JsOperations.toJsString(" loyang")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Total potong", JsOperations.toJsString(CalcFunctions.round(MiscUtils.multiplyField(inputs, "p", JsOperations.toNumber(JsOperations.getProperty(inputs, "o")))))), JsOperations.createArray("Sisa potong", JsOperations.toJsString(MathOps.multiplyField(inputs, "s", Math.ceil(JsOperations.toNumber(JsOperations.toNumber(MiscUtils.multiplyField(inputs, "p", JsOperations.toNumber(JsOperations.getProperty(inputs, "o")))) / JsOperations.toNumber(JsOperations.getProperty(inputs, "s"))))) - CalcFunctions.round(MiscUtils.multiplyField(inputs, "p", JsOperations.toNumber(JsOperations.getProperty(inputs, "o")))))))), new Pair("note", "Sekitar 3 potong per orang dewasa untuk pizza 8 potong.")) : JsOperations.callFunction(CalculatorCatalog.optionType, "Isi semua angka.");
            // Plain two-argument sum through addValues, so its result follows that helper's rules
            // for mixed strings and numbers.
            case 12:
                List reduceArgs = (List) argument;
                Intrinsics.checkNotNullParameter(reduceArgs, "a");
                return JsOperations.addValues(JsOperations.elementAt(0, reduceArgs), JsOperations.elementAt(1, reduceArgs));
            // Comparator-shaped: passes the second element, and the first converted to a number,
            // to subtractObjectFrom.
            case 13:
                List sortArgs = (List) argument;
                Intrinsics.checkNotNullParameter(sortArgs, "a");
                return MiscUtils.subtractObjectFrom(JsOperations.elementAt(1, sortArgs), JsOperations.toNumber(JsOperations.elementAt(0, sortArgs)));
            // Formats the first argument with numberFormat and appends " ms"; cases 26 and 28
            // repeat the same steps.
            case 14:
                List formatMsArgs = (List) argument;
                Intrinsics.checkNotNullParameter(formatMsArgs, "a");
                return MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.elementAt(0, formatMsArgs))), JsOperations.toJsString(" ms"));
            // Rounds to the nearest half by doubling, rounding half up, then halving: 3.3 becomes
            // 6.6, then 7, then 3.5, while 3.2 becomes 6.4, then 6, then 3.0. NaN and infinities
            // skip the rounding and are only halved.
            case 15:
                List sizeArgs = (List) argument;
                Intrinsics.checkNotNullParameter(sizeArgs, "a");
                double doubled = JsOperations.toNumber(JsOperations.toNumber(JsOperations.elementAt(0, sizeArgs)) * 2.0d);
                // rounds half up to the nearest 0.5
                if (!Double.isNaN(doubled) && !Double.isInfinite(doubled)) {
                    double floor = Math.floor(doubled);
                    doubled = doubled - floor >= 0.5d ? 1.0d + floor : floor;
                }
                return Double.valueOf(doubled / 2.0d);
            // Equal-temperament pitch: frequency = 440 × 2^((n − 69) / 12). For n = 81 the
            // exponent is 1 and the result is 880, and for n = 69 the exponent is 0, which the
            // first branch maps straight to 1, giving 440.
            case 16:
                List frequencyArgs = (List) argument;
                Intrinsics.checkNotNullParameter(frequencyArgs, "a");
                double exponent = JsOperations.toNumber(Double.valueOf((JsOperations.toNumber(JsOperations.elementAt(0, frequencyArgs)) - 69.0d) / 12.0d));
                double base = JsOperations.toNumber(Double.valueOf(2.0d));
                // A NaN exponent gives NaN, a base of ±1 with an infinite exponent gives NaN, and
                // every other case goes to StrictMath.pow with the constant base 2.
                if (!Double.isNaN(exponent)) {
                    if (exponent == 0.0d) {
                        power = 1.0d;
                    } else if ((base == 1.0d || base == -1.0d) && Double.isInfinite(exponent)) {
                        power = Double.NaN;
                    } else {
                        power = StrictMath.pow(base, exponent);
                    }
                } else {
                    power = Double.NaN;
                }
                return Double.valueOf(440.0d * power);
            // Divides the first argument by the second and multiplies by 2.54 before formatting,
            // so 10 and 5 give 2 × 2.54 = 5.08; a zero divisor hands an infinite or NaN value to
            // numberFormat.
            case 17:
                List centimetreArgs = (List) argument;
                Intrinsics.checkNotNullParameter(centimetreArgs, "a");
                return JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", Double.valueOf(JsOperations.toNumber(JsOperations.elementAt(0, centimetreArgs)) / JsOperations.toNumber(JsOperations.elementAt(1, centimetreArgs)) * 2.54d));
            // Converts only the second element to a number before addValues, so the first keeps
            // whatever type it had.
            case 18:
                List addArgs = (List) argument;
                Intrinsics.checkNotNullParameter(addArgs, "a");
                return JsOperations.addValues(JsOperations.elementAt(0, addArgs), Double.valueOf(JsOperations.toNumber(JsOperations.elementAt(1, addArgs))));
            // Works like case 7 but replaces a comma with a dot after trimming, so " 3,5 " parses
            // as 3.5.
            case 19:
                List decimalCommaArgs = (List) argument;
                Intrinsics.checkNotNullParameter(decimalCommaArgs, "a");
                return JsOperations.parseFloat(JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.elementAt(0, decimalCommaArgs), "trim"), "replace", ",", "."));
            // Pregnancy estimate from the dates under keys hpht and acuan, each parsed by
            // CalculatorCatalog.parseDate; a falsy parse result for either date returns the "fill
            // in both dates" message before any arithmetic.
            case 20:
                List pregnancyArgs = (List) argument;
                Double zero = Double.valueOf(0.0d);
                Intrinsics.checkNotNullParameter(pregnancyArgs, "a");
                Object dates = JsOperations.elementAt(0, pregnancyArgs);
                Object decimalFormat = CalculatorCatalog.decimalFormat;
                Object lastPeriod = CalculatorCatalog.parseDate(JsOperations.getProperty(dates, "hpht"));
                Object referenceDate = CalculatorCatalog.parseDate(JsOperations.getProperty(dates, "acuan"));
                if (!JsOperations.toBoolean(lastPeriod) || !JsOperations.toBoolean(referenceDate)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi kedua tanggal.");
                }
                // The due date is built from the last-period year, the month, and the day of month
                // plus 280, leaving CalcFunctions.dateFromList to place that oversized day.
                CalcDate dueDate = CalcFunctions.dateFromList(Arrays.asList(JsOperations.invokeMethod(lastPeriod, "getFullYear"), JsOperations.invokeMethod(lastPeriod, "getMonth"), JsOperations.addValues(JsOperations.invokeMethod(lastPeriod, "getDate"), Double.valueOf(280.0d))));
                // Days elapsed are the millisecond difference divided by 86,400,000 and rounded,
                // so a 100-day gap gives 100; a passing code-0 check of that count against zero
                // returns the ordering message.
                Double days = CalcFunctions.round((JsOperations.toNumber(referenceDate) - JsOperations.toNumber(lastPeriod)) / 8.64E7d);
                if (JsOperations.compareRelational(0, days, zero)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Tanggal acuan harus sesudah HPHT.");
                }
                // For 100 days, weeks = floor(100 / 7) = 14 and the age text adds 100 % 7 = 2
                // days; the trimester label comes from code-0 tests of weeks against 13, then 27,
                // falling back to the third label.
                Double weeks = Double.valueOf(Math.floor(JsOperations.toNumber(JsOperations.toNumber(days) / 7.0d)));
                String trimester = JsOperations.compareRelational(0, weeks, Double.valueOf(13.0d)) ? "Trimester 1" : JsOperations.compareRelational(0, weeks, Double.valueOf(27.0d)) ? "Trimester 2" : "Trimester 3";
                Object dueDateRow = JsOperations.createArray("Perkiraan lahir (HPL)", CalculatorCatalog.formatDate(dueDate));
                Object ageRow = JsOperations.createArray("Usia kehamilan", MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(weeks), JsOperations.toJsString(" minggu ")), JsOperations.toJsString(JsOperations.toNumber(days) % 7.0d)), JsOperations.toJsString(" hari")));
                Object trimesterRow = JsOperations.createArray("Trimester", trimester);
                // The remaining-days row goes through CalcFunctions.max with zero as its lower
                // bound.
                Object remainingRow = JsOperations.createArray("Sisa hari sampai HPL", MiscUtils.concat(JsOperations.toJsString(CalcFunctions.max(zero, MiscUtils.subtractBoxedFrom(days, 280.0d))), JsOperations.toJsString(" hari")));
                return JsOperations.newObject(new Pair("main", dueDateRow), new Pair("rows", JsOperations.createArray(ageRow, trimesterRow, remainingRow)), new Pair("note", "Rumus Naegele: HPHT + 280 hari, dengan siklus 28 hari. Perkiraan; usia kehamilan pasti ditentukan tenaga kesehatan (misalnya lewat USG)."));
            // Repeats the test used in case 8.
            case 21:
                List numberCheckArgs = (List) argument;
                Intrinsics.checkNotNullParameter(numberCheckArgs, "a");
                return !JsOperations.isNaN(JsOperations.elementAt(0, numberCheckArgs));
            // Returns true only when the index-1 element passes the code-2 test and the index-2
            // element passes the code-3 test against zero; the second test is skipped when the
            // first fails.
            case 22:
                List rangeArgs = (List) argument;
                Intrinsics.checkNotNullParameter(rangeArgs, "a");
                Object entry = JsOperations.elementAt(0, rangeArgs);
                return JsOperations.compareRelational(2, JsOperations.getProperty(entry, Double.valueOf(1.0d)), Double.valueOf(0.0d)) && JsOperations.compareRelational(3, JsOperations.getProperty(entry, Double.valueOf(2.0d)), Double.valueOf(0.0d));
            // Elapsed time between fields a and b, each converted by dateFromList. A NaN for
            // either returns the "fill in both times" message, and a passing code-0 check of end
            // against start returns the ordering message instead of a result.
            case 23:
                List elapsedArgs = (List) argument;
                Intrinsics.checkNotNullParameter(elapsedArgs, "a");
                Object times = JsOperations.elementAt(0, elapsedArgs);
                Object start = CalcFunctions.dateFromList(Arrays.asList(JsOperations.getProperty(times, "a")));
                Object end = CalcFunctions.dateFromList(Arrays.asList(JsOperations.getProperty(times, "b")));
                if (JsOperations.isNaN(start) || JsOperations.isNaN(end)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi kedua waktu.");
                }
                if (!JsOperations.compareRelational(0, end, start)) {
                    // Milliseconds over 60,000 give minutes, then rounded half up, so a 5,430,000
                    // ms gap is 90.5 minutes and becomes 91.
                    double minutes = JsOperations.toNumber(JsOperations.toNumber(JsOperations.toNumber(end) - JsOperations.toNumber(start)) / 60000.0d);
                    if (!Double.isNaN(minutes) && !Double.isInfinite(minutes)) {
                        double floor = Math.floor(minutes);
                        minutes = minutes - floor >= 0.5d ? 1.0d + floor : floor;
                    }
                    Double totalMinutes = Double.valueOf(minutes);
                    // With 1,530 minutes the parts are floor(1530 / 1440) = 1 day, floor(90 / 60)
                    // = 1 hour and 1530 % 60 = 30 minutes; a falsy day count such as 0 drops the
                    // day prefix entirely.
                    Double wholeDays = Double.valueOf(Math.floor(JsOperations.toNumber(JsOperations.toNumber(totalMinutes) / 1440.0d)));
                    Double wholeHours = Double.valueOf(Math.floor(JsOperations.toNumber(JsOperations.toNumber(totalMinutes) % 1440.0d / 60.0d)));
                    String dayText = JsOperations.toBoolean(wholeDays) ? MiscUtils.concat(JsOperations.toJsString(wholeDays), JsOperations.toJsString(" hari ")) : "";
                    return JsOperations.newObject(new Pair("main", JsOperations.createArray("Waktu berlalu", MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(dayText), JsOperations.toJsString(wholeHours)), JsOperations.toJsString(" jam ")), JsOperations.toJsString(JsOperations.toNumber(totalMinutes) % 60.0d)), JsOperations.toJsString(" menit")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Total menit", JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", totalMinutes)), JsOperations.createArray("Total jam", JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", MiscUtils.divideBoxed(totalMinutes, 60.0d))))), new Pair("note", "Dihitung menurut zona waktu perangkat."));
                }
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Waktu selesai harus sesudah waktu mulai.");
            // Matches heirs whose k field strictly equals one of two exact strings, so spelling
            // and capitalisation must match.
            case 24:
                List heirArgs = (List) argument;
                Intrinsics.checkNotNullParameter(heirArgs, "a");
                Object heir = JsOperations.elementAt(0, heirArgs);
                return JsOperations.strictEquals(JsOperations.getProperty(heir, "k"), "Ibu") || JsOperations.strictEquals(JsOperations.getProperty(heir, "k"), "Anak perempuan");
            // Unlike the other branches, this one passes "a" and the list to
            // MiscUtils.getFieldOfListItem instead of calling checkNotNullParameter, then tests
            // field m of element 0 for strict equality with "fcr".
            case 25:
                List modeArgs = (List) argument;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(modeArgs, "a", modeArgs, 0, "m"), "fcr");
            case 26:
                List durationArgs = (List) argument;
                Intrinsics.checkNotNullParameter(durationArgs, "a");
                return MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.elementAt(0, durationArgs))), JsOperations.toJsString(" ms"));
            // Picks a unit by testing the seconds value with code 0 against 60, 3,600 and 86,400
            // in turn, dividing by the matching factor, and falls back to days when none passes;
            // in the hour tier, 5,400 seconds shows as 5,400 / 3,600 = 1.5.
            case 27:
                List secondsArgs = (List) argument;
                Intrinsics.checkNotNullParameter(secondsArgs, "a");
                Object seconds = JsOperations.elementAt(0, secondsArgs);
                return JsOperations.compareRelational(0, seconds, Double.valueOf(60.0d)) ? MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", seconds)), JsOperations.toJsString(" detik")) : JsOperations.compareRelational(0, seconds, Double.valueOf(3600.0d)) ? MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", Double.valueOf(JsOperations.toNumber(seconds) / 60.0d))), JsOperations.toJsString(" menit")) : JsOperations.compareRelational(0, seconds, Double.valueOf(86400.0d)) ? MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", Double.valueOf(JsOperations.toNumber(seconds) / 3600.0d))), JsOperations.toJsString(" jam")) : MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", Double.valueOf(JsOperations.toNumber(seconds) / 86400.0d))), JsOperations.toJsString(" hari"));
            case 28:
                List formatterArgs = (List) argument;
                Intrinsics.checkNotNullParameter(formatterArgs, "a");
                return MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.elementAt(0, formatterArgs))), JsOperations.toJsString(" ms"));
            // Default branch: rounds half up to a whole number, so 2.5 becomes 3, but −2.5 becomes
            // −2 because floor(−2.5) is −3 and the fraction left over is 0.5.
            default:
                List roundArgs = (List) argument;
                Intrinsics.checkNotNullParameter(roundArgs, "a");
                double value = JsOperations.toNumber(JsOperations.elementAt(0, roundArgs));
                // rounds half up to a whole number
                if (!Double.isNaN(value) && !Double.isInfinite(value)) {
                    double floor = Math.floor(value);
                    value = value - floor >= 0.5d ? 1.0d + floor : floor;
                }
                return Double.valueOf(value);
        }
    }
}
