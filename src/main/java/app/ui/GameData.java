/*
 * Holds two fixed lists of game content, built once when the class is initialised and shared by
 * all readers. One pairs each tarot card name with a short meaning phrase; the other holds prompt
 * sentences that all begin with the same phrase.
 */
package app.ui;

import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public abstract class GameData {

	/**
	 * Each element is a Pair whose first value is the card name and whose second is its meaning;
	 * the 22 entries follow the traditional Major Arcana order, so index 0 is The Fool and index
	 * 21 is The World.
	 */
	public static final List tarotCards;
	/**
	 * Thirty plain strings; code that picks one at random should bound the index by the list size
	 * rather than a fixed count.
	 */
	public static final List truthPrompts;

	static {
		// Built with CollectionsKt.listOf, which exposes the entries through Kotlin's read-only
		// List interface.
		tarotCards = CollectionsKt.listOf(new Pair("The Fool",             "awal baru dan keberanian mencoba"),
			new Pair("The Magician",       "kemampuan dan tindakan nyata"),
			new Pair("The High Priestess", "intuisi dan hal tersembunyi"),
			new Pair("The Empress",        "kelimpahan dan kasih sayang"),
			new Pair("The Emperor",        "struktur dan tanggung jawab"),
			new Pair("The Hierophant",     "tradisi dan nasihat"),
			new Pair("The Lovers",         "pilihan dan hubungan"),
			new Pair("The Chariot",        "tekad dan kemajuan"),
			new Pair("Strength",           "keberanian yang lembut"),
			new Pair("The Hermit",         "refleksi dan menyendiri"),
			new Pair("Wheel of Fortune",   "perubahan siklus"),
			new Pair("Justice",            "keadilan dan keseimbangan"),
			new Pair("The Hanged Man",     "sudut pandang baru"),
			new Pair("Death",              "akhir yang membuka pembaruan"),
			new Pair("Temperance",         "keseimbangan dan kesabaran"),
			new Pair("The Devil",          "keterikatan dan godaan"),
			new Pair("The Tower",          "guncangan mendadak"),
			new Pair("The Star",           "harapan dan pemulihan"),
			new Pair("The Moon",           "ketidakpastian dan ilusi"),
			new Pair("The Sun",            "sukacita dan kejelasan"),
			new Pair("Judgement",          "evaluasi dan panggilan baru"),
			new Pair("The World",          "penyelesaian dan pencapaian"));

		// Each prompt is a complete sentence ending in a full stop, so it can be shown as it
		// stands without further formatting.
		truthPrompts = CollectionsKt.listOf("Aku belum pernah naik pesawat terbang.",
			"Aku belum pernah menonton bioskop sendirian.",
			"Aku belum pernah tersesat di kota yang tidak kukenal.",
			"Aku belum pernah begadang sampai pagi karena main gim.",
			"Aku belum pernah memasak nasi goreng untuk orang lain.",
			"Aku belum pernah naik gunung.",
			"Aku belum pernah lupa hari ulang tahun sahabatku.",
			"Aku belum pernah tertidur di kelas atau rapat.",
			"Aku belum pernah salah kirim pesan ke orang lain.",
			"Aku belum pernah makan makanan pedas sampai menangis.",
			"Aku belum pernah bertemu artis secara langsung.",
			"Aku belum pernah menginap di rumah teman tanpa izin.",
			"Aku belum pernah lupa membawa dompet saat membayar.",
			"Aku belum pernah mengecat rambut.",
			"Aku belum pernah kabur dari pelajaran atau kerjaan.",
			"Aku belum pernah menyanyi di panggung.",
			"Aku belum pernah naik kereta antarkota.",
			"Aku belum pernah kehabisan baterai saat butuh peta.",
			"Aku belum pernah makan durian.",
			"Aku belum pernah menyimpan barang yang seharusnya sudah dibuang.",
			"Aku belum pernah berbohong soal alasan terlambat.",
			"Aku belum pernah menangis karena film.",
			"Aku belum pernah kehilangan kunci rumah.",
			"Aku belum pernah menyeberang ke pulau lain dengan kapal.",
			"Aku belum pernah belajar bahasa asing sampai lancar.",
			"Aku belum pernah mencoba olahraga ekstrem.",
			"Aku belum pernah membeli barang karena diskon lalu tidak dipakai.",
			"Aku belum pernah naik becak atau delman.",
			"Aku belum pernah lupa nama orang yang baru kukenal.",
			"Aku belum pernah menulis surat tangan.");
	}
}
