/*
 * Checks a TimerState against a TimerRequest through a(), returning whether the timer is done.
 */
package app.ui;

import r0.a2_2;
import x.TimerRequest;
import x.TimerState;

public final class TimerCondition implements a2_2 {
    public final Object state;
    public final Object request;

    public TimerCondition(Object state, Object request) {
        super();
        this.state = state;
        this.request = request;
    }

    @Override
    public boolean a() {
        TimerState timerState = (TimerState) this.state;
        TimerRequest timerRequest = (TimerRequest) this.request;

        // Once done is true, later calls return it without ticking the state or updating the
        // request.
        if (!timerState.done) {
            timerState.tick();
            long elapsed = TimerRequest.elapsedSince(timerState.base, timerRequest.elapsed);
            timerRequest.elapsed = elapsed;
            // done becomes the negation of reached for the limit and offset plus the new elapsed
            // value, so it turns true when reached reports false.
            timerState.done = !timerState.reached(timerState.limit, timerRequest.offset + elapsed);
        }

        return timerState.done;
    }
}
