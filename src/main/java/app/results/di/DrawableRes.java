/*
 * Holds drawable ids as non-final static ints: five fixed values, two number backgrounds from the
 * app's R class, and a divider taken from the Android platform's own resources.
 */
package app.results.di;

public abstract class DrawableRes {
    public static int drawableSlot1 = 2131230986;
    public static int drawableSlot2 = 2131231119;
    public static int drawableSlot3 = 2131231140;
    public static int drawableSlot4 = 2131231650;
    public static int drawableSlot5 = 2131231725;

    public static int numberBackground = cz.garrimex.loterie.R.drawable.bg_drawn_number;
    public static int guessedNumberBackground = cz.garrimex.loterie.R.drawable.bg_drawn_number_guessed;
    /** The results table's row divider (GroupDividerDecoration). */
    public static int listDivider = android.R.drawable.divider_horizontal_bright;
}
