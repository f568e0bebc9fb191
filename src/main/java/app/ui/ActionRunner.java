package app.ui;

/**
 * One class serves several actions, and actionId picks the branch in a(). The two-argument
 * constructor always gives action 0.
 */
public final class ActionRunner implements h8.a_2 {
    public final int actionId;
    public final s8.u_2 scope;
    public final y.b_2 consent;

    public ActionRunner(s8.u_2 scope, y.b_2 consent) {
        this.actionId = 0;
        this.scope = scope;
        this.consent = consent;
    }

    public ActionRunner(y.b_2 consent, s8.u_2 scope, int i) {
        this.actionId = i;
        this.consent = consent;
        this.scope = scope;
    }

    @Override
    public final Object a() {
        // Cases 1 and 3 are identical, and so are case 2 and the default. Each launches work only
        // when its consent check passes and returns that check's result as a Boolean. Action 0
        // launches without any check.
        switch (this.actionId) {
            case 0:
                s8.w_2.q(this.scope, null, new ActionRunnable(this.consent, null, 0), 3);
                return u7.l_2.a;
            case 1:
                y.b_2 consentState = this.consent;
                boolean z = consentState.b();
                if (z) {
                    s8.w_2.q(this.scope, null, new ActionRunnable(consentState, null, 2), 3);
                    z = true;
                }
                return Boolean.valueOf(z);
            case 2:
                y.b_2 consentState2 = this.consent;
                boolean zIsAdsAllowed = consentState2.d();
                if (zIsAdsAllowed) {
                    s8.w_2.q(this.scope, null, new ActionRunnable(consentState2, null, 3), 3);
                    zIsAdsAllowed = true;
                }
                return Boolean.valueOf(zIsAdsAllowed);
            case 3:
                y.b_2 consentState3 = this.consent;
                boolean z2 = consentState3.b();
                if (z2) {
                    s8.w_2.q(this.scope, null, new ActionRunnable(consentState3, null, 2), 3);
                    z2 = true;
                }
                return Boolean.valueOf(z2);
            default:
                y.b_2 consentState4 = this.consent;
                boolean zIsAdsAllowed2 = consentState4.d();
                if (zIsAdsAllowed2) {
                    s8.w_2.q(this.scope, null, new ActionRunnable(consentState4, null, 3), 3);
                    zIsAdsAllowed2 = true;
                }
                return Boolean.valueOf(zIsAdsAllowed2);
        }
    }
}
