/*
 * Holds two list-taking functions that share Ref.ObjectRef holders with whoever built them, picked
 * by $id. accumulate folds each cash amount into the principal or the reserve holder, scaled by a
 * power factor. balance combines principal, reserve and rate into a number for a trial rate x.
 * Since the holders are shared, balance only sees amounts whose accumulate calls ran before it.
 */
package app.calc2;

import app.calc.JsOperations;
import app.calc.Undefined;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.num.MiscUtils;
import java.util.List;

public final class AccountFunction implements Function1 {
   public final int $id;
   public final Ref.ObjectRef principal;
   public final Object config;
   public final Ref.ObjectRef reserve;
   public final Ref.ObjectRef rate;

   public AccountFunction(Ref.ObjectRef principal, Object config, Ref.ObjectRef reserve, Ref.ObjectRef rate, int id) {
      super();
      this.$id = id;
      this.principal = principal;
      this.config = config;
      this.reserve = reserve;
      this.rate = rate;
   }

   @Override
   public final Object invoke(Object arg) {
      Object result;
      // Id 1 runs balance; 0 and every other id run accumulate.
      switch (this.$id) {
         case 0:
            result = this.accumulate((List) arg);
            return result;
         case 1:
            result = this.balance((List) arg);
            return result;
         default:
            result = this.accumulate((List) arg);
            return result;
      }
   }

   private Object accumulate(List a) {
      Intrinsics.checkNotNullParameter(a, "a");
      Object amount = JsOperations.elementAt(0, a);
      Object periods = JsOperations.elementAt(1, a);
      // The opcode-0 comparison of amount with 0.0 picks the branch. When it holds, the amount is
      // divided by the fin-based factor and added to principal; otherwise it is multiplied by the
      // rei-based factor and added to reserve.
      boolean positive = JsOperations.compareRelational(0, amount, 0.0D);
      Object config = this.config;
      // factor stays NaN when the exponent is NaN, or when the base is ±1 and the exponent is
      // infinite, and that makes the added term NaN; exponent 0 gives 1 without calling pow.
      double factor = Double.NaN;
      if (positive) {
         Ref.ObjectRef principal = this.principal;
         Object current = principal.element;
         double value = JsOperations.toNumber(amount);
         double base = JsOperations.toNumber(MathOps.divideFieldThenAdd(config, "fin", 100.0D, 1.0D));
         double exponent = JsOperations.toNumber(periods);
         if (!Double.isNaN(exponent)) {
            if (exponent == 0.0D) {
               factor = 1.0D;
            } else if (base != 1.0D && base != -1.0D || !Double.isInfinite(exponent)) {
               factor = StrictMath.pow(base, exponent);
            }
         }

         // If the base comes out 1.05 and periods is 2, an amount of 1102.5 adds 1102.5 / 1.1025 =
         // 1000 to principal.
         principal.element = JsOperations.addValues(current, value / factor);
      } else {
         Ref.ObjectRef reserve = this.reserve;
         Object current = reserve.element;
         double value = JsOperations.toNumber(amount);
         Double growth = MathOps.divideFieldThenAdd(config, "rei", 100.0D, 1.0D);
         Double exponentValue = MiscUtils.subtractObjectFrom(periods, JsOperations.toNumber(this.rate.element));
         double base = JsOperations.toNumber(growth);
         double exponent = JsOperations.toNumber(exponentValue);
         if (!Double.isNaN(exponent)) {
            if (exponent == 0.0D) {
               factor = 1.0D;
            } else if (base != 1.0D && base != -1.0D || !Double.isInfinite(exponent)) {
               factor = StrictMath.pow(base, exponent);
            }
         }

         reserve.element = JsOperations.addValues(current, value * factor);
      }

      return Undefined.INSTANCE;
   }

   private Object balance(List a) {
      Intrinsics.checkNotNullParameter(a, "a");
      Object x = JsOperations.elementAt(0, a);
      // Result is (principal − config.a) − (1 − (1 + x)^(−rate)) · reserve / x; principal 1000, a
      // 200, reserve 50, rate 2 and x 0.1 give 800 − 86.777 ≈ 713.22.
      double diff = JsOperations.toNumber(this.principal.element) - JsOperations.toNumber(JsOperations.getProperty(this.config, "a"));
      double amount = JsOperations.toNumber(this.reserve.element);
      Object growth = JsOperations.addValues(1.0D, x);
      Number exponentValue = JsOperations.negate(this.rate.element);
      double base = JsOperations.toNumber(growth);
      double exponent = JsOperations.toNumber(exponentValue);
      boolean notANumber = Double.isNaN(exponent);
      double factor = Double.NaN;
      if (!notANumber) {
         if (exponent == 0.0D) {
            factor = 1.0D;
         } else if (base != 1.0D && base != -1.0D || !Double.isInfinite(exponent)) {
            factor = StrictMath.pow(base, exponent);
         }
      }

      // An x of 0 makes the factor 1, so for a finite reserve the last term is 0/0 and the result
      // is NaN.
      return diff - (1.0D - factor) * amount / JsOperations.toNumber(x);
   }
}
