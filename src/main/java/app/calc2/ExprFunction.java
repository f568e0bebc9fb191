/*
 * Seven list-taking functions picked by $id, each reading and writing the same four Ref.ObjectRef
 * holders, whose meaning changes with the id. addHours and addSchedule turn one input row into a
 * labelled pair pushed onto the sink list while updating running state in the other holders.
 * applySlope sets options.s from fraction helpers, and solarPosition maps a day number to an
 * object with decl and eq. parsePower, parseProduct and parseUnary are parser levels whose holders
 * carry no-argument callbacks for reading an operand, looking at the current token and one called
 * once a token matched, spread over different holders per level. Because the holders are shared,
 * one call changes what the next one sees.
 */
package app.calc2;

import app.calc.JsOperations;
import app.calc.Undefined;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.num.MiscUtils;
import java.util.List;

public final class ExprFunction implements Function1 {
   public final int $id;
   public final Ref.ObjectRef value;
   public final Ref.ObjectRef accumulator;
   public final Ref.ObjectRef sink;
   public final Ref.ObjectRef memo;

   public ExprFunction(Ref.ObjectRef value, Ref.ObjectRef accumulator, Ref.ObjectRef sink, Ref.ObjectRef memo, int id) {
      super();
      this.$id = id;
      this.value = value;
      this.accumulator = accumulator;
      this.sink = sink;
      this.memo = memo;
   }

   @Override
   public final Object invoke(Object arg) {
      // Ids 0 to 5 map one to one; any other id runs parseUnary.
      Object result;
      switch (this.$id) {
         case 0:
            result = this.addHours((List) arg);
            return result;
         case 1:
            result = this.applySlope((List) arg);
            return result;
         case 2:
            result = this.addSchedule((List) arg);
            return result;
         case 3:
            result = this.solarPosition((List) arg);
            return result;
         case 4:
            result = this.parsePower((List) arg);
            return result;
         case 5:
            result = this.parseProduct((List) arg);
            return result;
         default:
            result = this.parseUnary((List) arg);
            return result;
      }
   }

   private Object addHours(List a) {
      Double one = 1.0D;
      Intrinsics.checkNotNullParameter(a, "a");
      Object row = JsOperations.elementAt(0, a);
      Object remaining = this.value.element;
      Double zero = 0.0D;
      // When the opcode-1 test of value against 0 holds, the row is ignored entirely: accumulator,
      // value and sink stay as they were.
      if (!JsOperations.compareRelational(1, remaining, zero)) {
         Object[] candidates = {this.value.element, JsOperations.getProperty(row, zero)};
         // hours becomes the smaller of value and row[0], starting from +Infinity; a NaN in either
         // stops the loop and makes hours NaN.
         double min = Double.POSITIVE_INFINITY;

         for (int i = 0; i < 2; ++i) {
            double candidate = JsOperations.toNumber(candidates[i]);
            if (Double.isNaN(candidate)) {
               min = Double.NaN;
               break;
            }

            if (candidate < min) {
               min = candidate;
            }
         }

         Double hours = min;
         Object current = this.accumulator.element;
         double total = JsOperations.toNumber(JsOperations.getProperty(row, one)) * JsOperations.toNumber(hours);
         // accumulator grows by memo · row[1] · hours; value 10, row [8, 2] and memo 50000 give
         // hours 8 and add 800000.
         this.accumulator.element = JsOperations.addValues(current, JsOperations.toNumber(this.memo.element) * total);
         // value is updated from hours through subtractObjectFrom, and later rows see that result
         // as their limit.
         this.value.element = MiscUtils.subtractObjectFrom(hours, JsOperations.toNumber(this.value.element));
         Object target = this.sink.element;
         String label = MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", new Object[]{hours})), JsOperations.toJsString(" jam × ")), JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.numberFormat, "format", new Object[]{JsOperations.getProperty(row, one)}))), JsOperations.toJsString(" kali"));
         Object formatter = CalculatorCatalog.currency;
         // The pushed amount is the same memo · row[1] · hours product that was just added to
         // accumulator, formatted through the currency function.
         double amount = JsOperations.toNumber(JsOperations.getProperty(row, one)) * JsOperations.toNumber(hours);
         Object[] amountArgs = {MiscUtils.multiplyObject(this.memo.element, amount)};
         JsOperations.invokeMethod(target, "push", new Object[]{JsOperations.createArray(new Object[]{label, JsOperations.callFunction(formatter, amountArgs)})});
         return Undefined.INSTANCE;
      }

      return Undefined.INSTANCE;
   }

   private Object applySlope(List a) {
      Intrinsics.checkNotNullParameter(a, "a");
      Object options = JsOperations.elementAt(0, a);
      // The two flags are checked independently; with cL the fraction is (accumulator · 2) over
      // memo, and with cP it is sink over memo. If both are truthy, the cP result overwrites s
      // because it is set last.
      if (JsOperations.toBoolean(JsOperations.getProperty(options, "cL"))) {
         JsOperations.setProperty(options, "s", CalculatorCatalog.multiplyFractions(this.value.element, CalculatorCatalog.makeFraction(MiscUtils.multiplyObject(this.accumulator.element, 2.0D), this.memo.element)));
      }

      if (JsOperations.toBoolean(JsOperations.getProperty(options, "cP"))) {
         JsOperations.setProperty(options, "s", CalculatorCatalog.multiplyFractions(this.value.element, CalculatorCatalog.makeFraction(this.sink.element, this.memo.element)));
      }

      return Undefined.INSTANCE;
   }

   private Object addSchedule(List a) {
      Double two = 2.0D;
      Intrinsics.checkNotNullParameter(a, "a");
      Object x = JsOperations.elementAt(0, a);
      Double zero = 0.0D;
      // An offset x[0] strictly equal to 0 keeps value as the date; any other offset moves it
      // through endOfMonth with that offset.
      boolean noOffset = JsOperations.strictEquals(JsOperations.getProperty(x, zero), zero);
      Object cur = this.value.element;
      if (!noOffset) {
         cur = CalculatorCatalog.endOfMonth(cur, JsOperations.getProperty(x, zero));
      }

      // whole days between the two times, rounded half up
      double days = JsOperations.toNumber((JsOperations.toNumber(cur) - JsOperations.toNumber(this.accumulator.element)) / 8.64E7D);
      if (!Double.isNaN(days) && !Double.isInfinite(days)) {
         double floor = Math.floor(days);
         // Rounding is half up from the floor, so 2.5 becomes 3 and −2.5 becomes −2; NaN and
         // infinite values skip rounding.
         if (days - floor >= 0.5D) {
            days = floor + 1;
         } else {
            days = floor;
         }
      }

      Double v = days;
      String status;
      // A v that passes the opcode-1 test against 0 shows the fixed arrived text; otherwise v is
      // shown followed by the days-left text.
      if (JsOperations.compareRelational(1, v, zero)) {
         status = "jadwal sudah tiba";
      } else {
         status = MiscUtils.concat(JsOperations.toJsString(v), JsOperations.toJsString(" hari lagi"));
      }

      JsOperations.invokeMethod(this.sink.element, "push", new Object[]{JsOperations.createArray(new Object[]{MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(JsOperations.getProperty(x, 1.0D)), JsOperations.toJsString(", ")), JsOperations.toJsString(CalculatorCatalog.formatDate(cur))), MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(JsOperations.getProperty(x, two)), JsOperations.toJsString(" (")), JsOperations.toJsString(status)), JsOperations.toJsString(")"))})});
      // memo is set only while it is falsy, so the first row passing the opcode-2 test keeps its
      // [x[2], date, v] and later rows do not replace it.
      if (JsOperations.compareRelational(2, v, zero) && !JsOperations.toBoolean(this.memo.element)) {
         this.memo.element = JsOperations.createArray(new Object[]{JsOperations.getProperty(x, two), cur, v});
      }

      return Undefined.INSTANCE;
   }

   private Object solarPosition(List a) {
      Pair[] entries = new Pair[2];
      Intrinsics.checkNotNullParameter(a, "a");
      // days since J2000.0
      Double days = JsOperations.toNumber(JsOperations.elementAt(0, a)) - 2451545.0D;
      // A day number of 2451545 gives days 0, so anomaly and meanLongitude are value applied to
      // 357.529 and 280.459, and obliquity is 23.439.
      Object anomaly = JsOperations.callFunction(this.value.element, new Object[]{JsOperations.toNumber(days) * 0.98560028D + 357.529D});
      Object meanLongitude = JsOperations.callFunction(this.value.element, new Object[]{JsOperations.toNumber(days) * 0.98564736D + 280.459D});
      Object normalize = this.value.element;
      // accumulator's function is applied to every angle before sin or cos, and memo's function to
      // every atan2 or asin result, so the two work as a pair.
      Object longitude = JsOperations.addValues(meanLongitude, StrictMath.sin(JsOperations.toNumber(JsOperations.callFunction(this.accumulator.element, new Object[]{anomaly}))) * 1.915D);
      // The ecliptic longitude adds 1.915 · sin(anomaly) and 0.02 · sin(2 · anomaly) to
      // meanLongitude, then passes through value, the same function applied to anomaly.
      Object eclipticLongitude = JsOperations.callFunction(normalize, new Object[]{JsOperations.addValues(longitude, StrictMath.sin(JsOperations.toNumber(JsOperations.callFunction(this.accumulator.element, new Object[]{MiscUtils.multiplyObject(anomaly, 2.0D)}))) * 0.02D)});
      Double obliquity = 23.439D - JsOperations.toNumber(days) * 3.6E-7D;
      Object hourFunc = this.sink.element;
      Object degreeFunc = this.memo.element;
      double cosObliquity = StrictMath.cos(JsOperations.toNumber(JsOperations.callFunction(this.accumulator.element, new Object[]{obliquity})));
      Double y = StrictMath.sin(JsOperations.toNumber(JsOperations.callFunction(this.accumulator.element, new Object[]{eclipticLongitude}))) * cosObliquity;
      Double x = StrictMath.cos(JsOperations.toNumber(JsOperations.callFunction(this.accumulator.element, new Object[]{eclipticLongitude})));
      // Right ascension is atan2(sin λ · cos ε, cos λ) turned by memo, divided by 15 and passed
      // through sink.
      Object rightAscension = JsOperations.callFunction(hourFunc, new Object[]{JsOperations.toNumber(JsOperations.callFunction(degreeFunc, new Object[]{StrictMath.atan2(JsOperations.toNumber(y), JsOperations.toNumber(x))})) / 15.0D});
      Object toDegrees = this.memo.element;
      double sinObliquity = StrictMath.sin(JsOperations.toNumber(JsOperations.callFunction(this.accumulator.element, new Object[]{obliquity})));
      Object declination = JsOperations.callFunction(toDegrees, new Object[]{StrictMath.asin(JsOperations.toNumber(StrictMath.sin(JsOperations.toNumber(JsOperations.callFunction(this.accumulator.element, new Object[]{eclipticLongitude}))) * sinObliquity))});
      entries[0] = new Pair("decl", declination);
      // eq is the difference between that right ascension and meanLongitude / 15, both on the
      // divided-by-15 scale; the returned object holds just decl and eq.
      Double equation = MiscUtils.subtractObjectFrom(rightAscension, JsOperations.toNumber(meanLongitude) / 15.0D);
      entries[1] = new Pair("eq", equation);
      return JsOperations.newObject(entries);
   }

   private Object parsePower(List a) {
      Intrinsics.checkNotNullParameter(a, "a");
      // Only one "^" is handled here; the exponent comes from memo, so any further chaining
      // depends on what memo reads.
      Object result = JsOperations.callFunction(this.value.element, new Object[0]);
      if (JsOperations.strictEquals(JsOperations.callFunction(this.accumulator.element, new Object[0]), "^")) {
         JsOperations.callFunction(this.sink.element, new Object[0]);
         Object exponentValue = JsOperations.callFunction(this.memo.element, new Object[0]);
         double base = JsOperations.toNumber(result);
         double exponent = JsOperations.toNumber(exponentValue);
         double power;
         // The power follows the same NaN rules as the other methods: 2 ^ 10 gives 1024, any base
         // ^ 0 gives 1, and 1 ^ Infinity gives NaN.
         if (!Double.isNaN(exponent)) {
            if (exponent == 0.0D) {
               power = 1.0D;
            } else if (base != 1.0D && base != -1.0D || !Double.isInfinite(exponent)) {
               power = StrictMath.pow(base, exponent);
            } else {
               power = Double.NaN;
            }
         } else {
            power = Double.NaN;
         }

         result = power;
      }

      return result;
   }

   private Object parseProduct(List a) {
      Intrinsics.checkNotNullParameter(a, "a");
      Object result = JsOperations.callFunction(this.value.element, new Object[0]);

      while (true) {
         Object op = JsOperations.callFunction(this.accumulator.element, new Object[0]);
         // A token other than ×, ÷ or mod ends the loop unless it is not loosely equal to
         // undefined and memo's test accepts it. In that case value is multiplied in without
         // calling sink.
         if (!JsOperations.strictEquals(op, "×") && !JsOperations.strictEquals(op, "÷") && !JsOperations.strictEquals(op, "mod")) {
            // implicit multiplication when the next token passes the memo test
            Object implicit = JsOperations.looseNotEquals(op, Undefined.INSTANCE);
            if (JsOperations.toBoolean(implicit)) {
               implicit = JsOperations.invokeMethod(this.memo.element, "test", new Object[]{op});
            }

            if (JsOperations.toBoolean(implicit)) {
               double left = JsOperations.toNumber(result);
               result = JsOperations.toNumber(JsOperations.callFunction(this.value.element, new Object[0])) * left;
               continue;
            }

            return result;
         }

         // For ×, ÷ and mod, sink is called before value reads the right operand, and results fold
         // left, so 8 ÷ 2 ÷ 2 is taken as (8 ÷ 2) ÷ 2.
         JsOperations.callFunction(this.sink.element, new Object[0]);
         Object right = JsOperations.callFunction(this.value.element, new Object[0]);
         if (JsOperations.strictEquals(op, "×")) {
            result = MiscUtils.multiplyObject(right, JsOperations.toNumber(result));
         } else if (JsOperations.strictEquals(op, "÷")) {
            result = MiscUtils.divideByObject(right, JsOperations.toNumber(result));
         } else {
            // mod is floored as left − floor(left / right) · right, so −7 mod 3 gives 2 and 7 mod
            // −3 gives −2; a right of 0 gives NaN.
            double left = JsOperations.toNumber(result);
            double divisor = JsOperations.toNumber(right);
            result = left - Math.floor(JsOperations.toNumber(JsOperations.toNumber(result) / JsOperations.toNumber(right))) * divisor;
         }
      }
   }

   private Object parseUnary(List a) {
      Intrinsics.checkNotNullParameter(a, "a");
      // value looks at the token first. For "-", "−" or "+", accumulator is called and sink yields
      // the operand; any other token is left for memo to read.
      Object token = JsOperations.callFunction(this.value.element, new Object[0]);
      Object result;
      if (!JsOperations.strictEquals(token, "-") && !JsOperations.strictEquals(token, "−")) {
         if (JsOperations.strictEquals(token, "+")) {
            JsOperations.callFunction(this.accumulator.element, new Object[0]);
            result = JsOperations.callFunction(this.sink.element, new Object[0]);
         } else {
            result = JsOperations.callFunction(this.memo.element, new Object[0]);
         }
      } else {
         JsOperations.callFunction(this.accumulator.element, new Object[0]);
         // Minus negates sink's result through JsOperations.negate, while plus returns it as is,
         // with no number conversion.
         result = JsOperations.negate(JsOperations.callFunction(this.sink.element, new Object[0]));
      }

      return result;
   }
}
