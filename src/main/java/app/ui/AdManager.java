/*
 * Keeps process-wide interstitial ad state in static fields shared with AdLoadCallback and
 * AdDismissCallback. initialize starts AdInitTask on a new thread only once. loadAd requests an
 * ad, and the load callback stores it in pendingAd and clears isLoading. The dismiss callback
 * clears pendingAd and isShowing, then calls loadAd again.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdManager {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static boolean isLoading;
    public static boolean isShowing;
    public static Context appContext;
    /**
     * compareAndSet lets only the first initialize call, from any thread, start the task.
     */
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);
    public static String adUnitId = "";
    /**
     * Compose state that starts false, so loadAd does nothing until something sets it to true.
     */
    public static final MutableState<Boolean> adsEnabled = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public static InterstitialAd pendingAd;
    public static boolean sdkReady;
    public static int retryLimit = 5;
    public static String pendingLabel = "";

    public static void initialize() {
        if (!initStarted.compareAndSet(false, true)) {
            return;
        }
        new Thread(new AdInitTask()).start();
    }

    // Starts loading an ad only when ads are enabled and none is loaded or loading yet
    public static void loadAd() {
        if (!((Boolean) adsEnabled.getValue()) || isLoading || pendingAd != null || adUnitId.length() == 0) {
            return;
        }
        // Set before the request so that a repeat call made before the callback fires returns
        // early.
        isLoading = true;
        Context context = appContext;
        // appContext must be set before this point, or a Kotlin uninitialized-property exception
        // is thrown.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        String str = adUnitId;
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        InterstitialAd.load(
                context,
                str,
                requestBuilder.build(),
                new AdLoadCallback()
        );
    }
}
