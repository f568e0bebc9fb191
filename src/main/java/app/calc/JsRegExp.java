/*
 * Wraps a JavaScript-style regex. The constructor reads the g, y and i flags, rewrites the source
 * for java.util.regex, and compiles it once per source and flags pair through a static cache. exec
 * returns one match at a time as a JsArray of groups. For global or sticky instances, the mutable
 * lastIndex carries the position from one exec call to the next and resets to 0 when a search
 * fails, so repeated calls step through successive matches.
 */
package app.calc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;

public final class JsRegExp {
  // Java cache key = "source" + "/" + "flags"

  public static final HashMap patternCache = new HashMap();

  public final String source;
  public final String flags;
  public final boolean global;
  public final boolean sticky;
  public final Pattern compiled;
  public int lastIndex = 0;

  public JsRegExp(String source, String flags) {
    this.source = source; this.flags = flags;
    this.global = StringsKt.contains(flags, 'g', false);
    this.sticky = StringsKt.contains(flags, 'y', false);
    String key = source + "/" + flags;
    HashMap _cache = patternCache;
    Object cached = _cache.get(key);
    if (cached == null) {
      // i is the only flag that changes compilation, and it makes case folding Unicode-aware.
      int regexFlags = StringsKt.contains(flags, 'i', false) ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0;
      // Sesuaikan sintaks regex JS ke Java.
      StringBuilder out = new StringBuilder();
      int i = 0;
      int brackets = 0;
      while (i < source.length()) {
        char ch = source.charAt(i);
        // An escape pair is copied as is, so an escaped bracket or dollar never changes the
        // bracket state or turns into \z.
        if (ch == '\\' && i + 1 < source.length()) {
          out.append(ch).append(source.charAt(i + 1)); i += 2; continue;
        }
        if (ch == '[' && brackets == 0) { out.append(ch); brackets = 1; i += 1; continue; }
        // Inside a class, Java would read '[' as the start of a nested class, so it is escaped:
        // [a[b] becomes [a\[b].
        if (ch == '[' && brackets != 0) { out.append("\\["); i += 1; continue; } // literal
        if (ch == ']' && brackets != 0) { out.append(ch); brackets = 0; i += 1; continue; }
        // '$' hanya cocok di akhir input
        if (ch == '$' && brackets == 0) { out.append("\\z"); i += 1; continue; }
        out.append(ch); i += 1;
      }
      String pattern = out.toString();
      cached = Pattern.compile(pattern, regexFlags);
      _cache.put(key, cached);
    }
    this.compiled = (Pattern) cached;
  }

  /**
   * Mirip RegExp.prototype.exec(): satu match; global/sticky mulai dari lastIndex.
   */
  public JsArray exec(String s) {
    Matcher m = compiled.matcher(s);
    int startPos = (global || sticky) ? lastIndex : 0;
    // A lastIndex beyond the end of the input fails at once and rewinds to 0.
    if (startPos > s.length()) { lastIndex = 0; return null; }
    boolean found;
    if (sticky) {
      // Limiting the region and using lookingAt forces the match to start exactly at lastIndex;
      // transparent bounds let lookarounds see text before it, and non-anchoring bounds stop ^
      // from matching at the region start.
      m.region(startPos, s.length());
      m.useAnchoringBounds(false);
      m.useTransparentBounds(true);
      found = m.lookingAt();
    } else {
      found = m.find(startPos);
    }
    if (!found) {
      if (global || sticky) { lastIndex = 0; }
      return null;
    }
    // Searching "a1b2" with \d and g returns "1" and sets lastIndex to 2, then "2" with lastIndex
    // 4; the third call fails and resets lastIndex to 0.
    if (global || sticky) lastIndex = m.end();
    return new JsArray(getGroups(m));
  }

  private static ArrayList getGroups(Matcher m) {
    ArrayList result = new ArrayList();
    int max = m.groupCount();
    // Group 0 is the whole match; unmatched groups become Undefined.INSTANCE, not null.
    for (int _g = 0; _g <= max; _g++) {
      Object s = m.group(_g);
      result.add(s != null ? s : Undefined.INSTANCE);
    }
    return result;
  }
}
