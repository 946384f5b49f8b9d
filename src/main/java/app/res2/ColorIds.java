package app.res2;

/**
 * Colour resource ids the app module's views read (the holder the callers import from app.res2): the win-check
 * list's divider lines (app.recycler.decor.DividerDecoration) and the draw list's pair divider.
 */
public abstract class ColorIds {
  public static int divider = cz.garrimex.loterie.R.color.wincheck_divider;

  public static int highlightDivider = cz.garrimex.loterie.R.color.wincheck_highlight_divider;

  public static int pairDivider = cz.garrimex.loterie.R.color.draw_pair_divider;

  /** The game limits page's background (GameLimitsFragment). */
  public static int webViewBackground = cz.garrimex.loterie.R.color.webview_background;

  /** The multi-wager rows' place-bet button (binding.ButtonStyler): as offered, and as asking for confirmation. */
  public static int defaultButtonBackground = cz.garrimex.loterie.R.color.talsavo_button_background;
  public static int defaultButtonTextColor = cz.garrimex.loterie.R.color.talsavo_button_text;
  public static int confirmButtonBackground = cz.garrimex.loterie.R.color.talsavo_confirm_background;
  public static int confirmButtonTextColor = cz.garrimex.loterie.R.color.talsavo_confirm_text;
}
