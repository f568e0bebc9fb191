// Library restart lambda (Compose foundation lazy-layout wrapper) split from ThemeSwitchContent; kept out of the build because the served library is built instead.
package app.ui;

public final class ThemeSwitchContentLibrary implements h8.e {
    public final int kind;
    public final b1.k_2 $content;

    public ThemeSwitchContentLibrary(b1.k_2 content, int i, int i2) {
        this.kind = i2;
        this.$content = content;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        r0.e0_2 composer = (r0.e0_2) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            default:
                // Every kind other than 0 goes here, not just 1.
                x.o_2.c(this.$content, composer, r0.p_2.z(7));
                break;
        }
        return u7.l_2.a;
    }
}
