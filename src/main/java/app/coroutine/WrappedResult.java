/*
 * Command that wraps a call result to pass it along.
 */
package app.coroutine;

public final class WrappedResult extends Command {
   public final CallResult result;

   public WrappedResult(CallResult result) {
      this.result = result;
   }
}
