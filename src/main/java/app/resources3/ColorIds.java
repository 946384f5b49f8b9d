package app.resources3;

/**
 * The three values are far apart, so no id can be derived from another. The fields are non-final
 * and can be reassigned.
 */
public abstract class ColorIds {
    public static int colorA = 2131099851;
    public static int colorB = 2131099892;
    public static int colorC = 2131100717;

    /** The lottery colours of the my-syndicates card (SyndicateSummary). */
    public static int sportka = cz.garrimex.loterie.R.color.color_lottery_sportka;
    public static int eurojackpot = cz.garrimex.loterie.R.color.color_lottery_eurojackpot;
}
