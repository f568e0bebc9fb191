/*
 * Click handler that either finishes onboarding or moves the pager on. With onboardedFlag true, it
 * stores 'onboarded' in AppState's prefs and hides the onboarding UI. Otherwise it launches
 * ActionRunnable code 1 on the consent pager in scope.
 */
package app.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.pager.PagerState;
import kotlin.Unit;

import android.content.SharedPreferences;

import com.kalkulator_lengkap.app.AppState;

public final class OnboardingFinisher implements Function0 {
    public final boolean onboardedFlag;
    public final AppState prefsHolder;
    public final CoroutineScope scope;
    public final PagerState consent;

    public OnboardingFinisher(boolean z, AppState dlVar, CoroutineScope scope, PagerState consentState) {
        this.onboardedFlag = z;
        this.prefsHolder = dlVar;
        this.scope = scope;
        this.consent = consentState;
    }

    @Override
    public final Object invoke() {
        if (this.onboardedFlag) {
            ((SharedPreferences) this.prefsHolder.prefs).edit().putBoolean("onboarded", true).apply();
            // apply writes to disk in the background, but showOnboarding updates the UI at once
            // without waiting for that write.
            this.prefsHolder.showOnboarding.setValue(Boolean.FALSE);
        } else {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionRunnable(this.consent, null, 1));
        }
        return Unit.INSTANCE;
    }
}
