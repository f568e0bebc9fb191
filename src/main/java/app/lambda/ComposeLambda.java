package app.lambda;

import app.calculator.tasks.ActionTask;
import app.calculator.tasks.CompositionUtils;
import app.ui.AppColors;
import app.ui.AppComponents;
import app.ui.AppTheme;
import app.ui.Game;
import app.ui.SettingsCardContent;
import checks.Checks;
import com.google.android.gms.internal.ads.dl;
import drawing.ModifierExtensions;
import errors.Failures;
import fonts.TextWeight;
import functions.NoArgFunction;
import functions.OneArgFunction;
import functions.ThreeArgFunction;
import graphics.BasicShapes;
import interaction.ModifierUtils;
import layout.Boxes;
import layout.CardScope;
import layout.LayoutModifiers;
import layout.RowPolicy;
import layout.Rows;
import layout.Spacing;
import layout.WeightModifier;
import lazy.ItemScope;
import measure.MeasureRule;
import modifier.Alignments;
import modifier.InputBoxModifier;
import modifier.ModifierMaterializer;
import modifier.SpacingTokens;
import node.NodeApplier;
import node.NodeConstructor;
import node.NodeSetters;
import node.UiNode;
import results.UnitValue;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import runtime.IntState;
import runtime.LocalMap;
import runtime.ObservableState;
import runtime.ReadableState;
import runtime.UiComposer;
import semantics.RoleValue;
import semantics.Semantics;
import shapes.CornerShapes;
import snapshot.CellList;
import snapshot.IndexedListAction;
import snapshot.StateMap;
import style.TextAlignValue;
import units.TextUnits;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds up to four captured values and runs one of three composable bodies chosen by kind: 2 a
 * 3 x 3 cell grid, 3 a 4 x 4 letter grid with a timer, and any other kind an item list. Kinds 0
 * and 1 were library lambdas and stand in ComposeLambdaLibrary. Each branch casts first to fourth
 * in its own order, so the captures must be passed in exactly that order.
 */
public final class ComposeLambda implements ThreeArgFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every branch must close each group and node it opens before returning, or the composer's
        // slot structure goes out of step with the next recomposition.
        switch (this.kind) {
            case 2:
                ObservableState titleState = (ObservableState) this.first;
                AppColors colors = (AppColors) this.second;
                CellList cells = (CellList) this.third;
                ObservableState outcomeState = (ObservableState) this.fourth;
                CardScope cardScope = (CardScope) obj;
                UiComposer composer3 = (UiComposer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Checks.checkParameter(cardScope, "$this$KkCard");
                NodeApplier applier = composer3.applier;
                // The body can be skipped only when the flags masked with 17 equal 16. Bit 0 is
                // passed separately.
                if (!composer3.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    composer3.skipToGroupEnd();
                } else {
                    AppComponents.text((String) titleState.getValue(), LayoutModifiers.padding(SpacingTokens.empty, 0.0f, 0.0f, 0.0f, 12, 7), TextUnits.sp(16), TextWeight.medium, 0L, null, 0L, 0, null, composer3, 3504, 496);
                    composer3.startGroup(1621306837);
                    // 3 x 3 grid of cells, one row node per iteration
                    for (int row = 0; row < 3; row++) {
                        // The key hash and locals are read before the row node is opened and are
                        // then written into it.
                        RowPolicy rowPolicy = Rows.rowPolicy(Spacing.spacedBy(8), Alignments.centerVertically, composer3, 6);
                        int hashCode = Long.hashCode(composer3.compoundKeyHash);
                        LocalMap locals = composer3.currentLocals();
                        InputBoxModifier rowModifier = ModifierMaterializer.materialize(LayoutModifiers.padding(LayoutModifiers.fillMaxWidth, 0.0f, 0.0f, 0.0f, 8, 7), composer3);
                        UiNode.companion.getClass();
                        NodeConstructor rowConstructor = NodeSetters.factory;
                        composer3.startNode();
                        // A node is created only while inserting. On recomposition the existing
                        // node at this slot is reused and only its setters run.
                        if (composer3.inserting) {
                            composer3.createNode(rowConstructor);
                        } else {
                            composer3.useNode();
                        }
                        ComposerUtils.update(NodeSetters.setMeasurePolicy, rowPolicy, composer3);
                        ComposerUtils.update(NodeSetters.setLocals, locals, composer3);
                        ComposerUtils.update(NodeSetters.setKeyHash, Integer.valueOf(hashCode), composer3);
                        ComposerUtils.updateKeyHash(composer3, NodeSetters.applyKeyHash);
                        ComposerUtils.update(NodeSetters.setModifier, rowModifier, composer3);
                        composer3.startGroup(1022914022);
                        for (int column = 0; column < 3; column++) {
                            // Cell index runs in row-major order from 0 to 8. For example, row 2,
                            // column 1 gives 7. cells must hold at least 9 entries.
                            int index = (row * 3) + column;
                            if (1.0f <= 0.0d) {
                                Failures.illegalArgument("invalid weight; must be greater than zero");
                            }
                            InputBoxModifier cellBackground = ModifierUtils.background(ModifierExtensions.clip(LayoutModifiers.weight(new WeightModifier(1.0f, true)), CornerShapes.rounded(16)), colors.surface, BasicShapes.rectangle);
                            // Each remembered slot needs its own change check, so changedInt runs
                            // once per slot instead of reusing indexChanged.
                            boolean indexChanged = composer3.changedInt(index);
                            Object rememberedSemantics = composer3.rememberedValue();
                            if (indexChanged || rememberedSemantics == ComposerEmpty.marker) {
                                rememberedSemantics = new IndexedListAction(index, cells, 1);
                                composer3.updateRememberedValue(rememberedSemantics);
                            }
                            InputBoxModifier cellSemantics = Semantics.withSemantics(cellBackground, (OneArgFunction) rememberedSemantics);
                            RoleValue role = new RoleValue(0);
                            boolean indexChanged2 = composer3.changedInt(index);
                            Object rememberedClick = composer3.rememberedValue();
                            if (indexChanged2 || rememberedClick == ComposerEmpty.marker) {
                                // The click action is rebuilt when the index changes. It captures
                                // the cells together with both the outcome state and the title
                                // state.
                                rememberedClick = new Game(index, cells, outcomeState, titleState);
                                composer3.updateRememberedValue(rememberedClick);
                            }
                            InputBoxModifier cellModifier = ModifierUtils.clickable(cellSemantics, false, null, role, (NoArgFunction) rememberedClick, 11);
                            MeasureRule boxPolicy = Boxes.boxPolicy(Alignments.topStart, false);
                            int cellHashCode = Long.hashCode(composer3.compoundKeyHash);
                            LocalMap cellLocals = composer3.currentLocals();
                            InputBoxModifier materializedCell = ModifierMaterializer.materialize(cellModifier, composer3);
                            UiNode.companion.getClass();
                            NodeConstructor cellConstructor = NodeSetters.factory;
                            composer3.startNode();
                            if (composer3.inserting) {
                                composer3.createNode(cellConstructor);
                            } else {
                                composer3.useNode();
                            }
                            ComposerUtils.update(NodeSetters.setMeasurePolicy, boxPolicy, composer3);
                            ComposerUtils.update(NodeSetters.setLocals, cellLocals, composer3);
                            ComposerUtils.update(NodeSetters.setKeyHash, Integer.valueOf(cellHashCode), composer3);
                            ComposerUtils.updateKeyHash(composer3, NodeSetters.applyKeyHash);
                            ComposerUtils.update(NodeSetters.setModifier, materializedCell, composer3);
                            String str2 = (String) cells.get(index);
                            // Cells equal to "X" use the primary colour and every other value uses
                            // the secondary colour.
                            AppComponents.text(str2, null, TextUnits.sp(40), TextWeight.bold, Checks.areEqual(cells.get(index), "X") ? colors.primary : colors.secondary, AppTheme.fontFamily, 0L, 0, null, composer3, 200064, 450);
                            // endGroup(true) closes the cell node. The row's group and node are
                            // closed after the column loop, in that order.
                            composer3.endGroup(true);
                        }
                        composer3.endGroup(false);
                        composer3.endGroup(true);
                    }
                    composer3.endGroup(false);
                    // Remembered with no keys, so the button keeps the cells and states seen on
                    // first composition even if different objects are passed later.
                    Object rememberedAction = composer3.rememberedValue();
                    if (rememberedAction == ComposerEmpty.marker) {
                        rememberedAction = new ActionTask(cells, outcomeState, titleState, 7);
                        composer3.updateRememberedValue(rememberedAction);
                    }
                    AppComponents.button("Main lagi", (NoArgFunction) rememberedAction, LayoutModifiers.padding(LayoutModifiers.fillMaxWidth, 0.0f, 6, 0.0f, 0.0f, 13), false, false, null, composer3, 438, 56);
                }
                return UnitValue.INSTANCE;
            case 3:
                ReadableState lettersState = (ObservableState) this.first;
                AppColors colors2 = (AppColors) this.second;
                IntState secondsLeft = (IntState) this.third;
                IntState counterState = (IntState) this.fourth;
                CardScope cardScope2 = (CardScope) obj;
                UiComposer composer4 = (UiComposer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Checks.checkParameter(cardScope2, "$this$KkCard");
                NodeApplier applier2 = composer4.applier;
                if (!composer4.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    composer4.skipToGroupEnd();
                } else {
                    // The grid is drawn only once letters exist; an empty list shows no cells. The
                    // timer text below shows "3:00" while the list is empty and the quoted expiry
                    // text at zero or fewer seconds. Otherwise it shows m:ss with the seconds
                    // zero-padded: 125 gives 2:05 and 600 gives 10:00.
                    if (!((List) lettersState.getValue()).isEmpty()) {
                        composer4.startGroup(953035994);
                        // 4 x 4 grid of letters, one row node per iteration
                        for (int row = 0; row < 4; row++) {
                            RowPolicy rowPolicy2 = Rows.rowPolicy(Spacing.spacedBy(8), Alignments.centerVertically, composer4, 6);
                            int hashCode3 = Long.hashCode(composer4.compoundKeyHash);
                            LocalMap locals3 = composer4.currentLocals();
                            InputBoxModifier rowModifier2 = ModifierMaterializer.materialize(LayoutModifiers.padding(LayoutModifiers.fillMaxWidth, 0.0f, 0.0f, 0.0f, 8, 7), composer4);
                            UiNode.companion.getClass();
                            NodeConstructor rowConstructor2 = NodeSetters.factory;
                            composer4.startNode();
                            if (composer4.inserting) {
                                composer4.createNode(rowConstructor2);
                            } else {
                                composer4.useNode();
                            }
                            ComposerUtils.update(NodeSetters.setMeasurePolicy, rowPolicy2, composer4);
                            ComposerUtils.update(NodeSetters.setLocals, locals3, composer4);
                            ComposerUtils.update(NodeSetters.setKeyHash, Integer.valueOf(hashCode3), composer4);
                            ComposerUtils.updateKeyHash(composer4, NodeSetters.applyKeyHash);
                            ComposerUtils.update(NodeSetters.setModifier, rowModifier2, composer4);
                            composer4.startGroup(-2077568340);
                            // The letter index is row * 4 + column, from 0 to 15. For example, row
                            // 3, column 2 gives 14. The list must hold at least 16 Character
                            // values.
                            for (int column = 0; column < 4; column++) {
                                if (1.0f <= 0.0d) {
                                    Failures.illegalArgument("invalid weight; must be greater than zero");
                                }
                                InputBoxModifier cellBackground2 = ModifierUtils.background(ModifierExtensions.clip(LayoutModifiers.weight(new WeightModifier(1.0f, true)), CornerShapes.rounded(14)), colors2.surface, BasicShapes.rectangle);
                                MeasureRule boxPolicy2 = Boxes.boxPolicy(Alignments.topStart, false);
                                int hashCode4 = Long.hashCode(composer4.compoundKeyHash);
                                LocalMap locals4 = composer4.currentLocals();
                                InputBoxModifier materializedCell2 = ModifierMaterializer.materialize(cellBackground2, composer4);
                                UiNode.companion.getClass();
                                NodeConstructor cellConstructor2 = NodeSetters.factory;
                                composer4.startNode();
                                if (composer4.inserting) {
                                    composer4.createNode(cellConstructor2);
                                } else {
                                    composer4.useNode();
                                }
                                ComposerUtils.update(NodeSetters.setMeasurePolicy, boxPolicy2, composer4);
                                ComposerUtils.update(NodeSetters.setLocals, locals4, composer4);
                                ComposerUtils.update(NodeSetters.setKeyHash, Integer.valueOf(hashCode4), composer4);
                                ComposerUtils.updateKeyHash(composer4, NodeSetters.applyKeyHash);
                                ComposerUtils.update(NodeSetters.setModifier, materializedCell2, composer4);
                                AppComponents.text(String.valueOf(((Character) ((List) lettersState.getValue()).get((row * 4) + column)).charValue()), null, TextUnits.sp(26), TextWeight.bold, 0L, AppTheme.fontFamily, 0L, 0, null, composer4, 200064, 466);
                                composer4.endGroup(true);
                            }
                            composer4.endGroup(false);
                            composer4.endGroup(true);
                        }
                        composer4.endGroup(false);
                    } else {
                        // An empty group keeps the slot layout distinct from the grid branch when
                        // the list flips between empty and filled.
                        composer4.startGroup(960244857);
                        composer4.endGroup(false);
                    }
                    // Remaining time as m:ss
                    AppComponents.text(((List) lettersState.getValue()).isEmpty() ? "3:00" : secondsLeft.intValue() <= 0 ? "Waktu habis" : (secondsLeft.intValue() / 60) + ":" + (secondsLeft.intValue() % 60 < 10 ? "0".concat(String.valueOf(secondsLeft.intValue() % 60)) : String.valueOf(secondsLeft.intValue() % 60)), LayoutModifiers.padding(LayoutModifiers.fillMaxWidth, 0.0f, 8, 0.0f, 0.0f, 13), TextUnits.sp(26), TextWeight.semiBold, 0L, AppTheme.fontFamily, 0L, 0, new TextAlignValue(3), composer4, 200112, 208);
                    // Remembered with no keys, so later recompositions keep the letters and both
                    // int states captured the first time.
                    Object rememberedAction2 = composer4.rememberedValue();
                    if (rememberedAction2 == ComposerEmpty.marker) {
                        rememberedAction2 = new ActionTask(lettersState, secondsLeft, counterState, 8);
                        composer4.updateRememberedValue(rememberedAction2);
                    }
                    AppComponents.button("Acak dan mulai", (NoArgFunction) rememberedAction2, LayoutModifiers.padding(LayoutModifiers.fillMaxWidth, 0.0f, 12, 0.0f, 0.0f, 13), false, false, null, composer4, 438, 56);
                }
                return UnitValue.INSTANCE;
            default:
                ItemScope item = (ItemScope) obj;
                UiComposer composer5 = (UiComposer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Checks.checkParameter(item, "$this$item");
                // On skip, this returns straight away. Otherwise the list is drawn from first,
                // with its content lambda remembered under a fixed key.
                if (!composer5.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    composer5.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                AppComponents.itemList((ArrayList) this.first, CompositionUtils.rememberLambda(-420994565, new SettingsCardContent((dl) this.second, (StateMap) this.third, (ZoneId) this.fourth, 3), composer5), composer5, 48);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * General constructor for every kind. Here kind is the last argument, unlike the field order.
     */
    public ComposeLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
