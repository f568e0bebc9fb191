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

/**
 * One class holds several card bodies. contentMode picks the branch and decides how itemHolder,
 * titleText and onClick are cast.
 */
public final class SettingsCardContent implements Function3 {
    public final int contentMode;
    public final Object itemHolder;
    public final Object titleText;
    public final Object onClick;

    public SettingsCardContent(Object obj, Object obj2, Object obj3, int i) {
        this.contentMode = i;
        this.itemHolder = obj;
        this.titleText = obj2;
        this.onClick = obj3;
    }

    /**
     * Argument order differs from the first constructor: obj goes to titleText, obj2 to onClick,
     * and the theme to itemHolder.
     */
    public SettingsCardContent(Object obj, Object obj2, AppColors themeColor, int i) {
        this.contentMode = i;
        this.titleText = obj;
        this.onClick = obj2;
        this.itemHolder = themeColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.contentMode) {
            case 0:
                AppColors themeColor = (AppColors) this.itemHolder;
                String str = (String) this.titleText;
                Function1 handler2 = (Function1) this.onClick;
                RowScope inputBoxScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;
                if ((i & 6) == 0) {
                    i |= composer.changed(inputBoxScope) ? 4 : 2;
                }
                if (composer.shouldExecute((i & 19) != 18, i & 1)) {
                    TextStyle keyDefaultTextStyle = CalculatorScreensKt.inputTextStyle(themeColor);
                    SolidColor textFieldColors = ComposeValues.solidColor(themeColor.getText());
                    KeyboardOptions textFieldComponents = ComposeValues.keyboardOptions(0, 7, 119);
                    Modifier inputBoxModifierLabelModifier = inputBoxScope.weight(Modifier.Companion, 1.0F, true);
                    // The change listener is rebuilt only when handler2 changes, so recomposition
                    // keeps the same instance otherwise.
                    boolean zChanged = composer.changed(handler2);
                    Object objX = composer.rememberedValue();
                    if (zChanged || objX == Composer.Companion.getEmpty()) {
                        objX = new TextChangeLambda(handler2, 3);
                        composer.updateRememberedValue(objX);
                    }
                    // readOnly and interactionSource stay at their defaults (mask 48792).
                    BasicTextFieldKt.BasicTextField(str, (Function1) objX, inputBoxModifierLabelModifier, false, false, keyDefaultTextStyle, textFieldComponents, null, true, 0, 0, null, null, null, textFieldColors, null, composer, 102236160, 0, 48792);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ChoiceOption choiceOption = (ChoiceOption) this.titleText;
                AppColors themeColor2 = (AppColors) this.itemHolder;
                RowScope inputBoxScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int i2 = (Integer) obj3;
                if ((i2 & 6) == 0) {
                    i2 |= composer2.changed(inputBoxScope2) ? 4 : 2;
                }
                if (composer2.shouldExecute((i2 & 19) != 18, i2 & 1)) {
                    String string;
                    // With no option or no label, the raw value in onClick is formatted and shown
                    // instead.
                    if (choiceOption == null || (string = choiceOption.label) == null) {
                        string = JsOperations.toJsString(this.onClick);
                    }
                    AppComponents.styledText(string, inputBoxScope2.weight(Modifier.Companion, 1.0F, true), TextUnitKt.getSp(16), null, 0L, null, TextUnitKt.getSp(21), 2, null, composer2, 14156160, 312);
                    ImageVector chevronIcon = IconCatalog.getIcon("chev");
                    long tint = themeColor2.getTextMuted();
                    ComposeWidgets.icon(chevronIcon, null, RotateKt.rotate(ModifierCalls.size(Modifier.Companion, 18), 90.0F), tint, composer2, 432);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                State mutableState = (MutableState) this.titleText;
                List list = (List) this.onClick;
                AppColors themeColor3 = (AppColors) this.itemHolder;
                Composer composer3 = (Composer) obj2;
                int iIntValue3 = (Integer) obj3;
                // Each state entry is a key and value pair, and its caption comes from list at the
                // same index. list must therefore be at least as long as the state list.
                if (composer3.shouldExecute((iIntValue3 & 17) != 16, iIntValue3 & 1)) {
                    Iterator it = ((List) mutableState.getValue()).iterator();
                    int i5 = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int iN = i5 + 1;
                        // i5 only turns negative after int overflow, and then the loop throws.
                        if (i5 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Pair keyValue = (Pair) next;
                        String str2 = (String) keyValue.getFirst();
                        String str3 = (String) keyValue.getSecond();
                        Modifier modifierM = ModifierCalls.padding(Modifier.Companion, 0.0F, 8, 1);
                        MeasurePolicy column = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer3, 0);
                        int iHashCode = Long.hashCode(composer3.getCompositeKeyHashCode());
                        CompositionLocalMap localMapL = composer3.getCurrentCompositionLocalMap();
                        Modifier inputBoxModifierC = ComposedModifierKt.materializeModifier(composer3, modifierM);
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        // Each entry gets its own column node, created when inserting and reused
                        // otherwise, and closed by p(true) below.
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(nodeFactory);
                        } else {
                            composer3.useNode();
                        }
                        NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), column, composer3);
                        NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMapL, composer3);
                        Integer numValueOf = Integer.valueOf(iHashCode);
                        NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), numValueOf, composer3);
                        NodeUpdater.reconcile(composer3, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), inputBoxModifierC, composer3);
                        AppComponents.styledText((String) list.get(i5), null, TextUnitKt.getSp(13), FontWeight.Companion.getSemiBold(), themeColor3.getTextMuted(), null, 0L, 0, null, composer3, 3456, 482);
                        long jTextSize2 = TextUnitKt.getSp(19);
                        FontListFontFamily fontFamily = AppTheme.bricolageFonts;
                        AppComponents.styledText(str2, null, jTextSize2, FontWeight.Companion.getExtraBold(), themeColor3.getText(), fontFamily, 0L, 0, null, composer3, 200064, 450);
                        AppComponents.styledText(str3, null, TextUnitKt.getSp(14), null, 0L, null, TextUnitKt.getSp(20), 0, null, composer3, 1573248, 442);
                        composer3.endNode();
                        i5 = iN;
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                AppState prefsHolder = (AppState) this.itemHolder;
                SnapshotStateMap expandedMap = (SnapshotStateMap) this.titleText;
                ZoneId zoneId = (ZoneId) this.onClick;
                Pair keyValue2 = (Pair) obj;
                Composer composer4 = (Composer) obj2;
                int iIntValue5 = ((Number) keyValue2.getFirst()).intValue();
                HistEntry histEntry = (HistEntry) keyValue2.getSecond();
                Long l = histEntry.timestamp;
                // The row key joins the timestamp and the index, so timestamp 42 at index 3 gives
                // "42-3" and no timestamp gives "3-3". Rows with equal keys share one expanded
                // state.
                String str4 = (l != null ? l.longValue() : iIntValue5) + "-" + iIntValue5;
                // A row counts as expanded only when its map value is TRUE. A missing key means
                // collapsed.
                boolean zA = Intrinsics.areEqual(expandedMap.get(str4), Boolean.TRUE);
                boolean zChanged2 = composer4.changed(str4);
                Object objX2 = composer4.rememberedValue();
                // The toggle callback is rebuilt only when the row key changes.
                if (zChanged2 || objX2 == Composer.Companion.getEmpty()) {
                    objX2 = new HistoryRowToggle(14, expandedMap, str4);
                    composer4.updateRememberedValue(objX2);
                }
                CalculatorScreensKt.HistoryItem(prefsHolder, histEntry, iIntValue5, zA, (Function0) objX2, zoneId, composer4, 0);
                return Unit.INSTANCE;
            default:
                AppColors themeColor4 = (AppColors) this.itemHolder;
                String str5 = (String) this.titleText;
                String str6 = (String) this.onClick;
                Composer composer5 = (Composer) obj2;
                int iIntValue6 = (Integer) obj3;
                // The default mode draws the title at size 34 in the heading font above the
                // subtitle at size 13.
                if (composer5.shouldExecute((iIntValue6 & 17) != 16, iIntValue6 & 1)) {
                    AppComponents.styledText(str5, null, TextUnitKt.getSp(34), FontWeight.Companion.getExtraBold(), themeColor4.getText(), AppTheme.bricolageFonts, 0L, 1, null, composer5, 12782976, 322);
                    AppComponents.styledText(str6, null, TextUnitKt.getSp(13), null, themeColor4.getTextMuted(), null, TextUnitKt.getSp(18), 0, null, composer5, 1573248, 426);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
