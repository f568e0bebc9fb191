package app.ui;

import app.calc.HistEntry;

import com.google.android.gms.internal.ads.dl;

import core.UnitValue;

import function.Func0;
import function.Func2;

import runtime.ComposerUtils;
import runtime.UiComposer;

import java.time.ZoneId;

/**
 * Restart lambda for CalculatorScreensKt.historyRow; every call repeats historyRow with the values
 * captured at construction.
 */
public final class DateRangeLambda implements Func2 {
    public final dl viewModel;
    public final HistEntry item;
    public final int position;
    public final boolean selected;
    public final Func0 onClick;
    public final ZoneId zone;

    public DateRangeLambda(dl viewModel, HistEntry item, int position, boolean selected, Func0 onClick, ZoneId zone, int flags) {
        this.viewModel = viewModel;
        this.item = item;
        this.position = position;
        this.selected = selected;
        this.onClick = onClick;
        this.zone = zone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // The changed mask passed on is built from 1 alone, whatever the composer supplies in
        // obj2.
        int flags = ComposerUtils.updateChangedFlags(1);
        CalculatorScreensKt.historyRow(viewModel, item, position, selected, onClick, this.zone, composer, flags);
        return UnitValue.INSTANCE;
    }
}
