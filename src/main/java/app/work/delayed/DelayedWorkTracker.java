/*
 * Holds a scheduler, a clock and a per-instance map of pending work that starts empty; TAG is
 * built once, when the class loads, through Logger.makeTag.
 */
package app.work.delayed;

import app.time.Clock;

import app.logging.Logger;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG;
    public final Scheduler scheduler;
    public final Clock clock;
    public final HashMap pendingWork;

    static {
        String tag = Logger.makeTag("DelayedWorkTracker");
        TAG = tag;
    }

    public DelayedWorkTracker(Scheduler scheduler, Clock clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.pendingWork = new HashMap();
    }
}
