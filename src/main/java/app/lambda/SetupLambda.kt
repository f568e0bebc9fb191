/*
 * Suspending callable that sets up pointer-input handling on pointerScope, choosing by caseIndex
 * between a nested coroutine scope, a per-gesture loop or drag detection, each built around owner.
 */
package app.lambda

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class SetupLambda(
    private val pointerScope: PointerInputScope,
    private val owner: NavTab,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any index other than 0 or 1, including negatives, falls to drag detection.
        when (caseIndex) {
            // Case 0 suspends until the block and all its child coroutines finish.
            0 -> coroutineScope(PointerScopeTask(pointerScope, owner, null))
            1 -> pointerScope.awaitEachGesture(GestureTask(owner, null, 0))
            else -> pointerScope.detectDragGestures(
                onDragStart = TicTacToeLogic(owner, 0),
                onDragEnd = FavoritesTab(owner, 0),
                onDragCancel = FavoritesTab(owner, 1),
                onDrag = ArithmeticOps(1, owner)
            )
        }
    }
}
