package app.calculator.tasks

val EMPTY_STACK_TRACE: Array<StackTraceElement> = arrayOf()

val EMPTY_TABLE: b1.s_2 = b1.s_2(0, LongArray(0), arrayOfNulls<Any>(0))

/** Shifts the bits into the position of the given slot. */
fun shiftBySlot(bits: Int, slot: Int): Int {
    // Slots wrap every 10 and each takes 3 bits after bit 0. For example, slot 12 gives a shift of
    // 7, and the shift always falls between 1 and 28.
    return bits shl (slot % 10 * 3 + 1)
}

// Get the current Thread ID
fun currentThreadId(): Long = Thread.currentThread().id

fun invokeContent(composer: r0.e0_2, content: Function2<r0.e0_2, Int, Unit>) {
    content(composer, 1)
}

/** Reuses the remembered lambda and invalidates its scopes when the block changes. */
fun rememberKeyed(key: Int, block: u7.c_2, composer: r0.e0_2): b1.k_2 {
    var remembered: Any? = composer.L()
    // The sentinel marks an empty slot, so the lambda is created and stored only on first
    // composition.
    if (remembered == r0.j_2.a) {
        remembered = b1.k_2(key, true, block)
        composer.g0(remembered)
    }
    val lambda = remembered as b1.k_2
    if (lambda.l != block) {
        lambda.l = block
        // Scopes are invalidated only when the lambda is tracked. Both the single scope and the
        // list are emptied, so each scope is invalidated once per change.
        if (lambda.k) {
            val scope = lambda.m
            if (scope != null) {
                val owner = scope.a
                if (owner != null) {
                    owner.s(scope, null)
                }
                lambda.m = null
            }
            val scopes = lambda.n
            if (scopes != null) {
                val size = scopes.size
                for (index in 0 until size) {
                    val item = scopes.get(index) as r0.m1_2
                    val owner = item.a
                    if (owner != null) {
                        owner.s(item, null)
                    }
                }
                scopes.clear()
            }
        }
    }
    return lambda
}

/** Whether [scope] may be replaced by [other]. */
fun matchesRecord(scope: r0.m1_2?, other: r0.m1_2): Boolean {
    // A null scope always matches. Otherwise the two must be equal or share c, unless b() reports
    // false.
    return scope == null || scope is r0.m1_2 && (!scope.b() || scope == other || scope.c == other.c)
}
