package app.num;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import app.calc.JsOperations;
import app.calculator.Key;

import app.prefs.Prefs;

import app.rules.Callback;
import app.rules.ChordRule;

import app.lang.Checks;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import app.format.Formatter;

import app.ui.Composer;
import app.ui.ComposerUtils;

public abstract class MiscUtils {
    /**
     * Computes multiplier * field + addend in double; e.g. field 3, multiplier 2, addend 1 gives
     * 7.
     */
    public static double multiplyAddField(Object obj, String fieldName, double multiplier, double addend) {
        return (multiplier * JsOperations.toNumber(JsOperations.getProperty(obj, fieldName))) + addend;
    }

    /**
     * Division is in double, so nothing is truncated; e.g. field 3, multiplier 2, divisor 4 gives
     * 1.5.
     */
    public static double multiplyDivideField(Object obj, String fieldName, double multiplier, double divisor) {
        return (multiplier * JsOperations.toNumber(JsOperations.getProperty(obj, fieldName))) / divisor;
    }


    public static Object getFieldOfListItem(List list, String msg, List items, int index, String fieldName) {
        // Only list is checked against null; the element is read from items at index.
        Checks.checkNotNull(list, msg);
        return JsOperations.getProperty(JsOperations.elementAt(index, items), fieldName);
    }


    public static void configureTwoTargets(int resId, Composer title, ChordRule titleRule, Composer icon, Callback iconRule) {
        ComposerUtils.applyRule(titleRule, resId, title);
        ComposerUtils.applyCallback(icon, iconRule);
    }
    /**
     * The separator goes after the time, so every appended entry ends with it.
     */
    public static void appendTime(long time, StringBuilder sb, String separator) {
        sb.append((Object) Formatter.format(time));
        sb.append(separator);
    }

    public static void putCurrentTime(Prefs prefs, Bundle bundle, String key) {
        // Forces a NullPointerException for a null prefs before the bundle is written.
        prefs.getClass();
        bundle.putLong(key, System.currentTimeMillis());
    }

    public static Double addBoxed(Double num, double d) {
        return JsOperations.toNumber(num) + d;
    }

    /**
     * Operand order is reversed: the result is d minus num, e.g. num 2, d 10 gives 8.
     */
    public static Double subtractBoxed(Double num, double d) {
        return d - JsOperations.toNumber(num);
    }

    public static ClassCastException classCastFor(Object obj) {
        // A null obj throws NullPointerException here instead of returning the exception.
        obj.getClass();
        return new ClassCastException();
    }

    public static Double multiplyBoxed(Double num, double d) {
        return JsOperations.toNumber(num) * d;
    }

    public static Double divideBoxed(Double num, double d) {
        return JsOperations.toNumber(num) / d;
    }

    /**
     * Result is d minus the value, e.g. value 2, d 10 gives 8.
     */
    public static Double subtractFromObject(Object obj, double d) {
        return d - JsOperations.toNumber(obj);
    }

    public static Double multiplyObject(Object obj, double d) {
        return d * JsOperations.toNumber(obj);
    }

    /**
     * d is the dividend, e.g. value 4, d 10 gives 2.5.
     */
    public static Double divideByObject(Object obj, double d) {
        return d / JsOperations.toNumber(obj);
    }

    /**
     * d is the dividend, e.g. num 4, d 10 gives 2.5.
     */
    public static Double divideIntoBoxed(Double num, double d) {
        return d / JsOperations.toNumber(num);
    }

    public static String concat(String str1, String str2) {
        return str1 + str2;
    }

    public static String concat3(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }

    public static Double multiplyField(Object obj, String fieldName, double multiplier) {
        return multiplier * JsOperations.toNumber(JsOperations.getProperty(obj, fieldName));
    }

    /**
     * The parameter named divisor is the dividend: field 4, divisor 10 gives 2.5.
     */
    public static Double divideField(Object obj, String fieldName, double divisor) {
        return divisor / JsOperations.toNumber(JsOperations.getProperty(obj, fieldName));
    }

    /**
     * Folds one field into a running hash; int overflow wraps silently. With true, seed 0 and
     * result 31: (1231 + 0) * 31 = 38161.
     */
    public static int hashBoolean(int seed, int result, boolean flag) {
        return (Boolean.hashCode(flag) + seed) * result;
    }

    public static int hashFloat(float value, int seed, int result) {
        return (Float.hashCode(value) + seed) * result;
    }

    public static int hashLong(int seed, int result, long value) {
        // Long.hashCode XORs the high and low 32 bits before the seed is added.
        return (Long.hashCode(value) + seed) * result;
    }

    /**
     * A null key throws NullPointerException.
     */
    public static int hashObject(Key key, int seed, int result) {
        return (key.hashCode() + seed) * result;
    }

    /**
     * Returns the whole buffer, including anything sb already held.
     */
    public static String appendFloatAndChar(StringBuilder sb, float prefix, char suffix) {
        sb.append(prefix);
        sb.append(suffix);
        return sb.toString();
    }

    public static String buildString(int value, String start, String end) {
        return new StringBuilder(start).append(value).append(end).toString();
    }

    /**
     * Returns the builder so the caller can keep appending.
     */
    public static StringBuilder buildIntString(int value, String start, String end) {
        return new StringBuilder(start).append(value).append(end);
    }

    /**
     * Returns the whole buffer, including anything sb already held.
     */
    public static String appendAllToString(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        return sb.toString();
    }

    public static void appendStrings(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }


    // Releases the resource in the way its type requires.
    public static void closeResource(AutoCloseable resource) throws Exception {
        // Any non-null argument passes this test because of the declared type and is closed here.
        // Null fails every test and ends in IllegalArgumentException.
        if (resource instanceof AutoCloseable) {
            resource.close();
            return;
        }
        if (resource instanceof ExecutorService) {
            ExecutorService es = (ExecutorService) resource;
            if (es != ForkJoinPool.commonPool()) {
                boolean terminated = es.isTerminated();
                if (!terminated) {
                    es.shutdown();
                    boolean interrupted = false;
                    while (!terminated) {
                        try {
                            terminated = es.awaitTermination(1, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                es.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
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
            throw new IllegalArgumentException();
        }
    }
}
