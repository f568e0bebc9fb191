// Stand-in for Google Mobile Ads' MobileAds: the SDK is not served here. It answers as an ad service with no
// inventory and uses no network; the README names it.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /** Initialisation completes at once: there is no adapter to start and no server to ask. */
    public static void initialize(Context context) {
    }
}
