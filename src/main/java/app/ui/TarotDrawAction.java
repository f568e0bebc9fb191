package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/** Draws three different tarot cards (name and meaning pairs) for the past, present and future. */
public final class TarotDrawAction implements Function0 {
    public final MutableState drawn;

    public TarotDrawAction(MutableState drawn) {
        this.drawn = drawn;
    }

    @Override
    public final Object invoke() {
        drawn.setValue(CollectionsKt.take(CollectionsKt.shuffled(GameData.tarotCards), 3));
        return Unit.INSTANCE;
    }
}
