package app.calc2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.calc.JsOperations;
import java.util.List;

/**
 * The case index selects one of two formulas. The shared MutableRef fields are read at call time,
 * not at construction, so they must be filled before invoke runs.
 */
public final class SolarTimeCalculator implements Function1 {
    public final int caseIndex;
    public final Ref.ObjectRef solarPosition;
    public final Ref.ObjectRef julianDay;
    public final Ref.ObjectRef equationOfTime;
    public final Ref.ObjectRef trigFunctions;
    public final Object latitude;
    public final Ref.ObjectRef hourAngleToHours;

    public SolarTimeCalculator(Ref.ObjectRef mutableRef, Ref.ObjectRef mutableRef2, Ref.ObjectRef mutableRef3, Ref.ObjectRef mutableRef4, Object obj, Ref.ObjectRef mutableRef5, int i) {
        this.caseIndex = i;
        this.solarPosition = mutableRef;
        this.julianDay = mutableRef2;
        this.equationOfTime = mutableRef3;
        this.trigFunctions = mutableRef4;
        this.latitude = obj;
        this.hourAngleToHours = mutableRef5;
    }

    @Override // h8.Handler2
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "a");
                Object[] objArr = {JsOperations.elementAt(0, list)};
                Object[] objArr2 = new Object[1];
                Object[] objArr3 = new Object[1];
                Object objA2 = JsOperations.elementAt(1, list);
                Object objA3 = JsOperations.elementAt(2, list);
                // Arguments are the angle, a day offset added to julianDay, and a flag that flips
                // the sign of the hour offset.
                Object obj2 = this.solarPosition.element;
                objArr3[0] = JsOperations.addValues(this.julianDay.element, objA2);
                objArr2[0] = objA2;
                Object objJ = JsOperations.getProperty(JsOperations.callFunction(obj2, objArr3), "decl");
                Object objA5 = JsOperations.callFunction(this.equationOfTime.element, objArr2);
                Ref.ObjectRef mutableRef = this.trigFunctions;
                double dSin = -StrictMath.sin(JsOperations.toNumber(JsOperations.callFunction(mutableRef.element, objArr)));
                double dSin2 = StrictMath.sin(JsOperations.toNumber(JsOperations.callFunction(mutableRef.element, objJ)));
                Object obj7 = mutableRef.element;
                Object[] objArr4 = new Object[1];
                Object[] objArr5 = new Object[1];
                objArr4[0] = objArr5[0] = this.latitude;
                // The numerator is −sin(angle) − sin(latitude) × sin(declination). It is divided
                // by cos(latitude) × cos(declination), and each angle first passes through
                // trigFunctions.
                double dValue = dSin - StrictMath.sin(JsOperations.toNumber(JsOperations.callFunction(obj7, objArr5))) * dSin2;
                double dCos = StrictMath.cos(JsOperations.toNumber(JsOperations.callFunction(mutableRef.element, objJ)));
                Double dValueOf2 = Double.valueOf(dValue / (StrictMath.cos(JsOperations.toNumber(JsOperations.callFunction(mutableRef.element, objArr4))) * dCos));
                // Values outside [−1, 1] have no arccosine, so NaN is returned instead of a time.
                if (JsOperations.compareRelational(0, dValueOf2, Double.valueOf(-1.0d)) || JsOperations.compareRelational(2, dValueOf2, Double.valueOf(1.0d))) {
                    return Double.valueOf(Double.NaN);
                }
                Number number = JsOperations.toNumber(JsOperations.callFunction(this.hourAngleToHours.element, StrictMath.acos(JsOperations.toNumber(dValueOf2)))) / 15.0d;
                // A truthy third argument subtracts the hour offset from the equationOfTime
                // result; otherwise the offset is added.
                return JsOperations.addValues(objA5, JsOperations.toBoolean(objA3) ? JsOperations.negate(number) : number);
            default:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "a");
                Object[] objArr6 = new Object[3];
                Object[] objArr7 = new Object[1];
                Object[] objArr8 = new Object[1];
                Object[] objArr9 = new Object[1];
                Object objA7 = JsOperations.elementAt(0, list2);
                Object obj14 = this.solarPosition.element;
                objArr9[0] = JsOperations.addValues(this.julianDay.element, objA7);
                Object objJ2 = JsOperations.getProperty(JsOperations.callFunction(obj14, objArr9), "decl");
                Object obj15 = this.equationOfTime.element;
                Object obj16 = this.trigFunctions.element;
                objArr8[0] = Math.abs(JsOperations.toNumber(Double.valueOf(JsOperations.toNumber(this.latitude) - JsOperations.toNumber(objJ2))));
                // angle whose cotangent is 1 + tan(|latitude - declination|)
                objArr7[0] = StrictMath.atan(JsOperations.toNumber(1.0d / (StrictMath.tan(JsOperations.toNumber(JsOperations.callFunction(obj16, objArr8))) + 1.0d)));
                // The negated equationOfTime result becomes the angle argument of
                // hourAngleToHours, and the day offset is passed through unchanged.
                objArr6[0] = JsOperations.negate(JsOperations.callFunction(obj15, objArr7));
                objArr6[1] = objA7;
                Object obj17 = this.hourAngleToHours.element;
                // The false flag always selects the added hour offset.
                objArr6[2] = Boolean.FALSE;
                return JsOperations.callFunction(obj17, objArr6);
        }
    }
}
