/*
 * Immutable holder of an id, a title and an optional subtitle; the constructor rejects a null id
 * or title, while subtitle may be null.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class IdTitleItem {

    public final String id;

    public final String title;

    public final String subtitle;

    public IdTitleItem(String id, String title, String subtitle) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
    }
}
