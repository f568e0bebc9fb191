package app.ui;

import android.content.Context;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import com.google.android.gms.ads.AdView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContextProvider implements Function1 {

	public final int variant;
	public final AdView holder;

	public ContextProvider(AdView holder, int variant) {
		this.variant = variant;
		this.holder = holder;
	}

	@Override
	public final Object invoke(Object obj) {
		// Variant 0 is the ad banner's DisposableEffect body: its result destroys the AdView on
		// dispose. Any other variant is the AndroidView factory: it checks the Context for null and
		// returns the AdView itself.
		switch (this.variant) {
			case 0:
				Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
				return (DisposableEffectResult) this.holder::destroy;
			default:
				Intrinsics.checkNotNullParameter((Context) obj, "it");
				return this.holder;
		}
	}
}
