package app.calc2;

import app.calc.JsOperations;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The forEach callback of CalculatorCatalog.registerPending: each element of
 * pendingRegistrations is a registration function, and this runs it (f => f()). Kind 13 is the
 * only kind the catalog builds.
 */
public final class SetupCallbacks implements Function1 {
    public final int kind;

    public SetupCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a) {
        List list = (List) a;
        Intrinsics.checkNotNullParameter(list, "a");
        return JsOperations.callFunction(JsOperations.elementAt(0, list));
    }
}
