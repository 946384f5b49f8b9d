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
}
