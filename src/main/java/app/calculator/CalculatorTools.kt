package app.calculator

import app.calc.JsFunction
import app.calc.JsMath
import app.calc.JsOperations.add
import app.calc.JsOperations.arg
import app.calc.JsOperations.array
import app.calc.JsOperations.call
import app.calc.JsOperations.callMethod
import app.calc.JsOperations.compare
import app.calc.JsOperations.elem
import app.calc.JsOperations.isNaN
import app.calc.JsOperations.looseEquals
import app.calc.JsOperations.negate
import app.calc.JsOperations.obj
import app.calc.JsOperations.parseFloat
import app.calc.JsOperations.prop
import app.calc.JsOperations.setElem
import app.calc.JsOperations.strictEquals
import app.calc.JsOperations.toNumber
import app.calc.JsOperations.toStr
import app.calc.JsOperations.truthy
import app.calc.JsRegExp
import app.calc.Undefined
import app.calc2.BinaryLambdas
import app.calc2.BoundLambdas
import app.calc2.CalculatorCatalog
import app.calc2.CountLambdas
import app.calc2.FieldOps
import app.calc2.UnaryLambdas
import app.date.DateMath
import app.model.Reading
import app.model.ReadingPair
import app.num.ArithmeticOps
import kotlin.jvm.internal.Ref

/**
 * Most kinds run one calculator and return an object with "main", "rows" and "note", or the
 * errorResult value when their input guard fails. The other kinds build input descriptors, mode
 * checks or reading values.
 */
class CalculatorTools(val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    private val tripCost: (Any?) -> Any? = { a ->
        val fs = arg(0, a as List<Any?>)
        val zero = 0.0
        if (compare(2, prop(fs, "km"), zero) &&
            compare(2, prop(fs, "kml"), zero) &&
            compare(2, prop(fs, "o"), zero)
        ) {
            // "pp" is parsed as a number and multiplies both distance and toll, so the one-way
            // toll is doubled when pp is 2. Example: 100 km, pp 2, 12 km per litre and fuel price
            // h of 10,000 give a distance of 200 km and fuel of 200 / 12 × 10,000 ≈ 166,667.
            val km = toNumber(prop(fs, "km"))
            val distance = toNumber(parseFloat(prop(fs, "pp"))) * km
            val fuel = ArithmeticOps.multiplyField(fs, "h", toNumber(distance) / toNumber(prop(fs, "kml")))
            val toll = toNumber(prop(fs, "tol"))
            // Total is fuel plus pp × tol plus the flat mk amount. Continuing the example with tol
            // 50,000 and mk 200,000 gives 466,667, which is 116,667 per person for o = 4.
            val total = add(add(fuel, toNumber(parseFloat(prop(fs, "pp"))) * toll / 1.0), prop(fs, "mk"))
            // The toll row recomputes pp × tol on its own, so it has to stay in step with the toll
            // term inside total.
            val tollForRow = toNumber(prop(fs, "tol"))
            obj(
                "main" to array("Total biaya perjalanan", call(CalculatorCatalog.fmtI, total)),
                "rows" to array(
                    array("Jarak total", ArithmeticOps.concat(
                        toStr(callMethod(CalculatorCatalog.fmt, "format", distance)), toStr(" km"))),
                    array("BBM", call(CalculatorCatalog.fmtI, fuel)),
                    array("Tol", call(CalculatorCatalog.fmtI, toNumber(parseFloat(prop(fs, "pp"))) * tollForRow)),
                    array("Makan, penginapan, lain-lain", call(CalculatorCatalog.fmtI, prop(fs, "mk"))),
                    array("Per orang", call(CalculatorCatalog.fmtI,
                        ArithmeticOps.divideByField(fs, "o", toNumber(total))))
                ),
                "note" to
                    "Tarif tol diisi untuk sekali jalan (dikalikan bila pulang pergi). " +
                    "Tambahkan biaya kemacetan dan cadangan darurat."
            )
        } else {
            call(CalculatorCatalog.errorResult, "Isi jarak, konsumsi, dan penumpang.")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val electricityCost: (Any?) -> Any? = { a ->
        val fs = arg(0, a as List<Any?>)
        val zero = 0.0
        if (compare(3, prop(fs, "p"), zero) && compare(3, prop(fs, "j"), zero)) {
            // Watts times hours over 1000 gives kWh per day; 100 W for 5 hours is 0.5 kWh.
            val dailyKwh = ArithmeticOps.fieldProductOver(fs, "j", toNumber(prop(fs, "p")), 1000.0)
            // This is scaled by the day count h, then by tarif for the bill. 0.5 kWh over 30 days
            // is 15 kWh, which costs about 21,670 at a tarif of 1,444.70.
            val monthlyKwh = ArithmeticOps.multiplyField(fs, "h", toNumber(dailyKwh))
            obj(
                "main" to array("Biaya per bulan", call(CalculatorCatalog.fmtI,
                    ArithmeticOps.multiplyField(fs, "tarif", toNumber(monthlyKwh)))),
                "rows" to array(
                    array("Energi per hari", ArithmeticOps.concat(
                        toStr(callMethod(CalculatorCatalog.fmtPrecise, "format", dailyKwh)), toStr(" kWh"))),
                    array("Energi per bulan", ArithmeticOps.concat(
                        toStr(callMethod(CalculatorCatalog.fmtPrecise, "format", monthlyKwh)), toStr(" kWh")))
                ),
                "note" to "Belum termasuk pajak penerangan jalan dan biaya lain di tagihan."
            )
        } else {
            call(CalculatorCatalog.errorResult, "Isi daya dan jam pemakaian.")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val kiblat: (Any?) -> Any? = { a ->
        val fullCircle = 360.0
        val f = arg(0, a as List<Any?>)
        if (!(JsMath.abs(prop(f, "lat")) > 90.0) && !(JsMath.abs(prop(f, "lng")) > 180.0)) {
            val lat = toNumber(prop(f, "lat"))
            val lat1 = ArithmeticOps.scale(CalculatorCatalog.degToRad, lat)
            // 21.4225° N, 39.8262° E is the destination point of the Ka'bah.
            val lat2 = ArithmeticOps.scale(CalculatorCatalog.degToRad, 21.4225)
            val lngDiff = 39.8262 - toNumber(prop(f, "lng"))
            val dLon = ArithmeticOps.scale(CalculatorCatalog.degToRad, lngDiff)
            val sinDLon = JsMath.sin(dLon)
            val cosLat1 = StrictMath.cos(toNumber(lat1))
            // Initial great-circle bearing is atan2(sin Δλ, cos φ1·tan φ2 − sin φ1·cos Δλ), where
            // φ1 is the user's latitude and φ2 the Ka'bah's.
            val tanTerm = StrictMath.tan(toNumber(lat2)) * cosLat1
            val sinLat1 = JsMath.sin(lat1)
            val x = tanTerm - StrictMath.cos(toNumber(dLon)) * sinLat1
            // atan2 returns −180..180 degrees. Adding 360 and taking % 360 maps this to 0 ≤
            // bearing < 360, so −65 becomes 295.
            val bearing = toNumber(add(
                StrictMath.atan2(toNumber(sinDLon), toNumber(x)) / toNumber(CalculatorCatalog.degToRad),
                fullCircle
            )) % 360.0
            // dLat only enters squared through sin², so the order of subtraction does not change
            // the distance.
            val dLat = ArithmeticOps.subtractFrom(lat1, toNumber(lat2))
            val sinHalfDLat = JsMath.sin(toNumber(dLat) / 2.0)
            val latTerm = JsMath.sin(toNumber(dLat) / 2.0) * sinHalfDLat
            val cosLat1Again = StrictMath.cos(toNumber(lat1))
            val cosProduct = StrictMath.cos(toNumber(lat2)) * cosLat1Again
            // lonTerm already holds sin(Δλ/2)·cos φ1·cos φ2. Multiplying by sin(Δλ/2) once more
            // below completes the haversine term.
            val lonTerm = JsMath.sin(toNumber(dLon) / 2.0) * cosProduct
            // Haversine distance, Earth diameter 12742 km
            val distance = StrictMath.asin(
                toNumber(Math.sqrt(toNumber(JsMath.sin(toNumber(dLon) / 2.0) * lonTerm + latTerm)))
            ) * 12742.0
            // The compass has eight sectors of 45° each. A bearing of 295 gives index floor(295 /
            // 45) = 6 into compassPoints.
            val rows = array(
                array("Arah mata angin",
                    elem(CalculatorCatalog.compassPoints, JsMath.floor(toNumber(bearing) / 45.0) % 8.0)),
                array("Jarak ke Ka'bah", ArithmeticOps.concat(
                    toStr(callMethod(CalculatorCatalog.fmt, "format", distance)), toStr(" km")))
            )
            // In the quadrant bounded by 270 and 360, the bearing is also shown as an angle from
            // due west towards north. For example, 295° gives 25°.
            if (compare(2, bearing, 270.0) && compare(0, bearing, fullCircle)) {
                callMethod(rows, "push",
                    array("Dari barat ke utara", ArithmeticOps.concat(
                        toStr(callMethod(CalculatorCatalog.fmtPrecise, "format", toNumber(bearing) - 270.0)),
                        toStr("\u00b0"))))
            }
            obj(
                "main" to array("Arah kiblat (dari utara sejati)", ArithmeticOps.concat(
                    toStr(callMethod(CalculatorCatalog.fmtPrecise, "format", bearing)), toStr("\u00b0"))),
                "rows" to rows,
                "note" to
                    "Diukur searah jarum jam dari utara sejati (bukan utara kompas). " +
                    "Kompas menunjuk utara magnetik, jadi perlu koreksi deklinasi lokal. " +
                    "Untuk kepastian, cek kalender kiblat dari Kemenag atau aplikasi bermutu."
            )
        } else {
            call(CalculatorCatalog.errorResult, "Koordinat di luar rentang.")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val bmi: (Any?) -> Any? = { a ->
        val one = 1.0
        val f = arg(0, a as List<Any?>)
        val zero = 0.0
        if (compare(2, prop(f, "kg"), zero) && compare(2, prop(f, "cm"), zero)) {
            // Height is converted to metres, and m² is the BMI divisor. Example: 70 kg at 170 cm
            // gives 70 / 2.89 ≈ 24.2, labelled Normal.
            val m = FieldOps.fieldDividedBy(f, "cm", 100.0)
            val kg = toNumber(prop(f, "kg"))
            val mValue = toNumber(m)
            val b = kg / (toNumber(m) * mValue)
            // The cuts 17, 18.5, 25 and 27 are tested in ascending order, so each branch only sees
            // values above the previous cut.
            val label = if (compare(0, b, 17.0)) "Kurus (kekurangan berat badan tingkat berat)"
            else if (compare(0, b, 18.5)) "Kurus"
            else if (compare(1, b, 25.0)) "Normal"
            else if (compare(1, b, 27.0)) "Gemuk"
            else "Obesitas"
            // Devine formula: a 50 kg base (jk "l") or 45.5 kg base, plus 2.3 kg per inch over 60
            // inches. 170 cm is 66.93 in, which gives 50 + 2.3 × 6.93 ≈ 65.9 kg.
            val inches = FieldOps.fieldDividedBy(f, "cm", 2.54)
            val ib = if (strictEquals(prop(f, "jk"), "l")) 50.0 else 45.5
            val i = (toNumber(inches) - 60.0) * 2.3 + ib
            // The normal range is 18.5·m² to 25·m². lowerFactor and upperFactor already hold one
            // factor of m, so each bound multiplies by m once more: 53.5 to 72.3 kg for 1.70 m.
            val lowerFactor = toNumber(m) * 18.5
            val lower = FieldOps.concat(toStr(CalculatorCatalog.fmtF(one, toNumber(m) * lowerFactor)), toStr(" sampai "))
            val upperFactor = toNumber(m) * 25.0
            // Broca is (cm − 100) × 0.9, which is 63 kg at 170 cm. Devine shows a dash when the
            // guard on i fails, which can happen for short heights where the inch term is
            // negative.
            obj(
                "main" to array("BMI", CalculatorCatalog.fmtF(one, b)),
                "rows" to array(
                    array("Kategori", label),
                    array("Rentang berat normal", ArithmeticOps.concat(
                        FieldOps.concat(lower, toStr(CalculatorCatalog.fmtF(one, toNumber(m) * upperFactor))),
                        toStr(" kg"))),
                    array("Rumus Broca", ArithmeticOps.concat(
                        toStr(callMethod(CalculatorCatalog.fmtPrecise, "format",
                            (toNumber(prop(f, "cm")) - 100.0) * 0.9)),
                        toStr(" kg"))),
                    array("Rumus Devine",
                        if (compare(2, i, zero)) ArithmeticOps.concat(
                            toStr(callMethod(CalculatorCatalog.fmtPrecise, "format", i)), toStr(" kg"))
                        else "\u2014")
                ),
                "note" to
                    "Kategori mengikuti klasifikasi Kemenkes untuk dewasa. " +
                    "BMI hanya skrining awal, bukan diagnosis; " +
                    "komposisi otot, usia, dan kondisi kesehatan memengaruhi."
            )
        } else {
            call(CalculatorCatalog.errorResult, "Isi berat dan tinggi badan.")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val bakerDough: (Any?) -> Any? = { a ->
        val f = arg(0, a as List<Any?>)
        val zero = 0.0
        if (compare(2, prop(f, "n"), zero) && compare(2, prop(f, "b"), zero) && compare(2, prop(f, "h"), zero)) {
            // Total dough is the number of pieces n times the piece weight b.
            val total = ArithmeticOps.multiplyField(f, "b", toNumber(prop(f, "n")))
            // Each ingredient is a percent of flour, so total = flour × (1 + (h + g + r + m) /
            // 100). With 1000 g total and 65 + 2 + 1 + 3 = 71%, flour is 1000 / 1.71 ≈ 584.8 g and
            // water is 65% of that, ≈ 380.1 g.
            val flour = toNumber(total) / (toNumber(add(add(add(prop(f, "h"), prop(f, "g")), prop(f, "r")),
                prop(f, "m"))) / 100.0 + 1.0)
            obj(
                "main" to array("Tepung", ArithmeticOps.concat(
                    toStr(callMethod(CalculatorCatalog.fmt, "format", flour)), toStr(" gram"))),
                "rows" to array(
                    array("Air", ArithmeticOps.concat(toStr(callMethod(CalculatorCatalog.fmt, "format",
                        ArithmeticOps.fieldProductOver(f, "h", toNumber(flour), 100.0))), toStr(" gram"))),
                    array("Garam", ArithmeticOps.concat(toStr(callMethod(CalculatorCatalog.fmtPrecise, "format",
                        ArithmeticOps.fieldProductOver(f, "g", toNumber(flour), 100.0))), toStr(" gram"))),
                    array("Ragi instan", ArithmeticOps.concat(toStr(callMethod(CalculatorCatalog.fmtPrecise, "format",
                        ArithmeticOps.fieldProductOver(f, "r", toNumber(flour), 100.0))), toStr(" gram"))),
                    array("Minyak", ArithmeticOps.concat(toStr(callMethod(CalculatorCatalog.fmtPrecise, "format",
                        ArithmeticOps.fieldProductOver(f, "m", toNumber(flour), 100.0))), toStr(" gram"))),
                    array("Total adonan", ArithmeticOps.concat(
                        toStr(callMethod(CalculatorCatalog.fmt, "format", total)), toStr(" gram")))
                ),
                "note" to
                    "Persentase baker terhadap berat tepung. Semakin sedikit ragi, semakin lama " +
                    "fermentasi (misalnya 0,3% cocok untuk 8 sampai 24 jam)."
            )
        } else {
            call(CalculatorCatalog.errorResult, "Isi jumlah, berat, dan hidrasi.")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val goldValue: (Any?) -> Any? = { a ->
        val f = arg(0, a as List<Any?>)
        val zero = 0.0
        if (compare(2, prop(f, "g"), zero) && compare(2, prop(f, "h"), zero)) {
            // Karat k is parsed to a number and divided by 24 to get purity. 18 K gives 0.75, so
            // 10 g holds 7.5 g of pure gold and the purity row shows 75%.
            val k = toNumber(parseFloat(prop(f, "k"))) / 24.0
            val pure = ArithmeticOps.times(k, toNumber(prop(f, "g")))
            val pureValue = ArithmeticOps.multiplyField(f, "h", toNumber(pure))
            // Resale applies the percent cut d; with d = 10 the pure value is multiplied by 0.9.
            val sell = (1.0 - toNumber(prop(f, "d")) / 100.0) * toNumber(pureValue)
            obj(
                "main" to array("Berat setara emas 24 karat", ArithmeticOps.concat(
                    toStr(callMethod(CalculatorCatalog.fmtPrecise, "format", pure)), toStr(" gram"))),
                "rows" to array(
                    array("Kadar emas", ArithmeticOps.concat(toStr(callMethod(CalculatorCatalog.fmtDecimal, "format",
                        ArithmeticOps.times(k, 100.0))), toStr("%"))),
                    array("Nilai emas murni", call(CalculatorCatalog.fmtI, pureValue)),
                    array("Nilai bila dijual (setelah potongan)", call(CalculatorCatalog.fmtI, sell))
                ),
                "note" to
                    "Harga jual kembali toko perhiasan biasanya di bawah harga emas batangan karena " +
                    "ongkos dan potongan. Harga emas berubah setiap hari, jadi isi sesuai harga terkini."
            )
        } else {
            call(CalculatorCatalog.errorResult, "Isi berat dan harga emas.")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val macros: (Any?) -> Any? = { a ->
        val d25 = 25.0
        val d40 = 40.0
        val d30 = 30.0
        val d20 = 20.0
        val f = arg(0, a as List<Any?>)
        val zero = 0.0
        if (!compare(2, prop(f, "k"), zero)) {
            call(CalculatorCatalog.errorResult, "Isi target kalori.")
        } else {
            // Each pattern key maps to [carbohydrate, protein, fat] percentages of the calorie
            // target, and each triple sums to 100.
            val d = elem(
                obj(
                    "b" to array(50.0, d20, d30),
                    "p" to array(d40, d30, d30),
                    "r" to array(d25, 35.0, d40),
                    "l" to array(60.0, d20, d20),
                    "k" to array(5.0, d25, 70.0)
                ),
                prop(f, "p")
            )
            val kcCarbs = toNumber(prop(f, "k"))
            // Carbohydrate and protein are divided by 4 kcal per gram, fat by 9. At 2,000 kcal
            // with "b" this gives 250 g carbohydrate, 100 g protein, 66.7 g fat, and 1,000 kcal
            // from carbohydrate.
            val carbs = toNumber(elem(d, zero)) * kcCarbs / 100.0 / 4.0
            val kcProtein = toNumber(prop(f, "k"))
            val pro = toNumber(elem(d, 1.0)) * kcProtein / 100.0 / 4.0
            val kcFat = toNumber(prop(f, "k"))
            val fat = toNumber(elem(d, 2.0)) * kcFat / 100.0 / 9.0
            val kcTotal = toNumber(prop(f, "k"))
            val carbCalories = toNumber(elem(d, zero)) * kcTotal / 100.0
            obj(
                "main" to array("Karbohidrat", ArithmeticOps.concat(
                    toStr(callMethod(CalculatorCatalog.fmt, "format", carbs)), toStr(" gram"))),
                "rows" to array(
                    array("Protein", ArithmeticOps.concat(
                        toStr(callMethod(CalculatorCatalog.fmt, "format", pro)), toStr(" gram"))),
                    array("Lemak", ArithmeticOps.concat(
                        toStr(callMethod(CalculatorCatalog.fmt, "format", fat)), toStr(" gram"))),
                    array("Kalori dari karbohidrat", ArithmeticOps.concat(
                        toStr(callMethod(CalculatorCatalog.fmt, "format", carbCalories)), toStr(" kkal")))
                ),
                "note" to
                    "Karbohidrat dan protein 4 kkal per gram, lemak 9 kkal per gram. " +
                    "Pola keto dan pola khusus lain sebaiknya dibahas dengan dokter atau ahli gizi, " +
                    "terutama bila punya kondisi kesehatan tertentu."
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val unixTime: (Any?) -> Any? = { a ->
        val zero = 0.0
        val fs = arg(0, a as List<Any?>)
        if (strictEquals(prop(fs, "mode"), "tgl")) {
            // "u" is in seconds, while Date takes milliseconds.
            val dt = JsMath.newDate(DateMath.fromMillis(toNumber(prop(fs, "u")) * 1000.0))
            if (isNaN(dt)) {
                call(CalculatorCatalog.errorResult, "Nilai Unix tidak valid.")
            } else {
                // toISOString yields "YYYY-MM-DDTHH:mm:ss.sssZ". Replacing T with a space and
                // keeping the first 19 characters leaves "YYYY-MM-DD HH:mm:ss" in UTC.
                obj(
                    "main" to array("UTC", callMethod(
                        callMethod(callMethod(dt, "toISOString"), "replace", "T", " "), "slice", zero, 19.0)),
                    "rows" to array(
                        array("Waktu perangkat", callMethod(dt, "toLocaleString", "id-ID")),
                        array("Milidetik", callMethod(CalculatorCatalog.fmt, "format",
                            ArithmeticOps.multiplyField(fs, "u", 1000.0)))
                    ),
                    "note" to "Unix time = detik sejak 1 Januari 1970 00:00 UTC."
                )
            }
        } else {
            // Time comes as "HH:MM". A missing or non-numeric part becomes NaN, which is falsy, so
            // hour and minute fall back to 0; an hour of 0 takes the same path.
            val tm = callMethod(toStr(prop(fs, "t")), "split", ":")
            val parts = CalculatorCatalog.parseDate(prop(fs, "d"))
            if (!truthy(parts)) {
                call(CalculatorCatalog.errorResult, "Isi tanggal.")
            } else {
                val y = callMethod(parts, "getFullYear")
                val mo = callMethod(parts, "getMonth")
                val dy = callMethod(parts, "getDate")
                val hourValue = toNumber(elem(tm, zero))
                val h = if (!truthy(hourValue)) zero else hourValue
                val minuteValue = toNumber(elem(tm, 1.0))
                val mi = if (truthy(minuteValue)) minuteValue else zero
                // Date.UTC receives the 0-based month from getMonth, so the parsed calendar date
                // is reinterpreted as UTC at the given time.
                val ms = JsMath.dateUtc(y, mo, dy, h, mi)
                // A global regex strips every dot from the formatted seconds, leaving digits
                // without grouping separators.
                obj(
                    "main" to array("Unix (detik)", callMethod(
                        callMethod(CalculatorCatalog.fmt, "format", ArithmeticOps.divide(ms, 1000.0)),
                        "replace", JsRegExp("\\.", "g"), "")),
                    "rows" to array(array("Milidetik", toStr(ms))),
                    "note" to "Tanggal dan waktu dianggap UTC."
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val cable: (Any?) -> Any? = { a ->
        val f = arg(0, a as List<Any?>)
        val zero = 0.0
        if (compare(2, prop(f, "i"), zero) && compare(2, prop(f, "l"), zero) &&
            compare(2, prop(f, "a"), zero) && compare(2, prop(f, "u"), zero)
        ) {
            // Resistivity b arrives as text and is parsed before use.
            val r = parseFloat(prop(f, "b"))
            // Single phase counts both conductors, three phase uses the square root of 3
            val n = if (strictEquals(prop(f, "f"), "1")) 2.0 else Math.sqrt(toNumber(3.0))
            // Drop = n × ρ × L × I / A. With 0.0175 Ω·mm²/m, 30 m, 10 A and 2.5 mm² on single
            // phase, the drop is 2 × 0.0175 × 30 × 10 / 2.5 = 4.2 V, which is 1.9% of 220 V.
            val drop = ArithmeticOps.divideByField(f, "a",
                FieldOps.fieldTimes(f, "i", FieldOps.fieldTimes(f, "l", toNumber(r) * n)))
            val pct = FieldOps.percentOfField(f, "u", toNumber(drop), 100.0)
            obj(
                "main" to array("Penurunan tegangan", ArithmeticOps.concat(
                    FieldOps.concat(
                        FieldOps.concat(toStr(callMethod(CalculatorCatalog.fmtPrecise, "format", drop)), toStr(" V (")),
                        toStr(callMethod(CalculatorCatalog.fmtDecimal, "format", pct))),
                    toStr("%)"))),
                "rows" to array(
                    array("Tegangan di ujung", ArithmeticOps.concat(
                        toStr(callMethod(CalculatorCatalog.fmtPrecise, "format",
                            ArithmeticOps.subtractFrom(drop, toNumber(prop(f, "u"))))),
                        toStr(" V"))),
                    array("Batas umum", if (compare(1, pct, 5.0)) "Di bawah 5%"
                        else "Di atas 5%, pertimbangkan kabel lebih besar")
                ),
                "note" to
                    "Memakai hambatan jenis pada 20 \u00b0C dan mengabaikan reaktansi. " +
                    "Ikuti PUIL untuk instalasi nyata."
            )
        } else {
            call(CalculatorCatalog.errorResult, "Isi semua angka lebih dari nol.")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val punnett: (Any?) -> Any? = { a ->
        val two = 2.0
        val f = arg(0, a as List<Any?>)
        val cnt = Ref.ObjectRef<Any?>()
        cnt.element = Undefined
        val out = Ref.ObjectRef<Any?>()
        out.element = cnt.element
        cnt.element = obj()
        out.element = array()
        val zero = 0.0
        val fallback: Any? = zero
        var i = zero
        while (compare(0, i, two)) {
            // Parents a and b each supply two allele characters, and the 2 × 2 loop visits all
            // four offspring cells.
            var y = zero
            while (compare(0, y, two)) {
                // Sorting puts both alleles in a fixed order, so a heterozygote lands on the same
                // key whichever parent gave the dominant allele.
                var key = callMethod(callMethod(array(elem(prop(f, "a"), i), elem(prop(f, "b"), y)), "sort"), "join", "")
                if (strictEquals(key, "aA")) {
                    key = "Aa"
                }
                val table = cnt.element
                var current = elem(table, key)
                // A genotype not yet seen reads as undefined, which is falsy, so its count starts
                // from 0.
                if (!truthy(current)) {
                    current = fallback
                }
                // Each cell is one quarter. For Aa × Aa the counts are AA 1, Aa 2 and aa 1, so
                // dominant shows (1 + 2) × 25 = 75% and recessive (4 − 3) × 25 = 25%.
                setElem(table, key, add(current, 1.0))
                y = ArithmeticOps.sum(y, 1.0)
            }
            i = ArithmeticOps.sum(i, 1.0)
        }
        callMethod(array("AA", "Aa", "aa"), "forEach", JsFunction(CountLambdas(cnt, out, 0)))
        val homozygousCount = prop(cnt.element, "AA")
        val r = if (!truthy(homozygousCount)) fallback else homozygousCount
        val heterozygousCount = prop(cnt.element, "Aa")
        val d = if (truthy(heterozygousCount)) heterozygousCount else fallback
        val tot = add(r, d)
        val rows = out.element
        obj(
            "main" to array("Fenotipe dominan", ArithmeticOps.concat(toStr(toNumber(tot) * 25.0), toStr("%"))),
            "rows" to callMethod(rows, "concat", array(
                array("Fenotipe resesif", ArithmeticOps.concat(toStr((4.0 - toNumber(tot)) * 25.0), toStr("%")))
            )),
            "note" to "Asumsi dominan penuh, A dominan terhadap a."
        )
    }

    @Suppress("UNCHECKED_CAST")
    private val bonusTax: (Any?) -> Any? = { a ->
        val f = arg(0, a as List<Any?>)
        val zero = 0.0
        if (compare(2, prop(f, "g"), zero) && compare(3, prop(f, "b"), zero)) {
            // Marital status maps to TER category A, B or C, and any status not listed falls
            // through to the C table.
            val tbl = elem(
                obj(
                    "TK0" to "A", "TK1" to "A", "K0" to "A",
                    "TK2" to "B", "TK3" to "B", "K1" to "B", "K2" to "B", "K3" to "C"
                ),
                prop(f, "s")
            )
            val t = if (strictEquals(tbl, "A")) CalculatorCatalog.ptkpA
            else if (strictEquals(tbl, "B")) CalculatorCatalog.ptkpB
            else CalculatorCatalog.ptkpC
            // n equal to "1" keeps the tax as is; any other value raises it by 20%.
            val mult = if (strictEquals(prop(f, "n"), "1")) 1.0 else 1.2
            val rateWithout = CalculatorCatalog.getRate(t, prop(f, "g"))
            // The rate is looked up on the combined gross, so a bonus can move the whole month's
            // income into a higher rate, not only the bonus part.
            val rateWith = CalculatorCatalog.getRate(t, add(prop(f, "g"), prop(f, "b")))
            val salary = toNumber(prop(f, "g"))
            val without = ArithmeticOps.times(mult, toNumber(rateWithout) * salary / 100.0)
            // The net bonus row subtracts the extra tax (with − without) from the bonus.
            val gross = toNumber(add(prop(f, "g"), prop(f, "b")))
            val with = ArithmeticOps.times(mult, toNumber(rateWith) * gross / 100.0)
            obj(
                "main" to array("Tambahan pajak karena bonus",
                    call(CalculatorCatalog.fmtI, ArithmeticOps.subtractFrom(without, toNumber(with)))),
                "rows" to array(
                    array("PPh 21 bulan ini tanpa bonus", ArithmeticOps.concat(
                        FieldOps.concat(
                            FieldOps.concat(toStr(call(CalculatorCatalog.fmtI, without)), toStr(" (")),
                            toStr(callMethod(CalculatorCatalog.fmtDecimal, "format", rateWithout))),
                        toStr("%)"))),
                    array("PPh 21 bulan ini dengan bonus", ArithmeticOps.concat(
                        FieldOps.concat(
                            FieldOps.concat(toStr(call(CalculatorCatalog.fmtI, with)), toStr(" (")),
                            toStr(callMethod(CalculatorCatalog.fmtDecimal, "format", rateWith))),
                        toStr("%)"))),
                    array("Bonus bersih setelah pajak", call(CalculatorCatalog.fmtI,
                        toNumber(prop(f, "b")) - (toNumber(with) - toNumber(without))))
                ),
                "note" to
                    "Bonus digabung dengan gaji pada bulan dibayar, lalu dikenai tarif TER sesuai " +
                    "penghasilan bruto gabungan. Pada Desember pajak setahun dihitung ulang, jadi " +
                    "angka akhir bisa berbeda."
            )
        } else {
            call(CalculatorCatalog.errorResult, "Isi gaji dan bonus.")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val profitSharing: (Any?) -> Any? = { a ->
        val zero = 0.0
        val f = arg(0, a as List<Any?>)
        if (Math.abs(toNumber(toNumber(add(prop(f, "n1"), prop(f, "n2"))) - 100.0)) > 0.01) {
            call(CalculatorCatalog.errorResult, "Nisbah kedua pihak harus berjumlah 100%.")
        } else if (!compare(2, prop(f, "m1"), zero)) {
            call(CalculatorCatalog.errorResult, "Isi modal.")
        } else {
            val profit = prop(f, "l")
            // Profit is split by nisbah: 1,000,000 at 60/40 gives 600,000 and 400,000.
            if (compare(3, profit, zero)) {
                val rows = array(
                    array("Bagian pihak 1", call(CalculatorCatalog.fmtI,
                        ArithmeticOps.fieldProductOver(f, "n1", toNumber(profit), 100.0))),
                    array("Bagian pihak 2", call(CalculatorCatalog.fmtI,
                        ArithmeticOps.fieldProductOver(f, "n2", toNumber(profit), 100.0)))
                )
                if (strictEquals(prop(f, "j"), "musyarakah")) {
                    callMethod(rows, "push",
                        array("Modal kembali (pihak 1 / pihak 2)", ArithmeticOps.concat(
                            FieldOps.concat(toStr(call(CalculatorCatalog.fmtI, prop(f, "m1"))), toStr(" / ")),
                            toStr(call(CalculatorCatalog.fmtI, prop(f, "m2"))))))
                }
                obj(
                    "main" to array("Laba dibagi", call(CalculatorCatalog.fmtI, profit)),
                    "rows" to rows,
                    "note" to
                        "Laba dibagi sesuai nisbah yang disepakati di awal akad. Rugi ditanggung sesuai akad; " +
                        "hitungan ini untuk gambaran, bukan fatwa."
                )
            } else if (strictEquals(prop(f, "j"), "mudharabah")) {
                // Under mudharabah the negative l is shown as a positive loss borne by the fund
                // owner, and the remaining capital is m1 plus that negative profit.
                obj(
                    "main" to array("Rugi ditanggung pemilik dana", call(CalculatorCatalog.fmtI, negate(profit))),
                    "rows" to array(
                        array("Sisa modal pemilik dana", call(CalculatorCatalog.fmtI, add(prop(f, "m1"), profit))),
                        array("Kerugian pengelola", "Tenaga dan waktu, kecuali ada kelalaian")
                    ),
                    "note" to
                        "Pada mudharabah, kerugian finansial ditanggung pemilik dana selama pengelola tidak lalai; " +
                        "pengelola kehilangan usahanya. Ketentuan rinci mengikuti fatwa DSN-MUI dan akad."
                )
            } else {
                // Any type other than mudharabah splits the loss by capital share: m1 60, m2 40
                // and a loss of 10 give 6 and 4.
                val capital = add(prop(f, "m1"), prop(f, "m2"))
                obj(
                    "main" to array("Rugi dibagi sesuai modal", call(CalculatorCatalog.fmtI, negate(profit))),
                    "rows" to array(
                        array("Rugi pihak 1", call(CalculatorCatalog.fmtI, ArithmeticOps.divideBy(capital,
                            FieldOps.fieldTimes(f, "m1", toNumber(negate(profit)))))),
                        array("Rugi pihak 2", call(CalculatorCatalog.fmtI, ArithmeticOps.divideBy(capital,
                            FieldOps.fieldTimes(f, "m2", toNumber(negate(profit))))))
                    ),
                    "note" to
                        "Pada musyarakah, kerugian ditanggung sesuai porsi modal, sedangkan laba menurut nisbah. " +
                        "Ketentuan rinci mengikuti fatwa DSN-MUI dan akad."
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val airDensity: (Any?) -> Any? = { a ->
        val f = arg(0, a as List<Any?>)
        val zero = 0.0
        if (compare(2, prop(f, "p"), zero) && !compare(0, prop(f, "rh"), zero) &&
            !compare(2, prop(f, "rh"), 100.0)
        ) {
            // Celsius to kelvin.
            val kelvin = add(prop(f, "t"), 273.15)
            val ten = 10.0
            // Tetens saturation vapour pressure is 6.1078 × 10^(7.5 T / (T + 237.3)) hPa, scaled
            // below by rh / 100. At 20 °C it is about 23.4 hPa, or 11.7 hPa at 50% humidity.
            val exponent = FieldOps.fieldTimes(f, "t", 7.5) / toNumber(add(prop(f, "t"), 237.3))
            val base = toNumber(ten)
            val power = toNumber(exponent)
            // JavaScript Math.pow semantics
            var factor = 1.0
            if (!power.isNaN()) {
                if (power != 0.0) {
                    // Java's pow returns 1 for a base of ±1 with an infinite exponent, where
                    // JavaScript returns NaN. A zero exponent leaves factor at 1, even for a NaN
                    // base.
                    factor = if (base != 1.0 && base != -1.0 || !power.isInfinite()) {
                        StrictMath.pow(base, power)
                    } else {
                        Double.NaN
                    }
                }
            } else {
                factor = Double.NaN
            }
            val vapor = ArithmeticOps.times(factor * 6.1078, toNumber(prop(f, "rh")) / 100.0)
            // Multiplying hPa by 100 gives Pa, and each partial pressure is divided by R·T, with
            // 287.058 J/(kg·K) for dry air and 461.495 for water vapour. At 1013.25 hPa, 20 °C and
            // 50% this gives 1.1902 + 0.0086 ≈ 1.199 kg/m³.
            val dryPart = toNumber(toNumber(prop(f, "p")) - toNumber(vapor)) * 100.0 / (toNumber(kelvin) * 287.058)
            val density = toNumber(vapor) * 100.0 / (toNumber(kelvin) * 461.495) + dryPart
            obj(
                "main" to array("Kepadatan udara", ArithmeticOps.concat(
                    toStr(callMethod(CalculatorCatalog.fmtPrecise, "format", density)), toStr(" kg/m\u00b3"))),
                "rows" to array(
                    array("Tekanan uap air", ArithmeticOps.concat(
                        toStr(callMethod(CalculatorCatalog.fmtPrecise, "format", vapor)), toStr(" hPa"))),
                    array("Suhu mutlak", ArithmeticOps.concat(
                        toStr(callMethod(CalculatorCatalog.fmtPrecise, "format", kelvin)), toStr(" K")))
                ),
                "note" to "Gas ideal dengan koreksi uap air."
            )
        } else {
            call(CalculatorCatalog.errorResult, "Isi tekanan dan kelembapan 0 sampai 100.")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val applianceSavings: (Any?) -> Any? = { a ->
        val f = arg(0, a as List<Any?>)
        val zero = 0.0
        if (compare(2, prop(f, "n"), zero) && compare(2, prop(f, "j"), zero) &&
            compare(2, prop(f, "w1"), zero) && compare(3, prop(f, "w2"), zero)
        ) {
            // Wattage saved per unit is multiplied by the unit count.
            val wattsSaved = FieldOps.fieldTimes(f, "n", toNumber(prop(f, "w1")) - toNumber(prop(f, "w2")))
            // A month is taken as 30 days, and dividing by 1000 gives kWh. Ten bulbs going from 60
            // W to 9 W for 5 h a day save 510 W × 5 × 30 / 1000 = 76.5 kWh.
            val kwhSaved = toNumber(prop(f, "j")) * wattsSaved * 30.0 / 1000.0
            val monthlySaving = ArithmeticOps.multiplyField(f, "t", toNumber(kwhSaved))
            val investment = ArithmeticOps.multiplyField(f, "n", toNumber(prop(f, "h")))
            // Payback is only computed when the monthly saving passes the guard; otherwise the row
            // says it never pays back.
            val payback = if (compare(2, monthlySaving, zero)) {
                ArithmeticOps.concat(toStr(callMethod(CalculatorCatalog.fmtDecimal, "format",
                    ArithmeticOps.divideByValue(monthlySaving, toNumber(investment)))), toStr(" bulan"))
            } else {
                "Tidak balik modal"
            }
            obj(
                "main" to array("Hemat per bulan", call(CalculatorCatalog.fmtI, monthlySaving)),
                "rows" to array(
                    array("Hemat energi per bulan", ArithmeticOps.concat(
                        toStr(callMethod(CalculatorCatalog.fmtPrecise, "format", kwhSaved)), toStr(" kWh"))),
                    array("Hemat per tahun", call(CalculatorCatalog.fmtI, ArithmeticOps.times(monthlySaving, 12.0))),
                    array("Investasi alat baru", call(CalculatorCatalog.fmtI, investment)),
                    array("Balik modal", payback)
                ),
                "note" to
                    "Belum memperhitungkan umur pakai alat. " +
                    "Contoh umum: mengganti lampu pijar atau neon dengan LED."
            )
        } else {
            call(CalculatorCatalog.errorResult, "Isi daya, jam, dan jumlah alat.")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val incomeTax: (Any?) -> Any? = { a ->
        val f = arg(0, a as List<Any?>)
        if (!compare(3, prop(f, "x"), 0.0)) {
            call(CalculatorCatalog.errorResult, "Isi penghasilan bruto.")
        } else {
            // This is the same status-to-category mapping as the bonus calculator, and an unlisted
            // status uses C.
            val category = elem(
                obj(
                    "TK0" to "A", "TK1" to "A", "K0" to "A",
                    "TK2" to "B", "TK3" to "B", "K1" to "B", "K2" to "B", "K3" to "C"
                ),
                prop(f, "s")
            )
            val t = if (strictEquals(category, "A")) CalculatorCatalog.ptkpA
            else if (strictEquals(category, "B")) CalculatorCatalog.ptkpB
            else CalculatorCatalog.ptkpC
            val rate = CalculatorCatalog.getRate(t, prop(f, "x"))
            val gross = toNumber(prop(f, "x"))
            // The monthly TER rate applies to the whole gross, not to slices of it.
            var tax = toNumber(rate) * gross / 100.0
            val rows = array(
                array("Kategori TER", category),
                array("Tarif efektif", ArithmeticOps.concat(
                    toStr(callMethod(CalculatorCatalog.fmtDecimal, "format", rate)), toStr("%")))
            )
            // The surcharge row shows 20% of the base tax before tax is raised to 1.2 × base.
            // Reversing the order would show 24% of the base.
            if (looseEquals(prop(f, "n"), "1")) {
                callMethod(rows, "push",
                    array("Tanpa NPWP (tambahan 20%)", call(CalculatorCatalog.fmtI, ArithmeticOps.times(tax, 0.2))))
                val baseTax = toNumber(tax)
                tax = toNumber(1.2) * baseTax
            }
            obj(
                "main" to array("PPh 21 dipotong bulan ini", call(CalculatorCatalog.fmtI, tax)),
                "rows" to rows,
                "note" to
                    "Tabel TER bulanan PMK 168/2023 dipakai pada Januari sampai November. " +
                    "Desember (masa pajak terakhir) dihitung ulang dengan tarif Pasal 17 sehingga total setahun sama. " +
                    "Gunakan penghasilan bruto termasuk tunjangan, bonus, dan premi yang dibayar pemberi kerja."
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val pregnantCal: (Any?) -> Any? = { a ->
        val d300 = 300.0
        val f = arg(0, a as List<Any?>)
        val zero = 0.0
        if (compare(2, prop(f, "u"), zero) && compare(2, prop(f, "kg"), zero) && compare(2, prop(f, "cm"), zero)) {
            // Mifflin–St Jeor for women is 10·kg + 6.25·cm − 5·age − 161. For 60 kg, 160 cm and 30
            // years this gives 1,289 kcal.
            val bmr = ArithmeticOps.fieldTimesPlus(f, "cm", 6.25, FieldOps.fieldTimes(f, "kg", 10.0)) -
                toNumber(prop(f, "u")) * 5.0 - 161.0
            // Activity factor a is parsed from text; 1.375 × 1,289 ≈ 1,772 kcal.
            val energy = toNumber(parseFloat(prop(f, "a"))) * bmr
            // Extra kcal are looked up by stage key k; with t2 (300) the example comes to about
            // 2,072 kcal a day.
            val plus = elem(
                obj("t1" to 180.0, "t2" to d300, "t3" to d300, "s1" to 330.0, "s2" to 400.0),
                prop(f, "k")
            )
            obj(
                "main" to array("Kebutuhan energi", ArithmeticOps.concat(
                    toStr(callMethod(CalculatorCatalog.fmt, "format", add(energy, plus))), toStr(" kkal per hari"))),
                "rows" to array(
                    array("Kebutuhan sebelum hamil atau menyusui", ArithmeticOps.concat(
                        toStr(callMethod(CalculatorCatalog.fmt, "format", energy)), toStr(" kkal"))),
                    array("Tambahan", ArithmeticOps.concat(
                        toStr(callMethod(CalculatorCatalog.fmt, "format", plus)), toStr(" kkal")))
                ),
                "note" to
                    "Angka tambahan mengacu pada AKG 2019 (Permenkes 28/2019). " +
                    "Kebutuhan tiap ibu berbeda; ikuti anjuran bidan, dokter, atau ahli gizi, " +
                    "dan jangan diet ketat saat hamil atau menyusui."
            )
        } else {
            call(CalculatorCatalog.errorResult, "Isi usia, berat, dan tinggi badan.")
        }
    }

    /**
     * Builds an input descriptor whose "type" is always "time"; the other fields are passed
     * through from the arguments in order.
     */
    @Suppress("UNCHECKED_CAST")
    private val calcInput: (Any?) -> Any? = { a ->
        val list = a as List<Any?>
        val id = arg(0, list)
        val label = arg(1, list)
        val value = arg(2, list)
        val show = arg(3, list)
        obj("id" to id, "type" to "time", "label" to label, "value" to value, "show" to show)
    }

    @Suppress("UNCHECKED_CAST")
    private val molarity: (Any?) -> Any? = { a ->
        val f = arg(0, a as List<Any?>)
        val zero = 0.0
        if (compare(3, prop(f, "g"), zero) && compare(2, prop(f, "mm"), zero) && compare(2, prop(f, "v"), zero)) {
            // mol = g / mm. Volume v is in mL, so dividing by v / 1000 gives mol per litre. 5.844
            // g at 58.44 g/mol is 0.1 mol, which is 0.4 M in 250 mL.
            val mol = ArithmeticOps.divideByField(f, "mm", toNumber(prop(f, "g")))
            obj(
                "main" to array("Molaritas", ArithmeticOps.concat(toStr(callMethod(CalculatorCatalog.fmtPrecise, "format",
                    toNumber(mol) / (toNumber(prop(f, "v")) / 1000.0))), toStr(" M"))),
                "rows" to array(array("Jumlah mol", ArithmeticOps.concat(
                    toStr(callMethod(CalculatorCatalog.fmtPrecise, "format", mol)), toStr(" mol")))),
                "note" to
                    "M = mol \u00f7 liter larutan. Massa molar NaCl kira-kira 58,44 g/mol."
            )
        } else {
            call(CalculatorCatalog.errorResult, "Isi massa, massa molar, dan volume.")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val oneRepMax: (Any?) -> Any? = { a ->
        val f = arg(0, a as List<Any?>)
        var rounded = toNumber(prop(f, "r"))
        // JavaScript Math.round semantics
        if (!rounded.isNaN() && !rounded.isInfinite()) {
            // Halves round towards positive infinity (2.5 → 3, −2.5 → −2), unlike
            // kotlin.math.round, which rounds half to even. NaN and infinities pass through
            // unchanged.
            val floor = Math.floor(rounded)
            rounded = if (rounded - floor >= 0.5) 1 + floor else floor
        }
        val reps = rounded
        if (compare(2, prop(f, "w"), 0.0) && compare(3, reps, 1.0) && !compare(3, reps, 37.0)) {
            // Reps are rounded before the range check named in the error text (1 to 36); Brzycki
            // divides by 37 − reps. For 100 kg × 5: Epley gives 116.7, Brzycki 3600 / 32 = 112.5,
            // and the average is 114.6 kg.
            val wr = toNumber(prop(f, "w"))
            val epley = (toNumber(reps) / 30.0 + 1.0) * wr
            val brzycki = FieldOps.fieldTimes(f, "w", 36.0) / (37.0 - toNumber(reps))
            obj(
                "main" to array("Estimasi 1RM (rata-rata)", ArithmeticOps.concat(toStr(callMethod(
                    CalculatorCatalog.fmtDecimal, "format", toNumber(add(epley, brzycki)) / 2.0)), toStr(" kg"))),
                "rows" to array(
                    array("Rumus Epley", ArithmeticOps.concat(
                        toStr(callMethod(CalculatorCatalog.fmtDecimal, "format", epley)), toStr(" kg"))),
                    array("Rumus Brzycki", ArithmeticOps.concat(
                        toStr(callMethod(CalculatorCatalog.fmtDecimal, "format", brzycki)), toStr(" kg"))),
                    array("90% dari 1RM", ArithmeticOps.concat(toStr(callMethod(CalculatorCatalog.fmtDecimal, "format",
                        toNumber(add(epley, brzycki)) / 2.0 * 0.9)), toStr(" kg"))),
                    array("80% dari 1RM", ArithmeticOps.concat(toStr(callMethod(CalculatorCatalog.fmtDecimal, "format",
                        toNumber(add(epley, brzycki)) / 2.0 * 0.8)), toStr(" kg"))),
                    array("70% dari 1RM", ArithmeticOps.concat(toStr(callMethod(CalculatorCatalog.fmtDecimal, "format",
                        toNumber(add(epley, brzycki)) / 2.0 * 0.7)), toStr(" kg")))
                ),
                "note" to
                    "Paling akurat untuk repetisi di bawah 10. Angkat beban maksimal sebaiknya dengan spotter."
            )
        } else {
            call(CalculatorCatalog.errorResult, "Isi beban dan repetisi (1 sampai 36).")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val divider: (Any?) -> Any? = { a ->
        val f = arg(0, a as List<Any?>)
        val zero = 0.0
        if (compare(2, prop(f, "r1"), zero) && compare(2, prop(f, "r2"), zero)) {
            // Current is Vin / (R1 + R2), and ×1000 shows it in mA. For 12 V across 10,000 +
            // 10,000 Ω the output is 6 V, with 0.6 mA and 7.2 mW.
            val cur = toNumber(prop(f, "vin")) / toNumber(add(prop(f, "r1"), prop(f, "r2")))
            val vin = toNumber(prop(f, "vin"))
            obj(
                "main" to array("Tegangan keluar", ArithmeticOps.concat(toStr(callMethod(
                    CalculatorCatalog.fmtPrecise, "format",
                    FieldOps.fieldTimes(f, "r2", toNumber(prop(f, "vin"))) /
                        toNumber(add(prop(f, "r1"), prop(f, "r2"))))), toStr(" V"))),
                "rows" to array(
                    array("Arus", ArithmeticOps.concat(toStr(callMethod(CalculatorCatalog.fmtPrecise, "format",
                        ArithmeticOps.times(cur, 1000.0))), toStr(" mA"))),
                    array("Daya total", ArithmeticOps.concat(toStr(callMethod(CalculatorCatalog.fmtPrecise, "format",
                        toNumber(cur) * vin * 1000.0)), toStr(" mW")))
                ),
                "note" to "Vout = Vin \u00d7 R2 \u00f7 (R1 + R2), tanpa beban."
            )
        } else {
            call(CalculatorCatalog.errorResult, "Isi R1 dan R2.")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val dateCalc: (Any?) -> Any? = { a ->
        val f = arg(0, a as List<Any?>)
        val start = CalculatorCatalog.parseDate(prop(f, "a"))
        if (!truthy(start)) {
            call(CalculatorCatalog.errorResult, "Isi tanggal awal.")
        } else {
            var rounded = toNumber(prop(f, "n"))
            // JavaScript Math.round semantics
            if (!rounded.isNaN() && !rounded.isInfinite()) {
                val floor = Math.floor(rounded)
                rounded = if (rounded - floor >= 0.5) 1 + floor else floor
            }
            // The count n is rounded the same way as in the one-rep-max calculator before use.
            val n = rounded
            // Days and weeks are added to the day of the month, and the date rolls the overflow
            // into later months, so 31 January + 1 day becomes 1 February.
            val target = if (strictEquals(prop(f, "u"), "hari")) {
                JsMath.newDate(DateMath.fromParts(callMethod(start, "getFullYear"), callMethod(start, "getMonth"),
                    add(callMethod(start, "getDate"), n)))
            } else if (strictEquals(prop(f, "u"), "minggu")) {
                JsMath.newDate(DateMath.fromParts(callMethod(start, "getFullYear"), callMethod(start, "getMonth"),
                    add(callMethod(start, "getDate"), toNumber(n) * 7.0)))
            } else if (strictEquals(prop(f, "u"), "bulan")) {
                // Months go through endOfMonth, and years are passed as n × 12 months.
                CalculatorCatalog.endOfMonth(start, n)
            } else {
                CalculatorCatalog.endOfMonth(start, toNumber(n) * 12.0)
            }
            // 8.64E07 ms is one day. The quotient is rounded because a span in local time that
            // crosses a daylight-saving change is off by an hour.
            var days = toNumber((toNumber(target) - toNumber(start)) / 8.64E07)
            // JavaScript Math.round semantics
            if (!days.isNaN() && !days.isInfinite()) {
                val floor = Math.floor(days)
                days = if (days - floor >= 0.5) 1 + floor else floor
            }
            obj(
                "main" to array("Tanggal hasil", CalculatorCatalog.fmtDate(target)),
                "rows" to array(array("Selisih dalam hari", ArithmeticOps.concat(
                    toStr(callMethod(CalculatorCatalog.fmt, "format", days)), toStr(" hari")))),
                "note" to
                    "Bila tanggal tidak ada di bulan tujuan, dipakai hari terakhir bulan tersebut."
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val matchCalc: (Any?) -> Any? = { a ->
        val f = arg(0, a as List<Any?>)
        if (truthy(CalculatorCatalog.parseDate(prop(f, "a"))) && truthy(CalculatorCatalog.parseDate(prop(f, "b")))) {
            // Both points take the same z value.
            val ptA = CalculatorCatalog.computeAstroPoint(prop(f, "a"), prop(f, "ta"), toNumber(prop(f, "z")))
            val ptB = CalculatorCatalog.computeAstroPoint(prop(f, "b"), prop(f, "tb"), toNumber(prop(f, "z")))
            val elementScore = JsFunction(BinaryLambdas(14))
            val s = call(elementScore, CalculatorCatalog.sunApparentLongitude(ptA),
                CalculatorCatalog.sunApparentLongitude(ptB))
            val m = call(elementScore, CalculatorCatalog.computeMoonLongitude(ptA),
                CalculatorCatalog.computeMoonLongitude(ptB))
            val sunMoon = call(elementScore, CalculatorCatalog.sunApparentLongitude(ptA),
                CalculatorCatalog.computeMoonLongitude(ptB))
            // asc holds the average of the two cross scores, each pairing one person's sun with
            // the other's moon.
            val asc = toNumber(add(sunMoon, call(elementScore, CalculatorCatalog.computeMoonLongitude(ptA),
                CalculatorCatalog.sunApparentLongitude(ptB)))) / 2.0
            // The weights 0.4 for sun, 0.3 for moon and 0.3 for the cross average sum to 1. With
            // all three scores at 3, the result is (1.2 + 0.9 + 0.9) / 3 × 100 = 100%.
            val sunPart = toNumber(s) * 0.4
            val sunMoonPart = toNumber(m) * 0.3 + sunPart
            var sc = toNumber((toNumber(asc) * 0.3 + sunMoonPart) / 3.0 * 100.0)
            // JavaScript Math.round semantics
            if (!sc.isNaN() && !sc.isInfinite()) {
                val floor = Math.floor(sc)
                sc = if (sc - floor >= 0.5) 1 + floor else floor
            }
            obj(
                "main" to array("Kecocokan", ArithmeticOps.concat(toStr(sc), toStr("%"))),
                "rows" to array(
                    array("Matahari orang 1 dan 2", ArithmeticOps.concat(
                        FieldOps.concat(
                            toStr(CalculatorCatalog.toMonths(CalculatorCatalog.sunApparentLongitude(ptA))),
                            toStr(" dan ")),
                        toStr(CalculatorCatalog.toMonths(CalculatorCatalog.sunApparentLongitude(ptB))))),
                    array("Bulan orang 1 dan 2", ArithmeticOps.concat(
                        FieldOps.concat(
                            toStr(CalculatorCatalog.toMonths(CalculatorCatalog.computeMoonLongitude(ptA))),
                            toStr(" dan ")),
                        toStr(CalculatorCatalog.toMonths(CalculatorCatalog.computeMoonLongitude(ptB)))))
                ),
                "note" to
                    "Skor sederhana dari kecocokan elemen (api, tanah, udara, air). " +
                    "Hanya untuk hiburan, bukan penilaian hubungan."
            )
        } else {
            call(CalculatorCatalog.errorResult, "Isi kedua tanggal lahir.")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val dualInput: (Any?) -> Any? = { a ->
        val field = arg(0, a as List<Any?>)
        val options = elem(CalculatorCatalog.unitOptions, field)
        val choices = callMethod(options, "map", JsFunction(UnaryLambdas(16)))
        val onChange = JsFunction(BoundLambdas(2, field))
        callMethod(CalculatorCatalog.inputs, "push", call(
            CalculatorCatalog.selectInput,
            ArithmeticOps.concat(toStr("d_"), toStr(field)),
            "Dari",
            toStr(elem(elem(CalculatorCatalog.defaultUnits, field), 0.0)),
            choices,
            onChange
        ))
        callMethod(CalculatorCatalog.inputs, "push", call(
            CalculatorCatalog.selectInput,
            ArithmeticOps.concat(toStr("k_"), toStr(field)),
            "Ke",
            toStr(elem(elem(CalculatorCatalog.defaultUnits, field), 1.0)),
            choices,
            onChange
        ))
        Undefined
    }

    /**
     * Returns a [key, label] pair from unitLabels.
     */
    @Suppress("UNCHECKED_CAST")
    private val unitEntry: (Any?) -> Any? = { a ->
        val key = arg(0, a as List<Any?>)
        array(key, elem(CalculatorCatalog.unitLabels, key))
    }

    // Dispatches to the calculator selected by kind
    @Suppress("UNCHECKED_CAST")
    override fun invoke(x: Any?): Any? = when (kind) {
        // list[0] is the raw reading, decoded through Codecs.reading, and list[1] is the flag
        // paired with its value.
        0 -> {
            val list = x as List<Any?>
            val raw = list[0]
            val isFalse = raw == false
            var flag: Boolean? = null
            val codec = Codecs.reading
            val reading = if (isFalse || raw == null) {
                null
            } else {
                (codec.fromRaw as (Any?) -> Any?)(raw) as Reading
            }
            val value = reading!!.value
            val second = list[1]
            if (second != null) {
                flag = second as Boolean
            }
            ReadingPair(value, flag!!)
        }
        1 -> Reading(x as Int)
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
        21 -> {
            val list = x as List<Any?>
            strictEquals(ArithmeticOps.argProp(list, "a", list, 0, "mode"), "tgl")
        }
        22 -> {
            val list = x as List<Any?>
            strictEquals(ArithmeticOps.argProp(list, "a", list, 0, "mode"), "unix")
        }
        23 -> {
            val list = x as List<Any?>
            strictEquals(ArithmeticOps.argProp(list, "a", list, 0, "mode"), "unix")
        }
        24 -> unixTime(x)
        25 -> cable(x)
        26 -> punnett(x)
        27 -> bonusTax(x)
        28 -> electricityCost(x)
        else -> {
            val list = x as List<Any?>
            strictEquals(ArithmeticOps.argProp(list, "a", list, 0, "m"), "bobot")
        }
    }
}
