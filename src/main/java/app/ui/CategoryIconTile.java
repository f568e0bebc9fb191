/*
 * Draws one category tile when the composer asks for it. It finds the icon name by scanning the
 * catalog pages for the card's id. It then paints that icon in the palette colour at paletteIndex,
 * on the matching tile background.
 */
package app.ui;

import app.compose.ComposeValues;
import app.compose.ComposeWidgets;
import app.compose.ModifierCalls;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.calc.Calc;
import app.calc.JsOperations;
import app.calc.JsArray;
import app.calc2.CalculatorCatalog;

/**
 * The icon tile of a category card: the catalog page's icon on one of the eight tile colours. The
 * registry's Calc keeps no icon, so the icon name is read from the catalog page with the same id.
 */
public final class CategoryIconTile implements Function2 {
    public final AppColors colors;
    public final int paletteIndex;
    public final Calc calculator;

    public CategoryIconTile(AppColors colors, int paletteIndex, Calc calculator) {
        this.colors = colors;
        this.paletteIndex = paletteIndex;
        this.calculator = calculator;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Draws unless the changed bits report nothing new and the composer allows skipping, in
        // which case the whole group is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String icon = "calc";
            // When no page matches, the icon stays "calc". The loop does not stop at a match, so
            // with duplicate ids the last matching page supplies the icon.
            for (Object page : ((JsArray) CalculatorCatalog.catalog).elements) {
                if (calculator.id.equals(JsOperations.toJsString(JsOperations.getProperty(page, "id")))) {
                    icon = JsOperations.toJsString(JsOperations.getProperty(page, "icon"));
                }
            }
            RoundedCornerShape shape = ComposeValues.roundedCornerShape(14);
            // The square gets the tile background and rounded corners, and the padding keeps the
            // icon inside the coloured area. paletteIndex must lie within the tile lists, which
            // hold eight colours each, or get throws.
            Modifier tile = ModifierCalls.padding(ModifierCalls.background(ModifierCalls.size(Modifier.Companion, 44), ComposeValues.unboxColor(colors.tileBackgrounds.get(paletteIndex)),
                    shape), 10);
            // A null content description leaves the icon without a spoken label, so the card's own
            // semantics describe it.
            ComposeWidgets.icon(IconCatalog.getIcon(icon), null, tile, ComposeValues.unboxColor(colors.tileColors.get(paletteIndex)), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
