package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;

import android.content.SharedPreferences;
import com.google.android.gms.internal.ads.dl;

public final class PreferenceAction implements Function0 {

	public final int action;
	public final dl model;

	public PreferenceAction(dl model, int action) {
		this.action = action;
		this.model = model;
	}

	@Override
	public final Object invoke() {
		// Codes 0, 1, 2, 8, 9 and any code above 10 all call b(). Codes 4 and 7 both switch to
		// CalcTab.
		switch (this.action) {
			case 0:
				this.model.b();
				break;
			case 1:
				this.model.b();
				break;
			case 2:
				this.model.b();
				break;
			case 3:
				{
					dl model = this.model;
					((SnapshotStateList) model.f).clear();
					// The list is emptied first, so p() runs on an empty list.
					model.p();
					break;
				}
			case 4:
				this.model.t(CalcTab.INSTANCE);
				break;
			case 5:
				this.model.t(FavoritesTab.INSTANCE);
				break;
			case 6:
				this.model.t(ExitTarget.INSTANCE);
				break;
			case 7:
				this.model.t(CalcTab.INSTANCE);
				break;
			case 8:
				this.model.b();
				break;
			case 9:
				this.model.b();
				break;
			case 10:
				{
					dl model = this.model;
					((SharedPreferences) model.b).edit().putBoolean("onboarded", true).apply();
					((MutableState) model.c).setValue(Boolean.FALSE);
					break;
				}
			default:
				this.model.b();
				break;
		}
		return Unit.INSTANCE;
	}
}
