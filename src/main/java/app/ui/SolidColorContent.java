package app.ui;

public final class SolidColorContent implements h8.e {
    public final long $color;

    /**
     * The first constructor argument is ignored; only the color is kept and drawn.
     */
    public SolidColorContent(int i, long color) {
        this.$color = color;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        r0.e0_2 composer = (r0.e0_2) obj;
        ((Integer) obj2).intValue();
        AppComponents.divider(this.$color, composer, r0.p_2.z(1));
        return u7.l_2.a;
    }
}
