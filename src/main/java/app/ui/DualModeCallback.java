/*
 * Adapts KalkulatorScreen to a Composer-and-flags function. invoke unboxes the caller's flags and
 * then composes the screen with the stored model, id and initial map, passing a changed value
 * built from 1 instead of the caller's flags.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import com.kalkulator_lengkap.app.AppState;

import java.util.Map;

/**
 * Composes KalkulatorScreen with the stored model, id and initial values.
 */
public final class DualModeCallback implements Function2 {

	/**
	 * Both branches make the same call, so every variant value composes the same screen.
	 */
	public final int variant;
	public final AppState model;
	public final String id;
	public final Map initial;

	/**
	 * The flags argument is not stored or read.
	 */
	public DualModeCallback(AppState model, String id, Map initial, int flags, int variant) {
		this.variant = variant;
		this.model = model;
		this.id = id;
		this.initial = initial;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		int variant = this.variant;
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).getClass();
		switch (variant) {
			case 0:
				{
					int changed = RecomposeScopeImplKt.updateChangedFlags(1);
					CalculatorScreensKt.KalkulatorScreen(this.model, this.id, this.initial, composer, changed);
					break;
				}
			default:
				{
					int changed = RecomposeScopeImplKt.updateChangedFlags(1);
					CalculatorScreensKt.KalkulatorScreen(this.model, this.id, this.initial, composer, changed);
					break;
				}
		}
		return Unit.INSTANCE;
	}
}
