/*
 * Implements a set of small Indonesian-language calculators and form-visibility checks behind one
 * Function1 entry point. The integer id fixed at construction picks the one that runs. invoke
 * switches on that id: some cases compute inline and the others forward to private methods, and
 * every case casts args to a List whose first element is the input object, whose named properties
 * are read through JsOperations. A calculator answers either with an object holding main (a
 * label-value pair), rows (more label-value pairs), note and, for the resistor case, swatch, or
 * with the result of calling CalculatorCatalog.optionType with a prompt string. The visibility
 * checks return the Boolean of one strict string comparison. Apart from calcId, no state outlives
 * a call.
 */
package app.calc2;

import app.calc.CalcDate;
import app.calc.CalcFunctions;
import app.calc.JsRegExp;
import app.calc.JsObject;
import app.calc.JsFunction;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.calc.JsOperations;
import app.calc.JsArray;
import app.calc.Undefined;
import app.num.MiscUtils;
import java.util.List;

/**
 * Because the class implements Function1, callers pass args as Object and receive Object. Each
 * case casts args to List itself, so any other argument type fails with a ClassCastException
 * before any property is read.
 */
public final class Calculator implements Function1 {
    /**
     * Selector read on every invoke call. The values 0 to 28 reach a specific case, and any other
     * value falls to the default case. Being final, it cannot change after construction, so one
     * instance always runs the same calculator or check.
     */
    public final int calcId;

    /**
     * Stores the id without validating it, so an id outside 0 to 28 is accepted here and reaches
     * the default shape check on every call.
     */
    public Calculator(int id) {
        calcId = id;
    }

    /**
     * Visibility check reached through id 24. It takes m from the first element of the argument
     * list with getFieldOfListItem and returns the Boolean of its strict equality with "laba".
     * Unlike the calculators, it calls no null check on the list first.
     */
    private final Object profitLabel(Object args) {
        List list = (List) args;
        return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "laba");
    }

    /**
     * Sleep-cycle planner for id 17. It parses waktu as hours and minutes into minutes after
     * midnight. In mode "bangun" it subtracts time to reach a bedtime; in any other mode it adds
     * time to reach a wake-up time. A Lambda built with the two shared refs is run by forEach over
     * four cycle counts, and the main pair uses five 90-minute cycles (450) plus the 15 minutes
     * for falling asleep named in the note. Time text that fails the check returns the optionType
     * prompt.
     */
    private final Object sleepCycles(Object args) {
        List list = (List) args;
        Object formatter = CalculatorCatalog.baseDate;
        // The boxed constants are created once and reused. six down to three fill the cycle-count
        // arrays in either order, and zero also serves as the index of the hour part after the
        // split.
        Double three = 3.0;
        Double four = 4.0;
        Double five = 5.0;
        Double six = 6.0;
        Double zero = 0.0;
        Intrinsics.checkNotNullParameter(list, "a");
        Object input = JsOperations.elementAt(0, list);
        // minutesRef and rowsRef are handed to Lambda below. Both must be assigned before
        // that function is built and run by forEach.
        Ref.ObjectRef minutesRef = new Ref.ObjectRef();
        // Both refs start as Undefined. When the time check below fails, the method returns the
        // prompt before either ref is filled or read.
        Undefined undefined = (Undefined) (minutesRef.element = Undefined.INSTANCE);
        Ref.ObjectRef rowsRef = new Ref.ObjectRef();
        rowsRef.element = undefined;
        // waktu goes through toJsString before split, so a non-string value is split as text. For
        // example, "22:30" gives the parts "22" and "30".
        Object parts = JsOperations.invokeMethod(JsOperations.toJsString(JsOperations.getProperty(input, "waktu")), "split", ":");
        // Two conditions guard the calculation: the parts length is compared with 2, and the hour
        // part must not be the empty string, which rejects input such as ":30". Only the first two
        // parts are read below, so any further part is ignored.
        if (!JsOperations.compareRelational(0, JsOperations.getProperty(parts, "length"), 2.0)
                && !JsOperations.strictEquals(JsOperations.getProperty(parts, zero), "")) {
            // Converts to minutes after midnight. With "22:30", the hour part gives 22 × 60 =
            // 1320, and adding the minute part stores 1350 in minutesRef.
            double hourMinutes = JsOperations.toNumber(JsOperations.getProperty(parts, zero)) * 60.0;
            minutesRef.element = JsOperations.toNumber(JsOperations.getProperty(parts, 1.0)) + hourMinutes;
            // rowsRef receives a fresh empty array only after the input is accepted. This same
            // array is later placed under rows, so anything the callbacks add to it appears in the
            // result.
            rowsRef.element = JsOperations.createArray();
            JsArray main;
            // Mode "bangun" runs the cycle counts from six down to three and subtracts time for
            // the main pair. Any other mode value, including a missing one, takes the else branch,
            // counts from three up to six and adds time.
            if (JsOperations.strictEquals(JsOperations.getProperty(input, "mode"), "bangun")) {
                JsArray cycles = JsOperations.createArray(six, five, four, three);
                Object[] forEachArgs = new Object[1];
                // The same minutesRef and rowsRef go to both modes; only the id passed to
                // Lambda differs.
                Lambda addRow = new Lambda(rowsRef, minutesRef, 7);
                forEachArgs[0] = new JsFunction(addRow);
                JsOperations.invokeMethod(cycles, "forEach", forEachArgs);
                // Ideal bedtime for five cycles is the minutes minus 450 (5 × 90) minus 15. For a
                // wake-up at 06:00 that is 360 − 465 = −105, and this negative value is passed
                // unchanged to formatMinutesOfDay.
                main = JsOperations.createArray("Jam tidur ideal (5 siklus)",
                        CalculatorCatalog.formatMinutesOfDay(JsOperations.toNumber(minutesRef.element) - 450.0 - 15.0));
            } else {
                JsArray cycles = JsOperations.createArray(three, four, five, six);
                Object[] forEachArgs = new Object[1];
                Lambda addRow = new Lambda(rowsRef, minutesRef, 8);
                forEachArgs[0] = new JsFunction(addRow);
                JsOperations.invokeMethod(cycles, "forEach", forEachArgs);
                // Ideal wake-up time is the minutes plus 15 plus 450. From a 22:30 bedtime, 1350 +
                // 465 = 1815, which is above the 1440 minutes in a day and is passed unchanged to
                // formatMinutesOfDay.
                main = JsOperations.createArray("Jam bangun ideal (5 siklus)",
                        CalculatorCatalog.formatMinutesOfDay(JsOperations.addValues(JsOperations.addValues(minutesRef.element, 15.0), 450.0)));
            }
            // Result layout shared by the calculators: main is a two-element label-value array,
            // rows holds further label-value arrays, and note holds explanatory text.
            Pair[] entries = new Pair[3];
            entries[0] = new Pair("main", main);
            Object rows = rowsRef.element;
            entries[1] = new Pair("rows", rows);
            entries[2] = new Pair("note",
                    "Memakai siklus tidur sekitar 90 menit dan 15 menit untuk terlelap. Perkiraan umum; kebutuhan tidur tiap orang berbeda.");
            return JsOperations.newObject(entries);
        }
        // Reached when the split fails either condition; the prompt asks the user to fill in the
        // time.
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi waktu.");
    }

    /**
     * Day-of-year report for id 18. The date comes from CalculatorCatalog.parseDate on d, and a
     * falsy result returns a prompt asking for a date. The day number comes from
     * CalculatorCatalog.dayOfYear. The year length and the leap-year row each ask isLeapYear about
     * the same getFullYear value, so the two always agree.
     */
    private final Object dayOfYear(Object args) {
        List list = (List) args;
        Intrinsics.checkNotNullParameter(list, "a");
        Object input = JsOperations.elementAt(0, list);
        Object formatter = CalculatorCatalog.baseDate;
        CalcDate date = CalculatorCatalog.parseDate(JsOperations.getProperty(input, "d"));
        if (!JsOperations.toBoolean(date)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal.");
        }
        Double day = CalculatorCatalog.dayOfYear(date);
        // Uses 366 for a leap year and 365 otherwise. The main text, the remaining-days row and
        // the percentage all use this value.
        Double daysInYear = JsOperations.toBoolean(CalculatorCatalog.isLeapYear(JsOperations.invokeMethod(date, "getFullYear"))) ? 366.0 : 365.0;
        // The main value joins the day number and the year length. For 29 February 2024 it reads
        // "60 dari 366" under the label "Hari ke-", since day 1 is 1 January.
        JsArray main = JsOperations.createArray("Hari ke-",
                MiscUtils.concat(MathOps.concatNormalized(JsOperations.toJsString(day), JsOperations.toJsString(" dari ")),
                        JsOperations.toJsString(daysInYear)));
        Pair mainEntry = new Pair("main", main);
        // Remaining days are daysInYear minus day, so 29 February 2024 leaves 366 − 60 = 306 and
        // the last day of any year leaves 0.
        JsArray remainingRow = JsOperations.createArray("Sisa hari dalam tahun",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.toJsString(JsOperations.toNumber(daysInYear) - JsOperations.toNumber(day))),
                        JsOperations.toJsString(" hari")));
        String leapText = JsOperations.toBoolean(CalculatorCatalog.isLeapYear(JsOperations.invokeMethod(date, "getFullYear"))) ? "Ya" : "Bukan";
        Pair[] entries = new Pair[3];
        entries[0] = mainEntry;
        // The share of the year is day / daysInYear × 100, passed to the format method of
        // CalculatorCatalog.baseDate. Day 60 of 366 gives about 16.39 before formatting. Because
        // day 1 is counted, 1 January already shows about 0.27 in a 365-day year.
        JsArray rows = JsOperations.createArray(remainingRow, JsOperations.createArray("Tahun kabisat", leapText),
                JsOperations.createArray("Persen tahun berlalu",
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format",
                                JsOperations.toNumber(day) / JsOperations.toNumber(daysInYear) * 100.0)), JsOperations.toJsString("%"))));
        entries[1] = new Pair("rows", rows);
        entries[2] = new Pair("note", "Hari ke-1 adalah 1 Januari.");
        return JsOperations.newObject(entries);
    }

    /**
     * Pricing for baked goods, id 19. The sum of bahan and lain is spread over the n field to give
     * a cost per piece. The markup percent m is applied to that cost, and the result is rounded up
     * to a multiple of 500. Every amount is formatted by CalculatorCatalog.currency. main shows
     * the rounded price, and rows show the cost, the unrounded price, the profit per piece and the
     * profit per batch.
     */
    private final Object bakeryProfit(Object args) {
        List list = (List) args;
        Intrinsics.checkNotNullParameter(list, "a");
        Object input = JsOperations.elementAt(0, list);
        // Only n is checked. bahan, lain and m reach the arithmetic as given.
        if (!JsOperations.compareRelational(2, JsOperations.getProperty(input, "n"), 0.0)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah kue.");
        }
        Pair[] entries = new Pair[3];
        // The row arrays are allocated first and filled out of order below. Each is wrapped in a
        // JsArray only after its value slot has been set. rows is filled in display order: cost,
        // unrounded price, unit profit, batch profit.
        Object[] rows = new Object[4];
        Object[] batchProfitRow = new Object[2];
        batchProfitRow[0] = "Laba per produksi";
        Object[] batchProfitArgs = new Object[1];
        Object[] unitProfitRow = new Object[2];
        unitProfitRow[0] = "Laba per buah";
        Object[] unitProfitArgs = new Object[1];
        Object[] unroundedRow = new Object[2];
        unroundedRow[0] = "Harga sebelum dibulatkan";
        Object[] unroundedArgs = new Object[1];
        Object[] costRow = new Object[2];
        costRow[0] = "HPP per buah";
        Object[] costArgs = new Object[1];
        Object[] priceRow = new Object[2];
        priceRow[0] = "Harga jual per buah";
        Object[] priceArgs = new Object[1];
        // The cost per piece divides bahan plus lain by the n field through
        // MiscUtils.divideByField. The guard above has already checked n.
        Double unitCost = MiscUtils.divideByField(input, "n",
                JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(input, "bahan"), JsOperations.getProperty(input, "lain"))));
        double unitCostValue = JsOperations.toNumber(unitCost);
        // Markup example: with a cost per piece of 3000 and m = 30, (30 / 100 + 1) × 3000 = 3900.
        Double unroundedPrice = (JsOperations.toNumber(JsOperations.getProperty(input, "m")) / 100.0 + 1.0) * unitCostValue;
        // Rounded up to the next multiple of 500
        Double price = Math.ceil(JsOperations.toNumber(JsOperations.toNumber(unroundedPrice) / 500.0)) * 500.0;
        priceArgs[0] = price;
        priceRow[1] = JsOperations.callFunction(CalculatorCatalog.currency, priceArgs);
        costArgs[0] = unitCost;
        JsArray main = JsOperations.createArray(priceRow);
        Pair mainEntry = new Pair("main", main);
        costRow[1] = JsOperations.callFunction(CalculatorCatalog.currency, costArgs);
        unroundedArgs[0] = unroundedPrice;
        JsArray cost = JsOperations.createArray(costRow);
        unroundedRow[1] = JsOperations.callFunction(CalculatorCatalog.currency, unroundedArgs);
        JsArray unrounded = JsOperations.createArray(unroundedRow);
        Object unitCurrency = CalculatorCatalog.currency;
        // The unit profit comes from MiscUtils.subtractObjectFrom applied to the cost and the
        // rounded price. The batch profit below writes price − unitCost out explicitly and scales
        // it by n through multiplyField. With the figures above that is 1000 per piece, and 50000
        // for n = 50.
        unitProfitArgs[0] = MiscUtils.subtractObjectFrom(unitCost, JsOperations.toNumber(price));
        unitProfitRow[1] = JsOperations.callFunction(unitCurrency, unitProfitArgs);
        JsArray unitProfit = JsOperations.createArray(unitProfitRow);
        Object batchCurrency = CalculatorCatalog.currency;
        batchProfitArgs[0] = MiscUtils.multiplyField(input, "n", JsOperations.toNumber(price) - JsOperations.toNumber(unitCost));
        batchProfitRow[1] = JsOperations.callFunction(batchCurrency, batchProfitArgs);
        rows[0] = cost;
        rows[1] = unrounded;
        rows[2] = unitProfit;
        rows[3] = JsOperations.createArray(batchProfitRow);
        entries[0] = mainEntry;
        JsArray rowList = JsOperations.createArray(rows);
        entries[1] = new Pair("rows", rowList);
        entries[2] = new Pair("note",
                "Dibulatkan ke atas kelipatan Rp500. Jangan lupa hitung biaya sewa dan promosi bila ada.");
        return JsOperations.newObject(entries);
    }

    /**
     * Plaster material estimate, id 20. Area a and thickness t must both pass the guard, while w
     * is used unchecked as a percentage added on top. Cement and sand use fixed coefficients per
     * square metre, 6.24 kg and 0.024 m³, for the 15 mm layer named in the note. Cement is also
     * expressed as a count of 40 kg sacks.
     */
    private final Object plasterMix(Object args) {
        List list = (List) args;
        Intrinsics.checkNotNullParameter(list, "a");
        Object input = JsOperations.elementAt(0, list);
        Object area = JsOperations.getProperty(input, "a");
        Double zero = 0.0;
        if (JsOperations.compareRelational(2, area, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "t"), zero)) {
            Pair[] entries = new Pair[3];
            Object[] rows = new Object[2];
            Object[] sandRow = new Object[2];
            sandRow[0] = "Pasir";
            Object[] sandArgs = new Object[1];
            Object[] cementRow = new Object[2];
            cementRow[0] = "Semen";
            Object[] bagArgs = new Object[1];
            Object[] cementArgs = new Object[1];
            // Coefficients are given for a 15 mm layer, so the area is scaled by thickness
            double scaledArea = MathOps.multiplyField(input, "a", JsOperations.toNumber(JsOperations.getProperty(input, "t")) / 15.0);
            // w raises the scaled area by a percentage. With a = 10, t = 15 and w = 10, the scaled
            // area is 10 × 15 / 15 = 10, and then 1.1 × 10 = 11.
            Double adjustedArea = (JsOperations.toNumber(JsOperations.getProperty(input, "w")) / 100.0 + 1.0) * scaledArea;
            // From the adjusted area of 11: cement is 11 × 6.24 = 68.64 kg, sand is 11 × 0.024 =
            // 0.264 m³, and 68.64 / 40 = 1.716 sacks.
            Double cementKg = MiscUtils.multiplyBoxed(adjustedArea, 6.24);
            cementArgs[0] = cementKg;
            Double sandCubicMeters = MiscUtils.multiplyBoxed(adjustedArea, 0.024);
            // The cement text is built in two steps. The formatted kilograms are joined with " kg
            // (", and then the formatted sack count and " sak 40 kg)" are appended.
            String cementText = MathOps.concatNormalized(
                    JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", cementArgs)),
                    JsOperations.toJsString(" kg ("));
            Object numberFormat = CalculatorCatalog.numberFormatter;
            bagArgs[0] = MiscUtils.divideBoxed(cementKg, 40.0);
            cementRow[1] = MiscUtils.concat(
                    MathOps.concatNormalized(cementText, JsOperations.toJsString(JsOperations.invokeMethod(numberFormat, "format", bagArgs))),
                    JsOperations.toJsString(" sak 40 kg)"));
            sandArgs[0] = sandCubicMeters;
            JsArray main = JsOperations.createArray(cementRow);
            Pair mainEntry = new Pair("main", main);
            sandRow[1] = MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", sandArgs)),
                    JsOperations.toJsString(" m\u00b3"));
            rows[0] = JsOperations.createArray(sandRow);
            // The area row shows the raw a value, not the scaled or adjusted area that the
            // material amounts are based on.
            rows[1] = JsOperations.createArray("Luas plester",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format",
                            JsOperations.getProperty(input, "a"))), JsOperations.toJsString(" m\u00b2")));
            entries[0] = mainEntry;
            JsArray rowList = JsOperations.createArray(rows);
            entries[1] = new Pair("rows", rowList);
            entries[2] = new Pair("note",
                    "Campuran 1 semen : 4 pasir. Koefisien per m\u00b2 tebal 15 mm (6,24 kg semen dan 0,024 m\u00b3 pasir) mengikuti pedoman SNI umum, diskalakan menurut tebal. Untuk acian tambahkan terpisah.");
            return JsOperations.newObject(entries);
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi luas dan tebal.");
    }

    /**
     * Stacked discounts, id 21. The starting price h is reduced by d1, d2 and d3 percent in turn,
     * each applied to the previous result. MathOps.subtractFieldFrom then combines the third
     * result with v. The final price is the larger of that value and zero. rows list the price
     * after each step and the total saving with its share of h.
     */
    private final Object discountChain(Object args) {
        List list = (List) args;
        Intrinsics.checkNotNullParameter(list, "a");
        int index = 0;
        Object input = JsOperations.elementAt(0, list);
        Object price = JsOperations.getProperty(input, "h");
        Double zero = 0.0;
        if (!JsOperations.compareRelational(2, price, zero)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi harga awal.");
        }
        Object[] candidates = new Object[2];
        candidates[0] = zero;
        double original = JsOperations.toNumber(JsOperations.getProperty(input, "h"));
        // The percentages apply one after another. h = 100000 with d1 = 20, d2 = 10 and d3 = 5
        // gives 80000, then 72000, then 68400, which is a 31.6% total cut and not 35%. A
        // percentage above 100 makes its step negative.
        Double afterFirst = (1.0 - JsOperations.toNumber(JsOperations.getProperty(input, "d1")) / 100.0) * original;
        double afterFirstValue = JsOperations.toNumber(afterFirst);
        Double afterSecond = (1.0 - JsOperations.toNumber(JsOperations.getProperty(input, "d2")) / 100.0) * afterFirstValue;
        double afterSecondValue = JsOperations.toNumber(afterSecond);
        Double afterThird = (1.0 - JsOperations.toNumber(JsOperations.getProperty(input, "d3")) / 100.0) * afterSecondValue;
        // The second candidate combines the price after the third discount with v through
        // MathOps.subtractFieldFrom. v is read without any check.
        candidates[1] = MathOps.subtractFieldFrom(input, "v", JsOperations.toNumber(afterThird));
        // Largest candidate; NaN if any candidate is NaN
        double finalPrice = Double.NEGATIVE_INFINITY;
        // Zero is always one of the two candidates, so the final price cannot fall below zero.
        // Only a NaN candidate escapes that floor.
        for (; index < 2; index++) {
            double candidate = JsOperations.toNumber(candidates[index]);
            if (Double.isNaN(candidate)) {
                finalPrice = Double.NaN;
                break;
            }
            if (candidate > finalPrice) {
                finalPrice = candidate;
            }
        }
        Pair[] entries = new Pair[3];
        Object[] rows = new Object[4];
        Object[] savingsRow = new Object[2];
        savingsRow[0] = "Total potongan";
        Object[] savingsPercentArgs = new Object[1];
        Object[] savingsArgs = new Object[1];
        Object[] finalRow = new Object[2];
        finalRow[0] = "Harga akhir";
        Object[] finalArgs = new Object[1];
        // finalPrice is boxed once and reused for the main row, the saving amount and the saving
        // percentage, so all three are based on the same number.
        Double finalPriceValue = finalPrice;
        finalArgs[0] = finalPriceValue;
        finalRow[1] = JsOperations.callFunction(CalculatorCatalog.currency, finalArgs);
        JsArray main = JsOperations.createArray(finalRow);
        Pair mainEntry = new Pair("main", main);
        // These step rows show the price after each discount, before v and the zero floor are
        // applied.
        JsArray firstRow = JsOperations.createArray("Setelah diskon 1", JsOperations.callFunction(CalculatorCatalog.currency, afterFirst));
        JsArray secondRow = JsOperations.createArray("Setelah diskon 2", JsOperations.callFunction(CalculatorCatalog.currency, afterSecond));
        JsArray thirdRow = JsOperations.createArray("Setelah diskon 3", JsOperations.callFunction(CalculatorCatalog.currency, afterThird));
        Object currency = CalculatorCatalog.currency;
        savingsArgs[0] = MiscUtils.subtractObjectFrom(finalPriceValue, JsOperations.toNumber(JsOperations.getProperty(input, "h")));
        String savingsText = MathOps.concatNormalized(JsOperations.toJsString(JsOperations.callFunction(currency, savingsArgs)),
                JsOperations.toJsString(" ("));
        Object percentFormatter = CalculatorCatalog.baseDate;
        // The saving percentage is taken relative to h. With a final price of 68400 and h =
        // 100000, (1 − 0.684) × 100 = 31.6 is passed to baseDate.format.
        savingsPercentArgs[0] = (1.0 - JsOperations.toNumber(finalPriceValue) / JsOperations.toNumber(JsOperations.getProperty(input, "h"))) * 100.0;
        savingsRow[1] = MiscUtils.concat(
                MathOps.concatNormalized(savingsText, JsOperations.toJsString(JsOperations.invokeMethod(percentFormatter, "format", savingsPercentArgs))),
                JsOperations.toJsString("%)"));
        rows[0] = firstRow;
        rows[1] = secondRow;
        rows[2] = thirdRow;
        rows[3] = JsOperations.createArray(savingsRow);
        entries[0] = mainEntry;
        JsArray rowList = JsOperations.createArray(rows);
        entries[1] = new Pair("rows", rowList);
        entries[2] = new Pair("note", "Diskon bertingkat dihitung berurutan, jadi 20% + 10% + 5% tidak sama dengan 35%.");
        return JsOperations.newObject(entries);
    }

    /**
     * Tempo-synced delay and reverb times, id 23. One beat in milliseconds is derived from bpm,
     * and every row is a fixed multiple or fraction of it. Each value goes through the same
     * JsFunction wrapping FormulaDispatcher with id 28. main shows the quarter note, and rows list
     * 1/8, dotted 1/8, 1/16, the 1/64 and 1/32 pre-delays, and the decay times for a half note and
     * a 4/4 bar.
     */
    private final Object reverbTempo(Object args) {
        List list = (List) args;
        Intrinsics.checkNotNullParameter(list, "a");
        Object input = JsOperations.elementAt(0, list);
        if (!JsOperations.compareRelational(2, JsOperations.getProperty(input, "bpm"), 0.0)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tempo.");
        }
        Pair[] entries = new Pair[3];
        Object[] rows = new Object[7];
        Object[] barRow = new Object[2];
        barRow[0] = "Waktu peluruhan reverb (1 birama 4/4)";
        Object[] barArgs = new Object[1];
        Object[] halfRow = new Object[2];
        halfRow[0] = "Waktu peluruhan reverb (1/2 nada)";
        Object[] halfArgs = new Object[1];
        Object[] preDelay32Row = new Object[2];
        preDelay32Row[0] = "Pra-delay reverb (1/32)";
        Object[] preDelay32Args = new Object[1];
        Object[] preDelay64Row = new Object[2];
        preDelay64Row[0] = "Pra-delay reverb (1/64)";
        Object[] preDelay64Args = new Object[1];
        Object[] sixteenthRow = new Object[2];
        sixteenthRow[0] = "Delay 1/16";
        Object[] sixteenthArgs = new Object[1];
        Object[] dottedEighthRow = new Object[2];
        dottedEighthRow[0] = "Delay 1/8 bertitik";
        Object[] dottedEighthArgs = new Object[1];
        Object[] eighthRow = new Object[2];
        eighthRow[0] = "Delay 1/8";
        Object[] eighthArgs = new Object[1];
        Object[] quarterRow = new Object[2];
        quarterRow[0] = "Delay 1/4";
        Object[] quarterArgs = new Object[1];
        // Length of one beat in milliseconds
        Double beatMs = MiscUtils.divideByField(input, "bpm", 60000.0);
        // At 120 bpm the beat is 60000 / 120 = 500 ms. The rows then hold 250 (1/8), 375 (dotted
        // 1/8, 0.75 beat), 125 (1/16), 31.25 (1/64), 62.5 (1/32), 1000 (half) and 2000 (bar).
        quarterArgs[0] = beatMs;
        // One function object is created and reused for all eight values, so every row goes
        // through the same formatting.
        FormulaDispatcher formatter = new FormulaDispatcher(28);
        JsFunction formatMs = new JsFunction(formatter);
        quarterRow[1] = JsOperations.callFunction(formatMs, quarterArgs);
        JsArray main = JsOperations.createArray(quarterRow);
        Pair mainEntry = new Pair("main", main);
        eighthArgs[0] = MiscUtils.divideBoxed(beatMs, 2.0);
        eighthRow[1] = JsOperations.callFunction(formatMs, eighthArgs);
        JsArray eighth = JsOperations.createArray(eighthRow);
        dottedEighthArgs[0] = MiscUtils.multiplyBoxed(beatMs, 0.75);
        dottedEighthRow[1] = JsOperations.callFunction(formatMs, dottedEighthArgs);
        JsArray dottedEighth = JsOperations.createArray(dottedEighthRow);
        sixteenthArgs[0] = MiscUtils.divideBoxed(beatMs, 4.0);
        sixteenthRow[1] = JsOperations.callFunction(formatMs, sixteenthArgs);
        JsArray sixteenth = JsOperations.createArray(sixteenthRow);
        preDelay64Args[0] = MiscUtils.divideBoxed(beatMs, 16.0);
        preDelay64Row[1] = JsOperations.callFunction(formatMs, preDelay64Args);
        JsArray preDelay64 = JsOperations.createArray(preDelay64Row);
        preDelay32Args[0] = MiscUtils.divideBoxed(beatMs, 8.0);
        preDelay32Row[1] = JsOperations.callFunction(formatMs, preDelay32Args);
        JsArray preDelay32 = JsOperations.createArray(preDelay32Row);
        halfArgs[0] = MiscUtils.multiplyBoxed(beatMs, 2.0);
        halfRow[1] = JsOperations.callFunction(formatMs, halfArgs);
        JsArray half = JsOperations.createArray(halfRow);
        barArgs[0] = MiscUtils.multiplyBoxed(beatMs, 4.0);
        barRow[1] = JsOperations.callFunction(formatMs, barArgs);
        // The row order is set by these assignments, not by the order in which the values were
        // computed: 1/8, dotted 1/8, 1/16, 1/64, 1/32, half, bar.
        rows[0] = eighth;
        rows[1] = dottedEighth;
        JsArray bar = JsOperations.createArray(barRow);
        rows[2] = sixteenth;
        rows[3] = preDelay64;
        rows[4] = preDelay32;
        rows[5] = half;
        rows[6] = bar;
        entries[0] = mainEntry;
        JsArray rowList = JsOperations.createArray(rows);
        entries[1] = new Pair("rows", rowList);
        entries[2] = new Pair("note", "Menyelaraskan efek dengan tempo membuat mixing terasa rapat.");
        return JsOperations.newObject(entries);
    }

    /**
     * Interest rate from a starting and an ending value, id 25. a, b and t must pass the guard,
     * while m is read without a check. The nominal rate follows the formula in the note. The
     * effective annual rate uses (b / a)^(1 / t) − 1. Both are shown as percentages formatted by
     * baseDate.
     */
    private final Object effectiveInterest(Object args) {
        List list = (List) args;
        Intrinsics.checkNotNullParameter(list, "a");
        Object input = JsOperations.elementAt(0, list);
        Object presentValue = JsOperations.getProperty(input, "a");
        Double zero = 0.0;
        if (JsOperations.compareRelational(2, presentValue, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "b"), zero)
                && JsOperations.compareRelational(2, JsOperations.getProperty(input, "t"), zero)) {
            Pair[] entries = new Pair[3];
            Object[] mainRow = new Object[2];
            mainRow[0] = "Suku bunga nominal";
            Object[] rateArgs = new Object[1];
            Double periodsPerYear = JsOperations.toNumber(JsOperations.getProperty(input, "m"));
            Object formatter = CalculatorCatalog.baseDate;
            double periods = JsOperations.toNumber(periodsPerYear);
            // growth is the ratio of b to a, produced by MiscUtils.divideByField with field a.
            // With a = 1000 and b = 2000 it is 2.
            Double growth = MiscUtils.divideByField(input, "a", JsOperations.toNumber(JsOperations.getProperty(input, "b")));
            double periodsForExponent = JsOperations.toNumber(periodsPerYear);
            // Nominal rate example: with ratio 2, t = 5 and m = 12, 2^(1/60) ≈ 1.011619, so
            // (1.011619 − 1) × 12 × 100 ≈ 13.94 percent per year.
            rateArgs[0] = (CalcFunctions.power(growth, 1.0 / (JsOperations.toNumber(JsOperations.getProperty(input, "t")) * periodsForExponent)) - 1.0)
                    * periods * 100.0;
            mainRow[1] = MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(formatter, "format", rateArgs)),
                    JsOperations.toJsString("% per tahun"));
            JsArray main = JsOperations.createArray(mainRow);
            entries[0] = new Pair("main", main);
            // The effective rate does not use m. The same inputs give 2^(1/5) − 1 ≈ 0.1487, shown
            // as about 14.87 percent. The ratio is recomputed here with the same call rather than
            // reused from growth.
            JsArray rows = JsOperations.createArray(JsOperations.createArray("Efektif tahunan",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format",
                            (CalcFunctions.power(MiscUtils.divideByField(input, "a", JsOperations.toNumber(JsOperations.getProperty(input, "b"))),
                                    1.0 / JsOperations.toNumber(JsOperations.getProperty(input, "t"))) - 1.0)
                                    * 100.0)), JsOperations.toJsString("%"))));
            entries[1] = new Pair("rows", rows);
            entries[2] = new Pair("note", "r = m \u00d7 ((FV \u00f7 PV)^(1 \u00f7 (m \u00d7 t)) \u2212 1)");
            return JsOperations.newObject(entries);
        }
        // Shared prompt for all three guarded fields; it asks for every value to be greater than
        // zero.
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi semua nilai lebih dari nol.");
    }

    /**
     * Entry point for id 26. Unlike the calculators, it makes no null check on args. cats is read
     * from the first argument with getFieldOfListItem, and a CalcRouter2 with id 20, wrapped in a
     * JsFunction, is passed to the forEach method of cats.
     */
    private final Object forEachCat(Object args) {
        List list = (List) args;
        Object cats = MiscUtils.getFieldOfListItem(list, "a", list, 0, "cats");
        Object[] forEachArgs = new Object[1];
        CalcRouter2 action = new CalcRouter2(20);
        forEachArgs[0] = new JsFunction(action);
        JsOperations.invokeMethod(cats, "forEach", forEachArgs);
        // Runs CalcRouter2 over each element of cats and returns Undefined whatever the list
        // holds.
        return Undefined.INSTANCE;
    }

    /**
     * Visibility check for id 27: returns true only when bentuk strictly equals "bulat".
     */
    private final Object isCircularShape(Object args) {
        List list = (List) args;
        return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "bentuk"), "bulat");
    }

    /**
     * Runs the same test as isCircularShape, for id 28. The default case in invoke uses
     * strictNotEquals on the same property, so it is true exactly when this method is false for
     * the same input.
     */
    private final Object isRoundShape(Object args) {
        List list = (List) args;
        return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "bentuk"), "bulat");
    }

    /**
     * Dispatches on calcId. A calculator case reads the first element of args as its input,
     * returns an optionType prompt when a required field fails its check, and otherwise builds the
     * main, rows and note object. A predicate case returns a Boolean, and id 26 returns Undefined.
     */
    @Override
    public final Object invoke(Object args) {
        int id = calcId;
        // sum is a local used only by id 15 to add up the squares of the legs. Because it is a
        // local, every call starts again from 0.
        double sum = 0.0;
        // Each id selects one calculator or visibility check
        switch (id) {
            // Final tax on rent, id 0. Once x passes its check, 10 percent of x is the tax and 90
            // percent is the owner's share. For example, x = 5000000 gives 500000 and 4500000,
            // both formatted by currency.
            case 0:
                {
                    List list = (List) args;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object input = JsOperations.elementAt(0, list);
                    Object result;
                    // The comparison on x must succeed before any amount is computed. Otherwise
                    // the user is asked to fill in the rent value.
                    if (!JsOperations.compareRelational(3, JsOperations.getProperty(input, "x"), 0.0)) {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi nilai sewa.");
                    } else {
                        Pair[] entries = new Pair[3];
                        JsArray main = JsOperations.createArray("PPh final 10%",
                                JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(input, "x", 0.1)));
                        entries[0] = new Pair("main", main);
                        JsArray rows = JsOperations.createArray(JsOperations.createArray("Diterima pemilik setelah pajak",
                                JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(input, "x", 0.9))));
                        entries[1] = new Pair("rows", rows);
                        entries[2] = new Pair("note",
                                "Tarif final 10% dari nilai bruto sewa (PP 34/2016). Penyewa berbadan hukum atau instansi memotongnya; bila penyewa orang pribadi, pemilik menyetor sendiri.");
                        result = JsOperations.newObject(entries);
                    }
                    return result;
                }
            // Numerology from a birth date and an optional name, id 1, using Pythagorean letter
            // values as the note says. Day, month and year are each reduced with reduceDigits, and
            // the main number reduces their sum. Name-based rows are added only when the name
            // contains at least one letter from A to Z.
            case 1:
                {
                    List list = (List) args;
                    Object zero = 0.0;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object input = JsOperations.elementAt(0, list);
                    Object formatter = CalculatorCatalog.baseDate;
                    CalcDate birthDate = CalculatorCatalog.parseDate(JsOperations.getProperty(input, "tgl"));
                    Object result;
                    if (!JsOperations.toBoolean(birthDate)) {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal lahir.");
                    } else {
                        Object[] rowItems = new Object[1];
                        Object[] dayRow = new Object[2];
                        dayRow[0] = "Angka hari lahir";
                        Object dayNumber = CalculatorCatalog.reduceDigits(JsOperations.invokeMethod(birthDate, "getDate"));
                        // One is added to the getMonth value before reduction. Id 16 passes
                        // getMonth back to dateFromList unchanged, which is consistent with months
                        // counted from zero.
                        Object monthNumber = CalculatorCatalog.reduceDigits(JsOperations.addValues(JsOperations.invokeMethod(birthDate, "getMonth"), 1.0));
                        Object yearNumber = CalculatorCatalog.reduceDigits(JsOperations.invokeMethod(birthDate, "getFullYear"));
                        dayRow[1] = JsOperations.toJsString(dayNumber);
                        rowItems[0] = JsOperations.createArray(dayRow);
                        JsArray rows = JsOperations.createArray(rowItems);
                        Object name = JsOperations.getProperty(input, "nama");
                        // A falsy name becomes the empty string. The text is upper-cased and every
                        // character outside A to Z is removed, so "Ab-c d" becomes "ABCD" and
                        // digits, spaces, punctuation and accented letters disappear.
                        Object letters = JsOperations.invokeMethod(
                                JsOperations.invokeMethod(JsOperations.toJsString(!JsOperations.toBoolean(name) ? "" : name), "toUpperCase"), "replace",
                                new JsRegExp("[^A-Z]", "g"), "");
                        // The three name rows are pushed onto rows only when the cleaned name is
                        // non-empty. A missing name therefore gives a result with only the day
                        // row.
                        if (JsOperations.toBoolean(letters)) {
                            // Only A, E, I, O and U count as vowels, so Y is treated as a
                            // consonant. When a name has no vowels, or no consonants, that row
                            // shows the boxed zero instead of calling gematriaValue on an empty
                            // string.
                            Object vowels = JsOperations.invokeMethod(letters, "replace", new JsRegExp("[^AEIOU]", "g"), "");
                            Object consonants = JsOperations.invokeMethod(letters, "replace", new JsRegExp("[AEIOU]", "g"), "");
                            JsOperations.invokeMethod(rows, "push",
                                    JsOperations.createArray("Angka ekspresi (semua huruf)",
                                            JsOperations.toJsString(CalculatorCatalog.reduceDigits(CalculatorCatalog.gematriaValue(letters, "red")))));
                            JsOperations.invokeMethod(rows, "push",
                                    JsOperations.createArray("Angka dorongan jiwa (vokal)",
                                            JsOperations.toJsString(JsOperations.toBoolean(vowels)
                                                    ? CalculatorCatalog.reduceDigits(CalculatorCatalog.gematriaValue(vowels, "red")) : zero)));
                            JsOperations.invokeMethod(rows, "push",
                                    JsOperations.createArray("Angka kepribadian (konsonan)",
                                            JsOperations.toJsString(JsOperations.toBoolean(consonants)
                                                    ? CalculatorCatalog.reduceDigits(CalculatorCatalog.gematriaValue(consonants, "red")) : zero)));
                        }
                        Pair[] entries = new Pair[3];
                        // The life path number adds the already reduced day, month and year and
                        // reduces the total again. How reduceDigits treats 11, 22 and 33 is
                        // decided in CalculatorCatalog.
                        JsArray main = JsOperations.createArray("Angka jalur hidup",
                                JsOperations.toJsString(CalculatorCatalog.reduceDigits(
                                        JsOperations.addValues(JsOperations.addValues(dayNumber, monthNumber), yearNumber))));
                        entries[0] = new Pair("main", main);
                        entries[1] = new Pair("rows", rows);
                        entries[2] = new Pair("note",
                                "Metode Pythagoras; angka 11, 22, dan 33 tidak direduksi. Hanya untuk hiburan, bukan ilmiah.");
                        result = JsOperations.newObject(entries);
                    }
                    return result;
                }
            // Polynomial long division, id 2. The coefficient lists a and b come from parseList,
            // highest power first as the note says. After the input check, a length comparison
            // either reports quotient 0 with the whole dividend as remainder, or calls
            // divideWithRemainder for q and r. joinSignedTerms turns each list into display text.
            case 2:
                {
                    List list = (List) args;
                    Double zero = 0.0;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object input = JsOperations.elementAt(0, list);
                    Object formatter = CalculatorCatalog.baseDate;
                    Object dividend = CalculatorCatalog.parseList(JsOperations.getProperty(input, "a"));
                    Object divisor = CalculatorCatalog.parseList(JsOperations.getProperty(input, "b"));
                    Object dividendLength = JsOperations.getProperty(dividend, "length");
                    Double one = 1.0;
                    Object result;
                    // Input check: both lists are compared against length 1, and the divisor's
                    // first element, its leading coefficient, must not strictly equal zero.
                    // Failing any of these returns one combined prompt.
                    if (!JsOperations.compareRelational(0, dividendLength, one)
                            && !JsOperations.compareRelational(0, JsOperations.getProperty(divisor, "length"), one)
                            && !JsOperations.strictEquals(JsOperations.getProperty(divisor, zero), zero)) {
                        // A shortcut decided by comparing the two list lengths with the same
                        // comparison code used in the input check. When the comparison holds, no
                        // division runs and the dividend is reported unchanged as the remainder.
                        if (JsOperations.compareRelational(0, JsOperations.getProperty(dividend, "length"), JsOperations.getProperty(divisor, "length"))) {
                            Pair[] entries = new Pair[3];
                            JsArray main = JsOperations.createArray("Hasil bagi", "0");
                            entries[0] = new Pair("main", main);
                            JsArray rows = JsOperations.createArray(JsOperations.createArray("Sisa", CalculatorCatalog.joinSignedTerms(dividend)));
                            entries[1] = new Pair("rows", rows);
                            entries[2] = new Pair("note", "Derajat pembagi lebih besar dari yang dibagi.");
                            result = JsOperations.newObject(entries);
                        } else {
                            Pair[] entries = new Pair[3];
                            Object[] rows = new Object[3];
                            Object[] remainderRow = new Object[2];
                            remainderRow[0] = "Sisa";
                            Object[] quotientRow = new Object[2];
                            quotientRow[0] = "Hasil bagi";
                            // division is an object whose q and r properties hold the quotient and
                            // remainder lists, read here by name.
                            JsObject division = CalculatorCatalog.divideWithRemainder(dividend, divisor);
                            quotientRow[1] = CalculatorCatalog.joinSignedTerms(JsOperations.getProperty(division, "q"));
                            JsArray main = JsOperations.createArray(quotientRow);
                            Pair mainEntry = new Pair("main", main);
                            remainderRow[1] = CalculatorCatalog.joinSignedTerms(JsOperations.getProperty(division, "r"));
                            rows[0] = JsOperations.createArray(remainderRow);
                            rows[1] = JsOperations.createArray("Yang dibagi", CalculatorCatalog.joinSignedTerms(dividend));
                            rows[2] = JsOperations.createArray("Pembagi", CalculatorCatalog.joinSignedTerms(divisor));
                            entries[0] = mainEntry;
                            JsArray rowList = JsOperations.createArray(rows);
                            entries[1] = new Pair("rows", rowList);
                            entries[2] = new Pair("note", "Polinomial ditulis dari pangkat tertinggi.");
                            result = JsOperations.newObject(entries);
                        }
                    } else {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi koefisien; koefisien pertama pembagi tidak boleh nol.");
                    }
                    return result;
                }
            // Z-score and normal probabilities, id 3. z is x minus m, divided by s. The
            // percentile, the share above and the two-tailed share all come from
            // CalculatorCatalog.normalCdf. With x = 130, m = 100 and s = 15, z = 2, and a standard
            // normal CDF gives about 97.7%, 2.3% and 4.6%.
            case 3:
                {
                    List list = (List) args;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object input = JsOperations.elementAt(0, list);
                    Object result;
                    // Only s is checked, since it is the divisor; x and m may take any value.
                    if (!JsOperations.compareRelational(2, JsOperations.getProperty(input, "s"), 0.0)) {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Simpangan baku harus lebih dari nol.");
                    } else {
                        Pair[] entries = new Pair[3];
                        Object[] rows = new Object[3];
                        Object[] twoTailRow = new Object[2];
                        twoTailRow[0] = "Peluang dua arah lebih ekstrem";
                        Object[] twoTailArgs = new Object[1];
                        Object[] aboveRow = new Object[2];
                        aboveRow[0] = "Peluang di atas nilai";
                        Object[] aboveArgs = new Object[1];
                        Object[] percentileRow = new Object[2];
                        percentileRow[0] = "Persentil";
                        Object[] percentileArgs = new Object[1];
                        Object[] zRow = new Object[2];
                        zRow[0] = "Z-score";
                        Object[] zArgs = new Object[1];
                        Double z = MiscUtils.divideByField(input, "s",
                                JsOperations.toNumber(JsOperations.getProperty(input, "x")) - JsOperations.toNumber(JsOperations.getProperty(input, "m")));
                        zArgs[0] = z;
                        Object formatter = CalculatorCatalog.baseDate;
                        Double cdf = CalculatorCatalog.normalCdf(z);
                        zRow[1] = JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", zArgs);
                        JsArray main = JsOperations.createArray(zRow);
                        Pair mainEntry = new Pair("main", main);
                        Object percentileFormatter = CalculatorCatalog.baseDate;
                        percentileArgs[0] = MiscUtils.multiplyBoxed(cdf, 100.0);
                        percentileRow[1] = MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(percentileFormatter, "format", percentileArgs)),
                                JsOperations.toJsString("% berada di bawah nilai ini"));
                        JsArray percentile = JsOperations.createArray(percentileRow);
                        Object aboveFormatter = CalculatorCatalog.baseDate;
                        aboveArgs[0] = (1.0 - JsOperations.toNumber(cdf)) * 100.0;
                        aboveRow[1] = MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(aboveFormatter, "format", aboveArgs)),
                                JsOperations.toJsString("%"));
                        JsArray above = JsOperations.createArray(aboveRow);
                        Object twoTailFormatter = CalculatorCatalog.baseDate;
                        // The two-tailed share uses |z|, so z and −z give the same result: (1 −
                        // CDF(|z|)) × 2 × 100. At z = 0 it is 100%.
                        twoTailArgs[0] = (1.0 - JsOperations.toNumber(CalculatorCatalog.normalCdf(Math.abs(JsOperations.toNumber(z))))) * 2.0 * 100.0;
                        twoTailRow[1] = MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(twoTailFormatter, "format", twoTailArgs)),
                                JsOperations.toJsString("%"));
                        rows[0] = percentile;
                        rows[1] = above;
                        rows[2] = JsOperations.createArray(twoTailRow);
                        entries[0] = mainEntry;
                        JsArray rowList = JsOperations.createArray(rows);
                        entries[1] = new Pair("rows", rowList);
                        entries[2] = new Pair("note",
                                "Mengasumsikan sebaran mendekati normal. z = (nilai \u2212 rata-rata) \u00f7 simpangan baku.");
                        result = JsOperations.newObject(entries);
                    }
                    return result;
                }
            // Heart-rate training zones, id 4. The maximum heart rate is 208 − 0.7 × u. The
            // reserve is derived from that maximum and the resting rate r. Lambda2, given the
            // input and the reserve box, is mapped over five zones that are defined as fraction
            // pairs.
            case 4:
                {
                    List list = (List) args;
                    // The boxed bounds are shared between neighbouring zones, so each zone's upper
                    // bound is the same object as the next zone's lower bound.
                    Double ninety = 0.9;
                    Double eighty = 0.8;
                    Double sixty = 0.6;
                    Double seventy = 0.7;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object input = JsOperations.elementAt(0, list);
                    Ref.ObjectRef reserveRef = new Ref.ObjectRef();
                    reserveRef.element = Undefined.INSTANCE;
                    Object age = JsOperations.getProperty(input, "u");
                    Double zero = 0.0;
                    Object result;
                    if (JsOperations.compareRelational(2, age, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "r"), zero)) {
                        Pair[] entries = new Pair[3];
                        Object[] mainRow = new Object[2];
                        mainRow[0] = "Detak jantung maksimal";
                        // maxArgs[0] is filled inside the reserve expression just below, and the
                        // main row formats it later through boundHost. For u = 40 the maximum is
                        // 208 − 28 = 180, and with r = 60 the reserve is 120.
                        Object[] maxArgs = new Object[1];
                        // Heart rate reserve: maximum heart rate minus resting heart rate
                        reserveRef.element = MathOps.subtractFieldFrom(input, "r",
                                JsOperations.toNumber(maxArgs[0] = 208.0 - JsOperations.toNumber(JsOperations.getProperty(input, "u")) * 0.7));
                        // Each zone is [label, lower, upper], with fractions running from 0.5 to
                        // 1.0 in steps of 0.1.
                        JsArray zones = JsOperations.createArray(JsOperations.createArray("Zona 1 (sangat ringan)", 0.5, sixty),
                                JsOperations.createArray("Zona 2 (ringan)", sixty, seventy), JsOperations.createArray("Zona 3 (sedang)", seventy, eighty),
                                JsOperations.createArray("Zona 4 (berat)", eighty, ninety), JsOperations.createArray("Zona 5 (maksimal)", ninety, 1.0));
                        mainRow[1] = MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", maxArgs)),
                                JsOperations.toJsString(" bpm"));
                        JsArray main = JsOperations.createArray(mainRow);
                        entries[0] = new Pair("main", main);
                        Object[] mapArgs = new Object[1];
                        // reserveRef is assigned above, before Lambda2 is created and map runs, so
                        // every zone sees the computed reserve instead of the initial Undefined.
                        Lambda2 zoneRow = new Lambda2(input, reserveRef, 2);
                        mapArgs[0] = new JsFunction(zoneRow);
                        // rows is whatever map returns. No separate rows array is built for this
                        // case.
                        Object rows = JsOperations.invokeMethod(zones, "map", mapArgs);
                        entries[1] = new Pair("rows", rows);
                        entries[2] = new Pair("note",
                                "Rumus Tanaka (208 \u2212 0,7 \u00d7 usia) dengan metode Karvonen. Estimasi umum; bila ada penyakit jantung atau hipertensi, tanyakan dokter.");
                        result = JsOperations.newObject(entries);
                    } else {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi usia dan detak istirahat.");
                    }
                    return result;
                }
            // Arm-circumference screening, id 5. l is compared with 10 and with 60 before anything
            // else, and a further comparison with 23.5 sets atRisk. The measurement itself is
            // shown in centimetres through numberFormatter.
            case 5:
                {
                    List list = (List) args;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object input = JsOperations.elementAt(0, list);
                    Object result;
                    if (JsOperations.compareRelational(2, JsOperations.getProperty(input, "l"), 10.0)
                            && JsOperations.compareRelational(0, JsOperations.getProperty(input, "l"), 60.0)) {
                        // atRisk chooses both the status text and the limit text, so the two
                        // always agree.
                        Boolean atRisk = JsOperations.compareRelational(0, JsOperations.getProperty(input, "l"), 23.5);
                        JsArray main = JsOperations.createArray("Status",
                                JsOperations.toBoolean(atRisk) ? "Berisiko kurang energi kronis (KEK)" : "Tidak berisiko KEK");
                        Pair mainEntry = new Pair("main", main);
                        JsArray armRow = JsOperations.createArray("LiLA",
                                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format",
                                        JsOperations.getProperty(input, "l"))), JsOperations.toJsString(" cm")));
                        String limitText = JsOperations.toBoolean(atRisk) ? "Di bawah 23,5 cm" : "23,5 cm atau lebih";
                        Pair[] entries = new Pair[3];
                        entries[0] = mainEntry;
                        JsArray rows = JsOperations.createArray(armRow, JsOperations.createArray("Batas", limitText));
                        entries[1] = new Pair("rows", rows);
                        entries[2] = new Pair("note",
                                "Batas 23,5 cm dipakai Kemenkes untuk ibu hamil dan wanita usia subur. Bila berisiko, konsultasikan ke bidan atau puskesmas untuk pemantauan gizi.");
                        result = JsOperations.newObject(entries);
                    } else {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi LiLA dalam sentimeter.");
                    }
                    return result;
                }
            // Travel time, id 6. Driving minutes come from km and kec through
            // MathOps.divideByFieldScaled with 60. An optional break, ist, is added with a floor
            // of zero. An arrival time is shown when the departure b parses. For example, 120 km
            // at 60 km/h with a 30-minute break gives 120 + 30 = 150 minutes.
            case 6:
                {
                    List list = (List) args;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object input = JsOperations.elementAt(0, list);
                    Object distance = JsOperations.getProperty(input, "km");
                    Double zero = 0.0;
                    if (JsOperations.compareRelational(2, distance, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "kec"), zero)) {
                        double drivingMinutes = MathOps.divideByFieldScaled(input, "kec", JsOperations.toNumber(JsOperations.getProperty(input, "km")), 60.0);
                        // Pairing zero with ist means a negative break counts as zero. A break
                        // value that toNumber turns into NaN makes the total NaN.
                        Object[] breakCandidates = {zero, JsOperations.getProperty(input, "ist")};
                        // Largest candidate; NaN if any candidate is NaN
                        double breakMinutes = Double.NEGATIVE_INFINITY;
                        for (int i = 0; i < 2; i++) {
                            double candidate = JsOperations.toNumber(breakCandidates[i]);
                            if (Double.isNaN(candidate)) {
                                breakMinutes = Double.NaN;
                                break;
                            }
                            if (candidate > breakMinutes) {
                                breakMinutes = candidate;
                            }
                        }
                        Object[] mainRow = new Object[2];
                        mainRow[0] = "Lama perjalanan";
                        Double totalMinutes = drivingMinutes + breakMinutes;
                        Object formatter = CalculatorCatalog.baseDate;
                        // The departure time is parsed with parseColonDuration. When the result is
                        // NaN, the arrival cell shows a dash placeholder, but both durations are
                        // still reported.
                        Double departure = CalculatorCatalog.parseColonDuration(JsOperations.getProperty(input, "b"));
                        mainRow[1] = CalculatorCatalog.formatHoursMinutes(totalMinutes);
                        JsArray main = JsOperations.createArray(mainRow);
                        Pair mainEntry = new Pair("main", main);
                        // The driving time is recomputed with the same call instead of reusing
                        // drivingMinutes; both give the same value for the same input.
                        JsArray drivingRow = JsOperations.createArray("Waktu berkendara",
                                CalculatorCatalog.formatHoursMinutes(
                                        MathOps.divideByFieldScaled(input, "kec", JsOperations.toNumber(JsOperations.getProperty(input, "km")), 60.0)));
                        // Arrival is the departure plus the total minutes. A departure that parses
                        // to 420, plus 150, gives 570 for formatMinutesOfDay. A sum past 1440 is
                        // passed unchanged.
                        String arrival = JsOperations.isNaN(departure) ? "\u2014"
                                : CalculatorCatalog.formatMinutesOfDay(JsOperations.addValues(departure, totalMinutes));
                        Pair[] entries = new Pair[3];
                        entries[0] = mainEntry;
                        JsArray rows = JsOperations.createArray(drivingRow, JsOperations.createArray("Perkiraan tiba", arrival));
                        entries[1] = new Pair("rows", rows);
                        entries[2] = new Pair("note", "Belum memperhitungkan kemacetan.");
                        return JsOperations.newObject(entries);
                    }
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jarak dan kecepatan.");
                }
            // Resistor colour code, id 7. Bands a and b form a two-digit value, c is a
            // power-of-ten exponent, and d is the tolerance percent used for the range. The swatch
            // lists colours for the three value bands. No field is checked, so blank input goes
            // straight into the arithmetic.
            case 7:
                {
                    List list = (List) args;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object input = JsOperations.elementAt(0, list);
                    // The two-digit value is a × 10 + b, so bands 4 and 7 give 47.
                    double firstDigitValue = MathOps.multiplyField(input, "a", 10.0);
                    double significand = JsOperations.toNumber(JsOperations.getProperty(input, "b")) + firstDigitValue;
                    Double base = 10.0;
                    Double exponent = JsOperations.toNumber(JsOperations.getProperty(input, "c"));
                    double baseValue = JsOperations.toNumber(base);
                    double exponentValue = JsOperations.toNumber(exponent);
                    boolean exponentIsNaN = Double.isNaN(exponentValue);
                    // Power with x^0 = 1 and (+-1)^(+-Infinity) = NaN
                    double multiplier = Double.NaN;
                    // With exponent 2 the multiplier is 10^2 = 100, so 47 becomes 4700 Ω; exponent
                    // −1 gives 0.1 and 4.7 Ω. An exponent that toNumber turns into NaN keeps the
                    // multiplier NaN, and every value shown becomes NaN.
                    if (!exponentIsNaN) {
                        if (exponentValue == 0.0) {
                            multiplier = 1.0;
                        } else if (baseValue != 1.0 && baseValue != -1.0 || !Double.isInfinite(exponentValue)) {
                            multiplier = StrictMath.pow(baseValue, exponentValue);
                        }
                    }
                    Object[] rows = new Object[2];
                    Object[] ohmRow = new Object[2];
                    ohmRow[0] = "Nilai dalam ohm";
                    Object[] ohmArgs = new Object[1];
                    Object[] rangeRow = new Object[2];
                    rangeRow[0] = "Rentang";
                    Object[] mainRow = new Object[2];
                    mainRow[0] = "Nilai resistor";
                    Double resistance = significand * multiplier;
                    Double tolerance = JsOperations.toNumber(JsOperations.getProperty(input, "d"));
                    Object formatter = CalculatorCatalog.baseDate;
                    mainRow[1] = MiscUtils.concat(
                            MathOps.concatNormalized(MathOps.concatNormalized(JsOperations.toJsString(CalculatorCatalog.formatResistance(resistance)),
                                    JsOperations.toJsString(" \u00b1")), JsOperations.toJsString(tolerance)),
                            JsOperations.toJsString("%"));
                    JsArray main = JsOperations.createArray(mainRow);
                    Pair mainEntry = new Pair("main", main);
                    double resistanceForLow = JsOperations.toNumber(resistance);
                    // The range is resistance × (1 ∓ d / 100), so 4700 Ω at 5% gives 4465 to 4935.
                    String lowText = MathOps.concatNormalized(
                            JsOperations.toJsString(CalculatorCatalog.formatResistance((1.0 - JsOperations.toNumber(tolerance) / 100.0) * resistanceForLow)),
                            JsOperations.toJsString(" sampai "));
                    double resistanceForHigh = JsOperations.toNumber(resistance);
                    rangeRow[1] = MiscUtils.concat(lowText,
                            JsOperations.toJsString(CalculatorCatalog.formatResistance((JsOperations.toNumber(tolerance) / 100.0 + 1.0) * resistanceForHigh)));
                    ohmArgs[0] = resistance;
                    JsArray range = JsOperations.createArray(rangeRow);
                    ohmRow[1] = MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", ohmArgs)),
                            JsOperations.toJsString(" \u03a9"));
                    rows[0] = range;
                    rows[1] = JsOperations.createArray(ohmRow);
                    JsArray rowList = JsOperations.createArray(rows);
                    Pair rowsEntry = new Pair("rows", rowList);
                    // The first two colours index colorHexCodes by the numeric band value.
                    Object firstColor = JsOperations.getProperty(CalculatorCatalog.colorHexCodes, JsOperations.toNumber(JsOperations.getProperty(input, "a")));
                    Object secondColor = JsOperations.getProperty(CalculatorCatalog.colorHexCodes, JsOperations.toNumber(JsOperations.getProperty(input, "b")));
                    // The two fixed hex colours apply only when c is exactly the string "-1" or
                    // "-2". Any other value, including the number −1, goes to the colorHexCodes
                    // lookup.
                    Object multiplierColor = JsOperations.strictEquals(JsOperations.getProperty(input, "c"), "-1") ? "#d4af37"
                            : JsOperations.strictEquals(JsOperations.getProperty(input, "c"), "-2") ? "#c0c0c0"
                            : JsOperations.getProperty(CalculatorCatalog.colorHexCodes,
                                    Double.valueOf(JsOperations.toNumber(JsOperations.getProperty(input, "c"))));
                    // Four entries are needed because this result also carries swatch, the three
                    // band colours in order.
                    Pair[] entries = new Pair[4];
                    entries[0] = mainEntry;
                    entries[1] = rowsEntry;
                    JsArray swatch = JsOperations.createArray(firstColor, secondColor, multiplierColor);
                    entries[2] = new Pair("swatch", swatch);
                    entries[3] = new Pair("note", "Pita 1 dan 2 adalah angka, pita 3 pengali, pita 4 toleransi.");
                    return JsOperations.newObject(entries);
                }
            // Brine salt amount, id 8. Water a in litres counts as a × 1000 grams, as the note
            // says. k percent of that weight is the salt in grams, and dividing by 18 gives
            // spoons. Two litres at 5% give 2000 × 5 / 100 = 100 g, which is about 5.56 spoons.
            case 8:
                {
                    List list = (List) args;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object input = JsOperations.elementAt(0, list);
                    Object water = JsOperations.getProperty(input, "a");
                    Double zero = 0.0;
                    Object result;
                    if (JsOperations.compareRelational(2, water, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "k"), zero)) {
                        Pair[] entries = new Pair[3];
                        Object[] rows = new Object[1];
                        Object[] spoonRow = new Object[2];
                        spoonRow[0] = "Sendok makan garam (sekitar 18 g)";
                        Object[] spoonArgs = new Object[1];
                        Object[] saltRow = new Object[2];
                        saltRow[0] = "Garam dibutuhkan";
                        Object[] saltArgs = new Object[1];
                        Double saltGrams = MiscUtils.multiplyDivideField(input, "k", MathOps.multiplyField(input, "a", 1000.0), 100.0);
                        saltArgs[0] = saltGrams;
                        saltRow[1] = MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", saltArgs)),
                                JsOperations.toJsString(" gram"));
                        JsArray main = JsOperations.createArray(saltRow);
                        Pair mainEntry = new Pair("main", main);
                        Object numberFormat = CalculatorCatalog.numberFormatter;
                        spoonArgs[0] = MiscUtils.divideBoxed(saltGrams, 18.0);
                        spoonRow[1] = JsOperations.invokeMethod(numberFormat, "format", spoonArgs);
                        rows[0] = JsOperations.createArray(spoonRow);
                        entries[0] = mainEntry;
                        JsArray rowList = JsOperations.createArray(rows);
                        entries[1] = new Pair("rows", rowList);
                        entries[2] = new Pair("note",
                                "Kadar dihitung dari berat air (1 liter \u2248 1.000 gram). Kadar 5 sampai 6% umum untuk unggas.");
                        result = JsOperations.newObject(entries);
                    } else {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi air dan kadar garam.");
                    }
                    return result;
                }
            // Constant-acceleration motion, id 9. Displacement is t × (t × a × 0.5) + t × v0, and
            // the final speed is v0 + a × t. For example, v0 = 2, a = 3 and t = 4 give 24 + 8 = 32
            // m and 2 + 12 = 14 m/s. Only t is checked, so a negative a is accepted.
            case 9:
                {
                    List list = (List) args;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object input = JsOperations.elementAt(0, list);
                    Object result;
                    if (!JsOperations.compareRelational(3, JsOperations.getProperty(input, "t"), 0.0)) {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Waktu tidak boleh negatif.");
                    } else {
                        Pair[] entries = new Pair[3];
                        Object[] mainRow = new Object[2];
                        mainRow[0] = "Perpindahan";
                        Object numberFormat = CalculatorCatalog.numberFormatter;
                        Object[] displacementArgs = new Object[1];
                        double initialTerm = MathOps.multiplyField(input, "t", JsOperations.toNumber(JsOperations.getProperty(input, "v0")));
                        displacementArgs[0] = MiscUtils.multiplyAddField(input, "t",
                                MathOps.multiplyField(input, "t", MathOps.multiplyField(input, "a", 0.5)), initialTerm);
                        mainRow[1] = MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(numberFormat, "format", displacementArgs)),
                                JsOperations.toJsString(" m"));
                        JsArray main = JsOperations.createArray(mainRow);
                        entries[0] = new Pair("main", main);
                        Object[] rows = new Object[1];
                        Object[] velocityRow = new Object[2];
                        velocityRow[0] = "Kecepatan akhir";
                        Object velocityFormat = CalculatorCatalog.numberFormatter;
                        Object[] velocityArgs = new Object[1];
                        Object initialVelocity = JsOperations.getProperty(input, "v0");
                        double acceleration = JsOperations.toNumber(JsOperations.getProperty(input, "a"));
                        // The final speed starts from the raw v0 property and adds t × a through
                        // addValues. The displacement, by contrast, converts v0 with toNumber
                        // first.
                        velocityArgs[0] = JsOperations.addValues(initialVelocity, JsOperations.toNumber(JsOperations.getProperty(input, "t")) * acceleration);
                        velocityRow[1] = MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(velocityFormat, "format", velocityArgs)),
                                JsOperations.toJsString(" m/s"));
                        rows[0] = JsOperations.createArray(velocityRow);
                        JsArray rowList = JsOperations.createArray(rows);
                        entries[1] = new Pair("rows", rowList);
                        entries[2] = new Pair("note", "s = v\u2080t + \u00bdat\u00b2, v = v\u2080 + at");
                        result = JsOperations.newObject(entries);
                    }
                    return result;
                }
            // Percent error, id 10. The theory value t only has to pass toBoolean, and the prompt
            // says it must not be zero. The error is |o − t| / |t| × 100, so o = 9.6 and t = 9.8
            // give 0.2 / 9.8 × 100 ≈ 2.04, formatted with baseDate.
            case 10:
                {
                    List list = (List) args;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object input = JsOperations.elementAt(0, list);
                    Object result;
                    if (!JsOperations.toBoolean(JsOperations.getProperty(input, "t"))) {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Nilai teori tidak boleh nol.");
                    } else {
                        Pair[] entries = new Pair[3];
                        Object[] mainRow = new Object[2];
                        mainRow[0] = "Kesalahan";
                        // Absolute values on both sides give the same error whether the
                        // measurement is above or below the theory value, and keep the error
                        // positive when t is negative.
                        Object[] errorArgs = {Math.abs(JsOperations.toNumber(Double.valueOf(JsOperations.toNumber(JsOperations.getProperty(input, "o"))
                                - JsOperations.toNumber(JsOperations.getProperty(input, "t"))))) / Math.abs(JsOperations.toNumber(JsOperations.getProperty(input, "t"))) * 100.0};
                        mainRow[1] = MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", errorArgs)),
                                JsOperations.toJsString("%"));
                        JsArray main = JsOperations.createArray(mainRow);
                        entries[0] = new Pair("main", main);
                        JsArray rows = JsOperations.createArray(JsOperations.createArray("Selisih mutlak",
                                JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format",
                                        Math.abs(JsOperations.toNumber(Double.valueOf(JsOperations.toNumber(JsOperations.getProperty(input, "o"))
                                                - JsOperations.toNumber(JsOperations.getProperty(input, "t"))))))));
                        entries[1] = new Pair("rows", rows);
                        entries[2] = new Pair("note", "|pengukuran \u2212 teori| \u00f7 |teori| \u00d7 100");
                        result = JsOperations.newObject(entries);
                    }
                    return result;
                }
            // Budget split of income p, id 11, into needs, wants and savings by the percentages a,
            // b and c. After p passes its check, a + b + c must be within 0.01 of 100, or the
            // prompt quotes the current sum. Each share is p × percent / 100 through
            // multiplyDivideField, so p = 10000000 at 50/30/20 gives 5000000, 3000000 and 2000000.
            case 11:
                {
                    List list = (List) args;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object input = JsOperations.elementAt(0, list);
                    Object result;
                    if (!JsOperations.compareRelational(2, JsOperations.getProperty(input, "p"), 0.0)) {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi penghasilan.");
                    } else {
                        // The sum uses addValues on the raw properties rather than toNumber, and
                        // only that result is converted for the tolerance test.
                        Object percentSum = JsOperations.addValues(
                                JsOperations.addValues(JsOperations.getProperty(input, "a"), JsOperations.getProperty(input, "b")),
                                JsOperations.getProperty(input, "c"));
                        // Tolerance example: a sum of 99.995 passes, while 99.9 fails and the
                        // prompt shows the sum formatted by baseDate.format.
                        if (Math.abs(JsOperations.toNumber(Double.valueOf(JsOperations.toNumber(percentSum) - 100.0))) > 0.01) {
                            result = JsOperations.callFunction(CalculatorCatalog.optionType,
                                    MiscUtils.concat(MathOps.concatNormalized(JsOperations.toJsString("Jumlah persentase harus 100 (sekarang "),
                                            JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", percentSum))),
                                            JsOperations.toJsString(").")));
                        } else {
                            Pair[] entries = new Pair[3];
                            JsArray main = JsOperations.createArray("Kebutuhan",
                                    JsOperations.callFunction(CalculatorCatalog.currency,
                                            MiscUtils.multiplyDivideField(input, "a", JsOperations.toNumber(JsOperations.getProperty(input, "p")), 100.0)));
                            entries[0] = new Pair("main", main);
                            Object[] rows = new Object[2];
                            Object[] wantsRow = new Object[2];
                            wantsRow[0] = "Keinginan";
                            Object currency = CalculatorCatalog.currency;
                            Object[] wantsArgs = new Object[1];
                            double income = JsOperations.toNumber(JsOperations.getProperty(input, "p"));
                            Object sameInput = input;
                            wantsArgs[0] = MiscUtils.multiplyDivideField(sameInput, "b", income, 100.0);
                            wantsRow[1] = JsOperations.callFunction(currency, wantsArgs);
                            rows[0] = JsOperations.createArray(wantsRow);
                            rows[1] = JsOperations.createArray("Tabungan dan pelunasan utang",
                                    JsOperations.callFunction(CalculatorCatalog.currency,
                                            MiscUtils.multiplyDivideField(sameInput, "c", JsOperations.toNumber(JsOperations.getProperty(input, "p")), 100.0)));
                            JsArray rowList = JsOperations.createArray(rows);
                            entries[1] = new Pair("rows", rowList);
                            entries[2] = new Pair("note",
                                    "Pola 50/30/20 hanyalah titik awal; ubah persentase sesuai biaya hidup di kotamu.");
                            result = JsOperations.newObject(entries);
                        }
                    }
                    return result;
                }
            // Visibility checks 12 to 14 make no null check. Each compares one input property with
            // a fixed string: cari with "c", m with "harga", and cari with "a".
            case 12:
                {
                    List list = (List) args;
                    return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "cari"), "c");
                }
            case 13:
                {
                    List list = (List) args;
                    return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "harga");
                }
            case 14:
                {
                    List list = (List) args;
                    return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "cari"), "a");
                }
            // Right-triangle solver, id 15. When cari is "c", the hypotenuse is √(a² + b²). Any
            // other cari value solves side a as √(c² − b²) after comparing c with b. Both branches
            // report area and perimeter.
            case 15:
                {
                    List list = (List) args;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object input = JsOperations.elementAt(0, list);
                    Object result;
                    if (JsOperations.strictEquals(JsOperations.getProperty(input, "cari"), "c")) {
                        Object[] legs = {JsOperations.getProperty(input, "a"), JsOperations.getProperty(input, "b")};
                        // Adds a² and b² into the local sum. Legs 3 and 4 give 9 + 16 = 25 and a
                        // hypotenuse of 5, an area of 3 × 4 / 2 = 6 and a perimeter of 3 + 4 + 5 =
                        // 12.
                        for (int i = 0; i < 2; i++) {
                            double leg = JsOperations.toNumber(legs[i]);
                            sum = leg * leg + sum;
                        }
                        Pair[] entries = new Pair[3];
                        Object[] rows = new Object[2];
                        Object[] perimeterRow = new Object[2];
                        perimeterRow[0] = "Keliling";
                        Object[] perimeterArgs = new Object[1];
                        Object[] hypotenuseRow = new Object[2];
                        hypotenuseRow[0] = "Sisi miring";
                        Object[] hypotenuseArgs = new Object[1];
                        // The same Double serves as the format argument and as the hypotenuse
                        // added into the perimeter.
                        Double hypotenuse = (Double) (hypotenuseArgs[0] = StrictMath.sqrt(sum));
                        hypotenuseRow[1] = JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", hypotenuseArgs);
                        JsArray main = JsOperations.createArray(hypotenuseRow);
                        Pair mainEntry = new Pair("main", main);
                        JsArray areaRow = JsOperations.createArray("Luas segitiga",
                                JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format",
                                        MiscUtils.multiplyDivideField(input, "b", JsOperations.toNumber(JsOperations.getProperty(input, "a")), 2.0)));
                        Object numberFormat = CalculatorCatalog.numberFormatter;
                        perimeterArgs[0] = JsOperations.addValues(
                                JsOperations.addValues(JsOperations.getProperty(input, "a"), JsOperations.getProperty(input, "b")), hypotenuse);
                        perimeterRow[1] = JsOperations.invokeMethod(numberFormat, "format", perimeterArgs);
                        rows[0] = areaRow;
                        rows[1] = JsOperations.createArray(perimeterRow);
                        entries[0] = mainEntry;
                        JsArray rowList = JsOperations.createArray(rows);
                        entries[1] = new Pair("rows", rowList);
                        entries[2] = new Pair("note", "c\u00b2 = a\u00b2 + b\u00b2");
                        result = JsOperations.newObject(entries);
                    } else if (!JsOperations.compareRelational(2, JsOperations.getProperty(input, "c"), JsOperations.getProperty(input, "b"))) {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Sisi miring harus lebih panjang dari sisi b.");
                    } else {
                        Pair[] entries = new Pair[3];
                        Object[] rows = new Object[2];
                        Object[] perimeterRow = new Object[2];
                        perimeterRow[0] = "Keliling";
                        Object[] perimeterArgs = new Object[1];
                        Object[] areaRow = new Object[2];
                        areaRow[0] = "Luas segitiga";
                        Object[] areaArgs = new Object[1];
                        Object[] sideRow = new Object[2];
                        sideRow[0] = "Sisi a";
                        Object[] sideArgs = new Object[1];
                        double hypotenuseSquared = MathOps.multiplyField(input, "c", JsOperations.toNumber(JsOperations.getProperty(input, "c")));
                        double sideB = JsOperations.toNumber(JsOperations.getProperty(input, "b"));
                        Double sideA = Math.sqrt(JsOperations.toNumber(hypotenuseSquared - JsOperations.toNumber(JsOperations.getProperty(input, "b")) * sideB));
                        sideArgs[0] = sideA;
                        sideRow[1] = JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", sideArgs);
                        JsArray main = JsOperations.createArray(sideRow);
                        Pair mainEntry = new Pair("main", main);
                        Object areaFormat = CalculatorCatalog.numberFormatter;
                        areaArgs[0] = MiscUtils.multiplyDivideField(input, "b", JsOperations.toNumber(sideA), 2.0);
                        areaRow[1] = JsOperations.invokeMethod(areaFormat, "format", areaArgs);
                        JsArray area = JsOperations.createArray(areaRow);
                        Object perimeterFormat = CalculatorCatalog.numberFormatter;
                        perimeterArgs[0] = JsOperations.addValues(JsOperations.addValues(sideA, JsOperations.getProperty(input, "b")),
                                JsOperations.getProperty(input, "c"));
                        perimeterRow[1] = JsOperations.invokeMethod(perimeterFormat, "format", perimeterArgs);
                        rows[0] = area;
                        rows[1] = JsOperations.createArray(perimeterRow);
                        entries[0] = mainEntry;
                        JsArray rowList = JsOperations.createArray(rows);
                        entries[1] = new Pair("rows", rowList);
                        entries[2] = new Pair("note", "a\u00b2 = c\u00b2 \u2212 b\u00b2");
                        result = JsOperations.newObject(entries);
                    }
                    return result;
                }
            // Weight-goal timeline, id 16. After kg, t and cm pass their checks, three tests run
            // in order: the start date m must parse, the target BMI t / (cm / 100)² is compared
            // with 18.5, and a change of exactly zero is refused. Only after all three are the
            // weeks, the target date, the BMI and the weekly rate reported.
            case 16:
                {
                    List list = (List) args;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object input = JsOperations.elementAt(0, list);
                    Object currentWeight = JsOperations.getProperty(input, "kg");
                    Double zero = 0.0;
                    Object result;
                    if (JsOperations.compareRelational(2, currentWeight, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "t"), zero)
                            && JsOperations.compareRelational(2, JsOperations.getProperty(input, "cm"), zero)) {
                        // heightMeters is cm / 100 through MathOps.divideField, so 170 cm becomes
                        // 1.7.
                        Double heightMeters = MathOps.divideField(input, "cm", 100.0);
                        double targetWeight = JsOperations.toNumber(JsOperations.getProperty(input, "t"));
                        double heightValue = JsOperations.toNumber(heightMeters);
                        // Target BMI example: t = 70 and cm = 170 give 70 / 1.7² = 70 / 2.89 ≈
                        // 24.2.
                        Double targetBmi = targetWeight / (JsOperations.toNumber(heightMeters) * heightValue);
                        Double weightChange = Math.abs(JsOperations.toNumber(Double.valueOf(JsOperations.toNumber(JsOperations.getProperty(input, "t"))
                                - JsOperations.toNumber(JsOperations.getProperty(input, "kg")))));
                        Object formatter = CalculatorCatalog.baseDate;
                        CalcDate startDate = CalculatorCatalog.parseDate(JsOperations.getProperty(input, "m"));
                        // l is the weekly change in kilograms and has no check of its own. It is
                        // the divisor for the weeks and the numerator of the rate warning.
                        Double weeklyRate = JsOperations.toNumber(JsOperations.getProperty(input, "l"));
                        if (!JsOperations.toBoolean(startDate)) {
                            result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal mulai.");
                        } else if (JsOperations.compareRelational(0, targetBmi, 18.5)) {
                            result = JsOperations.callFunction(CalculatorCatalog.optionType,
                                    MiscUtils.concat(MathOps.concatNormalized(JsOperations.toJsString("Berat target menghasilkan IMT "),
                                            JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", targetBmi))),
                                            JsOperations.toJsString(", di bawah rentang normal 18,5. Tentukan target bersama dokter atau ahli gizi.")));
                        } else if (JsOperations.strictEquals(weightChange, zero)) {
                            result = JsOperations.callFunction(CalculatorCatalog.optionType, "Berat target sama dengan berat sekarang.");
                        } else {
                            Object[] mainRow = new Object[2];
                            mainRow[0] = "Perkiraan waktu";
                            Object[] monthArgs = new Object[1];
                            Object[] dateParts = new Object[3];
                            // Weeks are rounded up. A 10 kg change at 0.5 kg per week is exactly
                            // 20 weeks, while 10.2 kg gives 20.4 and becomes 21.
                            Double weeks = Math.ceil(JsOperations.toNumber(JsOperations.toNumber(weightChange) / JsOperations.toNumber(weeklyRate)));
                            dateParts[0] = JsOperations.invokeMethod(startDate, "getFullYear");
                            dateParts[1] = JsOperations.invokeMethod(startDate, "getMonth");
                            // Passes the year, the unchanged getMonth value and the start day plus
                            // weeks × 7 to dateFromList. For example, 20 weeks adds 140 to the day
                            // number.
                            dateParts[2] = JsOperations.addValues(JsOperations.invokeMethod(startDate, "getDate"), JsOperations.toNumber(weeks) * 7.0);
                            CalcDate targetDate = CalcFunctions.dateFromList(Arrays.asList(dateParts));
                            String weeksText = MathOps.concatNormalized(JsOperations.toJsString(weeks), JsOperations.toJsString(" minggu (sekitar "));
                            Object numberFormat = CalculatorCatalog.numberFormatter;
                            // Months are weeks / 4.345, so 20 weeks show as about 4.6 months.
                            monthArgs[0] = MiscUtils.divideBoxed(weeks, 4.345);
                            mainRow[1] = MiscUtils.concat(
                                    MathOps.concatNormalized(weeksText, JsOperations.toJsString(JsOperations.invokeMethod(numberFormat, "format", monthArgs))),
                                    JsOperations.toJsString(" bulan)"));
                            JsArray main = JsOperations.createArray(mainRow);
                            Pair mainEntry = new Pair("main", main);
                            // The first row's label, Turun or Naik, is chosen by comparing t with
                            // kg, and its amount is the absolute change. The last row's rate is l
                            // / kg × 100 through divideByFieldScaled, so 0.5 kg a week at 80 kg
                            // shows 0.625.
                            JsArray rows = JsOperations.createArray(
                                    JsOperations.createArray(
                                            JsOperations.compareRelational(0, JsOperations.getProperty(input, "t"), JsOperations.getProperty(input, "kg")) ? "Turun"
                                                    : "Naik",
                                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", weightChange)),
                                                    JsOperations.toJsString(" kg"))),
                                    JsOperations.createArray("Perkiraan tercapai", CalculatorCatalog.formatDateIndonesian(targetDate)),
                                    JsOperations.createArray("IMT target", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", targetBmi)),
                                    JsOperations.createArray("Laju dibanding berat badan",
                                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format",
                                                    MathOps.divideByFieldScaled(input, "kg", JsOperations.toNumber(weeklyRate), 100.0))),
                                                    JsOperations.toJsString("% per minggu"))));
                            Pair rowsEntry = new Pair("rows", rows);
                            // The warning is added when l / kg exceeds 0.01. For example, 0.5 kg a
                            // week at 80 kg is 0.00625 and gives no warning, while 1 kg a week is
                            // 0.0125 and puts the warning text before the standard note.
                            String warning = JsOperations.toNumber(weeklyRate) / JsOperations.toNumber(JsOperations.getProperty(input, "kg")) > 0.01
                                    ? "Laju ini melebihi sekitar 1% berat badan per minggu, yang umumnya terlalu cepat. "
                                    : "";
                            Pair[] entries = new Pair[3];
                            entries[0] = mainEntry;
                            entries[1] = rowsEntry;
                            String note = MiscUtils.concat(JsOperations.toJsString(warning),
                                    JsOperations.toJsString("Perubahan berat tidak linear; angka ini hanya gambaran kasar. Program menurunkan atau menaikkan berat sebaiknya dipantau tenaga kesehatan."));
                            entries[2] = new Pair("note", note);
                            result = JsOperations.newObject(entries);
                        }
                    } else {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi berat sekarang, target, dan tinggi badan.");
                    }
                    return result;
                }
            // Ids 17 to 21 and 23 to 28 forward args unchanged to the private methods.
            case 17:
                return sleepCycles(args);
            case 18:
                return dayOfYear(args);
            case 19:
                return bakeryProfit(args);
            case 20:
                return plasterMix(args);
            case 21:
                return discountChain(args);
            // Battery runtime, id 22. Usable watt-hours are ah × v, reduced by dod percent and
            // then by e percent. The hours are that energy divided by the load w. For example, 100
            // Ah at 12 V with dod 50 and e 90 gives 1200 × 0.5 × 0.9 = 540 Wh, and 60 W gives 9
            // hours.
            case 22:
                {
                    List list = (List) args;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object input = JsOperations.elementAt(0, list);
                    Object capacity = JsOperations.getProperty(input, "ah");
                    Double zero = 0.0;
                    Object result;
                    // Only ah, v and w are checked. dod and e are used as given, so a zero in
                    // either gives zero energy and zero hours.
                    if (JsOperations.compareRelational(2, capacity, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "v"), zero)
                            && JsOperations.compareRelational(2, JsOperations.getProperty(input, "w"), zero)) {
                        Pair[] entries = new Pair[3];
                        Object[] rows = new Object[2];
                        Object[] hoursRow = new Object[2];
                        hoursRow[0] = "Dalam jam";
                        Object[] hoursArgs = new Object[1];
                        Object[] energyRow = new Object[2];
                        energyRow[0] = "Energi yang bisa dipakai";
                        Object[] energyArgs = new Object[1];
                        Object[] mainRow = new Object[2];
                        mainRow[0] = "Perkiraan lama menyala";
                        Double usableWattHours = MiscUtils.multiplyDivideField(input, "e",
                                MiscUtils.multiplyDivideField(input, "dod",
                                        MathOps.multiplyField(input, "v", JsOperations.toNumber(JsOperations.getProperty(input, "ah"))), 100.0), 100.0);
                        Double hours = MiscUtils.divideByField(input, "w", JsOperations.toNumber(usableWattHours));
                        Object formatter = CalculatorCatalog.baseDate;
                        // formatHoursMinutes takes minutes, hence hours × 60, so 9 hours is passed
                        // as 540. The hours row shows the same value without conversion.
                        mainRow[1] = CalculatorCatalog.formatHoursMinutes(JsOperations.toNumber(hours) * 60.0);
                        energyArgs[0] = usableWattHours;
                        JsArray main = JsOperations.createArray(mainRow);
                        Pair mainEntry = new Pair("main", main);
                        energyRow[1] = MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", energyArgs)),
                                JsOperations.toJsString(" Wh"));
                        hoursArgs[0] = hours;
                        JsArray energy = JsOperations.createArray(energyRow);
                        hoursRow[1] = MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", hoursArgs)),
                                JsOperations.toJsString(" jam"));
                        rows[0] = energy;
                        rows[1] = JsOperations.createArray(hoursRow);
                        entries[0] = mainEntry;
                        JsArray rowList = JsOperations.createArray(rows);
                        entries[1] = new Pair("rows", rowList);
                        entries[2] = new Pair("note",
                                "Kapasitas nyata turun bila aki tua atau beban besar. Jangan menghabiskan aki timbal sampai kosong.");
                        result = JsOperations.newObject(entries);
                    } else {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi kapasitas, tegangan, dan beban.");
                    }
                    return result;
                }
            case 23:
                return reverbTempo(args);
            case 24:
                return profitLabel(args);
            case 25:
                return effectiveInterest(args);
            case 26:
                return forEachCat(args);
            case 27:
                return isCircularShape(args);
            case 28:
                return isRoundShape(args);
            // Any id outside 0 to 28 lands here. It returns true when bentuk is not strictly
            // "bulat", the exact opposite of ids 27 and 28.
            default:
                {
                    List list = (List) args;
                    return JsOperations.strictNotEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "bentuk"), "bulat");
                }
        }
    }
}
