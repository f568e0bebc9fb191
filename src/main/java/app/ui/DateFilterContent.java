/*
 * Builds card content for one of two uses, picked by variant. Variant 0 shows the first state's
 * text as a large bold heading, with a full-width button whose remembered action receives both
 * states. Any other variant lays out a date-range filter made of two hand-emitted row layout
 * nodes. The first row holds two equally weighted date fields that read and write the first and
 * second state. The second row holds three text buttons whose remembered actions receive today's
 * date and both states. Remembered values are read in a fixed order, so these calls must not be
 * reordered between compositions.
 */
package app.ui;

import app.compose.ComposeValues;
import app.compose.ModifierCalls;
import app.compose.NodeUpdater;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Alignment;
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
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

import app.lambda.TextStateSetter;


import java.time.LocalDate;

/**
 * Card content sharing two states: a statement with a button for the next one (variant 0), or a date-range filter with
 * from/to fields and preset range buttons.
 */
public final class DateFilterContent implements Function3 {
    public final int variant;
    /**
     * For variant 0 this holds the displayed statement text; for the filter it holds the from-date
     * text.
     */
    public final MutableState firstState;
    /**
     * For variant 0 it is only handed to the next action; for the filter it holds the to-date
     * text.
     */
    public final MutableState secondState;

    public DateFilterContent(MutableState firstState, MutableState secondState, int variant) {
        this.variant = variant;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    ColumnScope cardScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(cardScope, "$this$KkCard");
                    // When this is false the card body emits nothing and the composer keeps the
                    // previous output for the group.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        MutableState statement = this.firstState;
                        String value = (String) statement.getValue();
                        long fontSize = TextUnitKt.getSp(21);
                        FontWeight fontWeight = FontWeight.Companion.getBold();
                        FontListFontFamily fontFamily = AppTheme.bricolageFonts;
                        long lineHeight = TextUnitKt.getSp(28);
                        AppComponents.styledText(value, ModifierCalls.padding(Modifier.Companion, 0.0F, 0.0F, 0.0F, 14, 7), fontSize,
                                fontWeight, 0L, fontFamily, lineHeight, 0, null, composer, 1772976, 400);
                        Object nextAction = composer.rememberedValue();
                        if (nextAction == Composer.Companion.getEmpty()) {
                            // Receives the second state first and the displayed statement second.
                            // It has no change check, so it keeps the states captured at first
                            // composition.
                            nextAction = new NextPromptAction(secondState, statement);
                            composer.updateRememberedValue(nextAction);
                        }
                        AppComponents.actionButton("Pernyataan berikutnya", (Function0) nextAction, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), false,
                                false, null, composer, 438, 56);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ColumnScope cardScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(cardScope, "$this$KkCard");
                    // Split out because both values feed shouldExecute below: changed = 16 makes
                    // parametersChanged false, and any value whose 0x11 bits differ from 16 makes
                    // it true.
                    boolean parametersChanged = (changed & 0x11) != 16;
                    int flags = changed & 1;
                    Applier applier = composer.getApplier();
                    if (composer.shouldExecute(parametersChanged, flags)) {
                        Arrangement.HorizontalOrVertical fieldSpacing = ComposeValues.spacedBy(10);
                        Alignment.Vertical verticalAlignment = Alignment.Companion.getTop();
                        // Row policy with spacing 10 and top alignment; the same vertical
                        // alignment object is reused for the preset row.
                        MeasurePolicy fieldRowPolicy = RowKt.rowMeasurePolicy(fieldSpacing, verticalAlignment, composer, 6);
                        // The composite key hash marks this position in the composition and is
                        // stored on the node by the key-hash setter below.
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier baseModifier = Modifier.Companion;
                        Modifier fieldRowModifier = ComposedModifierKt.materializeModifier(composer, baseModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        // Inlined layout node: create it when inserting, otherwise reuse the existing one
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The setters are fetched once and reused for the preset row, so both
                        // nodes receive measure policy, locals, key hash and modifier in the same
                        // order.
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
                        MutableState fromDate = this.firstState;
                        String fromValue = (String) fromDate.getValue();
                        // Both date setters are remembered without keys and are compared against
                        // the single Empty marker fetched here.
                        Object fromChange = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (fromChange == empty) {
                            fromChange = new TextStateSetter(fromDate, 8);
                            composer.updateRememberedValue(fromChange);
                        }
                        Function1 onFromChange = (Function1) fromChange;
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        // A weight of 1 with fill true on both fields splits the row's leftover
                        // width evenly. For example, a row 300 wide with spacing 10 gives each
                        // field 145.
                        CalculatorScreensKt.DatePickerField("Dari tanggal", fromValue, onFromChange,
                                rowScope.weight(Modifier.Companion, 1.0F, true), composer, 390);
                        MutableState toDate = secondState;
                        String toValue = (String) toDate.getValue();
                        Object toChange = composer.rememberedValue();
                        if (toChange == empty) {
                            toChange = new TextStateSetter(toDate, 9);
                            composer.updateRememberedValue(toChange);
                        }
                        CalculatorScreensKt.DatePickerField("Sampai tanggal", toValue, (Function1) toChange,
                                rowScope.weight(Modifier.Companion, 1.0F, true), composer, 390);
                        // This closes the field row, matching its startReusableNode. The preset row is a
                        // separate node.
                        composer.endNode();
                        // The preset row gets its own padded modifier, plus a tighter spacing of 8
                        // between buttons in its policy below.
                        Modifier presetRowModifier = ModifierCalls.padding(baseModifier, 0.0F, 12, 0.0F, 0.0F, 13);
                        MeasurePolicy presetRowPolicy = RowKt.rowMeasurePolicy(ComposeValues.spacedBy(8), verticalAlignment, composer, 6);
                        // Read again after the field row closed, so the hash reflects the preset
                        // row's own position.
                        int presetRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap presetRowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier presetRowLayoutModifier = ComposedModifierKt.materializeModifier(composer, presetRowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, presetRowPolicy, composer);
                        NodeUpdater.set(setLocalMap, presetRowLocalMap, composer);
                        NodeUpdater.set(setKeyHash, presetRowKeyHash, composer);
                        NodeUpdater.reconcile(composer, updateKeyHash);
                        NodeUpdater.set(setModifier, presetRowLayoutModifier, composer);
                        // Taken on every composition that runs this branch, so any preset that
                        // gets rebuilt captures the current date.
                        LocalDate today = LocalDate.now();
                        // changedInstance compares today with the value stored by the previous
                        // composition. A reported change, or an empty slot, rebuilds the preset
                        // with the new date.
                        boolean todayChanged = composer.changedInstance(today);
                        Object todayPreset = composer.rememberedValue();
                        MutableState rangeStart;
                        // rangeStart becomes fromDate on both paths, so the week and month presets
                        // below receive the same from-date state as this one.
                        if (!todayChanged && todayPreset != empty) {
                            rangeStart = fromDate;
                        } else {
                            // The last argument is 0, 1 and 2 for the three buttons in order; the
                            // date and both states passed are the same each time.
                            todayPreset = new DateRangeAction(today, rangeStart = fromDate, toDate, 0);
                            composer.updateRememberedValue(todayPreset);
                        }
                        AppComponents.textButton("Hari ini", (Function0) todayPreset, null, composer, 6);
                        // Each preset makes its own changedInstance call rather than reusing
                        // todayChanged. Every such call occupies its own slot and must run on each
                        // composition to keep later slots aligned.
                        boolean weekChanged = composer.changedInstance(today);
                        Object weekPreset = composer.rememberedValue();
                        if (weekChanged || weekPreset == empty) {
                            weekPreset = new DateRangeAction(today, rangeStart, toDate, 1);
                            composer.updateRememberedValue(weekPreset);
                        }
                        AppComponents.textButton("7 hari terakhir", (Function0) weekPreset, null, composer, 6);
                        boolean monthChanged = composer.changedInstance(today);
                        Object monthPreset = composer.rememberedValue();
                        if (monthChanged || monthPreset == empty) {
                            monthPreset = new DateRangeAction(today, rangeStart, toDate, 2);
                            composer.updateRememberedValue(monthPreset);
                        }
                        AppComponents.textButton("30 hari terakhir", (Function0) monthPreset, null, composer, 6);
                        // This closes the preset row, so the two startReusableNode and two endNode calls here stay
                        // balanced.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
