package app.lambda;

import kotlin.text.Regex;

/** Patterns of the numeric field's reformatting (ContinuationLambda kind 20). */
public final class NumberPatterns {

    /** One character that the reformatting keeps: a digit, the decimal comma, a sign or an exponent mark. */
    public static final Regex significantChar = new Regex("[0-9,+\\-eE]");

    /** A number already written the Indonesian way, with thousands dots: "1.234.567,5". */
    public static final Regex validNumber = new Regex("-?\\d{1,3}(\\.\\d{3})+(,\\d*)?");

    private NumberPatterns() {
    }
}
