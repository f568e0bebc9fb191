/*
 * Implements a Function2 that Compose runs with a Composer and changed flags to draw a
 * ClickableCard for a text value. Each run either skips the group or remembers a
 * DateTimeDialogShower built from text, context and content, rebuilding it only when one of those
 * changes. It then hands that shower and an InputBoxLabel lambda to ClickableCard. The variant
 * field chooses between two nearly identical paths that differ only in the integer given to
 * DateTimeDialogShower and InputBoxLabel and in the composable lambda key.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import android.content.Context;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposeLambda implements Function2 {

    /**
     * Zero selects the first branch; any other value, not just 1, selects the default branch,
     * which passes 2 to DateTimeDialogShower and 1 to InputBoxLabel.
     */
    public final int variant;

    public final String text;

    public final Context context;

    public final Function1 content;

    public ComposeLambda(String text, Context context, Function1 content, int variant) {
        this.variant = variant;
        this.text = text;
        this.context = context;
        this.content = content;
    }

    @Override
    public final Object invoke(Object compose, Object changed) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) compose;
                int changedInt = (Integer) changed;

                // The low two bits of changed drive skipping: with changed = 2 the first argument
                // is false, so if the composer also allows it the body is skipped and
                // skipToGroupEnd keeps the slot table in step; with changed = 0 or 3 the body
                // runs.
                if (!composer.shouldExecute((changedInt & 3) != 2, changedInt & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    String text = this.text;
                    boolean anyChanged = composer.changed(text);
                    Context context = this.context;
                    // Context is compared by identity through changedInstance, while text and
                    // content go through changed; the results are ORed, so any single change
                    // forces a new remembered value.
                    anyChanged |= composer.changedInstance(context);
                    Function1 content = this.content;
                    anyChanged |= composer.changed(content);
                    Object rememberedValue = composer.rememberedValue();

                    // Composer.Companion.getEmpty() marks a slot with nothing remembered yet, so
                    // the first composition always builds the shower even when nothing changed.
                    if (anyChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new DateTimeDialogShower(text, context, content, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }

                    // rememberComposableLambda with key -1010141354 keeps one tracked lambda
                    // wrapping InputBoxLabel(text, 0) across recompositions; the default branch
                    // uses its own key.
                    CalculatorScreensKt.ClickableCard(null, (Function0) rememberedValue, (Function3) ComposableLambdaKt.rememberComposableLambda(-1010141354, true, new InputBoxLabel(text, 0), composer, 54),
                            composer, 384, 1);
                }

                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) compose;
                int changedInt = (Integer) changed;

                if (!composer.shouldExecute((changedInt & 3) != 2, changedInt & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    String text = this.text;
                    boolean anyChanged = composer.changed(text);
                    Context context = this.context;
                    anyChanged |= composer.changedInstance(context);
                    Function1 content = this.content;
                    anyChanged |= composer.changed(content);
                    Object rememberedValue = composer.rememberedValue();

                    if (anyChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        // Same remembering rule as variant 0, but the shower is built with 2.
                        rememberedValue = new DateTimeDialogShower(text, context, content, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }

                    CalculatorScreensKt.ClickableCard(null, (Function0) rememberedValue, (Function3) ComposableLambdaKt.rememberComposableLambda(1068528776, true, new InputBoxLabel(text, 1), composer, 54),
                            composer, 384, 1);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
