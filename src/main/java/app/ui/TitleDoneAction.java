package app.ui;

import app.calculator.tasks.ActionTask;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/** The keyboard's Done in the save dialog's title field: saves as "Simpan" does (ActionTask kind 4). */
public final class TitleDoneAction implements Function1 {
    public final Function1 onSave;
    public final MutableState title;
    public final String fallback;
    public final int kind;

    public TitleDoneAction(Function1 onSave, MutableState title, String fallback, int kind) {
        this.onSave = onSave;
        this.title = title;
        this.fallback = fallback;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object keyboardActionScope) {
        return new ActionTask(onSave, title, fallback, 4).invoke();
    }
}
