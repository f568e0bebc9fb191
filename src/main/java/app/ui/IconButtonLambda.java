/*
 * Keeps every argument of one iconButton call so the composition can repeat it when the scope
 * recomposes. This includes the tint as a packed colour long and the defaults mask. invoke adds
 * only the composer it receives and a normalized changed mask.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that redraws AppComponents.iconButton with every captured argument, including
 * the defaults.
 */
public final class IconButtonLambda implements Function2 {
    public final ImageVector icon;
    public final String contentDescription;
    public final Function0 onClick;
    public final boolean selected;
    public final long tint;
    public final int changed;
    public final int defaults;

    public IconButtonLambda(ImageVector icon, String contentDescription, Function0 onClick, boolean selected, long tint, int changed, int defaults) {
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.selected = selected;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the captured changed mask before normalization, as in ComposeLambda2.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // defaults is passed unchanged, so parameters left at their defaults in the first call
        // stay defaulted. The changed argument from the caller is only unboxed and then ignored in
        // favour of the captured mask.
        AppComponents.iconButton(icon, contentDescription, onClick, selected, tint, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
