package com.kalkulator_lengkap.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import app.calc.CalcRegistry
import app.calc.ScientificState
import app.ui.AdConfig
import app.ui.AdManager
import app.ui.AppTheme
import app.ui.CalcActions
import app.ui.CalcStateKey
import app.ui.VisibilityGate
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

// Titik masuk aplikasi: membangun state, membuka kalkulator dari pintasan, lalu menampilkan layar utama.
class MainActivity : ComponentActivity() {
    lateinit var state: AppState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        state = AppState(getSharedPreferences("kalkulator", MODE_PRIVATE))
        // Each scientific result is recorded in the history (CalcActions kind 1).
        state.scientific = ScientificState(CalcActions(state), state.scientificTick)
        openShortcut(intent)
        startAds()
        // CalcActions with any kind above 5 composes the root screen.
        setContent { AppTheme.ProvideTheme(rememberComposableLambda(-1, true, CalcActions(state, 0, 6)), currentComposer, 0) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openShortcut(intent)
    }

    // A pinned shortcut names its calculator; an id that fails the pattern or is not registered opens nothing.
    private fun openShortcut(intent: Intent?) {
        val id = intent?.getStringExtra(EXTRA_CALC_ID) ?: return
        if (ID_PATTERN.matches(id) && CalcRegistry.byId().containsKey(id)) {
            state.open(CalcStateKey(id, null))
        }
    }

    // Ads start once the consent flow allows requests; the unit ids are placeholders.
    private fun startAds() {
        AdManager.appContext = applicationContext
        AdManager.adUnitId = "ca-app-pub-0000000000000000/0000000001"
        AdConfig.bannerUnitId = "ca-app-pub-0000000000000000/0000000002"
        val consent = UserMessagingPlatform.getConsentInformation(this)
        val gate = VisibilityGate(consent)
        consent.requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(), {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { gate.checkAndRefresh() }
        }, { gate.checkAndRefresh() })
        gate.checkAndRefresh()
    }

    companion object {
        @JvmField
        val ID_PATTERN = Regex("[a-z0-9]+")
        const val EXTRA_CALC_ID = "calc_id"

        // The intent of a pinned shortcut: opens this activity on the calculator.
        @JvmStatic
        fun shortcutIntent(context: Context, id: String): Intent =
            Intent(context, MainActivity::class.java)
                .setAction(Intent.ACTION_VIEW)
                .putExtra(EXTRA_CALC_ID, id)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}
