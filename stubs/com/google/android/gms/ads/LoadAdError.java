// Stand-in for Google Mobile Ads' LoadAdError: the SDK is not served here. It answers as an ad service with no
// inventory and uses no network; the README names it.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
