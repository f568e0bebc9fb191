package app.ui;

import app.lambda.b2_2;

import h2.d2;

/** Card content for saving an entry to history: a title field followed by cancel and save buttons. */
public final class JournalSaveSheet implements h8.f_2 {
    public final AppColors colors;
    public final h8.c_2 onSave;
    public final String entry;
    public final r0.v0_2 title;
    public final h8.a_2 onCancel;

    public JournalSaveSheet(AppColors colors, h8.c_2 onSave, String entry, r0.v0_2 title, h8.a_2 onCancel) {
        this.colors = colors;
        this.onSave = onSave;
        this.entry = entry;
        this.title = title;
        this.onCancel = onCancel;
    }

    @Override
    public final Object d(Object scopeArg, Object composerArg, Object changedArg) {
        u.u_2 cardScope = (u.u_2) scopeArg;
        r0.e0_2 composer = (r0.e0_2) composerArg;
        int changed = (Integer) changedArg;
        i8.j_2.e(cardScope, "$this$KkCard");
        // (changed & 0x11) keeps bits 0 and 4. The result is false only when bit 4 is set and bit
        // 0 is clear: 16 gives false, while 0 or 17 gives true.
        boolean parametersChanged = (changed & 0x11) != 16;
        int flags = changed & 1;
        d2 applier = composer.a_3;
        // When O returns false, nothing is emitted and the else branch calls R.
        if (composer.O(flags, parametersChanged)) {
            AppComponents.styledText("Simpan ke riwayat", null, m3.c_2.v(18), w2.t_2.r, 0L, null, 0L, 0, null, composer,
                    3462, 498);
            long hintSize = m3.c_2.v(14);
            AppColors colors = this.colors;
            long hintColor = colors.textSecondary;
            h1.o_2 baseModifier = h1.o_2.a;
            // The value 14 is the hint's bottom padding, the field's corner radius and the field's
            // padding on both axes, so changing it changes all of them together.
            float spacing = 14;
            AppComponents.styledText("Beri judul supaya mudah dicari nanti.",
                    u.b_2.o(baseModifier, 0.0F, 4, 0.0F, spacing, 5), hintSize, null, hintColor, null, 0L, 0, null,
                    composer, 438, 488);
            u.w_2 fillWidth = u.b_2.c;
            h1.r_2 fieldModifier = u.b_2.l(
                    o.m_2.e(l1.g_2.a(fillWidth, a0.e.a(spacing)), colors.inputBackground, o1.y_2.b), spacing, spacing);
            h1.h_2 verticalAlignment = h1.b_2.t;
            u.s0_2 fieldRowPolicy = u.r0_2.a(u.h_2.a, verticalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            r0.j1_2 localMap = composer.l();
            h1.r_2 fieldRowModifier = h1.a_2.c(fieldModifier, composer);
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
            r0.v0_2 title = this.title;
            String titleText = (String) title.getValue();
            long textColor = colors.textPrimary;
            long fontSize = m3.c_2.v(16);
            w2.m_2 fontFamily = AppTheme.plusJakartaFonts;
            w2.t_2 fontWeight = w2.t_2.o;
            s2.m0_2 textStyle = new s2.m0_2(textColor, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777176);
            o1.o0_2 cursorBrush = new o1.o0_2(colors.cursorColor);
            b0.h1_2 keyboardOptions = new b0.h1_2(0, 7, 119);
            h8.c_2 onSave = this.onSave;
            boolean onSaveChanged = composer.f(onSave);
            String entry = this.entry;
            // The done action is rebuilt only when onSave or entry changes, or when its slot holds
            // the empty marker. The title state is not part of this check.
            boolean doneChanged = onSaveChanged | composer.f(entry);
            Object doneAction = composer.L();
            r0.c_2 empty = r0.j_2.a;
            if (doneChanged || doneAction == empty) {
                doneAction = new b0.n_2(onSave, title, entry, 12);
                composer.g0(doneAction);
            }
            h8.c_2 onDone = (h8.c_2) doneAction;
            b0.g1_2 keyboardActions = new b0.g1_2(onDone, 62);
            Object onTitleChange = composer.L();
            // The title change handler is created only while its slot is empty and is never
            // rebuilt, even if a different title state object is passed later.
            if (onTitleChange == empty) {
                onTitleChange = new b2_2(title, 6);
                composer.g0(onTitleChange);
            }
            b0.p_2.a(titleText, (h8.c_2) onTitleChange, fillWidth, false, textStyle, keyboardOptions, keyboardActions,
                    true, 0, 0, null, null, cursorBrush, null, composer, 102236592, 48664);
            // This closes the field row opened by the Z call above. Each Z in this method is
            // matched by one p(true), so the buttons land in their own row.
            composer.p(true);
            h1.r_2 buttonRowModifier = u.b_2.o(fillWidth, 0.0F, 16, 0.0F, 0.0F, 13);
            u.s0_2 buttonRowPolicy = u.r0_2.a(u.h_2.g(10), h1.b_2.s, composer, 6);
            int buttonRowKeyHash = Long.hashCode(composer.T);
            r0.j1_2 buttonRowLocalMap = composer.l();
            h1.r_2 buttonRowLayoutModifier = h1.a_2.c(buttonRowModifier, composer);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            r0.p_2.y(setMeasurePolicy, buttonRowPolicy, composer);
            r0.p_2.y(setLocalMap, buttonRowLocalMap, composer);
            r0.p_2.y(setKeyHash, buttonRowKeyHash, composer);
            r0.p_2.u(composer, updateKeyHash);
            r0.p_2.y(setModifier, buttonRowLayoutModifier, composer);
            u.t0_2 rowScope = u.t0_2.a;
            h1.r_2 cancelModifier = u.t0_2.a(rowScope);
            AppComponents.actionButton("Batal", onCancel, cancelModifier, false, false, null, composer, 6, 56);
            // This uses the same check as the done action. Both actions must compare onSave and
            // entry, or one of them would keep stale values.
            boolean saveChanged = composer.f(onSave) | composer.f(entry);
            Object saveAction = composer.L();
            if (saveChanged || saveAction == empty) {
                saveAction = new b1.b_2(onSave, title, entry, 4);
                composer.g0(saveAction);
            }
            AppComponents.actionButton("Simpan", (h8.a_2) saveAction, u.t0_2.a(rowScope), true, false, null, composer,
                    3078, 48);
            composer.p(true);
        } else {
            composer.R();
        }
        return u7.l_2.a;
    }
}
