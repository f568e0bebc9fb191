/*
 * Repeats the call of one game screen when its scope recomposes, choosing the screen by the
 * captured kind and passing it the rebuilt changed mask.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of the game screens: kind 13 redraws tic-tac-toe, 14 boggle, 15 tarot and any
 * other kind "belum pernah aku".
 */
public final class ScreenRestart implements Function2 {
    public final int changed;
    public final int kind;

    public ScreenRestart(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The mask is built once before the switch, so every screen gets the same normalized value
        // with bit 0 forced on.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 13:
                // These screen functions take the flags before the composer, the reverse of the
                // order used by GameRoute.
                GameScreens.TicTacToeScreen(flags, composer);
                break;
            case 14:
                GameScreens.BoggleScreen(flags, composer);
                break;
            case 15:
                GameScreens.TarotScreen(flags, composer);
                break;
            default:
                GameScreens.NeverHaveIEverScreen(flags, composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
