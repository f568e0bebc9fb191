/*
 * Implements a family of form calculators, each selected by the kind number fixed at construction.
 * invoke casts its argument to a List, takes the form-values object from element 0 and either
 * computes inline or hands off to a private helper. A calculating case checks its required fields
 * first; on failure it returns CalculatorCatalog.optionType called with an Indonesian hint, and on
 * success it returns an object with a main label/value pair, a rows list of label/value pairs and
 * a note. Other kinds return a boolean test of one form field, a select-field descriptor or a
 * swapped pair. The two loan cases share Ref holders with equation objects that
 * CalculatorCatalog.bisect solves.
 */
package app.calc2;

import app.calc.JsObject;
import app.calc.JsArray;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.num.MiscUtils;
import java.util.List;
import app.calc.CalcDate;
import app.calc.CalcFunctions;
import app.calc.JsOperations;
import app.calc.NumberFormatter;
import app.calc.JsFunction;
import app.calc.Undefined;

public final class CalculatorHandler2 implements Function1 {
    /**
     * Chooses the switch branch in invoke. It is never checked against a range, so any value
     * outside 0 to 28 runs the dew point calculation in the default branch.
     */
    public final int kind;

    public CalculatorHandler2(int kind) {
        this.kind = kind;
    }

    /**
     * Loan calculator with an admin fee (kind 9). It reads tenor t in months, price h, down
     * payment percent dp, rate b with multiplier ub, scheme j and admin fee a. It then computes
     * the principal and the installment, solves for an effective monthly rate with bisect, and
     * reports totals and both annual rate forms.
     */
    private final Object loanWithAdminFee(Object args) {
        List list = (List) args;
        Object percent = CalculatorCatalog.percentFormat;
        Intrinsics.checkNotNullParameter(list, "a");
        Object f = JsOperations.elementAt(0, list);
        Ref.ObjectRef months = new Ref.ObjectRef();
        Undefined undefined = Undefined.INSTANCE;
        months.element = undefined;
        Ref.ObjectRef principal = new Ref.ObjectRef();
        principal.element = undefined;
        Ref.ObjectRef payment = new Ref.ObjectRef();
        payment.element = undefined;
        // The tenor is rounded to whole months before use, so t = 23.6 becomes 24. The guard below
        // tests the rounded value.
        months.element = CalcFunctions.round(JsOperations.getProperty(f, "t"));
        Object price = JsOperations.getProperty(f, "h");
        Double zero = 0.0;
        // Proceeds only when price and rounded tenor are above zero and dp is neither below 0 nor
        // at or above 100. Any other input falls through to the hint on the last line of the
        // method.
        if (JsOperations.compareRelational(2, price, zero) && JsOperations.compareRelational(2, months.element, zero)
                && !JsOperations.compareRelational(0, JsOperations.getProperty(f, "dp"), zero)
                && !JsOperations.compareRelational(3, JsOperations.getProperty(f, "dp"), 100.0)) {
            double priceValue = JsOperations.toNumber(JsOperations.getProperty(f, "h"));
            // Principal is the financed part of the price after the down payment. For example, h =
            // 20,000,000 with dp = 20 gives (1 - 0.2) × 20,000,000 = 16,000,000.
            principal.element = (1.0 - JsOperations.toNumber(JsOperations.getProperty(f, "dp")) / 100.0) * priceValue;
            double baseRate = JsOperations.toNumber(JsOperations.getProperty(f, "b"));
            // The rate is field b scaled by the numeric value of ub. The flat branch treats the
            // product as a yearly percentage; the annuity branch passes it to monthlyPayment
            // unchanged.
            Double rate = JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(f, "ub"))) * baseRate;
            Double installment;
            // Only the exact string "flat" takes the flat-interest branch. Every other value of j,
            // including a missing one, goes to CalculatorCatalog.monthlyPayment.
            if (JsOperations.strictEquals(JsOperations.getProperty(f, "j"), "flat")) {
                Object loan = principal.element;
                double loanAmount = JsOperations.toNumber(loan);
                // Flat interest is charged on the original principal for the whole tenor: yearly
                // interest = rate × principal / 100, and total = principal + months × yearly
                // interest / 12. With 16,000,000 at rate 12 over 24 months, the yearly interest is
                // 1,920,000 and the total is 16,000,000 + 3,840,000 = 19,840,000.
                double yearlyInterest = JsOperations.toNumber(rate) * loanAmount / 100.0;
                double total = JsOperations.toNumber(JsOperations.addValues(loan,
                        JsOperations.toNumber(months.element) * yearlyInterest / 12.0));
                // The installment spreads the flat total evenly over the months: 19,840,000 / 24 =
                // 826,666.67 in the example above.
                installment = MiscUtils.divideByObject(months.element, total);
            } else {
                // The annuity branch passes the principal, the ub-scaled rate and the rounded
                // months to the shared payment routine, which works out the installment.
                installment = CalculatorCatalog.monthlyPayment(principal.element, rate, months.element);
            }
            payment.element = installment;
            // AccountFunction reads principal, payment and months through the shared MutableRef
            // holders, so all three must be filled in before bisect runs; left at Undefined they
            // would feed the solver nothing usable.
            AccountFunction equation = new AccountFunction(principal, f, payment, months, 1);
            // The root is searched between 1e-7 and 2. The rows below treat it as a monthly rate:
            // the nominal row multiplies it by 12 and by 100, and the compound row raises 1 + rate
            // to the 12th power.
            Double monthlyRate = CalculatorCatalog.bisect(new JsFunction(equation), 1e-07, 2.0);
            // The headline shows payment.element, which both branches above have filled in by this
            // point.
            JsArray main = JsOperations.createArray("Cicilan per bulan",
                    JsOperations.callFunction(CalculatorCatalog.currency, payment.element));
            JsArray downPaymentRow = JsOperations.createArray("Uang muka",
                    JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyDivideField(f, "dp",
                            JsOperations.toNumber(JsOperations.getProperty(f, "h")), 100.0)));
            JsArray principalRow = JsOperations.createArray("Pokok pinjaman",
                    JsOperations.callFunction(CalculatorCatalog.currency, principal.element));
            double paymentValue = JsOperations.toNumber(payment.element);
            // The total paid is months × installment plus the admin fee a, so the fee counts once
            // and is not spread over the months.
            JsArray totalRow = JsOperations.createArray("Total bayar (dengan admin)",
                    JsOperations.callFunction(CalculatorCatalog.currency,
                            JsOperations.addValues(MiscUtils.multiplyObject(months.element, paymentValue),
                                    JsOperations.getProperty(f, "a"))));
            double paymentForInterest = JsOperations.toNumber(payment.element);
            // Repeats the total-with-fee sum as a plain number, because the interest row below
            // needs it for the subtraction.
            double totalPaid = JsOperations.toNumber(JsOperations.addValues(
                    MiscUtils.multiplyObject(months.element, paymentForInterest), JsOperations.getProperty(f, "a")));
            // Interest and fees are the total paid minus the principal. With the flat example and
            // a = 500,000, that is 24 × 826,666.67 + 500,000 - 16,000,000 = 4,340,000.
            JsArray interestRow = JsOperations.createArray("Total bunga dan biaya",
                    JsOperations.callFunction(CalculatorCatalog.currency,
                            MiscUtils.subtractObjectFrom(principal.element, totalPaid)));
            // The nominal annual rate is the solved monthly rate × 12 × 100. A monthly root of
            // 0.0175, for example, shows as 21 with a "%" appended.
            JsArray nominalRateRow = JsOperations.createArray("Bunga efektif per tahun (nominal)",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat,
                            "format", JsOperations.toNumber(monthlyRate) * 12.0 * 100.0)), JsOperations.toJsString("%")));
            // The compound equivalent is ((1 + r)^12 - 1) × 100. For r = 0.0175 this is about
            // 23.14.
            JsArray compoundRateRow = JsOperations.createArray("Setara majemuk tahunan",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat,
                            "format", (CalcFunctions.power(JsOperations.addValues(1.0, monthlyRate), 12.0) - 1.0) * 100.0)),
                            JsOperations.toJsString("%")));
            // The down payment row recomputes dp × h / 100 from the form instead of reusing the
            // principal.
            JsArray rows = JsOperations.createArray(downPaymentRow, principalRow, totalRow, interestRow, nominalRateRow,
                    compoundRateRow);
            return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                    new Pair("note",
                            "Bunga flat dihitung dari pokok awal sepanjang tenor sehingga bunga efektifnya jauh lebih tinggi dari angkanya. Cocok untuk motor, mobil, renovasi, atau pinjaman multiguna; belum termasuk asuransi dan provisi."));
        }
        // Reached whenever the guard fails, including a missing price, a zero tenor after
        // rounding, or dp outside 0 to below 100.
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi harga, uang muka, dan tenor.");
    }

    /**
     * Body-fat estimate from circumferences (kind 12). It reads height tb, neck lh, waist pg, hip
     * pl for the non-"l" branch, sex jk and optional weight kg. The result is then categorised
     * against a per-sex threshold table and, when weight is given, split into fat and lean mass.
     */
    private final Object bodyFat(Object args) {
        List list = (List) args;
        Double obese = 999.0;
        Double twentyFive = 25.0;
        Double fourteen = 14.0;
        Object percent = CalculatorCatalog.percentFormat;
        Intrinsics.checkNotNullParameter(list, "a");
        Object f = JsOperations.elementAt(0, list);
        Object height = JsOperations.getProperty(f, "tb");
        Double zero = 0.0;
        // Height, neck and waist must all be above zero. Hip is checked later, and only on the
        // non-"l" branch.
        if (JsOperations.compareRelational(2, height, zero)
                && JsOperations.compareRelational(2, JsOperations.getProperty(f, "lh"), zero)
                && JsOperations.compareRelational(2, JsOperations.getProperty(f, "pg"), zero)) {
            Double fat;
            // Only jk equal to "l" uses the waist-minus-neck formula. Any other value, missing
            // included, uses the formula that adds hip.
            if (JsOperations.strictEquals(JsOperations.getProperty(f, "jk"), "l")) {
                // The logarithm below needs waist - neck to be positive, so a waist at or below
                // the neck is rejected before log10 could return NaN or -Infinity.
                if (JsOperations.compareRelational(1, JsOperations.getProperty(f, "pg"), JsOperations.getProperty(f, "lh"))) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Lingkar pinggang harus lebih besar dari leher.");
                }
                // For jk = "l" with tb = 175, lh = 38 and pg = 85: base = 1.0324 - 0.19077 ×
                // log10(47) = 0.71341. The denominator is then 0.71341 + 0.15456 × log10(175) =
                // 1.06009, so fat = 495 / 1.06009 - 450, about 16.9.
                double base = 1.0324 - StrictMath.log10(JsOperations.toNumber(
                        JsOperations.toNumber(JsOperations.getProperty(f, "pg"))
                                - JsOperations.toNumber(JsOperations.getProperty(f, "lh")))) * 0.19077;
                fat = 495.0 / (StrictMath.log10(JsOperations.toNumber(JsOperations.getProperty(f, "tb"))) * 0.15456 + base)
                        - 450.0;
            } else {
                // Hip must be above zero, and waist + hip must exceed the neck, so that the log10
                // argument in the next formula stays positive.
                if (!JsOperations.compareRelational(2, JsOperations.getProperty(f, "pl"), zero)
                        || JsOperations.compareRelational(1,
                                JsOperations.addValues(JsOperations.getProperty(f, "pg"), JsOperations.getProperty(f, "pl")),
                                JsOperations.getProperty(f, "lh"))) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi lingkar pinggul dengan benar.");
                }
                // Same shape as the other branch, with waist + hip - neck as the measured quantity
                // and its own constants.
                double base = 1.29579 - StrictMath.log10(JsOperations.toNumber(JsOperations.toNumber(
                        JsOperations.addValues(JsOperations.getProperty(f, "pg"), JsOperations.getProperty(f, "pl")))
                        - JsOperations.toNumber(JsOperations.getProperty(f, "lh")))) * 0.35004;
                fat = 495.0 / (StrictMath.log10(JsOperations.toNumber(JsOperations.getProperty(f, "tb"))) * 0.221 + base)
                        - 450.0;
            }
            // Results at or below 0 or at or above 70 count as implausible and return the range
            // hint instead of a result.
            if (JsOperations.compareRelational(2, fat, zero) && JsOperations.compareRelational(0, fat, 70.0)) {
                // Each table is a list of threshold/label pairs in rising order, with 999 as the
                // last threshold, far above the 70 ceiling enforced above.
                // CalculatorCatalog.findOptionValue maps the fat value onto this table.
                JsArray rows = JsOperations.createArray(JsOperations.createArray("Kategori (patokan ACE)",
                        CalculatorCatalog.findOptionValue(fat,
                                JsOperations.strictEquals(JsOperations.getProperty(f, "jk"), "l")
                                        ? JsOperations.createArray(
                                                JsOperations.createArray(Double.valueOf(6.0), "Lemak esensial"),
                                                JsOperations.createArray(fourteen, "Atlet"),
                                                JsOperations.createArray(Double.valueOf(18.0), "Bugar"),
                                                JsOperations.createArray(twentyFive, "Rata-rata"),
                                                JsOperations.createArray(obese, "Obesitas"))
                                        : JsOperations.createArray(
                                                JsOperations.createArray(fourteen, "Lemak esensial"),
                                                JsOperations.createArray(Double.valueOf(21.0), "Atlet"),
                                                JsOperations.createArray(twentyFive, "Bugar"),
                                                JsOperations.createArray(Double.valueOf(32.0), "Rata-rata"),
                                                JsOperations.createArray(obese, "Obesitas")))));
                // The weight rows are added only for kg above zero; without a weight the result
                // has just the category row.
                if (JsOperations.compareRelational(2, JsOperations.getProperty(f, "kg"), zero)) {
                    double weight = JsOperations.toNumber(JsOperations.getProperty(f, "kg"));
                    // Fat mass is fat% × kg / 100. The 16.9% example at 70 kg gives about 11.8 kg.
                    JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Massa lemak",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat,
                                    "format", JsOperations.toNumber(fat) * weight / 100.0)), JsOperations.toJsString(" kg"))));
                    double leanWeight = JsOperations.toNumber(JsOperations.getProperty(f, "kg"));
                    // Lean mass is the complement, (1 - fat/100) × kg, which is about 58.2 kg in
                    // the same example.
                    JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Massa tanpa lemak",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat,
                                    "format", (1.0 - JsOperations.toNumber(fat) / 100.0) * leanWeight)),
                                    JsOperations.toJsString(" kg"))));
                }
                JsArray main = JsOperations.createArray("Perkiraan lemak tubuh",
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat,
                                "format", fat)), JsOperations.toJsString("%")));
                return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                        new Pair("note",
                                "Metode pengukuran lingkar tubuh ini perkiraan kasar (selisih beberapa persen dari DEXA). Ukur tanpa menarik perut, dua atau tiga kali lalu rata-ratakan."));
            }
            return JsOperations.callFunction(CalculatorCatalog.optionType,
                    "Hasil di luar rentang wajar; periksa kembali ukuran yang dimasukkan.");
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tinggi, leher, dan pinggang.");
    }

    /**
     * Crypto trade profit (kind 14). It reads buy price b, quantity q, buy fee fb%, sell price j,
     * sell fee fj% and tax pj%, then reports profit or loss, capital, net proceeds, return
     * percentage and break-even price per coin.
     */
    private final Object cryptoProfit(Object args) {
        List list = (List) args;
        Intrinsics.checkNotNullParameter(list, "a");
        Object f = JsOperations.elementAt(0, list);
        Object buyPrice = JsOperations.getProperty(f, "b");
        Double zero = 0.0;
        if (JsOperations.compareRelational(2, buyPrice, zero)
                && JsOperations.compareRelational(2, JsOperations.getProperty(f, "q"), zero)) {
            // Capital is q × b raised by the buy fee. With b = 1,000,000, q = 2 and fb = 0.1, the
            // cost is 2,000,000 and the capital 2,002,000.
            double cost = MathOps.multiplyField(f, "q", JsOperations.toNumber(JsOperations.getProperty(f, "b")));
            Double capital = (JsOperations.toNumber(JsOperations.getProperty(f, "fb")) / 100.0 + 1.0) * cost;
            double proceeds = MathOps.multiplyField(f, "q", JsOperations.toNumber(JsOperations.getProperty(f, "j")));
            // Net sale is q × j reduced by both the sell fee and the tax, taken as one combined
            // percentage. With j = 1,100,000, fj = 0.2 and pj = 0.1, that is 2,200,000 × 0.997 =
            // 2,193,400.
            Double netSale = (1.0 - JsOperations.toNumber(JsOperations.getProperty(f, "fj")) / 100.0
                    - JsOperations.toNumber(JsOperations.getProperty(f, "pj")) / 100.0) * proceeds;
            // Profit is net sale minus capital, 191,400 in the example. The headline shows its
            // absolute value, so the label alone carries the sign.
            Double profit = MiscUtils.subtractBoxedFrom(capital, JsOperations.toNumber(netSale));
            // A result of exactly zero is labelled Untung, because the comparison includes
            // equality.
            String label = JsOperations.compareRelational(3, profit, zero) ? "Untung" : "Rugi";
            JsArray main = JsOperations.createArray(label,
                    JsOperations.callFunction(CalculatorCatalog.currency, Math.abs(JsOperations.toNumber(profit))));
            double buy = JsOperations.toNumber(JsOperations.getProperty(f, "b"));
            // Percentage is profit over capital, not over cost: 191,400 / 2,002,000 gives about
            // 9.56.
            JsArray rows = JsOperations.createArray(
                    JsOperations.createArray("Modal (termasuk fee)",
                            JsOperations.callFunction(CalculatorCatalog.currency, capital)),
                    JsOperations.createArray("Hasil bersih penjualan",
                            JsOperations.callFunction(CalculatorCatalog.currency, netSale)),
                    JsOperations.createArray("Persentase",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat,
                                    "format", JsOperations.toNumber(profit) / JsOperations.toNumber(capital) * 100.0)),
                                    JsOperations.toJsString("%"))),
                    JsOperations.createArray("Harga impas per koin",
                            JsOperations.callFunction(CalculatorCatalog.currency,
                                    (JsOperations.toNumber(JsOperations.getProperty(f, "fb")) / 100.0 + 1.0) * buy
                                            / (1.0 - JsOperations.toNumber(JsOperations.getProperty(f, "fj")) / 100.0
                                                    - JsOperations.toNumber(JsOperations.getProperty(f, "pj")) / 100.0))));
            return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                    new Pair("note",
                            "Aset kripto sangat berfluktuasi. Tarif pajak dan fee berbeda tiap platform dan bisa berubah."));
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi harga beli dan jumlah koin.");
    }

    /**
     * Download time estimator (kind 15). It reads size u, a unit switch s, link speed k and an
     * efficiency percentage e, converts the size to bits, divides by the effective speed and
     * renders the time as hours, minutes and seconds.
     */
    private final Object downloadTime(Object args) {
        List list = (List) args;
        Intrinsics.checkNotNullParameter(list, "a");
        Object f = JsOperations.elementAt(0, list);
        Object size = JsOperations.getProperty(f, "u");
        Double zero = 0.0;
        if (JsOperations.compareRelational(2, size, zero)
                && JsOperations.compareRelational(2, JsOperations.getProperty(f, "k"), zero)
                && JsOperations.compareRelational(2, JsOperations.getProperty(f, "e"), zero)) {
            // The size is multiplied by 1024 only when s is exactly the string "1024", then by 8.
            // u = 100 with s = "1024" gives 100 × 1024 × 8 = 819,200.
            double bits = JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(f, "u"))
                    * (JsOperations.strictEquals(JsOperations.getProperty(f, "s"), "1024") ? 1024.0 : 1.0)) * 8.0;
            double speed = JsOperations.toNumber(JsOperations.getProperty(f, "k"));
            // Effective speed is e% of k. With k = 100 and e = 80, the effective speed is 80, and
            // 819,200 / 80 = 10,240 seconds.
            Double seconds = bits / (JsOperations.toNumber(JsOperations.getProperty(f, "e")) * speed / 100.0);
            // 10,240 seconds splits into floor(10,240 / 3600) = 2 hours, floor(3,040 / 60) = 50
            // minutes and 40 remaining seconds.
            Double hours = Math.floor(JsOperations.toNumber(JsOperations.toNumber(seconds) / 3600.0));
            Double minutes = Math.floor(JsOperations.toNumber(JsOperations.toNumber(seconds) % 3600.0 / 60.0));
            double rest = JsOperations.toNumber(JsOperations.toNumber(seconds) % 60.0);
            // JavaScript Math.round: halves round up
            if (!Double.isNaN(rest) && !Double.isInfinite(rest)) {
                double floor = Math.floor(rest);
                if (rest - floor >= 0.5) {
                    rest = 1 + floor;
                } else {
                    rest = floor;
                }
            }
            // Rounding can push the seconds to 60, which has to be carried. For 3,599.6 seconds: 0
            // h, 59 min, 59.6 s rounds to 60, so seconds become 0, minutes 60 become 0, and hours
            // become 1.
            if (rest >= 60.0) {
                rest = 0.0;
                minutes = minutes + 1.0;
                if (minutes >= 60.0) {
                    minutes = 0.0;
                    hours = hours + 1.0;
                }
            }
            Double restSeconds = rest;
            // Zero hours counts as false, so the hour part is left out instead of showing "0 jam".
            String hourText = JsOperations.toJsString(JsOperations.toBoolean(hours)
                    ? MiscUtils.concat(JsOperations.toJsString(hours), JsOperations.toJsString(" jam ")) : "");
            // Minutes are shown when non-zero, or when hours are non-zero, so 2 hours and 0
            // minutes still reads "2 jam 0 menit"; with both zero only seconds remain.
            String minuteText = JsOperations.toBoolean(JsOperations.toBoolean(minutes) ? minutes : hours)
                    ? MiscUtils.concat(JsOperations.toJsString(minutes), JsOperations.toJsString(" menit ")) : "";
            // Seconds are always appended, even when zero, so a two-hour download reads with "0
            // detik" at the end.
            JsArray main = JsOperations.createArray("Waktu unduh",
                    MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(hourText,
                            JsOperations.toJsString(minuteText)), JsOperations.toJsString(restSeconds)),
                            JsOperations.toJsString(" detik")));
            // Reported speed is e% of k divided by 8, converting the same bit-based unit into the
            // byte-based one labelled MB/detik.
            double effectiveSpeed = JsOperations.toNumber(JsOperations.getProperty(f, "k"));
            JsArray rows = JsOperations.createArray(JsOperations.createArray("Kecepatan efektif",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format",
                            JsOperations.toNumber(JsOperations.getProperty(f, "e")) * effectiveSpeed / 100.0 / 8.0)),
                            JsOperations.toJsString(" MB/detik"))));
            return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                    new Pair("note", "1 byte = 8 bit. Kecepatan nyata bergantung jaringan dan server."));
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi ukuran dan kecepatan.");
    }

    /**
     * Wage converter (kind 18). Mode m = "bulan" turns a monthly wage u into hourly, daily and
     * weekly figures. Every other value of m turns an hourly wage j into monthly and daily
     * figures. The working-day divisor comes from mg.
     */
    private final Object wage(Object args) {
        List list = (List) args;
        Double zero = 0.0;
        Intrinsics.checkNotNullParameter(list, "a");
        Object f = JsOperations.elementAt(0, list);
        // Only mg exactly "5" gives 21 working days per month; any other value, missing included,
        // gives 25.
        Double workDays = JsOperations.strictEquals(JsOperations.getProperty(f, "mg"), "5") ? 21.0 : 25.0;
        // Kind 16 tests this same condition, so the form can show the monthly input only in this
        // branch.
        if (JsOperations.strictEquals(JsOperations.getProperty(f, "m"), "bulan")) {
            if (!JsOperations.compareRelational(2, JsOperations.getProperty(f, "u"), zero)) {
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi upah bulanan.");
            }
            // Hourly wage is u / 173. For u = 5,190,000, that is 30,000.
            JsArray main = JsOperations.createArray("Upah per jam",
                    JsOperations.callFunction(CalculatorCatalog.currency, MathOps.divideField(f, "u", 173.0)));
            // Daily wage is u / working days, 247,142.86 with 21 days. Weekly is the hourly wage ×
            // 40, which is 1,200,000.
            JsArray rows = JsOperations.createArray(
                    JsOperations.createArray("Upah per hari", JsOperations.callFunction(CalculatorCatalog.currency,
                            MiscUtils.divideIntoBoxed(workDays, JsOperations.toNumber(JsOperations.getProperty(f, "u"))))),
                    JsOperations.createArray("Upah per minggu", JsOperations.callFunction(CalculatorCatalog.currency,
                            JsOperations.toNumber(JsOperations.getProperty(f, "u")) / 173.0 * 40.0)));
            return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                    new Pair("note",
                            "Upah sejam = 1/173 upah bulanan, upah sehari = upah bulanan \u00f7 21 (5 hari kerja) atau \u00f7 25 (6 hari kerja), sesuai patokan ketenagakerjaan."));
        }
        // Reached for any m other than "bulan", not only "jam", so the hourly field j is required
        // here.
        if (!JsOperations.compareRelational(2, JsOperations.getProperty(f, "j"), zero)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi upah per jam.");
        }
        // Monthly is j × 173, so j = 30,000 gives 5,190,000, and the daily row divides that by the
        // working days.
        JsArray main = JsOperations.createArray("Upah bulanan",
                JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(f, "j", 173.0)));
        JsArray rows = JsOperations.createArray(JsOperations.createArray("Upah per hari",
                JsOperations.callFunction(CalculatorCatalog.currency,
                        MiscUtils.divideIntoBoxed(workDays, MathOps.multiplyField(f, "j", 173.0)))));
        return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                new Pair("note", "Upah bulanan = upah per jam \u00d7 173."));
    }

    /**
     * Milk volume guide (kind 19). It reads weight kg, age u (with bands split at 6, 9 and 12) and
     * feedings per day f. Below 6 it scales with weight; from 6 to below 12 it uses fixed daily
     * amounts; from 12 on it returns text only.
     */
    private final Object milkNeed(Object args) {
        List list = (List) args;
        Double nineMonths = 9.0;
        Intrinsics.checkNotNullParameter(list, "a");
        Object f = JsOperations.elementAt(0, list);
        Object weight = JsOperations.getProperty(f, "kg");
        Double zero = 0.0;
        // Weight and feeding count must be above zero. Age only has to be zero or more, so a
        // newborn with u = 0 is accepted.
        if (JsOperations.compareRelational(2, weight, zero)
                && JsOperations.compareRelational(3, JsOperations.getProperty(f, "u"), zero)
                && JsOperations.compareRelational(2, JsOperations.getProperty(f, "f"), zero)) {
            // For u below 6 the estimate is 150 × kg per day; kg = 5 gives 750.
            if (JsOperations.compareRelational(0, JsOperations.getProperty(f, "u"), 6.0)) {
                Double daily = MiscUtils.multiplyField(f, "kg", 150.0);
                JsArray main = JsOperations.createArray("Perkiraan kebutuhan",
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.wholeFormat,
                                "format", daily)), JsOperations.toJsString(" ml per hari")));
                // The range row uses 120 and 180 per kg, which is 600 to 900 for kg = 5.
                JsArray range = JsOperations.createArray("Rentang (120 sampai 180 ml/kg)",
                        MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(
                                JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.wholeFormat, "format",
                                        MiscUtils.multiplyField(f, "kg", 120.0))),
                                JsOperations.toJsString(" sampai ")),
                                JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.wholeFormat, "format",
                                        MiscUtils.multiplyField(f, "kg", 180.0)))),
                                JsOperations.toJsString(" ml")));
                // The per-feeding amount is the daily figure divided by f; 750 / 8 = 93.75 before
                // wholeFormat formats it.
                JsArray perFeeding = JsOperations.createArray("Per kali minum",
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.wholeFormat,
                                "format", MiscUtils.divideByField(f, "f", JsOperations.toNumber(daily)))),
                                JsOperations.toJsString(" ml")));
                JsArray rows = JsOperations.createArray(range, perFeeding);
                return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                        new Pair("note",
                                "Patokan umum sekitar 150 ml per kg berat badan untuk bayi di bawah 6 bulan. Bayi yang menyusu langsung mengatur sendiri; tanda cukup adalah popok basah 6 kali atau lebih, tumbuh baik, dan tampak puas."));
            }
            // Ages 6 up to below 12 use fixed daily amounts with no weight scaling. kg still has
            // to pass the guard, though it is not used here.
            if (JsOperations.compareRelational(0, JsOperations.getProperty(f, "u"), 12.0)) {
                JsArray main = JsOperations.createArray("Perkiraan kebutuhan susu",
                        JsOperations.compareRelational(0, JsOperations.getProperty(f, "u"), nineMonths)
                                ? "Sekitar 600 sampai 800 ml per hari"
                                : "Sekitar 500 sampai 600 ml per hari");
                // The per-feeding estimate divides the midpoint of the shown band by f: 700 below
                // 9, 550 from 9 on. So f = 5 at age 7 gives 140.
                double dailyMl = JsOperations.compareRelational(0, JsOperations.getProperty(f, "u"), nineMonths) ? 700.0 : 550.0;
                JsArray rows = JsOperations.createArray(JsOperations.createArray("Per kali minum",
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.wholeFormat,
                                "format", MiscUtils.divideByField(f, "f", dailyMl))),
                                JsOperations.toJsString(" ml (perkiraan)"))));
                return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                        new Pair("note",
                                "Setelah MPASI dimulai, kebutuhan susu turun karena sebagian energi datang dari makanan. Teruskan ASI sesuai keinginan bayi."));
            }
            // From 12 on the result has a fixed text and an empty rows list.
            JsArray main = JsOperations.createArray("Kebutuhan susu", "Sekitar 300 sampai 500 ml per hari");
            JsArray rows = JsOperations.createArray();
            return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                    new Pair("note",
                            "Anak di atas 1 tahun mendapat sebagian besar energi dari makanan; susu atau ASI melengkapi."));
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi berat, usia, dan frekuensi.");
    }

    /**
     * Kind 25. It is true for the three shapes whose branch in solidShape reads the radius field
     * r: tabung, kerucut and bola.
     */
    private final Object isRoundShape(Object args) {
        List list = (List) args;
        Intrinsics.checkNotNullParameter(list, "a");
        Object f = JsOperations.elementAt(0, list);
        return JsOperations.strictEquals(JsOperations.getProperty(f, "b"), "tabung")
                || JsOperations.strictEquals(JsOperations.getProperty(f, "b"), "kerucut")
                || JsOperations.strictEquals(JsOperations.getProperty(f, "b"), "bola");
    }

    /**
     * Volume and surface of a solid (kind 26) chosen by b. The branches are kubus (side s), balok
     * (p, l, t), tabung and kerucut (radius r, height t) and bola (r). Any other b, limas
     * included, takes the last branch, which uses base side s and height t. Volume is also shown
     * in litres.
     */
    private final Object solidShape(Object args) {
        List list = (List) args;
        Double three = 3.0;
        Intrinsics.checkNotNullParameter(list, "a");
        Object f = JsOperations.elementAt(0, list);
        Double pi = Math.PI;
        // The cube branch computes its cube with the pow emulation instead of multiplying s × s ×
        // s.
        boolean isCube = JsOperations.strictEquals(JsOperations.getProperty(f, "b"), "kubus");
        // Starts as NaN, so a cube or sphere whose exponent check is skipped leaves the volume
        // NaN, and the guard at the end then rejects it.
        double cubed = Double.NaN;
        Double volume;
        Double surface;
        if (isCube) {
            double side = JsOperations.toNumber(JsOperations.getProperty(f, "s"));
            double exponent = JsOperations.toNumber(three);
            // Math.pow with JavaScript's special cases
            if (!Double.isNaN(exponent)) {
                if (exponent == 0.0) {
                    cubed = 1.0;
                } else if (side != 1.0 && side != -1.0 || !Double.isInfinite(exponent)) {
                    cubed = StrictMath.pow(side, exponent);
                }
            }
            volume = cubed;
            // Cube surface is 6 × s × s, for example 150 for s = 5.
            surface = MiscUtils.multiplyField(f, "s", MathOps.multiplyField(f, "s", 6.0));
        } else if (JsOperations.strictEquals(JsOperations.getProperty(f, "b"), "balok")) {
            // Cuboid volume is p × l × t.
            volume = MiscUtils.multiplyField(f, "t",
                    MathOps.multiplyField(f, "l", JsOperations.toNumber(JsOperations.getProperty(f, "p"))));
            double baseArea = MathOps.multiplyField(f, "l", JsOperations.toNumber(JsOperations.getProperty(f, "p")));
            double partialSum = MiscUtils.multiplyAddField(f, "t",
                    JsOperations.toNumber(JsOperations.getProperty(f, "p")), baseArea);
            double width = JsOperations.toNumber(JsOperations.getProperty(f, "l"));
            // Cuboid surface is 2 × (p·l + p·t + l·t), made from the l·p base plus t·p and then
            // t·l. With p = 4, l = 3, t = 2 this is 2 × (12 + 8 + 6) = 52.
            surface = (JsOperations.toNumber(JsOperations.getProperty(f, "t")) * width + partialSum) * 2.0;
        } else if (JsOperations.strictEquals(JsOperations.getProperty(f, "b"), "tabung")) {
            // Cylinder volume is π r² t. r = 7 and t = 10 give about 1,539.38, which the litres
            // row shows as about 1.539.
            volume = MiscUtils.multiplyField(f, "t",
                    MathOps.multiplyField(f, "r", MathOps.multiplyField(f, "r", JsOperations.toNumber(pi))));
            double circumference = MathOps.multiplyField(f, "r", JsOperations.toNumber(pi) * 2.0);
            // Cylinder surface is 2πr × (r + t), covering both ends and the side; r = 7, t = 10
            // gives about 747.7.
            surface = JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(f, "r"),
                    JsOperations.getProperty(f, "t"))) * circumference;
        } else if (JsOperations.strictEquals(JsOperations.getProperty(f, "b"), "kerucut")) {
            // Cone volume is a third of π r² t.
            volume = MiscUtils.multiplyDivideField(f, "t",
                    MathOps.multiplyField(f, "r", MathOps.multiplyField(f, "r", JsOperations.toNumber(pi))), 3.0);
            double piRadius = MathOps.multiplyField(f, "r", JsOperations.toNumber(pi));
            Object radius = JsOperations.getProperty(f, "r");
            double radiusSquared = MathOps.multiplyField(f, "r", JsOperations.toNumber(JsOperations.getProperty(f, "r")));
            // Cone surface is πr × (r + slant), where slant = √(t² + r²). r = 3 and t = 4 give
            // slant 5 and surface 3π × 8, about 75.4.
            surface = JsOperations.toNumber(JsOperations.addValues(radius,
                    Math.sqrt(JsOperations.toNumber(MiscUtils.multiplyAddField(f, "t",
                            JsOperations.toNumber(JsOperations.getProperty(f, "t")), radiusSquared))))) * piRadius;
        } else if (JsOperations.strictEquals(JsOperations.getProperty(f, "b"), "bola")) {
            // Sphere volume is (4/3)π r³, with r³ from the pow emulation below.
            double sphereFactor = JsOperations.toNumber(pi) * 1.3333333333333333;
            double radius = JsOperations.toNumber(JsOperations.getProperty(f, "r"));
            double exponent = JsOperations.toNumber(three);
            // Math.pow with JavaScript's special cases
            if (!Double.isNaN(exponent)) {
                if (exponent == 0.0) {
                    cubed = 1.0;
                } else if (radius != 1.0 && radius != -1.0 || !Double.isInfinite(exponent)) {
                    cubed = StrictMath.pow(radius, exponent);
                }
            }
            volume = sphereFactor * cubed;
            // Sphere surface is 4π r².
            surface = MiscUtils.multiplyField(f, "r", MathOps.multiplyField(f, "r", JsOperations.toNumber(pi) * 4.0));
        } else {
            // Fallback pyramid with a square base: volume is s² × t / 3.
            volume = MiscUtils.multiplyDivideField(f, "t",
                    MathOps.multiplyField(f, "s", JsOperations.toNumber(JsOperations.getProperty(f, "s"))), 3.0);
            double baseArea = MathOps.multiplyField(f, "s", JsOperations.toNumber(JsOperations.getProperty(f, "s")));
            double doubleSide = MathOps.multiplyField(f, "s", 2.0);
            // The slant height is √(t² + s²/4), the distance from the apex to the middle of a base
            // edge.
            double quarterSquare = MiscUtils.multiplyDivideField(f, "s",
                    JsOperations.toNumber(JsOperations.getProperty(f, "s")), 4.0);
            // Surface is base s² plus four triangles of area s × slant / 2, written as 2s × slant.
            // For s = 6 and t = 4: slant 5, surface 36 + 60 = 96.
            surface = Math.sqrt(JsOperations.toNumber(MiscUtils.multiplyAddField(f, "t",
                    JsOperations.toNumber(JsOperations.getProperty(f, "t")), quarterSquare))) * doubleSide + baseArea;
        }
        // Rejects negative and NaN volumes. A volume of 0 still passes, because the comparison
        // allows equality.
        if (!JsOperations.compareRelational(3, volume, 0.0)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi ukuran dengan angka valid.");
        }
        JsArray main = JsOperations.createArray("Volume",
                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat,
                        "format", volume)), JsOperations.toJsString(" cm\u00b3")));
        JsArray rows = JsOperations.createArray(
                JsOperations.createArray("Luas permukaan",
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat,
                                "format", surface)), JsOperations.toJsString(" cm\u00b2"))),
                JsOperations.createArray("Dalam liter",
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat,
                                "format", MiscUtils.divideBoxed(volume, 1000.0))), JsOperations.toJsString(" liter"))));
        return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                new Pair("note", "1 liter = 1.000 cm\u00b3."));
    }

    /**
     * Tea brewing guide (kind 27). It reads water amount a, leaf ratio r and tea type j. It
     * reports the leaf weight, the number of 2-gram bags, and the temperature and steeping time
     * looked up for the type.
     */
    private final Object teaBrewing(Object args) {
        List list = (List) args;
        Intrinsics.checkNotNullParameter(list, "a");
        Object f = JsOperations.elementAt(0, list);
        Object water = JsOperations.getProperty(f, "a");
        Double zero = 0.0;
        if (JsOperations.compareRelational(2, water, zero)
                && JsOperations.compareRelational(2, JsOperations.getProperty(f, "r"), zero)) {
            // The type table is rebuilt on every call, and j selects an entry by key. Each entry
            // holds two strings, temperature then time.
            Object brew = JsOperations.getProperty(JsOperations.newObject(
                    new Pair("hitam", JsOperations.createArray("95 sampai 100 \u00b0C", "3 sampai 5 menit")),
                    new Pair("hijau", JsOperations.createArray("70 sampai 80 \u00b0C", "2 sampai 3 menit")),
                    new Pair("oolong", JsOperations.createArray("85 sampai 95 \u00b0C", "3 sampai 5 menit")),
                    new Pair("putih", JsOperations.createArray("75 sampai 85 \u00b0C", "2 sampai 4 menit")),
                    new Pair("herbal", JsOperations.createArray("95 sampai 100 \u00b0C", "5 sampai 7 menit"))),
                    JsOperations.getProperty(f, "j"));
            // Leaf weight is r × a / 200, so r is grams per 200 of water; a = 600 with r = 3 gives
            // 9 grams.
            JsArray main = JsOperations.createArray("Daun teh",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat,
                            "format", MiscUtils.multiplyField(f, "r",
                                    JsOperations.toNumber(JsOperations.getProperty(f, "a")) / 200.0))),
                            JsOperations.toJsString(" gram")));
            // The temperature and time rows read index 0 and 1 of the looked-up entry.
            JsArray rows = JsOperations.createArray(
                    JsOperations.createArray("Suhu air", JsOperations.getProperty(brew, zero)),
                    JsOperations.createArray("Waktu seduh", JsOperations.getProperty(brew, 1.0)),
                    JsOperations.createArray("Kantong teh",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat,
                                    "format", MathOps.divideField(f, "a", 200.0))),
                                    JsOperations.toJsString(" kantong (@2 g)"))));
            return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                    new Pair("note",
                            "Patokan umum; sesuaikan selera. Air terlalu panas atau seduhan terlalu lama membuat teh (terutama hijau dan putih) pahit."));
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi air dan takaran daun teh.");
    }

    /**
     * Bond fair price (kind 28). It reads face value fv, annual coupon rate c%, yield y%, coupons
     * per year f and years t. It discounts every coupon and the face value at the per-period
     * yield, then classes the result as premium, discount or par.
     */
    private final Object bondPrice(Object args) {
        List list = (List) args;
        Object presentValue = 0.0;
        Double one = 1.0;
        Intrinsics.checkNotNullParameter(list, "a");
        Object f = JsOperations.elementAt(0, list);
        // The frequency stays boxed because the per-period coupon and yield below both divide by
        // it.
        Double frequency = JsOperations.toNumber(JsOperations.getProperty(f, "f"));
        double years = JsOperations.toNumber(JsOperations.getProperty(f, "t"));
        // The number of periods is frequency × years rounded half up, so f = 2 and t = 2.75 give
        // 5.5, which becomes 6.
        double periodCount = JsOperations.toNumber(JsOperations.toNumber(frequency) * years);
        // JavaScript Math.round: halves round up
        if (!Double.isNaN(periodCount) && !Double.isInfinite(periodCount)) {
            double floor = Math.floor(periodCount);
            if (periodCount - floor >= 0.5) {
                periodCount = 1 + floor;
            } else {
                periodCount = floor;
            }
        }
        Double periods = periodCount;
        // Needs fv and the rounded period count above zero. Coupon and yield rates are not
        // range-checked.
        if (JsOperations.compareRelational(2, JsOperations.getProperty(f, "fv"), presentValue)
                && JsOperations.compareRelational(2, periods, presentValue)) {
            // The coupon per period is fv × c / 100 / f. fv = 1,000,000, c = 6 and f = 2 give
            // 30,000.
            Double coupon = MiscUtils.divideIntoBoxed(frequency, MiscUtils.multiplyDivideField(f, "c",
                    JsOperations.toNumber(JsOperations.getProperty(f, "fv")), 100.0));
            // The yield per period is y / 100 / f; y = 8 with f = 2 gives 0.04.
            Double periodYield = MiscUtils.divideIntoBoxed(frequency,
                    JsOperations.toNumber(JsOperations.getProperty(f, "y")) / 100.0);
            Double period = one;
            double discount;
            // discount each coupon by (1 + yield)^period
            while (true) {
                // Runs for period = 1 up to and including the rounded period count, then exits
                // with discount set to NaN so that it is recomputed for the face value.
                boolean inRange = JsOperations.compareRelational(1, period, periods);
                discount = Double.NaN;
                if (!inRange) {
                    break;
                }
                double couponValue = JsOperations.toNumber(coupon);
                double base = JsOperations.toNumber(JsOperations.addValues(one, periodYield));
                double exponent = JsOperations.toNumber(period);
                // Same pow emulation as in solidShape: an exponent of 0 gives 1, a NaN exponent
                // leaves NaN, and otherwise StrictMath.pow computes (1 + yield)^period.
                if (!Double.isNaN(exponent)) {
                    if (exponent == 0.0) {
                        discount = 1.0;
                    } else if (base != 1.0 && base != -1.0 || !Double.isInfinite(exponent)) {
                        discount = StrictMath.pow(base, exponent);
                    }
                }
                // Each coupon is added at its present value. In the example, ten coupons of 30,000
                // at 4% sum to about 243,327.
                presentValue = JsOperations.addValues(presentValue, couponValue / discount);
                period = MiscUtils.addBoxed(period, 1.0);
            }
            double faceValue = JsOperations.toNumber(JsOperations.getProperty(f, "fv"));
            double base = JsOperations.toNumber(JsOperations.addValues(one, periodYield));
            double exponent = JsOperations.toNumber(periods);
            // The face value is discounted once, at the full period count. 1,000,000 / 1.04^10 is
            // about 675,564, so the price is about 918,891.
            if (!Double.isNaN(exponent)) {
                if (exponent == 0.0) {
                    discount = 1.0;
                } else if (base != 1.0 && base != -1.0 || !Double.isInfinite(exponent)) {
                    discount = StrictMath.pow(base, exponent);
                }
            }
            Object price = JsOperations.addValues(presentValue, faceValue / discount);
            JsArray main = JsOperations.createArray("Harga wajar",
                    JsOperations.callFunction(CalculatorCatalog.currency, price));
            // Price as a percentage of face value; about 91.89 in the example.
            JsArray percentOfFace = JsOperations.createArray("Persen dari nominal",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat,
                            "format", MathOps.divideByFieldScaled(f, "fv", JsOperations.toNumber(price), 100.0))),
                            JsOperations.toJsString("%")));
            // Status allows a band of ±1 around face value. A price above fv + 1 is Premi, below
            // fv - 1 is Diskon, and anything in between is Par. The example price is Diskon.
            String status = JsOperations.compareRelational(2, price,
                    JsOperations.addValues(JsOperations.getProperty(f, "fv"), one)) ? "Premi"
                    : JsOperations.compareRelational(0, price,
                            Double.valueOf(JsOperations.toNumber(JsOperations.getProperty(f, "fv")) - 1.0)) ? "Diskon" : "Par";
            // The current yield is the annual coupon over the price: 60,000 / 918,891 × 100, about
            // 6.53.
            JsArray rows = JsOperations.createArray(percentOfFace, JsOperations.createArray("Status", status),
                    JsOperations.createArray("Kupon per periode",
                            JsOperations.callFunction(CalculatorCatalog.currency, coupon)),
                    JsOperations.createArray("Imbal hasil kupon (current yield)",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat,
                                    "format", MiscUtils.multiplyDivideField(f, "c",
                                            JsOperations.toNumber(JsOperations.getProperty(f, "fv")), 100.0)
                                            / JsOperations.toNumber(price) * 100.0)),
                                    JsOperations.toJsString("%"))));
            return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                    new Pair("note",
                            "Harga = nilai kini seluruh kupon + nilai nominal. Belum termasuk pajak kupon dan biaya transaksi."));
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi nilai nominal dan jatuh tempo.");
    }

    /**
     * Dispatches on kind. Every branch expects a non-null List whose element 0 is the form-values
     * object; kinds 2 and 13 read further positional elements instead.
     */
    @Override
    public final Object invoke(Object args) {
        switch (kind) {
            // Prepaid electricity token (kind 0). Mode m = "n2k" turns an amount paid nom into
            // kWh. Any other mode turns kWh into the amount to pay. Both modes use tariff t, a
            // street-lighting tax percentage ppj, admin fee adm and an optional daily usage pk.
            case 0: {
                List list = (List) args;
                Intrinsics.checkNotNullParameter(list, "a");
                Object f = JsOperations.elementAt(0, list);
                Object tariff = JsOperations.getProperty(f, "t");
                Double zero = 0.0;
                Object result;
                if (!JsOperations.compareRelational(2, tariff, zero)) {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tarif per kWh.");
                } else {
                    // The multiplier is ppj / 100 + 1; ppj = 10 gives 1.1.
                    Double ppjFactor = MathOps.divideFieldThenAdd(f, "ppj", 100.0, 1.0);
                    JsArray rows;
                    JsArray main;
                    if (JsOperations.strictEquals(JsOperations.getProperty(f, "m"), "n2k")) {
                        // The admin fee comes off first: nom = 100,000 with adm = 2,500 leaves
                        // 97,500. The fee has to be smaller than the amount paid, or the hint is
                        // returned.
                        Double net = MathOps.subtractFieldFrom(f, "adm", JsOperations.toNumber(JsOperations.getProperty(f, "nom")));
                        if (!JsOperations.compareRelational(2, net, zero)) {
                            return JsOperations.callFunction(CalculatorCatalog.optionType,
                                    "Nominal harus lebih besar dari biaya admin.");
                        }
                        // kWh is net / multiplier / tariff. 97,500 / 1.1 = 88,636.36 of energy
                        // value, and at t = 1,444.70 that is about 61.35 kWh.
                        Double kwh = MiscUtils.divideByField(f, "t",
                                JsOperations.toNumber(net) / JsOperations.toNumber(ppjFactor));
                        main = JsOperations.createArray("Token yang didapat",
                                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat,
                                        "format", kwh)), JsOperations.toJsString(" kWh")));
                        JsArray adminRow = JsOperations.createArray("Biaya admin",
                                JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(f, "adm")));
                        // The tax is net minus net / multiplier: 97,500 - 88,636.36 = 8,863.64.
                        JsArray ppjRow = JsOperations.createArray("PPJ",
                                JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.toNumber(net)
                                        - JsOperations.toNumber(net) / JsOperations.toNumber(ppjFactor)));
                        // Energy value is net / multiplier, the same 88,636.36 that the kWh figure
                        // was built from.
                        rows = JsOperations.createArray(adminRow, ppjRow, JsOperations.createArray("Nilai listrik",
                                JsOperations.callFunction(CalculatorCatalog.currency,
                                        MiscUtils.divideIntoBoxed(ppjFactor, JsOperations.toNumber(net)))));
                        // Days of use are kWh / pk, shown only for pk above zero; 61.35 / 5 is
                        // about 12.3 days.
                        if (JsOperations.compareRelational(2, JsOperations.getProperty(f, "pk"), zero)) {
                            JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Perkiraan bertahan",
                                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(
                                            CalculatorCatalog.numberFormat, "format",
                                            MiscUtils.divideByField(f, "pk", JsOperations.toNumber(kwh)))),
                                            JsOperations.toJsString(" hari"))));
                        }
                    } else {
                        // This mode needs kwh above zero and has no check on nom.
                        if (!JsOperations.compareRelational(2, JsOperations.getProperty(f, "kwh"), zero)) {
                            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah kWh.");
                        }
                        // Amount due is tariff × kWh × multiplier + admin fee. 50 kWh at 1,444.70
                        // with 10% and 2,500 gives 72,235 × 1.1 + 2,500 = 81,958.50.
                        main = JsOperations.createArray("Nominal yang dibayar",
                                JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.addValues(
                                        MiscUtils.multiplyBoxed(ppjFactor, MathOps.multiplyField(f, "t",
                                                JsOperations.toNumber(JsOperations.getProperty(f, "kwh")))),
                                        JsOperations.getProperty(f, "adm"))));
                        JsArray energyRow = JsOperations.createArray("Nilai listrik",
                                JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(f, "t",
                                        JsOperations.toNumber(JsOperations.getProperty(f, "kwh")))));
                        double energyValue = MathOps.multiplyField(f, "t",
                                JsOperations.toNumber(JsOperations.getProperty(f, "kwh")));
                        // The tax row is (multiplier - 1) × energy value, 7,223.50 in that
                        // example.
                        JsArray ppjRow = JsOperations.createArray("PPJ",
                                JsOperations.callFunction(CalculatorCatalog.currency,
                                        (JsOperations.toNumber(ppjFactor) - 1.0) * energyValue));
                        JsArray adminRow = JsOperations.createArray("Biaya admin",
                                JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(f, "adm")));
                        rows = JsOperations.createArray(energyRow, ppjRow, adminRow);
                        // Here the days row divides the requested kWh by pk.
                        if (JsOperations.compareRelational(2, JsOperations.getProperty(f, "pk"), zero)) {
                            JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Perkiraan bertahan",
                                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(
                                            CalculatorCatalog.numberFormat, "format", MiscUtils.divideByField(f, "pk",
                                                    JsOperations.toNumber(JsOperations.getProperty(f, "kwh"))))),
                                            JsOperations.toJsString(" hari"))));
                        }
                    }
                    result = JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                            new Pair("note",
                                    "Tarif 1.444,70 per kWh masih dirujuk untuk golongan R-1 1.300 VA dan 2.200 VA nonsubsidi (per sumber Maret 2026); golongan lain berbeda dan tarif bisa berubah tiap triwulan. Angka di struk PLN dapat berbeda sedikit."));
                }
                return result;
            }
            // Cost per portion of a food ingredient (kind 1). It reads price per kg h, yield
            // percentage y, loss percentage s and portion size p in grams, then works out cooked
            // cost, raw grams per portion and cooked grams per raw kilogram.
            case 1: {
                List list = (List) args;
                Double hundred = 100.0;
                Intrinsics.checkNotNullParameter(list, "a");
                Object f = JsOperations.elementAt(0, list);
                Object price = JsOperations.getProperty(f, "h");
                Double zero = 0.0;
                Object result;
                // h must be zero or more, y greater than 0 and at most 100, s from 0 up to below
                // 100, and p above zero. These keep the (1 - s/100) × y/100 divisor positive.
                if (JsOperations.compareRelational(3, price, zero)
                        && JsOperations.compareRelational(2, JsOperations.getProperty(f, "y"), zero)
                        && JsOperations.compareRelational(1, JsOperations.getProperty(f, "y"), hundred)
                        && !JsOperations.compareRelational(0, JsOperations.getProperty(f, "s"), zero)
                        && !JsOperations.compareRelational(3, JsOperations.getProperty(f, "s"), hundred)
                        && JsOperations.compareRelational(2, JsOperations.getProperty(f, "p"), zero)) {
                    double pricePerKg = JsOperations.toNumber(JsOperations.getProperty(f, "h"));
                    double yieldFraction = JsOperations.toNumber(JsOperations.getProperty(f, "y")) / 100.0;
                    // Both percentages reduce the usable weight. For h = 120,000, y = 70 and s =
                    // 25, the usable fraction is 0.75 × 0.7 = 0.525, and the cost per cooked kg is
                    // 120,000 / 0.525 = 228,571.43.
                    Double costPerCookedKg = pricePerKg
                            / ((1.0 - JsOperations.toNumber(JsOperations.getProperty(f, "s")) / 100.0) * yieldFraction);
                    // Portion cost scales the cooked-kg cost by p / 1000; 150 grams cost
                    // 34,285.71.
                    JsArray main = JsOperations.createArray("Biaya per porsi",
                            JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyDivideField(f, "p",
                                    JsOperations.toNumber(costPerCookedKg), 1000.0)));
                    JsArray costRow = JsOperations.createArray("Biaya per kg matang",
                            JsOperations.callFunction(CalculatorCatalog.currency, costPerCookedKg));
                    double portion = JsOperations.toNumber(JsOperations.getProperty(f, "p"));
                    double portionYield = JsOperations.toNumber(JsOperations.getProperty(f, "y")) / 100.0;
                    // Raw grams per portion divide p by the same usable fraction: 150 / 0.525
                    // gives about 286.
                    JsArray rawRow = JsOperations.createArray("Bahan mentah per porsi",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.wholeFormat,
                                    "format", portion / ((1.0 - JsOperations.toNumber(JsOperations.getProperty(f, "s"))
                                            / 100.0) * portionYield))), JsOperations.toJsString(" gram")));
                    // Cooked grams from one raw kilogram: 1000 × y / 100 × (1 - s/100), which is
                    // 525 in the example.
                    double cookedFromKg = MiscUtils.multiplyDivideField(f, "y", 1000.0, 100.0);
                    JsArray cookedRow = JsOperations.createArray("Hasil matang dari 1 kg mentah",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.wholeFormat,
                                    "format", (1.0 - JsOperations.toNumber(JsOperations.getProperty(f, "s")) / 100.0)
                                            * cookedFromKg)), JsOperations.toJsString(" gram")));
                    JsArray rows = JsOperations.createArray(costRow, rawRow, cookedRow);
                    result = JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                            new Pair("note",
                                    "Persen bersih dan susut berbeda tiap bahan (contoh: ayam utuh sekitar 70% bersih, daging sapi susut masak 25 sampai 30%). Timbang sendiri untuk hasil yang akurat."));
                } else {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType,
                            "Isi angka dengan benar (persen antara 0 dan 100).");
                }
                return result;
            }
            // Takes list elements 0 and 1 and returns them swapped as a two-item array, with the
            // second turned into a string first.
            case 2: {
                List list = (List) args;
                Intrinsics.checkNotNullParameter(list, "a");
                Object first = JsOperations.elementAt(0, list);
                return JsOperations.createArray(JsOperations.toJsString(JsOperations.elementAt(1, list)), first);
            }
            // Next vehicle service (kind 3). It reads the last service date d, interval km iv,
            // odometer now and at last service last, average km per day kh, and bl for the
            // time-based limit. It picks whichever of the distance-based and time-based dates
            // comes first.
            case 3: {
                List list = (List) args;
                Double zero = 0.0;
                Intrinsics.checkNotNullParameter(list, "a");
                Object f = JsOperations.elementAt(0, list);
                Object percent = CalculatorCatalog.percentFormat;
                // d is parsed first; an unparseable date must come back falsy for the guard to
                // fail. iv and kh must be above zero.
                CalcDate serviceDate = CalculatorCatalog.parseDate(JsOperations.getProperty(f, "d"));
                if (JsOperations.toBoolean(serviceDate)
                        && JsOperations.compareRelational(2, JsOperations.getProperty(f, "iv"), zero)
                        && JsOperations.compareRelational(2, JsOperations.getProperty(f, "kh"), zero)) {
                    // Remaining km is the interval minus the distance driven since the last
                    // service. iv = 5,000, last = 20,000 and now = 23,000 leave 2,000. It goes
                    // negative once the interval is passed.
                    Double remaining = JsOperations.toNumber(JsOperations.getProperty(f, "iv"))
                            - (JsOperations.toNumber(JsOperations.getProperty(f, "now"))
                                    - JsOperations.toNumber(JsOperations.getProperty(f, "last")));
                    // Today's year, month and day are read so the distance-based date can be built
                    // by adding days to the day of month.
                    CalcDate today = CalculatorCatalog.parseDate(CalculatorCatalog.currentDateString());
                    Object year = JsOperations.invokeMethod(today, "getFullYear");
                    Object month = JsOperations.invokeMethod(today, "getMonth");
                    Object day = JsOperations.invokeMethod(today, "getDate");
                    // Days until the interval is reached are remaining / kh rounded half up: 2,000
                    // / 40 = 50.
                    double days = JsOperations.toNumber(JsOperations.toNumber(remaining)
                            / JsOperations.toNumber(JsOperations.getProperty(f, "kh")));
                    // JavaScript Math.round: halves round up
                    if (!Double.isNaN(days) && !Double.isInfinite(days)) {
                        double floor = Math.floor(days);
                        if (days - floor >= 0.5) {
                            days = floor + 1;
                        } else {
                            days = floor;
                        }
                    }
                    // JavaScript Math.max: NaN wins
                    Object[] candidates = {zero, days};
                    double daysAhead = Double.NEGATIVE_INFINITY;
                    for (int i = 0; i < 2; i++) {
                        double candidate = JsOperations.toNumber(candidates[i]);
                        if (Double.isNaN(candidate)) {
                            daysAhead = Double.NaN;
                            break;
                        }
                        if (candidate > daysAhead) {
                            daysAhead = candidate;
                        }
                    }
                    // The day of month plus the days ahead is handed to dateFromList with year and
                    // month, which has to roll it into later months; day 20 + 50 lands in a
                    // following month.
                    CalcDate byDistance = CalcFunctions.dateFromList(
                            Arrays.asList(year, month, JsOperations.addValues(day, daysAhead)));
                    // The time-based limit comes from CalculatorCatalog.endOfMonth applied to the
                    // service date and bl.
                    CalcDate byTime = CalculatorCatalog.endOfMonth(serviceDate, JsOperations.getProperty(f, "bl"));
                    CalcDate next;
                    // The distance date is chosen only when it is strictly earlier; on a tie, or
                    // when it cannot be compared, the time-based date wins.
                    if (JsOperations.compareRelational(0, byDistance, byTime)) {
                        next = byDistance;
                    } else {
                        next = byTime;
                    }
                    // Shows the date only while km remain and that date is after today. Otherwise
                    // it reads "Sudah waktunya".
                    JsArray main = JsOperations.createArray("Servis berikutnya",
                            !JsOperations.compareRelational(1, remaining, zero) && !JsOperations.compareRelational(1, next, today)
                                    ? CalculatorCatalog.formatDateIndonesian(next) : "Sudah waktunya");
                    // Positive remaining km show as is. Zero or negative show as "Sudah lewat"
                    // with the negated amount, so -300 reads "Sudah lewat 300 km".
                    String distanceText = MiscUtils.concat(JsOperations.compareRelational(2, remaining, zero)
                            ? JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.wholeFormat, "format", remaining))
                            : MathOps.concatNormalized(JsOperations.toJsString("Sudah lewat "),
                                    JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.wholeFormat, "format",
                                            JsOperations.negate(remaining)))),
                            JsOperations.toJsString(" km"));
                    // The target odometer is last + iv, 25,000 in the example, independent of the
                    // current reading.
                    JsArray rows = JsOperations.createArray(
                            JsOperations.createArray("Sisa jarak sampai interval", distanceText),
                            JsOperations.createArray("Berdasarkan jarak", CalculatorCatalog.formatDateIndonesian(byDistance)),
                            JsOperations.createArray("Berdasarkan waktu", CalculatorCatalog.formatDateIndonesian(byTime)),
                            JsOperations.createArray("Odometer target",
                                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(
                                            CalculatorCatalog.wholeFormat, "format", JsOperations.addValues(
                                                    JsOperations.getProperty(f, "last"), JsOperations.getProperty(f, "iv")))),
                                            JsOperations.toJsString(" km"))));
                    return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                            new Pair("note",
                                    "Servis dilakukan pada yang lebih dulu tercapai: jarak atau waktu. Ikuti buku manual kendaraan untuk interval yang tepat."));
                }
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi interval, tanggal servis, dan jarak per hari.");
            }
            // Rounds x to dp decimal places (kind 4). mode "u" rounds up, "d" down, "t" toward
            // zero, and any other value to nearest with halves away from zero. It shows the
            // result, the original and their difference.
            case 4: {
                List list = (List) args;
                Intrinsics.checkNotNullParameter(list, "a");
                Object f = JsOperations.elementAt(0, list);
                // The decimal count is rounded first, then 10 is raised to it, so dp = 2 scales by
                // 100 and a negative dp scales down to tens or hundreds.
                Double decimals = CalcFunctions.round(JsOperations.getProperty(f, "dp"));
                Double scale = CalcFunctions.power(10.0, decimals);
                Double scaled = MiscUtils.multiplyBoxed(scale, JsOperations.toNumber(JsOperations.getProperty(f, "x")));
                Double rounded;
                if (JsOperations.strictEquals(JsOperations.getProperty(f, "mode"), "u")) {
                    rounded = Math.ceil(JsOperations.toNumber(scaled));
                } else if (JsOperations.strictEquals(JsOperations.getProperty(f, "mode"), "d")) {
                    rounded = Math.floor(JsOperations.toNumber(scaled));
                } else if (JsOperations.strictEquals(JsOperations.getProperty(f, "mode"), "t")) {
                    // Truncation uses ceil for negatives and floor otherwise: -2.7 gives -2 and
                    // 2.7 gives 2.
                    double value = JsOperations.toNumber(scaled);
                    rounded = value < 0.0 ? Math.ceil(value) : Math.floor(value);
                } else {
                    // sign of the value, rounding half away from zero
                    double sign = JsOperations.toNumber(scaled);
                    if (!Double.isNaN(sign)) {
                        if (sign > 0.0) {
                            sign = 1.0;
                        } else if (sign < 0.0) {
                            sign = -1.0;
                        }
                    }
                    // Rounding the magnitude and reapplying the sign makes halves go away from
                    // zero. -2.5 at dp 0 gives -3, where rounding the signed value half up would
                    // give -2.
                    rounded = CalcFunctions.round(CalcFunctions.abs(scaled)) * sign;
                }
                // Dividing back by the scale and keeping 15 significant digits through toPrecision
                // strips the binary noise that the division can add before formatting.
                Double result = JsOperations.toNumber(JsOperations.invokeMethod(
                        MiscUtils.divideIntoBoxed(scale, JsOperations.toNumber(rounded)), "toPrecision", 15.0));
                // The formatter's fraction digits are kept within 0 to 20. A negative dp therefore
                // shows no decimals, and dp above 20 is capped.
                Double maxDigits = CalcFunctions.max(0.0, CalcFunctions.min(decimals, 20.0));
                JsObject options = JsOperations.newObject(new Pair("maximumFractionDigits", maxDigits));
                JsArray main = JsOperations.createArray("Hasil",
                        JsOperations.invokeMethod(new NumberFormatter(options), "format", result));
                JsArray originalRow = JsOperations.createArray("Bilangan asli",
                        JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.getProperty(f, "x")));
                // The difference row compares the rounded result with the original x, showing how
                // far rounding moved it.
                JsArray differenceRow = JsOperations.createArray("Selisih",
                        JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format",
                                MathOps.subtractFieldFrom(f, "x", JsOperations.toNumber(result))));
                JsArray rows = JsOperations.createArray(originalRow, differenceRow);
                return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                        new Pair("note", "Pembulatan terdekat membulatkan angka 5 menjauhi nol."));
            }
            // Mechanical energy from mass m, speed v, height h, force F, distance d and optional
            // time t (kind 5).
            case 5: {
                List list = (List) args;
                Intrinsics.checkNotNullParameter(list, "a");
                Object f = JsOperations.elementAt(0, list);
                // Kinetic energy is 0.5 × m × v²; m = 2 and v = 3 give 9.
                Double kinetic = MiscUtils.multiplyField(f, "v", MathOps.multiplyField(f, "v", MathOps.multiplyField(f, "m", 0.5)));
                // Potential energy uses g = 9.81: m = 2 and h = 5 give 98.1.
                Double potential = MiscUtils.multiplyField(f, "h", MathOps.multiplyField(f, "m", 9.81));
                // Work is F × d and is independent of the two energies above.
                Double work = MiscUtils.multiplyField(f, "d", JsOperations.toNumber(JsOperations.getProperty(f, "F")));
                JsArray rows = JsOperations.createArray(
                        JsOperations.createArray("Energi kinetik",
                                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(
                                        CalculatorCatalog.numberFormat, "format", kinetic)), JsOperations.toJsString(" J"))),
                        JsOperations.createArray("Energi potensial",
                                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(
                                        CalculatorCatalog.numberFormat, "format", potential)), JsOperations.toJsString(" J"))),
                        JsOperations.createArray("Usaha (F \u00d7 d)",
                                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(
                                        CalculatorCatalog.numberFormat, "format", work)), JsOperations.toJsString(" J"))));
                // Power is work / t and is added only for t above zero, so a zero time never
                // divides.
                if (JsOperations.compareRelational(2, JsOperations.getProperty(f, "t"), 0.0)) {
                    JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Daya (usaha \u00f7 waktu)",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat,
                                    "format", MiscUtils.divideByField(f, "t", JsOperations.toNumber(work)))),
                                    JsOperations.toJsString(" W"))));
                }
                // The headline adds only kinetic and potential energy, 107.1 in the example; work
                // is not part of it.
                JsArray main = JsOperations.createArray("Energi mekanik",
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat,
                                "format", JsOperations.addValues(kinetic, potential))), JsOperations.toJsString(" J")));
                return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                        new Pair("note", "Ek = \u00bdmv\u00b2, Ep = mgh (g = 9,81 m/s\u00b2)."));
            }
            // Vehicle or home loan without an admin fee (kind 6). It takes tenor t in years and
            // converts it to months. Flat interest here is b% of the principal per year for t
            // years, and for flat loans an equivalent effective annual rate is added through
            // bisect.
            case 6: {
                List list = (List) args;
                Object percent = CalculatorCatalog.percentFormat;
                Double zero = 0.0;
                Intrinsics.checkNotNullParameter(list, "a");
                Object f = JsOperations.elementAt(0, list);
                Ref.ObjectRef months = new Ref.ObjectRef();
                Undefined undefined = Undefined.INSTANCE;
                months.element = undefined;
                Ref.ObjectRef principal = new Ref.ObjectRef();
                principal.element = undefined;
                Ref.ObjectRef payment = new Ref.ObjectRef();
                payment.element = undefined;
                // Years become months rounded half up, so t = 2.5 gives 30 months and t = 0.04
                // rounds down to 0.
                double monthCount = JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(f, "t")) * 12.0);
                // JavaScript Math.round: halves round up
                if (!Double.isNaN(monthCount) && !Double.isInfinite(monthCount)) {
                    double floor = Math.floor(monthCount);
                    if (monthCount - floor >= 0.5) {
                        monthCount = floor + 1;
                    } else {
                        monthCount = floor;
                    }
                }
                months.element = monthCount;
                Object result;
                // Price and the rounded month count must be above zero. Unlike kind 9, dp is not
                // range-checked here.
                if (JsOperations.compareRelational(2, JsOperations.getProperty(f, "h"), zero)
                        && JsOperations.compareRelational(2, months.element, zero)) {
                    double price = JsOperations.toNumber(JsOperations.getProperty(f, "h"));
                    // With h = 100,000,000 and dp = 20 the principal is 80,000,000.
                    principal.element = (1.0 - JsOperations.toNumber(JsOperations.getProperty(f, "dp")) / 100.0) * price;
                    Double installment;
                    if (JsOperations.strictEquals(JsOperations.getProperty(f, "j"), "flat")) {
                        Object loan = principal.element;
                        // Yearly interest is b × principal / 100. The total multiplies it by the
                        // unrounded years t: at b = 5 over 3 years, 80,000,000 + 3 × 4,000,000 =
                        // 92,000,000, which over 36 months is 2,555,555.56.
                        double yearlyInterest = MiscUtils.multiplyDivideField(f, "b", JsOperations.toNumber(loan), 100.0);
                        double total = JsOperations.toNumber(JsOperations.addValues(loan,
                                JsOperations.toNumber(JsOperations.getProperty(f, "t")) * yearlyInterest));
                        installment = MiscUtils.divideByObject(months.element, total);
                    } else {
                        // The annuity branch passes b as it stands, without the ub scaling used by
                        // kind 9.
                        installment = CalculatorCatalog.monthlyPayment(principal.element, JsOperations.getProperty(f, "b"),
                                months.element);
                    }
                    payment.element = installment;
                    double paymentValue = JsOperations.toNumber(payment.element);
                    double paymentForInterest = JsOperations.toNumber(payment.element);
                    // The total paid is months × installment with no fee; interest is this total
                    // minus the principal, 12,000,000 in the flat example.
                    double totalPaid = JsOperations.toNumber(months.element) * paymentForInterest;
                    JsArray rows = JsOperations.createArray(
                            JsOperations.createArray("Uang muka",
                                    JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyDivideField(f,
                                            "dp", JsOperations.toNumber(JsOperations.getProperty(f, "h")), 100.0))),
                            JsOperations.createArray("Pokok pinjaman",
                                    JsOperations.callFunction(CalculatorCatalog.currency, principal.element)),
                            JsOperations.createArray("Total bayar",
                                    JsOperations.callFunction(CalculatorCatalog.currency,
                                            MiscUtils.multiplyObject(months.element, paymentValue))),
                            JsOperations.createArray("Total bunga",
                                    JsOperations.callFunction(CalculatorCatalog.currency,
                                            MiscUtils.subtractObjectFrom(principal.element, totalPaid))));
                    if (JsOperations.strictEquals(JsOperations.getProperty(f, "j"), "flat")) {
                        // CalcFunction gets the same MutableRef holders that were just filled
                        // in, so payment.value has to be assigned before this point. Its root is
                        // searched between 0.01 and 300 and is shown directly with "% per tahun".
                        CalcFunction equation = new CalcFunction(principal, months, payment, 0);
                        JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Setara bunga efektif",
                                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(
                                        CalculatorCatalog.percentFormat, "format",
                                        CalculatorCatalog.bisect(new JsFunction(equation), 0.01, 300.0))),
                                        JsOperations.toJsString("% per tahun"))));
                    }
                    JsArray main = JsOperations.createArray("Cicilan per bulan",
                            JsOperations.callFunction(CalculatorCatalog.currency, payment.element));
                    result = JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                            new Pair("note", "Belum termasuk asuransi, provisi, dan biaya administrasi."));
                } else {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi harga dan tenor.");
                }
                return result;
            }
            // Baker's percentages (kind 7). Flour tepung is the 100% base. Water air, salt garam,
            // yeast ragi, sugar gula and fat lemak are each shown relative to it, together with
            // the total dough weight.
            case 7: {
                List list = (List) args;
                Intrinsics.checkNotNullParameter(list, "a");
                Object f = JsOperations.elementAt(0, list);
                Object result;
                // Flour must be above zero, because every percentage divides by it.
                if (!JsOperations.compareRelational(2, JsOperations.getProperty(f, "tepung"), 0.0)) {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi berat tepung.");
                } else {
                    // formats an ingredient weight as a percentage of the flour
                    JsFunction percentOfFlour = new JsFunction(new ModeFunction(1, f));
                    // The total sums all six weights with addValues, so an ingredient left empty
                    // feeds whatever that value adds.
                    Object totalWeight = JsOperations.addValues(JsOperations.addValues(JsOperations.addValues(
                            JsOperations.addValues(JsOperations.addValues(JsOperations.getProperty(f, "tepung"),
                                    JsOperations.getProperty(f, "air")), JsOperations.getProperty(f, "garam")),
                            JsOperations.getProperty(f, "ragi")), JsOperations.getProperty(f, "gula")),
                            JsOperations.getProperty(f, "lemak"));
                    // Hydration is the water percentage, the same value as the Air row below.
                    JsArray main = JsOperations.createArray("Hidrasi adonan",
                            JsOperations.callFunction(percentOfFlour, JsOperations.getProperty(f, "air")));
                    JsArray rows = JsOperations.createArray(
                            JsOperations.createArray("Tepung", "100%"),
                            JsOperations.createArray("Air",
                                    JsOperations.callFunction(percentOfFlour, JsOperations.getProperty(f, "air"))),
                            JsOperations.createArray("Garam",
                                    JsOperations.callFunction(percentOfFlour, JsOperations.getProperty(f, "garam"))),
                            JsOperations.createArray("Ragi",
                                    JsOperations.callFunction(percentOfFlour, JsOperations.getProperty(f, "ragi"))),
                            JsOperations.createArray("Gula",
                                    JsOperations.callFunction(percentOfFlour, JsOperations.getProperty(f, "gula"))),
                            JsOperations.createArray("Lemak",
                                    JsOperations.callFunction(percentOfFlour, JsOperations.getProperty(f, "lemak"))),
                            JsOperations.createArray("Berat total adonan",
                                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(
                                            CalculatorCatalog.wholeFormat, "format", totalWeight)),
                                            JsOperations.toJsString(" gram"))));
                    result = JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                            new Pair("note", "Semua bahan dibandingkan terhadap berat tepung (100%)."));
                }
                return result;
            }
            // Integer facts for n (kind 8): prime factorisation, primality, parity, perfect-square
            // test and the list of divisors, capped for display.
            case 8: {
                List list = (List) args;
                Double limit = 200.0;
                Double zero = 0.0;
                Double one = 1.0;
                Intrinsics.checkNotNullParameter(list, "a");
                // n is rounded half up before any check, so 12.5 becomes 13.
                double rawNumber = JsOperations.toNumber(JsOperations.getProperty(JsOperations.elementAt(0, list), "n"));
                // JavaScript Math.round: halves round up
                if (!Double.isNaN(rawNumber) && !Double.isInfinite(rawNumber)) {
                    double floor = Math.floor(rawNumber);
                    if (rawNumber - floor >= 0.5) {
                        rawNumber = 1 + floor;
                    } else {
                        rawNumber = floor;
                    }
                }
                Double n = rawNumber;
                // Accepts 1 to 1,000,000,000,000 inclusive. At the top end trial division needs
                // divisors only up to 1,000,000.
                if (JsOperations.compareRelational(3, n, one) && !JsOperations.compareRelational(2, n, 1E12)) {
                    JsArray primeFactors = JsOperations.createArray();
                    Double divisor = 2.0;
                    Double rest = n;
                    // trial division up to the square root
                    while (true) {
                        double divisorValue = JsOperations.toNumber(divisor);
                        // Continues while divisor² ≤ rest. Dividing factors out shrinks rest and
                        // tightens the bound, so anything above 1 left afterwards is a single
                        // prime larger than every divisor tried.
                        if (!JsOperations.compareRelational(1, JsOperations.toNumber(divisor) * divisorValue, rest)) {
                            break;
                        }
                        Double exponent = zero;
                        // Divides out the current divisor as many times as it goes evenly,
                        // counting the exponent. Composite divisors never divide here, because
                        // their prime factors were already removed.
                        while (JsOperations.toNumber(rest) % JsOperations.toNumber(divisor) == 0.0) {
                            rest = MiscUtils.divideIntoBoxed(divisor, JsOperations.toNumber(rest));
                            exponent = MiscUtils.addBoxed(exponent, 1.0);
                        }
                        // An exponent above zero records the factor, with "^e" only when e exceeds
                        // 1. 360 produces "2^3" and then "3^2".
                        if (JsOperations.toBoolean(exponent)) {
                            JsOperations.invokeMethod(primeFactors, "push",
                                    MiscUtils.concat(JsOperations.toJsString(divisor),
                                            JsOperations.toJsString(JsOperations.compareRelational(2, exponent, one)
                                                    ? MiscUtils.concat(JsOperations.toJsString("^"), JsOperations.toJsString(exponent))
                                                    : "")));
                        }
                        divisor = MiscUtils.addBoxed(divisor, 1.0);
                    }
                    // The leftover prime: for 360, rest ends at 5 because 4 × 4 > 5, so the
                    // factors join to "2^3 × 3^2 × 5".
                    if (JsOperations.compareRelational(2, rest, one)) {
                        JsOperations.invokeMethod(primeFactors, "push", JsOperations.toJsString(rest));
                    }
                    // n is prime only when it exceeds 1 and the single recorded factor is n
                    // itself. 4 gives the single entry "2^2", which does not match "4".
                    Boolean isPrime = JsOperations.compareRelational(2, n, one)
                            && JsOperations.strictEquals(JsOperations.getProperty(primeFactors, "length"), one)
                            && JsOperations.strictEquals(JsOperations.getProperty(primeFactors, zero), JsOperations.toJsString(n));
                    JsArray factors = JsOperations.createArray();
                    Double candidate = one;
                    while (true) {
                        double candidateValue = JsOperations.toNumber(candidate);
                        // Candidates run from 1 while candidate² ≤ n and fewer than 200 divisors
                        // are stored. A pass can add two, so the list can end at 201 entries.
                        if (!JsOperations.compareRelational(1, JsOperations.toNumber(candidate) * candidateValue, n)
                                || !JsOperations.compareRelational(0, JsOperations.getProperty(factors, "length"), limit)) {
                            break;
                        }
                        if (JsOperations.toNumber(n) % JsOperations.toNumber(candidate) == 0.0) {
                            JsOperations.invokeMethod(factors, "push", candidate);
                            double squareBase = JsOperations.toNumber(candidate);
                            // A square root divisor is stored once: for 36 the candidate 6 adds
                            // only 6, not a second 36 / 6.
                            if (JsOperations.strictNotEquals(JsOperations.toNumber(candidate) * squareBase, n)) {
                                JsOperations.invokeMethod(factors, "push",
                                        MiscUtils.divideIntoBoxed(candidate, JsOperations.toNumber(n)));
                            }
                        }
                        candidate = MiscUtils.addBoxed(candidate, 1.0);
                    }
                    // The divisors are pushed in pairs out of order (1, 36, 2, 18, …), so they are
                    // sorted with the comparator from FormulaDispatcher kind 13.
                    JsOperations.invokeMethod(factors, "sort", new JsFunction(new FormulaDispatcher(13)));
                    JsArray main = JsOperations.createArray("Faktorisasi prima",
                            JsOperations.strictEquals(n, one) ? "1" : JsOperations.invokeMethod(primeFactors, "join", " \u00d7 "));
                    JsArray primeRow = JsOperations.createArray("Bilangan prima",
                            JsOperations.toBoolean(isPrime) ? "Ya" : "Bukan");
                    // A non-zero remainder of n / 2 counts as true, which selects Ganjil.
                    JsArray parityRow = JsOperations.createArray("Genap atau ganjil",
                            JsOperations.toBoolean(Double.valueOf(JsOperations.toNumber(n) % 2.0)) ? "Ganjil" : "Genap");
                    // Perfect squares are found by testing whether √n has no fractional part, for
                    // example √49 = 7.
                    double sqrt = Math.sqrt(JsOperations.toNumber(n));
                    JsArray squareRow = JsOperations.createArray("Kuadrat sempurna",
                            !Double.isNaN(sqrt) && !Double.isInfinite(sqrt) && sqrt == Math.floor(sqrt) ? "Ya" : "Bukan");
                    // Once the divisor search stops at the cap, the list is replaced by a message,
                    // since it would then be incomplete.
                    Object factorText = JsOperations.compareRelational(3, JsOperations.getProperty(factors, "length"), limit)
                            ? "terlalu banyak untuk ditampilkan"
                            : JsOperations.invokeMethod(factors, "join", ", ");
                    JsArray rows = JsOperations.createArray(primeRow, parityRow, squareRow,
                            JsOperations.createArray("Faktor", factorText));
                    return JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                            new Pair("note", "Pembagian coba-coba hingga akar bilangan."));
                }
                return JsOperations.callFunction(CalculatorCatalog.optionType,
                        "Isi bilangan bulat antara 1 dan 1.000.000.000.000.");
            }
            case 9:
                return loanWithAdminFee(args);
            // True when field m of the first argument is exactly "uth".
            case 10: {
                List list = (List) args;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "uth");
            }
            // True when jk is exactly "p". bodyFat's hip formula serves every jk other than "l",
            // so this test covers only part of that branch.
            case 11: {
                List list = (List) args;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "jk"), "p");
            }
            case 12:
                return bodyFat(args);
            // Builds a select-field descriptor from five positional arguments: id, label, value,
            // options and a show entry; type is fixed to "select".
            case 13: {
                List list = (List) args;
                Intrinsics.checkNotNullParameter(list, "a");
                Object id = JsOperations.elementAt(0, list);
                Object label = JsOperations.elementAt(1, list);
                Object value = JsOperations.elementAt(2, list);
                Object options = JsOperations.elementAt(3, list);
                Object show = JsOperations.elementAt(4, list);
                return JsOperations.newObject(new Pair("id", id),
                        new Pair("type", "select"),
                        new Pair("label", label),
                        new Pair("value", value),
                        new Pair("options", options),
                        new Pair("show", show));
            }
            case 14:
                return cryptoProfit(args);
            case 15:
                return downloadTime(args);
            // True in wage's monthly mode; matches the condition that wage tests first.
            case 16: {
                List list = (List) args;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "bulan");
            }
            // True only for m exactly "jam". wage takes its hourly path for any m other than
            // "bulan", so this test is narrower than that path.
            case 17: {
                List list = (List) args;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "jam");
            }
            case 18:
                return wage(args);
            case 19:
                return milkNeed(args);
            // True for kubus and limas, the two shapes whose branch in solidShape reads the side
            // field s.
            case 20: {
                List list = (List) args;
                Intrinsics.checkNotNullParameter(list, "a");
                Object f = JsOperations.elementAt(0, list);
                return JsOperations.strictEquals(JsOperations.getProperty(f, "b"), "kubus")
                        || JsOperations.strictEquals(JsOperations.getProperty(f, "b"), "limas");
            }
            // Same test as kind 10: m exactly "uth".
            case 21: {
                List list = (List) args;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "uth");
            }
            // Kinds 22 and 23 both test for balok, whose branch alone in solidShape reads p and l.
            case 22: {
                List list = (List) args;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "b"), "balok");
            }
            case 23: {
                List list = (List) args;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "b"), "balok");
            }
            // True for the four shapes whose solidShape branch reads height t: balok, tabung,
            // kerucut and the fallback limas.
            case 24: {
                List list = (List) args;
                Intrinsics.checkNotNullParameter(list, "a");
                Object f = JsOperations.elementAt(0, list);
                return JsOperations.strictEquals(JsOperations.getProperty(f, "b"), "balok")
                        || JsOperations.strictEquals(JsOperations.getProperty(f, "b"), "tabung")
                        || JsOperations.strictEquals(JsOperations.getProperty(f, "b"), "kerucut")
                        || JsOperations.strictEquals(JsOperations.getProperty(f, "b"), "limas");
            }
            case 25:
                return isRoundShape(args);
            case 26:
                return solidShape(args);
            case 27:
                return teaBrewing(args);
            case 28:
                return bondPrice(args);
            // Dew point from air temperature t and relative humidity rh (any kind not listed
            // above).
            default: {
                List list = (List) args;
                Intrinsics.checkNotNullParameter(list, "a");
                Object f = JsOperations.elementAt(0, list);
                Object result;
                // Humidity must be above 0 and at most 100. Zero is excluded because the logarithm
                // of 0 is -Infinity.
                if (JsOperations.compareRelational(2, JsOperations.getProperty(f, "rh"), 0.0)
                        && JsOperations.compareRelational(1, JsOperations.getProperty(f, "rh"), 100.0)) {
                    // Magnus formula
                    double log = StrictMath.log(JsOperations.toNumber(
                            JsOperations.toNumber(JsOperations.getProperty(f, "rh")) / 100.0));
                    // gamma = 17.62·t / (243.12 + t) + ln(rh/100). At t = 30 and rh = 70: 1.93541
                    // - 0.35667 = 1.57874.
                    Double gamma = MathOps.multiplyField(f, "t", 17.62)
                            / JsOperations.toNumber(JsOperations.addValues(243.12, JsOperations.getProperty(f, "t"))) + log;
                    // Dew point is 243.12·gamma / (17.62 - gamma); the example gives 383.82 /
                    // 16.04, about 23.9.
                    Double dewPoint = JsOperations.toNumber(gamma) * 243.12 / (17.62 - JsOperations.toNumber(gamma));
                    JsArray main = JsOperations.createArray("Titik embun",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat,
                                    "format", dewPoint)), JsOperations.toJsString(" \u00b0C")));
                    // The gap between air temperature and dew point, about 6.1 in the example,
                    // shows how close the air is to condensing.
                    JsArray rows = JsOperations.createArray(JsOperations.createArray("Selisih dengan suhu udara",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat,
                                    "format", MiscUtils.subtractBoxedFrom(dewPoint,
                                            JsOperations.toNumber(JsOperations.getProperty(f, "t"))))),
                                    JsOperations.toJsString(" \u00b0C"))));
                    result = JsOperations.newObject(new Pair("main", main), new Pair("rows", rows),
                            new Pair("note", "Rumus Magnus. Embun terbentuk bila permukaan sedingin titik embun."));
                } else {
                    // Shown for rh at or below 0, above 100, or missing.
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Kelembapan antara 1 dan 100 persen.");
                }
                return result;
            }
        }
    }
}
