package app.ui;

import com.google.android.gms.internal.ads.dl;
import functions.TwoArgFunction;
import lang.UnitValue;
import runtime.Composer;
import runtime.ComposerUtils;

import java.util.Map;

/**
 * Composes CalculatorScreen with the stored model, id and initial values.
 */
public final class DualModeCallback implements TwoArgFunction {

	public final int variant;
	public final dl model;
	public final String id;
	public final Map initial;

	public DualModeCallback(dl model, String id, Map initial, int flags, int variant) {
		this.variant = variant;
		this.model = model;
		this.id = id;
		this.initial = initial;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		int variant = this.variant;
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// Both branches make the same call, so variant does not change what is composed.
		switch (variant) {
			case 0:
				{
					int changed = ComposerUtils.updateChangedFlags(1);
					CalculatorScreensKt.CalculatorScreen(this.model, this.id, this.initial, composer, changed);
					break;
				}
			default:
				{
					int changed = ComposerUtils.updateChangedFlags(1);
					CalculatorScreensKt.CalculatorScreen(this.model, this.id, this.initial, composer, changed);
					break;
				}
		}
		return UnitValue.INSTANCE;
	}
}
