package app.ui;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Shows the next "belum pernah aku" statement. The statements left are taken in a shuffled order
 * and reshuffled once all have been shown.
 */
public final class NextPromptAction implements Function0 {
    public final MutableState remaining;
    public final MutableState statement;

    public NextPromptAction(MutableState remaining, MutableState statement) {
        this.remaining = remaining;
        this.statement = statement;
    }

    @Override
    public final Object invoke() {
        List left = (List) remaining.getValue();
        if (left.isEmpty()) {
            left = CollectionsKt.shuffled(GameData.truthPrompts);
        }
        statement.setValue(left.get(0));
        remaining.setValue(CollectionsKt.drop(left, 1));
        return Unit.INSTANCE;
    }
}
