/*
 * Runs one of many Indonesian-language calculators, chosen by the index fixed at construction.
 * invoke switches on that index and does one of three things: runs a calculator body inline,
 * delegates to a private method, or returns a boolean mode test. Most bodies read their form
 * values from the first element of the argument list and test them with JsOperations'
 * JavaScript-style comparisons. On bad input they return whatever CalculatorCatalog.optionType
 * yields for an Indonesian message; on good input they return an object with main, rows and note,
 * with numbers formatted through CalculatorCatalog. Callbacks such as CalcFunction, CalcFunction2
 * and Lambda2 receive Ref.ObjectRef cells, so values stored in those cells here are what the
 * callbacks read.
 */
package app.calc2;

import app.calc.CalcDate;
import app.calc.CalcFunctions;
import app.calc.JsOperations;
import app.calc.JsFunction;
import app.calc.Undefined;
import app.num.MiscUtils;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Calculator bodies and mode tests; {@link #index} selects which one
 * {@link #invoke} runs. Comparison codes: 0 is &lt;, 1 is &lt;=, 2 is &gt;, 3 is &gt;=.
 */
public final class CalculatorRunner implements Function1 {
    /**
     * Selects the body that invoke runs. Values 0 through 28 each have their own case, and every
     * other value falls to the default bond price/yield body.
     */
    public final int index;

    public CalculatorRunner(int index) {
        this.index = index;
    }

    /**
     * Compares the net cost of buying a house against renting it for a stay of hz years. Term t
     * becomes n months and hz is rounded to lama. The loan payment and the balance left after the
     * months actually lived there come from CalculatorCatalog. House value grows by the factor
     * built from field g, and rent grows yearly by the factor built from gs. Whichever total is
     * smaller is reported as cheaper.
     */
    private Object compareBuyRent(Object a) {
        Object i = JsOperations.elementAt(0, (List) a);
        // Tenor in years becomes whole months: t = 2.5 gives 30. n is both the amortisation length
        // and the cap on months actually paid.
        Double n = CalcFunctions.round(JsOperations.toNumber(JsOperations.getProperty(i, "t")) * 12.0);
        Double lama = CalcFunctions.round(JsOperations.getProperty(i, "hz"));
        // Code 2 is strict greater-than, so price h, month count n and stay lama must each be
        // above zero before any amortisation runs. A stay that rounds to 0 years is rejected here.
        if (!(
        JsOperations.compareRelational(2, JsOperations.getProperty(i, "h"), 0.0) && 
        JsOperations.compareRelational(2, n, 0.0) && JsOperations.compareRelational(2, lama, 0.0))) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi harga, tenor, dan lama tinggal.");
        }
        // The down payment is derived from h and field dp through multiplyDivideField with divisor
        // 100. pokok, the financed principal, is what remains of h after subtracting it.
        Double dp = MiscUtils.multiplyDivideField(i, "dp", JsOperations.toNumber(JsOperations.getProperty(i, "h")), 100.0);
        Double pokok = MiscUtils.subtractBoxedFrom(dp, JsOperations.toNumber(JsOperations.getProperty(i, "h")));
        Double cicilan = CalculatorCatalog.monthlyPayment(pokok, JsOperations.getProperty(i, "b"), n);
        // Months actually paid are capped by the loan term. A 10-year stay on a 60-month loan pays
        // 60 instalments, while a 3-year stay on the same loan pays only 36.
        Double bulan = CalcFunctions.min(MiscUtils.multiplyBoxed(lama, 12.0), n);
        // Outstanding principal after bulan payments. It is credited back on sale, so a stay that
        // outlasts the loan leaves whatever annuity balance CalculatorCatalog reports at month n.
        Double sisa = CalculatorCatalog.computeAnnuity(pokok, JsOperations.getProperty(i, "b"), n, bulan);
        double nValue = JsOperations.toNumber(JsOperations.getProperty(i, "h"));
        // Estimated resale value is h times the yearly growth factor raised to lama. With a factor
        // of 1.05, lama 3 and h 500,000,000, this gives 1.157625 × h = 578,812,500.
        Double nilai = CalcFunctions.power(MathOps.divideFieldThenAdd(i, "g", 100.0, 1.0), lama) * nValue;
        double cicilanValue = JsOperations.toNumber(cicilan);
        // Net buying cost is the down payment plus every instalment paid, minus the equity
        // recovered on sale (resale value minus remaining balance), as the note string below
        // spells out.
        Double bersihBeli = JsOperations.toNumber(JsOperations.addValues(dp, JsOperations.toNumber(bulan) * cicilanValue))
                - (JsOperations.toNumber(nilai) - JsOperations.toNumber(sisa));
        // Accumulates rent year by year. The counter runs 0, 1, … while it is below lama, so a
        // stay of lama years adds exactly lama yearly terms.
        Double loopCounter = 0.0;
        Object sewaValue = 0.0;
        // Each pass adds s × factor^year × 12. For s = 3,000,000, a 5% factor and lama 2, this is
        // 36,000,000 + 37,800,000 = 73,800,000.
        while (JsOperations.compareRelational(0, loopCounter, lama)) {
            double sValue = JsOperations.toNumber(JsOperations.getProperty(i, "s"));
            double powValue2 = 0.0;
            double num3 = 0.0;
            double num4 = 0.0;
            num3 = JsOperations.toNumber(MathOps.divideFieldThenAdd(i, "gs", 100.0, 1.0));
            num4 = JsOperations.toNumber(loopCounter);
            // JavaScript Math.pow semantics
            if (Double.isNaN(num4)) {
                // A NaN exponent gives NaN, so the whole rent total becomes NaN.
                powValue2 = Double.NaN;
            } else if (num4 == 0) {
                // A zero exponent gives exactly 1 whatever the base, so the first year always
                // counts the entered rent unscaled, even when the gs factor is NaN.
                powValue2 = 1.0;
            } else if ((num3 == 1.0 || num3 == -1.0) && Double.isInfinite(num4)) {
                powValue2 = Double.NaN;
            } else {
                // Every remaining case is handed to StrictMath.pow, whose special cases match the
                // JavaScript ones not handled above.
                powValue2 = StrictMath.pow(num3, num4);
            }
            // sewaValue stays an Object so that addValues can apply JavaScript addition. The 12.0
            // turns a monthly rent into a yearly amount.
            sewaValue = JsOperations.addValues(sewaValue, sValue * powValue2 * 12.0);
            loopCounter = MiscUtils.addBoxed(loopCounter, 1.0);
        }
        // The test is strict less-than, so equal totals report renting as cheaper. The headline
        // amount is the absolute gap between the two totals.
        String hasil = JsOperations.compareRelational(0, bersihBeli, sewaValue) ? "Membeli lebih hemat" : "Menyewa lebih hemat";
        // The four detail rows show each side of the comparison, so a user can rebuild the
        // headline difference from them.
        return JsOperations.newObject(new Pair[] {new Pair("main", 
        JsOperations.createArray(hasil, JsOperations.callFunction(CalculatorCatalog.currency, Math.abs(JsOperations.toNumber(Double.valueOf(
        JsOperations.toNumber(bersihBeli) - 
        JsOperations.toNumber(sewaValue)
        )))))),
new Pair("rows", 
        JsOperations.createArray(JsOperations.createArray("Biaya bersih membeli", JsOperations.callFunction(CalculatorCatalog.currency, bersihBeli)),
JsOperations.createArray("Total sewa", JsOperations.callFunction(CalculatorCatalog.currency, sewaValue)),
JsOperations.createArray("Perkiraan nilai rumah", JsOperations.callFunction(CalculatorCatalog.currency, nilai)),
JsOperations.createArray("Sisa pinjaman", JsOperations.callFunction(CalculatorCatalog.currency, sisa)))),
new Pair("note", "Biaya membeli = uang muka + cicilan − (nilai jual − sisa pinjaman). Belum memasukkan biaya perawatan, pajak, biaya transaksi, dan peluang investasi lain.")});
    }

    /**
     * Computes Pearson's r between the number lists parsed from fields x and y. It also gives a
     * fitted line Y = c ± b·X and a prediction at x0. One loop accumulates the centred
     * cross-product sum and the two squared sums. r is then sxy / sqrt(sxx·syy), and the strength
     * label is picked from |r| in steps of 0.2.
     */
    private Object pearsonCorrelation(Object a) {
        Object i = JsOperations.elementAt(0, (List) a);
        Object x = CalculatorCatalog.parseList(JsOperations.getProperty(i, "x"));
        Object y = CalculatorCatalog.parseList(JsOperations.getProperty(i, "y"));
        // Rejects fewer than three X values, and any X and Y lists of different lengths, before
        // any index is read from y.
        if (
        JsOperations.compareRelational(0, JsOperations.getProperty(x, "length"), 3.0) || 
        JsOperations.strictNotEquals(JsOperations.getProperty(x, "length"), JsOperations.getProperty(y, "length"))) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi data X dan Y dengan jumlah yang sama (minimal 3 pasang).");
        }
        // mx and my are the centres subtracted from every element in the loop. They are also
        // reused for the intercept.
        Double mx = CalculatorCatalog.sumLength(x);
        Double my = CalculatorCatalog.sumLength(y);
        Double i_ = 0.0;
        Object sxy = 0.0;
        Object sxx = 0.0;
        Object syy = 0.0;
        // The index is a Double because getProperty looks elements up by JavaScript number. Each
        // pass adds one term to each of the three sums.
        while (JsOperations.compareRelational(0, i_, JsOperations.getProperty(x, "length"))) {
            double a2 = JsOperations.toNumber(JsOperations.getProperty(x, i_)) - JsOperations.toNumber(mx);
            sxy = JsOperations.addValues(sxy, (JsOperations.toNumber(JsOperations.getProperty(y, i_)) - JsOperations.toNumber(my)) * a2);
            double x0Diff = JsOperations.toNumber(JsOperations.getProperty(x, i_)) - JsOperations.toNumber(mx);
            sxx = JsOperations.addValues(sxx, (JsOperations.toNumber(JsOperations.getProperty(x, i_)) - JsOperations.toNumber(mx)) * x0Diff);
            double yy = JsOperations.toNumber(JsOperations.getProperty(y, i_)) - JsOperations.toNumber(my);
            syy = JsOperations.addValues(syy, (JsOperations.toNumber(JsOperations.getProperty(y, i_)) - JsOperations.toNumber(my)) * yy);
            i_ = MiscUtils.addBoxed(i_, 1.0);
        }
        // Both spreads must be strictly positive; otherwise control falls to the final message.
        // This also keeps the square root's argument positive, so r never divides by zero.
        if (
        JsOperations.compareRelational(2, sxx, 0.0) && JsOperations.compareRelational(2, syy, 0.0)) {
            double sxyValue = JsOperations.toNumber(sxy);
            double sxxValue = JsOperations.toNumber(sxx);
            // Example: x = 1, 2, 3 and y = 2, 4, 6 centred at 2 and 4 give sxy = 4, sxx = 2 and
            // syy = 8. So r = 4 / sqrt(16) = 1.
            Double r = sxyValue / Math.sqrt(JsOperations.toNumber(JsOperations.toNumber(syy) * sxxValue));
            // Slope sl comes from sxx and sxy through divideByObject. The intercept c below then
            // makes the line pass through (mx, my).
            Double sl = MiscUtils.divideByObject(sxx, JsOperations.toNumber(sxy));
            double myValue = JsOperations.toNumber(my);
            double slValue = JsOperations.toNumber(sl);
            Double c = myValue - JsOperations.toNumber(mx) * slValue;
            // kuat is |r| and drives only the strength label. The sign is added separately from r.
            Double kuat = Math.abs(JsOperations.toNumber(r));
            String persamaan = MathOps.concatNormalized(JsOperations.toJsString("Y = "), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", c)));
            // The sign is chosen from sl so that the slope can be printed as its absolute value. A
            // negative slope then reads "Y = c − b X" rather than "+ -b".
            String tanda = JsOperations.compareRelational(0, sl, 0.0) ? " − " : " + ";
            // Strength bands are: below 0.2 "Sangat lemah" with no sign suffix, below 0.4 "Lemah",
            // below 0.6 "Sedang", below 0.8 "Kuat", otherwise "Sangat kuat". The last four get
            // "(negatif)" or "(positif)" from r. R² is r·r, and the prediction is c + x0·sl.
            return JsOperations.newObject(new Pair[] {new Pair("main", 
            JsOperations.createArray("Koefisien korelasi (r)", JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", r))),
new Pair("rows", 
            JsOperations.createArray(JsOperations.createArray("Kekuatan", JsOperations.compareRelational(0, kuat, Double.valueOf(0.2)) ? "Sangat lemah" : MiscUtils.concat(JsOperations.toJsString(JsOperations.compareRelational(0, kuat, Double.valueOf(0.4)) ? "Lemah" : JsOperations.compareRelational(0, kuat, Double.valueOf(0.6)) ? "Sedang" : JsOperations.compareRelational(0, kuat, Double.valueOf(0.8)) ? "Kuat" : "Sangat kuat"), JsOperations.toJsString(JsOperations.compareRelational(0, r, 0.0) ? " (negatif)" : " (positif)"))),
JsOperations.createArray("Koefisien determinasi (R²)", JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", MiscUtils.multiplyBoxed(r, JsOperations.toNumber(r)))),
JsOperations.createArray("Persamaan regresi", MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(persamaan, JsOperations.toJsString(tanda)), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", Math.abs(JsOperations.toNumber(sl))))), JsOperations.toJsString("X"))),
JsOperations.createArray(MiscUtils.concat(JsOperations.toJsString("Prediksi Y untuk X = "), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", JsOperations.getProperty(i, "x0")))),
         JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", JsOperations.addValues(c, 
         JsOperations.toNumber(JsOperations.getProperty(i, "x0")) * 
         JsOperations.toNumber(sl)))),
JsOperations.createArray("Jumlah pasangan data", JsOperations.toJsString(JsOperations.getProperty(x, "length"))))),
new Pair("note", "Korelasi Pearson menunjukkan hubungan linear, bukan sebab-akibat. Uji signifikansi butuh tabel r atau nilai p.")});
        }
        // Reached only when sxx or syy is not above zero, meaning one of the lists has no spread
        // around its centre.
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Data tidak boleh semuanya sama.");
    }

    /**
     * Adds up a FINDRISC-style diabetes risk score out of 26. Age, BMI and waist are turned into
     * points here. Five more answers are added as they are, and the total is mapped to one of five
     * risk bands.
     */
    private Object diabetesRiskScore(Object a) {
        Object i = JsOperations.elementAt(0, (List) a);
        // Age, weight, height and waist must all be strictly positive. This also keeps the BMI
        // division below from dividing by zero.
        if (!(
        JsOperations.compareRelational(2, JsOperations.getProperty(i, "u"), 0.0) && 
        JsOperations.compareRelational(2, JsOperations.getProperty(i, "kg"), 0.0) && 
        JsOperations.compareRelational(2, JsOperations.getProperty(i, "cm"), 0.0) && 
        JsOperations.compareRelational(2, JsOperations.getProperty(i, "pg"), 0.0))) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi usia, berat, tinggi, dan pinggang.");
        }
        double p1Value = JsOperations.toNumber(JsOperations.getProperty(i, "kg"));
        // Height in centimetres is converted to metres for the BMI formula.
        Double p2 = MathOps.divideField(i, "cm", 100.0);
        double p3 = 2.0;
        double powValue = 0.0;
        double num5 = 0.0;
        double num6 = 0.0;
        num5 = JsOperations.toNumber(p2);
        num6 = JsOperations.toNumber(p3);
        // The same inline JavaScript-style power as in compareBuyRent, here with a fixed exponent
        // of 2, so it simply squares the height. For 1.7 m this gives 2.89, and 80 kg then gives a
        // BMI of about 27.7.
        if (Double.isNaN(num6)) {
            powValue = Double.NaN;
        } else if (num6 == 0) {
            powValue = 1.0;
        } else if ((num5 == 1.0 || num5 == -1.0) && Double.isInfinite(num6)) {
            powValue = Double.NaN;
        } else {
            powValue = StrictMath.pow(num5, num6);
        }
        Double imt = p1Value / powValue;
        Object s = 0.0;
        // Age points: under 45 gives 0, 45 to under 55 gives 2, 55 to under 65 gives 3, and 65 or
        // more gives 4. Each bound is a strict less-than, so exactly 45 scores 2.
        if (JsOperations.compareRelational(0, JsOperations.getProperty(i, "u"), 45.0)) {
            s = JsOperations.addValues(s, 0.0);
        } else if (JsOperations.compareRelational(0, JsOperations.getProperty(i, "u"), 55.0)) {
            s = JsOperations.addValues(s, 2.0);
        } else if (JsOperations.compareRelational(0, JsOperations.getProperty(i, "u"), 65.0)) {
            s = JsOperations.addValues(s, 3.0);
        } else {
            s = JsOperations.addValues(s, 4.0);
        }
        // BMI points: under 25 gives 0, 25 up to and including 30 gives 1, and above 30 gives 3.
        // The example BMI of 27.7 scores 1.
        s = JsOperations.addValues(s, 
        JsOperations.compareRelational(0, imt, 25.0) ? 0.0 : 
        JsOperations.compareRelational(1, imt, 30.0) ? 1.0 : 3.0);
        // Only jk strictly equal to "l" uses the 94/102 waist cut-offs; any other value uses
        // 80/88. A waist exactly at the upper cut-off, such as 102, still scores 3, while 102.5
        // scores 4.
        if (JsOperations.strictEquals(JsOperations.getProperty(i, "jk"), "l")) {
            s = JsOperations.addValues(s, 
            JsOperations.compareRelational(0, JsOperations.getProperty(i, "pg"), 94.0) ? 0.0 : 
            JsOperations.compareRelational(1, JsOperations.getProperty(i, "pg"), 102.0) ? 3.0 : 4.0);
        } else {
            s = JsOperations.addValues(s, 
            JsOperations.compareRelational(0, JsOperations.getProperty(i, "pg"), 80.0) ? 0.0 : 
            JsOperations.compareRelational(1, JsOperations.getProperty(i, "pg"), 88.0) ? 3.0 : 4.0);
        }
        // The remaining answers ak, sy, ob, gl and kl are added as their numeric values, with no
        // mapping here. Each field must therefore already carry its point value.
        double akValue = JsOperations.toNumber(JsOperations.getProperty(i, "ak"));
        double step1 = JsOperations.toNumber(JsOperations.getProperty(i, "sy")) + akValue;
        double step2 = JsOperations.toNumber(JsOperations.getProperty(i, "ob")) + step1;
        double step3 = JsOperations.toNumber(JsOperations.getProperty(i, "gl")) + step2;
        s = JsOperations.addValues(s, JsOperations.toNumber(JsOperations.getProperty(i, "kl")) + step3);
        // Risk bands by total: under 7, 7–11, 12–14, 15–20 inclusive, and above 20. A score of 13
        // lands in "Sedang". Element 0 is the label and element 1 the ten-year estimate.
        Object risiko = JsOperations.compareRelational(0, s, 7.0) ? JsOperations.createArray("Rendah", "sekitar 1 dari 100")
          : JsOperations.compareRelational(0, s, 12.0) ? JsOperations.createArray("Sedikit meningkat", "sekitar 4 dari 100")
         : JsOperations.compareRelational(0, s, 15.0) ? JsOperations.createArray("Sedang", "sekitar 17 dari 100")
         : JsOperations.compareRelational(1, s, 20.0) ? JsOperations.createArray("Tinggi", "sekitar 33 dari 100")
         : JsOperations.createArray("Sangat tinggi", "sekitar 50 dari 100");
        return JsOperations.newObject(new Pair[] {new Pair("main", 
        JsOperations.createArray("Skor FINDRISC", MiscUtils.concat(JsOperations.toJsString(s), JsOperations.toJsString(" dari 26")))),
new Pair("rows", 
        JsOperations.createArray(JsOperations.createArray("Tingkat risiko", 
        JsOperations.getProperty(risiko, 0.0)),
JsOperations.createArray("Perkiraan risiko diabetes 10 tahun", 
        JsOperations.getProperty(risiko, 1.0)),
JsOperations.createArray("IMT", JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", imt)))),
new Pair("note", "Alat skrining, bukan diagnosis. Skor sedang ke atas sebaiknya diikuti pemeriksaan gula darah di fasilitas kesehatan.")});
    }

    /**
     * Works out kinetic energy, potential energy and the work done by a force at angle a, with no
     * input checks. Kinetic energy comes from m, 0.5 and v applied twice, and potential energy
     * from m, 9.81 and h. Work is F·d·cos of the angle. A power row is added only when a time is
     * given.
     */
    private Object workAndEnergy(Object a) {
        Object i = JsOperations.elementAt(0, (List) a);
        Double ec = MiscUtils.multiplyField(i, "v", MathOps.multiplyField(i, "v", MathOps.multiplyField(i, "m", 0.5)));
        double epPrep = MathOps.multiplyField(i, "m", 9.81);
        Double ep = MiscUtils.multiplyField(i, "h", epPrep);
        double dValue = JsOperations.toNumber(JsOperations.getProperty(i, "F"));
        double d = MathOps.multiplyField(i, "d", dValue);
        double aValue = JsOperations.toNumber(JsOperations.getProperty(i, "a"));
        // The angle is scaled by CalculatorCatalog.degreesToRadians before the cosine. At a = 0
        // the cosine is 1, so F = 10 and d = 5 give 50 J.
        Double w = StrictMath.cos(JsOperations.toNumber(JsOperations.toNumber(CalculatorCatalog.degreesToRadians) * aValue)) * d;
        // Rows are built before the optional power row because that row is pushed onto this same
        // array.
        Object hasil = JsOperations.createArray(
 JsOperations.createArray("Energi kinetik", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", ec)), JsOperations.toJsString(" J"))),
 JsOperations.createArray("Energi potensial", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", ep)), JsOperations.toJsString(" J"))),
 JsOperations.createArray("Usaha (F × d × cos θ)", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", w)), JsOperations.toJsString(" J"))),
 JsOperations.createArray("Usaha dalam kalori", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", 
         MiscUtils.divideBoxed(w, 4.184))), JsOperations.toJsString(" kal"))));
        // Power is added only for strictly positive t, so an empty or zero time never reaches the
        // division by t.
        if (JsOperations.compareRelational(2, JsOperations.getProperty(i, "t"), 0.0)) {
            JsOperations.invokeMethod(hasil, "push", JsOperations.createArray("Daya (usaha ÷ waktu)", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", MiscUtils.divideByField(i, "t", JsOperations.toNumber(w)))), JsOperations.toJsString(" W"))));
        }
        // Mechanical energy is only Ek + Ep; the work figure is reported separately and is not
        // part of it.
        return JsOperations.newObject(new Pair[] {new Pair("main", 
        JsOperations.createArray("Energi mekanik", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", JsOperations.addValues(ec, ep))), JsOperations.toJsString(" J")))),
new Pair("rows", hasil),
new Pair("note", "Ek = ½mv², Ep = mgh (g = 9,81 m/s²), W = F·d·cos θ.")});
    }

    /**
     * Turns purchase price plus renovation into capital, then compares it with yearly rent net of
     * costs. Gross rent uses the monthly sewa times 12, scaled by occupancy occ with divisor 100.
     * Operating costs ops are then subtracted. Both yields are shares of the capital, and payback
     * is capital divided by net income.
     */
    private Object rentalYield(Object a) {
        Object i = JsOperations.elementAt(0, (List) a);
        Object modal = JsOperations.addValues(JsOperations.getProperty(i, "h"), JsOperations.getProperty(i, "reno"));
        // Only the total capital has to be positive. Zero rent is accepted and simply gives a 0%
        // yield and no payback.
        if (!(JsOperations.compareRelational(2, modal, 0.0))) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi harga beli.");
        }
        Double sewaTahunan = MiscUtils.multiplyDivideField(i, "occ", MathOps.multiplyField(i, "sewa", 12.0), 100.0);
        Double bersih = MathOps.subtractFieldFrom(i, "ops", JsOperations.toNumber(sewaTahunan));
        // Payback is shown only for positive net income; otherwise the text says it never pays
        // back. Example: capital 600,000,000 and net 30,000,000 give "20 tahun".
        String balikModal = JsOperations.compareRelational(2, bersih, 0.0)
                ? MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat, "format", MiscUtils.divideIntoBoxed(bersih, JsOperations.toNumber(modal)))), JsOperations.toJsString(" tahun"))
                : "Tidak balik modal";
        // Net yield is net income over capital times 100, so the example above gives 5% per year.
        return JsOperations.newObject(new Pair[] {new Pair("main", 
        JsOperations.createArray("Imbal hasil bersih", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat, "format", JsOperations.toNumber(bersih) / JsOperations.toNumber(modal) * 100.0)), JsOperations.toJsString("% per tahun")))),
new Pair("rows", 
        JsOperations.createArray(JsOperations.createArray("Pendapatan sewa per tahun", JsOperations.callFunction(CalculatorCatalog.currency, sewaTahunan)),
JsOperations.createArray("Pendapatan bersih per tahun", JsOperations.callFunction(CalculatorCatalog.currency, bersih)),
JsOperations.createArray("Imbal hasil kotor", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat, "format", JsOperations.toNumber(sewaTahunan) / JsOperations.toNumber(modal) * 100.0)), JsOperations.toJsString("%"))),
JsOperations.createArray("Balik modal", balikModal))),
new Pair("note", "Belum memperhitungkan pajak penghasilan sewa, kenaikan harga properti, dan biaya kosong yang panjang.")});
    }

    /**
     * Finds a bond's yield to maturity from its price pr, face value fv, coupon rate c, frequency
     * f and term t. The per-period yield is found by CalculatorCatalog.bisect over a CalcFunction2
     * in mode 2. It is then shown as a nominal annual rate (f × ytm) and as an effective rate ((1
     * + ytm)^f − 1).
     */
    private Object bondYield(Object a) {
        Object i = JsOperations.elementAt(0, (List) a);
        // These Ref cells are handed to CalcFunction2. Both must hold their final numbers before
        // bisect runs, which is why kupon is assigned just before the call.
        Ref.ObjectRef periode = new Ref.ObjectRef();
        periode.element = Undefined.INSTANCE;
        Ref.ObjectRef kupon = new Ref.ObjectRef();
        kupon.element = Undefined.INSTANCE;
        Double frekuensi = JsOperations.toNumber(JsOperations.getProperty(i, "f"));
        double termValue = JsOperations.toNumber(JsOperations.getProperty(i, "t"));
        // The number of coupon periods is frequency × years, rounded. f = 2 over 5 years gives 10.
        periode.element = CalcFunctions.round(JsOperations.toNumber(frekuensi) * termValue);
        // Price, face value and period count must all be strictly positive before the coupon is
        // computed or the search starts.
        if (!(
        JsOperations.compareRelational(2, JsOperations.getProperty(i, "pr"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(i, "fv"), 0.0) && JsOperations.compareRelational(2, periode.element, 0.0))) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi harga, nominal, dan jatuh tempo.");
        }
        // Coupon per period is the yearly coupon (c percent of fv) divided by the frequency. For
        // example, 6% of 1,000,000 paid twice a year is 30,000.
        kupon.element = MiscUtils.divideIntoBoxed(frekuensi, MiscUtils.multiplyDivideField(i, "c", JsOperations.toNumber(JsOperations.getProperty(i, "fv")), 100.0));
        // The bracket runs from 1e-06 to 1.0 per period, so the search is confined to yields in
        // that range.
        Double ytm = CalculatorCatalog.bisect(new JsFunction(new CalcFunction2(periode, kupon, i, 2)), 1e-06, 1.0);
        double ytmValue = JsOperations.toNumber(ytm);
        // With a per-period ytm of 0.03 and f = 2, the nominal figure is 6% and the effective
        // figure is 1.03² − 1 = 6.09%. The current-yield row divides the yearly coupon by pr.
        return JsOperations.newObject(new Pair[] {new Pair("main", 
            JsOperations.createArray("Imbal hasil (YTM)", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat, "format",
                    JsOperations.toNumber(frekuensi) * ytmValue * 100.0)), JsOperations.toJsString("% per tahun")))),
new Pair("rows", 
            JsOperations.createArray(JsOperations.createArray("Imbal hasil kupon", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat, "format",
                    MathOps.divideByFieldScaled(i, "pr", MiscUtils.multiplyDivideField(i, "c", JsOperations.toNumber(JsOperations.getProperty(i, "fv")), 100.0), 100.0))), JsOperations.toJsString("%"))),
JsOperations.createArray("Yield efektif tahunan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat, "format", 
        (CalcFunctions.power(JsOperations.addValues(1.0, ytm), frekuensi) - 1.0) * 100.0)), JsOperations.toJsString("%"))))),
new Pair("note", "Belum termasuk pajak kupon dan biaya transaksi.")});
    }

    /**
     * Estimates roof materials. The plan area a is turned into sloped area by dividing by the
     * cosine of the pitch s. Batten and rafter lengths come from that area and the spacings jr and
     * jk, each padded by 10% and rounded up, then counted in 6 m sticks. Sheet count is sloped
     * area times gt times 1.05, rounded up.
     */
    private Object roofMaterials(Object a) {
        Object i = JsOperations.elementAt(0, (List) a);
        // Area and both spacings must be positive, and the pitch must be at least 0 and below 80.
        // This keeps the cosine well away from zero, which it reaches at a right angle.
        if (!(
        JsOperations.compareRelational(2, JsOperations.getProperty(i, "a"), 0.0) && 
        JsOperations.compareRelational(2, JsOperations.getProperty(i, "jr"), 0.0) && 
        JsOperations.compareRelational(2, JsOperations.getProperty(i, "jk"), 0.0) && 
        !JsOperations.compareRelational(0, JsOperations.getProperty(i, "s"), 0.0) && 
        !JsOperations.compareRelational(3, JsOperations.getProperty(i, "s"), 80.0))) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi luas dan kemiringan (0 sampai 79°) dengan benar.");
        }
        double aValue = JsOperations.toNumber(JsOperations.getProperty(i, "a"));
        double sValue = JsOperations.toNumber(JsOperations.getProperty(i, "s"));
        // With s = 0 the cosine is 1, so a plan area of 100 gives a sloped area of 100 m². Steeper
        // pitches only enlarge it.
        Double sm = aValue / StrictMath.cos(JsOperations.toNumber(JsOperations.toNumber(CalculatorCatalog.degreesToRadians) * sValue));
        // Batten and rafter lengths are the sloped area divided by their respective spacings.
        Double reng = MiscUtils.divideByField(i, "jr", JsOperations.toNumber(sm));
        Double kaso = MiscUtils.divideByField(i, "jk", JsOperations.toNumber(sm));
        double smValue = JsOperations.toNumber(sm);
        // The stick count is ceil(length × 1.1 / 6), computed from the unrounded padded length. A
        // padded length of 366.67 m is shown as 367 m and 62 sticks.
        return JsOperations.newObject(new Pair[] {new Pair("main", 
        JsOperations.createArray("Luas atap miring", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", sm)), JsOperations.toJsString(" m²")))),
new Pair("rows", 
        JsOperations.createArray(JsOperations.createArray("Panjang reng", MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", 
         Math.ceil(JsOperations.toNumber(JsOperations.toNumber(reng) * 1.1)))), JsOperations.toJsString(" m (")), 
         JsOperations.toJsString(Math.ceil(JsOperations.toNumber(JsOperations.toNumber(reng) * 1.1 / 6.0)))), JsOperations.toJsString(" batang @6 m)"))),
JsOperations.createArray("Panjang kaso", MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", 
         Math.ceil(JsOperations.toNumber(JsOperations.toNumber(kaso) * 1.1)))), JsOperations.toJsString(" m (")), 
         JsOperations.toJsString(Math.ceil(JsOperations.toNumber(JsOperations.toNumber(kaso) * 1.1 / 6.0)))), JsOperations.toJsString(" batang @6 m)"))),
JsOperations.createArray("Penutup atap", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", Math.ceil(JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(i, "gt")) * smValue * 1.05)))), JsOperations.toJsString(" lembar"))))),
new Pair("note", "Perkiraan awal dengan cadangan 10% rangka dan 5% penutup. Kuda-kuda dan kekuatan struktur harus dihitung pemasang atau insinyur.")});
    }

    /**
     * Sizes an emergency fund. The target is k months of expense e. The shortfall is target minus
     * savings s, floored at zero, and it is spread over at least one month. The current cover is s
     * divided by e.
     */
    private Object emergencyFund(Object a) {
        Object i = JsOperations.elementAt(0, (List) a);
        // Only the monthly expense is checked, because it is the divisor in the months-covered
        // row.
        if (!(JsOperations.compareRelational(2, JsOperations.getProperty(i, "e"), 0.0))) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi pengeluaran bulanan.");
        }
        double e = JsOperations.toNumber(JsOperations.getProperty(i, "e"));
        Double target = JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(i, "k"))) * e;
        // The max with 0 turns a surplus into a zero shortfall, so savings above target ask for
        // nothing per month.
        Double kurang = CalcFunctions.max(0.0, MathOps.subtractFieldFrom(i, "s", JsOperations.toNumber(target)));
        // w is rounded and raised to at least 1, so a zero or negative horizon cannot cause a
        // division by zero. Example: e 5,000,000, k 6 and s 12,000,000 give a shortfall of
        // 18,000,000; over w = 12 that is 1,500,000 a month, with 2.4 months covered now.
        Double bulan = CalcFunctions.max(1.0, CalcFunctions.round(JsOperations.getProperty(i, "w")));
        return JsOperations.newObject(new Pair[] {new Pair("main", 
        JsOperations.createArray("Target dana darurat", JsOperations.callFunction(CalculatorCatalog.currency, target))),
new Pair("rows", 
        JsOperations.createArray(JsOperations.createArray("Kekurangan", JsOperations.callFunction(CalculatorCatalog.currency, kurang)),
JsOperations.createArray("Menabung per bulan", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.divideIntoBoxed(bulan, JsOperations.toNumber(kurang)))),
JsOperations.createArray("Kini cukup untuk", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", MiscUtils.divideByField(i, "e", JsOperations.toNumber(JsOperations.getProperty(i, "s"))))), JsOperations.toJsString(" bulan"))))),
new Pair("note", "Pedoman umum 3 sampai 12 bulan pengeluaran wajib. Simpan di instrumen mudah dicairkan.")});
    }

    /**
     * Break-even figures for a harvest. Six cost fields are summed into biaya, and revenue is
     * yield h times price hj. From these it derives profit, cost per kg, the revenue/cost ratio,
     * the break-even quantity and the break-even price.
     */
    private Object breakEvenFarming(Object a) {
        Object i = JsOperations.elementAt(0, (List) a);
        Object biaya = JsOperations.addValues(JsOperations.addValues(JsOperations.addValues(JsOperations.addValues(JsOperations.addValues(JsOperations.getProperty(i, "b"), JsOperations.getProperty(i, "pu")), JsOperations.getProperty(i, "ps")), JsOperations.getProperty(i, "tk")), JsOperations.getProperty(i, "sw")), JsOperations.getProperty(i, "ln"));
        // Total cost and harvest must both be positive. They are the divisors for the per-kg
        // figures and the R/C ratio.
        if (!(
        JsOperations.compareRelational(2, biaya, 0.0) && 
        JsOperations.compareRelational(2, JsOperations.getProperty(i, "h"), 0.0))) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi biaya dan hasil panen.");
        }
        Double pendapatan = MiscUtils.multiplyField(i, "hj", JsOperations.toNumber(JsOperations.getProperty(i, "h")));
        // laba is revenue minus total cost. Its sign picks the "Laba" or "Rugi" label below, and
        // only its absolute value is shown.
        Double laba = MiscUtils.subtractObjectFrom(biaya, JsOperations.toNumber(pendapatan));
        return JsOperations.newObject(new Pair[] {new Pair("main", 
        JsOperations.createArray("HPP per kg", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.divideByField(i, "h", JsOperations.toNumber(biaya))))),
new Pair("rows", 
        JsOperations.createArray(JsOperations.createArray("Total biaya", JsOperations.callFunction(CalculatorCatalog.currency, biaya)),
JsOperations.createArray("Pendapatan", JsOperations.callFunction(CalculatorCatalog.currency, pendapatan)),
JsOperations.createArray(JsOperations.compareRelational(3, laba, 0.0) ? "Laba" : "Rugi", 
             JsOperations.callFunction(CalculatorCatalog.currency, Math.abs(JsOperations.toNumber(laba)))),
JsOperations.createArray("Rasio pendapatan terhadap biaya (R/C)", 
             JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", MiscUtils.divideByObject(biaya, JsOperations.toNumber(pendapatan)))),
JsOperations.createArray("Titik impas produksi", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", Math.ceil(JsOperations.toNumber(
         JsOperations.toNumber(biaya) / 
         JsOperations.toNumber(JsOperations.getProperty(i, "hj")))))), JsOperations.toJsString(" kg"))),
JsOperations.createArray("Titik impas harga", MiscUtils.concat(JsOperations.toJsString(JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.divideByField(i, "h", JsOperations.toNumber(biaya)))), JsOperations.toJsString(" per kg"))))),
new Pair("note", "R/C di atas 1 berarti usaha untung. Belum memasukkan penyusutan alat dan nilai tenaga keluarga sendiri.")});
    }

    /**
     * Converts between markup and margin. Field m chooses which one x gives as a percent, and the
     * other is derived from it. The selling price follows from cost c: c·(1 + markup), or c / (1 −
     * margin).
     */
    private Object markupAndMargin(Object a) {
        Object i = JsOperations.elementAt(0, (List) a);
        // Cost may be zero, because the test is code 3, greater than or equal. Only negative or
        // non-numeric costs are rejected.
        if (!(JsOperations.compareRelational(3, JsOperations.getProperty(i, "c"), 0.0))) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi biaya.");
        }
        Double m;
        Double j;
        Double a2;
        // Markup mode: 25% on a cost of 100,000 gives a price of 125,000 and a margin of 0.25 /
        // 1.25 = 20%.
        if (JsOperations.strictEquals(JsOperations.getProperty(i, "m"), "markup")) {
            m = MathOps.divideField(i, "x", 100.0);
            double jValue = JsOperations.toNumber(JsOperations.getProperty(i, "c"));
            j = JsOperations.toNumber(JsOperations.addValues(1.0, m)) * jValue;
            a2 = JsOperations.toNumber(m) / JsOperations.toNumber(JsOperations.addValues(1.0, m));
        } else {
            // A margin of 100% or more would make 1 − margin zero or negative, so it is rejected
            // before the division.
            if (JsOperations.compareRelational(3, JsOperations.getProperty(i, "x"), 100.0)) {
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Margin harus di bawah 100%.");
            }
            // Margin mode: 20% on 100,000 gives 100,000 / 0.8 = 125,000 and a markup of 0.2 / 0.8
            // = 25%, the reverse of the markup example.
            a2 = MathOps.divideField(i, "x", 100.0);
            j = JsOperations.toNumber(JsOperations.getProperty(i, "c")) / (1.0 - JsOperations.toNumber(a2));
            m = JsOperations.toNumber(a2) / (1.0 - JsOperations.toNumber(a2));
        }
        return JsOperations.newObject(new Pair[] {new Pair("main", 
        JsOperations.createArray("Harga jual", JsOperations.callFunction(CalculatorCatalog.currency, j))),
new Pair("rows", 
        JsOperations.createArray(JsOperations.createArray("Laba per barang", JsOperations.callFunction(CalculatorCatalog.currency, MathOps.subtractFieldFrom(i, "c", JsOperations.toNumber(j)))),
JsOperations.createArray("Markup", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat, "format", MiscUtils.multiplyBoxed(m, 100.0))), JsOperations.toJsString("%"))),
JsOperations.createArray("Margin", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat, "format", MiscUtils.multiplyBoxed(a2, 100.0))), JsOperations.toJsString("%"))))),
new Pair("note", "Markup = laba ÷ biaya, margin = laba ÷ harga jual. Margin selalu lebih kecil dari markup.")});
    }

    /**
     * Computes annual-leave entitlement from a start date m to a calculation date a. A service of
     * at least 12 whole months grants 12 days. Days taken are subtracted with a floor of zero, and
     * the remainder is valued at monthly wage u divided by 21 or 25.
     */
    private Object annualLeave(Object a) {
        Object i = JsOperations.elementAt(0, (List) a);
        CalcDate mulai = CalculatorCatalog.parseDate(JsOperations.getProperty(i, "m"));
        CalcDate sampai = CalculatorCatalog.parseDate(JsOperations.getProperty(i, "a"));
        if (!(
        JsOperations.toBoolean(mulai) && JsOperations.toBoolean(sampai))) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi kedua tanggal.");
        }
        // A calculation date before the start date is rejected; equal dates pass and yield zero
        // service.
        if (JsOperations.compareRelational(0, sampai, mulai)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Tanggal hitung harus sesudah tanggal mulai bekerja.");
        }
        // [years, months, days]
        Object dur = CalculatorCatalog.monthDifference(mulai, sampai);
        // Entitlement starts at 12 days and is cleared when service falls short. A value of 0.0 is
        // falsy, which later switches the rows to dashes.
        Double berhak = 12.0;
        // Service is years × 12 + months from the [years, months, days] result, and the leftover
        // days do not count. 0 years 11 months 30 days gives 11, so there is no entitlement.
        if (!JsOperations.compareRelational(3, JsOperations.addValues(JsOperations.toNumber(JsOperations.getProperty(dur, 0.0)) * 12.0, JsOperations.getProperty(dur, 1.0)), 12.0)) {
            berhak = 0.0;
        }
        // A hand-written max over [0, berhak − ambil] that behaves like JavaScript Math.max: a NaN
        // element makes the whole result NaN, and otherwise the larger value wins. With 12 days
        // and 5 taken the result is 7; with 15 taken it is 0.
        Object[] maxGroup = {0.0, MathOps.subtractFieldFrom(i, "ambil", JsOperations.toNumber(berhak))};
        double sisaValue = Double.NEGATIVE_INFINITY;
        for (int k = 0; k < 2; k++) {
            double value = JsOperations.toNumber(maxGroup[k]);
            if (Double.isNaN(value)) {
                sisaValue = Double.NaN;
                break;
            }
            if (value > sisaValue) {
                sisaValue = value;
            }
        }
        Double sisa = sisaValue;
        // The test is strict equality with the string "5", so only that exact value picks the
        // 21-day divisor; anything else uses 25.
        Double pembagi = JsOperations.strictEquals(JsOperations.getProperty(i, "mg"), "5") ? 21.0 : 25.0;
        // Payout is wage × remaining days / divisor. A wage of 4,200,000, 7 days and mg "5" give
        // 1,400,000.
        Object upah = 
        JsOperations.toBoolean(berhak) ? JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.divideIntoBoxed(pembagi, MathOps.multiplyField(i, "u", JsOperations.toNumber(sisa)))) : "—";
        Object berhakTeks = 
        JsOperations.toBoolean(berhak) ? MiscUtils.concat(JsOperations.toJsString(berhak), JsOperations.toJsString(" hari kerja")) : "Belum berhak (belum 12 bulan)";
        return JsOperations.newObject(new Pair[] {new Pair("main", 
        JsOperations.createArray("Masa kerja", MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(MathOps.concatNormalized(MathOps.concatNormalized(JsOperations.toJsString(JsOperations.getProperty(dur, 0.0)), JsOperations.toJsString(" tahun ")), JsOperations.toJsString(JsOperations.getProperty(dur, 1.0))), JsOperations.toJsString(" bulan ")), JsOperations.toJsString(JsOperations.getProperty(dur, 2.0))), JsOperations.toJsString(" hari")))),
new Pair("rows", 
        JsOperations.createArray(JsOperations.createArray("Hak cuti tahunan", berhakTeks),
JsOperations.createArray("Sisa cuti", JsOperations.toBoolean(berhak) ? MiscUtils.concat(JsOperations.toJsString(sisa), JsOperations.toJsString(" hari kerja")) : "—"),
JsOperations.createArray("Nilai uang pengganti sisa cuti", upah))),
new Pair("note", "Cuti tahunan minimal 12 hari kerja setelah bekerja 12 bulan terus-menerus; perusahaan boleh memberi lebih lewat perjanjian atau peraturan perusahaan. Upah sehari dihitung upah bulanan ÷ 21 atau ÷ 25.")});
    }

    /**
     * Computes a transfer duty as a percentage tarif of the taxable base. The base is npop minus
     * the exempt amount tkp, floored at zero with the same NaN-aware max loop used for annual
     * leave.
     */
    private Object propertyTransferTax(Object a) {
        Object i = JsOperations.elementAt(0, (List) a);
        // Only npop is checked. A tkp larger than npop gives a zero base, and so zero tax, rather
        // than an error.
        if (!(
        JsOperations.compareRelational(2, JsOperations.getProperty(i, "npop"), 0.0))) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi NPOP.");
        }
        // Example: npop 500,000,000 and tkp 80,000,000 give a base of 420,000,000, and tarif 5
        // then gives 21,000,000.
        Object[] maxGroup = {0.0, MathOps.subtractFieldFrom(i, "tkp", JsOperations.toNumber(JsOperations.getProperty(i, "npop")))};
        double dasarValue = Double.NEGATIVE_INFINITY;
        for (int k = 0; k < 2; k++) {
            double value = JsOperations.toNumber(maxGroup[k]);
            if (Double.isNaN(value)) {
                dasarValue = Double.NaN;
                break;
            }
            if (value > dasarValue) {
                dasarValue = value;
            }
        }
        Double dasar = dasarValue;
        return JsOperations.newObject(new Pair[] {new Pair("main", 
        JsOperations.createArray("BPHTB terutang", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyDivideField(i, "tarif", JsOperations.toNumber(dasar), 100.0)))),
new Pair("rows", 
        JsOperations.createArray(JsOperations.createArray("NPOP", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(i, "npop"))),
JsOperations.createArray("NPOPTKP", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(i, "tkp"))),
JsOperations.createArray("Dasar pengenaan", JsOperations.callFunction(CalculatorCatalog.currency, dasar)))),
new Pair("note", "Rumus: tarif × (NPOP − NPOPTKP). NPOPTKP dan tarif mengikuti peraturan daerah, dan untuk waris atau hibah berbeda. Cek ke Bapenda setempat.")});
    }

    /**
     * Finds the largest loan that a debt-service ratio allows. The affordable instalment is dsr
     * percent of income inc minus other instalments lain. That instalment becomes a loan amount
     * through the annuity present value at monthly rate b / 1200, or through a plain n ×
     * instalment when that rate is zero.
     */
    private Object maxMortgage(Object a) {
        Object i = JsOperations.elementAt(0, (List) a);
        Double n = CalcFunctions.round(JsOperations.toNumber(JsOperations.getProperty(i, "t")) * 12.0);
        // The instalment is computed before the checks below; it is used only after both have
        // passed.
        Double tersedia = MathOps.subtractFieldFrom(i, "lain", MiscUtils.multiplyDivideField(i, "dsr", JsOperations.toNumber(JsOperations.getProperty(i, "inc")), 100.0));
        if (!(
        JsOperations.compareRelational(2, JsOperations.getProperty(i, "inc"), 0.0) && JsOperations.compareRelational(2, n, 0.0))) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi penghasilan dan tenor.");
        }
        // A zero or negative instalment is rejected: other debts already use up the allowed ratio,
        // and any loan figure would be meaningless.
        if (JsOperations.compareRelational(1, tersedia, 0.0)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Cicilan lain sudah melampaui batas rasio.");
        }
        // b is a yearly percentage, so dividing by 1200 gives the monthly fraction. 12% a year
        // becomes 0.01 a month.
        Double rKecil = MathOps.divideField(i, "b", 1200.0);
        Double pinjaman;
        // An exactly zero rate would make the annuity formula 0/0, so it takes the simple product
        // instead. An instalment of 3,000,000 over 240 months gives 720,000,000.
        if (JsOperations.strictEquals(rKecil, 0.0)) {
            pinjaman = MiscUtils.multiplyBoxed(n, JsOperations.toNumber(tersedia));
        } else {
            // present value of an annuity
            double tersediaValue = JsOperations.toNumber(tersedia);
            // The loan is instalment × (1 − (1 + r)^−n) / r, the present value of n equal
            // payments.
            pinjaman = MiscUtils.divideIntoBoxed(rKecil, (1.0 - CalcFunctions.power(JsOperations.addValues(1.0, rKecil), JsOperations.negate(n))) * tersediaValue);
        }
        Object ringkasan = JsOperations.createArray(JsOperations.createArray("Cicilan maksimal per bulan", JsOperations.callFunction(CalculatorCatalog.currency, tersedia)),
        JsOperations.createArray("Total pembayaran", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyBoxed(n, JsOperations.toNumber(tersedia)))));
        // The price and down-payment rows appear only when dp is positive. The share shown is dp /
        // (loan + dp) × 100.
        if (JsOperations.compareRelational(2, JsOperations.getProperty(i, "dp"), 0.0)) {
            JsOperations.invokeMethod(ringkasan, "push", JsOperations.createArray("Harga rumah maksimal (pinjaman + uang muka)", JsOperations.callFunction(CalculatorCatalog.currency, 
         JsOperations.addValues(pinjaman, JsOperations.getProperty(i, "dp")))));
            JsOperations.invokeMethod(ringkasan, "push", JsOperations.createArray("Uang muka sebagai persen harga",
                    MiscUtils.concat(
                            JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat, "format",
                                    JsOperations.toNumber(JsOperations.getProperty(i, "dp")) /
                                            JsOperations.toNumber(JsOperations.addValues(pinjaman, JsOperations.getProperty(i, "dp"))) * 100.0)),
                            JsOperations.toJsString("%"))));
        }
        return JsOperations.newObject(new Pair[] {new Pair("main", 
        JsOperations.createArray("Pinjaman maksimal", JsOperations.callFunction(CalculatorCatalog.currency, pinjaman))),
new Pair("rows", ringkasan),
new Pair("note", "Bank umumnya membatasi total cicilan sekitar 30 sampai 40% dari penghasilan; kebijakan tiap bank berbeda. Belum termasuk BPHTB, notaris, provisi, dan asuransi.")});
    }

    /**
     * Measures the span between two clock times a and b. Both are parsed by
     * CalculatorCatalog.parseColonDuration, and the code treats the results as minutes: 1440 wraps
     * a day and dividing by 60 gives hours.
     */
    private Object timeDuration(Object a) {
        Object i = JsOperations.elementAt(0, (List) a);
        Double mulai = CalculatorCatalog.parseColonDuration(JsOperations.getProperty(i, "a"));
        Double selesai = CalculatorCatalog.parseColonDuration(JsOperations.getProperty(i, "b"));
        // isNaN on either parsed value stops the calculation, so a missing or unparseable time
        // returns the message.
        if (
        JsOperations.isNaN(mulai) || JsOperations.isNaN(selesai)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi kedua waktu.");
        }
        // Raw difference end minus start, which is negative for an overnight span.
        Object berikutnya = MiscUtils.subtractBoxedFrom(mulai, JsOperations.toNumber(selesai));
        // an end before the start passes midnight
        if (JsOperations.compareRelational(0, berikutnya, 0.0)) {
            // Example: 22:00 (1320) to 06:30 (390) gives −930, and adding 1440 gives 510 minutes,
            // or 8.5 hours. Equal times give 0, not a full day.
            berikutnya = JsOperations.addValues(berikutnya, 1440.0);
        }
        return JsOperations.newObject(new Pair[] {new Pair("main", 
        JsOperations.createArray("Durasi", CalculatorCatalog.formatHoursMinutes(berikutnya))),
new Pair("rows", 
        JsOperations.createArray(JsOperations.createArray("Dalam desimal", 
        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", 
         JsOperations.toNumber(berikutnya) / 60.0)), JsOperations.toJsString(" jam"))),
JsOperations.createArray("Total menit", JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", berikutnya)))),
new Pair("note", "Bila waktu selesai lebih awal dari waktu mulai, dihitung melewati tengah malam.")});
    }

    /**
     * Dispatches on index. Some cases return booleans for mode tests, case 21 returns a field
     * descriptor, and the rest return calculator results or messages.
     */
    @Override
    public final Object invoke(Object arg1) {
        // Copied to a local before the switch; every case and the default branch reads only this
        // copy.
        int index = this.index;
        switch (index) {
            // Mode test that compares the m value fetched by MiscUtils.getFieldOfListItem with
            // "bobot". Case 1 performs the same test.
            case 0:
                {
                    List list = (List) arg1;
                    return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "bobot");
                }
            case 1:
                {
                    List list = (List) arg1;
                    return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "bobot");
                }
            // Same kind of test, against "daging".
            case 2:
                {
                    List list = (List) arg1;
                    return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "daging");
                }
            // Splits slaughtered meat into three equal shares and counts whole packages of size
            // pk. With m "bobot", net meat comes from bh scaled first by kr and then by dg, each
            // with divisor 100; otherwise bd is used as given.
            case 3:
                {
                    Object i = JsOperations.elementAt(0, (List) arg1);
                    Object dg = JsOperations.strictEquals(JsOperations.getProperty(i, "m"), "bobot")
        ? MiscUtils.multiplyDivideField(i, "dg", MiscUtils.multiplyDivideField(i, "kr", JsOperations.toNumber(JsOperations.getProperty(i, "bh")), 100.0), 100.0)
         : JsOperations.getProperty(i, "bd");
                    // Both the net meat and the package size must be positive; pk is the divisor
                    // for the package counts.
                    if (!(JsOperations.compareRelational(2, dg, 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(i, "pk"), 0.0))) {
                        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi berat dan isi paket.");
                    }
                    double tValue = JsOperations.toNumber(dg);
                    // Each third is one third of the net meat. 90 kg gives 30 kg per share, and
                    // with pk 0.5 that is floor(30 / 0.5) = 60 packages.
                    Double t_ = tValue / 3.0;
                    return JsOperations.newObject(new Pair[] {new Pair("main", 
                    JsOperations.createArray("Daging bersih", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", dg)), JsOperations.toJsString(" kg")))),
                    new Pair("rows", 
                    JsOperations.createArray(
                            JsOperations.createArray(
                                    "Sepertiga untuk yang berkurban",
                                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", t_)), JsOperations.toJsString(" kg"))),
                            JsOperations.createArray(
                                    "Sepertiga untuk hadiah kerabat dan tetangga", MiscUtils.concat(MathOps.concatNormalized(
                                            MathOps.concatNormalized(
                                                    JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", t_)),
                                                    JsOperations.toJsString(" kg (")),
                                            JsOperations.toJsString(Math.floor(JsOperations.toNumber(
                                                    JsOperations.toNumber(t_) /
                                                            JsOperations.toNumber(JsOperations.getProperty(i, "pk")))))),
                                            JsOperations.toJsString(" paket)"))),
                            JsOperations.createArray("Sepertiga untuk fakir miskin", MiscUtils.concat(MathOps.concatNormalized(
                                    MathOps.concatNormalized(
                                            JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", t_)),
                                            JsOperations.toJsString(" kg (")),
                                    JsOperations.toJsString(Math.floor(JsOperations.toNumber(
                                            JsOperations.toNumber(t_) /
                                                    JsOperations.toNumber(JsOperations.getProperty(i, "pk")))))),
                                    JsOperations.toJsString(" paket)")))
                    )),
                    new Pair("note", "Pembagian sepertiga adalah anjuran yang umum diikuti, dengan bagian untuk yang membutuhkan boleh lebih besar. Persentase karkas dan daging hanya perkiraan; timbang dagingnya. Upah penyembelih tidak diambil dari daging.")});
                }
            // Estimates daily calories. Mifflin-St Jeor (g) and Harris-Benedict (hb) both give a
            // basal rate, but only g drives TDEE = akt × g. The target is TDEE plus tuj, raised to
            // a floor of 1500 for men or 1200 otherwise.
            case 4:
                {
                    Object i = JsOperations.elementAt(0, (List) arg1);
                    // Weight, height and age must all be positive before either formula runs.
                    if (!(
                    JsOperations.compareRelational(2, JsOperations.getProperty(i, "kg"), 0.0) && 
                    JsOperations.compareRelational(2, JsOperations.getProperty(i, "cm"), 0.0) && 
                    JsOperations.compareRelational(2, JsOperations.getProperty(i, "u"), 0.0))) {
                        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi usia, berat, dan tinggi badan.");
                    }
                    // Only jk exactly "l" counts as male; every other value takes the female
                    // constants and floor.
                    Boolean pria = JsOperations.strictEquals(JsOperations.getProperty(i, "jk"), "l");
                    // Mifflin-St Jeor
                    Double g = MiscUtils.multiplyAddField(i, "cm", 6.25, MathOps.multiplyField(i, "kg", 10.0))
                            - JsOperations.toNumber(JsOperations.getProperty(i, "u")) * 5.0
                            + (!JsOperations.toBoolean(pria) ? -161.0 : 5.0);
                    // Harris-Benedict
                    double hbBase;
                    // usia and faktorUsia are set in both branches, so the shared subtraction
                    // below always uses the age term of the chosen formula.
                    double usia;
                    double faktorUsia;
                    if (JsOperations.toBoolean(pria)) {
                        hbBase = MiscUtils.multiplyAddField(i, "cm", 4.799, MiscUtils.multiplyAddField(i, "kg", 13.397, 88.362));
                        usia = JsOperations.toNumber(JsOperations.getProperty(i, "u"));
                        faktorUsia = 5.677;
                    } else {
                        hbBase = MiscUtils.multiplyAddField(i, "cm", 3.098, MiscUtils.multiplyAddField(i, "kg", 9.247, 447.593));
                        usia = JsOperations.toNumber(JsOperations.getProperty(i, "u"));
                        faktorUsia = 4.33;
                    }
                    // hb is reported only as a comparison row and does not affect the target.
                    Double hb = hbBase - usia * faktorUsia;
                    double gValue = JsOperations.toNumber(g);
                    // Example: a man of 70 kg, 175 cm and 30 years gets g = 700 + 1093.75 − 150 +
                    // 5 = 1648.75, and akt 1.55 gives about 2556.
                    Double tdee = JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(i, "akt"))) * gValue;
                    // tuj is added to TDEE, so a value of −500 gives about 2056 in the example
                    // above.
                    Object targetAwal = JsOperations.addValues(tdee, JsOperations.toNumber(JsOperations.getProperty(i, "tuj")));
                    Double batas = JsOperations.toBoolean(pria) ? 1500.0 : 1200.0;
                    // kurang records whether the floor was applied; it decides the explanatory
                    // prefix on the note.
                    Boolean kurang = JsOperations.compareRelational(0, targetAwal, batas);
                    // A NaN-aware max of target and floor, like JavaScript Math.max: any NaN makes
                    // the target NaN.
                    Object[] maxGroup = {targetAwal, batas};
                    double target = Double.NEGATIVE_INFINITY;
                    for (int k = 0; k < 2; k++) {
                        double value = JsOperations.toNumber(maxGroup[k]);
                        if (Double.isNaN(value)) {
                            target = Double.NaN;
                            break;
                        }
                        if (value > target) {
                            target = value;
                        }
                    }
                    String catatan = JsOperations.toBoolean(kurang)
                            ? MiscUtils.concat(MathOps.concatNormalized(JsOperations.toJsString("Target dinaikkan ke batas minimum umum ("), JsOperations.toJsString(batas)), JsOperations.toJsString(" kkal). "))
                            : "";
                    return JsOperations.newObject(new Pair[] {new Pair("main", 
                    JsOperations.createArray("Target kalori harian", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", target)), JsOperations.toJsString(" kkal")))),
                    new Pair("rows", 
                    JsOperations.createArray(JsOperations.createArray("BMR Mifflin-St Jeor", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", g)), JsOperations.toJsString(" kkal"))),
                            JsOperations.createArray("BMR Harris-Benedict", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", hb)), JsOperations.toJsString(" kkal"))),
                            JsOperations.createArray("Kebutuhan total (TDEE)", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", tdee)), JsOperations.toJsString(" kkal")))
                    )),
                    new Pair("note", MiscUtils.concat(JsOperations.toJsString(catatan),
                            JsOperations.toJsString("Estimasi rumus Mifflin-St Jeor. Untuk program penurunan atau kenaikan berat badan, konsultasikan dengan ahli gizi atau dokter.")))});
                }
            // Moment of inertia as factor × m × x², where the factor is looked up in a fixed table
            // by the shape key b. Example: factor 0.5, m 2 and x 0.3 give 0.5 × 2 × 0.09 = 0.09
            // kg·m².
            case 5:
                {
                    Object i = JsOperations.elementAt(0, (List) arg1);
                    // Mass and size must both be positive; the shape key is not checked here.
                    if (!(
                    JsOperations.compareRelational(2, JsOperations.getProperty(i, "m"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(i, "x"), 0.0))) {
                        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi massa dan ukuran.");
                    }
                    Object faktor = JsOperations.getProperty(JsOperations.newObject(new Pair[] {new Pair("sp", 0.5), new Pair("sc", 1.0), new Pair("bp", 0.4), new Pair("bb", 0.6666666666666666), new Pair("bt", 0.08333333333333333), new Pair("bu", 0.3333333333333333)}), JsOperations.getProperty(i, "b"));
                    Double i_ = MiscUtils.multiplyField(i, "x", MathOps.multiplyField(i, "x", MathOps.multiplyField(i, "m", JsOperations.toNumber(faktor))));
                    return JsOperations.newObject(new Pair[] {new Pair("main", 
                    JsOperations.createArray("Momen inersia", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", i_)), JsOperations.toJsString(" kg·m²")))),
                    new Pair("rows", 
                    JsOperations.createArray(
                            JsOperations.createArray("Faktor", JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", faktor))
                    )),
                    new Pair("note", "I = faktor × m × ukuran². Untuk batang, ukuran adalah panjang.")});
                }
            // Counts bricks for a wall of area a. Field j is split on commas and mapped by
            // CalcRouter2(12) into [length, height, joint] in centimetres. One brick plus joint
            // covers (j0 + j2) × (j1 + j2) / 10000 m², and its inverse is the count per m².
            case 6:
                {
                    Object i = JsOperations.elementAt(0, (List) arg1);
                    Object j = JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.getProperty(i, "j"), "split", ","), "map", new JsFunction(new CalcRouter2(12)));
                    // Only the wall area is checked; the parsed j values are used without
                    // validation.
                    if (!(
                    JsOperations.compareRelational(2, JsOperations.getProperty(i, "a"), 0.0))) {
                        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi luas dinding.");
                    }
                    // brick size plus mortar joint, in metres
                    double panjang = JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(j, 0.0), JsOperations.getProperty(j, 2.0))) / 100.0;
                    // For "22,5,1", 0.23 × 0.06 = 0.0138 m² per brick, which gives about 72.46
                    // bricks per m².
                    Double dinding = 1.0 / (JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(j, 1.0), JsOperations.getProperty(j, 2.0))) / 100.0 * panjang);
                    Double bata = MiscUtils.multiplyBoxed(dinding, JsOperations.toNumber(JsOperations.getProperty(i, "a")));
                    Object bahan = JsOperations.createArray(JsOperations.createArray("Per m²", 
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", dinding)), JsOperations.toJsString(" buah"))),
                    JsOperations.createArray("Tanpa cadangan", 
                              MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", Math.ceil(JsOperations.toNumber(bata)))), JsOperations.toJsString(" buah"))));
                    // Mortar rows are added only when the raw j string is exactly "22,5,1". The
                    // cement row uses 11.5 kg per m², also shown as 40 kg sacks, and the sand row
                    // uses 0.043 m³ per m².
                    if (JsOperations.strictEquals(JsOperations.getProperty(i, "j"), "22,5,1")) {
                        JsOperations.invokeMethod(bahan, "push", JsOperations.createArray("Semen untuk spesi (1:4)", 
                        MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", MiscUtils.multiplyField(i, "a", 11.5))), JsOperations.toJsString(" kg (")), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", MiscUtils.multiplyDivideField(i, "a", 11.5, 40.0)))), JsOperations.toJsString(" sak 40 kg)"))));
                        JsOperations.invokeMethod(bahan, "push", JsOperations.createArray("Pasir untuk spesi", 
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", MiscUtils.multiplyField(i, "a", 0.043))), JsOperations.toJsString(" m³"))));
                    }
                    // The headline count adds the waste percentage w and rounds up. 10 m² at 72.46
                    // per m² with w 5 gives ceil(760.9) = 761 bricks.
                    double bataValue = JsOperations.toNumber(bata);
                    return JsOperations.newObject(new Pair[] {new Pair("main", 
                    JsOperations.createArray("Kebutuhan bata", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", Math.ceil(JsOperations.toNumber(
                            (JsOperations.toNumber(JsOperations.getProperty(i, "w")) / 100.0 + 1.0) * bataValue)))), JsOperations.toJsString(" buah")))),
                    new Pair("rows", bahan),
                    new Pair("note", "Dinding setengah bata, tebal spesi 1 cm (perekat tipis 3 mm untuk bata ringan). Kebutuhan semen dan pasir memakai koefisien umum SNI untuk bata merah 1:4; kurangi luas pintu dan jendela.")});
                }
            // The same brick arithmetic as case 6, but it maps j with CalcRouter2(11) and never
            // adds mortar rows.
            case 7:
                {
                    Object i = JsOperations.elementAt(0, (List) arg1);
                    Object j = JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.getProperty(i, "j"), "split", ","), "map", new JsFunction(new CalcRouter2(11)));
                    if (!(
                    JsOperations.compareRelational(2, JsOperations.getProperty(i, "a"), 0.0))) {
                        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi luas dinding.");
                    }
                    double panjang = JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(j, 0.0), JsOperations.getProperty(j, 2.0))) / 100.0;
                    Double dinding = 1.0 / (JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(j, 1.0), JsOperations.getProperty(j, 2.0))) / 100.0 * panjang);
                    Double bata = MiscUtils.multiplyBoxed(dinding, JsOperations.toNumber(JsOperations.getProperty(i, "a")));
                    double bataValue = JsOperations.toNumber(bata);
                    return JsOperations.newObject(new Pair[] {new Pair("main", 
                    JsOperations.createArray("Kebutuhan bata", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", Math.ceil(JsOperations.toNumber(
                            (JsOperations.toNumber(JsOperations.getProperty(i, "w")) / 100.0 + 1.0) * bataValue)))), JsOperations.toJsString(" buah")))),
                    new Pair("rows", 
                    JsOperations.createArray(JsOperations.createArray("Per m²", 
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", dinding)), JsOperations.toJsString(" buah"))),
                    JsOperations.createArray("Tanpa cadangan", 
                              MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", Math.ceil(JsOperations.toNumber(bata)))), JsOperations.toJsString(" buah"))))),
                    new Pair("note", "Dinding setengah bata, tebal spesi 1 cm (perekat tipis 3 mm untuk bata ringan). Kurangi luas pintu dan jendela.")});
                }
            // Converts value x between units of category kat. The from and to indices come from
            // fields d_kat and k_kat, and each table row is [label, factor]. Temperature goes
            // through Celsius and CalculatorCatalog.convertTemperature. Every other category
            // multiplies by the from-factor and divides by the to-factor. A forEach callback then
            // fills baris with the same value in every unit.
            case 8:
                {
                    Object i = JsOperations.elementAt(0, (List) arg1);
                    // Ref cells are shared with the CalcFunction callbacks. ke, baris and either
                    // celsius or nilaiDasar must be set before forEach runs.
                    Ref.ObjectRef ke = new Ref.ObjectRef();
                    ke.element = Undefined.INSTANCE;
                    Ref.ObjectRef baris = new Ref.ObjectRef();
                    baris.element = Undefined.INSTANCE;
                    Ref.ObjectRef celsius = new Ref.ObjectRef();
                    celsius.element = Undefined.INSTANCE;
                    Ref.ObjectRef nilaiDasar = new Ref.ObjectRef();
                    nilaiDasar.element = Undefined.INSTANCE;
                    Object kat = JsOperations.getProperty(i, "kat");
                    // satuan is the unit table for this category, indexed by the numeric from and
                    // to values.
                    Object satuan = JsOperations.getProperty(CalculatorCatalog.unitTables, kat);
                    Double dari = JsOperations.toNumber(JsOperations.getProperty(i, JsOperations.toJsString("d_") + 
             JsOperations.toJsString(kat)));
                    ke.element = JsOperations.toNumber(JsOperations.getProperty(i, JsOperations.toJsString("k_") + 
             JsOperations.toJsString(kat)));
                    baris.element = JsOperations.createArray();
                    // x must be a finite number; the from and to indices read above are not
                    // validated here.
                    if (!(
                    JsOperations.isFiniteNumber(JsOperations.getProperty(i, "x")))) {
                        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi nilai.");
                    }
                    Object nilai;
                    if (JsOperations.strictEquals(kat, "suhu")) {
                        // normalise the input to Celsius first
                        Object suhu = JsOperations.getProperty(i, "x");
                        // From-index 0 leaves the value unchanged. 1 subtracts 32 and scales by
                        // 5/9, 2 subtracts 273.15, and any other index scales by 5/4.
                        if (!JsOperations.strictEquals(dari, 0.0)) {
                            double dalamCelsius;
                            if (JsOperations.strictEquals(dari, 1.0)) {
                                dalamCelsius = (JsOperations.toNumber(suhu) - 32.0) * 5.0 / 9.0;
                            } else if (JsOperations.strictEquals(dari, 2.0)) {
                                dalamCelsius = JsOperations.toNumber(suhu) - 273.15;
                            } else {
                                dalamCelsius = JsOperations.toNumber(suhu) * 5.0 / 4.0;
                            }
                            suhu = dalamCelsius;
                        }
                        celsius.element = suhu;
                        // The cut-off sits a hair below −273.15, so an input converted to exactly
                        // −273.15 is accepted despite floating-point rounding. 0 from index 2
                        // passes.
                        if (JsOperations.compareRelational(0, suhu, -273.15000000099997)) {
                            return JsOperations.callFunction(CalculatorCatalog.optionType, "Suhu di bawah nol mutlak.");
                        }
                        nilai = CalculatorCatalog.convertTemperature(celsius.element, ke.element);
                        JsOperations.invokeMethod(satuan, "forEach", new JsFunction(
                                new CalcFunction(ke, baris, celsius, 6)));
                    } else {
                        double x = JsOperations.toNumber(JsOperations.getProperty(i, "x"));
                        // The assignment inside the expression stores x × from-factor in
                        // nilaiDasar for the row callback. Factors 1000 and 1 turn x = 2 into
                        // 2000.
                        nilai = JsOperations.toNumber(nilaiDasar.element = JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(satuan, dari), 1.0)) * x)
                                / JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(satuan, ke.element), 1.0));
                        JsOperations.invokeMethod(satuan, "forEach", new JsFunction(
                                new CalcFunction(ke, baris, nilaiDasar, 7)));
                    }
                    return JsOperations.newObject(new Pair[] {new Pair("main", 
                    JsOperations.createArray(MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(JsOperations.toJsString(CalculatorCatalog.formatNumber(JsOperations.getProperty(i, "x"))), JsOperations.toJsString(" ")),
                            JsOperations.toJsString(JsOperations.getProperty(JsOperations.getProperty(satuan, dari), 0.0))), JsOperations.toJsString(" sama dengan")),
                            MiscUtils.concat(MathOps.concatNormalized(JsOperations.toJsString(CalculatorCatalog.formatNumber(nilai)), JsOperations.toJsString(" ")),
                            JsOperations.toJsString(JsOperations.getProperty(JsOperations.getProperty(satuan, ke.element), 0.0))))),
                    new Pair("rows", baris.element),
                    new Pair("note", "Tabel di bawah menampilkan nilai yang sama dalam satuan lain pada jenis yang sama.")});
                }
            // Scales a recipe by the ratio of serving counts b and a. It parses ingredient entries
            // from field r and lists each scaled amount with its original. Example: a = 4 and b =
            // 6 give 1.5×, so "tepung:200:g" shows "300 g  (asli 200)".
            case 9:
                {
                    Object i = JsOperations.elementAt(0, (List) arg1);
                    // Both serving counts must be positive; a is the divisor for the ratio.
                    if (!(
                    JsOperations.compareRelational(2, JsOperations.getProperty(i, "a"), 0.0) && 
                    JsOperations.compareRelational(2, JsOperations.getProperty(i, "b"), 0.0))) {
                        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah porsi.");
                    }
                    Double rasio = MiscUtils.divideByField(i, "a", JsOperations.toNumber(JsOperations.getProperty(i, "b")));
                    Object bahan = CalculatorCatalog.splitInputList(JsOperations.getProperty(i, "r"));
                    // An empty parse result (length 0, which is falsy) returns the format hint
                    // instead of an empty table.
                    if (!(
                    JsOperations.toBoolean(JsOperations.getProperty(bahan, "length")))) {
                        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi bahan dengan format nama:jumlah:satuan.");
                    }
                    Object hasil = JsOperations.createArray();
                    // each entry is [name, amount, unit]
                    for (Double k = 0.0; JsOperations.compareRelational(0, k, JsOperations.getProperty(bahan, "length")); k = JsOperations.toNumber(k) + 1.0) {
                        Double jumlah = JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(bahan, k), 1.0));
                        // One unreadable amount aborts the whole result and names that ingredient,
                        // so no partial table is returned.
                        if (JsOperations.isNaN(jumlah)) {
                            return JsOperations.callFunction(CalculatorCatalog.optionType,
                                    MiscUtils.concat(MathOps.concatNormalized(JsOperations.toJsString("Jumlah bahan \""),
                                    JsOperations.toJsString(JsOperations.getProperty(JsOperations.getProperty(bahan, k), 0.0))), JsOperations.toJsString("\" tidak valid.")));
                        }
                        Object nama = JsOperations.getProperty(JsOperations.getProperty(bahan, k), 0.0);
                        double jumlahValue = JsOperations.toNumber(jumlah);
                        String skala = MathOps.concatNormalized(JsOperations.toJsString(CalculatorCatalog.formatNumber(JsOperations.toNumber(rasio) * jumlahValue)), JsOperations.toJsString(" "));
                        Object unit = JsOperations.getProperty(JsOperations.getProperty(bahan, k), 2.0);
                        // A missing or falsy unit becomes an empty string, so the text never shows
                        // "undefined".
                        if (!JsOperations.toBoolean(unit)) {
                            unit = "";
                        }
                        JsOperations.invokeMethod(hasil, "push",
                                JsOperations.createArray(nama,
                                MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(MathOps.concatNormalized(skala, JsOperations.toJsString(unit)), JsOperations.toJsString("  (asli ")),
                                JsOperations.toJsString(CalculatorCatalog.formatNumber(jumlah))), JsOperations.toJsString(")"))));
                    }
                    return JsOperations.newObject(new Pair[] {new Pair("main", 
                    JsOperations.createArray("Faktor pengali", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", rasio)), JsOperations.toJsString("×")))),
                    new Pair("rows", hasil),
                    new Pair("note", "Bumbu, ragi, dan pengembang tidak selalu naik linear; cicipi dan sesuaikan. Waktu masak dan ukuran wadah ikut berubah.")});
                }
            // Averages a series of period growth percentages from field r. The arithmetic mean is
            // the reduce-sum over the count. The geometric mean is the product of growth factors
            // raised to 1/count, minus one, shown as a percent.
            case 10:
                {
                    Object i = JsOperations.elementAt(0, (List) arg1);
                    Object laba = CalculatorCatalog.parseList(JsOperations.getProperty(i, "r"));
                    if (!(
                    JsOperations.toBoolean(JsOperations.getProperty(laba, "length")))) {
                        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi minimal satu angka.");
                    }
                    // The sum is seeded with 0 so an empty list cannot reach reduce; emptiness is
                    // already rejected above.
                    Double rata2 = MiscUtils.divideByField(laba, "length", JsOperations.toNumber(JsOperations.invokeMethod(laba, "reduce", new JsFunction(new CalcRouter2(17)), 0.0)));
                    // product of the growth factors
                    Object produk = JsOperations.invokeMethod(laba, "reduce", new JsFunction(new CalcRouter2(19)), 1.0);
                    // A product at or below zero has no real root, so this check runs before the
                    // power.
                    if (JsOperations.compareRelational(1, produk, 0.0)) {
                        return JsOperations.callFunction(CalculatorCatalog.optionType, "Rugi 100% atau lebih membuat rata-rata geometrik tidak terdefinisi.");
                    }
                    Double eksponen = MiscUtils.divideByField(laba, "length", 1.0);
                    double produkValue = JsOperations.toNumber(produk);
                    double eksponenValue = JsOperations.toNumber(eksponen);
                    // A JavaScript-style power that leaves 1 when the exponent is 0. For factors
                    // 1.1 and 0.9 the product is 0.99, and its square root, about 0.995, gives
                    // roughly −0.5% per period, while the arithmetic mean is 0%.
                    double rataGeom = 1.0;
                    if (Double.isNaN(eksponenValue)) {
                        rataGeom = Double.NaN;
                    } else if (eksponenValue != 0.0) {
                        rataGeom = (produkValue == 1.0 || produkValue == -1.0) && Double.isInfinite(eksponenValue) ? Double.NaN
                                : StrictMath.pow(produkValue, eksponenValue);
                    }
                    return JsOperations.newObject(new Pair[] {new Pair("main", 
                    JsOperations.createArray("Rata-rata geometrik", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat, "format", (rataGeom - 1.0) * 100.0)), JsOperations.toJsString("% per periode")))),
                    new Pair("rows", 
                    JsOperations.createArray(
                            JsOperations.createArray("Rata-rata aritmetika", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat, "format", rata2)), JsOperations.toJsString("%"))),
                            JsOperations.createArray("Total pertumbuhan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat, "format", (JsOperations.toNumber(produk) - 1.0) * 100.0)), JsOperations.toJsString("%"))),
                            JsOperations.createArray("Jumlah periode", JsOperations.toJsString(JsOperations.getProperty(laba, "length")))
                    )),
                    new Pair("note", "Rata-rata geometrik mencerminkan pertumbuhan majemuk sebenarnya.")});
                }
            case 11:
                return this.compareBuyRent(arg1);
            case 12:
                return this.pearsonCorrelation(arg1);
            // Paint estimate. Wall area is k × t minus the openings bk, and litres are area × lp /
            // ds. Cans of 5 and 2.5 litres are rounded up. Example: 20 × 3 − 6 = 54 m² with lp 2
            // and ds 10 gives 10.8 L, which is 3 cans of 5 L or 5 cans of 2.5 L.
            case 13:
                {
                    Object p = JsOperations.elementAt(0, (List) arg1);
                    Double luasDinding = MathOps.subtractFieldFrom(p, "bk", MathOps.multiplyField(p, "t", JsOperations.toNumber(JsOperations.getProperty(p, "k"))));
                    // Net area and ds must be positive; ds is the divisor for litres.
                    if (!(
                    JsOperations.compareRelational(2, luasDinding, 0.0) && 
                    JsOperations.compareRelational(2, JsOperations.getProperty(p, "ds"), 0.0))) {
                        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi ukuran dengan benar.");
                    }
                    Double bahan = MiscUtils.divideByField(p, "ds", MathOps.multiplyField(p, "lp", JsOperations.toNumber(luasDinding)));
                    return JsOperations.newObject(new Pair[] {new Pair("main", 
                    JsOperations.createArray("Cat dibutuhkan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", bahan)), JsOperations.toJsString(" liter")))),
                    new Pair("rows", 
                    JsOperations.createArray(JsOperations.createArray("Luas dinding", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", luasDinding)), JsOperations.toJsString(" m²"))),
                              JsOperations.createArray("Kaleng 5 liter", MiscUtils.concat(JsOperations.toJsString(Math.ceil(JsOperations.toNumber(JsOperations.toNumber(bahan) / 5.0))), JsOperations.toJsString(" kaleng"))),
                              JsOperations.createArray("Kaleng 2,5 liter", MiscUtils.concat(JsOperations.toJsString(Math.ceil(JsOperations.toNumber(JsOperations.toNumber(bahan) / 2.5))), JsOperations.toJsString(" kaleng"))))),
                    new Pair("note", "Daya sebar tertera di kaleng; tembok baru butuh cat dasar terpisah.")});
                }
            case 14:
                return this.diabetesRiskScore(arg1);
            case 15:
                return this.workAndEnergy(arg1);
            case 16:
                return this.rentalYield(arg1);
            case 17:
                return this.bondYield(arg1);
            case 18:
                return this.roofMaterials(arg1);
            case 19:
                return this.emergencyFund(arg1);
            case 20:
                return this.breakEvenFarming(arg1);
            // Not a calculator: builds a form-field descriptor of type "time" from the id, label
            // and value in positions 0, 1 and 2 of the list.
            case 21:
                {
                    List list = (List) arg1;
                    Object id = JsOperations.elementAt(0, list);
                    Object label = JsOperations.elementAt(1, list);
                    Object nilai = JsOperations.elementAt(2, list);
                    return JsOperations.newObject(new Pair[] {new Pair("id", id), new Pair("type", "time"),
                            new Pair("label", label),
                            new Pair("value", nilai)});
                }
            case 22:
                return this.markupAndMargin(arg1);
            case 23:
                return this.annualLeave(arg1);
            case 24:
                return this.propertyTransferTax(arg1);
            case 25:
                return this.maxMortgage(arg1);
            case 26:
                return this.timeDuration(arg1);
            // Mode test on field mode for the value "harga"; case 28 tests "ytm" in the same way.
            case 27:
                {
                    List list = (List) arg1;
                    return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "mode"), "harga");
                }
            case 28:
                {
                    List list = (List) arg1;
                    return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "mode"), "ytm");
                }
            // Bond body for any other index. It computes periods and coupon as bondYield does,
            // then builds a price function from CalcFunction2 in mode 3. Mode "harga" evaluates
            // that function at the entered yield; any other mode needs a purchase price and
            // bisects a Lambda2 around the function.
            default:
                {
                    Object i = JsOperations.elementAt(0, (List) arg1);
                    Ref.ObjectRef periode = new Ref.ObjectRef();
                    periode.element = Undefined.INSTANCE;
                    Ref.ObjectRef kupon = new Ref.ObjectRef();
                    kupon.element = Undefined.INSTANCE;
                    Ref.ObjectRef hargaFn = new Ref.ObjectRef();
                    hargaFn.element = Undefined.INSTANCE;
                    Double frekuensi = JsOperations.toNumber(JsOperations.getProperty(i, "f"));
                    double termValue = JsOperations.toNumber(JsOperations.getProperty(i, "t"));
                    periode.element = CalcFunctions.round(JsOperations.toNumber(frekuensi) * termValue);
                    // Unlike bondYield, price pr is not needed yet; it is checked only on the
                    // yield path below.
                    if (!(
                    JsOperations.compareRelational(2, JsOperations.getProperty(i, "fv"), 0.0) && JsOperations.compareRelational(2, periode.element, 0.0))) {
                        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi nilai nominal dan jatuh tempo.");
                    }
                    // kupon must be set before hargaFn is called or bisected, because
                    // CalcFunction2 reads it through the shared cell.
                    kupon.element = MiscUtils.divideIntoBoxed(frekuensi, MiscUtils.multiplyDivideField(i, "c", JsOperations.toNumber(JsOperations.getProperty(i, "fv")), 100.0));
                    // price as a function of the per-period yield
                    hargaFn.element = new JsFunction(new CalcFunction2(periode, kupon, i, 3));
                    Object hasil;
                    if (JsOperations.strictEquals(JsOperations.getProperty(i, "mode"), "harga")) {
                        // Yearly yield y percent is converted to a per-period fraction. 6% with f
                        // = 2 gives 0.03.
                        Object yd = JsOperations.callFunction(hargaFn.element, MiscUtils.divideIntoBoxed(frekuensi, JsOperations.toNumber(JsOperations.getProperty(i, "y")) / 100.0));
                        Object ykYd = MathOps.divideByFieldScaled(i, "fv", JsOperations.toNumber(yd), 100.0);
                        // A price more than 1 above face value is "Premi", more than 1 below is
                        // "Diskon", and anything within that band of ±1 is "Par".
                        String status = JsOperations.compareRelational(2, yd, JsOperations.addValues(JsOperations.getProperty(i, "fv"), 1.0)) ? "Premi" : 
                        JsOperations.compareRelational(0, yd, Double.valueOf(JsOperations.toNumber(JsOperations.getProperty(i, "fv")) - 1.0)) ? "Diskon" : "Par";
                        hasil = JsOperations.newObject(new Pair[] {new Pair("main", 
                        JsOperations.createArray("Harga wajar", JsOperations.callFunction(CalculatorCatalog.currency, yd))),
new Pair("rows", 
                        JsOperations.createArray(JsOperations.createArray("Persen dari nominal", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat, "format", ykYd)), JsOperations.toJsString("%"))),
JsOperations.createArray("Status", status),
JsOperations.createArray("Kupon per periode", JsOperations.callFunction(CalculatorCatalog.currency, kupon.element)),
JsOperations.createArray("Imbal hasil kupon (current yield)", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat, "format", 
         MiscUtils.multiplyDivideField(i, "c", JsOperations.toNumber(JsOperations.getProperty(i, "fv")), 100.0) / 
         JsOperations.toNumber(yd) * 100.0)), JsOperations.toJsString("%"))))),
new Pair("note", "Harga = nilai kini seluruh kupon + nilai nominal. Belum termasuk pajak kupon dan biaya transaksi.")});
                    } else if (!(
                    JsOperations.compareRelational(2, JsOperations.getProperty(i, "pr"), 0.0))) {
                        hasil = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi harga beli.");
                    } else {
                        // Lambda2 receives the price-function cell and the input. The search uses
                        // the same 1e-06 to 1.0 per-period bracket as bondYield.
                        Double ytm = CalculatorCatalog.bisect(new JsFunction(new Lambda2(hargaFn, i)), 1e-06, 1.0);
                        double ytmValue = JsOperations.toNumber(ytm);
                        hasil = JsOperations.newObject(new Pair[] {new Pair("main", 
                        JsOperations.createArray("Imbal hasil (YTM)", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat, "format", 
         JsOperations.toNumber(frekuensi) * ytmValue * 100.0)), JsOperations.toJsString("% per tahun")))),
new Pair("rows", 
                        JsOperations.createArray(JsOperations.createArray("Imbal hasil kupon", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat, "format", 
         MathOps.divideByFieldScaled(i, "pr", MiscUtils.multiplyDivideField(i, "c", JsOperations.toNumber(JsOperations.getProperty(i, "fv")), 100.0), 100.0))), JsOperations.toJsString("%"))),
JsOperations.createArray("Yield efektif tahunan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat, "format", 
         (CalcFunctions.power(JsOperations.addValues(1.0, ytm), frekuensi) - 1.0) * 100.0)), JsOperations.toJsString("%"))))),
new Pair("note", "Belum termasuk pajak kupon dan biaya transaksi.")});
                    }
                    // Both mode branches and the price check assign hasil, so it always holds a
                    // result or a message here.
                    return hasil;
                }
        }
    }
}
