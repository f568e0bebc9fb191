/*
 * Pairs a name with an untyped list of rows, both stored as given.
 */
package app.calc;

import java.util.ArrayList;

public final class NamedRows {
  public final String name;
  public final ArrayList rows;

  public NamedRows(String name, ArrayList rows) {
    this.name = name; this.rows = rows;
  }
}
