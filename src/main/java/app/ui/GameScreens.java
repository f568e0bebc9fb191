/*
 * Composable screens for four small games, a router that picks one of them by id, and the
 * tic-tac-toe rules used to judge and score boards. Each screen creates its state once as
 * remembered snapshot state, passes those same instances to a content lambda drawn inside
 * AppComponents.contentBox, and then shows a muted description text. At the end of each function
 * the restart scope gets an object that can rerun that function alone with the same arguments.
 * winner and bestScore both walk the shared WIN_LINES table and expect a nine-cell list holding
 * "", "X" or "O", where an empty string is a free cell.
 */
package app.ui;

import app.compose.ModifierCalls;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import app.lambda.ComposeLambda;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A holder for static members only; it is never instantiated here.
 */
public abstract class GameScreens {

    // rows, columns and diagonals of the 3x3 board
    public static final List WIN_LINES = CollectionsKt.listOf(new int[][]{
        new int[]{0, 1, 2}, new int[]{3, 4, 5}, new int[]{6, 7, 8},
        new int[]{0, 3, 6}, new int[]{1, 4, 7}, new int[]{2, 5, 8},
        new int[]{0, 4, 8}, new int[]{2, 4, 6}
    });

    /**
     * Shows the screen for id, or a label saying the game is not available when id matches none of
     * the four known ids.
     */
    public static final void GameRoute(String id, Composer composer, int changedArg) {
        Intrinsics.checkNotNullParameter(id, "id");
        composer.startRestartGroup(1485501083);
        int changed;
        // When bits 1–2 of changedArg are zero, they are filled from the id check: 4 or 2. The next line
        // then tests (changed & 3) != 2.
        if ((changedArg & 6) == 0) {
            changed = (composer.changed(id) ? 4 : 2) | changedArg;
        } else {
            changed = changedArg;
        }
        // Worked through: an unchanged id fills in 2, and 2 & 3 == 2, so the body may be skipped.
        // A changed id fills in 4, and 4 & 3 == 0, so the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Ids are matched exactly and are case sensitive, so any other spelling goes to the
            // default branch.
            switch (id) {
                case "tarot":
                    // Each branch opens a group with its own key, so switching to another game
                    // replaces the old screen's group instead of reusing its slots.
                    composer.startReplaceGroup(1637400482);
                    TarotScreen(0, composer);
                    composer.endReplaceGroup();
                    break;
                case "tictactoe":
                    composer.startReplaceGroup(1637401478);
                    TicTacToeScreen(0, composer);
                    composer.endReplaceGroup();
                    break;
                case "boggle":
                    composer.startReplaceGroup(1637402499);
                    BoggleScreen(0, composer);
                    composer.endReplaceGroup();
                    break;
                case "belumpernahaku":
                    composer.startReplaceGroup(1637403691);
                    NeverHaveIEverScreen(0, composer);
                    composer.endReplaceGroup();
                    break;
                default:
                    composer.startReplaceGroup(1637404773);
                    AppComponents.label("Permainan ini belum tersedia.", composer, 6);
                    composer.endReplaceGroup();
                    break;
            }
        } else {
            // When nothing changed, the output from the last composition is kept as it is.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart keeps both changedArg and id, so a rerun routes to the same game.
            scopeUpdateScope.updateScope(new KeyedRestart(changedArg, 1, id));
        }
    }

    /**
     * Tic-tac-toe screen. A nonzero changed always runs the body; zero lets the composer skip it.
     */
    public static final void TicTacToeScreen(int changed, Composer composer) {
        composer.startRestartGroup(-621210408);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            AppColors themeColor = (AppColors) composer.consume(AppTheme.colorProvider);
            // rememberedValue reads the composer's slots in order, so these three remember blocks
            // must keep the same order on every composition or each would read another's value.
            Object rememberedCells = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedCells == empty) {
                // Nine empty strings make an empty board; winner and bestScore treat a zero-length
                // string as a free cell.
                String[] elements = {"", "", "", "", "", "", "", "", ""};
                SnapshotStateList board = new SnapshotStateList();
                rememberedCells = board;
                board.addAll(ArraysKt.toList(elements));
                composer.updateRememberedValue(rememberedCells);
            }
            SnapshotStateList cells = (SnapshotStateList) rememberedCells;
            Object rememberedBusy = composer.rememberedValue();
            if (rememberedBusy == empty) {
                // The busy flag starts false on first composition.
                rememberedBusy = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedBusy);
            }
            MutableState mutableStateBusy = (MutableState) rememberedBusy;
            Object rememberedTurnLabel = composer.rememberedValue();
            if (rememberedTurnLabel == empty) {
                // The turn label starts with the text for X's turn.
                rememberedTurnLabel = SnapshotStateKt.mutableStateOf("Giliranmu (X)", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedTurnLabel);
            }
            MutableState turnLabel = (MutableState) rememberedTurnLabel;
            // The content lambda receives the same remembered state instances, so it shares them
            // with every later recomposition of this screen.
            AppComponents.contentBox(null, 0.0f, ComposableLambdaKt.rememberComposableLambda(2137997575, true,
                    new ComposeLambda(turnLabel, themeColor, cells, mutableStateBusy, 2), composer, 54), composer, 384, 3);
            DescriptionText("Lawan kadang salah langkah, jadi kamu masih bisa menang.", composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart keeps the original changed value for the rerun.
            scopeUpdateScope.updateScope(new ScreenRestart(changed, 13));
        }
    }

    /**
     * Tarot screen: the drawn list starts empty, and a second card holding the results appears
     * only after something has been drawn.
     */
    public static final void TarotScreen(int changed, Composer composer) {
        composer.startRestartGroup(814234656);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            AppColors themeColor = (AppColors) composer.consume(AppTheme.colorProvider);
            Object rememberedDrawn = composer.rememberedValue();
            if (rememberedDrawn == Composer.Companion.getEmpty()) {
                rememberedDrawn = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedDrawn);
            }
            MutableState mutableStateDrawn = (MutableState) rememberedDrawn;
            // Three position labels are passed to the result content together with the drawn list.
            List labels = CollectionsKt.listOf(new String[]{"Masa lalu", "Sekarang", "Masa depan"});
            AppComponents.contentBox(null, 0.0f,
                    ComposableLambdaKt.rememberComposableLambda(2007095247, true, new CardDrawActions(mutableStateDrawn, 0), composer, 54), composer, 384, 3);
            // The two branches use different group keys, and the empty else group keeps the
            // composer's group structure balanced when there are no results.
            if (!((List) mutableStateDrawn.getValue()).isEmpty()) {
                composer.startReplaceGroup(-1110123507);
                AppComponents.contentBox(ModifierCalls.padding(Modifier.Companion, 0.0F, 14, 0.0F, 0.0F, 13), 0.0f,
                        ComposableLambdaKt.rememberComposableLambda(471124906, true,
                                new SettingsCardContent(mutableStateDrawn, labels, themeColor, 2), composer, 54),
                        composer, 390, 2);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1109642046);
                composer.endReplaceGroup();
            }
            DescriptionText("Hanya untuk hiburan dan bahan refleksi, bukan ramalan.", composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new ScreenRestart(changed, 15));
        }
    }

    // minimax score of the board for the player to move: 1 when O wins, -1 when X wins, 0 for a draw
    public static final int bestScore(String player, ArrayList<String> list) {
        // A finished board returns its fixed score at once and ends the recursion.
        String outcome = winner(list);
        if (outcome != null) {
            // Single-character strings hash to their character code ("X" is 88, "d" is 100, "O" is
            // 79), and equals then confirms the match.
            switch (outcome.hashCode()) {
                case 88:
                    if (outcome.equals("X")) return -1;
                    break;
                case 100:
                    if (outcome.equals("d")) return 0;
                    break;
                case 79:
                    if (outcome.equals("O")) return 1;
                    break;
            }
        }
        // O maximizes and X minimizes. The start values -2 and 2 lie outside the -1 to 1 range, so
        // the first reply always replaces them. winner returns "d" for a full board, so the loop
        // below always finds at least one free cell and never returns the start value.
        int bestScore = player.equals("O") ? -2 : 2;
        for (int cell = 0; cell < 9; cell++) {
            if (list.get(cell).length() == 0) {
                // The mark is tried in place and cleared again after the recursive call, so the
                // caller's list is unchanged on return. Without the reset, later branches would
                // see stale marks; the list must be mutable and must not be shared during the
                // search.
                list.set(cell, player);
                int replyScore = bestScore(player.equals("O") ? "X" : "O", list);
                list.set(cell, "");
                if (player.equals("O")) {
                    // Example: if O can complete a line, that move scores 1 and max keeps it over
                    // any 0 or -1.
                    bestScore = Math.max(bestScore, replyScore);
                } else {
                    bestScore = Math.min(bestScore, replyScore);
                }
            }
        }
        return bestScore;
    }

    // the winning mark, "d" for a full board without a winner, or null while the game goes on
    public static final String winner(List<String> list) {
        // The first line whose three cells hold the same non-empty mark decides the result. The
        // list needs at least nine entries, because the table indexes cells 0 to 8.
        for (int[] line : (List<int[]>) WIN_LINES) {
            if (list.get(line[0]).length() > 0 && Intrinsics.areEqual(list.get(line[0]), list.get(line[1])) && Intrinsics.areEqual(list.get(line[1]), list.get(line[2]))) {
                return list.get(line[0]);
            }
        }
        // This is reached only when no line is complete: any free cell means the game goes on.
        for (String mark : list) {
            if (mark.length() == 0) {
                return null;
            }
        }
        // A full board with no completed line is a draw.
        return "d";
    }

    /**
     * Boggle screen with a board list that starts empty, a countdown that starts at 180 seconds,
     * and a round key that starts at 0.
     */
    public static final void BoggleScreen(int changed, Composer composer) {
        composer.startRestartGroup(-316657640);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            AppColors themeColor = (AppColors) composer.consume(AppTheme.colorProvider);
            Object rememberedBoard = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedBoard == empty) {
                rememberedBoard = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedBoard);
            }
            MutableState mutableStateBoard = (MutableState) rememberedBoard;
            Object rememberedSecondsLeft = composer.rememberedValue();
            if (rememberedSecondsLeft == empty) {
                rememberedSecondsLeft = SnapshotIntStateKt.mutableIntStateOf(180);
                composer.updateRememberedValue(rememberedSecondsLeft);
            }
            // Read and written as an int state, so the countdown has no boxing on each tick.
            MutableIntState secondsLeft = (MutableIntState) rememberedSecondsLeft;
            Object rememberedRoundKey = composer.rememberedValue();
            if (rememberedRoundKey == empty) {
                rememberedRoundKey = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(rememberedRoundKey);
            }
            MutableIntState roundKey = (MutableIntState) rememberedRoundKey;
            // The boxed round key is the LaunchedEffect key, so changing roundKey cancels the
            // running effect and starts a new one.
            Integer roundKeyValue = roundKey.getIntValue();
            Object rememberedEffect = composer.rememberedValue();
            if (rememberedEffect == empty) {
                // The effect block is created once with both state holders and kept across
                // recompositions; only the key decides when it restarts.
                rememberedEffect = new EffectBlock(roundKey, secondsLeft, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            EffectsKt.LaunchedEffect(roundKeyValue, (Function2) rememberedEffect, composer, 0);
            AppComponents.contentBox(null, 0.0f, ComposableLambdaKt.rememberComposableLambda(-1992684983, true,
                    new ComposeLambda(mutableStateBoard, themeColor, secondsLeft, roundKey, 3), composer, 54), composer, 384, 3);
            // The text notes that players check words together and that there is no automatic
            // dictionary.
            DescriptionText("Cari kata dari huruf yang bersebelahan (termasuk diagonal). Periksa kata bersama pemain lain; tidak ada kamus otomatis.", composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new ScreenRestart(changed, 14));
        }
    }

    /**
     * Never-have-I-ever screen: a list state that starts empty and a prompt state that starts with
     * a start hint, both passed to the content lambda.
     */
    public static final void NeverHaveIEverScreen(int changed, Composer composer) {
        composer.startRestartGroup(-637473628);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            Object rememberedList = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedList == empty) {
                rememberedList = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedList);
            }
            MutableState listState = (MutableState) rememberedList;
            Object rememberedPrompt = composer.rememberedValue();
            if (rememberedPrompt == empty) {
                rememberedPrompt = SnapshotStateKt.mutableStateOf("Tekan tombol untuk mulai.", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedPrompt);
            }
            MutableState prompt = (MutableState) rememberedPrompt;
            // The same two remembered instances reach the content on every recomposition.
            AppComponents.contentBox(null, 0.0f, ComposableLambdaKt.rememberComposableLambda(-189135403, true, new DateFilterContent(prompt, listState, 0), composer, 54), composer, 384, 3);
            DescriptionText("Permainan untuk mengobrol bersama, tanpa skor.", composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new ScreenRestart(changed, 16));
        }
    }

    /**
     * Shows text at 13sp with a 19sp line height in the theme's muted color, with padding around
     * it.
     */
    public static final void DescriptionText(String text, Composer composer, int changed) {
        composer.startRestartGroup(-164949531);
        // Every caller here passes 6, and 6 & 3 == 2, so the composer may skip the body when it is
        // not otherwise required to run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            long textSize = TextUnitKt.getSp(13);
            long textColor = ((AppColors) composer.consume(AppTheme.colorProvider)).getTextMuted();
            long lineHeight = TextUnitKt.getSp(19);
            AppComponents.styledText(text, ModifierCalls.padding(Modifier.Companion, 4, 14, 0.0F, 0.0F, 12), textSize, null, textColor, null, lineHeight,
                    0, null, composer, 1573254, 424);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart keeps text and changed, so a rerun draws the same description.
            scopeUpdateScope.updateScope(new LabelLambda(text, changed, 1));
        }
    }
}
