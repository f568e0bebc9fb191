/*
 * Packs several one-argument callbacks into one Function1, choosing among them by id: branches 0,
 * 1, 2 and 4, plus a default that any other id reaches, 3 included. Each callback combines the
 * shared Ref.ObjectRef cell with a fixed target, which is either an object whose properties pr, o,
 * r or p feed the result, or a mode string in branch 4. The two-argument constructor always sets
 * id 0. The three-argument one takes the id explicitly.
 */
package app.calc2;

import app.calc.JsOperations;
import app.calc.Undefined;
import app.num.MiscUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import java.util.List;

public final class Lambda2 implements Function1 {
	public final int id;

	public final Ref.ObjectRef ref;

	/**
	 * Object read for properties in branches 0, 1, 2 and default, and the mode string in branch 4.
	 */
	public final Object target;

	public Lambda2(final Ref.ObjectRef ref, final Object target) {
		this.id = 0;
		this.ref = ref;
		this.target = target;
	}

	@Override
	public final Object invoke(final Object a) {
		return switch (this.id) {
			case 0 -> {
				final List<?>u = (List<?>) a;
				Intrinsics.checkNotNullParameter(u, "a");
				final Object l = JsOperations.elementAt(0, u);
				// Calls the function stored in ref with element 0, converts the result to a
				// number, and passes it to subtractFieldFrom together with target and the field
				// name "pr".
				yield ((MathOps.subtractFieldFrom(this.target, "pr", JsOperations.toNumber(JsOperations.callFunction(this.ref.element, new Object[] {l})))));
			}
			case 1 -> {
				final List<?>u = (List<?>) a;
				Intrinsics.checkNotNullParameter(u, "a");
				final Object l = JsOperations.elementAt(0, u);
				final Object formatter = CalculatorCatalog.YDT;
				final double perUnit = JsOperations.toNumber(JsOperations.getProperty(this.target, "o"));
				final double c = JsOperations.toNumber(l) * perUnit;
				// Mass is ref × element × target.o / 1000: for ref 3, element 2 and o 500 that
				// gives 3, shown as YDT's format followed by " kg".
				final double f = JsOperations.toNumber(this.ref.element) * c / 1000.0;
				yield ((MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(formatter, "format", f)), JsOperations.toJsString(" kg"))));
			}
			case 2 -> {
				final List<?>r = (List<?>) a;
				Intrinsics.checkNotNullParameter(r, "a");
				final Object o = JsOperations.elementAt(0, r);
				final Object label = JsOperations.getProperty(o, 0.0);
				final Object lowerBase = JsOperations.getProperty(this.target, "r");
				final double lowerScale = JsOperations.toNumber(this.ref.element);
				// Lower bound is target.r + o[1] × ref. For r 60, ref 1.5 and o[1] 10 the
				// formatter receives 75.
				final String from = MathOps.concatNormalized(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", JsOperations.addValues(lowerBase, JsOperations.toNumber(JsOperations.getProperty(o, 1.0)) * lowerScale))), JsOperations.toJsString(" sampai "));
				final Object upperBase = JsOperations.getProperty(this.target, "r");
				final double upperScale = JsOperations.toNumber(this.ref.element);
				final Object upper = JsOperations.addValues(upperBase, JsOperations.toNumber(JsOperations.getProperty(o, 2.0)) * upperScale);
				// Returns [o[0], lower + " sampai " + upper + " bpm"], where the upper bound uses
				// o[2] on the same base and scale.
				yield JsOperations.createArray(label, MiscUtils.concat(MathOps.concatNormalized(from, JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.boundHost, "format", upper))), JsOperations.toJsString(" bpm")));
			}
			case 4 -> {
				// One letter of a gematria sum: ord adds A=1 … Z=26, rev adds A=26 … Z=1, red adds the
				// Pythagorean reduction 1 to 9.
				Ref.ObjectRef total = this.ref;
				String mode = (String) this.target;
				List arguments = (List) a;
				// Code point minus 64, so "C" (67) gives 3, which rev turns into 24. Any mode
				// other than ord or rev takes the reduction, which maps "K" (11) to (10 % 9) + 1 =
				// 2.
				double value = JsOperations.toNumber(JsOperations.invokeMethod(JsOperations.elementAt(0, arguments), "charCodeAt", 0.0)) - 64.0;
				Double letterIndex = value;
				Object previous = total.element;
				if (!JsOperations.strictEquals(mode, "ord")) {
					if (JsOperations.strictEquals(mode, "rev")) {
						value = 27.0 - JsOperations.toNumber(letterIndex);
					} else {
						value = (JsOperations.toNumber(letterIndex) - 1.0) % 9.0 + 1.0;
					}
				}
				// Adds the letter's value onto the shared running total, which the caller reads
				// after all letters are processed.
				total.element = JsOperations.addValues(previous, value);
				yield Undefined.INSTANCE;
			}
			default -> {
				final List<?>t = (List<?>) a;
				Intrinsics.checkNotNullParameter(t, "a");
				final Object n = JsOperations.elementAt(0, t);
				// Degenerate probabilities are answered exactly: with p 0 only zero successes has
				// probability 1, and with p 1 only n = ref.element does.
				if (JsOperations.strictEquals(JsOperations.getProperty(this.target, "p"), 0.0)) yield ((JsOperations.strictEquals(n, 0.0) ? 1.0 : 0.0));
				if (JsOperations.strictEquals(JsOperations.getProperty(this.target, "p"), 1.0)) yield ((JsOperations.strictEquals(n, this.ref.element) ? 1.0 : 0.0));
				// Binomial probability computed through log-gamma
				final double logCoefficient = JsOperations.toNumber(CalculatorCatalog.lanczosLogGamma(JsOperations.addValues(this.ref.element, 1.0))) - JsOperations.toNumber(CalculatorCatalog.lanczosLogGamma(JsOperations.addValues(n, 1.0))) - JsOperations.toNumber(CalculatorCatalog.lanczosLogGamma(JsOperations.toNumber(this.ref.element) - JsOperations.toNumber(n) + 1.0));
				final double successes = JsOperations.toNumber(n);
				final double withSuccesses = StrictMath.log(JsOperations.toNumber(JsOperations.getProperty(this.target, "p"))) * successes + logCoefficient;
				final double failures = JsOperations.toNumber(this.ref.element) - JsOperations.toNumber(n);
				// Example: ref 3 trials, n 2 and p 0.5 give a coefficient of 3 and 0.5² × 0.5¹ =
				// 0.125, so the branch yields 0.375.
				yield ((StrictMath.exp(JsOperations.toNumber(StrictMath.log(JsOperations.toNumber((1.0 - JsOperations.toNumber(JsOperations.getProperty(this.target, "p"))))) * failures + withSuccesses))));
			}
		};
	}

	public Lambda2(final Object target, final Ref.ObjectRef ref, final int $case) {
		this.id = $case;
		this.target = target;
		this.ref = ref;
	}
}
