/*
 * Gathers colour resource ids from the app's R class. It has two toolbar item tints, four lettered
 * colours, and start and end colours for the three segments of a statistics ratio.
 */
package app.di4;

/**
 * Colours that the toolbar reads under these names.
 */
public final class ColorResources {
    /**
     * The private constructor leaves only the static constants in use.
     */
    private ColorResources() {
    }

    public static final int toolbarItemsWhite = cz.garrimex.loterie.R.color.toolbar_items_white;
    public static final int toolbarItemsBlue = cz.garrimex.loterie.R.color.toolbar_items_blue;
    public static final int colorI = cz.garrimex.loterie.R.color.colorI;
    public static final int colorJ = cz.garrimex.loterie.R.color.colorJ;
    public static final int colorK = cz.garrimex.loterie.R.color.colorK;
    public static final int colorL = cz.garrimex.loterie.R.color.colorL;
    /**
     * Each ratio segment (left, middle and right) has a start colour and an end colour, so these
     * are read in pairs.
     */
    public static final int leftStart = cz.garrimex.loterie.R.color.statistics_ratio_left_start;
    public static final int leftEnd = cz.garrimex.loterie.R.color.statistics_ratio_left_end;
    public static final int middleStart = cz.garrimex.loterie.R.color.statistics_ratio_middle_start;
    public static final int middleEnd = cz.garrimex.loterie.R.color.statistics_ratio_middle_end;
    public static final int rightStart = cz.garrimex.loterie.R.color.statistics_ratio_right_start;
    public static final int rightEnd = cz.garrimex.loterie.R.color.statistics_ratio_right_end;
}
