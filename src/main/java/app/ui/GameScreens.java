package app.ui;

import app.calculator.ScreenRestart;
import app.coroutine.EffectBlock;
import app.lambda.ComposeLambda;
import app.lambda.KeyedRestart;

import java.util.ArrayList;
import java.util.List;

public abstract class GameScreens {

    // rows, columns and diagonals of the 3x3 board
    public static final List WIN_LINES = k8.a_2.A(new int[][]{
        new int[]{0, 1, 2}, new int[]{3, 4, 5}, new int[]{6, 7, 8},
        new int[]{0, 3, 6}, new int[]{1, 4, 7}, new int[]{2, 5, 8},
        new int[]{0, 4, 8}, new int[]{2, 4, 6}
    });

    /**
     * Routes a game id to its screen by exact, case-sensitive match. Any other id shows the "not
     * yet available" label.
     */
    public static final void GameRoute(String id, r0.e0_2 composer, int i) {
        i8.j_2.e(id, "id");
        composer.X(1485501083);
        int changed;
        // When bits 1–2 of i are zero, they are filled from the id check: 4 or 2. The next line
        // then tests (changed & 3) != 2.
        if ((i & 6) == 0) {
            changed = (composer.f(id) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            switch (id) {
                case "tarot":
                    composer.W(1637400482);
                    TarotScreen(0, composer);
                    composer.p(false);
                    break;
                case "tictactoe":
                    composer.W(1637401478);
                    TicTacToeScreen(0, composer);
                    composer.p(false);
                    break;
                case "boggle":
                    composer.W(1637402499);
                    BoggleScreen(0, composer);
                    composer.p(false);
                    break;
                case "belumpernahaku":
                    composer.W(1637403691);
                    NeverHaveIEverScreen(0, composer);
                    composer.p(false);
                    break;
                default:
                    composer.W(1637404773);
                    AppComponents.label("Permainan ini belum tersedia.", composer, 6);
                    composer.p(false);
                    break;
            }
        } else {
            composer.R();
        }
        r0.m1_2 scopeUpdateScope = composer.r();
        if (scopeUpdateScope != null) {
            // The restart keeps both i and id, so a rerun routes to the same game.
            scopeUpdateScope.d = new KeyedRestart(i, 1, id);
        }
    }

    public static final void TicTacToeScreen(int i, r0.e0_2 composer) {
        composer.X(-621210408);
        if (composer.O(i & 1, i != 0)) {
            ThemeColor themeColor = (ThemeColor) composer.j(AppTheme.colorProvider);
            Object objL = composer.L();
            r0.c_2 composeState = r0.j_2.a;
            if (objL == composeState) {
                // Nine cells, all empty at the start. An empty string marks a free cell, which is
                // what winner and bestScore test for.
                String[] elements = {"", "", "", "", "", "", "", "", ""};
                f1.u_2 board = new f1.u_2();
                objL = board;
                board.addAll(v7.k_2.B0(elements));
                composer.g0(objL);
            }
            f1.u_2 cells = (f1.u_2) objL;
            Object objL2 = composer.L();
            if (objL2 == composeState) {
                objL2 = r0.p_2.r(Boolean.FALSE);
                composer.g0(objL2);
            }
            r0.v0_2 mutableStateBusy = (r0.v0_2) objL2;
            Object objL3 = composer.L();
            if (objL3 == composeState) {
                // Play always starts with X, the player.
                objL3 = r0.p_2.r("Giliranmu (X)");
                composer.g0(objL3);
            }
            r0.v0_2 turnLabel = (r0.v0_2) objL3;
            AppComponents.contentBox(null, 0.0f, b1.q_2.d(2137997575,
                    new ComposeLambda(turnLabel, themeColor, cells, mutableStateBusy, 2), composer), composer, 384, 3);
            DescriptionText("Lawan kadang salah langkah, jadi kamu masih bisa menang.", composer, 6);
        } else {
            composer.R();
        }
        r0.m1_2 scopeUpdateScope = composer.r();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new ScreenRestart(i, 13);
        }
    }

    public static final void TarotScreen(int i, r0.e0_2 composer) {
        composer.X(814234656);
        if (composer.O(i & 1, i != 0)) {
            ThemeColor themeColor = (ThemeColor) composer.j(AppTheme.colorProvider);
            Object objL = composer.L();
            if (objL == r0.j_2.a) {
                objL = r0.p_2.r(v7.s_2.j);
                composer.g0(objL);
            }
            r0.v0_2 mutableStateDrawn = (r0.v0_2) objL;
            List labels = k8.a_2.A(new String[]{"Masa lalu", "Sekarang", "Masa depan"});
            AppComponents.contentBox(null, 0.0f,
                    b1.q_2.d(2007095247, new StateContent(mutableStateDrawn, 0), composer), composer, 384, 3);
            if (!((List) mutableStateDrawn.getValue()).isEmpty()) {
                composer.W(-1110123507);
                AppComponents.contentBox(u.b_2.o(h1.o_2.a, 0.0F, 14, 0.0F, 0.0F, 13), 0.0f,
                        b1.q_2.d(471124906,
                                new ListThemeContent(mutableStateDrawn, labels, themeColor, 2), composer),
                        composer, 390, 2);
                composer.p(false);
            } else {
                composer.W(-1109642046);
                composer.p(false);
            }
            DescriptionText("Hanya untuk hiburan dan bahan refleksi, bukan ramalan.", composer, 6);
        } else {
            composer.R();
        }
        r0.m1_2 scopeUpdateScope = composer.r();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new ScreenRestart(i, 15);
        }
    }

    // minimax score of the board for the player to move: 1 when O wins, -1 when X wins, 0 for a draw
    public static final int bestScore(String str, ArrayList<String> list) {
        String strWinner = winner(list);
        if (strWinner != null) {
            // 88, 100 and 79 are the hash codes of "X", "d" and "O". The equals calls guard
            // against other strings with the same hash.
            switch (strWinner.hashCode()) {
                case 88:
                    if (strWinner.equals("X")) return -1;
                    break;
                case 100:
                    if (strWinner.equals("d")) return 0;
                    break;
                case 79:
                    if (strWinner.equals("O")) return 1;
                    break;
            }
        }
        // Starting at -2 or 2, outside the reachable -1..1 range, means the first reply always
        // replaces it. A full board never gets here because winner returns a result first.
        int bestScore = str.equals("O") ? -2 : 2;
        for (int i = 0; i < 9; i++) {
            if (list.get(i).length() == 0) {
                // The board is changed in place and restored right after the recursive call. No
                // other code may read or change this list during the search.
                list.set(i, str);
                int iBestScore = bestScore(str.equals("O") ? "X" : "O", list);
                list.set(i, "");
                if (str.equals("O")) {
                    bestScore = Math.max(bestScore, iBestScore);
                } else {
                    bestScore = Math.min(bestScore, iBestScore);
                }
            }
        }
        return bestScore;
    }

    // the winning mark, "d" for a full board without a winner, or null while the game goes on
    public static final String winner(List<String> list) {
        for (int[] iArr : (List<int[]>) WIN_LINES) {
            if (list.get(iArr[0]).length() > 0 && i8.j_2.a(list.get(iArr[0]), list.get(iArr[1])) && i8.j_2.a(list.get(iArr[1]), list.get(iArr[2]))) {
                return list.get(iArr[0]);
            }
        }
        // Lines are checked before fullness, so a win on the ninth move counts as a win, not a
        // draw.
        for (String str : list) {
            if (str.length() == 0) {
                return null;
            }
        }
        return "d";
    }

    public static final void BoggleScreen(int i, r0.e0_2 composer) {
        composer.X(-316657640);
        if (composer.O(i & 1, i != 0)) {
            ThemeColor themeColor = (ThemeColor) composer.j(AppTheme.colorProvider);
            Object objL = composer.L();
            r0.c_2 composeState = r0.j_2.a;
            if (objL == composeState) {
                objL = r0.p_2.r(v7.s_2.j);
                composer.g0(objL);
            }
            r0.v0_2 mutableStateBoard = (r0.v0_2) objL;
            Object objL2 = composer.L();
            if (objL2 == composeState) {
                // secondsLeft starts at 180 and roundKey at 0. Both counters are created once per
                // screen and survive redraws.
                objL2 = new r0.c1_2(180);
                composer.g0(objL2);
            }
            r0.c1_2 secondsLeft = (r0.c1_2) objL2;
            Object objL3 = composer.L();
            if (objL3 == composeState) {
                objL3 = new r0.c1_2(0);
                composer.g0(objL3);
            }
            r0.c1_2 roundKey = (r0.c1_2) objL3;
            Integer iH = roundKey.h();
            Object objL4 = composer.L();
            if (objL4 == composeState) {
                // The block is built once and holds both counters. Only roundKey's current value
                // is passed along with it.
                objL4 = new EffectBlock(roundKey, secondsLeft, null, 26);
                composer.g0(objL4);
            }
            r0.p_2.e((h8.e) objL4, iH, composer);
            AppComponents.contentBox(null, 0.0f, b1.q_2.d(-1992684983,
                    new ComposeLambda(mutableStateBoard, themeColor, secondsLeft, roundKey, 3), composer), composer, 384, 3);
            DescriptionText("Cari kata dari huruf yang bersebelahan (termasuk diagonal). Periksa kata bersama pemain lain; tidak ada kamus otomatis.", composer, 6);
        } else {
            composer.R();
        }
        r0.m1_2 scopeUpdateScope = composer.r();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new ScreenRestart(i, 14);
        }
    }

    public static final void NeverHaveIEverScreen(int i, r0.e0_2 composer) {
        composer.X(-637473628);
        if (composer.O(i & 1, i != 0)) {
            Object objL = composer.L();
            r0.c_2 composeState = r0.j_2.a;
            if (objL == composeState) {
                objL = r0.p_2.r(v7.s_2.j);
                composer.g0(objL);
            }
            r0.v0_2 listState = (r0.v0_2) objL;
            Object objL2 = composer.L();
            if (objL2 == composeState) {
                objL2 = r0.p_2.r("Tekan tombol untuk mulai.");
                composer.g0(objL2);
            }
            r0.v0_2 prompt = (r0.v0_2) objL2;
            AppComponents.contentBox(null, 0.0f, b1.q_2.d(-189135403, new TwoStateContent(prompt, listState, 0), composer), composer, 384, 3);
            DescriptionText("Permainan untuk mengobrol bersama, tanpa skor.", composer, 6);
        } else {
            composer.R();
        }
        r0.m1_2 scopeUpdateScope = composer.r();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new ScreenRestart(i, 16);
        }
    }

    /**
     * Uses size 13 and line height 19 in the primary text color, the same as the history card
     * note.
     */
    public static final void DescriptionText(String str, r0.e0_2 composer, int i) {
        composer.X(-164949531);
        if (composer.O(i & 1, (i & 3) != 2)) {
            long plainTextStyle = m3.c_2.v(13);
            long TEXT_HEADING = ((ThemeColor) composer.j(AppTheme.colorProvider)).primaryText;
            long TEXT_HEADING2 = m3.c_2.v(19);
            AppComponents.styledText(str, u.b_2.o(h1.o_2.a, 4, 14, 0.0F, 0.0F, 12), plainTextStyle, null, TEXT_HEADING, null, TEXT_HEADING2,
                    0, null, composer, 1573254, 424);
        } else {
            composer.R();
        }
        r0.m1_2 scopeUpdateScope = composer.r();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new LabelLambda(str, i, 1);
        }
    }
}
