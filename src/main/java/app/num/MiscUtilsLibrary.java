/*
 * Static helpers. One applies a title rule and then an icon callback to two composers; another
 * appends a formatted time followed by a separator. A third stores the current wall-clock time in
 * a Bundle under a given key, and a fourth mixes a key's hash with a seed and a multiplier. The
 * last releases a resource according to its runtime type. These methods share no state, and each
 * call stands alone.
 */
package app.num;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import app.calculator.Key;

import app.prefs.Prefs;

import app.rules.Callback;
import app.rules.ChordRule;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import app.format.Formatter;

import app.ui.Composer;
import app.ui.ComposerUtils;

/**
 * Decompiled library code: the members of the R8-merged MiscUtils that belong to the UI and
 * library side (Compose, a preferences bundle, a text style hash, the desugared
 * AutoCloseable close used by the ViewModel closeables in ResourceRegistry). Kept out of the
 * build; the served libraries are built instead.
 */
public abstract class MiscUtilsLibrary {
    public static void configureTwoTargets(int resId, Composer title, ChordRule titleRule, Composer icon, Callback iconRule) {
        ComposerUtils.applyRule(titleRule, resId, title);
        ComposerUtils.applyCallback(icon, iconRule);
    }

    /**
     * The separator comes after the time, so repeated calls leave a trailing separator, as in
     * "t1,t2,".
     */
    public static void appendTime(long time, StringBuilder sb, String separator) {
        sb.append((Object) Formatter.format(time));
        sb.append(separator);
    }


    /**
     * The prefs argument is only checked for null, and a null value throws; the stored value is
     * System.currentTimeMillis().
     */
    public static void putCurrentTime(Prefs prefs, Bundle bundle, String key) {
        prefs.getClass();
        bundle.putLong(key, System.currentTimeMillis());
    }


    /**
     * Example: a hashCode of 10, a seed of 3 and a result of 31 give (10 + 3) * 31 = 403; large
     * products wrap around in int arithmetic.
     */
    public static int hashObject(Key key, int seed, int result) {
        return (key.hashCode() + seed) * result;
    }


    // Releases the resource in the way its type requires.
    public static void closeResource(AutoCloseable resource) throws Exception {
        if (resource instanceof AutoCloseable) {
            resource.close();
            return;
        }
        // The shared ForkJoinPool common pool is left running; any other executor is shut down,
        // and the call blocks until it has terminated.
        if (resource instanceof ExecutorService) {
            ExecutorService es = (ExecutorService) resource;
            if (es != ForkJoinPool.commonPool()) {
                boolean terminated = es.isTerminated();
                if (!terminated) {
                    es.shutdown();
                    boolean interrupted = false;
                    while (!terminated) {
                        try {
                            // The wait repeats in one-day slices until termination, so a slow
                            // executor can block the caller for as long as its tasks take.
                            terminated = es.awaitTermination(1, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            // The first interrupt escalates to shutdownNow; later interrupts just
                            // continue the wait.
                            if (!interrupted) {
                                es.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        // The interrupt flag cleared by the caught InterruptedException is set
                        // again, so the caller can still see that it was interrupted.
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        } else if (resource instanceof TypedArray) {
            ((TypedArray) resource).recycle();
            return;
        } else if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) resource).release();
            return;
        } else if (resource instanceof MediaDrm) {
            ((MediaDrm) resource).release();
        } else {
            // A null argument, or a type not matched above, ends here.
            throw new IllegalArgumentException();
        }
    }
}
