package app.ui;

import app.lambda.b2_2;

import h2.d2;

import java.time.LocalDate;

/**
 * Card content sharing two states: a statement with a button for the next one (variant 0), or a date-range filter with
 * from/to fields and preset range buttons.
 */
public final class DateFilterContent implements h8.f_2 {
    public final int variant;
    public final r0.v0_2 firstState;
    public final r0.v0_2 secondState;

    public DateFilterContent(r0.v0_2 firstState, r0.v0_2 secondState, int variant) {
        this.variant = variant;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object d(Object scopeArg, Object composerArg, Object changedArg) {
        // Variant 0 uses firstState as the statement text and secondState for the next button.
        // Other variants use them as the from and to dates.
        switch (variant) {
            case 0:
                {
                    u.u_2 cardScope = (u.u_2) scopeArg;
                    r0.e0_2 composer = (r0.e0_2) composerArg;
                    int changed = (Integer) changedArg;
                    i8.j_2.e(cardScope, "$this$KkCard");
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        r0.v0_2 statement = this.firstState;
                        String value = (String) statement.getValue();
                        long fontSize = m3.c_2.v(21);
                        w2.t_2 fontWeight = w2.t_2.q;
                        w2.m_2 fontFamily = AppTheme.bricolageFonts;
                        long lineHeight = m3.c_2.v(28);
                        AppComponents.styledText(value, u.b_2.o(h1.o_2.a, 0.0F, 0.0F, 0.0F, 14, 7), fontSize,
                                fontWeight, 0L, fontFamily, lineHeight, 0, null, composer, 1772976, 400);
                        Object nextAction = composer.L();
                        if (nextAction == r0.j_2.a) {
                            // The next action captures both states and is built only once, while
                            // its slot is empty.
                            nextAction = new b0.m_2(secondState, statement);
                            composer.g0(nextAction);
                        }
                        AppComponents.actionButton("Pernyataan berikutnya", (h8.a_2) nextAction, u.b_2.c, false,
                                false, null, composer, 438, 56);
                    } else {
                        composer.R();
                    }
                    return u7.l_2.a;
                }
            default:
                {
                    u.u_2 cardScope = (u.u_2) scopeArg;
                    r0.e0_2 composer = (r0.e0_2) composerArg;
                    int changed = (Integer) changedArg;
                    i8.j_2.e(cardScope, "$this$KkCard");
                    // This is false only for bit 4 set and bit 0 clear, for example changed = 16.
                    boolean parametersChanged = (changed & 0x11) != 16;
                    int flags = changed & 1;
                    d2 applier = composer.a_3;
                    if (composer.O(flags, parametersChanged)) {
                        // The gap of 10 applies only to the date fields. The preset row below uses
                        // 8 but reuses the same vertical alignment.
                        u.f_2 fieldSpacing = u.h_2.g(10);
                        h1.h_2 verticalAlignment = h1.b_2.s;
                        u.s0_2 fieldRowPolicy = u.r0_2.a(fieldSpacing, verticalAlignment, composer, 6);
                        int keyHash = Long.hashCode(composer.T);
                        r0.j1_2 localMap = composer.l();
                        h1.o_2 baseModifier = h1.o_2.a;
                        h1.r_2 fieldRowModifier = h1.a_2.c(baseModifier, composer);
                        h2.g_2.g.getClass();
                        h2.z_2 nodeFactory = h2.f_2.b;
                        // Inlined layout node: create it when inserting, otherwise reuse the existing one
                        composer.Z();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        h2.e setMeasurePolicy = h2.f_2.e_2;
                        r0.p_2.y(setMeasurePolicy, fieldRowPolicy, composer);
                        h2.e setLocalMap = h2.f_2.d;
                        r0.p_2.y(setLocalMap, localMap, composer);
                        Integer keyHashValue = keyHash;
                        h2.e setKeyHash = h2.f_2.f;
                        r0.p_2.y(setKeyHash, keyHashValue, composer);
                        h2.d_2 updateKeyHash = h2.f_2.g;
                        r0.p_2.u(composer, updateKeyHash);
                        h2.e setModifier = h2.f_2.c;
                        r0.p_2.y(setModifier, fieldRowModifier, composer);
                        r0.v0_2 fromDate = this.firstState;
                        String fromValue = (String) fromDate.getValue();
                        Object fromChange = composer.L();
                        r0.c_2 empty = r0.j_2.a;
                        // Each date handler is created once and stays tied to the state object it
                        // was given first.
                        if (fromChange == empty) {
                            fromChange = new b2_2(fromDate, 8);
                            composer.g0(fromChange);
                        }
                        h8.c_2 onFromChange = (h8.c_2) fromChange;
                        u.t0_2 rowScope = u.t0_2.a;
                        RangePopupOverlay.DatePickerField("Dari tanggal", fromValue, onFromChange,
                                u.t0_2.a(rowScope), composer, 390);
                        r0.v0_2 toDate = secondState;
                        String toValue = (String) toDate.getValue();
                        Object toChange = composer.L();
                        if (toChange == empty) {
                            toChange = new b2_2(toDate, 9);
                            composer.g0(toChange);
                        }
                        RangePopupOverlay.DatePickerField("Sampai tanggal", toValue, (h8.c_2) toChange,
                                u.t0_2.a(rowScope), composer, 390);
                        // This closes the field row, matching its Z call. The preset row is a
                        // separate node.
                        composer.p(true);
                        h1.r_2 presetRowModifier = u.b_2.o(baseModifier, 0.0F, 12, 0.0F, 0.0F, 13);
                        u.s0_2 presetRowPolicy = u.r0_2.a(u.h_2.g(8), verticalAlignment, composer, 6);
                        int presetRowKeyHash = Long.hashCode(composer.T);
                        r0.j1_2 presetRowLocalMap = composer.l();
                        h1.r_2 presetRowLayoutModifier = h1.a_2.c(presetRowModifier, composer);
                        composer.Z();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        r0.p_2.y(setMeasurePolicy, presetRowPolicy, composer);
                        r0.p_2.y(setLocalMap, presetRowLocalMap, composer);
                        r0.p_2.y(setKeyHash, presetRowKeyHash, composer);
                        r0.p_2.u(composer, updateKeyHash);
                        r0.p_2.y(setModifier, presetRowLayoutModifier, composer);
                        // The date is read once per composition and shared by all three presets,
                        // so they always agree on the day.
                        LocalDate today = LocalDate.now();
                        boolean todayChanged = composer.h(today);
                        Object todayPreset = composer.L();
                        r0.v0_2 rangeStart;
                        // Both branches leave rangeStart equal to fromDate. The assignment inside
                        // the constructor call is what sets it on the rebuild path.
                        if (!todayChanged && todayPreset != empty) {
                            rangeStart = fromDate;
                        } else {
                            // Variants 0, 1 and 2 are paired with the labels "Hari ini", "7 hari
                            // terakhir" and "30 hari terakhir".
                            todayPreset = new DateRangeAction(today, rangeStart = fromDate, toDate, 0);
                            composer.g0(todayPreset);
                        }
                        AppComponents.textButton("Hari ini", (h8.a_2) todayPreset, null, composer, 6);
                        // Each preset has its own slot and its own h(today) check, so the three
                        // calls must stay in this order across compositions.
                        boolean weekChanged = composer.h(today);
                        Object weekPreset = composer.L();
                        if (weekChanged || weekPreset == empty) {
                            weekPreset = new DateRangeAction(today, rangeStart, toDate, 1);
                            composer.g0(weekPreset);
                        }
                        AppComponents.textButton("7 hari terakhir", (h8.a_2) weekPreset, null, composer, 6);
                        boolean monthChanged = composer.h(today);
                        Object monthPreset = composer.L();
                        if (monthChanged || monthPreset == empty) {
                            monthPreset = new DateRangeAction(today, rangeStart, toDate, 2);
                            composer.g0(monthPreset);
                        }
                        AppComponents.textButton("30 hari terakhir", (h8.a_2) monthPreset, null, composer, 6);
                        // This closes the preset row, so the two Z and two p(true) calls here stay
                        // balanced.
                        composer.p(true);
                    } else {
                        composer.R();
                    }
                    return u7.l_2.a;
                }
        }
    }
}
