package app.calc2;

import app.calc.JsOperations;
import app.calc.Undefined;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * The forEach callback of CalculatorCatalog.findZodiacSign(t, ecliptic), whose callers pass the
 * month (1 to 12) as t and the day of the month as ecliptic. Each row is [month, first day, sign]
 * in calendar order, so the last row whose start is on or before the date names the sign, and
 * a date before 20 January keeps the fallback Capricorn. Kind 11 is the only kind the catalog
 * builds.
 */
public final class ZodiacMatcher implements Function1 {
    public final Object t;
    public final Object ecliptic;
    public final Ref.ObjectRef currentSign;
    public final int kind;

    public ZodiacMatcher(Object t, Object ecliptic, Ref.ObjectRef currentSign, int kind) {
        this.t = t;
        this.ecliptic = ecliptic;
        this.currentSign = currentSign;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a) {
        List list = (List) a;
        Intrinsics.checkNotNullParameter(list, "a");
        Object sign = JsOperations.elementAt(0, list);
        Object month = JsOperations.getProperty(sign, 0.0);
        // Example: 5 August is after month 7 and so reaches Leo (7, 23); Virgo (8, 23) has not
        // started yet.
        if (JsOperations.compareRelational(2, this.t, month)
                || JsOperations.toNumber(this.t) == JsOperations.toNumber(month)
                && JsOperations.compareRelational(3, this.ecliptic, JsOperations.getProperty(sign, 1.0))) {
            this.currentSign.element = JsOperations.getProperty(sign, 2.0);
        }
        return Undefined.INSTANCE;
    }
}
