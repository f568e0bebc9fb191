package app.calc;

import java.util.ArrayList;

/**
 * Index 0 holds the whole match; unmatched groups hold Undefined.INSTANCE.
 */
public final class MatchGroups {
  public final ArrayList groups;

  public MatchGroups(ArrayList groups) { this.groups = groups; }
}
