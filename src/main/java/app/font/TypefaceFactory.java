/*
 * Builds android Typeface objects from a family name, a FontWeight and an italic flag, and also
 * serves as a callback object whose behaviour is chosen by the int type fixed at construction.
 * Both static builders return Typeface.DEFAULT for the plain case of no family name, normal weight
 * and italic 0. Otherwise createWithWeight asks the platform for an exact numeric weight, while
 * createWithStyle maps weight and italic to a style constant. The instance callbacks switch on
 * type: create() yields a Loader or a validated Session, and the diagnostic and result callbacks
 * log unless type is 15.
 */
package app.font;

import android.graphics.Typeface;
import android.util.Log;

import app.base.Component;

import app.consent.LoadError;

import app.lang.Checks;

import app.session.Config;
import app.session.Defaults;
import app.session.Listener;
import app.session.Loader;
import app.session.Session;
import app.session.Validator;

import app.typeface.FontStyle;

import app.tracking.Tracker;

import app.profile.Observer;

import app.text.FontWeight;
import app.text.Resolver;

public final class TypefaceFactory implements AgeCalc, BpjsRule, GlycemicCalc, Listener, Tracker, Observer, Resolver {
    /**
     * Read by create, onDiagnostic and onResult to pick a branch; it cannot change after
     * construction.
     */
    public final int type;

    public TypefaceFactory(int i) {
        this.type = i;
    }

    public static Typeface createWithWeight(String familyName, FontWeight fontWeight, int italic) {
        // Only italic 0 takes this shortcut, so italic 2 with normal weight and no family still
        // goes on to build a non-italic typeface below.
        if (italic == 0 && Checks.areEqual(fontWeight, FontWeight.NORMAL) && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT;
        }
        Typeface family;
        // Only null falls back to DEFAULT here; an empty name with a non-normal weight is passed
        // on to Typeface.create as an empty family name.
        if (familyName == null) {
            family = Typeface.DEFAULT;
        } else {
            family = Typeface.create(familyName, 0);
        }
        // Only italic 1 yields italic. For example, family "serif", a bold weight and italic 1
        // gives the serif family at that weight with italic set.
        return Typeface.create(family, fontWeight.weight, italic == 1);
    }

    private final void ignoreDiagnostic() {
    }

    private final void ignoreResult(int result, Object arg) {
    }

    @Override
    public Object create() {
        // Type 3 builds a Loader; every other value, including the 8 set by the Component
        // constructor, validates the shared Defaults.config and then builds a Session from it.
        switch (type) {
            case 3:
                return new Loader();
            default:
                Config cfg = Defaults.config;
                Validator.validate(cfg);
                return new Session(cfg);
        }
    }

    @Override
    public void onLoadFailure(LoadError error) {
        // String.valueOf turns a null message into the text "null" instead of failing the concat.
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=".concat(String.valueOf(error.message)));
    }

    @Override
    public void onDiagnostic() {
        switch (type) {
            case 15:
                break;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                break;
        }
    }

    @Override
    public void onResult(int result, Object arg) {
        switch (type) {
            case 15:
                break;
            default:
                String message;
                // Maps result codes 1 to 11 to names; code 9 and any unknown code share the
                // default branch and log an empty message.
                switch (result) {
                    case 1:
                        message = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        message = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        message = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        message = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        message = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        message = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 9:
                    default:
                        message = "";
                        break;
                    case 10:
                        message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                }
                // Only codes 6, 7 and 8 are logged as errors with arg cast to Throwable, so arg
                // must be a Throwable or null for those codes or the cast throws
                // ClassCastException.
                if (result == 6 || result == 7 || result == 8) {
                    Log.e("ProfileInstaller", message, (Throwable) arg);
                } else {
                    Log.d("ProfileInstaller", message);
                }
                break;
        }
    }

    public static Typeface createWithStyle(String familyName, FontWeight fontWeight, int italic) {
        if (italic == 0 && Checks.areEqual(fontWeight, FontWeight.NORMAL) && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT;
        }
        // Weight and italic are reduced to a style constant, so weights that map to the same style
        // give the same typeface.
        int targetStyle = FontStyle.styleFor(italic, fontWeight);
        // A null or empty family here means weight or italic differ from the plain case, so the
        // platform default family in the derived style is returned.
        if ((familyName == null || familyName.length() == 0) == true) {
            return Typeface.defaultFromStyle(targetStyle);
        }
        return Typeface.create(familyName, targetStyle);
    }

    /**
     * The component argument is not stored; the type is always 8, which takes the default branch
     * of every switch.
     */
    public TypefaceFactory(Component component) {
        this.type = 8;
    }
}
