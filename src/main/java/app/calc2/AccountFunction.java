package app.calc2;

import app.calc.JsOperations;
import app.calc.Undefined;
import app.functions.Handler2;
import app.num.MiscUtils;
import app.runtime.Checks;
import app.runtime.MutableRef;
import java.util.List;

/**
 * principal.element and reserve.element are running totals shared with the caller. $id 0 and any
 * $id other than 1 both run accumulate.
 */
public final class AccountFunction implements Handler2 {
   public final int $id;
   public final MutableRef principal;
   public final Object config;
   public final MutableRef reserve;
   public final MutableRef rate;

   public AccountFunction(MutableRef principal, Object config, MutableRef reserve, MutableRef rate, int id) {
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
      Checks.checkParameter(a, "a");
      Object amount = JsOperations.argAt(0, a);
      Object periods = JsOperations.argAt(1, a);
      // When compare(0, amount, 0) holds, the amount is divided by the "fin" rate raised to
      // periods and added to principal. Otherwise it is multiplied by the "rei" rate raised to the
      // gap between periods and rate.element and added to reserve.
      boolean positive = JsOperations.compare(0, amount, 0.0D);
      Object config = this.config;
      // factor stays NaN when the exponent is NaN, or when the base is ±1 with an infinite
      // exponent. The running total then becomes NaN.
      double factor = Double.NaN;
      if (positive) {
         MutableRef principal = this.principal;
         Object current = principal.element;
         double value = JsOperations.toDouble(amount);
         double base = JsOperations.toDouble(MathOps.readRate(config, "fin", 100.0D, 1.0D));
         double exponent = JsOperations.toDouble(periods);
         if (!Double.isNaN(exponent)) {
            if (exponent == 0.0D) {
               factor = 1.0D;
            } else if (base != 1.0D && base != -1.0D || !Double.isInfinite(exponent)) {
               factor = StrictMath.pow(base, exponent);
            }
         }

         principal.element = JsOperations.plus(current, value / factor);
      } else {
         MutableRef reserve = this.reserve;
         Object current = reserve.element;
         double value = JsOperations.toDouble(amount);
         Double growth = MathOps.readRate(config, "rei", 100.0D, 1.0D);
         Double exponentValue = MiscUtils.subtractFrom(periods, JsOperations.toDouble(this.rate.element));
         double base = JsOperations.toDouble(growth);
         double exponent = JsOperations.toDouble(exponentValue);
         if (!Double.isNaN(exponent)) {
            if (exponent == 0.0D) {
               factor = 1.0D;
            } else if (base != 1.0D && base != -1.0D || !Double.isInfinite(exponent)) {
               factor = StrictMath.pow(base, exponent);
            }
         }

         reserve.element = JsOperations.plus(current, value * factor);
      }

      return Undefined.INSTANCE;
   }

   /**
    * Same formula as CalcFunction2.balance, but it starts from principal.element: principal -
    * config.a - reserve × (1 - (1+x)^-rate) / x. x = 0 gives NaN.
    */
   private Object balance(List a) {
      Checks.checkParameter(a, "a");
      Object x = JsOperations.argAt(0, a);
      double diff = JsOperations.toDouble(this.principal.element) - JsOperations.toDouble(JsOperations.getProperty(this.config, "a"));
      double amount = JsOperations.toDouble(this.reserve.element);
      Object growth = JsOperations.plus(1.0D, x);
      Number exponentValue = JsOperations.negate(this.rate.element);
      double base = JsOperations.toDouble(growth);
      double exponent = JsOperations.toDouble(exponentValue);
      boolean notANumber = Double.isNaN(exponent);
      double factor = Double.NaN;
      if (!notANumber) {
         if (exponent == 0.0D) {
            factor = 1.0D;
         } else if (base != 1.0D && base != -1.0D || !Double.isInfinite(exponent)) {
            factor = StrictMath.pow(base, exponent);
         }
      }

      return diff - (1.0D - factor) * amount / JsOperations.toDouble(x);
   }
}
