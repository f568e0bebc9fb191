/*
 * Runs one of many small calculators or field tests each time the Function1 is invoked, chosen by
 * an integer kind fixed at construction. Every branch casts its argument to a List and works on
 * element 0 of it, an input object whose named properties are read through JsOperations. The test
 * branches return whether a property such as b or mode equals a given string. The calculator
 * branches mostly check their inputs, compute, and return an object with main, rows and note built
 * from formatted numbers, or return CalculatorCatalog.optionType called with a message when a
 * check fails. The overtime and prayer-time branches wire helper function objects together through
 * shared Ref holders, and every holder must be filled before the first call.
 */
package app.calc2;

import app.calc.CalcDate;
import app.calc.CalcFunctions;
import app.calc.JsOperations;
import app.calc.JsFunction;
import app.calc.Undefined;
import app.num.MiscUtils;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import java.util.List;

/**
 * Dispatches on kind inside invoke. Kinds 0, 3 to 11, 19, 20 and 24 yield a Boolean from a string
 * comparison. Every other kind yields a result object or a message result, including any value not
 * listed, which falls to the default branch.
 */
public final class DateRunner implements Function1 {

    /**
     * Set once at construction and never changed; it alone decides which calculation invoke
     * performs, so two instances with the same kind behave the same.
     */
    public final int kind;

    /**
     * No range check is made here; any int is accepted, and values without a case of their own
     * reach the default plant-population branch.
     */
    public DateRunner(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1) {
        return switch (kind) {
            // True when property b of the first input is "persegi", the value that kind 1 handles
            // with side s.
            case 0 -> JsOperations.strictEquals(MiscUtils.getFieldOfListItem((List) p1, "a", (List) p1, 0, "b"), "persegi");
            case 1 -> {
                List shape = (List) p1;
                // A null list is rejected here, before any property is read.
                Intrinsics.checkNotNullParameter(shape, "a");
                Object input = JsOperations.elementAt(0, shape);
                // Both start null. Every shape branch sets luas, but only branches whose perimeter
                // follows from the fields they read set keliling, and that later decides both the
                // rows and the note.
                Double luas = null;
                Double keliling = null;
                if (JsOperations.strictEquals(JsOperations.getProperty(input, "b"), "persegi")) {
                    // Area is s times s and perimeter 4 times s; s = 5 gives 25 and 20.
                    luas = MiscUtils.multiplyField(input, "s", JsOperations.toNumber(JsOperations.getProperty(input, "s")));
                    keliling = MiscUtils.multiplyField(input, "s", 4.0);
                } else if (JsOperations.strictEquals(JsOperations.getProperty(input, "b"), "pp")) {
                    // For b equal to "pp" the area is p times l and the perimeter twice their sum;
                    // p = 5 and l = 3 give 15 and 16. The sum passes through addValues and then
                    // toNumber, so the perimeter ends up a plain double.
                    luas = MiscUtils.multiplyField(input, "l", JsOperations.toNumber(JsOperations.getProperty(input, "p")));
                    keliling = 2 * JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(input, "p"), JsOperations.getProperty(input, "l")));
                } else if (JsOperations.strictEquals(JsOperations.getProperty(input, "b"), "segitiga")) {
                    // Area is al times t divided by 2, so al = 6 and t = 4 give 12. No perimeter
                    // is set because only these two fields are read.
                    luas = MiscUtils.multiplyDivideField(input, "t", JsOperations.toNumber(JsOperations.getProperty(input, "al")), 2.0);
                } else if (JsOperations.strictEquals(JsOperations.getProperty(input, "b"), "lingkaran")) {
                    // The area multiplies π by r and then by r again; the perimeter uses the
                    // constant 2π, so r = 1 gives about 3.1416 and 6.2832.
                    luas = MiscUtils.multiplyField(input, "r", MathOps.multiplyField(input, "r", Math.PI));
                    keliling = MiscUtils.multiplyField(input, "r", 6.283185307179586);
                } else if (JsOperations.strictEquals(JsOperations.getProperty(input, "b"), "trapesium")) {
                    // Area is t times the sum of sa and sb, halved; sa = 4, sb = 6 and t = 5 give
                    // 25. No perimeter is set.
                    luas = MiscUtils.multiplyField(input, "t", JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(input, "sa"), JsOperations.getProperty(input, "sb"))) / 2);
                } else if (JsOperations.strictEquals(JsOperations.getProperty(input, "b"), "jajar")) {
                    // For "jajar" the area is al times t, with no perimeter.
                    luas = MiscUtils.multiplyField(input, "t", JsOperations.toNumber(JsOperations.getProperty(input, "al")));
                } else {
                    // Any b value not matched above lands here, including "belah" and unexpected
                    // strings; the area is d1 times d2 over 2.
                    luas = MiscUtils.multiplyDivideField(input, "d2", JsOperations.toNumber(JsOperations.getProperty(input, "d1")), 2.0);
                    double diagonalSquared = MathOps.multiplyField(input, "d1", JsOperations.toNumber(JsOperations.getProperty(input, "d1")));
                    // The perimeter is 2·√(d1² + d2²), which equals four sides whose legs are the
                    // half-diagonals. For d1 = 6 and d2 = 8 it is 2·√100 = 20, with an area of 24.
                    keliling = Math.sqrt(JsOperations.toNumber(MiscUtils.multiplyAddField(input, "d2", JsOperations.toNumber(JsOperations.getProperty(input, "d2")), diagonalSquared))) * 2;
                }
                // The result object is built only when luas passes the comparison with 0.0;
                // otherwise control falls through to the prompt for valid sizes.
                if (JsOperations.compareRelational(3, luas, 0.0)) {
                    // The rows hold the perimeter only when keliling was set. When keliling is
                    // null the rows array is empty and the note says the perimeter needs every
                    // side; otherwise the note says π is used at full precision.
                    yield JsOperations.newObject(new Pair("main", JsOperations.createArray("Luas", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", luas)), JsOperations.toJsString(" cm\u00b2")))), new Pair("rows", JsOperations.strictEquals(keliling, null) ? JsOperations.createArray() : JsOperations.createArray(JsOperations.createArray("Keliling", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", keliling)), JsOperations.toJsString(" cm"))))), new Pair("note", JsOperations.strictEquals(keliling, null) ? "Keliling tidak dihitung karena butuh panjang semua sisi." : "\u03c0 dihitung dengan ketelitian penuh."));
                }
                // Reached whenever luas fails the comparison. Calling CalculatorCatalog.optionType
                // with a message is how the branches here report bad input.
                yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi ukuran dengan angka valid.");
            }
            case 2 -> {
                List vm = (List) p1;
                Intrinsics.checkNotNullParameter(vm, "a");
                Object input = JsOperations.elementAt(0, vm);
                Double vo2 = null;
                // The "cooper" mode needs distance d to pass the check against 500, as its prompt
                // asks, before the estimate is made.
                if (JsOperations.strictEquals(JsOperations.getProperty(input, "m"), "cooper")) {
                    if (!JsOperations.compareRelational(2, JsOperations.getProperty(input, "d"), 500.0)) {
                        yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jarak lebih dari 500 meter.");
                    }
                    // The estimate is (d − 504.9) / 44.73, so d = 2400 gives 1895.1 / 44.73, about
                    // 42.37.
                    vo2 = (JsOperations.toNumber(JsOperations.getProperty(input, "d")) - 504.9) / 44.73;
                } else {
                    // Any mode other than "cooper" uses heart rates, and both hr and u must pass
                    // the check against zero before anything is computed.
                    if (!(JsOperations.compareRelational(2, JsOperations.getProperty(input, "hr"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "u"), 0.0))) {
                        yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi usia dan detak istirahat.");
                    }
                    // A value of hm that passes the check overrides the age estimate 208 − 0.7 ×
                    // u; u = 30 gives 187.
                    Object hmax = JsOperations.compareRelational(2, JsOperations.getProperty(input, "hm"), 0.0) ? JsOperations.getProperty(input, "hm") : 208.0 - JsOperations.toNumber(JsOperations.getProperty(input, "u")) * 0.7;
                    // Divides 15.3 times the maximum rate by the resting rate hr: a maximum of 187
                    // and hr = 60 give 2861.1 / 60, about 47.69.
                    vo2 = MiscUtils.divideByField(input, "hr", JsOperations.toNumber(hmax) * 15.3);
                }
                // Formatted through CalculatorCatalog.baseDate rather than numberFormatter. The
                // MET row divides the same value by 3.5, so 47.69 gives about 13.62.
                yield JsOperations.newObject(new Pair("main", JsOperations.createArray("VO2max", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", vo2)), JsOperations.toJsString(" mL/kg/menit")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Setara MET", JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", MiscUtils.divideBoxed(vo2, 3.5))))), new Pair("note", "Perkiraan kebugaran kardiorespirasi. Tes Cooper butuh lari sekuat tenaga; bila punya masalah jantung atau lama tidak berolahraga, tanyakan dokter dulu."));
            }
            // Kinds 3 and 4 apply the identical test, b equal to "pp".
            case 3 -> JsOperations.strictEquals(MiscUtils.getFieldOfListItem((List) p1, "a", (List) p1, 0, "b"), "pp");
            case 4 -> JsOperations.strictEquals(MiscUtils.getFieldOfListItem((List) p1, "a", (List) p1, 0, "b"), "pp");
            case 5 -> {
                List a = (List) p1;
                Intrinsics.checkNotNullParameter(a, "a");
                Object input = JsOperations.elementAt(0, a);
                // True for "segitiga" or "jajar", the two shapes whose area in kind 1 reads al and
                // t.
                yield JsOperations.strictEquals(JsOperations.getProperty(input, "b"), "segitiga") || JsOperations.strictEquals(JsOperations.getProperty(input, "b"), "jajar");
            }
            case 6 -> {
                List a = (List) p1;
                Intrinsics.checkNotNullParameter(a, "a");
                Object input = JsOperations.elementAt(0, a);
                // Adds "trapesium" to the set of kind 5; these three are the shapes whose kind 1
                // formulas read t.
                yield JsOperations.strictEquals(JsOperations.getProperty(input, "b"), "segitiga") || JsOperations.strictEquals(JsOperations.getProperty(input, "b"), "jajar") || JsOperations.strictEquals(JsOperations.getProperty(input, "b"), "trapesium");
            }
            // True for "lingkaran", the shape whose kind 1 formulas read r.
            case 7 -> JsOperations.strictEquals(MiscUtils.getFieldOfListItem((List) p1, "a", (List) p1, 0, "b"), "lingkaran");
            // Kinds 8 and 9 share the "trapesium" test, the shape that reads sa and sb in kind 1.
            case 8 -> JsOperations.strictEquals(MiscUtils.getFieldOfListItem((List) p1, "a", (List) p1, 0, "b"), "trapesium");
            case 9 -> JsOperations.strictEquals(MiscUtils.getFieldOfListItem((List) p1, "a", (List) p1, 0, "b"), "trapesium");
            // Kinds 10 and 11 share the "belah" test; kind 1 handles that value in its final else
            // branch, using d1 and d2.
            case 10 -> JsOperations.strictEquals(MiscUtils.getFieldOfListItem((List) p1, "a", (List) p1, 0, "b"), "belah");
            case 11 -> JsOperations.strictEquals(MiscUtils.getFieldOfListItem((List) p1, "a", (List) p1, 0, "b"), "belah");
            case 12 -> {
                List a = (List) p1;
                Intrinsics.checkNotNullParameter(a, "a");
                Object input = JsOperations.elementAt(0, a);
                // All four of d, t, l and v must pass the check against zero, as the message asks.
                // t is also the divisor for the tank count further down.
                if (!(JsOperations.compareRelational(2, JsOperations.getProperty(input, "d"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "t"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "l"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "v"), 0.0))) {
                    yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi semua angka lebih dari nol.");
                }
                // The total air is v times l. With l = 2 and v = 400 it is 800 litres.
                Double air = MiscUtils.multiplyField(input, "v", JsOperations.toNumber(JsOperations.getProperty(input, "l")));
                // Product per tank is t times d. With t = 16 and d = 2 that is 32, and the total
                // row multiplies air by d to give 1600.
                Object produk = MiscUtils.multiplyField(input, "t", JsOperations.toNumber(JsOperations.getProperty(input, "d")));
                // The tank count is air over t, rounded up with Math.ceil: 800 / 16 gives 50. A
                // remainder always adds one more tank.
                yield JsOperations.newObject(new Pair("main", JsOperations.createArray("Produk per tangki", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", produk)), JsOperations.toJsString(" ml atau gram")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Air total", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", air)), JsOperations.toJsString(" liter"))), JsOperations.createArray("Jumlah tangki", MiscUtils.concat(JsOperations.toJsString(Math.ceil(JsOperations.toNumber(JsOperations.toNumber(air) / JsOperations.toNumber(JsOperations.getProperty(input, "t"))))), JsOperations.toJsString(" tangki"))), JsOperations.createArray("Total produk", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyBoxed(air, JsOperations.toNumber(JsOperations.getProperty(input, "d"))))), JsOperations.toJsString(" ml atau gram"))))), new Pair("note", "Selalu ikuti dosis, cara pakai, dan APD pada label produk. Volume semprot tiap tanaman berbeda, jadi 400 liter per hektare hanya contoh."));
            }
            case 13 -> {
                List a = (List) p1;
                Intrinsics.checkNotNullParameter(a, "a");
                Object input = JsOperations.elementAt(0, a);
                // Five fields, p, l, t, f and k, must all pass the zero check; k is the divisor of
                // the trip count.
                if (!(JsOperations.compareRelational(2, JsOperations.getProperty(input, "p"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "l"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "t"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "f"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "k"), 0.0))) {
                    yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi semua angka lebih dari nol.");
                }
                // The compacted volume is p × l × t / 100: p = 10, l = 5 and t = 20 give 10 m³.
                Double padat = MiscUtils.multiplyDivideField(input, "t", MathOps.multiplyField(input, "l", JsOperations.toNumber(JsOperations.getProperty(input, "p"))), 100.0);
                // The loose volume scales the compacted one by f, so f = 1.2 turns 10 into 12. The
                // trip row divides that by k and rounds up, so k = 4 gives 3.
                Double lepas = MiscUtils.multiplyField(input, "f", JsOperations.toNumber(padat));
                yield JsOperations.newObject(new Pair("main", JsOperations.createArray("Volume bahan yang dipesan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", lepas)), JsOperations.toJsString(" m\u00b3")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Volume padat di lokasi", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", padat)), JsOperations.toJsString(" m\u00b3"))), JsOperations.createArray("Jumlah rit truk", MiscUtils.concat(JsOperations.toJsString(Math.ceil(JsOperations.toNumber(JsOperations.toNumber(lepas) / JsOperations.toNumber(JsOperations.getProperty(input, "k"))))), JsOperations.toJsString(" rit"))), JsOperations.createArray("Luas area", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyField(input, "l", JsOperations.toNumber(JsOperations.getProperty(input, "p"))))), JsOperations.toJsString(" m\u00b2"))))), new Pair("note", "Bahan lepas lebih besar dari volume padat karena pemadatan. Faktor 1,2 hanyalah contoh; tanyakan pemasok."));
            }
            case 14 -> {
                List gk = (List) p1;
                Intrinsics.checkNotNullParameter(gk, "a");
                Object input = JsOperations.elementAt(0, gk);
                // Only kal is required. kal = 2000 gives carbohydrate 2000 × 0.05 / 4 = 25 g, fat
                // 2000 × 0.7 / 9 ≈ 155.56 g and protein 2000 × 0.25 / 4 = 125 g.
                if (!JsOperations.compareRelational(2, JsOperations.getProperty(input, "kal"), 0.0)) {
                    yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi target kalori.");
                }
                // The main line repeats the carbohydrate figure that also appears as the last row.
                yield JsOperations.newObject(new Pair("main", JsOperations.createArray("Karbohidrat maksimal", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", MiscUtils.multiplyDivideField(input, "kal", 0.05, 4))), JsOperations.toJsString(" g")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Lemak (70%)", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", MiscUtils.multiplyDivideField(input, "kal", 0.7, 9))), JsOperations.toJsString(" g"))), JsOperations.createArray("Protein (25%)", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", MiscUtils.multiplyDivideField(input, "kal", 0.25, 4))), JsOperations.toJsString(" g"))), JsOperations.createArray("Karbohidrat (5%)", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", MiscUtils.multiplyDivideField(input, "kal", 0.05, 4))), JsOperations.toJsString(" g"))))), new Pair("note", "Pembagian umum 70/25/5 dari kalori. Pola ini ketat; konsultasikan dengan dokter atau ahli gizi, terutama bila punya kondisi kesehatan tertentu."));
            }
            case 15 -> {
                List dd = (List) p1;
                Intrinsics.checkNotNullParameter(dd, "a");
                Object input = JsOperations.elementAt(0, dd);
                // Both dates go through CalculatorCatalog.parseDate before either is tested.
                CalcDate lahir = CalculatorCatalog.parseDate(JsOperations.getProperty(input, "lahir"));
                CalcDate acuan = CalculatorCatalog.parseDate(JsOperations.getProperty(input, "acuan"));
                // The two results are tested for truthiness together, so a falsy result for either
                // one gives the single prompt asking for both dates.
                if (!(JsOperations.toBoolean(lahir) && JsOperations.toBoolean(acuan))) {
                    yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi kedua tanggal.");
                }
                // Rejects a reference date that compares before the birth date. Equal dates pass
                // and give zero days.
                if (JsOperations.compareRelational(0, acuan, lahir)) {
                    yield JsOperations.callFunction(CalculatorCatalog.optionType, "Tanggal acuan harus sesudah tanggal lahir.");
                }
                // Indices 0, 1 and 2 of the breakdown are shown as years, months and days in the
                // main line, and they also feed the total-months row.
                Object breakdown = CalculatorCatalog.monthDifference(lahir, acuan);
                // The millisecond difference divided by 86,400,000 gives days, which can be
                // fractional before rounding. A gap of 10 days and 12 hours gives 10.5, which
                // rounds to 11.
                double selisihHari = JsOperations.toNumber((JsOperations.toNumber(acuan) - JsOperations.toNumber(lahir)) / 8.64E07);
                // rounds halves up, like JavaScript's Math.round
                if (!Double.isNaN(selisihHari) && !Double.isInfinite(selisihHari)) {
                    double floor = Math.floor(selisihHari);
                    // Negative halves also round upward: −2.5 has floor −3 and a remainder of 0.5,
                    // giving −2. NaN and infinities skip the block unchanged.
                    if (selisihHari - floor >= 0.5) {
                        selisihHari = 1 + floor;
                    } else {
                        selisihHari = floor;
                    }
                }
                Double hari = selisihHari;
                // Total months is years × 12 plus months. Weeks are days / 7 floored, and hours
                // are days × 24, so 365 days give 52 weeks and 8760 hours.
                yield JsOperations.newObject(new Pair("main", JsOperations.createArray("Usia", MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(MathOps.concatNormalized(MathOps.concatNormalized(JsOperations.toJsString(JsOperations.getProperty(breakdown, 0.0)), JsOperations.toJsString(" tahun ")), JsOperations.toJsString(JsOperations.getProperty(breakdown, 1.0))), JsOperations.toJsString(" bulan ")), JsOperations.toJsString(JsOperations.getProperty(breakdown, 2.0))), JsOperations.toJsString(" hari")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Total bulan", JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", JsOperations.addValues(JsOperations.toNumber(JsOperations.getProperty(breakdown, 0.0)) * 12.0, JsOperations.getProperty(breakdown, 1.0)))), JsOperations.createArray("Total minggu", JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", Math.floor(JsOperations.toNumber(JsOperations.toNumber(hari) / 7.0)))), JsOperations.createArray("Total hari", JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", hari)), JsOperations.createArray("Total jam", JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", MiscUtils.multiplyBoxed(hari, 24.0))))), new Pair("note", "Dihitung dari awal hari lahir."));
            }
            case 16 -> {
                List vl = (List) p1;
                Intrinsics.checkNotNullParameter(vl, "a");
                Object input = JsOperations.elementAt(0, vl);
                // No input check is made here; x multiplies the parsed dari value directly.
                double x = JsOperations.toNumber(JsOperations.getProperty(input, "x"));
                // dari is parsed as millilitres per unit, which the "Dalam ml" row shows as is;
                // dari 15 and x = 2 give 30 ml.
                Double ml = JsOperations.toNumber(JsOperations.parseFloat(JsOperations.getProperty(input, "dari"))) * x;
                // The result divides those millilitres by the parsed ke value, so 30 ml with ke 5
                // gives 6.
                yield JsOperations.newObject(new Pair("main", JsOperations.createArray("Hasil", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.toNumber(ml) / JsOperations.toNumber(JsOperations.parseFloat(JsOperations.getProperty(input, "ke")))))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Dalam ml", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", ml)))), new Pair("note", "Memakai 1 sendok teh = 5 ml, 1 sendok makan = 15 ml, 1 cangkir = 240 ml."));
            }
            case 17 -> {
                List ys = (List) p1;
                Intrinsics.checkNotNullParameter(ys, "a");
                Object input = JsOperations.elementAt(0, ys);
                if (!JsOperations.compareRelational(2, JsOperations.getProperty(input, "x"), 0.0)) {
                    yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah ragi.");
                }
                // Looks up the factor for unit d in the table i = 1, k = 1.25, s = 3. The same
                // numbers reappear as the row multipliers below.
                Object faktor = JsOperations.getProperty(JsOperations.newObject(new Pair("i", 1.0), new Pair("k", 1.25), new Pair("s", 3.0)), JsOperations.getProperty(input, "d"));
                // Converting to the instant amount first lets every row scale from one value: 30 g
                // with d = "s" gives 10 g instant, 12.5 g active dry and 30 g fresh.
                Double seg = JsOperations.toNumber(JsOperations.getProperty(input, "x")) / JsOperations.toNumber(faktor);
                yield JsOperations.newObject(new Pair("main", JsOperations.createArray("Ragi instan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", seg)), JsOperations.toJsString(" gram")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Ragi kering aktif", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyBoxed(seg, 1.25))), JsOperations.toJsString(" gram"))), JsOperations.createArray("Ragi segar", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyBoxed(seg, 3.0))), JsOperations.toJsString(" gram"))))), new Pair("note", "Perbandingan umum instan : kering aktif : segar = 1 : 1,25 : 3. Ragi kering aktif sebaiknya dilarutkan dulu di air hangat."));
            }
            case 18 -> {
                List up = (List) p1;
                Intrinsics.checkNotNullParameter(up, "a");
                Object input = JsOperations.elementAt(0, up);
                // shared with the forEach callback, which accumulates the overtime pay
                Ref.ObjectRef tarif = new Ref.ObjectRef();
                // Each holder starts as Undefined and is filled only after the input check, so an
                // early return leaves all four untouched.
                tarif.element = Undefined.INSTANCE;
                Ref.ObjectRef upah = new Ref.ObjectRef();
                upah.element = Undefined.INSTANCE;
                Ref.ObjectRef lembur = new Ref.ObjectRef();
                lembur.element = Undefined.INSTANCE;
                Ref.ObjectRef baris = new Ref.ObjectRef();
                baris.element = Undefined.INSTANCE;
                // Both gaji and jam must pass the zero check before the tier table is looked up.
                if (!(JsOperations.compareRelational(2, JsOperations.getProperty(input, "gaji"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "jam"), 0.0))) {
                    yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi upah dan jam lembur.");
                }
                // Picks a tier list by property hari. Each entry pairs an hour count with a
                // multiplier, and every list ends with an entry whose count is
                // Double.POSITIVE_INFINITY. A hari value other than kerja, libur6 or libur5
                // matches no list.
                Object aturan = JsOperations.getProperty(JsOperations.newObject(
                        new Pair("kerja", JsOperations.createArray(JsOperations.createArray(1.0, 1.5), JsOperations.createArray(Double.POSITIVE_INFINITY, 2.0))),
                        new Pair("libur6", JsOperations.createArray(JsOperations.createArray(7.0, 2.0), JsOperations.createArray(1.0, 3.0), JsOperations.createArray(Double.POSITIVE_INFINITY, 4.0))),
                        new Pair("libur5", JsOperations.createArray(JsOperations.createArray(8.0, 2.0), JsOperations.createArray(1.0, 3.0), JsOperations.createArray(Double.POSITIVE_INFINITY, 4.0)))),
                        JsOperations.getProperty(input, "hari"));
                // The hourly rate is gaji / 173, as the first row label states; gaji 3,460,000
                // gives 20,000.
                tarif.element = MathOps.divideField(input, "gaji", 173.0);
                // Despite its name, upah starts as the overtime hours jam, not as a wage. The
                // callback receives it together with lembur, baris and tarif.
                upah.element = JsOperations.getProperty(input, "jam");
                lembur.element = 0.0;
                // baris begins with the hourly-rate row, formatted through
                // CalculatorCatalog.currency, so any rows the callback adds come after it.
                baris.element = JsOperations.createArray(JsOperations.createArray("Upah per jam (1/173 upah bulanan)", JsOperations.callFunction(CalculatorCatalog.currency, tarif.element)));
                // forEach visits the tier entries in list order, calling the ExprFunction callback
                // for each. lembur and baris are read from their holders only after it returns, so
                // whatever the callback stores there becomes the main value and the rows.
                JsOperations.invokeMethod(aturan, "forEach", new JsFunction(new ExprFunction(upah, lembur, baris, tarif, 0)));
                yield JsOperations.newObject(new Pair("main", JsOperations.createArray("Upah lembur", JsOperations.callFunction(CalculatorCatalog.currency, lembur.element))), new Pair("rows", baris.element), new Pair("note", "Mengacu pada Kepmenakertrans No. 102 Tahun 2004. Perjanjian kerja atau aturan terbaru bisa berbeda."));
            }
            // Kinds 19 and 20 test mode for "h" and "t"; kind 21 reads h in mode "h" and t in any
            // other mode.
            case 19 -> JsOperations.strictEquals(MiscUtils.getFieldOfListItem((List) p1, "a", (List) p1, 0, "mode"), "h");
            case 20 -> JsOperations.strictEquals(MiscUtils.getFieldOfListItem((List) p1, "a", (List) p1, 0, "mode"), "t");
            case 21 -> {
                List jt = (List) p1;
                Intrinsics.checkNotNullParameter(jt, "a");
                Object input = JsOperations.elementAt(0, jt);
                // g must pass the zero check first because the "h" mode divides by it.
                if (!JsOperations.compareRelational(2, JsOperations.getProperty(input, "g"), 0.0)) {
                    yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi percepatan gravitasi.");
                }
                Object waktu;
                Object jatuh;
                // In mode "h", h must pass the comparison with zero, as its prompt asks, before
                // the time is derived from it.
                if (JsOperations.strictEquals(JsOperations.getProperty(input, "mode"), "h")) {
                    if (!JsOperations.compareRelational(3, JsOperations.getProperty(input, "h"), 0.0)) {
                        yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tinggi jatuh.");
                    }
                    jatuh = JsOperations.getProperty(input, "h");
                    // The time is √(2h / g), so h = 20 and g = 10 give √4 = 2 seconds.
                    waktu = Math.sqrt(JsOperations.toNumber(JsOperations.toNumber(jatuh) * 2.0 / JsOperations.toNumber(JsOperations.getProperty(input, "g"))));
                } else {
                    if (!JsOperations.compareRelational(3, JsOperations.getProperty(input, "t"), 0.0)) {
                        yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi waktu jatuh.");
                    }
                    waktu = JsOperations.getProperty(input, "t");
                    // Any mode other than "h" takes t as given and computes half of g for the
                    // height formula.
                    double halfGravity = MathOps.multiplyField(input, "g", 0.5);
                    // The height is t × (t × g/2), so t = 2 and g = 10 give 20 m.
                    jatuh = MiscUtils.multiplyObject(waktu, JsOperations.toNumber(waktu) * halfGravity);
                }
                // The landing speed is g × t in both modes, and the km/jam row multiplies it by
                // 3.6. Two seconds at g = 10 give 20 m/s and 72 km/jam.
                Double kec = MiscUtils.multiplyObject(waktu, JsOperations.toNumber(JsOperations.getProperty(input, "g")));
                // mode picks both the label and whether time or height is the main value, because
                // the other quantity was the input.
                yield JsOperations.newObject(new Pair("main", JsOperations.createArray(JsOperations.strictEquals(JsOperations.getProperty(input, "mode"), "h") ? "Waktu jatuh" : "Tinggi jatuh", JsOperations.strictEquals(JsOperations.getProperty(input, "mode"), "h") ? MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", waktu)), JsOperations.toJsString(" detik")) : MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", jatuh)), JsOperations.toJsString(" m")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Kecepatan saat mendarat", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", kec)), JsOperations.toJsString(" m/s"))), JsOperations.createArray("Dalam km/jam", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyBoxed(kec, 3.6))), JsOperations.toJsString(" km/jam"))))), new Pair("note", "Mengabaikan hambatan udara."));
            }
            case 22 -> {
                List ti = (List) p1;
                Intrinsics.checkNotNullParameter(ti, "a");
                Object input = JsOperations.elementAt(0, ti);
                // Only the start date a is checked; n gets no prompt and is rounded next.
                CalcDate mulai = CalculatorCatalog.parseDate(JsOperations.getProperty(input, "a"));
                if (!JsOperations.toBoolean(mulai)) {
                    yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal mulai.");
                }
                // n is the count of working days; as in the age branch, 2.5 rounds to 3 and −2.5
                // to −2.
                double hariKerja = JsOperations.toNumber(JsOperations.getProperty(input, "n"));
                // rounds halves up, like JavaScript's Math.round
                if (!Double.isNaN(hariKerja) && !Double.isInfinite(hariKerja)) {
                    double floor = Math.floor(hariKerja);
                    if (hariKerja - floor >= 0.5) {
                        hariKerja = 1 + floor;
                    } else {
                        hariKerja = floor;
                    }
                }
                Double n = hariKerja;
                // t is the date that the loop moves, built from mulai through
                // CalcFunctions.dateFromList. mulai is read again afterwards for the calendar-day
                // count.
                CalcDate t = CalcFunctions.dateFromList(Arrays.asList(mulai));
                // The direction is +1 when n passes the comparison with zero and −1 otherwise, so
                // a negative n counts working days backwards. hitung holds the absolute count.
                Double arah = JsOperations.compareRelational(3, n, 0.0) ? Double.valueOf(1.0) : Double.valueOf(-1.0);
                Double hitung = Math.abs(JsOperations.toNumber(n));
                // step one day at a time, counting only Monday to Friday
                while (JsOperations.compareRelational(2, hitung, 0.0)) {
                    // Steps the date by setting its day of month to getDate plus the direction,
                    // one day per pass.
                    JsOperations.invokeMethod(t, "setDate", JsOperations.addValues(JsOperations.invokeMethod(t, "getDate"), arah));
                    Object dow = JsOperations.invokeMethod(t, "getDay");
                    // Only days whose getDay is neither 0 nor 6, the weekend the note mentions,
                    // reduce the count. Starting on a Friday with n = 1 passes Saturday and Sunday
                    // and stops on Monday, three calendar days later. When n = 0 the loop never
                    // runs and the due date is the start date.
                    if (JsOperations.strictNotEquals(dow, 0.0) && JsOperations.strictNotEquals(dow, 6.0)) {
                        hitung = MiscUtils.addBoxed(hitung, -1.0);
                    }
                }
                Object tempo = JsOperations.createArray("Tanggal jatuh tempo", CalculatorCatalog.formatDateIndonesian(t));
                // Calendar days between t and mulai, rounded as above. The row shows the absolute
                // value, so a backward count still shows a positive number.
                double kalender = JsOperations.toNumber((JsOperations.toNumber(t) - JsOperations.toNumber(mulai)) / 8.64E07);
                if (!Double.isNaN(kalender) && !Double.isInfinite(kalender)) {
                    double floor = Math.floor(kalender);
                    if (kalender - floor >= 0.5) {
                        kalender = 1 + floor;
                    } else {
                        kalender = floor;
                    }
                }
                yield JsOperations.newObject(new Pair("main", tempo), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Hari kalender", MiscUtils.concat(JsOperations.toJsString(Math.abs(JsOperations.toNumber(kalender))), JsOperations.toJsString(" hari"))))), new Pair("note", "Hanya melewati Sabtu dan Minggu. Libur nasional dan aturan tenggat perkara (KUHAP, UU terkait) belum dihitung, jadi pastikan ke pengadilan atau kuasa hukum."));
            }
            case 23 -> {
                List pg = (List) p1;
                Intrinsics.checkNotNullParameter(pg, "a");
                Object input = JsOperations.elementAt(0, pg);
                // Both b and n are checked; b is also the divisor in the factor that follows.
                if (!(JsOperations.compareRelational(2, JsOperations.getProperty(input, "b"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "n"), 0.0))) {
                    yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi berat sajian dan jumlah sajian.");
                }
                // faktor is 100 / b, which scales each per-serving field to 100 g; b = 25 and kk =
                // 120 give 480 kcal per 100 g.
                Double faktor = MiscUtils.divideByField(input, "b", 100.0);
                // n serves as a count of servings in a pack, multiplying kk, gl and b for the pack
                // rows.
                Object nPart = JsOperations.getProperty(input, "n");
                // The pack sugar row shows n × gl grams and, divided by 4, teaspoons, matching the
                // 4 g per teaspoon in the note; n = 2 and gl = 10 give 20 g and 5 teaspoons.
                yield JsOperations.newObject(
                        new Pair("main", JsOperations.createArray("Energi per 100 g", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", MiscUtils.multiplyBoxed(faktor, JsOperations.toNumber(JsOperations.getProperty(input, "kk"))))), JsOperations.toJsString(" kkal")))),
                        new Pair("rows", JsOperations.createArray(
                                JsOperations.createArray("Protein per 100 g", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyBoxed(faktor, JsOperations.toNumber(JsOperations.getProperty(input, "p"))))), JsOperations.toJsString(" g"))),
                                JsOperations.createArray("Karbohidrat per 100 g", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyBoxed(faktor, JsOperations.toNumber(JsOperations.getProperty(input, "c"))))), JsOperations.toJsString(" g"))),
                                JsOperations.createArray("Lemak per 100 g", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyBoxed(faktor, JsOperations.toNumber(JsOperations.getProperty(input, "l"))))), JsOperations.toJsString(" g"))),
                                JsOperations.createArray("Gula per 100 g", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyBoxed(faktor, JsOperations.toNumber(JsOperations.getProperty(input, "gl"))))), JsOperations.toJsString(" g"))),
                                JsOperations.createArray("Natrium per 100 g", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", MiscUtils.multiplyBoxed(faktor, JsOperations.toNumber(JsOperations.getProperty(input, "na"))))), JsOperations.toJsString(" mg"))),
                                JsOperations.createArray("Energi satu kemasan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", MiscUtils.multiplyObject(nPart, JsOperations.toNumber(JsOperations.getProperty(input, "kk"))))), JsOperations.toJsString(" kkal"))),
                                JsOperations.createArray("Gula satu kemasan", MiscUtils.concat(MathOps.concatNormalized(MathOps.concatNormalized(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyObject(nPart, JsOperations.toNumber(JsOperations.getProperty(input, "gl"))))), JsOperations.toJsString(" g (")), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.toNumber(nPart) * JsOperations.toNumber(JsOperations.getProperty(input, "gl")) / 4.0))), JsOperations.toJsString(" sendok teh)"))),
                                JsOperations.createArray("Berat satu kemasan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", MiscUtils.multiplyObject(nPart, JsOperations.toNumber(JsOperations.getProperty(input, "b"))))), JsOperations.toJsString(" g"))))),
                        new Pair("note", "Berguna membandingkan produk yang ukuran sajiannya berbeda. Satu sendok teh gula sekitar 4 gram."));
            }
            // True when mode equals "selisih".
            case 24 -> JsOperations.strictEquals(MiscUtils.getFieldOfListItem((List) p1, "a", (List) p1, 0, "mode"), "selisih");
            case 25 -> {
                List kr = (List) p1;
                Intrinsics.checkNotNullParameter(kr, "a");
                Object input = JsOperations.elementAt(0, kr);
                // The room sides p and l and the tile sides kp and kl must pass the zero check; w
                // and dus are not required.
                if (!(JsOperations.compareRelational(2, JsOperations.getProperty(input, "p"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "l"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "kp"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "kl"), 0.0))) {
                    yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi ukuran ruangan dan keramik.");
                }
                // The tile count without spare is the room area p × l divided by the tile area kp
                // × kl / 10,000. p = 4 and l = 3 with 40 × 40 tiles give 12 / 0.16 = 75.
                Double dasar = MathOps.multiplyField(input, "l", JsOperations.toNumber(JsOperations.getProperty(input, "p"))) / (JsOperations.toNumber(JsOperations.getProperty(input, "kp")) * JsOperations.toNumber(JsOperations.getProperty(input, "kl")) / 10_000);
                // w is a spare percentage: w = 10 gives 75 × 1.1 = 82.5, rounded up to 83. The
                // no-spare row rounds 75 up on its own.
                Double total = Math.ceil(JsOperations.toNumber((JsOperations.toNumber(JsOperations.getProperty(input, "w")) / 100 + 1) * JsOperations.toNumber(dasar)));
                // The box count appears only when dus passes the zero check, as total / dus
                // rounded up, so 83 / 10 gives 9; otherwise the cell shows an em dash.
                yield JsOperations.newObject(new Pair("main", JsOperations.createArray("Keramik dibutuhkan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", total)), JsOperations.toJsString(" keping")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Tanpa cadangan", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", Math.ceil(JsOperations.toNumber(dasar)))), JsOperations.toJsString(" keping"))), JsOperations.createArray("Luas lantai", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyField(input, "l", JsOperations.toNumber(JsOperations.getProperty(input, "p"))))), JsOperations.toJsString(" m\u00b2"))), JsOperations.createArray("Jumlah dus", JsOperations.compareRelational(2, JsOperations.getProperty(input, "dus"), 0.0) ? MiscUtils.concat(JsOperations.toJsString(Math.ceil(JsOperations.toNumber(JsOperations.toNumber(total) / JsOperations.toNumber(JsOperations.getProperty(input, "dus"))))), JsOperations.toJsString(" dus")) : "\u2014"))), new Pair("note", "Pola diagonal biasanya butuh cadangan 15% atau lebih."));
            }
            case 26 -> {
                List pj = (List) p1;
                Intrinsics.checkNotNullParameter(pj, "a");
                Object input = JsOperations.elementAt(0, pj);
                // The start date h is parsed, and the cycle length s is read and rounded, before
                // either one is validated.
                CalcDate awal = CalculatorCatalog.parseDate(JsOperations.getProperty(input, "h"));
                double panjang = JsOperations.toNumber(JsOperations.getProperty(input, "s"));
                // rounds halves up, like JavaScript's Math.round
                if (!Double.isNaN(panjang) && !Double.isInfinite(panjang)) {
                    double floor = Math.floor(panjang);
                    if (panjang - floor >= 0.5) {
                        panjang = 1 + floor;
                    } else {
                        panjang = floor;
                    }
                }
                Double siklus = panjang;
                // The date prompt takes priority over the cycle prompt because it is tested first.
                if (!JsOperations.toBoolean(awal)) {
                    yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal HPHT.");
                }
                // Rounded lengths below 21 or above 40 are rejected, as the message says; 21 and
                // 40 themselves pass.
                if (JsOperations.compareRelational(0, siklus, 21.0) || JsOperations.compareRelational(2, siklus, 40.0)) {
                    yield JsOperations.callFunction(CalculatorCatalog.optionType, "Panjang siklus antara 21 dan 40 hari.");
                }
                // ovulation is estimated 14 days before the next period
                CalcDate ovulasi = CalcFunctions.dateFromList(Arrays.asList(JsOperations.invokeMethod(awal, "getFullYear"), JsOperations.invokeMethod(awal, "getMonth"), JsOperations.toNumber(JsOperations.addValues(JsOperations.invokeMethod(awal, "getDate"), siklus)) - 14.0));
                // geserTanggal is called with a date and a day offset. Offsets −5 and +1 around
                // ovulation give the fertile window, and siklus added to awal gives the next
                // period.
                JsFunction geserTanggal = new JsFunction(new CalcRouter2(13));
                yield JsOperations.newObject(new Pair("main", JsOperations.createArray("Perkiraan ovulasi", CalculatorCatalog.formatDateIndonesian(ovulasi))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Jendela subur", MiscUtils.concat(MathOps.concatNormalized(JsOperations.toJsString(JsOperations.callFunction(geserTanggal, ovulasi, -5.0)), JsOperations.toJsString(" sampai ")), JsOperations.toJsString(JsOperations.callFunction(geserTanggal, ovulasi, 1.0)))), JsOperations.createArray("Haid berikutnya", JsOperations.callFunction(geserTanggal, awal, siklus)))), new Pair("note", "Perkiraan untuk siklus teratur. Tidak boleh dipakai sebagai satu-satunya metode kontrasepsi."));
            }
            case 27 -> {
                List jb = (List) p1;
                Intrinsics.checkNotNullParameter(jb, "a");
                Object input = JsOperations.elementAt(0, jb);
                // tgl is parsed here only to test it, and it is parsed again below for the
                // calculation.
                if (!JsOperations.toBoolean(CalculatorCatalog.parseDate(JsOperations.getProperty(input, "tgl")))) {
                    yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal.");
                }
                // Latitudes whose absolute value exceeds 65 degrees are refused before any solar
                // function is built.
                if (Math.abs(JsOperations.toNumber(JsOperations.getProperty(input, "lat"))) > 65.0) {
                    yield JsOperations.callFunction(CalculatorCatalog.optionType, "Lintang di atas 65\u00b0 tidak didukung.");
                }
                Object tanggal = JsOperations.getProperty(input, "tgl");
                Object lintang = JsOperations.getProperty(input, "lat");
                Object bujur = JsOperations.getProperty(input, "lng");
                // zona is parsed from tz with parseFloat and is used only in the time offset
                // below.
                Double zona = JsOperations.parseFloat(JsOperations.getProperty(input, "tz"));
                // 0.75 is the starting guess passed to sunAngleTime for both evening times, and
                // 0.833 is the angle passed for both terbit and maghrib.
                Double eveningGuess = 0.75;
                Double horizonAngle = 0.833;
                // holders shared between the astronomy functions below
                Ref.ObjectRef degToRad = new Ref.ObjectRef();
                degToRad.element = Undefined.INSTANCE;
                Ref.ObjectRef radToDeg = new Ref.ObjectRef();
                radToDeg.element = Undefined.INSTANCE;
                Ref.ObjectRef normalizeAngle = new Ref.ObjectRef();
                normalizeAngle.element = Undefined.INSTANCE;
                Ref.ObjectRef normalizeHour = new Ref.ObjectRef();
                normalizeHour.element = Undefined.INSTANCE;
                Ref.ObjectRef julianDate = new Ref.ObjectRef();
                julianDate.element = Undefined.INSTANCE;
                Ref.ObjectRef sunPosition = new Ref.ObjectRef();
                Ref.ObjectRef midDay = new Ref.ObjectRef();
                midDay.element = Undefined.INSTANCE;
                Ref.ObjectRef sunAngleTime = new Ref.ObjectRef();
                Ref.ObjectRef timeOffset = new Ref.ObjectRef();
                timeOffset.element = Undefined.INSTANCE;
                // The closures receive the holders rather than their contents. That is why
                // sunPosition can be built while degToRad and the others still hold Undefined:
                // FarmCalculator kinds 9 to 12 fill them before times makes the first call.
                sunPosition.element = new JsFunction(new ExprFunction(normalizeAngle, degToRad, normalizeHour, radToDeg, 3));
                // sunAngleTime reads sunPosition, julianDate and midDay through holders, and
                // asrTime reads sunAngleTime through its holder. Every holder must therefore be
                // set before times is evaluated.
                sunAngleTime.element = new JsFunction(new SolarTimeCalculator(sunPosition, julianDate, midDay, degToRad, lintang, radToDeg, 0));
                JsFunction asrTime = new JsFunction(new SolarTimeCalculator(sunPosition, julianDate, radToDeg, degToRad, lintang, sunAngleTime, 1));
                CalcDate date = CalculatorCatalog.parseDate(tanggal);
                degToRad.element = new JsFunction(new FarmCalculator(9));
                radToDeg.element = new JsFunction(new FarmCalculator(10));
                normalizeAngle.element = new JsFunction(new FarmCalculator(11));
                normalizeHour.element = new JsFunction(new FarmCalculator(12));
                // Julian day of the date, shifted by the longitude
                Object year = JsOperations.invokeMethod(date, "getFullYear");
                Object month = JsOperations.addValues(JsOperations.invokeMethod(date, "getMonth"), 1.0);
                Object day = JsOperations.invokeMethod(date, "getDate");
                // January and February become months 13 and 14 of the previous year, the usual
                // step in this Julian-day formula, which puts the leap day at the end of the
                // counted year.
                if (JsOperations.compareRelational(1, month, 2.0)) {
                    year = MiscUtils.subtractBoxedFrom(1.0, JsOperations.toNumber(year));
                    month = JsOperations.addValues(month, 12.0);
                }
                // century is year / 100 floored, and julianB = floor(century / 4) + 2 − century;
                // for a year of 2000 that is 20 and 5 + 2 − 20 = −13.
                Double century = Math.floor(JsOperations.toNumber(JsOperations.toNumber(year) / 100.0));
                double centuryCorrection = 2.0 - JsOperations.toNumber(century);
                Double julianB = Math.floor(JsOperations.toNumber(JsOperations.toNumber(century) / 4.0)) + centuryCorrection;
                double yearDays = Math.floor(JsOperations.toNumber(JsOperations.toNumber(JsOperations.addValues(year, 4716.0)) * 365.25));
                // The Julian date is floor(365.25 × (year + 4716)) + floor(30.6001 × (month + 1))
                // + day + julianB − 1524.5, minus bujur / 360, which is one day for each full turn
                // of longitude.
                julianDate.element = JsOperations.toNumber(JsOperations.addValues(JsOperations.addValues(Math.floor(JsOperations.toNumber(JsOperations.toNumber(JsOperations.addValues(month, 1.0)) * 30.6001)) + yearDays, day), julianB)) - 1524.5 - JsOperations.toNumber(bujur) / 360.0;
                // midDay is built once julianDate already holds its number, and its closure reads
                // the value through the holder.
                midDay.element = new JsFunction(new CalcFunction(normalizeHour, sunPosition, julianDate, 11));
                // timeOffset is the zone minus the longitude expressed in hours, bujur / 15; tz 7
                // at bujur 105 gives 0.
                timeOffset.element = JsOperations.toNumber(zona) - JsOperations.toNumber(bujur) / 15.0;
                // formatTime reads timeOffset through its holder and is called with a computed
                // time and a minute adjustment.
                JsFunction formatTime = new JsFunction(new FormulaFunction(timeOffset, 21));
                // Morning times pass true to sunAngleTime and evening times pass false, with angle
                // 20 for subuh, 18 for isya and 0.833 for terbit and maghrib. formatTime adds +2
                // minutes to every time except terbit, which gets −2, matching the 2-minute margin
                // in the note.
                Object times = JsOperations.newObject(
                        new Pair("subuh", JsOperations.callFunction(formatTime, JsOperations.callFunction(sunAngleTime.element, 20.0, 0.20833333333333334, Boolean.TRUE), 2.0)),
                        new Pair("terbit", JsOperations.callFunction(formatTime, JsOperations.callFunction(sunAngleTime.element, horizonAngle, 0.25, Boolean.TRUE), -2.0)),
                        new Pair("dzuhur", JsOperations.callFunction(formatTime, JsOperations.callFunction(midDay.element, 0.5), 2.0)),
                        new Pair("ashar", JsOperations.callFunction(formatTime, JsOperations.callFunction(asrTime, 0.5416666666666666), 2.0)),
                        new Pair("maghrib", JsOperations.callFunction(formatTime, JsOperations.callFunction(sunAngleTime.element, horizonAngle, eveningGuess, Boolean.FALSE), 2.0)),
                        new Pair("isya", JsOperations.callFunction(formatTime, JsOperations.callFunction(sunAngleTime.element, 18.0, eveningGuess, Boolean.FALSE), 2.0)));
                // Subuh is the main value, and the other five times follow as rows in the order of
                // the day.
                yield JsOperations.newObject(
                        new Pair("main", JsOperations.createArray("Subuh", JsOperations.getProperty(times, "subuh"))),
                        new Pair("rows", JsOperations.createArray(
                                JsOperations.createArray("Terbit", JsOperations.getProperty(times, "terbit")),
                                JsOperations.createArray("Dzuhur", JsOperations.getProperty(times, "dzuhur")),
                                JsOperations.createArray("Ashar", JsOperations.getProperty(times, "ashar")),
                                JsOperations.createArray("Maghrib", JsOperations.getProperty(times, "maghrib")),
                                JsOperations.createArray("Isya", JsOperations.getProperty(times, "isya")))),
                        new Pair("note", "Estimasi astronomis: Subuh \u221220\u00b0, Isya \u221218\u00b0, Ashar bayangan 1\u00d7, ihtiyat 2 menit (mengikuti pola Kemenag). Untuk ibadah, ikuti jadwal resmi Kemenag atau masjid setempat."));
            }
            case 28 -> {
                List tt = (List) p1;
                Intrinsics.checkNotNullParameter(tt, "a");
                Object input = JsOperations.elementAt(0, tt);
                // Gives decimal hours j + m / 60 and total minutes j × 60 + m, with no input
                // check; j = 7 and m = 30 give 7.5 and 450.
                yield JsOperations.newObject(new Pair("main", JsOperations.createArray("Jam desimal", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.addValues(JsOperations.getProperty(input, "j"), JsOperations.toNumber(JsOperations.getProperty(input, "m")) / 60.0)))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Total menit", JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", JsOperations.addValues(MiscUtils.multiplyField(input, "j", 60.0), JsOperations.getProperty(input, "m")))))), new Pair("note", "Berguna untuk mengisi timesheet atau menghitung upah per jam."));
            }
            default -> {
                List pj = (List) p1;
                Intrinsics.checkNotNullParameter(pj, "a");
                Object input = JsOperations.elementAt(0, pj);
                // Any kind without a case of its own runs this plant-population calculator. It
                // needs l, a, b and e to pass the zero check.
                if (!(JsOperations.compareRelational(2, JsOperations.getProperty(input, "l"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "a"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "b"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "e"), 0.0))) {
                    yield JsOperations.callFunction(CalculatorCatalog.optionType, "Isi semua angka lebih dari nol.");
                }
                // l times 10,000 gives square metres, and e is the effective percentage of that
                // area; l = 1 and e = 80 give 8000.
                double luasM2 = MathOps.multiplyField(input, "l", 10_000.0);
                double areal = JsOperations.toNumber(JsOperations.getProperty(input, "e")) / 100.0 * luasM2;
                // The plant count divides the effective area by the spacing a × b / 10,000. a = b
                // = 25 gives 8000 / 0.0625 = 128,000 plants.
                Double benih = areal / (JsOperations.toNumber(JsOperations.getProperty(input, "a")) * JsOperations.toNumber(JsOperations.getProperty(input, "b")) / 10_000);
                // The per-hectare row divides the count by l, the seed row multiplies it by s
                // seeds per plant, and the area per plant is a × b / 10,000, which is 0.0625 m² in
                // the example.
                yield JsOperations.newObject(new Pair("main", JsOperations.createArray("Populasi tanaman", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", benih)), JsOperations.toJsString(" tanaman")))), new Pair("rows", JsOperations.createArray(JsOperations.createArray("Per hektare", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", MiscUtils.divideByField(input, "l", JsOperations.toNumber(benih)))), JsOperations.toJsString(" tanaman"))), JsOperations.createArray("Kebutuhan benih", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", MiscUtils.multiplyField(input, "s", JsOperations.toNumber(benih)))), JsOperations.toJsString(" butir"))), JsOperations.createArray("Luas per tanaman", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyDivideField(input, "b", JsOperations.toNumber(JsOperations.getProperty(input, "a")), 10_000))), JsOperations.toJsString(" m\u00b2"))))), new Pair("note", "Populasi = luas efektif ÷ (jarak antar baris × jarak dalam baris). Tambahkan benih cadangan untuk sulam sekitar 10%."));
            }
        };
    }
}
