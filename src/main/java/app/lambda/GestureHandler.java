/*
 * Pointer-input handler that runs a PointerGestureTask over the pointer scope, the NavTab and the
 * selection state inside Scopes.runScoped, suspending its caller when that task suspends.
 */
package app.lambda;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import concurrency.Scopes;
import coroutines.Resumable;
import intrinsics.SuspendState;
import pointer.PointerScope;
import results.UnitValue;
import selection.TextSelectionState;

public final class GestureHandler implements PointerInputEventHandler {
    public final NavTab state;
    public final TextSelectionState scope;

    public GestureHandler(NavTab state, TextSelectionState scope) {
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final Object invoke(PointerScope pointerScope, Resumable continuation) {
        TextSelectionState selectionState = this.scope;
        Object result = Scopes.runScoped(new PointerGestureTask(pointerScope, this.state, selectionState, null), continuation);
        // The suspension marker is passed back unchanged so the caller suspends; any completed
        // result is reported as Unit.
        return result == SuspendState.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }
}
