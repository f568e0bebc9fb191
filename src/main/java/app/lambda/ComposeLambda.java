/*
 * Emits Compose UI by hand for card and lazy-list bodies: invoke receives the receiver scope, the
 * Composer and the packed changed flags, and either skips its group or builds the content in
 * place. The grid branches open a replace group, then for each row create or reuse a row layout
 * node whose children are weighted box nodes holding text, closing every node and group in reverse
 * order of opening. Click, semantics and button handlers are objects kept in the composition's
 * remembered slots, so they survive recomposition and share the captured state holders with the UI
 * that reads them.
 */
package app.lambda;

import app.compose.ComposeValues;
import app.compose.ModifierCalls;
import app.compose.NodeUpdater;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.calculator.tasks.ActionTask;
import app.ui.AppColors;
import app.ui.AppComponents;
import app.ui.AppTheme;
import app.ui.CellDescription;
import app.ui.ComputerMoveAction;
import app.ui.SettingsCardContent;
import com.kalkulator_lengkap.app.AppState;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds up to four captured values and runs one of three composable bodies chosen by kind: 2 a
 * 3 x 3 cell grid, 3 a 4 x 4 letter grid with a timer, and any other kind an item list. Kinds 0
 * and 1 were library lambdas and stand in ComposeLambdaLibrary. Each branch casts first to fourth
 * in its own order, so the captures must be passed in exactly that order.
 */
public final class ComposeLambda implements Function3 {
    /**
     * Read on every invoke; the captures are not checked against it at construction, so a mismatch
     * fails only when invoke casts them.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Every path returns Unit; the arguments are the receiver scope, a Composer and a Number
     * carrying the changed bits, in that order.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 2:
                MutableState titleState = (MutableState) this.first;
                AppColors colors = (AppColors) this.second;
                SnapshotStateList cells = (SnapshotStateList) this.third;
                MutableState outcomeState = (MutableState) this.fourth;
                ColumnScope cardScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                // Only the 1 bit and the 16 bit of this value are examined below.
                int flags = ((Number) changedArg).intValue();
                // A null receiver fails here, before any group or node is opened.
                Intrinsics.checkNotNullParameter(cardScope, "$this$KkCard");
                composer.getApplier();
                // The 16 bit set with the 1 bit clear, e.g. 16, passes false and lets the composer
                // skip when it may; 17 or 0 passes true and runs the body, with the 1 bit
                // forwarded as the second argument.
                if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    // Skipping leaves the nodes emitted by the last run of this group in place.
                    composer.skipToGroupEnd();
                } else {
                    // Reading titleState inside the composition registers the read, so a new title
                    // value recomposes this body.
                    AppComponents.styledText((String) titleState.getValue(), ModifierCalls.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, 12, 7), TextUnitKt.getSp(16), FontWeight.Companion.getMedium(), 0L, null, 0L, 0, null, composer, 3504, 496);
                    // A fixed key around the row loop keeps the rows' content apart from the title
                    // before it and the button after it in the slot table.
                    composer.startReplaceGroup(1621306837);
                    // 3 x 3 grid of cells, one row node per iteration
                    for (int row = 0; row < 3; row++) {
                        // Children are spaced 8 apart and centered vertically; the policy is built
                        // again for each of the three rows.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeValues.spacedBy(8), Alignment.Companion.getCenterVertically(), composer, 6);
                        // Long.hashCode folds the 64-bit composite key to an int as (int)(v ^ (v
                        // >>> 32)) for the node's key-hash setter.
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        // The row fills the full width; materializing resolves any composed parts
                        // of the modifier against this composer before the node receives it.
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, ModifierCalls.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0f, 0.0f, 0.0f, 8, 7));
                        ComposeUiNode.Companion.getClass();
                        Function0 rowConstructor = ComposeUiNode.Companion.getConstructor();
                        // createNode runs only while inserting, i.e. on the first composition of
                        // this position; on later passes useNode steps onto the existing node, so
                        // the setters below update that node.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowConstructor);
                        } else {
                            composer.useNode();
                        }
                        // These setters target the node just opened; the modifier is set last,
                        // after policy, composition locals and key hash.
                        NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy, composer);
                        NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals, composer);
                        NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode), composer);
                        NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), rowModifier, composer);
                        // The cell group is opened inside the row node, so the same key repeats
                        // once per row without clashing.
                        composer.startReplaceGroup(1022914022);
                        for (int column = 0; column < 3; column++) {
                            // Row-major position: row 2, column 1 gives 7; values run from 0 to 8.
                            int index = (row * 3) + column;
                            if (1.0f <= 0.0d) {
                                throw new IllegalArgumentException("invalid weight; must be greater than zero");
                            }
                            // Weight 1 with fill true gives each of the three cells an equal third
                            // of the row width, clipped to a rounded shape of size 16 before the
                            // surface color is drawn.
                            Modifier cellBackground = ModifierCalls.background(ClipKt.clip(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), ComposeValues.roundedCornerShape(16)), colors.getSurface(), RectangleShapeKt.getRectangleShape());
                            // Each remembered slot needs its own change check, so changed runs
                            // once per slot instead of reusing indexChanged.
                            boolean indexChanged = composer.changed(index);
                            Object rememberedSemantics = composer.rememberedValue();
                            // On the first composition the slot is empty, so a CellDescription is
                            // created; later it is rebuilt only when this cell's index differs
                            // from the last pass.
                            if (indexChanged || rememberedSemantics == Composer.Companion.getEmpty()) {
                                rememberedSemantics = new CellDescription(index, cells);
                                composer.updateRememberedValue(rememberedSemantics);
                            }
                            // The remembered object serves as the semantics block; false keeps
                            // descendants' semantics unmerged.
                            Modifier cellSemantics = SemanticsModifierKt.semantics(cellBackground, false, (Function1) rememberedSemantics);
                            Role role = ComposeValues.role(0);
                            boolean indexChanged2 = composer.changed(index);
                            Object rememberedClick = composer.rememberedValue();
                            if (indexChanged2 || rememberedClick == Composer.Companion.getEmpty()) {
                                // The click handler receives the index, the cells list and both
                                // state holders; only the index is a change key, so new list or
                                // state objects alone do not rebuild it.
                                rememberedClick = new ComputerMoveAction(index, cells, outcomeState, titleState);
                                composer.updateRememberedValue(rememberedClick);
                            }
                            Modifier cellModifier = ModifierCalls.clickable(cellSemantics, false, null, role, (Function0) rememberedClick, 11);
                            // Each cell is a box placing its content at the top start, without
                            // passing its minimum constraints on to that content.
                            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                            int cellHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap cellLocals = composer.getCurrentCompositionLocalMap();
                            Modifier materializedCell = ComposedModifierKt.materializeModifier(composer, cellModifier);
                            ComposeUiNode.Companion.getClass();
                            Function0 cellConstructor = ComposeUiNode.Companion.getConstructor();
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(cellConstructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy, composer);
                            NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), cellLocals, composer);
                            NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(cellHashCode), composer);
                            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                            NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), materializedCell, composer);
                            // cells must hold Strings and at least nine entries, since index
                            // reaches 8.
                            String mark = (String) cells.get(index);
                            // An entry equal to "X" is drawn in the primary color; every other
                            // entry, empty or null, uses the accent color.
                            AppComponents.styledText(mark, null, TextUnitKt.getSp(40), FontWeight.Companion.getBold(), Intrinsics.areEqual(cells.get(index), "X") ? colors.getPrimary() : colors.getAccent(), AppTheme.plusJakartaFonts, 0L, 0, null, composer, 200064, 450);
                            // endNode() closes the cell node. The row's group and node are
                            // closed after the column loop, in that order.
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                    }
                    // The outer row-loop group closes only after all three row nodes are done.
                    composer.endReplaceGroup();
                    Object rememberedAction = composer.rememberedValue();
                    // The button's action is remembered with no change key, so the ActionTask
                    // built on the first composition, holding the captures of that time, serves
                    // every later pass.
                    if (rememberedAction == Composer.Companion.getEmpty()) {
                        rememberedAction = new ActionTask(cells, outcomeState, titleState, 7);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    // The action button sits below the grid at full width, labelled by the literal
                    // string, with the remembered task as its click action.
                    AppComponents.actionButton("Main lagi", (Function0) rememberedAction, ModifierCalls.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0f, 6, 0.0f, 0.0f, 13), false, false, null, composer, 438, 56);
                }
                return Unit.INSTANCE;
            case 3:
                State lettersState = (State) this.first;
                AppColors colors2 = (AppColors) this.second;
                MutableIntState secondsLeft = (MutableIntState) this.third;
                MutableIntState counterState = (MutableIntState) this.fourth;
                ColumnScope cardScope2 = (ColumnScope) scopeArg;
                Composer letterComposer = (Composer) composerArg;
                int letterFlags = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(cardScope2, "$this$KkCard");
                letterComposer.getApplier();
                // Same skip check as the cell grid: only flags with the 16 bit set and the 1 bit
                // clear can skip.
                if (!letterComposer.shouldExecute((letterFlags & 17) != 16, letterFlags & 1)) {
                    letterComposer.skipToGroupEnd();
                } else {
                    // The two branches use different group keys, so when the list turns empty or
                    // non-empty the runtime replaces one group's content with the other instead of
                    // matching them up.
                    if (!((List) lettersState.getValue()).isEmpty()) {
                        letterComposer.startReplaceGroup(953035994);
                        // 4 x 4 grid of letters, one row node per iteration
                        for (int row = 0; row < 4; row++) {
                            // Same row layout as the cell grid: spacing 8, centered children, full
                            // width with padding.
                            MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(ComposeValues.spacedBy(8), Alignment.Companion.getCenterVertically(), letterComposer, 6);
                            int hashCode3 = Long.hashCode(letterComposer.getCompositeKeyHashCode());
                            CompositionLocalMap locals3 = letterComposer.getCurrentCompositionLocalMap();
                            Modifier rowModifier2 = ComposedModifierKt.materializeModifier(letterComposer, ModifierCalls.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0f, 0.0f, 0.0f, 8, 7));
                            ComposeUiNode.Companion.getClass();
                            Function0 rowConstructor2 = ComposeUiNode.Companion.getConstructor();
                            letterComposer.startReusableNode();
                            if (letterComposer.getInserting()) {
                                letterComposer.createNode(rowConstructor2);
                            } else {
                                letterComposer.useNode();
                            }
                            NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy2, letterComposer);
                            NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals3, letterComposer);
                            NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode3), letterComposer);
                            NodeUpdater.reconcile(letterComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                            NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), rowModifier2, letterComposer);
                            letterComposer.startReplaceGroup(-2077568340);
                            for (int column = 0; column < 4; column++) {
                                if (1.0f <= 0.0d) {
                                    throw new IllegalArgumentException("invalid weight; must be greater than zero");
                                }
                                // Letter cells share the row equally but use a rounded shape of
                                // size 14 and carry no click or semantics modifier.
                                Modifier cellBackground2 = ModifierCalls.background(ClipKt.clip(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), ComposeValues.roundedCornerShape(14)), colors2.getSurface(), RectangleShapeKt.getRectangleShape());
                                MeasurePolicy boxPolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                                int hashCode4 = Long.hashCode(letterComposer.getCompositeKeyHashCode());
                                CompositionLocalMap locals4 = letterComposer.getCurrentCompositionLocalMap();
                                Modifier materializedCell2 = ComposedModifierKt.materializeModifier(letterComposer, cellBackground2);
                                ComposeUiNode.Companion.getClass();
                                Function0 cellConstructor2 = ComposeUiNode.Companion.getConstructor();
                                letterComposer.startReusableNode();
                                if (letterComposer.getInserting()) {
                                    letterComposer.createNode(cellConstructor2);
                                } else {
                                    letterComposer.useNode();
                                }
                                NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy2, letterComposer);
                                NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals4, letterComposer);
                                NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode4), letterComposer);
                                NodeUpdater.reconcile(letterComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                                NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), materializedCell2, letterComposer);
                                // Position is row * 4 + column, e.g. row 3, column 2 gives 14;
                                // once the list is non-empty it must hold at least 16 Character
                                // entries, or get throws.
                                AppComponents.styledText(String.valueOf(((Character) ((List) lettersState.getValue()).get((row * 4) + column)).charValue()), null, TextUnitKt.getSp(26), FontWeight.Companion.getBold(), 0L, AppTheme.plusJakartaFonts, 0L, 0, null, letterComposer, 200064, 466);
                                letterComposer.endNode();
                            }
                            letterComposer.endReplaceGroup();
                            letterComposer.endNode();
                        }
                        letterComposer.endReplaceGroup();
                    } else {
                        // An empty group keeps the slot structure for the empty case; nothing is
                        // drawn there.
                        letterComposer.startReplaceGroup(960244857);
                        letterComposer.endReplaceGroup();
                    }
                    // Remaining time as m:ss
                    AppComponents.styledText(((List) lettersState.getValue()).isEmpty() ? "3:00" : secondsLeft.getIntValue() <= 0 ? "Waktu habis" : (secondsLeft.getIntValue() / 60) + ":" + (secondsLeft.getIntValue() % 60 < 10 ? "0".concat(String.valueOf(secondsLeft.getIntValue() % 60)) : String.valueOf(secondsLeft.getIntValue() % 60)), ModifierCalls.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0f, 8, 0.0f, 0.0f, 13), TextUnitKt.getSp(26), FontWeight.Companion.getSemiBold(), 0L, AppTheme.plusJakartaFonts, 0L, 0, ComposeValues.textAlign(3), letterComposer, 200112, 208);
                    Object rememberedAction2 = letterComposer.rememberedValue();
                    // Remembered once with no key, like the grid's action; it captures the
                    // letters, the seconds and the counter state.
                    if (rememberedAction2 == Composer.Companion.getEmpty()) {
                        rememberedAction2 = new ActionTask(lettersState, secondsLeft, counterState, 8);
                        letterComposer.updateRememberedValue(rememberedAction2);
                    }
                    AppComponents.actionButton("Acak dan mulai", (Function0) rememberedAction2, ModifierCalls.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0f, 12, 0.0f, 0.0f, 13), false, false, null, letterComposer, 438, 56);
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope item = (LazyItemScope) scopeArg;
                Composer listComposer = (Composer) composerArg;
                int listFlags = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if (!listComposer.shouldExecute((listFlags & 17) != 16, listFlags & 1)) {
                    listComposer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // rememberComposableLambda keeps one wrapper under its key and hands it the
                // freshly built SettingsCardContent on each run, so separatedList receives a
                // stable lambda whose body sees the current app state, map and zone.
                AppComponents.separatedList((ArrayList) this.first, ComposableLambdaKt.rememberComposableLambda(-420994565, true, new SettingsCardContent((AppState) this.second, (SnapshotStateMap) this.third, (ZoneId) this.fourth, 3), listComposer, 54), listComposer, 48);
                return Unit.INSTANCE;
        }
    }

    /**
     * kind comes last, after the four captures whose reading it selects.
     */
    public ComposeLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
