package app.ui;

import app.calculator.tasks.ComposableLambda;

import core.UnitValue;

import function.Func0;
import function.Func2;
import function.Func3;

import modifier.InputBoxModifier;

import runtime.ComposerUtils;
import runtime.UiComposer;

/**
 * kind selects the target: 0 is topBar and 1 is ClickableCard (the library pinnableItem kind is
 * in MultiLambdaLibrary).
 * The types stored in first, second and content must match that kind, or the casts throw
 * ClassCastException.
 */
public final class MultiLambda implements Func2 {
    public final int kind;
    public final Object first;
    public final int firstInt;
    public final Object second;
    public final Func3 content;
    public final int secondInt;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                String title = (String) this.first;
                Func0 onBack = (Func0) this.second;
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposerUtils.updateChangedFlags(firstInt | 1);
                AppComponents.topBar(title, onBack, this.content, composer, flags, secondInt);
                break;
            }
            case 1: {
                InputBoxModifier modifier = (InputBoxModifier) this.first;
                Func0 onClick = (Func0) this.second;
                ComposableLambda cardContent = (ComposableLambda) this.content;
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                CalculatorScreensKt.ClickableCard(modifier, onClick, cardContent, composer, ComposerUtils.updateChangedFlags(firstInt | 1), secondInt);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * For kinds 0 and 1, firstInt becomes the changed mask and secondInt the defaults.
     */
    public MultiLambda(Object first, Func0 second, Func3 content, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.content = content;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
