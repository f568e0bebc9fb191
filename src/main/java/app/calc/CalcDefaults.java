package app.calc;

import java.time.ZoneId;

/**
 * zone is captured once, at class load, from the system default.
 */
public abstract class CalcDefaults {

  /** Zona waktu yang dipakai kalkulator. */
  public static final ZoneId zone = ZoneId.systemDefault();

  /** Sumber nilai untuk date() tanpa argumen. */
  public static final b0.g_2 defaultSupplier = new b0.g_2(28);
}
