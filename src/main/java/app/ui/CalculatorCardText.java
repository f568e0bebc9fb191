package app.ui;

/**
 * Card text built from count and two fixed phrases. R() skips it when O() reports nothing to draw.
 */
public final class CalculatorCardText implements h8.f_2 {
    public final int count;

    public CalculatorCardText(int i) {
        this.count = i;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        r0.e0_2 composer = (r0.e0_2) obj2;
        int iIntValue = (Integer) obj3;
        if (composer.O(iIntValue & 1, (iIntValue & 17) != 16)) {
            AppComponents.styledText(i4.a_2.k(this.count, "Ditambah kalkulator ilmiah lengkap dan ", " permainan ringan untuk selingan."), null, m3.c_2.v(14), null, 0L, null, m3.c_2.v(21), 0, null, composer, 1573248, 442);
        } else {
            composer.R();
        }
        return u7.l_2.a;
    }
}
