/*
 * Static helpers that convert values to double through JsOperations.toNumber, sometimes after
 * reading a named property of a target object, and apply one or two arithmetic steps. Most
 * arithmetic helpers box their result as Double, while multiplyAddField and multiplyDivideField
 * return primitive doubles. Further helpers join strings, append to a StringBuilder, and fold a
 * boolean, float or long hash into a running int hash.
 */
package app.num;

import app.calc.JsOperations;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class MiscUtils {
    /**
     * Computes multiplier times the field plus addend: field 3, multiplier 2, addend 1 gives 7.0.
     */
    public static double multiplyAddField(Object target, String fieldName, double multiplier, double addend) {
        return (multiplier * JsOperations.toNumber(JsOperations.getProperty(target, fieldName))) + addend;
    }

    /**
     * Field 6, multiplier 2, divisor 4 gives 3.0; a zero divisor follows double rules and gives an
     * infinity or NaN rather than throwing.
     */
    public static double multiplyDivideField(Object target, String fieldName, double multiplier, double divisor) {
        return (multiplier * JsOperations.toNumber(JsOperations.getProperty(target, fieldName))) / divisor;
    }


    /**
     * Only list is null-checked, with msg used as the parameter name in the resulting
     * NullPointerException; the element is read from items at index, not from list.
     */
    public static Object getFieldOfListItem(List list, String msg, List items, int index, String fieldName) {
        Intrinsics.checkNotNullParameter(list, msg);
        return JsOperations.getProperty(JsOperations.elementAt(index, items), fieldName);
    }


    /**
     * Value 2 and addend 3 gives 5.0.
     */
    public static Double addBoxed(Double value, double addend) {
        return JsOperations.toNumber(value) + addend;
    }

    /**
     * minuend minus value, e.g. value 2, minuend 10 gives 8.
     */
    public static Double subtractBoxedFrom(Double value, double minuend) {
        return minuend - JsOperations.toNumber(value);
    }

    public static ClassCastException classCastFor(Object value) {
        // A null value throws NullPointerException here instead of returning the exception.
        value.getClass();
        return new ClassCastException();
    }

    /**
     * Value 2.5 and multiplier 4 gives 10.0.
     */
    public static Double multiplyBoxed(Double value, double multiplier) {
        return JsOperations.toNumber(value) * multiplier;
    }

    public static Double divideBoxed(Double value, double divisor) {
        return JsOperations.toNumber(value) / divisor;
    }

    /**
     * Result is minuend minus the value, e.g. value 2, minuend 10 gives 8.
     */
    public static Double subtractObjectFrom(Object value, double minuend) {
        return minuend - JsOperations.toNumber(value);
    }

    public static Double multiplyObject(Object value, double multiplier) {
        return multiplier * JsOperations.toNumber(value);
    }

    /**
     * dividend divided by the value, e.g. value 4, dividend 10 gives 2.5.
     */
    public static Double divideByObject(Object value, double dividend) {
        return dividend / JsOperations.toNumber(value);
    }

    /**
     * dividend divided by the value, e.g. value 4, dividend 10 gives 2.5.
     */
    public static Double divideIntoBoxed(Double value, double dividend) {
        return dividend / JsOperations.toNumber(value);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static Double multiplyField(Object target, String fieldName, double multiplier) {
        return multiplier * JsOperations.toNumber(JsOperations.getProperty(target, fieldName));
    }

    /**
     * The dividend divided by the field: field 4, dividend 10 gives 2.5.
     */
    public static Double divideByField(Object target, String fieldName, double dividend) {
        return dividend / JsOperations.toNumber(JsOperations.getProperty(target, fieldName));
    }

    /**
     * Adds the seed to the flag's hash and multiplies by result, wrapping on int overflow: true
     * has hash 1231, so seed 0 and result 31 gives 38161.
     */
    public static int hashBoolean(int seed, int result, boolean flag) {
        return (Boolean.hashCode(flag) + seed) * result;
    }

    /**
     * Float.hashCode is the float's bit pattern as an int, so 0.0f and -0.0f give different
     * results.
     */
    public static int hashFloat(float value, int seed, int result) {
        return (Float.hashCode(value) + seed) * result;
    }

    /**
     * Long.hashCode folds the high 32 bits into the low ones, so small non-negative values such as
     * 5 hash to themselves.
     */
    public static int hashLong(int seed, int result, long value) {
        return (Long.hashCode(value) + seed) * result;
    }

    /**
     * Mutates the caller's builder and returns its whole contents: a builder holding "w=" with
     * 1.5f and 'x' yields "w=1.5x".
     */
    public static String appendFloatAndChar(StringBuilder sb, float prefix, char suffix) {
        sb.append(prefix);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Value 7 with start "[" and end "]" gives "[7]".
     */
    public static String buildString(int value, String start, String end) {
        return new StringBuilder(start).append(value).append(end).toString();
    }

    /**
     * Same as buildString but returns the builder so the caller can keep appending.
     */
    public static StringBuilder buildIntString(int value, String start, String end) {
        return new StringBuilder(start).append(value).append(end);
    }

    public static String appendAllToString(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        return sb.toString();
    }

    /**
     * Same appends as appendAllToString but leaves the builder for the caller instead of producing
     * a string.
     */
    public static void appendStrings(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }
}
