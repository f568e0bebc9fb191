/*
 * Computes solar-event times from functions and values captured from enclosing code, with
 * caseIndex choosing between an hour-angle time calculation and a branch that feeds a shadow-based
 * angle into another captured function. The Ref.ObjectRef fields are read on each invoke, so
 * whatever the enclosing code stores in them before calling is what gets used. Latitude is
 * captured as a plain value and stays fixed from construction. Both branches get the declination
 * by calling solarPosition's function with julianDay plus a day offset and reading its "decl"
 * property.
 */
package app.calc2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.calc.JsOperations;
import java.util.List;

public final class SolarTimeCalculator implements Function1 {
    public final int caseIndex;
    /**
     * Read through .element at call time, so these cells must hold callable values, or a day
     * number for julianDay, before invoke runs.
     */
    public final Ref.ObjectRef solarPosition;
    public final Ref.ObjectRef julianDay;
    public final Ref.ObjectRef equationOfTime;
    public final Ref.ObjectRef trigFunctions;
    public final Object latitude;
    public final Ref.ObjectRef hourAngleToHours;

    public SolarTimeCalculator(Ref.ObjectRef solarPosition, Ref.ObjectRef julianDay, Ref.ObjectRef equationOfTime, Ref.ObjectRef trigFunctions, Object latitude, Ref.ObjectRef hourAngleToHours, int caseIndex) {
        this.caseIndex = caseIndex;
        this.solarPosition = solarPosition;
        this.julianDay = julianDay;
        this.equationOfTime = equationOfTime;
        this.trigFunctions = trigFunctions;
        this.latitude = latitude;
        this.hourAngleToHours = hourAngleToHours;
    }

    @Override // h8.Handler2
    public final Object invoke(Object argument) {
        switch (this.caseIndex) {
            // Reads an angle, a day offset and a flag. The cosine of the hour angle is (−sin angle
            // − sin latitude · sin declination) / (cos latitude · cos declination), with each
            // angle first passed through the trigFunctions function.
            case 0:
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "a");
                Object[] angleArgs = {JsOperations.elementAt(0, list)};
                Object[] equationArgs = new Object[1];
                Object[] positionArgs = new Object[1];
                Object dayOffset = JsOperations.elementAt(1, list);
                Object subtractOffset = JsOperations.elementAt(2, list);
                Object positionFunction = this.solarPosition.element;
                positionArgs[0] = JsOperations.addValues(this.julianDay.element, dayOffset);
                equationArgs[0] = dayOffset;
                Object declination = JsOperations.getProperty(JsOperations.callFunction(positionFunction, positionArgs), "decl");
                Object equationResult = JsOperations.callFunction(this.equationOfTime.element, equationArgs);
                Ref.ObjectRef trigRef = this.trigFunctions;
                double negatedSinAngle = -StrictMath.sin(JsOperations.toNumber(JsOperations.callFunction(trigRef.element, angleArgs)));
                double sinDeclination = StrictMath.sin(JsOperations.toNumber(JsOperations.callFunction(trigRef.element, declination)));
                Object trigFunction = trigRef.element;
                Object[] cosLatitudeArgs = new Object[1];
                Object[] sinLatitudeArgs = new Object[1];
                cosLatitudeArgs[0] = sinLatitudeArgs[0] = this.latitude;
                double numerator = negatedSinAngle - StrictMath.sin(JsOperations.toNumber(JsOperations.callFunction(trigFunction, sinLatitudeArgs))) * sinDeclination;
                double cosDeclination = StrictMath.cos(JsOperations.toNumber(JsOperations.callFunction(trigRef.element, declination)));
                Double cosHourAngle = Double.valueOf(numerator / (StrictMath.cos(JsOperations.toNumber(JsOperations.callFunction(trigRef.element, cosLatitudeArgs))) * cosDeclination));
                // A value below −1 or above 1 has no real arccosine, so this branch returns NaN
                // instead of a time.
                if (JsOperations.compareRelational(0, cosHourAngle, Double.valueOf(-1.0d)) || JsOperations.compareRelational(2, cosHourAngle, Double.valueOf(1.0d))) {
                    return Double.valueOf(Double.NaN);
                }
                // The arccosine goes through hourAngleToHours and is divided by 15. A truthy flag
                // negates it before it is added to the equationOfTime result, so the flag decides
                // which side of that result the time falls on.
                Number hourOffset = JsOperations.toNumber(JsOperations.callFunction(this.hourAngleToHours.element, StrictMath.acos(JsOperations.toNumber(cosHourAngle)))) / 15.0d;
                return JsOperations.addValues(equationResult, JsOperations.toBoolean(subtractOffset) ? JsOperations.negate(hourOffset) : hourOffset);
            default:
                // Takes only a day offset and gets the declination the same way as case 0. The
                // absolute gap between latitude and declination passes through trigFunctions
                // before tan, so tan g = 1 gives a cotangent of 2 and atan(0.5) ≈ 0.4636.
                List asrArgs = (List) argument;
                Intrinsics.checkNotNullParameter(asrArgs, "a");
                Object[] hourAngleArgs = new Object[3];
                Object[] shadowAngleArgs = new Object[1];
                Object[] latitudeGapArgs = new Object[1];
                Object[] asrPositionArgs = new Object[1];
                Object asrDayOffset = JsOperations.elementAt(0, asrArgs);
                Object asrPositionFunction = this.solarPosition.element;
                asrPositionArgs[0] = JsOperations.addValues(this.julianDay.element, asrDayOffset);
                Object asrDeclination = JsOperations.getProperty(JsOperations.callFunction(asrPositionFunction, asrPositionArgs), "decl");
                Object equationFunction = this.equationOfTime.element;
                Object asrTrigFunction = this.trigFunctions.element;
                latitudeGapArgs[0] = Math.abs(JsOperations.toNumber(Double.valueOf(JsOperations.toNumber(this.latitude) - JsOperations.toNumber(asrDeclination))));
                // angle whose cotangent is 1 + tan(|latitude - declination|)
                shadowAngleArgs[0] = StrictMath.atan(JsOperations.toNumber(1.0d / (StrictMath.tan(JsOperations.toNumber(JsOperations.callFunction(asrTrigFunction, latitudeGapArgs))) + 1.0d)));
                // The angle goes through equationOfTime's function and is negated, then passed
                // with the day offset and false to hourAngleToHours's function, in the same angle,
                // offset, flag order that case 0 reads from its list.
                hourAngleArgs[0] = JsOperations.negate(JsOperations.callFunction(equationFunction, shadowAngleArgs));
                hourAngleArgs[1] = asrDayOffset;
                Object hoursFunction = this.hourAngleToHours.element;
                hourAngleArgs[2] = Boolean.FALSE;
                return JsOperations.callFunction(hoursFunction, hourAngleArgs);
        }
    }
}
