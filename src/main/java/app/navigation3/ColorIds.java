/*
 * Four color ids as mutable static ints: two fixed literals, two read from the app's R.color.
 */
package app.navigation3;

public abstract class ColorIds {
    public static int colorA = 2131099691;
    public static int colorB = 2131100620;
    public static int idleButtonTint = cz.garrimex.loterie.R.color.idleButtonTint;
    public static int confirmingTint = cz.garrimex.loterie.R.color.confirmingTint;
}
