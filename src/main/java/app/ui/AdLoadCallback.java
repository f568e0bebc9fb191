/*
 * Records the result of an interstitial load in AdManager's static fields and clears isLoading so
 * loadAd may run again.
 */
package app.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public AdLoadCallback() {
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        AdManager.pendingAd = ad;
        AdManager.isLoading = false;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // A failed load leaves no ad, and nothing here retries.
        AdManager.pendingAd = null;
        AdManager.isLoading = false;
    }
}
