package app.ui;

/**
 * The page argument selects the content: page 0 shows the welcome screen, page 1 the sparkle
 * section, and any other page the spacer.
 */
public final class PagerPageContent implements h8.g_2 {
    public final int pageIndex;
    public final int tabCount;
    public final int tabIndex;

    public PagerPageContent(int i, int i2, int i3) {
        this.pageIndex = i;
        this.tabCount = i2;
        this.tabIndex = i3;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3, Object obj4) {
        int iIntValue = (Integer) obj2;
        r0.e0_2 composer = (r0.e0_2) obj3;
        h1.r_2 inputBoxModifierM = u.b_2.m(o.m_2.p(u.b_2.e, o.m_2.m(composer)), 24, 0.0F, 2);
        h1.g_2 horizontal = h1.b_2.w;
        u.t_2 columnPolicy = u.r_2.a(u.h_2.c, horizontal, composer, 48);
        int iHashCode = Long.hashCode(composer.T);
        r0.j1_2 localMapL = composer.l();
        h1.r_2 inputBoxModifierC = h1.a_2.c(inputBoxModifierM, composer);
        h2.z_2 nodeFactory = h2.f_2.b;
        // A column node is created while inserting and reused otherwise. The setters below then
        // update it.
        composer.Z();
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.j0();
        }
        r0.p_2.y(h2.f_2.e_2, columnPolicy, composer);
        r0.p_2.y(h2.f_2.d, localMapL, composer);
        r0.p_2.y(h2.f_2.f, Integer.valueOf(iHashCode), composer);
        r0.p_2.u(composer, h2.f_2.g);
        r0.p_2.y(h2.f_2.c, inputBoxModifierC, composer);
        if (iIntValue == 0) {
            composer.W(1867281041);
            CalculatorScreensKt.WelcomeScreen(this.pageIndex, this.tabCount, this.tabIndex, composer, 438);
            composer.p(false);
        } else if (iIntValue != 1) {
            composer.W(1867283937);
            CalculatorScreensKt.topBarSpacer(0, composer);
            composer.p(false);
        } else {
            composer.W(1867282719);
            CalculatorScreensKt.SparkleFeatureSection(0, composer);
            composer.p(false);
        }
        // Each branch closes its own W group with p(false). This p(true) closes the node opened by
        // Z.
        composer.p(true);
        return u7.l_2.a;
    }
}
