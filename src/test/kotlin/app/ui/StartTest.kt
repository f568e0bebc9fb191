/*
 * Runs the program's main paths end to end through App: onboarding, a calculator's result and its
 * rejected-input message, a dropdown that changes the inputs, copy, history, favourites, the
 * scientific calculator, the tone button and pinned shortcuts. Each test starts with a fresh App.
 * restart() stands for closing the app, so checks made after it show what was stored. Expected
 * numbers are the result texts as the screen prints them, with a decimal comma, a dot between
 * thousands and a no-break space after Rp.
 */
package app.ui

import android.content.ClipboardManager
import android.content.Context
import android.media.AudioTrack
import com.kalkulator_lengkap.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The program's jobs, through MainActivity as it starts, on a screen tall enough to hold each list whole. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class StartTest {
    private val bmi = "Kalkulator BMI dan berat badan ideal"

    private fun home() = App().apply { tap("Lewati") }

    /**
     * App.tap scrolls the lists until each label appears, so a calculator lower in a category can
     * be reached.
     */
    private fun App.open(category: String, calculator: String) {
        tap(category)
        tap(calculator)
    }

    /**
     * The failure message includes every text on screen, so a wrong screen can be seen at once.
     */
    private fun App.shows(text: String) = assertTrue("\"$text\" missing in ${texts()}", text in texts())

    private fun App.lacks(text: String) = assertFalse("\"$text\" present in ${texts()}", text in texts())

    @Test
    fun onboardingShowsOnTheFirstStartOnly() {
        val app = App()
        app.shows("Satu aplikasi untuk semua hitungan")
        app.tap("Lanjut")
        app.shows("Cepat, praktis, dan pribadi")
        app.tap("Lanjut")
        app.tap("Mulai pakai")
        app.shows("Kalkulator Lengkap Plus")
        // The stored data survives the restart, so the finished onboarding leads straight to the
        // home title with no skip button.
        app.restart()
        app.shows("Kalkulator Lengkap Plus")
        app.lacks("Lewati")
    }

    @Test
    fun aCalculatorComputesFromItsInputsAndShowsARejectedInputsMessage() {
        val app = home()
        app.open("Kesehatan", bmi)
        app.shows("24,1") // 68 kg at 168 cm
        app.type("Berat badan", "80")
        // At the same 168 cm, 80 / 1.68² ≈ 28.34, shown with one decimal as 28,3.
        app.shows("28,3")
        // A zero weight is rejected, and its message takes the place of the result.
        app.type("Berat badan", "0")
        app.shows("Isi berat dan tinggi badan.")
        app.back()
        // Back leads to the category screen, which is checked through one of its group headings.
        app.shows("Kesehatan umum")
    }

    @Test
    fun aChoiceFromTheDropdownShowsTheInputsItsRuleAllows() {
        val app = home()
        app.open("Listrik dan energi", "Kalkulator token listrik")
        app.shows("Nominal pembelian")
        // The first tap opens the dropdown through its current choice, and the second tap picks
        // the other rule, which removes the purchase amount field.
        app.tap("Nominal beli ke jumlah kWh")
        app.tap("Jumlah kWh ke nominal yang dibayar")
        app.lacks("Nominal pembelian")
        app.type("Jumlah kWh yang diinginkan", "100")
        app.type("Biaya admin", "3500")
        // The result is 100 × 1.444,7 = 144.470, plus 5% (7.223,5), plus 3.500, which gives
        // 155.193,5 and is shown rounded as 155.194.
        app.shows("Rp\u00a0155.194") // 100 kWh at Rp 1.444,7, PPJ 5%, admin Rp 3.500
    }

    @Test
    fun copyPutsTheResultOnTheClipboard() {
        val app = home()
        app.open("Kesehatan", bmi)
        app.tap("Salin hasil")
        val clipboard = app.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is the calculator title, " - BMI: " and the result as shown on screen.
        assertEquals("$bmi - BMI: 24,1", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aSavedResultIsFoundFilteredReopenedAndDeletedInHistory() {
        val app = home()
        app.open("Kesehatan", bmi)
        app.tap("Simpan ke riwayat")
        // The dialog's hint text serves as the label, and type fills the first field after it.
        app.type("Beri judul supaya mudah dicari nanti.", "Berat Ani")
        app.tap("Simpan")
        app.type("Berat badan", "80")
        app.tap("Simpan ke riwayat")
        app.type("Beri judul supaya mudah dicari nanti.", "Berat Budi")
        app.tap("Simpan")
        // The restart makes History read both entries back from storage.
        app.restart()
        app.tap("Riwayat")
        app.shows("Berat Budi")
        app.type("Cari riwayat", "tidak ada")
        app.lacks("Berat Budi")
        app.tap("Reset")
        // The search is typed in lower case and still finds the entry.
        app.type("Cari riwayat", "budi")
        app.tap("Berat Budi")
        app.tap("Buka kembali")
        // The reopened calculator shows the saved 80 kg result, not the default input.
        app.shows("28,3")
        app.back()
        app.tap("Berat Budi")
        app.tap("Hapus")
        app.lacks("Berat Budi")
        // The expanded entry went with its deletion; the other one stays closed.
        app.shows("Berat Ani")
        app.lacks("Hapus")
    }

    @Test
    fun aStarredCalculatorIsListedUnderFavourites() {
        val app = home()
        app.tap("Favorit")
        app.shows("Belum ada favorit. Buka sebuah kalkulator, lalu ketuk bintang di pojok kanan atas.")
        app.back()
        app.open("Kesehatan", bmi)
        app.tap("Tambah ke favorit")
        // The star must survive a restart to be listed under favourites.
        app.restart()
        app.tap("Favorit")
        app.tap(bmi)
        // The calculator opened from favourites starts from its default inputs, which give 24,1.
        app.shows("24,1")
    }

    @Test
    fun theScientificCalculatorComputesAndRecordsInHistory() {
        val app = home()
        app.tap("Kalkulator ilmiah")
        // A result of 14 rather than 20 means multiplication is done before addition: 2 + 3 × 4 =
        // 2 + 12.
        for (key in listOf("2", "+", "3", "×", "4", "=")) app.tap(key)
        app.shows("2+3×4 =")
        app.shows("14")
        app.tap("Riwayat")
        // One calculation makes one history record.
        app.shows("1 catatan")
    }

    @Test
    fun theToneButtonPlaysThroughAudioTrack() {
        val app = home()
        app.open("Musik", "Tuner (nada referensi)")
        app.tap("Bunyikan nada")
        // The !! fails the test when no track was made, and the play state shows that the tap
        // started it.
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, audioTrack!!.playState)
    }

    @Test
    fun aPinnedShortcutOpensItsCalculatorAndABadIdOpensNothing() {
        val app = home()
        val context = RuntimeEnvironment.getApplication()
        // A path-like id and an unknown id both leave the running app on the home screen.
        app.newIntent(MainActivity.shortcutIntent(context, "../bmi"))
        app.newIntent(MainActivity.shortcutIntent(context, "tidakada"))
        app.shows("Kalkulator Lengkap Plus")
        app.newIntent(MainActivity.shortcutIntent(context, "bmi"))
        app.shows(bmi)
        // A new App started with the shortcut intent shows the calculator on a cold start, while
        // the newIntent calls above cover an app that is already running.
        App(MainActivity.shortcutIntent(context, "bmi")).shows(bmi)
    }
}
