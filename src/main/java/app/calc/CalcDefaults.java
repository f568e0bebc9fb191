package app.calc;

import java.time.ZoneId;
import kotlin.jvm.functions.Function0;

/**
 * zone is captured once, at class load, from the system default.
 */
public abstract class CalcDefaults {

  /** Zona waktu yang dipakai kalkulator. */
  public static final ZoneId zone = ZoneId.systemDefault();

  /** Sumber nilai untuk date() tanpa argumen. */
  public static final Function0 defaultSupplier = () -> System.currentTimeMillis();
}
