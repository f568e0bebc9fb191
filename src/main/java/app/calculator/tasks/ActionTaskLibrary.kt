// Library lambdas (Compose runtime and foundation internals) split from ActionTask; kept out of the build because the served library is built instead.
package app.calculator.tasks

import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs one of several bodies, chosen by kind, and reads receiver, value and extra as that body's
 * inputs, cast to the types the chosen branch expects.
 */
class ActionTaskLibrary(
    val receiver: Any?,
    val value: Any?,
    val extra: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * Builds kind 2 with composer as receiver, changes as value and group as extra; the block
     * argument is not stored.
     */
    constructor(composer: r0.e0_2, changes: v0.a_2, group: u0.g_2, block: r0.q0_2?) : this(composer, changes, group, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val owner = receiver as b1.c_2
                val holder = value as b1.d_2
                val slot = extra as i8.q_2
                owner.a()
                val counter: AtomicInteger = holder.l as b1.a_2
                val expected = slot.j
                // This is a compare-and-set retry loop: it decrements the counter only when bits
                // 27 to 30 equal slot.j, and otherwise writes the same value back. It repeats
                // until no other thread has changed the counter in between. Example: with current
                // = (3 shl 27) + 5 and expected 3, the counter becomes (3 shl 27) + 4.
                var current: Int
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == expected) current - 1 else current))
                return Unit
            }

            1 -> {
                val node = receiver as q.i_2
                val animation = value as q.u2_2
                val scrollState = extra as q.d_2
                val requests = node.C
                // Works from the last entry of requests.a backwards, and stops when none are left.
                while (true) {
                    val vector = requests.a
                    var size = vector.l
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // size now indexes the last entry, whose a() gives its bounds.
                    size--
                    val bounds = (vector.j[size] as q.g_2).a.invoke() as n1.c_2?
                    if (bounds != null && !q.i_2.K0(node, bounds, 0L, 0L, 3)) {
                        break
                    }
                    // Takes the entry at index l − 1 of the same vector and passes Unit to its b.
                    val queue = requests.a
                    (queue.k(queue.l - 1) as q.g_2).b.g(Unit)
                }
                // D is cleared only when B gives non-null bounds that K0 accepts; otherwise it
                // stays set for a later run.
                if (node.D) {
                    val focused = node.B.invoke() as n1.c_2?
                    if (focused != null && q.i_2.K0(node, focused, 0L, 0L, 3)) {
                        node.D = false
                    }
                }
                animation.e_2 = q.i_2.I0(node, scrollState, 0L)
                return Unit
            }

            2 -> {
                val composer = receiver as r0.e0_2
                val changes = value as v0.a_2
                val group = extra as u0.g_2
                val writer = composer.M
                val previousChanges = writer.b
                // Each field swapped below (writer.b, composer.G, composer.o, composer.v and
                // writer.e) is restored in a finally block in reverse order. As a result, the
                // throw leaves composer and writer as they were before this call.
                try {
                    writer.b = changes
                    val previousGroup = composer.G
                    val previousOffsets = composer.o
                    val previousStack = composer.v
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = group
                        val previousFlag = writer.e
                        try {
                            writer.e = false
                            // No block is kept for this kind, so running it throws.
                            throw NullPointerException()
                        } finally {
                            writer.e = previousFlag
                        }
                    } finally {
                        composer.G = previousGroup
                        composer.o = previousOffsets
                        composer.v = previousStack
                    }
                } finally {
                    writer.b = previousChanges
                }
            }

            11 -> {
                val start = receiver as u0.b_2?
                val source = value as u0.k_2
                val tracker = extra as v0.k0_2
                // Without a start, source.a is not called, and the offset read next is the current
                // source.t.
                if (start != null) {
                    source.a(source.c(start) - source.t)
                }
                val offset = source.t
                var lastIndex: Int? = null
                val groups = k8.a_2.k(source, null, offset, null)
                val last = v7.l_2.s0(groups) as g1.b_2?
                if (last != null) {
                    lastIndex = last.c
                }
                // When a last index is known, the first following entry is rebuilt from its first
                // two fields with lastIndex as the third, and the remaining entries are appended
                // after it.
                var following = tracker.c(lastIndex)
                if (lastIndex != null && !following.isEmpty()) {
                    val first = v7.l_2.l0(following) as g1.b_2
                    val rest = v7.l_2.k0(following)
                    following = v7.l_2.u0(k8.a_2.z(g1.b_2(first.a, first.b, lastIndex)), rest)
                }
                // The result joins groups with following, in that order, together with
                // tracker.f().
                return g1.a_2(v7.l_2.u0(groups, following), tracker.f())
            }

            12 -> {
                val state = receiver as r0.v_2
                val scope = value as w.t_2
                val config = extra as w.c_2
                val current = state.value as w.h_2
                val bridge = f1.b0_2((scope.e_2.e as x.h0_2).value as n8.d_2, current)
                return w.i_2(scope, current, config, bridge)
            }

            13 -> {
                val first: r0.j2 = receiver as r0.v0_2
                val second: r0.j2 = value as r0.v0_2
                // count is called once, and its result is truncated to an Int.
                val count = extra as () -> Any?
                return y.o_2(first.value as h8.g_2, second.value as (Any?) -> Any?, (count() as Number).toInt())
            }

            else -> {
                val node = receiver as z.h_2
                val bounds = z.h_2.I0(node, value as h2.g1_2, extra as b2.d_2)
                val result: n1.c_2?
                if (bounds != null) {
                    val container = node.x
                    // When the check holds, the message is passed to t.a_2.c before the bounds are
                    // computed.
                    if (e3.l_2.a(container.E, q.j_2.a)) {
                        t.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Negates both packed coordinates of the offset.
                    result = bounds.i(container.M0(bounds, container.J0(), 0L) xor -0x7fffffff80000000L)
                } else {
                    // No bounds from I0 gives a null result.
                    result = null
                }
                return result
            }
        }
        return Unit
    }
}
