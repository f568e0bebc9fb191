package app.ui;

import app.calc.InputSpec;
import h8.Handler2;
import h8.TwoArgFunction;
import r0.ComposerUtils;
import r0.e0_2;
import u7.UnitValue;

/**
 * Composable content wrapper: variant 0 shows ChoiceInput, and every other variant shows
 * InputField. Both get the same owner, value and content.
 */
public final class ContentLambda implements TwoArgFunction {

    public final int variant;

    public final InputSpec owner;

    public final Object value;

    public final Handler2 content;

    public ContentLambda(InputSpec owner, Object obj, Handler2 content, int i, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.value = obj;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        e0_2 composer = (e0_2) composerArg;
        ((Integer) changed).intValue();

        switch (variant) {
            case 0: {
                // The caller's changed flags are not passed on; both callees always get
                // ComposerUtils.changedMask(1).
                int changedFlags = ComposerUtils.changedMask(1);
                CalculatorScreensKt.ChoiceInput(this.owner, this.value, this.content, composer, changedFlags);
                return UnitValue.INSTANCE;
            }

            default: {
                int changedFlags = ComposerUtils.changedMask(1);
                CalculatorScreensKt.InputField(this.owner, this.value, this.content, composer, changedFlags);
                return UnitValue.INSTANCE;
            }
        }
    }
}
