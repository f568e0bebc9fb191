package app.calc2;

import app.calc.JsOperations;
import app.num.MiscUtils;
import functions.Handler2;
import java.util.List;
import runtime.Checks;
import runtime.MutableRef;

/**
 * The one-argument-pair constructor always selects case 0. The target properties and the ref cell
 * are read at call time, not captured at construction.
 */
public final class Lambda2 implements Handler2 {
	public final int id;

	public final MutableRef ref;

	public final Object target;

	public Lambda2(final MutableRef ref, final Object target) {
		this.id = 0;
		this.ref = ref;
		this.target = target;
	}

	@Override
	public final Object invoke(final Object a) {
		return switch (this.id) {
			case 0 -> {
				final List<?>u = (List<?>) a;
				Checks.requireList(u, "a");
				final Object l = JsOperations.getArgument(0, u);
				yield ((MathOps.subtractFieldFrom(this.target, "pr", JsOperations.toNumber(JsOperations.callFunction(this.ref.value, new Object[] {l})))));
			}
			case 1 -> {
				final List<?>u = (List<?>) a;
				Checks.requireList(u, "a");
				final Object l = JsOperations.getArgument(0, u);
				final Object formatter = CalculatorCatalog.YDT;
				final double perUnit = JsOperations.toNumber(JsOperations.getProperty(this.target, "o"));
				final double c = JsOperations.toNumber(l) * perUnit;
				// The value is l·o·ref/1000 kg. For example, l = 2, o = 250 and ref = 4 give 2 kg.
				final double f = JsOperations.toNumber(this.ref.value) * c / 1000.0;
				yield ((MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(formatter, "format", f)), JsOperations.toJsString(" kg"))));
			}
			case 2 -> {
				final List<?>r = (List<?>) a;
				Checks.requireList(r, "a");
				final Object o = JsOperations.getArgument(0, r);
				final Object label = JsOperations.getElement(o, 0.0);
				final Object lowerBase = JsOperations.getProperty(this.target, "r");
				final double lowerScale = JsOperations.toNumber(this.ref.value);
				// Each bound is r plus an element scaled by ref. For example, r = 60, ref = 100
				// and elements 0.5 and 0.6 give "110 sampai 120 bpm".
				final String from = MathOps.concatNormalized(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", JsOperations.addValues(lowerBase, JsOperations.toNumber(JsOperations.getElement(o, 1.0)) * lowerScale))), JsOperations.toJsString(" sampai "));
				final Object upperBase = JsOperations.getProperty(this.target, "r");
				final double upperScale = JsOperations.toNumber(this.ref.value);
				final Object upper = JsOperations.addValues(upperBase, JsOperations.toNumber(JsOperations.getElement(o, 2.0)) * upperScale);
				yield JsOperations.arrayOf(label, MiscUtils.concat(MathOps.concatNormalized(from, JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", upper))), JsOperations.toJsString(" bpm")));
			}
			default -> {
				final List<?>t = (List<?>) a;
				Checks.requireList(t, "a");
				final Object n = JsOperations.getArgument(0, t);
				// p of 0 or 1 is answered exactly here. Otherwise log(0)·0 would yield NaN in the
				// log sum below.
				if (JsOperations.strictEquals(JsOperations.getProperty(this.target, "p"), 0.0)) yield ((JsOperations.strictEquals(n, 0.0) ? 1.0 : 0.0));
				if (JsOperations.strictEquals(JsOperations.getProperty(this.target, "p"), 1.0)) yield ((JsOperations.strictEquals(n, this.ref.value) ? 1.0 : 0.0));
				// Binomial probability computed through log-gamma
				final double logCoefficient = JsOperations.toNumber(CalculatorCatalog.lanczosLogGamma(JsOperations.addValues(this.ref.value, 1.0))) - JsOperations.toNumber(CalculatorCatalog.lanczosLogGamma(JsOperations.addValues(n, 1.0))) - JsOperations.toNumber(CalculatorCatalog.lanczosLogGamma(JsOperations.toNumber(this.ref.value) - JsOperations.toNumber(n) + 1.0));
				final double successes = JsOperations.toNumber(n);
				final double withSuccesses = StrictMath.log(JsOperations.toNumber(JsOperations.getProperty(this.target, "p"))) * successes + logCoefficient;
				final double failures = JsOperations.toNumber(this.ref.value) - JsOperations.toNumber(n);
				yield ((StrictMath.exp(JsOperations.toNumber(StrictMath.log(JsOperations.toNumber((1.0 - JsOperations.toNumber(JsOperations.getProperty(this.target, "p"))))) * failures + withSuccesses))));
			}
		};
	}

	public Lambda2(final Object target, final MutableRef ref, final int $case) {
		this.id = $case;
		this.target = target;
		this.ref = ref;
	}
}
