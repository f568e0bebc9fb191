/*
 * Bundles fifteen one-argument callbacks into one Function1, and the id fixed at construction
 * picks which one invoke runs. Each branch casts its argument to a List, and most of them read
 * element 0 through JavaScript-style helpers from JsOperations. The two Ref.ObjectRef cells are
 * shared with whoever built the lambda. Writes a branch makes through first or second, such as
 * pushes, running totals, counters or a cursor, are therefore seen by the caller and by later
 * calls of the same lambda.
 */
package app.calc2;

import app.calc.JsOperations;
import app.calc.Undefined;
import app.num.MiscUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import java.util.List;

public final class Lambda implements Function1 {
	/**
	 * Selects the switch branch in invoke, and any value outside 0 to 13 lands in the default
	 * cursor branch.
	 */
	public final int id;

	/**
	 * Shared cell whose element each branch treats differently: a lookup object, a list, a
	 * function, a running remainder, a weight or a source array.
	 */
	public final Ref.ObjectRef first;

	/**
	 * Second shared cell, often the output that a branch pushes to or overwrites.
	 */
	public final Ref.ObjectRef second;

	public Lambda(final Ref.ObjectRef first, final Ref.ObjectRef second, final int $case) {
		this.id = $case;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object invoke(final Object a) {
		return switch (this.id) {
			case 0 -> {
				final List<?>d = (List<?>) a;
				Intrinsics.checkNotNullParameter(d, "a");
				final Object v = JsOperations.elementAt(0, d);
				// A falsy first[v] (missing, zero or empty) adds nothing. A value of 2 pushes the
				// pair ["Genotipe " + v, "50%"], since 2 × 25 = 50.
				if (JsOperations.toBoolean(JsOperations.getProperty(this.first.element, v))) {
					JsOperations.invokeMethod(this.second.element, "push", JsOperations.createArray(MiscUtils.concat(JsOperations.toJsString("Genotipe "), JsOperations.toJsString(v)), MiscUtils.concat(JsOperations.toJsString(JsOperations.toNumber(JsOperations.getProperty(this.first.element, v)) * 25.0), JsOperations.toJsString("%"))));
				}
				yield Undefined.INSTANCE;
			}
			case 1 -> {
				final List<?>d = (List<?>) a;
				Intrinsics.checkNotNullParameter(d, "a");
				final Object v = JsOperations.elementAt(0, d);
				final Object s = JsOperations.invokeMethod(this.first.element, "indexOf", v);
				// Looks v up in first, and only when the comparison coded 2 between that index and
				// -1 fails does it search second instead.
				yield !JsOperations.compareRelational(2, s, (-1.0)) ? JsOperations.invokeMethod(this.second.element, "indexOf", v) : s;
			}
			case 2 -> {
				final List<?>d = (List<?>) a;
				Intrinsics.checkNotNullParameter(d, "a");
				final Object v = JsOperations.elementAt(0, d);
				final Object s = JsOperations.callFunction(this.first.element, new Object[] {v});
				// A falsy result from the first function records v in second, and v itself is then
				// returned in place of the falsy result.
				if (!JsOperations.toBoolean(s)) JsOperations.invokeMethod(this.second.element, "push", v);
				yield JsOperations.toBoolean(s) ? s : v;
			}
			case 3 -> {
				final List<?>d = (List<?>) a;
				Intrinsics.checkNotNullParameter(d, "a");
				final Object v = JsOperations.elementAt(0, d);
				// Repeats while the comparison coded 3 between the remaining amount and v[0]
				// holds. Each pass appends v[1] to second and takes v[0] off first, and because
				// both live in shared cells the remainder carries into the call for the next pair.
				while (JsOperations.compareRelational(3, this.first.element, JsOperations.getProperty(v, 0.0))) {
					this.second.element = JsOperations.addValues(this.second.element, JsOperations.getProperty(v, 1.0));
					this.first.element = (JsOperations.toNumber(this.first.element) - JsOperations.toNumber(JsOperations.getProperty(v, 0.0)));
				}
				yield Undefined.INSTANCE;
			}
			case 4 -> {
				final List<?>d = (List<?>) a;
				Intrinsics.checkNotNullParameter(d, "a");
				final Object v = JsOperations.elementAt(0, d);
				final double diff = JsOperations.toNumber(this.first.element) - JsOperations.toNumber(JsOperations.getProperty(v, 0.0));
				final Object mag = (Math.abs(JsOperations.toNumber(Double.valueOf(diff))));
				// Keeps in second the best pair [v[1], distance] seen so far. A candidate must
				// pass the comparison coded 1 against its own limit v[2]. It replaces the stored
				// pair when second is still falsy or when it passes the comparison coded 0 against
				// the stored distance second[1].
				if (JsOperations.compareRelational(1, mag, JsOperations.getProperty(v, 2.0)) && (!JsOperations.toBoolean(this.second.element) || JsOperations.compareRelational(0, mag, JsOperations.getProperty(this.second.element, 1.0)))) this.second.element = JsOperations.createArray(JsOperations.getProperty(v, 1.0), mag);
				yield Undefined.INSTANCE;
			}
			case 5 -> {
				final List<?>e = (List<?>) a;
				Intrinsics.checkNotNullParameter(e, "a");
				final Object d = JsOperations.elementAt(0, e);
				final Object i = JsOperations.elementAt(1, e);
				final Object s = CalculatorCatalog.YDT;
				final double w = JsOperations.toNumber(this.first.element);
				final Object t = this.second.element;
				// The exponent is the element index plus one, so element i divides by second to
				// the power i + 1.
				final Object exp = JsOperations.addValues(i, 1.0);
				final double b = JsOperations.toNumber(t);
				final double p = JsOperations.toNumber(exp);
				// Power with JavaScript Math.pow semantics
				double q;
				if ((Double.isNaN(p))) q = Double.NaN;
				else if (p == 0.0) q = (1.0);
				else if ((b == 1.0 || b == (-1.0)) && (Double.isInfinite(p))) q = Double.NaN;
				else q = ((StrictMath.pow(b, p)));
				// Example: first 1000, second 10 and index 1 give q = 100, so the pair is [d,
				// YDT.format(10)].
				yield JsOperations.createArray(d, JsOperations.invokeMethod(s, "format", w / q));
			}
			case 6 -> {
				final List<?>s = (List<?>) a;
				Intrinsics.checkNotNullParameter(s, "a");
				final Object k = JsOperations.elementAt(0, s);
				final Object p = MiscUtils.subtractObjectFrom(JsOperations.elementAt(1, s), JsOperations.toNumber(this.first.element));
				// Coefficients whose magnitude is below 1e-12 count as zero and produce no term at
				// all.
				if (!((Math.abs(JsOperations.toNumber(k))) < 1.0E-12)) {
					final Object x = (Math.abs(JsOperations.toNumber(k)));
					// The coefficient text is left out when its magnitude is exactly 1 and the
					// power passes the comparison coded 2 against 0, so that a bare variable is
					// written instead.
					final Object c = (JsOperations.strictEquals(x, 1.0) && JsOperations.compareRelational(2, p, 0.0) ? "" : JsOperations.invokeMethod(CalculatorCatalog.YDT, "format", x));
					final Object u = this.second.element;
					// The comparison coded 0 of k against 0 selects the minus sign U+2212, and
					// every other case gets "+ ".
					final String term = MathOps.concatNormalized(JsOperations.toJsString(JsOperations.compareRelational(0, k, 0.0) ? "\u2212 " : "+ "), JsOperations.toJsString(c));
					// No "x" is written unless the power passes the comparison coded 2 against 0,
					// and the "^p" suffix is added only when it also passes that comparison
					// against 1.
					final String t = JsOperations.compareRelational(2, p, 0.0) ? MiscUtils.concat(JsOperations.toJsString("x"), JsOperations.toJsString(JsOperations.compareRelational(2, p, 1.0) ? MiscUtils.concat(JsOperations.toJsString("^"), JsOperations.toJsString(p)) : "")) : "";
					JsOperations.invokeMethod(u, "push", MiscUtils.concat(term, JsOperations.toJsString(t)));
				}
				yield Undefined.INSTANCE;
			}
			case 7 -> {
				final List<?>m = (List<?>) a;
				Intrinsics.checkNotNullParameter(m, "a");
				final Object n = JsOperations.elementAt(0, m);
				final Object target = this.first.element;
				// Label is n, then " siklus (", then baseDate's formatting of n × 1.5, then " jam
				// tidur)". For n = 5 the formatter receives 7.5.
				final String cycles = MathOps.concatNormalized(JsOperations.toJsString(n), JsOperations.toJsString(" siklus ("));
				final String label = MiscUtils.concat(MathOps.concatNormalized(cycles, JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", MiscUtils.multiplyObject(n, 1.5)))), JsOperations.toJsString(" jam tidur)"));
				// Counts backwards from second: with second 1380 and n 5, the time is 1380 − 450 −
				// 15 = 915 before formatMinutesOfDay formats it.
				final Object time = CalculatorCatalog.formatMinutesOfDay(JsOperations.toNumber(this.second.element) - JsOperations.toNumber(n) * (90.0) - (15.0));
				JsOperations.invokeMethod(target, "push", new Object[] {JsOperations.createArray(label, time)});
				yield Undefined.INSTANCE;
			}
			case 8 -> {
				final List<?>m = (List<?>) a;
				Intrinsics.checkNotNullParameter(m, "a");
				final Object n = JsOperations.elementAt(0, m);
				final Object target = this.first.element;
				final String cycles = MathOps.concatNormalized(JsOperations.toJsString(n), JsOperations.toJsString(" siklus ("));
				final String label = MiscUtils.concat(MathOps.concatNormalized(cycles, JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.baseDate, "format", MiscUtils.multiplyObject(n, 1.5)))), JsOperations.toJsString(" jam tidur)"));
				// Mirror of branch 7 that counts forward instead: with second 420 and n 5, the
				// value is 420 + 15 + 450 = 885.
				final Object time = CalculatorCatalog.formatMinutesOfDay(JsOperations.addValues(JsOperations.addValues(this.second.element, (15.0)), JsOperations.toNumber(n) * (90.0)));
				JsOperations.invokeMethod(target, "push", new Object[] {JsOperations.createArray(label, time)});
				yield Undefined.INSTANCE;
			}
			case 9 -> {
				final List<?>k = (List<?>) a;
				Intrinsics.checkNotNullParameter(k, "a");
				final Object n = JsOperations.elementAt(0, k);
				// Rewrites n.s in place as s + first × s × fraction(second[1], second[0]), using
				// the fraction helpers from CalculatorCatalog all the way through.
				JsOperations.setProperty(n, "s", CalculatorCatalog.addFractions(JsOperations.getProperty(n, "s"), CalculatorCatalog.multiplyFractions(this.first.element, CalculatorCatalog.multiplyFractions(JsOperations.getProperty(n, "s"), CalculatorCatalog.makeFraction(JsOperations.getProperty(this.second.element, 1.0), JsOperations.getProperty(this.second.element, 0.0))))));
				yield Undefined.INSTANCE;
			}
			case 10 -> {
				final List<?>p = (List<?>) a;
				Intrinsics.checkNotNullParameter(p, "a");
				final Object t = JsOperations.elementAt(0, p);
				final Object q = JsOperations.elementAt(1, p);
				final double s = JsOperations.toNumber(t);
				final double f = JsOperations.toNumber(this.first.element);
				final double e = s * f;
				final double j = JsOperations.toNumber(JsOperations.getProperty(this.second.element, q));
				final double h = 1.0;
				final double k = JsOperations.toNumber(this.first.element);
				final double l = h - k;
				// Weighted blend t × w + (1 − w) × second[q] with weight w = first. For w = 0.3, t
				// = 10 and second[q] = 20 the result is 3 + 14 = 17.
				yield e + (l * j);
			}
			case 11 -> {
				final List<?>b = (List<?>) a;
				Intrinsics.checkNotNullParameter(b, "a");
				final Object i = JsOperations.elementAt(0, b);
				final Object e = this.first.element;
				final Object d = JsOperations.getProperty(e, i);
				// A falsy count, such as a missing key, starts from 0, so the first sighting of i
				// stores 1.
				JsOperations.setProperty(e, i, ((JsOperations.addValues((!JsOperations.toBoolean(d) ? 0.0 : d), 1.0))));
				final Object best = this.second.element;
				final Object count = JsOperations.getProperty(this.first.element, i);
				final Object[] f = new Object[] {(best), (count)};
				// Maximum of both values, NaN as soon as one of them is NaN
				double f0 = Double.NEGATIVE_INFINITY;
				for (Object value : f) {
					final double p = JsOperations.toNumber(value);
					if ((Double.isNaN(p))) {
						f0 = (Double.NaN);
						break;
					}
					if (p > f0) f0 = (p);
				}
				// Second ends up holding the largest count seen so far across calls, as a double.
				this.second.element = (f0);
				yield Undefined.INSTANCE;
			}
			case 12 -> {
				final List<?>q = (List<?>) a;
				Intrinsics.checkNotNullParameter(q, "a");
				final Object k = JsOperations.elementAt(0, q);
				// Predicate that is true only when first[k] is strictly equal to second's value.
				yield ((JsOperations.strictEquals(JsOperations.getProperty(this.first.element, k), this.second.element)));
			}
			case 13 -> {
				final List<?>q = (List<?>) a;
				Intrinsics.checkNotNullParameter(q, "a");
				// Ignores the list contents entirely and returns the property of first named by
				// second.
				yield ((JsOperations.getProperty(this.first.element, this.second.element)));
			}
			default -> {
				final List<?>e = (List<?>) a;
				Intrinsics.checkNotNullParameter(e, "a");
				final Object source = this.first.element;
				final double index = JsOperations.toNumber(this.second.element);
				// Works as a cursor: each call returns source[index] and advances second by one,
				// so index 0 gives first[0] and leaves 1 for the next call.
				this.second.element = index + 1.0;
				yield JsOperations.getProperty(source, index);
			}
		};
	}
}
