/*
 * Set of composable bodies chosen by variant. Three variants draw the bottom navigation bar, each
 * with a different target. One draws an action button whose click handler is a remembered
 * PreferenceAction, one turns the ids in HistoryScreenKt.calculatorIds into a separated list, and
 * three draw a single chevron row for an entry. The list variant builds its rows with another
 * FavoriteContent of variant 3. Each row variant caches its click handler in the composer and
 * builds a new one only on first composition or when viewModel or the entry changed.
 */
package app.ui;

import app.compose.ModifierCalls;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import app.calc.CalcRegistry;
import app.calc.MenuEntry;
import app.lambda.ItemClickLambda;

import com.kalkulator_lengkap.app.AppState;

import java.util.ArrayList;

/**
 * One Function3 whose variant picks the composable body that invoke runs. Every variant takes a
 * receiver scope or an entry, then the composer, then an Integer flags value; passing the wrong
 * argument types for a variant throws ClassCastException.
 */
public final class FavoriteContent implements Function3 {
    /**
     * Chooses the branch in invoke: 0 to 6 have their own cases, and any other value falls through
     * to the navigation bar with CalcTab.
     */
    public final int variant;
    public final AppState viewModel;

    public FavoriteContent(AppState viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scopeOrEntry, Object composerArg, Object changedArg) {
        int variant = this.variant;
        // rememberedValue returns this marker while nothing has been stored in the slot yet, so
        // comparing against it detects the first composition.
        Object empty = Composer.Companion.getEmpty();
        boolean parametersChanged = false;
        Unit unit = Unit.INSTANCE;
        AppState viewModel = this.viewModel;
        switch (variant) {
            case 0: {
                LazyItemScope item = (LazyItemScope) scopeOrEntry;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // parametersChanged is true unless bit 4 is set while bit 0 is clear. For example, flags 16 leaves
                // parametersChanged false, so shouldExecute may skip, while 17 or 0 make parametersChanged true.
                if ((flags & 17) != 16) {
                    parametersChanged = true;
                }
                // When this returns false the whole group is skipped and skipToGroupEnd moves the
                // composer past it, leaving the earlier output in place.
                if (composer.shouldExecute(parametersChanged, flags & 1)) {
                    boolean changed = composer.changed(viewModel);
                    Object remembered = composer.rememberedValue();
                    // The PreferenceAction is kept in the slot table and reused across
                    // recompositions until viewModel changes, so the button keeps the same onClick
                    // instance.
                    if (changed || remembered == empty) {
                        remembered = new PreferenceAction(viewModel, 3);
                        composer.updateRememberedValue(remembered);
                    }
                    AppComponents.actionButton("Hapus semua riwayat", (Function0) remembered, ModifierCalls.padding(Modifier.Companion, 0.0f, 18, 0.0f, 0.0f, 13), false, false, null, composer, 390, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                RowScope scope = (RowScope) scopeOrEntry;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TopBar");
                if ((flags & 17) != 16) {
                    parametersChanged = true;
                }
                if (composer.shouldExecute(parametersChanged, flags & 1)) {
                    // Variants 1 and 5 and the default branch differ only in the tab object passed
                    // to bottomNavBar; here it is ExitTarget.
                    HistoryScreenKt.bottomNavBar(viewModel, ExitTarget.INSTANCE, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                LazyItemScope item = (LazyItemScope) scopeOrEntry;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((flags & 17) != 16) {
                    parametersChanged = true;
                }
                if (composer.shouldExecute(parametersChanged, flags & 1)) {
                    Iterable calculatorIds = HistoryScreenKt.calculatorIds;
                    ArrayList entries = new ArrayList<>();
                    // Ids missing from CalcRegistry.byId() are dropped without notice, and the
                    // row order follows calculatorIds.
                    for (String id : (Iterable<String>) calculatorIds) {
                        MenuEntry menuEntry = (MenuEntry) CalcRegistry.byId().get(id);
                        if (menuEntry != null) {
                            entries.add(menuEntry);
                        }
                    }
                    // Each entry is drawn by a FavoriteContent of variant 3, wrapped in a
                    // remembered composable lambda so that separatedList receives the same row
                    // body across recompositions.
                    AppComponents.separatedList(entries, ComposableLambdaKt.rememberComposableLambda(902737843, true, new FavoriteContent(viewModel, 3), composer, 54), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                MenuEntry entry = (MenuEntry) scopeOrEntry;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Variants 3 and 6 ignore the incoming mask and never call shouldExecute, so the
                // row is composed on every invocation; only the click handler is cached.
                Intrinsics.checkNotNullParameter(entry, "c");
                String title = entry.title;
                String category = entry.category;
                // The non-short-circuit | makes both changed calls run, so each value is recorded
                // in its slot even when the first already reports a change.
                boolean changed = composer.changed(viewModel) | composer.changed(entry);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    // ClickEventSupplier kind 2 opens the entry by id, exactly as kinds 0 and 1
                    // do.
                    remembered = new ClickEventSupplier(viewModel, entry, 2);
                    composer.updateRememberedValue(remembered);
                }
                AppComponents.chevronRow(title, category, (Function0) remembered, composer, 0);
                return unit;
            }
            case 4: {
                IdTitleItem entry = (IdTitleItem) scopeOrEntry;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(entry, "r");
                // When the caller left the entry's two changed bits clear (flags & 6 == 0), they
                // are filled in here: 4 if changedInstance reports a new IdTitleItem, else 2. For
                // example, flags 0 with a new entry become 4.
                if ((flags & 6) == 0) {
                    flags |= composer.changedInstance(entry) ? 4 : 2;
                }
                // The body is skipped only when the masked bits equal 18, meaning bits 1 and 4 are
                // set and bit 0 is clear. With flags 4 from the example, 4 & 19 is 0, so the body
                // runs.
                if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                    String title = entry.title;
                    String category = entry.subtitle;
                    // (flags & 14) == 4 holds only when bit 2 alone of those bits is set, so the
                    // ItemClickLambda is rebuilt for a new entry as well as for a new viewModel.
                    boolean changed = composer.changed(viewModel) | ((flags & 14) == 4);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ItemClickLambda(17, viewModel, entry);
                        composer.updateRememberedValue(remembered);
                    }
                    AppComponents.chevronRow(title, category, (Function0) remembered, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                RowScope scope = (RowScope) scopeOrEntry;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TopBar");
                if ((flags & 17) != 16) {
                    parametersChanged = true;
                }
                if (composer.shouldExecute(parametersChanged, flags & 1)) {
                    // Same navigation-bar body as variant 1, passing FavoritesTab.
                    HistoryScreenKt.bottomNavBar(viewModel, FavoritesTab.INSTANCE, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                MenuEntry entry = (MenuEntry) scopeOrEntry;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Intrinsics.checkNotNullParameter(entry, "c");
                String title = entry.title;
                String category = entry.category;
                boolean changed = composer.changed(viewModel) | composer.changed(entry);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    // Same row as variant 3, except that the click handler is ClickEventSupplier
                    // kind 0, which opens the same CalcStateKey.
                    remembered = new ClickEventSupplier(viewModel, entry, 0);
                    composer.updateRememberedValue(remembered);
                }
                AppComponents.chevronRow(title, category, (Function0) remembered, composer, 0);
                return unit;
            }
            default: {
                RowScope scope = (RowScope) scopeOrEntry;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TopBar");
                if ((flags & 17) != 16) {
                    parametersChanged = true;
                }
                if (composer.shouldExecute(parametersChanged, flags & 1)) {
                    // Reached by every variant not matched above, negative values included, and
                    // passes CalcTab.
                    HistoryScreenKt.bottomNavBar(viewModel, CalcTab.INSTANCE, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
