// Library lambdas (Compose foundation text-field cursor and material3 label internals) split from ComposeLambda; kept out of the build because the served library is built instead.
package app.lambda;

import app.calculator.Span;
import app.calculator.StyledText;
import coroutines.ExecutionContext;
import drawing.ModifierExtensions;
import editing.EditorValue;
import functions.NoArgFunction;
import functions.OneArgFunction;
import functions.ThreeArgFunction;
import functions.TwoArgFunction;
import graphics.ColorValue;
import label.LabelDefaults;
import label.LabelScope;
import label.LabelState;
import modifier.InputBoxModifier;
import modifier.SpacingTokens;
import platform.ManualInputDialog;
import platform.PlatformLocals;
import platform.WindowStatus;
import results.UnitValue;
import runtime.ComposerEmpty;
import runtime.EmptyMarker;
import runtime.LaunchedTask;
import runtime.UiComposer;
import state.FlagState;
import strings.StringChecks;
import validation.Requirements;

/**
 * A three-argument composable lambda whose kind picks the body in invoke; first to fourth hold the
 * captured objects and each case casts them back to the types it needs. The shown constructor sets
 * kind 1, where they are the label text producer, the label state, the value slot and the action,
 * in that order.
 */
public final class ComposeLambdaLibrary implements ThreeArgFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The four label parts are stored in the order that case 1 reads them back, which is also the
     * order they are passed to LabelDefaults.content.
     */
    public ComposeLambdaLibrary(TwoArgFunction labelText, LabelState labelState, ThreeArgFunction labelValue, NoArgFunction labelAction) {
        this.kind = 1;
        this.first = labelText;
        this.second = labelState;
        this.third = labelValue;
        this.fourth = labelAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                InputBoxModifier inputBoxModifier = (InputBoxModifier) obj;
                UiComposer composer = (UiComposer) obj2;
                ((Number) obj3).intValue();
                ColorValue textFieldColors = (ColorValue) this.first;
                TextState textState = (TextState) this.second;
                EditorValue editorValue = (EditorValue) this.third;
                Bounds offsetBounds = (Bounds) this.fourth;
                // The outer group opened here closes just before the return, and each branch of
                // the cursor test opens and closes its own group, so start and end calls stay
                // paired on both paths.
                composer.startGroup(-84507373);
                boolean booleanValue = ((Boolean) composer.consume(PlatformLocals.enabledLocal)).booleanValue();
                boolean flagChanged = composer.changedBoolean(booleanValue);
                Object remembered = composer.rememberedValue();
                EmptyMarker composerEmpty = ComposerEmpty.marker;
                // The FlagState is rebuilt when the enabled flag differs from the last composition
                // or when the slot is still empty on the first pass; otherwise the remembered one
                // is reused.
                if (flagChanged || remembered == composerEmpty) {
                    remembered = new FlagState(booleanValue);
                    composer.updateRememberedValue(remembered);
                }
                FlagState focusRequester = (FlagState) remembered;
                // Any packed value other than 16 counts as a specified colour.
                boolean colorSpecified = textFieldColors.packed != 16L;
                InputBoxModifier result;
                // The cursor handler is attached only when the window is focused, the text state
                // is active, the selection is collapsed to a single position and the colour is
                // specified; otherwise the plain empty modifier is returned.
                if (((Boolean) ((ManualInputDialog) (WindowStatus) composer.consume(PlatformLocals.windowLocal)).focused.getValue()).booleanValue()
                        && textState.isActive() && Span.isCollapsed(editorValue.selection) && colorSpecified) {
                    composer.startGroup(-707487962);
                    StyledText text = editorValue.text;
                    long selection = editorValue.selection;
                    Span span = new Span(selection);
                    boolean focusChanged = composer.changedInstance(focusRequester);
                    Object rememberedTask = composer.rememberedValue();
                    if (focusChanged || rememberedTask == composerEmpty) {
                        rememberedTask = new FocusStateTask(focusRequester, null, 0);
                        composer.updateRememberedValue(rememberedTask);
                    }
                    TwoArgFunction block = (TwoArgFunction) rememberedTask;
                    ExecutionContext context = composer.effectContext;
                    // Single | rather than || makes both changed checks run on every composition,
                    // so the composer compares each key each time and none is skipped after the
                    // first one reports a change.
                    boolean keysChanged = composer.changed(text) | composer.changed(span);
                    Object rememberedEffect = composer.rememberedValue();
                    // The launched task is recreated, and so restarted, whenever the text or the
                    // selection span changes.
                    if (keysChanged || rememberedEffect == composerEmpty) {
                        rememberedEffect = new LaunchedTask(context, block);
                        composer.updateRememberedValue(rememberedEffect);
                    }
                    LaunchedTask launchedTask = (LaunchedTask) rememberedEffect;
                    // The handler is rebuilt when any of its five captured inputs changes; as
                    // above, | evaluates every check.
                    boolean handlerChanged = composer.changedInstance(focusRequester) | composer.changedInstance(offsetBounds)
                            | composer.changed(editorValue) | composer.changedInstance(textState) | composer.changed(textFieldColors);
                    Object rememberedHandler = composer.rememberedValue();
                    if (handlerChanged || rememberedHandler == composerEmpty) {
                        SearchResultsContent content = new SearchResultsContent(focusRequester, offsetBounds, editorValue, textState, textFieldColors, 0);
                        composer.updateRememberedValue(content);
                        rememberedHandler = content;
                    }
                    result = ModifierExtensions.withHandler(inputBoxModifier, (OneArgFunction) rememberedHandler);
                    composer.endGroup(false);
                } else {
                    // The empty group gives the inactive path a group of its own, mirroring the
                    // active branch's group.
                    composer.startGroup(-705473241);
                    composer.endGroup(false);
                    result = SpacingTokens.empty;
                }
                composer.endGroup(false);
                return result;
            case 1:
                LabelScope labelScope = (LabelScope) obj;
                UiComposer composer2 = (UiComposer) obj2;
                int intValue = ((Number) obj3).intValue();
                // When bits 1 and 2 (mask 6) are both clear, the caller did not say whether
                // labelScope changed, so it is compared here: 4 marks changed, 2 marks unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= composer2.changed(labelScope) ? 4 : 2;
                }
                // The body is skipped only when bit 0 is clear and the flags masked by 19 equal
                // 18, that is bits 1 and 4 set. For example, 18 skips, while 20 (labelScope
                // changed) runs.
                if (!composer2.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    composer2.skipToGroupEnd();
                } else {
                    // The label text comes from calling the captured producer with the composer
                    // and 0; a blank result stops composition through Requirements.fail.
                    String str = (String) ((TwoArgFunction) this.first).invoke(composer2, 0);
                    if (StringChecks.isBlank(str)) {
                        Requirements.fail("Label must not be blank");
                    }
                    ((LabelState) this.second).getClass();
                    // The shift moves incoming bits 1 to 3 (mask 14) up to bits 10 to 12 (mask
                    // 7168); for example, the changed mark 4 becomes 2048.
                    LabelDefaults.instance.content(str, Boolean.TRUE, labelScope, (ThreeArgFunction) this.third, (NoArgFunction) this.fourth, composer2, (intValue << 9) & 7168);
                }
                return UnitValue.INSTANCE;
        }
        return UnitValue.INSTANCE;
    }
}
