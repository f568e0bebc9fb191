/*
 * Call result that holds the exception a call failed with.
 */
package app.coroutine;

public final class Failure extends CallResult {
   public final Throwable exception;

   public Failure(Throwable exception) {
      this.exception = exception;
   }
}
