package app.ui;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.dl;

public final class OnboardingFinisher implements h8.a_2 {
    public final boolean onboardedFlag;
    public final dl prefsHolder;
    public final s8.u_2 scope;
    public final y.b_2 consent;

    public OnboardingFinisher(boolean z, dl dlVar, s8.u_2 scope, y.b_2 consentState) {
        this.onboardedFlag = z;
        this.prefsHolder = dlVar;
        this.scope = scope;
        this.consent = consentState;
    }

    @Override
    public final Object a() {
        // With the flag set, "onboarded" is saved and the state holder is set to false. Otherwise
        // only action 1 is launched and nothing is saved.
        if (this.onboardedFlag) {
            ((SharedPreferences) this.prefsHolder.b).edit().putBoolean("onboarded", true).apply();
            ((r0.f1_2) this.prefsHolder.c).setValue(Boolean.FALSE);
        } else {
            s8.w_2.q(this.scope, null, new ActionRunnable(this.consent, null, 1), 3);
        }
        return u7.l_2.a;
    }
}
