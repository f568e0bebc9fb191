package app.ui;

import android.content.Context;

import app.calculator.tasks.CompositionUtils;
import h8.Handler2;
import h8.NoArgFunction;
import h8.TwoArgFunction;
import r0.ComposerEmpty;
import r0.e0_2;
import u7.UnitValue;

/**
 * Both variants render a ClickableCard that opens a DateTimeDialogShower. Variant 0 uses shower
 * mode 0 and label 0; any other variant uses mode 2 and label 1.
 */
public final class ComposeLambda implements TwoArgFunction {

    public final int variant;

    public final String text;

    public final Context context;

    public final Handler2 content;

    public ComposeLambda(String text, Context context, Handler2 content, int variant) {
        this.variant = variant;
        this.text = text;
        this.context = context;
        this.content = content;
    }

    @Override
    public final Object invoke(Object compose, Object changed) {
        switch (this.variant) {
            case 0: {
                e0_2 composer = (e0_2) compose;
                int changedInt = (Integer) changed;

                // When the composer reports from these flags that nothing needs recomposing, R
                // skips this group.
                if (!composer.O(changedInt & 1, (changedInt & 3) != 2)) {
                    composer.R();
                } else {
                    String text = this.text;
                    boolean anyChanged = composer.f(text);
                    Context context = this.context;
                    anyChanged |= composer.h(context);
                    Handler2 content = this.content;
                    anyChanged |= composer.f(content);
                    Object rememberedValue = composer.L();

                    // The shower is rebuilt only when text, context or content changed, or when
                    // nothing was remembered yet. Otherwise the stored instance is reused as the
                    // click handler.
                    if (anyChanged || rememberedValue == ComposerEmpty.Empty) {
                        rememberedValue = new DateTimeDialogShower(text, context, content, 0);
                        composer.g0(rememberedValue);
                    }

                    CalculatorScreensKt.ClickableCard(null, (NoArgFunction) rememberedValue,
                            CompositionUtils.rememberKeyed(-1010141354, new InputBoxLabel(text, 0), composer),
                            composer, 384, 1);
                }

                return UnitValue.INSTANCE;
            }

            default: {
                e0_2 composer = (e0_2) compose;
                int changedInt = (Integer) changed;

                if (!composer.O(changedInt & 1, (changedInt & 3) != 2)) {
                    composer.R();
                } else {
                    String text = this.text;
                    boolean anyChanged = composer.f(text);
                    Context context = this.context;
                    anyChanged |= composer.h(context);
                    Handler2 content = this.content;
                    anyChanged |= composer.f(content);
                    Object rememberedValue = composer.L();

                    if (anyChanged || rememberedValue == ComposerEmpty.Empty) {
                        // Uses mode 2 here, against 0 in the first variant; the rest of this
                        // branch mirrors it.
                        rememberedValue = new DateTimeDialogShower(text, context, content, 2);
                        composer.g0(rememberedValue);
                    }

                    CalculatorScreensKt.ClickableCard(null, (NoArgFunction) rememberedValue,
                            CompositionUtils.rememberKeyed(1068528776, new InputBoxLabel(text, 1), composer),
                            composer, 384, 1);
                }

                return UnitValue.INSTANCE;
            }
        }
    }
}
