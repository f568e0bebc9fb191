/*
 * Pairs two integer ranks with two strings, but ordering ignores label and detail.
 */
package app.sort;

/** Ordered by {@code major}, then by {@code minor}. */
public final class SortKey implements Comparable {
    public final int    major;
    public final int    minor;
    public final String label;
    public final String detail;

    public SortKey(int major, int minor, String label, String detail) {
        this.major = major; this.minor = minor;
        this.label = label; this.detail = detail;
    }

    @Override
    public final int compareTo(Object otherObj) {
        // Comparing against anything other than a SortKey throws ClassCastException.
        SortKey other = (SortKey) otherObj;
        int d = Integer.compare(this.major, other.major);
        // Keys (1,5) and (1,2) tie on major, so minor decides and the result is positive.
        return d == 0 ? Integer.compare(this.minor, other.minor) : d;
    }
}
