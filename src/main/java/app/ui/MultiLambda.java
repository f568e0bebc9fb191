/*
 * Restart lambda shared by two composables. It stores a first object, a Function0, a Function3
 * body and two ints, and invoke calls AppComponents.topBar or CalculatorScreensKt.ClickableCard
 * again with them. firstInt is the saved changed mask, which gets bit 0 set before
 * updateChangedFlags, and secondInt is passed on untouched as the defaults mask. A kind other than
 * 0 or 1 matches no case, so invoke draws nothing and just returns Unit.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * kind selects the target: 0 is topBar and 1 is ClickableCard (the library pinnableItem kind is
 * in MultiLambdaLibrary).
 * The types stored in first, second and content must match that kind, or the casts throw
 * ClassCastException.
 */
public final class MultiLambda implements Function2 {
    public final int kind;
    /**
     * Cast to String for kind 0 and to Modifier for kind 1.
     */
    public final Object first;
    public final int firstInt;
    public final Object second;
    public final Function3 content;
    public final int secondInt;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                String title = (String) this.first;
                Function0 onBack = (Function0) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                AppComponents.topBar(title, onBack, this.content, composer, flags, secondInt);
                break;
            }
            case 1: {
                Modifier modifier = (Modifier) this.first;
                Function0 onClick = (Function0) this.second;
                // The stored Function3 is cast to ComposableLambda and then back to Function3 for
                // the call, so for kind 1 it must be a ComposableLambda or this cast throws.
                ComposableLambda cardContent = (ComposableLambda) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                CalculatorScreensKt.ClickableCard(modifier, onClick, (Function3) cardContent, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The parameter order differs from the field order: content comes before the two ints, and
     * kind comes last.
     */
    public MultiLambda(Object first, Function0 second, Function3 content, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.content = content;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
