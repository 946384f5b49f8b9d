package app.di4;

/**
 * Colours that the toolbar reads under these names.
 */
public final class ColorResources {
    private ColorResources() {
    }

    public static final int toolbarItemsWhite = cz.garrimex.loterie.R.color.toolbar_items_white;
    public static final int toolbarItemsBlue = cz.garrimex.loterie.R.color.toolbar_items_blue;
    public static final int colorI = cz.garrimex.loterie.R.color.colorI;
    public static final int colorJ = cz.garrimex.loterie.R.color.colorJ;
    public static final int colorK = cz.garrimex.loterie.R.color.colorK;
    public static final int colorL = cz.garrimex.loterie.R.color.colorL;
}
