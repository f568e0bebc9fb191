/*
 * Holds the app's observable state in Compose snapshot containers and mirrors favourites and
 * history to SharedPreferences. The constructor loads both lists from JSON. addHistory saves at
 * once, and save serialises every entry field by field so that read can rebuild it. The back stack
 * keeps Home at index 0: back stops at one screen, and selectTab clears down to Home before adding
 * a tab.
 */
package com.kalkulator_lengkap.app;

import android.content.SharedPreferences;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.calc.HistEntry;
import app.calc.ScientificState;
import app.ui.Screen;
import app.ui.TabKind;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app state: onboarding flag, back stack, favourite ids and history (newest first), kept in the app's
 * SharedPreferences ("onboarded", "favorites" and "history", the last two as JSON).
 */
public final class AppState {
  public final MutableIntState scientificTick = SnapshotIntStateKt.mutableIntStateOf(0);
  public final SharedPreferences prefs;
  public final MutableState<Boolean> showOnboarding;
  /**
   * Starts with TabKind.INSTANCE as Home; selectTab's subList(1, ...) relies on index 0 always
   * being present, which back guarantees by never removing the last screen.
   */
  public final SnapshotStateList<Screen> backStack = SnapshotStateKt.<Screen>mutableStateListOf(TabKind.INSTANCE);
  public final SnapshotStateList<String> favorites = SnapshotStateKt.mutableStateListOf();
  public final SnapshotStateList<HistEntry> history = SnapshotStateKt.mutableStateListOf();
  /**
   * MainActivity assigns this after the constructor returns, so it stays null until then.
   */
  public ScientificState scientific;

  public AppState(SharedPreferences prefs) {
    this.prefs = prefs;
    // The flag is true only when "onboarded" is absent or false, so a fresh install shows
    // onboarding.
    showOnboarding = SnapshotStateKt.mutableStateOf(!prefs.getBoolean("onboarded", false), SnapshotStateKt.structuralEqualityPolicy());
    try {
      JSONArray storedFavorites = new JSONArray(prefs.getString("favorites", "[]"));
      for (int i = 0; i < storedFavorites.length(); i++) favorites.add(storedFavorites.getString(i));
      JSONArray storedHistory = new JSONArray(prefs.getString("history", "[]"));
      for (int i = 0; i < storedHistory.length(); i++) history.add(read(storedHistory.getJSONObject(i)));
    } catch (JSONException ex) {
      // Malformed stored JSON stops construction with an unchecked exception instead of starting
      // with empty lists.
      throw new IllegalStateException(ex);
    }
  }

  /** Adds an entry at the top of the history and saves. */
  public void addHistory(HistEntry entry) {
    history.add(0, entry);
    save();
  }

  /** Back: drops the top screen; Home stays. */
  public void back() {
    if (backStack.size() > 1) backStack.remove(backStack.size() - 1);
  }

  /** Opens a screen on top of the current one. */
  public void open(Screen screen) {
    backStack.add(screen);
  }

  /** Goes to a tab: back to Home, with the tab on top of it. */
  public void selectTab(Screen tab) {
    // Every screen above Home is cleared; when the tab is Home itself nothing is pushed, so the
    // stack ends as just [Home].
    backStack.subList(1, backStack.size()).clear();
    if (tab != TabKind.INSTANCE) backStack.add(tab);
  }

  /** Saves the history and the favourites. */
  public void save() {
    try {
      JSONArray storedHistory = new JSONArray();
      for (HistEntry entry : history) {
        JSONArray inputs = new JSONArray();
        for (Pair<String, String> input : entry.inputs) inputs.put(new JSONArray().put(input.getFirst()).put(input.getSecond()));
        // JSONObject.put drops a key whose value is null, so read sees that key as absent: text()
        // gives null, timestamp becomes null, and optJSONObject yields null values.
        storedHistory.put(new JSONObject().put("title", entry.title).put("calcId", entry.calcId).put("calcName", entry.calcName)
            .put("mainLabel", entry.mainLabel).put("result", entry.result).put("inputs", inputs)
            .put("values", entry.values == null ? null : new JSONObject(entry.values)).put("expr", entry.expr)
            .put("timestamp", entry.timestamp).put("legacyLabel", entry.legacyLabel));
      }
      // apply writes asynchronously, and favourites go in the same edit, so every save rewrites
      // both keys.
      prefs.edit().putString("history", storedHistory.toString()).putString("favorites", new JSONArray(favorites).toString()).apply();
    } catch (JSONException ex) {
      throw new IllegalStateException(ex);
    }
  }

  private static HistEntry read(JSONObject o) throws JSONException {
    List<Pair<String, String>> inputs = new ArrayList<>();
    JSONArray list = o.getJSONArray("inputs");
    // Each input is stored as a two-element array holding the pair's first and second strings, in
    // list order.
    for (int i = 0; i < list.length(); i++) inputs.add(new Pair<>(list.getJSONArray(i).getString(0), list.getJSONArray(i).getString(1)));
    Map<String, Object> values = null;
    JSONObject stored = o.optJSONObject("values");
    if (stored != null) {
      values = new LinkedHashMap<>();
      for (java.util.Iterator<String> keys = stored.keys(); keys.hasNext(); ) {
        String key = keys.next();
        Object value = stored.get(key);
        // A number input holds a Double; JSON gives back whole numbers as Integer.
        values.put(key, value instanceof Number ? ((Number) value).doubleValue() : value);
      }
    }
    // title and result must be present or getString throws JSONException; the other text fields
    // and timestamp are optional and fall back to null, so a saved value 5 with no expr comes back
    // as 5.0 with expr null.
    return new HistEntry(o.getString("title"), text(o, "calcId"), text(o, "calcName"), text(o, "mainLabel"),
        o.getString("result"), inputs, values, text(o, "expr"), o.has("timestamp") ? o.getLong("timestamp") : null,
        text(o, "legacyLabel"));
  }

  /**
   * Gives null for an absent key, which is how save's dropped nulls read back.
   */
  private static String text(JSONObject o, String key) throws JSONException {
    return o.has(key) ? o.getString(key) : null;
  }
}
