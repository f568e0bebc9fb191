// Stand-in for Google Mobile Ads' AdRequest: the SDK is not served here. It answers as an ad service with no
// inventory and uses no network; the README names it.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The code of a load that found no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
