package app.ui;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Composable content lambda; kind 13 draws its content inside MaterialTheme with the colour scheme
 * that AppTheme.ProvideTheme built.
 */
public final class DropdownItemContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DropdownItemContent(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 13:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Shapes and typography keep MaterialTheme's defaults (mask 6).
                    MaterialThemeKt.MaterialTheme((ColorScheme) this.first, null, null, (Function2) this.second, composer, 0, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
