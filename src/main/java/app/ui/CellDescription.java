/*
 * Builds the accessibility label of one tic-tac-toe cell from the shared cell list. The list is
 * read each time the semantics block runs, so the label follows the cell's current mark.
 */
package app.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Semantics of a tic-tac-toe cell: "Kotak n" with its mark, or "kosong" while it is free. */
public final class CellDescription implements Function1 {
    public final int index;
    public final SnapshotStateList cells;

    public CellDescription(int index, SnapshotStateList cells) {
        this.index = index;
        this.cells = cells;
    }

    @Override
    public final Object invoke(Object obj) {
        String mark = (String) cells.get(index);
        // The number is 1-based: index 0 with an empty entry reads "Kotak 1: kosong", and once
        // marked it reads "Kotak 1: " followed by its mark. The entry must be a non-null String.
        SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) obj,
                "Kotak " + (index + 1) + ": " + (mark.isEmpty() ? "kosong" : mark));
        return Unit.INSTANCE;
    }
}
