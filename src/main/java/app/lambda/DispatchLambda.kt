/*
 * Suspending callable whose action is chosen by caseIndex; only case 9 acts, clearing a true
 * Boolean state after a 1600 ms wait.
 */
package app.lambda

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DispatchLambda(
    private val subject: Any?,
    private val caseIndex: Int
) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        when (caseIndex) {
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val flag = subject as MutableState<Boolean>
                if (flag.value) {
                    delay(1600L)
                    flag.value = false
                }
            }
        }
        // Every case, including unmatched ones, returns Unit.
        return Unit
    }
}
