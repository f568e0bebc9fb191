package app.ui;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click on a history row (kind 14): opens it when closed and closes it when open. The map holds
 * the open rows by row key; a missing key is a closed row.
 */
public final class HistoryRowToggle implements Function0 {

    public final int kind;

    public final SnapshotStateMap expanded;

    public final String rowKey;

    public HistoryRowToggle(int kind, SnapshotStateMap expanded, String rowKey) {
        this.kind = kind;
        this.expanded = expanded;
        this.rowKey = rowKey;
    }

    @Override
    public final Object invoke() {
        this.expanded.put(this.rowKey, !Boolean.TRUE.equals(this.expanded.get(this.rowKey)));
        return Unit.INSTANCE;
    }
}
