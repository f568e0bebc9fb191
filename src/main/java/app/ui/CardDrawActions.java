/*
 * Supplies composable content for one of two hosts, chosen by the variant given at construction.
 * For 0 it emits a short text and a full-width button inside a card column. For any other value it
 * emits a search field inside a lazy-list item. Both branches share the single MutableState: the
 * card branch hands it to the remembered draw action, while the search branch reads it as the
 * field's text and writes it back through a remembered setter.
 */
package app.ui;

import app.compose.ModifierCalls;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

import app.lambda.TextStateSetter;

/** Content sharing one state: the tarot draw card (variant 0) or the calculator search item. */
public final class CardDrawActions implements Function3 {
    public final int variant;
    public final MutableState state;

    public CardDrawActions(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    /**
     * The arguments arrive as Object in Function3 order: the receiver scope, the Composer and the
     * packed change flags. Each branch returns Unit.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    ColumnScope cardScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(cardScope, "$this$KkCard");
                    // The first argument is false only when bits 0x11 of changed equal exactly 16.
                    // For example, changed = 16 gives 16 & 0x11 = 16 (false), while changed = 17
                    // gives 17 (true). Only in the false case may the composer skip.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        long fontSize = TextUnitKt.getSp(15);
                        long lineHeight = TextUnitKt.getSp(22);
                        AppComponents.styledText(
                                "Tarik tiga kartu Major Arcana untuk masa lalu, sekarang, dan masa depan.",
                                ModifierCalls.padding(Modifier.Companion, 0.0F, 0.0F, 0.0F, 12, 7), fontSize, null, 0L, null, lineHeight, 0,
                                null, composer, 1573302, 440);
                        // rememberedValue returns the Empty marker on first composition, so the
                        // action is created once and the same instance is reused later. Slots are
                        // read in call order, so this remember must keep its place before the
                        // button.
                        Object drawAction = composer.rememberedValue();
                        if (drawAction == Composer.Companion.getEmpty()) {
                            drawAction = new TarotDrawAction(this.state);
                            composer.updateRememberedValue(drawAction);
                        }
                        AppComponents.actionButton("Tarik kartu", (Function0) drawAction, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), false, false, null,
                                composer, 438, 56);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // This branch covers every nonzero variant. The scope is cast to LazyItemScope here, so a card
            // scope with such a variant throws ClassCastException.
            default:
                {
                    LazyItemScope itemScope = (LazyItemScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        MutableState query = this.state;
                        // Reading the state during composition makes this item recompose when the
                        // query changes, so the field shows the current value.
                        String value = (String) query.getValue();
                        Object onQueryChange = composer.rememberedValue();
                        if (onQueryChange == Composer.Companion.getEmpty()) {
                            // There is no change check, so the setter keeps the state captured on
                            // first composition.
                            onQueryChange = new TextStateSetter(query, 10);
                            composer.updateRememberedValue(onQueryChange);
                        }
                        HistoryScreenKt.searchField(value, "Cari kalkulator", (Function1) onQueryChange, null, composer,
                                432, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
