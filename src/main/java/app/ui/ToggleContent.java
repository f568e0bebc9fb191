package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ToggleContent implements Function2 {
    public final int toggleMode;
    public final boolean checked;
    public final Modifier modifier;

    /**
     * Restart lambda of AdBanner(active, modifier), one mode for each of its two exits (the early
     * return when ads are off, and the end). The third int argument is not stored. Both modes call
     * AdBanner with the same checked value and modifier, so toggleMode never changes the output.
     */
    public ToggleContent(boolean checked, Modifier modifier, int changed, int toggleMode) {
        this.toggleMode = toggleMode;
        this.checked = checked;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.toggleMode;
        Composer composer = (Composer) composerArg;
        switch (mode) {
            case 0:
                CalculatorScreensKt.AdBanner(this.checked, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                break;
            default:
                CalculatorScreensKt.AdBanner(this.checked, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        }
        return Unit.INSTANCE;
    }
}
