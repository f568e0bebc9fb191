package app.ui;

import com.google.android.gms.internal.ads.dl;

import java.time.ZoneId;
import java.util.Iterator;
import java.util.List;

import app.calc.ChoiceOption;
import app.calc.HistEntry;
import app.calc.ValueFormatter;

/**
 * One class holds several card bodies. contentMode picks the branch and decides how itemHolder,
 * titleText and onClick are cast.
 */
public final class SettingsCardContent implements h8.f_2 {
    public final int contentMode;
    public final Object itemHolder;
    public final Object titleText;
    public final Object onClick;

    public SettingsCardContent(Object obj, Object obj2, Object obj3, int i) {
        this.contentMode = i;
        this.itemHolder = obj;
        this.titleText = obj2;
        this.onClick = obj3;
    }

    /**
     * Argument order differs from the first constructor: obj goes to titleText, obj2 to onClick,
     * and the theme to itemHolder.
     */
    public SettingsCardContent(Object obj, Object obj2, ThemeColor themeColor, int i) {
        this.contentMode = i;
        this.titleText = obj;
        this.onClick = obj2;
        this.itemHolder = themeColor;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        switch (this.contentMode) {
            case 0:
                ThemeColor themeColor = (ThemeColor) this.itemHolder;
                String str = (String) this.titleText;
                h8.c_2 handler2 = (h8.c_2) this.onClick;
                u.t0_2 inputBoxScope = (u.t0_2) obj;
                r0.e0_2 composer = (r0.e0_2) obj2;
                int i = (Integer) obj3;
                if ((i & 6) == 0) {
                    i |= composer.f(inputBoxScope) ? 4 : 2;
                }
                if (composer.O(i & 1, (i & 19) != 18)) {
                    s2.m0_2 keyDefaultTextStyle = CalculatorScreensKt.defaultTextStyle(themeColor);
                    o1.o0_2 textFieldColors = new o1.o0_2(themeColor.textPrimary);
                    b0.h1_2 textFieldComponents = new b0.h1_2(0, 7, 119);
                    h1.r_2 inputBoxModifierLabelModifier = u.t0_2.a(inputBoxScope);
                    // The change listener is rebuilt only when handler2 changes, so recomposition
                    // keeps the same instance otherwise.
                    boolean zChanged = composer.f(handler2);
                    Object objX = composer.L();
                    if (zChanged || objX == r0.j_2.a) {
                        objX = new f1.n_2(handler2, 3);
                        composer.g0(objX);
                    }
                    b0.p_2.a(str, (h8.c_2) objX, inputBoxModifierLabelModifier, false, keyDefaultTextStyle, textFieldComponents, null, true, 0, 0, null, null, textFieldColors, null, composer, 102236160, 48792);
                } else {
                    composer.R();
                }
                return u7.l_2.a;
            case 1:
                ChoiceOption choiceOption = (ChoiceOption) this.titleText;
                ThemeColor themeColor2 = (ThemeColor) this.itemHolder;
                u.t0_2 inputBoxScope2 = (u.t0_2) obj;
                r0.e0_2 composer2 = (r0.e0_2) obj2;
                int i2 = (Integer) obj3;
                if ((i2 & 6) == 0) {
                    i2 |= composer2.f(inputBoxScope2) ? 4 : 2;
                }
                if (composer2.O(i2 & 1, (i2 & 19) != 18)) {
                    String string;
                    // With no option or no label, the raw value in onClick is formatted and shown
                    // instead.
                    if (choiceOption == null || (string = choiceOption.label) == null) {
                        string = ValueFormatter.format(this.onClick);
                    }
                    AppComponents.styledText(string, u.t0_2.a(inputBoxScope2), m3.c_2.v(16), null, 0L, null, m3.c_2.v(21), 2, null, composer2, 14156160, 312);
                    u1.f_2 chevronIcon = IconCatalog.getIcon("chev");
                    long tint = themeColor2.textSecondary;
                    o0.l_2.b(chevronIcon, null, l1.g_2.g(u.b_2.q(h1.o_2.a, 18), 90.0F), tint, composer2, 432);
                } else {
                    composer2.R();
                }
                return u7.l_2.a;
            case 2:
                r0.j2 mutableState = (r0.v0_2) this.titleText;
                List list = (List) this.onClick;
                ThemeColor themeColor3 = (ThemeColor) this.itemHolder;
                r0.e0_2 composer3 = (r0.e0_2) obj2;
                int iIntValue3 = (Integer) obj3;
                // Each state entry is a key and value pair, and its caption comes from list at the
                // same index. list must therefore be at least as long as the state list.
                if (composer3.O(iIntValue3 & 1, (iIntValue3 & 17) != 16)) {
                    Iterator it = ((List) mutableState.getValue()).iterator();
                    int i5 = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int iN = i5 + 1;
                        // i5 only turns negative after int overflow, and then the loop throws.
                        if (i5 < 0) {
                            k8.a_2.N();
                            throw null;
                        }
                        u7.f_2 keyValue = (u7.f_2) next;
                        String str2 = (String) keyValue.j;
                        String str3 = (String) keyValue.k;
                        h1.r_2 modifierM = u.b_2.m(h1.o_2.a, 0.0F, 8, 1);
                        u.t_2 column = u.r_2.a(u.h_2.c, h1.b_2.v, composer3, 0);
                        int iHashCode = Long.hashCode(composer3.T);
                        r0.j1_2 localMapL = composer3.l();
                        h1.r_2 inputBoxModifierC = h1.a_2.c(modifierM, composer3);
                        h2.z_2 nodeFactory = h2.f_2.b;
                        // Each entry gets its own column node, created when inserting and reused
                        // otherwise, and closed by p(true) below.
                        composer3.Z();
                        if (composer3.S) {
                            composer3.k(nodeFactory);
                        } else {
                            composer3.j0();
                        }
                        r0.p_2.y(h2.f_2.e_2, column, composer3);
                        r0.p_2.y(h2.f_2.d, localMapL, composer3);
                        Integer numValueOf = Integer.valueOf(iHashCode);
                        r0.p_2.y(h2.f_2.f, numValueOf, composer3);
                        r0.p_2.u(composer3, h2.f_2.g);
                        r0.p_2.y(h2.f_2.c, inputBoxModifierC, composer3);
                        AppComponents.styledText((String) list.get(i5), null, m3.c_2.v(13), w2.t_2.p, themeColor3.textSecondary, null, 0L, 0, null, composer3, 3456, 482);
                        long jTextSize2 = m3.c_2.v(19);
                        w2.m_2 fontFamily = AppFonts.heading;
                        AppComponents.styledText(str2, null, jTextSize2, w2.t_2.r, themeColor3.textPrimary, fontFamily, 0L, 0, null, composer3, 200064, 450);
                        AppComponents.styledText(str3, null, m3.c_2.v(14), null, 0L, null, m3.c_2.v(20), 0, null, composer3, 1573248, 442);
                        composer3.p(true);
                        i5 = iN;
                    }
                } else {
                    composer3.R();
                }
                return u7.l_2.a;
            case 3:
                dl prefsHolder = (dl) this.itemHolder;
                f1.x_2 expandedMap = (f1.x_2) this.titleText;
                ZoneId zoneId = (ZoneId) this.onClick;
                u7.f_2 keyValue2 = (u7.f_2) obj;
                r0.e0_2 composer4 = (r0.e0_2) obj2;
                int iIntValue5 = ((Number) keyValue2.j).intValue();
                HistEntry histEntry = (HistEntry) keyValue2.k;
                Long l = histEntry.timestamp;
                // The row key joins the timestamp and the index, so timestamp 42 at index 3 gives
                // "42-3" and no timestamp gives "3-3". Rows with equal keys share one expanded
                // state.
                String str4 = (l != null ? l.longValue() : iIntValue5) + "-" + iIntValue5;
                // A row counts as expanded only when its map value is TRUE. A missing key means
                // collapsed.
                boolean zA = i8.j_2.a(expandedMap.get(str4), Boolean.TRUE);
                boolean zChanged2 = composer4.f(str4);
                Object objX2 = composer4.L();
                // The toggle callback is rebuilt only when the row key changes.
                if (zChanged2 || objX2 == r0.j_2.a) {
                    objX2 = new b0.m_2(14, expandedMap, str4);
                    composer4.g0(objX2);
                }
                CalculatorScreensKt.HistoryItem(prefsHolder, histEntry, iIntValue5, zA, (h8.a_2) objX2, zoneId, composer4, 0);
                return u7.l_2.a;
            default:
                ThemeColor themeColor4 = (ThemeColor) this.itemHolder;
                String str5 = (String) this.titleText;
                String str6 = (String) this.onClick;
                r0.e0_2 composer5 = (r0.e0_2) obj2;
                int iIntValue6 = (Integer) obj3;
                // The default mode draws the title at size 34 in the heading font above the
                // subtitle at size 13.
                if (composer5.O(iIntValue6 & 1, (iIntValue6 & 17) != 16)) {
                    AppComponents.styledText(str5, null, m3.c_2.v(34), w2.t_2.r, themeColor4.textPrimary, AppFonts.heading, 0L, 1, null, composer5, 12782976, 322);
                    AppComponents.styledText(str6, null, m3.c_2.v(13), null, themeColor4.textSecondary, null, m3.c_2.v(18), 0, null, composer5, 1573248, 426);
                } else {
                    composer5.R();
                }
                return u7.l_2.a;
        }
    }
}
