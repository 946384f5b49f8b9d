package palette;

/**
 * Holder for the promo button's colour ids under the names its callers use.
 */
public abstract class ColorIds {
  public static int promoButtonBackground = cz.garrimex.loterie.R.color.promoButtonBackground;
  public static int promoButtonContent = cz.garrimex.loterie.R.color.promoButtonContent;
}
