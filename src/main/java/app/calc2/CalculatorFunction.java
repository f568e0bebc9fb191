/*
 * Implements a set of calculators, one per value of kind, behind a single Function1 whose invoke
 * switches on that value. Each computing branch takes the first element of the argument list as
 * its parameter object and reads its fields through JsOperations. It then validates those fields
 * and returns either a hint built by CalculatorCatalog.optionType or an object with main, rows and
 * note. The remaining kinds return a boolean from comparing one field of that first element with a
 * fixed string, such as the m values that also select the modes of the feed calculator. Number
 * formatting and currency output go through functions and objects held in CalculatorCatalog.
 */
package app.calc2;

import app.calc.CalcDate;
import app.calc.CalcFunctions;
import app.calc.JsOperations;
import app.calc.JsFunction;
import app.calc.Undefined;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.num.MiscUtils;

import java.util.List;

/**
 * Each instance is one calculator fixed by kind. It holds no other state, so the same kind always
 * takes the same branch of invoke and one object can be reused across calls.
 */
public final class CalculatorFunction implements Function1 {
    /**
     * Selects the branch of invoke: 0 to 28 each have an explicit case, and any other value falls
     * to the default predicate on the mode field.
     */
    public final int kind;

    public CalculatorFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Projects a sum a over t years using a growth base derived from i. The factor decayAfterTime
     * scales a for the main figure and is combined with a again for the present-value row. The
     * loss percentage is (1 − 1/factor) × 100. For a base of 1.05 and t = 2 the factor is 1.1025,
     * and the loss row shows about 9.30%.
     */
    private final Object purchasingPowerLoss(Object input) {
        List list = (List) input;
        // Fails fast when the argument list itself is null; the parameter object is then read as
        // the list's first element.
        Intrinsics.checkNotNullParameter(list, "a");
        Object params = JsOperations.elementAt(0, list);
        // Used only as the base of the power below, so a value above 1 makes the factor grow with
        // t.
        Double decayRate = MathOps.divideFieldThenAdd(params, "i", 100.0, 1.0);
        Object years = JsOperations.getProperty(params, "t");
        double baseNum = JsOperations.toNumber(decayRate);
        double expNum = JsOperations.toNumber(years);
        // The NaN test comes first because a NaN t must give NaN even when the base is 1.
        boolean isExpNaN = Double.isNaN(expNum);
        // JavaScript Math.pow semantics
        double decayAfterTime;
        if (isExpNaN) {
            decayAfterTime = Double.NaN;
        } else if (expNum == 0.0) {
            decayAfterTime = 1.0;
        } else if ((baseNum == 1.0 || baseNum == -1.0) && Double.isInfinite(expNum)) {
            decayAfterTime = Double.NaN;
        } else {
            // StrictMath gives bit-for-bit reproducible results across platforms for all the
            // remaining cases.
            decayAfterTime = StrictMath.pow(baseNum, expNum);
        }
        Pair[] resultFields = new Pair[3];
        // Main figure: the factor and a are combined by multiplyBoxed and then passed through the
        // currency function. A factor of 1.1025 turns 1,000,000 into 1,102,500 before formatting.
        resultFields[0] = new Pair("main", JsOperations.createArray(
                "Harga setara nanti",
                JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyBoxed(decayAfterTime, JsOperations.toNumber(JsOperations.getProperty(params, "a"))))));

        Object[] valueRowItems = new Object[2];
        valueRowItems[0] = "Nilai daya beli uang sekarang";
        // The present purchasing-power row combines the same factor with a through
        // divideIntoBoxed, the counterpart of the multiplication in the main figure.
        valueRowItems[1] = JsOperations.callFunction(CalculatorCatalog.currency,
                MiscUtils.divideIntoBoxed(decayAfterTime, JsOperations.toNumber(JsOperations.getProperty(params, "a"))));

        Object[] lossRowItems = new Object[2];
        lossRowItems[0] = "Penurunan daya beli";
        // With a factor of 1.1025, 1/1.1025 ≈ 0.9070, so the formatted value is about 9.30. A
        // factor of 0 makes 1/factor Infinity and the result -Infinity, and NaN passes through
        // unchanged, so unusual inputs still reach the formatter instead of throwing.
        Object pctFormatted = JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format",
                (1.0 - 1.0 / JsOperations.toNumber(decayAfterTime)) * 100.0);
        // The percent sign is appended after string conversion, so all number styling comes from
        // the format call above.
        lossRowItems[1] = MiscUtils.concat(
                JsOperations.toJsString(pctFormatted),
                JsOperations.toJsString("%"));

        resultFields[1] = new Pair("rows", JsOperations.createArray(
                JsOperations.createArray(valueRowItems),
                JsOperations.createArray(lossRowItems)));

        resultFields[2] = new Pair("note",
                "Barang yang kini seharga jumlah tersebut diperkirakan seharga \"harga setara nanti\". Inflasi riil bisa berbeda tiap tahun.");
        // As in every result-producing branch of this class, the object has main (a label–value
        // pair), rows (a list of such pairs) and note.
        return JsOperations.newObject(resultFields);
    }

    /**
     * Scores two birth data sets. Each date, with its time field and the shared z value, becomes
     * an astro point, and the sun and moon longitudes derived from it are stored under M and B.
     * Four aspect scores from one scoring function are weighted 0.4 (sun–sun), 0.3 (moon–moon) and
     * 0.3 (mean of the two cross pairs). The weighted total is divided by 3 and scaled to a
     * rounded percentage. The rows show the converted positions and the aspect texts.
     */
    private final Object zodiacCompatibility(Object input) {
        List list = (List) input;
        Intrinsics.checkNotNullParameter(list, "a");
        Object params = JsOperations.elementAt(0, list);
        Object parsedDateA = CalculatorCatalog.parseDate(JsOperations.getProperty(params, "a"));
        // Both dates are parsed here only to check validity; the raw a and b values, not the
        // parsed dates, are what computeAstroPoint receives below.
        if (!JsOperations.toBoolean(parsedDateA) || !JsOperations.toBoolean(CalculatorCatalog.parseDate(JsOperations.getProperty(params, "b")))) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi kedua tanggal lahir.");
        }
        // The same z value, converted with toNumber, is passed for both people; only the date and
        // time fields differ between the two calls.
        Double astroPointA = CalculatorCatalog.computeAstroPoint(JsOperations.getProperty(params, "a"), JsOperations.getProperty(params, "ta"), JsOperations.toNumber(JsOperations.getProperty(params, "z")));
        Double astroPointB = CalculatorCatalog.computeAstroPoint(JsOperations.getProperty(params, "b"), JsOperations.getProperty(params, "tb"), JsOperations.toNumber(JsOperations.getProperty(params, "z")));
        // Sun longitude is keyed M and moon longitude B; every later lookup on personA and personB
        // depends on these two keys.
        Object personA = JsOperations.newObject(
                new Pair("M", CalculatorCatalog.sunLongitude(astroPointA)),
                new Pair("B", CalculatorCatalog.moonLongitude(astroPointA)));
        Object personB = JsOperations.newObject(
                new Pair("M", CalculatorCatalog.sunLongitude(astroPointB)),
                new Pair("B", CalculatorCatalog.moonLongitude(astroPointB)));
        // A single JsFunction is built once and reused for all four pairs of positions.
        CalculatorFunction2 aspectScore = new CalculatorFunction2(28);
        JsFunction aspect = new JsFunction(aspectScore);
        // The sun–sun and moon–moon pairs are scored first; the two cross pairs follow and are
        // averaged below.
        Object sunAspect = JsOperations.callFunction(aspect,
                JsOperations.getProperty(personA, "M"),
                JsOperations.getProperty(personB, "M"));
        Object moonAspect = JsOperations.callFunction(aspect,
                JsOperations.getProperty(personA, "B"),
                JsOperations.getProperty(personB, "B"));
        Object cross1 = JsOperations.callFunction(aspect,
                JsOperations.getProperty(personA, "M"),
                JsOperations.getProperty(personB, "B"));
        Object cross2 = JsOperations.callFunction(aspect,
                JsOperations.getProperty(personA, "B"),
                JsOperations.getProperty(personB, "M"));
        // crossMax holds the mean of the two cross aspects, not their maximum: scores 3 and 1 give
        // 2.
        Double crossMax = JsOperations.toNumber(JsOperations.addValues(cross1, cross2)) / 2.0;
        double sunWeighted = JsOperations.toNumber(sunAspect) * 0.4;
        // The weights 0.4 and 0.3 here, plus 0.3 for the cross mean, add up to 1, so the weighted
        // total stays on the scale of a single aspect score.
        double weightedSum = JsOperations.toNumber(moonAspect) * 0.3 + sunWeighted;
        // The aspect texts are computed by aspectBetween from the raw longitudes, separately from
        // the numeric scoring function.
        Object sunSunText = CalculatorCatalog.aspectBetween(
                JsOperations.getProperty(personA, "M"),
                JsOperations.getProperty(personB, "M"));
        Object sunMoonText = CalculatorCatalog.aspectBetween(
                JsOperations.getProperty(personA, "M"),
                JsOperations.getProperty(personB, "B"));
        Object moonSunText = CalculatorCatalog.aspectBetween(
                JsOperations.getProperty(personA, "B"),
                JsOperations.getProperty(personB, "M"));
        Object moonMoonText = CalculatorCatalog.aspectBetween(
                JsOperations.getProperty(personA, "B"),
                JsOperations.getProperty(personB, "B"));
        // Worked example: sun 2, moon 1 and cross mean 2 give 0.8 + 0.3 + 0.6 = 1.7; divided by 3
        // that is 0.5667, and times 100 it is 56.67. An aspect score of 3 on every pair maps to
        // exactly 100.
        double scoreNum = JsOperations.toNumber(
                (JsOperations.toNumber(crossMax) * 0.3 + weightedSum) / 3.0 * 100.0);
        // NaN and infinite scores skip rounding and are printed as they are.
        boolean scoreIsNaN = Double.isNaN(scoreNum) || Double.isInfinite(scoreNum);
        if (!scoreIsNaN) {
            double floor = Math.floor(scoreNum);
            // Rounds half up like JavaScript Math.round: 56.67 becomes 57 and 56.5 becomes 57.
            // -2.5 becomes -2 because its floor -3 lies exactly 0.5 below it.
            scoreNum = scoreNum - floor < 0.5 ? floor : floor + 1;
        }
        Pair[] resultFields = new Pair[3];
        resultFields[0] = new Pair("main", JsOperations.createArray(
                "Skor kecocokan elemen",
                MiscUtils.concat(JsOperations.toJsString(scoreNum), JsOperations.toJsString("%"))));
        // The rows list the M and B positions of both people, each converted by toMonths and
        // joined with " dan ". They are followed by the four aspect texts in the order sun–sun,
        // sun–moon, moon–sun, moon–moon.
        resultFields[1] = new Pair("rows", JsOperations.createArray(
                JsOperations.createArray("Matahari orang 1 dan 2",
                        MiscUtils.concat(
                                MathOps.concatNormalized(
                                        JsOperations.toJsString(CalculatorCatalog.toMonths(JsOperations.getProperty(personA, "M"))),
                                        JsOperations.toJsString(" dan ")),
                                JsOperations.toJsString(CalculatorCatalog.toMonths(JsOperations.getProperty(personB, "M"))))),
                JsOperations.createArray("Bulan orang 1 dan 2",
                        MiscUtils.concat(
                                MathOps.concatNormalized(
                                        JsOperations.toJsString(CalculatorCatalog.toMonths(JsOperations.getProperty(personA, "B"))),
                                        JsOperations.toJsString(" dan ")),
                                JsOperations.toJsString(CalculatorCatalog.toMonths(JsOperations.getProperty(personB, "B"))))),
                JsOperations.createArray("Aspek Matahari - Matahari", sunSunText),
                JsOperations.createArray("Aspek Matahari 1 - Bulan 2", sunMoonText),
                JsOperations.createArray("Aspek Bulan 1 - Matahari 2", moonSunText),
                JsOperations.createArray("Aspek Bulan - Bulan", moonMoonText)));
        resultFields[2] = new Pair("note", "Skor dari kecocokan elemen (api, tanah, udara, air) dan aspek sederhana Matahari dan Bulan. Hanya untuk hiburan, bukan penilaian hubungan.");
        return JsOperations.newObject(resultFields);
    }

    /**
     * Compares an old and a new tire size, each given as width w, aspect a and rim r with suffix 1
     * or 2. Each diameter is the rim in millimetres plus twice the sidewall height. The ratio of
     * the two diameters gives the percentage change and the true speed at an indicated 60 km/h.
     * The new diameter alone gives the circumference.
     */
    private final Object tireDiameter(Object input) {
        List list = (List) input;
        Intrinsics.checkNotNullParameter(list, "a");
        Object params = JsOperations.elementAt(0, list);
        // Rim diameter in mm plus both sidewalls
        Double oldDiameter = MiscUtils.multiplyAddField(params, "r1", 25.4,
                MiscUtils.multiplyDivideField(params, "a1", MathOps.multiplyField(params, "w1", 2.0), 100.0));
        Double newDiameter = MiscUtils.multiplyAddField(params, "r2", 25.4,
                MiscUtils.multiplyDivideField(params, "a2", MathOps.multiplyField(params, "w2", 2.0), 100.0));
        // Both diameters must pass the comparison with zero before either is used as a divisor in
        // the ratio rows below.
        if (!JsOperations.compareRelational(2, oldDiameter, 0.0) || !JsOperations.compareRelational(2, newDiameter, 0.0)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi ukuran ban.");
        }
        // Example: an old diameter of 631.9 mm and a new one of 650 mm give (650 / 631.9 − 1) ×
        // 100 ≈ 2.86.
        double percentDiff = (JsOperations.toNumber(newDiameter) / JsOperations.toNumber(oldDiameter) - 1.0) * 100.0;
        // A "+" is prepended only when the comparison of percentDiff with zero holds, so growth
        // reads as +2.86%; otherwise nothing is prepended before the formatted number.
        Object diffRow = JsOperations.createArray(
                "Perubahan diameter",
                MiscUtils.concat(
                        MathOps.concatNormalized(
                                JsOperations.toJsString(JsOperations.compareRelational(3, percentDiff, 0.0) ? "+" : ""),
                                JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", percentDiff))),
                        JsOperations.toJsString("%")));
        // The true speed comes from divideIntoBoxed on oldDiameter and newDiameter × 60. For the
        // example sizes this is 650 × 60 / 631.9 ≈ 61.7, because each turn of the larger wheel
        // covers more ground.
        Object speedoRow = JsOperations.createArray(
                "Speedometer menunjuk 60 km/jam berarti sebenarnya",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", MiscUtils.divideIntoBoxed(oldDiameter, JsOperations.toNumber(newDiameter) * 60.0))), JsOperations.toJsString(" km/jam")));
        // The circumference is newDiameter × π, about 2042 mm for 650 mm. It is formatted through
        // boundHost, while the diameter rows use baseDate.
        Object circumferenceRow = JsOperations.createArray(
                "Keliling ban baru",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", MiscUtils.multiplyBoxed(newDiameter, Math.PI))), JsOperations.toJsString(" mm")));
        Pair[] resultFields = new Pair[3];
        resultFields[0] = new Pair("main", JsOperations.createArray(
                "Diameter ban baru",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", newDiameter)), JsOperations.toJsString(" mm"))));
        resultFields[1] = new Pair("rows", JsOperations.createArray(
                JsOperations.createArray(
                        "Diameter ban lama",
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", oldDiameter)), JsOperations.toJsString(" mm"))),
                diffRow, speedoRow, circumferenceRow));
        resultFields[2] = new Pair("note", "Selisih diameter di bawah sekitar 3% umumnya masih aman. Cek juga kapasitas beban, indeks kecepatan, dan jarak ke spakbor.");
        return JsOperations.newObject(resultFields);
    }

    /**
     * Shows x as a percentage and searches for a fraction equal to x. Denominators run from 1
     * upward in steps of 1, bounded by 1000, and the search stops at the first one whose rounded
     * numerator reproduces x within 1e-9. The hit is kept as "numerator/denominator".
     */
    private final Object fractionApproximation(Object input) {
        List list = (List) input;
        Intrinsics.checkNotNullParameter(list, "a");
        Object params = JsOperations.elementAt(0, list);
        String fraction = "";
        Double denominator;
        // Starting at 1 means an integer x is matched on the first pass as x/1; the comparison
        // with 1000 ends the search when nothing has matched.
        for (denominator = 1.0;
             JsOperations.compareRelational(1, denominator, 1000.0);
             denominator = MiscUtils.addBoxed(denominator, 1.0)) {
            double numVal = JsOperations.toNumber(JsOperations.getProperty(params, "x"));
            double scaled = JsOperations.toNumber(JsOperations.toNumber(denominator) * numVal);
            boolean scaledIsNaN = Double.isNaN(scaled) || Double.isInfinite(scaled);
            double rounded;
            if (!scaledIsNaN) {
                double floor = Math.floor(scaled);
                // Half-up rounding as in JavaScript Math.round. For x = 0.75, the denominators 1,
                // 2, 3 and 4 give the numerators 1, 2, 2 and 3.
                rounded = scaled - floor < 0.5 ? floor : floor + 1;
            } else {
                rounded = scaled;
            }
            Double numerator = rounded;
            // recon is the gap between x and the candidate fraction. For x = 0.75 it is −0.25,
            // −0.25, about 0.083 and finally 0 at denominator 4, giving 3/4.
            double recon = JsOperations.toNumber(
                    JsOperations.toNumber(JsOperations.getProperty(params, "x")) - JsOperations.toNumber(numerator) / JsOperations.toNumber(denominator));
            // The 1e-9 tolerance absorbs binary error but rejects near misses: 0.333 is not taken
            // as 1/3 and later matches as 333/1000. Because denominators rise in order, the first
            // match is in lowest terms, so 0.5 stops at 1/2 before 2/4.
            if (Math.abs(recon) < 1.0E-9) {
                fraction = MiscUtils.concat(
                        MathOps.concatNormalized(JsOperations.toJsString(numerator), JsOperations.toJsString("/")),
                        JsOperations.toJsString(denominator));
                break;
            }
        }
        Pair[] resultFields = new Pair[3];
        // The percentage is computed independently of the search, so it is shown whether or not a
        // fraction was found.
        resultFields[0] = new Pair("main", JsOperations.createArray(
                "Persen",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyField(params, "x", 100.0))), JsOperations.toJsString("%"))));
        resultFields[1] = new Pair("rows", JsOperations.createArray(JsOperations.createArray(
                "Pecahan",
                JsOperations.toBoolean(fraction) ? fraction : "tidak sederhana (penyebut lebih dari 1000)")));
        resultFields[2] = new Pair("note", "Persen = desimal × 100.");
        return JsOperations.newObject(resultFields);
    }

    /**
     * Computes simple interest. The rate r percent is multiplied by the unit factor ur to get the
     * per-year rate, t divided by the unit factor u gives years, and interest is years × rate × p.
     * With p = 1,000,000, r = 1, ur = "12", t = 6 and u = "12", the rate is 0.12, the time 0.5
     * years and the interest 60,000.
     */
    private final Object simpleInterest(Object input) {
        List list = (List) input;
        Intrinsics.checkNotNullParameter(list, "a");
        Object params = JsOperations.elementAt(0, list);
        // Only p and t are checked against zero; r is not checked, so a rate of 0 yields zero
        // interest rather than a hint.
        if (!JsOperations.compareRelational(3, JsOperations.getProperty(params, "p"), 0.0) || !JsOperations.compareRelational(3, JsOperations.getProperty(params, "t"), 0.0)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi pokok dan waktu.");
        }
        double annualPct = JsOperations.toNumber(JsOperations.getProperty(params, "r")) / 100.0;
        // ur and u go through parseFloat, so option values such as "12" become numbers. A value
        // that does not start with a number gives NaN, which then spreads to the interest and
        // every row.
        Double ratePerPeriod = JsOperations.toNumber(JsOperations.parseFloat(JsOperations.getProperty(params, "ur"))) * annualPct;
        Double periods = JsOperations.toNumber(JsOperations.getProperty(params, "t")) / JsOperations.toNumber(JsOperations.parseFloat(JsOperations.getProperty(params, "u")));
        // The interest is built by multiplyBoxed from periods and the product of ratePerPeriod and
        // p.
        Double interest = MiscUtils.multiplyBoxed(periods, JsOperations.toNumber(ratePerPeriod) * JsOperations.toNumber(JsOperations.getProperty(params, "p")));
        Pair[] resultFields = new Pair[3];
        resultFields[0] = new Pair("main", JsOperations.createArray(
                "Bunga",
                JsOperations.callFunction(CalculatorCatalog.currency, interest)));
        resultFields[1] = new Pair("rows", JsOperations.createArray(
                JsOperations.createArray(
                        "Total (pokok + bunga)",
                        JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.addValues(JsOperations.getProperty(params, "p"), interest))),
                JsOperations.createArray(
                        "Bunga per tahun",
                        MiscUtils.concat(
                                JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", MiscUtils.multiplyBoxed(ratePerPeriod, 100.0))),
                                JsOperations.toJsString("%"))),
                JsOperations.createArray("Waktu dalam tahun", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", periods))));
        resultFields[2] = new Pair("note", "Rumus: pokok × bunga per tahun × waktu (tahun).");
        return JsOperations.newObject(resultFields);
    }

    /**
     * Simulates paying off a balance s month by month with a fixed payment p at a monthly rate
     * derived from b, totalling the interest charged. The month count is the main result. It also
     * turns the monthly rate into an effective yearly rate of (1 + rate)^12 − 1. Before the loop,
     * the payment is checked against the first month's interest, because a payment too small to
     * cover it never reduces the balance.
     */
    private final Object loanPayoffTime(Object input) {
        List list = (List) input;
        Intrinsics.checkNotNullParameter(list, "a");
        Object params = JsOperations.elementAt(0, list);
        Double monthlyRate = MathOps.divideField(params, "b", 100.0);
        // The balance s must pass the comparison with zero; this check comes after monthlyRate is
        // derived but before it is used.
        if (!JsOperations.compareRelational(2, JsOperations.getProperty(params, "s"), 0.0)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi saldo tagihan.");
        }
        // Example: s = 10,000,000 at 2% a month means 200,000 of interest in the first month. When
        // p fails the comparison with that amount, the message quotes it formatted as currency.
        if (JsOperations.compareRelational(1, JsOperations.getProperty(params, "p"), JsOperations.toNumber(monthlyRate) * JsOperations.toNumber(JsOperations.getProperty(params, "s")))) {
            return JsOperations.callFunction(
                    CalculatorCatalog.optionType,
                    MiscUtils.concat(
                            MathOps.concatNormalized(
                                    JsOperations.toJsString("Pembayaran tidak cukup menutup bunga bulan pertama ("),
                                    JsOperations.toJsString(JsOperations.callFunction(
                                            CalculatorCatalog.currency,
                                            MiscUtils.multiplyBoxed(monthlyRate, JsOperations.toNumber(JsOperations.getProperty(params, "s")))))),
                            JsOperations.toJsString("), jadi utang tidak akan lunas.")));
        }
        // Interest is accumulated from 0.0 across passes, and monthIdx counts completed months;
        // monthIdx is what the main figure reports.
        Object totalInterest = 0.0;
        Double monthIdx = 0.0;
        // The threshold 0.5 ends the loop on a negligible remainder instead of chasing tiny
        // leftovers. The 1200-month bound (100 years) limits the number of passes.
        for (Object remaining = JsOperations.getProperty(params, "s");
             JsOperations.compareRelational(2, remaining, 0.5) && JsOperations.compareRelational(0, monthIdx, 1200.0);
             monthIdx = MiscUtils.addBoxed(monthIdx, 1.0)) {
            // Interest is charged on the balance at the start of the month, before that month's
            // payment.
            Double interest = MiscUtils.multiplyBoxed(monthlyRate, JsOperations.toNumber(remaining));
            Object[] paymentCandidates = new Object[2];
            paymentCandidates[0] = JsOperations.getProperty(params, "p");
            // The second candidate is the full amount owed this month, so the last payment shrinks
            // to what is left. With p = 500, a balance of 300 and interest 3, the payment is 303.
            paymentCandidates[1] = JsOperations.addValues(remaining, interest);
            // Math.min: NaN as soon as one candidate is NaN
            double payment = Double.POSITIVE_INFINITY;
            for (Object item : paymentCandidates) {
                double num = JsOperations.toNumber(item);
                if (Double.isNaN(num)) {
                    payment = Double.NaN;
                    break;
                }
                if (num < payment) {
                    payment = num;
                }
            }
            // Interest is added to the total before the balance is updated, so the final partial
            // month's interest is counted too.
            totalInterest = JsOperations.addValues(totalInterest, interest);
            // The new balance is derived by subtractBoxedFrom from the payment and the balance
            // plus interest; in the 300/3/303 example it reaches 0 and the loop ends after that
            // month.
            remaining = MiscUtils.subtractBoxedFrom(payment, JsOperations.toNumber(JsOperations.addValues(remaining, interest)));
        }
        // Example: a growthBase of 1.02 gives 1.02^12 ≈ 1.2682, shown as about 26.82% in the
        // effective-rate row.
        Object growthBase = JsOperations.addValues(1.0, monthlyRate);
        Double periodsPerYear = 12.0;
        double baseNum = JsOperations.toNumber(growthBase);
        double expNum = JsOperations.toNumber(periodsPerYear);
        // JavaScript Math.pow semantics
        double yearlyGrowth = Double.NaN;
        // The exponent is the constant 12, so in practice the pow branch runs. yearlyGrowth keeps
        // its NaN start only for a NaN exponent or a ±1 base with an infinite exponent.
        if (!Double.isNaN(expNum)) {
            if (expNum == 0.0) {
                yearlyGrowth = 1.0;
            } else if (baseNum != 1.0 && baseNum != -1.0 || !Double.isInfinite(expNum)) {
                yearlyGrowth = StrictMath.pow(baseNum, expNum);
            }
        }
        Pair[] resultFields = new Pair[3];
        resultFields[0] = new Pair("main", JsOperations.createArray(
                "Lunas dalam",
                MiscUtils.concat(
                        MathOps.concatNormalized(
                                MathOps.concatNormalized(
                                        JsOperations.toJsString(Math.floor(JsOperations.toNumber(JsOperations.toNumber(monthIdx) / 12.0))),
                                        JsOperations.toJsString(" tahun ")),
                                JsOperations.toJsString(JsOperations.toNumber(monthIdx) % 12.0)),
                        JsOperations.toJsString(" bulan"))));
        resultFields[1] = new Pair("rows", JsOperations.createArray(
                JsOperations.createArray("Total bunga", JsOperations.callFunction(CalculatorCatalog.currency, totalInterest)),
                JsOperations.createArray("Total dibayar", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.addValues(JsOperations.getProperty(params, "s"), totalInterest))),
                JsOperations.createArray(
                        "Bunga efektif per tahun",
                        MiscUtils.concat(
                                JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", (yearlyGrowth - 1.0) * 100.0)),
                                JsOperations.toJsString("%")))));
        resultFields[2] = new Pair("note", "Mengasumsikan tidak ada belanja baru, dan biaya lain (denda, tahunan) belum dihitung. Membayar lebih besar dari minimum memangkas bunga secara signifikan.");
        return JsOperations.newObject(resultFields);
    }

    /**
     * Sizes a continuous trapezoidal foundation of length L and height h with widths a and b. The
     * masonry volume is L × h × (a + b)/2, the excavation L × (h + ps/100) × g, the sand bed L ×
     * ps × b / 100, and the cross-section h × (a + b)/2.
     */
    private final Object foundationVolume(Object input) {
        List list = (List) input;
        Intrinsics.checkNotNullParameter(list, "a");
        Object params = JsOperations.elementAt(0, list);
        // L, h and b are each compared with zero using the same code, while a uses a different
        // comparison code from the other three.
        if (!JsOperations.compareRelational(2, JsOperations.getProperty(params, "L"), 0.0) ||
                !JsOperations.compareRelational(2, JsOperations.getProperty(params, "h"), 0.0) ||
                !JsOperations.compareRelational(2, JsOperations.getProperty(params, "b"), 0.0) ||
                !JsOperations.compareRelational(3, JsOperations.getProperty(params, "a"), 0.0)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi ukuran pondasi.");
        }
        // Example: L = 10, h = 0.8, a = 0.3 and b = 0.7 give avgWidth 0.5, a masonry volume of 4
        // m³ and a cross-section of 0.4 m².
        double avgWidth = JsOperations.toNumber(
                JsOperations.addValues(JsOperations.getProperty(params, "a"), JsOperations.getProperty(params, "b"))) / 2.0;
        Object stoneVol = MiscUtils.multiplyField(params, "L", MathOps.multiplyField(params, "h", avgWidth));
        double gravel = JsOperations.toNumber(JsOperations.getProperty(params, "g"));
        // The excavation depth adds ps / 100 to h, so h = 0.8 and ps = 10 give 0.9 before
        // multiplying by g and L.
        Object gravelVol = MiscUtils.multiplyField(params, "L",
                JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(params, "h"),
                        JsOperations.toNumber(JsOperations.getProperty(params, "ps")) / 100.0)) * gravel);
        Object sandVol = MiscUtils.multiplyField(params, "L",
                MiscUtils.multiplyDivideField(params, "ps", JsOperations.toNumber(JsOperations.getProperty(params, "b")), 100.0));
        Object crossSection = MiscUtils.multiplyField(params, "h",
                JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(params, "a"), JsOperations.getProperty(params, "b"))) / 2.0);
        Pair[] resultFields = new Pair[3];
        resultFields[0] = new Pair("main", JsOperations.createArray(
                "Volume pasangan batu kali",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", stoneVol)), JsOperations.toJsString(" m³"))));
        resultFields[1] = new Pair("rows", JsOperations.createArray(
                JsOperations.createArray("Volume galian tanah", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", gravelVol)), JsOperations.toJsString(" m³"))),
                JsOperations.createArray("Pasir urug", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", sandVol)), JsOperations.toJsString(" m³"))),
                JsOperations.createArray("Penampang pondasi", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", crossSection)), JsOperations.toJsString(" m²")))));
        resultFields[2] = new Pair("note", "Pondasi menerus berbentuk trapesium. Kedalaman dan lebar sebenarnya ditentukan kondisi tanah dan beban bangunan; konsultasikan dengan insinyur.");
        return JsOperations.newObject(resultFields);
    }

    /**
     * Derives current from power p and voltage u as I = p / (pf × u × k). k is √3 when fase is "3"
     * and 1 otherwise, and pf is forced to 1 when fase is "0". The apparent-power row combines p
     * with the same power factor.
     */
    private final Object electricCurrent(Object input) {
        List list = (List) input;
        Intrinsics.checkNotNullParameter(list, "a");
        Object params = JsOperations.elementAt(0, list);
        // For fase "0" the pf field is never read, which also means the power-factor range check
        // below always sees 1 for that phase.
        Object powerFactor = JsOperations.strictEquals(JsOperations.getProperty(params, "fase"), "0")
                ? (Object) 1.0 : JsOperations.getProperty(params, "pf");
        if (!JsOperations.compareRelational(2, JsOperations.getProperty(params, "p"), 0.0) ||
                !JsOperations.compareRelational(2, JsOperations.getProperty(params, "u"), 0.0)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi daya dan tegangan.");
        }
        // The power factor must pass both comparisons, with 0 and with 1, for every phase choice;
        // the message states the allowed range.
        if (!JsOperations.compareRelational(2, powerFactor, 0.0) ||
                !JsOperations.compareRelational(1, powerFactor, 1.0)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Faktor daya harus di antara 0 dan 1.");
        }
        double power = JsOperations.toNumber(JsOperations.getProperty(params, "p"));
        // The phase is compared as a string, so only the exact text "3" brings in √3 ≈ 1.7321.
        double threePhaseFactor = JsOperations.strictEquals(JsOperations.getProperty(params, "fase"), "3")
                ? Math.sqrt(JsOperations.toNumber(Double.valueOf(3.0))) : 1.0;
        double phaseVoltage = MathOps.multiplyField(params, "u", threePhaseFactor);
        // Example: p = 10,000 W, u = 380 V, pf = 0.85 and fase "3" give 380 × 1.7321 ≈ 658.2,
        // times 0.85 ≈ 559.5, so I ≈ 17.87 A. The same numbers with a factor of 1 give about 30.96
        // A.
        Double current = power / (JsOperations.toNumber(powerFactor) * phaseVoltage);
        Object vaRow = JsOperations.createArray(
                "Daya semu",
                MiscUtils.concat(
                        JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format",
                                MiscUtils.divideByObject(powerFactor, JsOperations.toNumber(JsOperations.getProperty(params, "p"))))),
                        JsOperations.toJsString(" VA")));
        Object formulaRow = "I = P ÷ (V × cos φ), untuk 3 fase dikalikan √3 pada penyebut (tegangan antar-fase).";
        Pair[] resultFields = new Pair[3];
        resultFields[0] = new Pair("main", JsOperations.createArray(
                "Arus",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", current)), JsOperations.toJsString(" A"))));
        resultFields[1] = new Pair("rows", JsOperations.createArray(vaRow));
        resultFields[2] = new Pair("note", formulaRow);
        return JsOperations.newObject(resultFields);
    }

    /**
     * Splits a total budget t across seven categories whose percentages are k, v, d, b, f, h and
     * l. Each share is its percentage of t, and the split is shown only when the percentages add
     * up to 100.
     */
    private final Object eventBudget(Object input) {
        List list = (List) input;
        Intrinsics.checkNotNullParameter(list, "a");
        Object params = JsOperations.elementAt(0, list);
        Object totalPct = JsOperations.getProperty(params, "k");
        // The seven percentages are summed through addValues starting from k; the key order
        // affects only the order of the floating additions.
        for (String key : new String[] { "v", "d", "b", "f", "h", "l" }) {
            totalPct = JsOperations.addValues(totalPct, JsOperations.getProperty(params, key));
        }
        // When t fails, its message is returned even if the percentages are also off.
        if (!JsOperations.compareRelational(2, JsOperations.getProperty(params, "t"), 0.0)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi total anggaran.");
        }
        // The 0.01 tolerance accepts sums such as 33.33 + 33.33 + 33.34 whose floating result is
        // not exactly 100. A sum of 99.9 gets the message quoting the current total.
        if (Math.abs(JsOperations.toNumber(Double.valueOf(JsOperations.toNumber(totalPct) - 100.0))) > 0.01) {
            return JsOperations.callFunction(
                    CalculatorCatalog.optionType,
                    MiscUtils.concat(
                            MathOps.concatNormalized(
                                    JsOperations.toJsString("Jumlah persentase harus 100 (sekarang "),
                                    JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", totalPct))),
                            JsOperations.toJsString(").")));
        }
        Pair[] resultFields = new Pair[3];
        // Example: t = 100,000,000 with k = 40 gives 40,000,000 for catering; every row below
        // follows the same pattern with its own key.
        resultFields[0] = new Pair("main", JsOperations.createArray(
                "Katering",
                JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyDivideField(params, "k", JsOperations.toNumber(JsOperations.getProperty(params, "t")), 100.0))));
        resultFields[1] = new Pair("rows", JsOperations.createArray(
                JsOperations.createArray("Gedung atau venue", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyDivideField(params, "v", JsOperations.toNumber(JsOperations.getProperty(params, "t")), 100.0))),
                JsOperations.createArray("Dekorasi", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyDivideField(params, "d", JsOperations.toNumber(JsOperations.getProperty(params, "t")), 100.0))),
                JsOperations.createArray("Busana dan rias", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyDivideField(params, "b", JsOperations.toNumber(JsOperations.getProperty(params, "t")), 100.0))),
                JsOperations.createArray("Dokumentasi", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyDivideField(params, "f", JsOperations.toNumber(JsOperations.getProperty(params, "t")), 100.0))),
                JsOperations.createArray("Hiburan", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyDivideField(params, "h", JsOperations.toNumber(JsOperations.getProperty(params, "t")), 100.0))),
                JsOperations.createArray("Lain-lain dan cadangan", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyDivideField(params, "l", JsOperations.toNumber(JsOperations.getProperty(params, "t")), 100.0)))));
        resultFields[2] = new Pair("note", "Pembagian awal hanya usulan; ubah persentase sesuai prioritas.");
        return JsOperations.newObject(resultFields);
    }

    /**
     * Dispatches on kind. Computing branches return a result object or a hint from optionType. The
     * kinds that compare a field of the first list element with a fixed string return a boolean
     * from strictEquals or strictNotEquals.
     */
    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            // Walking distance from n steps of length p: with n = 10,000 and p = 70 the helper
            // result is 7 km, shown as 7,000 m in the row.
            case 0: {
                List list = (List) input;
                Intrinsics.checkNotNullParameter(list, "a");
                Object params = JsOperations.elementAt(0, list);
                if (!JsOperations.compareRelational(3, JsOperations.getProperty(params, "n"), 0.0) ||
                        !JsOperations.compareRelational(2, JsOperations.getProperty(params, "p"), 0.0)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah langkah dan panjang langkah.");
                }
                Double distanceKm = MiscUtils.multiplyDivideField(params, "p", JsOperations.toNumber(JsOperations.getProperty(params, "n")), 100000.0);
                // The metre figure multiplies the kilometre value by 1000 instead of recomputing
                // from the inputs, and boundHost formats it while numberFormatter formats the km
                // figure.
                Double distanceMeter = MiscUtils.multiplyBoxed(distanceKm, 1000.0);
                Pair[] resultFields = new Pair[3];
                resultFields[0] = new Pair("main", JsOperations.createArray(
                        "Jarak",
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", distanceKm)), JsOperations.toJsString(" km"))));
                resultFields[1] = new Pair("rows", JsOperations.createArray(JsOperations.createArray(
                        "Dalam meter",
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", distanceMeter)), JsOperations.toJsString(" m")))));
                resultFields[2] = new Pair("note", "Panjang langkah berjalan biasanya sekitar 40% dari tinggi badan; ukur sendiri untuk hasil lebih tepat.");
                return JsOperations.newObject(resultFields);
            }
            // Cases 1 and 2 are the same predicate: true only when the m field of the first
            // element is strictly "fcr", the value that selects the FCR branch of case 9.
            case 1: {
                List list = (List) input;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "fcr");
            }
            case 2: {
                List list = (List) input;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "fcr");
            }
            // True only for m equal to "pakan", the value case 9 uses for its feed-requirement
            // branch; case 5 performs the same test.
            case 3: {
                List list = (List) input;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "pakan");
            }
            // Differentiates and integrates a polynomial given as a coefficient list k. The degree
            // (length − 1) and two empty arrays sit in Ref.ObjectRef holders so the forEach
            // callback can read and fill them. coeffRef ends up holding the derivative terms and
            // powerRef the integral terms.
            case 4: {
                List list = (List) input;
                Intrinsics.checkNotNullParameter(list, "a");
                Object params = JsOperations.elementAt(0, list);
                Undefined undefinedRef1 = Undefined.INSTANCE;
                // The holders start as Undefined and get real values only after the empty-list
                // check, so the early return never leaves half-built arrays in use.
                Ref.ObjectRef degreeRef = new Ref.ObjectRef();
                degreeRef.element = undefinedRef1;
                Undefined undefinedRef2 = Undefined.INSTANCE;
                Ref.ObjectRef coeffRef = new Ref.ObjectRef();
                coeffRef.element = undefinedRef2;
                Undefined undefinedRef3 = Undefined.INSTANCE;
                Ref.ObjectRef powerRef = new Ref.ObjectRef();
                powerRef.element = undefinedRef3;
                Object coeffs = CalculatorCatalog.parseList(JsOperations.getProperty(params, "k"));
                // A coefficient list whose length toBoolean rejects returns the hint before any
                // holder is filled.
                if (!JsOperations.toBoolean(JsOperations.getProperty(coeffs, "length"))) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi koefisien.");
                }
                // For k = [3, 2, 1] the degree is 2.
                degreeRef.element = JsOperations.toNumber(JsOperations.getProperty(coeffs, "length")) - 1.0;
                coeffRef.element = JsOperations.createArray();
                powerRef.element = JsOperations.createArray();
                // CalcFunction of kind 4 receives all three holders; the same holder objects are
                // read again after forEach, which is how its results come back.
                CalcFunction derivativeFn = new CalcFunction(degreeRef, coeffRef, powerRef, 4);
                JsFunction derivativeRule = new JsFunction(derivativeFn);
                // The callback runs once per coefficient in list order; everything after this line
                // reads what it left in coeffRef and powerRef.
                JsOperations.invokeMethod(coeffs, "forEach", derivativeRule);
                JsOperations.invokeMethod(powerRef.element, "push", 0.0);
                // If the callback added no derivative term, [0] replaces the empty array, so
                // joinSignedTerms and reduce below still get one term and the derivative reads as
                // zero.
                if (!JsOperations.toBoolean(JsOperations.getProperty(coeffRef.element, "length"))) {
                    coeffRef.element = JsOperations.createArray(0.0);
                }
                Pair[] resultFields = new Pair[3];
                resultFields[0] = new Pair("main", JsOperations.createArray(
                        "Turunan f'(x)", CalculatorCatalog.joinSignedTerms(coeffRef.element)));
                // f'(x) is evaluated by reduce from an initial 0.0 with a ModeFunction of kind 4
                // that holds params, so x reaches it through params rather than as an argument.
                Object derivAtX = JsOperations.invokeMethod(
                        coeffRef.element,
                        "reduce", new JsFunction(new ModeFunction(4, params)), 0.0);
                Object[] resultRows = new Object[3];
                resultRows[0] = JsOperations.createArray(
                        MiscUtils.concat(MathOps.concatNormalized(JsOperations.toJsString("f'("), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.getProperty(params, "x")))), JsOperations.toJsString(")")),
                        JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", derivAtX));
                resultRows[1] = JsOperations.createArray("f(x)", CalculatorCatalog.joinSignedTerms(coeffs));
                // slice(0, -1) drops the last entry of powerRef, which is the 0 pushed after
                // forEach. concat then appends a fresh 0 before the terms are joined and " + C" is
                // added.
                resultRows[2] = JsOperations.createArray("Integral tak tentu", MiscUtils.concat(JsOperations.toJsString(CalculatorCatalog.joinSignedTerms(
                        JsOperations.invokeMethod(JsOperations.invokeMethod(powerRef.element, "slice", 0.0, -1.0), "concat", JsOperations.createArray(0.0)))), JsOperations.toJsString(" + C")));
                resultFields[1] = new Pair("rows", JsOperations.createArray(resultRows));
                resultFields[2] = new Pair("note", "Aturan pangkat: d/dx xⁿ = n·xⁿ⁻¹ dan ∫xⁿ dx = xⁿ⁺¹ ÷ (n+1).");
                return JsOperations.newObject(resultFields);
            }
            case 5: {
                List list = (List) input;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "pakan");
            }
            case 6: {
                List list = (List) input;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "harian");
            }
            case 7: {
                List list = (List) input;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "harian");
            }
            case 8: {
                List list = (List) input;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "harian");
            }
            // Feed calculator with three modes chosen by m. "fcr" derives the feed conversion
            // ratio from feed p and weight gain b, and "pakan" derives the feed needed for a
            // target t at ratio f. Any other value computes daily feed for a herd from head count
            // pop, body weight bw and percentage pc. Each mode validates only its own fields.
            case 9: {
                List list = (List) input;
                Intrinsics.checkNotNullParameter(list, "a");
                Object params = JsOperations.elementAt(0, list);
                if (JsOperations.strictEquals(JsOperations.getProperty(params, "m"), "fcr")) {
                    if (!JsOperations.compareRelational(2, JsOperations.getProperty(params, "b"), 0.0)) {
                        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi pertambahan bobot.");
                    }
                    // Example: p = 150 kg of feed for b = 100 kg of gain gives an FCR of 1.5, and
                    // with price h the cost per kg of gain is 1.5 × h.
                    Double fcr = MiscUtils.divideByField(params, "b", JsOperations.toNumber(JsOperations.getProperty(params, "p")));
                    Object costPerKg = JsOperations.callFunction(
                            CalculatorCatalog.currency,
                            MiscUtils.multiplyField(params, "h", JsOperations.toNumber(fcr)));
                    Pair[] resultFields = new Pair[3];
                    resultFields[0] = new Pair("main", JsOperations.createArray(
                            "FCR",
                            JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", fcr)));
                    resultFields[1] = new Pair("rows", JsOperations.createArray(
                            JsOperations.createArray("Biaya pakan per kg hasil", costPerKg),
                            JsOperations.createArray(
                                    "Total biaya pakan",
                                    JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(params, "h", JsOperations.toNumber(JsOperations.getProperty(params, "p")))))));
                    resultFields[2] = new Pair("note", "FCR = pakan ÷ pertambahan bobot. Makin kecil makin efisien.");
                    return JsOperations.newObject(resultFields);
                }
                if (JsOperations.strictEquals(JsOperations.getProperty(params, "m"), "pakan")) {
                    if (!JsOperations.compareRelational(2, JsOperations.getProperty(params, "t"), 0.0) ||
                            !JsOperations.compareRelational(2, JsOperations.getProperty(params, "f"), 0.0)) {
                        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi target dan FCR.");
                    }
                    // Example: a target t = 1,000 kg at FCR f = 1.6 needs 1,600 kg of feed; the
                    // per-kg cost row is simply h × f.
                    Double neededFeed = MiscUtils.multiplyField(params, "f", JsOperations.toNumber(JsOperations.getProperty(params, "t")));
                    Object feedCost = JsOperations.callFunction(
                            CalculatorCatalog.currency,
                            MiscUtils.multiplyField(params, "h", JsOperations.toNumber(neededFeed)));
                    Pair[] resultFields = new Pair[3];
                    resultFields[0] = new Pair("main", JsOperations.createArray(
                            "Pakan dibutuhkan",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", neededFeed)), JsOperations.toJsString(" kg"))));
                    resultFields[1] = new Pair("rows", JsOperations.createArray(
                            JsOperations.createArray("Biaya pakan", feedCost),
                            JsOperations.createArray("Biaya pakan per kg hasil", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(params, "h", JsOperations.toNumber(JsOperations.getProperty(params, "f")))))));
                    resultFields[2] = new Pair("note", "Pakan = target panen × FCR.");
                    return JsOperations.newObject(resultFields);
                }
                // The daily mode is the fallback for any m other than "fcr" and "pakan", including
                // an m that is absent.
                if (!JsOperations.compareRelational(2, JsOperations.getProperty(params, "pop"), 0.0) ||
                        !JsOperations.compareRelational(2, JsOperations.getProperty(params, "bw"), 0.0) ||
                        !JsOperations.compareRelational(2, JsOperations.getProperty(params, "pc"), 0.0)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah ekor, bobot, dan persen pakan.");
                }
                // Example: pop = 1,000 head with bw = 500 gives 500 after the division by 1000,
                // and pc = 5 percent of that is 25 kg per day. The monthly row multiplies by 30.
                Double dailyFeedKg = MiscUtils.multiplyDivideField(params, "pc",
                        MiscUtils.multiplyDivideField(params, "bw", JsOperations.toNumber(JsOperations.getProperty(params, "pop")), 1000.0), 100.0);
                Pair[] resultFields = new Pair[3];
                resultFields[0] = new Pair("main", JsOperations.createArray(
                        "Pakan per hari",
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", dailyFeedKg)), JsOperations.toJsString(" kg"))));
                resultFields[1] = new Pair("rows", JsOperations.createArray(
                        JsOperations.createArray("Biaya pakan per hari", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(params, "h", JsOperations.toNumber(dailyFeedKg)))),
                        JsOperations.createArray("Per bulan", MiscUtils.concat(
                                MathOps.concatNormalized(
                                        MathOps.concatNormalized(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyBoxed(dailyFeedKg, 30.0))), JsOperations.toJsString(" kg (")),
                                        JsOperations.toJsString(JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(params, "h", 30.0 * JsOperations.toNumber(dailyFeedKg))))),
                                JsOperations.toJsString(")"))),
                        JsOperations.createArray("Total bobot populasi", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyDivideField(params, "bw", JsOperations.toNumber(JsOperations.getProperty(params, "pop")), 1000.0))), JsOperations.toJsString(" kg")))));
                resultFields[2] = new Pair("note", "Persen pakan harian berbeda tiap jenis hewan dan umurnya; ikuti petunjuk pakan atau penyuluh, dan hitung ulang seiring bobot bertambah.");
                return JsOperations.newObject(resultFields);
            }
            case 10: {
                List list = (List) input;
                Intrinsics.checkNotNullParameter(list, "a");
                Object params = JsOperations.elementAt(0, list);
                // Annual vehicle tax estimate: the base is njkb × bobot, the main tax is tarif
                // percent of that base, and sw is added as a separate charge. Example: njkb =
                // 200,000,000, bobot = 1.05 and tarif = 1.5 give a base of 210,000,000 and a tax
                // of 3,150,000 before sw.
                if (!JsOperations.compareRelational(2, JsOperations.getProperty(params, "njkb"), 0.0)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi NJKB.");
                }
                Double taxable = MiscUtils.multiplyField(params, "bobot", JsOperations.toNumber(JsOperations.getProperty(params, "njkb")));
                Double pokok = MiscUtils.multiplyDivideField(params, "tarif", JsOperations.toNumber(taxable), 100.0);
                Object total = JsOperations.callFunction(
                        CalculatorCatalog.currency,
                        JsOperations.addValues(pokok, JsOperations.getProperty(params, "sw")));
                Pair[] resultFields = new Pair[3];
                resultFields[0] = new Pair("main", JsOperations.createArray(
                        "Total pajak tahunan",
                        total));
                resultFields[1] = new Pair("rows", JsOperations.createArray(
                        JsOperations.createArray("Dasar pengenaan (NJKB × bobot)", JsOperations.callFunction(CalculatorCatalog.currency, taxable)),
                        JsOperations.createArray("PKB", JsOperations.callFunction(CalculatorCatalog.currency, pokok)),
                        JsOperations.createArray("SWDKLLJ", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(params, "sw")))));
                resultFields[2] = new Pair("note", "Estimasi. Tarif, bobot, opsen, dan tarif progresif kepemilikan kedua dan seterusnya mengikuti aturan provinsi. Cek ke Samsat atau aplikasi resmi daerahmu.");
                return JsOperations.newObject(resultFields);
            }
            // Fabric conversion. n pieces of length p, plus c percent allowance, are converted
            // from width l1 to width l2 on the rule that length times width stays constant. The
            // cost applies price h to the converted length.
            case 11: {
                List list = (List) input;
                Intrinsics.checkNotNullParameter(list, "a");
                Object params = JsOperations.elementAt(0, list);
                // All four inputs must pass the comparison with zero before l2 is used as a
                // divisor below.
                if (!JsOperations.compareRelational(2, JsOperations.getProperty(params, "p"), 0.0) ||
                        !JsOperations.compareRelational(2, JsOperations.getProperty(params, "l1"), 0.0) ||
                        !JsOperations.compareRelational(2, JsOperations.getProperty(params, "l2"), 0.0) ||
                        !JsOperations.compareRelational(2, JsOperations.getProperty(params, "n"), 0.0)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi semua angka lebih dari nol.");
                }
                double totalMeters = MathOps.multiplyField(params, "n", JsOperations.toNumber(JsOperations.getProperty(params, "p")));
                // Example: n = 10, p = 2.5 and c = 10 give 25 m, then 27.5 m with the allowance.
                Double totalWithWaste = (JsOperations.toNumber(JsOperations.getProperty(params, "c")) / 100.0 + 1.0) * totalMeters;
                // Converting 27.5 m from l1 = 115 to l2 = 150 gives 27.5 × 115 / 150 ≈ 21.08 m.
                Double converted = MiscUtils.divideByField(params, "l2", MathOps.multiplyField(params, "l1", JsOperations.toNumber(totalWithWaste)));
                Object baseLine = MiscUtils.concat(
                        MathOps.concatNormalized(JsOperations.toJsString("Bila lebar "), JsOperations.toJsString(JsOperations.getProperty(params, "l1"))),
                        JsOperations.toJsString(" cm"));
                Object costLine = MiscUtils.multiplyField(params, "h", JsOperations.toNumber(converted));
                Object convertedLine = MiscUtils.concat(
                        MathOps.concatNormalized(JsOperations.toJsString("Biaya (lebar "), JsOperations.toJsString(JsOperations.getProperty(params, "l2"))),
                        JsOperations.toJsString(" cm)"));
                // The saving compares the allowance length with the converted length, about 6.42 m
                // in the example; a narrower new width makes it negative.
                Object savedLength = MiscUtils.subtractBoxedFrom(converted, JsOperations.toNumber(totalWithWaste));
                Pair[] resultFields = new Pair[3];
                resultFields[0] = new Pair("main", JsOperations.createArray(
                        MiscUtils.concat(
                                MathOps.concatNormalized(JsOperations.toJsString("Kain lebar "), JsOperations.toJsString(JsOperations.getProperty(params, "l2"))),
                                JsOperations.toJsString(" cm")),
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", converted)), JsOperations.toJsString(" m"))));
                resultFields[1] = new Pair("rows", JsOperations.createArray(
                        JsOperations.createArray(
                                baseLine,
                                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", totalWithWaste)), JsOperations.toJsString(" m"))),
                        JsOperations.createArray(
                                convertedLine,
                                JsOperations.callFunction(CalculatorCatalog.currency, costLine)),
                        JsOperations.createArray(
                                "Penghematan panjang",
                                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", savedLength)), JsOperations.toJsString(" m")))));
                resultFields[2] = new Pair("note", "Konversi lebar hanya perkiraan (panjang berbanding terbalik dengan lebar). Motif, arah serat, dan tata letak pola bisa menambah kebutuhan.");
                return JsOperations.newObject(resultFields);
            }
            // Fuel consumption from distance km and litres l with fuel price hg, giving km per
            // litre, litres per 100 km, cost per km and total cost. Example: 300 km on 20 litres
            // gives 15 km/l and about 6.67 L/100 km, and the cost per km is hg × 20 / 300.
            case 12: {
                List list = (List) input;
                Intrinsics.checkNotNullParameter(list, "a");
                Object params = JsOperations.elementAt(0, list);
                if (!JsOperations.compareRelational(2, JsOperations.getProperty(params, "km"), 0.0) ||
                        !JsOperations.compareRelational(2, JsOperations.getProperty(params, "l"), 0.0)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jarak dan BBM terpakai.");
                }
                Double kmPerLiter = MiscUtils.divideByField(params, "l", JsOperations.toNumber(JsOperations.getProperty(params, "km")));
                Object costPerKm = JsOperations.callFunction(
                        CalculatorCatalog.currency,
                        MiscUtils.divideByField(params, "km", MathOps.multiplyField(params, "hg", JsOperations.toNumber(JsOperations.getProperty(params, "l")))));
                Pair[] resultFields = new Pair[3];
                resultFields[0] = new Pair("main", JsOperations.createArray(
                        "Konsumsi",
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", kmPerLiter)), JsOperations.toJsString(" km/liter"))));
                resultFields[1] = new Pair("rows", JsOperations.createArray(
                        JsOperations.createArray("Liter per 100 km", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MathOps.divideByFieldScaled(params, "km", JsOperations.toNumber(JsOperations.getProperty(params, "l")), 100.0))),
                        JsOperations.createArray("Biaya per km", costPerKm),
                        JsOperations.createArray("Biaya total", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(params, "hg", JsOperations.toNumber(JsOperations.getProperty(params, "l")))))));
                resultFields[2] = new Pair("note", "Isi tangki sampai penuh di awal dan akhir agar hasil akurat.");
                return JsOperations.newObject(resultFields);
            }
            // Birthday countdown. The birthday is placed in the reference year and moved one year
            // on if it has already passed. The gap in days, the age reached and the days lived are
            // then derived from millisecond differences.
            case 13: {
                List list = (List) input;
                Intrinsics.checkNotNullParameter(list, "a");
                Object params = JsOperations.elementAt(0, list);
                CalcDate birthDate = CalculatorCatalog.parseDate(JsOperations.getProperty(params, "lahir"));
                CalcDate refDate = CalculatorCatalog.parseDate(JsOperations.getProperty(params, "acuan"));
                if (!JsOperations.toBoolean(birthDate) || !JsOperations.toBoolean(refDate)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi kedua tanggal.");
                }
                if (JsOperations.compareRelational(0, refDate, birthDate)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Tanggal acuan harus sesudah tanggal lahir.");
                }
                // getMonth is zero-based and getDate one-based, as with JavaScript dates. A 29
                // February birth date in a non-leap reference year rolls over to 1 March, as the
                // note states.
                CalcDate nextBirthday = CalcFunctions.dateFromList(
                        Arrays.asList(
                                JsOperations.invokeMethod(refDate, "getFullYear"),
                                JsOperations.invokeMethod(birthDate, "getMonth"),
                                JsOperations.invokeMethod(birthDate, "getDate")));
                // When the candidate fails the comparison with the reference date, the birthday
                // has passed and is rebuilt in the following year.
                if (JsOperations.compareRelational(0, nextBirthday, refDate)) {
                    nextBirthday = CalcFunctions.dateFromList(
                            Arrays.asList(
                                    JsOperations.addValues(JsOperations.invokeMethod(refDate, "getFullYear"), 1.0),
                                    JsOperations.invokeMethod(birthDate, "getMonth"),
                                    JsOperations.invokeMethod(birthDate, "getDate")));
                }
                // 86,400,000 ms is one day. The rounding afterwards absorbs a day that is an hour
                // shorter or longer, so 23 hours (0.958 days) still counts as 1.
                double daysUntil = JsOperations.toNumber((JsOperations.toNumber(nextBirthday) - JsOperations.toNumber(refDate)) / 86400000.0);
                boolean daysIsNaN = Double.isNaN(daysUntil) || Double.isInfinite(daysUntil);
                if (!daysIsNaN) {
                    double floor = Math.floor(daysUntil);
                    daysUntil = daysUntil - floor < 0.5 ? floor : floor + 1;
                }
                // The age reached is the plain year difference, which holds because nextBirthday
                // always falls on the birth month and day.
                Double ageOnNext = JsOperations.toNumber(JsOperations.invokeMethod(nextBirthday, "getFullYear")) -
                        JsOperations.toNumber(JsOperations.invokeMethod(birthDate, "getFullYear"));
                // Days lived uses the same millisecond difference and rounding; the earlier
                // comparison already returned a message for a reference date before the birth
                // date.
                double daysSinceBirth = JsOperations.toNumber((JsOperations.toNumber(refDate) - JsOperations.toNumber(birthDate)) / 86400000.0);
                if (!Double.isNaN(daysSinceBirth) && !Double.isInfinite(daysSinceBirth)) {
                    double floor = Math.floor(daysSinceBirth);
                    daysSinceBirth = daysSinceBirth - floor < 0.5 ? floor : floor + 1;
                }
                Pair[] resultFields = new Pair[3];
                resultFields[0] = new Pair("main", JsOperations.createArray(
                        "Ulang tahun berikutnya",
                        JsOperations.strictEquals(daysUntil, 0.0) ? "Hari ini"
                                : MiscUtils.concat(JsOperations.toJsString(daysUntil), JsOperations.toJsString(" hari lagi"))));
                resultFields[1] = new Pair("rows", JsOperations.createArray(
                        JsOperations.createArray("Jatuh pada", CalculatorCatalog.formatDateIndonesian(nextBirthday)),
                        JsOperations.createArray("Usia yang akan dicapai", MiscUtils.concat(JsOperations.toJsString(ageOnNext), JsOperations.toJsString(" tahun"))),
                        JsOperations.createArray("Sudah dijalani", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", daysSinceBirth)), JsOperations.toJsString(" hari"))),
                        JsOperations.createArray("Zodiak", CalculatorCatalog.findZodiacSign(
                                JsOperations.addValues(JsOperations.invokeMethod(birthDate, "getMonth"), 1.0),
                                JsOperations.invokeMethod(birthDate, "getDate")))));
                resultFields[2] = new Pair("note", "Untuk lahir 29 Februari, dihitung pada 1 Maret di tahun non-kabisat.");
                return JsOperations.newObject(resultFields);
            }
            // Note lengths for a tempo. One beat lasts 60,000 / bpm ms, and every other row is a
            // multiple of it. At 120 bpm a quarter is 500 ms, a whole 2,000, a half 1,000, an
            // eighth 250 and a sixteenth 125. A quarter triplet is about 333.3 (two thirds), an
            // eighth triplet about 166.7, a dotted quarter 750 and a dotted eighth 375.
            case 14: {
                List list = (List) input;
                Intrinsics.checkNotNullParameter(list, "a");
                Object params = JsOperations.elementAt(0, list);
                // bpm must pass the comparison with zero before it becomes the divisor of 60,000.
                if (!JsOperations.compareRelational(2, JsOperations.getProperty(params, "bpm"), 0.0)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tempo lebih dari nol.");
                }
                Double quarterMs = MiscUtils.divideByField(params, "bpm", 60000.0);
                // One formatter, FormulaDispatcher of kind 26 wrapped as a JsFunction, is shared
                // by all nine values, so every row uses the same display.
                JsFunction durationFormat = new JsFunction(new FormulaDispatcher(26));
                Pair[] resultFields = new Pair[3];
                resultFields[0] = new Pair("main", JsOperations.createArray(
                        "Satu ketukan (1/4)",
                        JsOperations.callFunction(durationFormat, quarterMs)));
                resultFields[1] = new Pair("rows", JsOperations.createArray(
                        JsOperations.createArray("1/1 (ketukan penuh)", JsOperations.callFunction(durationFormat, MiscUtils.multiplyBoxed(quarterMs, 4.0))),
                        JsOperations.createArray("1/2", JsOperations.callFunction(durationFormat, MiscUtils.multiplyBoxed(quarterMs, 2.0))),
                        JsOperations.createArray("1/8", JsOperations.callFunction(durationFormat, MiscUtils.divideBoxed(quarterMs, 2.0))),
                        JsOperations.createArray("1/16", JsOperations.callFunction(durationFormat, MiscUtils.divideBoxed(quarterMs, 4.0))),
                        JsOperations.createArray("1/4 triplet", JsOperations.callFunction(durationFormat, JsOperations.toNumber(quarterMs) * 2.0 / 3.0)),
                        JsOperations.createArray("1/8 triplet", JsOperations.callFunction(durationFormat, MiscUtils.divideBoxed(quarterMs, 3.0))),
                        JsOperations.createArray("1/4 bertitik", JsOperations.callFunction(durationFormat, MiscUtils.multiplyBoxed(quarterMs, 1.5))),
                        JsOperations.createArray("1/8 bertitik", JsOperations.callFunction(durationFormat, MiscUtils.multiplyBoxed(quarterMs, 0.75)))));
                resultFields[2] = new Pair("note", "Berguna untuk mengatur delay dan reverb pada mixing.");
                return JsOperations.newObject(resultFields);
            }
            // MIRR from a list of cash flows cf. The exponent is derived from the period count n =
            // length − 1, and the rate is (inflow value / −outflow value)^exponent − 1, shown as a
            // percentage per period.
            case 15: {
                List list = (List) input;
                Intrinsics.checkNotNullParameter(list, "a");
                Object params = JsOperations.elementAt(0, list);
                // Same holder pattern as case 4: AccountFunction writes its totals through negRef
                // and posRef during forEach, and flowRef carries the period count in.
                Undefined undefinedRef1 = Undefined.INSTANCE;
                Ref.ObjectRef flowRef = new Ref.ObjectRef();
                flowRef.element = undefinedRef1;
                Undefined undefinedRef2 = Undefined.INSTANCE;
                Ref.ObjectRef negRef = new Ref.ObjectRef();
                negRef.element = undefinedRef2;
                Undefined undefinedRef3 = Undefined.INSTANCE;
                Ref.ObjectRef posRef = new Ref.ObjectRef();
                posRef.element = undefinedRef3;
                Object flows = CalculatorCatalog.parseList(JsOperations.getProperty(params, "cf"));
                // The hint asks for at least two flows, since a single flow leaves no period to
                // compound over.
                if (JsOperations.compareRelational(0, JsOperations.getProperty(flows, "length"), 2.0)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi minimal dua arus kas.");
                }
                // With four flows n is 3, the number of periods between the first and last flow,
                // which matches the note that the first flow is period 0.
                flowRef.element = JsOperations.toNumber(JsOperations.getProperty(flows, "length")) - 1.0;
                negRef.element = 0.0;
                posRef.element = 0.0;
                // The callback receives params together with the three holders, and forEach runs
                // it once per flow in list order.
                AccountFunction cashFlowFn = new AccountFunction(negRef, params, posRef, flowRef, 2);
                JsFunction cashFlowRule = new JsFunction(cashFlowFn);
                JsOperations.invokeMethod(flows, "forEach", cashFlowRule);
                // A total still exactly 0 means every flow had the same sign; the ratio below
                // would then be 0 or infinite, so a message is returned instead.
                if (JsOperations.strictEquals(negRef.element, 0.0) ||
                        JsOperations.strictEquals(posRef.element, 0.0)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Perlu arus kas negatif dan positif.");
                }
                // negRef is negated so that a negative outflow total yields a positive growth
                // ratio.
                Double growth = JsOperations.toNumber(posRef.element) / JsOperations.toNumber(JsOperations.negate(negRef.element));
                Double exponent = MiscUtils.divideByObject(flowRef.element, 1.0);
                double growthNum = JsOperations.toNumber(growth);
                double expNum = JsOperations.toNumber(exponent);
                // JavaScript Math.pow semantics
                double pow = Double.isNaN(expNum) ? Double.NaN
                        : expNum == 0.0 ? 1.0
                        : (growthNum == 1.0 || growthNum == -1.0) && Double.isInfinite(expNum) ? Double.NaN
                        : StrictMath.pow(growthNum, expNum);
                Pair[] resultFields = new Pair[3];
                resultFields[0] = new Pair("main", JsOperations.createArray(
                        "MIRR",
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", (pow - 1.0) * 100.0)), JsOperations.toJsString("% per periode"))));
                resultFields[1] = new Pair("rows", JsOperations.createArray(
                        JsOperations.createArray("Nilai kini arus keluar", JsOperations.callFunction(CalculatorCatalog.currency, negRef.element)),
                        JsOperations.createArray("Nilai akhir arus masuk", JsOperations.callFunction(CalculatorCatalog.currency, posRef.element))));
                resultFields[2] = new Pair("note", "Arus kas pertama dianggap periode 0.");
                return JsOperations.newObject(resultFields);
            }
            // Land and building tax. Total NJOP is nb × lb plus nt × lt, and the exempt amount tkp
            // is subtracted with a floor of 0. A 20 or 40 percent assessment ratio is chosen by
            // comparing the total with 1e9, and tarif percent of the resulting base is the tax.
            case 16: {
                List list = (List) input;
                Intrinsics.checkNotNullParameter(list, "a");
                Object params = JsOperations.elementAt(0, list);
                double landArea = MathOps.multiplyField(params, "nt", JsOperations.toNumber(JsOperations.getProperty(params, "lt")));
                Double totalNjop = MiscUtils.multiplyAddField(params, "nb",
                        JsOperations.toNumber(JsOperations.getProperty(params, "lb")),
                        landArea);
                if (!JsOperations.compareRelational(2, totalNjop, 0.0)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi luas dan NJOP.");
                }
                Object[] maxArgs = new Object[2];
                maxArgs[0] = 0.0;
                // subtractFieldFrom combines tkp with totalNjop to give the NJOP above the
                // exemption before it is clamped.
                maxArgs[1] = MathOps.subtractFieldFrom(params, "tkp", JsOperations.toNumber(totalNjop));
                // Math.max: NaN as soon as one argument is NaN
                double taxableNjop = Double.NEGATIVE_INFINITY;
                for (Object item : maxArgs) {
                    double num = JsOperations.toNumber(item);
                    if (Double.isNaN(num)) {
                        taxableNjop = Double.NaN;
                        break;
                    }
                    if (num > taxableNjop) {
                        taxableNjop = num;
                    }
                }
                // The ratio is chosen from the total NJOP, not from the taxable amount left after
                // the exemption.
                Double njkpPct = JsOperations.compareRelational(0, totalNjop, 1.0E9) ? 20.0 : 40.0;
                Double taxBase = JsOperations.toNumber(njkpPct) * taxableNjop / 100.0;
                // Example: a total NJOP of 500,000,000 with tkp 10,000,000 leaves 490,000,000. At
                // a ratio of 20 the base is 98,000,000, and tarif 0.5 gives 490,000.
                Double pbb = MiscUtils.multiplyDivideField(params, "tarif", JsOperations.toNumber(taxBase), 100.0);
                Pair[] resultFields = new Pair[3];
                resultFields[0] = new Pair("main", JsOperations.createArray(
                        "PBB per tahun",
                        JsOperations.callFunction(CalculatorCatalog.currency, pbb)));
                resultFields[1] = new Pair("rows", JsOperations.createArray(
                        JsOperations.createArray("Total NJOP", JsOperations.callFunction(CalculatorCatalog.currency, totalNjop)),
                        JsOperations.createArray("NJOP kena pajak", JsOperations.callFunction(CalculatorCatalog.currency, taxableNjop)),
                        JsOperations.createArray("NJKP", MiscUtils.concat(JsOperations.toJsString(njkpPct), JsOperations.toJsString("%"))),
                        JsOperations.createArray("Dasar pengenaan", JsOperations.callFunction(CalculatorCatalog.currency, taxBase))));
                resultFields[2] = new Pair("note", "Rumus klasik: tarif × NJKP × (NJOP − NJOPTKP). PBB-P2 kini ditetapkan tiap daerah, jadi NJOPTKP, NJKP, dan tarif bisa berbeda. Cek SPPT atau Perda daerahmu.");
                return JsOperations.newObject(resultFields);
            }
            // Glycemic load: GL = c × gi / 100, so gi = 70 with c = 50 gives 35. The thresholds 10
            // and 20 for GL and 55 and 70 for GI choose the category labels, tested from the low
            // end upward so the first matching label wins.
            case 17: {
                List list = (List) input;
                Intrinsics.checkNotNullParameter(list, "a");
                Object params = JsOperations.elementAt(0, list);
                // gi is compared with both 0 and 110 and c with 0, matching the range the hint
                // text names.
                if (!JsOperations.compareRelational(3, JsOperations.getProperty(params, "gi"), 0.0) ||
                        !JsOperations.compareRelational(1, JsOperations.getProperty(params, "gi"), 110.0) ||
                        !JsOperations.compareRelational(3, JsOperations.getProperty(params, "c"), 0.0)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi GI (0 sampai 110) dan karbohidrat.");
                }
                Double gl = MiscUtils.multiplyDivideField(params, "c", JsOperations.toNumber(JsOperations.getProperty(params, "gi")), 100.0);
                Pair[] resultFields = new Pair[3];
                resultFields[0] = new Pair("main", JsOperations.createArray(
                        "Beban glikemik",
                        JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", gl)));
                // A GL of 35 lies beyond both thresholds and is labelled Tinggi, in line with the
                // note's high band of 20 and above.
                String glCategory = JsOperations.compareRelational(1, gl, 10.0) ? "Rendah"
                        : JsOperations.compareRelational(0, gl, 20.0) ? "Sedang" : "Tinggi";
                // giCategory defaults to Tinggi and is lowered only by the two comparisons below.
                String giCategory = "Tinggi";
                if (JsOperations.compareRelational(1, JsOperations.getProperty(params, "gi"), 55.0)) {
                    giCategory = "Rendah";
                } else if (JsOperations.compareRelational(0, JsOperations.getProperty(params, "gi"), 70.0)) {
                    giCategory = "Sedang";
                }
                resultFields[1] = new Pair("rows", JsOperations.createArray(
                        JsOperations.createArray("Kategori GL", glCategory),
                        JsOperations.createArray("Kategori GI", giCategory)));
                resultFields[2] = new Pair("note", "GL = GI × karbohidrat (gram) ÷ 100. Batas rendah 10 ke bawah, tinggi 20 ke atas. Nilai GI ambil dari tabel resmi.");
                return JsOperations.newObject(resultFields);
            }
            case 18:
                // Case 18 delegates to zodiacCompatibility, which builds a fresh aspect function
                // on every call.
                return zodiacCompatibility(input);
            // Boiled-egg time. The doneness key k selects 6, 8 or 11 minutes from baseRefs, and an
            // egg from the fridge (s equal to "kulkas") adds half a minute, so hard and cold gives
            // 11.5 minutes.
            case 19: {
                List list = (List) input;
                Intrinsics.checkNotNullParameter(list, "a");
                Object params = JsOperations.elementAt(0, list);
                Object baseRefs = JsOperations.newObject(
                        new Pair("soft", 6.0),
                        new Pair("med", 8.0),
                        new Pair("hard", 11.0));
                // k is used directly as a property name, so only "soft", "med" and "hard" map to
                // one of the defined times.
                Object minutes = JsOperations.getProperty(baseRefs, JsOperations.getProperty(params, "k"));
                Object adj = JsOperations.strictEquals(JsOperations.getProperty(params, "s"), "kulkas") ? 0.5 : 0.0;
                Pair[] resultFields = new Pair[3];
                // addValues adds the half-minute adjustment to the base time before formatting.
                resultFields[0] = new Pair("main", JsOperations.createArray(
                        "Waktu rebus",
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.addValues(minutes, adj))), JsOperations.toJsString(" menit"))));
                resultFields[1] = new Pair("rows", JsOperations.createArray(
                        JsOperations.createArray("Setelah direbus", "Rendam air dingin 3 menit")));
                resultFields[2] = new Pair("note", "Dihitung sejak telur masuk ke air mendidih, ukuran telur sedang. Setel timer di ponselmu.");
                return JsOperations.newObject(resultFields);
            }
            // Cases 20 to 24 and 26 to 28 each delegate to one private method, which performs its
            // own null check on the list.
            case 20:
                return tireDiameter(input);
            case 21:
                return fractionApproximation(input);
            case 22:
                return simpleInterest(input);
            case 23:
                return loanPayoffTime(input);
            case 24:
                return foundationVolume(input);
            case 25: {
                List list = (List) input;
                // Case 25 negates the fase-equals-"0" test used in electricCurrent: it is true
                // exactly when that method reads the pf field instead of forcing 1.
                return JsOperations.strictNotEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "fase"), "0");
            }
            case 26:
                return purchasingPowerLoss(input);
            case 27:
                return electricCurrent(input);
            case 28:
                return eventBudget(input);
            // Every kind not listed above, including negative values, tests whether the mode field
            // of the first element is the string "selisih".
            default: {
                List list = (List) input;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "mode"), "selisih");
            }
        }
    }
}
