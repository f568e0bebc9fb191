/*
 * Adapts a NumericField call into a Function2 that Compose invokes with a Composer and changed
 * flags, bound to a fixed InputSpec, numeric value and callback.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.calc.InputSpec;

public final class ValueLambda implements Function2 {

    public final InputSpec owner;

    /**
     * Stored as a primitive double and handed to NumericField unchanged on every invocation.
     */
    public final double valueDouble;

    public final Function1 callback;

    public ValueLambda(InputSpec owner, double d, Function1 callback, int i) {
        super();
        this.owner = owner;
        this.valueDouble = d;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        Composer composer = (Composer) composable;
        ((Integer) changed).intValue();
        // The caller's changed flags are not passed on; NumericField always gets
        // RecomposeScopeImplKt.updateChangedFlags(1).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        CalculatorScreensKt.NumericField(this.owner, this.valueDouble, this.callback, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
