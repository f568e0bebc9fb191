/*
 * Implements a family of Indonesian-language calculators behind one Function1, and the integer
 * passed to the constructor chooses which branch invoke runs. Most branches take a list whose
 * first element is an input object, read its named fields through JsOperations, and check them. A
 * branch whose checks pass builds an object with main, rows and note entries, while a failed check
 * returns an error message passed through CalculatorCatalog.optionType. Other branches are
 * predicates on one input field, a currency formatter, and a registrar that appends time fields to
 * a shared CalculatorCatalog list. Inside some calculations, Ref.ObjectRef holders carry running
 * values between this code and callback objects (CalcFunction, CalcFunction2, FiveRefFunction)
 * that array methods such as forEach, reduce or the bisect helper invoke.
 */
package app.calc2;

import app.calc.CalcDate;
import app.calc.CalcFunctions;
import app.calc.JsObject;
import app.calc.JsArray;
import app.calc.JsFunction;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.calc.JsOperations;
import app.calc.Undefined;
import app.num.MiscUtils;
import java.util.List;

/**
 * Every branch casts its argument to List before reading it, so an argument of any other type
 * fails with a ClassCastException. Reusing one instance always repeats the same calculator,
 * because the branch depends only on the final kind field.
 */
public final class CalcTask implements Function1 {

    /**
     * Branch selector read once per invoke call. Values 0 to 28 have their own case, and any other
     * value, including a negative one, falls through to the default branch, which is a predicate
     * on the cari field.
     */
    public final int kind;

    public CalcTask(int kind) {
        this.kind = kind;
    }

    /**
     * Accepts a circumference from 30 to 100 mm. If m is "lingkar", x is the circumference;
     * otherwise x is a diameter and is multiplied by π before the range check.
     */
    private final Object ringSize(Object argument) {
        List list = (List) argument;
        // The Kotlin intrinsic throws a NullPointerException naming parameter "a" when the list is
        // null. This check therefore runs before any field is read, which is the same pattern
        // every calculator branch below follows.
        Intrinsics.checkNotNullParameter(list, "a");
        // Only the first list element is used as the input object. Any further elements are
        // ignored by this calculator.
        Object p = JsOperations.elementAt(0, list);
        Object dal;
        if (JsOperations.strictEquals(JsOperations.getProperty(p, "m"), "lingkar")) {
            dal = JsOperations.getProperty(p, "x");
        } else {
            // In diameter mode the input is turned into a circumference, so from here on both
            // modes work on the same value dal. For example, a diameter of 17 mm becomes about
            // 53.41 mm.
            dal = MiscUtils.multiplyField(p, "x", Math.PI);
        }
        // The two comparison codes (3, then 1) bound dal on both sides, matching the 30 to 100 mm
        // range that the fallback message names. A value that fails either comparison skips the
        // whole result and reaches the message at the end of the method.
        if (JsOperations.compareRelational(3, dal, 30.0) && JsOperations.compareRelational(1, dal, 100.0)) {
            // The diameter is always derived back from the circumference, even when the user typed
            // a diameter. This means the displayed diameter is the input round-tripped through π.
            // For example, a 52 mm circumference gives about 16.55 mm.
            Object diameter = JsOperations.toNumber(dal) / Math.PI;
            // Tracing a 52 mm circumference: 16.5521 − 11.63 = 4.9221, and 4.9221 / 0.8128 ≈
            // 6.0558. That value is scaled to quarters just below.
            Double iso = (JsOperations.toNumber(diameter) - 11.63) / 0.8128;
            // The headline size is the circumference itself, passed through integerFormat, so 52.4
            // mm and 52 mm may show the same whole number depending on how that formatter rounds.
            JsArray isoRow = JsOperations.createArray("Ukuran ISO / EU",
                    JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", dal));
            Pair main = new Pair("main", isoRow);
            JsArray circumferenceRow = JsOperations.createArray("Lingkar",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", dal)),
                    JsOperations.toJsString(" mm")));
            JsArray diameterRow = JsOperations.createArray("Diameter dalam",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", diameter)),
                    JsOperations.toJsString(" mm")));
            Object decimal = CalculatorCatalog.decimalFormat;
            // Multiplying by 4, rounding, and dividing by 4 later in the US-size row snaps the
            // size to the nearest quarter. For example, 6.0558 × 4 = 24.22, which rounds to 24,
            // giving 6.0.
            double usSize = JsOperations.toNumber(JsOperations.toNumber(iso) * 4.0);
            // round half up, like JavaScript's Math.round
            if (!Double.isNaN(usSize) && !Double.isInfinite(usSize)) {
                double floor = Math.floor(usSize);
                // Because the test is value − floor ≥ 0.5, halves round toward positive infinity
                // even for negatives. For example, −2.5 has floor −3 and a gap of 0.5, so it
                // becomes −2. NaN and infinite values skip the block and pass through unchanged.
                if (usSize - floor >= 0.5) {
                    usSize = 1 + floor;
                } else {
                    usSize = floor;
                }
            }
            // Results are assembled as an ordered array of key/value Pairs (main, rows, note) and
            // passed to JsOperations.newObject. The main row is created before the rounding step
            // and placed at index 0 only here.
            Pair[] entries = new Pair[3];
            entries[0] = main;
            JsArray rows = JsOperations.createArray(circumferenceRow, diameterRow,
                    JsOperations.createArray("Ukuran US", JsOperations.invokeMethod(decimal, "format", usSize / 4.0)));
            entries[1] = new Pair("rows", rows);
            entries[2] = new Pair("note",
                    "Ukuran ISO/EU adalah lingkar dalam dalam mm. Ukur jari di sore hari dengan benang atau kertas, dan tambah sedikit untuk cincin lebar.");
            return JsOperations.newObject(entries);
        }
        // Reached for any circumference below 30 mm or above 100 mm after conversion. This
        // includes a diameter above about 31.8 mm, because 31.9 × π exceeds 100.
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi ukuran dalam mm (lingkar 30 sampai 100 mm).");
    }

    private final Object ageDifference(Object argument) {
        List list = (List) argument;
        Double zero = 0.0;
        Double one = 1.0;
        Intrinsics.checkNotNullParameter(list, "a");
        Object p = JsOperations.elementAt(0, list);
        Object percent = CalculatorCatalog.percentFormat;
        // Both dates come from CalculatorCatalog.parseDate. The guard below treats a falsy parse
        // result as a missing date, so one blank field is enough to return the "Isi kedua
        // tanggal." message.
        CalcDate lahir = CalculatorCatalog.parseDate(JsOperations.getProperty(p, "lahir"));
        CalcDate acuan = CalculatorCatalog.parseDate(JsOperations.getProperty(p, "acuan"));
        if (JsOperations.toBoolean(lahir) && JsOperations.toBoolean(acuan)) {
            // Only a reference date strictly earlier than the birth date is rejected. Equal dates
            // pass and give an age of zero with a zero-day difference.
            if (JsOperations.compareRelational(0, acuan, lahir)) {
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Tanggal acuan harus sesudah tanggal lahir.");
            }
            // The three elements of the monthDifference result, at indices 0, 1 and 2, are read
            // below as years, months and days. The main row, the total-months row and the note all
            // depend on that order.
            JsArray usia = CalculatorCatalog.monthDifference(lahir, acuan);
            // The millisecond difference is divided by 86,400,000 and then rounded, so a span that
            // is not an exact multiple of 24 hours still gives a whole day count. For example, a
            // span of 9.98 days rounds to 10.
            double days = JsOperations.toNumber((JsOperations.toNumber(acuan) - JsOperations.toNumber(lahir)) / 8.64E07);
            // round half up, like JavaScript's Math.round
            if (!Double.isNaN(days) && !Double.isInfinite(days)) {
                double floor = Math.floor(days);
                if (days - floor >= 0.5) {
                    days = 1 + floor;
                } else {
                    days = floor;
                }
            }
            Double hari = days;
            // The next birthday is first tried in the reference year using the birth month and
            // day. If that date falls before the reference date, it is rebuilt one year later, so
            // a birthday on the reference date itself stays in the same year.
            CalcDate ultah = CalcFunctions.dateFromList(Arrays.asList(JsOperations.invokeMethod(acuan, "getFullYear"),
                    JsOperations.invokeMethod(lahir, "getMonth"), JsOperations.invokeMethod(lahir, "getDate")));
            if (JsOperations.compareRelational(0, ultah, acuan)) {
                ultah = CalcFunctions.dateFromList(Arrays.asList(
                        JsOperations.addValues(JsOperations.invokeMethod(acuan, "getFullYear"), one),
                        JsOperations.invokeMethod(lahir, "getMonth"), JsOperations.invokeMethod(lahir, "getDate")));
            }
            // Days until the next birthday use the same rounding as the age in days. A birthday
            // that coincides with the reference date gives 0, which selects the "Hari ini" text
            // further down.
            double daysLeft = JsOperations.toNumber((JsOperations.toNumber(ultah) - JsOperations.toNumber(acuan)) / 8.64E07);
            if (!Double.isNaN(daysLeft) && !Double.isInfinite(daysLeft)) {
                double floor = Math.floor(daysLeft);
                if (daysLeft - floor >= 0.5) {
                    daysLeft = floor + 1;
                } else {
                    daysLeft = floor;
                }
            }
            Double lagi = daysLeft;
            // The main row joins the three monthDifference parts into one sentence. For example,
            // [30, 5, 12] becomes "30 tahun 5 bulan 12 hari".
            JsArray ageRow = JsOperations.createArray("Usia",
                    MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(
                    JsOperations.toJsString(JsOperations.getProperty(usia, zero)), JsOperations.toJsString(" tahun ")),
                    JsOperations.toJsString(JsOperations.getProperty(usia, one))), JsOperations.toJsString(" bulan ")),
                    JsOperations.toJsString(JsOperations.getProperty(usia, 2.0))), JsOperations.toJsString(" hari")));
            Pair main = new Pair("main", ageRow);
            // Total months count only whole years and months and ignore the leftover days. For
            // example, 30 years and 5 months gives 30 × 12 + 5 = 365.
            JsArray monthsRow = JsOperations.createArray("Total bulan",
                    JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format",
                    JsOperations.addValues(JsOperations.toNumber(JsOperations.getProperty(usia, zero)) * 12.0, JsOperations.getProperty(usia, one))));
            // Weeks are the rounded day count divided by 7 and floored. For example, 100 days
            // gives 14 weeks.
            JsArray weeksRow = JsOperations.createArray("Total minggu",
                    JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", Math.floor(JsOperations.toNumber(JsOperations.toNumber(hari) / 7.0))));
            JsArray daysRow = JsOperations.createArray("Total hari", JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", hari));
            // Hours are the whole-day count times 24, so they never include a partial day. For
            // example, 100 days gives 2,400 hours.
            JsArray hoursRow = JsOperations.createArray("Total jam",
                    JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", MiscUtils.multiplyObject(hari, 24.0)));
            // The strict comparison is against the boxed 0.0 held in zero. A rounded value of
            // exactly zero shows "Hari ini", and any other count is printed followed by " hari
            // lagi".
            String nextBirthday = JsOperations.strictEquals(lagi, zero) ? "Hari ini"
                    : MiscUtils.concat(JsOperations.toJsString(lagi), JsOperations.toJsString(" hari lagi"));
            Pair[] entries = new Pair[3];
            entries[0] = main;
            JsArray rows = JsOperations.createArray(monthsRow, weeksRow, daysRow, hoursRow,
                    JsOperations.createArray("Ulang tahun berikutnya", nextBirthday),
                    JsOperations.createArray("Jatuh pada", CalculatorCatalog.formatDateIndonesian(ultah)),
                    JsOperations.createArray("Zodiak", CalculatorCatalog.findZodiacSign(
                    JsOperations.addValues(JsOperations.invokeMethod(lahir, "getMonth"), one), JsOperations.invokeMethod(lahir, "getDate"))));
            entries[1] = new Pair("rows", rows);
            entries[2] = new Pair("note", "Selisih dihitung berdasarkan kalender, bukan rata-rata 30 hari per bulan.");
            return JsOperations.newObject(entries);
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi kedua tanggal.");
    }

    private final Object pizzaComparison(Object argument) {
        List list = (List) argument;
        Intrinsics.checkNotNullParameter(list, "a");
        int index = 0;
        Object p = JsOperations.elementAt(0, list);
        Object firstDiameter = JsOperations.getProperty(p, "d1");
        Double zero = 0.0;
        // All four inputs, two diameters and two prices, must compare greater than zero. A zero or
        // negative entry in any of them returns the "Isi semua angka." message.
        if (JsOperations.compareRelational(2, firstDiameter, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(p, "d2"), zero)
                && JsOperations.compareRelational(2, JsOperations.getProperty(p, "h1"), zero)
                && JsOperations.compareRelational(2, JsOperations.getProperty(p, "h2"), zero)) {
            // The area is computed as d × (d × π) / 4, which is the circle area πd²/4. For
            // example, a 30 cm pizza gives about 706.86 cm².
            Double luas1 = MiscUtils.multiplyDivideField(p, "d1", MathOps.multiplyField(p, "d1", Math.PI), 4.0);
            Double luas2 = MiscUtils.multiplyDivideField(p, "d2", MathOps.multiplyField(p, "d2", Math.PI), 4.0);
            // per1 and per2 are the amounts shown as currency per cm² in the Pizza rows. For
            // example, 100,000 for a 30 cm pizza gives about 141.47 per cm².
            Double per1 = MiscUtils.divideIntoBoxed(luas1, JsOperations.toNumber(JsOperations.getProperty(p, "h1")));
            Double per2 = MiscUtils.divideIntoBoxed(luas2, JsOperations.toNumber(JsOperations.getProperty(p, "h2")));
            // The comparison is strict, so when both pizzas cost exactly the same per cm², the
            // label names Pizza 2 as the cheaper one.
            String hemat = JsOperations.compareRelational(0, per1, per2) ? "Pizza 1 lebih hemat" : "Pizza 2 lebih hemat";
            Object percent = CalculatorCatalog.percentFormat;
            // The absolute difference makes the percentage independent of which pizza is cheaper.
            double diff = Math.abs(JsOperations.toNumber(Double.valueOf(JsOperations.toNumber(per1) - JsOperations.toNumber(per2))));
            Object[] prices = {per1, per2};
            // The loop finds the larger of the two per-area prices and gives NaN as soon as either
            // one is NaN. The percentage below is therefore the saving relative to the dearer
            // pizza.
            double maks = Double.NEGATIVE_INFINITY;
            for (; index < 2; index++) {
                double value = JsOperations.toNumber(prices[index]);
                if (Double.isNaN(value)) {
                    maks = Double.NaN;
                    break;
                }
                if (value > maks) {
                    maks = value;
                }
            }
            Pair[] entries = new Pair[3];
            // Tracing per1 = 141.47 and per2 = 176.84: the difference is 35.37, divided by 176.84
            // and multiplied by 100 gives about 20% cheaper per cm².
            JsArray mainRow = JsOperations.createArray(hemat,
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(percent, "format", diff / maks * 100.0)),
                    JsOperations.toJsString("% lebih murah per cm\u00b2")));
            entries[0] = new Pair("main", mainRow);
            // Each row shows the price per cm² together with the whole-number area, so users can
            // see how much of the difference comes from size.
            JsArray rows = JsOperations.createArray(JsOperations.createArray("Pizza 1",
                    MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(
                    JsOperations.toJsString(JsOperations.callFunction(CalculatorCatalog.currency, per1)), JsOperations.toJsString(" per cm\u00b2 (luas ")),
                    JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", luas1))), JsOperations.toJsString(" cm\u00b2)"))),
                    JsOperations.createArray("Pizza 2",
                    MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(
                    JsOperations.toJsString(JsOperations.callFunction(CalculatorCatalog.currency, per2)), JsOperations.toJsString(" per cm\u00b2 (luas ")),
                    JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", luas2))), JsOperations.toJsString(" cm\u00b2)"))));
            entries[1] = new Pair("rows", rows);
            entries[2] = new Pair("note",
                    "Luas lingkaran tumbuh dengan kuadrat diameter, jadi pizza lebih besar biasanya lebih hemat.");
            return JsOperations.newObject(entries);
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi semua angka.");
    }

    private final Object proratedSalary(Object argument) {
        List list = (List) argument;
        Intrinsics.checkNotNullParameter(list, "a");
        Object p = JsOperations.elementAt(0, list);
        // The divisor field p is converted to a number once. It is then used for the bound check,
        // the main amount, the daily wage and the percentage.
        Double pembagi = JsOperations.toNumber(JsOperations.getProperty(p, "p"));
        Object salary = JsOperations.getProperty(p, "g");
        Double zero = 0.0;
        // The salary must be positive, and the days worked must be at least zero and not greater
        // than the divisor. So working every day of the divisor, for example 30 of 30, is accepted
        // and gives the full salary.
        if (JsOperations.compareRelational(2, salary, zero) && JsOperations.compareRelational(3, JsOperations.getProperty(p, "h"), zero)
                && !JsOperations.compareRelational(2, JsOperations.getProperty(p, "h"), pembagi)) {
            Pair[] entries = new Pair[3];
            // The prorated amount is days × salary / divisor. For example, 12 days of a 6,000,000
            // salary over 30 days gives 2,400,000.
            JsArray mainRow = JsOperations.createArray("Gaji prorata",
                    JsOperations.callFunction(CalculatorCatalog.currency,
                    MiscUtils.multiplyField(p, "h", JsOperations.toNumber(JsOperations.getProperty(p, "g")) / JsOperations.toNumber(pembagi))));
            entries[0] = new Pair("main", mainRow);
            // The daily wage is the salary divided by the divisor. With the same numbers,
            // 6,000,000 / 30 = 200,000.
            JsArray rows = JsOperations.createArray(
                    JsOperations.createArray("Upah per hari", JsOperations.callFunction(CalculatorCatalog.currency,
                    MiscUtils.divideIntoBoxed(pembagi, JsOperations.toNumber(JsOperations.getProperty(p, "g"))))),
                    JsOperations.createArray("Persentase dari gaji penuh",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.percentFormat, "format",
                    JsOperations.toNumber(JsOperations.getProperty(p, "h")) / JsOperations.toNumber(pembagi) * 100.0)),
                    JsOperations.toJsString("%"))));
            entries[1] = new Pair("rows", rows);
            entries[2] = new Pair("note",
                    "Cocok untuk karyawan yang masuk atau keluar di tengah bulan. Metode pembagi (kalender atau hari kerja) mengikuti perjanjian kerja atau kebijakan perusahaan.");
            return JsOperations.newObject(entries);
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi gaji dan hari bekerja (tidak melebihi pembagi).");
    }

    private final Object popcorn(Object argument) {
        List list = (List) argument;
        Intrinsics.checkNotNullParameter(list, "a");
        Object p = JsOperations.elementAt(0, list);
        Object people = JsOperations.getProperty(p, "o");
        Double zero = 0.0;
        // Both the number of people and the portion size must be positive. Otherwise the method
        // returns the "Isi jumlah orang dan porsi." message.
        if (JsOperations.compareRelational(2, people, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(p, "p"), zero)) {
            Pair[] entries = new Pair[3];
            // Total popped cups are portion × people. For example, 4 people at 4 cups each gives
            // 16 cups.
            Double jagung = MiscUtils.multiplyField(p, "p", JsOperations.toNumber(JsOperations.getProperty(p, "o")));
            // Kernel cups are the popped total divided by the 32-to-1 expansion stated in the
            // note. So 16 cups popped needs 0.5 cups of kernels.
            Double cangkir = MiscUtils.divideBoxed(jagung, 32.0);
            JsArray mainRow = JsOperations.createArray("Biji jagung",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", cangkir)),
                    JsOperations.toJsString(" cangkir")));
            Pair main = new Pair("main", mainRow);
            JsArray totalRow = JsOperations.createArray("Total popcorn",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", jagung)),
                    JsOperations.toJsString(" cangkir")));
            Object decimal = CalculatorCatalog.decimalFormat;
            // Oil is the kernel cups times 4 spoons, which is one spoon per quarter cup. For
            // example, 0.5 cups of kernels needs 2 spoons.
            JsArray oilRow = JsOperations.createArray("Minyak (sekitar 1 sdm per 1/4 cangkir biji)",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(decimal, "format", MiscUtils.multiplyObject(cangkir, 4.0))),
                    JsOperations.toJsString(" sdm")));
            entries[0] = main;
            JsArray rows = JsOperations.createArray(totalRow, oilRow);
            entries[1] = new Pair("rows", rows);
            entries[2] = new Pair("note", "Perkiraan: satu cangkir biji mengembang menjadi sekitar 32 cangkir popcorn.");
            return JsOperations.newObject(entries);
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah orang dan porsi.");
    }

    private final Object buildingCost(Object argument) {
        List list = (List) argument;
        Intrinsics.checkNotNullParameter(list, "a");
        Object p = JsOperations.elementAt(0, list);
        Object area = JsOperations.getProperty(p, "l");
        Double zero = 0.0;
        // Only the floor area and the cost per m² are checked. The contingency, fee, tax and
        // duration fields are read as they are, so a missing percentage flows straight into the
        // arithmetic.
        if (JsOperations.compareRelational(2, area, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(p, "c"), zero)) {
            // The construction cost is the cost per m² times the area. For example, 100 m² at
            // 5,000,000 gives 500,000,000.
            Double konstruksi = MiscUtils.multiplyField(p, "c", JsOperations.toNumber(JsOperations.getProperty(p, "l")));
            // The contingency and the design fee are both percentages of construction only, not of
            // each other. With k = 10 and f = 5 this gives 50,000,000 and 25,000,000.
            Double kontingensi = MiscUtils.multiplyDivideField(p, "k", JsOperations.toNumber(konstruksi), 100.0);
            Double desain = MiscUtils.multiplyDivideField(p, "f", JsOperations.toNumber(konstruksi), 100.0);
            // VAT is charged on construction plus contingency plus design. With p = 11 this is 11%
            // of 575,000,000, which is 63,250,000.
            Double ppn = MiscUtils.multiplyDivideField(p, "p",
                    JsOperations.toNumber(JsOperations.addValues(JsOperations.addValues(konstruksi, kontingensi), desain)), 100.0);
            // The total is the sum of the four parts. For example, 500M + 50M + 25M + 63.25M =
            // 638,250,000.
            Object total = JsOperations.addValues(JsOperations.addValues(JsOperations.addValues(konstruksi, kontingensi), desain), ppn);
            JsArray mainRow = JsOperations.createArray("Perkiraan total biaya", JsOperations.callFunction(CalculatorCatalog.currency, total));
            Pair main = new Pair("main", mainRow);
            JsArray constructionRow = JsOperations.createArray("Biaya konstruksi", JsOperations.callFunction(CalculatorCatalog.currency, konstruksi));
            JsArray contingencyRow = JsOperations.createArray("Cadangan tak terduga", JsOperations.callFunction(CalculatorCatalog.currency, kontingensi));
            JsArray designRow = JsOperations.createArray("Perencanaan dan pengawasan", JsOperations.callFunction(CalculatorCatalog.currency, desain));
            JsArray vatRow = JsOperations.createArray("PPN", JsOperations.callFunction(CalculatorCatalog.currency, ppn));
            // The monthly funding row appears only when the duration is positive, which avoids
            // dividing by zero. For example, 638,250,000 over 12 months gives 53,187,500;
            // otherwise an em dash is shown.
            Object monthly = JsOperations.compareRelational(2, JsOperations.getProperty(p, "w"), zero)
                    ? JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.divideByField(p, "w", JsOperations.toNumber(total)))
                    : "\u2014";
            Pair[] entries = new Pair[3];
            entries[0] = main;
            JsArray rows = JsOperations.createArray(constructionRow, contingencyRow, designRow, vatRow,
                    JsOperations.createArray("Kebutuhan dana per bulan (merata)", monthly));
            entries[1] = new Pair("rows", rows);
            entries[2] = new Pair("note",
                    "Perkiraan awal sebelum gambar kerja. Harga per m\u00b2 sangat bergantung lokasi, material, dan kontraktor; minta RAB rinci dari kontraktor untuk angka akhir.");
            return JsOperations.newObject(entries);
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi luas dan biaya per m\u00b2.");
    }

    private final Object savingsGoal(Object argument) {
        List list = (List) argument;
        Double one = 1.0;
        Intrinsics.checkNotNullParameter(list, "a");
        Object p = JsOperations.elementAt(0, list);
        // The horizon is converted to a whole number of months by rounding years × 12. For
        // example, 2.5 years gives 30 months, and 0.01 years rounds to 0, which fails the check
        // below.
        Double n = CalcFunctions.round(JsOperations.toNumber(JsOperations.getProperty(p, "t")) * 12.0);
        Object cost = JsOperations.getProperty(p, "c");
        // starts at zero and doubles as the comparison value
        Double setoran = 0.0;
        // Both the cost and the month count must be positive. A horizon that rounds to zero months
        // therefore returns the message rather than dividing by zero later.
        if (JsOperations.compareRelational(2, cost, setoran) && JsOperations.compareRelational(2, n, setoran)) {
            Object[] needCandidates = new Object[2];
            needCandidates[0] = setoran;
            double currentCost = JsOperations.toNumber(JsOperations.getProperty(p, "c"));
            // The future cost grows the current cost by the yearly inflation percentage,
            // compounded over the raw horizon in years. For example, 100,000,000 at 5% over 2
            // years gives 110,250,000.
            Double masaDepan = CalcFunctions.power(MathOps.divideFieldThenAdd(p, "i", 100.0, 1.0), JsOperations.getProperty(p, "t")) * currentCost;
            // The yearly return percentage is divided by 1200 to get a monthly rate. This matches
            // the monthly compounding over n months in the growth factors below; for example, 6
            // gives 0.005.
            Double r = MathOps.divideField(p, "r", 1200.0);
            double future = JsOperations.toNumber(masaDepan);
            double savings = JsOperations.toNumber(JsOperations.getProperty(p, "s"));
            // The second candidate is the future cost minus existing savings grown monthly over n
            // months. Together with the zero candidate, this caps the need at zero when savings
            // already cover the goal.
            needCandidates[1] = future - CalcFunctions.power(JsOperations.addValues(one, r), n) * savings;
            // butuh is the larger of zero and the shortfall, so it is never negative when both
            // candidates are numbers.
            Double butuh = CalcFunctions.max(needCandidates);
            // A shortfall of zero or less skips both formulas and leaves the deposit at zero. For
            // that reason the comparison value must still be zero at this point.
            if (!JsOperations.compareRelational(1, butuh, setoran)) {
                // With a zero return rate, the annuity formula would divide by (1 + 0)^n − 1 = 0.
                // So the need is simply spread evenly over n months.
                if (JsOperations.strictEquals(r, setoran)) {
                    setoran = MiscUtils.divideIntoBoxed(n, JsOperations.toNumber(butuh));
                } else {
                    double need = JsOperations.toNumber(butuh);
                    // This is the sinking-fund deposit r × need / ((1 + r)^n − 1), with deposits
                    // growing monthly. For example, 110,250,000 at r = 0.005 over 24 months needs
                    // about 4,335,000 per month.
                    setoran = JsOperations.toNumber(r) * need / (CalcFunctions.power(JsOperations.addValues(one, r), n) - 1.0);
                }
            }
            Pair[] entries = new Pair[3];
            JsArray mainRow = JsOperations.createArray("Setoran per bulan", JsOperations.callFunction(CalculatorCatalog.currency, setoran));
            entries[0] = new Pair("main", mainRow);
            JsArray rows = JsOperations.createArray(
                    JsOperations.createArray("Biaya di masa depan", JsOperations.callFunction(CalculatorCatalog.currency, masaDepan)),
                    JsOperations.createArray("Total setoran", JsOperations.callFunction(CalculatorCatalog.currency,
                    MiscUtils.multiplyObject(n, JsOperations.toNumber(setoran)))));
            entries[1] = new Pair("rows", rows);
            entries[2] = new Pair("note", "Biaya dan imbal hasil hanyalah asumsi; sesuaikan tiap tahun.");
            return JsOperations.newObject(entries);
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi biaya dan waktu.");
    }

    private final Object medicineDose(Object argument) {
        List list = (List) argument;
        Intrinsics.checkNotNullParameter(list, "a");
        Object p = JsOperations.elementAt(0, list);
        Object weight = JsOperations.getProperty(p, "kg");
        Double zero = 0.0;
        // Weight, dose per kg and preparation strength must all be positive. The frequency and
        // maximum fields are not checked, and the maximum is tested separately below.
        if (JsOperations.compareRelational(2, weight, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(p, "dpk"), zero)
                && JsOperations.compareRelational(2, JsOperations.getProperty(p, "kons"), zero)) {
            // The dose per administration in mg is the dose per kg times the weight. For example,
            // 15 × 20 kg = 300 mg.
            Double dosis = MiscUtils.multiplyField(p, "dpk", JsOperations.toNumber(JsOperations.getProperty(p, "kg")));
            // The volume is the dose divided by the preparation strength. For example, 300 / 50 =
            // 6 ml.
            Double volume = MiscUtils.divideByField(p, "kons", JsOperations.toNumber(dosis));
            // The daily total is the frequency times the single dose. For example, 3 × 300 = 900
            // mg.
            Double harian = MiscUtils.multiplyField(p, "f", JsOperations.toNumber(dosis));
            JsArray volumeRow = JsOperations.createArray("Volume per pemberian",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", volume)),
                    JsOperations.toJsString(" ml")));
            JsArray dailyRow = JsOperations.createArray("Total per hari",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", harian)),
                    JsOperations.toJsString(" mg")));
            JsArray rows = JsOperations.createArray(volumeRow, dailyRow);
            // The limit row is added only when a positive maximum per kg is given. Otherwise the
            // rows list keeps just the volume and daily rows.
            if (JsOperations.compareRelational(2, JsOperations.getProperty(p, "mx"), zero)) {
                String status;
                Object limit;
                // The daily total is compared with max per kg × weight. Only a strictly larger
                // total counts as exceeding, so 1,200 mg against a 1,200 mg limit is reported as
                // within bounds; 900 against 60 × 20 = 1,200 is also within.
                if (JsOperations.compareRelational(2, harian,
                        MiscUtils.multiplyField(p, "mx", JsOperations.toNumber(JsOperations.getProperty(p, "kg"))))) {
                    status = JsOperations.toJsString("MELEBIHI batas (");
                    limit = JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                            MiscUtils.multiplyField(p, "mx", JsOperations.toNumber(JsOperations.getProperty(p, "kg"))));
                } else {
                    status = JsOperations.toJsString("Dalam batas (");
                    limit = JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                            MiscUtils.multiplyField(p, "mx", JsOperations.toNumber(JsOperations.getProperty(p, "kg"))));
                }
                // push changes the rows array that was already created, so the limit row appears
                // after the volume and daily rows when rows is placed into the result below.
                JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Batas harian",
                        MiscUtils.concat(MiscUtils.concat(status, JsOperations.toJsString(limit)), JsOperations.toJsString(" mg)"))));
            }
            Pair[] entries = new Pair[3];
            JsArray mainRow = JsOperations.createArray("Dosis per pemberian",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", dosis)),
                    JsOperations.toJsString(" mg")));
            entries[0] = new Pair("main", mainRow);
            entries[1] = new Pair("rows", rows);
            entries[2] = new Pair("note",
                    "Hanya alat bantu hitung. Angka dosis harus berasal dari resep dokter atau label obat, jangan dipakai untuk menentukan dosis sendiri, terutama pada anak. Tanyakan apoteker bila ragu.");
            return JsOperations.newObject(entries);
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi berat, dosis, dan kandungan sediaan.");
    }

    private final Object lifePathNumber(Object argument) {
        List list = (List) argument;
        Intrinsics.checkNotNullParameter(list, "a");
        Object p = JsOperations.elementAt(0, list);
        Object percent = CalculatorCatalog.percentFormat;
        CalcDate dt = CalculatorCatalog.parseDate(JsOperations.getProperty(p, "d"));
        // A blank or unparseable date returns the message. Otherwise no other field is checked.
        if (!JsOperations.toBoolean(dt)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal lahir.");
        }
        Pair[] entries = new Pair[3];
        // Day, month and year are each passed through reduceDigits separately. The month gets 1
        // added before reduction.
        Object h = CalculatorCatalog.reduceDigits(JsOperations.invokeMethod(dt, "getDate"));
        Object b = CalculatorCatalog.reduceDigits(JsOperations.addValues(JsOperations.invokeMethod(dt, "getMonth"), 1.0));
        Object tthn = CalculatorCatalog.reduceDigits(JsOperations.invokeMethod(dt, "getFullYear"));
        JsArray mainRow = JsOperations.createArray("Angka jalur hidup",
                JsOperations.toJsString(CalculatorCatalog.reduceDigits(JsOperations.addValues(JsOperations.addValues(h, b), tthn))));
        Pair main = new Pair("main", mainRow);
        entries[0] = main;
        JsArray rows = JsOperations.createArray(
                JsOperations.createArray("Hari", JsOperations.toJsString(h)),
                JsOperations.createArray("Bulan", JsOperations.toJsString(b)),
                JsOperations.createArray("Tahun", JsOperations.toJsString(tthn)));
        entries[1] = new Pair("rows", rows);
        entries[2] = new Pair("note",
                "Tiap bagian direduksi ke satu angka (11, 22, 33 dipertahankan). Hanya untuk hiburan.");
        return JsOperations.newObject(entries);
    }

    private final Object bloodSugar(Object argument) {
        List list = (List) argument;
        Intrinsics.checkNotNullParameter(list, "a");
        Object p = JsOperations.elementAt(0, list);
        // Any value that does not compare at least zero returns the message. Zero itself is
        // accepted and converts to zero.
        if (!JsOperations.compareRelational(3, JsOperations.getProperty(p, "x"), 0.0)) {
            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi nilai.");
        }
        // Only the exact string "mg" selects the mg/dL to mmol/L direction. Any other value of m,
        // including a missing one, takes the multiplying branch below.
        if (JsOperations.strictEquals(JsOperations.getProperty(p, "m"), "mg")) {
            Pair[] entries = new Pair[3];
            JsArray mainRow = JsOperations.createArray("mmol/L",
                    JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", MathOps.divideField(p, "x", 18.016)));
            entries[0] = new Pair("main", mainRow);
            // An empty rows array keeps the result in the same main/rows/note shape as the other
            // calculators.
            JsArray rows = JsOperations.createArray();
            entries[1] = new Pair("rows", rows);
            entries[2] = new Pair("note", "mmol/L = mg/dL \u00f7 18,016");
            return JsOperations.newObject(entries);
        }
        Pair[] entries = new Pair[3];
        JsArray mainRow = JsOperations.createArray("mg/dL",
                JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", MiscUtils.multiplyField(p, "x", 18.016)));
        entries[0] = new Pair("main", mainRow);
        JsArray rows = JsOperations.createArray();
        entries[1] = new Pair("rows", rows);
        entries[2] = new Pair("note", "mg/dL = mmol/L \u00d7 18,016");
        return JsOperations.newObject(entries);
    }

    private final Object murabahah(Object argument) {
        List list = (List) argument;
        Double zero = 0.0;
        Intrinsics.checkNotNullParameter(list, "a");
        Object p = JsOperations.elementAt(0, list);
        // Tenor, principal and installment live in Ref.ObjectRef holders because the same holders
        // are passed to the CalcFunction used by the rate search. They start as undefined and get
        // their final values before that search runs.
        Ref.ObjectRef tenor = new Ref.ObjectRef();
        Undefined undefined = Undefined.INSTANCE;
        tenor.element = undefined;
        Ref.ObjectRef pokok = new Ref.ObjectRef();
        pokok.element = undefined;
        Ref.ObjectRef angsuran = new Ref.ObjectRef();
        angsuran.element = undefined;
        // The tenor field is rounded to whole months before any check. So 59.5 becomes 60, and 0.4
        // becomes 0, which fails the positive-tenor test.
        double months = JsOperations.toNumber(JsOperations.getProperty(p, "t"));
        // round half up, like JavaScript's Math.round
        if (!Double.isNaN(months) && !Double.isInfinite(months)) {
            double floor = Math.floor(months);
            if (months - floor >= 0.5) {
                months = 1 + floor;
            } else {
                months = floor;
            }
        }
        tenor.element = months;
        // The price and rounded tenor must be positive, and the down payment must be at least 0
        // and strictly below 100. A 100% down payment is therefore rejected, which keeps the
        // financed principal above zero.
        if (JsOperations.compareRelational(2, JsOperations.getProperty(p, "h"), zero) && JsOperations.compareRelational(2, tenor.element, zero)
                && JsOperations.compareRelational(3, JsOperations.getProperty(p, "dp"), zero)
                && JsOperations.compareRelational(0, JsOperations.getProperty(p, "dp"), 100.0)) {
            double harga = JsOperations.toNumber(JsOperations.getProperty(p, "h"));
            // The principal is stored into its ref inside this expression: (1 − dp/100) × price.
            // The yearly margin is m% of that principal. For example, price 300,000,000 with 20%
            // down gives 240,000,000, and 5% of that is 12,000,000 a year.
            double yearlyMargin = MiscUtils.multiplyDivideField(p, "m",
                    JsOperations.toNumber(pokok.element = (1.0 - JsOperations.toNumber(JsOperations.getProperty(p, "dp")) / 100.0) * harga), 100.0);
            // The margin is flat: the yearly margin times months / 12, never reduced as the
            // balance falls. For example, 12,000,000 × 60 / 12 = 60,000,000.
            Double marginTotal = JsOperations.toNumber(tenor.element) * yearlyMargin / 12.0;
            double bayarTotal = JsOperations.toNumber(JsOperations.addValues(pokok.element, marginTotal));
            // The fixed installment is principal plus total margin divided by the tenor. For
            // example, 300,000,000 / 60 = 5,000,000 a month.
            angsuran.element = MiscUtils.divideByObject(tenor.element, bayarTotal);
            // The down payment row is recomputed from the price and the percentage, so it and the
            // financing row always add up to the price.
            JsArray downPaymentRow = JsOperations.createArray("Uang muka", JsOperations.callFunction(CalculatorCatalog.currency,
                    MiscUtils.multiplyDivideField(p, "dp", JsOperations.toNumber(JsOperations.getProperty(p, "h")), 100.0)));
            JsArray financingRow = JsOperations.createArray("Pembiayaan", JsOperations.callFunction(CalculatorCatalog.currency, pokok.element));
            JsArray marginRow = JsOperations.createArray("Total margin", JsOperations.callFunction(CalculatorCatalog.currency, marginTotal));
            Object currency = CalculatorCatalog.currency;
            JsArray sellingRow = JsOperations.createArray("Harga jual bank (pembiayaan + margin)",
                    JsOperations.callFunction(currency, JsOperations.addValues(pokok.element, marginTotal)));
            Object percent = CalculatorCatalog.percentFormat;
            Object unusedPercent = CalculatorCatalog.percentFormat;
            // The rate equation gets the three refs after they hold their final values. Building
            // it earlier would leave it seeing undefined.
            CalcFunction rateEquation = new CalcFunction(pokok, tenor, angsuran, 5);
            // bisect searches between 0.01 and 300 for the rate at which the CalcFunction equation
            // is satisfied. The result is shown as a yearly percentage.
            Object effectiveRate = CalculatorCatalog.bisect(new JsFunction(rateEquation), 0.01, 300.0);
            JsArray effectiveRow = JsOperations.createArray("Setara bunga efektif per tahun",
                    MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(percent, "format", effectiveRate)),
                    JsOperations.toJsString("%")));
            JsArray rows = JsOperations.createArray(downPaymentRow, financingRow, marginRow, sellingRow, effectiveRow);
            // The comparison rows are added only when a positive conventional rate b is supplied.
            if (JsOperations.compareRelational(2, JsOperations.getProperty(p, "b"), zero)) {
                // monthlyPayment gets the same principal and tenor as the murabahah, so both
                // installments are priced on the same financing.
                Double konvensional = CalculatorCatalog.monthlyPayment(pokok.element, JsOperations.getProperty(p, "b"), tenor.element);
                JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Cicilan kredit konvensional pembanding",
                        JsOperations.callFunction(CalculatorCatalog.currency, konvensional)));
                Object currencyDiff = CalculatorCatalog.currency;
                double installment = JsOperations.toNumber(angsuran.element);
                double murabahahTotal = JsOperations.toNumber(tenor.element) * installment;
                double conventionalInstallment = JsOperations.toNumber(konvensional);
                // The difference is tenor × murabahah installment minus tenor × conventional
                // installment. A positive value means the murabahah costs more in total.
                JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Selisih total (murabahah \u2212 konvensional)",
                        JsOperations.callFunction(currencyDiff, murabahahTotal - JsOperations.toNumber(tenor.element) * conventionalInstallment)));
            }
            Pair[] entries = new Pair[3];
            JsArray mainRow = JsOperations.createArray("Cicilan tetap per bulan", JsOperations.callFunction(CalculatorCatalog.currency, angsuran.element));
            entries[0] = new Pair("main", mainRow);
            entries[1] = new Pair("rows", rows);
            entries[2] = new Pair("note",
                    "Pada murabahah, harga jual dan margin disepakati di awal sehingga cicilan tetap sampai lunas. Margin flat menghasilkan bunga efektif setara yang lebih tinggi; bandingkan pada tenor yang sama.");
            return JsOperations.newObject(entries);
        }
        return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi harga, uang muka, dan tenor.");
    }

    private final Object stampDuty(Object argument) {
        List list = (List) argument;
        Intrinsics.checkNotNullParameter(list, "a");
        Object p = JsOperations.elementAt(0, list);
        // Duty applies to special documents regardless of value, and otherwise only to values
        // strictly above 5,000,000. So exactly 5,000,000 is not charged, which matches the "ke
        // bawah" wording.
        Boolean bea = JsOperations.strictEquals(JsOperations.getProperty(p, "j"), "khusus")
                || JsOperations.compareRelational(2, JsOperations.getProperty(p, "x"), 5E06);
        JsArray mainRow = JsOperations.createArray("Bea meterai",
                JsOperations.toBoolean(bea) ? JsOperations.callFunction(CalculatorCatalog.currency, Double.valueOf(10000.0))
                : JsOperations.callFunction(CalculatorCatalog.currency, Double.valueOf(0.0)));
        Pair main = new Pair("main", mainRow);
        // This explanation checks the special type first, so a special document with a small value
        // still gets the "regardless of value" text instead of the below-threshold one.
        String keterangan = JsOperations.strictEquals(JsOperations.getProperty(p, "j"), "khusus")
                ? "Dokumen jenis ini dikenai meterai tanpa melihat nilainya"
                : JsOperations.toBoolean(bea) ? "Nilai lebih dari Rp5 juta" : "Nilai Rp5 juta ke bawah tidak dikenai";
        Pair[] entries = new Pair[3];
        entries[0] = main;
        JsArray rows = JsOperations.createArray(JsOperations.createArray("Keterangan", keterangan));
        entries[1] = new Pair("rows", rows);
        entries[2] = new Pair("note",
                "Tarif tunggal Rp10.000 menurut UU 10/2020 dan PP 86/2021. Daftar dokumen yang dikenai lebih lengkap di aturan tersebut, dan meterai elektronik dapat dipakai.");
        return JsOperations.newObject(entries);
    }

    /**
     * Each call dispatches on kind alone. Cases 15 to 27 hand off to the private methods above,
     * and the other cases are written inline with the same input conventions.
     */
    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Undefined undefined = Undefined.INSTANCE;
        switch (kind) {
            case 0:
                {
                    List list = (List) argument;
                    // Cases 0 and 1 are predicates that report whether the first input's m field
                    // is exactly "rata" or "item". These are the two modes that case 2 chooses
                    // between.
                    return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "rata");
                }
            case 1:
                {
                    List list = (List) argument;
                    return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "item");
                }
            case 2:
                {
                    List list = (List) argument;
                    Object percent = CalculatorCatalog.percentFormat;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object p = JsOperations.elementAt(0, list);
                    // These holders give the per-item callback used in item mode shared,
                    // changeable access to the total, rounding step, order sum, collected amount
                    // and row list.
                    Ref.ObjectRef total = new Ref.ObjectRef();
                    total.element = undefined;
                    Ref.ObjectRef rounding = new Ref.ObjectRef();
                    rounding.element = undefined;
                    Ref.ObjectRef rows = new Ref.ObjectRef();
                    rows.element = undefined;
                    Ref.ObjectRef ordersSum = new Ref.ObjectRef();
                    ordersSum.element = undefined;
                    Ref.ObjectRef collected = new Ref.ObjectRef();
                    collected.element = undefined;
                    Object subtotal = JsOperations.getProperty(p, "sub");
                    Double zero = 0.0;
                    Object result;
                    // A subtotal that does not compare above zero returns the message. Nothing
                    // else is computed in that case.
                    if (!JsOperations.compareRelational(2, subtotal, zero)) {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi subtotal.");
                    } else {
                        double subtotalValue = JsOperations.toNumber(JsOperations.getProperty(p, "sub"));
                        // The discount is capped at the subtotal through min. So a 400,000
                        // discount on a 300,000 bill leaves 0, never a negative base.
                        Double afterDiscount = subtotalValue
                                - CalcFunctions.min(JsOperations.getProperty(p, "dis"), JsOperations.getProperty(p, "sub"));
                        double afterDiscountValue = JsOperations.toNumber(afterDiscount);
                        // The service charge is sc% of the discounted amount. For example, 5% of
                        // 300,000 is 15,000.
                        Double serviceCharge = MiscUtils.multiplyDivideField(p, "sc", afterDiscountValue, 100.0);
                        // Restaurant tax is pb% of the discounted amount plus service charge. For
                        // example, 10% of 315,000 is 31,500.
                        Double tax = MiscUtils.multiplyDivideField(p, "pb",
                                JsOperations.toNumber(JsOperations.addValues(afterDiscount, serviceCharge)), 100.0);
                        // The total is discounted amount + service + tax. For example, 300,000 +
                        // 15,000 + 31,500 = 346,500.
                        total.element = JsOperations.addValues(JsOperations.addValues(afterDiscount, serviceCharge), tax);
                        // The rounding step is converted to a number once. It is then read both by
                        // ceilDivide in even-split mode and by the per-item callback in item mode.
                        rounding.element = JsOperations.toNumber(JsOperations.getProperty(p, "r"));
                        JsArray subtotalRow = JsOperations.createArray("Subtotal",
                                JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(p, "sub")));
                        JsArray discountRow = JsOperations.createArray("Diskon", JsOperations.callFunction(CalculatorCatalog.currency,
                                CalcFunctions.min(JsOperations.getProperty(p, "dis"), JsOperations.getProperty(p, "sub"))));
                        JsArray serviceRow = JsOperations.createArray("Service charge", JsOperations.callFunction(CalculatorCatalog.currency, serviceCharge));
                        JsArray taxRow = JsOperations.createArray("Pajak restoran", JsOperations.callFunction(CalculatorCatalog.currency, tax));
                        rows.element = JsOperations.createArray(subtotalRow, discountRow, serviceRow, taxRow,
                                JsOperations.createArray("Total tagihan", JsOperations.callFunction(CalculatorCatalog.currency, total.element)));
                        // Any m value other than "rata" goes to item mode, including a missing
                        // one.
                        if (JsOperations.strictEquals(JsOperations.getProperty(p, "m"), "rata")) {
                            Double people = CalcFunctions.round(JsOperations.getProperty(p, "n"));
                            // The rounded head count must be at least 1. So 0.4 people rounds to 0
                            // and returns the message instead of dividing by zero.
                            if (!JsOperations.compareRelational(3, people, 1.0)) {
                                result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah orang.");
                            } else {
                                Pair[] entries = new Pair[3];
                                // The per-person share is total / people, passed to ceilDivide
                                // with the rounding step. For example, 346,500 / 4 = 86,625 before
                                // that step.
                                Object perPerson = CalculatorCatalog.ceilDivide(
                                        MiscUtils.divideIntoBoxed(people, JsOperations.toNumber(total.element)), rounding.element);
                                Object rowList = rows.element;
                                Object currency = CalculatorCatalog.currency;
                                double perPersonValue = JsOperations.toNumber(perPerson);
                                double paid = JsOperations.toNumber(people) * perPersonValue;
                                // The surplus row is people × per-person amount minus the total.
                                // For example, a per-person amount of 87,000 gives 4 × 87,000 −
                                // 346,500 = 1,500.
                                JsOperations.invokeMethod(rowList, "push", JsOperations.createArray("Kelebihan karena pembulatan",
                                        JsOperations.callFunction(currency, MiscUtils.subtractObjectFrom(total.element, paid))));
                                JsArray mainRow = JsOperations.createArray("Tiap orang membayar",
                                        JsOperations.callFunction(CalculatorCatalog.currency, perPerson));
                                entries[0] = new Pair("main", mainRow);
                                entries[1] = new Pair("rows", rows.element);
                                entries[2] = new Pair("note",
                                        "Diskon dikurangkan dari subtotal, service charge dihitung dari sisanya, lalu PB1 dari subtotal ditambah service charge.");
                                result = JsOperations.newObject(entries);
                            }
                        } else {
                            // Item mode splits the it text into entries. FormulaDispatcher mode 4
                            // filters them, and only entries it keeps take part in the split.
                            Object items = CalculatorCatalog.splitInputList(JsOperations.getProperty(p, "it"));
                            FormulaDispatcher validItem = new FormulaDispatcher(4);
                            Object validItems = JsOperations.invokeMethod(items, "filter", new JsFunction(validItem));
                            // When no entry survives the filter, the length is 0 and therefore
                            // falsy. The message then shows the expected Name:amount format.
                            if (!JsOperations.toBoolean(JsOperations.getProperty(validItems, "length"))) {
                                result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi pesanan seperti Budi:150000.");
                            } else {
                                // FormulaDispatcher mode 6 is the reducer that sums the kept
                                // entries, starting from zero. The sum goes into ordersSum so the
                                // per-item callback can read it.
                                FormulaDispatcher sumAmounts = new FormulaDispatcher(6);
                                Object sum = JsOperations.invokeMethod(validItems, "reduce", new JsFunction(sumAmounts), zero);
                                ordersSum.element = sum;
                                // A zero or negative order sum is rejected, because shares are
                                // later taken in proportion to it.
                                if (!JsOperations.compareRelational(2, sum, zero)) {
                                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Jumlah pesanan harus lebih dari nol.");
                                } else {
                                    // A gap of more than 1 between the order sum and the subtotal
                                    // only adds a warning row. The split still goes ahead,
                                    // proportionally, so a difference of 1 or less passes
                                    // silently.
                                    if (CalcFunctions.abs(JsOperations.toNumber(ordersSum.element)
                                            - JsOperations.toNumber(JsOperations.getProperty(p, "sub"))) > 1.0) {
                                        JsOperations.invokeMethod(rows.element, "push",
                                                JsOperations.createArray("Peringatan",
                                                MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("Jumlah pesanan "),
                                                JsOperations.toJsString(JsOperations.callFunction(CalculatorCatalog.currency, ordersSum.element))),
                                                JsOperations.toJsString(" beda dari subtotal; dibagi proporsional"))));
                                    }
                                    Pair[] entries = new Pair[3];
                                    // collected is reset to zero just before forEach so that the
                                    // callback can add each person's payment to it. Its final
                                    // value appears in the note.
                                    collected.element = zero;
                                    // The callback (mode 3) gets the total, order sum, rounding
                                    // step, collected amount and row list. All of them must be set
                                    // before forEach starts.
                                    FiveRefFunction addShare = new FiveRefFunction(total, ordersSum, rounding, collected, rows, 3);
                                    JsOperations.invokeMethod(validItems, "forEach", new JsFunction(addShare));
                                    JsArray mainRow = JsOperations.createArray("Total tagihan",
                                            JsOperations.callFunction(CalculatorCatalog.currency, total.element));
                                    Pair main = new Pair("main", mainRow);
                                    Pair rowsEntry = new Pair("rows", rows.element);
                                    String notePrefix = JsOperations.toJsString(
                                            "Service charge, pajak, dan diskon dibagi sebanding dengan pesanan masing-masing. Terkumpul ");
                                    Object currency = CalculatorCatalog.currency;
                                    entries[0] = main;
                                    entries[1] = rowsEntry;
                                    // The note ends with the amount collected through the
                                    // callback. Readers can compare it with the total in the main
                                    // row to see the rounding surplus.
                                    String note = MiscUtils.concat(MiscUtils.concat(notePrefix,
                                            JsOperations.toJsString(JsOperations.callFunction(currency, collected.element))), JsOperations.toJsString("."));
                                    entries[2] = new Pair("note", note);
                                    result = JsOperations.newObject(entries);
                                }
                            }
                        }
                    }
                    return result;
                }
            case 3:
                {
                    // Follows the same arithmetic as savingsGoal step by step: months from rounded
                    // years × 12, inflated future cost, monthly rate = r / 1200, zero-floored
                    // shortfall, and an even split when the rate is zero. Only the first row label
                    // and the note differ.
                    List list = (List) argument;
                    Double one = 1.0;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object p = JsOperations.elementAt(0, list);
                    Double n = CalcFunctions.round(JsOperations.toNumber(JsOperations.getProperty(p, "t")) * 12.0);
                    Object cost = JsOperations.getProperty(p, "c");
                    // starts at zero and doubles as the comparison value
                    Double setoran = 0.0;
                    Object result;
                    if (JsOperations.compareRelational(2, cost, setoran) && JsOperations.compareRelational(2, n, setoran)) {
                        Object[] needCandidates = new Object[2];
                        needCandidates[0] = setoran;
                        double currentCost = JsOperations.toNumber(JsOperations.getProperty(p, "c"));
                        Double masaDepan = CalcFunctions.power(MathOps.divideFieldThenAdd(p, "i", 100.0, 1.0), JsOperations.getProperty(p, "t"))
                                * currentCost;
                        Double r = MathOps.divideField(p, "r", 1200.0);
                        double future = JsOperations.toNumber(masaDepan);
                        double savings = JsOperations.toNumber(JsOperations.getProperty(p, "s"));
                        needCandidates[1] = future - CalcFunctions.power(JsOperations.addValues(one, r), n) * savings;
                        Double butuh = CalcFunctions.max(needCandidates);
                        if (!JsOperations.compareRelational(1, butuh, setoran)) {
                            if (JsOperations.strictEquals(r, setoran)) {
                                setoran = MiscUtils.divideIntoBoxed(n, JsOperations.toNumber(butuh));
                            } else {
                                double need = JsOperations.toNumber(butuh);
                                setoran = JsOperations.toNumber(r) * need / (CalcFunctions.power(JsOperations.addValues(one, r), n) - 1.0);
                            }
                        }
                        Pair[] entries = new Pair[3];
                        JsArray mainRow = JsOperations.createArray("Setoran per bulan", JsOperations.callFunction(CalculatorCatalog.currency, setoran));
                        entries[0] = new Pair("main", mainRow);
                        JsArray rows = JsOperations.createArray(
                                JsOperations.createArray("Biaya saat berangkat", JsOperations.callFunction(CalculatorCatalog.currency, masaDepan)),
                                JsOperations.createArray("Total setoran", JsOperations.callFunction(CalculatorCatalog.currency,
                                MiscUtils.multiplyObject(n, JsOperations.toNumber(setoran)))));
                        entries[1] = new Pair("rows", rows);
                        entries[2] = new Pair("note",
                                "Untuk haji reguler, waktu tunggu keberangkatan ditentukan kuota daerah dan biaya ditetapkan pemerintah; cek Kemenag atau bank penerima setoran.");
                        result = JsOperations.newObject(entries);
                    } else {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi biaya dan waktu.");
                    }
                    return result;
                }
            case 4:
                {
                    List list = (List) argument;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object p = JsOperations.elementAt(0, list);
                    Object adCost = JsOperations.getProperty(p, "ad");
                    Double zero = 0.0;
                    Object result;
                    if (!JsOperations.compareRelational(2, adCost, zero)) {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi biaya iklan.");
                    } else {
                        // ROAS is revenue divided by ad spend. For example, 10,000,000 / 2,000,000
                        // = 5×.
                        Double roas = MiscUtils.divideByField(p, "ad", JsOperations.toNumber(JsOperations.getProperty(p, "rev")));
                        Double mg;
                        // Break-even ROAS is 100 / margin percent, and it is only defined for a
                        // positive margin. For example, 40% gives 2.5×. Otherwise mg is NaN, which
                        // later selects the em dash.
                        if (JsOperations.compareRelational(2, JsOperations.getProperty(p, "mg"), zero)) {
                            mg = MiscUtils.divideByField(p, "mg", 100.0);
                        } else {
                            mg = Double.NaN;
                        }
                        JsArray mainRow = JsOperations.createArray("ROAS",
                                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", roas)),
                                JsOperations.toJsString("\u00d7")));
                        Pair main = new Pair("main", mainRow);
                        JsArray breakEvenRow = JsOperations.createArray("ROAS impas (break-even)",
                                JsOperations.isNaN(mg) ? "\u2014"
                                : MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", mg)),
                                JsOperations.toJsString("\u00d7")));
                        // Profit after ads is mg% of revenue minus ad spend. For example, 40% of
                        // 10,000,000 − 2,000,000 = 2,000,000.
                        JsArray profitRow = JsOperations.createArray("Laba setelah iklan",
                                JsOperations.callFunction(CalculatorCatalog.currency,
                                MathOps.subtractFieldFrom(p, "ad",
                                MiscUtils.multiplyDivideField(p, "mg", JsOperations.toNumber(JsOperations.getProperty(p, "rev")), 100.0))));
                        // The status compares ROAS against break-even using code 3, the same code
                        // used for at-least checks elsewhere. So ROAS exactly equal to break-even
                        // is reported as above it.
                        String status = !JsOperations.isNaN(mg)
                                ? JsOperations.compareRelational(3, roas, mg) ? "Di atas titik impas" : "Di bawah titik impas"
                                : "\u2014";
                        Pair[] entries = new Pair[3];
                        entries[0] = main;
                        JsArray rows = JsOperations.createArray(breakEvenRow, profitRow, JsOperations.createArray("Status", status));
                        entries[1] = new Pair("rows", rows);
                        entries[2] = new Pair("note",
                                "ROAS = pendapatan \u00f7 biaya iklan. Titik impas = 1 \u00f7 margin.");
                        result = JsOperations.newObject(entries);
                    }
                    return result;
                }
            case 5:
                {
                    List list = (List) argument;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object p = JsOperations.elementAt(0, list);
                    Object percent = CalculatorCatalog.percentFormat;
                    Object k = CalculatorCatalog.parseList(JsOperations.getProperty(p, "k"));
                    Object result;
                    // A coefficient list shorter than two entries, such as a constant, returns the
                    // message. Division by a linear factor needs at least a degree-one polynomial.
                    if (JsOperations.compareRelational(0, JsOperations.getProperty(k, "length"), 2.0)) {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi minimal dua koefisien.");
                    } else {
                        Pair[] entries = new Pair[3];
                        // The divisor [1, −c] represents x − c. For example, k = [1, −3, 2] with c
                        // = 1 divides x² − 3x + 2 by x − 1, giving quotient x − 2.
                        JsObject d = CalculatorCatalog.divideWithRemainder(k, JsOperations.createArray(1.0, JsOperations.negate(JsOperations.getProperty(p, "c"))));
                        JsArray mainRow = JsOperations.createArray("Hasil bagi",
                                CalculatorCatalog.joinSignedTerms(JsOperations.getProperty(d, "q")));
                        Pair main = new Pair("main", mainRow);
                        Object decimal = CalculatorCatalog.decimalFormat;
                        // The remainder is taken as the last element of the r array, read by index
                        // length − 1. For the example above it is 0.
                        Object remainder = JsOperations.getProperty(JsOperations.getProperty(d, "r"),
                                JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(d, "r"), "length")) - 1.0);
                        JsArray remainderRow = JsOperations.createArray("Sisa", JsOperations.invokeMethod(decimal, "format", remainder));
                        Object checkFormat = CalculatorCatalog.decimalFormat;
                        // evaluates P(c) from the coefficients (Horner's scheme)
                        ModeFunction horner = new ModeFunction(0, p);
                        // This value is computed separately from the division, so the Cek row lets
                        // users confirm the remainder theorem. For the example, P(1) = 1 − 3 + 2 =
                        // 0.
                        Object nilai = JsOperations.invokeMethod(k, "reduce", new JsFunction(horner), 0.0);
                        JsArray checkRow = JsOperations.createArray("Cek P(c)", JsOperations.invokeMethod(checkFormat, "format", nilai));
                        entries[0] = main;
                        JsArray rows = JsOperations.createArray(remainderRow, checkRow);
                        entries[1] = new Pair("rows", rows);
                        entries[2] = new Pair("note",
                                "Pembagian oleh (x \u2212 c). Sisa sama dengan P(c) (teorema sisa).");
                        result = JsOperations.newObject(entries);
                    }
                    return result;
                }
            case 6:
                {
                    List list = (List) argument;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object p = JsOperations.elementAt(0, list);
                    Object percent = CalculatorCatalog.percentFormat;
                    Object result;
                    // Only the date is checked. The time and zone inputs go into computeAstroPoint
                    // as they are, and the zone goes through toNumber first.
                    if (!JsOperations.toBoolean(CalculatorCatalog.parseDate(JsOperations.getProperty(p, "d")))) {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal lahir.");
                    } else {
                        Pair[] entries = new Pair[3];
                        // The date, time and numeric zone are combined into one value.
                        // moonLongitude and sunLongitude both derive their positions from that
                        // value.
                        Double ekliptika = CalculatorCatalog.computeAstroPoint(JsOperations.getProperty(p, "d"), JsOperations.getProperty(p, "t"),
                                JsOperations.toNumber(JsOperations.getProperty(p, "z")));
                        Object bulan = CalculatorCatalog.moonLongitude(ekliptika);
                        JsArray mainRow = JsOperations.createArray("Tanda bulan", CalculatorCatalog.toMonths(bulan));
                        Pair main = new Pair("main", mainRow);
                        JsArray positionRow = JsOperations.createArray("Posisi",
                                MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(CalculatorCatalog.formatDegrees(bulan)),
                                JsOperations.toJsString(" ")), JsOperations.toJsString(CalculatorCatalog.toMonths(bulan))));
                        // The element name is found in two steps: the sign name indexes
                        // elementIndexBySign, and that result indexes elementNames.
                        JsArray elementRow = JsOperations.createArray("Elemen",
                                JsOperations.getProperty(CalculatorCatalog.elementNames,
                                JsOperations.getProperty(CalculatorCatalog.elementIndexBySign, CalculatorCatalog.toMonths(bulan))));
                        JsArray sunRow = JsOperations.createArray("Tanda matahari",
                                CalculatorCatalog.toMonths(CalculatorCatalog.sunLongitude(ekliptika)));
                        entries[0] = main;
                        JsArray rows = JsOperations.createArray(positionRow, elementRow, sunRow);
                        entries[1] = new Pair("rows", rows);
                        entries[2] = new Pair("note",
                                "Zodiak tropis. Ketelitian sekitar 1\u00b0; bila jam lahir tidak diketahui, tanda bulan bisa berbeda di hari pergantian tanda. Hanya untuk hiburan.");
                        result = JsOperations.newObject(entries);
                    }
                    return result;
                }
            case 7:
                {
                    List list = (List) argument;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object p = JsOperations.elementAt(0, list);
                    // total holds the running sum of minutes and l holds the rows. Both are refs
                    // so that the CalcFunction2 callback can add to them for each weekday.
                    Ref.ObjectRef total = new Ref.ObjectRef();
                    total.element = undefined;
                    Ref.ObjectRef l = new Ref.ObjectRef();
                    l.element = undefined;
                    Double zero = 0.0;
                    total.element = zero;
                    l.element = JsOperations.createArray();
                    JsArray weekdays = JsOperations.createArray("Senin", "Selasa", "Rabu", "Kamis", "Jumat");
                    // The callback (mode 1) runs once per name in the five-day list, in the order
                    // Senin to Jumat. It receives the input object p along with the refs.
                    CalcFunction2 addDay = new CalcFunction2(p, total, l, 1);
                    JsOperations.invokeMethod(weekdays, "forEach", new JsFunction(addDay));
                    // Dividing by 60 shows that total is counted in minutes. For example, 2,400
                    // minutes gives 40 decimal hours.
                    JsOperations.invokeMethod(l.element, "push",
                            JsOperations.createArray("Total desimal",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                            JsOperations.toNumber(total.element) / 60.0)), JsOperations.toJsString(" jam"))));
                    // The gross-pay row appears only when the hourly rate is positive. Pay is rate
                    // × hours, so 40 hours at 25,000 gives 1,000,000.
                    if (JsOperations.compareRelational(2, JsOperations.getProperty(p, "tarif"), zero)) {
                        JsOperations.invokeMethod(l.element, "push",
                                JsOperations.createArray("Upah kotor", JsOperations.callFunction(CalculatorCatalog.currency,
                                MiscUtils.multiplyField(p, "tarif", JsOperations.toNumber(total.element) / 60.0))));
                    }
                    Object percent = CalculatorCatalog.percentFormat;
                    Pair[] entries = new Pair[3];
                    // The main row formats the same minute total through formatHoursMinutes rather
                    // than as decimal hours.
                    JsArray mainRow = JsOperations.createArray("Total jam kerja", CalculatorCatalog.formatHoursMinutes(total.element));
                    entries[0] = new Pair("main", mainRow);
                    entries[1] = new Pair("rows", l.element);
                    entries[2] = new Pair("note", "Istirahat dikurangkan pada setiap hari yang diisi.");
                    return JsOperations.newObject(entries);
                }
            case 8:
                {
                    List list = (List) argument;
                    Intrinsics.checkNotNullParameter(list, "a");
                    // Unlike the calculators, the first list element here is the amount itself,
                    // not an input object.
                    Object amount = JsOperations.elementAt(0, list);
                    // A non-breaking space keeps the "Rp" prefix from wrapping away from the
                    // number.
                    String prefix = JsOperations.toJsString("Rp\u00a0");
                    Object integer = CalculatorCatalog.integerFormat;
                    double value = JsOperations.toNumber(amount);
                    // round half up, like JavaScript's Math.round
                    if (!Double.isNaN(value) && !Double.isInfinite(value)) {
                        double floor = Math.floor(value);
                        if (value - floor >= 0.5) {
                            value = 1 + floor;
                        } else {
                            value = floor;
                        }
                    }
                    // The amount is rounded half up to a whole number before integerFormat sees
                    // it. For example, 1,234.5 becomes 1,235 and is shown after the prefix.
                    return MiscUtils.concat(prefix, JsOperations.toJsString(JsOperations.invokeMethod(integer, "format", value)));
                }
            case 9:
                {
                    List list = (List) argument;
                    Intrinsics.checkNotNullParameter(list, "a");
                    // The first argument is the label text and the second is the key suffix. For
                    // example, ("Senin", 1) would yield keys "m1" and "p1" with labels "Senin
                    // masuk" and "Senin pulang".
                    Object nmA = JsOperations.elementAt(0, list);
                    Object nmB = JsOperations.elementAt(1, list);
                    Object checkInList = CalculatorCatalog.timeCardFields;
                    Object checkInFactory = CalculatorCatalog.timeType;
                    // Each call builds a field through timeType with key, label and default time.
                    // The check-in field defaults to "08:00" and the check-out field to "17:00".
                    Object checkIn = JsOperations.callFunction(checkInFactory,
                            MiscUtils.concat(JsOperations.toJsString("m"), JsOperations.toJsString(nmB)),
                            MiscUtils.concat(JsOperations.toJsString(nmA), JsOperations.toJsString(" masuk")),
                            "08:00");
                    // The fields are appended to the shared CalculatorCatalog.timeCardFields list,
                    // so every call adds two more entries. Repeating a call with the same
                    // arguments adds duplicates.
                    JsOperations.invokeMethod(checkInList, "push", checkIn);
                    Object checkOutList = CalculatorCatalog.timeCardFields;
                    Object checkOutFactory = CalculatorCatalog.timeType;
                    Object checkOut = JsOperations.callFunction(checkOutFactory,
                            MiscUtils.concat(JsOperations.toJsString("p"), JsOperations.toJsString(nmB)),
                            MiscUtils.concat(JsOperations.toJsString(nmA), JsOperations.toJsString(" pulang")),
                            "17:00");
                    JsOperations.invokeMethod(checkOutList, "push", checkOut);
                    // Returns undefined because this branch is used for its side effect on the
                    // shared list, not for a value.
                    return undefined;
                }
            case 10:
                {
                    List list = (List) argument;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object p = JsOperations.elementAt(0, list);
                    // Electricity emissions are kWh times the grid factor fl, both taken from the
                    // input. For example, 200 × 0.8 = 160 kg.
                    Double listrik = MiscUtils.multiplyField(p, "fl", JsOperations.toNumber(JsOperations.getProperty(p, "kwh")));
                    // Fuel and LPG use the fixed factors named in their row labels. For example,
                    // 40 litres gives 92 kg and 6 kg of LPG gives 18 kg.
                    Double bbm = MiscUtils.multiplyField(p, "bb", 2.3);
                    Double lpg = MiscUtils.multiplyField(p, "lpg", 3.0);
                    // None of these inputs is checked, so a missing field enters the arithmetic as
                    // it is. The monthly sum with the example figures is 270 kg.
                    Object sebulan = JsOperations.addValues(JsOperations.addValues(listrik, bbm), lpg);
                    JsArray mainRow = JsOperations.createArray("Emisi per bulan",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", sebulan)),
                            JsOperations.toJsString(" kg CO\u2082")));
                    Pair main = new Pair("main", mainRow);
                    JsArray electricityRow = JsOperations.createArray("Listrik",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", listrik)),
                            JsOperations.toJsString(" kg")));
                    JsArray gasolineRow = JsOperations.createArray("Bensin (2,3 kg/liter)",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", bbm)),
                            JsOperations.toJsString(" kg")));
                    JsArray lpgRow = JsOperations.createArray("LPG (3,0 kg/kg)",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", lpg)),
                            JsOperations.toJsString(" kg")));
                    Object decimal = CalculatorCatalog.decimalFormat;
                    // The yearly figure is monthly × 12 / 1000 tonnes. For example, 270 kg gives
                    // 3.24 t.
                    JsArray yearlyRow = JsOperations.createArray("Per tahun",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(decimal, "format",
                            JsOperations.toNumber(sebulan) * 12.0 / 1000.0)), JsOperations.toJsString(" ton CO\u2082")));
                    Pair[] entries = new Pair[3];
                    entries[0] = main;
                    JsArray rows = JsOperations.createArray(electricityRow, gasolineRow, lpgRow, yearlyRow);
                    entries[1] = new Pair("rows", rows);
                    entries[2] = new Pair("note",
                            "Faktor emisi bensin dan LPG perkiraan umum. Belum termasuk makanan, transportasi umum, dan penerbangan.");
                    return JsOperations.newObject(entries);
                }
            case 11:
                {
                    List list = (List) argument;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object p = JsOperations.elementAt(0, list);
                    Double zero = 0.0;
                    Object[] coverageCandidates = new Object[2];
                    coverageCandidates[0] = zero;
                    // The need is t × (e × 12) + debt + education − liquid assets. For example, 10
                    // years at 10,000,000 a month, plus 300M and 200M, minus 100M, gives
                    // 1,600,000,000.
                    coverageCandidates[1] = MathOps.subtractFieldFrom(p, "a",
                            JsOperations.toNumber(JsOperations.addValues(JsOperations.addValues(
                            MiscUtils.multiplyField(p, "t", MathOps.multiplyField(p, "e", 12.0)), JsOperations.getProperty(p, "u")),
                            JsOperations.getProperty(p, "p"))));
                    // largest candidate, NaN if any candidate is NaN
                    double coverage = Double.NaN;
                    // Together with the zero candidate, this loop floors the coverage at zero when
                    // assets exceed the needs. Any NaN candidate stops the loop and leaves
                    // coverage as NaN.
                    double highest = Double.NEGATIVE_INFINITY;
                    int index = 0;
                    while (true) {
                        if (index >= 2) {
                            coverage = highest;
                            break;
                        }
                        double value = JsOperations.toNumber(coverageCandidates[index]);
                        if (Double.isNaN(value)) {
                            break;
                        }
                        if (value > highest) {
                            highest = value;
                        }
                        index++;
                    }
                    JsArray mainRow = JsOperations.createArray("Uang pertanggungan disarankan",
                            JsOperations.callFunction(CalculatorCatalog.currency, coverage));
                    Pair main = new Pair("main", mainRow);
                    JsArray livingRow = JsOperations.createArray("Kebutuhan biaya hidup",
                            JsOperations.callFunction(CalculatorCatalog.currency,
                            MiscUtils.multiplyField(p, "t", MathOps.multiplyField(p, "e", 12.0))));
                    JsArray debtRow = JsOperations.createArray("Utang dan pendidikan",
                            JsOperations.callFunction(CalculatorCatalog.currency,
                            JsOperations.addValues(JsOperations.getProperty(p, "u"), JsOperations.getProperty(p, "p"))));
                    JsArray assetsRow = JsOperations.createArray("Dikurangi aset likuid",
                            JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(p, "a")));
                    // The income comparison appears only for a positive yearly income. It is
                    // income × 10, so 200,000,000 gives 2,000,000,000; otherwise an em dash is
                    // shown.
                    Object comparison = JsOperations.compareRelational(2, JsOperations.getProperty(p, "i"), zero)
                            ? JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(p, "i", 10.0))
                            : "\u2014";
                    Pair[] entries = new Pair[3];
                    entries[0] = main;
                    JsArray rows = JsOperations.createArray(livingRow, debtRow, assetsRow,
                            JsOperations.createArray("Pembanding 10 kali penghasilan tahunan", comparison));
                    entries[1] = new Pair("rows", rows);
                    entries[2] = new Pair("note",
                            "Metode kebutuhan (human life value sederhana). Konsultasikan dengan agen atau perencana keuangan berlisensi, dan bandingkan beberapa produk sebelum membeli.");
                    return JsOperations.newObject(entries);
                }
            case 12:
                {
                    List list = (List) argument;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object p = JsOperations.elementAt(0, list);
                    Object gaji = JsOperations.getProperty(p, "gaji");
                    Double zero = 0.0;
                    Object result;
                    // A gross salary that does not compare above zero returns the message before
                    // any deduction is computed.
                    if (!JsOperations.compareRelational(2, gaji, zero)) {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi gaji bruto per bulan.");
                    } else {
                        // tk is true only for the string "1". It switches on both employee
                        // contributions and is also passed to computeIncomeTax.
                        Boolean tk = JsOperations.strictEquals(JsOperations.getProperty(p, "tk"), "1");
                        Double jht;
                        if (JsOperations.toBoolean(tk)) {
                            // JHT is 2% of the full gross salary with no cap. For example,
                            // 10,000,000 gives 200,000.
                            jht = MiscUtils.multiplyField(p, "gaji", 0.02);
                        } else {
                            jht = zero;
                        }
                        boolean withPension = JsOperations.toBoolean(tk);
                        Double jp;
                        if (withPension) {
                            // smaller of salary and wage cap, NaN if either is NaN
                            Object[] pensionBase = {JsOperations.getProperty(p, "gaji"), CalculatorCatalog.fractionKind};
                            // JP is 1% of the smaller of the salary and
                            // CalculatorCatalog.fractionKind. A NaN in either value makes the
                            // base, and so the deduction, NaN.
                            double lowest = Double.POSITIVE_INFINITY;
                            for (int index = 0; index < 2; index++) {
                                double value = JsOperations.toNumber(pensionBase[index]);
                                if (Double.isNaN(value)) {
                                    lowest = Double.NaN;
                                    break;
                                }
                                if (value < lowest) {
                                    lowest = value;
                                }
                            }
                            jp = lowest * 0.01;
                        } else {
                            jp = zero;
                        }
                        Double kes;
                        // The health deduction applies only when kes is exactly "1". It is 1% of
                        // the salary capped at 12,000,000, so 10,000,000 gives 100,000 and
                        // 15,000,000 gives 120,000.
                        if (JsOperations.strictEquals(JsOperations.getProperty(p, "kes"), "1")) {
                            Object[] healthBase = {JsOperations.getProperty(p, "gaji"), 1.2E07};
                            double lowest = Double.POSITIVE_INFINITY;
                            for (int index = 0; index < 2; index++) {
                                double value = JsOperations.toNumber(healthBase[index]);
                                if (Double.isNaN(value)) {
                                    lowest = Double.NaN;
                                    break;
                                }
                                if (value < lowest) {
                                    lowest = value;
                                }
                            }
                            kes = lowest * 0.01;
                        } else {
                            kes = zero;
                        }
                        Object percent = CalculatorCatalog.percentFormat;
                        Pair[] entries = new Pair[3];
                        // The pajak property of the computeIncomeTax result is divided by 12 to
                        // give the monthly tax row. A second argument of zero is passed alongside
                        // the salary, status and tk.
                        Double pajakBulan = JsOperations.toNumber(JsOperations.getProperty(
                                CalculatorCatalog.computeIncomeTax(JsOperations.getProperty(p, "gaji"), zero, JsOperations.getProperty(p, "status"), tk),
                                "pajak")) / 12.0;
                        // Net pay is gross minus JHT, JP, health and the monthly tax, in that
                        // order. Each part is also listed as its own row below.
                        Object bersih = MiscUtils.subtractBoxedFrom(pajakBulan,
                                JsOperations.toNumber(JsOperations.getProperty(p, "gaji")) - JsOperations.toNumber(jht)
                                - JsOperations.toNumber(jp) - JsOperations.toNumber(kes));
                        JsArray mainRow = JsOperations.createArray("Gaji bersih per bulan", JsOperations.callFunction(CalculatorCatalog.currency, bersih));
                        Pair main = new Pair("main", mainRow);
                        JsArray grossRow = JsOperations.createArray("Gaji bruto",
                                JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(p, "gaji")));
                        JsArray jhtRow = JsOperations.createArray("JHT karyawan", JsOperations.callFunction(CalculatorCatalog.currency, jht));
                        JsArray jpRow = JsOperations.createArray("JP karyawan", JsOperations.callFunction(CalculatorCatalog.currency, jp));
                        JsArray healthRow = JsOperations.createArray("BPJS Kesehatan", JsOperations.callFunction(CalculatorCatalog.currency, kes));
                        JsArray taxRow = JsOperations.createArray("PPh 21 (estimasi rata-rata)",
                                JsOperations.callFunction(CalculatorCatalog.currency, pajakBulan));
                        entries[0] = main;
                        JsArray rows = JsOperations.createArray(grossRow, jhtRow, jpRow, healthRow, taxRow);
                        entries[1] = new Pair("rows", rows);
                        entries[2] = new Pair("note",
                                "Estimasi. PPh 21 dihitung dari metode tahunan lalu dibagi 12, tanpa bonus dan potongan lain. Slip gaji resmi bisa berbeda.");
                        result = JsOperations.newObject(entries);
                    }
                    return result;
                }
            case 13:
                {
                    List list = (List) argument;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object p = JsOperations.elementAt(0, list);
                    Object emas = JsOperations.getProperty(p, "g");
                    Double zero = 0.0;
                    Object result;
                    // Weight may be zero but the price per gram must be positive. A zero weight
                    // therefore gives a result showing Rp 0 instead of an error message.
                    if (JsOperations.compareRelational(3, emas, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(p, "h"), zero)) {
                        Double nisab = 85.0;
                        // Zakat is due only when the weight is at least 85 g and hl is "1". It is
                        // then shown as 2.5% in grams and in value. For example, 100 g at
                        // 1,000,000 per gram gives 2.5 g and 2,500,000.
                        JsArray mainRow = JsOperations.createArray("Zakat emas",
                                JsOperations.toBoolean(Boolean.valueOf(JsOperations.compareRelational(3, JsOperations.getProperty(p, "g"), nisab)
                                && JsOperations.strictEquals(JsOperations.getProperty(p, "hl"), "1")))
                                ? MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(
                                JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
                                MiscUtils.multiplyField(p, "g", 0.025))),
                                JsOperations.toJsString(" gram (")),
                                JsOperations.toJsString(JsOperations.callFunction(CalculatorCatalog.currency,
                                MiscUtils.multiplyField(p, "h", MathOps.multiplyField(p, "g", 0.025))))),
                                JsOperations.toJsString(")"))
                                : JsOperations.callFunction(CalculatorCatalog.currency, zero));
                        Pair main = new Pair("main", mainRow);
                        JsArray nisabRow = JsOperations.createArray("Nisab",
                                MiscUtils.concat(JsOperations.toJsString(nisab), JsOperations.toJsString(" gram")));
                        JsArray valueRow = JsOperations.createArray("Nilai emas simpanan",
                                JsOperations.callFunction(CalculatorCatalog.currency,
                                MiscUtils.multiplyField(p, "h", JsOperations.toNumber(JsOperations.getProperty(p, "g")))));
                        // The status checks the threshold before the holding period. So a weight
                        // below 85 g always reads "Belum mencapai nisab" whatever hl says, and
                        // exactly 85 g counts as reaching it.
                        String status = JsOperations.compareRelational(0, JsOperations.getProperty(p, "g"), nisab) ? "Belum mencapai nisab"
                                : JsOperations.strictEquals(JsOperations.getProperty(p, "hl"), "1") ? "Wajib zakat" : "Belum 1 tahun";
                        Pair[] entries = new Pair[3];
                        entries[0] = main;
                        JsArray rows = JsOperations.createArray(nisabRow, valueRow, JsOperations.createArray("Status", status));
                        entries[1] = new Pair("rows", rows);
                        entries[2] = new Pair("note",
                                "Zakat 2,5% dari emas yang mencapai 85 gram dan telah dimiliki satu tahun. Perhiasan yang dipakai wajar diperselisihkan ulama; tanyakan lembaga zakat.");
                        result = JsOperations.newObject(entries);
                    } else {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi berat dan harga emas.");
                    }
                    return result;
                }
            case 14:
                {
                    List list = (List) argument;
                    Double zero = 0.0;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object p = JsOperations.elementAt(0, list);
                    Object percent = CalculatorCatalog.percentFormat;
                    CalcDate mulai = CalculatorCatalog.parseDate(JsOperations.getProperty(p, "a"));
                    CalcDate selesai = CalculatorCatalog.parseDate(JsOperations.getProperty(p, "b"));
                    Object result;
                    if (JsOperations.toBoolean(mulai) && JsOperations.toBoolean(selesai)) {
                        // Only an end date strictly before the start is rejected. The same date
                        // for both gives one calendar day.
                        if (JsOperations.compareRelational(0, selesai, mulai)) {
                            result = JsOperations.callFunction(CalculatorCatalog.optionType, "Tanggal selesai harus sesudah tanggal mulai.");
                        } else {
                            // The loop below changes hari through setDate. hari is built
                            // separately from mulai through dateFromList instead of stepping mulai
                            // itself.
                            CalcDate hari = CalcFunctions.dateFromList(Arrays.asList(mulai));
                            Double kerja = zero;
                            Double total = kerja;
                            // The inclusive comparison means the loop runs once for each date from
                            // start to end. total counts every date, and kerja counts only the
                            // dates that are not weekend.
                            while (JsOperations.compareRelational(1, hari, selesai)) {
                                total = MiscUtils.addBoxed(total, 1.0);
                                Object hg = JsOperations.invokeMethod(hari, "getDay");
                                // With mg equal to "5", dates whose getDay is 0 or 6 are weekend
                                // days; any other mg treats only 0 as weekend. For example, a
                                // seven-day span in five-day mode gives 5 working days and 2
                                // weekend days.
                                if (!JsOperations.toBoolean(JsOperations.strictEquals(JsOperations.getProperty(p, "mg"), "5")
                                        ? JsOperations.strictEquals(hg, zero) || JsOperations.strictEquals(hg, Double.valueOf(6.0))
                                        : JsOperations.strictEquals(hg, zero))) {
                                    kerja = MiscUtils.addBoxed(kerja, 1.0);
                                }
                                // hari advances by adding one to its day of the month through
                                // setDate, which keeps the loop moving toward the end date.
                                JsOperations.invokeMethod(hari, "setDate", JsOperations.addValues(JsOperations.invokeMethod(hari, "getDate"), 1.0));
                            }
                            Pair[] entries = new Pair[3];
                            // The holiday count is rounded and clamped to between 0 and the
                            // working-day count. So 3 holidays against 2 working days counts as 2,
                            // and a negative entry counts as 0, which keeps the result from going
                            // below zero.
                            Double libur = CalcFunctions.max(zero, CalcFunctions.min(CalcFunctions.round(JsOperations.getProperty(p, "lib")), kerja));
                            JsArray mainRow = JsOperations.createArray("Hari kerja",
                                    MiscUtils.concat(JsOperations.toJsString(JsOperations.toJsString(JsOperations.toNumber(kerja) - JsOperations.toNumber(libur))),
                                    JsOperations.toJsString(" hari")));
                            Pair main = new Pair("main", mainRow);
                            JsArray calendarRow = JsOperations.createArray("Hari kalender",
                                    MiscUtils.concat(JsOperations.toJsString(JsOperations.toJsString(total)), JsOperations.toJsString(" hari")));
                            // Weekend days are found by subtraction, calendar days minus working
                            // days, rather than counted separately. The holiday deduction affects
                            // only the main row.
                            JsArray weekendRow = JsOperations.createArray("Akhir pekan",
                                    MiscUtils.concat(JsOperations.toJsString(JsOperations.toJsString(JsOperations.toNumber(total) - JsOperations.toNumber(kerja))),
                                    JsOperations.toJsString(" hari")));
                            JsArray holidayRow = JsOperations.createArray("Libur nasional dikurangi",
                                    MiscUtils.concat(JsOperations.toJsString(JsOperations.toJsString(libur)), JsOperations.toJsString(" hari")));
                            entries[0] = main;
                            JsArray rows = JsOperations.createArray(calendarRow, weekendRow, holidayRow);
                            entries[1] = new Pair("rows", rows);
                            entries[2] = new Pair("note",
                                    "Tanggal mulai dan selesai ikut dihitung. Isi jumlah libur nasional sendiri karena tanggalnya berubah tiap tahun.");
                            result = JsOperations.newObject(entries);
                        }
                    } else {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi kedua tanggal.");
                    }
                    return result;
                }
            // Cases 15 to 27 delegate to the private calculators above. Each one receives the same
            // raw list argument and applies its own null check.
            case 15:
                return ringSize(argument);
            case 16:
                return ageDifference(argument);
            case 17:
                return pizzaComparison(argument);
            case 18:
                {
                    List list = (List) argument;
                    Intrinsics.checkNotNullParameter(list, "a");
                    Object p = JsOperations.elementAt(0, list);
                    Object weight = JsOperations.getProperty(p, "kg");
                    Double zero = 0.0;
                    Object result;
                    // Weight and minutes must be positive. The activity field a is not checked and
                    // is turned into a number by parseFloat.
                    if (JsOperations.compareRelational(2, weight, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(p, "mnt"), zero)) {
                        Pair[] entries = new Pair[3];
                        Double met = JsOperations.parseFloat(JsOperations.getProperty(p, "a"));
                        // Calories are minutes × (weight × MET × 3.5 / 200). For example, MET 8,
                        // 70 kg and 30 minutes gives 9.8 kcal a minute, or 294 kcal.
                        Double kkal = MiscUtils.multiplyField(p, "mnt",
                                MiscUtils.multiplyDivideField(p, "kg", JsOperations.toNumber(met) * 3.5, 200.0));
                        JsArray mainRow = JsOperations.createArray("Kalori terbakar",
                                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", kkal)),
                                JsOperations.toJsString(" kkal")));
                        Pair main = new Pair("main", mainRow);
                        JsArray metRow = JsOperations.createArray("Nilai MET", JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", met));
                        Object integer = CalculatorCatalog.integerFormat;
                        // The hourly rate is kcal / minutes × 60. For example, 294 / 30 × 60 = 588
                        // kcal.
                        JsArray hourRow = JsOperations.createArray("Per jam",
                                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(integer, "format",
                                MathOps.divideByFieldScaled(p, "mnt", JsOperations.toNumber(kkal), 60.0))), JsOperations.toJsString(" kkal")));
                        entries[0] = main;
                        JsArray rows = JsOperations.createArray(metRow, hourRow);
                        entries[1] = new Pair("rows", rows);
                        entries[2] = new Pair("note",
                                "Kalori = MET \u00d7 3,5 \u00d7 berat \u00f7 200 \u00d7 menit. Nilai MET perkiraan; hasil nyata tergantung intensitas dan kebugaran.");
                        result = JsOperations.newObject(entries);
                    } else {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi berat dan durasi.");
                    }
                    return result;
                }
            case 19:
                return proratedSalary(argument);
            case 20:
                return popcorn(argument);
            case 21:
                return buildingCost(argument);
            case 22:
                return savingsGoal(argument);
            case 23:
                return medicineDose(argument);
            case 24:
                return lifePathNumber(argument);
            case 25:
                return bloodSugar(argument);
            case 26:
                return murabahah(argument);
            case 27:
                return stampDuty(argument);
            case 28:
                {
                    List list = (List) argument;
                    // Shown unless the input's cari field is "V"; the default branch tests "I"
                    // instead.
                    return JsOperations.strictNotEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "cari"), "V");
                }
            // Every kind value that has no case of its own lands here, including negative values
            // and anything above 28. It returns true unless the cari field of the first input is
            // exactly "I".
            default:
                {
                    List list = (List) argument;
                    return JsOperations.strictNotEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "cari"), "I");
                }
        }
    }
}
