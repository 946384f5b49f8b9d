/*
 * Holds drawable ids for the syndicate screens. The numbered entries are fixed int values, and the
 * named entries are read from the R class when the holder is first initialised. None of the fields
 * is final, so callers read each value at run time, the compiler does not copy it into their code,
 * and no id can be a switch case label. Several names share one drawable, so editing a shared line
 * changes every name that points at it.
 */
package app.resources3;

public abstract class DrawableIds {
    public static int drawableUpperA = 2131231388;
    public static int drawableUpperB = 2131231389;
    public static int drawableA = 2131230931;
    public static int drawableB = 2131230932;
    public static int drawableC = 2131230945;
    public static int drawableD = 2131230946;
    public static int drawableE = 2131230954;
    public static int drawableF = 2131230955;
    public static int drawableG = 2131230956;
    public static int drawableH = 2131230957;
    public static int drawableI = 2131230962;
    public static int drawableJ = 2131230963;
    public static int drawableK = 2131230970;
    public static int drawableL = 2131230980;
    public static int drawableM = 2131231020;
    public static int drawableN = 2131231021;
    public static int drawableO = 2131231022;
    public static int drawableP = 2131231023;
    public static int drawableQ = 2131231024;
    public static int drawableR = 2131231025;
    public static int drawableS = 2131231261;
    public static int drawableT = 2131231262;
    public static int drawableU = 2131231263;
    public static int drawableV = 2131231264;
    public static int drawableW = 2131231265;
    public static int drawableX = 2131231266;
    public static int drawableY = 2131231332;
    public static int drawableZ = 2131231333;

    /** The lottery labels of the my-syndicates card (SyndicateSummary): the lottery icons. */
    public static int sportkaLabel = cz.garrimex.loterie.R.drawable.ic_sportka;
    public static int eurojackpotLabel = cz.garrimex.loterie.R.drawable.ic_eurojackpot;

    /** The marketplace filter's range icons and its cards' backgrounds. */
    public static int percentageMinLabel = cz.garrimex.loterie.R.drawable.ic_filter_percentage;
    public static int percentageLabel = cz.garrimex.loterie.R.drawable.ic_filter_percentage;
    public static int priceMinLabel = cz.garrimex.loterie.R.drawable.ic_filter_price;
    public static int priceLabel = cz.garrimex.loterie.R.drawable.ic_filter_price;
    /**
     * All four card background names hold the same drawable, but each reads R on its own line, so
     * one position can be changed without touching the other three.
     */
    public static int cardBackgroundSingle = cz.garrimex.loterie.R.drawable.bg_filter_card;
    public static int cardBackgroundTop = cz.garrimex.loterie.R.drawable.bg_filter_card;
    public static int cardBackgroundMiddle = cz.garrimex.loterie.R.drawable.bg_filter_card;
    public static int cardBackgroundBottom = cz.garrimex.loterie.R.drawable.bg_filter_card;
    /** How syndicates work's header picture, by the carousel's page (help.ItemConfig): the tutorial steps' pictures. */
    public static int iconIndex0 = cz.garrimex.loterie.R.drawable.ic_tuio_notebook_pen;
    public static int iconIndex1 = cz.garrimex.loterie.R.drawable.ic_tuio_lock;
    public static int iconIndex2 = cz.garrimex.loterie.R.drawable.ic_tuio_wallet;
    public static int iconIndex3 = cz.garrimex.loterie.R.drawable.ic_tuio_split;
    public static int iconIndex4 = cz.garrimex.loterie.R.drawable.ic_tuio_share;
    public static int iconIndexOther = cz.garrimex.loterie.R.drawable.ic_tuio_stopwatch;
}
