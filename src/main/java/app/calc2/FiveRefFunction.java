package app.calc2;

import app.calc.JsOperations;
import app.calc.Undefined;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * The forEach callback of the split-bill "item" mode (CalcTask case 2). Each item is
 * [name, amount]; its share of the bill is amount / ordersSum × total, rounded up to the rounding
 * step as in the even split. The share is added to collected and pushed to rows. Kind 3 is the
 * only kind CalcTask builds.
 */
public final class FiveRefFunction implements Function1 {
    public final Ref.ObjectRef total;
    public final Ref.ObjectRef ordersSum;
    public final Ref.ObjectRef rounding;
    public final Ref.ObjectRef collected;
    public final Ref.ObjectRef rows;
    public final int kind;

    public FiveRefFunction(Ref.ObjectRef total, Ref.ObjectRef ordersSum, Ref.ObjectRef rounding, Ref.ObjectRef collected,
            Ref.ObjectRef rows, int kind) {
        this.total = total;
        this.ordersSum = ordersSum;
        this.rounding = rounding;
        this.collected = collected;
        this.rows = rows;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a) {
        List list = (List) a;
        Intrinsics.checkNotNullParameter(list, "a");
        Object item = JsOperations.elementAt(0, list);
        // Example: orders 150,000 and 100,000 of a 275,000 bill, rounded to 1,000, give 165,000
        // and 110,000.
        Object share = CalculatorCatalog.ceilDivide(JsOperations.toNumber(JsOperations.getProperty(item, 1.0))
                / JsOperations.toNumber(this.ordersSum.element) * JsOperations.toNumber(this.total.element), this.rounding.element);
        this.collected.element = JsOperations.addValues(this.collected.element, share);
        JsOperations.invokeMethod(this.rows.element, "push",
                JsOperations.createArray(JsOperations.getProperty(item, 0.0), JsOperations.callFunction(CalculatorCatalog.currency, share)));
        return Undefined.INSTANCE;
    }
}
