// Stand-in for Google Mobile Ads' AdSize: the SDK is not served here. It answers as an ad service with no
// inventory and uses no network; the README names it.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The width asked for, in dp, at the standard banner height of 50 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }

    /** The height in dp. */
    public int getHeight() {
        return height;
    }
}
