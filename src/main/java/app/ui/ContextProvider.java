package app.ui;

import android.content.Context;
import app.lambda.DisposableEffectResult;
import checks.Checks;
import functions.Handler2;
import providers.ContextHolder;
import runtime.DisposableScope;

public final class ContextProvider implements Handler2 {

	public final int variant;
	public final ContextHolder holder;

	public ContextProvider(ContextHolder holder, int variant) {
		this.variant = variant;
		this.holder = holder;
	}

	@Override
	public final Object invoke(Object obj) {
		// Variant 0 is a DisposableEffect body returning a result bound to the holder. Any other
		// variant checks the Context for null and returns the holder itself.
		switch (this.variant) {
			case 0:
				Checks.checkParameterNotNull((DisposableScope) obj, "$this$DisposableEffect");
				return new DisposableEffectResult(9, this.holder);
			default:
				Checks.checkParameterNotNull((Context) obj, "it");
				return this.holder;
		}
	}
}
