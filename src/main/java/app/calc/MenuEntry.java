package app.calc;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Menu entry; id, title and category pass through checkNotNullParameter first, while items and rule are stored
 * as given.
 */
public final class MenuEntry {
  public final String id, title, category;
  public final ArrayList<InputSpec> items;
  public final boolean hasCustomScreen;
  public final JsFunction rule;

  public MenuEntry(String id, String title, String category, ArrayList<InputSpec> items,
      boolean hasCustomScreen, JsFunction rule) {
    Intrinsics.checkNotNullParameter(id, "id"); Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(category, "category");
    this.id = id; this.title = title; this.category = category; this.items = items;
    this.hasCustomScreen = hasCustomScreen; this.rule = rule;
  }
}
