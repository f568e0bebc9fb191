package app.ui;

import app.calc.HistEntry;
import checks.Checks;
import collect.DateMath;
import com.google.android.gms.internal.ads.dl;
import functions.TwoArgFunction;
import lang.KeyValue;
import lang.UnitValue;
import runtime.Composer;
import runtime.ComposerUtils;

/**
 * screen picks the action. Value 1 records a scientific-calculator result in history. The others
 * compose a screen: 0 onboarding, 2 scientific, 3 history, 4 main, 5 favorites, anything else the
 * result view.
 */
public final class CalcActions implements TwoArgFunction {

	public final int screen;
	public final dl model;

	/**
	 * The one-argument constructor always selects the history-recording branch.
	 */
	public CalcActions(dl model) {
		this.screen = 1;
		this.model = model;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (this.screen) {
			case 0:
				{
					Composer composer = (Composer) obj;
					((Integer) obj2).getClass();
					// The caller's changed flags are dropped. Each screen call gets
					// updateChangedFlags(1).
					int changed = ComposerUtils.updateChangedFlags(1);
					CalculatorScreensKt.OnboardingScreen(this.model, composer, changed);
					break;
				}
			case 1:
				{
					String str = (String) obj;
					String str2 = (String) obj2;
					Checks.checkParameterNotNull(str, "expr");
					Checks.checkParameterNotNull(str2, "result");
					// The expression is stored twice, as the "Ekspresi" field and as a separate
					// argument. The entry is stamped with the current time in milliseconds.
					HistEntry entry = new HistEntry("Kalkulator ilmiah", "sci", "Kalkulator ilmiah", "Hasil", str2,
							DateMath.mapOf(new KeyValue("Ekspresi", str)), null, str, System.currentTimeMillis(), null);
					this.model.a(entry);
					break;
				}
			case 2:
				{
					Composer composer = (Composer) obj;
					((Integer) obj2).getClass();
					int changed = ComposerUtils.updateChangedFlags(1);
					CalculatorScreensKt.ScientificScreen(this.model, composer, changed);
					break;
				}
			case 3:
				{
					Composer composer = (Composer) obj;
					((Integer) obj2).getClass();
					int changed = ComposerUtils.updateChangedFlags(1);
					HomeScreensKt.HistoryScreen(this.model, composer, changed);
					break;
				}
			case 4:
				{
					Composer composer = (Composer) obj;
					((Integer) obj2).getClass();
					int changed = ComposerUtils.updateChangedFlags(1);
					HomeScreensKt.mainScreen(this.model, composer, changed);
					break;
				}
			case 5:
				{
					Composer composer = (Composer) obj;
					((Integer) obj2).getClass();
					int changed = ComposerUtils.updateChangedFlags(1);
					CalculatorScreensKt.favoritesScreen(this.model, composer, changed);
					break;
				}
			default:
				{
					Composer composer = (Composer) obj;
					((Integer) obj2).getClass();
					int changed = ComposerUtils.updateChangedFlags(1);
					CalculatorScreensKt.ResultContent(this.model, composer, changed);
					break;
				}
		}
		return UnitValue.INSTANCE;
	}

	public CalcActions(dl model, int flags, int screen) {
		this.screen = screen;
		this.model = model;
	}
}
