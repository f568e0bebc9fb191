/*
 * A single class runs eight different resumable bodies, and the [kind] value chosen at
 * construction decides which one. Calling f first calls m, which builds a fresh instance from this
 * instance's saved slots and the incoming value. f then runs o on that copy, so the template
 * object's slots are not changed by a run. Inside o, each body writes its live locals into the
 * savedFirst to savedFourth slots and sets [state] before every call that can return
 * COROUTINE_SUSPENDED. A later resume can then read those slots back and continue from the
 * matching label. Any state a body does not expect makes it throw IllegalStateException.
 */
package app.coroutine

import android.view.View
import app.lambda.b2_2
import app.lambda.e2_2
import app.lambda.i1_2
import app.lambda.j0_2
import app.lambda.k0_2
import app.lambda.o1_2
import app.lambda.o2_2
import app.lambda.q2_2
import app.lambda.v1_2
import com.google.android.gms.internal.ads.pc
import i2.l0_2
import i2.q0_2
import m0.b1_2
import q.a2_2
import q.c2_2
import q.j1_2
import q.s2_2
import r0.k1_2
import r0.m1_2
import r0.p1_2
import r0.s1_2
import r0.t1_2
import r0.v0_2
import s8.w0_2

// Several suspend lambda bodies share this class; [kind] picks the body and [state] is its resume label.
class SuspendLambdaBlock : a8.i_2, h8.e<Any?, Any?, Any?> {
    /**
     * Resume label of the running body. It starts at 0, which every body treats as its first
     * entry. Most bodies accept only 0 and 1; kind 0 also accepts 2, and the kind 7 body also
     * accepts 2 and 3.
     */
    @JvmField var state: Int = 0
    /**
     * Fixed by the constructor and read by f, m and o to choose the body. The two-argument
     * constructor sets 7 and the list constructor sets 0; the other constructors take it as a
     * parameter.
     */
    @JvmField val kind: Int
    /**
     * Set once at construction and passed unchanged into each copy that m builds. Its type depends
     * on kind, for example a list for kind 0 or a block for kind 7.
     */
    @JvmField val captured: Any?
    @JvmField var savedFirst: Any? = null
    @JvmField var savedSecond: Any? = null
    @JvmField var savedThird: Any? = null
    @JvmField var savedFourth: Any? = null

    /**
     * Used for kind 7. [block] is kept in [captured], and the collector later arrives through m
     * into savedThird. Kind 1 builds one of these around a j0_2 reader and hands it to p4.e.
     */
    constructor(block: h8.a_2<*>?, completion: y7.c_2<*>?) : super(2, completion as y7.c_2<Any?>?) {
        kind = 7
        captured = block
    }

    /**
     * Each branch gets a fresh instance from m and runs its body with u7.l_2.a as the first
     * result. For kinds 3 and 7, f returns COROUTINE_SUSPENDED whatever o returned; the other
     * kinds pass back o's own return value.
     */
    override fun f(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> (m(p1, p2 as y7.c_2<*>) as SuspendLambdaBlock).o(u7.l_2.a)
            1 -> (m(p1, p2 as y7.c_2<*>) as SuspendLambdaBlock).o(u7.l_2.a)
            2 -> (m(p1, p2 as y7.c_2<*>) as SuspendLambdaBlock).o(u7.l_2.a)
            3 -> {
                (m(p1, p2 as y7.c_2<*>) as SuspendLambdaBlock).o(u7.l_2.a)
                z7.a_2.COROUTINE_SUSPENDED
            }
            4 -> (m(p1, p2 as y7.c_2<*>) as SuspendLambdaBlock).o(u7.l_2.a)
            5 -> (m(p1, p2 as y7.c_2<*>) as SuspendLambdaBlock).o(u7.l_2.a)
            6 -> (m(p1, p2 as y7.c_2<*>) as SuspendLambdaBlock).o(u7.l_2.a)
            else -> {
                (m(p1, p2 as y7.c_2<*>) as SuspendLambdaBlock).o(u7.l_2.a)
                z7.a_2.COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * The copy takes the template's slots in the order its constructor expects. The incoming
     * [value] goes into savedThird for kinds 0 and 7 and into savedSecond for kinds 3 to 6. Kinds
     * 1 and 2 drop it.
     */
    override fun m(value: Any?, completion: y7.c_2<*>): y7.c_2<u7.l_2> {
        return when (kind) {
            0 -> SuspendLambdaBlock(savedFourth as List<*>?, captured as ArrayList<Any?>?, completion).also { it.savedThird = value }
            1 -> SuspendLambdaBlock(savedFirst as i1_2?, savedSecond as v0_2?, savedThird as x2.t_2?, savedFourth as b1_2?, captured as x2.j_2?, completion, 1)
            2 -> SuspendLambdaBlock(savedFirst as z.c_2?, savedSecond as x2.s_2?, savedThird as i1_2?, savedFourth as o2_2?, captured as q2_2?, completion, 2)
            // Kinds 3 and 4 use the constructor whose second parameter lands in savedThird. The
            // value set here in savedSecond is the scope that o later casts to s8.u_2.
            3 -> SuspendLambdaBlock(savedFirst as l0_2?, savedThird as h8.c_2<*, *>?, savedFourth as k0.b_2?, captured as k0.n_2?, completion, 3).also { it.savedSecond = value }
            4 -> SuspendLambdaBlock(savedFirst as b2.c0_2?, savedThird as e2_2?, savedFourth as b2_2?, captured as j1_2?, completion, 4).also { it.savedSecond = value }
            5 -> SuspendLambdaBlock(savedThird as s2_2?, savedFourth as c2_2?, captured as i8.s_2<*>?, completion, 5).also { it.savedSecond = value }
            6 -> SuspendLambdaBlock(savedThird as t1_2?, savedFourth as s1_2?, captured as q0_2?, completion, 6).also { it.savedSecond = value }
            else -> SuspendLambdaBlock(captured as h8.a_2<*>?, completion).also { it.savedThird = value }
        } as y7.c_2<u7.l_2>
    }

    override fun o(result: Any?): Any? {
        when (kind) {
            // Kind 0 body: it walks the list held in savedFourth, accumulating into the captured
            // list, and carries the value m stored in savedThird through as its result.
            0 -> {
                val st = state
                val current: Any?
                val items: MutableList<Any?>
                val iterator: Iterator<*>
                if (st != 0) {
                    if (st != 1) {
                        if (st != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        iterator = savedFirst as Iterator<*>
                        items = savedThird as MutableList<Any?>
                        e7.e.T(result)
                        current = result
                    } else {
                        current = savedSecond
                        iterator = savedFirst as Iterator<*>
                        items = savedThird as MutableList<Any?>
                        e7.e.T(result)
                        if (result as Boolean) {
                            items.add(ThemeColor(1, null))
                            savedThird = items
                            savedFirst = iterator
                            savedSecond = null
                            state = 2
                            throw NullPointerException()
                        }
                    }
                } else {
                    // First entry: the value that m placed in savedThird becomes the running
                    // result. The iterator comes from a fresh pass over savedFourth.
                    e7.e.T(result)
                    current = savedThird
                    val source: Iterable<*> = savedFourth as List<*>
                    items = captured as ArrayList<Any?>
                    iterator = source.iterator()
                }
                // If the list is empty, the body returns the value passed to f unchanged. For
                // example, an empty source with an argument X returns X.
                if (!iterator.hasNext()) {
                    return current
                }
                if (iterator.next() != null) {
                    throw ClassCastException()
                }
                savedThird = items
                savedFirst = iterator
                savedSecond = current
                state = 1
                throw NullPointerException()
            }
            // Kind 1 body: it collects a flow built around savedSecond and ends with b0.v_2.k on
            // the i1_2 in savedFirst. That call runs on normal completion, on a failed resume, and
            // on any throw while starting the collection.
            1 -> {
                val textFieldState = savedFirst as i1_2
                val suspended = z7.a_2.COROUTINE_SUSPENDED
                val st = state
                if (st != 0) {
                    if (st != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        e7.e.T(result)
                    } catch (e: Throwable) {
                        b0.v_2.k(textFieldState)
                        throw e
                    }
                } else {
                    e7.e.T(result)
                    try {
                        val value = savedSecond as v0_2
                        val snapshotReader = j0_2(value, 0)
                        // The reader is wrapped in a kind 7 instance, so the flow from p4.e emits
                        // the reader's value each time it differs from the last one emitted.
                        val flowBlock = SuspendLambdaBlock(snapshotReader, null)
                        val flow = p4.e(flowBlock)
                        val collector = k0_2(textFieldState, savedThird as x2.t_2, savedFourth as b1_2, captured as x2.j_2, 0)
                        // State is set before collecting, so a suspended collection resumes in the
                        // st == 1 branch. That branch only checks the result and then falls
                        // through to the cleanup.
                        state = 1
                        if (flow.e(collector, this) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        b0.v_2.k(textFieldState)
                        throw e
                    }
                }
                // Reached after a collection finishes without suspending, or after a resume.
                // Either way the cleanup runs exactly once before returning.
                b0.v_2.k(textFieldState)
                return u7.l_2.a
            }
            // Kind 2 body: it finds a rectangle for the offset derived from the field value, then
            // hands that rectangle to the z.c_2 requester.
            2 -> {
                var outcome: Any? = u7.l_2.a
                val suspended = z7.a_2.COROUTINE_SUSPENDED
                val st = state
                if (st != 0) {
                    if (st != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    e7.e.T(result)
                } else {
                    e7.e.T(result)
                    val requester = savedFirst as z.c_2
                    val fieldValue = savedSecond as x2.s_2
                    val layoutState: o1_2 = (savedThird as i1_2).a
                    val textLayout = (savedFourth as o2_2).a
                    val offsetMapping = captured as q2_2
                    // State is set to 1 before the requester call. A resume then only needs to
                    // check the result, and outcome stays u7.l_2.a.
                    state = 1
                    val offset = offsetMapping.a(s2.l0_2.e(fieldValue.b))
                    val rect: n1.c_2
                    // Rectangle selection works like this. An offset inside the text uses its own
                    // box. An offset at or past the end uses the box at offset - 1; for example,
                    // text of length 5 and offset 5 uses index 4.
                    if (offset < textLayout.a.a.k_3.length) {
                        rect = textLayout.b(offset)
                    } else if (offset != 0) {
                        rect = textLayout.b(offset - 1)
                    } else {
                        // Only offset 0 with no usable text reaches this branch. It builds a
                        // rectangle 1 unit wide at the origin, and its height is taken from the
                        // low 32 bits of the packed size.
                        val size = v1_2.b(layoutState.b, layoutState.g, layoutState.h)
                        rect = n1.c_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    val requested = requester.a(rect, this)
                    // The body returns COROUTINE_SUSPENDED only when the requester returned it;
                    // any other value from the requester is replaced by u7.l_2.a.
                    if ((if (requested !== suspended) outcome else requested) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Kind 3 body: it builds an input request for the l0_2's view, publishes it in
            // session.c, and then suspends inside view.a.
            3 -> {
                val session = savedFourth as k0.b_2
                val view = savedFirst as l0_2
                val suspended = z7.a_2.COROUTINE_SUSPENDED
                val st = state
                if (st == 0) {
                    e7.e.T(result)
                    val scope = savedSecond as s8.u_2
                    val hostView: View = view.j
                    val inputMethodManager = k0.l_2(hostView)
                    val request = k0.s_2(view.j, k0.a_2(captured as k0.n_2), inputMethodManager)
                    // When j0.e.a is set, a SuspendLambdaGroup of kind 10 is launched in the scope
                    // with the session and the input method manager, alongside this body.
                    if (j0.e.a) {
                        s8.w_2.q(scope, null, SuspendLambdaGroup(session, inputMethodManager, null, 10), 3)
                    }
                    // The optional callback from savedThird sees the request before it is stored
                    // in session.c.
                    val callback = savedThird as h8.c_2<Any?, Any?>?
                    callback?.h(request)
                    session.c = request
                    try {
                        // Any exception from view.a clears session.c before it propagates, so the
                        // session is not left pointing at a request that failed.
                        state = 1
                        view.a(request, this)
                        return suspended
                    } catch (e: Throwable) {
                        session.c = null
                        throw e
                    }
                }
                // After a resume, every exit from state 1 goes through the catch below, which
                // clears session.c and rethrows.
                if (st != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    e7.e.T(result)
                    throw pc()
                } catch (e: Throwable) {
                    session.c = null
                    throw e
                }
            }
            // Kind 4 body: it builds a q.c0_2 from the scope and the three saved objects, then
            // runs it through q.o2_2.d on the b2.c0_2 pointer scope.
            4 -> {
                val suspended = z7.a_2.COROUTINE_SUSPENDED
                val st = state
                if (st != 0) {
                    if (st != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    e7.e.T(result)
                } else {
                    e7.e.T(result)
                    val scope = savedSecond as s8.u_2
                    val pointerScope = savedFirst as b2.c0_2
                    val detector = q.c0_2(scope, savedThird as e2_2, savedFourth as b2_2, captured as j1_2, null)
                    state = 1
                    if (q.o2_2.d(pointerScope, detector, this) == suspended) {
                        return suspended
                    }
                }
                return u7.l_2.a
            }
            // Kind 5 body: it applies a drag delta for the current event, then keeps feeding later
            // events into owner.e_2 and applying deltas until an event has its c flag set.
            5 -> {
                val dragLogic = savedFourth as c2_2
                val latestEvent = captured as i8.s_2<Any?>
                val owner = savedThird as s2_2
                val suspended = z7.a_2.COROUTINE_SUSPENDED
                val st = state
                var awaited: Any?
                var eventRef: i8.s_2<Any?>
                val scope: a2_2
                // On resume, the event holder and the a2_2 scope come back from savedFirst and
                // savedSecond, and the awaited value is the resumed result.
                if (st != 0) {
                    if (st != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    eventRef = savedFirst as i8.s_2<Any?>
                    scope = savedSecond as a2_2
                    e7.e.T(result)
                    awaited = result
                } else {
                    e7.e.T(result)
                    scope = savedSecond as a2_2
                    // The delta from the current event is converted through target.d and target.h,
                    // scope.a(1, ...), target.e and target.g, in that order.
                    val delta = dragLogic.i(dragLogic.e((latestEvent.j as q.q2_2).a))
                    val target = owner.a_3
                    target.g(target.e(scope.a(1, target.h(target.d(delta)))))
                    // If the first event already has c set, the body ends without waiting for more
                    // events.
                    if ((latestEvent.j as q.q2_2).c) {
                        return u7.l_2.a
                    }
                    // Before suspending on the next event, the scope and holder are stored in the
                    // saved slots so the resume branch can restore them.
                    val events = owner.f
                    savedSecond = scope
                    savedFirst = latestEvent
                    state = 1
                    awaited = s8.w_2.e(SuspendLambdaGroup(events, null, 23), this)
                    if (awaited == suspended) {
                        return suspended
                    }
                    eventRef = latestEvent
                }
                while (true) {
                    eventRef.j = awaited
                    val event = latestEvent.j as q.q2_2
                    // Each event position is a packed Long. The high 32 bits hold the float bits
                    // given to tracker.k, and the low 32 bits hold those given to tracker.l, both
                    // at the event's time b.
                    val tracker = owner.e_2
                    val time = event.b
                    val position = event.a
                    (tracker.k as c2.e).a(Float.fromBits((position shr 32).toInt()), time)
                    (tracker.l as c2.e).a(Float.fromBits((position and 0xffffffffL).toInt()), time)
                    // Whatever s2_2.e takes from owner.f is fed to the tracker in the same way. It
                    // is then folded into the held event through its a method before the delta is
                    // computed.
                    val pending = s2_2.e(owner.f)
                    if (pending != null) {
                        val pendingTracker = owner.e_2
                        val pendingTime = pending.b
                        val pendingPosition = pending.a
                        (pendingTracker.k as c2.e).a(Float.fromBits((pendingPosition shr 32).toInt()), pendingTime)
                        (pendingTracker.l as c2.e).a(Float.fromBits((pendingPosition and 0xffffffffL).toInt()), pendingTime)
                        latestEvent.j = (latestEvent.j as q.q2_2).a(pending)
                    }
                    val delta = dragLogic.i(dragLogic.e((latestEvent.j as q.q2_2).a))
                    val target = owner.a_3
                    target.g(target.e(scope.a(1, target.h(target.d(delta)))))
                    // The loop's only exit is an event with c set. Otherwise the body suspends on
                    // the next event, which another kind 23 SuspendLambdaGroup delivers.
                    if ((latestEvent.j as q.q2_2).c) {
                        break
                    }
                    val events = owner.f
                    savedSecond = scope
                    savedFirst = latestEvent
                    state = 1
                    awaited = s8.w_2.e(SuspendLambdaGroup(events, null, 23), this)
                    if (awaited == suspended) {
                        return suspended
                    }
                    eventRef = latestEvent
                }
                return u7.l_2.a
            }
            // Kind 6 body: it registers a job on the t1_2, installs a global f1 observer, and adds
            // the t1_2's y to the shared running set. It then runs an h0.k_2 body and undoes the
            // job and observer on both success and failure.
            6 -> {
                val suspended = z7.a_2.COROUTINE_SUSPENDED
                val st = state
                val job: w0_2
                val observerHandle: f1.g_2
                // Only the first entry performs registration. A resume restores the observer
                // handle and job from savedFirst and savedSecond.
                if (st == 0) {
                    e7.e.T(result)
                    job = s8.w_2.k((savedSecond as s8.u_2).f())
                    val recomposer = savedThird as t1_2
                    // The checks and the assignment of d happen under the t1_2's lock c. This way
                    // a stored close cause, a state at or below ShuttingDown, or an existing job
                    // rejects the start before d is set.
                    synchronized(recomposer.c) {
                        val closeCause = recomposer.e
                        if (closeCause != null) {
                            throw closeCause
                        }
                        if ((recomposer.u.value as p1_2).compareTo(p1_2.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.d != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        recomposer.d = job
                        if (recomposer.y() != null) {
                            r0.k_2.a("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    val observerOwner = savedThird as t1_2
                    val observer = b0.d0_2(15, observerOwner)
                    f1.o_2.e(f1.o_2.a)
                    // The observer is appended to f1.o_2.h while holding f1.o_2.c. The returned
                    // f1.g_2 handle is used later through its a method, on both exit paths.
                    synchronized(f1.o_2.c) {
                        f1.o_2.h = v7.l_2.t0(f1.o_2.h, observer)
                    }
                    observerHandle = f1.g_2(observer)
                    val composerInfo = (savedThird as t1_2).y
                    // Adds this recomposer's info to the shared set of running recomposers.
                    do {
                        // The running set is a linked map whose entries hold a link pair, with
                        // first key j and last key k. Adding Y to a set holding only X links X to
                        // Y, adds Y with link (X, none), and makes Y the last key. Adding into an
                        // empty set makes the key both first and last.
                        val runningFlow = t1_2.z
                        var current: Any? = runningFlow.value
                        var updated = current as z0.b_2
                        val none = a1.b_2.a
                        val entries = updated.l
                        // If the key is already present, updated stays identical to current and
                        // the loop exits without a write.
                        if (!entries.containsKey(composerInfo)) {
                            if (updated.isEmpty()) {
                                val added = entries.b(composerInfo, z0.a_2(none, none))
                                updated = z0.b_2(composerInfo, composerInfo, added)
                            } else {
                                val lastKey = updated.k
                                val lastLink = entries.get(lastKey) as z0.a_2
                                val added = entries.b(lastKey, z0.a_2(lastLink.a, composerInfo)).b(composerInfo, z0.a_2(lastKey, none))
                                updated = z0.b_2(updated.j, composerInfo, added)
                            }
                        }
                        if (current === updated) {
                            break
                        }
                        // A null current value is swapped for w8.c_2.b before retrying. The loop
                        // repeats until runningFlow.i accepts the current and updated pair.
                        val nullSymbol = w8.c_2.b
                        if (current == null) {
                            current = nullSymbol
                        }
                    } while (!runningFlow.i(current, updated))
                } else {
                    if (st != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    observerHandle = savedFirst as f1.g_2
                    job = savedSecond as w0_2
                }
                // Only the first entry scans compositions and starts the body. A resumed call only
                // checks the result and then falls through to the shared teardown.
                try {
                    if (st == 0) {
                        val running = savedThird as t1_2
                        val compositions = synchronized(running.c) {
                            running.D()
                        }
                        // The list is copied from D() under the lock, but walked outside it. Every
                        // m1_2 element with a non-null composition a gets s(element, null).
                        val size = compositions.size
                        for (i in 0 until size) {
                            for (element in (compositions[i] as r0.o_2).o.l) {
                                val scope = element as? m1_2
                                if (scope != null) {
                                    val composition = scope.a
                                    composition?.s(scope, null)
                                }
                            }
                        }
                        // The job and observer handle are saved before state becomes 1, because
                        // the resume branch and both teardown paths need them.
                        val body = h0.k_2(savedFourth as s1_2, captured as q0_2, null, 12)
                        savedSecond = job
                        savedFirst = observerHandle
                        state = 1
                        if (s8.w_2.e(body, this) == suspended) {
                            return suspended
                        }
                    } else {
                        e7.e.T(result)
                    }
                } catch (e: Throwable) {
                    // Failure teardown mirrors the success path below. The observer is disposed, d
                    // is cleared only if it still holds this job, and r0.c_2.b is called with y
                    // before rethrowing.
                    observerHandle.a()
                    val stopped = savedThird as t1_2
                    synchronized(stopped.c) {
                        if (stopped.d === job) {
                            stopped.d = null
                        }
                        if (stopped.y() != null) {
                            r0.k_2.a("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    r0.c_2.b((savedThird as t1_2).y)
                    throw e
                }
                // Success teardown leaves d alone if another job has replaced it since this body
                // registered.
                observerHandle.a()
                val stopped = savedThird as t1_2
                synchronized(stopped.c) {
                    if (stopped.d === job) {
                        stopped.d = null
                    }
                    if (stopped.y() != null) {
                        r0.k_2.a("called outside of runRecomposeAndApplyChanges")
                    }
                }
                r0.c_2.b((savedThird as t1_2).y)
                return u7.l_2.a
            }
            else -> {
                // Kind 7 body: it evaluates [block] through a r0.c2_2 reader tied to a change
                // channel, emits the first value, and then re-evaluates after each change. A value
                // is emitted again only when it is not equal to the last emitted one.
                val block = captured as h8.a_2<*>
                val suspended = z7.a_2.COROUTINE_SUSPENDED
                val st = state
                val collector: v8.e<Any?>
                val readObserver: r0.c2_2
                val changes: u8.g_2<Any?>
                var lastValue: Any? = null
                if (st == 0) {
                    e7.e.T(result)
                    collector = savedThird as v8.e<Any?>
                    // The reader's j_3 holds the r0.b2_2 that the failure path below tears down.
                    // The channel comes from u8.j_2.a(1, 6, null).
                    readObserver = r0.c2_2()
                    readObserver.j_3 = r0.b2_2()
                    changes = u8.j_2.a(1, 6, null)
                } else {
                    // Labels are 1 after the first emit, 2 while waiting on the channel, and 3
                    // after a later emit. On resume, savedSecond restores the last value.
                    if (st != 1 && st != 2 && st != 3) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    lastValue = savedSecond
                    changes = savedFourth as u8.g_2<Any?>
                    readObserver = savedFirst as r0.c2_2
                    collector = savedThird as v8.e<Any?>
                }
                try {
                    if (st == 0) {
                        // All four slots are written before each suspending call, because a resume
                        // rebuilds its locals only from them.
                        lastValue = readObserver.g(changes, block)
                        savedThird = collector
                        savedFirst = readObserver
                        savedFourth = changes
                        savedSecond = lastValue
                        state = 1
                        if (collector.c(lastValue, this) == suspended) {
                            return suspended
                        }
                    } else {
                        e7.e.T(result)
                    }
                    // A resume from label 1 or 3 goes back to waiting on the channel. A resume
                    // from label 2 has already received a change and goes straight to
                    // re-evaluating.
                    if (st != 2) {
                        savedThird = collector
                        savedFirst = readObserver
                        savedFourth = changes
                        savedSecond = lastValue
                        state = 2
                        if (changes.c(this) == suspended) {
                            return suspended
                        }
                    }
                    do {
                        val next = readObserver.g(changes, block)
                        // Values are compared with equals. For a sequence A, A, B, only A and then
                        // B reach the collector.
                        if (next != lastValue) {
                            savedThird = collector
                            savedFirst = readObserver
                            savedFourth = changes
                            savedSecond = next
                            // savedSecond holds next before the emit. A resume from label 3
                            // therefore treats the emitted value as the last value.
                            state = 3
                            if (collector.c(next, this) == suspended) {
                                return suspended
                            }
                            lastValue = next
                        }
                        savedThird = collector
                        savedFirst = readObserver
                        savedFourth = changes
                        savedSecond = lastValue
                        state = 2
                    } while (changes.c(this) != suspended)
                    // The body loops for as long as the channel wait does not suspend, so it only
                    // leaves by suspending or by throwing.
                    return suspended
                } catch (e: Throwable) {
                    // When a manager is present, it gets f with the channel and then g. The
                    // failure path then calls h on the manager and clears j_3 before rethrowing.
                    val activeManager = readObserver.j_3 as e6.p_2?
                    if (activeManager != null) {
                        activeManager.f(changes)
                        activeManager.g()
                    }
                    val manager = readObserver.j_3 as e6.p_2?
                    if (manager == null) {
                        k1_2.b("Called dispose on a manager that has been disposed of")
                    }
                    manager!!.h()
                    readObserver.j_3 = null
                    throw e
                }
            }
        }
    }

    /**
     * Used for kinds 1 and 2, which fill all five slots.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, captured: Any?, completion: y7.c_2<*>?, kind: Int) : super(2, completion as y7.c_2<Any?>?) {
        this.kind = kind
        savedFirst = first
        savedSecond = second
        savedThird = third
        savedFourth = fourth
        this.captured = captured
    }

    /**
     * Used for kinds 5 and 6. savedFirst and savedSecond start empty, and m later fills
     * savedSecond with the scope.
     */
    constructor(third: Any?, fourth: Any?, captured: Any?, completion: y7.c_2<*>?, kind: Int) : super(2, completion as y7.c_2<Any?>?) {
        this.kind = kind
        savedThird = third
        savedFourth = fourth
        this.captured = captured
    }

    /**
     * Used for kinds 3 and 4. The second parameter is stored in savedThird, where o reads it as a
     * callback or as an e2_2.
     */
    constructor(first: Any?, callback: u7.c_2<*>?, fourth: Any?, captured: Any?, completion: y7.c_2<*>?, kind: Int) : super(2, completion as y7.c_2<Any?>?) {
        this.kind = kind
        savedFirst = first
        savedThird = callback
        savedFourth = fourth
        this.captured = captured
    }

    /**
     * Used for kind 0: [source] is the list o iterates over and [items] is the list it adds to.
     */
    constructor(source: List<*>?, items: ArrayList<Any?>?, completion: y7.c_2<*>?) : super(2, completion as y7.c_2<Any?>?) {
        kind = 0
        savedFourth = source
        captured = items
    }
}
