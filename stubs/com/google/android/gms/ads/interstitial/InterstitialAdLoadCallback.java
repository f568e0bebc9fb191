// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: the SDK is not served here. It answers as an ad
// service with no inventory and uses no network; the README names it.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd interstitialAd);

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}
