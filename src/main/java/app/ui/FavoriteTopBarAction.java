package app.ui;

import com.google.android.gms.internal.ads.dl;

/** Exposes the favorite-toggle action in the calculator top bar. */
public final class FavoriteTopBarAction implements h8.f_2 {
    public final boolean isFavorite;
    public final dl favorites;
    public final String calculatorId;
    public final AppColors colors;

    public FavoriteTopBarAction(boolean isFavorite, dl favorites, String calculatorId, AppColors colors) {
        this.isFavorite = isFavorite;
        this.favorites = favorites;
        this.calculatorId = calculatorId;
        this.colors = colors;
    }

    @Override
    public final Object d(Object scopeArg, Object composerArg, Object changedArg) {
        u.t0_2 rowScope = (u.t0_2) scopeArg;
        r0.e0_2 composer = (r0.e0_2) composerArg;
        int changed = (Integer) changedArg;
        i8.j_2.e(rowScope, "$this$TopBar");
        if (composer.O(changed & 1, (changed & 0x11) != 16)) {
            boolean favorite = isFavorite;
            // The isFavorite flag chooses the icon, the description and the tint together.
            // Favorites use IconCatalog.defaultIcon, and other entries use the "star" icon.
            u1.f_2 icon = favorite ? (u1.f_2) IconCatalog.defaultIcon.getValue() : IconCatalog.getIcon("star");
            String description = favorite ? "Hapus dari favorit" : "Tambah ke favorit";
            dl favorites = this.favorites;
            // The toggle is rebuilt when favorites or calculatorId changes. The isFavorite flag is
            // left out because the toggle is built without it.
            boolean favoritesChanged = composer.h(favorites);
            String calculatorId = this.calculatorId;
            boolean toggleChanged = favoritesChanged | composer.f(calculatorId);
            Object toggle = composer.L();
            if (toggleChanged || toggle == r0.j_2.a) {
                toggle = new b0.m_2(12, favorites, calculatorId);
                composer.g0(toggle);
            }
            h8.a_2 onToggle = (h8.a_2) toggle;
            AppColors colors = this.colors;
            AppComponents.iconButton(icon, description, onToggle, false,
                    favorite ? colors.favoriteTint : colors.textPrimary, composer, 0, 8);
        } else {
            composer.R();
        }
        return u7.l_2.a;
    }
}
