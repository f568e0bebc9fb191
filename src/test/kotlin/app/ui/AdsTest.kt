/*
 * Checks how ads behave once MainActivity starts. The first test checks that the ad setup
 * completes and that a full-screen ad load ends with no ad and nothing loading. The second checks
 * that only a calculator screen attaches a banner, placed below its texts. start() waits for
 * AdManager to report ready and then taps past onboarding. banner() searches the view tree for an
 * attached AdView, and the tests read AdManager and AdConfig state directly after the UI settles.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Ads through the stand-in in stubs/ (an ad service with no inventory), as MainActivity starts them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AdsTest {
    /** The program past onboarding, once AdManager's init thread has handed over to the main thread. */
    private fun start(): App {
        val app = App()
        // The wait is capped at five seconds, so a setup that never reports ready makes the
        // assertions fail rather than hang the run.
        val deadline = System.currentTimeMillis() + 5000
        while (!AdManager.sdkReady && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            // Sleeping alone is not enough, because the hand-over is run by the main looper, which
            // only moves when settle() idles it.
            app.settle()
        }
        app.tap("Lewati")
        return app
    }

    /**
     * Depth-first search: a view counts only if it is an AdView attached to a window; otherwise
     * each child is searched in order, the first hit wins, and the result is null when none is
     * found.
     */
    private fun banner(v: View): AdView? = (v as? AdView)?.takeIf { it.isAttachedToWindow }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { banner(g.getChildAt(it)) } }

    @Test
    fun startInitialisesAdsAndAnInterstitialLoadFindsNoAdThenLoadsAgain() {
        start()
        assertTrue(AdConfig.initialized)
        assertTrue(AdConfig.enabled.value)
        // The load that the init started has had its answer: no ad, and nothing loading.
        assertNull(AdManager.pendingAd)
        assertFalse(AdManager.isLoading)
        // A second load is started by hand so it can be seen going from loading to finished;
        // ScreenDump.settle() runs the main looper so its answer arrives.
        AdManager.loadAd()
        assertTrue(AdManager.isLoading)
        ScreenDump.settle()
        assertNull(AdManager.pendingAd)
        assertFalse(AdManager.isLoading)
    }

    @Test
    fun aCalculatorScreenHoldsTheBannerUnderItsContentWhileHomeAndScientificHoldNone() {
        val app = start()
        assertNull("home", banner(app.activity.window.decorView))
        app.tap("Kalkulator ilmiah")
        assertNull("scientific", banner(app.activity.window.decorView))
        app.back()
        app.tap("Kesehatan")
        app.tap("Kalkulator BMI dan berat badan ideal")
        val adView = banner(app.activity.window.decorView)!!
        // AdView measures its AdSize height of 50 dp times the density, rounded, so at a density
        // of 2 the banner is 100 pixels tall.
        assertEquals(Math.round(50 * app.activity.resources.displayMetrics.density), adView.height)
        // Index 1 is the banner's top edge in window pixels, the same coordinates as each node's
        // boundsInWindow checked below.
        val top = IntArray(2).also { adView.getLocationInWindow(it) }[1]
        val texts = app.nodes().filter { SemanticsProperties.Text in it.config }
        // This keeps the next check from passing on an empty list of texts.
        assertTrue(app.screen(), texts.any { "BMI" in ScreenDump.label(it) })
        texts.forEach { assertTrue(ScreenDump.label(it), it.boundsInWindow.bottom <= top) }
    }
}
