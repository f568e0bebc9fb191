package app.ui;

import app.calc.InputSpec;
import h8.Handler2;
import h8.TwoArgFunction;
import r0.ComposerUtils;
import r0.e0_2;
import u7.UnitValue;

/**
 * Composable content wrapper that shows NumericField with the owner, the double value and the
 * callback.
 */
public final class ValueLambda implements TwoArgFunction {

    public final InputSpec owner;

    public final double valueDouble;

    public final Handler2 callback;

    public ValueLambda(InputSpec owner, double d, Handler2 callback, int i) {
        super();
        this.owner = owner;
        this.valueDouble = d;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        e0_2 composer = (e0_2) composable;
        ((Integer) changed).intValue();
        // The caller's changed flags are not passed on; NumericField always gets
        // ComposerUtils.changedMask(1).
        int changedFlags = ComposerUtils.changedMask(1);
        CalculatorScreensKt.NumericField(this.owner, this.valueDouble, this.callback, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
