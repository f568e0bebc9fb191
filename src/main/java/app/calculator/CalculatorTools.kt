/*
 * Implements a set of form calculators behind one function object: the integer kind chosen at
 * construction picks which private lambda handles each call, and every lambda receives a list
 * whose first element is the form's field object. Field values are read with getProperty and
 * coerced with the JsOperations helpers (toNumber, parseFloat, addValues, strictEquals), and the
 * inline rounding and pow blocks reproduce JavaScript Math behaviour, so the arithmetic follows
 * JavaScript-style value rules. Each calculator first tests its key fields. On failure it returns
 * CalculatorCatalog.optionType applied to a message. Otherwise it formats numbers through the
 * shared CalculatorCatalog formatters and currency function and packs [label, value] arrays into a
 * result object. A few kinds instead build input descriptors, append unit-choice fields to the
 * shared CalculatorCatalog.unitConverterFields list, or return a Boolean from a mode comparison.
 */
package app.calculator

import app.calc.JsOperations.addValues
import app.calc.JsOperations.elementAt
import app.calc.JsOperations.createArray
import app.calc.JsOperations.callFunction
import app.calc.JsOperations.invokeMethod
import app.calc.JsOperations.compareRelational
import app.calc.JsOperations.getProperty
import app.calc.JsOperations.isNaN
import app.calc.JsOperations.looseEquals
import app.calc.JsOperations.negate
import app.calc.JsOperations.newObject
import app.calc.JsOperations.parseFloat
import app.calc.JsOperations.setProperty
import app.calc.JsOperations.strictEquals
import app.calc.JsOperations.toNumber
import app.calc.JsOperations.toJsString
import app.calc.JsOperations.toBoolean
import app.calc.Undefined
import app.calc.CalcFunctions
import app.calc.JsRegExp
import app.calc.JsFunction
import app.num.MiscUtils
import app.calc2.FarmCalculator
import app.calc2.ModeFunction
import app.calc2.CalculatorCatalog
import app.calc2.Lambda
import app.calc2.MathOps
import app.calc2.CalcRouter2
import kotlin.jvm.internal.Ref

/**
 * Most kinds run one calculator and return an object with "main", "rows" and "note", or the
 * optionType value when their input guard fails. The other kinds build input descriptors and mode
 * checks.
 */
class CalculatorTools(val kind: Int) : (Any?) -> Any? {

    /**
     * Fields km, kml and o must each pass their comparison against zero before kml and o are used
     * as divisors. Worked example with km 100, pp "2", kml 10, h 10000, tol 50000 and mk 200000:
     * distance 2 × 100 = 200, fuel 200 ÷ 10 = 20 scaled by h to 200000, toll 2 × 50000 = 100000,
     * total 500000. The per-person row then passes 500000 to divideByField with field o.
     */
    @Suppress("UNCHECKED_CAST")
    private val tripCost: (Any?) -> Any? = { a ->
        val fs = elementAt(0, a as List<Any?>)
        val zero = 0.0
        if (compareRelational(2, getProperty(fs, "km"), zero) &&
            compareRelational(2, getProperty(fs, "kml"), zero) &&
            compareRelational(2, getProperty(fs, "o"), zero)
        ) {
            val km = toNumber(getProperty(fs, "km"))
            // pp goes through parseFloat, so a string such as "2" becomes a number. The same
            // factor multiplies the distance here and the toll, both inside the total and in the
            // Tol row.
            val distance = toNumber(parseFloat(getProperty(fs, "pp"))) * km
            val fuel = MiscUtils.multiplyField(fs, "h", toNumber(distance) / toNumber(getProperty(fs, "kml")))
            val toll = toNumber(getProperty(fs, "tol"))
            // Total is fuel, plus pp × tol (the division by 1.0 leaves it unchanged), plus mk.
            // addValues receives the raw mk value as read, not a toNumber result.
            val total = addValues(addValues(fuel, toNumber(parseFloat(getProperty(fs, "pp"))) * toll / 1.0), getProperty(fs, "mk"))
            // The Tol row recomputes pp × tol from the same fields rather than reading it back out
            // of total, so it matches the toll part of the total.
            val tollForRow = toNumber(getProperty(fs, "tol"))
            newObject(
                "main" to createArray("Total biaya perjalanan", callFunction(CalculatorCatalog.currency, total)),
                "rows" to createArray(
                    createArray("Jarak total", MiscUtils.concat(
                        toJsString(invokeMethod(CalculatorCatalog.fmt, "format", distance)), toJsString(" km"))),
                    createArray("BBM", callFunction(CalculatorCatalog.currency, fuel)),
                    createArray("Tol", callFunction(CalculatorCatalog.currency, toNumber(parseFloat(getProperty(fs, "pp"))) * tollForRow)),
                    createArray("Makan, penginapan, lain-lain", callFunction(CalculatorCatalog.currency, getProperty(fs, "mk"))),
                    createArray("Per orang", callFunction(CalculatorCatalog.currency,
                        MiscUtils.divideByField(fs, "o", toNumber(total))))
                ),
                "note" to
                    "Tarif tol diisi untuk sekali jalan (dikalikan bila pulang pergi). " +
                    "Tambahkan biaya kemacetan dan cadangan darurat."
            )
        } else {
            callFunction(CalculatorCatalog.optionType, "Isi jarak, konsumsi, dan penumpang.")
        }
    }

    /**
     * Electricity cost needs p and j to pass their comparison against zero. Daily energy combines
     * j with p over the divisor 1000, monthly energy scales that by h, and the main figure scales
     * the monthly value by tarif. With p 100, j 5 and h 30 that is 100 × 5 ÷ 1000 = 0.5 kWh a day
     * and 15 kWh a month.
     */
    @Suppress("UNCHECKED_CAST")
    private val electricityCost: (Any?) -> Any? = { a ->
        val fs = elementAt(0, a as List<Any?>)
        val zero = 0.0
        if (compareRelational(3, getProperty(fs, "p"), zero) && compareRelational(3, getProperty(fs, "j"), zero)) {
            val dailyKwh = MiscUtils.multiplyDivideField(fs, "j", toNumber(getProperty(fs, "p")), 1000.0)
            val monthlyKwh = MiscUtils.multiplyField(fs, "h", toNumber(dailyKwh))
            newObject(
                "main" to createArray("Biaya per bulan", callFunction(CalculatorCatalog.currency,
                    MiscUtils.multiplyField(fs, "tarif", toNumber(monthlyKwh)))),
                "rows" to createArray(
                    createArray("Energi per hari", MiscUtils.concat(
                        toJsString(invokeMethod(CalculatorCatalog.fmtPrecise, "format", dailyKwh)), toJsString(" kWh"))),
                    createArray("Energi per bulan", MiscUtils.concat(
                        toJsString(invokeMethod(CalculatorCatalog.fmtPrecise, "format", monthlyKwh)), toJsString(" kWh")))
                ),
                "note" to "Belum termasuk pajak penerangan jalan dan biaya lain di tagihan."
            )
        } else {
            callFunction(CalculatorCatalog.optionType, "Isi daya dan jam pemakaian.")
        }
    }

    /**
     * Kiblat direction from the input lat and lng to the fixed point at latitude 21.4225,
     * longitude 39.8262. The guard rejects only absolute values above 90 and 180, so coordinates
     * exactly on those limits are accepted. All trigonometry works on the degree inputs multiplied
     * by degreesToRadians, and angles are turned back by dividing by it.
     */
    @Suppress("UNCHECKED_CAST")
    private val kiblat: (Any?) -> Any? = { a ->
        val fullCircle = 360.0
        val f = elementAt(0, a as List<Any?>)
        if (!(CalcFunctions.abs(getProperty(f, "lat")) > 90.0) && !(CalcFunctions.abs(getProperty(f, "lng")) > 180.0)) {
            val lat = toNumber(getProperty(f, "lat"))
            val lat1 = MiscUtils.multiplyObject(CalculatorCatalog.degreesToRadians, lat)
            val lat2 = MiscUtils.multiplyObject(CalculatorCatalog.degreesToRadians, 21.4225)
            // dLon is the target longitude minus the input longitude. Its sign becomes the sign of
            // sinDLon and so decides on which side of north atan2 places the bearing.
            val lngDiff = 39.8262 - toNumber(getProperty(f, "lng"))
            val dLon = MiscUtils.multiplyObject(CalculatorCatalog.degreesToRadians, lngDiff)
            val sinDLon = CalcFunctions.sine(dLon)
            val cosLat1 = StrictMath.cos(toNumber(lat1))
            // x = cos(lat1)·tan(lat2) − sin(lat1)·cos(dLon). Paired with sin(dLon) in atan2 below,
            // this gives the initial great-circle bearing toward the fixed point.
            val tanTerm = StrictMath.tan(toNumber(lat2)) * cosLat1
            val sinLat1 = CalcFunctions.sine(lat1)
            val x = tanTerm - StrictMath.cos(toNumber(dLon)) * sinLat1
            // When degreesToRadians is π/180, the atan2 angle divided by it lies between −180 and
            // 180. Adding 360 and taking % 360 maps it into 0 up to 360, turning −65 into 295 and
            // leaving 30 at 30.
            val bearing = toNumber(addValues(
                StrictMath.atan2(toNumber(sinDLon), toNumber(x)) / toNumber(CalculatorCatalog.degreesToRadians),
                fullCircle
            )) % 360.0
            // The sign of dLat has no effect, since it enters the distance only through the square
            // of sin(dLat/2).
            val dLat = MiscUtils.subtractObjectFrom(lat1, toNumber(lat2))
            val sinHalfDLat = CalcFunctions.sine(toNumber(dLat) / 2.0)
            // latTerm = sin²(dLat/2) and lonTerm = sin(dLon/2)·cos(lat1)·cos(lat2). The distance
            // below multiplies lonTerm by one more sin(dLon/2) and adds latTerm; that sum goes
            // through the square root and then asin.
            val latTerm = CalcFunctions.sine(toNumber(dLat) / 2.0) * sinHalfDLat
            val cosLat1Again = StrictMath.cos(toNumber(lat1))
            val cosProduct = StrictMath.cos(toNumber(lat2)) * cosLat1Again
            val lonTerm = CalcFunctions.sine(toNumber(dLon) / 2.0) * cosProduct
            // Haversine distance, Earth diameter 12742 km
            val distance = StrictMath.asin(
                toNumber(Math.sqrt(toNumber(CalcFunctions.sine(toNumber(dLon) / 2.0) * lonTerm + latTerm)))
            ) * 12742.0
            // The compass has eight sectors of 45° each, centred on each point. A bearing of 295
            // rounds to index floor(295 / 45 + 0.5) = 7 into compassPoints.
            val rows = createArray(
                createArray("Arah mata angin",
                    getProperty(CalculatorCatalog.compassPoints, Math.floor(toNumber(bearing) / 45.0 + 0.5) % 8.0)),
                createArray("Jarak ke Ka'bah", MiscUtils.concat(
                    toJsString(invokeMethod(CalculatorCatalog.fmt, "format", distance)), toJsString(" km")))
            )
            // The extra row appears only for bearings that pass both comparisons, against 270 and
            // against 360. A bearing of 295 adds a row showing 295 − 270 = 25°.
            if (compareRelational(2, bearing, 270.0) && compareRelational(0, bearing, fullCircle)) {
                invokeMethod(rows, "push",
                    createArray("Dari barat ke utara", MiscUtils.concat(
                        toJsString(invokeMethod(CalculatorCatalog.fmtPrecise, "format", toNumber(bearing) - 270.0)),
                        toJsString("\u00b0"))))
            }
            // The main value is the bearing itself with a degree sign. rows carries the compass
            // sector, the distance and, when pushed above, the extra quadrant row.
            newObject(
                "main" to createArray("Arah kiblat (dari utara sejati)", MiscUtils.concat(
                    toJsString(invokeMethod(CalculatorCatalog.fmtPrecise, "format", bearing)), toJsString("\u00b0"))),
                "rows" to rows,
                "note" to
                    "Diukur searah jarum jam dari utara sejati (bukan utara kompas). " +
                    "Kompas menunjuk utara magnetik, jadi perlu koreksi deklinasi lokal. " +
                    "Untuk kepastian, cek kalender kiblat dari Kemenag atau aplikasi bermutu."
            )
        } else {
            callFunction(CalculatorCatalog.optionType, "Koordinat di luar rentang.")
        }
    }

    /**
     * BMI with a category, a normal-weight range and two ideal-weight formulas. Worked example
     * with kg 70, cm 175 and jk "l": m = 1.75, and b = 70 ÷ (1.75 × 1.75) = 70 ÷ 3.0625 ≈ 22.86.
     */
    @Suppress("UNCHECKED_CAST")
    private val bmi: (Any?) -> Any? = { a ->
        val one = 1.0
        val f = elementAt(0, a as List<Any?>)
        val zero = 0.0
        if (compareRelational(2, getProperty(f, "kg"), zero) && compareRelational(2, getProperty(f, "cm"), zero)) {
            val m = MathOps.divideField(f, "cm", 100.0)
            val kg = toNumber(getProperty(f, "kg"))
            val mValue = toNumber(m)
            val b = kg / (toNumber(m) * mValue)
            // Thresholds 17, 18.5, 25 and 27 are tried in increasing order, and the first passing
            // test wins. So 22.86 fails the first two tests and the test against 25 selects
            // Normal; a value passing none falls through to the last label.
            val label = if (compareRelational(0, b, 17.0)) "Kurus (kekurangan berat badan tingkat berat)"
            else if (compareRelational(0, b, 18.5)) "Kurus"
            else if (compareRelational(1, b, 25.0)) "Normal"
            else if (compareRelational(1, b, 27.0)) "Gemuk"
            else "Obesitas"
            // Devine works in inches: 175 ÷ 2.54 ≈ 68.90, so i = (68.90 − 60) × 2.3 + 50 ≈ 70.47
            // for jk "l", or about 65.97 with the base 45.5.
            val inches = MathOps.divideField(f, "cm", 2.54)
            // Only the exact string "l" selects 50. Any other value, including a missing jk, uses
            // 45.5.
            val ib = if (strictEquals(getProperty(f, "jk"), "l")) 50.0 else 45.5
            val i = (toNumber(inches) - 60.0) * 2.3 + ib
            // The normal range runs from m × (m × 18.5) up to m × (m × 25), the weights whose BMI
            // would be 18.5 and 25. For m = 1.75 these are about 56.7 and 76.6 before formatFixed.
            val lowerFactor = toNumber(m) * 18.5
            val lower = MiscUtils.concat(toJsString(CalculatorCatalog.formatFixed(one, toNumber(m) * lowerFactor)), toJsString(" sampai "))
            val upperFactor = toNumber(m) * 25.0
            // Broca gives (175 − 100) × 0.9 = 67.5 kg. The Devine row shows a value only when i
            // passes its comparison with zero, otherwise an em dash. Short heights, where inches
            // fall well below 60, drive i down toward that case.
            newObject(
                "main" to createArray("BMI", CalculatorCatalog.formatFixed(one, b)),
                "rows" to createArray(
                    createArray("Kategori", label),
                    createArray("Rentang berat normal", MiscUtils.concat(
                        MiscUtils.concat(lower, toJsString(CalculatorCatalog.formatFixed(one, toNumber(m) * upperFactor))),
                        toJsString(" kg"))),
                    createArray("Rumus Broca", MiscUtils.concat(
                        toJsString(invokeMethod(CalculatorCatalog.fmtPrecise, "format",
                            (toNumber(getProperty(f, "cm")) - 100.0) * 0.9)),
                        toJsString(" kg"))),
                    createArray("Rumus Devine",
                        if (compareRelational(2, i, zero)) MiscUtils.concat(
                            toJsString(invokeMethod(CalculatorCatalog.fmtPrecise, "format", i)), toJsString(" kg"))
                        else "\u2014")
                ),
                "note" to
                    "Kategori mengikuti klasifikasi Kemenkes untuk dewasa. " +
                    "BMI hanya skrining awal, bukan diagnosis; " +
                    "komposisi otot, usia, dan kondisi kesehatan memengaruhi."
            )
        } else {
            callFunction(CalculatorCatalog.optionType, "Isi berat dan tinggi badan.")
        }
    }

    /**
     * Baker's-percentage dough. Total dough weight comes from n and b, and flour is the share of
     * that total which, together with the percentages h, g, r and m of flour, adds up to it.
     */
    @Suppress("UNCHECKED_CAST")
    private val bakerDough: (Any?) -> Any? = { a ->
        val f = elementAt(0, a as List<Any?>)
        val zero = 0.0
        if (compareRelational(2, getProperty(f, "n"), zero) && compareRelational(2, getProperty(f, "b"), zero) && compareRelational(2, getProperty(f, "h"), zero)) {
            val total = MiscUtils.multiplyField(f, "b", toNumber(getProperty(f, "n")))
            // Flour = total ÷ ((h + g + r + m) ÷ 100 + 1). With total 1000, h 65, g 2, r 1 and m 3
            // the sum is 71, the divisor 1.71 and flour ≈ 584.8 g. Only h of these four is part of
            // the guard.
            val flour = toNumber(total) / (toNumber(addValues(addValues(addValues(getProperty(f, "h"), getProperty(f, "g")), getProperty(f, "r")),
                getProperty(f, "m"))) / 100.0 + 1.0)
            // Each ingredient row takes its percentage of the flour weight, field × flour ÷ 100.
            // With flour 584.8 and h 65, water is about 380 g, and flour plus all ingredient rows
            // add back up to the total dough.
            newObject(
                "main" to createArray("Tepung", MiscUtils.concat(
                    toJsString(invokeMethod(CalculatorCatalog.fmt, "format", flour)), toJsString(" gram"))),
                "rows" to createArray(
                    createArray("Air", MiscUtils.concat(toJsString(invokeMethod(CalculatorCatalog.fmt, "format",
                        MiscUtils.multiplyDivideField(f, "h", toNumber(flour), 100.0))), toJsString(" gram"))),
                    createArray("Garam", MiscUtils.concat(toJsString(invokeMethod(CalculatorCatalog.fmtPrecise, "format",
                        MiscUtils.multiplyDivideField(f, "g", toNumber(flour), 100.0))), toJsString(" gram"))),
                    createArray("Ragi instan", MiscUtils.concat(toJsString(invokeMethod(CalculatorCatalog.fmtPrecise, "format",
                        MiscUtils.multiplyDivideField(f, "r", toNumber(flour), 100.0))), toJsString(" gram"))),
                    createArray("Minyak", MiscUtils.concat(toJsString(invokeMethod(CalculatorCatalog.fmtPrecise, "format",
                        MiscUtils.multiplyDivideField(f, "m", toNumber(flour), 100.0))), toJsString(" gram"))),
                    createArray("Total adonan", MiscUtils.concat(
                        toJsString(invokeMethod(CalculatorCatalog.fmt, "format", total)), toJsString(" gram")))
                ),
                "note" to
                    "Persentase baker terhadap berat tepung. Semakin sedikit ragi, semakin lama " +
                    "fermentasi (misalnya 0,3% cocok untuk 8 sampai 24 jam)."
            )
        } else {
            callFunction(CalculatorCatalog.optionType, "Isi jumlah, berat, dan hidrasi.")
        }
    }

    /**
     * Gold value: k karat over 24 gives the purity fraction. With k "18", g 10, h 1000000 and d
     * 10, purity is 0.75 (the row shows 75%), the pure-gold weight 7.5 g and its value 7500000.
     * The sale value is (1 − 10 ÷ 100) × 7500000 = 6750000.
     */
    @Suppress("UNCHECKED_CAST")
    private val goldValue: (Any?) -> Any? = { a ->
        val f = elementAt(0, a as List<Any?>)
        val zero = 0.0
        if (compareRelational(2, getProperty(f, "g"), zero) && compareRelational(2, getProperty(f, "h"), zero)) {
            // parseFloat lets k arrive as a string. A non-numeric k yields NaN, which flows into
            // every derived figure because k is not part of the guard.
            val k = toNumber(parseFloat(getProperty(f, "k"))) / 24.0
            val pure = MiscUtils.multiplyObject(k, toNumber(getProperty(f, "g")))
            val pureValue = MiscUtils.multiplyField(f, "h", toNumber(pure))
            val sell = (1.0 - toNumber(getProperty(f, "d")) / 100.0) * toNumber(pureValue)
            newObject(
                "main" to createArray("Berat setara emas 24 karat", MiscUtils.concat(
                    toJsString(invokeMethod(CalculatorCatalog.fmtPrecise, "format", pure)), toJsString(" gram"))),
                "rows" to createArray(
                    createArray("Kadar emas", MiscUtils.concat(toJsString(invokeMethod(CalculatorCatalog.fmtDecimal, "format",
                        MiscUtils.multiplyObject(k, 100.0))), toJsString("%"))),
                    createArray("Nilai emas murni", callFunction(CalculatorCatalog.currency, pureValue)),
                    createArray("Nilai bila dijual (setelah potongan)", callFunction(CalculatorCatalog.currency, sell))
                ),
                "note" to
                    "Harga jual kembali toko perhiasan biasanya di bawah harga emas batangan karena " +
                    "ongkos dan potongan. Harga emas berubah setiap hari, jadi isi sesuai harga terkini."
            )
        } else {
            callFunction(CalculatorCatalog.optionType, "Isi berat dan harga emas.")
        }
    }

    /**
     * Macronutrient split for the calorie target k. The fallback is returned when k fails its
     * comparison with zero, so the else branch runs only for a usable target.
     */
    @Suppress("UNCHECKED_CAST")
    private val macros: (Any?) -> Any? = { a ->
        val twentyFive = 25.0
        val forty = 40.0
        val thirty = 30.0
        val twenty = 20.0
        val f = elementAt(0, a as List<Any?>)
        val zero = 0.0
        if (!compareRelational(2, getProperty(f, "k"), zero)) {
            callFunction(CalculatorCatalog.optionType, "Isi target kalori.")
        } else {
            // p selects one [carbohydrate, protein, fat] percentage triple from the inline table,
            // and each triple sums to 100. The triple is then read by index 0, 1 and 2.
            val d = getProperty(
                newObject(
                    "b" to createArray(50.0, twenty, thirty),
                    "p" to createArray(forty, thirty, thirty),
                    "r" to createArray(twentyFive, 35.0, forty),
                    "l" to createArray(60.0, twenty, twenty),
                    "k" to createArray(5.0, twentyFive, 70.0)
                ),
                getProperty(f, "p")
            )
            val kcCarbs = toNumber(getProperty(f, "k"))
            // Grams come from each kcal share divided by energy per gram: 4 for carbohydrate and
            // protein, 9 for fat. With k 2000 and p "b": carbohydrate 50% → 1000 kcal → 250 g,
            // protein 20% → 400 kcal → 100 g, fat 30% → 600 kcal → about 66.7 g.
            val carbs = toNumber(getProperty(d, zero)) * kcCarbs / 100.0 / 4.0
            val kcProtein = toNumber(getProperty(f, "k"))
            val pro = toNumber(getProperty(d, 1.0)) * kcProtein / 100.0 / 4.0
            val kcFat = toNumber(getProperty(f, "k"))
            val fat = toNumber(getProperty(d, 2.0)) * kcFat / 100.0 / 9.0
            val kcTotal = toNumber(getProperty(f, "k"))
            // Carbohydrate calories skip the division by 4, so this row is 1000 kcal in the same
            // example.
            val carbCalories = toNumber(getProperty(d, zero)) * kcTotal / 100.0
            newObject(
                "main" to createArray("Karbohidrat", MiscUtils.concat(
                    toJsString(invokeMethod(CalculatorCatalog.fmt, "format", carbs)), toJsString(" gram"))),
                "rows" to createArray(
                    createArray("Protein", MiscUtils.concat(
                        toJsString(invokeMethod(CalculatorCatalog.fmt, "format", pro)), toJsString(" gram"))),
                    createArray("Lemak", MiscUtils.concat(
                        toJsString(invokeMethod(CalculatorCatalog.fmt, "format", fat)), toJsString(" gram"))),
                    createArray("Kalori dari karbohidrat", MiscUtils.concat(
                        toJsString(invokeMethod(CalculatorCatalog.fmt, "format", carbCalories)), toJsString(" kkal")))
                ),
                "note" to
                    "Karbohidrat dan protein 4 kkal per gram, lemak 9 kkal per gram. " +
                    "Pola keto dan pola khusus lain sebaiknya dibahas dengan dokter atau ahli gizi, " +
                    "terutama bila punya kondisi kesehatan tertentu."
            )
        }
    }

    /**
     * Unix time converter that works in two directions chosen by mode. "tgl" turns seconds u into
     * a date; any other mode turns date d and time t into seconds.
     */
    @Suppress("UNCHECKED_CAST")
    private val unixTime: (Any?) -> Any? = { a ->
        val zero = 0.0
        val fs = elementAt(0, a as List<Any?>)
        if (strictEquals(getProperty(fs, "mode"), "tgl")) {
            // u is in seconds and the date is built from milliseconds, hence × 1000. A non-numeric
            // u becomes NaN and is caught by the isNaN check.
            val dt = CalcFunctions.dateFromList(listOf(toNumber(getProperty(fs, "u")) * 1000.0))
            if (isNaN(dt)) {
                callFunction(CalculatorCatalog.optionType, "Nilai Unix tidak valid.")
            } else {
                // toISOString yields the standard YYYY-MM-DDTHH:mm:ss.sssZ form. Replacing the T
                // with a space and keeping the first 19 characters drops the milliseconds and the
                // Z.
                newObject(
                    "main" to createArray("UTC", invokeMethod(
                        invokeMethod(invokeMethod(dt, "toISOString"), "replace", "T", " "), "slice", zero, 19.0)),
                    "rows" to createArray(
                        createArray("Waktu perangkat", invokeMethod(dt, "toLocaleString", "id-ID")),
                        createArray("Milidetik", invokeMethod(CalculatorCatalog.fmt, "format",
                            MiscUtils.multiplyField(fs, "u", 1000.0)))
                    ),
                    "note" to "Unix time = detik sejak 1 Januari 1970 00:00 UTC."
                )
            }
        } else {
            // t is split on ":" into hour and minute strings. A part that is absent or not a
            // number turns into NaN or 0 through toNumber, and the falsy checks below replace it
            // with 0.
            val tm = invokeMethod(toJsString(getProperty(fs, "t")), "split", ":")
            val parts = CalculatorCatalog.parseDate(getProperty(fs, "d"))
            if (!toBoolean(parts)) {
                callFunction(CalculatorCatalog.optionType, "Isi tanggal.")
            } else {
                val y = invokeMethod(parts, "getFullYear")
                val mo = invokeMethod(parts, "getMonth")
                val dy = invokeMethod(parts, "getDate")
                val hourValue = toNumber(getProperty(tm, zero))
                // NaN and 0 are both falsy, so a blank or malformed hour becomes 0. Likewise "7"
                // without minutes gives hour 7 and minute 0.
                val h = if (!toBoolean(hourValue)) zero else hourValue
                val minuteValue = toNumber(getProperty(tm, 1.0))
                val mi = if (toBoolean(minuteValue)) minuteValue else zero
                // dateFromArgs receives year, month and day from the parsed date plus the hour and
                // minute. The seconds figure is that result divided by 1000, and the global
                // regular expression removes every "." from its formatted text.
                val ms = CalcFunctions.dateFromArgs(y, mo, dy, h, mi)
                newObject(
                    "main" to createArray("Unix (detik)", invokeMethod(
                        invokeMethod(CalculatorCatalog.fmt, "format", MiscUtils.divideBoxed(ms, 1000.0)),
                        "replace", JsRegExp("\\.", "g"), "")),
                    "rows" to createArray(createArray("Milidetik", toJsString(ms))),
                    "note" to "Tanggal dan waktu dianggap UTC."
                )
            }
        }
    }

    /**
     * Voltage drop in a cable run. i, l, a and u must each pass their comparison with zero, which
     * keeps a and u usable as divisors.
     */
    @Suppress("UNCHECKED_CAST")
    private val cable: (Any?) -> Any? = { a ->
        val f = elementAt(0, a as List<Any?>)
        val zero = 0.0
        if (compareRelational(2, getProperty(f, "i"), zero) && compareRelational(2, getProperty(f, "l"), zero) &&
            compareRelational(2, getProperty(f, "a"), zero) && compareRelational(2, getProperty(f, "u"), zero)
        ) {
            // b goes through parseFloat, so a string value such as "0.0175" becomes the factor
            // multiplied into the drop.
            val r = parseFloat(getProperty(f, "b"))
            // Single phase counts both conductors, three phase uses the square root of 3
            val n = if (strictEquals(getProperty(f, "f"), "1")) 2.0 else Math.sqrt(toNumber(3.0))
            // The drop combines r × n with fields l and i and divides by a. With f "1", b
            // "0.0175", l 20, i 10 and a 2.5 this gives 0.0175 × 2 × 20 × 10 ÷ 2.5 = 2.8 V. With u
            // 230, the percentage below is 2.8 ÷ 230 × 100 ≈ 1.22%.
            val drop = MiscUtils.divideByField(f, "a",
                MathOps.multiplyField(f, "i", MathOps.multiplyField(f, "l", toNumber(r) * n)))
            val pct = MathOps.divideByFieldScaled(f, "u", toNumber(drop), 100.0)
            // The end-voltage row subtracts the drop from u (230 − 2.8 = 227.2 V in the example),
            // and the last row compares the percentage with 5.
            newObject(
                "main" to createArray("Penurunan tegangan", MiscUtils.concat(
                    MiscUtils.concat(
                        MiscUtils.concat(toJsString(invokeMethod(CalculatorCatalog.fmtPrecise, "format", drop)), toJsString(" V (")),
                        toJsString(invokeMethod(CalculatorCatalog.fmtDecimal, "format", pct))),
                    toJsString("%)"))),
                "rows" to createArray(
                    createArray("Tegangan di ujung", MiscUtils.concat(
                        toJsString(invokeMethod(CalculatorCatalog.fmtPrecise, "format",
                            MiscUtils.subtractObjectFrom(drop, toNumber(getProperty(f, "u"))))),
                        toJsString(" V"))),
                    createArray("Batas umum", if (compareRelational(1, pct, 5.0)) "Di bawah 5%"
                        else "Di atas 5%, pertimbangkan kabel lebih besar")
                ),
                "note" to
                    "Memakai hambatan jenis pada 20 \u00b0C dan mengabaikan reaktansi. " +
                    "Ikuti PUIL untuk instalasi nyata."
            )
        } else {
            callFunction(CalculatorCatalog.optionType, "Isi semua angka lebih dari nol.")
        }
    }

    /**
     * Punnett square for one gene. Parents come from fields a and b, one element of each, with
     * both indices running from 0 below two, and each combination is counted into the object held
     * by cnt. Both Ref holders are also handed to the Lambda that forEach runs over "AA", "Aa" and
     * "aa", and the genotype rows are then read from out. Dominant counts AA plus Aa cells at 25%
     * each: for a "Aa" and b "Aa" the cells are AA, Aa, Aa and aa, so tot = 1 + 2 = 3, giving 75%
     * dominant and (4 − 3) × 25 = 25% recessive.
     */
    @Suppress("UNCHECKED_CAST")
    private val punnett: (Any?) -> Any? = { a ->
        val two = 2.0
        val f = elementAt(0, a as List<Any?>)
        val cnt = Ref.ObjectRef<Any?>()
        cnt.element = Undefined
        val out = Ref.ObjectRef<Any?>()
        out.element = cnt.element
        cnt.element = newObject()
        out.element = createArray()
        val zero = 0.0
        val fallback: Any? = zero
        var i = zero
        while (compareRelational(0, i, two)) {
            var y = zero
            while (compareRelational(0, y, two)) {
                // The two alleles are sorted before joining, so the key does not depend on which
                // parent gave which letter: "A" with "a" and "a" with "A" count under one key.
                var key = invokeMethod(invokeMethod(createArray(getProperty(getProperty(f, "a"), i), getProperty(getProperty(f, "b"), y)), "sort"), "join", "")
                if (strictEquals(key, "aA")) {
                    key = "Aa"
                }
                val table = cnt.element
                var current = getProperty(table, key)
                // A key seen for the first time reads as falsy and starts from the fallback 0, so
                // each cell adds exactly one to its genotype count.
                if (!toBoolean(current)) {
                    current = fallback
                }
                setProperty(table, key, addValues(current, 1.0))
                y = MiscUtils.addBoxed(y, 1.0)
            }
            i = MiscUtils.addBoxed(i, 1.0)
        }
        invokeMethod(createArray("AA", "Aa", "aa"), "forEach", JsFunction(Lambda(cnt, out, 0)))
        val homozygousCount = getProperty(cnt.element, "AA")
        val r = if (!toBoolean(homozygousCount)) fallback else homozygousCount
        val heterozygousCount = getProperty(cnt.element, "Aa")
        val d = if (toBoolean(heterozygousCount)) heterozygousCount else fallback
        val tot = addValues(r, d)
        val rows = out.element
        newObject(
            "main" to createArray("Fenotipe dominan", MiscUtils.concat(toJsString(toNumber(tot) * 25.0), toJsString("%"))),
            "rows" to invokeMethod(rows, "concat", createArray(
                createArray("Fenotipe resesif", MiscUtils.concat(toJsString((4.0 - toNumber(tot)) * 25.0), toJsString("%")))
            )),
            "note" to "Asumsi dominan penuh, A dominan terhadap a."
        )
    }

    /**
     * Extra PPh 21 caused by a bonus. The TER rate is looked up twice, once on g alone and once on
     * g + b, and both taxes use the same table and multiplier. Assuming terRate gives 2 for g
     * 10000000 and 5 for the combined 15000000, with mult 1: without = 200000, with = 750000, and
     * the net-bonus row is 5000000 − (750000 − 200000) = 4450000.
     */
    @Suppress("UNCHECKED_CAST")
    private val bonusTax: (Any?) -> Any? = { a ->
        val f = elementAt(0, a as List<Any?>)
        val zero = 0.0
        if (compareRelational(2, getProperty(f, "g"), zero) && compareRelational(3, getProperty(f, "b"), zero)) {
            // s maps status codes to category A, B or C. A code missing from the table matches
            // neither "A" nor "B" below, so it falls through to terC.
            val tbl = getProperty(
                newObject(
                    "TK0" to "A", "TK1" to "A", "K0" to "A",
                    "TK2" to "B", "TK3" to "B", "K1" to "B", "K2" to "B", "K3" to "C"
                ),
                getProperty(f, "s")
            )
            val t = if (strictEquals(tbl, "A")) CalculatorCatalog.terA
            else if (strictEquals(tbl, "B")) CalculatorCatalog.terB
            else CalculatorCatalog.terC
            // Only the exact string "1" gives the factor 1.0. Every other n, including a missing
            // one, multiplies both taxes by 1.2.
            val mult = if (strictEquals(getProperty(f, "n"), "1")) 1.0 else 1.2
            val rateWithout = CalculatorCatalog.terRate(t, getProperty(f, "g"))
            val rateWith = CalculatorCatalog.terRate(t, addValues(getProperty(f, "g"), getProperty(f, "b")))
            val salary = toNumber(getProperty(f, "g"))
            val without = MiscUtils.multiplyObject(mult, toNumber(rateWithout) * salary / 100.0)
            val gross = toNumber(addValues(getProperty(f, "g"), getProperty(f, "b")))
            val with = MiscUtils.multiplyObject(mult, toNumber(rateWith) * gross / 100.0)
            newObject(
                "main" to createArray("Tambahan pajak karena bonus",
                    callFunction(CalculatorCatalog.currency, MiscUtils.subtractObjectFrom(without, toNumber(with)))),
                "rows" to createArray(
                    createArray("PPh 21 bulan ini tanpa bonus", MiscUtils.concat(
                        MiscUtils.concat(
                            MiscUtils.concat(toJsString(callFunction(CalculatorCatalog.currency, without)), toJsString(" (")),
                            toJsString(invokeMethod(CalculatorCatalog.fmtDecimal, "format", rateWithout))),
                        toJsString("%)"))),
                    createArray("PPh 21 bulan ini dengan bonus", MiscUtils.concat(
                        MiscUtils.concat(
                            MiscUtils.concat(toJsString(callFunction(CalculatorCatalog.currency, with)), toJsString(" (")),
                            toJsString(invokeMethod(CalculatorCatalog.fmtDecimal, "format", rateWith))),
                        toJsString("%)"))),
                    createArray("Bonus bersih setelah pajak", callFunction(CalculatorCatalog.currency,
                        toNumber(getProperty(f, "b")) - (toNumber(with) - toNumber(without))))
                ),
                "note" to
                    "Bonus digabung dengan gaji pada bulan dibayar, lalu dikenai tarif TER sesuai " +
                    "penghasilan bruto gabungan. Pada Desember pajak setahun dihitung ulang, jadi " +
                    "angka akhir bisa berbeda."
            )
        } else {
            callFunction(CalculatorCatalog.optionType, "Isi gaji dan bonus.")
        }
    }

    /**
     * Profit sharing by the agreed ratios n1 and n2, with a loss handled according to the contract
     * type j.
     */
    @Suppress("UNCHECKED_CAST")
    private val profitSharing: (Any?) -> Any? = { a ->
        val zero = 0.0
        val f = elementAt(0, a as List<Any?>)
        if (Math.abs(toNumber(toNumber(addValues(getProperty(f, "n1"), getProperty(f, "n2"))) - 100.0)) > 0.01) {
            // Reached when n1 + n2 differs from 100 by more than 0.01. So 60 and 40.005 pass,
            // while 60 and 41 do not.
            callFunction(CalculatorCatalog.optionType, "Nisbah kedua pihak harus berjumlah 100%.")
        } else if (!compareRelational(2, getProperty(f, "m1"), zero)) {
            callFunction(CalculatorCatalog.optionType, "Isi modal.")
        } else {
            val profit = getProperty(f, "l")
            // Only when l passes its comparison with zero is it split as profit. Each party gets
            // its ratio of it: l 10000000 with n1 60 and n2 40 gives 6000000 and 4000000.
            if (compareRelational(3, profit, zero)) {
                val rows = createArray(
                    createArray("Bagian pihak 1", callFunction(CalculatorCatalog.currency,
                        MiscUtils.multiplyDivideField(f, "n1", toNumber(profit), 100.0))),
                    createArray("Bagian pihak 2", callFunction(CalculatorCatalog.currency,
                        MiscUtils.multiplyDivideField(f, "n2", toNumber(profit), 100.0)))
                )
                // The musyarakah row only echoes the capitals m1 and m2; it does not change the
                // shares above.
                if (strictEquals(getProperty(f, "j"), "musyarakah")) {
                    invokeMethod(rows, "push",
                        createArray("Modal kembali (pihak 1 / pihak 2)", MiscUtils.concat(
                            MiscUtils.concat(toJsString(callFunction(CalculatorCatalog.currency, getProperty(f, "m1"))), toJsString(" / ")),
                            toJsString(callFunction(CalculatorCatalog.currency, getProperty(f, "m2"))))))
                }
                newObject(
                    "main" to createArray("Laba dibagi", callFunction(CalculatorCatalog.currency, profit)),
                    "rows" to rows,
                    "note" to
                        "Laba dibagi sesuai nisbah yang disepakati di awal akad. Rugi ditanggung sesuai akad; " +
                        "hitungan ini untuk gambaran, bukan fatwa."
                )
            } else if (strictEquals(getProperty(f, "j"), "mudharabah")) {
                // For mudharabah the whole loss falls on m1: the main value is −l and the
                // remaining capital is m1 + l. For example, m1 50000000 and l −5000000 give
                // 5000000 and 45000000.
                newObject(
                    "main" to createArray("Rugi ditanggung pemilik dana", callFunction(CalculatorCatalog.currency, negate(profit))),
                    "rows" to createArray(
                        createArray("Sisa modal pemilik dana", callFunction(CalculatorCatalog.currency, addValues(getProperty(f, "m1"), profit))),
                        createArray("Kerugian pengelola", "Tenaga dan waktu, kecuali ada kelalaian")
                    ),
                    "note" to
                        "Pada mudharabah, kerugian finansial ditanggung pemilik dana selama pengelola tidak lalai; " +
                        "pengelola kehilangan usahanya. Ketentuan rinci mengikuti fatwa DSN-MUI dan akad."
                )
            } else {
                // Any other j splits the loss by capital. Each row combines its own capital times
                // −l with the total capital m1 + m2 through divideByObject. With m1 60000000, m2
                // 40000000 and l −10000000, dividing the product by the total gives 6000000 and
                // 4000000.
                val capital = addValues(getProperty(f, "m1"), getProperty(f, "m2"))
                newObject(
                    "main" to createArray("Rugi dibagi sesuai modal", callFunction(CalculatorCatalog.currency, negate(profit))),
                    "rows" to createArray(
                        createArray("Rugi pihak 1", callFunction(CalculatorCatalog.currency, MiscUtils.divideByObject(capital,
                            MathOps.multiplyField(f, "m1", toNumber(negate(profit)))))),
                        createArray("Rugi pihak 2", callFunction(CalculatorCatalog.currency, MiscUtils.divideByObject(capital,
                            MathOps.multiplyField(f, "m2", toNumber(negate(profit))))))
                    ),
                    "note" to
                        "Pada musyarakah, kerugian ditanggung sesuai porsi modal, sedangkan laba menurut nisbah. " +
                        "Ketentuan rinci mengikuti fatwa DSN-MUI dan akad."
                )
            }
        }
    }

    /**
     * Air density from pressure p, temperature t and relative humidity rh, as a dry part and a
     * vapour part whose densities are added. The guard needs p to pass its comparison with zero
     * and rh to stay within 0 to 100, as the fallback message states.
     */
    @Suppress("UNCHECKED_CAST")
    private val airDensity: (Any?) -> Any? = { a ->
        val f = elementAt(0, a as List<Any?>)
        val zero = 0.0
        if (compareRelational(2, getProperty(f, "p"), zero) && !compareRelational(0, getProperty(f, "rh"), zero) &&
            !compareRelational(2, getProperty(f, "rh"), 100.0)
        ) {
            // Adding 273.15 to t gives the absolute temperature that divides both density terms.
            val kelvin = addValues(getProperty(f, "t"), 273.15)
            val ten = 10.0
            // Vapour pressure is 10^(7.5·t ÷ (t + 237.3)) × 6.1078, scaled by rh ÷ 100. At t = 0
            // the exponent is 0, the pow block leaves factor at 1, and rh 50 gives 6.1078 × 0.5 ≈
            // 3.05 hPa.
            val exponent = MathOps.multiplyField(f, "t", 7.5) / toNumber(addValues(getProperty(f, "t"), 237.3))
            val base = toNumber(ten)
            val power = toNumber(exponent)
            // JavaScript Math.pow semantics
            var factor = 1.0
            // An exponent of exactly 0 leaves factor at 1 without calling pow. A NaN exponent
            // gives NaN, as does a base of ±1 with an infinite exponent. Every other case goes to
            // StrictMath.pow.
            if (!power.isNaN()) {
                if (power != 0.0) {
                    factor = if (base != 1.0 && base != -1.0 || !power.isInfinite()) {
                        StrictMath.pow(base, power)
                    } else {
                        Double.NaN
                    }
                }
            } else {
                factor = Double.NaN
            }
            val vapor = MiscUtils.multiplyObject(factor * 6.1078, toNumber(getProperty(f, "rh")) / 100.0)
            // The pressures are in hPa, so × 100 turns them into Pa before dividing by kelvin ×
            // 287.058 for the dry part. The vapour part below uses 461.495 the same way.
            val dryPart = toNumber(toNumber(getProperty(f, "p")) - toNumber(vapor)) * 100.0 / (toNumber(kelvin) * 287.058)
            val density = toNumber(vapor) * 100.0 / (toNumber(kelvin) * 461.495) + dryPart
            newObject(
                "main" to createArray("Kepadatan udara", MiscUtils.concat(
                    toJsString(invokeMethod(CalculatorCatalog.fmtPrecise, "format", density)), toJsString(" kg/m\u00b3"))),
                "rows" to createArray(
                    createArray("Tekanan uap air", MiscUtils.concat(
                        toJsString(invokeMethod(CalculatorCatalog.fmtPrecise, "format", vapor)), toJsString(" hPa"))),
                    createArray("Suhu mutlak", MiscUtils.concat(
                        toJsString(invokeMethod(CalculatorCatalog.fmtPrecise, "format", kelvin)), toJsString(" K")))
                ),
                "note" to "Gas ideal dengan koreksi uap air."
            )
        } else {
            callFunction(CalculatorCatalog.optionType, "Isi tekanan dan kelembapan 0 sampai 100.")
        }
    }

    /**
     * Savings from replacing n appliances of w1 watts with ones of w2 watts. With n 10, w1 60, w2
     * 10, j 5, t 1500 and h 50000, the watts saved are 10 × 50 = 500 and the energy 5 × 500 × 30 ÷
     * 1000 = 75 kWh. That gives a monthly saving of 112500 and an investment of 500000, and the
     * payback row comes to about 4.4 months when investment is divided by saving.
     */
    @Suppress("UNCHECKED_CAST")
    private val applianceSavings: (Any?) -> Any? = { a ->
        val f = elementAt(0, a as List<Any?>)
        val zero = 0.0
        if (compareRelational(2, getProperty(f, "n"), zero) && compareRelational(2, getProperty(f, "j"), zero) &&
            compareRelational(2, getProperty(f, "w1"), zero) && compareRelational(3, getProperty(f, "w2"), zero)
        ) {
            val wattsSaved = MathOps.multiplyField(f, "n", toNumber(getProperty(f, "w1")) - toNumber(getProperty(f, "w2")))
            // The × 30 turns the daily figure into a month, and ÷ 1000 turns watt-hours into kWh.
            val kwhSaved = toNumber(getProperty(f, "j")) * wattsSaved * 30.0 / 1000.0
            val monthlySaving = MiscUtils.multiplyField(f, "t", toNumber(kwhSaved))
            val investment = MiscUtils.multiplyField(f, "n", toNumber(getProperty(f, "h")))
            // When the monthly saving fails its comparison with zero, for example with w2 equal to
            // w1, the row shows text instead of dividing.
            val payback = if (compareRelational(2, monthlySaving, zero)) {
                MiscUtils.concat(toJsString(invokeMethod(CalculatorCatalog.fmtDecimal, "format",
                    MiscUtils.divideByObject(monthlySaving, toNumber(investment)))), toJsString(" bulan"))
            } else {
                "Tidak balik modal"
            }
            newObject(
                "main" to createArray("Hemat per bulan", callFunction(CalculatorCatalog.currency, monthlySaving)),
                "rows" to createArray(
                    createArray("Hemat energi per bulan", MiscUtils.concat(
                        toJsString(invokeMethod(CalculatorCatalog.fmtPrecise, "format", kwhSaved)), toJsString(" kWh"))),
                    createArray("Hemat per tahun", callFunction(CalculatorCatalog.currency, MiscUtils.multiplyObject(monthlySaving, 12.0))),
                    createArray("Investasi alat baru", callFunction(CalculatorCatalog.currency, investment)),
                    createArray("Balik modal", payback)
                ),
                "note" to
                    "Belum memperhitungkan umur pakai alat. " +
                    "Contoh umum: mengganti lampu pijar atau neon dengan LED."
            )
        } else {
            callFunction(CalculatorCatalog.optionType, "Isi daya, jam, dan jumlah alat.")
        }
    }

    /**
     * Monthly PPh 21 on gross x by TER category. x must pass its comparison with zero, or the
     * fallback message is returned.
     */
    @Suppress("UNCHECKED_CAST")
    private val incomeTax: (Any?) -> Any? = { a ->
        val f = elementAt(0, a as List<Any?>)
        if (!compareRelational(3, getProperty(f, "x"), 0.0)) {
            callFunction(CalculatorCatalog.optionType, "Isi penghasilan bruto.")
        } else {
            // Status s picks category A, B or C. For an unknown s, the first row shows the
            // lookup's no-match value, while the rate comes from terC.
            val category = getProperty(
                newObject(
                    "TK0" to "A", "TK1" to "A", "K0" to "A",
                    "TK2" to "B", "TK3" to "B", "K1" to "B", "K2" to "B", "K3" to "C"
                ),
                getProperty(f, "s")
            )
            val t = if (strictEquals(category, "A")) CalculatorCatalog.terA
            else if (strictEquals(category, "B")) CalculatorCatalog.terB
            else CalculatorCatalog.terC
            val rate = CalculatorCatalog.terRate(t, getProperty(f, "x"))
            val gross = toNumber(getProperty(f, "x"))
            var tax = toNumber(rate) * gross / 100.0
            val rows = createArray(
                createArray("Kategori TER", category),
                createArray("Tarif efektif", MiscUtils.concat(
                    toJsString(invokeMethod(CalculatorCatalog.fmtDecimal, "format", rate)), toJsString("%")))
            )
            // looseEquals matches "1" and also values that coerce to it, such as the number 1. The
            // added row is taken from the base tax before tax is raised: rate 5 on gross 10000000
            // gives 500000, the row shows 100000, and tax becomes 600000.
            if (looseEquals(getProperty(f, "n"), "1")) {
                invokeMethod(rows, "push",
                    createArray("Tanpa NPWP (tambahan 20%)", callFunction(CalculatorCatalog.currency, MiscUtils.multiplyObject(tax, 0.2))))
                val baseTax = toNumber(tax)
                tax = toNumber(1.2) * baseTax
            }
            newObject(
                "main" to createArray("PPh 21 dipotong bulan ini", callFunction(CalculatorCatalog.currency, tax)),
                "rows" to rows,
                "note" to
                    "Tabel TER bulanan PMK 168/2023 dipakai pada Januari sampai November. " +
                    "Desember (masa pajak terakhir) dihitung ulang dengan tarif Pasal 17 sehingga total setahun sama. " +
                    "Gunakan penghasilan bruto termasuk tunjangan, bonus, dan premi yang dibayar pemberi kerja."
            )
        }
    }

    /**
     * Daily energy need as a base metabolic value times the activity factor a, plus a fixed
     * addition chosen by k. With cm 160, kg 55 and u 30: 6.25 × 160 + 10 × 55 − 5 × 30 − 161 =
     * 1000 + 550 − 150 − 161 = 1239. Then a "1.375" gives about 1703.6, and k "t2" adds 300 for
     * about 2003.6 kcal.
     */
    @Suppress("UNCHECKED_CAST")
    private val pregnantCal: (Any?) -> Any? = { a ->
        val threeHundred = 300.0
        val f = elementAt(0, a as List<Any?>)
        val zero = 0.0
        if (compareRelational(2, getProperty(f, "u"), zero) && compareRelational(2, getProperty(f, "kg"), zero) && compareRelational(2, getProperty(f, "cm"), zero)) {
            val bmr = MiscUtils.multiplyAddField(f, "cm", 6.25, MathOps.multiplyField(f, "kg", 10.0)) -
                toNumber(getProperty(f, "u")) * 5.0 - 161.0
            val energy = toNumber(parseFloat(getProperty(f, "a"))) * bmr
            // k selects the addition from t1, t2, t3, s1 or s2. A k outside these keys reaches
            // addValues and the Tambahan row with the lookup's no-match value rather than a
            // number.
            val plus = getProperty(
                newObject("t1" to 180.0, "t2" to threeHundred, "t3" to threeHundred, "s1" to 330.0, "s2" to 400.0),
                getProperty(f, "k")
            )
            newObject(
                "main" to createArray("Kebutuhan energi", MiscUtils.concat(
                    toJsString(invokeMethod(CalculatorCatalog.fmt, "format", addValues(energy, plus))), toJsString(" kkal per hari"))),
                "rows" to createArray(
                    createArray("Kebutuhan sebelum hamil atau menyusui", MiscUtils.concat(
                        toJsString(invokeMethod(CalculatorCatalog.fmt, "format", energy)), toJsString(" kkal"))),
                    createArray("Tambahan", MiscUtils.concat(
                        toJsString(invokeMethod(CalculatorCatalog.fmt, "format", plus)), toJsString(" kkal")))
                ),
                "note" to
                    "Angka tambahan mengacu pada AKG 2019 (Permenkes 28/2019). " +
                    "Kebutuhan tiap ibu berbeda; ikuti anjuran bidan, dokter, atau ahli gizi, " +
                    "dan jangan diet ketat saat hamil atau menyusui."
            )
        } else {
            callFunction(CalculatorCatalog.optionType, "Isi usia, berat, dan tinggi badan.")
        }
    }

    /**
     * Packs four positional arguments (id, label, value, show) into an input descriptor whose type
     * is the fixed string "time". None of the four is checked.
     */
    @Suppress("UNCHECKED_CAST")
    private val calcInput: (Any?) -> Any? = { a ->
        val list = a as List<Any?>
        val id = elementAt(0, list)
        val label = elementAt(1, list)
        val value = elementAt(2, list)
        val show = elementAt(3, list)
        newObject("id" to id, "type" to "time", "label" to label, "value" to value, "show" to show)
    }

    /**
     * Molarity from mass g, molar mass mm and volume v: mol = g ÷ mm, then mol ÷ (v ÷ 1000), with
     * the ÷ 1000 turning v into litres. With g 5.844, mm 58.44 and v 500 that is 0.1 mol and 0.2
     * M.
     */
    @Suppress("UNCHECKED_CAST")
    private val molarity: (Any?) -> Any? = { a ->
        val f = elementAt(0, a as List<Any?>)
        val zero = 0.0
        if (compareRelational(3, getProperty(f, "g"), zero) && compareRelational(2, getProperty(f, "mm"), zero) && compareRelational(2, getProperty(f, "v"), zero)) {
            val mol = MiscUtils.divideByField(f, "mm", toNumber(getProperty(f, "g")))
            newObject(
                "main" to createArray("Molaritas", MiscUtils.concat(toJsString(invokeMethod(CalculatorCatalog.fmtPrecise, "format",
                    toNumber(mol) / (toNumber(getProperty(f, "v")) / 1000.0))), toJsString(" M"))),
                "rows" to createArray(createArray("Jumlah mol", MiscUtils.concat(
                    toJsString(invokeMethod(CalculatorCatalog.fmtPrecise, "format", mol)), toJsString(" mol")))),
                "note" to
                    "M = mol \u00f7 liter larutan. Massa molar NaCl kira-kira 58,44 g/mol."
            )
        } else {
            callFunction(CalculatorCatalog.optionType, "Isi massa, massa molar, dan volume.")
        }
    }

    /**
     * One-rep-max estimate that averages the Epley and Brzycki formulas. r is rounded first, so
     * 9.6 counts as 10 repetitions.
     */
    @Suppress("UNCHECKED_CAST")
    private val oneRepMax: (Any?) -> Any? = { a ->
        val f = elementAt(0, a as List<Any?>)
        var rounded = toNumber(getProperty(f, "r"))
        // JavaScript Math.round semantics
        if (!rounded.isNaN() && !rounded.isInfinite()) {
            // The rounding adds one only when the fraction is at least 0.5, so 2.5 becomes 3 and
            // −2.5 becomes −2. NaN and infinities pass through unchanged.
            val floor = Math.floor(rounded)
            rounded = if (rounded - floor >= 0.5) 1 + floor else floor
        }
        val reps = rounded
        if (compareRelational(2, getProperty(f, "w"), 0.0) && compareRelational(3, reps, 1.0) && !compareRelational(3, reps, 37.0)) {
            val wr = toNumber(getProperty(f, "w"))
            // Epley is w × (1 + reps ÷ 30): with w 100 and reps 10, that is 133.3 kg. Brzycki
            // below is w × 36 ÷ (37 − reps) = 3600 ÷ 27 ≈ 133.3 kg, so the average is about 133.3,
            // and the 90%, 80% and 70% rows are 120, 106.7 and 93.3.
            val epley = (toNumber(reps) / 30.0 + 1.0) * wr
            // The guard's comparison against 37 uses the same constant as this denominator, which
            // would be zero at reps 37.
            val brzycki = MathOps.multiplyField(f, "w", 36.0) / (37.0 - toNumber(reps))
            newObject(
                "main" to createArray("Estimasi 1RM (rata-rata)", MiscUtils.concat(toJsString(invokeMethod(
                    CalculatorCatalog.fmtDecimal, "format", toNumber(addValues(epley, brzycki)) / 2.0)), toJsString(" kg"))),
                "rows" to createArray(
                    createArray("Rumus Epley", MiscUtils.concat(
                        toJsString(invokeMethod(CalculatorCatalog.fmtDecimal, "format", epley)), toJsString(" kg"))),
                    createArray("Rumus Brzycki", MiscUtils.concat(
                        toJsString(invokeMethod(CalculatorCatalog.fmtDecimal, "format", brzycki)), toJsString(" kg"))),
                    createArray("90% dari 1RM", MiscUtils.concat(toJsString(invokeMethod(CalculatorCatalog.fmtDecimal, "format",
                        toNumber(addValues(epley, brzycki)) / 2.0 * 0.9)), toJsString(" kg"))),
                    createArray("80% dari 1RM", MiscUtils.concat(toJsString(invokeMethod(CalculatorCatalog.fmtDecimal, "format",
                        toNumber(addValues(epley, brzycki)) / 2.0 * 0.8)), toJsString(" kg"))),
                    createArray("70% dari 1RM", MiscUtils.concat(toJsString(invokeMethod(CalculatorCatalog.fmtDecimal, "format",
                        toNumber(addValues(epley, brzycki)) / 2.0 * 0.7)), toJsString(" kg")))
                ),
                "note" to
                    "Paling akurat untuk repetisi di bawah 10. Angkat beban maksimal sebaiknya dengan spotter."
            )
        } else {
            callFunction(CalculatorCatalog.optionType, "Isi beban dan repetisi (1 sampai 36).")
        }
    }

    /**
     * Unloaded voltage divider. r1 and r2 must pass their comparisons with zero, which keeps r1 +
     * r2 usable as a divisor; vin is not part of the guard. With vin 12, r1 10000 and r2 5000, the
     * current is 12 ÷ 15000 = 0.0008 A, shown as 0.8 mA. The output is 5000 × 12 ÷ 15000 = 4 V,
     * and the total power 0.0008 × 12 × 1000 = 9.6 mW.
     */
    @Suppress("UNCHECKED_CAST")
    private val divider: (Any?) -> Any? = { a ->
        val f = elementAt(0, a as List<Any?>)
        val zero = 0.0
        if (compareRelational(2, getProperty(f, "r1"), zero) && compareRelational(2, getProperty(f, "r2"), zero)) {
            val cur = toNumber(getProperty(f, "vin")) / toNumber(addValues(getProperty(f, "r1"), getProperty(f, "r2")))
            val vin = toNumber(getProperty(f, "vin"))
            newObject(
                "main" to createArray("Tegangan keluar", MiscUtils.concat(toJsString(invokeMethod(
                    CalculatorCatalog.fmtPrecise, "format",
                    MathOps.multiplyField(f, "r2", toNumber(getProperty(f, "vin"))) /
                        toNumber(addValues(getProperty(f, "r1"), getProperty(f, "r2"))))), toJsString(" V"))),
                "rows" to createArray(
                    createArray("Arus", MiscUtils.concat(toJsString(invokeMethod(CalculatorCatalog.fmtPrecise, "format",
                        MiscUtils.multiplyObject(cur, 1000.0))), toJsString(" mA"))),
                    createArray("Daya total", MiscUtils.concat(toJsString(invokeMethod(CalculatorCatalog.fmtPrecise, "format",
                        toNumber(cur) * vin * 1000.0)), toJsString(" mW")))
                ),
                "note" to "Vout = Vin \u00d7 R2 \u00f7 (R1 + R2), tanpa beban."
            )
        } else {
            callFunction(CalculatorCatalog.optionType, "Isi R1 dan R2.")
        }
    }

    /**
     * Adds n days, weeks, months or years to the start date a and reports the resulting date and
     * the difference in days.
     */
    @Suppress("UNCHECKED_CAST")
    private val dateCalc: (Any?) -> Any? = { a ->
        val f = elementAt(0, a as List<Any?>)
        val start = CalculatorCatalog.parseDate(getProperty(f, "a"))
        if (!toBoolean(start)) {
            callFunction(CalculatorCatalog.optionType, "Isi tanggal awal.")
        } else {
            var rounded = toNumber(getProperty(f, "n"))
            // JavaScript Math.round semantics
            if (!rounded.isNaN() && !rounded.isInfinite()) {
                val floor = Math.floor(rounded)
                rounded = if (rounded - floor >= 0.5) 1 + floor else floor
            }
            val n = rounded
            // hari and minggu pass year, month and a day component raised by n or by 7n to
            // dateFromList. bulan passes n months to endOfMonth, and any other u, including a
            // missing one, passes 12n.
            val target = if (strictEquals(getProperty(f, "u"), "hari")) {
                CalcFunctions.dateFromList(listOf(invokeMethod(start, "getFullYear"), invokeMethod(start, "getMonth"),
                    addValues(invokeMethod(start, "getDate"), n)))
            } else if (strictEquals(getProperty(f, "u"), "minggu")) {
                CalcFunctions.dateFromList(listOf(invokeMethod(start, "getFullYear"), invokeMethod(start, "getMonth"),
                    addValues(invokeMethod(start, "getDate"), toNumber(n) * 7.0)))
            } else if (strictEquals(getProperty(f, "u"), "bulan")) {
                CalculatorCatalog.endOfMonth(start, n)
            } else {
                CalculatorCatalog.endOfMonth(start, toNumber(n) * 12.0)
            }
            // Dividing the millisecond difference by 8.64E07, which is 24 × 60 × 60 × 1000, gives
            // days. The rounding then absorbs any fraction, so 29.96 becomes 30.
            var days = toNumber((toNumber(target) - toNumber(start)) / 8.64E07)
            // JavaScript Math.round semantics
            if (!days.isNaN() && !days.isInfinite()) {
                val floor = Math.floor(days)
                days = if (days - floor >= 0.5) 1 + floor else floor
            }
            newObject(
                "main" to createArray("Tanggal hasil", CalculatorCatalog.formatDate(target)),
                "rows" to createArray(createArray("Selisih dalam hari", MiscUtils.concat(
                    toJsString(invokeMethod(CalculatorCatalog.fmt, "format", days)), toJsString(" hari")))),
                "note" to
                    "Bila tanggal tidak ada di bulan tujuan, dipakai hari terakhir bulan tersebut."
            )
        }
    }

    /**
     * Compatibility score for two birth dates a and b, with times ta and tb and a shared z. Both
     * dates must parse, or the fallback is returned.
     */
    @Suppress("UNCHECKED_CAST")
    private val matchCalc: (Any?) -> Any? = { a ->
        val f = elementAt(0, a as List<Any?>)
        if (toBoolean(CalculatorCatalog.parseDate(getProperty(f, "a"))) && toBoolean(CalculatorCatalog.parseDate(getProperty(f, "b")))) {
            val ptA = CalculatorCatalog.computeAstroPoint(getProperty(f, "a"), getProperty(f, "ta"), toNumber(getProperty(f, "z")))
            val ptB = CalculatorCatalog.computeAstroPoint(getProperty(f, "b"), getProperty(f, "tb"), toNumber(getProperty(f, "z")))
            // One function object scores each pair of longitudes and is called four times: sun
            // with sun, moon with moon, and the two cross pairs, which are averaged into asc.
            val elementScore = JsFunction(FarmCalculator(14))
            val s = callFunction(elementScore, CalculatorCatalog.sunLongitude(ptA),
                CalculatorCatalog.sunLongitude(ptB))
            val m = callFunction(elementScore, CalculatorCatalog.moonLongitude(ptA),
                CalculatorCatalog.moonLongitude(ptB))
            val sunMoon = callFunction(elementScore, CalculatorCatalog.sunLongitude(ptA),
                CalculatorCatalog.moonLongitude(ptB))
            val asc = toNumber(addValues(sunMoon, callFunction(elementScore, CalculatorCatalog.moonLongitude(ptA),
                CalculatorCatalog.sunLongitude(ptB)))) / 2.0
            val sunPart = toNumber(s) * 0.4
            val sunMoonPart = toNumber(m) * 0.3 + sunPart
            // The weights, 0.4 for the sun pair and 0.3 each for the moon pair and the cross
            // average, sum to 1. The sum is divided by 3 and scaled by 100 before rounding. With s
            // 2, m 1 and asc 1.5: 0.8 + 0.3 + 0.45 = 1.55, and ÷ 3 × 100 ≈ 51.67, shown as 52%.
            var sc = toNumber((toNumber(asc) * 0.3 + sunMoonPart) / 3.0 * 100.0)
            // JavaScript Math.round semantics
            if (!sc.isNaN() && !sc.isInfinite()) {
                val floor = Math.floor(sc)
                sc = if (sc - floor >= 0.5) 1 + floor else floor
            }
            newObject(
                "main" to createArray("Kecocokan", MiscUtils.concat(toJsString(sc), toJsString("%"))),
                "rows" to createArray(
                    createArray("Matahari orang 1 dan 2", MiscUtils.concat(
                        MiscUtils.concat(
                            toJsString(CalculatorCatalog.toMonths(CalculatorCatalog.sunLongitude(ptA))),
                            toJsString(" dan ")),
                        toJsString(CalculatorCatalog.toMonths(CalculatorCatalog.sunLongitude(ptB))))),
                    createArray("Bulan orang 1 dan 2", MiscUtils.concat(
                        MiscUtils.concat(
                            toJsString(CalculatorCatalog.toMonths(CalculatorCatalog.moonLongitude(ptA))),
                            toJsString(" dan ")),
                        toJsString(CalculatorCatalog.toMonths(CalculatorCatalog.moonLongitude(ptB)))))
                ),
                "note" to
                    "Skor sederhana dari kecocokan elemen (api, tanah, udara, air). " +
                    "Hanya untuk hiburan, bukan penilaian hubungan."
            )
        } else {
            callFunction(CalculatorCatalog.optionType, "Isi kedua tanggal lahir.")
        }
    }

    /**
     * Adds a pair of choice fields for one unit category. field keys unitTables for the options,
     * which are mapped into choices once and shared by both fields along with one ModeFunction
     * change handler. The ids are "d_" and "k_" plus the field, and the defaults are elements 0
     * and 1 of defaultUnitPairs for that field. Each call appends to the shared
     * unitConverterFields list and returns Undefined, so calling it twice for one field pushes
     * both fields twice.
     */
    @Suppress("UNCHECKED_CAST")
    private val dualInput: (Any?) -> Any? = { a ->
        val field = elementAt(0, a as List<Any?>)
        val options = getProperty(CalculatorCatalog.unitTables, field)
        val choices = invokeMethod(options, "map", JsFunction(CalcRouter2(16)))
        val onChange = JsFunction(ModeFunction(2, field))
        invokeMethod(CalculatorCatalog.unitConverterFields, "push", callFunction(
            CalculatorCatalog.choiceType,
            MiscUtils.concat(toJsString("d_"), toJsString(field)),
            "Dari",
            toJsString(getProperty(getProperty(CalculatorCatalog.defaultUnitPairs, field), 0.0)),
            choices,
            onChange
        ))
        invokeMethod(CalculatorCatalog.unitConverterFields, "push", callFunction(
            CalculatorCatalog.choiceType,
            MiscUtils.concat(toJsString("k_"), toJsString(field)),
            "Ke",
            toJsString(getProperty(getProperty(CalculatorCatalog.defaultUnitPairs, field), 1.0)),
            choices,
            onChange
        ))
        Undefined
    }

    /**
     * Returns a [key, label] pair from unitCategories.
     */
    @Suppress("UNCHECKED_CAST")
    private val unitEntry: (Any?) -> Any? = { a ->
        val key = elementAt(0, a as List<Any?>)
        createArray(key, getProperty(CalculatorCatalog.unitCategories, key))
    }

    // Dispatches to the calculator selected by kind
    @Suppress("UNCHECKED_CAST")
    override fun invoke(x: Any?): Any? = when (kind) {
        // Kinds 0 and 1, like any number not listed, reach the else branch. Every branch casts x
        // to a List, so a non-List argument throws ClassCastException. All calculator lambdas are
        // built with each instance, whatever its kind.
        2 -> profitSharing(x)
        3 -> airDensity(x)
        4 -> applianceSavings(x)
        5 -> incomeTax(x)
        6 -> pregnantCal(x)
        7 -> calcInput(x)
        8 -> molarity(x)
        9 -> oneRepMax(x)
        10 -> divider(x)
        11 -> dateCalc(x)
        12 -> matchCalc(x)
        13 -> dualInput(x)
        14 -> tripCost(x)
        15 -> kiblat(x)
        16 -> bmi(x)
        17 -> bakerDough(x)
        18 -> unitEntry(x)
        19 -> goldValue(x)
        20 -> macros(x)
        // Kinds 21 to 23 return a Boolean by comparing the mode field, read through
        // getFieldOfListItem, with "tgl" or "unix". "tgl" is also the value unixTime branches on.
        21 -> {
            val list = x as List<Any?>
            strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "mode"), "tgl")
        }
        22 -> {
            val list = x as List<Any?>
            strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "mode"), "unix")
        }
        23 -> {
            val list = x as List<Any?>
            strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "mode"), "unix")
        }
        24 -> unixTime(x)
        25 -> cable(x)
        26 -> punnett(x)
        27 -> bonusTax(x)
        28 -> electricityCost(x)
        else -> {
            // The fallback compares field m with "bobot" in the same way and returns the Boolean.
            val list = x as List<Any?>
            strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "bobot")
        }
    }
}
