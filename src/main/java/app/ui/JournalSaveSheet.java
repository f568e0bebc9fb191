/*
 * Fills a card with a form for saving an entry: a bold heading, a muted hint, a rounded row
 * holding a title text field, and a row of two equally weighted buttons. The title lives in a
 * MutableState that the field reads and writes through a remembered setter. The keyboard's done
 * action and the save button both get remembered actions built from onSave, that state and the
 * entry string, while cancel calls onCancel directly. Both rows are layout nodes emitted by hand.
 */
package app.ui;

import app.compose.ComposeValues;
import app.compose.ModifierCalls;
import app.compose.NodeUpdater;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Applier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

import app.calculator.tasks.ActionTask;
import app.lambda.TextStateSetter;


/** Card content for saving an entry to history: a title field followed by cancel and save buttons. */
public final class JournalSaveSheet implements Function3 {
    public final AppColors colors;
    /**
     * Passed to both the done and save actions along with the title state and entry; a change in
     * this function rebuilds both actions.
     */
    public final Function1 onSave;
    /**
     * Part of the rebuild key for both actions, compared through composer.changed.
     */
    public final String entry;
    /**
     * Shared by the text field and both actions. It is not part of their keys, so the same state
     * object stays captured.
     */
    public final MutableState title;
    public final Function0 onCancel;

    public JournalSaveSheet(AppColors colors, Function1 onSave, String entry, MutableState title, Function0 onCancel) {
        this.colors = colors;
        this.onSave = onSave;
        this.entry = entry;
        this.title = title;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope cardScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(cardScope, "$this$KkCard");
        boolean parametersChanged = (changed & 0x11) != 16;
        int flags = changed & 1;
        Applier applier = composer.getApplier();
        // When shouldExecute returns false, nothing is emitted and the else branch calls skipToGroupEnd.
        if (composer.shouldExecute(parametersChanged, flags)) {
            AppComponents.styledText("Simpan ke riwayat", null, TextUnitKt.getSp(18), FontWeight.Companion.getExtraBold(), 0L, null, 0L, 0, null, composer,
                    3462, 498);
            long hintSize = TextUnitKt.getSp(14);
            AppColors colors = this.colors;
            long hintColor = colors.getTextMuted();
            Modifier baseModifier = Modifier.Companion;
            // One value sets the hint's padding, the field's corner radius and the field's inner
            // padding, so changing it moves all three together.
            float spacing = 14;
            AppComponents.styledText("Beri judul supaya mudah dicari nanti.",
                    ModifierCalls.padding(baseModifier, 0.0F, 4, 0.0F, spacing, 5), hintSize, null, hintColor, null, 0L, 0, null,
                    composer, 438, 488);
            // fillWidth serves as the base of the field row modifier, as the text field's own
            // modifier and as the base of the button row modifier.
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // Order matters here. Clipping comes before the background, so the fill is drawn
            // inside the rounded corners. Padding comes last, so it insets the text from the
            // painted area.
            Modifier fieldModifier = ModifierCalls.padding(
                    ModifierCalls.background(ClipKt.clip(fillWidth, ComposeValues.roundedCornerShape(spacing)), colors.getSurfaceAlt(), RectangleShapeKt.getRectangleShape()), spacing, spacing);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // Start arrangement with centered vertical alignment keeps the text field vertically
            // centered in the padded row.
            MeasurePolicy fieldRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier fieldRowModifier = ComposedModifierKt.materializeModifier(composer, fieldModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Inlined layout node: create it when inserting, otherwise reuse the existing one
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(setMeasurePolicy, fieldRowPolicy, composer);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(setLocalMap, localMap, composer);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(setKeyHash, keyHashValue, composer);
            Function1 updateKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, updateKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(setModifier, fieldRowModifier, composer);
            MutableState title = this.title;
            String titleText = (String) title.getValue();
            long textColor = colors.getText();
            long fontSize = TextUnitKt.getSp(16);
            FontListFontFamily fontFamily = AppTheme.plusJakartaFonts;
            FontWeight fontWeight = FontWeight.Companion.getMedium();
            TextStyle textStyle = ComposeValues.textStyle(textColor, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777176);
            SolidColor cursorBrush = ComposeValues.solidColor(colors.getPrimary());
            KeyboardOptions keyboardOptions = ComposeValues.keyboardOptions(0, 7, 119);
            Function1 onSave = this.onSave;
            // The | keeps both changed calls running on each composition, as each owns a slot;
            // skipping one would shift every slot read after it.
            boolean onSaveChanged = composer.changed(onSave);
            String entry = this.entry;
            boolean doneChanged = onSaveChanged | composer.changed(entry);
            Object doneAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (doneChanged || doneAction == empty) {
                // This is remembered before the text-field setter, so the slot order is done
                // action, setter, then save action. Reordering these remembers would return the
                // wrong stored objects.
                doneAction = new TitleDoneAction(onSave, title, entry, 12);
                composer.updateRememberedValue(doneAction);
            }
            Function1 onDone = (Function1) doneAction;
            // The done action is the only keyboard action supplied; it runs the remembered done
            // action built above.
            KeyboardActions keyboardActions = new KeyboardActions(onDone, null, null, null, null, null);
            Object onTitleChange = composer.rememberedValue();
            // The setter has no key check, so it is built once and keeps the title state from
            // first composition.
            if (onTitleChange == empty) {
                onTitleChange = new TextStateSetter(title, 6);
                composer.updateRememberedValue(onTitleChange);
            }
            BasicTextFieldKt.BasicTextField(titleText, (Function1) onTitleChange, fillWidth, false, false, textStyle, keyboardOptions,
                    keyboardActions, true, 0, 0, null, null, null, cursorBrush, null, composer, 102236592, 0, 48664);
            // This closes the field row opened by startReusableNode above. Each startReusableNode here is
            // matched by one endNode, so the buttons land in their own row.
            composer.endNode();
            Modifier buttonRowModifier = ModifierCalls.padding(fillWidth, 0.0F, 16, 0.0F, 0.0F, 13);
            MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(ComposeValues.spacedBy(10), Alignment.Companion.getTop(), composer, 6);
            int buttonRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap buttonRowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier buttonRowLayoutModifier = ComposedModifierKt.materializeModifier(composer, buttonRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, buttonRowPolicy, composer);
            NodeUpdater.set(setLocalMap, buttonRowLocalMap, composer);
            NodeUpdater.set(setKeyHash, buttonRowKeyHash, composer);
            NodeUpdater.reconcile(composer, updateKeyHash);
            NodeUpdater.set(setModifier, buttonRowLayoutModifier, composer);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier cancelModifier = rowScope.weight(Modifier.Companion, 1.0F, true);
            // Cancel passes onCancel straight through without remembering, so a new onCancel takes
            // effect on the next composition.
            AppComponents.actionButton("Batal", onCancel, cancelModifier, false, false, null, composer, 6, 56);
            // These keys are the same as the done action's, but they are checked again because
            // these changed calls occupy their own slots.
            boolean saveChanged = composer.changed(onSave) | composer.changed(entry);
            Object saveAction = composer.rememberedValue();
            if (saveChanged || saveAction == empty) {
                // Built from the same three values as the done action, so the save button and the
                // keyboard done key receive identical inputs.
                saveAction = new ActionTask(onSave, title, entry, 4);
                composer.updateRememberedValue(saveAction);
            }
            AppComponents.actionButton("Simpan", (Function0) saveAction, rowScope.weight(Modifier.Companion, 1.0F, true), true, false, null, composer,
                    3078, 48);
            // Closes the button row. The two weights of 1 split its width, so a row 300 wide with
            // spacing 10 gives each button 145.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
