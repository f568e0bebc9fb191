package app.calc;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Menu entry; id, title and category pass through checkNotNullParameter first, while items and rule are stored
 * as given.
 */
public final class MenuEntry {
  public final String id, title, category;
  public final ArrayList items;
  public final boolean enabled;
  public final Rule rule;

  public MenuEntry(String id, String title, String category, ArrayList items, boolean enabled,
      Rule rule) {
    Intrinsics.checkNotNullParameter(id, "id"); Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(category, "category");
    this.id = id; this.title = title; this.category = category; this.items = items;
    this.enabled = enabled; this.rule = rule;
  }
}
