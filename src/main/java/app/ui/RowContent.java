package app.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.calc.Calc;
import app.calc.CalcRegistry;
import app.lambda.ItemClickLambda;

import com.kalkulator_lengkap.app.AppState;

import java.util.List;

/**
 * Home list content picked by kind: 4 is one cell of the category grid (a category card that opens
 * its category; the card colour follows the category's place in CalcRegistry.themes), 5 is the
 * search results item (one card listing the matching calculators).
 */
public final class RowContent implements Function3 {
    public final AppState state;
    public final List results;
    public final int kind;

    public RowContent(AppState state, int kind) {
        this(state, null, kind);
    }

    public RowContent(AppState state, List results, int kind) {
        this.state = state;
        this.results = results;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (kind == 4) {
            Calc theme = (Calc) item;
            HistoryScreenKt.categoryCard(theme, CalcRegistry.themes.indexOf(theme), false,
                    new ItemClickLambda(15, state, theme), SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), composer, 0, 0);
        } else {
            LazyItemScope scope = (LazyItemScope) item;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                AppComponents.separatedList(results, ComposableLambdaKt.rememberComposableLambda(-1480300411, true,
                        new FavoriteContent(state, 4), composer, 54), composer, 48);
            } else {
                composer.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
