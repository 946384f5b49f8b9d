/*
 * Holds dimension ids as non-final static ints: five fixed values, then three read from the
 * generated R.dimen class, which follow the resources when they are regenerated.
 */
package app.results.di;

public abstract class DimenRes {
    public static int dimenSlot1 = 2131165389;
    public static int dimenSlot2 = 2131165392;
    public static int dimenSlot3 = 2131165394;
    public static int dimenSlot4 = 2131166156;
    public static int dimenSlot5 = 2131166157;

    public static int dimen4 = cz.garrimex.loterie.R.dimen.drawn_number_chip_spacing;
    public static int bottomSpacing = cz.garrimex.loterie.R.dimen.wincheck_bottom_spacing;
    public static int pairDividerInset = cz.garrimex.loterie.R.dimen.draw_pair_divider_inset;
}
