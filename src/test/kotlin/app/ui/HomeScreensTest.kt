/*
 * Checks what the home, category and favourites screens list, starting MainActivity through App
 * and tapping past onboarding. Expected titles are looked up in CalcRegistry by id, so the tests
 * follow the registry's titles rather than fixed strings.
 */
package app.ui

import android.content.Context
import app.calc.CalcRegistry
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home, category and favourites screens, through MainActivity as it starts, on a screen that holds each list whole. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class HomeScreensTest {
    private val noFavourites = "Belum ada favorit. Buka sebuah kalkulator, lalu ketuk bintang di pojok kanan atas."

    private fun home() = App().apply { tap("Lewati") }

    /**
     * The !! throws for an id that the registry does not hold, so a missing calculator fails the
     * test here.
     */
    private fun title(id: String) = CalcRegistry.byId()[id]!!.title

    @Test
    fun homeListsTheCategoriesAndThePopularCalculators() {
        val texts = home().texts()
        for (theme in CalcRegistry.themes) assertTrue(theme.title, theme.title in texts)
        for (id in listOf("terbilang", "konverter", "splitbill", "tokenlistrik", "hargajual", "pph21", "kpr", "zakat")) {
            assertTrue(id, title(id) in texts)
        }
    }

    @Test
    fun aSearchWordListsTheMatchingCalculators() {
        // The word is typed in upper case with a trailing space, so the test expects the search to
        // ignore case and surrounding blanks.
        val texts = home().apply { type("Cari kalkulator", "ZAKAT ") }.texts()
        assertTrue(texts.toString(), title("zakat") in texts && title("zakatfitrah") in texts)
        // While a search word is set, neither unrelated calculators nor the category tiles may be
        // listed.
        assertFalse(texts.toString(), title("kpr") in texts || "Khusus Indonesia" in texts)
    }

    @Test
    fun aCategoryListsItsCalculatorsUnderItsGroups() {
        val texts = home().apply { tap("Khusus Indonesia") }.texts()
        assertTrue(texts.toString(), listOf("Pajak", "Kebutuhan sehari-hari", "Budaya").all { it in texts })
        assertTrue(texts.toString(), title("pph21") in texts && title("weton") in texts)
    }

    @Test
    fun favouritesListTheStarredCalculatorsOrTellHowToStarOne() {
        assertTrue(home().apply { tap("Favorit") }.texts().contains(noFavourites))
        // commit() writes synchronously before a new App starts, so that activity reads the stored
        // list holding "kpr" when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("kalkulator", Context.MODE_PRIVATE).edit()
            .putString("favorites", "[\"kpr\"]").commit()
        val texts = App().apply { tap("Favorit") }.texts()
        assertTrue(texts.toString(), title("kpr") in texts && noFavourites !in texts)
    }
}
