package app.ui;

import android.content.Context;

import app.calc.CalcResult;
import app.calc.MenuEntry;
import app.lambda.ArgAction;
import app.lambda.StateAction;

import java.util.Collection;
import java.util.Iterator;

import r0.j2;

/**
 * Card content for one calculation result: label, value, color swatches, detail rows, an optional
 * tone button, an optional note, then copy and save buttons. All inputs are fixed at construction.
 */
public final class HistoryCard implements h8.f_2 {
    public final CalcResult $entry;
    public final ThemeColor $theme;
    public final Context $context;
    public final MenuEntry $menuEntry;
    public final r0.v0_2 $savedFlag;
    public final r0.v0_2 $historyState;

    public HistoryCard(CalcResult calcResult, ThemeColor themeColor, Context context, MenuEntry menuEntry, r0.v0_2 savedFlag, r0.v0_2 historyState) {
        this.$entry = calcResult;
        this.$theme = themeColor;
        this.$context = context;
        this.$menuEntry = menuEntry;
        this.$savedFlag = savedFlag;
        this.$historyState = historyState;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        u.u_2 columnScope = (u.u_2) obj;
        r0.e0_2 composer = (r0.e0_2) obj2;
        int intValue = (Integer) obj3;
        h1.h_2 rowAlignment = h1.b_2.s;
        i8.j_2.e(columnScope, "$this$KkCard");
        // False only when bit 0x10 is set and bit 0x01 is clear; both this flag and bit 0 feed the
        // check below, which picks drawing the card or the else branch.
        boolean changed = (intValue & 0x11) != 16;
        int i = intValue & 1;
        if (composer.O(i, changed)) {
            CalcResult entry = this.$entry;
            String mainLabel = entry.mainLabel;
            String mainValue = entry.mainValue;
            Object swatch = entry.swatch;
            long labelSize = m3.c_2.v(14);
            ThemeColor theme = this.$theme;
            long primaryText = theme.primaryText;
            AppComponents.styledText(mainLabel, null, labelSize, w2.t_2.p, primaryText, null, 0L, 0,
                    null, composer, 3456, 482);
            long secondaryText = theme.secondaryText;
            w2.m_2 valueFont = AppTheme.bricolageFonts;
            w2.t_2 valueWeight = w2.t_2.r;
            // Values longer than 26 characters use size 21 with line height 27, others 32 with 38.
            // A 27-character value gets 21/27 and a 26-character one 32/38. Change the threshold
            // in both lines together.
            long valueSize = m3.c_2.v(mainValue.length() > 26 ? 21 : 32);
            long valueLineHeight = m3.c_2.v(mainValue.length() > 26 ? 27 : 38);
            h1.o_2 modifier = h1.o_2.a;
            float gap = 6;
            AppComponents.styledText(mainValue, u.b_2.o(modifier, 0.0F, 4, 0.0F, gap, 5),
                    valueSize, valueWeight, secondaryText, valueFont, valueLineHeight,
                    0, null, composer, 199728, 384);
            // The swatch list is cast to Collection here and iterated as Iterable below. The
            // swatch row is only built when it holds at least one entry.
            if (!((Collection) swatch).isEmpty()) {
                composer.W(913596889);
                h1.r_2 rowModifier = u.b_2.m(modifier, 0.0F, 8, 1);
                u.s0_2 rowMeasurePolicy = u.r0_2.a(u.h_2.g(gap), rowAlignment, composer, 6);
                int hashCode = Long.hashCode(composer.T);
                r0.j1_2 currentCompositionLocalMap = composer.l();
                h1.r_2 materializedModifier = h1.a_2.c(rowModifier, composer);
                h2.z_2 nodeFactory = h2.f_2.b;
                composer.Z();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.j0();
                }
                r0.p_2.y(h2.f_2.e_2, rowMeasurePolicy, composer);
                r0.p_2.y(h2.f_2.d, currentCompositionLocalMap, composer);
                r0.p_2.y(h2.f_2.f, Integer.valueOf(hashCode), composer);
                r0.p_2.u(composer, h2.f_2.g);
                r0.p_2.y(h2.f_2.c, materializedModifier, composer);
                composer.W(904939948);
                for (Iterator iterator = ((Iterable) swatch).iterator(); iterator.hasNext();) {
                    String colorHex = (String) iterator.next();
                    o1.s_2 color = null;
                    try {
                        String hex = q8.f_2.q0(q8.f_2.A0(colorHex).toString(), "#");
                        // Only a six-character result is parsed. Any other length leaves color
                        // null, so the theme fallback is drawn.
                        if (hex.length() == 6) {
                            b9.b_2.t(16);
                            // ORing in 0xff000000 forces a fully opaque alpha. For example,
                            // "FF8800" parses to 0xFF8800 and becomes 0xFFFF8800.
                            long argb = o1.y_2.d(Long.parseLong(hex, 16) | 0xff000000L);
                            color = new o1.s_2(argb);
                        }
                    } catch (NumberFormatException e) {
                        // not a valid hex color; the theme's fallback color is shown instead
                    }
                    // One divider is drawn per swatch entry, even for entries that fail to parse,
                    // so the count always matches the list.
                    AppComponents.divider(color != null ? color.a : theme.fallback, composer, 0);
                }
                composer.p(false);
                composer.p(true);
                composer.p(false);
            } else {
                composer.W(913796777);
                composer.p(false);
            }
            composer.W(1830593634);
            // Every detail row, the first included, is preceded by a line in the theme border
            // color. Rows keep the order of entry.rows.
            for (Iterator rowIterator = ((Iterable) entry.rows).iterator(); rowIterator.hasNext();) {
                u7.f_2 row = (u7.f_2) rowIterator.next();
                String k = (String) row.j;
                String str = (String) row.k;
                u.w_2 fillWidth = u.b_2.c;
                u.n_2.a(o.m_2.e(u.b_2.f(fillWidth, 1), theme.border, o1.y_2.b), composer, 0);
                h1.r_2 rowModifier = u.b_2.m(fillWidth, 0.0F, 10, 1);
                u.s0_2 rowMeasurePolicy = u.r0_2.a(u.h_2.g(12), rowAlignment, composer, 6);
                int hashCode = Long.hashCode(composer.T);
                r0.j1_2 currentCompositionLocalMap = composer.l();
                h1.r_2 materializedModifier = h1.a_2.c(rowModifier, composer);
                h2.z_2 nodeFactory = h2.f_2.b;
                composer.Z();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.j0();
                }
                r0.p_2.y(h2.f_2.e_2, rowMeasurePolicy, composer);
                r0.p_2.y(h2.f_2.d, currentCompositionLocalMap, composer);
                r0.p_2.y(h2.f_2.f, Integer.valueOf(hashCode), composer);
                r0.p_2.u(composer, h2.f_2.g);
                r0.p_2.y(h2.f_2.c, materializedModifier, composer);
                u.t0_2 rowScope = u.t0_2.a;
                AppComponents.styledText(k, u.t0_2.a(rowScope), m3.c_2.v(14), null, theme.primaryText, null,
                        m3.c_2.v(20), 0, null, composer, 1573248, 424);
                AppComponents.styledText(str, u.t0_2.a(rowScope), m3.c_2.v(14), w2.t_2.q, 0L, null,
                        m3.c_2.v(20), 0, new d3.k_2(6), composer,
                        1576320, 176);
                composer.p(true);
            }
            composer.p(false);
            Double playHz = entry.playHz;
            r0.c_2 empty = r0.j_2.a;
            // The tone button only appears when playHz is non-null.
            if (playHz != null) {
                composer.W(1830609880);
                boolean zChanged = composer.h(entry);
                Object rememberedValue = composer.L();
                // A new ArgAction is made only when the check on entry reports a change or the
                // stored value is still the empty marker. Otherwise the stored action is reused.
                if (zChanged || rememberedValue == empty) {
                    rememberedValue = new ArgAction(17, entry);
                    composer.g0(rememberedValue);
                }
                AppComponents.actionButton("Bunyikan nada", (h8.a_2) rememberedValue,
                        u.b_2.o(u.b_2.c, 0.0F, 8, 0.0F, 0.0F, 13), false, false, null, composer, 390,
                        56);
            } else {
                composer.W(914422729);
            }
            composer.p(false);
            // The note is drawn only when it is non-empty.
            if (entry.note.length() > 0) {
                composer.W(914459774);
                AppComponents.styledText(entry.note, u.b_2.o(modifier, 0.0F, 12, 0.0F, 0.0F, 13),
                        m3.c_2.v(13), null, theme.primaryText, null, m3.c_2.v(19),
                        0, null, composer, 1573296, 424);
            } else {
                composer.W(914562601);
            }
            composer.p(false);
            Context context = this.$context;
            boolean zChanged2 = composer.h(context);
            MenuEntry menuEntry = this.$menuEntry;
            // The non-short-circuit | makes all three checks run on every pass, whatever the
            // earlier ones return.
            zChanged2 = zChanged2 | composer.h(menuEntry) | composer.h(entry);
            Object rememberedValue2 = composer.L();
            // The copy action is rebuilt whenever context, menu entry or result changes, so it
            // never holds an older one.
            if (zChanged2 || rememberedValue2 == empty) {
                rememberedValue2 = new b1.b_2(context, menuEntry, entry, 3);
                composer.g0(rememberedValue2);
            }
            h8.a_2 onCopy = (h8.a_2) rememberedValue2;
            u.w_2 fillWidth = u.b_2.c;
            AppComponents.actionButton("Salin hasil", onCopy,
                    u.b_2.o(fillWidth, 0.0F, 14, 0.0F, 0.0F, 13), false, false, null, composer, 390, 56);
            j2 savedFlag = this.$savedFlag;
            // The label follows the saved flag. The fifth button argument below gets the negated
            // flag.
            String str2 = ((Boolean) savedFlag.getValue()).booleanValue() ? "Tersimpan di riwayat" : "Simpan ke riwayat";
            Object rememberedValue3 = composer.L();
            // This action is created once and never rebuilt. It keeps the $historyState given on
            // the first pass, even if a later card passes a different one.
            if (rememberedValue3 == empty) {
                rememberedValue3 = new StateAction(this.$historyState, 4);
                composer.g0(rememberedValue3);
            }
            AppComponents.actionButton(str2, (h8.a_2) rememberedValue3,
                    u.b_2.o(fillWidth, 0.0F, 10, 0.0F, 0.0F, 13),
                    false, !(Boolean) savedFlag.getValue(), null, composer, 432, 40);
        } else {
            composer.R();
        }
        return u7.l_2.a;
    }
}
