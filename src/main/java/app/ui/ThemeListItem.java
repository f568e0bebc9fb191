/*
 * An immutable screen value keyed by an id string, compared, hashed and printed by that id alone.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

/** Theme list destination, identified by a theme id. */
public final class ThemeListItem implements Screen {

    public final String id;

    public ThemeListItem(String id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeListItem)) {
            return false;
        }
        ThemeListItem other = (ThemeListItem) obj;
        // Equality rests on id only, so two instances with the same id are interchangeable
        // wherever screens are compared or hashed.
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return id.hashCode();
    }

    @Override
    public final String toString() {
        return "ThemeList(id=" + id + ")";
    }
}
