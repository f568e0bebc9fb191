/*
 * Renders several different composable bodies from one class. invoke switches on caseIndex, reads
 * the two captured values, and casts its three arguments to a scope or item, the current Composer
 * and the changed-flag int. Most cases ask the composer whether to run, and skip to the group end
 * if not. They then emit UI through AppComponents and HistoryScreenKt helpers, or, in case 6,
 * build row and column layout nodes by hand. Callbacks live in the composer's remembered slots and
 * are rebuilt only when the objects they capture change. The private lambdas at the end let these
 * bodies call composables with an explicit composer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class)

package app.compose.content

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calc.Calc
import app.calc.CalcFunctions
import app.calc.InputSpec
import app.calc.ScientificState
import app.calc.MenuEntry
import app.calc.NamedRows
import app.lambda.ContinuationLambda
import app.lambda.ItemClickLambda
import com.kalkulator_lengkap.app.AppState
import java.time.LocalDate
import java.time.format.DateTimeParseException
import app.ui.AppColors
import app.ui.AppComponents
import app.ui.AppTheme
import app.ui.ClickEventSupplier
import app.ui.HistoryScreenKt
import app.ui.InputField
import app.ui.PreferenceAction
import app.ui.RowContent

/** Bodies of several composable lambdas, selected by [caseIndex]. */
class ContentLambda(
    @JvmField val caseIndex: Int,
    @JvmField val captureA: Any?,
    @JvmField val captureB: Any?,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Receives the composable calling convention. p1 is the layout or item scope, or, in case 8,
     * the list item itself. p2 is the active Composer and p3 is the changed-flag int. The return
     * value is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any?
    {
        // Each branch expects captureA and captureB to hold particular types. A mismatch fails
        // with ClassCastException at the cast, before anything is composed.
        when (caseIndex) {
            3 -> {
                val specs = captureA as ArrayList<*>
                val values = captureB as SnapshotStateMap<Any?, Any?>
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // shouldExecute runs the body when the masked flag bits differ from 16 or when bit
                // 1 is set. Otherwise the else branch keeps the previous output.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val size = specs.size
                    var index = 0
                    // Iterates by index over the captured list. Each element must be an InputSpec,
                    // or the cast on the next line throws.
                    while (index < size) {
                        val spec = specs[index] as InputSpec
                        index++
                        composer.startMovableGroup(1985488113, spec.id)
                        // Uses the stored value for this id. When the map has no entry, or the
                        // entry is null, spec.defaultValue is used instead.
                        val value = values.get(spec.id) ?: spec.defaultValue
                        // Both checks are evaluated, because the non-short-circuit or is used. The
                        // callback is recreated if either the map instance or the spec instance
                        // differs from the previous composition.
                        val invalid = composer.changed(values) or composer.changedInstance(spec)
                        var onValueChange = composer.rememberedValue()
                        if (invalid || onValueChange === Composer.Empty) {
                            // The new ContinuationLambda captures the map and the spec, so a value
                            // change can write back under this spec's id.
                            onValueChange = ContinuationLambda(19, values, spec)
                            composer.updateRememberedValue(onValueChange)
                        }
                        (inputField as ComposableLambda).invoke(
                            spec,
                            value as Any,
                            onValueChange as (Any) -> Unit,
                            composer,
                            0,
                        )
                        // Must pair with startMovableGroup in every loop pass. Leaving it out
                        // would unbalance the composer's group stack.
                        composer.endMovableGroup()
                    }
                } else {
                    // Nothing changed and no recomposition was forced, so all the fields from the
                    // previous pass are kept.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Shows the text of a date-picker field inside a row. The label is formatted from an
            // ISO date string when it parses, and a fixed placeholder string is shown otherwise.
            4 -> {
                val text = captureA as String
                val palette = captureB as AppColors
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 1 and 2 carry no information about the scope, this records whether the
                // scope changed: 4 if it did, 2 if not. For example, changed 0 with an unchanged
                // scope becomes 2. Then 2 and 0x13 is 2, which is not 18, so the body runs.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // With changed 18, the scope is known unchanged and nothing forces a run. Since 18
                // and 0x13 is 18, the body is skipped.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val localDateOrNull =
                        try {
                            // LocalDate.parse accepts only the ISO yyyy-MM-dd form. Any other
                            // text, including an empty string, throws DateTimeParseException and
                            // gives null here.
                            LocalDate.parse(text)
                        } catch (_: DateTimeParseException) {
                            null
                        }
                    // For a valid date, monthValue 3 reads monthNames at index 2. monthNames must
                    // therefore hold at least twelve entries in calendar order.
                    val str =
                        if (localDateOrNull == null) {
                            "Pilih tanggal"
                        } else {
                            "${localDateOrNull.dayOfMonth} ${CalcFunctions.monthNames[localDateOrNull.monthValue - 1]} ${localDateOrNull.year}"
                        }
                    // weight 1 with fill true makes the label take all the width in the row left
                    // over by its siblings.
                    val modifier = with(scope) { Modifier.weight(1f, true) }
                    val textSize = 16.sp.packed()
                    // The text is parsed a second time only to pick the color. Unparseable text
                    // gets textMuted, the same condition that chose the placeholder label.
                    val localDateOrNull1 =
                        try {
                            LocalDate.parse(text)
                        } catch (_: DateTimeParseException) {
                            null
                        }
                    AppComponents.styledText(
                        str,
                        modifier,
                        textSize,
                        null,
                        (if (localDateOrNull1 == null) palette.textMuted else palette.text).packed(),
                        null,
                        0L,
                        0,
                        null,
                        composer,
                        384,
                        488,
                    )
                } else {
                    // The row content is kept unchanged when neither the scope nor the forcing bit
                    // requires a recomposition.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Renders a list item: a 16 dp spacer followed by a grid built from the list held in
            // captureA.
            5 -> {
                val onInput = captureB as AppState
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    (spacer as ComposableLambda).invoke(Modifier.size(16.dp), composer, 0)
                    // Wraps RowContent, which captures the AppState, in a tracked composable
                    // lambda. The grid calls this lambda once per item to draw the item's row.
                    val tokenRow = composableLambda(composer, 1420662640, true, RowContent(onInput, 4))
                    AppComponents.itemGrid(
                        captureA as List<*>,
                        tokenRow,
                        composer,
                        48,
                    )
                } else {
                    // Skipping here also skips the grid and its row lambda until the item's flags
                    // say otherwise.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Builds a clickable gradient card by emitting layout nodes directly. A row holds a
            // weighted column with two text lines, followed by a large symbol text.
            6 -> {
                val palette = captureA as AppColors
                val shadowColor = palette.text
                val homeColors = captureB as AppState
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // valid and forceBit are the same two inputs the other cases pass inline to
                // shouldExecute.
                val valid = (changed and 0x11) != 16
                val forceBit = changed and 1
                val applier = composer.applier
                if (composer.shouldExecute(valid, forceBit)) {
                    (spacer as ComposableLambda).invoke(Modifier.size(16.dp), composer, 0)
                    // The one 22 dp shape is reused for the shadow, the clip and the border, so
                    // all three follow the same corners.
                    val shape = RoundedCornerShape(22.dp)
                    val shadowed =
                        Modifier.fillMaxWidth()
                            .shadow(
                                3.dp,
                                shape,
                                ambientColor = shadowColor.copy(alpha = 0.1f),
                                spotColor = shadowColor.copy(alpha = 0.1f),
                            )
                            .clip(shape)
                    // The gradient runs from the palette's start color to its end color. It is
                    // applied after the clip, so it fills only the rounded area.
                    val gradientColors =
                        listOf(palette.gradientStart, palette.gradientEnd)
                    val withBackground = shadowed.background(Brush.linearGradient(gradientColors))
                    val border = BorderStroke(1.dp, palette.border)
                    val modifier = withBackground.border(border.width, border.brush, shape)
                    val role = Role.Button
                    // The click handler is rebuilt only when a different AppState instance
                    // arrives. Otherwise the remembered PreferenceAction is reused.
                    val handlerChanged = composer.changedInstance(homeColors)
                    var onClick = composer.rememberedValue()
                    if (handlerChanged || onClick === Composer.Empty) {
                        onClick = PreferenceAction(homeColors, 7)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickable =
                        modifier.clickable(role = role, onClick = onClick as () -> Unit)
                    // The same value is passed for horizontal and vertical padding, so the content
                    // sits 20 dp in from every edge.
                    val padding = 20.dp
                    val padded = clickable.padding(padding, padding)

                    // Row layout node
                    val verticalAlignment = Alignment.CenterVertically
                    // Gets the row measure policy through the composable lambda, passing Start
                    // arrangement, vertical centering and the composer.
                    val rowPolicy =
                        (rowPolicyOf as (Arrangement.Horizontal, Alignment.Vertical, Composer, Int) -> MeasurePolicy)(
                            Arrangement.Start, verticalAlignment, composer, 48)
                    // Key hash, composition locals and materialized modifier are all read before
                    // the node starts, then written into the node by the Updater calls below.
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materialize(padded)
                    val nodeFactory = ComposeUiNode.Constructor
                    // startReusableNode starts the row node. While inserting, a new node is
                    // created; on recomposition useNode reuses the existing one.
                    composer.startReusableNode()
                    // inserting is true on the first composition of this group. That is the only
                    // time a node is created, and later passes reuse the existing one.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Each set stores the value and calls the setter only when the value differs
                    // from what was stored last time.
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater<ComposeUiNode>(composer).set(rowKeyHash, setKeyHash)
                    val updateKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    // reconcile runs the given block on the node during each pass, whether or not
                    // any value changed.
                    Updater<ComposeUiNode>(composer).reconcile(updateKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)

                    // Weight must be positive. With the constant 1.0 this condition is false, and
                    // the weighted element is always built.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The element carries weight 1 with fill true. The column therefore takes all
                    // the row width left over after the trailing symbol text is measured.
                    val weighted = LayoutWeightElement(1.0f, true)

                    // Column layout node inside the row
                    val columnPolicy =
                        (columnPolicyOf as (Arrangement.Vertical, Alignment.Horizontal, Composer, Int) -> MeasurePolicy)(
                            Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(weighted)
                    // Reuses the nodeFactory from the row, so the column is also a ComposeUiNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    Updater<ComposeUiNode>(composer).set(columnKeyHash, setKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(updateKeyHash)
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)

                    // Title text in 20 sp ExtraBold. The 0L color leaves the color to styledText's
                    // own handling.
                    val titleSize = 20.sp.packed()
                    val boldWeight = FontWeight.ExtraBold
                    AppComponents.styledText(
                        "Kalkulator ilmiah",
                        null,
                        titleSize,
                        boldWeight,
                        0L,
                        null,
                        0L,
                        0,
                        null,
                        composer,
                        3462,
                        498,
                    )
                    // The subtitle is muted, 13 sp, with an 18 sp line height.
                    AppComponents.styledText(
                        "Trigonometri, logaritma, pangkat, faktorial",
                        null,
                        13.sp.packed(),
                        null,
                        palette.textMuted.packed(),
                        null,
                        18.sp.packed(),
                        0,
                        null,
                        composer,
                        1573254,
                        426,
                    )
                    // Closes the column. The following symbol text is then emitted into the row,
                    // beside the column and not inside it.
                    composer.endNode()
                    val symbolSize = 30.sp.packed()
                    // The display font is shared with case 9's large result text.
                    val displayFont = AppTheme.bricolageFonts
                    AppComponents.styledText(
                        "sin\n\u03c0",
                        null,
                        symbolSize,
                        boldWeight,
                        palette.accent.packed(),
                        displayFont,
                        32.sp.packed(),
                        0,
                        null,
                        composer,
                        1772934,
                        386,
                    )
                    // Closes the row node opened at the start of this case. Each endNode must
                    // match one startReusableNode, or the composer's node stack goes out of
                    // balance.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Shows the first entry of a category as a card. entries must not be empty, because
            // index 0 is read without a check and an empty list throws IndexOutOfBoundsException.
            7 -> {
                val entries = captureA as ArrayList<*>
                val onEvent = captureB as AppState
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val first = entries[0] as Calc
                    // The click lambda captures both AppState and the whole list. A new instance
                    // of either replaces the remembered ItemClickLambda.
                    val invalid = composer.changedInstance(onEvent) or composer.changedInstance(entries)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ItemClickLambda(16, onEvent, entries)
                        composer.updateRememberedValue(onClick)
                    }
                    // The first Calc of the category, with 0 and true, goes to categoryCard along
                    // with the remembered click handler.
                    HistoryScreenKt.categoryCard(
                        first,
                        0,
                        true,
                        onClick as () -> Any?,
                        null,
                        composer,
                        432,
                        16,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Renders one menu entry as a chevron row, titled with the entry and labelled with the
            // NamedRows name. This case runs on every call without consulting the changed flags.
            8 -> {
                val namedRows = captureA as NamedRows
                val onEvent = captureB as AppState
                val menuEntry = p1 as MenuEntry
                val composer = p2 as Composer
                p3 as Int
                val label = menuEntry.title
                val name = namedRows.name
                // The remembered handler is keyed by both the AppState and the MenuEntry instance,
                // so each entry gets a supplier bound to itself.
                val invalid = composer.changedInstance(onEvent) or composer.changedInstance(menuEntry)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = ClickEventSupplier(onEvent, menuEntry, 1)
                    composer.updateRememberedValue(onClick)
                }
                AppComponents.chevronRow(
                    label,
                    name,
                    onClick as () -> Any?,
                    composer,
                    0,
                )
                return Unit
            }
            // Draws a scientific calculator display as three stacked texts: a status line, the
            // input line and the result.
            9 -> {
                val calc = captureA as ScientificState
                val palette = captureB as AppColors
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The status line shows the mode label, with a memory marker appended whenever
                    // memory is not exactly 0.0.
                    val status = calc.modeLabel + (if (calc.memory == 0.0) "" else "   M")
                    val statusSize = 12.sp.packed()
                    AppComponents.styledText(
                        status,
                        null,
                        statusSize,
                        FontWeight.Bold,
                        palette.textMuted.packed(),
                        null,
                        0L,
                        0,
                        null,
                        composer,
                        3456,
                        482,
                    )
                    // Pending text takes priority over the expression whenever hasPending is true.
                    val inputDisplay =
                        if (calc.hasPending) calc.pendingText else calc.expression
                    // An empty input becomes a single space, so the line is still drawn.
                    val shownInput = if (inputDisplay.length == 0) " " else inputDisplay
                    val inputSize = 16.sp.packed()
                    val base = Modifier.fillMaxWidth()
                    // The input text is muted and right-aligned, with a 22 sp line height. The 2
                    // is passed in the slot that case 6 fills with 0.
                    AppComponents.styledText(
                        shownInput,
                        base.padding(top = 4.dp),
                        inputSize,
                        null,
                        palette.textMuted.packed(),
                        null,
                        22.sp.packed(),
                        2,
                        TextAlign.End,
                        composer,
                        14156208,
                        40,
                    )
                    // result() is called once more on the following line to measure its length, so
                    // the size and the shown text depend on it returning the same string twice.
                    val result = calc.result()
                    // Long results get a smaller font
                    val resultSize = (if (calc.result().length > 14) 28 else 40).sp.packed()
                    val displayFont = AppTheme.bricolageFonts
                    // The result is right-aligned in ExtraBold display font, with 1 passed in the
                    // same slot where the input line passes 2.
                    AppComponents.styledText(
                        result,
                        base.padding(top = 2.dp),
                        resultSize,
                        FontWeight.ExtraBold,
                        0L,
                        displayFont,
                        0L,
                        1,
                        TextAlign.End,
                        composer,
                        12782640,
                        80,
                    )
                } else {
                    // Status, input and result are all kept from the previous pass together,
                    // because they share this one group.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
        // Reached for any caseIndex without a branch. Nothing is composed in that case.
        return Unit
    }
}

// This class is called with the composer in hand, not as a @Composable function, so the composables
// that it uses run through these composable lambdas, called as the functions they compile to
// (arguments, composer, changed flags).
private val spacer: @Composable (Modifier) -> Unit = { Spacer(it) }
/**
 * Lets case 3 call InputField with an explicit composer. The arguments are the spec, the current
 * value and the change callback.
 */
private val inputField: @Composable (InputSpec, Any, (Any) -> Unit) -> Unit = { field, value, onChange -> InputField(field, value, onChange) }
/**
 * Returns the row measure policy for the given arrangement and alignment. Case 6 calls it before
 * starting the row node.
 */
private val rowPolicyOf: @Composable (Arrangement.Horizontal, Alignment.Vertical) -> MeasurePolicy =
    { horizontal, vertical -> rowMeasurePolicy(horizontal, vertical) }
/**
 * Returns the column measure policy that case 6 sets on the inner column node.
 */
private val columnPolicyOf: @Composable (Arrangement.Vertical, Alignment.Horizontal) -> MeasurePolicy =
    { vertical, horizontal -> columnMeasurePolicy(vertical, horizontal) }

// Java receives a Color or a TextUnit as its packed long.
private fun Color.packed(): Long = value.toLong()
/**
 * A TextUnit's packedValue already encodes both the number and its unit (sp or em) in one long.
 */
private fun TextUnit.packed(): Long = packedValue
