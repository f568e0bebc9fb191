/*
 * OutputStream wrapper that forwards every write and flush to a FileOutputStream but makes close
 * do nothing. Closing the wrapper, or a stream stacked on it, therefore leaves the file stream
 * open, and the holder of that stream must close it separately.
 */
package app.coroutine;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class NoCloseOutputStream extends OutputStream {
   public final FileOutputStream stream;

   public NoCloseOutputStream(FileOutputStream stream) {
      this.stream = stream;
   }

   @Override
   public final void write(byte[] b) throws IOException {
      this.stream.write(b);
   }

   @Override
   public final void write(byte[] buf, int off, int len) throws IOException {
      this.stream.write(buf, off, len);
   }

   @Override
   public final void write(int b) throws IOException {
      this.stream.write(b);
   }

   @Override
   public final void flush() throws IOException {
      this.stream.flush();
   }

   // Leaves the underlying stream open.
   @Override
   public final void close() {
   }
}
