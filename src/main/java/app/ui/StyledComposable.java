/*
 * Composes WelcomeScreen with three stored integers. The caller's changed flags are unboxed and
 * dropped, and a value built from 439 is passed instead.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class StyledComposable implements Function2 {

	public final int first;
	public final int second;
	public final int third;

	/**
	 * The flags argument is not kept.
	 */
	public StyledComposable(int first, int second, int third, int flags) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public final Object invoke(Object obj, Object changedArg) {
		Composer composer = (Composer) obj;
		((Integer) changedArg).getClass();
		int changed = RecomposeScopeImplKt.updateChangedFlags(439);
		CalculatorScreensKt.WelcomeScreen(this.first, this.second, this.third, composer, changed);
		return Unit.INSTANCE;
	}
}
