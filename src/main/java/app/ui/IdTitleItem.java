package app.ui;

import i8.Checks;

public final class IdTitleItem {

    public final String id;

    public final String title;

    public final String subtitle;

    /**
     * id and title must be non-null; subtitle may be null.
     */
    public IdTitleItem(String id, String title, String subtitle) {
        Checks.requireNonNull(id, "id");
        Checks.requireNonNull(title, "title");
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
    }
}
