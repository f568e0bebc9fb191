package app.compose.content

import app.calc.Calc
import app.calc.CalcFunctions
import app.calc.InputSpec
import app.calc.ScientificState
import app.calc.MenuEntry
import app.calc.NamedRows
import com.google.android.gms.internal.ads.dl
import f1.x_2
import h1.o_2
import java.time.LocalDate
import java.time.format.DateTimeParseException
import lambdas.ActionLambda
import lambdas.ValueChangeLambda
import o.m_2
import o1.c0_2
import o1.s_2
import p2.h_2
import u.i0_2
import u.t0_2
import u.u_2
import app.ui.AppColors
import app.ui.AppComponents
import ui.AppTheme
import ui.ClickAction
import app.ui.ClickEventSupplier
import app.ui.HomeScreensKt
import ui.InputFields
import ui.RowContent
import w2.t_2

/** Bodies of several composable lambdas, selected by [caseIndex]. */
class ContentLambda(
    @JvmField val caseIndex: Int,
    @JvmField val captureA: Any?,
    @JvmField val captureB: Any?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any?
    {
        when (caseIndex) {
            3 -> {
                val specs = captureA as ArrayList<*>
                val values = captureB as x_2
                p1 as u_2
                val composer = p2 as r0.e0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val size = specs.size
                    var index = 0
                    while (index < size) {
                        val spec = specs[index] as InputSpec
                        index++
                        composer.S(spec.id, 1985488113, null, 0)
                        // A key with no stored value shows the spec's default.
                        val value = values.get(spec.id) ?: spec.defaultValue
                        // The non-short-circuit `or` makes both change checks run every time. Each
                        // check reads composer slots, so skipping one would shift the later reads.
                        val invalid = composer.f(values) or composer.h(spec)
                        var onValueChange = composer.L()
                        if (invalid || onValueChange === r0.j_2.a) {
                            onValueChange = ValueChangeLambda(19, values, spec)
                            composer.g0(onValueChange)
                        }
                        InputFields.inputField(
                            spec,
                            value,
                            onValueChange as (Any?) -> Any?,
                            composer,
                            0,
                        )
                        composer.p(false)
                    }
                } else {
                    composer.R()
                }
                return Unit
            }
            4 -> {
                val text = captureA as String
                val palette = captureB as AppColors
                val scope = p1 as t0_2
                val composer = p2 as r0.e0_2
                var changed = p3 as Int
                // If the caller left bits 6 unset, they are filled from scope: 4 means changed and
                // 2 means unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(scope)) 4 else 2)
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    val localDateOrNull =
                        try {
                            // LocalDate.parse expects ISO-8601 text. Empty or malformed text
                            // yields null and the placeholder.
                            LocalDate.parse(text)
                        } catch (_: DateTimeParseException) {
                            null
                        }
                    val str =
                        if (localDateOrNull == null) {
                            "Pilih tanggal"
                        } else {
                            "${localDateOrNull.dayOfMonth} ${CalcFunctions.monthNames[localDateOrNull.monthValue - 1]} ${localDateOrNull.year}"
                        }
                    val modifier = t0_2.a(scope)
                    val textSize = m3.c_2.v(16)
                    // The text is parsed again to pick the color: secondary for the placeholder,
                    // primary for a real date.
                    val localDateOrNull1 =
                        try {
                            LocalDate.parse(text)
                        } catch (_: DateTimeParseException) {
                            null
                        }
                    AppComponents.label(
                        str,
                        modifier,
                        textSize,
                        null,
                        if (localDateOrNull1 == null) palette.textSecondary else palette.textPrimary,
                        null,
                        0L,
                        0,
                        null,
                        composer,
                        384,
                        488,
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            5 -> {
                val onInput = captureB as dl
                p1 as w.c_2
                val composer = p2 as r0.e0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    u.b_2.b(u.b_2.q(o_2.a, 16f), composer)
                    val tokenRow = b1.q_2.d(1420662640, RowContent(onInput, 4), composer)
                    AppComponents.itemGrid(
                        captureA as List<*>,
                        tokenRow,
                        composer,
                        48,
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            6 -> {
                val palette = captureA as AppColors
                val shadowColor = palette.textPrimary
                val homeColors = captureB as dl
                p1 as w.c_2
                val composer = p2 as r0.e0_2
                val changed = p3 as Int
                val valid = (changed and 0x11) != 16
                val forceBit = changed and 1
                val applier = composer.a_3
                if (composer.O(forceBit, valid)) {
                    u.b_2.b(u.b_2.q(o_2.a, 16f), composer)
                    val shape = a0.e.a(22f)
                    val shadowed =
                        l1.g_2.a(
                            l1.g_2.h(
                                u.b_2.c,
                                3f,
                                shape,
                                s_2.b(0.1f, shadowColor),
                                s_2.b(0.1f, shadowColor),
                                4,
                            ),
                            shape,
                        )
                    val gradientColors =
                        listOf(s_2(palette.gradientStart), s_2(palette.gradientEnd))
                    val withBackground = m_2.d(shadowed, c0_2(gradientColors))
                    val border = m_2.a(1f, palette.border)
                    val modifier = m_2.f(withBackground, border.a, border.b, shape)
                    val role = h_2(0)
                    val handlerChanged = composer.h(homeColors)
                    var onClick = composer.L()
                    if (handlerChanged || onClick === r0.j_2.a) {
                        onClick = ClickAction(homeColors, 7)
                        composer.g0(onClick)
                    }
                    val clickable =
                        m_2.i(modifier, false, null, role, onClick as () -> Any?, 11)
                    val padding = 20f
                    val padded = u.b_2.l(clickable, padding, padding)

                    // Row layout node
                    val verticalAlignment = h1.b_2.t
                    val rowPolicy = u.r0_2.a(u.h_2.a, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowModifier = h1.a_2.c(padded, composer)
                    val nodeFactory = h2.f_2.b
                    // Z starts the row node. While inserting, a new node is created with k; on
                    // recomposition j0 reuses the existing one.
                    composer.Z()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    val setMeasurePolicy = h2.f_2.e_2
                    // The measure policy, locals, key hash and modifier are applied to the node in
                    // this order.
                    r0.p_2.y(setMeasurePolicy, rowPolicy, composer)
                    val setLocals = h2.f_2.d
                    r0.p_2.y(setLocals, rowLocals, composer)
                    val setKeyHash = h2.f_2.f
                    r0.p_2.y(setKeyHash, rowKeyHash, composer)
                    val updateKeyHash = h2.f_2.g
                    r0.p_2.u(composer, updateKeyHash)
                    val setModifier = h2.f_2.c
                    r0.p_2.y(setModifier, rowModifier, composer)

                    if (!(1.0f > 0.0)) {
                        v.a_2.a("invalid weight; must be greater than zero")
                    }
                    // With weight 1 and fill, the column takes all row width left after the symbol
                    // label.
                    val weighted = i0_2(1.0f, true)

                    // Column layout node inside the row
                    val columnPolicy = u.r_2.a(u.h_2.c, h1.b_2.v, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = h1.a_2.c(weighted, composer)
                    composer.Z()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    r0.p_2.y(setMeasurePolicy, columnPolicy, composer)
                    r0.p_2.y(setLocals, columnLocals, composer)
                    r0.p_2.y(setKeyHash, columnKeyHash, composer)
                    r0.p_2.u(composer, updateKeyHash)
                    r0.p_2.y(setModifier, columnModifier, composer)

                    val titleSize = m3.c_2.v(20)
                    val boldWeight = t_2.r
                    AppComponents.label(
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
                    AppComponents.label(
                        "Trigonometri, logaritma, pangkat, faktorial",
                        null,
                        m3.c_2.v(13),
                        null,
                        palette.textSecondary,
                        null,
                        m3.c_2.v(18),
                        0,
                        null,
                        composer,
                        1573254,
                        426,
                    )
                    // This closes the column node, so the following label sits in the row beside
                    // it.
                    composer.p(true)
                    val symbolSize = m3.c_2.v(30)
                    val displayFont = AppTheme.displayFont
                    AppComponents.label(
                        "sin\n\u03c0",
                        null,
                        symbolSize,
                        boldWeight,
                        palette.accent,
                        displayFont,
                        m3.c_2.v(32),
                        0,
                        null,
                        composer,
                        1772934,
                        386,
                    )
                    // This closes the row node opened above.
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            7 -> {
                val entries = captureA as ArrayList<*>
                val onEvent = captureB as dl
                p1 as w.c_2
                val composer = p2 as r0.e0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // entries must not be empty: index 0 on an empty list throws
                    // IndexOutOfBoundsException. Only the first entry is shown.
                    val first = entries[0] as Calc
                    // Both checks always run because `or` does not short-circuit, which keeps the
                    // slot reads aligned.
                    val invalid = composer.h(onEvent) or composer.h(entries)
                    var onClick = composer.L()
                    if (invalid || onClick === r0.j_2.a) {
                        // The click lambda is rebuilt when onEvent or entries change, so it never
                        // holds stale captures.
                        onClick = ActionLambda(16, onEvent, entries)
                        composer.g0(onClick)
                    }
                    HomeScreensKt.entryCard(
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
                    composer.R()
                }
                return Unit
            }
            8 -> {
                val namedRows = captureA as NamedRows
                val onEvent = captureB as dl
                val menuEntry = p1 as MenuEntry
                val composer = p2 as r0.e0_2
                p3 as Int
                // This case has no skip check and composes the chip on every call.
                val label = menuEntry.title
                val name = namedRows.name
                // The click supplier is recreated when onEvent or menuEntry changes.
                val invalid = composer.h(onEvent) or composer.h(menuEntry)
                var onClick = composer.L()
                if (invalid || onClick === r0.j_2.a) {
                    onClick = ClickEventSupplier(onEvent, menuEntry, 1)
                    composer.g0(onClick)
                }
                AppComponents.optionChip(
                    label,
                    name,
                    onClick as () -> Any?,
                    composer,
                    0,
                )
                return Unit
            }
            9 -> {
                val calc = captureA as ScientificState
                val palette = captureB as AppColors
                p1 as u_2
                val composer = p2 as r0.e0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // A nonzero memory appends the "   M" marker after the mode label.
                    val status = calc.modeLabel + (if (calc.memory == 0.0) "" else "   M")
                    val statusSize = m3.c_2.v(12)
                    AppComponents.label(
                        status,
                        null,
                        statusSize,
                        t_2.q,
                        palette.textSecondary,
                        null,
                        0L,
                        0,
                        null,
                        composer,
                        3456,
                        482,
                    )
                    val inputDisplay =
                        if (calc.hasPending) calc.pendingText else calc.expression
                    // Empty input is shown as a single space, so the label never receives empty
                    // text.
                    val shownInput = if (inputDisplay.length == 0) " " else inputDisplay
                    val inputSize = m3.c_2.v(16)
                    val base = u.b_2.c
                    AppComponents.label(
                        shownInput,
                        u.b_2.o(base, 0f, 4f, 0f, 0f, 13),
                        inputSize,
                        null,
                        palette.textSecondary,
                        null,
                        m3.c_2.v(22),
                        2,
                        d3.k_2(6),
                        composer,
                        14156208,
                        40,
                    )
                    val result = calc.result()
                    // Long results get a smaller font
                    val resultSize = m3.c_2.v(if (calc.result().length > 14) 28 else 40)
                    val displayFont = AppTheme.displayFont
                    AppComponents.label(
                        result,
                        u.b_2.o(base, 0f, 2f, 0f, 0f, 13),
                        resultSize,
                        t_2.r,
                        0L,
                        displayFont,
                        0L,
                        1,
                        d3.k_2(6),
                        composer,
                        12782640,
                        80,
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
        }
        return Unit
    }
}
