package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.calc.HistEntry;

import com.kalkulator_lengkap.app.AppState;

import java.time.ZoneId;

/**
 * Restart lambda for CalculatorScreensKt.HistoryItem; every call repeats HistoryItem with the values
 * captured at construction.
 */
public final class DateRangeLambda implements Function2 {
    public final AppState viewModel;
    public final HistEntry item;
    public final int position;
    public final boolean selected;
    public final Function0 onClick;
    public final ZoneId zone;

    public DateRangeLambda(AppState viewModel, HistEntry item, int position, boolean selected, Function0 onClick, ZoneId zone, int flags) {
        this.viewModel = viewModel;
        this.item = item;
        this.position = position;
        this.selected = selected;
        this.onClick = onClick;
        this.zone = zone;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed mask passed on is built from 1 alone, whatever the composer supplies in
        // changedArg.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        CalculatorScreensKt.HistoryItem(viewModel, item, position, selected, onClick, this.zone, composer, flags);
        return Unit.INSTANCE;
    }
}
