package app.ui;

import app.lambda.b2_2;

/** Content sharing one state: the tarot draw card (variant 0) or the calculator search item. */
public final class CardDrawActions implements h8.f_2 {
    public final int variant;
    public final r0.v0_2 state;

    public CardDrawActions(r0.v0_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object d(Object scopeArg, Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    u.u_2 cardScope = (u.u_2) scopeArg;
                    r0.e0_2 composer = (r0.e0_2) composerArg;
                    int changed = (Integer) changedArg;
                    i8.j_2.e(cardScope, "$this$KkCard");
                    // This is false only when bit 4 of changed is set and bit 0 is clear, for
                    // example changed = 16.
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        long fontSize = m3.c_2.v(15);
                        long lineHeight = m3.c_2.v(22);
                        AppComponents.styledText(
                                "Tarik tiga kartu Major Arcana untuk masa lalu, sekarang, dan masa depan.",
                                u.b_2.o(h1.o_2.a, 0.0F, 0.0F, 0.0F, 12, 7), fontSize, null, 0L, null, lineHeight, 0,
                                null, composer, 1573302, 440);
                        // The draw action is stored once, while its slot is empty. A later
                        // different state object does not replace it.
                        Object drawAction = composer.L();
                        if (drawAction == r0.j_2.a) {
                            drawAction = new b0.j0_2(this.state, 8);
                            composer.g0(drawAction);
                        }
                        AppComponents.actionButton("Tarik kartu", (h8.a_2) drawAction, u.b_2.c, false, false, null,
                                composer, 438, 56);
                    } else {
                        composer.R();
                    }
                    return u7.l_2.a;
                }
            // This branch covers every nonzero variant. The scope is cast to w.c_2 here, so a card
            // scope with such a variant throws ClassCastException.
            default:
                {
                    w.c_2 itemScope = (w.c_2) scopeArg;
                    r0.e0_2 composer = (r0.e0_2) composerArg;
                    int changed = (Integer) changedArg;
                    i8.j_2.e(itemScope, "$this$item");
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        r0.v0_2 query = this.state;
                        String value = (String) query.getValue();
                        Object onQueryChange = composer.L();
                        // The query handler is created once, like the draw action, and is bound to
                        // the state seen at that time.
                        if (onQueryChange == r0.j_2.a) {
                            onQueryChange = new b2_2(query, 10);
                            composer.g0(onQueryChange);
                        }
                        HomeScreensKt.searchField(value, "Cari kalkulator", (h8.c_2) onQueryChange, null, composer,
                                432, 8);
                    } else {
                        composer.R();
                    }
                    return u7.l_2.a;
                }
        }
    }
}
