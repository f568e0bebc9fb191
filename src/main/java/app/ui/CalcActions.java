/*
 * Wraps one AppState in a two-argument Kotlin function whose behaviour is fixed by a stored
 * selector. One selector turns an expression and its result string into a history entry; every
 * other selector renders a Compose screen for the same model. Screen callers pass a Composer and a
 * boxed changed-flags Integer, while the history caller passes two strings. The one-argument
 * constructor always builds the history variant, and the three-argument one accepts any selector
 * and ignores its flags argument.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.calc.HistEntry;
import kotlin.collections.CollectionsKt;
import com.kalkulator_lengkap.app.AppState;

/**
 * screen picks the action. Value 1 records a scientific-calculator result in history. The others
 * compose a screen: 0 onboarding, 2 scientific, 3 history, 4 main, 5 favorites, anything else the
 * root screen.
 */
public final class CalcActions implements Function2 {

	/**
	 * Set once at construction, this selector decides how invoke casts its two arguments, so
	 * passing strings to a screen variant (or a Composer to the history variant) fails with
	 * ClassCastException.
	 */
	public final int screen;
	public final AppState model;

	public CalcActions(AppState model) {
		this.screen = 1;
		this.model = model;
	}

	@Override
	public final Object invoke(Object composerOrExpr, Object changedOrResult) {
		switch (this.screen) {
			case 0:
				{
					Composer composer = (Composer) composerOrExpr;
					((Integer) changedOrResult).getClass();
					// The caller's flags are only unboxed, so a null throws, and are then dropped;
					// each screen receives the flag value built from 1 instead.
					int changed = RecomposeScopeImplKt.updateChangedFlags(1);
					CalculatorScreensKt.OnboardingScreen(this.model, composer, changed);
					break;
				}
			case 1:
				{
					String expr = (String) composerOrExpr;
					String result = (String) changedOrResult;
					// A null expression or result throws here, before any entry is built, so
					// history never gets a half-filled record.
					Intrinsics.checkNotNullParameter(expr, "expr");
					Intrinsics.checkNotNullParameter(result, "result");
					// The expression is stored twice, once as the single labelled detail pair and
					// once as its own argument, with the current wall-clock time in milliseconds
					// as the timestamp; the two remaining slots stay null.
					HistEntry entry = new HistEntry("Kalkulator ilmiah", "sci", "Kalkulator ilmiah", "Hasil", result,
							CollectionsKt.listOf(new Pair("Ekspresi", expr)), null, expr, System.currentTimeMillis(), null);
					this.model.addHistory(entry);
					break;
				}
			case 2:
				{
					Composer composer = (Composer) composerOrExpr;
					((Integer) changedOrResult).getClass();
					int changed = RecomposeScopeImplKt.updateChangedFlags(1);
					CalculatorScreensKt.ScientificScreen(this.model, composer, changed);
					break;
				}
			case 3:
				{
					Composer composer = (Composer) composerOrExpr;
					((Integer) changedOrResult).getClass();
					int changed = RecomposeScopeImplKt.updateChangedFlags(1);
					CalculatorScreensKt.HistoryScreen(this.model, composer, changed);
					break;
				}
			case 4:
				{
					Composer composer = (Composer) composerOrExpr;
					((Integer) changedOrResult).getClass();
					int changed = RecomposeScopeImplKt.updateChangedFlags(1);
					HistoryScreenKt.mainScreen(this.model, composer, changed);
					break;
				}
			case 5:
				{
					Composer composer = (Composer) composerOrExpr;
					((Integer) changedOrResult).getClass();
					int changed = RecomposeScopeImplKt.updateChangedFlags(1);
					HistoryScreenKt.favoritesScreen(this.model, composer, changed);
					break;
				}
			default:
				{
					Composer composer = (Composer) composerOrExpr;
					((Integer) changedOrResult).getClass();
					int changed = RecomposeScopeImplKt.updateChangedFlags(1);
					CalculatorScreensKt.mainScreen(this.model, composer, changed);
					break;
				}
		}
		// Every branch returns Unit, which lets one object serve both the Compose content slot and
		// the expression/result callback.
		return Unit.INSTANCE;
	}

	/**
	 * The flags argument is never read; only the model and the selector are kept.
	 */
	public CalcActions(AppState model, int flags, int screen) {
		this.screen = screen;
		this.model = model;
	}
}
