/*
 * Turns one parsed form submission into a result object for a family of Indonesian-language
 * calculators, with the integer kind fixed at construction choosing the formula. The calculators
 * cover interest, IPv4 subnets, kitchen conversions, health figures, circuit breakers, statistics,
 * colours, passwords and more. Every call receives a List whose first element holds the form's
 * named fields. Most branches validate those fields and compute with JsOperations helpers that
 * mimic JavaScript values. They then build an object with a "main" row, further "rows", a "note"
 * and sometimes a "swatch", while invalid input yields what CalculatorCatalog.optionType returns
 * for a message. A few kinds return only a boolean mode test, undefined after a side effect, or a
 * delegated result.
 */
package app.calc2;

import app.calc.CalcDate;
import app.calc.CalcFunctions;
import app.calc.JsRegExp;
import app.calc.JsObject;
import app.calc.JsOperations;
import app.calc.JsArray;
import app.calc.JsFunction;
import app.calc.Undefined;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import java.util.List;
import app.num.MiscUtils;

/** Evaluates one calculator form; {@code kind} selects which one. */
public final class ChickenFormula implements Function1 {
    /**
     * Chosen once per instance and read at the start of every invoke call; any value other than 0
     * to 28 falls to the step-length calculator in the default branch.
     */
    public final int kind;

    /**
     * Stores the selector without checking it, so any int is accepted and unmatched values reach
     * the default branch.
     */
    public ChickenFormula(int kind) {
        this.kind = kind;
    }

    /**
     * The argument must be a List, or the cast throws. Branches that call checkNotNullParameter
     * reject a null list before reading element 0, while the mode tests in cases 11 to 13, 27 and
     * 28 hand the list straight to MiscUtils.getFieldOfListItem. The shared Undefined instance is
     * both the return value of the side-effect branches and the starting value of the Ref holders.
     */
    @Override
    public final Object invoke(Object arg1) {
        int kind = this.kind;
        Undefined undefined = Undefined.INSTANCE;
        switch (kind) {
            // Interest on principal p over a period count n at rate r per period: simple interest,
            // compound interest, the rate compounded over 12 periods as an annual equivalent, and
            // the simple total.
            case 0: {
                List args = (List) arg1;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                // n is rounded before both the positivity check and every power, so 11.6 periods
                // count as 12.
                Double times = CalcFunctions.round(JsOperations.getProperty(params, "n"));
                Object principal = JsOperations.getProperty(params, "p");
                Double zero = 0.0;
                Object result;
                // Both principal and period count must be positive; otherwise the prompt to fill
                // principal and duration is returned.
                if (JsOperations.compareRelational(2, principal, zero) && JsOperations.compareRelational(2, times, zero)) {
                    double principalValue = JsOperations.toNumber(JsOperations.getProperty(params, "p"));
                    // Simple interest is linear in n: the period count multiplies the
                    // single-period interest that multiplyDivideField derives from r, the
                    // principal and 100.
                    Double simpleInterest = MiscUtils.multiplyBoxed(times, MiscUtils.multiplyDivideField(params, "r", principalValue, 100.0));
                    double compoundPrincipal = JsOperations.toNumber(JsOperations.getProperty(params, "p"));
                    // Compound interest is principal × (base^n − 1), where base is what
                    // divideFieldThenAdd builds from r, 100 and 1. With a base of 1.02 and n = 12,
                    // 1.02^12 ≈ 1.2682, so a principal of 1,000,000 earns about 268,242, against
                    // 240,000 simple when one period's interest is 20,000.
                    Double compoundInterest = (CalcFunctions.power(MathOps.divideFieldThenAdd(params, "r", 100.0, 1.0), times) - 1.0) * compoundPrincipal;
                    JsArray simpleRow = JsOperations.createArray("Bunga sederhana", JsOperations.callFunction(CalculatorCatalog.currency, simpleInterest));
                    Pair main = new Pair("main", simpleRow);
                    JsArray compoundRow = JsOperations.createArray("Bunga majemuk", JsOperations.callFunction(CalculatorCatalog.currency, compoundInterest));
                    // The annual equivalent raises the same base to exactly 12 whatever n is, then
                    // turns the growth into a percentage: a base of 1.02 gives (1.2682 − 1) × 100
                    // ≈ 26.82%.
                    JsArray effectiveRow = JsOperations.createArray("Setara bunga efektif per tahun",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format",
                            (CalcFunctions.power(MathOps.divideFieldThenAdd(params, "r", 100.0, 1.0), 12.0) - 1.0) * 100.0)), JsOperations.toJsString("%")));
                    // The total row adds the principal to the simple interest only; the compound
                    // figure has its own row and no total of its own.
                    JsArray totalRow = JsOperations.createArray("Total (sederhana)",
                            JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.addValues(JsOperations.getProperty(params, "p"), simpleInterest)));
                    JsArray rows = JsOperations.createArray(compoundRow, effectiveRow, totalRow);
                    // main carries the simple interest, and the rows begin with the compound one.
                    result = JsOperations.newObject(main, new Pair("rows", rows),
                            new Pair("note", "Bunga bulanan yang tampak kecil bisa jauh lebih besar bila dihitung per tahun."));
                } else {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi pokok dan lama.");
                }
                return result;
            }
            // Parses a dotted IPv4 address and a prefix length, then derives network, netmask,
            // wildcard, broadcast, host range and usable host count.
            case 1: {
                List args = (List) arg1;
                // hostCount starts at 2 so that a /31 prefix, which skips both reassignments
                // below, reports two hosts; for /30 and shorter it is also the base of 2^(32 −
                // prefix).
                Double hostCount = 2.0;
                Double thirty = 30.0;
                Double one = 1.0;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                Object ip = JsOperations.getProperty(params, "ip");
                Double zero = 0.0;
                // The address is trimmed and split on literal dots, and exactly four pieces are
                // required, so "10.0.0" and "10.0.0.1.5" both take the invalid path.
                Object parts = JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.toJsString(ip), "trim"), "split", ".");
                Object partCount = JsOperations.getProperty(parts, "length");
                Double four = 4.0;
                Double ipValue;
                // The labelled blocks give two exits. A bad piece breaks out of invalid and falls
                // through to ipValue = null, while a complete parse breaks out of parse with the
                // accumulated value and skips that null assignment.
                parse: {
                    invalid: {
                        if (!JsOperations.strictNotEquals(partCount, four)) {
                            Double index = zero;
                            Double accumulated = index;
                            for (; JsOperations.compareRelational(0, index, four); index = MiscUtils.addBoxed(index, 1.0)) {
                                // Each piece must be one to three digits and at most 255, so "-1",
                                // "1a", "0256" and "300" are all rejected, while a three-digit
                                // piece with leading zeros such as "010" passes the pattern.
                                if (!JsOperations.toBoolean(JsOperations.invokeMethod(new JsRegExp("^\\d{1,3}$", ""), "test", JsOperations.getProperty(parts, index)))
                                        || JsOperations.toNumber(JsOperations.getProperty(parts, index)) > 255.0) {
                                    break invalid;
                                }
                                double shifted = JsOperations.toNumber(accumulated) * 256.0;
                                accumulated = JsOperations.toNumber(JsOperations.getProperty(parts, index)) + shifted;
                            }
                            ipValue = accumulated;
                            break parse;
                        }
                    }
                    ipValue = null;
                }
                // The prefix is rounded before its 0 to 32 range check, so 24.4 is treated as /24.
                Double prefix = CalcFunctions.round(JsOperations.getProperty(params, "p"));
                Object result;
                // Address errors are reported before prefix errors because this test comes first.
                if (JsOperations.strictEquals(ipValue, null)) {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Alamat IP tidak valid (contoh 192.168.1.10).");
                } else if (JsOperations.compareRelational(3, prefix, zero) && JsOperations.compareRelational(1, prefix, 32.0)) {
                    Double mask;
                    // /0 gets an all-zero mask directly because Java keeps only the low five bits
                    // of an int shift distance: shifting all ones left by 32 would shift by 0 and
                    // leave every bit set.
                    if (JsOperations.strictEquals(prefix, zero)) {
                        mask = zero;
                    } else {
                        Double allOnes = 4.294967295E09;
                        Double shift = MiscUtils.subtractObjectFrom(prefix, 32.0);
                        // All ones, as int −1, shifted left by 32 − prefix clears the host bits.
                        // For /24 that is 0xFFFFFF00, which the zero-distance unsigned shift reads
                        // back as 4294967040, i.e. 255.255.255.0.
                        mask = JsOperations.unsignedShiftRight(zero, (double) (JsOperations.toInt32(JsOperations.toNumber(allOnes)) << (JsOperations.toInt32(JsOperations.toNumber(shift)) & 0x1f)));
                    }
                    Double network = JsOperations.unsignedShiftRight(zero, JsOperations.bitwiseAnd(mask, ipValue));
                    Double wildcard = JsOperations.unsignedShiftRight(zero, (double) ~JsOperations.toInt32(JsOperations.toNumber(mask)));
                    int networkBits = JsOperations.toInt32(JsOperations.toNumber(network));
                    Double broadcast = JsOperations.unsignedShiftRight(zero, (double) (JsOperations.toInt32(JsOperations.toNumber(wildcard)) | networkBits));
                    // /31 keeps two hosts, /32 has one
                    if (JsOperations.compareRelational(1, prefix, thirty)) {
                        hostCount = CalcFunctions.power(hostCount, 32.0 - JsOperations.toNumber(prefix)) - 2.0;
                    } else if (!JsOperations.strictEquals(prefix, 31.0)) {
                        hostCount = one;
                    }
                    // The main row shows the network address followed by "/" and the rounded
                    // prefix.
                    JsArray networkRow = JsOperations.createArray("Alamat jaringan",
                            MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(CalculatorCatalog.formatDottedQuad(network)), JsOperations.toJsString("/")), JsOperations.toJsString(prefix)));
                    Pair main = new Pair("main", networkRow);
                    JsArray netmaskRow = JsOperations.createArray("Netmask", CalculatorCatalog.formatDottedQuad(mask));
                    // The wildcard is computed again here from the mask in the same way as the
                    // wildcard variable above.
                    JsArray wildcardRow = JsOperations.createArray("Wildcard",
                            CalculatorCatalog.formatDottedQuad(JsOperations.unsignedShiftRight(zero, (double) ~JsOperations.toInt32(JsOperations.toNumber(mask)))));
                    JsArray broadcastRow = JsOperations.createArray("Broadcast", CalculatorCatalog.formatDottedQuad(broadcast));
                    // The host range excludes network and broadcast only for /30 and shorter. For
                    // /31 and /32 the first and last hosts are the network and broadcast addresses
                    // themselves, so a /32 shows its own address in both rows.
                    JsArray firstHostRow = JsOperations.createArray("Host pertama",
                            JsOperations.compareRelational(1, prefix, thirty) ? CalculatorCatalog.formatDottedQuad(JsOperations.addValues(network, one)) : CalculatorCatalog.formatDottedQuad(network));
                    Object lastHost = JsOperations.compareRelational(1, prefix, thirty)
                            ? CalculatorCatalog.formatDottedQuad(Double.valueOf(JsOperations.toNumber(broadcast) - 1.0)) : CalculatorCatalog.formatDottedQuad(broadcast);
                    JsArray rows = JsOperations.createArray(netmaskRow, wildcardRow, broadcastRow, firstHostRow,
                            JsOperations.createArray("Host terakhir", lastHost),
                            JsOperations.createArray("Jumlah host", JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", hostCount)));
                    result = JsOperations.newObject(main, new Pair("rows", rows),
                            new Pair("note", "Untuk prefix /31 (dua host) dan /32 (satu host) tidak ada alamat jaringan atau broadcast terpisah."));
                } else {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Prefix antara 0 dan 32.");
                }
                return result;
            }
            // Converts between volume and weight of a cooking ingredient, using the density
            // carried by field "bahan" in grams per millilitre, as the " g/ml" label shows.
            case 2: {
                List args = (List) arg1;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                Double density = JsOperations.toNumber(JsOperations.getProperty(params, "bahan"));
                Object result;
                // The quantity x must be zero or more; zero is accepted and gives zero results.
                if (!JsOperations.compareRelational(3, JsOperations.getProperty(params, "x"), 0.0)) {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi angka yang valid.");
                } else {
                    // Mode "g" treats x as grams and converts to millilitres by dividing by the
                    // density; any other mode treats x as millilitres and multiplies. At 0.5 g/ml,
                    // 250 ml gives 125 gram, and 125 gram gives 250 ml.
                    Boolean isG = JsOperations.strictEquals(JsOperations.getProperty(params, "m"), "g");
                    Object value;
                    if (JsOperations.toBoolean(isG)) {
                        value = MiscUtils.divideIntoBoxed(density, JsOperations.toNumber(JsOperations.getProperty(params, "x")));
                    } else {
                        value = MiscUtils.multiplyBoxed(density, JsOperations.toNumber(JsOperations.getProperty(params, "x")));
                    }
                    JsArray valueRow = JsOperations.createArray(JsOperations.toBoolean(isG) ? "Volume" : "Berat",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", value)),
                            JsOperations.toJsString(JsOperations.toBoolean(isG) ? " ml" : " gram")));
                    Pair main = new Pair("main", valueRow);
                    JsArray densityRow = JsOperations.createArray("Kepadatan",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", density)), JsOperations.toJsString(" g/ml")));
                    // The tablespoon row always works from the volume in ml: the input x in volume
                    // mode, the computed volume in gram mode. 250 ml gives 250 / 15 ≈ 16.67
                    // tablespoons.
                    Object volume = !JsOperations.toBoolean(isG) ? JsOperations.getProperty(params, "x") : value;
                    JsArray rows = JsOperations.createArray(densityRow,
                            JsOperations.createArray("Setara sendok makan (15 ml)", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.toNumber(volume) / 15.0)));
                    result = JsOperations.newObject(main, new Pair("rows", rows),
                            new Pair("note", "Perkiraan. Kepadatan berbeda menurut merek dan cara menakar (dipadatkan atau tidak), terutama tepung dan gula."));
                }
                return result;
            }
            // Splits a daily calorie target k into grams of carbohydrate, protein and fat
            // according to the pattern chosen in field p.
            case 3: {
                List args = (List) arg1;
                Double forty = 40.0;
                Double thirty = 30.0;
                Double twenty = 20.0;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                Object calories = JsOperations.getProperty(params, "k");
                Double zero = 0.0;
                Object result;
                // Only a positive calorie target continues.
                if (!JsOperations.compareRelational(2, calories, zero)) {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi target kalori.");
                } else {
                    // carbohydrate, protein and fat percentages per diet pattern
                    Pair[] patterns = new Pair[4];
                    // Each array lists carbohydrate, protein and fat percentages in that order,
                    // and each pattern's three values sum to 100, so the three calorie shares add
                    // back to k.
                    patterns[0] = new Pair("b", JsOperations.createArray(50.0, twenty, thirty));
                    patterns[1] = new Pair("p", JsOperations.createArray(forty, thirty, thirty));
                    patterns[2] = new Pair("r", JsOperations.createArray(25.0, 35.0, forty));
                    patterns[3] = new Pair("l", JsOperations.createArray(60.0, twenty, twenty));
                    // The pattern object is built fresh on each call and indexed by field p, so p
                    // has to be one of the keys b, p, r or l for split to be one of these arrays.
                    Object split = JsOperations.getProperty(JsOperations.newObject(patterns), JsOperations.getProperty(params, "p"));
                    double carbCalories = JsOperations.toNumber(JsOperations.getProperty(params, "k"));
                    // Grams come from the calorie share: carbohydrate and protein divide by 4 kcal
                    // per gram, fat by 9. With k = 2000 and pattern b this gives 250 g
                    // carbohydrate, 100 g protein and about 66.7 g fat.
                    JsArray carbRow = JsOperations.createArray("Karbohidrat",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format",
                            JsOperations.toNumber(JsOperations.getProperty(split, zero)) * carbCalories / 100.0 / 4.0)), JsOperations.toJsString(" gram")));
                    Pair main = new Pair("main", carbRow);
                    double proteinCalories = JsOperations.toNumber(JsOperations.getProperty(params, "k"));
                    JsArray proteinRow = JsOperations.createArray("Protein",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format",
                            JsOperations.toNumber(JsOperations.getProperty(split, 1.0)) * proteinCalories / 100.0 / 4.0)), JsOperations.toJsString(" gram")));
                    double fatCalories = JsOperations.toNumber(JsOperations.getProperty(params, "k"));
                    JsArray fatRow = JsOperations.createArray("Lemak",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format",
                            JsOperations.toNumber(JsOperations.getProperty(split, 2.0)) * fatCalories / 100.0 / 9.0)), JsOperations.toJsString(" gram")));
                    double totalCalories = JsOperations.toNumber(JsOperations.getProperty(params, "k"));
                    // The extra row restates only the carbohydrate share in kcal (1000 in the
                    // example above); protein and fat have no kcal row.
                    JsArray carbCaloriesRow = JsOperations.createArray("Kalori dari karbohidrat",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format",
                            JsOperations.toNumber(JsOperations.getProperty(split, zero)) * totalCalories / 100.0)), JsOperations.toJsString(" kkal")));
                    JsArray rows = JsOperations.createArray(proteinRow, fatRow, carbCaloriesRow);
                    result = JsOperations.newObject(main, new Pair("rows", rows),
                            new Pair("note", "Karbohidrat dan protein 4 kkal per gram, lemak 9 kkal per gram. Pola makan khusus sebaiknya dibahas dengan ahli gizi."));
                }
                return result;
            }
            // Estimates average blood glucose from an HbA1c percentage a and places the percentage
            // in a reference band.
            case 4: {
                List args = (List) arg1;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                Object result;
                // a must be above 3 and below 20, with both ends excluded.
                if (JsOperations.compareRelational(2, JsOperations.getProperty(params, "a"), 3.0) && JsOperations.compareRelational(0, JsOperations.getProperty(params, "a"), 20.0)) {
                    // Linear conversion: a = 7 gives 28.7 × 7 − 46.7 = 154.2 mg/dL.
                    Double eag = JsOperations.toNumber(JsOperations.getProperty(params, "a")) * 28.7 - 46.7;
                    // Bands are tested from the bottom. Below 5.7 is normal, 5.7 up to but
                    // excluding 6.5 is prediabetes, and 6.5 or more, such as the 7 above, is the
                    // diabetes band.
                    String category = JsOperations.compareRelational(0, JsOperations.getProperty(params, "a"), Double.valueOf(5.7))
                            ? "Di bawah 5,7% (rentang normal)"
                            : JsOperations.compareRelational(0, JsOperations.getProperty(params, "a"), Double.valueOf(6.5))
                            ? "5,7 sampai 6,4% (rentang prediabetes)" : "6,5% atau lebih (rentang diabetes)";
                    JsArray eagRow = JsOperations.createArray("Rata-rata gula darah (eAG)",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", eag)), JsOperations.toJsString(" mg/dL")));
                    // The mmol/L row divides the mg/dL figure by 18.016, so 154.2 becomes about
                    // 8.56.
                    JsArray rows = JsOperations.createArray(
                            JsOperations.createArray("Dalam mmol/L", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.divideBoxed(eag, 18.016))),
                            JsOperations.createArray("Kategori rujukan", category));
                    result = JsOperations.newObject(new Pair("main", eagRow), new Pair("rows", rows),
                            new Pair("note", "eAG = 28,7 × HbA1c − 46,7. Angka ini estimasi rata-rata 2 sampai 3 bulan; diagnosis dan target ditentukan dokter."));
                } else {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi HbA1c antara 3 dan 20 persen.");
                }
                return result;
            }
            // Blends two hex colours a and b by a percentage p and shows the blend alongside both
            // originals.
            case 5: {
                List args = (List) arg1;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                // second and weight live in Ref holders because the Lambda given to map reads
                // them; both are set before map runs, and weight is computed only after both
                // colours parse.
                Ref.ObjectRef second = new Ref.ObjectRef();
                second.element = undefined;
                Ref.ObjectRef weight = new Ref.ObjectRef();
                weight.element = undefined;
                // The parsed results are tested for truthiness, so a falsy result for either
                // colour selects the hex-format prompt.
                JsArray first = CalculatorCatalog.parseHexColor(JsOperations.getProperty(params, "a"));
                second.element = CalculatorCatalog.parseHexColor(JsOperations.getProperty(params, "b"));
                Object result;
                if (JsOperations.toBoolean(first) && JsOperations.toBoolean(second.element)) {
                    // p is clamped to 0..100 before scaling, so −20 acts as 0 and 150 as 100,
                    // giving a weight in [0, 1].
                    weight.element = CalcFunctions.min(100.0, CalcFunctions.max(0.0, JsOperations.getProperty(params, "p"))) / 100.0;
                    // The blend is built channel by channel by mapping the first colour with a
                    // callback that also reads the second colour and the weight, so it has as many
                    // entries as the first colour.
                    Object mixed = JsOperations.invokeMethod(first, "map", new JsFunction(new Lambda(weight, second, 10)));
                    JsArray mixedRow = JsOperations.createArray("Warna campuran", CalculatorCatalog.hexString(mixed));
                    Pair main = new Pair("main", mixedRow);
                    // The RGB row maps the blended channels through another callback and joins
                    // them with commas.
                    JsArray rgbRow = JsOperations.createArray("RGB",
                            JsOperations.invokeMethod(JsOperations.invokeMethod(mixed, "map", new JsFunction(new FormulaDispatcher(29))), "join", ", "));
                    Pair rows = new Pair("rows", JsOperations.createArray(rgbRow));
                    // The swatch lists the first colour, the blend and the second colour in that
                    // order.
                    JsArray swatch = JsOperations.createArray(CalculatorCatalog.hexString(first), CalculatorCatalog.hexString(mixed), CalculatorCatalog.hexString(second.element));
                    result = JsOperations.newObject(main, rows, new Pair("swatch", swatch),
                            new Pair("note", "Pencampuran cahaya (rata-rata RGB). Cat fisik bisa memberi hasil berbeda."));
                } else {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi warna dalam format hex, misalnya #ff8800.");
                }
                return result;
            }
            // Fidyah for missed fast days: a day count n and a per-day amount m give a total, with
            // one person fed per day.
            case 6: {
                List args = (List) arg1;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                Object days = JsOperations.getProperty(params, "n");
                Double zero = 0.0;
                Object result;
                // Both the day count and the daily amount must be positive.
                if (JsOperations.compareRelational(2, days, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(params, "m"), zero)) {
                    // The total is m scaled by the day count n; 30 days at 15,000 a day gives
                    // 450,000.
                    JsArray totalRow = JsOperations.createArray("Total fidyah",
                            JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyField(params, "m", JsOperations.toNumber(JsOperations.getProperty(params, "n")))));
                    // The people row repeats n directly, because each missed day corresponds to
                    // feeding one person.
                    JsArray rows = JsOperations.createArray(
                            JsOperations.createArray("Per hari", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(params, "m"))),
                            JsOperations.createArray("Jumlah fakir miskin yang diberi makan",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", JsOperations.getProperty(params, "n"))), JsOperations.toJsString(" orang"))));
                    result = JsOperations.newObject(new Pair("main", totalRow), new Pair("rows", rows),
                            new Pair("note", "Satu hari puasa setara memberi makan satu orang miskin. Siapa yang wajib dan besaran per hari berbeda antar mazhab dan lembaga (BAZNAS, MUI); tanyakan ustaz atau BAZNAS."));
                } else {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah hari dan biaya makan.");
                }
                return result;
            }
            // Sizes a miniature circuit breaker from load power p in watts, voltage v, power
            // factor pf and phase mode f.
            case 7: {
                List args = (List) arg1;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                // minimumCurrent is a Ref so the filter predicate can read it; it has to be
                // assigned before the filter runs.
                Ref.ObjectRef minimumCurrent = new Ref.ObjectRef();
                minimumCurrent.element = undefined;
                Object power = JsOperations.getProperty(params, "p");
                Double zero = 0.0;
                Object result;
                // Power and voltage must be positive, and pf must lie above 0 and at most 1.
                if (JsOperations.compareRelational(2, power, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(params, "v"), zero)
                        && JsOperations.compareRelational(2, JsOperations.getProperty(params, "pf"), zero)
                        && JsOperations.compareRelational(1, JsOperations.getProperty(params, "pf"), 1.0)) {
                    double watts = JsOperations.toNumber(JsOperations.getProperty(params, "p"));
                    // When f is the string "3" the voltage is scaled by √3, as for a three-phase
                    // line; otherwise the factor is 1.
                    double voltage = MathOps.multiplyField(params, "v",
                            JsOperations.strictEquals(JsOperations.getProperty(params, "f"), "3") ? Math.sqrt(JsOperations.toNumber(Double.valueOf(3.0))) : 1.0);
                    // Current is P / (pf × scaled voltage). 2200 W at 220 V with pf 1 gives 10 A
                    // single phase, while 10 kW on three-phase 380 V at pf 0.85 gives 10000 /
                    // (0.85 × 658.2) ≈ 17.9 A.
                    Double loadCurrent = watts / (JsOperations.toNumber(JsOperations.getProperty(params, "pf")) * voltage);
                    // A 25% margin is applied, so a 10 A load needs at least 12.5 A.
                    minimumCurrent.element = MiscUtils.multiplyBoxed(loadCurrent, 1.25);
                    // The first entry of breakerSizes that the predicate keeps becomes the
                    // suggestion; when the filtered list has no element 0, the lookup is falsy and
                    // the text for more than 100 A is shown.
                    Object breaker = JsOperations.getProperty(
                            JsOperations.invokeMethod(CalculatorCatalog.breakerSizes, "filter", new JsFunction(new FormulaFunction(minimumCurrent, 19))), zero);
                    String suggested = JsOperations.toBoolean(breaker)
                            ? MiscUtils.concat(JsOperations.toJsString(breaker), JsOperations.toJsString(" A")) : "Lebih dari 100 A";
                    JsArray breakerRow = JsOperations.createArray("MCB disarankan", suggested);
                    JsArray rows = JsOperations.createArray(
                            JsOperations.createArray("Arus beban",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", loadCurrent)), JsOperations.toJsString(" A"))),
                            JsOperations.createArray("Arus minimal (×1,25)",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", minimumCurrent.element)), JsOperations.toJsString(" A"))));
                    result = JsOperations.newObject(new Pair("main", breakerRow), new Pair("rows", rows),
                            new Pair("note", "MCB harus lebih besar dari arus beban dan tidak melebihi kemampuan hantar arus kabel. Patokan awal; ikuti PUIL dan minta elektrikal berlisensi memeriksa instalasi."));
                } else {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi daya, tegangan, dan faktor daya.");
                }
                return result;
            }
            // Estimates roasting time for a whole chicken of weight kg and reports the oven
            // temperature and constant safety guidance.
            case 8: {
                List args = (List) arg1;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                Object result;
                // The weight must be positive.
                if (!JsOperations.compareRelational(2, JsOperations.getProperty(params, "kg"), 0.0)) {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi berat ayam.");
                } else {
                    // 20 minutes per 450 g plus 20 minutes
                    Double time = JsOperations.toNumber(JsOperations.getProperty(params, "kg")) / 0.45 * 20.0 + 20.0;
                    JsArray timeRow = JsOperations.createArray("Perkiraan waktu", CalculatorCatalog.formatHoursMinutes(time));
                    JsArray rows = JsOperations.createArray(
                            JsOperations.createArray("Suhu oven",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.getProperty(params, "t"))), JsOperations.toJsString(" °C"))),
                            JsOperations.createArray("Suhu inti paha (tebal) minimal", "74 °C"),
                            JsOperations.createArray("Diamkan setelah keluar oven", "10 sampai 15 menit"));
                    result = JsOperations.newObject(new Pair("main", timeRow), new Pair("rows", rows),
                            new Pair("note", "Patokan umum 20 menit per 450 g ditambah 20 menit pada suhu 180 sampai 190 °C. Selalu pastikan suhu inti dengan termometer, dan cairan dari paha harus bening."));
                }
                return result;
            }
            // Computes daily working time from clock-in "masuk", clock-out "pulang" and a break
            // "ist" in minutes, then weekly and monthly totals for hr working days a week.
            case 9: {
                List args = (List) arg1;
                Double zero = 0.0;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                // Both parsed times must be non-nullish; they are used as minutes of the day,
                // matching the 1440 wrap and the division by 60 below.
                Double start = CalculatorCatalog.parseColonDuration(JsOperations.getProperty(params, "masuk"));
                Double end = CalculatorCatalog.parseColonDuration(JsOperations.getProperty(params, "pulang"));
                if (!JsOperations.isNullish(start) && !JsOperations.isNullish(end)) {
                    // difference is the end time less the start time. Clocking in at 22:00 and out
                    // at 06:00 gives 360 − 1320 = −960, and adding 1440 gives 480 minutes.
                    Object difference = MiscUtils.subtractObjectFrom(start, JsOperations.toNumber(end));
                    // an end before the start wraps past midnight
                    double rawMinutes = JsOperations.toNumber(JsOperations.compareRelational(0, difference, zero)
                            ? JsOperations.addValues(difference, Double.valueOf(1440.0)) : difference);
                    // The loop reproduces JavaScript Math.max(0, ist). It starts at negative
                    // infinity, keeps the larger candidate and stops with NaN as soon as a
                    // candidate is NaN, so a negative or zero break counts as 0 while a break that
                    // converts to NaN makes the result NaN.
                    Object[] breakCandidates = {zero, JsOperations.getProperty(params, "ist")};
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
                    // Worked minutes are the span less the break; 480 with a 60-minute break
                    // leaves 420.
                    Double worked = rawMinutes - JsOperations.toNumber(breakMinutes);
                    // A break longer than the span gives a negative result and is rejected; a
                    // break equal to the span gives zero and passes.
                    if (JsOperations.compareRelational(0, worked, zero)) {
                        return JsOperations.callFunction(CalculatorCatalog.optionType, "Istirahat lebih lama dari waktu kerja.");
                    }
                    JsArray dailyRow = JsOperations.createArray("Jam kerja per hari", CalculatorCatalog.formatHoursMinutes(worked));
                    JsArray decimalRow = JsOperations.createArray("Dalam desimal",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.divideBoxed(worked, 60.0))), JsOperations.toJsString(" jam")));
                    // Weekly minutes multiply by hr days: 420 × 5 = 2100 minutes. Monthly hours
                    // use 4.33 weeks: 5 × 420 × 4.33 / 60 ≈ 151.55 hours.
                    double weeklyWorked = JsOperations.toNumber(worked);
                    JsArray weeklyRow = JsOperations.createArray("Per minggu",
                            CalculatorCatalog.formatHoursMinutes(JsOperations.toNumber(JsOperations.getProperty(params, "hr")) * weeklyWorked));
                    double monthlyWorked = JsOperations.toNumber(worked);
                    JsArray monthlyRow = JsOperations.createArray("Per bulan (4,33 minggu)",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format",
                            JsOperations.toNumber(JsOperations.getProperty(params, "hr")) * monthlyWorked * 4.33 / 60.0)), JsOperations.toJsString(" jam")));
                    JsArray rows = JsOperations.createArray(decimalRow, weeklyRow, monthlyRow);
                    return JsOperations.newObject(new Pair("main", dailyRow), new Pair("rows", rows),
                            new Pair("note", "Jam pulang lebih awal dari jam masuk dianggap lewat tengah malam."));
                }
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jam masuk dan pulang.");
            }
            // Looks up the entry of CalculatorCatalog.host keyed by the first argument and runs a
            // callback over each element of its "fields"; it returns undefined, so its result lies
            // entirely in what the callback does.
            case 10: {
                List args = (List) arg1;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                Object fields = JsOperations.getProperty(JsOperations.getProperty(CalculatorCatalog.host, params), "fields");
                JsOperations.invokeMethod(fields, "forEach", new JsFunction(new CalcRouter2(8)));
                return undefined;
            }
            // A mode test on field m of the first argument, true only for "rata", the mean mode
            // that case 14 also checks; cases 11 and 12 run the same test.
            case 11: {
                List args = (List) arg1;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(args, "a", args, 0, "m"), "rata");
            }
            case 12: {
                List args = (List) arg1;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(args, "a", args, 0, "m"), "rata");
            }
            // The same kind of test for the proportion mode "prop".
            case 13: {
                List args = (List) arg1;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(args, "a", args, 0, "m"), "prop");
            }
            // Builds a normal-approximation confidence interval at the level named by c, for a
            // mean when m is "rata" or for a percentage for any other m.
            case 14: {
                List args = (List) arg1;
                Double zero = 0.0;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                Object sampleSize = JsOperations.getProperty(params, "n");
                Double one = 1.0;
                Object result;
                // The sample size must exceed 1, which also keeps the square root of n positive.
                if (!JsOperations.compareRelational(2, sampleSize, one)) {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Ukuran sampel harus lebih dari 1.");
                } else {
                    // The z value comes from the zScores table keyed by the level field c and is
                    // used as found, both in the margin and in the z row.
                    Object z = JsOperations.getProperty(CalculatorCatalog.zScores, JsOperations.getProperty(params, "c"));
                    Double standardError;
                    Object center;
                    String unit;
                    if (JsOperations.strictEquals(JsOperations.getProperty(params, "m"), "rata")) {
                        // In mean mode the standard deviation must be zero or more; this early
                        // return skips the shared output.
                        if (!JsOperations.compareRelational(3, JsOperations.getProperty(params, "sd"), zero)) {
                            return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi simpangan baku.");
                        }
                        // The standard error of the mean is sd / √n: sd 12 with n 36 gives 2.
                        standardError = JsOperations.toNumber(JsOperations.getProperty(params, "sd")) / Math.sqrt(JsOperations.toNumber(JsOperations.getProperty(params, "n")));
                        center = JsOperations.getProperty(params, "mean");
                        unit = "";
                    } else {
                        // The percentage ph becomes a fraction that must lie strictly between 0
                        // and 1, so 0% and 100% are rejected.
                        Double proportion = MathOps.divideField(params, "ph", 100.0);
                        if (!JsOperations.compareRelational(2, proportion, zero) || !JsOperations.compareRelational(0, proportion, one)) {
                            return JsOperations.callFunction(CalculatorCatalog.optionType, "Proporsi antara 0 dan 100 persen.");
                        }
                        double proportionValue = JsOperations.toNumber(proportion);
                        // The proportion's standard error √(p(1 − p)/n) is scaled back to
                        // percentage points. ph 50 with n 100 gives √(0.25/100) = 0.05, i.e. 5
                        // points, and "%" is appended to every figure.
                        Double fractionError = Math.sqrt(JsOperations.toNumber((1.0 - JsOperations.toNumber(proportion)) * proportionValue / JsOperations.toNumber(JsOperations.getProperty(params, "n"))));
                        center = JsOperations.getProperty(params, "ph");
                        double fractionValue = JsOperations.toNumber(fractionError);
                        standardError = JsOperations.toNumber(100.0) * fractionValue;
                        unit = "%";
                    }
                    // The margin is the standard error times z; 5 points with z = 1.96 gives 9.8.
                    Double margin = MiscUtils.multiplyBoxed(standardError, JsOperations.toNumber(z));
                    String intervalLabel = MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("Interval "), JsOperations.toJsString(JsOperations.getProperty(params, "c"))), JsOperations.toJsString("%"));
                    // The lower bound is center minus margin and the upper center plus margin, so
                    // the example reads 40.2% to 59.8%. center is the raw field (mean or ph), so
                    // both bounds stay in the units typed in.
                    String lowerText = MiscUtils.concat(JsOperations.toJsString(JsOperations.addValues(
                            JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.subtractObjectFrom(margin, JsOperations.toNumber(center))), unit)),
                            JsOperations.toJsString(" sampai "));
                    Object upper = JsOperations.addValues(center, margin);
                    JsArray intervalRow = JsOperations.createArray(intervalLabel,
                            MiscUtils.concat(MiscUtils.concat(lowerText, JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", upper))), JsOperations.toJsString(unit)));
                    Pair main = new Pair("main", intervalRow);
                    JsArray rows = JsOperations.createArray(
                            JsOperations.createArray("Margin kesalahan", JsOperations.addValues(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", margin), unit)),
                            JsOperations.createArray("Galat baku", JsOperations.addValues(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", standardError), unit)),
                            JsOperations.createArray("Nilai z", JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", z)));
                    result = JsOperations.newObject(main, new Pair("rows", rows),
                            new Pair("note", "Memakai distribusi normal (z). Untuk rata-rata dengan sampel kecil (di bawah 30) dan simpangan baku dari sampel, sebaiknya pakai distribusi t."));
                }
                return result;
            }
            // Estimates enclosure size from the Thiele-Small parameters vas in litres, qts, and fs
            // in Hz: a sealed box when j is "s", otherwise a vented alignment.
            case 15: {
                List args = (List) arg1;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                Object vas = JsOperations.getProperty(params, "vas");
                Double zero = 0.0;
                // All three parameters must be positive.
                if (JsOperations.compareRelational(2, vas, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(params, "qts"), zero)
                        && JsOperations.compareRelational(2, JsOperations.getProperty(params, "fs"), zero)) {
                    if (JsOperations.strictEquals(JsOperations.getProperty(params, "j"), "s")) {
                        Double targetQ = 0.707;
                        // ratio is 0.707 / qts, the target Qtc over the driver's Qts.
                        Double ratio = MiscUtils.divideByField(params, "qts", JsOperations.toNumber(targetQ));
                        Double exponent = 2.0;
                        double base = JsOperations.toNumber(ratio);
                        double exponentValue = JsOperations.toNumber(exponent);
                        boolean exponentIsNaN = Double.isNaN(exponentValue);
                        // Math.pow with JavaScript edge cases
                        double squared = Double.NaN;
                        if (!exponentIsNaN) {
                            if (exponentValue == 0.0) {
                                squared = 1.0;
                            } else if (base != 1.0 && base != -1.0 || !Double.isInfinite(exponentValue)) {
                                squared = StrictMath.pow(base, exponentValue);
                            }
                        }
                        // alpha = (Qtc/Qts)² − 1 is the compliance ratio; qts 0.4 gives 1.7675² −
                        // 1 ≈ 2.124.
                        Double alpha = squared - 1.0;
                        // An alpha of zero or less means qts is at least 0.707, so a sealed box
                        // cannot reach a Qtc of 0.707 and the prompt is returned.
                        if (JsOperations.compareRelational(1, alpha, zero)) {
                            return JsOperations.callFunction(CalculatorCatalog.optionType, "Qts terlalu tinggi untuk kotak tertutup dengan Qtc 0,707.");
                        }
                        // Box volume is vas / alpha: vas 50 with alpha 2.124 gives about 23.5
                        // litres.
                        JsArray volumeRow = JsOperations.createArray("Volume kotak",
                                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format",
                                MiscUtils.divideIntoBoxed(alpha, JsOperations.toNumber(JsOperations.getProperty(params, "vas"))))), JsOperations.toJsString(" liter")));
                        // Box resonance is 0.707 × fs / qts: fs 30 with qts 0.4 gives about 53 Hz.
                        double resonance = JsOperations.toNumber(JsOperations.getProperty(params, "fs"));
                        JsArray rows = JsOperations.createArray(
                                JsOperations.createArray("Frekuensi resonansi kotak",
                                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format",
                                MiscUtils.divideByField(params, "qts", JsOperations.toNumber(targetQ) * resonance))), JsOperations.toJsString(" Hz"))),
                                JsOperations.createArray("Qtc target", "0,707"));
                        return JsOperations.newObject(new Pair("main", volumeRow), new Pair("rows", rows),
                                new Pair("note", "Perkiraan awal untuk desain; verifikasi dengan simulasi."));
                    }
                    // Vented sizing uses power laws in qts: Vb = 20 × vas × qts^3.3, Fb = 0.42 ×
                    // fs × qts^−0.96 and F3 = 0.26 × fs × qts^−1.4. For qts 0.4, vas 50 and fs 30
                    // that is about 48.6 litres, 30.4 Hz and 28.1 Hz.
                    double scaledVas = MathOps.multiplyField(params, "vas", 20.0);
                    JsArray volumeRow = JsOperations.createArray("Volume kotak",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format",
                            CalcFunctions.power(JsOperations.getProperty(params, "qts"), 3.3) * scaledVas)), JsOperations.toJsString(" liter")));
                    double tuningBase = MathOps.multiplyField(params, "fs", 0.42);
                    JsArray tuningRow = JsOperations.createArray("Frekuensi tuning (Fb)",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format",
                            CalcFunctions.power(JsOperations.getProperty(params, "qts"), -0.96) * tuningBase)), JsOperations.toJsString(" Hz")));
                    double cutoffBase = MathOps.multiplyField(params, "fs", 0.26);
                    JsArray cutoffRow = JsOperations.createArray("Perkiraan F3",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format",
                            CalcFunctions.power(JsOperations.getProperty(params, "qts"), -1.4) * cutoffBase)), JsOperations.toJsString(" Hz")));
                    JsArray rows = JsOperations.createArray(tuningRow, cutoffRow);
                    return JsOperations.newObject(new Pair("main", volumeRow), new Pair("rows", rows),
                            new Pair("note", "Pendekatan alignment B4 Thiele-Small; verifikasi dengan simulasi."));
                }
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi parameter Thiele-Small.");
            }
            // Rates a random password by entropy from its length l and the character classes
            // ticked in a, b, c and d, and estimates the average guessing time.
            case 16: {
                List args = (List) arg1;
                Double sixty = 60.0;
                Double zero = 0.0;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                // The pool size sums the classes whose field equals the string "1": 26 for a, 26
                // for b, 10 for c and 33 for d. All four give 95, and nothing ticked gives 0.
                Double pool = (JsOperations.strictEquals(JsOperations.getProperty(params, "a"), "1") ? 26.0 : 0.0)
                        + (!JsOperations.strictEquals(JsOperations.getProperty(params, "b"), "1") ? 0.0 : 26.0)
                        + (JsOperations.strictEquals(JsOperations.getProperty(params, "c"), "1") ? 10.0 : 0.0)
                        + (JsOperations.strictEquals(JsOperations.getProperty(params, "d"), "1") ? 33.0 : 0.0);
                // The length must be positive and at least one class must be ticked, since a pool
                // of 0 is falsy.
                if (JsOperations.compareRelational(2, JsOperations.getProperty(params, "l"), zero) && JsOperations.toBoolean(pool)) {
                    double length = JsOperations.toNumber(JsOperations.getProperty(params, "l"));
                    double poolValue = JsOperations.toNumber(pool);
                    // log2, exact for powers of two
                    double log2 = StrictMath.log(poolValue) / StrictMath.log(2.0);
                    double rounded = StrictMath.rint(log2);
                    // The rounded value replaces the quotient only when it is within 1e-12 and 2
                    // raised to it equals the pool exactly. This removes tiny errors from dividing
                    // two logarithms; other pools keep the raw quotient.
                    double bitsPerChar = Math.abs(log2 - rounded) < 1e-12 && StrictMath.pow(2.0, rounded) == poolValue ? rounded : log2;
                    // Entropy is bits per character times length: a pool of 62 and length 12 give
                    // about 5.954 × 12 ≈ 71.45 bits.
                    Double bits = bitsPerChar * length;
                    // The average time assumes half the key space is searched at 10^10 guesses per
                    // second, i.e. 2^(bits − 1) / 10^10, about 1.6 × 10^11 seconds for 71.45 bits.
                    Double seconds = CalcFunctions.power(2.0, JsOperations.toNumber(bits) - 1.0) / 1E10;
                    JsArray entropyRow = JsOperations.createArray("Entropi",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", bits)), JsOperations.toJsString(" bit")));
                    Pair main = new Pair("main", entropyRow);
                    // Bands: under 40 bits weak, under 60 medium, under 80 strong, otherwise very
                    // strong, so 71.45 bits is "Kuat".
                    JsArray categoryRow = JsOperations.createArray("Kategori",
                            JsOperations.compareRelational(0, bits, Double.valueOf(40.0)) ? "Lemah"
                            : JsOperations.compareRelational(0, bits, sixty) ? "Sedang"
                            : JsOperations.compareRelational(0, bits, Double.valueOf(80.0)) ? "Kuat" : "Sangat kuat");
                    Double one = 1.0;
                    String crackTime;
                    // Times under one second get a direct phrase without consulting the unit
                    // table.
                    if (!JsOperations.compareRelational(0, seconds, one)) {
                        // Units run from largest (seconds in a billion years) to smallest (one
                        // second), so the first unit not exceeding the time wins. 1.6 × 10^11
                        // seconds falls to the thousand-years unit, about 5.1 of them.
                        JsArray units = JsOperations.createArray(JsOperations.createArray(3.15576E16, "miliar tahun"), JsOperations.createArray(3.15576E13, "juta tahun"),
                                JsOperations.createArray(3.15576E10, "ribu tahun"), JsOperations.createArray(3.15576E07, "tahun"), JsOperations.createArray(86400.0, "hari"),
                                JsOperations.createArray(3600.0, "jam"), JsOperations.createArray(sixty, "menit"), JsOperations.createArray(one, "detik"));
                        Double index = zero;
                        while (true) {
                            if (!JsOperations.compareRelational(0, index, JsOperations.getProperty(units, "length"))) {
                                // The dash is produced only if the loop passes every unit without
                                // a match.
                                crackTime = "—";
                                break;
                            }
                            if (JsOperations.compareRelational(3, seconds, JsOperations.getProperty(JsOperations.getProperty(units, index), zero))) {
                                crackTime = MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format",
                                        JsOperations.toNumber(seconds) / JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(units, index), zero)))), JsOperations.toJsString(" ")),
                                        JsOperations.toJsString(JsOperations.getProperty(JsOperations.getProperty(units, index), one)));
                                break;
                            }
                            index = MiscUtils.addBoxed(index, 1.0);
                        }
                    } else {
                        crackTime = "kurang dari 1 detik";
                    }
                    // The category row comes first here because main already holds the entropy,
                    // and the pool row shows the summed class size as text.
                    JsArray rows = JsOperations.createArray(categoryRow,
                            JsOperations.createArray("Waktu rata-rata ditebak (10 miliar tebakan/detik)", crackTime),
                            JsOperations.createArray("Jumlah karakter yang mungkin", JsOperations.toJsString(pool)));
                    return JsOperations.newObject(main, new Pair("rows", rows),
                            new Pair("note", "Hanya berlaku untuk kata sandi yang benar-benar acak. Kata atau pola yang mudah ditebak jauh lebih lemah; gunakan pengelola kata sandi dan verifikasi dua langkah."));
                }
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi panjang dan pilih minimal satu jenis karakter.");
            }
            // Computes LDL with the Friedewald formula from total cholesterol tc, HDL hdl and
            // triglycerides tg, and puts each value in a band.
            case 17: {
                List args = (List) arg1;
                Double twoHundred = 200.0;
                // 9999, like 99999 further down, serves as the last and very large threshold of
                // the band lists.
                Double ceiling = 9999.0;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                Object total = JsOperations.getProperty(params, "tc");
                Double zero = 0.0;
                // tc and hdl must be positive, while tg may be zero.
                if (JsOperations.compareRelational(2, total, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(params, "hdl"), zero)
                        && JsOperations.compareRelational(3, JsOperations.getProperty(params, "tg"), zero)) {
                    // The formula is refused at 400 mg/dL of triglycerides or more, before any LDL
                    // is computed.
                    if (JsOperations.compareRelational(3, JsOperations.getProperty(params, "tg"), 400.0)) {
                        return JsOperations.callFunction(CalculatorCatalog.optionType,
                                "Rumus Friedewald tidak berlaku bila trigliserida 400 mg/dL atau lebih; perlu pengukuran LDL langsung.");
                    }
                    // LDL = tc − hdl − tg / 5: 200, 50 and 150 give 200 − 50 − 30 = 120 mg/dL.
                    Double ldl = JsOperations.toNumber(JsOperations.getProperty(params, "tc")) - JsOperations.toNumber(JsOperations.getProperty(params, "hdl"))
                            - JsOperations.toNumber(JsOperations.getProperty(params, "tg")) / 5.0;
                    // A negative LDL is rejected; exactly zero passes.
                    if (JsOperations.compareRelational(0, ldl, zero)) {
                        return JsOperations.callFunction(CalculatorCatalog.optionType, "Hasil negatif; periksa kembali angka laboratorium.");
                    }
                    // Each band list pairs an ascending threshold with its label, from optimal at
                    // 100 up to very high; an LDL of 120 lies between the 100 and 130 thresholds.
                    JsArray ldlCategoryRow = JsOperations.createArray("Kategori LDL",
                            CalculatorCatalog.findOptionValue(ldl,
                            JsOperations.createArray(JsOperations.createArray(100.0, "Optimal"), JsOperations.createArray(130.0, "Mendekati optimal"),
                            JsOperations.createArray(160.0, "Batas tinggi"), JsOperations.createArray(190.0, "Tinggi"), JsOperations.createArray(ceiling, "Sangat tinggi"))));
                    Object totalCategory = CalculatorCatalog.findOptionValue(JsOperations.getProperty(params, "tc"),
                            JsOperations.createArray(JsOperations.createArray(twoHundred, "Diinginkan"), JsOperations.createArray(240.0, "Batas tinggi"), JsOperations.createArray(ceiling, "Tinggi")));
                    Object triglycerideCategory = CalculatorCatalog.findOptionValue(JsOperations.getProperty(params, "tg"),
                            JsOperations.createArray(JsOperations.createArray(150.0, "Normal"), JsOperations.createArray(twoHundred, "Batas tinggi"), JsOperations.createArray(500.0, "Tinggi"),
                            JsOperations.createArray(99999.0, "Sangat tinggi")));
                    JsArray ldlRow = JsOperations.createArray("LDL (hitung)",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", ldl)), JsOperations.toJsString(" mg/dL")));
                    Pair main = new Pair("main", ldlRow);
                    // HDL below 40 is low, 60 or more is good, and values in between are adequate.
                    String hdlStatus = JsOperations.compareRelational(0, JsOperations.getProperty(params, "hdl"), Double.valueOf(40.0)) ? "Rendah"
                            : JsOperations.compareRelational(3, JsOperations.getProperty(params, "hdl"), Double.valueOf(60.0)) ? "Baik (tinggi)" : "Cukup";
                    // Non-HDL cholesterol is tc − hdl (150 in the example) and the ratio row is tc
                    // / hdl (4).
                    JsArray rows = JsOperations.createArray(ldlCategoryRow,
                            JsOperations.createArray("Kategori kolesterol total", totalCategory),
                            JsOperations.createArray("Kategori trigliserida", triglycerideCategory),
                            JsOperations.createArray("HDL", hdlStatus),
                            JsOperations.createArray("Kolesterol non-HDL",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format",
                            MathOps.subtractFieldFrom(params, "hdl", JsOperations.toNumber(JsOperations.getProperty(params, "tc"))))), JsOperations.toJsString(" mg/dL"))),
                            JsOperations.createArray("Rasio total : HDL",
                            JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.divideByField(params, "hdl", JsOperations.toNumber(JsOperations.getProperty(params, "tc"))))));
                    return JsOperations.newObject(main, new Pair("rows", rows),
                            new Pair("note", "Batas umum NCEP ATP III. Target LDL pribadi bergantung risiko jantung; hasil ini bukan diagnosis, bahas dengan dokter."));
                }
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi ketiga nilai.");
            }
            // Reorder point for stock from daily sales d, lead time l in days, safety days s and
            // current stock now.
            case 18: {
                List args = (List) arg1;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                Object dailySales = JsOperations.getProperty(params, "d");
                Double zero = 0.0;
                // Daily sales must be positive, as it is also the divisor for days of cover, and
                // lead time must be zero or more.
                if (JsOperations.compareRelational(2, dailySales, zero) && JsOperations.compareRelational(3, JsOperations.getProperty(params, "l"), zero)) {
                    // Safety stock is s days of sales: 3 days at 10 a day is 30 units.
                    Double safety = MiscUtils.multiplyField(params, "s", JsOperations.toNumber(JsOperations.getProperty(params, "d")));
                    double daily = JsOperations.toNumber(JsOperations.getProperty(params, "d"));
                    // Reorder point is lead-time demand plus safety stock: 7 × 10 + 30 = 100
                    // units.
                    Object reorderPoint = JsOperations.addValues(JsOperations.toNumber(JsOperations.getProperty(params, "l")) * daily, safety);
                    // Days of cover is current stock over daily sales: 80 units last 8 days.
                    Double daysCovered = MiscUtils.divideByField(params, "d", JsOperations.toNumber(JsOperations.getProperty(params, "now")));
                    // Unit counts are rounded up with Math.ceil before formatting, so 99.2 units
                    // show as 100, while days of cover keep their fraction.
                    JsArray reorderRow = JsOperations.createArray("Titik pesan ulang",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", Math.ceil(JsOperations.toNumber(reorderPoint)))), JsOperations.toJsString(" unit")));
                    Pair main = new Pair("main", reorderRow);
                    JsArray safetyRow = JsOperations.createArray("Stok pengaman",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", Math.ceil(JsOperations.toNumber(safety)))), JsOperations.toJsString(" unit")));
                    JsArray coverRow = JsOperations.createArray("Stok saat ini cukup untuk",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", daysCovered)), JsOperations.toJsString(" hari")));
                    // Stock at or below the reorder point triggers the order message, so 80
                    // against 100 says it is time to order.
                    String status = JsOperations.compareRelational(1, JsOperations.getProperty(params, "now"), reorderPoint) ? "Saatnya memesan" : "Belum perlu memesan";
                    JsArray rows = JsOperations.createArray(safetyRow, coverRow, JsOperations.createArray("Status", status));
                    return JsOperations.newObject(main, new Pair("rows", rows),
                            new Pair("note", "Titik pesan ulang = penjualan harian × waktu tunggu + stok pengaman."));
                }
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi penjualan dan waktu tunggu.");
            }
            // Cost of goods per portion from an ingredient list b, each entry written
            // name:price:pack size:amount used, plus other costs l, portion count n and margin m.
            case 19: {
                List args = (List) arg1;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                // Each entry's elements 0 to 3 are read as name, price, pack size and amount used.
                Object ingredients = CalculatorCatalog.splitInputList(JsOperations.getProperty(params, "b"));
                Double zero = 0.0;
                JsArray rows = JsOperations.createArray();
                // An empty list is rejected before any row is built.
                if (!JsOperations.toBoolean(JsOperations.getProperty(ingredients, "length"))) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi bahan dengan format nama:harga:isi:dipakai.");
                }
                Double index = zero;
                Object ingredientTotal = index;
                for (; JsOperations.compareRelational(0, index, JsOperations.getProperty(ingredients, "length")); index = JsOperations.toNumber(index) + 1.0) {
                    Double price = JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(ingredients, index), 1.0));
                    Double packSize = JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(ingredients, index), 2.0));
                    Double used = JsOperations.toNumber(JsOperations.getProperty(JsOperations.getProperty(ingredients, index), 3.0));
                    // Price and amount may be zero but the pack size must be positive, as it is
                    // the divisor. The first bad entry stops the whole calculation with a message
                    // naming that ingredient.
                    if (!JsOperations.compareRelational(3, price, zero) || !JsOperations.compareRelational(2, packSize, zero) || !JsOperations.compareRelational(3, used, zero)) {
                        return JsOperations.callFunction(CalculatorCatalog.optionType,
                                MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("Format salah pada bahan \""),
                                JsOperations.toJsString(JsOperations.getProperty(JsOperations.getProperty(ingredients, index), zero))),
                                JsOperations.toJsString("\". Contoh: tepung:15000:1000:250")));
                    }
                    // Each ingredient costs price / pack size × amount used: tepung:15000:1000:250
                    // costs 15000 / 1000 × 250 = 3750.
                    double unitPrice = JsOperations.toNumber(price) / JsOperations.toNumber(packSize);
                    ingredientTotal = JsOperations.addValues(ingredientTotal, JsOperations.toNumber(used) * unitPrice);
                    JsOperations.invokeMethod(rows, "push",
                            JsOperations.createArray(JsOperations.getProperty(JsOperations.getProperty(ingredients, index), zero),
                            JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyBoxed(used, JsOperations.toNumber(price) / JsOperations.toNumber(packSize)))));
                }
                // The portion count is checked only after every ingredient passes, so ingredient
                // format errors are reported first.
                if (!JsOperations.compareRelational(2, JsOperations.getProperty(params, "n"), zero)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah hasil.");
                }
                // The total adds other costs l to the ingredient sum, and the per-portion cost
                // divides it by n, e.g. (30000 + 10000) / 10 = 4000.
                Object totalCost = JsOperations.addValues(ingredientTotal, JsOperations.getProperty(params, "l"));
                Double perPortion = MiscUtils.divideByField(params, "n", JsOperations.toNumber(totalCost));
                JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Biaya lain", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(params, "l"))));
                JsOperations.invokeMethod(rows, "push", JsOperations.createArray("Total biaya", JsOperations.callFunction(CalculatorCatalog.currency, totalCost)));
                double portionValue = JsOperations.toNumber(perPortion);
                // margin applied, then rounded up to a multiple of 500
                double suggestedPrice = Math.ceil(JsOperations.toNumber((JsOperations.toNumber(JsOperations.getProperty(params, "m")) / 100.0 + 1.0) * portionValue / 500.0)) * 500.0;
                // Rows keep their order: one per ingredient, then other costs, the total and the
                // suggested price.
                JsOperations.invokeMethod(rows, "push",
                        JsOperations.createArray("Harga jual saran (dibulatkan Rp500)", JsOperations.callFunction(CalculatorCatalog.currency, suggestedPrice)));
                JsArray portionRow = JsOperations.createArray("HPP per porsi", JsOperations.callFunction(CalculatorCatalog.currency, perPortion));
                return JsOperations.newObject(new Pair("main", portionRow), new Pair("rows", rows),
                        new Pair("note", "Biaya bahan = harga beli ÷ isi kemasan × jumlah dipakai."));
            }
            // Removes the entry keyed by the first argument's string form from
            // CalculatorCatalog.host and returns undefined.
            case 20: {
                List args = (List) arg1;
                Intrinsics.checkNotNullParameter(args, "a");
                Object key = JsOperations.elementAt(0, args);
                Object host = CalculatorCatalog.host;
                // Only a host that is a JsObject has the key removed. For any other host this
                // does nothing.
                if (host instanceof JsObject) {
                    ((JsObject) host).properties.remove(JsOperations.toJsString(key));
                }
                return undefined;
            }
            // Passes field b of the first argument to CalculatorCatalog.computeCalories and
            // returns its result unchanged.
            case 21: {
                List args = (List) arg1;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                return CalculatorCatalog.computeCalories(JsOperations.getProperty(params, "b"));
            }
            // Corrected age for a baby born early, from birth date "lahir", reference date "acuan"
            // and gestational age at birth mg in weeks.
            case 22: {
                List args = (List) arg1;
                Double zero = 0.0;
                Double fullTerm = 37.0;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                CalcDate birth = CalculatorCatalog.parseDate(JsOperations.getProperty(params, "lahir"));
                CalcDate reference = CalculatorCatalog.parseDate(JsOperations.getProperty(params, "acuan"));
                // Both dates must parse to truthy values before any comparison.
                if (JsOperations.toBoolean(birth) && JsOperations.toBoolean(reference)) {
                    // A reference date before the birth date is rejected; the same date passes
                    // with an age of zero days.
                    if (JsOperations.compareRelational(0, reference, birth)) {
                        return JsOperations.callFunction(CalculatorCatalog.optionType, "Tanggal acuan harus sesudah tanggal lahir.");
                    }
                    // Gestational age must lie between 22 and 45 weeks inclusive.
                    if (JsOperations.compareRelational(3, JsOperations.getProperty(params, "mg"), 22.0) && JsOperations.compareRelational(1, JsOperations.getProperty(params, "mg"), 45.0)) {
                        // The dates are subtracted as numbers and divided by the 86,400,000 ms in
                        // a day, then rounded, so a difference that is off by part of a day
                        // becomes whole days.
                        double chronologicalDays = CalcFunctions.round((JsOperations.toNumber(reference) - JsOperations.toNumber(birth)) / 8.64E07);
                        Double chronological = chronologicalDays;
                        // Prematurity in days is (40 − mg) × 7, floored at 0 by the max, so a
                        // birth after 40 weeks counts as none; birth at 32 weeks gives 56 days.
                        Object[] prematureDays = {zero, (40.0 - JsOperations.toNumber(JsOperations.getProperty(params, "mg"))) * 7.0};
                        // Corrected age is chronological age less prematurity, floored at 0. A
                        // baby 120 days old born at 32 weeks is 64 days corrected, and a baby
                        // younger than its prematurity shows 0.
                        double correctedDays = CalcFunctions.max(zero, MiscUtils.subtractObjectFrom(CalcFunctions.max(prematureDays), JsOperations.toNumber(chronological)));
                        Double corrected = correctedDays;
                        JsFunction formatAge = new JsFunction(new FormulaDispatcher(1));
                        // From 37 weeks the baby counts as full term, and the corrected row simply
                        // shows chronological age.
                        JsArray correctedRow = JsOperations.createArray("Usia terkoreksi",
                                JsOperations.compareRelational(3, JsOperations.getProperty(params, "mg"), fullTerm)
                                ? JsOperations.callFunction(formatAge, chronological) : JsOperations.callFunction(formatAge, corrected));
                        Pair main = new Pair("main", correctedRow);
                        JsArray chronologicalRow = JsOperations.createArray("Usia kronologis", JsOperations.callFunction(formatAge, chronological));
                        // The prematurity row shows the raw 40 − mg weeks, e.g. 8 for 32 weeks.
                        JsArray prematureRow = JsOperations.createArray("Prematur",
                                JsOperations.compareRelational(3, JsOperations.getProperty(params, "mg"), fullTerm) ? "Tidak (cukup bulan)"
                                : MiscUtils.concat(JsOperations.toJsString(Double.valueOf(40.0 - JsOperations.toNumber(JsOperations.getProperty(params, "mg")))), JsOperations.toJsString(" minggu")));
                        // The month estimate uses the same age as the main row divided by 30.4
                        // days: 64 days is about 2.1 months.
                        double monthDays = !JsOperations.compareRelational(3, JsOperations.getProperty(params, "mg"), fullTerm) ? correctedDays : chronologicalDays;
                        JsArray rows = JsOperations.createArray(chronologicalRow, prematureRow,
                                JsOperations.createArray("Perkiraan dalam bulan",
                                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.toNumber(monthDays) / 30.4)), JsOperations.toJsString(" bulan"))));
                        return JsOperations.newObject(main, new Pair("rows", rows),
                                new Pair("note", "Usia terkoreksi = usia kronologis − selisih minggu dari 40 minggu. Dipakai untuk menilai tumbuh kembang bayi prematur; diskusikan dengan dokter anak."));
                    }
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Usia kehamilan saat lahir antara 22 dan 45 minggu.");
                }
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal.");
            }
            // Binomial probabilities for n trials, k successes and success probability p: exact,
            // at most and at least, with mean and standard deviation.
            case 23: {
                List args = (List) arg1;
                Double zero = 0.0;
                Double one = 1.0;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                Ref.ObjectRef trials = new Ref.ObjectRef();
                trials.element = undefined;
                // Math.round: halves round up
                double trialCount = JsOperations.toNumber(JsOperations.getProperty(params, "n"));
                if (!Double.isNaN(trialCount) && !Double.isInfinite(trialCount)) {
                    double floor = Math.floor(trialCount);
                    // Because floor is taken first, halves move toward positive infinity: 2.5
                    // becomes 3 and −2.5 becomes −2; NaN and infinities are left unchanged.
                    if (trialCount - floor >= 0.5) {
                        trialCount = 1 + floor;
                    } else {
                        trialCount = floor;
                    }
                }
                // The trial count is stored in the holder before Lambda2 is built, so the
                // probability function reads the rounded n.
                trials.element = trialCount;
                double successCount = JsOperations.toNumber(JsOperations.getProperty(params, "k"));
                if (!Double.isNaN(successCount) && !Double.isInfinite(successCount)) {
                    double floor = Math.floor(successCount);
                    if (successCount - floor >= 0.5) {
                        successCount = 1 + floor;
                    } else {
                        successCount = floor;
                    }
                }
                Double successes = successCount;
                // n must be 1 to 1000, k 0 to n and p 0 to 1, all inclusive; since k ≤ n ≤ 1000,
                // the summation below runs at most 1001 times.
                if (JsOperations.compareRelational(3, trials.element, one) && JsOperations.compareRelational(1, trials.element, 1000.0)
                        && JsOperations.compareRelational(3, successes, zero) && JsOperations.compareRelational(1, successes, trials.element)
                        && JsOperations.compareRelational(3, JsOperations.getProperty(params, "p"), zero) && JsOperations.compareRelational(1, JsOperations.getProperty(params, "p"), one)) {
                    JsFunction probability = new JsFunction(new Lambda2(params, trials, 3));
                    Object cumulative = zero;
                    // Sums P(X = i) for i from 0 through k, calling the probability function k + 1
                    // times. For n = 10, p = 0.5 and k = 3 that is (1 + 10 + 45 + 120) / 1024 =
                    // 176 / 1024 ≈ 0.1719.
                    for (Double index = zero; JsOperations.compareRelational(1, index, successes); index = MiscUtils.addBoxed(index, 1.0)) {
                        cumulative = JsOperations.addValues(cumulative, JsOperations.callFunction(probability, index));
                    }
                    // The main row is P(X = k) alone: 120 / 1024 ≈ 0.1172 in the example.
                    JsArray exactRow = JsOperations.createArray(
                            MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("P(X = "), JsOperations.toJsString(successes)), JsOperations.toJsString(")")),
                            JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.callFunction(probability, successes)));
                    // Capping at 1 keeps accumulated floating-point error from showing a
                    // probability above one.
                    JsArray atMostRow = JsOperations.createArray(
                            MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("P(X ≤ "), JsOperations.toJsString(successes)), JsOperations.toJsString(")")),
                            JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", CalcFunctions.min(one, cumulative)));
                    // P(X ≥ k) is 1 − P(X ≤ k) + P(X = k), adding the k term back because it
                    // belongs to both sides: 1 − 0.1719 + 0.1172 ≈ 0.9453.
                    JsArray atLeastRow = JsOperations.createArray(
                            MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("P(X ≥ "), JsOperations.toJsString(successes)), JsOperations.toJsString(")")),
                            JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format",
                            CalcFunctions.min(one, JsOperations.addValues(MiscUtils.subtractObjectFrom(cumulative, 1.0), JsOperations.callFunction(probability, successes)))));
                    // The mean is n × p (5 in the example) and the standard deviation is √(n × p ×
                    // (1 − p)), here √2.5 ≈ 1.58.
                    JsArray expectedRow = JsOperations.createArray("Nilai harapan (np)",
                            JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", MiscUtils.multiplyField(params, "p", JsOperations.toNumber(trials.element))));
                    double mean = MathOps.multiplyField(params, "p", JsOperations.toNumber(trials.element));
                    JsArray deviationRow = JsOperations.createArray("Simpangan baku",
                            JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format",
                            Math.sqrt(JsOperations.toNumber((1.0 - JsOperations.toNumber(JsOperations.getProperty(params, "p"))) * mean))));
                    JsArray rows = JsOperations.createArray(atMostRow, atLeastRow, expectedRow, deviationRow);
                    return JsOperations.newObject(new Pair("main", exactRow), new Pair("rows", rows),
                            new Pair("note", "P(X = k) = C(n,k)·pᵏ·(1−p)ⁿ⁻ᵏ dengan percobaan independen."));
                }
                return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi n (1 sampai 1000), k (0 sampai n), dan p (0 sampai 1).");
            }
            // Names the musical interval between two notes a and b given as semitone numbers,
            // counting upward within one octave.
            case 24: {
                List args = (List) arg1;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                // semitones from the lower to the upper note within one octave
                Double semitones = ((JsOperations.toNumber(JsOperations.getProperty(params, "b")) - JsOperations.toNumber(JsOperations.getProperty(params, "a"))) % 12.0 + 12.0) % 12.0;
                // intervalNames is indexed by the semitone count from 0 to 11.
                JsArray intervalRow = JsOperations.createArray("Interval", JsOperations.getProperty(CalculatorCatalog.intervalNames, semitones));
                // The octave row adds 12 to the same count, so 7 becomes 19.
                JsArray rows = JsOperations.createArray(
                        JsOperations.createArray("Jumlah semitone", JsOperations.toJsString(semitones)),
                        JsOperations.createArray("Bila naik satu oktaf",
                        MiscUtils.concat(JsOperations.toJsString(JsOperations.toJsString(JsOperations.addValues(semitones, 12.0))), JsOperations.toJsString(" semitone"))));
                return JsOperations.newObject(new Pair("main", intervalRow), new Pair("rows", rows),
                        new Pair("note", "Dihitung naik dari nada bawah ke nada atas dalam satu oktaf."));
            }
            // Numerology numbers for a name n: the whole name, its vowels and its consonants are
            // each scored and reduced by CalculatorCatalog helpers.
            case 25: {
                List args = (List) arg1;
                Object zero = 0.0;
                Intrinsics.checkNotNullParameter(args, "a");
                // The name is upper-cased and stripped of every character outside A to Z, so
                // spaces, digits and accented letters drop out.
                Object name = JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.toJsString(JsOperations.getProperty(JsOperations.elementAt(0, args), "n")), "toUpperCase"),
                        "replace", new JsRegExp("[^A-Z]", "g"), "");
                // An empty string after stripping means the name had no usable letters.
                if (!JsOperations.toBoolean(name)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi nama dengan huruf A sampai Z.");
                }
                // Only A, E, I, O and U count as vowels; Y and every other letter go to the
                // consonant string.
                Object vowels = JsOperations.invokeMethod(name, "replace", new JsRegExp("[^AEIOU]", "g"), "");
                Object consonants = JsOperations.invokeMethod(name, "replace", new JsRegExp("[AEIOU]", "g"), "");
                JsArray expressionRow = JsOperations.createArray("Angka ekspresi",
                        JsOperations.toJsString(CalculatorCatalog.reduceDigits(CalculatorCatalog.gematriaValue(name, "red"))));
                // A name without vowels, or without consonants, shows 0 for that part instead of
                // scoring an empty string.
                JsArray soulRow = JsOperations.createArray("Angka dorongan jiwa (vokal)",
                        JsOperations.toJsString(JsOperations.toBoolean(vowels) ? CalculatorCatalog.reduceDigits(CalculatorCatalog.gematriaValue(vowels, "red")) : zero));
                Object personality = JsOperations.toBoolean(consonants) ? CalculatorCatalog.reduceDigits(CalculatorCatalog.gematriaValue(consonants, "red")) : zero;
                JsArray rows = JsOperations.createArray(soulRow, JsOperations.createArray("Angka kepribadian (konsonan)", JsOperations.toJsString(personality)));
                return JsOperations.newObject(new Pair("main", expressionRow), new Pair("rows", rows),
                        new Pair("note", "Sistem Pythagoras (A=1 sampai I=9, lalu berulang). Hanya untuk hiburan."));
            }
            // Converts a hex colour c into RGB, HEX, HSL and CMYK text with a one-colour swatch.
            case 26: {
                List args = (List) arg1;
                Double two = 2.0;
                Double one = 1.0;
                Double zero = 0.0;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                // black is a Ref so the CMY callback can read K; it is assigned inside the
                // condition below, before map runs.
                Ref.ObjectRef black = new Ref.ObjectRef();
                black.element = undefined;
                JsArray rgb = CalculatorCatalog.parseHexColor(JsOperations.getProperty(params, "c"));
                if (!JsOperations.toBoolean(rgb)) {
                    return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi kode HEX 3 atau 6 digit, misalnya #1f7a6c.");
                }
                Object red = JsOperations.getProperty(rgb, zero);
                Object green = JsOperations.getProperty(rgb, one);
                Object blue = JsOperations.getProperty(rgb, two);
                double redValue = JsOperations.toNumber(red);
                Double full = 255.0;
                // Channels are scaled to 0..1 by dividing by 255: #1f7a6c gives r ≈ 0.122, g ≈
                // 0.478 and b ≈ 0.424.
                Double r = MiscUtils.divideIntoBoxed(full, redValue);
                Double g = MiscUtils.divideIntoBoxed(full, JsOperations.toNumber(green));
                Double b = MiscUtils.divideIntoBoxed(full, JsOperations.toNumber(blue));
                Double max = CalcFunctions.max(r, g, b);
                Double min = CalcFunctions.min(r, g, b);
                // Lightness is the midpoint of the largest and smallest channel: (0.478 + 0.122) /
                // 2 = 0.30.
                Double lightness = JsOperations.toNumber(JsOperations.addValues(max, min)) / 2.0;
                Double delta = MiscUtils.subtractObjectFrom(min, JsOperations.toNumber(max));
                Double saturation;
                Double hue;
                // A zero delta means a grey, so hue and saturation are both 0 and nothing is
                // divided by delta.
                if (JsOperations.toBoolean(delta)) {
                    boolean upperHalf = JsOperations.compareRelational(2, lightness, 0.5);
                    // Saturation divides delta by 2 − max − min when lightness is above 0.5, and
                    // by max + min otherwise; the example gives 0.357 / 0.600 ≈ 0.595, shown as
                    // 59%.
                    saturation = JsOperations.toNumber(delta) / (upperHalf ? 2.0 - JsOperations.toNumber(max) - JsOperations.toNumber(min) : JsOperations.toNumber(JsOperations.addValues(max, min)));
                    // The hue sector depends on which channel is largest. With green largest it is
                    // (b − r) / delta + 2 = 0.302 / 0.357 + 2 ≈ 2.85, times 60 ≈ 171°. Adding 6
                    // when g < b in the red case keeps the hue non-negative.
                    double sector = JsOperations.toNumber(JsOperations.strictEquals(max, r)
                            ? Double.valueOf((JsOperations.toNumber(g) - JsOperations.toNumber(b)) / JsOperations.toNumber(delta) + (JsOperations.compareRelational(0, g, b) ? 6.0 : 0.0))
                            : JsOperations.strictEquals(max, g) ? Double.valueOf((JsOperations.toNumber(b) - JsOperations.toNumber(r)) / JsOperations.toNumber(delta) + 2.0)
                            : Double.valueOf((JsOperations.toNumber(r) - JsOperations.toNumber(g)) / JsOperations.toNumber(delta) + 4.0));
                    hue = JsOperations.toNumber(60.0) * sector;
                } else {
                    hue = zero;
                    saturation = hue;
                }
                JsArray hsl = JsOperations.createArray(hue, MiscUtils.multiplyBoxed(saturation, 100.0), MiscUtils.multiplyBoxed(lightness, 100.0));
                Object cmy;
                // K is 1 − largest channel / 255; for the example 1 − 122/255 ≈ 0.52, shown as
                // 52%. Pure black gives K = 1 and takes constant zeros for C, M and Y instead of
                // the mapped values.
                if (JsOperations.compareRelational(3, black.element = 1.0 - CalcFunctions.max(JsOperations.getProperty(rgb, zero), JsOperations.getProperty(rgb, one), JsOperations.getProperty(rgb, two)) / 255.0, one)) {
                    cmy = JsOperations.createArray(zero, zero, zero);
                } else {
                    cmy = JsOperations.invokeMethod(rgb, "map", new JsFunction(new FormulaFunction(black, 4)));
                }
                JsArray rgbRow = JsOperations.createArray("RGB", JsOperations.invokeMethod(rgb, "join", ", "));
                // The HEX row upper-cases whatever hexString returns for the parsed channels.
                JsArray hexRow = JsOperations.createArray("HEX", JsOperations.invokeMethod(CalculatorCatalog.hexString(rgb), "toUpperCase"));
                JsArray hslRow = JsOperations.createArray("HSL",
                        MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(
                        JsOperations.toJsString(CalcFunctions.round(JsOperations.getProperty(hsl, zero))), JsOperations.toJsString("°, ")),
                        JsOperations.toJsString(CalcFunctions.round(JsOperations.getProperty(hsl, one)))), JsOperations.toJsString("%, ")),
                        JsOperations.toJsString(CalcFunctions.round(JsOperations.getProperty(hsl, two)))), JsOperations.toJsString("%")));
                // C, M and Y are mapped through a callback and joined with "%, ", and K is
                // appended last as a rounded percentage.
                JsArray cmykRow = JsOperations.createArray("CMYK",
                        MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(
                        JsOperations.toJsString(JsOperations.invokeMethod(JsOperations.invokeMethod(cmy, "map", new JsFunction(new CalcRouter2(23))), "join", "%, ")),
                        JsOperations.toJsString("%, ")), JsOperations.toJsString(CalcFunctions.round(JsOperations.toNumber(black.element) * 100.0))), JsOperations.toJsString("%")));
                JsArray rows = JsOperations.createArray(hexRow, hslRow, cmykRow);
                JsArray swatch = JsOperations.createArray(CalculatorCatalog.hexString(rgb));
                return JsOperations.newObject(new Pair("main", rgbRow), new Pair("rows", rows), new Pair("swatch", swatch),
                        new Pair("note", "CMYK dihitung sederhana dari RGB; hasil cetak bergantung profil warna printer."));
            }
            // True only when mode m of the first argument is "kl", the steps-to-distance mode of
            // the default branch; case 28 tests the reverse mode "lk".
            case 27: {
                List args = (List) arg1;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(args, "a", args, 0, "m"), "kl");
            }
            case 28: {
                List args = (List) arg1;
                return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(args, "a", args, 0, "m"), "lk");
            }
            // Converts between step count and distance using a stride p in centimetres: mode "kl"
            // turns a step count n into kilometres, and any other mode turns a distance km into
            // steps.
            default: {
                List args = (List) arg1;
                Intrinsics.checkNotNullParameter(args, "a");
                Object params = JsOperations.elementAt(0, args);
                Object stride = JsOperations.getProperty(params, "p");
                Double zero = 0.0;
                Object result;
                // The stride must be positive in both modes because the reverse conversion divides
                // by it.
                if (!JsOperations.compareRelational(2, stride, zero)) {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi panjang langkah.");
                } else if (JsOperations.strictEquals(JsOperations.getProperty(params, "m"), "kl")) {
                    // A step count of zero is accepted.
                    if (!JsOperations.compareRelational(3, JsOperations.getProperty(params, "n"), zero)) {
                        result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jumlah langkah.");
                    } else {
                        // stride in centimetres
                        Double kilometres = MiscUtils.multiplyDivideField(params, "p", JsOperations.toNumber(JsOperations.getProperty(params, "n")), 100000.0);
                        JsArray distanceRow = JsOperations.createArray("Jarak",
                                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", kilometres)), JsOperations.toJsString(" km")));
                        JsArray rows = JsOperations.createArray(JsOperations.createArray("Dalam meter",
                                MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", MiscUtils.multiplyBoxed(kilometres, 1000.0))), JsOperations.toJsString(" m"))));
                        result = JsOperations.newObject(new Pair("main", distanceRow), new Pair("rows", rows),
                                new Pair("note", "Panjang langkah berjalan biasanya sekitar 40% dari tinggi badan; ukur sendiri untuk hasil lebih tepat."));
                    }
                } else if (!JsOperations.compareRelational(3, JsOperations.getProperty(params, "km"), zero)) {
                    result = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi jarak.");
                } else {
                    // Steps are km × 100,000 / stride: 5 km at 70 cm is about 7142.9 steps before
                    // formatting.
                    JsArray stepsRow = JsOperations.createArray("Jumlah langkah",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format",
                            MiscUtils.divideByField(params, "p", MathOps.multiplyField(params, "km", 100000.0)))), JsOperations.toJsString(" langkah")));
                    JsArray rows = JsOperations.createArray(JsOperations.createArray("Jarak",
                            MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormatter, "format", JsOperations.getProperty(params, "km"))), JsOperations.toJsString(" km"))));
                    result = JsOperations.newObject(new Pair("main", stepsRow), new Pair("rows", rows),
                            new Pair("note", "Panjang langkah berjalan biasanya sekitar 40% dari tinggi badan."));
                }
                return result;
            }
        }
    }
}
