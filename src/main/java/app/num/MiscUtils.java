package app.num;

import app.calc.JsOperations;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(list, msg);
        return JsOperations.getProperty(JsOperations.elementAt(index, items), fieldName);
    }


    public static Double addBoxed(Double num, double d) {
        return JsOperations.toNumber(num) + d;
    }

    /**
     * d minus num, e.g. num 2, d 10 gives 8.
     */
    public static Double subtractBoxedFrom(Double num, double d) {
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
    public static Double subtractObjectFrom(Object obj, double d) {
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
     * The dividend divided by the field: field 4, dividend 10 gives 2.5.
     */
    public static Double divideByField(Object obj, String fieldName, double dividend) {
        return dividend / JsOperations.toNumber(JsOperations.getProperty(obj, fieldName));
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
}
