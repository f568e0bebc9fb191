/*
 * Draws the app's Compose screens: a root that picks content from the last back-stack entry,
 * calculator forms built from input specs, the history list with search and a date filter, the
 * onboarding pager and the scientific keypad. Form values live in a state map keyed by input id.
 * Every change recomposes CalculatorContent, which runs the calculator's rule through callFunction
 * and turns the returned script object into a CalcResult for ResultCard. Saving stores a HistEntry
 * through AppState. HistoryItem can later push a CalcStateKey carrying those saved values onto the
 * back stack, and KalkulatorScreen uses them as prefill. AppText and AppCard forward to
 * AppComponents and mark their unset arguments in a bit mask.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import app.calculator.tasks.ActionTask
import app.lambda.DispatchLambda
import app.compose.content.ContentLambda
import android.content.pm.ShortcutManager
import android.media.AudioTrack
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isUnspecified
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import app.calc.CalcKey
import app.calc.CalcResult
import app.calc.MenuEntry
import app.calc.CalcRegistry
import app.calc.CalcException
import app.calc.HistEntry
import app.calc.InputSpec
import app.calc.FieldType
import app.calc.JsArray
import app.calc.KeyType
import app.calc.ScientificState
import app.calc.JsOperations.toJsString
import app.calc.CalcRegistry.formatPlain
import app.calc.CalcFunctions.formatDateTime
import app.calc.JsOperations.callFunction
import app.calc.JsOperations.getProperty
import app.calc.CalcFunctions.monthNames
import app.calc.CalcRegistry.normalize
import app.calc.CalcRegistry.roundSignificant
import app.calc.CalcRegistry.trimZeros
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.kalkulator_lengkap.app.AppState
import com.kalkulator_lengkap.app.R
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeParseException

// Layar konten kalkulator, mode ilmiah, dan riwayat.

var audioTrack: AudioTrack? = null

/**
 * Root composable. While onboarding is showing, only OnboardingScreen is drawn. Otherwise the last
 * back-stack entry chooses the content, and some screens also get a banner below it.
 */
@Composable
fun mainScreen(state: AppState) {
    val showOnboarding = state.showOnboarding
    val backStack = state.backStack
    val colors = AppTheme.colorProvider.current
    // Back is intercepted only when there is an earlier entry to return to and onboarding is
    // hidden. With one entry left, the system handles back, so this handler never empties the
    // stack that backStack.last() below depends on.
    BackHandler(backStack.size > 1 && !showOnboarding.value) {
        backStack.removeAt(backStack.lastIndex)
    }
    // True whenever the keyboard takes any bottom inset. It is used below to collapse the banner
    // while typing.
    val imeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    // drawBehind comes before the inset padding, so the surface colour fills the whole area,
    // including the strips under the system bars.
    Column(
        Modifier.fillMaxSize()
            .drawBehind { drawRect(colors.surface) }
            .windowInsetsPadding(WindowInsets.systemBars),
    ) {
        if (showOnboarding.value) {
            OnboardingScreen(state)
        } else {
            val screen = backStack.last()
            // weight(1f) gives the content all the height left after the banner, which keeps the
            // banner pinned to the bottom.
            Box(Modifier.weight(1f).fillMaxWidth()) {
                when (screen) {
                    TabKind.INSTANCE -> HistoryScreenKt.mainScreen(state, currentComposer, 0)
                    is ThemeListItem -> HistoryScreenKt.themeSection(state, screen.id, currentComposer, 0)
                    is CalcStateKey -> key(screen) {
                        // initial is cast unchecked to a map of input id to value. The file-level
                        // suppression covers this cast.
                        KalkulatorScreen(state, screen.id, screen.initial as Map<String, Any>?)
                    }
                    CalcTab.INSTANCE -> ScientificScreen(state)
                    FavoritesTab.INSTANCE -> HistoryScreenKt.favoritesScreen(state, currentComposer, 0)
                    ExitTarget.INSTANCE -> HistoryScreen(state)
                }
            }
            // The banner follows only the theme, calculator, favorites and ExitTarget screens; the
            // TabKind and CalcTab screens have none.
            if (screen is ThemeListItem || screen is CalcStateKey ||
                screen == FavoritesTab.INSTANCE || screen == ExitTarget.INSTANCE
            ) {
                // When the keyboard opens, the banner stays composed but takes zero height. Its
                // remembered AdView therefore survives and is not rebuilt.
                AdBanner(!imeVisible)
            }
        }
    }
}

// Banner iklan adaptif; tingginya nol saat tidak aktif.
@Composable
fun AdBanner(active: Boolean, modifier: Modifier = Modifier) {
    // This returns before any remember call, so nothing is built until AdConfig is initialized,
    // enabled and has a non-empty unit id. Because enabled is read as state, a later change to it
    // recomposes this banner.
    if (!AdConfig.initialized || !AdConfig.enabled.value || AdConfig.bannerUnitId.isEmpty()) return
    val context = LocalContext.current
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // The anchored adaptive size depends on the current width. It is recomputed only when
    // screenWidthDp changes, for example after rotation.
    val adSize = remember(screenWidthDp) {
        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, screenWidthDp)
    }
    // Keyed on adSize, so a new size builds a new AdView and starts a new load. The unit id is
    // read only at creation, so a later change to bannerUnitId reaches a view only when it is
    // rebuilt.
    val adView = remember(adSize) {
        AdView(context).apply {
            setAdSize(adSize)
            adUnitId = AdConfig.bannerUnitId
            loadAd(AdRequest.Builder().build())
        }
    }
    // The effect is keyed on adView, so it restarts for each new view. Its body comes from
    // ContextProvider with the same view and selector 0.
    @Suppress("UNCHECKED_CAST")
    DisposableEffect(adView, ContextProvider(adView, 0) as DisposableEffectScope.() -> DisposableEffectResult)
    // The factory comes from ContextProvider with the same adView and selector 1. The height
    // follows active: adSize.height in dp when active, otherwise 0 dp.
    @Suppress("UNCHECKED_CAST")
    AndroidView(
        factory = ContextProvider(adView, 1) as (Context) -> AdView,
        modifier = modifier.fillMaxWidth().height(if (active) adSize.height.dp else 0.dp),
    )
}

/**
 * Shows a 42 dp rounded icon tile next to a title above a muted subtitle. The icon is tinted
 * primary on the chip colour.
 */
@Composable
fun HeaderWithIcon(icon: ImageVector, title: String, subtitle: String) {
    val colors = AppTheme.colorProvider.current
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.Top) {
        Box(
            Modifier.size(42.dp).clip(RoundedCornerShape(14.dp)).background(colors.chip),
            contentAlignment = Alignment.Center,
        ) {
            // The icon has no content description because the title beside it already carries the
            // meaning.
            Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = colors.primary)
        }
        Spacer(Modifier.width(14.dp))
        // weight(1f) lets the two texts wrap within the width left after the tile and the 14 dp
        // gap.
        Column(Modifier.weight(1f)) {
            AppText(title, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)
            AppText(subtitle, fontSize = 13.sp, color = colors.textMuted, lineHeight = 19.sp)
        }
    }
}

// ─── Konten kalkulator ───

@Composable
fun CalculatorContent(state: AppState, calculator: MenuEntry, prefill: Map<String, Any>?) {
    // Form state for one calculator. It starts from every item's default value, then prefill
    // overwrites matching ids; prefill keys that match no item are kept as well. For example,
    // defaults {a: 0, b: 1} with prefill {b: 5} give {a: 0, b: 5}. The keys mean a different
    // calculator or prefill starts fresh and drops typed values.
    val inputValues = remember(calculator.id, prefill) {
        val map = mutableStateMapOf<String, Any>()
        // An id that appears on two items keeps only the later item's default.
        val defaults = LinkedHashMap<String, Any>()
        for (input in calculator.items) {
            defaults[input.id] = input.defaultValue
        }
        map.putAll(defaults)
        if (prefill != null) {
            map.putAll(prefill)
        }
        map
    }
    // Only inputs that CalcRegistry.visibleInputs returns for the current values are drawn. Hidden
    // inputs keep their values in the map and are still passed to the rule below.
    val visibleInputs = CalcRegistry.visibleInputs(calculator, inputValues)
    AppCard {
        for (input in visibleInputs) {
            // A missing value is shown as an empty string. Each edit writes into the state map,
            // which recomposes this content and recomputes the result.
            InputField(input, inputValues[input.id] ?: "", { inputValues[input.id] = it })
        }
    }
    Spacer(Modifier.height(14.dp))
    // A plain copy of the map is used so that remember compares contents. If an edit leaves the
    // values equal, the previous result is reused without calling the rule.
    val values = inputValues.toMap()
    // Recomputes only when the calculator or the input values change. Each failure case returns a
    // CalcResult that carries only a message.
    val result = remember(calculator.id, values) {
        // A calculator without a rule returns a fixed message instead of a result.
        val formula = calculator.rule
            ?: return@remember CalcResult("", "", emptyList(), "", "Kalkulator ini tidak punya rumus.", emptyList(), null)
        // Only CalcException is caught here. Any other exception from the script call passes up
        // through composition.
        val output = try {
            callFunction(formula, CalcRegistry.toScriptValues(values))
        } catch (e: CalcException) {
            return@remember CalcResult("", "", emptyList(), "", "Terjadi kesalahan saat menghitung.", emptyList(), null)
        }
        // A String error property becomes the shown message. An error of any other type is
        // ignored, and the output is read as a normal result.
        val error = getProperty(output, "error")
        if (error is String) {
            return@remember CalcResult("", "", emptyList(), "", error, emptyList(), null)
        }
        // main must be a JsArray with the label at index 0 and the value at index 1. If it is
        // missing, of another type or shorter than two elements, the code throws here.
        val main = (getProperty(output, "main") as JsArray).elements
        // rows is optional. Each row must be a JsArray of at least two cells and becomes a
        // label/value pair, so [["Bunga", "5"]] becomes ("Bunga", "5"). Without rows the list is
        // empty.
        val rows = (getProperty(output, "rows") as? JsArray)?.elements?.map { row ->
            val cells = (row as JsArray).elements
            toJsString(cells[0]) to toJsString(cells[1])
        } ?: emptyList()
        // swatch is optional, and each element is turned into a string.
        val swatches = (getProperty(output, "swatch") as? JsArray)?.elements?.map { toJsString(it) } ?: emptyList()
        // play is kept only when it is a Double. Any other type becomes null in the result.
        val play = getProperty(output, "play")
        // The arguments are positional: main label, main value, rows, note (empty when absent or
        // not a String), no error, swatches and play.
        CalcResult(
            toJsString(main[0]),
            toJsString(main[1]),
            rows,
            getProperty(output, "note") as? String ?: "",
            null,
            swatches,
            play as? Double,
        )
    }
    val error = result.error
    // An error is shown as accent-coloured text in place of ResultCard, so no save action is
    // offered for it.
    if (error != null) {
        AppText(
            error,
            Modifier.padding(4.dp),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            color = AppTheme.colorProvider.current.accent,
            lineHeight = 22.sp,
        )
    } else {
        ResultCard(state, calculator, result, values)
    }
}

@Composable
fun KalkulatorScreen(state: AppState, id: String, prefill: Map<String, Any>?) {
    // An id missing from the registry draws nothing at all, not even the top bar.
    val calculator = CalcRegistry.byId()[id] ?: return
    val colors = AppTheme.colorProvider.current
    val context = LocalContext.current
    val favorites = state.favorites
    // Computed at composition and handed to the favourite action together with the state and the
    // id.
    val isFavorite = favorites.contains(id)
    Column(Modifier.fillMaxSize()) {
        AppComponents.topBar(
            calculator.title,
            PreferenceAction(state, 0),
            FavoriteTopBarAction(isFavorite, state, id, colors),
            currentComposer,
            0,
            0,
        )
        // The body takes the height left under the top bar and scrolls on its own. The 36 dp
        // bottom padding keeps the last card clear of the edge.
        Column(
            Modifier.weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 36.dp),
        ) {
            // The pin button appears only when a ShortcutManager exists and reports that pin
            // requests are supported. Tapping it runs ActionTask with the calculator and selector
            // 5.
            if (context.getSystemService(ShortcutManager::class.java)?.isRequestPinShortcutSupported == true) {
                Box(Modifier.padding(bottom = 12.dp)) {
                    AppComponents.textButton("Pasang di layar utama", ActionTask(context, id, calculator, 5), null, currentComposer, 0)
                }
            }
            // Calculators with their own screen go to GameScreens.GameRoute, which receives
            // neither the form nor the prefill.
            if (calculator.hasCustomScreen) {
                GameScreens.GameRoute(id, currentComposer, 0)
            } else {
                CalculatorContent(state, calculator, prefill)
            }
        }
    }
}

/**
 * A labelled box that shows a stored ISO date (yyyy-MM-dd). Tapping it opens the platform date
 * dialog, and the chosen date is passed to onChange as ISO text again.
 */
@Composable
fun DatePickerField(label: String, value: String, onChange: (String) -> Unit, modifier: Modifier) {
    val context = LocalContext.current
    val colors = AppTheme.colorProvider.current
    Column(modifier) {
        AppText(label, Modifier.padding(bottom = 4.dp), fontSize = 13.sp, fontWeight = FontWeight.Medium)
        Row(
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(colors.surfaceAlt)
                .clickable {
                    // Empty or unparsable text falls back to today, so the dialog always has a
                    // starting date.
                    val base = try { LocalDate.parse(value) } catch (e: DateTimeParseException) { null }
                        ?: LocalDate.now()
                    // The dialog counts months from zero. A stored March opens as month 2, and
                    // picking month index 2 writes back 3.
                    DatePickerDialog(context, { _, year, month, day ->
                        onChange(LocalDate.of(year, month + 1, day).toString())
                    }, base.year, base.monthValue - 1, base.dayOfMonth).show()
                }
                .padding(horizontal = 12.dp, vertical = 14.dp),
        ) {
            val date = try { LocalDate.parse(value) } catch (e: DateTimeParseException) { null }
            // The date is shown as day, month name and year, with monthNames indexed from zero:
            // month 3 uses monthNames[2]. Text that cannot be parsed shows "Pilih".
            val shown = if (date != null) "${date.dayOfMonth} ${monthNames[date.monthValue - 1]} ${date.year}" else "Pilih"
            // Only an empty value uses the muted colour. A non-empty value that fails to parse
            // shows "Pilih" in the normal text colour.
            AppText(
                shown,
                fontSize = 14.sp,
                color = if (value.isEmpty()) colors.textMuted else colors.text,
                maxLines = 1,
            )
        }
    }
}

/**
 * Same picker as DatePickerField, placed inside LabeledField. The date is parsed once per
 * composition and reused both for the label and for the dialog's start.
 */
@Composable
fun DateInput(field: InputSpec, value: String, onChange: (Any) -> Unit) {
    val context = LocalContext.current
    val colors = AppTheme.colorProvider.current
    LabeledField(field.label) {
        val date = try { LocalDate.parse(value) } catch (e: DateTimeParseException) { null }
        AppText(
            date?.let { "${it.dayOfMonth} ${monthNames[it.monthValue - 1]} ${it.year}" } ?: "Pilih",
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(colors.surfaceAlt)
                .clickable {
                    // The dialog opens at the parsed date, or at today when the stored text is
                    // empty or invalid.
                    val base = date ?: LocalDate.now()
                    DatePickerDialog(context, { _, year, month, day ->
                        onChange(LocalDate.of(year, month + 1, day).toString())
                    }, base.year, base.monthValue - 1, base.dayOfMonth).show()
                }
                .padding(horizontal = 12.dp, vertical = 14.dp),
            fontSize = 14.sp,
            color = if (value.isEmpty()) colors.textMuted else colors.text,
        )
    }
}

/**
 * Two dialogs are chained. After a date is picked, a 24-hour time dialog opens, and only
 * confirming the time calls onChange with LocalDateTime text such as "…T14:05". Cancelling the
 * time dialog leaves the value unchanged.
 */
@Composable
fun DateTimeInput(field: InputSpec, value: String, onChange: (Any) -> Unit) {
    val context = LocalContext.current
    LabeledField(field.label) {
        AppText(
            value.ifEmpty { "Pilih" },
            Modifier.fillMaxWidth()
                .clickable {
                    // Empty or unparsable text starts both dialogs at the current date and time.
                    val base = try { LocalDateTime.parse(value) } catch (e: DateTimeParseException) { null }
                        ?: LocalDateTime.now()
                    DatePickerDialog(context, { _, year, month, day ->
                        TimePickerDialog(context, { _, hour, minute ->
                            onChange(LocalDateTime.of(year, month + 1, day, hour, minute).toString())
                        }, base.hour, base.minute, true).show()
                    }, base.year, base.monthValue - 1, base.dayOfMonth).show()
                }
                .padding(vertical = 14.dp),
            fontSize = 14.sp,
        )
    }
}

/**
 * Puts a medium-weight label above any field content. The 14 dp bottom padding is what separates
 * stacked fields.
 */
@Composable
fun LabeledField(label: String, content: @Composable () -> Unit) {
    val colors = AppTheme.colorProvider.current
    Column(Modifier.fillMaxWidth().padding(bottom = 14.dp)) {
        AppText(
            label,
            Modifier.padding(bottom = 6.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            color = colors.text,
            lineHeight = 19.sp,
        )
        content()
    }
}

/**
 * Picks the editor from the field type. Every branch passes onChange through, so all editors write
 * into the same value map.
 */
@Composable
fun InputField(field: InputSpec, value: Any, onChange: (Any) -> Unit) {
    when (field.type) {
        // Any value that is not a Double, including a string or an Int, is shown as 0.0.
        FieldType.NUMBER -> NumericField(field, (value as? Double) ?: 0.0, onChange)
        // Every non-numeric editor gets the value converted to text through toJsString.
        FieldType.TEXT -> TextFieldInput(field, toJsString(value), onChange)
        FieldType.SELECT -> ChoiceInput(field, value, onChange)
        FieldType.DATE -> DateInput(field, toJsString(value), onChange)
        FieldType.TIME -> TimeInput(field, toJsString(value), onChange)
        FieldType.DATETIME -> DateTimeInput(field, toJsString(value), onChange)
    }
}

/**
 * Centred title and muted subtitle used at the top of each onboarding page. The 22 dp bottom
 * padding separates them from the page body.
 */
@Composable
fun FeatureHeader(title: String, subtitle: String) {
    val colors = AppTheme.colorProvider.current
    AppText(
        title,
        Modifier.fillMaxWidth(),
        fontSize = 26.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppTheme.bricolageFonts,
        lineHeight = 31.sp,
        textAlign = TextAlign.Center,
    )
    AppText(
        subtitle,
        Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 22.dp),
        fontSize = 15.sp,
        color = colors.textMuted,
        lineHeight = 23.sp,
        textAlign = TextAlign.Center,
    )
}

/**
 * An 88 dp rounded tile with a gradient between the theme's two gradient colours and a 44 dp
 * primary-tinted icon in its centre.
 */
@Composable
fun OnboardingIcon(icon: ImageVector) {
    val colors = AppTheme.colorProvider.current
    Box(
        Modifier.padding(top = 16.dp, bottom = 22.dp)
            .size(88.dp)
            .clip(RoundedCornerShape(28.dp))
            .background(Brush.linearGradient(listOf(colors.gradientStart, colors.gradientEnd))),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(44.dp), tint = colors.primary)
    }
}

/**
 * Decorative image for the first onboarding page, so it has no content description.
 */
@Composable
fun OnboardingImage() {
    Image(
        painterResource(R.drawable.onboarding_kalkulator),
        contentDescription = null,
        modifier = Modifier.padding(top = 4.dp, bottom = 14.dp).size(150.dp),
    )
}

// ─── Riwayat ───

@Composable
fun HistoryItem(state: AppState, entry: HistEntry, index: Int, expanded: Boolean, onToggle: () -> Unit, zone: ZoneId) {
    val colors = AppTheme.colorProvider.current
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth()) {
        // The whole header row toggles expansion. The chevron is rotated 90 degrees when collapsed
        // and 270 degrees when expanded.
        Row(
            Modifier.fillMaxWidth()
                .clickable(role = Role.Button, onClick = onToggle)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(entry.title, Modifier.weight(1f), fontSize = 15.sp, fontWeight = FontWeight.SemiBold, maxLines = 2)
            Icon(
                IconCatalog.getIcon("chev"),
                contentDescription = null,
                modifier = Modifier.size(18.dp).rotate(if (expanded) 270f else 90f),
                tint = colors.textMuted,
            )
        }
        if (expanded) {
            Column(Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
                val calcName = entry.calcName
                // The calculator name is left out when it is missing or equals the entry title, so
                // the same text is not shown twice.
                val subtitle = if (calcName == null || calcName == entry.title) null else calcName
                val time = entry.timestamp?.let { formatDateTime(it, zone, true) }
                // Joins whatever is present, for example "Kalkulator BMI, <formatted time>". When
                // both parts are null, the string is empty and the line is skipped.
                val meta = listOfNotNull(subtitle, time).joinToString(", ")
                if (meta.isNotEmpty()) {
                    AppText(meta, Modifier.padding(bottom = 8.dp), fontSize = 13.sp, color = colors.textMuted)
                }
                Row(
                    Modifier.fillMaxWidth().padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The label falls back from mainLabel to legacyLabel and then to the fixed
                    // "Hasil".
                    AppText(
                        entry.mainLabel ?: entry.legacyLabel ?: "Hasil",
                        Modifier.weight(1f),
                        fontSize = 14.sp,
                        color = colors.textMuted,
                    )
                    AppText(
                        entry.result,
                        Modifier.weight(1f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = colors.primary,
                        fontFamily = AppTheme.bricolageFonts,
                        textAlign = TextAlign.End,
                    )
                }
                // Each stored pair is shown as a muted label on the left and a medium-weight value
                // aligned right, with equal widths.
                if (entry.inputs.isNotEmpty()) {
                    for ((label, value) in entry.inputs) {
                        Row(
                            Modifier.fillMaxWidth().padding(vertical = 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            AppText(
                                label,
                                Modifier.weight(1f),
                                fontSize = 13.sp,
                                color = colors.textMuted,
                                lineHeight = 18.sp,
                            )
                            AppText(
                                value,
                                Modifier.weight(1f),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 18.sp,
                                textAlign = TextAlign.End,
                            )
                        }
                    }
                }
                Row(
                    Modifier.fillMaxWidth().padding(top = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    val calculatorId = entry.calcId
                    // Reopening is offered for "sci" or for an id still in the registry. An entry
                    // whose calculator is gone, or that has no id, gets only the share and delete
                    // buttons.
                    if (calculatorId == "sci" ||
                        (calculatorId != null && CalcRegistry.byId().containsKey(calculatorId))
                    ) {
                        AppButton(
                            "Buka kembali",
                            {
                                // The new screen is pushed on top of this one, so back returns to
                                // the history. "sci" opens CalcTab without values, while any other
                                // id opens a CalcStateKey that carries entry.values as prefill.
                                state.backStack.add(
                                    if (calculatorId == "sci") CalcTab.INSTANCE
                                    else CalcStateKey(calculatorId.orEmpty(), entry.values),
                                )
                            },
                            Modifier.weight(1f),
                        )
                    }
                    AppButton(
                        "Bagikan",
                        // Shares the title, time, result and inputs through the system chooser.
                        ActionTask(context, entry, zone, 9),
                        Modifier.weight(1f),
                        icon = IconCatalog.getIcon("share"),
                    )
                    AppButton(
                        "Hapus",
                        {
                            // index is the entry's position in the full history, as passed by
                            // HistoryScreen. save() runs right after removal so that the shortened
                            // list is what gets stored.
                            state.history.removeAt(index)
                            state.save()
                        },
                        Modifier.weight(1f),
                    )
                }
            }
        }
    }
}

@Composable
fun HistoryScreen(state: AppState) {
    // Shows the saved history with a text search, an optional date range filter, a summary line
    // and expandable items.
    val colors = AppTheme.colorProvider.current
    val context = LocalContext.current
    // Remembered once, so a change of system time zone is seen only after this screen leaves
    // composition.
    val zone = remember { ZoneId.systemDefault() }
    var query by remember { mutableStateOf("") }
    // The date values are kept as state objects so they can be handed to DateFilterContent. The
    // screen itself reads and writes them through the delegated vars.
    val fromState = remember { mutableStateOf("") }
    var fromDate by fromState
    val toState = remember { mutableStateOf("") }
    var toDate by toState
    var showFilter by remember { mutableStateOf(false) }
    // Keyed by the entry itself, not by its position in either list, so expand states stay with
    // their entries when others are removed or added; a missing key counts as collapsed.
    val expanded = remember { mutableStateMapOf<HistEntry, Boolean>() }
    val history = state.history
    Column(Modifier.fillMaxSize()) {
        AppComponents.topBar("Riwayat", PreferenceAction(state, 1), FavoriteContent(state, 1), currentComposer, 0, 0)
        // With an empty history, only a hint text is shown, and the search and filter controls are
        // not drawn.
        if (!history.isEmpty()) {
            // Any non-blank query or any date text counts as filtering. A query made only of
            // spaces does not.
            val filtering = query.trim().isNotEmpty() || fromDate.isNotEmpty() || toDate.isNotEmpty()
            val needle = query.trim().lowercase()
            // Date text that fails to parse gives a null bound, so that side of the range is open.
            // The filter still counts as active and drives the summary.
            var from = if (fromDate.isNotEmpty()) {
                try { LocalDate.parse(fromDate) } catch (e: DateTimeParseException) { null }
            } else null
            var to = if (toDate.isNotEmpty()) {
                try { LocalDate.parse(toDate) } catch (e: DateTimeParseException) { null }
            } else null
            // Reversed bounds are swapped instead of matching nothing. A start after the end
            // covers the same range as the other order.
            if (from != null && to != null && from.isAfter(to)) {
                val swap = to
                to = from
                from = swap
            }
            val fromMillis = from?.atStartOfDay(zone)?.toInstant()?.toEpochMilli()
            // The end bound is the end of the last day: its start of day plus 86,399,999 ms, which
            // is 23:59:59.999 in the zone. An entry at 23:59 that day is therefore included.
            val toMillis = to?.atStartOfDay(zone)?.toInstant()?.toEpochMilli()?.plus(86399999L)
            // Each entry keeps its index in the full history, so deleting and expanding from a
            // filtered list act on the right entry in state.history.
            val filtered = history.mapIndexed { index, entry -> index to entry }.filter { (_, entry) ->
                if (fromMillis != null || toMillis != null) {
                    val time = entry.timestamp ?: return@filter false
                    // && binds tighter than ||, so the entry is dropped if it is before the start
                    // or after the end.
                    if (fromMillis != null && time < fromMillis || toMillis != null && time > toMillis) {
                        return@filter false
                    }
                }
                if (needle.isNotEmpty()) {
                    // The search text joins every non-null text field plus each "label value"
                    // input pair, all lowercased. The needle "pajak" therefore matches the title
                    // "Hitung Pajak" or an input labelled "Pajak".
                    val text = (listOf(entry.title, entry.calcName, entry.mainLabel, entry.result, entry.legacyLabel) +
                        entry.inputs.map { (label, value) -> "$label $value" })
                        .filterNotNull()
                        .joinToString(" ")
                        .lowercase()
                    if (!text.contains(needle)) {
                        return@filter false
                    }
                }
                true
            }
            // This counts undated entries in the whole history, not only those the query keeps. It
            // applies whenever any date text is set, even if it did not parse.
            val hiddenUndated = if (fromDate.isNotEmpty() || toDate.isNotEmpty()) {
                history.count { it.timestamp == null }
            } else 0
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The search field calls back with Any, so the new text is cast to String before
                // it is stored.
                HistoryScreenKt.searchField(query, "Cari riwayat", { query = it as String }, Modifier.weight(1f), currentComposer, 0, 0)
                Spacer(Modifier.width(10.dp))
                Box {
                    // Toggles the date panel. The dot drawn below marks an active date filter even
                    // while the panel is closed.
                    AppComponents.iconButton(
                        IconCatalog.getIcon("filter"),
                        "Filter tanggal",
                        { showFilter = !showFilter },
                        showFilter,
                        0L,
                        currentComposer,
                        0,
                        0x10,
                    )
                    if (fromDate.isNotEmpty() || toDate.isNotEmpty()) {
                        Box(
                            Modifier.align(Alignment.TopEnd)
                                .padding(8.dp)
                                .size(9.dp)
                                .clip(CircleShape)
                                .background(colors.accent),
                        )
                    }
                }
            }
            if (showFilter) {
                // The two date fields and the presets (today, 7 and 30 days).
                AppComponents.contentBox(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    14f,
                    rememberComposableLambda(-1, true, DateFilterContent(fromState, toState, 1)),
                    currentComposer,
                    0,
                    0,
                )
            }
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // For example, 3 of 10 matches with 2 undated entries gives "3 dari 10 catatan (2
                // tanpa tanggal disembunyikan)". Without a filter, it shows only the total count.
                val summary = if (filtering) {
                    "${filtered.size} dari ${history.size} catatan" +
                        (if (hiddenUndated > 0) " ($hiddenUndated tanpa tanggal disembunyikan)" else "")
                } else {
                    "${history.size} catatan"
                }
                AppText(summary, Modifier.weight(1f), fontSize = 13.sp, color = colors.textMuted)
                if (filtering) {
                    AppText(
                        "Reset",
                        Modifier.clickable {
                            query = ""
                            fromDate = ""
                            toDate = ""
                        }.padding(8.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = colors.primary,
                    )
                }
            }
            LazyColumn(
                Modifier.weight(1f).fillMaxWidth(),
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 32.dp),
            ) {
                // Each item receives its index in the full history for deletion. Its expand state
                // is read from the map by entry, and an entry with no key counts as collapsed.
                items(filtered) { (index, entry) ->
                    HistoryItem(
                        state,
                        entry,
                        index,
                        expanded[entry] == true,
                        { expanded[entry] = expanded[entry] != true },
                        zone,
                    )
                }
                // One extra item from FavoriteContent with selector 0 always follows the entries.
                item { FavoriteContent(state, 0).invoke(this, currentComposer, 0) }
            }
        } else {
            Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                AppComponents.label(
                    "Belum ada riwayat. Hasil kalkulator ilmiah tersimpan otomatis, dan kalkulator lain lewat tombol \u201cSimpan ke riwayat\u201d.",
                    currentComposer,
                    0,
                )
            }
        }
    }
}

/**
 * A rounded row card at least 52 dp tall. It becomes clickable only when onClick is given, so a
 * card without a handler has no ripple and no click action.
 */
@Composable
fun ClickableCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit,
) {
    val colors = AppTheme.colorProvider.current
    // The clip comes before the background and the click, so the fill and the ripple both follow
    // the 14 dp corners.
    val card = modifier.fillMaxWidth()
        .heightIn(min = 52.dp)
        .clip(RoundedCornerShape(14.dp))
        .background(colors.surfaceAlt)
    Row(
        (if (onClick != null) card.clickable(onClick = onClick) else card).padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

/**
 * One keypad key. The colours depend on its type and, for toggles, on whether it is active.
 */
@Composable
fun CalcButton(key: CalcKey, onClick: (CalcKey) -> Unit, modifier: Modifier) {
    val colors = AppTheme.colorProvider.current
    val shape = RoundedCornerShape(14.dp)
    val background: Color
    val foreground: Color
    // The branches are checked in order. An inactive TOGGLE matches none of them and falls to the
    // else colours, the same as FN-style keys, so only an active toggle is highlighted in primary.
    when {
        key.type == KeyType.EQUALS -> {
            background = colors.accent
            foreground = colors.onAccent
        }
        key.type == KeyType.TOGGLE && key.active -> {
            background = colors.primary
            foreground = colors.surface
        }
        key.type == KeyType.OP -> {
            background = colors.chip
            foreground = colors.text
        }
        key.type == KeyType.CLEAR -> {
            background = colors.chip
            foreground = colors.text
        }
        key.type == KeyType.DIGIT -> {
            background = colors.surface
            foreground = colors.text
        }
        else -> {
            background = colors.surfaceAlt
            foreground = colors.text
        }
    }
    // The 3 dp padding comes before the clip and the background, which leaves gaps between
    // neighbouring keys. Only digit keys get a 1 dp border to set them apart from the
    // surface-coloured background.
    Box(
        modifier.padding(3.dp)
            .clip(shape)
            .background(background)
            .then(if (key.type == KeyType.DIGIT) Modifier.border(BorderStroke(1.dp, colors.border), shape) else Modifier)
            .semantics { contentDescription = key.description ?: key.label }
            .clickable(role = Role.Button) { onClick(key) },
        contentAlignment = Alignment.Center,
    ) {
        // Digits, operators and equals use the 22 sp display font. All other keys use the smaller
        // 15 sp body font, so long labels like "log₂" fit on one line.
        val prominent = key.type == KeyType.DIGIT || key.type == KeyType.OP || key.type == KeyType.EQUALS
        AppText(
            key.label,
            fontSize = if (prominent) 22.sp else 15.sp,
            fontWeight = if (prominent) FontWeight.SemiBold else FontWeight.Medium,
            color = foreground,
            fontFamily = if (prominent) AppTheme.bricolageFonts else AppTheme.plusJakartaFonts,
            maxLines = 1,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun NumericField(field: InputSpec, value: Double, onChange: (Any) -> Unit) {
    val colors = AppTheme.colorProvider.current
    // The text state is built once for each field id from the value at that moment. A later
    // outside change to value does not rewrite the text while the id stays the same.
    val textValue = remember(field.id) {
        // Angka ditampilkan dengan titik ribuan dan koma desimal.
        var formatted = ""
        // NaN leaves the field empty, and exactly zero shows "0".
        if (!value.isNaN()) {
            if (value == 0.0) {
                formatted = "0"
            } else {
                // The value is first rounded to 12 significant digits. The remaining helpers from
                // CalcRegistry then produce plain text to be regrouped for display.
                val plain = formatPlain(trimZeros(normalize(roundSignificant(value, 12))))
                if (plain.indexOf('e', ignoreCase = true) >= 0) {
                    // Exponent form only swaps separators: "1.5e+20" becomes "1,5E20" and "1.5e-7"
                    // becomes "1,5E-7". No thousands grouping is added.
                    formatted = plain.replace('.', ',').replace("e+", "E").replace("e", "E")
                } else {
                    val negative = plain.startsWith("-")
                    val digits = if (negative) plain.substring(1) else plain
                    val whole = digits.substringBefore('.')
                    val fraction = if (digits.contains('.')) digits.substringAfter('.') else ""
                    // Groups of three are counted from the right by reversing the text. "1234567"
                    // reversed is "7654321", split into "765", "432" and "1", joined with dots and
                    // reversed back to "1.234.567". With fraction "5" the field shows
                    // "1.234.567,5", and "-1234.5" gives "-1.234,5".
                    val grouped = whole.reversed().chunked(3).joinToString(".").reversed()
                    if (fraction.isNotEmpty()) {
                        formatted = ",$fraction"
                    }
                    formatted = (if (negative) "-" else "") + grouped + formatted
                }
            }
        }
        mutableStateOf(TextFieldValue(formatted))
    }
    LabeledField(field.label) {
        // The row holds the prefix, the field and the suffix; MenuContent's field regroups the
        // typed number ("1.234,5") and sends each valid value.
        Row(
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(colors.surfaceAlt)
                .padding(horizontal = 12.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MenuContent(field, colors, textValue, onChange).invoke(this, currentComposer, 0)
        }
    }
}

@Composable
fun OnboardingScreen(state: AppState) {
    val colors = AppTheme.colorProvider.current
    // The page count 3 is fixed here and repeated in the dot loop and in the lastPage check (page
    // 2); all three must change together.
    val pagerState = rememberPagerState { 3 }
    val scope = rememberCoroutineScope()
    // These counts are computed once. calculatorCount covers entries without a custom screen, and
    // toolCount covers those with one.
    val categoryCount = remember { CalcRegistry.themes.size }
    val calculatorCount = remember { CalcRegistry.byId().values.count { !it.hasCustomScreen } }
    val toolCount = remember { CalcRegistry.byId().values.count { it.hasCustomScreen } }
    val lastPage = pagerState.currentPage == 2
    // On any page after the first, back runs ActionRunner with the pager state. On the first page
    // the system handles back.
    BackHandler(pagerState.currentPage > 0) { ActionRunner(scope, pagerState).invoke() }
    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier.fillMaxWidth().height(52.dp).padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Skip is hidden on the last page, where the bottom button already finishes
            // onboarding. Tapping it runs PreferenceAction with selector 10.
            if (!lastPage) {
                AppText(
                    "Lewati",
                    Modifier.clip(RoundedCornerShape(12.dp))
                        .clickable { PreferenceAction(state, 10).invoke() }
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.primary,
                )
            }
        }
        // Each page's content comes from PagerPageContent, which is given the three counts.
        HorizontalPager(pagerState, Modifier.weight(1f).fillMaxWidth()) { page ->
            PagerPageContent(categoryCount, calculatorCount, toolCount).invoke(this, page, currentComposer, 0)
        }
        Row(
            Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The current page's dot is stretched to 24 dp and coloured primary. The others stay
            // as 8 dp circles in the border colour.
            for (page in 0 until 3) {
                val selected = page == pagerState.currentPage
                Box(
                    Modifier.padding(horizontal = 4.dp)
                        .height(8.dp)
                        .width(if (selected) 24.dp else 8.dp)
                        .clip(CircleShape)
                        .background(if (selected) colors.primary else colors.border),
                )
            }
        }
        // The label and OnboardingFinisher both depend on lastPage, so the same button reads
        // "Lanjut" on earlier pages and "Mulai pakai" on the last.
        AppButton(
            if (lastPage) "Mulai pakai" else "Lanjut",
            OnboardingFinisher(lastPage, state, scope, pagerState),
            Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 20.dp),
            primary = true,
        )
    }
}

/**
 * First onboarding page. The two stat boxes share the width equally, and toolCount is passed to
 * the content box below them.
 */
@Composable
fun WelcomeScreen(categoryCount: Int, calculatorCount: Int, toolCount: Int) {
    OnboardingImage()
    FeatureHeader(
        "Satu aplikasi untuk semua hitungan",
        "Dari cicilan dan pajak sampai kesehatan, konversi, dan hitungan ibadah. Tidak perlu lagi pasang banyak aplikasi.",
    )
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        StatBox(calculatorCount.toString(), "kalkulator siap pakai", Modifier.weight(1f))
        StatBox(categoryCount.toString(), "kategori, mudah dicari", Modifier.weight(1f))
    }
    Spacer(Modifier.height(12.dp))
    AppComponents.contentBox(
        Modifier.fillMaxWidth(),
        14f,
        rememberComposableLambda(-1, true, CalculatorCardText(toolCount)),
        currentComposer,
        0,
        0,
    )
}

/**
 * Onboarding page with the sparkle icon and its header. The card below it is given an empty body.
 */
@Composable
fun SparkleFeatureSection() {
    OnboardingIcon(IconCatalog.getIcon("sparkle"))
    FeatureHeader("Cepat, praktis, dan pribadi", "Hasil dihitung langsung di ponsel Anda, tanpa akun dan tanpa daftar.")
    AppCard(Modifier.fillMaxWidth(), 16.dp) {}
}

/**
 * Onboarding page with the flag icon and its header. The card below it is given an empty body.
 */
@Composable
fun FlagFeatureSection() {
    OnboardingIcon(IconCatalog.getIcon("flag"))
    FeatureHeader("Paham kebutuhan di Indonesia", "Rumus dan format disesuaikan dengan kehidupan sehari-hari kita.")
    AppCard(Modifier.fillMaxWidth(), 16.dp) {}
}

/**
 * A controlled single-line field. Each keystroke sends the whole new string to onChange, and the
 * text shown changes only when the caller passes the updated value back.
 */
@Composable
fun TextFieldInput(field: InputSpec, value: String, onChange: (Any) -> Unit) {
    val colors = AppTheme.colorProvider.current
    LabeledField(field.label) {
        BasicTextField(
            value = value,
            onValueChange = { onChange(it) },
            modifier = Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(colors.surfaceAlt)
                .padding(horizontal = 12.dp, vertical = 14.dp),
            textStyle = inputTextStyle(colors),
            singleLine = true,
        )
    }
}

/**
 * Shows a computed result and manages saving it. The dialog flag and the brief "saved" flag are
 * remembered for each ResultCard in the composition.
 */
@Composable
fun ResultCard(state: AppState, calculator: MenuEntry, result: CalcResult, values: Map<String, Any>) {
    val colors = AppTheme.colorProvider.current
    val context = LocalContext.current
    val showSaveDialog = remember { mutableStateOf(false) }
    val saved = remember { mutableStateOf(false) }
    // The saved flag clears 1600 ms after it becomes true; setting it to true again while it is
    // already true does not restart the timer, because the key has not changed.
    LaunchedEffect(saved.value) { DispatchLambda(saved, 9).invoke(this) }
    // HistoryCard gets both flags, so the card can open the save dialog and show the saved state.
    AppComponents.contentBox(
        Modifier,
        0f,
        rememberComposableLambda(-1, true, HistoryCard(result, colors, context, calculator, saved, showSaveDialog)),
        currentComposer,
        0,
        2,
    )
    if (showSaveDialog.value) {
        // New entries go to index 0, so the history is newest first; the result rows are stored as
        // the entry's inputs and the input values as its values, which "Buka kembali" fills in again.
        SaveHistoryDialog(
            calculator.title,
            { showSaveDialog.value = false },
            { title ->
                state.addHistory(
                    HistEntry(
                        title,
                        calculator.id,
                        calculator.title,
                        result.mainLabel,
                        result.mainValue,
                        result.rows,
                        values,
                        null,
                        System.currentTimeMillis(),
                        null,
                    ),
                )
                // The dialog closes first, then saved is set, which starts the effect above.
                showSaveDialog.value = false
                saved.value = true
            },
        )
    }
}

/**
 * Dialog for naming a history entry. The title state starts at the given name and is remembered
 * once, so a later change of name does not reset text already being edited.
 */
@Composable
fun SaveHistoryDialog(name: String, onDismiss: () -> Unit, onSave: (String) -> Unit) {
    val colors = AppTheme.colorProvider.current
    val title = remember { mutableStateOf(name) }
    // onDismissRequest fires on back or on a tap outside the dialog. Both close it without saving.
    Dialog(onDismissRequest = onDismiss) {
        AppComponents.contentBox(
            Modifier,
            0f,
            rememberComposableLambda(-1, true, JournalSaveSheet(colors, onSave, name, title, onDismiss)),
            currentComposer,
            0,
            2,
        )
    }
}

// ─── Kalkulator ilmiah ───

@Composable
fun ScientificScreen(state: AppState) {
    val colors = AppTheme.colorProvider.current
    // Reading the state subscribes this screen to its changes.
    state.scientificTick.intValue
    // The held state is cast to ScientificState. Anything else stored there throws here.
    val scientific = state.scientific as ScientificState
    Column(Modifier.fillMaxSize()) {
        AppComponents.topBar("Kalkulator ilmiah", PreferenceAction(state, 2), FavoriteContent(state, 7), currentComposer, 0, 0)
        AppComponents.contentBox(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            14f,
            rememberComposableLambda(-1, true, ContentLambda(9, scientific, colors)),
            currentComposer,
            0,
            0,
        )
        Column(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 10.dp, vertical = 4.dp)) {
            val second = scientific.second
            val hyperbolic = scientific.hyperbolic
            val angleMode = scientific.angleMode
            // Toggle keys take their active flag from the current state. CalcButton highlights 2nd
            // and HYP in primary while they are on.
            val secondKey = CalcKey("2nd", "2nd", KeyType.TOGGLE, second, "Fungsi kedua")
            // MODE is always inactive, so it never gets the highlight. Its label shows the current
            // angle mode instead.
            val modeKey = CalcKey("MODE", angleMode, KeyType.TOGGLE, false, "Ganti satuan sudut, sekarang $angleMode")
            val hypKey = CalcKey("HYP", "hyp", KeyType.TOGGLE, hyperbolic, "Fungsi hiperbolik")
            val clearKey = ScientificState.fnKey("MC", "MC")
            val recallKey = ScientificState.fnKey("MR", "MR")
            // Second mode turns the memory-add key into memory-subtract. Its id stays "MPM" either
            // way, and only the label changes.
            val memoryLabel = if (second) "M\u2212" else "M+"
            // Eight rows of six keys. Second mode changes only the labels of the affected function
            // keys, and the ids stay the same for press().
            val rows = listOf(
                listOf(secondKey, modeKey, hypKey, clearKey, recallKey, ScientificState.fnKey("MPM", memoryLabel)),
                listOf(
                    ScientificState.trigKey("sin", hyperbolic, second),
                    ScientificState.trigKey("cos", hyperbolic, second),
                    ScientificState.trigKey("tan", hyperbolic, second),
                    ScientificState.fnKey("LN", if (second) "e\u02e3" else "ln"),
                    ScientificState.fnKey("LOG", if (second) "10\u02e3" else "log"),
                    CalcKey("DEL", "Hapus", KeyType.CLEAR, false, "Hapus satu karakter"),
                ),
                listOf(
                    ScientificState.fnKey("SQ", if (second) "\u221b" else "\u221a"),
                    ScientificState.fnKey("X2", if (second) "x\u00b3" else "x\u00b2"),
                    ScientificState.fnKey("XY", if (second) "\u02b8\u221a" else "x\u02b8"),
                    ScientificState.fnKey("INV", if (second) "|x|" else "1/x"),
                    ScientificState.fnKey("FACT", if (second) "nCr" else "n!"),
                    CalcKey("AC", "AC", KeyType.CLEAR, false, null),
                ),
                listOf(
                    ScientificState.fnKey("\u03c0", "\u03c0"),
                    ScientificState.fnKey("e", "e"),
                    ScientificState.digitKey("7"),
                    ScientificState.digitKey("8"),
                    ScientificState.digitKey("9"),
                    ScientificState.opKey("\u00f7"),
                ),
                listOf(
                    ScientificState.fnKey("(", "("),
                    ScientificState.fnKey(")", ")"),
                    ScientificState.digitKey("4"),
                    ScientificState.digitKey("5"),
                    ScientificState.digitKey("6"),
                    ScientificState.opKey("\u00d7"),
                ),
                listOf(
                    ScientificState.fnKey("PCT", if (second) "mod" else "%"),
                    ScientificState.fnKey("EXP", if (second) "nPr" else "EXP"),
                    ScientificState.digitKey("1"),
                    ScientificState.digitKey("2"),
                    ScientificState.digitKey("3"),
                    ScientificState.opKey("\u2212"),
                ),
                listOf(
                    ScientificState.fnKey("Ans", "Ans"),
                    ScientificState.fnKey("PM", "\u00b1"),
                    ScientificState.digitKey("0"),
                    CalcKey(".", ",", KeyType.DIGIT, false, null),
                    ScientificState.opKey("+"),
                    CalcKey("=", "=", KeyType.EQUALS, false, null),
                ),
                listOf(
                    ScientificState.fnKey("LG2", "log\u2082"),
                    ScientificState.fnKey("P2", "2\u02e3"),
                    ScientificState.fnKey("FL", "\u230ax\u230b"),
                    ScientificState.fnKey("CE", "\u2308x\u2309"),
                    ScientificState.fnKey("RN", "rnd"),
                    ScientificState.fnKey("RD", "Rand"),
                ),
            )
            // Each row takes an equal share of the height left under the display, and each key in
            // a row takes an equal share of the width.
            for (row in rows) {
                Row(Modifier.weight(1f).fillMaxWidth()) {
                    for (calcKey in row) {
                        // The click reads state.scientific again at press time instead of using the
                        // captured scientific value.
                        CalcButton(
                            calcKey,
                            { (state.scientific as ScientificState).press(it) },
                            Modifier.weight(1f).fillMaxHeight(),
                        )
                    }
                }
            }
        }
    }
}

/**
 * A dropdown of options. The label is the option whose id equals the value's string form, and when
 * none matches it shows "Pilih".
 */
@Composable
fun ChoiceInput(field: InputSpec, value: Any, onChange: (Any) -> Unit) {
    val colors = AppTheme.colorProvider.current
    val expanded = remember { mutableStateOf(false) }
    val selected = field.options.firstOrNull { it.id == toJsString(value) }
    LabeledField(field.label) {
        Box {
            AppText(
                selected?.label ?: "Pilih",
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(colors.surfaceAlt)
                    .clickable { expanded.value = true }
                    .padding(horizontal = 12.dp, vertical = 14.dp),
                fontSize = 14.sp,
            )
            // Picking an option sends its id, not its label, and closes the menu. A tap outside
            // also closes it.
            DropdownMenu(expanded.value, { expanded.value = false }) {
                for (option in field.options) {
                    DropdownMenuItem(
                        text = { Text(option.label) },
                        onClick = {
                            onChange(option.id)
                            expanded.value = false
                        },
                    )
                }
            }
        }
    }
}

/**
 * Small card with a large primary-coloured number above a muted caption, used for the onboarding
 * counts.
 */
@Composable
fun StatBox(value: String, label: String, modifier: Modifier) {
    val colors = AppTheme.colorProvider.current
    AppCard(modifier, 14.dp) {
        AppText(
            value,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            color = colors.primary,
            fontFamily = AppTheme.bricolageFonts,
        )
        AppText(label, fontSize = 13.sp, color = colors.textMuted)
    }
}

/**
 * Opens a 24-hour time dialog at the stored time, or at now when the text is empty or invalid. The
 * pick is written as LocalTime text such as "14:05".
 */
@Composable
fun TimeInput(field: InputSpec, value: String, onChange: (Any) -> Unit) {
    val context = LocalContext.current
    LabeledField(field.label) {
        AppText(
            value.ifEmpty { "Pilih" },
            Modifier.fillMaxWidth()
                .clickable {
                    val base = try { LocalTime.parse(value) } catch (e: DateTimeParseException) { null }
                        ?: LocalTime.now()
                    TimePickerDialog(context, { _, hour, minute ->
                        onChange(LocalTime.of(hour, minute).toString())
                    }, base.hour, base.minute, true).show()
                }
                .padding(vertical = 14.dp),
            fontSize = 14.sp,
        )
    }
}

/**
 * Shared style for typed input: 17 sp normal weight in the theme's text colour and body font.
 */
fun inputTextStyle(colors: AppColors): TextStyle =
    TextStyle(
        color = colors.text,
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppTheme.plusJakartaFonts,
    )

// ─── Komponen bersama: nama Kotlin untuk AppComponents ───

@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    color: Color = Color.Unspecified,
    fontFamily: FontFamily? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
) {
    // An unset weight, colour or family takes styledText's own default (bits 8, 0x10, 0x20).
    val defaults = (if (fontWeight == null) 8 else 0) or (if (color.isUnspecified) 0x10 else 0) or
        (if (fontFamily == null) 0x20 else 0)
    // When weight, colour and family are all left out, the mask is 8 | 0x10 | 0x20 = 0x38. The
    // font sizes are passed as their packed longs and the colour as its raw value bits.
    AppComponents.styledText(
        text, modifier, fontSize.packed(), fontWeight, color.value.toLong(), fontFamily, lineHeight.packed(), maxLines,
        textAlign, currentComposer, 0, defaults,
    )
}

/**
 * Every argument is passed explicitly, so the mask is 0. The fifth argument is always true.
 */
@Composable
fun AppButton(text: String, onClick: () -> Any?, modifier: Modifier = Modifier, primary: Boolean = false, icon: ImageVector? = null) =
    AppComponents.actionButton(text, onClick, modifier, primary, true, icon, currentComposer, 0, 0)

/**
 * The padding's raw value is passed even when it is Dp.Unspecified. In that case bit 2 is set in
 * the mask so contentBox uses its own default padding instead of the value.
 */
@Composable
fun AppCard(modifier: Modifier = Modifier, padding: Dp = Dp.Unspecified, content: @Composable ColumnScope.() -> Unit) =
    AppComponents.contentBox(
        modifier,
        padding.value,
        // A composable lambda argument already arrives as a ComposableLambda.
        content as ComposableLambda,
        currentComposer,
        0,
        if (padding.isUnspecified) 2 else 0,
    )

// Java receives a TextUnit as its packed long.
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
private fun TextUnit.packed(): Long = packedValue
