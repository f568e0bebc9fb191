/*
 * Turns named SVG-style path strings into Compose ImageVector icons and caches them. getIcon looks
 * the name up in iconCache first; on a miss it takes the path from icons, falling back to the calc
 * path, builds an unfilled icon through buildIcon and stores it under the requested name.
 * buildIcon parses the path into nodes and adds them as one round-stroked black path to a fresh
 * builder. The static block fills icons, and defaultIcon is computed by ThemeListSupplier only on
 * first access.
 */
package app.ui;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.compose.ComposeValues;
import app.compose.ImageVectorBuilder;

/**
 * Stroke line icons, path data in a 24x24 viewport.
 */
public abstract class IconCatalog {

    /** Icon path data keyed by icon name. */
    public static final Object icons;

    /**
     * Keyed by the requested name, not the resolved one, so an unknown name such as "xyz" gets its
     * own entry holding an icon built from the calc path. Entries are never removed.
     */
    public static final HashMap iconCache = new HashMap();

    /**
     * The lazy value is created by ThemeListSupplier(1) on the first get and reused afterwards;
     * setting up the field here does not run the supplier.
     */
    public static final Lazy defaultIcon = LazyKt.lazy(new ThemeListSupplier(1));

    public static ImageVector getIcon(String name) {
        HashMap cache = iconCache;
        // A hit returns the same ImageVector instance each time, so repeated getIcon("home") calls
        // build the icon only once.
        Object icon = cache.get(name);
        if (icon == null) {
            String pathData = (String) ((Map) icons).get(name);
            if (pathData == null) {
                // Unknown names fall back to the "calc" icon.
                pathData = (String) MapsKt.getValue((Map) icons, "calc");
            }

            // getIcon always passes false, so cached icons are stroke only.
            ImageVector built = buildIcon(name, pathData, false);
            icon = built;
            cache.put(name, built);
        }
        return (ImageVector) icon;
    }

    /** Builds a stroked icon; it is also filled when {@code filled} is set. */
    public static ImageVector buildIcon(String name, String pathData, boolean filled) {
        ImageVector.Builder builder = ImageVectorBuilder.create(name, 24.0F, 24.0F, 24.0F, 24.0F);
        PathParser parser = new PathParser();
        // parsePathString creates or clears the parser's node list before parsing, so nodes from
        // an earlier parse never end up in this icon.
        parser.parsePathString(pathData);
        // Only the node list is kept from parsing; the parser is dropped after this call.
        List pathNodes = parser.toNodes();

        SolidColor fill = null;
        if (filled) {
            // Fill is set only when filled is true, and it is the same black as the
            // stroke.
            fill = ComposeValues.solidColor(ComposeValues.black());
        }

        // The stroke is always black, whether or not the icon is filled.
        SolidColor stroke = ComposeValues.solidColor(ComposeValues.black());
        // The single path goes into the builder's root group, with the default non-zero fill
        // type and a 1.8 wide round stroke. The builder is single use; a fresh one is made on
        // every call.
        ImageVectorBuilder.addRoundPath(builder, pathNodes, fill, stroke, 1.8F);
        return builder.build();
    }

    static {
        // The array size must equal the number of entries assigned below; all 30 names are
        // distinct, so none overrides another in the map.
        Pair[] entries = new Pair[30];
        Pair entry = new Pair("home", "M4 11l8-7 8 7v9a1 1 0 0 1-1 1h-4v-6H9v6H5a1 1 0 0 1-1-1z");
        entries[0] = entry;
        // Circles are written as two half arcs: here the pen starts at (4,11), arcs of radius 7
        // span 14 units to (18,11) and back, giving a circle centred at (11,11); the handle is the
        // line from (20,20) to (16.5,16.5).
        entry = new Pair("search", "M4,11a7,7 0 1,0 14,0a7,7 0 1,0 -14,0ZM20 20l-3.5-3.5");
        entries[1] = entry;
        // The calc entry must stay in the map, since getIcon reads it with MapsKt.getValue for
        // every unknown name and getValue throws when the key is absent.
        entry = new Pair("calc", "M7,3h10a2,2 0 0 1 2,2v14a2,2 0 0 1 -2,2h-10a2,2 0 0 1 -2,-2v-14a2,2 0 0 1 2,-2ZM8 7h8M8.5 12h1M14.5 12h1M8.5 16h1M14.5 16h1");
        entries[2] = entry;
        entry = new Pair("star", "M12 3l2.7 6 6.3.6-4.8 4.2 1.5 6.2L12 16.8 6.3 20l1.5-6.2L3 9.6 9.3 9z");
        entries[3] = entry;
        entry = new Pair("clock", "M3,12a9,9 0 1,0 18,0a9,9 0 1,0 -18,0ZM12 7v5l3 2");
        entries[4] = entry;
        entry = new Pair("back", "M15 5l-7 7 7 7");
        entries[5] = entry;
        entry = new Pair("chev", "M9 5l7 7-7 7");
        entries[6] = entry;
        entry = new Pair("wallet", "M4 7h14a2 2 0 0 1 2 2v9a2 2 0 0 1-2 2H6a2 2 0 0 1-2-2zM4 7l12-3v3M15,13.5a1,1 0 1,0 2,0a1,1 0 1,0 -2,0Z");
        entries[7] = entry;
        entry = new Pair("heart", "M12 20s-7-4.5-7-10a4 4 0 0 1 7-2.5A4 4 0 0 1 19 10c0 5.5-7 10-7 10z");
        entries[8] = entry;
        entry = new Pair("sigma", "M18 5H7l6 7-6 7h11");
        entries[9] = entry;
        entry = new Pair("flask", "M9 3h6M10 3v6l-5 9a2 2 0 0 0 2 3h10a2 2 0 0 0 2-3l-5-9V3");
        entries[10] = entry;
        entry = new Pair("bowl", "M4 11h16a8 8 0 0 1-16 0zM9 7c0-1.5 1-1.5 1-3M14 7c0-1.5 1-1.5 1-3");
        entries[11] = entry;
        entry = new Pair("flag", "M6 21V4M6 5h11l-2 4 2 4H6");
        entries[12] = entry;
        entry = new Pair("briefcase", "M5,7h14a2,2 0 0 1 2,2v9a2,2 0 0 1 -2,2h-14a2,2 0 0 1 -2,-2v-9a2,2 0 0 1 2,-2ZM9 7V5a1 1 0 0 1 1-1h4a1 1 0 0 1 1 1v2M3 13h18");
        entries[13] = entry;
        entry = new Pair("store", "M4 9l1.5-5h13L20 9M4 9v11h16V9M4 9h16M9 20v-6h6v6");
        entries[14] = entry;
        entry = new Pair("car", "M5 16v-4l2-5h10l2 5v4M3 16h18M7 16v2M17 16v2M5 12h14");
        entries[15] = entry;
        entry = new Pair("bolt", "M13 3L5 13h6l-1 8 8-10h-6z");
        entries[16] = entry;
        entry = new Pair("smile", "M3,12a9,9 0 1,0 18,0a9,9 0 1,0 -18,0ZM8.5 14.5c1 1.2 2.2 1.8 3.5 1.8s2.5-.6 3.5-1.8M9 9.5h.01M15 9.5h.01");
        entries[17] = entry;
        entry = new Pair("dome", "M4 20v-7a8 8 0 0 1 16 0v7M2 20h20M12 5V3");
        entries[18] = entry;
        entry = new Pair("chart", "M5 20V10M12 20V4M19 20v-7");
        entries[19] = entry;
        entry = new Pair("gift", "M5,9h14a1,1 0 0 1 1,1v9a1,1 0 0 1 -1,1h-14a1,1 0 0 1 -1,-1v-9a1,1 0 0 1 1,-1ZM12 9v11M4 13h16M12 9c-1-4-5-4-5-1.5 0 1.500 3 1.500 5 1.500M12 9c1-4 5-4 5-1.5 0 1.500-3 1.500-5 1.500");
        entries[20] = entry;
        entry = new Pair("chip", "M8,7h8a1,1 0 0 1 1,1v8a1,1 0 0 1 -1,1h-8a1,1 0 0 1 -1,-1v-8a1,1 0 0 1 1,-1ZM9 3v4M15 3v4M9 17v4M15 17v4M3 9h4M3 15h4M17 9h4M17 15h4");
        entries[21] = entry;
        entry = new Pair("scissors", "M3.5,6a2.5,2.5 0 1,0 5,0a2.5,2.5 0 1,0 -5,0ZM3.5,18a2.5,2.5 0 1,0 5,0a2.5,2.5 0 1,0 -5,0ZM8 8l12 10M8 16L20 6");
        entries[22] = entry;
        entry = new Pair("leaf", "M5 19c0-8 5-14 15-14 0 10-6 15-14 15M5 19l8-8");
        entries[23] = entry;
        entry = new Pair("paw", "M5.4,11a1.6,1.6 0 1,0 3.2,0a1.6,1.6 0 1,0 -3.2,0ZM10.4,8a1.6,1.6 0 1,0 3.2,0a1.6,1.6 0 1,0 -3.2,0ZM15.4,11a1.6,1.6 0 1,0 3.2,0a1.6,1.6 0 1,0 -3.2,0ZM12 13c-3 0-5 2.500-4 5 1 1.500 3 1 4 1s3 .5 4-1c1-2.500-1-5-4-5z");
        entries[24] = entry;
        entry = new Pair("calendar", "M6,5h12a2,2 0 0 1 2,2v11a2,2 0 0 1 -2,2h-12a2,2 0 0 1 -2,-2v-11a2,2 0 0 1 2,-2ZM4 10h16M9 3v4M15 3v4");
        entries[25] = entry;
        entry = new Pair("music", "M9 18V6l10-2v12M5,18a2,2 0 1,0 4,0a2,2 0 1,0 -4,0ZM15,16a2,2 0 1,0 4,0a2,2 0 1,0 -4,0Z");
        entries[26] = entry;
        entry = new Pair("sparkle", "M12 3l1.800 5.200L19 10l-5.200 1.800L12 17l-1.800-5.200L5 10l5.200-1.800z");
        entries[27] = entry;
        entry = new Pair("filter", "M4 5h16l-6 8v6l-4-2v-4z");
        entries[28] = entry;
        entry = new Pair("share", "M15.5,5a2.5,2.5 0 1,0 5,0a2.5,2.5 0 1,0 -5,0ZM3.5,12a2.5,2.5 0 1,0 5,0a2.5,2.5 0 1,0 -5,0ZM15.5,19a2.5,2.5 0 1,0 5,0a2.5,2.5 0 1,0 -5,0ZM8.2 10.8l7.6-4.4M8.2 13.2l7.6 4.4");
        entries[29] = entry;
        // mapOf keeps the entries in array order; icons is assigned last during class
        // initialization, after iconCache and defaultIcon.
        icons = MapsKt.mapOf(entries);
    }
}
