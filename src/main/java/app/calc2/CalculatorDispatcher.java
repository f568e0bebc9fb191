/*
 * Computes one calculator result chosen by the integer kind fixed at construction, as a Kotlin
 * Function1 whose invoke switches on that kind. Each branch either computes inline or hands the
 * argument to one of the private methods. Branches that compute read the first element of the
 * argument list as a record of named properties. A result is an object built from the pairs main
 * (label and value), rows (label/value arrays) and note (fixed text). Invalid input instead
 * returns CalculatorCatalog.optionType called with a prompt, and a few kinds return a boolean test
 * or null.
 */
package app.calc2;

import app.calc.CalcDate;
import app.calc.CalcFunctions;
import app.calc.JsRegExp;
import app.calc.JsArray;
import app.calc.JsFunction;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.num.MiscUtils;
import app.calc.JsOperations;
import app.calc.Undefined;

import java.util.List;

/**
 * Computes the result of one calculator entry; {@link #kind} selects the entry.
 */
public final class CalculatorDispatcher implements Function1 {
    /**
     * Set once by the constructor and read only by invoke. Kinds 12 to 23 and 25 go to the private
     * methods. Kinds 2, 3, 5, 6 and 26 return a boolean test. Kind 28 and every value without a
     * case, 27 included, return null.
     */
    public final int kind;

    /**
     * Stores the selector only; nothing is computed until invoke runs, so one instance can serve
     * any number of inputs.
     */
    public CalculatorDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Reports net interest. A gross amount comes from properties n, b and t. A deduction of 0.2
     * times that amount applies only when property p is the string "1". Rows show the gross
     * amount, the deduction and the total at maturity, each passed through the catalog's currency
     * function.
     */
    private final Object netInterest(Object it) {
        List list = (List) it;
        // The cast comes first, so a null argument passes it and is then rejected by Kotlin's
        // parameter null check, which throws instead of returning a prompt.
        Intrinsics.checkNotNullParameter(list, "a");
        Object v = JsOperations.elementAt(0, list);
        Object nominal = JsOperations.getProperty(v, "n");
        // Serves two roles: it is the zero both guards compare against, and it is the deduction.
        // When p is not "1" it stays 0.0, so the deduction row shows zero and net equals gross.
        Double pajak = 0.0;
        // Properties n and t are each compared against zero. If either check fails, no result is
        // built and the prompt at the end is returned.
        if (JsOperations.compareRelational(2, nominal, pajak) && JsOperations.compareRelational(2, JsOperations.getProperty(v, "t"), pajak)) {
            // Two helper calls give the gross amount. The first combines n with property b and
            // 100; the second combines that result with property t and 12. Read as
            // multiply-by-field and divide-by-argument, n = 10,000,000, b = 6 and t = 12 give
            // 600,000 and then 600,000.
            Double pokok = MiscUtils.multiplyDivideField(v, "t", MiscUtils.multiplyDivideField(v, "b", JsOperations.toNumber(JsOperations.getProperty(v, "n")), 100.0), 12.0);
            // The test is against the string "1", so the flag has to arrive in that exact form for
            // the deduction to apply.
            if (JsOperations.strictEquals(JsOperations.getProperty(v, "p"), "1")) {
                pajak = MiscUtils.multiplyBoxed(pokok, 0.2);
            }
            Pair[] fields = new Pair[3];
            // The main value gives MiscUtils.subtractBoxedFrom the deduction and the gross amount,
            // and formats its result with the currency function.
            JsArray main = JsOperations.createArray("Bunga bersih", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.subtractBoxedFrom(pajak, JsOperations.toNumber(pokok))));
            fields[0] = new Pair("main", main);
            // The three rows are gross interest, the deduction, and the total at maturity. The
            // total adds property n to the gross amount and then goes through the same subtraction
            // helper with the deduction.
            JsArray rows = JsOperations.createArray(JsOperations.createArray("Bunga kotor", JsOperations.callFunction(CalculatorCatalog.currency, pokok)),
                    JsOperations.createArray("Pajak final 20%", JsOperations.callFunction(CalculatorCatalog.currency, pajak)),
                    JsOperations.createArray("Total saat jatuh tempo",
                            JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.subtractBoxedFrom(pajak, JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(v, "n"), pokok))))));
            fields[1] = new Pair("rows", rows);
            fields[2] = new Pair("note", "Pajak final 20% dikenakan atas bunga yang melewati batas bebas pajak menurut aturan yang berlaku. Simpanan dijamin LPS sampai batas tertentu.");
            return JsOperations.newObject(fields);
        }
        // Reached when either guard fails; the prompt asks for the amount and the term.
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi nominal dan jangka waktu.");
    }

    /**
     * Shifts a clock time by a duration. Property mulai is split on ':' into hours and minutes,
     * giving minutes after midnight. A duration in minutes, built from properties jam and mnt, is
     * rounded and then added or subtracted depending on op. Rows report the resulting clock time,
     * the start time, the duration, and how many days before or after the start day the result
     * falls.
     */
    private final Object addDuration(Object it) {
        List list = (List) it;
        Double zero = 0.0;
        Intrinsics.checkNotNullParameter(list, "a");
        Object v = JsOperations.elementAt(0, list);
        // The value is converted to a string before the split, so whatever type mulai holds, the
        // parts are strings and are read back with toNumber.
        Object parts = JsOperations.invokeMethod(JsOperations.toJsString(JsOperations.getProperty(v, "mulai")), "split", ":");
        // The number of parts is checked against 2, and the first part must not be the empty
        // string; otherwise the start-time prompt is returned.
        if (!JsOperations.compareRelational(0, JsOperations.getProperty(parts, "length"), 2.0) && !JsOperations.strictEquals(JsOperations.getProperty(parts, zero), "")) {
            // Hours become minutes. Parts 8 and 30 give 8 × 60 + 30 = 510 minutes after midnight.
            double jamMulai = JsOperations.toNumber(JsOperations.getProperty(parts, zero)) * 60.0;
            Double mulai = JsOperations.toNumber(JsOperations.getProperty(parts, 1.0)) + jamMulai;
            // The duration in minutes comes from property jam times 60 (through
            // MiscUtils.multiplyField) plus property mnt. For example, 1 and 45 give 105.
            double durasiMenit = JsOperations.toNumber(JsOperations.addValues(MiscUtils.multiplyField(v, "jam", 60.0), JsOperations.getProperty(v, "mnt")));
            // Math.round: halves round up
            if (!Double.isNaN(durasiMenit) && !Double.isInfinite(durasiMenit)) {
                double floor = Math.floor(durasiMenit);
                // A fraction of exactly 0.5 rounds toward positive infinity. So 90.5 becomes 91,
                // and -2.5 (floor -3, fraction 0.5) becomes -2. NaN and infinite durations skip
                // the block and pass through unchanged.
                if (durasiMenit - floor >= 0.5) {
                    durasiMenit = 1 + floor;
                } else {
                    durasiMenit = floor;
                }
            }
            Double durasi = durasiMenit;
            // Only an op strictly equal to "+" adds the duration; any other value, missing
            // included, subtracts it.
            Number geser = JsOperations.strictEquals(JsOperations.getProperty(v, "op"), "+") ? durasi : JsOperations.negate(durasi);
            Object total = JsOperations.addValues(mulai, geser);
            // Whole days are counted in 1440-minute steps, the minutes in 24 hours. A total of
            // 1500 gives 1. Totals from 0 to 1439 give 0. A total of -30 (00:10 minus 40 minutes)
            // gives floor(-0.02) = -1, the previous day.
            Double selisihHari = Math.floor(JsOperations.toNumber(JsOperations.toNumber(total) / 1440.0));
            JsArray main = JsOperations.createArray("Hasil", CalculatorCatalog.formatMinutesOfDay(total));
            Pair mainField = new Pair("main", main);
            JsArray waktuMulai = JsOperations.createArray("Waktu mulai", CalculatorCatalog.formatMinutesOfDay(mulai));
            // The hours part is the floor of the duration over 60, and the minutes are the
            // remainder after division by 60. So 150 minutes prints as 2 jam 30 menit.
            JsArray lama = JsOperations.createArray("Durasi",
                    MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(Math.floor(JsOperations.toNumber(JsOperations.toNumber(durasi) / 60.0))), JsOperations.toJsString(" jam ")),
                            JsOperations.toJsString(JsOperations.toNumber(durasi) % 60.0)), JsOperations.toJsString(" menit")));
            String hari;
            // A zero offset prints "same day". One branch prints the count as is with "following
            // days". The other negates it with "previous days", so -1 is shown as 1.
            if (JsOperations.strictEquals(selisihHari, zero)) {
                hari = "Hari yang sama";
            } else {
                String jumlah;
                String keterangan;
                if (JsOperations.compareRelational(2, selisihHari, zero)) {
                    jumlah = JsOperations.toJsString(selisihHari);
                    keterangan = " hari berikutnya";
                } else {
                    jumlah = JsOperations.toJsString(JsOperations.negate(selisihHari));
                    keterangan = " hari sebelumnya";
                }
                hari = MiscUtils.concat(jumlah, JsOperations.toJsString(keterangan));
            }
            Pair[] fields = new Pair[3];
            fields[0] = mainField;
            fields[1] = new Pair("rows", JsOperations.createArray(waktuMulai, lama, JsOperations.createArray("Hari", hari)));
            // The note states the 24-hour format, matching the hour-times-60 reading of the start
            // time.
            fields[2] = new Pair("note", "Format 24 jam.");
            return JsOperations.newObject(fields);
        }
        // Returned when the split check fails, for example when no time was entered.
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi waktu mulai.");
    }

    /**
     * Solves two linear equations in x and y by determinants. Property a1 is shown before x, b1
     * before y and c1 after the equals sign, and likewise for the second equation. The rows echo
     * both equations and recompute their left sides from the solution so they can be compared with
     * c1 and c2.
     */
    private final Object solveLinearSystem(Object it) {
        List list = (List) it;
        Intrinsics.checkNotNullParameter(list, "a");
        Object v = JsOperations.elementAt(0, list);
        double a1b2 = MathOps.multiplyField(v, "b2", JsOperations.toNumber(JsOperations.getProperty(v, "a1")));
        double a2 = JsOperations.toNumber(JsOperations.getProperty(v, "a2"));
        // The determinant is a1·b2 minus b1·a2. The first product goes through
        // MathOps.multiplyField; the second is multiplied inline.
        Double det = a1b2 - JsOperations.toNumber(JsOperations.getProperty(v, "b1")) * a2;
        // Any determinant whose absolute value is under 1e-12 counts as zero. The message covers
        // both parallel and coincident lines, and the divisions below never receive a zero
        // determinant. A NaN determinant fails this comparison and carries on.
        if (Math.abs(JsOperations.toNumber(det)) < 1e-12) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Sistem tidak punya solusi tunggal (garis sejajar atau berimpit).");
        }
        double c1b2 = MathOps.multiplyField(v, "b2", JsOperations.toNumber(JsOperations.getProperty(v, "c1")));
        double c2 = JsOperations.toNumber(JsOperations.getProperty(v, "c2"));
        // The x numerator is c1·b2 − b1·c2 and the y numerator is a1·c2 − c1·a2; each is handed to
        // MiscUtils.divideIntoBoxed with det. For x + y = 3 and x − y = 1, det is −2 and the
        // numerators are −4 and −2. That gives x = 2 and y = 1.
        Double x = MiscUtils.divideIntoBoxed(det, c1b2 - JsOperations.toNumber(JsOperations.getProperty(v, "b1")) * c2);
        double a1c2 = MathOps.multiplyField(v, "c2", JsOperations.toNumber(JsOperations.getProperty(v, "a1")));
        // Despite its name, this local holds a2; it multiplies c1 in the y numerator.
        double a2c1 = JsOperations.toNumber(JsOperations.getProperty(v, "a2"));
        Double y = MiscUtils.divideIntoBoxed(det, a1c2 - JsOperations.toNumber(JsOperations.getProperty(v, "c1")) * a2c1);
        JsArray main = JsOperations.createArray("Solusi",
                MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("x = "), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", x))),
                        JsOperations.toJsString(", y = ")), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", y))));
        Pair mainField = new Pair("main", main);
        // Each equation row formats a1, b1, c1 (or a2, b2, c2) with numberFormat and joins them
        // into text of the form "a1x + b1y = c1".
        JsArray persamaan1 = JsOperations.createArray("Persamaan 1",
                MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.getProperty(v, "a1"))),
                        JsOperations.toJsString("x + ")), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.getProperty(v, "b1")))), JsOperations.toJsString("y = ")),
                        JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.getProperty(v, "c1")))));
        JsArray persamaan2 = JsOperations.createArray("Persamaan 2",
                MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.getProperty(v, "a2"))),
                        JsOperations.toJsString("x + ")), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.getProperty(v, "b2")))), JsOperations.toJsString("y = ")),
                        JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.getProperty(v, "c2")))));
        double a1 = JsOperations.toNumber(JsOperations.getProperty(v, "a1"));
        double xa1 = JsOperations.toNumber(x) * a1;
        double b1 = JsOperations.toNumber(JsOperations.getProperty(v, "b1"));
        // The check rows compute a1·x + b1·y and a2·x + b2·y from the computed solution; with
        // exact input they reproduce c1 and c2, and rounding error shows as a small difference.
        JsArray cek1 = JsOperations.createArray("Cek 1", JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.toNumber(y) * b1 + xa1));
        double a2Cek = JsOperations.toNumber(JsOperations.getProperty(v, "a2"));
        double xa2 = JsOperations.toNumber(x) * a2Cek;
        double b2 = JsOperations.toNumber(JsOperations.getProperty(v, "b2"));
        JsArray cek2 = JsOperations.createArray("Cek 2", JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.toNumber(y) * b2 + xa2));
        Pair[] fields = new Pair[3];
        fields[0] = mainField;
        fields[1] = new Pair("rows", JsOperations.createArray(persamaan1, persamaan2, cek1, cek2));
        // The note says the determinant result matches substitution; no substitution is actually
        // performed.
        fields[2] = new Pair("note", "Dihitung dengan cara determinan, hasilnya sama dengan metode substitusi.");
        return JsOperations.newObject(fields);
    }

    /**
     * Compares a year of running costs for petrol and electric motorbikes, as the labels read. It
     * builds yearly energy costs from daily distance, consumption and prices, adds extra yearly
     * costs rb and rl, reports the saving, and estimates how many years the saving takes to cover
     * the purchase price difference between hb and hl.
     */
    private final Object compareEvCost(Object it) {
        List list = (List) it;
        Intrinsics.checkNotNullParameter(list, "a");
        Object v = JsOperations.elementAt(0, list);
        Object konsumsi = JsOperations.getProperty(v, "kml");
        Double zero = 0.0;
        // Properties kml and kh are both compared against zero before anything is computed, so the
        // petrol formula's division by kml only runs after kml has passed that check.
        if (JsOperations.compareRelational(2, konsumsi, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(v, "kh"), zero)) {
            // The yearly distance is kh times 365, through MiscUtils.multiplyField.
            Double jarakTahunan = MiscUtils.multiplyField(v, "kh", 365.0);
            Double energiBensin = MiscUtils.multiplyField(v, "bb", JsOperations.toNumber(jarakTahunan) / JsOperations.toNumber(JsOperations.getProperty(v, "kml")));
            // The petrol cost is bb times distance over kml. The electric cost is tl times kw
            // times distance over 100. With kh = 40 the distance is 14,600. With kml = 50 and bb =
            // 10,000 the petrol cost is 2,920,000. With kw = 3 and tl = 1,500 the electric cost is
            // 657,000.
            Double energiListrik = MiscUtils.multiplyField(v, "tl", MathOps.multiplyField(v, "kw", JsOperations.toNumber(jarakTahunan) / 100.0));
            Object totalBensin = JsOperations.addValues(energiBensin, JsOperations.getProperty(v, "rb"));
            Object totalListrik = JsOperations.addValues(energiListrik, JsOperations.getProperty(v, "rl"));
            // The saving is derived by MiscUtils.subtractObjectFrom from both yearly totals, each
            // being energy plus the extra cost property.
            Double hemat = MiscUtils.subtractObjectFrom(totalListrik, JsOperations.toNumber(totalBensin));
            Pair mainField = new Pair("main", JsOperations.createArray("Hemat biaya operasional per tahun", JsOperations.callFunction(CalculatorCatalog.currency, hemat)));
            JsArray rowBensin = JsOperations.createArray("Energi motor bensin per tahun", JsOperations.callFunction(CalculatorCatalog.currency, energiBensin));
            JsArray rowListrik = JsOperations.createArray("Energi motor listrik per tahun", JsOperations.callFunction(CalculatorCatalog.currency, energiListrik));
            JsArray rowTotalBensin = JsOperations.createArray("Total operasional bensin", JsOperations.callFunction(CalculatorCatalog.currency, totalBensin));
            JsArray rowTotalListrik = JsOperations.createArray("Total operasional listrik", JsOperations.callFunction(CalculatorCatalog.currency, totalListrik));
            // The purchase difference is formed by MathOps.subtractFieldFrom from hb and hl.
            JsArray rowSelisih = JsOperations.createArray("Selisih harga beli",
                    JsOperations.callFunction(CalculatorCatalog.currency, MathOps.subtractFieldFrom(v, "hb", JsOperations.toNumber(JsOperations.getProperty(v, "hl")))));
            // The saving is checked against zero first; failing it prints "no payback". If it
            // passes and hl compares as required against hb, the price difference hl − hb is
            // divided by the saving into years. Otherwise the text is "cheaper straight away".
            String balikModal = JsOperations.compareRelational(2, hemat, zero)
                    ? JsOperations.compareRelational(2, JsOperations.getProperty(v, "hl"), JsOperations.getProperty(v, "hb"))
                    ? MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.rateFormat, "format",
                    MiscUtils.divideIntoBoxed(hemat, JsOperations.toNumber(JsOperations.getProperty(v, "hl")) - JsOperations.toNumber(JsOperations.getProperty(v, "hb"))))), JsOperations.toJsString(" tahun"))
                    : "Langsung lebih hemat" : "Tidak balik modal";
            Pair[] fields = new Pair[3];
            fields[0] = mainField;
            fields[1] = new Pair("rows", JsOperations.createArray(rowBensin, rowListrik, rowTotalBensin, rowTotalListrik, rowSelisih,
                    JsOperations.createArray("Balik modal selisih harga", balikModal)));
            // A fixed disclaimer; it does not depend on the inputs.
            fields[2] = new Pair("note", "Belum termasuk penggantian baterai, insentif, dan biaya pengisian di luar rumah. Data konsumsi dan harga hanya contoh; ganti dengan data motor pilihanmu.");
            return JsOperations.newObject(fields);
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi konsumsi dan jarak per hari.");
    }

    /**
     * Sums interest paid during construction, as the labels read. The loan p is assumed to be
     * drawn down evenly over bulan months, and each month pays interest on the balance drawn so
     * far. Only the first and last month appear as rows, followed by a fixed row saying the amount
     * rises gradually.
     */
    private final Object constructionInterest(Object it) {
        List list = (List) it;
        Double one = 1.0;
        // This starts at zero and is also the zero that the guard compares p and bulan against.
        // The guard runs before the loop starts adding interest into it, so the two uses do not
        // clash.
        Object total = 0.0;
        Intrinsics.checkNotNullParameter(list, "a");
        Object v = JsOperations.elementAt(0, list);
        double bulanMentah = JsOperations.toNumber(JsOperations.getProperty(v, "n"));
        // Math.round: halves round up
        if (!Double.isNaN(bulanMentah) && !Double.isInfinite(bulanMentah)) {
            double floor = Math.floor(bulanMentah);
            if (bulanMentah - floor >= 0.5) {
                bulanMentah = 1 + floor;
            } else {
                bulanMentah = floor;
            }
        }
        // Rounding makes bulan a whole number, so ke, stepping by 1 from 1, can strictly equal it
        // and the last month's row is produced; 11.6 becomes 12.
        Double bulan = bulanMentah;
        if (JsOperations.compareRelational(2, JsOperations.getProperty(v, "p"), total) && JsOperations.compareRelational(2, bulan, total)) {
            // The monthly rate is b divided by 1200, through MathOps.divideField; b = 12 gives
            // 0.01.
            Double bulanan = MathOps.divideField(v, "b", 1200.0);
            JsArray detail = JsOperations.createArray();
            // Take p = 120,000,000, bulan = 12 and a rate of 0.01. Month 1 has a balance of
            // 10,000,000 and interest of 100,000. Month 12 has a balance of 120,000,000 and
            // interest of 1,200,000. The total is 0.01 × 10,000,000 × (1 + … + 12) = 7,800,000.
            for (Double ke = one; JsOperations.compareRelational(1, ke, bulan); ke = MiscUtils.addBoxed(ke, 1.0)) {
                // p is read again on every pass; nothing caches it between months.
                double pinjaman = JsOperations.toNumber(JsOperations.getProperty(v, "p"));
                // The balance drawn so far is ke × p split over bulan, via
                // MiscUtils.divideIntoBoxed.
                Double saldo = MiscUtils.divideIntoBoxed(bulan, JsOperations.toNumber(ke) * pinjaman);
                Double bunga = MiscUtils.multiplyBoxed(bulanan, JsOperations.toNumber(saldo));
                total = JsOperations.addValues(total, bunga);
                // Only the first and last months get a detail row. When bulan is 1 both tests hold
                // on the same pass, but the check short-circuits, so just one row is pushed.
                if (JsOperations.strictEquals(ke, one) || JsOperations.strictEquals(ke, bulan)) {
                    JsOperations.invokeMethod(detail, "push",
                            JsOperations.createArray(MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("Bulan "), JsOperations.toJsString(ke)),
                                    JsOperations.toJsString(" (saldo ")), JsOperations.toJsString(JsOperations.callFunction(CalculatorCatalog.currency, saldo))), JsOperations.toJsString(")")),
                                    JsOperations.callFunction(CalculatorCatalog.currency, bunga)));
                }
            }
            Pair[] fields = new Pair[3];
            JsArray main = JsOperations.createArray("Total bunga masa pembangunan", JsOperations.callFunction(CalculatorCatalog.currency, total));
            fields[0] = new Pair("main", main);
            // concat appends the fixed "last month vs first" row after the one or two month rows.
            Object rows = JsOperations.invokeMethod(detail, "concat", JsOperations.createArray(JsOperations.createArray("Bunga bulan terakhir vs pertama", "naik bertahap")));
            fields[1] = new Pair("rows", rows);
            fields[2] = new Pair("note", "Asumsi pencairan bertahap merata tiap bulan dan hanya bunga yang dibayar selama pembangunan. Skema bank bisa berbeda.");
            return JsOperations.newObject(fields);
        }
        // Returned when p or the rounded month count fails its check against zero.
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi pinjaman dan masa pembangunan.");
    }

    /**
     * Measures the interval between two frequencies, a and b, in semitones as 12 × log₂(b ÷ a).
     * The same value is also shown in cents (semitones × 100), as the plain ratio and in octaves
     * (semitones ÷ 12).
     */
    private final Object musicInterval(Object it) {
        List list = (List) it;
        Intrinsics.checkNotNullParameter(list, "a");
        Object v = JsOperations.elementAt(0, list);
        Object frekuensi1 = JsOperations.getProperty(v, "a");
        Double zero = 0.0;
        if (JsOperations.compareRelational(2, frekuensi1, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(v, "b"), zero)) {
            // For a = 440 and b = 880 the ratio is 2. For b = 660 it is 1.5, which gives about
            // 0.585 octaves or 7.02 semitones.
            double interval = JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(v, "b")) / JsOperations.toNumber(JsOperations.getProperty(v, "a")));
            // The log in base 2 is the natural-log quotient, which can miss an integer by a
            // rounding error. That is why the snap below keeps dekat only when 2 raised to it
            // reproduces the ratio exactly.
            double log2 = StrictMath.log(interval) / StrictMath.log(2.0);
            // StrictMath.rint rounds to the nearest integer, and ties go to the even one.
            double dekat = StrictMath.rint(log2);
            // exact powers of two give a whole number of octaves
            double oktaf = Math.abs(log2 - dekat) < 1e-12 && StrictMath.pow(2.0, dekat) == interval ? dekat : log2;
            // One exact octave (ratio 2) becomes 12 semitones, then 1200 cents and 1 octave in the
            // rows.
            Double semitone = oktaf * 12.0;
            JsArray main = JsOperations.createArray("Selisih",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", semitone)), JsOperations.toJsString(" semitone")));
            Pair mainField = new Pair("main", main);
            JsArray cent = JsOperations.createArray("Dalam cent",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.countFormat, "format", MiscUtils.multiplyBoxed(semitone, 100.0))), JsOperations.toJsString(" cent")));
            // The ratio row recomputes b over a through MiscUtils.divideByField rather than
            // reusing interval.
            JsArray rasio = JsOperations.createArray("Rasio frekuensi",
                    JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", MiscUtils.divideByField(v, "a", JsOperations.toNumber(JsOperations.getProperty(v, "b")))));
            JsArray oktafRow = JsOperations.createArray("Oktaf", JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", MiscUtils.divideBoxed(semitone, 12.0)));
            Pair[] fields = new Pair[3];
            fields[0] = mainField;
            fields[1] = new Pair("rows", JsOperations.createArray(cent, rasio, oktafRow));
            // The note prints the formula used, with f₁ for a and f₂ for b.
            fields[2] = new Pair("note", "12 × log₂(f₂ ÷ f₁)");
            return JsOperations.newObject(fields);
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi kedua frekuensi.");
    }

    /**
     * Sizes a rooftop solar system, as the labels read. Monthly need k, hours j, efficiency e and
     * panel rating wp give the capacity needed, the panel count and installed capacity, monthly
     * production, the roof area from ap, monthly savings at tariff t, the cost at price b, and
     * payback in years.
     */
    private final Object solarPanel(Object it) {
        List list = (List) it;
        Intrinsics.checkNotNullParameter(list, "a");
        // Loop counter for the minimum below, declared up front and starting at 0.
        int i = 0;
        Object v = JsOperations.elementAt(0, list);
        Object kebutuhan = JsOperations.getProperty(v, "k");
        Double zero = 0.0;
        // All four of k, j, e and wp are compared against zero; failing any one returns the "fill
        // in all numbers above zero" prompt.
        if (JsOperations.compareRelational(2, kebutuhan, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(v, "j"), zero) && JsOperations.compareRelational(2, JsOperations.getProperty(v, "e"), zero)
                && JsOperations.compareRelational(2, JsOperations.getProperty(v, "wp"), zero)) {
            Object[] calon = new Object[2];
            double harian = JsOperations.toNumber(JsOperations.getProperty(v, "k")) / 30.0;
            double jam = JsOperations.toNumber(JsOperations.getProperty(v, "j"));
            // The daily need k/30 is divided by e × j / 100. With k = 300, j = 4 and e = 80: 10 /
            // 3.2 = 3.125.
            Double sistemKw = harian / (JsOperations.toNumber(JsOperations.getProperty(v, "e")) * jam / 100.0);
            // Rounding up makes panel count times wp at least the computed capacity. 3.125 × 1000
            // / 500 = 6.25 becomes 7 panels.
            Double panel = Math.ceil(JsOperations.toNumber(JsOperations.toNumber(sistemKw) * 1000.0 / JsOperations.toNumber(JsOperations.getProperty(v, "wp"))));
            Double kWp = MiscUtils.multiplyDivideField(v, "wp", JsOperations.toNumber(panel), 1000.0);
            double harianTerpasang = MathOps.multiplyField(v, "j", JsOperations.toNumber(kWp));
            // Production comes from installed, not needed, capacity. With 7 × 500 / 1000 = 3.5,
            // monthly production is 80 × (4 × 3.5) / 100 × 30 = 336.
            Double produksi = JsOperations.toNumber(JsOperations.getProperty(v, "e")) * harianTerpasang / 100.0 * 30.0;
            calon[0] = produksi;
            calon[1] = JsOperations.getProperty(v, "k");
            // Math.min over both values; NaN wins
            double terpakai = Double.POSITIVE_INFINITY;
            // Production is capped at the need k, so surplus beyond it earns no saving. With 336
            // produced and 300 needed, 300 is credited.
            for (; i < 2; i++) {
                double nilai = JsOperations.toNumber(calon[i]);
                if (Double.isNaN(nilai)) {
                    terpakai = Double.NaN;
                    break;
                }
                if (nilai < terpakai) {
                    terpakai = nilai;
                }
            }
            // Savings multiply the credited energy by t; cost multiplies installed capacity by b.
            Double hemat = MiscUtils.multiplyField(v, "t", terpakai);
            Double biaya = MiscUtils.multiplyField(v, "b", JsOperations.toNumber(kWp));
            JsArray main = JsOperations.createArray("Kapasitas kebutuhan",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", sistemKw)), JsOperations.toJsString(" kWp")));
            Pair mainField = new Pair("main", main);
            JsArray rowPanel = JsOperations.createArray("Jumlah panel",
                    MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(panel), JsOperations.toJsString(" panel (")), JsOperations.toJsString(JsOperations.getProperty(v, "wp"))),
                            JsOperations.toJsString(" Wp)")));
            JsArray rowAtap = JsOperations.createArray("Luas atap dibutuhkan",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", MiscUtils.multiplyField(v, "ap", JsOperations.toNumber(panel)))),
                            JsOperations.toJsString(" m²")));
            JsArray rowProduksi = JsOperations.createArray("Produksi per bulan",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.countFormat, "format", produksi)), JsOperations.toJsString(" kWh")));
            JsArray rowHemat = JsOperations.createArray("Penghematan per bulan", JsOperations.callFunction(CalculatorCatalog.currency, hemat));
            JsArray rowBiaya = JsOperations.createArray("Perkiraan biaya", JsOperations.callFunction(CalculatorCatalog.currency, biaya));
            // Savings are monthly, so cost ÷ savings ÷ 12 gives years. If the savings check
            // against zero fails, a dash is shown instead.
            String balik = JsOperations.compareRelational(2, hemat, zero)
                    ? MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.rateFormat, "format", Double.valueOf(JsOperations.toNumber(biaya) / JsOperations.toNumber(hemat) / 12.0))),
                    JsOperations.toJsString(" tahun")) : "—";
            Pair[] fields = new Pair[3];
            fields[0] = mainField;
            fields[1] = new Pair("rows", JsOperations.createArray(rowPanel, rowAtap, rowProduksi, rowHemat, rowBiaya, JsOperations.createArray("Balik modal", balik)));
            fields[2] = new Pair("note", "Perkiraan kasar. Ketentuan ekspor-impor listrik (net metering), kondisi atap, dan bayangan mengubah hasil; minta survei dari instalatur.");
            return JsOperations.newObject(fields);
        }
        // Returned when any of the four guarded properties fails its check.
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi semua angka lebih dari nol.");
    }

    /**
     * Counts pizzas for a party, as the labels read. A base slice count from d, pd, a and pa is
     * grown by c percent as a reserve, and then divided by the slices per pizza s and rounded up.
     */
    private final Object pizzaCount(Object it) {
        List list = (List) it;
        Intrinsics.checkNotNullParameter(list, "a");
        Object v = JsOperations.elementAt(0, list);
        double basePizza = MathOps.multiplyField(v, "pd", JsOperations.toNumber(JsOperations.getProperty(v, "d")));
        double dasar = MiscUtils.multiplyAddField(v, "pa", JsOperations.toNumber(JsOperations.getProperty(v, "a")), basePizza);
        // The reserve scales the base by 1 + c/100. A base of 10 × 3 + 5 × 2 = 40 with c = 10
        // gives 44.
        Double raw = (JsOperations.toNumber(JsOperations.getProperty(v, "c")) / 100.0 + 1.0) * dasar;
        Double zero = 0.0;
        // The guard runs after raw is computed, so it checks the derived count rather than any
        // single input, along with s.
        if (JsOperations.compareRelational(2, raw, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(v, "s"), zero)) {
            Pair[] fields = new Pair[3];
            // Rounding up covers a partial pizza: 44 slices at s = 8 is 5.5, so 6 pizzas.
            JsArray main = JsOperations.createArray("Pizza dibutuhkan",
                    MiscUtils.concat(JsOperations.toJsString(Math.ceil(JsOperations.toNumber(JsOperations.toNumber(raw) / JsOperations.toNumber(JsOperations.getProperty(v, "s"))))),
                            JsOperations.toJsString(" loyang")));
            fields[0] = new Pair("main", main);
            // The total-slices row rounds raw up as well, here 44.
            JsArray rows = JsOperations.createArray(JsOperations.createArray("Total potong (dengan cadangan)",
                    JsOperations.invokeMethod(CalculatorCatalog.countFormat, "format", Math.ceil(JsOperations.toNumber(raw)))));
            fields[1] = new Pair("rows", rows);
            fields[2] = new Pair("note", "Tambah variasi rasa, termasuk satu pilihan tanpa daging.");
            return JsOperations.newObject(fields);
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah tamu.");
    }

    /**
     * Breaks vehicle running cost into cost per km: fuel from price h over consumption kml, and
     * fixed yearly costs rw, sp and pj over yearly distance km. It then scales the combined per-km
     * figure back up to a month and a year.
     */
    private final Object vehicleCostPerKm(Object it) {
        List list = (List) it;
        Intrinsics.checkNotNullParameter(list, "a");
        Object v = JsOperations.elementAt(0, list);
        Object konsumsi = JsOperations.getProperty(v, "kml");
        Double zero = 0.0;
        // kml and km are compared against zero first, because each is the divisor in one of the
        // per-km figures.
        if (JsOperations.compareRelational(2, konsumsi, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(v, "km"), zero)) {
            // Fuel per km is h divided by kml, through MiscUtils.divideByField; h = 10,000 and kml
            // = 40 give 250.
            Double bbcost = MiscUtils.divideByField(v, "kml", JsOperations.toNumber(JsOperations.getProperty(v, "h")));
            // The three fixed yearly costs are summed with addValues and the sum is divided by km.
            Double tetap = MiscUtils.divideByField(v, "km",
                    JsOperations.toNumber(JsOperations.addValues(JsOperations.addValues(JsOperations.getProperty(v, "rw"), JsOperations.getProperty(v, "sp")), JsOperations.getProperty(v, "pj"))));
            Pair mainField = new Pair("main", JsOperations.createArray("Biaya per km", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.addValues(bbcost, tetap))));
            JsArray rowBbm = JsOperations.createArray("BBM per km", JsOperations.callFunction(CalculatorCatalog.currency, bbcost));
            JsArray rowTetap = JsOperations.createArray("Biaya tetap dan perawatan per km", JsOperations.callFunction(CalculatorCatalog.currency, tetap));
            // The monthly figure combines the per-km sum with km and 12 through
            // MiscUtils.multiplyDivideField. The yearly row multiplies the same sum by km.
            JsArray rowBulan = JsOperations.createArray("Biaya per bulan",
                    JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyDivideField(v, "km", JsOperations.toNumber(JsOperations.addValues(bbcost, tetap)), 12.0)));
            JsArray rowTahun = JsOperations.createArray("Biaya per tahun",
                    JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(v, "km", JsOperations.toNumber(JsOperations.addValues(bbcost, tetap)))));
            Pair[] fields = new Pair[3];
            fields[0] = mainField;
            fields[1] = new Pair("rows", JsOperations.createArray(rowBbm, rowTetap, rowBulan, rowTahun));
            fields[2] = new Pair("note", "Belum termasuk parkir, tol, dan cicilan. Penyusutan adalah perkiraan turunnya nilai jual per tahun.");
            return JsOperations.newObject(fields);
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi konsumsi dan jarak per tahun.");
    }

    /**
     * Plans rice for o people at p grams of cooked rice each. Dividing by yield y gives the raw
     * rice weight. A fixed factor turns that into a volume, which is also shown in 180 ml cups and
     * as water at r times the volume.
     */
    private final Object riceWater(Object it) {
        List list = (List) it;
        Intrinsics.checkNotNullParameter(list, "a");
        Object v = JsOperations.elementAt(0, list);
        Object orang = JsOperations.getProperty(v, "o");
        Double zero = 0.0;
        // All four of o, p, r and y are compared against zero, which also keeps the division by y
        // from taking a zero.
        if (JsOperations.compareRelational(2, orang, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(v, "p"), zero) && JsOperations.compareRelational(2, JsOperations.getProperty(v, "r"), zero)
                && JsOperations.compareRelational(2, JsOperations.getProperty(v, "y"), zero)) {
            Double nasi = MiscUtils.multiplyField(v, "p", JsOperations.toNumber(JsOperations.getProperty(v, "o")));
            Double beras = MiscUtils.divideByField(v, "y", JsOperations.toNumber(nasi));
            // Volume is the raw weight divided by 0.83. For o = 4, p = 150 and y = 2.5: 600 g
            // cooked, 240 g raw, about 289 ml.
            Double volume = MiscUtils.divideBoxed(beras, 0.83);
            JsArray main = JsOperations.createArray("Beras yang dimasak",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.countFormat, "format", beras)), JsOperations.toJsString(" gram")));
            Pair mainField = new Pair("main", main);
            JsArray rowVolume = JsOperations.createArray("Volume beras",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.countFormat, "format", volume)), JsOperations.toJsString(" ml")));
            // Cups are the volume over 180 ml, matching the label; 289 ml is about 1.61 cups.
            JsArray rowGelas = JsOperations.createArray("Gelas takar rice cooker (180 ml)",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", MiscUtils.divideBoxed(volume, 180.0))), JsOperations.toJsString(" gelas")));
            // Water is property r times the volume, through MiscUtils.multiplyField.
            JsArray rowAir = JsOperations.createArray("Air",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.countFormat, "format", MiscUtils.multiplyField(v, "r", JsOperations.toNumber(volume)))),
                            JsOperations.toJsString(" ml")));
            // The cooked total is shown in kilograms by dividing grams by 1000.
            JsArray rowNasi = JsOperations.createArray("Total nasi matang",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", MiscUtils.divideBoxed(nasi, 1000.0))), JsOperations.toJsString(" kg")));
            Pair[] fields = new Pair[3];
            fields[0] = mainField;
            fields[1] = new Pair("rows", JsOperations.createArray(rowVolume, rowGelas, rowAir, rowNasi));
            fields[2] = new Pair("note", "Perkiraan untuk beras putih. Beras baru butuh lebih sedikit air, beras lama lebih banyak; rice cooker biasanya punya garis takar sendiri.");
            return JsOperations.newObject(fields);
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi semua angka lebih dari nol.");
    }

    /**
     * Estimates adult height from the parents' heights a and i. The sum is shifted by 13 cm up or
     * down depending on jk and then halved, and the result is reported with a ±8.5 cm range.
     */
    private final Object predictHeight(Object it) {
        List list = (List) it;
        Intrinsics.checkNotNullParameter(list, "a");
        Object v = JsOperations.elementAt(0, list);
        Object ayah = JsOperations.getProperty(v, "a");
        // Both heights are compared against 100, not zero, so values that do not look like
        // centimetres take the prompt.
        Double minimum = 100.0;
        if (JsOperations.compareRelational(2, ayah, minimum) && JsOperations.compareRelational(2, JsOperations.getProperty(v, "i"), minimum)) {
            // Only jk strictly equal to "l" takes the +13 branch; every other value, missing
            // included, takes −13.
            boolean isPria = JsOperations.strictEquals(JsOperations.getProperty(v, "jk"), "l");
            Object jumlah = JsOperations.addValues(JsOperations.getProperty(v, "a"), JsOperations.getProperty(v, "i"));
            // With a = 170 and i = 158 the sum is 328. The "l" branch gives (328 + 13) / 2 =
            // 170.5, and the other gives (328 − 13) / 2 = 157.5.
            Double dewasa = (isPria ? JsOperations.toNumber(JsOperations.addValues(jumlah, Double.valueOf(13.0))) : JsOperations.toNumber(jumlah) - 13.0) / 2.0;
            Pair[] fields = new Pair[3];
            JsArray main = JsOperations.createArray("Perkiraan tinggi dewasa",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", dewasa)), JsOperations.toJsString(" cm")));
            fields[0] = new Pair("main", main);
            // The range subtracts and adds 8.5, so 170.5 prints as 162 to 179 before numberFormat
            // applies.
            JsArray rows = JsOperations.createArray(JsOperations.createArray("Rentang wajar (±8,5 cm)",
                    MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.toNumber(dewasa) - 8.5)),
                            JsOperations.toJsString(" sampai ")), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", JsOperations.addValues(dewasa, 8.5)))),
                            JsOperations.toJsString(" cm"))));
            fields[1] = new Pair("rows", rows);
            fields[2] = new Pair("note", "Rumus tinggi menurut orang tua (mid-parental) hanya memperhitungkan genetik. Gizi, penyakit, dan kondisi lain memengaruhi; pantau pertumbuhan anak di Posyandu atau dokter anak.");
            return JsOperations.newObject(fields);
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tinggi kedua orang tua (dalam cm).");
    }

    /**
     * Estimates a monthly electricity bill from an appliance list in name:watt:hours:count form.
     * Each entry adds kWh and a cost row. The peak load in VA then picks a power class from the
     * catalog's list, and the bill is total kWh times tariff t.
     */
    private final Object electricityBill(Object it) {
        List list = (List) it;
        Double three = 3.0;
        Double one = 1.0;
        Double zero = 0.0;
        Intrinsics.checkNotNullParameter(list, "a");
        Object v = JsOperations.elementAt(0, list);
        // A shared holder is passed to FormulaFunction below. It has to be filled at the peak-load
        // step before the filter call for that function to see the computed VA.
        Ref.ObjectRef totalVa = new Ref.ObjectRef();
        Undefined undefined = Undefined.INSTANCE;
        totalVa.element = undefined;
        // CalculatorCatalog.splitInputList yields the entries. Each entry is indexed as an array:
        // 0 is the name, 1 the watts, 2 the hours and 3 the count.
        Object alat = CalculatorCatalog.splitInputList(JsOperations.getProperty(v, "a"));
        // When the list length converts to false, the format prompt is returned before any entry
        // is read.
        if (!JsOperations.toBoolean(JsOperations.getProperty(alat, "length"))) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi alat dengan format nama:watt:jam:jumlah.");
        }
        JsArray rinci = JsOperations.createArray();
        Double i = zero;
        Object totalWatt = i;
        Object totalKwh = totalWatt;
        for (; JsOperations.compareRelational(0, i, JsOperations.getProperty(alat, "length")); i = JsOperations.toNumber(i) + 1.0) {
            Double watt = JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(alat, i), one));
            Double jamPakai = JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(alat, i), 2.0));
            Double jumlah;
            // A missing fourth part defaults the count to 1, so "lamp:10:5" means one lamp.
            if (JsOperations.strictEquals(JsOperations.getProperty(JsOperations.getProperty(alat, i), three), undefined)) {
                jumlah = one;
            } else {
                jumlah = JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(alat, i), three));
            }
            // Watts, hours and count are compared against zero and hours against 24. The first
            // failing entry returns an error naming it by its first part, and rows built so far
            // are dropped.
            if (!JsOperations.compareRelational(3, watt, zero) || !JsOperations.compareRelational(3, jamPakai, zero)
                    || (!JsOperations.compareRelational(1, jamPakai, 24.0) || !JsOperations.compareRelational(3, jumlah, zero))) {
                return JsOperations.callFunction(CalculatorCatalog.optionType,
                        MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("Format salah pada alat \""), JsOperations.toJsString(JsOperations.getProperty(JsOperations.getProperty(alat, i), zero))),
                                JsOperations.toJsString("\". Contoh: kulkas:120:24:1")));
            }
            double dayaSatuan = JsOperations.toNumber(watt);
            // The all-on wattage accumulates count times watts per entry, without any hours
            // factor.
            totalWatt = JsOperations.addValues(totalWatt, JsOperations.toNumber(jumlah) * dayaSatuan);
            double dayaSatuan2 = JsOperations.toNumber(watt);
            double dayaAlat = JsOperations.toNumber(jumlah) * dayaSatuan2;
            // Monthly kWh per entry is hours × watts × count / 1000, combined with property h. The
            // example entry kulkas:120:24:1 is 2.88 per day, so h = 30 gives 86.4.
            Double kwhBulan = MiscUtils.multiplyField(v, "h", JsOperations.toNumber(jamPakai) * dayaAlat / 1000.0);
            totalKwh = JsOperations.addValues(totalKwh, kwhBulan);
            Object nama = JsOperations.getProperty(JsOperations.getProperty(alat, i), zero);
            String energi = MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", kwhBulan)), JsOperations.toJsString(" kWh, "));
            Object biaya = JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(v, "t", JsOperations.toNumber(kwhBulan)));
            JsOperations.invokeMethod(rinci, "push", JsOperations.createArray(nama, MiscUtils.concat(energi, JsOperations.toJsString(biaya))));
        }
        double totalDaya = JsOperations.toNumber(totalWatt);
        // Peak VA takes f percent of total watts and divides by 0.8, the cos φ named in the row
        // label; f = 50 and 1000 W give 625 VA.
        totalVa.element = JsOperations.toNumber(JsOperations.getProperty(v, "f")) / 100.0 * totalDaya / 0.8;
        // The first class kept by the FormulaFunction filter is chosen, read with index zero.
        Object standar = JsOperations.getProperty(JsOperations.invokeMethod(CalculatorCatalog.plnPowerClasses, "filter", new JsFunction(new FormulaFunction(totalVa, 1))), zero);
        // When the filter leaves nothing, the last entry of the class list is used instead.
        if (!JsOperations.toBoolean(standar)) {
            Object golongan = CalculatorCatalog.plnPowerClasses;
            standar = JsOperations.getProperty(golongan, JsOperations.toNumber(JsOperations.getProperty(golongan, "length")) - 1.0);
        }
        // The three summary rows go after the per-appliance rows, in the order total watts, peak
        // VA, then chosen class.
        JsOperations.invokeMethod(rinci, "push",
                JsOperations.createArray("Total daya bila semua menyala",
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.countFormat, "format", totalWatt)), JsOperations.toJsString(" W"))));
        JsOperations.invokeMethod(rinci, "push",
                JsOperations.createArray(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("Perkiraan beban puncak ("), JsOperations.toJsString(JsOperations.getProperty(v, "f"))),
                        JsOperations.toJsString("% bersamaan, cos φ 0,8)")),
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.countFormat, "format", totalVa.element)), JsOperations.toJsString(" VA"))));
        JsOperations.invokeMethod(rinci, "push",
                JsOperations.createArray("Golongan daya PLN yang cukup",
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.countFormat, "format", standar)), JsOperations.toJsString(" VA"))));
        Pair[] fields = new Pair[3];
        // The bill is the total kWh times tariff t.
        JsArray main = JsOperations.createArray("Tagihan per bulan", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(v, "t", JsOperations.toNumber(totalKwh))));
        fields[0] = new Pair("main", main);
        fields[1] = new Pair("rows", rinci);
        fields[2] = new Pair("note", "Perkiraan tanpa pajak penerangan jalan dan biaya lain. Alat bermotor (AC, kulkas, pompa) menarik arus lebih besar saat menyala, jadi beri ruang pada daya terpasang.");
        return JsOperations.newObject(fields);
    }

    /**
     * Splits a 3 percent savings contribution on salary g. With s equal to "mandiri" the whole 3
     * percent is shown as self-paid; otherwise it splits into 2.5 percent withheld from the
     * employee and 0.5 percent paid by the employer.
     */
    private final Object savingsContribution(Object it) {
        List list = (List) it;
        Intrinsics.checkNotNullParameter(list, "a");
        Object v = JsOperations.elementAt(0, list);
        // A salary that fails the check against zero returns the prompt before any amount is
        // computed.
        if (!JsOperations.compareRelational(2, JsOperations.getProperty(v, "g"), 0.0)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi gaji.");
        }
        // Computed before the branch because both branches show it; g = 5,000,000 gives 150,000.
        Double iuran3 = MiscUtils.multiplyField(v, "g", 0.03);
        // Only the exact string "mandiri" takes the self-paid branch; any other s, missing
        // included, falls to the employee split.
        if (JsOperations.strictEquals(JsOperations.getProperty(v, "s"), "mandiri")) {
            Pair[] fields = new Pair[3];
            JsArray main = JsOperations.createArray("Iuran per bulan", JsOperations.callFunction(CalculatorCatalog.currency, iuran3));
            fields[0] = new Pair("main", main);
            JsArray rows = JsOperations.createArray(JsOperations.createArray("Persentase", "3% ditanggung sendiri"));
            fields[1] = new Pair("rows", rows);
            fields[2] = new Pair("note", "Kewajiban dan jadwal pelaksanaan berbeda untuk tiap kelompok peserta (ASN, BUMN, swasta, mandiri); cek BP Tapera.");
            return JsOperations.newObject(fields);
        }
        Pair[] fields = new Pair[3];
        // The employee share is g × 0.025 (125,000 for g = 5,000,000), with the employer's g ×
        // 0.005 (25,000) as a row.
        JsArray main = JsOperations.createArray("Potongan gaji karyawan", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(v, "g", 0.025)));
        fields[0] = new Pair("main", main);
        JsArray rows = JsOperations.createArray(
                JsOperations.createArray("Ditanggung pemberi kerja (0,5%)", JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(v, "g", 0.005))),
                JsOperations.createArray("Total iuran (3%)", JsOperations.callFunction(CalculatorCatalog.currency, iuran3)));
        fields[1] = new Pair("rows", rows);
        fields[2] = new Pair("note", "Iuran 3% dari gaji: 2,5% pekerja dan 0,5% pemberi kerja (PP 21/2024). Kewajiban dan jadwal pelaksanaan berbeda untuk tiap kelompok peserta; cek BP Tapera.");
        return JsOperations.newObject(fields);
    }

    /**
     * Dispatches on kind. Kinds 0, 1, 4, 7 to 11 and 24 compute inline. Kinds 2, 3, 5, 6 and 26
     * test one property of the first list element against a fixed string. Most other kinds
     * delegate, and 28 or an unlisted kind returns null.
     */
    @Override
    public final Object invoke(Object p1) {
        Undefined undefined = Undefined.INSTANCE;
        switch (this.kind) {
            // Suggests an air-conditioner size, as the labels read. Room area p × l gives 600 per
            // m². Each person beyond two adds 600, and property w adds its own term. A factor
            // chosen by m scales the load, and dividing by 9000 gives PK, which is matched against
            // a list of standard sizes.
            case 0: {
                List list = (List) p1;
                Double one = 1.0;
                Intrinsics.checkNotNullParameter(list, "a");
                int i = 0;
                Object v = JsOperations.elementAt(0, list);
                // Holder for the raw PK value. It is assigned before the size filter runs, and the
                // FormulaFunction given to that filter holds the same holder.
                Ref.ObjectRef pkRef = new Ref.ObjectRef();
                pkRef.element = undefined;
                Object panjang = JsOperations.getProperty(v, "p");
                Double zero = 0.0;
                if (JsOperations.compareRelational(2, panjang, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(v, "l"), zero)) {
                    double p = JsOperations.toNumber(JsOperations.getProperty(v, "p"));
                    // For a 3 × 4 room the area heat is 12 × 600 = 7200.
                    double kalor = JsOperations.toNumber(JsOperations.getProperty(v, "l")) * p * 600.0;
                    // The candidates are 0 and o − 2, so with one or two occupants the extra is 0,
                    // and with four it is 2.
                    Object[] calon = {zero, JsOperations.toNumber(JsOperations.getProperty(v, "o")) - 2.0};
                    // Math.max over both values; NaN wins
                    double terbesar = Double.NEGATIVE_INFINITY;
                    double tambahan;
                    while (true) {
                        if (i >= 2) {
                            tambahan = terbesar;
                            break;
                        }
                        double nilai = JsOperations.toNumber(calon[i]);
                        if (Double.isNaN(nilai)) {
                            tambahan = Double.NaN;
                            break;
                        }
                        if (nilai > terbesar) {
                            terbesar = nilai;
                        }
                        i++;
                    }
                    // The occupant extra times 600 is added to the area heat, and property w joins
                    // through MiscUtils.multiplyAddField with 3.412. For the example, with w
                    // contributing nothing, 1200 + 7200 = 8400.
                    double beban = MiscUtils.multiplyAddField(v, "w", 3.412, tambahan * 600.0 + kalor);
                    Pair[] faktor = new Pair[3];
                    faktor[0] = new Pair("r", one);
                    Double faktorSedang = 1.1;
                    faktor[1] = new Pair("s", faktorSedang);
                    Double faktorTinggi = 1.25;
                    faktor[2] = new Pair("t", faktorTinggi);
                    // Property m selects the factor by key: r gives 1, s gives 1.1 and t gives
                    // 1.25. With s, 8400 becomes 9240.
                    Double btuPerJam = JsOperations.toNumber(JsOperations.getProperty(JsOperations.newObject(faktor), JsOperations.getProperty(v, "m"))) * beban;
                    // Raw PK divides the load by 9000, so 9240 gives about 1.03.
                    pkRef.element = MiscUtils.divideBoxed(btuPerJam, 9000.0);
                    JsArray ukuran = JsOperations.createArray(0.5, 0.75, one, 1.5, 2.0, 2.5, 3.0);
                    // The first of the seven standard sizes that the FormulaFunction keeps is
                    // taken, by index zero.
                    Object pilihan = JsOperations.getProperty(JsOperations.invokeMethod(ukuran, "filter", new JsFunction(new FormulaFunction(pkRef, 3))), zero);
                    // If no size is kept, the raw PK is rounded up, so 3.4 suggests 4.
                    Object pk = !JsOperations.toBoolean(pilihan) ? Double.valueOf(Math.ceil(JsOperations.toNumber(pkRef.element))) : pilihan;
                    Pair[] fields = new Pair[3];
                    JsArray main = JsOperations.createArray("Saran kapasitas AC",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", pk)), JsOperations.toJsString(" PK")));
                    fields[0] = new Pair("main", main);
                    JsArray rows = JsOperations.createArray(JsOperations.createArray("Beban pendinginan",
                                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.countFormat, "format", btuPerJam)), JsOperations.toJsString(" BTU/jam"))),
                            JsOperations.createArray("Setara",
                                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", pkRef.element)), JsOperations.toJsString(" PK"))));
                    fields[1] = new Pair("rows", rows);
                    fields[2] = new Pair("note", "Aturan praktis sekitar 600 BTU/jam per m² dan 1 PK ≈ 9.000 BTU/jam. Tinggi plafon, ukuran jendela, dan kualitas isolasi memengaruhi hasil.");
                    return JsOperations.newObject(fields);
                }
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi ukuran ruangan.");
            }
            // Counts days between the dates dari and ke. The millisecond difference is divided by
            // 8.64E07 and rounded half up. The rows show the count as weeks and the target date,
            // and the wording changes with the sign.
            case 1: {
                List list = (List) p1;
                Double zero = 0.0;
                Intrinsics.checkNotNullParameter(list, "a");
                Object v = JsOperations.elementAt(0, list);
                CalcDate dari = CalculatorCatalog.parseDate(JsOperations.getProperty(v, "dari"));
                CalcDate ke = CalculatorCatalog.parseDate(JsOperations.getProperty(v, "ke"));
                Object result;
                // Both parsed dates must convert to true; if either fails to parse, the two-dates
                // prompt is returned.
                if (JsOperations.toBoolean(dari) && JsOperations.toBoolean(ke)) {
                    double selisih = JsOperations.toNumber((JsOperations.toNumber(ke) - JsOperations.toNumber(dari)) / 8.64E07);
                    // Math.round: halves round up
                    if (!Double.isNaN(selisih) && !Double.isInfinite(selisih)) {
                        double floor = Math.floor(selisih);
                        if (selisih - floor >= 0.5) {
                            selisih = 1 + floor;
                        } else {
                            selisih = floor;
                        }
                    }
                    // A difference of 10.5 rounds to 11, and −10.5 rounds to −10, the same half-up
                    // rule as elsewhere in this file.
                    Double hari = selisih;
                    // Days are compared against zero to choose between "days to go" and "days
                    // ago"; the count itself is shown as an absolute value.
                    JsArray main = JsOperations.createArray(JsOperations.compareRelational(3, hari, zero) ? "Hari lagi" : "Hari yang lalu",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.countFormat, "format", Math.abs(JsOperations.toNumber(hari)))),
                                    JsOperations.toJsString(" hari")));
                    Pair mainField = new Pair("main", main);
                    // Weeks are the absolute day count over 7, formatted with rateFormat, so 10
                    // days shows about 1.43.
                    JsArray rows = JsOperations.createArray(JsOperations.createArray("Setara",
                                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.rateFormat, "format", Math.abs(JsOperations.toNumber(hari)) / 7.0)),
                                            JsOperations.toJsString(" minggu"))),
                            JsOperations.createArray("Tanggal tujuan", CalculatorCatalog.formatDate(ke)));
                    Pair rowsField = new Pair("rows", rows);
                    // Only an exact zero gets the "same dates" note; any other count notes that
                    // the start date is not counted.
                    String note = JsOperations.strictEquals(hari, zero) ? "Kedua tanggal sama." : "Tanggal awal tidak dihitung.";
                    result = JsOperations.newObject(mainField, rowsField, new Pair("note", note));
                } else {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi kedua tanggal.");
                }
                return result;
            }
            // Reports whether property m of the first element, read through
            // MiscUtils.getFieldOfListItem, equals "m2h".
            case 2: {
                List list = (List) p1;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "m2h");
            }
            // Same lookup as kind 2, tested against "h2m"; kinds 5 and 6 repeat this test exactly.
            case 3: {
                List list = (List) p1;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "h2m");
            }
            // Returns a two-element array. The first element is the string form of addValues
            // applied to the second list element and 1. The second is the first list element
            // unchanged.
            case 4: {
                List list = (List) p1;
                Intrinsics.checkNotNullParameter(list, "a");
                Object item = JsOperations.elementAt(0, list);
                return JsOperations.createArray(JsOperations.toJsString(JsOperations.addValues(JsOperations.elementAt(1, list), 1.0)), item);
            }
            case 5: {
                List list = (List) p1;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "h2m");
            }
            case 6: {
                List list = (List) p1;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "h2m");
            }
            // Converts between Gregorian and tabular Hijri dates. When m is "m2h", a parsed date d
            // becomes a Hijri day, month and year. Otherwise Hijri year y, month bl and day hd are
            // turned into a day number and then into a Gregorian date by the Julian-day algorithm.
            case 7: {
                List list = (List) p1;
                Double two = 2.0;
                Double zero = 0.0;
                Double one = 1.0;
                Intrinsics.checkNotNullParameter(list, "a");
                Object v = JsOperations.elementAt(0, list);
                Object result;
                if (JsOperations.strictEquals(JsOperations.getProperty(v, "m"), "m2h")) {
                    CalcDate date = CalculatorCatalog.parseDate(JsOperations.getProperty(v, "d"));
                    if (JsOperations.toBoolean(date)) {
                        Object[] calonBulan = new Object[2];
                        // The month from getMonth is raised by 1 before it reaches
                        // CalculatorCatalog.julianDay. The floored result plus 0.5 is the day
                        // number used from here on.
                        Double jde = Math.floor(JsOperations.toNumber(CalculatorCatalog.julianDay(JsOperations.invokeMethod(date, "getFullYear"),
                                JsOperations.addValues(JsOperations.invokeMethod(date, "getMonth"), one), JsOperations.invokeMethod(date, "getDate"), zero))) + 0.5;
                        // The Hijri year comes from the day count since
                        // CalculatorCatalog.hijriEpoch, scaled by 30, offset by 10646, divided by
                        // 10631 and floored.
                        Double tahun = Math.floor(JsOperations.toNumber(((JsOperations.toNumber(jde) - JsOperations.toNumber(CalculatorCatalog.hijriEpoch)) * 30.0 + 10646.0)
                                / 10631.0));
                        calonBulan[0] = 12.0;
                        double jdeValue = JsOperations.toNumber(jde);
                        Double hariBulan = 29.0;
                        // The month estimate counts days since the year's first day plus 29,
                        // divides by 29.5, rounds up and adds 1.
                        calonBulan[1] = Math.ceil(JsOperations.toNumber((jdeValue - JsOperations.toNumber(JsOperations.addValues(hariBulan, CalculatorCatalog.islamicToDayNumber(tahun, one, one)))) / 29.5)) + 1.0;
                        // Math.min over both values; NaN wins
                        double terkecil = Double.POSITIVE_INFINITY;
                        // Taking the minimum with 12 caps the month, so an estimate of 13 late in
                        // the year becomes 12. A NaN estimate stays NaN.
                        for (int i = 0; i < 2; i++) {
                            double nilai = JsOperations.toNumber(calonBulan[i]);
                            if (Double.isNaN(nilai)) {
                                terkecil = Double.NaN;
                                break;
                            }
                            if (nilai < terkecil) {
                                terkecil = nilai;
                            }
                        }
                        Pair[] fields = new Pair[3];
                        Double bulan = terkecil;
                        // The day of the month is the day number minus the first day of the
                        // computed month, plus 1.
                        JsArray hijriah = JsOperations.createArray(tahun, bulan,
                                JsOperations.toNumber(jde) - JsOperations.toNumber(CalculatorCatalog.islamicToDayNumber(tahun, bulan, one)) + 1.0);
                        // The text is built as day, month name, year and " H", with the name
                        // looked up at month − 1 in hijriMonthNames.
                        String teks = MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(JsOperations.getProperty(hijriah, two)), JsOperations.toJsString(" ")),
                                JsOperations.toJsString(JsOperations.getProperty(CalculatorCatalog.hijriMonthNames, JsOperations.toNumber(JsOperations.getProperty(hijriah, one)) - 1.0))), JsOperations.toJsString(" ")),
                                JsOperations.toJsString(JsOperations.getProperty(hijriah, zero))), JsOperations.toJsString(" H"));
                        JsArray main = JsOperations.createArray("Tanggal Hijriah", teks);
                        fields[0] = new Pair("main", main);
                        JsArray rows = JsOperations.createArray(JsOperations.createArray("Tanggal Masehi", CalculatorCatalog.formatDate(date)));
                        fields[1] = new Pair("rows", rows);
                        fields[2] = new Pair("note",
                                "Kalender Hijriah aritmetik (tabular), bisa selisih 1 sampai 2 hari dari penetapan resmi. Awal Ramadhan, Syawal, dan Dzulhijjah di Indonesia ditetapkan Kemenag lewat sidang isbat.");
                        return JsOperations.newObject(fields);
                    }
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal.");
                } else {
                    // Year and day are rounded half up. The month bl is used as entered.
                    double tahunMentah = JsOperations.toNumber(JsOperations.getProperty(v, "y"));
                    // Math.round: halves round up
                    if (!Double.isNaN(tahunMentah) && !Double.isInfinite(tahunMentah)) {
                        double floor = Math.floor(tahunMentah);
                        if (tahunMentah - floor >= 0.5) {
                            tahunMentah = 1 + floor;
                        } else {
                            tahunMentah = floor;
                        }
                    }
                    Double ty = tahunMentah;
                    Double tm = JsOperations.toNumber(JsOperations.getProperty(v, "bl"));
                    double hariMentah = JsOperations.toNumber(JsOperations.getProperty(v, "hd"));
                    // Math.round: halves round up
                    if (!Double.isNaN(hariMentah) && !Double.isInfinite(hariMentah)) {
                        double floor = Math.floor(hariMentah);
                        if (hariMentah - floor >= 0.5) {
                            hariMentah = floor + 1;
                        } else {
                            hariMentah = floor;
                        }
                    }
                    Double td = hariMentah;
                    // The year is compared against 1 and the day against 1 and 30. On failure the
                    // prompt stating the 1 to 30 range is returned.
                    if (JsOperations.compareRelational(3, ty, one) && JsOperations.compareRelational(3, td, one) && JsOperations.compareRelational(1, td, 30.0)) {
                        // Julian day number to Gregorian (or Julian before 1582) calendar date
                        Object jd = JsOperations.addValues(CalculatorCatalog.islamicToDayNumber(ty, tm, td), 0.5);
                        // The algorithm splits the day number into whole part Z and fraction F.
                        // Adding 0.5 above shifts the start of the day as the algorithm expects.
                        Double zs = Math.floor(JsOperations.toNumber(jd));
                        Double frac = MiscUtils.subtractBoxedFrom(zs, JsOperations.toNumber(jd));
                        // Z is compared against 2299161. When the check does not hold, alpha adds
                        // back the skipped century leap days. For Z = 2436116, alpha is
                        // floor(568899.75 / 36524.25) = 15, and the adjusted value is 2436116 + 1
                        // + 15 − 3 = 2436129.
                        if (!JsOperations.compareRelational(0, zs, 2.299161E06)) {
                            Double alpha = Math.floor(JsOperations.toNumber((JsOperations.toNumber(zs) - 1.86721625E06) / 36524.25));
                            zs = JsOperations.toNumber(JsOperations.addValues(JsOperations.addValues(zs, one), alpha)) - Math.floor(JsOperations.toNumber(JsOperations.toNumber(alpha) / 4.0));
                        }
                        Object b = JsOperations.addValues(zs, 1524.0);
                        Double c4 = Math.floor(JsOperations.toNumber((JsOperations.toNumber(b) - 122.1) / 365.25));
                        Double d4 = Math.floor(JsOperations.toNumber(JsOperations.toNumber(c4) * 365.25));
                        // Continuing the example: B = 2437653, C = floor(2437530.9 / 365.25) =
                        // 6673, D = 2437313, and E = floor(340 / 30.6001) = 11.
                        Double e4 = Math.floor(JsOperations.toNumber((JsOperations.toNumber(b) - JsOperations.toNumber(d4)) / 30.6001));
                        // The day is B − D − floor(30.6001 × E) + F, which gives 340 − 336 = 4 in
                        // the example.
                        Object day1 = JsOperations.addValues(JsOperations.toNumber(b) - JsOperations.toNumber(d4)
                                - Math.floor(JsOperations.toNumber(JsOperations.toNumber(e4) * 30.6001)), frac);
                        boolean sebelum14 = JsOperations.compareRelational(0, e4, 14.0);
                        double e4Value = JsOperations.toNumber(e4);
                        Double m4 = sebelum14 ? e4Value - 1.0 : e4Value - 13.0;
                        double tahunDasar;
                        double koreksi;
                        // The month found from E is compared against 2 to pick 4716 or 4715 to
                        // subtract from C for the year.
                        if (JsOperations.compareRelational(2, m4, two)) {
                            tahunDasar = JsOperations.toNumber(c4);
                            koreksi = 4716.0;
                        } else {
                            tahunDasar = JsOperations.toNumber(c4);
                            koreksi = 4715.0;
                        }
                        double y4 = tahunDasar - koreksi;
                        Pair[] fields = new Pair[3];
                        JsArray masehi = JsOperations.createArray(y4, m4, Math.floor(JsOperations.toNumber(day1)));
                        Object[] dateArgs = new Object[3];
                        dateArgs[0] = JsOperations.getProperty(masehi, zero);
                        // Subtracting 1 from the month mirrors the +1 applied to getMonth in the
                        // other branch, before CalcFunctions.dateFromList builds the date.
                        dateArgs[1] = JsOperations.toNumber(JsOperations.getProperty(masehi, one)) - 1.0;
                        dateArgs[2] = JsOperations.getProperty(masehi, two);
                        JsArray main = JsOperations.createArray("Tanggal Masehi", CalculatorCatalog.formatDate(CalcFunctions.dateFromList(Arrays.asList(dateArgs))));
                        fields[0] = new Pair("main", main);
                        // The Hijri row echoes the rounded day and year and the unrounded month
                        // name lookup.
                        JsArray rows = JsOperations.createArray(JsOperations.createArray("Tanggal Hijriah",
                                MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(td), JsOperations.toJsString(" ")),
                                        JsOperations.toJsString(JsOperations.getProperty(CalculatorCatalog.hijriMonthNames, JsOperations.toNumber(tm) - 1.0))), JsOperations.toJsString(" ")), JsOperations.toJsString(ty)),
                                        JsOperations.toJsString(" H"))));
                        fields[1] = new Pair("rows", rows);
                        fields[2] = new Pair("note", "Kalender Hijriah aritmetik (tabular), bisa selisih 1 sampai 2 hari dari penetapan resmi.");
                        result = JsOperations.newObject(fields);
                    } else {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tahun dan tanggal Hijriah yang valid (tanggal 1 sampai 30).");
                    }
                }
                return result;
            }
            // Finds the n-th term and the sum of the first n terms. When j is "a" the sequence is
            // arithmetic with first term a1 and difference b; otherwise it is geometric with ratio
            // b. A geometric ratio with absolute value below 1 also gets an infinite-sum row.
            case 8: {
                List list = (List) p1;
                Intrinsics.checkNotNullParameter(list, "a");
                Object v = JsOperations.elementAt(0, list);
                Double n = JsOperations.toNumber(JsOperations.getProperty(v, "n"));
                Double one = 1.0;
                Object result;
                // n is compared against 1, and the minimum-terms prompt is returned when it fails.
                if (!JsOperations.compareRelational(3, n, one)) {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Banyak suku minimal 1.");
                } else {
                    JsArray extra = JsOperations.createArray();
                    Object suku;
                    Double jumlah;
                    if (JsOperations.strictEquals(JsOperations.getProperty(v, "j"), "a")) {
                        Object a1 = JsOperations.getProperty(v, "a1");
                        double langkah = JsOperations.toNumber(n) - 1.0;
                        // The arithmetic term is a1 + b(n − 1); a1 = 2, b = 3 and n = 5 give 14.
                        suku = JsOperations.addValues(a1, JsOperations.toNumber(JsOperations.getProperty(v, "b")) * langkah);
                        double nValue = JsOperations.toNumber(n);
                        // The arithmetic sum is (a1 + term) × n / 2, so the example gives (2 + 14)
                        // × 5 / 2 = 40.
                        jumlah = JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(v, "a1"), suku)) * nValue / 2.0;
                    } else {
                        double a1 = JsOperations.toNumber(JsOperations.getProperty(v, "a1"));
                        // The geometric term is a1·b^(n−1); a1 = 3, b = 2 and n = 4 give 24.
                        Double sukuN = CalcFunctions.power(JsOperations.getProperty(v, "b"), JsOperations.toNumber(n) - 1.0) * a1;
                        // A ratio strictly equal to 1 takes n × a1, which keeps the general
                        // formula's division by b − 1 from dividing by zero.
                        if (JsOperations.strictEquals(JsOperations.getProperty(v, "b"), one)) {
                            jumlah = MiscUtils.multiplyBoxed(n, JsOperations.toNumber(JsOperations.getProperty(v, "a1")));
                        } else {
                            double a1Value = JsOperations.toNumber(JsOperations.getProperty(v, "a1"));
                            // The general geometric sum (b^n − 1)·a1 / (b − 1) gives (16 − 1) × 3
                            // / 1 = 45 for the example.
                            jumlah = (CalcFunctions.power(JsOperations.getProperty(v, "b"), n) - 1.0) * a1Value / (JsOperations.toNumber(JsOperations.getProperty(v, "b")) - 1.0);
                        }
                        // The infinite sum a1 / (1 − b) is added only for |b| below 1; b = 0.5
                        // gives 2 × a1.
                        if (CalcFunctions.abs(JsOperations.getProperty(v, "b")) < 1.0) {
                            JsOperations.invokeMethod(extra, "push",
                                    JsOperations.createArray("Jumlah tak hingga",
                                            JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format",
                                                    JsOperations.toNumber(JsOperations.getProperty(v, "a1")) / (1.0 - JsOperations.toNumber(JsOperations.getProperty(v, "b"))))));
                        }
                        suku = sukuN;
                    }
                    JsArray main = JsOperations.createArray(MiscUtils.concat(JsOperations.toJsString("Suku ke-"), JsOperations.toJsString(n)),
                            JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", suku));
                    Pair mainField = new Pair("main", main);
                    // The finite-sum row comes first, and concat appends the infinite-sum row when
                    // there is one.
                    Object rows = JsOperations.invokeMethod(JsOperations.createArray(JsOperations.createArray(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("Jumlah "), JsOperations.toJsString(n)),
                            JsOperations.toJsString(" suku pertama")), JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", jumlah))), "concat", extra);
                    Pair rowsField = new Pair("rows", rows);
                    // The note prints the formula used, chosen by the same j test.
                    String note = JsOperations.strictEquals(JsOperations.getProperty(v, "j"), "a") ? "Un = a + (n−1)b, Sn = n(a + Un) ÷ 2"
                            : "Un = a·r^(n−1), Sn = a(rⁿ − 1) ÷ (r − 1)";
                    result = JsOperations.newObject(mainField, rowsField, new Pair("note", note));
                }
                return result;
            }
            // Finds the internal rate of return of a cash-flow list. First a grid of candidate
            // rates is scanned for a sign change of the FormulaFunction built on the flows. Then
            // 100 bisection steps narrow that bracket. Rows add the period count, the net total, a
            // yearly rate when per is 12, and MIRR when fin or rei pass their check.
            case 9: {
                List list = (List) p1;
                Double twelve = 12.0;
                Double zero = 0.0;
                Double one = 1.0;
                Intrinsics.checkNotNullParameter(list, "a");
                Object v = JsOperations.elementAt(0, list);
                // Four holders start as undefined. Each is later read or written by
                // FormulaFunction or AccountFunction, so each must be set before the call that
                // receives it.
                Ref.ObjectRef arus = new Ref.ObjectRef();
                arus.element = undefined;
                Ref.ObjectRef jumlahPeriode = new Ref.ObjectRef();
                jumlahPeriode.element = undefined;
                Ref.ObjectRef nilaiKiniKeluar = new Ref.ObjectRef();
                nilaiKiniKeluar.element = undefined;
                Ref.ObjectRef nilaiAkhirMasuk = new Ref.ObjectRef();
                nilaiAkhirMasuk.element = undefined;
                // The text in property cf is split on runs of commas, semicolons or newlines, so
                // "1,,2" yields two parts.
                Object potongan = JsOperations.invokeMethod(JsOperations.toJsString(JsOperations.getProperty(v, "cf")), "split", new JsRegExp("[,;\\n]+", ""));
                Object angka = JsOperations.invokeMethod(potongan, "map", new JsFunction(new CalcRouter2(2)));
                // The parts are mapped and then filtered by CalcRouter2 callbacks, and the result
                // is stored in the holder the NPV function reads.
                arus.element = JsOperations.invokeMethod(angka, "filter", new JsFunction(new CalcRouter2(3)));
                Object result;
                // The filtered list's length is compared against 2; failing that returns the
                // two-numbers prompt.
                if (JsOperations.compareRelational(0, JsOperations.getProperty(arus.element, "length"), 2.0)) {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi minimal dua angka arus kas.");
                } else {
                    if (JsOperations.toBoolean(JsOperations.invokeMethod(arus.element, "some", new JsFunction(new CalcRouter2(4))))) {
                        // Two separate some tests must both pass. Otherwise the message that flows
                        // need positive and negative values is returned.
                        if (JsOperations.toBoolean(JsOperations.invokeMethod(arus.element, "some", new JsFunction(new CalcRouter2(5))))) {
                            JsFunction npv = new JsFunction(new FormulaFunction(arus, 2));
                            // candidate rates: -99% to 100% in 1% steps, then up to 5000% in 50% steps
                            JsArray tebakanList = JsOperations.createArray();
                            for (Object tebakan = -0.99; JsOperations.compareRelational(0, tebakan, one); tebakan = JsOperations.addValues(tebakan, 0.01)) {
                                JsOperations.invokeMethod(tebakanList, "push", tebakan);
                            }
                            for (Object tebakan = one; JsOperations.compareRelational(1, tebakan, 50.0); tebakan = JsOperations.addValues(tebakan, 0.5)) {
                                JsOperations.invokeMethod(tebakanList, "push", tebakan);
                            }
                            Double idx = zero;
                            Object bawah;
                            Object atas;
                            while (true) {
                                // The scan stops one short of the last candidate, so idx + 1
                                // always names a candidate. With no bracket found, both bounds
                                // become null.
                                if (!JsOperations.compareRelational(0, idx, JsOperations.toNumber(JsOperations.getProperty(tebakanList, "length")) - 1.0)) {
                                    atas = null;
                                    bawah = null;
                                    break;
                                }
                                double nilai = JsOperations.toNumber(JsOperations.callFunction(npv, JsOperations.getProperty(tebakanList, idx)));
                                // A product at or below zero means a sign change or an exact root
                                // at either candidate. The first such pair wins, so with several
                                // roots the lowest bracketed rate is kept.
                                if (JsOperations.toNumber(JsOperations.callFunction(npv, JsOperations.getProperty(tebakanList, JsOperations.addValues(idx, one)))) * nilai <= 0.0) {
                                    bawah = JsOperations.getProperty(tebakanList, idx);
                                    atas = JsOperations.getProperty(tebakanList, JsOperations.addValues(idx, one));
                                    break;
                                }
                                idx = MiscUtils.addBoxed(idx, 1.0);
                            }
                            if (JsOperations.strictEquals(bawah, null)) {
                                return JsOperations.callFunction(CalculatorCatalog.optionType, "IRR tidak ditemukan untuk arus kas ini.");
                            }
                            // bisection within the bracket that changes sign
                            for (Double iterasi = zero; JsOperations.compareRelational(0, iterasi, 100.0); iterasi = MiscUtils.addBoxed(iterasi, 1.0)) {
                                // Each of the 100 steps halves the bracket. The half whose end
                                // values still have a product at or below zero is kept, and the
                                // other bound moves to the midpoint.
                                Double tengah = JsOperations.toNumber(JsOperations.addValues(bawah, atas)) / 2.0;
                                double nilaiBawah = JsOperations.toNumber(JsOperations.callFunction(npv, bawah));
                                if (JsOperations.toNumber(JsOperations.callFunction(npv, tengah)) * nilaiBawah <= 0.0) {
                                    atas = tengah;
                                } else {
                                    bawah = tengah;
                                }
                            }
                            // The midpoint of the final bracket is the rate per period; 0.01
                            // prints as 1%.
                            Double irr = JsOperations.toNumber(JsOperations.addValues(bawah, atas)) / 2.0;
                            Double periodePerTahun = JsOperations.toNumber(JsOperations.getProperty(v, "per"));
                            JsArray baris = JsOperations.createArray(
                                    JsOperations.createArray("Jumlah periode", JsOperations.toJsString(JsOperations.toNumber(JsOperations.getProperty(arus.element, "length")) - 1.0)),
                                    JsOperations.createArray("Total arus kas bersih", JsOperations.callFunction(CalculatorCatalog.currency,
                                            JsOperations.invokeMethod(arus.element, "reduce", new JsFunction(new CalcRouter2(6)), zero))));
                            // Only per strictly equal to 12 adds the yearly row, (1 + rate)^12 −
                            // 1. A monthly 1% gives about 12.68%.
                            if (JsOperations.strictEquals(periodePerTahun, twelve)) {
                                double basis = JsOperations.toNumber(JsOperations.addValues(one, irr));
                                double pangkat = JsOperations.toNumber(twelve);
                                double tahunan;
                                // The exponent here is fixed at 12, so only the StrictMath.pow
                                // branch is reached.
                                if (!Double.isNaN(pangkat)) {
                                    if (pangkat == 0.0) {
                                        tahunan = 1.0;
                                    } else if (basis != 1.0 && basis != -1.0 || !Double.isInfinite(pangkat)) {
                                        tahunan = StrictMath.pow(basis, pangkat);
                                    } else {
                                        tahunan = Double.NaN;
                                    }
                                } else {
                                    tahunan = Double.NaN;
                                }
                                // unshift puts rows at the front. The MIRR row added later
                                // therefore ends up above this yearly row, and both sit above the
                                // period count.
                                JsOperations.invokeMethod(baris, "unshift",
                                        JsOperations.createArray("Setara per tahun",
                                                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.rateFormat, "format", (tahunan - 1.0) * 100.0)),
                                                        JsOperations.toJsString("%"))));
                            }
                            // Either fin or rei passing its check against zero enables MIRR.
                            if (JsOperations.compareRelational(2, JsOperations.getProperty(v, "fin"), zero) || JsOperations.compareRelational(2, JsOperations.getProperty(v, "rei"), zero)) {
                                jumlahPeriode.element = JsOperations.toNumber(JsOperations.getProperty(arus.element, "length")) - 1.0;
                                nilaiKiniKeluar.element = zero;
                                // Both accumulators are reset to zero before forEach, because
                                // AccountFunction receives these same holders.
                                nilaiAkhirMasuk.element = zero;
                                Object arusKas = arus.element;
                                JsOperations.invokeMethod(arusKas, "forEach", new JsFunction(new AccountFunction(nilaiKiniKeluar, v, nilaiAkhirMasuk, jumlahPeriode, 0)));
                                // MIRR is skipped if either accumulator is still exactly zero, so
                                // the ratio below never divides by zero and never takes a zero
                                // root base from that side.
                                if (JsOperations.strictNotEquals(nilaiKiniKeluar.element, zero) && JsOperations.strictNotEquals(nilaiAkhirMasuk.element, zero)) {
                                    // The ratio is the inflow value over the negated outflow
                                    // value. With −1000 out, 1210 in and 2 periods, 1.21 raised to
                                    // 1/2 is 1.1, which prints as 10% per period.
                                    Double rasio = JsOperations.toNumber(nilaiAkhirMasuk.element) / JsOperations.toNumber(JsOperations.negate(nilaiKiniKeluar.element));
                                    Double eksponen = MiscUtils.divideByObject(jumlahPeriode.element, 1.0);
                                    double basis = JsOperations.toNumber(rasio);
                                    double pangkat = JsOperations.toNumber(eksponen);
                                    JsOperations.invokeMethod(baris, "unshift",
                                            JsOperations.createArray("MIRR",
                                                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.rateFormat, "format",
                                                            ((Double.isNaN(pangkat) ? Double.NaN
                                                                    : pangkat == 0.0 ? 1.0
                                                                    : (basis == 1.0 || basis == -1.0) && Double.isInfinite(pangkat) ? Double.NaN
                                                                    : StrictMath.pow(basis, pangkat)) - 1.0) * 100.0)), JsOperations.toJsString("% per periode"))));
                                }
                            }
                            Pair[] fields = new Pair[3];
                            JsArray main = JsOperations.createArray("IRR per periode",
                                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.rateFormat, "format", MiscUtils.multiplyBoxed(irr, 100.0))),
                                            JsOperations.toJsString("%")));
                            fields[0] = new Pair("main", main);
                            fields[1] = new Pair("rows", baris);
                            fields[2] = new Pair("note",
                                    "Angka pertama dianggap periode 0 (investasi awal), lalu arus kas di akhir tiap periode. Isi bunga pembiayaan dan investasi ulang untuk melihat MIRR.");
                            return JsOperations.newObject(fields);
                        }
                    }
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Arus kas harus memuat angka positif dan negatif.");
                }
                return result;
            }
            // Estimates a usage bill from n requests, ti input and to output tokens each, and
            // prices pi and po. The result is shown in USD, in rupiah at rate kurs, per request,
            // and as total tokens.
            case 10: {
                List list = (List) p1;
                Intrinsics.checkNotNullParameter(list, "a");
                Object v = JsOperations.elementAt(0, list);
                double biayaMasukan = MathOps.multiplyField(v, "pi", JsOperations.toNumber(JsOperations.getProperty(v, "ti")));
                double tokenKeluaran = JsOperations.toNumber(JsOperations.getProperty(v, "to"));
                // The per-request cost is (po × to + pi × ti) / 1E06, which is then combined with
                // n. For n = 1000, ti = 500, pi = 3, to = 200 and po = 15: (3000 + 1500) / 1E06 =
                // 0.0045, times 1000 is 4.5.
                Double usd = MiscUtils.multiplyField(v, "n", (JsOperations.toNumber(JsOperations.getProperty(v, "po")) * tokenKeluaran + biayaMasukan) / 1E06);
                JsArray main = JsOperations.createArray("Total biaya",
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", usd)), JsOperations.toJsString(" USD")));
                Pair mainField = new Pair("main", main);
                JsArray rowRupiah = JsOperations.createArray("Dalam rupiah",
                        JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(v, "kurs", JsOperations.toNumber(usd))));
                // The per-request row divides the total back by n through MiscUtils.divideByField.
                JsArray rowPerPermintaan = JsOperations.createArray("Per permintaan",
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", MiscUtils.divideByField(v, "n", JsOperations.toNumber(usd)))),
                                JsOperations.toJsString(" USD")));
                // Total tokens are n times (ti + to), formatted as a count.
                JsArray rowToken = JsOperations.createArray("Total token",
                        JsOperations.invokeMethod(CalculatorCatalog.countFormat, "format",
                                MiscUtils.multiplyField(v, "n", JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(v, "ti"), JsOperations.getProperty(v, "to"))))));
                Pair[] fields = new Pair[3];
                fields[0] = mainField;
                fields[1] = new Pair("rows", JsOperations.createArray(rowRupiah, rowPerPermintaan, rowToken));
                fields[2] = new Pair("note", "Harga di atas hanya contoh. Isi dengan harga terbaru dari penyedia model yang dipakai.");
                return JsOperations.newObject(fields);
            }
            // Sizes a generator. Loads a and b in watts at power factor pf give a running load in
            // kVA, which is raised by reserve c percent and matched to the first standard size
            // kept by a filter. A start-up surge uses st times b.
            case 11: {
                List list = (List) p1;
                Intrinsics.checkNotNullParameter(list, "a");
                Object v = JsOperations.elementAt(0, list);
                // The reserve-adjusted kVA goes into this holder before the size filter runs,
                // because FormulaFunction receives the holder.
                Ref.ObjectRef kVA = new Ref.ObjectRef();
                kVA.element = undefined;
                Object pf = JsOperations.getProperty(v, "pf");
                Double zero = 0.0;
                Object result;
                // pf must pass checks against 0 and 1, a and b against zero, and their sum against
                // zero. Any failure returns the load and power-factor prompt.
                if (JsOperations.compareRelational(2, pf, zero) && JsOperations.compareRelational(1, JsOperations.getProperty(v, "pf"), 1.0) && JsOperations.compareRelational(3, JsOperations.getProperty(v, "a"), zero)
                        && JsOperations.compareRelational(3, JsOperations.getProperty(v, "b"), zero)
                        && !JsOperations.compareRelational(1, JsOperations.addValues(JsOperations.getProperty(v, "a"), JsOperations.getProperty(v, "b")), zero)) {
                    // For a = 2000, b = 1000 and pf = 0.8, the running load is 3000 / 0.8 / 1000 =
                    // 3.75 kVA.
                    Double beban = JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(v, "a"), JsOperations.getProperty(v, "b")))
                            / JsOperations.toNumber(JsOperations.getProperty(v, "pf")) / 1000.0;
                    double bebanValue = JsOperations.toNumber(beban);
                    // A reserve of c = 25 gives 3.75 × 1.25 = 4.6875 kVA.
                    kVA.element = (JsOperations.toNumber(JsOperations.getProperty(v, "c")) / 100.0 + 1.0) * bebanValue;
                    Object bebanA = JsOperations.getProperty(v, "a");
                    double bebanB = JsOperations.toNumber(JsOperations.getProperty(v, "b"));
                    // The surge multiplies only b by st, so st = 3 gives (2000 + 3000) / 0.8 /
                    // 1000 = 6.25 kVA.
                    Double lonjakan = JsOperations.toNumber(JsOperations.addValues(bebanA, JsOperations.toNumber(JsOperations.getProperty(v, "st")) * bebanB))
                            / JsOperations.toNumber(JsOperations.getProperty(v, "pf")) / 1000.0;
                    Object gunakan = JsOperations.getProperty(JsOperations.invokeMethod(CalculatorCatalog.gensetSizes, "filter", new JsFunction(new FormulaFunction(kVA, 12))), zero);
                    if (!JsOperations.toBoolean(gunakan)) {
                        // When no standard size is kept, the reserve figure is rounded up, so
                        // 4.6875 becomes 5.
                        gunakan = Math.ceil(JsOperations.toNumber(kVA.element));
                    }
                    Pair[] fields = new Pair[3];
                    JsArray main = JsOperations.createArray("Kapasitas disarankan",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", gunakan)), JsOperations.toJsString(" kVA")));
                    fields[0] = new Pair("main", main);
                    JsArray rows = JsOperations.createArray(JsOperations.createArray("Beban berjalan",
                                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", beban)), JsOperations.toJsString(" kVA"))),
                            JsOperations.createArray("Dengan cadangan",
                                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", kVA.element)), JsOperations.toJsString(" kVA"))),
                            JsOperations.createArray("Kebutuhan sesaat saat motor start",
                                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", lonjakan)), JsOperations.toJsString(" kVA"))),
                            JsOperations.createArray("Setara daya aktif",
                                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", MiscUtils.multiplyField(v, "pf", JsOperations.toNumber(gunakan)))),
                                            JsOperations.toJsString(" kW"))));
                    fields[1] = new Pair("rows", rows);
                    fields[2] = new Pair("note",
                            "Ukuran standar terdekat di atas kebutuhan. Arus start motor hanya sesaat; genset biasanya tahan lonjakan sekitar 1,5 sampai 2 kali. Konsultasikan dengan teknisi untuk beban besar.");
                    result = JsOperations.newObject(fields);
                } else {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi beban dan faktor daya (0 sampai 1).");
                }
                return result;
            }
            case 12:
                return netInterest(p1);
            case 13:
                return addDuration(p1);
            case 14:
                return solveLinearSystem(p1);
            case 15:
                return compareEvCost(p1);
            case 16:
                return constructionInterest(p1);
            case 17:
                return musicInterval(p1);
            case 18:
                return solarPanel(p1);
            case 19:
                return pizzaCount(p1);
            case 20:
                return vehicleCostPerKm(p1);
            case 21:
                return riceWater(p1);
            case 22:
                return predictHeight(p1);
            case 23:
                return electricityBill(p1);
            // Estimates daily fluid need as property a times body weight kg, shown in litres and
            // in 250 ml glasses.
            case 24: {
                List list = (List) p1;
                Intrinsics.checkNotNullParameter(list, "a");
                Object v = JsOperations.elementAt(0, list);
                Object result;
                // Weight is compared against zero; failing that returns the weight prompt.
                if (!JsOperations.compareRelational(2, JsOperations.getProperty(v, "kg"), 0.0)) {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi berat badan.");
                } else {
                    double berat = JsOperations.toNumber(JsOperations.getProperty(v, "kg"));
                    // For kg = 60 and a = 30 the base is 1800, which shows as 1.8 litres and 7.2
                    // glasses.
                    Double dasar = JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(v, "a"))) * berat;
                    JsArray main = JsOperations.createArray("Kebutuhan cairan",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", MiscUtils.divideBoxed(dasar, 1000.0))),
                                    JsOperations.toJsString(" liter/hari")));
                    Pair mainField = new Pair("main", main);
                    JsArray rowGelas = JsOperations.createArray("Setara gelas 250 ml",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", MiscUtils.divideBoxed(dasar, 250.0))),
                                    JsOperations.toJsString(" gelas")));
                    Pair[] fields = new Pair[3];
                    fields[0] = mainField;
                    fields[1] = new Pair("rows", JsOperations.createArray(rowGelas));
                    fields[2] = new Pair("note", "Perkiraan umum termasuk cairan dari makanan. Penyakit ginjal atau jantung membutuhkan arahan dokter.");
                    result = JsOperations.newObject(fields);
                }
                return result;
            }
            case 25:
                return savingsContribution(p1);
            case 26: {
                List list = (List) p1;
                // Reports whether property j of the first element equals "musyarakah", using the
                // same lookup as kinds 2 and 3.
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "j"), "musyarakah");
            }
            // Kind 28 returns null without reading its argument, the same as the default branch.
            case 28:
                return null;
            // Kind 27 and the default were library lambdas, now in CalculatorDispatcherLibrary.
            default:
                return null;
        }
    }
}
