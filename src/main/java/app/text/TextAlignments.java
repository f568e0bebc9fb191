/*
 * Resolves the Layout.Alignment constants named ALIGN_LEFT and ALIGN_RIGHT by scanning values() by
 * name at class load, and stores them as startAlignment and endAlignment.
 */
package app.text;

import android.text.Layout;

import i8.Checks;

public abstract class TextAlignments {
    public static final Layout.Alignment startAlignment;
    public static final Layout.Alignment endAlignment;

    static {
        Layout.Alignment alignNormal = Layout.Alignment.ALIGN_NORMAL;
        Layout.Alignment[] alignments = Layout.Alignment.values();
        int length = alignments.length;

        Layout.Alignment alignLeft = alignNormal;
        // Both start as ALIGN_NORMAL, so a name with no matching constant leaves its field at
        // ALIGN_NORMAL rather than null.
        Layout.Alignment alignRight = alignLeft;

        for (int i = 0; i < length; ++i) {
            Layout.Alignment alignment = alignments[i];
            if (Checks.equal(alignment.name(), "ALIGN_LEFT")) {
                alignLeft = alignment;
            } else if (Checks.equal(alignment.name(), "ALIGN_RIGHT")) {
                alignRight = alignment;
            }
        }

        startAlignment = alignLeft;
        endAlignment = alignRight;
    }
}
