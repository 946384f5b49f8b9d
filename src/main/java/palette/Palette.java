package palette;

/**
 * Holder for colour ids under the names callers use.
 */
public abstract class Palette {
  public static int progress = cz.garrimex.loterie.R.color.progress;
}
