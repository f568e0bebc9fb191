package app.ui;

import java.util.Iterator;
import java.util.List;

/**
 * Kumpulan komponen UI bersama: wadah kartu, daftar berpemisah, label seksi,
 * baris dengan panah, tombol teks dan ikon, teks bergaya, dan bilah atas halaman.
 */
public abstract class AppComponents {

    static {
        u.b_2.a(16, 2);
    }

    /**
     * Lingkaran 28 dengan isi warna [accent] dan garis tepi tipis.
     */
    public static final void divider(long accent, r0.e0_2 composer, int i) {
        composer.X(1663103674);
        // (dirty & 3) != 2 is true when bit 0 is set or accent's slot holds 4 rather than 2.
        int dirty = (composer.e(accent) ? 4 : 2) | i;
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            h1.r_2 size = u.b_2.q(h1.o_2.a, 28);
            a0.d_2 shape = a0.e.a;
            h1.r_2 background = o.m_2.e(l1.g_2.a(size, shape), accent, o1.y_2.b);
            long outline = ((AppColors) composer.j(AppTheme.colorProvider)).outline;
            u.n_2.a(o.m_2.f(background, 1, new o1.o0_2(outline), shape), composer, 0);
        } else {
            composer.R();
        }
        r0.m1_2 scope = composer.r();
        if (scope != null) {
            // Captures the caller's i, not dirty, so accent's slot is recomputed on every call.
            scope.d = new DividerLambda(i, accent);
        }
    }

    /**
     * Label seksi kecil berwarna sekunder.
     */
    public static final void label(String text, r0.e0_2 composer, int i) {
        composer.X(-1306962413);
        if (composer.O(i & 1, (i & 3) != 2)) {
            h1.r_2 paddingArrangement = u.b_2.l(h1.o_2.a, 4, 18);
            long textColor = ((AppColors) composer.j(AppTheme.colorProvider)).textSecondary;
            // Defaults 424 (0x1A8) leave the weight, family, maxLines and style to styledText. The
            // modifier, textSecondary color and line height 22 are used as passed.
            styledText(text, paddingArrangement, m3.c_2.v(15), null, textColor, null, m3.c_2.v(22), 0, null, composer,
                    1573254, 424);
        } else {
            composer.R();
        }
        r0.m1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new LabelLambda(text, i, 0);
        }
    }

    /**
     * Daftar item dipisahkan oleh garis pemisah halus, dalam satu wadah kartu.
     */
    public static final void separatedList(List items, b1.k_2 itemContent, r0.e0_2 composer, int i) {
        composer.X(-1779820334);
        int dirty = (composer.h(items) ? 4 : 2) | i;
        // itemContent is never checked against the composer. Its 16 mark must already be in i, or
        // the 0x13 mask never equals 18 and the body always runs.
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            AppColors theme = (AppColors) composer.j(AppTheme.colorProvider);
            a0.d_2 shape = a0.e.a(20);
            u.w_2 fillWidth = u.b_2.c;
            long shadowColor = theme.textPrimary;
            long lineColor = theme.outline;
            h1.r_2 clipped = l1.g_2.a(
                    l1.g_2.h(fillWidth, 3, shape, o1.s_2.b(0.1F, shadowColor), o1.s_2.b(0.1F, theme.textPrimary), 4),
                    shape);
            long surface = theme.surface;
            o1.i0_2 rectangleShape = o1.y_2.b;
            h1.r_2 background = o.m_2.e(clipped, surface, rectangleShape);
            float lineWidth = 1;
            o.u_2 border = o.m_2.a(lineWidth, lineColor);
            h1.r_2 bordered = o.m_2.f(background, border.a, border.b, shape);
            u.t_2 columnPolicy = u.r_2.a(u.h_2.c, h1.b_2.v, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            r0.j1_2 locals = composer.l();
            h1.r_2 materialized = h1.a_2.c(bordered, composer);
            h2.z_2 nodeFactory = h2.f_2.b;
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            r0.p_2.y(h2.f_2.e_2, columnPolicy, composer);
            r0.p_2.y(h2.f_2.d, locals, composer);
            r0.p_2.y(h2.f_2.f, Integer.valueOf(keyHash), composer);
            r0.p_2.u(composer, h2.f_2.g);
            r0.p_2.y(h2.f_2.c, materialized, composer);
            composer.W(-995696040);
            Iterator iterator = items.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index goes negative only after int overflow, past Integer.MAX_VALUE items. That
                // path ends in a throw before itemContent runs.
                if (index < 0) {
                    k8.a_2.N();
                    throw null;
                }
                // A separator line goes before every item except the first.
                if (index > 0) {
                    composer.W(-1198875560);
                    // The separator reuses lineWidth and lineColor from the card border, so the
                    // two always match.
                    u.n_2.a(o.m_2.e(u.b_2.f(u.b_2.c, lineWidth), lineColor, rectangleShape), composer, 0);
                } else {
                    composer.W(1489621927);
                }
                composer.p(false);
                itemContent.d(item, composer, 48);
                index = nextIndex;
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.R();
        }
        r0.m1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new g0.l_2(items, itemContent, i, 8);
        }
    }

    /**
     * Baris judul dan subjudul yang dapat diklik, dengan ikon panah di kanan.
     */
    public static final void chevronRow(String title, String subtitle, h8.a_2 onClick, r0.e0_2 composer, int i) {
        composer.X(1519454292);
        // The slots are 4/2 for title, 32/16 for subtitle and 256/128 for onClick. 0x93 keeps bit
        // 0 and each slot's 2-bit, which must equal 146 (0x92) to skip.
        int dirty = i | (composer.f(title) ? 4 : 2) | (composer.f(subtitle) ? 32 : 16) | (composer.h(onClick) ? 256 : 128);
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            AppColors theme = (AppColors) composer.j(AppTheme.colorProvider);
            h1.r_2 rowModifier = u.b_2.l(o.m_2.i(u.b_2.g(u.b_2.c, 60), false, null, new p2.h_2(0), onClick, 11), 16, 10);
            h1.h_2 centerVertically = h1.b_2.t;
            u.s0_2 rowPolicy = u.r0_2.a(u.h_2.a, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            r0.j1_2 rowLocals = composer.l();
            h1.r_2 rowMaterialized = h1.a_2.c(rowModifier, composer);
            h2.z_2 nodeFactory = h2.f_2.b;
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            h2.e setMeasurePolicy = h2.f_2.e_2;
            r0.p_2.y(setMeasurePolicy, rowPolicy, composer);
            h2.e setLocals = h2.f_2.d;
            r0.p_2.y(setLocals, rowLocals, composer);
            h2.e setKeyHash = h2.f_2.f;
            r0.p_2.y(setKeyHash, Integer.valueOf(rowKeyHash), composer);
            h2.d_2 setNodeSetup = h2.f_2.g;
            r0.p_2.u(composer, setNodeSetup);
            h2.e setModifier = h2.f_2.c;
            r0.p_2.y(setModifier, rowMaterialized, composer);
            // The weight checked here is the 1.0F given to u.i0_2 below. Both must stay equal and
            // greater than zero.
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            u.i0_2 column = new u.i0_2(1.0F, true);
            u.t_2 columnPolicy = u.r_2.a(u.h_2.c, h1.b_2.v, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            r0.j1_2 columnLocals = composer.l();
            h1.r_2 columnMaterialized = h1.a_2.c(column, composer);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            r0.p_2.y(setMeasurePolicy, columnPolicy, composer);
            r0.p_2.y(setLocals, columnLocals, composer);
            i4.a_2.q(columnKeyHash, composer, setKeyHash, composer, setNodeSetup);
            r0.p_2.y(setModifier, columnMaterialized, composer);
            w2.t_2 titleWeight = w2.t_2.p;
            // Defaults 498 (0x1F2) leave only the text, size and weight explicit. The 0L color
            // becomes textPrimary.
            styledText(title, null, m3.c_2.v(15), titleWeight, 0L, null, 0L, 0, null, composer, dirty & 0xe | 0xd80, 498);
            // dirty >> 3 & 0xe moves subtitle's slot (0x70) into the text slot. Defaults 490
            // (0x1EA) default the weight but keep the passed textSecondary color.
            styledText(subtitle, null, m3.c_2.v(13), null, theme.textSecondary, null, 0L, 0, null, composer,
                    dirty >> 3 & 0xe | 0x180, 490);
            composer.p(true);
            u1.f_2 chevron = IconCatalog.getIcon("chev");
            long chevronTint = theme.textSecondary;
            o0.l_2.b(chevron, null, u.b_2.q(h1.o_2.a, 18), chevronTint, composer, 432);
            composer.p(true);
        } else {
            composer.R();
        }
        r0.m1_2 spacedBy = composer.r();
        if (spacedBy != null) {
            spacedBy.d = new b0.z_2(title, subtitle, onClick, i, 6);
        }
    }

    /**
     * Tombol tindakan berbingkai berisi teks dan ikon opsional. Saat [active]
     * latar diisi warna tombol; saat tidak [selected] tombol tak dapat diklik
     * dan teksnya dipudarkan.
     */
    public static final void actionButton(String text, h8.a_2 onClick, h1.r_2 modifier, boolean active,
            boolean selected, u1.f_2 icon, r0.e0_2 composer, int defaultsFlags, int defaults) {
        composer.X(1800724915);
        int position;
        if ((defaultsFlags & 6) == 0) {
            position = (composer.f(text) ? 4 : 2) | defaultsFlags;
        } else {
            position = defaultsFlags;
        }
        if ((defaultsFlags & 0x30) == 0) {
            position |= composer.h(onClick) ? 32 : 16;
        }
        if ((defaultsFlags & 0x180) == 0) {
            position |= composer.f(modifier) ? 256 : 128;
        }
        int activeDefault = defaults & 8;
        if (activeDefault != 0) {
            position |= 0xc00;
        } else if ((defaultsFlags & 0xc00) == 0) {
            position |= composer.g(active) ? 2048 : 1024;
        }
        int selectedDefault = defaults & 0x10;
        int withSelected;
        if (selectedDefault != 0) {
            withSelected = position | 0x6000;
        } else {
            withSelected = position | (composer.g(selected) ? 16384 : 8192);
        }
        int iconDefault = defaults & 0x20;
        int enabled;
        u1.f_2 currentIcon;
        if (iconDefault != 0) {
            enabled = withSelected | 0x30000;
            currentIcon = icon;
        } else {
            currentIcon = icon;
            enabled = withSelected | (composer.f(icon) ? 131072 : 65536);
        }
        // 0x12493 covers bit 0 and the 2-bit of all six slots. 74898 is 0x12492, so the check is
        // true when bit 0 is set or any slot holds 4.
        if (composer.O(enabled & 1, (enabled & 0x12493) != 74898)) {
            // Defaults by bit of [defaults]: 8 makes active false, 0x20 drops the icon, and 0x10
            // makes selected true, which leaves the button clickable unless the caller says
            // otherwise.
            if (activeDefault != 0) {
                active = false;
            }
            if (selectedDefault != 0) {
                selected = true;
            }
            if (iconDefault != 0) {
                currentIcon = null;
            }
            AppColors theme = (AppColors) composer.j(AppTheme.colorProvider);
            a0.d_2 shape = a0.e.a(16);
            // The icon and the text share contentColor: onButtonFill on a filled button, accent
            // otherwise.
            long contentColor = active ? theme.onButtonFill : theme.accent;
            h1.r_2 background = o.m_2.e(l1.g_2.a(u.b_2.g(modifier, 48), shape), active ? theme.buttonFill : o1.s_2.f,
                    o1.y_2.b);
            o.u_2 border = o.m_2.a((float) 1.5, active ? theme.buttonFill : theme.accent);
            h1.r_2 paddingArrangement = u.b_2.l(
                    o.m_2.i(o.m_2.f(background, border.a, border.b, shape), selected, null, new p2.h_2(0), onClick, 10),
                    14, 10);
            u.s0_2 rowPolicy = u.r0_2.a(u.h_2.d, h1.b_2.t, composer, 54);
            int keyHash = Long.hashCode(composer.T);
            r0.j1_2 locals = composer.l();
            h1.r_2 materialized = h1.a_2.c(paddingArrangement, composer);
            h2.z_2 nodeFactory = h2.f_2.b;
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            r0.p_2.y(h2.f_2.e_2, rowPolicy, composer);
            r0.p_2.y(h2.f_2.d, locals, composer);
            r0.p_2.y(h2.f_2.f, Integer.valueOf(keyHash), composer);
            r0.p_2.u(composer, h2.f_2.g);
            r0.p_2.y(h2.f_2.c, materialized, composer);
            if (currentIcon != null) {
                composer.W(45742337);
                h1.o_2 margin = h1.o_2.a;
                // enabled >> 15 & 0xe moves the icon's slot down into the first slot: 0x70000 >>
                // 15 = 0xe.
                o0.l_2.b(currentIcon, null, u.b_2.q(margin, 18), contentColor, composer, enabled >> 15 & 0xe | 0x1b0);
                u.b_2.b(u.b_2.v(margin, 6), composer);
                composer.p(false);
            } else {
                composer.W(45882643);
                composer.p(false);
            }
            // Defaults 354 (0x162) leave the modifier, family, line height and style to
            // styledText. maxLines 1 keeps the label on one line.
            styledText(text, null, m3.c_2.v(15), w2.t_2.q, selected ? contentColor : o1.s_2.b(0.45F, contentColor), null,
                    0L, 1, null, composer, enabled & 0xe | 0xc00d80, 354);
            composer.p(true);
        } else {
            composer.R();
        }
        r0.m1_2 block = composer.r();
        if (block != null) {
            // currentIcon is null here when bit 0x20 was set. The defaults word is stored as well,
            // so a rerun resolves the icon the same way.
            block.d = new ActionButtonLambda(text, onClick, modifier, active, selected, currentIcon, defaultsFlags,
                    defaults);
        }
    }

    /**
     * Wadah kartu berbayang dengan latar permukaan, garis tepi tipis,
     * sudut membulat 20, dan jarak isi [verticalAlignment] (bawaan 16).
     */
    public static final void contentBox(h1.r_2 boxWidth, float verticalAlignment, b1.k_2 content, r0.e0_2 composer,
            int horizontal, int columns) {
        composer.X(-596722270);
        int modifierDefault = columns & 1;
        int i;
        h1.r_2 currentModifier;
        if (modifierDefault != 0) {
            i = horizontal | 6;
            currentModifier = boxWidth;
        } else if ((horizontal & 6) == 0) {
            currentModifier = boxWidth;
            i = (composer.f(boxWidth) ? 4 : 2) | horizontal;
        } else {
            currentModifier = boxWidth;
            i = horizontal;
        }
        int paddingDefault = columns & 2;
        if (paddingDefault != 0) {
            i |= 0x30;
        } else if ((horizontal & 0x30) == 0) {
            i |= composer.c(verticalAlignment) ? 32 : 16;
        }
        if ((horizontal & 0x180) == 0) {
            i |= composer.h(content) ? 256 : 128;
        }
        if (composer.O(i & 1, (i & 0x93) != 146)) {
            // Defaults by bit of columns: 1 sets the modifier to h1.o_2.a and 2 sets the inner
            // padding to 16.
            if (modifierDefault != 0) {
                currentModifier = h1.o_2.a;
            }
            if (paddingDefault != 0) {
                verticalAlignment = 16;
            }
            AppColors theme = (AppColors) composer.j(AppTheme.colorProvider);
            a0.d_2 shape = a0.e.a(20);
            h1.r_2 background = o.m_2.e(
                    l1.g_2.a(l1.g_2.h(currentModifier, 3, shape, o1.s_2.b(0.1F, theme.textPrimary),
                            o1.s_2.b(0.1F, theme.textPrimary), 4), shape),
                    theme.surface, o1.y_2.b);
            o.u_2 rectangleShape = o.m_2.a(1, theme.outline);
            h1.r_2 modifier = u.b_2.k(o.m_2.f(background, rectangleShape.a, rectangleShape.b, shape), verticalAlignment);
            int contentFlags = i << 3 & 0x1c00;
            u.t_2 columnPolicy = u.r_2.a(u.h_2.c, h1.b_2.v, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            r0.j1_2 adapter = composer.l();
            h1.r_2 materialized = h1.a_2.c(modifier, composer);
            h2.z_2 nodeFactory = h2.f_2.b;
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            r0.p_2.y(h2.f_2.e_2, columnPolicy, composer);
            r0.p_2.y(h2.f_2.d, adapter, composer);
            r0.p_2.y(h2.f_2.f, Integer.valueOf(keyHash), composer);
            r0.p_2.u(composer, h2.f_2.g);
            r0.p_2.y(h2.f_2.c, materialized, composer);
            // Moves content's slot from 0x380 to 0x70 for the lambda call. For a 0x100 mark, 0x100
            // << 3 = 0x800, and 0x800 >> 6 = 0x20.
            Integer contentChanged = contentFlags >> 6 & 0x70 | 6;
            content.d(u.u_2.a, composer, contentChanged);
            composer.p(true);
        } else {
            composer.R();
        }
        r0.m1_2 layerProperties = composer.r();
        if (layerProperties != null) {
            // Stores the resolved modifier and padding together with the original horizontal and
            // columns. A rerun therefore applies the same defaults again.
            layerProperties.d = new ContentBoxLambda(currentModifier, verticalAlignment, content, horizontal, columns);
        }
    }

    /**
     * Tombol teks berbentuk kapsul dengan latar aksen lembut.
     */
    public static final void textButton(String text, h8.a_2 onClick, h1.r_2 modifier, r0.e0_2 composer, int i) {
        composer.X(-1341439133);
        // Text is not checked here, and 0x180 is forced for the modifier slot. Text's mark must
        // arrive in i for the skip test against 146 to pass.
        int i2 = i | (composer.h(onClick) ? 32 : 16) | 0x180;
        h1.r_2 currentModifier;
        if (composer.O(i2 & 1, (i2 & 0x93) != 146)) {
            AppColors theme = (AppColors) composer.j(AppTheme.colorProvider);
            h1.o_2 companion = h1.o_2.a;
            h1.r_2 shape = u.b_2.g(companion, 40);
            a0.d_2 circleShape = a0.e.a;
            a0.c_2 rectangleCorners = new a0.c_2(50);
            h1.r_2 paddingArrangement = u.b_2.m(o.m_2.i(
                    o.m_2.e(l1.g_2.a(shape,
                            new a0.d_2(rectangleCorners, rectangleCorners, rectangleCorners, rectangleCorners)),
                            theme.accentContainer, o1.y_2.b),
                    false, null, new p2.h_2(0), onClick, 11), 16, 0.0F, 2);
            f2.l0_2 boxPolicy = u.n_2.d(h1.b_2.n, false);
            int keyHash = Long.hashCode(composer.T);
            r0.j1_2 viewSpec = composer.l();
            h1.r_2 materialized = h1.a_2.c(paddingArrangement, composer);
            h2.z_2 nodeFactory = h2.f_2.b;
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            r0.p_2.y(h2.f_2.e_2, boxPolicy, composer);
            r0.p_2.y(h2.f_2.d, viewSpec, composer);
            r0.p_2.y(h2.f_2.f, Integer.valueOf(keyHash), composer);
            r0.p_2.u(composer, h2.f_2.g);
            r0.p_2.y(h2.f_2.c, materialized, composer);
            // Defaults 498 (0x1F2): the 0L color becomes textPrimary and there is no line limit.
            styledText(text, null, m3.c_2.v(14), w2.t_2.p, 0L, null, 0L, 0, null, composer, 3462, 498);
            composer.p(true);
            currentModifier = companion;
        } else {
            composer.R();
            currentModifier = modifier;
        }
        r0.m1_2 button = composer.r();
        if (button != null) {
            button.d = new b0.z_2(text, onClick, currentModifier, i, 5);
        }
    }

    /**
     * Tombol ikon persegi membulat. [contentDescription] dipakai sebagai label
     * klik dan deskripsi ikon; saat [selected] latar dan ikon memakai warna aksen.
     */
    public static final void iconButton(u1.f_2 icon, String contentDescription, h8.a_2 onClick, boolean selected,
            long tint, r0.e0_2 composer, int defaultsFlags, int defaults) {
        composer.X(-703607144);
        int i;
        if ((defaultsFlags & 6) == 0) {
            i = (composer.f(icon) ? 4 : 2) | defaultsFlags;
        } else {
            i = defaultsFlags;
        }
        if ((defaultsFlags & 0x30) == 0) {
            i |= composer.f(contentDescription) ? 32 : 16;
        }
        if ((defaultsFlags & 0x180) == 0) {
            i |= composer.h(onClick) ? 256 : 128;
        }
        int selectedDefault = defaults & 8;
        if (selectedDefault != 0) {
            i |= 0xc00;
        } else if ((defaultsFlags & 0xc00) == 0) {
            i |= composer.g(selected) ? 2048 : 1024;
        }
        if ((defaultsFlags & 0x6000) == 0) {
            // A defaulted tint always gets 8192, so e never sees the placeholder value.
            i |= (defaults & 0x10) == 0 && composer.e(tint) ? 16384 : 8192;
        }
        if (composer.O(i & 1, (i & 0x2493) != 9362)) {
            composer.T();
            // In this branch selected and tint keep their passed values. Only the tint slot bits
            // are cleared when bit 0x10 is set.
            if ((defaultsFlags & 1) != 0 && !composer.y()) {
                composer.R();
                if ((defaults & 0x10) != 0) {
                    i &= ~0xe000;
                }
            } else {
                // Defaults by bit of [defaults]: 8 makes selected false and 0x10 takes the tint
                // from the theme's textPrimary.
                if (selectedDefault != 0) {
                    selected = false;
                }
                if ((defaults & 0x10) != 0) {
                    tint = ((AppColors) composer.j(AppTheme.colorProvider)).textPrimary;
                    i &= ~0xe000;
                }
            }
            composer.q();
            AppColors theme = (AppColors) composer.j(AppTheme.colorProvider);
            h1.o_2 modifier = h1.o_2.a;
            h1.r_2 shape = o.m_2.i(
                    o.m_2.e(l1.g_2.a(u.b_2.q(modifier, 46), a0.e.a(14)), selected ? theme.accentContainer : o1.s_2.f,
                            o1.y_2.b),
                    false, contentDescription, new p2.h_2(0), onClick, 9);
            f2.l0_2 boxPolicy = u.n_2.d(h1.b_2.n, false);
            int keyHash = Long.hashCode(composer.T);
            r0.j1_2 locals = composer.l();
            h1.r_2 materialized = h1.a_2.c(shape, composer);
            h2.z_2 nodeFactory = h2.f_2.b;
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            r0.p_2.y(h2.f_2.e_2, boxPolicy, composer);
            r0.p_2.y(h2.f_2.d, locals, composer);
            r0.p_2.y(h2.f_2.f, Integer.valueOf(keyHash), composer);
            r0.p_2.u(composer, h2.f_2.g);
            r0.p_2.y(h2.f_2.c, materialized, composer);
            // A selected button ignores [tint] and always draws the icon in the theme accent.
            long iconTint = selected ? theme.accent : tint;
            // Icon and contentDescription are also the first two arguments here, so their slots
            // 0xe and 0x70 pass through unchanged.
            o0.l_2.b(icon, contentDescription, u.b_2.q(modifier, 24), iconTint, composer, i & 0xe | 0x180 | i & 0x70);
            composer.p(true);
        } else {
            composer.R();
        }
        r0.m1_2 block = composer.r();
        if (block != null) {
            block.d = new IconButtonLambda(icon, contentDescription, onClick, selected, tint, defaultsFlags, defaults);
        }
    }

    /**
     * Teks dengan ukuran, ketebalan, warna, jenis huruf, tinggi baris dan jumlah
     * baris maksimum yang dapat diatur; teks yang terlalu panjang diakhiri elipsis.
     */
    public static final void styledText(String text, h1.r_2 modifier, long textSpan, w2.t_2 fontWeight, long color,
            w2.i_2 fontFamily, long lineHeight, int maxLines, d3.k_2 style, r0.e0_2 composer, int changed,
            int defaults) {
        composer.X(-1250785814);
        int dstHeight;
        if ((changed & 6) == 0) {
            dstHeight = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dstHeight = changed;
        }
        int modifierDefault = defaults & 2;
        h1.r_2 pinRecycler;
        if (modifierDefault != 0) {
            dstHeight |= 0x30;
            pinRecycler = modifier;
        } else if ((changed & 0x30) == 0) {
            pinRecycler = modifier;
            dstHeight |= composer.f(modifier) ? 32 : 16;
        } else {
            pinRecycler = modifier;
        }
        if ((changed & 0x180) == 0) {
            dstHeight |= composer.e(textSpan) ? 256 : 128;
        }
        int weightDefault = defaults & 8;
        w2.t_2 dstWidth;
        if (weightDefault != 0) {
            dstHeight |= 0xc00;
            dstWidth = fontWeight;
        } else if ((changed & 0xc00) == 0) {
            dstWidth = fontWeight;
            dstHeight |= composer.f(fontWeight) ? 2048 : 1024;
        } else {
            dstWidth = fontWeight;
        }
        if ((changed & 0x6000) == 0) {
            int colorFlag;
            // A defaulted color always gets 8192. Because of the && short circuit, the placeholder
            // value, often 0L, is never passed to e.
            if ((defaults & 0x10) == 0 && composer.e(color)) {
                colorFlag = 16384;
            } else {
                colorFlag = 8192;
            }
            dstHeight |= colorFlag;
        }
        int familyDefault = defaults & 0x20;
        w2.i_2 var;
        if (familyDefault != 0) {
            dstHeight |= 0x30000;
            var = fontFamily;
        } else if ((0x30000 & changed) == 0) {
            var = fontFamily;
            dstHeight |= composer.f(fontFamily) ? 131072 : 65536;
        } else {
            var = fontFamily;
        }
        int lineHeightDefault = defaults & 0x40;
        if (lineHeightDefault != 0) {
            dstHeight |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dstHeight |= composer.e(lineHeight) ? 1048576 : 524288;
        }
        int maxLinesDefault = defaults & 0x80;
        if (maxLinesDefault != 0) {
            dstHeight |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dstHeight |= composer.d(maxLines) ? 8388608 : 4194304;
        }
        int styleDefault = defaults & 0x100;
        if (styleDefault != 0) {
            dstHeight |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dstHeight |= composer.f(style) ? 67108864 : 33554432;
        }
        d3.k_2 var2;
        // Each parameter has a 3-bit slot holding 4 when the composer check returned true, 2 when
        // it returned false, and 6 when a default fills it. Masking with 0x2492493 keeps bit 0 and
        // the 2-bit of every slot. The comparison with 38347922 (0x2492492) is therefore true when
        // bit 0 is set or any slot holds 4.
        if (composer.O(dstHeight & 1, (dstHeight & 0x2492493) != 38347922)) {
            composer.T();
            // In this branch no default is applied. Every argument is used as passed, including a
            // 0L color or a null family. The only exception is that color's slot bits are still
            // cleared when bit 0x10 is set.
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                if ((defaults & 0x10) != 0) {
                    dstHeight &= ~0xe000;
                }
                var2 = style;
            } else {
                // Defaults by bit of [defaults]: 2 sets the modifier to h1.o_2.a, 8 sets the
                // weight to w2.t_2.o, and 0x10 sets the color to the theme's textPrimary. 0x20
                // selects the theme font family, 0x40 sets the line height to e3.o_2.c, 0x80 sets
                // maxLines to Integer.MAX_VALUE (no line limit), and 0x100 sets the style to null.
                if (modifierDefault != 0) {
                    pinRecycler = h1.o_2.a;
                }
                dstWidth = weightDefault != 0 ? w2.t_2.o : dstWidth;
                if ((defaults & 0x10) != 0) {
                    color = ((AppColors) composer.j(AppTheme.colorProvider)).textPrimary;
                    // Clears color's slot (0xe000), since the value now comes from the theme
                    // rather than from the argument.
                    dstHeight &= ~0xe000;
                }
                if (familyDefault != 0) {
                    var = AppTheme.plusJakartaFonts;
                }
                if (lineHeightDefault != 0) {
                    lineHeight = e3.o_2.c;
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
            composer.q();
            // The shifts re-pack this method's slots into the argument positions of the call
            // below. For example, maxLines sits at 0xc00000 here, and dstHeight >> 9 & 0xe000
            // moves it to 0x6000 in the second flag word. Reordering arguments on either side
            // means rewriting every one of these masks.
            int shifted = dstHeight << 6;
            // Overflow 2 cuts long text with an ellipsis.
            o0.j0_2.b(text, pinRecycler, color, textSpan, dstWidth, var, 0L, var2, lineHeight, 2, false, maxLines, 0,
                    null, composer,
                    dstHeight & 0x7e | dstHeight >> 6 & 0x380 | shifted & 0xe000 | dstHeight << 9 & 0x380000
                            | shifted & 0x1c00000,
                    dstHeight >> 24 & 0xe | 0x180 | dstHeight >> 15 & 0x70 | dstHeight >> 9 & 0xe000, 238376);
        } else {
            composer.R();
            var2 = style;
        }
        r0.m1_2 commGroup = composer.r();
        if (commGroup != null) {
            commGroup.d = new TextContent(text, pinRecycler, textSpan, dstWidth, color, var, lineHeight, maxLines, var2,
                    changed, defaults);
        }
    }

    /**
     * Judul seksi tebal berukuran 17 dengan jarak tepi.
     */
    public static final void caption(String text, h1.r_2 modifier, r0.e0_2 composer, int horizontal) {
        composer.X(1665155606);
        int i = ((horizontal & 6) == 0 ? (composer.f(text) ? 4 : 2) | horizontal : horizontal) | 0x30;
        h1.r_2 currentModifier;
        if (composer.O(i & 1, (i & 0x13) != 18)) {
            h1.o_2 companion = h1.o_2.a;
            // Defaults 496 (0x1F0) keep the padded modifier, size 17 and weight w2.t_2.r. The 0L
            // color becomes textPrimary.
            styledText(text, u.b_2.o(companion, 2, 22, 0.0F, 10, 4), m3.c_2.v(17), w2.t_2.r, 0L, null, 0L, 0, null,
                    composer, i & 0xe | 0xd80, 496);
            currentModifier = companion;
        } else {
            composer.R();
            currentModifier = modifier;
        }
        r0.m1_2 destHeight = composer.r();
        if (destHeight != null) {
            destHeight.d = new b1.h_2(text, currentModifier, horizontal, 4);
        }
    }

    /**
     * Bilah atas halaman: tombol kembali di kiri, judul yang mengisi sisa lebar,
     * dan tempat untuk tindakan di kanan.
     */
    public static final void topBar(String title, h8.a_2 onBack, h8.f_2 trailing, r0.e0_2 composer, int parent,
            int defaults) {
        composer.X(-1563529596);
        int parent2 = ((parent & 6) == 0 ? (composer.f(title) ? 4 : 2) | parent : parent)
                | (composer.h(onBack) ? 32 : 16);
        int trailingDefault = defaults & 4;
        h8.f_2 setters;
        if (trailingDefault != 0) {
            parent2 |= 0x180;
            setters = trailing;
        } else if ((parent & 0x180) == 0) {
            setters = trailing;
            parent2 |= composer.h(trailing) ? 256 : 128;
        } else {
            setters = trailing;
        }
        if (composer.O(parent2 & 1, (parent2 & 0x93) != 146)) {
            // Bit 4 of [defaults] swaps in DefaultLambdas.emptyTrailing, so the passed trailing is
            // not called.
            setters = trailingDefault != 0 ? DefaultLambdas.emptyTrailing : setters;
            u.w_2 spacer = u.b_2.c;
            float spacing = 6;
            h1.r_2 spacingTokens = u.b_2.n(spacer, spacing, spacing, spacing, 2);
            h1.h_2 centerVertically = h1.b_2.t;
            u.s0_2 row = u.r0_2.a(u.h_2.a, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            r0.j1_2 adapter = composer.l();
            h1.r_2 materialized = h1.a_2.c(spacingTokens, composer);
            h2.z_2 labelGap = h2.f_2.b;
            composer.Z();
            if (composer.S) {
                composer.k(labelGap);
            } else {
                composer.j0();
            }
            r0.p_2.y(h2.f_2.e_2, row, composer);
            r0.p_2.y(h2.f_2.d, adapter, composer);
            r0.p_2.y(h2.f_2.f, Integer.valueOf(keyHash), composer);
            r0.p_2.u(composer, h2.f_2.g);
            r0.p_2.y(h2.f_2.c, materialized, composer);
            // Defaults 24 sets bits 8 and 0x10, so selected falls back to false and the 0L tint is
            // replaced by textPrimary. parent2 << 3 & 0x380 moves onBack's slot (0x70) into
            // iconButton's onClick slot.
            iconButton(IconCatalog.getIcon("back"), "Kembali", onBack, false, 0L, composer, parent2 << 3 & 0x380 | 0x30,
                    24);
            u.t0_2 rowScope = u.t0_2.a;
            // Defaults 304 (0x130) leave the color, family and style to styledText. The title is
            // capped at 2 lines with line height 22, and padding 6 matches the row's spacing.
            styledText(title, u.b_2.m(u.t0_2.a(rowScope), spacing, 0.0F, 2), m3.c_2.v(18), w2.t_2.r, 0L, null,
                    m3.c_2.v(22), 2, null, composer, parent2 & 0xe | 0xd80d80, 304);
            // parent2 >> 3 & 0x70 moves trailing's slot from 0x380 into the second slot.
            setters.d(rowScope, composer, 6 | parent2 >> 3 & 0x70);
            composer.p(true);
        } else {
            composer.R();
        }
        r0.m1_2 cmp = composer.r();
        if (cmp != null) {
            cmp.d = new MultiLambda(title, onBack, setters, parent, defaults, 0);
        }
    }
}
