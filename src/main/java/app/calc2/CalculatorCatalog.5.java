package app.calc2;

import app.calc.FormatOptions;
import app.calc.JsOperations;
import app.calc.MatchGroups;
import app.calc.Rule;
import kotlin.Pair;

/**
 * The builders read and write the static fields below rather than taking arguments.
 * buildPlasterCalculator uses host and numberType, so both must be assigned before it runs.
 * buildToolCategories depends on no field and only writes catalog.
 */
public final class CalculatorCatalog {
    public static Object host;
    public static Object textType;
    public static Object rangeType;
    public static Object numberType;
    public static Object optionType;
    public static Object fractionKind;
    /**
     * buildToolCategories replaces this value on every call. It holds the list of all tool pages.
     */
    public static Object catalog;

    // Registers the wall plastering calculator under "plester".
    public static void buildPlasterCalculator() {
        // The field is read once into a local, and the registration below goes onto that object.
        Object host = CalculatorCatalog.host;
        // There are exactly three entries: title, fields and compute. Adding a property means
        // raising this length as well.
        Pair[] entries = new Pair[3];
        entries[0] = new Pair("title", "Kalkulator plesteran dinding");
        // Each field comes from numberType called with a key, a label, a default value and a unit,
        // in that order. The three fields keep the order given here. Their defaults are 80 m² of
        // wall, 15 mm of thickness and a 5 % reserve. The units differ per field: square metres,
        // millimetres and percent.
        MatchGroups groups = JsOperations.createArray(JsOperations.callFunction(CalculatorCatalog.numberType, "a", "Luas dinding", 80.0, "m²"), JsOperations.callFunction(CalculatorCatalog.numberType, "t", "Tebal plesteran", 15.0, "mm"), JsOperations.callFunction(CalculatorCatalog.numberType, "w", "Cadangan", 5.0, "%"));
        entries[1] = new Pair("fields", groups);
        // The calculation for this page is the Calculator instance. Rule wraps it, and the wrapper
        // is stored under "compute". The argument 20 is passed through unchanged.
        Calculator calc = new Calculator(20);
        Rule rule = new Rule(calc);
        entries[2] = new Pair("compute", rule);
        // The key "plester" has the same text as the "#plester" link in the material list of the
        // "properti" page. Renaming one without the other leaves that link pointing at a key this
        // method never sets.
        JsOperations.setProperty(host, "plester", JsOperations.newObject(entries));
    }

    // Builds the list of tool pages, each with its categories of calculator links.
    public static void buildToolCategories() {
        // The length 22 must equal the number of pages assigned at the end of this method. A page
        // added without raising it throws ArrayIndexOutOfBoundsException. A lower page count
        // leaves a null slot that is still passed into the catalog.
        Object[] pages = new Object[22];
        // Every page object has exactly four entries, always in the order id, name, icon, cats.
        // Each page below repeats this layout with its own four-slot array.
        Pair[] entries = new Pair[4];
        entries[0] = new Pair("id", "indonesia");
        entries[1] = new Pair("name", "Khusus Indonesia");
        entries[2] = new Pair("icon", "flag");
        // "cats" is a list of categories. Each category is a two-element list: a display title,
        // then a list of "#"-prefixed link targets. Titles only need to be distinct within one
        // page; "Perencanaan" appears on both the "keuangan" and the "acara" pages.
        MatchGroups groups = JsOperations.createArray(JsOperations.createArray("Pajak", JsOperations.createArray("#pph21", "#ppn", "#pphumkm", "#pph23", "#pphsewa", "#meterai", "#bphtb", "#pbb", "#pkb")), JsOperations.createArray("Kebutuhan sehari-hari", JsOperations.createArray("#terbilang", "#splitbill", "#konverter")), JsOperations.createArray("Budaya", JsOperations.createArray("#weton")));
        entries[3] = new Pair("cats", groups);
        FormatOptions page = JsOperations.newObject(entries);
        Pair[] entries2 = new Pair[4];
        entries2[0] = new Pair("id", "kerja");
        entries2[1] = new Pair("name", "Ketenagakerjaan");
        entries2[2] = new Pair("icon", "briefcase");
        MatchGroups groups2 = JsOperations.createArray(JsOperations.createArray("Gaji dan tunjangan", JsOperations.createArray("#gajibersih", "#thr", "#pajakbonus", "#gajiprorata", "#upahjam", "#lembur")), JsOperations.createArray("Iuran dan jaminan", JsOperations.createArray("#bpjs", "#tapera")), JsOperations.createArray("Kontrak, cuti, dan PHK", JsOperations.createArray("#pkwt", "#cuti", "#pesangon")), JsOperations.createArray("Jam kerja", JsOperations.createArray("#jamkerja", "#kartuwaktu")));
        entries2[3] = new Pair("cats", groups2);
        FormatOptions page2 = JsOperations.newObject(entries2);
        Pair[] entries3 = new Pair[4];
        entries3[0] = new Pair("id", "keuangan");
        entries3[1] = new Pair("name", "Keuangan pribadi");
        entries3[2] = new Pair("icon", "wallet");
        MatchGroups groups3 = JsOperations.createArray(JsOperations.createArray("Perencanaan", JsOperations.createArray("#tabungan", "#danadarurat", "#anggaran503020", "#pensiun", "#uangpertanggungan", "#inflasi", "#nvu")), JsOperations.createArray("Investasi", JsOperations.createArray("#bungamajemuk", "#bungasederhana", "#sukubungamajemuk", "#irr", "#obligasi", "#rata2saham", "#returnratarata", "#rasiobiaya", "#deposito", "#sbnritel", "#emaskarat", "#kripto")), JsOperations.createArray("Utang dan cicilan", JsOperations.createArray("#cicilankredit", "#kartukredit", "#pinjol", "#arisan", "#pelunasan")));
        entries3[3] = new Pair("cats", groups3);
        FormatOptions page3 = JsOperations.newObject(entries3);
        Pair[] entries4 = new Pair[4];
        entries4[0] = new Pair("id", "usaha");
        entries4[1] = new Pair("name", "Usaha dan bisnis");
        entries4[2] = new Pair("icon", "store");
        MatchGroups groups4 = JsOperations.createArray(JsOperations.createArray("Harga dan laba", JsOperations.createArray("#hargajual", "#markup", "#diskonbertingkat", "#bep", "#ongkirvol")), JsOperations.createArray("Pemasaran", JsOperations.createArray("#roas", "#keterlibatan")), JsOperations.createArray("Stok", JsOperations.createArray("#reorder", "#eoq")), JsOperations.createArray("Kuliner", JsOperations.createArray("#hppresep", "#yieldmasak", "#hppbox")));
        entries4[3] = new Pair("cats", groups4);
        FormatOptions page4 = JsOperations.newObject(entries4);
        Pair[] entries5 = new Pair[4];
        entries5[0] = new Pair("id", "properti");
        entries5[1] = new Pair("name", "Properti dan bangunan");
        entries5[2] = new Pair("icon", "home");
        MatchGroups groups5 = JsOperations.createArray(JsOperations.createArray("Pembiayaan rumah", JsOperations.createArray("#kpr", "#flpp", "#dayapinjam", "#prakualifikasi", "#biayakepemilikan", "#refinansial", "#konstruksi", "#ekuitasrumah")), JsOperations.createArray("Sewa dan investasi", JsOperations.createArray("#sewabeli", "#sewa", "#propertisewaan")), JsOperations.createArray("Bahan dan biaya bangunan", JsOperations.createArray("#rab", "#galianpondasi", "#urugan", "#plester", "#bata", "#beton", "#besibeton", "#keramik", "#cat", "#atapbajaring")), JsOperations.createArray("Air rumah", JsOperations.createArray("#kebutuhanairrumah")));
        entries5[3] = new Pair("cats", groups5);
        FormatOptions page5 = JsOperations.newObject(entries5);
        Pair[] entries6 = new Pair[4];
        entries6[0] = new Pair("id", "otomotif");
        entries6[1] = new Pair("name", "Otomotif dan perjalanan");
        entries6[2] = new Pair("icon", "car");
        MatchGroups groups6 = JsOperations.createArray(JsOperations.createArray("Biaya kendaraan", JsOperations.createArray("#biayakm", "#motorlistrik", "#bbm", "#jadwalservis", "#ukuranban")), JsOperations.createArray("Perjalanan", JsOperations.createArray("#biayaperjalanan", "#waktuperjalanan")));
        entries6[3] = new Pair("cats", groups6);
        FormatOptions page6 = JsOperations.newObject(entries6);
        Pair[] entries7 = new Pair[4];
        entries7[0] = new Pair("id", "listrik");
        entries7[1] = new Pair("name", "Listrik dan energi");
        entries7[2] = new Pair("icon", "bolt");
        MatchGroups groups7 = JsOperations.createArray(JsOperations.createArray("Tagihan dan hemat", JsOperations.createArray("#kwh", "#tokenlistrik", "#hematlistrik")), JsOperations.createArray("Instalasi", JsOperations.createArray("#watt", "#mcb", "#penurunantegangan", "#genset", "#dayaac")), JsOperations.createArray("Elektronika", JsOperations.createArray("#ohm", "#pembagitegangan", "#resistor")), JsOperations.createArray("Tenaga surya dan baterai", JsOperations.createArray("#plts", "#lamaaki")));
        entries7[3] = new Pair("cats", groups7);
        FormatOptions page7 = JsOperations.newObject(entries7);
        Pair[] entries8 = new Pair[4];
        entries8[0] = new Pair("id", "kesehatan");
        entries8[1] = new Pair("name", "Kesehatan");
        entries8[2] = new Pair("icon", "heart");
        MatchGroups groups8 = JsOperations.createArray(JsOperations.createArray("Kesehatan umum", JsOperations.createArray("#bmi", "#bsa", "#tekanandarah", "#dosis")), JsOperations.createArray("Komposisi tubuh", JsOperations.createArray("#lemakbadan", "#lbm", "#tipetubuh", "#proyeksiberat")), JsOperations.createArray("Kalori dan gizi", JsOperations.createArray("#kalori", "#makro", "#kebutuhanair", "#proteinharian", "#glycemicload")), JsOperations.createArray("Diabetes", JsOperations.createArray("#hba1c", "#glukosa", "#findrisc")), JsOperations.createArray("Hasil laboratorium", JsOperations.createArray("#egfr", "#kolesterol")), JsOperations.createArray("Kebugaran dan olahraga", JsOperations.createArray("#langkahkm", "#zonajantung", "#pace", "#satrm", "#kaloriterbakar", "#vo2max")), JsOperations.createArray("Gaya hidup", JsOperations.createArray("#packyears")));
        entries8[3] = new Pair("cats", groups8);
        FormatOptions page8 = JsOperations.newObject(entries8);
        Pair[] entries9 = new Pair[4];
        entries9[0] = new Pair("id", "ibuanak");
        entries9[1] = new Pair("name", "Ibu dan anak");
        entries9[2] = new Pair("icon", "smile");
        MatchGroups groups9 = JsOperations.createArray(JsOperations.createArray("Kehamilan", JsOperations.createArray("#hpl", "#ovulasi", "#kenaikanhamil", "#kaloriibu", "#lila")), JsOperations.createArray("Bayi dan anak", JsOperations.createArray("#usiaterkoreksi", "#imunisasi", "#mpasi", "#kebutuhanasi", "#tinggianak")));
        entries9[3] = new Pair("cats", groups9);
        FormatOptions page9 = JsOperations.newObject(entries9);
        Pair[] entries10 = new Pair[4];
        entries10[0] = new Pair("id", "syariah");
        entries10[1] = new Pair("name", "Syariah dan ibadah");
        entries10[2] = new Pair("icon", "dome");
        MatchGroups groups10 = JsOperations.createArray(JsOperations.createArray("Zakat", JsOperations.createArray("#zakat", "#zakatfitrah", "#zakatemas", "#zakatdagang")), JsOperations.createArray("Keuangan syariah", JsOperations.createArray("#murabahah", "#bagihasil")), JsOperations.createArray("Ibadah dan hukum waris", JsOperations.createArray("#fidyah", "#waris", "#dagingkurban", "#aqiqah")), JsOperations.createArray("Waktu ibadah", JsOperations.createArray("#sholat", "#kiblat", "#hijriah")));
        entries10[3] = new Pair("cats", groups10);
        FormatOptions page10 = JsOperations.newObject(entries10);
        Pair[] entries11 = new Pair[4];
        entries11[0] = new Pair("id", "matematika");
        entries11[1] = new Pair("name", "Matematika");
        entries11[2] = new Pair("icon", "sigma");
        MatchGroups groups11 = JsOperations.createArray(JsOperations.createArray("Aljabar dan umum", JsOperations.createArray("#persentase", "#akar", "#pembulatan", "#pecahan", "#pecahansetara", "#desimalpersen", "#notasiilmiah", "#logaritma", "#kpk", "#perkalianpanjang", "#kesalahanpersen", "#skala", "#bilanganbulat", "#garisparalel", "#pembagianpolinomial", "#variasilangsung", "#substitusi", "#kuadrat", "#pythagoras", "#romawi")), JsOperations.createArray("Aljabar linear", JsOperations.createArray("#matriks")), JsOperations.createArray("Geometri", JsOperations.createArray("#luasgeometri", "#volumegeometri")), JsOperations.createArray("Deret dan kalkulus", JsOperations.createArray("#deret", "#turunan")));
        entries11[3] = new Pair("cats", groups11);
        FormatOptions page11 = JsOperations.newObject(entries11);
        Pair[] entries12 = new Pair[4];
        entries12[0] = new Pair("id", "statistik");
        entries12[1] = new Pair("name", "Statistik dan pendidikan");
        entries12[2] = new Pair("icon", "chart");
        MatchGroups groups12 = JsOperations.createArray(JsOperations.createArray("Statistik dan penelitian", JsOperations.createArray("#statistik", "#ukuransampel", "#zscore", "#intervalkepercayaan", "#regresi", "#ujit", "#binomial")), JsOperations.createArray("Nilai sekolah dan kuliah", JsOperations.createArray("#nilai", "#ipk")));
        entries12[3] = new Pair("cats", groups12);
        FormatOptions page12 = JsOperations.newObject(entries12);
        Pair[] entries13 = new Pair[4];
        entries13[0] = new Pair("id", "ilmu");
        entries13[1] = new Pair("name", "Ilmu pengetahuan");
        entries13[2] = new Pair("icon", "flask");
        // The science categories are gathered in an Object[] rather than written inline. The array
        // is handed straight to createArray's argument list, so the result has the same shape as
        // the inline pages: one element per category. Every slot must be filled before the call,
        // or a null goes in as a category.
        Object[] sciences = new Object[4];
        sciences[0] = JsOperations.createArray("Fisika", JsOperations.createArray("#jatuhbebas", "#gaya", "#mekanis", "#momeninersia", "#sentrifugal", "#perpindahan", "#kepadatanudara", "#titikembun", "#anginsamping", "#apigravity", "#volumetangki", "#perbedaantinggi"));
        sciences[1] = JsOperations.createArray("Kimia", JsOperations.createArray("#molaritas", "#pengenceran", "#ph"));
        sciences[2] = JsOperations.createArray("Biologi", JsOperations.createArray("#punnett", "#hardy"));
        sciences[3] = JsOperations.createArray("Lingkungan", JsOperations.createArray("#jejakkarbon"));
        MatchGroups groups13 = JsOperations.createArray(sciences);
        entries13[3] = new Pair("cats", groups13);
        FormatOptions page13 = JsOperations.newObject(entries13);
        Pair[] entries14 = new Pair[4];
        entries14[0] = new Pair("id", "makanan");
        entries14[1] = new Pair("name", "Makanan");
        entries14[2] = new Pair("icon", "bowl");
        MatchGroups groups14 = JsOperations.createArray(JsOperations.createArray("Memasak", JsOperations.createArray("#mlgram", "#skalaresep", "#waktutelur", "#suhuinti", "#suhuoven", "#panggangayam", "#nasi", "#brine", "#umursimpan")), JsOperations.createArray("Kue dan roti", JsOperations.createArray("#baker", "#porsikue", "#ragi", "#cokelat", "#sourdough")), JsOperations.createArray("Teh dan kopi", JsOperations.createArray("#rasiokopi", "#seduhteh")), JsOperations.createArray("Nutrisi", JsOperations.createArray("#nutrisiresep", "#labelgizi", "#ggl")));
        entries14[3] = new Pair("cats", groups14);
        FormatOptions page14 = JsOperations.newObject(entries14);
        Pair[] entries15 = new Pair[4];
        entries15[0] = new Pair("id", "acara");
        entries15[1] = new Pair("name", "Acara dan hajatan");
        entries15[2] = new Pair("icon", "gift");
        MatchGroups groups15 = JsOperations.createArray(JsOperations.createArray("Perencanaan", JsOperations.createArray("#anggaranpernikahan", "#sewatenda")), JsOperations.createArray("Konsumsi", JsOperations.createArray("#prasmanan", "#dagingorang", "#minumanpesta", "#popcorn", "#pizza", "#ukuranpizza")));
        entries15[3] = new Pair("cats", groups15);
        FormatOptions page15 = JsOperations.newObject(entries15);
        Pair[] entries16 = new Pair[4];
        entries16[0] = new Pair("id", "teknologi");
        entries16[1] = new Pair("name", "Teknologi");
        entries16[2] = new Pair("icon", "chip");
        MatchGroups groups16 = JsOperations.createArray(JsOperations.createArray("Jaringan dan data", JsOperations.createArray("#cidr", "#basis", "#satuandata", "#unduh", "#ukuranvideo", "#uptime", "#waktuunix")), JsOperations.createArray("Tampilan dan warna", JsOperations.createArray("#rasiolayar", "#warna", "#konversiwarna")), JsOperations.createArray("Keamanan dan AI", JsOperations.createArray("#katasandi", "#biayaai")));
        entries16[3] = new Pair("cats", groups16);
        FormatOptions page16 = JsOperations.newObject(entries16);
        Pair[] entries17 = new Pair[4];
        entries17[0] = new Pair("id", "fesyen");
        entries17[1] = new Pair("name", "Fesyen dan percetakan");
        entries17[2] = new Pair("icon", "scissors");
        MatchGroups groups17 = JsOperations.createArray(JsOperations.createArray("Fesyen", JsOperations.createArray("#kain", "#ukuransepatu", "#ukurancincin")), JsOperations.createArray("Percetakan", JsOperations.createArray("#cetak", "#resolusicetak", "#kebutuhankertas")));
        entries17[3] = new Pair("cats", groups17);
        FormatOptions page17 = JsOperations.newObject(entries17);
        Pair[] entries18 = new Pair[4];
        entries18[0] = new Pair("id", "pertanian");
        entries18[1] = new Pair("name", "Pertanian dan peternakan");
        entries18[2] = new Pair("icon", "leaf");
        // As with the science page, the length 3 must match the number of farming categories
        // filled in below. Any slot left unset is passed on as null.
        Object[] farming = new Object[3];
        farming[0] = JsOperations.createArray("Tanaman", JsOperations.createArray("#populasitanam", "#hst", "#pupuk", "#pestisida", "#hidroponik", "#gabahberas"));
        farming[1] = JsOperations.createArray("Peternakan", JsOperations.createArray("#fcr"));
        farming[2] = JsOperations.createArray("Usaha tani", JsOperations.createArray("#hpppanen"));
        MatchGroups groups18 = JsOperations.createArray(farming);
        entries18[3] = new Pair("cats", groups18);
        FormatOptions page18 = JsOperations.newObject(entries18);
        Pair[] entries19 = new Pair[4];
        entries19[0] = new Pair("id", "hewan");
        entries19[1] = new Pair("name", "Hewan peliharaan");
        entries19[2] = new Pair("icon", "paw");
        MatchGroups groups19 = JsOperations.createArray(JsOperations.createArray("Perawatan", JsOperations.createArray("#kalorihewan", "#umurhewan", "#biayahewan")));
        entries19[3] = new Pair("cats", groups19);
        FormatOptions page19 = JsOperations.newObject(entries19);
        Pair[] entries20 = new Pair[4];
        entries20[0] = new Pair("id", "waktu");
        entries20[1] = new Pair("name", "Waktu dan tanggal");
        entries20[2] = new Pair("icon", "calendar");
        MatchGroups groups20 = JsOperations.createArray(JsOperations.createArray("Tanggal dan usia", JsOperations.createArray("#usia", "#tanggal", "#harisemingguan", "#ulangtahunsetengah", "#harikerja")), JsOperations.createArray("Jam dan durasi", JsOperations.createArray("#jam", "#waktuberlalu", "#waktudesimal", "#tidur")));
        entries20[3] = new Pair("cats", groups20);
        FormatOptions page20 = JsOperations.newObject(entries20);
        Pair[] entries21 = new Pair[4];
        entries21[0] = new Pair("id", "musik");
        entries21[1] = new Pair("name", "Musik");
        entries21[2] = new Pair("icon", "music");
        MatchGroups groups21 = JsOperations.createArray(JsOperations.createArray("Alat bantu musisi", JsOperations.createArray("#bpm", "#tuner", "#chord", "#transposer", "#progresi", "#semitone", "#interval", "#fret", "#jangkauansuara")), JsOperations.createArray("Peralatan audio", JsOperations.createArray("#tensisenar", "#kotakspeaker", "#panjangport")));
        entries21[3] = new Pair("cats", groups21);
        FormatOptions page21 = JsOperations.newObject(entries21);
        Pair[] entries22 = new Pair[4];
        entries22[0] = new Pair("id", "hiburan");
        entries22[1] = new Pair("name", "Hiburan");
        entries22[2] = new Pair("icon", "sparkle");
        MatchGroups groups22 = JsOperations.createArray(JsOperations.createArray("Astrologi dan numerologi", JsOperations.createArray("#numerologi", "#gematria", "#tandabulan", "#nakshatra", "#nodeutara", "#sinastri")), JsOperations.createArray("Ramalan dan permainan", JsOperations.createArray("#tarot", "#cinta", "#tictactoe", "#boggle", "#belumpernahaku")));
        entries22[3] = new Pair("cats", groups22);
        FormatOptions page22 = JsOperations.newObject(entries22);
        // The order of these assignments is the order of the pages in the catalog: index 0 holds
        // the first page built above, index 21 the last. Reordering pages means changing only
        // these lines.
        pages[0] = page;
        pages[1] = page2;
        pages[2] = page3;
        pages[3] = page4;
        pages[4] = page5;
        pages[5] = page6;
        pages[6] = page7;
        pages[7] = page8;
        pages[8] = page9;
        pages[9] = page10;
        pages[10] = page11;
        pages[11] = page12;
        pages[12] = page13;
        pages[13] = page14;
        pages[14] = page15;
        pages[15] = page16;
        pages[16] = page17;
        pages[17] = page18;
        pages[18] = page19;
        pages[19] = page20;
        pages[20] = page21;
        pages[21] = page22;
        // The catalog field is written only here, after every page is built. An exception anywhere
        // above therefore leaves the previous catalog value untouched instead of a partial list.
        catalog = JsOperations.createArray(pages);
    }

}
