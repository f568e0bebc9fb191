/*
 * Call result with no content; the single shared instance is used everywhere.
 */
package app.coroutine;

public final class NoResult extends CallResult {
   public static final NoResult INSTANCE = new NoResult();
}
