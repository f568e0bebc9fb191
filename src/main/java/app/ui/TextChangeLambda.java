package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A text field's onValueChange that hands the typed text on to the field's callback (kind 3, the
 * text input of the calculator form).
 */
public final class TextChangeLambda implements Function1 {

    public final Function1 onChange;

    public final int kind;

    public TextChangeLambda(Function1 onChange, int kind) {
        this.onChange = onChange;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text) {
        this.onChange.invoke(text);
        return Unit.INSTANCE;
    }
}
