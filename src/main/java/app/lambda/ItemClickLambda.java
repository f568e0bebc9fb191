package app.lambda;

import app.calc.Calc;
import app.ui.CalcStateKey;
import app.ui.IdTitleItem;
import app.ui.ThemeListItem;

import com.kalkulator_lengkap.app.AppState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click actions on the app state, picked by kind: 12 stars or unstars a calculator (and saves the
 * favourites), 15 opens a category, 16 opens the first category of a list, 17 opens the calculator of a
 * search result.
 */
public final class ItemClickLambda implements Function0 {
    public final int kind;
    public final AppState state;
    public final Object item;

    public ItemClickLambda(int kind, AppState state, Object item) {
        this.kind = kind;
        this.state = state;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 12: {
                String id = (String) item;
                if (!state.favorites.remove(id)) {
                    state.favorites.add(id);
                }
                state.save();
                break;
            }
            case 15:
                state.open(new ThemeListItem(((Calc) item).id));
                break;
            case 16:
                state.open(new ThemeListItem(((Calc) ((List) item).get(0)).id));
                break;
            default:
                state.open(new CalcStateKey(((IdTitleItem) item).id, null));
                break;
        }
        return Unit.INSTANCE;
    }
}
