/*
 * Five list-taking functions over shared holders and a params object, picked by $id. evaluateAt,
 * presentValueResult and balance each return a difference for a trial rate x. presentValue returns
 * the discounted sum itself, and addEntry appends a formatted row to output while adding the row's
 * value into total. The holders mean different things per id: total is a running sum for addEntry
 * but a period count for the present-value pair. Likewise, output is the row list for addEntry but
 * a per-period payment in those two.
 */
package app.calc2;

import app.calc.CalcFunctions;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.calc.JsOperations;
import app.calc.Undefined;
import app.num.MiscUtils;
import java.util.List;

public final class CalcFunction2 implements Function1 {
   public final int $id;
   public final Ref.ObjectRef total;
   public final Ref.ObjectRef output;
   public final Object params;

   public CalcFunction2(Ref.ObjectRef total, Ref.ObjectRef output, Object params, int id) {
      super();
      this.$id = id;
      this.total = total;
      this.output = output;
      this.params = params;
   }

   /**
    * Sets the same fields as the other constructor with the arguments in a different order; only
    * $id decides which function runs.
    */
   public CalcFunction2(Object params, Ref.ObjectRef total, Ref.ObjectRef output, int id) {
      super();
      this.$id = id;
      this.params = params;
      this.total = total;
      this.output = output;
   }

   @Override
   public final Object invoke(Object arg) {
      Object result;
      // Ids 0 to 3 each map to their own function; every other id, negatives included, runs
      // balance.
      switch (this.$id) {
         case 0:
            result = this.evaluateAt((List) arg);
            return result;
         case 1:
            result = this.addEntry((List) arg);
            return result;
         case 2:
            result = this.presentValueResult((List) arg);
            return result;
         case 3:
            result = this.presentValue((List) arg);
            return result;
         default:
            result = this.balance((List) arg);
            return result;
      }
   }

   private Object evaluateAt(List a) {
      Intrinsics.checkNotNullParameter(a, "a");
      Object x = JsOperations.elementAt(0, a);
      // The result is a difference between output and monthlyPayment(params.p, x, total), so it is
      // 0 at the trial rate x whose payment matches output.
      double value = JsOperations.toNumber(CalculatorCatalog.monthlyPayment(JsOperations.getProperty(this.params, "p"), x, this.total.element));
      return MiscUtils.subtractObjectFrom(this.output.element, value);
   }

   private Object addEntry(List a) {
      Double zero = 0.0;
      Intrinsics.checkNotNullParameter(a, "a");
      Object label = JsOperations.elementAt(0, a);
      Object key = JsOperations.elementAt(1, a);
      // Field names are built by prefix: a key of "1" reads params.m1 as begin and params.p1 as
      // end, each passed through parseColonDuration.
      Double begin = CalculatorCatalog.parseColonDuration(JsOperations.getProperty(this.params, JsOperations.toJsString("m") + JsOperations.toJsString(key)));
      Double end = CalculatorCatalog.parseColonDuration(JsOperations.getProperty(this.params, JsOperations.toJsString("p") + JsOperations.toJsString(key)));
      // A row with a nullish begin or end is skipped whole: nothing is pushed and total is left
      // unchanged.
      if (!JsOperations.isNullish(begin) && !JsOperations.isNullish(end)) {
         Object span = MiscUtils.subtractObjectFrom(begin, JsOperations.toNumber(end));
         // a negative span wraps around by 1440
         Object wrapped = JsOperations.compareRelational(0, span, zero) ? JsOperations.addValues(span, Double.valueOf(1440.0)) : span;
         Object[] entry = new Object[2];
         entry[0] = label;
         double spanValue = JsOperations.toNumber(wrapped);
         Object[] breakArgs = {zero, JsOperations.getProperty(this.params, "ist")};
         Object[] maxArgs = new Object[2];
         maxArgs[0] = zero;
         // worked is max(0, wrapped span − max(0, params.ist)); a span of 480 with ist 60 gives
         // 420, and a span below ist gives 0 instead of a negative value.
         maxArgs[1] = spanValue - CalcFunctions.max(breakArgs);
         Double worked = CalcFunctions.max(maxArgs);
         // total collects the unformatted worked value while output receives the formatNumber
         // text, so any sum must be read from total.
         this.total.element = JsOperations.addValues(this.total.element, worked);
         Object target = this.output.element;
         entry[1] = CalculatorCatalog.formatNumber(worked);
         JsOperations.invokeMethod(target, "push", new Object[]{JsOperations.createArray(entry)});
      }

      return Undefined.INSTANCE;
   }

   private Object presentValueResult(List a) {
      Intrinsics.checkNotNullParameter(a, "a");
      Object x = JsOperations.elementAt(0, a);
      Ref.ObjectRef total = this.total;
      Ref.ObjectRef output = this.output;
      Object sum = 0.0D;
      Double one = 1.0D;

      // Each pass adds output / (1 + x)^period for period 1, 2, … while the opcode-1 comparison
      // with total holds; for example, 100 at x 0.1 and period 1 adds about 90.909.
      for (Double period = one; JsOperations.compareRelational(1, period, total.element); period = MiscUtils.addBoxed(period, 1.0D)) {
         double payment = JsOperations.toNumber(output.element);
         double base = JsOperations.toNumber(JsOperations.addValues(one, x));
         double exponent = JsOperations.toNumber(period);
         double factor;
         // pow that yields NaN for ±1 raised to an infinite exponent
         if (!Double.isNaN(exponent)) {
            if (exponent == 0.0D) {
               factor = 1.0D;
            } else if (base != 1.0D && base != -1.0D || !Double.isInfinite(exponent)) {
               factor = StrictMath.pow(base, exponent);
            } else {
               factor = Double.NaN;
            }
         } else {
            factor = Double.NaN;
         }

         sum = JsOperations.addValues(sum, payment / factor);
      }

      // The future value from params.fv is discounted over the full total periods; fv 1000 with
      // total 2 and x 0.1 adds 1000 / 1.21 ≈ 826.446.
      double futureValue = JsOperations.toNumber(JsOperations.getProperty(this.params, "fv"));
      Object growth = JsOperations.addValues(one, x);
      Object periods = total.element;
      double base = JsOperations.toNumber(growth);
      double exponent = JsOperations.toNumber(periods);
      double factor;
      if (!Double.isNaN(exponent)) {
         if (exponent == 0.0D) {
            factor = 1.0D;
         } else if (base != 1.0D && base != -1.0D || !Double.isInfinite(exponent)) {
            factor = StrictMath.pow(base, exponent);
         } else {
            factor = Double.NaN;
         }
      } else {
         factor = Double.NaN;
      }

      // The result is a difference between params.pr and the discounted total, so it reaches 0 at
      // the x whose present value equals pr.
      return MathOps.subtractFieldFrom(this.params, "pr", JsOperations.toNumber(JsOperations.addValues(sum, futureValue / factor)));
   }

   /**
    * Does the same discounting as presentValueResult, but returns the present value itself rather
    * than its difference from params.pr.
    */
   private Object presentValue(List a) {
      Intrinsics.checkNotNullParameter(a, "a");
      Object x = JsOperations.elementAt(0, a);
      Ref.ObjectRef total = this.total;
      Ref.ObjectRef output = this.output;
      Object sum = 0.0D;
      Double one = 1.0D;

      for (Double period = one; JsOperations.compareRelational(1, period, total.element); period = MiscUtils.addBoxed(period, 1.0D)) {
         double payment = JsOperations.toNumber(output.element);
         double base = JsOperations.toNumber(JsOperations.addValues(one, x));
         double exponent = JsOperations.toNumber(period);
         double factor;
         if (!Double.isNaN(exponent)) {
            if (exponent == 0.0D) {
               factor = 1.0D;
            } else if (base != 1.0D && base != -1.0D || !Double.isInfinite(exponent)) {
               factor = StrictMath.pow(base, exponent);
            } else {
               factor = Double.NaN;
            }
         } else {
            factor = Double.NaN;
         }

         sum = JsOperations.addValues(sum, payment / factor);
      }

      double futureValue = JsOperations.toNumber(JsOperations.getProperty(this.params, "fv"));
      Object growth = JsOperations.addValues(one, x);
      Object periods = total.element;
      double base = JsOperations.toNumber(growth);
      double exponent = JsOperations.toNumber(periods);
      double factor;
      if (!Double.isNaN(exponent)) {
         if (exponent == 0.0D) {
            factor = 1.0D;
         } else if (base != 1.0D && base != -1.0D || !Double.isInfinite(exponent)) {
            factor = StrictMath.pow(base, exponent);
         } else {
            factor = Double.NaN;
         }
      } else {
         factor = Double.NaN;
      }

      return JsOperations.addValues(sum, futureValue / factor);
   }

   private Object balance(List a) {
      Intrinsics.checkNotNullParameter(a, "a");
      Object x = JsOperations.elementAt(0, a);
      // Same formula as the account balance, with inputs from params and the holders: (params.p −
      // params.a) − (1 − (1 + x)^(−output)) · total / x. For example, p 5000, a 0, total 100,
      // output 12 and x 0.01 give 5000 − 1125.51 ≈ 3874.49.
      double diff = JsOperations.toNumber(JsOperations.getProperty(this.params, "p")) - JsOperations.toNumber(JsOperations.getProperty(this.params, "a"));
      double amount = JsOperations.toNumber(this.total.element);
      Object growth = JsOperations.addValues(1.0D, x);
      Number exponentValue = JsOperations.negate(this.output.element);
      double base = JsOperations.toNumber(growth);
      double exponent = JsOperations.toNumber(exponentValue);
      double factor;
      if (!Double.isNaN(exponent)) {
         if (exponent == 0.0D) {
            factor = 1.0D;
         } else if (base != 1.0D && base != -1.0D || !Double.isInfinite(exponent)) {
            factor = StrictMath.pow(base, exponent);
         } else {
            factor = Double.NaN;
         }
      } else {
         factor = Double.NaN;
      }

      // As in the account version, an x of 0 makes the factor 1 and this term 0/0, so the result
      // is NaN.
      return diff - (1.0D - factor) * amount / JsOperations.toNumber(x);
   }
}
