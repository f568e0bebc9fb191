package app.ui

import androidx.compose.runtime.State

// What the ad banner reads: the ready flag and enabled state that AdManager's init sets, and the
// banner's own unit id (the interstitial's is AdManager.adUnitId).
object AdConfig {
    val initialized: Boolean get() = AdManager.sdkReady
    val enabled: State<Boolean> get() = AdManager.adsEnabled
    var bannerUnitId: String = ""
}
