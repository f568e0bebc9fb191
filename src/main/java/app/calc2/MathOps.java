/*
 * Static helpers that fetch a property from an object through JsOperations, turn it into a number
 * with toNumber and combine it with double arguments, plus helpers that append values to a
 * caller-supplied StringBuilder. They keep no state of their own. Each append helper returns the
 * builder's entire contents, so repeated calls on one builder accumulate text.
 */
package app.calc2;

import app.calc.JsOperations;

public abstract class MathOps {
    public static double multiplyField(Object o, String key, double factor) {
        return JsOperations.toNumber(JsOperations.getProperty(o, key)) * factor;
    }

    public static double divideByFieldScaled(Object o, String key, double dividend, double y) {
        // Evaluated left to right as (dividend / field) * y; dividend 10, field 4 and y 2 give 5. A zero
        // field gives an infinite or NaN result.
        return dividend / JsOperations.toNumber(JsOperations.getProperty(o, key)) * y;
    }

    /**
     * Returns a boxed Double; minuend 10 and a field of 3 give 7.0.
     */
    public static Double subtractFieldFrom(Object o, String key, double minuend) {
        return minuend - JsOperations.toNumber(JsOperations.getProperty(o, key));
    }

    public static String concatNormalized(String a, String b) {
        // Java joins the two strings before toJsString runs, so a null argument contributes the
        // text "null".
        return JsOperations.toJsString(a + b);
    }

    /**
     * The int is written as decimal digits and the char as itself: left 12 and right 'x' on an
     * empty builder give "12x".
     */
    public static String appendIntChar(StringBuilder sb, int left, char right) {
        sb.append(left); sb.append(right); return sb.toString();
    }

    public static String appendStringInt(StringBuilder sb, String left, int right) {
        sb.append(left); sb.append(right); return sb.toString();
    }

    public static String appendStringIntString(StringBuilder sb, String a, int mid, String b) {
        sb.append(a); sb.append(mid); sb.append(b); return sb.toString();
    }

    /**
     * The returned string includes anything already in the builder, not just the four values
     * appended here.
     */
    public static String appendMixedPair(StringBuilder sb, String a, int mid, String b, int tail) {
        sb.append(a); sb.append(mid); sb.append(b); sb.append(tail);
        return sb.toString();
    }

    /** Throws ClassCastException unless the value is null. */
    public static void requireNull(Object value) {
        if (value != null) { throw new ClassCastException(); }
    }

    /**
     * Division binds before addition: a field of 9, divisor 3 and base 1 give 4.
     */
    public static double divideFieldThenAdd(Object o, String key, double divisor, double base) {
        return JsOperations.toNumber(JsOperations.getProperty(o, key)) / divisor + base;
    }

    /**
     * A zero divisor follows double arithmetic and yields an infinite or NaN result instead of
     * throwing.
     */
    public static Double divideField(Object o, String key, double divisor) {
        return JsOperations.toNumber(JsOperations.getProperty(o, key)) / divisor;
    }
}
