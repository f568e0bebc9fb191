// Stand-in for Google Mobile Ads' FullScreenContentCallback: the SDK is not served here. It answers as an ad
// service with no inventory and uses no network, so no full-screen ad ever calls it; the README names it.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError adError);
}
