/*
 * Turns one form object into the result of a single calculator, chosen by $$id: invoke switches on
 * the id, and each case either runs a one-line predicate that compares a form field with a
 * constant or runs a formula inline or in a private helper. Every formula reads fields of the
 * first list element through JsOperations and checks them. On bad input it returns
 * CalculatorCatalog.optionType called with an Indonesian message. Otherwise it builds an object
 * with a main label/value pair, rows and a fixed note. Numbers are shown through the shared
 * CalculatorCatalog formatters, and rounding follows JavaScript rules. The instance keeps nothing
 * except the id, so calls do not affect each other.
 */
package app.calc2;

import app.calc.CalcFunctions;
import app.calc.JsRegExp;
import app.calc.JsObject;
import app.calc.JsArray;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import app.calc.JsOperations;
import app.calc.JsFunction;
import app.calc.Undefined;
import app.num.MiscUtils;

import java.util.List;

/**
 * A single Handler2 whose calculation is fixed by $$id at construction. Ids 0 to 28 have their own
 * cases, and any other id runs the early-repayment calculation. Every handler takes a List whose
 * first element is the form object. It returns either an object with main, rows and note, or the
 * result of CalculatorCatalog.optionType.
 */
public final class CalcHandler implements Function1 {
    /**
     * Selects the branch in invoke and never changes after construction, so one instance always
     * runs the same calculation. Ids 0 through 28 match explicit cases; any other value, negative
     * ones included, falls to the default early-repayment branch.
     */
    public final int $$id;

    // The id chooses which calculator formula or field rule this instance runs.
    @Override
    public Object invoke(Object a) {
        // Every case returns directly, so no branch falls into the next. Predicate ids return a
        // Boolean; formula ids return either a result object or the optionType value for rejected
        // input.
        switch ($$id) {
            // Predicate: true whenever the cari field of the first form object is anything other
            // than the exact string R, so it stays true for V and I.
            case  0: return (Object) JsOperations.strictNotEquals(MiscUtils.getFieldOfListItem((List) a, "a", (List) a, 0, "cari"), "R");
            case  1: {
                List<Object> list = (List<Object>) a;
                Object in = JsOperations.elementAt(0, list);
                // All three quantities are read up front. Only the one that cari names is
                // overwritten below, so the power row later combines the solved value with the two
                // values as entered.
                Object tegangan = JsOperations.getProperty(in, "V");
                Object arus = JsOperations.getProperty(in, "I");
                Object hambatan = JsOperations.getProperty(in, "R");
                // Solves for voltage when cari is V and for current when cari is I. Any other cari
                // value, a missing one included, solves for resistance in the final branch.
                if (JsOperations.strictEquals(JsOperations.getProperty(in, "cari"), "V")) {
                    tegangan = MiscUtils.multiplyObject(hambatan, JsOperations.toNumber(arus));
                } else if (JsOperations.strictEquals(JsOperations.getProperty(in, "cari"), "I")) {
                    // Finding the current divides by resistance, so a resistance that toBoolean
                    // treats as false, zero among them, returns the prompt before the division
                    // runs.
                    if (!JsOperations.toBoolean(hambatan)) {
                        return JsOperations.callFunction(CalculatorCatalog.optionType, "Hambatan tidak boleh nol.");
                    }
                    arus = MiscUtils.divideByObject(hambatan, JsOperations.toNumber(tegangan));
                } else {
                    // The resistance branch divides by the current, so it needs the same
                    // truthiness guard on current that the current branch puts on resistance.
                    if (!JsOperations.toBoolean(arus)) {
                        return JsOperations.callFunction(CalculatorCatalog.optionType, "Arus tidak boleh nol.");
                    }
                    hambatan = MiscUtils.divideByObject(arus, JsOperations.toNumber(tegangan));
                }
                // The headline repeats the cari test to choose the label and unit (V, A or Ω) of
                // the solved quantity. This chain must stay in step with the branches above, or
                // the headline would show an input instead of the result.
                JsArray hasil = JsOperations.strictEquals(JsOperations.getProperty(in, "cari"), "V")
                        ? JsOperations.createArray("Tegangan", MiscUtils.concat(JsOperations.toJsString(
                                JsOperations.invokeMethod(CalculatorCatalog.number, "format", tegangan)), JsOperations.toJsString(" V")))
                        : JsOperations.strictEquals(JsOperations.getProperty(in, "cari"), "I")
                        ? JsOperations.createArray("Arus", MiscUtils.concat(JsOperations.toJsString(
                                JsOperations.invokeMethod(CalculatorCatalog.number, "format", arus)), JsOperations.toJsString(" A")))
                        : JsOperations.createArray("Hambatan", MiscUtils.concat(JsOperations.toJsString(
                                JsOperations.invokeMethod(CalculatorCatalog.number, "format", hambatan)), JsOperations.toJsString(" \u03a9")));
                // Power is always computed from current times voltage after solving, so it uses
                // the freshly computed value whichever quantity was unknown.
                return JsOperations.newObject(
                        new Pair("main", hasil),
                        new Pair("rows", JsOperations.createArray(JsOperations.createArray("Daya (V \u00d7 I)",
                                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.number, "format",
                                        MiscUtils.multiplyObject(arus, JsOperations.toNumber(tegangan)))), JsOperations.toJsString(" W"))))),
                        new Pair("note", "Hukum Ohm: V = I \u00d7 R"));
            }
            // Predicate: true only when m strictly equals the string tahun; a different case or a
            // non-string value gives false.
            case  2: return (Object) JsOperations.strictEquals(MiscUtils.getFieldOfListItem((List) a, "a", (List) a, 0, "m"), "tahun");
            // The same strict test as id 2, under its own id.
            case  3: return (Object) JsOperations.strictEquals(MiscUtils.getFieldOfListItem((List) a, "a", (List) a, 0, "m"), "tahun");
            // Predicate: true only when m is exactly ter, the same value that switches id 5 into
            // its monthly TER path.
            case  4: return (Object) JsOperations.strictEquals(MiscUtils.getFieldOfListItem((List) a, "a", (List) a, 0, "m"), "ter");
            case  5: {
                List<Object> list = (List<Object>) a;
                Object in = JsOperations.elementAt(0, list);
                // Gross monthly salary must be above zero; zero, negatives and values that fail
                // the numeric comparison return the prompt, not a zero tax.
                if (!JsOperations.compareRelational(2, JsOperations.getProperty(in, "gaji"), 0.0)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi penghasilan bruto per bulan.");
                }
                // Monthly TER method: this month's tax is gross salary times a flat effective rate
                // from a table chosen by status. Any other m uses the annual progressive method
                // further down.
                if (JsOperations.strictEquals(JsOperations.getProperty(in, "m"), "ter")) {
                    // Maps status codes to TER table letters A, B or C.
                    JsObject kategoriStatus = JsOperations.newObject(
                            new Pair("TK0", "A"),
                            new Pair("TK1", "A"),
                            new Pair("K0", "A"),
                            new Pair("TK2", "B"),
                            new Pair("TK3", "B"),
                            new Pair("K1", "B"),
                            new Pair("K2", "B"),
                            new Pair("K3", "C"));
                    // A status code missing from the map gives an undefined category. That fails
                    // both the A and the B test, so terC is used and the category row shows the
                    // undefined value.
                    Object kategori = JsOperations.getProperty(kategoriStatus, JsOperations.getProperty(in, "status"));
                    Object tabel = JsOperations.strictEquals(kategori, "A") ? CalculatorCatalog.terA
                            : JsOperations.strictEquals(kategori, "B") ? CalculatorCatalog.terB : CalculatorCatalog.terC;
                    // terRate picks the rate for this salary from the chosen table. The rate is a
                    // percent, so a rate of 5 on a salary of 10,000,000 gives pajak 500,000.
                    Object tarif = CalculatorCatalog.terRate(tabel, JsOperations.getProperty(in, "gaji"));
                    double gaji = JsOperations.toNumber(JsOperations.getProperty(in, "gaji"));
                    Double pajak = JsOperations.toNumber(tarif) * gaji / 100.0;
                    JsArray rows = JsOperations.createArray(
                            JsOperations.createArray("Kategori TER", kategori),
                            JsOperations.createArray("Tarif efektif", MiscUtils.concat(JsOperations.toJsString(
                                    JsOperations.invokeMethod(CalculatorCatalog.shortNumber, "format", tarif)), JsOperations.toJsString("%"))));
                    // Any n other than the string 1 is treated as having no NPWP. A row with the
                    // 20% surcharge alone is pushed first, and then pajak is raised to 1.2 times
                    // itself (500,000 becomes 600,000). The order matters: pushing after the raise
                    // would show 20% of the raised amount.
                    if (JsOperations.strictNotEquals(JsOperations.getProperty(in, "n"), "1")) {
                        JsOperations.invokeMethod(rows, "push",
                                JsOperations.createArray("Tanpa NPWP (tambahan 20%)", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyBoxed(pajak, 0.2))));
                        double pajakAwal = JsOperations.toNumber(pajak);
                        pajak = JsOperations.toNumber(1.2) * pajakAwal;
                    }
                    // Only the monthly deduction is returned here; nothing is computed for the
                    // year-end recalculation the note describes.
                    return JsOperations.newObject(
                            new Pair("main", JsOperations.createArray("PPh 21 dipotong bulan ini", JsOperations.callFunction(CalculatorCatalog.currency, pajak))),
                            new Pair("rows", rows),
                            new Pair("note",
                                    "Tabel TER bulanan PMK 168/2023 dipakai pada Januari sampai November. Desember (masa pajak terakhir) dihitung ulang dengan tarif Pasal 17 sehingga total setahun sama. Gunakan penghasilan bruto termasuk tunjangan, bonus, dan premi yang dibayar pemberi kerja."));
                }
                // Annual method: computeIncomeTax receives salary, bonus, status and whether bpjs
                // equals the string 1. Its result fields pajak, bruto, bj, iuran, ptkp and pkp
                // feed the rows below.
                JsObject tahunan = CalculatorCatalog.computeIncomeTax(JsOperations.getProperty(in, "gaji"), JsOperations.getProperty(in, "bonus"),
                        JsOperations.getProperty(in, "status"), JsOperations.strictEquals(JsOperations.getProperty(in, "bpjs"), "1"));
                // The per-month average is the annual tax divided by 12 for display only, so it
                // can differ from the TER withholding computed in the branch above.
                return JsOperations.newObject(
                        new Pair("main", JsOperations.createArray("PPh 21 setahun",
                                JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(tahunan, "pajak")))),
                        new Pair("rows", JsOperations.createArray(
                                JsOperations.createArray("Rata-rata per bulan", JsOperations.callFunction(CalculatorCatalog.currency,
                                        JsOperations.toNumber(JsOperations.getProperty(tahunan, "pajak")) / 12.0)),
                                JsOperations.createArray("Penghasilan bruto setahun", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(tahunan, "bruto"))),
                                JsOperations.createArray("Biaya jabatan (5%, maks Rp6 juta)", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(tahunan, "bj"))),
                                JsOperations.createArray("Iuran JHT dan JP", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(tahunan, "iuran"))),
                                JsOperations.createArray("PTKP", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(tahunan, "ptkp"))),
                                JsOperations.createArray("Penghasilan kena pajak", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(tahunan, "pkp"))))),
                        new Pair("note",
                                "Estimasi metode tahunan (tarif progresif Pasal 17: 5%, 15%, 25%, 30%, 35%). Pemotongan bulanan oleh pemberi kerja memakai TER sehingga angka per bulan bisa berbeda. Belum memperhitungkan NPWP dan penghasilan lain."));
            }
            case  6: {
                List<Object> list = (List<Object>) a;
                Object in = JsOperations.elementAt(0, list);
                // Both pressures must be above zero, and diastolic must not reach systolic (for
                // example, 80/80 is rejected). Any failure, empty fields included, returns the
                // single message about systolic exceeding diastolic.
                if (JsOperations.compareRelational(2, JsOperations.getProperty(in, "s"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(in, "d"), 0.0)
                        && !JsOperations.compareRelational(3, JsOperations.getProperty(in, "d"), JsOperations.getProperty(in, "s"))) {
                    Object sistolik = JsOperations.getProperty(in, "s");
                    Object diastolik = JsOperations.getProperty(in, "d");
                    // Categories are tested from most severe downward, and the first match wins,
                    // so the worse of the two pressures decides. 150/105 is grade 2 because
                    // diastolic reaches 100. Isolated systolic hypertension comes after grades 3
                    // and 2 are excluded: 150/85 lands there, while 150/95 is grade 1.
                    String kategori = JsOperations.compareRelational(3, sistolik, 180.0) || JsOperations.compareRelational(3, diastolik, 110.0) ? "Hipertensi derajat 3"
                            : JsOperations.compareRelational(3, sistolik, 160.0) || JsOperations.compareRelational(3, diastolik, 100.0) ? "Hipertensi derajat 2"
                            : JsOperations.compareRelational(3, sistolik, 140.0) && JsOperations.compareRelational(0, diastolik, 90.0) ? "Hipertensi sistolik terisolasi"
                            : JsOperations.compareRelational(3, sistolik, 140.0) || JsOperations.compareRelational(3, diastolik, 90.0) ? "Hipertensi derajat 1"
                            : JsOperations.compareRelational(3, sistolik, 130.0) || JsOperations.compareRelational(3, diastolik, 85.0) ? "Normal tinggi"
                            : JsOperations.compareRelational(3, sistolik, 120.0) || JsOperations.compareRelational(3, diastolik, 80.0) ? "Normal"
                            : "Optimal";
                    // The measurement row joins the raw field values with a slash, so it shows the
                    // input as entered instead of formatted numbers.
                    return JsOperations.newObject(
                            new Pair("main", JsOperations.createArray("Kategori", kategori)),
                            new Pair("rows", JsOperations.createArray(
                                    JsOperations.createArray("Pengukuran", MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(sistolik),
                                            JsOperations.toJsString("/")), JsOperations.toJsString(diastolik)), JsOperations.toJsString(" mmHg"))),
                                    JsOperations.createArray("MAP", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.number, "format",
                                            JsOperations.toNumber(JsOperations.addValues(sistolik, JsOperations.toNumber(diastolik) * 2.0)) / 3.0)),
                                            JsOperations.toJsString(" mmHg"))),
                                    JsOperations.createArray("Tekanan nadi", MiscUtils.concat(JsOperations.toJsString(
                                            JsOperations.toNumber(sistolik) - JsOperations.toNumber(diastolik)), JsOperations.toJsString(" mmHg"))))),
                            new Pair("note",
                                    "Mengikuti klasifikasi ESC/ESH 2018. Diagnosis hipertensi butuh beberapa kali pengukuran di waktu berbeda; hasil \u2265180/110 disertai gejala membutuhkan pertolongan medis segera."));
                }
                // Reached whenever the combined check above fails, so this message also covers
                // empty and non-positive readings.
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Sistolik harus lebih besar dari diastolik.");
            }
            case  7: {
                List<Object> list = (List<Object>) a;
                Object in = JsOperations.elementAt(0, list);
                // The lease length in months is rounded half up before use, so 11.5 becomes 12 and
                // the loop below counts whole months.
                double bulan = JsOperations.toNumber(JsOperations.getProperty(in, "n"));
                // Rounds half up, like JavaScript's Math.round.
                if (!Double.isNaN(bulan) && !Double.isInfinite(bulan)) {
                    // At exactly .5 the value rounds toward positive infinity, even for negatives:
                    // −2.5 has floor −3 and a remainder of 0.5, giving −2.
                    double floor = Math.floor(bulan);
                    bulan = bulan - floor >= 0.5 ? floor + 1 : floor;
                }
                Double lama = bulan;
                // Both rent s and the rounded length must be above zero, so a length such as 0.4,
                // which rounds to 0, returns the prompt.
                if (JsOperations.compareRelational(2, JsOperations.getProperty(in, "s"), 0.0) && JsOperations.compareRelational(2, lama, 0.0)) {
                    Object total = 0.0;
                    // Adds one month's rent for each month index ke, starting at 0 and stopping
                    // before the length. The increase factor is raised to the number of completed
                    // years, so months 0–11 use factor^0 and months 12–23 factor^1. With rent
                    // 1,000,000, factor 1.1 and 24 months, the total is 12,000,000 + 13,200,000 =
                    // 25,200,000.
                    for (Double ke = 0.0; JsOperations.compareRelational(0, ke, lama); ke = MiscUtils.addBoxed(ke, 1.0)) {
                        // Rent and factor are read again from the form object on every pass; they
                        // do not change inside the loop, so only the year exponent varies.
                        double sewa = JsOperations.toNumber(JsOperations.getProperty(in, "s"));
                        // The k field is a yearly increase in percent, turned into a growth factor
                        // through division by 100 and the added 1, so k of 10 gives 1.1 in the
                        // example above.
                        double kenaikan = MathOps.divideFieldThenAdd(in, "k", 100.0, 1.0);
                        double tahunKe = Math.floor(JsOperations.toNumber(ke) / 12.0);
                        total = JsOperations.addValues(total, sewa * StrictMath.pow(kenaikan, tahunKe));
                    }
                    // The average row divides the escalated total by the month count, so after a
                    // raise it exceeds the starting rent: 25,200,000 over 24 months is 1,050,000.
                    JsArray rows = JsOperations.createArray(
                            JsOperations.createArray("Total sewa", JsOperations.callFunction(CalculatorCatalog.currency, total)),
                            JsOperations.createArray("Uang jaminan", JsOperations.callFunction(CalculatorCatalog.currency,
                                    MiscUtils.multiplyField(in, "dep", JsOperations.toNumber(JsOperations.getProperty(in, "s"))))),
                            JsOperations.createArray("Rata-rata per bulan", JsOperations.callFunction(CalculatorCatalog.currency,
                                    MiscUtils.divideIntoBoxed(lama, JsOperations.toNumber(total)))));
                    // The income-share row is added only when inc is above zero, which also keeps
                    // the percentage from dividing by zero.
                    if (JsOperations.compareRelational(2, JsOperations.getProperty(in, "inc"), 0.0)) {
                        JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Sewa sebagai persen penghasilan",
                                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.shortNumber, "format",
                                        MathOps.divideByFieldScaled(in, "inc", JsOperations.toNumber(JsOperations.getProperty(in, "s")), 100.0))),
                                        JsOperations.toJsString("%"))));
                    }
                    return JsOperations.newObject(
                            new Pair("main", JsOperations.createArray("Total biaya sewa", JsOperations.callFunction(CalculatorCatalog.currency, total))),
                            new Pair("rows", rows),
                            new Pair("note", "Kenaikan diterapkan tiap 12 bulan. Sewa biasanya dijaga di bawah sekitar 30% penghasilan."));
                }
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi sewa dan lama sewa.");
            }
            case  8: {
                List<Object> list = (List<Object>) a;
                Object in = JsOperations.elementAt(0, list);
                // m is the number of compounding periods per year and r the annual percent. With r
                // 12 and m 12 the per-period base is 1.01, and 12 periods (t of 1 year) give a
                // factor of about 1.1268.
                Double m = JsOperations.toNumber(JsOperations.getProperty(in, "m"));
                Double basis = JsOperations.toNumber(JsOperations.getProperty(in, "r")) / 100.0 / JsOperations.toNumber(m) + 1.0;
                Double pangkat = MiscUtils.multiplyField(in, "t", JsOperations.toNumber(m));
                Double faktor = StrictMath.pow(JsOperations.toNumber(basis), JsOperations.toNumber(pangkat));
                // Mode fv scales x up by the factor. Any other mode, a missing one included, takes
                // x as the future value and scales it down to a present value.
                if (JsOperations.strictEquals(JsOperations.getProperty(in, "mode"), "fv")) {
                    // Growth is the future value minus x: with x 1,000,000 and factor 1.1268 it is
                    // about 126,800.
                    return JsOperations.newObject(
                            new Pair("main", JsOperations.createArray("Nilai masa depan", JsOperations.callFunction(CalculatorCatalog.currency,
                                    MiscUtils.multiplyBoxed(faktor, JsOperations.toNumber(JsOperations.getProperty(in, "x")))))),
                            new Pair("rows", JsOperations.createArray(
                                    JsOperations.createArray("Nilai sekarang", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(in, "x"))),
                                    JsOperations.createArray("Pertumbuhan", JsOperations.callFunction(CalculatorCatalog.currency, MathOps.subtractFieldFrom(in, "x",
                                            JsOperations.toNumber(faktor) * JsOperations.toNumber(JsOperations.getProperty(in, "x"))))))),
                            new Pair("note", "FV = PV \u00d7 (1 + r/m)^(m \u00d7 t)."));
                }
                // The discount row is x minus x divided by the factor, the mirror of the growth
                // row: 1,000,000 at factor 1.1268 discounts by about 112,500.
                return JsOperations.newObject(
                        new Pair("main", JsOperations.createArray("Nilai sekarang", JsOperations.callFunction(CalculatorCatalog.currency,
                                MiscUtils.divideIntoBoxed(faktor, JsOperations.toNumber(JsOperations.getProperty(in, "x")))))),
                        new Pair("rows", JsOperations.createArray(
                                JsOperations.createArray("Nilai masa depan", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(in, "x"))),
                                JsOperations.createArray("Diskon", JsOperations.callFunction(CalculatorCatalog.currency,
                                        JsOperations.toNumber(JsOperations.getProperty(in, "x"))
                                                - JsOperations.toNumber(JsOperations.getProperty(in, "x")) / JsOperations.toNumber(faktor))))),
                        new Pair("note", "PV = FV \u00f7 (1 + r/m)^(m \u00d7 t)."));
            }
            case  9: {
                List<Object> list = (List<Object>) a;
                Object in = JsOperations.elementAt(0, list);
                // Slices needed are children d at pd each plus adults a at pa each. For example,
                // 10 adults at 3 slices and no children give 30.
                double potongAnak = MathOps.multiplyField(in, "pd", JsOperations.toNumber(JsOperations.getProperty(in, "d")));
                double dewasa = JsOperations.toNumber(JsOperations.getProperty(in, "a"));
                double potong = MiscUtils.multiplyAddField(in, "pa", dewasa, potongAnak);
                // The c percent reserve multiplies the slice count: 30 slices with c 10 gives 30 ×
                // 1.1 = 33.
                Double butuh = (JsOperations.toNumber(JsOperations.getProperty(in, "c")) / 100.0 + 1.0) * potong;
                // The slice count and the slices per pizza s must both be above zero, because s is
                // the divisor for the pizza count.
                if (JsOperations.compareRelational(2, butuh, 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(in, "s"), 0.0)) {
                    // Pizzas are rounded up: 33 slices at 8 per pizza gives ceil(4.125) = 5. The
                    // leftover row is the slices in those pizzas minus the rounded-up need, 5 × 8
                    // − 33 = 7.
                    return JsOperations.newObject(
                            new Pair("main", JsOperations.createArray("Pizza dibutuhkan", MiscUtils.concat(JsOperations.toJsString(
                                    Math.ceil(butuh / JsOperations.toNumber(JsOperations.getProperty(in, "s")))), JsOperations.toJsString(" loyang")))),
                            new Pair("rows", JsOperations.createArray(
                                    JsOperations.createArray("Total potong (dengan cadangan)",
                                            JsOperations.invokeMethod(CalculatorCatalog.wholeNumber, "format", Math.ceil(butuh))),
                                    JsOperations.createArray("Sisa potong", JsOperations.toJsString(MathOps.multiplyField(in, "s",
                                            Math.ceil(butuh / JsOperations.toNumber(JsOperations.getProperty(in, "s")))) - Math.ceil(butuh))))),
                            new Pair("note",
                                    "Sekitar 3 potong per orang dewasa untuk pizza 8 potong. Tambah variasi rasa, termasuk satu pilihan tanpa daging."));
                }
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah tamu.");
            }
            case 10: {
                List<Object> list = (List<Object>) a;
                Object in = JsOperations.elementAt(0, list);
                // Without a positive gold price h the nisab would be zero or meaningless, so the
                // calculation stops here.
                if (!JsOperations.compareRelational(2, JsOperations.getProperty(in, "h"), 0.0)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi harga emas.");
                }
                // Net zakatable assets are m plus p minus the u field, following the note: working
                // capital plus current receivables less debts that are due.
                Double harta = MathOps.subtractFieldFrom(in, "u",
                        JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(in, "m"), JsOperations.getProperty(in, "p"))));
                // Nisab is 85 grams of gold at price h per gram, as the row label states.
                Double nisab = MiscUtils.multiplyField(in, "h", 85.0);
                // Zakat is 2.5% of net assets only when they reach nisab and hl is the string 1;
                // otherwise the headline shows zero. Net assets of 100,000,000 above nisab give
                // 2,500,000.
                JsArray zakat = JsOperations.createArray("Zakat perdagangan",
                        JsOperations.toBoolean(Boolean.valueOf(JsOperations.compareRelational(3, harta, nisab)
                                && JsOperations.strictEquals(JsOperations.getProperty(in, "hl"), "1")))
                                ? JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyBoxed(harta, 0.025))
                                : JsOperations.callFunction(CalculatorCatalog.currency, 0.0));
                JsArray hartaRow = JsOperations.createArray("Harta wajib zakat bersih", JsOperations.callFunction(CalculatorCatalog.currency, harta));
                JsArray nisabRow = JsOperations.createArray("Nisab (85 gram emas)", JsOperations.callFunction(CalculatorCatalog.currency, nisab));
                // Nisab is checked first, so assets below it report that even when hl is 1. Only
                // above nisab does hl choose between zakat due and not yet a year.
                String status = JsOperations.compareRelational(0, harta, nisab) ? "Belum mencapai nisab"
                        : JsOperations.strictEquals(JsOperations.getProperty(in, "hl"), "1") ? "Wajib zakat" : "Belum 1 tahun";
                return JsOperations.newObject(
                        new Pair("main", zakat),
                        new Pair("rows", JsOperations.createArray(hartaRow, nisabRow, JsOperations.createArray("Status", status))),
                        new Pair("note",
                                "Rumus umum: (modal beredar + piutang lancar \u2212 utang jatuh tempo) \u00d7 2,5%. Ikuti fatwa atau panduan lembaga zakat resmi."));
            }
            case 11: {
                List<Object> list = (List<Object>) a;
                Object in = JsOperations.elementAt(0, list);
                // Minutes must be zero or more: 0 passes and shows 0 hours, while negatives and
                // non-numbers return the prompt.
                if (!JsOperations.compareRelational(3, JsOperations.getProperty(in, "m"), 0.0)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi menit.");
                }
                // Decimal hours are minutes divided by 60, so 90 gives 1.5. formatHoursMinutes
                // shows the same minutes as hours and minutes.
                return JsOperations.newObject(
                        new Pair("main", JsOperations.createArray("Jam desimal",
                                JsOperations.invokeMethod(CalculatorCatalog.number, "format", MathOps.divideField(in, "m", 60.0)))),
                        new Pair("rows", JsOperations.createArray(JsOperations.createArray("Jam dan menit",
                                CalculatorCatalog.formatHoursMinutes(JsOperations.getProperty(in, "m"))))),
                        new Pair("note", "Jam desimal = menit \u00f7 60."));
            }
            case 12: {
                List<Object> list = (List<Object>) a;
                Object in = JsOperations.elementAt(0, list);
                // parseDate must give a truthy value for d, so an empty or unparsable date stops
                // before the astronomy calls, which read d again on their own.
                if (!JsOperations.toBoolean(CalculatorCatalog.parseDate(JsOperations.getProperty(in, "d")))) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal lahir.");
                }
                // computeAstroPoint combines date d, time t and zone z into the day number that
                // moonLongitude uses and that the ayanamsa term measures from 2451545 in units of
                // 365.25 days.
                Double hariJulian = CalculatorCatalog.computeAstroPoint(JsOperations.getProperty(in, "d"), JsOperations.getProperty(in, "t"),
                        JsOperations.toNumber(JsOperations.getProperty(in, "z")));
                // Sidereal longitude: tropical moon longitude minus an approximate ayanamsa.
                Object bujur = CalculatorCatalog.normalizeAngle(JsOperations.toNumber(CalculatorCatalog.moonLongitude(hariJulian))
                        - ((JsOperations.toNumber(hariJulian) - 2.451545E06) * 0.013969 / 365.25 + 23.85));
                // The circle is split into 27 equal nakshatras of 360 / 27 ≈ 13.333 degrees. A
                // longitude of 45 gives 45 / 13.333 = 3.375, so index 3. The index starts at 0 and
                // goes straight into nakshatraNames.
                Double nakshatra = Math.floor(JsOperations.toNumber(bujur) / 13.333333333333334);
                // Each nakshatra has 4 padas of 3.333 degrees, numbered from 1: longitude 45 is 5
                // degrees into nakshatra 3, giving floor(1.5) + 1 = pada 2.
                Double pada = Math.floor(JsOperations.toNumber(bujur) % 13.333333333333334 / 3.3333333333333335) + 1.0;
                // The sidereal sign row joins toMonths and formatDegrees of the same longitude
                // with a space.
                return JsOperations.newObject(
                        new Pair("main", JsOperations.createArray("Nakshatra", JsOperations.getProperty(CalculatorCatalog.nakshatraNames, nakshatra))),
                        new Pair("rows", JsOperations.createArray(
                                JsOperations.createArray("Pada", JsOperations.toJsString(pada)),
                                JsOperations.createArray("Bulan sidereal", MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(CalculatorCatalog.toMonths(bujur)),
                                        JsOperations.toJsString(" ")), JsOperations.toJsString(CalculatorCatalog.formatDegrees(bujur)))))),
                        new Pair("note",
                                "Memakai ayanamsa Lahiri hampiran dan posisi bulan berketelitian sekitar 1\u00b0. Hanya untuk hiburan."));
            }
            case 13: {
                List<Object> list = (List<Object>) a;
                Object in = JsOperations.elementAt(0, list);
                // Tenor and installment live in MutableRefs because the CalcFunction passed to
                // bisect read them. Both must be set before that rule is built.
                Ref.ObjectRef tenorRef = new Ref.ObjectRef();
                tenorRef.element = Undefined.INSTANCE;
                Ref.ObjectRef cicilanRef = new Ref.ObjectRef();
                cicilanRef.element = Undefined.INSTANCE;
                // Tenor in months is t years times 12, rounded half up: 1.5 years gives 18, and
                // 1.04 years gives 12.48, which rounds to 12.
                double bulan = JsOperations.toNumber(JsOperations.getProperty(in, "t")) * 12.0;
                // Rounds half up, like JavaScript's Math.round.
                if (!Double.isNaN(bulan) && !Double.isInfinite(bulan)) {
                    double floor = Math.floor(bulan);
                    bulan = bulan - floor >= 0.5 ? floor + 1 : floor;
                }
                // The rounded tenor is stored in the ref before anything else reads it; the refs
                // are shared with the rate function built below.
                tenorRef.element = (Double) bulan;
                // Principal p and rounded tenor must both be above zero, so a tenor that rounds to
                // 0 months returns the prompt.
                if (JsOperations.compareRelational(2, JsOperations.getProperty(in, "p"), 0.0) && JsOperations.compareRelational(2, tenorRef.element, 0.0)) {
                    Double cicilan;
                    // A j of flat charges the yearly rate on the original principal for every
                    // year. Any other j uses monthlyPayment for a standard annuity installment.
                    if (JsOperations.strictEquals(JsOperations.getProperty(in, "j"), "flat")) {
                        Object pokok = JsOperations.getProperty(in, "p");
                        double bungaSetahun = MiscUtils.multiplyDivideField(in, "b", JsOperations.toNumber(JsOperations.getProperty(in, "p")), 100.0);
                        double totalBayar = JsOperations.toNumber(JsOperations.addValues(pokok,
                                JsOperations.toNumber(JsOperations.getProperty(in, "t")) * bungaSetahun));
                        // Flat example: principal 12,000,000 at b 10 for t 1 gives 1,200,000
                        // interest, 13,200,000 in total and 12 payments of 1,100,000.
                        cicilan = MiscUtils.divideByObject(tenorRef.element, totalBayar);
                    } else {
                        cicilan = CalculatorCatalog.monthlyPayment(JsOperations.getProperty(in, "p"), JsOperations.getProperty(in, "b"), tenorRef.element);
                    }
                    // The installment must be in cicilanRef before the bisection below, because
                    // the rate function reads it through this ref.
                    cicilanRef.element = cicilan;
                    // Total interest is installment times tenor minus principal: 13,200,000 −
                    // 12,000,000 = 1,200,000 in the flat example.
                    JsArray rows = JsOperations.createArray(
                            JsOperations.createArray("Total bayar", JsOperations.callFunction(CalculatorCatalog.currency,
                                    MiscUtils.multiplyObject(tenorRef.element, JsOperations.toNumber(cicilan)))),
                            JsOperations.createArray("Total bunga", JsOperations.callFunction(CalculatorCatalog.currency, MathOps.subtractFieldFrom(in, "p",
                                    JsOperations.toNumber(cicilanRef.element) * JsOperations.toNumber(tenorRef.element)))));
                    // Only flat loans get the effective-rate row, because for annuity loans the
                    // entered rate already is the effective rate.
                    if (JsOperations.strictEquals(JsOperations.getProperty(in, "j"), "flat")) {
                        // The rate equation reads the principal p through a ref, as its other callers hand it.
                        Ref.ObjectRef pokokRef = new Ref.ObjectRef();
                        pokokRef.element = JsOperations.getProperty(in, "p");
                        // bisect searches rates from 0.01 to 300 for the value where the function
                        // built from the three refs reaches zero. The result is labelled as the
                        // equivalent yearly percentage.
                        JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Setara bunga efektif",
                                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.shortNumber, "format",
                                        CalculatorCatalog.bisect(new JsFunction(new CalcFunction(pokokRef, tenorRef, cicilanRef, 0)), 0.01, 300.0))),
                                        JsOperations.toJsString("% per tahun"))));
                    }
                    return JsOperations.newObject(
                            new Pair("main", JsOperations.createArray("Cicilan per bulan", JsOperations.callFunction(CalculatorCatalog.currency, cicilanRef.element))),
                            new Pair("rows", rows),
                            new Pair("note",
                                    "Bunga flat dihitung dari pokok awal sepanjang tenor sehingga bunga efektifnya jauh lebih tinggi."));
                }
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi pinjaman dan tenor.");
            }
            // Ids 14 to 28 go to the private methods below, except 22 and 24, which inline the
            // same add/sub/mul test used by isArithmeticOp and isBasicOp.
            case 14: return tuneFrequency((Object) a);
            case 15: return petCostSummary((Object) a);
            case 16: return quadraticRoots((Object) a);
            case 17: return irrAnalysis((Object) a);
            case 18: return printSizeSummary((Object) a);
            case 19: return lcmGcd((Object) a);
            case 20: return concreteMix((Object) a);
            case 21: return egfrEstimate((Object) a);
            case 22: {
                Object in = JsOperations.elementAt(0, (List<Object>) a);
                // True only for op add, sub or mul; det, inv, tr and any other op give false.
                return JsOperations.strictEquals(JsOperations.getProperty(in, "op"), "add") || JsOperations.strictEquals(JsOperations.getProperty(in, "op"), "sub")
                        || JsOperations.strictEquals(JsOperations.getProperty(in, "op"), "mul");
            }
            case 23: return loanLimit((Object) a);
            case 24: {
                Object in = JsOperations.elementAt(0, (List<Object>) a);
                return JsOperations.strictEquals(JsOperations.getProperty(in, "op"), "add") || JsOperations.strictEquals(JsOperations.getProperty(in, "op"), "sub")
                        || JsOperations.strictEquals(JsOperations.getProperty(in, "op"), "mul");
            }
            case 25: return isArithmeticOp((Object) a);
            case 26: return isBasicOp((Object) a);
            case 27: return matrixCalc((Object) a);
            case 28: return payrollDeductions((Object) a);
            // Early-repayment estimate: the tenor n and the number of installments already paid,
            // k, are both rounded half up to whole months before any check.
            default: {
                List<Object> list = (List<Object>) a;
                Object in = JsOperations.elementAt(0, list);
                double tenorValue = JsOperations.toNumber(JsOperations.getProperty(in, "n"));
                // Rounds half up, like JavaScript's Math.round.
                if (!Double.isNaN(tenorValue) && !Double.isInfinite(tenorValue)) {
                    double floor = Math.floor(tenorValue);
                    tenorValue = tenorValue - floor >= 0.5 ? floor + 1 : floor;
                }
                Double tenor = tenorValue;
                double dibayarValue = JsOperations.toNumber(JsOperations.getProperty(in, "k"));
                if (!Double.isNaN(dibayarValue) && !Double.isInfinite(dibayarValue)) {
                    double floor = Math.floor(dibayarValue);
                    dibayarValue = dibayarValue - floor >= 0.5 ? floor + 1 : floor;
                }
                Double dibayar = dibayarValue;
                // Principal p and the rounded tenor must both be above zero before the paid count
                // is checked.
                if (JsOperations.compareRelational(2, JsOperations.getProperty(in, "p"), 0.0) && JsOperations.compareRelational(2, tenor, 0.0)) {
                    // The paid count must satisfy 0 ≤ k < tenor, so paying 24 of a 24-month tenor
                    // is rejected, as the message states.
                    if (!JsOperations.compareRelational(0, dibayar, 0.0) && !JsOperations.compareRelational(3, dibayar, tenor)) {
                        Double cicilan = CalculatorCatalog.monthlyPayment(JsOperations.getProperty(in, "p"), JsOperations.getProperty(in, "b"), tenor);
                        // computeAnnuity gives the balance still owed after dibayar payments, and
                        // the penalty is pen percent of that balance.
                        Double sisaPokok = CalculatorCatalog.computeAnnuity(JsOperations.getProperty(in, "p"), JsOperations.getProperty(in, "b"), tenor, dibayar);
                        Double penalti = MiscUtils.multiplyDivideField(in, "pen", JsOperations.toNumber(sisaPokok), 100.0);
                        // Interest saved is the cost of the remaining payments, (tenor − paid) ×
                        // installment, minus the balance, less the penalty. Twelve remaining
                        // payments of 1,000,000, an 11,000,000 balance and a 220,000 penalty save
                        // 780,000.
                        Double dihemat = MiscUtils.subtractObjectFrom(penalti,
                                (JsOperations.toNumber(tenor) - JsOperations.toNumber(dibayar)) * JsOperations.toNumber(cicilan) - JsOperations.toNumber(sisaPokok));
                        // The payoff total is balance plus penalty, 11,220,000 in the same
                        // example.
                        return JsOperations.newObject(
                                new Pair("main", JsOperations.createArray("Total pelunasan",
                                        JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.addValues(sisaPokok, penalti)))),
                                new Pair("rows", JsOperations.createArray(
                                        JsOperations.createArray("Cicilan per bulan", JsOperations.callFunction(CalculatorCatalog.currency, cicilan)),
                                        JsOperations.createArray("Sisa pokok", JsOperations.callFunction(CalculatorCatalog.currency, sisaPokok)),
                                        JsOperations.createArray("Penalti", JsOperations.callFunction(CalculatorCatalog.currency, penalti)),
                                        JsOperations.createArray("Bunga yang dihemat", JsOperations.callFunction(CalculatorCatalog.currency, dihemat)))),
                                new Pair("note",
                                        "Estimasi cicilan anuitas bunga tetap. Aturan penalti dan perhitungan bank bisa berbeda; minta simulasi resmi dari bank."));
                    }
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Cicilan yang sudah dibayar harus kurang dari tenor.");
                }
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi pokok dan tenor.");
            }
        }
    }

    /**
     * Stores the id that invoke switches on; the handler keeps no other state.
     */
    public CalcHandler(int $id) {
        $$id  = $id;
    }

    // Maximum loan from the allowed debt-service ratio minus other installments.
    private final Object loanLimit(Object argA) {
        List<Object> a = (List<Object>) argA;
        Object in = JsOperations.elementAt(0, a);
        // The loan term in months is t years times 12, rounded by CalcFunctions.round.
        Double n = CalcFunctions.round(JsOperations.toNumber(JsOperations.getProperty(in, "t")) * 12.0);
        // Monthly room for a new installment is dsr percent of income minus the other installments
        // lain. Income 10,000,000 at dsr 30 with 500,000 already owed leaves 2,500,000.
        Double lainMaks = MathOps.subtractFieldFrom(in, "lain", MiscUtils.multiplyDivideField(in, "dsr", JsOperations.toNumber(JsOperations.getProperty(in, "inc")), 100.0));
        if (JsOperations.compareRelational(2, JsOperations.getProperty(in, "inc"), 0.0) && JsOperations.compareRelational(2, n, 0.0)) {
            // Room of zero or less means the existing installments already use up the whole ratio,
            // so no loan amount is computed.
            if (JsOperations.compareRelational(1, lainMaks, 0.0)) {
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Cicilan lain sudah melampaui batas rasio.");
            }
            // b becomes the monthly decimal rate, the annual percent divided by 1200: 12% gives
            // 0.01.
            Double b = MathOps.divideField(in, "b", 1200.0);
            Double maks;
            // A zero rate would make the annuity formula divide zero by zero, so the maximum is
            // simply months times the monthly room.
            if (JsOperations.strictEquals(b, 0.0)) {
                maks = MiscUtils.multiplyBoxed(n, JsOperations.toNumber(lainMaks));
            } else {
                // Otherwise the maximum is the present value of n payments of the room: room × (1
                // − (1 + b)^−n) / b. Room 2,500,000, b 0.01 and n 12 give about 2,500,000 × 11.255
                // ≈ 28,138,000.
                double cicilan = JsOperations.toNumber(lainMaks);
                maks = MiscUtils.divideIntoBoxed(b, (1.0 - CalcFunctions.power(JsOperations.addValues(1.0, b), JsOperations.negate(n))) * cicilan);
            }
            // Total payment is months times the monthly room, so its gap to the maximum loan is
            // the interest over the term.
            return JsOperations.newObject(new Pair("main", JsOperations.createArray("Pinjaman maksimal", JsOperations.callFunction(CalculatorCatalog.currency, maks))),
                    new Pair("rows", JsOperations.createArray(JsOperations.createArray("Cicilan maksimal per bulan", JsOperations.callFunction(CalculatorCatalog.currency, lainMaks)),
                            JsOperations.createArray("Total pembayaran", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyBoxed(n, JsOperations.toNumber(lainMaks)))))),
                    new Pair("note", "Bank umumnya membatasi total cicilan sekitar 30 sampai 40% dari penghasilan. Kebijakan tiap bank berbeda."));
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi penghasilan dan tenor.");
    }

    // Frequency of a MIDI note relative to the A4 reference: ref * 2^((n - 69) / 12).
    private final Object tuneFrequency(Object argA) {
        List<Object> a = (List<Object>) argA;
        Object in = JsOperations.elementAt(0, a);
        // Only the reference pitch is checked. The note number n is not, so negative and
        // fractional notes are converted too.
        if (!JsOperations.compareRelational(2, JsOperations.getProperty(in, "ref"), 0.0)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi frekuensi A4.");
        }
        Double n = JsOperations.toNumber(JsOperations.getProperty(in, "n"));
        double ref = JsOperations.toNumber(JsOperations.getProperty(in, "ref"));
        // The distance from A4 (note 69) in semitones is divided by 12 to get octaves: with ref
        // 440, note 81 gives 880 Hz and note 60 gives about 261.63 Hz.
        Double semitone = (JsOperations.toNumber(n) - 69.0) / 12.0;
        Double freq = ref * StrictMath.pow(2.0, semitone);
        // The note index uses ((n % 12) + 12) % 12 so it stays within 0–11 when n is negative,
        // where the plain remainder would be negative. The octave is floor(n / 12) − 1: note 60 is
        // octave 4, and note −1 gets index 11 and octave −2. play carries the raw frequency in
        // hertz.
        return JsOperations.newObject(
                new Pair("main", JsOperations.createArray("Frekuensi", MiscUtils.concat(JsOperations.toJsString(
                        JsOperations.invokeMethod(CalculatorCatalog.number, "format", freq)), JsOperations.toJsString(" Hz")))),
                new Pair("rows", JsOperations.createArray(
                        JsOperations.createArray("Nada", JsOperations.addValues(JsOperations.getProperty(CalculatorCatalog.noteNames, (JsOperations.toNumber(n) % 12.0 + 12.0) % 12.0),
                                Math.floor(JsOperations.toNumber(n) / 12.0) - 1.0)))),
                new Pair("play", freq),
                new Pair("note", "Bunyikan nada lalu samakan dengan suara senar. Pakai pemutar audio dengan volume wajar."));
    }

    private final Object petCostSummary(Object argA) {
        List<Object> a = (List<Object>) argA;
        Object in = JsOperations.elementAt(0, a);
        // The yearly cost is the monthly fields a, b and c times 12 plus the yearly fields d and
        // e. With 300,000, 100,000 and 50,000 per month plus 500,000 and 200,000 per year, the
        // year costs 6,100,000. The fields are not checked.
        Object tahunan = JsOperations.addValues(JsOperations.addValues(JsOperations.toNumber(JsOperations.addValues(JsOperations.addValues(JsOperations.getProperty(in, "a"),
                JsOperations.getProperty(in, "b")), JsOperations.getProperty(in, "c"))) * 12.0, JsOperations.getProperty(in, "d")), JsOperations.getProperty(in, "e"));
        // The headline divides the yearly total by 12 (about 508,333 above), and the two rows
        // split it into the monthly-based part and the d plus e part.
        return JsOperations.newObject(
                new Pair("main", JsOperations.createArray("Biaya per bulan", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.toNumber(tahunan) / 12.0))),
                new Pair("rows", JsOperations.createArray(
                        JsOperations.createArray("Biaya per tahun", JsOperations.callFunction(CalculatorCatalog.currency, tahunan)),
                        JsOperations.createArray("Pakan dan perlengkapan per tahun", JsOperations.callFunction(CalculatorCatalog.currency,
                                JsOperations.toNumber(JsOperations.addValues(JsOperations.addValues(JsOperations.getProperty(in, "a"), JsOperations.getProperty(in, "b")),
                                        JsOperations.getProperty(in, "c"))) * 12.0)),
                        JsOperations.createArray("Kesehatan per tahun", JsOperations.callFunction(CalculatorCatalog.currency,
                                JsOperations.addValues(JsOperations.getProperty(in, "d"), JsOperations.getProperty(in, "e")))))),
                new Pair("note", "Sisihkan dana darurat untuk perawatan mendadak; biaya dokter hewan bisa sangat bervariasi."));
    }

    private final Object quadraticRoots(Object argA) {
        List<Object> a = (List<Object>) argA;
        Object in = JsOperations.elementAt(0, a);
        // Only a is checked, because the vertex and every root divide by 2a; b and c may be zero.
        if (!JsOperations.toBoolean(JsOperations.getProperty(in, "a"))) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Nilai a tidak boleh nol.");
        }
        double bKuadrat = MathOps.multiplyField(in, "b", JsOperations.toNumber(JsOperations.getProperty(in, "b")));
        double empatA = MathOps.multiplyField(in, "a", 4.0);
        // The discriminant D is b² − 4ac: for a 1, b −3, c 2 it is 9 − 8 = 1.
        Double d = bKuadrat - JsOperations.toNumber(JsOperations.getProperty(in, "c")) * empatA;
        // The vertex x is −b / 2a and its y is a·x² + b·x + c, so the same example gives the
        // vertex (1.5, −0.25).
        Double xt = JsOperations.toNumber(JsOperations.negate(JsOperations.getProperty(in, "b"))) / (JsOperations.toNumber(JsOperations.getProperty(in, "a")) * 2.0);
        double axKuadrat = JsOperations.toNumber(xt) * (JsOperations.toNumber(xt) * JsOperations.toNumber(JsOperations.getProperty(in, "a")));
        Object yt = JsOperations.addValues(JsOperations.toNumber(xt) * JsOperations.toNumber(JsOperations.getProperty(in, "b")) + axKuadrat,
                JsOperations.getProperty(in, "c"));
        JsArray rows = JsOperations.createArray(JsOperations.createArray("Diskriminan", JsOperations.invokeMethod(CalculatorCatalog.number, "format", d)));
        JsArray akar;
        // A positive D gives two real roots (−b ± √D) / 2a, here 2 and 1. An exact zero gives the
        // double root at the vertex, and a negative D gives the complex pair.
        if (JsOperations.compareRelational(2, d, 0.0)) {
            Double r = Math.sqrt(JsOperations.toNumber(d));
            String x1 = MiscUtils.concat(JsOperations.toJsString("x\u2081 = "), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.number, "format",
                    JsOperations.toNumber(JsOperations.addValues(JsOperations.negate(JsOperations.getProperty(in, "b")), r))
                            / (JsOperations.toNumber(JsOperations.getProperty(in, "a")) * 2.0))));
            akar = JsOperations.createArray("Akar", MiscUtils.concat(MiscUtils.concat(x1, JsOperations.toJsString(", x\u2082 = ")),
                    JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.number, "format",
                            (JsOperations.toNumber(JsOperations.negate(JsOperations.getProperty(in, "b"))) - JsOperations.toNumber(r))
                                    / (JsOperations.toNumber(JsOperations.getProperty(in, "a")) * 2.0)))));
        } else if (JsOperations.strictEquals(d, 0.0)) {
            akar = JsOperations.createArray("Akar kembar", MiscUtils.concat(JsOperations.toJsString("x = "),
                    JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.number, "format", xt))));
        } else {
            // The imaginary part is √(−D) / (2|a|), and the absolute value keeps it non-negative
            // for negative a. For a 1, b 2, c 5: D is −16, the real part −1 and the imaginary part
            // 2, shown as −1 ± 2i.
            double im = Math.sqrt(JsOperations.toNumber(JsOperations.negate(d))) / (Math.abs(JsOperations.toNumber(JsOperations.getProperty(in, "a"))) * 2.0);
            akar = JsOperations.createArray("Akar kompleks", MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(
                    JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.number, "format", xt)), JsOperations.toJsString(" \u00b1 ")),
                    JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.number, "format", im))), JsOperations.toJsString("i")));
        }
        // The vertex row is pushed after the discriminant row in every branch, so rows always
        // holds those two entries in that order.
        JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Titik puncak", MiscUtils.concat(
                MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("("),
                        JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.number, "format", xt))), JsOperations.toJsString(", ")),
                        JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.number, "format", yt))), JsOperations.toJsString(")"))));
        return JsOperations.newObject(new Pair("main", akar),
                new Pair("rows", rows),
                new Pair("note", "ax\u00b2 + bx + c = 0, x = (\u2212b \u00b1 \u221aD) \u00f7 2a"));
    }

    // Scans a grid of rates for a sign change of the net present value, then bisects.
    private final Object irrAnalysis(Object argA) {
        List<Object> a = (List<Object>) argA;
        Object in = JsOperations.elementAt(0, a);
        // The cash flows go into a ref because the NPV function built from FormulaFunction is
        // given this ref; it must be filled before that function is called.
        Ref.ObjectRef arus = new Ref.ObjectRef();
        arus.element = Undefined.INSTANCE;
        // The cf text is cut at every run of commas, semicolons or newlines, then mapped and
        // filtered with FormulaDispatcher functions 7 and 8 to give the flow list.
        Object bagian = JsOperations.invokeMethod(JsOperations.toJsString(JsOperations.getProperty(in, "cf")), "split", new JsRegExp("[,;\\n]+", ""));
        Object angka = JsOperations.invokeMethod(bagian, "map", new JsFunction(new FormulaDispatcher(7)));
        arus.element = JsOperations.invokeMethod(angka, "filter", new JsFunction(new FormulaDispatcher(8)));
        // At least two flows are needed: the first is period 0 and at least one later period must
        // follow.
        if (JsOperations.compareRelational(0, JsOperations.getProperty(arus.element, "length"), 2.0)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi minimal dua angka arus kas.");
        }
        // Both some checks, with dispatchers 9 and 10, must pass. As the message below states, the
        // flows need both positive and negative values, or the NPV has no sign change to find.
        if (JsOperations.toBoolean(JsOperations.invokeMethod(arus.element, "some", new JsFunction(new FormulaDispatcher(9))))
                && JsOperations.toBoolean(JsOperations.invokeMethod(arus.element, "some", new JsFunction(new FormulaDispatcher(10))))) {
            JsFunction npv = new JsFunction(new FormulaFunction(arus, 8));
            // Candidate rates run from −0.99 upward in steps of 0.01 while below 1, then from 1 in
            // steps of 0.5 up to 50, so small rates get a fine grid and large rates a coarse one.
            // The steps are added repeatedly, so the grid points carry floating-point drift.
            JsArray tebakan = JsOperations.createArray();
            for (Object p = -0.99; JsOperations.compareRelational(0, p, 1.0); p = JsOperations.addValues(p, 0.01)) {
                JsOperations.invokeMethod(tebakan, "push", p);
            }
            for (Object p = 1.0; JsOperations.compareRelational(1, p, 50.0); p = JsOperations.addValues(p, 0.5)) {
                JsOperations.invokeMethod(tebakan, "push", p);
            }
            Double i = 0.0;
            Object lo;
            Object hi;
            // Walks adjacent grid pairs and stops at the first pair whose NPV values multiply to
            // zero or less, meaning a sign change or an exact root. With several sign changes the
            // lowest bracket wins; if none is found, lo and hi stay null.
            while (true) {
                if (!JsOperations.compareRelational(0, i, JsOperations.toNumber(JsOperations.getProperty(tebakan, "length")) - 1.0)) {
                    hi = null;
                    lo = null;
                    break;
                }
                double f0v = JsOperations.toNumber(JsOperations.callFunction(npv, JsOperations.getProperty(tebakan, i)));
                if (JsOperations.toNumber(JsOperations.callFunction(npv, JsOperations.getProperty(tebakan, JsOperations.addValues(i, 1.0)))) * f0v <= 0.0) {
                    lo = JsOperations.getProperty(tebakan, i);
                    hi = JsOperations.getProperty(tebakan, JsOperations.addValues(i, 1.0));
                    break;
                }
                i = MiscUtils.addBoxed(i, 1.0);
            }
            // No bracket on the grid means no IRR is reported, even for flows whose root lies
            // outside −0.99 to 50.
            if (JsOperations.strictEquals(lo, null)) {
                return JsOperations.callFunction(CalculatorCatalog.optionType, "IRR tidak ditemukan untuk arus kas ini.");
            }
            // Each of the 100 bisection steps keeps the half that still contains the sign change.
            // Starting from a width of 0.01 or 0.5, the interval ends far narrower than a double
            // can tell apart, so the final midpoint is the result.
            for (Double step = 0.0; JsOperations.compareRelational(0, step, 100.0); step = MiscUtils.addBoxed(step, 1.0)) {
                Double mid = JsOperations.toNumber(JsOperations.addValues(lo, hi)) / 2.0;
                double flo = JsOperations.toNumber(JsOperations.callFunction(npv, lo));
                if (JsOperations.toNumber(JsOperations.callFunction(npv, mid)) * flo <= 0.0) {
                    hi = mid;
                } else {
                    lo = mid;
                }
            }
            // The IRR is per period of the entered flows. When per is 12, the flows count as
            // monthly, and rows gets an annual equivalent (1 + irr)^12 − 1 placed first with
            // unshift: 1% a month shows about 12.68% a year.
            Double irr = JsOperations.toNumber(JsOperations.addValues(lo, hi)) / 2.0;
            Double per = JsOperations.toNumber(JsOperations.getProperty(in, "per"));
            // The period count is the number of flows minus one, because the first flow is period
            // 0; the total adds all flows with reduce, dispatcher 12 and a start of 0.
            JsArray rows = JsOperations.createArray(
                    JsOperations.createArray("Jumlah periode", JsOperations.toJsString(JsOperations.toNumber(JsOperations.getProperty(arus.element, "length")) - 1.0)),
                    JsOperations.createArray("Total arus kas bersih", JsOperations.callFunction(CalculatorCatalog.currency,
                            JsOperations.invokeMethod(arus.element, "reduce", new JsFunction(new FormulaDispatcher(12)), 0.0))));
            if (JsOperations.strictEquals(per, 12.0)) {
                double tahunan = StrictMath.pow(JsOperations.toNumber(JsOperations.addValues(1.0, irr)), 12.0);
                JsOperations.invokeMethod(rows, "unshift", JsOperations.createArray("Setara per tahun", MiscUtils.concat(JsOperations.toJsString(
                        JsOperations.invokeMethod(CalculatorCatalog.shortNumber, "format", (tahunan - 1.0) * 100.0)), JsOperations.toJsString("%"))));
            }
            return JsOperations.newObject(
                    new Pair("main", JsOperations.createArray("IRR per periode", MiscUtils.concat(JsOperations.toJsString(
                            JsOperations.invokeMethod(CalculatorCatalog.shortNumber, "format", MiscUtils.multiplyBoxed(irr, 100.0))), JsOperations.toJsString("%")))),
                    new Pair("rows", rows),
                    new Pair("note", "Angka pertama dianggap periode 0 (investasi awal), lalu arus kas di akhir tiap periode."));
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Arus kas harus memuat angka positif dan negatif.");
    }

    private final Object printSizeSummary(Object argA) {
        List<Object> a = (List<Object>) argA;
        Object in = JsOperations.elementAt(0, a);
        // Width w, height h and dpi must all be above zero; any other input returns the one shared
        // prompt.
        if (JsOperations.compareRelational(2, JsOperations.getProperty(in, "w"), 0.0)
                && (JsOperations.compareRelational(2, JsOperations.getProperty(in, "h"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(in, "dpi"), 0.0))) {
            // keCm, built from dispatcher 17, takes a pixel count and a dpi and is reused for the
            // entered dpi and for the fixed 150 and 72 DPI rows.
            JsFunction keCm = new JsFunction(new FormulaDispatcher(17));
            // Resolution is w × h / 1,000,000 megapixels: 4000 by 3000 pixels give 12.
            return JsOperations.newObject(
                    new Pair("main", JsOperations.createArray("Ukuran cetak maksimal", MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(
                            JsOperations.toJsString(JsOperations.callFunction(keCm, JsOperations.getProperty(in, "w"), JsOperations.getProperty(in, "dpi"))),
                            JsOperations.toJsString(" \u00d7 ")),
                            JsOperations.toJsString(JsOperations.callFunction(keCm, JsOperations.getProperty(in, "h"), JsOperations.getProperty(in, "dpi")))),
                            JsOperations.toJsString(" cm")))),
                    new Pair("rows", JsOperations.createArray(
                            JsOperations.createArray("Pada 150 DPI (cetak besar)", MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(
                                    JsOperations.toJsString(JsOperations.callFunction(keCm, JsOperations.getProperty(in, "w"), 150.0)), JsOperations.toJsString(" \u00d7 ")),
                                    JsOperations.toJsString(JsOperations.callFunction(keCm, JsOperations.getProperty(in, "h"), 150.0))), JsOperations.toJsString(" cm"))),
                            JsOperations.createArray("Pada 72 DPI (layar)", MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(
                                    JsOperations.toJsString(JsOperations.callFunction(keCm, JsOperations.getProperty(in, "w"), 72.0)), JsOperations.toJsString(" \u00d7 ")),
                                    JsOperations.toJsString(JsOperations.callFunction(keCm, JsOperations.getProperty(in, "h"), 72.0))), JsOperations.toJsString(" cm"))),
                            JsOperations.createArray("Resolusi", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.number, "format",
                                    MiscUtils.multiplyDivideField(in, "h", JsOperations.toNumber(JsOperations.getProperty(in, "w")), 1E06))),
                                    JsOperations.toJsString(" megapiksel"))))),
                    new Pair("note",
                            "300 DPI cocok untuk cetak dari dekat; spanduk dan baliho boleh jauh lebih rendah karena dilihat dari jauh."));
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi semua angka lebih dari nol.");
    }

    // KPK via KPK(a, b) = a / FPB(a, b) * b, applied pairwise.
    private final Object lcmGcd(Object argA) {
        List<Object> a = (List<Object>) argA;
        Object in = JsOperations.elementAt(0, a);
        // parseList splits the a field. The result is mapped and filtered with CalcRouter2
        // functions 9 and 10 before the count check, so the count covers only values that survive
        // the filter.
        Object nums = JsOperations.invokeMethod(JsOperations.invokeMethod(CalculatorCatalog.parseList(JsOperations.getProperty(in, "a")), "map",
                new JsFunction(new CalcRouter2(9))), "filter", new JsFunction(new CalcRouter2(10)));
        // At least two values are needed, because a single value has no pairwise result.
        if (JsOperations.compareRelational(0, JsOperations.getProperty(nums, "length"), 2.0)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi minimal dua bilangan bulat positif.");
        }
        // Both accumulators start at the first value and fold in each later value in turn.
        Object gcd = JsOperations.getProperty(nums, 0.0);
        Object lcm = JsOperations.getProperty(nums, 0.0);
        for (Double i = 1.0; JsOperations.compareRelational(0, i, JsOperations.getProperty(nums, "length")); i = MiscUtils.addBoxed(i, 1.0)) {
            gcd = CalculatorCatalog.gcd(gcd, JsOperations.getProperty(nums, i));
            // Dividing lcm by the gcd before multiplying keeps the intermediate value small.
            // Folding 4, 6 and 10: 4 / 2 × 6 = 12, then 12 / 2 × 10 = 60, while the gcd goes 2 and
            // then 2.
            double ratio = JsOperations.toNumber(lcm) / JsOperations.toNumber(CalculatorCatalog.gcd(lcm, JsOperations.getProperty(nums, i)));
            lcm = JsOperations.toNumber(JsOperations.getProperty(nums, i)) * ratio;
        }
        // 9.007199254740991E15 is 2^53 − 1, the largest integer a double stores exactly, so any
        // larger lcm could not be shown exactly and is refused.
        if (JsOperations.compareRelational(2, lcm, 9.007199254740991E15)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Hasil terlalu besar.");
        }
        return JsOperations.newObject(new Pair("main", JsOperations.createArray("KPK", JsOperations.invokeMethod(CalculatorCatalog.wholeNumber, "format", lcm))),
                new Pair("rows", JsOperations.createArray(JsOperations.createArray("FPB", JsOperations.invokeMethod(CalculatorCatalog.wholeNumber, "format", gcd)),
                        JsOperations.createArray("Bilangan", JsOperations.invokeMethod(nums, "join", ", ")))),
                new Pair("note", "KPK = kelipatan persekutuan terkecil, FPB = faktor persekutuan terbesar."));
    }

    // Material per m³ by concrete class: cement kg from the class key, sand and gravel kg from the table.
    private final Object concreteMix(Object argA) {
        List<Object> a = (List<Object>) argA;
        Object in = JsOperations.elementAt(0, a);
        // Length p, width l and thickness t must all be above zero.
        if (JsOperations.compareRelational(2, JsOperations.getProperty(in, "p"), 0.0) && JsOperations.compareRelational(2, JsOperations.getProperty(in, "l"), 0.0)
                && JsOperations.compareRelational(2, JsOperations.getProperty(in, "t"), 0.0)) {
            // Volume is p × l × t / 100: 4 by 5 with t of 10 gives 2 m³.
            Double volume = MiscUtils.multiplyDivideField(in, "t", MathOps.multiplyField(in, "l", JsOperations.toNumber(JsOperations.getProperty(in, "p"))), 100.0);
            // Each key is a concrete class whose number is also the cement kg per m³; the pair
            // holds sand kg and gravel kg per m³.
            JsObject tabel = JsOperations.newObject(
                    new Pair("326", JsOperations.createArray(760.0, 1029.0)),
                    new Pair("371", JsOperations.createArray(698.0, 1047.0)),
                    new Pair("384", JsOperations.createArray(692.0, 1039.0)),
                    new Pair("413", JsOperations.createArray(681.0, 1021.0)));
            // The class key k selects the sand and gravel pair, and the same k converted to a
            // number is the cement weight per m³.
            Object komposisi = JsOperations.getProperty(tabel, JsOperations.getProperty(in, "k"));
            Double semen = JsOperations.toNumber(JsOperations.getProperty(in, "k"));
            // With 2 m³ and class 371: cement 742 kg, ceil(742 / 40) = 19 sacks of 40 kg, sand
            // 1,396 kg, gravel 2,094 kg and 430 liters of water at 215 per m³.
            String semenKg = MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.wholeNumber, "format",
                    MiscUtils.multiplyBoxed(volume, JsOperations.toNumber(semen)))), JsOperations.toJsString(" kg (sekitar "));
            return JsOperations.newObject(
                    new Pair("main", JsOperations.createArray("Volume beton", MiscUtils.concat(JsOperations.toJsString(
                            JsOperations.invokeMethod(CalculatorCatalog.number, "format", volume)), JsOperations.toJsString(" m\u00b3")))),
                    new Pair("rows", JsOperations.createArray(
                            JsOperations.createArray("Semen", MiscUtils.concat(MiscUtils.concat(semenKg, JsOperations.toJsString(
                                    Math.ceil(JsOperations.toNumber(volume) * JsOperations.toNumber(semen) / 40.0))), JsOperations.toJsString(" sak 40 kg)"))),
                            JsOperations.createArray("Pasir", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.wholeNumber, "format",
                                    MiscUtils.multiplyBoxed(volume, JsOperations.toNumber(JsOperations.getProperty(komposisi, 0.0))))), JsOperations.toJsString(" kg"))),
                            JsOperations.createArray("Kerikil", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.wholeNumber, "format",
                                    MiscUtils.multiplyBoxed(volume, JsOperations.toNumber(JsOperations.getProperty(komposisi, 1.0))))), JsOperations.toJsString(" kg"))),
                            JsOperations.createArray("Air", MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.wholeNumber, "format",
                                    MiscUtils.multiplyBoxed(volume, 215.0))), JsOperations.toJsString(" liter"))))),
                    new Pair("note",
                            "Komposisi per m\u00b3 mengacu pada nilai umum SNI; tambahkan cadangan 5 sampai 10%. Konfirmasikan dengan tukang atau insinyur."));
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi ukuran dengan benar.");
    }

    // CKD-EPI 2021: 142 * min(Scr/k, 1)^a * max(Scr/k, 1)^-1.2 * 0.9938^age (* 1.012 for women).
    private final Object egfrEstimate(Object argA) {
        List<Object> a = (List<Object>) argA;
        Object in = JsOperations.elementAt(0, a);
        // Age u must be at least 18 and creatinine cr above zero, because the formula is for
        // adults and divides by a creatinine ratio.
        if (JsOperations.compareRelational(3, JsOperations.getProperty(in, "u"), 18.0) && JsOperations.compareRelational(2, JsOperations.getProperty(in, "cr"), 0.0)) {
            Object creatinine;
            // A unit of um means creatinine in µmol/L, converted to mg/dL by dividing by 88.4, so
            // the formula and the row always work in mg/dL.
            if (JsOperations.strictEquals(JsOperations.getProperty(in, "sat"), "um")) {
                creatinine = MathOps.divideField(in, "cr", 88.4);
            } else {
                creatinine = JsOperations.getProperty(in, "cr");
            }
            Boolean perempuan = JsOperations.strictEquals(JsOperations.getProperty(in, "jk"), "p");
            // Women use k 0.7 and exponent −0.241; everyone else uses 0.9 and −0.302, with the
            // 1.012 factor applied only for women.
            Double k = JsOperations.toBoolean(perempuan) ? 0.7 : 0.9;
            Double alpha = JsOperations.toBoolean(perempuan) ? -0.241 : -0.302;
            Double rasio = MiscUtils.divideIntoBoxed(k, JsOperations.toNumber(creatinine));
            // Only one of the min and max terms differs from 1, because the ratio is either below
            // or above 1.
            double minTerm = CalcFunctions.power(CalcFunctions.min(new Object[]{rasio, 1.0}), alpha) * 142.0;
            double maxTerm = CalcFunctions.power(CalcFunctions.max(new Object[]{rasio, 1.0}), -1.2) * minTerm;
            // Example: a man aged 50 with creatinine 1.0 has ratio 1.111, so 142 × 1^−0.302 ×
            // 1.111^−1.2 ≈ 125.1, and × 0.9938^50 ≈ 0.733 gives about 91.7.
            Double eGFR = CalcFunctions.power(0.9938, JsOperations.getProperty(in, "u")) * maxTerm * (JsOperations.toBoolean(perempuan) ? 1.012 : 1.0);
            // Stages are tested from the highest eGFR downward, each including its lower bound, so
            // the 91.7 example is G1 and exactly 60 is G2.
            String kategori = JsOperations.compareRelational(3, eGFR, 90.0) ? "G1 (normal atau tinggi)"
                    : JsOperations.compareRelational(3, eGFR, 60.0) ? "G2 (turun ringan)"
                    : JsOperations.compareRelational(3, eGFR, 45.0) ? "G3a (turun ringan sampai sedang)"
                    : JsOperations.compareRelational(3, eGFR, 30.0) ? "G3b (turun sedang sampai berat)"
                    : JsOperations.compareRelational(3, eGFR, 15.0) ? "G4 (turun berat)" : "G5 (gagal ginjal)";
            return JsOperations.newObject(
                    new Pair("main", JsOperations.createArray("eGFR", MiscUtils.concat(JsOperations.toJsString(
                            JsOperations.invokeMethod(CalculatorCatalog.shortNumber, "format", eGFR)), JsOperations.toJsString(" mL/menit/1,73 m\u00b2")))),
                    new Pair("rows", JsOperations.createArray(JsOperations.createArray("Kategori", kategori),
                            JsOperations.createArray("Kreatinin", MiscUtils.concat(JsOperations.toJsString(
                                    JsOperations.invokeMethod(CalculatorCatalog.number, "format", creatinine)), JsOperations.toJsString(" mg/dL"))))),
                    new Pair("note", "Rumus CKD-EPI 2021 (tanpa faktor ras) untuk dewasa. Perkiraan; diagnosis penyakit ginjal butuh pemeriksaan berulang dan penilaian dokter."));
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi usia (18 tahun atau lebih) dan kreatinin.");
    }

    private final Object isArithmeticOp(Object argA) {
        List<Object> a = (List<Object>) argA;
        Object in = JsOperations.elementAt(0, a);
        // True only for op add, sub or mul: the operations that take both matrices A and B.
        return JsOperations.strictEquals(JsOperations.getProperty(in, "op"), "add") || JsOperations.strictEquals(JsOperations.getProperty(in, "op"), "sub")
                || JsOperations.strictEquals(JsOperations.getProperty(in, "op"), "mul");
    }

    private final Object isBasicOp(Object argA) {
        List<Object> a = (List<Object>) argA;
        Object in = JsOperations.elementAt(0, a);
        // The same add/sub/mul test as isArithmeticOp, under a separate method.
        return JsOperations.strictEquals(JsOperations.getProperty(in, "op"), "add") || JsOperations.strictEquals(JsOperations.getProperty(in, "op"), "sub")
                || JsOperations.strictEquals(JsOperations.getProperty(in, "op"), "mul");
    }

    private final Object matrixCalc(Object argA) {
        List<Object> a = (List<Object>) argA;
        Object in = JsOperations.elementAt(0, a);
        // A is built from a11 to a22 and B from b11 to b22 as rows of two, read later by index
        // zero and one.
        JsArray matA = JsOperations.createArray(JsOperations.createArray(JsOperations.getProperty(in, "a11"), JsOperations.getProperty(in, "a12")),
                JsOperations.createArray(JsOperations.getProperty(in, "a21"), JsOperations.getProperty(in, "a22")));
        JsArray matB = JsOperations.createArray(JsOperations.createArray(JsOperations.getProperty(in, "b11"), JsOperations.getProperty(in, "b12")),
                JsOperations.createArray(JsOperations.getProperty(in, "b21"), JsOperations.getProperty(in, "b22")));
        // toRows, from CalcRouter2 function 28, turns the 2×2 result into the rows value; per the
        // note, it shows decimals to 4 places.
        JsFunction toRows = new JsFunction(new CalcRouter2(28));
        Double zero = 0.0;
        Double one = 1.0;
        double a11 = JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matA, zero), zero));
        double a22 = JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matA, one), one));
        double a12 = JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matA, zero), one));
        double a21 = JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matA, one), zero));
        // The determinant of A is computed for every op, but only det and inv use it.
        Double det = a22 * a11 - a21 * a12;
        // det returns early with an empty rows array and ignores B.
        if (JsOperations.strictEquals(JsOperations.getProperty(in, "op"), "det")) {
            return JsOperations.newObject(new Pair("main", JsOperations.createArray("Determinan A", JsOperations.invokeMethod(CalculatorCatalog.number, "format", det))),
                    new Pair("rows", JsOperations.createArray()),
                    new Pair("note", "det = a11\u00b7a22 \u2212 a12\u00b7a21."));
        }
        JsArray hasil;
        if (JsOperations.strictEquals(JsOperations.getProperty(in, "op"), "inv")) {
            // A determinant whose magnitude is below 1e-12 counts as zero, so near-singular
            // matrices are refused instead of giving huge entries.
            if (Math.abs(JsOperations.toNumber(det)) < 1e-12) {
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Matriks tidak punya invers karena determinannya nol.");
            }
            // The inverse is the adjugate (a22 and a11 swapped, a12 and a21 negated) divided by
            // the determinant. [[2,1],[1,1]] has det 1 and inverse [[1,−1],[−1,2]].
            hasil = JsOperations.createArray(
                    JsOperations.createArray(MiscUtils.divideIntoBoxed(det, JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matA, one), one))),
                            MiscUtils.divideIntoBoxed(det, JsOperations.toNumber(JsOperations.negate(JsOperations.getProperty(JsOperations.getProperty(matA, zero), one))))),
                    JsOperations.createArray(MiscUtils.divideIntoBoxed(det, JsOperations.toNumber(JsOperations.negate(JsOperations.getProperty(JsOperations.getProperty(matA, one), zero)))),
                            MiscUtils.divideIntoBoxed(det, JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matA, zero), zero)))));
        } else if (JsOperations.strictEquals(JsOperations.getProperty(in, "op"), "tr")) {
            // tr swaps rows and columns of A (the transpose), so [[1,2],[3,4]] becomes
            // [[1,3],[2,4]].
            hasil = JsOperations.createArray(
                    JsOperations.createArray(JsOperations.getProperty(JsOperations.getProperty(matA, zero), zero), JsOperations.getProperty(JsOperations.getProperty(matA, one), zero)),
                    JsOperations.createArray(JsOperations.getProperty(JsOperations.getProperty(matA, zero), one), JsOperations.getProperty(JsOperations.getProperty(matA, one), one)));
        } else if (JsOperations.strictEquals(JsOperations.getProperty(in, "op"), "add")) {
            // Adds A and B entry by entry through addValues, while subtraction below converts each
            // entry to a number first.
            hasil = JsOperations.createArray(
                    JsOperations.createArray(JsOperations.addValues(JsOperations.getProperty(JsOperations.getProperty(matA, zero), zero), JsOperations.getProperty(JsOperations.getProperty(matB, zero), zero)),
                            JsOperations.addValues(JsOperations.getProperty(JsOperations.getProperty(matA, zero), one), JsOperations.getProperty(JsOperations.getProperty(matB, zero), one))),
                    JsOperations.createArray(JsOperations.addValues(JsOperations.getProperty(JsOperations.getProperty(matA, one), zero), JsOperations.getProperty(JsOperations.getProperty(matB, one), zero)),
                            JsOperations.addValues(JsOperations.getProperty(JsOperations.getProperty(matA, one), one), JsOperations.getProperty(JsOperations.getProperty(matB, one), one))));
        } else if (JsOperations.strictEquals(JsOperations.getProperty(in, "op"), "sub")) {
            hasil = JsOperations.createArray(
                    JsOperations.createArray(JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matA, zero), zero)) - JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matB, zero), zero)),
                            JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matA, zero), one)) - JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matB, zero), one))),
                    JsOperations.createArray(JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matA, one), zero)) - JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matB, one), zero)),
                            JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matA, one), one)) - JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matB, one), one))));
        } else { // kali
            // Any op not matched above gets the matrix product A × B: [[1,2],[3,4]] ×
            // [[5,6],[7,8]] = [[19,22],[43,50]].
            hasil = JsOperations.createArray(
                    JsOperations.createArray(JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matA, zero), zero)) * JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matB, zero), zero))
                                    + JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matA, zero), one)) * JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matB, one), zero)),
                            JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matA, zero), zero)) * JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matB, zero), one))
                                    + JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matA, zero), one)) * JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matB, one), one))),
                    JsOperations.createArray(
                            JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matA, one), zero)) * JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matB, zero), zero))
                                    + JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matA, one), one)) * JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matB, one), zero)),
                            JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matA, one), zero)) * JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matB, zero), one))
                                    + JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matA, one), one)) * JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(matB, one), one))));
        }
        return JsOperations.newObject(new Pair("main", JsOperations.createArray("Hasil", "Matriks 2\u00d72")),
                new Pair("rows", JsOperations.callFunction(toRows, hasil)),
                new Pair("note", "Angka desimal dibulatkan hingga 4 angka di belakang koma."));
    }

    // BPJS Ketenagakerjaan contributions; JP uses the wage capped at the JP wage limit.
    private final Object payrollDeductions(Object argA) {
        List<Object> a = (List<Object>) argA;
        Object in = JsOperations.elementAt(0, a);
        // Monthly wage upah must be above zero; every contribution below is based on it.
        if (!JsOperations.compareRelational(2, JsOperations.getProperty(in, "upah"), 0.0)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi upah per bulan.");
        }
        // The JP wage is the smaller of upah and cap, and cap counts only when it is above zero,
        // so an empty cap leaves the wage uncapped.
        Object[] kandidat = {JsOperations.getProperty(in, "upah"),
                JsOperations.compareRelational(2, JsOperations.getProperty(in, "cap"), 0.0) ? JsOperations.getProperty(in, "cap") : JsOperations.getProperty(in, "upah")};
        // Smallest value, or NaN as soon as one value is NaN.
        double terkecil = Double.POSITIVE_INFINITY;
        // Upah 12,000,000 with cap 10,000,000 gives a JP base of 10,000,000. Any NaN candidate
        // makes the base NaN, as JavaScript's Math.min does.
        for (int i = 0; i < 2; i++) {
            double nilai = JsOperations.toNumber(kandidat[i]);
            if (Double.isNaN(nilai)) {
                terkecil = Double.NaN;
                break;
            }
            if (nilai < terkecil) {
                terkecil = nilai;
            }
        }
        Double basisJp = terkecil;
        // JHT uses the full wage and JP uses the capped base. With the figures above, the employee
        // pays 240,000 JHT plus 100,000 JP, a total of 340,000.
        Double jhtKaryawan = MiscUtils.multiplyField(in, "upah", 0.02);
        Double jpKaryawan = MiscUtils.multiplyBoxed(basisJp, 0.01);
        Double jhtPerusahaan = MiscUtils.multiplyField(in, "upah", 0.037);
        Double jpPerusahaan = MiscUtils.multiplyBoxed(basisJp, 0.02);
        double upah = JsOperations.toNumber(JsOperations.getProperty(in, "upah"));
        // The JKK rate is a percent entered by the user, unlike the fixed JHT, JP and JKM rates:
        // jkk 0.24 on 12,000,000 is 28,800.
        Double jkk = JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(in, "jkk"))) * upah / 100.0;
        Double jkm = MiscUtils.multiplyField(in, "upah", 0.003);
        // The headline adds only the two employee shares; the last row adds the four employer-paid
        // items.
        return JsOperations.newObject(
                new Pair("main", JsOperations.createArray("Potongan karyawan", JsOperations.callFunction(CalculatorCatalog.currency,
                        JsOperations.addValues(jhtKaryawan, jpKaryawan)))),
                new Pair("rows", JsOperations.createArray(
                        JsOperations.createArray("JHT karyawan (2%)", JsOperations.callFunction(CalculatorCatalog.currency, jhtKaryawan)),
                        JsOperations.createArray("JP karyawan (1%)", JsOperations.callFunction(CalculatorCatalog.currency, jpKaryawan)),
                        JsOperations.createArray("JHT perusahaan (3,7%)", JsOperations.callFunction(CalculatorCatalog.currency, jhtPerusahaan)),
                        JsOperations.createArray("JP perusahaan (2%)", JsOperations.callFunction(CalculatorCatalog.currency, jpPerusahaan)),
                        JsOperations.createArray("JKK perusahaan", JsOperations.callFunction(CalculatorCatalog.currency, jkk)),
                        JsOperations.createArray("JKM perusahaan (0,3%)", JsOperations.callFunction(CalculatorCatalog.currency, jkm)),
                        JsOperations.createArray("Total beban perusahaan", JsOperations.callFunction(CalculatorCatalog.currency,
                                JsOperations.addValues(JsOperations.addValues(JsOperations.addValues(jhtPerusahaan, jpPerusahaan), jkk), jkm))))),
                new Pair("note", "JKK dan JKM ditanggung perusahaan. Batas upah JP disesuaikan berkala, jadi isi sesuai ketentuan terbaru."));
    }
}
