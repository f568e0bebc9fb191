/*
 * Builds the app's screens by calling the Compose runtime API directly: a favorites list, a main
 * screen with a header, tab bar and search-filtered list, and a theme detail list, plus the search
 * field, tab bar and category card they are built from. Each composable opens a restart group,
 * folds per-argument change checks into a $dirty mask, and then either skips to the group end or
 * emits its layout nodes. Every node is emitted in the same order: startReusableNode, then
 * createNode on first insertion or useNode on reuse, then the measure policy, composition locals,
 * key hash and modifier are set, and a matching endNode closes each node in reverse order.
 * Remembered slots are read by position, so within a function the order of rememberedValue calls
 * must stay the same from pass to pass. The lazily built calculatorItems list is shared state,
 * read only by mainScreen's search filter.
 */
package app.ui;

import app.compose.ComposeValues;
import app.compose.ComposeWidgets;
import app.compose.ModifierCalls;
import app.compose.NodeUpdater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.TextStyle;
import app.compose.content.ContentLambda;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.layout.LayoutWeightElement;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.State;
import kotlin.text.StringsKt;
import androidx.compose.ui.unit.TextUnitKt;

import com.kalkulator_lengkap.app.AppState;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import app.calc.Calc;
import app.calc.NamedRows;
import app.calc.CalcRegistry;
import app.calc.MenuEntry;

/**
 * Holds the favorites, main and theme screens, plus the nav bar, search field and category card.
 * Each function ends by handing its restart scope an object that carries its own arguments.
 */
public abstract class HistoryScreenKt {
    /**
     * Built by ThemeListSupplier(0) on the first getValue call and cached after that. The
     * one-argument LazyKt.lazy uses the synchronized mode, so the supplier runs once even if
     * threads race. mainScreen reads it only for a non-empty query, so the first search is what
     * pays the build cost.
     */
    public static final Lazy calculatorItems$delegate = LazyKt.lazy(new ThemeListSupplier(0));
    /**
     * A fixed, read-only list of eight id strings in this order, created once when the class is
     * initialised.
     */
    public static final List calculatorIds = CollectionsKt.listOf(new String[]{"terbilang", "konverter", "splitbill", "tokenlistrik",
            "hargajual", "pph21", "kpr", "zakat"});

    /**
     * Layar Favorit — kalkulator yang ditandai lewat bintang.
     */
    public static final void favoritesScreen(final AppState state, Composer $composer, final int $changed) {
        // The fixed key identifies this group in the slot table. Every path out of the function
        // must reach the endRestartGroup call below, or the groups become unbalanced.
        $composer.startRestartGroup(-1238999134);
        // The state slot contributes 4 when $composer.changedInstance(state) returns true and 2 otherwise. The
        // caller's $changed bits are kept as given.
        int $dirty = ($composer.changedInstance(state) ? 4 : 2) | $changed;
        // Worked example: if state is unchanged and the caller passes $changed = 0, then $dirty =
        // 2, $dirty & 3 = 2 and the first argument is false, so the composer may skip. If state
        // changed, $dirty = 4, $dirty & 3 = 0 and the body runs. Bit 1 of $changed forces
        // execution through the second argument.
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            SnapshotStateList ids = state.favorites;
            // Rebuilt on every executed pass rather than remembered. Because it iterates the
            // snapshot list state.favorites during composition, any edit to favorites schedules
            // this screen to run again.
            ArrayList items = new ArrayList<>();
            ListIterator it = ids.listIterator();
            // Hanya id yang masih terdaftar di registry yang ditampilkan.
            while (true) {
                ListIterator iterator = it;
                if (!iterator.hasNext()) {
                    break;
                }
                String id = (String) iterator.next();
                // Ids with no registered entry are dropped. The list keeps the order of state.favorites,
                // and an id stored twice appears twice.
                MenuEntry entry = (MenuEntry) CalcRegistry.byId().get(id);
                if (entry != null) {
                    items.add(entry);
                }
            }
            // The outer column fills the screen and stacks the top bar above the scrolling body.
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, $composer, 0);
            // The 64-bit composite key hash is folded to an int with Long.hashCode before it is
            // stored on the node.
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, fillMaxSize);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // createNode runs only while the composer is inserting new content. On later passes
            // useNode reuses the existing node, and the setters below update it in place.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(setMeasurePolicy, columnPolicy, $composer);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(setLocalMap, localMap, $composer);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(setKeyHash, keyHashValue, $composer);
            Function1 init = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            // This is called after the key hash and before the modifier. The inner nodes further
            // down keep the same order by passing the same setter and init function to
            // NodeUpdater.setHashThenReconcile.
            NodeUpdater.reconcile($composer, init);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(setModifier, materialized, $composer);
            boolean changed = $composer.changedInstance(state);
            Object action = $composer.rememberedValue();
            // A new PreferenceAction is built only when $composer.changedInstance(state) reports true or the slot
            // still holds Composer.Companion.getEmpty(). Otherwise the stored handler is reused.
            if (changed || action == Composer.Companion.getEmpty()) {
                action = new PreferenceAction(state, 9);
                $composer.updateRememberedValue(action);
            }
            // rememberComposableLambda with key 1999674573 keeps one lambda instance across passes
            // and swaps in the new FavoriteContent(state, 5) block, so topBar does not see a fresh
            // lambda each time. The action argument is the remembered PreferenceAction(state, 9)
            // from the step above.
            AppComponents.topBar("Favorit", (Function0) action, ComposableLambdaKt.rememberComposableLambda(1999674573, true, new FavoriteContent(state, 5), $composer, 54),
                    $composer, 390, 0);
            // A weight of 1 with fill true gives the scrolling column all height left under the
            // top bar. The scroll state is remembered with an initial offset of 0, so the scroll
            // position survives recomposition.
            Modifier scrolled = ScrollKt.verticalScroll(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), ScrollKt.rememberScrollState(0, $composer, 0, 1), true, null, false);
            float horizontal = 16;
            // The horizontal variable is passed twice so both side paddings stay equal if it is
            // changed.
            Modifier padded = ModifierCalls.padding(scrolled, horizontal, 8, horizontal, 32);
            MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(top, start, $composer, 0);
            int keyHash2 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier($composer, padded);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, columnPolicy2, $composer);
            NodeUpdater.set(setLocalMap, localMap2, $composer);
            NodeUpdater.setHashThenReconcile(keyHash2, $composer, setKeyHash, $composer, init);
            NodeUpdater.set(setModifier, materialized2, $composer);
            // The two branches use different replace-group keys, so switching between empty and
            // non-empty replaces the slot content instead of reusing the label's slots for the
            // list.
            if (items.isEmpty()) {
                $composer.startReplaceGroup(695429069);
                AppComponents.label("Belum ada favorit. Buka sebuah kalkulator, lalu ketuk bintang di pojok kanan atas.",
                        $composer, 6);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(695432677);
                // Each entry in items is rendered through the remembered FavoriteContent(state, 6)
                // lambda. The items are the registry entries resolved above, in favorites order.
                AppComponents.separatedList(items, ComposableLambdaKt.rememberComposableLambda(-1480362756, true, new FavoriteContent(state, 6), $composer, 54), $composer,
                        48);
                $composer.endReplaceGroup();
            }
            // The first endNode closes the inner scroll column and the second closes the outer
            // column. The pairing matches the two startReusableNode calls above.
            $composer.endNode();
            $composer.endNode();
        } else {
            // Reached when the composer allows a skip. Earlier output in this group is kept
            // unchanged.
            $composer.skipToGroupEnd();
        }
        // The scope is null-checked. When present, it gets a CalcActions with the same state and
        // $changed, so this screen can run again later.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CalcActions(state, $changed, 5));
        }
    }

    /**
     * Baris navigasi tiga tab: Kalkulator ilmiah, Favorit, Riwayat.
     */
    public static final void bottomNavBar(final AppState state, final Screen tab, Composer $composer, final int $changed) {
        $composer.startRestartGroup(-587889882);
        // tab contributes no change bits of its own, so any information about it comes only from
        // the caller's $changed.
        int $dirty = ($composer.changedInstance(state) ? 4 : 2) | $changed;
        // Worked example from mainScreen: with state unchanged, $dirty = 2 | 0x30 = 0x32, and 0x32
        // & 0x13 = 0x12 = 18, so the composer may skip. A changed state gives 0x34 & 0x13 = 0x10
        // and the row is rebuilt.
        if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            // One horizontal row, start-arranged and top-aligned, with the plain
            // Modifier.Companion and no size of its own.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), $composer, 0);
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, Modifier.Companion);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy, $composer);
            NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, $composer);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue, $composer);
            NodeUpdater.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), materialized, $composer);
            // The icon is looked up by its key string on every executed pass.
            ImageVector calcIcon = IconCatalog.getIcon("calc");
            boolean changed = $composer.changedInstance(state);
            // The three rememberedValue reads in this function each take the next remembered slot
            // in turn. Reordering or conditionally skipping a button would hand one button another
            // button's stored action.
            Object it = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || it == empty) {
                it = new PreferenceAction(state, 4);
                $composer.updateRememberedValue(it);
            }
            // A button is drawn selected when tab equals CalcTab.INSTANCE. Only one of the three
            // equality checks can match a given singleton.
            AppComponents.iconButton(calcIcon, "Kalkulator ilmiah", (Function0) it, tab.equals(CalcTab.INSTANCE), 0L, $composer,
                    48, 16);
            ImageVector starIcon = IconCatalog.getIcon("star");
            boolean changed2 = $composer.changedInstance(state);
            Object it2 = $composer.rememberedValue();
            if (changed2 || it2 == empty) {
                // Rebuilt only when state changes or the slot is still empty, like the calculator
                // button's handler. The 5 passed to PreferenceAction tells it apart from the 4 and
                // 6 of the other buttons.
                it2 = new PreferenceAction(state, 5);
                $composer.updateRememberedValue(it2);
            }
            // Selected when tab equals FavoritesTab.INSTANCE.
            AppComponents.iconButton(starIcon, "Favorit", (Function0) it2, tab.equals(FavoritesTab.INSTANCE), 0L, $composer, 48,
                    16);
            ImageVector clockIcon = IconCatalog.getIcon("clock");
            boolean changed3 = $composer.changedInstance(state);
            Object it3 = $composer.rememberedValue();
            if (changed3 || it3 == empty) {
                // The third remembered handler is PreferenceAction(state, 6).
                it3 = new PreferenceAction(state, 6);
                $composer.updateRememberedValue(it3);
            }
            // Selected when tab equals ExitTarget.INSTANCE.
            AppComponents.iconButton(clockIcon, "Riwayat", (Function0) it3, tab.equals(ExitTarget.INSTANCE), 0L, $composer, 48,
                    16);
            // There is a single endNode because this function opens only the row node.
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // Stores state, tab and the caller's $changed, so a later restart repeats the same
            // call.
            scope.updateScope(new NavBarRefresher(state, tab, $changed));
        }
    }

    /**
     * Layar utama: judul, navigasi tab, dan daftar kalkulator yang disaring oleh kueri pencarian.
     */
    public static final void mainScreen(final AppState state, Composer $composer, final int $changed) {
        $composer.startRestartGroup(-1689366586);
        int $dirty = $changed | ($composer.changedInstance(state) ? 4 : 2);
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // Reading the composition local records a dependency, so a different AppColors value
            // provided higher up runs this screen again.
            AppColors c = (AppColors) $composer.consume(AppTheme.colorProvider);
            Object it = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (it == empty) {
                // The query holder is created with "" only while the slot still holds Composer.Companion.getEmpty().
                // Later passes reuse the same holder, so typed text survives.
                it = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(it);
            }
            // Typed as State for reading here. It is cast back to MutableState when handed to
            // HomeListContent, which can then write the query.
            State query$delegate = (MutableState) it;
            // Worked example: a stored value of "  Zakat " becomes "zakat". Locale.ROOT keeps the
            // case mapping independent of the device language.
            String q = StringsKt.trim((String) query$delegate.getValue()).toString().toLowerCase(Locale.ROOT);
            Object items;
            // An empty query does not fall back to calculatorItems. items takes CollectionsKt.emptyList() instead.
            if (q.length() == 0) {
                items = CollectionsKt.emptyList();
            } else {
                // The first non-empty query triggers the lazy build of calculatorItems.
                Iterable all = (List) HistoryScreenKt.calculatorItems$delegate.getValue();
                ArrayList matches = new ArrayList<>();
                // A linear scan that keeps the source order of calculatorItems and adds every item
                // whose title matches.
                for (Object item : all) {
                    // Each title is lowercased with the same locale as the query, so both sides of
                    // StringsKt.contains have the same case.
                    String title = ((IdTitleItem) item).title.toLowerCase(Locale.ROOT);
                    // The match is a substring test with ignoreCase false, relying on both sides
                    // already being lowercased. For example, q = "zakat" matches a title "Zakat
                    // Mal" after lowering, and q = "mal" matches it too.
                    if (StringsKt.contains(title, q, false)) {
                        matches.add(item);
                    }
                }
                items = matches;
            }
            // This fillMaxSize modifier is reused later as the lazy list's modifier.
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, $composer, 0);
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, fillMaxSize);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(setMeasurePolicy, columnPolicy, $composer);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(setLocalMap, localMap, $composer);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(setKeyHash, keyHashValue, $composer);
            Function1 init = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile($composer, init);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(setModifier, materialized, $composer);
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            float gap = 6;
            Modifier headerModifier = ModifierCalls.padding(fillMaxWidth, 20, 12, gap, 0.0F, 8);
            Alignment.Vertical topAlignment = Alignment.Companion.getTop();
            // The header row lays its children out from the start and aligns them to the top. The
            // title column comes first and the nav bar second.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), topAlignment, $composer, 48);
            int keyHash2 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier($composer, headerModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, rowPolicy, $composer);
            NodeUpdater.set(setLocalMap, localMap2, $composer);
            NodeUpdater.setHashThenReconcile(keyHash2, $composer, setKeyHash, $composer, init);
            NodeUpdater.set(setModifier, materialized2, $composer);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // LayoutWeightElement(1.0F, true) makes the title column take all row width left after
            // the nav bar, with fill true stretching it to that width.
            Modifier titleModifier = ModifierCalls.padding(new LayoutWeightElement(1.0F, true), 0.0F, gap, 8, 0.0F, 9);
            MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(top, start, $composer, 0);
            int keyHash3 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap3 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier($composer, titleModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, columnPolicy2, $composer);
            NodeUpdater.set(setLocalMap, localMap3, $composer);
            NodeUpdater.setHashThenReconcile(keyHash3, $composer, setKeyHash, $composer, init);
            NodeUpdater.set(setModifier, materialized3, $composer);
            // App title at 26sp, extra bold, in the Bricolage font family, with a 30sp line
            // height.
            AppComponents.styledText("Kalkulator Lengkap Plus", null, TextUnitKt.getSp(26), FontWeight.Companion.getExtraBold(), 0L, AppTheme.bricolageFonts,
                    TextUnitKt.getSp(30), 0, null, $composer, 1772934, 402);
            // Subtitle at 14sp in the muted text color, with a 20sp line height.
            AppComponents.styledText("Hitungan sehari-hari, dari cicilan sampai zakat.", null, TextUnitKt.getSp(14), null, c.getTextMuted(),
                    null, TextUnitKt.getSp(20), 0, null, $composer, 1573254, 426);
            // This closes only the title column. The nav bar that follows is therefore a second
            // child of the header row.
            $composer.endNode();
            // $dirty & 0xe forwards state's change bits unchanged, and 0x30 sets the tab slot. For
            // example, $dirty = 2 becomes 0x32, which is the value traced in bottomNavBar.
            bottomNavBar(state, TabKind.INSTANCE, $composer, $dirty & 0xe | 0x30);
            // This closes the header row. The lazy list that follows is a child of the outer
            // column.
            $composer.endNode();
            float horizontal = 16;
            // The horizontal value is used for both sides, so the list content is inset equally
            // left and right.
            PaddingValues contentPadding = ComposeValues.paddingValues(horizontal, 14, horizontal, 32);
            // The non-short-circuit | makes every changed call run on every pass. Each call reads
            // and updates its own slot, and || would skip later calls and misalign the slots that
            // follow.
            boolean changed = $composer.changed(q) | $composer.changedInstance(items) | $composer.changedInstance(state) | $composer.changedInstance(c);
            Object content = $composer.rememberedValue();
            if (changed || content == empty) {
                // The content lambda captures the trimmed query, the filtered items, the writable
                // query holder, state and colors. It is rebuilt only when one of the four checked
                // inputs differs, otherwise the remembered instance is passed again.
                HomeListContent results = new HomeListContent(q, (List) items, (MutableState) query$delegate, state, c);
                $composer.updateRememberedValue(results);
                content = results;
            }
            // The lazy column gets the full-size modifier, the content padding and the remembered
            // content lambda.
            ComposeWidgets.lazyColumn(fillMaxSize, null, contentPadding, null, null, null, false, null, (Function1) content, $composer, 6);
            // This closes the outer column opened at the top of the screen.
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // Same refresher class as favoritesScreen, with 4 as its last argument where
            // favoritesScreen passes 5.
            scope.updateScope(new CalcActions(state, $changed, 4));
        }
    }

    /**
     * Kolom pencarian berbingkai bundar dengan ikon kaca pembesar.
     */
    public static final void searchField(String value, String placeholder, Function1 onChange, Modifier modifier,
            Composer $composer, int $changed, int $default) {
        $composer.startRestartGroup(531690199);
        // Value contributes 4 when $composer.changed(value) returns true and 2 otherwise.
        int dirty = $changed | ($composer.changed(value) ? 4 : 2);
        // Bit 8 of $default means the caller omitted modifier. Its slot is then marked with 0xc00,
        // and the argument is replaced by Modifier.Companion before use.
        int modifierDefault = $default & 8;
        int $dirty;
        Modifier modifier2;
        // With a caller-supplied modifier, its equality against the previous pass decides between
        // 2048 and 1024.
        if (modifierDefault != 0) {
            $dirty = dirty | 0xc00;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            $dirty = dirty | ($composer.changed(modifier) ? 2048 : 1024);
        }
        // Worked example: value unchanged (2), modifier defaulted (0xc00) and $changed = 0x90 give
        // 0xc92, and 0xc92 & 0x493 = 0x492 = 1170, so the composer may skip. placeholder and
        // onChange get no bits here, so their slots must be marked through $changed for a skip to
        // happen.
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            Modifier empty = Modifier.Companion;
            // The default is applied only inside the executed branch. A skipped pass never needs
            // the resolved modifier.
            if (modifierDefault != 0) {
                modifier2 = empty;
            }
            AppColors c = (AppColors) $composer.consume(AppTheme.colorProvider);
            // The same shape object is used for the shadow and the clip, so the shadow outline and
            // the clipped surface match.
            RoundedCornerShape shape = ComposeValues.roundedCornerShape(18);
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // Order matters: the caller's modifier is applied first, then full width, then the
            // shadow drawn outside the clip. The surface background is painted inside the clipped
            // rounded shape, with a minimum height of 52 and padding applied last so the padding
            // lies inside the painted area.
            Modifier fieldModifier = ModifierCalls.padding(ModifierCalls.heightIn(ModifierCalls.background(ClipKt.clip(ModifierCalls.shadow(modifier2.then(fillMaxWidth), 3, shape,
                    ComposeValues.withAlpha(0.1F, c.getText()), ComposeValues.withAlpha(0.1F, c.getText()), 4), shape), c.getSurface(), RectangleShapeKt.getRectangleShape()), 52),
                    16, 0.0F, 2);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The row centres the icon, spacer and text box vertically within the 52-high field.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, $composer, 48);
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, fieldModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(setMeasurePolicy, rowPolicy, $composer);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(setLocalMap, localMap, $composer);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(setKeyHash, keyHashValue, $composer);
            Function1 init = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile($composer, init);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(setModifier, materialized, $composer);
            ImageVector searchIcon = IconCatalog.getIcon("search");
            long tint = c.getPrimary();
            // The icon has no content description, a size of 22 and the primary color as its tint.
            ComposeWidgets.icon(searchIcon, null, ModifierCalls.size(empty, 22), tint, $composer, 432);
            // A fixed 12-wide gap separates the icon from the text.
            SpacerKt.Spacer(ModifierCalls.width(empty, 12), $composer, 0);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The weighted box takes all row width left after the icon and spacer.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            // The box aligns children to TopStart, so the placeholder and the text field draw from
            // the same origin and overlap.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash2 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier($composer, weight);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, boxPolicy, $composer);
            NodeUpdater.set(setLocalMap, localMap2, $composer);
            NodeUpdater.setHashThenReconcile(keyHash2, $composer, setKeyHash, $composer, init);
            NodeUpdater.set(setModifier, materialized2, $composer);
            // Placeholder hanya tampil selama kolom masih kosong.
            if (value.length() == 0) {
                // Both branches start a replace group, one with content and one empty, so the
                // single endReplaceGroup after the if closes whichever was opened. The separate
                // keys stop the placeholder's slots from being reused by the empty branch.
                $composer.startReplaceGroup(526140111);
                long mutedColor = c.getTextMuted();
                // The placeholder is shown at 16sp in the muted color, the same size as the field
                // text, so the two line up when they overlap.
                AppComponents.styledText(placeholder, null, TextUnitKt.getSp(16), null, mutedColor, null, 0L, 0, null, $composer, 390,
                        490);
            } else {
                $composer.startReplaceGroup(526188161);
            }
            $composer.endReplaceGroup();
            long textColor = c.getText();
            long fontSize = TextUnitKt.getSp(16);
            FontListFontFamily fontFamily = AppTheme.plusJakartaFonts;
            FontWeight fontWeight = FontWeight.Companion.getMedium();
            // Field text uses the normal text color at 16sp, medium weight, in the Plus Jakarta
            // font family.
            TextStyle textStyle = ComposeValues.textStyle(textColor, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777176);
            // The cursor is painted with a solid brush in the primary color.
            SolidColor cursorBrush = ComposeValues.solidColor(c.getPrimary());
            // The field is controlled: it shows value and reports each edit through onChange, and
            // keeps no text of its own. A caller that does not write the new text back sees no
            // change. $dirty & 0xe forwards value's change bits, and the field reuses the
            // full-width modifier rather than the weighted box.
            BasicTextFieldKt.BasicTextField(value, onChange, fillMaxWidth, false, false, textStyle, ComposeValues.keyboardOptions(0, 3, 119), null, true, 0, 0, null,
                    null, null, cursorBrush, null, $composer, $dirty & 0xe | 0x61801b0, 0, 48792);
            // The first endNode closes the text box and the second closes the row.
            $composer.endNode();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // modifier2 is passed instead of modifier. A defaulted modifier therefore reaches the
            // refresher already replaced by Modifier.Companion, alongside the original $default.
            scope.updateScope(new SearchFieldRefresher(value, placeholder, onChange, modifier2, $changed, $default));
        }
    }

    /**
     * Detail satu tema: grup kalkulator dari tema di {@link CalcRegistry#themes} yang id-nya sama dengan themeId.
     */
    public static final void themeSection(final AppState state, final String themeId, Composer $composer, final int $changed) {
        $composer.startRestartGroup(-905010981);
        // state contributes 4 or 2 and themeId contributes 32 or 16.
        int $dirty = ($composer.changedInstance(state) ? 4 : 2) | $changed | ($composer.changed(themeId) ? 32 : 16);
        ScopeUpdateScope scope;
        ThemeSectionRefresher refresher;
        // Worked example: with both unchanged and $changed = 0, $dirty = 2 | 16 = 18, and 18 &
        // 0x13 = 18, so the composer may skip. A changed themeId gives 34 & 0x13 = 2 and the body
        // runs.
        if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            ArrayList themes = CalcRegistry.themes;
            int size = themes.size();
            int index = 0;
            Object candidate;
            // The bound is checked before each read, so an empty themes list yields null without
            // any comparison. When ids repeat, the first theme with a matching id wins.
            do {
                if (index >= size) {
                    candidate = null;
                    break;
                }
                candidate = themes.get(index);
                index++;
            } while (!((Calc) candidate).id.equals(themeId));
            Calc theme = (Calc) candidate;
            // With no matching theme, nothing is laid out. A refresher built with flag 0 is still
            // handed to the restart scope, so the function can run again for the same state and themeId.
            if (theme == null) {
                // The early return must end the restart group itself, because the normal
                // endRestartGroup at the bottom is never reached on this path.
                scope = $composer.endRestartGroup();
                if (scope != null) {
                    refresher = new ThemeSectionRefresher(state, themeId, $changed, 0);
                    scope.updateScope(refresher);
                    return;
                }
                return;
            }
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, $composer, 0);
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, fillMaxSize);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(setMeasurePolicy, columnPolicy, $composer);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(setLocalMap, localMap, $composer);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(setKeyHash, keyHashValue, $composer);
            Function1 init = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile($composer, init);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(setModifier, materialized, $composer);
            // The top bar shows the theme's own title, with a remembered PreferenceAction(state,
            // 8) as its action and no extra content.
            String title = theme.title;
            boolean changed = $composer.changedInstance(state);
            Object action = $composer.rememberedValue();
            if (changed || action == Composer.Companion.getEmpty()) {
                action = new PreferenceAction(state, 8);
                $composer.updateRememberedValue(action);
            }
            AppComponents.topBar(title, (Function0) action, null, $composer, 0, 4);
            // As on the favorites screen, a weight of 1 lets the scrolling column take the height
            // left under the top bar, and the scroll state starts at 0.
            Modifier scrolled = ScrollKt.verticalScroll(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), ScrollKt.rememberScrollState(0, $composer, 0, 1), true, null, false);
            float horizontal = 16;
            Modifier padded = ModifierCalls.padding(scrolled, horizontal, 0.0F, horizontal, 32, 2);
            MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(top, start, $composer, 0);
            int keyHash2 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier($composer, padded);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, columnPolicy2, $composer);
            NodeUpdater.set(setLocalMap, localMap2, $composer);
            NodeUpdater.setHashThenReconcile(keyHash2, $composer, setKeyHash, $composer, init);
            NodeUpdater.set(setModifier, materialized2, $composer);
            // The whole group loop is kept in one replace group, so its contents can change size
            // between passes without disturbing the slots after it.
            $composer.startReplaceGroup(1991471985);
            ArrayList groups = theme.groups;
            int groupCount = groups.size();
            int groupIndex = 0;
            // Groups are shown in the order of theme.groups, each as a caption followed by its
            // list.
            while (groupIndex < groupCount) {
                Object groupItem = groups.get(groupIndex);
                groupIndex++;
                NamedRows group = (NamedRows) groupItem;
                AppComponents.caption(group.name, null, $composer, 0);
                ArrayList ids = group.rows;
                ArrayList entries = new ArrayList<>();
                int idCount = ids.size();
                int idIndex = 0;
                // Each row id is resolved through CalcRegistry.byId, and ids without an entry are
                // dropped. Order is kept, and a repeated id appears once for each repetition.
                while (idIndex < idCount) {
                    Object idItem = ids.get(idIndex);
                    idIndex++;
                    String id = (String) idItem;
                    MenuEntry entry = (MenuEntry) CalcRegistry.byId().get(id);
                    if (entry != null) {
                        entries.add(entry);
                    }
                }
                // One remembered lambda call is made per group, each taking the next slot in
                // order, with a ContentLambda that captures the current group and state.
                AppComponents.separatedList(entries, ComposableLambdaKt.rememberComposableLambda(-766049853, true, new ContentLambda(8, group, state), $composer, 54), $composer,
                        48);
            }
            $composer.endReplaceGroup();
            // The colors are read from the composition local here instead of being kept in a local
            // earlier in the function.
            long mutedColor = ((AppColors) $composer.consume(AppTheme.colorProvider)).getTextMuted();
            long fontSize = TextUnitKt.getSp(13);
            // Footer note at 13sp in the muted color, placed after all groups.
            AppComponents.styledText("Semua kalkulator di daftar ini sudah bisa dicoba.",
                    ModifierCalls.padding(Modifier.Companion, 4, 20, 0.0F, 0.0F, 12), fontSize, null, mutedColor, null, 0L, 0, null, $composer, 390,
                    488);
            // The first endNode closes the scroll column and the second closes the outer column.
            $composer.endNode();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        scope = $composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // On a normal exit the refresher gets 1 as its last argument, where the missing-theme path
        // passed 0.
        refresher = new ThemeSectionRefresher(state, themeId, $changed, 1);
        scope.updateScope(refresher);
    }

    /**
     * Kartu kategori di layar utama.
     * - collapsed=true: satu baris (ikon, judul, dan subjudul tetap).
     * - collapsed=false: kartu kolom (ikon, judul, dan jumlah kalkulator).
     */
    public static final void categoryCard(Calc calculator, int colorOffset, boolean collapsed, Function0 onClick,
            Modifier modifier, Composer $composer, int $changed, int $default) {
        // The start alignment is fetched before the restart group and is used by the inner columns
        // of both layouts.
        Alignment.Horizontal start = Alignment.Companion.getStart();
        $composer.startRestartGroup(-1798929833);
        // The flags passed whenever the icon lambda is invoked in either layout.
        Integer iconFlags = 6;
        int dirty = $changed | ($composer.changedInstance(calculator) ? 4 : 2);
        // colorOffset is compared only when the caller left its 0x30 bits clear. Otherwise the
        // caller's bits are trusted. onClick contributes 2048 or 1024, and collapsed gets no bits
        // of its own.
        int dirty2 = (($changed & 0x30) == 0 ? dirty | ($composer.changed(colorOffset) ? 32 : 16) : dirty)
                | ($composer.changedInstance(onClick) ? 2048 : 1024);
        int modifierDefault = $default & 0x10;
        int $dirty;
        Modifier modifier2;
        if (modifierDefault != 0) {
            $dirty = dirty2 | 0x6000;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            $dirty = dirty2 | ($composer.changed(modifier) ? 16384 : 8192);
        }
        // Worked example: calculator 2, colorOffset 16, onClick 1024 and a given but unchanged
        // modifier 8192 make 0x2412. A skip also needs the 0x80 bit for collapsed from $changed:
        // 0x2492 & 0x2493 = 0x2492 = 9362.
        if ($composer.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
            Modifier empty = Modifier.Companion;
            if (modifierDefault != 0) {
                modifier2 = empty;
            }
            AppColors c = (AppColors) $composer.consume(AppTheme.colorProvider);
            // Warna ikon berputar di antara delapan pilihan.
            int paletteIndex = colorOffset % 8;
            // A single shape is shared by the shadow, clip and border, so all three follow the
            // same rounded outline.
            RoundedCornerShape shape = ComposeValues.roundedCornerShape(20);
            // The icon lambda is remembered once per pass and invoked in whichever layout branch
            // runs.
            ComposableLambda icon = ComposableLambdaKt.rememberComposableLambda(-533275363, true, new CategoryIconTile(c, paletteIndex, calculator), $composer, 54);
            // The shadow is drawn outside the clip, while the surface background is painted inside
            // the clipped rounded shape.
            Modifier cardModifier = ModifierCalls.background(ClipKt.clip(ModifierCalls.shadow(modifier2, 3, shape, ComposeValues.withAlpha(0.1F, c.getText()),
                    ComposeValues.withAlpha(0.1F, c.getText()), 4), shape), c.getSurface(), RectangleShapeKt.getRectangleShape());
            BorderStroke border = ComposeValues.borderStroke(1, c.getBorder());
            // The click handler is attached after the border, so the whole bordered card responds
            // to taps with onClick.
            Modifier clickableModifier = ModifierCalls.clickable(BorderKt.border(cardModifier, border, shape), false, null,
                    ComposeValues.role(0), onClick, 11);
            if (collapsed) {
                $composer.startReplaceGroup(684093589);
                // The collapsed card spans the full width.
                Modifier rowModifier = clickableModifier.then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
                float vertical = 14;
                // The vertical value of 14 is also reused below as the spacer width between the
                // icon and the text.
                Modifier paddedRow = ModifierCalls.padding(rowModifier, 16, vertical);
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, $composer, 48);
                int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier($composer, paddedRow);
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(setMeasurePolicy, rowPolicy, $composer);
                Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(setLocalMap, localMap, $composer);
                Integer keyHashValue = keyHash;
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                NodeUpdater.set(setKeyHash, keyHashValue, $composer);
                Function1 init = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                NodeUpdater.reconcile($composer, init);
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(setModifier, materialized, $composer);
                icon.invoke($composer, iconFlags);
                SpacerKt.Spacer(ModifierCalls.width(empty, vertical), $composer, 0);
                // The text column has a plain modifier and stacks the title over the fixed
                // subtitle.
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, $composer, 0);
                int keyHash2 = Long.hashCode($composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposedModifierKt.materializeModifier($composer, empty);
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, columnPolicy, $composer);
                NodeUpdater.set(setLocalMap, localMap2, $composer);
                NodeUpdater.setHashThenReconcile(keyHash2, $composer, setKeyHash, $composer, init);
                NodeUpdater.set(setModifier, materialized2, $composer);
                String title = calculator.title;
                FontWeight titleWeight = FontWeight.Companion.getBold();
                // Title at 16sp, bold.
                AppComponents.styledText(title, null, TextUnitKt.getSp(16), titleWeight, 0L, null, 0L, 0, null, $composer, 3456, 498);
                long mutedColor = c.getTextMuted();
                AppComponents.styledText("Pajak dan kebutuhan sehari-hari", null, TextUnitKt.getSp(13), null, mutedColor, null, 0L, 0,
                        null, $composer, 390, 490);
                // The first endNode closes the text column, the second closes the row, and the
                // replace group ends after both.
                $composer.endNode();
                $composer.endNode();
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(684500774);
                // The expanded card is padded by 14 on every side and given a height of 112 via
                // heightIn.
                Modifier columnModifier = ModifierCalls.heightIn(ModifierCalls.padding(clickableModifier, 14), 112);
                // spacedBy(6) puts a 6 gap between each pair of children, on top of the 2-size
                // spacer after the icon.
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeValues.spacedBy(6), start, $composer, 6);
                int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier($composer, columnModifier);
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy, $composer);
                NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, $composer);
                Integer keyHashValue = keyHash;
                NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue, $composer);
                NodeUpdater.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), materialized, $composer);
                icon.invoke($composer, iconFlags);
                SpacerKt.Spacer(ModifierCalls.size(empty, 2), $composer, 0);
                String title = calculator.title;
                FontWeight titleWeight = FontWeight.Companion.getBold();
                // Title at 15sp, bold, with a 19sp line height.
                AppComponents.styledText(title, null, TextUnitKt.getSp(15), titleWeight, 0L, null, TextUnitKt.getSp(19), 0, null, $composer,
                        1576320, 434);
                ArrayList groups = calculator.groups;
                ArrayList ids = new ArrayList<>();
                int size = groups.size();
                int index = 0;
                // The rows of every group are concatenated in group order, keeping duplicates at
                // this point.
                while (index < size) {
                    Object group = groups.get(index);
                    index++;
                    CollectionsKt.addAll(ids, ((NamedRows) group).rows);
                }
                // The ids are not checked against CalcRegistry.byId, unlike the lists in
                // favoritesScreen and themeSection. Ids with no registered entry still count here.
                // The number shown is the size of CollectionsKt.toSet(ids), not ids.size().
                String countText = CollectionsKt.toSet(ids).size() + " kalkulator";
                long mutedColor = c.getTextMuted();
                AppComponents.styledText(countText, null, TextUnitKt.getSp(13), null, mutedColor, null, 0L, 0, null, $composer, 384,
                        490);
                // A single endNode is enough here, because this layout opens only the column node.
                $composer.endNode();
                $composer.endReplaceGroup();
            }
        } else {
            // On a skipped pass both layouts keep their previous output.
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // modifier2 is stored, so a modifier omitted through $default bit 0x10 comes back as
            // Modifier.Companion on the next run.
            scope.updateScope(new CategoryCardRefresher(calculator, colorOffset, collapsed, onClick, modifier2, $changed, $default));
        }
    }
}
