/*
 * Holds four color values in public static fields that are not final. colorSurface reads a named
 * member and the other three are literals.
 */
package app.lottery;

public abstract class ColorIds {

    public static int colorPrimary = 2131100730;
    public static int colorText = 2131100733;
    public static int colorSurface = cz.garrimex.loterie.R.color.vnn_surface;
    public static int colorAccent = 2131100737;

}
