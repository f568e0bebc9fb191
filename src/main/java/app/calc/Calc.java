package app.calc;

import java.util.ArrayList;

/**
 * One catalog page (theme) as the home and category screens list it: its groups name a category
 * and hold its calculator ids, in catalog order.
 */
public final class Calc {
  public final String id, title;
  public final ArrayList<NamedRows> groups;

  public Calc(String id, String title, ArrayList<NamedRows> groups) {
    this.id = id; this.title = title; this.groups = groups;
  }
}
