/*
 * Builds the app's shared Compose pieces as static composable functions that emit layout nodes
 * directly through the composer: a round swatch, cards, a separated list, a two-column grid, rows,
 * buttons, text and a top bar. Each function opens a restart group and folds per-parameter change
 * checks into a packed flag word. It then runs or skips its body through shouldExecute, and
 * registers a lambda that re-invokes it with its arguments. Colors come from AppColors, read
 * through AppTheme.colorProvider. styledText is the text primitive that label, chevronRow,
 * actionButton, textButton, caption and topBar call with packed flags and a default mask, and
 * topBar also reuses iconButton for its back button.
 */
package app.ui;

import app.compose.ComposeValues;
import app.compose.ComposeWidgets;
import app.compose.ModifierCalls;
import app.compose.NodeUpdater;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.text.style.TextAlign;

import java.util.Iterator;
import java.util.List;

/**
 * Kumpulan komponen UI bersama: wadah kartu, daftar berpemisah, label seksi,
 * baris dengan panah, tombol teks dan ikon, teks bergaya, dan bilah atas halaman.
 */
public abstract class AppComponents {

    static {
        ComposeValues.paddingValues(16, 2);
    }

    /**
     * Lingkaran 28 dengan isi warna [accent] dan garis tepi tipis.
     */
    public static final void divider(long accent, Composer composer, int i) {
        // The key given to startRestartGroup identifies this group. Both branches below must reach
        // the single endRestartGroup call so that start and end stay paired.
        composer.startRestartGroup(1663103674);
        // Each parameter owns a 3-bit slot above bit 0. The accent slot (mask 6) gets 4 when the
        // value differs from the last composition and 2 when it is the same, ORed onto the
        // caller's flags in i.
        int dirty = (composer.changed(accent) ? 4 : 2) | i;
        // Masking with 3 keeps bit 0 and the low bit of the accent slot. The result equals 2 only
        // when the slot holds 2 or 6 and bit 0 is clear, so a changed accent (4 & 3 = 0) makes the
        // body run.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier size = ModifierCalls.size(Modifier.Companion, 28);
            RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
            // The clip comes before the background, so the accent fill, although drawn with a
            // rectangle shape, is cut to the circle on the 28 box.
            Modifier background = ModifierCalls.background(ClipKt.clip(size, shape), accent, RectangleShapeKt.getRectangleShape());
            // The outline color is read from the theme on every run rather than passed in, so a
            // theme change redraws the edge.
            long outline = ((AppColors) composer.consume(AppTheme.colorProvider)).getBorder();
            // The 1-wide border uses the same circle shape, so it traces the clipped edge instead
            // of the square bounds.
            BoxKt.Box(ModifierCalls.border(background, 1, ComposeValues.solidColor(outline), shape), composer, 0);
        } else {
            // On a skip, skipToGroupEnd leaves the node emitted last time in place.
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null. When it returns a scope, the lambda stored through
        // updateScope re-runs divider with the same accent and the caller's original i once that
        // scope is invalidated.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SolidColorContent(i, accent));
        }
    }

    /**
     * Label seksi kecil berwarna sekunder.
     */
    public static final void label(String text, Composer composer, int i) {
        composer.startRestartGroup(-1306962413);
        // Only the caller's flags in i feed this check. The text is not compared with
        // composer.changed here, so a run depends on what i reports and on bit 0.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            Modifier paddingArrangement = ModifierCalls.padding(Modifier.Companion, 4, 18);
            // In the call below, the flag word 1573254 (0x180186) fills the text slot (0x6), the
            // size slot (0x180) and the line-height slot (0x180000), so styledText skips its own
            // comparisons for those three. The modifier and color are still compared inside
            // styledText.
            long textColor = ((AppColors) composer.consume(AppTheme.colorProvider)).getTextMuted();
            // Defaults 424 (0x1A8) leave the weight, family, maxLines and style to styledText. The
            // modifier, textMuted color and line height 22 are used as passed.
            styledText(text, paddingArrangement, TextUnitKt.getSp(15), null, textColor, null, TextUnitKt.getSp(22), 0, null, composer,
                    1573254, 424);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda carries the text and the original i, so the next run starts from
            // the caller's flags again.
            scope.updateScope(new LabelLambda(text, i, 0));
        }
    }

    /**
     * Daftar item dipisahkan oleh garis pemisah halus, dalam satu wadah kartu.
     */
    public static final void separatedList(List items, ComposableLambda itemContent, Composer composer, int i) {
        composer.startRestartGroup(-1779820334);
        // changedInstance compares by identity, so a list mutated in place but passed as the same
        // instance reads as unchanged (2).
        int dirty = (composer.changedInstance(items) ? 4 : 2) | i;
        // Mask 0x13 covers bit 0, the low bit of the items slot and the low bit of the itemContent
        // slot (0x30). 18 (0x12) is the pattern with both slots unchanged and bit 0 clear, and it
        // is the only case that skips.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            AppColors theme = (AppColors) composer.consume(AppTheme.colorProvider);
            // Radius 20 matches the card in contentBox, so lists and cards share one outline.
            RoundedCornerShape shape = ComposeValues.roundedCornerShape(20);
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            long shadowColor = theme.getText();
            long lineColor = theme.getBorder();
            // The shadow is applied before the clip, so clipping the content to the rounded shape
            // does not cut off the shadow drawn around it.
            Modifier clipped = ClipKt.clip(
                    ModifierCalls.shadow(fillWidth, 3, shape, ComposeValues.withAlpha(0.1F, shadowColor), ComposeValues.withAlpha(0.1F, theme.getText()), 4),
                    shape);
            long surface = theme.getSurface();
            Shape rectangleShape = RectangleShapeKt.getRectangleShape();
            // The surface fill follows the clip, so it stays inside the rounded corners.
            Modifier background = ModifierCalls.background(clipped, surface, rectangleShape);
            // lineWidth 1 is used both for the outer border and for each separator's height, which
            // keeps every line the same thickness.
            float lineWidth = 1;
            BorderStroke border = ComposeValues.borderStroke(lineWidth, lineColor);
            Modifier bordered = BorderKt.border(background, border, shape);
            // The column stacks children from the top with no spacing between them; the separators
            // provide the only division between items.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // The steps from here emit one layout node. The key hash, the current composition
            // locals and the materialized modifier are gathered first. startReusableNode then
            // either creates a node, when inserting on first composition, or reuses the existing
            // one. The setters push the policy, locals, hash and modifier into it. Everything
            // emitted before the matching endNode becomes a child of this node.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, bordered);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy, composer);
            NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals, composer);
            NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(keyHash), composer);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), materialized, composer);
            // The loop sits in its own replace group, so a changing number of items stays
            // contained within it.
            composer.startReplaceGroup(-995696040);
            // Items are walked with a running index so that the first one can be told apart. An
            // empty list still emits the card node, with no children.
            Iterator iterator = items.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // The index only turns negative after passing Integer.MAX_VALUE items and
                // wrapping. throwIndexOverflow then throws, so the throw null after it is never
                // reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // A separator line goes before every item except the first.
                if (index > 0) {
                    // The two branches open groups with different keys, so an item that moves into
                    // or out of first place has its slot replaced rather than matched to the wrong
                    // structure. The single endReplaceGroup below closes whichever group opened.
                    // For example, three items give: item, line, item, line, item.
                    composer.startReplaceGroup(-1198875560);
                    // Each separator is a full-width box, lineWidth high, filled with the theme
                    // border color.
                    BoxKt.Box(ModifierCalls.background(ModifierCalls.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), lineWidth), lineColor, rectangleShape), composer, 0);
                } else {
                    composer.startReplaceGroup(1489621927);
                }
                composer.endReplaceGroup();
                // itemContent receives each item right after its separator, and whatever it emits
                // becomes a child of the column node.
                itemContent.invoke(item, composer, 48);
                index = nextIndex;
            }
            composer.endReplaceGroup();
            // The replace group is closed before endNode, keeping group nesting and node nesting
            // aligned.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda gets the original i, not dirty, so the next run recomputes the
            // items check.
            scope.updateScope(new ListLambda(items, itemContent, i, 0));
        }
    }

    /**
     * Kisi dua kolom: item dipasangkan per baris dan tiap sel selebar setengah baris; sel kedua
     * baris terakhir yang ganjil dibiarkan kosong.
     */
    public static final void itemGrid(List items, ComposableLambda cellContent, Composer composer, int i) {
        composer.startRestartGroup(-1418063372);
        int dirty = (composer.changedInstance(items) ? 4 : 2) | i;
        // As in separatedList, cellContent is not checked: its 16 mark must already be in i.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // A gap of 12 is used both between rows, in the column, and between the two cells of a
            // row.
            float gap = 12;
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeValues.spacedBy(gap), Alignment.Companion.getStart(), composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy, composer);
            NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals, composer);
            NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(keyHash), composer);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), materialized, composer);
            composer.startReplaceGroup(1247436581);
            // Rows start at even indices. For example, 5 items give rows starting at 0, 2 and 4,
            // and the last row holds item 4 plus a spacer in place of index 5. An empty list emits
            // only the outer column.
            for (int start = 0; start < items.size(); start += 2) {
                // Each row is its own node, built with the same emission steps as the outer
                // column. The nodeFactory fetched for the column is reused, since it is the same
                // ComposeUiNode constructor.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeValues.spacedBy(gap), Alignment.Companion.getTop(), composer, 6);
                int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy, composer);
                NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals, composer);
                NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(rowKeyHash), composer);
                NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), rowMaterialized, composer);
                for (int index = start; index < start + 2; index++) {
                    // Both cells weigh 1, so each takes half of the row less the gap.
                    Modifier cell = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                    // A position past the end of the list gets a Spacer with the same weight, so a
                    // lone last item keeps half the row instead of stretching across it.
                    if (index < items.size()) {
                        // The real-cell and spacer branches use different group keys, so a row
                        // that gains or loses its second item has that slot replaced;
                        // endReplaceGroup below closes either one.
                        composer.startReplaceGroup(-1016218230);
                        // Each real cell is a box aligned top-start, so the content sits at the
                        // cell's upper-left corner.
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int cellKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap cellLocals = composer.getCurrentCompositionLocalMap();
                        Modifier cellMaterialized = ComposedModifierKt.materializeModifier(composer, cell);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy, composer);
                        NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), cellLocals, composer);
                        NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(cellKeyHash), composer);
                        NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), cellMaterialized, composer);
                        // cellContent runs inside the cell's box node, so whatever it emits is
                        // bounded by the weighted cell width.
                        cellContent.invoke(items.get(index), composer, 48);
                        composer.endNode();
                    } else {
                        composer.startReplaceGroup(-1016089913);
                        SpacerKt.Spacer(cell, composer, 0);
                    }
                    composer.endReplaceGroup();
                }
                // This endNode closes the row. The outer column is closed only after the loop's
                // replace group ends.
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda carries the same items and cellContent with the original i.
            scope.updateScope(new ListLambda(items, cellContent, i, 1));
        }
    }

    /**
     * Baris judul dan subjudul yang dapat diklik, dengan ikon panah di kanan.
     */
    public static final void chevronRow(String title, String subtitle, Function0 onClick, Composer composer, int i) {
        composer.startRestartGroup(1519454292);
        // The slots for title (0x6), subtitle (0x30) and onClick (0x180) are always compared,
        // because the caller's slot bits are not checked first. Each slot gets its higher value
        // (4, 32 or 256) when its argument changed.
        int dirty = i | (composer.changed(title) ? 4 : 2) | (composer.changed(subtitle) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        // Under mask 0x93, the value 146 (0x92) is the pattern with all three slots unchanged and
        // bit 0 clear.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            AppColors theme = (AppColors) composer.consume(AppTheme.colorProvider);
            // The row fills the width, gets heightIn 60, is made clickable and is then padded with
            // 16 and 10. Because the padding comes after clickable, the padded margin is still
            // part of the click target.
            Modifier rowModifier = ModifierCalls.padding(ModifierCalls.clickable(ModifierCalls.heightIn(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 60), false, null, ComposeValues.role(0), onClick, 11), 16, 10);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Children run left to right and are centered vertically, which keeps the chevron
            // level with the middle of the two text lines.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(setMeasurePolicy, rowPolicy, composer);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(setLocals, rowLocals, composer);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(setKeyHash, Integer.valueOf(rowKeyHash), composer);
            Function1 setNodeSetup = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, setNodeSetup);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(setModifier, rowMaterialized, composer);
            // The weight checked here is the 1.0F given to LayoutWeightElement below. Both must stay equal and
            // greater than zero.
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The weighted column takes whatever width the 18 chevron does not use, so the title
            // and subtitle get the remaining space and the chevron stays at the row's end.
            LayoutWeightElement column = new LayoutWeightElement(1.0F, true);
            // The inner column nests inside the row node, and the setter functions fetched above
            // are reused for it.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, column);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, columnPolicy, composer);
            NodeUpdater.set(setLocals, columnLocals, composer);
            NodeUpdater.set(setKeyHash, Integer.valueOf(columnKeyHash), composer);
            NodeUpdater.reconcile(composer, setNodeSetup);
            NodeUpdater.set(setModifier, columnMaterialized, composer);
            // The title is semibold 15; the subtitle below is 13 in textMuted, so the two read as
            // a primary line and a secondary line.
            FontWeight titleWeight = FontWeight.Companion.getSemiBold();
            // Defaults 498 (0x1F2) leave only the text, size and weight explicit. The 0L color
            // becomes text.
            styledText(title, null, TextUnitKt.getSp(15), titleWeight, 0L, null, 0L, 0, null, composer, dirty & 0xe | 0xd80, 498);
            // dirty >> 3 & 0xe moves subtitle's slot (0x70) into the text slot. Defaults 490
            // (0x1EA) default the weight but keep the passed textMuted color.
            styledText(subtitle, null, TextUnitKt.getSp(13), null, theme.getTextMuted(), null, 0L, 0, null, composer,
                    dirty >> 3 & 0xe | 0x180, 490);
            // This endNode closes the inner column, so the icon below becomes the row's second
            // child.
            composer.endNode();
            // The chevron is looked up by key from IconCatalog and tinted textMuted like the
            // subtitle.
            ImageVector chevron = IconCatalog.getIcon("chev");
            long chevronTint = theme.getTextMuted();
            ComposeWidgets.icon(chevron, null, ModifierCalls.size(Modifier.Companion, 18), chevronTint, composer, 432);
            // This closes the row opened above.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope spacedBy = composer.endRestartGroup();
        if (spacedBy != null) {
            // The restart lambda carries title, subtitle and onClick with the caller's original i.
            spacedBy.updateScope(new ChevronRowLambda(title, subtitle, onClick, i));
        }
    }

    /**
     * Tombol tindakan berbingkai berisi teks dan ikon opsional. Saat [active]
     * latar diisi warna tombol; saat tidak [selected] tombol tak dapat diklik
     * dan teksnya dipudarkan.
     */
    public static final void actionButton(String text, Function0 onClick, Modifier modifier, boolean active,
            boolean selected, ImageVector icon, Composer composer, int defaultsFlags, int defaults) {
        composer.startRestartGroup(1800724915);
        int position;
        // Flag slots: text 0x6, onClick 0x30, modifier 0x180, active 0xc00, selected 0x6000 and
        // icon 0x30000. A slot is compared only when the caller left it zero in defaultsFlags;
        // otherwise the caller's bits are kept.
        if ((defaultsFlags & 6) == 0) {
            position = (composer.changed(text) ? 4 : 2) | defaultsFlags;
        } else {
            position = defaultsFlags;
        }
        if ((defaultsFlags & 0x30) == 0) {
            position |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((defaultsFlags & 0x180) == 0) {
            position |= composer.changed(modifier) ? 256 : 128;
        }
        // In defaults, bit 8 marks active as defaulted, 0x10 marks selected and 0x20 marks icon. A
        // defaulted slot is filled with all ones (for example 0xc00 for active), which the skip
        // test reads as unchanged.
        int activeDefault = defaults & 8;
        if (activeDefault != 0) {
            position |= 0xc00;
        } else if ((defaultsFlags & 0xc00) == 0) {
            position |= composer.changed(active) ? 2048 : 1024;
        }
        int selectedDefault = defaults & 0x10;
        int withSelected;
        if (selectedDefault != 0) {
            withSelected = position | 0x6000;
        } else {
            // selected is compared whenever it is not defaulted, whatever the caller put in its
            // slot.
            withSelected = position | (composer.changed(selected) ? 16384 : 8192);
        }
        int iconDefault = defaults & 0x20;
        int enabled;
        ImageVector currentIcon;
        if (iconDefault != 0) {
            enabled = withSelected | 0x30000;
            currentIcon = icon;
        } else {
            currentIcon = icon;
            enabled = withSelected | (composer.changed(icon) ? 131072 : 65536);
        }
        // Mask 0x12493 covers bit 0 and the low bit of each of the six slots. The skip pattern
        // 74898 (0x12492) holds only when each slot is 2 or 6 and bit 0 is clear.
        if (composer.shouldExecute((enabled & 0x12493) != 74898, enabled & 1)) {
            // Default values are put in only inside the running branch: active becomes false,
            // selected true and the icon null. For example, defaults 0x38 renders an outlined,
            // text-only button.
            if (activeDefault != 0) {
                active = false;
            }
            if (selectedDefault != 0) {
                selected = true;
            }
            if (iconDefault != 0) {
                currentIcon = null;
            }
            AppColors theme = (AppColors) composer.consume(AppTheme.colorProvider);
            // A radius of 16 is used for the clip and for the border, so both follow one outline.
            RoundedCornerShape shape = ComposeValues.roundedCornerShape(16);
            // The icon and the text share contentColor: surface on a filled (primary) button, accent
            // otherwise.
            long contentColor = active ? theme.getSurface() : theme.getAccent();
            // heightIn 48 is applied to the caller's modifier. An active button fills with
            // primary; otherwise the background is transparent and only the accent border shows.
            Modifier background = ModifierCalls.background(ClipKt.clip(ModifierCalls.heightIn(modifier, 48), shape), active ? theme.getPrimary() : ComposeValues.transparent(),
                    RectangleShapeKt.getRectangleShape());
            // The 1.5 border takes primary on an active button, so it blends into the fill, and
            // accent otherwise.
            BorderStroke border = ComposeValues.borderStroke((float) 1.5, active ? theme.getPrimary() : theme.getAccent());
            // selected goes into clickable in the position where chevronRow, textButton and
            // iconButton pass false. Its mask 10 has bit 0 clear, unlike their 11 and 9. The
            // padding of 14 and 10 is applied after clickable, so it stays inside the click
            // target.
            Modifier paddingArrangement = ModifierCalls.padding(
                    ModifierCalls.clickable(BorderKt.border(background, border, shape), selected, null, ComposeValues.role(0), onClick, 10),
                    14, 10);
            // The row centers the icon and text both ways within the 48-high button.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterVertically(), composer, 54);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddingArrangement);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy, composer);
            NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals, composer);
            NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(keyHash), composer);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), materialized, composer);
            // The icon branch and the empty branch use different group keys, so adding or removing
            // an icon swaps that group without misaligning the text emitted after it.
            if (currentIcon != null) {
                composer.startReplaceGroup(45742337);
                Modifier.Companion margin = Modifier.Companion;
                // enabled >> 15 & 0xe moves the icon slot (0x70000) into the first slot of icon(),
                // and 0x1b0 fills the next two slots for the null description and the size
                // modifier. The icon is 18, followed by a 6-wide spacer before the text.
                ComposeWidgets.icon(currentIcon, null, ModifierCalls.size(margin, 18), contentColor, composer, enabled >> 15 & 0xe | 0x1b0);
                SpacerKt.Spacer(ModifierCalls.width(margin, 6), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(45882643);
                composer.endReplaceGroup();
            }
            // The text is bold 15, limited to 1 line, and fades to 0.45 alpha of contentColor when
            // not selected. Defaults 354 (0x162) default the modifier, family, line height and
            // style, leaving the weight, color and maxLines explicit. 0xc00d80 fills the size,
            // weight and maxLines slots, so only the text and color are compared there.
            styledText(text, null, TextUnitKt.getSp(15), FontWeight.Companion.getBold(), selected ? contentColor : ComposeValues.withAlpha(0.45F, contentColor), null,
                    0L, 1, null, composer, enabled & 0xe | 0xc00d80, 354);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope block = composer.endRestartGroup();
        if (block != null) {
            // The restart lambda gets the resolved active, selected and currentIcon together with
            // the original flags and defaults, so the same defaults are put in again on the next
            // run.
            block.updateScope(new TextLambda(text, onClick, modifier, active, selected, currentIcon, defaultsFlags,
                    defaults));
        }
    }

    /**
     * Wadah kartu berbayang dengan latar permukaan, garis tepi tipis,
     * sudut membulat 20, dan jarak isi [verticalAlignment] (bawaan 16).
     */
    public static final void contentBox(Modifier boxWidth, float verticalAlignment, ComposableLambda content, Composer composer,
            int horizontal, int columns) {
        composer.startRestartGroup(-596722270);
        // boxWidth is the modifier (slot 0x6), verticalAlignment the inner padding (slot 0x30) and
        // content slot 0x180. horizontal carries the caller's flags and columns the default bits.
        int modifierDefault = columns & 1;
        int i;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            i = horizontal | 6;
            currentModifier = boxWidth;
        } else if ((horizontal & 6) == 0) {
            currentModifier = boxWidth;
            i = (composer.changed(boxWidth) ? 4 : 2) | horizontal;
        } else {
            currentModifier = boxWidth;
            i = horizontal;
        }
        int paddingDefault = columns & 2;
        if (paddingDefault != 0) {
            i |= 0x30;
        } else if ((horizontal & 0x30) == 0) {
            i |= composer.changed(verticalAlignment) ? 32 : 16;
        }
        // content is compared by identity unless the caller already filled its slot.
        if ((horizontal & 0x180) == 0) {
            i |= composer.changedInstance(content) ? 256 : 128;
        }
        // 146 (0x92) under mask 0x93 is the all-unchanged pattern for the three slots with bit 0
        // clear.
        if (composer.shouldExecute((i & 0x93) != 146, i & 1)) {
            // Defaults by bit of columns: 1 sets the modifier to Modifier.Companion and 2 sets the inner
            // padding to 16.
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (paddingDefault != 0) {
                verticalAlignment = 16;
            }
            AppColors theme = (AppColors) composer.consume(AppTheme.colorProvider);
            // The card is built like the one in separatedList: shadow, clip to radius 20, surface
            // fill, then a 1-wide border.
            RoundedCornerShape shape = ComposeValues.roundedCornerShape(20);
            Modifier background = ModifierCalls.background(
                    ClipKt.clip(ModifierCalls.shadow(currentModifier, 3, shape, ComposeValues.withAlpha(0.1F, theme.getText()),
                            ComposeValues.withAlpha(0.1F, theme.getText()), 4), shape),
                    theme.getSurface(), RectangleShapeKt.getRectangleShape());
            BorderStroke rectangleShape = ComposeValues.borderStroke(1, theme.getBorder());
            // The padding comes after the border, so it insets the content inside the outline.
            // With the default of 16, the content sits 16 in from the border.
            Modifier modifier = ModifierCalls.padding(BorderKt.border(background, rectangleShape, shape), verticalAlignment);
            int contentFlags = i << 3 & 0x1c00;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap adapter = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy, composer);
            NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), adapter, composer);
            NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(keyHash), composer);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), materialized, composer);
            // The two shifts together move the content slot from 0x180 to 0x30, the slot after the
            // scope argument. For example, a changed content (0x100) gives contentFlags 0x800 and
            // contentChanged 0x20 | 6 = 0x26, where the 6 marks ColumnScopeInstance as fixed.
            Integer contentChanged = contentFlags >> 6 & 0x70 | 6;
            // content receives ColumnScopeInstance, so it can use column-scope modifiers, and its
            // children stack from the top at the start edge.
            content.invoke(ColumnScopeInstance.INSTANCE, composer, contentChanged);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope layerProperties = composer.endRestartGroup();
        if (layerProperties != null) {
            // The restart lambda gets the resolved modifier and padding with the original flags
            // and default bits.
            layerProperties.updateScope(new ComposeLambda2(currentModifier, verticalAlignment, content, horizontal, columns));
        }
    }

    /**
     * Tombol teks berbentuk kapsul dengan latar aksen lembut.
     */
    public static final void textButton(String text, Function0 onClick, Modifier modifier, Composer composer, int i) {
        composer.startRestartGroup(-1341439133);
        // The text slot bits come only from i, onClick is compared by identity, and 0x180 fills
        // the modifier slot so that it is never compared.
        int i2 = i | (composer.changedInstance(onClick) ? 32 : 16) | 0x180;
        Modifier currentModifier;
        if (composer.shouldExecute((i2 & 0x93) != 146, i2 & 1)) {
            AppColors theme = (AppColors) composer.consume(AppTheme.colorProvider);
            Modifier.Companion companion = Modifier.Companion;
            Modifier shape = ModifierCalls.heightIn(companion, 40);
            RoundedCornerShape circleShape = RoundedCornerShapeKt.getCircleShape();
            // CornerSize(50) is 50 percent of the size. At a height of 40, each corner gets a
            // radius of 20, which makes the ends fully round.
            CornerSize rectangleCorners = CornerSizeKt.CornerSize(50);
            // The chip color fills the capsule. The padding of 16 comes after clickable, so the
            // whole capsule responds to taps.
            Modifier paddingArrangement = ModifierCalls.padding(ModifierCalls.clickable(
                    ModifierCalls.background(ClipKt.clip(shape,
                            new RoundedCornerShape(rectangleCorners, rectangleCorners, rectangleCorners, rectangleCorners)),
                            theme.getChip(), RectangleShapeKt.getRectangleShape()),
                    false, null, ComposeValues.role(0), onClick, 11), 16, 0.0F, 2);
            // The box centers the label inside the capsule.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap viewSpec = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddingArrangement);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy, composer);
            NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), viewSpec, composer);
            NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(keyHash), composer);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), materialized, composer);
            // Defaults 498 (0x1F2): the 0L color becomes text and there is no line limit.
            styledText(text, null, TextUnitKt.getSp(14), FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, null, composer, 3462, 498);
            composer.endNode();
            // After a run, the restart lambda gets Modifier.Companion, the modifier actually used;
            // after a skip it gets the caller's modifier.
            currentModifier = companion;
        } else {
            composer.skipToGroupEnd();
            currentModifier = modifier;
        }
        ScopeUpdateScope button = composer.endRestartGroup();
        if (button != null) {
            button.updateScope(new TextButtonLambda(text, onClick, currentModifier, i));
        }
    }

    /**
     * Tombol ikon persegi membulat. [contentDescription] dipakai sebagai label
     * klik dan deskripsi ikon; saat [selected] latar dan ikon memakai warna aksen.
     */
    public static final void iconButton(ImageVector icon, String contentDescription, Function0 onClick, boolean selected,
            long tint, Composer composer, int defaultsFlags, int defaults) {
        composer.startRestartGroup(-703607144);
        int i;
        // Slots: icon 0x6, contentDescription 0x30, onClick 0x180, selected 0xc00 and tint 0x6000.
        // In defaults, bit 8 marks selected and 0x10 marks tint.
        if ((defaultsFlags & 6) == 0) {
            i = (composer.changed(icon) ? 4 : 2) | defaultsFlags;
        } else {
            i = defaultsFlags;
        }
        if ((defaultsFlags & 0x30) == 0) {
            i |= composer.changed(contentDescription) ? 32 : 16;
        }
        if ((defaultsFlags & 0x180) == 0) {
            i |= composer.changedInstance(onClick) ? 256 : 128;
        }
        int selectedDefault = defaults & 8;
        if (selectedDefault != 0) {
            i |= 0xc00;
        } else if ((defaultsFlags & 0xc00) == 0) {
            i |= composer.changed(selected) ? 2048 : 1024;
        }
        if ((defaultsFlags & 0x6000) == 0) {
            // A defaulted tint is not compared and gets 8192 (unchanged), because the value used
            // will come from the theme.
            i |= (defaults & 0x10) == 0 && composer.changed(tint) ? 16384 : 8192;
        }
        // Mask 0x2493 covers bit 0 plus the low bit of the five slots, and 9362 (0x2492) is the
        // all-unchanged pattern.
        if (composer.shouldExecute((i & 0x2493) != 9362, i & 1)) {
            // Defaults are resolved inside a defaults group. When bit 0 of defaultsFlags is set
            // and the composer reports its defaults as valid, the group is skipped and the passed
            // selected and tint are used as given. Otherwise the default expressions run.
            composer.startDefaults();
            if ((defaultsFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    // Clearing 0xe000 returns the tint slot to zero, because a theme-derived tint
                    // was never checked against what the caller passed.
                    i &= ~0xe000;
                }
            } else {
                // Defaults by bit of [defaults]: 8 makes selected false and 0x10 takes the tint
                // from the theme's text.
                if (selectedDefault != 0) {
                    selected = false;
                }
                if ((defaults & 0x10) != 0) {
                    tint = ((AppColors) composer.consume(AppTheme.colorProvider)).getText();
                    i &= ~0xe000;
                }
            }
            composer.endDefaults();
            AppColors theme = (AppColors) composer.consume(AppTheme.colorProvider);
            Modifier.Companion modifier = Modifier.Companion;
            // A 46 box is clipped to radius 14 and filled with chip only when selected.
            // contentDescription goes to clickable as well as to the icon.
            Modifier shape = ModifierCalls.clickable(
                    ModifierCalls.background(ClipKt.clip(ModifierCalls.size(modifier, 46), ComposeValues.roundedCornerShape(14)), selected ? theme.getChip() : ComposeValues.transparent(),
                            RectangleShapeKt.getRectangleShape()),
                    false, contentDescription, ComposeValues.role(0), onClick, 9);
            // The icon is centered in the box. For example, a 24 icon in a 46 box leaves 11 on
            // each side.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, shape);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy, composer);
            NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals, composer);
            NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(keyHash), composer);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), materialized, composer);
            // selected overrides any tint with accent, matching the chip background behind it.
            long iconTint = selected ? theme.getAccent() : tint;
            // i & 0xe and i & 0x70 pass the icon and description slots through unchanged, since
            // icon() takes them in the same first two positions. 0x180 fills the size-modifier
            // slot.
            ComposeWidgets.icon(icon, contentDescription, ModifierCalls.size(modifier, 24), iconTint, composer, i & 0xe | 0x180 | i & 0x70);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope block = composer.endRestartGroup();
        if (block != null) {
            block.updateScope(new IconButtonLambda(icon, contentDescription, onClick, selected, tint, defaultsFlags, defaults));
        }
    }

    /**
     * Teks dengan ukuran, ketebalan, warna, jenis huruf, tinggi baris dan jumlah
     * baris maksimum yang dapat diatur; teks yang terlalu panjang diakhiri elipsis.
     */
    public static final void styledText(String text, Modifier modifier, long textSpan, FontWeight fontWeight, long color,
            FontFamily fontFamily, long lineHeight, int maxLines, TextAlign style, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(-1250785814);
        int dstHeight;
        // Slots: text 0x6, modifier 0x30, textSpan 0x180, fontWeight 0xc00, color 0x6000,
        // fontFamily 0x30000, lineHeight 0x180000, maxLines 0xc00000 and style 0x6000000. A slot
        // the caller filled is kept, a defaulted slot is filled with all ones, and the rest are
        // compared.
        if ((changed & 6) == 0) {
            dstHeight = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dstHeight = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier pinRecycler;
        if (modifierDefault != 0) {
            dstHeight |= 0x30;
            pinRecycler = modifier;
        } else if ((changed & 0x30) == 0) {
            pinRecycler = modifier;
            dstHeight |= composer.changed(modifier) ? 32 : 16;
        } else {
            pinRecycler = modifier;
        }
        if ((changed & 0x180) == 0) {
            dstHeight |= composer.changed(textSpan) ? 256 : 128;
        }
        int weightDefault = defaults & 8;
        FontWeight dstWidth;
        if (weightDefault != 0) {
            dstHeight |= 0xc00;
            dstWidth = fontWeight;
        } else if ((changed & 0xc00) == 0) {
            dstWidth = fontWeight;
            dstHeight |= composer.changed(fontWeight) ? 2048 : 1024;
        } else {
            dstWidth = fontWeight;
        }
        if ((changed & 0x6000) == 0) {
            int colorFlag;
            // A defaulted color counts as unchanged (8192), because its value will come from the
            // theme.
            if ((defaults & 0x10) == 0 && composer.changed(color)) {
                colorFlag = 16384;
            } else {
                colorFlag = 8192;
            }
            dstHeight |= colorFlag;
        }
        int familyDefault = defaults & 0x20;
        FontFamily var;
        if (familyDefault != 0) {
            dstHeight |= 0x30000;
            var = fontFamily;
        } else if ((0x30000 & changed) == 0) {
            var = fontFamily;
            dstHeight |= composer.changed(fontFamily) ? 131072 : 65536;
        } else {
            var = fontFamily;
        }
        int lineHeightDefault = defaults & 0x40;
        if (lineHeightDefault != 0) {
            dstHeight |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dstHeight |= composer.changed(lineHeight) ? 1048576 : 524288;
        }
        int maxLinesDefault = defaults & 0x80;
        if (maxLinesDefault != 0) {
            dstHeight |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dstHeight |= composer.changed(maxLines) ? 8388608 : 4194304;
        }
        int styleDefault = defaults & 0x100;
        if (styleDefault != 0) {
            dstHeight |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dstHeight |= composer.changed(style) ? 67108864 : 33554432;
        }
        TextAlign var2;
        // Mask 0x2492493 takes bit 0 and the low bit of all nine slots. 38347922 (0x2492492) is
        // the pattern where every slot is 2 or 6 and bit 0 is clear, and it is the only case that
        // skips.
        if (composer.shouldExecute((dstHeight & 0x2492493) != 38347922, dstHeight & 1)) {
            composer.startDefaults();
            // As in iconButton, when bit 0 is set and the defaults are valid, the passed values
            // are kept, and a theme color's slot is cleared.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dstHeight &= ~0xe000;
                }
                var2 = style;
            } else {
                // Defaults by bit of [defaults]: 2 sets the modifier to Modifier.Companion, 8 sets the
                // weight to FontWeight.Companion.getMedium(), and 0x10 sets the color to the theme's text. 0x20
                // selects the theme font family, 0x40 sets the line height to ComposeValues.unspecifiedTextUnit(), 0x80 sets
                // maxLines to Integer.MAX_VALUE (no line limit), and 0x100 sets the style to null.
                if (modifierDefault != 0) {
                    pinRecycler = Modifier.Companion;
                }
                dstWidth = weightDefault != 0 ? FontWeight.Companion.getMedium() : dstWidth;
                if ((defaults & 0x10) != 0) {
                    color = ((AppColors) composer.consume(AppTheme.colorProvider)).getText();
                    dstHeight &= ~0xe000;
                }
                if (familyDefault != 0) {
                    var = AppTheme.plusJakartaFonts;
                }
                if (lineHeightDefault != 0) {
                    lineHeight = ComposeValues.unspecifiedTextUnit();
                }
                if (maxLinesDefault != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                if (styleDefault != 0) {
                    var2 = null;
                } else {
                    var2 = style;
                }
            }
            // The ComposeWidgets.text call below remaps the slots. For example, a changed color at
            // 0x4000 moves by >> 6 to 0x100, inside Text's color slot 0x380. The style slot
            // 0x6000000 >> 3 lands at 0xc00000, within the textAlign slot 0x1c00000. lineHeight
            // 0x180000 << 6 lands at 0x6000000, within 0xe000000.
            composer.endDefaults();
            // The shifts re-pack this method's slots into the parameter slots of the Text adapter
            // ComposeWidgets.text (text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing,
            // textAlign, lineHeight, overflow; then softWrap, maxLines, minLines, onTextLayout).
            // For example, maxLines sits at 0x1c00000 here, and dstHeight >> 18 & 0x70 moves it to
            // 0x70 in the second flag word; 0x30000000 marks the constant overflow static. The
            // default mask 13376 leaves letterSpacing, softWrap, minLines and onTextLayout to Text.
            // Reordering arguments on either side means rewriting every one of these masks.
            int shifted = dstHeight << 6;
            // Overflow 2 cuts long text with an ellipsis.
            ComposeWidgets.text(text, pinRecycler, color, textSpan, dstWidth, var, 0L, var2, lineHeight, 2, false, maxLines, 0,
                    null, composer,
                    dstHeight & 0x7e | dstHeight >> 6 & 0x380 | dstHeight << 3 & 0xfc00 | dstHeight & 0x70000
                            | dstHeight >> 3 & 0x1c00000 | shifted & 0xe000000 | 0x30000000,
                    dstHeight >> 18 & 0x70, 13376);
        } else {
            // On a skip, the style is kept as passed so that the restart lambda carries it.
            composer.skipToGroupEnd();
            var2 = style;
        }
        ScopeUpdateScope commGroup = composer.endRestartGroup();
        if (commGroup != null) {
            // The restart lambda gets the resolved values with the original changed and defaults,
            // so the defaults are put in again on the next run.
            commGroup.updateScope(new TextContent(text, pinRecycler, textSpan, dstWidth, color, var, lineHeight, maxLines, var2,
                    changed, defaults));
        }
    }

    /**
     * Judul seksi tebal berukuran 17 dengan jarak tepi.
     */
    public static final void caption(String text, Modifier modifier, Composer composer, int horizontal) {
        composer.startRestartGroup(1665155606);
        // The text is compared unless the caller filled its slot, and 0x30 fills the modifier slot
        // so that it is never compared.
        int i = ((horizontal & 6) == 0 ? (composer.changed(text) ? 4 : 2) | horizontal : horizontal) | 0x30;
        Modifier currentModifier;
        // 18 (0x12) under mask 0x13 is the all-unchanged pattern for the text and modifier slots
        // with bit 0 clear.
        if (composer.shouldExecute((i & 0x13) != 18, i & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            // Defaults 496 (0x1F0) keep the padded modifier, size 17 and weight FontWeight.Companion.getExtraBold(). The 0L
            // color becomes text.
            styledText(text, ModifierCalls.padding(companion, 2, 22, 0.0F, 10, 4), TextUnitKt.getSp(17), FontWeight.Companion.getExtraBold(), 0L, null, 0L, 0, null,
                    composer, i & 0xe | 0xd80, 496);
            // As in textButton, the restart lambda gets Modifier.Companion after a run and the
            // caller's modifier after a skip.
            currentModifier = companion;
        } else {
            composer.skipToGroupEnd();
            currentModifier = modifier;
        }
        ScopeUpdateScope destHeight = composer.endRestartGroup();
        if (destHeight != null) {
            destHeight.updateScope(new CaptionLambda(text, currentModifier, horizontal));
        }
    }

    /**
     * Bilah atas halaman: tombol kembali di kiri, judul yang mengisi sisa lebar,
     * dan tempat untuk tindakan di kanan.
     */
    public static final void topBar(String title, Function0 onBack, Function3 trailing, Composer composer, int parent,
            int defaults) {
        composer.startRestartGroup(-1563529596);
        // The title is compared unless the caller filled its slot, while onBack is compared by
        // identity on every call.
        int parent2 = ((parent & 6) == 0 ? (composer.changed(title) ? 4 : 2) | parent : parent)
                | (composer.changedInstance(onBack) ? 32 : 16);
        // Bit 4 of defaults marks trailing, the third parameter, as defaulted.
        int trailingDefault = defaults & 4;
        Function3 setters;
        if (trailingDefault != 0) {
            parent2 |= 0x180;
            setters = trailing;
        } else if ((parent & 0x180) == 0) {
            setters = trailing;
            parent2 |= composer.changedInstance(trailing) ? 256 : 128;
        } else {
            setters = trailing;
        }
        if (composer.shouldExecute((parent2 & 0x93) != 146, parent2 & 1)) {
            // A defaulted trailing becomes DefaultLambdas.emptyTrailing, which this row then
            // invokes in the trailing position.
            setters = trailingDefault != 0 ? DefaultLambdas.emptyTrailing : setters;
            Modifier spacer = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            float spacing = 6;
            // The row fills the width and is padded by 6 on the sides the padding call sets.
            Modifier spacingTokens = ModifierCalls.padding(spacer, spacing, spacing, spacing, 2);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Children run left to right and are centered vertically: the back button, the
            // weighted title, then the trailing content.
            MeasurePolicy row = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap adapter = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, spacingTokens);
            Function0 labelGap = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(labelGap);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), row, composer);
            NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), adapter, composer);
            NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(keyHash), composer);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), materialized, composer);
            // Defaults 24 sets bits 8 and 0x10, so selected falls back to false and the 0L tint is
            // replaced by text. parent2 << 3 & 0x380 moves onBack's slot (0x70) into
            // iconButton's onClick slot.
            iconButton(IconCatalog.getIcon("back"), "Kembali", onBack, false, 0L, composer, parent2 << 3 & 0x380 | 0x30,
                    24);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The title's weight of 1 lets it take the width between the back button and the
            // trailing content. It is 18 ExtraBold with line height 22 and at most 2 lines.
            // 0xd80d80 fills the size, weight, lineHeight and maxLines slots. Defaults 304 (0x130)
            // take the color from the theme's text, select the theme family and leave the style
            // null.
            styledText(title, ModifierCalls.padding(rowScope.weight(Modifier.Companion, 1.0F, true), spacing, 0.0F, 2), TextUnitKt.getSp(18), FontWeight.Companion.getExtraBold(), 0L, null,
                    TextUnitKt.getSp(22), 2, null, composer, parent2 & 0xe | 0xd80d80, 304);
            // trailing receives RowScopeInstance, marked fixed by 6, and its own slot moved from
            // 0x180 to 0x30 by >> 3. For example, a changed trailing (0x100) becomes 0x20.
            setters.invoke(rowScope, composer, 6 | parent2 >> 3 & 0x70);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope cmp = composer.endRestartGroup();
        if (cmp != null) {
            // The restart lambda gets the resolved trailing together with the original parent and
            // defaults.
            cmp.updateScope(new MultiLambda(title, onBack, setters, parent, defaults, 0));
        }
    }
}
