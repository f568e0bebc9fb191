package app.ui;

import com.google.android.gms.ads.MobileAds;

/**
 * Body of the thread that AdManager.initialize() starts: the ads SDK initialises off the main
 * thread, then the main handler marks it ready, enables ads and loads the first interstitial.
 */
public final class AdInitTask implements Runnable {
    @Override
    public final void run() {
        MobileAds.initialize(AdManager.appContext);
        AdManager.mainHandler.post(() -> {
            AdManager.sdkReady = true;
            AdManager.adsEnabled.setValue(Boolean.TRUE);
            AdManager.loadAd();
        });
    }
}
