package app.di4;

/**
 * Drawables read under these names. Non-final static ints, read at run time.
 */
public abstract class DrawableRes {
    public static int drawableF = R.drawable.drawablef;
    public static int drawableQ = R.drawable.drawableq;
    public static int drawableR = R.drawable.drawabler;
    public static int backgroundHot = cz.garrimex.loterie.R.drawable.statistics_bg_hot;
    public static int backgroundLarge = cz.garrimex.loterie.R.drawable.statistics_bg_cold_large;
    public static int backgroundDefault = cz.garrimex.loterie.R.drawable.statistics_bg_cold;
    // The Extra Renta bet amount rows' backgrounds (BetItemAdapter): the low and the high bet.
    public static int bgTorlaLinMin = cz.garrimex.loterie.R.drawable.bg_extra_renta_min;
    public static int bgTorlaLinMax = cz.garrimex.loterie.R.drawable.bg_extra_renta_max;
}
