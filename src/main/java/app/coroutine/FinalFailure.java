/*
 * Call result that holds the exception of a final failure.
 */
package app.coroutine;

public final class FinalFailure extends CallResult {
   public final Throwable exception;

   public FinalFailure(Throwable finalException) {
      super();
      this.exception = finalException;
   }
}
