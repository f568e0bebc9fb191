package app.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The four games as GameRoute draws them inside the app theme. Delays run on the main looper
 * (kotlinx.coroutines.main.delay in surefire's argLine), whose clock the boggle test advances.
 */
@RunWith(RobolectricTestRunner::class)
class GameScreensTest {
    private lateinit var activity: ComponentActivity

    private fun open(id: String) {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme.ProvideTheme(
                rememberComposableLambda(1, true) { c: Composer, _: Int -> GameScreens.GameRoute(id, c, 0) },
                currentComposer, 0)
        }
        ScreenDump.settle()
    }

    private fun texts() = ScreenDump.texts(activity)

    /** Taps the node whose text or content description is [name]. */
    private fun tap(name: String) {
        val node = ScreenDump.nodes(activity).first {
            name in (it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList()) ||
                name in (it.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ScreenDump.settle()
    }

    /** The tic-tac-toe cells as their descriptions tell them: "X", "O" or "" for a free cell. */
    private fun board() = (1..9).map { i ->
        ScreenDump.nodes(activity).firstNotNullOf { n ->
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull { it.startsWith("Kotak $i: ") }
        }.substringAfter(": ").let { if (it == "kosong") "" else it }
    }

    @Test
    fun tarotDrawsThreeCardsWithTheirMeanings() {
        open("tarot")
        tap("Tarik kartu")
        val texts = texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Masa lalu", "Sekarang", "Masa depan")))
        val drawn = GameData.tarotCards.map { it as Pair<*, *> }.filter { it.first in texts }
        assertEquals(texts.toString(), 3, drawn.size)
        drawn.forEach { assertTrue(texts.toString(), it.second in texts) }
    }

    @Test
    fun ticTacToeComputerAnswersAndThreeInARowEndsTheGame() {
        open("tictactoe")
        tap("Kotak 5: kosong")
        assertEquals("X", board()[4])
        assertEquals(board().toString(), 1, board().count { it == "O" })
        // The player takes the first free cell until a game ends; a draw starts the next one.
        repeat(30) {
            while ("Giliranmu (X)" in texts()) tap("Kotak ${board().indexOf("") + 1}: kosong")
            val end = board()
            val line = (GameScreens.WIN_LINES as List<IntArray>).firstOrNull { l -> end[l[0]] != "" && l.all { end[it] == end[l[0]] } }
            if (line == null) {
                assertTrue(texts().toString(), "Seri." in texts())
                tap("Main lagi")
                assertEquals(List(9) { "" }, board())
            } else {
                assertTrue(texts().toString(), (if (end[line[0]] == "X") "Kamu menang!" else "Lawan menang.") in texts())
                // the game is over: a free cell takes no mark
                val free = end.indexOf("")
                if (free >= 0) tap("Kotak ${free + 1}: kosong")
                assertEquals(end, board())
                return
            }
        }
        fail("no game ended with three in a row")
    }

    @Test
    fun boggleCountdownReachesZeroAndStops() {
        open("boggle")
        assertTrue(texts().toString(), "3:00" in texts())
        tap("Acak dan mulai")
        assertEquals(texts().toString(), 16, texts().count { it.length == 1 && it[0].isUpperCase() })
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        ScreenDump.settle()
        assertTrue(texts().toString(), "2:59" in texts())
        // each tick also waits for its frame, so the three minutes take a little longer
        looper.idleFor(Duration.ofMinutes(4))
        ScreenDump.settle()
        assertTrue(texts().toString(), "Waktu habis" in texts())
        // a new round starts the clock again
        tap("Acak dan mulai")
        looper.idleFor(Duration.ofSeconds(1))
        ScreenDump.settle()
        assertTrue(texts().toString(), "2:59" in texts())
    }

    @Test
    fun neverHaveIEverMovesToTheNextStatement() {
        open("belumpernahaku")
        assertTrue(texts().toString(), "Tekan tombol untuk mulai." in texts())
        tap("Pernyataan berikutnya")
        val first = texts().single { it in GameData.truthPrompts }
        tap("Pernyataan berikutnya")
        assertNotEquals(first, texts().single { it in GameData.truthPrompts })
        open("catur")
        assertTrue(texts().toString(), "Permainan ini belum tersedia." in texts())
    }
}
