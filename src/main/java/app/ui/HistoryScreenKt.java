package app.ui;

import com.google.android.gms.internal.ads.dl;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import app.calc.Calc;
import app.calc.NamedRows;
import app.calc.CalcRegistry;
import app.calc.MenuEntry;
import r0.j2;

/**
 * Holds the favorites, main and theme screens, plus the nav bar, search field and category card.
 * Each function ends by storing in scope.d an object that carries its own arguments.
 */
public abstract class HistoryScreenKt {
    public static final u7.j_2 calculatorItems$delegate = c7.a_2.s(new CalculatorListInit(0));
    public static final List calculatorIds = k8.a_2.A(new String[]{"terbilang", "konverter", "splitbill", "tokenlistrik",
            "hargajual", "pph21", "kpr", "zakat"});

    /**
     * Layar Favorit — kalkulator yang ditandai lewat bintang.
     */
    public static final void favoritesScreen(final dl state, r0.e0_2 $composer, final int $changed) {
        $composer.X(-1238999134);
        // The state slot contributes 4 when $composer.h(state) returns true and 2 otherwise. The
        // caller's $changed bits are kept as given.
        int $dirty = ($composer.h(state) ? 4 : 2) | $changed;
        // The body runs unless the low two bits equal 2. For example, $changed = 0 with state
        // unchanged gives $dirty = 2, and the else branch is taken.
        if ($composer.O($dirty & 1, ($dirty & 3) != 2)) {
            f1.u_2 ids = (f1.u_2) state.e;
            ArrayList items = new ArrayList<>();
            ListIterator it = ids.listIterator();
            // Hanya id yang masih terdaftar di registry yang ditampilkan.
            while (true) {
                f1.c0_2 iterator = (f1.c0_2) it;
                if (!iterator.hasNext()) {
                    break;
                }
                String id = (String) iterator.next();
                // Ids with no registered entry are dropped. The list keeps the order of state.e,
                // and an id stored twice appears twice.
                MenuEntry entry = (MenuEntry) CalcRegistry.byId().get(id);
                if (entry != null) {
                    items.add(entry);
                }
            }
            u.w_2 fillMaxSize = u.b_2.e;
            u.c_2 top = u.h_2.c;
            h1.g_2 start = h1.b_2.v;
            u.t_2 columnPolicy = u.r_2.a(top, start, $composer, 0);
            int keyHash = Long.hashCode($composer.T);
            r0.j1_2 localMap = $composer.l();
            h1.r_2 materialized = h1.a_2.c(fillMaxSize, $composer);
            h2.z_2 constructor = h2.f_2.b;
            $composer.Z();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.j0();
            }
            h2.e setMeasurePolicy = h2.f_2.e_2;
            r0.p_2.y(setMeasurePolicy, columnPolicy, $composer);
            h2.e setLocalMap = h2.f_2.d;
            r0.p_2.y(setLocalMap, localMap, $composer);
            Integer keyHashValue = keyHash;
            h2.e setKeyHash = h2.f_2.f;
            r0.p_2.y(setKeyHash, keyHashValue, $composer);
            h2.d_2 init = h2.f_2.g;
            r0.p_2.u($composer, init);
            h2.e setModifier = h2.f_2.c;
            r0.p_2.y(setModifier, materialized, $composer);
            boolean changed = $composer.h(state);
            Object action = $composer.L();
            // A new ClickHandler is built only when $composer.h(state) reports true or the slot
            // still holds r0.j_2.a. Otherwise the stored handler is reused.
            if (changed || action == r0.j_2.a) {
                action = new ClickHandler(state, 9);
                $composer.g0(action);
            }
            AppComponents.topBar("Favorit", (h8.a_2) action, b1.q_2.d(1999674573, new FavoriteContent(state, 5), $composer),
                    $composer, 390, 0);
            h1.r_2 scrolled = o.m_2.p(u.u_2.a(), o.m_2.m($composer));
            float horizontal = 16;
            h1.r_2 padded = u.b_2.n(scrolled, horizontal, 8, horizontal, 32);
            u.t_2 columnPolicy2 = u.r_2.a(top, start, $composer, 0);
            int keyHash2 = Long.hashCode($composer.T);
            r0.j1_2 localMap2 = $composer.l();
            h1.r_2 materialized2 = h1.a_2.c(padded, $composer);
            $composer.Z();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.j0();
            }
            r0.p_2.y(setMeasurePolicy, columnPolicy2, $composer);
            r0.p_2.y(setLocalMap, localMap2, $composer);
            i4.a_2.q(keyHash2, $composer, setKeyHash, $composer, init);
            r0.p_2.y(setModifier, materialized2, $composer);
            // The empty message also shows when every stored id has fallen out of the registry,
            // not just when nothing was starred.
            if (items.isEmpty()) {
                $composer.W(695429069);
                AppComponents.label("Belum ada favorit. Buka sebuah kalkulator, lalu ketuk bintang di pojok kanan atas.",
                        $composer, 6);
                $composer.p(false);
            } else {
                $composer.W(695432677);
                AppComponents.separatedList(items, b1.q_2.d(-1480362756, new FavoriteContent(state, 6), $composer), $composer,
                        48);
                $composer.p(false);
            }
            $composer.p(true);
            $composer.p(true);
        } else {
            $composer.R();
        }
        // The scope is null-checked. When present, it gets a RateRule with the same state and
        // $changed, so this screen can run again later.
        r0.m1_2 scope = $composer.r();
        if (scope != null) {
            scope.d = new RateRule(state, $changed, 4);
        }
    }

    /**
     * Baris navigasi tiga tab: Kalkulator ilmiah, Favorit, Riwayat.
     */
    public static final void bottomNavBar(final dl state, final NavTab tab, r0.e0_2 $composer, final int $changed) {
        $composer.X(-587889882);
        int $dirty = ($composer.h(state) ? 4 : 2) | $changed;
        // The tab argument never adds to $dirty here, so its bits come only from the caller's
        // $changed. The body runs unless $dirty & 0x13 equals 18. For example, $changed = 0 with
        // state unchanged gives $dirty = 2, and 2 & 0x13 = 2, so the body runs.
        if ($composer.O($dirty & 1, ($dirty & 0x13) != 18)) {
            u.s0_2 rowPolicy = u.r0_2.a(u.h_2.a, h1.b_2.s, $composer, 0);
            int keyHash = Long.hashCode($composer.T);
            r0.j1_2 localMap = $composer.l();
            h1.r_2 materialized = h1.a_2.c(h1.o_2.a, $composer);
            h2.z_2 constructor = h2.f_2.b;
            $composer.Z();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.j0();
            }
            r0.p_2.y(h2.f_2.e_2, rowPolicy, $composer);
            r0.p_2.y(h2.f_2.d, localMap, $composer);
            Integer keyHashValue = keyHash;
            r0.p_2.y(h2.f_2.f, keyHashValue, $composer);
            r0.p_2.u($composer, h2.f_2.g);
            r0.p_2.y(h2.f_2.c, materialized, $composer);
            u1.f_2 calcIcon = IconCatalog.getIcon("calc");
            // Each of the three buttons caches its own handler, built with codes 4, 5 and 6.
            boolean changed = $composer.h(state);
            Object it = $composer.L();
            r0.c_2 empty = r0.j_2.a;
            if (changed || it == empty) {
                it = new ClickHandler(state, 4);
                $composer.g0(it);
            }
            AppComponents.iconButton(calcIcon, "Kalkulator ilmiah", (h8.a_2) it, tab.equals(CalcTab.INSTANCE), 0L, $composer,
                    48, 16);
            u1.f_2 starIcon = IconCatalog.getIcon("star");
            boolean changed2 = $composer.h(state);
            Object it2 = $composer.L();
            if (changed2 || it2 == empty) {
                it2 = new ClickHandler(state, 5);
                $composer.g0(it2);
            }
            AppComponents.iconButton(starIcon, "Favorit", (h8.a_2) it2, tab.equals(FavoritesTab.INSTANCE), 0L, $composer, 48,
                    16);
            u1.f_2 clockIcon = IconCatalog.getIcon("clock");
            boolean changed3 = $composer.h(state);
            Object it3 = $composer.L();
            if (changed3 || it3 == empty) {
                it3 = new ClickHandler(state, 6);
                $composer.g0(it3);
            }
            AppComponents.iconButton(clockIcon, "Riwayat", (h8.a_2) it3, tab.equals(ExitTarget.INSTANCE), 0L, $composer, 48,
                    16);
            $composer.p(true);
        } else {
            $composer.R();
        }
        r0.m1_2 scope = $composer.r();
        if (scope != null) {
            scope.d = new g0.l_2(state, tab, $changed, 11);
        }
    }

    /**
     * Layar utama: judul, navigasi tab, dan daftar kalkulator yang disaring oleh kueri pencarian.
     */
    public static final void mainScreen(final dl state, r0.e0_2 $composer, final int $changed) {
        $composer.X(-1689366586);
        int $dirty = $changed | ($composer.h(state) ? 4 : 2);
        if ($composer.O($dirty & 1, ($dirty & 3) != 2)) {
            AppColors c = (AppColors) $composer.j(AppTheme.colorProvider);
            Object it = $composer.L();
            r0.c_2 empty = r0.j_2.a;
            if (it == empty) {
                // The query holder is created with "" only while the slot still holds r0.j_2.a.
                // Later passes reuse the same holder, so typed text survives.
                it = r0.p_2.r("");
                $composer.g0(it);
            }
            j2 query$delegate = (r0.v0_2) it;
            // The query and the titles are both lowercased with Locale.ROOT. This keeps matching
            // independent of the device locale, for example the dotted and dotless i in Turkish.
            String q = q8.f_2.A0((String) query$delegate.getValue()).toString().toLowerCase(Locale.ROOT);
            Object items;
            // An empty query does not fall back to calculatorItems. items takes v7.s_2.j instead.
            if (q.length() == 0) {
                items = v7.s_2.j;
            } else {
                Iterable all = (List) HistoryScreenKt.calculatorItems$delegate.getValue();
                ArrayList matches = new ArrayList<>();
                for (Object item : all) {
                    // Each title is lowercased with the same locale as the query, so both sides of
                    // q8.f_2.e0 have the same case.
                    String title = ((IdTitleItem) item).title.toLowerCase(Locale.ROOT);
                    if (q8.f_2.e0(title, q, false)) {
                        matches.add(item);
                    }
                }
                items = matches;
            }
            u.w_2 fillMaxSize = u.b_2.e;
            u.c_2 top = u.h_2.c;
            h1.g_2 start = h1.b_2.v;
            u.t_2 columnPolicy = u.r_2.a(top, start, $composer, 0);
            int keyHash = Long.hashCode($composer.T);
            r0.j1_2 localMap = $composer.l();
            h1.r_2 materialized = h1.a_2.c(fillMaxSize, $composer);
            h2.z_2 constructor = h2.f_2.b;
            $composer.Z();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.j0();
            }
            h2.e setMeasurePolicy = h2.f_2.e_2;
            r0.p_2.y(setMeasurePolicy, columnPolicy, $composer);
            h2.e setLocalMap = h2.f_2.d;
            r0.p_2.y(setLocalMap, localMap, $composer);
            Integer keyHashValue = keyHash;
            h2.e setKeyHash = h2.f_2.f;
            r0.p_2.y(setKeyHash, keyHashValue, $composer);
            h2.d_2 init = h2.f_2.g;
            r0.p_2.u($composer, init);
            h2.e setModifier = h2.f_2.c;
            r0.p_2.y(setModifier, materialized, $composer);
            u.w_2 fillMaxWidth = u.b_2.c;
            // The 6 gap is used both as the header's end padding and as the title column's top
            // padding.
            float gap = 6;
            h1.r_2 headerModifier = u.b_2.o(fillMaxWidth, 20, 12, gap, 0.0F, 8);
            h1.h_2 topAlignment = h1.b_2.s;
            u.s0_2 rowPolicy = u.r0_2.a(u.h_2.a, topAlignment, $composer, 48);
            int keyHash2 = Long.hashCode($composer.T);
            r0.j1_2 localMap2 = $composer.l();
            h1.r_2 materialized2 = h1.a_2.c(headerModifier, $composer);
            $composer.Z();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.j0();
            }
            r0.p_2.y(setMeasurePolicy, rowPolicy, $composer);
            r0.p_2.y(setLocalMap, localMap2, $composer);
            i4.a_2.q(keyHash2, $composer, setKeyHash, $composer, init);
            r0.p_2.y(setModifier, materialized2, $composer);
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            h1.r_2 titleModifier = u.b_2.o(new u.i0_2(1.0F, true), 0.0F, gap, 8, 0.0F, 9);
            u.t_2 columnPolicy2 = u.r_2.a(top, start, $composer, 0);
            int keyHash3 = Long.hashCode($composer.T);
            r0.j1_2 localMap3 = $composer.l();
            h1.r_2 materialized3 = h1.a_2.c(titleModifier, $composer);
            $composer.Z();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.j0();
            }
            r0.p_2.y(setMeasurePolicy, columnPolicy2, $composer);
            r0.p_2.y(setLocalMap, localMap3, $composer);
            i4.a_2.q(keyHash3, $composer, setKeyHash, $composer, init);
            r0.p_2.y(setModifier, materialized3, $composer);
            AppComponents.styledText("Kalkulator Lengkap Plus", null, m3.c_2.v(26), w2.t_2.r, 0L, AppTheme.titleFontFamily,
                    m3.c_2.v(30), 0, null, $composer, 1772934, 402);
            AppComponents.styledText("Hitungan sehari-hari, dari cicilan sampai zakat.", null, m3.c_2.v(14), null, c.mutedColor,
                    null, m3.c_2.v(20), 0, null, $composer, 1573254, 426);
            $composer.p(true);
            // The tab slot is passed as 0x30 and only the state bits (mask 0xe) are forwarded from
            // $dirty. With $dirty = 4, the call receives 4 & 0xe | 0x30 = 0x34 = 52.
            bottomNavBar(state, TabKind.INSTANCE, $composer, $dirty & 0xe | 0x30);
            $composer.p(true);
            float horizontal = 16;
            u.n0_2 contentPadding = new u.n0_2(horizontal, 14, horizontal, 32);
            // The checks are joined with | rather than ||, so all four (q, items, state, c) run on
            // every pass. With ||, the later checks would be skipped as soon as one returned true.
            boolean changed = $composer.f(q) | $composer.h(items) | $composer.h(state) | $composer.h(c);
            Object content = $composer.L();
            if (changed || content == empty) {
                b0.r1_2 results = new b0.r1_2(q, items, query$delegate, state, c, 4);
                $composer.g0(results);
                content = results;
            }
            b9.b_2.c(fillMaxSize, null, contentPadding, null, null, null, false, null, (h8.c_2) content, $composer, 6);
            $composer.p(true);
        } else {
            $composer.R();
        }
        r0.m1_2 scope = $composer.r();
        if (scope != null) {
            scope.d = new RateRule(state, $changed, 3);
        }
    }

    /**
     * Kolom pencarian berbingkai bundar dengan ikon kaca pembesar.
     */
    public static final void searchField(String value, String placeholder, h8.c_2 onChange, h1.r_2 modifier,
            r0.e0_2 $composer, int $changed, int $default) {
        $composer.X(531690199);
        // Value contributes 4 when $composer.f(value) returns true and 2 otherwise.
        int dirty = $changed | ($composer.f(value) ? 4 : 2);
        // Bit 8 of $default means the caller omitted modifier. Its slot is then marked with 0xc00,
        // and the argument is replaced by h1.o_2.a before use.
        int modifierDefault = $default & 8;
        int $dirty;
        h1.r_2 modifier2;
        if (modifierDefault != 0) {
            $dirty = dirty | 0xc00;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            $dirty = dirty | ($composer.f(modifier) ? 2048 : 1024);
        }
        // 0x493 covers the value, placeholder, onChange and modifier slots plus bit 1. Only value
        // and modifier are checked against the composer. Placeholder and onChange contribute only
        // what the caller put in $changed.
        if ($composer.O($dirty & 1, ($dirty & 0x493) != 1170)) {
            h1.r_2 empty = h1.o_2.a;
            if (modifierDefault != 0) {
                modifier2 = empty;
            }
            AppColors c = (AppColors) $composer.j(AppTheme.colorProvider);
            a0.d_2 shape = a0.e.a(18);
            u.w_2 fillMaxWidth = u.b_2.c;
            h1.r_2 fieldModifier = u.b_2.m(u.b_2.g(o.m_2.e(l1.g_2.a(l1.g_2.h(modifier2.c(fillMaxWidth), 3, shape,
                    o1.s_2.b(0.1F, c.textColor), o1.s_2.b(0.1F, c.textColor), 4), shape), c.surfaceColor, o1.y_2.b), 52),
                    16, 0.0F, 2);
            h1.h_2 centerVertically = h1.b_2.t;
            u.s0_2 rowPolicy = u.r0_2.a(u.h_2.a, centerVertically, $composer, 48);
            int keyHash = Long.hashCode($composer.T);
            r0.j1_2 localMap = $composer.l();
            h1.r_2 materialized = h1.a_2.c(fieldModifier, $composer);
            h2.z_2 constructor = h2.f_2.b;
            $composer.Z();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.j0();
            }
            h2.e setMeasurePolicy = h2.f_2.e_2;
            r0.p_2.y(setMeasurePolicy, rowPolicy, $composer);
            h2.e setLocalMap = h2.f_2.d;
            r0.p_2.y(setLocalMap, localMap, $composer);
            Integer keyHashValue = keyHash;
            h2.e setKeyHash = h2.f_2.f;
            r0.p_2.y(setKeyHash, keyHashValue, $composer);
            h2.d_2 init = h2.f_2.g;
            r0.p_2.u($composer, init);
            h2.e setModifier = h2.f_2.c;
            r0.p_2.y(setModifier, materialized, $composer);
            u1.f_2 searchIcon = IconCatalog.getIcon("search");
            long tint = c.highlightColor;
            o0.l_2.b(searchIcon, null, u.b_2.q(empty, 22), tint, $composer, 432);
            u.b_2.b(u.b_2.v(empty, 12), $composer);
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            u.i0_2 weight = new u.i0_2(1.0F, true);
            f2.l0_2 boxPolicy = u.n_2.d(h1.b_2.j, false);
            int keyHash2 = Long.hashCode($composer.T);
            r0.j1_2 localMap2 = $composer.l();
            h1.r_2 materialized2 = h1.a_2.c(weight, $composer);
            $composer.Z();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.j0();
            }
            r0.p_2.y(setMeasurePolicy, boxPolicy, $composer);
            r0.p_2.y(setLocalMap, localMap2, $composer);
            i4.a_2.q(keyHash2, $composer, setKeyHash, $composer, init);
            r0.p_2.y(setModifier, materialized2, $composer);
            // Placeholder hanya tampil selama kolom masih kosong.
            if (value.length() == 0) {
                $composer.W(526140111);
                long mutedColor = c.mutedColor;
                AppComponents.styledText(placeholder, null, m3.c_2.v(16), null, mutedColor, null, 0L, 0, null, $composer, 390,
                        490);
            } else {
                $composer.W(526188161);
            }
            $composer.p(false);
            long textColor = c.textColor;
            long fontSize = m3.c_2.v(16);
            w2.m_2 fontFamily = AppTheme.bodyFontFamily;
            w2.t_2 fontWeight = w2.t_2.o;
            s2.m0_2 textStyle = new s2.m0_2(textColor, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777176);
            o1.o0_2 cursorBrush = new o1.o0_2(c.highlightColor);
            // Only the value bits (mask 0xe) are forwarded from $dirty. The rest of the flag word
            // is fixed.
            b0.p_2.a(value, onChange, fillMaxWidth, false, textStyle, new b0.h1_2(0, 3, 119), null, true, 0, 0, null, null,
                    cursorBrush, null, $composer, $dirty & 0xe | 0x61801b0, 48792);
            $composer.p(true);
            $composer.p(true);
        } else {
            $composer.R();
        }
        r0.m1_2 scope = $composer.r();
        if (scope != null) {
            // modifier2 is passed instead of modifier. A defaulted modifier therefore reaches the
            // refresher already replaced by h1.o_2.a, alongside the original $default.
            scope.d = new b1.f_2(value, placeholder, onChange, modifier2, $changed, $default);
        }
    }

    /**
     * Detail satu tema: grup kalkulator dari tema di {@link CalcRegistry#themes} yang id-nya sama dengan themeId.
     */
    public static final void themeSection(final dl state, final String themeId, r0.e0_2 $composer, final int $changed) {
        $composer.X(-905010981);
        // State adds 4 or 2 and themeId adds 32 or 16, matching the 0x13 mask and the 18 test
        // below.
        int $dirty = ($composer.h(state) ? 4 : 2) | $changed | ($composer.f(themeId) ? 32 : 16);
        r0.m1_2 scope;
        ThemeSectionRefresher refresher;
        if ($composer.O($dirty & 1, ($dirty & 0x13) != 18)) {
            ArrayList themes = CalcRegistry.themes;
            int size = themes.size();
            int index = 0;
            Object candidate;
            // This is a linear scan that keeps the first theme whose id equals themeId. If ids are
            // duplicated, later themes are never shown. The candidate becomes null when the scan
            // runs past the end.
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
            // stored in scope.d, so the function can run again for the same state and themeId.
            if (theme == null) {
                scope = $composer.r();
                if (scope != null) {
                    refresher = new ThemeSectionRefresher(state, themeId, $changed, 0);
                    scope.d = refresher;
                    return;
                }
                return;
            }
            u.w_2 fillMaxSize = u.b_2.e;
            u.c_2 top = u.h_2.c;
            h1.g_2 start = h1.b_2.v;
            u.t_2 columnPolicy = u.r_2.a(top, start, $composer, 0);
            int keyHash = Long.hashCode($composer.T);
            r0.j1_2 localMap = $composer.l();
            h1.r_2 materialized = h1.a_2.c(fillMaxSize, $composer);
            h2.z_2 constructor = h2.f_2.b;
            $composer.Z();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.j0();
            }
            h2.e setMeasurePolicy = h2.f_2.e_2;
            r0.p_2.y(setMeasurePolicy, columnPolicy, $composer);
            h2.e setLocalMap = h2.f_2.d;
            r0.p_2.y(setLocalMap, localMap, $composer);
            Integer keyHashValue = keyHash;
            h2.e setKeyHash = h2.f_2.f;
            r0.p_2.y(setKeyHash, keyHashValue, $composer);
            h2.d_2 init = h2.f_2.g;
            r0.p_2.u($composer, init);
            h2.e setModifier = h2.f_2.c;
            r0.p_2.y(setModifier, materialized, $composer);
            String title = theme.title;
            boolean changed = $composer.h(state);
            Object action = $composer.L();
            if (changed || action == r0.j_2.a) {
                action = new ClickHandler(state, 8);
                $composer.g0(action);
            }
            AppComponents.topBar(title, (h8.a_2) action, null, $composer, 0, 4);
            h1.r_2 scrolled = o.m_2.p(u.u_2.a(), o.m_2.m($composer));
            float horizontal = 16;
            h1.r_2 padded = u.b_2.o(scrolled, horizontal, 0.0F, horizontal, 32, 2);
            u.t_2 columnPolicy2 = u.r_2.a(top, start, $composer, 0);
            int keyHash2 = Long.hashCode($composer.T);
            r0.j1_2 localMap2 = $composer.l();
            h1.r_2 materialized2 = h1.a_2.c(padded, $composer);
            $composer.Z();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.j0();
            }
            r0.p_2.y(setMeasurePolicy, columnPolicy2, $composer);
            r0.p_2.y(setLocalMap, localMap2, $composer);
            i4.a_2.q(keyHash2, $composer, setKeyHash, $composer, init);
            r0.p_2.y(setModifier, materialized2, $composer);
            $composer.W(1991471985);
            ArrayList groups = theme.groups;
            int groupCount = groups.size();
            int groupIndex = 0;
            // Groups are drawn in list order, each as a header followed by its entries.
            while (groupIndex < groupCount) {
                Object groupItem = groups.get(groupIndex);
                groupIndex++;
                NamedRows group = (NamedRows) groupItem;
                AppComponents.sectionHeader(group.name, null, $composer, 0);
                ArrayList ids = group.rows;
                ArrayList entries = new ArrayList<>();
                int idCount = ids.size();
                int idIndex = 0;
                while (idIndex < idCount) {
                    Object idItem = ids.get(idIndex);
                    idIndex++;
                    String id = (String) idItem;
                    // Unregistered ids in a group are skipped. A group whose ids are all unknown
                    // still gets its header, followed by an empty list.
                    MenuEntry entry = (MenuEntry) CalcRegistry.byId().get(id);
                    if (entry != null) {
                        entries.add(entry);
                    }
                }
                AppComponents.separatedList(entries, b1.q_2.d(-766049853, new b3.a_2(8, group, state), $composer), $composer,
                        48);
            }
            $composer.p(false);
            // The colour is read again from AppTheme.colorProvider, because this method keeps no
            // local AppColors.
            long mutedColor = ((AppColors) $composer.j(AppTheme.colorProvider)).mutedColor;
            long fontSize = m3.c_2.v(13);
            AppComponents.styledText("Semua kalkulator di daftar ini sudah bisa dicoba.",
                    u.b_2.o(h1.o_2.a, 4, 20, 0.0F, 0.0F, 12), fontSize, null, mutedColor, null, 0L, 0, null, $composer, 390,
                    488);
            $composer.p(true);
            $composer.p(true);
        } else {
            $composer.R();
        }
        scope = $composer.r();
        if (scope == null) {
            return;
        }
        // The normal path stores a refresher built with flag 1. The early return above uses flag
        // 0.
        refresher = new ThemeSectionRefresher(state, themeId, $changed, 1);
        scope.d = refresher;
    }

    /**
     * Kartu kategori di layar utama.
     * - collapsed=true: satu baris (ikon, judul, dan subjudul tetap).
     * - collapsed=false: kartu kolom (ikon, judul, dan jumlah kalkulator).
     */
    public static final void categoryCard(Calc calculator, int colorOffset, boolean collapsed, h8.a_2 onClick,
            h1.r_2 modifier, r0.e0_2 $composer, int $changed, int $default) {
        h1.g_2 start = h1.b_2.v;
        $composer.X(-1798929833);
        Integer iconFlags = 6;
        int dirty = $changed | ($composer.h(calculator) ? 4 : 2);
        // The colorOffset bit is computed only when the caller left bits 0x30 of $changed at zero.
        // Otherwise the caller's bits stand. The collapsed flag never adds to the mask, so a
        // change to it relies on $changed alone.
        int dirty2 = (($changed & 0x30) == 0 ? dirty | ($composer.d(colorOffset) ? 32 : 16) : dirty)
                | ($composer.h(onClick) ? 2048 : 1024);
        int modifierDefault = $default & 0x10;
        int $dirty;
        h1.r_2 modifier2;
        if (modifierDefault != 0) {
            $dirty = dirty2 | 0x6000;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            $dirty = dirty2 | ($composer.f(modifier) ? 16384 : 8192);
        }
        // 0x2493 masks the calculator, colorOffset, onClick and modifier slots plus bit 1. The
        // body is skipped only when the masked value is exactly 9362 (0x2492).
        if ($composer.O($dirty & 1, ($dirty & 0x2493) != 9362)) {
            h1.o_2 empty = h1.o_2.a;
            if (modifierDefault != 0) {
                modifier2 = empty;
            }
            AppColors c = (AppColors) $composer.j(AppTheme.colorProvider);
            // Warna ikon berputar di antara delapan pilihan.
            int paletteIndex = colorOffset % 8;
            a0.d_2 shape = a0.e.a(20);
            b1.k_2 icon = b1.q_2.d(-533275363, new b1.h_2(c, paletteIndex, calculator, 5), $composer);
            h1.r_2 cardModifier = o.m_2.e(l1.g_2.a(l1.g_2.h(modifier2, 3, shape, o1.s_2.b(0.1F, c.textColor),
                    o1.s_2.b(0.1F, c.textColor), 4), shape), c.surfaceColor, o1.y_2.b);
            o.u_2 border = o.m_2.a(1, c.borderColor);
            h1.r_2 clickableModifier = o.m_2.i(o.m_2.f(cardModifier, border.a, border.b, shape), false, null,
                    new p2.h_2(0), onClick, 11);
            if (collapsed) {
                $composer.W(684093589);
                h1.r_2 rowModifier = clickableModifier.c(u.b_2.c);
                float vertical = 14;
                h1.r_2 paddedRow = u.b_2.l(rowModifier, 16, vertical);
                h1.h_2 centerVertically = h1.b_2.t;
                u.s0_2 rowPolicy = u.r0_2.a(u.h_2.a, centerVertically, $composer, 48);
                int keyHash = Long.hashCode($composer.T);
                r0.j1_2 localMap = $composer.l();
                h1.r_2 materialized = h1.a_2.c(paddedRow, $composer);
                h2.z_2 constructor = h2.f_2.b;
                $composer.Z();
                if ($composer.S) {
                    $composer.k(constructor);
                } else {
                    $composer.j0();
                }
                h2.e setMeasurePolicy = h2.f_2.e_2;
                r0.p_2.y(setMeasurePolicy, rowPolicy, $composer);
                h2.e setLocalMap = h2.f_2.d;
                r0.p_2.y(setLocalMap, localMap, $composer);
                Integer keyHashValue = keyHash;
                h2.e setKeyHash = h2.f_2.f;
                r0.p_2.y(setKeyHash, keyHashValue, $composer);
                h2.d_2 init = h2.f_2.g;
                r0.p_2.u($composer, init);
                h2.e setModifier = h2.f_2.c;
                r0.p_2.y(setModifier, materialized, $composer);
                icon.f($composer, iconFlags);
                // The horizontal gap between icon and text reuses the vertical padding value of
                // 14.
                u.b_2.b(u.b_2.v(empty, vertical), $composer);
                u.t_2 columnPolicy = u.r_2.a(u.h_2.c, start, $composer, 0);
                int keyHash2 = Long.hashCode($composer.T);
                r0.j1_2 localMap2 = $composer.l();
                h1.r_2 materialized2 = h1.a_2.c(empty, $composer);
                $composer.Z();
                if ($composer.S) {
                    $composer.k(constructor);
                } else {
                    $composer.j0();
                }
                r0.p_2.y(setMeasurePolicy, columnPolicy, $composer);
                r0.p_2.y(setLocalMap, localMap2, $composer);
                i4.a_2.q(keyHash2, $composer, setKeyHash, $composer, init);
                r0.p_2.y(setModifier, materialized2, $composer);
                String title = calculator.title;
                w2.t_2 titleWeight = w2.t_2.q;
                AppComponents.styledText(title, null, m3.c_2.v(16), titleWeight, 0L, null, 0L, 0, null, $composer, 3456, 498);
                long mutedColor = c.mutedColor;
                AppComponents.styledText("Pajak dan kebutuhan sehari-hari", null, m3.c_2.v(13), null, mutedColor, null, 0L, 0,
                        null, $composer, 390, 490);
                $composer.p(true);
                $composer.p(true);
                $composer.p(false);
            } else {
                $composer.W(684500774);
                // The expanded card is padded by 14 on every side and given a height of 112 via
                // u.b_2.g.
                h1.r_2 columnModifier = u.b_2.g(u.b_2.k(clickableModifier, 14), 112);
                u.t_2 columnPolicy = u.r_2.a(u.h_2.g(6), start, $composer, 6);
                int keyHash = Long.hashCode($composer.T);
                r0.j1_2 localMap = $composer.l();
                h1.r_2 materialized = h1.a_2.c(columnModifier, $composer);
                h2.z_2 constructor = h2.f_2.b;
                $composer.Z();
                if ($composer.S) {
                    $composer.k(constructor);
                } else {
                    $composer.j0();
                }
                r0.p_2.y(h2.f_2.e_2, columnPolicy, $composer);
                r0.p_2.y(h2.f_2.d, localMap, $composer);
                Integer keyHashValue = keyHash;
                r0.p_2.y(h2.f_2.f, keyHashValue, $composer);
                r0.p_2.u($composer, h2.f_2.g);
                r0.p_2.y(h2.f_2.c, materialized, $composer);
                icon.f($composer, iconFlags);
                u.b_2.b(u.b_2.q(empty, 2), $composer);
                String title = calculator.title;
                w2.t_2 titleWeight = w2.t_2.q;
                AppComponents.styledText(title, null, m3.c_2.v(15), titleWeight, 0L, null, m3.c_2.v(19), 0, null, $composer,
                        1576320, 434);
                ArrayList groups = calculator.groups;
                ArrayList ids = new ArrayList<>();
                int size = groups.size();
                int index = 0;
                while (index < size) {
                    Object group = groups.get(index);
                    index++;
                    v7.q_2.i0(ids, ((NamedRows) group).rows);
                }
                // The ids are not checked against CalcRegistry.byId, unlike the lists in
                // favoritesScreen and themeSection. Ids with no registered entry still count here.
                // The number shown is the size of v7.l_2.B0(ids), not ids.size().
                String countText = v7.l_2.B0(ids).size() + " kalkulator";
                long mutedColor = c.mutedColor;
                AppComponents.styledText(countText, null, m3.c_2.v(13), null, mutedColor, null, 0L, 0, null, $composer, 384,
                        490);
                $composer.p(true);
                $composer.p(false);
            }
        } else {
            $composer.R();
        }
        r0.m1_2 scope = $composer.r();
        if (scope != null) {
            // modifier2 is stored, so a modifier omitted through $default bit 0x10 comes back as
            // h1.o_2.a on the next run.
            scope.d = new CategoryCardRefresher(calculator, colorOffset, collapsed, onClick, modifier2, $changed, $default);
        }
    }
}
