/*
 * Coroutine state machine behind the countdown. create copies the two captured states into a fresh
 * instance, and invoke runs it from the start. invokeSuspend is re-entered after each suspension,
 * and label records whether it is resuming from a delay.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * The boggle countdown, the body of a LaunchedEffect keyed on the round: once a round has started
 * (round above 0), it takes one second off secondsLeft each second until it reaches 0.
 */
public final class EffectBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableIntState round;
    public final MutableIntState secondsLeft;
    public int label;

    public EffectBlock(MutableIntState round, MutableIntState secondsLeft, Continuation completion) {
        super(2, completion);
        this.round = round;
        this.secondsLeft = secondsLeft;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EffectBlock(round, secondsLeft, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EffectBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A cancelled delay resumes with a failure, which is rethrown here and ends the countdown.
        // This happens, for example, when the round key changes and the effect restarts.
        ResultKt.throwOnFailure(result);
        // The tick owed by the finished delay is taken here before the loop test, otherwise every
        // resumed second would be lost.
        if (label == 1) {
            // resumed after a one-second delay
            secondsLeft.setIntValue(secondsLeft.getIntValue() - 1);
        } else if (round.getIntValue() == 0) {
            // Round 0 means no round has started, so the effect ends without touching secondsLeft.
            return Unit.INSTANCE;
        }
        // Example: from 3 it waits and ticks 3 times, ending at 0; a value already at or below 0
        // ends at once.
        while (secondsLeft.getIntValue() > 0) {
            label = 1;
            // When delay suspends, this instance returns here later through invokeSuspend with
            // label 1. So the decrement just below only runs when delay returns without
            // suspending.
            if (DelayKt.delay(1000L, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            secondsLeft.setIntValue(secondsLeft.getIntValue() - 1);
        }
        return Unit.INSTANCE;
    }
}
