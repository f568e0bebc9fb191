/*
 * Draws the body of a calculation result card inside a column scope, and is invoked as a Kotlin
 * three-argument function of scope, composer and changed flags. It shows a small label and a large
 * value, then an optional row of color swatches, label-value rows with thin lines between them, an
 * optional tone button and an optional note, and finally copy and save buttons. The two row
 * layouts are emitted by hand: the code creates or reuses a ComposeUiNode and sets its measure
 * policy, locals, key hash and modifier. The three button callbacks are remembered, so the same
 * instances survive recomposition; the tone and copy callbacks are rebuilt when their inputs
 * change.
 */
package app.ui;

import app.compose.ComposeValues;
import app.compose.ModifierCalls;
import app.compose.NodeUpdater;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.State;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

import android.content.Context;

import app.calc.CalcResult;
import app.calculator.tasks.ActionTask;
import app.calc.MenuEntry;
import app.lambda.ArgAction;
import app.lambda.StateAction;

import java.util.Collection;
import java.util.Iterator;


public final class HistoryCard implements Function3 {
    public final CalcResult $entry;
    public final AppColors $theme;
    public final Context $context;
    public final MenuEntry $menuEntry;
    /**
     * Boolean state that picks the save button's label; its negation is also passed to that
     * button.
     */
    public final MutableState $savedFlag;
    /**
     * Handed to the save callback when that callback is first built.
     */
    public final MutableState $historyState;

    public HistoryCard(CalcResult calcResult, AppColors themeColor, Context context, MenuEntry menuEntry, MutableState savedFlag, MutableState historyState) {
        this.$entry = calcResult;
        this.$theme = themeColor;
        this.$context = context;
        this.$menuEntry = menuEntry;
        this.$savedFlag = savedFlag;
        this.$historyState = historyState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changedBits = (Integer) changedArg;
        Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
        // Throws if the column scope is null.
        Intrinsics.checkNotNullParameter(columnScope, "$this$KkCard");
        // 0x11 masks bits 0 and 4. The result equals 16 only when bit 4 is set and bit 0 is clear,
        // and only in that case may the composer skip the body.
        boolean changed = (changedBits & 0x11) != 16;
        int flags = changedBits & 1;
        if (composer.shouldExecute(changed, flags)) {
            CalcResult entry = this.$entry;
            String mainLabel = entry.mainLabel;
            String mainValue = entry.mainValue;
            Object swatch = entry.swatch;
            long labelSize = TextUnitKt.getSp(14);
            AppColors theme = this.$theme;
            long primaryText = theme.getTextMuted();
            AppComponents.styledText(mainLabel, null, labelSize, FontWeight.Companion.getSemiBold(), primaryText, null, 0L, 0,
                    null, composer, 3456, 482);
            long secondaryText = theme.getPrimary();
            FontListFontFamily valueFont = AppTheme.bricolageFonts;
            FontWeight valueWeight = FontWeight.Companion.getExtraBold();
            // Long values get smaller text: a 30-character value uses 21sp with a 27sp line
            // height, while a 10-character value uses 32sp with 38sp.
            long valueSize = TextUnitKt.getSp(mainValue.length() > 26 ? 21 : 32);
            long valueLineHeight = TextUnitKt.getSp(mainValue.length() > 26 ? 27 : 38);
            Modifier modifier = Modifier.Companion;
            float gap = 6;
            AppComponents.styledText(mainValue, ModifierCalls.padding(modifier, 0.0F, 4, 0.0F, gap, 5),
                    valueSize, valueWeight, secondaryText, valueFont, valueLineHeight,
                    0, null, composer, 199728, 384);
            // The swatch row is emitted only for a non-empty list. The else branch opens an empty
            // group with a different key so the group structure stays consistent.
            if (!((Collection) swatch).isEmpty()) {
                composer.startReplaceGroup(913596889);
                Modifier rowModifier = ModifierCalls.padding(modifier, 0.0F, 8, 1);
                MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(ComposeValues.spacedBy(gap), rowAlignment, composer, 6);
                // The composite key hash is stored on the node so it can be matched to this
                // position in the composition.
                int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                // On first insertion a new layout node is created; on recomposition the existing
                // node is reused.
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowMeasurePolicy, composer);
                NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap, composer);
                NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode), composer);
                NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), materializedModifier, composer);
                composer.startReplaceGroup(904939948);
                // Each swatch string becomes one divider inside the row.
                for (Iterator iterator = ((Iterable) swatch).iterator(); iterator.hasNext();) {
                    String colorHex = (String) iterator.next();
                    Long color = null;
                    try {
                        // The string is trimmed, one leading "#" is removed, and only exactly six
                        // hex digits are accepted. For example " #1A2B3C " becomes "1A2B3C";
                        // strings of three or eight digits keep color null.
                        String hex = StringsKt.removePrefix(StringsKt.trim(colorHex).toString(), "#");
                        if (hex.length() == 6) {
                            CharsKt.checkRadix(16);
                            // ORing in 0xff000000 sets the alpha byte, so every parsed swatch is
                            // fully opaque.
                            long argb = ColorKt.Color(Long.parseLong(hex, 16) | 0xff000000L);
                            color = argb;
                        }
                    } catch (NumberFormatException e) {
                        // not a valid hex color; the theme's fallback color is shown instead
                    }
                    // A null color falls back to the theme border color, so every swatch string
                    // still takes up a slot in the row.
                    AppComponents.divider(color != null ? color : theme.getBorder(), composer, 0);
                }
                composer.endReplaceGroup();
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(913796777);
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(1830593634);
            // Each row is a Pair of label and value strings, preceded by a one-unit-high line
            // drawn in the border color.
            for (Iterator rowIterator = ((Iterable) entry.rows).iterator(); rowIterator.hasNext();) {
                Pair row = (Pair) rowIterator.next();
                String rowLabel = (String) row.getFirst();
                String rowValue = (String) row.getSecond();
                Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                BoxKt.Box(ModifierCalls.background(ModifierCalls.height(fillWidth, 1), theme.getBorder(), RectangleShapeKt.getRectangleShape()), composer, 0);
                Modifier rowModifier = ModifierCalls.padding(fillWidth, 0.0F, 10, 1);
                MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(ComposeValues.spacedBy(12), rowAlignment, composer, 6);
                int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowMeasurePolicy, composer);
                NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap, composer);
                NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode), composer);
                NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), materializedModifier, composer);
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                // The label and the value each get weight 1, so they split the row width equally.
                AppComponents.styledText(rowLabel, rowScope.weight(Modifier.Companion, 1.0F, true), TextUnitKt.getSp(14), null, theme.getTextMuted(), null,
                        TextUnitKt.getSp(20), 0, null, composer, 1573248, 424);
                AppComponents.styledText(rowValue, rowScope.weight(Modifier.Companion, 1.0F, true), TextUnitKt.getSp(14), FontWeight.Companion.getBold(), 0L, null,
                        TextUnitKt.getSp(20), 0, ComposeValues.textAlign(6), composer,
                        1576320, 176);
                composer.endNode();
            }
            composer.endReplaceGroup();
            Double playHz = entry.playHz;
            Object empty = Composer.Companion.getEmpty();
            if (playHz != null) {
                composer.startReplaceGroup(1830609880);
                // The tone callback is rebuilt only when a different entry instance arrives.
                boolean entryChanged = composer.changedInstance(entry);
                Object rememberedValue = composer.rememberedValue();
                if (entryChanged || rememberedValue == empty) {
                    rememberedValue = new ArgAction(17, entry);
                    composer.updateRememberedValue(rememberedValue);
                }
                AppComponents.actionButton("Bunyikan nada", (Function0) rememberedValue,
                        ModifierCalls.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 8, 0.0F, 0.0F, 13), false, false, null, composer, 390,
                        56);
            } else {
                // Both branches open a group, so the single endReplaceGroup below closes whichever
                // one was opened.
                composer.startReplaceGroup(914422729);
            }
            composer.endReplaceGroup();
            if (entry.note.length() > 0) {
                composer.startReplaceGroup(914459774);
                AppComponents.styledText(entry.note, ModifierCalls.padding(modifier, 0.0F, 12, 0.0F, 0.0F, 13),
                        TextUnitKt.getSp(13), null, theme.getTextMuted(), null, TextUnitKt.getSp(19),
                        0, null, composer, 1573296, 424);
            } else {
                // This is the same pattern as the tone button: the empty group keeps the start and
                // end calls paired.
                composer.startReplaceGroup(914562601);
            }
            composer.endReplaceGroup();
            Context context = this.$context;
            boolean copyInputsChanged = composer.changedInstance(context);
            MenuEntry menuEntry = this.$menuEntry;
            // The non-short-circuit | makes every changedInstance call run, and each call takes up
            // a composer slot; with || a true result would skip the later calls and shift the
            // slots.
            copyInputsChanged = copyInputsChanged | composer.changedInstance(menuEntry) | composer.changedInstance(entry);
            Object copyAction = composer.rememberedValue();
            if (copyInputsChanged || copyAction == empty) {
                copyAction = new ActionTask(context, menuEntry, entry, 3);
                composer.updateRememberedValue(copyAction);
            }
            Function0 onCopy = (Function0) copyAction;
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            AppComponents.actionButton("Salin hasil", onCopy,
                    ModifierCalls.padding(fillWidth, 0.0F, 14, 0.0F, 0.0F, 13), false, false, null, composer, 390, 56);
            State savedFlag = this.$savedFlag;
            // The label and the button's last flag both follow savedFlag, so saving an entry
            // changes both on the next recomposition.
            String saveLabel = ((Boolean) savedFlag.getValue()).booleanValue() ? "Tersimpan di riwayat" : "Simpan ke riwayat";
            Object saveAction = composer.rememberedValue();
            // Remembered with no key, so the instance built on first composition is kept and uses
            // the historyState captured at that time.
            if (saveAction == empty) {
                saveAction = new StateAction(this.$historyState, 4);
                composer.updateRememberedValue(saveAction);
            }
            AppComponents.actionButton(saveLabel, (Function0) saveAction,
                    ModifierCalls.padding(fillWidth, 0.0F, 10, 0.0F, 0.0F, 13),
                    false, !(Boolean) savedFlag.getValue(), null, composer, 432, 40);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
