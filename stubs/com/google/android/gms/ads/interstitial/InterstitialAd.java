// Stand-in for Google Mobile Ads' InterstitialAd: the SDK is not served here. It answers as an ad service with no
// inventory and uses no network: every load reports that no ad is available; the README names it.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    /** Answers later on the main thread, as a load does, with a no-fill error. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show for " + adUnitId)));
    }
}
