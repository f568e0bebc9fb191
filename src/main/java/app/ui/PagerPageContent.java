/*
 * Content lambda for one pager page. It emits a vertically scrolling, padded Column layout node by
 * hand, then picks the page body inside it from the page argument. The welcome body receives
 * pageIndex, tabCount and tabIndex, and the other two bodies take no arguments.
 */
package app.ui;

import app.compose.ModifierCalls;
import app.compose.NodeUpdater;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.Unit;

/**
 * The page argument selects the content: page 0 shows the welcome screen, page 1 the sparkle
 * section, and any other page the flag section.
 */
public final class PagerPageContent implements Function4 {
    /**
     * Passed only to WelcomeScreen; pages other than 0 ignore these three values.
     */
    public final int pageIndex;
    public final int tabCount;
    public final int tabIndex;

    public PagerPageContent(int pageIndex, int tabCount, int tabIndex) {
        this.pageIndex = pageIndex;
        this.tabCount = tabCount;
        this.tabIndex = tabIndex;
    }

    @Override
    public final Object invoke(Object scopeArg, Object pageArg, Object composerArg, Object changedArg) {
        int page = (Integer) pageArg;
        Composer composer = (Composer) composerArg;
        // Each page fills the pager, keeps its own remembered scroll state, and is padded by 24
        // through ModifierCalls.padding.
        Modifier pageModifier = ModifierCalls.padding(ModifierCalls.verticalScroll(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ScrollKt.rememberScrollState(0, composer, 0, 1)), 24, 0.0F, 2);
        Alignment.Horizontal horizontal = Alignment.Companion.getCenterHorizontally();
        // Children stack from the top and are centered horizontally.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontal, composer, 48);
        // The key hash, the composition locals and the materialized modifier are read before the
        // node is opened, then written into it below.
        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, pageModifier);
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // startReusableNode pairs with the endNode below. createNode builds the node on first
        // insertion, while useNode reuses it on recomposition.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        // The measure policy, locals and key hash are set first, then reconcile runs, then the
        // modifier is set.
        NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy, composer);
        NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals, composer);
        NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode), composer);
        NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), materializedModifier, composer);
        // Each body sits in its own replace group with a distinct key, so switching pages replaces
        // the content instead of updating it. Page 2 or higher, or a negative page, shows the flag
        // section.
        if (page == 0) {
            composer.startReplaceGroup(1867281041);
            CalculatorScreensKt.WelcomeScreen(this.pageIndex, this.tabCount, this.tabIndex, composer, 438);
            composer.endReplaceGroup();
        } else if (page != 1) {
            composer.startReplaceGroup(1867283937);
            CalculatorScreensKt.FlagFeatureSection(composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1867282719);
            CalculatorScreensKt.SparkleFeatureSection(composer, 0);
            composer.endReplaceGroup();
        }
        // Each branch closes its own replace group. endNode closes the node opened by
        // startReusableNode.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
