/*
 * Wraps a call to one of two input composables as a Function2 that Compose invokes with a Composer
 * and changed flags. Variant 0 calls ChoiceInput and any other variant calls InputField, each with
 * the same InputSpec, value and content function.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.calc.InputSpec;

public final class ContentLambda implements Function2 {

    public final int variant;

    public final InputSpec owner;

    /**
     * Held as a plain Object and forwarded unchanged to whichever callee the variant picks.
     */
    public final Object value;

    public final Function1 content;

    public ContentLambda(InputSpec owner, Object obj, Function1 content, int i, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.value = obj;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The Composer is forwarded as is; both callees take it as their fourth argument.
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();

        switch (variant) {
            case 0: {
                // The caller's changed flags are not passed on; both callees always get
                // RecomposeScopeImplKt.updateChangedFlags(1).
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                CalculatorScreensKt.ChoiceInput(this.owner, this.value, this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }

            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                CalculatorScreensKt.InputField(this.owner, this.value, this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
