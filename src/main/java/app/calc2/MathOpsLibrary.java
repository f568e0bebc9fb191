package app.calc2;

import app.range.RangeChecks;

/**
 * Decompiled library code: the range-check outline that R8 merged into MathOps. Nothing calls it
 * and its RangeChecks class is a library internal; kept out of the build.
 */
public abstract class MathOpsLibrary {
    public static void checkAllRanges(int a, int b, int c, int d, int e) {
        // Values are checked in order from a to e.
        RangeChecks.check(a); RangeChecks.check(b); RangeChecks.check(c);
        RangeChecks.check(d); RangeChecks.check(e);
    }
}
