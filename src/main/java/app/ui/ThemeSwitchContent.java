package app.ui;

public final class ThemeSwitchContent implements h8.e {
    // 0 wraps the content in the app theme; the other wrapper is in ThemeSwitchContentLibrary
    public final int kind;
    public final b1.k_2 $content;

    public ThemeSwitchContent(b1.k_2 content, int i, int i2) {
        this.kind = i2;
        this.$content = content;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        r0.e0_2 composer = (r0.e0_2) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                AppTheme.ProvideTheme(this.$content, composer, r0.p_2.z(7));
                break;
        }
        return u7.l_2.a;
    }
}
