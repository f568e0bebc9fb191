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

    // ---- The same helpers under the other names that the compiled calculators call ----

    /** The first argument's field, as getFieldOfListItem reads it. */
    public static Object argProp(List list, String msg, List items, int index, String fieldName) { return getFieldOfListItem(list, msg, items, index, fieldName); }
    public static Object argProperty(List list, String msg, List items, int index, String fieldName) { return getFieldOfListItem(list, msg, items, index, fieldName); }
    public static Object argumentProperty(List list, String msg, List items, int index, String fieldName) { return getFieldOfListItem(list, msg, items, index, fieldName); }
    public static Object checkedArgProperty(List list, String msg, List items, int index, String fieldName) { return getFieldOfListItem(list, msg, items, index, fieldName); }
    public static Object firstArgField(List list, String msg, List items, int index, String fieldName) { return getFieldOfListItem(list, msg, items, index, fieldName); }
    public static Object firstElementProperty(List list, String msg, List items, int index, String fieldName) { return getFieldOfListItem(list, msg, items, index, fieldName); }

    /** field × multiplier, as multiplyField computes it. */
    public static Double fieldProduct(Object obj, String fieldName, double multiplier) { return multiplyField(obj, fieldName, multiplier); }
    public static Double fieldTimes(Object obj, String fieldName, double multiplier) { return multiplyField(obj, fieldName, multiplier); }
    public static Double multiplyByField(Object obj, String fieldName, double multiplier) { return multiplyField(obj, fieldName, multiplier); }
    public static Double multiplyByProp(Object obj, String fieldName, double multiplier) { return multiplyField(obj, fieldName, multiplier); }
    public static Double multiplyFieldBoxed(Object obj, String fieldName, double multiplier) { return multiplyField(obj, fieldName, multiplier); }
    public static Double multiplyProp(Object obj, String fieldName, double multiplier) { return multiplyField(obj, fieldName, multiplier); }
    public static Double multiplyProperty(Object obj, String fieldName, double multiplier) { return multiplyField(obj, fieldName, multiplier); }
    public static Double propTimes(Object obj, String fieldName, double multiplier) { return multiplyField(obj, fieldName, multiplier); }
    public static Double timesProp(Object obj, String fieldName, double multiplier) { return multiplyField(obj, fieldName, multiplier); }

    /** (multiplier × field) / divisor, as multiplyDivideField computes it; used for percentages. */
    public static double fieldPercent(Object obj, String fieldName, double multiplier, double divisor) { return multiplyDivideField(obj, fieldName, multiplier, divisor); }
    public static double multiplyFieldDivide(Object obj, String fieldName, double multiplier, double divisor) { return multiplyDivideField(obj, fieldName, multiplier, divisor); }
    public static double multiplyFieldThenDivide(Object obj, String fieldName, double multiplier, double divisor) { return multiplyDivideField(obj, fieldName, multiplier, divisor); }
    public static double multiplyPropertyDivide(Object obj, String fieldName, double multiplier, double divisor) { return multiplyDivideField(obj, fieldName, multiplier, divisor); }
    public static double propTimesDiv(Object obj, String fieldName, double multiplier, double divisor) { return multiplyDivideField(obj, fieldName, multiplier, divisor); }
    public static double scaledByProperty(Object obj, String fieldName, double multiplier, double divisor) { return multiplyDivideField(obj, fieldName, multiplier, divisor); }
    public static double scaledProp(Object obj, String fieldName, double multiplier, double divisor) { return multiplyDivideField(obj, fieldName, multiplier, divisor); }

    /** multiplier × field + addend, as multiplyAddField computes it. */
    public static double addFieldProduct(Object obj, String fieldName, double multiplier, double addend) { return multiplyAddField(obj, fieldName, multiplier, addend); }
    public static double multiplyFieldAdd(Object obj, String fieldName, double multiplier, double addend) { return multiplyAddField(obj, fieldName, multiplier, addend); }
    public static double multiplyFieldPlus(Object obj, String fieldName, double multiplier, double addend) { return multiplyAddField(obj, fieldName, multiplier, addend); }
    public static double multiplyFieldThenAdd(Object obj, String fieldName, double multiplier, double addend) { return multiplyAddField(obj, fieldName, multiplier, addend); }
    public static double propTimesPlus(Object obj, String fieldName, double multiplier, double addend) { return multiplyAddField(obj, fieldName, multiplier, addend); }
    public static double propertyProductPlus(Object obj, String fieldName, double multiplier, double addend) { return multiplyAddField(obj, fieldName, multiplier, addend); }

    /** d / field, as divideField computes it: field 4, d 10 gives 2.5. */
    public static Double divByProp(Object obj, String fieldName, double d) { return divideField(obj, fieldName, d); }
    public static Double divideByField(Object obj, String fieldName, double d) { return divideField(obj, fieldName, d); }
    public static Double divideByProperty(Object obj, String fieldName, double d) { return divideField(obj, fieldName, d); }
    public static Double divideProp(Object obj, String fieldName, double d) { return divideField(obj, fieldName, d); }
    public static Double dividePropertyInto(Object obj, String fieldName, double d) { return divideField(obj, fieldName, d); }
    public static Double perField(Object obj, String fieldName, double d) { return divideField(obj, fieldName, d); }

    /** num + d, as addBoxed computes it. */
    public static Double add(Double num, double d) { return addBoxed(num, d); }
    public static Double plus(Double num, double d) { return addBoxed(num, d); }
    public static Double sum(Double num, double d) { return addBoxed(num, d); }

    /** d − num, as subtractBoxed computes it: num 2, d 10 gives 8. */
    public static Double difference(Double num, double d) { return subtractBoxed(num, d); }
    public static Double subtract(Double num, double d) { return subtractBoxed(num, d); }
    public static Double subtractFromBoxed(Double num, double d) { return subtractBoxed(num, d); }
    public static Double subtractNumberFrom(Double num, double d) { return subtractBoxed(num, d); }

    /** d − value, as subtractFromObject computes it: value 2, d 10 gives 8. */
    public static Double applyNumber(Object obj, double d) { return subtractFromObject(obj, d); }
    public static Double minus(Object obj, double d) { return subtractFromObject(obj, d); }
    public static Double rsub(Object obj, double d) { return subtractFromObject(obj, d); }
    public static Double subtractFrom(Object obj, double d) { return subtractFromObject(obj, d); }
    public static Double subtractObject(Object obj, double d) { return subtractFromObject(obj, d); }
    public static Double subtractValue(Object obj, double d) { return subtractFromObject(obj, d); }
    public static Double subtractValueFrom(Object obj, double d) { return subtractFromObject(obj, d); }

    /** num × d, as multiplyBoxed computes it. */
    public static Double mul(Double num, double d) { return multiplyBoxed(num, d); }
    public static Double multiplyBy(Double num, double d) { return multiplyBoxed(num, d); }
    public static Double product(Double num, double d) { return multiplyBoxed(num, d); }

    /** d × value, as multiplyObject computes it. */
    public static Double multiply(Object obj, double d) { return multiplyObject(obj, d); }
    public static Double multiplyByValue(Object obj, double d) { return multiplyObject(obj, d); }
    public static Double objectProduct(Object obj, double d) { return multiplyObject(obj, d); }
    public static Double scale(Object obj, double d) { return multiplyObject(obj, d); }
    public static Double times(Object obj, double d) { return multiplyObject(obj, d); }

    /** num / d, as divideBoxed computes it. */
    public static Double div(Double num, double d) { return divideBoxed(num, d); }
    public static Double divide(Double num, double d) { return divideBoxed(num, d); }

    /** d / num, as divideIntoBoxed computes it: num 4, d 10 gives 2.5. */
    public static Double divInto(Double num, double d) { return divideIntoBoxed(num, d); }
    public static Double divideBy(Double num, double d) { return divideIntoBoxed(num, d); }
    public static Double divideByBoxed(Double num, double d) { return divideIntoBoxed(num, d); }
    public static Double divideInto(Double num, double d) { return divideIntoBoxed(num, d); }
    public static Double quotient(Double num, double d) { return divideIntoBoxed(num, d); }
    public static Double quotientOfValue(Double num, double d) { return divideIntoBoxed(num, d); }

    /**
     * d / value, as divideByObject computes it; divide with a value that is not a Double is the
     * right operand of a division, as in the expression parser.
     */
    public static Double divide(Object obj, double d) { return divideByObject(obj, d); }
    public static Double divideByValue(Object obj, double d) { return divideByObject(obj, d); }
    public static Double divideIntoValue(Object obj, double d) { return divideByObject(obj, d); }
    public static Double divideObjectInto(Object obj, double d) { return divideByObject(obj, d); }
    public static Double objectQuotient(Object obj, double d) { return divideByObject(obj, d); }
    public static Double quotientOf(Object obj, double d) { return divideByObject(obj, d); }

    /** String +, as concat. */
    public static String plus(String str1, String str2) { return concat(str1, str2); }
}
