package app.ui;

public final class ToggleContent implements h8.e {
    public final int toggleMode;
    public final boolean checked;
    public final h1.r_2 modifier;

    /**
     * The third int argument is not stored. Both modes call toggleRow with the same checked value
     * and modifier, so toggleMode never changes the output.
     */
    public ToggleContent(boolean z, h1.r_2 modifier, int i, int i2) {
        this.toggleMode = i2;
        this.checked = z;
        this.modifier = modifier;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int mode = this.toggleMode;
        r0.e0_2 composer = (r0.e0_2) obj;
        switch (mode) {
            case 0:
                CalculatorScreensKt.toggleRow(this.checked, this.modifier, composer, r0.p_2.z(1));
                break;
            default:
                CalculatorScreensKt.toggleRow(this.checked, this.modifier, composer, r0.p_2.z(1));
        }
        return u7.l_2.a;
    }
}
