/*
 * One Compose content lambda class whose invoke renders one of five settings or history pieces,
 * chosen by contentMode. Each mode casts the three Object fields to its own types, so the caller
 * must pass the types that mode expects. Mode 0 draws a single-line text field, mode 1 a choice
 * row with a rotated chevron, and mode 2 a column per key/value pair with a label above. Mode 3
 * draws one history row with a remembered expand toggle, and any other mode draws a title and
 * subtitle heading.
 */
package app.ui;

import app.compose.ComposeValues;
import app.compose.ComposeWidgets;
import app.compose.ModifierCalls;
import app.compose.NodeUpdater;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

import com.kalkulator_lengkap.app.AppState;

import java.time.ZoneId;
import java.util.Iterator;
import java.util.List;

import app.calc.ChoiceOption;
import app.calc.HistEntry;
import app.calc.JsOperations;

public final class SettingsCardContent implements Function3 {
    /**
     * Values 0 to 3 pick their own modes; any other value renders the heading.
     */
    public final int contentMode;
    /**
     * Holds AppColors in modes 0, 1, 2 and the heading, and AppState in mode 3.
     */
    public final Object itemHolder;
    /**
     * Holds String text in mode 0, a ChoiceOption in 1, a MutableState holding a Pair list in 2, a
     * SnapshotStateMap of row keys in 3, and the title String in the heading.
     */
    public final Object titleText;
    /**
     * Holds the Function1 change handler in mode 0, a fallback label value in 1, a List of labels
     * in 2, a ZoneId in 3, and the subtitle String in the heading.
     */
    public final Object onClick;

    /**
     * A cast in invoke throws ClassCastException when a field's type does not match contentMode.
     */
    public SettingsCardContent(Object itemHolder, Object titleText, Object onClick, int contentMode) {
        this.contentMode = contentMode;
        this.itemHolder = itemHolder;
        this.titleText = titleText;
        this.onClick = onClick;
    }

    /**
     * Argument order differs from the first constructor: titleText comes first, onClick second,
     * and the theme goes to itemHolder.
     */
    public SettingsCardContent(Object titleText, Object onClick, AppColors themeColor, int contentMode) {
        this.contentMode = contentMode;
        this.titleText = titleText;
        this.onClick = onClick;
        this.itemHolder = themeColor;
    }

    @Override
    public final Object invoke(Object scopeOrItem, Object composerArg, Object changedArg) {
        switch (this.contentMode) {
            case 0:
                AppColors themeColor = (AppColors) this.itemHolder;
                String text = (String) this.titleText;
                Function1 handler2 = (Function1) this.onClick;
                RowScope inputBoxScope = (RowScope) scopeOrItem;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                // When the caller supplies no scope change state, the Composer is asked, and 4
                // (changed) or 2 (unchanged) is recorded.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(inputBoxScope) ? 4 : 2;
                }
                if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                    // The text style and keyboard options come from shared helpers, and the style
                    // depends on the theme.
                    TextStyle keyDefaultTextStyle = CalculatorScreensKt.inputTextStyle(themeColor);
                    // The theme's text color becomes the field's cursor brush.
                    SolidColor textFieldColors = ComposeValues.solidColor(themeColor.getText());
                    KeyboardOptions textFieldComponents = ComposeValues.keyboardOptions(0, 7, 119);
                    Modifier inputBoxModifierLabelModifier = inputBoxScope.weight(Modifier.Companion, 1.0F, true);
                    // The change lambda is remembered and rebuilt only when handler2 changes or
                    // nothing is stored yet, so recomposition with the same handler keeps one
                    // instance.
                    boolean handlerChanged = composer.changed(handler2);
                    Object changeListener = composer.rememberedValue();
                    if (handlerChanged || changeListener == Composer.Companion.getEmpty()) {
                        changeListener = new TextChangeLambda(handler2, 3);
                        composer.updateRememberedValue(changeListener);
                    }
                    // readOnly and interactionSource stay at their defaults (mask 48792).
                    BasicTextFieldKt.BasicTextField(text, (Function1) changeListener, inputBoxModifierLabelModifier, false, false, keyDefaultTextStyle, textFieldComponents, null, true, 0, 0, null, null, null, textFieldColors, null, composer, 102236160, 0, 48792);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ChoiceOption choiceOption = (ChoiceOption) this.titleText;
                AppColors themeColor2 = (AppColors) this.itemHolder;
                RowScope inputBoxScope2 = (RowScope) scopeOrItem;
                Composer choiceComposer = (Composer) composerArg;
                int choiceFlags = (Integer) changedArg;
                if ((choiceFlags & 6) == 0) {
                    choiceFlags |= choiceComposer.changed(inputBoxScope2) ? 4 : 2;
                }
                if (choiceComposer.shouldExecute((choiceFlags & 19) != 18, choiceFlags & 1)) {
                    String label;
                    // The label falls back to JsOperations.toJsString(onClick) when choiceOption
                    // or its label is null.
                    if (choiceOption == null || (label = choiceOption.label) == null) {
                        label = JsOperations.toJsString(this.onClick);
                    }
                    // The label takes the row's remaining width, leaving the chevron at the end.
                    AppComponents.styledText(label, inputBoxScope2.weight(Modifier.Companion, 1.0F, true), TextUnitKt.getSp(16), null, 0L, null, TextUnitKt.getSp(21), 2, null, choiceComposer, 14156160, 312);
                    ImageVector chevronIcon = IconCatalog.getIcon("chev");
                    long tint = themeColor2.getTextMuted();
                    // The chevron, size 18, is rotated 90 degrees and tinted with the muted text
                    // color.
                    ComposeWidgets.icon(chevronIcon, null, RotateKt.rotate(ModifierCalls.size(Modifier.Companion, 18), 90.0F), tint, choiceComposer, 432);
                } else {
                    choiceComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                // The list of pairs lives in state, while the labels in onClick are a plain list
                // matched by position.
                State mutableState = (MutableState) this.titleText;
                List list = (List) this.onClick;
                AppColors themeColor3 = (AppColors) this.itemHolder;
                Composer pairsComposer = (Composer) composerArg;
                int pairsFlags = (Integer) changedArg;
                // Bits 0 and 4 of pairsFlags decide the skip: exactly 16 lets the Composer skip
                // the whole list.
                if (pairsComposer.shouldExecute((pairsFlags & 17) != 16, pairsFlags & 1)) {
                    // Reading the state value during composition subscribes this group, so
                    // replacing the list recomposes it.
                    Iterator it = ((List) mutableState.getValue()).iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        // index only turns negative after int overflow, and then the loop throws.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Pair keyValue = (Pair) next;
                        String key = (String) keyValue.getFirst();
                        String value = (String) keyValue.getSecond();
                        // Each pair gets its own start-aligned Column node, opened here and closed
                        // by endNode at the end of the loop.
                        Modifier entryModifier = ModifierCalls.padding(Modifier.Companion, 0.0F, 8, 1);
                        MeasurePolicy column = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), pairsComposer, 0);
                        int hashCode = Long.hashCode(pairsComposer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = pairsComposer.getCurrentCompositionLocalMap();
                        Modifier materializedModifier = ComposedModifierKt.materializeModifier(pairsComposer, entryModifier);
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        pairsComposer.startReusableNode();
                        if (pairsComposer.getInserting()) {
                            pairsComposer.createNode(nodeFactory);
                        } else {
                            pairsComposer.useNode();
                        }
                        NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), column, pairsComposer);
                        NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals, pairsComposer);
                        Integer keyHash = Integer.valueOf(hashCode);
                        NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash, pairsComposer);
                        NodeUpdater.reconcile(pairsComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), materializedModifier, pairsComposer);
                        // The labels must have at least as many entries as there are pairs. For 3
                        // pairs, indices 0 to 2 are read, and a shorter list throws
                        // IndexOutOfBoundsException.
                        AppComponents.styledText((String) list.get(index), null, TextUnitKt.getSp(13), FontWeight.Companion.getSemiBold(), themeColor3.getTextMuted(), null, 0L, 0, null, pairsComposer, 3456, 482);
                        long keySize = TextUnitKt.getSp(19);
                        FontListFontFamily fontFamily = AppTheme.bricolageFonts;
                        // The key is the large extra-bold line in the theme font, and the value
                        // below it is smaller body text.
                        AppComponents.styledText(key, null, keySize, FontWeight.Companion.getExtraBold(), themeColor3.getText(), fontFamily, 0L, 0, null, pairsComposer, 200064, 450);
                        AppComponents.styledText(value, null, TextUnitKt.getSp(14), null, 0L, null, TextUnitKt.getSp(20), 0, null, pairsComposer, 1573248, 442);
                        // Closing the node inside the loop keeps one node per pair, and the index
                        // then advances in step with the iterator.
                        pairsComposer.endNode();
                        index = nextIndex;
                    }
                } else {
                    pairsComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                AppState prefsHolder = (AppState) this.itemHolder;
                SnapshotStateMap expandedMap = (SnapshotStateMap) this.titleText;
                ZoneId zoneId = (ZoneId) this.onClick;
                // Here the first argument is an (index, HistEntry) Pair, not a scope, and no skip
                // check is made.
                Pair indexedEntry = (Pair) scopeOrItem;
                Composer historyComposer = (Composer) composerArg;
                int index = ((Number) indexedEntry.getFirst()).intValue();
                HistEntry histEntry = (HistEntry) indexedEntry.getSecond();
                Long timestamp = histEntry.timestamp;
                // The timestamp, or the index when the timestamp is null, is joined with the
                // index. Timestamp 500 at index 2 gives '500-2', and no timestamp at index 2 gives
                // '2-2'.
                String rowKey = (timestamp != null ? timestamp.longValue() : index) + "-" + index;
                // Missing keys read as collapsed; only a stored TRUE expands the row.
                boolean expanded = Intrinsics.areEqual(expandedMap.get(rowKey), Boolean.TRUE);
                // The toggle is remembered per rowKey and rebuilt when the key changes, so each
                // row keeps a lambda bound to its own key.
                boolean rowKeyChanged = historyComposer.changed(rowKey);
                Object toggle = historyComposer.rememberedValue();
                if (rowKeyChanged || toggle == Composer.Companion.getEmpty()) {
                    toggle = new HistoryRowToggle(14, expandedMap, rowKey);
                    historyComposer.updateRememberedValue(toggle);
                }
                // HistoryItem gets the expanded flag and the toggle; this lambda keeps no state
                // beyond the remembered toggle.
                CalculatorScreensKt.HistoryItem(prefsHolder, histEntry, index, expanded, (Function0) toggle, zoneId, historyComposer, 0);
                return Unit.INSTANCE;
            default:
                AppColors themeColor4 = (AppColors) this.itemHolder;
                String title = (String) this.titleText;
                String subtitle = (String) this.onClick;
                Composer headingComposer = (Composer) composerArg;
                int headingFlags = (Integer) changedArg;
                // Same skip rule as mode 2: only exactly 16 in bits 0 and 4 allows skipping.
                if (headingComposer.shouldExecute((headingFlags & 17) != 16, headingFlags & 1)) {
                    // The title is 34 sp extra-bold in the theme font, and the subtitle is 13 sp
                    // in the muted color.
                    AppComponents.styledText(title, null, TextUnitKt.getSp(34), FontWeight.Companion.getExtraBold(), themeColor4.getText(), AppTheme.bricolageFonts, 0L, 1, null, headingComposer, 12782976, 322);
                    AppComponents.styledText(subtitle, null, TextUnitKt.getSp(13), null, themeColor4.getTextMuted(), null, TextUnitKt.getSp(18), 0, null, headingComposer, 1573248, 426);
                } else {
                    headingComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
