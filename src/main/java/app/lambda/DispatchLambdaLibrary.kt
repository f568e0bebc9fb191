// Library suspend lambdas (Compose foundation, ui and animation internals) split from DispatchLambda; kept out of the build because the served library is built instead.
package app.lambda

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

/**
 * A suspend lambda whose caseIndex selects one of the bodies in invoke; subject is the captured
 * object, cast to the type that case expects.
 */
class DispatchLambdaLibrary(
    private val subject: Any?,
    private val caseIndex: Int
) : suspend (Any?) -> Any? {

    /**
     * Only case 10 reads this; only the state-and-index constructor sets it.
     */
    private var index = 0

    /**
     * Selects case 8, the frame loop that runs on the scope passed in as the invoke argument.
     */
    constructor() : this(null, 8)

    constructor(block: suspend () -> Unit) : this(block, 3)

    /**
     * Selects case 10 and keeps the target index for the position reset.
     */
    constructor(state: w.t_2, index: Int) : this(state, 10) {
        this.index = index
    }

    /**
     * Cases 2 and 7 return their own result; every other case falls through to return Unit. Index
     * 9, or any value not listed, takes the else branch.
     */
    override suspend fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> coroutineScope(a4.p_2(subject as k0.h_2, null, 3))
            1 -> {
                val node = subject as b2.q0_2
                with(node.z) { node.invoke() }
            }
            2 -> return (subject as l4.a_2).a.b()
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (subject as suspend () -> Unit).invoke()
            }
            4 -> {
                val first = i8.q_2()
                val second = i8.q_2()
                val third = i8.q_2()
                val node = subject as o.a0_2
                node.x.a.collect(InteractionCollector(first, second, third, node, 1))
            }
            5 -> a.a_2.i(subject as o.f0_2, null)
            6 -> {
                val node = subject as o.u0_2
                node.H?.c()
                // Runs forever: after each frame notifies C, then waits on H.
                while (true) {
                    if (node.C != null) {
                        withFrameNanos(f1.a_2(m.w0_2(13), 1))
                        node.C?.let { (it as o.g1_2).d() }
                    }
                    node.H?.c()
                }
            }
            7 -> return coroutineScope(a4.b_2((subject as q.c1_2).g, null, 23))
            8 -> {
                // The argument must be a CoroutineScope; the loop ends once the scope's context is
                // no longer active, for example after cancellation.
                val scope = value as CoroutineScope
                // Awaits one frame after another while the scope is active.
                while (scope.coroutineContext.isActive) {
                    withFrameNanos(m.w0_2(13))
                }
            }
            10 -> {
                val state = subject as w.t_2
                val position = state.e_2
                // The prefetch is reset only when the stored position differs from (index, 0); for
                // example, a position of (3, 0) with index 5 clears it before moving.
                if ((position.b as r0.c1_2).h() != index || (position.c as r0.c1_2).h() != 0) {
                    val prefetch = state.n
                    prefetch.c()
                    prefetch.b = null
                    state.a
                }
                // The position is set to (index, 0) in every case, even when it already held that
                // value.
                position.b(index, 0)
                position.d = null
                state.k?.k()
            }
            11 -> (subject as w2.c_2).b()
            else -> {
                @Suppress("UNCHECKED_CAST")
                val animation = (subject as r0.y0_2).l as AnimationState<Float, AnimationVector1D>
                // Animates the float state to 0 on a spring with stiffness 400 and a visibility
                // threshold of 0.5.
                animation.animateTo(
                    0.0f,
                    spring(stiffness = 400.0f, visibilityThreshold = 0.5f),
                    true,
                    AnimationBlock(19)
                )
            }
        }
        return Unit
    }
}
