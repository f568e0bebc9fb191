package app.calc2;

import app.calc.JsOperations;

public abstract class MathOps {
    public static double multiplyField(Object o, String key, double vsize) {
        return JsOperations.toNumber(JsOperations.getProperty(o, key)) * vsize;
    }

    public static double divideFieldScaled(Object o, String key, double vsize, double y) {
        // Evaluated left to right as (vsize / field) * y; vsize 10, field 4 and y 2 give 5. A zero
        // field gives an infinite or NaN result.
        return vsize / JsOperations.toNumber(JsOperations.getProperty(o, key)) * y;
    }

    public static Double subtractFieldFrom(Object o, String key, double vsize) {
        return vsize - JsOperations.toNumber(JsOperations.getProperty(o, key));
    }

    public static String concatNormalized(String a, String b) {
        return JsOperations.toJsString(a + b);
    }

    /**
     * Each append helper writes into the caller's builder and returns its whole contents,
     * including anything appended before.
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

    public static String appendMixedPair(StringBuilder sb, String a, int mid, String b, int tail) {
        sb.append(a); sb.append(mid); sb.append(b); sb.append(tail);
        return sb.toString();
    }

    /** Throws ClassCastException unless the value is null. */
    public static void requireNull(Object value) {
        if (value != null) { throw new ClassCastException(); }
    }

    public static double divideFieldThenAdd(Object o, String key, double divisor, double base) {
        // Divides before adding: a field of 6, divisor 3 and base 1 give 3.
        return JsOperations.toNumber(JsOperations.getProperty(o, key)) / divisor + base;
    }

    public static Double divideField(Object o, String key, double divisor) {
        return JsOperations.toNumber(JsOperations.getProperty(o, key)) / divisor;
    }

    // ---- The same helpers under the other names that the compiled calculators call ----

    /** field × vsize, as multiplyField computes it. */
    public static double fieldTimes(Object o, String key, double vsize) { return multiplyField(o, key, vsize); }
    public static double multiplyByProp(Object o, String key, double vsize) { return multiplyField(o, key, vsize); }
    public static double propertyTimes(Object o, String key, double vsize) { return multiplyField(o, key, vsize); }
    public static double timesField(Object o, String key, double vsize) { return multiplyField(o, key, vsize); }
    public static double timesProp(Object o, String key, double vsize) { return multiplyField(o, key, vsize); }

    /** field / divisor, as divideField computes it. */
    public static Double fieldDivided(Object o, String key, double divisor) { return divideField(o, key, divisor); }
    public static Double fieldOver(Object o, String key, double divisor) { return divideField(o, key, divisor); }
    public static Double propOver(Object o, String key, double divisor) { return divideField(o, key, divisor); }
    public static Double propertyOver(Object o, String key, double divisor) { return divideField(o, key, divisor); }

    /** field / divisor + base, as divideFieldThenAdd computes it. */
    public static double fieldDividedPlus(Object o, String key, double divisor, double base) { return divideFieldThenAdd(o, key, divisor, base); }
    public static double fieldOverPlus(Object o, String key, double divisor, double base) { return divideFieldThenAdd(o, key, divisor, base); }
    public static double propertyRate(Object o, String key, double divisor, double base) { return divideFieldThenAdd(o, key, divisor, base); }
    public static double readRate(Object o, String key, double divisor, double base) { return divideFieldThenAdd(o, key, divisor, base); }

    /** vsize − field, as subtractFieldFrom computes it. */
    public static Double differenceFromField(Object o, String key, double vsize) { return subtractFieldFrom(o, key, vsize); }
    public static Double minusField(Object o, String key, double vsize) { return subtractFieldFrom(o, key, vsize); }
    public static Double minusProp(Object o, String key, double vsize) { return subtractFieldFrom(o, key, vsize); }
    public static Double minusProperty(Object o, String key, double vsize) { return subtractFieldFrom(o, key, vsize); }
    public static Double putNumber(Object o, String key, double vsize) { return subtractFieldFrom(o, key, vsize); }
    public static Double subtractField(Object o, String key, double vsize) { return subtractFieldFrom(o, key, vsize); }

    /** vsize / field × y, as divideFieldScaled computes it; used for percentages. */
    public static double divideByFieldThenMultiply(Object o, String key, double vsize, double y) { return divideFieldScaled(o, key, vsize, y); }
    public static double divideByFieldTimes(Object o, String key, double vsize, double y) { return divideFieldScaled(o, key, vsize, y); }
    public static double percentOfProp(Object o, String key, double vsize, double y) { return divideFieldScaled(o, key, vsize, y); }
    public static double percentOfProperty(Object o, String key, double vsize, double y) { return divideFieldScaled(o, key, vsize, y); }
}
