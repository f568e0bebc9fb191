package app.calc2;

import app.calc.JsOperations;
import app.calc.Rule;
import app.calculator.CalculatorTools;
import app.num.MiscUtils;
import kotlin.Pair;

/**
 * Each show method builds one calculator definition and sets it on host under a short key, such as
 * "fcr". The definition holds a title, a "fields" array made with the static field builders, and a
 * "compute" rule.
 */
public final class CalculatorCatalog {
    /**
     * These statics are read when each show method runs, so a definition picks up whatever builder
     * or option list the field holds at that moment.
     */
    public static Object baseDate;
    public static Object host;
    public static Object fractionKind;
    public static Object rangeType;
    public static Object currencyType;
    public static Object numberType;
    public static Object choiceType;
    public static Object dateType;
    public static Object timeType;
    public static Object optionType;
    public static Object noteNames;
    public static Object textType;
    public static Object textKind;
    public static Object ageOptions;
    public static Object dayOptions;
    public static Object zoneOptions;
    public static Object todayDate;

    /**
     * FCR is feed divided by weight gain. The defaults agree with each other: 600 kg of feed over
     * 500 kg of gain gives the 1.2 preset in f. That is also why f has an empty unit.
     */
    public static void showFcrCalculator() {
      // The currency field h carries no rule, unlike the number fields before it.
      JsOperations.setProperty(
        host,
        "fcr",
        JsOperations.newObject(
          new Pair("title", "Kalkulator FCR dan kebutuhan pakan"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(
                choiceType,
                "m",
                "Hitungan",
                "fcr",
                JsOperations.createArray(
                  JsOperations.createArray("fcr", "Hitung FCR dari hasil panen"),
                  JsOperations.createArray("pakan", "Perkiraan pakan dari target panen"),
                  JsOperations.createArray("harian", "Pakan harian dari populasi")
                )
              ),
              JsOperations.callFunction(
                numberType,
                "p",
                "Total pakan diberikan",
                600.0,
                "kg",
                new Rule(new CalculatorFunction(1))
              ),
              JsOperations.callFunction(
                numberType,
                "b",
                "Pertambahan bobot ternak atau ikan",
                500.0,
                "kg",
                new Rule(new CalculatorFunction(2))
              ),
              JsOperations.callFunction(
                numberType,
                "t",
                "Target hasil panen",
                500.0,
                "kg",
                new Rule(new CalculatorFunction(3))
              ),
              JsOperations.callFunction(
                numberType,
                "f",
                "FCR yang diharapkan",
                1.2,
                "",
                new Rule(new CalculatorFunction(5))
              ),
              JsOperations.callFunction(
                numberType,
                "pop",
                "Jumlah ekor",
                1000.0,
                "ekor",
                new Rule(new CalculatorFunction(6))
              ),
              JsOperations.callFunction(
                numberType,
                "bw",
                "Bobot rata-rata",
                200.0,
                "gram",
                new Rule(new CalculatorFunction(7))
              ),
              JsOperations.callFunction(
                numberType,
                "pc",
                "Pakan harian dari bobot badan (dari petunjuk pakan)",
                4.0,
                "%",
                new Rule(new CalculatorFunction(8))
              ),
              JsOperations.callFunction(currencyType, "h", "Harga pakan per kg", 12000.0)
            )
          ),
          new Pair("compute", new Rule(new CalculatorFunction(9)))
        )
      );
    }

    /**
     * Both date defaults call currentDateString() on each call, so they move with the day the
     * method runs. The birth date defaults to 120 days before today.
     */
    public static void showCorrectedAgeCalculator() {
      JsOperations.setProperty(
        host,
        "usiaterkoreksi",
        JsOperations.newObject(
          new Pair("title", "Kalkulator usia terkoreksi bayi"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(dateType, "lahir", "Tanggal lahir bayi", addDaysToDate(currentDateString(), -120.0)),
              JsOperations.callFunction(numberType, "mg", "Usia kehamilan saat lahir", 32.0, "minggu"),
              JsOperations.callFunction(dateType, "acuan", "Hitung pada tanggal", currentDateString())
            )
          ),
          new Pair(
            "compute",
            new Rule(new ChickenFormula(22))
          )
        )
      );
    }

    // Mean of the array's elements: their sum divided by the array's length.
    public static Double sumLength(Object input) {
      // The seed 0 is the starting sum, and it keeps reduce from throwing on an empty array. The
      // division then uses a length of 0.
      return MiscUtils.divideField(
        input,
        "length",
        JsOperations.toNumber(
          JsOperations.invokeMethod(
            input,
            "reduce",
            new Rule(new FarmCalculator(22)),
            0.0
          )
        )
      );
    }

    /**
     * Field b is a difference or a ratio, depending on j. With the defaults, the arithmetic series
     * 3, 5, … has a 10th term of 21 and a sum of 120. The geometric series 3, 6, … has a 10th term
     * of 1536 and a sum of 3069.
     */
    public static void showSeriesCalculator() {
      JsOperations.setProperty(
        host,
        "deret",
        JsOperations.newObject(
          new Pair("title", "Kalkulator deret aritmetika dan geometri"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(
                choiceType,
                "j",
                "Jenis",
                "a",
                JsOperations.createArray(
                  JsOperations.createArray("a", "Aritmetika"),
                  JsOperations.createArray("g", "Geometri")
                )
              ),
              JsOperations.callFunction(numberType, "a1", "Suku pertama (a)", 3.0),
              JsOperations.callFunction(numberType, "b", "Beda atau rasio", 2.0),
              JsOperations.callFunction(numberType, "n", "Banyak suku (n)", 10.0)
            )
          ),
          new Pair("compute", new Rule(new CalculatorDispatcher(8)))
        )
      );
    }

    /**
     * Work is force times distance times the cosine of the angle, and the angle is entered in
     * degrees. With the defaults, 100 N × 5 m × cos 30° ≈ 433 J.
     */
    public static void showWorkCalculator() {
      JsOperations.setProperty(
        host,
        "kerja",
        JsOperations.newObject(
          new Pair("title", "Kalkulator usaha (kerja)"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(numberType, "F", "Gaya", 100.0, "N"),
              JsOperations.callFunction(numberType, "d", "Perpindahan", 5.0, "m"),
              JsOperations.callFunction(numberType, "a", "Sudut gaya terhadap arah gerak", 30.0, "\u00b0")
            )
          ),
          new Pair("compute", new Rule(new CalculatorFunction2(15)))
        )
      );
    }

    /**
     * These inputs match showNakshatraCalculator, including the zone default, which is the string
     * "7" and not a number.
     */
    public static void showMoonSignCalculator() {
      JsOperations.setProperty(
        host,
        "tandabulan",
        JsOperations.newObject(
          new Pair("title", "Kalkulator tanda bulan"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(dateType, "d", "Tanggal lahir", "1995-08-17"),
              JsOperations.callFunction(timeType, "t", "Jam lahir", "12:00"),
              JsOperations.callFunction(choiceType, "z", "Zona waktu", "7", zoneOptions)
            )
          ),
          new Pair("compute", new Rule(new CalcTask(6)))
        )
      );
    }

    /**
     * The default "22" has to be one of the listed keys. The price is asked for 24-karat gold, so
     * a lower karat stands for k/24 of it. For example, 22/24 ≈ 91.7 %.
     */
    public static void showGoldKaratCalculator() {
      JsOperations.setProperty(
        host,
        "emaskarat",
        JsOperations.newObject(
          new Pair("title", "Kalkulator emas dan karat"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(numberType, "g", "Berat emas", 10.0, "gram"),
              JsOperations.callFunction(
                choiceType,
                "k",
                "Kadar",
                "22",
                JsOperations.createArray(
                  JsOperations.createArray("24", "24 karat"),
                  JsOperations.createArray("23", "23 karat"),
                  JsOperations.createArray("22", "22 karat"),
                  JsOperations.createArray("21", "21 karat"),
                  JsOperations.createArray("20", "20 karat"),
                  JsOperations.createArray("18", "18 karat"),
                  JsOperations.createArray("17", "17 karat"),
                  JsOperations.createArray("16", "16 karat"),
                  JsOperations.createArray("14", "14 karat"),
                  JsOperations.createArray("10", "10 karat"),
                  JsOperations.createArray("9", "9 karat"),
                  JsOperations.createArray("8", "8 karat")
                )
              ),
              JsOperations.callFunction(currencyType, "h", "Harga emas 24 karat per gram (isi hari ini)", 2000000.0),
              JsOperations.callFunction(numberType, "d", "Potongan saat dijual", 5.0, "%")
            )
          ),
          new Pair("compute", new Rule(new CalculatorTools(19)))
        )
      );
    }

    /**
     * The leaf amount is given per 200 ml, so 300 ml at 2 g per 200 ml comes to 3 g.
     */
    public static void showTeaCalculator() {
      JsOperations.setProperty(
        host,
        "seduhteh",
        JsOperations.newObject(
          new Pair("title", "Kalkulator seduh teh"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(
                choiceType,
                "j",
                "Jenis teh",
                "hitam",
                JsOperations.createArray(
                  JsOperations.createArray("hitam", "Teh hitam"),
                  JsOperations.createArray("hijau", "Teh hijau"),
                  JsOperations.createArray("oolong", "Teh oolong"),
                  JsOperations.createArray("putih", "Teh putih"),
                  JsOperations.createArray("herbal", "Seduhan herbal (jahe, kembang telang, dan sejenisnya)")
                )
              ),
              JsOperations.callFunction(numberType, "a", "Jumlah air", 300.0, "ml"),
              JsOperations.callFunction(numberType, "r", "Daun teh per 200 ml", 2.0, "gram")
            )
          ),
          new Pair("compute", new Rule(new CalculatorHandler2(27)))
        )
      );
    }

    /**
     * The default nisbah values add up to 100 % (60 + 40), and the default capital adds up to
     * 100,000,000. The profit l may be negative. Only m2 carries its own rule.
     */
    public static void showProfitSharingCalculator() {
      JsOperations.setProperty(
        host,
        "bagihasil",
        JsOperations.newObject(
          new Pair("title", "Kalkulator bagi hasil (mudharabah dan musyarakah)"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(
                choiceType,
                "j",
                "Akad",
                "mudharabah",
                JsOperations.createArray(
                  JsOperations.createArray("mudharabah", "Mudharabah (satu pihak modal, satu pihak pengelola)"),
                  JsOperations.createArray("musyarakah", "Musyarakah (modal patungan)")
                )
              ),
              JsOperations.callFunction(currencyType, "m1", "Modal pihak 1 (pemilik dana)", 80000000.0),
              JsOperations.callFunction(currencyType, "m2", "Modal pihak 2", 20000000.0, new Rule(new CalculatorDispatcher(26))),
              JsOperations.callFunction(numberType, "n1", "Nisbah pihak 1", 60.0, "%"),
              JsOperations.callFunction(numberType, "n2", "Nisbah pihak 2", 40.0, "%"),
              JsOperations.callFunction(currencyType, "l", "Laba usaha (negatif bila rugi)", 25000000.0)
            )
          ),
          new Pair("compute", new Rule(new CalculatorTools(2)))
        )
      );
    }

    /**
     * forEach calls the rule once per key, in array order. It passes the key, its index and the
     * array, as standard forEach does. The keys "kerja", "rentangtanggal" and "adonan" also have
     * show methods in this class.
     */
    public static void registerAllCalculators() {
      JsOperations.invokeMethod(
        JsOperations.createArray(
          "usiakronologis",
          "ulangtahun",
          "durasiwaktu",
          "menitdesimal",
          "harihitung",
          "rentangtanggal",
          "harikalender",
          "tanggalsidang",
          "bmr",
          "beratideal",
          "map",
          "tabpendidikan",
          "tabhaji",
          "bungabulanan",
          "pertumbuhanmajemuk",
          "apresiasi",
          "hasilobligasi",
          "hipotek",
          "kelayakanrumah",
          "cicilanmobil",
          "perbaikanrumah",
          "paylater",
          "pph21ter",
          "kerja",
          "kmlangkah",
          "gramml",
          "konversimasak",
          "pembagiansintetis",
          "mirr",
          "jalurhidup",
          "numerologinama",
          "bagankecocokan",
          "delayreverb",
          "nutrisismoothie",
          "kalorisalad",
          "kalorimakan",
          "keto",
          "pestapizza",
          "adonan",
          "hargakue"
        ),
        "forEach",
        new Rule(new ChickenFormula(20))
      );
    }

    /**
     * A negative n steps backward from the start date. The unit key must be one of hari, minggu,
     * bulan or tahun, and the default is bulan.
     */
    public static void showDateRangeCalculator() {
      JsOperations.setProperty(
        host,
        "rentangtanggal",
        JsOperations.newObject(
          new Pair("title", "Kalkulator rentang tanggal"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(dateType, "a", "Tanggal awal", currentDateString()),
              JsOperations.callFunction(numberType, "n", "Jumlah (negatif untuk mundur)", 3.0),
              JsOperations.callFunction(
                choiceType,
                "u",
                "Satuan",
                "bulan",
                JsOperations.createArray(
                  JsOperations.createArray("hari", "Hari"),
                  JsOperations.createArray("minggu", "Minggu"),
                  JsOperations.createArray("bulan", "Bulan"),
                  JsOperations.createArray("tahun", "Tahun")
                )
              )
            )
          ),
          new Pair("compute", new Rule(new CalculatorTools(11)))
        )
      );
    }

    // Note name for the number, followed by its octave.
    public static Object noteName(Double noteNumber) {
      // The index is n % 12 and the octave is floor(n / 12) − 1. For example, 60 gives index 0 and
      // octave 4, and 69 gives index 9 and octave 4. Java's % keeps the sign of the dividend, so
      // the index stays in 0–11 only for a whole number that is not negative.
      return JsOperations.addValues(
        JsOperations.getProperty(
          noteNames,
          JsOperations.toNumber(noteNumber) % 12
        ),
        Math.floor(
          JsOperations.toNumber(
            JsOperations.toNumber(noteNumber) / 12
          )
        ) - 1
      );
    }

    /**
     * Coefficients run from the highest power down, so "3, 2, 0, -5" is 3x³ + 2x² − 5. Its
     * derivative is 9x² + 4x, which is 44 at the default x = 2.
     */
    public static void showPolynomialCalculator() {
      JsOperations.setProperty(
        host,
        "turunan",
        JsOperations.newObject(
          new Pair("title", "Kalkulator turunan dan integral polinomial"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(textKind, "k", "Koefisien polinomial (pangkat tertinggi dulu)", "3, 2, 0, -5"),
              JsOperations.callFunction(numberType, "x", "Nilai x untuk turunan", 2.0)
            )
          ),
          new Pair("compute", new Rule(new CalculatorFunction(4)))
        )
      );
    }

    /**
     * The temperature is in °C and the humidity is a percent.
     */
    public static void showDewPointCalculator() {
      JsOperations.setProperty(
        host,
        "titikembun",
        JsOperations.newObject(
          new Pair("title", "Kalkulator titik embun"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(numberType, "t", "Suhu udara", 30.0, "\u00b0C"),
              JsOperations.callFunction(numberType, "rh", "Kelembapan relatif", 70.0, "%")
            )
          ),
          new Pair("compute", new Rule(new CalculatorHandler2(29)))
        )
      );
    }

    /**
     * These inputs match showMoonSignCalculator, so changes to one should be made to the other.
     */
    public static void showNakshatraCalculator() {
      JsOperations.setProperty(
        host,
        "nakshatra",
        JsOperations.newObject(
          new Pair("title", "Kalkulator nakshatra"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(dateType, "d", "Tanggal lahir", "1995-08-17"),
              JsOperations.callFunction(timeType, "t", "Jam lahir", "12:00"),
              JsOperations.callFunction(choiceType, "z", "Zona waktu", "7", zoneOptions)
            )
          ),
          new Pair("compute", new Rule(new CalcHandler(12)))
        )
      );
    }

    /**
     * e is monthly while t is in years, so the two meet through a factor of 12. With the defaults,
     * 8,000,000 × 12 × 10 = 960,000,000 of living costs. The income i is only a point of
     * comparison.
     */
    public static void showLifeInsuranceCalculator() {
      JsOperations.setProperty(
        host,
        "uangpertanggungan",
        JsOperations.newObject(
          new Pair("title", "Kalkulator uang pertanggungan asuransi jiwa"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(currencyType, "e", "Pengeluaran keluarga per bulan", 8000000.0),
              JsOperations.callFunction(numberType, "t", "Lama keluarga perlu didukung", 10.0, "tahun"),
              JsOperations.callFunction(currencyType, "u", "Utang yang harus dilunasi (KPR, kendaraan, dan lain-lain)", 300000000.0),
              JsOperations.callFunction(currencyType, "p", "Dana pendidikan anak", 200000000.0),
              JsOperations.callFunction(currencyType, "a", "Tabungan dan aset yang mudah dicairkan", 150000000.0),
              JsOperations.callFunction(currencyType, "i", "Penghasilan tahunan (untuk pembanding)", 180000000.0)
            )
          ),
          new Pair("compute", new Rule(new CalcTask(11)))
        )
      );
    }

    /**
     * Every percent is of flour weight, so the total dough is flour × (1 + sum of percents). With
     * the defaults, 4 × 250 g = 1000 g over 1.698 gives about 589 g of flour and 383 g of water.
     */
    public static void showDoughCalculator() {
      JsOperations.setProperty(
        host,
        "adonan",
        JsOperations.newObject(
          new Pair("title", "Kalkulator adonan roti dan pizza"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(numberType, "n", "Jumlah adonan", 4.0, "bola"),
              JsOperations.callFunction(numberType, "b", "Berat per bola", 250.0, "gram"),
              JsOperations.callFunction(numberType, "h", "Hidrasi (air)", 65.0, "% dari tepung"),
              JsOperations.callFunction(numberType, "g", "Garam", 2.5, "% dari tepung"),
              JsOperations.callFunction(numberType, "r", "Ragi instan", 0.3, "% dari tepung"),
              JsOperations.callFunction(numberType, "m", "Minyak", 2.0, "% dari tepung")
            )
          ),
          new Pair("compute", new Rule(new CalculatorTools(17)))
        )
      );
    }

    /**
     * With the defaults, 72 m² × 4,500,000 = 324,000,000 before the reserve and planning percents.
     * The PPN percent is 0 unless the user enters one.
     */
    public static void showHouseCostCalculator() {
      JsOperations.setProperty(
        host,
        "rab",
        JsOperations.newObject(
          new Pair("title", "Kalkulator RAB kasar rumah"),
          new Pair(
            "fields",
            JsOperations.createArray(
              JsOperations.callFunction(numberType, "l", "Luas bangunan", 72.0, "m\u00b2"),
              JsOperations.callFunction(currencyType, "c", "Biaya konstruksi per m\u00b2 (isi sesuai kualitas dan daerah)", 4500000.0),
              JsOperations.callFunction(numberType, "k", "Cadangan tak terduga", 10.0, "%"),
              JsOperations.callFunction(numberType, "f", "Biaya perencanaan dan pengawasan", 5.0, "%"),
              JsOperations.callFunction(numberType, "p", "PPN jasa konstruksi (isi bila dikenakan)", 0.0, "%"),
              JsOperations.callFunction(numberType, "w", "Lama pembangunan", 8.0, "bulan")
            )
          ),
          new Pair("compute", new Rule(new CalcTask(21)))
        )
      );
    }
}
