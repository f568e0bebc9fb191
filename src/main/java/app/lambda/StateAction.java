package app.lambda;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** "Simpan ke riwayat" on a result card (kind 4): shows the save dialog by setting its state. */
public final class StateAction implements Function0 {
    public final MutableState state;
    public final int kind;

    public StateAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
