/*
 * Small factory whose kind chooses the value returned. Kind 0 gives a freshly built list of
 * IdTitleItem rows for every calculator reachable from CalcRegistry.themes. The other kinds give a
 * filled star icon from IconCatalog, the Integer 3, or AppTheme.lightColors, which serves as the
 * default of AppTheme.colorProvider. Nothing is cached, so each call of kind 0 walks the registry
 * again and returns a new list.
 */
package app.ui;

import app.calc.Calc;
import app.calc.CalcRegistry;
import app.calc.MenuEntry;
import app.calc.NamedRows;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Function0 whose kind picks the value returned. Kind 0 builds a new list on each call; an unlisted
 * kind returns null (kind 4 and the default were library lambdas, now in ThemeListSupplierLibrary).
 */
public final class ThemeListSupplier implements Function0 {
    public final int kind;

    public ThemeListSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // collects every calculator once, deduplicated by lower-cased title
                HashSet hashSet = new HashSet<>();
                ArrayList arrayList = new ArrayList<>();
                ArrayList themes = CalcRegistry.themes;
                // A null themes list throws UninitializedPropertyAccessException naming "themes"
                // rather than giving an empty list, so CalcRegistry.themes must be set before kind
                // 0 runs.
                if (themes == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("themes");
                    throw null;
                }
                Iterator it = themes.iterator();
                while (it.hasNext()) {
                    Iterator it2 = ((Calc) it.next()).groups.iterator();
                    while (it2.hasNext()) {
                        NamedRows row = (NamedRows) it2.next();
                        Iterator it3 = row.rows.iterator();
                        while (it3.hasNext()) {
                            String str = (String) it3.next();
                            MenuEntry menuEntry = (MenuEntry) CalcRegistry.byId().get(str);
                            // Ids not found in byId are skipped.
                            if (menuEntry == null) {
                                continue;
                            }
                            String title = menuEntry.title;
                            // Locale.ROOT keeps the case folding independent of the device
                            // language. Only the first occurrence of a title survives, with its
                            // own id and group name. For example, "Loan" and "loan" in two groups
                            // give one item, taken from the group met first.
                            String lowerCase = title.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                            if (hashSet.add(lowerCase)) {
                                arrayList.add(new IdTitleItem(str, title, row.name));
                            }
                        }
                    }
                }
                return arrayList;
            }
            case 1:
                // MapsKt.getValue throws NoSuchElementException when IconCatalog.icons has no
                // "star" key, rather than returning null.
                return IconCatalog.buildIcon("star_filled", (String) MapsKt.getValue((Map) IconCatalog.icons, "star"), true);
            case 2:
                return 3;
            case 3:
                return AppTheme.lightColors;
            default:
                return null;
        }
    }
}
