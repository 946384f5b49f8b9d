package app.resources3;

/**
 * The three values are far apart, so no id can be derived from another. The fields are non-final
 * and can be reassigned.
 */
public abstract class ColorIds {
    public static int colorA = 2131099851;
    public static int colorB = 2131099892;
    public static int colorC = 2131100717;
}
