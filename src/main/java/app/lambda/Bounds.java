/*
 * Mutable start/end offset pair whose check methods pass in-range offsets to TextSupport
 * validation.
 */
package app.lambda;

import com.google.android.gms.internal.ads.rh;

public final class Bounds {
    public int start;
    public int end;

    public Bounds(int start, int end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Validates only offsets from 0 to start, passing end along, and returns the offset either
     * way; with start 5, offset 3 is validated and 7 is not.
     */
    public int checkStart(int offset) {
        if (offset >= 0 && offset <= start) {
            TextSupport.validateStart(offset, end, offset);
        }
        return offset;
    }

    public int checkEnd(int offset) {
        if (offset >= 0 && offset <= end) {
            TextSupport.validateEnd(offset, start, offset);
        }
        return offset;
    }

    public Bounds(rh source, int start, int end) {
        this.start = start;
        this.end = end;
    }

    public Bounds() {
    }
}
