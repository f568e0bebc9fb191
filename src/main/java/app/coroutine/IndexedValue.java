/*
 * Call result that pairs a value with an integer index.
 */
package app.coroutine;

public final class IndexedValue extends CallResult {
   public final Object value;
   public final int index;

   public IndexedValue(int index, Object value) {
      this.value = value;
      this.index = index;
   }
}
