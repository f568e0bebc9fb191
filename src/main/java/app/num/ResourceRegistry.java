/*
 * Holds a volatile closed flag, a lock, an insertion-ordered tag map and an insertion-ordered set
 * of closeables; closeQuietly closes one resource and ignores null.
 */
package app.num;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import app.sync.Lock;

public final class ResourceRegistry {
    public volatile boolean closed;
    public final Lock lock = new Lock();

    public final LinkedHashMap tagMap = new LinkedHashMap();
    public final LinkedHashSet closeables = new LinkedHashSet();

    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            MiscUtilsLibrary.closeResource(closeable);
        } catch (Exception e) {
            // Any exception from closing is rethrown wrapped in an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
