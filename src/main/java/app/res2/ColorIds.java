package app.res2;

/**
 * Colour resource ids the app module's views read (the holder the callers import from app.res2).
 */
public abstract class ColorIds {
  public static int pairDivider = cz.garrimex.loterie.R.color.draw_pair_divider;
}
