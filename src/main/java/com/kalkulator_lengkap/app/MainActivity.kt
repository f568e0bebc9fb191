package com.kalkulator_lengkap.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import app.calc.CalcRegistry
import app.ui.CalcStateKey
import com.google.android.gms.internal.ads.dl

// Titik masuk aplikasi: membangun state, membuka kalkulator dari pintasan, lalu menampilkan layar utama.
class MainActivity : ComponentActivity() {
    lateinit var state: dl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        state = dl(getSharedPreferences("kalkulator", MODE_PRIVATE))
        openShortcut(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openShortcut(intent)
    }

    // A pinned shortcut names its calculator; an id that fails the pattern or is not registered opens nothing.
    private fun openShortcut(intent: Intent?) {
        val id = intent?.getStringExtra(EXTRA_CALC_ID) ?: return
        if (ID_PATTERN.matches(id) && CalcRegistry.byId().containsKey(id)) {
            state.n(CalcStateKey(id, null))
        }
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
