/*
 * Zero-argument callback that, depending on actionId, starts a coroutine in scope that runs an
 * ActionRunnable built from the consent PagerState and a numeric code. Mode 0 launches code 0
 * unconditionally and returns Unit. The other modes first ask the pager whether it can scroll,
 * launch only if it can, and return that answer as a Boolean.
 */
package app.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.pager.PagerState;
import kotlin.Unit;

public final class ActionRunner implements Function0 {
    /**
     * Picks the branch in invoke: 0, 1, 2 and 3 have their own cases, and any other value falls to
     * the default, which behaves like 2.
     */
    public final int actionId;
    public final CoroutineScope scope;
    public final PagerState consent;

    /**
     * Always sets actionId to 0, so instances from this constructor launch without any scroll
     * check.
     */
    public ActionRunner(CoroutineScope scope, PagerState consent) {
        this.actionId = 0;
        this.scope = scope;
        this.consent = consent;
    }

    /**
     * Takes the pager before the scope, unlike the two-argument constructor.
     */
    public ActionRunner(PagerState consent, CoroutineScope scope, int i) {
        this.actionId = i;
        this.consent = consent;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // launch returns at once and the coroutine runs later on the scope's dispatcher.
                // EmptyCoroutineContext adds nothing to the scope's context.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionRunnable(this.consent, null, 0));
                return Unit.INSTANCE;
            case 1:
                PagerState consentState = this.consent;
                // Modes 1 and 3 check the backward direction. On the first page
                // getCanScrollBackward is false, so nothing is launched and false is returned.
                boolean z = consentState.getCanScrollBackward();
                if (z) {
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionRunnable(consentState, null, 2));
                    z = true;
                }
                return Boolean.valueOf(z);
            case 2:
                PagerState consentState2 = this.consent;
                boolean zIsAdsAllowed = consentState2.getCanScrollForward();
                if (zIsAdsAllowed) {
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionRunnable(consentState2, null, 3));
                    zIsAdsAllowed = true;
                }
                return Boolean.valueOf(zIsAdsAllowed);
            case 3:
                PagerState consentState3 = this.consent;
                boolean z2 = consentState3.getCanScrollBackward();
                if (z2) {
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionRunnable(consentState3, null, 2));
                    z2 = true;
                }
                return Boolean.valueOf(z2);
            default:
                PagerState consentState4 = this.consent;
                boolean zIsAdsAllowed2 = consentState4.getCanScrollForward();
                if (zIsAdsAllowed2) {
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionRunnable(consentState4, null, 3));
                    zIsAdsAllowed2 = true;
                }
                return Boolean.valueOf(zIsAdsAllowed2);
        }
    }
}
