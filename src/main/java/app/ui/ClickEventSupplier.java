/*
 * Click handler that opens the calculator for one MenuEntry: invoke wraps the entry's id in a
 * CalcStateKey with a null second part, passes it to viewModel.open and returns Unit.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import app.calc.MenuEntry;

import com.kalkulator_lengkap.app.AppState;

public final class ClickEventSupplier implements Function0 {
    public final int kind;
    public final AppState viewModel;
    public final MenuEntry entry;

    public ClickEventSupplier(AppState viewModel, MenuEntry entry, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        // Kind 0, kind 1 and every other value run the same steps, so kind does not change what
        // invoke does.
        switch (kind) {
            case 0: {
                CalcStateKey key = new CalcStateKey(entry.id, null);
                viewModel.open(key);
                break;
            }
            case 1: {
                CalcStateKey key = new CalcStateKey(entry.id, null);
                viewModel.open(key);
                break;
            }
            default: {
                CalcStateKey key = new CalcStateKey(entry.id, null);
                viewModel.open(key);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
