package app.lambda;

/**
 * How the numeric field's text changed (ContinuationLambda kind 20): one character typed, a dot
 * typed (it becomes the decimal comma), or several characters pasted at once.
 */
public enum EditKind {
    TYPING,
    TYPED_DOT,
    PASTE
}
