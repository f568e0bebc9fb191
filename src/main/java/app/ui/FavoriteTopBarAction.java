/*
 * Emits one top-bar icon button that toggles whether a calculator is a favorite. The icon,
 * description and tint follow isFavorite, and the click runs a remembered action built from the
 * favorites state and the calculator id.
 */
package app.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.lambda.ItemClickLambda;

import com.kalkulator_lengkap.app.AppState;

/** Exposes the favorite-toggle action in the calculator top bar. */
public final class FavoriteTopBarAction implements Function3 {
    /**
     * Chooses the icon, description and tint, but it is not a key for the remembered toggle. A
     * change in this flag alone does not rebuild the toggle.
     */
    public final boolean isFavorite;
    public final AppState favorites;
    public final String calculatorId;
    public final AppColors colors;

    public FavoriteTopBarAction(boolean isFavorite, AppState favorites, String calculatorId, AppColors colors) {
        this.isFavorite = isFavorite;
        this.favorites = favorites;
        this.calculatorId = calculatorId;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope rowScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(rowScope, "$this$TopBar");
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            boolean favorite = isFavorite;
            // A favorite shows the catalog's default icon; a non-favorite shows the icon looked up
            // by the name star.
            ImageVector icon = favorite ? (ImageVector) IconCatalog.defaultIcon.getValue() : IconCatalog.getIcon("star");
            String description = favorite ? "Hapus dari favorit" : "Tambah ke favorit";
            AppState favorites = this.favorites;
            boolean favoritesChanged = composer.changedInstance(favorites);
            String calculatorId = this.calculatorId;
            // The non-short-circuit | makes both checks run on every composition, since each reads
            // its own slot. The toggle is rebuilt when either the favorites instance or the id
            // changes.
            boolean toggleChanged = favoritesChanged | composer.changed(calculatorId);
            Object toggle = composer.rememberedValue();
            if (toggleChanged || toggle == Composer.Companion.getEmpty()) {
                toggle = new ItemClickLambda(12, favorites, calculatorId);
                composer.updateRememberedValue(toggle);
            }
            Function0 onToggle = (Function0) toggle;
            AppColors colors = this.colors;
            AppComponents.iconButton(icon, description, onToggle, false,
                    favorite ? colors.getAccent() : colors.getText(), composer, 0, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
