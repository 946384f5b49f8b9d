package app.res2;

/**
 * The colours of the win-check list's divider lines (app.recycler.decor.DividerDecoration).
 */
public abstract class ColorIds {
  public static int divider = cz.garrimex.loterie.R.color.wincheck_divider;

  public static int highlightDivider = cz.garrimex.loterie.R.color.wincheck_highlight_divider;
 * Colour resource ids the app module's views read (the holder the callers import from app.res2).
 */
public abstract class ColorIds {
  public static int pairDivider = cz.garrimex.loterie.R.color.draw_pair_divider;
}
