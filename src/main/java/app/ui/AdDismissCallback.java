/*
 * Resets AdManager's shared state after a full-screen ad closes or fails to show, then requests
 * the next ad.
 */
package app.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissCallback extends FullScreenContentCallback {
    public AdDismissCallback() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Clearing pendingAd first lets loadAd get past its pendingAd != null guard.
        AdManager.pendingAd = null;
        AdManager.isShowing = false;
        AdManager.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        AdManager.pendingAd = null;
        AdManager.isShowing = false;
        AdManager.loadAd();
    }
}
