package app.di4;

/**
 * Colours that the toolbar reads under these names.
 */
public final class ColorResources {
    private ColorResources() {
    }

    public static final int toolbarItemsWhite = cz.garrimex.loterie.R.color.toolbar_items_white;
    public static final int toolbarItemsBlue = cz.garrimex.loterie.R.color.toolbar_items_blue;
}
