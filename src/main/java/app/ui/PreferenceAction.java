/*
 * No-argument actions on an AppState, chosen by an integer code. Most codes call back(), several
 * switch the selected tab, one empties the history and saves the model, and one records that
 * onboarding is done.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.content.SharedPreferences;
import com.kalkulator_lengkap.app.AppState;

public final class PreferenceAction implements Function0 {

	/**
	 * Codes 0, 1, 2, 8, 9 and any unknown value go back; 4 and 7 both select CalcTab, 5 selects
	 * FavoritesTab and 6 selects ExitTarget.
	 */
	public final int action;
	public final AppState model;

	public PreferenceAction(AppState model, int action) {
		this.action = action;
		this.model = model;
	}

	@Override
	public final Object invoke() {
		switch (this.action) {
			case 0:
				this.model.back();
				break;
			case 1:
				this.model.back();
				break;
			case 2:
				this.model.back();
				break;
			case 3:
				{
					AppState model = this.model;
					model.history.clear();
					// save runs after clear, so whatever it writes reflects the emptied list.
					model.save();
					break;
				}
			case 4:
				this.model.selectTab(CalcTab.INSTANCE);
				break;
			case 5:
				this.model.selectTab(FavoritesTab.INSTANCE);
				break;
			case 6:
				this.model.selectTab(ExitTarget.INSTANCE);
				break;
			case 7:
				this.model.selectTab(CalcTab.INSTANCE);
				break;
			case 8:
				this.model.back();
				break;
			case 9:
				this.model.back();
				break;
			case 10:
				{
					// prefs is cast on use, so a model whose prefs is not a SharedPreferences
					// throws here before the flag is written.
					AppState model = this.model;
					((SharedPreferences) model.prefs).edit().putBoolean("onboarded", true).apply();
					// apply writes the flag in the background, and the in-memory state is switched
					// off at once, so onboarding disappears without waiting for the write.
					model.showOnboarding.setValue(Boolean.FALSE);
					break;
				}
			default:
				this.model.back();
				break;
		}
		return Unit.INSTANCE;
	}
}
